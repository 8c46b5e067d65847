/*
 * Works on a detached copy of a stored row: the constructor clones the row's values and geometry,
 * and the getters and setters touch only that copy. Save and Delete pass this feature, with its
 * current values and geometry, back to its FeatureDataSet.
 */
package mapwork.swift.system;

import java.util.Arrays;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.system.data.Data;
import mapwork.swift.system.data.DataString;

/**
 * A feature of a feature data set, as a copy: changes reach the data set with Save() and Delete(),
 * and the copy keeps its values and geometry after either.
 */
public class Feature
{
	private FeatureDataSet mDataSet;
	FeatureDataSet.Row mRow;
	private String[] mValues;
	private Geometry mGeometry;

	/**
	 * @param row the stored feature to copy, or null for a new one
	 */
	Feature(FeatureDataSet dataSet, FeatureDataSet.Row row)
	{
		mDataSet = dataSet;
		mRow = row;
		if (row == null)
		{
			mValues = new String[dataSet.GetFieldCount()];
			// A new feature starts with an empty string in every field, one for each column of the
			// data set.
			Arrays.fill(mValues, "");
		}
		else
		{
			mValues = row.values.clone();
			mGeometry = row.geometry == null ? null : row.geometry.Clone();
		}
	}

	public FeatureDataSet GetDataSet()
	{
		return mDataSet;
	}

	/**
	 * @return the value as text, or null for a field the data set hasn't
	 */
	public Data GetFieldValue(int index)
	{
		// Each call wraps the text in a new DataString.
		return index >= 0 && index < mValues.length ? new DataString(mValues[index]) : null;
	}

	public String GetFieldValueAsString(int index)
	{
		// Unlike GetFieldValue, this does no range check, so an index outside the fields throws
		// ArrayIndexOutOfBoundsException.
		return mValues[index];
	}

	/**
	 * Sets the field's value as text (null as ""); a field the data set hasn't is left alone.
	 */
	public void SetFieldValue(int index, Data value)
	{
		if (index >= 0 && index < mValues.length)
			mValues[index] = value == null || value.GetAsString() == null ? "" : value.GetAsString();
	}

	public Geometry GetGeometry()
	{
		// Returns the stored object, not a copy, so changes to it go into what Save writes.
		return mGeometry;
	}

	/**
	 * Takes a copy of the geometry, so that later changes of the caller's object don't reach it.
	 */
	public void SetGeometry(Geometry geometry)
	{
		mGeometry = geometry == null ? null : geometry.Clone();
	}

	public void Save()
	{
		mDataSet.save(this, mValues, mGeometry);
	}

	public void Delete()
	{
		mDataSet.delete(this);
	}

	/**
	 * Nothing to release: the feature holds no native state. It stays usable.
	 */
	public void Destory()
	{
	}
}
