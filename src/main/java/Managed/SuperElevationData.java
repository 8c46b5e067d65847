package Managed;

import Unmanaged.CSuperElevationData;

import java.lang.ref.WeakReference;

/**
 * Per-side slope rates and widths from StationDistance on. The same type serves both as input
 * breakpoints and as the result stored on each station.
 */
public class SuperElevationData
{
	/**  Station value */
	public double StationDistance;
	/**  Left slope rate */
	public double LeftSlopeRate;
	/**  Right slope rate */
	public double RightSlopeRate;
	/**  Left width */
	public double LeftWidth;
	/**  Right width */
	public double RightWidth;
	
	/** ***************************************************************
    * <b>Description: Instantiate a SuperElevationData object</b><br>
    * <b>Initialize parameter values </b><br>
    ****************************************************************/
	public SuperElevationData()
	{
		// All zero; this is what a station carries before super elevation is applied.
		StationDistance = 0;
		LeftSlopeRate = 0;
		RightSlopeRate = 0;
		LeftWidth = 0;
		RightWidth = 0 ;
	}
	
	/** ***************************************************************
    * <b>Description: Instantiate a SuperElevationData object from a native CSuperElevationData</b><br>
    * <param name="superElevData">Super elevation info</param><br>
    ****************************************************************/
	public SuperElevationData(WeakReference<CSuperElevationData> superElevData)
	{
		 // get() is called once per field, so the native object must stay reachable until all five
		 // values are read. A cleared reference returns null.
		 StationDistance = superElevData.get().GetStationDistance();
		 LeftSlopeRate = superElevData.get().GetLeftSlopeRate();
		 RightSlopeRate = superElevData.get().GetRightSlopeRate();
		 LeftWidth = superElevData.get().GetLeftWidth();
		 RightWidth = superElevData.get().GetRightWidth();
	}
	
	/** ***************************************************************
    * <b>Description: Instantiate a SuperElevationData object</b><br>
    * <param name="stnDist">Station value</param><br>
    * <param name="lSlopeRate">Left slope rate</param><br>
    * <param name="rSlopeRate">Right slope rate</param><br>
    * <param name="lWidth">Left width</param><br>
    * <param name="rWidth">Right width</param><br>
    ****************************************************************/
	public SuperElevationData(double stnDist, double lSlopeRate, double rSlopeRate, double lWidth, double rWidth)
	{
		// Interpolation uses this form to store the rates it computed for one station.
		StationDistance = stnDist;
		LeftSlopeRate = lSlopeRate;
		RightSlopeRate = rSlopeRate;
		LeftWidth = lWidth;
		RightWidth = rWidth;
	}
}
