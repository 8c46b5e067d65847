package kr.co.belteza.SmartTopo.Common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.util.Calendar;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.WebMapDataSource;

/**
 * Static helpers for the map: adding a Naver web map layer, choosing location marker icons,
 * offsetting and rotating features on the layers, looking up point features, and computing
 * the days relative to a license date.
 */
public class FunctionClass {

	/**
	 * Adds a Naver web map layer beneath the current layers and sets the map CRS from it. Returns
	 * 10 if no data source is created and 11 if the data set cannot be opened; otherwise it
	 * returns the result of NaverMapCoorSet.
	 */
	public static byte AddNaverMap(int MapStyle, WebMapDataSource webMapDataSource , Map map , int Coordvalue) {
		
		DataSourceFactory dsfactory = new DataSourceFactory();

		Parameters parameters = new Parameters();

		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_NAVER);
		parameters.AddAttribute("CRS", "GRS80_TM_CENTRAL_FN600000");

		DataSource datasource = dsfactory.CreateDataSource(parameters);

		if (datasource == null)
			return 10;
		
		DataSet dataset = datasource.OpenDataSet("NaverMap");
		
		if (dataset == null)
	            return 11;
        webMapDataSource = (WebMapDataSource)datasource;
        webMapDataSource.SetWebMapAPIKey("YOUR_NAVER_MAP_API_KEY");
        
        
        // MapStyle 0 is road, 1 is satellite and 2 is hybrid. Any other value leaves the web map
        // type unchanged.
        switch(MapStyle) {
        case 0:
        	webMapDataSource.SetWebMapType(WebMapDataSource.WebMapType.WMTRoadmap);
			break;
        case 1:
        	webMapDataSource.SetWebMapType(WebMapDataSource.WebMapType.WMTSatellite);
			break;
        case 2:
        	webMapDataSource.SetWebMapType(WebMapDataSource.WebMapType.WMTHybrid);
			break;
        }
        
        
        

        Layer layer = dataset.CreateLayer(null);
        map.AddLayer(layer);
        // The new layer is moved to index 0 so it draws beneath the existing layers;
        // NaverMapCoorSet relies on this position when it removes the layer with RemoveLayer(0).
        map.MoveLayer(map.GetLayerCount()-1, 0);
        
        CoordinateReferenceSystem crs = dataset.GetCoordinateReferenceSystem();
        // The map gets a CRS built from the data set's WKT text rather than the data set's own CRS
        // object.
        CoordinateReferenceSystem mapcrs=CoordinateReferenceSystem.FromWKT(crs.ToWKT());
        map.SetCoordinateReferenceSystem(mapcrs);
        
