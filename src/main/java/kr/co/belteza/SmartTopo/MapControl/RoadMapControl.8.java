package kr.co.belteza.SmartTopo.MapControl;

import Managed.StationInfo;

import Unmanaged.CCoordinate;
import Unmanaged.CRoadMath;
import Unmanaged.CStationInfo;
import android.support.v4.app.Fragment;
import android.view.View;

import solleNor.OutDouble;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;

public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	
	private String RoadName = null;

	public ArrayList<StationInfo> StnInfo_List = null;
	
	private MapControl m_MapControl = null;

	boolean inRoad = false;

	/**
	 * Lets a callee return two distances through one argument. The 200000.0 defaults act as a "not
	 * measured" marker that both station-name methods test for.
	 */
	public class DistanceOfRoad{
		double _distanceOfStation = 200000.0;
		double _distanceOfRoad = 200000.0;
		
		public void SetDistanceOfStation(double _distance){
			_distanceOfStation = _distance;
		}
		
		public void SetDistanceOfRoad(double _distance){
			_distanceOfRoad = _distance;
		}
		
		public double GetDistanceOfStation(){
			return _distanceOfStation;
		}

		public double GetDistanceOfRoad(){
			return _distanceOfRoad;
		}
	}

	/**
	 * Returns the station as kilometres "+" metres, or "inNotRoad". It also fills DistanceObject
	 * with the distances measured on the chosen segment. An empty StnInfo_List gives "inNotRoad".
	 */
	public String GetStationName(Point Nowlocation, DistanceOfRoad DistanceObject){
		
		ArrayList<Feature> sortFeatrue = new ArrayList<Feature>();
		ArrayList<String> RoadName = new ArrayList<String>();
		

		Point NowPoint = Nowlocation;

		// Only layers whose name contains "Road_point" and not "_deleted" are searched, within
		// 300.0 of the location. One layer name is stored per feature found, so RoadName stays
		// aligned with sortFeatrue by index.
		for(int i=0 ; i<m_MapControl.GetMap().GetLayerCount() ; i++){
			if(m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point") && !(m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted"))){
				FeatureDataSet featuredataset = (FeatureDataSet) m_MapControl.GetMap().GetLayer(i).GetDataSet();
				final SpatialFilter sf = new SpatialFilterNear(NowPoint, 300.0);
						
				final FeatureCursor featureCursor = featuredataset.Search(null, sf);
				
				if(featureCursor != null){				
					featureCursor.MoveFirst();
					Feature feature = featureCursor.MoveNext();
					while(feature != null){						
						sortFeatrue.add(feature);
						feature = featureCursor.MoveNext();
						RoadName.add(m_MapControl.GetMap().GetLayer(i).GetName().toString());
					}
				}
			}
		}
		
		if(StnInfo_List.size() >= 1){
		
			int index = 0;
			
			double baseline = 0.0;
			double shortline = 0.0;
			StationInfo preStn;

			Point2d nowlocation = new Point2d();
			nowlocation.setX(Nowlocation.GetX());
			nowlocation.setY(Nowlocation.GetY());
			
			Vector2d v1 = new Vector2d(), v2 = new Vector2d();
			
			// nearest station to the current location
			for (int j = 0; j < StnInfo_List.size() -1; j++) {
				
				preStn = StnInfo_List.get(j);
				Point2d prestn = new Point2d();
				prestn.setX(preStn.Position.E);
				prestn.setY(preStn.Position.N);
				
				baseline = nowlocation.GetDistance(prestn);
		
				if(j == 0){
					
					shortline = baseline;
					index = j;

				}
				else{
						
					if(baseline < shortline){
						shortline = baseline;
				
						index = j;

					}
				}
			}
			
			preStn = StnInfo_List.get(index);
			StationInfo nextStn = StnInfo_List.get(index + 1);
		
			String _FieldValue = preStn.StationType.name();
			String _FieldValue2 = nextStn.StationType.name();
			
			DistanceOfRoad A1 = new DistanceOfRoad();
			
			Point2d prestn = new Point2d();
			prestn.setX(preStn.Position.E);
			prestn.setY(preStn.Position.N);
			
			Point2d nextstn = new Point2d();
			nextstn.setX(nextStn.Position.E);
			nextstn.setY(nextStn.Position.N);
			
			// This branch reads the station at index + 2, so a Start station needs at least two
			// stations after it.
			if("Start".equals(_FieldValue)){
				StationInfo nextnextStn = StnInfo_List.get(index + 2);
				Point2d nextnextstn = new Point2d();
				nextnextstn.setX(nextnextStn.Position.E);
				nextnextstn.setY(nextnextStn.Position.N);
				
				// The azimuth is negated before taking cos/sin. The sign of each cross product
				// then tells which side of a station's direction line the location is on.
				Vector2d v1_temp = new Vector2d(Math.cos(-preStn.Azimuth), Math.sin(-preStn.Azimuth));
				Vector2d v2_temp = prestn.ToVector(nowlocation);
				
				Vector2d v3_temp = new Vector2d(Math.cos(-nextStn.Azimuth), Math.sin(-nextStn.Azimuth));
				Vector2d v4_temp = nextstn.ToVector(nowlocation);
				
				Vector2d v5_temp = new Vector2d(Math.cos(-nextnextStn.Azimuth), Math.sin(-nextnextStn.Azimuth));
				Vector2d v6_temp = nextnextstn.ToVector(nowlocation);
				
				// same side of all three station directions: before the road start
				if(((v1_temp.crossProduct(v2_temp) * v3_temp.crossProduct(v4_temp) > 0) && ((v3_temp.crossProduct(v4_temp) * v5_temp.crossProduct(v6_temp) > 0))))
					return "inNotRoad";

			}
			else if( "End".equals(_FieldValue2)){

				// This branch reads the station at index - 1, so the End segment must not begin at
				// the first station.
				StationInfo prepreStn = StnInfo_List.get(index - 1);
				Point2d preprestn = new Point2d();
				preprestn.setX(prepreStn.Position.E);
				preprestn.setY(prepreStn.Position.N);
				
				Vector2d v1_temp = new Vector2d(Math.cos(-prepreStn.Azimuth), Math.sin(-prepreStn.Azimuth));
				Vector2d v2_temp = preprestn.ToVector(nowlocation);
				
				Vector2d v3_temp = new Vector2d(Math.cos(-preStn.Azimuth), Math.sin(-preStn.Azimuth));
				Vector2d v4_temp = prestn.ToVector(nowlocation);
				
				Vector2d v5_temp = new Vector2d(Math.cos(-nextStn.Azimuth), Math.sin(-nextStn.Azimuth));
				Vector2d v6_temp = nextstn.ToVector(nowlocation);
				
				// same side of all three station directions: past the road end
				if(((v1_temp.crossProduct(v2_temp) * v3_temp.crossProduct(v4_temp) > 0) && ((v3_temp.crossProduct(v4_temp) * v5_temp.crossProduct(v6_temp) > 0)))) 
					return "inNotRoad";

			}
			
			if(!"Start".equals(_FieldValue)){
				
				Vector2d v1_temp = new Vector2d(Math.cos(-preStn.Azimuth), Math.sin(-preStn.Azimuth));
				Vector2d v2_temp = prestn.ToVector(nowlocation);
				
				Vector2d v3_temp = new Vector2d(Math.cos(-nextStn.Azimuth), Math.sin(-nextStn.Azimuth));
				Vector2d v4_temp = nextstn.ToVector(nowlocation);
				
				// location lies before the nearest station: use the previous segment
				if(v1_temp.crossProduct(v2_temp) * v3_temp.crossProduct(v4_temp) > 0){
					index = index - 1;
				}
			}

			// Reloaded because index may have moved back one segment above.
			preStn = StnInfo_List.get(index);
			nextStn = StnInfo_List.get(index + 1);
			
			_FieldValue = preStn.StationType.name();
			_FieldValue2 = nextStn.StationType.name();
			
			prestn.setX(preStn.Position.E);
			prestn.setY(preStn.Position.N);
			
			nextstn.setX(nextStn.Position.E);
			nextstn.setY(nextStn.Position.N);
			
			// Checked in this order, so a segment touching both In_Clo and Out_Clo stations is
			// treated as In_Clo.
			if("In_Clo".equals(_FieldValue) || "In_Clo".equals(_FieldValue2)){
				inRoad = GetRoadOffset_inClo(preStn, nextStn, nowlocation, A1);
			}
			else if("Out_Clo".equals(_FieldValue) || "Out_Clo".equals(_FieldValue2)){
				inRoad = GetRoadOffset_outClo(preStn, nextStn, nowlocation, A1);
				
			}
			else if("Curve".equals(_FieldValue) || "Curve".equals(_FieldValue2)){
				
				Point2d circlecenter = new Point2d();
				circlecenter.setX(preStn._circlecenter.E);
				circlecenter.setY(preStn._circlecenter.N);
				
				double d = preStn._para1;
				double d1 = preStn._direction;
						
				inRoad = GetRoadOffset_inCurve(preStn, nextStn, nowlocation, A1);
			}
			else{
				
				inRoad = GetRoadOffset_inRoad_backup(prestn, nowlocation, preStn.Azimuth, A1);
			}
	
			// Copied into the caller's object because A1 is local. The caller reads both distances
			// after the call returns.
			DistanceObject._distanceOfRoad = A1._distanceOfRoad;
			DistanceObject._distanceOfStation = A1._distanceOfStation;
			
			double values =0.0f;
			
			// Metres past the last whole kilometre plus the distance along the road. For example,
			// Station 1250.0 and 12.5 give 262.5, shown after "1+". The sum is not carried into
			// the kilometre part: Station 1990 plus 20 gives "1+" followed by 1010.
			values = (preStn.Station % 1000 + DistanceObject.GetDistanceOfStation());

			// station text as kilometres + "+" + metres
			String s = "0";
			
			// 200000 is the DistanceOfRoad default, so an untouched value means no distance was
			// measured and the text falls back to "0".
			if(DistanceObject.GetDistanceOfStation() == 200000)
				s = "0";
			else
				s = (int)(preStn.Station / 1000) + "+" + FunctionClass.getdoublePoint_0_3f(values);
			
			// Being off the road overrides any station text built above.
			if(!inRoad)
				s = "inNotRoad";
			
			return s;
		}
		
		return "inNotRoad";
		
	}
	
	public String GetStationName_backup(Point Nowlocation, DistanceOfRoad DistanceObject){
		
		ArrayList<Feature> sortFeatrue = new ArrayList<Feature>();
		ArrayList<String> RoadName = new ArrayList<String>();
		

		Point NowPoint = Nowlocation;

		for(int i=0 ; i<m_MapControl.GetMap().GetLayerCount() ; i++){
			if(m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point") && !(m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted"))){
				FeatureDataSet featuredataset = (FeatureDataSet) m_MapControl.GetMap().GetLayer(i).GetDataSet();
				final SpatialFilter sf = new SpatialFilterNear(NowPoint, 300.0);
						
				final FeatureCursor featureCursor = featuredataset.Search(null, sf);
				
				if(featureCursor != null){				
					featureCursor.MoveFirst();
					Feature feature = featureCursor.MoveNext();
					while(feature != null){						
						sortFeatrue.add(feature);
						feature = featureCursor.MoveNext();
						RoadName.add(m_MapControl.GetMap().GetLayer(i).GetName().toString());
					}
				}
			}
		}
		
		if(sortFeatrue.size() >= 1){
		
			ArrayList<Feature> sortfeature1= new ArrayList<Feature>();
			
			int index = 0;
			
			double baseline = 0;
			double shortline = 0;
			
			for(int j=0 ; j<sortFeatrue.size();j++){
				ArrayList<Point2d> p2 = new ArrayList<Point2d>();
				
				Point2d p = new Point2d();
				Point PP = (Point) sortFeatrue.get(j).GetGeometry();
				p.setX(PP.GetX());
				p.setY(PP.GetY());
				p2.add(p);
				
				p = new Point2d();
				p.setX(Nowlocation.GetX());
				p.setY(Nowlocation.GetY());
				p2.add(p);
				
				baseline = GetDistanceStation(p2);
		
				if(j == 0){
					
					shortline = GetDistanceStation(p2);
					index = j;
					
				}
				else{
						
					if(baseline < shortline){
						shortline = baseline;
						index = j;
					}
				}
			}
			
			Feature features = sortFeatrue.get(index);
			// Same index as the nearest feature, because both lists were filled one entry per
			// feature.
			String Load = RoadName.get(index);
			ArrayList<Feature> featurelist = new ArrayList<Feature>();
			
			Point2d p1 = new Point2d();
			Point2d p2 = new Point2d();
			Point2d p3 = new Point2d();
			p3.setX(Nowlocation.GetX());
			p3.setY(Nowlocation.GetY());
			ArrayList<Feature> featurelist1;
			
			// Field 6 holds the station type, field 7 the azimuth and field 1 the "km+m" station
			// text. Both capitalisations of Start and End are accepted.
			String _FieldValue = getFeatureFromString(features.GetFieldValue(6));
			
			if("Start".equals(_FieldValue) || "start".equals(_FieldValue)){
				
				featurelist.addAll(GetFeature(Load, 0, features));
				
				Point PP = (Point) features.GetGeometry();
				p1.setX(PP.GetX());
				p1.setY(PP.GetY());
				
				PP = (Point) featurelist.get(0).GetGeometry();
				p2.setX(PP.GetX());
				p2.setY(PP.GetY());

				inRoad = GetRoadOffset_inRoad_backup(p1, p3, Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), DistanceObject);

			}
			else if( "End".equals(_FieldValue) || "end".equals(_FieldValue)){
				featurelist1 = GetFeature(Load, 1, features);
				
				Point PP = (Point) featurelist1.get(0).GetGeometry();
				p1.setX(PP.GetX());
				p1.setY(PP.GetY());
				
				PP = (Point) features.GetGeometry();
				p2.setX(PP.GetX());
				p2.setY(PP.GetY());
				
				inRoad = GetRoadOffset_inRoad_backup(p2, p3, Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), DistanceObject);
			}
			else{
				featurelist1 = GetFeature(Load, 2, features);
				DistanceOfRoad A1 = new DistanceOfRoad();
				
				Point PP = (Point) featurelist1.get(0).GetGeometry();
				p1.setX(PP.GetX());
				p1.setY(PP.GetY());
				
				PP = (Point) features.GetGeometry();
				p2.setX(PP.GetX());
				p2.setY(PP.GetY());
				
				PP = (Point) featurelist1.get(1).GetGeometry();
				Point2d test = new Point2d();
				test.setX(PP.GetX());
				test.setY(PP.GetY());
				
				inRoad = GetRoadOffset_inRoad_backup(p2, p3, Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), A1);
				
				DistanceObject._distanceOfRoad = A1._distanceOfRoad;
				DistanceObject._distanceOfStation = A1._distanceOfStation;
			}
					
			StationInfoType(4, 0, 100, 0, 0);
			
			// split takes a regex, so "+" is escaped. The text must contain a "+" for sp[1] to
			// exist.
			String[] sp = getFeatureFromString(features.GetFieldValue(1)).split("\\+");
			double values = Double.valueOf(sp[1])  + DistanceObject.GetDistanceOfStation();
			
			String s = "0";
			if(DistanceObject.GetDistanceOfStation() == 200000)
				s = "0";
			else
				s = sp[0] + "+" + FunctionClass.getdoublePoint_0_3f(values);
			
			if(!inRoad)
				s = "inNotRoad";
			
			return s;
		}
		
		return "inNotRoad";
		
	}
	
	
	/**
	 * Builds the station at chainage addStn on the segment that starts at addindex. For Curve and
	 * clothoid types, the curve parameters come from the station at addindex - 1, so addindex must
	 * be at least 1 there.
	 */
	public CStationInfo StationInfoType(int addindex, int addPointInfoIndex, double addStn, double addOffset, double addHeight) {

		CStationInfo returnVal = null;
		double dist = addStn;

		StationInfo preStn = StnInfo_List.get(addindex);
		StationInfo nextStn = StnInfo_List.get(addindex + 1);
		int indexcount = 1;

		if(!preStn.StationType.name().equalsIgnoreCase("start") && 
			!preStn.StationType.name().equalsIgnoreCase("BTC") &&
			!preStn.StationType.name().equalsIgnoreCase("BC") &&
			!preStn.StationType.name().equalsIgnoreCase("EC") &&
			!preStn.StationType.name().equalsIgnoreCase("ETC")){

			if(preStn.StationType.name().equalsIgnoreCase("Line")){
				dist = addStn - preStn.Station;
			}
			else{
				if(preStn.StationType.name().equalsIgnoreCase("Out_Clo")){	//out_Clothoid
					
					double interval = 20.0;
					double tmppreStnPara3 = preStn._para3;
					
					// Counts 20-unit steps in _para3, rounding up. For example, 50 gives
					// indexcount 3 and 40 gives 2. Any value of 20 or less leaves it at 1.
					while(tmppreStnPara3 - interval > 0){
						indexcount++;
						tmppreStnPara3 = tmppreStnPara3 - interval;
					}
					
					// Measured back from the later station, so dist runs opposite to the other
					// types.
					dist = StnInfo_List.get(addindex + indexcount).Station - addStn;
				}
				else {
					dist = addStn - preStn._para3;
				}
			}
		}
		else{
			dist = addStn - preStn.Station;
		}

		if(preStn.StationType.name().equalsIgnoreCase("Line")){
			
			CCoordinate tmpPre = new CCoordinate(preStn.Position.N, preStn.Position.E, preStn.Position.Z);
			CCoordinate tmpNext = new CCoordinate(nextStn.Position.N, nextStn.Position.E, nextStn.Position.Z);
			
			returnVal = GetStationsLine(tmpPre, tmpNext, dist, addStn);

		}
		else if(preStn.StationType.name().equalsIgnoreCase("Curve")){
			
			CCoordinate tmpPre = new CCoordinate(preStn._nextposition.N, preStn._nextposition.E, preStn._nextposition.Z);
			CCoordinate tmpNext = new CCoordinate(preStn._circlecenter.N, preStn._circlecenter.E, preStn._circlecenter.Z);
			
			double R = StnInfo_List.get(addindex - 1)._para1;
			double CL = StnInfo_List.get(addindex - 1)._para2;
			double Direction = StnInfo_List.get(addindex - 1)._direction;
			
			returnVal = GetStationsCurve(tmpPre, tmpNext, R, CL, (int)Direction, dist, addStn);
		}
		else if(preStn.StationType.name().equalsIgnoreCase("In_Clo")){
			
			CCoordinate tmppreStnCircleCenter = new CCoordinate(preStn._circlecenter.N, preStn._circlecenter.E, preStn._circlecenter.Z);
			CCoordinate tmppreStnNextPosition = new CCoordinate(preStn._nextposition.N, preStn._nextposition.E, preStn._nextposition.Z);
			
			double R  = StnInfo_List.get(addindex - 1)._para1;
			double L = StnInfo_List.get(addindex - 1)._para2;
			double direction = StnInfo_List.get(addindex - 1)._direction;
			
		}
		else if(preStn.StationType.name().equalsIgnoreCase("Out_Clo")){
			
			CCoordinate tmppreStnCircleCenter = new CCoordinate(preStn._circlecenter.N, preStn._circlecenter.E, preStn._circlecenter.Z);
			CCoordinate tmppreStnNextPosition = new CCoordinate(nextStn._nextposition.N, nextStn._nextposition.E, nextStn._nextposition.Z);
			
			double R  = StnInfo_List.get(addindex - 1)._para1;
			double L = StnInfo_List.get(addindex - 1)._para2;
			double direction = StnInfo_List.get(addindex - 1)._direction;
			
			
		}
		
		// The offset is applied only when it is positive. Zero or a negative value keeps the
		// computed position.
		if(addOffset > 0){

			// Point2d is built as (N, E) here, so x holds northing.
			Point2d startPnt = new Point2d(returnVal.GetPosition().GetN(), returnVal.GetPosition().GetE());
			Point2d endPnt = new Point2d(nextStn.Position.N, nextStn.Position.E);

			Point2d finalPnt = GetRoadOffsetCoordinate(startPnt,endPnt,0, addOffset);

			CCoordinate tmp = new CCoordinate(finalPnt.x, finalPnt.y, addHeight);
			
			returnVal.SetPosition(tmp);
		}

		return returnVal;
	}

	/**
	 * Places a point dist along the start-to-end azimuth. dist is not limited to the segment
	 * length.
	 */
	public CStationInfo GetStationsLine(CCoordinate startPnt, CCoordinate endPnt, double dist, double Stn) {

		double total_dist = CRoadMath.GetDistance(startPnt, endPnt);
		double azimuth = CRoadMath.GetAzimuth(startPnt, endPnt);
		CCoordinate position = CRoadMath.GetCoordinate(startPnt, azimuth, dist);
		CStationInfo stnInfo = new CStationInfo(
				position,
				Stn,
				azimuth,
				UserObject.Constants.StationType.Line);
		return stnInfo;
	}

	public CStationInfo GetStationsCurve(
			CCoordinate BC, CCoordinate O, double R, double CL, 
			int direction, double dist, double Stn) {

		double d = CRoadMath.GetAzimuth(O, BC) + direction * Math.PI / 2;
		double V_oBC = CRoadMath.GetAzimuth(O, BC);
		// Converts arc length to the central angle in radians. For example, R = 100 and dist = 25
		// give 0.25. R must be non-zero.
		double dA = dist / R;
		double V_op = V_oBC + direction * dA;
		CCoordinate P = CRoadMath.GetCoordinate(O, V_op, R);
		// The tangent is a quarter turn from the radius, turning in the same sense as the curve.
		double azimuth = CRoadMath.GetAzimuth((Math.PI * direction / 2) + V_op);

		CStationInfo stnInfo = new CStationInfo(
				P,
				Stn,
				azimuth,
				UserObject.Constants.StationType.Curve,
				O, BC, R, CL, CL, direction);

		return stnInfo;
	}

	 /**
	  * Appends to the log in euc-kr encoding. Any exception is swallowed, so logging never
	  * interrupts the caller.
	  */
	 private void WriteDistanceLog(double DistanceRoad, double HorizontalOffset){
	 	
	 	String FilePath = Constants.USERFILE_DIRECTORY + "/DistanceLog.txt";
       	File LogFile = new File(FilePath);
       	
       	try{
		   	if(!LogFile.exists()){
		   		LogFile.createNewFile();
		   	}
		   	
		   	BufferedWriter out = new BufferedWriter (new OutputStreamWriter(new FileOutputStream(FilePath, true), "euc-kr"));
		   	out.write("Now Station :  " + String.valueOf(DistanceRoad) + "\nNow Horizontal Offset : " + String.valueOf(HorizontalOffset)  + "\n\n");
		   	out.newLine();
		   	out.close();
        } catch(Exception e){}
	 }
	
	
	/**
	 * Sums the lengths of consecutive segments. For example, (0,0), (3,4), (3,10) give 5 + 6 = 11.
	 * Fewer than two points give 0.
	 */
	public double GetDistanceStation(ArrayList<Point2d> P){
		
		double distance = 0.0f;
		
		if(P.size() > 1){
		
			for(int i=0;i<P.size()-1;i++){
		
				OutDouble OutTO = new OutDouble(0.0);
				OutDouble OutX = new OutDouble(0.0);
				OutDouble OutY = new OutDouble(0.0);
				OutDouble OutZ = new OutDouble(0.0);
				OutDouble azimuth = new OutDouble(0.0);
				OutDouble OutSpatialDistance = new OutDouble(0.0);
				
				Point2d p1, p2;
				
				p1 = P.get(i);
				p2 = P.get(i+1);
				
				distance += p1.GetDistance(p2);
			}
		
			return distance;
		}
		else{
			return distance;
		}
	}


	public Point2d GetRoadOffsetApplyCoordinate(Point2d startPnt, Point2d endPnt, Point2d targetPt, double offset)
	{
		// startPnt -> endPnt vector

		Vector2d v1 = startPnt.ToVector(endPnt);

		Point2d point2d;
		// A zero-length direction has no perpendicular, so the result is NaN.
		if (v1.x == 0 && v1.y == 0)
		{
			point2d = new Point2d(Double.NaN, Double.NaN);
		}
		else if (v1.x == 0)
		{
			if (v1.y > 0) {
				point2d = new Point2d(startPnt.x - offset, startPnt.y);
			}
			else {
				point2d = new Point2d(startPnt.x + offset, startPnt.y);
			}
		}
		else
		{			
			double l1 = v1.GetLength();
			Vector2d v11 = new Vector2d(v1.x / l1, v1.y / l1);					

			// Builds a unit vector perpendicular to v11. For example, v11 = (0.6, 0.8) gives y =
			// 0.6 and x = -0.8, i.e. (-0.8, 0.6).
			double y = 1.0 / Math.sqrt(1 + Math.pow((v11.y / v11.x), 2.0));			
			double x = (-y) * (v11.y / v11.x);

			Vector2d PerpenVector = new Vector2d(x, y);

			// Flipping the vector fixes which side a positive offset lands on, whatever the sign
			// of the slope.
			if (PerpenVector.crossProduct(v11) < 0)
			{
				PerpenVector = new Vector2d(-x, -y);
			}

			// Moves targetPt, not startPnt, and keeps startPnt's z.
			point2d = new Point2d(targetPt.x - PerpenVector.x * offset,targetPt.y - PerpenVector.y * offset,startPnt.z);
		}

		return point2d;
	}
}
