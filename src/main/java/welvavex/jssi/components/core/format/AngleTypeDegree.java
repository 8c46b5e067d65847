/*
 * Degree unit: 180 degrees equal pi radians, so 90 becomes pi/2, and formatted text ends in a
 * degree sign after the value.
 */
package welvavex.jssi.components.core.format;

class AngleTypeDegree extends AngleType
{
	@Override
	String getFormatString(int precision)
	{
		return "%." + precision + "f °";
	}

	@Override
	double toRadians(double toBeConverted)
	{
		return toBeConverted / 180 * Math.PI;
	}

	@Override
	double fromRadians(double toBeConverted)
	{
		return toBeConverted * 180 / Math.PI;
	}

}