        return NaverMapCoorSet(webMapDataSource, map, Coordvalue);

	}

	/**
	 * Sets the web map CRS for the given coordinate choice. For choices without a matching
	 * web map CRS the Naver layer (moved to index 0) is removed and 12 is returned.
	 */
	private static byte NaverMapCoorSet(WebMapDataSource webMapDataSource , Map map , int Coordvalue) {

		try {
			switch(Coordvalue) {
			case 0:
				webMapDataSource.SetCRSString("GRS80_TM_WEST");
				break;
			case 1:
				webMapDataSource.SetCRSString("GRS80_TM_WEST_FN600000");
				break;
			case 2:
				webMapDataSource.SetCRSString("GRS80_TM_CENTRAL");
				break;
			case 3:
				
				webMapDataSource.SetCRSString("GRS80_TM_CENTRAL_FN600000");
				break;
			case 4:
				webMapDataSource.SetCRSString("GRS80_TM_EAST");
				break;
			case 5:
				webMapDataSource.SetCRSString("GRS80_TM_EAST_FN600000");
				break;
			case 6:
				// Choices 6, 7 and 11 to 14 have no web map CRS here, so the layer just placed at
				// index 0 is removed again and 12 is returned.
				map.RemoveLayer(0);
		        return 12;

			case 7:
				map.RemoveLayer(0);
		        return 12;

			case 8:
				webMapDataSource.SetCRSString("EPSG:2098");
				break;
			case 9:
				webMapDataSource.SetCRSString("EPSG:2097");
				break;
			case 10:
				webMapDataSource.SetCRSString("EPSG:2096");
				break;
			case 11:
				map.RemoveLayer(0);
		        return 12;

			case 12:
				map.RemoveLayer(0);
		        return 12;

			case 13:
				map.RemoveLayer(0);
		        return 12;

			case 14:
				map.RemoveLayer(0);
		        return 12;

			}
		}catch (Exception e) {
			return 13;
		}

		// 12 and 13 are the only values this method returns; 13 also comes back when an exception
		// is thrown or when Coordvalue matches no case.
		return 13;
	}

	/**
	 * Picks the current location icon from the stored type (1 to 3) and size (1 to 5). Any other
	 * combination, or a stored -1, falls back to the default icon, so the result is never left
	 * unset by this method.
	 */
	public static Bitmap getCurrentLocationShape(Activity mActivity) {
		Bitmap btImage = null;
		CustomShardPreference custPref = new CustomShardPreference(mActivity);
		int nType = custPref.getShardPreferenceToInteger(CurrentLocationShapeCustomdialogFragment.TAG, CurrentLocationShapeCustomdialogFragment.TYPE_TAG);
		int nSize = custPref.getShardPreferenceToInteger(CurrentLocationShapeCustomdialogFragment.TAG, CurrentLocationShapeCustomdialogFragment.SIZE_TAG);
		if (nType == -1 || nSize == -1) {
			btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.current_position);
		} else {
			if (nType == 1) {
				switch (nSize) {
				case 1:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_1);
					break;
				case 2:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_2);
					break;
				case 3:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_3);
					break;
				case 4:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_4);
					break;
				case 5:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_5);
					break;
				default:
					break;
				}
			} else if (nType == 2) {
				switch (nSize) {
				case 1:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_1);
					break;
				case 2:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_2);
					break;
				case 3:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_3);
					break;
				case 4:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_4);
					break;
				case 5:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_5);
					break;
				default:
					break;
				}
			} else if (nType == 3) {
				switch (nSize) {
				case 1:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_1);
					break;
				case 2:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_2);
					break;
				case 3:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_3);
					break;
				case 4:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_4);
					break;
				case 5:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_5);
					break;
				default:
					break;
				}
			}

			// Covers a type outside 1 to 3 or a size outside 1 to 5 that got past the -1 check.
			if (btImage == null) {
				btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.current_position);
			}
		}

		return btImage;
	}

	public static void ShowNowMap() {
	}


    /**
     * Returns false only when there is at least one "_point" layer and none of them has more than
     * 17 fields. An empty map, any point layer with more than 17 fields, or only non-point layers
     * all give true.
     */
    public static boolean CheckJobFiledCount()
    {
        boolean checkcount = false;
        if(MainActivity.map.GetLayerCount()>=1) {
        	boolean boolNoPoint=false;
            boolean boolCheckPointField = false;
            for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
                
            	if(!MainActivity.map.GetLayer(i).GetName().toString().contains("_point")) {
                	boolNoPoint=true;
                }else {

            	FeatureDataSet featuredataset = ((FeatureDataSet) (MainActivity.map.GetLayer(i).GetDataSet()));

            		// A single point layer with more than 17 fields is enough for true, whatever
            		// the other layers hold.
            		if(featuredataset.GetFieldCount()>17)
            			checkcount=true;
            		else
            			boolCheckPointField = true;
            	}
            }
            if(boolCheckPointField==false && checkcount==false && boolNoPoint==true) {
            	checkcount=true;
            }
        }else {
        	 checkcount = true;//포인트 레이어를 하나도 사용하지 않을 경우
        }
        return checkcount;
    }
    /**
     * Shifts every feature on the editable point, polyline and polygon layers by the given
     * offsets. Type 0 subtracts the offsets and any other type adds them.
     */
    public static void AllPointOffset(int type , double Xoffset , double Yoffset)
    {
    	if(type == 0)
    	{
    		Xoffset *= -1;
    		Yoffset *= -1;
    	}
        for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
          // Layers whose names contain _Road, _Offset, _deleted, _RefBP or _RefMP are never moved,
          // even if they also carry a geometry suffix.
          if( MainActivity.map.GetLayer(i).GetName().contains("_Road")==false && MainActivity.map.GetLayer(i).GetName().contains("_Offset")==false && MainActivity.map.GetLayer(i).GetName().contains("_deleted")==false && MainActivity.map.GetLayer(i).GetName().contains("_RefBP")==false && MainActivity.map.GetLayer(i).GetName().contains("_RefMP")==false)
            {
        	  if(MainActivity.map.GetLayer(i).GetName().contains("_point") || MainActivity.map.GetLayer(i).GetName().contains("_polyline") || MainActivity.map.GetLayer(i).GetName().contains("_polygon"))
              {		  
                    FeatureLayer fLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
                    DataSet dataset = fLayer.GetDataSet();
                    FeatureDataSet featuredataset = (FeatureDataSet) dataset;
                    FeatureDataSource featuredatasource = (FeatureDataSource) featuredataset.GetDataSource();
                    FeatureCursor featureCursor = featuredataset.Search(null,null);
                    if(featureCursor!=null)
                    {
                    	featureCursor.MoveFirst();
                    	Feature feature = featureCursor.MoveNext();
                	    while(feature!=null)
                	    {
                        
                        	try
                	    	{
                    	    	// Each feature is saved inside its own StartEdit/StopEdit(true)
                    	    	// pair, so features already saved stay moved if a later one fails.
                    	    	if(feature.GetGeometry().GetGeometryDefine().GetGeometryType()== GeometryDefine.KGeometryType.KGTPoint) {
                    	    	 featuredatasource.StartEdit();
                                 featuredatasource.StartEditOperation();
                    	    		Point Points = (Point) feature.GetGeometry();
                      	    		Point geo = new Point(false,true);
                      	    		geo.SetX(Points.GetX()+Xoffset);
                      	    		geo.SetY(Points.GetY()+Yoffset);
                      	    		geo.SetZ(Points.GetZ());
                                	feature.SetGeometry(geo);
                        			feature.Save();
                        			featuredatasource.StopEditOperation();
                                 featuredatasource.StopEdit(true);
                    	    	}else if(feature.GetGeometry().GetGeometryDefine().GetGeometryType()== GeometryDefine.KGeometryType.KGTPolyline) {
                    	    		Polyline basicLine = (Polyline) feature.GetGeometry();
                    				 Polyline SaveLine = new Polyline(false,true);
                    				 // Only part 0 is read and rebuilt, so any further parts are
                    				 // not carried into the saved geometry.
                    				 for (int m = 0; m < basicLine.GetPointCount(0); m++) {
                     						Point geo = new Point(false,true);

                     						double X = basicLine.GetX(0, m);
                     						double Y = basicLine.GetY(0, m);
                     						double Z = basicLine.GetZ(0, m);
                     						geo.SetX(X+Xoffset);
                     						geo.SetY(Y+Yoffset);
                     						geo.SetZ(Z);
                     						SaveLine.AddPoint(0,X+Xoffset,Y+Yoffset);
                                             // Z is written to the point just appended, which is
                                             // the last index of part 0.
                                             SaveLine.SetZ(0, SaveLine.GetPointCount(0)-1, Z);
                     				 }

                                        featuredatasource.StartEdit();
                                        featuredatasource.StartEditOperation();
                                         feature.SetGeometry(SaveLine);
                                         feature.Save();
                                         featuredatasource.StopEditOperation();
                                         featuredatasource.StopEdit(true);
                    	    	}else {
                    	    		Polygon basicLine = (Polygon) feature.GetGeometry();
                    				 Polygon SaveLine = new Polygon(false,false);
                    				 for (int m = 0; m < basicLine.GetPointCount(0); m++) {
                     						Point geo = new Point(false,true);

                     						double X = basicLine.GetX(0, m);
                     						double Y = basicLine.GetY(0, m);
                     						double Z = basicLine.GetZ(0, m);
                     						geo.SetX(X+Xoffset);
                     						geo.SetY(Y+Yoffset);
                     						geo.SetZ(Z);
                     						SaveLine.AddPoint(0,X+Xoffset,Y+Yoffset);
                                             SaveLine.SetZ(0, m, Z);
                     				 }

                                        featuredatasource.StartEdit();
                                        featuredatasource.StartEditOperation();
                                         feature.SetGeometry(SaveLine);
                                         feature.Save();
                                         featuredatasource.StopEditOperation();
                                         featuredatasource.StopEdit(true);	  
                    	    	}
                    	    	}catch(Exception e){}
                        	feature = featureCursor.MoveNext();
                	    }
                    }
              }
          }
        }
    }
    /**
     * Rotates a point about CenterPoint in the XY plane and keeps its Z. A positive angle is
     * turned into 360 minus the angle, so it runs clockwise: with angle 90, a point 1 unit east of
     * the centre lands 1 unit south of it.
     */
    public static Point calRotationParam(Point RotationPoint, Point CenterPoint, double RotationAngle)
    {
        Point2d resultPoint = new Point2d();

        Point2d center = new Point2d(CenterPoint.GetX(),CenterPoint.GetY());
        Point2d rp = new Point2d(RotationPoint.GetX(),RotationPoint.GetY());

        double RA = 0;
        // set angle radian value
        if(RotationAngle > 0)
        	RotationAngle = 360-RotationAngle;
        RA = RotationAngle * Math.PI / 180;

        // calculate new x, y
        rp.x = rp.x-center.x;
        rp.y = rp.y-center.y;

        resultPoint.x = rp.x*Math.cos(RA) - rp.y*Math.sin(RA);
        resultPoint.y = rp.y*Math.cos(RA) + rp.x*Math.sin(RA);

        resultPoint.x += center.x;
        resultPoint.y += center.y;
       return new Point(resultPoint.x,resultPoint.y,RotationPoint.GetZ());
    } 
    /**
     * Returns the first feature on the layer named CODE + "_point" whose Pointname equals PN.
     * Returns null if that layer is absent or nothing matches.
     */
    public static Feature SearchPointAngle(String PN , String CODE) {
    	
    	int layerindex = MainActivity.map.GetLayerIndex(CODE+"_point");
    	if(layerindex == -1)
    		return null;
    	DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();
        FeatureDataSet serchdataset = (FeatureDataSet) dataset;

		serchdataset.GetFieldCount();
		Feature Savefeature = null;
		// quotes in the point name are doubled so they stay inside the string literal
        QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" +String.valueOf(PN).replace("'", "''")+"'");
        FeatureCursor featureCursor  = serchdataset.Search(qf,null);
        
        if(featureCursor!=null) {
	        featureCursor.MoveFirst();
	        Feature feature = featureCursor.MoveNext();
	        if (feature != null)
	        {
	        	Savefeature = feature;
		    }
        }
	return Savefeature;
    }   
	/**
	 * Rotates all features on the editable point, polyline and polygon layers by Angle about the
	 * point geometry of featureS. featureS must hold a Point geometry, or the cast throws.
	 */
	public static void RotationPointAngle(Feature featureS , double Angle)
	{
		// The centre is read once, before the loop, so rotating other features does not move it.
		Point CenterPoint = (Point) featureS.GetGeometry();
       for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
         if( MainActivity.map.GetLayer(i).GetName().contains("_Road")==false && MainActivity.map.GetLayer(i).GetName().contains("_Offset")==false && MainActivity.map.GetLayer(i).GetName().contains("_deleted")==false && MainActivity.map.GetLayer(i).GetName().contains("_RefBP")==false && MainActivity.map.GetLayer(i).GetName().contains("_RefMP")==false)
           {
       	  if(MainActivity.map.GetLayer(i).GetName().contains("_point") || MainActivity.map.GetLayer(i).GetName().contains("_polyline") || MainActivity.map.GetLayer(i).GetName().contains("_polygon"))
             {		  
                   FeatureLayer fLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
                   DataSet dataset = fLayer.GetDataSet();
                   FeatureDataSet featuredataset = (FeatureDataSet) dataset;
                   FeatureDataSource featuredatasource = (FeatureDataSource) featuredataset.GetDataSource();
                   FeatureCursor featureCursor = featuredataset.Search(null,null);
                   if(featureCursor!=null)
                   {
                   	featureCursor.MoveFirst();
                   	Feature feature = featureCursor.MoveNext();
               	    while(feature!=null)
               	    {
                    	try
               	    	{
                   	    	if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
                   	    		// Points whose first field matches that of featureS are skipped.
                   	    		// This keeps the centre point itself, and any point sharing that
                   	    		// value, in place.
                   	    		if(feature.GetFieldValue(0).GetAsString().equals(featureS.GetFieldValue(0).GetAsString())){
                   	    			feature = featureCursor.MoveNext();
                   	    			continue;
                   	    		}
                   	    	
                   	    		featuredatasource.StartEdit();
                                featuredatasource.StartEditOperation();
                   	    		Point Points = (Point) feature.GetGeometry();
                   	    		Point geo = calRotationParam(Points, CenterPoint, Angle);
                             	feature.SetGeometry(geo);
                     			feature.Save();
                     			featuredatasource.StopEditOperation();
                              featuredatasource.StopEdit(true);
                   	    	}else if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
                   	    		  Polyline basicLine = (Polyline) feature.GetGeometry();
                   				 Polyline SaveLine = new Polyline(false,true);

                   				 for (int m = 0; m < basicLine.GetPointCount(0); m++) {
                   						Point Points = new Point(false,true);

                   						Points.SetX(basicLine.GetX(0, m));
                   						Points.SetY(basicLine.GetY(0, m));
                   						Points.SetZ(basicLine.GetZ(0, m));

                   						Point geo = calRotationParam(Points, CenterPoint, Angle);
                   						// Z is written at index m, which is the index of the point
                   						// just added because part 0 starts empty and gains one
                   						// point per pass.
                   						SaveLine.AddPoint(0,geo.GetX(),geo.GetY());
                                           SaveLine.SetZ(0, m, geo.GetZ());

                   				 }

                                      featuredatasource.StartEdit();
                                      featuredatasource.StartEditOperation();
                                       feature.SetGeometry(SaveLine);
                                       feature.Save();
                                       featuredatasource.StopEditOperation();
                                       featuredatasource.StopEdit(true);
                  	    	}else {
                  	    		Polygon basicLine = (Polygon) feature.GetGeometry();
                  				 Polygon SaveLine = new Polygon(false,false);
                  				 for (int m = 0; m < basicLine.GetPointCount(0); m++) {
                   						Point Points = new Point(false,true);
                   						Points.SetX(basicLine.GetX(0, m));
                   						Points.SetY(basicLine.GetY(0, m));
                   						Points.SetZ(basicLine.GetZ(0, m));

                   						Point geo = calRotationParam(Points, CenterPoint, Angle);
                   						SaveLine.AddPoint(0,geo.GetX(),geo.GetY());
                   						SaveLine.SetZ(0, m, geo.GetZ());
                   				 }

                                      featuredatasource.StartEdit();
                                      featuredatasource.StartEditOperation();
                                       feature.SetGeometry(SaveLine);
                                       feature.Save();
                                       featuredatasource.StopEditOperation();
                                       featuredatasource.StopEdit(true);
                                        
                  	    	}
               	    	}catch(Exception e){}
                   	 feature = featureCursor.MoveNext();
               	    }
                   }
             }
         }
       }
	}
	/**
	 * Returns the whole days elapsed since 23:59:59 on the date in lastdate, expected as
	 * "yyyy-mm-dd" followed by optional text after a space. The count is negative before that
	 * moment: 36 hours before it, -129600 s / 86400 truncates to -1.
	 */
	public static String datesubscriptionDate(String lastdate) {

		long result = 0;

		if (lastdate != null){ // 영구 라이센스가 아닌 경우

			String[] tmp = lastdate.split(" ")[0].split("-");
			// A date that does not split into three parts gives "0". A part that is not a number
			// makes parseInt throw NumberFormatException.
			if (tmp.length == 3) {
				int yyyy = Integer.parseInt(tmp[0]);
				int mm = Integer.parseInt(tmp[1]);
				int dd = Integer.parseInt(tmp[2]);

				Calendar endDate = Calendar.getInstance();
				// Calendar months are zero-based, so the month is reduced by 1.
				endDate.set(yyyy, mm - 1, dd, 23, 59, 59); // 끝 시각을 주입해야 정확한 날차계산이 됩니다

				result = (System.currentTimeMillis() - endDate.getTimeInMillis()) / 1000 / 86400;
			}


		} else {  //  영구 라이센스인 경우

			return MainActivity.mainActivity.getString(R.string.permanentlicense);

		}

		return String.valueOf(result);
	}
    


}
