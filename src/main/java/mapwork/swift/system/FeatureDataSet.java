/*
 * Holds a data set's features in memory as a list of rows, each an array of field texts plus a
 * geometry, and keeps that list in step with a shapefile's .shp, .shx and .dbf. load replaces the
 * list from the files. save and delete change the list and set a dirty flag. commit writes the
 * list back, or reloads it, when the edit ends. refresh rereads the files only when their size or
 * modification stamp changed and no edits are pending. A Feature holds its Row object itself, so
 * the identity of a row decides what save and delete touch.
 */
package mapwork.swift.system;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryDefine.KGeometryType;
import mapwork.swift.geometry.ShapeFile;

/**
 * A data set of features: one shapefile (.shp, .shx, .dbf) held in memory, or a memory data set
 * without files. The features keep the files' order; saved and deleted features change the memory
 * at once and the files when the data source's edit ends with StopEdit(true).
 */
public class FeatureDataSet extends DataSet
{
	/**
	 * A stored feature.
	 */
	static final class Row
	{
		/**
		 * One text per field of mFields, by position. Rows loaded without a .dbf hold an empty
		 * array.
		 */
		String[] values;
		/**
		 * May be null: a feature saved without geometry, or a record beyond the last shape.
		 */
		Geometry geometry;
	}

	/**
	 * Null for a memory data set; refresh and commit then skip the files.
	 */
	private File mShp;
	/**
	 * The stamp() value taken after the last load or commit, which refresh compares against.
	 */
	private String mStamp;
	/**
	 * True after a save, or after a delete that removed a row, until load or commit. While it is
	 * set, refresh won't reload.
	 */
	private boolean mDirty;
	private KGeometryType mGeometryType = KGeometryType.KGTUnknown;
	List<DbfFile.Field> mFields = new ArrayList<DbfFile.Field>();
	/**
	 * Rows are matched by identity, since Row has no equals. This is how save and delete find a
	 * feature's row.
	 */
	private List<Row> mRows = new ArrayList<Row>();

	FeatureDataSet()
	{
	}

	FeatureDataSet(DataSource dataSource, String name, File shp)
	{
		super(dataSource, name);
		mShp = shp;
	}

	@Override
	public Layer CreateLayer(Parameters parameters)
	{
		return new FeatureLayer(this, mName);
	}

	synchronized KGeometryType GeometryType()
	{
		return mGeometryType;
	}

	public synchronized int GetFeatureCount()
	{
		return mRows.size();
	}

	/**
	 * @return the feature at the position in file order, or null outside the range
	 */
	public synchronized Feature GetFeature(int index)
	{
		return index >= 0 && index < mRows.size() ? new Feature(this, mRows.get(index)) : null;
	}

	public int GetFieldCount()
	{
		return mFields.size();
	}

	public String GetFieldName(int index)
	{
		return mFields.get(index).name;
	}

	/**
	 * @return a feature with every field "" and no geometry, stored by its Save()
	 */
	public Feature NewFeature()
	{
		return new Feature(this, null);
	}

	/**
	 * @param queryFilter the attribute condition, or null for any
	 * @param spatialFilter the location condition, or null for any
	 * @return the matching features in file order, or null when none match
	 */
	public synchronized FeatureCursor Search(QueryFilter queryFilter, SpatialFilter spatialFilter)
	{
		List<Feature> found = new ArrayList<Feature>();
		for (Row row : mRows)
		{
			if ((queryFilter == null || queryFilter.Matches(this, row.values))
					&& (spatialFilter == null || spatialFilter.Matches(row.geometry)))
				found.add(new Feature(this, row));
		}
		// Returns null rather than an empty cursor, so callers must test for null before MoveNext.
		return found.isEmpty() ? null : new FeatureCursor(found);
	}

	/**
	 * Stores the feature's values and a copy of its geometry: a new feature goes last, a stored
	 * one keeps its place, and a feature deleted meanwhile stays deleted.
	 */
	synchronized void save(Feature feature, String[] values, Geometry geometry)
	{
		if (feature.mRow == null)
		{
			feature.mRow = new Row();
			mRows.add(feature.mRow);
		}
		else if (!mRows.contains(feature.mRow))
		{
			// A row that is not in the list was either deleted or belongs to a list that a later
			// load replaced, so the save is dropped.
			return;
		}
		// Stores copies, so later changes to the caller's array or geometry don't reach the stored
		// row.
		feature.mRow.values = values.clone();
		feature.mRow.geometry = geometry == null ? null : geometry.Clone();
		// Only the first geometry saved while the type is unknown sets the type. Later geometries
		// of another type don't change it.
		if (mGeometryType == KGeometryType.KGTUnknown && geometry != null)
			mGeometryType = geometry.GetGeometryDefine().GetGeometryType();
		mDirty = true;
	}

