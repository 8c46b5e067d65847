/*
 * Recomputes the stored geometry of point and two-vertex polyline features on MainActivity.map
 * from the WGS84 latitude, longitude and altitude kept in their attribute fields. Every public
 * method opens the current geoid file in its own SolleNor copy of MainActivity.GL, lowers each
 * altitude by the geoid height, then projects to TM. The calibration methods pass the TM result
 * through MainActivity.calibElement and may turn it back into latitude/longitude. The job-config
 * methods keep TM, raw WGS84 or Bessel coordinates, chosen by
 * Constants.CurrentSettings.getCoordSystem(). The class has no fields, so the methods share only
 * the static state on MainActivity and Constants and need no call order.
 */
package kr.co.belteza.SmartTopo.Calibration;

import solleNor.SolleNor;
import solleNor.OutDouble;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;

/**
 * Each public method does its own geoid setup and layer scan, so any one of them can be called
 * alone.
 */
public class RunningCalibrationThread {
	
	/**
	 * Writes calibrated coordinates back into every eligible point feature and refreshes its
	 * stakeout entry.
	 */
	public void PointDataEditForCalibration() {
		// The returned path is the geoid file opened below; every geoid lookup in this method
		// reads from it.
		String GeoidPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
		// Conversions here use a SolleNor built from MainActivity.GL. The geoid file for the
		// current settings' model is opened before any lookup.
		SolleNor GLForCal = new SolleNor(MainActivity.GL);
		GLForCal.OpenGeoidFile(GeoidPath);

		// Layer filter example: "site_point" is processed; "site_point_deleted", "A_Road_point"
		// and "pointcloud" (no "_point") are skipped.
		for (int i =0;i<MainActivity.map.GetLayerCount();i++) {
			if (MainActivity.map.GetLayer(i).GetName().contains("point")) {
				// This cast is outside any try, so a layer whose name matches but is not a
				// FeatureLayer throws ClassCastException out of the method and stops the scan of
				// later layers.
				FeatureLayer fLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
				
				String name = fLayer.GetName();
				
				if( name.contains("_point_deleted")){
					continue;
				}else if(!name.contains("_point")){	// not exist text "_point" in the layer name means not support layer (too)
					continue;
				}else if(name.contains("_Road") || name.contains("_Offset")){
					continue;
				}else{
					DataSet dataset = fLayer.GetDataSet();
					FeatureDataSet featuredataset = (FeatureDataSet)dataset;
					FeatureDataSource featuredatasource = (FeatureDataSource)featuredataset.GetDataSource();
					
					// One edit session covers the whole layer: it opens before the search and
					// closes once, after the last feature has been saved.
					featuredatasource.StartEdit();
					featuredatasource.StartEditOperation();
										
					FeatureCursor featureCursor = featuredataset.Search(null, null);
					
					
					if (featureCursor != null) {
						featureCursor.MoveFirst();
						
						// The loop takes features from MoveNext until it returns null.
						Feature feature = featureCursor.MoveNext();
						
						while( feature != null) {
							// Each feature has its own try, so a failure on one feature (for
							// example a non-numeric field) leaves that feature unchanged and the
							// loop moves on to the next.
							try{
								
							
							// check point feature - has lat/lon and not TS synced
							if(checkPoint(feature)){
								BasicVO tempVO = new BasicVO();
								// Field indexes follow the layer schema, as the inline notes say:
								// 0 name, 4 height, 9 latitude, 10 longitude, 16 altitude.
								tempVO.setDATA_1(feature.GetFieldValue(0).GetAsString()); //Name
								tempVO.setDATA_2(feature.GetFieldValue(4).GetAsString()); //Height
								tempVO.setDATA_3(feature.GetFieldValue(9).GetAsString()); //Lat
								tempVO.setDATA_4(feature.GetFieldValue(10).GetAsString()); //Lon
								tempVO.setDATA_5(feature.GetFieldValue(16).GetAsString()); //Alt
								OutDouble outX = new OutDouble(0);
								OutDouble outY = new OutDouble(0);
								OutDouble outZ = new OutDouble(0);
								
								// checkPoint has already rejected empty or "0" latitude and
								// longitude, but field 16 is not checked, so an empty altitude
								// throws NumberFormatException here and the feature is skipped.
								double LAT = Double.valueOf(tempVO.getDATA_3());
								double LON = Double.valueOf(tempVO.getDATA_4());
								double ALT = Double.valueOf(tempVO.getDATA_5());	
								
								// ALT(HEIGHT) - GEOID
								OutDouble GEOID = new OutDouble(0);
								
								// This uses the overload that takes Constants.SelectedGeoidModel;
								// the polyline methods call the three-argument form instead.
								GLForCal.GetWGS84GeoidFromFile(LAT, LON, GEOID, Constants.SelectedGeoidModel);
								
								// Example: an ellipsoidal altitude of 100.0 with a geoid height of
								// 25.0 gives 75.0, and that value is the Z used from here on.
								ALT = ALT - GEOID.getValue();
								
								//Lat,Lon-->Converting TM 
								GLForCal.WGS84LLHToTM(LAT,LON,ALT,outX,outY,outZ);
								
								// Point3d takes outY as x and outX as y, so the TM outputs are
								// swapped before calibration. If calibElement is null, the
								// resulting exception is caught per feature and no feature
								// changes.
								Point3d calResult = MainActivity.calibElement.Calculate(new Point3d(outY.getValue(),outX.getValue(),ALT));
								
								// For coordinate systems 1 and 3 the calibrated TM point is turned
								// back into latitude/longitude; for every other value the
								// calibrated TM coordinates are stored as they are.
								if (Constants.CurrentSettings.getCoordSystem() == 1 || Constants.CurrentSettings.getCoordSystem() == 3){
									
									OutDouble Outyy =   new OutDouble(0);
									OutDouble Outxx =   new OutDouble(0);
									
									// calibration uses TM parameters, so convert the result back to lat/lon
									GLForCal.TMToLatLong(calResult.y,calResult.x, Outxx, Outyy);
									
									
									// TMToLatLong gets (y, x) and fills Outxx then Outyy; x then
									// takes the second output and y the first, which keeps the
									// same swapped order used when the point was built.
									calResult.x = Outyy.getValue();
									calResult.y = Outxx.getValue();
								}
								
								// The new point replaces the old geometry entirely, with Z taken
								// from the calibration result.
								Point geo = new Point(false, true);
								geo.SetX(calResult.x);
								geo.SetY(calResult.y);
								geo.SetZ(calResult.z);
								
								feature.SetGeometry(geo);
								// The feature is saved before the stakeout update, so
								// CalStakeoutPoint receives the same point that was just written.
								feature.Save();
								
								// The stakeout point is matched by the name in field 0.
								FunctionClass.CalStakeoutPoint(feature.GetFieldValue(0).GetAsString(), geo);
								
							}
							}catch(Exception ex){
									
							}
							feature = featureCursor.MoveNext();
						}
						// The operation and the session close only after the cursor is exhausted,
						// so every save in the layer belongs to one edit operation.
						featuredatasource.StopEditOperation();
						featuredatasource.StopEdit(true);
					}
				}
			}else{
				continue;
			}
		}
	}
	
