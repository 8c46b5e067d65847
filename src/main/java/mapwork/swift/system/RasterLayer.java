/*
 * A raster layer keeps its data set, name, visibility and a fixed envelope given at creation.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.Rectangle;

/**
 * A layer of a raster image; only its envelope is known here, as the image is not drawn. Its
 * state is kept here, so none of Layer's native methods is reached.
 */
public class RasterLayer extends Layer
{
	private DataSet mDataSet;
	private String mName;
	private Rectangle mEnvelope;
	private boolean mVisible = true;

	public RasterLayer(DataSet dataSet, String name, Rectangle envelope)
	{
		mDataSet = dataSet;
		mName = name;
		mEnvelope = envelope;
	}

	@Override
	public LayerType GetType()
	{
		return LayerType.LTRaster;
	}

	@Override
	public DataSet GetDataSet()
	{
		return mDataSet;
	}

	@Override
	public String GetName()
	{
		return mName;
	}

	@Override
	public void SetVisible(Boolean visible)
	{
		mVisible = visible;
	}

	@Override
	public Boolean GetVisible()
	{
		return mVisible;
	}

	@Override
	public Rectangle GetEnvelope()
	{
		// Returns the same Rectangle given to the constructor, not a copy, so later changes to it
		// show here.
		return mEnvelope;
	}
}
