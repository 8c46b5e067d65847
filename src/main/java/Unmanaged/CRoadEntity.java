/*
 * Holds the geometry that every alignment element shares: start and end stations, start and end
 * coordinates, length, how the element was entered, and start and end azimuths kept in both
 * degrees and radians. Each azimuth setter writes both units, so either getter matches the unit
 * that was set. The fields are package-visible or public, though, and writing them directly skips
 * that pairing.
 */
package Unmanaged;

public class CRoadEntity
{
    /// <summary>
    /// 起始点桩号
    /// </summary>
	public double _startStation, _endStation;
    /// <summary>
    /// 起点方位角（角度）
    /// </summary>
    double _startAzimuth_Deg;
    /// <summary>
    /// 终点方位角（角度）
    /// </summary>
    double _endAzimuth_Deg;
    /// <summary>
    /// 起点方位角（弧度）
    /// </summary>
    double _startAzimuth_Rad;
    /// <summary>
    /// 终点方位角（弧度）
    /// </summary>
    double _endAzimuth_Rad;

    /// <summary>
    /// 起始点坐标
    /// </summary>
    public Unmanaged.CCoordinate _startCoordinate, _endCoordinate;
    /// <summary>
    /// 路线要素长度
    /// </summary>
    public double _length;
    /// <summary>
    /// 属性输入方式
    /// </summary>
    public String _keyinMethod;
    
	public double GetStartStation()
	{
	    return _startStation;
	}
	
	public void SetStartStation(double startStn)
	{
	    // The centre-based GetStationsCurve stores the arc's start station here once it has placed
	    // the curve's end point.
	    _startStation = startStn;
	}
    
	public double GetStartAzimuthDeg()
	{
		return _startAzimuth_Deg;
	}
    
	public void SetStartAzimuthDeg(double startAzimuthDeg)
	{
		_startAzimuth_Deg = startAzimuthDeg;
		// The radian copy is derived here, so 180 degrees becomes π and 90 becomes π/2.
		_startAzimuth_Rad = startAzimuthDeg / 180 * Math.PI;
	}
    
	public double GetStartAzimuthRad()
	{
		return _startAzimuth_Rad;
	}
    
	public void SetStartAzimuthRad(double startAzimuthRad)
	{
		_startAzimuth_Rad = startAzimuthRad;
		// This is the inverse conversion, so π/2 rad gives 90 degrees; no wrapping into 0..360 is
		// done.
		_startAzimuth_Deg = startAzimuthRad / Math.PI * 180;
	}
	
	public double GetEndAzimuthDeg()
	{
		return _endAzimuth_Deg;
	}
    
	public void SetEndAzimuthDeg(double endAzimuthDeg)
	{
		_endAzimuth_Deg = endAzimuthDeg;
		_endAzimuth_Rad = endAzimuthDeg / 180 * Math.PI;
	}
    
	public double GetEndAzimuthRad()
	{
		return _endAzimuth_Rad;
	}
	
	public void SetEndAzimuthRad(double endAzimuthRad)
	{
		_endAzimuth_Rad = endAzimuthRad;
		_endAzimuth_Deg = endAzimuthRad / Math.PI * 180;
	}
    
	public double GetLength()
	{
		return _length;
	}
    
	public void SetLength(double length)
	{
		_length = length;
	}
    
	public double GetEndStation()
	{
		return _endStation;
	}
    
	public void SetEndStation(double endStation)
	{
		// The value is stored as given; it is not derived from the start station plus the length.
		_endStation = endStation;
	}
}
