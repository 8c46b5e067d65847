/*
 * Holds the planar algorithms shared by all geometry types, which each subclass feeds through
 * paths (vertex lists) and coversArea (the area test). The envelope, the intersection test and the
 * intersection points all walk those lists. The static helpers closed, insideRings, signedArea2
 * and copyParts let subclasses build and test rings.
 */
package mapwork.swift.geometry;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

/**
 * Base of the engine's geometries. Coordinates are map units; every vertex keeps its Z. Planar
 * operations (distance, intersection, containment) use X and Y only.
 */
public abstract class Geometry
{
	private KGeometryType mType;

	protected Geometry(KGeometryType type)
	{
		mType = type;
	}

	/**
	 * Builds a new GeometryDefine from the stored type on every call.
	 */
	public GeometryDefine GetGeometryDefine()
	{
		return new GeometryDefine(mType);
	}

	/**
	 * A deep copy.
	 */
	public abstract Geometry Clone();

	/**
	 * The vertex lists whose consecutive vertices form this geometry's segments: a list of one
	 * vertex for each point, the parts of a polyline, and the rings of a polygon or rectangle with
	 * the closing vertex repeated.
	 */
	abstract List<List<Point>> paths();

	/**
	 * Whether (x, y) lies in the area this geometry covers; only polygons and rectangles have one.
	 */
	boolean coversArea(double x, double y)
	{
		return false;
	}

	/**
	 * The smallest rectangle holding every vertex; all zero for a geometry without vertices.
	 */
	public Rectangle GetEnvelope()
	{
		Rectangle env = new Rectangle();
		// The first vertex seeds the rectangle; with no vertices, Set is never called and the
		// default rectangle is returned.
		boolean first = true;
		for (List<Point> path : paths())
		{
			for (Point p : path)
			{
				if (first)
				{
					env.Set(p.GetX(), p.GetY(), p.GetX(), p.GetY());
					first = false;
				}
				else
				{
					env.Set(Math.min(env.GetLeft(), p.GetX()), Math.max(env.GetTop(), p.GetY()),
							Math.max(env.GetRight(), p.GetX()), Math.min(env.GetBottom(), p.GetY()));
				}
			}
		}
		return env;
	}

	/**
	 * Whether the two geometries share at least one location: a segment (or point) of one meets
	 * one of the other, or a vertex of one lies inside the area of the other.
	 */
	public boolean IsIntersect(Geometry other)
	{
		List<List<Point>> mine = paths(), theirs = other.paths();
		for (List<Point> a : mine)
		{
			for (List<Point> b : theirs)
			{
				if (a.isEmpty() || b.isEmpty())
					continue;
				// A one-vertex list still makes one pass, comparing the point as a zero-length
				// segment from itself to itself. Against a line, side then gives 0, and within
				// checks that the point lies on the segment.
				for (int i = 0; i < Math.max(1, a.size() - 1); i++)
				{
					for (int j = 0; j < Math.max(1, b.size() - 1); j++)
					{
						if (segmentsMeet(a.get(i), a.get(Math.min(i + 1, a.size() - 1)),
								b.get(j), b.get(Math.min(j + 1, b.size() - 1))))
							return true;
					}
				}
			}
		}
		// If no segments meet, each path lies wholly inside or wholly outside the other's area, so
		// testing its first vertex is enough; this catches one shape nested inside the other.
		for (List<Point> a : mine)
		{
			if (!a.isEmpty() && other.coversArea(a.get(0).GetX(), a.get(0).GetY()))
				return true;
		}
		for (List<Point> b : theirs)
		{
			if (!b.isEmpty() && coversArea(b.get(0).GetX(), b.get(0).GetY()))
				return true;
		}
		return false;
	}

	/**
	 * The points where the segments of the two geometries cross or touch, as one Point, or as one
	 * MultiPoint when there are several; the collection is empty when they don't meet. Parallel
	 * segments give no point. Z is taken along the first geometry's segment.
	 */
	public static GeometryCollection Intersection(Geometry geometry1, Geometry geometry2)
	{
		MultiPoint found = new MultiPoint();
		for (List<Point> a : geometry1.paths())
		{
			for (List<Point> b : geometry2.paths())
			{
				// Only lists of two or more vertices have segments, so point geometries never
				// produce intersection points here.
				for (int i = 0; i + 1 < a.size(); i++)
				{
					for (int j = 0; j + 1 < b.size(); j++)
					{
						Point p = crossing(a.get(i), a.get(i + 1), b.get(j), b.get(j + 1));
						if (p != null && !found.contains(p))
							found.add(p);
					}
				}
			}
		}
		GeometryCollection result = new GeometryCollection();
		// A single point is returned bare rather than wrapped in a MultiPoint; with no points the
		// collection stays empty.
		if (found.GetPointCount() == 1)
			result.add(found.getPoint(0));
		else if (found.GetPointCount() > 1)
			result.add(found);
		return result;
	}

