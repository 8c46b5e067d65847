/*
 * Keeps an ordered list of points as one multipoint geometry. The package fills and reads it
 * through add and getPoint. paths() hands each point on as a path of its own, so a nearest-point
 * search treats each one as a lone vertex.
 */
package mapwork.swift.geometry;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

/**
 * A set of points.
 */
public class MultiPoint extends Geometry
{
	private List<Point> mPoints = new ArrayList<Point>();

	public MultiPoint()
	{
		super(KGeometryType.KGTMultiPoint);
	}

	public int GetPointCount()
	{
		return mPoints.size();
	}

	public double GetX(int index)
	{
		return mPoints.get(index).GetX();
	}

	public double GetY(int index)
	{
		return mPoints.get(index).GetY();
	}

	Point getPoint(int index)
	{
		return mPoints.get(index);
	}

	void add(Point point)
	{
		mPoints.add(point);
	}

	/**
	 * Whether one of the points is the given one, but for rounding.
	 */
	boolean contains(Point point)
	{
		// The tolerance grows with the size of the coordinates: for (300000, 4000000) it is 1e-9 ×
		// 4300000 = 0.0043, and near the origin it never falls below 1e-9. The distance is planar,
		// so Z is ignored.
		double tolerance = 1e-9 * Math.max(1, Math.abs(point.GetX()) + Math.abs(point.GetY()));
		for (Point p : mPoints)
		{
			if (p.GetDist(point) <= tolerance)
				return true;
		}
		return false;
	}

	@Override
	public Geometry Clone()
	{
		MultiPoint copy = new MultiPoint();
		for (Point p : mPoints)
			copy.add((Point) p.Clone());
		return copy;
	}

	@Override
	List<List<Point>> paths()
	{
		List<List<Point>> paths = new ArrayList<List<Point>>();
		for (Point p : mPoints)
			paths.addAll(p.paths());
		return paths;
	}
}
