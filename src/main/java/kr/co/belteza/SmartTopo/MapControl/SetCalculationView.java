/*
 * Hosts the shared map control on a measurement screen where the user picks distance, area, angle
 * or slope tools, tracks the current position, and zooms or fits the map to its layers. InitView
 * borrows the MapControl from MainActivity and adds it to this layout. It also registers a refresh
 * listener that clamps the scale and a draw listener that paints the position marker;
 * onDestroyView undoes all of this so the control can be reused elsewhere. Position fixes passed
 * to SetNowLocation update the coordinate labels, become map coordinates in
 * convertedLat/convertedLon and Nowlocation, and set MINIMUM_SCALE once from the first fix. In
 * total-station mode the marker comes instead from reference point layers read by
 * setNowMachinePoint. The full-extend methods union layer envelopes with Nowlocation and set
 * extent and scale, and checkMapFullExtend chooses between them by which layers exist and are
 * visible.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * Fragment that is its own click, long-click and touch listener; onClick dispatches on the id of
 * each button wired up in InitView.
 */
public class SetCalculationView extends Fragment implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {

	/**
	 * Root of the inflated set_calculation layout; InitView and onResume look up their child views
	 * in it, and onDestroyView detaches it from its parent.
	 */
	private View view;
	
	private ImageButton btn_layerList, btn_serch, img_MyPosition, imgbtn_PointManager;

	/** 활성화 버튼 */
	private Button btn_Reset, btn_Distance, btn_Area, btn_Angle, btn_Slope, btn_MainLayerName;

	/** 화면에 계산좌표 표시 */
	private TextView txt_result, txt_scale;

	/** MapControl */
	public static MapControl m_MapControl;

	/** ZoomIn, ZoomOut, FullExtend 버튼 */
	private ImageButton img_ZoomIn, img_ZoomOut, img_Fullextend;

	public static boolean CheckCalcu = false;
	/**
	 * Measurement mode handed to each new SetCalculation: 0, 1, 2 or 3, set by btn_Distance,
	 * btn_Area, btn_Angle and btn_Slope respectively. It starts at 0, so pressing Reset before any
	 * mode button builds a tool with mode 0.
	 */
	public int CheckCalc;

	public static final String TAG = "CALCULATION";
	/**
	 * Set false at the start of InitView and true once listeners and MapList are set up.
	 */
	public Boolean check;
	public Boolean checkDis;
	public Boolean checkAre;
	public Boolean checkAngle;
	Context Calu;
	Activity mActivity;
	private ViewGroup mViewgroup;
	/** 좌표 표시 View */
	private LinearLayout ll_coordinate;
	/** X, Y, Z 값 */
	private TextView txt_TMX, txt_TMY, txt_TMZ;
	/**
	 * Last bundle passed to SetNowLocation; it is read only inside that call.
	 */
	private Bundle DataBundle = null;

	/**
	 * Map-space position of the latest fix, written by SetNowLocation and read by DrawNowLocation
	 * on every draw. convertedLat is passed as X to ToPixel and Point.SetX, and convertedLon as Y.
	 * Both stay 0.0 until the first fix with non-zero LAT and LON.
	 */
	private double convertedLat = 0.0;
	private double convertedLon = 0.0;
	private double convertedAlt = 0.0;
	/**
	 * Follow mode: when true, SetNowLocation recenters the map whenever a fix falls outside the
	 * visible extent. InitView turns it on outside total-station mode, and the position button
	 * toggles it.
	 */
	private boolean bMoveCenter = false;
	
	Button btn_antennaimage;	
	TextView btn_antennaheight;
	
	/**
	 * Smallest scale value the map may show; both refresh callbacks raise the scale back to it,
	 * and ZoomIn receives it as its limit. It stays 0, so nothing is clamped, until SetNowLocation
	 * computes it from the first fix via ExtendsPoint.
	 */
	private double MINIMUM_SCALE = 0;
	/**
	 * Guards MINIMUM_SCALE so it is computed from the first accepted fix only; nothing in this
	 * class sets it back to false, so later fixes do not change the limit.
	 */
	private boolean isGetMinimumScale = false;
	public int checkProgress = 0;
	/**
	 * Copy of the configured background map names, rebuilt in InitView; FullExtend and
	 * FullExtendStart test layer names against its first entry to skip background layers.
	 */
	public static ArrayList<String> MapList;
	
	/**Point Offset data settings*/
	LinearLayout ll_calculation_offsetdata;
	TextView tv_calculation_offset_x,tv_calculation_offset_y,tv_calculation_offset_r;
	
	/**
	 * A long press on the position button opens the marker-shape dialog. Returning false leaves
	 * the long press unconsumed, so Android still delivers the ordinary click on release, which
	 * toggles follow mode or recenters.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch(v.getId()){
			case R.id.img_MyPosition:
	        	MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
				break;
		}
		return false;
	}
	
	/**
	 * Stops the map scale from going below MINIMUM_SCALE and mirrors the current scale into
	 * MainActivity.MAPSCALE, which InitView restores when the screen is rebuilt.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {
		ProgressDialog pDlg;
		int countpDlg = 0;

		@Override
		public void onAfterRefreshMap(RefreshMapEvent e) {
			// Example: with MINIMUM_SCALE 0.0001 and a refreshed scale of 0.00004, the scale is
			// set back to 0.0001 and that value is stored. While MINIMUM_SCALE is still 0, every
			// scale passes through unchanged.
			if (MINIMUM_SCALE > m_MapControl.GetScale()) {
				MainActivity.MAPSCALE = MINIMUM_SCALE;
				m_MapControl.SetScale(MainActivity.MAPSCALE);
			} else {
				MainActivity.MAPSCALE = m_MapControl.GetScale();
			}
		}

		@Override
		public void onBeforeRefreshMap(RefreshMapEvent e) {
			// Resets checkProgress, then applies the same clamp as onAfterRefreshMap at the start
			// of each refresh as well.
			checkProgress = 0;
			if (MINIMUM_SCALE > m_MapControl.GetScale()) {
				MainActivity.MAPSCALE = MINIMUM_SCALE;
				m_MapControl.SetScale(MainActivity.MAPSCALE);
			} else {
				MainActivity.MAPSCALE = m_MapControl.GetScale();
			}
		}
	};
	
	/**
	 * Creates the fragment with no arguments; all setup happens in onAttach, onCreateView and
	 * onResume.
	 */
	public static SetCalculationView newInstance() {
		SetCalculationView fragment = new SetCalculationView();
		return fragment;
	}
	
	/**
	 * Stores the host activity; DrawNowLocation uses it to build the marker bitmap, and onClick
	 * passes it to the antenna-height dialog.
	 */
	@Override
	public void onAttach(Activity activity) {
		mActivity = activity;	
		super.onAttach(activity);
	}
		
