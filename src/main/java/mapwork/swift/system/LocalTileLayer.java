/*
 * Describes a local tile cache as a fixed grid, so the GridLayer base can turn a map extent into
 * tile indexes, file paths and tile extents. SetLocalPath stores the folder and fills the origin,
 * layer bounds, tile size and per-level resolutions. GetTileSet, GetTileBounds and GetClosestLevel
 * read those values, so SetLocalPath has to be called first. The create factories start a
 * dedicated HandlerThread and pass its Looper to the base class.
 */
package mapwork.swift.system;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import mapwork.swift.background.GridLayer;
import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;

public class LocalTileLayer extends GridLayer
{
	/*======================================================
 	//成员变量
	======================================================*/
	private double mOrgX = 0;
	/**
	 * The grid origin is its top-left corner: columns count rightward from mOrgX and rows count
	 * downward from mOrgY.
	 */
	private double mOrgY = 0;
	private MapBounds mBounds = new MapBounds();
    private int mTileWidth = 256;
    private int mTileHeight = 256;
	/**
	 * Map units per pixel, indexed by level; reloadLocalPath fills them from coarsest (level 0) to
	 * finest, and the list stays empty until then.
	 */
	private ArrayList<Double> mResolutions = new ArrayList<Double>();
	private String mLocalPath;

  /** 构造函数
   * @param looper 工作线程
   */  
  public LocalTileLayer(Looper looper)
	{
	    super(looper);
	}
  
  /**构建LocalTileLayer
   * @param looper 工作线程
   * @param cacheSize 缓冲区的最长链表长度
   */
  public LocalTileLayer(Looper looper,int cacheSize)
  {
      super(looper,cacheSize);
  }

  /**快速构建LocalTileLayer
   * @return LocalTileLayer
   */
  public static LocalTileLayer create()
  {
      HandlerThread localTileThread = new HandlerThread("localTileLayerThread");
      // start() must come before getLooper(), which returns null for a thread that is not alive.
      localTileThread.start();
      
      return new LocalTileLayer(localTileThread.getLooper());
  }
  
  /**快速构建LocalTileLayer
   * @param cacheSize 缓冲区的最长链表长度
   * @return LocalTileLayer
   */
  public static LocalTileLayer create(int cacheSize)
  {
      HandlerThread localTileThread = new HandlerThread("localTileLayerThread");
      localTileThread.start();
      
      return new LocalTileLayer(localTileThread.getLooper(),cacheSize);
  }

  /*======================================================
   *外部访问方法
  ======================================================*/
  /**获取数据源目录
   * @return 目录
   */
  @Override
  public String GetLocalPath()
  {
      return mLocalPath;
  }
  
  /**设置数据源
   * @param sLocalPath 本地数据目录
   * @return true-成功，false-失败
   */
  @Override
  public boolean SetLocalPath(String sLocalPath)
  {
      mLocalPath = sLocalPath;
      
      // The path is stored first and then the grid is rebuilt; the result is always true.
      reloadLocalPath(mLocalPath);
      
      return true;
  }
  
  /**获取切片地图的级别总数
   * @return 级别总数
   */
  @Override
  public int GetLevelCount()
  {      
      return mResolutions.size();
  }
  
  /**获取对应级别的分辨率
   * @param n 级别
   * @return 分辨率
   */
  @Override
  public double GetLevelResolution(int n)
  {      
      return mResolutions.get(n);
  }
  
  /**获取符合分辨率的级别
   * @param resolution 分辨率
   * @return 级别
   */
  @Override
  public int GetClosestLevel(double resolution)
  {      
      // Walks from the finest level up and returns the first level whose resolution is strictly
      // greater than the request. For example, 10 skips 2.12, 4.23 and 8.47 and returns level 5
      // (16.93). A request coarser than every level, or an empty list, yields 0.
      for(int i = GetLevelCount() - 1; i >= 0; i--)
      {
          if(GetLevelResolution(i) > resolution)
          {
              return i;
          }
      }
      
      return 0;
  }
  
