/*
 * Ties a data set's name to its data source, coordinate system and drawing offset. CreateLayer
 * wraps the set in a RasterLayer with a freshly made Rectangle, so every layer gets an envelope of
 * zeros.
 */
package mapwork.swift.system;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.geometry.Rectangle;

/**
 * A named set of data in a data source. This base class is the web map's data set: its layer is a
 * raster layer with an empty envelope, as no web map can be had here.
 */
public class DataSet extends NativeObject
{
	DataSource mDataSource;
	String mName;
	/**
	 * Package-visible so that DataSourceFactory can set it after construction; otherwise it stays
	 * null.
	 */
	CoordinateReferenceSystem mCoordinateReferenceSystem;
	private double mOffsetX, mOffsetY;

	/**
	 * A data set built this way has no source, no name and no coordinate system.
	 */
	public DataSet()
	{
	}

	DataSet(DataSource dataSource, String name)
	{
		mDataSource = dataSource;
		mName = name;
	}

	/**
	 * @param parameters not used
	 * @return a new layer showing this data set, named as the data set
	 */
	public Layer CreateLayer(Parameters parameters)
	{
		return new RasterLayer(this, mName, new Rectangle());
	}

	/**
	 * @return the data set's coordinate system, or null when it doesn't tell one
	 */
	public CoordinateReferenceSystem GetCoordinateReferenceSystem()
	{
		return mCoordinateReferenceSystem;
	}

	public DataSource GetDataSource()
	{
		return mDataSource;
	}

	/**
	 * Sets the shift, in map units, with which the data set is drawn (not added to an earlier one).
	 */
	public void SetOffset(double dx, double dy)
	{
		mOffsetX = dx;
		mOffsetY = dy;
	}

	public double GetOffsetX()
	{
		return mOffsetX;
	}

	public double GetOffsetY()
	{
		return mOffsetY;
	}
}
