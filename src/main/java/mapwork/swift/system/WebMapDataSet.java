/*
 * Web map dataset that runs place searches on a background thread and answers tile-cache queries
 * through static native methods keyed by the inherited mNative handle. SearchPlace captures the
 * current listener in a SearchPlaceRunnable. That runnable calls native searchPlace and hands the
 * resulting WebMapPlaceList to the listener on the worker thread. The cache and tile-count methods
 * pass the WebMapType enum as its ordinal, so the native side depends on the enum's declaration
 * order.
 */
package mapwork.swift.system;

import java.util.ArrayList;
import java.util.List;

public class WebMapDataSet extends DataSet {

	/**
	 * Null until setListener is called; with a null listener a search still runs, but its result
	 * is discarded.
	 */
	private WebMapListener mListenter = null;
	
	private WebMapDataSet(int nNativeHandle){
		mNative = nNativeHandle;
	}
	
	public interface WebMapListener
	{
		public void onSearchPlaceFinish(WebMapPlaceList lis);
	}
	public void setListener(WebMapListener listener)
	{
		mListenter = listener;
	}
	
	public static class WebMapPlace
	{
		public String Name;
		public double CenterX;
		public double CenterY;
		public double MinX;
		public double MinY;
		public double MaxX;
		public double MaxY;
		public double VMinX;
		public double VMinY;
		public double VMaxX;
		public double VMaxY;
		
		private WebMapPlace(String name, double centerX, double centerY, double minx, double miny, double maxx, double maxy, double Vminx, double Vminy, double Vmaxx, double Vmaxy)
		{
			Name = name;
			CenterX = centerX;
			CenterY = centerY;
			MinX = minx;
			MinY = miny;
			MaxX = maxx;
			MaxY = maxy;
			VMinX = Vminx;
			VMinY = Vminy;
			VMaxX = Vmaxx;
			VMaxY = Vmaxy;
		}
	}

	public static class WebMapPlaceList
	{
		private List<WebMapPlace> mWebMapPlaceList = new ArrayList<WebMapPlace>();
		
		public int GetCount()
		{
			return mWebMapPlaceList.size();
		}

		/**
		 * Returns null for any location at or beyond GetCount, e.g. 3 in a two-item list; a
		 * negative location reaches List.get, which throws IndexOutOfBoundsException.
		 */
		public WebMapPlace GetPlace(int location)
		{
			
			if (location >= GetCount())
				return null;
			
			return mWebMapPlaceList.get(location);
		}	
		
		public void AddPlace(WebMapPlace place)
		{
			mWebMapPlaceList.add(place);
		}
	}
		
	/**
	 * Returns at once. The listener set at this moment receives the result, and a listener set
	 * later does not affect a search already started.
	 */
	public void SearchPlace(String PlaceName)
	{
		new Thread(new SearchPlaceRunnable(mNative, PlaceName, mListenter)).start();
	}
	
	/**
	 * Passes the bounds and the map type's ordinal straight to native code, e.g. WMTSatellite as
	 * 1.
	 */
	public void LoadCache(double minx, double miny, double maxx, double maxy, WebMapDataSource.WebMapType eMapType)
	{
		loadCache(mNative, minx, miny, maxx, maxy, eMapType.ordinal());
	}
	
	public int GetTileCount(double minx, double miny, double maxx, double maxy, WebMapDataSource.WebMapType eMapType)
	{
		return getTileCount(mNative, minx, miny, maxx, maxy, eMapType.ordinal());
	}
	
	public int GetCachedTileCount(double minx, double miny, double maxx, double maxy, WebMapDataSource.WebMapType eMapType)
	{
		return getCachedTileCount(mNative, minx, miny, maxx, maxy, eMapType.ordinal());
	}
	
	public class SearchPlaceRunnable implements Runnable {

		private int m_nativeHandle;
		private String m_PlaceName;
		private WebMapListener m_listener;
		
		public SearchPlaceRunnable(int nativeHandle, String PlaceName, WebMapListener listener)
		{
			m_nativeHandle = nativeHandle;
			m_PlaceName = PlaceName;
			m_listener = listener;
		}
		
		@Override
		public void run()
		{
			WebMapPlaceList list = searchPlace(m_nativeHandle, m_PlaceName);
					
			if (m_listener != null)
				m_listener.onSearchPlaceFinish(list);
		}
	}

	private static native WebMapPlaceList searchPlace(int handle, String PlaceName);
	
	private static native void loadCache(int handle, double minx, double miny, double maxx, double maxy, int eMapType);
	
	private static native int getTileCount(int handle, double minx, double miny, double maxx, double maxy, int eMapType);
	
	private static native int getCachedTileCount(int handle, double minx, double miny, double maxx, double maxy, int eMapType);
}
