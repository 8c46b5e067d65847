package kr.co.belteza.SmartTopo.SettingValue;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kr.co.belteza.SmartTopo.TotalStation.StationSetting;
import kr.co.belteza.SmartTopo.TotalStation.StationSettingElement;

public class Vector2dTest {

	private static final double EPS = 1e-9;

	/**
	 * Total-station setup: the backsight's bearing comes from Vector2d.GetAngle, and a level sight
	 * of the right length must then land on the backsight's known coordinates, on either side of
	 * north. Station (100, 100), backsight 30 east or west and 40 north: distance 50.
	 */
	@Test
	public void stationSetupPutsTheBacksightOnItsKnownPoint() {
		for (double dx : new double[] { 30, -30 }) {
			StationSettingElement backsight = new StationSettingElement();
			backsight.x = 100 + dx;
			backsight.y = 140;
			backsight.z = 10;
			backsight.SlopeDistance = 50;
			backsight.VerticalAngle = Math.PI / 2;
			backsight.HorizontalAngle = 1.0;

			StationSetting.SetReferencePoint(new Point3d(100, 100, 10), backsight);

			assertEquals(0, backsight.DE, 1e-6);
			assertEquals(0, backsight.DN, 1e-6);
			assertEquals(0, backsight.DElevation, 1e-6);
		}
	}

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
			if (north.crossProduct(v) > 0) {
				azimuth = 2 * Math.PI - azimuth;
			}
			assertEquals("bearing of (" + c[0] + ", " + c[1] + ")", c[2], Math.toDegrees(azimuth), EPS);
		}
	}

	/**
	 * The cross product's sign tells the side of a line: positive when the second vector turns
	 * counter-clockwise (left), negative to the right, zero along it.
	 */
	@Test
	public void crossProductIsSignedArea() {
		Vector2d along = new Vector2d(4, 0);
		assertEquals(12, along.crossProduct(new Vector2d(1, 3)), EPS);
		assertEquals(-8, along.crossProduct(new Vector2d(-5, -2)), EPS);
		assertEquals(0, along.crossProduct(new Vector2d(-2, 0)), EPS);
		assertEquals(5, new Vector2d(3, 4).GetLength(), EPS);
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
