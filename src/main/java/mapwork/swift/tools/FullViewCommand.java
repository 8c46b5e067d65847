/*
 * Unions the envelopes of the map's visible layers into one extent, sets it on the control, then
 * asks for a refresh.
 */
package mapwork.swift.tools;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryCollection;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;

/**
 * Shows the whole map: the envelope of all visible layers fills the control.
 */
public class FullViewCommand implements ICommand
{
	private MapControl mMapControl;

	@Override
	public void onCreate(MapControl mapControl)
	{
		mMapControl = mapControl;
	}

	@Override
	public void excute()
	{
		Map map = mMapControl.GetMap();
		if (map == null)
			return;
		GeometryCollection all = new GeometryCollection();
		for (int i = 0; i < map.GetLayerCount(); i++)
		{
			Layer layer = map.GetLayer(i);
			// Hidden layers don't count.
			Rectangle env = layer.GetVisible() ? layer.GetEnvelope() : null;
			// A layer with nothing to bound reports all edges 0.
			if (env != null && (env.GetLeft() != 0 || env.GetRight() != 0 || env.GetTop() != 0 || env.GetBottom() != 0))
				all.add(env);
		}
		// With no layer to bound, the extent stays as it was, but the map is still refreshed.
		if (all.GetGeometryCount() > 0)
			mMapControl.SetExtent(all.GetEnvelope());
		mMapControl.RefreshMapWhenFree();
	}
}
