/*
 * Orients a station from one backsight. It takes the grid azimuth from the station to the
 * backsight's known x/y and combines it with the instrument's horizontal reading into an
 * adjustment angle. It can then rebuild the target position from the raw readings and store the
 * differences on the backsight element. Both angles are static, so every SetReferencePoint call
 * resets and overwrites them for all callers. GetMeasurementPoint reads adjustmentAngle, so it
 * must run after that angle is set.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import kr.co.belteza.SmartTopo.SettingValue.Vector3d;

public class StationSetting {
	private static double azimuth = 0;
	private static double adjustmentAngle = 0;
	
	
	/**
	 * Returns the same Backsight it was given; the difference fields are written only when useSD
	 * is true.
	 */
	public static StationSettingElement SetReferencePoint(Point3d StationPoint, StationSettingElement Backsight, boolean useSD) {
		azimuth = 0;
		adjustmentAngle = 0;
		
		double horizontalAngle = Backsight.HorizontalAngle;
		// Subtracting from 2π reverses the reading's turning direction so it can be added to the
		// azimuth.
		horizontalAngle = ( Math.PI * 2 ) - horizontalAngle;
		Point2d backsight2d = new Point2d(Backsight.x, Backsight.y);
		Point2d station2d = new Point2d(StationPoint.x, StationPoint.y);
		
		
		Vector2d StationToBacksight = station2d.ToVector(backsight2d);
		azimuth = StationToBacksight.GetAngle(new Vector2d(0, 1));
		
		// When the backsight has the smaller x, the angle to +y is mirrored to 2π minus itself, so
		// points either side of the y axis get distinct azimuths.
		if(station2d.x > backsight2d.x){
			azimuth = (Math.PI * 2) - azimuth;
		}
		
		
		
		// A backsight due east (azimuth π/2) read at horizontal angle 0 gives π/2 + 2π − π/2 = 2π.
		adjustmentAngle = azimuth + horizontalAngle - (Math.PI / 2);
		
		if(useSD){
			Point3d measurePt = GetMeasurementPoint(StationPoint, Backsight);
	        GetDeltaAngles(StationPoint, measurePt, Backsight);    
		}
        
        return Backsight;
	}
	
	/**
	 * Same orientation as the three-argument form, with the differences always computed.
	 */
	public static StationSettingElement SetReferencePoint(Point3d StationPoint, StationSettingElement Backsight) {
		azimuth = 0;
		adjustmentAngle = 0;
		
		
		
		
		double horizontalAngle = (Math.PI * 2) - Backsight.HorizontalAngle;
		
		Point2d backsight2d = new Point2d(Backsight.x, Backsight.y);
		Point2d station2d = new Point2d(StationPoint.x, StationPoint.y);
		
		
		Vector2d StationToBacksight = station2d.ToVector(backsight2d);
		azimuth = StationToBacksight.GetAngle(new Vector2d(0, 1));
		
		if(station2d.x > backsight2d.x){
			azimuth = (Math.PI * 2) - azimuth;
		}
		adjustmentAngle = azimuth + horizontalAngle - (Math.PI / 2);
		
		
		Point3d measurePt = GetMeasurementPoint(StationPoint, Backsight);
        GetDeltaAngles(StationPoint, measurePt, Backsight);   
        
        
	    
        
        
	    return Backsight;
	}
	
	/**
	 * Angles are between vectors from the station.
	 * DSDistance is a difference of their lengths.
	 */
	private static void GetDeltaAngles(Point3d stationPoint, Point3d measurePt, StationSettingElement backsight) {
		Vector2d measureXYVector = new Vector2d(measurePt.x - stationPoint.x, measurePt.y - stationPoint.y);
		Vector2d backsightXYVector = new Vector2d(backsight.x - stationPoint.x, backsight.y - stationPoint.y);
		
		backsight.DHAngle = measureXYVector.GetAngle(backsightXYVector);
		// DVAngle compares only the y/z components, so x plays no part in it.
		Vector2d measureYZVector = new Vector2d(measurePt.y - stationPoint.y, measurePt.z - stationPoint.z);
		Vector2d backsightYZVector = new Vector2d(backsight.y - stationPoint.y, backsight.z - stationPoint.z);
		backsight.DVAngle = measureYZVector.GetAngle(backsightYZVector);
		
		Vector3d measure3DVector = new Vector3d(measurePt.x - stationPoint.x, measurePt.y - stationPoint.y, measurePt.z - stationPoint.z);
		Vector3d backsight3DVector = new Vector3d(backsight.x - stationPoint.x, backsight.y - stationPoint.y, backsight.z - stationPoint.z);
		backsight.DSDistance = measure3DVector.GetLength() - backsight3DVector.GetLength();
		
	}
	
	private static Point3d GetMeasurementPoint(Point3d StationPoint, StationSettingElement Backsight) {
		// A vertical reading of π/2 gives height 0 and a horizontal distance equal to
		// SlopeDistance.
		double VerticalAngle = (Math.PI / 2) - Backsight.VerticalAngle;
		// Horizontal angle 0 with adjustment 0 gives 2π, which points along +x.
		double HorizontalAngle = (Math.PI * 2) - Backsight.HorizontalAngle - adjustmentAngle;
		
		
     	double height = Backsight.SlopeDistance * Math.sin(VerticalAngle);
	    double HDistance = Backsight.SlopeDistance * Math.cos(VerticalAngle);
	    double x = HDistance * Math.cos(HorizontalAngle);
	    double y = HDistance * Math.sin(HorizontalAngle);
    
	    Point3d resultPoint = new Point3d(0, 0, height);
	    
	    
	    resultPoint.x = StationPoint.x + x;
    	resultPoint.y = StationPoint.y + y;
	    resultPoint.z += StationPoint.z;
	    
	    // Differences are known minus computed coordinates; DVDistance repeats DElevation.
	    Backsight.DE = Backsight.x - resultPoint.x;
	    Backsight.DN = Backsight.y - resultPoint.y;
	    Backsight.DElevation = Backsight.z - resultPoint.z;
	    Backsight.DHDistance = Math.sqrt(Math.pow(Backsight.DE,2) + Math.pow(Backsight.DN,2));
	    Backsight.DVDistance = Backsight.DElevation;
        
        return resultPoint;
	}
	
	public static double getAdjustmentAngle(){
		return adjustmentAngle;
	}
	
	/**
	 * A later SetReferencePoint call overwrites whatever is set here.
	 */
	public static void setAdjustmentAngle(double angle){
		adjustmentAngle = angle;
	}
	
	
	
}
