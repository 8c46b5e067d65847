/*
 * A space vector with its length and the unsigned angle between two vectors; for example, (1, 0,
 * 0) and (0, 0, 2) have lengths 1 and 2 and an angle of π/2.
 */
package kr.co.belteza.SmartTopo.SettingValue;

public class Vector3d {

	public double x;
	public double y;
	public double z;

	public Vector3d(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double GetLength() {
		return Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * Unsigned angle between the two vectors in radians, 0 to π, clamped like Vector2d.GetAngle.
	 */
	public double GetAngle(Vector3d v) {
		double cos = (x * v.x + y * v.y + z * v.z) / (GetLength() * v.GetLength());
		return Math.acos(Math.max(-1.0, Math.min(1.0, cos)));
	}
}
