package mapwork.swift.system;

import mapwork.swift.geometry.Geometry;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.MultiPoint;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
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
		double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
		FeatureCursor cursor = mDataSet.Search(null, null);
		for (Feature feature = cursor == null ? null : cursor.MoveNext(); feature != null; feature = cursor.MoveNext())
		{
			Geometry geometry = feature.GetGeometry();
			if (geometry instanceof Point)
				extend(box, ((Point) geometry).GetX(), ((Point) geometry).GetY());
			else if (geometry instanceof MultiPoint)
				for (int i = 0; i < ((MultiPoint) geometry).GetPointCount(); i++)
					extend(box, ((MultiPoint) geometry).GetX(i), ((MultiPoint) geometry).GetY(i));
			else if (geometry instanceof Polyline)
				for (int part = 0; part < ((Polyline) geometry).GetSegmentCount(); part++)
					for (int i = 0; i < ((Polyline) geometry).GetPointCount(part); i++)
						extend(box, ((Polyline) geometry).GetX(part, i), ((Polyline) geometry).GetY(part, i));
			else if (geometry instanceof Polygon)
				for (int part = 0; part < ((Polygon) geometry).GetSegmentCount(); part++)
					for (int i = 0; i < ((Polygon) geometry).GetPointCount(part); i++)
						extend(box, ((Polygon) geometry).GetX(part, i), ((Polygon) geometry).GetY(part, i));
		}
		Rectangle envelope = new Rectangle();
		if (box[0] > box[2])
			envelope.Set(0, 0, 0, 0);
		else
			envelope.Set(box[0] + mDataSet.GetOffsetX(), box[3] + mDataSet.GetOffsetY(),
				box[2] + mDataSet.GetOffsetX(), box[1] + mDataSet.GetOffsetY());
		return envelope;
	}

	private static void extend(double[] box, double x, double y)
	{
		box[0] = Math.min(box[0], x);
		box[1] = Math.min(box[1], y);
		box[2] = Math.max(box[2], x);
		box[3] = Math.max(box[3], y);
	}

	/**
	 * @return the type of the layer's geometries, as its file declares it (an empty layer too);
	 *         for a data set without a file, that of its first feature, KGTUnknown while it has none
	 */
	public GeometryDefine.KGeometryType GetGeometryType()
	{
		return mDataSet.mGeometryType;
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
