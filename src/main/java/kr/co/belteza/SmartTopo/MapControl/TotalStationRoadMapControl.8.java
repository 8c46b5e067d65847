package kr.co.belteza.SmartTopo.MapControl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import solleNor.OutDouble;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.Data;

/**
 * Fragment hosting the map for total-station road surveys; it finds the current road station and
 * the signed horizontal offset from the surveyed position.
 */
public class TotalStationRoadMapControl extends Fragment implements View.OnClickListener,SurveyModule.onSurveyFinishedListener,View.OnTouchListener,View.OnLongClickListener,TotalStationTrackingDataReceiveListener,
TotalStationSurveyModule.OnSurveyFinishedListener{
	public RelativeLayout ll_isSurveying;

	private MapControl m_MapControl;

	private Button btn_MainLayerName;
	private String StationName;
	private String RoadName;
	private double RoadOffset;
	private StakeOutModule mStakeOutModule;
	private RelativeLayout ll_StakeOutMenu;
	private DistanceOfRoad DistanceObject = new DistanceOfRoad();
	SurveyModule mSurveyClass;
	public String selectType;
	/**
	 * Holds one road result: distance along the segment (station) and signed offset from the road
	 * line. 200000 in both marks "not computed"; GetStationName tests for it.
	 */
	public class DistanceOfRoad
	{
		double _distanceOfStation  = 200000;
		double _distanceOfRoad = 200000;

		public void SetDistanceOfStation(double _distance)
		{
			_distanceOfStation = _distance;
		}

		public void SetDistanceOfRoad(double _distance)
		{
			_distanceOfRoad = _distance;
		}

		public double GetDistanceOfStation()
		{
			return _distanceOfStation;
		}
		public double GetDistanceOfRoad()
		{
			return _distanceOfRoad;
		}
	}
	
	/**
	 * 토탈 스테이션 측량 종료
	 */
	public void SavePointData(Bundle bundle)
	{
		ll_StakeOutMenu.setVisibility(View.VISIBLE);
		ll_isSurveying.setVisibility(View.GONE);
		mSurveyClass.SaveDAta(bundle);
		// Order matters: the previous layer must be copied into the before-before slot before it
		// is overwritten with this point's code name.
		Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(),false);
		Constants.CurrentSettings.setBeforeLayer(bundle.getString("CODENAME"),false);	
	}
	
	/**
	 * stake out 위치 확대
	 * @param StakeOutPoint
	 */
	public void ExtendsForStakeOut(Point StakeOutPoint) 
	{
		Rectangle env = new Rectangle();
		double LEFT;
		double RIGHT;

		// Values 12 and 13 take the geographic branch: the point goes to TM, is shifted 2.5 east
		// each way, then comes back. Otherwise X is shifted by 2.0 each way.
		if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13)
		{
			LEFT = StakeOutPoint.GetX() - 2.0;
			RIGHT = StakeOutPoint.GetX() + 2.0;
		}
		else
		{
			if(Constants.COORDINATE_VALUE == 12)
				MainActivity.GL.SetCoordNumbers(3);
			else if(Constants.COORDINATE_VALUE == 13)
				MainActivity.GL.SetCoordNumbers(9);

			OutDouble TMX = new OutDouble(0.0);
			OutDouble TMY = new OutDouble(0.0);
			OutDouble TMZ = new OutDouble(0.0);

			OutDouble LAT_LEFT = new OutDouble(0.0);
			OutDouble LAT_RIGHT = new OutDouble(0.0);
			OutDouble LON = new OutDouble(0.0);
			OutDouble ALT = new OutDouble(0.0);

			MainActivity.GL.WGS84LLHToTM(StakeOutPoint.GetY(),StakeOutPoint.GetX(), StakeOutPoint.GetZ(),TMX,TMY,TMZ);


			MainActivity.GL.TMToWGS84LLH(TMX.getValue() - 2.5,TMY.getValue(),TMZ.getValue(),LAT_LEFT,LON,ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() + 2.5,TMY.getValue(),TMZ.getValue(),LAT_RIGHT,LON,ALT);


			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();

		}



		// Only the horizontal span of the extent is set.
		env.SetLeft(LEFT);
		env.SetRight(RIGHT);

			m_MapControl.SetExtent(env);
		
			m_MapControl.RefreshMapWhenFree();
	}

	public void SetRefreshMap()
	{
		m_MapControl.RefreshMapWhenFree();
	}
	
	public void ForcePointSave()
	{
		mSurveyClass.SaveSurveyData();
	}
	public String getselectType(){
		return selectType;
	}
	
	boolean inRoad = false;

	public boolean isInRoad(){
		return inRoad;
	}
	/**
	 * 사용자 위치에 따른 현재 Station 값 구하기
	 * @param Nowlocation
	 * @param DistanceObject
	 * @return
	 */

	public String GetStationName(Point Nowlocation,DistanceOfRoad DistanceObject)
	{

		int i; //전체 레이어의  index
		ArrayList<Feature> sortFeatrue = new ArrayList<Feature>(); //주변 계측 데이터를 저장할 리스트
		ArrayList<String> RoadName = new ArrayList<String>(); //Shp name 저장

		FeatureCursor featureCursor = null; //sf 조건에 맞는 수치를 불러올 cursor

		Point NowPoint = Nowlocation;
		
		for(i=0;i<m_MapControl.GetMap().GetLayerCount();i++)//전체 레이어를 불러온다
		{
			// Only "Road_point" layers count, and names containing "_deleted" are skipped.
			if(m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point") && !m_MapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted"))
			{
				FeatureDataSet featuredataset = (FeatureDataSet) m_MapControl.GetMap().GetLayer(i).GetDataSet(); //현재 레이어의 DataSet을 불러온다.
				//현재 위치 주변 300M 반경에 있는 데이터를 필터링
				SpatialFilter sf = new SpatialFilterNear(NowPoint, 300);

				featureCursor = featuredataset.Search(null, sf); //조건에 꼐측치 불러오기

				if (featureCursor != null) {
					featureCursor.MoveFirst();
					Feature feature = featureCursor.MoveNext();
					while (feature != null) {

						sortFeatrue.add(feature);
						feature = featureCursor.MoveNext();
						// RoadName gets one entry per feature, so its index matches sortFeatrue
						// and gives the nearest feature's layer.
						RoadName.add(m_MapControl.GetMap().GetLayer(i).GetName().toString());
					}

				}
			}
		}

		if(sortFeatrue.size() >= 1)
		{
			Feature features;
			double baseline; //포인트간의 거리를 저장
			double shortline = 0;
			String Load;  // 사용자와 근접한 레이어 이름, 현재 도로 이름이 됨


			new ArrayList<Point2d>();
			Point2d p;
			Point2d p1;
			int index = 0;
			//현재 주변 근접 거리를 계속 탐색하여 찾음

			for(int j = 0 ; j < sortFeatrue.size() ; j ++)
			{
				ArrayList<Point2d> p2 = new ArrayList<Point2d>(); ///가까운 2점간의 거리 체크
				p = new Point2d();
				Point PP = (Point) sortFeatrue.get(j).GetGeometry();
				p.setX(PP.GetX());
				p.setY(PP.GetY());
				p2.add(p);

				p1 = new Point2d();
				p1.setX(Nowlocation.GetX());
				p1.setY(Nowlocation.GetY());
				p2.add(p1);

				baseline = GetDistanceStation(p2);

				if(j == 0){
					shortline = GetDistanceStation(p2);
					index = j;
				}
				else if(baseline < shortline)
				{
					shortline = baseline;
					index = j;
				}
			}

			features = sortFeatrue.get(index);
			Load = RoadName.get(index);

					ArrayList<Feature> featurelist;

					featurelist = new ArrayList<Feature>();
					p1 = new Point2d();
					Point2d p2 = new Point2d();
					Point2d p3 = new Point2d();
					p3.setX(Nowlocation.GetX());
					p3.setY(Nowlocation.GetY());

					String _FieldValue;

					// Field 6 marks the start or end of the road, field 7 holds the azimuth and
					// field 1 the "prefix+chainage" text.
					_FieldValue = getFeatureFromString(features.GetFieldValue(6));

					boolean RoadTemp1=false;
					boolean RoadTemp2=false;

					if("Start".equals(_FieldValue) || "start".equals(_FieldValue))//시작값일 때
					{
						featurelist.addAll(GetFeature(Load, 0, features)); //기존의 데이터와 다음 값 featrue list에 저장
						Point PP = (Point) features.GetGeometry();
						p1.setX(PP.GetX());
						p1.setY(PP.GetY());
						Point PP1 = (Point) featurelist.get(0).GetGeometry();
						p2.setX(PP1.GetX());
						p2.setY(PP1.GetY());


						// A start point has only the next segment, and the start's own azimuth is
						// passed for both ends.
						inRoad = GetRoadOffset(p1, p2, p3, Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), DistanceObject);
						features = sortFeatrue.get(index);

					}else if("End".equals(_FieldValue) || "end".equals(_FieldValue))
					{
						featurelist =  GetFeature(Load,1,features);

						Point PP = (Point) featurelist.get(0).GetGeometry();
						p1.setX(PP.GetX());
						p1.setY(PP.GetY());
						Point PP1 = (Point) features.GetGeometry();
						p2.setX(PP1.GetX());
						p2.setY(PP1.GetY());

						inRoad = GetRoadOffset(p1, p2, p3, Double.parseDouble(getFeatureFromString(featurelist.get(0).GetFieldValue(7))), Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), DistanceObject);
						// At an end point the segment runs from the previous point, so chainage is
						// counted from that previous point.
						features = featurelist.get(0);
					}else
					{
						featurelist = GetFeature(Load,2,features);
						// A middle point checks the segments on both sides. A1 and A2 start at
						// 200000, so a segment that does not contain the position loses the
						// comparison below.
						DistanceOfRoad A1 = new DistanceOfRoad();
						Point PP1 = (Point) featurelist.get(0).GetGeometry();
						p1.setX(PP1.GetX());
						p1.setY(PP1.GetY());
						Point PP11 = (Point) features.GetGeometry();
						p2.setX(PP11.GetX());
						p2.setY(PP11.GetY());
						try {
							 RoadTemp1 = GetRoadOffset(p1, p2, p3, Double.parseDouble(getFeatureFromString(featurelist.get(0).GetFieldValue(7))), Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), A1);
						}catch(Exception e){


						}
						DistanceOfRoad A2 = new DistanceOfRoad();
						Point PP = (Point) features.GetGeometry();
						p1.setX(PP.GetX());
						p1.setY(PP.GetY());
						Point PP2 = (Point) featurelist.get(1).GetGeometry();
						p2.setX(PP2.GetX());
						p2.setY(PP2.GetY());
						  RoadTemp2 = GetRoadOffset(p1, p2, p3, Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), Double.parseDouble(getFeatureFromString(featurelist.get(1).GetFieldValue(7))), A2);

						  inRoad = RoadTemp1 || RoadTemp2;
							  if (Math.abs(A1.GetDistanceOfRoad()) < Math.abs(A2.GetDistanceOfRoad())) {
								  DistanceObject._distanceOfRoad = A1._distanceOfRoad;
								  DistanceObject._distanceOfStation = A1._distanceOfStation;
								  // When the earlier segment wins, its start point becomes the
								  // chainage base.
								  features = featurelist.get(0);
							  } else {
								  DistanceObject._distanceOfRoad = A2._distanceOfRoad;
								  DistanceObject._distanceOfStation = A2._distanceOfStation;
							  }

					}
			
					
					String restoreStation ="";
					// E.g. "2+15.000" with station distance 3.2 gives base 15.0 + 3.2 = 18.2 after
					// the "2+".
					String[] sp = getFeatureFromString(features.GetFieldValue(1)).split("\\+");
					double values = Double.valueOf(sp[1]) + DistanceObject.GetDistanceOfStation();

					// Exact compare with the sentinel: no segment contained the position.
					if(DistanceObject.GetDistanceOfStation() == 200000)
					{
						restoreStation = "0";
					}
					else
					{
						restoreStation =sp[0]+"+"+FunctionClass.getdoublePoint_0_3f(values);

					}
					
					if(!inRoad){
						restoreStation = "inNotRoad";
					}

					return restoreStation;
		}else{
			return  "inNotRoad";
		}
		
	}

	/**
	 * 계산 결과  데이터 검증용 데이터
	 * @param DistanceRoad
	 * @param HorizontalOffset
	 */
	private void WriteDistanceLog(double DistanceRoad, double HorizontalOffset)
	{
		String FilePath = Constants.USERFILE_DIRECTORY + "/DistanceLog.txt";
		File LogFile = new File(FilePath);

		try
		{
			//없다면 생성
			if(!LogFile.exists())
			{
				LogFile.createNewFile();
			}

			//파일 열기
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(FilePath,true), "euc-kr"));
			out.write("Now Station :  " + String.valueOf(DistanceRoad) + "\n" + "Now Horizontal Offset : " + String.valueOf(HorizontalOffset) + "\n\n");
			out.newLine();
			out.close();
		}
		catch (Exception e) {}
	}

	/**
	 * 포인트간의 거리를 구하는 함수
	 * @param P
	 * @return
	 */
	public double GetDistanceStation (ArrayList<Point2d> P)
	{
		double distance = 0;
		if (P.size() > 1)
		{
			for (int i = 0; i < P.size() - 1; i++)
			{
				OutDouble DX12 = new OutDouble(0.0);
				OutDouble DY12 = new OutDouble(0.0);
				OutDouble DZ12 = new OutDouble(0.0);
				OutDouble DISTANCE12 = new OutDouble(0.0);
				OutDouble AZIMUTH12 = new OutDouble(0.0);
				OutDouble ELEVATION12 = new OutDouble(0.0);
				Point2d p1 = P.get(i);
				Point2d p2 = P.get(i + 1);
				distance += p1.GetDistance(p2);
			}

			return distance;
		}
		else return distance;

	}


	/**
	 * 해당 거리의 사용자의 점의 좌표를 구한다
	 * @param startPnt
	 * @param endPnt
	 * @param length
	 * @param offset
	 * @return
	 */
	public Point2d GetRoadOffsetCoordinate(Point2d startPnt, Point2d endPnt, double length, double offset)
	{
		Point2d point2d;
		Vector2d v1 = startPnt.ToVector(endPnt); //시작 점과 끝점의 vector
		Point2d Target = null;

		//v1의 x,y의 값이 0일경우 중지
		if (v1.x == 0 && v1.y == 0)
		{
			point2d = new Point2d(Double.NaN, Double.NaN);
		}
		else
		{
			Vector2d PerpenVector;
			//y축과 평행한 경우
			if (v1.x == 0)
			{
				PerpenVector = new Vector2d(1, 0);

				//시작점에서 부터 Station 거리만큼의 포인트의 좌표
				Target = new Point2d(startPnt.x, startPnt.y + Math.signum(v1.y) * length);
			}
			else
			{
				//벡터의 길이
				double l1 = v1.GetLength();

				//단위 벡터 계산
				Vector2d v11 = new Vector2d(v1.x / l1, v1.y / l1);

				//시작점에서 부터 Station 거리만큼의 포인트의 좌표
				Target = new Point2d(startPnt.x + v11.x * length, startPnt.y + v11.y * length);

				//수직한 단위 벡터 계산
				double y = 1 / Math.sqrt(1 + Math.pow((v11.y / v11.x), 2));

				double x = -y * v11.y / v11.x;

				PerpenVector = new Vector2d(x, y);

				//외적을 이용한 위치 파악
				if (PerpenVector.crossProduct(v11) < 0)
					PerpenVector = new Vector2d(-x, -y);
			}

			//Station과 offset의 지점을 통한 offset 지역에서의 포인트 계산
			point2d = new Point2d(Target.x + PerpenVector.x * offset, Target.y + PerpenVector.y * offset); //offset 지역의 포인트
		}

		return point2d;
	}

	/**
	 * 시작 포인트에서 방위각 기준으로 offset 만큼 떨어진 좌표 구하기
	 * @param startPnt 시작 포인트
	 * @param azimuth 
	 * @param offset
	 * @return
	 */

	public Point2d GetRoadOffsetAzimuth(Point2d startPnt, double azimuth, double offset)
	{
		Point2d target = new Point2d();
		Vector2d v1 = new Vector2d(Math.cos(-azimuth), Math.sin(-azimuth));
		
		//수직한 단위 벡터 계산
		double angle = Math.PI/2 - azimuth;
		Vector2d v2 = new Vector2d(Math.cos(angle), Math.sin(angle));	

		//외적을 이용한 위치 파악
		if(offset < 0)
		{
			if(v2.crossProduct(v1) < 0)
			{
				v1.x = -v1.x;
				v1.y = -v1.y;
			}
		}
		else
		{
			if(v2.crossProduct(v1) > 0)
			{
				v1.x = -v1.x;
				v1.y = -v1.y;
			}
		}
	
		//offset 만큼 이동한 좌표 계산
		target.x = startPnt.x + v1.x * Math.abs(offset);
		target.y = startPnt.y + v1.y * Math.abs(offset);
				
		
		return target;
	}
	
	private String getFeatureFromString(Data _tempFeature)
	{
		// Any read error yields "", and Double.parseDouble("") throws NumberFormatException in
		// callers.
		String s = "";
		try
		{
			s = _tempFeature.GetAsString();
		}
		catch(Exception e) 
		{
			
		}
		
		return s;
	}

	/**
	 * ROAD LINE 수치 필드값과 대응하는 사용자 위치를 Vector연산을 통해 순차적으로 계산
	 * @param startPnt
	 * @param endPnt
	 * @param myLocation
	 * @param startAzimuth
	 * @param endAzimuth
	 * @param Distance
	 * @return
	 */
	public boolean GetRoadOffset(Point2d startPnt, Point2d endPnt, Point2d myLocation, double startAzimuth, double endAzimuth, DistanceOfRoad Distance)
	{
		boolean result = false;
		try
		{
			// The azimuth is negated before cos/sin, as in GetRoadOffsetAzimuth.
			double a1 = -startAzimuth;
			Vector2d v1 = new Vector2d(Math.cos(a1), Math.sin(a1)); //시작 점의 정상 벡터
			Vector2d v2 = startPnt.ToVector(myLocation); //nowLocation과 start point를 이용한 vector 생성

			a1 = -endAzimuth;
			Vector2d v3 = new Vector2d(Math.cos(a1), Math.sin(a1)); // 끝 점의 정상 벡터
			Vector2d v4 = endPnt.ToVector(myLocation); //nowLocation과 end point를 이용한 vector 생성

			Vector2d StartToEnd = startPnt.ToVector(endPnt);


			// nowlocation과 시작점, 끝점 사이 구간일 때와 아닐 때
			if(!(v1.crossProduct(v2) >= 0 && v3.crossProduct(v4) <= 0))
			{
				result = false;
			}
			else
			{
				double a = (endPnt.y - startPnt.y) / (endPnt.x - startPnt.x);
				double b = startPnt.y - startPnt.x * a;
				// Perpendicular distance to the line y = a*x + b. E.g. start (0,0), end (10,0),
				// position (3,4): a = 0, b = 0, offset = 4.
				double offset = Math.abs(myLocation.x * a - myLocation.y + b) / Math.sqrt(a*a + 1);
				
				double DistanceToRoad = startPnt.GetDistance(myLocation);
				// Pythagoras: distance from start 5 and offset 4 give station 3.
				double stationLength = Math.sqrt(DistanceToRoad*DistanceToRoad - offset*offset);

				// The offset is negative when the position lies on the other side of start to end,
				// as given by the cross-product sign.
				if(v2.crossProduct(StartToEnd) < 0)
				{
					offset = -1 * offset;
				}

				Distance.SetDistanceOfStation(stationLength);
				Distance.SetDistanceOfRoad(offset);
				
				result = true;
			}
		}
		catch(Exception e)	
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 *  Road 에 사용될 LINE SHP .
	 * @param LoadSHPName Shp Name
	 * @param type type[0: 시작 지점, 1: 끝 지점, 그 외: 앞뒤 지점]
	 * @param _featrue 해당 Shp의 feature
	 * @return
	 */
	public ArrayList<Feature> GetFeature(String LoadSHPName, int type, Feature _featrue)
	{
		getFeatureFromString(_featrue.GetFieldValue(0));

		String Dir = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/"; 
		DataSourceFactory df = new DataSourceFactory();
		Parameters parameters = new Parameters();
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Dir);
        DataSource datasource = df.CreateDataSource(parameters);
        DataSet dataset = null;
		FeatureDataSet featuredataset1;
		Feature fet = null;
        
		//현재 Our file 파일의 지정 layer 파일과 이어지는 DataSet에 다음값을 가져오기 위해 datasource 지정
		if(datasource != null)
		dataset = datasource.OpenDataSet(LoadSHPName);

		
		ArrayList<Feature> featureA = new ArrayList<Feature>();


		//시작 지점 선택시
		//다음 지점은 1 다음 지점
		if(type == 0)
		{
			// Start: always the feature with id 1.
			fet = ((FeatureDataSet)dataset).GetFeature(1);
			featureA.add(fet);
		}
		else if(type == 1)
		{
			featuredataset1 = (FeatureDataSet)dataset;
			try
			{
				//다른 Shape dataset에서 매칭되는 Index 값 가져오기
				String idx = getFeatureFromString(_featrue.GetFieldValue(0));

				//다른 ShapeDataSet에서 Index값을 소유한 Feature 불러오기
				fet = featuredataset1.GetFeature(Integer.valueOf(idx));

			}catch (Exception e){

			}
			featureA.add(fet);

		}
		else
		{
			featuredataset1 = (FeatureDataSet)dataset;
			try
			{
				//dataset에서 매칭되는 Index 값 리턴
				String getIndex = getFeatureFromString(_featrue.GetFieldValue(0));


				//다른 ShapeDataSet에서 Index값을 소유한 Feature에서 -1 값 feature 불러옴
				fet = featuredataset1.GetFeature(Integer.valueOf(getIndex).intValue() - 1);

			}catch (Exception e){

			}
			featureA.add(fet);

			try
			{
				//다른 shape dataset에서 매칭되는 Index 값 가져오 +1
				String idx = getFeatureFromString(_featrue.GetFieldValue(0));

				//다른 ShapeDataSet에서 Index값을 소유한 Feature 불러오기
				fet = featuredataset1.GetFeature(Integer.valueOf(idx) + 1);

			}catch (Exception e){

			}


			featureA.add(fet);

		}
		
		return featureA;
	}

	
	public String getNowStationName()
	{
		return StationName;
	}

	public Double getHorizontalOffset()
	{
		return DistanceObject.GetDistanceOfRoad();
	}
	
	public String getTargetStationName()
	{
		return mStakeOutModule.getSelectedVO().getDATA_1(); 
	}
	
	public Double getTargetStationOffset()
	{
		return RoadOffset;
	}
	
	/**
	 * 주 레이어명 받아오기
	 * @param _LayerName 
	 */
	public void ReceiveLayerName(String _LayerName)
	{
			m_MapControl.RefreshMapWhenFree();


		if(!"".equals(_LayerName))
			btn_MainLayerName.setText(_LayerName);
	}



	/**
	 * 현재 거리로 확장 값 리턴
	 * @param BasicTargetPoint
	 * @param value
	 */
	public double ExtendsPoint(Point BasicTargetPoint,double value)
	{
		double LEFT;
		double RIGHT;

		if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13)
		{
			LEFT = BasicTargetPoint.GetX() - value;
			RIGHT = BasicTargetPoint.GetX() + value;
		}
		else
		{
			if(Constants.COORDINATE_VALUE == 12)
				MainActivity.GL.SetCoordNumbers(3);
			else if(Constants.COORDINATE_VALUE == 13)
				MainActivity.GL.SetCoordNumbers(9);

			OutDouble TMX = new OutDouble(0.0);
			OutDouble TMY = new OutDouble(0.0);
			OutDouble TMZ = new OutDouble(0.0);

			OutDouble LAT_LEFT = new OutDouble(0.0);
			OutDouble LAT_RIGHT = new OutDouble(0.0);
			OutDouble LON = new OutDouble(0.0);
			OutDouble ALT = new OutDouble(0.0);

			if(Constants.COORDINATE_VALUE == 12)
				MainActivity.GL.WGS84LLHToTM(BasicTargetPoint.GetY(),BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(),TMX,TMY,TMZ);
			else if(Constants.COORDINATE_VALUE == 13)
			{
				// For 13 the point is first taken from Bessel to WGS84, and the results are
				// converted back to Bessel below.
				MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY()
						,BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(),TMX,TMY,TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(),TMY.getValue(), TMZ.getValue(),TMX,TMY,TMZ);
			}

			MainActivity.GL.TMToWGS84LLH(TMX.getValue() - value,TMY.getValue(),TMZ.getValue(),LAT_LEFT,LON,ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() + value,TMY.getValue(),TMZ.getValue(),LAT_RIGHT,LON,ALT);

			if(Constants.COORDINATE_VALUE == 13)
			{
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(),LON.getValue()
						,ALT.getValue(),LAT_LEFT,LON,ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(),LON.getValue()
						,ALT.getValue(),LAT_RIGHT,LON,ALT);
			}

			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
		}

		double distance = RIGHT - LEFT;
		double mResolution = distance / 320;
		return mResolution;
	}

	/**
	 * 삭제되지 않은 레이어이름 가져오기
	 * @param idx
	 * @return
	 */
	private String getNonDeletedLayerName(int idx)
	{
		String Layername = "";

		if(MainActivity.map.GetLayer(idx).GetName().contains("deleted"))
		{
			Layername = getNonDeletedLayerName(idx + 1);
		}
		else
		{
			Layername = MainActivity.map.GetLayer(idx).GetName();
		}

		return Layername;
	}
	
	/**
	 * 검색된 포인트들의 평균 점 구하기
	 * @param mSearchPointArr
	 * @return 가운데 점값 받아오기
	 */
	private Point getAverageSearchPoint(ArrayList<Point> mSearchPointArr)
	{
		double resultx = 0;
		double resulty = 0;
		for(int i=0;i<mSearchPointArr.size();i++)
		{
			resultx = resultx + mSearchPointArr.get(i).GetX();
			resulty = resulty + mSearchPointArr.get(i).GetY();
		}
		Point pt = new Point();
		pt.SetX(resultx / mSearchPointArr.size());
		pt.SetY(resulty / mSearchPointArr.size());
		return pt;
		
	}
}