	synchronized void delete(Feature feature)
	{
		// remove returns false for a row that isn't held, and |= then leaves the flag as it was.
		mDirty |= mRows.remove(feature.mRow);
	}

	/**
	 * Reads the files again when they were changed since they were last read or written, unless
	 * edits are waiting to be written.
	 */
	synchronized void refresh() throws IOException
	{
		// Skipping while dirty keeps unsaved edits from being overwritten by the files.
		if (mShp != null && !mDirty && !stamp().equals(mStamp))
			load();
	}

	/**
	 * Reads the files, dropping what the memory held; deleted records are left out.
	 */
	synchronized void load() throws IOException
	{
		List<Geometry> shapes = new ArrayList<Geometry>();
		KGeometryType type = ShapeFile.GeometryType(ShapeFile.Read(mShp, shapes));
		List<DbfFile.Field> fields = new ArrayList<DbfFile.Field>();
		List<String[]> records = new ArrayList<String[]>();
		File dbf = sibling("dbf");
		// Without a .dbf, every shape gets an empty record, so each shape still becomes a row.
		if (dbf.exists())
			DbfFile.Read(dbf, fields, records);
		else
			for (int i = 0; i < shapes.size(); i++)
				records.add(new String[0]);
		List<Row> rows = new ArrayList<Row>();
		// Rows follow the records. With 3 records and 2 shapes, the third row has no geometry;
		// shapes beyond the last record are left out.
		for (int i = 0; i < records.size(); i++)
		{
			// The index still advances past a skipped record, so later records stay paired with
			// their shapes by position.
			if (records.get(i) == null)
				continue;
			Row row = new Row();
			row.values = records.get(i);
			row.geometry = i < shapes.size() ? shapes.get(i) : null;
			rows.add(row);
		}
		// Fields are replaced only after every read has succeeded, so a read that throws leaves
		// memory as it was.
		mGeometryType = type;
		mFields = fields;
		mRows = rows;
		mDirty = false;
		mStamp = stamp();
	}

	/**
	 * Writes the edits to the files (a memory data set has none), or with save false reads the
	 * files again to drop them.
	 */
	synchronized void commit(boolean save) throws IOException
	{
		// A memory data set has no files, so its edits simply stop counting as pending.
		if (!mDirty || mShp == null)
		{
			mDirty = false;
			return;
		}
		if (!save)
		{
			load();
			return;
		}
		List<Geometry> shapes = new ArrayList<Geometry>();
		List<String[]> records = new ArrayList<String[]>();
		// Deleted rows are no longer in the list, so the written files leave them out.
		for (Row row : mRows)
		{
			shapes.add(row.geometry);
			records.add(row.values);
		}
		ShapeFile.Write(mShp, sibling("shx"), mGeometryType, shapes);
		DbfFile.Write(sibling("dbf"), mFields, records);
		// Taking the stamp after writing lets the next refresh treat these files as already read.
		mDirty = false;
		mStamp = stamp();
	}

	/**
	 * The file beside the .shp with the other extension, in the case the .shp's extension has.
	 */
	private File sibling(String extension)
	{
		String path = mShp.getPath();
		// Only an all-upper-case ".SHP" gives upper-case siblings: "roads.SHP" gives "roads.DBF",
		// while "roads.Shp" gives "roads.dbf". The substring keeps the dot.
		boolean upper = path.endsWith(".SHP");
		return new File(path.substring(0, path.length() - 3) + (upper ? extension.toUpperCase() : extension));
	}

	private String stamp()
	{
		File dbf = sibling("dbf");
		// A missing .dbf has lastModified and length 0, so its half of the stamp reads "0:0".
		return mShp.lastModified() + ":" + mShp.length() + ":" + dbf.lastModified() + ":" + dbf.length();
	}
}
