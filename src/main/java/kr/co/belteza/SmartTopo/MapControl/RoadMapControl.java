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

public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
		View.OnTouchListener, View.OnLongClickListener
{
	public static final String TAG = "ROADMAPCONTROL";

	public class DistanceOfRoad
	{
		/**
		 * Both distances start at 200000 until a setter replaces them.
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
	 * These static flags are shared by every instance and outlive a recreated fragment. Reset them
	 * explicitly when a new road session starts.
	 */
	public static boolean CheckDelete;
	public static boolean CheckGonStart;
	public static boolean CheckGonStart2;
	public static boolean CheckLineStart;
	public static boolean CheckLineStart2;
	public static int TYPE = -1;
	public static boolean checkRoadMode = false;
	public static boolean CheckFromBtn_List = false;
	public static int prevIndexForRoad = -1;
	public static int selectedIndexFromStationInfo = -1;
	public static boolean isStakeOutStart = false;
	private String RoadName;
	private String StakeoutPntHeightForRoad;
	private String strRoadOffset;
	private String StationName;
	private double RoadOffset;
	public String selectType;
	public ArrayList<StationInfo> StnInfo_List;
	private BasicVO ReceivePointVO;

	Point AveragePoint;
	Point Nowlocation;
	Point2d OffsetTargetLeft;
	Point2d OffsetTargetRight;
	ArrayList<BasicVO> mPointArrayList;
	SurveyModule mSurveyClass;

	TextView tv_road_mapcontrol_offset_x;
	TextView tv_road_mapcontrol_offset_y;
	TextView tv_road_mapcontrol_offset_r;
	LinearLayout ll_road_mapcontrol_offsetdata;

	View mView = null;
	private String Mode= "";
	private byte mSurveyType;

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

	public boolean isSurveyStart = false;
	public boolean isFinish = false;
	public boolean isSurveyEND = false;
	private GeoEventListener mCallBack;

	private Bundle DataBundle = null;

	//StakeOut
	StakeOutProgressFragment mStakeOutFragment;
	private StakeOutModule mStakeOutModule;
	public ImageButton imgbtn_Survey;
	private ImageButton imgbtn_PointManager;

	private ImageButton btn_searchpoint;
	private HashMap<String, Object> SearchPointHashMap;
	//Coordinate calc
	private double convertedLat	= 0.0;
	private double convertedLon	= 0.0;
	private double convertedAlt	= 0.0;

	private boolean bMoveCenter		= true;

	private boolean mPolylineMix	= false;
	private byte mPolylineType		= 0;

	private Point mTargetPoint	= new Point();

	//view Controller
	private MapControl m_MapControl;

	private boolean SearchedLocation = false;
	private boolean initview = false;

	ArrayList<String> RoadLayers = new ArrayList<String>();

	private double startX;
	private double startY;
	private double startZ;
	private double startAzimuth		= 0.0;

	private double endX;
	private double endY;
	private double endZ;

	private boolean isStakeOut3Meters	= false;

	private boolean check = false;

	private DistanceOfRoad DistanceObject = new DistanceOfRoad();
	private boolean CheckOffsetChanged = false;

	private double MINIMUM_SCALE = 0.0;
	private boolean isGetMinimumScale = false;
	public boolean RoadStakeOutType = false;
	public boolean CheckHC = false;

	/**
	 * Builds a fresh argument bundle, so keys from the source bundle that are not listed below are
	 * not passed on.
	 */
	public static RoadMapControl newInstance(Bundle tmpbundle)
	{
		Bundle bundle = new Bundle();
		bundle.putString("RoadName", tmpbundle.getString("RoadName"));
		// TYPE must be present in the source bundle, or equalsIgnoreCase throws a
		// NullPointerException. Any value other than "stakeout", in any letter case, builds a
		// preview that keeps only RoadName.
		if(tmpbundle.getString("TYPE").equalsIgnoreCase("stakeout"))
		{
			// For stakeout, selectTYPE must also be non-null. Only "stnNoffset" copies the
			// selected index and stakeout height, so other select types leave SelectIndex unset.
			if (tmpbundle.getString("selectTYPE").equalsIgnoreCase("stnNoffset"))
			{
				bundle.putInt("SelectIndex", tmpbundle.getInt("selectedIndex"));
				bundle.putString("StakeoutPntHeight", tmpbundle.getString("StakeoutPntHeight"));
			}
			bundle.putString("selectTYPE", tmpbundle.getString("selectTYPE"));
			bundle.putString("TYPE", "stakeout");
			// The stakeout module travels through the arguments as a Serializable.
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

	/**
	 * Reads the static flag, so it answers for whichever instance set it last.
	 */
	public static boolean isStakeOutStartNow()
	{
		return isStakeOutStart;
	}

	@Override
	public void onAttach(Activity activity)
	{
		mActivity = activity;
		// The host activity must implement GeoEventListener, or this cast throws a
		// ClassCastException. Both fields are assigned before super.onAttach runs.
		mCallBack = (GeoEventListener) activity;
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		this.mPointName = Constants.CurrentSettings.getLastPointName();
		// An empty last point name falls back to "1", so numbering always starts from a value.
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

	BasicVO BasicVO_AddStationInfo = new BasicVO();
	Point FirstTargetPoint = new Point();

	int nAddStationIdex = -1;
	boolean boolSetFirstAddStation = false;
	boolean boolSetAddStation = false;
	boolean boolStationInfoFtagment = false;

	// Zooms to the full extent when the first layer is added, otherwise just refreshes
	private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener()
	{
		@Override
		public void onAfterAdd(Layer layer)
		{
			// A count of 1 means the layer just added is the first one, so the view is fitted to
			// it. Later layers only refresh, which keeps the user's current view.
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

		@Override
		public void onBeforeRefreshMap(RefreshMapEvent event)
		{
			if (m_MapControl != null)
			{
				// The clamp runs both before and after a refresh, so MAPSCALE always holds the
				// clamped value. With MINIMUM_SCALE at 500 and a scale of 300, the map is reset to
				// 500. While MINIMUM_SCALE is still 0.0, any positive scale passes unchanged.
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

	private OnDrawListener mMCtlOnDraw = new OnDrawListener()
	{
		@Override
		public void onMapDraw(Canvas canvas)
		{
			// The station marker and offset line are drawn only while DATA_1 is non-empty.
			// OffsetTargetLeft and OffsetTargetRight must be set by then. DATA_2 and DATA_3 must
			// parse as doubles, or parseDouble throws a NumberFormatException during drawing.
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
				double doubleAddStation_x = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
				double doubleAddStation_y = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
				android.graphics.Point addStationTargetPt = m_MapControl.ToPixel(doubleAddStation_x, doubleAddStation_y);
				// Subtracting half the bitmap size centres the marker on the target. A
				// 33-pixel-wide bitmap shifts left by 16, because the division is on ints.
				canvas.drawBitmap(bitmapAddstation, (float) addStationTargetPt.x - bitmapAddstation.getWidth() / 2,
						(float) addStationTargetPt.y - bitmapAddstation.getHeight() / 2, paint);
			}
			// The current location is drawn after the station marker, so it appears on top of it.
			DrawNowLocation(canvas);
			// The scale label is rewritten on every map draw, so it follows zooming without a
			// separate listener.
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		}
	};

	View.OnClickListener mSearchPointClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// Any click routed here hides the add-stakeout-point layout. Only btn_Stop also clears
			// SearchedLocation.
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

	private double dist = 0;
	boolean inRoad = false;

	public int CountStakeOut = 0;
	public int CheckRL = 0;
	public boolean CheckSizeEnd = false;
	public boolean FinishStake = false;
	public boolean FinishStakebefore = false;
	public int checkcountAF = 0;
	public int checkcountBE = 0;

}
