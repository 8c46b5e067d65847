package mapwork.swift.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.HashMap;

import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.WebMapDataSource;

/**
 * Stand-in for the map engine's native side of mapwork.swift.system.WebMapDataSource (a
 * Robolectric shadow of its native methods): each data source, under its handle, keeps its map
 * type, API key, coordinate system and focus bounds. No web map is fetched.
 */
@Implements(WebMapDataSource.class)
public class ShadowWebMapDataSource
{
	private static class Settings
	{
		int type;
		String apiKey;
		String crs;
		Rectangle focusBounds;
	}

	private static final HashMap<Integer, Settings> SOURCES = new HashMap<Integer, Settings>();

	private static synchronized Settings of(int handle)
	{
		if (!SOURCES.containsKey(handle))
			SOURCES.put(handle, new Settings());
		return SOURCES.get(handle);
	}

	@Implementation
	protected static int getWebMapType(int handle)
	{
		return of(handle).type;
	}

	/** @return 0, success */
	@Implementation
	protected static int setWebMapType(int handle, int type)
	{
		of(handle).type = type;
		return 0;
	}

	@Implementation
	protected static String getWebMapAPIKey(int handle)
	{
		return of(handle).apiKey;
	}

	/** @return 0, success */
	@Implementation
	protected static int setWebMapAPIKey(int handle, String apiKey)
	{
		of(handle).apiKey = apiKey;
		return 0;
	}

	@Implementation
	protected static String getCRSString(int handle)
	{
		return of(handle).crs;
	}

	@Implementation
	protected static void setCRSString(int handle, String crs)
	{
		of(handle).crs = crs;
	}

	@Implementation
	protected static Rectangle getFocusBounds(int handle)
	{
		return of(handle).focusBounds;
	}

	@Implementation
	protected static Rectangle setFocusBounds(int handle, Rectangle bounds)
	{
		of(handle).focusBounds = bounds;
		return bounds;
	}
}
