/*
 * Formats metres with four decimals, e.g. 1.5 as "1.5000 m", and parses by removing every "m"
 * before Double.parseDouble.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsDistance extends Units
{
	private final String formatString;

	public UnitsDistance()
	{
		super(Locale.getDefault(),4);
		this.formatString = "%." + getPrecision() + "f m";
	}

	@Override
	public String format(double toBeFormatted)
	{
		return String.format(getLocale(), this.formatString,toBeFormatted);
	}

	@Override
	public double parse(String toBeParsed)
	{
		String toBeConverted = toBeParsed.replace("m", "");
		return Double.parseDouble(toBeConverted);

	}
}
