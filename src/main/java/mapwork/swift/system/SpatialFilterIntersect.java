/*
 * Keeps one geometry and matches the geometries that intersect it.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Geometry;

/**
 * Geometries that share a location with a geometry, such as the rectangle in view.
 */
public class SpatialFilterIntersect extends SpatialFilter
{
	private Geometry mGeometry;

	public SpatialFilterIntersect(Geometry geometry)
	{
		mGeometry = geometry;
	}

	@Override
	boolean Matches(Geometry geometry)
	{
		// Features without geometry never match.
		return geometry != null && geometry.IsIntersect(mGeometry);
	}
}
