package kr.co.belteza.SmartTopo.MapControl;

import Managed.StationInfo;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.FullViewCommand;
import Unmanaged.CCoordinate;
import Unmanaged.CStationInfo;
import UserObject.Constants.StationType;
import android.view.LayoutInflater;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import android.support.v4.app.FragmentTransaction;
import java.util.Iterator;
import java.util.List;
import kr.co.belteza.SmartTopo.Common.CurrentLocationShapeCustomdialogFragment;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.tools.BaseTool;
import android.util.Log;
import android.widget.Toast;
import kr.co.belteza.SmartTopo.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopo.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopo.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.Road.StationOffset.StationInfoFragment;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;
import mapwork.swift.tools.ICommand;
import android.content.Intent;
import solleNor.OutDouble;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import android.graphics.Path;
import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import kr.co.belteza.SmartTopo.Modules.CreateGon;
import kr.co.belteza.SmartTopo.Modules.PointDelete;
import Unmanaged.CRoadMath;
import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.Data;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Parameters;
import android.app.Dialog;
import android.os.AsyncTask;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import java.util.Collections;
import java.util.Comparator;


/**
 * Implements SurveyModule.onSurveyFinishedListener, whose setOnSurveyFinished switches the panels
 * once a measurement ends, plus click, touch and long-click listeners for the controls wired in
 * InitView. Fragment lifecycle order matters here: onAttach stores the host, onCreate builds the
 * survey module, onCreateView builds the layout and the first stake-out target, onResume refreshes
 * settings-driven text, and onDestroyView hands the shared map control back.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
		View.OnTouchListener, View.OnLongClickListener
{
	/**
	 * The same text is also written as a literal caller name in the SurveyModule constructor and
	 * in the dialogs opened from this class, so changing TAG alone does not change those calls.
	 */
	public static final String TAG = "ROADMAPCONTROL";

	/**
	 * Carries the two results of a road measurement: the distance along the road from the
	 * reference station and the signed sideways distance from the centre line. The GetRoadOffset
	 * routines fill it, GetStationName copies the result into DistanceObject, and SetNowLocation
	 * labels a negative road distance as left and a positive one as right.
	 */
	public class DistanceOfRoad
	{
		/**
		 * 200000 is the untouched value. SetNowLocation prints "0 m" while the road distance still
		 * equals it and GetStationName returns "0" as station text while the station distance
		 * does, so a real measurement of exactly 200000 reads the same as no measurement.
		 */
		double _distanceOfStation = 200000;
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
	};

	public static final int SURVEY_MODE = 1;
	public static final int STAKEOUT_MODE = 2;
	public static final int READY_SURVEY = 201;

	/**
	 * Static tool flags shared by every instance of this screen. onTouch flips CheckLineStart,
	 * CheckGonStart and CheckDelete as it swaps map tools, and InitView sets those three back to
	 * false each time a view is built.
	 */
	public static boolean CheckDelete;
	public static boolean CheckGonStart;
	public static boolean CheckGonStart2;
	public static boolean CheckLineStart;
	public static boolean CheckLineStart2;
	/**
	 * Static values kept across instances, so they survive this fragment being rebuilt after the
	 * station list is shown.
	 */
	public static int TYPE = -1;
	public static boolean checkRoadMode = false;
	/**
	 * Set by the Road_List click together with prevIndexForRoad, which records the module position
	 * at the moment StationInfoFragment is opened.
	 */
	public static boolean CheckFromBtn_List = false;
	public static int prevIndexForRoad = -1;
	public static int selectedIndexFromStationInfo = -1;
	/**
	 * Static, so the value outlives this fragment instance. onCreateView sets it true when a
	 * stnNoffset stake-out is entered, and GiveUpPoint, DrawNowLocation, setOnSurveyFinished and
	 * the finished-panel buttons branch on it.
	 */
	public static boolean isStakeOutStart = false;
	private String RoadName;
	/**
	 * Height typed for the stake-out, kept as text; a computed target whose height comes out as 0
	 * takes this value when it is set, so it must parse as a number in that case.
	 */
	private String StakeoutPntHeightForRoad;
	private String strRoadOffset;
	private String StationName;
	/**
	 * Signed sideways distance of the target from the station. Its sign selects the side in
	 * GetRoadOffsetAzimuth, and the alternating stake-out methods rewrite the sign on every step
	 * while keeping its size.
	 */
	private double RoadOffset;
	public String selectType;
	/**
	 * Station table of the current road read by Stninfolist; it stays empty in preview mode, and
	 * GetStationName returns "inNotRoad" while it is empty.
	 */
	public ArrayList<StationInfo> StnInfo_List;
	private BasicVO ReceivePointVO;

	/**
	 * Averaged point of the last finished measurement, received in setOnSurveyFinished and used
	 * for the tolerance and last-point text.
	 */
	Point AveragePoint;
	/**
	 * Latest fix in map coordinates; null until SetNowLocation receives a fix with nonzero LAT and
	 * LON. FullExtend and FullExtendBgMap fold it into the zoom box and DrawNowLocation needs it
	 * for the stake-out overlay.
	 */
	Point Nowlocation;
	/**
	 * End points of the extra station's cross line, set by GetAddStationRoadWidth and drawn by
	 * mMCtlOnDraw.
	 */
	Point2d OffsetTargetLeft;
	Point2d OffsetTargetRight;
	ArrayList<BasicVO> mPointArrayList;
	SurveyModule mSurveyClass;

	TextView tv_road_mapcontrol_offset_x;
	TextView tv_road_mapcontrol_offset_y;
	TextView tv_road_mapcontrol_offset_r;
	LinearLayout ll_road_mapcontrol_offsetdata;

	View mView = null;
	/**
	 * "stakeout" or "preview", copied from the TYPE argument in onCreateView; it selects which
	 * half of onCreateView runs.
	 */
	private String Mode= "";
	/**
	 * Survey mode byte passed on to SurveyReadyFragment and to SurveyModule.SurveyReady; onCreate
	 * starts it at 1 and setReadySurvey replaces it from the incoming bundle.
	 */
	private byte mSurveyType;

	/**
	 * Container passed to onCreateView; onDestroyView removes the view's parent from it when the
	 * map is released.
	 */
	private ViewGroup mViewgroup;

	//Activity
	Activity mActivity;

	//Point Layer Name
	private String mPointName		= "1";
	private String mCodeName		= "";
	private String mMemo			= "";
	private double mAntHeight		= 0.0;

	//Measurd progressbar
	public RelativeLayout ll_isSurveying;
	/**
	 * Measurement progress bar; onResume sets its maximum to the observation count from the
	 * settings and setProgrss moves it.
	 */
	private ProgressBar pb_ProgrssSurveyBar;
	private RelativeLayout ll_tmLayout;
	private TextView txt_lastPointresultX;
	private TextView txt_lastPointresultY;
	private TextView txt_lastPointresultZ;
	//Arrow
	private RelativeLayout ll_Arrow;
	ImageView img_StakeOutdirectionArrow;
	private RelativeLayout ll_StakeOutMenu;
	private RelativeLayout ll_nowPointInfo;
	private RelativeLayout ll_mapFooter;
	public Button btn_NextPoint_OK;
	public Button btn_NextPoint_Cancel;

	TextView btn_antennaheight;
	private Button btn_MainLayerName;
	Button btn_antennaimage;
	Button btn__Stn_List;

	private RelativeLayout ll_Survey_is_Finished;

	//Control
	private ImageButton btn_layerList;
	private ImageButton img_MyPosition;
	private ImageButton img_Fullextend;
	private ImageButton img_ZoomIn;
	private ImageButton img_ZoomOut;
	private RelativeLayout ll_Hdop_Vdop_Info;
	private RelativeLayout ll_pointresult;
	private RelativeLayout ll_statusLayout;

	private TextView txt_scale;

	/**
	 * isSurveyStart is true while a measurement is collecting fixes: SetNowLocation then feeds
	 * each fix to the survey module, DrawNowLocation draws the running average, and onDestroyView
	 * leaves the map control attached. isFinish marks a finished result on screen; isSurveyEND is
	 * raised by setReadySurvey and ContinueSurvey and cleared by the cancel paths.
	 */
	public boolean isSurveyStart = false;
	public boolean isFinish = false;
	public boolean isSurveyEND = false;
	/**
	 * The host activity cast in onAttach; it is told whether the current target is the extra
	 * station and which side index was last used.
	 */
	private GeoEventListener mCallBack;

	/**
	 * Last bundle passed to SetNowLocation, kept as received.
	 */
	private Bundle DataBundle = null;

	//StakeOut
	StakeOutProgressFragment mStakeOutFragment;
	/**
	 * Station list and current position deserialized from the arguments; the prev, next, nearest
	 * and side-switching code moves its position and reads the selected station's fields from it.
	 */
	private StakeOutModule mStakeOutModule;
	public ImageButton imgbtn_Survey;
	private ImageButton imgbtn_PointManager;

	private ImageButton btn_searchpoint;
	/**
	 * Search result passed to ShowSearchedLocation: "TYPE" as a Byte (1 point, 2 polyline, 3
	 * polygon), "POINT" as a Point or a list of Points, and "NAME" as the label text.
	 */
	private HashMap<String, Object> SearchPointHashMap;
	//Coordinate calc
	private double convertedLat	= 0.0;
	private double convertedLon	= 0.0;
	private double convertedAlt	= 0.0;

	/**
	 * When true, a fix outside the visible extent recentres the map; the my-position button and
	 * the close-range stake-out view switch it together with Constants.GPS_MyLocation.
	 */
	private boolean bMoveCenter		= true;

	private boolean mPolylineMix	= false;
	private byte mPolylineType		= 0;

	/**
	 * Current stake-out target. The same object is handed to mStakeOutFragment.SetTargetPoint and
	 * assigned to Constants.Target, and it is updated in place, so any holder of that reference
	 * sees later targets.
	 */
	private Point mTargetPoint	= new Point();

	//view Controller
	private MapControl m_MapControl;

	/**
	 * True while a search result is shown; DrawNowLocation draws the result only while it is true
	 * and SearchPointHashMap is set, and the Stop button clears it.
	 */
	private boolean SearchedLocation = false;
	/**
	 * SetNowLocation ignores fixes until InitView has run and set this to true, because it writes
	 * into views that InitView looks up.
	 */
	private boolean initview = false;

	/**
	 * RoadLayers is not filled anywhere in this class; road layers are found by name in
	 * GetStationName instead.
	 */
	ArrayList<String> RoadLayers = new ArrayList<String>();

	/**
	 * Scratch values shared by every target computation: the start station's map x (from DATA_3),
	 * y (from DATA_2), height (DATA_4) and azimuth (DATA_6), plus the neighbouring station used as
	 * end point. Each routine overwrites them before use, so no value carries meaning between
	 * calls.
	 */
	private double startX;
	private double startY;
	private double startZ;
	private double startAzimuth		= 0.0;

	private double endX;
	private double endY;
	private double endZ;

	/**
	 * True while DrawNowLocation's close-range view is active, so the tool, zoom-button and extent
	 * changes happen once on entering and once on leaving instead of on every frame.
	 */
	private boolean isStakeOut3Meters	= false;

	private boolean check = false;

	/**
	 * The instance GetStationName fills on each fix; SetNowLocation prints it and
	 * getHorizontalOffset returns its road distance.
	 */
	private DistanceOfRoad DistanceObject = new DistanceOfRoad();
	private boolean CheckOffsetChanged = false;

	/**
	 * Lower bound for the map scale; 0 until the first fix, after which SetNowLocation sets it
	 * once from ExtendsPoint(Nowlocation, 0.0075). The refresh listener and the zoom-in command
	 * both enforce it.
	 */
	private double MINIMUM_SCALE = 0.0;
	private boolean isGetMinimumScale = false;
	/**
	 * True when the Types argument contains "+-": each station is then staked on both sides in
	 * turn by the SetRightLeft methods. False gives one target per station at the signed
	 * RoadOffset.
	 */
	public boolean RoadStakeOutType = false;
	/**
	 * Parity flag for the alternating stake-out, set from the parity of the position where
	 * alternating starts; combined with the parity of CountStakeOut it decides which side of a
	 * station comes first.
	 */
	public boolean CheckHC = false;

	/**
	 * Copies only the keys this fragment reads out of the caller's bundle. The caller must supply
	 * TYPE, because equalsIgnoreCase is called on it; a stakeout also needs selectTYPE, and
	 * StakeoutPntHeight and selectedIndex are copied only for stnNoffset. Any other TYPE becomes a
	 * preview with TYPE and selectTYPE both set to "preview".
	 */
	public static RoadMapControl newInstance(Bundle tmpbundle)
	{
		Bundle bundle = new Bundle();
		bundle.putString("RoadName", tmpbundle.getString("RoadName"));
		if(tmpbundle.getString("TYPE").equalsIgnoreCase("stakeout"))
		{
			if (tmpbundle.getString("selectTYPE").equalsIgnoreCase("stnNoffset"))
			{
				bundle.putInt("SelectIndex", tmpbundle.getInt("selectedIndex"));
				bundle.putString("StakeoutPntHeight", tmpbundle.getString("StakeoutPntHeight"));
			}
			bundle.putString("selectTYPE", tmpbundle.getString("selectTYPE"));
			bundle.putString("TYPE", "stakeout");
			bundle.putSerializable("StakeOutModule", tmpbundle.getSerializable("StakeOutModule"));
			bundle.putString("Offset", tmpbundle.getString("Offset"));
			bundle.putString("Types", tmpbundle.getString("Types"));
			bundle.putString("AddStationInfo",tmpbundle.getString("AddStationInfo"));
		}
		else	//preview
		{
			bundle.putString("selectTYPE","preview");
			bundle.putString("TYPE","preview");
		}

		RoadMapControl rc = new RoadMapControl();
		rc.setArguments(bundle);
		return rc;
	}

	public static boolean isStakeOutStartNow()
	{
		return isStakeOutStart;
	}

	/**
	 * The host must implement GeoEventListener; otherwise the cast throws ClassCastException
	 * before super.onAttach runs.
	 */
	@Override
	public void onAttach(Activity activity)
	{
		mActivity = activity;
		mCallBack = (GeoEventListener) activity;
		super.onAttach(activity);
	}

	/**
	 * Restores the last point name, code name and antenna height from the settings and creates the
	 * SurveyModule before any view exists, so every later survey call can rely on mSurveyClass
	 * being set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.mPointName = Constants.CurrentSettings.getLastPointName();
		// An empty last point name falls back to "1" so the first measured point gets a name.
		if (Constants.CurrentSettings.getLastPointName().equals("")
				|| Constants.CurrentSettings.getLastPointName().equals(null))
		{
			this.mPointName = "1";
		}
		else
		{
			this.mPointName = Constants.CurrentSettings.getLastPointName();
		}

		this.mCodeName		= Constants.CurrentSettings.getLastCodeName();

		this.mAntHeight		= Constants.CurrentSettings.getAntennaHeight();
		this.mSurveyType	= 1;
		this.mSurveyClass	= new SurveyModule(getActivity(), "ROADMAPCONTROL");
	}

	/**
	 * Extra station inserted between two list stations, parsed by SetAddStation from the
	 * AddStationInfo argument. The drawing, Next/Prev, road-list and nearest-point code treat an
	 * empty DATA_1 as "no extra station", so this must stay a BasicVO even when none is active.
	 */
	BasicVO BasicVO_AddStationInfo = new BasicVO();
	Point FirstTargetPoint = new Point();

	/**
	 * List index the extra station follows, taken from its DATA_5; -1 without an extra station.
	 * While the extra station is the target, the module position equals this index and
	 * boolSetAddStation is true, so Next and Prev step list k, extra station, list k+1 using that
	 * pair.
	 */
	int nAddStationIdex = -1;
	boolean boolSetFirstAddStation = false;
	boolean boolSetAddStation = false;
	/**
	 * Set through SetMoveStationInfoFragment when the station list hands back a choice;
	 * onCreateView then does not start from the extra station and reports to the host whether the
	 * chosen station is the extra one, after which the flag is cleared.
	 */
	boolean boolStationInfoFtagment = false;

	// Zooms to the full extent when the first layer is added, otherwise just refreshes
	private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener()
	{
		@Override
		public void onAfterAdd(Layer layer)
		{
			if (m_MapControl.GetMap().GetLayerCount() == 1)
			{
				FullViewCommand fullviewCommand = new FullViewCommand();
				fullviewCommand.onCreate(m_MapControl);
				fullviewCommand.excute();
			}
			else
			{
				m_MapControl.RefreshMapWhenFree();
			}
		}
	};

	public int checkProgress = 0;

	// Keeps the map scale from going below MINIMUM_SCALE and stores the current scale
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener()
	{
		ProgressDialog pDlg;
		int countpDlg = 0;

		// Both callbacks apply the same clamp, so these two only store values of at least
		// MINIMUM_SCALE into MainActivity.MAPSCALE, which InitView and onResume reuse as the
		// starting scale. Example: with MINIMUM_SCALE 0.00005 a requested scale of 0.00002 is set
		// back to 0.00005; before the first fix MINIMUM_SCALE is 0 and nothing is clamped.
		@Override
		public void onBeforeRefreshMap(RefreshMapEvent event)
		{
			if (m_MapControl != null)
			{
				if (MINIMUM_SCALE > m_MapControl.GetScale())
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
		public void onAfterRefreshMap(RefreshMapEvent event)
		{
			if (m_MapControl != null)
			{
				if (MINIMUM_SCALE > m_MapControl.GetScale())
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
	};

	/**
	 * Paint hook of the shared map control, run on every map draw: the extra station and its cross
	 * line first, then all DrawNowLocation overlays, then the scale label, so work added here runs
	 * per frame.
	 */
	private OnDrawListener mMCtlOnDraw = new OnDrawListener()
	{
		@Override
		public void onMapDraw(Canvas canvas)
		{
			// Only when an extra station was loaded. OffsetTargetLeft and OffsetTargetRight are
			// built by GetAddStationRoadWidth right after SetAddStation in onCreateView.
			if (!BasicVO_AddStationInfo.getDATA_1().equals(""))
			{
				Paint paint = new Paint();
				paint.setColor(Color.BLUE);
				Paint linePt = new Paint();
				linePt.setTextSize(40.0f);
				linePt.setColor(Color.RED);
				linePt.setStrokeWidth(3.0f);
				// offset line between the left and right targets
				android.graphics.Point lefttargetPt = m_MapControl.ToPixel(OffsetTargetLeft.y, OffsetTargetLeft.x);
				android.graphics.Point righttargetPt = m_MapControl.ToPixel(OffsetTargetRight.y, OffsetTargetRight.x);
				canvas.drawLine(lefttargetPt.x, lefttargetPt.y, righttargetPt.x, righttargetPt.y, linePt);
				Bitmap bitmapAddstation = BitmapFactory.decodeResource(getResources(), R.drawable.btn_red_orb);
				// Map x comes from DATA_3 and map y from DATA_2, the pairing used for every
				// station point in this class.
				double doubleAddStation_x = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
				double doubleAddStation_y = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
				android.graphics.Point addStationTargetPt = m_MapControl.ToPixel(doubleAddStation_x, doubleAddStation_y);
				canvas.drawBitmap(bitmapAddstation, (float) addStationTargetPt.x - bitmapAddstation.getWidth() / 2,
						(float) addStationTargetPt.y - bitmapAddstation.getHeight() / 2, paint);
			}
			DrawNowLocation(canvas);
			// The scale label is refreshed on every draw so it follows zoom gestures as well as
			// the buttons.
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		}
	};

	/**
	 * Registered on the Stop button by ShowSearchedLocation. Any click hides the search panel, and
	 * btn_Stop also clears SearchedLocation so DrawNowLocation stops drawing the result.
	 */
	View.OnClickListener mSearchPointClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			RelativeLayout layout_addstkPoint = (RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint);
			layout_addstkPoint.setVisibility(View.GONE);

			switch (v.getId())
			{
				case R.id.btn_Stop:
				{
					SearchedLocation = false;
				}break;
			}

		}
	};

	/**
	 * Latest distance to the target from ReceiveDistanceAndAzimuth; DrawNowLocation switches to
	 * the close-range view below 3. It starts at 0, so the close-range view is used until the
	 * first distance arrives.
	 */
	private double dist = 0;
	/**
	 * Result of the last geometry call in GetStationName, exposed through isInRoad.
	 */
	boolean inRoad = false;

	/**
	 * State of the alternating stake-out: CountStakeOut is the station index being worked, CheckRL
	 * is 0 when the first side of that station is next and 1 for the second side, and FinishStake
	 * is true after a first side. checkcountAF and checkcountBE record whether the last step went
	 * forward or back, so the first step in the other direction first moves CountStakeOut by one
	 * to undo the advance the previous step made.
	 */
	public int CountStakeOut = 0;
	public int CheckRL = 0;
	public boolean CheckSizeEnd = false;
	public boolean FinishStake = false;
	public boolean FinishStakebefore = false;
	public int checkcountAF = 0;
	public int checkcountBE = 0;
	
	/**
	 * Order matters: the layout is inflated before InitView, and InitView creates
	 * mStakeOutFragment and looks up the status layouts that the stake-out branch then writes
	 * into. In stake-out mode the station table, module, offset and extra station come from the
	 * arguments and the first target is computed here; in preview the stake-out menu, footer and
	 * status bar are hidden and the map is zoomed to all layers.
	 */
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// 조사 모드 설정 _ Road
		Constants.SurveyType = "Road";
		
		// Starts empty so GetStationName has a list to test even in preview mode, where no station
		// file is read.
		StnInfo_List = new ArrayList<StationInfo>();
		Mode = getArguments().getString("TYPE");
    	 
        mView = inflater.inflate(R.layout.road_mapcontrol, container, false);
        mViewgroup = container;
        
        InitView();
        
        if(Mode.equalsIgnoreCase("stakeout")) 
        {
			
        	// Everything in this try block is best effort: a missing key or a parse error is
        	// printed and the code after the block runs with whatever was assigned before the
        	// failure, for example an empty BasicVO_AddStationInfo.
        	try {
	        	// The offset arrives as text; its sign picks the side of the road in
	        	// GetRoadOffsetAzimuth.
	        	RoadOffset = Double.valueOf(getArguments().getString("Offset"));
	        	RoadName = getArguments().getString("RoadName");
				// Station table path: the opened job's folder under JOB_DIRECTORY plus the road
				// name and "_StationInfo.txt".
				String tmpfilename=Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob() +"/"+RoadName+"_StationInfo.txt";
				StnInfo_List = Stninfolist(tmpfilename);
				mStakeOutModule = (StakeOutModule)getArguments().getSerializable("StakeOutModule");

				// "+-" anywhere in Types switches on the alternating left and right stake-out.
				if(getArguments().getString("Types").contains("+-"))
					{
					this.RoadStakeOutType = true;
					}
				else
					{
					this.RoadStakeOutType = false;					
					}

				String strTmpAddStationInfo = getArguments().getString("AddStationInfo");

				// A non-empty AddStationInfo string is parsed into BasicVO_AddStationInfo and its
				// cross line is computed at once, so mMCtlOnDraw has both points on the first
				// frame.
				if(!strTmpAddStationInfo.equals(""))
				{
					SetAddStation(strTmpAddStationInfo);
					GetAddStationRoadWidth();
					boolSetAddStation = true;
				}
				else
				{
					BasicVO_AddStationInfo = new BasicVO();
				}
				
        	} catch(Exception ee)
        	{
        		ee.printStackTrace();
        	}
			
			selectType = getArguments().getString("selectTYPE");
			
			// The extra station's DATA_5 is the list index it follows; without an extra station
			// the index is -1 so no module position can match it.
			if(!BasicVO_AddStationInfo.getDATA_5().equals("") && boolSetAddStation)
				nAddStationIdex = Integer.valueOf(BasicVO_AddStationInfo.getDATA_5());
			else
				nAddStationIdex = -1;
			
			
			// stnNoffset means a chosen station plus an offset; other stake-out types only get the
			// map, the survey button and placeholder status text.
			if(selectType.equalsIgnoreCase("stnNoffset")) 
	        {
				StakeoutPntHeightForRoad = getArguments().getString("StakeoutPntHeight");	
				
				mPointArrayList = mStakeOutModule.getPointArrayList();
				// Height from the arguments is put on the target first; X and Y follow from the
				// offset computation below.
				mTargetPoint.SetZ(Double.parseDouble(StakeoutPntHeightForRoad));
				
				// Counters are reset so the alternating sequence starts with the first side of the
				// current module position.
				CountStakeOut = 0;
				this.CheckRL = 0;
				this.CheckSizeEnd=false;
				this.FinishStake=false;
				CountStakeOut = mStakeOutModule.getPosition();
				checkcountAF = 0;
				checkcountBE = 0;
				// CheckHC records the parity of the starting position, which makes the starting
				// station begin on the negative side; see SetRightLeftStakeOutOffsetRoadAfter for
				// the full sequence.
				if(this.RoadStakeOutType==true)
					{
					if(mStakeOutModule.getPosition()%2==0)
						{this.CheckHC=true;}
					else{this.CheckHC=false;}
					
					SetRightLeftStakeOutOffsetRoadAfter_Creare();
					}
				else
					{
					// At the last list index there is no following station, so the end point is
					// taken from the station before it.
					if(mStakeOutModule.getPosition()==mStakeOutModule.getPointArrayList().size()-1)
						{
									// The extra station replaces the list station as start when
									// the module position equals its index and its name contains
									// "+", unless the view is being rebuilt after a choice in the
									// station list.
									if(!BasicVO_AddStationInfo.getDATA_1().equals("") 
																&& BasicVO_AddStationInfo.getDATA_1().contains("+") 
																	&& mStakeOutModule.getPosition() == nAddStationIdex && !boolStationInfoFtagment)
									{										
									startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
									startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
									startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
									
									endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex-1).getDATA_3());
									endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex-1).getDATA_2());									
									}	
								else
									{
									startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
									startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
									startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
									
									endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-1).getDATA_3());
									endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-1).getDATA_2());
									}	
						// Stations at identical coordinates are skipped, stepping further back
						// from position minus 2, until the end point differs from the start.
						// Example: at position 9 with stations 8 and 9 at the same spot, station 7
						// becomes the end point.
						if((startX==endX)&&(startY==endY))
							{
							int count=2;
							while((startX==endX)&&(startY==endY))
								{
								endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-count).getDATA_3());
								endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-count).getDATA_2());						
								count++;					
								}
							}
						}
					else
						{
									// For every other index the end point is the following
									// station, or the station after the extra station's index when
									// the extra station is the start.
									if(!BasicVO_AddStationInfo.getDATA_1().equals("")
																	&& BasicVO_AddStationInfo.getDATA_1().contains("+") 
																		&& mStakeOutModule.getPosition() == nAddStationIdex && !boolStationInfoFtagment)
									{										
									startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
									startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
									startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
									
									endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex+1).getDATA_3());
									endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex+1).getDATA_2());									
									}	
								else
									{
									startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
									startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
									startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
									
									endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+1).getDATA_3());
									endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+1).getDATA_2());
									}	
								// Stations at identical coordinates are skipped forward, position
								// plus 2, plus 3 and so on, until the end point differs from the
								// start.
								if((startX==endX)&&(startY==endY))
									{
									int count=2;
									while((startX==endX)&&(startY==endY))
										{
										endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+count).getDATA_3());
										endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+count).getDATA_2());		
										count++;
										}				
									}
						}
						Point2d startPnt = new Point2d();
						startPnt.setX(startX);
						startPnt.setY(startY);
						
						Point2d endPnt = new Point2d();
						endPnt.setX(endX);
						endPnt.setY(endY);
						
						// Only the start point, its azimuth and RoadOffset decide the target; see
						// GetRoadOffsetAzimuth for how the sign picks the side.
						Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
						mTargetPoint.SetX(target.getX());
						mTargetPoint.SetY(target.getY());
						
						if(CheckOffsetChanged)
							{
							CheckOffsetChanged = false;
							RoadOffset *= -1.0;
							}
						
						// The status texts name the extra station when it is the target and the
						// selected list station otherwise, followed by the offset.
						if(!BasicVO_AddStationInfo.getDATA_1().equals("") 
																&& BasicVO_AddStationInfo.getDATA_1().contains("+") 
																	&& mStakeOutModule.getPosition() == nAddStationIdex && !boolStationInfoFtagment)
						{										
						mStakeOutFragment.SetTargetPoint(mTargetPoint, BasicVO_AddStationInfo.getDATA_1());
						((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
						((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + BasicVO_AddStationInfo.getDATA_1() + "m");									
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:"+ BasicVO_AddStationInfo.getDATA_1() + "m");									
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset)+ "m");		
						}
						else
							{				
							mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
							((TextView)ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
							((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1() + "m");					
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:"+ mStakeOutModule.getSelectedVO().getDATA_1() + "m");									
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset)+ "m");	
							}								
					}
					// From here on DrawNowLocation draws the stake-out guides and
					// setOnSurveyFinished shows target-minus-measured differences.
					isStakeOutStart = true;
					
					ll_Arrow = (RelativeLayout)mView.findViewById(R.id.ll_Arrow);
					img_StakeOutdirectionArrow = (ImageView)ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);					
					
						}
			else
				{
				// Without a chosen station the list, previous, next and nearest buttons would have
				// nothing to move, so they are disabled and the status shows a zero placeholder.
				ImageButton ii = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List);
		      	ii.setEnabled(false);
		      	ii = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint);
		      	ii.setEnabled(false);
		      	ii = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint);
		      	ii.setEnabled(false);
		      	ii = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint);
		      	ii.setEnabled(false);
		      	
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.txt_TMP2) + "m");
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0.00m");	
				}
			ImageButton imgbtn_StakeOutSurvey = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey);			
			imgbtn_StakeOutSurvey.setOnClickListener(this);
			
	      	ImageButton imgbtn_Road_List = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List);
			imgbtn_Road_List.setOnClickListener(this);
			ImageButton imgbtn_PrevPoint = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint);
			imgbtn_PrevPoint.setOnClickListener(this);
			ImageButton imgbtn_NextPoint = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint);
			imgbtn_NextPoint.setOnClickListener(this);
			ImageButton imgbtn_NearestPoint = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint);
			imgbtn_NearestPoint.setOnClickListener(this);
			img_StakeOutdirectionArrow = (ImageView)mView.findViewById(R.id.img_StakeOutdirectionArrow);
			// Hands the progress fragment the current fix, which is null until SetNowLocation has
			// received one.
			mStakeOutFragment.SetNowPoint(Nowlocation);			
        }
		else
		{
			// Preview: the stake-out controls are hidden and LoadMap zooms to all survey layers.
			selectType = "preview";
			((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
			((RelativeLayout)mView.findViewById(R.id.ll_mapFooter)).setVisibility(View.GONE);
			((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.GONE);
			
			LoadMap();
		}
		
		// Set when returning from the station list: the extra-station flags are cleared and the
		// host is told, by comparing station names, whether the station now selected is the extra
		// one.
		if(boolStationInfoFtagment)
		{
			boolSetAddStation = false;
			boolStationInfoFtagment = false;
			if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1()))
			{
				mCallBack.SetCheckAddStation(true);
				mCallBack.SetCheckAddStationMap(true);
			}
			else
			{
				mCallBack.SetCheckAddStation(false);
				mCallBack.SetCheckAddStationMap(false);
			}
		}
		
        return mView;
    }
	
	/**
	 * Zooms to all survey layers and the current position, then asks for a repaint when the
	 * control is idle.
	 */
	public void LoadMap() {
		FullExtend();
		m_MapControl.RefreshMapWhenFree();
	}	
	
	/**
	 * Parses the road's station table, one comma-separated station per line in EUC-KR. Field 0 is
	 * the station value, fields 1-3, 4-6 and 7-9 are three coordinates (position, circle centre,
	 * next position), field 17 follows the station value in the constructor, field 21 names the
	 * station type, and fields 10-16 fill the remaining numeric constructor arguments in order. A
	 * missing file gives an empty list; number or field-count errors are not caught here and reach
	 * the caller.
	 */
	public ArrayList<StationInfo> Stninfolist(String tmpfilename)
	{
		ArrayList<StationInfo> stninfolist=new ArrayList<StationInfo>();

		File file = new File(tmpfilename);

		try {				
			if(file.exists()) {			
				 BufferedReader bufferReader = new BufferedReader(
						 new InputStreamReader(
								 new FileInputStream(file), "euc-kr"));
				 String str_Line = "";
				 try {
					 while(true){
						str_Line = bufferReader.readLine();
						if(str_Line==null){
							break;
						}
						String[] fields = str_Line.split(",");
						// CCoordinate takes its three values in N, E, Z order, the order
						// StationInfoType also uses when it builds one.
						CCoordinate position = new CCoordinate(Double.parseDouble(fields[1]),Double.parseDouble(fields[2]),Double.parseDouble(fields[3]));
						CCoordinate circlecenter = new CCoordinate(Double.parseDouble(fields[4]),Double.parseDouble(fields[5]),Double.parseDouble(fields[6]));
						CCoordinate nextposition = new CCoordinate(Double.parseDouble(fields[7]),Double.parseDouble(fields[8]),Double.parseDouble(fields[9]));
						// An unrecognised type name leaves SType null; GetStationName later calls
						// StationType.name() on each station it inspects, so every row needs one
						// of these ten names.
						StationType SType=null;
						if(fields[21].equalsIgnoreCase("Start")){
							SType=StationType.Start;
						}else if(fields[21].equalsIgnoreCase("Line")){
							SType=StationType.Line;
						}else if(fields[21].equalsIgnoreCase("Curve")){
							SType=StationType.Curve;
						}else if(fields[21].equalsIgnoreCase("In_Clo")){
							SType=StationType.In_Clo;
						}else if(fields[21].equalsIgnoreCase("Out_Clo")){
							SType=StationType.Out_Clo;
						}else if(fields[21].equalsIgnoreCase("BTC")){
							SType=StationType.BTC;
						}else if(fields[21].equalsIgnoreCase("BC")){
							SType=StationType.BC;
						}else if(fields[21].equalsIgnoreCase("EC")){
							SType=StationType.EC;
						}else if(fields[21].equalsIgnoreCase("ETC")){
							SType=StationType.ETC;					
						}else if(fields[21].equalsIgnoreCase("End")){
							SType=StationType.End;
						}

						CStationInfo CS=new CStationInfo(position, 
								Double.parseDouble(fields[0]), Double.parseDouble(fields[17]), SType, 
								circlecenter,  nextposition,
								Double.parseDouble(fields[10]),Double.parseDouble(fields[11]), Double.parseDouble(fields[12]), Double.parseDouble(fields[13]),
								Double.parseDouble(fields[14]),  Double.parseDouble(fields[15]),Double.parseDouble(fields[16]));
						StationInfo station = new StationInfo(CS);
						stninfolist.add(station);
				 	} 
				 } catch (IOException e) {
					e.printStackTrace();
				 }
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stninfolist;
	}

    /**
     * Zooms the map to the union of the survey layers' envelopes and the current position. Feature
     * layers whose names contain "delete" are skipped, as is any layer the first background-map
     * entry starts with, or, when a background list exists, any layer with "CAD" in its name.
     * Inverted envelopes and the all-zero envelope are ignored. With nothing left the extent is
     * unchanged; a single point is centred at scale 0.0384; otherwise the extent is set and
     * GetScale is divided by 0.5, doubling the scale value.
     */
    public void FullExtend() {
        Rectangle env = null;
        List<Point> MaxIP = new ArrayList<Point>();
        List<Point> MinIP = new ArrayList<Point>();
        for (int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++) {
            if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() == Layer.LayerType.LTFeature
                    && !m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete")) {
                FeatureLayer getlayer = ((FeatureLayer) m_MapControl
                        .GetMap().GetLayer(layerIndex));
                boolean isbgmap = false;
                // only the first background map entry is compared
                Iterator<String> iterator = Constants.CurrentSettings.getBgMapList().iterator();
                if (iterator.hasNext()) {
                    String BgMap = iterator.next();
                    // A layer counts as background when the first background-map entry begins with
                    // the layer's name, so a layer "road" matches an entry "road.shp".
                    isbgmap = BgMap.startsWith(getlayer.GetName());
                    if (getlayer.GetName().contains("CAD"))
                        isbgmap = true;
                }
                if (!isbgmap)
                    if (!m_MapControl.GetMap().GetLayer(layerIndex).GetName()
                            .contains("_point")
                            && !m_MapControl.GetMap().GetLayer(layerIndex)
                            .GetName().contains("_polyline")) {

                        // Polygon layers are handled like the other non-point layers: each valid
                        // envelope contributes its top-right corner to MaxIP and bottom-left
                        // corner to MinIP.
                        if (m_MapControl
                                .GetMap()
                                .GetLayer(layerIndex)
                                .GetName()
                                .contains(
                                        "_polygon")) {
                            String layername = getlayer
                                    .GetName();
                            String[] nameParts = layername
                                    .split("_");
                            if (nameParts.length > 1) {
                                env = getlayer
                                        .GetEnvelope();
                            }
                            if (env.GetRight() < env
                                    .GetLeft()
                                    || env.GetTop() < env
                                    .GetBottom())
                                continue;
                            if (env.GetLeft() == 0
                                    && env.GetBottom() == 0
                                    && env.GetRight() == 0
                                    && env.GetTop() == 0)
                                continue;
                            Point Pi = new Point(
                                    env.GetRight(), env.GetTop());
                            MaxIP.add(Pi);
                            Point Pis = new Point(
                                    env.GetLeft(), env.GetBottom());
                            MinIP.add(Pis);
                        } else {
                            env = getlayer.GetEnvelope();

                            if (env.GetRight() < env.GetLeft()
                                    || env.GetTop() < env
                                    .GetBottom())
                                continue;

                            if (env.GetLeft() == 0
                                    && env.GetBottom() == 0
                                    && env.GetRight() == 0
                                    && env.GetTop() == 0)
                                continue;

                            Point Pi = new Point(
                                    env.GetRight(),
                                    env.GetTop());
                            MaxIP.add(Pi);
                            Point Pis = new Point(
                                    env.GetLeft(),
                                    env.GetBottom());
                            MinIP.add(Pis);
                        }
                    } else {
                        String layername = getlayer.GetName();
                        String[] nameParts = layername.split("_");
                        // Point and polyline layers contain an underscore in their names, so their
                        // envelope is added inside this block and again after it; the duplicate
                        // corners do not change the minimum and maximum taken below.
                        if (nameParts.length > 1) {
                            env = getlayer.GetEnvelope();
                            if (env.GetRight() < env.GetLeft()
                                    || env.GetTop() < env
                                    .GetBottom())
                                continue;
                            if (env.GetLeft() == 0
                                    && env.GetBottom() == 0
                                    && env.GetRight() == 0
                                    && env.GetTop() == 0)
                                continue;
                            Point Pi = new Point(env.GetRight(),
                                    env.GetTop());
                            MaxIP.add(Pi);
                            Point Pis = new Point(env.GetLeft(),
                                    env.GetBottom());
                            MinIP.add(Pis);
                        } else {
                            env = getlayer.GetEnvelope();

                        }

                        if (env.GetRight() < env.GetLeft()
                                || env.GetTop() < env
                                .GetBottom())
                            continue;
                        if (env.GetLeft() == 0
                                && env.GetBottom() == 0
                                && env.GetRight() == 0
                                && env.GetTop() == 0)
                            continue;
                        Point Pi = new Point(
                                env.GetRight(),
                                env.GetTop());
                        MaxIP.add(Pi);
                        Point Pis = new Point(
                                env.GetLeft(),
                                env.GetBottom());
                        MinIP.add(Pis);
                    }
            }

        }
        // Reduces the collected corners to one box: the largest right and top of all layers and
        // the smallest left and bottom.
        if (MaxIP.size() > 0) {
            double maxX = MaxIP.get(0).GetX();
            double maxY = MaxIP.get(0).GetY();

            double minX = MinIP.get(0).GetX();
            double minY = MinIP.get(0).GetY();

            for (int i = 1; i < MaxIP.size(); i++) {
                if (maxX < MaxIP.get(i).GetX())
                    maxX = MaxIP.get(i).GetX();
                if (maxY < MaxIP.get(i).GetY())
                    maxY = MaxIP.get(i).GetY();
            }
            for (int i = 1; i < MinIP.size(); i++) {
                if (minX > MinIP.get(i).GetX())
                    minX = MinIP.get(i).GetX();
                if (minY > MinIP.get(i).GetY())
                    minY = MinIP.get(i).GetY();
            }

            double MaxNowX = 0;
            double MaxNowY = 0;
            double MinNowX = 0;
            double MinNowY = 0;

            // With a fix the position is folded in, so the view covers both the data and the
            // surveyor. Example: data spanning x 100 to 200 with a fix at x 250 gives x 100 to
            // 250.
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

            // A box of zero size (one point and no fix, or the fix on that point) cannot be
            // fitted, so the map is centred there at scale 0.0384 instead.
            if (minX == maxX && minY == maxY) {
                Point center = new Point(minX, minY);

                m_MapControl.CenterAt(center);

                m_MapControl.SetScale(0.0384);
            } else {
                // The Rectangle last read from a layer carries the new bounds, passed as minX,
                // maxY, maxX, minY like every other extent in this class.
                env.Set(minX, maxY, maxX, minY);

                m_MapControl.SetExtent(env);

                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
            }

        }
        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Constants.boolRoadMapControl marks this screen as live; it is cleared here and set again in
     * onResume. The map control and both listeners are detached only when no measurement is
     * running. An Android view can have only one parent, so the next screen can add the shared
     * MapControl only after it has been removed from ll_mapBody here.
     */
    @Override
    public void onDestroyView() {

        Constants.boolRoadMapControl = false;

        isSurveyEND = false;

        if (!isSurveyStart) {
            m_MapControl.removeDrawListener(mMCtlOnDraw);
            m_MapControl.removeRefreshMapListener(mMapRefreshListener);

            ((RelativeLayout) mView.findViewById(R.id.ll_mapBody))
                    .removeView(m_MapControl);
            mViewgroup.removeView((View) mView.getParent());
            ((ViewGroup) mView.getParent()).removeView(mView);

        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Abandons the current measurement: clears the survey flags, swaps the measuring panel back to
     * the stake-out menu and empties the survey module's collected points. Both branches show the
     * same ll_StakeOutMenu layout, once found again by id and once through the cached field.
     */
    public void GiveUpPoint() {
        isSurveyStart = false;
        isSurveyEND = false;
        if (isStakeOutStart) {
            ll_isSurveying.setVisibility(View.GONE);
            ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu))
                    .setVisibility(View.VISIBLE);
        } else {
            ll_isSurveying.setVisibility(View.GONE);
            ll_StakeOutMenu.setVisibility(View.VISIBLE);
        }
        mSurveyClass.InitSurveyPointItems();
    }

    /**
     * Marks a measurement as running again, so SetNowLocation resumes feeding fixes into the
     * survey module.
     */
    public void ContinueSurvey() {
        isSurveyStart = true;
        isSurveyEND = true;
    }

    /**
     * Looks up and wires every control once per view. The map control is borrowed from
     * MainActivity and inserted at index 0 of ll_mapBody, so the overlay controls declared in the
     * layout draw above it, then gets this fragment's draw and refresh listeners and a plain
     * BaseTool. The initial scale restores MainActivity.MAPSCALE, or while that is still 0 divides
     * the control's scale by 440000 for coordinate settings 12 and 13 or by 12 otherwise.
     * My-position following is switched on.
     */
    private void InitView() {

        ll_StakeOutMenu = (RelativeLayout) mView
                .findViewById(R.id.ll_StakeOutMenu);

        img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
        img_MyPosition.setOnClickListener(this);

        // The long press opens the marker-shape dialog in onLongClick; the plain click toggles
        // following.
        img_MyPosition.setOnLongClickListener(this);

        img_ZoomIn = (ImageButton) mView.findViewById(R.id.img_ZoomIn);
        img_ZoomOut = (ImageButton) mView.findViewById(R.id.img_ZoomOut);
        img_ZoomIn.setOnClickListener(this);
        img_ZoomOut.setOnClickListener(this);
        imgbtn_Survey = (ImageButton) mView
                .findViewById(R.id.imgbtn_StakeOutSurvey);
        imgbtn_Survey.setOnClickListener(this);
        imgbtn_PointManager = (ImageButton) mView
                .findViewById(R.id.imgbtn_PointManager);
        imgbtn_PointManager.setOnClickListener(this);
        img_Fullextend = (ImageButton) mView.findViewById(R.id.img_FullExtend);
        img_Fullextend.setOnClickListener(this);
        btn_MainLayerName = (Button) mView.findViewById(R.id.btn_MainLayerName);
        btn_MainLayerName.setOnClickListener(this);
        btn_layerList = (ImageButton) mView.findViewById(R.id.btn_layerList);
        btn_layerList.setOnClickListener(this);
        ll_tmLayout = (RelativeLayout) mView.findViewById(R.id.ll_tmLayout);
        ll_statusLayout = (RelativeLayout) mView
                .findViewById(R.id.ll_statusLayout);
        txt_scale = (TextView) mView.findViewById(R.id.txt_scale);
        ll_mapFooter = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter);

        ll_nowPointInfo = (RelativeLayout) mView
                .findViewById(R.id.ll_nowPointInfo);

        ll_isSurveying = (RelativeLayout) mView
                .findViewById(R.id.ll_isSurveying);
        ll_Survey_is_Finished = (RelativeLayout) mView
                .findViewById(R.id.ll_Survey_is_Finished);
        ll_Hdop_Vdop_Info = (RelativeLayout) ll_nowPointInfo
                .findViewById(R.id.ll_Hdop_Vdop_Info);

        btn_searchpoint = (ImageButton) mView.findViewById(R.id.btn_searchpoint);
        btn_searchpoint.setOnClickListener(this);

        // 결과 값들 레이아웃
        ll_pointresult = (RelativeLayout) mView
                .findViewById(R.id.ll_pointresult);
        txt_lastPointresultX = (TextView) mView
                .findViewById(R.id.txt_lastPointresultX);
        txt_lastPointresultY = (TextView) mView
                .findViewById(R.id.txt_lastPointresultY);
        txt_lastPointresultZ = (TextView) mView
                .findViewById(R.id.txt_lastPointresultZ);

        // 측량 중일 때 나오는 화면에 있는 버튼들
        ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop))
                .setOnClickListener(this);
        ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave))
                .setOnClickListener(this);

        btn_antennaheight = (TextView) mView.findViewById(R.id.btn_antennaheight);
        btn_antennaheight.setOnClickListener(this);
        // Shows the antenna height from the settings; setMapControlAntennaHeight refreshes the
        // same text after the height dialog.
        btn_antennaheight
                .setText(String
                        .valueOf(Constants.CurrentSettings
                                .getAntennaHeight()));
        btn_antennaimage = (Button) mView.findViewById(R.id.btn_antennaimage);
        // Total-station mode uses a different antenna icon.
        if (Constants.isTotalStation) {
            btn_antennaimage.setBackgroundResource(R.drawable.ant2);
        } else {
            btn_antennaimage.setBackgroundResource(R.drawable.ant);
        }

        // Resets the static tool flags that onTouch toggles, so a rebuilt view starts with no
        // editing tool active.
        CheckLineStart = false;
        CheckGonStart = false;
        CheckDelete = false;

        // 스테이크 아웃 변수
        btn_NextPoint_OK = (Button) ll_Survey_is_Finished
                .findViewById(R.id.btn_NextPoint_OK);
        btn_NextPoint_OK.setOnClickListener(this);
        btn_NextPoint_Cancel = (Button) ll_Survey_is_Finished
                .findViewById(R.id.btn_NextPoint_Cancel);
        btn_NextPoint_Cancel.setOnClickListener(this);

        // The progress fragment is created for every mode, because later code calls it
        // unconditionally, but it is placed into ll_stakeoutprogress only for stnNoffset.
        mStakeOutFragment = StakeOutProgressFragment.newInstance(true);
        if (this.getArguments().getString("selectTYPE").equals("stnNoffset")) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.ll_stakeoutprogress, mStakeOutFragment);
            ft.commit();
        }

        pb_ProgrssSurveyBar = (ProgressBar) mView
                .findViewById(R.id.pb_ProgrssSurveyBar);

        // MapControl 생성 및 설정
        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The MapControl instance comes from MainActivity and is shared with other screens;
        // onDestroyView removes it from this layout again.
        m_MapControl = MainActivity.mainActivity.getMapControl();
        ((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl,
                0, lParam);

        m_MapControl.SetMap(MainActivity.map);

        m_MapControl.addDrawListener(mMCtlOnDraw);

        m_MapControl.addRefreshMapListener(mMapRefreshListener);
        // A plain BaseTool is the default pan and zoom tool; the close-range stake-out view and
        // onTouch swap it out and put a new BaseTool back.
        m_MapControl.SetCurTool(new BaseTool());

        // From here SetNowLocation may write into the views looked up above.
        initview = true;

        if (Constants.COORDINATE_VALUE == 12
                || Constants.COORDINATE_VALUE == 13) {
            m_MapControl.SetScale(MainActivity.MAPSCALE == 0.0 ? m_MapControl
                    .GetScale() / 440000 : MainActivity.MAPSCALE);
        } else {
            m_MapControl.SetScale(MainActivity.MAPSCALE == 0.0 ? m_MapControl
                    .GetScale() / 12 : MainActivity.MAPSCALE);

        }
        // 스테이크 아웃을 선택했을 때
        this.getArguments().getString("TYPE");

        // 내위치 사용
        Constants.GPS_MyLocation = true;
        // Following the position is on at start: the button shows pressed and bMoveCenter is true,
        // matching Constants.GPS_MyLocation.
        img_MyPosition.setImageResource(R.drawable.myposition_pressed);
        bMoveCenter = true;

        // The layer button shows the first layer whose name does not contain "deleted".
        if (MainActivity.map.GetLayerCount() > 0) {
            btn_MainLayerName.setText(getNonDeletedLayerName(0));
        }

        m_MapControl.RefreshMapWhenFree();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Opens the current-location shape dialog on a long press of the my-position button. Returning
     * false leaves the long press unconsumed, so Android also runs the normal click on release,
     * which toggles following.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {

            case R.id.img_MyPosition:
                MainActivity
                        .ShowDialogPopup(
                                CurrentLocationShapeCustomdialogFragment
                                        .newInstance(),
                                CurrentLocationShapeCustomdialogFragment.TAG);

                break;
            default:
                break;

        }

        return false;
    }
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// The layer popup gets the shared map and this screen's caller name.
		case R.id.btn_MainLayerName :
			new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(), "ROADMAPCONTROL").show();
			break ;
		case R.id.btn_antennaheight :
			new MapControlAntennaHeightDialog(mActivity).show() ;
			break ;
		case R.id.imgbtn_PointManager :
			PointManager mmm = new PointManager() ;
			// The point manager is told whether a search result is currently shown.
			MainActivity.ShowDialogPopup(mmm.newInstance(SearchedLocation , false), "POINTMANAGER");
			break ;
		// Toggles following: the global flag, the button image and bMoveCenter change together, so
		// SetNowLocation recentres only while following is on.
		case R.id.img_MyPosition :
			if(!Constants.GPS_MyLocation){
				Constants.GPS_MyLocation = true ;
				img_MyPosition.setImageResource(R.drawable.myposition_pressed) ;
				bMoveCenter = true ;
			}else{
				Constants.GPS_MyLocation = false ;
				img_MyPosition.setImageResource(R.drawable.myposition_nonpressed) ;
				bMoveCenter = false ;
			}
			break ;
		case R.id.img_FullExtend :
			// Constants.checkRefresh is raised before zooming to all layers.
			Constants.checkRefresh = true;
			FullExtend() ;
			Log.i("scale", "버튼 클릭 " + String.valueOf(this.m_MapControl.GetScale())) ;
			break ;

		// The zoom-in command receives MINIMUM_SCALE as its limit, the same bound the refresh
		// listener enforces.
		case R.id.img_ZoomIn :
			ICommand tool_zoomouts = new CommandZommIn(2,m_MapControl,MINIMUM_SCALE) ;
			tool_zoomouts.onCreate(m_MapControl);
			tool_zoomouts.excute();
			m_MapControl.RefreshMapWhenFree();
			break ;
		case R.id.img_ZoomOut :
			ICommand tool_zoomout = new CommandZommOut(2,m_MapControl) ;
			tool_zoomout.onCreate(m_MapControl);
			tool_zoomout.excute() ;
			m_MapControl.RefreshMapWhenFree() ;
			break ;
		case R.id.btn_layerList :
			btn_MainLayerName.performClick() ;
			break ;
		case R.id.btn_searchpoint :
			MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance( "ROADMAPCONTROL"), "SEARCHDIALOGPOPUP"); 
			
			break ;
		// Opens the station list with enough state to come back: road name, signed offset, typed
		// height, current position and the module itself. SetLeftRight is true only with
		// alternating stake-out and an extra station.
		case R.id.imgbtn_Road_List :
            try{
                CheckFromBtn_List = true ;
            	
            	prevIndexForRoad = mStakeOutModule.getPosition() ;
                Bundle bundle = new Bundle();
                bundle.putString("CallType", "List");
                bundle.putBoolean("CheckFromMapControl", true) ;
                bundle.putString("SetRoadName", this.RoadName);
                bundle.putDouble("SetOffset", this.RoadOffset);
                bundle.putString("SetHeight", this.StakeoutPntHeightForRoad);
                bundle.putInt("Index", mStakeOutModule.getPosition());
                bundle.putSerializable("MODULE", mStakeOutModule);
                
                if(RoadStakeOutType && !BasicVO_AddStationInfo.getDATA_1().equals(""))
                	bundle.putBoolean("SetLeftRight", true);
                else
                	bundle.putBoolean("SetLeftRight", false);
                
                MainActivity.ReplaceFragment(StationInfoFragment.newInstance(bundle), true, StationInfoFragment.TAG, 0,0);
            }catch(Exception e){
                e.printStackTrace();
            } 
            break ;
		// Moves the target to the previous station in single-offset mode, or delegates to
		// SetRightLeftStakeOutOffsetRoadBefore in alternating mode.
		case R.id.imgbtn_PrevPoint :
			int prevIndex = mStakeOutModule.getPosition() ;
			int prevNowIndex = mStakeOutModule.getPosition() ;
            
			if(RoadStakeOutType){
				// In alternating mode CountStakeOut reaches -1 after the first side of station 0
				// is staked going backwards; later Prev presses then only show the message.
				if(CountStakeOut == -1)
                    Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
				else
					SetRightLeftStakeOutOffsetRoadBefore();
				break ;
			}
			
			if(prevIndex == mStakeOutModule.getPointArrayList().size()-1){
        		if(this.CheckOffsetChanged){
        			this.RoadOffset *= (-1);
        			this.CheckOffsetChanged = false ;
        		}
        	}
            
            // At list index 0 there is nothing before, unless the extra station follows index 0:
            // prevIndex is then nudged to 1 so the decrement below lands on 0, and Prev from the
            // extra station at position 0 reaches list point 0.
            if(prevIndex == 0 && nAddStationIdex != 0){
            	if(prevIndex == 0){
            		
            		Toast.makeText(getActivity(), R.string.MSG_FIRST_POINT, Toast.LENGTH_SHORT).show();

            		break ;
            	}
            }else if (prevIndex == 0){
            	prevIndex = 1 ;
            	boolSetAddStation = false ;
            }
            
            prevIndex --;
            
            // Leaving the extra station: its position equals nAddStationIdex, so prevNowIndex is
            // that index and the target returns to list point prevNowIndex unless that list point
            // carries the extra station's own name. Worked with nAddStationIdex 3: from list 4,
            // prevNowIndex 4 equals 3 + 1 and the target becomes the extra station at position 3;
            // from the extra station the target becomes list 3.
            if(boolSetAddStation){
            	prevNowIndex = prevIndex+1 ;
            	
            
            	if(this.mStakeOutModule.getPointArrayList().get(prevNowIndex).getDATA_1().equals(this.BasicVO_AddStationInfo.getDATA_1())){
            		
            		prevIndex = prevNowIndex -1;
            	}else{
            		
            		prevIndex = prevNowIndex;
            	}
            	
            	boolSetAddStation = false ;
            } if(prevNowIndex == nAddStationIdex+1){
            	// start from the added station instead of a list point
            	startX = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_3());
            	startY = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_2());
            	startZ = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_4());
            	startAzimuth = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_6());
            	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+1).getDATA_3());
            	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+1).getDATA_2());
            	
            	boolSetAddStation = true ;
            	this.mCallBack.SetCheckAddStation(true);
            	
            }else{
            	
            	// Ordinary step: start at list point prevIndex and take the next list point as end
            	// point.
            	startX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_3());
            	startY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_2());
            	startZ = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_4());
            	startAzimuth = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_6());
            	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+1).getDATA_3());
            	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+1).getDATA_2());
                mCallBack.SetCheckAddStation(false);
            }

            // skip following points that coincide with the start point
            if(startX == endX && startY == endY){
            	int counterPoint = 2 ;
            	
            	while(startX == endX && startY == endY){
            		endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+counterPoint).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+counterPoint).getDATA_2());
                	counterPoint++ ;
            	}
            	
            }

            // The extra station shares its module position with the list point it follows, which
            // is why only boolSetAddStation tells the two apart.
            this.mStakeOutModule.setPosition(prevIndex) ;
            
            
            Point2d start = new Point2d();
    		start.setX(startX);
    		start.setY(startY);
    		start.setZ(startZ) ;

    		Point2d end = new Point2d();
    		end.setX(endX);
    		end.setY(endY);

    		double azimuth = startAzimuth;
    		double offset = RoadOffset;

    		Point2d return_point;

    		return_point = this.GetRoadOffsetAzimuth(start, azimuth, offset);

    		mTargetPoint.SetX(return_point.getX());
    		mTargetPoint.SetY(return_point.getY());

    		// A start point with height 0 takes the typed stake-out height when one was given;
    		// otherwise the target keeps 0.
    		if(return_point.getZ()==0){
    			if(this.StakeoutPntHeightForRoad == null || this.StakeoutPntHeightForRoad.isEmpty())
    				mTargetPoint.SetZ(return_point.getZ());
    			else {
    				double zz = Double.parseDouble(this.StakeoutPntHeightForRoad);
    				mTargetPoint.SetZ(zz);
				}
    		}
    		else{
    			mTargetPoint.SetZ(return_point.getZ());
    		}
    		// The station label follows the same rule as the target: the extra station's name
    		// while boolSetAddStation is true, the selected list station's otherwise.
    		if(this.boolSetAddStation)
    			this.mStakeOutFragment.SetTargetPoint(mTargetPoint, this.BasicVO_AddStationInfo.getDATA_1());
    		else
    			this.mStakeOutFragment.SetTargetPoint(mTargetPoint, this.mStakeOutModule.getSelectedVO().getDATA_1());
    		// Zooms to show both the current position and the new target.
    		ExtendOutOf3M(mTargetPoint);
    		
			break ;
		// Moves the target to the next station in single-offset mode, or delegates to
		// SetRightLeftStakeOutOffsetRoadAfter in alternating mode.
		case R.id.imgbtn_NextPoint :
			int nextIndex = mStakeOutModule.getPosition() ;
			if(RoadStakeOutType){
				// In alternating mode CountStakeOut passes the last index after the second side of
				// the last station; Next then only shows the message.
				if(this.CountStakeOut == this.mStakeOutModule.getPointArrayList().size())
					Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                else
					SetRightLeftStakeOutOffsetRoadAfter();
				break ;
			}
			int nextNowIndex = mStakeOutModule.getPosition() ;

        	if(nextIndex == this.mStakeOutModule.getPointArrayList().size()-1){
        		if(this.CheckOffsetChanged){
        			RoadOffset *= (-1);
        			this.CheckOffsetChanged = false ;
        		}
        	}
                
            // No station follows the last list index, so the position stays and a message is
            // shown.
            if(nextIndex == this.mStakeOutModule.getPointArrayList().size()-1){
                Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                break ;
            }else{
            	nextIndex++ ;
            }
            
            // Worked with nAddStationIdex 3: from list 3 nextNowIndex stays 3, so the extra
            // station becomes the target at position 3; from the extra station the flag is set,
            // nextNowIndex becomes 4 and the flag is cleared, so list 4 comes next.
            if(boolSetAddStation){
            	nextNowIndex = nextIndex ;
            	boolSetAddStation = false ;
            }
            else if(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_1().equals(this.BasicVO_AddStationInfo.getDATA_1())){
            	nextNowIndex = nextIndex ;
            	
            }
 
            // the last point takes its direction from the point before it
            if(nextIndex == this.mStakeOutModule.getPointArrayList().size()-1){
            	
            	
            	if(nextNowIndex == nAddStationIdex){
                	startX = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_3());
                	startY = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_2());
                	startZ = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_4());
                	startAzimuth = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_6());
                	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-1).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-1).getDATA_2());
                	
                	boolSetAddStation = true ;
                	this.mStakeOutModule.setPosition(nextNowIndex) ;
                	this.mCallBack.SetCheckAddStation(true);
                	
                }else{
                	startX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_3());
                	startY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_2());
                	startZ = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_4());
                	startAzimuth = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_6());
                	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-1).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-1).getDATA_2());
                    
                	this.mStakeOutModule.setPosition(nextIndex) ;
                	mCallBack.SetCheckAddStation(false);
                }
                // Stations at identical coordinates are skipped backwards until the end point
                // differs from the start.
                if(startX == endX && startY == endY){
                	int counterPoint = 2 ;
                	
                	while(startX == endX && startY == endY){
                		endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-counterPoint).getDATA_3());
                    	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-counterPoint).getDATA_2());
                    	counterPoint++ ;
                	}
                	
                	
                }
                
            	
            }else{
                // Same choice for every other index, with the following list point as end point.
                if(nextNowIndex == nAddStationIdex){
                	startX = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_3());
                	startY = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_2());
                	startZ = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_4());
                	startAzimuth = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_6());
                	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_2());
                	
                	boolSetAddStation = true ;

                	this.mStakeOutModule.setPosition(nextNowIndex) ;
                	mCallBack.SetCheckAddStation(true);
                	
                }else{
                	startX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_3());
                	startY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_2());
                	startZ = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_4());
                	startAzimuth = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_6());
                	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_2());
                	
                	
                	this.mStakeOutModule.setPosition(nextIndex) ;

                	mCallBack.SetCheckAddStation(false);
                }
                
                

                 // Stations at identical coordinates are skipped forwards until the end point
                 // differs from the start.
                 if(startX == endX && startY == endY){
                	int counterPoint = 2 ;
                	
                	while(startX == endX && startY == endY){
                		endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+counterPoint).getDATA_3());
                    	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+counterPoint).getDATA_2());
                    	counterPoint++ ;
                	}
                	
                	
                }

            }          
          
            
            
            
            
            Point2d start2 = new Point2d();
    		start2.setX(startX);
    		start2.setY(startY);
    		start2.setZ(startZ) ;

    		Point2d end2 = new Point2d();
    		end2.setX(endX);
    		end2.setY(endY);

    		double azimuth2 = startAzimuth;
    		double offset2 = RoadOffset;

    		Point2d return_point2;

    		return_point2 = this.GetRoadOffsetAzimuth(start2, azimuth2, offset2);

    		mTargetPoint.SetX(return_point2.getX());
    		mTargetPoint.SetY(return_point2.getY());

    		// Same height rule as Prev: height 0 takes the typed stake-out height when one exists.
    		if(return_point2.getZ()==0){
    			if(this.StakeoutPntHeightForRoad == null || this.StakeoutPntHeightForRoad.isEmpty())
    				mTargetPoint.SetZ(return_point2.getZ());
    			else {
    				double zz = Double.parseDouble(this.StakeoutPntHeightForRoad);
    				mTargetPoint.SetZ(zz);
				}
    		}
    		else{
    			mTargetPoint.SetZ(return_point2.getZ());
    		}

    		if(this.boolSetAddStation)
    			this.mStakeOutFragment.SetTargetPoint(mTargetPoint, this.BasicVO_AddStationInfo.getDATA_1());
    		else
    			this.mStakeOutFragment.SetTargetPoint(mTargetPoint, this.mStakeOutModule.getSelectedVO().getDATA_1());
    		
    		ExtendOutOf3M(mTargetPoint);
            
            
			break ;
		case R.id.imgbtn_NearestPoint :
			
			// Runs the nearest-station search off the UI thread; see SearchNearestPoint.
			new SearchNearestPoint().execute() ;
			break ;
		// Measure style 0 opens SurveyReadyFragment with the current code, antenna height and
		// polyline settings; style 1 starts measuring at once here. In both cases Constants.Target
		// is pointed at mTargetPoint.
		case R.id.imgbtn_StakeOutSurvey :
			
			try {
				switch(Constants.CurrentSettings.getMeasureStyle())
				{
				case 0:
					Bundle args = new Bundle();
					args.putString("CODENAME", mCodeName);
					args.putDouble("ANT_HEIGHT", mAntHeight);
					args.putByte("SURVEY_MODE", mSurveyType);
					args.putByte("POLYLINETYPE", mPolylineType);
					args.putBoolean("MIXPOLYLINE", mPolylineMix);
					MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(args,"ROADMAPCONTROL") , true, "SURVEYREADY", 0, 0);
					break;
				case 1:
					mSurveyClass.InitSurveyPointItems();
					isSurveyStart = true;
					ll_StakeOutMenu.setVisibility(View.GONE) ;
					ll_isSurveying.setVisibility(View.VISIBLE);
					break;
				}
				Constants.Target = mTargetPoint;
            } catch (Exception e) {
            	e.printStackTrace();
			}
			
			
			
			break ;
		// With points already collected the user may keep them through PointGiveUpDialog, which
		// receives the two precision averages; with none only the cancel dialog is offered.
		case R.id.imgbtn_ForcedSave :
			isSurveyStart = false;
			if(mSurveyClass.getSurveyPointArrayListSize() != 0)
				new PointGiveUpDialog(getActivity(), R.style.cust_dialog,mSurveyClass.getAverageValues(1) ,mSurveyClass.getAverageValues(0), "ROADMAPCONTROL").Show();
			else
				new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL",false).Show();
			break ;
		case R.id.imgbtn_SurveyStop :
			isSurveyStart = false;
			new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL",false).Show() ;
			break ;
		// Drops the finished result and returns to the stake-out menu, putting the compass back in
		// stake-out mode.
		case R.id.btn_NextPoint_Cancel :
			if(isStakeOutStart)
			mStakeOutFragment.VisibleCompass();
			
			this.isSurveyStart = false;
			this.isFinish = false;
			this.isSurveyEND = false;
			ll_nowPointInfo.setVisibility(View.GONE) ;
			ll_Survey_is_Finished.setVisibility(View.GONE) ;
			ll_isSurveying.setVisibility(View.GONE) ;
			ll_StakeOutMenu.setVisibility(View.VISIBLE) ;
			this.mSurveyClass.InitSurveyPointItems();
			break ;
		// Only measure style 0 restarts a measurement for the next point from this button.
		case R.id.btn_NextPoint_OK :
			switch(Constants.CurrentSettings.getMeasureStyle())
			{
			case 0:
				if(isStakeOutStart)
				mStakeOutFragment.VisibleCompass();
				
				ll_nowPointInfo.setVisibility(View.GONE) ;
				ll_Survey_is_Finished.setVisibility(View.GONE) ;
				ll_isSurveying.setVisibility(View.VISIBLE) ;
				this.mSurveyClass.InitSurveyPointItems();
				this.isSurveyStart = true;
				this.isFinish = false;
				break;
			}
			
			break ;
		}
		
		
	}

	/**
	 * Picks which zoom to use from the kinds of feature layers present. Names containing _point,
	 * _polyline or _polygon count as survey layers, others as background; names with "delete" are
	 * ignored. With both kinds present FullExtend runs when no background layer is visible or when
	 * both kinds have a visible layer, otherwise FullExtendBgMap; with one kind only its own zoom
	 * runs; with neither nothing happens.
	 */
	public void checkMapFullExtend() {
		boolean Checkbg = false;
		boolean checkmg = false ;
		boolean checkmgOnOff = false ;
		boolean checkbgOnOff = false ;
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
				if(!m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")){
							if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_point") || 
									m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")){
								checkmg = true;
								if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
									checkmgOnOff = true ;
								}
							}else{
								if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")){
									checkmg = true;
									if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
										checkmgOnOff = true ;
									}
								}else{
									Checkbg = true;
									if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
										checkbgOnOff = true ;
									}
									FeatureLayer backmap = (FeatureLayer) m_MapControl
											.GetMap().GetLayer(a);
								}
							}
				}
			}
		}
		if(checkmg && Checkbg){
			if(checkmgOnOff && checkbgOnOff ||  (checkbgOnOff == false)){
				FullExtend();
			}else{
				FullExtendBgMap();	
			}
		}else{
			if(checkmg && Checkbg == false){
				FullExtend();
			}else{
				if(Checkbg &&  !checkmg){
					FullExtendBgMap();	
				}
			}
		}
	}

	// 배경 지도 레이어들의 영역(과 현재 위치)을 모두 포함하도록 지도를 확대한다.
	public void FullExtendBgMap() {
		Point minPoint = new Point();
		int coun = 0;
		Rectangle env = null;

		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();

		// Only background layers count: names containing _point, _polyline, _polygon or delete are
		// skipped, the reverse of FullExtend's choice.
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
				if (!m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("delete")) {
					
					if (!m_MapControl.GetMap().GetLayer(a).GetName()
							.contains("_point")
							&& !m_MapControl.GetMap().GetLayer(a).GetName()
									.contains("_polyline")) {
						if (!m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_polygon")) {
							env = ((FeatureLayer) m_MapControl.GetMap()
									.GetLayer(a)).GetEnvelope();

							if (env.GetRight() >= env.GetLeft()
									&& env.GetTop() >= env.GetBottom()
									&& !(env.GetLeft() == 0.0
											&& env.GetBottom() == 0.0
											&& env.GetRight() == 0.0 && env
											.GetTop() == 0.0)) {
								Point Pi = new Point(env.GetRight(),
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

		double maxX = 0, maxY = 0, minX = 0, minY = 0;
		if (MaxIP.size() > 0) {
			maxX = MaxIP.get(0).GetX();
			maxY = MaxIP.get(0).GetY();

			minX = MinIP.get(0).GetX();
			minY = MinIP.get(0).GetY();

			// coun only starts the scan at index 1, the first corner having seeded the maximum and
			// minimum.
			int i = ++coun;
			while (i < MaxIP.size()) {
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}

				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}

				i++;
			}

			for (int j = 1; j < MinIP.size(); j++) {
				if (minX > MinIP.get(j).GetX()) {
					minX = MinIP.get(j).GetX();
				}

				if (minY > MinIP.get(j).GetY()) {
					minY = MinIP.get(j).GetY();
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

			// Same single-point fallback and scale doubling as FullExtend.
			if (minX == maxX && minY == maxY) {
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);

				m_MapControl.SetScale(0.0384);
			} else {
				env.Set(minX, maxY, maxX, minY);

				m_MapControl.SetExtent(env);
				
				double nowScale = m_MapControl.GetScale();
				m_MapControl.SetScale(nowScale/0.5);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()) ,getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Any measurement left running when the fragment resumes is dropped: if the measuring panel is
	 * still visible, the survey flags are cleared and the stake-out menu returns.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (ll_isSurveying.getVisibility() == View.VISIBLE) {
			if(isStakeOutStart){
				mStakeOutFragment.VisibleCompass();
			}
			
			isSurveyStart = false;
			isFinish = false;
			isSurveyEND = false;
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);
			ll_StakeOutMenu.setVisibility(View.VISIBLE);
		}

		Constants.boolRoadMapControl = true;
		if (MainActivity.map.GetLayerCount() > 0)
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		else
			btn_MainLayerName.setText("");

		// The progress bar runs from 0 to the configured number of observations.
		pb_ProgrssSurveyBar.setMax(Constants.CurrentSettings
				.getObservationCount());

		// Road MapControl OffsetData
		ll_road_mapcontrol_offsetdata = (LinearLayout) mView
				.findViewById(R.id.ll_road_mapcontrol_offsetdata);
		tv_road_mapcontrol_offset_x = (TextView) mView
				.findViewById(R.id.tv_road_mapcontrol_offset_x);
		tv_road_mapcontrol_offset_y = (TextView) mView
				.findViewById(R.id.tv_road_mapcontrol_offset_y);
		tv_road_mapcontrol_offset_r = (TextView) mView
				.findViewById(R.id.tv_road_mapcontrol_offset_r);

		String strPointOffsetUse = Constants.CurrentSettings
				.getmPointOffset_Use();
		double doubPointOffset_x = 0;
		double doubPointOffset_y = 0;

		String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

		// The offsets stay 0 when either setting is null or empty.
		if (strOffset_x == null || strOffset_x != null
				&& strOffset_x.equals("") || strOffset_y == null
				|| strOffset_y != null && strOffset_y.equals("")) {

		} else {
			doubPointOffset_x = Double.parseDouble(strOffset_x);
			doubPointOffset_y = Double.parseDouble(strOffset_y);
		}
		// Both branches fill the same fields and differ only in the panel's visibility. The X
		// field shows the Y offset setting and the Y field the X setting, matching SetNowLocation,
		// which adds the X setting to the northing-side value.
		if (!strPointOffsetUse.equals("") && strPointOffsetUse.equals("y")) {
			ll_road_mapcontrol_offsetdata.setVisibility(View.VISIBLE);
			tv_road_mapcontrol_offset_x.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_y));
			tv_road_mapcontrol_offset_y.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_x));

			double double_Angle = Double.parseDouble(Constants.CurrentSettings
					.getPointAngle());

			// 오프셋 각도 표시: 180도를 넘으면 360에서 뺀 값으로 표시
			if (double_Angle > 180) {
				double_Angle = 360 - double_Angle;
			}

			tv_road_mapcontrol_offset_r.setText(FunctionClass
					.getdoublePoint_0_3f(double_Angle) + "\u02da");
			if (Constants.CurrentSettings.getPointAngle().equals("")
					&& Constants.CurrentSettings.getPointAngle().equals(null)
					&& Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				// CenterF is the rotation centre that SetNowLocation rotates offset positions
				// around; it is looked up from the configured centre point and code names.
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			}
		} else {
			ll_road_mapcontrol_offsetdata.setVisibility(View.GONE);
			tv_road_mapcontrol_offset_x.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_y));
			tv_road_mapcontrol_offset_y.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_x));

			double double_Angle = Double.parseDouble(Constants.CurrentSettings
					.getPointAngle());
			// 오프셋 각도 표시: 180도를 넘으면 360에서 뺀 값으로 표시
			if (double_Angle > 180) {
				double_Angle = 360 - double_Angle;
			}

			tv_road_mapcontrol_offset_r.setText(FunctionClass
					.getdoublePoint_0_3f(double_Angle) + "\u02da");
			if (Constants.CurrentSettings.getPointAngle().equals("")
					&& Constants.CurrentSettings.getPointAngle().equals(null)
					&& Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			}

		}

		// Builds a replacement control only when none exists, configured like InitView's setup but
		// restoring MainActivity.MAPSCALE directly.
		if (m_MapControl == null) {
			RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

			m_MapControl = new MapControl(getActivity());
			m_MapControl.SetMap(MainActivity.map);
			m_MapControl.addDrawListener(mMCtlOnDraw);
			m_MapControl.addRefreshMapListener(mMapRefreshListener);
			m_MapControl.SetCurTool(new BaseTool());
			m_MapControl.setFocusableInTouchMode(true);
			m_MapControl.requestFocusFromTouch();
			m_MapControl.setFocusable(true);
			m_MapControl.setClickable(true);
			m_MapControl.requestFocus();
			m_MapControl.SetScale(MainActivity.MAPSCALE);
			
			((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(
					m_MapControl, 0, lParam);
			
			m_MapControl.RefreshMapWhenFree();
		}

	}

	/**
	 * Entry point for each position fix. The bundle carries LAT, LON, ALT and ELE as numbers and
	 * DATA1 to DATA3 as display text. Nothing happens until InitView has run. The steps are: show
	 * the coordinate text, convert the fix into the map's coordinate system (offsets, rotation,
	 * calibration), store it as Nowlocation, set MINIMUM_SCALE on the first fix, recentre when
	 * following, repaint, feed a running measurement, and recompute the station and side distance.
	 */
	public void SetNowLocation(Bundle bundle) {

		DataBundle = bundle;

		if (DataBundle != null && initview) {
			if (m_MapControl != null) {
				double LAT = DataBundle.getDouble("LAT");
				double LON = DataBundle.getDouble("LON");
				double ALT = DataBundle.getDouble("ALT");
				double ELE = DataBundle.getDouble("ELE");
				String DATA1 = DataBundle.getString("DATA1");
				String DATA2 = DataBundle.getString("DATA2");
				String DATA3 = DataBundle.getString("DATA3");

				// Geographic settings show latitude from DATA2 and longitude from DATA1.
				if (Constants.COORDINATE_VALUE == 12
						|| Constants.COORDINATE_VALUE == 13) {
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
							.setText(getString(R.string.Latitude) + " " + DATA2);
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
							.setText(getString(R.string.Longitude) + " "
									+ DATA1);
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
							.setText(getString(R.string.Elevation) + " " + DATA3);
				} else {// tm tm역변환
					// Projected settings show X(N), Y(E) and Z(H); an error while applying the
					// offset settings falls back to the raw values in the catch below.
					try {
						// OFFSET
						if (!(Constants.CurrentSettings.getmPointOffset_Use()
								.equals(""))
								&& Constants.CurrentSettings
										.getmPointOffset_Use().equals("y"))
						{
							double DataX = Double.valueOf(DATA1);
							double DataY = Double.valueOf(DATA2);
							double Dataz = Double.valueOf(DATA3);

							String strOffset_x = Constants.CurrentSettings
									.getmPointOffset_X();
							String strOffset_y = Constants.CurrentSettings
									.getmPointOffset_Y();
							double offsetX = Double.valueOf(strOffset_x);
							double offsetY = Double.valueOf(strOffset_y);

							// The Y offset setting is added to DATA1 and the X setting to DATA2.
							// Example: DATA1 100.000 with a Y offset of 0.5 is shown as X(N) 100.5
							// formatted by getdoublePoint_0_3f.
							String DatasX = FunctionClass
									.getdoublePoint_0_3f(DataX + offsetY);
							String DatasY = FunctionClass
									.getdoublePoint_0_3f(DataY + offsetX);

							if (!Constants.CurrentSettings.getPointAngle()
									.equals(null)
									&& !Constants.CurrentSettings
											.getPointAngle().equals("")
									&& !Constants.CurrentSettings
											.getPointAngle().equals("0.0")) {
								String angle = Constants.CurrentSettings
										.getPointAngle();
								double angled = Double.valueOf(angle);

								Point Points = new Point(false, false);
								Points.SetX(DataY);
								Points.SetY(DataX);
								Points.SetZ(Dataz);
								Point centerPoints = (Point) Constants.CenterF
										.GetGeometry();

								Point geo = FunctionClass.calRotationParam(
										Points, centerPoints, angled);

								double xx = geo.GetY();
								double yy = geo.GetX();

							}
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
									.setText("X(N) " + DatasX);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
									.setText("Y(E) " + DatasY);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
									.setText("Z(H) " + DATA3);

						} else {
							// 여기 NORMAL
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
									.setText("X(N) " + DATA1);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
									.setText("Y(E) " + DATA2);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
									.setText("Z(H) " + DATA3);
						}
					} catch (Exception e) {// 변환에 실패하면 원래 값을 그대로 출력

						// 여기 NORMAL
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
								.setText("X(N) " + DATA1);
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
								.setText("Y(E) " + DATA2);
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
								.setText("Z(H) " + DATA3);

					}
				}

				Point ptlocation;

				// A fix at exactly 0 latitude or longitude is treated as no fix and leaves the map
				// position, station text and repaint untouched.
				if (LAT != 0.0 && LON != 0.0) {
					OutDouble outX = new OutDouble(0.0);
					OutDouble outY = new OutDouble(0.0);
					OutDouble outZ = new OutDouble(0.0);

					// Without TP_SDK_use the incoming LAT and LON are converted with GL.ToDegree
					// before any projection.
					if (!Constants.TP_SDK_use) {
						LAT = MainActivity.GL.ToDegree(LAT);
						LON = MainActivity.GL.ToDegree(LON);
					}
					// Setting 12 keeps geographic values with LON as map x, 13 converts WGS84 to
					// Bessel, and any other setting projects WGS84 to TM.
					if (Constants.COORDINATE_VALUE != 12) {
						if (Constants.COORDINATE_VALUE == 13) {
							MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT,
									outX, outY, outZ);
							convertedLat = outY.getValue();
							convertedLon = outX.getValue();
							convertedAlt = ALT;

						} else {
							MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX,
									outY, outZ);

							if (!(Constants.CurrentSettings
									.getmPointOffset_Use().equals(""))
									&& Constants.CurrentSettings
											.getmPointOffset_Use().equals("y")) {

								double outxs = outX.getValue();
								double outys = outY.getValue();

								// OFFSET USE : 원래 좌표에 오프셋을 더한다
								String strOffset_x = Constants.CurrentSettings
										.getmPointOffset_X();
								String strOffset_y = Constants.CurrentSettings
										.getmPointOffset_Y();
								double offsetX = Double.valueOf(strOffset_x);
								double offsetY = Double.valueOf(strOffset_y);

								// The X offset is added to the Y output and the Y offset to the X
								// output. Worked: outY 4000.0 and outX 2000.0 with offsets X 1.5
								// and Y -0.5 give outys 4001.5 and outxs 1999.5.
								outys = outys + offsetX;
								outxs = outxs + offsetY;

								// OFFSET ANGLE을 했을때 다시 원점좌표로
								// 그러나 POINTANGLE이 0 일때는 처리 하지 않음.
								if ((!Constants.CurrentSettings.getPointAngle()
										.equals(null))
										&& (!Constants.CurrentSettings
												.getPointAngle().equals(""))
										&& (!Constants.CurrentSettings
												.getPointAngle().equals("0.0"))) {

									String angle = Constants.CurrentSettings
											.getPointAngle();
									double angled = Double.valueOf(angle);

									// The point enters the rotation with x and y swapped and the
									// result is swapped back, so the rotation about CenterF runs
									// in the same axis order as the stored centre point.
									Point Points = new Point(false, false);
									Points.SetX(outys);
									Points.SetY(outxs);
									Points.SetZ(ALT);

									Point centerPoints = (Point) Constants.CenterF
											.GetGeometry();

									Point geo = FunctionClass.calRotationParam(
											Points, centerPoints, angled);

									double xx = geo.GetY();
									double yy = geo.GetX();

									outxs = xx;
									outys = yy;
								}

								// convertedLat takes the Y output and convertedLon the X output,
								// the same pairing as the plain TM branch below.
								convertedLat = outys;
								convertedLon = outxs;
								convertedAlt = ALT;

							} else {

								convertedLat = outY.getValue();
								convertedLon = outX.getValue();
								convertedAlt = ALT;
							}
						}
					} else {
						convertedLat = LON;
						convertedLon = LAT;
						convertedAlt = ALT;
					}

					// 캘리브레이션 처리
					if (MainActivity.calibrationApply) {
						Point3d p3d = MainActivity.applyCalibration(
								convertedLat, convertedLon, convertedAlt);
						convertedLat = p3d.x;
						convertedLon = p3d.y;
						convertedAlt = p3d.z;
					}

					// The fix is stored as a fresh Point, and Nowlocation is replaced rather than
					// edited, so earlier references keep the previous fix.
					ptlocation = new Point(false, true);
					ptlocation.SetX(convertedLat);
					ptlocation.SetY(convertedLon);
					ptlocation.SetZ(convertedAlt);

					Nowlocation = ptlocation;

					// 현재 위치 업데이트
					if (!isGetMinimumScale) {
						// Computed once from the first fix. For projected settings ExtendsPoint
						// gives (x + 0.0075 − (x − 0.0075)) / 320 = 0.015 / 320 = 0.000046875.
						this.MINIMUM_SCALE = this.ExtendsPoint(this.Nowlocation,
								0.0075);
						isGetMinimumScale = true;
					}
					// While following, the map recentres only when the fix leaves the visible
					// extent, so small moves do not scroll the map.
					if (bMoveCenter) {
						Rectangle rect = m_MapControl.GetExtent();
						if (!rect.IsContain(ptlocation)) {
							m_MapControl.CenterAt(ptlocation);
							m_MapControl.RefreshMapWhenFree();
						}
					}
					// Invalidate repaints the control, which runs mMCtlOnDraw and DrawNowLocation
					// with the new position.
					m_MapControl.invalidate();

					// A running measurement gets the raw LAT, LON and ELE plus the full bundle and
					// the converted point.
					if (isSurveyStart) {
						mSurveyClass.SurveyPointProgress(LAT, LON, ELE,
								DataBundle, Nowlocation);
					}

					// / Station 계산 처리
					StationName = GetStationName(Nowlocation, DistanceObject);
					// Off the road the side distance is hidden and the station text becomes the
					// out-of-range message.
					if ("inNotRoad" .equals(StationName) ) {
						((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
						.setText(getString(R.string.OUT_OF_RANGE));
						((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.GONE);
					}else{
						if(((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).getVisibility() == View.GONE){
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.VISIBLE);
						}
						// A null or empty station text prints "0 m".
						if (StationName != null && StationName != "") {
			
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
									.setText(StationName + "m");
						} else {
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
									.setText("0 m");
						}

						// The untouched 200000 prints "0 m"; a negative road distance is labelled
						// left and any other value right.
						if (DistanceObject.GetDistanceOfRoad() == 200000) {
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3))
									.setText("0 m");
						} else if (DistanceObject.GetDistanceOfRoad() < 0) {
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3))
									.setText(FunctionClass
											.getdoublePoint_0_3f(DistanceObject
													.GetDistanceOfRoad())
											+ "m("
											+ getString(R.string.LEFT)
											+ ")");
						} else {
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3))
									.setText(FunctionClass
											.getdoublePoint_0_3f(DistanceObject
													.GetDistanceOfRoad())
											+ "m("
											+ getString(R.string.RIGHT)
											+ ")");
						}
					}
				}
			}
		}
	}

	/**
	 * Paints all per-frame overlays in order: the position marker, the running measurement
	 * average, the stake-out guides, a search result, and a line to the selected road line.
	 * Position pixels come from convertedLat and convertedLon, i.e. map x and y; both coordinate
	 * branches draw the marker the same way.
	 */
	private void DrawNowLocation(Canvas canvas) {
		Paint paint = new Paint();
		Bitmap gps_location = FunctionClass.getCurrentLocationShape(mActivity);
		android.graphics.Point ptlocation;
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
		{
			paint.setColor(Color.BLUE);
			ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, (float)ptlocation.x - (gps_location.getWidth() / 2), (float)ptlocation.y - (gps_location.getHeight() / 2), paint);

		}
		else
		{
			paint.setColor(Color.BLUE);
			ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, (float)ptlocation.x - (gps_location.getWidth() / 2), (float)ptlocation.y - (gps_location.getHeight() / 2), paint);
		}

		// 작업 중일때 측량결과
		if (isSurveyStart && Constants.CurrentSettings.getSaveStyle() != 1) {
			// When the average maps to pixel (0,0) the method returns here, so the overlays
			// further down are not drawn in that frame.
			android.graphics.Point surveyLocation = m_MapControl.ToPixel(mSurveyClass.getAveragePoint().GetX(), mSurveyClass.getAveragePoint().GetY());
			if(surveyLocation.x==0 && surveyLocation.y==0){ return;}

			Paint CircleRed = new Paint();
			CircleRed.setStyle(Paint.Style.FILL);
			CircleRed.setColor(Color.rgb(255, 102, 0));
			canvas.drawCircle(surveyLocation.x, surveyLocation.y, 20, CircleRed);
			CircleRed.setStyle(Paint.Style.STROKE);
			CircleRed.setColor(Color.BLACK);
			canvas.drawCircle(surveyLocation.x, surveyLocation.y, 20, CircleRed);
		}

		// 스테이크아웃 그려주기
		if (isStakeOutStart && Nowlocation!=null) {
			// Close-range view below 3 units from the target.
			if(dist < 3){
				// Entering the close range happens once: following is forced on, the map tool is
				// removed so the map cannot be panned, the extent is narrowed around the target
				// with ExtendsForStakeOut, and the zoom and full-extent buttons are disabled.
				if(!isStakeOut3Meters){
					isStakeOut3Meters=true;
					Constants.GPS_MyLocation = true;
					img_MyPosition.setImageResource(R.drawable.myposition_pressed);
					bMoveCenter=true;
					m_MapControl.SetCurTool(null);
					ExtendsForStakeOut(mTargetPoint);
					m_MapControl.CenterAt(mTargetPoint);
					img_ZoomOut.setEnabled(false);
					img_ZoomIn.setEnabled(false);
					img_Fullextend.setEnabled(false);
				}
				Paint paintLine = new Paint();
				paintLine.setColor(Color.RED);
				paintLine.setStrokeWidth(2);
				double x = mTargetPoint.GetX();
				double y = mTargetPoint.GetY();
				double z= mTargetPoint.GetZ();

				OutDouble tmx = new OutDouble(0.0);
				OutDouble tmy = new OutDouble(0.0);
				OutDouble tmz = new OutDouble(0.0);
				OutDouble lon = new OutDouble(0.0);
				OutDouble lat = new OutDouble(0.0);
				OutDouble alt = new OutDouble(0.0);
				Point CirclePoint1 = new Point();
				Point CirclePoint2 = new Point();

				// For geographic maps the circle sizes come from moving the target 0.2 and 0.1
				// along TM x and converting back, so the rings have a fixed ground size whatever
				// the zoom; projected maps use 0.3 and 0.2 map units directly.
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					switch(Constants.COORDINATE_VALUE)
					{
					// WGS84 targets project straight to TM; Bessel targets are converted to WGS84
					// first.
					case 12: //wgs84
						MainActivity.GL.SetCoordNumbers(3);
						MainActivity.GL.WGS84LLHToTM(y, x, z, tmx, tmy, tmz);
						break;
					case 13: //베셀
					{
						OutDouble OutD1 = new OutDouble(0.0);
						OutDouble OutD2 = new OutDouble(0.0);
						OutDouble OutD3 = new OutDouble(0.0);
						MainActivity.GL.SetCoordNumbers(9);
						MainActivity.GL.BesselLLHToWGS84LLH(y, x, z, OutD1, OutD2, OutD3);
						MainActivity.GL.WGS84LLHToTM(OutD1.getValue() , OutD2.getValue(), OutD3.getValue() , tmx, tmy, tmz);
						break;

					}

					default:
						break;
					}


					OutDouble OutBesselX = new OutDouble(0.0);
					OutDouble OutBesselY = new OutDouble(0.0);
					OutDouble OutBesselZ = new OutDouble(0.0);

					MainActivity.GL.TMToWGS84LLH(tmx.getValue()+0.2, tmy.getValue() , tmz.getValue() , lat, lon, alt);
					if(Constants.COORDINATE_VALUE == 13){
						MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
					}

					// Only the shifted latitude is kept; the ring points share the target's x so
					// their gap lies along the screen's y axis.
					if(Constants.COORDINATE_VALUE == 12){
						CirclePoint1.SetX(lat.getValue());
						CirclePoint1.SetY(x);
					}else{
						CirclePoint1.SetX(OutBesselX.getValue());
						CirclePoint1.SetY(x);
					}

					MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(tmx.getValue()))+0.1, tmy.getValue() , tmz.getValue() , lat, lon, alt);
					if(Constants.COORDINATE_VALUE == 13){
						MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
					}

					if(Constants.COORDINATE_VALUE == 12){
						CirclePoint2.SetX(lat.getValue());
						CirclePoint2.SetY(x);
					}else{
						CirclePoint2.SetX(OutBesselX.getValue());
						CirclePoint2.SetY(x);
					}
				}else{
					CirclePoint1.SetX(mTargetPoint.GetX()+0.3);
					CirclePoint1.SetY(y);
					CirclePoint2.SetX(mTargetPoint.GetX()+0.2);
					CirclePoint2.SetY(y);
				}

				android.graphics.Point CirclePtx1,CirclePtx2;


				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					// Geographic ring points are stored as (latitude, longitude) and are swapped
					// back into (x, y) for ToPixel.
					CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetY(), CirclePoint1.GetX());
					CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetY(), CirclePoint2.GetX());
				}else{
					CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetX(), CirclePoint1.GetY());
					CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetX(), CirclePoint2.GetY());
				}

				android.graphics.Point destinationPoint = m_MapControl.ToPixel(x, y);
				float Radious = 0, Radious2 = 0;
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					// The radius is the absolute pixel gap, since the square root of a square is
					// the absolute value: a gap of -14 px gives 14. Geographic maps measure the
					// gap on the screen y axis, projected ones on x.
					Radious = (float)Math.sqrt(Math.pow(CirclePtx1.y - destinationPoint.y,2));
					Radious2 = (float)Math.sqrt(Math.pow(CirclePtx2.y - destinationPoint.y,2));
				}else{
					Radious = (float)Math.sqrt(Math.pow(CirclePtx1.x - destinationPoint.x,2));
					Radious2 = (float)Math.sqrt(Math.pow( CirclePtx2.x - destinationPoint.x,2));
				}

				Paint Circle1 = new Paint();
				Circle1.setStrokeWidth(2);
				Circle1.setColor(Color.BLACK);
				Circle1.setStyle(Paint.Style.STROKE);

				Paint Circle2 = new Paint();
				Circle2.setStrokeWidth(2);
				Circle2.setColor(Color.BLACK);
				Circle2.setStyle(Paint.Style.STROKE);

				Paint Circle3 = new Paint();
				Circle3.setColor(Color.argb(50, 255, 0, 0));

				canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious,Circle1);
				canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious2,Circle2);
				// The third circle fills the outer ring with translucent red.
				canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious, Circle3);
			}else if(isStakeOut3Meters){
				m_MapControl.SetCurTool(new BaseTool());
				isStakeOut3Meters=false;
				if(!Constants.GPS_MyLocation){
					Constants.GPS_MyLocation = true;
					img_MyPosition.setImageResource(R.drawable.myposition_pressed);
					bMoveCenter=true;
				}
				img_ZoomOut.setEnabled(true);
				img_ZoomIn.setEnabled(true);
				img_Fullextend.setEnabled(true);
				ExtendOutOf3M(mTargetPoint);
			}


			Paint PT= new Paint();
			PT.setTextSize(40);
			PT.setColor(Color.BLUE);
			// Each frame the progress fragment gets the current position and recomputes distance
			// and direction.
			mStakeOutFragment.SetNowPoint(Nowlocation);
			mStakeOutFragment.CalculateDistanceAndDirection();
			Paint paintLine = new Paint();
			paintLine.setColor(Color.RED);
			paintLine.setStrokeWidth(3);
			// A red line runs from the position marker to the target, with a flag bitmap at the
			// target.
			android.graphics.Point targetPt = m_MapControl.ToPixel(mTargetPoint.GetX(), mTargetPoint.GetY());
			canvas.drawLine(ptlocation.x, ptlocation.y, targetPt.x, targetPt.y, paintLine);
			Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
			canvas.drawBitmap(stakeout_flag, targetPt.x - (stakeout_flag.getWidth() / 2), targetPt.y - (stakeout_flag.getHeight() / 2), PT);
			stakeout_flag.recycle();

		}

		// 검색 결과 여부
		if(SearchedLocation && SearchPointHashMap !=null){
			Paint PT= new Paint();
			PT.setTextSize(40);
			PT.setColor(Color.BLUE);
			switch ((Byte)SearchPointHashMap.get("TYPE")) {
			case 1:{
				android.graphics.Point pt;
				Point searchPt = (Point)SearchPointHashMap.get("POINT");
				pt = m_MapControl.ToPixel(searchPt.GetX(), searchPt.GetY());
				Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				canvas.drawBitmap(stakeout_flag, pt.x - (stakeout_flag.getWidth() / 2), pt.y - (stakeout_flag.getHeight() / 2), PT);
				stakeout_flag.recycle();
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) +" "+((String)SearchPointHashMap.get("NAME")) + " "+getString(R.string.serch_nowlocation_msg_2), pt.x,pt.y, PT);
			}break;
			case 2:{
				ArrayList<Point> mSearchPolylineArr = (ArrayList<Point>)SearchPointHashMap.get("POINT");
				Paint mMapPaint = new Paint();
				mMapPaint.setColor(Color.RED);
				mMapPaint.setStyle(Paint.Style.STROKE);
				mMapPaint.setStrokeWidth(8);

				int PointArrSize = mSearchPolylineArr.size();
				for(int i = 1; i < PointArrSize; i++)
				{
					android.graphics.Point first = m_MapControl.ToPixel(mSearchPolylineArr.get(i-1).GetX(),mSearchPolylineArr.get(i-1).GetY());
					android.graphics.Point Second = m_MapControl.ToPixel(mSearchPolylineArr.get(i).GetX(),mSearchPolylineArr.get(i).GetY());
					canvas.drawLine(first.x, first.y, Second.x, Second.y, mMapPaint);
				}
				Point averagePoint = getAverageSearchPoint(mSearchPolylineArr);
				android.graphics.Point textPt = m_MapControl.ToPixel(averagePoint.GetX(),averagePoint.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) +((String)SearchPointHashMap.get("NAME")) + getString(R.string.serch_nowlocation_msg_2), textPt.x,textPt.y, PT);
			}break;
			case 3:{

				ArrayList<Point> mSearchPolygonArr = (ArrayList<Point>)SearchPointHashMap.get("POINT");
				Paint mMapPaint = new Paint();
				mMapPaint.setColor(Color.argb(127, 255, 0, 0));//투명도를 줄 수 있습니다(0~255)
				mMapPaint.setStyle(Paint.Style.FILL);
				mMapPaint.setStrokeWidth(8);

				Path path = new Path();
				for (int i = 0; i < mSearchPolygonArr.size(); i++) {
					android.graphics.Point first = m_MapControl.ToPixel(mSearchPolygonArr.get(i).GetX(),mSearchPolygonArr.get(i).GetY());
					if(i == 0)path.moveTo(first.x, first.y);
					else path.lineTo(first.x, first.y);
				}
				canvas.drawPath(path, mMapPaint);

				Point averagePointgon = getAverageSearchPoint(mSearchPolygonArr);
				android.graphics.Point textPtgon = m_MapControl.ToPixel(averagePointgon.GetX(),averagePointgon.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+((String)SearchPointHashMap.get("NAME")) + getString(R.string.serch_nowlocation_msg_2), textPtgon.x,textPtgon.y, PT);

			}break;
			}
		}


		// With a road type selected, a red line joins the current position to the point
		// FunctionClass.GetPoint returns for the selected line.
		if(Constants.CheckRoadType)
		{
			if (Constants.list_SelectLine.size() > 0) {
				Point3d pd = new Point3d();
				pd.setX(convertedLat);
				pd.setY(convertedLon);
				pd.setZ(convertedLon);
				Point3d RoadNaviLocation = FunctionClass.GetPoint(Constants.list_SelectLine, pd);


				Paint paint2 = new Paint();
				paint2.setColor(Color.RED);
				paint2.setStyle(Paint.Style.FILL);
				paint2.setStrokeWidth(3);

				android.graphics.Point NowPointPixel =m_MapControl.ToPixel(convertedLat,convertedLon); 
				android.graphics.Point ResultPointPixel = m_MapControl.ToPixel(RoadNaviLocation.getX(), RoadNaviLocation.getY());
				canvas.drawLine(NowPointPixel.x, NowPointPixel.y,ResultPointPixel.x, ResultPointPixel.y, paint2);

			}
		}

		gps_location.recycle();
	}

	/**
	 * Shows the chosen layer's name on the layer button.
	 */
	public void setSelectedLayer(Layer layer) {
		btn_MainLayerName.setText(layer.GetName());
	}

	/**
	 * Called when a measurement ends with its averaged point: hides the measuring panel and shows
	 * the result and the next-point question. During stake-out it shows target minus measured
	 * differences; the X field gets the y difference and the Y field the x difference, matching
	 * the X(N)=y, Y(E)=x labelling below. Example: target (100.1234, 200.5) and average (100.1,
	 * 200.4) put 0.1 in X and 0.0234 in Y before formatting.
	 */
	@Override
	public void setOnSurveyFinished(String mCodeName,Point mAveragePoint) {
		AveragePoint = mAveragePoint;
		isSurveyStart = false;
		isFinish = true;
		ll_isSurveying.setVisibility(View.GONE);

		ll_Survey_is_Finished.setVisibility(View.VISIBLE);

		// The compass is hidden while the result panel is up; the Cancel and OK buttons show it
		// again.
		if(isStakeOutStart){
			mStakeOutFragment.InvisibleCompass();
		}
		ll_nowPointInfo.setVisibility(View.VISIBLE);
		if(isStakeOutStart){
			ll_pointresult.setVisibility(View.VISIBLE);
			if(AveragePoint!=null && mTargetPoint!=null){
				String strX = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetX()-AveragePoint.GetX());
				String strY = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetY()-AveragePoint.GetY());
				String strZ = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetZ()-AveragePoint.GetZ());

				if( Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
				}else{
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
				}
			}
		}else{
			ll_pointresult.setVisibility(View.GONE);
		}

		// The last point name is read back from the settings, so the question shows the name
		// FunctionClass.getNextPointName derives from the point just stored.
		mPointName = Constants.CurrentSettings.getLastPointName();
		this.mCodeName = mCodeName;

		((TextView)ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion))
		.setText(getString(R.string.NEXT_POINT) + FunctionClass.getNextPointName(mPointName) + getString(R.string.CONTINUE_MEASUREING));

		((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop))
		.setText(getString(R.string.HorizontalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
		((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop))
		.setText(getString(R.string.VerticalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

		RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mLayout.topMargin = 5;

		((TextView)ll_nowPointInfo.findViewById(R.id.txt_NowPointName))
		.setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + "[ "+ mPointName + " ]");

		// Projected settings show three-decimal X(N), Y(E), Z(H) with y first; geographic ones
		// show latitude and longitude to eight decimals and height to four.
		if( Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
			.setText("X(N) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));

			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
			.setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));

			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
			.setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
		}else{

			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
			.setText(getString(R.string.Latitude) +" "+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
			.setText(getString(R.string.Longitude) +" "+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
			.setText(getString(R.string.PyoGo) +" " + FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
		}

		m_MapControl.RefreshMapWhenFree();
	}



    /**
     * 진행률 갱신
     * 
     * @param progress
     *            - 진행률
     * @param OKCount
     *            - 관측 횟수
     * @param SurveyPointName
     *            - 관측 측점 이름
     */
    public void setProgrss(int progress, int OKCount, String SurveyPointName) {
        // Save style 1 shows the recording interval instead of a count; with distance use on,
        // getDistance() is scaled by 0.01, so a setting of 150 is shown as 1.50 before the unit
        // text.
        if (Constants.CurrentSettings.getSaveStyle() != 1) {// plot Type이 아닐경우
            pb_ProgrssSurveyBar.setProgress(progress);
            pb_ProgrssSurveyBar.refreshDrawableState();
            ((TextView) ll_isSurveying
                    .findViewById(R.id.txt_nowSurveyPointCount))
                    .setText(String.valueOf(OKCount)
                            + getString(R.string.Times)); // 진행 카운트 텍스트 갱신
            ((TextView) ll_isSurveying
                    .findViewById(R.id.txt_nowPlanPointCount))
                    .setText(String.valueOf(Constants.CurrentSettings
                            .getObservationCount())
                            + getString(R.string.Times));
        } else {// PlotType일 경우
            ((TextView) ll_isSurveying
                    .findViewById(R.id.txt_nowSurveyPointCount))
                    .setText(String.valueOf(Constants.CurrentSettings.getTime())
                            + getString(R.string.road_survey_interval_msg)
                            + ((Constants.CurrentSettings.getDistanceUse() != null && Constants.CurrentSettings
                                    .getDistanceUse()) ?
                                    ("\n"
                                    + FunctionClass
                                            .getdoublePoint_0_2f(Constants.CurrentSettings
                                                    .getDistance() * 0.01) + getString(R.string.road_survey_miter_msg))
                                    : ""));
        }

        ((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName))
                .setText("[ " + SurveyPointName + " ]");
    }

    /**
     * 관측 시작할 때 ui설정과 모드설정
     * 
     * @param bundle
     */
    public void setReadySurvey(Bundle bundle) {
        // 관측 시작 중이 아니라는 의미
        isFinish = false;
        // Set before the panels switch so the cancel paths can tell a prepared measurement from an
        // idle screen.
        isSurveyEND = true;
        // UI초기화
        ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu))
                .setVisibility(View.GONE); // 스테이크 아웃 버튼들을 감춘다
        ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying))
                .setVisibility(View.VISIBLE); // 관측시 아래에 보여줄 UI를 보여준다.

        // 환경설정 - 저장방식에 따른 UI 변화
        if (Constants.CurrentSettings.getSaveStyle() == 1) { // plot 타입일 경우
                                                             // 계획점 UI를
                                                             // 감춘다.
            ((TextView) ll_isSurveying
                    .findViewById(R.id.txt_nowPlanPointCount))
                    .setVisibility(View.GONE);
            ((ProgressBar) ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar))
                    .setVisibility(View.GONE);
            ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave))
                    .setVisibility(View.GONE);
        } else {// periodic, motion 인 경우
            ((TextView) ll_isSurveying
                    .findViewById(R.id.txt_nowPlanPointCount))
                    .setVisibility(View.VISIBLE);
            ((ProgressBar) ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar))
                    .setVisibility(View.VISIBLE);
            ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave))
                    .setVisibility(View.VISIBLE);
        }

        // Survey Module 초기화
        mSurveyClass.InitSurveyPointItems();

        // Point Name
        mPointName = bundle.getString("POINTNAME");

        // Code Name
        mCodeName = bundle.getString("CODENAME");

        // 관측 Type
        mSurveyType = bundle.getByte("SURVEY_MODE", (byte) 1);

        // MEMO
        mMemo = bundle.getString("MEMO");

        // Mix Polygon
        mPolylineMix = bundle.getBoolean("MIXPOLYLINE", false);

        // Polyline Type
        mPolylineType = bundle.getByte("POLYLINETYPE", (byte) 0);

        // 관측 설정
        mSurveyClass.SurveyReady(mSurveyType, mPolylineType, mCodeName,
                mPointName, String.valueOf(Constants.CurrentSettings.getAntennaHeight()), mMemo,mPolylineMix);

        // The bundle must carry POINTNAME, CODENAME and MEMO; a missing SURVEY_MODE or
        // POLYLINETYPE defaults to 1 or 0 and MIXPOLYLINE to false. isSurveyStart is raised last,
        // after SurveyReady, so SetNowLocation feeds fixes only into a prepared module.
        isSurveyStart = true;
    }

    /**
     * Stops feeding fixes into the survey module without touching the panels.
     */
    public void setStopSurvey() {
        isSurveyStart = false;
    }

    /**
     * Current Location에서 검색된 곳으로 화면을 이동시킨다. 이름이 일치하는 위치가 많은 경우에는 그것을 중심에 놓는다
     * 
     * @param mSendHashMap
     *            - 검색된 위치들을 담고있다
     */
    public void ShowSearchedLocation(HashMap<String, Object> mSendHashMap) {
        SearchedLocation = true;
        SearchPointHashMap = mSendHashMap;
        ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint))
                .setVisibility(View.VISIBLE);
        ((Button) ((RelativeLayout) mView
                .findViewById(R.id.ll_AddStakeOutpoint))
                .findViewById(R.id.btn_Stop))
                .setOnClickListener(mSearchPointClickListener);

        // 현재위치로 설정되어 있었다면 설정을 풀어준다
        if (check)
            img_MyPosition.performClick();
        // TYPE 1 holds a single Point under POINT and is centred directly; the other types hold a
        // list of points and are centred on their vertex average.
        if (((Byte) mSendHashMap.get("TYPE")).byteValue() == 1)
        {
            m_MapControl.CenterAt((Point) mSendHashMap.get("POINT"));
        } else {
            m_MapControl.CenterAt(getAverageSearchPoint((ArrayList<Point>) mSendHashMap
                    .get("POINT")));
        }

    }
    
    /**
     * Above 3 the arrow is shown and turned to Azimuth, which RotateAnimation reads as degrees;
     * start and end angles are equal and setFillAfter keeps the result, so the arrow jumps to the
     * new heading within 100 ms. At 3 or less the arrow is hidden and DrawNowLocation's rings take
     * over. The distance is also stored in dist for DrawNowLocation.
     */
    public void ReceiveDistanceAndAzimuth(double Distance, double Azimuth) {
        dist = Distance;
        if (Distance > 3) {
            if (ll_Arrow.getVisibility() == View.GONE) {
                ll_Arrow.setVisibility(View.VISIBLE);
            }

            float mCurrentAzimuth = (float) Azimuth;

            RotateAnimation ra = new RotateAnimation(mCurrentAzimuth,
                    mCurrentAzimuth, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            ra.setDuration(100);
            ra.setFillAfter(true);

            img_StakeOutdirectionArrow.startAnimation(ra);

        } else {
            Log.i("AZIMUTH", String.valueOf(Distance));
            if (ll_Arrow.getVisibility() == View.VISIBLE) {
                
                ll_Arrow.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Toggles map editing tools on touch-down for four tool buttons and returns false so the
     * buttons still handle the event themselves. Polygon and delete each swap between their own
     * tool and a plain BaseTool and flip their static flag; the line button flips CheckLineStart
     * and installs a BaseTool when turning off; NewConnect installs a polygon tool only while a
     * polygon is active and no line is.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Context mTo = getActivity();
        BaseTool iBaseTool = null;
        int eventAction = event.getAction();
        switch (v.getId()) {
        case R.id.imgbtn_NewConnect:
            if (eventAction == MotionEvent.ACTION_DOWN) {
                if (!CheckLineStart && CheckGonStart) {
                    CreateGon CG1 = new CreateGon(mTo, m_MapControl);
                    m_MapControl.SetCurTool(CG1);

                   
                }
            }
            break;
        case R.id.imgbtn_ConnectLine:
            if (eventAction == MotionEvent.ACTION_DOWN) {
               
                if (!CheckLineStart) {
                    CheckLineStart = true;
                } else {
                    iBaseTool = new BaseTool();
                    m_MapControl.SetCurTool(iBaseTool);

                    CheckLineStart = false;
                }
            }
            break;
        case R.id.imgbtn_ConnectPolygon:
            if (eventAction == MotionEvent.ACTION_DOWN) {
              
                if (!CheckGonStart) {
                    CreateGon CG1 = new CreateGon(mTo, m_MapControl);
                    m_MapControl.SetCurTool(CG1);
                    CheckGonStart = true;
                } else {
                    iBaseTool = new BaseTool();
                    m_MapControl.SetCurTool(iBaseTool);
  
                    CheckGonStart = false;
                }
            }
            break;
        case R.id.imgbtn_DeletePoint:
            if (eventAction == MotionEvent.ACTION_DOWN) {
                if (!CheckDelete) {

                    PointDelete CG1 = new PointDelete(mTo, m_MapControl);
                    m_MapControl.SetCurTool(CG1);
                    CheckDelete = true;
                } else {
                    iBaseTool = new BaseTool();
                    m_MapControl.SetCurTool(iBaseTool);               
                    CheckDelete = false;
                }
            }
            break;

        }

        return false;
    }

    /**
     * True while a measurement is collecting fixes.
     */
    public boolean isSurveyNow() {
        return isSurveyStart;
    }

    public void setStakeoutForRoad(
            ArrayList<BasicVO> TotalStationInfo,
            int selectedIndexFromStationInfo, String RoadName,String offset, String StakeoutPntHeight) {
       
       
    }

    /**
     * Sets the extent to the box spanned by the current position and the stake-out point, then
     * divides the scale by 0.3. The four branches only sort the two points into minimum and
     * maximum; for example target (10, 20) and position (15, 12) give x 10 to 15 and y 12 to 20.
     * Every coordinate setting uses convertedLat and convertedLon as they are; settings 12 and 13
     * also call GL.SetCoordNumbers.
     */
    public void ExtendOutOf3M(Point StakeoutPoint) {
        double maxX = 0;
        double minX = 0;
        double maxY = 0;
        double minY = 0;

        double currentX = 0;
        double currentY = 0;
        double stakeoutX = StakeoutPoint.GetX();
        double stakeoutY = StakeoutPoint.GetY();

        if (Constants.COORDINATE_VALUE == 12) {

            MainActivity.GL.SetCoordNumbers(3);
            // The map and the stake-out point are in geographic units, so the current position
            // is used as drawn.
            currentX = convertedLat;
            currentY = convertedLon;
        } else if (Constants.COORDINATE_VALUE == 13) {
            MainActivity.GL.SetCoordNumbers(9);
            currentX = convertedLat;
            currentY = convertedLon;
        } else {
            currentX = convertedLat;
            currentY = convertedLon;
        }

        if (stakeoutX <= currentX && stakeoutY <= currentY) {
            maxX = currentX;
            maxY = currentY;
            minX = stakeoutX;
            minY = stakeoutY;
        } else if (stakeoutX > currentX && stakeoutY <= currentY) {
            maxX = stakeoutX;
            maxY = currentY;
            minX = currentX;
            minY = stakeoutY;
        } else if (stakeoutX > currentX && stakeoutY > currentY) {
            maxX = stakeoutX;
            maxY = stakeoutY;
            minX = currentX;
            minY = currentY;
        } else if (stakeoutX <= currentX && stakeoutY > currentY) {
            maxX = currentX;
            maxY = stakeoutY;
            minX = stakeoutX;
            minY = currentY;
        }

        Rectangle env = new Rectangle();

        env.Set(minX, maxY, maxX, minY);
        m_MapControl.SetExtent(env);

        m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
        m_MapControl.RefreshMapWhenFree();

    }

    /**
     * Jumps to list index selectedIndex: sets the module position, recomputes the offset target
     * the way onCreateView does but without the extra station, hands it to the progress fragment,
     * and resets the alternating counters. In alternating mode SetRightLeftStakeOutOffsetRoadAfter
     * then replaces that target with the first side of the station.
     */
    public void SetStation(int selectedIndex) {

        mStakeOutModule.setPosition(selectedIndex);

        mPointArrayList = mStakeOutModule.getPointArrayList();
        // The target starts at the selected station's own coordinates and height; X and Y are then
        // replaced by the offset point below.
        mTargetPoint.Set(
                Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()),
                Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
        mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO()
                .getDATA_4()));
            int count = 2;
            // The last index takes its end point from the stations before it, skipping any at the
            // same coordinates.
            if (mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1) {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition())
                    .getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition())
                    .getDATA_2());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition())
                    .getDATA_6());

                endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1)
                        .getDATA_3());
                endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1)
                        .getDATA_2());

                if (startX == endX && startY == endY) {
                    while (startX == endX && startY == endY) {
                    endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count)
                            .getDATA_3());
                    endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count)
                            .getDATA_2());
                        count++;
                }

            }
            } else {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition())
                    .getDATA_6());
                endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1)
                        .getDATA_3());
                endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1)
                        .getDATA_2());
                if (startX == endX && startY == endY) {
                    while (startX == endX && startY == endY) {
                    endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + count)
                            .getDATA_3());
                    endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + count)
                            .getDATA_2());
                        count++;
                }

            
        }
            }
        Point2d startPnt = new Point2d();
        startPnt.setX(startX);
        startPnt.setY(startY);
        Point2d endPnt = new Point2d();
        endPnt.setX(endX);
        endPnt.setY(endY);
        // 오프셋이 적용된 기준점
        Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth,
                RoadOffset);
        // 기준점 담아주기
        mTargetPoint.SetX(target.getX());
        mTargetPoint.SetY(target.getY());


        // CheckOffsetChanged, when raised, flips RoadOffset once and is cleared, so the flip
        // applies to later targets only.
        if (CheckOffsetChanged) {
            CheckOffsetChanged = false;
            RoadOffset = RoadOffset * -1;

        }
        // 높이가 미설정
        if (target.getZ() == 0) {
            if (StakeoutPntHeightForRoad == null || StakeoutPntHeightForRoad.isEmpty()) {
                // 0들어가주자
                mTargetPoint.SetZ(target.getZ());
            } else {
                // 사용자 지정값 들어가야함
                double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(zz);
            }
        } else {
            // 높이가 설정되어있음
            mTargetPoint.SetZ(target.getZ());
        }

        mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule
                .getSelectedVO().getDATA_1());

        CountStakeOut = 0;
        CheckRL = 0;
        FinishStake = false;

        CountStakeOut = mStakeOutModule.getPosition();
        checkcountAF = 0;
        checkcountBE = 0;
        if (RoadStakeOutType) {
            if (mStakeOutModule.getPosition() % 2 == 0) {
                CheckHC = true;

            } else {
                CheckHC = false;

            }
            SetRightLeftStakeOutOffsetRoadAfter();
        }

    }

    /**
     * 저장 버튼 클릭시 강제저장
     */
    public void ForcePointSave() {
        mSurveyClass.SaveSurveyData();
    }
    /**
     * Survey 종료시 데이터 저장
     * @param bundle - Survey에서 받은 데이터
     */
    public void SavePointData(Bundle bundle) {
        // Returns to the stake-out menu, lets the survey module store the bundle, then shifts the
        // layer history: the previous before-layer becomes the before-before layer and the
        // bundle's CODENAME becomes the before-layer.
        ll_StakeOutMenu.setVisibility(View.VISIBLE);
        ll_isSurveying.setVisibility(View.GONE);
        mSurveyClass.SaveDAta(bundle);
        Constants.CurrentSettings.setBeforeBeforeLayer(
                Constants.CurrentSettings.getBeforeLayer(), false);
        Constants.CurrentSettings.setBeforeLayer(
                bundle.getString("CODENAME"), false);

        mSurveyClass.InitSurveyPointItems();
    }

    public String getselectType() {
        return selectType;
    }
  
    /**
     * Close-range extent around the target. Geographic settings move the point 2.5 TM units each
     * way along TM x and convert back, and the resulting latitude values bound the extent;
     * projected settings use x ± 2. Only left and right are set on env; top and bottom keep the
     * values new Rectangle() gave them.
     */
    public void ExtendsForStakeOut(Point StakeOutPoint) {
        Rectangle env = new Rectangle();
        if (Constants.COORDINATE_VALUE == 12
                || Constants.COORDINATE_VALUE == 13) {

            if (Constants.COORDINATE_VALUE == 12) {
                MainActivity.GL.SetCoordNumbers(3);
            } else if (Constants.COORDINATE_VALUE == 13) {
                MainActivity.GL.SetCoordNumbers(9);
            }

            OutDouble TMX = new OutDouble(0.0);
            OutDouble TMY = new OutDouble(0.0);
            OutDouble TMZ = new OutDouble(0.0);
            OutDouble LAT_LEFT = new OutDouble(0.0);
            OutDouble LAT_RIGHT = new OutDouble(0.0);
            OutDouble LON = new OutDouble(0.0);
            OutDouble ALT = new OutDouble(0.0);
            MainActivity.GL.WGS84LLHToTM(StakeOutPoint.GetY(),
                    StakeOutPoint.GetX(), StakeOutPoint.GetZ(), TMX, TMY, TMZ);

            MainActivity.GL.TMToWGS84LLH(TMX.getValue() - 2.5, TMY.getValue(),
                    TMZ.getValue(), LAT_LEFT, LON, ALT);
            MainActivity.GL.TMToWGS84LLH(TMX.getValue() + 2.5, TMY.getValue(),
                    TMZ.getValue(), LAT_RIGHT, LON, ALT);

            env.SetLeft(LAT_LEFT.getValue());
            env.SetRight(LAT_RIGHT.getValue());

        } else {

            env.SetLeft(StakeOutPoint.GetX() - 2);
            env.SetRight(StakeOutPoint.GetX() + 2);

        }

        m_MapControl.SetExtent(env);
        m_MapControl.RefreshMapWhenFree();

    }

    /**
     * Result of the last geometry call made by GetStationName.
     */
    public boolean isInRoad() {
        return inRoad;
    }
    public void SetRefreshMap() {
        m_MapControl.RefreshMapWhenFree();
    }

	/**
	 * Turns a position into "km+m" station text against StnInfo_List and fills DistanceObject with
	 * the distance along the road and the signed side distance. Steps: find the nearest station
	 * among all but the last, reject positions beyond the road's start or end, step back one
	 * segment when the position lies behind the nearest station, then measure against that segment
	 * with the routine for its type. Returns "inNotRoad" for an empty list, a position off either
	 * end, or a failed measurement.
	 */
	public String GetStationName(Point Nowlocation, DistanceOfRoad DistanceObject){
		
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
		
		// The search loop stops one short of the last entry, so the chosen index always has a next
		// station at index + 1 when the list holds at least two entries.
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
				
				// Plain straight-line distance from the position to each station's E/N point.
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
		
			// Type names of the two ends of the nearest segment decide the off-road checks and the
			// measuring routine.
			String _FieldValue = preStn.StationType.name();
			String _FieldValue2 = nextStn.StationType.name();
			
			DistanceOfRoad A1 = new DistanceOfRoad();
			
			Point2d prestn = new Point2d();
			prestn.setX(preStn.Position.E);
			prestn.setY(preStn.Position.N);
			
			Point2d nextstn = new Point2d();
			nextstn.setX(nextStn.Position.E);
			nextstn.setY(nextStn.Position.N);
			
			// A station's cross line runs along (cos(-azimuth), sin(-azimuth)), which is
			// perpendicular to the travel direction (sin azimuth, cos azimuth) used as the tangent
			// elsewhere; the sign of its cross product with the station-to-position vector tells
			// on which side of that cross line the position lies. The same sign at three
			// consecutive stations means the position lies outside all three lines.
			if("Start".equals(_FieldValue)){
				// Reads the station two after the start, so a road needs at least three stations
				// here.
				StationInfo nextnextStn = StnInfo_List.get(index + 2);
				Point2d nextnextstn = new Point2d();
				nextnextstn.setX(nextnextStn.Position.E);
				nextnextstn.setY(nextnextStn.Position.N);
				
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

				// Reads the station before the nearest one, so an end segment needs a station in
				// front of it.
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
			
			// Checks the nearest station and the next one; the same sign at both moves the
			// measurement to the segment ending at the nearest station.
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

			preStn = StnInfo_List.get(index);
			nextStn = StnInfo_List.get(index + 1);
			
			_FieldValue = preStn.StationType.name();
			_FieldValue2 = nextStn.StationType.name();
			
			prestn.setX(preStn.Position.E);
			prestn.setY(preStn.Position.N);
			
			nextstn.setX(nextStn.Position.E);
			nextstn.setY(nextStn.Position.N);
			
			// An entry or exit clothoid wins over a curve when either end carries that type; a
			// segment with no clothoid or curve end is measured as a straight line from preStn
			// along its azimuth.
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
	
			// The routines write into a local DistanceOfRoad first, and its two fields are then
			// copied into the caller's object.
			DistanceObject._distanceOfRoad = A1._distanceOfRoad;
			DistanceObject._distanceOfStation = A1._distanceOfStation;
			
			double values =0.0f;
			
			// Example: a segment starting at station 1250 and a position 12.5 along it give values
			// 250 + 12.5 = 262.5 and the text "1+" followed by 262.5 formatted by
			// getdoublePoint_0_3f.
			values = (preStn.Station % 1000 + DistanceObject.GetDistanceOfStation());

			// station text as kilometres + "+" + metres
			String s = "0";
			
			if(DistanceObject.GetDistanceOfStation() == 200000)
				s = "0";
			else
				s = (int)(preStn.Station / 1000) + "+" + FunctionClass.getdoublePoint_0_3f(values);
			
			if(!inRoad)
				s = "inNotRoad";
			
			return s;
		}
		
		return "inNotRoad";
		
	}
	
	/**
	 * Variant that works from the Road_point shapefile features within 300 map units of the
	 * position instead of StnInfo_List. It takes the nearest feature, reads its type from field 6
	 * and azimuth from field 7, fetches neighbouring features with GetFeature, measures with
	 * GetRoadOffset_inRoad_backup, and builds the text from field 1 split at "+", adding the
	 * along-road distance to the metre part. Returns "inNotRoad" when no feature is found or the
	 * measurement fails.
	 */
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
			
			// The distance of each candidate is the two-point path length from GetDistanceStation,
			// i.e. the straight distance to the position.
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
			String Load = RoadName.get(index);
			ArrayList<Feature> featurelist = new ArrayList<Feature>();
			
			Point2d p1 = new Point2d();
			Point2d p2 = new Point2d();
			Point2d p3 = new Point2d();
			p3.setX(Nowlocation.GetX());
			p3.setY(Nowlocation.GetY());
			ArrayList<Feature> featurelist1;
			
			String _FieldValue = getFeatureFromString(features.GetFieldValue(6));
			
			// Start, end and other features each fetch their neighbours through GetFeature with
			// type 0, 1 or 2 and measure from the nearest feature's own point and azimuth.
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
			
			// Example: field 1 "2+340.5" and an along-road distance of 9.5 give "2+" followed by
			// 350.0 formatted by getdoublePoint_0_3f.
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
	 * Builds the station record for station value addStn lying after StnInfo_List entry addindex.
	 * It first turns addStn into a distance within the segment, depending on preStn's type, then
	 * places the point on a straight line with GetStationsLine or on a circular curve with
	 * GetStationsCurve, taking radius, curve length and direction from the entry before addindex.
	 * A positive addOffset then moves the result sideways with GetRoadOffsetCoordinate and sets
	 * its height to addHeight.
	 */
	public CStationInfo StationInfoType(int addindex, int addPointInfoIndex, double addStn, double addOffset, double addHeight) {

		CStationInfo returnVal = null;
		double dist = addStn;

		StationInfo preStn = StnInfo_List.get(addindex);
		StationInfo nextStn = StnInfo_List.get(addindex + 1);
		int indexcount = 1;

		// Start, BTC, BC, EC and ETC stations and Line stations measure the distance from
		// preStn.Station; other clothoid and curve stations use _para3, with Out_Clo counting back
		// from a later station instead.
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
					
					// Counts 20-unit steps in _para3 to find the station ahead. Example: _para3 45
					// gives 45 − 20 = 25 and 25 − 20 = 5, so indexcount becomes 3 and the distance
					// is StnInfo_List at addindex + 3 minus addStn.
					while(tmppreStnPara3 - interval > 0){
						indexcount++;
						tmppreStnPara3 = tmppreStnPara3 - interval;
					}
					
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
			
			// On a curve the start is preStn's next position and the centre its circle centre,
			// both in N, E, Z order.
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
		
		// Only a positive offset is applied; the sideways direction comes from the line between
		// the computed point and the next station.
		if(addOffset > 0){

			Point2d startPnt = new Point2d(returnVal.GetPosition().GetN(), returnVal.GetPosition().GetE());
			Point2d endPnt = new Point2d(nextStn.Position.N, nextStn.Position.E);

			Point2d finalPnt = GetRoadOffsetCoordinate(startPnt,endPnt,0, addOffset);

			CCoordinate tmp = new CCoordinate(finalPnt.x, finalPnt.y, addHeight);
			
			returnVal.SetPosition(tmp);
		}

		return returnVal;
	}

	/**
	 * Point at distance dist from startPnt towards endPnt, tagged as a Line station with value Stn
	 * and the start-to-end azimuth.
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

	/**
	 * Places a point on the circle around O: the centre-to-BC bearing is turned by dist/R radians
	 * in the sense of direction, and the point lies R from O on that bearing. Its tangent azimuth
	 * is that bearing plus direction times π/2, passed through the one-argument
	 * CRoadMath.GetAzimuth. Example: R 200 and dist 50 turn the bearing by 0.25 rad.
	 */
	public CStationInfo GetStationsCurve(
			CCoordinate BC, CCoordinate O, double R, double CL, 
			int direction, double dist, double Stn) {

		double d = CRoadMath.GetAzimuth(O, BC) + direction * Math.PI / 2;
		double V_oBC = CRoadMath.GetAzimuth(O, BC);
		double dA = dist / R;
		double V_op = V_oBC + direction * dA;
		CCoordinate P = CRoadMath.GetCoordinate(O, V_op, R);
		double azimuth = CRoadMath.GetAzimuth((Math.PI * direction / 2) + V_op);

		CStationInfo stnInfo = new CStationInfo(
				P,
				Stn,
				azimuth,
				UserObject.Constants.StationType.Curve,
				O, BC, R, CL, CL, direction);

		return stnInfo;
	}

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
	 * Length of the path through the given points, summing each consecutive pair's distance; fewer
	 * than two points give 0. Example: (0,0), (3,4), (3,10) give 5 + 6 = 11.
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


	/**
	 * Moves targetPt sideways by offset, perpendicular to the direction from startPnt to endPnt,
	 * and gives the result startPnt's height. A zero-length direction gives NaN coordinates; a
	 * vertical direction moves startPnt, not targetPt, along x by −offset when pointing up and
	 * +offset when pointing down.
	 */
	public Point2d GetRoadOffsetApplyCoordinate(Point2d startPnt, Point2d endPnt, Point2d targetPt, double offset)
	{
		// startPnt -> endPnt vector

		Vector2d v1 = startPnt.ToVector(endPnt);

		Point2d point2d;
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

			// Builds a unit perpendicular from the unit direction. Example: direction (3, 4) gives
			// unit (0.6, 0.8), y = 1 / sqrt(1 + (4/3)²) = 0.6 and x = −0.6 × 4/3 = −0.8, so (−0.8,
			// 0.6), whose dot product with (0.6, 0.8) is 0.
			double y = 1.0 / Math.sqrt(1 + Math.pow((v11.y / v11.x), 2.0));			
			double x = (-y) * (v11.y / v11.x);

			Vector2d PerpenVector = new Vector2d(x, y);

			// Flips the perpendicular when its cross product with the direction is negative, so
			// the offset side stays the same relative to the direction of travel.
			if (PerpenVector.crossProduct(v11) < 0)
			{
				PerpenVector = new Vector2d(-x, -y);
			}

			// Subtracts the perpendicular, so a positive offset moves to the side opposite the one
			// GetRoadOffsetCoordinate uses.
			point2d = new Point2d(targetPt.x - PerpenVector.x * offset,targetPt.y - PerpenVector.y * offset,startPnt.z);
		}

		return point2d;
	}

    /**
     * Point reached by going length along startPnt to endPnt, then offset along the unit
     * perpendicular oriented as in GetRoadOffsetApplyCoordinate but added rather than subtracted.
     * A zero-length direction gives NaN; a vertical direction moves startPnt along x by +offset
     * when pointing up and −offset when pointing down and ignores length. StationInfoType calls it
     * with length 0.
     */
    public Point2d GetRoadOffsetCoordinate(Point2d startPnt, Point2d endPnt,double length,double offset) {
        Vector2d v1 = startPnt.ToVector(endPnt);
        if(v1.x == 0 && v1.y == 0){
            return new Point2d(Double.NaN,Double.NaN);
        }else if(v1.x == 0){
            if(v1.y>0){
                return new Point2d(startPnt.x + offset, startPnt.y);
            }else{
                return new Point2d(startPnt.x - offset, startPnt.y);
            }
        }
        double l1 = v1.GetLength();

        Vector2d v11 = new Vector2d (v1.x/l1,v1.y/l1);
        Point2d Target1 = new Point2d(startPnt.x + v11.x*length,startPnt.y+v11.y*length);

        double y = 1.0 / Math.sqrt(1.0 + Math.pow(v11.y / v11.x, 2));
        double x = -y * v11.y / v11.x;
        Vector2d PerpenVector = new Vector2d(x,y);

        if(PerpenVector.crossProduct(v11)<0){
            PerpenVector = new Vector2d(-x,-y);
        }

        return new Point2d(Target1.x + PerpenVector.x*offset,Target1.y+PerpenVector.y * offset, startPnt.z);
    }

    /**
     * Point set sideways from startPnt by |offset| at right angles to the travel direction given
     * by azimuth, keeping startPnt's height. The sign of offset chooses the side. Example: azimuth
     * 0 gives a perpendicular of (1, 0), so offsets 2 and −2 land 2 units on either side of
     * startPnt along x with the same y.
     */
    public Point2d GetRoadOffsetAzimuth(Point2d startPnt, double azimuth, double offset){
        Point2d target = new Point2d();

        // (cos(−azimuth), sin(−azimuth)) equals (cos azimuth, −sin azimuth), which is
        // perpendicular to the travel direction (sin azimuth, cos azimuth).
        Vector2d v1 = new Vector2d(Math.cos(-azimuth), Math.sin(-azimuth));

        double thet = Math.PI/2.0-azimuth;

        // v2 equals (sin azimuth, cos azimuth), the travel direction.
        Vector2d v2 = new Vector2d(Math.cos(thet), Math.sin(thet));

        // A non-negative offset uses the perpendicular on the side where v2 × v1 is not positive,
        // a negative offset the other side; the length used is |offset| either way.
        if(offset>=0){
            if(v2.crossProduct(v1)>0){
                v1.x = -v1.x;
                v1.y = -v1.y;
            }
        }else {
            if(v2.crossProduct(v1)<0){
                v1.x = -v1.x;
                v1.y = -v1.y;
            }
        }



        target.x = startPnt.x+v1.x*Math.abs(offset) ;
        target.y = startPnt.y+v1.y*Math.abs(offset) ;
        target.z = startPnt.z;

        return target;
    }

    /**
     * Sideways point by a simpler formula: x moves by −offset·sin(azimuth) and y by
     * +offset·cos(azimuth). Example: azimuth 0 and offset 3 give (x, y + 3); azimuth π/2 and
     * offset 3 give (x − 3, y). GetAddStationRoadWidth calls it with ± the road width to get both
     * ends of the cross line.
     */
    public Point2d GetRoadOffsetAzimuth2(Point2d startPnt, double azimuth, double offset){
        double x = offset * Math.sin(azimuth);
        double y = offset * Math.cos(azimuth);

        return new Point2d(startPnt.x-x, startPnt.y+y, startPnt.z);
    }

    /**
     * Returns "" when the value is missing or cannot be read as text, so callers can parse or
     * compare without null checks; Double.parseDouble on that "" then throws.
     */
    private String getFeatureFromString(Data _tempFeature) {
        String featureStr = "";
        try {
            featureStr = _tempFeature.GetAsString();
        } catch (Exception e) {
        }
        return featureStr;
    }

    /**
     * Measures myLocation against the straight segment startPnt to endPnt, but only when it lies
     * between the cross lines at both ends: the side distance is the distance to the line through
     * both points and the station distance follows by Pythagoras from the distance to startPnt.
     * Returns false and leaves Distance untouched outside the segment or on an exception.
     */
    public boolean GetRoadOffset(Point2d startPnt, Point2d endPnt, Point2d myLocation, double startAzimuth, double endAzimuth, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Vector2d v1 = new Vector2d(Math.cos(-startAzimuth), Math.sin(-startAzimuth));
            Vector2d v5 = startPnt.ToVector(myLocation);

            Vector2d v3 = new Vector2d(Math.cos(-endAzimuth), Math.sin(-endAzimuth));
            Vector2d v4 = endPnt.ToVector(myLocation);

            Vector2d StartToEnd = startPnt.ToVector(endPnt);

            if(v1.crossProduct(v5) >= 0 &&
                    v3.crossProduct(v4) <= 0){
                // The line through both points is written as y = a·x + b, and the side distance is
                // |a·x − y + b| / sqrt(a² + 1).
                double a = (endPnt.y - startPnt.y) / (endPnt.x - startPnt.x);
                double b = startPnt.y - startPnt.x * a;

                double f = Math.abs(a * myLocation.x - myLocation.y + b) / Math.sqrt(a * a + 1.0);
                double distance = startPnt.GetDistance(myLocation);
                double g2 = Math.sqrt(distance * distance - f * f);

                // The side distance becomes negative when the start-to-location vector lies on the
                // negative side of the start-to-end direction.
                if(v5.crossProduct(StartToEnd) < 0){
                    f = -1.0*f;
                }
                Distance.SetDistanceOfStation(g2);
                Distance.SetDistanceOfRoad(f);
                ischeck = true;
            }

        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }
    /**
     * Like GetRoadOffset but checks only the start cross line and takes the line's slope from
     * startAzimuth, with a = 1 / tan(azimuth) matching the travel direction (sin, cos).
     */
    public boolean GetRoadOffset_test2(Point2d startPnt, Point2d endPnt, Point2d myLocation, double startAzimuth, double endAzimuth, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Vector2d v1 = new Vector2d(Math.cos(-startAzimuth), Math.sin(-startAzimuth));
            Vector2d v5 = startPnt.ToVector(myLocation);

            Vector2d v3 = new Vector2d(Math.cos(-endAzimuth), Math.sin(-endAzimuth));

            Vector2d StartToEnd = new Vector2d(Math.sin(startAzimuth), Math.cos(startAzimuth));

            if(v1.crossProduct(v5) >= 0 ){
                double a = 1.0/Math.tan(startAzimuth);
                double b = startPnt.y - startPnt.x * a;
                double f = Math.abs(a * myLocation.x - myLocation.y + b) / Math.sqrt(a * a + 1.0);
                double distance = startPnt.GetDistance(myLocation);
                double g2 = Math.sqrt(distance * distance - f * f);
                if(v5.crossProduct(StartToEnd) < 0){
                    f = -1.0*f;
                }
                Distance.SetDistanceOfStation(g2);
                Distance.SetDistanceOfRoad(f);
                ischeck = true;
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    /**
     * Straight-line measurement from preStn's position along preStn's azimuth for a Line station,
     * or along nextStn's azimuth otherwise; the computation matches GetRoadOffset_inRoad_backup.
     */
    public boolean GetRoadOffset_inRoad(StationInfo preStn,StationInfo nextStn, Point2d myLocation, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Point2d Pnt = new Point2d();
            Pnt.setX(preStn.Position.E);
            Pnt.setY(preStn.Position.N);
            double midAzimuth = preStn.Azimuth;
            if(!(preStn.StationType.name().equals("Line"))){
                midAzimuth = nextStn.Azimuth;
            }

            Vector2d v1 = new Vector2d(Math.cos(-midAzimuth), Math.sin(-midAzimuth));
            Vector2d v5 = Pnt.ToVector(myLocation);

            Vector2d Tangentvector = new Vector2d(Math.sin(midAzimuth), Math.cos(midAzimuth));

            double a = 1.0/Math.tan(midAzimuth);
            double b = Pnt.y - Pnt.x * a;
            double f = Math.abs(a * myLocation.x - myLocation.y + b) / Math.sqrt(a * a + 1.0);
            double distance = Pnt.GetDistance(myLocation);
            double distancesquare = distance*distance - f*f;
            if(distancesquare < 0 ) distancesquare = distancesquare * -1;
            double g2 = Math.sqrt(distancesquare);
            if(v5.crossProduct(Tangentvector) <= 0){
                f = -1.0*f;
            }
            if(v1.crossProduct(v5) <= 0){
                g2 = -1.0*g2;
            }
            Distance.SetDistanceOfStation(g2);
            Distance.SetDistanceOfRoad(f);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    /**
     * Measures myLocation against the line through Pnt in direction (sin midAzimuth, cos
     * midAzimuth). The side distance f is the distance to that line and the station distance g2
     * follows by Pythagoras. Example: Pnt (0,0), midAzimuth π/4 and location (1,0) give a = 1, b =
     * 0, f = 1/√2 ≈ 0.7071 and g2 = sqrt(1 − 0.5) ≈ 0.7071.
     */
    public boolean GetRoadOffset_inRoad_backup(Point2d Pnt,Point2d myLocation, double midAzimuth, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Vector2d v1 = new Vector2d(Math.cos(-midAzimuth), Math.sin(-midAzimuth));
            Vector2d v5 = Pnt.ToVector(myLocation);

            Vector2d Tangentvector = new Vector2d(Math.sin(midAzimuth), Math.cos(midAzimuth));

            double a = 1.0/Math.tan(midAzimuth);
            double b = Pnt.y - Pnt.x * a;
            double f = Math.abs(a * myLocation.x - myLocation.y + b) / Math.sqrt(a * a + 1.0);
            double distance = Pnt.GetDistance(myLocation);
            double distancesquare = distance*distance - f*f;
            // Rounding can make distance² − f² slightly negative for points on the line; its
            // absolute value is used so sqrt does not give NaN.
            if(distancesquare < 0 ) distancesquare = distancesquare * -1;
            double g2 = Math.sqrt(distancesquare);
            // f turns negative on one side of the tangent, and g2 turns negative behind the cross
            // line at Pnt, so positions before the station give negative station distances.
            if(v5.crossProduct(Tangentvector) <= 0){
                f = -1.0*f;
            }
            if(v1.crossProduct(v5) <= 0){
                g2 = -1.0*g2;
            }
            Distance.SetDistanceOfStation(g2);
            Distance.SetDistanceOfRoad(f);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    /**
     * Measures myLocation against a circular arc: the station distance is the angle at the circle
     * centre between preStn's point and the location times the radius, and the side distance is
     * direction × (radius − distance from centre). Example: radius 100, location 95 from the
     * centre, angle 0.1 rad and direction 1 give 10 along and 5 sideways.
     */
    public boolean GetRoadOffset_inCurve(StationInfo preStn, StationInfo nextStn, Point2d myLocation, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Point2d prestn = new Point2d();
            prestn.setX(preStn.Position.E);
            prestn.setY(preStn.Position.N);
            Point2d nextstn = new Point2d();
            nextstn.setX(nextStn.Position.E);
            nextstn.setY(nextStn.Position.N);

            Point2d CircleCenter = new Point2d(preStn._circlecenter.E,preStn._circlecenter.N);
            double radius = preStn._para1;
            double direction = preStn._direction;
            // When preStn itself is not the curve station, the centre, radius and direction come
            // from nextStn.
            if(!(preStn.StationType.name().equals("Curve"))){
                CircleCenter = new Point2d(nextStn._circlecenter.E,nextStn._circlecenter.N);
                radius = nextStn._para1;
                direction = nextStn._direction;
            }


            Vector2d v1 = CircleCenter.ToVector(prestn);
            Vector2d v2 = CircleCenter.ToVector(myLocation);

            double theta = v1.GetAngle(v2);
            double g1 = theta*radius;
            double g2 = direction*(radius-v2.GetLength());
            Distance.SetDistanceOfStation(g1);
            Distance.SetDistanceOfRoad(g2);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    /**
     * Finds the nearest point on an entry clothoid by bisection. Both end points start at the two
     * stations; each pass halves the step and moves whichever end lies farther from myLocation
     * along the clothoid towards it, until the step is at most 0.001. The station distance is the
     * middle of the final interval measured from preStn, and the side distance is the distance to
     * the nearer end, signed by RL.
     */
    public boolean GetRoadOffset_inClo(StationInfo preStn, StationInfo nextStn, Point2d myLocation, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Point2d p1 = new Point2d();
            p1.setX(preStn.Position.E);
            p1.setY(preStn.Position.N);
            Point2d p2 = new Point2d();
            p2.setX(nextStn.Position.E);
            p2.setY(nextStn.Position.N);
            int RL = 1;

            Point2d BTC    = new  Point2d();
            BTC.setX(preStn._circlecenter.E);
            BTC.setY(preStn._circlecenter.N);

            Point2d IP    = new  Point2d();
            IP.setX(preStn._nextposition.E);
            IP.setY(preStn._nextposition.N);

            double BTCstation = preStn._para3;
            double A = preStn._para2;
            double direction = preStn._direction;

            // When preStn is not the clothoid station, the clothoid starts at preStn's own
            // position and its parameters come from nextStn.
            if(!(preStn.StationType.name().equals("In_Clo"))){
                BTC.setX(p1.getX());
                BTC.setY(p1.getY());
                IP.setX(nextStn._nextposition.E);
                IP.setY(nextStn._nextposition.N);
                BTCstation = nextStn._para3;
                A = nextStn._para2;
                direction = nextStn._direction;

            }

            Vector2d v1 = p1.ToVector(myLocation);
            Vector2d v2 = p2.ToVector(myLocation);

            // RL is −1 when the cross product of the vectors from both ends to myLocation is
            // positive, giving the side of the road.
            if(v1.crossProduct(v2)>0){
                RL = -1;
            }

            Vector2d btctoip = BTC.ToVector(IP);
            // atan2 gives the BTC-to-IP direction as a math angle from the x axis, the frame the
            // local clothoid coordinates are turned into.
            double btctoipAzimuth = Math.atan2(btctoip.y,btctoip.x);

            double dist = nextStn.Station - preStn.Station;
            double prestationLength = 0.0;
            double nextstationLength = dist;
            double offset = 0;

            // bisect the station range, moving the farther end point along the clothoid toward myLocation
            while(dist> 0.001){
                // The step halves every pass, so a 20-unit span takes 15 passes, as 20 / 2^15 ≈
                // 0.0006 is the first value not above 0.001.
                dist = dist/2.0;

                double distp1tome = p1.GetDistance(myLocation);
                double distp2tome = p2.GetDistance(myLocation);

                if(distp1tome < distp2tome){
                    offset = distp1tome;
                    nextstationLength = nextstationLength - dist;
                    // l is the arc length from BTC divided by A and r = 1 / l, so the series below
                    // gives the along and across coordinates of that clothoid point. Example: A
                    // 100 and arc length 50 give l 0.5, r 2, x ≈ 49.922 and y ≈ 2.081.
                    double l = (preStn.Station - BTCstation + nextstationLength) /A;
                    double r = 1.0/l;

                    double x =   A* l * (1 - Math.pow(l,2)/ 40/Math.pow(r,2) + Math.pow(l,4)/3456/Math.pow(r,4) - Math.pow(l,6)/599040/Math.pow(r,6));
                    double y =   (Math.pow(l,2) / 6 / r) * A *(1 - Math.pow(l,2)/ 56/Math.pow(r,2)   + Math.pow(l,4)/7040/Math.pow(r,4)   - Math.pow(l,6)/1612800/Math.pow(r,6));
                    // The across axis is the BTC-to-IP direction turned by −90° times direction,
                    // so the clothoid bends to the side given by direction.
                    p2.setX(BTC.x+Math.cos(btctoipAzimuth)*x+ Math.cos(Math.PI/2*direction*-1+btctoipAzimuth)*y);
                    p2.setY(BTC.y+Math.sin(btctoipAzimuth)*x+ Math.sin(Math.PI/2*direction*-1+btctoipAzimuth)*y);
                } else if (distp1tome > distp2tome) {
                    offset = distp2tome;
                    prestationLength = prestationLength + dist;
                    double l = (preStn.Station - BTCstation + prestationLength)/A;
                    double r = 1.0/l;

                    double x =   A* l * (1 - Math.pow(l,2)/ 40/Math.pow(r,2) + Math.pow(l,4)/3456/Math.pow(r,4) - Math.pow(l,6)/599040/Math.pow(r,6))    ;
                    double y =   (Math.pow(l,2) / 6 / r) * A *(1 - Math.pow(l,2)/ 56/Math.pow(r,2)   + Math.pow(l,4)/7040/Math.pow(r,4) - Math.pow(l,6)/1612800/Math.pow(r,6));

                    p1.setX(BTC.x+Math.cos(btctoipAzimuth)*x+ Math.cos(Math.PI/2*direction*-1+btctoipAzimuth)*y);
                    p1.setY(BTC.y+Math.sin(btctoipAzimuth)*x+ Math.sin(Math.PI/2*direction*-1+btctoipAzimuth)*y);
                } else {
                    offset = distp1tome;
                    double stationLength = (prestationLength + nextstationLength)/2.0;
                    break;
                }
            }
            double stationLength = (prestationLength + nextstationLength)/2.0;


            offset = offset * RL;
            Distance.SetDistanceOfStation(stationLength);
            Distance.SetDistanceOfRoad(offset);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    /**
     * Finds the nearest point on an exit clothoid by the same bisection as GetRoadOffset_inClo,
     * measured from the far end: prestationLength starts at the full span and shrinks while
     * nextstationLength grows from 0. The station distance is the span minus the middle of the
     * final interval, and the across axis turns by +90° times direction.
     */
    public boolean GetRoadOffset_outClo(StationInfo preStn, StationInfo nextStn, Point2d myLocation, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Point2d p1 = new Point2d();
            p1.setX(preStn.Position.E);
            p1.setY(preStn.Position.N);
            Point2d p2 = new Point2d();
            p2.setX(nextStn.Position.E);
            p2.setY(nextStn.Position.N);
            int RL = 1;

            Point2d ETC    = new  Point2d();
            ETC.setX(preStn._circlecenter.E);
            ETC.setY(preStn._circlecenter.N);

            Point2d IP    = new  Point2d();
            IP.setX(preStn._nextposition.E);
            IP.setY(preStn._nextposition.N);

            double A = preStn._para2;
            double direction = preStn._direction;

            // When preStn is not the exit clothoid station, the reference point, IP and parameters
            // come from nextStn.
            if(!(preStn.StationType.name().equals("Out_Clo"))){
                ETC.setX(nextStn._circlecenter.E);
                ETC.setY(nextStn._circlecenter.N);
                IP.setX(nextStn._nextposition.E);
                IP.setY(nextStn._nextposition.N);
                A = nextStn._para2;
                direction = nextStn._direction;

            }

            Vector2d v1 = p1.ToVector(myLocation);
            Vector2d v2 = p2.ToVector(myLocation);

            if(v1.crossProduct(v2)>0){
                RL = -1;
            }

            Vector2d etctoip = ETC.ToVector(IP);
            double etctoipAzimuth = Math.atan2(etctoip.y,etctoip.x);

            double dist = nextStn.Station - preStn.Station;
            double prestationLength = dist;
            double nextstationLength = 0.0;
            double offset = 0;

            double station1 = p1.GetDistance(myLocation);
            double station2 = p2.GetDistance(myLocation);

            // bisect the station range, moving the farther end point along the clothoid toward myLocation
            while(dist> 0.001){
                dist = dist/2.0;

                double distp1tome = p1.GetDistance(myLocation);
                double distp2tome = p2.GetDistance(myLocation);

                if(distp1tome < distp2tome){
                    offset = distp1tome;
                    nextstationLength = nextstationLength + dist;
                    // The arc length is counted from nextStn._para3, so l grows as the moving end
                    // approaches preStn.
                    double l = (nextStn._para3 + nextstationLength) /A;
                    double r = 1.0/l;

                    double x =   A* l * (1 - Math.pow(l,2)/ 40/Math.pow(r,2) + Math.pow(l,4)/3456/Math.pow(r,4) - Math.pow(l,6)/599040/Math.pow(r,6));
                    double y =   (Math.pow(l,2) / 6 / r) * A *(1 - Math.pow(l,2)/ 56/Math.pow(r,2)   + Math.pow(l,4)/7040/Math.pow(r,4)   - Math.pow(l,6)/1612800/Math.pow(r,6));
                    p2.setX(ETC.x+Math.cos(etctoipAzimuth)*x+ Math.cos(Math.PI/2*direction+etctoipAzimuth)*y);
                    p2.setY(ETC.y+Math.sin(etctoipAzimuth)*x+ Math.sin(Math.PI/2*direction+etctoipAzimuth)*y);
                } else if (distp1tome > distp2tome) {
                    offset = distp2tome;
                    prestationLength = prestationLength - dist;
                    double l = (nextStn._para3 + prestationLength)/A;
                    double r = 1.0/l;

                    double x =   A* l * (1 - Math.pow(l,2)/ 40/Math.pow(r,2) + Math.pow(l,4)/3456/Math.pow(r,4) - Math.pow(l,6)/599040/Math.pow(r,6))    ;
                    double y =   (Math.pow(l,2) / 6 / r) * A *(1 - Math.pow(l,2)/ 56/Math.pow(r,2)   + Math.pow(l,4)/7040/Math.pow(r,4) - Math.pow(l,6)/1612800/Math.pow(r,6));

                    p1.setX(ETC.x+Math.cos(etctoipAzimuth)*x+ Math.cos(Math.PI/2*direction+etctoipAzimuth)*y);
                    p1.setY(ETC.y+Math.sin(etctoipAzimuth)*x+ Math.sin(Math.PI/2*direction+etctoipAzimuth)*y);
                } else {
                    offset = distp1tome;
                    double stationLength = nextStn.Station - preStn.Station - (prestationLength + nextstationLength)/2.0;
                    break;
                }
            }
            // Converts the interval back into a distance from preStn. Example: span 40 with a
            // final interval middle of 15 gives 25.
            double stationLength =  nextStn.Station - preStn.Station - (prestationLength + nextstationLength)/2.0;

            offset = offset * RL;
            Distance.SetDistanceOfStation(stationLength);
            Distance.SetDistanceOfRoad(offset);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }



    /**
     * Measures a location shifted sideways by roffset: the point is moved with
     * GetRoadOffsetApplyCoordinate, measured against the start-to-end line like GetRoadOffset, and
     * roffset is added back onto the side distance. The cross-line vectors are built but do not
     * gate the result, so the method returns true unless an exception occurs.
     */
    public boolean GetRoadApplyOffset(Point2d startPnt, Point2d endPnt, Point2d myLocation, double startAzimuth, double endAzimuth, double roffset, DistanceOfRoad Distance){
        boolean ischeck = false;
        try{
            Vector2d StartToEnd = startPnt.ToVector(endPnt);
            Point2d moveLocation = GetRoadOffsetApplyCoordinate(startPnt,endPnt,myLocation,roffset);

            Vector2d v1 = new Vector2d(Math.cos(-startAzimuth), Math.sin(-startAzimuth));
            Vector2d v2 = startPnt.ToVector(moveLocation);

            Vector2d v3 = new Vector2d(Math.cos(-endAzimuth), Math.sin(-endAzimuth));
            Vector2d v4 = endPnt.ToVector(moveLocation);

            double a = (endPnt.y-startPnt.y)/(endPnt.x-startPnt.x);
            double b = startPnt.y-startPnt.x*a;

            double f = Math.abs(a * moveLocation.x-moveLocation.y+b) / Math.sqrt(a * a + 1.0);

            double distance = startPnt.GetDistance(moveLocation);

            double g2 = Math.sqrt(distance*distance - f*f);

            if(v2.crossProduct(StartToEnd) < 0){
                f = -1.0*f;
            }
            Distance.SetDistanceOfStation(g2);
            Distance.SetDistanceOfRoad(f+roffset);
            ischeck = true;
        }catch(Exception ex){
            ex.printStackTrace();
        }
        return ischeck;
    }

    /**
     * Opens the named shapefile in the opened job's folder and returns neighbouring features for
     * the GetStationName_backup variant. Type 0 returns the feature with id 1; type 1 the feature
     * whose id is in field 0 of _featrue; any other type returns two entries, id − 1 and id + 1. A
     * lookup that throws leaves null in its slot, so callers can receive null entries.
     */
    public ArrayList<Feature> GetFeature(String LoadSHPName,int type,Feature _featrue)
    {

        getFeatureFromString(_featrue.GetFieldValue(0));

        String Dir = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/";
        Parameters parameters = new Parameters();
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Dir);
        DataSourceFactory df = new DataSourceFactory();
        DataSource datasource = df.CreateDataSource(parameters);
        DataSet dataset = null;

        Feature fet=null;

        if (datasource != null) {
            dataset = datasource.OpenDataSet(LoadSHPName);
        }

        ArrayList<Feature> featureA=new ArrayList<Feature>();
        if(type==0){
            fet=((FeatureDataSet)dataset).GetFeature( 1);
            featureA.add(fet);}
        else if(type==1){
            FeatureDataSet featuredataset  = ((FeatureDataSet)dataset);
            try {
                String idx=getFeatureFromString(_featrue.GetFieldValue(0));
                fet=featuredataset.GetFeature( Integer.valueOf(idx));
            }catch(Exception ex){}
            featureA.add(fet);
        }
        else {

            FeatureDataSet featuredataset  = ((FeatureDataSet)dataset);

            try {
                String getIndex=getFeatureFromString(_featrue.GetFieldValue(0));
                int index=Integer.valueOf(getIndex);
                fet=featuredataset.GetFeature(index-1);
            }catch(Exception ex){}

            featureA.add(fet);
            try {
                String idx=getFeatureFromString(_featrue.GetFieldValue(0));
                fet=featuredataset.GetFeature( Integer.valueOf(idx)+1);
            }catch(Exception ex){}

            featureA.add(fet);
        }
        return featureA;
    }

    /**
     * Same lookup as GetFeature: the shapefile in the opened job's folder, type 0 for id 1, type 1
     * for the id in field 0, other types for the ids on either side.
     */
    public ArrayList<Feature> GetFeature_backup(String LoadSHPName,int type,Feature _featrue)
    {

        getFeatureFromString(_featrue.GetFieldValue(0));

        String Dir = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/";
        Parameters parameters = new Parameters();
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Dir);
        DataSourceFactory df = new DataSourceFactory();
        DataSource datasource = df.CreateDataSource(parameters);
        DataSet dataset = null;

        Feature fet=null;

        if (datasource != null) {
            dataset = datasource.OpenDataSet(LoadSHPName);
        }

        ArrayList<Feature> featureA=new ArrayList<Feature>();
        if(type==0){
            fet=((FeatureDataSet)dataset).GetFeature( 1);
            featureA.add(fet);}
        else if(type==1){
            FeatureDataSet featuredataset  = ((FeatureDataSet)dataset);
            try {
                String idx=getFeatureFromString(_featrue.GetFieldValue(0));
                fet=featuredataset.GetFeature( Integer.valueOf(idx));
            }catch(Exception ex){}
            featureA.add(fet);
        }
        else {

            FeatureDataSet featuredataset  = ((FeatureDataSet)dataset);

            try {
                String getIndex=getFeatureFromString(_featrue.GetFieldValue(0));
                int index=Integer.valueOf(getIndex);
                fet=featuredataset.GetFeature(index-1);
            }catch(Exception ex){}

            featureA.add(fet);
            try {
                String idx=getFeatureFromString(_featrue.GetFieldValue(0));
                fet=featuredataset.GetFeature( Integer.valueOf(idx)+1);
            }catch(Exception ex){}

            featureA.add(fet);
        }
        return featureA;
    }

    /**
     * Station text from the last fix, "inNotRoad" off the road, or null before the first fix.
     */
    public String getNowStationName(){
        return this.StationName;
    }

    public Double getHorizontalOffset(){
        return DistanceObject.GetDistanceOfRoad();
    }

    /**
     * Name of the current target: the extra station's while boolSetAddStation is true, the
     * selected list station's otherwise.
     */
    public String getTargetStationName(){
        if(boolSetAddStation)
             return BasicVO_AddStationInfo.getDATA_1();
        else
            return mStakeOutModule.getSelectedVO().getDATA_1();

    }

    public Double getTargetStationOffset(){
        return RoadOffset;
    }

    /**
     * Repaints first and renames the layer button only for a non-empty name.
     */
    public void ReceiveLayerName(String _LayerName) {
        m_MapControl.RefreshMapWhenFree();
        if(!"".equals(_LayerName))
            btn_MainLayerName.setText(_LayerName);
    }

   /**
    * Returns one 320th of the map-unit width of a box reaching value on each side of the point
    * along TM x. Projected settings use x directly: value 0.0075 gives 0.015 / 320 = 0.000046875.
    * Geographic settings project to TM, shift by ± value, convert back and use the latitude
    * difference, converting to Bessel for setting 13.
    */
   public double ExtendsPoint(Point BasicTargetPoint,double value)
    {
        double LEFT = 0,RIGHT=0;

        if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
            LEFT = BasicTargetPoint.GetX() - value;
            RIGHT = BasicTargetPoint.GetX() + value;
        }
        else
        {
            if(Constants.COORDINATE_VALUE==12) {
                MainActivity.GL.SetCoordNumbers(3);
            }
            else if(Constants.COORDINATE_VALUE==13) {
                MainActivity.GL.SetCoordNumbers(9);
            }

            OutDouble TMX=new OutDouble(0);
            OutDouble TMY=new OutDouble(0);
            OutDouble TMZ=new OutDouble(0);

            OutDouble LAT_LEFT=new OutDouble(0);
            OutDouble LAT_RIGHT=new OutDouble(0);

            OutDouble LON=new OutDouble(0);
            OutDouble ALT=new OutDouble(0);


            if(Constants.COORDINATE_VALUE==12) {
                MainActivity.GL.WGS84LLHToTM(BasicTargetPoint.GetY(),BasicTargetPoint.GetX(),BasicTargetPoint.GetZ(),TMX, TMY, TMZ);
            }
            else if(Constants.COORDINATE_VALUE==13)
            {
                // Bessel input is converted to WGS84 first, reusing the TM holders for the
                // intermediate values before projecting.
                MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY(),BasicTargetPoint.GetX(),BasicTargetPoint.GetZ(),TMX, TMY, TMZ);
                MainActivity.GL.WGS84LLHToTM(TMX.getValue(),TMY.getValue(),TMZ.getValue(),TMX, TMY, TMZ);
            }

            MainActivity.GL.TMToWGS84LLH(TMX.getValue()-value,TMY.getValue(),TMZ.getValue(),LAT_LEFT, LON, ALT);
            MainActivity.GL.TMToWGS84LLH(TMX.getValue()+value,TMY.getValue(),TMZ.getValue(),LAT_RIGHT, LON, ALT);

            if(Constants.COORDINATE_VALUE==13)
            {
                MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(),LON.getValue(),ALT.getValue(),LAT_LEFT, LON, ALT);
                MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(),LON.getValue(),ALT.getValue(),LAT_RIGHT, LON, ALT);
            }
            LEFT = LAT_LEFT.getValue();
            RIGHT = LAT_RIGHT.getValue();
        }

        return (RIGHT - LEFT) / 320;
    }

    /**
     * Returns the first layer name from idx upwards that does not contain "deleted". Example:
     * layers "pts_deleted" and "road" with idx 0 give "road".
     */
    private String getNonDeletedLayerName(int idx){
        String Layername;
        if(MainActivity.map.GetLayer(idx).GetName().contains("deleted")){
            Layername= getNonDeletedLayerName(idx+1);
        }else{
            Layername = MainActivity.map.GetLayer(idx).GetName();
        }

        return Layername;
    }

    /**
     * Plain average of the vertices, used to place search labels and centre the map; an empty list
     * gives NaN coordinates from 0/0.
     */
    private Point getAverageSearchPoint(ArrayList<Point> mSearchPointArr) {
        double resultx=0;
        double resulty=0;

        for(int i=0; i<mSearchPointArr.size(); i++){
            resultx += mSearchPointArr.get(i).GetX();
            resulty += mSearchPointArr.get(i).GetY();
        }
        Point pt=new Point();
        pt.SetX(resultx/ mSearchPointArr.size());
        pt.SetY(resulty/ mSearchPointArr.size());
        return pt;
    }

    /**
     * Shows the configured antenna height, written as "0.0" when it is 0.
     */
    public void setMapControlAntennaHeight(){
        String strAntennaHeight;
        if(Constants.CurrentSettings.getAntennaHeight()!= 0){
            strAntennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
        }else{
            strAntennaHeight ="0.0";
        }
        btn_antennaheight.setText(strAntennaHeight);
    }



    /**
     * Same alternating step as SetRightLeftStakeOutOffsetRoadAfter, used by onCreateView for the
     * first target. The start height comes from the typed stake-out height, so that text must
     * parse, and at the last index the end point is not searched past stations with the same
     * coordinates.
     */
    public void SetRightLeftStakeOutOffsetRoadAfter_Creare()  {
        if(checkcountBE == 1){
            CountStakeOut++;
            checkcountBE = 0;
        }

        mStakeOutModule.setPosition(CountStakeOut);
        if(CountStakeOut ==mStakeOutModule.getPointArrayList().size() -1){
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(StakeoutPntHeightForRoad);
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut-1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_2());

        }else {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(StakeoutPntHeightForRoad);
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_2());

            if(startX==endX&&startY==endY){
                int count=2;

                while(startX==endX&&startY==endY) {
                    endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+count).getDATA_3());
                    endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut+count).getDATA_2());
                    count++;
                }
            }
        }

        Point2d startPnt2 = new Point2d();
        startPnt2.setX(startX);
        startPnt2.setY(startY);
        startPnt2.setZ(startZ);

        Point2d endPnt2 = new Point2d();

        endPnt2.setX(endX);
        endPnt2.setY(endY);

        // Same sign rule as SetRightLeftStakeOutOffsetRoadAfter: the starting station's parity
        // decides which side comes first.
        if((CheckHC && CountStakeOut % 2 == 0) || (!CheckHC && CountStakeOut % 2 != 0)){
            if (CheckRL == 0) {
                RoadOffset=-Math.abs(RoadOffset);
            }else{
                RoadOffset=Math.abs(RoadOffset);
            }
        }else{
            if(CheckRL == 0){
                RoadOffset=Math.abs(RoadOffset);
            }else {
                RoadOffset=-Math.abs(RoadOffset);
            }
        }

        if (CheckHC) {
            if (CountStakeOut % 2 == 0) {
                if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            } else {
                if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            }
            // A target of height 0 takes the typed height; the check passes whenever the text is
            // non-null.
            if(mTargetPoint.GetZ()==0&&(StakeoutPntHeightForRoad!=null||StakeoutPntHeightForRoad!="")){
                double zz=(double) Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(zz);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        } else{
            if (CountStakeOut % 2 != 0) {
                if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            } else {
                if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            }
            if(mTargetPoint.GetZ()==0&&(StakeoutPntHeightForRoad!=null||StakeoutPntHeightForRoad!="")){
                double zz=(double) Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(zz);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        }

        // Marks the last move as forward, so a following Before step first moves CountStakeOut
        // back by one.
        checkcountAF = 1;
        if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())){
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
        }else{
            mCallBack.SetCheckAddStation(false);
        }
    }



    /**
     * One forward step of the alternating stake-out: stakes one side of station CountStakeOut and,
     * after the second side, advances to the next station. If the previous step went backwards
     * (checkcountBE 1), CountStakeOut is first moved forward by one. The module position is set
     * before any advance, so it stays on the station just staked until the next call.
     */
    public void SetRightLeftStakeOutOffsetRoadAfter() {
        if(checkcountBE==1)
        {
            CountStakeOut += 1;
            checkcountBE=0;
        }
        mStakeOutModule.setPosition(CountStakeOut);
		// The last index takes the previous station as end point; other indices take the following
		// one, skipping stations at the same coordinates.
		if (CountStakeOut == mStakeOutModule.getPointArrayList().size()-1)
		{
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_2());
			startZ = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_4());
            startAzimuth=Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut - 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut - 1).getDATA_2());
		} else {
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_2());
			startZ = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut).getDATA_4());
            startAzimuth=Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut + 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
					.get(CountStakeOut + 1).getDATA_2());
			if (startX == endX && startY == endY) {
				int count = 2;
				while (startX == endX && startY == endY) {
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
							.get(CountStakeOut + count).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
							.get(CountStakeOut + count).getDATA_2());
					count++;
				}
			}
		}

		Point2d startPnt2 = new Point2d();
		startPnt2.setX(startX);
		startPnt2.setY(startY);
		startPnt2.setZ(startZ);

		Point2d endPnt2 = new Point2d();
		endPnt2.setX(endX);
		endPnt2.setY(endY);

        // Sign rule: when CheckHC matches the parity of CountStakeOut, the first side (CheckRL 0)
        // is negative and the second positive, otherwise the reverse. Example starting at position
        // 4 (CheckHC true): station 4 gives −, then +, station 5 gives +, then −, so each
        // station's second side matches the next station's first side.
        if(CheckHC && (CountStakeOut%2 ==0) || !CheckHC && (CountStakeOut%2 !=0)){
            if(CheckRL == 0)
            {
                RoadOffset = -Math.abs(RoadOffset);
            }
            else
            {
                RoadOffset = Math.abs(RoadOffset);
            }
        }
        else {
            if(CheckRL == 0)
            {
                RoadOffset = Math.abs(RoadOffset);
            }
            else
            {
                RoadOffset = -Math.abs(RoadOffset);
            }
        }

		// All four arms do the same: target with the chosen sign; CheckRL 0 moves to the second
		// side, CheckRL 1 goes back to the first side and advances CountStakeOut.
		if (CheckHC) {
			if (CountStakeOut % 2 == 0) {
				if(CheckRL == 0)
				{
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());

					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());

					CheckRL = 0;
					CountStakeOut += 1;
					FinishStake = false;
				}
			} else {
				if(CheckRL == 0) {
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());

					CheckRL = 1;
					FinishStake = true;
				}
				else {

						Point2d target2 = GetRoadOffsetAzimuth(startPnt2,startAzimuth,RoadOffset);
						mTargetPoint.SetX(target2.getX());
						mTargetPoint.SetY(target2.getY());
						mTargetPoint.SetZ(target2.getZ());

					CheckRL = 0;
					CountStakeOut += 1;
					FinishStake = false;

				}
			}

            // A target of height 0 takes the typed stake-out height when one was given.
            if (mTargetPoint.GetZ() == 0) {
                if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);
                }
            }
			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
		} else {
			if (CountStakeOut % 2 != 0) {
				if(CheckRL == 0)
				{
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());
					CheckRL = 1;
					FinishStake = true;
				}
				else
				{
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());
					CheckRL = 0;
					CountStakeOut += 1;
					FinishStake = false;
				}
			} else {
				if(CheckRL == 0) {
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());
					CheckRL = 1;
					FinishStake = true;
				}
				else {
					Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
					mTargetPoint.SetX(target2.getX());
					mTargetPoint.SetY(target2.getY());
					mTargetPoint.SetZ(target2.getZ());

					CheckRL = 0;
					CountStakeOut += 1;
					FinishStake = false;

				}

			}
            if (mTargetPoint.GetZ() == 0) {
                if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);
                }
            }

			mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
		}

        // Marks the last move as forward for the next Before step.
        checkcountAF=1;

        // When the station now selected carries the extra station's name, the host is told so
        // together with mode 2 and the counter.
        if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())){
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2,CountStakeOut);
        }
        else{
            mCallBack.SetCheckAddStation(false);
        }
    }

    /**
     * One backward step of the alternating stake-out, the mirror of
     * SetRightLeftStakeOutOffsetRoadAfter. If the previous step went forward (checkcountAF 1),
     * CountStakeOut is first moved back by one; reaching −1 resets it to 0, shows a message and
     * stops. Then the side is staked with the same sign rule, and after a first side (CheckRL 0)
     * CountStakeOut moves back. Worked after forward steps 4−, 4+, 5+, 5−: Before steps give 5+,
     * 4+, 4−.
     */
    public void SetRightLeftStakeOutOffsetRoadBefore() {
        if(checkcountAF==1)
        {
            CountStakeOut -= 1;
            if(CountStakeOut == -1)
            {
                CountStakeOut=0;
                Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                return;
            }
            checkcountAF=0;
        }
        mStakeOutModule.setPosition(CountStakeOut);

        // Same sign rule as the forward step, applied before the target is computed.
        if(CheckHC && (CountStakeOut%2 ==0) || !CheckHC && (CountStakeOut%2 !=0)){
            if(CheckRL == 0)
            {
                RoadOffset = -Math.abs(RoadOffset);
            }
            else
            {
                RoadOffset = Math.abs(RoadOffset);
            }
        }
        else {
            if(CheckRL == 0)
            {
                RoadOffset = Math.abs(RoadOffset);
            }
            else
            {
                RoadOffset = -Math.abs(RoadOffset);
            }
        }
        // At the last index the previous station serves as end point.
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size()-1) {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_4());
                startAzimuth=Double.parseDouble(mStakeOutModule.getPointArrayList()
                        .get(CountStakeOut).getDATA_6());

            endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut - 1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut - 1).getDATA_2());
            Point2d startPnt = new Point2d();
            startPnt.setX(startX);
            startPnt.setY(startY);
            startPnt.setZ(startZ);

            Point2d endPnt = new Point2d();
            endPnt.setX(endX);
            endPnt.setY(endY);

            if (CheckHC) {
                if (CountStakeOut % 2 == 0) {
                    if(CheckRL == 0)
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut -= 1;

                        CheckRL = 1;
                    }
                    else
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                } else {
                    if(CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 1;

                        CountStakeOut -= 1;
                    }
                    else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                }
                checkcountBE=1;
                if (mTargetPoint.GetZ() == 0) {
                    if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                        double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                        mTargetPoint.SetZ(zz);
                    }
                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            } else {
                if (CountStakeOut % 2 != 0) {
                    if(CheckRL == 0)
                    {
                        // In this arm a negative offset is made positive before use, overriding
                        // the sign chosen above for the first side.
                        if(RoadOffset < 0)
                        {
                            RoadOffset *= -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());

                        CheckRL = 1;

                        CountStakeOut -= 1;
                        FinishStakebefore = true;
                    }
                    else
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());

                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                } else {
                    if(CheckRL == 0) {
                        if(RoadOffset < 0)
                        {
                            RoadOffset *= -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut -= 1;
                        CheckRL = 1;
                        FinishStakebefore = true;
                    }
                    else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                }
                // Marks the last move as backward, so the next forward step first moves
                // CountStakeOut ahead by one.
                checkcountBE=1;
                if (mTargetPoint.GetZ() == 0) {
                    if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                        double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                        mTargetPoint.SetZ(zz);
                    }
                }

                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            }
        } else {
            Point point = new Point();
                 point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
                 point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                 point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_4());
            startAzimuth=Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut).getDATA_6());

            endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut + 1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                    .get(CountStakeOut + 1).getDATA_2());
            if (startX == endX && startY == endY) {
                int count = 2;
                while (startX == endX && startY == endY) {
                    endX = Double.parseDouble(mStakeOutModule.getPointArrayList()
                            .get(CountStakeOut + count).getDATA_3());
                    endY = Double.parseDouble(mStakeOutModule.getPointArrayList()
                            .get(CountStakeOut + count).getDATA_2());
                    count++;
                }
            }
            Point2d startPnt = new Point2d();

            startPnt.setX(startX);
            startPnt.setY(startY);
            startPnt.setZ(startZ);

            Point2d endPnt = new Point2d();
            endPnt.setX(endX);
            endPnt.setY(endY);

            if (CheckHC) {
                if (CountStakeOut % 2 == 0) {
                    if(CheckRL == 0)
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut -= 1;

                        CheckRL = 1;
                    }
                    else
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                } else {
                    if(CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 1;

                        CountStakeOut -= 1;
                    }
                    else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                }
                checkcountBE=1;
                if (mTargetPoint.GetZ() == 0) {
                    if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                        double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                        mTargetPoint.SetZ(zz);
                    }
                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            } else {
                if (CountStakeOut % 2 != 0) {
                    if(CheckRL == 0)
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());

                        CheckRL = 1;
                        CountStakeOut -= 1;
                        FinishStakebefore = true;
                    }
                    else
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                } else {
                    if(CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut -= 1;
                        CheckRL = 1;
                        FinishStakebefore = true;
                    }
                    else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                }
                checkcountBE=1;
                if (mTargetPoint.GetZ() == 0) {
                    if (StakeoutPntHeightForRoad != null && !StakeoutPntHeightForRoad.isEmpty()) {
                        double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                        mTargetPoint.SetZ(zz);
                    }
                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            }
        }

        // Mode 1 tells the host the extra station was reached going backwards, together with the
        // module position.
        if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())){
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(1,mStakeOutModule.getPosition());
        }
        else{
            mCallBack.SetCheckAddStation(false);
        }
    } //역방향하고 나서AF 실행하면 방향반대

    /**
     * Parses the extra-station string, split at "_" into seven fields; fewer than seven throw
     * ArrayIndexOutOfBoundsException, which onCreateView's try block catches. By use elsewhere:
     * DATA_1 is the station name compared with list names, DATA_2 and DATA_3 are the y and x
     * coordinates, DATA_4 the height, DATA_5 the list index the station follows, DATA_6 the
     * azimuth and DATA_7 the sideways width of its cross line; all but DATA_1 must parse as
     * numbers.
     */
    public void SetAddStation(String strInfo) {
        BasicVO_AddStationInfo = new BasicVO();
        // 표준인터체인지_0+100.00_300048.417_553687.026_22.500_287°55'34.849"_EAST
        String[] array_Info = strInfo.split("_");
        BasicVO_AddStationInfo.setDATA_1(array_Info[0]); //이름
        BasicVO_AddStationInfo.setDATA_2(array_Info[1]); //y
        BasicVO_AddStationInfo.setDATA_3(array_Info[2]); //x
        BasicVO_AddStationInfo.setDATA_4(array_Info[3]); //z
        BasicVO_AddStationInfo.setDATA_5(array_Info[4]); //거리
        BasicVO_AddStationInfo.setDATA_6(array_Info[5]); //각
        BasicVO_AddStationInfo.setDATA_7(array_Info[6]); //방향
    }//저장된 추가스테이션정보


    /**
     * Alternating forward step that mirrors the target side by negating RoadOffset in selected
     * arms instead of forcing its sign; otherwise it advances CountStakeOut, records checkcountAF
     * and informs the host like SetRightLeftStakeOutOffsetRoadAfter.
     */
    public void SetRightLeftStakeOutOffsetRoadAfterBack() {
        if (checkcountBE == 1) {
            CountStakeOut++;
            checkcountBE = 0;
        }
        mStakeOutModule.setPosition(CountStakeOut);

        //////////////////////////
        // 정방향
        //////////////////////////
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size() - 1) // 마지막 점
        {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_3()); //기존에 이전데이터로 연결함
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_2());
            // At the last station with the first side pending, the stored offset itself is negated
            // before the arms below use it.
            if (CheckRL == 0) {
                RoadOffset = RoadOffset * -1; //부호반대해줌 다음줄에 바로좌표계산
            }
        } else // 마지막 점 이전부분
        {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

            //현재번지 XY좌표와 다음 번지 XY좌표가 일치할 경우 하나 건너 번지의 XY좌표를 대입
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_3()); //정방향으로 옴
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_2());
            int i = 2;
            if (startX == endX && startY == endY) {
                while (true) {
                    if (startX == endX && startY == endY) {
                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + i).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + i).getDATA_2());
                        i++;
                    } else {
                        break;
                    }
                }
            }
        }
        Point2d startPnt2 = new Point2d();
        startPnt2.setX(startX);
        startPnt2.setY(startY);
        startPnt2.setZ(startZ);

        Point2d endPnt2 = new Point2d();
        endPnt2.setX(endX);
        endPnt2.setY(endY);
        // Each arm stakes one side; CheckRL 0 moves to the second side, CheckRL 1 advances
        // CountStakeOut.
        if (CheckHC)// 현행화
        {
            if (CountStakeOut % 2 == 0) // 짝수
            {
                if (CheckRL == 0)
                {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset * -1);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else
                {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            } else if (CheckRL == 0) //반대방향의 standby
            {
                Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                mTargetPoint.SetX(target2.getX());
                mTargetPoint.SetY(target2.getY());
                mTargetPoint.SetZ(target2.getZ());
                CheckRL = 1;
                FinishStake = true;
            } else {
                Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset * -1);
                mTargetPoint.SetX(target2.getX());
                mTargetPoint.SetY(target2.getY());
                mTargetPoint.SetZ(target2.getZ());
                CheckRL = 0;
                CountStakeOut++;
                FinishStake = false;
            }

            if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(zz);
            }

            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        } else // 종단
        {
            if (CountStakeOut % 2 != 0) //홀수
            {
                if (CheckRL == 0) //반대방향의 standby
                {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset * -1);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    FinishStake = true;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                    CountStakeOut++;
                    FinishStake = false;
                }
            } else if (CheckRL == 0) //반대방향의 standby
            {
                Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset);
                mTargetPoint.SetX(target2.getX());
                mTargetPoint.SetY(target2.getY());
                mTargetPoint.SetZ(target2.getZ());
                CheckRL = 1;
                FinishStake = true;
            } else {
                Point2d target2 = GetRoadOffsetAzimuth(startPnt2, startAzimuth, RoadOffset * -1);
                mTargetPoint.SetX(target2.getX());
                mTargetPoint.SetY(target2.getY());
                mTargetPoint.SetZ(target2.getZ());
                CheckRL = 0;
                CountStakeOut++;
                FinishStake = false;
            }
            if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                mTargetPoint.SetZ(zz);
            }
            mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
            ExtendOutOf3M(mTargetPoint);
        }
        checkcountAF = 1;

        if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(2, CountStakeOut);
        } else {
            mCallBack.SetCheckAddStation(false);
        }
    }






    /**
     * Alternating backward step that negates the offset in selected arms, the mirror of
     * SetRightLeftStakeOutOffsetRoadAfterBack; reaching −1 resets CountStakeOut to 0 with a
     * message and stops.
     */
    public void SetRightLeftStakeOutOffsetRoadBeforeBack() {
        if (checkcountAF == 1) {
            CountStakeOut--;
            if (CountStakeOut == -1) {
                CountStakeOut = 0;
                Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                return;
            }
            checkcountAF = 0;
        }
        mStakeOutModule.setPosition(CountStakeOut);

        //////////////////////////
        // 역방향
        //////////////////////////
        if (CountStakeOut == mStakeOutModule.getPointArrayList().size() - 1) // 마지막 점
        {
            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_3()); //기존에 이전데이터로 연결함
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut - 1).getDATA_2());
            if (CheckRL == 0) {
                RoadOffset = RoadOffset * -1; // 부호변경 함
            }

            Point2d startPnt = new Point2d();
            startPnt.setX(startX);
            startPnt.setY(startY);
            startPnt.setZ(startZ);

            Point2d endPnt = new Point2d();
            endPnt.setX(endX);
            endPnt.setY(endY);

            if (CheckHC)// 현행화
            {
                if (CountStakeOut % 2 == 0) {
                    if (CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut--;
                        CheckRL = 1;
                    } else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                } else if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    CountStakeOut--;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                }

                checkcountBE = 1;
                if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);

                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);

            } else //종단면
            {

                if (CountStakeOut % 2 != 0) {
                    if (CheckRL == 0) // Standby가 0임( 시작)
                    {
                        if (RoadOffset < 0) {
                            RoadOffset = RoadOffset * -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 1;
                        CountStakeOut--;
                        FinishStakebefore = true;
                    } else // standby 1인데 나중에 standby되는것
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                } else {
                    if (CheckRL == 0) // 시작하는거=>standby 0이면 양수 반대이므로 다시복원시켜줌(양수)
                    {
                        if (RoadOffset < 0) {
                            RoadOffset = RoadOffset * -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut--;
                        CheckRL = 1;
                        FinishStakebefore = true;
                    } else // 나중에 standby(5) 변경하려는 것 (번지의 역방향)
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                }

                checkcountBE = 1;
                if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);
                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            }
        } else {
            Point startPoint = new Point();
            startPoint.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
            startPoint.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
            startPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

            startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_3());
            startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_2());
            startZ = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_4());
            startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut).getDATA_6());

            //현재번지 XY좌표와 다음 번지 XY좌표가 일치할 경우 하나 건너 번지의 XY좌표를 대입
            endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_3());
            endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + 1).getDATA_2());

            int i = 2;
            if (startX == endX && startY == endY) {
                while (true) {
                    if (startX == endX && startY == endY) {
                        endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + i).getDATA_3());
                        endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(CountStakeOut + i).getDATA_2());
                        i++;
                    } else {
                        break;
                    }
                }
            }

            // Away from the last station the offset is made positive first, and each arm then
            // picks + or − explicitly.
            if (RoadOffset < 0) {
                RoadOffset = RoadOffset * -1;
            }

            Point2d startPnt = new Point2d();
            startPnt.setX(startX);
            startPnt.setY(startY);
            startPnt.setZ(startZ);

            Point2d endPnt = new Point2d();
            endPnt.setX(endX);
            endPnt.setY(endY);

            if (CheckHC)// 현행화
            {
                if (CountStakeOut % 2 == 0) {
                    if (CheckRL == 0) {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut--;
                        CheckRL = 1;
                    } else {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                    }
                } else if (CheckRL == 0) {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 1;
                    CountStakeOut--;
                } else {
                    Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                    mTargetPoint.SetX(target2.getX());
                    mTargetPoint.SetY(target2.getY());
                    mTargetPoint.SetZ(target2.getZ());
                    CheckRL = 0;
                }

                checkcountBE = 1;
                if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);

                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);

            } else //종단면
            {
                if (CountStakeOut % 2 != 0) {
                    if (CheckRL == 0) // Standby가 0임( 시작)
                    {
                        if (RoadOffset < 0) {
                            RoadOffset = RoadOffset * -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 1;
                        CountStakeOut--;
                        FinishStakebefore = true;
                    } else // standby 1인데 나중에 standby되는것
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                } else {
                    if (CheckRL == 0) // 시작하는거=>standby 0이면 양수
                    {
                        if (RoadOffset < 0) {
                            RoadOffset = RoadOffset * -1;
                        }
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CountStakeOut--;
                        CheckRL = 1;
                        FinishStakebefore = true;
                    } else // 나중에 standby(5) 변경하려는 것
                    {
                        Point2d target2 = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset * -1);
                        mTargetPoint.SetX(target2.getX());
                        mTargetPoint.SetY(target2.getY());
                        mTargetPoint.SetZ(target2.getZ());
                        CheckRL = 0;
                        FinishStakebefore = false;
                    }
                }
                checkcountBE = 1;
                if ((mTargetPoint.GetZ() == 0) && ((StakeoutPntHeightForRoad != null) && !StakeoutPntHeightForRoad.isEmpty())) {
                    double zz = Double.parseDouble(StakeoutPntHeightForRoad);
                    mTargetPoint.SetZ(zz);

                }
                mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                ExtendOutOf3M(mTargetPoint);
            }
        }
        if (mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())) {
            mCallBack.SetCheckAddStation(true);
            mCallBack.SetRightLeftAddStationIndex(1, mStakeOutModule.getPosition());
        } else {
            mCallBack.SetCheckAddStation(false);
        }

    }






    /**
     * Finds the list index the extra station falls after by comparing station names as numbers
     * with "+" removed: "0+100.00" reads as 100.0. Example: list names "0+080.00" and "0+120.00"
     * put 100 after the first of them. A value equal to a list station does not match; no match or
     * a parse error gives −1.
     */
    public int GetAddStationAfterStation() {
        int nResult = -1;

        try {
            double addStnName = Double.valueOf(BasicVO_AddStationInfo.getDATA_1().replace("+", ""));
            for (int i = 0; i < mStakeOutModule.getPointArrayList().size(); i++) {
                double StnName = Double.valueOf(mStakeOutModule.getPointArrayList().get(i).getDATA_1().replace("+", ""));
                double NextStnName = Double.valueOf(mStakeOutModule.getPointArrayList().get(i + 1).getDATA_1().replace("+", ""));

                if (addStnName > StnName && addStnName < NextStnName) {
                    nResult = i;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return nResult;
    }
	
	/**
	 * Builds the extra station's cross line: the end points lie ± the DATA_7 width from the
	 * station's point along its DATA_6 azimuth, computed with GetRoadOffsetAzimuth2. The point is
	 * built with DATA_2 first, which is why mMCtlOnDraw passes y before x. Errors are printed and
	 * leave the previous end points.
	 */
	public void GetAddStationRoadWidth(){
		try{
			
			int nStakeoutIndex = Integer.parseInt(BasicVO_AddStationInfo.getDATA_5());
			
			double boubleRoadWidth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_7());
			Point2d tempPntCurr = new Point2d();;//현재 점
			Point2d tempPntNext = new Point2d();;
			double temp_azimuth =0;
			
			if(!RoadStakeOutType){
			tempPntCurr = new Point2d(Double.parseDouble(BasicVO_AddStationInfo.getDATA_2()), Double.parseDouble(BasicVO_AddStationInfo.getDATA_3()));
			temp_azimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
			tempPntNext = new Point2d(Double.parseDouble(mStakeOutModule.getPointArrayList().get(nStakeoutIndex+1).getDATA_2()), Double.parseDouble(mStakeOutModule.getPointArrayList().get(nStakeoutIndex+1).getDATA_3()));
			
			}
			else
			{
				tempPntCurr = new Point2d(Double.parseDouble(BasicVO_AddStationInfo.getDATA_2()), Double.parseDouble(BasicVO_AddStationInfo.getDATA_3()));
				temp_azimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
				tempPntNext = new Point2d(Double.parseDouble(mStakeOutModule.getPointArrayList().get(nStakeoutIndex+2).getDATA_2()), Double.parseDouble(mStakeOutModule.getPointArrayList().get(nStakeoutIndex+2).getDATA_3()));
				
			}
			// Negative width gives the left end and positive the right end by
			// GetRoadOffsetAzimuth2's sign.
			OffsetTargetLeft = GetRoadOffsetAzimuth2(tempPntCurr,temp_azimuth,-1*boubleRoadWidth);
			OffsetTargetRight = GetRoadOffsetAzimuth2(tempPntCurr,temp_azimuth,boubleRoadWidth);

			
		}catch(Exception ex){
			ex.printStackTrace();
		}
			
	}
	
	
	/**
	 * Called before this fragment's view is rebuilt after the station list; onCreateView reads and
	 * clears the flag.
	 */
	public void SetMoveStationInfoFragment(boolean boolFragment){
		this.boolStationInfoFtagment = boolFragment;
	}
	
	public StakeOutProgressFragment getStakeOutFragment(){
		return mStakeOutFragment;
	}


	/**
	 * Layer visibility dialog listing every map layer with a check box, newest layer first, all
	 * initially marked visible. Ticking a box sets that layer's visibility on MainActivity.map by
	 * name; tapping a row selects the layer and closes the dialog.
	 */
	private class LayerShowDialog extends Dialog {
		private class LayerVisibleClass{

			private boolean isVisible = false;
			private String LayerName ="";

			public LayerVisibleClass(boolean _isVisible, String _LayerName) {
				isVisible = _isVisible;
				LayerName = _LayerName;
			}

			public boolean getIsVisible() {
				return isVisible;
			}

			public void setIsVisible(boolean _isVisible) {
				isVisible = _isVisible;
			}

			public String getLayerName() {
				return LayerName;
			}

		}

		ListView lv_layers;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();
		private class LayerAdapter extends BaseAdapter
		{
			private class ViewHolder{

				CheckBox chk_visible;

				TextView txt_LayerName;

			}

			/**
			 * Backing list shared with the dialog, so visibility changes made through the check
			 * boxes are seen by the dialog's own list.
			 */
			ArrayList<LayerVisibleClass> mItems;


			public  LayerAdapter(Context context, ArrayList<LayerVisibleClass> items) {
				mItems = items;

			}

			@Override
			public int getCount() {
				return mItems.size();
			}

			@Override
			public Object getItem(int position) {
				return mItems.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(final int position, View convertView,
					ViewGroup parent) {

				// Row views are inflated once and reused through the ViewHolder stored as the
				// view's tag.
				if(convertView == null){

					convertView = LayoutInflater.from(mContext).inflate(R.layout.layer_popup_detail, parent, false);

					ViewHolder Holder = new ViewHolder();

					Holder.chk_visible = (CheckBox) convertView.findViewById(R.id.chk_visible);
					Holder.txt_LayerName = (TextView) convertView.findViewById(R.id.txt_LayerName);



					Holder.chk_visible.setFocusable(false);
					Holder.chk_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {


							// Stores the new state, redraws the list and looks the layer up by
							// name so the map's own layer index is used.
							mItems.get(position).setIsVisible(isChecked);


							notifyDataSetChanged();

							String LayerName = mItems.get(position).getLayerName();
							int idx = MainActivity.map.GetLayerIndex(LayerName);
							MainActivity.map.GetLayer(idx).SetVisible(isChecked);

						}
					});



					convertView.setTag(Holder);


				}

				ViewHolder Holder =(ViewHolder) convertView.getTag();

				Holder.chk_visible.setChecked(mItems.get(position).getIsVisible());
				Holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				Holder.chk_visible.setChecked(((ListView)parent).isItemChecked(position));


				if(Holder.chk_visible.isChecked())
					mView.setBackgroundColor(Color.CYAN);
				else
					mView.setBackgroundColor(Color.TRANSPARENT);


				return convertView;

			}

		}

		Context mContext;
		LayerAdapter mlayerAdapter ;
		public LayerShowDialog(Context context) {
			super(context);


			mContext = context;

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.layer_popup);

			// Fills the list from the highest layer index down, so list row r corresponds to layer
			// count − 1 − r.
			for(int i= MainActivity.map.GetLayerCount()-1 ; i > -1; i-- ){

				LayerVisibleClass temp = new LayerVisibleClass(true,  MainActivity.map.GetLayer(i).GetName());
				mLayerArrayList.add(temp);
			}

			setCanceledOnTouchOutside(true);


			InitView();
		}

		private void InitView() {

			lv_layers= (ListView) findViewById(R.id.lv_layers);

			mlayerAdapter = new LayerAdapter(mContext, mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);
			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					// the list shows layers in reverse order
					setSelectedLayer(MainActivity.map.GetLayer(mLayerArrayList.size()-1-arg2));
					// Closes the dialog once a layer has been chosen.
					dismiss();
				}
			});
		}


									}

	/**
	 * Picks the stake-out station nearest the last position and makes it the target. onPreExecute
	 * and onPostExecute run on the UI thread and doInBackground on a worker thread, so the
	 * position is copied first and all views and fields are changed only after the search.
	 */
	private class SearchNearestPoint extends AsyncTask<String, String, String>
	{

		ProgressDialog pDlg = null;
		ArrayList<BasicVO> tempArr = null;
		double conv_lat = 0;
		double conv_lon = 0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.SEARCH_NEAREST_POINT));
			tempArr = new ArrayList<BasicVO>();
			conv_lat = convertedLat;
			conv_lon = convertedLon;
		}

		@Override
		protected String doInBackground(String... params) {

			ArrayList<BasicVO> list_defultPointArrayList = new ArrayList<BasicVO>();

			// In single-offset mode with an extra station it is searched too, alongside the list
			// stations.
			if(!BasicVO_AddStationInfo.getDATA_1().equals("")&&!RoadStakeOutType){
				list_defultPointArrayList  = (ArrayList<BasicVO>)mStakeOutModule.getPointArrayList().clone();
				list_defultPointArrayList.add(BasicVO_AddStationInfo);
			}
			else
				list_defultPointArrayList = (ArrayList<BasicVO>)mStakeOutModule.getPointArrayList().clone();

			for(BasicVO temp : list_defultPointArrayList){
				// DATA_7 is overwritten with the plain distance between the station's (DATA_3,
				// DATA_2) and the copied position, and DATA_8 with its list index. Example:
				// station (103, 204) and position (100, 200) give sqrt(9 + 16) = 5.
				temp.setDATA_7(String.valueOf(Math.sqrt(((Double.parseDouble(temp.getDATA_3()) - conv_lat)*(Double.parseDouble(temp.getDATA_3()) - conv_lat)) 
						+ ((Double.parseDouble(temp.getDATA_2()) - conv_lon)*(Double.parseDouble(temp.getDATA_2()) - conv_lon)))));
				temp.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(temp)));
				tempArr.add(temp);
			}

			// Sorts ascending by the distance in DATA_7, so the first entry is the nearest
			// station.
			Collections.sort(tempArr, new CompareByDistance());

			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);


			int index = 0;
			Point2d startPnt;
			Point2d endPnt;

			boolean boolCheckAddStation = false;
			
			// When the nearest entry is the extra station, alternating mode uses its DATA_8 index
			// and single-offset mode the list index it follows, taken from DATA_5.
			if(tempArr.get(0).getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())){
				boolCheckAddStation = true;
				if(RoadStakeOutType)
				{
					index = Integer.parseInt(tempArr.get(0).getDATA_8());
					mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
				}
				else{
					index = Integer.parseInt(tempArr.get(0).getDATA_5());
					mStakeOutModule.setPosition(index);
				}
			}
			else{

				index = Integer.parseInt(tempArr.get(0).getDATA_8());
				mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
			}
			Point nearest= new Point();


			// The last index takes its end point from the stations before it, skipping any at the
			// same coordinates.
			if(index == mStakeOutModule.getPointArrayList().size() - 1){

				startX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
				startY =Double.parseDouble( mStakeOutModule.getPointArrayList().get(index).getDATA_2());
				startZ =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_4());
				startAzimuth =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());

				endX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-1).getDATA_3());
				endY =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-1).getDATA_2());

				// step back until a point differs from the start point
				if(startX == endX && startY == endY){
					int count = 2;
					while(startX == endX && startY == endY){

						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-count).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-count).getDATA_2());
						count++;	
					}
				}


			}
			else{

				// In single-offset mode the extra station becomes the start and boolSetAddStation
				// is raised so Next and Prev continue from it; in alternating mode the list
				// station at that index is used.
				if(boolCheckAddStation){
					
					if(!RoadStakeOutType)
					{
					startX =Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
					startY =Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
					startZ =Double.parseDouble(BasicVO_AddStationInfo.getDATA_4());
					startAzimuth =Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
					boolSetAddStation = true;
					mCallBack.SetCheckAddStation(true);
					}
					else{
						
						
						
						startX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
						startY =Double.parseDouble( mStakeOutModule.getPointArrayList().get(index).getDATA_2());
						startZ =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_4());
						startAzimuth =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());
						
						
						
					}
				}
				else{
					startX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
					startY =Double.parseDouble( mStakeOutModule.getPointArrayList().get(index).getDATA_2());
					startZ =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_4());
					startAzimuth =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());
					
					boolSetAddStation = false;
					mCallBack.SetCheckAddStation(false);
				}

				endX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_3());
				endY =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_2());

				// step forward until a point differs from the start point
				if(startX == endX && startY == endY){
					int count = 2;
					while(startX == endX && startY == endY){

						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+count).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+count).getDATA_2());
						count++;	
					}
				}
			}

			startPnt = new Point2d();

			startPnt.setX(startX);
			startPnt.setY(startY);
			startPnt.setZ(startZ);


			endPnt = new Point2d();

			endPnt.setX(endX);
			endPnt.setY(endY);


			mTargetPoint.SetX(nearest.GetX());
			mTargetPoint.SetY(nearest.GetY());
			mTargetPoint.SetZ(nearest.GetZ());

			// As elsewhere, only the start point, its azimuth and RoadOffset decide the target.
			Point2d target = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);

			mTargetPoint.SetX(target.getX());
			mTargetPoint.SetY(target.getY());
			mTargetPoint.SetZ(target.getZ());

			if(boolCheckAddStation)
				mStakeOutFragment.SetTargetPoint(mTargetPoint,BasicVO_AddStationInfo.getDATA_1());
			else
				mStakeOutFragment.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1());

			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
			((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
			((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
			((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m");

			
			// Alternating mode restarts at the new position with the first side pending, and
			// SetRightLeftStakeOutOffsetRoadAfter replaces the target just set.
			CountStakeOut = 0;
			CheckRL = 0;
			FinishStake = false;
			
			
			CountStakeOut  = mStakeOutModule.getPosition();
			checkcountAF = 0;
			checkcountBE = 0;
			if(RoadStakeOutType)
			{	
				if(mStakeOutModule.getPosition() % 2==0)
					CheckHC = true ;
				else
					CheckHC = false;
			
				SetRightLeftStakeOutOffsetRoadAfter();
			}
			
			// The progress dialog opened in onPreExecute is closed only here, once the new target
			// is in place.
			pDlg.dismiss();
			pDlg = null;
		}


		/**
		 * Orders BasicVO entries by the distance text in DATA_7, parsed on every comparison; equal
		 * distances compare as 0.
		 */
		private class CompareByDistance implements Comparator<BasicVO> {
			@Override
			public int compare(BasicVO lhs, BasicVO rhs) {
				return (Double.parseDouble(lhs.getDATA_7())< Double.parseDouble(rhs.getDATA_7()) ? -1 : (Double.parseDouble(lhs.getDATA_7()) > Double.parseDouble(rhs.getDATA_7()) ? 1 : 0));
			}
		}

	}
}
