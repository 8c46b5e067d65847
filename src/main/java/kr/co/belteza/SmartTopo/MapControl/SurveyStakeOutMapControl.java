package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.SaveDataArray;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CreateGon;
import kr.co.belteza.SmartTopo.Modules.CreateLine;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyCodeAutoCompletatextAdapter;
import kr.co.belteza.SmartTopo.Modules.SurveyMemoAutoCompletatextAdapter;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;

/**
 * Fragment holding the map for survey and stake-out work. It handles clicks, touches and long
 * clicks on its own views and receives survey-finished callbacks from SurveyModule.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	public final static String TAG = "DEFAULTMAPCONTROL";
	public static boolean CheckDelete = false;
	ArrayList<BasicVO> mPointArrayList;

	// for stakeout
	private StakeOutModule mStakeOutModule;
	/**
	 * Static, so the value is shared by every instance of this fragment and survives recreating
	 * it.
	 */
	private static boolean isStakeOutStart = false;
	StakeOutProgressFragment mStakeOutFragment;

	// StakeOut Pogress Relative Add
	private RelativeLayout ll_pointresult;
	private TextView txt_lastPointresultX, txt_lastPointresultY,
			txt_lastPointresultZ;
	private RelativeLayout ll_nowPointInfo;

	SurveyModule mSurveyClass;

	private ImageButton img_MyPosition;
	private TextView txt_scale;
	private ImageButton img_Fullextend;
	private ImageButton img_ZoomIn, img_ZoomOut;

	TextView tv_virtual_location;

	ImageView img_StakeOutdirectionArrow;

	/**
	 * Public static flags, shared across instances and readable from other classes.
	 */
	public static boolean CheckLineStart = false;
	public static boolean CheckLineStart2 = false;
	public ImageButton imgbtn_StakeOutSurvey;

	public static boolean CheckGonStart = false;
	public static boolean CheckGonStart2 = false;

	// RelativeLayout in StakeOut
	private RelativeLayout ll_tmLayout;
	RelativeLayout ll_Arrow;
	TextView tv_suv_stake_mapcontrol_offset_Angle;
	TextView tv_suv_stake_mapcontrol_offset_x;
	TextView tv_suv_stake_mapcontrol_offset_y;
	LinearLayout ll_virtual_location;
	TextView btn_antennaheight;
	Button btn_antennaimage;
	LinearLayout ll_suv_stake_mapcontrol_offsetdata;
	private ImageButton btn_layerList, btn_searchpoint;
	private Button btn_MainLayerName;
	private ImageButton imgbtn_Connectpolygon;
	private ImageButton imgbtn_ConnectLine;
	private ImageButton imgbtn_NewConnect;
	private ImageButton imgbtn_Deletepoint;
	ImageButton imgbtn_layerallset;
	private ImageButton imgbtn_PointManager;
	private ImageButton imgbtn_code_survey;
	private RelativeLayout ll_code_survey;
	private LinearLayout ll_code_survey_body;
	private AutoCompleteTextView auto_edt_CodeName;
	private Button btn_code_survey_one;
	private Button btn_code_survey_two;
	private Button btn_code_survey_three;
	private Button btn_code_survey_four;
	private Button btn_code_survey_five;
	private Button btn_code_survey_six;
	private Button btn_code_survey_seven;
	private Button btn_code_survey_eight;
	private Button btn_code_survey_nine;
	private Button btn_code_survey_group;
	private Button btn_code_survey_group_add;
	private Button btn_code_survey_group_delete;
	public ImageButton imgbtn_Survey;

	SurveyCodeAutoCompletatextAdapter sCodeAdapter;
	SurveyMemoAutoCompletatextAdapter sMemoAdapter;
	private CheckBox cb_befor_line;
	private CheckBox cb_befor_befor_line;
	private RelativeLayout rl_linebefore;
	private AutoCompleteTextView auto_edt_memo;
	public Button btn_NextPoint_OK, btn_NextPoint_Cancel;

	/** 촬영 상태 */
	public RelativeLayout ll_isSurveying;
	private RelativeLayout ll_Hdop_Vdop_Info;
	private RelativeLayout ll_Survey_is_Finished;
	private RelativeLayout ll_Survey_is_Ready;
	private RelativeLayout ll_mapFooter;

	View mView = null;

	public static final int READY_SURVEY = 201;

	/**
	 * Values for Mode: 1 for survey, 2 for stake-out.
	 */
	public static final int SURVEY_MODE = 1;
	public static final int STAKEOUT_MODE = 2;
	private int Mode;

	public static ArrayList<String> MapList;

	private MapControl m_MapControl;
	private Activity mActivity;
	private GeoEventListener mCallBack;
	private ViewGroup mViewgroup;

	/** 촬영상태일때 1, 아닐때 0 */
	private byte mSurveyType;
	/** 측점 명 */
	private String mPointName = "0";
	/** 코드 명 */
	private String mCodeName = "";
	/** 메모 */
	private String mMemo = "";
	/** 안테나 높이 */
	private double mAntHeight = 0.0;
	/** 측량 시작 */
	public boolean isSurveyStart = false;
	/** 촬영 성공 여부 Flag */
	public boolean isFinish = false;
	/** 측량 종료 여부 Flag */
	public boolean isSurveyEND = false;

	private Bundle DataBundle = null;
	private double convertedLat = 0;
	private double convertedLon = 0;
	private double convertedAlt = 0;

	private boolean bMoveCenter = false;

	// 폴리라인 생성 옵션
	// 폴리라인 폴리곤 혼합 작업 여부
	private boolean mPolylineMix = false;
	// 폴리라인과 폴리곤을 구분한다.
	private byte mPolylineType = 0;

	private Point mTargetPoint = new Point();
	// 점 검색 중 => 검색 했을시 측위 알람끄기
	private boolean SearchedLocation = false;

	public Point NextLinePoint;

	private boolean initview = false;
	private boolean check = false;

	private HashMap<String, Object> SearchPointHashMap;

	public CreateLine CL;
	public CreateGon CG1;

	/**
	 * Keys passed to CustomShardPreference for the saved group and code group.
	 */
	public static String ShardPreference_GROUP = "group";
	public static String ShardPreference_CODEGROUP = "codegroup";

	// 3m 부근에서 시작하는 것을 체크
	private boolean isStakeOut3Meters = false;
	/**
	 * 0 leaves the lower scale clamp in the refresh listener inactive.
	 */
	private double MINIMUM_SCALE = 0;
	private boolean isGetMinimumScale = false;

	// guide sound ID
	boolean bool_dist_one = false;
	boolean bool_dist_two = false;
	boolean bool_dist_three = false;
	SoundPool soundP = null;
	int nIndexSound_one = -1;

	private ProgressBar pb_ProgrssSurveyBar;

	boolean boolStartingVirtualLocationText = false;

	/**
	 * Read alongside NextLinePoint, which getLinePoint fills when a checkbox selects the point to
	 * continue from.
	 */
	public boolean SurveyStopLine = false; // 측점 촬영을 멈출 때 true

	MediaPlayer mPlayer = null;

	boolean boolCodeSurveyDisplay = false;

	public ArrayList<SaveDataArray> SDArray;
	public SaveDataArray SD;
	ArrayList<String> alCodelist;
	ArrayList<String> alMemolist;
	public ArrayList<String> mGroupList = new ArrayList<String>();

	String strPName = "";
	String strCodeName = "";
	String strCodeGroupName = "";
	boolean boolCodeSurveyStart = false;

	// Sharedpreference
	CustomShardPreference cspf = null;

	Point AveragePoint;
	Point Nowlocation;
	public ArrayList<Point> stakelinelist = new ArrayList<Point>();

	public ArrayList<android.graphics.Point> stakelinepoint = new ArrayList<android.graphics.Point>();

	/**
	 * Both refresh callbacks apply the same clamp, so a scale change made during a refresh is
	 * checked again afterwards. MainActivity.MAPSCALE always ends up holding the scale the map is
	 * left at. With MINIMUM_SCALE 500: a scale of 200 becomes 500, a scale of 15000 becomes 12400,
	 * and 5000 is kept.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {
		// Progress dialog
		ProgressDialog pDlg;
		int countpDlg = 0;

		@Override
		public void onBeforeRefreshMap(RefreshMapEvent arg0) {
			MapControl m_MapControl = SurveyStakeOutMapControl.this.m_MapControl;

			// Nothing is clamped until the map control exists.
			if (m_MapControl != null) {
				try {
					// The lower bound is tested first, so it wins if MINIMUM_SCALE is ever above
					// 9999. While MINIMUM_SCALE is 0, no positive scale is raised.
					if (MINIMUM_SCALE > SurveyStakeOutMapControl.this.m_MapControl
							.GetScale()) {
						MainActivity.MAPSCALE = MINIMUM_SCALE;
						SurveyStakeOutMapControl.this.m_MapControl
								.SetScale(MainActivity.MAPSCALE);

					} else if (9999 < SurveyStakeOutMapControl.this.m_MapControl
							.GetScale()) {
						MainActivity.MAPSCALE = 12400;
						SurveyStakeOutMapControl.this.m_MapControl
								.SetScale(MainActivity.MAPSCALE);

					} else {
						MainActivity.MAPSCALE = SurveyStakeOutMapControl.this.m_MapControl
								.GetScale();
					}
				} catch (Exception e) {
				}
			}

		}

		@Override
		public void onAfterRefreshMap(RefreshMapEvent arg0) {
			MapControl m_MapControl = SurveyStakeOutMapControl.this.m_MapControl;
			if (m_MapControl != null) {
				try {
					if (MINIMUM_SCALE > SurveyStakeOutMapControl.this.m_MapControl
							.GetScale()) {
						MainActivity.MAPSCALE = MINIMUM_SCALE;
						SurveyStakeOutMapControl.this.m_MapControl
								.SetScale(MainActivity.MAPSCALE);

					} else if (9999 < SurveyStakeOutMapControl.this.m_MapControl
							.GetScale()) {
						MainActivity.MAPSCALE = 12400;
						SurveyStakeOutMapControl.this.m_MapControl
								.SetScale(MainActivity.MAPSCALE);
					} else {
						MainActivity.MAPSCALE = SurveyStakeOutMapControl.this.m_MapControl
								.GetScale();
					}
				} catch (Exception e) {
				}
			}

		}
	};

	public int checkProgress = 0;

	/**
	 * The two checkboxes are mutually exclusive. Checking one unchecks the other, and
	 * SurveyStopLine stays true while either one is checked.
	 */
	CompoundButton.OnCheckedChangeListener checklistenerBefoerLine = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			switch (buttonView.getId()) {
			case R.id.cb_befor_line: {
				if (isChecked) {

					// A line can only continue a code, so an empty code name rejects the check.
					if ((auto_edt_CodeName.getText().toString().equals(""))
							|| (auto_edt_CodeName.getText().toString()
									.equals(null))) {
						Toast.makeText(getActivity(),
								R.string.INSERT_CODE_NAME, Toast.LENGTH_SHORT)
								.show();
						// setChecked(false) here fires this listener again with isChecked false.
						// That re-enables the code field and clears SurveyStopLine unless the
						// other box is still checked.
						cb_befor_line.setChecked(false);
					} else {
						// 라인 추가전에 점이 있는가 없는가 체크한다.
						if (checkPointAddLine(0)) {
							NextLinePoint = getLinePoint(0, auto_edt_CodeName
									.getText().toString());
							// It must be set before the other box is unchecked. That unchecked
							// branch clears SurveyStopLine only when this box is not checked.
							SurveyStopLine = true;

							cb_befor_befor_line.setChecked(false);
							// This runs after the other box is unchecked because its unchecked
							// branch re-enables the code field. When polylines and polygons are
							// not mixed, the code stays locked while the line continues.
							if (!mPolylineMix) {
								auto_edt_CodeName.setEnabled(false);
							}
						} else {
							Toast.makeText(getActivity(), R.string.notOnePoint,
									Toast.LENGTH_SHORT).show();
							cb_befor_line.setChecked(false);
						}

					}
				} else {
					// SurveyStopLine is cleared only when neither box is checked.
					auto_edt_CodeName.setEnabled(true);
					if (!cb_befor_befor_line.isChecked()) {
						SurveyStopLine = false;
					}
				}
			}
				break;
			case R.id.cb_befor_befor_line: {
				if (isChecked) {
					if ((auto_edt_CodeName.getText().toString().equals(""))
							|| (auto_edt_CodeName.getText().toString()
									.equals(null))) {
						Toast.makeText(getActivity(),
								R.string.INSERT_CODE_NAME, Toast.LENGTH_SHORT)
								.show();
						cb_befor_befor_line.setChecked(false);
					} else {
						// 라인 추가전에 점 두개가 있는가 없는가 체크한다.
						if (checkPointAddLine(1)) {
							if (!mPolylineMix) {
								auto_edt_CodeName.setEnabled(false);
							}
							NextLinePoint = getLinePoint(1, auto_edt_CodeName
									.getText().toString());
							SurveyStopLine = true;

							cb_befor_line.setChecked(false);

						} else {
							Toast.makeText(getActivity(), R.string.notTwoPoint,
									Toast.LENGTH_SHORT).show();
							cb_befor_befor_line.setChecked(false);
						}
					}
				} else {

					auto_edt_CodeName.setEnabled(true);
					if (!cb_befor_line.isChecked()) {
						SurveyStopLine = false;
					}
				}
			}
				break;
			}
		}
	};

}
