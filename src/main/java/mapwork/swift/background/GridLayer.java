/*
 * Base for tiled background layers: subclasses map extents to tile indexes, local paths and
 * request URIs, while this class draws cached tiles and fetches missing ones. Draw runs on the
 * caller's thread. It draws every tile found in an LruCache keyed by local path and queues the
 * rest through RequestDownloadTile, which posts Msg_DownloadTile. handleMessage runs on the
 * layer's Looper and loads one request at a time, from disk or over HTTP, then caches the tile and
 * calls mListener.onNeedDraw. Two read-write locks guard the cache and the request queues across
 * these threads.
 */
package mapwork.swift.background;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.LruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import mapwork.swift.controls.mapcontrol.BackGround;
import mapwork.swift.draw2d.MapImage;
import mapwork.swift.system.MapBounds;

import org.apache.http.HttpResponse;

/**
 * 所有切片图层的基类
 *
 */
public abstract class GridLayer extends BackgroundLayer
{
	/**
	 * 切片索引号
	 *
	 */
	public static class TileIndex
	{
		/**
		 * 级别号
		 */
		public int level;
		/**
		 * 列号
		 */
		public int col;
		/**
		 * 行号
		 */
		public int row;
	}
	/**
	 * 获取切片本地路径
	 * @param tileIndex
	 * @return	返回切片在本地存储的路径
	 */
	public abstract String GetTileLocal(TileIndex tileIndex);
	
	/**
	 * 获取切片的请求uri,如果本切片不需要从服务器去请求，直接返回空null
	 * @param tileIndex
	 * @return
	 */
	public abstract String GetTileRequestUri(TileIndex tileIndex);
	
	/**
	 * 根据范围获取该范围下的切片索引集合
	 * @param level
	 * @param left
	 * @param bottom
	 * @param right
	 * @param top
	 * @return
	 */
	public abstract ArrayList<TileIndex> GetTileSet(int level,double left,double bottom,double right,double top);
	
	/**
	 * 获取切片在地图空间的范围
	 * @param tileIndex
	 * @return
	 */
	public abstract MapBounds GetTileBounds(TileIndex tileIndex);
	
	/**
	 * 设置从服务器请求切片时的相关属性，例如request属性和cookies等
	 * @param conn
	 */
	public abstract void setConnectionRequestPropertys(HttpURLConnection conn);
	
	/**
	 * 获取切片图层数据的存储路径
	 * @return 存储路径
	 */
	public abstract String GetLocalPath();
	
	/**
	 * 设置切片图层数据的存储路径
	 * @return true;false;
	 */
	public abstract boolean SetLocalPath(String sLocalPath);
	
	/**
	 * 把从服务器下载的切片保存的本地路径
	 * @return
	 */
	public abstract Bitmap SaveToLocal(Bitmap bitmap,String sLocalPath);
	
	/**
	 * 获取切片图层包含的级别数量
	 * @return 级别数量
	 */
	public abstract int GetLevelCount();
	
	/**
	 * 获取切片级别对应的分辨率
	 * @param level 级别
	 * @return 分辨率
	 */
	public abstract double GetLevelResolution(int level);
	
