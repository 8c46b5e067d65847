/*
 * Matches geometries whose nearest point to a fixed point lies within a set distance.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.Point;

/**
 * Geometries within a distance of a point: the distance to the nearest vertex or segment, or 0
 * inside an area.
 */
public class SpatialFilterNear extends SpatialFilter
{
	private Point mPoint;
	private double mDistance;

	public SpatialFilterNear(Point point, double distance)
	{
		mPoint = point;
		mDistance = distance;
	}

	@Override
	boolean Matches(Geometry geometry)
	{
		Point nearest = geometry == null ? null : mPoint.GetNearestPoint(geometry);
		// With a distance of 5, a nearest point 3 away matches. The intersect test also admits a
		// point inside an area. No geometry or no nearest point never matches.
		return nearest != null && (mPoint.GetDist(nearest) <= mDistance || geometry.IsIntersect(mPoint));
	}
}
