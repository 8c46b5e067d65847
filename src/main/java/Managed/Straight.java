package Managed;

/**  @brief       This class is used to represent the managed CStraight class */
public class Straight extends RoadEntity 
{
    public Straight()
    {
    	// The default straight has zero length and leaves both azimuths at 0.
    	KeyinMethod = "AzimuthAndLength";
        Length = 0.0;
    }

    /** ***************************************************************
    * <b>Description: Construct a straight where it's length and start azimuth are both given.</b><br>
    * <param name="azimuth_Rad">Azimuth in radians</param>
    * <param name="length">Straight length</param>
    ****************************************************************/
    public Straight(double azimuth_Rad, double length)
    {
    	KeyinMethod = "AzimuthAndLength";
        SetStartAzimuth_Rad(azimuth_Rad);
        Length = length;
        // A straight keeps one heading, so the end azimuth is always set equal to the start
        // azimuth.
        SetEndAzimuth_Rad(azimuth_Rad);
    }

}
