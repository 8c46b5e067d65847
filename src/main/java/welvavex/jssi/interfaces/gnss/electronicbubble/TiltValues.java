/*
 * Value holder for two tilt components, set once by the constructor and only read afterwards; no
 * units or ranges are enforced.
 */
package welvavex.jssi.interfaces.gnss.electronicbubble;

/**
 * Bubble tilt in x and y.
 */
public class TiltValues
{
	private double x;
	private double y;

	public TiltValues(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}
}
