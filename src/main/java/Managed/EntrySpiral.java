package Managed;

import UserObject.Constants;

/**  @brief       This class is used to represent the managed CEntrySpiral class */
public class EntrySpiral extends RoadEntity
{
    public double StartRadius;
    public double EndRadius;
    public Constants.DirectionType Direction;
    
    /** ***************************************************************
    * <b>Description: Construct an entry spiral where it's length and end radius are given.</b><br>
    * <param name="startAzimuth_Rad">Start azimuth in radians</param><br>
    ****************************************************************/
    public EntrySpiral(double length, double radius, double startAzimuth_Rad, Constants.DirectionType direction)
    {
    	// Only the end radius is taken from the arguments, so StartRadius stays 0.0. The
    	// GeoRoadLib conversion passes EndRadius alone to CEntrySpiral.
    	KeyinMethod = "RadiusAndLength";
        Length = length;
        EndRadius = radius;
        SetStartAzimuth_Rad(startAzimuth_Rad);
        Direction = direction;
    }
}
