/*
 * Data source for tile maps that always reports an empty supported-driver list and wraps a native
 * handle.
 */
package mapwork.swift.system;

import java.util.ArrayList;
import java.util.List;

public class TileMapDataSource extends DataSource {

	public static List<String> GetSupportDriverList() {
		List<String> listDrivers = new ArrayList<String>();
		return listDrivers;
	}
	
	private TileMapDataSource(int nNativeHandle)
	{
		mNative = nNativeHandle;
	}	
}
