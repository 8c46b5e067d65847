/*
 * Maps text keys to text values used to create data sources and data sets. Engine classes read
 * them back through the package-private GetAttribute.
 */
package mapwork.swift.system;

import java.util.LinkedHashMap;

import mapwork.swift.system.data.Data;

/**
 * Named text settings handed to the engine, e.g. the driver and folder of a data source.
 */
public class Parameters
{
	public static final String KEYS_DATASOURCE_DRIVER = "DRIVER";
	public static final String KEYS_DATASOURCE_DIR = "DIR";
	public static final String KEYS_MEMORYDATASET_NAME = "NAME";
	public static final String VALUES_DATASOURCE_DRIVER_SHAPE = "SHAPE";
	public static final String VALUES_DATASOURCE_DRIVER_MEM = "MEM";
	public static final String VALUES_DATASOURCE_DRIVER_NAVER = "NAVER";
	public static final String VALUES_DATASOURCE_DRIVER_GOOGLE = "GOOGLE";

	/**
	 * Keeps insertion order; a key set again keeps its first place.
	 */
	private LinkedHashMap<String, String> mAttributes = new LinkedHashMap<String, String>();

	public static Parameters CreateParameters()
	{
		return new Parameters();
	}

	/**
	 * Sets the value of a key, replacing an earlier one.
	 */
	public void AddAttribute(String key, String value)
	{
		mAttributes.put(key, value);
	}

	public void AddAttribute(String key, Data value)
	{
		// Stores the value's text form, so a Data is read once, when it is added.
		AddAttribute(key, value.GetAsString());
	}

	/**
	 * @return the value of the key, or null
	 */
	String GetAttribute(String key)
	{
		// Returns null both for a missing key and for a key added with a null value.
		return mAttributes.get(key);
	}
}
