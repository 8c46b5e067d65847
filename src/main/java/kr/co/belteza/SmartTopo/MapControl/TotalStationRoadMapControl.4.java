package kr.co.belteza.SmartTopo.MapControl;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopo.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.Road.StationOffset.StationInfoFragment;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationControlTool;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

public class TotalStationRoadMapControl extends Fragment implements View.OnClickListener,
        SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener, TotalStationTrackingDataReceiveListener, TotalStationSurveyModule.OnSurveyFinishedListener {
    /**
     * This is set when the station list is opened from this screen.
     */
    public static boolean CheckFromBtn_List = false;

    View mView = null;
    private MapControl m_MapControl;

    SurveyModule mSurveyClass;
    private byte mSurveyType;
    private String mCodeName = "";
    private double mAntHeight = 0.0;

    public RelativeLayout ll_isSurveying;
    private RelativeLayout ll_Survey_is_Finished;
    private RelativeLayout ll_nowPointInfo;

    private TextView txt_scale;
    private Button btn_MainLayerName;
    private TotalStationControlTool mTotalStationTool;
    private GeoEventListener mCallBack;

    Point mTotalStationPoint;
    private TotalStationSurveyModule mTotalSurveyModule;

    private String RoadName;
    private double RoadOffset;
    private StakeOutModule mStakeOutModule;
    /**
     * This holds the stakeout position saved before the station list was opened.
     */
    public static int prevIndexForRoad = -1;

    public static boolean isStakeOutStart = false;
    StakeOutProgressFragment mStakeOutFragment;
    private String StakeoutPntHeightForRoad; // 진행좌표계의 높이


    private double startX;
    private double startY;
    private double startAzimuth = 0;
    private double endX;
    private double endY;

    Point Nowlocation;

    public boolean isSurveyStart = false;

    private boolean mPolylineMix = false;
    private byte mPolylineType = 0;

    private Point mTargetPoint = new Point();

    private boolean SearchedLocation = false;

    /**
     * This is true only while RoadOffset is negated for the last point.
     */
    private boolean CheckOffsetChanged = false;
    private double MINIMUM_SCALE = 0;

    /**
     * -1 is passed unchanged to each new survey module.
     */
    private double adjustMentAngle = -1;

    public int countStakeout  = 0 ;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_MainLayerName:
                new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(), "TOTALSTATIONROADMAPCONTROL").show();
                break;

            case R.id.imgbtn_PointManager:
                new PointManager();
                MainActivity.ShowDialogPopup(PointManager.newInstance(SearchedLocation, false), "POINTMANAGER");
                break;

            case R.id.img_MyPosition:
                // Any exception from centering on the station point is swallowed, so the button
                // then does nothing.
                try {
                    m_MapControl.CenterAt(mTotalStationPoint);
                    m_MapControl.RefreshMapWhenFree();
                } catch (Exception e) {
                }
                break;

            case R.id.img_FullExtend:

                Constants.checkRefresh = true;
                FullExtend();
                Log.i("scale","버튼 클릭 "+String.valueOf(m_MapControl.GetScale()));
                break;

            case R.id.img_ZoomIn:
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
                // The layer list button reuses the layer-name button's handler.
                btn_MainLayerName.performClick();
                break;

            case R.id.btn_searchpoint:

                MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance("TOTALSTATIONROADMAPCONTROL"),"SEARCHDIALOGPOPUP");

                break;
            case R.id.imgbtn_Road_List:

                CheckFromBtn_List = true;
                // The current position is saved so the station list can return to it. The module
                // itself travels in the bundle as a Serializable.
                prevIndexForRoad = mStakeOutModule.getPosition();
                Bundle bundle = new Bundle();
                bundle.putString("CallType", "List");
                bundle.putBoolean("CheckFromMapControl", true);
                bundle.putString("SetRoadName", RoadName);
                bundle.putDouble("SetOffset", RoadOffset);
                bundle.putString("SetHeight",StakeoutPntHeightForRoad);
                bundle.putInt("Index", mStakeOutModule.getPosition() );
                bundle.putSerializable("MODULE", mStakeOutModule);

                MainActivity.ReplaceFragment(StationInfoFragment.newInstance(bundle), true, StationInfoFragment.TAG,0,0);

                break;
            case R.id.imgbtn_PrevPoint:
                int prevIndex = mStakeOutModule.getPosition();

                // While the last point is selected, RoadOffset holds its negated value and
                // CheckOffsetChanged is true. Leaving that point restores the sign first, so the
                // offset is flipped only for the last point.
                if (prevIndex == Integer.valueOf(mStakeOutModule.getPointArrayList().size() -1) &&  CheckOffsetChanged == true ){
                    RoadOffset = RoadOffset*-1 ;
                    CheckOffsetChanged  = false;
                }

                // At index 0 the position is left unchanged and only a message is shown.
                if (prevIndex == 0) {
                    Toast.makeText(getActivity(), R.string.MSG_FIRST_POINT, Toast.LENGTH_SHORT).show();
                } else {
                    mStakeOutModule.setPosition(mStakeOutModule.getPosition() - 1);
                    Point point = new Point();

                    point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
                    point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                    point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

                    prevIndex = prevIndex - 1;
                    // Entries store X in DATA_3, Y in DATA_2 and the azimuth in DATA_6. The start
                    // is the newly selected entry and the end is the one after it.
                    startX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex)).getDATA_3());
                    startY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex)).getDATA_2());
                    startAzimuth = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex)).getDATA_6());
                    endX = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex + 1)).getDATA_3());
                    endY = Double.parseDouble(((BasicVO) mStakeOutModule.getPointArrayList().get(prevIndex + 1)).getDATA_2());

                    // Consecutive entries can share coordinates. This scans forward until an end
                    // point differs from the start. The count starts at 2 because the entry at
                    // prevIndex + 1 was already compared. The list must hold a differing point
                    // after the run of duplicates.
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

                    // The stakeout target is the selected station moved sideways by RoadOffset
                    // along startAzimuth. It replaces the raw point coordinates set just above.
                    Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
                    mTargetPoint.SetX(target.getX());
                    mTargetPoint.SetY(target.getY());

                    mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
                    ExtendOutOf3M(mTargetPoint);
                    // The stakeout counter is per point, so it is reset whenever the selection
                    // changes.
                    countStakeout = 0;
                }
                break;

            case R.id.imgbtn_NextPoint:
                int nextIndex = mStakeOutModule.getPosition();

                // This is the same sign restore as in the previous-point branch. Without it,
                // stepping onto the last point and back onto it would negate the offset twice.
                if (nextIndex == Integer.valueOf(mStakeOutModule.getPointArrayList().size() -1) && CheckOffsetChanged == true ){
                    RoadOffset = RoadOffset*-1 ;
                    CheckOffsetChanged  = false;
                }

                // At the last index the position is left unchanged and only a message is shown.
                if (nextIndex == mStakeOutModule.getPointArrayList().size() - 1) {
                    Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                } else {
                    mStakeOutModule.setPosition(mStakeOutModule.getPosition() + 1);
                    Point point = new Point();
                    point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
                    point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                    point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

                    nextIndex = nextIndex + 1;

                    // The last point has no following entry, so its end point is taken from the
                    // entry before it. The duplicate scan below therefore walks backward.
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

                        // At the last point the reference segment runs backward to an earlier
                        // point, so the offset side is mirrored. Here the sign is negated and the
                        // flag records it so it can be undone.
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

            case R.id.imgbtn_NearestPoint:
                new SearchNearestPoint().execute();
                break;

            case R.id.imgbtn_StakeOutSurvey:
                // The survey module is rebuilt with the current station point and adjustment angle
                // on every press, before the login check.
                mTotalSurveyModule = new TotalStationSurveyModule(
                        (MainActivity) getActivity(), "TOTALSTATIONROADMAPCONTROL", mTotalStationPoint, adjustMentAngle);
                mTotalSurveyModule.setOnTotalStationSurveyFinished(this);

                // Without the engine flag, this returns before the map tool or any layout is
                // changed.
                if (!Constants.CHECK_ENGINE) {
                    Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
                    return;
                }

                BaseTool iBaseTool = new BaseTool();
                m_MapControl.SetCurTool(iBaseTool);

                // Measure style 0 hands off to the survey-ready screen with the current code,
                // height and polyline settings. Style 1 starts measuring at once on this screen.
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
                // If points were already collected, the give-up dialog is offered with their
                // averaged values. Otherwise only the cancel dialog is shown.
                if (mSurveyClass.getSurveyPointArrayListSize() != 0) {
                    new PointGiveUpDialog(getActivity(), R.style.cust_dialog, mSurveyClass.getAverageValues(1), mSurveyClass.getAverageValues(0), "ROADMAPCONTROL").Show();
                } else {
                    new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL", false).Show();
                }
                break;

            case R.id.imgbtn_SurveyStop:
                isSurveyStart = false;
                Constants.CheckSurvey = false;
                //토탈스테이션 측량 중지
                MainActivity.mBlueToothModule.WriteTotalStationCommand(104);
                // This reads the stakeout flag from TotalStationMapControl, not this class's own
                // isStakeOutStart.
                if (TotalStationMapControl.isStakeOutStart) {
                    //토탈스테이션 스테이크아웃 시작 명령 전달(401)
                    MainActivity.mBlueToothModule.WriteTotalStationCommand(401);

                    //정보 수신 리스너 연결
                    this.mTotalStationTool.setOnTotalStationTrackingDataListener(this);
                }
                this.mCallBack.GiveUpPoint("TOTALSTATIONROADMAPCONTROL");
                break;

            // Cancel returns to the stakeout menu when stakeout is running, otherwise to the ready
            // layout. In both cases every survey status panel is hidden.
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

            // OK re-enables receiving and starts the next point measurement directly.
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
     * Feature layers are split by name. Names containing "delete" are ignored. Names containing
     * "_point", "_polyline" or "_polygon" count as survey layers. All others count as background.
     * The background-only extent is used only when background is visible and survey layers are
     * hidden, or when only background layers exist. If no feature layers qualify, nothing is
     * changed.
     */
    public void checkMapFullExtend() {
        boolean Checkbg = false;
        boolean checkmg = false;
        boolean checkmgOnOff = false;
        boolean checkbgOnOff = false;
        for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
            if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
                if ((!m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))) {

                    // Point and polyline layers land in the else branch below. Polygon layers are
                    // caught by the inner check. All three mark survey layers.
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

        // Both kinds exist. Background hidden, or both visible, fits everything. Background
        // visible with survey hidden fits only the background.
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
                    // Envelopes with right < left, top < bottom, or all four sides zero are
                    // skipped, so empty layers do not pull the extent toward the origin.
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
            // Index 0 already seeded the bounds, so both loops start at 1. The pre-increment sets
            // coun to 1 and the second loop reuses it.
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

            // A known current location is folded into the bounds so it stays on screen. Without
            // one, the bounds are compared with themselves and stay unchanged.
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
            // A single-point extent cannot be fitted, so the map is centered there with a fixed
            // scale instead.
            if ((minX == maxX) && (minY == maxY)) {
                Point center = new Point(minX, minY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            } else {
                // env is reused as the target rectangle and overwritten with the combined bounds.
                env.Set(minX, maxY, maxX, minY);
                m_MapControl.SetExtent(env);
                // Dividing by 0.5 doubles the scale value that SetExtent produced. For example,
                // 1000 becomes 2000.
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
            }
        }
        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()), getActivity()));
        m_MapControl.RefreshMapWhenFree();
    }

}
