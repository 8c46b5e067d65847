/*
 * Shows a map for adding survey points and draws several overlays on it: the current receiver
 * position, the instrument and base points read from reference layers, and markers for the
 * vertices collected into PointList. onCreateView calls InitView, which reads the reference
 * layers, binds the static m_MapControl to MainActivity.map, installs a search tool chosen from
 * Constants.CheckType_PN and restores the saved scale, and then fits the first extent.
 * SetNowLocation takes a position Bundle, converts it to map coordinates with the optional offset,
 * rotation and calibration, stores it in Nowlocation and recentres the map. A refresh listener
 * keeps the scale from going below MINIMUM_SCALE and copies it to MainActivity.MAPSCALE. The All
 * view button runs PointCheckTask, which fills PointList off the UI thread and then hands it to a
 * Search_AllView tool.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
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
import kr.co.belteza.SmartTopo.Modules.SearchMap_Point;
import kr.co.belteza.SmartTopo.Modules.Search_AllView;
import kr.co.belteza.SmartTopo.Modules.Search_Inflection;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterIntersect;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * @Descrip: 
 * 맵컨트롤에 지도나, 측점을 추가할때 사용되는 맵컨트롤 
 */
public class SearchPoint_Add extends Fragment implements View.OnClickListener, View.OnLongClickListener {
	public static final String TAG="SEARCHPOINT";
	/**
	 * Static, so every instance shares one control. InitView assigns it, onDestroyView calls
	 * Destory on it, and the listeners, drawing code and extent methods all reach the map through
	 * it.
	 */
	public static MapControl m_MapControl;
	
	/**
	 * Last position built by SetNowLocation, in map coordinates. It is null until the first fix
	 * with nonzero LAT and LON, and the three extent-fitting methods widen their bounds to include
	 * it.
	 */
	Point Nowlocation;
	
	LinearLayout ll_searchpoint_add_offsetdata;
	
	Activity mActivity;
	Context SMap;
	
	TextView btn_antennaheight, tv_searchpoint_add_offset_x, tv_searchpoint_add_offset_y, tv_searchpoint_add_offset_r;
	Button btn_antennaimage;
	private Button btn_AllView,btn_MainLayerName;
	private RadioButton rbt_infl,rbt_Choice;
	
	public Boolean check;	
	private View view;
	private LinearLayout ll_coordinate;
	private ImageButton btn_layerList,btn_serch;
	private ImageButton imgbtn_PointManager;
	private ImageButton img_MyPosition,img_Fullextend,img_ZoomIn,img_ZoomOut;
	private TextView txt_scale;										/* 축척 */
	private TextView txt_TMX,txt_TMY,txt_TMZ;
	private TextView tv_XYvalueX,tv_XYvalueY;
	/**
	 * Despite the name, this holds the value passed first to ToPixel, which is the map X. In
	 * coordinate mode 12 it receives the bundle's LON, and in the projected branch it receives the
	 * TM outY value.
	 */
	private double convertedLat = 0;					/* 변환된 위도 */
	/**
	 * Holds the value used as the map Y, which is the counterpart of convertedLat.
	 */
	private double convertedLon = 0;					/* 변환된 경도 */
	private double convertedAlt = 0;					/* 변환된 고도 */
	/**
	 * When true, SetNowLocation recentres the map each time a fix falls outside the visible
	 * extent. The My Position button toggles it.
	 */
	private boolean bMoveCenter = false;	 				/* 현재 위치를 화면의 중심으로 이동할 것인가 */
	private Bundle DataBundle = null;
	
	/**
	 * Stays 0 until ExtendsPoint computes it from the first fix. Until then the refresh clamp has
	 * no effect on any non-negative scale, and CommandZommIn receives 0.
	 */
	private double MINIMUM_SCALE = 0;
	private boolean isGetMinimumScale = false;
	
