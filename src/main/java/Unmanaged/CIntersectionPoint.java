package Unmanaged;

/**
 * Holds a radius, two P values, a curve length CL, two lengths L1 and L2, and a position. All are
 * set at construction and only read afterwards.
 */
public class CIntersectionPoint
{
    /// <summary>
    /// 半径
    /// </summary>
    private double _R;
    /**
     * The default constructor zeroes every number and leaves the position null.
     */
    public CIntersectionPoint()
    {
        _R = 0;
        _P1 = 0;
        _P2 = 0;
        _CL = 0;
        _L1 = 0;
        _L2 = 0;
    }

    public CIntersectionPoint(double r, double p1, double p2, double cl, double l1, double l2, CCoordinate position)
    {

        _R = r;
        _P1 = p1;
        _P2 = p2;
        _CL = cl;
        _L1 = l1;
        _L2 = l2;
        // The given coordinate is kept by reference.
        _Position = position;
    }

    /// <summary>
    /// R
    /// </summary>
    public double GetRadius()
    {
        return _R;
    }
    /// <summary>
    /// P1缓和曲线系数
    /// </summary>
    private double _P1;
    /// <summary>
    /// P1缓和曲线系数
    /// </summary>
    public double GetP1()
    {
        return _P1;
    }
    /// <summary>
    /// P2缓和曲线系数
    /// </summary>
    private double _P2;
    /// <summary>
    /// P2缓和曲线系数
    /// </summary>
    public double GetP2()
    {
        return _P2;
    }
    /// <summary>
    /// C-L圆曲线长
    /// </summary>
    private double _CL;
    /// <summary>
    /// C-L圆曲线长
    /// </summary>
    public double GetCL()
    {
        return _CL;
    }
    /// <summary>
    /// L1第一段缓和曲线长
    /// </summary>
    private double _L1;
    /// <summary>
    /// L1第一段缓和曲线长
    /// </summary>
    public double GetL1()
    {
        return _L1;
    }
    /// <summary>
    /// L2第二段缓和曲线长
    /// </summary>
    private double _L2;
    /// <summary>
    /// L2第二段缓和曲线长
    /// </summary>
    public double GetL2()
    {
        return _L2;
    }

    /// <summary>
    /// 曲线位置
    /// </summary>
    private CCoordinate _Position;

    /// <summary>
    /// 曲线位置
    /// </summary>
    public CCoordinate GetPosition()
    {
        return _Position;
    }

}
