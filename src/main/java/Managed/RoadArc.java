package Managed;

import UserObject.Constants;

/**  @brief       This class is used to represent the managed CRoadArc class */
public class RoadArc extends RoadEntity 
{
    public double Radius;
    public Constants.DirectionType Direction;
    public double Angle_Deg;
    
    /** ***************************************************************
    * <b>Description: Construct an arc where it's length, radius and start azimuth are given.</b><br>
    * <param name="startAzimuth_Rad">Start azimuth in radians</param>
    * <param name="length">Arc length</param>
    ****************************************************************/
    public RoadArc(double length, double radius, double startAzimuth_Rad, Constants.DirectionType direction)
    {
    	KeyinMethod = "RadiusAndLength";
        Length = length;
        Radius = radius;
        SetStartAzimuth_Rad(startAzimuth_Rad);
        Direction = direction;
        // Central angle in degrees, from arc length over circumference. Example: length 100 and
        // radius 100 give about 57.30. A radius of 0 gives an infinite or NaN angle.
        Angle_Deg = 360 * length/(2 * Math.PI * radius);
    }
}
