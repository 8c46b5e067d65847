/*
 * Shows a preview map made of the chosen background maps, an optional web map layer and the layers
 * of the open job, and lets the user shift the background layers and set up a point offset and
 * rotation. onCreate builds previewMap from the arguments packed by newInstance and applies the
 * stored layer offsets. InitView then attaches the activity's shared MapControl, which
 * onDestroyView must detach again. The arrow buttons move the selected raster or web map layer
 * through OffsetMap, which keeps mMapOffset and OffsetLayerList in step, and setSaveYN can hand
 * those offsets back to the activity. The point-offset panel switches between translation
 * (nPointOffsetMode 0) and rotation (1), installs a map tool for each radio button, and applies,
 * resets or releases the change in AsyncTasks that save the result to Constants.CurrentSettings.
 * Positions passed to SetNowLocation are converted for coordvalue, shifted by the stored point
 * offset and drawn by the control's draw listener.
 */
package kr.co.belteza.SmartTopo.Jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.MapControlAntennaHeightDialog;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.PointOffSet_Seclect_BaseTool;
import kr.co.belteza.SmartTopo.Modules.PointOffset_Select_Inflaction_BaseTool;
import kr.co.belteza.SmartTopo.Modules.PointOffset_select_Keyinput_BaseTool;
import kr.co.belteza.SmartTopo.Modules.Search_CirclePoint;
import kr.co.belteza.SmartTopo.Modules.SetAngleoffset;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.MapOffset;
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
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterIntersect;
import mapwork.swift.system.WebMapDataSource;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * The fragment itself is the click listener for every button bound in InitView except the six
 * point-offset radio buttons, which use radioTouchlistener; onClick tells the buttons apart by
 * view id, and onLongClick serves only img_MyPosition.
 */
public class PreviewMapControl extends Fragment implements View.OnClickListener, View.OnLongClickListener
{

	/**
	 * Whether the web map layer is part of this preview; onCreate clears it when
	 * FunctionClass.AddNaverMap returns code 12.
	 */
	private boolean bNaverMap = false;
	/**
	 * Type value passed to FunctionClass.AddNaverMap; stays -1 until ReadArguments runs.
	 */
	private int iNaverMapType = -1;
	/**
	 * Passed to LayerPopUpDialog and CustomDialog together with the activity.
	 */
	public final static String TAG = "PREVIEWMAP";

	/**
	 * Sub-mode picked by the last radio click: 1 inflection, 2 choice and 3 key input in
	 * translation; 4 three point, 5 input point and 6 two point in rotation. It stays -1 until a
	 * radio is clicked, and resetOffsetMode and ResetDlgTask branch on it.
	 */
	int nCheckPointOffsetMode = -1;
	/**
	 * Latest translation candidate, written by RefreshOffsetData and applied by SetOffsetTask; the
	 * reset tasks also load the stored pair into it and clear it afterwards.
	 */
	double doubOffset_X = 0, doubOffset_Y = 0;
	LinearLayout ll_offsetLayout;
	/**
	 * Footer layouts that changePointOffsetLayout and getTruechangeOffsetTask show and hide to
	 * swap between the main footer and the point-offset panel.
	 */
	RelativeLayout rl_mainfooter_menu, ll_mapFooter_pointoffset, ll_mapFooter, ll_mapFooter_pointoffset_mode, rl_mapFooter_pointoffset_guide;
	LinearLayout ll_preview_scale,ll_pointoffset_data;
	RadioGroup radioGroup_pointoffset_mode;
	TextView tv_pointoffset_x, tv_pointoffset_y, tv_pointoffset_guide, tv_pointoffset_rotation;
	Button btn_previewmapcontrol_offset_reset, btn_previewmapcontrol_offset_set, btn_previewmapcontrol_offset_exit, btn_pointoffset_movement_and_rotation, btn_View;
	CheckBox check_previewmapcontrol_offset_use;
	RadioButton rbt_inflpoint, rbt_Choice, rbt_inputpoint, rbt_rotation_two_point, rbt_rotation_three_point, rbt_rotation_inputpoint;
	ImageButton imgbtn_offset_up_2, imgbtn_offset_up_1, imgbtn_offset_left_2, imgbtn_offset_left_1, imgbtn_offset_finish, imgbtn_offset_right_1, imgbtn_offset_right_2, imgbtn_offset_down_1, imgbtn_offset_down_2;
	/**
	 * Control shown in ll_mapBody; InitView takes the activity's shared instance, and onResume
	 * builds a new one only while this is still null.
	 */
	private MapControl m_MapControl;

	TextView btn_antennaheight;
	Button btn_antennaimage;
	private TextView txt_TMX, txt_TMY, txt_TMZ;
	private TextView txt_scale;
	ImageButton btn_PointOffset;
	private Button btn_Exit;

	private ImageButton btn_Offset;
	Button btn_MainLayerName;
	private ImageButton img_MyPosition, img_ZoomIn, img_ZoomOut, img_Fullextend;

	private RelativeLayout ll_tmLayout;
	private View mView;
	private ViewGroup mViewgroup;

	/**
	 * Map built in onCreate and given to the control in InitView; layer indices, names and offsets
	 * below refer to it.
	 */
	private Map previewMap;
	WebMapDataSource webMapDataSource;

	private boolean isOkButtonPressed = false;

	/**
	 * Last position in map coordinates from SetNowLocation; despite the names, convertedLat is
	 * passed as the X and convertedLon as the Y argument of ToPixel, and Nowlocation is built the
	 * same way.
	 */
	private double convertedLat = 0, convertedLon = 0, convertedAlt = 0;
	/**
	 * Set once InitView has bound the TextViews; SetNowLocation returns early until then so it
	 * never writes to unbound labels.
	 */
	private boolean hasInitView = false;
	/**
	 * Follow mode: while true SetNowLocation recenters the map when a fix leaves the visible
	 * extent; img_MyPosition toggles it.
	 */
	private boolean bMoveCenter = true;
	/**
	 * False while the layer-offset arrow panel is open; getCanExit exposes it and btn_PointOffset
	 * refuses to open meanwhile.
	 */
	private boolean canExit = true;
	/**
	 * Becomes true in setSaveYN and is read through isReceiveEvent.
	 */
	private boolean ReceiveEvent = false;
	private boolean check = false;
	/**
	 * Becomes true in setSaveYN and is read through isExit.
	 */
	private boolean isExit = false;
	/**
	 * Lower limit for the map scale, computed once from the first fix and enforced by
	 * mMapRefreshListener and the zoom-in command; while it is 0.0 no non-negative scale is
	 * raised.
	 */
	private double MINIMUM_SCALE = 0.0;
	private boolean isGetMinimumScale = false;
	/**
	 * Job name from the arguments; the job's own layers are added to the preview only when it
	 * equals the job currently open.
	 */
	private String nowJob = null;
	/**
	 * Coordinate number from the arguments; 12 and 13 are handled as geographic systems
	 * throughout, every other value as projected.
	 */
	private int coordvalue = -1;
	/**
	 * Last fix in map coordinates, null until SetNowLocation gets a non-zero fix; the full-extent
	 * methods widen their bounds to include it.
	 */
	Point Nowlocation;
	/**
	 * Host activity seen as GeoEventListener; setSaveYN returns the offsets through it.
	 */
	GeoEventListener mCallBack;
	/**
	 * Per-layer offsets from the arguments; OffsetMap updates entries in place and appends new
	 * ones, and setSaveYN hands the list back.
	 */
	ArrayList<MapOffset> mMapOffset;
	/**
	 * Offset pair of the web map layer, rebuilt in ReadArguments as a new object; OffsetMap edits
	 * it.
	 */
	private MapOffset mNaverMapOffset;
	double offsetX = 0, offsetY = 0;
	ArrayList<String> OffsetLayerList = new ArrayList<String>(); // 오프셋 할 레이어 이름 저장 리스트
	/**
	 * Background map file names, added to previewMap in this order before the job's layers.
	 */
	private ArrayList<String> mBgMapList;

