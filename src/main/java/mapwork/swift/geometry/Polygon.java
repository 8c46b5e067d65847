/*
 * Stores an area as two parallel lists: mRings holds each part's outer ring, and mInteriors, at
 * the same index, that part's holes. ShapeFile fills and reads it through addPart, addInterior,
 * outer and interiors. paths() lists each closed outer ring followed by its closed holes, and that
 * is the order the nearest-point search and coversArea walk.
 */
package mapwork.swift.geometry;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

/**
 * An area of one or more parts; each part is an outer ring with any number of interior rings
 * (holes). Rings may be held open (without the closing vertex): they are closed wherever they are
 * measured or written.
 */
public class Polygon extends Geometry
{
	private List<List<Point>> mRings = new ArrayList<List<Point>>();
	/**
	 * Always the same length as mRings; entry i is the list of holes of part i, empty when the
	 * part has none.
	 */
	private List<List<List<Point>>> mInteriors = new ArrayList<List<List<Point>>>();

	public Polygon()
	{
		super(KGeometryType.KGTPolygon);
	}

	/**
	 * The flags tell whether the vertices carry M and Z; Z is kept either way and M never.
	 */
	public Polygon(boolean hasM, boolean hasZ)
	{
		this();
	}

	/**
	 * Appends a vertex (Z 0) to the outer ring of the part, creating the part (and any before it)
	 * when missing.
	 */
	public void AddPoint(int part, double x, double y)
	{
		// Goes through addPart rather than mRings.add, so each new part also gets its matching
		// empty hole list in mInteriors.
		while (mRings.size() <= part)
			addPart(new ArrayList<Point>());
		mRings.get(part).add(new Point(x, y));
	}

	/**
	 * Moves a vertex of the part's outer ring; its Z stays.
	 */
	public void Set(int part, int index, double x, double y)
	{
		mRings.get(part).get(index).Set(x, y);
	}

	public void SetZ(int part, int index, double z)
	{
		mRings.get(part).get(index).SetZ(z);
	}

	/**
	 * The number of parts (outer rings).
	 */
	public int GetSegmentCount()
	{
		return mRings.size();
	}

	public int GetPointCount(int part)
	{
		// A part past the end counts as zero vertices instead of throwing.
		return part < mRings.size() ? mRings.get(part).size() : 0;
	}

	public double GetX(int part, int index)
	{
		return mRings.get(part).get(index).GetX();
	}

	public double GetY(int part, int index)
	{
		return mRings.get(part).get(index).GetY();
	}

	public double GetZ(int part, int index)
	{
		return mRings.get(part).get(index).GetZ();
	}

	public int GetInteriorCount(int part)
	{
		return mInteriors.get(part).size();
	}

	public int GetInteriorPointCount(int part, int ring)
	{
		return mInteriors.get(part).get(ring).size();
	}

	public double GetInteriorX(int part, int ring, int index)
	{
		return mInteriors.get(part).get(ring).get(index).GetX();
	}

	public double GetInteriorY(int part, int ring, int index)
	{
		return mInteriors.get(part).get(ring).get(index).GetY();
	}

	/**
	 * The area: each part's outer ring less its holes, whatever the rings' direction.
	 */
	public double Area()
	{
		double area = 0;
		for (int part = 0; part < mRings.size(); part++)
		{
			// The absolute value makes the sum independent of ring direction, and each hole is
			// then subtracted from its own part.
			area += Math.abs(signedArea2(mRings.get(part))) / 2;
			for (List<Point> hole : mInteriors.get(part))
				area -= Math.abs(signedArea2(hole)) / 2;
		}
		return area;
	}

	void addPart(List<Point> outer)
	{
		mRings.add(outer);
		mInteriors.add(new ArrayList<List<Point>>());
	}

	void addInterior(int part, List<Point> ring)
	{
		mInteriors.get(part).add(ring);
	}

	List<Point> outer(int part)
	{
		return mRings.get(part);
	}

	List<List<Point>> interiors(int part)
	{
		return mInteriors.get(part);
	}

	@Override
	public Geometry Clone()
	{
		Polygon copy = new Polygon();
		copy.mRings = copyParts(mRings);
		// The hole lists are copied in part order, which keeps the copy's two lists parallel.
		for (List<List<Point>> holes : mInteriors)
			copy.mInteriors.add(copyParts(holes));
		return copy;
	}

	@Override
	List<List<Point>> paths()
	{
		List<List<Point>> paths = new ArrayList<List<Point>>();
		for (int part = 0; part < mRings.size(); part++)
		{
			paths.add(closed(mRings.get(part)));
			for (List<Point> hole : mInteriors.get(part))
				paths.add(closed(hole));
		}
		return paths;
	}

	@Override
	boolean coversArea(double x, double y)
	{
		// All rings, holes included, go to insideRings together.
		return insideRings(paths(), x, y);
	}
}