	/**
	 * 根据给定的分辨率，获取最接近分辨率的级别号
	 * @param resolution 目标分辨率
	 * @return 最接近分辨率的级别号
	 */
	public abstract int GetClosestLevel(double resolution);
		
	
	//私有成员
	private static final int Msg_DownloadTile = 2500;		//下载切片
	/**
	 * Message codes posted to this Handler; only Msg_DownloadTile is acted on in handleMessage.
	 */
	private static final int Msg_FinishDownloadTile = 2501;	//完成切片的下载请求，开始准备下载下一个切片
	/**
	 * Keyed by the tile's local path, and holds at most cacheSize KB as measured by sizeOf in
	 * init.
	 */
	private LruCache<String,Bitmap> mMemoryCache = null;	//内存缓存的图片集合
	private ReentrantReadWriteLock mMemoryCacheLock = new ReentrantReadWriteLock();	//内存缓存的读写锁
	/**
	 * New requests are checked against these queues and the in-progress request by local path,
	 * ignoring case, so a tile is queued only once.
	 */
	private Queue<DownloadTileRequest> mDownloadWaitQueue = new LinkedList<DownloadTileRequest>();	//等待下载的切片请求
	private Queue<DownloadTileRequest> mDownloadFinishQueue = new LinkedList<DownloadTileRequest>();//已完成下载的切片请求
	/**
	 * Non-null while a tile is being loaded; handleMessage starts a new request only while this is
	 * null.
	 */
	private DownloadTileRequest mDownloadingRequest = null;	//正在下载的切片请求
	private ReentrantReadWriteLock mDownloadLock = new ReentrantReadWriteLock();	//下载请求的集合读写锁
	/**
	 * Written by Draw and read on the handler thread to drop requests for another level or outside
	 * the last drawn extent, so handleMessage relies on Draw having run first.
	 */
	private BackGround.DrawRequest mLastDrawRequest = null;			//最后一次绘制被请求的参数

	/**
	 * TileLayer的构造函数
	 */
	public GridLayer(Looper looper)
	{
		super(looper);
		//设置缓存的大小为当前应用程序最大内存的1/8，分配的大小单位是KB
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
    	int cacheSize = maxMemory / 8;  
    	init(cacheSize);
	}
	
	/**
	 * TileLayer的构造函数
	 * @param cacheSize 设置缓存大小，KB为单位
	 */
	public GridLayer(Looper looper,int cacheSize)
	{
		super(looper);
		init(cacheSize);
	}
	/**
	 * tilelayer的初始化函数，创建内存缓存
	 * @param cacheSize
	 */
	public void init(int cacheSize)
	{
		// Both constructors go through here, so calling init again replaces the cache and drops
		// every cached tile.
		mMemoryCache = new LruCache<String,Bitmap>(cacheSize)
		{
			@Override
            protected int sizeOf(String key, Bitmap bitmap) 
			{  
                // 需要返回缓存对象的大小，大小是KB，所以除以1024  
                return bitmap.getByteCount() / 1024;  
            } 
		};
	}
	
	@Override
	public void Draw(MapImage dst,BackGround.DrawRequest drawRequest)
	{
		mLastDrawRequest = drawRequest;
		
		// The target's scale is passed as a resolution; the subclass maps it to the nearest level
		// and lists the tiles covering the target extent at that level.
		int level = GetClosestLevel(dst.scale());
		ArrayList<TileIndex> set =  GetTileSet(level,dst.minx,dst.miny,dst.maxx,dst.maxy);
		if( set != null)
		{
			for(TileIndex tileIndex:set)
			{
				DrawTile(dst,tileIndex);
			}
		}
	}
	
	/**
	 * A cache miss does not block drawing: the tile is queued instead, and the listener asks for a
	 * redraw once the tile has been cached.
	 */
	public void DrawTile(MapImage dst,TileIndex tileIndex)
	{
		String tileLocal = GetTileLocal(tileIndex);
		boolean inMem = false;
		//从缓存中获取图片
		try
		{
			mMemoryCacheLock.readLock().lock();
			
			Bitmap bitmap = mMemoryCache.get(tileLocal);
			
			if(bitmap != null)
			{ 
				//把缓存中的切片绘制到目标范围
				MapBounds tilebounds = GetTileBounds(tileIndex);
				dst.drawBitmap(bitmap, tilebounds);
				inMem = true;
	        } 
		}
		finally
		{
			mMemoryCacheLock.readLock().unlock();
		}		
        if(!inMem)
        {
	        // A null uri is allowed for tiles that exist only on disk; handleMessage then only
	        // tries the local file.
	        String uri = GetTileRequestUri(tileIndex);
	        RequestDownloadTile(new DownloadTileRequest(tileIndex,uri,tileLocal));
        }
	}
	
