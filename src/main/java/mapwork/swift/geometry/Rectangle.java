/*
 * Holds an axis-aligned box as four edges. IsContain tests a point against it, borders included.
 * paths() turns it into one closed five-corner ring, so the nearest-point search treats it like
 * any polygon, while coversArea uses the plain edge test.
 */
package mapwork.swift.geometry;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

/**
 * An axis-aligned rectangle (an envelope or a view extent): top is the largest Y, bottom the
 * smallest.
 */
public class Rectangle extends Geometry
{
	private double mLeft, mTop, mRight, mBottom;

	public Rectangle()
	{
		super(KGeometryType.KGTUnknown);
	}

	public void Set(double left, double top, double right, double bottom)
	{
		mLeft = left;
		mTop = top;
		mRight = right;
		mBottom = bottom;
	}

	public double GetLeft()
	{
		return mLeft;
	}

	public double GetTop()
	{
		return mTop;
	}

	public double GetRight()
	{
		return mRight;
	}

	public double GetBottom()
	{
		return mBottom;
	}

	public void SetLeft(double left)
	{
		mLeft = left;
	}

	public void SetRight(double right)
	{
		mRight = right;
	}

	/**
	 * Whether the point lies inside or on the border.
	 */
	public boolean IsContain(Point point)
	{
		// Points on an edge count as inside. If top is below bottom, or left is right of right, no
		// point is contained.
		return point.GetX() >= mLeft && point.GetX() <= mRight && point.GetY() >= mBottom && point.GetY() <= mTop;
	}

	@Override
	public Geometry Clone()
	{
		Rectangle copy = new Rectangle();
		copy.Set(mLeft, mTop, mRight, mBottom);
		return copy;
	}

	@Override
	List<List<Point>> paths()
	{
		List<Point> ring = new ArrayList<Point>();
		// The corners run from left-bottom up, across and down, then repeat the first corner to
		// close the ring; every corner has Z 0.
		ring.add(new Point(mLeft, mBottom));
		ring.add(new Point(mLeft, mTop));
		ring.add(new Point(mRight, mTop));
		ring.add(new Point(mRight, mBottom));
		ring.add(new Point(mLeft, mBottom));
		List<List<Point>> paths = new ArrayList<List<Point>>();
		paths.add(ring);
		return paths;
	}

	@Override
	boolean coversArea(double x, double y)
	{
		return IsContain(new Point(x, y));
	}
}
