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

	boolean contains(Point point)
	{
		for (Point p : mPoints)
		{
			if (p.GetX() == point.GetX() && p.GetY() == point.GetY())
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
