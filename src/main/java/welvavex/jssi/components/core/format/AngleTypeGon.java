/*
 * Gon unit: 200 gon equal pi radians, so 100 gon becomes pi/2, and formatted text gets the
 * precision as decimals plus " gon".
 */
package welvavex.jssi.components.core.format;

class AngleTypeGon extends AngleType
{
	@Override
	String getFormatString(int precision)
	{
		return "%." + precision + "f gon";
	}

	@Override
	double toRadians(double toBeConverted)
	{
		return toBeConverted / 200 * Math.PI;
	}

	@Override
	double fromRadians(double toBeConverted)
	{
		return toBeConverted * 200 / Math.PI;
	}
}
