/*
 * Treats its members as one geometry: paths concatenates their vertex lists and coversArea asks
 * each member in turn. IsIntersect and Intersection therefore work on a collection as on a single
 * shape.
 */
package mapwork.swift.geometry;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.GeometryDefine.KGeometryType;

/**
 * A list of geometries, as Geometry.Intersection returns them.
 */
public class GeometryCollection extends Geometry
{
	private List<Geometry> mGeometries = new ArrayList<Geometry>();

	public GeometryCollection()
	{
		// The type is KGTUnknown whatever the members are.
		super(KGeometryType.KGTUnknown);
	}

	public int GetGeometryCount()
	{
		return mGeometries.size();
	}

	public Geometry GetGeometry(int index)
	{
		return mGeometries.get(index);
	}

	public void add(Geometry geometry)
	{
		mGeometries.add(geometry);
	}

	@Override
	public Geometry Clone()
	{
		GeometryCollection copy = new GeometryCollection();
		// Each member is cloned, so the copy shares no geometry with the original.
		for (Geometry g : mGeometries)
			copy.add(g.Clone());
		return copy;
	}

	@Override
	List<List<Point>> paths()
	{
		List<List<Point>> paths = new ArrayList<List<Point>>();
		for (Geometry g : mGeometries)
			paths.addAll(g.paths());
		return paths;
	}

	@Override
	boolean coversArea(double x, double y)
	{
		for (Geometry g : mGeometries)
		{
			if (g.coversArea(x, y))
				return true;
		}
		return false;
	}
}
