package mapwork.swift.tools;

import mapwork.swift.controls.MapControl;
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
		Rectangle full = null;
		for (int i = 0; i < map.GetLayerCount(); i++)
		{
			Layer layer = map.GetLayer(i);
			Rectangle env = layer.GetVisible() ? layer.GetEnvelope() : null;
			// A layer with nothing to bound reports all edges 0.
			if (env == null || (env.GetLeft() == 0 && env.GetRight() == 0 && env.GetTop() == 0 && env.GetBottom() == 0))
				continue;
			if (full == null)
			{
				full = new Rectangle();
				full.Set(env.GetLeft(), env.GetTop(), env.GetRight(), env.GetBottom());
			}
			else
				full.Set(Math.min(full.GetLeft(), env.GetLeft()), Math.max(full.GetTop(), env.GetTop()),
						Math.max(full.GetRight(), env.GetRight()), Math.min(full.GetBottom(), env.GetBottom()));
		}
		if (full != null)
			mMapControl.SetExtent(full);
		mMapControl.RefreshMapWhenFree();
	}
}
