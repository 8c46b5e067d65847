/*
 * Serves named data sets from a map that DataSourceFactory fills directly; lookup is by exact
 * name.
 */
package mapwork.swift.system;

import java.util.HashMap;

/**
 * A source of data sets, made by DataSourceFactory for one driver. This base class serves the data
 * sets it was given by name; a driver that can't be had here gives one without any.
 */
public class DataSource extends NativeObject
{
	/**
	 * Package-visible so the factory can add data sets; HashMap lookup gives null for an unknown
	 * name.
	 */
	HashMap<String, DataSet> mDataSets = new HashMap<String, DataSet>();

	/**
	 * @return the data set, or null when the source has none of that name
	 */
	public DataSet OpenDataSet(String name)
	{
		return mDataSets.get(name);
	}

	/**
	 * @return whether the data set was made; false here, only the memory driver makes them
	 */
	public Boolean CreateDataSet(Parameters parameters)
	{
		return false;
	}
}
