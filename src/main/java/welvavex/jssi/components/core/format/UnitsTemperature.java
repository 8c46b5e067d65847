/*
 * Formats a temperature with one decimal followed by a fixed suffix ending in " C"; parsing is not
 * offered and always throws a RuntimeException naming the input.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsTemperature extends Units
{
	private final String formatString; 
	public UnitsTemperature()
	{
		super(Locale.getDefault(),1);
		this.formatString = "%." + getPrecision() + "f\uFFFD C";
	}
	@Override
	public String format(double toBeFormatted)
	{
		return String.format(getLocale(), this.formatString, toBeFormatted);
	}
	
	@Override
	public double parse(String toBeParsed)
	{
		throw new RuntimeException(String.format("parsing of %s to double is not supported", toBeParsed)); 
	}
}
