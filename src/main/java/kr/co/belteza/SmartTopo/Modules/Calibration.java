/*
 * Computes the parameters that CalibrationElement applies from paired point lists. horizontal and
 * vertical each reduce their points to centroids first, then solve small closed-form least-squares
 * sums. vertical expects the GNSS points to be horizontally transformed already.
 */
package kr.co.belteza.SmartTopo.Modules;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.SettingValue.Point3d;

/**
 * Least-squares fits of the site calibration from GNSS/grid point pairs (the same index in both
 * lists is one pair; x is easting, y northing, z height). The model is the one
 * CalibrationElement.Calculate applies.
 */
public class Calibration {

	/**
	 * Fits scale, rotation and shift. No pair leaves ce as it was; one pair (or pairs all at one
	 * place) gives a shift only; two or more give the best similarity transform.
	 */
	public static void horizontal(ArrayList<Point3d> gnss, ArrayList<Point3d> grid, CalibrationElement ce) {
		// Unpaired extra entries in the longer list are ignored.
		int count = Math.min(gnss.size(), grid.size());
		if (count == 0) {
			return;
		}
		double gE = 0, gN = 0, tE = 0, tN = 0;
		for (int i = 0; i < count; i++) {
			gE += gnss.get(i).x;
			gN += gnss.get(i).y;
			tE += grid.get(i).x;
			tN += grid.get(i).y;
		}
		gE /= count;
		gN /= count;
		tE /= count;
		tN /= count;

		// With both sides reduced to their centroids, a and b have a closed form:
		// a = Σ(e·E + n·N) / Σ(e² + n²), b = Σ(e·N - n·E) / Σ(e² + n²).
		double sum = 0, sumA = 0, sumB = 0;
		for (int i = 0; i < count; i++) {
			double e = gnss.get(i).x - gE, n = gnss.get(i).y - gN;
			double E = grid.get(i).x - tE, N = grid.get(i).y - tN;
			sum += e * e + n * n;
			sumA += e * E + n * N;
			sumB += e * N - n * E;
		}
		// sum is 0 when every GNSS point coincides; a and b then fall back to no scale and no
		// rotation. Example: gnss (0,0),(10,0) and grid (100,200),(100,210) give sum 50, sumA 0,
		// sumB 50, so a = 0, b = 1, scale 1 and theta 90.
		ce.a = sum > 0 ? sumA / sum : 1;
		ce.b = sum > 0 ? sumB / sum : 0;
		// The GNSS centroid is the pivot; with the example above it is (5,0), with delta (95,205).
		ce.initialE = gE;
		ce.initialN = gN;
		ce.deltaE = tE - gE;
		ce.deltaN = tN - gN;
		ce.scale = Math.sqrt(ce.a * ce.a + ce.b * ce.b);
		ce.theta = Math.toDegrees(Math.atan2(ce.b, ce.a));
	}

	/**
	 * Fits the height shift dH, and with three or more pairs not on one line also the slopes dN
	 * and dE, to the height differences grid - gnss. gnss must already be horizontally calibrated,
	 * so the plane's origin (originE, originN) lies in grid coordinates. No pair leaves ce as it
	 * was.
	 */
	public static void vertical(ArrayList<Point3d> gnss, ArrayList<Point3d> grid, CalibrationElement ce) {
		int count = Math.min(gnss.size(), grid.size());
		if (count == 0) {
			return;
		}
		double oE = 0, oN = 0, dH = 0;
		for (int i = 0; i < count; i++) {
			oE += gnss.get(i).x;
			oN += gnss.get(i).y;
			// dH is the mean height difference, which is the whole vertical fit when no slope is
			// found.
			dH += grid.get(i).z - gnss.get(i).z;
		}
		oE /= count;
		oN /= count;
		dH /= count;

		// Normal equations of r - dH = dN·n + dE·e on the reduced coordinates.
		double snn = 0, see = 0, sne = 0, snr = 0, ser = 0;
		for (int i = 0; i < count; i++) {
			double e = gnss.get(i).x - oE, n = gnss.get(i).y - oN;
			double r = grid.get(i).z - gnss.get(i).z - dH;
			snn += n * n;
			see += e * e;
			sne += n * e;
			snr += n * r;
			ser += e * r;
		}
		double det = snn * see - sne * sne;
		ce.dN = 0;
		ce.dE = 0;
		// Fewer than three pairs, or pairs nearly on one line, make det close to zero relative to
		// snn·see, so the slopes stay 0.
		if (count >= 3 && det > 1e-9 * snn * see) {
			// Cramer's rule on the 2x2 normal equations.
			ce.dN = (snr * see - ser * sne) / det;
			ce.dE = (ser * snn - snr * sne) / det;
		}
		ce.dH = dH;
		ce.originE = oE;
		ce.originN = oN;
	}
}
