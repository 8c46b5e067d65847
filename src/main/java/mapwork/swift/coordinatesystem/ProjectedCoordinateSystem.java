package mapwork.swift.coordinatesystem;

import mapwork.swift.geometry.Point;

/**
 * A projected coordinate reference system.
 */
public class ProjectedCoordinateSystem extends CoordinateReferenceSystem
{
	public ProjectedCoordinateSystem(String wkt)
	{
		super(wkt);
	}

	/**
	 * Stand-in: the inverse projection (map coordinates to longitude/latitude) was the native
	 * engine's projection library, which can't be had; the point is left as it is. Its only caller,
	 * GoogleTMSLayer (which the app doesn't use), discards the result.
	 */
	public void ProjInvCal(Point point)
	{
	}
}
