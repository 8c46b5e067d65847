package Managed;

public class StartPoint
{
	/**
	 * Fixed key-in label; neither constructor changes it.
	 */
	public String KeyinMethod = "UserDefinedCoordinates";
    /** Start station*/
    public double StartStation;
    /** Start coordinate*/
    public Coordinate StartCoordinate;
    
    /** ***************************************************************
    * <b>Description: Instantiate a StartPoint object</b><br>
    ****************************************************************/
    public StartPoint()
    {
        StartStation = 0;
        // Each default start point gets its own origin Coordinate. The two-argument form keeps the
        // caller's object, so later edits to that object show here.
        StartCoordinate = new Coordinate();
    }
    
    /** ***************************************************************
    * <b>Description: Instantiate a StartPoint object</b><br>
    * <param name="startStn">Start station.</param><br>
    * <param name="coord">Coordinate object.</param><br>
    ****************************************************************/
    public StartPoint(double startStn, Coordinate coord)
    {
        StartStation = startStn;
        StartCoordinate = coord;
    }
    
}