	/**
	 * Returns true only when the geometry is a point, fields 9 and 10 are neither "" nor exactly
	 * "0", and field 17 is either null or any text other than "TS". Any exception returns false.
	 * Example: latitude "37.5", longitude "127.0" and field 17 "TS" gives false; "0.0" still
	 * passes because only the exact string "0" is rejected.
	 */
	private boolean checkPoint(Feature feature){
		boolean check = false;
		try{
			// check for Lat and Lon
			// check text of TS
			
			if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
				if(!feature.GetFieldValue(9).GetAsString().equals("") && !feature.GetFieldValue(9).GetAsString().equals("0")
						&& !feature.GetFieldValue(10).GetAsString().equals("") && !feature.GetFieldValue(10).GetAsString().equals("0"))
				{
					// The null test is on the field value object itself, so GetAsString is never
					// called on a missing field 17.
					if(feature.GetFieldValue(17)==null)
					{
						check = true;
					}
					else if(!feature.GetFieldValue(17).GetAsString().equals("TS"))
					{
						check = true;
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
		return check;
	}
	
	
	// FOR JOBCONFIG ----------------------------
	
	public void PointDataEditForJobConfig() {
		// Same layer scan, filter and field reading as PointDataEditForCalibration, but without
		// calibElement: the stored coordinates come straight from the TM projection, from raw
		// WGS84, or from a Bessel conversion.
		String GeoidPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
		SolleNor GLForCal = new SolleNor(MainActivity.GL);
		GLForCal.OpenGeoidFile(GeoidPath);

		for (int i =0;i<MainActivity.map.GetLayerCount();i++) {
			if (MainActivity.map.GetLayer(i).GetName().contains("point")) {
				FeatureLayer fLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
				
				String name = fLayer.GetName();
				
				if( name.contains("_point_deleted")){
					continue;
				}else if(!name.contains("_point")){	// not exist text "_point" in the layer name means not support layer (too)
					continue;
				}else if(name.contains("_Road") || name.contains("_Offset")){
					continue;
				}else{
					DataSet dataset = fLayer.GetDataSet();
					FeatureDataSet featuredataset = (FeatureDataSet)dataset;
					FeatureDataSource featuredatasource = (FeatureDataSource)featuredataset.GetDataSource();
										
					featuredatasource.StartEdit();
					featuredatasource.StartEditOperation();
					
					FeatureCursor featureCursor = featuredataset.Search(null, null);
					
					
					if (featureCursor != null) {
						featureCursor.MoveFirst();
						
						Feature feature = featureCursor.MoveNext();
						
						while( feature != null) {
							try{
								
							
							// check point feature - has lat/lon and not TS synced
							if(checkPoint(feature)){
								BasicVO tempVO = new BasicVO();
								tempVO.setDATA_1(feature.GetFieldValue(0).GetAsString()); //Name
								tempVO.setDATA_2(feature.GetFieldValue(4).GetAsString()); //Height
								tempVO.setDATA_3(feature.GetFieldValue(9).GetAsString()); //Lat
								tempVO.setDATA_4(feature.GetFieldValue(10).GetAsString()); //Lon
								tempVO.setDATA_5(feature.GetFieldValue(16).GetAsString()); //Alt
								
								
								
								OutDouble outX = new OutDouble(0);
								OutDouble outY = new OutDouble(0);
								OutDouble outZ = new OutDouble(0);

								
								double LAT = Double.valueOf(tempVO.getDATA_3());
								double LON = Double.valueOf(tempVO.getDATA_4());
								double ALT = Double.valueOf(tempVO.getDATA_5());	
								
								// ALT(HEIGHT) - GEOID
								OutDouble GEOID = new OutDouble(0);
								
								GLForCal.GetWGS84GeoidFromFile(LAT, LON, GEOID, Constants.SelectedGeoidModel);
								
								ALT = ALT - GEOID.getValue();
								
								//Lat,Lon-->Converting TM 
								GLForCal.WGS84LLHToTM(LAT,LON,ALT,outX,outY,outZ);
								
								// With no calibration step, the swapped TM outputs become the
								// result for every coordinate system except 1 and 3.
								Point3d calResult = new Point3d(outY.getValue(),outX.getValue(),ALT);
								
								// System 1 stores the raw WGS84 longitude as x and latitude as y,
								// while Z stays the geoid-reduced altitude.
								if (Constants.CurrentSettings.getCoordSystem() == 1){
									
									calResult.x = LON;
									calResult.y = LAT;
									
								}
								
								// bessel
								if (Constants.CurrentSettings.getCoordSystem() == 3){

									// System 3 converts from WGS84 to Bessel using the
									// geoid-reduced altitude. BESSELH is not read, so Z remains
									// ALT.
									OutDouble BESSELLAT = new OutDouble(0);
									OutDouble BESSELLON = new OutDouble(0);
									OutDouble BESSELH = new OutDouble(0);
									
									GLForCal.WGS84LLHToBesselLLH(LAT, LON, ALT, BESSELLAT, BESSELLON, BESSELH);
									
									
									calResult.x = BESSELLON.getValue();
									calResult.y = BESSELLAT.getValue();
								}
								
								Point geo = new Point(false, true);
								geo.SetX(calResult.x);
								geo.SetY(calResult.y);
								geo.SetZ(calResult.z);
								
								feature.SetGeometry(geo);
								feature.Save();
								
								// The stakeout entry is refreshed with the uncalibrated point,
								// matched by the name in field 0.
								FunctionClass.CalStakeoutPoint(feature.GetFieldValue(0).GetAsString(), geo);
								
							}
							}catch(Exception ex){
									
							}
							feature = featureCursor.MoveNext();
						}
						featuredatasource.StopEditOperation();
						featuredatasource.StopEdit(true);
					}
				}
			}else{
				continue;
			}
		}
	}
	
	/**
	 * Rebuilds every eligible polyline as a two-vertex line from its start and end fields, then
	 * calibrates both ends in the same way as the points.
	 */
	public void polylineChangeForCalibration() {
		
       	// These working values are declared once and reset for each feature, so one feature's
       	// coordinates never carry over into the next.
       	double startLat = 0;
    	double startLon = 0;
    	double startAlt = 0;
    	
    	double endLat = 0;
    	double endLon = 0;
    	double endAlt = 0;
    	
    	OutDouble startOutX = new OutDouble(0);
		OutDouble startOutY = new OutDouble(0);
		OutDouble startOutZ = new OutDouble(0);
		
		OutDouble endOutX = new OutDouble(0);
		OutDouble endOutY = new OutDouble(0);
		OutDouble endOutZ = new OutDouble(0);
    	
		double SatellitesCount = 0;
		
		String GeoidPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
		SolleNor GLForCal = new SolleNor(MainActivity.GL);
		GLForCal.OpenGeoidFile(GeoidPath);
		
		for (int i =0;i<MainActivity.map.GetLayerCount();i++) {
			if (MainActivity.map.GetLayer(i).GetName().contains("point")) {
				// Layers with "point" anywhere in their name are left to the point methods.
				continue;
			}else{
				
				FeatureLayer fLayer = null;
				try{
					// Layers that are not FeatureLayer fail the cast and are skipped instead of
					// ending the scan.
					fLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
					
				}catch(Exception ex){
					continue;
				}
				
				String name = fLayer.GetName();
				
				// Example: "job_polyline" is processed; "job_Road_polyline" and "job_line" are
				// skipped.
				if(!name.contains("_polyline") || name.contains("_Road") || name.contains("_Offset")){
					continue;
				}else{
					
					DataSet dataset = fLayer.GetDataSet();
					FeatureDataSet featuredataset = (FeatureDataSet)dataset;
					
					// No edit session is opened for the whole layer here; each changed feature
					// opens and closes its own session below.
					FeatureCursor featureCursor = featuredataset.Search(null, null);
					
					if (featureCursor != null) {
						featureCursor.MoveFirst();
						
						Feature feature = featureCursor.MoveNext();
						
						while( feature != null) {
							try{
								if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
									
									Polyline SaveLine = new Polyline(false, true);
									
						        	// Reset for each feature so that a feature whose fields fail
						        	// partway through does not reuse the values of the previous
						        	// one.
						        	startLat = 0;
						        	startLon = 0;
						        	startAlt = 0;
						        	
						        	endLat = 0;
						        	endLon = 0;
						        	endAlt = 0;
						        	
						        	startOutX = new OutDouble(0);
						        	startOutY = new OutDouble(0);
						        	startOutZ = new OutDouble(0);
						    		
						    		endOutX = new OutDouble(0);
						    		endOutY = new OutDouble(0);
						    		endOutZ = new OutDouble(0);
						    		
						    		SatellitesCount = 0;
						        	
									//Satellites Count fieldValue 15
						    		if(feature.GetFieldValue(25).GetAsString().equals("") && feature.GetFieldValue(27).GetAsString().equals("")){
						    			
						    		}else{
						    			// Reached only when start latitude (25) or end latitude
						    			// (27) is non-empty; features with both empty keep their
						    			// geometry. Field 15 is parsed only when non-empty,
						    			// because Double.valueOf("") throws.
						    			if(!feature.GetFieldValue(15).GetAsString().equals("")){
											SatellitesCount = Double.valueOf(feature.GetFieldValue(15).GetAsString());
										}
										if(SatellitesCount > 0 || !feature.GetFieldValue(25).GetAsString().equals("") || 
												!feature.GetFieldValue(27).GetAsString().equals("")){
											// Start uses fields 25, 26 and 29; end uses 27, 28 and
											// 30. If any of the six is empty or non-numeric, the
											// exception is caught and the feature keeps its old
											// line.
											startLat = Double.valueOf(feature.GetFieldValue(25).GetAsString()); //Start Latitude
											startLon = Double.valueOf(feature.GetFieldValue(26).GetAsString()); //Start Logitude
											startAlt = Double.valueOf(feature.GetFieldValue(29).GetAsString()); //Start Alt
											
											endLat = Double.valueOf(feature.GetFieldValue(27).GetAsString());	// End Latitude
											endLon = Double.valueOf(feature.GetFieldValue(28).GetAsString());	// End Longitude
											endAlt = Double.valueOf(feature.GetFieldValue(30).GetAsString());	// End Altitude
											
											// ALT(HEIGHT) - GEOID
											OutDouble stratGEOID = new OutDouble(0);
											// Example: a start altitude of 60.0 with a geoid
											// height of 25.0 becomes 35.0, and the end point is
											// handled the same way.
											GLForCal.GetWGS84GeoidFromFile(startLat, startLon, stratGEOID);
											startAlt = startAlt - stratGEOID.getValue();
											
											// ALT(HEIGHT) - GEOID
											OutDouble endGEOID = new OutDouble(0);
											GLForCal.GetWGS84GeoidFromFile(endLat, endLon, endGEOID);
											endAlt = endAlt - endGEOID.getValue();
										}
										
										// Both ends are projected separately, and each result is
										// swapped into (outY, outX) order before calibration.
										GLForCal.WGS84LLHToTM(startLat, startLon, startAlt, startOutX, startOutY, startOutZ);
										GLForCal.WGS84LLHToTM(endLat, endLon, endAlt, endOutX, endOutY, endOutZ);
										
										Point3d startCalResult = MainActivity.calibElement.Calculate(new Point3d(startOutY.getValue(), startOutX.getValue(), startAlt));
										Point3d endCalResult = MainActivity.calibElement.Calculate(new Point3d(endOutY.getValue(), endOutX.getValue(), endAlt));
										
										// Systems 1 and 3 turn both calibrated ends back into
										// latitude/longitude with the same output swap as the
										// point method.
										if (Constants.CurrentSettings.getCoordSystem() == 1 || Constants.CurrentSettings.getCoordSystem() == 3){
											
											OutDouble startOutyy =   new OutDouble(0);
											OutDouble startOutxx =   new OutDouble(0);
											OutDouble endOutyy =   new OutDouble(0);
											OutDouble endOutxx =   new OutDouble(0);
											
											// calibration uses TM parameters, so convert the results back to lat/lon
											GLForCal.TMToLatLong(startCalResult.y,startCalResult.x, startOutxx, startOutyy);
											startCalResult.x = startOutyy.getValue();
											startCalResult.y = startOutxx.getValue();
											
											GLForCal.TMToLatLong(endCalResult.y,endCalResult.x, endOutxx, endOutyy);
											endCalResult.x = endOutyy.getValue();
											endCalResult.y = endOutxx.getValue();
										}
										
										// AddPoint appends to part 0, and GetPointCount(0) - 1
										// addresses the vertex just added: index 0 for the start
										// and index 1 for the end.
										SaveLine.AddPoint(0, startCalResult.x, startCalResult.y);
										SaveLine.SetZ(0, SaveLine.GetPointCount(0) -1, startCalResult.z);
										
										SaveLine.AddPoint(0, endCalResult.x, endCalResult.y);
										SaveLine.SetZ(0, SaveLine.GetPointCount(0) -1, endCalResult.z);
										
										// The session is opened and closed around this one
										// feature, so each polyline is saved in its own edit
										// operation.
										FeatureDataSource featuredatasource = (FeatureDataSource)featuredataset.GetDataSource();
										
										featuredatasource.StartEdit();
										featuredatasource.StartEditOperation();
										
										feature.SetGeometry(SaveLine);
										feature.Save();
										
										featuredatasource.StopEditOperation();
										featuredatasource.StopEdit(true);
										
						    		}
								}
							}catch(Exception ex){
								ex.printStackTrace();
							}
							
							feature = featureCursor.MoveNext();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Same scan and two-vertex rebuild as polylineChangeForCalibration, but without calibElement,
	 * storing TM, raw WGS84 or Bessel coordinates as in PointDataEditForJobConfig.
	 */
	public void polylineChangeForJobconfig() {
		
       	double startLat = 0;
    	double startLon = 0;
    	double startAlt = 0;
    	
    	double endLat = 0;
    	double endLon = 0;
    	double endAlt = 0;
    	
    	OutDouble startOutX = new OutDouble(0);
		OutDouble startOutY = new OutDouble(0);
		OutDouble startOutZ = new OutDouble(0);
		
		OutDouble endOutX = new OutDouble(0);
		OutDouble endOutY = new OutDouble(0);
		OutDouble endOutZ = new OutDouble(0);
    	
		double SatellitesCount = 0;
		
		String GeoidPath = MainActivity.setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
		SolleNor GLForCal = new SolleNor(MainActivity.GL);
		GLForCal.OpenGeoidFile(GeoidPath);
		
		for (int i =0;i<MainActivity.map.GetLayerCount();i++) {
			if (MainActivity.map.GetLayer(i).GetName().contains("point")) {
				continue;
			}else{
				
				FeatureLayer fLayer = null;
				try{
					fLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
					
				}catch(Exception ex){
					continue;
				}
				
				String name = fLayer.GetName();
				
				if(!name.contains("_polyline") || name.contains("_Road") || name.contains("_Offset")){
					continue;
				}else{
					
					DataSet dataset = fLayer.GetDataSet();
					FeatureDataSet featuredataset = (FeatureDataSet)dataset;
					
					FeatureCursor featureCursor = featuredataset.Search(null, null);
					
					if (featureCursor != null) {
						featureCursor.MoveFirst();
						
						Feature feature = featureCursor.MoveNext();
						
						while( feature != null) {
							try{
								if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
									
									Polyline SaveLine = new Polyline(false, true);
									
						        	startLat = 0;
						        	startLon = 0;
						        	startAlt = 0;
						        	
						        	endLat = 0;
						        	endLon = 0;
						        	endAlt = 0;
						        	
						        	startOutX = new OutDouble(0);
						        	startOutY = new OutDouble(0);
						        	startOutZ = new OutDouble(0);
						    		
						    		endOutX = new OutDouble(0);
						    		endOutY = new OutDouble(0);
						    		endOutZ = new OutDouble(0);
						    		
						    		SatellitesCount = 0;
						        	
									//Satellites Count fieldValue 15
						    		if(feature.GetFieldValue(25).GetAsString().equals("") && feature.GetFieldValue(27).GetAsString().equals("")){
						    			
						    		}else{
						    			if(!feature.GetFieldValue(15).GetAsString().equals("")){
											SatellitesCount = Double.valueOf(feature.GetFieldValue(15).GetAsString());
										}
										if(SatellitesCount > 0 || !feature.GetFieldValue(25).GetAsString().equals("") || 
												!feature.GetFieldValue(27).GetAsString().equals("")){
											startLat = Double.valueOf(feature.GetFieldValue(25).GetAsString()); //Start Latitude
											startLon = Double.valueOf(feature.GetFieldValue(26).GetAsString()); //Start Logitude
											startAlt = Double.valueOf(feature.GetFieldValue(29).GetAsString()); //Start Alt
											
											endLat = Double.valueOf(feature.GetFieldValue(27).GetAsString());	// End Latitude
											endLon = Double.valueOf(feature.GetFieldValue(28).GetAsString());	// End Longitude
											endAlt = Double.valueOf(feature.GetFieldValue(30).GetAsString());	// End Altitude
											
											// ALT(HEIGHT) - GEOID
											OutDouble stratGEOID = new OutDouble(0);
											GLForCal.GetWGS84GeoidFromFile(startLat, startLon, stratGEOID);
											startAlt = startAlt - stratGEOID.getValue();
											
											// ALT(HEIGHT) - GEOID
											OutDouble endGEOID = new OutDouble(0);
											GLForCal.GetWGS84GeoidFromFile(endLat, endLon, endGEOID);
											endAlt = endAlt - endGEOID.getValue();
										}
										
										GLForCal.WGS84LLHToTM(startLat, startLon, startAlt, startOutX, startOutY, startOutZ);
										GLForCal.WGS84LLHToTM(endLat, endLon, endAlt, endOutX, endOutY, endOutZ);
										
										// Without calibration, the swapped TM outputs are the
										// stored coordinates for any system other than 1 or 3.
										Point3d startCalResult = new Point3d(startOutY.getValue(), startOutX.getValue(), startAlt);
										Point3d endCalResult =  new Point3d(endOutY.getValue(), endOutX.getValue(), endAlt);
										
										// System 1 keeps the raw WGS84 longitude and latitude of
										// each end, while Z keeps the geoid-reduced altitudes.
										if (Constants.CurrentSettings.getCoordSystem() == 1){
											
											startCalResult.x = startLon;
											startCalResult.y = startLat;
											
											endCalResult.x = endLon;
											endCalResult.y = endLat;
											
										}
										
										// bessel
										if (Constants.CurrentSettings.getCoordSystem() == 3){

											// In system 3 each end gets its own Bessel conversion
											// with separate output holders; the Bessel heights are
											// not read, so Z stays the geoid-reduced altitude.
											OutDouble BESSELLAT = new OutDouble(0);
											OutDouble BESSELLON = new OutDouble(0);
											OutDouble BESSELH = new OutDouble(0);
											
											GLForCal.WGS84LLHToBesselLLH(startLat, startLon, startAlt, BESSELLAT, BESSELLON, BESSELH);
											
											
											startCalResult.x = BESSELLON.getValue();
											startCalResult.y = BESSELLAT.getValue();
											
											OutDouble BESSELLAT2 = new OutDouble(0);
											OutDouble BESSELLON2 = new OutDouble(0);
											OutDouble BESSELH2 = new OutDouble(0);
											
											GLForCal.WGS84LLHToBesselLLH(endLat, endLon, endAlt, BESSELLAT2, BESSELLON2, BESSELH2);
											
											endCalResult.x = BESSELLON2.getValue();
											endCalResult.y = BESSELLAT2.getValue();
										}
										
										// The vertex order is start then end, the same as in the
										// calibration method.
										SaveLine.AddPoint(0, startCalResult.x, startCalResult.y);
										SaveLine.SetZ(0, SaveLine.GetPointCount(0) -1, startCalResult.z);
										
										SaveLine.AddPoint(0, endCalResult.x, endCalResult.y);
										SaveLine.SetZ(0, SaveLine.GetPointCount(0) -1, endCalResult.z);
										
										FeatureDataSource featuredatasource = (FeatureDataSource)featuredataset.GetDataSource();
										

										
										// Again one edit session per feature, closed right after
										// this feature is saved.
										featuredatasource.StartEdit();
										featuredatasource.StartEditOperation();
										
										feature.SetGeometry(SaveLine);
										feature.Save();
										
										featuredatasource.StopEditOperation();
										featuredatasource.StopEdit(true);
										
						    		}
								}
							}catch(Exception ex){
								ex.printStackTrace();
							}
							
							feature = featureCursor.MoveNext();
						}
					}
				}
			}
		}
	}
	
}
