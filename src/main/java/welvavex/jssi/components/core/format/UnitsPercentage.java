/*
 * Formats a percentage with no decimals, so 42.6 gives "43 %"; the %% in the pattern prints a
 * literal percent sign, and parsing removes every percent sign.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsPercentage extends Units
{
	private final String formatString; 
	public UnitsPercentage()
	{
		super(Locale.getDefault(),0);
		this.formatString = "%." + getPrecision() + "f %%";
	}
	@Override
	public String format(double toBeFormatted)
	{
		return String.format(getLocale(),this.formatString,toBeFormatted);
	}
	@Override
	public double parse(String toBeParsed)
	{
		String toBeConverted = toBeParsed.replace("%", "");
		return Double.parseDouble(toBeConverted);
	}
}
