/*
 * Holds where an alignment begins: its station, its coordinate, and a label for how the point was
 * entered.
 */
package Unmanaged;

public class CStartPoint
{
    /// <summary>
    /// 设置方式
    /// </summary>
    String _keyinMethod = "UserDefinedCoordinates";


    /// <summary>
    /// 起始点桩号
    /// </summary>
    double _startStation;

    /// <summary>
    /// 起始点坐标
    /// </summary>
    CCoordinate _startCoordinate;

    public CStartPoint()
    {
        // The default start point is station zero at a new, default coordinate.
        _startStation = 0;
        _startCoordinate = new CCoordinate();
    }

    public CStartPoint(double startStn, CCoordinate coord)
    {
        _startStation = startStn;
        // The caller's coordinate object is kept by reference, so later changes to it show through
        // here.
        _startCoordinate = coord;
    }


    /// <summary>
    /// 设置方式
    /// </summary>
    String GetKeyinMethod(){ return _keyinMethod; }
    
    /**
     * The accessors are package-private, so only code in this package can read or change the start
     * point.
     */
    void SetKeyinMethod(String s) { _keyinMethod = s; }

    /// <summary>
    /// 起始点桩号
    /// </summary>
    double GetStartStation()
    {
        return _startStation;
    }
    
    void SetStartStation(double t) { _startStation = t; }

    /// <summary>
    /// 起始点坐标
    /// </summary>
    CCoordinate GetStartCoordinate()
    {
        return _startCoordinate;
    }
    
    void SetStartCoordinate(CCoordinate c) { _startCoordinate = c; }
}
