/*
 * Checks intersections between polylines and a traced circle, and polygon area for an open ring in
 * both directions.
 */
package mapwork.swift.geometry;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

public class GeometryTest
{
	/**
	 * The circle as Search_CirclePoint.makePolylineByCircle traces it (radius 10 round the origin,
	 * 20 vertices 18 degrees apart, closed) and the line y = 5 cross it on the chords from 18 to
	 * 36 and from 144 to 162 degrees: t = (5 - 10 sin 18) / (10 sin 36 - 10 sin 18) = 0.68508,
	 * x = 10 cos 18 - t (10 cos 18 - 10 cos 36) = 8.5375, and its mirror.
	 */
	@Test
	public void polylineCrossesCircleOnItsChords()
	{
		Polyline circle = new Polyline();
		for (int j = 0; j < 20; j++)
			circle.AddPoint(0, 10 * Math.cos(j * 0.31415926), 10 * Math.sin(j * 0.31415926));
		// The first vertex is repeated to close the circle.
		circle.AddPoint(0, circle.GetX(0, 0), circle.GetY(0, 0));
		Polyline line = new Polyline(false, true);
		line.AddPoint(0, -20, 5);
		line.AddPoint(0, 20, 5);

		// All crossings come back in a single MultiPoint inside the collection.
		GeometryCollection result = Geometry.Intersection(line, circle);

		assertEquals(1, result.GetGeometryCount());
		assertEquals(KGeometryType.KGTMultiPoint, result.GetGeometry(0).GetGeometryDefine().GetGeometryType());
		MultiPoint points = (MultiPoint) result.GetGeometry(0);
		assertEquals(2, points.GetPointCount());
		assertEquals(-8.5375, Math.min(points.GetX(0), points.GetX(1)), 1e-4);
		assertEquals(8.5375, Math.max(points.GetX(0), points.GetX(1)), 1e-4);
		assertEquals(5, points.GetY(0), 1e-9);
		assertEquals(5, points.GetY(1), 1e-9);

		// y = 0 meets the circle at its first (and closing) vertex (10, 0) once, and near (-10, 0)
		Polyline axis = new Polyline();
		axis.AddPoint(0, -20, 0);
		axis.AddPoint(0, 20, 0);
		MultiPoint onAxis = (MultiPoint) Geometry.Intersection(axis, circle).GetGeometry(0);
		assertEquals(2, onAxis.GetPointCount());
		// The closing vertex (10, 0) lies on both the first and the last chord but must be counted
		// once. The two x values' distances from 10 must sum to zero within 1e-4.
		assertEquals(0, Math.abs(onAxis.GetX(0)) - 10 + Math.abs(onAxis.GetX(1)) - 10, 1e-4);
	}

	/**
	 * An L of a 4 x 1 foot and a 1 x 2 upright, open ring, either direction: 4 + 2 = 6.
	 */
	@Test
	public void polygonAreaOfOpenRingInEitherDirection()
	{
		double[][] l = { { 0, 0 }, { 4, 0 }, { 4, 1 }, { 1, 1 }, { 1, 3 }, { 0, 3 } };
		Polygon ccw = new Polygon(false, true);
		Polygon cw = new Polygon();
		for (int i = 0; i < l.length; i++)
		{
			ccw.AddPoint(0, l[i][0], l[i][1]);
			// cw adds the same vertices in reverse, so its ring runs the opposite way.
			cw.AddPoint(0, l[l.length - 1 - i][0], l[l.length - 1 - i][1]);
		}
		// Both directions give +6, so Area does not carry the sign of the winding.
		assertEquals(6, ccw.Area(), 1e-12);
		assertEquals(6, cw.Area(), 1e-12);
	}
}
