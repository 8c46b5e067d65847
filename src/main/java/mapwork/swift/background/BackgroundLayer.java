/*
 * An abstract background source that is also a Handler, so its messages run on the looper passed
 * in. Subclasses provide Draw, the coordinate system and the bounds, and mListener's onNeedDraw is
 * the hook for telling the owner to draw again.
 */
package mapwork.swift.background;

import android.os.Handler;
import android.os.Looper;

import mapwork.swift.controls.mapcontrol.BackGround;
import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.draw2d.MapImage;
import mapwork.swift.system.MapBounds;

/**
 * Base of the layers drawn under the map, such as tiles; each works on the thread of its looper
 * and tells its listener when it has more to draw.
 */
public abstract class BackgroundLayer extends Handler
{
	public interface Listener
	{
		void onNeedDraw(BackgroundLayer layer);
	}

	/**
	 * Null until assigned, so any call to onNeedDraw has to check it first.
	 */
	protected Listener mListener = null;

	public BackgroundLayer(Looper looper)
	{
		super(looper);
	}

	public abstract void Draw(MapImage dst, BackGround.DrawRequest drawRequest);

	public abstract CoordinateReferenceSystem GetCoordinateReferenceSystem();

	public abstract MapBounds GetLayerBounds();
}
