package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.HashMap;
import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.TotalStation.StationSetting;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationControlTool;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;
import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.FullViewCommand;
import android.view.LayoutInflater;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationParser;
import android.support.v4.app.FragmentTransaction;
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
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.RotateAnimation;
import kr.co.belteza.SmartTopo.Modules.CreateGon;
import kr.co.belteza.SmartTopo.Modules.PointDelete;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.Data;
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
 * Implements the click, long-click and touch handlers for its own buttons, the finish callbacks of
 * SurveyModule and TotalStationSurveyModule, and the tracking-data listener that
 * TotalStationControlTool calls; all of these write to the shared fields below, so the order in
 * which they fire decides what the screen shows.
 */
public class TotalStationRoadMapControl extends Fragment implements
View.OnClickListener,SurveyModule.onSurveyFinishedListener,View.OnTouchListener,View.OnLongClickListener,TotalStationTrackingDataReceiveListener,TotalStationSurveyModule.OnSurveyFinishedListener
{
    public static final String TAG ="TOTALSTATIONROADMAPCONTROL";

    /**
     * Instrument position on the map, loaded by setNowMachinePoint from the RefMP_point layer with
     * the machine height already added to Z; until then it holds the (0, 0, 0) set in onCreate,
     * and it is the origin for every tracking reading, the guide line and the stake-out zoom box.
     */
    Point mTotalStationPoint;
    /**
     * Base points drawn as markers when Constants.CheckLayerBP is set; the list is replaced on
     * each setNowMachinePoint call, so it reflects the RefBP_point layer as of the last
     * onCreateView.
     */
    ArrayList<Point> mTotalStationBase;
    public static final int SURVEY_MODE = 1;
    public static final int STAKEOUT_MODE  = 2;
    public static final  int READY_SURVEY = 201;
    public static int TYPE = -1;
    private String Mode = "";
    /**
     * Current road segment: the start is the selected station's point and the end the next
     * distinct point, or the previous one at the last station; every navigation path rebuilds them
     * before GetRoadOffsetAzimuth runs.
     */
    private double startX, startY, endX, endY;
    /**
     * Azimuth read from DATA_6 of the start station; GetRoadOffsetAzimuth passes it straight to
     * Math.cos and Math.sin, so it is taken as radians there.
     */
    private double startAzimuth = 0;

    private ViewGroup mViewgroup;
    View mView = null;

    public static boolean checkRoadMode = false;

    public static boolean CheckFromBtn_List = false;
    public static boolean CheckDelete = false;
    public static boolean CheckGonStart;
    public static boolean CheckGonStart2;
    public static boolean CheckLineStart;
    public static boolean CheckLineStart2;

    private double MachineHeight = 0.0;

    private BasicVO ReceivePointVO;


    private String RoadName,StationName;
    TextView tv_road_mapcontrol_offset_y,tv_road_mapcontrol_offset_x,tv_road_mapcontrol_offset_r;
    LinearLayout ll_road_mapcontrol_offsetdata;
    /**
     * Stake-out position saved when the station list is opened from imgbtn_Road_List, so the list
     * screen can tell which station was active.
     */
    public static int prevIndexForRoad = -1;
    public static int selectedIndexFromStationInfo = -1;
    /**
     * Signed side offset of the target from the road line; its sign picks the side in
     * GetRoadOffsetAzimuth, and it is held negated while the selected station is the last one (see
     * CheckOffsetChanged).
     */
    private double RoadOffset;
    private String strRoadOffset;

    /**
     * Target height text passed in the arguments for stnNoffset stake-out; onCreateView uses it as
     * the target Z and the station list receives it back as SetHeight.
     */
    private String StakeoutPntHeightForRoad;

    /**
     * Static so other screens can ask through isStakeOutStartNow; set once onCreateView has placed
     * the first stnNoffset target, and read by DrawNowLocation, onDestroyView and the survey
     * handlers to choose stake-out panels and instrument commands.
     */
    public static boolean isStakeOutStart = false;

    public String selectType;

    private String mPointName = "1";
    private String mCodeName = "";
    private String mMemo = "";
    private double mAntHeight = 0.0;


    Activity mActivity;
    private GeoEventListener mCallBack;

    SurveyModule mSurveyClass;
    private TotalStationControlTool mTotalStationTool;
    private StakeOutModule mStakeOutModule;
    private TotalStationSurveyModule mTotalSurveyModule;

    private byte mSurveyType;

    private RelativeLayout ll_Arrow;

    /**
     * True from the start of a measurement until it finishes, is given up or is stopped; while
     * true DrawNowLocation skips the stake-out guide and onDestroyView keeps the view and map
     * control in place.
     */
    public boolean isSurveyStart = false;
    public boolean isFinish = false;

    private Bundle DataBundle = null;
    /**
     * Last tracking bundle from the instrument; DrawNowLocation draws the guide only when it is
     * non-null and reads its HARAD value to aim the dashed line.
     */
    private Bundle mTrackingDataBundle;

    /**
     * Search result payload: TYPE is a Byte (1 point, 2 line, 3 polygon), POINT is a Point or a
     * list of Points, NAME is the label; DrawNowLocation casts each value by that key.
     */
    private HashMap<String, Object> SearchPointHashMap;

    /**
     * Start as the instrument's Y, X and Z in onCreateView and are replaced by converted
     * coordinates in SetNowLocation; ExtendOutOf3M reads them as the current position.
     */
    private double convertedLat = 0, convertedLon = 0, convertedAlt = 0;

    /**
     * When true, SetNowLocation recentres the map whenever a new position falls outside the
     * visible extent.
     */
    private boolean bMoveCenter = true;
    private RelativeLayout ll_tmLayout, ll_nowPointInfo, ll_pointresult,ll_StakeOutMenu,ll_mapFooter,ll_Hdop_Vdop_Info;
    private TextView txt_lastPointresultX, txt_lastPointresultY, txt_lastPointresultZ,txt_scale;
    public ImageButton imgbtn_Survey;
    private ImageButton imgbtn_PointManager, btn_layerList ,img_MyPosition,img_Fullextend;
    private ImageButton img_ZoomIn,img_ZoomOut;
    private ImageButton btn_searchpoint;
    private Button btn_MainLayerName;
    Button btn__Stn_List;
    private MapControl m_MapControl;
    private RelativeLayout ll_statusLayout,ll_Survey_is_Finished;
    public RelativeLayout ll_isSurveying;

    private boolean mPolylineMix = false;
    private byte mPolylineType = 0;

    /**
     * AveragePoint is the mean position handed over when a SurveyModule run finishes; Nowlocation
     * is the latest measured or received position, shared by drawing, the station lookup and the
     * nearest-point search.
     */
    Point AveragePoint, Nowlocation;


    ImageView img_StakeOutdirectionArrow;

    StakeOutProgressFragment mStakeOutFragment;
    /**
     * Stake-out target in map coordinates; its X and Y are the offset point from
     * GetRoadOffsetAzimuth rather than the station itself, and its Z comes from the target height
     * argument or from DATA_4, depending on which path set it.
     */
    private Point mTargetPoint = new Point();
    ArrayList<BasicVO> mPointArrayList;

    public Button btn_NextPoint_OK, btn_NextPoint_Cancel;

    /**
     * While true, DrawNowLocation draws the searched feature held in SearchPointHashMap;
     * ShowSearchedLocation sets it and the Stop button clears it.
     */
    private boolean SearchedLocation = false;
    private boolean initview = false;

    ArrayList<String> RoadLayers = new ArrayList<String>();

    /**
     * Remembers that the close-up view inside 3 m is active, so DrawNowLocation changes the tool,
     * zoom buttons and extent once on entering that range and once on leaving it.
     */
    private boolean isStakeOut3Meters = false;
    /**
     * Becomes true the first time the user leaves the 3 m range; ShowSearchedLocation then clicks
     * My Position before centring on a search result.
     */
    private boolean check = false;

    /**
     * Holds one station result: GetRoadOffset fills in the distance along the segment and the
     * signed perpendicular distance from it.
     */
    public class DistanceOfRoad {

        /**
         * Both distances start at 200000, and callers compare against that value to tell that no
         * segment wrote a result; a fresh instance therefore reads as empty until a setter
         * replaces it.
         */
        double _distanceOfStation = 200000;
        double _distanceOfRoad = 200000;

        public void SetDistanceOfStation(double _distance){
            this._distanceOfStation = _distance;
        }
        public void SetDistanceOfRoad(double _distance){
            this._distanceOfRoad = _distance;
        }
        public double GetDistanceOfStation(){
            return _distanceOfStation;
        }
        public double GetDistanceOfRoad(){
            return _distanceOfRoad;
        }
    }
    /**
     * Shared result of the latest GetStationName call; SetNowLocation shows its road offset and
     * getHorizontalOffset returns it. GetRoadOffset writes it only on success, so after a miss it
     * keeps the earlier values.
     */
    private DistanceOfRoad DistanceObject = new DistanceOfRoad();

    /**
     * True while RoadOffset is held negated because the last station is selected; the next
     * navigation step reads it to restore the original sign before computing a new target.
     */
    private boolean CheckOffsetChanged = false;
    /**
     * Lower bound on the map scale value, enforced by mMapRefreshListener and passed to
     * CommandZommIn; at 0.0 nothing is clamped, which lasts until SetNowLocation derives it from
     * the first position with ExtendsPoint.
     */
    private double MINIMUM_SCALE = 0.0;
    private boolean isGetMinimumScale = false;
    /**
     * Orientation correction of the set-up, read from the RefMP_point feature; it enters both the
     * measured-point calculation and the angle of the dashed guide line.
     */
    private double adjustMentAngle=-1.0f;

    ResectionCalculator rc = null;

    /**
     * Reset to 0 whenever a new target is chosen and increased on each map draw while the user is
     * farther than 3 from it.
     */
    public int countStakeout = 0;

    // Zooms to the full extent when the first layer is added, otherwise just refreshes
    private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener() {
        @Override
        public void onAfterAdd(Layer layer) {
            if (m_MapControl.GetMap().GetLayerCount() == 1) {
                FullViewCommand fullviewCommand = new FullViewCommand();
                fullviewCommand.onCreate(m_MapControl);
                fullviewCommand.excute();
            } else {
                m_MapControl.RefreshMapWhenFree();
            }
        }
    };

    public int checkProgress = 0;

    // Keeps the map scale from going below MINIMUM_SCALE and stores the current scale
    OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {
        ProgressDialog pDlg;
        int countpDlg = 0;

        @Override
        public void onBeforeRefreshMap(RefreshMapEvent event) {
            // Both refresh hooks apply the same clamp, so a scale set before the refresh and one
            // changed during it are both checked; with MINIMUM_SCALE 0.00005 and a requested
            // 0.00002 the map is forced back to 0.00005, and MainActivity.MAPSCALE stores
            // whichever value is kept.
            if (m_MapControl != null) {
                if (MINIMUM_SCALE > m_MapControl.GetScale()) {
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
                if (MINIMUM_SCALE > m_MapControl.GetScale()) {
                    MainActivity.MAPSCALE = MINIMUM_SCALE;
                    m_MapControl.SetScale(MainActivity.MAPSCALE);
                } else {
                    MainActivity.MAPSCALE = m_MapControl.GetScale();
                }
            }
        }
    };

    /**
     * Runs on every map draw: overlays the instrument, base points, search result and stake-out
     * guide, then rewrites the scale label from the current map scale.
     */
    private OnDrawListener mMCtlOnDraw = new OnDrawListener() {
        @Override
        public void onMapDraw(Canvas canvas) {
            DrawNowLocation(canvas);
            txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
        }
    };

    /**
     * Any click hides the add-stake-out panel; only the Stop button also clears SearchedLocation,
     * which is what stops the search marker being drawn on later frames.
     */
    View.OnClickListener mSearchPointClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.GONE);
            switch (v.getId()) {
                case R.id.btn_Stop:
                    SearchedLocation = false;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Distance to the target as last reported through ReceiveDistanceAndAzimuth; DrawNowLocation
     * switches to the close-up view below 3. Starting at 0.0, the close-up branch is taken until
     * the first report arrives.
     */
    private double dist = 0.0;
    /**
     * Whether the last GetStationName call found the position inside a tested road segment; read
     * through isInRoad.
     */
    boolean inRoad = false;

    /**
     * Copies only the keys this fragment reads into a new bundle. tmpbundle must hold TYPE, and
     * for stakeout also selectTYPE, or equalsIgnoreCase is called on null; any TYPE other than
     * stakeout yields a preview instance with TYPE and selectTYPE both "preview".
     */
    public static TotalStationRoadMapControl newInstance(Bundle tmpbundle) {

        Bundle bundle = new Bundle();
        bundle.putString("RoadName", tmpbundle.getString("RoadName"));
        if (tmpbundle.getString("TYPE").equalsIgnoreCase("stakeout"))
        {
            if(tmpbundle.getString("selectTYPE").equalsIgnoreCase("stnNoffset"))
            {
                // SelectIndex and StakeoutPntHeight are copied only for stnNoffset, the one case
                // in which onCreateView reads the height.
                bundle.putInt("SelectIndex", tmpbundle.getInt("selectedIndex"));
                bundle.putString("StakeoutPntHeight", tmpbundle.getString("StakeoutPntHeight"));
            }
            bundle.putString("selectTYPE", tmpbundle.getString("selectTYPE"));
            bundle.putString("TYPE", "stakeout");
            bundle.putSerializable("StakeOutModule",tmpbundle.getSerializable("StakeOutModule"));
            bundle.putString("Offset",tmpbundle.getString("Offset"));
        }
        else
        {
            bundle.putString("selectTYPE", "preview");
            bundle.putString("TYPE", "preview");
        }
        TotalStationRoadMapControl rc = new TotalStationRoadMapControl();
        rc.setArguments(bundle);
        return rc;
    }

    /**
     * Adds a stake-out point given as a BasicVO, makes it the selected last entry and aims the
     * progress fragment at it; unlike the station paths, the target is the point itself with no
     * road offset applied.
     */
    public void Sakeoutchange(BasicVO bs){
        Point point = new Point();
        // Outside modes 12 and 13, DATA_3 holds the map X and DATA_2 the map Y; in those two modes
        // DATA_2 is X and DATA_3 is Y.
        if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13)
        {
            point.SetX(Double.parseDouble(bs.getDATA_3()));
            point.SetY(Double.parseDouble(bs.getDATA_2()));
            point.SetZ(Double.parseDouble(bs.getDATA_4()));
        }
        else
        {
            point.SetX(Double.parseDouble(bs.getDATA_2()));
            point.SetY(Double.parseDouble(bs.getDATA_3()));
            point.SetZ(Double.parseDouble(bs.getDATA_4()));
        }
        mTargetPoint = point;
        mStakeOutModule.addPoint(bs);
        // Last_Point and the module position both point at the appended entry; with two existing
        // points the new one is index 2.
        Constants.Last_Point=mStakeOutModule.getSize()-1;
        mStakeOutModule.setPosition(mStakeOutModule.getSize() - 1);
        mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
        mPointArrayList = mStakeOutModule.getPointArrayList();
        // Tells the activity the new position, then sends command 401 and re-registers this
        // fragment as tracking listener so readings keep arriving for the new target.
        mCallBack.BackStackOutPosition(mStakeOutModule.getSize()-1);
        MainActivity.mBlueToothModule.WriteTotalStationCommand(401);

        mTotalStationTool.setOnTotalStationTrackingDataListener(this);

        countStakeout= 0;    
    }

    /**
     * The activity must implement GeoEventListener, or the cast throws ClassCastException; the
     * references are stored before super.onAttach runs.
     */
    @Override
    public void onAttach(Activity activity) {
        mActivity = activity;
        mCallBack = (GeoEventListener)activity;
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPointName = Constants.CurrentSettings.getLastPointName();
        // Falls back to "1" when the stored last point name is empty.
        mPointName = (Constants.CurrentSettings.getLastPointName().equals("") || Constants.CurrentSettings.getLastPointName().equals(null)) ?  "1" : Constants.CurrentSettings.getLastPointName();
        mCodeName = Constants.CurrentSettings.getLastCodeName();
        mAntHeight = Constants.CurrentSettings.getAntennaHeight();
        // Starts in point-survey mode; setReadySurvey replaces it with the mode chosen on the
        // ready screen.
        mSurveyType = SURVEY_MODE;
        mSurveyClass = new SurveyModule(getActivity(),TAG);

        mTotalStationPoint = new Point(false, true);
        mTotalStationPoint.SetX(0);
        mTotalStationPoint.SetY(0);
        mTotalStationPoint.SetZ(0);
        // The instrument starts at the origin with no correction; setNowMachinePoint, called from
        // onCreateView, replaces both from the reference layer.
        adjustMentAngle=0;
        Nowlocation = new Point(false,true);
        // Obtained once here; the stake-out and survey paths register this fragment on it as the
        // tracking-data listener.
        mTotalStationTool = BlueToothModule.getTotalStationTool();

    }

    public static boolean isStakeOutStartNow(){

        return isStakeOutStart;
    }

    /**
     * Loads the active instrument point and the base points from layers RefMP_point and
     * RefBP_point, keeping only features whose Usingref field is 'true'. A missing layer (index
     * -1) leaves the instrument values unchanged or the base list empty.
     */
    private void setNowMachinePoint(){
        mTotalStationBase = new ArrayList<Point>();
        int idx = MainActivity.map.GetLayerIndex("RefMP_point");
        if(idx != -1)
        {
            FeatureDataSet featuredataset = (FeatureDataSet)MainActivity.map.GetLayer(idx).GetDataSet();
            QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");

            FeatureCursor featureCursor = featuredataset.Search(qf, null);

            if(featureCursor!=null){

                // The cursor is rewound with MoveFirst and read with MoveNext until it returns
                // null; with several matching features the last one read sets the instrument
                // values.
                featureCursor.MoveFirst();
                Feature feature = featureCursor.MoveNext();

                while(feature!=null)
                {
                    try{
                        // Machine point: position, adjustment angle and instrument height
                        mTotalStationPoint = (Point)feature.GetGeometry();
                        // Field 24 is parsed as the adjustment angle, stored both here and in
                        // StationSetting, and field 5 as the machine height.
                        adjustMentAngle = Double.valueOf(feature.GetFieldValue(24).GetAsString());
                        StationSetting.setAdjustmentAngle(Double.valueOf(feature.GetFieldValue(24).GetAsString()));
                        MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
                        // Raises the station Z by the machine height: a ground Z of 12.000 with a
                        // height of 1.500 gives 13.500, the height from which measured points are
                        // computed.
                        mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);

                    }catch(Exception ex){
                    }

                    feature = featureCursor.MoveNext();
                }

            }
        }

        idx = MainActivity.map.GetLayerIndex("RefBP_point");
        if(idx != -1)
        {
            FeatureDataSet featuredataset = (FeatureDataSet)MainActivity.map.GetLayer(idx).GetDataSet();
            QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");

            FeatureCursor featureCursor = featuredataset.Search(qf, null);

            if(featureCursor!=null){

                featureCursor.MoveFirst();
                Feature feature = featureCursor.MoveNext();

                while(feature!=null)
                {
                    try{
                        // Every matching base-point geometry is appended; a failing feature is
                        // skipped.
                        mTotalStationBase.add((Point)feature.GetGeometry());
                    }catch(Exception ex){
                    }

                    feature = featureCursor.MoveNext();
                }
            }
        }
    }
    
	/**
	 * Builds the view on the first call only and reuses mView afterwards, yet setNowMachinePoint
	 * runs every time, so the instrument point is reloaded even for a reused view. For stnNoffset
	 * stake-out it derives the first target from the selected station, its azimuth and RoadOffset;
	 * for preview it hides the stake-out menu, footer and status bar.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		setNowMachinePoint();
		
		if (mView == null) {
			Mode = getArguments().getString("TYPE");
			
			mView = inflater.inflate(R.layout.total_road_mapcontrol, container, false);
	        mViewgroup = container;
	       
	        // The calculator must exist before tracking data arrives, since
	        // onTotalStationTrackingDataReceive uses it for every reading.
	        rc = new ResectionCalculator();
	        // The current position used by ExtendOutOf3M starts at the instrument: its Y goes to
	        // convertedLat and its X to convertedLon.
	        convertedLat = mTotalStationPoint.GetY();
			convertedLon = mTotalStationPoint.GetX();
			convertedAlt = mTotalStationPoint.GetZ();
			
			mTotalSurveyModule = new TotalStationSurveyModule((MainActivity)this.getActivity(), "TOTALSTATIONROADMAPCONTROL", mTotalStationPoint, adjustMentAngle);
			
	        countStakeout = 0;
	        // InitView must run first: it creates m_MapControl, mStakeOutFragment and the layout
	        // fields that the stake-out branch below writes to.
	        InitView();
	        
	        if(Mode.equalsIgnoreCase("stakeout")){
	        	// The offset arrives as text; a missing or non-numeric value makes Double.valueOf
	        	// throw here.
	        	RoadOffset = Double.valueOf(getArguments().getString("Offset"));
	        	RoadName = getArguments().getString("RoadName");
	        	
	        	mStakeOutModule = (StakeOutModule)getArguments().getSerializable("StakeOutModule");
	        	selectType = getArguments().getString("selectTYPE");
	        	
	        	if(selectType.equalsIgnoreCase("stnNoffset")){
	        		StakeoutPntHeightForRoad = getArguments().getString("StakeoutPntHeight");
	        		mPointArrayList =  mStakeOutModule.getPointArrayList();
	        		
	        		mTargetPoint.SetZ(Double.parseDouble(StakeoutPntHeightForRoad));
	        		
	        		// At the last station there is no next point, so the previous point serves as
	        		// segment end and the direction of travel is reversed.
	        		if(mStakeOutModule.getPosition() == (mStakeOutModule.getPointArrayList().size()) - 1){
						startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
						startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
						startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
						
						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_2());
						
						// startX 값 과 endX 값 , endY 값이 같은 경우
						if(startX == endX && startY == endY){
							// Walks further back past points with identical coordinates until a
							// distinct one is found; at position 9 with point 8 identical, the end
							// becomes point 7.
							int count = 2;
							
							while(startX == endX && startY == endY){
								endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count).getDATA_3());
								endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count).getDATA_2());
								count++;
							}
						}
						
						// last point: the road runs backwards, so the offset side is mirrored
						RoadOffset = RoadOffset * -1;
						
						// Marks the flip so the sign is restored right after the target is
						// computed below.
						CheckOffsetChanged = true;
	        		}
	        		else{
	        			startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
	        			startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
	        			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
	        			
	        			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_3());
	        			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_2());
	        			
	        			// startX 값 과 endX 값 , endY 값이 같은 경우
	        			if(startX == endX && startY == endY){
	        				// Same walk forward: with point 4 identical to point 3, the end
	        				// becomes point 5.
	        				int count = 2;
	        				
	        				while(startX == endX && startY == endY){
	        					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + count).getDATA_3());
	        					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + count).getDATA_2());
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
	        		
	        		// The target is the start point moved |RoadOffset| perpendicular to
	        		// startAzimuth, on the side chosen by the offset's sign.
	        		Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
	        		mTargetPoint.SetX(target.getX());
	        		mTargetPoint.SetY(target.getY());
	        		
	        		// Restores the entered sign once the target exists, so labels and later
	        		// navigation see the user's value; 2.5 used as -2.5 at the last station is
	        		// back to 2.5 here.
	        		if(CheckOffsetChanged){
	        			CheckOffsetChanged = false;
	        			RoadOffset = RoadOffset * -1;
	        		}
	        		
	        		mStakeOutFragment.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1());
		        	// From here the fragment is in stake-out state; DrawNowLocation starts drawing
		        	// the guide once a tracking bundle has arrived.
		        	isStakeOutStart = true;
		        
		        	// The arrow layout is looked up only in this branch; ReceiveDistanceAndAzimuth
		        	// shows, hides and rotates it.
		        	ll_Arrow = (RelativeLayout) mView.findViewById(R.id.ll_Arrow);
					img_StakeOutdirectionArrow = (ImageView) ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);
					
		        	((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
		        	((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
		        	
		        	((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
		        	((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
		        	((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m");
	        	}
	        	else{
	    			((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List)).setEnabled(false);
	    			((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setEnabled(false);
	    			((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setEnabled(false);
	    			((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setEnabled(false);
	    			
	    			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
		        	((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + "0+00m");
		        	((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0.00m");
	        	}
	        	
	        	((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);
	        	
				// Binds the arrow image from the root view, so it is set for both stake-out
				// branches.
				img_StakeOutdirectionArrow = (ImageView)mView.findViewById(R.id.img_StakeOutdirectionArrow);
				// Gives the progress fragment a starting position before the first tracking
				// reading replaces it.
				mStakeOutFragment.SetNowPoint(Nowlocation);
	        	
				// Sends command 401 and subscribes this fragment, so readings flow into
				// onTotalStationTrackingDataReceive.
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
	        	mTotalStationTool.setOnTotalStationTrackingDataListener(this);
	        	
	        	// Opens the map centred on the instrument.
	        	m_MapControl.CenterAt(mTotalStationPoint);
		        m_MapControl.RefreshMapWhenFree();
	        }
	        else
	        {
	        	// Preview sets selectType itself; only the map stays visible.
	        	selectType = "preview";
	        	((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
	    		((RelativeLayout)mView.findViewById(R.id.ll_mapFooter)).setVisibility(View.GONE);
	    		((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.GONE);
	        }
		}
		
		return mView;
	}

	/**
	 * Fits all non-background layers and the current position, then schedules a redraw.
	 */
	public void LoadMap()
    {
        FullExtend();
        m_MapControl.RefreshMapWhenFree();
    }
    
  	/**
  	 * Total Station Survey Module interface method
  	 * @param bundle - tracking data (SD, VA, HA)
  	 */
  	@Override
  	public void onTotalStationTrackingDataReceive(Bundle bundle){
  		// Kept before any decoding, because DrawNowLocation reads HARAD from this bundle on the
  		// next draw.
  		mTrackingDataBundle = bundle;
  		
  		if(mTrackingDataBundle != null){
  	  		double SD = 0; 
  			double VA = 0; 
  			double HA = 0; 
  			int VA_DEGREE = 0;
  			int VA_MINUTE = 0;
  			int VA_SECOND = 0;
  			int HA_DEGREE = 0;
  			int HA_MINUTE = 0;
  			int HA_SECOND = 0;
  	  		
  			// Each device type packs angles differently; for any other TotalDeviceName the switch
  			// leaves SD, HA and VA at 0.
  			switch(Constants.TotalDeviceName){
  				case 1:
  					SD = bundle.getDouble("SD");
  					VA_DEGREE = TotalStationParser.getDegree(bundle.getInt("VA"));
  					VA_MINUTE = TotalStationParser.getMinute(bundle.getInt("VA"));
  					VA_SECOND = TotalStationParser.getSecond(bundle.getInt("VA"));
  					// The parsed seconds are divided by 10 with integer division before
  					// conversion, so a raw 305 counts as 30 seconds.
  					VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND/ 10));
  					
  					HA_DEGREE = TotalStationParser.getDegree(bundle.getInt("HA"));
  					HA_MINUTE = TotalStationParser.getMinute(bundle.getInt("HA"));
  					HA_SECOND = TotalStationParser.getSecond(bundle.getInt("HA"));
  					HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND/ 10));
  					break;
  				case 2:
  					SD = bundle.getDouble("SD");
  					
  					// angles arrive as DDDMMSS digits, zero-padded to eight
  					String VAngleValue = String.format("%08d", bundle.getInt("VA"));
  					// Example: VA 1234530 is padded to "01234530" and split into degrees 0123
  					// (123), minutes 45 and seconds 30; here the seconds are used whole, without
  					// the division by 10.
  					VA_DEGREE = Integer.parseInt(VAngleValue.substring(0, VAngleValue.length() - 4));
  					VA_MINUTE = Integer.parseInt(VAngleValue.substring(VAngleValue.length() - 4, VAngleValue.length() - 2));
  					VA_SECOND = Integer.parseInt(VAngleValue.substring(VAngleValue.length() - 2, VAngleValue.length()));

  					String HAngleValue = String.format("%08d", bundle.getInt("HA"));
  					HA_DEGREE = Integer.parseInt(HAngleValue.substring(0, HAngleValue.length() - 4));
  					HA_MINUTE = Integer.parseInt(HAngleValue.substring(HAngleValue.length() - 4, HAngleValue.length() - 2));
  					HA_SECOND = Integer.parseInt(HAngleValue.substring(HAngleValue.length() - 2, HAngleValue.length())); 

  					VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND));
  					HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND));
  					
  					break;
  				case 3:
  					SD = bundle.getDouble("SD");
  					VA_DEGREE = TotalStationParser.getDegree(bundle.getInt("VA"));
  					VA_MINUTE = TotalStationParser.getMinute(bundle.getInt("VA"));
  					VA_SECOND = TotalStationParser.getSecond(bundle.getInt("VA"));
  					VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND/ 10));
  					
  					HA_DEGREE = TotalStationParser.getDegree(bundle.getInt("HA"));
  					HA_MINUTE = TotalStationParser.getMinute(bundle.getInt("HA"));
  					HA_SECOND = TotalStationParser.getSecond(bundle.getInt("HA"));
  					HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND/ 10));
  					break;
  				case 5:
  					SD = bundle.getDouble("SD");
  					VA_DEGREE = TotalStationParser.getDegree(bundle.getInt("VA"));
  					VA_MINUTE = TotalStationParser.getMinute(bundle.getInt("VA"));
  					VA_SECOND = TotalStationParser.getSecond(bundle.getInt("VA"));
  					VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND/ 10));
  					
  					HA_DEGREE = TotalStationParser.getDegree(bundle.getInt("HA"));
  					HA_MINUTE = TotalStationParser.getMinute(bundle.getInt("HA"));
  					HA_SECOND = TotalStationParser.getSecond(bundle.getInt("HA"));
  					HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND/ 10));
  					break;
  				default:
  					break;
  			}
  			
  			// Copies the instrument position into the calculator's point type; its Z already
  			// includes the machine height.
  			Point3d mMachinePoint3d = new Point3d();
  			mMachinePoint3d.setX(mTotalStationPoint.GetX());
  			mMachinePoint3d.setY(mTotalStationPoint.GetY());
  			mMachinePoint3d.setZ(mTotalStationPoint.GetZ());
  			
  			// Computes the observed point from the instrument position, slope distance, horizontal
  			// and vertical angles in radians and the orientation correction.
  			Point3d mMeasuredPoint = rc.GetMeasurementPoint(mMachinePoint3d, SD, HA, VA, adjustMentAngle);
  			
  			// The calculator's y becomes the map X and its x the map Y.
  			Nowlocation.SetX(mMeasuredPoint.y);
  			Nowlocation.SetY(mMeasuredPoint.x);
  			Nowlocation.SetZ(mMeasuredPoint.z);
  			
  			// The progress fragment uses this to update distance and direction to the target.
  			mStakeOutFragment.SetNowPoint(Nowlocation);
  			// The station lookup runs on each reading and is stored for getNowStationName; the
  			// status labels are updated only in SetNowLocation.
  			StationName = GetStationName(Nowlocation, DistanceObject);
  			
  			// Forces a redraw so DrawNowLocation shows the new reading.
  			if(m_MapControl != null){
				m_MapControl.invalidate();
			}
  			
  			// this device needs the tracking command sent again after each reading
  			if(Constants.TotalDeviceName == 5){
  				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
  			}
  		}
  	}
  	
  	
  	/**
	 * pentax tracking data values set
	 * @param mMeasuredPoint
	 */
	public void TotalPentaxTracking(mapwork.swift.geometry.Point mMeasuredPoint) {
		// Same update as a tracking reading, but from an already computed point whose Y goes to
		// map X and X to map Y; a null point is ignored.
		if(mMeasuredPoint != null){
  			Nowlocation.SetX(mMeasuredPoint.GetY());
  			Nowlocation.SetY(mMeasuredPoint.GetX());
  			Nowlocation.SetZ(mMeasuredPoint.GetZ());
			
  			mStakeOutFragment.SetNowPoint(Nowlocation);
  			
  			if(m_MapControl != null){
  				m_MapControl.invalidate();
  			}
		}
	}

    /**
     * 
     * <pre>
     * Description
     * Fullextend 처리 함수
     * View의 모든정보를 보여준다.
     * </pre>
     *
     */
    public void FullExtend() {
        // Collects the envelope of each feature layer that is neither deleted nor a background
        // map, widens the result to include the current position and fits the map to that box.
        Rectangle env = null;
        List<Point> MaxIP = new ArrayList<Point>();
        List<Point> MinIP = new ArrayList<Point>();
        String layername, Pinfo, Linfo;

        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
                // Layers whose name contains "delete" are skipped entirely.
                if (!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {

                    FeatureLayer getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

                    // 배경지도 목록의 첫 항목만 비교한다
                    boolean isbgmap = false;
                    // A layer counts as background when the first background-map entry starts with
                    // its name or its own name contains "CAD"; with an empty list no layer counts
                    // as background.
                    for (String BgMap : Constants.CurrentSettings.getBgMapList()) {
                        isbgmap = BgMap.startsWith(getlayer.GetName());
                        if (getlayer.GetName().contains("CAD")) {
                            isbgmap = true;
                        }
                        break;
                    }
                    if (!isbgmap) {

                        // For point and polyline layers the envelope is taken here and again in
                        // the block below, so the same corners may be added twice, which leaves
                        // the minimum and maximum unchanged.
                        if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
                                m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
                            layername = getlayer.GetName();
                            Pinfo = layername;
                            String[] Pinfos = Pinfo.split("_");
                            if (Pinfos.length > 1) {
                                env = getlayer.GetEnvelope();
                                // Envelopes with right below left or top below bottom, and those
                                // with all four sides 0, are treated as empty and not added.
                                if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom()) {
                                    if (env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0) {

                                    } else {
                                        Point Pi = new Point(env.GetRight(), env.GetTop());
                                        MaxIP.add(Pi);
                                        Point Pis = new Point(env.GetLeft(), env.GetBottom());
                                        MinIP.add(Pis);
                                    }
                                }
                            } else {
                                env = getlayer.GetEnvelope();
                            }
                            if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom()) {
                                if (env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0) {

                                } else {
                                    Point Pi = new Point(env.GetRight(), env.GetTop());
                                    MaxIP.add(Pi);
                                    Point Pis = new Point(env.GetLeft(), env.GetBottom());
                                    MinIP.add(Pis);
                                }
                            }
                        } else if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")) {
                            layername = getlayer.GetName();
                            Linfo = layername;
                            String[] Linfos = Linfo.split("_");
                            if (Linfos.length > 1) {
                                env = getlayer.GetEnvelope();
                            }

                            if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom()) {
                                if (env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0) {

                                } else {
                                    Point Pi = new Point(env.GetRight(), env.GetTop());
                                    MaxIP.add(Pi);
                                    Point Pis = new Point(env.GetLeft(), env.GetBottom());
                                    MinIP.add(Pis);
                                }
                            }
                        } else {
                            env = getlayer.GetEnvelope();
                            if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom()) {
                                if (env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0) {

                                } else {
                                    Point Pi = new Point(env.GetRight(), env.GetTop());
                                    MaxIP.add(Pi);
                                    Point Pis = new Point(env.GetLeft(), env.GetBottom());
                                    MinIP.add(Pis);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reduces the collected corners to one box; nothing is fitted when no layer contributed.
        if (MaxIP.size() > 0) {
            double MaxNowX, MaxNowY, MinNowX, MinNowY;
            double maxx = MaxIP.get(0).GetX();
            double maxy = MaxIP.get(0).GetY();
            double minx = MinIP.get(0).GetX();
            double miny = MinIP.get(0).GetY();
            for (int mxi = 1; mxi < MaxIP.size(); mxi++) {
                if (maxx < MaxIP.get(mxi).GetX()) {
                    maxx = MaxIP.get(mxi).GetX();
                }
                if (maxy < MaxIP.get(mxi).GetY()) {
                    maxy = MaxIP.get(mxi).GetY();
                }
            }
            for (int mxi = 1; mxi < MinIP.size(); mxi++) {
                if (minx > MinIP.get(mxi).GetX()) {
                    minx = MinIP.get(mxi).GetX();
                }
                if (miny > MinIP.get(mxi).GetY()) {
                    miny = MinIP.get(mxi).GetY();
                }
            }
            // The current position is included unless it is null or still at (0, 0).
            if (Nowlocation == null || (Nowlocation.GetX() == 0 && Nowlocation.GetY() == 0)) {
                MaxNowX = maxx;
                MaxNowY = maxy;
                MinNowX = minx;
                MinNowY = miny;
            } else {
                MaxNowX = Nowlocation.GetX();
                MaxNowY = Nowlocation.GetY();
                MinNowX = Nowlocation.GetX();
                MinNowY = Nowlocation.GetY();
            }

            // Example: layers spanning X 100..200 and Y 50..80 with the position at (250, 60) give
            // X 100..250 and Y 50..80.
            minx = Math.min(MinNowX, minx);
            miny = Math.min(MinNowY, miny);
            maxx = Math.max(MaxNowX, maxx);
            maxy = Math.max(MaxNowY, maxy);
            // A box of zero size cannot be fitted, so the map centres on that point at the fixed
            // scale 0.0384.
            if (minx == maxx && miny == maxy) {
                Point center = new Point(minx, miny);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            } else {

                // 전체 옮기기
                env.Set(minx, maxy, maxx, miny);
                m_MapControl.SetExtent(env);

                // Dividing by 0.5 doubles the scale value, so 0.01 becomes 0.02.
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
            }
        }

        // Redraws in every case, including when no layer contributed.
        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Tears down the view and map control only when no survey is running; during a survey both are
     * kept. In either case, if a stake-out has started, the instrument receives command 104 when
     * TotalTarget is "N" and 203 otherwise.
     */
    @Override
    public void onDestroyView() {
        //layoutremove
        if (isSurveyStart == false) {
            // The progress fragment is detached only when no stake-out is running.
            if (isStakeOutStart == false) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.remove(mStakeOutFragment);
                ft.commit();
            }

            // Removes the view's parent from the container, then the view from its parent; the map
            // control is destroyed and nulled afterwards, which is what makes onResume build a new
            // one.
            mViewgroup.removeView((View) mView.getParent());
            ((ViewGroup) mView.getParent()).removeView(mView);

            // destroy

            imgbtn_Survey.getDrawable().setCallback(null);
            ll_mapFooter.getBackground().setCallback(null);
            imgbtn_PointManager.getBackground().setCallback(null);
            // Listener and tool are cleared before Destory so the control stops calling back into
            // this fragment.
            m_MapControl.addDrawListener(null);
            m_MapControl.SetCurTool(null);
            m_MapControl.Destory();
            ((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).removeView(m_MapControl);
            m_MapControl = null;
        }
        if (isStakeOutStart == true) {
            if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
                MainActivity.mBlueToothModule.WriteTotalStationCommand(104);
            } else {
                MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
            }
        }
        super.onDestroyView();
    }

    /**
     * Clears the drawable callbacks again and destroys the map control if onDestroyView left it in
     * place, as happens when a survey was running.
     */
    @Override
    public void onDestroy() {
        // recycle
        imgbtn_Survey.getDrawable().setCallback(null);
        ll_mapFooter.getBackground().setCallback(null);
        imgbtn_PointManager.getBackground().setCallback(null);

        if (m_MapControl != null) {
            m_MapControl.Destory();
            m_MapControl = null;
        }
        super.onDestroy();
    }


    /**
     * 
     * <pre>
     * Description
     * 측량을 중단하고 대기 화면으로 되돌린다.
     * isSurveyStart = false 로 설정한다.
     * </pre>
     *
     */
    public void GiveUpPoint() {
        isSurveyStart = false;

        if (Mode.equalsIgnoreCase("stakeout")) {
            ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.GONE);
            ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.GONE);
            ((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.VISIBLE);
        }
        // Command 205 for TotalTarget "N", 203 otherwise, sent when a survey point is given up.
        if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
            MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
        } else {
            MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
        }
        // In stake-out mode tracking is restarted with command 401 and this fragment
        // re-registered, so the guide resumes after the survey.
        if (Mode.equalsIgnoreCase("stakeout")) {
            MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
            mTotalStationTool.setOnTotalStationTrackingDataListener(this);
        }
    }


    /**
     * 
     * <pre>
     * Description
     * 측량을 계속한다.
     * isSurveyStart = true 로 설정한다.
     * </pre>
     *
     */
    public void ContinueSurvey() {
        isSurveyStart = true;
    }


    /**
     * 
     * <pre>
     * Description
     * View 초기화 처리
     * </pre>
     *
     */
    private void InitView() {
        // Binds all controls, creates the stake-out progress fragment and the map control and sets
        // the starting scale; it needs mView inflated and must precede any use of m_MapControl or
        // mStakeOutFragment.
        ll_StakeOutMenu = ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu));

        img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
        img_MyPosition.setOnClickListener(this);
        img_MyPosition.setOnLongClickListener(this);

        img_ZoomIn = (ImageButton) mView.findViewById(R.id.img_ZoomIn);
        img_ZoomOut = (ImageButton) mView.findViewById(R.id.img_ZoomOut);
        img_ZoomIn.setOnClickListener(this);
        img_ZoomOut.setOnClickListener(this);

        imgbtn_Survey = (ImageButton) mView.findViewById(R.id.imgbtn_StakeOutSurvey);
        imgbtn_Survey.setOnClickListener(this);

        imgbtn_PointManager = (ImageButton) mView.findViewById(R.id.imgbtn_PointManager);
        imgbtn_PointManager.setOnClickListener(this);

        img_Fullextend = (ImageButton) mView.findViewById(R.id.img_FullExtend);
        img_Fullextend.setOnClickListener(this);

        btn_MainLayerName = (Button) mView.findViewById(R.id.btn_MainLayerName);
        btn_MainLayerName.setOnClickListener(this);

        btn_layerList = (ImageButton) mView.findViewById(R.id.btn_layerList);
        btn_layerList.setOnClickListener(this);

        ll_tmLayout = (RelativeLayout) mView.findViewById(R.id.ll_tmLayout);
        ll_statusLayout = (RelativeLayout) mView.findViewById(R.id.ll_statusLayout);

        txt_scale = (TextView) mView.findViewById(R.id.txt_scale);

        ll_mapFooter = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter);
        ll_nowPointInfo = (RelativeLayout) mView.findViewById(R.id.ll_nowPointInfo);
        ll_isSurveying = (RelativeLayout) mView.findViewById(R.id.ll_isSurveying);
        ll_Survey_is_Finished = (RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Finished);

        ll_Hdop_Vdop_Info = (RelativeLayout) ll_nowPointInfo.findViewById(R.id.ll_Hdop_Vdop_Info);

        btn_searchpoint = (ImageButton) mView.findViewById(R.id.btn_searchpoint);
        btn_searchpoint.setOnClickListener(this);

        ll_pointresult = (RelativeLayout) mView.findViewById(R.id.ll_pointresult);

        txt_lastPointresultX = (TextView) mView.findViewById(R.id.txt_lastPointresultX);
        txt_lastPointresultY = (TextView) mView.findViewById(R.id.txt_lastPointresultY);
        txt_lastPointresultZ = (TextView) mView.findViewById(R.id.txt_lastPointresultZ);

        ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop)).setOnClickListener(this);

        // Resets the static edit-tool toggles that onTouch flips, so each new view starts with no
        // line, polygon or delete tool active.
        CheckLineStart = false;
        CheckGonStart = false;
        CheckDelete = false;


        btn_NextPoint_OK = (Button) ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_OK);
        btn_NextPoint_OK.setOnClickListener(this);
        btn_NextPoint_Cancel = (Button) ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_Cancel);
        btn_NextPoint_Cancel.setOnClickListener(this);


        // The progress fragment is always created so later calls have an object, but it is placed
        // in the layout only for stnNoffset.
        mStakeOutFragment = StakeOutProgressFragment.newInstance(true);
        //getarguments
        if (getArguments().getString("selectTYPE").equals("stnNoffset")) {
            //FragmentManger setting
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.ll_stakeoutprogress, mStakeOutFragment);
            ft.commit();
        }


        //MapView
        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each new view gets its own MapControl, inserted at index 0 of ll_mapBody so the overlay
        // controls stay above it.
        m_MapControl = new MapControl(getActivity());

        ((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl, 0, lParam);
        // The control shows MainActivity.map, so layer and visibility changes made here are shared
        // with other screens using that map.
        m_MapControl.SetMap(MainActivity.map);
        m_MapControl.addDrawListener(mMCtlOnDraw);
        m_MapControl.addRefreshMapListener(mMapRefreshListener);
        m_MapControl.SetCurTool(new BaseTool());
        initview = true;

        // With no stored scale (MAPSCALE 0) the control's default is divided by 440000 in modes 12
        // and 13 and by 12 otherwise; a stored scale is reused as it is.
        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
            m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 440000 : MainActivity.MAPSCALE);
        } else {
            m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 12 : MainActivity.MAPSCALE);
        }
        // In preview mode My Position is clicked programmatically to centre on the instrument.
        if ("preview".equals(getArguments().getString("TYPE"))) {
            img_MyPosition.performClick();
        }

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
     * A long press on My Position opens the current-location shape dialog.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.img_MyPosition:
                MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
                break;
            default:
                break;
        }

        // Returning false lets the normal click handling proceed after the long press.
        return false;
    }

    /**
     * Handles every button this fragment registered: navigation buttons recompute the stake-out
     * target, survey buttons switch panels and send instrument commands, map buttons zoom or fit.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_MainLayerName:
                new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(), "TOTALSTATIONROADMAPCONTROL").show();
                break;

            case R.id.imgbtn_PointManager:
                new PointManager();
                // SearchedLocation tells the point manager whether a search result is currently
                // shown.
                MainActivity.ShowDialogPopup(PointManager.newInstance(SearchedLocation, false), "POINTMANAGER");
                break;

            case R.id.img_MyPosition:
                try {
                    // Centres on the instrument; any exception from the map control is ignored.
                    m_MapControl.CenterAt(mTotalStationPoint);
                    m_MapControl.RefreshMapWhenFree();
                } catch (Exception e) {
                }
                break;

            case R.id.img_FullExtend:

                // Sets the shared refresh flag before fitting the map to all layers.
                Constants.checkRefresh = true;
                FullExtend();
                Log.i("scale","버튼 클릭 "+String.valueOf(m_MapControl.GetScale()));
                break;

            case R.id.img_ZoomIn:
                // Zoom in is bounded by MINIMUM_SCALE while zoom out is not; both use a factor of
                // 2.
                ICommand tool_zoomouts = new CommandZommIn(2, m_MapControl, MINIMUM_SCALE);
                tool_zoomouts.onCreate(m_MapControl);
                tool_zoomouts.excute();
                m_MapControl.RefreshMapWhenFree();
                break;

            case R.id.img_ZoomOut:
                ICommand tool_zoomout = new CommandZommOut(2, m_MapControl);
                tool_zoomout.onCreate(m_MapControl);
                tool_zoomout.excute();
                m_MapControl.RefreshMapWhenFree();
                break;

            case R.id.btn_layerList:
                btn_MainLayerName.performClick();
                break;

            case R.id.btn_searchpoint:

                MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance("TOTALSTATIONROADMAPCONTROL"),"SEARCHDIALOGPOPUP");

                break;
            case R.id.imgbtn_Road_List:

                // The static flags tell the station list it was opened from this screen and which
                // position was active.
                CheckFromBtn_List = true;
                prevIndexForRoad = mStakeOutModule.getPosition();
                Bundle bundle = new Bundle();
                bundle.putString("CallType", "List");
                bundle.putBoolean("CheckFromMapControl", true);
                bundle.putString("SetRoadName", RoadName);
                bundle.putDouble("SetOffset", RoadOffset);
                bundle.putString("SetHeight",StakeoutPntHeightForRoad);
                bundle.putInt("Index", mStakeOutModule.getPosition() );
                // Hands the offset, height, current index and the whole stake-out module to the
                // station list.
                bundle.putSerializable("MODULE", mStakeOutModule);

                MainActivity.ReplaceFragment(StationInfoFragment.newInstance(bundle), true, StationInfoFragment.TAG,0,0);

                break;
            // Moves to the previous station and recomputes the target from it, its azimuth and the
            // next distinct point.
            case R.id.imgbtn_PrevPoint:
                int prevIndex = mStakeOutModule.getPosition();

                // If the last-station flip is still in effect it is undone first, so the new
                // target uses the entered sign.
                if (prevIndex == Integer.valueOf(mStakeOutModule.getPointArrayList().size() -1) &&  CheckOffsetChanged == true ){
                    RoadOffset = RoadOffset*-1 ;
                    CheckOffsetChanged  = false;
                }

                // At the first station only a message is shown and the target stays.
                if (prevIndex == 0) {
                    Toast.makeText(getActivity(), R.string.MSG_FIRST_POINT, Toast.LENGTH_SHORT).show();
                } else {
                    mStakeOutModule.setPosition(mStakeOutModule.getPosition() - 1);
                    Point point = new Point();

                    point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
                    point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                    point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

                    prevIndex = prevIndex - 1;
                    startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex)).getDATA_3());
                    startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex)).getDATA_2());
                    startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex)).getDATA_6());
                    endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex + 1)).getDATA_3());
                    endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex + 1)).getDATA_2());

                    // Skips forward past points that coincide with the start; with points 3 and 4
                    // identical, point 5 becomes the end.
                    if (startX == endX && startY == endY) {
                        int count = 2;
                        while (!(startX != endX || startY != endY)) {
                            endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex + count)).getDATA_3());
                            endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex + count)).getDATA_2());
                            count++;
                        }
                    }

                    Point2d startPnt = new Point2d();
                    startPnt.setX(startX);
                    startPnt.setY(startY);

                    Point2d endPnt = new Point2d();
                    endPnt.setX(endX);
                    endPnt.setY(endY);

                    mTargetPoint.SetX(point.GetX());
                    mTargetPoint.SetY(point.GetY());

                    // The target depends only on the start station, its azimuth and RoadOffset.
                    Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target.getX());
                    mTargetPoint.SetY(target.getY());

                    mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                    // Fits the map to the new target and the stored current position.
                    ExtendOutOf3M(mTargetPoint);
                    // Restarts the per-draw counter for the new target.
                    countStakeout = 0;
                }
                break;

            // Moves to the next station; arriving at the last one negates RoadOffset because the
            // segment then runs backwards, and the flip stays in effect until the next navigation
            // step undoes it.
            case R.id.imgbtn_NextPoint:
                int nextIndex = mStakeOutModule.getPosition();

                if (nextIndex == Integer.valueOf(mStakeOutModule.getPointArrayList().size() -1) && CheckOffsetChanged == true ){
                    RoadOffset = RoadOffset*-1 ;
                    CheckOffsetChanged  = false;
                }

                // At the last station only a message is shown.
                if (nextIndex == mStakeOutModule.getPointArrayList().size() - 1) {
                    Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                } else {
                    mStakeOutModule.setPosition(mStakeOutModule.getPosition() + 1);
                    Point point = new Point();
                    point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
                    point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                    point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

                    nextIndex = nextIndex + 1;

                    // The newly selected station is the last one, so the previous distinct point
                    // becomes the segment end.
                    if (nextIndex == mStakeOutModule.getPointArrayList().size() - 1) {
                        startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex)).getDATA_3());
                        startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex)).getDATA_2());
                        startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex)).getDATA_6());
                        endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex - 1)).getDATA_3());
                        endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex - 1)).getDATA_2());

                        if (startX == endX && startY == endY) {
                            int count = 2;
                            while (!(startX != endX || startY != endY)) {
                                endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex - count)).getDATA_3());
                                endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex - count)).getDATA_2());
                                count++;
                            }
                        }

                        // Unlike onCreateView and SetStation, the negated sign is kept after the
                        // target is computed; CheckOffsetChanged lets Prev, Next or the
                        // nearest-point search restore it.
                        RoadOffset = RoadOffset*-1 ;
                        CheckOffsetChanged = true;
                    } else {
                        startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex)).getDATA_3());
                        startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex)).getDATA_2());
                        startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex)).getDATA_6());
                        endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex + 1)).getDATA_3());
                        endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex + 1)).getDATA_2());

                        if (startX == endX && startY == endY) {
                            int count = 2;
                            while (!(startX != endX || startY != endY)) {
                                endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex + count)).getDATA_3());
                                endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(nextIndex + count)).getDATA_2());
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

                    mTargetPoint.SetX(point.GetX());
                    mTargetPoint.SetY(point.GetY());

                    Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target.getX());
                    mTargetPoint.SetY(target.getY());

                    mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                    ExtendOutOf3M(mTargetPoint);
                    countStakeout = 0;
                }
                break;

            // Finds the stake-out point closest to the current position in the background and
            // makes it the target.
            case R.id.imgbtn_NearestPoint:
                new SearchNearestPoint().execute();
                break;

            case R.id.imgbtn_StakeOutSurvey:
                // A fresh survey module is built on each press with the current instrument point
                // and correction, and this fragment subscribes to its finish callback.
                mTotalSurveyModule = new TotalStationSurveyModule(
                        (MainActivity) getActivity(), "TOTALSTATIONROADMAPCONTROL", mTotalStationPoint, adjustMentAngle);
                mTotalSurveyModule.setOnTotalStationSurveyFinished(this);

                // Without a logged-in engine nothing else happens; the module created above is
                // still kept.
                if (!Constants.CHECK_ENGINE) {
                    Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
                    return;
                }

                BaseTool iBaseTool = new BaseTool();
                m_MapControl.SetCurTool(iBaseTool);

                // Measure style 0 opens the survey ready screen, which later leads to
                // setReadySurvey; style 1 starts measuring at once; other values do nothing.
                switch (Constants.CurrentSettings.getMeasureStyle()) {
                    case 0:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("CODENAME", mCodeName);
                        bundle1.putDouble("ANT_HEIGHT", mAntHeight);
                        bundle1.putByte("SURVEY_MODE", mSurveyType);
                        bundle1.putByte("POLYLINETYPE", mPolylineType);
                        bundle1.putBoolean("MIXPOLYLINE", mPolylineMix);
                        MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(bundle1, "TOTALSTATIONROADMAPCONTROL"), true, "SURVEYREADY",0,0);

                        break;

                    case 1:
                        isSurveyStart = true;
                        if (isStakeOutStart) {
                            RelativeLayout ll = mView.findViewById(R.id.ll_StakeOutMenu);
                            ll.setVisibility(View.GONE);
                        }

                        RelativeLayout relativeLayout = mView.findViewById(R.id.ll_Survey_is_Ready);
                        relativeLayout.setVisibility(View.GONE);

                        mTotalSurveyModule.SurveyPointProgress();
                        break;
                }
                break;

            case R.id.imgbtn_ForcedSave:
                isSurveyStart = false;
                // Chooses the give-up dialog when the SurveyModule has collected points, passing
                // its two averages, and the cancel dialog otherwise.
                if (mSurveyClass.getSurveyPointArrayListSize() != 0) {
                    new PointGiveUpDialog(getActivity(), R.style.cust_dialog, mSurveyClass.getAverageValues(1), mSurveyClass.getAverageValues(0), "ROADMAPCONTROL").Show();
                } else {
                    new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL", false).Show();
                }
                break;

            // Sends command 104, restarts tracking with 401 when TotalStationMapControl's
            // stake-out flag is set, and tells the activity the point was given up.
            case R.id.imgbtn_SurveyStop:
                isSurveyStart = false;
                Constants.CheckSurvey = false;
                //토탈스테이션 측량 중지
                MainActivity.mBlueToothModule.WriteTotalStationCommand(104);
                if (TotalStationMapControl.isStakeOutStart) {
                    //토탈스테이션 스테이크아웃 시작 명령 전달(401)
                    MainActivity.mBlueToothModule.WriteTotalStationCommand(401);

                    //정보 수신 리스너 연결
                    this.mTotalStationTool.setOnTotalStationTrackingDataListener(this);
                }
                this.mCallBack.GiveUpPoint("TOTALSTATIONROADMAPCONTROL");
                break;

            // Returns to the stake-out menu and restarts tracking, or outside stake-out shows the
            // ready panel; all result panels are hidden.
            case R.id.btn_NextPoint_Cancel:
                isSurveyStart = false;
                Constants.CheckSurvey = false;// 수신 제어
                if (isStakeOutStart) {
                    mStakeOutFragment.VisibleCompass();
                    RelativeLayout ll = mView.findViewById(R.id.ll_StakeOutMenu);
                    ll.setVisibility(View.VISIBLE);

                    //토탈측량중지할 때 토탈스테이션에 스테이크아웃 시작 명령 전달(401)
                    MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
                    this.mTotalStationTool.setOnTotalStationTrackingDataListener(this);
                } else {
                    RelativeLayout relativeLayout = mView.findViewById(R.id.ll_Survey_is_Ready);
                    relativeLayout.setVisibility(View.VISIBLE);
                }
                ll_nowPointInfo.setVisibility(View.GONE);
                ll_Survey_is_Finished.setVisibility(View.GONE);
                ll_isSurveying.setVisibility(View.GONE);
                break;

            // Measures the next point with the same module and shows the surveying panel.
            case R.id.btn_NextPoint_OK:
                isSurveyStart = true;
                Constants.CheckSurvey = true;// 수신 제어
                if (isStakeOutStart) {
                    mStakeOutFragment.VisibleCompass();
                }
                ll_nowPointInfo.setVisibility(View.GONE);
                ll_Survey_is_Finished.setVisibility(View.GONE);
                RelativeLayout surveyingLayout = mView.findViewById(R.id.ll_isSurveying);
                surveyingLayout.setVisibility(View.VISIBLE);
                mTotalSurveyModule.SurveyPointProgress();
                break;

        }
    }


    /**
     * Sorts feature layers into survey layers (_point, _polyline, _polygon) and other background
     * layers, notes whether any of each kind is visible, and picks the matching fit.
     */
    public void checkMapFullExtend() {
        boolean Checkbg = false;
        boolean checkmg = false;
        boolean checkmgOnOff = false;
        boolean checkbgOnOff = false;
        for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
            if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
                if ((!m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))) {

                    if (!m_MapControl.GetMap().GetLayer(a).GetName().contains("_point") &&
                            !m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")) {

                        if ((m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon"))) {

                            checkmg = true;
                            if (m_MapControl.GetMap().GetLayer(a).GetVisible()) {
                                checkmgOnOff = true;
                            }

                        } else {
                            Checkbg = true;
                            if (m_MapControl.GetMap().GetLayer(a).GetVisible()) {
                                checkbgOnOff = true;
                            }
                            FeatureLayer layer = (FeatureLayer) (m_MapControl.GetMap().GetLayer(a));
                        }
                    } else {
                        checkmg = true;
                        if (m_MapControl.GetMap().GetLayer(a).GetVisible()) {
                            checkmgOnOff = true;
                        }
                    }
                }
            }
        }

        // With both kinds present, FullExtendBgMap is chosen only when the background is visible
        // and no survey layer is; otherwise FullExtend. With one kind present that kind decides,
        // and with none nothing is done.
        if ((checkmg == true) && (Checkbg == true)) {
            if ((checkmgOnOff == true) && (checkbgOnOff == true)) {
                FullExtend();
            } else if ((checkbgOnOff == false)) {
                FullExtend();
            } else {
                FullExtendBgMap();
            }
        } else if ((checkmg == true) && (Checkbg == false)) {
            FullExtend();
        } else if ((Checkbg == true) && (checkmg == false)) {
            FullExtendBgMap();
        }
    }

    /**
     * 배경 레이어 전체가 보이도록 화면을 맞추는 것
     */

    public void FullExtendBgMap() {
        // Fits the map to background layers only, those whose names contain none of delete,
        // _point, _polyline or _polygon, widened to include Nowlocation.
        Point Pi = new Point();
        Point Pis;
        List<Point> MaxIP = new ArrayList<Point>();
        List<Point> MinIP = new ArrayList<Point>();
        double maxX, minX, maxY, minY;
        Rectangle env = null;
        int coun = 0;
        for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
            if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
                if ((m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")) ||
                        m_MapControl.GetMap().GetLayer(a).GetName().contains("_point") ||
                        m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline") ||
                        m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")) {

                } else {
                    env = ((FeatureLayer) m_MapControl.GetMap().GetLayer(a)).GetEnvelope();
                    // Inverted or all-zero envelopes are skipped, the same rule FullExtend uses.
                    if ((env.GetRight() < env.GetLeft()) || (env.GetTop() < env.GetBottom())||
                            (env.GetLeft() ==0 && env.GetBottom() ==0 && env.GetRight() ==0 && env.GetTop() ==0) ) {
                    } else {
                        Pi = new Point(env.GetRight(), env.GetTop());
                        MaxIP.add(Pi);
                        Pis = new Point(env.GetLeft(), env.GetBottom());
                        MinIP.add(Pis);
                    }
                }

            }
        }
        if (MaxIP.size() > 0) {
            maxX = MaxIP.get(0).GetX();
            maxY = MaxIP.get(0).GetY();
            minX = MinIP.get(0).GetX();
            minY = MinIP.get(0).GetY();
            // ++coun makes coun 1, so both loops start after the first corner that seeded the
            // minimum and maximum.
            for (int i = ++coun; i < MaxIP.size(); i++) {
                if (maxX < MaxIP.get(i).GetX()) {
                    maxX = MaxIP.get(i).GetX();
                }
                if (maxY < MaxIP.get(i).GetY()) {
                    maxY = MaxIP.get(i).GetY();
                }

            }
            for (int i = coun; i < MinIP.size(); i++) {
                if (minX > MinIP.get(i).GetX()) {
                    minX = MinIP.get(i).GetX();
                }
                if (minY > MinIP.get(i).GetY()) {
                    minY = MinIP.get(i).GetY();
                }

            }
            double MaxNowX,MaxNowY,MinNowX,MinNowY;

            // Unlike FullExtend, a non-null position is included here even when it is at (0, 0).
            if(Nowlocation == null) {

                MaxNowX = maxX;
                MaxNowY = maxY;
                MinNowX = minX;
                MinNowY = minY;
            }else {
                MaxNowX = Nowlocation.GetX();
                MaxNowY = Nowlocation.GetY();
                MinNowX = Nowlocation.GetX();
                MinNowY = Nowlocation.GetY();
            }

            minX = Math.min(MinNowX, minX);
            minY = Math.min(MinNowY, minY);
            maxX = Math.max(MaxNowX, maxX);
            maxY = Math.max(MaxNowY, maxY);
            // A zero-size box centres at scale 0.0384; otherwise the box is fitted and the scale
            // value doubled, as in FullExtend.
            if ((minX == maxX) && (minY == maxY)) {
                Point center = new Point(minX, minY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            } else {
                env.Set(minX, maxY, maxX, minY);
                m_MapControl.SetExtent(env);
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
            }
        }
        // The scale label is updated at once rather than waiting for the draw listener.
        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()), getActivity()));
        m_MapControl.RefreshMapWhenFree();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refreshes the layer label on each resume, blank when the map has no layers.
        if( MainActivity.map.GetLayerCount() > 0 )
            btn_MainLayerName.setText( getNonDeletedLayerName(0) );
        else
            btn_MainLayerName.setText( "" );
        // After onDestroyView the control is null, so a new one is built with the stored MAPSCALE
        // and the same listeners and placed back under the overlays.
        if( m_MapControl == null )
        {
            android.widget.RelativeLayout.LayoutParams lParam = new android.widget.RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT );
            m_MapControl = new MapControl( getActivity() );
            m_MapControl.SetMap( MainActivity.map );

            m_MapControl.addDrawListener(mMCtlOnDraw);
            m_MapControl.addRefreshMapListener(mMapRefreshListener);
            m_MapControl.SetCurTool(new BaseTool());
            m_MapControl.setFocusableInTouchMode(true);
            m_MapControl.requestFocusFromTouch();
            m_MapControl.setFocusable(true);
            m_MapControl.setClickable(true);
            m_MapControl.requestFocus();
            m_MapControl.SetScale(MainActivity.MAPSCALE);
            ((RelativeLayout)mView.findViewById( R.id.ll_mapBody )).addView( m_MapControl, 0, lParam );

            m_MapControl.RefreshMapWhenFree();
        }
    }

    /**
     * Takes a position bundle with LAT, LON, ALT, ELE and the text fields DATA1 to DATA3: shows
     * the coordinate text, converts the position to map coordinates for the current mode, applies
     * offsets and calibration, then updates the map, any running survey and the station labels.
     * Nothing happens until InitView has run and a map control exists.
     */
    public void SetNowLocation( Bundle bundle )
    {
        DataBundle = bundle;

        if( DataBundle == null || initview == false || m_MapControl== null ) return;

        double LAT = DataBundle.getDouble("LAT") ;
        double LON = DataBundle.getDouble("LON") ;
        double ALT = DataBundle.getDouble("ALT");
        double ELE = DataBundle.getDouble("ELE");

        String DATA1 = DataBundle.getString("DATA1") ;
        String DATA2 = DataBundle.getString("DATA2") ;
        String DATA3 = DataBundle.getString("DATA3") ;

            // 12 and 13 are geographic coordinate systems; all others are plane coordinates
            if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13){

                String DatasX = "" ;
                String DatasY = "" ;

                try
                {
                    // With the point offset enabled ("y"), X(N) shows DATA1 plus the Y offset and
                    // Y(E) shows DATA2 plus the X offset; DATA1 100.000 with Y offset 0.500 shows
                    // 100.500. A parse error falls back to the raw text.
                    if( Constants.CurrentSettings.getmPointOffset_Use().equals("") == false
                            && Constants.CurrentSettings.getmPointOffset_Use().equals("y")){

                        String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
                        String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

                        double offsetX = Double.valueOf(strOffset_x);
                        double offsetY = Double.valueOf(strOffset_y);

                        double DataX = Double.valueOf(DATA1);
                        double DataY = Double.valueOf(DATA2);

                        DatasX = FunctionClass.getdoublePoint_0_3f(DataX+offsetY)  ;
                        DatasY = FunctionClass.getdoublePoint_0_3f(DataY+offsetX) ;
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DatasX);
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DatasY);
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);


                    }else{
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
                        ((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);
                    }


                }catch (Exception e)
                {
                    ((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
                    ((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
                    ((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);
                }

            } else {
                ((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.Latitude) +" " + DATA2 );
                ((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText(getString(R.string.Longitude)+" " + DATA1);
                ((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(getString(R.string.Elevation)+" " + DATA3);
            }

        // Conversion and map updates are skipped while either LAT or LON is exactly 0.
        if( LAT != 0 && LON != 0 )
        {

            OutDouble outX = new OutDouble(0);
            OutDouble outY = new OutDouble(0);
            OutDouble outZ = new OutDouble(0);

            LAT = MainActivity.GL.ToDegree(LAT);
            LON = MainActivity.GL.ToDegree(LON);

            // Mode 12 keeps degrees: through these fields the map X receives the longitude and the
            // map Y the latitude.
            if(Constants.COORDINATE_VALUE == 12){
                convertedLat = LON;
                convertedLon = LAT;
                convertedAlt = ALT;
            }else if(Constants.COORDINATE_VALUE == 13){

                // Mode 13 converts to Bessel first; the map X then receives outY and the map Y
                // outX.
                MainActivity.GL.WGS84LLHToBesselLLH( LAT, LON, ALT, outX, outY, outZ );
                convertedLat = outY.getValue();
                convertedLon = outX.getValue();
                convertedAlt = ALT;
            }else{
                // Other modes project to TM; outY goes to the map X and outX to the map Y, with
                // the X offset added to the map X and the Y offset to the map Y when the point
                // offset is on.
                MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX, outY, outZ);

                if( Constants.CurrentSettings.getmPointOffset_Use().equals("") == false
                        && Constants.CurrentSettings.getmPointOffset_Use().equals("y")){

                    String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
                    String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

                    double offsetX = Double.valueOf(strOffset_x);
                    double offsetY = Double.valueOf(strOffset_y);

                    convertedLat = outY.getValue() + offsetX;
                    convertedLon = outX.getValue() + offsetY;
                    convertedAlt = ALT;
                }else{
                    convertedLat = outY.getValue();
                    convertedLon = outX.getValue();
                    convertedAlt = ALT;
                }

            }
            // When enabled, calibration is applied after projection and offsets and replaces all
            // three coordinates.
            if( MainActivity.calibrationApply )
            {
                Point3d p3d = MainActivity.applyCalibration(convertedLat, convertedLon, convertedAlt);
                convertedLat = p3d.x;
                convertedLon = p3d.y;
                convertedAlt = p3d.z;
            }
            Point ptlocation = new Point(false, true);
            ptlocation.SetX( convertedLat );
            ptlocation.SetY( convertedLon );
            ptlocation.SetZ( convertedAlt );
            Nowlocation = ptlocation ;
            // MINIMUM_SCALE is fixed from the first valid position only; in plane modes
            // ExtendsPoint gives 2 × 0.0075 / 320 = 0.000046875.
            if( isGetMinimumScale == false )
            {
                MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
                isGetMinimumScale = true;
            }

            // Recentres only when the new position has left the visible extent, so small moves do
            // not pan the map.
            if( bMoveCenter == true )
            {

                Rectangle rect = m_MapControl.GetExtent();
                if( !rect.IsContain(ptlocation) )
                {
                    m_MapControl.CenterAt(ptlocation);
                    m_MapControl.RefreshMapWhenFree();
                }
            }
            m_MapControl.invalidate();



            // During a SurveyModule survey each position is handed on with LAT, LON, ELE, the
            // bundle and the map point.
            if(isSurveyStart)
                mSurveyClass.SurveyPointProgress(LAT,LON,ELE, DataBundle, Nowlocation);

            // Fills the status bar: "inNotRoad" shows the out-of-range text and hides the offset,
            // otherwise the station text and the signed road offset are shown.
            StationName = GetStationName(Nowlocation, DistanceObject);

            if ("inNotRoad".equals(StationName)) {
                ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.OUT_OF_RANGE));

                ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.GONE);
            } else {
                if ((((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).getVisibility()) == View.GONE) {
                    ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.VISIBLE);
                }

                if (StationName != null && StationName != "") {
                    ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(StationName + "m");
                } else {
                    ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText("0 m");
                }

                // 200000 marks that no road distance was found
                if( DistanceObject.GetDistanceOfRoad() == 200000 )
                {

                    ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0 m");
                }else {
                    // Negative offsets are labelled LEFT and zero or positive ones RIGHT, using
                    // the sign GetRoadOffset gave.
                    if (DistanceObject.GetDistanceOfRoad() < 0) {

                        ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) + "m(" + getString(R.string.LEFT) + ")");
                    } else {
                        ((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setText(FunctionClass.getdoublePoint_0_3f(DistanceObject.GetDistanceOfRoad()) + "m(" + getString(R.string.RIGHT) + ")");
                    }
                }
            }
        }
    }
	
	/**
	 * Draws, in order, the instrument marker, base points, any search result and, during stake-out
	 * with no survey running, the dashed guide, close-range circles, target line and flag; all of
	 * it is skipped when the RefMP_point layer is absent.
	 */
	private void DrawNowLocation(Canvas canvas)
	{
////////////////////////////////////////////CanvasDraw Location/////////////////////////////////////////////
		int layer_index = (int)MainActivity.map.GetLayerIndex("RefMP_point"); 
		
		if (layer_index != -1) {	
			
			Paint paint = new Paint();
			android.graphics.Point ptlocation;
			
			// The marker bitmap is decoded on every draw and recycled at the end of this block.
			Bitmap gps_location =	BitmapFactory.decodeResource(getResources(), R.drawable.now_point);
		
		
		// Both branches compute the instrument's pixel position, which the guide line needs, and
		// draw the centred marker only when CheckLayerMP is set.
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			paint.setColor(Color.BLUE);
			ptlocation = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			if(Constants.CheckLayerMP)
				canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth() / 2, 
						ptlocation.y - gps_location.getHeight() / 2, paint);
			
		} else {
			paint.setColor(Color.BLUE);
			ptlocation = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			if(Constants.CheckLayerMP)
				canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth() / 2, 
						ptlocation.y - gps_location.getHeight() / 2, paint);
		}
		
		//Draw Base Point
		if(Constants.CheckLayerBP){
			gps_location = BitmapFactory.decodeResource(getResources(), R.drawable.basepoint);
			try{
			// Each base point is drawn centred at its pixel position; any failure ends the loop
			// silently.
			for(int i=0; i<mTotalStationBase.size(); i++){
				android.graphics.Point ptlocations;
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					paint.setColor(Color.BLUE);
					ptlocations = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
					canvas.drawBitmap(gps_location, ptlocations.x - gps_location.getWidth() / 2, 
							ptlocations.y - gps_location.getHeight() / 2, paint);
					
				} else {
					paint.setColor(Color.BLUE);
					ptlocations = m_MapControl.ToPixel(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
					canvas.drawBitmap(gps_location, ptlocations.x - gps_location.getWidth() / 2, 
							ptlocations.y - gps_location.getHeight() / 2, paint);
				}
			}
			}catch( Exception e )
			{
			}
		}
///////////SearchLocationOperation//////////////////////////////////////////////

		if(SearchedLocation && SearchPointHashMap != null)
		{
			Paint PT = new Paint();
			PT.setTextSize(40);
			PT.setColor(Color.BLUE);

			// TYPE decides how POINT is cast: a single Point for 1, a list of Points for 2 and 3.
			byte type =(Byte)SearchPointHashMap.get("TYPE");
			switch(type)
			{
				case 1:// 포인트
					   Point searchPt = (Point)SearchPointHashMap.get("POINT");
					   android.graphics.Point pt = m_MapControl.ToPixel(searchPt.GetX(), searchPt.GetY());
					   Bitmap stakeout_flag =	BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
					   canvas.drawBitmap(stakeout_flag,  pt.x - stakeout_flag.getWidth() / 2, 
							   pt.y - stakeout_flag.getHeight() / 2, PT);
					   stakeout_flag.recycle();    
					   canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+(String)SearchPointHashMap.get("NAME")+getString(R.string.serch_nowlocation_msg_2), pt.x,pt.y, PT);
					   break;
				case 2:// 라인
						@SuppressWarnings("unchecked")
						ArrayList<Point> mSearchPolylineArr	= (ArrayList<Point>)SearchPointHashMap.get("POINT");
						Paint linePaint = new Paint();
				    	linePaint.setColor(Color.RED);
				    	linePaint.setStyle(Paint.Style.STROKE);
				    	linePaint.setStrokeWidth(8);
				    	
						// Draws the line as consecutive segments; a list with fewer than two
						// points draws none.
						int PointArrSize = mSearchPolylineArr.size();
						for(int i=1; i < PointArrSize; i++)
						{
							android.graphics.Point first = m_MapControl.ToPixel(mSearchPolylineArr.get(i - 1).GetX(), mSearchPolylineArr.get(i -1).GetY());
							android.graphics.Point Second = m_MapControl.ToPixel(mSearchPolylineArr.get(i).GetX(), mSearchPolylineArr.get(i).GetY());
							
							canvas.drawLine(first.x, first.y, Second.x, Second.y, linePaint);
						}
						
						// The label is placed at the mean of the vertices.
						Point averagePoint = getAverageSearchPoint(mSearchPolylineArr);
						android.graphics.Point textPt = m_MapControl.ToPixel(averagePoint.GetX(), averagePoint.GetY());
						
						canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+(String)SearchPointHashMap.get("NAME")+getString(R.string.serch_nowlocation_msg_2), textPt.x, textPt.y, PT);
						break;
				case 3://폴리곤
						@SuppressWarnings("unchecked")
						ArrayList<Point> mSearchPolygonArr	= (ArrayList<Point>)SearchPointHashMap.get("POINT");
						Paint polygonPaint = new Paint();
						polygonPaint.setColor(Color.argb(127, 255, 0, 0));
						polygonPaint.setStyle(Paint.Style.FILL);
						polygonPaint.setStrokeWidth(8);
						
						// The path is filled with a translucent red; a filled path is closed
						// implicitly, so no closing segment is added.
						Path  path = new Path();
						for (int i = 0; i < mSearchPolygonArr.size(); i++) {
							android.graphics.Point first = m_MapControl.ToPixel(mSearchPolygonArr.get(i).GetX(), mSearchPolygonArr.get(i).GetY());
							if (i == 0) {
								path.moveTo(first.x, first.y);
							} else {
								path.lineTo(first.x, first.y);
							}
						}
						
						canvas.drawPath(path, polygonPaint);
						Point averagePointgon = getAverageSearchPoint(mSearchPolygonArr);
						android.graphics.Point textPtgon = m_MapControl.ToPixel(averagePointgon.GetX(), averagePointgon.GetY());
						
						canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+(String)SearchPointHashMap.get("NAME")+getString(R.string.serch_nowlocation_msg_2), textPtgon.x, textPtgon.y, PT);
						break;
			}
		}

