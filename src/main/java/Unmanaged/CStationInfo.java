/*
 * Records one output station along an alignment: its position, station value, tangent azimuth and
 * element type. It also holds a name, a vertical slope, a tunnel centre position and
 * superelevation data, which start as defaults and can be set afterwards. Curve stations also
 * carry the geometry they came from, in the circle centre, next position, numbered parameter and
 * direction fields. What each numbered slot means depends on which constructor the generator
 * called.
 */
package Unmanaged;

import UserObject.Constants;

public class CStationInfo
{
    /// <summary>
    /// 构造函数
    /// </summary>
    public CStationInfo(CCoordinate position, double station, double azimuth, Constants.StationType type)
    {
        _position = position;
        _station = station;
        _azimuth = azimuth;
        _stationType = type;
        _stationName = "";
        _verticalSlope = 0;
        // Tunnel centre and superelevation start as new objects rather than null, so their getters
        // return objects unless a setter replaces them.
        _tunnelCenterPosition = new CCoordinate();
        _superElevationInfo = new CSuperElevationData();
    }

    /**
     * The azimuth-based curve generator passes a null circle centre and the curve start point as
     * nextposition. It passes radius, curve length, start station, total deflection, delta and
     * start azimuth as para1 to para6, and the turn factor as direction.
     */
    public CStationInfo(CCoordinate position, double station, double azimuth, Constants.StationType type, CCoordinate circlecenter, CCoordinate nextposition, 
            double para1, double para2, double para3, double para4, double para5, double para6, double direction)
    {
        _position = position;
        _station = station;
        _azimuth = azimuth;
        _stationType = type;
        _stationName = "";
        _verticalSlope = 0;
        _tunnelCenterPosition = new CCoordinate();
        _superElevationInfo = new CSuperElevationData();
        _circlecenter = circlecenter;
        _nextposition = nextposition;
        _para1 = para1;
        _para2 = para2;
        _para3 = para3;
        _para4 = para4;
        _para5 = para5;
        _para6 = para6;
        _direction = direction;
    }
    
    /**
     * The centre-based curve generator passes the circle centre, the curve start point as
     * nextposition, and radius, curve length and start station as para1 to para3; para4 to para6
     * keep their default 0.
     */
    public CStationInfo(CCoordinate position, double station, double azimuth, Constants.StationType type, CCoordinate circlecenter, CCoordinate nextposition,
            double para1, double para2, double para3, double direction)
    {
        _position = position;
        _station = station;
        _azimuth = azimuth;
        _stationType = type;
        _stationName = "";
        _verticalSlope = 0;
        _tunnelCenterPosition = new CCoordinate();
        _superElevationInfo = new CSuperElevationData();
        _circlecenter = circlecenter;
        _nextposition = nextposition;
        _para1 = para1;
        _para2 = para2;
        _para3 = para3;
        _direction = direction;
    }
    private CCoordinate _circlecenter;
    private CCoordinate _nextposition;
    /**
     * direction is a double, but the curve generators pass their int turn factor here, widened.
     */
    private double _para1,_para2,_para3,_direction,_para4,_para5,_para6;
    public CCoordinate get_circlecenter() {
        return _circlecenter;
    }

    /**
     * set_circleposition writes the same field that get_circlecenter reads.
     */
    public void set_circleposition(CCoordinate circleposition) {
        _circlecenter = circleposition;
    }
    public CCoordinate get_nextposition() {
        return _nextposition;
    }

    public void set_nextposition(CCoordinate nextposition) {
        _nextposition = nextposition;
    }
    /// <summary>
    /// 线路要素位置坐标
    /// </summary>
    private CCoordinate _position;
    public CCoordinate GetPosition()
    {
        return _position;
    }
    
    public void SetPosition(CCoordinate c)
    {
        _position = c;
    }

    /// <summary>
    /// 桩号名称
    /// </summary>
    private String _stationName;
    
    public String GetStationName()
    {
        return _stationName;
    }
    
    public void SetStationName(String s)
    {
        _stationName = s;
    }

    /// <summary>
    /// 距始点距离Station
    /// </summary>
    private double _station;
    
    /**
     * For stations inside a curve, the generator stores a whole multiple of the interval. For
     * example, an actual station of 103 with interval 20 gives 103/20 = 5.15, truncated to 5, so
     * 100 is stored. BC and EC stations keep the exact value.
     */
    public double GetStation()
    {
        return _station;
    }
    public void SetStation(double s)
    {
        _station = s;
    }

    /// <summary>
    /// 竖向坡度(%)
    /// </summary>
    private double _verticalSlope;
    
    public double GetVerticalSlope()
    {
        return _verticalSlope;
    }
    
    public void SetVerticalSlope(double vs)
    {
        _verticalSlope = vs;
    }
    
    /// <summary>
    /// 横向方位角Azimuth(Rad)
    /// </summary>
    private double _azimuth;
    
    /**
     * The value is in radians. Line stations keep the segment azimuth. Centre-based curve stations
     * have it wrapped into 0..2π by CRoadMath.GetAzimuth, while the azimuth-based curve path
     * stores an unwrapped value.
     */
    public double GetAzimuth()
    {
        return _azimuth;
    }
    
    public void SetAzimuth(double azimuth)
    {
        _azimuth = azimuth;
    }

    /// <summary>
    /// 线路要素类型
    /// </summary>
    private Constants.StationType _stationType;
    
    public Constants.StationType GetStationType()
    {
        return _stationType;
    }
    
    public void SetStationType(Constants.StationType stnType)
    {
        _stationType = stnType;
    }

    /// <summary>
    /// 隧道中线的空间坐标值
    /// </summary>
    private CCoordinate _tunnelCenterPosition;
    
    public CCoordinate GetTunnelCenterPosition()
    {
        return _tunnelCenterPosition;
    }
    
    public void SetTunnelCenterPosition(CCoordinate c)
    {
        _tunnelCenterPosition = c;
    }

    /// <summary>
    /// 超高表数据
    /// </summary>
    private CSuperElevationData _superElevationInfo;
    public CSuperElevationData GetSuperElevationInfo()
    {
        return _superElevationInfo;
    }

    public void SetSuperElevationInfo(CSuperElevationData superElevData) {
        _superElevationInfo = superElevData;
    }

    public double get_para1() {
        return _para1;
    }

    public void set_para1(double _para1) {
        this._para1 = _para1;
    }

    public double get_para2() {
        return _para2;
    }

    public void set_para2(double _para2) {
        this._para2 = _para2;
    }

    public double get_para3() {
        return _para3;
    }

    public void set_para3(double _para3) {
        this._para3 = _para3;
    }

    public double get_para4() {
        return _para4;
    }

    public void set_para4(double _para4) {
        this._para4 = _para4;
    }

    public double get_para5() {
        return _para5;
    }

    public void set_para5(double _para5) {
        this._para5 = _para5;
    }

    public double get_para6() {
        return _para6;
    }

    public void set_para6(double _para6) {
        this._para6 = _para6;
    }

    public double get_direction() {
        return _direction;
    }

    public void set_direction(double _direction) {
        this._direction = _direction;
    }




}