	/**
	 * 请求下载切片
	 * @param request
	 */
	public void RequestDownloadTile(DownloadTileRequest request)
	{
		
		// The duplicate check holds only the read lock, so several callers can check at once; the
		// insert below takes the write lock.
		boolean inQueue = false;
		try
		{
			mDownloadLock.readLock().lock();
			
			if(mDownloadingRequest != null){
				if(request.local.equalsIgnoreCase(mDownloadingRequest.local))
				{
					inQueue = true;
				}
			}
			
			//下载请求在等待下载的队列里面
			if(!inQueue)
			{
				for(DownloadTileRequest x:mDownloadWaitQueue)
				{
					if(request.local.equalsIgnoreCase(x.local))
					{
						inQueue = true;
						break;
					}
				}
			}
			
			//下载请求在已经完成下载，但没有显示的队列里面
			if(!inQueue)
			{
				for(DownloadTileRequest x:mDownloadFinishQueue)
				{
					if(request.local.equalsIgnoreCase(x.local))
					{
						inQueue = true;
						break;
					}
				}
			}
		}
		finally
		{
			mDownloadLock.readLock().unlock();
		}	
		
		if(!inQueue)
		{
			try
			{
				mDownloadLock.writeLock().lock();
				// Each accepted request posts one message, and a message that finds a request
				// already running re-posts itself.
				mDownloadWaitQueue.offer(request);
			}
			finally
			{
				mDownloadLock.writeLock().unlock();
			}
			//发送下载切片的Message到handler里面执行
			sendEmptyMessage(Msg_DownloadTile);
		}		
	}
	
