package Managed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import UserObject.Constants;

import java.util.ArrayList;

import org.junit.Test;

/**
 * A road as RoadNewFragment.ConvertStation builds it: start (0,0), one IP at N 200 with R 100 and
 * spiral parameters A1 = A2 = 50, end at (200,200); a 90 degree right turn, stations every 20 m.
 * Hand-worked values: L = A^2/R = 25, shift p = L^2/24R - L^4/2688R^3 = 0.26026,
 * k = L/2 - L^3/240R^2 = 12.49349, tangent T = (R+p)tan45 + k = 112.75375,
 * arc = R(pi/2 - L/R) = 132.07963.
 */
public class GeoRoadLibTest {

	private static ArrayList<StationInfo> road(double a) {
		ArrayList<IntersectionPoint> ips = new ArrayList<IntersectionPoint>();
		ips.add(new IntersectionPoint(new Coordinate(0, 0), 0, 0, 0, Constants.IPOption.Parameter));
		ips.add(new IntersectionPoint(new Coordinate(200, 0), 100, a, a, Constants.IPOption.Parameter));
		ips.add(new IntersectionPoint(new Coordinate(200, 200), 0, 0, 0, Constants.IPOption.Parameter));
		return new GeoRoadLib().ComputeHorizontalAlignment(ips, 0, 20, GeoRoadLib.SpiralDefnType.Clothoid, 0);
	}

	private static StationInfo find(ArrayList<StationInfo> list, Constants.StationType type) {
		for (StationInfo s : list)
			if (s.StationType == type)
				return s;
		throw new AssertionError("no " + type);
	}

	@Test
	public void straightSpiralArcSpiralStraight() {
		ArrayList<StationInfo> list = road(50);
		double t = 112.75375;
		assertEquals(200 - t, find(list, Constants.StationType.BTC).Station, 1e-3);
		StationInfo bc = find(list, Constants.StationType.BC);
		assertEquals(200 - t + 25, bc.Station, 1e-3);
		// spiral end in local axes: x = L - L^5/40A^4 = 24.96094, y = L^3/6A^2 - L^7/336A^6 = 1.04050
		assertEquals(200 - t + 24.96094, bc.Position.N, 1e-3);
		assertEquals(1.04050, bc.Position.E, 1e-3);
		assertEquals(200 - t + 25 + 132.07963, find(list, Constants.StationType.EC).Station, 1e-3);
		StationInfo etc = find(list, Constants.StationType.ETC);
		assertEquals(200 - t + 50 + 132.07963, etc.Station, 1e-3);
		assertEquals(200, etc.Position.N, 1e-3);
		assertEquals(t, etc.Position.E, 1e-3);
		assertEquals(Math.PI / 2, etc.Azimuth, 1e-9);
		StationInfo end = list.get(list.size() - 1);
		assertEquals(Constants.StationType.End, end.StationType);
		assertEquals(200 - t + 50 + 132.07963 + (200 - t), end.Station, 1e-3);
		// regular stations keep the 20 m spacing across element joins
		assertEquals(20, list.get(1).Station, 1e-9);
		assertEquals(280, list.get(list.indexOf(etc) + 1).Station, 1e-9);
	}

	/**
	 * An element-by-element alignment from (0,0): 100 m north, an entry spiral of 25 m into R 100
	 * turning right, an arc of 50 m, an exit spiral of 25 m and 50 m of straight. Each spiral
	 * station keeps its own spiral's start, and the BC lies at the entry spiral's end.
	 */
	@Test
	public void alignmentStationsKeepTheStartOfTheirOwnElement() {
		HorizontalAlignment ha = new HorizontalAlignment(Constants.CSpiralDefnType.Clothoid, 0, new StartPoint(0, new Coordinate(0, 0)));
		ha.AddElement(new Straight(0, 100));
		ha.AddElement(new EntrySpiral(25, 100, 0, Constants.DirectionType.Right));
		ha.AddElement(new RoadArc(50, 100, 0.125, Constants.DirectionType.Right));
		ha.AddElement(new ExitSpiral(25, 100, 0.625, Constants.DirectionType.Right));
		ha.AddElement(new Straight(0.75, 50));
		ArrayList<StationInfo> list = new GeoRoadLib().ComputeHorizontalAlignment(ha, 0, 20);
		StationInfo bc = find(list, Constants.StationType.BC);
		assertEquals(24.96094 + 100, bc.Position.N, 1e-4);
		assertEquals(1.04050, bc.Position.E, 1e-4);
		StationInfo ec = find(list, Constants.StationType.EC);
		for (StationInfo s : list) {
			if (s.StationType == Constants.StationType.In_Clo) {
				assertEquals(100, s._circlecenter.N, 1e-9);
				assertEquals(0, s._circlecenter.E, 1e-9);
			} else if (s.StationType == Constants.StationType.Out_Clo) {
				assertEquals(ec.Position.N, s._circlecenter.N, 1e-9);
				assertEquals(ec.Position.E, s._circlecenter.E, 1e-9);
			}
		}
	}

