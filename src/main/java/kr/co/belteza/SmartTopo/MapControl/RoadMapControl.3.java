package kr.co.belteza.SmartTopo.MapControl;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

/**
 * Map screen for stake-out surveying. It hosts the map control shared from MainActivity and
 * handles its own clicks, long clicks and survey-finished callbacks.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
        View.OnTouchListener, View.OnLongClickListener {
    Point Nowlocation;
    View mView = null;
    SurveyModule mSurveyClass;
    public ImageButton imgbtn_Survey;// 스테이크 아웃용 측량 버튼
    /**
     * These three flags are static, so every instance shares them. InitView resets all three to
     * false.
     */
    public static boolean CheckLineStart;
    public static boolean CheckGonStart;
    public static boolean CheckDelete;
    private ImageButton imgbtn_PointManager;// 스테이크 아웃용 포인트 매니저 버튼
    public RelativeLayout ll_isSurveying;// 측량 중일때 나오는 버튼들이 모여있는 화면
    private RelativeLayout ll_Survey_is_Finished;// 측량이 완전히 끝났을때 나오는 버튼들이 모여있는 화면
    private RelativeLayout ll_Hdop_Vdop_Info;
    private RelativeLayout ll_StakeOutMenu;
    TextView btn_antennaheight;
    Button btn_antennaimage;

    private RelativeLayout ll_pointresult;
    public Button btn_NextPoint_OK;
    public Button btn_NextPoint_Cancel;

    private ImageButton btn_layerList;
    private Button btn_MainLayerName;
    private ImageButton img_ZoomIn;
    private ImageButton img_ZoomOut;
    private ImageButton img_Fullextend;
    private ImageButton btn_searchpoint;

    /**
     * isSurveyStart and isSurveyEND are only ever changed together by GiveUpPoint (both false) and
     * ContinueSurvey (both true). onDestroyView clears isSurveyEND alone.
     */
    public boolean isSurveyStart = false;// 측량 시작 버튼 눌려있는지..
    public boolean isSurveyEND = false;// 측량 시작은 눌린 상태인데 완전히 끝났는지 체크

    public static boolean isStakeOutStart = false;

    private ProgressBar pb_ProgrssSurveyBar;
    private RelativeLayout ll_tmLayout;
    private RelativeLayout ll_statusLayout;
    private RelativeLayout ll_mapFooter;
    private RelativeLayout ll_nowPointInfo;
    private TextView txt_lastPointresultX;
    private TextView txt_lastPointresultY;
    private TextView txt_lastPointresultZ;
    private TextView txt_scale;

    private MapControl m_MapControl;
    private boolean bMoveCenter = true;
    private ViewGroup mViewgroup;

    private boolean initview = false;

    StakeOutProgressFragment mStakeOutFragment;

    private ImageButton img_MyPosition;

    /**
     * Zooms to the combined bounds of the drawable feature layers, widened to include Nowlocation
     * when it is set. Layers whose name contains "delete" or that count as background maps are
     * left out.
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
                // With an empty background list, the CAD check below is never reached, so a CAD
                // layer is included.
                if (iterator.hasNext()) {
                    String BgMap = iterator.next();
                    isbgmap = BgMap.startsWith(getlayer.GetName());
                    if (getlayer.GetName().contains("CAD"))
                        isbgmap = true;
                }
                if (!isbgmap)
                    if (!m_MapControl.GetMap().GetLayer(layerIndex).GetName()
                            .contains("_point")
                            && !m_MapControl.GetMap().GetLayer(layerIndex)
                            .GetName().contains("_polyline")) {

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
                            // An inverted envelope (right < left or top < bottom) adds nothing to
                            // the bounds.
                            if (env.GetRight() < env
                                    .GetLeft()
                                    || env.GetTop() < env
                                    .GetBottom())
                                continue;
                            // An envelope of all zeros is treated as empty and skipped.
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
                        // When the name has an underscore, this block adds the envelope and the
                        // shared block below adds it again. A duplicate corner does not change the
                        // min/max result.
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
        // If no layer contributed, the extent is left as it is, but the map is still refreshed.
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

            // With a known location, its single point is folded into both the min and max corners.
            // For example, layers spanning x 100..200 and a location at x 250 give maxX 250.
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

            // The bounds collapsed to one point, so a fixed scale is used around that point
            // instead of a zero-size extent.
            if (minX == maxX && minY == maxY) {
                Point center = new Point(minX, minY);

                m_MapControl.CenterAt(center);

                m_MapControl.SetScale(0.0384);
            } else {
                // Overwrites the envelope object last read from a layer instead of creating a new
                // one.
                env.Set(minX, maxY, maxX, minY);

                m_MapControl.SetExtent(env);

                // Doubles the scale value chosen by SetExtent; for example, 1000 becomes 2000.
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
            }

        }
        m_MapControl.RefreshMapWhenFree();
    }

    @Override
    public void onDestroyView() {

        // Cleared on every destroy, even when a survey is still running.
        Constants.boolRoadMapControl = false;

        isSurveyEND = false;

        // While a survey is running, the shared map control keeps its listeners and stays inside
        // this layout.
        if (!isSurveyStart) {
            // Listeners are removed before the control is detached so this fragment's handlers no
            // longer run on the shared control.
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
     * Abandons the current point: clears both survey flags, hides the surveying controls, shows
     * the stake-out menu and resets the survey point items.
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
     * Marks the survey as started and finished at the same time.
     */
    public void ContinueSurvey() {
        isSurveyStart = true;
        isSurveyEND = true;
    }

    /**
     * Binds all widgets and attaches the shared map control. The fragment must have arguments
     * containing "selectTYPE", otherwise the equals call throws.
     */
    private void InitView() {

        ll_StakeOutMenu = (RelativeLayout) mView
                .findViewById(R.id.ll_StakeOutMenu);

        img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
        img_MyPosition.setOnClickListener(this);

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
        btn_antennaheight
                .setText(String
                        .valueOf(Constants.CurrentSettings
                                .getAntennaHeight()));
        btn_antennaimage = (Button) mView.findViewById(R.id.btn_antennaimage);
        if (Constants.isTotalStation) {
            btn_antennaimage.setBackgroundResource(R.drawable.ant2);
        } else {
            btn_antennaimage.setBackgroundResource(R.drawable.ant);
        }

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

        // The progress fragment is always created but is only shown for the "stnNoffset" type.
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
        // This control instance is shared through MainActivity, so it has to be detached in
        // onDestroyView before it can be added here again.
        m_MapControl = MainActivity.mainActivity.getMapControl();
        ((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl,
                0, lParam);

        m_MapControl.SetMap(MainActivity.map);

        // Matching removals happen in onDestroyView only when no survey is running.
        m_MapControl.addDrawListener(mMCtlOnDraw);

        m_MapControl.addRefreshMapListener(mMapRefreshListener);
        m_MapControl.SetCurTool(new BaseTool());

        initview = true;

        // A saved MAPSCALE of 0.0 means no scale is stored yet. In that case the current scale is
        // divided by 440000 for coordinate values 12 and 13, and by 12 otherwise.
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
        img_MyPosition.setImageResource(R.drawable.myposition_pressed);
        bMoveCenter = true;

        // Only set when the map has at least one layer.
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

        // Returning false leaves the long press unconsumed, so Android can still deliver the
        // normal click when the touch is released.
        return false;
    }

}
