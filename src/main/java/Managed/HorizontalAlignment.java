package Managed;

import UserObject.Constants;

import java.util.ArrayList;

/**
 * An ordered run of road elements after a start point. Element end stations follow from the
 * running sum of lengths.
 */
public class HorizontalAlignment
{
	/**  Spiral definition type */
    public Constants.CSpiralDefnType SpiralType;
	/** Start station */
    public double StartStation;
	/** IP (Intersection Point) defined start point */
    public StartPoint StartPnt;
	/** End station */
    public double EndStation;
    
    ArrayList<RoadEntity> elements;
    /**
     * Running total of the lengths of the elements added so far. Only the constructors reset it.
     */
    double stationDist;
    
    /** ***************************************************************
    * <b>Description: Instantiate a HorizontalAlignment object.</b><br>
    ****************************************************************/
    public HorizontalAlignment()
    {
    	SpiralType = Constants.CSpiralDefnType.Clothoid;
        StartStation = 0;
        StartPnt = new StartPoint();
        elements = new ArrayList<RoadEntity>();
        stationDist = 0;
    }
    
    /** ***************************************************************
    * <b>Description: Instantiate a HorizontalAlignment object.</b><br>
    * <param name="spiralType">Spiral definition type.</param>
    * <param name="startStation">Start station.</param>
    * <param name="startPoint">Start point.</param>
    ****************************************************************/
    public HorizontalAlignment(Constants.CSpiralDefnType spiralType, double startStation, StartPoint startPoint)
    {
    	SpiralType = spiralType;
        StartStation = startStation;
        StartPnt = startPoint;
        elements = new ArrayList<RoadEntity>();
        stationDist = 0;
        
    }
    
    /** ***************************************************************
    * <b>Description: Add a road entity to HorizontalAlignment object.</b><br>
    * <param name="ent">Road entity object.</param><br>
    ****************************************************************/
    public void AddElement(RoadEntity ent)
    {
    	// Stations are assigned at add time, so Length must be set first and elements must be
    	// added in road order. Example: StartStation 100 with lengths 50 then 30 gives end
    	// stations 150 and 180.
    	stationDist += ent.Length;
    	ent.EndStation = StartStation + stationDist;
    	elements.add(ent);
    	EndStation = StartStation + stationDist;
    }
    
    /** ***************************************************************
    * <b>Description: Get road entities.</b><br>
    * <returns>An ArrayList of RoadEntity.</returns><br>
    ****************************************************************/
    public ArrayList<RoadEntity> GetElements()
    {
    	// Returns the live list. Adding through it bypasses AddElement, so neither station values
    	// nor EndStation are updated.
    	return elements;
    }
}
