/*
 * Maps a map range to the tile indices that cover it, and maps each index back to its square map
 * bounds and its cache file path. GetClosestLevel picks the level for a requested resolution.
 * Resolution, tile set and tile bounds all derive from HALF_WORLD and TILE_SIZE, so they stay
 * consistent with one another.
 */
package mapwork.swift.background;

import android.os.Looper;

import java.util.ArrayList;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.system.MapBounds;

/**
 * Base of the layers of Google's tile scheme: Web Mercator, 256-pixel tiles, level 0 one tile
 * over the world, each level halving the resolution; rows count down from the top. Tiles are kept
 * under the local path as level/col/row.png.
 */
public abstract class GoogleLayer extends GridLayer
{
	/**
	 * Half the side of the square world in metres; the world spans -HALF_WORLD..HALF_WORLD on both
	 * axes.
	 */
	private static final double HALF_WORLD = 20037508.342789244;
	private static final int TILE_SIZE = 256;
	private static final int LEVEL_COUNT = 20;
	private String mLocalPath;

	public GoogleLayer(Looper looper)
	{
		super(looper);
	}

	public GoogleLayer(Looper looper, int cacheSize)
	{
		super(looper, cacheSize);
	}

	@Override
	public String GetLocalPath()
	{
		return mLocalPath;
	}

	@Override
	public boolean SetLocalPath(String sLocalPath)
	{
		mLocalPath = sLocalPath;
		// The path is not checked, so this always reports success.
		return true;
	}

	@Override
	public int GetLevelCount()
	{
		return LEVEL_COUNT;
	}

	@Override
	public double GetLevelResolution(int level)
	{
		// Level 0 spreads the world over 256 pixels, about 156543.03 metres per pixel; level 1
		// halves that to about 78271.52.
		return 2 * HALF_WORLD / TILE_SIZE / Math.pow(2, level);
	}

	/**
	 * @return the finest level that is not finer than the resolution, 0 when all are finer
	 */
	@Override
	public int GetClosestLevel(double resolution)
	{
		// Searches from the finest level down: resolution 100 stops at level 10 (about 152.87),
		// because level 11 (about 76.44) is finer. A resolution coarser than level 0 falls through
		// to 0.
		for (int i = GetLevelCount() - 1; i >= 0; i--)
		{
			if (GetLevelResolution(i) >= resolution)
				return i;
		}
		return 0;
	}

	@Override
	public String GetTileLocal(TileIndex tileIndex)
	{
		// For example, path /tiles with level 3, col 5, row 2 gives /tiles/3/5/2.png.
		return GetLocalPath() + "/" + tileIndex.level + "/" + tileIndex.col + "/" + tileIndex.row + ".png";
	}

	@Override
	public ArrayList<TileIndex> GetTileSet(int level, double left, double bottom, double right, double top)
	{
		// At level 1 tileSpan equals HALF_WORLD, so a view from -1000 to 1000 on both axes gives
		// columns 0..1 and rows 0..1: four tiles.
		double tileSpan = TILE_SIZE * GetLevelResolution(level);
		int last = (int) Math.pow(2, level) - 1;
		// Clamping to 0..last cuts off any part of the view past the world edge. A view wholly
		// outside leaves c1 > c2 or r1 > r2, and the list comes back empty.
		int c1 = Math.max(0, (int) Math.floor((left + HALF_WORLD) / tileSpan));
		int c2 = Math.min(last, (int) Math.floor((right + HALF_WORLD) / tileSpan));
		// Rows are measured down from the top edge, so the view's top gives the first row and its
		// bottom the last.
		int r1 = Math.max(0, (int) Math.floor((HALF_WORLD - top) / tileSpan));
		int r2 = Math.min(last, (int) Math.floor((HALF_WORLD - bottom) / tileSpan));
		ArrayList<TileIndex> set = new ArrayList<TileIndex>();
		// The list is filled row by row, left to right within each row.
		for (int r = r1; r <= r2; r++)
		{
			for (int c = c1; c <= c2; c++)
			{
				TileIndex tileIndex = new TileIndex();
				tileIndex.level = level;
				tileIndex.col = c;
				tileIndex.row = r;
				set.add(tileIndex);
			}
		}
		return set;
	}

	@Override
	public MapBounds GetTileBounds(TileIndex tileIndex)
	{
		double tileSpan = TILE_SIZE * GetLevelResolution(tileIndex.level);
		MapBounds bounds = new MapBounds();
		bounds.minx = -HALF_WORLD + tileIndex.col * tileSpan;
		bounds.maxx = bounds.minx + tileSpan;
		// Row 0 starts at the top: at level 1, row 1 spans y from 0 down to -HALF_WORLD.
		bounds.maxy = HALF_WORLD - tileIndex.row * tileSpan;
		bounds.miny = bounds.maxy - tileSpan;
		return bounds;
	}

	@Override
	public MapBounds GetLayerBounds()
	{
		MapBounds bounds = new MapBounds();
		bounds.minx = -HALF_WORLD;
		bounds.miny = -HALF_WORLD;
		bounds.maxx = HALF_WORLD;
		bounds.maxy = HALF_WORLD;
		return bounds;
	}

	/**
	 * @return Web Mercator (EPSG:3857)
	 */
	@Override
	public CoordinateReferenceSystem GetCoordinateReferenceSystem()
	{
		// Each call builds a new ProjectedCoordinateSystem, since the text starts with PROJCS.
		return CoordinateReferenceSystem.FromWKT(WEB_MERCATOR);
	}

	private static final String WEB_MERCATOR = "PROJCS[\"WGS 84 / Pseudo-Mercator\",GEOGCS[\"WGS 84\",DATUM[\"WGS_1984\","
			+ "SPHEROID[\"WGS 84\",6378137,298.257223563]],PRIMEM[\"Greenwich\",0],UNIT[\"degree\",0.0174532925199433]],"
			+ "PROJECTION[\"Mercator_1SP\"],PARAMETER[\"central_meridian\",0],PARAMETER[\"scale_factor\",1],"
			+ "PARAMETER[\"false_easting\",0],PARAMETER[\"false_northing\",0],UNIT[\"metre\",1],AUTHORITY[\"EPSG\",\"3857\"]]";
}
