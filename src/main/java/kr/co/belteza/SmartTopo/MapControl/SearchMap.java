/*
 * Hosts a map screen for picking stake-out and survey points. It binds the shared static
 * MapControl to MainActivity.map, installs one of five selection tools chosen by radio buttons,
 * and draws the current position over the map. Position updates arrive through SetNowLocation,
 * which turns a position bundle into map coordinates, applying offset, rotation and calibration
 * when they are enabled, updates the coordinate labels and, on the first fix, sets a minimum scale
 * that the refresh listener then enforces. In total-station mode the machine point and base points
 * read from the RefMP_point and RefBP_point layers replace the GPS marker.
 * Constants.checkType_Stak records the active tool so that rebuilding the view restores it, and
 * the full-extent methods fit the view to data or background layers plus the last known position.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.InflaStakeOutPointSelect;
import kr.co.belteza.SmartTopo.Modules.LineStakeOutPointSelect;
import kr.co.belteza.SmartTopo.Modules.SearchMap_Point;
import kr.co.belteza.SmartTopo.Modules.Search_AllView;
import kr.co.belteza.SmartTopo.Modules.Search_Inflection;
import kr.co.belteza.SmartTopo.Modules.Search_point_survey;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.GeometryDefine.KGeometryType;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer.LayerType;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterIntersect;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

public class SearchMap extends Fragment implements OnClickListener,
		OnLongClickListener {

	public final static String TAG = "SEARCHMAP";

	/**
	 * Host activity captured in onAttach; the antenna height dialog and
	 * FunctionClass.getCurrentLocationShape use it, so those paths rely on onAttach having run
	 * first.
	 */
	Activity mActivity;

	private RadioButton rbt_infl, rbt_Choice, rbt_SurveyPoint, rbt_linepoint,
			rbt_gonpoint;

	private Button btn_Allview, btn_Exit;
	/**
	 * Context taken from getActivity() at the start of InitView and handed to every selection tool
	 * and to the all-view confirmation dialog.
	 */
	Context SMap;

	private View view;

	/**
	 * Static, so one control reference is shared by every instance of this fragment and by code
	 * outside it; InitView reassigns it each time the view is inflated, and both destroy callbacks
	 * call Destory on it.
	 */
	public static MapControl m_MapControl;

	private ImageButton img_MyPosition, img_Fullextend, img_ZoomIn, img_ZoomOut;

	private ImageButton imgbtn_PointManager, btn_layerList, btn_serch; // 버튼들
	private Button btn_MainLayerName; // 버튼들

	private LinearLayout ll_coordinate;

	private TextView txt_TMX, txt_TMY, txt_TMZ, txt_scale;

	/**
	 * Map X, Y and Z of the latest fix, set by SetNowLocation and read by DrawNowLocation;
	 * convertedLat is passed to ToPixel as the X input and convertedLon as Y. Before any fix both
	 * stay 0, so the GPS marker is drawn at map coordinate (0,0).
	 */
	private double convertedLat = 0;
	private double convertedLon = 0;
	private double convertedAlt = 0;

	/**
	 * When true, SetNowLocation recenters the map whenever a fix falls outside the visible extent;
	 * the my-position button toggles it and InitView switches it on in GPS mode.
	 */
	private boolean bMoveCenter = false;

	/**
	 * Vertices gathered by all_Point_check and drawn by OnMapDrawPoint; most tool switches replace
	 * it with an empty list, so old markers disappear on the next draw.
	 */
	ArrayList<Point> PointList;
	/**
	 * False while InitView is wiring the view and set to true once the buttons and listeners are
	 * in place.
	 */
	public Boolean check;
	/**
	 * Last fix as a map point; null until SetNowLocation succeeds, and the full-extent methods
	 * widen their bounds to include it when present.
	 */
	Point Nowlocation;

	/**
	 * Holds the last bundle passed to SetNowLocation.
	 */
	private Bundle DataBundle = null;

	/**
	 * Lower bound on the map scale, computed once from the first fix by ExtendsPoint; while it is
	 * still 0.0 the clamp in the refresh listener only changes a scale below zero.
	 */
	private double MINIMUM_SCALE = 0.0;
	/**
	 * Ensures MINIMUM_SCALE is taken from the first valid fix only and is not recomputed on later
	 * updates.
	 */
	private boolean isGetMinimumScale = false;

	/**
	 * Runs the same clamp before and after each refresh: a scale below MINIMUM_SCALE is forced up
	 * to it, otherwise the current scale is copied to MainActivity.MAPSCALE, which InitView reads
	 * to restore the scale the next time the view is built.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {
		@Override
		public void onBeforeRefreshMap(RefreshMapEvent event) {

			/** 최소 축척보다 작은경우 */
			if (m_MapControl != null) {
				// Example: with MINIMUM_SCALE 0.00005 and a zoom that gives 0.00003, the scale is
				// reset to 0.00005 and stored; a scale of 0.0001 is stored unchanged.
				if (MINIMUM_SCALE > m_MapControl.GetScale()) {

					/** 최고 확대 레벨로 고정시킴 축척 */
					MainActivity.MAPSCALE = MINIMUM_SCALE;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				} else {
					MainActivity.MAPSCALE = m_MapControl.GetScale();
				}
			}

		}

		@Override
		public void onAfterRefreshMap(RefreshMapEvent event) {

			if (m_MapControl != null) {
				/** 최소 축척보다 작은경우 */
				if (MINIMUM_SCALE > m_MapControl.GetScale()) {
					/** 최고 확대 레벨로 고정시킴 축척 */
					MainActivity.MAPSCALE = MINIMUM_SCALE;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				} else {
					MainActivity.MAPSCALE = m_MapControl.GetScale();
				}
			}
		}
	};
	/**
	 * Called on every map draw: the position marker is drawn first, then the scale label is
	 * refreshed, then the gathered vertex markers are painted over the marker.
	 */
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {
		@Override
		public void onMapDraw(Canvas canvas) {
			// onDraw draw now location
			DrawNowLocation(canvas);
			// draw scale
			String scale = FunctionClass.getNowScale(m_MapControl,
					getActivity());
			txt_scale.setText(FunctionClass.getScale(scale, getActivity()));
			OnMapDrawPoint(canvas);
		}
	};

	/** 토탈 장비 사용 시 장비 높이 */
	private double MachineHeight = 0;
	/**
	 * Geometries of the RefBP_point features flagged Usingref = 'true', drawn as base points in
	 * total-station mode; setNowMachinePoint rebuilds the list.
	 */
	ArrayList<Point> mTotalStationBase; // 토탈관련 해서 전체 레이어 읽어오기 (기준점...)
	/**
	 * Geometry of the last RefMP_point feature flagged Usingref = 'true', with its Z raised by
	 * MachineHeight; it stays null when the layer or a match is missing, and centering on it is
	 * then skipped.
	 */
	Point mTotalStationPoint = null; // 토탈대 축척 일때 아이콘 가운데 변환해주기 위한 것
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// InitView looks up every widget through this view, so the layout must be inflated before
		// it runs.
		view = inflater.inflate(R.layout.search_map, container, false);

		InitView();

		// The startup fit depends on layer names: if any layer name contains _point, the
		// data-oriented FullExtendStart is used, otherwise FullExtendBgMapCenter fits to
		// background layers. With no layers at all the view keeps the scale InitView set.
		if (m_MapControl.GetMap().GetLayerCount() > 0) {
			boolean checkExtend = false;
			for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
				if (m_MapControl.GetMap().GetLayer(i).GetName()
						.contains("_point")) {
					checkExtend = true;
				}
			}

			if (!checkExtend) {
				FullExtendBgMapCenter();
			} else {
				FullExtendStart();
			}
		}

		return view;
	}
	
	@Override
	public void onAttach(Activity activity) {
		// Kept for MapControlAntennaHeightDialog and for the location icon drawn in GPS mode.
		mActivity = activity;
	
	super.onAttach(activity);
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Wires the map and widgets in a fixed order: reference points are loaded first, the saved
	 * tool from Constants.checkType_Stak is reinstalled, and the radio listeners are attached only
	 * after that initial setChecked, so the restore does not fire them. The scale and center are
	 * restored last.
	 */
	public void InitView() {
		SMap = getActivity();
		check = false;

		// Runs before the control is bound and reads MainActivity.map directly, filling
		// mTotalStationPoint and mTotalStationBase for the centering and drawing below.
		setNowMachinePoint();

		m_MapControl = (MapControl) view.findViewById(R.id.mapcontrol);
		// Binds the shared MainActivity.map; a plain BaseTool stays installed until a selection
		// tool below replaces it.
		m_MapControl.SetMap(MainActivity.map);
		m_MapControl.SetCurTool(new BaseTool());
		m_MapControl.addDrawListener(mMCtlOnDraw);

		rbt_infl = (RadioButton) view.findViewById(R.id.rbt_infl);
		rbt_Choice = (RadioButton) view.findViewById(R.id.rbt_Choice);
		rbt_SurveyPoint = (RadioButton) view.findViewById(R.id.rbt_SurveyPoint); // 측량점
		rbt_linepoint = (RadioButton) view.findViewById(R.id.rbt_linepoint);
		rbt_gonpoint = (RadioButton) view.findViewById(R.id.rbt_gonpoint);

		btn_Allview = (Button) view.findViewById(R.id.btn_Allview);
		btn_Exit = (Button) view.findViewById(R.id.btn_Exit);
		btn_Allview.setOnClickListener(this);
		btn_Exit.setOnClickListener(this);

		btn_antennaimage = (Button) view.findViewById(R.id.btn_antennaimage);
		// Total-station mode shows the ant2 icon, GPS mode the ant icon.
		if (Constants.isTotalStation) {
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		} else {
			btn_antennaimage.setBackgroundResource(R.drawable.ant);
		}
		// Registered before the first RefreshMapWhenFree below, so the scale clamp applies from
		// the first refresh.
		m_MapControl.addRefreshMapListener(mMapRefreshListener);

		// Restores the tool from the last visit: -1 (first start) and 0 install Search_Inflection,
		// 1 SearchMap_Point, 2 Search_point_survey, 4 InflaStakeOutPointSelect, and any other
		// value LineStakeOutPointSelect. The stored value ends at 0 for -1 and at 3 for unknown
		// values. Each branch checks the matching radio button so the screen agrees with the tool.
		if (Constants.checkType_Stak == -1) { // 처음 시작할 때 변곡점으로 처음 표시
			rbt_infl.setChecked(true);
			rbt_infl.setChecked(true);
			PointList = new ArrayList<Point>();
			Search_Inflection CalulationsG = new Search_Inflection(0,
					SMap, m_MapControl);
			m_MapControl.SetCurTool(CalulationsG);
			m_MapControl.RefreshMapWhenFree();

			Constants.checkType_Stak = 0;
			// Only the inflection branches leave btn_Allview available; the other tool branches
			// hide it.
			btn_Allview.setVisibility(View.VISIBLE);

		} else if (Constants.checkType_Stak == 0) { // 변곡점에서 돌아올때
			rbt_infl.setChecked(true);
			PointList = new ArrayList<Point>();
			Search_Inflection CalulationsG = new Search_Inflection(0,
					SMap, m_MapControl);
			m_MapControl.SetCurTool(CalulationsG);
			m_MapControl.RefreshMapWhenFree();

			Constants.checkType_Stak = 0;
			btn_Allview.setEnabled(true);
		} else if (Constants.checkType_Stak == 1) { // 선택에서 돌아올때
			rbt_Choice.setChecked(true);

			PointList = new ArrayList<Point>();
			SearchMap_Point SearchPoint = new SearchMap_Point(0, SMap,
					m_MapControl);
			m_MapControl.SetCurTool(SearchPoint);
			m_MapControl.RefreshMapWhenFree();

			Constants.checkType_Stak = 1;
			btn_Allview.setVisibility(View.GONE);
		} else if (Constants.checkType_Stak == 2) { // 측량점/단면 선택에서돌아올때
			rbt_SurveyPoint.setChecked(true);

			PointList = new ArrayList<Point>();
			Search_point_survey SearchPoint = new Search_point_survey(SMap,
					m_MapControl, 0);
			m_MapControl.SetCurTool(SearchPoint);
			m_MapControl.RefreshMapWhenFree();

			Constants.checkType_Stak = 2;
			btn_Allview.setVisibility(View.GONE);
		} else if (Constants.checkType_Stak == 4) { // 현장에서 돌아올때
			rbt_gonpoint.setChecked(true);
			InflaStakeOutPointSelect gsus = new InflaStakeOutPointSelect(
					0, SMap, m_MapControl);
			m_MapControl.SetCurTool(gsus);
			m_MapControl.RefreshMapWhenFree();

			Constants.checkType_Stak = 4;
			btn_Allview.setVisibility(View.GONE);
		} else { // 노선에서 돌아올때

			rbt_linepoint.setChecked(true);
			LineStakeOutPointSelect lsus = new LineStakeOutPointSelect(SMap,
					m_MapControl);
			m_MapControl.SetCurTool(lsus);
			m_MapControl.RefreshMapWhenFree();

			Constants.checkType_Stak = 3;
			btn_Allview.setVisibility(View.GONE);
		}

		// Each radio listener acts only when isChecked is true, so the button that is being
		// unchecked in the same group change is ignored. It installs its tool, refreshes, records
		// the choice in Constants.checkType_Stak and sets btn_Allview visibility. The inflection,
		// choice and survey listeners also clear PointList; the line and field listeners keep it.
		rbt_infl.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {

					PointList = new ArrayList<Point>();

					Search_Inflection CalulationsG = new Search_Inflection(
							0, SMap, m_MapControl);
					m_MapControl.SetCurTool(CalulationsG);
					m_MapControl.RefreshMapWhenFree();
					Constants.checkType_Stak = 0;
					btn_Allview.setVisibility(View.VISIBLE);
				}
			}
		});
		rbt_Choice.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {

					PointList = new ArrayList<Point>();

					SearchMap_Point SearchPoint = new SearchMap_Point(0,
							SMap, m_MapControl);
					m_MapControl.SetCurTool(SearchPoint);
					m_MapControl.RefreshMapWhenFree();

					Constants.checkType_Stak = 1;
					btn_Allview.setVisibility(View.GONE);
				}
			}
		});
		rbt_SurveyPoint.setOnCheckedChangeListener(new OnCheckedChangeListener() { // 측량점
																					// 클릭

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							PointList = new ArrayList<Point>();
							Search_point_survey SearchPoint = new Search_point_survey(
									SMap, m_MapControl, 0);
							m_MapControl.SetCurTool(SearchPoint);
							m_MapControl.RefreshMapWhenFree();

							Constants.checkType_Stak = 2;
							btn_Allview.setVisibility(View.GONE);
						}
					}
				});
		rbt_linepoint.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
				  
					LineStakeOutPointSelect lsus = new LineStakeOutPointSelect(SMap,	m_MapControl);
					
					m_MapControl.SetCurTool(lsus);
					m_MapControl.RefreshMapWhenFree();

					Constants.checkType_Stak = 3;
					btn_Allview.setVisibility(View.GONE);
				}
			}
		});
		rbt_gonpoint.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					InflaStakeOutPointSelect gsus = new InflaStakeOutPointSelect(
							0, SMap, m_MapControl);
					m_MapControl.SetCurTool(gsus);
					m_MapControl.RefreshMapWhenFree();

					Constants.checkType_Stak = 4;
					btn_Allview.setVisibility(View.GONE);
				}
			}
		}); // 현장

		ll_coordinate = (LinearLayout) view.findViewById(R.id.ll_coordinate);

		img_MyPosition = (ImageButton) view.findViewById(R.id.img_MyPosition);
		img_Fullextend = (ImageButton) view.findViewById(R.id.img_FullExtend);
		img_ZoomIn = (ImageButton) view.findViewById(R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton) view.findViewById(R.id.img_ZoomOut);

		txt_scale = (TextView) view.findViewById(R.id.txt_scale);

		imgbtn_PointManager = (ImageButton) view
				.findViewById(R.id.imgbtn_PointManager);
		btn_layerList = (ImageButton) view.findViewById(R.id.btn_layerList);
		btn_serch = (ImageButton) view.findViewById(R.id.btn_serch); // 좌표검색
		btn_MainLayerName = (Button) view.findViewById(R.id.btn_MainLayerName);

		imgbtn_PointManager.setOnClickListener(this);
		btn_layerList.setOnClickListener(this);
		btn_serch.setOnClickListener(this);
		btn_MainLayerName.setOnClickListener(this);

		txt_TMX = (TextView) view.findViewById(R.id.txt_TMX);
		txt_TMY = (TextView) view.findViewById(R.id.txt_TMY);
		txt_TMZ = (TextView) view.findViewById(R.id.txt_TMZ);

		img_MyPosition.setOnClickListener(this);
		img_Fullextend.setOnClickListener(this);
		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);
		img_MyPosition.setOnLongClickListener(this);

		check = true;

		// In GPS mode position following starts switched on and the coordinate panel is shown; in
		// total-station mode the panel is hidden and following keeps its default of off.
		if (!Constants.isTotalStation) { // 일반 안드로이드 사용
			Constants.GPS_MyLocation = true;
			img_MyPosition.setImageResource(R.drawable.myposition_pressed);
			bMoveCenter = true;

			ll_coordinate.setVisibility(View.VISIBLE);
			// 안드로이드 사용시 GPS
		} else { // 토탈스테이션 사용
			ll_coordinate.setVisibility(View.GONE);
		}

		// Replaced again here, so whatever list a tool branch created above starts empty.
		PointList = new ArrayList<Point>();

		// 축척 설정
		if (Constants.COORDINATE_VALUE == 12
				|| Constants.COORDINATE_VALUE == 13) {
			// A MainActivity.MAPSCALE of 0.0 means no scale was saved yet; the control's current
			// scale is then divided by 440000 for coordinate settings 12 and 13, or by 12
			// otherwise. Example: a current scale of 24 with another setting becomes 2, while a
			// saved MAPSCALE of 0.5 is reused as is.
			m_MapControl
					.SetScale((MainActivity.MAPSCALE == 0.0) ? m_MapControl
							.GetScale() / 440000 : MainActivity.MAPSCALE);
		} else {
			m_MapControl.SetScale((MainActivity.MAPSCALE == 0.0) ? m_MapControl
					.GetScale() / 12 : MainActivity.MAPSCALE);
		}
		// Total-station mode centers on the machine point when one was found; exceptions from
		// centering are ignored.
		if (Constants.isTotalStation) {
			if (mTotalStationPoint != null) {
				try {
					m_MapControl.CenterAt(mTotalStationPoint);
					m_MapControl.RefreshMapWhenFree();
				} catch (Exception e) {
				}
			}
		}

		/**
		 * 맵컨트롤 안테나 높이 매핑
		 */
		btn_antennaheight = (TextView) view.findViewById(R.id.btn_antennaheight);
		btn_antennaheight.setOnClickListener(this);
		// Shows the antenna height from the current settings; setMapControlAntennaHeight writes
		// the same label, using 0.0 for a zero height.
		btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings
				.getAntennaHeight()));

		/**
		 * 토탈, 안드로이드 일때 변화
		 */
		btn_antennaimage = (Button) view.findViewById(R.id.btn_antennaimage);
		if (Constants.isTotalStation) {
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		} else {
			btn_antennaimage.setBackgroundResource(R.drawable.ant);
		}

		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Reads reference points straight from MainActivity.map, since InitView calls this before
	 * m_MapControl is bound. Each layer is queried with the attribute filter Usingref = 'true'; a
	 * missing layer (index -1) or a null cursor leaves the matching result empty or null.
	 */
	private void setNowMachinePoint() {
		{
			// Rebuilt on every call, so repeated InitView calls do not pile up base points.
			mTotalStationBase = new ArrayList<Point>();
			int idx = MainActivity.map.GetLayerIndex("RefMP_point");
			if (idx != -1) {
				FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map
						.GetLayer(idx).GetDataSet();
				QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
				FeatureCursor featureCursor = featuredataset
						.Search(qf, null);
				if (featureCursor != null) {
					featureCursor.MoveFirst();

					// MoveFirst positions the cursor and MoveNext is read until it returns null.
					Feature feature = featureCursor.MoveNext();
					while (feature != null) {
						try {
							// Each match overwrites the previous one, so the last matching feature
							// becomes the machine point.
							mTotalStationPoint = (Point) feature.GetGeometry();

							// Field index 5 is parsed as the machine height and added to Z, so Z
							// 12.0 with a field value of 1.5 gives 13.5. If parsing fails, the
							// exception is swallowed after mTotalStationPoint was already
							// assigned, and that point keeps its original Z.
							MachineHeight =
									Double.valueOf(feature.GetFieldValue(5).GetAsString());
							mTotalStationPoint.SetZ(mTotalStationPoint.GetZ()
									+ MachineHeight);
						} catch (Exception e) {
						}
						feature = featureCursor.MoveNext();
					}
				}
			}

			// 기준점 처리 부분
			idx = MainActivity.map.GetLayerIndex("RefBP_point");
			if (idx != -1) {
				FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map
						.GetLayer(idx).GetDataSet();
				QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
				FeatureCursor featureCursor = featuredataset
						.Search(qf, null);
				if (featureCursor != null) {
					featureCursor.MoveFirst();

					Feature feature = featureCursor.MoveNext();
					while (feature != null) {
						try {
							// A feature whose geometry is not a Point throws on the cast and is
							// skipped.
							mTotalStationBase.add((Point) feature
									.GetGeometry());
						} catch (Exception e) {
						}

						feature = featureCursor.MoveNext();
					}
				}
			}
		}
	}

	/**
	 * Draws the btn_red_orb bitmap centered on each point in PointList, converting map coordinates
	 * to pixels with ToPixel; an empty list draws nothing. The bitmap is decoded again on every
	 * draw call.
	 */
	public void OnMapDrawPoint(Canvas canvas) {

		Bitmap gps_location = BitmapFactory.decodeResource(SMap.getResources(),
				R.drawable.btn_red_orb);

		if (PointList.size() > 0) {

			for (int i = 0; i < PointList.size(); i++) {
				android.graphics.Point gPoint = m_MapControl.ToPixel(
						PointList.get(i).GetX(), PointList.get(i).GetY());

				// Centering subtracts half the bitmap size: a 24-pixel-wide icon at pixel x 100 is
				// drawn from x 88.
				Paint paint = new Paint();
				paint.setColor(Color.BLUE);

				// draw action
				canvas.drawBitmap(gps_location, gPoint.x
						- (gps_location.getWidth() / 2), gPoint.y
						- (gps_location.getHeight() / 2), paint);
			}

		}
	};

	/**
	 * Runs on the PointCheckTask background thread. It collects features that intersect the
	 * current view extent from visible feature layers, then appends the vertices of part 0 of each
	 * polyline and polygon to PointList, keeping their Z values.
	 */
	public void all_Point_check() { // 모든 레이어안에 도로 도로중심선에서 모든 좌표를 가져와서
		// 리스트로 넣어주는 작업
		ArrayList<Feature> lastfeature = new ArrayList<Feature>();

		Rectangle mapRectangle = m_MapControl.GetExtent();

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {

			FeatureLayer flayer;
			// Layers that are not a FeatureLayer fail the cast and are skipped.
			try {
				flayer = ((FeatureLayer) m_MapControl.GetMap().GetLayer(i));
			} catch (Exception e) {
				continue;
			}

			// Point-geometry layers and layers whose names contain _polyline or _polygon are
			// excluded, so only other feature layers contribute vertices.
			if ((flayer.GetGeometryType() == KGeometryType.KGTPoint)
					|| (flayer.GetName().toString().contains("_polyline"))
					|| (flayer.GetName().toString().contains("_polygon"))
					|| (flayer.GetName().toString().contains("_Road_polyline"))) { // 포인트
				// 레이어이거나
				// 선/면 레이어인 경우
				// 패스
				continue;
			} else {
				if (m_MapControl.GetMap().GetLayer(i).GetVisible()) { // 체크가
					// 아닐경우
					// 패스
					String LayerName = m_MapControl.GetMap().GetLayer(i)
							.GetName();
					FeatureDataSet featuredataset = (FeatureDataSet) ((FeatureLayer) m_MapControl
							.GetMap().GetLayer(i)).GetDataSet();
					// Only features that intersect the extent captured at the start are read, so
					// off-screen geometry adds nothing.
					SpatialFilter sf = new SpatialFilterIntersect(mapRectangle);
					FeatureCursor featureCursor = featuredataset.Search(null,
							sf);
					if (featureCursor != null) {
						featureCursor.MoveFirst();
						Feature feature;
						feature = featureCursor.MoveNext();
						while (feature != null) {
							lastfeature.add(feature);

							feature = featureCursor.MoveNext();
						}
					}
				}
			}
		}
		// for문 돌려서 변곡점 만들기

		for (int a = 0; a < lastfeature.size(); a++) {
			// The geometry type decides the cast; features of any other type add no points.
			GeometryDefine get = lastfeature.get(a).GetGeometry()
					.GetGeometryDefine();
			Feature lastfeature2 = lastfeature.get(a);

			if (get.GetGeometryType() == KGeometryType.KGTPolyline) {
				// Polyline 일때입니다.
				Polyline mPolyline = (Polyline) lastfeature2.GetGeometry();
				// Only part 0 is read, so further parts of a multi-part geometry are not added. A
				// 5-vertex polyline adds 5 points, and a vertex shared by two features is added
				// once for each feature.
				for (int m = 0; m < mPolyline.GetPointCount(0); m++) {
					Point pPoint = new Point();
					pPoint.SetX(mPolyline.GetX(0, m));
					pPoint.SetY(mPolyline.GetY(0, m));
					pPoint.SetZ(mPolyline.GetZ(0, m));
					PointList.add(pPoint);
				}
			} else if (get.GetGeometryType() == KGeometryType.KGTPolygon) {
				Polygon mPolygon = (Polygon) lastfeature2.GetGeometry();
				for (int m = 0; m < mPolygon.GetPointCount(0); m++) {
					Point pPoint = new Point();
					pPoint.SetX(mPolygon.GetX(0, m));
					pPoint.SetY(mPolygon.GetY(0, m));
					pPoint.SetZ(mPolygon.GetZ(0, m));
					PointList.add(pPoint);
				}
			}

		}

	}

	/* 롱클릭 처리를 해준다 */
	@Override
	public boolean onLongClick(View v) {

		// Only img_MyPosition reacts, opening the location-shape dialog through
		// MainActivity.ShowDialogPopup.
		switch (v.getId()) {
		case R.id.img_MyPosition:// 길게 눌렀을때 현재 위치 모양 선택
			MainActivity.ShowDialogPopup(
					CurrentLocationShapeCustomdialogFragment.newInstance(),
					CurrentLocationShapeCustomdialogFragment.TAG);
			break;

		default:
			break;
		}
		// Returning false leaves the long press unconsumed, so Android also delivers onClick for
		// the same press and the img_MyPosition click branch runs too.
		return false;
	}

	/* 클릭 처리를 해준다 */
	@Override
	public void onClick(View v) {
		// Dispatches every button registered in InitView; the main-layer, point-manager,
		// layer-list and search buttons only show a not-available toast.
		switch (v.getId()) {
		case R.id.btn_Exit:// 나감

			// Clears the shared point flag before leaving through the activity's back handling.
			if (Constants.check_Point == true) {
				Constants.check_Point = false;
			}

			getActivity().onBackPressed();
			break;
		case R.id.btn_MainLayerName:

			Toast.makeText(getActivity(),
					getString(R.string.Map_Add_not_useMessage),
					Toast.LENGTH_SHORT).show(); // 메인시스템에선
												// 상세모드 사용 불가라는
												// 메시지를 뿌려준다
			break;

		case R.id.btn_antennaheight:
			// 안테나 높이 변경 다이얼로그
			MapControlAntennaHeightDialog btnAntennaHeight = new MapControlAntennaHeightDialog(mActivity);
			btnAntennaHeight.show();
			break;
			
		case R.id.imgbtn_PointManager:

			Toast.makeText(getActivity(),
					getString(R.string.Map_Add_not_useMessage),
					Toast.LENGTH_SHORT).show(); // 메인시스템에선
												// 상세모드 사용 불가라는
												// 메시지를 뿌려준다

			break;

		case R.id.img_MyPosition:// 내위치 보기

			// In total-station mode with a known machine point, the button only recenters on it
			// and leaves the switch early. With no machine point it falls through to the GPS
			// follow toggle.
			if (Constants.isTotalStation) { // 만약 토탈을 사용할경우에만 센터로 이동...
				if (mTotalStationPoint != null) {
					try {
						m_MapControl.CenterAt(mTotalStationPoint);
						m_MapControl.RefreshMapWhenFree();
					} catch (Exception e) {
					}
					break;
				}
			}

			// Toggles following and keeps Constants.GPS_MyLocation, the button image and
			// bMoveCenter in step.
			if (!Constants.GPS_MyLocation) {
				Constants.GPS_MyLocation = true;
				img_MyPosition.setImageResource(R.drawable.myposition_pressed);
				bMoveCenter = true;
			} else {
				Constants.GPS_MyLocation = false;
				img_MyPosition
						.setImageResource(R.drawable.myposition_nonpressed);
				bMoveCenter = false;
			}
			break;

		case R.id.img_FullExtend:// 화면 표시 지도 풀

			checkMapFullExtend();
			break;

		case R.id.img_ZoomIn:// 확대
			// Zoom in receives MINIMUM_SCALE, zoom out does not; each command is built with a
			// factor of 2, given the control through onCreate, then run with excute before the
			// refresh.
			ICommand tool_zoomouts = new CommandZommIn(2, m_MapControl,
					MINIMUM_SCALE);
			tool_zoomouts.onCreate(m_MapControl);
			tool_zoomouts.excute();
			m_MapControl.RefreshMapWhenFree();

			break;

		case R.id.img_ZoomOut:// 축소
			ICommand tool_zoomout = new CommandZommOut(2, m_MapControl);
			tool_zoomout.onCreate(m_MapControl);
			tool_zoomout.excute();
			m_MapControl.RefreshMapWhenFree();

			break;
		case R.id.btn_layerList: // 현장에서 사용 안함.
			Toast.makeText(getActivity(),
					getString(R.string.Map_Add_not_useMessage),
					Toast.LENGTH_SHORT).show(); // 메인시스템에선
												// 상세모드 사용 불가라는
												// 메시지를 뿌려준다

			break;

		case R.id.btn_serch: // 현장에서 사용 안함. 좌표 이동할수있는 버튼이다
			Toast.makeText(getActivity(),
					getString(R.string.Map_Add_not_useMessage),
					Toast.LENGTH_SHORT).show(); // 메인시스템에선
												// 상세모드 사용 불가라는
												// 메시지를 뿌려준다
			break;
		case R.id.btn_Allview:

			// Asks for confirmation before the slow vertex scan; No closes the dialog and changes
			// nothing.
			AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(
					SMap);
			alert_pointgiveup
					.setMessage(R.string.AllViewMessage)
					// 메시지
					.setCancelable(false)
					.setPositiveButton(R.string.Yes,
							new DialogInterface.OnClickListener() {
								// 예 버튼
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									// Checking the inflection button installs Search_Inflection
									// through its listener if it was not already checked.
									// PointList is then replaced before the task starts, so the
									// scan fills a fresh list.
									rbt_infl.setChecked(true);

									PointList = new ArrayList<Point>();

									PointCheckTask task = new PointCheckTask();
									task.execute();

								}
							})
					.setNegativeButton(R.string.No,
							new DialogInterface.OnClickListener() {
								// 아니오 버튼
								@Override
								public void onClick(DialogInterface dialog,
										int which) {

								}
							});

			AlertDialog alert = alert_pointgiveup.create();
			alert.show();

			break;

		}

	}

	/**
	 * Draws the position marker. In GPS mode it draws the chosen location icon at convertedLat and
	 * convertedLon; in total-station mode it draws the now_point icon at the machine point and the
	 * basepoint icon at each base point, each only while its layer flag is on. The
	 * coordinate-setting branches draw identically.
	 */
	private void DrawNowLocation(Canvas canvas) {
		if (!Constants.isTotalStation) { // 일반 안드로이드 사용

			Paint paint = new Paint();
			Bitmap gps_location = FunctionClass
					.getCurrentLocationShape(mActivity);
			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) {
				paint.setColor(Color.BLUE);

				android.graphics.Point ptlocation = m_MapControl.ToPixel(
						convertedLat, convertedLon);

				// draw action
				canvas.drawBitmap(gps_location, ptlocation.x
						- (gps_location.getWidth() / 2), ptlocation.y
						- (gps_location.getHeight() / 2), paint);
			} else {
				paint.setColor(Color.BLUE);

				android.graphics.Point ptlocation = m_MapControl.ToPixel(
						convertedLat, convertedLon);

				// draw action
				canvas.drawBitmap(gps_location, ptlocation.x
						- (gps_location.getWidth() / 2), ptlocation.y
						- (gps_location.getHeight() / 2), paint);
			}
		} else {
			// 토탈 사용 할때
			try {

				// Total-station drawing happens only when the RefMP_point layer exists; any
				// exception, for example from a null machine point, silently ends drawing for this
				// frame.
				int idx = MainActivity.map.GetLayerIndex("RefMP_point");
				if (idx != -1) {

					Paint paint = new Paint();
					Bitmap gps_location = BitmapFactory.decodeResource(
							getResources(), R.drawable.now_point);

					if (Constants.COORDINATE_VALUE == 12
							|| Constants.COORDINATE_VALUE == 13) {
						paint.setColor(Color.BLUE);

						android.graphics.Point ptlocation = m_MapControl
								.ToPixel(mTotalStationPoint.GetX(),
										mTotalStationPoint.GetY());

						// draw action
						if (Constants.CheckLayerMP) {
							canvas.drawBitmap(gps_location, ptlocation.x
									- (gps_location.getWidth() / 2),
									ptlocation.y
											- (gps_location.getHeight() / 2),
									paint);
						}

					} else {
						paint.setColor(Color.BLUE);

						android.graphics.Point ptlocation = m_MapControl
								.ToPixel(mTotalStationPoint.GetX(),
										mTotalStationPoint.GetY());

						// draw action
						if (Constants.CheckLayerMP) {
							canvas.drawBitmap(gps_location, ptlocation.x
									- (gps_location.getWidth() / 2),
									ptlocation.y
											- (gps_location.getHeight() / 2),
									paint);
						}
					}
					// Base points depend only on CheckLayerBP, independently of the machine-icon
					// flag.
					if (Constants.CheckLayerBP) {
						gps_location = BitmapFactory.decodeResource(
								getResources(), R.drawable.basepoint);

						for (int i = 0; i < mTotalStationBase.size(); i++) {

							if (Constants.COORDINATE_VALUE == 12
									|| Constants.COORDINATE_VALUE == 13) {
								paint.setColor(Color.BLUE);

								android.graphics.Point ptlocations = m_MapControl
										.ToPixel(mTotalStationBase.get(i)
												.GetX(), mTotalStationBase
												.get(i).GetY());

								// draw action
								canvas.drawBitmap(gps_location, ptlocations.x
										- (gps_location.getWidth() / 2),
										ptlocations.y
												- (gps_location.getHeight() / 2),
										paint);
							} else {
								paint.setColor(Color.BLUE);

								android.graphics.Point ptlocations = m_MapControl
										.ToPixel(mTotalStationBase.get(i)
												.GetX(), mTotalStationBase
												.get(i).GetY());

								// draw action
								canvas.drawBitmap(gps_location, ptlocations.x
										- (gps_location.getWidth() / 2),
										ptlocations.y
												- (gps_location.getHeight() / 2),
										paint);
							}
						}
					}
				}
			} catch (Exception e) {
			}

		}
	}

	/* 지금위치 표시해주는 부분 */
	public void SetNowLocation(Bundle bundle) {
		// Handles one position bundle. The DATA strings update the labels, then LAT, LON and ALT
		// are converted to map coordinates, calibrated and stored in Nowlocation, and the view
		// follows and redraws. Any exception is swallowed, and processing stops at that point.
		DataBundle = bundle;
		try {
			double LAT, LON, ALT, ELE;

			// Bundle.getDouble returns 0.0 for a missing key, so a bundle without LAT or LON still
			// updates the labels but returns before the conversion below.
			LAT = DataBundle.getDouble("LAT");
			LON = DataBundle.getDouble("LON");
			ALT = DataBundle.getDouble("ALT");
			ELE = DataBundle.getDouble("ELE");
			String DATA1 = DataBundle.getString("DATA1");
			String DATA2 = DataBundle.getString("DATA2");
			String DATA3 = DataBundle.getString("DATA3");

			// For settings 12 and 13 the LAT label shows DATA2 and the LON label shows DATA1, with
			// no offset applied.
			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) { // 경도 위도일 경우
				txt_TMX.setText("LAT : " + DATA2);
				txt_TMY.setText("LON : " + DATA1);
				txt_TMZ.setText("ELE : " + DATA3);

			} else {

				try {

					// Offset mode applies only when the setting is exactly y. The strings are
					// parsed with Double.valueOf, and any parse failure drops to the catch below,
					// which shows the raw values.
					if (!Constants.CurrentSettings.getmPointOffset_Use().equals(
							"")
							&& Constants.CurrentSettings.getmPointOffset_Use()
									.equals("y")) {
						double DataX, DataY, Dataz;

						DataX = Double.valueOf(DATA1);
						DataY = Double.valueOf(DATA2);
						Dataz = Double.valueOf(DATA3);

						String angle;
						double angled;

						// 기준 포인트 찾아내서 계산 해야 됨 좌표 이동 하려면
						String strOffset_x = Constants.CurrentSettings
								.getmPointOffset_X();
						String strOffset_y = Constants.CurrentSettings
								.getmPointOffset_Y();

						// The offsets are crossed: offsetY is added to the X(N) value and offsetX
						// to Y(E). Example: DATA1 100.0, DATA2 200.0, offset X 5 and offset Y 3
						// give X(N) 103.0 and Y(E) 205.0.
						double offsetX = Double.valueOf(strOffset_x);
						double offsetY = Double.valueOf(strOffset_y);

						// 거리 더해주자
						DataX = DataX + offsetY;
						DataY = DataY + offsetX;

						// 회전 각도 계산
						if (!Constants.CurrentSettings.getPointAngle()
								.equals(null)
								&& !Constants.CurrentSettings
										.getPointAngle().equals("")
								&& !Constants.CurrentSettings
										.getPointAngle().equals("0.0")) {
							angle = Constants.CurrentSettings
									.getPointAngle();
							angled = Double.valueOf(angle);
							Point pPoint = null;
							Point centerPoint = null;

							// The rotation point is built with X taken from Y(E) and Y from X(N),
							// rotated about the geometry of Constants.CenterF by the configured
							// angle, and the result is swapped back. Empty and 0.0 angles skip
							// rotation; onResume assigns CenterF.
							pPoint = new Point(false, false);
							pPoint.SetX(DataY);
							pPoint.SetY(DataX);
							pPoint.SetZ(Dataz);
							centerPoint = (Point) Constants.CenterF
									.GetGeometry();

							Point geo = FunctionClass.calRotationParam(
									pPoint, centerPoint, angled);

							DataX = geo.GetY();
							DataY = geo.GetX();
						}

						// 소수점 3자리까지 표시
						String DatasX = FunctionClass
								.getdoublePoint_0_3f(DataX);
						// Offset values go through getdoublePoint_0_3f, while Z keeps the raw
						// DATA3 text.
						String DatasY = FunctionClass
								.getdoublePoint_0_3f(DataY);

						txt_TMX.setText("X(N) " + DatasX);
						txt_TMY.setText("Y(E) " + DatasY);
						txt_TMZ.setText("Z(H) " + DATA3);
					} else {
						txt_TMX.setText("X(N) : " + DATA1);
						txt_TMY.setText("Y(E) : " + DATA2);
						txt_TMZ.setText("Z(H) : " + DATA3);
					}
				} catch (Exception e) {
					txt_TMX.setText("X(N) : " + DATA1);
					txt_TMY.setText("Y(E) : " + DATA2);
					txt_TMZ.setText("Z(H) : " + DATA3);
				}
			}

			// Either coordinate equal to 0 counts as no fix and skips conversion, recentering and
			// redraw.
			if (LAT == 0 || LON == 0) { // 아무 값도 없을경우 패스
				return;
			} else {
				OutDouble x = new OutDouble(0);
				OutDouble y = new OutDouble(0);
				OutDouble z = new OutDouble(0);

				// 도 단위로 변환
				if (!Constants.TP_SDK_use) {
					// When Constants.TP_SDK_use is false the raw values first pass through
					// GL.ToDegree; otherwise they are used unchanged.
					LAT = MainActivity.GL.ToDegree(LAT);
					LON = MainActivity.GL.ToDegree(LON);
				}

				// Setting 12 uses longitude as map X and latitude as map Y. Setting 13 converts to
				// Bessel and takes the y output as X. Other settings project with WGS84LLHToTM and
				// take its y output as X and its x output as Y. Altitude passes through unchanged
				// in every branch.
				if (Constants.COORDINATE_VALUE == 12) { // WGS84
					convertedLat = LON;
					convertedLon = LAT;
					convertedAlt = ALT;

				} else if (Constants.COORDINATE_VALUE == 13) { // BESSEL
					MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT, x, y, z);
					convertedLat = y.getValue();
					convertedLon = x.getValue();
					convertedAlt = ALT;

				} else {
					// WGS84 좌표계를 tm좌표계 형태로 변환한다.
					MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, x, y, z);

					// Mirrors the label calculation above: offsetX is added to the y output and
					// offsetY to the x output before rotating about CenterF. A parse failure here
					// ends the whole method through the outer catch.
					if (!Constants.CurrentSettings.getmPointOffset_Use()
							.equals("")) {
						if (Constants.CurrentSettings.getmPointOffset_Use()
								.equals("y")) {
							double outxs = x.getValue();
							double outys = y.getValue();

							double angled;

							// 기준 포인트 찾아내서 계산 해야 됨 좌표 이동 하려면
							String strOffset_x = Constants.CurrentSettings
									.getmPointOffset_X();
							String strOffset_y = Constants.CurrentSettings
									.getmPointOffset_Y();

							double offsetX = Double.valueOf(strOffset_x);
							double offsetY = Double.valueOf(strOffset_y);

							// 거리 더해주자

							outys = outys + offsetX;
							outxs = outxs + offsetY;

							// 회전 각도 계산
							if (!Constants.CurrentSettings.getPointAngle()
									.equals(null)
									&& !Constants.CurrentSettings
											.getPointAngle().equals("")
									&& !Constants.CurrentSettings
											.getPointAngle().equals("0.0")) {
								angled = Double.valueOf(Constants.CurrentSettings
										.getPointAngle());
								Point pPoint = null;
								Point centerPoint = null;
								pPoint = new Point(false, false);
								pPoint.SetX(outys);
								pPoint.SetY(outxs);
								pPoint.SetZ(ALT);
								centerPoint = (Point) Constants.CenterF.GetGeometry();

								Point geo = FunctionClass.calRotationParam(pPoint,
										centerPoint, angled);

								outxs = geo.GetY();
								outys = geo.GetX();
							}

							convertedLat = outys;
							convertedLon = outxs;
							convertedAlt = ALT;
						} else {
							convertedLat = y.getValue();
							convertedLon = x.getValue();
							convertedAlt = ALT;
						}
					} else {
						convertedLat = y.getValue();
						convertedLon = x.getValue();
						convertedAlt = ALT;
					}
				}

				// Calibration runs last, after offset and rotation, and replaces all three
				// coordinates.
				if (MainActivity.calibrationApply) {
					Point3d p3d = MainActivity.applyCalibration(convertedLat,
							convertedLon, convertedAlt);
					convertedLat = p3d.x;
					convertedLon = p3d.y;
					convertedAlt = p3d.z;
				}

				// The fix becomes Nowlocation, which the full-extent methods include in their
				// bounds.
				Point ptlocation = new Point(false, true);
				ptlocation.SetX(convertedLat);
				ptlocation.SetY(convertedLon);
				ptlocation.SetZ(convertedAlt);

				Nowlocation = ptlocation;

				// Only the first valid fix sets MINIMUM_SCALE, with 0.0075 passed as the
				// half-width value; ExtendsPoint shows the arithmetic.
				if (!isGetMinimumScale) {
					MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
					isGetMinimumScale = true;
				}

				// 대상 지점으로 이동
				if (bMoveCenter) {

					// Recenters only when the fix leaves the visible extent, so the map does not
					// jump on every update.
					Rectangle rect = m_MapControl.GetExtent();
					if (!rect.IsContain(ptlocation)) {
						m_MapControl.CenterAt(ptlocation);
						m_MapControl.RefreshMapWhenFree();
					}
				}

				// Requests a redraw so the marker moves even when the map was not recentered.
				m_MapControl.invalidate();

			}

		} catch (Exception e) {
		}

	}

	/**
	 * In - Point TargetPoint, double value Out - double 결과 Scale 값 을 구해준다.
	 */
	public double ExtendsPoint(Point BasicTargetPoint, double value) {
		// in : 좌표 , 기준값
		// out : Scale값
		double LEFT, RIGHT;
		// Turns a half-width around a point into a scale: the span between the left and right
		// edges, which are converted through TM for settings 12 and 13, is divided by 320. For
		// other settings, a point at X 1000 with value 0.0075 gives LEFT 999.9925, RIGHT 1000.0075
		// and a scale of 0.015 / 320 = 0.000046875.
		if (Constants.COORDINATE_VALUE != 12
				&& Constants.COORDINATE_VALUE != 13) {
			LEFT = BasicTargetPoint.GetX() - value;
			RIGHT = BasicTargetPoint.GetX() + value;
		} else {
			if (Constants.COORDINATE_VALUE == 12) {
				// Selects the coordinate numbers used by the following GL conversions: 3 for
				// setting 12 and 9 for setting 13.
				MainActivity.GL.SetCoordNumbers(3);
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.SetCoordNumbers(9);
			}

			OutDouble TMX = new OutDouble(0);
			OutDouble TMY = new OutDouble(0);
			OutDouble TMZ = new OutDouble(0);
			OutDouble LAT_LEFT = new OutDouble(0);
			OutDouble LAT_RIGHT = new OutDouble(0);
			OutDouble LON = new OutDouble(0);
			OutDouble ALT = new OutDouble(0);
			// The point's Y is passed as latitude and X as longitude, matching how SetNowLocation
			// stores geographic fixes; setting 13 first converts Bessel to WGS84 and then
			// projects.
			if (Constants.COORDINATE_VALUE == 12) {// 좌표
													// wgs84부터
													// tm좌표계까지만
				MainActivity.GL
						.WGS84LLHToTM(BasicTargetPoint.GetY(),
								BasicTargetPoint.GetX(),
								BasicTargetPoint.GetZ(), TMX, TMY, TMZ); // LAT LON ALT 를 TMX TMY TMZ 로 변환
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL
						.BesselLLHToWGS84LLH(BasicTargetPoint.GetY(),
								BasicTargetPoint.GetX(),
								BasicTargetPoint.GetZ(), TMX, TMY, TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(), TMY.getValue(),
						TMZ.getValue(), TMX, TMY, TMZ);
			}
			// The projected X is shifted by -value and +value and converted back. Only the
			// latitude outputs are kept as LEFT and RIGHT, while LON and ALT are overwritten by
			// both calls.
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() - value, TMY.getValue(),
					TMZ.getValue(), LAT_LEFT, LON, ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() + value, TMY.getValue(),
					TMZ.getValue(), LAT_RIGHT, LON, ALT);

			// 좌표계가 베셀좌표계 이면 다시 베셀로 변환
			if (Constants.COORDINATE_VALUE == 13) {
				// For setting 13 both edges are converted back to Bessel in place.
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(),
						LON.getValue(), ALT.getValue(), LAT_LEFT, LON, ALT);

				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(),
						LON.getValue(), ALT.getValue(), LAT_RIGHT, LON, ALT);
			}
			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
		}

		double NowScale = ((RIGHT - LEFT) / 320);

		return NowScale;
	}

	private LinearLayout ll_search_map_offsetdata;

	Button btn_antennaimage; // Ant값

	private TextView tv_search_map_offset_x, tv_search_map_offset_y,
			tv_search_map_offset_r;
	TextView btn_antennaheight; // 안테나 높이 값

	@Override
	public void onResume() {

		// Runs after onCreateView, so view is available. It refreshes the offset panel from the
		// current settings and resolves Constants.CenterF, which SetNowLocation uses as the
		// rotation center.
		ll_search_map_offsetdata = (LinearLayout) view
				.findViewById(R.id.ll_search_map_offsetdata);
		tv_search_map_offset_x = (TextView) view
				.findViewById(R.id.tv_search_map_offset_x);
		tv_search_map_offset_y = (TextView) view
				.findViewById(R.id.tv_search_map_offset_y);
		tv_search_map_offset_r = (TextView) view
				.findViewById(R.id.tv_search_map_offset_r);

		String strPointOffsetUse = Constants.CurrentSettings
				.getmPointOffset_Use();
		String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
		double doubPointOffset_x = 0.0;
		double doubPointOffset_y = 0.0;
		// Offsets are parsed only when both strings are non-empty, otherwise both stay 0.0; a
		// non-numeric string makes parseDouble throw here.
		if (strOffset_x != null && !strOffset_x.equals("")) {
			if (strOffset_y != null && !strOffset_y.equals("")) {
				doubPointOffset_x = Double.parseDouble(strOffset_x);
				doubPointOffset_y = Double.parseDouble(strOffset_y);
			} else {
				doubPointOffset_x = 0.0;
				doubPointOffset_y = 0.0;
			}
		}
		// The panel is shown only in offset mode y; both branches fill the same labels and resolve
		// CenterF in the same way.
		if (strPointOffsetUse.equals("") == false
				&& strPointOffsetUse.equals("y") == true) {

			ll_search_map_offsetdata.setVisibility(View.VISIBLE);
			// The labels are crossed like the coordinate offset: the x label shows the Y offset
			// and the y label shows the X offset.
			tv_search_map_offset_x.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_y));
			tv_search_map_offset_y.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_x));
			double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0
					: Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			// Angles above 180 are displayed as 360 minus the angle, so 270 shows as 90; an empty
			// angle shows 0.
			if (double_Angle > 180) {
				double_Angle = 360 - double_Angle;
			}

			tv_search_map_offset_r.setText(FunctionClass
					.getdoublePoint_0_3f(double_Angle) + "˚");

			if (Constants.CurrentSettings.getPointAngle().equals("") == false
					|| Constants.CurrentSettings.getPointAngle().equals(
							null) == false
					|| Constants.CurrentSettings.getPointAngle().equals(
							"0.0") == false) {
				// CenterF is looked up by the configured center point name and code name through
				// FunctionClass.SearchPointAngle.
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			} else {
				Constants.CenterF = null;
			}

		} else {
			// 기본 상태
			ll_search_map_offsetdata.setVisibility(View.GONE);
			tv_search_map_offset_x.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_y));
			tv_search_map_offset_y.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_x));
			double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0
					: Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if (double_Angle > 180) {
				double_Angle = 360 - double_Angle;
			}

			tv_search_map_offset_r.setText(FunctionClass
					.getdoublePoint_0_3f(double_Angle) + "˚");

			if (Constants.CurrentSettings.getPointAngle().equals("") == false
					|| Constants.CurrentSettings.getPointAngle().equals(
							null) == false
					|| Constants.CurrentSettings.getPointAngle().equals(
							"0.0") == false) {
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			} else {
				Constants.CenterF = null;
			}
		}

		super.onResume();

	}

	@Override
	public void onDestroyView() {
		// The shared control is released both when the view is torn down and when the fragment is
		// destroyed.
		m_MapControl.Destory();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		m_MapControl.Destory();
		super.onDestroy();
	}

	/**
	 * Picks a fit target from the layer mix. Web and raster layers, and feature layers without the
	 * _point, _polyline or _polygon markers, count as background; marked feature layers count as
	 * data, and names containing delete are ignored. With both kinds, it fits to the background
	 * only when some background layer is visible and no data layer is, otherwise to the data; with
	 * one kind it fits to that kind, and with neither it does nothing.
	 */
	public void checkMapFullExtend() {
		// 레이어 정보를 체크하고
		boolean Bgv = false; // 배경
		boolean point = false;// 스탁
		boolean checkOnOff = false; // 스탁
		boolean checkOnOff2 = false; // 배경

		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
			if (m_MapControl.GetMap().GetLayer(i).GetType() != LayerType.LTFeature) {
				if ((m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTWebMap)
						|| m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTRaster) {
					Bgv = true;
					if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
						checkOnOff2 = true;
					}

				}
			} else {
				if (!m_MapControl.GetMap().GetLayer(i).GetName()
						.contains("delete")) {
					if (m_MapControl.GetMap().GetLayer(i).GetName()
							.contains("_point")
							|| m_MapControl.GetMap().GetLayer(i).GetName()
									.contains("_polyline")
							|| m_MapControl.GetMap().GetLayer(i).GetName()
									.contains("_polygon")) {
						point = true;

						if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
							checkOnOff = true;
						}

					} else {
						Bgv = true;
						if (m_MapControl.GetMap().GetLayer(i).GetVisible()) {
							checkOnOff2 = true;
						}

					}
				}

			}
		}

		// Example: all data layers hidden (checkOnOff false) and one visible raster layer
		// (checkOnOff2 true) lead to FullExtendBgMap; any visible data layer leads to FullExtend.
		if (point && Bgv) {
			// 배경 포인트 둘다 있을때
			if ((!checkOnOff || !checkOnOff2) && checkOnOff2) {
				// 배경만 켜져 있다면
				FullExtendBgMap();
			} else {
				// 그 외의 경우
				FullExtend();
			}

		} else {
			// 둘중에 하나만 있는경우!
			if (point && (!Bgv)) {
				// 포인트만 있는경우
				FullExtend();
			} else if (Bgv && (!point)) {
				// 배경맵만 있는경우
				FullExtendBgMap();
			} else { // 둘다 없는 경우!
			}
		}

	}

	/**
	 * Fits the view to the envelopes of data feature layers (names with _point, _polyline or
	 * _polygon, not delete, not background) together with Nowlocation. Envelopes with right below
	 * left, top below bottom, or all four sides 0 are ignored; when none remain, only the scale
	 * label and refresh run.
	 */
	public void FullExtend() {
		Point Pi = new Point();
		int coun = 0;
		Rectangle env = null;

		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() == LayerType.LTFeature) {
				if (!m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("delete")) {
					FeatureLayer getlayer = (FeatureLayer) m_MapControl
							.GetMap().GetLayer(a);

					// 첫 번째 배경맵 이름과 CAD 레이어만 배경으로 본다
					boolean isbgmap = false;
					// The break means only the first entry of the background list is examined. A
					// layer counts as background if that entry starts with the layer name or if
					// the name contains CAD, and an empty list leaves isbgmap false even for CAD
					// layers.
					for (String BgMap : Constants.CurrentSettings.getBgMapList()) {
						isbgmap = BgMap.startsWith(getlayer.GetName());
						if (getlayer.GetName().contains("CAD")) {
							isbgmap = true;
						}
						break;
					}

					if (!isbgmap) {
						if (m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_point")
								|| m_MapControl.GetMap().GetLayer(a).GetName()
										.contains("_polyline")) {

							String layername = getlayer.GetName();
							String[] str = layername.split("_");

							// Both sides of the underscore split test apply the same envelope
							// checks.
							if (str.length > 1) {
								env = getlayer.GetEnvelope();

								if (env.GetRight() >= env.GetLeft()
										&& env.GetTop() >= env.GetBottom()) {
									if (env.GetLeft() == 0
											&& env.GetBottom() == 0
											&& env.GetRight() == 0
											&& env.GetTop() == 0) {

									} else {
										Pi = new Point(env.GetRight(),
												env.GetTop());
										MaxIP.add(Pi);

										Point Pis = new Point(env.GetLeft(),
												env.GetBottom());
										MinIP.add(Pis);
									}
								}
							} else {
								env = getlayer.GetEnvelope();

								if (env.GetRight() >= env.GetLeft()
										&& env.GetTop() >= env.GetBottom()
										&& !(env.GetLeft() == 0
												&& env.GetBottom() == 0
												&& env.GetRight() == 0 && env
												.GetTop() == 0)) {

									Pi = new Point(env.GetRight(), env.GetTop());
									MaxIP.add(Pi);

									Point Pis = new Point(env.GetLeft(),
											env.GetBottom());
									MinIP.add(Pis);
								}

							}
						} else if (m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_polygon")) {
							// str 단자로 데이터 확인
							String layername = getlayer.GetName();
							String[] str = layername.split("_");

							if (str.length > 1) {
								env = getlayer.GetEnvelope();

								if (env.GetRight() >= env.GetLeft()
										&& env.GetTop() >= env.GetBottom()) {
									if (env.GetLeft() == 0
											&& env.GetBottom() == 0
											&& env.GetRight() == 0
											&& env.GetTop() == 0) {

									} else {
										Pi = new Point(env.GetRight(),
												env.GetTop());
										MaxIP.add(Pi);

										Point Pis = new Point(env.GetLeft(),
												env.GetBottom());
										MinIP.add(Pis);
									}
								}
							} else {
								env = getlayer.GetEnvelope();

								if (env.GetRight() >= env.GetLeft()
										&& env.GetTop() >= env.GetBottom()) {
									if (env.GetLeft() == 0
											&& env.GetBottom() == 0
											&& env.GetRight() == 0
											&& env.GetTop() == 0) {

									} else {
										Pi = new Point(env.GetRight(),
												env.GetTop());
										MaxIP.add(Pi);

										Point Pis = new Point(env.GetLeft(),
												env.GetBottom());
										MinIP.add(Pis);
									}
								}

							}
						}
					}
				}
			}
		}

		// 값이 세팅이 안되면 패스한다.
		if (MaxIP.size() > 0) {
			// then returns the rectangle envelope of all the estimates
			double maxX = MaxIP.get(0).GetX();
			// The first corner seeds the bounds and the loops widen them; MaxIP and MinIP are
			// filled in pairs, so they always have the same size.
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			coun++;

			for (int i = 1; i < MaxIP.size(); i++) {
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}

				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}
			}

			for (int i = 1; i < MinIP.size(); i++) {
				if (minX > MinIP.get(i).GetX()) {
					minX = MinIP.get(i).GetX();
				}

				if (minY > MinIP.get(i).GetY()) {
					minY = MinIP.get(i).GetY();
				}

			}

			double MaxNowX = 0;
			double MaxNowY = 0;
			double MinNowX = 0;
			double MinNowY = 0;
			// Without a fix, the location bounds equal the layer bounds and change nothing;
			// otherwise the fix widens the box. Example: layer boxes (0,0)-(10,10) and
			// (5,-2)-(20,8) plus a fix at (25,3) give (0,-2)-(25,10).
			if (Nowlocation == null) {
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			} else {
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}

			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);

			// A box that collapses to a single point is handled by centering on it at a fixed
			// scale of 0.0384 instead of setting an extent.
			if (minX == maxX && minY == maxY) {
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			} else {
				// Reuses the last Rectangle returned by GetEnvelope, which is non-null here
				// because MaxIP is non-empty, and sets it from minX, maxY, maxX, minY in that
				// order.
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				// After fitting, the scale value is divided by 0.5, so it doubles: a fitted scale
				// of 0.02 becomes 0.04.
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}

		}
		// Updates the scale label at once, without waiting for the next onMapDraw.
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(
				m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Fits to background content. Feature layers without the data markers, and not named delete,
	 * contribute envelopes; only when there are none does the last web or raster layer in the list
	 * contribute its envelope. The union with Nowlocation and the final scaling work as in
	 * FullExtend.
	 */
	public void FullExtendBgMap() {
		boolean CheckBaseMap = false;
		boolean BgMapnotWeb = false;
		int indexweb = -1;

		Point Pi = new Point();
		int coun = 0;
		Rectangle env = null;

		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();

		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() != LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(a).GetType() == LayerType.LTWebMap
						|| m_MapControl.GetMap().GetLayer(a).GetType() == LayerType.LTRaster) {
					CheckBaseMap = true;
					// indexweb ends on the last web or raster layer, the only one used below.
					indexweb = a;
				}
			} else {
				// 기본 벡터레이어
				if (!m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("delete")) {
					if (!(m_MapControl.GetMap().GetLayer(a).GetName()
							.contains("_point")
							|| m_MapControl.GetMap().GetLayer(a).GetName()
									.contains("_polyline") || m_MapControl
							.GetMap().GetLayer(a).GetName()
							.contains("_polygon"))) { // 이런
														// 타입이
														// 없는것만
														// 잡아준다

						BgMapnotWeb = true;

						env = ((FeatureLayer) m_MapControl.GetMap().GetLayer(a))
								.GetEnvelope();
						if (env.GetRight() >= env.GetLeft()
								&& env.GetTop() >= env.GetBottom()) {
							if (env.GetLeft() == 0 && env.GetBottom() == 0
									&& env.GetRight() == 0 && env.GetTop() == 0) {

							} else {
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);

								Point Pis = new Point(env.GetLeft(),
										env.GetBottom());
								MinIP.add(Pis);
							}
						}

					}
				}
			}
		}

		// 배경 맵만 있을경우~
		if (CheckBaseMap && (!BgMapnotWeb)) {
			// Web-map and raster layers are cast to their own classes to read the envelope, so the
			// cast follows the layer type.
			if (!(m_MapControl.GetMap().GetLayer(indexweb).GetType() == LayerType.LTRaster)) {
				env = ((WebMapLayer) m_MapControl.GetMap().GetLayer(indexweb))
						.GetEnvelope();
				if (env.GetRight() >= env.GetLeft()
						&& env.GetTop() >= env.GetBottom()) {
					if (env.GetLeft() == 0 && env.GetBottom() == 0
							&& env.GetRight() == 0 && env.GetTop() == 0) {

					} else {
						Pi = new Point(env.GetRight(), env.GetTop());
						MaxIP.add(Pi);

						Point Pis = new Point(env.GetLeft(), env.GetBottom());
						MinIP.add(Pis);
					}
				}
			} else {
				RasterLayer getlayer = (RasterLayer) m_MapControl.GetMap()
						.GetLayer(indexweb);
				env = getlayer.GetEnvelope();
				if (env.GetRight() >= env.GetLeft()
						&& env.GetTop() >= env.GetBottom()) {
					if (env.GetLeft() == 0 && env.GetBottom() == 0
							&& env.GetRight() == 0 && env.GetTop() == 0) {

					} else {
						Pi = new Point(env.GetRight(), env.GetTop());
						MaxIP.add(Pi);

						Point Pis = new Point(env.GetLeft(), env.GetBottom());
						MinIP.add(Pis);
					}
				}
			}
		}

		if (MaxIP.size() > 0) {
			// then returns the rectangle envelope of all the estimates
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			coun++;

			for (int i = 1; i < MaxIP.size(); i++) {
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}

				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}
			}

			for (int i = 1; i < MinIP.size(); i++) {
				if (minX > MinIP.get(i).GetX()) {
					minX = MinIP.get(i).GetX();
				}

				if (minY > MinIP.get(i).GetY()) {
					minY = MinIP.get(i).GetY();
				}

			}

			double MaxNowX = 0;
			double MaxNowY = 0;
			double MinNowX = 0;
			double MinNowY = 0;
			if (Nowlocation == null) {
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			} else {
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}

			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);

			if (minX == maxX && minY == maxY) {
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			} else {
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);

				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}

		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(
				m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();

	}

	public void Backmapcontrol() {
		getActivity().onBackPressed();
	}

	/**
	 * Startup fit used when no _point layer exists. Raster layers (web maps are skipped) and
	 * unmarked feature layers supply envelopes, which are merged with Nowlocation; the scale is
	 * then set to a fixed 0.3 instead of being derived from the fitted extent.
	 */
	public void FullExtendBgMapCenter() {
		Point Pi = new Point();
		int coun = 0;
		Rectangle env = null;

		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {

			if (m_MapControl.GetMap().GetLayer(a).GetType() != LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(a).GetType() == LayerType.LTRaster) {

					RasterLayer getlayer = (RasterLayer) m_MapControl.GetMap()
							.GetLayer(a);
					env = getlayer.GetEnvelope();

					if (env.GetRight() >= env.GetLeft()
							&& env.GetTop() >= env.GetBottom()) {
						if (env.GetLeft() == 0 && env.GetBottom() == 0
								&& env.GetRight() == 0 && env.GetTop() == 0) {

						} else {
							Pi = new Point(env.GetRight(), env.GetTop());
							MaxIP.add(Pi);

							Point Pis = new Point(env.GetLeft(),
									env.GetBottom());
							MinIP.add(Pis);
						}
					}
				}
			} else {
				if (!m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("delete")) {
					if (!(m_MapControl.GetMap().GetLayer(a).GetName()
							.contains("_point")
							|| m_MapControl.GetMap().GetLayer(a).GetName()
									.contains("_polyline") || m_MapControl
							.GetMap().GetLayer(a).GetName()
							.contains("_polygon"))) { // 이런
														// 타입이
														// 없는것만
														// 잡아준다

						FeatureLayer getlayer = (FeatureLayer) m_MapControl
								.GetMap().GetLayer(a);
						env = getlayer.GetEnvelope();

						if (env.GetRight() >= env.GetLeft()
								&& env.GetTop() >= env.GetBottom()) {
							if (env.GetLeft() == 0 && env.GetBottom() == 0
									&& env.GetRight() == 0 && env.GetTop() == 0) {

							} else {
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);

								Point Pis = new Point(env.GetLeft(),
										env.GetBottom());
								MinIP.add(Pis);
							}
						}

					}
				}
			}
		}

		// 값이 세팅이 안되면 패스한다.
		if (MaxIP.size() > 0) {
			// then returns the rectangle envelope of all the estimates
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			coun++;

			for (int i = 1; i < MaxIP.size(); i++) {
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}

				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}
			}

			for (int i = 1; i < MinIP.size(); i++) {
				if (minX > MinIP.get(i).GetX()) {
					minX = MinIP.get(i).GetX();
				}

				if (minY > MinIP.get(i).GetY()) {
					minY = MinIP.get(i).GetY();
				}

			}

			double MaxNowX = 0;
			double MaxNowY = 0;
			double MinNowX = 0;
			double MinNowY = 0;
			if (Nowlocation == null) {
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			} else {
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}

			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);

			if (minX == maxX && minY == maxY) {
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			} else {
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);

				m_MapControl.SetScale(0.3);
			}

		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(
				m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Startup fit used when a _point layer exists. It selects layers as FullExtend does, but the
	 * fitted scale value is divided by 200, so a fitted scale of 4 becomes 0.02.
	 */
	public void FullExtendStart() {
		Point Pi = new Point();
		int coun = 0;
		Rectangle env = null;

		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {

			if (m_MapControl.GetMap().GetLayer(a).GetType() == LayerType.LTFeature) {
				if (!m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("delete")) {
					FeatureLayer getlayer = (FeatureLayer) m_MapControl
							.GetMap().GetLayer(a);

					// 첫 번째 배경맵 이름과 CAD 레이어만 배경으로 본다
					boolean isbgmap = false;
					for (String BgMap : Constants.CurrentSettings.getBgMapList()) {
						isbgmap = BgMap.startsWith(getlayer.GetName());
						if (getlayer.GetName().contains("CAD")) {
							isbgmap = true;
						}
						break;
					}

					if (!isbgmap) {
						if (m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_point")
								|| m_MapControl.GetMap().GetLayer(a).GetName()
										.contains("_polyline")) {

							String layername = getlayer.GetName();
							String[] str = layername.split("_");

							if (str.length > 1) {
								env = getlayer.GetEnvelope();

								if (env.GetRight() >= env.GetLeft()
										&& env.GetTop() >= env.GetBottom()) {
									if (env.GetLeft() == 0
											&& env.GetBottom() == 0
											&& env.GetRight() == 0
											&& env.GetTop() == 0) {

									} else {
										Pi = new Point(env.GetRight(),
												env.GetTop());
										MaxIP.add(Pi);

										Point Pis = new Point(env.GetLeft(),
												env.GetBottom());
										MinIP.add(Pis);
									}
								}
							} else {
								env = getlayer.GetEnvelope();
								if (env.GetRight() >= env.GetLeft()
										&& env.GetTop() >= env.GetBottom()) {
									if (env.GetLeft() == 0
											&& env.GetBottom() == 0
											&& env.GetRight() == 0
											&& env.GetTop() == 0) {

									} else {
										Pi = new Point(env.GetRight(),
												env.GetTop());
										MaxIP.add(Pi);

										Point Pis = new Point(env.GetLeft(),
												env.GetBottom());
										MinIP.add(Pis);
									}
								}

							}
						} else if (m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_polygon")) {
							// str 단자로 데이터 확인
							String layername = getlayer.GetName();
							String[] str = layername.split("_");

							if (str.length > 1) {
								env = getlayer.GetEnvelope();

								if (env.GetRight() >= env.GetLeft()
										&& env.GetTop() >= env.GetBottom()) {
									if (env.GetLeft() == 0
											&& env.GetBottom() == 0
											&& env.GetRight() == 0
											&& env.GetTop() == 0) {

									} else {
										Pi = new Point(env.GetRight(),
												env.GetTop());
										MaxIP.add(Pi);

										Point Pis = new Point(env.GetLeft(),
												env.GetBottom());
										MinIP.add(Pis);
									}
								}
							} else {
								env = getlayer.GetEnvelope();

								if (env.GetRight() >= env.GetLeft()
										&& env.GetTop() >= env.GetBottom()) {
									if (env.GetLeft() == 0
											&& env.GetBottom() == 0
											&& env.GetRight() == 0
											&& env.GetTop() == 0) {

									} else {
										Pi = new Point(env.GetRight(),
												env.GetTop());
										MaxIP.add(Pi);

										Point Pis = new Point(env.GetLeft(),
												env.GetBottom());
										MinIP.add(Pis);
									}
								}

							}
						}
					}
				}
			}
		}

		// 값이 세팅이 안되면 패스한다.
		if (MaxIP.size() > 0) {
			// then returns the rectangle envelope of all the estimates
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			coun++;

			for (int i = 1; i < MaxIP.size(); i++) {
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}

				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}
			}

			for (int i = 1; i < MinIP.size(); i++) {
				if (minX > MinIP.get(i).GetX()) {
					minX = MinIP.get(i).GetX();
				}

				if (minY > MinIP.get(i).GetY()) {
					minY = MinIP.get(i).GetY();
				}

			}

			double MaxNowX = 0;
			double MaxNowY = 0;
			double MinNowX = 0;
			double MinNowY = 0;
			if (Nowlocation == null) {
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			} else {
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}

			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);

			if (minX == maxX && minY == maxY) {
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			} else {
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);

				m_MapControl.SetScale(m_MapControl.GetScale() / 200);
			}

		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(
				m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();

	}

	/**
	 * 맵컨트롤 안테나 높이 세팅
	 */
	public void setMapControlAntennaHeight() {
		// Writes the antenna height from the settings to the label, using the text 0.0 when the
		// stored height is 0.0 and String.valueOf otherwise.
		String strAntennaHeight = "0.0";
		if (Constants.CurrentSettings.getAntennaHeight() != 0.0) // 안테나 정보 넣어주기
			strAntennaHeight = String.valueOf(Constants.CurrentSettings
					.getAntennaHeight());
		btn_antennaheight.setText(strAntennaHeight);
	}

	/**
	 * Runs all_Point_check off the UI thread behind a progress dialog, then hands the gathered
	 * PointList to Search_AllView.
	 */
	private class PointCheckTask extends AsyncTask<Void, Void, Boolean> {

		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// ProgressDialog.show creates and shows the dialog with an empty title; it is
			// dismissed at the end of onPostExecute.
			pDlg = ProgressDialog.show(getActivity(), "",
					getString(R.string.inflectionpoint_roading_msg));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			boolean result = true;

			try {
				// Any exception from the scan becomes a false result, so the failure toast is
				// shown instead; points added before the failure stay in PointList.
				all_Point_check();
			} catch (Exception e) {
				result = false;
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				Toast.makeText(getActivity(),
						getString(R.string.Inflection_Message),
						Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getActivity(),
						getString(R.string.Inflection_Fail),
						Toast.LENGTH_SHORT).show();
			}
			// The all-view tool is installed whenever at least one vertex was gathered, even after
			// a failed scan; with none, the previous tool stays active.
			if (PointList.size() > 0) {
				Search_AllView SearchAll = new Search_AllView(0, SMap,
						m_MapControl, PointList);
				m_MapControl.SetCurTool(SearchAll);
				m_MapControl.RefreshMapWhenFree();
			}

			pDlg.dismiss();
		}

	}

}
