/*
 * Formats speed in metres per second with four decimals and parses by removing the "m/s" suffix,
 * so "2.5000 m/s" reads back as 2.5.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsSpeed extends Units
{
	private final String formatString;

	public UnitsSpeed()
	{
		super(Locale.getDefault(), 4);
		this.formatString = "%." + getPrecision() + "f m/s";
	}

	@Override
	public String format(double toBeFormatted)
	{
		return String.format(getLocale(), this.formatString, toBeFormatted);
	}

	@Override
	public double parse(String toBeParsed)
	{
		String s = toBeParsed.replace("m/s", "");
		return Double.parseDouble(s);
	}

}
