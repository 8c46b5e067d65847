/*
 * Checks ResectionCalculator and StationSetting on level, error-free readings. The seen helper
 * turns an azimuth and a distance into a known point and the horizontal angle the instrument reads
 * there. The tests expect the station back and the orientation angle, which turn wraps into one
 * circle before comparing. StationSetting is used through static calls: after SetReferencePoint,
 * getAdjustmentAngle gives the orientation it stored and the backsight's difference fields are
 * filled in.
 */
package kr.co.belteza.SmartTopo.Resection;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.TotalStation.StationSetting;
import kr.co.belteza.SmartTopo.TotalStation.StationSettingElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The station P (N 1000, E 2000, Z 50) with the instrument's 0° pointing 30° east of north, so
 * that a point at azimuth a reads HA = a - 30° (all sights level).
 */
@RunWith(RobolectricTestRunner.class)
public class ResectionCalculatorTest {

	/** A known point (x north, y east) at this azimuth and distance from P, as the station reads it. */
	private static ResectionElement seen(int index, double azimuthDeg, double distance) {
		ResectionElement e = new ResectionElement();
		e.setIndex(index);
		// x takes the cosine and y the sine, so in this helper x is north and y east.
		e.getCoordinate().x = 1000 + distance * Math.cos(Math.toRadians(azimuthDeg));
		e.getCoordinate().y = 2000 + distance * Math.sin(Math.toRadians(azimuthDeg));
		e.getCoordinate().z = 50;
		// Java's % keeps the sign, hence the double modulo: azimuth 0 gives (0 - 30) % 360 = -30,
		// then (-30 + 360) % 360 = 330.
		e.getPolarCoordinate().setHorizontalAngle(Math.toRadians(((azimuthDeg - 30) % 360 + 360) % 360));
		// A vertical angle of π/2 is a level sight, so the slope distance is also the horizontal
		// distance.
		e.getPolarCoordinate().setVerticalAngle(Math.PI / 2);
		e.getPolarCoordinate().setDistance(distance);
		return e;
	}

	private static double turn(double rad) {
		// Wraps into [0, 2π): -π/3 becomes 5π/3, so angles that differ by whole turns compare
		// equal.
		return (rad % (2 * Math.PI) + 2 * Math.PI) % (2 * Math.PI);
	}

	@Test
	public void distancesAndAnglesFindTheStationWhenTheReadingsPassZero() {
		ArrayList<ResectionElement> points = new ArrayList<ResectionElement>();
		points.add(seen(0, 0, 100));   // read at 330°
		points.add(seen(1, 90, 80));   // read at 60°
		ResectionCalculator rc = new ResectionCalculator();
		// true takes the distances as well as the angles, which is enough with two points.
		rc.GetResectionPointbySortUseAngle(points, true);

		assertEquals(1000, rc.getResultPoint().getPt().x, 1e-6);
		assertEquals(2000, rc.getResultPoint().getPt().y, 1e-6);
		assertEquals(50, rc.getResultPoint().getPt().z, 1e-6);
		// orientation as StationSetting keeps it: azimuth + 2π - HA - π/2 = 0° + 360° - 330° - 90°
		assertEquals(turn(Math.toRadians(-60)), turn(rc.getAdjustmentAngle()), 1e-9);
		// Exact readings leave point 1 no horizontal error.
		assertEquals(0, points.get(1).getError_H(), 1e-6);
	}

	@Test
	public void anglesAloneFindTheStationFromThreePoints() {
		ArrayList<ResectionElement> points = new ArrayList<ResectionElement>();
		points.add(seen(0, 0, 100));
		points.add(seen(1, 90, 100));
		points.add(seen(2, 225, 70));
		ResectionCalculator rc = new ResectionCalculator();
		// false uses the angles alone, which needs the third point.
		rc.GetResectionPointbySortUseAngle(points, false);

		assertEquals(1000, rc.getResultPoint().getPt().x, 1e-6);
		assertEquals(2000, rc.getResultPoint().getPt().y, 1e-6);
		assertEquals(50, rc.getResultPoint().getPt().z, 1e-6);
		// The same orientation as with distances: -60°, or 300° after turn.
		assertEquals(turn(Math.toRadians(-60)), turn(rc.getAdjustmentAngle()), 1e-9);
	}

	@Test
	public void aBacksightWestOfTheStationIsOrientedOnTheFullCircle() {
		// backsight at azimuth 315° (x east, y north here), read at 285°
		Point3d station = new Point3d(2000, 1000, 50);
		// Here x is east and y north, the reverse of seen, so the station E 2000, N 1000 is P.
		StationSettingElement backsight = new StationSettingElement();
		backsight.x = 2000 - 100;
		backsight.y = 1000 + 100;
		backsight.z = 50;
		// The backsight is 100 W and 100 N of the station, at azimuth 315°, read at 315 - 30 =
		// 285°.
		backsight.HorizontalAngle = Math.toRadians(285);
		backsight.VerticalAngle = Math.PI / 2;
		backsight.SlopeDistance = 100 * Math.sqrt(2);
		StationSetting.SetReferencePoint(station, backsight, true);

		// 315 + 360 - 285 - 90 = 300°, the same -60° as in the resection tests.
		assertEquals(turn(Math.toRadians(315 + 360 - 285 - 90)), turn(StationSetting.getAdjustmentAngle()), 1e-9);
		// The slope distance 100√2 equals the distance from the coordinates, so DHDistance is 0.
		assertEquals(0, backsight.DHDistance, 1e-9);
		// a point read at 15° lies at azimuth 45°
		Point3d p = new ResectionCalculator().GetMeasurementPoint(station, 100, Math.toRadians(15), Math.PI / 2, StationSetting.getAdjustmentAngle());
		// The result has x near 1000, so GetMeasurementPoint returns x as north although the
		// station passed in has x east: N 1000 + 100 cos 45° ≈ 1070.711, E 2000 + 70.711.
		assertEquals(1000 + 100 * Math.cos(Math.toRadians(45)), p.x, 1e-9);
		assertEquals(2000 + 100 * Math.sin(Math.toRadians(45)), p.y, 1e-9);
	}

	@Test
	public void aBacksightReadTooLongShowsThatDifferenceAsItsDistanceError() {
		// backsight 100 m due east (x east, y north here), read level at 101 m
		Point3d station = new Point3d(2000, 1000, 50);
		StationSettingElement backsight = new StationSettingElement();
		backsight.x = 2100;
		backsight.y = 1000;
		backsight.z = 50;
		// 60° = azimuth 90° - 30°, so the angle fits exactly and only the distance is off.
		backsight.HorizontalAngle = Math.toRadians(60);
		backsight.VerticalAngle = Math.PI / 2;
		backsight.SlopeDistance = 101;
		StationSetting.SetReferencePoint(station, backsight, true);

		// DSDistance = read 101 - computed 100 = 1 m, and the angle error is 0.
		assertEquals(1, backsight.DSDistance, 1e-9);
		assertEquals(0, backsight.DHAngle, 1e-9);
	}
}