	@Override
	/**
	 * 处理该图层的请求消息
	 */
	public void handleMessage(Message msg)
	{
		// Messages other than Msg_DownloadTile get only the superclass handling.
		super.handleMessage(msg);
		//判断消息的what
		switch(msg.what)
		{
			case Msg_DownloadTile:
			{
				DownloadTileRequest needDownloadTileRequest = null;
				try
				{
					mDownloadLock.writeLock().lock();
					//判断是否有正在下载的切片请求在处理
					if(mDownloadingRequest == null){
						//从队列中找到一个可以用的结果
						mDownloadingRequest =  mDownloadWaitQueue.poll();
						while(mDownloadingRequest != null)
						{
							//判断切片级别是否当前的级别
							int drawlevel = GetClosestLevel(mLastDrawRequest.scale);
							if(drawlevel != mDownloadingRequest.tileIndex.level)
							{
								mDownloadingRequest =  mDownloadWaitQueue.poll();
								continue;
							}
							//切片请求还在屏幕范围内，退出循环
							MapBounds tileBounds = GetTileBounds(mDownloadingRequest.tileIndex);
							MapBounds drawBounds = mLastDrawRequest.getBounds();
							if(drawBounds.intersect(tileBounds))
								break;
							else
								mDownloadingRequest =  mDownloadWaitQueue.poll();
						}
						
						//有切片请求继续处理
						if(mDownloadingRequest != null)
						{
							//判断本地是否存在该切片。本地不存在才提取在线地址去下载
							Bitmap bitmap = null;
							File bitmapfile = new File(mDownloadingRequest.local);
							// A decodable file on disk is preferred over the network, so a tile is
							// downloaded only when its file is missing or decodes to null.
							if(bitmapfile.exists()){
								//把图片导入内存中
								bitmap = BitmapFactory.decodeFile(mDownloadingRequest.local);
							}
							
							if(bitmap == null)
							{
								//在线地址不为空的时候，继续下载该切片
								if(mDownloadingRequest.uri != null)
									needDownloadTileRequest = mDownloadingRequest;
								else
								{
									//处理下一个下载请求
									mDownloadingRequest = null;
									// A local-only tile with no usable file: the request is
									// dropped and the next one is scheduled.
									if(mDownloadWaitQueue.size() > 0)
										sendEmptyMessage(Msg_DownloadTile);
								}
							}else{
								//把切片放入内存缓存中
								try
								{
									mMemoryCacheLock.writeLock().lock();
									mMemoryCache.put(mDownloadingRequest.local, bitmap);
								}
								finally
								{
									mMemoryCacheLock.writeLock().unlock();
								}
								//处理下一个下载请求
								mDownloadingRequest = null;
								if(mDownloadWaitQueue.size() > 0)
									sendEmptyMessage(Msg_DownloadTile);
								
								// Only a tile newly placed in the cache triggers a redraw request.
								if(mListener != null){
									mListener.onNeedDraw(this);
								}
							}
						}
					}
					else
					{
						//处理下一个下载请求
						sendEmptyMessage(Msg_DownloadTile);
					}
				}
				finally
				{
					mDownloadLock.writeLock().unlock();
				}
				
				
				//发起在线下载请求
				if(needDownloadTileRequest != null)
				{
					HttpURLConnection conn = null;
					InputStream inputStream = null;
					try
					{
						URL url = new URL(needDownloadTileRequest.uri);
						conn = (HttpURLConnection) url.openConnection();
						conn.setDoInput(true);
						// The connect timeout is 10 s and the read timeout is 8 s. A timeout
						// throws into the catch and leaves the tile uncached, so a later Draw can
						// queue it again.
						conn.setConnectTimeout(10 * 1000);
						conn.setReadTimeout(8000);
						conn.setRequestMethod("GET");
						conn.setRequestProperty("Content-Type", "text/html");
						conn.setRequestProperty("Accept-Charset", "utf-8");
						conn.setRequestProperty("contentType", "utf-8");
						//设置请求属性
						setConnectionRequestPropertys(conn);
						inputStream = conn.getInputStream();
						conn.getHeaderField("set-cookie");
						// Only status 200 is decoded; other statuses and undecodable bodies leave
						// nothing cached.
						if (conn.getResponseCode() == 200) {
							//把图片保存到文件中
							Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
							if(bitmap != null){
								// SaveToLocal decides whether the bitmap is kept: a null result
								// means it was not stored, and it is then not cached.
								Bitmap localBitmap = SaveToLocal(bitmap,needDownloadTileRequest.local);
								
								if(localBitmap != null){
									//把切片放入内存缓存中
									try
									{
										mMemoryCacheLock.writeLock().lock();
										// The key is mDownloadingRequest.local, which still refers
										// to needDownloadTileRequest because it is cleared only
										// further down.
										mMemoryCache.put(mDownloadingRequest.local, localBitmap);
									}
									finally
									{
										mMemoryCacheLock.writeLock().unlock();
									}
									if(mListener != null){
										mListener.onNeedDraw(this);
									}
								}
							}
						}
					} catch (Exception e) {
						 e.printStackTrace();  
						 if(conn != null){
							 conn.disconnect();
						 }
					}finally
					{	
						try {  
							if (inputStream != null) {  
								inputStream.close();  
							}  
							if(conn != null){
								conn.disconnect();
							}					
					      } catch (IOException e) {  
							  e.printStackTrace();  
							  Log.e("", "");
					     }  
					}
					//处理下一个下载请求
					try
					{
						mDownloadLock.writeLock().lock();
						// Clearing the in-progress request under the write lock lets the next
						// Msg_DownloadTile start a new load.
						mDownloadingRequest = null;
					}
					finally
					{
						mDownloadLock.writeLock().unlock();
					}
					
					try
					{
						mDownloadLock.readLock().lock();
						
						if(mDownloadWaitQueue.size() > 0)
							sendEmptyMessage(Msg_DownloadTile);
					}
					finally
					{
						mDownloadLock.readLock().unlock();
					}					
				}
				break;
			}
		default:
			break;
		}
	}	
	/**
	 * One pending tile load. local serves as both the cache key and the duplicate key, and uri may
	 * be null for local-only tiles.
	 */
	public static class DownloadTileRequest
	{
		public DownloadTileRequest(TileIndex tileIndex,String uri,String savePath)
		{
			this.tileIndex = tileIndex;
			this.uri = uri;
			this.local = savePath;
			this.response = null;
		}
		
		public HttpResponse response;
		public String uri;
		public String local;
		public TileIndex tileIndex;
	}
}
