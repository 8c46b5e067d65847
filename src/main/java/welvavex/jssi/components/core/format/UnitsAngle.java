/*
 * Formats angles held in radians as degrees or gon and parses such text back to radians.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public class UnitsAngle extends Units
{
	private final AngleType type;

	public UnitsAngle(AngleType type, int precision)
	{
		super(Locale.getDefault(), precision);
		this.type = type;
	}
	public UnitsAngle()
	{
		// Default is degrees with four decimals, so pi/2 formats as 90.0000 and a degree sign,
		// with the default locale's decimal separator.
		super(Locale.getDefault(),4);
		this.type=AngleType.Degree;
	}

	@Override
	public String format(double toBeFormatted)
	{
		return String.format(getLocale(), this.type.getFormatString(getPrecision()),this.type.fromRadians(toBeFormatted));
	}

	@Override
	public double parse(String toBeParsed)
	{
		// Strips both unit suffixes so text in either unit parses; the space left behind is
		// ignored because Double.parseDouble trims surrounding whitespace.
		String toBeConverted = toBeParsed.replace(new String() + "°", "").replace("gon", "");
		return this.type.toRadians(Double.parseDouble(toBeConverted));

	}
}