  /**获取指定范围内的分块集合
   * @param level 级别
   * @param minx 最小x
   * @param miny 最小y
   * @param maxx 最大x
   * @param maxy 最大y
   * @return 分块索引值的集合
   */
  @Override
  public ArrayList<TileIndex> GetTileSet(int level,double minx, double miny, double maxx, double maxy)
  {      
      double tileW = mTileWidth;
      double tileH = mTileHeight;

      // The tile span in map units is tile pixels times resolution. The offset from the origin
      // divided by that span, cast to int (toward zero), gives the index. For example, origin x 0,
      // 512-pixel tiles and resolution 2 give a 1024-unit span, so minx 3000 is column 2. Rows use
      // mOrgY minus y because they grow downward.
      int min_c = (int)((minx - mOrgX) / tileW / mResolutions.get(level));
      int min_r = (int)((mOrgY - maxy) / tileH / mResolutions.get(level));
      int max_c = (int)((maxx - mOrgX) / tileW / mResolutions.get(level));
      int max_r = (int)((mOrgY - miny) / tileH / mResolutions.get(level));
      
      ArrayList<TileIndex> set = new ArrayList<TileIndex>();
      
      for(int r = min_r; r <= max_r; r++)
      {
          for(int c = min_c; c <= max_c; c++)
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
    
  /**获取分块下载链接
   * @param tileIndex 分块索引
   * @return 下载链接
   */
  @Override
  public String GetTileRequestUri(TileIndex tileIndex)
  {                
      return null;
  }
  
  /**获取分块保存路径
   * @param tileIndex 分块索引
   * @return 本地路径
   */
  @Override
  public String GetTileLocal(TileIndex tileIndex)
  {      
      // The level is padded to two decimal digits, and row and column to eight lowercase hex
      // digits: level 5, row 26, column 47 gives L05/R0000001a/C0000002f.png. The substring keeps
      // only the last two digits, so level 100 becomes L00.
      String sLevel = "00" + (tileIndex.level);
      sLevel = sLevel.substring(sLevel.length() - 2);
      
      
      String sRow = "00000000" + String.format("%x", tileIndex.row);
      sRow = sRow.substring(sRow.length() - 8);
      
      String sCol = "00000000" + String.format("%x", tileIndex.col);
      sCol = sCol.substring(sCol.length() - 8);
      
      Log.d("GetTileLocal", GetLocalPath() + "/_alllayers/L" + sLevel + "/R"+ sRow + "/C" + sCol + ".png");
      
      return GetLocalPath() + "/_alllayers/L" + sLevel + "/R"+ sRow + "/C" + sCol + ".png";
  }
  
  /**获取分块地理范围
   * @param tileIndex 分块索引
   * @return 地理范围
   */
  @Override
  public MapBounds GetTileBounds(TileIndex tileIndex)
  {      
      double tileW = mTileWidth;
      double tileH = mTileHeight;
      
      MapBounds bounds = new MapBounds();
      
      // Inverse of GetTileSet: with resolution 2 and 512-pixel tiles, column 2 spans mOrgX+2048 to
      // mOrgX+3072, and row 1 spans mOrgY-2048 to mOrgY-1024.
      bounds.minx = mOrgX + (tileIndex.col * tileW * mResolutions.get(tileIndex.level));
      bounds.maxx = bounds.minx + (mResolutions.get(tileIndex.level) * tileW);
      
      bounds.maxy = mOrgY - (tileIndex.row * tileH * mResolutions.get(tileIndex.level));
      bounds.miny = bounds.maxy - (mResolutions.get(tileIndex.level) * tileH);
      
      return bounds;
  }
  
  /**获取坐标系统
   * @return 坐标系统
   */
  @Override
  public CoordinateReferenceSystem GetCoordinateReferenceSystem()
  {      
      return null;
  }
  
  /**获取图层地理范围
   * @return 地理范围
   */
  @Override
  public MapBounds GetLayerBounds()
  {      
      // Returns the field itself, so changes made by the caller alter this layer's bounds.
      return mBounds;
  }

  /*======================================================
   *内部工具方法
  ======================================================*/
  //重新生成缓存目录
  private void reloadLocalPath(String sLocalPath)
  {
      // Assigns fixed grid values, with resolutions decreasing level by level. Clearing the list
      // first stops repeated calls from appending duplicate levels.
      mOrgX = 35314682.81638420000;	
      mOrgY = 11002167.46334900000;
  
      mBounds.minx = 41555169.69436900000;
      mBounds.miny = 4568206.08751200000;
  
      mBounds.maxx = 41705329.01159000000;
      mBounds.maxy = 4706571.54335100000;
      mTileWidth = 512;
      mTileHeight = 512;
      mResolutions.clear();
      mResolutions.add(529.16772500211699999);
      mResolutions.add(264.58386250105800000);
      mResolutions.add(132.29193125052900000);
      mResolutions.add(66.14596562526460000);
      mResolutions.add(33.07298281263230000);
      mResolutions.add(16.93336720006770000);
      mResolutions.add(8.46668360003387000);
      mResolutions.add(4.23334180001693000);
      mResolutions.add(2.11667090000847000);
  }

    @Override
    public void setConnectionRequestPropertys(HttpURLConnection conn) {
        
    }

    @Override
    public Bitmap SaveToLocal(Bitmap bitmap, String sLocalPath) {
        return null;
    }
}
