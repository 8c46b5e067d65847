package Managed;

import UserObject.Constants;

/**  @brief       This class is used to represent the managed CExitSpiral class */
public class ExitSpiral extends RoadEntity
{
    public double EndRadius;
    public double StartRadius;
    public Constants.DirectionType Direction;
    
    /** ***************************************************************
    * <b>Description: Construct an exit spiral where it's length and start radius are given.</b><br>
    * <param name="startAzimuth_Rad">Start azimuth in radians</param>
    * <param name="length">Spiral length</param>
    ****************************************************************/
    public ExitSpiral(double length, double radius, double startAzimuth_Rad, Constants.DirectionType direction)
    {
    	KeyinMethod = "RadiusAndLength";
        Length = length;
        // Here the given radius is the start radius, the reverse of EntrySpiral. EndRadius stays
        // 0.0, and only StartRadius is passed on to CExitSpiral.
        StartRadius = radius;
        SetStartAzimuth_Rad(startAzimuth_Rad);
        Direction = direction;
    }
}
