/*
 * A mutable point with public fields, so callers may read x, y and z directly or through the
 * getters. clone gives an independent copy of all three values.
 */
package kr.co.belteza.SmartTopo.SettingValue;

/**
 * Plane point with an optional height z, which GetDistance and ToVector leave out.
 */
public class Point2d {

	public double x;
	public double y;
	public double z;

	public Point2d() {
		x = 0.0;
		y = 0.0;
		z = 0.0;
	}

	public Point2d(double x, double y) {
		this.x = x;
		this.y = y;
		this.z = 0.0;
	}

	public Point2d(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setX(double xx) {
		x = xx;
	}

	public void setY(double yy) {
		y = yy;
	}

	public void setZ(double zz) {
		z = zz;
	}

	/**
	 * Horizontal distance only: (0, 0, 5) to (3, 4, 0) gives 5, not the 3-D 7.07.
	 */
	public double GetDistance(Point2d p1) {
		return Math.sqrt((this.x - p1.x) * (this.x - p1.x) + (this.y - p1.y) * (this.y - p1.y));
	}

	/**
	 * The result points from this point to p2, so it equals p2 minus this.
	 */
	public Vector2d ToVector(Point2d p2) {
		return new Vector2d(p2.x - this.x, p2.y - this.y);
	}

	@Override
	public Point2d clone() {
		return new Point2d(x, y, z);
	}
}
