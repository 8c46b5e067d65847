/*
 * A two-component vector, as Point2d.ToVector builds it; GetLength, GetAngle and crossProduct read
 * only x and y.
 */
package kr.co.belteza.SmartTopo.SettingValue;

/**
 * Plane vector. Callers turn GetAngle into a bearing with the sign of crossProduct: with the +y
 * axis as a, a.crossProduct(b) > 0 puts b west of north.
 */
public class Vector2d {

	public double x;
	public double y;

	public Vector2d() {
		x = 0.0;
		y = 0.0;
	}

	public Vector2d(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double GetLength() {
		return Math.sqrt(x * x + y * y);
	}

	/**
	 * Unsigned angle between the two vectors in radians, 0 to π. The cosine is clamped to [-1, 1]
	 * so rounding on (anti)parallel vectors gives 0 or π rather than NaN; a zero vector gives NaN.
	 */
	public double GetAngle(Vector2d v) {
		double cos = (x * v.x + y * v.y) / (GetLength() * v.GetLength());
		return Math.acos(Math.max(-1.0, Math.min(1.0, cos)));
	}

	/**
	 * z of the 3-D cross product: positive when v lies counter-clockwise of this vector, negative
	 * when clockwise, 0 when they are parallel.
	 */
	public double crossProduct(Vector2d v) {
		// Example: with a = (0, 1) and b = (-1, 0), the result is 0*0 - 1*(-1) = 1, so b is a
		// quarter turn counter-clockwise, and a.GetAngle(b) gives π/2.
		return x * v.y - y * v.x;
	}
}