	/**
	 * Both callbacks apply the same clamp. A scale below MINIMUM_SCALE is raised to it, and the
	 * final value is stored in MainActivity.MAPSCALE so that the next InitView can restore it.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {
		
		@Override
		public void onBeforeRefreshMap(RefreshMapEvent arg0) {
			
			if(m_MapControl != null){
				// For example, with MINIMUM_SCALE 0.00005 and a current scale of 0.00003, both
				// MAPSCALE and the control are set to 0.00005. A scale of 0.0001 is only recorded.
				if(MINIMUM_SCALE > m_MapControl.GetScale()){
					MainActivity.MAPSCALE = MINIMUM_SCALE;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				}else{
					MainActivity.MAPSCALE = m_MapControl.GetScale();
				}
			}
			
		}
		
		// Repeats the clamp after the redraw, so a scale changed while refreshing is also clamped
		// and recorded.
		@Override
		public void onAfterRefreshMap(RefreshMapEvent arg0) {
			if(m_MapControl != null){
				if(MINIMUM_SCALE > m_MapControl.GetScale()){
					MainActivity.MAPSCALE = MINIMUM_SCALE;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				}else{
					MainActivity.MAPSCALE = m_MapControl.GetScale();
				}
			}
		}
	};
	
	/**
	 * Runs on each map draw. It draws the position icons first, then updates the scale label, then
	 * draws the collected vertex markers, so the markers are painted over the location icons.
	 */
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {

		@Override
		public void onMapDraw(Canvas canvas) {
			DrawNowLocation(canvas);
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));			
			OnMapDrawPoint(canvas);
		}
		
	};
	
	/**
	 * The flag is stored in the arguments Bundle under GETPOINTMODE, which Android keeps when the
	 * fragment is recreated.
	 */
	public static SearchPoint_Add newInstance(boolean bGetPointMode){
		SearchPoint_Add pm = new SearchPoint_Add();
		Bundle bundle = new Bundle();
		bundle.putBoolean("GETPOINTMODE", bGetPointMode);	
		pm.setArguments(bundle);
		
		return pm;
	}
	
	/**
	 * InitView must run before the extent fitting because it binds m_MapControl. When the map has
	 * no layers, no extent is fitted and the scale stays as InitView set it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {		
		view = inflater.inflate(R.layout.searchpoint_add, container, false);
		
		/** Mapcontrol init */
		InitView();
		boolean checkExtend=false;
		if(m_MapControl.GetMap().GetLayerCount()>0){
			
			
			for(int i=0;i< m_MapControl.GetMap().GetLayerCount();i++){
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")){
					checkExtend=true;
				}
			}
			
			// Because the negation applies before the comparison, this is the same as
			// !checkExtend. With no layer name containing _point, the view fits the background
			// layers; otherwise FullExtendStart fits the point and line layers.
			if(!checkExtend==true){
				FullExtendBgMapCenter();	
			}else {
			
				FullExtendStart();
			}
		}
		return view;
	}
	
	/**
	 * Instrument position taken from the last matching RefMP_point feature, with its Z raised by
	 * MachineHeight. It is null when no such feature was read.
	 */
	Point mTotalStationPoint = null;
	/**
	 * Vertices that OnMapDrawPoint marks. Every tool switch replaces it with an empty list, and
	 * all_Point_check appends to it.
	 */
	ArrayList<Point> PointList;
	/**
	 * Geometries of every RefBP_point feature flagged Usingref = 'true', drawn as base points when
	 * Constants.CheckLayerBP is set.
	 */
	ArrayList<Point> mTotalStationBase;
	@Override
	public void onStart() {
		
		super.onStart();
	}
	/**
	 * The activity is kept before super runs, because DrawNowLocation and the antenna dialog use
	 * mActivity. The point manager's dialog is hidden while this map is attached, and
	 * onDestroyView shows it again.
	 */
	@Override
	public void onAttach(Activity activity) {
		mActivity = activity;
		super.onAttach(activity);
		((PointManager)MainActivity.findFragmentByTAG("POINTMANAGER")).HideDialog();
	}
	
	/**
	 * Refreshes the offset panel from the current settings on every resume. The panel is visible
	 * only when the use flag is y, but the labels and Constants.CenterF are updated in both
	 * branches.
	 */
	@Override
	public void onResume() {
		ll_searchpoint_add_offsetdata = (LinearLayout)view.findViewById(R.id.ll_searchpoint_add_offsetdata);
		tv_searchpoint_add_offset_x = (TextView)view.findViewById(R.id.tv_searchpoint_add_offset_x);
		tv_searchpoint_add_offset_y = (TextView)view.findViewById(R.id.tv_searchpoint_add_offset_y);
		tv_searchpoint_add_offset_r = (TextView)view.findViewById(R.id.tv_searchpoint_add_offset_r);
		
		String strPointOffsetUse = Constants.CurrentSettings.getmPointOffset_Use();
		String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
		
		double doubPointOffset_x,doubPointOffset_y;
		
		// A null or empty X or Y string sets both offsets to 0. A non-numeric string makes
		// parseDouble throw out of onResume.
		if(strOffset_x!=null && !strOffset_x.equals("") && strOffset_y!=null && !strOffset_y.equals("")){
			doubPointOffset_x=Double.parseDouble(strOffset_x);
			doubPointOffset_y=Double.parseDouble(strOffset_y);
		}else{
			doubPointOffset_x=0;
			doubPointOffset_y=0;
		}
		
		
		if(!strPointOffsetUse.equals("")&&strPointOffsetUse.equals("y")){
				ll_searchpoint_add_offsetdata.setVisibility(View.VISIBLE);
				// The X label shows the stored Y offset and the Y label shows the stored X offset.
				// This matches SetNowLocation, which adds the Y offset to the north value (DATA1)
				// and the X offset to the east value (DATA2).
				tv_searchpoint_add_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
				tv_searchpoint_add_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));
				// An empty angle string counts as 0.
				double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
				// Angles above 180 are folded for display. For example, 270 becomes 360 - 270 =
				// 90, while 180 stays 180.
				if(double_Angle > 180){
					double_Angle = 360 - double_Angle;
				}
				tv_searchpoint_add_offset_r.setText(FunctionClass.getdoublePoint_0_3f(double_Angle)+"˚");
				
				if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")) {
					Constants.CenterF=null;
				} else {
				
					// CenterF is the feature whose geometry SetNowLocation uses as the rotation
					// centre. If it is null when a rotation is attempted, the exception is caught
					// there and the unrotated values are shown instead.
					Constants.CenterF=FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
				}
				
		}else{
				// Hiding the panel does not stop the labels and the rotation centre from being
				// refreshed below, so they are already current if the offset is switched on later.
				ll_searchpoint_add_offsetdata.setVisibility(View.GONE);
					
				tv_searchpoint_add_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
				tv_searchpoint_add_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));
				
				double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
				if(double_Angle > 180){
					double_Angle = 360 - double_Angle;
				}
				tv_searchpoint_add_offset_r.setText(FunctionClass.getdoublePoint_0_3f(double_Angle)+"˚");
				
				if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0")) {
					Constants.CenterF=null;
				} else {
				
					Constants.CenterF=FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
				}
		}
		super.onResume();
	}
	
	/**
	 * Reads the reference points first, straight from MainActivity.map, because that needs no
	 * view. It then binds the control, wires the buttons, restores the scale and installs the
	 * search tool. The BaseTool set here is replaced by one of the search tools further down.
	 */
	public void InitView() {
		SMap = getActivity();
		check=false;
		setNowMachinePoint();
		
		m_MapControl = (MapControl)view.findViewById(R.id.mapcontrol);
		m_MapControl.SetMap(MainActivity.map);
		m_MapControl.SetCurTool(new BaseTool());
		m_MapControl.addDrawListener(mMCtlOnDraw);
		m_MapControl.addRefreshMapListener(mMapRefreshListener);
		
		img_MyPosition = (ImageButton)view.findViewById(R.id.img_MyPosition);
		img_Fullextend = (ImageButton)view.findViewById(R.id.img_FullExtend);
		img_ZoomIn = (ImageButton)view.findViewById(R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton)view.findViewById(R.id.img_ZoomOut);
		txt_scale = (TextView)view.findViewById(R.id.txt_scale);
		txt_TMX = (TextView)view.findViewById(R.id.txt_TMX);
		txt_TMY = (TextView)view.findViewById(R.id.txt_TMY);
		txt_TMZ = (TextView)view.findViewById(R.id.txt_TMZ);
		tv_XYvalueX = (TextView)view.findViewById(R.id.tv_XYvalue);
		tv_XYvalueY = (TextView)view.findViewById(R.id.tv_XYvalue2);
		
		img_MyPosition.setOnClickListener(this);
		img_MyPosition.setOnLongClickListener(this);
		img_Fullextend.setOnClickListener(this);
		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);

		imgbtn_PointManager = (ImageButton)view.findViewById(R.id.imgbtn_PointManager);
		btn_layerList=(ImageButton)view.findViewById(R.id.btn_layerList);
		btn_serch = (ImageButton)view.findViewById(R.id.btn_serch);
		btn_MainLayerName = (Button)view.findViewById(R.id.btn_MainLayerName);
		imgbtn_PointManager.setOnClickListener(this);
		btn_layerList.setOnClickListener(this);
		btn_serch.setOnClickListener(this);
		btn_MainLayerName.setOnClickListener(this);
		
		rbt_infl = (RadioButton)view.findViewById(R.id.rbt_infl);
		rbt_Choice = (RadioButton)view.findViewById(R.id.rbt_Choice);
		btn_AllView = (Button)view.findViewById(R.id.btn_Allview); //전체선택
		btn_AllView.setOnClickListener(this);
		
		ll_coordinate = (LinearLayout)view.findViewById(R.id.ll_coordinate);
		
		// The position button starts out pressed and follow mode on in both GPS and total-station
		// modes. Only GPS mode also sets Constants.GPS_MyLocation and shows the coordinate panel.
		check=true;
		img_MyPosition.setImageResource(R.drawable.myposition_pressed);
		bMoveCenter = true;
		PointList = new ArrayList<Point>();
	
		if(!Constants.isTotalStation){
			Constants.GPS_MyLocation=true;
			img_MyPosition.setImageResource(R.drawable.myposition_pressed);
			bMoveCenter = true;
			ll_coordinate.setVisibility(View.VISIBLE);
		}else{
			ll_coordinate.setVisibility(View.GONE);
		}
		
			
		// MAPSCALE is 0 until the refresh listener first records a scale, so the first open
		// divides the control's own scale by a fixed factor: 440000 in coordinate modes 12 and 13,
		// and 12 otherwise. For example, a scale of 1.2 becomes 0.1. Later opens restore the saved
		// MAPSCALE.
		if(Constants.COORDINATE_VALUE==12||Constants.COORDINATE_VALUE==13){
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / (440000) : MainActivity.MAPSCALE);
			
		}else{
			m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / (12.0) : MainActivity.MAPSCALE);
			
		}
		
		// A value of -1 or 0 installs the inflection search tool, stores 0 and enables All view.
		// Any other value installs the point selection tool, stores 1 and disables All view.
		if(Constants.CheckType_PN==-1){
			rbt_infl.setChecked(true);
			rbt_infl.setChecked(true);
			PointList = new ArrayList<Point>();
			
			Search_Inflection CalulationsG = new Search_Inflection(1, SMap,m_MapControl);
			m_MapControl.SetCurTool(CalulationsG);
			m_MapControl.RefreshMapWhenFree();
			Constants.CheckType_PN=0;
			btn_AllView.setEnabled(true);	
			
		}else if(Constants.CheckType_PN == 0){
			rbt_infl.setChecked(true);
			PointList = new ArrayList<Point>();
			
			Search_Inflection CalulationsG = new Search_Inflection(1, SMap,m_MapControl);
			m_MapControl.SetCurTool(CalulationsG);
			m_MapControl.RefreshMapWhenFree();
			Constants.CheckType_PN=0;
			btn_AllView.setEnabled(true);	
		}else{
			rbt_Choice.setChecked(true);
			PointList = new ArrayList<Point>();
			SearchMap_Point SearchPoint = new SearchMap_Point(1, SMap,m_MapControl);
			m_MapControl.SetCurTool(SearchPoint);
			m_MapControl.RefreshMapWhenFree();
			Constants.CheckType_PN=1;
			btn_AllView.setEnabled(false);	
		}
		
		// In total-station mode the view is centred on the instrument point read by
		// setNowMachinePoint. Any exception from the control is ignored, and the view keeps its
		// extent.
		if(Constants.isTotalStation){
			if(mTotalStationPoint != null){
				try{
					m_MapControl.CenterAt(mTotalStationPoint);
					m_MapControl.RefreshMapWhenFree();
				}catch (Exception e) {
					
				}
			}
		}
		
		// Registered after the initial setChecked calls, so the initial selection does not fire
		// these listeners. Each later switch empties PointList, which clears the markers, and
		// installs the matching tool.
		rbt_infl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					PointList = new ArrayList<Point>();					
					Search_Inflection CalulationsG = new Search_Inflection(1, SMap,m_MapControl);					
					m_MapControl.SetCurTool(CalulationsG);
					m_MapControl.RefreshMapWhenFree();
					Constants.CheckType_PN=0;
					btn_AllView.setEnabled(true);					
				}
			}
		});
		
		rbt_Choice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if(isChecked){
					PointList = new ArrayList<Point>();					
					SearchMap_Point SearchPoint = new SearchMap_Point(1, SMap,m_MapControl);
					m_MapControl.SetCurTool(SearchPoint);
					m_MapControl.RefreshMapWhenFree();
					Constants.CheckType_PN=1;
					btn_AllView.setEnabled(false);
				}
			}
		});
		
		btn_antennaheight = (TextView)view.findViewById(R.id.btn_antennaheight);
		btn_antennaheight.setOnClickListener(this);
		// Shows the antenna height from the current settings. setMapControlAntennaHeight rewrites
		// it in the same way after the height changes.
		btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
	
		
		btn_antennaimage = (Button) (TextView)view.findViewById(R.id.btn_antennaimage);	
		// The antenna icon shows which measuring mode is active.
		if(Constants.isTotalStation){
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);	
		}else{
			btn_antennaimage.setBackgroundResource(R.drawable.ant);	
		}
		
	}
	
	/**
	 * Decodes the marker bitmap on every draw and centres it on each point's pixel position. For
	 * example, with a 20-pixel-wide bitmap and a point at pixel x 100, the left edge goes to 90.
	 * Nothing is drawn while PointList is empty.
	 */
	public void OnMapDrawPoint(Canvas canvas){
		Paint paint = new Paint();
		Bitmap gps_location = BitmapFactory.decodeResource(SMap.getResources(), R.drawable.btn_red_orb);
		
		if (PointList.size()>0){
			for (int i =0;i<PointList.size();i++){
				android.graphics.Point gPoint=null;
				gPoint = m_MapControl.ToPixel(PointList.get(i).GetX(),PointList.get(i).GetY());
				paint.setColor(Color.BLUE);
				canvas.drawBitmap(gps_location, (float)gPoint.x - (gps_location.getWidth() / 2),(float)gPoint.y - (gps_location.getHeight() / 2),paint);
			}
		}
	}
	
	/**
	 * Reads the two reference layers once per InitView. When several RefMP_point features match
	 * the query, the loop overwrites mTotalStationPoint and MachineHeight, so the last one read
	 * wins. A feature whose geometry or field 5 cannot be read is skipped.
	 */
	private void setNowMachinePoint() {
		mTotalStationBase = new ArrayList<Point>();
		
		Layer layer = null;
		FeatureCursor featureCursor = null;
		int idx = MainActivity.map.GetLayerIndex("RefMP_point");
		if(idx != -1){
			layer = MainActivity.map.GetLayer(idx);
			FeatureDataSet featuredataset = (FeatureDataSet) layer.GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			featureCursor = featuredataset.Search(qf, null);
			
			if(featureCursor != null){
				// The cursor is positioned first and then read with MoveNext until it returns
				// null, which ends the loop.
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while(feature != null){
					try{
						mTotalStationPoint = (Point)feature.GetGeometry();
						// Field 5 is parsed as the instrument height and added to the point's Z.
						// For example, Z 12.5 with a height of 1.5 gives 14.0.
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
						mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
					}catch (Exception e) {
					}
					feature = featureCursor.MoveNext();
				}
			}
		}
		
		// Collects every matching base point. A missing layer leaves the list empty, and
		// DrawNowLocation then draws no base points.
		idx = MainActivity.map.GetLayerIndex("RefBP_point");
		if(idx != -1){
			layer = MainActivity.map.GetLayer(idx);
			FeatureDataSet featuredataset = (FeatureDataSet) layer.GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			featureCursor = featuredataset.Search(qf, null);
			
			if(featureCursor != null){
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while(feature != null){
					try{
						mTotalStationBase.add((Point)feature.GetGeometry());
					}catch(Exception e){}					
					feature = featureCursor.MoveNext();
				}
			}
		}
	}
	
	/**
	 * Instrument height from the last RefMP_point feature read. It stays 0 if none was parsed.
	 */
	private double MachineHeight = 0;
	/**
	 * In GPS mode this draws the location icon at convertedLat and convertedLon, which are both 0
	 * before the first fix. Both coordinate branches do the same thing. The instrument and
	 * base-point icons are drawn only when a RefMP_point layer exists, and each depends on its own
	 * visibility flag.
	 */
	private void DrawNowLocation(Canvas canvas){
		if(!Constants.isTotalStation){
			Paint paint = new Paint();
			Bitmap gps_location = FunctionClass.getCurrentLocationShape(mActivity);
			
			if(Constants.COORDINATE_VALUE ==12 || Constants.COORDINATE_VALUE ==13 ){
				paint.setColor(Color.BLUE);
				android.graphics.Point ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
				canvas.drawBitmap(gps_location, (float)ptlocation.x - (gps_location.getWidth() / 2),(float)ptlocation.y - (gps_location.getHeight() / 2),paint);
			}else{
				paint.setColor(Color.BLUE);
				android.graphics.Point ptlocation  = m_MapControl.ToPixel(convertedLat, convertedLon);
				canvas.drawBitmap(gps_location, (float)ptlocation.x - (gps_location.getWidth() / 2),(float)ptlocation.y - (gps_location.getHeight() / 2),paint);
			}
		}
		
		try{
			if(MainActivity.map.GetLayerIndex("RefMP_point") != -1){
				Paint paint = new Paint();
				Bitmap gps_location = BitmapFactory.decodeResource(this.getResources(), R.drawable.now_point);

				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					paint.setColor(Color.BLUE);
					// If no instrument point was read, this call throws and the catch ends the
					// block for this frame. Base points are therefore drawn only when an
					// instrument point exists.
					android.graphics.Point ptlocation = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
					if(Constants.CheckLayerMP){
						canvas.drawBitmap(gps_location, (float) ptlocation.x - (gps_location.getWidth() / 2), (float) ptlocation.y - (gps_location.getHeight() / 2), paint);
						
					}
				} else {
					paint.setColor(Color.BLUE);
					android.graphics.Point ptlocation = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
					if(Constants.CheckLayerMP){
						canvas.drawBitmap(gps_location, (float) ptlocation.x - (gps_location.getWidth() / 2), (float) ptlocation.y - (gps_location.getHeight() / 2), paint);
					}
				}
				
				if(Constants.CheckLayerBP){
					gps_location = BitmapFactory.decodeResource(this.getResources(), R.drawable.basepoint);
					for (int i = 0; i < mTotalStationBase.size(); i++) {
						if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
							paint.setColor(Color.BLUE);
							android.graphics.Point ptlocations = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
							canvas.drawBitmap(gps_location, (float) ptlocations.x - (gps_location.getWidth() / 2), (float) ptlocations.y - (gps_location.getHeight() / 2), paint);
						} else {
							paint.setColor(Color.BLUE);
							android.graphics.Point ptlocations = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
							canvas.drawBitmap(gps_location, (float) ptlocations.x - (gps_location.getWidth() / 2), (float) ptlocations.y - (gps_location.getHeight() / 2), paint);
						}
					}
				}
			}			
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Takes a fix Bundle with the keys LAT, LON, ALT, ELE and DATA1 to DATA3. It first updates the
	 * three coordinate labels and then, for a nonzero fix, moves the marker and possibly the view.
	 * Any exception drops the rest of the update without a message.
	 */
	public void SetNowLocation(Bundle bundle){
		DataBundle = bundle;
		
		try{
			double LAT = DataBundle.getDouble("LAT");
			double LON = DataBundle.getDouble("LON");
			double ALT = DataBundle.getDouble("ALT");
			double ELE = DataBundle.getDouble("ELE");
			
			String DATA1 = DataBundle.getString("DATA1");
			String DATA2 = DataBundle.getString("DATA2");
			String DATA3 = DataBundle.getString("DATA3");
			
			// In coordinate modes 12 and 13, DATA2 is labelled LAT and DATA1 LON. The projected
			// modes label DATA1 as X(N) and DATA2 as Y(E).
			if(Constants.COORDINATE_VALUE==12||Constants.COORDINATE_VALUE==13){
				txt_TMX.setText("LAT : " + DATA2);
				txt_TMY.setText("LON : " + DATA1);
				txt_TMZ.setText("ELE : " + DATA3);
			}else{
				try{
					// With offsets on, the stored Y offset is added to the north value and the X
					// offset to the east value. For example, DATA1 100.000 with a Y offset of 2
					// shows X(N) 102.000.
					if(!Constants.CurrentSettings.getmPointOffset_Use().equals("")&&Constants.CurrentSettings.getmPointOffset_Use().equals("y")){
						double DataX=Double.valueOf(DATA1);
						double DataY=Double.valueOf(DATA2);
						double Dataz=Double.valueOf(DATA3);
						
						String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
						String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
						
						double offsetX=Double.valueOf(strOffset_x);
						double offsetY=Double.valueOf(strOffset_y);							
						
						String DatasX=FunctionClass.getdoublePoint_0_3f(DataX+offsetY);
						String DatasY=FunctionClass.getdoublePoint_0_3f(DataY+offsetX);
						
						// A non-empty angle other than "0.0" rotates the shifted point about
						// CenterF's geometry. The point is built with X as east and Y as north,
						// and the rotated Y is shown as X(N). A failure here, such as CenterF
						// being null or a value that is not a number, falls to the catch, which
						// shows the raw values.
						if(!Constants.CurrentSettings.getPointAngle().equals(null)&&!Constants.CurrentSettings.getPointAngle().equals("")&&!Constants.CurrentSettings.getPointAngle().equals("0.0")){
							
							String angle=Constants.CurrentSettings.getPointAngle();
							
							double angled=Double.valueOf(angle);
							
							Point Points = new Point(false,false);
							Points.SetX(DataY+offsetX);
							Points.SetY(DataX+offsetY);
							Points.SetZ(Dataz);							
							Point centerPoints=(Point)Constants.CenterF.GetGeometry();
							Point geo= FunctionClass.calRotationParam(Points, centerPoints, angled);
							double doubleY=geo.GetY();
							double doubleX=geo.GetX();
							DatasX=FunctionClass.getdoublePoint_0_3f(doubleY);
							DatasY=FunctionClass.getdoublePoint_0_3f(doubleX);
							
						}
						txt_TMX.setText("X(N) "+DatasX);
						txt_TMY.setText("Y(E) "+DatasY);
						txt_TMZ.setText("Z(H) "+DATA3);
					}else{
						txt_TMX.setText("X(N) : " + DATA1);
						txt_TMY.setText("Y(E) : " + DATA2);
						txt_TMZ.setText("Z(H) : " + DATA3);
					}
				}catch(Exception e){
					txt_TMX.setText("X(N) : " + DATA1);
					txt_TMY.setText("Y(E) : " + DATA2);
					txt_TMZ.setText("Z(H) : " + DATA3);
				}
			}
			// Both LAT and LON must be nonzero. A fix that is exactly 0 in either one leaves the
			// marker, Nowlocation and the view unchanged.
			if(LAT != 0 && LON != 0){
				OutDouble outX = new OutDouble(0d);
				OutDouble outY = new OutDouble(0d);
				OutDouble outZ = new OutDouble(0d);
				
				// When Constants.TP_SDK_use is false, LAT and LON are passed through GL.ToDegree
				// before any conversion.
				if(!Constants.TP_SDK_use){
					LAT = MainActivity.GL.ToDegree(LAT);
					LON = MainActivity.GL.ToDegree(LON);
				}
											
				// Mode 12 uses the geographic values directly, with longitude as map X. Mode 13
				// converts them to Bessel with longitude as X. Other modes project to TM and take
				// outY as X and outX as Y.
				if(Constants.COORDINATE_VALUE==12){
					convertedLat = LON;
					convertedLon = LAT;
					convertedAlt = ALT;
				}else if(Constants.COORDINATE_VALUE==13){
					MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT, outX, outY, outZ);
					convertedLat = outY.getValue();
					convertedLon = outX.getValue();
					convertedAlt = ALT;		
				}else{
					MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX, outY, outZ);
					
					// Applies the same offset and rotation as the label code above, so the marker
					// sits at the displayed coordinates. It adds the X offset to the east value
					// (outys) and the Y offset to the north value (outxs).
					if(!Constants.CurrentSettings.getmPointOffset_Use().equals("")&&Constants.CurrentSettings.getmPointOffset_Use().equals("y")){
					
						double outxs=outX.getValue();
						double outys=outY.getValue();					
					
						String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
						String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
					
						double offsetX=Double.valueOf(strOffset_x);
						double offsetY=Double.valueOf(strOffset_y);
						outys=outys+offsetX;
						outxs=outxs+offsetY;
													
						if(!Constants.CurrentSettings.getPointAngle().equals(null)&&!Constants.CurrentSettings.getPointAngle().equals("")&&!Constants.CurrentSettings.getPointAngle().equals("0.0")){
							
							double angled = Double.valueOf(Constants.CurrentSettings.getPointAngle());				
							
							Point Points = new Point(false,false);
							Points.SetX(outys);
							Points.SetY(outxs);
							Points.SetZ(ALT);							
							Point centerPoints=(Point)Constants.CenterF.GetGeometry();
							Point geo= FunctionClass.calRotationParam(Points, centerPoints, angled);
							outxs=geo.GetY();
							outys=geo.GetX();
							
						}
						convertedLat = outys;
						convertedLon = outxs;
						convertedAlt = ALT;	
					}else{
						convertedLat = outY.getValue();
						convertedLon = outX.getValue();
						convertedAlt = ALT;
					}
				}
				
				// Calibration is applied after the offset and rotation, and in every coordinate
				// mode.
				if(MainActivity.calibrationApply){
					Point3d p3d = MainActivity.applyCalibration(convertedLat, convertedLon, convertedAlt);
					convertedLat = p3d.x;
					convertedLon = p3d.y;
					convertedAlt = p3d.z;
				}
				
				Point ptlocation = new Point(false, true);
				ptlocation.SetX(convertedLat);
				ptlocation.SetY(convertedLon);
				ptlocation.SetZ(convertedAlt);
				Nowlocation = ptlocation;
					
				// MINIMUM_SCALE is computed only once per fragment instance, from the first usable
				// fix. Later fixes do not change it.
				if(!isGetMinimumScale){
					MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
					isGetMinimumScale = true;
				}
				
				// The view is recentred only when the fix leaves the visible extent, so it does
				// not move on every fix. invalidate then redraws the markers in either case.
				if(bMoveCenter){
					Rectangle rect = m_MapControl.GetExtent();
					if(!rect.IsContain(ptlocation)){
						m_MapControl.CenterAt(ptlocation);
						m_MapControl.RefreshMapWhenFree();
					}
				}			
				m_MapControl.invalidate();
			}
		}catch(Exception e){

		}
		
	}
	
	/**
	 * Returns a scale value equal to the span of 2 × value around the point, divided by 320. In
	 * projected modes the span is along X, so with value 0.0075 the result is 0.015 / 320 =
	 * 0.000046875. In modes 12 and 13 the point (Y as latitude, X as longitude) is projected to
	 * TM, shifted by ±value in TM X, converted back, and the difference between the two latitudes
	 * is used.
	 */
	public double ExtendsPoint(Point BasicTargetPoint, double value){
		double LEFT = 0;
		double RIGHT = 0;
		if(Constants.COORDINATE_VALUE==12||Constants.COORDINATE_VALUE==13){
			if(Constants.COORDINATE_VALUE==12){
				MainActivity.GL.SetCoordNumbers(3);				
			}else if (Constants.COORDINATE_VALUE==13){
				MainActivity.GL.SetCoordNumbers(9);
			}
			
			OutDouble TMX = new OutDouble(0d);
			OutDouble TMY = new OutDouble(0d);	
			OutDouble TMZ = new OutDouble(0d);	

			OutDouble LAT_LEFT = new OutDouble(0d);
			OutDouble LAT_RIGHT = new OutDouble(0d);	
			OutDouble LON = new OutDouble(0d);
			OutDouble ALT = new OutDouble(0d);
			
			if(Constants.COORDINATE_VALUE==12){
				MainActivity.GL.WGS84LLHToTM(BasicTargetPoint.GetY(), BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(), TMX, TMY, TMZ);
			}else if(Constants.COORDINATE_VALUE==13){
				// Mode 13 goes from Bessel to WGS84 and then to TM, so the shifted TM positions
				// are converted back to Bessel below before the latitudes are compared.
				MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY(),BasicTargetPoint.GetX() , BasicTargetPoint.GetZ(), TMX, TMY, TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(), TMY.getValue(), TMZ.getValue(), TMX, TMY, TMZ);
			}
			// The two conversions share LON and ALT as outputs, and only the left and right
			// latitudes are read afterwards.
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() - value, TMY.getValue(), TMZ.getValue(), LAT_LEFT, LON, ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() + value, TMY.getValue(), TMZ.getValue(), LAT_RIGHT, LON, ALT);
			
			if(Constants.COORDINATE_VALUE==13){
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(), LON.getValue(), ALT.getValue(), LAT_LEFT, LON, ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(), LON.getValue(), ALT.getValue(), LAT_RIGHT, LON, ALT);
			}
			
			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
		}else{
			LEFT = BasicTargetPoint.GetX() - value;
			RIGHT = BasicTargetPoint.GetX() + value;
		}
		
		return (RIGHT - LEFT) / 320;
	}
	
	/**
	 * Sorts the layers into two groups. Feature layers named with _point, _polyline or _polygon
	 * count as measured data, while other feature layers, web maps and rasters count as
	 * background; feature layers whose names contain delete are ignored. The method then calls
	 * FullExtend or FullExtendBgMap according to which groups exist and are visible. With no
	 * layers of either group it does nothing.
	 */
	public void checkMapFullExtend(){

		boolean Checkbg=false;
		boolean checkmg=false;
		boolean checkmgOnOff=false;
		boolean checkbgOnOff=false;
		FeatureLayer layer;
		for(int a=0;a<m_MapControl.GetMap().GetLayerCount();a++){
			if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTFeature){
				if(m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")){
				}else if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")||m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")){
					checkmg=true;
					
					if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
						checkmgOnOff=true;
					}					
				}else if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")){
					checkmg=true;
					if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
						checkmgOnOff=true;
					}				
				}else{
					Checkbg=true;
					if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
						checkbgOnOff=true;
					}	
				}
			}else if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTWebMap){
				Checkbg=true;
				if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
					checkbgOnOff=true;
				}
			}else if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTRaster){
				Checkbg=true;
				if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
					checkbgOnOff=true;
				}
			}
			
			if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTFeature){
				layer=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
			}
		}
		if(checkmg==true && Checkbg==true){
			// FullExtend is used when both groups are visible or no background is visible.
			// FullExtendBgMap is used when a background is visible but every measured layer is
			// hidden. For example, a hidden _point layer with a visible raster fits the raster.
			if((checkmgOnOff==true && checkbgOnOff==true)||checkbgOnOff==false){
				FullExtend();
			}else{
				FullExtendBgMap();
			}
		}else if(checkmg==true && Checkbg==false){
			FullExtend();
		}else if(Checkbg==true &&checkmg==false){
			FullExtendBgMap();
		}
	}
	
	/**
	 * Fits the view to the measured feature layers plus Nowlocation and then doubles the scale
	 * value. Layers marked as background are skipped, as are envelopes that are inverted or all
	 * zero. With nothing collected, only the scale label and a refresh happen.
	 */
	public void FullExtend(){
		FeatureLayer getlayer;
		FeatureLayer getlayer_point;
		FeatureLayer getlayer_polygon;
		Point P = new Point();
		int coun=0;
		
		Rectangle env = null;
		
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		
		for(int a=0;a<m_MapControl.GetMap().GetLayerCount();a++){
			if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTFeature){
				if(!m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")){
					getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(a);
					boolean isbgmap = false;
					// Only the first entry of the background list is compared, because the loop
					// breaks after one pass. A name containing CAD always marks the layer as
					// background, and an empty list marks nothing.
					for(String BgMap : Constants.CurrentSettings.getBgMapList()){					
						isbgmap = BgMap.startsWith(getlayer.GetName());
						if(getlayer.GetName().contains("CAD")){
							isbgmap = true;
						}
						break;
					}
					

					if(!isbgmap){
					if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")||m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")){
						String layername = getlayer.GetName();
						String[] str = layername.split("_");
						if(str.length > 1){
							getlayer_point=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
							env = getlayer_point.GetEnvelope();
							if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
								if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
								Point Pi = new  Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new  Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
								}
							}
						}else{
							getlayer_point=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
							env = getlayer_point.GetEnvelope();
							if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
								if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
								Point Pi = new  Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new  Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
								}
							}
						}
					}else if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")){
						String layername = getlayer.GetName();
						String[] str = layername.split("_");
						if(str.length > 1){
							getlayer_polygon=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
							env = getlayer_polygon.GetEnvelope();
							if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
								if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
								Point Pi = new  Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new  Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
								}
							}
						}else{
							getlayer_polygon=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
							env = getlayer_polygon.GetEnvelope();
							if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
								if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
								Point Pi = new  Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new  Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
								}
							}
						}
					}					
					}
				}
			}							
		}
		
		// MaxIP and MinIP are always appended together, so they have the same size and matching
		// indexes. env is non-null here because an envelope was read for every entry.
		if(MaxIP.size() > 0){
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();

			for(int i=1;i<MaxIP.size();i++){					
				if(maxX<MaxIP.get(i).GetX()){
					maxX=MaxIP.get(i).GetX();
				}
				
				if(maxY<MaxIP.get(i).GetY()){
					maxY=MaxIP.get(i).GetY();
				}
			}
			
			for(int i=1;i<MinIP.size();i++){
				if(minX>MinIP.get(i).GetX()){
					minX=MinIP.get(i).GetX();
				}
				
				if(minY>MinIP.get(i).GetY()){
					minY=MinIP.get(i).GetY();
				}
			}
			
			double MaxNowX,MaxNowY;
			double MinNowX,MinNowY;
			
			// Using the fix for both the min and the max candidates widens the box to include it.
			// For example, layer bounds with x from 100 to 200 and a fix at x 250 give x from 100
			// to 250. Without a fix, the layer bounds stay as they are.
			if(Nowlocation == null){
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}else{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}
			
			minX=Math.min(MinNowX, minX);
			minY=Math.min(MinNowY, minY);
			
			maxX=Math.max(MaxNowX, maxX);
			maxY=Math.max(MaxNowY, maxY);
			
			// A box of zero size, such as a single point with no other data, cannot be fitted, so
			// the view is centred on it at the fixed scale 0.0384 instead.
			if(minX==maxX && minY==maxY){
				Point center = new  Point(minX,minY);	
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			}else{
				// Rectangle.Set takes left, top, right, bottom. Dividing the fitted scale by 0.5
				// doubles it, for example 0.02 becomes 0.04.
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(m_MapControl.GetScale()/0.5);
			}				
		}
	
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();		
	}
	
	/**
	 * Fits the view to the background feature layers, or, when there are none, to a single web or
	 * raster layer. If there are several web or raster layers, indexweb keeps the last one. The
	 * result is then widened to include Nowlocation and uses the same zero-size and scale handling
	 * as FullExtend.
	 */
	public void FullExtendBgMap(){
		boolean CheckBaseMap=false;
		boolean BgMapnotWeb=false;
		FeatureLayer getlayer_point;
		RasterLayer getlayer_raster = null;
		WebMapLayer getlayer_web = null;
		int indexweb=-1;
		Point P = new Point();
		int coun=0;
		
		Rectangle env = null;
		
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for(int a=0;a<m_MapControl.GetMap().GetLayerCount();a++){
			if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTFeature){
				if(!m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")){
					
					if(!m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")&&!m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")&&!m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")){
						BgMapnotWeb=true;
						getlayer_point=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
						env = getlayer_point.GetEnvelope();
						if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
							if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
							Point Pi = new  Point(env.GetRight(), env.GetTop());
							MaxIP.add(Pi);
							Point Pis = new  Point(env.GetLeft(), env.GetBottom());
							MinIP.add(Pis);
							}
						}
					}
				}
			}else{
				if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTWebMap){
					CheckBaseMap=true;
					indexweb=a;
				}else if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTRaster){
					CheckBaseMap=true;
					indexweb=a;
				}
			}
		}
		
		// The web or raster envelope is used only when no background feature layer was found.
		if(CheckBaseMap&&!BgMapnotWeb){
			if(m_MapControl.GetMap().GetLayer(indexweb).GetType()==Layer.LayerType.LTRaster){
				getlayer_raster = (RasterLayer) m_MapControl.GetMap().GetLayer(indexweb);
				env=getlayer_raster.GetEnvelope();
				if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
					if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
					Point Pi = new  Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new  Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
					}
				}
			}else{
				getlayer_web = (WebMapLayer) m_MapControl.GetMap().GetLayer(indexweb);
				env=getlayer_web.GetEnvelope();
				if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
					if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
					Point Pi = new  Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new  Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
					}
				}
			}
		}

		if(MaxIP.size() > 0){
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();

			for(int i=1;i<MaxIP.size();i++){					
				if(maxX<MaxIP.get(i).GetX()){
					maxX=MaxIP.get(i).GetX();
				}
				
				if(maxY<MaxIP.get(i).GetY()){
					maxY=MaxIP.get(i).GetY();
				}
			}
			
			for(int i=1;i<MinIP.size();i++){
				if(minX>MinIP.get(i).GetX()){
					minX=MinIP.get(i).GetX();
				}
				
				if(minY>MinIP.get(i).GetY()){
					minY=MinIP.get(i).GetY();
				}
			}
			
			double MaxNowX,MaxNowY;
			double MinNowX,MinNowY;
			
			if(Nowlocation == null){
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}else{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}
			
			minX=Math.min(MinNowX, minX);
			minY=Math.min(MinNowY, minY);
			maxX=Math.max(MaxNowX, maxX);
			maxY=Math.max(MaxNowY, maxY);

			if(minX==maxX && minY==maxY){
				Point center = new  Point(minX,minY);				
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
				
			}else{
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(m_MapControl.GetScale()/0.5);
			}				
	
		}
	
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();		
	}
	
	/**
	 * Writes the two value labels. Any exception, such as labels not yet found before InitView, is
	 * ignored.
	 */
	public void SetValueXY(String value,String value2){
		  try {
			  tv_XYvalueX.setText(value);
			  tv_XYvalueY.setText(value2);
		} catch (Exception e) {
			
		} 
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The static control is destroyed with this view, so it must not be used again until the
		// next InitView rebinds it.
		m_MapControl.Destory();
		((PointManager)MainActivity.findFragmentByTAG("POINTMANAGER")).ShowDialog();
	}
	
	/**
	 * Opens the location-icon shape dialog. Returning false leaves the long press unconsumed, so
	 * Android also delivers the normal click when the press ends, which toggles follow mode.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.img_MyPosition:
			MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
			break;
		}
		return false;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_antennaheight:
				MapControlAntennaHeightDialog btnAntennaHeight = new MapControlAntennaHeightDialog(mActivity);
				btnAntennaHeight.show();
				break;
			case R.id.imgbtn_PointManager:
				Toast.makeText(getActivity(), getString(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
				break;
			case R.id.img_MyPosition:
				// In total-station mode with an instrument point, a tap only recentres on it and
				// returns without toggling. If recentring throws, the tap falls through to the
				// toggle below.
				if(Constants.isTotalStation){
					if(mTotalStationPoint != null){
						try{
							m_MapControl.CenterAt(mTotalStationPoint);
							m_MapControl.RefreshMapWhenFree();
							return;
						}catch(Exception e){
						}
					}
				}
				
				// Flips follow mode, keeping Constants.GPS_MyLocation, the icon and bMoveCenter in
				// step.
				if (!Constants.GPS_MyLocation) {
					Constants.GPS_MyLocation = true;
					img_MyPosition.setImageResource(R.drawable.myposition_pressed);
					bMoveCenter = true;
				} else {
					Constants.GPS_MyLocation = false;
					img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
					bMoveCenter = false;
				}
				break;
			case R.id.img_FullExtend:
				checkMapFullExtend();
				break;
			case R.id.img_ZoomIn:
				ICommand tool_zoomouts = null;
				
				// Only zooming in receives MINIMUM_SCALE; zooming out is given no limit.
				tool_zoomouts = new CommandZommIn(2,m_MapControl, MINIMUM_SCALE);
				
				tool_zoomouts.onCreate(m_MapControl);
				tool_zoomouts.excute();			
				m_MapControl.RefreshMapWhenFree();
				break;
			case R.id.img_ZoomOut:
				ICommand tool_zoomout = null;
				
				tool_zoomout = new CommandZommOut(2,m_MapControl);
				
				tool_zoomout.onCreate(m_MapControl);
				tool_zoomout.excute();			
				m_MapControl.RefreshMapWhenFree();
				break;
			case R.id.btn_layerList:
				Toast.makeText(getActivity(), getString(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
				break;
			case R.id.btn_serch:
				Toast.makeText(getActivity(), getString(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
				break;				
			case R.id.btn_MainLayerName:				
				Toast.makeText(getActivity(), getString(R.string.Map_Add_not_useMessage), Toast.LENGTH_SHORT).show();
				break;
			case R.id.btn_Allview:
				AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(SMap);
				alert_pointgiveup.setMessage(R.string.AllViewMessage).setCancelable(false).setPositiveButton(R.string.Yes,
						new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Checking the inflection button fires its listener when the state
								// changes, which installs Search_Inflection before PointList is
								// emptied and filled again by the task.
								rbt_infl.setChecked(true);
								rbt_Choice.setChecked(false);
								PointList = new ArrayList<Point>();
								new PointCheckTask().execute();
							}
						}).setNegativeButton(R.string.No,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
									}
								});
				AlertDialog alert = alert_pointgiveup.create();
				alert.show();
				break;
				
		}
	}
	
	/**
	 * Asks the shared control to redraw through RefreshMapWhenFree.
	 */
	public void RefreshMap(){
		m_MapControl.RefreshMapWhenFree();
	}
	
	/**
	 * Collects, from the visible layers, the features that intersect the current extent and whose
	 * geometry type is not point and whose names contain neither _polyline nor _polygon. It then
	 * appends the vertices of part 0 of each polyline or polygon to PointList. It runs from
	 * PointCheckTask.doInBackground, so it works off the UI thread.
	 */
	public void all_Point_check(){
		
		Rectangle mapRectangle = m_MapControl.GetExtent();
		
		ArrayList<Feature> lastfeature = new ArrayList<Feature>();
		
		for(int i=0;i<m_MapControl.GetMap().GetLayerCount();i++){
			FeatureLayer flayer = null;
			try{
				// A layer that is not a FeatureLayer fails this cast and is skipped.
				flayer = (FeatureLayer)m_MapControl.GetMap().GetLayer(i);
			}catch (Exception e) {
				continue;
			}
			
			if(flayer.GetGeometryType() != GeometryDefine.KGeometryType.KGTPoint && !flayer.GetName().toString().contains("_polyline")&& !flayer.GetName().toString().contains("_polygon")
					&& !flayer.GetName().toString().contains("_Road_polyline")){
				
			}else{
				continue;
			}
			if(!m_MapControl.GetMap().GetLayer(i).GetVisible()){
				continue;
			}
			
			String layername = m_MapControl.GetMap().GetLayer(i).GetName();
	
			FeatureDataSet featuredataset = (FeatureDataSet) m_MapControl.GetMap().GetLayer(i).GetDataSet();

			SpatialFilter sf = new SpatialFilterIntersect(mapRectangle);
			FeatureCursor featureCursor = featuredataset.Search(null, sf);
			
			if(featureCursor != null){
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while (feature != null) {	
					lastfeature.add(feature);
					feature = featureCursor.MoveNext();					
				}
			}				
			
		}
		
		for(int a = 0 ;a<lastfeature.size();a++){			
		
			GeometryDefine get = lastfeature.get(a).GetGeometry().GetGeometryDefine();
			Feature lastfeature2 = lastfeature.get(a);
			
			

			if(get.GetGeometryType()==GeometryDefine.KGeometryType.KGTPolyline){
				Polyline mPolyline = (Polyline)lastfeature2.GetGeometry();
				// Only part 0 is read. For multi-part shapes, the vertices of the other parts are
				// not added.
				for(int m=0;m<mPolyline.GetPointCount(0);m++){
					Point pPoint = new Point();
					pPoint.SetX( mPolyline.GetX(0, m));
					pPoint.SetY( mPolyline.GetY(0, m));
					pPoint.SetZ( mPolyline.GetZ(0, m));
				
					PointList.add(pPoint);
				}				
			}else if(get.GetGeometryType()==GeometryDefine.KGeometryType.KGTPolygon){
				Polygon mPolygon = (Polygon)lastfeature2.GetGeometry();
				for(int m=0;m<mPolygon.GetPointCount(0);m++){
					Point pPoint = new Point();
					pPoint.SetX( mPolygon.GetX(0, m));
					pPoint.SetY( mPolygon.GetY(0, m));
					pPoint.SetZ( mPolygon.GetZ(0, m));
				
					PointList.add(pPoint);
				}				
			}				
		}
	}

	/**
	 * Fits the view to the background feature layers and all raster layers, ignoring web maps. It
	 * widens the result to include Nowlocation and then sets the fixed scale 0.3 instead of
	 * scaling the fitted value. onCreateView uses it when no layer name contains _point.
	 */
	public void FullExtendBgMapCenter(){
		FeatureLayer getlayer_point;
		RasterLayer getlayer_raster;

		Rectangle env = null;
		Point P = new Point();
		int coun=0;
		
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		
		for(int a=0;a<m_MapControl.GetMap().GetLayerCount();a++){
			if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTFeature){
				if(!m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")&&!m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")&&!m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")&&!m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")){
					getlayer_point=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
					env = getlayer_point.GetEnvelope();
					if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
						if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
						Point Pi = new  Point(env.GetRight(), env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new  Point(env.GetLeft(), env.GetBottom());
						MinIP.add(Pis);
						}
					}
				}							
			}else if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTRaster){
				getlayer_raster = (RasterLayer) m_MapControl.GetMap().GetLayer(a);
				env=getlayer_raster.GetEnvelope();
				if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
					if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
					Point Pi = new  Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new  Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
					}
				}
			}			
		}

		if(MaxIP.size() > 0){
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();

			for(int i=1;i<MaxIP.size();i++){					
				if(maxX<MaxIP.get(i).GetX()){
					maxX=MaxIP.get(i).GetX();
				}
				
				if(maxY<MaxIP.get(i).GetY()){
					maxY=MaxIP.get(i).GetY();
				}
			}
			
			for(int i=1;i<MinIP.size();i++){
				if(minX>MinIP.get(i).GetX()){
					minX=MinIP.get(i).GetX();
				}
				
				if(minY>MinIP.get(i).GetY()){
					minY=MinIP.get(i).GetY();
				}
			}
			
			double MaxNowX,MaxNowY;
			double MinNowX,MinNowY;
			
			if(Nowlocation == null){
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}else{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}
			
			minX=Math.min(MinNowX, minX);
			minY=Math.min(MinNowY, minY);
			
			maxX=Math.max(MaxNowX, maxX);
			maxY=Math.max(MaxNowY, maxY);
			
			if(minX==maxX && minY==maxY){
				Point center = new  Point(minX,minY);	
				
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);				
				
			}else{
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(0.3);
				
			}				
		}
		
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();	
	}
	
	/**
	 * Makes the same layer selection and bounds union as FullExtend, but divides the fitted scale
	 * by 200, for example 0.4 becomes 0.002. onCreateView uses it when a layer name contains
	 * _point.
	 */
	public void FullExtendStart(){
		FeatureLayer getlayer;
		FeatureLayer getlayer_point;
		FeatureLayer getlayer_polygon;
		Point P = new Point();
		int coun=0;
		
		Rectangle env = null;
		
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		
		for(int a=0;a<m_MapControl.GetMap().GetLayerCount();a++){
			if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTFeature){
				
				if(!m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")){
					getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(a);
					
					boolean isbgmap = false;
					for(String BgMap : Constants.CurrentSettings.getBgMapList()){					
						isbgmap = BgMap.startsWith(getlayer.GetName());
						if(getlayer.GetName().contains("CAD")){
							isbgmap = true;
						}
						break;
					}
					
					if(!isbgmap){
					if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")||m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")){
						String layername = getlayer.GetName();
						String[] str = layername.split("_");
						if(str.length > 1){
							getlayer_point=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
							env = getlayer_point.GetEnvelope();
							if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
								if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
								Point Pi = new  Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new  Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
								}
							}
						}else{
							getlayer_point=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
							env = getlayer_point.GetEnvelope();
							if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
								if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
								Point Pi = new  Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new  Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
								}
							}
						}
					}else if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")){
						String layername = getlayer.GetName();
						String[] str = layername.split("_");
						if(str.length > 1){
							getlayer_polygon=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
							env = getlayer_polygon.GetEnvelope();
							if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
								if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
								Point Pi = new  Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new  Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
								}
							}
						}else{
							getlayer_polygon=(FeatureLayer) m_MapControl.GetMap().GetLayer(a);
							env = getlayer_polygon.GetEnvelope();
							if(env.GetRight()>=env.GetLeft() && env.GetTop()>=env.GetBottom()){
								if(!(env.GetLeft()==0&&env.GetBottom()==0&&env.GetRight()==0&&env.GetTop()==0)){
								Point Pi = new  Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new  Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
								}
							}
						}
					}
					}
				}
			}							
		}
		
		if(MaxIP.size() > 0){
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();

			for(int i=1;i<MaxIP.size();i++){					
				if(maxX<MaxIP.get(i).GetX()){
					maxX=MaxIP.get(i).GetX();
				}
				
				if(maxY<MaxIP.get(i).GetY()){
					maxY=MaxIP.get(i).GetY();
				}
			}
			
			for(int i=1;i<MinIP.size();i++){
				if(minX>MinIP.get(i).GetX()){
					minX=MinIP.get(i).GetX();
				}
				
				if(minY>MinIP.get(i).GetY()){
					minY=MinIP.get(i).GetY();
				}
			}
			
			double MaxNowX,MaxNowY;
			double MinNowX,MinNowY;

			if(Nowlocation == null){
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}else{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}
			
			minX=Math.min(MinNowX, minX);
			minY=Math.min(MinNowY, minY);
			
			maxX=Math.max(MaxNowX, maxX);
			maxY=Math.max(MaxNowY, maxY);
			
			if(minX==maxX && minY==maxY){
				Point center = new  Point(minX,minY);	
				
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);				
				
			}else{
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(m_MapControl.GetScale()/200);
				
			}				
		}	
		
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();		
	}
	
	
	/**
	 * Shows a progress dialog, fills PointList in the background, reports success or failure in a
	 * toast, and then hands any collected points to a Search_AllView tool. On failure, the points
	 * gathered before the exception stay in PointList and are still used.
	 */
	private class PointCheckTask extends AsyncTask<Void, Void, Boolean>{
		ProgressDialog pDlg;
		
				
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			pDlg = ProgressDialog.show(getActivity(),"", getString(R.string.inflectionpoint_roading_msg));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			Boolean b = false;
			try{	
				all_Point_check();
				b = true;
			}catch(Exception e){
				b = false;
			}		
			return b;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(result){
				Toast.makeText(getActivity(), getString(R.string.Inflection_Message), Toast.LENGTH_SHORT).show();				
			}else{
				Toast.makeText(getActivity(), getString(R.string.Inflection_Fail), Toast.LENGTH_SHORT).show();
			}				
			
			// The Search_AllView tool is installed only when vertices were found; otherwise the
			// inflection tool chosen by the dialog stays active.
			if(PointList.size() > 0){
				Search_AllView SearchAll = new Search_AllView(1, SMap,m_MapControl,PointList);
				m_MapControl.SetCurTool(SearchAll);
				m_MapControl.RefreshMapWhenFree();		
			}
			pDlg.dismiss();			
		}
	}
	
	/**
	 * Refreshes the antenna height label from the current settings, showing zero as "0.0".
	 */
	public void setMapControlAntennaHeight(){
		String strAntennaHeight = "";
		if(Constants.CurrentSettings.getAntennaHeight() != 0) {
			strAntennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
		}else{
			strAntennaHeight = "0.0";
		}
		
		btn_antennaheight.setText(strAntennaHeight);
	}
	
	
}
