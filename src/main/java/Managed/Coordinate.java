package Managed;

import Unmanaged.CCoordinate;

import java.lang.ref.WeakReference;

/**
 * Plain north, east and level values, copied out of a native CCoordinate so that managed code
 * keeps numbers and not the native object.
 */
public class Coordinate
{
	/**  North Coordinate */
	public double N;
	/**  East Coordinate */
	public double E;
	/**  Level value */
	public double Z;

	/** ***************************************************************
    * <b>Description: Create a Coordinate object from a weak referenced CCoordinate object</b><br>
    * <param name="c">a weak referenced CCoordinate object</param><br>
    ****************************************************************/
	public Coordinate(WeakReference<CCoordinate> c)
	{
		// Extract values from CCoordinate
		N = c.get().GetN();
		// Each field calls c.get() again. The referent must still be reachable for all three
		// reads, because get() returns null once the reference is cleared.
		E = c.get().GetE();
        Z = c.get().GetZ();
	}
	
	/** ***************************************************************
    * <b>Description: Create a Coordinate object</b><br>
    ****************************************************************/
	public Coordinate()
	{
        // Origin at level zero. StationInfo uses this as the fallback when the native side gives
        // no coordinate.
        N = 0;
        E = 0;
        Z = 0;
	}

	/** ***************************************************************
    * <b>Description: Create a Coordinate object from north and east values</b><br>
    * <param name="n">North Coordinate</param><br>
    * <param name="e">East Coordinate</param><br>
    ****************************************************************/
	public Coordinate(double n, double e)
	{
        N = n;
        E = e;
        // The two-value form always sets the level to zero.
        Z = 0;
	}
	
	/** ***************************************************************
    * <b>Description: Create a Coordinate object from north, east and level values</b><br>
    * <param name="n">North Coordinate</param><br>
    * <param name="e">East Coordinate</param><br>
    * <param name="z">Level value</param><br>
    ****************************************************************/
	public Coordinate(double n, double e, double z)
	{
        N = n;
        E = e;
        Z = z;
	}
}
