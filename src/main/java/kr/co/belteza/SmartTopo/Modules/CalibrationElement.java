/*
 * Holds the fitted calibration parameters and applies them to single points or to lists. The copy
 * constructor and CEEquivalence let callers snapshot parameters and detect a change.
 */
package kr.co.belteza.SmartTopo.Modules;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.SettingValue.Point3d;

/**
 * Site calibration parameters, applied to TM points whose x is easting, y northing and z height.
 * Horizontal: a similarity transform about the GNSS centroid (initialE, initialN),
 * E' = initialE + deltaE + a(E - initialE) - b(N - initialN),
 * N' = initialN + deltaN + b(E - initialE) + a(N - initialN), with a = scale cos(theta) and
 * b = scale sin(theta). Vertical: an inclined plane through the transformed points' centroid
 * (originE, originN), H' = H + dH + dN(N' - originN) + dE(E' - originE). The defaults leave a
 * point unchanged.
 */
public class CalibrationElement {
	public double a = 1;//배율
	public double b = 0;//회전
	/**
	 * Shift from the GNSS centroid to the grid centroid.
	 */
	public double deltaN = 0;
	public double deltaE = 0;
	public double initialN = 0;
	public double initialE = 0;
	/** Slopes of the vertical plane to the north and to the east (m per m). */
	public double dN = 0;
	public double dE = 0;
	public double dH = 0;
	/**
	 * Centroid about which the slopes act, in transformed coordinates.
	 */
	public double originN = 0;
	public double originE = 0;
	/** Shown on the result screen only: scale = sqrt(a² + b²), theta = atan2(b, a) in degrees. */
	public double scale = 1;
	public double theta = 0;

	public CalibrationElement() {
	}

	/**
	 * The copy includes scale and theta, which CEEquivalence does not compare.
	 */
	public CalibrationElement(CalibrationElement ce) {
		a = ce.a;
		b = ce.b;
		deltaN = ce.deltaN;
		deltaE = ce.deltaE;
		initialN = ce.initialN;
		initialE = ce.initialE;
		dN = ce.dN;
		dE = ce.dE;
		dH = ce.dH;
		originN = ce.originN;
		originE = ce.originE;
		scale = ce.scale;
		theta = ce.theta;
	}

	/**
	 * Returns a new point and leaves p as it was.
	 */
	public Point3d Calculate(Point3d p) {
		double e = p.x - initialE, n = p.y - initialN;
		double E = initialE + deltaE + a * e - b * n;
		double N = initialN + deltaN + b * e + a * n;
		// The slope terms use the transformed E and N, which is why originE and originN are in
		// grid coordinates.
		double H = p.z + dH + dN * (N - originN) + dE * (E - originE);
		return new Point3d(E, N, H);
	}

	/**
	 * Returns a new list in the same order; an empty input gives an empty list.
	 */
	public ArrayList<Point3d> Calculate(ArrayList<Point3d> points) {
		ArrayList<Point3d> result = new ArrayList<Point3d>();
		for (Point3d p : points) {
			result.add(Calculate(p));
		}
		return result;
	}

	/**
	 * True when ce holds the same stored parameters (those CalibrationInfo keeps). A null ce is
	 * never equal.
	 */
	public boolean CEEquivalence(CalibrationElement ce) {
		// Doubles are compared exactly, so any recomputed value, however close, counts as a
		// change.
		return ce != null && a == ce.a && b == ce.b && deltaN == ce.deltaN && deltaE == ce.deltaE
				&& initialN == ce.initialN && initialE == ce.initialE && dN == ce.dN && dE == ce.dE
				&& dH == ce.dH && originN == ce.originN && originE == ce.originE;
	}
}
