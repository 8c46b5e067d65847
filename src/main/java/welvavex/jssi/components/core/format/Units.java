/*
 * Base for formatters that turn a double into text with a unit and, where supported, back again.
 * Each subclass fixes its precision in its constructor and formats with the locale stored here.
 * The static fields hold one shared default instance per kind, each built with the JVM default
 * locale when this class is initialised.
 */
package welvavex.jssi.components.core.format;

import java.util.Locale;

public abstract class Units
{
	private final Locale locale;
	public static final UnitsAngle Angle = new UnitsAngle();
	public static final UnitsDistance Distance = new UnitsDistance();
	public static final UnitsSpeed Speed = new UnitsSpeed();
	public static final UnitsStandardDeviation StandardDeviation = new UnitsStandardDeviation();
	public static final UnitsPressure Pressure = new UnitsPressure();
	public static final UnitsTemperature Temperature = new UnitsTemperature();
	public static final UnitsPercentage Percentage = new UnitsPercentage();
	private final int precision;

	protected Units(Locale locale, int precision)
	{
		this.locale = locale;
		this.precision = precision;
	}
	public abstract String format(double toBeFormatted);
	public abstract double parse(String toBeParsed);
	protected Locale getLocale()
	{
		return this.locale;
	}
	protected int getPrecision()
	{
		return this.precision;
	}
}
