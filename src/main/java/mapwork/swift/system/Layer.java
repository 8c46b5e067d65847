package mapwork.swift.system;

import mapwork.swift.geometry.Rectangle;

/**
 * Every accessor passes the inherited mNative handle to a static native method, so the handle must
 * be valid for each call.
 */
public class Layer extends NativeObject
{
	//----------------------------------------------------------------------
	// 枚举
	//----------------------------------------------------------------------
	//图层类型
	public static enum LayerType
	{
		LTUnknown,  //未知类型
		LTFeature,  //矢量图层
		LTRaster,   //栅格图层
		LTWebMap,   //网络地图图层
		LTTileMap,  //切片地图图层
	};

	//----------------------------------------------------------------------
	// 成员方法
	//----------------------------------------------------------------------
	/**
	 * 获取图层类型的方法
	 * @return	返回图层类型
	 */
	public LayerType GetType()
	{
		// This class always reports LTUnknown and does not query the native layer.
		return LayerType.LTUnknown;
	}


	/**
	 * 如果图层由一个数据集产生，则返回对应的数据集对象，否则返回null对象
	 * @return	数据集对象或者null
	 */
	public DataSet GetDataSet()
	{
		return getDataset(mNative);
	}

	private static native DataSet getDataset(int nNativeHandle);

	/**
	 * 获取图层矩形范围的方法
	 * @return	矩形范围
	 */
	public Rectangle GetEnvelope()
	{
		return getEnvelope(mNative);
	}

	/**
	 * 通过Native对象handle获取图层矩形范围的方法
	 * @param nNativeHandle native对象的handle
	 * @return 矩形范围
	 */
	private static native Rectangle getEnvelope(int nNativeHandle);

	/**
	 * 获取图层名称的方法
	 * @return 返回图层名称
	 */
	public String GetName()
	{
		return getName(mNative);
	}

	/**
	 * 通过Native对象handle获取图层名称的方法
	 * @param nNativeHandle native对象的handle
	 * @return 图层名称
	 */
	private static native String getName(int nNativeHandle);

	/**
	 * 设置图层名称的方法
	 * @param name 图层名称
	 */
	public void SetName(String name)
	{
		setName(mNative, name);
	}

	/**
	 * 通过Native对象handle设置图层名称的方法
	 * @param nNativeHandle native对象的handle
	 * @param name 图层名称
	 */
	private static native void setName(int nNativeHandle, String name);

	/**
	 * 设置图层是否可见的方法
	 * @param visible 是否可见
	 */
	public void SetVisible(Boolean visible)
	{
		// The native side takes visibility as an int: 1 for visible, 0 for hidden. A null Boolean
		// throws NullPointerException when unboxed.
		int ivisible = 0;
		
		if (visible){ivisible = 1;}
		
		setVisible(mNative, ivisible);
	}

	/**
	 * 通过Native对象handle设置图层是否可见的方法
	 * @param nNativeHandle native对象的handle
	 * @param visible 是否可见
	 */
	private static native void setVisible(int nNativeHandle, int visible);

	/**
	 * 获取图层是否可见的方法
	 * @return 是否可见
	 */
	public Boolean GetVisible()
	{
		// Only a native value of exactly 1 counts as visible; any other value returns false.
		return (1 == getVisible(mNative) ? true : false);
	}

	/**
	 * 通过Native对象handle获取图层是否可见的方法
	 * @param nNativeHandle native对象的handle
	 * @return 是否可见
	 */
	private static native int getVisible(int nNativeHandle);

	/**
	 * 设置图层最小尺度的方法
	 * @param scale 最小尺度
	 */
	public void SetVisibleScaleMin(double scale)
	{
		// The value goes to native code unchecked; nothing here keeps it below the value given to
		// SetVisibleScaleMax.
		setVisibleScaleMin(mNative, scale);
	}

	/**
	 * 通过Native对象handle设置图层最小尺度的方法
	 * @param nNativeHandle native对象的handle
	 * @param scale 最小尺度
	 */
	private static native void setVisibleScaleMin(int nNativeHandle, double scale);

	/**
	 * 获取图层最小尺度的方法
	 * @return 返回最小尺度
	 */
	public double GetVisibleScaleMin()
	{
		return getVisibleScaleMin(mNative);
	}

	/**
	 * 通过Native对象handle获取图层最小尺度的方法
	 * @param nNativeHandle native对象的handle
	 * @return 最小尺度
	 */
	private static native double getVisibleScaleMin(int nNativeHandle);

	/**
	 * 设置图层最大尺度的方法
	 * @param scale 图层最大尺度
	 */
	public void SetVisibleScaleMax(double scale)
	{
		setVisibleScaleMax(mNative, scale);
	}

	/**
	 * 通过Native对象handle设置图层最大尺度的方法
	 * @param nNativeHandle native对象的handle
	 * @param scale 图层最大尺度
	 */
	private static native void setVisibleScaleMax(int nNativeHandle, double scale);

	/**
	 * 获取图层最大尺度的方法
	 * @return 返回最大尺度
	 */
	public double GetVisibleScaleMax()
	{
		return getVisibleScaleMax(mNative);
	}

	/**
	 * 通过Native对象handle获取图层最大尺度的方法
	 * @param nNativeHandle native对象的handle
	 * @return 最大尺度
	 */
	private static native double getVisibleScaleMax(int nNativeHandle);

	/**
	 * 获取参数
	 * @return 参数对象
	 */
	public Parameters GetParameters()
	{
		return getParameters(mNative);
	}

	/**
	 * 通过Native对象handle获取图层参数的方法
	 * @param nNativeHandle native对象的handle
	 * @return 图层数据对象的参数属性值
	 */
	private static native Parameters getParameters(int nNativeHandle);

	/**
	 * Only delegates to the superclass finalizer; no native call is made here.
	 */
	@Override
	protected void finalize() {
		super.finalize();
	}
}
