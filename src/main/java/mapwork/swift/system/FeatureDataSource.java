/*
 * Opens and caches feature data sets by name for a folder of shapefiles, or creates memory data
 * sets, and ends an edit by committing every cached data set. OpenDataSet loads a shapefile once
 * into mDataSets and refreshes it on every later open. StopEdit writes or discards the pending
 * edits of all of them.
 */
package mapwork.swift.system;

import java.io.File;
import java.io.IOException;

import mapwork.swift.system.data.Data;

/**
 * The data source of feature data sets: a folder of shapefiles (SHAPE driver), whose data set
 * names are the files' base names, or data sets in memory (MEM driver). An edit runs from
 * StartEdit to StopEdit: saved and deleted features change the data sets in memory at once, and
 * StopEdit(true) writes the changed ones to their files.
 */
public class FeatureDataSource extends DataSource
{
	private File mFolder;

	/**
	 * @param folder the folder of the shapefiles, or null for data sets in memory
	 */
	FeatureDataSource(File folder)
	{
		mFolder = folder;
	}

	/**
	 * @param name the shapefile's base name, with or without ".shp"
	 * @return the data set, the same object for every opening of the same file; null when the
	 *         file is missing or can't be read
	 */
	@Override
	public synchronized DataSet OpenDataSet(String name)
	{
		if (mFolder == null)
			return super.OpenDataSet(name);
		// Drops ".shp" in any case: "Roads.SHP" gives "Roads". That base is also the cache key, so
		// "Roads" and "roads" are cached separately.
		String base = name.toLowerCase().endsWith(".shp") ? name.substring(0, name.length() - 4) : name;
		File shp = new File(mFolder, base + ".shp");
		// Falls back to the upper-case extension when the lower-case file is missing.
		if (!shp.exists())
			shp = new File(mFolder, base + ".SHP");
		FeatureDataSet dataSet = (FeatureDataSet) mDataSets.get(base);
		try
		{
			if (!shp.exists())
				throw new IOException(shp + " is missing");
			if (dataSet == null)
			{
				dataSet = new FeatureDataSet(this, base, shp);
				dataSet.load();
				mDataSets.put(base, dataSet);
			}
			// Rereads files changed outside since the last load, unless edits are pending.
			dataSet.refresh();
			return dataSet;
		}
		catch (IOException | RuntimeException e)
		{
			// A failed open drops any cached data set, so the next open reads the files afresh.
			mDataSets.remove(base);
			return null;
		}
	}

	/**
	 * Makes a data set in memory (MEM driver) from the parameters MemoryDataSetBuilder gives:
	 * KEYS_MEMORYDATASET_NAME, and FIELDNAME1, FIELDNAME2, ... (every value is held as text).
	 */
	@Override
	public synchronized Boolean CreateDataSet(Parameters parameters)
	{
		String name = parameters.GetAttribute(Parameters.KEYS_MEMORYDATASET_NAME);
		if (mFolder != null || name == null)
			return false;
		FeatureDataSet dataSet = new FeatureDataSet();
		dataSet.mDataSource = this;
		dataSet.mName = name;
		// Field names are read until the first missing number: FIELDNAME1, FIELDNAME2 and
		// FIELDNAME4 give two fields.
		for (int i = 1; parameters.GetAttribute("FIELDNAME" + i) != null; i++)
		{
			DbfFile.Field field = new DbfFile.Field();
			field.name = parameters.GetAttribute("FIELDNAME" + i);
			dataSet.mFields.add(field);
		}
		mDataSets.put(name, dataSet);
		return true;
	}

	public void StartEdit()
	{
	}

	/**
	 * Edit operations are the engine's undo steps; nothing here undoes them, so they only mark
	 * the edit.
	 */
	public void StartEditOperation()
	{
	}

	public void StopEditOperation()
	{
	}

	/**
	 * @param save true to write the edited data sets to their files, false to read them again
	 */
	public synchronized void StopEdit(boolean save)
	{
		// The first commit that throws stops the loop, and the data sets after it keep their
		// pending edits.
		for (DataSet dataSet : mDataSets.values())
		{
			try
			{
				((FeatureDataSet) dataSet).commit(save);
			}
			catch (IOException e)
			{
				// Wrapped because StopEdit declares no checked exception.
				throw new RuntimeException(e);
			}
		}
	}
}
