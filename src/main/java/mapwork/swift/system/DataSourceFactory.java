/*
 * Picks a data source by the DRIVER attribute. SHAPE shares one FeatureDataSource per canonical
 * folder through a static cache. MEM gets a new FeatureDataSource without a folder on every call.
 * The web-map driver gets a WebMapDataSource with one data set. Any other driver gets an empty
 * DataSource.
 */
package mapwork.swift.system;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;

/**
 * Makes data sources from parameters: DRIVER names the driver, DIR the folder of the SHAPE
 * driver. The folder's data source, and so each shapefile's data set, is one object however often
 * it is opened, so that the map and other readers of a file agree.
 */
public class DataSourceFactory
{
	/**
	 * Keyed by canonical path, so "maps/../maps" and "maps" reach the same source; entries are
	 * never removed.
	 */
	private static final HashMap<String, FeatureDataSource> FOLDERS = new HashMap<String, FeatureDataSource>();

	/**
	 * @return the data source; null when the SHAPE driver's folder is missing. The NAVER web map
	 *         can't be had here: its data source holds the data set "NaverMap", whose layer is
	 *         empty. The other drivers the app names (KSP, KVR, GDAL, DXF, GOOGLE) can't be had
	 *         either: their data source holds no data set.
	 */
	public DataSource CreateDataSource(Parameters parameters)
	{
		String driver = parameters.GetAttribute(Parameters.KEYS_DATASOURCE_DRIVER);
		if (Parameters.VALUES_DATASOURCE_DRIVER_SHAPE.equals(driver))
		{
			String dir = parameters.GetAttribute(Parameters.KEYS_DATASOURCE_DIR);
			try
			{
				// Making the path canonical can fail with IOException, and a missing DIR makes new
				// File throw NullPointerException; both are caught below and give null.
				File folder = new File(dir).getCanonicalFile();
				if (!folder.isDirectory())
					return null;
				// Locked so that two threads opening the same folder at once can't each create
				// their own source.
				synchronized (FOLDERS)
				{
					if (!FOLDERS.containsKey(folder.getPath()))
						FOLDERS.put(folder.getPath(), new FeatureDataSource(folder));
					return FOLDERS.get(folder.getPath());
				}
			}
			catch (IOException | RuntimeException e)
			{
				return null;
			}
		}
		if (Parameters.VALUES_DATASOURCE_DRIVER_MEM.equals(driver))
			return new FeatureDataSource(null);
		if (Parameters.VALUES_DATASOURCE_DRIVER_NAVER.equals(driver))
		{
			WebMapDataSource source = new WebMapDataSource(WebMapDataSource.WebMapSourceType.NaverMap);
			DataSet dataSet = new DataSet(source, "NaverMap");
			// The coordinate system is read from the CRS attribute as WKT.
			dataSet.mCoordinateReferenceSystem = CoordinateReferenceSystem.FromWKT(parameters.GetAttribute("CRS"));
			source.mDataSets.put("NaverMap", dataSet);
			return source;
		}
		return new DataSource();
	}
}
