/*
 * Builds a polygon feature from existing survey points that the user taps one at a time on the
 * map. Each tap searches visible point layers near the touch. Several hits open a pick list and a
 * single hit is taken directly. A point is refused when its field 2 holds one of two reserved
 * values, or when its field 1 differs from the first accepted point. Accepted points gather in
 * list: the third triggers SetCreateGon, which writes a new feature into the "<code>_polygon"
 * layer and binds that layer's dataset and source, and each later point goes through
 * AddSavePolygon, which edits that same feature, so SetCreateGon must succeed first. Every used
 * point has its field 2 rewritten by ChangeInfo, and onMapControlDraw marks the current point
 * while CheckPoint is set.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.FullViewCommand;

public class CreateGon extends BaseTool {

	/** 그린 점 & 폴리곤 저장 변수 */
	Polygon mPolygon;

	/**
	 * Screen pixel of the marked point, recomputed from BasegPoint on every draw so the marker
	 * follows panning and zooming.
	 */
	Point gPoint = null;

	/**
	 * Map coordinates of the first candidate found by the last successful tap; together with
	 * CheckPoint it decides whether onMapControlDraw draws a marker.
	 */
	mapwork.swift.geometry.Point BasegPoint = null;

	/**
	 * Last polygon feature saved by SetCreateGon or AddSavePolygon.
	 */
	Feature EditSave = null;

	MapControl m_map;

	/**
	 * Static, so every instance shares it and the most recent constructor call sets it;
	 * SetTouchGonCreate casts it to Activity, so it must be one.
	 */
	static Context Podel;

	/**
	 * Candidates from the latest tap; rebuilt on each tap and cut down to the one chosen feature
	 * before CreateGonToAll reads index 0.
	 */
	ArrayList<Feature> Features1;

	/**
	 * Points accepted into the polygon in tap order; list.get(0) supplies the code name, the
	 * "_gon" name stem and the attributes copied by SetCreateGon.
	 */
	ArrayList<Feature> list;

	Canvas canvas_a = null;

	/**
	 * Closed copy of the saved ring with the first vertex repeated at the end, built by
	 * SetCreateGon and extended by AddSavePolygon; null until three points are saved.
	 */
	Polygon _member;

	/** 레이어 추가 후 첫 레이어면 전체보기, 아니면 화면 갱신 */
	private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener() {
		@Override
		public void onAfterAdd(Layer layer) {
			if (m_map.GetMap().GetLayerCount() == 1) {
				// FullViewCommand receives the map control through onCreate before excute runs it.
				FullViewCommand fullviewCommand = new FullViewCommand();
				fullviewCommand.onCreate(m_map);
				fullviewCommand.excute();
			} else {
				m_map.RefreshMapWhenFree();
			}
		}
	};

	/** 생성자 */

	public CreateGon(Context main, MapControl m_map1) {
		// Starts with nothing selected: empty candidate and point lists, an empty polygon, no
		// polygon layer bound and the marker hidden.
		m_map = m_map1;
		Podel = main;
		Features1 = new ArrayList<Feature>();
		list = new ArrayList<Feature>();
		mPolygon = new Polygon(false, true);
		gPoint = null;
		BasegPoint = null;
		EditSave = null;
		featuredataset = null;
		featuredatasource = null;
		CheckPoint = false;
	}

	@Override
	public void onMapControlDraw(Canvas g) {
		canvas_a = g;

		// Nothing is drawn until a tap has found a point; gPoint is recomputed here because the
		// pixel position of fixed map coordinates changes whenever the view moves.
		if (CheckPoint == true && BasegPoint != null) {
			gPoint = m_map.ToPixel(BasegPoint.GetX(), BasegPoint.GetY());

			// Any exception, such as a geometry that is not a point, only skips the marker for
			// this frame.
			try {
				// With two or more accepted points the marker goes on the newest accepted point;
				// otherwise it goes on the tapped candidate at gPoint.
				if (list.size() > 1) {
					int PointArrSize = list.size();
					Path path = new Path();

					for (int i = 0; i < PointArrSize; i++) {
						mapwork.swift.geometry.Point Points = (mapwork.swift.geometry.Point) list
								.get(0).GetGeometry();

						Point pt2 = m_map.ToPixel(Points.GetX(),
								Points.GetY());
						
					}			

					Bitmap gps_location = BitmapFactory.decodeResource(
							Podel.getResources(), R.drawable.icon_circle);
					Paint paint = new Paint();
					paint.setColor(Color.BLUE);

					mapwork.swift.geometry.Point Points = (mapwork.swift.geometry.Point) list
							.get(PointArrSize - 1).GetGeometry();

					Point ptlocation = m_map.ToPixel(Points.GetX(),
							Points.GetY());
					// The bitmap is shifted by half its size so its centre sits on the point, e.g.
					// a 40x40 icon at pixel (200,150) is drawn from (180,130).
					g.drawBitmap(gps_location, ptlocation.x
							- (gps_location.getWidth() / 2), ptlocation.y
							- (gps_location.getHeight() / 2), paint);
				} else {
					Bitmap gps_location = BitmapFactory.decodeResource(
							Podel.getResources(), R.drawable.icon_circle);
					Paint paint = new Paint();
					paint.setColor(Color.BLUE);
					g.drawBitmap(gps_location, gPoint.x
							- (gps_location.getWidth() / 2), gPoint.y
							- (gps_location.getHeight() / 2), paint);
				}

			} catch (Exception e) {

			}
		}
	}

	Boolean CheckPoint = false;

	/** 터치 이벤트 */

	@Override
	public boolean onSingleTapUp(MotionEvent event, mapwork.swift.controls.MapControl mapcontrol) {

		// These are screen pixels; SetTouchGonCreate converts them to map coordinates itself.
		double X = event.getX();
		double Y = event.getY();
		SetTouchGonCreate(X, Y); // -기준점  선택
		// Forces a redraw so the marker reflects the new selection at once.
		m_map.invalidate();
		return super.onSingleTapUp(event, mapcontrol);

	}

	/**
	 * Runs one tap through search, pick, checks and acceptance; every rejection path shows a
	 * message and returns before the final refresh.
	 */
	public void SetTouchGonCreate(double x, double y) {
		int countfeature = 0;

		/** 2. 점을 선택하고 선 , 면, 등등  select 하게 한다. */
		mapwork.swift.geometry.Point pt = m_map.FromPixel((int) x, (int) y);

		Features1.clear();
		Features1 = new ArrayList<Feature>();

		double scale = m_map.GetScale();
		// The search radius is a fixed 30 screen pixels turned into map units by the current
		// scale, so it keeps the same size on screen; a scale of 0.5 gives 15 map units.
		double searchRPixel = 30.0;
		double dist = searchRPixel * scale;

		// A layer qualifies by name alone, e.g. "A_point" is searched while "A_point_deleted" and
		// "A_Road_point" are not, and it must also be visible.
		for (int i = 0; i < m_map.GetMap().GetLayerCount(); i++) {

			/** 1. 레이어마다 포인트만 뽑아낸다. 등록된 레이어만큼 루프 */
			/** _point  가 들어가있고  _deleted가  들어가지지 않는 것  */

			if (m_map.GetMap().GetLayer(i).GetName().toString()
					.contains("_point")
					&& !m_map.GetMap().GetLayer(i).GetName().toString()
					.contains("_deleted")
					&& !m_map.GetMap().GetLayer(i).GetName().toString()
					.contains("_Road_")
					&& !m_map.GetMap().GetLayer(i).GetName().toString()
					.contains("_Offset_")) {
				if (m_map.GetMap().GetLayer(i).GetVisible())

				{

					String Layername = m_map.GetMap().GetLayer(i).GetName();
					/** 레이어 이름저장  */
					DataSet dataset = m_map.GetMap().GetLayer(i).GetDataSet();

					FeatureDataSet _dataset = (FeatureDataSet) dataset;

					SpatialFilter sf = new SpatialFilterNear(pt, dist);
					FeatureCursor cur = _dataset.Search(null, sf);
					if (cur != null) {

						// MoveNext is read until it returns null; hits from all searched layers
						// pile up in Features1 in layer order.
						cur.MoveFirst();

						Feature _next_feature = cur.MoveNext();

						while (_next_feature != null) {
							countfeature++;

							Features1.add(_next_feature);

							_next_feature = cur.MoveNext();// 다음포지션으로
						}

					}

				}

			}

		} /**for totla layer count */

		/** 원형 만들기 */

		if (countfeature > 0) {

			// The first hit becomes the marked point even when several were found, so the marker
			// shows before the user picks from the list.
			CheckPoint = true;
			mapwork.swift.geometry.Point Points = (mapwork.swift.geometry.Point) Features1
					.get(0).GetGeometry();
			Point pt2 = m_map.ToPixel(Points.GetX(), Points.GetY());
			gPoint = pt2;
			BasegPoint = Points;
		} else {
			// With no hit only the marker is switched off; list keeps the points already accepted,
			// so a missed tap loses no progress.
			CheckPoint = false;
			// 선택할 점이 없는 경우/

			Toast.makeText(
					Podel,
					Podel.getResources().getString(
							R.string.MSG_ANY_POINT_NOT_SELECTED),
					300).show();

			return;
		}

		if (Features1.size() > 1) // 만일  선택 점이 하나가 아닐경우
		{

			mapwork.swift.geometry.Point Points = (mapwork.swift.geometry.Point) Features1
					.get(0).GetGeometry();
			Point ptlocation = m_map.ToPixel(Points.GetX(), Points.GetY());

			Activity activity = (Activity) Podel;
			// The map control's parent must be a RelativeLayout; an invisible 100x100 button at
			// the first hit's pixel position serves only as the pop-up anchor and is removed again
			// after show.
			RelativeLayout pRelativeLayout = (RelativeLayout) m_map.getParent();

			Button tempbtn = new Button(Podel);
			tempbtn.setWidth(100);
			tempbtn.setHeight(100);
			tempbtn.setX(ptlocation.x);
			tempbtn.setY(ptlocation.y);
			tempbtn.setVisibility(View.INVISIBLE);
			pRelativeLayout.addView(tempbtn);
			final QuickAction qa = new QuickAction(tempbtn);

			// One item per candidate, titled with field 0 and numbered from 1; the click handler
			// maps the shown number back, e.g. "2" selects Features1.get(1).
			final ActionItem[] DeletePointList = new ActionItem[Features1.size()];
			for (int i = 0; i < Features1.size(); i++) {
				DeletePointList[i] = new ActionItem();

				try {
					String PointName = Features1.get(i).GetFieldValue(0)
							.GetAsString();

					DeletePointList[i].setTitle(PointName);
					DeletePointList[i].setIndex(String.valueOf(i + 1));

					DeletePointList[i]
							.setOnClickListener(new View.OnClickListener() {

								public void onClick(View v) {

									try {
										// The clicked view is the item row, whose title and index
										// TextViews are read back to identify the choice.
										LinearLayout va = (LinearLayout) v;
										TextView TXT_CODE = (TextView) va
												.findViewById(R.id.title);
										TextView TXT_INDEX = (TextView) va
												.findViewById(R.id.txt_ListIdx);
										String CODENAME = TXT_CODE.getText()
												.toString();
										String INDEX = TXT_INDEX.getText()
												.toString();
										String StrIndex = "";
										int ChoiceFeature = 0;

										Toast.makeText(
												Podel,
												CODENAME
														+ Podel.getString(R.string.SELECTION),
												Toast.LENGTH_SHORT).show();
										qa.dismiss();

										/** 클릭시에 선택한 값만큼 해당 인덱스 후 나머지 Features1 클리어 */

										StrIndex = INDEX;

										ChoiceFeature = Integer
												.valueOf(StrIndex) - 1;
										
										Feature featur = Features1
												.get(ChoiceFeature);
										
										try
										{
											
											// A candidate whose field 2 equals either reserved
											// resource string is refused and the marker cleared;
											// if field 2 cannot be read, the candidate is
											// accepted.
											String Info = featur.GetFieldValue(2).
													GetAsString(); 
											
											if(Podel.getString(R.string.final_points).equals(Info) || Podel.getString(R.string.dotted_line).equals(Info))
											{
												Toast.makeText(
														Podel,
														Podel.getString(R.string.select_not_line),
														300).show();
												
												m_map.RefreshMapWhenFree();

												CheckPoint = false;
												Features1.clear();
												return;
											}
										}
										catch(Exception ee)
										{
											
										}
										
										
										// Narrowed to the chosen feature because CreateGonToAll
										// reads only index 0.
										Features1.clear();
										Features1.add(featur); 

										CreateGonToAll();

										qa.clearActionItem();
										
										m_map.RefreshMapWhenFree();
										 
									 
									} catch (Exception ee) {
										ee.printStackTrace();
									}

								}
							});
				} catch (Exception e) {
					e.printStackTrace();
				}

				qa.addActionItem(DeletePointList[i]);
			}

			qa.show();

			pRelativeLayout.removeView(tempbtn);

		} else {

			// A single hit skips the pop-up but passes the same field 2 check and then the same
			// steps as CreateGonToAll.
			try
			{
				
				String Info = Features1.get(0).GetFieldValue(2).
						GetAsString(); 
				
				if(Podel.getString(R.string.final_points).equals(Info) || Podel.getString(R.string.dotted_line).equals(Info))
				{
					Toast.makeText(
							Podel,
							Podel.getString(R.string.select_not_line),
							300).show();
					
					m_map.RefreshMapWhenFree();

					CheckPoint = false;
					Features1.clear();
					return;
				}
			}
			catch(Exception ee)
			{
				
			}
			
			
			
			// The first accepted point is stored without a name check; its field 1 fixes the code
			// name every later point must share.
			if (list.size() == 0) {
				list.add(Features1.get(0));
			} else if (list.size() > 0) {
				try {
					String firstName = list.get(0).GetFieldValue(1).GetAsString();

					String SecondName = Features1.get(0).GetFieldValue(1)
							.GetAsString();

					// A point with another code name is dropped with a message and list stays
					// unchanged.
					if (firstName.equals(SecondName)) {
						list.add(Features1.get(0));
						Features1.clear();
						Features1 = new ArrayList<Feature>();
					} else {
						Features1.clear();
						Features1 = new ArrayList<Feature>();
						Toast.makeText(Podel,
								Podel.getString(R.string.select_not_codename),
								(int) 300).show();

						m_map.RefreshMapWhenFree();

						return;
					}

				} catch (Exception ee) {

				}

				// Same threshold as CreateGonToAll: the third accepted point creates the polygon
				// feature, and each later one extends it.
				if (list.size() == 3) {
					for (int i = 0; i < 3; i++) {
						Add_oogPoint(list.get(i));
						
						ChangeInfo(list.get(i));

					}
					SetCreateGon();

				} else if (list.size() > 3) {
					mapwork.swift.geometry.Point Point1 = (mapwork.swift.geometry.Point) list
							.get(list.size() - 1).GetGeometry();
					AddSavePolygon(Point1);
					ChangeInfo(list.get(list.size() - 1));
				}
			}

		}

		// Queues a redraw for when the map is idle so the marker and any saved polygon appear.
		m_map.RefreshMapWhenFree();

	}

	/**
	 * Accepts Features1.get(0) as the next vertex; callers must leave the chosen feature at index
	 * 0.
	 */
	public void CreateGonToAll() {
		if (list.size() == 0) {
			list.add(Features1.get(0));
		} else if (list.size() > 0) {
			try {
				// Field 1 is compared as the code name; if reading it throws, the exception is
				// ignored and the count checks below run on the unchanged list.
				String firstName = list.get(0).GetFieldValue(1).GetAsString();

				String SecondName = Features1.get(0).GetFieldValue(1)
						.GetAsString();

				if (firstName.equals(SecondName)) {
					list.add(Features1.get(0));
					Features1.clear();
					Features1 = new ArrayList<Feature>();
				} else {
					Features1.clear();
					Features1 = new ArrayList<Feature>();
					Toast.makeText(Podel,
							Podel.getString(R.string.select_not_codename),
							(int) 300).show();

					m_map.RefreshMapWhenFree();

					return;
				}

			} catch (Exception ee) {

			}

			// Taps A, B, C append three vertices to mPolygon, mark each through ChangeInfo and
			// save A-B-C through SetCreateGon; a fourth tap D extends the stored ring to A-B-C-D.
			if (list.size() == 3) {
				for (int i = 0; i < 3; i++) {
					Add_oogPoint(list.get(i));
					
					ChangeInfo(list.get(i));

				}
				SetCreateGon();

			} else if (list.size() > 3) {
				mapwork.swift.geometry.Point Point1 = (mapwork.swift.geometry.Point) list
						.get(list.size() - 1).GetGeometry();
				AddSavePolygon(Point1);
				ChangeInfo(list.get(list.size() - 1));
			}
		}
	}

	/**
	 * Dataset and source of the "<code>_polygon" layer, bound by SetCreateGon and reused by
	 * AddSavePolygon; null until a polygon has been created.
	 */
	FeatureDataSet featuredataset;

	FeatureDataSource featuredatasource;

	/** 선택한 점을 폴리곤에 추가한다 */

	public void Add_oogPoint(Feature Feature1) {
		// Appends X and Y to ring 0, then writes Z onto the newest vertex at count minus one, e.g.
		// index 2 for the third point.
		mapwork.swift.geometry.Point Points = (mapwork.swift.geometry.Point) Feature1
				.GetGeometry();
		mPolygon.AddPoint(0, Points.GetX(), Points.GetY());
		mPolygon.SetZ(0, mPolygon.GetPointCount(0) - 1, Points.GetZ());

	}

	public void AddSavePolygon(mapwork.swift.geometry.Point AddPoint) {
		// The previous ring is kept so any failure can restore it; the catch path also removes the
		// newest point from list, undoing its acceptance.
		mapwork.swift.geometry.Polygon before = _member;
		try {
			FeatureDataSet datset;

			FeatureDataSource layerdatasource;

			layerdatasource = featuredatasource;

			// Requires SetCreateGon to have bound the layer; without it this call throws and the
			// catch path rolls the point back.
			layerdatasource.StartEdit();
			layerdatasource.StartEditOperation();

			datset = featuredataset;
			QueryFilter qf = null;
			int FeatureCount = datset.GetFeatureCount();

			/** 기존 폴리곤 feature 를 찾아 수정한다 */

			qf = QueryFilter.CreateQueryFilter("Pointname = '"
					+ list.get(0).GetFieldValue(0).GetAsString() + "_gon" + "'");

			FeatureCursor c = datset.Search(qf, null);

			/** 하나의 feature 객체로 저장 */
			Feature SaveFeature = null;

			if (c != null) {
				c.MoveFirst();

				Feature _next_feature = c.MoveNext();

				if (_next_feature != null) {

					SaveFeature = _next_feature;
				}
			}

			/** 포인트 저장 */
			_member = (mapwork.swift.geometry.Polygon) _member.Clone();
			// Works on a clone so before stays intact for rollback; the closing vertex is
			// overwritten with the new point and the first vertex appended again, so [A,B,C,A]
			// becomes [A,B,C,D,A].
			_member.Set(0, _member.GetPointCount(0) - 1, AddPoint.GetX(),
					AddPoint.GetY());
			_member.SetZ(0, _member.GetPointCount(0) - 1, AddPoint.GetZ());

			_member.AddPoint(0, _member.GetX(0, 0), _member.GetY(0, 0));

			// Only the first matching feature is updated; if none matched, SaveFeature is null and
			// the catch path rolls the point back.
			SaveFeature.SetGeometry(_member);
			/** 저장 */
			SaveFeature.Save();

			layerdatasource.StopEditOperation();
			layerdatasource.StopEdit(true);

			EditSave = SaveFeature;

		} catch (Exception e) {
			_member = before;
			list.remove(list.size() - 1);
			Toast.makeText(
					Podel,
					Podel.getString(R.string.change_attributeinfo_err_msg),
					300).show();
		}
	}

	/** 선택한 3개의 점으로 새 폴리곤 feature 를 만들어 저장한다. */

	public void SetCreateGon() {

		try {
			String layername = "";
			FeatureDataSet datset;

			FeatureDataSource layerdatasource;

			// The layer name comes from the first point's field 1, e.g. code "A1" gives layer
			// A1_polygon stored as A1_polygon.shp in the opened job's folder.
			String CodeName = list.get(0).GetFieldValue(1).GetAsString();
			layername = CodeName + "_polygon";

			String filename = Constants.JOB_DIRECTORY + "/"
					+ Constants.CurrentSettings.getOpenedJob() + "/"
					+ layername + ".shp";

			File checkFile = new File(filename);

			boolean isExist = false;

			if (checkFile.exists()) {
				isExist = true;
			} else {
				isExist = false;
			}

			// The layer is created only when neither the job-folder check nor
			// FunctionClass.isFileExist finds the shapefile.
			if (!isExist && !FunctionClass.isFileExist(layername + ".shp")) {
				// 폴리곤 레이어가 없으면 새로 생성
				FunctionClass.CreateLayer(2, list.get(0).GetFieldValue(1)
						.GetAsString());

				ArrayList<String> templayerArrayList = new ArrayList<String>();
				int index = 0;

				// The stored layer list skips the first index layers; when getNaverMapUsed is true
				// the start moves one further, e.g. two background maps give start index 3 instead
				// of 2.
				if (Constants.CurrentSettings.getNaverMapUsed()) {

					index = Constants.CurrentSettings.getBgMapList().size() + 1;

				} else {

					index = Constants.CurrentSettings.getBgMapList().size();

				}

				for (int i = index; i < MainActivity.map.GetLayerCount(); i++) {

					templayerArrayList.add(MainActivity.map.GetLayer(i)
							.GetName());
				}

				Constants.CurrentSettings.setLayers(templayerArrayList,
						true);
			}

			// The layer is found by name whether it already existed or was just created; its
			// source and dataset go into the fields so AddSavePolygon edits the same layer.
			int layerindex = m_map.GetMap().GetLayerIndex(layername);
			layerdatasource = (FeatureDataSource) m_map.GetMap()
					.GetLayer(layerindex).GetDataSet().GetDataSource();

			featuredatasource = layerdatasource;
			DataSet dataset = m_map.GetMap().GetLayer(layerindex).GetDataSet();
			datset = (FeatureDataSet) dataset;

			featuredataset = datset;

			Feature SaveFeature = null;

			_member = null;


			// Counted before the new feature exists, so field 3 becomes the next number, e.g. four
			// existing features give "5".
			int FeatureCount = datset.GetFeatureCount();

			layerdatasource.StartEdit();
			layerdatasource.StartEditOperation();

			SaveFeature = datset.NewFeature();

			// Field 0 gets the first point's field 0 plus "_gon", the key AddSavePolygon searches
			// by; field 1 keeps the code name and field 2 a fixed resource string.
			SaveFeature
			.SetFieldValue(
					0,
					new DataString(list.get(0).GetFieldValue(0)
							.GetAsString()
							+ "_gon"));
			SaveFeature.SetFieldValue(1,
					new DataString(list.get(0).GetFieldValue(1)
							.GetAsString()));

			SaveFeature
			.SetFieldValue(
					2,
					new DataString(Podel
							.getString(R.string.pointoffset_jeommyeon)));

			SaveFeature.SetFieldValue(3, new DataString(Integer
					.toString(FeatureCount + 1)));


			// Fields 4 to 16 are copied as strings from the first accepted point.
			SaveFeature.SetFieldValue(4,
					new DataString(list.get(0).GetFieldValue(4)
							.GetAsString()));
			SaveFeature.SetFieldValue(5,
					new DataString(list.get(0).GetFieldValue(5)
							.GetAsString()));
			SaveFeature.SetFieldValue(6,
					new DataString(list.get(0).GetFieldValue(6)
							.GetAsString()));
			SaveFeature.SetFieldValue(7,
					new DataString(list.get(0).GetFieldValue(7)
							.GetAsString()));
			SaveFeature.SetFieldValue(8,
					new DataString(list.get(0).GetFieldValue(8)
							.GetAsString()));
			SaveFeature.SetFieldValue(9,
					new DataString(list.get(0).GetFieldValue(9)
							.GetAsString()));
			SaveFeature.SetFieldValue(10,
					new DataString(list.get(0).GetFieldValue(10)
							.GetAsString()));
			SaveFeature.SetFieldValue(11,
					new DataString(list.get(0).GetFieldValue(11)
							.GetAsString()));
			SaveFeature.SetFieldValue(12,
					new DataString(list.get(0).GetFieldValue(12)
							.GetAsString()));
			SaveFeature.SetFieldValue(13,
					new DataString(list.get(0).GetFieldValue(13)
							.GetAsString()));
			SaveFeature.SetFieldValue(14,
					new DataString(list.get(0).GetFieldValue(14)
							.GetAsString()));
			SaveFeature.SetFieldValue(15,
					new DataString(list.get(0).GetFieldValue(15)
							.GetAsString()));
			SaveFeature.SetFieldValue(16,
					new DataString(list.get(0).GetFieldValue(16)
							.GetAsString()));

			// Fields 17 to 24 are filled only when the layer has more than 16 fields; if any copy
			// throws, all eight are reset to empty strings, overwriting values copied before the
			// failure.
			if (datset.GetFieldCount() > 16) {

				try {
					SaveFeature.SetFieldValue(17,
							new DataString(list.get(0).GetFieldValue(17)
									.GetAsString()));
					SaveFeature.SetFieldValue(18,
							new DataString(list.get(0).GetFieldValue(18)
									.GetAsString()));
					SaveFeature.SetFieldValue(19,
							new DataString(list.get(0).GetFieldValue(19)
									.GetAsString()));
					SaveFeature.SetFieldValue(20,
							new DataString(list.get(0).GetFieldValue(20)
									.GetAsString()));
					SaveFeature.SetFieldValue(21,
							new DataString(list.get(0).GetFieldValue(21)
									.GetAsString()));
					SaveFeature.SetFieldValue(22,
							new DataString(list.get(0).GetFieldValue(22)
									.GetAsString()));
					SaveFeature.SetFieldValue(23,
							new DataString(list.get(0).GetFieldValue(23)
									.GetAsString()));
					SaveFeature.SetFieldValue(24,
							new DataString(list.get(0).GetFieldValue(24)
									.GetAsString()));
				} catch (Exception e) {
					// 원본 점에 해당 필드가 없으면 빈 값으로 채운다
					SaveFeature.SetFieldValue(17, new DataString(""));
					SaveFeature.SetFieldValue(18, new DataString(""));
					SaveFeature.SetFieldValue(19, new DataString(""));
					SaveFeature.SetFieldValue(20, new DataString(""));
					SaveFeature.SetFieldValue(21, new DataString(""));
					SaveFeature.SetFieldValue(22, new DataString(""));
					SaveFeature.SetFieldValue(23, new DataString(""));
					SaveFeature.SetFieldValue(24, new DataString(""));

				}
			}
	
			// mPolygon is saved open, while _member gets a clone with the first vertex appended,
			// so A, B, C give [A,B,C,A] for later extension.
			SaveFeature.SetGeometry(mPolygon);
			SaveFeature.Save();
			_member = (mapwork.swift.geometry.Polygon) mPolygon.Clone();
			_member.AddPoint(0, _member.GetX(0, 0), _member.GetY(0, 0));
			layerdatasource.StopEditOperation();
			layerdatasource.StopEdit(true);

			EditSave = SaveFeature;

		} catch (Exception e) {
			// On failure list and mPolygon are reset, so selection starts again from the first
			// point.
			list.clear();
			mPolygon = new Polygon(false, true);
			Toast.makeText(
					Podel,
					Podel.getString(R.string.change_attributeinfo_err_msg),
					300).show();
		}
	}

	/** 선택한 Feature 의 2번 attribute(타입) 변경 작업 */
	public void  ChangeInfo(Feature Lfeature)
	{
		//Lfeature 선택한 Fueture 정보
		
		try
		{
			// The point's own layer is found by its field 1 plus "_point", so the feature must
			// belong to the layer named after its code.
			String	layername = Lfeature.GetFieldValue(1)
					.GetAsString()+"_point";
			
			
			int layerindex = m_map.GetMap().GetLayerIndex(layername);
			FeatureDataSource layerdatasource = null;
		 		
			layerdatasource = (FeatureDataSource) m_map.GetMap().GetLayer(layerindex)
					.GetDataSet().GetDataSource();

		
			DataSet dataset = m_map.GetMap().GetLayer(layerindex).GetDataSet();
			
			FeatureDataSet feature_dataset = (FeatureDataSet)dataset;

			layerdatasource.StartEdit();
			layerdatasource.StartEditOperation();

			Feature SaveFeature = null;
			SaveFeature = Lfeature;
			
			// Field 2 is overwritten with a fixed resource string and saved in its own edit
			// session; a failure only shows a message and leaves the polygon as saved.
			SaveFeature.SetFieldValue(2, new DataString( Podel.getString(R.string.pointoffset_resultsmyeonjeom))); 

			SaveFeature.Save(); // 변경사항 반영

			layerdatasource.StopEditOperation();
			layerdatasource.StopEdit(true);
		} catch(Exception e)
		{
			
			Toast.makeText(
					Podel,
					Podel.getString(R.string.change_attributeinfo_err_msg),
					300).show();
		}
	}
	public void SavePolygon()
	{
		
	}
	/**
	 * Copies in 1024-byte chunks until read returns -1; returns false when srcFile is null or
	 * missing, and true once the loop has finished.
	 */
	private boolean copyFile(File srcFile, String destFile){

		boolean retval = false;

		try {
			if (srcFile != null && srcFile.exists()) {
				FileInputStream fis = new FileInputStream(srcFile);
				FileOutputStream newfos = new FileOutputStream(destFile); // making new File
				int readcount = 0;
				byte[] buffer = new byte[1024];
				while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
					newfos.write(buffer, 0, readcount);
				}

				newfos.close();
				fis.close();
				retval = true;
			} else {
				retval = false;
			}
		} catch (Exception e) {

			e.printStackTrace();
			return true;

		}

		return retval;
	}
}
