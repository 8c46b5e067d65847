/*
 * Hosts the shared map view for both point surveying and stake-out, choosing between them by the
 * MODE argument, where 2 means stake-out. Each position reading arrives through SetNowLocation,
 * which converts it to map units in convertedLat/convertedLon and Nowlocation; the map's draw
 * listener then paints the position, the running survey average, guide lines, stake-out rings and
 * search results from that state. A survey runs in this order: setReadySurvey, then SetNowLocation
 * feeding SurveyModule while isSurveyStart is true, then setOnSurveyFinished, then the next-point
 * buttons, with SavePointData writing the result. Stake-out keeps the selected StakeOutModule
 * entry in mTargetPoint, drives StakeOutProgressFragment and plays distance beeps chosen from
 * dist. A code-button side panel, the line/polygon/delete tools and several extent-fitting helpers
 * all work on the single MapControl owned by MainActivity, which is detached in onDestroyView and
 * reattached when the view is created again.
 */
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
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import android.graphics.Canvas;
import android.util.Log;
import android.view.LayoutInflater;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.tools.BaseTool;
import android.media.AudioManager;
import android.support.v4.app.FragmentTransaction;
import kr.co.belteza.SmartTopo.Common.CurrentLocationShapeCustomdialogFragment;
import kr.co.belteza.SmartTopo.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopo.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopo.Common.LayerSettingCustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;
import mapwork.swift.tools.ICommand;
import android.content.Intent;
import solleNor.OutDouble;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import mapwork.swift.geometry.Rectangle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import mapwork.swift.system.Layer;
import android.content.Context;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import kr.co.belteza.SmartTopo.Modules.PointDelete;
import mapwork.swift.system.FeatureLayer;
import java.util.Iterator;
import java.util.List;
import mapwork.swift.system.RasterLayer;
import mapwork.swift.system.WebMapLayer;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Map;
import android.os.AsyncTask;
import android.support.v4.app.FragmentManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import java.util.Collections;
import java.util.Comparator;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;


