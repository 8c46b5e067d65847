/*
 * Web map data source whose map type, API key, focus bounds and CRS string are held on the native
 * side. They are read and written through static native calls that take the inherited mNative
 * handle. WebMapType crosses that boundary as its ordinal, and setters that return a native status
 * pass it through Error.warpNative. Static helpers map a WebMapSourceType to its driver string and
 * query the maximum bounds for a driver and CRS.
 */
package mapwork.swift.system;

import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.Rectangle;

public class WebMapDataSource extends DataSource {

	public static List<String> GetSupportDriverList() {
		List<String> listDrivers = new ArrayList<String>();
		listDrivers.add(mapwork.swift.system.Parameters.VALUES_DATASOURCE_DRIVER_GOOGLE);
		listDrivers.add(mapwork.swift.system.Parameters.VALUES_DATASOURCE_DRIVER_NAVER);
		return listDrivers;
	}
		
	/**
	 * Maps each source type to its Parameters driver constant, e.g. NaverMap to
	 * VALUES_DATASOURCE_DRIVER_NAVER; a null argument throws NullPointerException at the switch.
	 */
	public static String WarpWebMapDriver(WebMapSourceType webMapSourceType)
	{
		String driver = "";
		switch(webMapSourceType)
		{
		case GoogleMap:
			driver = mapwork.swift.system.Parameters.VALUES_DATASOURCE_DRIVER_GOOGLE;
			break;
			
		case NaverMap:
			driver = mapwork.swift.system.Parameters.VALUES_DATASOURCE_DRIVER_NAVER;
			break;
		}
		
		return driver;
	}
	private WebMapDataSource(int nNativeHandle)
	{
		mNative = nNativeHandle;
	}

	public enum WebMapSourceType{
		GoogleMap,
		NaverMap
	}
	
	public WebMapDataSource(WebMapSourceType sourceType)
	{
	}
	
	public enum WebMapType{
		WMTRoadmap,
		WMTSatellite,
		WMTTerrain,
		WMTHybrid
	}

	/**
	 * The native value indexes WebMapType.values(), so it must lie in 0 to 3; reordering the enum
	 * constants changes which type each number means.
	 */
	public WebMapType GetWebMapType()
	{
		int nType = getWebMapType(mNative);
		return WebMapType.values()[nType];
	}
	
	public Error.Result SetWebMapType(WebMapType eType)
	{
		int nType = eType.ordinal();
		int nResult = setWebMapType(mNative, nType);

		return Error.warpNative(nResult);
	}

	public String GetWebMapAPIKey()
	{
		return getWebMapAPIKey(mNative);
	}
	
	public Error.Result SetWebMapAPIKey(String sWebMapAPIKey)
	{
		int nResult = setWebMapAPIKey(mNative, sWebMapAPIKey);

		return Error.warpNative(nResult);
	}
	
	/**
	 * Returns the Rectangle produced by native code rather than the argument.
	 */
	public Rectangle SetFocusBounds(Rectangle bounds)
	{
		return setFocusBounds(mNative, bounds);
	}
	
	public Rectangle GetFocusBounds()
	{
		return getFocusBounds(mNative);
	}
	
	public void SetCRSString(String crs)
	{
		setCRSString(mNative, crs);
	}
	
	public String GetCRSString()
	{
		return getCRSString(mNative);
	}
	
	public static Rectangle GetMaxBounds(String driver, String crs)
	{
		return getMaxBounds(driver, crs);
	}
	
	private static native Rectangle getMaxBounds(String driver, String crs);
	
	private static native String getCRSString(int handle);
	
	private static native Rectangle getFocusBounds(int handle);
	
	private static native Rectangle setFocusBounds(int handle, Rectangle bounds);
	private static native int initWebMapDataSource(String driver);
	
	private static native void setCRSString(int handle, String crs);
	
	private static native int getWebMapType(int handle);
	
	private static native int setWebMapType(int handle, int eType);
	
	private static native String getWebMapAPIKey(int handle);
	
	private static native int setWebMapAPIKey(int handle, String strWebMapAPIKey);
}
