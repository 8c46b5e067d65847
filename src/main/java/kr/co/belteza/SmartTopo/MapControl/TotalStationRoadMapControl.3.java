package kr.co.belteza.SmartTopo.MapControl;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationControlTool;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

/**
 * Map fragment for total-station work. Its view is built in InitView, and the map control is torn
 * down in onDestroyView, unless a survey is running, or else in onDestroy.
 */
public class TotalStationRoadMapControl extends Fragment implements View.OnClickListener,
        SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener,
        TotalStationTrackingDataReceiveListener, TotalStationSurveyModule.OnSurveyFinishedListener {
    private MapControl m_MapControl;

    private ViewGroup mViewgroup;

    private RelativeLayout ll_StakeOutMenu;

    private ImageButton img_ZoomIn, img_ZoomOut;
    private ImageButton img_MyPosition, img_Fullextend, btn_layerList, btn_searchpoint;
    public ImageButton imgbtn_Survey;
    private ImageButton imgbtn_PointManager;

    public RelativeLayout ll_isSurveying;
    private RelativeLayout ll_Survey_is_Finished;
    private RelativeLayout ll_Hdop_Vdop_Info;

    private Button btn_MainLayerName;

    private RelativeLayout ll_tmLayout, ll_statusLayout, ll_mapFooter, ll_nowPointInfo, ll_pointresult;

    private TextView txt_scale;
    private TextView txt_lastPointresultX, txt_lastPointresultY, txt_lastPointresultZ;

    StakeOutProgressFragment mStakeOutFragment;//stake out progressfragment


    View mView = null;

    public static boolean CheckLineStart = false;
    public static boolean CheckGonStart = false;
    public static boolean CheckDelete = false;

    private String Mode = "";
    Point Nowlocation;//현재위치받아오기

    public boolean isSurveyStart = false;

    public static boolean isStakeOutStart = false;

    public Button btn_NextPoint_OK, btn_NextPoint_Cancel;

    private TotalStationControlTool mTotalStationTool;

    private boolean initview = false;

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
        Rectangle env = null;
        List<Point> MaxIP = new ArrayList<Point>();
        List<Point> MinIP = new ArrayList<Point>();
        String layername, Pinfo, Linfo;

        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
                // Layers whose name contains "delete" never affect the extent.
                if (!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete")) {

                    FeatureLayer getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);

                    // 배경지도 목록의 첫 항목만 비교한다
                    boolean isbgmap = false;
                    // With an empty background map list, isbgmap stays false and the layer is
                    // included. A name containing "CAD" always counts as a background map.
                    for (String BgMap : Constants.CurrentSettings.getBgMapList()) {
                        isbgmap = BgMap.startsWith(getlayer.GetName());
                        if (getlayer.GetName().contains("CAD")) {
                            isbgmap = true;
                        }
                        break;
                    }
                    if (!isbgmap) {

                        if (m_MapControl.GetMap().GetLayer(i).GetName().contains("_point") ||
                                m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")) {
                            layername = getlayer.GetName();
                            Pinfo = layername;
                            String[] Pinfos = Pinfo.split("_");
                            if (Pinfos.length > 1) {
                                env = getlayer.GetEnvelope();
                                // Only envelopes with right >= left and top >= bottom count. An
                                // all-zero envelope is treated as empty and skipped.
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

        // MaxIP and MinIP are filled in pairs, so both have the same size. If no layer gave a
        // usable envelope, the extent is left unchanged and only a refresh happens.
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
            // With no current location, the bounds are compared with themselves and stay the same.
            // Otherwise the box grows to include the location: bounds (100,200)-(300,400) with
            // location (50,250) give minx 50.
            if (Nowlocation == null) {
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

            minx = Math.min(MinNowX, minx);
            miny = Math.min(MinNowY, miny);
            maxx = Math.max(MaxNowX, maxx);
            maxy = Math.max(MaxNowY, maxy);
            // A box that has shrunk to a single point has no area to fit, so the map is centered
            // on it at a fixed scale instead.
            if (minx == maxx && miny == maxy) {
                Point center = new Point(minx, miny);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            } else {

                // 전체 옮기기
                env.Set(minx, maxy, maxx, miny);
                m_MapControl.SetExtent(env);

                // Dividing by 0.5 doubles the scale value, for example 0.01 becomes 0.02.
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
            }
        }

        m_MapControl.RefreshMapWhenFree();
    }

    @Override
    public void onDestroyView() {
        //layoutremove
        if (isSurveyStart == false) {
            // The progress fragment is removed only when no stake out is running.
            if (isStakeOutStart == false) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.remove(mStakeOutFragment);
                ft.commit();
            }

            // The container is detached from mViewgroup first. mView.getParent() still returns
            // that container, so the next line can remove mView from it.
            mViewgroup.removeView((View) mView.getParent());
            ((ViewGroup) mView.getParent()).removeView(mView);

            // destroy

            imgbtn_Survey.getDrawable().setCallback(null);
            // Clearing drawable callbacks stops the drawables from keeping references to the views
            // after they are gone.
            ll_mapFooter.getBackground().setCallback(null);
            imgbtn_PointManager.getBackground().setCallback(null);
            // Listeners and the current tool are detached before Destory, so the control calls
            // back into nothing during shutdown.
            m_MapControl.addDrawListener(null);
            m_MapControl.SetCurTool(null);
            m_MapControl.Destory();
            ((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).removeView(m_MapControl);
            // Setting the field to null makes onDestroy skip a second Destory.
            m_MapControl = null;
        }
        // A running stake out sends a stop command. Which command is sent depends on whether the
        // target setting is "N".
        if (isStakeOutStart == true) {
            if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
                MainActivity.mBlueToothModule.WriteTotalStationCommand(104);
            } else {
                MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // recycle
        imgbtn_Survey.getDrawable().setCallback(null);
        ll_mapFooter.getBackground().setCallback(null);
        imgbtn_PointManager.getBackground().setCallback(null);

        // m_MapControl is already null if onDestroyView tore it down, so Destory runs at most
        // once.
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
        // Mode is compared ignoring case. Only "stakeout" returns to the stake-out menu, and every
        // other mode returns to the ready panel.
        isSurveyStart = false;

        if (Mode.equalsIgnoreCase("stakeout")) {
            ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.GONE);
            ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.GONE);
            ((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.VISIBLE);
        }
        if (Constants.CurrentSettings.getTotalTarget().equals("N")) {
            MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
        } else {
            MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
        }
        // In stake-out mode, one more command is sent and this fragment registers again for
        // tracking data.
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

        // These flags are static and shared by every instance, so each new view resets them for
        // all of them.
        CheckLineStart = false;
        CheckGonStart = false;
        CheckDelete = false;


        btn_NextPoint_OK = (Button) ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_OK);
        btn_NextPoint_OK.setOnClickListener(this);
        btn_NextPoint_Cancel = (Button) ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_Cancel);
        btn_NextPoint_Cancel.setOnClickListener(this);


        // The progress fragment is always created but only attached for "stnNoffset".
        // getArguments() must hold a non-null "selectTYPE", or equals throws.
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
        // The map control is created here, so it is null until InitView runs and again after
        // teardown.
        m_MapControl = new MapControl(getActivity());

        ((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl, 0, lParam);
        // The map object is shared with MainActivity, so layer changes made elsewhere show up
        // here.
        m_MapControl.SetMap(MainActivity.map);
        m_MapControl.addDrawListener(mMCtlOnDraw);
        m_MapControl.addRefreshMapListener(mMapRefreshListener);
        m_MapControl.SetCurTool(new BaseTool());
        initview = true;

        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
            // A MAPSCALE of 0 means none is stored. The scale is then derived from the current one
            // using a divisor chosen by COORDINATE_VALUE: 440000 for 12 or 13, otherwise 12. For
            // example, a current scale of 24 becomes 2 in the second case.
            m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 440000 : MainActivity.MAPSCALE);
        } else {
            m_MapControl.SetScale(MainActivity.MAPSCALE == 0 ? m_MapControl.GetScale() / 12 : MainActivity.MAPSCALE);
        }
        if ("preview".equals(getArguments().getString("TYPE"))) {
            // performClick runs this fragment's own click handler, just as a real tap would.
            img_MyPosition.performClick();
        }

        // The label is set only when the map has at least one layer.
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
                MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
                break;
            default:
                break;
        }

        // Returning false leaves the long press unconsumed, so the click handler for
        // img_MyPosition also runs when the finger lifts.
        return false;
    }

}
