/*
 * Holds the kind of a geometry as one KGeometryType fixed at construction; ShapeFile.Write reads
 * it through a geometry's GetGeometryDefine() and compares it with the kind being written.
 */
package mapwork.swift.geometry;

/**
 * Describes the kind of a geometry.
 */
public class GeometryDefine
{
	//----------------------------------------------------------------------
	// 枚举
	//----------------------------------------------------------------------
	//几何类型
	public static enum KGeometryType
	{
		KGTUnknown,     //未知类型 (also rectangles and collections)
		KGTPoint,       //点
		KGTMultiPoint,  //多点
		KGTPolyline,    //线
		KGTPolygon,     //面
	};

	private KGeometryType mType;

	public GeometryDefine(KGeometryType type)
	{
		mType = type;
	}

	public KGeometryType GetGeometryType()
	{
		return mType;
	}
}