	/**
	 * The point where segment a1-a2 meets segment b1-b2, or null when they miss or are parallel.
	 */
	private static Point crossing(Point a1, Point a2, Point b1, Point b2)
	{
		double rx = a2.GetX() - a1.GetX(), ry = a2.GetY() - a1.GetY();
		double sx = b2.GetX() - b1.GetX(), sy = b2.GetY() - b1.GetY();
		// denom is the cross product of the two directions. Zero means parallel or collinear, so
		// even overlapping collinear segments give no point.
		double denom = rx * sy - ry * sx;
		if (denom == 0)
			return null;
		double qx = b1.GetX() - a1.GetX(), qy = b1.GetY() - a1.GetY();
		// Example: a runs (0,0) to (2,0) and b runs (1,-1) to (1,1). Then r=(2,0), s=(0,2),
		// denom=4, q=(1,-1), and t and u are both 0.5, so the crossing is (1,0).
		double t = (qx * sy - qy * sx) / denom;
		double u = (qx * ry - qy * rx) / denom;
		// t and u place the point along a and along b; outside 0..1 it lies beyond a segment's
		// end. Ends count, so segments that only touch still meet.
		if (t < 0 || t > 1 || u < 0 || u > 1)
			return null;
		return new Point(a1.GetX() + t * rx, a1.GetY() + t * ry, a1.GetZ() + t * (a2.GetZ() - a1.GetZ()));
	}

	/**
	 * Whether the closed segments a1-a2 and b1-b2 (either may be a single point) share a point.
	 */
	private static boolean segmentsMeet(Point a1, Point a2, Point b1, Point b2)
	{
		double d1 = side(b1, b2, a1), d2 = side(b1, b2, a2);
		double d3 = side(a1, a2, b1), d4 = side(a1, a2, b2);
		// A proper crossing: each segment's ends lie strictly on opposite sides of the other
		// segment's line.
		if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0)))
			return true;
		// Otherwise an endpoint on the other's line must also lie within that segment's extent.
		// This covers touching, collinear overlap and single-point segments.
		return (d1 == 0 && within(b1, b2, a1)) || (d2 == 0 && within(b1, b2, a2))
				|| (d3 == 0 && within(a1, a2, b1)) || (d4 == 0 && within(a1, a2, b2));
	}

	private static double side(Point p, Point q, Point r)
	{
		// Cross product of p→q and p→r: positive when r lies left of the direction p to q, zero
		// when the three points are collinear.
		return (q.GetX() - p.GetX()) * (r.GetY() - p.GetY()) - (q.GetY() - p.GetY()) * (r.GetX() - p.GetX());
	}

	/**
	 * For r on the line through p and q: whether it lies between them.
	 */
	private static boolean within(Point p, Point q, Point r)
	{
		// A bounding-box test, which is enough only because r is known to be collinear with p and
		// q.
		return Math.min(p.GetX(), q.GetX()) <= r.GetX() && r.GetX() <= Math.max(p.GetX(), q.GetX())
				&& Math.min(p.GetY(), q.GetY()) <= r.GetY() && r.GetY() <= Math.max(p.GetY(), q.GetY());
	}

	/**
	 * Even-odd test of (x, y) against rings given with their closing vertex.
	 */
	static boolean insideRings(List<List<Point>> rings, double x, double y)
	{
		boolean inside = false;
		for (List<Point> ring : rings)
		{
			// Casts a ray to the right of (x, y) and flips inside at each edge it crosses; holes,
			// given as further rings, flip it back.
			for (int i = 0; i + 1 < ring.size(); i++)
			{
				Point p = ring.get(i), q = ring.get(i + 1);
				// The first test needs the edge to straddle y. That also skips horizontal edges,
				// so the division never has a zero divisor.
				if ((p.GetY() > y) != (q.GetY() > y)
						&& x < p.GetX() + (y - p.GetY()) * (q.GetX() - p.GetX()) / (q.GetY() - p.GetY()))
					inside = !inside;
			}
		}
		return inside;
	}

	/**
	 * A copy of the vertex list with the first vertex repeated at the end when it isn't there.
	 */
	static List<Point> closed(List<Point> ring)
	{
		List<Point> out = new ArrayList<Point>(ring);
		if (!ring.isEmpty())
		{
			Point first = ring.get(0), last = ring.get(ring.size() - 1);
			// A single vertex is repeated, giving a two-vertex ring. Otherwise the first vertex is
			// appended only when the last one differs from it in X or Y.
			if (ring.size() == 1 || first.GetX() != last.GetX() || first.GetY() != last.GetY())
				out.add(first);
		}
		return out;
	}

	/**
	 * Twice the signed area of a ring (positive when counter-clockwise), closed or not.
	 */
	static double signedArea2(List<Point> ring)
	{
		double sum = 0;
		for (int i = 0; i < ring.size(); i++)
		{
			// The modulo pairs the last vertex with the first; on a closed ring that pair is a
			// repeated vertex and adds 0. The unit square (0,0),(1,0),(1,1),(0,1) sums to 2, an
			// area of 1.
			Point p = ring.get(i), q = ring.get((i + 1) % ring.size());
			sum += p.GetX() * q.GetY() - q.GetX() * p.GetY();
		}
		return sum;
	}

	static List<List<Point>> copyParts(List<? extends List<Point>> parts)
	{
		List<List<Point>> out = new ArrayList<List<Point>>();
		for (List<Point> part : parts)
		{
			// Each point is cloned, so the copy shares no vertices with the input.
			List<Point> copy = new ArrayList<Point>();
			for (Point p : part)
				copy.add((Point) p.Clone());
			out.add(copy);
		}
		return out;
	}
}