	/**
	 * A railway (cubic parabola, cant 0.0118 80^2/400 capped at 0.18): IPs (0,0), (1000,0) and
	 * (1002,1000) with R 400, V 80, M 400, end (2002,1000). X1 = 400 0.18 = 72, so the arc starts on
	 * the bearing T = atan(72/800) from north. The straight between the curves keeps its 20 m
	 * spacing.
	 */
	@Test
	public void railwayArcStartsOnTheTransitionTangentAndStraightsKeepTheirSpacing() {
		ArrayList<IntersectionPoint> ips = new ArrayList<IntersectionPoint>();
		ips.add(new IntersectionPoint(new Coordinate(0, 0), 0, 0, 0, Constants.IPOption.Parameter));
		ips.add(new IntersectionPoint(new Coordinate(1000, 0), 400, 80, 400, Constants.IPOption.Parameter));
		ips.add(new IntersectionPoint(new Coordinate(1002, 1000), 400, 80, 400, Constants.IPOption.Parameter));
		ips.add(new IntersectionPoint(new Coordinate(2002, 1000), 0, 0, 0, Constants.IPOption.Parameter));
		ArrayList<StationInfo> list = new GeoRoadLib().ComputeHorizontalAlignment(ips, 0, 20, GeoRoadLib.SpiralDefnType.CubicParabola, 0, 2);
		assertEquals(Math.atan(72 / 800.0), find(list, Constants.StationType.BC).Azimuth, 1e-9);
		for (int i = 1; i < list.size(); i++)
			if (list.get(i - 1).StationType == Constants.StationType.Line && list.get(i).StationType == Constants.StationType.Line)
				assertTrue("near-duplicate of " + list.get(i).Station, list.get(i).Station - list.get(i - 1).Station > 1e-3);
	}

	/** On a railway arc of R 400 each station faces along the arc: the BC bearing turned by arc length / R. */
	@Test
	public void railwayArcStationsFaceAlongTheArc() {
		ArrayList<IntersectionPoint> ips = new ArrayList<IntersectionPoint>();
		ips.add(new IntersectionPoint(new Coordinate(0, 0), 0, 0, 0, Constants.IPOption.Parameter));
		ips.add(new IntersectionPoint(new Coordinate(1000, 0), 400, 80, 400, Constants.IPOption.Parameter));
		ips.add(new IntersectionPoint(new Coordinate(1000, 1000), 0, 0, 0, Constants.IPOption.Parameter));
		ArrayList<StationInfo> list = new GeoRoadLib().ComputeHorizontalAlignment(ips, 0, 20, GeoRoadLib.SpiralDefnType.CubicParabola, 0, 2);
		StationInfo bc = find(list, Constants.StationType.BC);
		int curves = 0;
		for (StationInfo s : list)
			if (s.StationType == Constants.StationType.Curve) {
				curves++;
				assertEquals(bc.Azimuth + (s.Station - bc.Station) / 400, s.Azimuth, 1e-6);
			}
		assertTrue(curves > 10);
	}

	/**
	 * Vertical IPs 0+000 at 100, 0+100 at 110 (curve 40 m), 0+170 at 108 and the end 0+178.54 at
	 * 106; stations every 20 m and the end. The end station is the first past 0+170, on the last
	 * grade, so it gets the end height 106.
	 */
	@Test
	public void lastStationGetsItsHeight() {
		ArrayList<StationInfo> list = new ArrayList<StationInfo>();
		for (int s = 0; s <= 160; s += 20)
			list.add(new StationInfo(new Coordinate(s, 0), s, 0, Constants.StationType.Line));
		list.add(new StationInfo(new Coordinate(178.54, 0), 178.54, 0, Constants.StationType.End));
		ArrayList<VerticalIP> vips = new ArrayList<VerticalIP>();
		vips.add(new VerticalIP(0, 100, 0));
		vips.add(new VerticalIP(100, 110, 40));
		vips.add(new VerticalIP(170, 108, 0));
		vips.add(new VerticalIP(178.54, 106, 0));
		new VerticalCurve().AddVerticalInfo(list, vips, 0);
		assertEquals(106, list.get(list.size() - 1).Position.Z, 1e-9);
	}

	/**
	 * A vertical curve from 0+000 at 100 to 0+100, grades 2 % in and -2 % out: the station at its
	 * start gets the incoming grade, and the one at 0+050 the average grade 1 % from the start.
	 */
	@Test
	public void curveStartStationGetsTheIncomingGrade() {
		ArrayList<StationInfo> list = new ArrayList<StationInfo>();
		list.add(new StationInfo(new Coordinate(0, 0), 0, 0, Constants.StationType.Line));
		list.add(new StationInfo(new Coordinate(50, 0), 50, 0, Constants.StationType.Line));
		ArrayList<VerticalVarPos> pos = new ArrayList<VerticalVarPos>();
		pos.add(new VerticalVarPos(VerticalVarPos.CurveLineType.Curve, 0, 100, 100, 100, 2, -2));
		new VerticalCurve().AddVerticalInfo(list, pos);
		assertEquals(2, list.get(0).VerticalSlope, 1e-9);
		assertEquals(1, list.get(1).VerticalSlope, 1e-9);
	}
}
