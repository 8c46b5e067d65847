/*
 * Tile layer read only from a local tile folder. GetTileRequestUri returns null and SaveToLocal
 * stores nothing, so GridLayer loads tiles from disk and never downloads them. SetLocalPath must
 * be called before drawing, because it fills in the origin, bounds, 512-pixel tile size and nine
 * level resolutions that GetTileSet, GetTileBounds and GetClosestLevel read. Tile files follow an
 * _alllayers/Lxx/Rxxxxxxxx/Cxxxxxxxx.png layout under the local path.
 */
package mapwork.swift.background;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.system.MapBounds;

public class LocalTileLayer extends GridLayer
{
	private String mLocalPath;
	//切片的配置参数
	private double mOrgX = 0;
	private double mOrgY = 0;
	private MapBounds mBounds = new MapBounds();
	private int mTileWidth = 256;
	private int mTileHeight = 256;
	/**
	 * Empty until reloadLocalPath runs; the list index is the level number, ordered from coarsest
	 * to finest.
	 */
	private ArrayList<Double> mResolutions = new ArrayList<Double>();
	
	public LocalTileLayer(Looper looper)
	{
		super(looper);
	}
	public LocalTileLayer(Looper looper,int cacheSize)
	{
		super(looper,cacheSize);
	}
	/**
	 * 创建一个localTileLayer图层
	 * @return
	 */
	public static LocalTileLayer create()
	{
		HandlerThread localTileThread = new HandlerThread("localTileLayerThread");
		localTileThread.start();		
		return new LocalTileLayer(localTileThread.getLooper());
	}
	public static LocalTileLayer create(int cacheSize)
	{
		HandlerThread localTileThread = new HandlerThread("localTileLayerThread");
		localTileThread.start();		
		return new LocalTileLayer(localTileThread.getLooper(),cacheSize);
	}
	@Override
	public String GetLocalPath(){
		return mLocalPath;
	}
	
	@Override
	public boolean SetLocalPath(String sLocalPath){
		mLocalPath = sLocalPath;
		reloadLocalPath(sLocalPath);
		return true;
	}
	
	@Override
	public int GetLevelCount(){
		return mResolutions.size();
	}
	
	@Override
	public double GetLevelResolution(int level){
		// Throws for a level outside 0 to GetLevelCount()-1.
		return mResolutions.get(level);
	}
	
	@Override
	public int GetClosestLevel(double resolution){
		// Scans from the finest level upward and returns the first level coarser than the target.
		// For a target of 10, level 6 (8.47) is skipped and level 5 (16.93) is returned. A target
		// of 529.17 or more, or an empty list, gives 0.
		for(int i=GetLevelCount()-1;i>=0;i--){
			if(GetLevelResolution(i) > resolution){
				return i;
			}
		}
		return 0;
	}	
	
	@Override
	public String GetTileRequestUri(TileIndex tileIndex){
		return null;
	}	
	
	@Override
	public  CoordinateReferenceSystem GetCoordinateReferenceSystem(){
		return null;
	}
	
	@Override
	public MapBounds GetLayerBounds(){
		return mBounds;
	}
	
	@Override
	public String GetTileLocal(TileIndex tileIndex)
	{
		// The level is written as two decimal digits, and the row and column as eight hex digits
		// each. Level 3, row 26, col 255 gives L03/R0000001a/C000000ff.png, and a level of 100 or
		// more keeps only its last two digits.
		String sLevel = "00"+tileIndex.level;
		sLevel = sLevel.substring(sLevel.length()-2);
		String sRow = "00000000"+String.format("%x", tileIndex.row);
		sRow = sRow.substring(sRow.length()-8);
		String sCol = "00000000"+String.format("%x", tileIndex.col);
		sCol = sCol.substring(sCol.length()-8);
		
		String sTileLocal = GetLocalPath()+"/_alllayers/L"+sLevel+"/R"+sRow+"/C"+sCol+".png";
		Log.d("GetTileLocal",sTileLocal);
		return GetLocalPath()+"/_alllayers/L"+sLevel+"/R"+sRow+"/C"+sCol+".png";
	}
	
	@Override
	public void setConnectionRequestPropertys(HttpURLConnection conn) {
	}
	
	@Override
	public Bitmap SaveToLocal(Bitmap bitmap, String sLocalPath) {
		return null;
	}
	
	@Override
	public ArrayList<TileIndex> GetTileSet(int level, double minx, double miny, double maxx, double maxy) {
		double tileW = mTileWidth;
		double tileH = mTileHeight;
		// Rows grow downward from mOrgY, the int casts truncate toward zero, and both ranges are
		// inclusive. At level 0 a tile spans 512*529.17, about 270934 units, so a minx 300000
		// right of mOrgX gives c1 = 1.
		int c1 = (int)((minx-mOrgX)/tileW/mResolutions.get(level));
		int r1 = (int)((mOrgY-maxy)/tileH/mResolutions.get(level));
		int c2 = (int)((maxx-mOrgX)/tileW/mResolutions.get(level));
		int r2 = (int)((mOrgY-miny)/tileH/mResolutions.get(level));
		
		ArrayList<TileIndex> set = new ArrayList<TileIndex>();
		for(int r=r1;r<=r2;r++)
		{
			for(int c=c1;c<=c2;c++)
			{
				TileIndex ti = new TileIndex();
				ti.level = level;
				ti.row = r;
				ti.col = c;
				set.add(ti);
			}
		}
		return set;
	}
	
	@Override
	public MapBounds GetTileBounds(TileIndex tileIndex) {
		double tileW = mTileWidth;
		double tileH = mTileHeight;
		MapBounds bounds = new MapBounds();
		// Inverse of GetTileSet: col 1 at level 0 spans from mOrgX + 270934 to mOrgX + 541868.
		bounds.minx = mOrgX+tileIndex.col*tileW*mResolutions.get(tileIndex.level);
		bounds.maxx = bounds.minx+mResolutions.get(tileIndex.level)*tileW;
		bounds.maxy = mOrgY-tileIndex.row*tileH*mResolutions.get(tileIndex.level);
		bounds.miny = bounds.maxy - mResolutions.get(tileIndex.level)*tileH;
		return bounds;
	}
	
	private void reloadLocalPath(String sLocalPath)
	{
		// The tiling parameters are fixed, and each resolution is half the one before, from 529.17
		// at level 0 down to 2.12 at level 8.
		mOrgX = 35314682.8163842;
		mOrgY = 11002167.46334900;
		mBounds.minx = 41555169.694369;
		mBounds.miny = 4568206.087512;
		mBounds.maxx = 41705329.011590;
		mBounds.maxy = 4706571.543351;
		mTileWidth = 512;
		mTileHeight = 512;
		//重新加载时清空旧的分辨率，避免级别重复
		mResolutions.clear();
		mResolutions.add(529.1677250021168);
		mResolutions.add(264.5838625010584);
		mResolutions.add(132.2919312505292);
		mResolutions.add(66.1459656252646);
		mResolutions.add(33.0729828126323);
		mResolutions.add(16.93336720006770);
		mResolutions.add(8.466683600033868);
		mResolutions.add(4.233341800016934);
		mResolutions.add(2.116670900008467);
	}
}
