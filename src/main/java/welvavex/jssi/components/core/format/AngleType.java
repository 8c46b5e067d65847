/*
 * Angle unit that converts values to and from radians and builds its own format string; Degree and
 * Gon are its shared instances.
 */
package welvavex.jssi.components.core.format;

abstract class AngleType
{
	public static final AngleTypeDegree Degree = new AngleTypeDegree();
	public static final AngleTypeGon Gon = new AngleTypeGon();
	
	abstract String getFormatString(int precision);
	abstract double toRadians(double toBeConverted);
	abstract double fromRadians(double toBeConverted);
}
