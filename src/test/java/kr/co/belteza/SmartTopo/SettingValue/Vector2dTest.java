/*
 * Checks that Vector2d's angle and cross product combine into a clockwise bearing from north, as
 * the stake-out and COGO screens use them, and that parallel vectors give a numeric angle.
 */
package kr.co.belteza.SmartTopo.SettingValue;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Vector2dTest {

	/**
	 * Tolerance for bearings in degrees and for the opposite-vector case; the same-direction case
	 * needs exactly 0.
	 */
	private static final double EPS = 1e-9;

	/**
	 * The bearing rule of the stake-out and COGO screens: the angle to +y, mirrored to 2π minus it
	 * when +y x v is positive, is the clockwise bearing from north.
	 */
	@Test
	public void angleAndCrossProductGiveTheClockwiseBearing() {
		double[][] cases = { // dx, dy, bearing in degrees
				{ 0, 5, 0 }, { 1, Math.sqrt(3), 30 }, { 2, 0, 90 }, { 1, -1, 135 },
				{ 0, -3, 180 }, { -4, 0, 270 }, { -1, 1, 315 } };
		Vector2d north = new Vector2d(0, 1);
		for (double[] c : cases) {
			Vector2d v = new Point2d(10, 20).ToVector(new Point2d(10 + c[0], 20 + c[1]));
			double azimuth = v.GetAngle(north);
			// (-1, 1) lies 45° from north with a positive cross product, so it mirrors to 360 − 45
			// = 315; (1, -1) lies 135° away with a negative one and stays 135.
			if (north.crossProduct(v) > 0) {
				azimuth = 2 * Math.PI - azimuth;
			}
			assertEquals("bearing of (" + c[0] + ", " + c[1] + ")", c[2], Math.toDegrees(azimuth), EPS);
		}
	}

	/**
	 * Vectors in one direction meet at 0 and opposite ones at π, even when rounding puts the
	 * cosine just past 1 (here 1.0000000000000002): no NaN reaches a bearing.
	 */
	@Test
	public void parallelVectorsGiveZeroOrPiNotNaN() {
		Vector2d v = new Vector2d(0.1, 3 / 7.0);
		assertEquals(0, v.GetAngle(new Vector2d(3 * 0.1, 3 * (3 / 7.0))), 0);
		assertEquals(Math.PI, v.GetAngle(new Vector2d(-3 * 0.1, -3 * (3 / 7.0))), EPS);
	}
}
