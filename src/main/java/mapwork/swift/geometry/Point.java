/*
 * Stores one X, Y, Z location and measures from it. GetDist gives the planar distance.
 * GetNearestPoint walks the paths() of any geometry and projects this point onto each segment in
 * turn. paths() wraps the point itself, not a copy, in a single one-vertex path.
 */
package mapwork.swift.geometry;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

/**
 * A point. Z is always kept, whatever the constructor says.
 */
public class Point extends Geometry
{
	private double mX, mY, mZ;

	public Point()
	{
		super(KGeometryType.KGTPoint);
	}

	/**
	 * The flags tell whether the point carries M and Z; Z is kept either way and M never.
	 */
	public Point(boolean hasM, boolean hasZ)
	{
		this();
	}

	public Point(double x, double y)
	{
		this(x, y, 0);
	}

	public Point(double x, double y, double z)
	{
		this();
		Set(x, y, z);
	}

	public double GetX()
	{
		return mX;
	}

	public double GetY()
	{
		return mY;
	}

	public double GetZ()
	{
		return mZ;
	}

	public void SetX(double x)
	{
		mX = x;
	}

	public void SetY(double y)
	{
		mY = y;
	}

	public void SetZ(double z)
	{
		mZ = z;
	}

	public void Set(double x, double y)
	{
		mX = x;
		mY = y;
	}

	public void Set(double x, double y, double z)
	{
		Set(x, y);
		mZ = z;
	}

	/**
	 * Planar distance to another point.
	 */
	public double GetDist(Point point)
	{
		// Z takes no part in the distance; Math.hypot avoids overflow in the squared sums.
		return Math.hypot(point.mX - mX, point.mY - mY);
	}

	/**
	 * The location of the geometry (a vertex, or a point on one of its segments) nearest to this
	 * point, with Z taken along that segment; null for a geometry without vertices.
	 */
	public Point GetNearestPoint(Geometry geometry)
	{
		Point best = null;
		double bestDist = Double.MAX_VALUE;
		for (List<Point> path : geometry.paths())
		{
			for (int i = 0; i < path.size(); i++)
			{
				// The last vertex pairs with itself, which makes a zero-length segment, so a
				// one-vertex path still yields its vertex.
				Point a = path.get(i), b = path.get(Math.min(i + 1, path.size() - 1));
				double dx = b.mX - a.mX, dy = b.mY - a.mY, len2 = dx * dx + dy * dy;
				// t is the projection along the segment, clamped to [0, 1]. From a=(0,0,0) to
				// b=(10,0,10), the point (4,3) gives t 0.4, so p=(4,0,4) at distance 3, with Z
				// interpolated the same way.
				double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((mX - a.mX) * dx + (mY - a.mY) * dy) / len2));
				Point p = new Point(a.mX + t * dx, a.mY + t * dy, a.mZ + t * (b.mZ - a.mZ));
				double d = GetDist(p);
				// The strict comparison keeps the first of several equally near candidates.
				if (d < bestDist)
				{
					best = p;
					bestDist = d;
				}
			}
		}
		return best;
	}

	@Override
	public Geometry Clone()
	{
		return new Point(mX, mY, mZ);
	}

	@Override
	List<List<Point>> paths()
	{
		List<List<Point>> paths = new ArrayList<List<Point>>();
		List<Point> one = new ArrayList<Point>();
		one.add(this);
		paths.add(one);
		return paths;
	}
}