	/**
	 * Inflates the layout and attaches the shared map through InitView, then fits the first view.
	 * If any layer name contains "_point", FullExtendStart fits the measurement layers; otherwise
	 * FullExtendBgMapCenter fits the background layers. With no layers nothing is fitted, and an
	 * exception while fitting is swallowed so the view is still returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.set_calculation, container, false);
		// Container kept so onDestroyView can remove the layout from it.
		mViewgroup = container;
		
		// Must run first: it assigns m_MapControl and sets its map, which the layer loop below
		// reads.
		InitView();
		
		try {
			boolean checkExtend = false;
			if (m_MapControl.GetMap().GetLayerCount() > 0) {
				for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
					if (m_MapControl.GetMap().GetLayer(i).GetName()
							.contains("_point"))
						checkExtend = true;
				}
				if (checkExtend == false)
					FullExtendBgMapCenter();
				else
					FullExtendStart();
			}
		} catch (Exception es) {
		}
		return view;
	}
	
	/** 초기화 */
	@SuppressWarnings("deprecation")
	public void InitView() {
		check = false;
		Calu = getActivity();
		RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		// The MapControl belongs to MainActivity and is shared across screens. It is added here as
		// child 0 of ll_mapBody, so RelativeLayout draws it beneath the buttons from the layout.
		// onDestroyView removes it again because a view can have only one parent.
		m_MapControl = MainActivity.mainActivity.getMapControl();
		RelativeLayout ll_MapBody = (RelativeLayout)view.findViewById(R.id.ll_mapBody);
		ll_MapBody.addView(m_MapControl, 0, lParam);
		m_MapControl.SetMap(MainActivity.map);
		// A plain BaseTool stays active until a measurement button installs a SetCalculation tool.
		m_MapControl.SetCurTool(new BaseTool());
		// Both listeners are removed in onDestroyView; without that, the shared control would keep
		// calling into this fragment after it is gone.
		m_MapControl.addRefreshMapListener(mMapRefreshListener);
		m_MapControl.addDrawListener(mMCtlOnDraw);

		btn_Reset = (Button) view.findViewById(R.id.btn_Reset);
		btn_Distance = (Button) view.findViewById(R.id.btn_Distance);
		btn_Area = (Button) view.findViewById(R.id.btn_Area);
		btn_Angle = (Button) view.findViewById(R.id.btn_Angle);
		btn_Slope = (Button) view.findViewById(R.id.btn_Slope);

		txt_result = (TextView) view.findViewById(R.id.txt_result);
		// setTextSize with a bare number uses scaled pixels, so the result text is 12 sp.
		txt_result.setTextSize(12);
		
		img_MyPosition = (ImageButton) view.findViewById(R.id.img_MyPosition);
		img_ZoomIn = (ImageButton) view.findViewById(R.id.img_ZoomIn);					
		img_ZoomOut = (ImageButton) view.findViewById(R.id.img_ZoomOut); 
		img_Fullextend = (ImageButton) view.findViewById(R.id.img_FullExtend);
		txt_scale = (TextView) view.findViewById(R.id.txt_scale);
		
		ll_coordinate = (LinearLayout) view.findViewById(R.id.ll_coordinate);
		txt_TMX = (TextView) view.findViewById(R.id.txt_TMX);
		txt_TMY = (TextView) view.findViewById(R.id.txt_TMY);
		txt_TMZ = (TextView) view.findViewById(R.id.txt_TMZ);

		imgbtn_PointManager = (ImageButton) view
				.findViewById(R.id.imgbtn_PointManager);
		btn_layerList = (ImageButton) view.findViewById(R.id.btn_layerList);
		btn_serch = (ImageButton) view.findViewById(R.id.btn_serch);
		btn_MainLayerName = (Button) view.findViewById(R.id.btn_MainLayerName);

		imgbtn_PointManager.setOnClickListener(this);
		btn_layerList.setOnClickListener(this);
		btn_serch.setOnClickListener(this);
		btn_MainLayerName.setOnClickListener(this);

		btn_Reset.setOnClickListener(this);
		btn_Distance.setOnClickListener(this);
		btn_Area.setOnClickListener(this);
		btn_Angle.setOnClickListener(this);
		btn_Slope.setOnClickListener(this);
		
		img_MyPosition.setOnClickListener(this);
		img_MyPosition.setOnLongClickListener(this);
		img_ZoomIn.setOnClickListener(this);					
		img_ZoomOut.setOnClickListener(this); 
		img_Fullextend.setOnClickListener(this); 
		
		// A fresh list is built on every InitView from the current settings' background map names.
		MapList = new ArrayList<String>();
		MapList.addAll(Constants.CurrentSettings.getBgMapList());
		
		check = true;
		
		// Outside total-station mode, follow is switched on by default in both the shared flag
		// Constants.GPS_MyLocation and bMoveCenter, with the pressed icon to match.
		if(!Constants.isTotalStation) {
			Constants.GPS_MyLocation = true;
			img_MyPosition.setImageResource(R.drawable.myposition_pressed);
			bMoveCenter = true;
		}
		
		// When MainActivity.MAPSCALE is 0, the map's own scale is divided down: by 440000 in modes
		// 12 and 13 and by 12 otherwise. For example, a scale of 2.4 becomes about 0.0000054545 or
		// 0.2. Otherwise the last scale the refresh listener recorded is restored, so the zoom
		// carries over between visits.
		if(Constants.COORDINATE_VALUE==12||Constants.COORDINATE_VALUE==13)   
		{
			if(MainActivity.MAPSCALE==0) {
				double MS = m_MapControl.GetScale();
				MS = MS / 440000.0;
				m_MapControl.SetScale(MS);
			}
			else
				m_MapControl.SetScale(MainActivity.MAPSCALE);
		} else {
			if(MainActivity.MAPSCALE==0) {
				double MS = m_MapControl.GetScale();
				MS = MS / 12.0;
				m_MapControl.SetScale(MS);
			}
			else
				m_MapControl.SetScale(MainActivity.MAPSCALE);
		}

		// SetNowLocation writes GPS coordinates into this panel; total-station mode hides it.
		if(Constants.isTotalStation) {
			ll_coordinate.setVisibility(View.GONE);
		} else {
			ll_coordinate.setVisibility(View.VISIBLE);
		}
		// Reads the reference layers before centering, since mTotalStationPoint is filled by this
		// call; if no station point is known, the map keeps its current center.
		setNowMachinePoint();
		if (Constants.isTotalStation) {
			if(mTotalStationPoint!=null) {
				try {
					m_MapControl.CenterAt(mTotalStationPoint);
					m_MapControl.RefreshMapWhenFree();
				} catch(Exception e) {
					
				}
			}
		}
		
		btn_antennaheight = (TextView)view.findViewById(R.id.btn_antennaheight);
		btn_antennaheight.setOnClickListener(this);
		// Shows the stored antenna height as String.valueOf renders it, e.g. 1.5 shows as "1.5".
		btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));	
		btn_antennaimage = (Button)view.findViewById(R.id.btn_antennaimage);
		// Total-station mode uses a different antenna icon from GPS mode.
		if(Constants.isTotalStation){
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		} else {
			btn_antennaimage.setBackgroundResource(R.drawable.ant);
		}
	}
	/**
	 * Dispatches on the id of the clicked view. The main-layer, point-manager, layer-list and
	 * search buttons only show the Map_Add_not_useMessage toast.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// 메인 레이어 버튼
		case R.id.btn_MainLayerName:
			Toast.makeText(getActivity(),
					getString(R.string.Map_Add_not_useMessage),
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.imgbtn_PointManager:
			Toast.makeText(getActivity(),
					getString(R.string.Map_Add_not_useMessage),
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_layerList:
			Toast.makeText(getActivity(),
					getString(R.string.Map_Add_not_useMessage),
					Toast.LENGTH_SHORT).show();
			break;
		case R.id.btn_serch:
			Toast.makeText(getActivity(),
					getString(R.string.Map_Add_not_useMessage),
					Toast.LENGTH_SHORT).show();
			break;
		// Installs a new SetCalculation with the current CheckCalc, replacing the previous tool
		// instance; button backgrounds are left as they are.
		case R.id.btn_Reset: // 계산기 화면
			SetCalculation CalulationsR = new SetCalculation(Calu, CheckCalc,
					m_MapControl, txt_result);
			m_MapControl.SetCurTool(CalulationsR);
			break;
		// 거리
		case R.id.btn_Distance:
		{	
			// Each mode button sets CheckCalc and installs a new SetCalculation that writes into
			// txt_result. It sets its own background to the pushed image and the other three to
			// the activated image, so exactly one mode appears selected.
			CheckCalc = 0;
			SetCalculation CalulationsD = new SetCalculation(Calu, CheckCalc, m_MapControl, txt_result);
			m_MapControl.SetCurTool(CalulationsD);
			btn_Distance.setBackgroundResource(R.drawable.btn_dist_pushed);
			btn_Area.setBackgroundResource(R.drawable.btn_area_activated);
			btn_Angle.setBackgroundResource(R.drawable.btn_angle_activated);
			btn_Slope.setBackgroundResource(R.drawable.btn_slope_activated);
		}
		break;
		case R.id.btn_Area: 
		{
			CheckCalc = 1;
			SetCalculation CalulationsA = new SetCalculation(Calu, CheckCalc, m_MapControl, txt_result);
			m_MapControl.SetCurTool(CalulationsA);
			btn_Area.setBackgroundResource(R.drawable.btn_area_pushed);
			btn_Distance.setBackgroundResource(R.drawable.btn_dist_activated);
			btn_Angle.setBackgroundResource(R.drawable.btn_angle_activated);
			btn_Slope.setBackgroundResource(R.drawable.btn_slope_activated);
		}
		break;
		case R.id.btn_Angle:	// 각도계산   
		{
			CheckCalc = 2;
			SetCalculation CalulationsG = new SetCalculation(Calu, CheckCalc, m_MapControl, txt_result);
			m_MapControl.SetCurTool(CalulationsG);
			btn_Angle.setBackgroundResource(R.drawable.btn_angle_pushed);
			btn_Distance.setBackgroundResource(R.drawable.btn_dist_activated);
			btn_Area.setBackgroundResource(R.drawable.btn_area_activated);
			btn_Slope.setBackgroundResource(R.drawable.btn_slope_activated);
		}
		break;
		case R.id.btn_Slope:    
		{ 
			CheckCalc = 3;
			SetCalculation CalulationsH = new SetCalculation(Calu, CheckCalc, m_MapControl, txt_result);
			m_MapControl.SetCurTool(CalulationsH);
			btn_Slope.setBackgroundResource(R.drawable.btn_slope_pushed);
			btn_Angle.setBackgroundResource(R.drawable.btn_angle_activated);
			btn_Distance.setBackgroundResource(R.drawable.btn_dist_activated);
			btn_Area.setBackgroundResource(R.drawable.btn_area_activated);
		}
		break;	
		// In total-station mode with a known station point, this recenters once on that point.
		// Otherwise, including total-station mode without a station point, it toggles follow mode
		// and keeps Constants.GPS_MyLocation, the icon and bMoveCenter in step.
		case R.id.img_MyPosition:
			if(Constants.isTotalStation && mTotalStationPoint!=null) {
				try {
					m_MapControl.CenterAt(mTotalStationPoint);
					m_MapControl.RefreshMapWhenFree();
				} catch(Exception e) {
					
				}
			} else {
				if(!Constants.GPS_MyLocation) {
					Constants.GPS_MyLocation = true;
					img_MyPosition.setImageResource(R.drawable.myposition_pressed);
					bMoveCenter = true;
				} else {
					Constants.GPS_MyLocation = false;
					img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
					bMoveCenter = false;
				}
			}
			break;
		
		case R.id.img_FullExtend:
			// map full extend로 가기 전 refresh 실행
			Constants.checkRefresh = true;
			// checkMapFullExtend picks which fit to apply from the layers present and visible.
			checkMapFullExtend();
			break;
			
		// Zooms in by a factor of 2.0 with MINIMUM_SCALE passed as the floor; the command gets the
		// control through onCreate, is executed, and then the map is redrawn. The zoom-out command
		// below takes no floor argument.
		case R.id.img_ZoomIn:
			ICommand tool_zoomouts = new CommandZommIn(2.0, m_MapControl,
					MINIMUM_SCALE);
			tool_zoomouts.onCreate(m_MapControl);
			tool_zoomouts.excute();
			m_MapControl.RefreshMapWhenFree();
			break;
			
		case R.id.img_ZoomOut:
			ICommand tool_zoomout = new CommandZommOut(2.0, m_MapControl);
			tool_zoomout.onCreate(m_MapControl);
			tool_zoomout.excute();
			m_MapControl.RefreshMapWhenFree();
			break;
		// Opens the antenna-height dialog on the host activity; setMapControlAntennaHeight updates
		// this label.
		case R.id.btn_antennaheight:
			MapControlAntennaHeightDialog btnAntennaHeight = new MapControlAntennaHeightDialog(mActivity);
			btnAntennaHeight.show();
			break;
		}
	}
	/**
	 * Latest fix in map coordinates, set by SetNowLocation. The full-extend methods widen their
	 * bounds to include it, and it stays null until the first fix with non-zero LAT and LON.
	 */
	Point Nowlocation;
	/**
	 * Instrument position in total-station mode, taken from the last matching feature in
	 * RefMP_point.
	 */
	Point mTotalStationPoint = null;
	/**
	 * Base points from RefBP_point, rebuilt on each setNowMachinePoint call and drawn by
	 * DrawNowLocation.
	 */
	ArrayList<Point> mTotalStationBase;
	/**
	 * Height read from field 5 of the station feature and added to its Z.
	 */
	private double MachineHeight = 0.0;
	/**
	 * Loads total-station reference points from two point layers, each filtered with Usingref =
	 * 'true'. mTotalStationBase is reset to an empty list first, but mTotalStationPoint is not
	 * reset, so it keeps any earlier value when the layer is missing (index -1), the cursor is
	 * null or nothing matches.
	 */
	private void setNowMachinePoint() {
		mTotalStationBase = new ArrayList<Point>();
		int idx = MainActivity.map.GetLayerIndex("RefMP_point");
		if(idx==-1) {
		} else {
			FeatureDataSet featuredataset = (FeatureDataSet)MainActivity.map.GetLayer(idx).GetDataSet();	
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf,null);
			if (featureCursor == null) {
			} else {
				featureCursor.MoveFirst();
				// The loop advances with MoveNext until it returns null. Every match overwrites
				// mTotalStationPoint, so the last one wins.
				Feature feature = featureCursor.MoveNext();
				while(feature != null) {
					try {
						mTotalStationPoint = (Point)feature.GetGeometry();
						// Example: Z 10.0 with field 5 "1.5" gives Z 11.5. If field 5 is not a
						// number, the exception is swallowed after the geometry was already
						// assigned, which leaves the point without the height added.
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
						mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
					} catch (Exception e) {
					}
					feature = featureCursor.MoveNext();
				}
			}
		}
		idx = MainActivity.map.GetLayerIndex("RefBP_point");
		if(idx==-1) {
		} else {
			FeatureDataSet featuredataset = (FeatureDataSet)MainActivity.map.GetLayer(idx).GetDataSet();	
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf,null);
			if (featureCursor == null) {
			} else {
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while(feature != null) {
					try {
						// Every matching base point is collected; a feature whose geometry is not
						// a Point fails the cast and is skipped by the empty catch.
						mTotalStationBase.add((Point)feature.GetGeometry());
					} catch (Exception e) {
					}
					feature = featureCursor.MoveNext();
				}
			}
		}
	}
	
	/**
	 * Runs on every map draw: paints the position marker, then updates the scale label so it
	 * matches the drawn scale.
	 */
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {

		@Override
		public void onMapDraw(Canvas canvas) {
			DrawNowLocation(canvas);
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),getActivity()));
		}
	};
	/**
	 * Draws a marker bitmap centred on a map position: the current fix in GPS mode, or the station
	 * and base points in total-station mode. Centring subtracts half the bitmap size, so a 40x40
	 * bitmap at pixel (100, 200) is drawn from (80, 180).
	 */
	private void DrawNowLocation(Canvas canvas) {
		if (Constants.isTotalStation == false) {
			Paint paint = new Paint();
			// Both coordinate-mode branches draw the same way. Before the first fix, convertedLat
			// and convertedLon are 0.0, so the marker is drawn wherever map point (0, 0) falls.
			Bitmap gps_location = FunctionClass
					.getCurrentLocationShape(mActivity);
			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) {
				paint.setColor(Color.BLUE);
				android.graphics.Point ptlocation = m_MapControl.ToPixel(
						convertedLat, convertedLon);
				canvas.drawBitmap(gps_location, ptlocation.x
						- (gps_location.getWidth() / 2), ptlocation.y
						- (gps_location.getHeight() / 2), paint);
			} else {
				paint.setColor(Color.BLUE);
				android.graphics.Point ptlocation = m_MapControl.ToPixel(
						convertedLat, convertedLon);
				canvas.drawBitmap(gps_location, ptlocation.x
						- (gps_location.getWidth() / 2), ptlocation.y
						- (gps_location.getHeight() / 2), paint);
			}
		} else {
			// Total-station drawing happens only when RefMP_point exists. If mTotalStationPoint is
			// null, the exception is caught and nothing, base points included, is drawn for that
			// frame.
			int idx = MainActivity.map.GetLayerIndex("RefMP_point");
			if(idx==-1) {
			} else {
				try {
					Paint paint = new Paint();
					// The station and base bitmaps are decoded from resources on each draw.
					Bitmap gps_location = BitmapFactory.decodeResource(getResources(), R.drawable.now_point);
					if (Constants.COORDINATE_VALUE == 12
							|| Constants.COORDINATE_VALUE == 13) {
						paint.setColor(Color.BLUE);
						android.graphics.Point ptlocation = m_MapControl.ToPixel(
								mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
						// The station marker is drawn only when Constants.CheckLayerMP is set,
						// though its pixel position is computed either way.
						if(Constants.CheckLayerMP==true)
							canvas.drawBitmap(gps_location, ptlocation.x
									- (gps_location.getWidth() / 2), ptlocation.y
									- (gps_location.getHeight() / 2), paint);
					} else {
						paint.setColor(Color.BLUE);
						android.graphics.Point ptlocation = m_MapControl.ToPixel(
								mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
						if(Constants.CheckLayerMP==true)
							canvas.drawBitmap(gps_location, ptlocation.x
									- (gps_location.getWidth() / 2), ptlocation.y
									- (gps_location.getHeight() / 2), paint);
					}
					// Base points use the basepoint bitmap and are drawn only when
					// Constants.CheckLayerBP is set.
					if(Constants.CheckLayerBP==true) {
						gps_location = BitmapFactory.decodeResource(getResources(), R.drawable.basepoint);
						for (int i=0;i<mTotalStationBase.size();i++) {
							if (Constants.COORDINATE_VALUE == 12
									|| Constants.COORDINATE_VALUE == 13) {
								paint.setColor(Color.BLUE);
								android.graphics.Point ptlocations = m_MapControl.ToPixel(
										mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
								canvas.drawBitmap(gps_location, ptlocations.x
										- (gps_location.getWidth() / 2), ptlocations.y
										- (gps_location.getHeight() / 2), paint);
							} else {
								paint.setColor(Color.BLUE);
								android.graphics.Point ptlocations = m_MapControl.ToPixel(
										mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
								canvas.drawBitmap(gps_location, ptlocations.x
										- (gps_location.getWidth() / 2), ptlocations.y
										- (gps_location.getHeight() / 2), paint);
							}
						}
					}
				} catch(Exception e) {

				}
			}
		}
	}

	/**
	 * Takes a fix bundle with LAT, LON, ALT and ELE doubles and DATA1 to DATA3 strings. It updates
	 * the coordinate labels from the strings, then converts LAT, LON and ALT into map coordinates
	 * for the marker. The whole body sits in a try with an empty catch, so a failure part way
	 * keeps earlier updates and skips the rest.
	 */
	@SuppressWarnings("deprecation")
	public void SetNowLocation(Bundle bundle) {
		DataBundle = bundle;
		try {
		double LAT, LON, ALT, ELE;
		String DATA1, DATA2, DATA3;
		LAT = DataBundle.getDouble("LAT");
		LON = DataBundle.getDouble("LON");
		ALT = DataBundle.getDouble("ALT");
		ELE = DataBundle.getDouble("ELE");
		DATA1 = DataBundle.getString("DATA1");
		DATA2 = DataBundle.getString("DATA2");
		DATA3 = DataBundle.getString("DATA3");
		// Modes 12 and 13 label DATA2 as LAT and DATA1 as LON; other modes show DATA1 as X(N) and
		// DATA2 as Y(E).
		if (Constants.COORDINATE_VALUE == 12
				|| Constants.COORDINATE_VALUE == 13) {
			txt_TMX.setText("LAT : " + DATA2);
			txt_TMY.setText("LON : " + DATA1);
			txt_TMZ.setText("ELE : " + DATA3);
		} else {
			try {
				// With offsets enabled ("y"), the Y offset setting is added to the X value and the
				// X offset to the Y value, matching how onResume labels them. Example: DATA1
				// "1000.0", DATA2 "2000.0", X offset 5 and Y offset 2 give 1002 and 2005 before
				// formatting.
				if(!Constants.CurrentSettings.getmPointOffset_Use().equals("")
						&&Constants.CurrentSettings.getmPointOffset_Use().equals("y")){
					double DataX = Double.valueOf(DATA1);
					double DataY = Double.valueOf(DATA2);
					double Dataz = Double.valueOf(DATA3);
					
					String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
					String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
					
					double offsetX = Double.valueOf(strOffset_x);
					double offsetY = Double.valueOf(strOffset_y);
					
					DataX = DataX+offsetY;
					DataY = DataY+offsetX;
					String DatasX = FunctionClass.getdoublePoint_0_3f(DataX);
					String DatasY = FunctionClass.getdoublePoint_0_3f(DataY);
					String dataSZ = DATA3;
					
					// A rotation is applied only when the angle setting is not empty and not
					// "0.0". The point is built with X=DataY and Y=DataX, rotated about the
					// geometry of Constants.CenterF (set in onResume), and its coordinates are
					// swapped back.
					if(Constants.CurrentSettings.getPointAngle().equals(null)||Constants.CurrentSettings.getPointAngle().equals("")||Constants.CurrentSettings.getPointAngle().equals("0.0")){
						
					} else{
						
						String angle = Constants.CurrentSettings.getPointAngle();
						double angled = Double.valueOf(angle);
						
						Point Points = new Point(false, false);
						Points.SetX(DataY);
						Points.SetY(DataX);
						Points.SetZ(Dataz);
						
						Point centerPoints = (Point) Constants.CenterF
								.GetGeometry();
							
						Point geo = FunctionClass.calRotationParam(Points,centerPoints, angled);
						
						 DataY =(double)geo.GetX();
						 DataX =(double)geo.GetY();
						 DatasX = FunctionClass.getdoublePoint_0_3f(DataX);
						 DatasY = FunctionClass.getdoublePoint_0_3f(DataY);
						
					}

					txt_TMX.setText("X(N) " + DatasX);
					txt_TMY.setText("Y(E) " + DatasY);
					txt_TMZ.setText("Z(H) " + dataSZ);
					
					
				} else{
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

		OutDouble outX = new OutDouble(0);
		OutDouble outY = new OutDouble(0);
		OutDouble outZ = new OutDouble(0);

		// The map position is updated only when LAT and LON are both non-zero, so a zero fix
		// leaves the previous marker and Nowlocation in place.
		if (LAT != 0 && LON != 0) {
			// Unless Constants.TP_SDK_use is set, the incoming values are first converted with
			// GL.ToDegree.
			if(Constants.TP_SDK_use==false) {
				LAT = MainActivity.GL.ToDegree(LAT);
				LON = MainActivity.GL.ToDegree(LON);
			}
			// Mode 12 uses the degrees directly, with longitude as X. Mode 13 converts WGS84 to
			// Bessel through GL. Other modes project with WGS84LLHToTM, taking outY as X and outX
			// as Y.
			if (Constants.COORDINATE_VALUE == 12) {
				convertedLat = LON;
				convertedLon = LAT;
				convertedAlt = ALT;
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT, outX, outY,
						outZ);
				convertedLat = outY.getValue();
				convertedLon = outX.getValue();
				convertedAlt = ALT;
			} else {
				MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX, outY, outZ);
					
				// The same offset and optional rotation used for the labels are applied to the
				// projected values; outY gains the X offset and outX the Y offset. A non-numeric
				// setting here ends the method in the outer catch, leaving the marker where it
				// was.
				if(!Constants.CurrentSettings.getmPointOffset_Use().equals("")
						&&Constants.CurrentSettings.getmPointOffset_Use().equals("y")){
					
					double outxs = outX.getValue();
					double outys = outY.getValue();
					
					String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
					String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
				
					double offsetX = Double.valueOf(strOffset_x);
					double offsetY = Double.valueOf(strOffset_y);
					
					outys= outys +offsetX;
					outxs= outxs +offsetY;
									
					if(!Constants.CurrentSettings.getPointAngle().equals(null)&&!Constants.CurrentSettings.getPointAngle().equals("")&&!Constants.CurrentSettings.getPointAngle().equals("0.0")){
						
						
						double angled = Double.valueOf(Constants.CurrentSettings.getPointAngle());
						
						Point Points = new Point(false, false);
						Points.SetX(outys);
						Points.SetY(outxs);
						Points.SetZ(ALT);
						
						Point centerPoints = (Point) Constants.CenterF.GetGeometry();
							
						Point geo = FunctionClass.calRotationParam(Points,centerPoints,angled);
						
					 outxs =(double)geo.GetY();
					 outys =(double)geo.GetX();
						
					}
						
					convertedLat = outys;
					convertedLon = 	outxs;
					convertedAlt = ALT;
				}else {
					convertedLat = outY.getValue();
					convertedLon = outX.getValue();
					convertedAlt = ALT;
				}
			}
			// When MainActivity.calibrationApply is set, calibration runs last for every mode and
			// replaces all three values.
			if(MainActivity.calibrationApply==true) {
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
			// MINIMUM_SCALE comes from the first accepted fix only; ExtendsPoint shows how the
			// figure is derived.
			if(isGetMinimumScale==false) {
				MINIMUM_SCALE = ExtendsPoint(Nowlocation,0.0075);
				isGetMinimumScale = true;				
			}
			// In follow mode the map recenters only when the fix leaves the visible extent, not on
			// every fix.
			if(bMoveCenter==true) {
				Rectangle rect = m_MapControl.GetExtent();
				if(!rect.IsContain(ptlocation)) {
					m_MapControl.CenterAt(ptlocation);
					m_MapControl.RefreshMapWhenFree();
				}
			}
			// The redraw triggers onMapDraw, which draws the marker at the new position.
			m_MapControl.invalidate();
			}
	
		} catch (Exception e) {
			
		}

	}
	/**
	 * Derives the minimum scale as the width of a span of 2*value around the point, divided by
	 * 320. For modes other than 12 and 13 the span is taken directly on X: value 0.0075 gives
	 * (x+0.0075 - (x-0.0075)) / 320 = 0.015 / 320 = 0.000046875.
	 */
	public double ExtendsPoint(Point BasicTargetPoint, double value) {
		double LEFT = 0;
		double RIGHT = 0;

		// For modes 12 and 13, the point's Y is passed as latitude and X as longitude, matching
		// how SetNowLocation stores them. The point is projected to TM, shifted by plus and minus
		// value along TM X, and projected back, so the span is measured in latitude; mode 13 also
		// converts through Bessel both ways. SetCoordNumbers is called on the shared GL object
		// first.
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			if (Constants.COORDINATE_VALUE == 12) {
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
			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.WGS84LLHToTM(BasicTargetPoint.GetY(),
						BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(), TMX,
						TMY, TMZ);
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY(),
						BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(), TMX,
						TMY, TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(), TMY.getValue(),
						TMZ.getValue(), TMX, TMY, TMZ);
			}
			// Both calls write longitude and height into the same LON and ALT holders; only the
			// two latitudes are used in the result.
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()-value, TMY.getValue(),
					TMZ.getValue(), LAT_LEFT, LON, ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()+value, TMY.getValue(),
					TMZ.getValue(), LAT_RIGHT, LON, ALT);
			if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(),
						LON.getValue(), ALT.getValue(), LAT_LEFT, LON, ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(),
						LON.getValue(), ALT.getValue(), LAT_RIGHT, LON, ALT);
			}
			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
		} else {
			LEFT = BasicTargetPoint.GetX() - value;
			RIGHT = BasicTargetPoint.GetX() + value;
		}
		double distance = (RIGHT - LEFT) / 320.0;
		
		return distance;
	}
	
	//Point Offset data settings
	@Override
	public void onResume(){
		// Runs on each return to the screen. It shows or hides the offset panel from the current
		// settings and refreshes Constants.CenterF, which SetNowLocation uses as the rotation
		// centre. Null or empty offset strings leave both offsets at 0.
		ll_calculation_offsetdata = (LinearLayout)view.findViewById(R.id.ll_calculation_offsetdata);
		tv_calculation_offset_x = (TextView)view.findViewById(R.id.tv_calculation_offset_x);
		tv_calculation_offset_y = (TextView)view.findViewById(R.id.tv_calculation_offset_y);
		tv_calculation_offset_r = (TextView)view.findViewById(R.id.tv_calculation_offset_r);
		
		String strPointOffsetUse = Constants.CurrentSettings.getmPointOffset_Use();
		String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
		
		double doubPointOffset_x=0,doubPointOffset_y=0;
		if(strOffset_x!=null&&!strOffset_x.equals("")&&strOffset_y!=null&&!strOffset_y.equals("")){
			doubPointOffset_x = Double.parseDouble(strOffset_x);
			doubPointOffset_y = Double.parseDouble(strOffset_y);
		} 
		
		if(!strPointOffsetUse.equals("")&&strPointOffsetUse.equals("y")){
			ll_calculation_offsetdata.setVisibility(View.VISIBLE);
			// As in SetNowLocation, the x label shows the Y offset and the y label shows the X
			// offset.
			tv_calculation_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_calculation_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));
			// Angles above 180 are shown as 360 minus the angle, so 270 shows as 90. An empty
			// angle string counts as 0.
			double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if(double_Angle>180)
				double_Angle = 360 - double_Angle;
			tv_calculation_offset_r.setText(FunctionClass.getdoublePoint_0_3f(double_Angle)+"\u02da");
			
			// CenterF is looked up from the configured centre point and code names through
			// FunctionClass.SearchPointAngle.
			if(Constants.CurrentSettings.getPointAngle().equals("")&&Constants.CurrentSettings.getPointAngle().equals(null)&&Constants.CurrentSettings.getPointAngle().equals("0.0")){
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
			
			}
		} else {
			// With offsets off, the panel is hidden, but its labels and CenterF are still
			// refreshed the same way.
			ll_calculation_offsetdata.setVisibility(View.GONE);
			tv_calculation_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_calculation_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));
			double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if(double_Angle>180)
				double_Angle = 360 - double_Angle;
			tv_calculation_offset_r.setText(FunctionClass.getdoublePoint_0_3f(double_Angle)+"\u02da");
			
			if(Constants.CurrentSettings.getPointAngle().equals("")&&Constants.CurrentSettings.getPointAngle().equals(null)&&Constants.CurrentSettings.getPointAngle().equals("0.0")){
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(),Constants.CurrentSettings.getCenterCodeName());
			}
		}	
		super.onResume();
	}

	/**
	 * Returns false so touches are not consumed; no view in this class registers this listener.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

	/**
	 * Chooses a fit by sorting layers into two groups. Feature layers with _point, _polyline or
	 * _polygon in the name are measurement layers. Other feature layers, web map layers and raster
	 * layers are background. Each group also records whether any of its layers is visible.
	 */
	public void checkMapFullExtend() {
		
		boolean Checkbg = false;
		boolean checkmg = false;
		boolean checkmgOnOff = false;
		boolean checkbgOnOff = false;
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			// Feature layers whose names contain "delete" are left out of both groups.
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
				// Line, Polygon, bg 구별 한다.
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")) {
					continue;
				}
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
						|| m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_polyline")) {
					checkmg = true;
					if (m_MapControl.GetMap().GetLayer(a).GetVisible() == true)
						checkmgOnOff = true;
				} else if (m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("_polygon")) {
					checkmg = true;
					if (m_MapControl.GetMap().GetLayer(a).GetVisible() == true)
						checkmgOnOff = true;
				} else {
					Checkbg = true;
					if (m_MapControl.GetMap().GetLayer(a).GetVisible() == true)
						checkbgOnOff = true;
				}
			} else if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTWebMap
					|| m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTRaster) {
				Checkbg = true;
				if (m_MapControl.GetMap().GetLayer(a).GetVisible() == true)
					checkbgOnOff = true;
			}
		}

		// When both groups are present, the measurement fit runs unless measurement layers are all
		// hidden while a background layer is visible. Example: a visible _point layer and a hidden
		// raster layer give checkbgOnOff false, so FullExtend runs. With neither group present,
		// nothing is fitted.
		if (checkmg == true && Checkbg == true) {
			if ((checkmgOnOff == true && checkbgOnOff == true) || checkbgOnOff == false) {
				FullExtend();
			} else
				FullExtendBgMap();

		} else if (checkmg == true && Checkbg == false) {
			FullExtend();
		} else if (Checkbg == true && checkmg == false) {
			FullExtendBgMap();
		}
		
	}

	/**
	 * Fits the map to background feature layers (names with none of the measurement suffixes).
	 * Only when no such layer exists does it use the last web or raster layer instead. Envelopes
	 * with right < left or top < bottom, or with all four sides zero, are skipped.
	 */
	public void FullExtendBgMap() {
		boolean CheckBaseMap = false, BgMapnotWeb = false;
		int indexweb = -1;
		Point MaxP = new Point();
		int coun = 0;
		Rectangle env = null;
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
				// Line, Polygon, bg 구별 한다.
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
					continue;
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
						|| m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_polyline")
						|| m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_polygon"))
					continue;
				// Set before the envelope checks, so a background feature layer with an empty
				// envelope still stops the fallback to the web or raster layer.
				BgMapnotWeb = true;
				FeatureLayer getlayer = ((FeatureLayer) m_MapControl.GetMap().GetLayer(a));
				env = getlayer.GetEnvelope();
				if (env.GetRight() < env.GetLeft()
						|| env.GetTop() < env.GetBottom())
					continue;
				if (env.GetLeft() == 0 && env.GetBottom() == 0
						&& env.GetRight() == 0 && env.GetTop() == 0)
					continue;
				Point Pi = new Point();
				Pi.SetX(env.GetRight());
				Pi.SetY(env.GetTop());
				MaxIP.add(Pi);
				Point Pis = new Point();
				Pis.SetX(env.GetLeft());
				Pis.SetY(env.GetBottom());
				MinIP.add(Pis);
			} else if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTWebMap || m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTRaster) {
				CheckBaseMap = true;
				// Overwritten on each match, so the last web or raster layer in layer order is the
				// one used.
				indexweb = a;
			}
		}
		if (CheckBaseMap == true && BgMapnotWeb == false) {
			if (m_MapControl.GetMap().GetLayer(indexweb).GetType() == Layer.LayerType.LTRaster) {
				RasterLayer getlayer = ((RasterLayer) m_MapControl.GetMap().GetLayer(indexweb));
				env = getlayer.GetEnvelope();
				if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom())
					;
				else {
					if (env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0)
						;
					else {
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					}
				}
				
			} else {
				WebMapLayer getlayer = ((WebMapLayer) m_MapControl.GetMap().GetLayer(indexweb));
				env = getlayer.GetEnvelope();
				if (env.GetRight() < env.GetLeft()
						|| env.GetTop() < env.GetBottom())
					;
				else {
					if (env.GetLeft() == 0 && env.GetBottom() == 0
							&& env.GetRight() == 0 && env.GetTop() == 0)
						;
					else {
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					}
				}
			}
		}
		// With no usable envelope the extent is left alone; the scale label is still updated and
		// the map refreshed.
		if(MaxIP.size()>0) {
			double maxX,maxY,minX,minY;
			maxX = MaxIP.get(0).GetX();
			maxY = MaxIP.get(0).GetY();
			minX = MinIP.get(0).GetX();
			minY = MinIP.get(0).GetY();
			// coun is 0, so these loops start at index 1 after seeding the bounds from index 0.
			for (int i = coun + 1; i < MaxIP.size(); i++) {
				
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}
				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}
			}
			for (int i = coun + 1; i < MinIP.size(); i++) {

				if (minX > MinIP.get(i).GetX()) {
					minX = MinIP.get(i).GetX();
				}
				if (minY > MinIP.get(i).GetY()) {
					minY = MinIP.get(i).GetY();
				}
			}
			double MaxNowX = 0.0;
			double MaxNowY = 0.0;
			double MinNowX = 0.0;
			double MinNowY = 0.0;
			// Including the current fix widens the box: bounds (0,0)-(10,10) with a fix at (15,5)
			// become (0,0)-(15,10). With no fix the bounds stay as computed.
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
			if (minX == maxX && minY == maxY) // 좌표가 하나일 때는 중앙으로 이동
			{
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				// Fixed scale used whenever the fitted area collapses to one point.
				m_MapControl.SetScale(0.0384);
			} else {
				// env is the last envelope read in the loop, reused to carry min X, max Y, max X
				// and min Y into SetExtent. The resulting scale value is then divided by 0.5, i.e.
				// doubled, so 0.02 becomes 0.04.
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Fits the map to measurement layers (names with _point, _polyline or _polygon) plus the
	 * current fix, skipping deleted and background feature layers. Web and raster layers are not
	 * considered.
	 */
	public void FullExtend() {

		Point MaxP = new Point();
		int coun = 0;
		Rectangle env = null;
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
					continue;
				FeatureLayer getlayer = ((FeatureLayer) m_MapControl.GetMap()
						.GetLayer(a));
				String layername = ""; // 레이어 검색하여 해당 레어어 이면continue;
				// Line, Polygon, bg 구별 한다.
				boolean isbgmap = false;
				// Only the first MapList entry is compared: a layer counts as background when that
				// entry starts with the layer name or when the name contains "CAD". The CAD test
				// is reached only if MapList is not empty.
				Iterator<String> iterator = MapList.iterator();
				if (iterator.hasNext()) {
					String BgMap = iterator.next();
					isbgmap = BgMap.startsWith(getlayer.GetName());
					if(getlayer.GetName().contains("CAD"))
						isbgmap = true;
				}
				if (isbgmap == true)
					continue;
				if (m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("_point")
						|| m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_polyline")) {
					layername = getlayer.GetName();
					String str[] = layername.split("_");
					if (str.length > 1) {
						env = getlayer.GetEnvelope();
						if (env.GetRight() < env.GetLeft()
								|| env.GetTop() < env.GetBottom())
							continue;
						if (env.GetLeft() == 0 && env.GetBottom() == 0
								&& env.GetRight() == 0 && env.GetTop() == 0)
							continue;
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					} else {
						env = getlayer.GetEnvelope();
						if (env.GetRight() < env.GetLeft()
								|| env.GetTop() < env.GetBottom())
							continue;
						if (env.GetLeft() == 0 && env.GetBottom() == 0
								&& env.GetRight() == 0 && env.GetTop() == 0)
							continue;
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					}
				} else if (m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("_polygon")) {
					layername = getlayer.GetName();
					String str[] = layername.split("_");
					if (str.length > 1) {
						env = getlayer.GetEnvelope();
						if (env.GetRight() < env.GetLeft()
								|| env.GetTop() < env.GetBottom())
							continue;
						if (env.GetLeft() == 0 && env.GetBottom() == 0
								&& env.GetRight() == 0 && env.GetTop() == 0)
							continue;
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					} else {
						env = getlayer.GetEnvelope();
						if (env.GetRight() < env.GetLeft()
								|| env.GetTop() < env.GetBottom())
							continue;
						if (env.GetLeft() == 0 && env.GetBottom() == 0
								&& env.GetRight() == 0 && env.GetTop() == 0)
							continue;
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					}
				}
			}
		}
		// Bounds are merged and widened by the current fix the same way as in FullExtendBgMap.
		if(MaxIP.size()>0) {
			
			double maxX,maxY,minX,minY;
			maxX = MaxIP.get(0).GetX();
			maxY = MaxIP.get(0).GetY();
			minX = MinIP.get(0).GetX();
			minY = MinIP.get(0).GetY();
			for (int i = coun + 1; i < MaxIP.size(); i++) {
				
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}
				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}
			}
			for (int i = coun + 1; i < MinIP.size(); i++) {

				if (minX > MinIP.get(i).GetX()) {
					minX = MinIP.get(i).GetX();
				}
				if (minY > MinIP.get(i).GetY()) {
					minY = MinIP.get(i).GetY();
				}
			}
			double MaxNowX = 0.0;
			double MaxNowY = 0.0;
			double MinNowX = 0.0;
			double MinNowY = 0.0;
			// With a fix, its X and Y replace the provisional bounds here, and the min/max below
			// merges them in.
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
			if (minX == maxX && minY == maxY) // 좌표가 하나일 때는 중앙으로 이동
			{
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			} else {
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				// Same doubling as FullExtendBgMap: a fitted scale of 0.01 becomes 0.02.
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}
		}
		
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();
		
	}
	
	/**
	 * Used by onCreateView when no layer name contains "_point". It fits to background feature
	 * layers and raster layers plus the current fix; web map layers are not read here. It then
	 * sets a fixed scale of 0.3 rather than one derived from the extent.
	 */
	public void FullExtendBgMapCenter() {

		Point MaxP = new Point();
		int coun = 0;
		Rectangle env = null;
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
				if(m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
					continue;
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
						|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")
						|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon"))
					continue;
				FeatureLayer getlayer = ((FeatureLayer) m_MapControl.GetMap().GetLayer(a));
				env = getlayer.GetEnvelope();
				if (env.GetRight() < env.GetLeft()
						|| env.GetTop() < env.GetBottom())
					continue;
				if (env.GetLeft() == 0 && env.GetBottom() == 0
						&& env.GetRight() == 0 && env.GetTop() == 0)
					continue;
				Point Pi = new Point();
				Pi.SetX(env.GetRight());
				Pi.SetY(env.GetTop());
				MaxIP.add(Pi);
				Point Pis = new Point();
				Pis.SetX(env.GetLeft());
				Pis.SetY(env.GetBottom());
				MinIP.add(Pis);
			} else if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTRaster) {
				RasterLayer getlayer = ((RasterLayer) m_MapControl.GetMap()
						.GetLayer(a));
				env = getlayer.GetEnvelope();
				if (env.GetRight() < env.GetLeft()
						|| env.GetTop() < env.GetBottom())
					continue;
				if (env.GetLeft() == 0 && env.GetBottom() == 0
						&& env.GetRight() == 0 && env.GetTop() == 0)
					continue;
				Point Pi = new Point();
				Pi.SetX(env.GetRight());
				Pi.SetY(env.GetTop());
				MaxIP.add(Pi);
				Point Pis = new Point();
				Pis.SetX(env.GetLeft());
				Pis.SetY(env.GetBottom());
				MinIP.add(Pis);
			}
		}
		if(MaxIP.size()>0) {
			
		
			double maxX,maxY,minX,minY;
			maxX = MaxIP.get(0).GetX();
			maxY = MaxIP.get(0).GetY();
			minX = MinIP.get(0).GetX();
			minY = MinIP.get(0).GetY();
	
			for (int i = coun + 1; i < MaxIP.size(); i++) {
				
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}
				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}
			}
			for (int i = coun + 1; i < MinIP.size(); i++) {
	
				if (minX > MinIP.get(i).GetX()) {
					minX = MinIP.get(i).GetX();
				}
				if (minY > MinIP.get(i).GetY()) {
					minY = MinIP.get(i).GetY();
				}
			}
			double MaxNowX = 0.0;
			double MaxNowY = 0.0;
			double MinNowX = 0.0;
			double MinNowY = 0.0;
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
			if (minX == maxX && minY == maxY) // 좌표가 하나일 때는 중앙으로 이동
			{
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			} else {
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				// The fixed 0.3 overrides whatever scale SetExtent produced; the refresh listener
				// then raises it to MINIMUM_SCALE if that is larger.
				m_MapControl.SetScale(0.3);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()) ,getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Undoes InitView: the listeners go first so the shared control stops calling this fragment.
	 * The control is then detached from ll_mapBody so another screen can add it. Last, the
	 * layout's parent is removed from the saved container and the layout from its own parent.
	 */
	@Override
	public void onDestroyView() {
		m_MapControl.removeDrawListener(mMCtlOnDraw);
		m_MapControl.removeRefreshMapListener(mMapRefreshListener);
		ViewGroup mapContainer = (ViewGroup) m_MapControl.getParent();
		mapContainer.removeView(m_MapControl);
		this.mViewgroup.removeView((View) view.getParent());
		ViewGroup vg = (ViewGroup)(view.getParent());
		vg.removeView(view);
		super.onDestroyView();
	}
	
	/**
	 * Initial fit used by onCreateView when a "_point" layer exists. It collects envelopes exactly
	 * as FullExtend does but divides the fitted scale by 200. Example: a fitted scale of 2.0
	 * becomes 0.01, which the refresh listener raises to MINIMUM_SCALE if that is larger.
	 */
	@SuppressWarnings("deprecation")
	public void FullExtendStart() {

		Point MaxP = new Point();
		int coun = 0;
		Rectangle env = null;
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
					continue;
				FeatureLayer getlayer = ((FeatureLayer) m_MapControl.GetMap()
						.GetLayer(a));
				String layername = ""; // 레이어 검색하여 해당 레어어 이면continue;
				// Line, Polygon, bg 구별 한다.
				boolean isbgmap = false;
				Iterator<String> iterator = MapList.iterator();
				if (iterator.hasNext()) {
					String BgMap = iterator.next();
					isbgmap = BgMap.startsWith(getlayer.GetName());
					if(getlayer.GetName().contains("CAD"))
						isbgmap = true;
				}
				if (isbgmap == true)
					continue;
				if (m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("_point")
						|| m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_polyline")) {
					layername = getlayer.GetName();
					String str[] = layername.split("_");
					if (str.length > 1) {
						env = getlayer.GetEnvelope();
						if (env.GetRight() < env.GetLeft()
								|| env.GetTop() < env.GetBottom())
							continue;
						if (env.GetLeft() == 0 && env.GetBottom() == 0
								&& env.GetRight() == 0 && env.GetTop() == 0)
							continue;
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					} else {
						env = getlayer.GetEnvelope();
						if (env.GetRight() < env.GetLeft()
								|| env.GetTop() < env.GetBottom())
							continue;
						if (env.GetLeft() == 0 && env.GetBottom() == 0
								&& env.GetRight() == 0 && env.GetTop() == 0)
							continue;
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					}
				} else if (m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("_polygon")) {
					layername = getlayer.GetName();
					String str[] = layername.split("_");
					if (str.length > 1) {
						env = getlayer.GetEnvelope();
						if (env.GetRight() < env.GetLeft()
								|| env.GetTop() < env.GetBottom())
							continue;
						if (env.GetLeft() == 0 && env.GetBottom() == 0
								&& env.GetRight() == 0 && env.GetTop() == 0)
							continue;
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					} else {
						env = getlayer.GetEnvelope();
						if (env.GetRight() < env.GetLeft()
								|| env.GetTop() < env.GetBottom())
							continue;
						if (env.GetLeft() == 0 && env.GetBottom() == 0
								&& env.GetRight() == 0 && env.GetTop() == 0)
							continue;
						Point Pi = new Point();
						Pi.SetX(env.GetRight());
						Pi.SetY(env.GetTop());
						MaxIP.add(Pi);
						Point Pis = new Point();
						Pis.SetX(env.GetLeft());
						Pis.SetY(env.GetBottom());
						MinIP.add(Pis);
					}
				}
			}
		}
		if(MaxIP.size()>0) {
			double maxX,maxY,minX,minY;
			maxX = MaxIP.get(0).GetX();
			maxY = MaxIP.get(0).GetY();
			minX = MinIP.get(0).GetX();
			minY = MinIP.get(0).GetY();
			for (int i = coun + 1; i < MaxIP.size(); i++) {
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}
				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}
			}
			for (int i = coun + 1; i < MinIP.size(); i++) {
				if (minX > MinIP.get(i).GetX()) {
					minX = MinIP.get(i).GetX();
				}
				if (minY > MinIP.get(i).GetY()) {
					minY = MinIP.get(i).GetY();
				}
			}
			double MaxNowX = 0.0;
			double MaxNowY = 0.0;
			double MinNowX = 0.0;
			double MinNowY = 0.0;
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
			if (minX == maxX && minY == maxY){ // 좌표가 하나일 때는 중앙으로 이동
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			}else {
				env.Set(minX, maxY, maxX, minY);
				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(m_MapControl.GetScale() / 200.0);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()),getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	// 안테나 높이 표시 갱신
	public void setMapControlAntennaHeight() {
		// Shows "0.0" when the stored height is zero, otherwise the value's String.valueOf text.
		String strAntennaHeight="0.0";

		if(Constants.CurrentSettings.getAntennaHeight()!=0){
			strAntennaHeight=	String.valueOf(Constants.CurrentSettings.getAntennaHeight());
		}
		
		btn_antennaheight.setText(strAntennaHeight);
	}

}
