/*
 * Formats pressure as whole hectopascals, e.g. 1013.4 as "1013 hPa"; parsing is not offered and
 * always throws a RuntimeException naming the input.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsPressure extends Units
{
	private final String formatString;
	
	public UnitsPressure()
	{
		super(Locale.getDefault(),0);
		this.formatString = "%." + getPrecision() + "f hPa";
	}
	@Override
	public String format(double toBeFormatted)
	{
		return String.format(getLocale(), this.formatString,toBeFormatted);
	}

	@Override
	public double parse(String toBeParsed)
	{
		throw new RuntimeException(String.format("parsing of %s to pressure is not supported", toBeParsed)); 
	}

	
}
