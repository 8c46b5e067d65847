/*
 * Google tile layer built on GoogleLayer. Each static create method starts a dedicated
 * HandlerThread and binds the layer to that thread's Looper, so the download messages handled in
 * GridLayer run there. GetTileRequestUri builds the request string for a tile. SaveToLocal writes
 * a downloaded bitmap to disk in a format chosen from the path's extension, and GridLayer then
 * caches the bitmap it returns.
 */
package mapwork.swift.background;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;

import mapwork.swift.coordinatesystem.ProjectedCoordinateSystem;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.MapBounds;

/**
 * 谷歌TMS图层
 */
public class GoogleTMSLayer extends GoogleLayer
{
	/**
	 * 创建一个TMS图层
	 * @param looper
	 */
	public GoogleTMSLayer(Looper looper)
	{
		super(looper);
	}
	/**
	 * 创建一个TMS图层
	 * @param looper
	 * @param cacheSize 缓存的大小（KB）
	 */
	public GoogleTMSLayer(Looper looper,int cacheSize)
	{
		super(looper,cacheSize);
	}
	/**
	 * 创建一个GoogleTMSLayer图层
	 * @return
	 */
	public static GoogleTMSLayer create()
	{
		// Each call starts its own HandlerThread, and the thread must be running before getLooper
		// can hand back its Looper.
		HandlerThread googleThread = new HandlerThread("googletmslayerthread");
		googleThread.start();		
		return new GoogleTMSLayer(googleThread.getLooper());
	}
	/**
	 * 创建一个GoogleTMSLayer图层
	 * @param cacheSize 缓存的大小（KB）
	 * @return
	 */
	public static GoogleTMSLayer create(int cacheSize)
	{
		HandlerThread googleThread = new HandlerThread("googletmslayerthread");
		googleThread.start();		
		return new GoogleTMSLayer(googleThread.getLooper(),cacheSize);
	}
	@Override
	public String GetTileRequestUri(TileIndex tileIndex)
	{
		Log.d("GetTileRequestUri","level="+tileIndex.level+",col="+tileIndex.col+",row="+tileIndex.row);
		//求切片中心位置
		double col = tileIndex.col+0.5;
		double row = tileIndex.row+0.5;
		
		double leftbottomx,leftbottomy;
		MapBounds bounds = GetLayerBounds();
        leftbottomx = bounds.minx+256.0*col*GetLevelResolution(tileIndex.level);
        leftbottomy = bounds.maxy-256.0*row*GetLevelResolution(tileIndex.level);
        
        //投影平面->经纬度
    	ProjectedCoordinateSystem pcs = (ProjectedCoordinateSystem)GetCoordinateReferenceSystem();
    	pcs.ProjInvCal(new Point(leftbottomx,leftbottomy));
		
		Log.d("GetTileRequestUri",""+tileIndex.col +""+tileIndex.row+""+tileIndex.level);
		// The result joins the col, row and level digits with no separator, so col 3, row 12,
		// level 5 gives "3125".
		return ""+tileIndex.col +""+tileIndex.row+""+tileIndex.level;
	}
	@Override
	public void setConnectionRequestPropertys(HttpURLConnection conn) {
	}
	
	@Override
	public Bitmap SaveToLocal(Bitmap bitmap, String sLocalPath) {
		Log.d("SaveToLocal",sLocalPath);
		Bitmap bmp = null;
		try {
			Bitmap.CompressFormat cf = null;
			// The extension picks the format: .png gives PNG and .jpg gives JPEG. Any other path
			// takes the WEBP branch, because every string ends with the empty string.
			if(sLocalPath.endsWith(".png") || sLocalPath.endsWith(".PNG"))
				cf = Bitmap.CompressFormat.PNG;
			else if(sLocalPath.endsWith(".jpg") || sLocalPath.endsWith(".JPG"))
				cf = Bitmap.CompressFormat.JPEG;
			else if(sLocalPath.endsWith("") || sLocalPath.endsWith(""))
				cf = Bitmap.CompressFormat.WEBP;
			else
			{
				bitmap.recycle();
				return bmp;
			}

			File f = new File(sLocalPath);
			File fp = f.getParentFile();
			if(fp.exists() || fp.mkdirs())
			{
				// createNewFile returns false when the file already exists, so an existing tile is
				// not overwritten; the bitmap is then recycled and null is returned.
				if(f.createNewFile())
				{
					FileOutputStream fos = new FileOutputStream(f);
					bitmap.compress(cf, 100, fos);
					fos.flush();
					fos.close();
					// Returning the same bitmap lets GridLayer put it into the memory cache. A
					// null return means nothing was stored and the bitmap has already been
					// recycled.
					bmp = bitmap;
				}
				else
					bitmap.recycle();
			}
			else
				bitmap.recycle();

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			bitmap.recycle();
		} catch (IOException e) {
			e.printStackTrace();
			bitmap.recycle();
		}
		return bmp;
	}
}
