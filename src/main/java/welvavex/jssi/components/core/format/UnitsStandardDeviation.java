/*
 * Formats a standard deviation as a bare number with four decimals and no unit, so parsing hands
 * the text straight to Double.parseDouble.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsStandardDeviation extends Units
{
	private final String formatString;

	public UnitsStandardDeviation()
	{
		super(Locale.getDefault(),4);
		this.formatString = "%." + getPrecision() + "f" ;
	}
	@Override
	public String format(double toBeFormatted)
	{
		return String.format(getLocale(), this.formatString, toBeFormatted);
	}

	@Override
	public double parse(String toBeParsed)
	{
		return Double.parseDouble(toBeParsed);
	}
}
