package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyCodeAutoCompletatextAdapter;
import kr.co.belteza.SmartTopo.Modules.SurveyMemoAutoCompletatextAdapter;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.tools.BaseTool;

/**
 * Map screen for survey and stake-out, hosting the map control shared through MainActivity and
 * acting as click, touch, long-click and survey-finished listener for its own views.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener,
        SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

    private Activity mActivity;
    View mView = null;
    private MapControl m_MapControl;

    private ImageButton img_MyPosition;
    private ImageButton img_Fullextend;
    private ImageButton img_ZoomIn;
    private ImageButton img_ZoomOut;
    private ImageButton imgbtn_Deletepoint;

    private ImageButton imgbtn_ConnectLine;;
    private ImageButton imgbtn_Connectpolygon;
    public ImageButton imgbtn_Survey;
    private ImageButton imgbtn_PointManager;
    private ImageButton btn_layerList;
    private Button btn_MainLayerName;

    private ImageButton btn_searchpoint;


    private ImageButton imgbtn_NewConnect;

    private RelativeLayout ll_tmLayout;
    private TextView txt_scale;

    private RelativeLayout ll_mapFooter;
    private RelativeLayout ll_nowPointInfo;
    private RelativeLayout ll_Survey_is_Ready;
    public RelativeLayout ll_isSurveying;
    private RelativeLayout ll_Survey_is_Finished;
    private RelativeLayout ll_Hdop_Vdop_Info;
    private RelativeLayout ll_pointresult;
    private TextView txt_lastPointresultX;
    private TextView txt_lastPointresultY;
    private TextView txt_lastPointresultZ;

    public static boolean CheckLineStart;
    public static boolean CheckGonStart;
    public static boolean CheckDelete;
    public Button btn_NextPoint_OK;
    public Button btn_NextPoint_Cancel;
    private ProgressBar pb_ProgrssSurveyBar;
    private int Mode;

    private boolean bMoveCenter = false;
    private boolean initview = false;

    StakeOutProgressFragment mStakeOutFragment;

    LinearLayout ll_suv_stake_mapcontrol_offsetdata;

    TextView tv_suv_stake_mapcontrol_offset_x, tv_suv_stake_mapcontrol_offset_y, tv_suv_stake_mapcontrol_offset_Angle, btn_antennaheight;
    Button btn_antennaimage;

    private RelativeLayout rl_linebefore;
    private CheckBox cb_befor_line, cb_befor_befor_line;

    private AutoCompleteTextView auto_edt_memo, auto_edt_CodeName;

    ArrayList<String> alMemolist;
    ArrayList<String> alCodelist;

    SurveyCodeAutoCompletatextAdapter sCodeAdapter ;
    SurveyMemoAutoCompletatextAdapter sMemoAdapter ;

    TextView tv_virtual_location;

    SoundPool soundP = null;
    MediaPlayer mPlayer = null;

    LinearLayout ll_virtual_location;
    private Button btn_code_survey_group,btn_code_survey_group_add,btn_code_survey_one,btn_code_survey_two,btn_code_survey_three,btn_code_survey_four,btn_code_survey_five,btn_code_survey_six,btn_code_survey_seven,btn_code_survey_eight,btn_code_survey_nine,btn_code_survey_group_delete;

    private ImageButton imgbtn_code_survey;
    private RelativeLayout ll_code_survey;
    private LinearLayout ll_code_survey_body;

    ImageButton imgbtn_layerallset;

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long press unconsumed, so the normal click on the same button
        // can still follow the dialog.
        switch (v.getId()) {
            case R.id.img_MyPosition:
                MainActivity.ShowDialogPopup(CurrentLocationShapeCustomdialogFragment.newInstance(), CurrentLocationShapeCustomdialogFragment.TAG);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Binds the views, attaches the map control and sets up the listeners.
     */
    private void InitView() {
        // mView must already be inflated and Mode set before this runs, because every lookup and
        // both Mode checks below read them.
        img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
        img_MyPosition.setOnClickListener(this);
        img_MyPosition.setOnLongClickListener(this);
        img_ZoomIn = (ImageButton) mView.findViewById(R.id.img_ZoomIn);
        img_ZoomOut = (ImageButton) mView.findViewById(R.id.img_ZoomOut);

        img_ZoomIn.setOnClickListener(this);
        img_ZoomOut.setOnClickListener(this);

        imgbtn_Survey = (ImageButton) mView.findViewById(R.id.imgbtn_Survey);
        imgbtn_Survey.setOnClickListener(this);

        imgbtn_PointManager = (ImageButton) mView.findViewById(R.id.imgbtn_PointManager);
        imgbtn_PointManager.setOnClickListener(this);

        btn_layerList = (ImageButton)mView.findViewById(R.id.btn_layerList);
        btn_layerList.setOnClickListener(this);

        btn_MainLayerName = (Button)mView.findViewById(R.id.btn_MainLayerName);
        btn_MainLayerName.setOnClickListener(this);

        img_Fullextend = (ImageButton) mView.findViewById(R.id.img_FullExtend);
        img_Fullextend.setOnClickListener(this);

        // The caption is set only when the map has at least one layer.
        if(MainActivity.map.GetLayerCount()>0)
            btn_MainLayerName.setText(getNonDeletedLayerName(0));

        ll_tmLayout = (RelativeLayout) mView.findViewById(R.id.ll_tmLayout);
        txt_scale = (TextView) mView.findViewById(R.id.txt_scale);

        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // The map control instance comes from MainActivity rather than being created here, so
        // settings applied to it below carry over to it wherever else it is used.
        m_MapControl = MainActivity.mainActivity.getMapControl();

        RelativeLayout ll_map = (RelativeLayout) mView.findViewById(R.id.ll_mapBody);
        // Index 0 places the map beneath the other children of ll_mapBody, so the buttons and
        // panels stay on top of it.
        ll_map.addView(m_MapControl, 0, lParam);

        m_MapControl.SetMap(MainActivity.map);

        m_MapControl.addDrawListener(mMCtlOnDraw);
        m_MapControl.addRefreshMapListener(mMapRefreshListener);
        // The draw and refresh listeners are added before the first refresh at the end of this
        // method, so that refresh reaches them.
        m_MapControl.SetCurTool(new BaseTool());


        ll_mapFooter = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter);
        ll_nowPointInfo = (RelativeLayout) mView.findViewById(R.id.ll_nowPointInfo);
        ll_Survey_is_Ready = (RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready);
        ll_isSurveying = (RelativeLayout) mView.findViewById(R.id.ll_isSurveying);
        ll_Survey_is_Finished = (RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Finished);
        // This lookup, and the button lookups inside ll_Survey_is_Finished and ll_isSurveying,
        // search inside their parent panel, so each parent must be bound first.
        ll_Hdop_Vdop_Info = (RelativeLayout) ll_nowPointInfo.findViewById(R.id.ll_Hdop_Vdop_Info);

        btn_searchpoint = (ImageButton) mView.findViewById(R.id.btn_searchpoint);
        btn_searchpoint.setOnClickListener(this);

        imgbtn_ConnectLine = (ImageButton) mView.findViewById(R.id.imgbtn_ConnectLine);
        imgbtn_Connectpolygon = (ImageButton) mView.findViewById(R.id.imgbtn_ConnectPolygon);
        imgbtn_Deletepoint = (ImageButton) mView.findViewById(R.id.imgbtn_DeletePoint);
        imgbtn_NewConnect = (ImageButton) mView.findViewById(R.id.imgbtn_NewConnect);
        // The new-connect button starts disabled and shows its inactive image.
        imgbtn_NewConnect.setEnabled(false);

        imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));

        // These four buttons use touch listeners, not click listeners, so their handling runs in
        // onTouch.
        imgbtn_ConnectLine.setOnTouchListener(this);
        imgbtn_Connectpolygon.setOnTouchListener(this);
        imgbtn_Deletepoint.setOnTouchListener(this);
        imgbtn_NewConnect.setOnTouchListener(this);


        ll_pointresult = (RelativeLayout) mView.findViewById(R.id.ll_pointresult);
        txt_lastPointresultX = (TextView) mView.findViewById(R.id.txt_lastPointresultX);
        txt_lastPointresultY = (TextView) mView.findViewById(R.id.txt_lastPointresultY);
        txt_lastPointresultZ = (TextView) mView.findViewById(R.id.txt_lastPointresultZ);

        // The static flags are shared by all instances and are cleared every time the view is
        // rebuilt.
        CheckLineStart = false;
        CheckGonStart = false;
        CheckDelete = false;

        btn_NextPoint_OK = (Button) ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_OK);
        btn_NextPoint_OK.setOnClickListener(this);
        btn_NextPoint_Cancel = (Button) ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_Cancel);
        btn_NextPoint_Cancel.setOnClickListener(this);
        ImageButton imgbtn_SurveyStop = (ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop);
        imgbtn_SurveyStop.setOnClickListener(this);
        ImageButton btn_ForcedSave = (ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave);
        btn_ForcedSave.setOnClickListener(this);

        // The progress fragment is always created but is placed in ll_stakeoutprogress only when
        // Mode is 2.
        mStakeOutFragment = StakeOutProgressFragment.newInstance(false);

        if(Mode == 2){
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.ll_stakeoutprogress, mStakeOutFragment);
            ft.commit();
        }
        pb_ProgrssSurveyBar = (ProgressBar) mView.findViewById(R.id.pb_ProgrssSurveyBar);

        initview = true;

        // Following the GPS position is switched on at start, with the pressed image to match.
        Constants.GPS_MyLocation = true;
        img_MyPosition.setImageResource(R.drawable.myposition_pressed);
        bMoveCenter = true;
        // When MAPSCALE is 0, the current scale is divided down. For example, 880000 becomes 2
        // when COORDINATE_VALUE is 12 or 13, and 24 becomes 2 otherwise. Any nonzero MAPSCALE is
        // used unchanged.
        if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
           m_MapControl.SetScale(MainActivity.MAPSCALE==0 ? m_MapControl.GetScale () / 440000.0
                   : MainActivity.MAPSCALE);
        }
        else{
           m_MapControl.SetScale(MainActivity.MAPSCALE==0 ? m_MapControl.GetScale () / 12.0 :
                   MainActivity.MAPSCALE);
        }


        ll_suv_stake_mapcontrol_offsetdata = (LinearLayout)mView.findViewById(R.id.ll_suv_stake_mapcontrol_offsetdata);

        tv_suv_stake_mapcontrol_offset_x = (TextView)mView.findViewById(R.id.tv_suv_stake_mapcontrol_offset_x);
        tv_suv_stake_mapcontrol_offset_y = (TextView)mView.findViewById(R.id.tv_suv_stake_mapcontrol_offset_y);
        tv_suv_stake_mapcontrol_offset_Angle = (TextView)mView.findViewById(R.id.tv_suv_stake_mapcontrol_offset_r);


        btn_antennaheight = (TextView)mView.findViewById(R.id.btn_antennaheight);
        btn_antennaheight.setOnClickListener(this);
        // The label shows the antenna height from the current settings when the view is built.
        btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
        btn_antennaimage = (Button)mView.findViewById(R.id.btn_antennaimage);

        rl_linebefore = (RelativeLayout)mView.findViewById(R.id.rl_linebefore);
        cb_befor_line = (CheckBox)mView.findViewById(R.id.cb_befor_line);
        // Both line checkboxes share one change listener.
        cb_befor_line.setOnCheckedChangeListener(checklistenerBefoerLine);
        auto_edt_CodeName = (AutoCompleteTextView)mView.findViewById(R.id.auto_edt_CodeName);
        cb_befor_befor_line = (CheckBox)mView.findViewById(R.id.cb_befor_befor_line);
        cb_befor_befor_line.setOnCheckedChangeListener(checklistenerBefoerLine);
        auto_edt_memo = (AutoCompleteTextView)mView.findViewById(R.id.auto_edt_memo);

        ll_virtual_location = (LinearLayout)mView.findViewById(R.id.ll_virtual_location);

        tv_virtual_location = (TextView)mView.findViewById(R.id.tv_virtual_location);

        //코드 프레이엄리 , AUTOCOMPLEATETEXTVIEW , SOUND 등 기타 초기화

        ll_code_survey_body = (LinearLayout)mView.findViewById(R.id.ll_code_survey_body);
        imgbtn_code_survey = (ImageButton)mView.findViewById(R.id.imgbtn_code_survey);
        ll_code_survey = (RelativeLayout)mView.findViewById(R.id.ll_code_survey);
        btn_code_survey_group = (Button)mView.findViewById(R.id.btn_code_survey_group);
        btn_code_survey_group_add = (Button)mView.findViewById(R.id.btn_code_survey_group_add);
        btn_code_survey_group_delete = (Button)mView.findViewById(R.id.btn_code_survey_group_delete);
        btn_code_survey_one = (Button)mView.findViewById(R.id.btn_code_survey_one);
        btn_code_survey_two = (Button)mView.findViewById(R.id.btn_code_survey_two);
        btn_code_survey_three = (Button)mView.findViewById(R.id.btn_code_survey_three);
        btn_code_survey_four = (Button)mView.findViewById(R.id.btn_code_survey_four);
        btn_code_survey_five = (Button)mView.findViewById(R.id.btn_code_survey_five);
        btn_code_survey_six = (Button)mView.findViewById(R.id.btn_code_survey_six);
        btn_code_survey_seven = (Button)mView.findViewById(R.id.btn_code_survey_seven);
        btn_code_survey_eight = (Button)mView.findViewById(R.id.btn_code_survey_eight);
        btn_code_survey_nine = (Button)mView.findViewById(R.id.btn_code_survey_nine);

        imgbtn_layerallset = (ImageButton)mView.findViewById(R.id.imgbtn_layerallset);
        imgbtn_layerallset.setOnClickListener(this);

        imgbtn_code_survey.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_group.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_group_add.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_group_delete.setOnClickListener(onCodeSurveyClicklistener);

        btn_code_survey_one.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_two.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_three.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_four.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_five.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_six.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_seven.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_eight.setOnClickListener(onCodeSurveyClicklistener);
        btn_code_survey_nine.setOnClickListener(onCodeSurveyClicklistener);

        btn_code_survey_one.setOnLongClickListener(onCodeSurveyLongClickListener);
        btn_code_survey_two.setOnLongClickListener(onCodeSurveyLongClickListener);
        btn_code_survey_three.setOnLongClickListener(onCodeSurveyLongClickListener);
        btn_code_survey_four.setOnLongClickListener(onCodeSurveyLongClickListener);
        btn_code_survey_five.setOnLongClickListener(onCodeSurveyLongClickListener);
        btn_code_survey_six.setOnLongClickListener(onCodeSurveyLongClickListener);
        btn_code_survey_seven.setOnLongClickListener(onCodeSurveyLongClickListener);
        btn_code_survey_eight.setOnLongClickListener(onCodeSurveyLongClickListener);
        btn_code_survey_nine.setOnLongClickListener(onCodeSurveyLongClickListener);

        // The code survey menu appears only when the measure style is 2 and Mode is not 2.
        // Otherwise its toggle button and body are hidden.
        if(Constants.CurrentSettings.getMeasureStyle() == 2 && Mode != 2){
            // Visibility is changed only when it differs from the target state.
            if(ll_code_survey_body.getVisibility() == View.GONE){
                ll_code_survey_body.setVisibility(View.VISIBLE);


            }
            imgbtn_code_survey.setVisibility(View.VISIBLE);
            showCodeSurveySlideMenu();
        }else{
            imgbtn_code_survey.setVisibility(View.GONE);
            if(ll_code_survey_body.getVisibility() == View.VISIBLE){
                ll_code_survey_body.setVisibility(View.GONE);

            }
        }

        // The antenna image depends on whether a total station is in use.
        if(Constants.isTotalStation){
            btn_antennaimage.setBackgroundResource(R.drawable.ant2);
        }else{
            btn_antennaimage.setBackgroundResource(R.drawable.ant);
        }

        // The pool plays up to 5 sounds at once on the music stream.
        soundP = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
        mPlayer = new MediaPlayer();

        // This must stay after both AutoCompleteTextViews are bound, because it attaches adapters
        // and click listeners to them.
        InitArrayList_AutoCompleteTextView();




        // Redrawing is requested only after the scale and listeners are in place.
        m_MapControl.RefreshMapWhenFree();

        // The fragment name is recorded last, after setup has finished.
        Constants.FragmentName = "StakeOutMapControl";
    }

    /**
     * Returns the name of the first layer, starting at idx, whose name does not contain "deleted".
     * For example, with layers "a deleted" and "b", index 0 gives "b".
     */
    private String getNonDeletedLayerName(int idx) {

        String Layername;

        if (MainActivity.map.GetLayer(idx).GetName().contains("deleted")){
           Layername = getNonDeletedLayerName(idx+1);
        }else{
            Layername = MainActivity.map.GetLayer(idx).GetName();
        }

        return Layername;
    }

    /**
     * Both adapters start on empty lists held in alCodelist and alMemolist.
     */
    private void InitArrayList_AutoCompleteTextView(){
        alCodelist = new ArrayList<String>();
        alMemolist = new ArrayList<String>();

        sCodeAdapter = new SurveyCodeAutoCompletatextAdapter(mActivity, 0, alCodelist);
        sMemoAdapter = new SurveyMemoAutoCompletatextAdapter(mActivity, 0, alMemolist);

        auto_edt_CodeName.setAdapter(sCodeAdapter);
        auto_edt_memo.setAdapter(sMemoAdapter);

        auto_edt_CodeName.setOnClickListener(this);
        auto_edt_memo.setOnClickListener(this);
    }


}
