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

public class TotalStationRoadMapControl extends Fragment implements
View.OnClickListener,SurveyModule.onSurveyFinishedListener,View.OnTouchListener,View.OnLongClickListener,TotalStationTrackingDataReceiveListener,TotalStationSurveyModule.OnSurveyFinishedListener
{
    public static final String TAG ="TOTALSTATIONROADMAPCONTROL";

    Point mTotalStationPoint;
    ArrayList<Point> mTotalStationBase;
    public static final int SURVEY_MODE = 1;
    public static final int STAKEOUT_MODE  = 2;
    public static final  int READY_SURVEY = 201;
    /**
     * Static fields like this one are shared by every instance and outlive a recreated fragment,
     * so values set by an earlier instance remain visible.
     */
    public static int TYPE = -1;
    private String Mode = "";
    private double startX, startY, endX, endY;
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
     * Static, so the index survives between instances. -1 is the initial value.
     */
    public static int prevIndexForRoad = -1;
    public static int selectedIndexFromStationInfo = -1;
    private double RoadOffset;
    private String strRoadOffset;

    private String StakeoutPntHeightForRoad;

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

    public boolean isSurveyStart = false;
    public boolean isFinish = false;

    private Bundle DataBundle = null;
    private Bundle mTrackingDataBundle;

    private HashMap<String, Object> SearchPointHashMap;

    private double convertedLat = 0, convertedLon = 0, convertedAlt = 0;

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

    Point AveragePoint, Nowlocation;


    ImageView img_StakeOutdirectionArrow;

    StakeOutProgressFragment mStakeOutFragment;
    private Point mTargetPoint = new Point();
    ArrayList<BasicVO> mPointArrayList;

    public Button btn_NextPoint_OK, btn_NextPoint_Cancel;

    private boolean SearchedLocation = false;
    private boolean initview = false;

    ArrayList<String> RoadLayers = new ArrayList<String>();

    private boolean isStakeOut3Meters = false;
    private boolean check = false;

    /**
     * Both distances hold 200000 until a setter is called.
     */
    public class DistanceOfRoad {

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
    private DistanceOfRoad DistanceObject = new DistanceOfRoad();

    private boolean CheckOffsetChanged = false;
    private double MINIMUM_SCALE = 0.0;
    private boolean isGetMinimumScale = false;
    private double adjustMentAngle=-1.0f;

    ResectionCalculator rc = null;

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

        // The same clamp runs before and after each refresh, so MainActivity.MAPSCALE never holds
        // a value below MINIMUM_SCALE. With the initial 0.0, any non-negative scale passes
        // unchanged.
        @Override
        public void onBeforeRefreshMap(RefreshMapEvent event) {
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
     * Runs on every map draw, so the scale label tracks zooming without a separate listener.
     */
    private OnDrawListener mMCtlOnDraw = new OnDrawListener() {
        @Override
        public void onMapDraw(Canvas canvas) {
            DrawNowLocation(canvas);
            txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
        }
    };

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

    private double dist = 0.0;
    boolean inRoad = false;

    /**
     * Only RoadName is always copied. A null "TYPE" entry throws here. Any TYPE other than
     * "stakeout" yields a preview fragment that carries no stake-out module, offset or index.
     */
    public static TotalStationRoadMapControl newInstance(Bundle tmpbundle) {

        Bundle bundle = new Bundle();
        bundle.putString("RoadName", tmpbundle.getString("RoadName"));
        if (tmpbundle.getString("TYPE").equalsIgnoreCase("stakeout"))
        {
            // SelectIndex and StakeoutPntHeight are copied only for the "stnNoffset" selection, so
            // readers of the arguments must tolerate their absence for other selections.
            if(tmpbundle.getString("selectTYPE").equalsIgnoreCase("stnNoffset"))
            {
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

    public void Sakeoutchange(BasicVO bs){
        Point point = new Point();
        // Axis order depends on the coordinate setting. For settings other than 12 and 13, DATA_3
        // becomes X and DATA_2 becomes Y. For 12 and 13 they are taken as stored. Non-numeric or
        // null fields throw before any state changes.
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
        // The new point is appended, so size()-1 is its index. After a third point is added,
        // Last_Point, the module position and the callback all receive 2.
        mStakeOutModule.addPoint(bs);
        Constants.Last_Point=mStakeOutModule.getSize()-1;
        mStakeOutModule.setPosition(mStakeOutModule.getSize() - 1);
        mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
        mPointArrayList = mStakeOutModule.getPointArrayList();
        mCallBack.BackStackOutPosition(mStakeOutModule.getSize()-1);
        MainActivity.mBlueToothModule.WriteTotalStationCommand(401);

        mTotalStationTool.setOnTotalStationTrackingDataListener(this);

        // Restarts the stake-out counter for the newly selected target.
        countStakeout= 0;    
    }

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
        mPointName = (Constants.CurrentSettings.getLastPointName().equals("") || Constants.CurrentSettings.getLastPointName().equals(null)) ?  "1" : Constants.CurrentSettings.getLastPointName();
        mCodeName = Constants.CurrentSettings.getLastCodeName();
        mAntHeight = Constants.CurrentSettings.getAntennaHeight();
        mSurveyType = SURVEY_MODE;
        mSurveyClass = new SurveyModule(getActivity(),TAG);

        // The station starts at the origin with no adjustment angle until setNowMachinePoint reads
        // the reference layers.
        mTotalStationPoint = new Point(false, true);
        mTotalStationPoint.SetX(0);
        mTotalStationPoint.SetY(0);
        mTotalStationPoint.SetZ(0);
        adjustMentAngle=0;
        Nowlocation = new Point(false,true);
        mTotalStationTool = BlueToothModule.getTotalStationTool();

    }

    /**
     * Reads the static flag, so the answer reflects whichever instance last set it.
     */
    public static boolean isStakeOutStartNow(){

        return isStakeOutStart;
    }

    /**
     * Rebuilds the station state from the reference layers. The base list is replaced, not
     * appended to, so base points from an earlier call are dropped. A missing layer leaves that
     * part untouched, or the list empty.
     */
    private void setNowMachinePoint(){
        mTotalStationBase = new ArrayList<Point>();
        int idx = MainActivity.map.GetLayerIndex("RefMP_point");
        if(idx != -1)
        {
            FeatureDataSet featuredataset = (FeatureDataSet)MainActivity.map.GetLayer(idx).GetDataSet();
            // Only features flagged Usingref = 'true' are considered.
            QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");

            FeatureCursor featureCursor = featuredataset.Search(qf, null);

            if(featureCursor!=null){

                featureCursor.MoveFirst();
                Feature feature = featureCursor.MoveNext();

                // Every matching feature overwrites the machine point, so with several flagged
                // features the last one read wins.
                while(feature!=null)
                {
                    // A failure part way through keeps the fields already assigned. If field 5
                    // fails to parse, the point and angle are updated but Z is not raised.
                    try{
                        // Machine point: position, adjustment angle and instrument height
                        mTotalStationPoint = (Point)feature.GetGeometry();
                        adjustMentAngle = Double.valueOf(feature.GetFieldValue(24).GetAsString());
                        StationSetting.setAdjustmentAngle(Double.valueOf(feature.GetFieldValue(24).GetAsString()));
                        MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
                        // The stored Z is lifted by the instrument height. Ground Z 10.0 with
                        // height 1.5 gives 11.5.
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
                    // A feature whose geometry cannot be cast to Point is skipped silently.
                    try{
                        mTotalStationBase.add((Point)feature.GetGeometry());
                    }catch(Exception ex){
                    }

                    feature = featureCursor.MoveNext();
                }
            }
        }
    }

}
