/*
 * Checks how a local tile layer turns a tile index into a file path under its local path, using
 * separate level, row and column folders.
 */
package mapwork.swift.background;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalTileLayerTest
{
	@Test
	public void aTileIsFoundUnderItsLevelRowAndColumnFolders()
	{
		LocalTileLayer layer = new LocalTileLayer(Looper.getMainLooper(), 1024);
		layer.SetLocalPath("/tiles");
		GridLayer.TileIndex tileIndex = new GridLayer.TileIndex();
		tileIndex.level = 3;
		tileIndex.row = 26;
		tileIndex.col = 255;
		// Level 3 becomes two decimal digits, "L03"; row 26 becomes eight hex digits, "R0000001a";
		// column 255 becomes "C000000ff".
		assertEquals("/tiles/_alllayers/L03/R0000001a/C000000ff.png", layer.GetTileLocal(tileIndex));
	}
}
