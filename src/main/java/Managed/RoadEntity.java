/*
 * Holds one horizontal alignment element: its length, its stations and its start and end azimuths.
 * Each azimuth is kept in both degrees and radians. GeoRoadLib reads the start azimuth in radians
 * when it converts elements to native ones.
 */
package Managed;

/**  @brief       This class is used to represent the managed CRoadElement struct */
public class RoadEntity
{
	public double Length;
    public double StartStation;
    /**
     * HorizontalAlignment.AddElement sets this to the alignment's StartStation plus the summed
     * lengths of the elements added so far.
     */
    public double EndStation;
    /**
     * Only the setters write these, and each setter updates both units together.
     */
    private double _endAzimuth_Deg;
    private double _endAzimuth_Rad;
    private double _startAzimuth_Deg;
    private double _startAzimuth_Rad;
    
    public double GetStartAzimuth_Deg()
    {
    	return _startAzimuth_Deg;
    }
    
    public void SetStartAzimuth_Deg(double value)
    {
        _startAzimuth_Deg = value;
        // For example, 90 becomes 90 / 180 * π = π/2 ≈ 1.5708 radians.
        _startAzimuth_Rad = value / 180 * Math.PI;
    }

    public double GetStartAzimuth_Rad()
    {
    	return _startAzimuth_Rad;
    }
    
    public void SetStartAzimuth_Rad(double value)
    {
        _startAzimuth_Rad = value;
        // For example, π/2 becomes 90 degrees.
        _startAzimuth_Deg = value/Math.PI * 180;
    }

    public double GetEndAzimuth_Deg()
    {
    	return _endAzimuth_Deg;
    }
    
    public void SetEndAzimuth_Deg(double value)
    {
        _endAzimuth_Deg = value;
        _endAzimuth_Rad = value / 180 * Math.PI;
    }

    public double GetEndAzimuth_Rad()
    {
    	return _endAzimuth_Rad;
    }
    
    public void SetEndAzimuth_Rad(double value)
    {
        _endAzimuth_Rad = value;
        _endAzimuth_Deg = value/Math.PI * 180;
    }
    
    /** Method to define position and azimuth*/
    public String KeyinMethod;
    /** Start position*/
    public Coordinate StartCoordinate;
    /** End position*/
    public Coordinate EndCoordinate;
}
