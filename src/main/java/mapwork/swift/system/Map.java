/*
 * Wraps a native map object identified by the inherited mNative handle. Each public method passes
 * that handle to a matching static native method and returns its result. The public constructor
 * creates the native map through initMap, while the private one adopts a handle that already
 * exists. release frees the native map. RemoveLayer and MoveLayer treat a native result of 1 as
 * success.
 */
package mapwork.swift.system;

import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;

public class Map extends NativeObject
{
	//----------------------------------------------------------------------
	// 构造函数
	//----------------------------------------------------------------------
	public Map()
	{
		// The handle from initMap identifies this map in every later native call.
		mNative = initMap();
	}
	
	private Map(int nNativeHandle)
	{
		mNative = nNativeHandle;
	}
	
	/**
	 * 初始化Native的handle的方法
	 * @return 返回初始化handle的返回的int值
	 */
	private static native int initMap();
	
	//----------------------------------------------------------------------
	// 成员方法
	//----------------------------------------------------------------------
	public void release()
	{
		// Frees the native map; mNative keeps its old value afterwards.
		releaseMap(mNative);
	}
	
	private static native void releaseMap(int nNativeHandle);

	/**
	 * 获取坐标系对象的方法
	 * @return	坐标系对象
	 */
	
	public CoordinateReferenceSystem GetCoordinateReferenceSystem()
	{
		return getCoordinateReferenceSystem(mNative);
	}
	
	/**
	 * 获取坐标系对象的方法
	 * @return 返回坐标系对象
	 */
	private static native CoordinateReferenceSystem getCoordinateReferenceSystem(int nNativeHandle);

	/**
	 * 设置地图坐标系的方法
	 * @param crs 坐标系对象
	 */
	public void SetCoordinateReferenceSystem(CoordinateReferenceSystem crs)
	{
		setCoordinateReferenceSystem(mNative, crs);
	}
	
	private static native void setCoordinateReferenceSystem(int nNativeHandle, CoordinateReferenceSystem crs);

	/**
	 * 获取地图TOWGS84的方法
	 * @return towgs84
	 */
	public String GetToWGS84()
	{
		return getToWGS84(mNative);
	}
	
	private static native String getToWGS84(int nNativeHandle);

	/**
	 * 设置地图TOWGS84的方法
	 * @param towgs84 towgs84
	 */
	public void SetToWGS84(String towgs84)
	{
		setToWGS84(mNative, towgs84);
	}

	private static native void setToWGS84(int nNativeHandle, String towgs84);
	
	/**
	 * 增加图层方法
	 * @param layer 添加到列表的图层
	 */
	
	public void AddLayer(Layer layer)
	{
		addLayer(mNative, layer);
	}
	
	private static native void addLayer(int nNativeHandle, Layer layer);

	/**
	 * 获取图层数的方法
	 * @return 返回你用AddLayer添加的图层数
	 */
	public int GetLayerCount()
	{
		return getLayerCount(mNative);
	}
	
	private static native int getLayerCount(int nNativeHandle);

	/**
	 * 获取图层的方法
	 * @param layerindex 图层索引号
	 * @return 图层
	 */
	public Layer GetLayer(int layerindex)
	{
		return getLayer(mNative, layerindex);
	}

	private static native Layer getLayer(int nNativeHandle, int layerindex);

	/**
	 * 通过图层名称获取索引值的方法
	 * @param layername 图层名称
	 * @return 图层索引号
	 */
	public int GetLayerIndex(String layername)
	{
		// The index returned here is what GetLayer, RemoveLayer and MoveLayer take.
		return getLayerIndex(mNative, layername);
	}

	private static native int getLayerIndex(int nNativeHandle, String layername);

	/**
	 * 通过索引号移除图层的方法
	 * @param layerindex 图层索引号
	 * @return  TRUE-表示成功。FALSE-表示失败
	 */
	public Boolean RemoveLayer(int layerindex)
	{
		// Any native result other than 1, including 0 or a negative code, becomes false.
		return (1 == removeLayer(mNative, layerindex) ? true : false);
	}
	
	private static native int removeLayer(int nNativeHandle, int layerindex);

	/**
	 * 移动图层的方法
	 * @param fromindex 原始的图层号
	 * @param toindex 要设置的图层号
	 * @return TRUE-表示成功; FALSE-表示失败
	 */
	public Boolean MoveLayer(int fromindex, int toindex)
	{
		// Same convention as RemoveLayer: only a native 1 counts as success.
		return (1 == moveLayer(mNative, fromindex, toindex) ? true : false);
	}
	
	private static native int moveLayer(int nNativeHandle, int  fromindex, int toindex);
}
