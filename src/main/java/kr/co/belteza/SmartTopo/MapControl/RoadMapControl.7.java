package kr.co.belteza.SmartTopo.MapControl;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solleNor.OutDouble;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CreateGon;
import kr.co.belteza.SmartTopo.Modules.PointDelete;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.tools.BaseTool;

/**
 * 도로 관리 mapControl프래그먼트
 */
public class RoadMapControl extends Fragment implements
        View.OnClickListener, SurveyModule.onSurveyFinishedListener,
        View.OnTouchListener, View.OnLongClickListener {

    /**
     * These static flags are shared by every instance of this fragment and toggled by the buttons
     * in onTouch.
     */
    public static boolean CheckDelete;
    public static boolean CheckGonStart;
    public static boolean CheckLineStart;

    // MapControl
    private MapControl m_MapControl;
    private ImageButton img_MyPosition;
    // Arrow
    private RelativeLayout ll_Arrow;
    ImageView img_StakeOutdirectionArrow;

    // 도로관리
    // view
    View mView = null;
    // 기준방위각
    private double startAzimuth = 0;
    /**
     * Its sign is flipped after use in SetStation whenever CheckOffsetChanged is set.
     */
    private double RoadOffset;
    private String StakeoutPntHeightForRoad;
    private double startX;
    private double startY;
    private double endX;
    private double endY;
    private ProgressBar pb_ProgrssSurveyBar;
    public RelativeLayout ll_isSurveying;

    ArrayList<BasicVO> mPointArrayList;
    StakeOutProgressFragment mStakeOutFragment;
    private StakeOutModule mStakeOutModule;

    public String selectType;
    
    /**
     * 관측 측점 이름
     */
    private String mPointName = "1";
    private String mCodeName = "";
    // 입력된 메모
    private String mMemo = "";
    /** 현재 측량중인지 검사하는 변수 */
    public boolean isSurveyStart = false;
    private RelativeLayout ll_StakeOutMenu;

    // GPS 관련변수
    private double convertedLat = 0.0;
    private double convertedLon = 0.0;
    private double convertedAlt = 0.0;

    private byte mPolylineType = 0;
    
    /**
     * This one instance is reused: SetStation overwrites it and passes it to SetTargetPoint each
     * time.
     */
    private Point mTargetPoint = new Point();

    private boolean SearchedLocation = false;
    // 이전 현위치상태
    private boolean check = false;

    private boolean CheckOffsetChanged = false;

    public boolean RoadStakeOutType = false;

    // 양쪽 오프셋 이동용
    public boolean CheckHC = false;

    private double dist = 0;

    boolean inRoad = false;
    
    public int CountStakeOut = 0;
    public int CheckRL = 0;

    public boolean FinishStake = false;

    public int checkcountAF = 0;
    public int checkcountBE = 0;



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
        // Save style 1 is the plot type. It shows the interval, plus the distance when distance
        // use is on.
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
        // isSurveyEND is set true while isFinish is cleared, marking the start of a new run.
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

        // Set last, after SurveyReady, so isSurveyNow reports true only once the module is
        // configured.
        isSurveyStart = true;
    }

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
        // TYPE 1 means POINT holds a single Point; any other value means it holds an ArrayList of
        // Points. A missing or non-Byte TYPE throws.
        if (((Byte) mSendHashMap.get("TYPE")).byteValue() == 1)
        {
            m_MapControl.CenterAt((Point) mSendHashMap.get("POINT"));
        } else {
            m_MapControl.CenterAt(getAverageSearchPoint((ArrayList<Point>) mSendHashMap
                    .get("POINT")));
        }

    }
    
    public void ReceiveDistanceAndAzimuth(double Distance, double Azimuth) {
        dist = Distance;
        // The arrow appears only when the distance is above 3; a distance of exactly 3 hides it.
        // dist is stored either way.
        if (Distance > 3) {
            if (ll_Arrow.getVisibility() == View.GONE) {
                ll_Arrow.setVisibility(View.VISIBLE);
            }

            float mCurrentAzimuth = (float) Azimuth;

            // From and to angles are equal, so the arrow snaps to the azimuth instead of turning.
            // Rotation is about the image centre, and fillAfter keeps the angle after the 100 ms
            // run.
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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Context mTo = getActivity();
        BaseTool iBaseTool = null;
        int eventAction = event.getAction();
        switch (v.getId()) {
        case R.id.imgbtn_NewConnect:
            // Tools are switched only on ACTION_DOWN, so each press toggles once and move/up
            // events are ignored.
            if (eventAction == MotionEvent.ACTION_DOWN) {
                // A new polygon tool is installed only while polygon mode is on and line mode is
                // off.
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

        // Returning false leaves the event unconsumed, so click and long-click listeners on the
        // same view still fire.
        return false;
    }

    /** 관측중인지 검사하는 변수 */
    public boolean isFinish = false;
    /** 마지막에 관측중인지 검사하는 변수(재관측 or 관측취소 버튼 disabled처리용) */
    public boolean isSurveyEND = false;
    private HashMap<String, Object> SearchPointHashMap;
    // 관측시 필요한 요소들
    SurveyModule mSurveyClass; // 관측클래스
    // 관측 Type
    private byte mSurveyType;
    private boolean mPolylineMix = false;

    public boolean isSurveyNow() {
        return isSurveyStart;
    }

    public void setStakeoutForRoad(
            ArrayList<BasicVO> TotalStationInfo,
            int selectedIndexFromStationInfo, String RoadName,String offset, String StakeoutPntHeight) {
       
       
    }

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
            OutDouble outx = new OutDouble(0.0);
            OutDouble outy = new OutDouble(0.0);
            OutDouble outz = new OutDouble(0.0);
            // The output holders are passed as y, then x. So currentX is read from the second
            // output slot and currentY from the first.
            MainActivity.GL.WGS84LLHToTM(convertedLon, convertedLat,
                    convertedAlt, outy, outx, outz);
            currentX = outx.getValue();
            currentY = outy.getValue();
        } else if (Constants.COORDINATE_VALUE == 13) {
            MainActivity.GL.SetCoordNumbers(9);
            OutDouble outx = new OutDouble(0.0);
            OutDouble outy = new OutDouble(0.0);
            OutDouble outz = new OutDouble(0.0);
            // Bessel coordinates are first converted to WGS84 into the same holders, then those
            // values are converted to TM in place.
            MainActivity.GL.BesselLLHToWGS84LLH(convertedLon, convertedLat,
                    convertedAlt, outy, outx, outz);
            MainActivity.GL.WGS84LLHToTM(outy.getValue(), outx.getValue(),
                    outz.getValue(), outy, outx, outz);
            currentX = outx.getValue();
            currentY = outy.getValue();
        } else {
            // For other coordinate systems the raw values are used directly as X and Y, without
            // conversion.
            currentX = convertedLat;
            currentY = convertedLon;
        }

        // The four branches order the current position and the stake-out point into min/max
        // corners, giving the box that contains both.
        if (stakeoutX < currentX && stakeoutY < currentY) {
            maxX = currentX;
            maxY = currentY;
            minX = stakeoutX;
            minY = stakeoutY;
        } else if (stakeoutX > currentX && stakeoutY < currentY) {
            maxX = stakeoutX;
            maxY = currentY;
            minX = currentX;
            minY = stakeoutY;
        } else if (stakeoutX > currentX && stakeoutY > currentY) {
            maxX = stakeoutX;
            maxY = stakeoutY;
            minX = currentX;
            minY = currentY;
        } else if (stakeoutX < currentX && stakeoutY > currentY) {
            maxX = currentX;
            maxY = stakeoutY;
            minX = stakeoutX;
            minY = currentY;
        }

        Rectangle env = new Rectangle();

        // Arguments go in as minX, maxY, maxX, minY.
        env.Set(minX, maxY, maxX, minY);
        m_MapControl.SetExtent(env);

        // Dividing by 0.3 multiplies the fitted scale by about 3.33, e.g. 1000 becomes about
        // 3333.3, so the map is not cropped tight to the two points.
        m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
        m_MapControl.RefreshMapWhenFree();

    }

    public void SetStation(int selectedIndex) {

        mStakeOutModule.setPosition(selectedIndex);

        mPointArrayList = mStakeOutModule.getPointArrayList();
        // DATA_3 is used as X, DATA_2 as Y and DATA_4 as height. X and Y are replaced by the
        // offset target below, while Z may be replaced by the height rule.
        mTargetPoint.Set(
                Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()),
                Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
        mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO()
                .getDATA_4()));
            int count = 2;
            // The last point has no successor, so its direction partner is taken from the point
            // before it. Every other point pairs with the one after it.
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
                    // Consecutive points with the same coordinates give no direction, so the
                    // search steps further back until a distinct point is found. count starts at 2
                    // because position - 1 was already read above.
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
                    // Same search as for the last point, but stepping forward from position + 1 to
                    // position + 2, + 3 and so on.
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


        // The sign flip happens after the target has been computed, so this call still uses the
        // old offset. The negated offset only takes effect on the next SetStation.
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

        // The reset to 0 above is overwritten here, so CountStakeOut always ends as the selected
        // position.
        CountStakeOut = mStakeOutModule.getPosition();
        checkcountAF = 0;
        checkcountBE = 0;
        if (RoadStakeOutType) {
            // Even positions set CheckHC and odd positions clear it, e.g. position 4 gives true
            // and 5 gives false. This only happens in road stake-out mode, before the right/left
            // offset is applied.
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
        ll_StakeOutMenu.setVisibility(View.VISIBLE);
        ll_isSurveying.setVisibility(View.GONE);
        mSurveyClass.SaveDAta(bundle);
        // Order matters: the old BeforeLayer must be shifted into BeforeBeforeLayer before
        // BeforeLayer is overwritten with this point's code name.
        Constants.CurrentSettings.setBeforeBeforeLayer(
                Constants.CurrentSettings.getBeforeLayer(), false);
        Constants.CurrentSettings.setBeforeLayer(
                bundle.getString("CODENAME"), false);

        mSurveyClass.InitSurveyPointItems();
    }

    public String getselectType() {
        return selectType;
    }
  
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
            // The point's Y goes into the longitude slot and X into the latitude slot, matching
            // ExtendOutOf3M.
            MainActivity.GL.WGS84LLHToTM(StakeOutPoint.GetY(),
                    StakeOutPoint.GetX(), StakeOutPoint.GetZ(), TMX, TMY, TMZ);

            // Moving 2.5 either way in TM and converting back gives left and right bounds 5 TM
            // units apart. LON and ALT are overwritten by the second call and not used.
            MainActivity.GL.TMToWGS84LLH(TMX.getValue() - 2.5, TMY.getValue(),
                    TMZ.getValue(), LAT_LEFT, LON, ALT);
            MainActivity.GL.TMToWGS84LLH(TMX.getValue() + 2.5, TMY.getValue(),
                    TMZ.getValue(), LAT_RIGHT, LON, ALT);

            // Only the left and right bounds are set here; top and bottom are left as the new
            // Rectangle holds them.
            env.SetLeft(LAT_LEFT.getValue());
            env.SetRight(LAT_RIGHT.getValue());

        } else {

            // Without conversion the window is the point's X plus or minus 2, i.e. 4 units wide.
            env.SetLeft(StakeOutPoint.GetX() - 2);
            env.SetRight(StakeOutPoint.GetX() + 2);

        }

        m_MapControl.SetExtent(env);
        m_MapControl.RefreshMapWhenFree();

    }

    public boolean isInRoad() {
        return inRoad;
    }
    public void SetRefreshMap() {
        m_MapControl.RefreshMapWhenFree();
    }
}
