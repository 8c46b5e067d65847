/*
 * Keeps a line as a list of parts, each part a list of vertex Points. Public callers grow it with
 * AddPoint, and ShapeFile hands it ready-made vertex lists through addPart.
 */
package mapwork.swift.geometry;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

/**
 * A line of one or more parts, each a list of vertices.
 */
public class Polyline extends Geometry
{
	private List<List<Point>> mParts = new ArrayList<List<Point>>();

	public Polyline()
	{
		super(KGeometryType.KGTPolyline);
	}

	/**
	 * The flags tell whether the vertices carry M and Z; Z is kept either way and M never.
	 */
	public Polyline(boolean hasM, boolean hasZ)
	{
		this();
	}

	/**
	 * Appends a vertex (Z 0) to the part, creating the part (and any before it) when missing.
	 */
	public void AddPoint(int part, double x, double y)
	{
		while (mParts.size() <= part)
			mParts.add(new ArrayList<Point>());
		// Parts that are skipped over are created empty: AddPoint(2, …) on an empty line makes
		// parts 0 and 1 with no vertices.
		mParts.get(part).add(new Point(x, y));
	}

	/**
	 * The number of parts.
	 */
	public int GetSegmentCount()
	{
		return mParts.size();
	}

	public int GetPointCount(int part)
	{
		return part < mParts.size() ? mParts.get(part).size() : 0;
	}

	public double GetX(int part, int index)
	{
		return mParts.get(part).get(index).GetX();
	}

	public double GetY(int part, int index)
	{
		return mParts.get(part).get(index).GetY();
	}

	public double GetZ(int part, int index)
	{
		return mParts.get(part).get(index).GetZ();
	}

	public void SetZ(int part, int index, double z)
	{
		mParts.get(part).get(index).SetZ(z);
	}

	void addPart(List<Point> vertices)
	{
		// The list itself is stored, so later changes the caller makes to it show up in the line.
		mParts.add(vertices);
	}

	@Override
	public Geometry Clone()
	{
		Polyline copy = new Polyline();
		copy.mParts = copyParts(mParts);
		return copy;
	}

	@Override
	List<List<Point>> paths()
	{
		// The live part lists are returned, not copies, so a change to them changes the line.
		return mParts;
	}
}