/**
 * Implements View.OnClickListener for most toolbar buttons, OnTouchListener for the connect and
 * delete tool buttons, OnLongClickListener for the position button, and the survey-finished
 * listener interface whose setOnSurveyFinished receives the averaged point of a completed survey.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	public final static String TAG = "DEFAULTMAPCONTROL";
	/**
	 * Static, so the delete-tool state is visible to other classes and outlives a fragment
	 * instance; InitView and both survey buttons reset it to false, and onTouch toggles it with
	 * the delete tool.
	 */
	public static boolean CheckDelete = false;
	/**
	 * Points of the stake-out job, taken from StakeOutModule in onCreateView and reloaded by
	 * Sakeoutchange and resetStakeOut.
	 */
	ArrayList<BasicVO> mPointArrayList;

	// for stakeout
	private StakeOutModule mStakeOutModule;
	/**
	 * Static so isStakeOutStartNow can answer without an instance; set true only in onCreateView
	 * for MODE 2 and mirrored into Constants.isStakeOutUse. Most UI decisions (which menu to show,
	 * compass, residuals, stake-out drawing, code-button forwarding) test this flag rather than
	 * Mode.
	 */
	private static boolean isStakeOutStart = false;
	/**
	 * Created in InitView in every mode but placed in ll_stakeoutprogress only when Mode is 2; the
	 * stake-out branch of onCreateView calls SetTargetPoint on it, which only works because
	 * InitView has already run.
	 */
	StakeOutProgressFragment mStakeOutFragment;

	// StakeOut Pogress Relative Add
	private RelativeLayout ll_pointresult;
	private TextView txt_lastPointresultX, txt_lastPointresultY,
			txt_lastPointresultZ;
	/**
	 * Result panel shown after a survey, holding the point name, the averaged coordinates and the
	 * precision rows.
	 */
	private RelativeLayout ll_nowPointInfo;

	/**
	 * Collects readings while isSurveyStart is true (SurveyPointProgress in SetNowLocation),
	 * supplies the running average drawn on the map and the precision values shown after a survey,
	 * and saves results in SavePointData and ForcePointSave.
	 */
	SurveyModule mSurveyClass;

	/**
	 * A tap toggles following the position; a long press opens the location-shape dialog.
	 */
	private ImageButton img_MyPosition;
	/**
	 * Rewritten on every map draw and after each full-extent fit.
	 */
	private TextView txt_scale;
	private ImageButton img_Fullextend;
	/**
	 * The zoom buttons and the full-extent button are disabled while stake-out is inside the
	 * 3-unit zone and re-enabled when it leaves.
	 */
	private ImageButton img_ZoomIn, img_ZoomOut;

	TextView tv_virtual_location;

	/**
	 * Looked up only in the stake-out branch of onCreateView; ReceiveDistanceAndAzimuth rotates
	 * it, so that method relies on stake-out mode having been set up.
	 */
	ImageView img_StakeOutdirectionArrow;

	/**
	 * Static state of the connect-line tool: true while it is installed. onTouch toggles it, and
	 * the NewConnect button reads it to decide whether to start a new line or a new polygon.
	 */
	public static boolean CheckLineStart = false;
	public static boolean CheckLineStart2 = false;
	/**
	 * Bound in onCreateView only in stake-out mode; while stake-out runs, the nine code buttons
	 * forward their clicks to it with performClick.
	 */
	public ImageButton imgbtn_StakeOutSurvey;

	/**
	 * Static flag for the connect-polygon tool, toggled in onTouch and reset by InitView and both
	 * survey buttons.
	 */
	public static boolean CheckGonStart = false;
	public static boolean CheckGonStart2 = false;

	// RelativeLayout in StakeOut
	private RelativeLayout ll_tmLayout;
	/**
	 * Direction-arrow container, made visible by ReceiveDistanceAndAzimuth only while the distance
	 * to the target is above 3.
	 */
	RelativeLayout ll_Arrow;
	/**
	 * These three labels show the point offsets and rotation angle filled in by onResume; the
	 * block around them is visible only when offsets are switched on.
	 */
	TextView tv_suv_stake_mapcontrol_offset_Angle;
	TextView tv_suv_stake_mapcontrol_offset_x;
	TextView tv_suv_stake_mapcontrol_offset_y;
	LinearLayout ll_virtual_location;
	/**
	 * Clicking it opens MapControlAntennaHeightDialog; setMapControlAntennaHeight rewrites its
	 * text.
	 */
	TextView btn_antennaheight;
	Button btn_antennaimage;
	LinearLayout ll_suv_stake_mapcontrol_offsetdata;
	private ImageButton btn_layerList, btn_searchpoint;
	private Button btn_MainLayerName;
	/**
	 * Edit-tool buttons driven by onTouch: the active tool's button shows a pushed image and the
	 * other tool buttons are disabled until it is switched off.
	 */
	private ImageButton imgbtn_Connectpolygon;
	private ImageButton imgbtn_ConnectLine;
	private ImageButton imgbtn_NewConnect;
	private ImageButton imgbtn_Deletepoint;
	ImageButton imgbtn_layerallset;
	private ImageButton imgbtn_PointManager;
	private ImageButton imgbtn_code_survey;
	/**
	 * Slide-in panel holding the nine code buttons; showCodeSurveySlideMenu toggles it and
	 * boolCodeSurveyDisplay records whether it is open.
	 */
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
	/**
	 * Its text is the current code group; every code button and long press checks that it is not
	 * blank, and the chooser, add and delete dialogs rewrite it.
	 */
	private Button btn_code_survey_group;
	private Button btn_code_survey_group_add;
	private Button btn_code_survey_group_delete;
	/**
	 * Opens the survey-ready screen; the onClick case for it also resets the edit tools and the
	 * guide line.
	 */
	public ImageButton imgbtn_Survey;

	/**
	 * Wraps alCodelist itself; setCodeAndMemoList edits that list in place and calls
	 * notifyDataSetChanged, so the list object must not be replaced after
	 * InitArrayList_AutoCompleteTextView.
	 */
	SurveyCodeAutoCompletatextAdapter sCodeAdapter;
	SurveyMemoAutoCompletatextAdapter sMemoAdapter;
	/**
	 * Requests a connection from the next point to the last point of the code's layer;
	 * checklistenerBefoerLine keeps it exclusive with cb_befor_befor_line.
	 */
	private CheckBox cb_befor_line;
	/**
	 * Requests a connection to the second-to-last point, which needs at least two points in the
	 * layer (checkPointAddLine(1)).
	 */
	private CheckBox cb_befor_befor_line;
	/**
	 * Holds the code and memo fields and the two connection boxes offered after a line-style
	 * survey outside stake-out.
	 */
	private RelativeLayout rl_linebefore;
	private AutoCompleteTextView auto_edt_memo;
	/**
	 * Shown in ll_Survey_is_Finished after a survey completes: OK starts the next point at once,
	 * Cancel returns to the ready bar or the stake-out menu.
	 */
	public Button btn_NextPoint_OK, btn_NextPoint_Cancel;

	/** 촬영 상태 */
	public RelativeLayout ll_isSurveying;
	/**
	 * Horizontal and vertical precision rows inside ll_nowPointInfo, filled from
	 * SurveyModule.getAverageValues.
	 */
	private RelativeLayout ll_Hdop_Vdop_Info;
	/**
	 * Next-point prompt with the OK and Cancel buttons, made visible by setOnSurveyFinished.
	 */
	private RelativeLayout ll_Survey_is_Finished;
	/**
	 * Survey-mode menu bar; in stake-out the ll_StakeOutMenu bar takes its place in every
	 * show/hide step.
	 */
	private RelativeLayout ll_Survey_is_Ready;
	private RelativeLayout ll_mapFooter;

	/**
	 * Kept across onDestroyView/onCreateView, so a second creation skips inflation and InitView
	 * and only reattaches the map.
	 */
	View mView = null;

	public static final int READY_SURVEY = 201;

	/**
	 * Mode values carried in the MODE argument; the code compares Mode against the literal 2
	 * rather than these constants.
	 */
	public static final int SURVEY_MODE = 1;
	public static final int STAKEOUT_MODE = 2;
	/**
	 * Read from the MODE argument in onCreateView before InitView runs; 2 selects stake-out.
	 */
	private int Mode;

	/**
	 * Static copy of the background-map names from settings, rebuilt in every onCreate; FullExtend
	 * and FullExtendStart compare only its first entry with layer names.
	 */
	public static ArrayList<String> MapList;

	/**
	 * The MapControl held by MainActivity, taken in InitView and onCreateView; only onResume
	 * creates a new one, and only when the field is still null. It is always added at child index
	 * 0 so the layout's buttons and panels draw on top of it.
	 */
	private MapControl m_MapControl;
	/**
	 * Set in onAttach; used as the context for dialogs, adapters, toasts and sound loading.
	 */
	private Activity mActivity;
	/**
	 * The host activity cast in onAttach; setReadyForSurveyData starts a survey and
	 * BackStackOutPosition reports a new stake-out position.
	 */
	private GeoEventListener mCallBack;
	/**
	 * Container passed to the first onCreateView, used again in onDestroyView when the views are
	 * detached.
	 */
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

	/**
	 * Last bundle passed to SetNowLocation; LAT, LON, ALT and ELE are read as doubles and DATA1 to
	 * DATA3 as display strings.
	 */
	private Bundle DataBundle = null;
	/**
	 * Map X of the current position as passed to ToPixel, with convertedLon holding the map Y. In
	 * projected modes convertedLat takes the second TM output and convertedLon the first; in modes
	 * 12 and 13 they take longitude and latitude. Both stay 0 until the first reading with
	 * non-zero LAT and LON.
	 */
	private double convertedLat = 0;
	private double convertedLon = 0;
	/**
	 * Height carried with the reading, replaced by the calibrated height when
	 * MainActivity.calibrationApply is on.
	 */
	private double convertedAlt = 0;

	/**
	 * When true, SetNowLocation recentres the map whenever the position leaves the visible extent;
	 * it follows the my-position toggle and is forced on when stake-out enters the 3-unit zone.
	 */
	private boolean bMoveCenter = false;

	// 폴리라인 생성 옵션
	// 폴리라인 폴리곤 혼합 작업 여부
	private boolean mPolylineMix = false;
	// 폴리라인과 폴리곤을 구분한다.
	private byte mPolylineType = 0;

	/**
	 * Current stake-out target in map units: X from DATA_3, Y from DATA_2 and Z from DATA_4 of the
	 * selected BasicVO. onCreateView and resetStakeOut update this object in place, while the
	 * navigation paths replace it with a new Point.
	 */
	private Point mTargetPoint = new Point();
	// 점 검색 중 => 검색 했을시 측위 알람끄기
	private boolean SearchedLocation = false;

	/**
	 * Point the next surveyed point will connect to, drawn as a dashed guide line only while
	 * SurveyStopLine is also true; null when no line applies or the layer is missing.
	 */
	public Point NextLinePoint;

	/**
	 * Set at the end of InitView; SetNowLocation ignores readings until then because the views it
	 * writes are not yet bound.
	 */
	private boolean initview = false;
	/**
	 * Read only in ShowSearchedLocation, where true makes it toggle the my-position button.
	 */
	private boolean check = false;

	/**
	 * Search result drawn while SearchedLocation is true: key TYPE holds a Byte (1 point, 2 line,
	 * 3 polygon in DrawNowLocation), POINT a Point or an ArrayList of Points, and NAME a String
	 * used in the label.
	 */
	private HashMap<String, Object> SearchPointHashMap;

	/**
	 * Line tool created on the first press of the connect-line button; NewConnect reinstalls the
	 * same object and advances its line counter.
	 */
	public CreateLine CL;
	public CreateGon CG1;

	/**
	 * Preference file and key under which the last chosen code group is stored;
	 * showCodeSurveySlideMenu reads it back on every call.
	 */
	public static String ShardPreference_GROUP = "group";
	public static String ShardPreference_CODEGROUP = "codegroup";

	// 3m 부근에서 시작하는 것을 체크
	private boolean isStakeOut3Meters = false;
	/**
	 * Lower bound for the map scale, computed once from the first converted position by
	 * ExtendsPoint(Nowlocation, 0.0075). It is 0 until then, so before the first reading the
	 * refresh clamp has no effective lower limit for positive scales.
	 */
	private double MINIMUM_SCALE = 0;
	/**
	 * Makes sure MINIMUM_SCALE is taken from the first converted position only.
	 */
	private boolean isGetMinimumScale = false;

	// guide sound ID
	boolean bool_dist_one = false;
	/**
	 * bool_dist_one, two and three mark which beep band (0.1 up to 3, 0.05 up to 0.1, below 0.05)
	 * is already playing, so repeated distance updates in the same band do not restart the sound;
	 * each band branch sets exactly one of them and the stop methods clear all three.
	 */
	boolean bool_dist_two = false;
	boolean bool_dist_three = false;
	/**
	 * SoundPool variant of the beeps; setSoundPlay and stopSoundPlay release it and create a new
	 * pool each time, so nIndexSound_one only refers to the current pool.
	 */
	SoundPool soundP = null;
	/**
	 * Holds the value returned by SoundPool.load and passed to play and stop; -1 before any sound
	 * is loaded.
	 */
	int nIndexSound_one = -1;

	/**
	 * Its maximum is the configured observation count, set in onResume, and setProgrss advances
	 * it.
	 */
	private ProgressBar pb_ProgrssSurveyBar;

	/**
	 * Keeps setTextVirtualMesssage from restarting the blink animation on every reading; onResume
	 * clears it so the banner is set up again on return.
	 */
	boolean boolStartingVirtualLocationText = false;

	/**
	 * Also gates the guide line: DrawNowLocation draws toward NextLinePoint only while this is
	 * true, and the connection checkboxes set and clear it.
	 */
	public boolean SurveyStopLine = false; // 측점 촬영을 멈출 때 true

	/**
	 * Looping MediaPlayer used by start_LG_SoundPlay; stop_LG_SoundPlay releases it and leaves the
	 * field null.
	 */
	MediaPlayer mPlayer = null;

	/**
	 * Whether the code panel is open; showCodeSurveySlideMenu flips it on every call, so callers
	 * test it first when they need a particular state.
	 */
	boolean boolCodeSurveyDisplay = false;

	/**
	 * A new list and a new SaveDataArray are handed to CreateLine each time the connect-line tool
	 * is switched on.
	 */
	public ArrayList<SaveDataArray> SDArray;
	public SaveDataArray SD;
	/**
	 * Recent code names, at most three, newest last; filled by setCodeAndMemoList and read in
	 * setOnSurveyFinished when prefilling the code field.
	 */
	ArrayList<String> alCodelist;
	ArrayList<String> alMemolist;
	/**
	 * Code-group names from FunctionClass.getCodeFIleList, reloaded before each use.
	 */
	public ArrayList<String> mGroupList = new ArrayList<String>();

	/**
	 * Point and code name of the last code-button survey; setOnSurveyFinished copies strCodeName
	 * into Constants.LASTCODE.
	 */
	String strPName = "";
	String strCodeName = "";
	String strCodeGroupName = "";
	/**
	 * True from a code-button survey start until its completion, so setOnSurveyFinished takes the
	 * short path that resets the screen instead of showing the next-point prompt.
	 */
	boolean boolCodeSurveyStart = false;

	// Sharedpreference
	CustomShardPreference cspf = null;

	/**
	 * Averaged result of the last survey, used to show its coordinates and the stake-out
	 * residuals.
	 */
	Point AveragePoint;
	/**
	 * Current position in map units built by SetNowLocation; null until the first reading with
	 * non-zero LAT and LON, which keeps the stake-out overlay off and lets the full-extent methods
	 * fit the data alone.
	 */
	Point Nowlocation;
	/**
	 * Points appended by outlange each time the stake-out position wraps around an end of the
	 * list.
	 */
	public ArrayList<Point> stakelinelist = new ArrayList<Point>();

	public ArrayList<android.graphics.Point> stakelinepoint = new ArrayList<android.graphics.Point>();

	/**
	 * Clamps the scale before and after every refresh: below MINIMUM_SCALE it is raised to that
	 * value, above 9999 it is set to 12400, otherwise the current value is copied into
	 * MainActivity.MAPSCALE so other screens reuse it. The lower clamp is tested first.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {
		// Progress dialog
		ProgressDialog pDlg;
		int countpDlg = 0;

		@Override
		public void onBeforeRefreshMap(RefreshMapEvent arg0) {
			MapControl m_MapControl = SurveyStakeOutMapControl.this.m_MapControl;

			// Any exception from the map is swallowed so a failed scale read never interrupts the
			// refresh.
			if (m_MapControl != null) {
				try {
					if (MINIMUM_SCALE > SurveyStakeOutMapControl.this.m_MapControl
							.GetScale()) {
						MainActivity.MAPSCALE = MINIMUM_SCALE;
						SurveyStakeOutMapControl.this.m_MapControl
								.SetScale(MainActivity.MAPSCALE);

					} else if (9999 < SurveyStakeOutMapControl.this.m_MapControl
							.GetScale()) {
						// For example, a refresh at scale 15000 sets 12400; the next refresh sees
						// 12400 above 9999 and sets 12400 again, so the value stays put.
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

		// Repeats the clamp after the refresh, so the stored MAPSCALE matches the scale the map
		// ended with.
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
	 * Keeps the two connection boxes exclusive and validates them: checking one needs a non-empty
	 * code name and enough existing points (checkPointAddLine), otherwise it toasts and unchecks
	 * itself, which re-enters this listener through the else branch. On success it loads
	 * NextLinePoint and turns the guide line on.
	 */
	CompoundButton.OnCheckedChangeListener checklistenerBefoerLine = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			switch (buttonView.getId()) {
			case R.id.cb_befor_line: {
				if (isChecked) {

					if ((auto_edt_CodeName.getText().toString().equals(""))
							|| (auto_edt_CodeName.getText().toString()
									.equals(null))) {
						Toast.makeText(getActivity(),
								R.string.INSERT_CODE_NAME, Toast.LENGTH_SHORT)
								.show();
						// Unchecking here calls this listener again with isChecked false, which
						// re-enables the code field and may clear SurveyStopLine.
						cb_befor_line.setChecked(false);
					} else {
						// 라인 추가전에 점이 있는가 없는가 체크한다.
						if (checkPointAddLine(0)) {
							// Type 0 makes getLinePoint return the last point of the layer.
							NextLinePoint = getLinePoint(0, auto_edt_CodeName
									.getText().toString());
							SurveyStopLine = true;

							// Unchecking the other box runs its else branch, which re-enables the
							// code field; the disable below comes afterwards, so the field stays
							// locked while this box is checked.
							cb_befor_befor_line.setChecked(false);
							// In mixed polyline mode getLinePoint reads the before-layer history
							// instead of this code name, so the field stays editable.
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
					auto_edt_CodeName.setEnabled(true);
					// SurveyStopLine is cleared only when neither box is still checked.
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
							// Type 1 makes getLinePoint return the second-to-last point of the
							// layer.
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


  /**
   * Handles the code panel: the toggle button, adding, deleting and choosing groups, and the nine
   * code buttons. Each code button takes the same steps: forward to the stake-out survey button
   * while stake-out runs, require a group name and a non-blank button text, derive the next point
   * name, close the panel and start a survey with that code.
   */
  View.OnClickListener onCodeSurveyClicklistener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      String strGroupName;
      switch (v.getId()) {
        // Toggles the panel open or closed.
        case R.id.imgbtn_code_survey:

          showCodeSurveySlideMenu();
          break;

        case R.id.btn_code_survey_group_add:
          // The new group name is validated inside the dialog, when its OK button is pressed.
          ConfirmDialog dialog_GrouplistAdd = new ConfirmDialog(mActivity);
          dialog_GrouplistAdd.setCancelable(false);
          dialog_GrouplistAdd.setCanceledOnTouchOutside(false);
          dialog_GrouplistAdd.show();
          break;
        case R.id.btn_code_survey_group_delete:
          // A blank or space-only group name is ignored without a message.
          if (btn_code_survey_group.getText().toString() != null && !btn_code_survey_group.getText().toString().equals("") && !btn_code_survey_group.getText().toString().replace(" ", "").equals("")) {
            ShowDialogDeleteCodeGroup(btn_code_survey_group.getText()
              .toString());
          }
          break;
        case R.id.btn_code_survey_group:
          strGroupName = btn_code_survey_group.getText().toString();
          // The chooser is not opened while no group is selected.
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          // Reload the group files so the chooser lists groups added or deleted since the panel
          // was opened.
          mGroupList = FunctionClass.getCodeFIleList();
          GroupSelectDialog mGroupSelectDialog = new GroupSelectDialog(
            mGroupList);
          mGroupSelectDialog.show(getFragmentManager(), "COORDGROUP");
          break;
        case R.id.btn_code_survey_one:
          // In stake-out the code buttons act as a shortcut for the stake-out survey button and
          // their code is not used.
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          // A button with no text or only spaces has no code assigned.
          if ( (btn_code_survey_one.getText().toString().equals("")) || 
            ( (btn_code_survey_one.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";

          // With no previous point the first name is "1"; otherwise FunctionClass.getNextPointName
          // derives it from the last saved name.
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_one.getText()
            .toString();

          // The panel is closed before the survey starts; boolCodeSurveyStart then makes
          // setOnSurveyFinished reset the screen and reopen the panel instead of asking about the
          // next point.
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        // Buttons two to nine repeat the steps of button one with their own text; a change to one
        // case has to be copied to all nine.
        case R.id.btn_code_survey_two:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_two.getText().toString().equals("")) || 
            ( (btn_code_survey_two.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_two.getText().toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_three:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_three.getText().toString().equals("")) || 
            ( (btn_code_survey_three.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_three.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_four:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_four.getText().toString().equals("")) || 
            ( (btn_code_survey_four.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
            
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_four.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_five:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_five.getText().toString().equals("")) || 
            ( (btn_code_survey_five.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_five.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_six:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_six.getText().toString().equals("")) || 
            ( (btn_code_survey_six.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_six.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_seven:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_seven.getText().toString().equals("")) || 
            ( (btn_code_survey_seven.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_seven.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_eight:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_eight.getText().toString().equals("")) || 
            ( (btn_code_survey_eight.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_eight.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
        case R.id.btn_code_survey_nine:
          if (isStakeOutStart) {
            imgbtn_StakeOutSurvey.performClick();
            break;
          }
          strGroupName = btn_code_survey_group.getText().toString();
          if (strGroupName == null || strGroupName.equals("") || strGroupName.equals(" ")) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_groupname),
              Toast.LENGTH_SHORT).show();
            break;
          }
          if ( (btn_code_survey_nine.getText().toString().equals("")) || 
            ( (btn_code_survey_nine.getText().toString().replace(" ", "").equals("")) ) ) {
            Toast.makeText(mActivity,
              getString(R.string.code_survey_err_non_codename),
              Toast.LENGTH_SHORT).show();
            break;
          }

          strPName = "";
          strCodeName = "";
          
          if (Constants.CurrentSettings.getLastPointName().equals("")
            || Constants.CurrentSettings.getLastPointName().equals(null)) {
            strPName = "1";
          } else {
            strPName = FunctionClass
              .getNextPointName(Constants.CurrentSettings
                .getLastPointName());
          }
          strCodeName = btn_code_survey_nine.getText()
            .toString();
          if (strCodeName != null && !strCodeName.equals("")
            && !strCodeName.equals(" ")) {
            showCodeSurveySlideMenu();
            sendCodeSurveyData(strPName, strCodeName);
            boolCodeSurveyStart = true;

          }
          break;
      }
    }
  };


	/**
	 * MODE selects survey (any value but 2) or stake-out (2); the StakeOutModule is stored as a
	 * Serializable and read back only when MODE is 2, so survey callers may pass null.
	 */
	public static SurveyStakeOutMapControl newInstance(int Mode,StakeOutModule mStakeOutModule) {
		Bundle args = new Bundle();
		args.putInt("MODE", Mode);
		args.putSerializable("STAKEOUT_MODULE", mStakeOutModule);

		SurveyStakeOutMapControl mSurveyStakeOutMapControl = new SurveyStakeOutMapControl();
		mSurveyStakeOutMapControl.setArguments(args);

		return mSurveyStakeOutMapControl;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		// Falls back to "0" when settings hold no last point name.
		mPointName = !Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null) ? Constants.CurrentSettings.getLastPointName() : "0";
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		mSurveyType = 1;
		// One SurveyModule per fragment instance; every later survey call on this screen goes
		// through it.
		mSurveyClass = new SurveyModule(getActivity(), "DEFAULTMAPCONTROL");

		// MapList is static and rebuilt from settings each time a fragment is created.
		MapList = new ArrayList<String>();
		MapList.addAll(Constants.CurrentSettings.getBgMapList());
        cspf = new CustomShardPreference(getActivity());
	}

	//mActivicty에 초기화하기.
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement GeoEventListener.
		mCallBack= (GeoEventListener)activity;
		mActivity = activity;
	}

	/**
	 * The inflated view is kept in mView across view recreation: the first call inflates and
	 * initialises everything, later calls only reattach the shared MapControl and the listeners
	 * that onDestroyView removed.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		if (mView == null) {
				mView = inflater.inflate(R.layout.suv_stake_mapcontrol, container, false);
				mViewgroup = container;

				// Mode must be read before InitView, which uses it to decide whether to add the
				// stake-out progress fragment and the code panel.
				Mode = getArguments().getInt("MODE");
				Constants.SurveyType = "Survey";
				InitView();
				// Stake-out setup: load the job from the arguments, set the selected point as
				// target, hide the survey-ready bar and wire the stake-out menu buttons.
				if (Mode == 2) {
					mStakeOutModule = (StakeOutModule) this.getArguments().getSerializable("STAKEOUT_MODULE");
					mPointArrayList = mStakeOutModule.getPointArrayList();

                    // Both branches read X from DATA_3 and Y from DATA_2; Z is set separately
                    // below.
                    if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13){
                        mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                    }else{
                        mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                    }

					mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
					// mStakeOutFragment already exists here because InitView ran above.
					mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());

					isStakeOutStart = true;
					Constants.isStakeOutUse = isStakeOutStart;
                    ll_Survey_is_Ready.setVisibility(View.GONE);

					((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
					imgbtn_StakeOutSurvey = (ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey);
					imgbtn_StakeOutSurvey.setOnClickListener(this);
					((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutPointList)).setOnClickListener(this);
					((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
					((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
					((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);
					ll_Arrow = (RelativeLayout) mView.findViewById(R.id.ll_Arrow);
					img_StakeOutdirectionArrow = (ImageView) ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);

				} else {
					isStakeOutStart = false;
					Constants.isStakeOutUse = isStakeOutStart;

					// In survey mode the view is fitted once: to the survey layers with
					// FullExtendStart when any layer name contains "_point", otherwise to the
					// background data with FullExtendBgMapCenter. Any error is ignored, so a
					// failed fit still leaves the map shown.
					boolean checkExtend = false;
					try {
						if(m_MapControl.GetMap().GetLayerCount() >0){
							for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
								if (m_MapControl.GetMap().GetLayer(i).GetName()
										.contains("_point")) {
									checkExtend = true;
								}
							}
							if (!checkExtend) {
								FullExtendBgMapCenter();

							} else {
								FullExtendStart();
							}
						}
					}catch (Exception e){}

				}


		} else {


			try {
				// Reattach path: onDestroyView removed the shared control, so it is added back to
				// this view's map container and its listeners and tool are registered again.
				m_MapControl = MainActivity.mainActivity.getMapControl();

				RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl, 0, lParam);

				m_MapControl.SetMap(MainActivity.map);
				m_MapControl.addDrawListener(mMCtlOnDraw);
				m_MapControl.addRefreshMapListener(mMapRefreshListener);
				m_MapControl.SetCurTool(new BaseTool());
				// Returning to stake-out recentres on the target and re-arms the 3-unit check, so
				// DrawNowLocation zooms in again when the position is close.
				if (Mode == 2 && isStakeOutStart) {
					if (mTargetPoint != null) {
						m_MapControl.CenterAt(mTargetPoint);
					}
					isStakeOut3Meters = false;
				}


			} catch (Exception e) {

			}
		}
		// Runs on both paths so the map redraws once it is attached.
		m_MapControl.RefreshMapWhenFree();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("LifeCycle", "onActivityCreated()");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("LifeCycle", "onStart()");
	}

	@Override
	public void onPause() {
		Log.i("LifeCycle", "onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i("LifeCycle", "ONSTOP");
	}

	/**
	 * Stops both beep players, then unregisters this fragment's listeners and detaches the shared
	 * MapControl from its parent; an Android view can have only one parent, so the next addView of
	 * the control would throw without this step.
	 */
	@Override
	public void onDestroyView() {
		Log.i("LifeCycle", "DESTORYVIEW");
		isSurveyEND = false;
		stopSoundPlay();
		stop_LG_SoundPlay();

		// 활동을 마쳤다면 id에 의해 생성된 리스너를 해제한다.

		m_MapControl.removeDrawListener(mMCtlOnDraw);
		m_MapControl.removeRefreshMapListener(mMapRefreshListener);
		((ViewGroup) m_MapControl.getParent()).removeView(m_MapControl);
		mViewgroup.removeView((View) mView.getParent());
		((ViewGroup) mView.getParent()).removeView(mView);

		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		Log.i("LifeCycle", "DESTORY");
		super.onDestroy();
	}

	/**
	 * Reads the static flag, so it reports the mode of the most recently created fragment.
	 */
	public static boolean isStakeOutStartNow(){
		return isStakeOutStart;
	}
	/**
	 * Runs on every map draw: paints the overlays from the current state, then refreshes the scale
	 * label.
	 */
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {
		@Override
		public void onMapDraw(Canvas canvas) {
			DrawNowLocation(canvas);
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

		}
	};

	/**
	 * A long press on a code button opens CodesetDialog to edit that code, or to add one when the
	 * button is blank, provided a group is selected. Returning false leaves the press unconsumed,
	 * so the normal click can still follow on release.
	 */
	View.OnLongClickListener onCodeSurveyLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			switch (v.getId()){
				case R.id.btn_code_survey_one:

					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_one.getText().toString());
					}
					break;
				case R.id.btn_code_survey_two:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_two.getText().toString());
					}
					break;
				case R.id.btn_code_survey_three:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_three.getText().toString());
					}
					break;
				case R.id.btn_code_survey_four:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_four.getText().toString());
					}
					break;
				case R.id.btn_code_survey_five:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_five.getText().toString());
					}
					break;
				case R.id.btn_code_survey_six:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_six.getText().toString());
					}
					break;
				case R.id.btn_code_survey_seven:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_seven.getText().toString());
					}

					break;
				case R.id.btn_code_survey_eight:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_eight.getText().toString());
					}
					break;
				case R.id.btn_code_survey_nine:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_nine.getText().toString());
					}
					break;

			}
			return false;
		}
	};
	/**
	 * Any button in the search-result bar hides it; only btn_Stop also clears SearchedLocation,
	 * which stops DrawNowLocation from drawing the result.
	 */
	View.OnClickListener mSearchPointClickListener = new View.OnClickListener() {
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
	 * Last distance to the stake-out target from ReceiveDistanceAndAzimuth; DrawNowLocation
	 * compares it with 3 and the beep methods with 3, 0.1 and 0.05.
	 */
	private double dist = 0.0;
	/**
	 * Line counter passed to CreateLine: reset to 0 when the line tool starts and incremented by
	 * NewConnect when the current line already has entries.
	 */
	int Linecount = 0;

    /**
     * Only the my-position button has a long press, which opens the location-shape dialog.
     * Returning false does not consume the long press.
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
        return false;
    }

    /**
     * Binds the views, attaches the map control and sets up the listeners.
     */
    private void InitView() {
        // Buttons handled by this fragment's onClick are registered here; the code panel buttons
        // use onCodeSurveyClicklistener instead.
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

        // The label shows the first layer whose name does not contain "deleted", or empty text
        // when every layer does.
        if(MainActivity.map.GetLayerCount()>0)
            btn_MainLayerName.setText(getNonDeletedLayerName(0));

        ll_tmLayout = (RelativeLayout) mView.findViewById(R.id.ll_tmLayout);
        txt_scale = (TextView) mView.findViewById(R.id.txt_scale);

        RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // The control belongs to MainActivity; inserting it at index 0 keeps the layout's buttons
        // and panels drawn above the map.
        m_MapControl = MainActivity.mainActivity.getMapControl();

        RelativeLayout ll_map = (RelativeLayout) mView.findViewById(R.id.ll_mapBody);
        ll_map.addView(m_MapControl, 0, lParam);

        m_MapControl.SetMap(MainActivity.map);

        m_MapControl.addDrawListener(mMCtlOnDraw);
        m_MapControl.addRefreshMapListener(mMapRefreshListener);
        m_MapControl.SetCurTool(new BaseTool());


        ll_mapFooter = (RelativeLayout) mView.findViewById(R.id.ll_mapFooter);
        ll_nowPointInfo = (RelativeLayout) mView.findViewById(R.id.ll_nowPointInfo);
        ll_Survey_is_Ready = (RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready);
        ll_isSurveying = (RelativeLayout) mView.findViewById(R.id.ll_isSurveying);
        ll_Survey_is_Finished = (RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Finished);
        ll_Hdop_Vdop_Info = (RelativeLayout) ll_nowPointInfo.findViewById(R.id.ll_Hdop_Vdop_Info);

        btn_searchpoint = (ImageButton) mView.findViewById(R.id.btn_searchpoint);
        btn_searchpoint.setOnClickListener(this);

        imgbtn_ConnectLine = (ImageButton) mView.findViewById(R.id.imgbtn_ConnectLine);
        imgbtn_Connectpolygon = (ImageButton) mView.findViewById(R.id.imgbtn_ConnectPolygon);
        imgbtn_Deletepoint = (ImageButton) mView.findViewById(R.id.imgbtn_DeletePoint);
        imgbtn_NewConnect = (ImageButton) mView.findViewById(R.id.imgbtn_NewConnect);
        imgbtn_NewConnect.setEnabled(false);

        // NewConnect starts disabled; it is enabled only while the line or polygon tool is active.
        imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));

        // These buttons use touch listeners so onTouch can react on ACTION_DOWN and swap the
        // NewConnect image again on ACTION_UP.
        imgbtn_ConnectLine.setOnTouchListener(this);
        imgbtn_Connectpolygon.setOnTouchListener(this);
        imgbtn_Deletepoint.setOnTouchListener(this);
        imgbtn_NewConnect.setOnTouchListener(this);


        ll_pointresult = (RelativeLayout) mView.findViewById(R.id.ll_pointresult);
        txt_lastPointresultX = (TextView) mView.findViewById(R.id.txt_lastPointresultX);
        txt_lastPointresultY = (TextView) mView.findViewById(R.id.txt_lastPointresultY);
        txt_lastPointresultZ = (TextView) mView.findViewById(R.id.txt_lastPointresultZ);

        // The tool flags are static, so they are reset here to avoid inheriting a tool state from
        // an earlier screen.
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

        // Created in every mode but only committed to the layout when Mode is 2.
        mStakeOutFragment = StakeOutProgressFragment.newInstance(false);

        if(Mode == 2){
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.replace(R.id.ll_stakeoutprogress, mStakeOutFragment);
            ft.commit();
        }
        pb_ProgrssSurveyBar = (ProgressBar) mView.findViewById(R.id.pb_ProgrssSurveyBar);

        initview = true;

        // Following the position starts switched on, matching the pressed image and bMoveCenter.
        Constants.GPS_MyLocation = true;
        img_MyPosition.setImageResource(R.drawable.myposition_pressed);
        bMoveCenter = true;
        // With no stored MAPSCALE the initial scale is divided by 440000 in modes 12 and 13 or by
        // 12 otherwise; a stored value is reused. For example, a scale of 4400 becomes 0.01 in
        // mode 12.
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
        btn_antennaheight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
        btn_antennaimage = (Button)mView.findViewById(R.id.btn_antennaimage);

        rl_linebefore = (RelativeLayout)mView.findViewById(R.id.rl_linebefore);
        cb_befor_line = (CheckBox)mView.findViewById(R.id.cb_befor_line);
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

        // Code-button style (measure style 2) outside stake-out shows the panel and its toggle and
        // opens the panel; otherwise both are hidden.
        if(Constants.CurrentSettings.getMeasureStyle() == 2 && Mode != 2){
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

        if(Constants.isTotalStation){
            btn_antennaimage.setBackgroundResource(R.drawable.ant2);
        }else{
            btn_antennaimage.setBackgroundResource(R.drawable.ant);
        }

        // Sound objects are created here; the stop and band methods release and replace them
        // later.
        soundP = new SoundPool(5,AudioManager.STREAM_MUSIC,0);
        mPlayer = new MediaPlayer();

        InitArrayList_AutoCompleteTextView();




        m_MapControl.RefreshMapWhenFree();

        Constants.FragmentName = "StakeOutMapControl";
    }

    /**
     * Skips layers whose name contains "deleted" by recursing on the next index, and returns an
     * empty string once idx passes the last layer. For layers [a_deleted, b_point] and idx 0 it
     * returns "b_point".
     */
    private String getNonDeletedLayerName(int idx) {

        String Layername;

        if (idx >= MainActivity.map.GetLayerCount()) {
            return "";
        }

        if (MainActivity.map.GetLayer(idx).GetName().contains("deleted")){
           Layername = getNonDeletedLayerName(idx+1);
        }else{
            Layername = MainActivity.map.GetLayer(idx).GetName();
        }

        return Layername;
    }

    /**
     * The adapters wrap the very lists kept in alCodelist and alMemolist, so setCodeAndMemoList
     * can edit them in place; tapping either field opens its dropdown through onClick.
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
	
	/**
	 * Dispatches clicks for the map toolbar, stake-out navigation, survey control and next-point
	 * buttons by view id.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_MainLayerName:
			// deleteLayerSet reorders MainActivity.map and hands it to the control before the
			// layer dialog opens on the control's map.
			deleteLayerSet();
			LayerPopUpDialog lpd = new LayerPopUpDialog(this.getActivity(), m_MapControl.GetMap(), "DEFAULTMAPCONTROL");
			lpd.show();
			break;
			
		case R.id.btn_antennaheight:
			MapControlAntennaHeightDialog mch = new MapControlAntennaHeightDialog(mActivity);
			mch.show();
			break;
			
		case R.id.imgbtn_PointManager:
			MainActivity.ShowDialogPopup(PointManager.newInstance(false, false), "POINTMANAGER");
			break;
			
		case R.id.img_MyPosition:
			// Toggles following the position; bMoveCenter carries the same state for
			// SetNowLocation.
			if(!Constants.GPS_MyLocation)
			{
				Constants.GPS_MyLocation = true;
				img_MyPosition.setImageResource(R.drawable.myposition_pressed);
				bMoveCenter = true;
			}
			else
			{
				Constants.GPS_MyLocation = false;
				img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
				bMoveCenter = false;
			}
			
			break;
			
		case R.id.img_FullExtend:
			// checkMapFullExtend chooses which full-extent method to run from the layer types
			// present and visible.
			Constants.checkRefresh = true;
			checkMapFullExtend();
			break;
		
		case R.id.img_ZoomIn:
			// Zoom factor 2.0; the zoom-in command also receives MINIMUM_SCALE.
			ICommand tool_zoomouts = new CommandZommIn(2.0, m_MapControl, MINIMUM_SCALE);
			tool_zoomouts.onCreate(m_MapControl);
			tool_zoomouts.excute();
			m_MapControl.RefreshMapWhenFree();
			break;
		
		case R.id.img_ZoomOut:
			ICommand tool_zoomout = new CommandZommOut(2.0, m_MapControl);
			tool_zoomout.onCreate(m_MapControl);
			tool_zoomout.excute();
			m_MapControl.RefreshMapWhenFree();
			break;
		
		case R.id.btn_layerList:
			// The layer-list button runs FunctionClass.deleteLayerSet and then the same path as
			// the layer-name button, which also runs this class's deleteLayerSet.
			FunctionClass.deleteLayerSet();
			btn_MainLayerName.performClick(); //layerlist
			break;
		
		case R.id.btn_searchpoint:
			MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance("DEFAULTMAPCONTROL"), "SEARCHDIALOGPOPUP");
			break;
			
		case R.id.imgbtn_PrevPoint:
			// Sounds are stopped before the target changes so the beep band is chosen again for
			// the new target.
			stopSoundPlay();
			stop_LG_SoundPlay();
			
			// At the first point, outlange wraps to the last one; with 5 points, position 0
			// becomes 4.
			if(mStakeOutModule.getPosition() == 0)
			{
				outlange();
			}
			else
			{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition() - 1);
				Constants.Last_Point = mStakeOutModule.getPosition();
				Point point = new Point();
				
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				else
				{
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				
				mTargetPoint = point;
				mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
				
				// Stake-out point name: the target's name, "_", the StakeOut string and 1,
				// advanced with getNextPointName until isDuplicatedPoint no longer finds it.
				Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
				while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
				{
					Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
				}
			}			
			
			break;
		
		case R.id.imgbtn_NextPoint:
			stopSoundPlay();
			stop_LG_SoundPlay();
			
			// At the last point, outlange wraps to the first one.
			if(mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1)
			{
				outlange();
			}
			else
			{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition() + 1);
				Constants.Last_Point = mStakeOutModule.getPosition();
				Point point = new Point();
				
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));				
				}
				else
				{
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				
				mTargetPoint = point;
				mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
				
				Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
				while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
				{
					Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
				}
			}
			
			break;
			
		case R.id.imgbtn_NearestPoint :
			// The search runs on a background thread; the new target is applied in its
			// onPostExecute.
			new SearchNearestPoint().execute();
			break;
			
		// Starts a stake-out survey: resets the edit tools, builds a point name not yet in use,
		// and passes the activity a bundle with survey mode 1, the current polyline type, no
		// mixing and the stored antenna height.
		case R.id.imgbtn_StakeOutSurvey:
			
			Constants.checkPNcount = false;
			
			Bundle b = new Bundle();
			
			CheckLineStart = false;
			CheckGonStart = false;
			CheckDelete = false;
			
			imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
			imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
			imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
			imgbtn_NewConnect.setEnabled(false);
			imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
			imgbtn_Connectpolygon.setEnabled(true);
			imgbtn_Deletepoint.setEnabled(true);
			
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
			{
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
			
			b.putString("POINTNAME", Constants.StakeoutPName);
			b.putString("CODENAME", Constants.StakeoutCode);
			
			b.putByte("SURVEY_MODE", (byte)1);
			b.putByte("POLYLINETYPE", mPolylineType);
			b.putBoolean("MIXPOLYLINE", false);
			b.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
			
			Constants.CheckSurvey = true;
			
			// The target is published in Constants.Target before the survey request is sent.
			Constants.Target = mTargetPoint;
			mCallBack.setReadyForSurveyData(b, "DEFAULTMAPCONTROL");
			break;
			
		// Forced save: with readings collected it offers PointGiveUpDialog with the averaged
		// precisions; with none it falls back to CancelSurveyDialog.
		case R.id.imgbtn_ForcedSave : // 수동 측량 저장
			isSurveyStart = false;

			if(mSurveyClass.getSurveyPointArrayListSize() != 0)
			{
				// getAverageValues(1) and (0) are the same values setOnSurveyFinished shows as
				// horizontal and vertical precision.
				PointGiveUpDialog pd = new PointGiveUpDialog(getActivity(), R.style.cust_dialog, mSurveyClass.getAverageValues(1), mSurveyClass.getAverageValues(0), "DEFAULTMAPCONTROL");
				pd.Show();
			}
			else {
				CancelSurveyDialog cs = new CancelSurveyDialog(getActivity(), "DEFAULTMAPCONTROL", false);
				cs.Show();
			}
			break;

		case R.id.imgbtn_SurveyStop :
			// The flag is cleared before the dialog opens, so SetNowLocation stops feeding
			// readings to SurveyModule while it is shown.
			isSurveyStart = false;

			CancelSurveyDialog cs = new CancelSurveyDialog(getActivity(), "DEFAULTMAPCONTROL", true);
			cs.Show();
			break;
			
		// Cancel after a finished survey: clears the survey flags and the guide line, hides the
		// result panels and returns to the stake-out menu or the ready bar. setOnSurveyFinished
		// also triggers it with performClick after a code-button survey.
		case R.id.btn_NextPoint_Cancel:
			
			SurveyStopLine = false;
			isSurveyStart = false;
			isFinish = false;
			isSurveyEND = false;
			
			if(isStakeOutStart){
				mStakeOutFragment.VisibleCompass();
			}
			
			if(Constants.CurrentSettings.getMeasureStyle() == 2)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}
			
			
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);
			rl_linebefore.setVisibility(View.GONE);
			
			if(isStakeOutStart)
			{
				RelativeLayout ll_StakeOutMenu = (RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu);
				ll_StakeOutMenu.setVisibility(View.VISIBLE);
			}
			else
			{
				ll_Survey_is_Ready.setVisibility(View.VISIBLE);
			}
			
			mSurveyClass.InitSurveyPointItems();
			
			break;
			
		// OK after a finished survey starts the next point immediately; what is checked first
		// depends on the measure style.
		case R.id.btn_NextPoint_OK:
			switch(Constants.CurrentSettings.getMeasureStyle())
			{
				case 0:
					if(isStakeOutStart){
						mStakeOutFragment.VisibleCompass();
					}
					ll_nowPointInfo.setVisibility(View.GONE);
					ll_Survey_is_Finished.setVisibility(View.GONE);
					rl_linebefore.setVisibility(View.GONE);
					
					ll_isSurveying.setVisibility(View.VISIBLE);
					// InitSurveyPointItems clears the previous point's readings before
					// isSurveyStart lets new ones in.
					mSurveyClass.InitSurveyPointItems();
					
					setCodeAndMemoList();
					
					isSurveyStart = true;
					isFinish = false;
					break;
				case 1:
					// Outside stake-out, the code name is checked and the line connection is saved
					if (!isStakeOutStart)
					{
						// Polygon surveys (type 2) skip the code-name checks and the line
						// handling.
						if(mSurveyType == 2)
						{
							if(isStakeOutStart){
								mStakeOutFragment.VisibleCompass();
							}
							ll_nowPointInfo.setVisibility(View.GONE);
							ll_Survey_is_Finished.setVisibility(View.GONE);
							rl_linebefore.setVisibility(View.GONE);
							
							ll_isSurveying.setVisibility(View.VISIBLE);
							mSurveyClass.InitSurveyPointItems();
							
							setCodeAndMemoList();
							
							isSurveyStart = true;
							isFinish = false;
							break;
						}
						
						// The code name must be non-empty, contain no '.' or ',', not equal RefMP,
						// RefBP, refmp or refbp, and not contain the stake-out point label; each
						// failure only shows a toast and leaves the finished panel open.
						if (auto_edt_CodeName.getText().toString().equals("")) {
							Toast.makeText(getActivity(), getString(R.string.WARN_INSERT_CODE_NAME), Toast.LENGTH_SHORT).show();
						} 
						else if(auto_edt_CodeName.getText().toString().contains(".")){
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
						}
						else if(auto_edt_CodeName.getText().toString().contains(",")){
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
						}
						else if(auto_edt_CodeName.getText().toString().equals("RefMP") || auto_edt_CodeName.getText().toString().equals("RefBP"))
						{
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						}
						else if(auto_edt_CodeName.getText().toString().equals("refmp") || auto_edt_CodeName.getText().toString().equals("refbp"))
						{
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						}
						else if(auto_edt_CodeName.getText().toString().contains(getString(R.string.STAKEOUT_POINT)))
						{
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						}
						else 
						{
							ll_nowPointInfo.setVisibility(View.GONE);
							ll_Survey_is_Finished.setVisibility(View.GONE);
							rl_linebefore.setVisibility(View.GONE);
							
							ll_isSurveying.setVisibility(View.VISIBLE);
							mSurveyClass.InitSurveyPointItems();
							
							setCodeAndMemoList();
							
							isSurveyStart = true;
							isFinish = false;
						
							// checkAddLine 0 connects to the last point, 1 to the second-to-last,
							// 2 means no connection; SurveyLineSetSave turns these into survey
							// type 16 with polyline type 19 or 20, or into type 1.
							int checkAddLine = 2;
							
							if(cb_befor_line.isChecked()) {
								checkAddLine = 0;
							} else if(cb_befor_befor_line.isChecked()) {
								checkAddLine = 1;
							} else {
								checkAddLine = 2;
								SurveyStopLine = false;
							}
							
							// The name is derived from mPointName, which setOnSurveyFinished set
							// to the last saved name.
							String PName = FunctionClass.getNextPointName(mPointName);
							
							SurveyLineSetSave(checkAddLine, auto_edt_CodeName.getText().toString(), auto_edt_memo.getText().toString(), PName);
							// NextLinePoint is read after SurveyLineSetSave has stored the new
							// type; the guide line only appears while SurveyStopLine is still
							// true.
							NextLinePoint = getLinePoint(checkAddLine, auto_edt_CodeName.getText().toString());
						}
					}
					else {
						if(isStakeOutStart){
							mStakeOutFragment.VisibleCompass();
						}
						ll_nowPointInfo.setVisibility(View.GONE);
						ll_Survey_is_Finished.setVisibility(View.GONE);
						rl_linebefore.setVisibility(View.GONE);
						
						ll_isSurveying.setVisibility(View.VISIBLE);
						mSurveyClass.InitSurveyPointItems();
						
						setCodeAndMemoList();
						
						isSurveyStart = true;
						isFinish = false;
					}
					
					break;
				case 2:
					if(isStakeOutStart){
						mStakeOutFragment.VisibleCompass();
					}
					ll_nowPointInfo.setVisibility(View.GONE);
					ll_Survey_is_Finished.setVisibility(View.GONE);
					rl_linebefore.setVisibility(View.GONE);
					
					ll_isSurveying.setVisibility(View.VISIBLE);
					mSurveyClass.InitSurveyPointItems();
					
					setCodeAndMemoList();
					
					isSurveyStart = true;
					isFinish = false;
					
					break;
			}
			break;
	
		case R.id.auto_edt_CodeName:
			auto_edt_CodeName.showDropDown();
			break;
			
		case R.id.imgbtn_layerallset:
			MainActivity.ShowDialogPopup(LayerSettingCustomDialogFragment.newInstance(null, true), "LAYERSETTINGCUSTOMDIALOGFRAGMENT");
			break;
			
		case R.id.auto_edt_memo:
			auto_edt_memo.showDropDown();
			break;
			
		// Opens the survey-ready screen with the current code, antenna height, survey type and
		// polyline settings; the edit tools and the guide line are reset first so they do not
		// carry over.
		case R.id.imgbtn_Survey:
			
			SurveyStopLine = false;
			NextLinePoint = null;
			
			CheckLineStart = false;
			CheckGonStart = false;
			CheckDelete = false;
			
			imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
			imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
			imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
			imgbtn_NewConnect.setEnabled(false);
			imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
			
			BaseTool iBaseTool = new BaseTool();
			m_MapControl.SetCurTool(iBaseTool);
			
			imgbtn_Connectpolygon.setEnabled(true);
			imgbtn_Deletepoint.setEnabled(true);
			
			Bundle bundleSurvey = new Bundle();
			bundleSurvey.putString("CODENAME", mCodeName);
			bundleSurvey.putDouble("ANT_HEIGHT", mAntHeight);
			bundleSurvey.putByte("SURVEY_MODE", mSurveyType);
			bundleSurvey.putByte("POLYLINETYPE", mPolylineType);
			bundleSurvey.putBoolean("MIXPOLYLINE", mPolylineMix);
			
			// In code-button style the code settings are processed with
			// ReadAndWriteCodeInfoSettings(0) and the panel is toggled before the screen changes.
			if(Constants.CurrentSettings.getMeasureStyle() == 2)
			{
				FunctionClass.ReadAndWriteCodeInfoSettings(0);
				showCodeSurveySlideMenu();
			}
			
			MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(bundleSurvey, "DEFAULTMAPCONTROL"), true, "SURVEYREADY", 0, 0);
			break;
		
		case R.id.imgbtn_StakeOutPointList:
			MainActivity.ReplaceFragment(new SearchMap(), true, "SEARCHMAP", 0, 0);
			Constants.check_Point = true;
			break;
		}
	}

	// Fits the map extent to the stake-out point and the current position, then zooms out.
	public void ExtendOutOf3M(Point StakeoutPoint) {
		double posMinX = 0, posMinY = 0, posMaxX = 0, posMaxY = 0;
		double gpsX = StakeoutPoint.GetX();
		double gpsY = StakeoutPoint.GetY();
		double calcX = 0;
		double calcY = 0;

		// All three branches take the position from convertedLat/convertedLon; modes 12 and 13
		// also select coordinate number 3 or 9 in MainActivity.GL first.
		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
			// The map and the stake-out point are in geographic units, so the position is used as
			// drawn: SetNowLocation stored the longitude in convertedLat as X.
			calcX = convertedLat;
			calcY = convertedLon;
		} else if (Constants.COORDINATE_VALUE == 13) {
			MainActivity.GL.SetCoordNumbers(9);
			calcX = convertedLat;
			calcY = convertedLon;
		} else {
			calcX = convertedLat;
			calcY = convertedLon;
		}

		// A shared X or Y falls to the branches that take it with <=, so some branch always
		// matches.
		if (gpsX <= calcX && gpsY <= calcY) {
			posMinX = gpsX;
			posMinY = gpsY;
			posMaxX = calcX;
			posMaxY = calcY;
		} else if (gpsX > calcX && gpsY <= calcY) {
			posMinX = calcX;
			posMinY = gpsY;
			posMaxX = gpsX;
			posMaxY = calcY;
		} else if (gpsX > calcX && gpsY > calcY) {
			posMinX = calcX;
			posMinY = calcY;
			posMaxX = gpsX;
			posMaxY = gpsY;
		} else if (gpsX <= calcX && gpsY > calcY) {
			// Example: target (10, 20) and position (13, 18) land in this branch, giving min (10,
			// 18) and max (13, 20).
			posMinX = gpsX;
			posMinY = calcY;
			posMaxX = calcX;
			posMaxY = gpsY;
		}

		Rectangle env = new Rectangle();
		// Arguments follow the order minX, maxY, maxX, minY used by every extent set in this
		// class.
		env.Set(posMinX, posMaxY, posMaxX, posMinY);
		m_MapControl.SetExtent(env);
		// Dividing by 0.3 multiplies the scale value by about 3.33 after the box is fitted.
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
		m_MapControl.RefreshMapWhenFree();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Re-reads settings that other screens may have changed: the layer label, observation count,
	 * offset and rotation display and code panel; it also builds a new MapControl if none is held.
	 */
	@Override
	public void onResume() {
		super.onResume();
		Log.i("LifeCycle", "onResume()");

		boolStartingVirtualLocationText = false;
		setTextVirtualMesssage();

		if (MainActivity.map.GetLayerCount() > 0) {
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		} else {
			btn_MainLayerName.setText("");
		}

		// The progress bar maximum equals the configured observation count.
		pb_ProgrssSurveyBar.setMax(Constants.CurrentSettings.getObservationCount());

		String strPointOffsetUse = Constants.CurrentSettings.getmPointOffset_Use();
		String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

		double doubPointOffset_x = 0D;
		double doubPointOffset_y = 0D;

		// Both offsets stay 0 unless both strings are non-empty.
		if (strOffset_x != null && !strOffset_x.equals("") && strOffset_y != null && !strOffset_y.equals("")) {
			doubPointOffset_x = Double.parseDouble(strOffset_x);
			doubPointOffset_y = Double.parseDouble(strOffset_y);
		}

		// The offset block is visible only when the setting is "y", but the labels are filled in
		// both branches.
		if (!strPointOffsetUse.equals("") && strPointOffsetUse.equals("y")) {
			ll_suv_stake_mapcontrol_offsetdata.setVisibility(View.VISIBLE);

			// The X label shows the Y offset and the Y label the X offset, the same crossing
			// SetNowLocation uses when it adds the offsets.
			tv_suv_stake_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_suv_stake_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));

			// Angles above 180 are shown as 360 minus the angle; 270 is shown as 90.000˚.
			double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if (double_Angle > 180) {
				double_Angle = (360 - double_Angle);
			}
			tv_suv_stake_mapcontrol_offset_Angle.setText(FunctionClass.getdoublePoint_0_3f(double_Angle) + "˚");

			// A rotation centre is looked up only for a non-zero angle; an empty or "0.0" angle
			// clears Constants.CenterF.
			if (Constants.CurrentSettings.getPointAngle().equals("") || Constants.CurrentSettings.getPointAngle().equals(null) || Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
			}

		} else {
			ll_suv_stake_mapcontrol_offsetdata.setVisibility(View.GONE);

			tv_suv_stake_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_suv_stake_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));

			double double_Angle = Constants.CurrentSettings.getPointAngle().equals("") ? 0 : Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if (double_Angle > 180) {
				double_Angle = (360 - double_Angle);
			}
			tv_suv_stake_mapcontrol_offset_Angle.setText(FunctionClass.getdoublePoint_0_3f(double_Angle) + "˚");

			if (Constants.CurrentSettings.getPointAngle().equals("") || Constants.CurrentSettings.getPointAngle().equals(null) || Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
			}

		}

		// 디스플레이
		if (Constants.CurrentSettings.getMeasureStyle() == 2 && Mode != 2) {
			// Measure style 2 in survey mode keeps the code panel available and opens it unless it
			// is already open or a survey is running.
			if (ll_code_survey_body.getVisibility() == View.GONE) {
				ll_code_survey_body.setVisibility(View.VISIBLE);
			}
			imgbtn_code_survey.setVisibility(View.VISIBLE);

			if (!boolCodeSurveyDisplay && !isSurveyStart) {
				showCodeSurveySlideMenu();
			}
		} else {
			imgbtn_code_survey.setVisibility(View.GONE);

			if (ll_code_survey_body.getVisibility() == View.VISIBLE) {
				ll_code_survey_body.setVisibility(View.GONE);
			}
		}

		// Only when no control is held is a new MapControl created here, given touch focus, the
		// stored scale and the same listeners, and added at index 0.
		if (m_MapControl == null) {
			RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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

			RelativeLayout ll_mapBody = (RelativeLayout) mView.findViewById(R.id.ll_mapBody);
			ll_mapBody.addView(m_MapControl, 0, lParam);

			if (isStakeOutStart) {
				if (mTargetPoint != null) {
					m_MapControl.CenterAt(mTargetPoint);

				}
				isStakeOut3Meters = false;

			}

			m_MapControl.RefreshMapWhenFree();
		}
	}

	/**
	 * Entry point for each position reading. It updates the coordinate text, converts LAT/LON to
	 * map units in convertedLat/convertedLon (TM projection, Bessel conversion, offsets, rotation
	 * and calibration depending on settings), builds Nowlocation, recentres when following,
	 * repaints and feeds SurveyModule while a survey runs. Nothing is processed before InitView
	 * has finished.
	 */
	public void SetNowLocation(Bundle bundle) {
		DataBundle = bundle;

		if (Constants.boolVirtualLocationMode) {
			setTextVirtualMesssage();
		}

		if (DataBundle != null && initview) {
			double LAT;
			double LON;
			double ALT;
			double ELE;
			String DATA1;
			String DATA2;
			String DATA3;
			if (m_MapControl != null) {
				LAT = DataBundle.getDouble("LAT");
				LON = DataBundle.getDouble("LON");
				ALT = DataBundle.getDouble("ALT");
				ELE = DataBundle.getDouble("ELE");
				DATA1 = DataBundle.getString("DATA1");
				DATA2 = DataBundle.getString("DATA2");
				DATA3 = DataBundle.getString("DATA3");

				// Modes 12 and 13 show the strings as latitude (DATA2), longitude (DATA1) and
				// elevation (DATA3).
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("LAT " + DATA2);
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("LON " + DATA1);
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("ELE " + DATA3);
				} else {
					try {
						// With offsets on, X(N) shows DATA1 plus the Y offset and Y(E) shows DATA2
						// plus the X offset; DATA1 100.0, DATA2 200.0, X offset 2 and Y offset 5
						// give X(N) 105.000 and Y(E) 202.000. Any parse failure falls back to the
						// raw strings in the catch.
						if (!Constants.CurrentSettings.getmPointOffset_Use().equals("") && Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {
							double DataX = Double.valueOf(DATA1);
							double DataY = Double.valueOf(DATA2);
							double Dataz = Double.valueOf(DATA3);
							String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
							String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
							double offsetX = Double.valueOf(strOffset_x);
							double offsetY = Double.valueOf(strOffset_y);

							String DatasX = FunctionClass.getdoublePoint_0_3f(DataX + offsetY);
							String DatasY = FunctionClass.getdoublePoint_0_3f(DataY + offsetX);

							if (!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0")) {
								String angle = Constants.CurrentSettings.getPointAngle();
								double angled = Double.valueOf(angle);
								Point Points = new Point(false, false);
								Points.SetX(DataY);
								Points.SetY(DataX);
								Points.SetZ(Dataz);

								Point centerPoints = (Point) Constants.CenterF.GetGeometry();

								Point geo = FunctionClass.calRotationParam(Points, centerPoints, angled);
								geo.GetY();
								geo.GetX();
							}
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DatasX);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DatasY);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);

						} else {
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);
						}

					} catch (Exception e) {
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);
					}
				}

				OutDouble outX;
				OutDouble outY;
				OutDouble outZ;

				// A reading with LAT or LON exactly 0 is skipped entirely: no conversion, repaint
				// or survey update.
				if (LAT != 0 && LON != 0) {
					outX = new OutDouble(0.0);
					outY = new OutDouble(0.0);
					outZ = new OutDouble(0.0);
					Point ptlocation;

					// When Constants.TP_SDK_use is false the incoming values go through
					// GL.ToDegree first.
					if (Constants.TP_SDK_use == false) {
						LAT = MainActivity.GL.ToDegree(LAT);
						LON = MainActivity.GL.ToDegree(LON);
					}

					if (Constants.COORDINATE_VALUE == 12) {
						// Stored swapped, longitude as X and latitude as Y, as the map draws them.
						convertedLat = LON;
						convertedLon = LAT;
						convertedAlt = ALT;
					} else if (Constants.COORDINATE_VALUE == 13 && !MainActivity.calibrationApply) {
						// Mode 13 without calibration converts WGS84 to Bessel; with calibration
						// the WGS84 values are kept and applyCalibration below transforms them.
						MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT, outX, outY, outZ);
						convertedLat = outY.getValue();
						// Stored as Y then X: the Bessel longitude as X, the latitude as Y.
						convertedLon = outX.getValue();
						convertedAlt = ALT;
					} else if (Constants.COORDINATE_VALUE == 13 && MainActivity.calibrationApply) {
						convertedLat = LON;
						convertedLon = LAT;
						convertedAlt = ALT;
					} else {
						// Projected modes: WGS84 to TM, then the optional offsets and rotation.
						MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX, outY, outZ);

						if (!Constants.CurrentSettings.getmPointOffset_Use().equals("") && Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {
							double outxs = outX.getValue();
							double outys = outY.getValue();
							String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
							String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
							double offsetX = Double.valueOf(strOffset_x);
							double offsetY = Double.valueOf(strOffset_y);

							// The offsets cross as on screen: the X offset goes onto the second TM
							// output and the Y offset onto the first.
							outys = outys + offsetX;
							outxs = outxs + offsetY;
							// Rotation about Constants.CenterF by the configured angle; the
							// rotated Y returns to outxs and the rotated X to outys. onResume sets
							// CenterF for any non-zero angle.
							if (!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0")) {
								String angle = Constants.CurrentSettings.getPointAngle();
								double angled = Double.valueOf(angle);

								Point Points = new Point(false, false);
								Points.SetX(outys);
								Points.SetY(outxs);
								Points.SetZ(ALT);
								Point centerPoints = (Point) Constants.CenterF.GetGeometry();
								Point geo = FunctionClass.calRotationParam(Points, centerPoints, angled);
								outxs = geo.GetY();
								outys = geo.GetX();
							}
							convertedLat = outys;
							convertedLon = outxs;
							convertedAlt = ALT;
						} else {
							convertedLat = outY.getValue();
							convertedLon = outX.getValue();
							convertedAlt = ALT;
						}
					}

					// Calibration runs last, on whatever coordinates the branches above produced.
					if (MainActivity.calibrationApply) {
						Point3d p3d = MainActivity.applyCalibration(convertedLat, convertedLon, convertedAlt);
						convertedLat = p3d.x;
						convertedLon = p3d.y;
						convertedAlt = p3d.z;
					}

					ptlocation = new Point(false, true);
					ptlocation.SetX(convertedLat);
					ptlocation.SetY(convertedLon);
					ptlocation.SetZ(convertedAlt);

					Nowlocation = ptlocation;

					// MINIMUM_SCALE comes from the first converted position only.
					if (!isGetMinimumScale) {
						MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
						isGetMinimumScale = true;
					}

					// Following recentres only when the position leaves the visible extent, so the
					// map does not jump on every reading.
					if (bMoveCenter) {
						Rectangle rect = m_MapControl.GetExtent();

						if (!rect.IsContain(ptlocation)) {
							m_MapControl.CenterAt(ptlocation);
							m_MapControl.RefreshMapWhenFree();
						}
					}

					// Repaints the control so the draw listener moves the position marker.
					m_MapControl.invalidate();

					// While a survey runs, SurveyModule receives the reading and the converted
					// location; LAT and LON here are the values after the ToDegree step.
					if (isSurveyStart) {
						mSurveyClass.SurveyPointProgress(LAT, LON, ELE, DataBundle, Nowlocation);
					}
				}

			}
		}

	}
		
	/**
	 * Draws in order: the position bitmap, the running survey average with an optional dashed
	 * guide line, the stake-out overlay and any search result. It uses convertedLat/convertedLon,
	 * so before the first reading the marker sits at map point (0, 0).
	 */
	private void DrawNowLocation(Canvas canvas) {
		Paint paint = new Paint();
		Bitmap gps_location = FunctionClass.getCurrentLocationShape(mActivity);
		android.graphics.Point ptlocation;
		// Both branches draw the marker the same way, centring the bitmap on the converted
		// position.
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			paint.setColor(Color.BLUE);// 색깔 설정
			ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth()/2, ptlocation.y - gps_location.getHeight()/2, paint);
		} else {
			paint.setColor(Color.BLUE);// 색깔 설정
			ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth()/2, ptlocation.y - gps_location.getHeight()/2, paint);
		}
		
		if(isSurveyStart) {
			// Save style 1 does not draw the running average; other styles draw it as an orange
			// circle with a black outline.
			if(Constants.CurrentSettings.getSaveStyle() != 1) {
				android.graphics.Point SurveyLocation = m_MapControl.ToPixel(mSurveyClass.getAveragePoint().GetX(), mSurveyClass.getAveragePoint().GetY());
				// A pixel position of exactly (0, 0) is treated as no average yet and ends the
				// drawing early, which also skips the stake-out and search overlays for that
				// frame.
				if(SurveyLocation.x == 0 && SurveyLocation.y == 0) {
					return;
				}
				Paint RedPaint = new Paint();
				RedPaint.setStyle(Paint.Style.FILL);
				RedPaint.setColor(Color.rgb(255,102,0));
				canvas.drawCircle(SurveyLocation.x, SurveyLocation.y, 20, RedPaint);
				if(!isStakeOutStart) {if(Constants.CurrentSettings.getMeasureStyle() == 1) {
						// Line style (measure style 1) outside stake-out draws a dashed line from
						// the average to NextLinePoint while SurveyStopLine is on.
						if(NextLinePoint != null && SurveyStopLine) {
							Paint paintOfLine = new Paint();
							android.graphics.Point NextLocation = m_MapControl.ToPixel(NextLinePoint.GetX(), NextLinePoint.GetY());
							paintOfLine.setColor(Color.rgb(243,97,220));
							paintOfLine.setStrokeWidth(5);
							paintOfLine.setStyle(Paint.Style.FILL);
		
							// Dash pattern: 20 px on, 3 px off, phase 1.
							DashPathEffect dashPath = new DashPathEffect(new float[] {20, (float)3.0}, 1);
							paintOfLine.setPathEffect(dashPath);
		
							canvas.drawLine(SurveyLocation.x, SurveyLocation.y, NextLocation.x, NextLocation.y, paintOfLine);
						}
					}
				}
				RedPaint.setStyle(Paint.Style.STROKE);
				RedPaint.setColor(Color.BLACK);
				canvas.drawCircle(SurveyLocation.x, SurveyLocation.y, 20, RedPaint);
			}
		} else {if(!isStakeOutStart) {if(Constants.CurrentSettings.getMeasureStyle() == 1) {
				// Before a survey starts, the same dashed guide runs from the current position
				// instead of the average.
				if(NextLinePoint != null && SurveyStopLine) {
					Paint paintOfLine = new Paint();
					android.graphics.Point NextLocation = m_MapControl.ToPixel(NextLinePoint.GetX(), NextLinePoint.GetY());
					paintOfLine.setColor(Color.rgb(243,97,220));
					android.graphics.Point NowLine = m_MapControl.ToPixel(convertedLat, convertedLon);
					paintOfLine.setStrokeWidth(5);
					paintOfLine.setStyle(Paint.Style.FILL);
					DashPathEffect dashPath = new DashPathEffect(new float[] {20, (float)3.0}, 1);
					paintOfLine.setPathEffect(dashPath);
					canvas.drawLine(NowLine.x, NowLine.y, NextLocation.x, NextLocation.y, paintOfLine);
					}
				}
			}
		}

		// The stake-out overlay starts once a position exists. Below 3 units from the target it
		// enters close mode once (isStakeOut3Meters): zooms to the fixed box of
		// ExtendsForStakeOut, locks the zoom buttons and removes the map tool. At 3 or more it
		// restores them and refits with ExtendOutOf3M.
		if(isStakeOutStart && Nowlocation != null) {
			if(dist < 3.0){

				if(isStakeOut3Meters == false) {
					isStakeOut3Meters = true;
					
					Constants.GPS_MyLocation = true;
					img_MyPosition.setImageResource(R.drawable.myposition_pressed);
					this.bMoveCenter = true;
					
					// No map tool is installed while close to the target; a BaseTool is installed
					// again when the zone is left.
					m_MapControl.SetCurTool(null);
					ExtendsForStakeOut(mTargetPoint);
					m_MapControl.CenterAt(mTargetPoint);
					
					// 3m 이내에서는 확대/축소 버튼 잠금
					img_ZoomOut.setEnabled(false);
					img_ZoomIn.setEnabled(false);
					img_Fullextend.setEnabled(false);
				}
				Paint paintOfLine1 = new Paint();
				paintOfLine1.setColor(Color.RED);
				paintOfLine1.setStrokeWidth(2);
				
				double x = mTargetPoint.GetX();
				double y = mTargetPoint.GetY();
				double z = mTargetPoint.GetZ();
				
				OutDouble tmx = new OutDouble(0.0);
				OutDouble tmy = new OutDouble(0.0);
				OutDouble tmz = new OutDouble(0.0);

				OutDouble lon = new OutDouble(0.0);
				OutDouble lat = new OutDouble(0.0);
				OutDouble alt = new OutDouble(0.0);

				OutDouble OutBesselX = new OutDouble(0.0);
				OutDouble OutBesselY = new OutDouble(0.0);
				OutDouble OutBesselZ = new OutDouble(0.0);

				android.graphics.Point CirclePtx1;
				android.graphics.Point CirclePtx2;
				
				Point CirclePoint1 = new Point();
				Point CirclePoint2 = new Point();
				
				// In modes 12 and 13 the ring radii come from shifting the target 0.2 and 0.1 in
				// TM, converting back and measuring the pixel distance to the target; in projected
				// modes the shifts are 0.3 and 0.2 map units along X.
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {

					// TM 까지 얻어내는 부분
					// 동심원을 그리기 위한 + 값을 TM으로 잡고, 다시 경위도로 바꿔 픽셀좌표로 얻어냄
					switch (Constants.COORDINATE_VALUE) {
					case 12:
						MainActivity.GL.SetCoordNumbers(3);
						MainActivity.GL.WGS84LLHToTM(y, x, z, tmx, tmy, tmz);
						break;
					case 13:
						OutDouble OutD1 = new OutDouble(0.0);
						OutDouble OutD2 = new OutDouble(0.0);
						OutDouble OutD3 = new OutDouble(0.0);
						MainActivity.GL.SetCoordNumbers(9);							
						MainActivity.GL.BesselLLHToWGS84LLH(y, x, z, OutD1, OutD2, OutD3);
						MainActivity.GL.WGS84LLHToTM(OutD1.getValue(), OutD2.getValue(), OutD3.getValue(), tmx, tmy, tmz);
						break;
					}
					
					MainActivity.GL.TMToWGS84LLH(tmx.getValue()+0.2, tmy.getValue(), tmz.getValue(), lat, lon, alt);
					if(Constants.COORDINATE_VALUE == 13) {
						MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
					}
					if(Constants.COORDINATE_VALUE == 12) {
						// The shifted latitude goes into X and the target X into Y; the ToPixel
						// calls below pass them back in swapped order.
						CirclePoint1.SetX(lat.getValue());
						CirclePoint1.SetY(x);
					} else {
						CirclePoint1.SetX(OutBesselX.getValue());
						CirclePoint1.SetY(x);
					}

					MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(tmx.getValue()))+0.1, tmy.getValue(), tmz.getValue(), lat, lon, alt);
					if(Constants.COORDINATE_VALUE == 13) {
						MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
					}
					if(Constants.COORDINATE_VALUE == 12) {
						CirclePoint2.SetX(lat.getValue());
						CirclePoint2.SetY(x);
					} else {
						CirclePoint2.SetX(OutBesselX.getValue());
						CirclePoint2.SetY(x);
					}
					CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetY(), CirclePoint1.GetX());
					CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetY(), CirclePoint2.GetX());
				
				} else {
					CirclePoint1.SetX(mTargetPoint.GetX() + 0.3);
					CirclePoint1.SetY(y);
					CirclePoint2.SetX(mTargetPoint.GetX() + 0.2);
					CirclePoint2.SetY(y);
					CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetX(), CirclePoint1.GetY());
					CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetX(), CirclePoint2.GetY());
				}

				android.graphics.Point DestinationPt = m_MapControl.ToPixel(x, y);		
				float Radious;
				float Radious2;

				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					// Each radius is the absolute pixel difference along one axis, y in modes 12
					// and 13 and x otherwise; a target at pixel x 500 with the shifted point at
					// 530 gives an outer radius of 30.
					Radious = (float)(Math.sqrt(Math.pow(CirclePtx1.y - DestinationPt.y, 2.0)));
					Radious2 = (float)(Math.sqrt(Math.pow(CirclePtx2.y - DestinationPt.y, 2.0)));
				} else {
					Radious = (float)(Math.sqrt(Math.pow(CirclePtx1.x - DestinationPt.x, 2.0)));
					Radious2 = (float)(Math.sqrt(Math.pow(CirclePtx2.x - DestinationPt.x, 2.0)));					
				}
				
				Paint Circle1 = new Paint();// 새 페인트 생성

				Circle1.setStrokeWidth(2);// 선굵기
				Circle1.setColor(Color.BLACK);// 색깔 설정
				Circle1.setStyle(Paint.Style.STROKE);// 스타일 설정

				Paint Circle2 = new Paint();// 새 페인트 생성

				Circle2.setStrokeWidth(2);// 선굵기
				Circle2.setColor(Color.BLACK);// 색깔 설정
				Circle2.setStyle(Paint.Style.STROKE);// 스타일 설정


				Paint Circle3 = new Paint();// 새 페인트 생성

				Circle3.setColor(Color.argb(50, 255, 0, 0));// 색깔 설정
				
				// Outer and inner black rings, then a translucent red fill with the outer radius.
				canvas.drawCircle(DestinationPt.x, DestinationPt.y, Radious,Circle1);
				canvas.drawCircle(DestinationPt.x, DestinationPt.y, Radious2,Circle2);
				canvas.drawCircle(DestinationPt.x, DestinationPt.y, Radious,Circle3);
											
			} else {
				// Leaving the 3-unit zone: restore the pan tool, follow mode and zoom buttons,
				// then fit target and position together.
				if(isStakeOut3Meters == true) {
					m_MapControl.SetCurTool(new BaseTool());
					isStakeOut3Meters = false;
					if(Constants.GPS_MyLocation == false) {
						Constants.GPS_MyLocation = true;
						img_MyPosition.setImageResource(R.drawable.myposition_pressed);
						this.bMoveCenter = true;
					}

					img_ZoomOut.setEnabled(true);
					img_ZoomIn.setEnabled(true);
					img_Fullextend.setEnabled(true);
					
					ExtendOutOf3M(mTargetPoint);
				}
			}
	
				//글씨의 크기와 색을 설정
				Paint PT = new Paint();
				PT.setTextSize(40.0f);
				PT.setColor(Color.BLUE);
				
				// The progress fragment receives the position on every draw and recalculates
				// distance and direction.
				mStakeOutFragment.SetNowPoint(Nowlocation);
				mStakeOutFragment.CalculateDistanceAndDirection();
				
				paint.setStrokeWidth(2);
				android.graphics.Point targetPt = m_MapControl.ToPixel(mTargetPoint.GetX(),mTargetPoint.GetY());
				
				// Blue line from the position marker to the target flag, using the marker paint
				// with its width set to 2.
				canvas.drawLine(ptlocation.x, ptlocation.y, targetPt.x, targetPt.y, paint);
				// The flag bitmap is decoded every frame and recycled right after drawing.
				Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				
				canvas.drawBitmap(stakeout_flag, targetPt.x - stakeout_flag.getWidth()/2, targetPt.y - stakeout_flag.getHeight()/2, PT);
				stakeout_flag.recycle();
				
				// stakeOut항목 등을 변경시킨 후 다시 stakeout화면으로 돌아올때
				if (Constants.isStakeOutChangeJobInfo) 
				{					
					// Refits around target and position, recentres on the target and clears the
					// flag so this runs once per change.
					ExtendsForStakeOut(mTargetPoint);
					ExtendOutOf3M(mTargetPoint);
					m_MapControl.CenterAt(mTargetPoint);
					Constants.isStakeOutChangeJobInfo = false;
				}
		}
		
		if(SearchedLocation && SearchPointHashMap != null) {
			
			Paint PT = new Paint();// 새 페인트 생성
			PT.setTextSize(40.0f);// 글씨의 크기 설정
			PT.setColor(Color.BLUE);// 색깔 설정
			
			// TYPE 1 draws a flag and label at the point, 2 draws red segments between consecutive
			// points, 3 fills a translucent polygon; lines and polygons put the label at the mean
			// of their vertices.
			switch ((Byte)SearchPointHashMap.get("TYPE")) {
			case 1:							// 심볼 그리기
				{
									
				Point searchPt = (Point)SearchPointHashMap.get("POINT");
				android.graphics.Point pt = m_MapControl.ToPixel(searchPt.GetX(), searchPt.GetY());
				
				Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				canvas.drawBitmap(stakeout_flag, pt.x - stakeout_flag.getWidth()/2, pt.y - stakeout_flag.getHeight()/2, PT);
				
				stakeout_flag.recycle();
				
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String)SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), pt.x, pt.y, PT);
				}
				break;
			case 2:				// 라인 그리기
				{
				ArrayList<Point> mSearchPolylineArr = (ArrayList<Point>) SearchPointHashMap.get("POINT");			// 포인트 좌표 얻기
				
				Paint linePaint = new Paint();
				linePaint.setColor(Color.RED);	
				linePaint.setStyle(Paint.Style.STROKE);
				linePaint.setStrokeWidth(8);
				
				int PointArrSize = mSearchPolylineArr.size();
				// Starting at 1 pairs each vertex with the previous one; a single vertex draws no
				// segment.
				for(int i = 1; i < PointArrSize; i++) {
					android.graphics.Point first = m_MapControl.ToPixel(mSearchPolylineArr.get(i-1).GetX(), mSearchPolylineArr.get(i-1).GetY());
					android.graphics.Point Second = m_MapControl.ToPixel(mSearchPolylineArr.get(i).GetX(), mSearchPolylineArr.get(i).GetY());
					canvas.drawLine(first.x, first.y, Second.x, Second.y, linePaint);
				}
				
				Point averagePoint = getAverageSearchPoint(mSearchPolylineArr);
				android.graphics.Point textPt = m_MapControl.ToPixel(averagePoint.GetX(), averagePoint.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String)SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), textPt.x, textPt.y, PT);
				}
				break;
			case 3:				// 면 그리기
				{
				ArrayList<Point> mSearchPolygonArr = (ArrayList<Point>) SearchPointHashMap.get("POINT");
				
				Paint polygonPaint = new Paint();
				polygonPaint.setColor(Color.argb(127, 255, 0, 0));
				polygonPaint.setStyle(Paint.Style.FILL);
				polygonPaint.setStrokeWidth(8);
				
				Path path = new Path();
				
				// The path is not closed explicitly; a FILL paint fills it as if it were closed.
				for(int i = 0; i < mSearchPolygonArr.size(); i++) {
					android.graphics.Point first = m_MapControl.ToPixel(mSearchPolygonArr.get(i).GetX(), mSearchPolygonArr.get(i).GetY());
					if(i == 0) {
						path.moveTo(first.x, first.y);
					} else {
						path.lineTo(first.x, first.y);
					}

				}
				canvas.drawPath(path, polygonPaint);
				
				Point averagePointgon = getAverageSearchPoint(mSearchPolygonArr);
				android.graphics.Point textPtgon = m_MapControl.ToPixel(averagePointgon.GetX(), averagePointgon.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String)SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), textPtgon.x, textPtgon.y, PT); 
				}
				break;
			}
		}
		// The marker bitmap is fetched at the start of every draw and recycled here.
		gps_location.recycle();
	}

	/**
	 * Called by the layer dialog with the chosen layer; only the label changes.
	 */
	public void setSelectedLayer(Layer layer) {
		btn_MainLayerName.setText(layer.GetName());
	}

    /**
     * Survey completion callback. A code-button survey resets straight to the ready state through
     * the Cancel button and reopens the code panel. Otherwise it shows the finished panel with the
     * averaged coordinates, precisions and next point name, the residuals in stake-out, and in
     * line style prefills the code, memo and connection boxes for the next point.
     */
    @Override
    public void setOnSurveyFinished(String mCodeName, Point mAveragePoint) {
        AveragePoint = mAveragePoint;

        isSurveyStart = false;

        isFinish = true;

        ll_isSurveying.setVisibility(View.GONE);
        ll_Survey_is_Finished.setVisibility(View.VISIBLE);

        imgbtn_code_survey.setVisibility(View.GONE);

        if (Constants.CurrentSettings.getMeasureStyle() == 2 && boolCodeSurveyStart) {
            boolCodeSurveyStart = false;
            Constants.LASTCODE = strCodeName;
            // performClick runs the Cancel branch of onClick, which hides the result panels and
            // clears the survey flags.
            btn_NextPoint_Cancel.performClick();
            imgbtn_code_survey.setVisibility(View.VISIBLE);
            if (!boolCodeSurveyDisplay) {
                showCodeSurveySlideMenu();
            }
            return;
        }

        if (isStakeOutStart) {
            mStakeOutFragment.InvisibleCompass();
        }

        ll_nowPointInfo.setVisibility(View.VISIBLE);
        if(isStakeOutStart) {
            ll_pointresult.setVisibility(View.VISIBLE);
            if (AveragePoint != null && mTargetPoint != null) {
                // Residuals are target minus average, and the X label shows the Y difference.
                // Target (100.0, 200.0) with average (99.5, 200.2) shows tolerance_X -0.2000 and
                // tolerance_Y 0.5000.
                String strX = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetX() - AveragePoint.GetX()));
                String strY = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetY() - AveragePoint.GetY()));
                String strZ = FunctionClass.getdoublePoint_0_4f((mTargetPoint.GetZ() - AveragePoint.GetZ()));

                if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
                } else {
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
                    ((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
                }
            }
        }else{
            ll_pointresult.setVisibility(View.GONE);
        }

        if (isStakeOutStart) {
            // In stake-out the saved name is Constants.StakeoutPName; the next name is built for
            // the prompt and stored back at the end of this branch.
            mPointName = Constants.StakeoutPName;

            ((TextView) ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT) + " " + FunctionClass.getNextPointName(mPointName) + "\n" + getString(R.string.CONTINUE_MEASUREING));
            ((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText(getString(R.string.HorizontalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
            ((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText(getString(R.string.VerticalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

            RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mLayout.topMargin = 5;

            ((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ " + mPointName + " ]");
            if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo) + " " + FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
            }else{
                // Northing (N) is the map's Y value, easting (E) its X value
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
            }

            Constants.StakeoutPName = FunctionClass.getNextPointName(mPointName);
        } else {

            // Survey mode takes the saved name from settings and keeps the finished survey's code
            // for the next point.
            mPointName = Constants.CurrentSettings.getLastPointName();


            this.mCodeName = mCodeName;

            ((TextView) ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT) + " " + FunctionClass.getNextPointName(mPointName) + "\n" + getString(R.string.CONTINUE_MEASUREING));
            ((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop)).setText(getString(R.string.HorizontalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
            ((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop)).setText(getString(R.string.VerticalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

            RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mLayout.topMargin = 5;

            ((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName)).setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ " + mPointName + " ]");
            if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude) + " " + FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo) + " " + FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
            }else{
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
                ((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
            }
        }

        // The connection boxes appear only outside stake-out, outside code-button style, not in
        // measure style 0 and not after a polygon survey.
        if (Constants.CurrentSettings.getMeasureStyle() == 0) {
            rl_linebefore.setVisibility(View.GONE);

        } else {
            if(!isStakeOutStart && Constants.CurrentSettings.getMeasureStyle() != 2) {
                if (mSurveyType == 2) {
                    rl_linebefore.setVisibility(View.GONE);
                } else {
                    String strAutoCodeName = "";
                    String strAutoMemo = "";

                    // The newest recent code and memo are the last list entries.
                    if (alCodelist.size() != 0) {
                        strAutoCodeName = alCodelist.get(alCodelist.size() - 1).toString();
                    }
                    if (alMemolist.size() != 0) {
                        strAutoMemo = alMemolist.get(alMemolist.size() - 1).toString();
                    }

                    rl_linebefore.setVisibility(View.VISIBLE);

                    // Every branch here ends with the finished survey's code in the code field,
                    // and the memo checks below likewise end with mMemo.
                    if (!this.mCodeName.equals("")) {
                        if (strAutoCodeName.equals(this.mCodeName)) {
                            auto_edt_CodeName.setText(strAutoCodeName);
                        } else {
                            auto_edt_CodeName.setText(this.mCodeName);
                        }
                    } else {
                        auto_edt_CodeName.setText(this.mCodeName);
                    }

                    if (!mMemo.replace(" ", "").equals("")) {
                        if (strAutoMemo.equals(mMemo)) {
                            auto_edt_memo.setText(strAutoMemo);
                        } else {
                            auto_edt_memo.setText(mMemo);
                        }
                    } else {
                        auto_edt_memo.setText(mMemo);
                    }

                    // Re-checks the box used for the last point: polyline type 19 checks the
                    // last-point box and 20 the second-to-last box. Each setChecked runs
                    // checklistenerBefoerLine, which validates again and sets NextLinePoint.
                    if (mSurveyType == 16) {
                        if (mPolylineType == 19) {
                            cb_befor_line.setChecked(true);
                            cb_befor_befor_line.setChecked(false);
                        } else if (mPolylineType == 20) {
                            cb_befor_line.setChecked(false);
                            cb_befor_befor_line.setChecked(true);
                        } else {
                            cb_befor_line.setChecked(false);
                            cb_befor_befor_line.setChecked(false);
                        }
                    } else {
                        cb_befor_line.setChecked(false);
                        cb_befor_befor_line.setChecked(false);
                    }

                    // Without a code name the map is left unrefreshed
                    if (auto_edt_CodeName.getText().toString().equals("") || auto_edt_CodeName.getText().toString().equals(null)) {
                        return;
                    }
                    // The guide line is reloaded from whichever box ended up checked.
                    if (cb_befor_befor_line.isChecked()) {
                        NextLinePoint = getLinePoint(1, auto_edt_CodeName.getText().toString());
                        SurveyStopLine = true;
                    } else if (cb_befor_line.isChecked()) {
                        NextLinePoint = getLinePoint(0, auto_edt_CodeName.getText().toString());
                        SurveyStopLine = true;
                    }
                }
            }else{
                rl_linebefore.setVisibility(View.GONE);
            }
        }

        m_MapControl.RefreshMapWhenFree();
    }

    /**
     * Updates the surveying panel: the bar and counts change only when save style is not 1, the
     * point name always.
     */
    public void setProgrss(int progress, int OKCount, String SurveyPointName){
        if(Constants.CurrentSettings.getSaveStyle() != 1) {
            pb_ProgrssSurveyBar.setProgress(progress);
            pb_ProgrssSurveyBar.refreshDrawableState();

            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(OKCount) + getString(R.string.Times));
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setText(String.valueOf(Constants.CurrentSettings.getObservationCount()) + getString(R.string.Times));
        }
        ((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setText(SurveyPointName);
    }

    /**
     * Starts collecting readings for the point described by the bundle (POINTNAME, CODENAME,
     * SURVEY_MODE, MEMO, MIXPOLYLINE, POLYLINETYPE, ANT_HEIGHT): swaps the menu for the surveying
     * panel, configures it for the save style, hands the settings to SurveyModule.SurveyReady and
     * sets isSurveyStart so SetNowLocation starts feeding readings.
     */
    public void setReadySurvey(Bundle bundle){
        isFinish = false;
        isSurveyEND = true;

        if (isStakeOutStart) {
            ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
        } else {
            ((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
        }
        ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);

        // Save style 1 hides the counts, the progress bar and the forced-save button.
        if(Constants.CurrentSettings.getSaveStyle() == 1){
            ((TextView)  ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.GONE);
            ((TextView)  ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setVisibility(View.GONE);

            ((ProgressBar)  ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.GONE);

            ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.GONE);
        }else{
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setVisibility(View.VISIBLE);
            ((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setVisibility(View.VISIBLE);

            ((ProgressBar) ll_isSurveying.findViewById(R.id.pb_ProgrssSurveyBar)).setVisibility(View.VISIBLE);

            ((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave)).setVisibility(View.VISIBLE);
        }

        // Readings from an earlier point are cleared before the new settings are read.
        mSurveyClass.InitSurveyPointItems();

            mPointName = bundle.getString("POINTNAME");
            mCodeName = bundle.getString("CODENAME");

            // A missing SURVEY_MODE defaults to 1 and a missing POLYLINETYPE to 0.
            mSurveyType = bundle.getByte("SURVEY_MODE", (byte) 1);

            mMemo = bundle.getString("MEMO");

            mPolylineMix = bundle.getBoolean("MIXPOLYLINE", false);
            mPolylineType = bundle.getByte("POLYLINETYPE", (byte) 0);

            mAntHeight = bundle.getDouble("ANT_HEIGHT");

            // Layer label: type 1 gives <code>_point, 2 gives <code>_polygon, 16 gives
            // <code>_polyline or mix_polyline; other types leave the label unchanged.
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


            // Both measure styles call SurveyReady with the same arguments.
            if (Constants.CurrentSettings.getMeasureStyle() == 1) {
                mSurveyClass.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(mAntHeight), mMemo, mPolylineMix);
            } else {
                mSurveyClass.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(mAntHeight), mMemo, mPolylineMix);
            }

            // From here SetNowLocation passes each reading to SurveyModule.
            isSurveyStart = true;

            // In code-button style an open code panel is closed and its toggle hidden while
            // surveying.
            if (Constants.CurrentSettings.getMeasureStyle() == 2) {
                if(boolCodeSurveyDisplay) {
                    showCodeSurveySlideMenu();
                    imgbtn_code_survey.setVisibility(View.GONE);
                }
            }
    }

    /**
     * Stops feeding readings without touching the panels.
     */
    public void setStopSurvey(){
        isSurveyStart = false;
    }

    /**
     * Shows a search result: stores it for DrawNowLocation, opens the bar whose Stop button ends
     * it, and centres on the point or on the mean of a line's or polygon's vertices.
     */
    public void ShowSearchedLocation(HashMap<String, Object> mSendHashMap){
        SearchedLocation = true;
        SearchPointHashMap = mSendHashMap;

        ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
        ((Button) ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);

        if(check){
            img_MyPosition.performClick();
        }

        if(((Byte) mSendHashMap.get("TYPE")).byteValue() == 1) {
            m_MapControl.CenterAt((Point) mSendHashMap.get("POINT"));
        }else{
            m_MapControl.CenterAt(getAverageSearchPoint((ArrayList<Point>)mSendHashMap.get("POINT")));
        }
    }

    /**
     * Returns to the ready bar or the stake-out menu, updates the layer label from the result
     * bundle and saves through SurveyModule.
     */
    public void SavePointData(Bundle resultBundle){

        if (Mode != 2) {
            ll_Survey_is_Ready.setVisibility(View.VISIBLE);
        }else{
            ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
        }
        ll_isSurveying.setVisibility(View.GONE);

        mCodeName = resultBundle.getString("CODENAME");

        switch (resultBundle.getByte("SURVEY_MODE")) {
            case 1:

                btn_MainLayerName.setText(mCodeName + "_point");

                break;
            case 2:

                btn_MainLayerName.setText(mCodeName + "_polygon");

                break;
            case 16:
                if (resultBundle.getBoolean("MIXPOLYLINE")) {
                    btn_MainLayerName.setText("mix_polyline");
                } else {
                    btn_MainLayerName.setText(mCodeName + "_polyline");
                }

                break;
        }

        mSurveyClass.SaveDAta(resultBundle);
        // The layer history shifts: the previous before layer becomes before-before and this code
        // becomes before; checkPointAddLine and getLinePoint read this history in mixed polyline
        // mode.
        Constants.CurrentSettings.setBeforeBeforeLayer(Constants.CurrentSettings.getBeforeLayer(), false);
        Constants.CurrentSettings.setBeforeLayer(resultBundle.getString("CODENAME"), false);
    }
    
    /**
     * Receives the distance and azimuth to the target: stores the distance for drawing and beeps,
     * shows the arrow along the azimuth above 3 and hides it at or below 3, then updates the
     * looping beep.
     */
    public void ReceiveDistanceAndAzimuth(double Distance, double Azimuth){
    	
    	float mCurrentAzimuth = 0;
    	dist =Distance;
    	if(Distance>3){
    		if(ll_Arrow.getVisibility()==View.GONE){
    			ll_Arrow.setVisibility(View.VISIBLE);
    		}
    		
    		mCurrentAzimuth = (float) Azimuth;
    		
    		// Start and end angles are equal, so the animation simply holds the arrow at the
    		// azimuth; fillAfter keeps it there after the 210 ms run.
    		RotateAnimation ra = new RotateAnimation(mCurrentAzimuth, mCurrentAzimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
            ra.setDuration(210);
            ra.setFillAfter(true);

            img_StakeOutdirectionArrow.startAnimation(ra);
    	}else{
    		Log.i("AZIMUTH",String.valueOf(Distance));
    		if(ll_Arrow.getVisibility()==View.VISIBLE){
    			ll_Arrow.setVisibility(View.GONE);
    		}
    	}
   	
    	// Called on every update; the band flags keep the beep from restarting within a band.
    	start_LG_SoundPlay();
    }
    
	/**
	 * Wraps the stake-out position at the ends of the list, from the first point to the last or
	 * from the last to the first, then sets the target, the progress fragment and a fresh
	 * stake-out point name. With a single point the first branch applies and sets position 0
	 * again; any other position leaves everything unchanged.
	 */
	public void outlange(){
		if(mStakeOutModule.getPosition() == 0){
			mStakeOutModule.setPosition( mStakeOutModule.getPointArrayList().size()-1);
			
			Point point2 = new Point();
			if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			{	
				point2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				point2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(point2);
			}else
			{
				point2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				point2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(point2);
			}

			mTargetPoint = point2;
			stakelinelist.add(point2);
			mStakeOutFragment.SetTargetPoint(point2, mStakeOutModule.getSelectedVO().getDATA_1());
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+ getString(R.string.StakeOut) +String.valueOf(1);
		
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
			{
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
			
		}else if(mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size()-1){
			mStakeOutModule.setPosition(0);
			
			Point point2 = new Point();
			
			if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			{	
				point2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				point2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(point2);
			}else
			{
				point2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				point2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(point2);
			}

			stakelinelist.add(point2);
			mTargetPoint = point2;
			mStakeOutFragment.SetTargetPoint(point2, mStakeOutModule.getSelectedVO().getDATA_1());
			
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+ getString(R.string.StakeOut) +String.valueOf(1);
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
			{
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
		}
	}
	
	
	/**
	 * Drives the map edit tools from button touches. Each tool button requires
	 * Constants.CHECK_ENGINE, reacts only to ACTION_DOWN and toggles: the first press installs the
	 * tool and disables the other tool buttons, the second restores BaseTool and re-enables them.
	 * Returning false lets the buttons process the touch as usual.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		Context mTo  = this.getActivity();
		int action = event.getAction();
		BaseTool iBaseTool = null;
		switch (v.getId())
		{
						
			case R.id.imgbtn_ConnectLine:
				if(!Constants.CHECK_ENGINE)
				{
					Toast.makeText(getActivity() , R.string.msg_login_need , Toast.LENGTH_SHORT).show();
				}else{
					if(action == MotionEvent.ACTION_DOWN)
					{

						// Starting the line tool gives CreateLine a new SaveDataArray, a new list
						// and line count 0.
						if(CheckLineStart == false)
						{			
							SD = new SaveDataArray();
							SDArray = new ArrayList<SaveDataArray>();
							Linecount = 0;
							CL = new CreateLine(mTo, null,m_MapControl ,SD , SDArray , Linecount);	
							m_MapControl.SetCurTool(CL); // 등록 타입 선택
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line_pushed));
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_inactivated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_inactivated));
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_activated));
							imgbtn_Connectpolygon.setEnabled(false); 
							imgbtn_Deletepoint.setEnabled(false);
							imgbtn_NewConnect.setEnabled(true);
							CheckLineStart = true;
						}			
						else
						{			
							// Both branches call StartLineSync on the current line tool before it
							// is switched off.
							if(SDArray.size()>1)// 리스트가 1보다 크면 
							{
								CL.StartLineSync();
							}
							else
							{	
								CL.StartLineSync();
							}								
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));// 다른버튼 누르기 가능으로 바꿈 					
							imgbtn_NewConnect.setEnabled(false);
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
							iBaseTool = new BaseTool();
							m_MapControl.SetCurTool(iBaseTool);
							imgbtn_Connectpolygon.setEnabled(true); 
							imgbtn_Deletepoint.setEnabled(true);
							CheckLineStart = false;
							m_MapControl.RefreshMapWhenFree();
						}			
					}	
				}
			
			break;
			
			case R.id.imgbtn_ConnectPolygon:
				if(!Constants.CHECK_ENGINE)
				{
					Toast.makeText(getActivity() , R.string.msg_login_need , Toast.LENGTH_SHORT).show();
				}else{
					if(action == MotionEvent.ACTION_DOWN)
					{
						if(CheckGonStart == false)
						{
							// A new CreateGon is created every time the polygon tool is switched
							// on.
							CreateGon CG1 = new CreateGon(mTo, m_MapControl);//gon 타입
							m_MapControl.SetCurTool(CG1); // 등록 타입 선택
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line_inactivated));// 다른버튼 누르기 불가능으로 바꿈
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_pushed));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_inactivated));
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_activated));
							imgbtn_ConnectLine.setEnabled(false);
							imgbtn_Deletepoint.setEnabled(false);
							imgbtn_NewConnect.setEnabled(true);
							CheckGonStart = true;
						}
						else
						{		
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
							iBaseTool = new BaseTool();
							m_MapControl.SetCurTool(iBaseTool);
							imgbtn_ConnectLine.setEnabled(true); 
							imgbtn_Deletepoint.setEnabled(true);
							CheckGonStart = false;
							imgbtn_NewConnect.setEnabled(false);
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
							m_MapControl.RefreshMapWhenFree();
						}					
					}	
				}
			
			break;
			
			case R.id.imgbtn_DeletePoint:
				if(!Constants.CHECK_ENGINE)
				{
					Toast.makeText(getActivity() , R.string.msg_login_need , Toast.LENGTH_SHORT).show();
				}else{
					if(action == MotionEvent.ACTION_DOWN)
					{
						// Whichever way the delete tool toggles, NewConnect is disabled.
						imgbtn_NewConnect.setEnabled(false);
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));

						if(CheckDelete == false)
						{					
							PointDelete CG1 = new PointDelete(mTo, m_MapControl);
							m_MapControl.SetCurTool(CG1); // 현재 등록 타입 선택
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line_inactivated));// 다른버튼 누르기 불가능으로 바꿈
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_inactivated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_pushed));
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
							imgbtn_ConnectLine.setEnabled(false);
							imgbtn_Connectpolygon.setEnabled(false);
							imgbtn_NewConnect.setEnabled(false);
							CheckDelete = true;			
						}
						else 
						{
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
							iBaseTool = new BaseTool();
							m_MapControl.SetCurTool(iBaseTool);
							imgbtn_ConnectLine.setEnabled(true); 
							imgbtn_Connectpolygon.setEnabled(true);
							imgbtn_NewConnect.setEnabled(false);
							CheckDelete = false;	
						}
					}
				}
	        	
			break; 
			// NewConnect starts another line or polygon with the active tool; it has no
			// CHECK_ENGINE test and on release only swaps its image back.
			case R.id.imgbtn_NewConnect:
				if(action == MotionEvent.ACTION_DOWN)
				{
					if(CheckLineStart == true)
					{
						if(CL.getSDArrayList()>0)
						{
							CL.settingcount(++Linecount);
							m_MapControl.SetCurTool(CL);//새로운라인만들기
							m_MapControl.RefreshMapWhenFree();
						}
						else
						{
							CL.settingcount(Linecount);
							m_MapControl.SetCurTool(CL);
							m_MapControl.RefreshMapWhenFree();
						}
					}else if(CheckGonStart == true)
					{
						// A new CreateGon replaces the current polygon tool.
						CreateGon CG1 = new CreateGon(mTo, m_MapControl);//gon 타입
						m_MapControl.SetCurTool(CG1); // 등록 타입 선택
					}
					
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_pushed));
				}
				if(action == MotionEvent.ACTION_UP)
				{
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_activated));
				}
				
			break;
			
			default:
			break;
		}
		return false;
	}
	
	
	public boolean isSurveyNow()
	{
			return isSurveyStart;
	}
	public void SetRefreshMap(){
		m_MapControl.RefreshMapWhenFree();
	}
	/**
	 * give up survey
	 */
	public void GiveUpPoint()
	{
		// Abandons the point: stops feeding readings, returns to the stake-out menu or the ready
		// bar, clears collected readings and, in code-button style, reopens a closed code panel.
		isSurveyStart = false;
		isSurveyEND = false;
		if(isStakeOutStart)
		{
			ll_isSurveying.setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
		}else
		{    
			ll_isSurveying.setVisibility(View.GONE);
			ll_Survey_is_Ready.setVisibility(View.VISIBLE);
		}
		
		// In stake-out with save style 1, Constants.checkPNcount is reset as the stake-out survey
		// button also does.
		if(isStakeOutStart && Constants.CurrentSettings.getSaveStyle() == 1) Constants.checkPNcount = false; 
		mSurveyClass.InitSurveyPointItems();
		
		if(Constants.CurrentSettings.getMeasureStyle() == 2 && boolCodeSurveyDisplay == false)
		{
			showCodeSurveySlideMenu();
		}
	}
	/**
	 * continue survey point saving
	 */
	public void ContinueSurvey()
	{
		// Resumes feeding readings after the stop or forced-save dialogs cleared isSurveyStart.
		isSurveyStart = true;
	}
	
	public void ForcePointSave(){
		mSurveyClass.SaveSurveyData();
	}
	
	/**
	 * Classifies every layer: feature layers whose name contains "delete" are skipped; feature
	 * layers named with _point, _polyline or _polygon count as survey data; other feature layers
	 * and all web or raster layers count as background. With both kinds, FullExtend runs if both
	 * are visible or no background is visible, else FullExtendBgMap. Only survey data runs
	 * FullExtend, only background runs FullExtendBgMap, neither does nothing.
	 */
	public void checkMapFullExtend(){
		
		boolean Checkbg = false;
		boolean checkmg= false;
		boolean checkmgOnOff = false;
		boolean checkbgOnOff = false;
		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) { 
			
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature){
				
				if(!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
				{	

					if(!(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")||m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")))
					{
							if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
								
								//측량 포인트 및 폴리라인 , 폴리곤 레이어 가 있는지 체크변수.
								checkmg = true;
								
								if( m_MapControl.GetMap().GetLayer(i).GetVisible()){
									checkmgOnOff = true;
								}
							}else
							{
								Checkbg = true;
								
								if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
									checkbgOnOff = true;
								}
							}
					}else
					{
						
							//측량 포인트 및 폴리라인 , 폴리곤 레이어 가 있는지 체크변수.
							checkmg = true;
							
							if( m_MapControl.GetMap().GetLayer(i).GetVisible()){
								checkmgOnOff = true;
							}
						
					}
				}
				
			}else if(	m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap||//배경지도 
						m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster){
				
				Checkbg = true;
				
				if( m_MapControl.GetMap().GetLayer(i).GetVisible()){
					checkbgOnOff = true;
				}
			}
			
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature
					&& m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster
					&& m_MapControl.GetMap().GetLayer(i).GetType() != Layer.LayerType.LTRaster) {

				FeatureLayer iFeatureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
					
			}
			
		}
		if(checkmg &&Checkbg){
			
			if(checkmgOnOff&&checkbgOnOff){				
				FullExtend();
			}else if(!checkbgOnOff){
				
				FullExtend();
			}else
			{
				FullExtendBgMap();				
			}
		}	
		else if(checkmg&&!Checkbg){
			
			FullExtend();
		}else if(Checkbg&&!checkmg){
			
			FullExtendBgMap();
		}
		//else 둘다 아무것도 없을때 

	}


    public void FullExtendBgMap() // Layer 전체 extend
    {
        // Fits the view to background data: the envelopes of feature layers that are neither
        // survey nor deleted layers or, when there are none, the last web or raster layer found.
        // The box is widened to include the current position, then fitted and its scale value
        // divided by 0.5; a box that collapses to a single point is centred at scale 0.0384
        // instead.
        boolean CheckBaseMap = false;
        boolean BgMapnotWeb = false;

        int indexweb = -1;

        Point Pi = new Point();

        int coun = 0;

        Rectangle env = null;


        List<Point> MaxIP = new ArrayList<Point>();

        List<Point> MinIP = new ArrayList<Point>();



        for (int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
        {
            if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() != mapwork.swift.system.Layer.LayerType.LTFeature)
            {
                if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() == mapwork.swift.system.Layer.LayerType.LTWebMap || m_MapControl.GetMap().GetLayer(layerIndex).GetType() == mapwork.swift.system.Layer.LayerType.LTRaster)
                {
                    CheckBaseMap = true;
                    indexweb = layerIndex;

                }

            }
            else
            {
                if ((!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon")))
                {
                    BgMapnotWeb = true;

                    env = ((FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex)).GetEnvelope();

                    // An envelope is used only if right >= left, top >= bottom and not all four
                    // edges are zero.
                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                    {
                        Pi = new Point(env.GetRight(), env.GetTop());
                        MaxIP.add(Pi);
                        Pi = new Point(env.GetLeft(), env.GetBottom());
                        MinIP.add(Pi);

                    }

                }
            }
        }


        // Web or raster extents count only when no usable feature layer was found; indexweb is the
        // last such layer index.
        if (CheckBaseMap && (!BgMapnotWeb))
        {
            if(m_MapControl.GetMap().GetLayer(indexweb).GetType() == mapwork.swift.system.Layer.LayerType.LTRaster)
            {
                RasterLayer getlayer = ((RasterLayer) m_MapControl.GetMap().GetLayer(indexweb));
                env = getlayer.GetEnvelope();

                if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                {
                    Pi = new Point(env.GetRight(), env.GetTop());
                    MaxIP.add(Pi);
                    Pi = new Point(env.GetLeft(), env.GetBottom());
                    MinIP.add(Pi);
                }
            }
            else
            {
                WebMapLayer getlayer = ((WebMapLayer) m_MapControl.GetMap().GetLayer(indexweb));
                env = getlayer.GetEnvelope();

                if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                {
                    Pi = new Point(env.GetRight(), env.GetTop());
                    MaxIP.add(Pi);
                    Pi = new Point(env.GetLeft(), env.GetBottom());
                    MinIP.add(Pi);
                }

            }
        }


        // Envelopes are merged by taking the largest right and top and the smallest left and
        // bottom.
        if (MaxIP.size() > 0)
        {
            double maxX = MaxIP.get(0).GetX();
            double maxY = MaxIP.get(0).GetY();

            double minX = MinIP.get(0).GetX();
            double minY = MinIP.get(0).GetY();

            coun++;
            for (int index = 1; index < MaxIP.size(); index++)
            {
                if (maxX < MaxIP.get(index).GetX())
                {
                    maxX = MaxIP.get(index).GetX();
                }

                if (maxY < MaxIP.get(index).GetY())
                {
                    maxY = MaxIP.get(index).GetY();

                }
            }

            for (int index = 1; index < MinIP.size(); index++)
            {
                if (minX > MinIP.get(index).GetX())
                {
                    minX = MinIP.get(index).GetX();
                }

                if (minY > MinIP.get(index).GetY())
                {
                    minY = MinIP.get(index).GetY();
                }
            }

            double MaxNowX = 0;
            double MaxNowY = 0;
            double MinNowX = 0;
            double MinNowY = 0;

            // Without a position the position terms equal the box, so the min and max below leave
            // it unchanged; with a box x 10..20 and position x 25 the result is x 10..25.
            if (Nowlocation == null)
            {
                MaxNowX = maxX;
                MaxNowY = maxY;

                MinNowX = minX;
                MinNowY = minY;
            }
            else
            {
                MaxNowX = Nowlocation.GetX();
                MaxNowY = Nowlocation.GetY();

                MinNowX = Nowlocation.GetX();
                MinNowY = Nowlocation.GetY();
            }

            minX = Math.min(MinNowX, minX);
            minY = Math.min(MinNowY, minY);

            maxX = Math.max(MaxNowX, maxX);
            maxY = Math.max(MaxNowY, maxY);


            // A zero-size box cannot be fitted, so the single point is centred at a fixed scale.
            if((minX == maxX) && (minY == maxY))
            {
                Point center = new Point(minX, minY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            }
            else
            {
                // env is the last envelope read; it is reused as the output rectangle.
                env.Set(minX, maxY, maxX, minY);

                m_MapControl.SetExtent(env);
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5); // layer full extend 후 scale값 수정
            }


        }

        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }

    public void FullExtendBgMapCenter() // Layer 전체 extend
    {
        // Same merge as FullExtendBgMap, but every usable raster and non-survey feature envelope
        // is collected and web map layers are not, and after fitting the scale is set to 0.3
        // outright. onCreateView uses it when no layer name contains "_point".
        Point Pi = new Point();

        int coun = 0;

        Rectangle env = null;


        List<Point> MaxIP = new ArrayList<Point>();

        List<Point> MinIP = new ArrayList<Point>();




        for (int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
        {
            if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() != mapwork.swift.system.Layer.LayerType.LTFeature)
            {
                if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() == mapwork.swift.system.Layer.LayerType.LTRaster)
                {
                    RasterLayer getlayer = ((RasterLayer) m_MapControl.GetMap().GetLayer(layerIndex));
                    env = getlayer.GetEnvelope();

                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                    {
                        Pi = new Point(env.GetRight(), env.GetTop());
                        MaxIP.add(Pi);
                        Pi = new Point(env.GetLeft(), env.GetBottom());
                        MinIP.add(Pi);
                    }


                }
            }
            else
            {
                if ((!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline")) && (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon")))
                {
                    FeatureLayer getlayer = ((FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex));
                    env = getlayer.GetEnvelope();

                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                    {
                        Pi = new Point(env.GetRight(), env.GetTop());
                        MaxIP.add(Pi);
                        Pi = new Point(env.GetLeft(), env.GetBottom());
                        MinIP.add(Pi);
                    }
                }

            }
        }


        if (MaxIP.size() > 0)
        {
            double maxX = MaxIP.get(0).GetX();
            double maxY = MaxIP.get(0).GetY();

            double minX = MinIP.get(0).GetX();
            double minY = MinIP.get(0).GetY();

            coun++;
            for (int index = 1; index < MaxIP.size(); index++)
            {
                if (maxX < MaxIP.get(index).GetX())
                {
                    maxX = MaxIP.get(index).GetX();
                }

                if (maxY < MaxIP.get(index).GetY())
                {
                    maxY = MaxIP.get(index).GetY();

                }
            }

            for (int index = 1; index < MinIP.size(); index++)
            {
                if (minX > MinIP.get(index).GetX())
                {
                    minX = MinIP.get(index).GetX();
                }

                if (minY > MinIP.get(index).GetY())
                {
                    minY = MinIP.get(index).GetY();
                }
            }

            double MaxNowX = 0;
            double MaxNowY = 0;
            double MinNowX = 0;
            double MinNowY = 0;

            if (Nowlocation == null)
            {
                MaxNowX = maxX;
                MaxNowY = maxY;

                MinNowX = minX;
                MinNowY = minY;
            }
            else
            {
                MaxNowX = Nowlocation.GetX();
                MaxNowY = Nowlocation.GetY();

                MinNowX = Nowlocation.GetX();
                MinNowY = Nowlocation.GetY();
            }

            minX = Math.min(MinNowX, minX);
            minY = Math.min(MinNowY, minY);

            maxX = Math.max(MaxNowX, maxX);
            maxY = Math.max(MaxNowY, maxY);


            if ((minX == maxX) && (minY == maxY))
            {
                Point center = new Point(minX, minY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            }
            else
            {
                env.Set(minX, maxY, maxX, minY);
                m_MapControl.SetExtent(env);
                // A fixed scale of 0.3 after fitting, unlike the relative change in
                // FullExtendBgMap.
                m_MapControl.SetScale(0.3);
            }

        }

        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }

    public void FullExtend() // feature전체 extend
    {
        // Fits the view to the survey layers, those whose names contain _point, _polyline or
        // _polygon, skipping layers named with "delete" and layers matched as background by the
        // first MapList name or by containing "CAD"; the result is merged with the current
        // position and the scale value divided by 0.5 after fitting.
        Point Pi = new Point();

        int coun = 0;

        Rectangle env = null;


        List<Point> MaxIP = new ArrayList<Point>();

        List<Point> MinIP = new ArrayList<Point>();

        String[] str;

        for (int layerIndex = 0; layerIndex < m_MapControl.GetMap().GetLayerCount(); layerIndex++)
        {

            if (m_MapControl.GetMap().GetLayer(layerIndex).GetType() == mapwork.swift.system.Layer.LayerType.LTFeature)
            {
                if (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("delete"))
                {
                    FeatureLayer getlayer = ((FeatureLayer) m_MapControl.GetMap().GetLayer(layerIndex));

                    boolean isbgmap = false;

                    // only the first entry of MapList is checked
                    Iterator<String> iterator = MapList.iterator();
                    if (iterator.hasNext())
                    {
                        String BgMap = iterator.next();
                        // A layer counts as background when the first MapList name starts with the
                        // layer's name; a first entry "base.tif" makes a layer named "base"
                        // background.
                        isbgmap = BgMap.startsWith(getlayer.GetName());

                        if(getlayer.GetName().contains("CAD"))
                        {
                            isbgmap = true;
                        }

                    }

                    if(!isbgmap)
                    {
                        if (!m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_point") && !m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polyline"))
                        {
                            if (m_MapControl.GetMap().GetLayer(layerIndex).GetName().contains("_polygon"))
                            {
                                String layername = getlayer.GetName();
                                str = layername.split("_");

                                // Both outcomes of the split check add the envelope in the same
                                // way.
                                if (str.length > 1)
                                {
                                    env = getlayer.GetEnvelope();

                                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                                    {
                                        Pi = new Point(env.GetRight(), env.GetTop());
                                        MaxIP.add(Pi);
                                        Pi = new Point(env.GetLeft(), env.GetBottom());
                                        MinIP.add(Pi);
                                    }


                                }
                                else
                                {
                                    env = getlayer.GetEnvelope();

                                    if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                                    {
                                        Pi = new Point(env.GetRight(), env.GetTop());
                                        MaxIP.add(Pi);
                                        Pi = new Point(env.GetLeft(), env.GetBottom());
                                        MinIP.add(Pi);
                                    }

                                }

                            }

                        }
                        else
                        {
                            String layername = getlayer.GetName();
                            str = layername.split("_");

                            if (str.length > 1)
                            {
                                env = getlayer.GetEnvelope();

                                if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                                {
                                    Pi = new Point(env.GetRight(), env.GetTop());
                                    MaxIP.add(Pi);
                                    Pi = new Point(env.GetLeft(), env.GetBottom());
                                    MinIP.add(Pi);
                                }


                            }
                            else
                            {
                                env = getlayer.GetEnvelope();

                                if (((env.GetRight() >= env.GetLeft()) && (env.GetTop() >= env.GetBottom())) && ((env.GetLeft() != 0) || (env.GetBottom() != 0) || (env.GetRight() != 0) || (env.GetTop() != 0)))
                                {
                                    Pi = new Point(env.GetRight(), env.GetTop());
                                    MaxIP.add(Pi);
                                    Pi = new Point(env.GetLeft(), env.GetBottom());
                                    MinIP.add(Pi);
                                }

                            }
                        }
                    }
                }
            }

        }


        if (MaxIP.size() > 0)
        {
            double maxX = MaxIP.get(0).GetX();
            double maxY = MaxIP.get(0).GetY();

            double minX = MinIP.get(0).GetX();
            double minY = MinIP.get(0).GetY();

            coun++;
            for (int index = 1; index < MaxIP.size(); index++)
            {
                if (maxX < MaxIP.get(index).GetX())
                {
                    maxX = MaxIP.get(index).GetX();
                }

                if (maxY < MaxIP.get(index).GetY())
                {
                    maxY = MaxIP.get(index).GetY();
                }
            }

            for (int index = 1; index < MinIP.size(); index++)
            {
                if (minX > MinIP.get(index).GetX())
                {
                    minX = MinIP.get(index).GetX();
                }

                if (minY > MinIP.get(index).GetY())
                {
                    minY = MinIP.get(index).GetY();
                }
            }

            double MaxNowX = 0;
            double MaxNowY = 0;
            double MinNowX = 0;
            double MinNowY = 0;

            if (Nowlocation == null)
            {
                MaxNowX = maxX;
                MaxNowY = maxY;

                MinNowX = minX;
                MinNowY = minY;
            }
            else
            {
                MaxNowX = Nowlocation.GetX();
                MaxNowY = Nowlocation.GetY();

                MinNowX = Nowlocation.GetX();
                MinNowY = Nowlocation.GetY();
            }

            minX = Math.min(MinNowX, minX);
            minY = Math.min(MinNowY, minY);

            maxX = Math.max(MaxNowX, maxX);
            maxY = Math.max(MaxNowY, maxY);


            if ((minX == maxX) && (minY == maxY))
            {
                Point center = new Point(minX, minY);
                m_MapControl.CenterAt(center);
                m_MapControl.SetScale(0.0384);
            }
            else
            {
                env.Set(minX, maxY, maxX, minY);
                m_MapControl.SetExtent(env);
                m_MapControl.SetScale(m_MapControl.GetScale() / 0.5); // feature full extend 후 scale값 수정

            }


        }
        txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

        m_MapControl.RefreshMapWhenFree();
    }	
	
	public void FullExtendStart()
	{
		// Fits the view to the survey layers at start-up, with the same background and
		// deleted-layer exclusions as FullExtend, then divides the scale value by 200 after
		// fitting.
		Rectangle env = null;
		Point Pi;
		Point Pis;
		Point center=new Point();

		int coun=0;


		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();

		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTFeature){

				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")) {
				} else {
					boolean isbgmap=false;
					
					FeatureLayer getlayer = (FeatureLayer)m_MapControl.GetMap().GetLayer(a);
					
					// 첫 번째 배경지도 이름만 비교
					Iterator<String> iterator = MapList.iterator();
					if(iterator.hasNext()){
						String BgMap = iterator.next();

						isbgmap = BgMap.startsWith(getlayer.GetName());

						if(getlayer.GetName().contains("CAD")){
							isbgmap=true;
						}
					}
					
					if(isbgmap==false) {
						if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point") ||
								m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")){
							String layername = getlayer.GetName();

							String[] str = layername.split("_");

							if (str.length > 1) {


								env = getlayer.GetEnvelope();
								if (env.GetLeft() <= env.GetRight() && env.GetBottom() <= env.GetTop()) {
									if (env.GetLeft() != 0 || env.GetRight() != 0 || env.GetBottom() != 0 || env.GetTop() != 0) {

										Pi = new Point(env.GetRight(), env.GetTop());
										MaxIP.add(Pi);
										Pis = new Point(env.GetLeft(), env.GetBottom());
										MinIP.add(Pis);


									}
								}

							} else {


								env = getlayer.GetEnvelope();
								if (env.GetLeft() <= env.GetRight() && env.GetBottom() <= env.GetTop()) {
									if (env.GetLeft() != 0 || env.GetRight() != 0 || env.GetBottom() != 0 || env.GetTop() != 0) {

										Pi = new Point(env.GetRight(), env.GetTop());
										MaxIP.add(Pi);
										Pis = new Point(env.GetLeft(), env.GetBottom());
										MinIP.add(Pis);


									}
								}

							}

						} else if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")) {

							String layername = getlayer.GetName();

							String[] str = layername.split("_");

							if (str.length > 1) {


								env = getlayer.GetEnvelope();
								if (env.GetLeft() <= env.GetRight() && env.GetBottom() <= env.GetTop()) {
									if (env.GetLeft() != 0 || env.GetRight() != 0 || env.GetBottom() != 0 || env.GetTop() != 0) {

										Pi = new Point(env.GetRight(), env.GetTop());
										MaxIP.add(Pi);
										Pis = new Point(env.GetLeft(), env.GetBottom());
										MinIP.add(Pis);


									}
								}

							} else {


								env = getlayer.GetEnvelope();
								if (env.GetLeft() <= env.GetRight() && env.GetBottom() <= env.GetTop()) {
									if (env.GetLeft() != 0 || env.GetRight() != 0 || env.GetBottom() != 0 || env.GetTop() != 0) {

										Pi = new Point(env.GetRight(), env.GetTop());
										MaxIP.add(Pi);
										Pis = new Point(env.GetLeft(), env.GetBottom());
										MinIP.add(Pis);


									}
								}

							}
						}
					}

				}

			}
		}

		if(MaxIP.size()>0)
		{
			double f_left=0;
			double f_top=0;
			double f_right=0;
			double f_bottom=0;

			double MaxNowX=0;
			double MaxNowY=0;
			double MinNowX=0;
			double MinNowY=0;

			// f_left and f_top collect the largest right and top edges, f_right and f_bottom the
			// smallest left and bottom edges.
			f_left=MaxIP.get(0).GetX();
			f_top=MaxIP.get(0).GetY();
			f_right=MinIP.get(0).GetX();
			f_bottom=MinIP.get(0).GetY();

			
			for(int aa=1;aa<MaxIP.size();aa++)
			{
				if(f_left<MaxIP.get(aa).GetX())
				{
					f_left=MaxIP.get(aa).GetX();
				}

				if(f_top<MaxIP.get(aa).GetY())
				{
					f_top=MaxIP.get(aa).GetY();
				}
			}

			for(int aa=1;aa<MinIP.size();aa++)
			{
				if(f_right>MinIP.get(aa).GetX())
				{
					f_right=MinIP.get(aa).GetX();
				}

				if(f_bottom>MinIP.get(aa).GetY())
				{
					f_bottom=MinIP.get(aa).GetY();
				}
			}
			
			
			if(Nowlocation==null)
			{
				MaxNowX=f_left;
				MaxNowY=f_top;
				MinNowX= f_right;
				MinNowY=f_bottom;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX= Nowlocation.GetX();
				MinNowY= Nowlocation.GetY();
			}		
			
			//현재 위치가 포함되도록 범위 확장
			if(f_left>=MaxNowX){
				MaxNowX=f_left;
			}

			if(f_top>=MaxNowY){
				MaxNowY=f_top;
			}

			// Together the four tests give the larger of data and position at the top right and
			// the smaller at the bottom left; data X 5..9 with position X 12 gives 5..12.
			if(f_right<MinNowX){
				MinNowX=f_right;
			}

			if(f_bottom<MinNowY){
				MinNowY=f_bottom;
			}
			

			if((MinNowX==MaxNowX )&& (MinNowY==MaxNowY)){
				center=new Point(MinNowX,MinNowY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			}
			else{
				env.Set(MinNowX,MaxNowY,MaxNowX,MinNowY);

				m_MapControl.SetExtent(env);
				// Dividing by 200 multiplies the scale value by 200.
				m_MapControl.SetScale(m_MapControl.GetScale() / 200);

			}

		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();

	}

	/**
	 * An empty name keeps the current label; the map is refreshed either way.
	 */
	public void ReceiveLayerName(String LayerName){
		
		m_MapControl.RefreshMapWhenFree();
		
		if(!"".equals(LayerName))
			btn_MainLayerName.setText(LayerName);
		
	}
	
	///Stakeout
	public void ExtendsForStakeOut(Point StakeOutPoint) {				
		
		
		// Sets a fixed-width view around the stake-out point: 2 map units on each side in
		// projected modes (X 1000 gives 998 to 1002), or in modes 12 and 13 the first output of
		// TMToWGS84LLH for points 2.5 TM units on either side. Only left and right are set on the
		// rectangle.
		Rectangle env = new Rectangle();
		double LEFT=0;
		double RIGHT=0;
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
			
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.SetCoordNumbers(3);
			}
			else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.SetCoordNumbers(9);
			}
			

			OutDouble TMX = new OutDouble(0);
			OutDouble TMY = new OutDouble(0);
			OutDouble TMZ = new OutDouble(0);
			OutDouble LAT_LEFT = new OutDouble(0);
			OutDouble LAT_RIGHT = new OutDouble(0);
			OutDouble LON = new OutDouble(0);
			OutDouble ALT = new OutDouble(0);
			
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.WGS84LLHToTM(StakeOutPoint.GetY()/*위도*/, StakeOutPoint.GetX()/*경도*/, StakeOutPoint.GetZ()/*높이*/, TMX, TMY, TMZ);
			}
			else if(Constants.COORDINATE_VALUE == 13){
				// Bessel input is first taken to WGS84, then projected to TM, reusing the same
				// output holders.
				MainActivity.GL.BesselLLHToWGS84LLH(StakeOutPoint.GetY()/*위도*/, StakeOutPoint.GetX()/*경도*/, StakeOutPoint.GetZ()/*높이*/, TMX, TMY, TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(), TMY.getValue(), TMZ.getValue(), TMX, TMY, TMZ);
				
				
			}
			
			
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()-2.5, TMY.getValue(), TMZ.getValue(), LAT_LEFT, LON, ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()+2.5, TMY.getValue(), TMZ.getValue(), LAT_RIGHT, LON, ALT);
			
			if(Constants.COORDINATE_VALUE==13)
			{
				// Mode 13 converts both edges back to Bessel before they are used.
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(), LON.getValue(), ALT.getValue(), LAT_LEFT, LON, ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(), LON.getValue(), ALT.getValue(), LAT_RIGHT, LON, ALT);
			}
			
			
			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
			
		}
		else{
			LEFT = StakeOutPoint.GetX()-2;	RIGHT = StakeOutPoint.GetX()+2;
		}
		
		
		env.SetLeft(LEFT);
		env.SetRight(RIGHT);
		
		m_MapControl.SetExtent(env);
		

		m_MapControl.RefreshMapWhenFree();		
	}
	

	/**
	 * Returns the width of the span of plus and minus value around the point, divided by 320, with
	 * the same geographic or projected handling as ExtendsForStakeOut. SetNowLocation passes
	 * 0.0075, which in projected modes gives 0.015 / 320 = 0.000046875.
	 */
	public double ExtendsPoint(Point BasicTargetPoint, final double value) {
		
		double LEFT = 0;
		double RIGHT = 0;
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
			
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.SetCoordNumbers(3);
			}
			else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.SetCoordNumbers(9);
			}
			

			OutDouble TMX = new OutDouble(0);
			OutDouble TMY = new OutDouble(0);
			OutDouble TMZ = new OutDouble(0);
			OutDouble LAT_LEFT = new OutDouble(0);
			OutDouble LAT_RIGHT = new OutDouble(0);
			OutDouble LON = new OutDouble(0);
			OutDouble ALT = new OutDouble(0);
			
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.WGS84LLHToTM(BasicTargetPoint.GetY()/*위도*/, BasicTargetPoint.GetX()/*경도*/, BasicTargetPoint.GetZ()/*높이*/, TMX, TMY, TMZ);
			}
			else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY()/*위도*/, BasicTargetPoint.GetX()/*경도*/, BasicTargetPoint.GetZ()/*높이*/, TMX, TMY, TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(), TMY.getValue(), TMZ.getValue(), TMX, TMY, TMZ);
				
			}
			
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()-value, TMY.getValue(), TMZ.getValue(), LAT_LEFT, LON, ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()+value, TMY.getValue(), TMZ.getValue(), LAT_RIGHT, LON, ALT);
			
			
			if(Constants.COORDINATE_VALUE==13)
			{
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(), LON.getValue(), ALT.getValue(), LAT_LEFT, LON, ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(), LON.getValue(), ALT.getValue(), LAT_RIGHT, LON, ALT);
			}
			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
			
		}
		else{
			LEFT = BasicTargetPoint.GetX()-value;	RIGHT = BasicTargetPoint.GetX()+value;
		}
		
		return (RIGHT - LEFT) / 320;
	}	

	
	
	/**
	 * Arithmetic mean of the vertices; an empty list gives NaN coordinates because 0.0 / 0 is NaN
	 * in Java.
	 */
	private Point getAverageSearchPoint(ArrayList<Point> mSearchPointArr){
		double resultx = 0.0d, resulty = 0.0d;
		for(int i=0; i<mSearchPointArr.size(); i++){
			resultx = resultx + mSearchPointArr.get(i).GetX();
			resulty = resulty + mSearchPointArr.get(i).GetY();
		}
		Point pt = new Point();
		pt.SetX(resultx/mSearchPointArr.size());
		pt.SetY(resulty/mSearchPointArr.size());
		return pt;
	}

	public void Sakeoutchange(BasicVO bs)
	{
		// Adds a chosen point to the stake-out job, makes it the target and reports its index
		// through mCallBack.BackStackOutPosition; the position and Constants.Last_Point become the
		// last index after the add.
		Point  point=new Point();
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
			point.SetX(Double.parseDouble(bs.getDATA_3()));
			point.SetY(Double.parseDouble(bs.getDATA_2()));
			point.SetZ(Double.parseDouble(bs.getDATA_4()));
		}
		else
		{
			point.SetX(Double.parseDouble(bs.getDATA_3()));
			point.SetY(Double.parseDouble(bs.getDATA_2()));
			point.SetZ(Double.parseDouble(bs.getDATA_4()));
		}
		mTargetPoint = point;
		
		mStakeOutModule.addPoint(bs);

        Constants.Last_Point=mStakeOutModule.getSize()-1;
		
		
		mStakeOutModule.setPosition(mStakeOutModule.getSize()-1);		

        mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
		mPointArrayList = mStakeOutModule.getPointArrayList();


       mCallBack.BackStackOutPosition(mStakeOutModule.getSize()-1);
    }
	
	
	public void StakeOutLineChange(int Select,BasicVO bs)
	{	
		// Makes the point at index Select the target. The coordinates come from bs and the name
		// from the module's entry at Select, so both have to refer to the same point.
		Point  point=new Point();
		// Here modes 12 and 13 take X from DATA_3 and Y from DATA_2, the same as Sakeoutchange
		// and resetStakeOut.
		if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13){
			point.SetX(Double.parseDouble(bs.getDATA_3()));
			point.SetY(Double.parseDouble(bs.getDATA_2()));
			point.SetZ(Double.parseDouble(bs.getDATA_4()));
		}
		else
		{
			point.SetX(Double.parseDouble(bs.getDATA_3()));
			point.SetY(Double.parseDouble(bs.getDATA_2()));
			point.SetZ(Double.parseDouble(bs.getDATA_4()));
		}
		mStakeOutModule.setPosition(Select);
        Constants.Last_Point=Select;
		mTargetPoint = point;
		mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
	}

	/**
	 * Returns the selected point's name, or "" before a stake-out module is loaded.
	 */
	public String getTargetPoint() { return mStakeOutModule != null ? mStakeOutModule.getSelectedVO().getDATA_1() : "";}
	
	public Point getSelectTargetPoint(){
		return mTargetPoint;
	}

	/**
	 * Clears the layer label; exceptions are ignored, for example when called before InitView has
	 * bound the button.
	 */
	public void SetListReset()
	{
		try{		
			btn_MainLayerName.setText("");
		}
		catch(Exception e){
			
		}
	}
	
	/**
	 * Reloads the stake-out job from the fragment arguments after job information changed, updates
	 * the target in place and re-arms the 3-unit close mode. On any exception the change flag is
	 * cleared; otherwise DrawNowLocation clears it after refitting.
	 */
	public void resetStakeOut() {
		try {
			if (Constants.isStakeOutChangeJobInfo == true) {
				mStakeOutModule = (StakeOutModule) getArguments().getSerializable("STAKEOUT_MODULE");
				mPointArrayList = mStakeOutModule.getPointArrayList();
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				} else {
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				}
				mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				isStakeOut3Meters = false;
			}
		} catch(Exception e) {
			Constants.isStakeOutChangeJobInfo = false;
		}
	}
	
	
	/**
	 * Shows "0.0" when the stored height is 0.0.
	 */
	public void setMapControlAntennaHeight(){
		String antennaHeight = "0.0";
		if(Constants.CurrentSettings.getAntennaHeight() != 0.0){
			antennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
		}
		btn_antennaheight.setText(antennaHeight);
	}
	
	public StakeOutProgressFragment getStakeOutFragment(){
		
		if(mStakeOutFragment != null){
			
			return mStakeOutFragment;
		}
		else{
			return null;
		}
		
	}
	
	/**
	 * SoundPool variant of the distance beeps, using the same bands as start_LG_SoundPlay; each
	 * band change releases the pool and creates a new one before loading the sound. Above 3 it
	 * stops, and exactly 3 matches no branch.
	 */
	public void setSoundPlay(){
			
			
		if((dist < 3)&&(dist >=0.1)&&(bool_dist_one ==false))/////////3m
		{
			if(soundP!=null)
			{
				soundP.stop(nIndexSound_one);
				soundP.release();
				soundP=new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			}
			
			bool_dist_one=true;
			
			bool_dist_two=false;
			bool_dist_three=false;
			
			nIndexSound_one=soundP.load(mActivity, R.raw.beep_3s, 1);
			// Loop -1 repeats until stopped; the rate is 1.0 in this band and 2.0 in the closer
			// bands.
			soundP.play(nIndexSound_one, 1, 1, 0, -1, (float) 1.0);
		}
		else if((dist < 0.1)&&(dist >=0.05)&&(bool_dist_two ==false))/////10cm~5cm 까지
		{
			if(soundP!=null)
			{
				soundP.stop(nIndexSound_one);
				soundP.release();
				soundP=new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			}
			
			bool_dist_one=false;
			
			bool_dist_two=true;
			bool_dist_three=false;
			
			nIndexSound_one=soundP.load(mActivity, R.raw.beep_2s, 1);
			soundP.play(nIndexSound_one, 1, 1, 0, -1, (float) 2.0);
		}
		else if((dist < 0.05)&&(bool_dist_three ==false))//////////5cm 안쪽
		{
			if(soundP!=null)
			{
				soundP.stop(nIndexSound_one);
				soundP.release();
				soundP=new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			}
			
			bool_dist_one=false;
			bool_dist_two=false;
			
			bool_dist_three=true;
			
			nIndexSound_one=soundP.load(mActivity, R.raw.beep_short, 1);
			soundP.play(nIndexSound_one, 1, 1, 0, -1, (float) 2.0);
		}else if(dist > 3)
		{
			stopSoundPlay();
		}
			
	}
	
	
	
	/**
	 * Clears all band flags so the next update starts a fresh sound, then releases the pool and
	 * creates a new empty one for later use.
	 */
	public void stopSoundPlay()
	{
		bool_dist_one=false;
		bool_dist_two=false;
		bool_dist_three=false;
		if(soundP!=null)
		{
			soundP.stop(nIndexSound_one);
			soundP.release();
			soundP=new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		}
	}
	
	/**
	 * Picks a looping beep file by distance band: 0.1 up to 3 plays beep_3s, 0.05 up to 0.1
	 * beep_2s, below 0.05 beep_short, and above 3 the sound stops. A band already playing is left
	 * alone, so updates at 2.0, 1.5 and 0.08 start beep_3s, keep it, then switch to beep_2s.
	 * Errors such as a missing file are printed and the band flag stays set.
	 */
	public void start_LG_SoundPlay()
	{
		try {
			if((dist < 3)&&(dist >=0.1)&&(bool_dist_one ==false))/////////3m
			{
				if(mPlayer!=null)
				{
					mPlayer.stop();
					mPlayer.release();
				}

				mPlayer=new MediaPlayer();

				bool_dist_one=true;

				bool_dist_two=false;
				bool_dist_three=false;

				mPlayer.setDataSource(Constants.MEDIA_DIRECTORY+"/beep_3s.wav");
				// prepare is synchronous, so start can follow directly.
				mPlayer.prepare();
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setLooping(true);
				mPlayer.start();
			}
			else if((dist < 0.1)&&(dist >=0.05)&&(bool_dist_two ==false))/////10cm~5cm 까지
			{
				if(mPlayer!=null)
				{
					mPlayer.stop();
					mPlayer.release();
				}

				mPlayer=new MediaPlayer();

				bool_dist_one=false;

				bool_dist_two=true;
				bool_dist_three=false;

				mPlayer.setDataSource(Constants.MEDIA_DIRECTORY+"/beep_2s.wav");
				mPlayer.prepare();
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setLooping(true);
				mPlayer.start();

			}
			else if((dist < 0.05)&&(bool_dist_three ==false))//////////5cm 안쪽
			{
				if(mPlayer!=null)
				{
					mPlayer.stop();
					mPlayer.release();
				}

				mPlayer=new MediaPlayer();

				bool_dist_one=false;
				bool_dist_two=false;

				bool_dist_three=true;

				mPlayer.setDataSource(Constants.MEDIA_DIRECTORY+"/beep_short.wav");
				mPlayer.prepare();
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setLooping(true);
				mPlayer.start();


			}else if(dist > 3)
			{
				stop_LG_SoundPlay();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	// 거리 진동/음성 출력 중지
	public void stop_LG_SoundPlay()
	{

		// Clearing the flags lets the next distance update start a fresh sound; the player is
		// released and set to null so start_LG_SoundPlay creates a new one.
		bool_dist_one 	= false;
		bool_dist_two 	= false;
		bool_dist_three = false;

		if(mPlayer != null)
		{
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
	}

	public boolean deleteLayerSet()
	{
		// Rebuilds MainActivity.map with the layers reordered: layers named with neither _point
		// nor _polyline first in their original order, then _polyline layers, then _point layers,
		// and layers whose name contains "_deleted" last. The control is switched to the new Map.
		// Returns false if an exception aborts the rebuild, true otherwise.
		boolean blRet = false;
		try{

			Map _tempMap = new Map();
			Map _delMap = new Map();

			Map _pointmap = new Map();
			Map _Polylinemap = new Map();
			Map _Polygonmap = new Map();

			ArrayList<String> plylineArr = new ArrayList<String>();

			for(int i=0; i<m_MapControl.GetMap().GetLayerCount(); i++){

				//  레이어 매칭
				try{
					// A layer that throws while being matched is left out of the rebuilt map.
					if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_deleted")){
						_delMap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
					}
					else{

						if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point"))
						{
							_pointmap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
						}
						else if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline"))
						{
							_Polylinemap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
						}

						else
						{
							_Polygonmap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
						}


						_tempMap.AddLayer((m_MapControl.GetMap().GetLayer(i)));
					}
				}
				catch(Exception E){
				}



			}
			Map _tempMapswap = new Map();

			for(int j=0; j<_Polygonmap.GetLayerCount(); j++)
			{
				_tempMapswap.AddLayer((_Polygonmap.GetLayer(j)));
			}

			for(int j=0; j<_Polylinemap.GetLayerCount(); j++)
			{
				_tempMapswap.AddLayer((_Polylinemap.GetLayer(j)));
			}


			for(int j=0; j<_pointmap.GetLayerCount(); j++)
			{
				_tempMapswap.AddLayer((_pointmap.GetLayer(j)));
			}

			// MainActivity.map now points to a new Map object, so code still holding the old one
			// sees the old order.
			MainActivity.map = _tempMapswap;

			for(int j=0; j<_delMap.GetLayerCount(); j++)
			{
				MainActivity.map.AddLayer((_delMap.GetLayer(j)));
			}

			m_MapControl.SetMap(MainActivity.map);

		}
		catch(Exception e)
		{
			return blRet;
		}

		blRet = true;
		return blRet;
	}


	/**
	 * 입력한 코드와 메모를 최근 목록에 반영
	 */
	public void setCodeAndMemoList()
	{

		// Moves the entered code and memo to the newest end of the recent lists, keeping at most
		// three entries: existing copies are removed, and a full list drops its oldest first. [A,
		// B, C] with D becomes [B, C, D]; [A, B, C] with B becomes [A, C, B]. An empty memo is not
		// recorded, but an empty code is.
		String strCodeName = auto_edt_CodeName.getText().toString();
		String strMemo = auto_edt_memo.getText().toString();


		alCodelist.remove(strCodeName);
		alMemolist.remove(strMemo);

		for(int i = 0 ; i < alCodelist.size(); i++)
		{
			if(alCodelist.get(i).toString().equals(strCodeName))
			{
				alCodelist.remove(i);
				break;
			}
		}

		if(alCodelist.size() >= 3)
		{
			alCodelist.remove(0);
			alCodelist.add(2,strCodeName);
		}
		else
		{
			alCodelist.add(strCodeName);
		}

		if(!strMemo.equals(""))
		{
			for(int i = 0 ; i < alMemolist.size(); i++)
			{
				if(alMemolist.get(i).toString().equals(strMemo))
				{
					alMemolist.remove(i);
					break;
				}
			}

			if(alMemolist.size() >= 3)
			{
				alMemolist.remove(0);
				alMemolist.add(2,strMemo);
			}
			else
			{
				alMemolist.add(strMemo);
			}
		}


		sCodeAdapter.notifyDataSetChanged();
		sMemoAdapter.notifyDataSetChanged();


	}


	/**
	 * Records the next point's settings from the connection choice: 0 gives survey type 16 with
	 * polyline type 19, 1 gives 16 with 20, anything else type 1 with polyline type 0. The values
	 * go into the fields read by later surveys and into Constants, and the code is stored as the
	 * last code name.
	 */
	public void SurveyLineSetSave(int checkAddLine, String Codename, String Memo, String mPointname) {

		Bundle bundle = new Bundle();
		byte mPolylineTemp = 0;

		byte mSurveyModeTemp = 1;
		switch (checkAddLine) {

		case 0:
			mSurveyModeTemp = 16;


			mPolylineTemp = 19;

			break;
		case 1:
			mSurveyModeTemp = 16;


			mPolylineTemp = 20;

			break;


		default:
			mSurveyModeTemp = 1;


			break;
		}

		mPointName = mPointname;
		mCodeName = Codename;
		mMemo = Memo;
		mPolylineType = mPolylineTemp;
		mSurveyType = mSurveyModeTemp;

		Constants.setCodename = mCodeName;
		Constants.setPolylineStyle = mPolylineType;
		Constants.setMemo = mMemo;
		Constants.setSurveyType = mSurveyType;



		Constants.CurrentSettings.setLastCodeName(Codename, false);




	}

	/**
	 * Decides whether a connection choice is possible. Mixed polylines need a non-empty before
	 * layer (type 0) or before-before layer (type 1) in settings; otherwise the <code>_point layer
	 * must exist with at least one point for type 0 or two for type 1. An empty code name always
	 * gives false.
	 */
	public boolean checkPointAddLine(int checktype) {
		boolean checkg = false;

		if(!auto_edt_CodeName.getText().toString().equals("") && !auto_edt_CodeName.getText().toString().equals(null))
		{
			if(mPolylineMix)
			{
				if(checktype == 0 )
					if(!Constants.CurrentSettings.getBeforeLayer().equals(null) && !Constants.CurrentSettings.getBeforeLayer().equals(""))
					{
						checkg = true;
					}
					else
					{
						checkg = false;
					}

				else
					if((!Constants.CurrentSettings.getBeforeBeforeLayer().equals(null) && !Constants.CurrentSettings.getBeforeBeforeLayer().equals("")))
					{
						checkg = true;
					}
					else
					{
						checkg = false;
					}


					
				
			}
			else
			{
					// 현재 입력된 코드명의 point 레이어가 존재하는지와 점 개수로 판단함.

					String Codes = auto_edt_CodeName.getText().toString();
					int poinindex = MainActivity.map.GetLayerIndex(Codes + "_point");
					if(poinindex == -1)
					{
						checkg = false;
						return checkg;
					}

					DataSet datasetS2 = MainActivity.map.GetLayer(poinindex).GetDataSet();
					FeatureDataSet pointfE = (FeatureDataSet) datasetS2;
					int FeatureCount = pointfE.GetFeatureCount();

					if(checktype == 0 )
					{
						if(FeatureCount > 0)
							checkg = true;
						else
							checkg = false;
					}
					else
					{
						if(FeatureCount > 1)
							checkg = true;
						else
							checkg = false;

					}

					

			}
			

			
		}
		else{
			checkg = false;
		}

		return checkg;
	}

	/**
	 * Finds the point to connect to: in mixed mode from the before or before-before layer history,
	 * otherwise the last (type 0) or second-to-last (type 1) feature of <code>_point. Returns null
	 * when the layer is missing or the geometry cannot be read as a Point.
	 */
	public Point getLinePoint(int Linetype, String Codename) {

		Point LinePoint = new Point();
		String LayerName ;

		if(mPolylineMix)
		{
			if(Linetype == 0)
			{
				LayerName = Constants.CurrentSettings.getBeforeLayer() + "_point";
			}
			else
			{
				LayerName = Constants.CurrentSettings.getBeforeBeforeLayer() + "_point";
			}
		}
		else
		{
			LayerName = Codename + "_point";
		}



		int poinindex = MainActivity.map.GetLayerIndex(LayerName);


		if(poinindex == -1)
		{
			LinePoint = null;
		}
		else
		{
			DataSet datasetS2 = MainActivity.map.GetLayer(poinindex).GetDataSet();
			FeatureDataSet pointfE = (FeatureDataSet) datasetS2;
			int FeatureCount = pointfE.GetFeatureCount();
			Feature LineFeaturePoint;
			if(mPolylineMix)
			{
				if(Linetype == 0)
				{
					LineFeaturePoint = getBeforeFeature(Constants.CurrentSettings.getBeforeLayer(),false);

				}
				else
				{
					// When before-before and before name the same code, the second-to-last point
					// of that layer is taken.
					LineFeaturePoint = getBeforeFeature(Constants.CurrentSettings.getBeforeBeforeLayer(),Constants.CurrentSettings.getBeforeBeforeLayer().equals(Constants.CurrentSettings.getBeforeLayer()));
				}
			}
			else
			{
				if(Linetype == 0)
				{


					LineFeaturePoint = pointfE.GetFeature((FeatureCount-1));

				}
				else
				{
					LineFeaturePoint = pointfE.GetFeature(FeatureCount-2);
				}
			}


			// A null feature or a non-Point geometry lands in the catch and gives null.
			try{
				LinePoint = (Point) LineFeaturePoint.GetGeometry();
			}
			catch(Exception E)
			{
				LinePoint = null;
			}

		}


		return LinePoint;
	}

	/**
	 * Returns the last feature of <CodeName>_point, or with isEqualBeforePoint the second-to-last,
	 * or null if that layer does not exist.
	 */
	private Feature getBeforeFeature(String CodeName, boolean isEqualBeforePoint) {

		Feature feature;
		int idx = MainActivity.map.GetLayerIndex(CodeName + "_point");

		if(idx == -1)
		{
			feature = null;
		}
		else
		{
			FeatureLayer fLayer =(FeatureLayer)MainActivity.map.GetLayer(idx);
			Log.i("LAYERNAME", fLayer.GetName());

			if(isEqualBeforePoint)
			{
				feature =(Feature) ((FeatureDataSet)fLayer.GetDataSet()).GetFeature((((FeatureDataSet)fLayer.GetDataSet()).GetFeatureCount()-2));
			}
			else
			{
				feature =(Feature) ((FeatureDataSet)fLayer.GetDataSet()).GetFeature((((FeatureDataSet)fLayer.GetDataSet()).GetFeatureCount()-1));
			}

		}

		return feature;
	}

	/**
	 * Point (1) and polygon (2) survey types turn the guide line off, other types turn it on;
	 * NextLinePoint is reloaded either way.
	 */
	public void SetViewLine(int LineType, String Codename) {

		if(mSurveyType == 1 || mSurveyType == 2 )
		{
			SurveyStopLine = false;
		}
		else
		{
			SurveyStopLine = true;
		}

		NextLinePoint = getLinePoint(LineType, Codename);	

	}

	/**
	 * Shows a blinking virtual-location banner when virtual mode is on and
	 * Constants.checkVirtualDevice is false, starting the animation only once; otherwise hides the
	 * banner and clears the start flag.
	 */
	public void setTextVirtualMesssage(){

		//Virtual Location 메시지 표시
		if(Constants.boolVirtualLocationMode && !Constants.checkVirtualDevice)
		{

			if(!boolStartingVirtualLocationText)
			{
				boolStartingVirtualLocationText = true;
				tv_virtual_location.setAnimation(null);
				ll_virtual_location.setVisibility(View.VISIBLE);

				// Fades from 0 to 1 over 100 ms after a 20 ms offset, reversing forever, which
				// makes the text blink.
				Animation anim = new AlphaAnimation(0.0f, 1.0f);		        	
				anim.setDuration(100); //You can manage the blinking time with this parameter
				anim.setStartOffset(20);
				anim.setRepeatMode(Animation.REVERSE);
				anim.setRepeatCount(Animation.INFINITE);
				tv_virtual_location.setAnimation(anim);
			}			

		}
		else
		{
			tv_virtual_location.setAnimation(null);
			ll_virtual_location.setVisibility(View.GONE);
			boolStartingVirtualLocationText=false;
		}
	}

	/**
	 * Toggles the code panel. Opening reloads the group list, restores the last group from
	 * preferences (or the first group when none is stored), fills the nine buttons and slides the
	 * panel in; closing slides it out and remembers the group text in strCodeGroupName. The stored
	 * group name is read on every call.
	 */
	public void showCodeSurveySlideMenu()
	{

		//code group 새롭게 파일을 불러와서 리스트에 추가

		Constants.strLastCodeGroupName = cspf.getShardPreferenceToString(ShardPreference_CODEGROUP, ShardPreference_GROUP);

		if(!boolCodeSurveyDisplay)
		{

			int i = 0;


			mGroupList.clear();
			mGroupList = FunctionClass.getCodeFIleList();

			// With no stored group, the first group file becomes the current group.
			if(Constants.strLastCodeGroupName == null || Constants.strLastCodeGroupName.equals("") || Constants.strLastCodeGroupName.replace(" ","").equals(""))
			{
				if(mGroupList.size() > 0)
				{
					Constants.strLastCodeGroupName = mGroupList.get(0).toString();
				}
			}




			Animation animation_slide;

			if(imgbtn_code_survey.getVisibility() == View.GONE)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}

			boolean boolCodeGroupName = false;

			for(i = 0;i < mGroupList.size();i++)
			{
				if(mGroupList.get(i).equals(Constants.strLastCodeGroupName))
				{
					boolCodeGroupName = true;
					break;
				}
			}

			// A stored group whose file no longer exists leaves the group button blank.
			if(boolCodeGroupName)
			{
				btn_code_survey_group.setText(Constants.strLastCodeGroupName);
			}
			else
			{
				btn_code_survey_group.setText("");
			}

			SetCodeButton(Constants.strLastCodeGroupName);


			boolCodeSurveyDisplay = true;

			animation_slide = AnimationUtils.loadAnimation(mActivity, R.anim.right_slide);
			ll_code_survey.setAnimation(animation_slide);
			imgbtn_code_survey.setAnimation(animation_slide);
			ll_code_survey.setVisibility(View.VISIBLE);

			//slide menu 상태나타내는 image 변경.
			imgbtn_code_survey.setImageDrawable(getResources().getDrawable(R.drawable.selector_slidemenu_off));
			imgbtn_code_survey.invalidate();

		}
		else
		{

			boolCodeSurveyDisplay = false;


			Animation animation_slide;


			if(imgbtn_code_survey.getVisibility() == View.GONE)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}

			animation_slide = AnimationUtils.loadAnimation(mActivity, R.anim.left_slide);
			ll_code_survey.setAnimation(animation_slide);
			imgbtn_code_survey.setAnimation(animation_slide);
			ll_code_survey.setVisibility(View.GONE);



			strCodeGroupName = btn_code_survey_group.getText().toString();


			//slide menu 상태나타내는 image 변경.
			imgbtn_code_survey.setImageDrawable(getResources().getDrawable(R.drawable.selector_slidemenu_on));
			imgbtn_code_survey.invalidate();

		}



	}



	/**
	 * Clears the nine code buttons, then fills the first ones with the group's codes in order. A
	 * blank group name gives no codes, and a group with more than nine codes matches no branch and
	 * leaves every button blank.
	 */
	public void SetCodeButton(String groupname) {

		ArrayList<String> codelist = new ArrayList<String>();

		if(groupname == null || groupname.equals("") || groupname.equals(" "))
		{

		}
		else
		{
			codelist = FunctionClass.getCodeGroupMember(groupname);	
		}


		int count = codelist.size();

		btn_code_survey_one.setText("");
		btn_code_survey_two.setText("");
		btn_code_survey_three.setText("");
		btn_code_survey_four.setText("");
		btn_code_survey_five.setText("");
		btn_code_survey_six.setText("");
		btn_code_survey_seven.setText("");
		btn_code_survey_eight.setText("");
		btn_code_survey_nine.setText("");


		if(count == 1)
		{
			btn_code_survey_one.setText(codelist.get(0));
		}
		else if(count == 2)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
		}
		else if(count == 3)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
		}
		else if(count == 4)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
		}
		else if(count == 5)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
		}
		else if(count == 6)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
			btn_code_survey_six.setText(codelist.get(5));
		}
		else if(count == 7)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
			btn_code_survey_six.setText(codelist.get(5));
			btn_code_survey_seven.setText(codelist.get(6));
		}
		else if(count == 8)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
			btn_code_survey_six.setText(codelist.get(5));
			btn_code_survey_seven.setText(codelist.get(6));
			btn_code_survey_eight.setText(codelist.get(7));
		}
		else if(count == 9)
		{
			btn_code_survey_one.setText(codelist.get(0));
			btn_code_survey_two.setText(codelist.get(1));
			btn_code_survey_three.setText(codelist.get(2));
			btn_code_survey_four.setText(codelist.get(3));
			btn_code_survey_five.setText(codelist.get(4));
			btn_code_survey_six.setText(codelist.get(5));
			btn_code_survey_seven.setText(codelist.get(6));
			btn_code_survey_eight.setText(codelist.get(7));
			btn_code_survey_nine.setText(codelist.get(8));
		}




	}


	/**
	 * @param strCodeName
	 * @remarks 코드 그룹 이름 보여주는 dialog
	 */
	public void ShowCodeSetName(String strCodeName)
	{
		// Opens CodesetDialog without cancel-by-touch: it edits the given code, or adds a new one
		// when the text is blank.
		Dialog apd = new CodesetDialog(getActivity(),strCodeName);
		apd.setCancelable(false);
		apd.setCanceledOnTouchOutside(false);
		apd.show();
	}

	/**
	 * @remarks 코드 서베이 데이터 전송
	 */
	public void sendCodeSurveyData(String strPointName, String strCodeName)
	{
		// Starts a code-button survey through the activity with survey mode 1, polyline type 19,
		// an empty memo, no mixing and the stored antenna height, and stores the code as the last
		// code name.
		Bundle bundle = new Bundle();

		{

			bundle.putString("POINTNAME", strPointName);
			bundle.putString("CODENAME", strCodeName);
			bundle.putByte("SURVEY_MODE", (byte) 1);
			bundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
			bundle.putString("MEMO", "");
			bundle.putByte("POLYLINETYPE", (byte) 19);

			bundle.putBoolean("MIXPOLYLINE", false);


			mCallBack.setReadyForSurveyData(bundle,"DEFAULTMAPCONTROL");

			Constants.CurrentSettings.setLastCodeName( strCodeName, false);


		}

	}


	/**
	 * @remarks 코드 그룹 파일 삭제시 띄워주는 dialog(최종 선택)
	 */
	public void ShowDialogDeleteCodeGroup(final String strGroupName)
	{
		// Asks before deleting a group file. The button labelled Ok is attached as the negative
		// button and performs the delete; the one labelled Cancel is the positive button and only
		// dismisses. After a successful delete the first remaining group is selected.
		AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getActivity());



		dialogbuilder
		.setCancelable(false)
		.setMessage(getString(R.string.code_survey_group) + " " + "'" + strGroupName + "' " + getString(R.string.code_survey_delete_code_group1))
		.setPositiveButton(getActivity().getString(R.string.Cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				dialog.dismiss();
			}

		})
		.setNegativeButton(getActivity().getString(R.string.Ok), new DialogInterface.OnClickListener() {


			@Override
			public void onClick(DialogInterface dialog, int which)
			{

				boolean booldeleteFile = FunctionClass.DeleteCodeGroupFile(strGroupName);

				if(booldeleteFile)
				{

					setDelteCodeGroupName();
					Toast.makeText(getActivity(), getString(R.string.code_survey_delete_code_group2), Toast.LENGTH_SHORT).show();


				}
				dialog.dismiss();


			}
		});

		AlertDialog al_dialog = dialogbuilder.create();
		al_dialog.show();



	}

	/**
	 * Selects the first remaining group and saves it as the last group; with no groups left the
	 * buttons are cleared and the preference is not changed.
	 */
	public void setDelteCodeGroupName() {
		ArrayList<String> list_Group = new ArrayList<String>();
		list_Group = FunctionClass.getCodeFIleList();
		if (list_Group.size() == 0) {
			btn_code_survey_group.setText("");
			SetCodeButton("");
		} else {
			btn_code_survey_group.setText(list_Group.get(0));
			SetCodeButton(list_Group.get(0));
			cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, list_Group.get(0));
		}
	}

	/**
	 * Dialog for one code of the current group: Types 1 renames codenamenow, Types 0 adds a new
	 * code. On success the buttons are refilled from the group file and the dialog closes.
	 */
	class CodesetDialog extends Dialog implements View.OnClickListener {
		private View mView = null;
		Button btn_codeOK;
		Button btn_codeCancel;

		EditText edt_code;
		Context mContext;
		int Types = 0;
		String codenamenow;

		public CodesetDialog(Context context, String names) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.input_new_code);
			codenamenow = names;
			// Types is 1 when the dialog was opened on a button that has text.
			if (codenamenow != null && !codenamenow.equals("") && !codenamenow.equals(" ")) {
				Types = 1;
			} else {
				Types = 0;
			}
			InitView();
		}

		private void InitView() {
			btn_codeOK = (Button) findViewById(R.id.btn_codeOK);
			btn_codeCancel = (Button) findViewById(R.id.btn_codeCancel);
			edt_code = (EditText) findViewById(R.id.edt_code);
			edt_code.setText(codenamenow);
			btn_codeOK.setOnClickListener(this);
			btn_codeCancel.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_codeOK:
				// The name is trimmed; each check below returns early with a toast and leaves the
				// dialog open.
				String codename = edt_code.getText().toString().trim();
				ArrayList<String> codelist = new ArrayList<String>();
				codelist = FunctionClass.getCodeGroupMember(btn_code_survey_group.getText().toString());				
				if(codename.contains(".")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.contains(",")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.equals("RefMP") || auto_edt_CodeName.getText().toString().equals("RefBP")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.equals("refmp") || auto_edt_CodeName.getText().toString().equals("refbp")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.contains(getString(R.string.STAKEOUT_POINT))){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				if(codename.replace(" ", "").equals("")){
					Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					return;
				}
				
				// In both modes a name already in the group is refused, which in rename mode
				// includes saving the unchanged name.
				if (Types == 0) {
					boolean boolCheckCodeName = false;
					for (int i = 0; i < codelist.size(); i++) {
						if (codelist.get(i).toString().equals(codename)) {
							boolCheckCodeName = true;
							break;
						}
					}

					if (boolCheckCodeName) {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_codename),
								Toast.LENGTH_SHORT).show();

					} else {
						FunctionClass.AddCodeMember(btn_code_survey_group.getText().toString(), codename);
						String choice_group = btn_code_survey_group.getText().toString();
						SetCodeButton(choice_group);
						dismiss();
					}
				} else {
					boolean boolCheckCodeName = false;
					for (int i = 0; i < codelist.size(); i++) {
						if (codelist.get(i).toString().equals(codename)) {
							boolCheckCodeName = true;
							break;
						}
					}
					if (boolCheckCodeName) {
						Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_codename),
								Toast.LENGTH_SHORT).show();
					} else {
						FunctionClass.FixCodeMember(btn_code_survey_group.getText().toString(), codenamenow, codename);
						String choice_group = btn_code_survey_group.getText().toString();
						SetCodeButton(choice_group);
						dismiss();
					}
				}
				break;
			case R.id.btn_codeCancel:
				dismiss();
				break;
			default:
				dismiss();
				break;
			}
		}
	}

	/**
	 * Dialog that creates a code group: a blank or existing name is refused with a toast;
	 * otherwise the group is created, saved as the last group and selected.
	 */
	class ConfirmDialog extends Dialog implements View.OnClickListener {
		private View mView = null;
		Button btn_rotation_OK;
		Button btn_rotation_Cancel;
		EditText edt_name;
		Context mContext;

		public ConfirmDialog(Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.input_new_group);
			InitView();
		}

		private void InitView() {
			btn_rotation_OK = (Button) findViewById(R.id.btn_groupOK);
			btn_rotation_Cancel = (Button) findViewById(R.id.btn_groupCancel);
			edt_name = (EditText) findViewById(R.id.edt_name);
			btn_rotation_OK.setOnClickListener(this);
			btn_rotation_Cancel.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_groupOK:
				String names = edt_name.getText().toString();
				mGroupList = FunctionClass.getCodeFIleList();
				boolean boolCheckGroupName = false;
				for (int i = 0; i < mGroupList.size(); i++) {
					if (mGroupList.get(i).toString().equals(names)) {
						boolCheckGroupName = true;
						break;
					}
				}

				if ((names == null) || (names.equals("")) || (names.replace(" ", "").equals(""))) {
					Toast.makeText(mActivity, getString(R.string.code_survey_err_input_groupname), Toast.LENGTH_SHORT)
							.show();
				} else if (boolCheckGroupName) {
					Toast.makeText(mActivity, getString(R.string.code_survey_err_duplicate_groupname),
							Toast.LENGTH_SHORT).show();
				} else {
					FunctionClass.CreateGroup(names);
					cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, names);
					btn_code_survey_group.setText(names);
					SetCodeButton(names);
					dismiss();
				}
				break;
			case R.id.btn_groupCancel:
				dismiss();
				break;
			default:
				dismiss();
				break;
			}
		}
	}

	/**
	 * Radio list of group names: each button's id is its list index and the current group starts
	 * checked. Choosing one selects the group, refills the code buttons, saves it as the last
	 * group and closes.
	 */
	private class GroupSelectDialog extends CustomDialogFragment implements RadioGroup.OnCheckedChangeListener {
		Dialog mDlg;
		public static final String TAG = "COORDGROUP";
		RadioGroup radioGroup;
		ArrayList<String> list_Group = new ArrayList<String>();
		RelativeLayout navigateLayout;
		String strGroup = "";

		public GroupSelectDialog(ArrayList<String> list_Group) {
			this.list_Group = list_Group;

		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			WindowManager.LayoutParams params = mDlg.getWindow().getAttributes();
			params.width = WindowManager.LayoutParams.WRAP_CONTENT;
			params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			mDlg.getWindow().setAttributes(params);
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			mDlg.setContentView(R.layout.codegroup_select);
			radioGroup = (RadioGroup) mDlg.findViewById(R.id.radiogroup_code);
			strGroup = btn_code_survey_group.getText().toString();
			for (int i = 0; i < list_Group.size(); i++) {
				RadioButton radio_btn = new RadioButton(getActivity());
				RadioGroup.LayoutParams param = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				param.topMargin = 8;
				radio_btn.setLayoutParams(param);
				radio_btn.setId(i);
				radio_btn.setText(list_Group.get(i));
				radio_btn.setTextColor(Color.rgb(0, 0, 0));
				radio_btn.setButtonDrawable(R.drawable.selector_radio_button);
				radio_btn.setPadding(8, 5, 5, 5);
				radio_btn.setTextSize(17.0f);
				if (list_Group.get(i).equals(strGroup)) {
					radio_btn.setChecked(true);
				}
				radioGroup.addView(radio_btn);
			}
			radioGroup.setOnCheckedChangeListener(this);
			return mDlg;
		}

		/**
		 * Always shows under its own TAG, whatever tag the caller passes.
		 */
		@Override
		public void show(FragmentManager manager, String tag) {
			super.show(manager, TAG);
		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			RadioButton checkedRB = (RadioButton) radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
			btn_code_survey_group.setText(checkedRB.getText().toString());
			String choice_group = btn_code_survey_group.getText().toString();
			SetCodeButton(choice_group);
			cspf.saveShardPreference(ShardPreference_CODEGROUP, ShardPreference_GROUP, choice_group);
			mDlg.dismiss();
		}
	}

	/************************************************************************
	 * <pre>
	 * Method 명 : LayerShowDialog
	 * 설명 : 레이어를 켜고 끌 수 있는 다이얼로그
	 * </pre>
	 ***********************************************************************/
	private class LayerShowDialog extends Dialog {
		/**
		 * Rows list layers topmost first: items are added from the last layer index down, so row r
		 * stands for layer size - 1 - r.
		 */
		Context mContext;
		ListView lv_layers;
		LayerAdapter mlayerAdapter;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();

		public LayerShowDialog(Context context) {
			super(context);
			mContext = context;
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);

			setContentView(R.layout.layer_popup);
			
			// 현재 레이어의 갯수만큼 Adapter의 아이템을 설정한다.
			for (int i = MainActivity.map.GetLayerCount() - 1; i > -1; i--) {
				LayerVisibleClass temp = new LayerVisibleClass(true, MainActivity.map.GetLayer(i).GetName());
				mLayerArrayList.add(temp);
			}

			setCanceledOnTouchOutside(true);
			InitView();
		}

		private void InitView() {

			lv_layers = (ListView) findViewById(R.id.lv_layers);
			mlayerAdapter = new LayerAdapter(mContext, mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);
			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// Maps the row back to the layer index; with 4 layers, row 1 gives layer 2.
					setSelectedLayer(MainActivity.map.GetLayer((mLayerArrayList.size()-1) - arg2));
					dismiss();
				}
			});
		}

		private class LayerAdapter extends BaseAdapter {

			ArrayList<LayerVisibleClass> mItems;

			public LayerAdapter(Context context, ArrayList<LayerVisibleClass> items) {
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
			public View getView(final int position, View convertView, ViewGroup parent) {
				ViewHolder Holder;
				if (convertView == null) {
					convertView = LayoutInflater.from(mContext).inflate(R.layout.layer_popup_detail, parent, false);
					Holder = new ViewHolder();
					Holder.chk_visible = (CheckBox) convertView.findViewById(R.id.chk_visible);
					Holder.txt_LayerName = (TextView) convertView.findViewById(R.id.txt_LayerName);

					Holder.chk_visible.setFocusable(false);
					// Toggling a row's checkbox also sets that layer's visibility in
					// MainActivity.map.
					Holder.chk_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							mItems.get(position).setIsVisible(isChecked);
							notifyDataSetChanged();
							String LayerName = mItems.get(position).getLayerName();
							int idx = MainActivity.map.GetLayerIndex(LayerName);
							MainActivity.map.GetLayer(idx).SetVisible(isChecked);
						}
					});
					convertView.setTag(Holder);
				} else {
					Holder = (ViewHolder) convertView.getTag();
				}
				
				Holder.chk_visible.setChecked(mItems.get(position).getIsVisible());
				Holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				Holder.chk_visible.setChecked(((ListView) parent).isItemChecked(position));
				if (Holder.chk_visible.isChecked()) {
					mView.setBackgroundColor(Color.CYAN);
				} else {
					mView.setBackgroundColor(Color.TRANSPARENT);
				}
				return convertView;
			}

			private class ViewHolder {
				CheckBox chk_visible;
				TextView txt_LayerName;
			}
		}

		/***********************************************************************
		 * Method 명 : LayerVisibleClass 설명 : 레이어의
		 * 이름과 보이는지 여부를 표기 하는 클래스
		 ***********************************************************************/
		private class LayerVisibleClass {

			/**
			 * Name and visibility of one row; the dialog creates every row as visible.
			 */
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
	}

	public class ProgressTask extends AsyncTask<String, String, String> {

		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}
	}

	/************************************************************************
	 * <pre>
	 * Method 명 : SearchNearestPoint
	 * 설명 : mStakeOutModule의 포인트 중 현재 위치(convertedLat, convertedLon)와 가장 가까운 포인트를 찾는다.
	 * </pre>
	 ***********************************************************************/
	private class SearchNearestPoint extends AsyncTask<String, String, String> {

		/**
		 * The position is copied in onPreExecute on the UI thread, so readings that arrive during
		 * the search do not change it.
		 */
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
			// Planar distance from the copied position to each point, using DATA_3 as X and DATA_2
			// as Y in both branches. The distance and the point's index are written into DATA_7
			// and DATA_8 of the job's own BasicVO objects, and the references are then sorted by
			// distance.
			for (BasicVO temp : mStakeOutModule.getPointArrayList()) {
				double dist;
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					dist = Math.sqrt((Double.parseDouble(temp.getDATA_2()) - conv_lon)
							* (Double.parseDouble(temp.getDATA_2()) - conv_lon)
							+ (Double.parseDouble(temp.getDATA_3()) - conv_lat)
							* (Double.parseDouble(temp.getDATA_3()) - conv_lat));
				else
					dist = Math.sqrt((Double.parseDouble(temp.getDATA_3()) - conv_lat)
							* (Double.parseDouble(temp.getDATA_3()) - conv_lat)
							+ (Double.parseDouble(temp.getDATA_2()) - conv_lon)
							* (Double.parseDouble(temp.getDATA_2()) - conv_lon));
				temp.setDATA_7(String.valueOf(dist));
				// indexOf returns the first entry equal to temp, which is its own index when the
				// entries are distinct.
				temp.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(temp)));
				tempArr.add(temp);
			}
			Collections.sort(tempArr, new CompareByDistance());

			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// After sorting, the nearest entry comes first; its stored index selects the new
			// target.
			mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
			Constants.Last_Point = Integer.parseInt(tempArr.get(0).getDATA_8());
			Point point = new Point();
			point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
			point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
			point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
			mTargetPoint = point;

			mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_"
					+ getString(R.string.StakeOut) + "1";
			while (FunctionClass.isDuplicatedPoint(Constants.StakeoutPName)) {
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
			pDlg.dismiss();
			pDlg = null;
		}

		private class CompareByDistance implements Comparator<BasicVO> {
			@Override
			public int compare(BasicVO lhs, BasicVO rhs) {

				// Ascending by the stored distance; equal distances compare as 0 and keep their
				// order because Collections.sort is stable.
				return Double.parseDouble(lhs.getDATA_7()) < Double.parseDouble(rhs.getDATA_7()) ? -1 : Double
						.parseDouble(lhs.getDATA_7()) > Double.parseDouble(rhs.getDATA_7()) ? 1 : 0;
			}

		}
	}
}