//////////////////////StakeoutLocation////////////////////////////////////////////////////
		
		if(isSurveyStart == false && isStakeOutStart == true && mTrackingDataBundle != null)
		{
			// HARAD from the tracking bundle is used here as an angle in radians.
			float HARAD = (float)mTrackingDataBundle.getDouble("HARAD");
			Paint linePaint = new Paint();
	    	linePaint.setColor(getResources().getColor(R.color.orange));
	    	linePaint.setStyle(Paint.Style.STROKE);
	    	linePaint.setStrokeWidth(8);
	    	linePaint.setPathEffect(new DashPathEffect(new float[]{(float)10.0, (float)20.0}, (float)0.0));
			
			// direction of the dashed guide line, normalized to [0, 2π]
			double AngleResult = Math.PI*2 - HARAD - adjustMentAngle;
			while(AngleResult > Math.PI*2) AngleResult = AngleResult - Math.PI*2;
			while(AngleResult < 0) AngleResult = AngleResult + Math.PI*2;
			
			// Canvas corners in pixels; with the instrument's pixel they split the directions into
			// the four edges the guide ray can leave through.
			android.graphics.Point ImageLeftTop = new android.graphics.Point(0,0);
			android.graphics.Point ImageRightTop = new android.graphics.Point(canvas.getWidth(),0);
			android.graphics.Point ImageLeftBottom = new android.graphics.Point(0,canvas.getHeight());
			android.graphics.Point ImageRightBottom = new android.graphics.Point(canvas.getWidth(),canvas.getHeight());
			
			// angles from the current position to the four canvas corners
			double RTr = Math.atan((double) ptlocation.y / (ImageRightTop.x - ptlocation.x));
			// Example for a 1000 × 800 canvas with the instrument at (500, 400): RTr ≈ 0.675, LTr
			// ≈ 2.467, LBr ≈ 3.816 and RBr ≈ 5.608 radians, counter-clockwise with screen Y
			// pointing up.
			double LTr = Math.atan((double) ptlocation.y / (ptlocation.x * -1)) + Math.PI;
			double LBr = Math.atan(((double) ImageLeftBottom.y - ptlocation.y) / ptlocation.x) + Math.PI;
			double RBr = Math.PI *2 - Math.atan(((double) ImageRightBottom.y - ptlocation.y) / ((double) ImageRightBottom.x - ptlocation.x));
			
			double CircleX;
			double CircleY;
			
			// From 0 to RTr the ray leaves through the right edge, at a Y found from the angle's
			// tangent and the horizontal distance to that edge.
			if(0 <= AngleResult && AngleResult < RTr){//AB IMAGE RIGHT TOP
				CircleX = ImageRightTop.x;
				CircleY = Math.tan(Math.PI - AngleResult) * ((double) canvas.getWidth() - ptlocation.x) + ptlocation.y;
				canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
			else if(RTr <= AngleResult && AngleResult < LTr){//BC IMAGE TOP
				// Top edge; in the example AngleResult 1.0 gives X = 500 − 400 / tan(π − 1.0) ≈
				// 757 at Y 0.
				CircleX = ptlocation.x - (ptlocation.y / Math.tan(Math.PI - AngleResult));
				CircleY = 0;
				canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
			else if(LTr <= AngleResult && AngleResult < LBr){//CD LEFT TOP
				CircleX = 0;
				// Left edge, at a Y found from the tangent and the distance to X 0.
				CircleY = ptlocation.y - (Math.tan(Math.PI - AngleResult) * ptlocation.x) ;
				canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
			else if(LBr <= AngleResult && AngleResult < RBr){//DA DOWN
					// Bottom edge, at an X found from the distance to the canvas height.
					CircleX = ptlocation.x + ((double) canvas.getHeight() - ptlocation.y) / Math.tan(Math.PI *2- AngleResult);
					CircleY = canvas.getHeight();
					canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
			else if(RBr <= AngleResult && AngleResult <= Math.PI*2){
				CircleX = canvas.getWidth();
				// The rest of the circle up to 2π leaves through the right edge again, below the
				// instrument.
				CircleY = Math.tan(Math.PI * 2 - AngleResult) * ((double) canvas.getWidth() - ptlocation.x) + ptlocation.y;
				canvas.drawLine(ptlocation.x, ptlocation.y, (float) CircleX, (float) CircleY, linePaint);
			}
				// within 3 m of the target: zoom to the target and draw the tolerance circles
				if(dist < 3){
						// On first entering the 3 range: clicks My Position, removes the map tool,
						// zooms to a window around the target (4 map units wide in plane modes)
						// and disables the zoom buttons so the view stays fixed.
						if(isStakeOut3Meters == false)
						{
							isStakeOut3Meters = true;
							img_MyPosition.performClick();
							m_MapControl.SetCurTool(null);
							ExtendsForStakeOut(mTargetPoint);
							m_MapControl.CenterAt(mTargetPoint);
							
							img_ZoomOut.setEnabled(false);
							img_ZoomIn.setEnabled(false);
							img_Fullextend.setEnabled(false);
						}
						Paint paintOfLine = new Paint();
				    	paintOfLine.setColor(Color.RED);
				    	paintOfLine.setStrokeWidth(2);
				    	// Builds two points beside the target whose pixel distances give the
				    	// circle radii: 0.3 and 0.2 along X in plane modes, TM shifts of 0.2 and
				    	// 0.1 in modes 12 and 13.
				    	double x = mTargetPoint.GetX(), y = mTargetPoint.GetY(), z = mTargetPoint.GetZ();
				    	OutDouble tmx = new OutDouble(0),tmy = new OutDouble(0), tmz =new OutDouble(0);
				    	OutDouble lon=new OutDouble(0), lat= new OutDouble(0), alt = new OutDouble(0);
						Point CirclePoint1 = new Point();
						Point CirclePoint2 = new Point();
						
						if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
							CirclePoint1.SetX(mTargetPoint.GetX() + 0.3);
							CirclePoint1.SetY(y);
							CirclePoint2.SetX(mTargetPoint.GetX() + 0.2);
							CirclePoint2.SetY(y);
						} else  {
							// The geographic target is projected to TM, in mode 13 after
							// converting Bessel to WGS84; the Y and X are passed in that order.
							switch(Constants.COORDINATE_VALUE){
								case 12:
									MainActivity.GL.SetCoordNumbers(3);
									MainActivity.GL.WGS84LLHToTM(y,x,z,tmx,tmy,tmz);
									break;
								case 13:
									OutDouble OutD1 =   new OutDouble(0);
									OutDouble OutD2 =   new OutDouble(0);
									OutDouble OutD3 =   new OutDouble(0);
									MainActivity.GL.SetCoordNumbers(9);
									MainActivity.GL.BesselLLHToWGS84LLH(y,x,z,OutD1,OutD2, OutD3);//Bessel => WGS84
									MainActivity.GL.WGS84LLHToTM(OutD1.getValue(),OutD2.getValue(),OutD3.getValue(),tmx,tmy,tmz);
									break;
							}
							OutDouble OutBesselX = new OutDouble(0);
							OutDouble OutBesselY = new OutDouble(0);
							OutDouble OutBesselZ = new OutDouble(0);
							// Shifted by 0.2 in the first TM coordinate and converted back (to
							// Bessel in mode 13); that latitude output becomes CirclePoint1's X
							// and the target's X its Y.
							MainActivity.GL.TMToWGS84LLH(tmx.getValue()+0.2, tmy.getValue(), tmz.getValue(),lat,lon,alt);
							if(Constants.COORDINATE_VALUE == 13)
								MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
							if(Constants.COORDINATE_VALUE == 12)
							{
								CirclePoint1.SetX(lat.getValue());
								CirclePoint1.SetY(x);
							}
							else {
								CirclePoint1.SetX(OutBesselX.getValue());
								CirclePoint1.SetY(x);
							}
							// Same for the second circle with a shift of 0.1, after rounding the
							// TM value to 8 decimals with getdoublePoint_0_8f.
							MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(tmx.getValue()))+0.1, tmy.getValue(),tmz.getValue(),lat,lon,alt);
							if(Constants.COORDINATE_VALUE == 13 )
								MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);														
							if(Constants.COORDINATE_VALUE == 12)
							{
								CirclePoint2.SetX(lat.getValue());
								CirclePoint2.SetY(x);
							}
							else {
								CirclePoint2.SetX(OutBesselX.getValue());
								CirclePoint2.SetY(x);
							}
						}

					android.graphics.Point CirclePtx1,  CirclePtx2;
					
					// Geographic circle points hold the latitude in X, so their coordinates are
					// swapped when converted to pixels.
					if(Constants.COORDINATE_VALUE==12 || Constants.COORDINATE_VALUE == 13){
						CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetY(), CirclePoint1.GetX());
						CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetY(), CirclePoint2.GetX());
					}
					else {
						CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetX(), CirclePoint1.GetY());
						CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetX(), CirclePoint2.GetY());
					}
				
					android.graphics.Point destinationPoint = m_MapControl.ToPixel(x, y);
					
			    	
					float Radious, Radious2;
					// Each radius is the absolute pixel difference along one axis, Y for
					// geographic and X for plane; the square root of a square is just that
					// absolute value, so 0.3 map units at 100 pixels per unit gives 30.
					if(Constants.COORDINATE_VALUE==12 || Constants.COORDINATE_VALUE == 13){
						Radious = (float)Math.sqrt(Math.pow(CirclePtx1.y - destinationPoint.y, 2));
						Radious2 = (float)Math.sqrt(Math.pow(CirclePtx2.y - destinationPoint.y, 2));
					}
					else{
						Radious = (float)Math.sqrt(Math.pow(CirclePtx1.x - destinationPoint.x, 2));
						Radious2 = (float)Math.sqrt(Math.pow(CirclePtx2.x - destinationPoint.x, 2));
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
					
					//목표점을 기준으로 두개의 원을 그린다.
					canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious, Circle1);
					// The outer circle is drawn as a black outline and again filled with
					// translucent red; the inner one only as an outline.
					canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious2, Circle2);
					//아래 코드 - 원에 색상을 채우기 위한 코드
					canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious, Circle3);
					
				}
				else{
					// Leaving the 3 range restores the base tool and the zoom buttons and fits the
					// map to the target and the current position.
					if(isStakeOut3Meters == true)
					{
						m_MapControl.SetCurTool(new BaseTool());
						isStakeOut3Meters = false;
						if(check == false){
							check = true;
						}
						img_ZoomOut.setEnabled(true);
						img_ZoomIn.setEnabled(true);
						img_Fullextend.setEnabled(true);
						ExtendOutOf3M(mTargetPoint);
					}
					
					// While outside 3, every draw refits the map to the instrument and the target.
					ExtendsForStakeOut3m(mTargetPoint);
					
					countStakeout++;
				}
			
			
			    Paint PT = new Paint();
				PT.setTextSize(40);
				PT.setColor(Color.BLUE);
				// The progress fragment recomputes distance and direction on every draw.
				mStakeOutFragment.CalculateDistanceAndDirection();
				
				paint.setStrokeWidth(2);
				// Straight line from the instrument's pixel to the target's, then the flag bitmap
				// centred on the target.
				android.graphics.Point targetPt = m_MapControl.ToPixel(mTargetPoint.GetX(), mTargetPoint.GetY());
				canvas.drawLine(ptlocation.x, ptlocation.y, targetPt.x, targetPt.y, paint);				
				
				Bitmap stakeout_flag =	BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				canvas.drawBitmap(stakeout_flag,  targetPt.x - stakeout_flag.getWidth() / 2, 
						targetPt.y - stakeout_flag.getHeight() / 2, PT);
				stakeout_flag.recycle();
			}
			// Recycles whichever bitmap gps_location last held, the base-point one when
			// CheckLayerBP is set.
			gps_location.recycle();
		}
	}

	/**
	 * 스테이크 아웃을 할 때 나의 위치와 스테이크 아웃하는 포인트를 포함하는 화면을 만들어 내는 함수
	 * @param TargetPoint
	 */
	public void ExtendsForStakeOut3m(Point TargetPoint){
			
		// Fits the map to the box spanned by the target and the instrument, not the tracked
		// position, then divides the scale by 0.3. The four branches use strict comparisons, so
		// when the target shares an X or Y with the instrument none matches and the box stays at
		// zero on every side.
		double 
		GetRealMinX = 0,
		GetRealMinY = 0,
		GetRealMaxX = 0,
		GetRealMaxY = 0,
		StakeOutX	 = TargetPoint.GetX(),
		StakeOutY	 = TargetPoint.GetY(),
		NowLocationX = mTotalStationPoint.GetX(),
		NowLocationY = mTotalStationPoint.GetY();
		
					if(StakeOutX < NowLocationX && StakeOutY < NowLocationY)
					{
						GetRealMaxX = NowLocationX;
						GetRealMaxY = NowLocationY;
						GetRealMinX = StakeOutX;
						GetRealMinY = StakeOutY;
					}
					else if(StakeOutX > NowLocationX && StakeOutY < NowLocationY)
					{
						GetRealMaxX = StakeOutX;
						GetRealMaxY = NowLocationY;
						GetRealMinX = NowLocationX;
						GetRealMinY = StakeOutY;
					}
					else if(StakeOutX > NowLocationX && StakeOutY > NowLocationY)
					{
						GetRealMaxX = StakeOutX;
						GetRealMaxY = StakeOutY;
						GetRealMinX = NowLocationX;
						GetRealMinY = NowLocationY;
					}
					else if(StakeOutX < NowLocationX && StakeOutY > NowLocationY)
					{
						GetRealMaxX = NowLocationX;
						GetRealMaxY = StakeOutY;
						GetRealMinX = StakeOutX;
						GetRealMinY = NowLocationY;
					}
					
					Rectangle env = new Rectangle();
					env.Set(GetRealMinX, GetRealMaxY, GetRealMaxX, GetRealMinY);
					m_MapControl.SetExtent(env);
					// Dividing by 0.3 multiplies the scale value by about 3.33, so 0.03 becomes
					// 0.1.
					m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
					m_MapControl.RefreshMapWhenFree();
	}
	
	public void setSelectedLayer(Layer layer)
	{
		// Shows the chosen layer's name on the layer button.
		btn_MainLayerName.setText((layer).GetName());
	}

	/**
	 * SurveyModule finish callback: ends the survey state, shows the finish panel and, in
	 * stake-out, the target-minus-measured differences, then previews the next point name and
	 * shows the averaged coordinates and both precision values.
	 */
	@Override
	public void setOnSurveyFinished(String codeName, Point splitAveragePoint) {
		//조사한 포인트의 평균값
		//splitAveragePoint : x = 횡, y = 종, z = 표고
		AveragePoint = splitAveragePoint;

		//조사 끝남
		isSurveyStart = false;
		isFinish = true;

		//조사 애니메이션으로 업데이트 되는 레이아웃 안보이게 끔
		ll_isSurveying.setVisibility(View.GONE);

		//조사 완료 안내 화면 표시
		ll_Survey_is_Finished.setVisibility(View.VISIBLE);
		if(isStakeOutStart){
		    mStakeOutFragment.InvisibleCompass();
		}
		//현재 조사한 포인트의 이름과 좌표를 표시해주는 레이아웃
		ll_nowPointInfo.setVisibility(View.VISIBLE);

		if (isStakeOutStart) {
			//조사한거하고 나의 설계점 바로 좌표의 차이값를 보여주는 레이아웃 
			ll_pointresult.setVisibility(View.VISIBLE);

			if (AveragePoint != null && mTargetPoint != null) {

				// Differences are target minus measured with 4 decimals; target X 100.0000 and
				// measured 99.9876 give 0.0124.
				String strX = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetX()
						- AveragePoint.GetX());
				String strY = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetY()
						- AveragePoint.GetY());
				String strZ = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetZ()
						- AveragePoint.GetZ());

					// Both branches fill the same labels: the X tolerance label shows the Y
					// difference and the Y label the X difference.
					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX))
								.setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY))
								.setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ))
								.setText(getString(R.string.tolerance_Z) + " " + strZ);
					} else {
						
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX))
								.setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY))
								.setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ))
								.setText(getString(R.string.tolerance_Z) + " " + strZ);
					}
			}

		} else {
			ll_pointresult.setVisibility(View.GONE);
		}

		// 현재포인트에서 다음포인트의 이름을 얻어내 미리 보여줌.
		mPointName = Constants.CurrentSettings.getLastPointName();
		// The code returned by the survey becomes the default for the next point.
		mCodeName = codeName;

		((TextView) ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion))
				.setText(getString(R.string.NEXT_POINT) + FunctionClass.getNextPointName(mPointName)
						+ getString(R.string.CONTINUE_MEASUREING));
		((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop))
				.setText(getString(R.string.HorizontalPrecision)
						+ " "
						+ FunctionClass.getdoublePoint_0_4f(mSurveyClass
								.getAverageValues(1)));
		((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop))
				.setText(getString(R.string.VerticalPrecision)
						+ " "
						+ FunctionClass.getdoublePoint_0_4f(mSurveyClass
								.getAverageValues(0)));

		// 위치 설정
		RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mLayout.topMargin = 5;

		((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName))
				.setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ " + mPointName + " ]");

			// Geographic modes show Y as latitude and X as longitude with 8 decimals; plane modes
			// show Y as X(N) and X as Y(E) with 3 decimals.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
					.setText(getString(R.string.Latitude) + " "
							+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
					.setText(getString(R.string.Longitude) + " "
							+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
					.setText(getString(R.string.PyoGo) + " "
							+ FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
			}else{
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
				.setText("X(N) "
						+ FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
				.setText("Y(E) "
						+ FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
				.setText("Z(H) "
						+ FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
			}

		m_MapControl.RefreshMapWhenFree();

	}

	/**
	 * Updates the surveying panel: observations done out of the planned count, or for save style 1
	 * the time interval plus, when distance use is on, the distance times 0.01 with 2 decimals
	 * (150 shows as 1.50).
	 */
	public void setProgrss(int progress, int OKCount, String SurveyPointName) {

		if (Constants.CurrentSettings.getSaveStyle() != 1) {
			((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(OKCount)
					+ getString(R.string.Times));
			((TextView) ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setText(String.valueOf(Constants.CurrentSettings.getObservationCount()) 
					+ getString(R.string.Times));
		} else {
			((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(Constants.CurrentSettings.getTime())
					+ getString(R.string.road_survey_interval_msg)
					+ (Constants.CurrentSettings.getDistanceUse() != null && Constants.CurrentSettings.getDistanceUse() ? "\n" + FunctionClass.getdoublePoint_0_2f((double) Constants.CurrentSettings.getDistance() * 0.01)
					+ getString(R.string.road_survey_miter_msg) : ""));
		}

		((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setText("[ " + SurveyPointName + " ]");
	}

	/*
	 * 번들 값으로 조사 준비를 설정함.
	 */
	public void setReadySurvey(Bundle bundle) {
		
		// Applies the ready screen's choices and starts a total station survey: swaps the menu or
		// ready panel for the surveying panel, resets the module's point list and reads name,
		// code, mode, memo and polyline options from the bundle.
		if(isStakeOutStart){
			((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
		} else {
			((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
		}
		
		((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);

		mTotalSurveyModule.InitSurveyPointItems();

		mPointName = bundle.getString("POINTNAME");
		mCodeName = bundle.getString("CODENAME");
		// A missing SURVEY_MODE defaults to 1 and a missing POLYLINETYPE to 0.
		mSurveyType = bundle.getByte("SURVEY_MODE", (byte) 1);
		mMemo = bundle.getString("MEMO");
		mPolylineMix = bundle.getBoolean("MIXPOLYLINE", false);
		mPolylineType = bundle.getByte("POLYLINETYPE", (byte) 0);

		mAntHeight = bundle.getDouble("ANT_HEIGHT");
		
		// Layer label: 1 gives code_point, 2 code_polygon, 16 code_polyline or mix_polyline; other
		// types leave the label as it is.
		switch (mSurveyType) {
		case 1:
			btn_MainLayerName.setText(mCodeName + "_point");
			break;
		case 2:
			btn_MainLayerName.setText(mCodeName + "_polygon");
			break;
		case 16:
			if (mPolylineMix) {
				btn_MainLayerName.setText("mix_polyline");
			} else {
				btn_MainLayerName.setText(mCodeName + "_polyline");
			}
			break;
		}
		
		// The module receives the current instrument point before SurveyReady so its measurements
		// start from it.
		mTotalSurveyModule.SetNewMechinepoint(mTotalStationPoint);
		mTotalSurveyModule.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(mAntHeight), mMemo, mPolylineMix);
		
		isSurveyStart = true;

	}
	
	public void setStopSurvey(){
		isSurveyStart = false;
	}

	/*
	 * 탐색기능으로 부터 받는 좌표값들
	 */
	@SuppressWarnings("unchecked")
	public void ShowSearchedLocation(HashMap<String, Object> mSendHashMap) {
		// Stores the search result, shows the add-stake-out panel with its Stop button wired, and
		// centres the map on the result.
		SearchedLocation = true;
		SearchPointHashMap = mSendHashMap;
		((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
		((Button) ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);

		// Once the 3 range has been left at least once, My Position is clicked first; the centring
		// below then overrides it.
		if (check) {
			// 내위치 버튼이 눌려저있을때
			img_MyPosition.performClick();
		}
		
		// A point centres on itself; lines and polygons on the mean of their vertices.
		if((Byte)mSendHashMap.get("TYPE")==1){
			m_MapControl.CenterAt((Point) mSendHashMap.get("POINT"));
		}else{

			m_MapControl.CenterAt(getAverageSearchPoint((ArrayList<Point>) mSendHashMap.get("POINT")));
		}
	}

	/**
	 * Stores the distance for DrawNowLocation's 3 threshold and shows the direction arrow only
	 * above it.
	 */
	public void ReceiveDistanceAndAzimuth(double Distance, double Azimuth) {		
		dist = Distance;
		if (Distance > 3) {
			if (ll_Arrow.getVisibility() == View.GONE) {
				ll_Arrow.setVisibility(View.VISIBLE);
			}
			float mCurrentAzimuth = (float) Azimuth;
			// From and to angles are equal, so the arrow jumps to Azimuth degrees about its centre
			// with no sweep, and setFillAfter holds it there; 45 leaves it turned 45 degrees.
			RotateAnimation ra = new RotateAnimation(mCurrentAzimuth, mCurrentAzimuth, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			ra.setDuration(100);
			ra.setFillAfter(true);
			img_StakeOutdirectionArrow.startAnimation(ra);
		}else{
			Log.i("AZIMUTH",String.valueOf(Distance));
			// Within 3 the arrow is hidden and the close-range circles take over.
			if (ll_Arrow.getVisibility() == View.VISIBLE) {
				ll_Arrow.setVisibility(View.GONE);
			}
		}

	}

	
	/**
	 * Toggles map editing tools on ACTION_DOWN for the connect-line, connect-polygon, new-connect
	 * and delete buttons; the flags are static, so the state carries over to new views until
	 * InitView resets it.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		BaseTool iBaseTool;
		
		Context mTo = getActivity();
		
		int eventAction = event.getAction();
		switch (v.getId()) {
		case R.id.imgbtn_ConnectLine :
			if (eventAction == MotionEvent.ACTION_DOWN) {
	    		// Turning the line mode on only sets the flag; turning it off installs the base
	    		// tool.
	    		if(!CheckLineStart){
	    			CheckLineStart = true;
	    		}else{
	    			iBaseTool = new BaseTool();
					m_MapControl.SetCurTool(iBaseTool);
	    			CheckLineStart = false;
	    		}
	    		
	    	}
			break;
		case R.id.imgbtn_ConnectPolygon :
			if (eventAction == MotionEvent.ACTION_DOWN) {
	    		if(!CheckGonStart){
	    			CreateGon CG1 = new CreateGon(mTo, m_MapControl);
					m_MapControl.SetCurTool(CG1);
	    			CheckGonStart = true;
	    		}else{
		    		iBaseTool = new BaseTool();
					m_MapControl.SetCurTool(iBaseTool);
					CheckGonStart = false;
	    		}
	    	}
			break;

		// Starts another polygon only when polygon mode is on and line mode is off.
		case R.id.imgbtn_NewConnect: 
			if (eventAction == MotionEvent.ACTION_DOWN) {
				if(!CheckLineStart){
		    		if(CheckGonStart){		
		    			CreateGon CG1 = new CreateGon(mTo, m_MapControl);
		    			m_MapControl.SetCurTool(CG1);
		    		}
				}		    	
	    	}
			break;
		case R.id.imgbtn_DeletePoint : 
			if (eventAction == MotionEvent.ACTION_DOWN) {
	    		if(!CheckDelete){
	    			PointDelete CG1 = new PointDelete(mTo, m_MapControl);
					m_MapControl.SetCurTool(CG1);
					CheckDelete = true;
	    		}else{
		    		iBaseTool = new BaseTool();
					m_MapControl.SetCurTool(iBaseTool);
					CheckDelete = false;
	    		}
	    	}
			break;
		}
		// Returning false lets the buttons' own click handling run as well.
		return false;
		

	}
	
	/* 현재 조사중인지 아닌지 상태에 따라 리턴값을 다르게 해줌 */
	public boolean isSurveyNow() {
		return isSurveyStart;
	}

	/* 도로관리 스테이션 설정 */
	public void setStakeoutForRoad(ArrayList<BasicVO> TotalStationInfo, int selectedIndexFromStationInfo,
			String RoadName, String offset, String StakeoutPntHeight) {
	}

	/* 선택한 스테이크아웃 포인트가 3M이상 떨어졌을때*/
	public void ExtendOutOf3M(Point StakeoutPoint)
	{
		// Fits the map to the stake-out point and the stored current position (convertedLon,
		// convertedLat), then divides the scale by 0.3.
		double stakeoutX=0.0,stakeoutY=0.0,currentX = 0.0,currentY = 0.0,maxX = 0.0,minX = 0.0,maxY = 0.0,minY = 0.0;
		
		stakeoutX = StakeoutPoint.GetX();
		stakeoutY = StakeoutPoint.GetY();
		
		if(Constants.COORDINATE_VALUE == 12){
			MainActivity.GL.SetCoordNumbers(3);
			// The map and the stake-out point are in geographic units, so the station is used as
			// drawn: onCreateView took convertedLon from its X and convertedLat from its Y.
			currentX = convertedLon;
			currentY = convertedLat;
		}else if(Constants.COORDINATE_VALUE == 13){
			MainActivity.GL.SetCoordNumbers(9);
			currentX = convertedLon;
			currentY = convertedLat;
		}else{
			// In other coordinate modes the stored values are used as plane coordinates without
			// conversion, the station's X and Y as they were taken.
			currentX = convertedLon;
			currentY = convertedLat;
		}
		
		// Builds the bounding box of the current position and the stakeout point from whichever
		// quadrant the stakeout point lies in; a shared X or Y is taken by the <= tests.
		if(stakeoutX<=currentX && stakeoutY<=currentY){//1사분면
			maxX=currentX;
			maxY=currentY;
			minX=stakeoutX;
			minY=stakeoutY;
		}else if(stakeoutX>currentX && stakeoutY<=currentY){//2사분면
			maxX=stakeoutX;
			maxY=currentY;
			minX=currentX;
			minY=stakeoutY;
		}else if(stakeoutX>currentX && stakeoutY>currentY){//3사분면
			maxX=stakeoutX;
			maxY=stakeoutY;
			minX=currentX;
			minY=currentY;
		}else if(stakeoutX<=currentX && stakeoutY>currentY){//4사분면
			maxX=currentX;
			maxY=stakeoutY;
			minX=stakeoutX;
			minY=currentY;
		}
		
		// Rectangle.Set takes left, top, right, bottom, so maxY goes second and minY last.
		Rectangle env = new Rectangle();
		env.Set(minX, maxY, maxX, minY);
		m_MapControl.SetExtent(env);
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
		m_MapControl.RefreshMapWhenFree();
	}
		
	/**
	 * Selects a station by index, as the station list does, and recomputes the offset target the
	 * way onCreateView does, including the temporary sign flip at the last station.
	 */
	public void SetStation(int selectedIndex){
		
		mStakeOutModule.setPosition(selectedIndex);
		mPointArrayList = mStakeOutModule.getPointArrayList();
		mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()),
				Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
		// Z comes from the station's DATA_4 here, while onCreateView uses the target height
		// argument.
		mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

		// At the last station the previous distinct point is the segment end and the offset is
		// negated for the target calculation.
		if (mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1 ) {
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_2());
			if (startX == endX && startY == endY) {
				int count = 2;
				while (startX == endX && startY == endY) {
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count).getDATA_2());
					count++;
				}
			}

			RoadOffset = RoadOffset * -1.0;
			CheckOffsetChanged = true;
		}else{
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_2());
			if (startX == endX && startY == endY) {
				int count = 2;
				while (startX == endX && startY == endY) {
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + count).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + count).getDATA_2());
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
		
		Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);

		mTargetPoint.SetX(target.getX());
		mTargetPoint.SetY(target.getY());

		// The entered sign is restored once the target exists.
		if (CheckOffsetChanged) {
			CheckOffsetChanged = false;
			RoadOffset = RoadOffset * -1.0;
		}
		
		// The progress fragment gets the new target with the station's label.
		mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
	}
	
	/**
	 * 토탈 스테이션 측량 종료
	 */
	public void SavePointData(Bundle bundle)
	{
		// Returns to the stake-out menu, saves the data through SurveyModule and shifts the layer
		// history: the previous layer becomes the one before it and the saved code name becomes
		// the previous layer.
		ll_StakeOutMenu.setVisibility(View.VISIBLE);
		ll_isSurveying.setVisibility(View.GONE);
		mSurveyClass.SaveDAta(bundle);
		Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(),false);
		Constants.CurrentSettings.setBeforeLayer(bundle.getString("CODENAME"),false);	
	}
	
	/**
	 * stake out 위치 확대
	 * @param StakeOutPoint
	 */
	public void ExtendsForStakeOut(Point StakeOutPoint) 
	{
		// Sets only the left and right edges of a new extent around the point: ±2 map units in
		// plane modes, or in modes 12 and 13 the first outputs of TMToWGS84LLH for ±2.5 in TM; top
		// and bottom keep the new Rectangle's initial values.
		Rectangle env = new Rectangle();
		double LEFT;
		double RIGHT;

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

			// The point's Y and X are passed to the projection in that order.
			MainActivity.GL.WGS84LLHToTM(StakeOutPoint.GetY(),StakeOutPoint.GetX(), StakeOutPoint.GetZ(),TMX,TMY,TMZ);


			MainActivity.GL.TMToWGS84LLH(TMX.getValue() - 2.5,TMY.getValue(),TMZ.getValue(),LAT_LEFT,LON,ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() + 2.5,TMY.getValue(),TMZ.getValue(),LAT_RIGHT,LON,ALT);


			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();

		}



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
		// Saves the SurveyModule's collected data immediately.
		mSurveyClass.SaveSurveyData();
	}
	public String getselectType(){
		return selectType;
	}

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

		// Finds the road point nearest to the location within 300 of it, builds the segment to its
		// neighbour or neighbours and turns GetRoadOffset's result into a station text such as
		// "1+24.000"; returns "inNotRoad" when no road point is near or the location lies outside
		// the tested segments. It writes the distances into DistanceObject and sets inRoad.
		int i; //전체 레이어의  index
		ArrayList<Feature> sortFeatrue = new ArrayList<Feature>(); //주변 계측 데이터를 저장할 리스트
		ArrayList<String> RoadName = new ArrayList<String>(); //Shp name 저장

		FeatureCursor featureCursor = null; //sf 조건에 맞는 수치를 불러올 cursor

		Point NowPoint = Nowlocation;
		
		// Only layers whose name contains "Road_point" and not "_deleted" are searched.
		for(i=0;i<m_MapControl.GetMap().GetLayerCount();i++)//전체 레이어를 불러온다
		{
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
						// One layer name is stored per feature, so RoadName.get(j) is the layer of
						// sortFeatrue.get(j).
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

				// Straight-line distance between the feature and the location; the smallest wins,
				// and on ties the earliest found stays.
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

					// Field 6 says whether the nearest point is a start, an end or an inner point;
					// field 7 of each point is parsed as the azimuth passed to GetRoadOffset.
					_FieldValue = getFeatureFromString(features.GetFieldValue(6));

					boolean RoadTemp1=false;
					boolean RoadTemp2=false;

					if("Start".equals(_FieldValue) || "start".equals(_FieldValue))//시작값일 때
					{
						// At a start point the segment runs to dataset feature 1, and the start's
						// own azimuth is used for both ends.
						featurelist.addAll(GetFeature(Load, 0, features)); //기존의 데이터와 다음 값 featrue list에 저장
						Point PP = (Point) features.GetGeometry();
						p1.setX(PP.GetX());
						p1.setY(PP.GetY());
						Point PP1 = (Point) featurelist.get(0).GetGeometry();
						p2.setX(PP1.GetX());
						p2.setY(PP1.GetY());


						inRoad = GetRoadOffset(p1, p2, p3, Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), DistanceObject);
						features = sortFeatrue.get(index);

					}else if("End".equals(_FieldValue) || "end".equals(_FieldValue))
					{
						// At an end point the segment runs from the feature whose index is in
						// field 0 to this point, and the station text is then taken from that
						// earlier feature.
						featurelist =  GetFeature(Load,1,features);

						Point PP = (Point) featurelist.get(0).GetGeometry();
						p1.setX(PP.GetX());
						p1.setY(PP.GetY());
						Point PP1 = (Point) features.GetGeometry();
						p2.setX(PP1.GetX());
						p2.setY(PP1.GetY());

						inRoad = GetRoadOffset(p1, p2, p3, Double.parseDouble(getFeatureFromString(featurelist.get(0).GetFieldValue(7))), Double.parseDouble(getFeatureFromString(features.GetFieldValue(7))), DistanceObject);
						features = featurelist.get(0);
					}else
					{
						// For an inner point both neighbouring segments, index − 1 to this point
						// and this point to index + 1, are tested into separate holders.
						featurelist = GetFeature(Load,2,features);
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

						  // Inside if either segment contains the location; the holder with the
						  // smaller absolute side offset supplies the distances, so offsets 1.2
						  // and −0.4 choose the second. When neither matched both still hold
						  // 200000 and the second is used.
						  inRoad = RoadTemp1 || RoadTemp2;
							  if (Math.abs(A1.GetDistanceOfRoad()) < Math.abs(A2.GetDistanceOfRoad())) {
								  DistanceObject._distanceOfRoad = A1._distanceOfRoad;
								  DistanceObject._distanceOfStation = A1._distanceOfStation;
								  features = featurelist.get(0);
							  } else {
								  DistanceObject._distanceOfRoad = A2._distanceOfRoad;
								  DistanceObject._distanceOfStation = A2._distanceOfStation;
							  }

					}
			
					
					String restoreStation ="";
					// Field 1 is split at "+": "1+20" with 4.0 along the segment gives 24.0 and
					// the text "1+" followed by 24.0 formatted by getdoublePoint_0_3f. A label
					// without "+" has no sp[1], and reading it throws.
					String[] sp = getFeatureFromString(features.GetFieldValue(1)).split("\\+");
					double values = Double.valueOf(sp[1]) + DistanceObject.GetDistanceOfStation();

					// The 200000 default means no segment wrote a station distance, so "0" is
					// returned instead of a sum.
					if(DistanceObject.GetDistanceOfStation() == 200000)
					{
						restoreStation = "0";
					}
					else
					{
						restoreStation =sp[0]+"+"+FunctionClass.getdoublePoint_0_3f(values);

					}
					
					// A location outside the road overrides any station text.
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
		// Appends the station and horizontal offset to DistanceLog.txt in the user directory,
		// encoded as euc-kr, creating the file when it is missing; all I/O errors are ignored.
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
		// Sums the distances between consecutive points: (0,0), (3,4), (3,8) gives 5 + 4 = 9, and
		// fewer than two points give 0.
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
		// Walks length along the start-to-end direction and then offset along a unit
		// perpendicular. For start (0,0), end (3,4), length 10 and offset 2: unit (0.6, 0.8),
		// point on the line (6, 8), perpendicular (−0.8, 0.6) or its negation, result (4.4, 9.2)
		// or (7.6, 6.8).
		Point2d point2d;
		Vector2d v1 = startPnt.ToVector(endPnt); //시작 점과 끝점의 vector
		Point2d Target = null;

		//v1의 x,y의 값이 0일경우 중지
		if (v1.x == 0 && v1.y == 0)
		{
			// Coincident start and end give no direction, so the result is (NaN, NaN).
			point2d = new Point2d(Double.NaN, Double.NaN);
		}
		else
		{
			Vector2d PerpenVector;
			//y축과 평행한 경우
			if (v1.x == 0)
			{
				// A segment with no X change uses (1, 0) as perpendicular and moves along Y by the
				// sign of the segment's Y change.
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

				// y = 1/√(1 + (uy/ux)²) and x = −y·uy/ux form a unit vector perpendicular to the
				// direction; for (0.6, 0.8) that is y 0.6, x −0.8.
				double x = -y * v11.y / v11.x;

				// Negating the perpendicular when its cross product with the direction is negative
				// keeps it on one side of the travel direction, so a positive offset lands on that
				// side.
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
		// Returns the point |offset| away from startPnt, perpendicular to the direction the
		// azimuth (radians) describes, on the side chosen by the offset's sign.
		Point2d target = new Point2d();
		// v1 = (cos az, −sin az) is perpendicular to v2 = (sin az, cos az), the azimuth's
		// direction measured from the Y axis; az π/2 gives v2 (1, 0) and v1 (0, −1).
		Vector2d v1 = new Vector2d(Math.cos(-azimuth), Math.sin(-azimuth));
		
		//수직한 단위 벡터 계산
		double angle = Math.PI/2 - azimuth;
		Vector2d v2 = new Vector2d(Math.cos(angle), Math.sin(angle));	

		//외적을 이용한 위치 파악
		if(offset < 0)
		{
			// Flipping v1 when the cross-product sign disagrees puts negative offsets on one side
			// of the direction and zero or positive ones on the other.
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
		// Example: start (100, 200), az π/2, offset 3 gives (100, 197) or (100, 203), depending on
		// the side chosen above.
		target.y = startPnt.y + v1.y * Math.abs(offset);
				
		
		return target;
	}
	
	private String getFeatureFromString(Data _tempFeature)
	{
		// Returns "" when the field cannot be read as a string, so callers that parse the result
		// get a NumberFormatException there instead.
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
		// Tests whether myLocation lies between the lines through startPnt and endPnt along their
		// azimuth directions and, if so, stores the distance along the segment and the signed
		// perpendicular offset in Distance. Returns false, leaving Distance untouched, when
		// outside or on any exception.
		boolean result = false;
		try
		{
			// Direction vectors at each end; their cross products with the vectors to myLocation
			// tell on which side of each end line the location sits.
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
				// Line through start and end as y = a·x + b; a segment with no X change gives an
				// infinite slope.
				double a = (endPnt.y - startPnt.y) / (endPnt.x - startPnt.x);
				double b = startPnt.y - startPnt.x * a;
				// Point-to-line distance |a·x − y + b| / √(a² + 1); start (0,0), end (10,0) and
				// location (4,3) give a 0, b 0 and offset 3.
				double offset = Math.abs(myLocation.x * a - myLocation.y + b) / Math.sqrt(a*a + 1);
				
				double DistanceToRoad = startPnt.GetDistance(myLocation);
				// Pythagoras: distance to the start 5 with offset 3 gives a station length of 4.
				double stationLength = Math.sqrt(DistanceToRoad*DistanceToRoad - offset*offset);

				// The offset turns negative on one side of the start-to-end direction;
				// SetNowLocation labels negative values LEFT.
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
			// The error is printed and the method reports false.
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
		// Opens the shapefile LoadSHPName in the opened job's folder and returns neighbours of
		// _featrue: type 0 gives feature 1, type 1 the feature whose index is stored in field 0,
		// other types the features at that index − 1 and + 1.
		getFeatureFromString(_featrue.GetFieldValue(0));

		String Dir = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/"; 
		DataSourceFactory df = new DataSourceFactory();
		Parameters parameters = new Parameters();
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER, Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
        parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Dir);
        DataSource datasource = df.CreateDataSource(parameters);
        // dataset stays null when no data source was created.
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
			// A failed lookup adds null.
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
			// Example: an index of 5 in field 0 yields features 4 and 6.
			featureA.add(fet);

			try
			{
				//다른 shape dataset에서 매칭되는 Index 값 가져오 +1
				String idx = getFeatureFromString(_featrue.GetFieldValue(0));

				//다른 ShapeDataSet에서 Index값을 소유한 Feature 불러오기
				fet = featuredataset1.GetFeature(Integer.valueOf(idx) + 1);

			}catch (Exception e){

			}


			// If the second lookup fails, fet still holds the first result, which is added again.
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
		// Signed side offset from the last station lookup, or 200000 while none has matched.
		return DistanceObject.GetDistanceOfRoad();
	}
	
	public String getTargetStationName()
	{
		// Label of the selected stake-out station.
		return mStakeOutModule.getSelectedVO().getDATA_1(); 
	}
	
	public Double getTargetStationOffset()
	{
		// Current RoadOffset, which may still be negated while the last station is selected.
		return RoadOffset;
	}
	
	/**
	 * 주 레이어명 받아오기
	 * @param _LayerName 
	 */
	public void ReceiveLayerName(String _LayerName)
	{
			// Redraws the map and shows the layer name unless it is empty.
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
		// Returns the width of a window of ±value around the point divided by 320; in plane modes
		// that is 2·value/320, so 0.0075 gives 0.000046875. In modes 12 and 13 the window is built
		// in TM and converted back, so the width is in the first output's degrees.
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
				// Mode 13 converts Bessel to WGS84, then to TM, reusing the same holders for
				// output and input.
				MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY()
						,BasicTargetPoint.GetX(), BasicTargetPoint.GetZ(),TMX,TMY,TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(),TMY.getValue(), TMZ.getValue(),TMX,TMY,TMZ);
			}

			MainActivity.GL.TMToWGS84LLH(TMX.getValue() - value,TMY.getValue(),TMZ.getValue(),LAT_LEFT,LON,ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() + value,TMY.getValue(),TMZ.getValue(),LAT_RIGHT,LON,ALT);

			// Mode 13 converts both edges back to Bessel before the width is taken.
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

		return (RIGHT - LEFT) / 320;
	}

	/**
	 * 삭제되지 않은 레이어이름 가져오기
	 * @param idx
	 * @return
	 */
	private String getNonDeletedLayerName(int idx)
	{
		// Steps forward recursively past layers whose name contains "deleted" and returns the
		// first other name; with "a_deleted" then "b_point", index 0 returns "b_point".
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
		// Mean of the vertices: (0,0) and (2,4) give (1,2); an empty list gives NaN coordinates
		// from 0/0.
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

	/**
	 * TotalStationSurveyModule finish callback, ignored unless a survey is running: shows the
	 * measured point, the differences to the target during stake-out and the raw SD, HA and VA,
	 * then ends the survey and centres on the point.
	 */
	@Override
	public void OnSurveyFinished(Point mPt, double SD, double HA, double VA,
			String CodeNm) {
		if (isSurveyStart) {
			if(isStakeOutStart){
				mStakeOutFragment.InvisibleCompass();
			}
			mPointName = Constants.CurrentSettings.getLastPointName();
			ll_isSurveying.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.VISIBLE);
			ll_nowPointInfo.setVisibility(View.VISIBLE);
			if (isStakeOutStart) {
				ll_pointresult.setVisibility(View.VISIBLE);
				if(mPt != null && mTargetPoint != null){
					// Target minus measured with 4 decimals, shown with the same X/Y label swap as
					// setOnSurveyFinished.
					String strX= FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetX() - mPt.GetX());
					String strY= FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetY() - mPt.GetY());
					String strZ= FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetZ() - mPt.GetZ());

					if (Constants.COORDINATE_VALUE == 12
							|| Constants.COORDINATE_VALUE == 13) {
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultX))
								.setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultY))
								.setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultZ))
								.setText(getString(R.string.tolerance_Z) + " " + strZ);
					} else {
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultX))
								.setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultY))
								.setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultZ))
								.setText(getString(R.string.tolerance_Z) + " " +strZ);
					}
				}
			} else {
				ll_pointresult.setVisibility(View.GONE);
			}

			mPointName = Constants.CurrentSettings.getLastPointName();
			mCodeName = CodeNm;
			((TextView) ll_Survey_is_Finished
					.findViewById(R.id.txt_nextPointSurveyQuestion))
					.setText(getString(R.string.NEXT_POINT) + " "
							+ FunctionClass.getNextPointName(mPointName) + "\n"
							+ getString(R.string.CONTINUE_MEASUREING));

			
			((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop))
			.setText("VA " + FunctionClass.getdoublePoint_0_4f(VA));
			
			((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop))
					.setText("HA " + FunctionClass.getdoublePoint_0_4f(HA));
			
			((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointSD))
					.setText("SD " + FunctionClass.getdoublePoint_0_4f(SD));

			RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLayout.topMargin = 5;

			((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName))
					.setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME)+  " [ " + mPointName + " ]");

			// Geographic modes label X as latitude and Y as longitude; plane modes show Y as X(N)
			// and X as Y(E).
			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) {
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
						.setText(getString(R.string.Latitude) + " "+ FunctionClass.getdoublePoint_0_8f(mPt.GetX()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
						.setText(getString(R.string.Longitude)+  " " + FunctionClass.getdoublePoint_0_8f(mPt.GetY()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
						.setText(getString(R.string.PyoGo)+  " " + FunctionClass.getdoublePoint_0_4f(mPt.GetZ()));
			} else {
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
						.setText("X(N) " + FunctionClass.getdoublePoint_0_3f(mPt.GetY()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
						.setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(mPt.GetX()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
						.setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(mPt.GetZ()));
			}

			// The survey state ends before tracking resumes, so DrawNowLocation draws the guide
			// again after the next reading.
			isSurveyStart = false;
			if(Mode.equalsIgnoreCase("stakeout")){
				// 측설 모드에서는 토탈스테이션 추적을 다시 시작한다
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);
			}

			// Centres the map on the measured point.
			m_MapControl.CenterAt(mPt);
			m_MapControl.RefreshMapWhenFree();
		}
	}
	
	public void setMeasuringPoint(String MeasuringPoint){
		((TextView) ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying))
				.findViewById(R.id.txt_NowSurveyPointName)).setText(MeasuringPoint);
	}

	/**
	 * Finds the stake-out point closest to the current position off the UI thread and makes it the
	 * target, recomputing segment and offset the way the navigation buttons do.
	 */
	private class SearchNearestPoint extends AsyncTask<String, String , String >{
		ProgressDialog pDlg=null;
		ArrayList<BasicVO> tempArr = null;
		double conv_lat = 0;
		double conv_lon = 0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.SEARCH_NEAREST_POINT));
			tempArr= new ArrayList<BasicVO>();
			// The position is captured on the UI thread before the background work, so later
			// updates do not affect this search.
			conv_lat = Nowlocation.GetX();
			conv_lon = Nowlocation.GetY();
		}
		@Override
		protected String doInBackground(String... params) {
			double dist = 0.0;
			for(BasicVO temp: mStakeOutModule.getPointArrayList()){
				if (Constants.COORDINATE_VALUE == 12
						|| Constants.COORDINATE_VALUE == 13) {
					// Plain Euclidean distance in map units; geographic modes compare DATA_2 with
					// map X and DATA_3 with Y, plane modes the reverse.
					dist = Math.sqrt(((Double.parseDouble(temp.getDATA_2())-conv_lat)*(Double.parseDouble(temp.getDATA_2())-conv_lat)+(Double.parseDouble(temp.getDATA_3())-conv_lon)*(Double.parseDouble(temp.getDATA_3())-conv_lon)));
				} else {
					dist = Math.sqrt(((Double.parseDouble(temp.getDATA_3())-conv_lat)*(Double.parseDouble(temp.getDATA_3())-conv_lat)+(Double.parseDouble(temp.getDATA_2())-conv_lon)*(Double.parseDouble(temp.getDATA_2())-conv_lon)));
				}
				// Each module entry's DATA_7 and DATA_8 are overwritten in place with its distance
				// and index; indexOf returns the first equal entry.
				temp.setDATA_7(String.valueOf(dist));
				temp.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(temp)));
				tempArr.add(temp);
			}
			// Ascending sort, so entry 0 is the nearest; Collections.sort is stable, so ties keep
			// list order.
			Collections.sort(tempArr, new CompareByDistance());
			return "ok";
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The list must be non-empty, or get(0) throws.
			int index = Integer.parseInt(tempArr.get(0).getDATA_8());
			// Any flip left from the last station is undone before the new target is set.
			if (CheckOffsetChanged) {
				RoadOffset = RoadOffset * -1;
				CheckOffsetChanged = false;
			}
			mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
			Point target=new Point();
				// The nearest point is the last one, so the previous distinct point becomes the
				// segment end.
				if(index == mStakeOutModule.getPointArrayList().size()-1 ){
					startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
					startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_2());
					startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-1).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-1).getDATA_2());
					if(startX ==endX &&startY ==endY){
						int count =2;
						while(startX ==endX &&startY ==endY){
							endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-count).getDATA_3());
							endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-count).getDATA_2());
							count++;
						}
					}
					// When the nearest point is the last one, the segment runs backward to an
					// earlier point, so the offset sign is flipped to keep the same side of the
					// road. Any earlier flip is undone first, and CheckOffsetChanged records
					// that a flip happened.
					RoadOffset = RoadOffset * -1;
					CheckOffsetChanged=true;
				}else{
					startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
					startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_2());
					startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_2());
					if(startX ==endX &&startY ==endY){
						int count =2;
						while(startX ==endX &&startY ==endY){
							endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+count).getDATA_3());
							endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+count).getDATA_2());
							count++;
						}
					}
				}
			Point2d startPnt=new Point2d();
			startPnt.setX(startX);
			startPnt.setY(startY);

			Point2d endPnt=new Point2d();
			endPnt.setX(endX);
			endPnt.setY(endY);

			mTargetPoint.SetX(target.GetX());
			mTargetPoint.SetY(target.GetY());
			// The target comes from the start, its azimuth and the offset as in the other paths.
			Point2d roadTarget= GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);

			mTargetPoint.SetX(roadTarget.getX());
			mTargetPoint.SetY(roadTarget.getY());

			// Updates the status and target labels the same way onCreateView does.
			mStakeOutFragment.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1());
			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1))
			.setText(getString(R.string.NOW_STATION));
			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
			.setText(getString(R.string.road_station_title)+mStakeOutModule.getSelectedVO().getDATA_1()+"m");
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
			.setText(getString(R.string.road_destination_location_title));
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
			.setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1()+"m");
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
			.setText(FunctionClass.getdoublePoint_0_3f(RoadOffset)+"m");
			// The progress dialog is closed after the screen has been updated.
			pDlg.dismiss();
			pDlg=null;
		}

		/**
		 * Orders entries by the distance text in DATA_7, compared numerically.
		 */
		private class CompareByDistance implements Comparator<BasicVO> {
			@Override
			public int compare(BasicVO first, BasicVO second) {
				return Double.parseDouble(first.getDATA_7()) < Double.parseDouble(second.getDATA_7()) ? -1
						: Double.parseDouble(first.getDATA_7()) > Double.parseDouble(second.getDATA_7()) ? 1
								: 0;
			}
		}
	}

	/**
	 * Dialog listing every map layer, top layer first, with a check box per row that sets the
	 * layer's visibility; clicking a row makes that layer the selected one.
	 */
	private class LayerShowDialog extends Dialog {
		// Context 객체 얻기
		Context mContext = null;
		// ListView 객체 선언
		ListView lv_layers = null;
		LayerAdapter mlayerAdapter;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();

		public LayerShowDialog(Context context) {
			super(context);
			// Context 객체 저장
			mContext = context;
			// Dialog의 Title 없애기
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Dialog의 화면 Setting
			setContentView(R.layout.layer_popup);

			// Layer 정보 얻기
			for (int int_Index = MainActivity.map.GetLayerCount() - 1; int_Index > -1; int_Index--) {
				// Rows are built from the last layer to the first, all starting as visible.
				LayerVisibleClass temp = new LayerVisibleClass(true,
						MainActivity.map.GetLayer(int_Index).GetName());
				mLayerArrayList.add(temp);
			}
			setCanceledOnTouchOutside(true);
			InitView();
		}

		private class LayerVisibleClass {

			private boolean isVisible = false;
			private String LayerName = "";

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

		private void InitView() {
			lv_layers = (ListView) findViewById(R.id.lv_layers);

			mlayerAdapter = new LayerAdapter(mContext, mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);
			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Row position maps back to a layer index by reversing; with 3 layers, row 0
					// is layer 2.
					setSelectedLayer(MainActivity.map.GetLayer(mLayerArrayList
							.size() - 1 - arg2));
					dismiss();
				}
			});
		}

		/**
		 * Adapter over the row list; rows are recycled through ViewHolder.
		 */
		private class LayerAdapter extends BaseAdapter {

			ArrayList<LayerVisibleClass> mItems;

			public LayerAdapter(Context context,
					ArrayList<LayerVisibleClass> items) {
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
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView;
				ViewHolder Holder;
				if (view == null) {
					view = LayoutInflater.from(mContext).inflate(
							R.layout.layer_popup_detail, parent, false);
					Holder = new ViewHolder();

					Holder.chk_visible = (CheckBox) view
							.findViewById(R.id.chk_visible);
					Holder.txt_LayerName = (TextView) view
							.findViewById(R.id.txt_LayerName);

					// Making the check box non-focusable lets row clicks still reach the list's
					// item click listener.
					Holder.chk_visible.setFocusable(false);
					Holder.chk_visible
							.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									// Updates the row, refreshes the list and sets the visibility
									// of the layer looked up by name in MainActivity.map.
									mItems.get(position).setIsVisible(isChecked);
									LayerAdapter.this.notifyDataSetChanged();
									String LayerName = mItems.get(position)
											.getLayerName();
									int idx = MainActivity.map.GetLayerIndex(LayerName);
									MainActivity.map.GetLayer(idx).SetVisible(
											isChecked);
								}
							});
					view.setTag(Holder);
				} else {
					Holder = (ViewHolder) view.getTag();
				}
				// The box is first set from the row model and then from the ListView's checked
				// state, so the latter is what it finally shows.
				Holder.chk_visible.setChecked(mItems.get(position)
						.getIsVisible());
				Holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				Holder.chk_visible.setChecked(((ListView) parent)
						.isItemChecked(position));
				if (Holder.chk_visible.isChecked()) {
					mView.setBackgroundColor(Color.CYAN);
				} else {
					mView.setBackgroundColor(Color.TRANSPARENT);
				}
				return view;
			}

			/**
			 * Holds the two child views of a recycled row.
			 */
			private class ViewHolder {
				CheckBox chk_visible;
				TextView txt_LayerName;
			}
		}
	}
}
