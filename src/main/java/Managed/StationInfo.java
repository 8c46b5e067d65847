package Managed;

import Unmanaged.CCoordinate;
import Unmanaged.CStationInfo;
import Unmanaged.CSuperElevationData;

import UserObject.Constants;

import java.lang.ref.WeakReference;

/**
 * Managed result for one computed station. SuperElevation later fills in the left and right line
 * positions and may replace SuperElevationInfo.
 */
public class StationInfo
{
	/**  Road position */
	public Coordinate Position;
	/**  Station chainage */
	public double Station;
	/**  Station name format */
	public String StationName;
	/**  Azimuth value */
	public double Azimuth;
	/**  Vertical slopw rate */
	public double VerticalSlope;
	/**  Station type */
    public Constants.StationType StationType;
	/**  Tunnel center position */
    public Coordinate TunnelCenterPosition;
	/**  Super elevation data info */
	public SuperElevationData SuperElevationInfo;
	/**  Road left linep osition */
	public Coordinate RoadLeftLinePosition;
	/**  Road right line position */
	public Coordinate RoadRightLinePosition;
	/**  Internal calculation */
	public double _para1 ;
	/**  Internal calculation */
	public double _para2 ;
	/**  Internal calculation */
	public double _para3 ;
	/**  Internal calculation */
	public double _para4 = 0;
	/**  Internal calculation */
	public double _para5 = 0;
	/**  Internal calculation */
	public double _para6 = 0;
	/**  Internal calculation */
	public double _direction ;
	/**  Internal calculation */
	public Coordinate _nextposition;
	/**  Internal calculation */
	public Coordinate _circlecenter;
	
	/**
	 * Leaves every object field null, including Position and SuperElevationInfo.
	 */
	public StationInfo(){}
	
	/** ***************************************************************
    * <b>Description: Instantiate a StationInfo object</b><br>
    * <param name="position">Position value</param><br>
    * <param name="station">Station value</param><br>
    * <param name="azimuth">Azimuth value</param><br>
    * <param name="type">StationType value</param><br>
    ****************************************************************/
	public StationInfo(Coordinate position, double station, double azimuth, Constants.StationType type)
	{
		Position = position;
		Station = station;
		Azimuth = azimuth;
		StationType = type;
		// Starts with a zeroed SuperElevationData, so SuperElevationInfo is never null from this
		// constructor.
		SuperElevationInfo = new SuperElevationData();
	}

	/** ***************************************************************
    * <b>Description: Instantiate a StationInfo object from a native CStationInfo</b><br>
    * <param name="si">StationInfo values</param><br>
    ****************************************************************/
	public StationInfo(CStationInfo si)
	{
		CCoordinate c = si.GetPosition();
		// Position, tunnel centre and super elevation are read without a null check, so the native
		// station must supply them. Only the next position and circle centre may be null.
		Position = new Coordinate(new WeakReference<CCoordinate>(c));
		Station = si.GetStation();
		// The station name is copied into a new String instance.
		StationName = new String(si.GetStationName());
		Azimuth = si.GetAzimuth();
		VerticalSlope = si.GetVerticalSlope();
        StationType = si.GetStationType();
        TunnelCenterPosition = new Coordinate(new WeakReference<CCoordinate>(si.GetTunnelCenterPosition()));
        SuperElevationInfo = new SuperElevationData(new WeakReference<CSuperElevationData>(si.GetSuperElevationInfo()));
        CCoordinate d = si.get_nextposition();
        if(d == null)
        {
        	// A missing native next position becomes a zero Coordinate rather than null, so
        	// callers can read its fields directly.
        	_nextposition = new Coordinate();
        }
        else
        {
        	_nextposition = new Coordinate(new WeakReference<CCoordinate>(d));
        }
        CCoordinate e = si.get_circlecenter();
        if(e == null)
        {
        	// A missing circle centre is handled the same way and becomes a zero Coordinate.
        	_circlecenter = new Coordinate();
        }
        else
        {
        	_circlecenter = new Coordinate(new WeakReference<CCoordinate>(e));
        }
        _para1  = si.get_para1();
        _para2  = si.get_para2();
        _para3  = si.get_para3();
        _para4  = si.get_para4();
        _para5  = si.get_para5();
        _para6  = si.get_para6();
        _direction  = si.get_direction();
	}
}
