/*
 * Tests Calibration's horizontal and vertical fits against a transform whose parameters are known.
 * Grid points come from truth() applied to GNSS points, both fits write into one
 * CalibrationElement, and Calculate then maps points with the result. vertical is given the
 * horizontally calibrated GNSS points, so horizontal must have filled the same element first.
 */
package kr.co.belteza.SmartTopo.Modules;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import kr.co.belteza.SmartTopo.SettingValue.Point3d;

/**
 * Fits run in the order CalibrationActivity uses: horizontal, then vertical on the horizontally
 * calibrated GNSS points.
 */
public class CalibrationTest {
	static final double SCALE = 1.0003, THETA = 1.25, SHIFT_E = 35.2, SHIFT_N = -12.7;
	static final double SLOPE_N = 2e-4, SLOPE_E = -1e-4;

	/** The known site transform: scale, rotation and shift, and heights on a tilted plane. */
	static Point3d truth(Point3d p) {
		double t = Math.toRadians(THETA);
		double E = SCALE * (Math.cos(t) * p.x - Math.sin(t) * p.y) + SHIFT_E;
		double N = SCALE * (Math.sin(t) * p.x + Math.cos(t) * p.y) + SHIFT_N;
		// The height adds 0.8 and a plane tilted SLOPE_N per metre north and SLOPE_E per metre
		// east, centred on N 555000, E 186000.
		return new Point3d(E, N, p.z + 0.8 + SLOPE_N * (N - 555000) + SLOPE_E * (E - 186000));
	}

	@Test
	public void recoversKnownTransformAndAppliesIt() {
		ArrayList<Point3d> gnss = new ArrayList<Point3d>(Arrays.asList(new Point3d(198000, 551000, 40),
				new Point3d(198800, 551150, 52), new Point3d(198300, 551900, 47), new Point3d(197600, 551600, 38)));
		ArrayList<Point3d> grid = new ArrayList<Point3d>();
		for (Point3d p : gnss) {
			grid.add(truth(p));
		}
		CalibrationElement ce = new CalibrationElement();
		Calibration.horizontal(gnss, grid, ce);
		// The vertical fit gets the points from ce.Calculate(gnss), not the raw GNSS points.
		Calibration.vertical(ce.Calculate(gnss), grid, ce);

		assertEquals(SCALE, ce.scale, 1e-9);
		assertEquals(THETA, ce.theta, 1e-7);
		assertEquals(SLOPE_N, ce.dN, 1e-9);
		assertEquals(SLOPE_E, ce.dE, 1e-9);

		Point3d p = new Point3d(198450, 551420, 44.5);
		Point3d expected = truth(p), got = ce.Calculate(p);
		assertEquals(expected.x, got.x, 1e-6);
		assertEquals(expected.y, got.y, 1e-6);
		assertEquals(expected.z, got.z, 1e-6);
		// p.x is still 198450, so Calculate returned a new point and left its argument unchanged.
		assertEquals(198450, p.x, 0);
		ArrayList<Point3d> all = ce.Calculate(gnss);
		// The list form of Calculate reproduces the fourth grid height.
		assertEquals(grid.get(3).z, all.get(3).z, 1e-6);
	}

	@Test
	public void onePairShiftsAndTwoHeightsGiveNoSlope() {
		CalibrationElement ce = new CalibrationElement();
		// With a single pair only a shift is fitted, (103-100, 196-200) = (3, -4), while scale
		// stays 1 and rotation 0.
		Calibration.horizontal(new ArrayList<Point3d>(Arrays.asList(new Point3d(100, 200, 10))),
				new ArrayList<Point3d>(Arrays.asList(new Point3d(103, 196, 12))), ce);
		assertEquals(1, ce.scale, 0);
		assertEquals(0, ce.theta, 0);

		ArrayList<Point3d> gnss = new ArrayList<Point3d>(Arrays.asList(new Point3d(0, 0, 10), new Point3d(50, 0, 20)));
		ArrayList<Point3d> grid = new ArrayList<Point3d>(Arrays.asList(new Point3d(0, 0, 11), new Point3d(50, 0, 23)));
		Calibration.vertical(gnss, grid, ce);
		// The offsets are 1 and 3, and their mean is 2. Two points give no slope, so dE stays 0.
		assertEquals(2, ce.dH, 1e-12);
		assertEquals(0, ce.dE, 0);
		Point3d got = ce.Calculate(new Point3d(100, 200, 10));
		// The shift (3, -4) and the height offset of 2 move (100, 200, 10) to (103, 196, 12).
		assertEquals(103, got.x, 1e-9);
		assertEquals(196, got.y, 1e-9);
		assertEquals(12, got.z, 1e-9);
	}
}