	/**
	 * Packs every value the fragment needs into the arguments bundle under the keys ReadArguments
	 * reads, so they are kept by the platform when the fragment is recreated. bgMapList and
	 * mNaverMapOffset must not be null, because ReadArguments calls addAll on the first and reads
	 * fields of the second.
	 */
	public static PreviewMapControl newInstance(ArrayList<String> bgMapList, boolean ismNaverMap, int naverMapType, ArrayList<MapOffset> mapOffset, MapOffset mNaverMapOffset, int coordnum, String jobname)
	{
		Bundle args = new Bundle();

		args.putStringArrayList("BGMAPLIST", bgMapList);
		args.putBoolean("ISNAVERMAPUSE", ismNaverMap);
		args.putInt("NAVERMAPTYPE", naverMapType);
		args.putParcelableArrayList("MAPOFFSET", mapOffset);
		args.putParcelable("NAVERMAPOFFSET", mNaverMapOffset);
		args.putInt("COORD", coordnum);
		args.putString("JOBNAME", jobname);

		PreviewMapControl fragment = new PreviewMapControl();
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * Restores the fields from the bundle written by newInstance; onCreate calls it first because
	 * coordvalue, the web map settings and the offset lists drive every later step.
	 */
	private void ReadArguments(Bundle args)
	{
		mMapOffset = args.getParcelableArrayList("MAPOFFSET");//!!!MAPOFFSET 리스트
		// A fresh list is filled from the argument list; addAll throws if the bundle holds no list
		// under this key.
		mBgMapList = new ArrayList<String>();
		mBgMapList.addAll(args.getStringArrayList("BGMAPLIST"));
		bNaverMap = args.getBoolean("ISNAVERMAPUSE");
		iNaverMapType = args.getInt("NAVERMAPTYPE");
		coordvalue = args.getInt("COORD");
		nowJob = args.getString("JOBNAME");
		MapOffset NaverMapOffSetTemp = args.getParcelable("NAVERMAPOFFSET");
		// The web map offset is rebuilt field by field into a new MapOffset, so OffsetMap edits
		// that object; a missing argument makes the getter calls throw.
		mNaverMapOffset = new MapOffset(NaverMapOffSetTemp.getLayerName(), NaverMapOffSetTemp.getBMapOffsetX(), NaverMapOffSetTemp.getBMapOffsetY(), NaverMapOffSetTemp.getGMapOffsetX(), NaverMapOffSetTemp.getGMapOffsetY());

	}

	/**
	 * The activity is kept before anything else, because onCreate copies it into mcx and the
	 * dialogs, tools and toasts below are built from it. While the preview is open the map manager
	 * dialog stays hidden; onDestroyView shows it again.
	 */
	@Override
	public void onAttach(Activity activity)
	{
		mActivity = activity;

		super.onAttach(activity);

		( ( MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG") ).HideDialog();
		// The host activity must implement GeoEventListener, otherwise this cast throws
		// ClassCastException when the fragment attaches.
		mCallBack = (GeoEventListener) activity;
	}

	/**
	 * Builds previewMap before any view exists: the arguments are read first, SetCoordNumbers is
	 * called with coordvalue, then the web map layer, the background maps and the job layers are
	 * added in that order, and the stored offsets are applied last.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ReadArguments(getArguments());

		previewMap = new Map();
		MainActivity.GL.SetCoordNumbers(coordvalue);

		// mcx is the same activity as mActivity and is used for decoding bitmaps and building
		// dialogs.
		mcx = mActivity;

		if(bNaverMap)
		{
			// AddNaverMap reports failure as a byte code; 10 and 11 only show a toast, while 12
			// also clears bNaverMap. The offset step below runs whatever code comes back.
			byte Code = FunctionClass.AddNaverMap(iNaverMapType, webMapDataSource, previewMap, coordvalue);
			switch(Code)
			{
				case 10:
					Toast.makeText(getActivity(), getActivity().getString(R.string.navermap_data_source_err_msg), Toast.LENGTH_SHORT).show();
					break;
				case 11:
					Toast.makeText(getActivity(), getActivity().getString(R.string.navermap_data_set_err_msg), Toast.LENGTH_SHORT).show();
					break;
				case 12:
					Toast.makeText(getActivity(), getActivity().getString(R.string.navermap_not_support_coordinate), Toast.LENGTH_SHORT).show();
					bNaverMap = false;
					break;
				default: break;
			}

			// 네이버지도 오프셋 적용
			int valueC = applyTempCoordinateSys(coordvalue);

			// applyTempCoordinateSys chooses the pair: 0 takes the G pair, 2 the B pair and -1
			// leaves the layer without an offset. For example coordvalue 3 gives 0 and the G pair,
			// 9 gives 2 and the B pair.
			if(valueC == 0)
			{
				previewMap.GetLayer(previewMap.GetLayerIndex("NaverMap")).GetDataSet().SetOffset(mNaverMapOffset.getGMapOffsetX(), mNaverMapOffset.getGMapOffsetY());
			}
			else if(valueC == 2)
			{
				previewMap.GetLayer(previewMap.GetLayerIndex("NaverMap")).GetDataSet().SetOffset(mNaverMapOffset.getBMapOffsetX(), mNaverMapOffset.getBMapOffsetY());
			}

		}


		//세팅에 저장되어있는 선택된 배경지도 리스트를 미리보기 맵에 띄운다.!!!!
		for(int i=0; i<mBgMapList.size(); i++)
		{
			// Background maps are added with second argument true and third false, in the order of
			// mBgMapList; the job layers below pass false as second argument.
			FunctionClass.AddLayerByMapName(mBgMapList.get(i), true, false, previewMap);
		}

		// 배경화면을 우선 추가 후 레이어를 추가한다.
		// 미리 보기는 중복서치 하지 않는다. 기존 list에 있는 이름을 가져와 추가만 한다.
		// shp 확장자를 붙혀서 보낸다.
		if(nowJob != null && Constants.CurrentSettings.getOpenedJob().equals(nowJob))
		{
			// Job layers are added only when the preview belongs to the job currently open; for
			// another job name, or a null one, the preview holds only background maps.
			for(int i=0; i<Constants.CurrentSettings.getLayers().size(); i++)
			{
				String MapName = (String) Constants.CurrentSettings.getLayers().get(i);

				// ".shp" is appended to each stored name, and the third argument is true only for
				// names containing "Road" or "Offset".
				FunctionClass.AddLayerByMapName(MapName+".shp", false, MapName.contains("Road")||MapName.contains("Offset"), previewMap);
			}
		}
		// Offsets come last because setOffset only applies an entry whose layer is already in
		// previewMap.
		setOffset();
	}

	/**
	 * The layout is inflated without attaching it to container; container is kept in mViewgroup
	 * because onDestroyView removes the view tree from it.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		mView = inflater.inflate(R.layout.preview_map, container, false);
		mViewgroup = container;
		InitView();

		// Queues a redraw once InitView has attached the control and bound the views.
		if(m_MapControl != null) m_MapControl.RefreshMapWhenFree();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

	}

	/**
	 * Fills the point-offset summary from the saved settings on every resume. The X and Y strings
	 * are parsed only when X, Y and the angle string are all non-empty; otherwise both show as 0.
	 * The angle is folded into the range 0 to 180, so a stored 270 is shown as 90.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		String strPointOffsetUse = Constants.CurrentSettings.getmPointOffset_Use();
		String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
		String strOffset_Angle = Constants.CurrentSettings.getPointAngle();
		double doubPointOffset_x = 0, doubPointOffset_y = 0;
		if(strOffset_x != null && !strOffset_x.equals("") && strOffset_y != null && !strOffset_y.equals("") && strOffset_Angle != null && !strOffset_Angle.equals(""))
		{
			doubPointOffset_x = Double.parseDouble(strOffset_x);
			doubPointOffset_y = Double.parseDouble(strOffset_y);

		}
		// Only the exact value "y" makes the summary row visible; both branches write the same
		// labels and differ only in that visibility.
		if(!strPointOffsetUse.equals("") && strPointOffsetUse.equals("y"))
		{
			ll_pointoffset_data.setVisibility(View.VISIBLE);
			// The X label shows the stored Y offset and the Y label the stored X offset; the same
			// swap is used by every method here that writes these labels, matching SetNowLocation,
			// which adds the Y offset to X(N).
			tv_pointoffset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_pointoffset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));
			double double_Angle = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if(double_Angle > 180)
			{
				double_Angle = 360 - double_Angle;
			}
			tv_pointoffset_rotation.setText(FunctionClass.getdoublePoint_0_3f(double_Angle) + "˚");
			if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0"))
			{
				Constants.CenterF = null;
			}
			else
			{
				// Reloads the rotation center feature from the saved point and code names;
				// SetNowLocation rotates positions about Constants.CenterF.
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
			}
		}
		else
		{
			ll_pointoffset_data.setVisibility(View.GONE);
			tv_pointoffset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_pointoffset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));
			double double_Angle = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if(double_Angle > 180)
			{
				double_Angle = 360 - double_Angle;
			}
			tv_pointoffset_rotation.setText(FunctionClass.getdoublePoint_0_3f(double_Angle) + "˚");
			if(Constants.CurrentSettings.getPointAngle().equals("") && Constants.CurrentSettings.getPointAngle().equals(null) && Constants.CurrentSettings.getPointAngle().equals("0.0"))
			{
				Constants.CenterF = null;
			}
			else
			{
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
			}
		}

		// Fallback when no control is attached yet: a new MapControl is built and wired the same
		// way InitView wires the shared one.
		if(m_MapControl == null)
		{
			RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			m_MapControl = new MapControl(getActivity());
			( (RelativeLayout) mView.findViewById(R.id.ll_mapBody) ).addView(m_MapControl, 0, lParam);
			m_MapControl.SetMap(previewMap);
			m_MapControl.addDrawListener(mMCtlOnDraw);
			m_MapControl.SetCurTool(new BaseTool());
			m_MapControl.addRefreshMapListener(mMapRefreshListener);
			m_MapControl.setFocusableInTouchMode(true);
			m_MapControl.requestFocusFromTouch();
			m_MapControl.setFocusable(true);
			m_MapControl.setClickable(true);
			m_MapControl.requestFocus();

			// Unlike InitView, the saved scale is used as it is, without the fallback for 0.0.
			m_MapControl.SetScale(MainActivity.MAPSCALE);

			m_MapControl.RefreshMapWhenFree();
		}

		((MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG")).HideDialog();
	}

	/**
	 * @method Name InitView
	 * @function 뷰 초기화
	 */
	private void InitView()
	{
		RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The activity's MapControl is reused instead of created, so the same instance outlives
		// this fragment; onDestroyView must remove both listeners and take it out of this layout,
		// since a view that still has a parent cannot be added to another one.
		m_MapControl = MainActivity.mainActivity.getMapControl();

		( (RelativeLayout) mView.findViewById(R.id.ll_mapBody) ).addView(m_MapControl, 0, lParam);

		// Index 0 in the addView call above puts the map beneath the other children of ll_mapBody;
		// the control is then pointed at previewMap instead of the map it showed before.
		m_MapControl.SetMap(previewMap);
		m_MapControl.addDrawListener(mMCtlOnDraw);
		// A plain BaseTool is the starting tool; the point-offset modes later swap in their own
		// tools.
		m_MapControl.SetCurTool(new BaseTool());
		m_MapControl.addRefreshMapListener(mMapRefreshListener);
		m_MapControl.setFocusableInTouchMode(true);
		m_MapControl.requestFocusFromTouch();
		m_MapControl.setFocusable(true);
		m_MapControl.setClickable(true);
		m_MapControl.requestFocus();

		// With no saved scale the current scale is divided by 12, e.g. 1.2 becomes 0.1. For
		// coordvalue 12 or 13 the branch at the end of this method divides again while MAPSCALE is
		// still 0.0, so the two divisions compound.
		m_MapControl.SetScale(( MainActivity.MAPSCALE == 0.0 ) ? m_MapControl.GetScale() / 12 : MainActivity.MAPSCALE);

		ll_offsetLayout = (LinearLayout) mView.findViewById(R.id.ll_offsetLayout);
		rl_mainfooter_menu = (RelativeLayout) mView.findViewById(R.id.rl_mainfooter_menu);
		imgbtn_offset_up_2 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_up_2);
		imgbtn_offset_up_1 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_up_1);
		imgbtn_offset_left_2 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_left_2);
		imgbtn_offset_left_1 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_left_1);
		imgbtn_offset_finish = (ImageButton) mView.findViewById(R.id.imgbtn_offset_finish);
		imgbtn_offset_right_1 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_right_1);
		imgbtn_offset_right_2 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_right_2);
		imgbtn_offset_down_1 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_down_1);
		imgbtn_offset_down_2 = (ImageButton) mView.findViewById(R.id.imgbtn_offset_down_2);
		ll_mapFooter_pointoffset = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter_pointoffset);
		ll_mapFooter = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter);
		ll_mapFooter_pointoffset_mode = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter_pointoffset_mode);
		rl_mapFooter_pointoffset_guide = (RelativeLayout) mView.findViewById(R.id.rl_mapFooter_pointoffset_guide);
		ll_preview_scale = (LinearLayout) mView.findViewById(R.id.ll_preview_scale);
		ll_pointoffset_data = (LinearLayout) mView.findViewById(R.id.ll_pointoffset_data);

		radioGroup_pointoffset_mode = (RadioGroup) mView.findViewById(R.id.radioGroup_pointoffset_mode);
		tv_pointoffset_x = (TextView) mView.findViewById(R.id.tv_pointoffset_x);
		tv_pointoffset_y = (TextView) mView.findViewById(R.id.tv_pointoffset_y);
		tv_pointoffset_guide = (TextView) mView.findViewById(R.id.tv_pointoffset_guide);
		tv_pointoffset_rotation = (TextView) mView.findViewById(R.id.tv_pointoffset_rotation);
		check_previewmapcontrol_offset_use = (CheckBox) mView.findViewById(R.id.check_previewmapcontrol_offset_use);
		btn_previewmapcontrol_offset_reset = (Button) mView.findViewById(R.id.btn_previewmapcontrol_offset_reset);
		btn_previewmapcontrol_offset_set = (Button) mView.findViewById(R.id.btn_previewmapcontrol_offset_set);
		btn_previewmapcontrol_offset_exit = (Button) mView.findViewById(R.id.btn_previewmapcontrol_offset_exit);
		btn_pointoffset_movement_and_rotation = (Button) mView.findViewById(R.id.btn_pointoffset_movement_and_rotation);

		btn_View = (Button) mView.findViewById(R.id.btn_View);

		//라디오버튼 리스너
		rbt_inflpoint = (RadioButton) mView.findViewById(R.id.rbt_inflpoint);
		// Each point-offset radio button goes to radioTouchlistener, which records the sub-mode in
		// nCheckPointOffsetMode and installs the matching tool.
		rbt_inflpoint.setOnClickListener(radioTouchlistener);
		rbt_Choice = (RadioButton) mView.findViewById(R.id.rbt_Choice);
		rbt_Choice.setOnClickListener(radioTouchlistener);
		rbt_inputpoint = (RadioButton) mView.findViewById(R.id.rbt_inputpoint);
		rbt_inputpoint.setOnClickListener(radioTouchlistener);
		rbt_rotation_two_point = (RadioButton) mView.findViewById(R.id.rbt_rotation_two_point);
		rbt_rotation_two_point.setOnClickListener(radioTouchlistener);
		rbt_rotation_three_point = (RadioButton) mView.findViewById(R.id.rbt_rotation_three_point);
		rbt_rotation_three_point.setOnClickListener(radioTouchlistener);
		rbt_rotation_inputpoint = (RadioButton) mView.findViewById(R.id.rbt_rotation_inputpoint);
		rbt_rotation_inputpoint.setOnClickListener(radioTouchlistener);

		//offset 리스너
		imgbtn_offset_up_2.setOnClickListener(this);
		// The arrow, panel and view buttons all report to this fragment's onClick, which tells
		// them apart by view id.
		imgbtn_offset_up_1.setOnClickListener(this);
		imgbtn_offset_left_2.setOnClickListener(this);
		imgbtn_offset_left_1.setOnClickListener(this);
		imgbtn_offset_finish.setOnClickListener(this);
		imgbtn_offset_right_1.setOnClickListener(this);
		imgbtn_offset_right_2.setOnClickListener(this);
		imgbtn_offset_down_1.setOnClickListener(this);
		imgbtn_offset_down_2.setOnClickListener(this);
		btn_previewmapcontrol_offset_reset.setOnClickListener(this);
		btn_previewmapcontrol_offset_set.setOnClickListener(this);
		btn_previewmapcontrol_offset_exit.setOnClickListener(this);
		btn_pointoffset_movement_and_rotation.setOnClickListener(this);
		btn_View.setOnClickListener(this);

		btn_antennaheight = (TextView) mView.findViewById(R.id.btn_antennaheight);
		btn_antennaheight.setOnClickListener(this);
		// Shows the saved antenna height; setMapControlAntennaHeight rewrites the same label
		// later.
		btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));

		btn_antennaimage = (Button) mView.findViewById(R.id.btn_antennaimage);
		// The antenna icon follows Constants.isTotalStation, which also decides further down
		// whether point offset can be opened.
		if(Constants.isTotalStation)
		{
			btn_antennaimage.setBackgroundResource(R.drawable.ant2);
		}
		else
		{
			btn_antennaimage.setBackgroundResource(R.drawable.ant);
		}

		
		ll_tmLayout = (RelativeLayout) mView.findViewById(R.id.ll_tmLayout);
		txt_TMX = (TextView) ll_tmLayout.findViewById(R.id.txt_TMX);
		txt_TMY = (TextView) ll_tmLayout.findViewById(R.id.txt_TMY);		
		txt_TMZ = (TextView) ll_tmLayout.findViewById(R.id.txt_TMZ);

		txt_scale = (TextView) mView.findViewById(R.id.txt_scale);

		btn_Offset = (ImageButton) mView.findViewById(R.id.btn_Offset);
		btn_Offset.setOnClickListener(this);
		
		btn_PointOffset = (ImageButton) mView.findViewById(R.id.btn_PointOffset);
		btn_PointOffset.setOnClickListener(this);

		btn_Exit = (Button) mView.findViewById(R.id.btn_Exit);
		btn_Exit.setOnClickListener(this);

		btn_MainLayerName = (Button) mView.findViewById(R.id.btn_MainLayerName);
		btn_MainLayerName.setOnClickListener(this);

		// From here on SetNowLocation may write the coordinate labels, since the TextViews above
		// are bound.
		hasInitView = true;

		// The first layer of previewMap becomes the target of the offset arrows; with no layers
		// SELECTED_LAYER stays unset until ReceiveLayerName picks one.
		if(previewMap.GetLayerCount() > 0)
		{
			btn_MainLayerName.setText(previewMap.GetLayer(0).GetName());
			SELECTED_LAYER = previewMap.GetLayer(0);
		}

		img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
		img_MyPosition.setOnClickListener(this);
		img_MyPosition.setOnLongClickListener(this);

		img_ZoomIn = (ImageButton) mView.findViewById(R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton) mView.findViewById(R.id.img_ZoomOut);
		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);

		img_Fullextend = (ImageButton) mView.findViewById(R.id.img_FullExtend);
		img_Fullextend.setOnClickListener(this);
		
		// Follow mode is switched on whenever the view is built: the shared flag, the icon and
		// bMoveCenter change together.
		Constants.GPS_MyLocation = true;
		img_MyPosition.setImageResource(R.drawable.myposition_pressed);
		bMoveCenter = true;

		// For the geographic systems 12 and 13 a zero saved scale is divided by 440000 after the
		// division above, e.g. 0.1 becomes about 2.27e-7; other systems keep the current scale.
		if(coordvalue == 12 || coordvalue == 13)
		{
			m_MapControl.SetScale(( MainActivity.MAPSCALE == 0.0 ) ? m_MapControl.GetScale() / 440000 : MainActivity.MAPSCALE);
			btn_PointOffset.setEnabled(false);
		}
		else
		{
			m_MapControl.SetScale(( MainActivity.MAPSCALE == 0.0 ) ? m_MapControl.GetScale() : MainActivity.MAPSCALE);
			btn_PointOffset.setEnabled(true);
		}
		// This overrides the enabled state set just above, so in the end the point-offset button
		// is enabled exactly when Constants.isTotalStation is false.
		if(Constants.isTotalStation)
		{
			btn_PointOffset.setEnabled(false);
		}
		else
		{
			btn_PointOffset.setEnabled(true);
		}

		// The mode button offers rotation because nPointOffsetMode starts at 0, the translation
		// mode.
		btn_pointoffset_movement_and_rotation.setText(R.string.pointoffset_mode_btn_rotation);

		try
		{
			// SetAngle falls back to 0 when the stored angle is null or not a number.
			SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
		}
		catch(Exception e)
		{
			SetAngle = 0;
		}
		try
		{
			// A failure here, such as a null use flag, leaves checkBoxUse as it was.
			if(Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
			{
				checkBoxUse = true;
			}
			else
			{
				checkBoxUse = false;
			}
		}
		catch(Exception e)
		{}
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Takes one position update: LAT, LON, ALT and ELE as doubles and DATA1 to DATA3 as display
	 * strings. It first writes the coordinate labels, then, for a non-zero fix, converts the
	 * position to map coordinates, stores it in Nowlocation and recenters when follow mode is on.
	 * Nothing happens until InitView has bound the labels and the control holds a map.
	 */
	public void SetNowLocation(Bundle bundle)
	{
		if(m_MapControl == null || m_MapControl.GetMap() == null || !hasInitView)
			return;

		//! 위도, 경도, 고도
		double LAT = bundle.getDouble("LAT"), LON = bundle.getDouble("LON"), ALT = bundle.getDouble("ALT"), ELE = bundle.getDouble("ELE");
		String DATA1 = bundle.getString("DATA1");
		String DATA2 = bundle.getString("DATA2");
		String DATA3 = bundle.getString("DATA3");
		// TM 좌표계 + 옵셋
		// 만약 위경도 좌표계 이면 위경도 xy표시
		if(coordvalue == 12 || coordvalue == 13)
		{
			// Geographic systems put DATA2 in the X label and DATA1 in the Y label, with no point
			// offset.
			txt_TMX.setText(DATA2);
			txt_TMY.setText(DATA1);
			txt_TMZ.setText(DATA3);
		}
		else
		{
			try
			{
				// 포인트 옵셋 부분
				if(Constants.CurrentSettings.getmPointOffset_Use().equals("")||!Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
				{
					// Without an active point offset the three strings are shown as received.
					txt_TMX.setText(DATA1);
					txt_TMY.setText(DATA2);
					txt_TMZ.setText(DATA3);
				}
				else
				{
					// With the offset active the strings are parsed and shifted: X(N) is DATA1
					// plus the stored Y offset and Y(E) is DATA2 plus the stored X offset. For
					// example DATA1 "100", DATA2 "200", X offset 1.5 and Y offset 2.0 give X(N)
					// 102.000 and Y(E) 201.500.
					double DataX = Double.valueOf(DATA1);
					double DataY = Double.valueOf(DATA2);
					double Dataz = Double.valueOf(DATA3);
					String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
					String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
					double offsetX = Double.valueOf(strOffset_x);
					double offsetY = Double.valueOf(strOffset_y);
					String DatasX = FunctionClass.getdoublePoint_0_3f(DataX + offsetY);
					String DatasY = FunctionClass.getdoublePoint_0_3f(DataY + offsetX);
					// A stored angle other than "0.0" rotates the shifted point about
					// Constants.CenterF with FunctionClass.calRotationParam; the point is built
					// with the E value as X and the N value as Y, so the N label is read back from
					// GetY.
					if(!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0"))
					{
						String angle = Constants.CurrentSettings.getPointAngle();
						double angled = Double.valueOf(angle);
						Point Points = new Point(false, false);
						Points.SetX(DataY + offsetX);
						Points.SetY(DataX + offsetY);
						Points.SetZ(Dataz);
						Point centerPoints = (Point) Constants.CenterF.GetGeometry();
						Point geo = FunctionClass.calRotationParam(Points, centerPoints, angled);
						DatasX = FunctionClass.getdoublePoint_0_3f(geo.GetY());
						DatasY = FunctionClass.getdoublePoint_0_3f(geo.GetX());
					}
					txt_TMX.setText("X(N) " + DatasX);
					txt_TMY.setText("Y(E) " + DatasY);
					txt_TMZ.setText("Z(H) " + DATA3);
				}
			}
			catch(Exception e)
			{
				// Any failure, such as an unparsable string or an unset rotation center, falls
				// back to the raw strings without the X(N) and Y(E) prefixes.
				txt_TMX.setText(DATA1);
				txt_TMY.setText(DATA2);
				txt_TMZ.setText(DATA3);
			}
		}

		// A latitude or longitude of exactly 0.0 counts as no fix: the labels are updated, but the
		// marker position, Nowlocation and the view stay as they were.
		if(LAT != 0.0 && LON != 0.0)
		{
			//! OutDouble로 쉽게 값 받기.
			OutDouble outX = new OutDouble(0.0);
			OutDouble outY = new OutDouble(0.0);
			OutDouble outZ = new OutDouble(0.0);

			// Unless Constants.TP_SDK_use is set, LAT and LON are passed through ToDegree before
			// conversion; with it they are used as received.
			if(!Constants.TP_SDK_use)
			{
				LAT = MainActivity.GL.ToDegree(LAT);
				LON = MainActivity.GL.ToDegree(LON);
			}

			//! 변환.
			if(coordvalue == 12)//! 12는 WGS84
			{
				// System 12 keeps the fix as received.
				convertedLat = LAT;
				convertedLon = LON;
				convertedAlt = ALT;
			}
			else if(coordvalue == 13)//! 13는 bessel
			{
				// System 13 takes the latitude and longitude from the first two holders and keeps
				// ALT as received.
				MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT, outX, outY, outZ);
				convertedLat = outX.getValue();
				convertedLon = outY.getValue();
				convertedAlt = ALT;
			}
			else
			{
				//! 그 이외는 TM으로 변환해서 사용.

				MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX, outY, outZ);
				// 포인트 옵셋 부분
				if(Constants.CurrentSettings.getmPointOffset_Use().equals("")||!Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
				{
					// Without point offset the second holder becomes convertedLat and the first
					// convertedLon, so the map X comes from outY.
					convertedLat = outY.getValue();
					convertedLon = outX.getValue();
					convertedAlt = ALT;
				}
				else
				{
					double outxs = outX.getValue();
					double outys = outY.getValue();
					String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
					String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
					double offsetX = Double.valueOf(strOffset_x);
					double offsetY = Double.valueOf(strOffset_y);
					// Same mapping as for the labels: the X offset is added to the value that
					// becomes map X and the Y offset to map Y, before the optional rotation about
					// Constants.CenterF.
					outys = outys + offsetX;
					outxs = outxs + offsetY;
					if(!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0"))
					{
						double angled = Double.valueOf(Constants.CurrentSettings.getPointAngle());
						Point Points = new Point(false, false);
						Points.SetX(outys);
						Points.SetY(outxs);
						Points.SetZ(ALT);
						Point centerPoints = (Point) Constants.CenterF.GetGeometry();
						Point geo = FunctionClass.calRotationParam(Points, centerPoints, angled);
						outxs = geo.GetY();
						outys = geo.GetX();
					}

					convertedLat = outys;
					convertedLon = outxs;
					convertedAlt = ALT;
				}

			}

			//! scaleFactor 및 offset 적용.
			if(MainActivity.calibrationApply)
			{
				// When MainActivity.calibrationApply is set, all three values are replaced by the
				// result of MainActivity.applyCalibration.
				Point3d p3d = MainActivity.applyCalibration(convertedLat, convertedLon, convertedAlt);
				convertedLat = p3d.x;
				convertedLon = p3d.y;
				convertedAlt = p3d.z;
			}

			Point ptlocation = new Point(false, true);
			ptlocation.SetX(convertedLat);
			ptlocation.SetY(convertedLon);
			ptlocation.SetZ(convertedAlt);
			// Nowlocation keeps the last fix in map coordinates; the full-extent methods widen
			// their bounds to include it.
			Nowlocation = ptlocation;

			if(!isGetMinimumScale)
			{
				// The minimum scale is taken from the first fix only, with value 75.0 / 10000 =
				// 0.0075; later fixes do not change it.
				MINIMUM_SCALE = ExtendsPoint(Nowlocation, 75.0 / 10000);
				isGetMinimumScale = true;				
			}

			if(bMoveCenter)
			{
				Rectangle rect = m_MapControl.GetExtent();
				// Recentering happens only when the fix has left the visible extent, so a fix
				// moving inside the screen does not pan or re-render the map.
				if(!rect.IsContain(ptlocation))
				{
					m_MapControl.CenterAt(ptlocation);
					m_MapControl.RefreshMapWhenFree();
				}				
			}

			// invalidate redraws the marker through mMCtlOnDraw even when no map refresh was
			// queued.
			m_MapControl.invalidate();
		}
	}

	/**
	    * @method Name ExtendsPoint
	    * @function Search point buffer ratio for drawing a point on MapControll
	    * @param Point BasicTargetPoint is base point 
	    * @param double value is the horizontal distance from the base point
	    * @return width of the range divided by 320
	    */
	public double ExtendsPoint(Point BasicTargetPoint, double value)
	{
		// 기준점 좌우로 value 만큼의 범위를 계산한다.

		double LEFT, RIGHT;
		LEFT = 0;
		RIGHT = 0;

		// Geographic systems measure the span in TM: the point is converted there, shifted by
		// value to the left and right, converted back, and the width between the first outputs of
		// the two back conversions is returned divided by 320.
		if(coordvalue == 12 || coordvalue == 13) //경위도
		{
			//위경도를 TM 으로 변환후 연산 > XY를 WGS84 위경도로 범위값을 변환
			if(coordvalue == 12)
			{
				// The coordinate number is switched to 3 for system 12 and to 9 for 13 and is not
				// switched back here; onDestroyView resets it to Constants.COORDINATE_VALUE.
				MainActivity.GL.SetCoordNumbers(3);
			}
			else if(coordvalue == 13)
			{
				MainActivity.GL.SetCoordNumbers(9);
			}

			OutDouble TMX = new OutDouble(0.0);
			OutDouble TMY = new OutDouble(0.0);
			OutDouble TMZ = new OutDouble(0.0);
			OutDouble LAT_LEFT = new OutDouble(0.0);
			OutDouble LAT_RIGHT = new OutDouble(0.0);
			OutDouble LON = new OutDouble(0.0);
			OutDouble ALT = new OutDouble(0.0);

			if(coordvalue == 12)
			{
				MainActivity.GL.WGS84LLHToTM(BasicTargetPoint.GetY(), BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(), TMX, TMY, TMZ);
			}
			else if(coordvalue == 13)
			{
				// System 13 is converted to WGS84 first and then to TM, reusing the same three
				// holders as input and output.
				MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY(), BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(), TMX, TMY, TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(), TMY.getValue(), TMZ.getValue(), TMX, TMY, TMZ);
			}

			// left right 값 연산
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() - value, TMY.getValue(), TMZ.getValue(), LAT_LEFT, LON, ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() + value, TMY.getValue(), TMZ.getValue(), LAT_RIGHT, LON, ALT);

			if(coordvalue == 13)
			{
				// For system 13 both end points are converted back as well, so the width is
				// measured in that system's values.
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(), LON.getValue(), ALT.getValue(), LAT_LEFT, LON, ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(), LON.getValue(), ALT.getValue(), LAT_RIGHT, LON, ALT);
			}

			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();

		}
		else
		{
			// n, e 값에서 범위 값 계산
			LEFT = BasicTargetPoint.GetX() - value;
			// Projected systems need no conversion: LEFT and RIGHT lie value on either side of X,
			// so the width is 2 * value.
			RIGHT = BasicTargetPoint.GetX() + value;
		}
		// 가로 범위를 320 으로 나눠준다.
		double Width = RIGHT - LEFT;
		// Example: value 0.0075 in a projected system gives a width of 0.015, and 0.015 / 320 =
		// 0.000046875.
		double addValue = ( Width / 320 );

		return addValue;
	}

	/**
	 * Draws the marker bitmap over every vertex in PointList, centered on the pixel from ToPixel;
	 * e.g. a bitmap 24 pixels wide is drawn 12 pixels left of the point. A null or empty PointList
	 * draws nothing, and the bitmap is decoded from resources on every draw call.
	 */
	public void OnMapDrawPoint(Canvas canvas)
	{
		Bitmap gps_location = BitmapFactory.decodeResource(mcx.getResources(), R.drawable.btn_red_orb);
		if(PointList != null && PointList.size() > 0)
		{
			for(int i = 0; i < PointList.size(); i++)
			{
				android.graphics.Point gPoint = m_MapControl.ToPixel(PointList.get(i).GetX(), PointList.get(i).GetY());
				Paint paint = new Paint();
				paint.setColor(Color.BLUE);
				canvas.drawBitmap(gps_location, gPoint.x - gps_location.getWidth() / 2, gPoint.y - gps_location.getHeight() / 2, paint);
			}
		}
	}

	/**
	 * Draws the current-location bitmap centered on convertedLat and convertedLon, the last values
	 * stored by SetNowLocation; both coordinate branches draw the same way.
	 */
	private void DrawNowLocation(Canvas canvas)
	{
		Paint paint = new Paint();
		Bitmap gps_location = FunctionClass.getCurrentLocationShape(mActivity);
		if(coordvalue == 12 || coordvalue == 13)
		{
			paint.setColor(Color.BLUE);

			android.graphics.Point ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth() / 2, ptlocation.y - gps_location.getHeight() / 2, paint);
		}
		else
		{
			paint.setColor(Color.BLUE);

			android.graphics.Point ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth() / 2, ptlocation.y - gps_location.getHeight() / 2, paint);
		}

	}

	@Override
	public void onStart()
	{
		super.onStart();
		Log.i("Lifecycle", "OnStart");		
	}

	/**
	 * Dispatches the buttons registered with this fragment by view id: arrows go through
	 * OffsetMap, zoom buttons through the zoom commands, and the point-offset buttons start the
	 * AsyncTasks below.
	 */
	@Override
	public void onClick(View v)
	{
		switch(v.getId())
		{
			case R.id.btn_Exit:
				// The preview flag is cleared before the back press that leaves this fragment.
				Constants.preview = false;
				getActivity().onBackPressed();
				break;
			case R.id.btn_MainLayerName:
				// Opens the layer chooser for previewMap; ReceiveLayerName makes a named layer the
				// arrow target.
				new LayerPopUpDialog(getActivity(), previewMap, TAG).show();
				break;
			case R.id.btn_antennaheight:
				MapControlAntennaHeightDialog btnAntennaHeight = new MapControlAntennaHeightDialog(mActivity);
				btnAntennaHeight.show();
				break;
			//offset
			case R.id.imgbtn_offset_up_2:
				// The arrows add steps of 1 or 10 to the selected layer's offset pair: up and down
				// change Y, left and right change X.
				OffsetMap(0, 10);
				break;
			case R.id.imgbtn_offset_up_1:
				OffsetMap(0, 1);
				break;
			case R.id.imgbtn_offset_left_2:
				OffsetMap(-10, 0);
				break;
			case R.id.imgbtn_offset_left_1:
				OffsetMap(-1, 0);
				break;
			case R.id.imgbtn_offset_finish:
				// Closing the arrow panel re-enables exit and the offset button, which stayed
				// disabled while it was open.
				canExit = true;
				ll_offsetLayout.setVisibility(View.GONE);
				btn_Offset.setEnabled(true);
				btn_Exit.setEnabled(true);
				break;
			case R.id.imgbtn_offset_right_1:
				OffsetMap(1, 0);
				break;
			case R.id.imgbtn_offset_right_2:
				OffsetMap(10, 0);
				break;
			case R.id.imgbtn_offset_down_1:
				OffsetMap(0, -1);
				break;
			case R.id.imgbtn_offset_down_2:
				OffsetMap(0, -10);
				break;
			case R.id.img_MyPosition:
				// Toggles follow mode: the shared Constants.GPS_MyLocation flag, the icon and
				// bMoveCenter change together.
				if(Constants.GPS_MyLocation == false)
				{
					Constants.GPS_MyLocation = true;
					img_MyPosition.setImageResource(R.drawable.myposition_pressed);
					bMoveCenter = true;
				}
				else
				{
					Constants.GPS_MyLocation = false;
					img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
					bMoveCenter = false;
				}
				break;
			case R.id.img_FullExtend:
				checkMapFullExtend();
				break;
			case R.id.img_ZoomIn:

				// Zoom-in gets MINIMUM_SCALE as its third argument and zoom-out does not; both use
				// factor 2.0, are created before they execute, and queue a refresh afterwards.
				ICommand tool_zoomouts = new CommandZommIn(2.0, m_MapControl, MINIMUM_SCALE);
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
			case R.id.btn_Offset:
				// Opening the arrow panel blocks leaving: canExit stays false until
				// imgbtn_offset_finish, and btn_PointOffset refuses to open meanwhile.
				ll_offsetLayout.setVisibility(View.VISIBLE);
				btn_Offset.setEnabled(false);
				btn_Exit.setEnabled(false);

				canExit = false;
				break;
			case R.id.btn_PointOffset:
				// Point offset cannot start while the layer-offset arrows are open.
				if(!canExit)
				{
					Toast.makeText(mActivity, R.string.pointoffset_not_use_pointoffset, Toast.LENGTH_SHORT).show();
					break;
				}
				btn_pointoffset_movement_and_rotation.setVisibility(View.VISIBLE);
				// changePointOffsetLayout(true) also starts getTruechangeOffsetTask, which reloads
				// the stored offset and may apply it again.
				changePointOffsetLayout(true);
				if(Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0.0 || Constants.CurrentSettings.getPointAngle() != null || Double.valueOf(Constants.CurrentSettings.getmPointOffset_X()) != 0.0 || Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y()) != 0.0)
				{
					Constants.CurrentSettings.setmPointOffset_Use("y", true);
				}
				// The checkbox mirrors checkBoxUse, saved when the panel last closed;
				// getTruechangeOffsetTask sets it again from checkBoxUse when it finishes.
				if(checkBoxUse)
				{
					check_previewmapcontrol_offset_use.setChecked(true);
				}
				else
				{
					check_previewmapcontrol_offset_use.setChecked(false);
				}
				break;
			case R.id.btn_previewmapcontrol_offset_reset:
				// Clearing PointList removes the vertex markers on the next draw, before the reset
				// runs in the background.
				PointList = new ArrayList<Point>();
				new ResetTask().execute();
				break;
			case R.id.btn_previewmapcontrol_offset_set:
				PointList = new ArrayList<Point>();
				switch(nPointOffsetMode)
				{
					// Translation is applied only after RefreshOffsetData has received a non-zero
					// offset and set checkSameV; SetOffsetTask clears it again.
					case 0:
						if(checkSameV)
						{
							new SetOffsetTask().execute();
						}
						break;
					case 1:
						// Rotation is applied only while Constants.AngleCheck is false, which
						// SetOffsetTask sets after a rotation and the reset tasks clear, and only
						// once an angle or a center has been chosen.
						if(!Constants.AngleCheck && (SetAngle != 0.0 || centerFeatur != null))
						{
							new SetOffsetTask().execute();
						}
						break;
					default:
						break;
				}
				break;
			case R.id.btn_previewmapcontrol_offset_exit:
				PointList = new ArrayList<Point>();
				// Leaving the panel keeps or releases the offset depending on the checkbox; see
				// getOutOffsetTask.
				new getOutOffsetTask().execute();
				break;
			case R.id.btn_pointoffset_movement_and_rotation:
				PointList = new ArrayList<Point>();
				switch(nPointOffsetMode)
				{
					// From translation (0) to rotation (1): the translation radios hide, the
					// rotation radios show, and the tool of the checked rotation radio is
					// installed, or a plain BaseTool when none is checked.
					case 0:
						btn_View.setVisibility(View.GONE);
						nPointOffsetMode = 1;
						btn_pointoffset_movement_and_rotation.setText(getString(R.string.pointoffset_mode_btn_movement));
						rbt_inflpoint.setVisibility(View.GONE);
						rbt_Choice.setVisibility(View.GONE);
						rbt_inputpoint.setVisibility(View.GONE);
						rbt_rotation_two_point.setVisibility(View.VISIBLE);
						rbt_rotation_three_point.setVisibility(View.VISIBLE);
						rbt_rotation_inputpoint.setVisibility(View.VISIBLE);
						SetTextChange(0);
						if(rbt_rotation_two_point.isChecked())
						{
							//두점 선택 각도
							DeleteCircle();
							// The two-point tool starts after DeleteCircle has removed any earlier
							// circle layer.
							Search_CirclePoint angleset = new Search_CirclePoint(mActivity, m_MapControl);
							m_MapControl.SetCurTool(angleset);
						}
						else if(rbt_rotation_three_point.isChecked())
						{
							//세점 중심점 방식
							SetAngleoffset angleset = new SetAngleoffset(2, mActivity, m_MapControl);
							m_MapControl.SetCurTool(angleset);
						}
						else if(rbt_rotation_inputpoint.isChecked())
						{
							//기준점과 회전점
							SetAngleoffset angleset = new SetAngleoffset(1, mActivity, m_MapControl);
							m_MapControl.SetCurTool(angleset);
						}
						else
						{
							m_MapControl.SetCurTool(new BaseTool());
						}
						m_MapControl.RefreshMapWhenFree();
						break;
					case 1:
						btn_View.setVisibility(View.VISIBLE);
						// Back to translation (0): the view-all button returns and the checked
						// translation radio decides the tool.
						nPointOffsetMode = 0;
						btn_pointoffset_movement_and_rotation.setText(getString(R.string.pointoffset_mode_btn_rotation));
						rbt_inflpoint.setVisibility(View.VISIBLE);
						rbt_Choice.setVisibility(View.VISIBLE);
						rbt_inputpoint.setVisibility(View.VISIBLE);
						rbt_rotation_two_point.setVisibility(View.GONE);
						rbt_rotation_three_point.setVisibility(View.GONE);
						rbt_rotation_inputpoint.setVisibility(View.GONE);
						tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_readymode);

						if(rbt_inflpoint.isChecked())
						{
							PointOffset_Select_Inflaction_BaseTool psib = new PointOffset_Select_Inflaction_BaseTool(mActivity, m_MapControl);
							m_MapControl.SetCurTool(psib);
						}
						else if(rbt_Choice.isChecked())
						{
							PointOffSet_Seclect_BaseTool psb = new PointOffSet_Seclect_BaseTool(mActivity, m_MapControl);
							m_MapControl.SetCurTool(psb);
						}
						else if(rbt_inputpoint.isChecked())
						{
							PointOffset_select_Keyinput_BaseTool pskb = new PointOffset_select_Keyinput_BaseTool(mActivity, m_MapControl);
							m_MapControl.SetCurTool(pskb);
						}
						else
						{
							m_MapControl.SetCurTool(new BaseTool());
						}
						// Leaving rotation removes the circle layer that the two-point tool may
						// have left.
						DeleteCircle();
						m_MapControl.RefreshMapWhenFree();
						break;
					default:
						break;
				}
				break;
			case R.id.btn_View:
				PointList = new ArrayList<Point>();
				AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(mcx);
				// Asks before collecting vertices; on Yes the inflection radio is checked and
				// PointCheckTask fills PointList. setChecked does not fire the radio's
				// OnClickListener, so nCheckPointOffsetMode is not changed here; PointCheckTask
				// installs the inflection tool itself.
				alert_pointgiveup.setMessage(R.string.AllViewMessage).setCancelable(false).setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						rbt_inflpoint.setChecked(true);
						PointList = new ArrayList<Point>();
						new PointCheckTask().execute();
					}
				}).setNegativeButton(R.string.No, new DialogInterface.OnClickListener()
				{

					@Override
					public void onClick(DialogInterface dialog, int which)
					{

					}
				});
				AlertDialog alert = alert_pointgiveup.create();
				alert.show();
				break;
			default:
				break;
		}

	}

	// 화면 범위 안의 보이는 배경 레이어에서 폴리라인/폴리곤 꼭짓점을 모은다
	public void all_Point_check()
	{
		// The extent is read once, so vertices come from what is on screen when the search starts.
		// PointList must already be a list, as the btn_View handler makes it; vertices are
		// appended to whatever it holds.
		Rectangle mapRectangle = m_MapControl.GetExtent();
		FeatureLayer flayer;
		ArrayList<Feature> lastfeature = new ArrayList<Feature>();
		for(int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++)
		{
			try
			{
				// Raster and web map layers fail this cast and are skipped through the catch.
				flayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
			}
			catch(Exception e)
			{
				continue;
			}
			//포인트
			if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint)
			{
				// Point layers and names containing "_polyline" or "_polygon" are skipped, so only
				// other visible feature layers are searched.
				continue;
			}
			//폴리라인
			else if(flayer.GetName().toString().contains("_polyline"))
			{
				continue;
			}
			//폴리곤
			else if(flayer.GetName().toString().contains("_polygon"))
			{
				continue;
			}
			else if(flayer.GetName().toString().contains("_Road_polyline"))
			{
				continue;
			}
			else
			{
				if(m_MapControl.GetMap().GetLayer(i).GetVisible())
				{
					String lname = m_MapControl.GetMap().GetLayer(i).GetName();
					// The dataset is searched with an intersect filter on the extent, so features
					// that are only partly on screen are included.
					FeatureDataSet featuredataset = (FeatureDataSet) m_MapControl.GetMap().GetLayer(i).GetDataSet();

					// Input filter geometry.
					SpatialFilter sf = new SpatialFilterIntersect(mapRectangle);
					// Search the data source.
					FeatureCursor featureCursor = featuredataset.Search(null, sf);

					// Cycle through the result set.
					if(featureCursor != null)
					{
						featureCursor.MoveFirst();
						Feature feature = featureCursor.MoveNext();
						// All features of the cursor are gathered before any vertex is read.
						while(feature != null)
						{
							lastfeature.add(feature);
							feature = featureCursor.MoveNext();
						}
					}
				}
			}
		}

		// Only part 0 of each polyline or polygon is read; each vertex is copied into a new Point
		// with X, Y and Z, and a vertex shared by adjacent features appears once per feature.
		for(int i = 0; i < lastfeature.size(); i++)
		{
			GeometryDefine get = lastfeature.get(i).GetGeometry().GetGeometryDefine();
			Feature lastfeature2 = lastfeature.get(i);
			if(get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) //폴리라인 검색시
			{
				Polyline mPolyline = (Polyline) lastfeature2.GetGeometry();
				for(int v = 0; v < mPolyline.GetPointCount(0); v++)
				{
					Point pPoint = new Point();
					pPoint.SetX(mPolyline.GetX(0, v));
					pPoint.SetY(mPolyline.GetY(0, v));
					pPoint.SetZ(mPolyline.GetZ(0, v));
					PointList.add(pPoint);
				}
			}
			else if(get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon) //폴리곤 검색시
			{
				Polygon mPolygon = (Polygon) lastfeature2.GetGeometry();

				for(int v = 0; v < mPolygon.GetPointCount(0); v++)
				{
					Point pPoint = new Point();
					pPoint.SetX(mPolygon.GetX(0, v));
					pPoint.SetY(mPolygon.GetY(0, v));
					pPoint.SetZ(mPolygon.GetZ(0, v));
					PointList.add(pPoint);
				}
			}
		}
	}

	/**
	 * False while the layer-offset arrows are open.
	 */
	public boolean getCanExit()
	{
		return canExit;
	}

	/**
	 * Opens the save prompt through CustomDialog with arguments 0 and 13 and this fragment's TAG.
	 */
	public void ShowSaveYNDialog()
	{
		// 오프셋 저장 창 띄우기
		CustomDialog mDlg = new CustomDialog(getActivity(), 0, 13, getString(R.string.SAVE_OFFSET), TAG);
		mDlg.show();
	}

	/**
	 * True while no arrow press has changed a layer offset since the fragment was created; only
	 * OffsetMap sets isOffsetChanged, and nothing here clears it.
	 */
	public boolean compareChangedValue()
	{
		return ( isOffsetChanged == true ? false : true );
	}

	@Override
	public void onPause()
	{
		super.onPause();
	}

	@Override
	public void onStop()
	{
		super.onStop();

	}

	/**
	 * Undoes InitView on the shared control: both listeners are removed so the control stops
	 * calling into this fragment, and the control leaves its parent so it can be attached
	 * elsewhere. Then the view tree is detached, the map manager dialog is shown again and the
	 * coordinate number returns to Constants.COORDINATE_VALUE, undoing onCreate and ExtendsPoint.
	 */
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

		Log.i("Lifecycle", "OnDestroyView");
		m_MapControl.removeDrawListener(mMCtlOnDraw);
		m_MapControl.removeRefreshMapListener(mMapRefreshListener);

		( (ViewGroup) m_MapControl.getParent() ).removeView(m_MapControl);
		// mView's parent is removed from mViewgroup first, then mView from that parent.
		mViewgroup.removeView((View) mView.getParent());
		( (ViewGroup) mView.getParent() ).removeView(mView);
		( (MapManagerFragmentDialog) MainActivity.findFragmentByTAG("MAPMANAGERDIALOG") ).ShowDialog();

		MainActivity.GL.SetCoordNumbers(Constants.COORDINATE_VALUE);
	}

	/**
	 * Records that a save answer arrived and that the fragment is exiting, then leaves with a back
	 * press. Result 26 hands the edited layer offsets and the web map offset to the activity; the
	 * boolean argument is not read. The flags are set first, so isReceiveEvent and isExit already
	 * return true during that back press.
	 */
	public void setSaveYN(boolean b, int Result)
	{
		ReceiveEvent = true;
		isExit = true;
		switch(Result)
		{
			case 26: // 오프셋값만 반환
				mCallBack.SetOffsetValueForMapManagerDialogFragment(mMapOffset, mNaverMapOffset);
				break;
			default:
				break;
		}
		getActivity().onBackPressed();
	}

	public boolean isReceiveEvent()
	{
		return ReceiveEvent;
	}

	/**
	 * Takes a layer name chosen outside this fragment and makes it the arrow target; the map is
	 * refreshed in every case.
	 */
	public void ReceiveLayerName(String LayerName)
	{
		m_MapControl.RefreshMapWhenFree();
		// An empty name leaves the button text and the layer the offset arrows move as they are.
		if(!"".equals(LayerName))
		{
			btn_MainLayerName.setText(LayerName);
			SELECTED_LAYER = previewMap.GetLayer(previewMap.GetLayerIndex(LayerName));
		}
	}

	/**
	   * @method Name setOffset
	   * @function mMapOffset 리스트의 오프셋 값들을 레이어에 적용하는 함수
	   * */
	private void setOffset()
	{
		// A layer's offset is its B pair in every coordinate system: OffsetMap moves that pair and
		// the job file keeps only it. In onCreate, by contrast, the web map layer takes the G pair
		// for 0 and none for -1.
		for(int i = 0; i < mMapOffset.size(); i++)
		{
			// Entries whose layer is not in the preview map are skipped and stay in mMapOffset
			// unchanged; their names are still recorded, so each name in OffsetLayerList keeps
			// the position of its entry in mMapOffset.
			if(previewMap.GetLayerIndex(mMapOffset.get(i).getLayerName()) != -1)
			{
				// For example an entry for a raster layer with B pair (3.0, -2.0) sets that
				// layer's dataset offset to (3.0, -2.0).
				InitOffsetMap(mMapOffset.get(i).getBMapOffsetX(), mMapOffset.get(i).getBMapOffsetY(), mMapOffset.get(i).getLayerName());
			}
			else
			{
				OffsetLayerList.add(mMapOffset.get(i).getLayerName());
			}
		}
	}

	/**
	 * Maps a coordinate number to the offset pair used for the web map layer in onCreate: 1, 3 and
	 * 5 give 0 (G pair), 8, 9 and 10 give 2 (B pair), and every other number, including 7, 11 and
	 * 14, gives -1 (no offset). Nothing is stored.
	 */
	public int applyTempCoordinateSys(int iZoneValue)
	{
		int zone = iZoneValue;
		switch(zone)
		{
			case 1:
				return 0;
			case 3:
				return 0;
			case 5:
				return 0;
			case 7:
				return -1;
			case 8:
				return 2;
			case 9:
				return 2;
			case 10:
				return 2;
			case 11:
				return -1;
			case 14:
				return -1;
			default:
				return -1;
		}
	}

	/**
	   * @method Name InitOffsetMap
	   * @function 오프셋 값을 레이어에 적용
	   * */
	private void InitOffsetMap(double x, double y, String LayerName)
	{
		// The layer must exist; setOffset checks its index before calling.
		int Layerindex = previewMap.GetLayerIndex(LayerName);
		Layer layer = previewMap.GetLayer(Layerindex);

		// The name is recorded before the offset is set, so OffsetMap finds this layer's entry by
		// name later.
		OffsetLayerList.add(LayerName);
		layer.GetDataSet().SetOffset(x, y);

		// onCreate runs this before InitView has set up the map control.
		if(m_MapControl != null) m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Target of the offset arrows: set to the first layer by InitView and replaced by
	 * ReceiveLayerName. OffsetMap reads it directly, so it must be set before an arrow is pressed.
	 */
	Layer SELECTED_LAYER;

	/**
	   * @method Name OffsetMap
	   * @function 레이어에 새로운 오프셋 값을 적용하는 함수 버튼 클릭함수
	   * @input double x : 방향 x값
	   * @input double y : 방향 y값
	   */
	private void OffsetMap(double x, double y)
	{
		// Only raster and web map layers can be moved; any other layer type gets a toast and keeps
		// its offset.
		if(SELECTED_LAYER.GetType() != Layer.LayerType.LTRaster && SELECTED_LAYER.GetType() != Layer.LayerType.LTWebMap)
		{
			Toast.makeText(getActivity(), getString(R.string.offset_applied_err_msg), Toast.LENGTH_SHORT).show();
			return;
		}

		// indexOf gives the position of this layer's entry in mMapOffset, since names and entries
		// are appended to the two lists together; it is used only when the name is present.
		int index = OffsetLayerList.indexOf(SELECTED_LAYER.GetName());
		if(OffsetLayerList.contains(SELECTED_LAYER.GetName()))
		{
			if(SELECTED_LAYER.GetName().equals("NaverMap") == false)
			{
				// Adds the step to the stored B pair: an entry at (3.0, -2.0) moved by
				// imgbtn_offset_right_2 becomes (13.0, -2.0) and is written back before it is
				// applied.
				MoveX = mMapOffset.get(index).getBMapOffsetX() + x;
				MoveY = mMapOffset.get(index).getBMapOffsetY() + y;
				mMapOffset.get(index).setBMapOffsetX(MoveX);
				mMapOffset.get(index).setBMapOffsetY(MoveY);
			}
			else
			{
				// The web map layer keeps its own pair in mNaverMapOffset, chosen by
				// Constants.CurrentSettings.getCoordSystem() rather than coordvalue: 0 moves the G
				// pair and 2 the B pair. For any other value neither pair changes and the
				// SetOffset below applies the MoveX and MoveY left from the previous press.
				if(Constants.CurrentSettings.getCoordSystem() == 0)
				{
					MoveX = mNaverMapOffset.getGMapOffsetX() + x;
					MoveY = mNaverMapOffset.getGMapOffsetY() + y;
					mNaverMapOffset.setGMapOffsetX(MoveX);
					mNaverMapOffset.setGMapOffsetY(MoveY);
				}
				else if(Constants.CurrentSettings.getCoordSystem() == 2)
				{
					MoveX = mNaverMapOffset.getBMapOffsetX() + x;
					MoveY = mNaverMapOffset.getBMapOffsetY() + y;
					mNaverMapOffset.setBMapOffsetX(MoveX);
					mNaverMapOffset.setBMapOffsetY(MoveY);
				}
			}
		}
		else
		{
			// Same rule for the web map layer when its name was not recorded in OffsetLayerList.
			if("NaverMap".equals(SELECTED_LAYER.GetName()))
			{
				if(Constants.CurrentSettings.getCoordSystem() == 0)
				{
					MoveX = mNaverMapOffset.getGMapOffsetX() + x;
					MoveY = mNaverMapOffset.getGMapOffsetY() + y;
					mNaverMapOffset.setGMapOffsetX(MoveX);
					mNaverMapOffset.setGMapOffsetY(MoveY);
				}
				else if(Constants.CurrentSettings.getCoordSystem() == 2)
				{
					MoveX = mNaverMapOffset.getBMapOffsetX() + x;
					MoveY = mNaverMapOffset.getBMapOffsetY() + y;
					mNaverMapOffset.setBMapOffsetX(MoveX);
					mNaverMapOffset.setBMapOffsetY(MoveY);
				}
			}
			else
			{
				// A layer moved for the first time gets a new entry whose B pair is the first step
				// and whose G pair is 0, and its name is appended at the same position.
				MapOffset tempOffset = new MapOffset(SELECTED_LAYER.GetName(), x, y, 0, 0);
				mMapOffset.add(tempOffset);
				OffsetLayerList.add(SELECTED_LAYER.GetName());
				MoveX = x;
				MoveY = y;
				index = mMapOffset.size() - 1;
			}
		}

		// The pair just computed replaces the dataset offset; it is an absolute value, not a
		// further step.
		SELECTED_LAYER.GetDataSet().SetOffset((double) MoveX, (double) MoveY);

		m_MapControl.RefreshMapWhenFree();
		// Marks the layer offsets as changed for compareChangedValue.
		isOffsetChanged = true;
	}

	/**
	 * Last offset pair applied by OffsetMap, kept between calls.
	 */
	double MoveX = 0, MoveY = 0;
	/**
	 * Saved state of the use-offset checkbox: written by InitView from the saved use flag and when
	 * the point-offset panel closes, and read when the panel opens.
	 */
	public boolean checkBoxUse = false;

	/**
	 * Chooses a full-extent routine from the layer kinds in the control's map. Feature layers
	 * named with _point, _polyline or _polygon count as data; other feature layers and raster or
	 * web map layers count as background; names containing "delete" are ignored. Only data runs
	 * FullExtend and only background runs FullExtendBgMap; with both, FullExtend runs unless
	 * background is visible and no data layer is; with neither, nothing happens.
	 */
	public void checkMapFullExtend()
	{
		boolean Checkbg = false; // 배경화면 있는지 체크
		boolean checkmg = false; // 데이터 있는지 체크
		boolean checkmgOnOff = false; // 벡터데이터 Onoff 
		boolean checkbgOnOff = false; // 배경화면 onoff 

		for(int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
		{
			if(m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTFeature)
			{
				if(m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete"))
					continue;

				else if(m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline"))
				{
					checkmg = true;
					if(m_MapControl.GetMap().GetLayer(layerIndex).GetVisible())
					{
						checkmgOnOff = true;
					}
				}
				else if(m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon"))
				{
					checkmg = true;
					if(m_MapControl.GetMap().GetLayer(layerIndex).GetVisible())
					{
						checkmgOnOff = true;
					}
				}
				else
				{
					Checkbg = true;
					if(m_MapControl.GetMap().GetLayer(layerIndex).GetVisible())
					{
						checkbgOnOff = true;
					}
				}
			}
			else if(m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTWebMap || m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTRaster)
			{
				Checkbg = true;
				if(m_MapControl.GetMap().GetLayer(layerIndex).GetVisible())
				{
					checkbgOnOff = true;
				}
			}
			FeatureLayer mFeatureLayer = null;
			if(m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTFeature)
			{
				mFeatureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex);
			}
		}

		// Example: a hidden data layer and a visible raster layer give checkmg, Checkbg and
		// checkbgOnOff true but checkmgOnOff false, so FullExtendBgMap runs.
		if(!checkmg || !Checkbg)//둘다 포함 확인
		{
			if(checkmg)//데이터가 있을때
			{
				FullExtend();
			}
			else if(Checkbg)//배경화면만 있을때
			{
				FullExtendBgMap();
			}
		}
		else//레이어 둘다 포함
		{
			if((checkmgOnOff && checkbgOnOff) || !checkbgOnOff)//둘다 on 이거나 배경화면이 꺼져있으면
			{
				FullExtend();
			}
			else//배경화면만 켜져있으면
			{
				FullExtendBgMap();
			}
		}

	}

	/**
	 * Zooms to the union of the job's data layer envelopes, widened to include Nowlocation when
	 * there is a fix. An envelope counts only when right >= left, top >= bottom and not all four
	 * sides are 0. A single-point union is centered at scale 0.0384; otherwise the extent is set
	 * and the resulting scale divided by 0.5, i.e. doubled, so 0.2 becomes 0.4.
	 */
	public void FullExtend()
	{
		Rectangle env = null;
		Point Pi, Pis;
		int coun = 0;
		Point baseMax = new Point();
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		boolean isbgmap;
		for(int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
		{
			if(m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTFeature)
			{
				if(!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete"))
				{
					FeatureLayer getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex);
					isbgmap = false;
					// Only the first entry of the saved background list is compared: a layer
					// counts as background when that entry starts with the layer's name, or, when
					// the list is not empty, when the name contains "CAD".
					Iterator<String> iterator = Constants.CurrentSettings.getBgMapList().iterator();
					if(iterator.hasNext())
					{
						String BgMap = iterator.next();
						isbgmap = BgMap.startsWith(getlayer.GetName());
						if(getlayer.GetName().contains("CAD"))
						{
							isbgmap = true;
						}
					}
					if(isbgmap)
					{
						continue;
					}

					// 데이터명_point, _polyline, _polygon 레이어만 연산
					if(m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline"))
					{
						String layername = getlayer.GetName();
						String[] nameParts = layername.split("_");
						if(nameParts.length > 1)
						{
							env = getlayer.GetEnvelope();
							if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
						else
						{
							env = getlayer.GetEnvelope();
							if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
					}
					else if(m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon"))
					{
						String layername = getlayer.GetName();
						String[] nameParts = layername.split("_");
						if(nameParts.length > 1)
						{
							env = getlayer.GetEnvelope();
							if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
						else
						{
							env = getlayer.GetEnvelope();
							if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
					}
				}
			}
		}
		// Example: envelopes (0,0)-(10,5) and (4,-2)-(12,3) give min (0,-2) and max (12,5); a fix
		// at (15,1) then widens max X to 15.
		if(MaxIP.size() > 0)
		{
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			double MaxNowX, MaxNowY, MinNowX, MinNowY;
			coun++;
			//max 대소비교
			for(int i = 1; i < MaxIP.size(); i++)
			{
				if(maxX < MaxIP.get(i).GetX())
				{
					maxX = MaxIP.get(i).GetX();
				}
				if(maxY < MaxIP.get(i).GetY())
				{
					maxY = MaxIP.get(i).GetY();
				}
			}
			//min 대소비교
			for(int i = 1; i < MinIP.size(); i++)
			{
				if(minX > MinIP.get(i).GetX())
				{
					minX = MinIP.get(i).GetX();
				}
				if(minY > MinIP.get(i).GetY())
				{
					minY = MinIP.get(i).GetY();
				}
			}
			if(Nowlocation == null)
			{
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}

			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);
			if(minX == maxX && minY == maxY)
			{
				baseMax = new Point(minX, minY);
				m_MapControl.CenterAt(baseMax);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				// env is the envelope object fetched last in the loop and is used as the target;
				// Set gets minX, maxY, maxX, minY in that order.
				env.Set(minX, maxY, maxX, minY);

				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}
		}

		// The scale label is updated at once instead of waiting for the next draw.
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Zooms to the background: feature layers not named as data are collected first, and a raster
	 * or web map layer is measured only when no such feature layer exists. The union, fix and
	 * scale steps then match FullExtend.
	 */
	public void FullExtendBgMap()
	{
		boolean CheckBaseMap = false; // 배경화면 있는지 체크
		boolean BgMapnotWeb = false;
		int indexweb = -1;
		RasterLayer getlayer;
		WebMapLayer webgetlayer;
		Rectangle env = null;
		Point Pi, Pis;
		int coun = 0;
		Point baseMax = new Point();
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for(int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
		{
			if(m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTFeature)
			{
				if(!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete"))
				{
					if(m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline") || m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon"))
					{

						continue;
					}
					else
					{
						BgMapnotWeb = true;
						FeatureLayer layers = (FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex);
						env = layers.GetEnvelope();
						if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
						{
							Pi = new Point(env.GetRight(), env.GetTop());
							MaxIP.add(Pi);
							Pis = new Point(env.GetLeft(), env.GetBottom());
							MinIP.add(Pis);
						}
					}
				}
			}
			else if(m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTWebMap || m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTRaster)
			{
				CheckBaseMap = true;
				// indexweb is overwritten by every raster or web map layer, so only the last one
				// in layer order is measured.
				indexweb = layerIndex;
			}

		}

		if(CheckBaseMap == true && BgMapnotWeb == false)
		{
			if(m_MapControl.GetMap().GetLayer(indexweb).GetType() == Layer.LayerType.LTRaster)
			{
				getlayer = (RasterLayer) m_MapControl.GetMap().GetLayer(indexweb);
				env = getlayer.GetEnvelope();
				if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
				{
					Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				}
			}
			else
			{
				webgetlayer = (WebMapLayer) m_MapControl.GetMap().GetLayer(indexweb);
				env = webgetlayer.GetEnvelope();
				if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
				{
					Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				}
			}
		}
		if(MaxIP.size() > 0)
		{
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			double MaxNowX, MaxNowY, MinNowX, MinNowY;
			coun++;
			//max 대소비교
			for(int i = 1; i < MaxIP.size(); i++)
			{
				if(maxX < MaxIP.get(i).GetX())
				{
					maxX = MaxIP.get(i).GetX();
				}
				if(maxY < MaxIP.get(i).GetY())
				{
					maxY = MaxIP.get(i).GetY();
				}
			}
			//min 대소비교
			for(int i = 1; i < MinIP.size(); i++)
			{
				if(minX > MinIP.get(i).GetX())
				{
					minX = MinIP.get(i).GetX();
				}
				if(minY > MinIP.get(i).GetY())
				{
					minY = MinIP.get(i).GetY();
				}
			}
			if(Nowlocation == null)
			{
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}

			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);
			if(minX == maxX && minY == maxY)
			{
				baseMax = new Point(minX, minY);
				m_MapControl.CenterAt(baseMax);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				env.Set(minX, maxY, maxX, minY);

				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
			}
		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Clamps the scale from below before and after each refresh and stores the result in
	 * MainActivity.MAPSCALE, which InitView and onResume restore. Example: MINIMUM_SCALE 0.00005
	 * and a scale of 0.00003 set the scale to 0.00005; a scale of 0.0001 is kept and stored as it
	 * is.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener()
	{

		@Override
		public void onBeforeRefreshMap(RefreshMapEvent arg0)
		{
			if(m_MapControl != null)
			{
				if(MINIMUM_SCALE > m_MapControl.GetScale())
				{
					MainActivity.MAPSCALE = MINIMUM_SCALE;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
				}
				else
				{
					MainActivity.MAPSCALE = m_MapControl.GetScale();
				}
			}
		}

		@Override
		public void onAfterRefreshMap(RefreshMapEvent arg0)
		{
			MapControl control = m_MapControl;
			// Exceptions during the after-refresh clamp are swallowed.
			try
			{
				if(control != null)
				{
					if(MINIMUM_SCALE > m_MapControl.GetScale())
					{
						MainActivity.MAPSCALE = MINIMUM_SCALE;
						m_MapControl.SetScale(MainActivity.MAPSCALE);
					}
					else
					{
						MainActivity.MAPSCALE = m_MapControl.GetScale();
					}
				}
			}
			catch(Exception e)
			{}
		}
	};
	//GISEngine의 MapControl의 OnDraw를 관리할 리스너 추가
	private OnDrawListener mMCtlOnDraw = new OnDrawListener()
	{

		// Each draw paints the location marker, updates the scale label and then paints the vertex
		// markers, so those lie above the location marker.
		@Override
		public void onMapDraw(Canvas canvas)
		{
			DrawNowLocation(canvas);
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
			OnMapDrawPoint(canvas);
		}

	};

	/**
	 * True once setSaveYN has run.
	 */
	public boolean isExit()
	{
		return isExit;
	}

	@Override
	public boolean onLongClick(View v)
	{

		switch(v.getId())
		{
			case R.id.img_MyPosition:
				MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
				break;

			default:
				break;
		}
		// Returning false leaves the long press unconsumed, so the platform still delivers the
		// click on release and follow mode is toggled as well.
		return false;
	}

	/**
	 * true swaps the main footer for the point-offset panel and starts getTruechangeOffsetTask;
	 * false saves the checkbox into checkBoxUse and brings the footer back. Closing does not hide
	 * ll_pointoffset_data, so the summary row can stay visible.
	 */
	public void changePointOffsetLayout(boolean boolChange)
	{
		if(boolChange)
		{
			rl_mainfooter_menu.setVisibility(View.GONE);
			ll_mapFooter_pointoffset.setVisibility(View.VISIBLE);
			ll_mapFooter_pointoffset_mode.setVisibility(View.VISIBLE);
			ll_pointoffset_data.setVisibility(View.VISIBLE);
			rl_mapFooter_pointoffset_guide.setVisibility(View.VISIBLE);
			new getTruechangeOffsetTask().execute();

		}
		else
		{
			if(check_previewmapcontrol_offset_use.isChecked())
			{
				checkBoxUse = true;
			}
			else
			{
				checkBoxUse = false;
			}
			rl_mainfooter_menu.setVisibility(View.VISIBLE);
			ll_mapFooter_pointoffset.setVisibility(View.GONE);
			ll_mapFooter_pointoffset_mode.setVisibility(View.GONE);
			rl_mapFooter_pointoffset_guide.setVisibility(View.GONE);
		}
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Runs when the point-offset panel is left. With the checkbox unchecked, the use flag becomes
	 * "n" and RotationPointAngle and AllPointOffset are called to take the stored rotation and
	 * translation off; the X and Y settings are written back either way. onPostExecute then
	 * updates and closes the panel.
	 */
	private class getOutOffsetTask extends AsyncTask<String, String, String>
	{
		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO = new ArrayList<BasicVO>();

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.offset_change_set));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params)
		{
			String result = "fail";

			try
			{
				// Both stored offsets must parse; otherwise the task ends with "fail" and the
				// panel stays open.
				double offsetx = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
				double offsety = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
				if(!check_previewmapcontrol_offset_use.isChecked())
				{
					Constants.CurrentSettings.setmPointOffset_Use("n", true);
					SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
					if(SetAngle != 0.0)
					{
						// RotationPointAngle gets 360 minus the stored angle about the saved
						// center, e.g. a stored 30 gives 330.
						double returenangle = 360 - SetAngle;
						centerFeatur = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
						if(centerFeatur != null)
						{
							FunctionClass.RotationPointAngle(centerFeatur, returenangle);
						}
						// The stored angle keeps its value, so getTruechangeOffsetTask can call
						// the rotation again when the panel reopens with the use flag "n".
						Constants.CurrentSettings.setPointAngle(String.valueOf(SetAngle), false);
					}
					if(offsetx != 0.0 || offsety != 0.0)
					{
						// After translations in this session AllPointOffset gets the accumulated
						// addOffsetX/Y, otherwise the stored pair; it is called with 0 here, where
						// SetOffsetTask passes 1.
						if(countOffset > 0)
						{

							FunctionClass.AllPointOffset(0, addOffsetX, addOffsetY);
							// Constants.CenterF is looked up again after the call whenever an
							// angle and both center names are saved.
							if(Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
							{
								Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
							}
						}
						else
						{
							FunctionClass.AllPointOffset(0, offsetx, offsety);
							if(Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
							{
								Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
							}
						}
						Constants.CurrentSettings.setmPointOffset_Use("n", true);
					}
					else
					{
						Constants.CurrentSettings.setmPointOffset_Use("n", true);
					}
				}
				// The pair is saved in both cases: the accumulated pair after translations in this
				// session, else the one already stored.
				if(countOffset > 0)
				{
					Constants.CurrentSettings.setmPointOffset_X(String.valueOf(addOffsetX), true);
					Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(addOffsetY), true);
				}
				else
				{
					Constants.CurrentSettings.setmPointOffset_X(String.valueOf(offsetx), true);
					Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(offsety), true);
				}
				result = "ok";
			}
			catch(Exception e)
			{}
			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			try
			{
				if("ok".equals(result))
				{
					btn_pointoffset_movement_and_rotation.setVisibility(View.GONE);
					btn_View.setVisibility(View.GONE);

					// Checked: the offset stays in use and the flag is saved as "y".
					if(check_previewmapcontrol_offset_use.isChecked())
					{
						Constants.CurrentSettings.setmPointOffset_Use("y", true);
						SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
						if(SetAngle == 0.0)
						{
							tv_pointoffset_rotation.setText("0.0˚");
						}

						Toast.makeText(mActivity, getString(R.string.pointoffset_msg_offsetseting), Toast.LENGTH_SHORT).show();
					}
					else
					{
						// Unchecked: labels, session counters and checkBoxUse are cleared and the
						// flag saved as "n".
						tv_pointoffset_rotation.setText("0.0˚");
						Toast.makeText(mActivity, getString(R.string.pointoffset_msg_offsetreleased), Toast.LENGTH_SHORT).show();
						tv_pointoffset_x.setText("0.000 m");
						tv_pointoffset_y.setText("0.000 m");
						ll_pointoffset_data.setVisibility(View.GONE);
						countOffset = 0;
						addOffsetX = 0;
						addOffsetY = 0;
						checkBoxUse = false;
						Constants.CurrentSettings.setmPointOffset_Use("n", true);
					}
					changePointOffsetLayout(false);
					m_MapControl.SetCurTool(new BaseTool());
					m_MapControl.RefreshMapWhenFree();
				}
			}
			catch(Exception e)
			{}
			// Runs after success and failure alike.
			DeleteCircle();
			pDlg.dismiss();
		}
	}

	/**
	 * Runs when the point-offset panel opens. The session counters are zeroed; if the use flag is
	 * set and is not "y", AllPointOffset and RotationPointAngle are called again with the stored
	 * translation and angle. On success Constants.AngleCheck ends true exactly when the stored
	 * angle is non-zero.
	 */
	private class getTruechangeOffsetTask extends AsyncTask<String, String, String>
	{
		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO = new ArrayList<BasicVO>();

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.offset_road_latelyvalue));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params)
		{
			String result = "fail";

			try
			{
				countOffset = 0;
				addOffsetX = 0;
				addOffsetY = 0;
				String strPointOffsetUse = Constants.CurrentSettings.getmPointOffset_Use();
				// The stored angle must parse, or the task fails and the panel labels are not
				// refreshed.
				double Angle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
				if(!strPointOffsetUse.equals("") && !strPointOffsetUse.equals("y"))
				{
					double offsetx = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
					double offsety = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
					if(offsetx != 0.0 || offsety != 0.0)
					{
						// Called with 1, the value SetOffsetTask also uses.
						FunctionClass.AllPointOffset(1, offsetx, offsety);
						if(Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
						{
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
						}
					}
					if(Angle != 0.0)
					{
						Feature centers = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
						if(centers != null)
							FunctionClass.RotationPointAngle(centers, Angle);
						Constants.AngleCheck = true;
					}
					else
					{
						Constants.AngleCheck = false;
					}

				}
				else
				{
					if(Angle != 0.0)
					{
						Constants.AngleCheck = true;
					}
					else
					{
						Constants.AngleCheck = false;
					}
				}

				result = "ok";
			}
			catch(Exception e)
			{}
			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			try
			{
				if("ok".equals(result))
				{
					countOffset = 0;
					addOffsetX = 0;
					addOffsetY = 0;
					String strPointOffsetUse = Constants.CurrentSettings.getmPointOffset_Use();

					rl_mainfooter_menu.setVisibility(View.GONE);
					ll_mapFooter_pointoffset.setVisibility(View.VISIBLE);
					ll_mapFooter_pointoffset_mode.setVisibility(View.VISIBLE);
					ll_pointoffset_data.setVisibility(View.VISIBLE);
					rl_mapFooter_pointoffset_guide.setVisibility(View.VISIBLE);
					// This first test is overridden by the checkBoxUse test right after, so the
					// checkbox ends up matching checkBoxUse.
					if(strPointOffsetUse.equals("") || strPointOffsetUse.equals("y"))
					{
						check_previewmapcontrol_offset_use.setChecked(true);
					}
					else
					{
						check_previewmapcontrol_offset_use.setChecked(false);
					}
					if(checkBoxUse)
					{
						check_previewmapcontrol_offset_use.setChecked(true);
					}
					else
					{
						check_previewmapcontrol_offset_use.setChecked(false);
					}
					String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
					String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
					double doub_x = 0, doub_y = 0;
					if(strOffset_x != null && !strOffset_x.equals("") && strOffset_y != null && !strOffset_y.equals(""))
					{
						doub_x = Double.parseDouble(strOffset_x);
						doub_y = Double.parseDouble(strOffset_y);

					}
					doubOffset_X = doub_x;
					doubOffset_Y = doub_y;
					tv_pointoffset_x.setText(FunctionClass.getdoublePoint_0_3f(doub_y) + " m");
					tv_pointoffset_y.setText(FunctionClass.getdoublePoint_0_3f(doub_x) + " m");
					// Labels are swapped as elsewhere and the radio group cleared, so no sub-mode
					// shows as chosen; the installed tool is not changed here.
					radioGroup_pointoffset_mode.clearCheck();
					double double_Angle = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
					if(double_Angle > 180)
					{
						double_Angle = 360 - double_Angle;
					}
					tv_pointoffset_rotation.setText(FunctionClass.getdoublePoint_0_3f(double_Angle) + "˚");
					// The guide follows the mode: the rotation title for 1, the ready message
					// otherwise.
					if(nPointOffsetMode == 1)
					{
						SetTextChange(0);
					}
					else
					{

						tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_readymode);
					}
					m_MapControl.RefreshMapWhenFree();
				}
			}
			catch(Exception e)
			{}
			pDlg.dismiss();
		}
	}

	/**
	 * Restarts the key-input tool with a fresh instance and the matching guide text.
	 */
	public void RefreshMapKeyInput()
	{
		//점 오프셋 모드 키입력 화면 갱신
		m_MapControl.SetCurTool(null);
		tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
		PointOffset_select_Keyinput_BaseTool pskb = new PointOffset_select_Keyinput_BaseTool(mActivity, m_MapControl);
		m_MapControl.SetCurTool(pskb);
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Receives a translation candidate under keys X and Y; every sub-mode reads the same keys. The
	 * values always go into doubOffset_X/Y for SetOffsetTask, but the labels and checkSameV change
	 * only when both are non-zero. The labels show the sum with the stored offset: stored (1.0,
	 * 0.5) and received (2.0, 3.0) show 3.500 m on the X label and 3.000 m on the Y label.
	 */
	public void RefreshOffsetData(Bundle sendBundle)
	{
		double doub_X, doub_Y;
		switch(nCheckPointOffsetMode)
		{
			case 1:
				doub_X = sendBundle.getDouble("X");
				doub_Y = sendBundle.getDouble("Y");
				break;
			case 2:
				doub_X = sendBundle.getDouble("X");
				doub_Y = sendBundle.getDouble("Y");
				break;
			default:
				doub_X = sendBundle.getDouble("X");
				doub_Y = sendBundle.getDouble("Y");
				break;
		}

		doubOffset_X = doub_X;
		doubOffset_Y = doub_Y;
		String str_X = null, str_Y = null;
		// Example: X 0.0 and Y 2.5 leave both strings null, so nothing is shown and this call does
		// not set checkSameV.
		if(doub_X != 0 && doub_Y != 0)
		{
			str_X = FunctionClass.getdoublePoint_0_3f(doub_X);
			str_Y = FunctionClass.getdoublePoint_0_3f(doub_Y);
		}
		if(str_X != null && str_Y != null)
		{
			checkSameV = true;
			String stOffX, stOffY;
			double offsetx2 = 0;
			double offsety2 = 0;
			try
			{
				// Unparsable stored offsets count as 0 for the display.
				offsetx2 = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
				offsety2 = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
			}
			catch(Exception e)
			{
				//오프셋값 오류
			}

			stOffX = FunctionClass.getdoublePoint_0_3f((doubOffset_X + offsetx2));
			stOffY = FunctionClass.getdoublePoint_0_3f((doubOffset_Y + offsety2));

			tv_pointoffset_x.setText(stOffY + " m");
			tv_pointoffset_y.setText(stOffX + " m");
		}
	}

	/**
	 * Reinstalls a fresh tool for the current sub-mode after a set or reset. In translation mode
	 * only sub-modes 1 to 3 act, in rotation mode only 4 to 6; any other value, such as -1 before
	 * a radio is clicked, changes nothing.
	 */
	public void resetOffsetMode()
	{
		if(nPointOffsetMode == 0)
		{
			switch(nCheckPointOffsetMode)
			{
				case 1:
					nCheckPointOffsetMode = 1;
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
					m_MapControl.SetCurTool(null);
					PointOffset_Select_Inflaction_BaseTool psib = new PointOffset_Select_Inflaction_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(psib);
					m_MapControl.RefreshMapWhenFree();
					break;
				case 2:
					nCheckPointOffsetMode = 2;
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
					m_MapControl.SetCurTool(null);
					PointOffSet_Seclect_BaseTool psb = new PointOffSet_Seclect_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(psb);
					m_MapControl.RefreshMapWhenFree();
					break;
				case 3:
					nCheckPointOffsetMode = 3;
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
					m_MapControl.SetCurTool(null);
					PointOffset_select_Keyinput_BaseTool pskb = new PointOffset_select_Keyinput_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(pskb);
					m_MapControl.RefreshMapWhenFree();
					break;
				default:
					break;

			}

		}
		else
		{
			switch(nCheckPointOffsetMode)
			{
				case 4:
					nCheckPointOffsetMode = 4;
					SetTextChange(1);
					m_MapControl.SetCurTool(null);
					SetAngleoffset angleset = new SetAngleoffset(2, mActivity, m_MapControl);
					m_MapControl.SetCurTool(angleset);
					m_MapControl.RefreshMapWhenFree();
					break;
				case 5:
					nCheckPointOffsetMode = 5;
					SetTextChange(1);
					m_MapControl.SetCurTool(null);
					SetAngleoffset angleset2 = new SetAngleoffset(1, mActivity, m_MapControl);
					m_MapControl.SetCurTool(angleset2);
					m_MapControl.RefreshMapWhenFree();
					break;
				case 6:
					nCheckPointOffsetMode = 6;
					SetTextChange(1);
					DeleteCircle();
					Search_CirclePoint angleset3 = new Search_CirclePoint(mActivity, m_MapControl);
					m_MapControl.SetCurTool(angleset3);
					m_MapControl.RefreshMapWhenFree();
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Sets the guide for translation sub-modes 1 to 3: with boolfristpoint true the first prompt
	 * of that sub-mode, otherwise the shared completion message; other types leave the text.
	 */
	public void changeGuideText(int type, boolean boolfristpoint)
	{
		switch(type)
		{
			case 1:
				if(boolfristpoint)
				{
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectinflection);
				}
				else
				{
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_completeoffset);

				}
				break;
			case 2:
				if(boolfristpoint)
				{
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectlocation);
				}
				else
				{
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_completeoffset);

				}
				break;
			case 3:
				if(boolfristpoint)
				{
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_directinputoffset);
				}
				else
				{
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_completeoffset);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Like FullExtendBgMap, but raster layers are always measured and web map layers never; after
	 * the extent is set the scale becomes a fixed 0.3 instead of a division.
	 */
	public void FullExtendBgMapCenter()
	{
		Rectangle env = null;
		Point Pi, Pis;
		int coun = 0;
		Point baseMax = new Point();
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		for(int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
		{
			if(m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTFeature)
			{
				if(!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete"))
				{
					if(m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline") || m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon"))
					{

						continue;
					}
					else
					{
						FeatureLayer layers = (FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex);
						env = layers.GetEnvelope();
						if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
						{
							Pi = new Point(env.GetRight(), env.GetTop());
							MaxIP.add(Pi);
							Pis = new Point(env.GetLeft(), env.GetBottom());
							MinIP.add(Pis);
						}
					}
				}
			}
			else if(m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTRaster)
			{
				RasterLayer getlayer = (RasterLayer) m_MapControl.GetMap().GetLayer(layerIndex);
				env = getlayer.GetEnvelope();
				if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
				{
					Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				}
			}
		}
		if(MaxIP.size() > 0)
		{
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			double MaxNowX, MaxNowY, MinNowX, MinNowY;
			coun++;
			//max 대소비교
			for(int i = 1; i < MaxIP.size(); i++)
			{
				if(maxX < MaxIP.get(i).GetX())
				{
					maxX = MaxIP.get(i).GetX();
				}
				if(maxY < MaxIP.get(i).GetY())
				{
					maxY = MaxIP.get(i).GetY();
				}
			}
			//min 대소비교
			for(int i = 1; i < MinIP.size(); i++)
			{
				if(minX > MinIP.get(i).GetX())
				{
					minX = MinIP.get(i).GetX();
				}
				if(minY > MinIP.get(i).GetY())
				{
					minY = MinIP.get(i).GetY();
				}
			}
			if(Nowlocation == null)
			{
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}

			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);
			if(minX == maxX && minY == maxY)
			{
				baseMax = new Point(minX, minY);
				m_MapControl.CenterAt(baseMax);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				env.Set(minX, maxY, maxX, minY);

				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(0.3);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Same layer selection as FullExtend, but after the extent is set the scale is divided by
	 * 200.0, e.g. 0.4 becomes 0.002.
	 */
	public void FullExtendStart()
	{
		Rectangle env = null;
		Point Pi, Pis;
		int coun = 0;
		Point baseMax = new Point();
		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();
		boolean isbgmap;
		for(int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
		{
			if(m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTFeature)
			{
				if(!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete"))
				{
					FeatureLayer getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex);
					isbgmap = false;
					Iterator<String> iterator = Constants.CurrentSettings.getBgMapList().iterator();
					if(iterator.hasNext())
					{
						String BgMap = iterator.next();
						isbgmap = BgMap.startsWith(getlayer.GetName());
						if(getlayer.GetName().contains("CAD"))
						{
							isbgmap = true;
						}
					}
					if(isbgmap)
					{
						continue;
					}


					// 데이터명_point, _polyline, _polygon 레이어만 연산
					if(m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point") || m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline"))
					{
						String layername = getlayer.GetName();
						String[] nameParts = layername.split("_");
						if(nameParts.length > 1)
						{
							env = getlayer.GetEnvelope();
							if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
						else
						{
							env = getlayer.GetEnvelope();
							if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
					}
					else if(m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon"))
					{
						String layername = getlayer.GetName();
						String[] nameParts = layername.split("_");
						if(nameParts.length > 1)
						{
							env = getlayer.GetEnvelope();
							if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
						else
						{
							env = getlayer.GetEnvelope();
							if(env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && (env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0))
							{
								Pi = new Point(env.GetRight(), env.GetTop());
								MaxIP.add(Pi);
								Pis = new Point(env.GetLeft(), env.GetBottom());
								MinIP.add(Pis);
							}
						}
					}
				}
			}
		}
		if(MaxIP.size() > 0)
		{
			double maxX = MaxIP.get(0).GetX();
			double maxY = MaxIP.get(0).GetY();
			double minX = MinIP.get(0).GetX();
			double minY = MinIP.get(0).GetY();
			double MaxNowX, MaxNowY, MinNowX, MinNowY;
			coun++;
			//max 대소비교
			for(int i = 1; i < MaxIP.size(); i++)
			{
				if(maxX < MaxIP.get(i).GetX())
				{
					maxX = MaxIP.get(i).GetX();
				}
				if(maxY < MaxIP.get(i).GetY())
				{
					maxY = MaxIP.get(i).GetY();
				}
			}
			//min 대소비교
			for(int i = 1; i < MinIP.size(); i++)
			{
				if(minX > MinIP.get(i).GetX())
				{
					minX = MinIP.get(i).GetX();
				}
				if(minY > MinIP.get(i).GetY())
				{
					minY = MinIP.get(i).GetY();
				}
			}
			if(Nowlocation == null)
			{
				MaxNowX = maxX;
				MaxNowY = maxY;
				MinNowX = minX;
				MinNowY = minY;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}

			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);
			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);
			if(minX == maxX && minY == maxY)
			{
				baseMax = new Point(minX, minY);
				m_MapControl.CenterAt(baseMax);
				m_MapControl.SetScale(0.0384);
			}
			else
			{
				env.Set(minX, maxY, maxX, minY);

				m_MapControl.SetExtent(env);
				m_MapControl.SetScale(m_MapControl.GetScale() / 200.0);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	//point offset
	// 선언 모음
	private boolean isOffsetChanged = false;
	/**
	 * Set in onAttach; dialogs, tools and toasts that need a context use it or mcx.
	 */
	Activity mActivity;

	/**
	 * True once RefreshOffsetData has shown a non-zero translation; it allows the set button in
	 * translation mode and SetOffsetTask clears it.
	 */
	public boolean checkSameV = false;
	/**
	 * Rotation center, given through SetAngleValue or found by SearchPointAngle in the tasks.
	 */
	public Feature centerFeatur = null;
	/**
	 * Rotation angle, pending or applied; the tasks reload it from the saved settings.
	 */
	public double SetAngle;
	/**
	 * 0 for translation, 1 for rotation; the mode button flips it.
	 */
	int nPointOffsetMode = 0;
	public boolean checkAngleoffset = false;
	/**
	 * Sum of the stored offset and each translation applied in this panel session; the reset and
	 * exit tasks pass it to AllPointOffset, and getTruechangeOffsetTask zeroes it.
	 */
	double addOffsetX = 0, addOffsetY = 0;
	/**
	 * Number of translations applied since the panel opened; above 0 the reset and exit tasks use
	 * addOffsetX/Y instead of the stored pair.
	 */
	int countOffset = 0;
	/**
	 * Same activity as mActivity, copied in onCreate.
	 */
	Context mcx;
	/**
	 * Vertices drawn as markers by OnMapDrawPoint; null until a point-offset button replaces it
	 * with a new list.
	 */
	ArrayList<Point> PointList;

	// 안테나 높이 표시 갱신
	public void setMapControlAntennaHeight()
	{
		// Rewrites the antenna height label from the saved settings; zero is shown as "0.0".
		String strAntennaHeight;
		if(Constants.CurrentSettings.getAntennaHeight() != 0.0)
		{
			strAntennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
		}
		else
		{
			strAntennaHeight = "0.0";
		}

		btn_antennaheight.setText(strAntennaHeight);
	}

	/**
	 * Takes a rotation angle and center from the caller and shows them. For type 1 the label shows
	 * 360 minus the angle, e.g. 30 shows 330.000˚; other types show the angle itself. The fields
	 * are set before the label, so a failing label update still keeps the new center and angle.
	 */
	public void SetAngleValue(double Angle, Feature center, int type)
	{
		try
		{
			centerFeatur = center;
			SetAngle = Angle;
			if(type == 1)
			{
				tv_pointoffset_rotation.setText(String.valueOf(FunctionClass.getdoublePoint_0_3f(360 - Angle)) + "˚");
			}
			else
			{
				tv_pointoffset_rotation.setText(String.valueOf(FunctionClass.getdoublePoint_0_3f(SetAngle)) + "˚");
			}
			checkAngleoffset = true;
		}
		catch(Exception e)
		{}

	}

	/**
	 * Drops the chosen rotation and shows the prompt for a new angle point.
	 */
	public void SetReset()
	{
		try
		{
			centerFeatur = null;
			SetAngle = 0.0;
			tv_pointoffset_rotation.setText("0.0˚");
			SetTextChange(1);
		}
		catch(Exception e)
		{}
	}

	/**
	 * Guide text codes for rotation mode: 0 title, 1 pick the angle point, 2 one point, 3 two
	 * points, 4 complete, 5 location; other codes leave the text.
	 */
	public void SetTextChange(int type)
	{
		// 회전 옵셋 안내 문구 변경
		switch(type)
		{
			case 0: //기본값
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_mode_title);
				break;
			case 1:
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_select_anglepoint);
				break;
			case 2:
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_select_onepoint);
				break;
			case 3:
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_select_Twopoint);
				break;
			case 4:
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_complete);
				break;
			case 5:
				tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_angle_select_location);
				break;
			default:
				break;
		}
	}

	/**
	 * Reinstalls a fresh tool for whichever radio is checked, testing the translation radios
	 * first; with none checked the current tool stays, and exceptions are swallowed.
	 */
	public void resetCheck()
	{
		try
		{
			if(rbt_inflpoint.isChecked())
			{
				m_MapControl.SetCurTool(null);
				PointOffset_Select_Inflaction_BaseTool psib = new PointOffset_Select_Inflaction_BaseTool(mActivity, m_MapControl);
				m_MapControl.SetCurTool(psib);
				m_MapControl.RefreshMapWhenFree();
			}
			else if(rbt_Choice.isChecked())
			{
				m_MapControl.SetCurTool(null);
				PointOffSet_Seclect_BaseTool psb = new PointOffSet_Seclect_BaseTool(mActivity, m_MapControl);
				m_MapControl.SetCurTool(psb);
				m_MapControl.RefreshMapWhenFree();
			}
			else if(rbt_inputpoint.isChecked())
			{
				m_MapControl.SetCurTool(null);
				PointOffset_select_Keyinput_BaseTool pskb = new PointOffset_select_Keyinput_BaseTool(mActivity, m_MapControl);
				m_MapControl.SetCurTool(pskb);
				m_MapControl.RefreshMapWhenFree();
			}
			else if(rbt_rotation_three_point.isChecked())
			{
				m_MapControl.SetCurTool(null);
				SetAngleoffset angleset = new SetAngleoffset(2, mActivity, m_MapControl);
				m_MapControl.SetCurTool(angleset);
				m_MapControl.RefreshMapWhenFree();
			}
			else if(rbt_rotation_inputpoint.isChecked())
			{
				m_MapControl.SetCurTool(null);
				SetAngleoffset angleset2 = new SetAngleoffset(1, mActivity, m_MapControl);
				m_MapControl.SetCurTool(angleset2);
				m_MapControl.RefreshMapWhenFree();
			}
			else if(rbt_rotation_two_point.isChecked())
			{
				DeleteCircle();
				m_MapControl.SetCurTool(null);
				Search_CirclePoint angleset = new Search_CirclePoint(mActivity, m_MapControl);
				m_MapControl.SetCurTool(angleset);
				m_MapControl.RefreshMapWhenFree();
			}
		}
		catch(Exception e)
		{}
	}

	/**
	 * Removes the helper layer named "CircleLine_delete" from MainActivity.map: the last feature
	 * matching Pointname = '1' is deleted inside an edit session, the layer is removed and the
	 * control is given MainActivity.map rather than previewMap. Returns true on success and false
	 * on any exception; when no feature matches, Delete is called on null and the catch returns
	 * false before the layer is removed.
	 */
	public boolean DeleteCircle()
	{
		try
		{
			int layerindex = MainActivity.map.GetLayerIndex("CircleLine_delete");

			DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();
			FeatureDataSet serchdataset = (FeatureDataSet) dataset;
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '1'");
			FeatureCursor featureCursor = serchdataset.Search(qf, null);
			Feature feature = null;

			Feature Savefeature = null;
			if(featureCursor != null)
			{
				featureCursor.MoveFirst();
				feature = featureCursor.MoveNext();

				while(feature != null)
				{
					Savefeature = feature;
					feature = featureCursor.MoveNext();
				}
			}

			FeatureDataSource featuredatasource = (FeatureDataSource) serchdataset.GetDataSource();
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();
			Savefeature.Delete();
			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);
			// The layer is removed only when its index was found.
			if(layerindex != -1)
			{
				MainActivity.map.RemoveLayer(layerindex);
				m_MapControl.SetMap(MainActivity.map);
				m_MapControl.RefreshMapWhenFree();
			}
			return true;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	/**
	 * Collects vertices off the UI thread under a progress dialog; a toast reports success or
	 * failure, and the inflection tool is installed afterwards whatever the result.
	 */
	private class PointCheckTask extends AsyncTask<Void, Void, Boolean>
	{
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.inflectionpoint_roading_msg));
		}

		@Override
		protected Boolean doInBackground(Void... params)
		{
			boolean result = false;

			try
			{
				all_Point_check();

				result = true;
			}
			catch(Exception e)
			{
				result = false;
			}

			return result;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			super.onPostExecute(result);

			if(result)
			{
				Toast.makeText(getActivity(), getString(R.string.Inflection_Message), Toast.LENGTH_SHORT).show();
			}
			else
			{
				Toast.makeText(getActivity(), getString(R.string.Inflection_Fail), Toast.LENGTH_SHORT).show();
			}
			PointOffset_Select_Inflaction_BaseTool psib = new PointOffset_Select_Inflaction_BaseTool(mActivity, m_MapControl);
			m_MapControl.SetCurTool(psib);
			PointList.size();
			pDlg.dismiss();
		}
	}

	/**
	 * Applies the pending change for the current mode: translation calls AllPointOffset with
	 * doubOffset_X/Y and adds them to the session sum, rotation calls RotationPointAngle with
	 * SetAngle about centerFeatur.
	 */
	private class SetOffsetTask extends AsyncTask<String, String, String>
	{
		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO = new ArrayList<BasicVO>();

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.offset_appliy_starting));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params)
		{
			String result = "fail";

			try
			{
				double offsetx2, offsety2;
				switch(nPointOffsetMode)
				{
					case 0:
						// An empty X setting counts as no stored offset.
						if(Constants.CurrentSettings.getmPointOffset_X().equals(""))
						{
							offsetx2 = 0;
							offsety2 = 0;
						}
						else
						{
							offsetx2 = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
							offsety2 = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
						}
						// A non-zero stored pair replaces the session sum before the new offset is
						// added; with a zero pair the sum keeps its value. Example: stored (1.0,
						// 2.0) and a new (0.5, 0.5) give a sum of (1.5, 2.5), which onPostExecute
						// saves.
						if(offsetx2 != 0 || offsety2 != 0)
						{
							addOffsetX = offsetx2;
							addOffsetY = offsety2;
						}
						FunctionClass.AllPointOffset(1, doubOffset_X, doubOffset_Y);
						if(Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
						{
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());

						}
						addOffsetX = addOffsetX + doubOffset_X;
						addOffsetY = addOffsetY + doubOffset_Y;
						countOffset++;
						break;
					case 1:
						// A zero angle skips the rotation; the circle layer is removed either way.
						if(SetAngle != 0.0)
						{
							FunctionClass.RotationPointAngle(centerFeatur, SetAngle);
							m_MapControl.RefreshMapWhenFree();
						}
						DeleteCircle();
						break;

				}
				result = "ok";
			}
			catch(Exception e)
			{}

			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			try
			{
				if("ok".equals(result))
				{
					switch(nPointOffsetMode)
					{
						case 0:
							// The new sum becomes the stored offset and the use flag "y"; the
							// labels are swapped as elsewhere.
							tv_pointoffset_x.setText(FunctionClass.getdoublePoint_0_3f(addOffsetY) + " m");
							tv_pointoffset_y.setText(FunctionClass.getdoublePoint_0_3f(addOffsetX) + " m");
							Constants.CurrentSettings.setmPointOffset_X(String.valueOf(addOffsetX), true);
							Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(addOffsetY), true);
							Constants.CurrentSettings.setmPointOffset_Use("y", true);
							resetOffsetMode();
							checkSameV = false;
							m_MapControl.RefreshMapWhenFree();

							break;

						case 1:
							// AngleCheck true blocks a further rotation in onClick until a reset
							// clears it.
							Constants.AngleCheck = true;
							try
							{
								// The center's first two field values are saved as its point and
								// code name, which SearchPointAngle later uses to find it again.
								Constants.CurrentSettings.setCenterPointInfo(centerFeatur.GetFieldValue(0).GetAsString(), centerFeatur.GetFieldValue(1).GetAsString(), true);
								Constants.CenterF = centerFeatur;
							}
							catch(Exception e)
							{
								e.printStackTrace();
							}
							Constants.CurrentSettings.setPointAngle(String.valueOf(SetAngle), false);
							if(SetAngle != 0.0)
							{
								Constants.CurrentSettings.setPointAngle(String.valueOf(SetAngle), false);
								Constants.CenterF = centerFeatur;
								// After a non-zero rotation the rotation radios are unchecked and
								// a plain tool installed, so resetCheck below finds at most a
								// translation radio checked.
								rbt_rotation_two_point.setChecked(false);
								rbt_rotation_three_point.setChecked(false);
								rbt_rotation_inputpoint.setChecked(false);
								Constants.CurrentSettings.setmPointOffset_Use("y", true);
								m_MapControl.SetCurTool(new BaseTool());

							}
							SetTextChange(0);
							resetCheck();
							break;

					}
				}
			}
			catch(Exception e)
			{}
			pDlg.dismiss();
		}
	}

	/**
	 * Started by ConfirmDialog's OK: calls RotationPointAngle and AllPointOffset to take the
	 * stored rotation and translation off, then clears the angle and center and puts back the
	 * rotation tool for the chosen sub-mode.
	 */
	private class ResetDlgTask extends AsyncTask<String, String, String>
	{
		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO = new ArrayList<BasicVO>();

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.offset_reseting_msg));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params)
		{
			String result = "fail";
			try
			{
				SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
				if(SetAngle != 0.0)
				{
					double returenangle = 360 - SetAngle; //어처피 0도가 아닐때만 발생하는 이벤트 이니깐
					centerFeatur = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
					if(centerFeatur != null)
						FunctionClass.RotationPointAngle(centerFeatur, returenangle);
				}

				// Both stored offsets must parse, or the task fails without changing the labels.
				doubOffset_X = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_X());
				doubOffset_Y = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_Y());
				if(doubOffset_X != 0.0 || doubOffset_Y != 0.0)
				{
					if(countOffset > 0)
					{

						FunctionClass.AllPointOffset(0, addOffsetX, addOffsetY);
						if(Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
						{
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
						}
					}
					else
					{
						FunctionClass.AllPointOffset(0, doubOffset_X, doubOffset_Y);
						if(Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
						{
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
						}
					}
				}

				result = "ok";
			}
			catch(Exception e)
			{}

			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			try
			{
				if("ok".equals(result))
				{
					if(SetAngle != 0.0)
					{
						m_MapControl.RefreshMapWhenFree();
						SetAngle = 0.0;
						checkAngleoffset = false;
						Constants.CurrentSettings.setPointAngle("0.0", false);
						Constants.CurrentSettings.setCenterPointInfo("", "", false);
						tv_pointoffset_rotation.setText("0.0˚");
						Constants.AngleCheck = false;

						m_MapControl.SetCurTool(new BaseTool());
						m_MapControl.RefreshMapWhenFree();

						// Sub-modes 4 and 5 get their tool here; resetOffsetMode below installs
						// the tool for 4 to 6 again.
						if(nCheckPointOffsetMode == 4)
						{
							m_MapControl.SetCurTool(null);
							SetAngleoffset angleset = new SetAngleoffset(2, mActivity, m_MapControl);
							m_MapControl.SetCurTool(angleset);
							m_MapControl.RefreshMapWhenFree();
						}
						else if(nCheckPointOffsetMode == 5)
						{
							m_MapControl.SetCurTool(null);
							SetAngleoffset angleset2 = new SetAngleoffset(1, mActivity, m_MapControl);
							m_MapControl.SetCurTool(angleset2);
							m_MapControl.RefreshMapWhenFree();
						}
					}
					else
					{
						tv_pointoffset_rotation.setText("0.0˚");
					}
					countOffset = 0;
					addOffsetX = 0;
					addOffsetY = 0;
					doubOffset_X = 0;
					doubOffset_Y = 0;
					// doubOffset_X and doubOffset_Y are 0.0 here, so both labels read "0.0 m".
					tv_pointoffset_x.setText(doubOffset_Y + " m");
					tv_pointoffset_y.setText(doubOffset_X + " m");

					Constants.CurrentSettings.setmPointOffset_X(String.valueOf(doubOffset_X), true);
					Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(doubOffset_Y), true);
					resetOffsetMode();
					Constants.AngleCheck = false;
					m_MapControl.RefreshMapWhenFree();
				}
			}
			catch(Exception e)
			{}
			pDlg.dismiss();
		}

	}

	/**
	 * Started by the reset button. Same calls as ResetDlgTask, but the rotation fields are cleared
	 * in the background once the center is found, and onPostExecute restores the rotation prompt
	 * when a rotation radio is checked.
	 */
	private class ResetTask extends AsyncTask<String, String, String>
	{
		ProgressDialog pDlg;
		ArrayList<BasicVO> mTempVO = new ArrayList<BasicVO>();

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.offset_reseting_msg));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params)
		{
			String result = "fail";
			try
			{
				SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
				if(SetAngle != 0.0)
				{
					double returenangle = 360 - SetAngle; //어처피 0도가 아닐때만 발생하는 이벤트 이니깐
					centerFeatur = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
					if(centerFeatur != null)
					{
						FunctionClass.RotationPointAngle(centerFeatur, returenangle);
						m_MapControl.RefreshMapWhenFree();
						// After this SetAngle is 0.0, so the SetAngle branch of onPostExecute is
						// skipped whenever the center was found.
						SetAngle = 0.0;
						centerFeatur = null;
						checkAngleoffset = false;
						Constants.CurrentSettings.setPointAngle("0.0", false);
						Constants.CurrentSettings.setCenterPointInfo("", "", false);
						m_MapControl.RefreshMapWhenFree();
					}

				}

				doubOffset_X = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_X());
				doubOffset_Y = Double.parseDouble(Constants.CurrentSettings.getmPointOffset_Y());
				if(doubOffset_X != 0.0 || doubOffset_Y != 0.0)
				{
					if(countOffset > 0)
					{

						FunctionClass.AllPointOffset(0, addOffsetX, addOffsetY);
						if(Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
						{
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
						}
					}
					else
					{
						FunctionClass.AllPointOffset(0, doubOffset_X, doubOffset_Y);
						if(Constants.CenterF != null && Double.valueOf(Constants.CurrentSettings.getPointAngle()) != 0 && Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals("") && Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
						{
							Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
						}
					}
				}

				result = "ok";
			}
			catch(Exception e)
			{}

			return result;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			try
			{
				if("ok".equals(result))
				{
					if(SetAngle != 0.0)
					{
						SetAngle = 0.0;
						centerFeatur = null;
						checkAngleoffset = false;
						Constants.CurrentSettings.setPointAngle("0.0", false);
						Constants.CurrentSettings.setCenterPointInfo("", "", false);
						tv_pointoffset_rotation.setText("0.0˚");
						m_MapControl.RefreshMapWhenFree();
					}
					else
					{
						tv_pointoffset_rotation.setText("0.0˚");
					}
					countOffset = 0;
					addOffsetX = 0;
					addOffsetY = 0;
					doubOffset_X = 0;
					doubOffset_Y = 0;
					tv_pointoffset_x.setText(doubOffset_Y + " m");
					tv_pointoffset_y.setText(doubOffset_X + " m");

					Constants.CurrentSettings.setmPointOffset_X(String.valueOf(doubOffset_X), true);
					Constants.CurrentSettings.setmPointOffset_Y(String.valueOf(doubOffset_Y), true);
					resetOffsetMode();
					Constants.AngleCheck = false;
					if(nPointOffsetMode == 1 && (rbt_rotation_two_point.isChecked() || rbt_rotation_three_point.isChecked() || rbt_rotation_inputpoint.isChecked()))
					{
						SetTextChange(1);
					}
					m_MapControl.RefreshMapWhenFree();
				}
			}
			catch(Exception e)
			{

			}
			// Runs after success and failure alike.
			DeleteCircle();
			pDlg.dismiss();
		}

	}

	//라디오버튼 리스너 모음
	View.OnClickListener radioTouchlistener = new View.OnClickListener()
	{
		// Shared by the six point-offset radio buttons: each records its sub-mode in
		// nCheckPointOffsetMode and installs a fresh tool. Translation uses 1 inflection, 2 choice
		// and 3 key input; rotation uses 6 two point, 4 three point and 5 input point.
		@Override
		public void onClick(View v)
		{
			switch(v.getId())
			{
				case R.id.rbt_inflpoint:
					nCheckPointOffsetMode = 1;
					// Only the inflection sub-mode offers the view-all button.
					btn_View.setVisibility(View.VISIBLE);
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
					m_MapControl.SetCurTool(null);
					PointOffset_Select_Inflaction_BaseTool psib = new PointOffset_Select_Inflaction_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(psib);
					m_MapControl.RefreshMapWhenFree();
					break;

				case R.id.rbt_Choice:
					nCheckPointOffsetMode = 2;
					btn_View.setVisibility(View.GONE);
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
					m_MapControl.SetCurTool(null);
					PointOffSet_Seclect_BaseTool psb = new PointOffSet_Seclect_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(psb);
					m_MapControl.RefreshMapWhenFree();
					break;

				case R.id.rbt_inputpoint:
					nCheckPointOffsetMode = 3;
					btn_View.setVisibility(View.GONE);
					tv_pointoffset_guide.setText(R.string.pointoffset_msg_guide_selectpoint);
					m_MapControl.SetCurTool(null);
					PointOffset_select_Keyinput_BaseTool pskb = new PointOffset_select_Keyinput_BaseTool(mActivity, m_MapControl);
					m_MapControl.SetCurTool(pskb);
					m_MapControl.RefreshMapWhenFree();
					break;
				case R.id.rbt_rotation_two_point:
					DeleteCircle();
					// The setChecked sequence leaves the clicked rotation radio as the only
					// checked one of the three.
					if(rbt_rotation_three_point.isChecked() || rbt_rotation_inputpoint.isChecked() || !rbt_rotation_two_point.isChecked())
					{
						rbt_rotation_two_point.setChecked(true);
						rbt_rotation_three_point.setChecked(false);
						rbt_rotation_three_point.setChecked(true);
						rbt_rotation_three_point.setChecked(false);
						rbt_rotation_inputpoint.setChecked(false);
						rbt_rotation_inputpoint.setChecked(true);
						rbt_rotation_inputpoint.setChecked(false);
						rbt_rotation_two_point.setChecked(true);
					}
					//각도설정 포인트
					nCheckPointOffsetMode = 6;
					SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
					// With a rotation already stored, ConfirmDialog offers to reset it and no tool
					// is installed here; with none, the two-point tool starts at once.
					if(SetAngle != 0.0)
					{
						Dialog apd = new ConfirmDialog(mcx);
						apd.setCancelable(false);
						apd.setCanceledOnTouchOutside(false);
						apd.show();
					}
					else
					{
						Search_CirclePoint angleset = new Search_CirclePoint(mActivity, m_MapControl);
						m_MapControl.SetCurTool(angleset);
						m_MapControl.RefreshMapWhenFree();
						SetTextChange(1);
					}
					break;
				case R.id.rbt_rotation_three_point:
					//각도설정 세점
					if(rbt_rotation_two_point.isChecked() || rbt_rotation_inputpoint.isChecked() || !rbt_rotation_three_point.isChecked())
					{
						rbt_rotation_three_point.setChecked(true);
						rbt_rotation_two_point.setChecked(false);
						rbt_rotation_two_point.setChecked(true);
						rbt_rotation_two_point.setChecked(false);
						rbt_rotation_inputpoint.setChecked(false);
						rbt_rotation_inputpoint.setChecked(true);
						rbt_rotation_inputpoint.setChecked(false);
						rbt_rotation_three_point.setChecked(true);

					}
					// Three-point sub-mode: SetAngleoffset is built with 2, and a stored angle
					// again goes through ConfirmDialog first.
					nCheckPointOffsetMode = 4;
					SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
					if(SetAngle != 0.0)
					{
						Dialog apd = new ConfirmDialog(mcx);
						apd.setCancelable(false);
						apd.setCanceledOnTouchOutside(false);
						apd.show();
					}
					else
					{
						m_MapControl.SetCurTool(null);
						SetAngleoffset angleset = new SetAngleoffset(2, mActivity, m_MapControl);
						m_MapControl.SetCurTool(angleset);
						m_MapControl.RefreshMapWhenFree();
						DeleteCircle();
						SetTextChange(1);
					}
					break;
				case R.id.rbt_rotation_inputpoint:
					if(rbt_rotation_two_point.isChecked() || rbt_rotation_three_point.isChecked() || !rbt_rotation_inputpoint.isChecked())
					{
						rbt_rotation_inputpoint.setChecked(true);
						rbt_rotation_two_point.setChecked(false);
						rbt_rotation_two_point.setChecked(true);
						rbt_rotation_two_point.setChecked(false);
						rbt_rotation_three_point.setChecked(false);
						rbt_rotation_three_point.setChecked(true);
						rbt_rotation_three_point.setChecked(false);
						rbt_rotation_inputpoint.setChecked(true);
					}
					// Input-point sub-mode: SetAngleoffset is built with 1, and a stored angle
					// again goes through ConfirmDialog first.
					nCheckPointOffsetMode = 5;
					SetAngle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
					if(SetAngle != 0.0)
					{
						Dialog apd = new ConfirmDialog(mcx);
						apd.setCancelable(false);
						apd.setCanceledOnTouchOutside(false);
						apd.show();
					}
					else
					{
						m_MapControl.SetCurTool(null);
						SetAngleoffset angleset = new SetAngleoffset(1, mActivity, m_MapControl);
						m_MapControl.SetCurTool(angleset);
						m_MapControl.RefreshMapWhenFree();
						DeleteCircle();
						SetTextChange(1);
					}
					break;
				default:
					break;

			}
		}
	};

	/**
	 * Confirmation shown before a new rotation when one is already stored; OK starts ResetDlgTask
	 * and closes, any other button just closes.
	 */
	class ConfirmDialog extends Dialog implements View.OnClickListener
	{

		Context mContext = null;
		private View mView = null;
		TextView message_view;
		Button btn_rotation_OK, btn_rotation_Cancel;

		public ConfirmDialog(Context context)
		{
			super(context);

			// 다이얼로그 타이틀 없애기 처리
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// setContentView comes after the requestWindowFeature call above, because the platform
			// requires window features to be requested before content is added.
			setContentView(R.layout.angle_offset_message);
			InitView();

		}

		private void InitView()
		{
			btn_rotation_OK = (Button) findViewById(R.id.btn_rotation_OK);
			btn_rotation_Cancel = (Button) findViewById(R.id.btn_rotation_Cancel);
			message_view = (TextView) findViewById(R.id.message_view);
			message_view.setText(R.string.pointAngle_reset_message);

			btn_rotation_OK.setOnClickListener(this);
			btn_rotation_Cancel.setOnClickListener(this);
		}

		@Override
		public void onClick(View v)
		{
			switch(v.getId())
			{
				case R.id.btn_rotation_OK:
					new ResetDlgTask().execute();
					this.dismiss();
					break;
				case R.id.btn_rotation_Cancel:
					this.dismiss();
					break;
				default:
					this.dismiss();
					break;
			}
		}
	}
}
