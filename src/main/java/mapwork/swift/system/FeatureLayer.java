/*
 * A feature layer keeps its own name, visibility, one simple render and a label field, and takes
 * its features and geometry type from its FeatureDataSet. GetEnvelope searches the data set for
 * all features on every call and bounds their geometries.
 */
package mapwork.swift.system;

import mapwork.swift.geometry.GeometryCollection;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Rectangle;

/**
 * A layer that shows the features of a data set. Its state is kept here, so none of Layer's
 * native methods is reached.
 */
public class FeatureLayer extends Layer
{
	private FeatureDataSet mDataSet;
	private String mName;
	private boolean mVisible = true;
	/**
	 * GetRender and GetSimpleRender return this same object, so a change made through either shows
	 * in both.
	 */
	private FeatureRenderSimple mRender = new FeatureRenderSimple();
	private String mLabelExpression = "";

	/**
	 * @param dataSet the features shown
	 * @param name the layer's name, the data set's file name without extension
	 */
	public FeatureLayer(FeatureDataSet dataSet, String name)
	{
		mDataSet = dataSet;
		mName = name;
	}

	@Override
	public LayerType GetType()
	{
		return LayerType.LTFeature;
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

	/**
	 * @return the rectangle round all features as they are drawn (with the data set's offset); all
	 *         edges 0 for a layer without features
	 */
	@Override
	public Rectangle GetEnvelope()
	{
		GeometryCollection all = new GeometryCollection();
		FeatureCursor cursor = mDataSet.Search(null, null);
		// Search returns null when the data set holds no feature, and the loop then doesn't run.
		for (Feature feature = cursor == null ? null : cursor.MoveNext(); feature != null; feature = cursor.MoveNext())
		{
			// Features without geometry add nothing to the envelope.
			if (feature.GetGeometry() != null)
				all.add(feature.GetGeometry());
		}
		Rectangle envelope = all.GetEnvelope();
		// The offset is added only when some geometry was found, so an empty layer keeps all edges
		// 0, which FullViewCommand skips. A left edge of 10 with offset 5 becomes 15.
		if (all.GetGeometryCount() > 0)
			envelope.Set(envelope.GetLeft() + mDataSet.GetOffsetX(), envelope.GetTop() + mDataSet.GetOffsetY(),
				envelope.GetRight() + mDataSet.GetOffsetX(), envelope.GetBottom() + mDataSet.GetOffsetY());
		return envelope;
	}

	/**
	 * @return the type of the layer's geometries: its shapefile's, also while it holds no feature
	 *         (a layer made from an empty template); for a memory data set that of its first
	 *         feature, KGTUnknown before
	 */
	public GeometryDefine.KGeometryType GetGeometryType()
	{
		// Read from the data set on each call, so for a memory data set it picks up the first
		// geometry saved later.
		return mDataSet.GeometryType();
	}

	public FeatureRender GetRender()
	{
		return mRender;
	}

	public FeatureRenderSimple GetSimpleRender()
	{
		return mRender;
	}

	/**
	 * @param expression the name of the field whose value labels each feature; "" for no labels
	 */
	public void SetLabelExpression(String expression)
	{
		mLabelExpression = expression;
	}

	public String GetLabelExpression()
	{
		return mLabelExpression;
	}
}
