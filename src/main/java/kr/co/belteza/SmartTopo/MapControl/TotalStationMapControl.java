/*
 * Shows a map fragment for total-station surveying and, in mode 2, for staking out points. It
 * loads the instrument point and the base points from the RefMP_point and RefBP_point layers and
 * draws them over the shared MainActivity map. Survey buttons drive TotalStationSurveyModule,
 * whose results come back through OnSurveyFinished. In stake-out mode, readings reach
 * onTotalStationTrackingDataReceive, which computes the current prism position, passes it to
 * StakeOutProgressFragment and forces a redraw; DrawNowLocation then paints the bearing ray, the
 * target flag and, once the reported distance is under 3, tolerance circles and a close-up extent.
 * Order matters: the survey module must exist before InitView, InitView must build the MapControl
 * and stake-out fragment before the stake-out block uses them, and each tracking restart pairs
 * command 401 with re-registering this fragment as tracking listener.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomActionBar;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopo.Common.SaveDataArray;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Modules.CreateGon;
import kr.co.belteza.SmartTopo.Modules.CreateLine;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.PointDelete;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;
import kr.co.belteza.SmartTopo.TotalStation.StationSetting;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationControlTool;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationParser;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.controls.mapcontrol.OnRefreshMapListener;
import mapwork.swift.controls.mapcontrol.RefreshMapEvent;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Map;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.WebMapLayer;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * One object serves as click, touch, survey-finished and tracking listener, so every button id and
 * both instrument callbacks are dispatched from the switch statements below; the hosting activity
 * must also implement GeoEventListener, as onAttach casts it.
 */
public class TotalStationMapControl extends Fragment implements
		View.OnClickListener, View.OnTouchListener, TotalStationSurveyModule.OnSurveyFinishedListener,
		TotalStationTrackingDataReceiveListener {
	/**
	 * Container passed to the first onCreateView; onDestroyView removes the view's parent from it
	 * when tearing the map down.
	 */
	private ViewGroup mViewgroup;
	public static final String TAG = "TOTALSTATIONSURVEY";
	/**
	 * Inflated once and cached: later onCreateView calls return this same view without running
	 * InitView again.
	 */
	View mView;
	private ImageButton img_ZoomIn, img_ZoomOut, img_Fullextend, img_MyPosition;
	private Button btn_MainLayerName;
	private ImageButton btn_layerList, btn_searchpoint;
	private TextView txt_scale,txt_lastPointresultX,txt_lastPointresultY,txt_lastPointresultZ;
	private RelativeLayout ll_isSurveying, ll_Survey_is_Finished,
			ll_nowPointInfo,ll_pointresult, ll_SD_VA_HA;

	private ImageButton imgbtn_ConnectLine, imgbtn_PointManager, imgbtn_Connectpolygon,
			imgbtn_Deletepoint, imgbtn_NewConnect, imgbtn_Survey;
	/**
	 * Each flag records whether its edit tool (connect line, connect polygon, delete point) is
	 * active. Pressing the same button again clears it, and the Survey button clears all three.
	 */
	private boolean CheckLineStart,CheckGonStart, CheckDelete;
	public CreateGon CG1;
	public CreateLine CL;
	/**
	 * Collected vertex records for the line being connected; onTouch gives a fresh list to each
	 * new CreateLine session and replaces it again when the session ends.
	 */
	public ArrayList<SaveDataArray> SDArray;
	public SaveDataArray SD;
	private boolean CheckLineStart2,CheckGonStart2;
	/**
	 * Index of the current line inside a connect-line session; it starts at 0 per session and
	 * grows only when NewConnect is pressed after the current line has points.
	 */
	int Linecount = 0;

	private ProgressBar pb_ProgrssSurveyBar;
	/**
	 * Set only by setTotalStationPoint to record that a position was pushed in from outside.
	 */
	private boolean setnowpoint = false;
	LinearLayout ll_ts_mapcontrol_offsetdata;
	TextView tv_ts_mapcontrol_offset_x;
	TextView tv_ts_mapcontrol_offset_y;
	TextView tv_ts_mapcontrol_offset_r;

	private MapControl m_MapControl;
	private TotalStationSurveyModule mTotalSurveyModule;

	/**
	 * Instrument position in map coordinates. It starts at (0,0,0) from onCreate and is replaced
	 * by the RefMP_point geometry, with the machine height added to Z, whenever setNowMachinePoint
	 * or SetMachinePointEvent finds a matching feature.
	 */
	Point mTotalStationPoint;
	/**
	 * Snapshot of the station's Y and X taken only on the first onCreateView; ExtendOutOf3M reads
	 * these, so later station changes do not reach it.
	 */
	double convertedLat, convertedLon;

	/**
	 * Matches case 1 of the mode switch in setReadySurvey, which names the layer with the "_point"
	 * suffix.
	 */
	public static final byte POINT_SURVEY_MODE = 0x01;

	private byte mSurveyType;

	/**
	 * True while a measurement is running. It gates OnSurveyFinished, suppresses the stake-out
	 * overlay in DrawNowLocation, and decides whether onDestroyView tears down the map.
	 */
	private boolean isSurveyStart = false;
	private String mPointName = "0";
	private String mCodeName = "";
	private String mMemo = "";
	private double mAntHeight = 0;
	private boolean mPolylineMix = false;
	private byte mPolylineType = 0;
	/**
	 * Launch mode read from the arguments in onCreate; the value 2 turns on the stake-out panel,
	 * tracking and the stake-out fragment.
	 */
	private int Mode;

	private GeoEventListener mCallBack;

	private Context mContext;
	Point Nowlocation;
	private TotalStationControlTool mTotalStationTool;
	/**
	 * Orientation correction read from field 24 of the RefMP_point feature. It is subtracted in
	 * the bearing-ray angle and passed to ResectionCalculator for every tracked reading.
	 */
	private double adjustMentAngle = -1;
	/**
	 * Latch for the close-range view: set when the distance first drops under 3 and cleared when
	 * it rises again, so the one-time extent and button changes happen once per crossing.
	 */
	private boolean isStakeOut3Meters;
	private boolean check = false;
	/**
	 * Number of far-range refits done by ExtendsForStakeOut3m during redraws; it is capped at 2
	 * and reset to 0 whenever a new target is chosen.
	 */
	public int countStakeout = 0;
	public int checkProgress = 0;
	/**
	 * Instrument height from field 5 of the RefMP_point feature, added to the station Z each time
	 * the station is reloaded.
	 */
	private double MachineHeight = 0;

	/**
	 * Static, so one list is shared by all instances; InitView refills it with the background map
	 * names from the settings.
	 */
	public static ArrayList<String> MapList;
	/**
	 * Base points from RefBP_point features with Usingref = 'true'. They are rebuilt from scratch
	 * on each reload, drawn as icons and added to the FullExtend bounds.
	 */
	ArrayList<Point> mTotalStationBase;
	private StakeOutModule mStakeOutModule;
	StakeOutProgressFragment mStakeOutFragment;

	/**
	 * Lets other screens query the static stake-out flag without an instance.
	 */
	public static boolean isStakeOutStartNow(){
		return isStakeOutStart;
	}



	/**
	 * Created in the first onCreateView and used by onTotalStationTrackingDataReceive to turn each
	 * SD/HA/VA reading into a 3D point.
	 */
	ResectionCalculator rc = null;

	/**
	 * Set to true when a mode-2 view is created. Being static, it is shared by every instance and
	 * keeps its value after this fragment is gone.
	 */
	public static boolean isStakeOutStart = false;


	/**
	 * 넘겨받은 Parameter 값을 Bundle 에 담아 Fragment의 Argument 에 담는다.
	 * 
	 * @param Mode	2 = Stake out 
	 *            
	 * @return TotalStationMapControl
	 */



	public static TotalStationMapControl newInstance(int Mode, StakeOutModule mStakeOutModule) {
		// StakeOutModule goes through putSerializable, so it must be Serializable; onCreateView
		// reads it back only for mode 2, while MODE is read in onCreate.
		TotalStationMapControl mTotalStationMapControl = new TotalStationMapControl();
		Bundle args = new Bundle();
		args.putInt("MODE", Mode);
		args.putSerializable("STAKEOUT_MODULE", mStakeOutModule);
		mTotalStationMapControl.setArguments(args);

		return mTotalStationMapControl;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		 mTotalStationBase = new ArrayList<Point>();
		// Falls back to "0" as the starting point name when the stored last point name is empty.
		mPointName = !Constants.CurrentSettings.getLastPointName().equals("")
				&& !Constants.CurrentSettings.getLastPointName().equals(null) ? Constants.CurrentSettings
				.getLastPointName()
				: "0";
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		mSurveyType = POINT_SURVEY_MODE;

		// The origin here stands for "no station yet": the FullExtend variants skip station
		// inclusion when X and Y are both 0.
		mTotalStationPoint = new Point(false,true);
		mTotalStationPoint.SetX(0);
		mTotalStationPoint.SetY(0);
		mTotalStationPoint.SetZ(0);

		// Resets the field's initial -1 to 0, so no orientation correction applies until a
		// RefMP_point feature supplies field 24.
		adjustMentAngle = 0;
		Nowlocation = new Point(false,true);

		// The control tool is where this fragment registers itself for tracking readings each time
		// command 401 is sent.
		mTotalStationTool = BlueToothModule.getTotalStationTool();

	
		// getArguments must be set, as newInstance does; building the fragment with a plain
		// constructor leaves it null and this line throws.
		Mode = getArguments().getInt("MODE");
	

		
	}
	


	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the activity does not implement GeoEventListener; mCallBack
		// is later used for GiveUpPoint and BackStackOutPosition.
		mCallBack = (GeoEventListener) activity;
		mContext = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Runs on every call, even when the cached view is returned, so the station and base
		// points are re-read from the layers each time the view is recreated.
		setNowMachinePoint();

		// Only the first call inflates and wires the view; afterwards the cached view comes back
		// unchanged.
		if (mView == null) {
			mView = inflater.inflate(R.layout.ts_mapcontrol, container, false);
			mViewgroup = container;
			rc = new ResectionCalculator();
			// Latitude is taken from Y and longitude from X of the station at this moment; see
			// convertedLat/convertedLon.
			convertedLat = mTotalStationPoint.GetY();
			convertedLon = mTotalStationPoint.GetX();

			// The module must exist before InitView, which registers this fragment on it as the
			// survey-finished listener.
			mTotalSurveyModule = new TotalStationSurveyModule(
					(MainActivity) getActivity(), "TOTALSTATIONSURVEY",
					mTotalStationPoint, adjustMentAngle);
			InitView();
			

			countStakeout=0;
			// Stake-out setup: load the selected point, show the stake-out menu, start tracking
			// and fit the view around station and target.
			if(Mode==2){
				mStakeOutModule=(StakeOutModule) getArguments().getSerializable("STAKEOUT_MODULE");
				mPointArrayList = mStakeOutModule.getPointArrayList();
				// In the geographic settings 12 and 13, DATA_2 becomes X and DATA_3 Y; otherwise
				// they swap. For example, planar DATA_2 "200.0" and DATA_3 "100.0" give target
				// (100.0, 200.0).
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()),
						Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				else
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()),
							Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

				// mStakeOutFragment was created in InitView just above, which is why InitView has
				// to run first.
				mStakeOutFragment.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1());
				isStakeOutStart = true;
				((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
				((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);

				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey))
						.setOnClickListener(this);
				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutPointList))
						.setOnClickListener(this);
				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint))
						.setOnClickListener(this);
				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint))
						.setOnClickListener(this);
				((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint))
						.setOnClickListener(this);

				// Sending 401 and registering as tracking listener go together here and at every
				// later restart of tracking.
				Constants.stackoutstart = true;
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);
				m_MapControl.CenterAt(mTotalStationPoint);
				m_MapControl.RefreshMapWhenFree();
				
				// First fit of the extent so that both station and target are in view;
				// DrawNowLocation may refit it up to twice more.
				ExtendsForStakeOut3m(mTargetPoint);
			}
			// When any layer name contains "_point", the view fits measured data with
			// FullExtendStart; otherwise it fits the background with FullExtendBgMapCenter. With
			// no layers nothing is fitted.
			boolean checkExtend =false;
			if(m_MapControl.GetMap().GetLayerCount()>0){
			for(int i =0; i<m_MapControl.GetMap().GetLayerCount(); i++){
				if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")){
					checkExtend=true;
				}
			}
			
			if(checkExtend==false){
				FullExtendBgMapCenter();
				} 
			else {
				FullExtendStart();
				}
			}
			
		}

		return mView;
	}
	/**
	 * Receives the Point passed to setTotalStationPoint, the same object and not a copy.
	 */
	Point mCenterpt = new Point(false,true);

	/**
	 * Edit-mode buttons act on ACTION_DOWN only, toggling a tool on the MapControl and swapping
	 * the images and enabled state of the other buttons. The method returns false, so the event is
	 * not consumed.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int eventAction = event.getAction();
		Context mTo = this.getActivity();
		switch (v.getId()) {
		case R.id.imgbtn_ConnectLine:
			
	    	// Without the engine login, the press shows a message and changes no state.
	    	if(!Constants.CHECK_ENGINE){
	    		Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
	    		break;
	    		}
			if (eventAction == MotionEvent.ACTION_DOWN) {
				// First press: start a connect-line session with fresh buffers and lock the
				// polygon and delete buttons so only one tool is active.
				if (CheckLineStart == false) {
					SD = new SaveDataArray();
					SDArray = new ArrayList<SaveDataArray>();
					Linecount=0;
					CL = new CreateLine(mTo, null, m_MapControl, SD, SDArray,Linecount);
					m_MapControl.SetCurTool(CL);					
					imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line_pushed));
					imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_inactivated));
					imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_inactivated));
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_activated));
					imgbtn_Connectpolygon.setEnabled(false);
					imgbtn_Deletepoint.setEnabled(false);
					imgbtn_NewConnect.setEnabled(true);

					CheckLineStart = true;
				} else {
					// Both branches call StartLineSync, so the line is finished whatever the size
					// of SDArray.
					if(SDArray.size()>1){
					CL.StartLineSync();
					}
					else {
						CL.StartLineSync();
						}
					SDArray = new ArrayList<SaveDataArray>();

					imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
					imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
					imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
					imgbtn_NewConnect.setEnabled(false);
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));

					// A plain BaseTool puts the map back into ordinary pan and zoom interaction
					// once an edit tool is switched off.
					BaseTool iBaseTool = new BaseTool();
					m_MapControl.SetCurTool(iBaseTool);

					imgbtn_Connectpolygon.setEnabled(true);
					imgbtn_Deletepoint.setEnabled(true);
					CheckLineStart = false;
					m_MapControl.RefreshMapWhenFree();
					
				}
				
			}
			break;
		case R.id.imgbtn_ConnectPolygon:
			
	    	if(!Constants.CHECK_ENGINE){
	    		Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
	    		break;
	    		}
			if (eventAction == MotionEvent.ACTION_DOWN) {
				if (CheckGonStart == false) {
					// This local CG1 shadows the public field, which stays unchanged; the same
					// applies to the PointDelete local below.
					CreateGon CG1 = new CreateGon(mTo, m_MapControl);
					m_MapControl.SetCurTool(CG1);

					imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line_inactivated));
					imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_pushed));
					imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_inactivated));
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_activated));
					imgbtn_ConnectLine.setEnabled(false);
					imgbtn_Deletepoint.setEnabled(false);
					imgbtn_NewConnect.setEnabled(true);
					CheckGonStart = true;
				} else {

					imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
					imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
					imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
					BaseTool iBaseTool = new BaseTool();
					m_MapControl.SetCurTool(iBaseTool);

					imgbtn_ConnectLine.setEnabled(true);
					imgbtn_Deletepoint.setEnabled(true);
					CheckGonStart = false;
					imgbtn_NewConnect.setEnabled(false);
					imgbtn_NewConnect.setImageDrawable(getResources()
							.getDrawable(R.drawable.btn_survey_newconnect_inactivated));
				}

			}
			break;
		case R.id.imgbtn_DeletePoint:
			
	    	if(!Constants.CHECK_ENGINE){
	    		Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
	    		break;
	    		}
			if (eventAction == MotionEvent.ACTION_DOWN) {
				
				// NewConnect is disabled for delete mode whichever way the toggle goes, since it
				// only applies to line and polygon drawing.
				imgbtn_NewConnect.setEnabled(false);
				imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
				if (CheckDelete == false) {
					PointDelete CG1 = new PointDelete(mTo, m_MapControl);
					m_MapControl.SetCurTool(CG1);

					imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line_inactivated));
					imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_inactivated));
					imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_pushed));
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
					
					imgbtn_ConnectLine.setEnabled(false);
					imgbtn_Connectpolygon.setEnabled(false);
					imgbtn_NewConnect.setEnabled(false);
					CheckDelete = true;
				} else {

					imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
					imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
					imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
					BaseTool iBaseTool = new BaseTool();
					m_MapControl.SetCurTool(iBaseTool);
					imgbtn_ConnectLine.setEnabled(true);
					imgbtn_Connectpolygon.setEnabled(true);
					imgbtn_NewConnect.setEnabled(false);
					CheckDelete = false;
				}

			}
			break;
		// NewConnect has no login check. It starts the next line in the current session or a new
		// polygon, and shows the pushed image while held.
		case R.id.imgbtn_NewConnect:
	    	
			if (eventAction == MotionEvent.ACTION_DOWN) {
				if(CheckLineStart ==true){
					int countvalue =0;
					// The line index moves on only if the current line has recorded points. For
					// example, Linecount 2 with points gives 3, and with no points it stays 2, so
					// empty lines do not use up an index.
					if(CL.getSDArrayList()>0){
					 countvalue = Linecount+1;
					}
					else {
						countvalue = Linecount;
						}
					CL.settingcount(countvalue);
					Linecount = countvalue;
					m_MapControl.SetCurTool(CL);
					m_MapControl.RefreshMapWhenFree();
				}
				else {
					if(CheckGonStart ==true){
						// Polygon mode gets a fresh CreateGon each time, dropping the previous
						// tool's vertices.
						CreateGon CG1 = new CreateGon(mTo, m_MapControl);
						m_MapControl.SetCurTool(CG1);
						}
					}
				imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_pushed));

			}

			else if (eventAction == MotionEvent.ACTION_UP) {
				// On release the button image returns to its activated state.
				imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(
						R.drawable.btn_survey_newconnect_activated));

			}
			break;
		}

		// Returning false lets the button's normal press handling still run.
		return false;
	}

	ArrayList<BasicVO> mPointArrayList;
	private boolean bMoveCenter = false;

	@Override
	public void onClick(View v) {
		// Click handlers for map navigation, dialogs, survey flow and stake-out point navigation,
		// all keyed by view id.
		switch (v.getId()) {

		case R.id.btn_MainLayerName:
			// Reorders MainActivity.map before the layer dialog opens, so the dialog lists
			// polygons, polylines, points and then deleted layers.
			deleteLayerSet();
			LayerPopUpDialog layerPopUpDialog = new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(), TAG);
			layerPopUpDialog.show();

		    break;
		case R.id.imgbtn_PointManager:
			MainActivity.ShowDialogPopup(PointManager.newInstance(false, false), "POINTMANAGER");


			break;
		case R.id.img_MyPosition:
			try {
			// Exceptions while centering on the station are ignored, for instance before the
			// station point is usable.
			m_MapControl.CenterAt(mTotalStationPoint);
			m_MapControl.RefreshMapWhenFree();
			} catch (Exception e) {
			}
			break;
		case R.id.img_FullExtend:
			// Sets the global refresh flag before fitting the extent.
			Constants.checkRefresh = true;
			checkMapFullExtend();
			
			break;
		case R.id.img_ZoomIn:
			// Zoom in by a factor of 2.0, with MINIMUM_SCALE passed as a floor; zoom out gets no
			// floor.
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
			// Opens the same layer dialog as the layer-name button.
			btn_MainLayerName.performClick();
			break;

		case R.id.btn_searchpoint:
			MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance("TOTALSTATIONSURVEY"), "SEARCHDIALOGPOPUP");
			break;
		case R.id.imgbtn_StakeOutSurvey:
			// Measure style 0 opens SurveyReadyFragment to collect point settings first; style 1
			// only switches panels and does not start a measurement here.
			switch (Constants.CurrentSettings.getMeasureStyle()) {
			case 0:
				Bundle bundle = new Bundle();
				bundle.putString("CODENAME", mCodeName);
				bundle.putDouble("ANT_HEIGHT", mAntHeight);
				bundle.putByte("SURVEY_MODE", mSurveyType);
				bundle.putByte("POLYLINETYPE", mPolylineType);
				bundle.putBoolean("MIXPOLYLINE", mPolylineMix);
				MainActivity.ReplaceFragment(
						SurveyReadyFragment.newInstance(bundle, TAG), true, "SURVEYREADY", 0, 0);
				break;
			case 1:
				isSurveyStart = true;
				((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
				ll_isSurveying.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			break;
		case R.id.imgbtn_StakeOutPointList:
			MainActivity.ReplaceFragment(new SearchMap(), true, "SEARCHMAP", 0, 0);
			Constants.check_Point=true;
			
			break;
		// Stopping sends command 104, resumes tracking when staking out, and lets the activity
		// discard the pending point through GiveUpPoint.
		case R.id.imgbtn_SurveyStop:
			isSurveyStart = false;
			Constants.CheckSurvey=false;
			MainActivity.mBlueToothModule.WriteTotalStationCommand(104);
			
			if (isStakeOutStart) {

				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);

			}
			
			mCallBack.GiveUpPoint("TOTALSTATIONSURVEY");
			
			break;
		// Cancel after a measurement returns to the stake-out menu and restarts tracking in
		// stake-out, or to the ready panel otherwise.
		case R.id.btn_NextPoint_Cancel:
			isSurveyStart = false;
			Constants.CheckSurvey=false;
			if (isStakeOutStart) {
				mStakeOutFragment.VisibleCompass();
				((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);
			} else {
				((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.VISIBLE);
			}
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);
			break;
		// OK after a measurement starts the next point at once through SurveyPointProgress.
		case R.id.btn_NextPoint_OK:
			isSurveyStart = true;
			Constants.CheckSurvey=true;
			if (isStakeOutStart) {
				mStakeOutFragment.VisibleCompass();
			}
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);
			mTotalSurveyModule.SurveyPointProgress();
			break;
		case R.id.imgbtn_PrevPoint:
			// Stops at index 0 with a message. Otherwise the previous point becomes the target,
			// using the same DATA_2/DATA_3 swap as onCreateView.
			if(mStakeOutModule.getPosition()==0)
				Toast.makeText(getActivity(), R.string.MSG_FIRST_POINT, Toast.LENGTH_SHORT).show();
			else{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition()-1);
				Point point = new Point();
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				} else {
				point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				mTargetPoint=point;
				mStakeOutFragment.SetTargetPoint(point,mStakeOutModule.getSelectedVO().getDATA_1());
				// Clearing the latch and the refit counter makes the next redraws treat the new
				// target from scratch.
				isStakeOut3Meters=false;
				countStakeout=0;

			}
			break;
		case R.id.imgbtn_NextPoint:
			// Stops at the last index with a message; otherwise it moves forward like PrevPoint.
			if(mStakeOutModule.getPosition()==mStakeOutModule.getPointArrayList().size()-1){
				Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
				}	

				else{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition()+1);
					Point point = new Point();
					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
						point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
						point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
						point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
					} else {
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
					}
					mTargetPoint=point;
					mStakeOutFragment.SetTargetPoint(point,mStakeOutModule.getSelectedVO().getDATA_1());
					isStakeOut3Meters=false;
					countStakeout=0;
			}
			break;
		case R.id.imgbtn_NearestPoint:
			
			// Runs in the background, then selects the stake-out point closest to the current
			// prism position.
			new SearchNearestPoint().execute();
			break;
		case R.id.imgbtn_Survey:
			// A new survey module is created on each press, with the current station and angle,
			// before the login check; the check can still stop the measurement.
			mTotalSurveyModule = new TotalStationSurveyModule((MainActivity) getActivity(),
							"TOTALSTATIONSURVEY", mTotalStationPoint, adjustMentAngle);
			mTotalSurveyModule.setOnTotalStationSurveyFinished(this);
			
	    	if(!Constants.CHECK_ENGINE){
	    		Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
	    		break;
	    		}
	    	// Any active edit tool is switched off before measuring, and the edit buttons are
	    	// reset to their idle images.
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
            
			// Style 0 gathers settings through SurveyReadyFragment, whose result comes back in
			// setReadySurvey; style 1 starts measuring right away.
			switch (Constants.CurrentSettings.getMeasureStyle()) {
			case 0:
				Bundle bundle = new Bundle();
				bundle.putString("CODENAME", mCodeName);
				bundle.putDouble("ANT_HEIGHT", mAntHeight);
				bundle.putByte("SURVEY_MODE", mSurveyType);
				bundle.putByte("POLYLINETYPE", mPolylineType);
				bundle.putBoolean("MIXPOLYLINE", mPolylineMix);
				MainActivity.ReplaceFragment(
						SurveyReadyFragment.newInstance(bundle, TAG), true,
						"SURVEYREADY", 0, 0);
	
				break;
			case 1:
				isSurveyStart = true;
				// In stake-out, the stake-out menu is hidden while the measurement runs.
				if(isStakeOutStart)
				{
					((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);		
				}
				((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
				mTotalSurveyModule.SurveyPointProgress();
				break;
			}
			break;
		}
	}

	/**
	 * Current stake-out target in map coordinates; it is replaced on navigation, nearest search
	 * and Sakeoutchange, and read by the drawing and the result differences.
	 */
	private Point mTargetPoint = new Point();

	/**
	 * Binds every widget, creates the MapControl on the shared map and sets the starting scale and
	 * center. It needs mTotalSurveyModule to exist already.
	 */
	private void InitView() {

		img_MyPosition = (ImageButton) mView.findViewById(R.id.img_MyPosition);
		img_MyPosition.setOnClickListener(this);
		img_ZoomIn = (ImageButton) mView.findViewById(R.id.img_ZoomIn);
		img_ZoomOut = (ImageButton) mView.findViewById(R.id.img_ZoomOut);
		img_ZoomIn.setOnClickListener(this);
		img_ZoomOut.setOnClickListener(this);
		imgbtn_Survey = (ImageButton) mView.findViewById(R.id.imgbtn_Survey);
		imgbtn_Survey.setOnClickListener(this);
		imgbtn_PointManager = (ImageButton) mView.findViewById(R.id.imgbtn_PointManager);
		imgbtn_PointManager.setOnClickListener(this);
		img_Fullextend = (ImageButton) mView.findViewById(R.id.img_FullExtend);
		img_Fullextend.setOnClickListener(this);
		btn_MainLayerName = (Button) mView.findViewById(R.id.btn_MainLayerName);
		btn_MainLayerName.setOnClickListener(this);
		btn_layerList = (ImageButton) mView.findViewById(R.id.btn_layerList);
		btn_layerList.setOnClickListener(this);
		txt_scale = (TextView) mView.findViewById(R.id.txt_scale);
		ll_nowPointInfo = (RelativeLayout) mView.findViewById(R.id.ll_nowPointInfo);
		ll_isSurveying = (RelativeLayout) mView.findViewById(R.id.ll_isSurveying);
		ll_Survey_is_Finished = (RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Finished);
		ll_SD_VA_HA = (RelativeLayout) ll_nowPointInfo.findViewById(R.id.ll_SD_VA_HA);
		btn_searchpoint = (ImageButton) mView.findViewById(R.id.btn_searchpoint);
		btn_searchpoint.setOnClickListener(this);

		imgbtn_ConnectLine = (ImageButton) mView.findViewById(R.id.imgbtn_ConnectLine);
		imgbtn_Connectpolygon = (ImageButton) mView.findViewById(R.id.imgbtn_ConnectPolygon);
		imgbtn_Deletepoint = (ImageButton) mView.findViewById(R.id.imgbtn_DeletePoint);
		imgbtn_NewConnect = (ImageButton) mView.findViewById(R.id.imgbtn_NewConnect);
		// NewConnect stays disabled until a line or polygon tool is turned on.
		imgbtn_NewConnect.setEnabled(false);
		imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
		
		// These four buttons use touch rather than click listeners, so their state changes on
		// ACTION_DOWN.
		imgbtn_ConnectLine.setOnTouchListener(this);
		imgbtn_Connectpolygon.setOnTouchListener(this);
		imgbtn_Deletepoint.setOnTouchListener(this);
		imgbtn_NewConnect.setOnTouchListener(this);
		
		ll_pointresult= (RelativeLayout) mView.findViewById(R.id.ll_pointresult);
		
		txt_lastPointresultX = (TextView) mView.findViewById(R.id.txt_lastPointresultX);
		txt_lastPointresultY = (TextView) mView.findViewById(R.id.txt_lastPointresultY);
		txt_lastPointresultZ = (TextView) mView.findViewById(R.id.txt_lastPointresultZ);
		
		((ImageButton) ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop)).setOnClickListener(this);
		CheckLineStart = false;
		CheckGonStart = false;
		CheckDelete = false;
		

		btn_NextPoint_OK = (Button) ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_OK);
		btn_NextPoint_OK.setOnClickListener(this);
		btn_NextPoint_Cancel = (Button) ll_Survey_is_Finished.findViewById(R.id.btn_NextPoint_Cancel);
		btn_NextPoint_Cancel.setOnClickListener(this);
		pb_ProgrssSurveyBar = (ProgressBar) mView.findViewById(R.id.pb_ProgrssSurveyBar);


		RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// Added at child index 0 of ll_mapBody so the map sits below the overlay panels.
		m_MapControl = new MapControl(getActivity());
		((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl, 0, lParam);
		// All instances draw the same MainActivity.map object.
		m_MapControl.SetMap(MainActivity.map);
		m_MapControl.addDrawListener(mMCtlOnDraw);
		m_MapControl.addRefreshMapListener(mMapRefreshListener);
		m_MapControl.SetCurTool(new BaseTool());

		MapList = new ArrayList<String>();
		MapList.addAll(Constants.CurrentSettings.getBgMapList());
		// If no scale is saved (MAPSCALE 0), the control's default scale is divided by 440000 in
		// settings 12 and 13 or by 12 otherwise; for example a default of 24 in a planar setting
		// becomes 2. A saved scale is restored as it is.
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
		m_MapControl.SetScale(MainActivity.MAPSCALE == 0d ? (m_MapControl.GetScale() / 440000d)
				: MainActivity.MAPSCALE);
		else
		m_MapControl.SetScale(MainActivity.MAPSCALE == 0d ? (m_MapControl.GetScale() / 12d)
					: MainActivity.MAPSCALE);
		
		if (MainActivity.map.GetLayerCount() > 0)
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		// Centers on a new point holding only the station's X and Y.
		m_MapControl.CenterAt(new Point(mTotalStationPoint.GetX(), mTotalStationPoint.GetY()));
		m_MapControl.invalidate();
		// The stake-out fragment is created in every mode but attached to ll_stakeoutprogress only
		// in mode 2.
		mStakeOutFragment = StakeOutProgressFragment.newInstance(false);
		if (Mode == 2) {
			FragmentTransaction ft = getFragmentManager().beginTransaction();
			ft.replace(R.id.ll_stakeoutprogress, mStakeOutFragment);
			ft.commit();
		}
		mTotalSurveyModule.setOnTotalStationSurveyFinished(this);
		ll_ts_mapcontrol_offsetdata  =(LinearLayout)  mView.findViewById(R.id.ll_ts_mapcontrol_offsetdata);
		tv_ts_mapcontrol_offset_x = (TextView)  mView.findViewById(R.id.tv_ts_mapcontrol_offset_x);
		tv_ts_mapcontrol_offset_y = (TextView)  mView.findViewById(R.id.tv_ts_mapcontrol_offset_y);
		tv_ts_mapcontrol_offset_r = (TextView)  mView.findViewById(R.id.tv_ts_mapcontrol_offset_r);
	}
	
	/**
	 * Returns the first layer name at or after idx that does not contain "deleted", or an empty
	 * string when no such layer exists at or after idx.
	 */
	private String getNonDeletedLayerName(int idx) {
		String Layername = "";
		if (idx >= MainActivity.map.GetLayerCount())
			return Layername;
		// Skips names containing "deleted" by recursing to the next index, so a run of k deleted
		// layers takes k nested calls.
		if (MainActivity.map.GetLayer(idx).GetName().contains("deleted")) {
			Layername = getNonDeletedLayerName(idx + 1);
		} else {
			Layername = MainActivity.map.GetLayer(idx).GetName();
		}
		return Layername;
	}

	/**
	 * Paints the overlays on each map draw: the station icon, base points, any searched feature
	 * and, in stake-out, the bearing ray, target flag and close-range circles.
	 */
	private void DrawNowLocation(Canvas canvas) {
		 
		// Everything below sits inside this check, so nothing is drawn at all without a
		// RefMP_point layer.
		int idx2 = MainActivity.map.GetLayerIndex("RefMP_point");
		if(idx2!=-1){
		Paint paint = new Paint();
		Bitmap gps_location = BitmapFactory.decodeResource(getResources(), R.drawable.now_point);
		android.graphics.Point ptLocation;
		// Both coordinate branches project the station the same way; ptLocation is computed even
		// when the icon is hidden, because the stake-out ray starts there.
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			paint.setColor(Color.BLUE);
			ptLocation = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			if(Constants.CheckLayerMP){
			canvas.drawBitmap(gps_location, (float) ptLocation.x - gps_location.getWidth() / 2,
					(float) ptLocation.y - gps_location.getHeight() / 2, paint);
			}
		} else {
			paint.setColor(Color.BLUE);
			ptLocation = m_MapControl.ToPixel(mTotalStationPoint.GetX(), mTotalStationPoint.GetY());
			if(Constants.CheckLayerMP){
			canvas.drawBitmap(gps_location, (float) ptLocation.x - gps_location.getWidth() / 2,
					(float) ptLocation.y - gps_location.getHeight() / 2, paint);
			}
		}
		
		// Base-point icons are drawn only while the base-point layer toggle is on; any exception
		// stops the rest of the loop silently.
		if(Constants.CheckLayerBP)
		{
		gps_location = BitmapFactory.decodeResource(getResources(), R.drawable.basepoint);
		try {
			for (int i = 0; i < mTotalStationBase.size(); i++) {
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					paint.setColor(Color.BLUE);
					android.graphics.Point ptLocations = m_MapControl.ToPixel(mTotalStationBase
							.get(i).GetX(), mTotalStationBase.get(i).GetY());
					canvas.drawBitmap(gps_location, (float) ptLocations.x - gps_location.getWidth()
							/ 2, (float) ptLocations.y - gps_location.getHeight() / 2, paint);
				} else {
					paint.setColor(Color.BLUE);
					android.graphics.Point ptLocations = m_MapControl.ToPixel(mTotalStationBase
							.get(i).GetX(), mTotalStationBase.get(i).GetY());
					canvas.drawBitmap(gps_location, (float) ptLocations.x - gps_location.getWidth()
							/ 2, (float) ptLocations.y - gps_location.getHeight() / 2, paint);
				}

			}
		} catch (Exception e) {
			}
		}

		float HARAD;
		// Searched features come from ShowSearchedLocation and stay drawn until its Stop button
		// clears SearchedLocation.
		if (SearchedLocation && SearchPointHashMap != null) {
			Paint PT = new Paint();
			PT.setTextSize(40);
			PT.setColor(Color.BLUE);
			// TYPE: 1 = point, 2 = polyline, 3 = polygon
			switch ((Byte) SearchPointHashMap.get("TYPE")) {
			case 1:
				Point searchPt = (Point) SearchPointHashMap.get("POINT");
				android.graphics.Point pt = m_MapControl.ToPixel(searchPt.GetX(), searchPt.GetY());
				Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(),
						R.drawable.icon_flag_fit);
				canvas.drawBitmap(stakeout_flag, pt.x - stakeout_flag.getWidth() / 2, pt.y
						- stakeout_flag.getHeight() / 2, PT);
				stakeout_flag.recycle();
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+(String) SearchPointHashMap.get("NAME")
						+ getString(R.string.serch_nowlocation_msg_2), pt.x, pt.y, PT);
				break;
			case 2:
				ArrayList<Point> mSearchPolylineArr = (ArrayList<Point>) SearchPointHashMap
						.get("POINT");
				Paint linePaint = new Paint();
				linePaint.setColor(Color.RED);
				linePaint.setStyle(Paint.Style.STROKE);
				linePaint.setStrokeWidth(8f);
				int PointArrSize = mSearchPolylineArr.size();
				// With n vertices this draws n−1 segments, and a single vertex draws none.
				for (int i = 1; i < PointArrSize; i++) {
					android.graphics.Point first = m_MapControl.ToPixel(
							mSearchPolylineArr.get(i - 1).GetX(), mSearchPolylineArr.get(i - 1)
									.GetY());
					android.graphics.Point Second = m_MapControl.ToPixel(mSearchPolylineArr.get(i)
							.GetX(), mSearchPolylineArr.get(i).GetY());
					canvas.drawLine(first.x, first.y, Second.x, Second.y, linePaint);
				}
				Point averagePoint = getAverageSearchPoint(mSearchPolylineArr);
				android.graphics.Point textPt = m_MapControl.ToPixel(averagePoint.GetX(),
						averagePoint.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+(String) SearchPointHashMap.get("NAME")
						+ getString(R.string.serch_nowlocation_msg_2), textPt.x,
						textPt.y, PT);
				break;
			case 3:
				ArrayList<Point> mSearchPolygonArr = (ArrayList<Point>) SearchPointHashMap
						.get("POINT");
				Paint polygonPaint = new Paint();
				polygonPaint.setColor(Color.argb(127, 255, 0, 0));
				polygonPaint.setStyle(Paint.Style.FILL);
				polygonPaint.setStrokeWidth(8f);
				Path path = new Path();
				// The path is not closed explicitly, but Android's FILL style fills it as a closed
				// shape.
				for (int i = 0; i < mSearchPolygonArr.size(); i++) {
					android.graphics.Point first = m_MapControl.ToPixel(mSearchPolygonArr.get(i)
							.GetX(), mSearchPolygonArr.get(i).GetY());
					if (i == 0)
						path.moveTo(first.x, first.y);
					else
						path.lineTo(first.x, first.y);
				}
				canvas.drawPath(path, polygonPaint);
				Point averagePointgon = getAverageSearchPoint(mSearchPolygonArr);
				android.graphics.Point textPtgon = m_MapControl.ToPixel(averagePointgon.GetX(),
						averagePointgon.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+(String) SearchPointHashMap.get("NAME")
						+ getString(R.string.serch_nowlocation_msg_2), textPtgon.x,
						textPtgon.y, PT);
				break;
			}
		}

		
		// The stake-out overlay needs stake-out mode, no measurement running, and at least one
		// tracking bundle received.
		if (!isSurveyStart && isStakeOutStart && mTrackingDataBundle != null) {
			HARAD = (float) mTrackingDataBundle.getDouble("HARAD");
			Paint linePaint = new Paint();
			linePaint.setColor(getResources().getColor(R.color.orange));
			linePaint.setStyle(Paint.Style.STROKE);
			linePaint.setStrokeWidth(8f);
			linePaint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));
			// Screen angle of the bearing ray: 2π minus the horizontal angle in radians minus the
			// orientation correction, which turns the instrument's clockwise angle into a
			// counter-clockwise one.
			double AngleResult = 2 * Math.PI - HARAD - adjustMentAngle;
			// Wraps the angle into [0, 2π]. For example, HARAD 5.0 with correction 2.0 gives 6.283
			// − 7.0 = −0.717, which becomes 5.566.
			while(true){
				if(AngleResult>2*Math.PI){
					AngleResult = AngleResult - 2*Math.PI;
				}
				else if(AngleResult <0){
					AngleResult = AngleResult + 2*Math.PI;
				}
				else {
					break;
				}
			}
			android.graphics.Point LeftTop = new android.graphics.Point(0, 0);
			android.graphics.Point RightTop = new android.graphics.Point(canvas.getWidth(), 0);
			android.graphics.Point LeftBottom = new android.graphics.Point(0, canvas.getHeight());
			android.graphics.Point RightBottom = new android.graphics.Point(canvas.getWidth(),
					canvas.getHeight());
			// Angles from the station pixel to the four canvas corners, counted counter-clockwise
			// from the right with screen y pointing down. On a 1000×800 canvas with the station at
			// (500,400): RTr 0.675, LTr 2.467, LBr 3.816, RBr 5.608.
			double RTr = Math.atan((double) ptLocation.y / (double) (RightTop.x - ptLocation.x));
			double LTr = Math.atan((double) ptLocation.y / (double) (ptLocation.x * (-1)))
					+ (Math.PI);
			double LBr = Math.atan( (double) (LeftBottom.y - ptLocation.y) / (double) ( ptLocation.x) )
					+ (Math.PI);
			double RBr = 2 * Math.PI - Math.atan((double) (RightBottom.y - ptLocation.y)
					/ (double) (RightBottom.x - ptLocation.x));
			double y, x;
			// The corner angles tell which edge the ray leaves through. In the example above,
			// angle 0 hits the right edge at y 400 (straight right), and π/2 hits the top edge at
			// x 500 (straight up).
			if (0 <= AngleResult && AngleResult < RTr) {
				y = Math.tan(Math.PI - AngleResult) * (canvas.getWidth() - ptLocation.x)
						+ ptLocation.y;
				canvas.drawLine(ptLocation.x, ptLocation.y, canvas.getWidth(), (float) y, linePaint);
			} else if (RTr <= AngleResult && AngleResult < LTr) {
				x = (ptLocation.x - ptLocation.y / Math.tan(Math.PI - AngleResult));
				canvas.drawLine(ptLocation.x, ptLocation.y, (float) x, 0, linePaint);
			} else if (LTr <= AngleResult && AngleResult < LBr) {
				y = ptLocation.y - (Math.tan(Math.PI - AngleResult)) * ptLocation.x;
				canvas.drawLine(ptLocation.x, ptLocation.y, 0, (float) y, linePaint);
			} else if (LBr <= AngleResult && AngleResult < RBr) {
				x = (canvas.getHeight() - ptLocation.y)
						/ Math.tan(2 * Math.PI - AngleResult) + ptLocation.x;
				canvas.drawLine(ptLocation.x, ptLocation.y, (float) x, canvas.getHeight(), linePaint);
			} else if (RBr <= AngleResult && AngleResult <= 2 * Math.PI) {
				y = Math.tan(2 * Math.PI - AngleResult) * (canvas.getWidth() - ptLocation.x)
						+ ptLocation.y;
				canvas.drawLine(ptLocation.x, ptLocation.y, canvas.getWidth(), (float) y, linePaint);
			} 

			// dist is the last value from ReceiveDistanceAndAzimuth. It starts at 0.0, so the
			// close-range branch is taken until a real distance arrives.
			if(dist <3 ){
				// On entering the 3-unit range the map tool is removed and zoom and full extent
				// are disabled, so the user cannot move away from the target.
				if(isStakeOut3Meters==false)
				{
					
					isStakeOut3Meters=true;
					// The click centers on the station, but the CenterAt on the target two lines
					// later runs after it and sets the final center.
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
			
			
			
			double x1 = mTargetPoint.GetX();
			double y1 = mTargetPoint.GetY();
			double z1 = mTargetPoint.GetZ();
			
			android.graphics.Point circlept1;
			android.graphics.Point circlept2;
			OutDouble tmx = new OutDouble(0.0d);
			OutDouble tmy = new OutDouble(0.0d);
			OutDouble tmz = new OutDouble(0.0d);
			OutDouble out_lon = new OutDouble(0.0d);
			OutDouble out_lat = new OutDouble(0.0d);
			OutDouble out_alt = new OutDouble(0.0d);
			Point CirclePoint1 = new Point();
			Point CirclePoint2 = new Point();
			// Planar: two points 0.3 and 0.2 map units east of the target set the outer and inner
			// circle radii.
			if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {	 
				CirclePoint1.SetX(mTargetPoint.GetX()+0.3);
				CirclePoint1.SetY(y1);
				CirclePoint2.SetX(mTargetPoint.GetX()+0.2);
				CirclePoint2.SetY(y1);
				
			} else {
				// Geographic: the target goes to TM (through WGS84 first for setting 13), passing
				// Y first and then X; the arguments stay in that order for every conversion here.
				switch (Constants.COORDINATE_VALUE) {
		        case 12:
		        	MainActivity.GL.SetCoordNumbers(3);
		        	MainActivity.GL.WGS84LLHToTM(y1, x1, z1, tmx, tmy, tmz);
		        	
		            break;
		        case 13:
		        	OutDouble BX = new OutDouble(0.0d);
					OutDouble BY = new OutDouble(0.0d);
					OutDouble BZ = new OutDouble(0.0d);
		        	
		        	MainActivity.GL.SetCoordNumbers(9);
		            MainActivity.GL.BesselLLHToWGS84LLH(y1, x1, z1, BX, BY, BZ);
		            MainActivity.GL.WGS84LLHToTM(BX.getValue(),BY.getValue(), BZ.getValue(), tmx, tmy, tmz);
		            
		            break;
		        default:
		            break;
				
			}
				
				OutDouble OutBesselX = new OutDouble(0.0);
				OutDouble OutBesselY = new OutDouble(0.0);
				OutDouble OutBesselZ = new OutDouble(0.0);
				// Adds 0.2 to the first TM output and converts back; in setting 13 the result is
				// moved back into Bessel so it matches the map's datum.
				MainActivity.GL.TMToWGS84LLH(tmx.getValue()+0.2,tmy.getValue() , tmz.getValue(),
	                       	out_lat,out_lon,out_alt);
				
				
				if(Constants.COORDINATE_VALUE == 13){
					MainActivity.GL.WGS84LLHToBesselLLH(out_lat.getValue(), out_lon.getValue(), out_alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
				}
				
				if(Constants.COORDINATE_VALUE == 12)
				{
				CirclePoint1.SetX(out_lat.getValue());
				CirclePoint1.SetY(x1);
				} 
				else
				{
					CirclePoint1.SetX(OutBesselX.getValue());
					CirclePoint1.SetY(x1);
				}
				
				// The TM value is first formatted with getdoublePoint_0_8f and parsed back,
				// rounding it to that format's precision before the 0.1 offset.
				MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(tmx.getValue())) + 0.1,tmy.getValue() , tmz.getValue(),
                    	out_lat,out_lon,out_alt);

				if(Constants.COORDINATE_VALUE == 13){
					MainActivity.GL.WGS84LLHToBesselLLH(out_lat.getValue(), out_lon.getValue(), out_alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
				}

				if(Constants.COORDINATE_VALUE == 12)
				{
					CirclePoint2.SetX(out_lat.getValue());
					CirclePoint2.SetY(x1);
				} 
				else
				{
					CirclePoint2.SetX(OutBesselX.getValue());
					CirclePoint2.SetY(x1);
				}
			}
			
			
			// In the geographic branch the circle points hold the converted value in X, so X and Y
			// are swapped when projecting to match the target's axis order.
			if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {	 
				circlept1 = m_MapControl.ToPixel(CirclePoint1.GetX(), CirclePoint1.GetY());
				circlept2 = m_MapControl.ToPixel(CirclePoint2.GetX(), CirclePoint2.GetY());

			} else {
				circlept1 = m_MapControl.ToPixel(CirclePoint1.GetY(), CirclePoint1.GetX());
				circlept2 = m_MapControl.ToPixel(CirclePoint2.GetY(), CirclePoint2.GetX());

			}
			android.graphics.Point targetpt = m_MapControl.ToPixel(x1,y1);
			float Radious=0,Radious2=0;
			if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {	 
				// The square root of a square is the absolute pixel difference along one axis. For
				// example, a target at pixel x 300 and a circle point at 330 give radius 30.
				Radious = (float)Math.sqrt(Math.pow(circlept1.x-targetpt.x,2)); // 반지름 구하기
				Radious2 = (float)Math.sqrt(Math.pow(circlept2.x-targetpt.x,2)); // 반지름 구하기
			} else {
				Radious = (float)Math.sqrt(Math.pow(circlept1.y-targetpt.y,2)); // 반지름 구하기
				Radious2 = (float)Math.sqrt(Math.pow(circlept2.y-targetpt.y,2)); // 반지름 구하기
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

			// Two black outlines plus a translucent red fill over the outer radius mark the
			// tolerance zone around the target.
			canvas.drawCircle(targetpt.x, targetpt.y, Radious, Circle1);
			canvas.drawCircle(targetpt.x, targetpt.y, Radious2, Circle2);
			canvas.drawCircle(targetpt.x, targetpt.y, Radious, Circle3);
					
			
			}

			else{
				
				// On leaving the 3-unit range the latch is cleared, interaction is restored and
				// ExtendOutOf3M fits the station and target again.
				if(isStakeOut3Meters)
				{
					m_MapControl.SetCurTool(new BaseTool());
					isStakeOut3Meters=false;
					if(check==false){
					check=true;
					}
					img_ZoomOut.setEnabled(true);
					img_ZoomIn.setEnabled(true);
					img_Fullextend.setEnabled(true);
					ExtendOutOf3M(mTargetPoint);
				}
				
				// While out of range, only the first two redraws per target refit the extent, so
				// the user can still pan and zoom after that.
				if(countStakeout < 2){
					ExtendsForStakeOut3m(mTargetPoint);
					countStakeout++;
				}
			}

			Paint PT = new Paint();
			PT.setTextSize(40);
			PT.setColor(Color.BLUE);
			android.graphics.Point StakeoutPt = m_MapControl.ToPixel(Nowlocation.GetX(),
					Nowlocation.GetY());

			// Asks the stake-out fragment to recompute its distance and direction on every overlay
			// draw.
			mStakeOutFragment.CalculateDistanceAndDirection();
			paint.setStrokeWidth(2);
			android.graphics.Point targetPt = m_MapControl.ToPixel(mTargetPoint.GetX(),
					mTargetPoint.GetY());
			// A blue line from the station pixel to the target pixel, with the flag bitmap
			// centered on the target.
			canvas.drawLine(ptLocation.x, ptLocation.y, targetPt.x, targetPt.y, paint);
			Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_flag_fit);
			canvas.drawBitmap(stakeout_flag, targetPt.x - stakeout_flag.getWidth() / 2, targetPt.y
					- stakeout_flag.getHeight() / 2, PT);
			stakeout_flag.recycle();

		}
		// Frees the last decoded icon bitmap, since icons are decoded again on each draw.
		gps_location.recycle();
	}
	}
	


	
	/**
	 * Arithmetic mean of the vertices, used to place labels and to center on lines and polygons.
	 * (0,0) and (4,2) give (2,1); an empty list gives NaN from 0.0/0.
	 */
	private Point getAverageSearchPoint(ArrayList<Point> mSearchPointArr) {
		double resultx = 0, resulty = 0;
		for (int i = 0; i < mSearchPointArr.size(); i++) {
			resultx += mSearchPointArr.get(i).GetX();
			resulty += mSearchPointArr.get(i).GetY();
		}
		Point pt = new Point();
		pt.SetX(resultx / mSearchPointArr.size());
		pt.SetY(resulty / mSearchPointArr.size());
		return pt;
	}

	/**
	 * Called with the settings chosen in SurveyReadyFragment. It switches to the surveying panel,
	 * stores the point settings and starts the survey module for the chosen mode.
	 */
	public void setReadySurvey(Bundle bundle) {
		if (isStakeOutStart) {
			((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
		} else {
			((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
		}
		((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);
		mTotalSurveyModule.InitSurveyPointItems();
		mPointName = bundle.getString("POINTNAME");
		mCodeName = bundle.getString("CODENAME");
		mSurveyType = bundle.getByte("SURVEY_MODE", POINT_SURVEY_MODE);
		mMemo = bundle.getString("MEMO");
		mPolylineMix = bundle.getBoolean("MIXPOLYLINE", false);
		mPolylineType = bundle.getByte("POLYLINETYPE", (byte) 0);
		// The antenna height comes from Constants.SaveTargetH, not from the bundle's ANT_HEIGHT.
		mAntHeight = Constants.SaveTargetH;

		// survey mode: 1 = point, 2 = polygon, 16 = polyline
		switch (mSurveyType) {
		case 1:
			// The shown layer name is the code name plus the geometry suffix. For example, code
			// "TREE" in mode 1 shows "TREE_point"; other modes leave the label unchanged.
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
		// The module gets the current station object before SurveyReady, so the new measurement is
		// computed from the latest reloaded position.
		mTotalSurveyModule.SetNewMechinepoint(mTotalStationPoint);
		
		

		mTotalSurveyModule.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName,
				String.valueOf(mAntHeight), mMemo, mPolylineMix);

		// Set last, after the module is primed, so OnSurveyFinished only acts on measurements
		// started from here or from the click handlers.
		isSurveyStart = true;
	}

	private boolean SearchedLocation = false;
	/**
	 * Carries TYPE (Byte 1, 2 or 3), POINT (a Point or a list of Points) and NAME for the searched
	 * feature.
	 */
	private HashMap<String, Object> SearchPointHashMap;
	/**
	 * Latest tracking reading; DrawNowLocation reads HARAD from it, and its presence turns on the
	 * stake-out overlay.
	 */
	private Bundle mTrackingDataBundle;
	Button btn_NextPoint_OK, btn_NextPoint_Cancel;
	Button btn__Stn_List;
	/**
	 * Lower bound for the map scale, enforced in the refresh listener and passed to the zoom-in
	 * command; it stays 0 unless changed elsewhere.
	 */
	private double MINIMUM_SCALE = 0;

	@Override
	public void OnSurveyFinished(Point mPt, double SD,double HA, double VA, String CodeNm) {
		if(isSurveyStart){
			if(isStakeOutStart){
				mStakeOutFragment.InvisibleCompass();	
			}
		    mPointName = Constants.CurrentSettings.getLastPointName();
		    ll_isSurveying.setVisibility(View.GONE);
		    ll_Survey_is_Finished.setVisibility(View.VISIBLE);
		    ll_nowPointInfo.setVisibility(View.VISIBLE);
		    // The tolerance panel appears only in stake-out and only when both the measured and
		    // target points exist.
		    if(isStakeOutStart)
		    {
		    	ll_pointresult.setVisibility(View.VISIBLE);
		    	if(mPt!=null && mTargetPoint!=null)
		    	{
		    		String strX;
		    		String strY;
		    		String strZ;
		    		double diffX;
		    		double diffY;
		    		double diffZ;
		    		// The residual is target minus measured. In planar systems the X label shows
		    		// the Y difference. Example: target (100.0, 200.0) with measured (99.9, 200.25)
		    		// shows X as −0.25 and Y as 0.1 there.
		    		diffX= mTargetPoint.GetX() - mPt.GetX();
		    		diffY = mTargetPoint.GetY() - mPt.GetY();
		    		diffZ= mTargetPoint.GetZ() - mPt.GetZ();
		    		strX= FunctionClass.getdoublePoint_0_4f(diffX);
		    		strY = FunctionClass.getdoublePoint_0_4f(diffY);
		    		strZ= FunctionClass.getdoublePoint_0_4f(diffZ);
		    		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {	    	
				    		((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X)+" "+strX);
				    		((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y)+" "+strY);
				    		((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z)+" "+strZ);
		    	    }
				    else
				    {	
				    		((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X)+" "+strY);
				    		((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y)+" "+strX);
				    		((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z)+" "+strZ);
				   	 }
		    		}
		    	}
		    	else{
		    		ll_pointresult.setVisibility(View.GONE);
		    		}
		    // The point and code names are refreshed from the stored settings and the module's
		    // code, so the "next point" prompt uses the name just saved.
		    mPointName=Constants.CurrentSettings.getLastPointName();
		    mCodeName=CodeNm;
		    ((TextView) ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion)).setText(getString(R.string.NEXT_POINT)
			+ " " + FunctionClass.getNextPointName(mPointName) + "\n" + getString(R.string.CONTINUE_MEASUREING));
		    ((TextView) ll_SD_VA_HA.findViewById(R.id.txt_nowPointHA)).setText("VA" + " "+ FunctionClass.getdoublePoint_0_4f(VA));
			((TextView) ll_SD_VA_HA.findViewById(R.id.txt_nowPointVA)).setText("HA" + " "+ FunctionClass.getdoublePoint_0_4f(HA));
			((TextView) ll_SD_VA_HA.findViewById(R.id.txt_nowPointSD)).setText("SD" + " "+ FunctionClass.getdoublePoint_0_4f(SD));
			RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLayout.topMargin = 5;

		    ((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName))
				.setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ "	+ mPointName + " ]");
		    // Settings 12 and 13 show latitude and longitude to eight decimals; otherwise northing
		    // is shown from Y and easting from X to three decimals.
		    if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {	    	
		    	((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText(getString(R.string.Latitude)	+ " " + FunctionClass.getdoublePoint_0_8f(mPt.GetX()));
		    	((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText(getString(R.string.Longitude) + " " + FunctionClass.getdoublePoint_0_8f(mPt.GetY()));
		    	((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText(getString(R.string.PyoGo) + " " + FunctionClass.getdoublePoint_0_4f(mPt.GetZ()));
				}
				else
				{
					((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX)).setText("X(N)" + " " + FunctionClass.getdoublePoint_0_3f(mPt.GetY()));
					((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY)).setText("Y(E)" + " " + FunctionClass.getdoublePoint_0_3f(mPt.GetX()));
					((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ)).setText("Z(H)" + " " + FunctionClass.getdoublePoint_0_3f(mPt.GetZ()));
				}
					
				// Cleared before tracking resumes, so the stake-out overlay comes back on the next
				// redraw.
				isSurveyStart = false;
				
				if(Mode==2){
					MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
					mTotalStationTool.setOnTotalStationTrackingDataListener(this);
				}

				// Centers the map on the new measurement and asks for a refresh once the control
				// is idle.
				m_MapControl.CenterAt(mPt);
				m_MapControl.RefreshMapWhenFree();
			}
		}
	
	


	/**
	 * Copies the last active instrument point, and all active base points, from the machine job's
	 * shapefiles into the opened job's RefMP and RefBP layers. The confirmation message appears
	 * only when an instrument point was found, and any failure is swallowed.
	 */
	public void DataStartThrea() {
		//시작 Point Feature 저장
		try{
		// The source directory is the machine job, while CreateLayerAddFeature* write into the
		// layers of the currently opened job.
		String JOBNAME = Constants.CurrentSettings.GetMechineJob();
		String path = Constants.JOB_DIRECTORY + "/";
		Feature LastFeatureMP = null;
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,path+JOBNAME);
		DataSourceFactory df = new DataSourceFactory();
		DataSource datasource = df.CreateDataSource(parameters);
		DataSet dataset=null;
		if(datasource!=null)
		dataset = datasource.OpenDataSet("RefMP_point");

		FeatureDataSet featuredataset = (FeatureDataSet) dataset;
		// Only features whose Usingref attribute is the string 'true' count as the active setup.
		QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
		FeatureCursor featureCursor = featuredataset.Search(qf, null);
		if	(featureCursor != null) {
			// MoveFirst followed by MoveNext reads every match; after the loop LastFeatureMP holds
			// the last match.
			featureCursor.MoveFirst();
			Feature feature = featureCursor.MoveNext();
			while (feature != null) {
				LastFeatureMP=feature;
				feature = featureCursor.MoveNext();
			}
		}
		
		if	(LastFeatureMP != null) {
			try{
			CreateLayerAddFeatureMP(LastFeatureMP);
			} catch (Exception e) {
					}
			
			// Base points are read only when an instrument point exists; the same Parameters
			// object gets the driver and directory attributes added a second time.
			ArrayList<Feature> LastFeatureBP = new ArrayList<Feature>();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,path+JOBNAME);
			DataSourceFactory df1 = new DataSourceFactory();
			DataSource datasource1 = df1.CreateDataSource(parameters);
			DataSet dataset1=null;
			if(datasource1!=null)
			dataset1 = datasource1.OpenDataSet("RefBP_point");

			FeatureDataSet featuredataset1 = (FeatureDataSet) dataset1;
			QueryFilter qf1 = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			featureCursor = featuredataset1.Search(qf1, null);
			if	(featureCursor != null) {
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while (feature != null) {
					try{
					LastFeatureBP.add(feature);
					} catch (Exception e) {
							}
					feature = featureCursor.MoveNext();
				}
			}
			try{
			CreateLayerAddFeatureBP(LastFeatureBP);
			} catch (Exception e) {
					}
			
				Toast.makeText(getActivity(), R.string.now_value_save, Toast.LENGTH_SHORT).show();
			}
			}catch(Exception e) {
				}
		}

	/**
	 * Writes a copy of the instrument feature into RefMP_point, creating that layer first if
	 * needed, then updates the device height from field 5. Errors while creating the layer return
	 * early; errors while copying are swallowed.
	 */
	public void CreateLayerAddFeatureMP(Feature feature) {
		String ShpNames = "RefMP_point";
		
		// The if statement's body is the whole try block, so the layer is created only when the
		// .shp file is missing from the opened job's folder.
		if(!new File( Constants.JOB_DIRECTORY + "/"
				+ Constants.CurrentSettings.getOpenedJob() + "/"+ ShpNames + ".shp").exists()) 
		try {
			if(!FunctionClass.isFileExist(ShpNames + ".shp")){
				FunctionClass.CreateLayer(1,"RefMP");	
				ArrayList<String> templayerArrayList = new ArrayList<String>();
				int index = 0;
				index = Constants.CurrentSettings.getNaverMapUsed()? //네이버지도 사용시 +1 아닐시 ...기본
				Constants.CurrentSettings.getBgMapList().size() + 1 : 
				Constants.CurrentSettings.getBgMapList().size();
				// Saves the names of all layers after the background maps as the job's layer list,
				// so the new RefMP layer is persisted.
				for (int i = index; i < MainActivity.map.GetLayerCount(); i++) {
					templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
				}
				Constants.CurrentSettings.setLayers(templayerArrayList , true);
				
			}
		} catch (Exception e) {
			return;
		}
		
			try {
		int layerindex = MainActivity.map.GetLayerIndex(ShpNames);
		// GetLayerIndex returns −1 when no such layer exists, which makes GetLayer fail inside
		// this try and skips the copy.
		DataSource datasource = MainActivity.map.GetLayer(layerindex).GetDataSet().GetDataSource();
		DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();
		FeatureDataSet featuredataset = (FeatureDataSet) dataset;
		int FeatureCount = featuredataset.GetFeatureCount();
		((FeatureDataSource) datasource).StartEdit();
		((FeatureDataSource) datasource).StartEditOperation();
		Feature SaveFeature = featuredataset.NewFeature();
		
		SaveFeature.SetFieldValue(0,new DataString(feature.GetFieldValue(0).GetAsString()));
		SaveFeature.SetFieldValue(1,new DataString(feature.GetFieldValue(1).GetAsString()));
		SaveFeature.SetFieldValue(2,new DataString(feature.GetFieldValue(2).GetAsString()));
		// Field 3 gets a running number instead of the source value. For example, a layer already
		// holding 4 features gives "5".
		SaveFeature.SetFieldValue(3,new DataString(Integer.toString(FeatureCount+1)));
		SaveFeature.SetFieldValue(4,new DataString(feature.GetFieldValue(4).GetAsString()));
		SaveFeature.SetFieldValue(5,new DataString(feature.GetFieldValue(5).GetAsString()));
		SaveFeature.SetFieldValue(6,new DataString(feature.GetFieldValue(6).GetAsString()));
		SaveFeature.SetFieldValue(7,new DataString(feature.GetFieldValue(7).GetAsString()));
		SaveFeature.SetFieldValue(8,new DataString(feature.GetFieldValue(8).GetAsString()));
		SaveFeature.SetFieldValue(9,new DataString(feature.GetFieldValue(9).GetAsString()));
		SaveFeature.SetFieldValue(10,new DataString(feature.GetFieldValue(10).GetAsString()));
		SaveFeature.SetFieldValue(11,new DataString(feature.GetFieldValue(11).GetAsString()));
		SaveFeature.SetFieldValue(12,new DataString(feature.GetFieldValue(12).GetAsString()));
		SaveFeature.SetFieldValue(13,new DataString(feature.GetFieldValue(13).GetAsString()));
		SaveFeature.SetFieldValue(14,new DataString(feature.GetFieldValue(14).GetAsString()));
		SaveFeature.SetFieldValue(15,new DataString(feature.GetFieldValue(15).GetAsString()));
		SaveFeature.SetFieldValue(16, new DataString(feature.GetFieldValue(16).GetAsString()));
		// Fields 17 to 24 are copied only when the target layer has more than 16 fields; the
		// source must then also have them.
		if(featuredataset.GetFieldCount()>16){
		SaveFeature.SetFieldValue(17, new DataString(feature.GetFieldValue(17).GetAsString()));
		SaveFeature.SetFieldValue(18, new DataString(feature.GetFieldValue(18).GetAsString()));
		SaveFeature.SetFieldValue(19, new DataString(feature.GetFieldValue(19).GetAsString()));
		SaveFeature.SetFieldValue(20, new DataString(feature.GetFieldValue(20).GetAsString()));
		SaveFeature.SetFieldValue(21, new DataString(feature.GetFieldValue(21).GetAsString()));
		SaveFeature.SetFieldValue(22, new DataString(feature.GetFieldValue(22).GetAsString()));
		SaveFeature.SetFieldValue(23, new DataString(feature.GetFieldValue(23).GetAsString()));
		SaveFeature.SetFieldValue(24, new DataString(feature.GetFieldValue(24).GetAsString()));
			}
		SaveFeature.SetGeometry(feature.GetGeometry());
		SaveFeature.Save();
		((FeatureDataSource) datasource).StopEditOperation();
		((FeatureDataSource) datasource).StopEdit(true);
		// The device height from field 5 goes to Constants, the action bar and the saved settings;
		// a non-numeric value throws here and is swallowed.
		Constants.DeviceH=Double.valueOf(feature.GetFieldValue(5).GetAsString()).doubleValue();
		CustomActionBar.setTotalCount(Constants.DeviceH,1);
		Constants.CurrentSettings.setMachineHeight(Constants.DeviceH , true);
		double reachangle = Double.valueOf(feature.GetFieldValue(23).GetAsString()).doubleValue();
			}  catch (Exception e) {
				}
		
		
	}

	/**
	 * Same copy as CreateLayerAddFeatureMP but for each base point. It does nothing for an empty
	 * list.
	 */
	public void CreateLayerAddFeatureBP(ArrayList<Feature> LastFeatureBP) {
		
	if(LastFeatureBP.size()>0){	//Layer  생성.
		String ShpNames = "RefBP_point";
		if(!new File( Constants.JOB_DIRECTORY + "/"
				+ Constants.CurrentSettings.getOpenedJob() + "/"+ ShpNames + ".shp").exists())
			try {
				if(!FunctionClass.isFileExist(ShpNames + ".shp")){
					FunctionClass.CreateLayer(1,"RefBP");
					ArrayList<String> templayerArrayList = new ArrayList<String>();
					int index = 0;
					index = Constants.CurrentSettings.getNaverMapUsed()?
					Constants.CurrentSettings.getBgMapList().size() + 1 : 
					Constants.CurrentSettings.getBgMapList().size();
					for (int i = index; i < MainActivity.map.GetLayerCount(); i++) {
						templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
					}
					Constants.CurrentSettings.setLayers(templayerArrayList , true);
				}
			} catch (Exception e) {
				return;
			}

				int layerindex = MainActivity.map.GetLayerIndex(ShpNames);
				DataSource datasource = MainActivity.map.GetLayer(layerindex).GetDataSet().GetDataSource();
				DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();
				FeatureDataSet featuredataset = (FeatureDataSet) dataset;
				// Each feature gets its own edit session and try block, so one failed copy does
				// not stop the others.
				for(int i=0; i<LastFeatureBP.size(); i++){
					// The count is read again before each copy, so field 3 is that count plus one
					// for every feature.
					int FeatureCount = featuredataset.GetFeatureCount();
					try{
						((FeatureDataSource) datasource).StartEdit();
						((FeatureDataSource) datasource).StartEditOperation();
						Feature SaveFeature = featuredataset.NewFeature();
						
						SaveFeature.SetFieldValue(0,new DataString(LastFeatureBP.get(i).GetFieldValue(0).GetAsString()));
						SaveFeature.SetFieldValue(1,new DataString(LastFeatureBP.get(i).GetFieldValue(1).GetAsString()));
						SaveFeature.SetFieldValue(2,new DataString(LastFeatureBP.get(i).GetFieldValue(2).GetAsString()));
						SaveFeature.SetFieldValue(3,new DataString(Integer.toString(FeatureCount+1)));
						SaveFeature.SetFieldValue(4,new DataString(LastFeatureBP.get(i).GetFieldValue(4).GetAsString()));
						SaveFeature.SetFieldValue(5,new DataString(LastFeatureBP.get(i).GetFieldValue(5).GetAsString()));
						SaveFeature.SetFieldValue(6,new DataString(LastFeatureBP.get(i).GetFieldValue(6).GetAsString()));
						SaveFeature.SetFieldValue(7,new DataString(LastFeatureBP.get(i).GetFieldValue(7).GetAsString()));
						SaveFeature.SetFieldValue(8,new DataString(LastFeatureBP.get(i).GetFieldValue(8).GetAsString()));
						SaveFeature.SetFieldValue(9,new DataString(LastFeatureBP.get(i).GetFieldValue(9).GetAsString()));
						SaveFeature.SetFieldValue(10,new DataString(LastFeatureBP.get(i).GetFieldValue(10).GetAsString()));
						SaveFeature.SetFieldValue(11,new DataString(LastFeatureBP.get(i).GetFieldValue(11).GetAsString()));
						SaveFeature.SetFieldValue(12,new DataString(LastFeatureBP.get(i).GetFieldValue(12).GetAsString()));
						SaveFeature.SetFieldValue(13,new DataString(LastFeatureBP.get(i).GetFieldValue(13).GetAsString()));
						SaveFeature.SetFieldValue(14, new DataString(LastFeatureBP.get(i).GetFieldValue(14).GetAsString()));
						SaveFeature.SetFieldValue(15, new DataString(LastFeatureBP.get(i).GetFieldValue(15).GetAsString()));
						SaveFeature.SetFieldValue(16, new DataString(LastFeatureBP.get(i).GetFieldValue(16).GetAsString()));
						if(featuredataset.GetFieldCount()>16){
						SaveFeature.SetFieldValue(17, new DataString(LastFeatureBP.get(i).GetFieldValue(17).GetAsString()));
						SaveFeature.SetFieldValue(18, new DataString(LastFeatureBP.get(i).GetFieldValue(18).GetAsString()));
						SaveFeature.SetFieldValue(19, new DataString(LastFeatureBP.get(i).GetFieldValue(19).GetAsString()));
						SaveFeature.SetFieldValue(20, new DataString(LastFeatureBP.get(i).GetFieldValue(20).GetAsString()));
						SaveFeature.SetFieldValue(21, new DataString(LastFeatureBP.get(i).GetFieldValue(21).GetAsString()));
						SaveFeature.SetFieldValue(22, new DataString(LastFeatureBP.get(i).GetFieldValue(22).GetAsString()));
						SaveFeature.SetFieldValue(23, new DataString(LastFeatureBP.get(i).GetFieldValue(23).GetAsString()));
						SaveFeature.SetFieldValue(24, new DataString(LastFeatureBP.get(i).GetFieldValue(24).GetAsString()));
						}
						SaveFeature.SetGeometry(LastFeatureBP.get(i).GetGeometry());
						SaveFeature.Save();
						((FeatureDataSource) datasource).StopEditOperation();
						((FeatureDataSource) datasource).StopEdit(true);
					}catch(Exception e) {
						}
				}
				
				

	}
	}
	
	/**
	 * Reloads the station point, orientation, machine height and base points from the map's
	 * reference layers, the same steps as setNowMachinePoint but callable from outside.
	 */
	public void SetMachinePointEvent(){
		
		mTotalStationBase=new ArrayList<Point>();
		
		int idx = MainActivity.map.GetLayerIndex("RefMP_point");
		if (idx != -1) {
			FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(idx).GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf, null);
			if (featureCursor != null) {
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while (feature != null) {
					try {
						// Every matching feature overwrites the station, so the last match wins;
						// if reading a field throws, the fields set before the throw stay set.
						mTotalStationPoint = (Point) feature.GetGeometry();
						adjustMentAngle = Double.valueOf(feature.GetFieldValue(24).GetAsString());
						StationSetting.setAdjustmentAngle(Double.valueOf(feature.GetFieldValue(24).GetAsString()));
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
						// The machine height is added to the geometry's Z, so mTotalStationPoint
						// holds the instrument height rather than the ground mark.
						mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
					} catch (Exception e) {
					}
				feature = featureCursor.MoveNext();	
			}
			
		}
		}
		
		// The base list was cleared at the top, so it only holds points from this reload.
		idx = MainActivity.map.GetLayerIndex("RefBP_point");
		if (idx != -1) {
			FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(idx).GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf, null);
			if	(featureCursor != null) {
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while (feature != null) {
					try{
					mTotalStationBase.add((Point)feature.GetGeometry());
					} catch (Exception e) {
							}
					feature = featureCursor.MoveNext();
					
				}
			}
		}
	
		}
	/**
	 * Reloads the station point, orientation, machine height and base points from the map's
	 * reference layers; onCreateView runs it on each call.
	 */
	private void setNowMachinePoint(){
		mTotalStationBase=new ArrayList<Point>();
		int idx = MainActivity.map.GetLayerIndex("RefMP_point");
		if (idx != -1) {
			FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(idx).GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf, null);
			if (featureCursor != null) {
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while (feature != null) {
					try {
						mTotalStationPoint = (Point) feature.GetGeometry();
						adjustMentAngle = Double.valueOf(feature.GetFieldValue(24).GetAsString());
						StationSetting.setAdjustmentAngle(Double.valueOf(feature.GetFieldValue(24).GetAsString()));
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
						mTotalStationPoint.SetZ(mTotalStationPoint.GetZ() + MachineHeight);
					} catch (Exception e) {
					}
				feature = featureCursor.MoveNext();	
			}
			
		}
		}
		
		
		idx = MainActivity.map.GetLayerIndex("RefBP_point");
		if (idx != -1) {
			FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(idx).GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf, null);
			if	(featureCursor != null) {
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while (feature != null) {
					try{
					mTotalStationBase.add((Point)feature.GetGeometry());
					} catch (Exception e) {
							}
					feature = featureCursor.MoveNext();
					
				}
			}
		}
	}
	/**
	 * Copies the coordinates into the existing station object, so references to it see the new
	 * position, and keeps mpoint itself as mCenterpt.
	 */
	public void setTotalStationPoint(Point mpoint){
		mTotalStationPoint.SetX(mpoint.GetX());
		mTotalStationPoint.SetY(mpoint.GetY());
		mTotalStationPoint.SetZ(mpoint.GetZ());
		setnowpoint=true;
		mCenterpt=mpoint;
	}
	/**
	 * On each map draw, paints the overlays and refreshes the scale text.
	 */
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {
		@Override
		public void onMapDraw(Canvas canvas) {

			DrawNowLocation(canvas);
			txt_scale.setText(FunctionClass.getScale(
					FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		}
	};
	
/**
 * Chooses a full-extent method from which layer kinds exist and are visible. Measured layers are
 * those named with _point, _polyline or _polygon; other feature layers and web maps count as
 * background; names containing "delete" are skipped.
 */
public void checkMapFullExtend(){
	
	// 배경 있으면 배경 기준으로 full extend 한다.
	boolean Checkbg = false;
	boolean checkmg = false;
	boolean checkmgOnOff = false;
	boolean checkbgOnOff = false;
	for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
		switch (m_MapControl .GetMap().GetLayer(a).GetType()) {
		case LTFeature:
			if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
				continue;
			if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
					|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")) {
				checkmg = true;
				if (m_MapControl.GetMap().GetLayer(a).GetVisible())
					checkmgOnOff = true;
			}else if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")) {
				checkmg = true;
				if (m_MapControl.GetMap().GetLayer(a).GetVisible())
					checkmgOnOff = true;
			}
			else {
				Checkbg = true;
				if (m_MapControl.GetMap().GetLayer(a).GetVisible())
					checkbgOnOff = true;
				FeatureLayer layer = (FeatureLayer) m_MapControl.GetMap().GetLayer(a);
			}
			break;
		case LTWebMap:
			Checkbg = true;
			if (m_MapControl.GetMap().GetLayer(a).GetVisible())
				checkbgOnOff = true;
			break;
		default:
			break;
		}
	}
	// With both kinds present, FullExtend runs if both are visible or the background is hidden,
	// and FullExtendBgMap if only the background is visible. With only one kind present its own
	// method runs, and with neither nothing happens.
	if (checkmg && Checkbg) {
		if (checkmgOnOff && checkbgOnOff)
			FullExtend();
		else {
			if (checkbgOnOff) {
				FullExtendBgMap();
			} else {
				FullExtend();
			}
		}
	} else if (checkmg && !Checkbg) {
		FullExtend();
	} else if (Checkbg && !checkmg) {
		FullExtendBgMap();
	}
}

/**
 * Fits the view to the union of the background feature layer envelopes and the station. A web
 * map's envelope is used only when no background feature layer exists.
 */
public void FullExtendBgMap() { // 배경 기준 한다!
	Rectangle env = null;
	double maxX, maxY, minX, minY;
	boolean CheckBaseMap = false;
	int indexweb = -1;
	Point ptLocationLeft = new Point();
	WebMapLayer getlayer;
	int coun = 0;
	boolean BgMapnotWeb = false;
	List<Point> MaxIP = new ArrayList<Point>();
	List<Point> MinIP = new ArrayList<Point>();
	for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
		switch (m_MapControl.GetMap().GetLayer(a).GetType()) {
		case LTFeature:
			if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")
					|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
					|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")
					|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon"))
				continue;
			BgMapnotWeb = true;
			FeatureLayer getlayere = (FeatureLayer) m_MapControl.GetMap().GetLayer(a);
			env = getlayere.GetEnvelope();
			// Envelopes that are inverted or all zero are skipped, so empty layers do not pull the
			// extent to the origin.
			if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
					(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
				continue;
			Point Pi = new Point(env.GetRight(), env.GetTop());
			MaxIP.add(Pi);
			Point Pis = new Point(env.GetLeft(), env.GetBottom());
			MinIP.add(Pis);
			break;
		case LTWebMap:
			CheckBaseMap = true;
			// If several web map layers exist, the last one's index is kept.
			indexweb = a;
			break;
		default:
			break;
		}
	}

	if (CheckBaseMap && !BgMapnotWeb) {
		getlayer = (WebMapLayer) m_MapControl.GetMap().GetLayer(indexweb);
		env = getlayer.GetEnvelope();
		if (env.GetRight() >= env.GetLeft() && env.GetTop() >= env.GetBottom() && 
				(env.GetLeft() != 0 || env.GetBottom() != 0 || env.GetRight() != 0 || env.GetTop() != 0)) {
			Point Pi = new Point(env.GetRight(), env.GetTop());
			MaxIP.add(Pi);
			Point Pis = new Point(env.GetLeft(), env.GetBottom());
			MinIP.add(Pis);
		}
	}
	if (MaxIP.size() > 0) {

		maxX = MaxIP.get(0).GetX();
		maxY = MaxIP.get(0).GetY();
		minX = MinIP.get(0).GetX();
		minY = MinIP.get(0).GetY();
		// The pre-increment starts both loops at index 1, since element 0 set the starting values.
		for (int b = ++coun; b < MaxIP.size(); b++) {
			if (maxX < MaxIP.get(b).GetX())
				maxX = MaxIP.get(b).GetX();
			if (maxY < MaxIP.get(b).GetY())
				maxY = MaxIP.get(b).GetY();
		}
		for (int c = 1; c < MinIP.size(); c++) {
			if (minX > MinIP.get(c).GetX())
				minX = MinIP.get(c).GetX();
			if (minY > MinIP.get(c).GetY())
				minY = MinIP.get(c).GetY();
		}

		double MaxNowX = maxX,  MaxNowY = maxY, MinNowX = minX, MinNowY = minY;
		// A station at exactly (0,0) counts as unset. Otherwise it joins the bounds: envelope x
		// 10..20 with the station at x 25 widens maxX to 25.
		if (mTotalStationPoint == null) {
		} else {
			if (mTotalStationPoint.GetX() == 0 && mTotalStationPoint.GetY() == 0) {
			} else {
				MaxNowX = mTotalStationPoint.GetX();
				MaxNowY = mTotalStationPoint.GetY();			
				MinNowX = mTotalStationPoint.GetX();
				MinNowY = mTotalStationPoint.GetY();		
			}
		}
		minX = Math.min(MinNowX, minX);
		minY = Math.min(MinNowY, minY);
		maxX = Math.max(MaxNowX, maxX);
		maxY = Math.max(MaxNowY, maxY);

		// A zero-size box, such as a single point, cannot be used as an extent, so the map centers
		// on it at scale 0.0384.
		if (minX == maxX && minY == maxY) {
			Point center = new Point(minX, minY);
			m_MapControl.CenterAt(center);
			m_MapControl.SetScale(0.0384);
		} else {
			// The envelope object from the loop is set with minX, maxY, maxX, minY in that order;
			// then the scale is divided by 0.5.
			env.Set(minX, maxY, maxX, minY);
			m_MapControl.SetExtent(env);
			m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
		}
	}
	txt_scale.setText(FunctionClass.getScale(
			FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
	m_MapControl.RefreshMapWhenFree();
}

/**
 * Fits the view to the measured-data layers, base points and station, leaving out layers treated
 * as background and the RefMP/RefBP reference layers.
 */
public void FullExtend() {
	Rectangle env = null;
	double maxX, maxY, minX, minY;
	Point ptLocationLeft = new Point();
	FeatureLayer getlayer;
	int coun = 0;
	List<Point> MaxIP = new ArrayList<Point>();
	List<Point> MinIP = new ArrayList<Point>();
	for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
		switch (m_MapControl.GetMap().GetLayer(a).GetType()) {
		case LTFeature:
			if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
				continue;
			getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(a);
			boolean isbgmap = false;
			// Only the first entry of the background list is compared. A layer counts as
			// background when that entry starts with its name, or, when the list is not empty,
			// when its name contains "CAD".
			Iterator<String> iterator = Constants.CurrentSettings.getBgMapList().iterator();
			if (iterator.hasNext()) {
				String BgMap = iterator.next();
				isbgmap = BgMap.startsWith(getlayer.GetName());
				if(getlayer.GetName().contains("CAD"))
				isbgmap = true;
			}
			if (isbgmap)
				continue;
			if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
					|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")) {
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("RefMP_point")
						|| m_MapControl.GetMap().GetLayer(a).GetName().contains("RefBP_point"))
					continue;
				String layername = ((FeatureLayer) getlayer).GetName();
				// Both branches of this split test do the same thing, so the number of "_" parts
				// in the name does not change the result.
				String[] str = layername.split("_");
				if (str.length > 1) {
					env = (getlayer).GetEnvelope();
					if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
							(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
						continue;
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);					
				} else {
					env = (getlayer).GetEnvelope();
					if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
							(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
						continue;
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);					
				}
			}else if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")){
				String layername = ((FeatureLayer) getlayer).GetName();
				String[] str = layername.split("_");
				if (str.length > 1) {
					env = (getlayer).GetEnvelope();
					if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
							(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
						continue;
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);					
				}else {
				env = (getlayer).GetEnvelope();
				if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
						(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
					continue;
				Point Pi = new Point(env.GetRight(), env.GetTop());
				MaxIP.add(Pi);
				Point Pis = new Point(env.GetLeft(), env.GetBottom());
				MinIP.add(Pis);
				}
			}
			break;
		case LTWebMap:
			break;
		default:
			break;
		}
	}


	if (MaxIP.size() > 0) {
		  
		// Base points are added to MaxIP only, so they take part in the maximum comparison but not
		// in the minimum one.
		if (mTotalStationBase != null && mTotalStationBase.size() > 0) {
			for (int i = 0; i < mTotalStationBase.size(); i++) {
				Point Pi = new Point(mTotalStationBase.get(i).GetX(), mTotalStationBase.get(i).GetY());
				MaxIP.add(Pi);
			}
		}
		maxX = MaxIP.get(0).GetX();
		maxY = MaxIP.get(0).GetY();
		minX = MinIP.get(0).GetX();
		minY = MinIP.get(0).GetY();
		for (int b = ++coun; b < MaxIP.size(); b++) {
			if (maxX < MaxIP.get(b).GetX())
				maxX = MaxIP.get(b).GetX();
			if (maxY < MaxIP.get(b).GetY())
				maxY = MaxIP.get(b).GetY();
		}
		for (int c = 1; c < MinIP.size(); c++) {
			if (minX > MinIP.get(c).GetX())
				minX = MinIP.get(c).GetX();
			if (minY > MinIP.get(c).GetY())
				minY = MinIP.get(c).GetY();
		}	
		double MaxNowX = maxX,  MaxNowY = maxY, MinNowX = minX, MinNowY = minY;
		
		if (mTotalStationPoint == null) {
		} else {
			if (mTotalStationPoint.GetX() == 0 && mTotalStationPoint.GetY() == 0) {
			} else {
				MaxNowX = mTotalStationPoint.GetX();
				MaxNowY = mTotalStationPoint.GetY();			
				MinNowX = mTotalStationPoint.GetX();
				MinNowY = mTotalStationPoint.GetY();		
		}
		}

		minX = Math.min(MinNowX, minX);
		minY = Math.min(MinNowY, minY);
		maxX = Math.max(MaxNowX, maxX);
		maxY = Math.max(MaxNowY, maxY);

		// Same degenerate-box handling and 0.5 scale division as FullExtendBgMap.
		if (minX == maxX && minY == maxY) {
			Point center = new Point(minX, minY);
			m_MapControl.CenterAt(center);
			m_MapControl.SetScale(0.0384);
		} else {
			env.Set(minX, maxY, maxX, minY);
			m_MapControl.SetExtent(env);
			m_MapControl.SetScale(m_MapControl.GetScale() / 0.5);
		}

	}
	txt_scale.setText(FunctionClass.getScale(
			FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
	m_MapControl.RefreshMapWhenFree();
}

	/**
	 * Stores the searched feature for DrawNowLocation, shows the panel with its Stop button and
	 * centers on the point, or on the mean vertex for lines and polygons.
	 */
	public void ShowSearchedLocation(HashMap<String, Object> mSendHashMap) {
		SearchedLocation = true;
		SearchPointHashMap = mSendHashMap;

		((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
		((Button) ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop))
				.setOnClickListener(mSearchPointClickListener);

		if ((Byte) mSendHashMap.get("TYPE") == 1)
			m_MapControl.CenterAt((Point) mSendHashMap.get("POINT"));
		else
			m_MapControl.CenterAt(getAverageSearchPoint((ArrayList<Point>) mSendHashMap.get("POINT")));
	}

	/**
	 * Stop hides the panel, drops the highlight and recenters on the station.
	 */
	View.OnClickListener mSearchPointClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.GONE);

			switch (v.getId()) {
			case R.id.btn_Stop:
				SearchedLocation = false;
				m_MapControl.CenterAt(mTotalStationPoint);
				m_MapControl.invalidate();
				break;

			}

		}
	};

	/**
	 * Resumes measuring with the settings already given to the survey module.
	 */
	public void ContinueSurvey() {
		isSurveyStart = true;
		mTotalSurveyModule.SurveyPointProgress();
	}

	/**
	 * Returns to the menu for the current mode. It sends command 205 when the total target setting
	 * is "N" and 203 otherwise, then restarts tracking in mode 2.
	 */
	public void GiveUpPoint() {
		isSurveyStart = false;
		if(Mode==2){
			((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
		}
		else{
			((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.VISIBLE);
		}
		
			if(Constants.CurrentSettings.getTotalTarget().equals("N"))
				MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
			else
				MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
			
		
		
		if (Mode==2) {
			MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
			mTotalStationTool.setOnTotalStationTrackingDataListener(this);

		}
	}

	public boolean isSurveyNow() {
		return isSurveyStart;
	}

	/**
	 * Last distance from ReceiveDistanceAndAzimuth; DrawNowLocation compares it with 3 to switch
	 * to the close-range view.
	 */
	private double dist = 0.0;

	@Override
	public void onTotalStationTrackingDataReceive(Bundle bundle) {
		
				
		mTrackingDataBundle = bundle;
		if (mTrackingDataBundle != null) {
			double SD = 0.0;
			double VA = 0.0;
			double HA = 0.0;

			switch (Constants.TotalDeviceName) {
			case 1:
				SD = bundle.getDouble("SD");
				int VA_DEGREE = TotalStationParser.getDegree(bundle.getInt("VA"));
				int VA_MINUTE = TotalStationParser.getMinute(bundle.getInt("VA"));
				// For devices 1, 3 and 5 the parser splits the packed angle, and its seconds value
				// is divided by 10 before the DMS-to-radians conversion.
				double VA_SECOND = TotalStationParser.getSecond((bundle.getInt("VA"))) / 10;
				VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND));

				int HA_DEGREE = TotalStationParser.getDegree(bundle.getInt("HA"));
				int HA_MINUTE = TotalStationParser.getMinute(bundle.getInt("HA"));
				double HA_SECOND = TotalStationParser.getSecond((bundle.getInt("HA"))) / 10;

				HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND));
				break;

			case 3:
			case 5:
				SD = bundle.getDouble("SD");
				int VA_DEGREE1 = TotalStationParser.getDegree(bundle.getInt("VA"));
				int VA_MINUTE1 = TotalStationParser.getMinute(bundle.getInt("VA"));
				double VA_SECOND1 = TotalStationParser.getSecond((bundle.getInt("VA"))) / 10;
				VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE1, VA_MINUTE1, VA_SECOND1));

				int HA_DEGREE1 = TotalStationParser.getDegree(bundle.getInt("HA"));
				int HA_MINUTE1 = TotalStationParser.getMinute(bundle.getInt("HA"));
				double HA_SECOND1 = TotalStationParser.getSecond((bundle.getInt("HA"))) / 10;

				HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE1, HA_MINUTE1, HA_SECOND1));
				break;

			case 2:
				SD = bundle.getDouble("SD");
				
				// angles arrive as DDDMMSS packed into an integer
				String VAngleValue = String.format("%08d", bundle.getInt("VA"));
				// Zero-padding to eight digits lets fixed offsets from the end work. For example,
				// 1203045 becomes "01203045": 120 degrees, 30 minutes, 45 seconds.
				int v_DEGREE = Integer.parseInt(VAngleValue.substring(0, VAngleValue.length() - 4));
				int v_MINUTE = Integer.parseInt(VAngleValue.substring(VAngleValue.length() - 4, VAngleValue.length() - 2));
				int v_SECOND = Integer.parseInt(VAngleValue.substring(VAngleValue.length() - 2, VAngleValue.length()));
				
				VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(v_DEGREE, v_MINUTE, v_SECOND));

				String HAngleValue = String.format("%08d", bundle.getInt("HA"));
				int h_DEGREE = Integer.parseInt(HAngleValue.substring(0, HAngleValue.length() - 4));
				int h_MINUTE = Integer.parseInt(HAngleValue.substring(HAngleValue.length() - 4, HAngleValue.length() - 2));
				int h_SECOND = Integer.parseInt(HAngleValue.substring(HAngleValue.length() - 2, HAngleValue.length()));

				HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(h_DEGREE, h_MINUTE, h_SECOND));
				break;

			}

			Point3d mMachinePoint3d = new Point3d();

			mMachinePoint3d.setX(mTotalStationPoint.GetX());
			mMachinePoint3d.setY(mTotalStationPoint.GetY());
			mMachinePoint3d.setZ(mTotalStationPoint.GetZ());

			// The measured point comes from the station, slope distance, both angles and the
			// orientation correction.
			Point3d mMeasuredPoint = rc.GetMeasurementPoint(mMachinePoint3d, SD, HA, VA,adjustMentAngle);
			// The calculator's x and y are swapped when stored in Nowlocation, to match the map's
			// axis order.
			Nowlocation.SetX(mMeasuredPoint.y);
			Nowlocation.SetY(mMeasuredPoint.x);
			Nowlocation.SetZ(mMeasuredPoint.z);
			// The stake-out fragment gets the same Nowlocation object on every reading, updated in
			// place.
			mStakeOutFragment.SetNowPoint(Nowlocation);
			if(m_MapControl!=null)
			m_MapControl.invalidate();
			
			// Device 5 is sent command 401 after each reading.
			if(Constants.TotalDeviceName==5){
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
			}
		}
	
	}
	
	/**
	 * Takes an already computed measured point, swaps X and Y like the tracking handler, and
	 * updates the stake-out fragment and map. A null point is ignored.
	 */
	public void TotalPentaxTracking(Point mMeasuredPoint ){
		if(mMeasuredPoint!=null){
		Nowlocation.SetX(mMeasuredPoint.GetY());
		Nowlocation.SetY(mMeasuredPoint.GetX());
		Nowlocation.SetZ(mMeasuredPoint.GetZ());
		mStakeOutFragment.SetNowPoint(Nowlocation);
		if(m_MapControl!=null)
		m_MapControl.invalidate();
		}
	}

	/**
	 * Fits the view to the box spanned by the stake-out point and the station snapshot from the
	 * first onCreateView, then divides the scale by 0.3.
	 */
	public void ExtendOutOf3M(Point StakeoutPoint) {

		Rectangle env = null;
		double maxX = 0, maxY = 0, minX = 0, minY = 0;

		double stakeoutX = StakeoutPoint.GetX();
		double stakeoutY = StakeoutPoint.GetY();

		double currentX;
		double currentY;
		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
			// The converted* values are the station position captured when the view was first
			// created. Later changes to mTotalStationPoint are not seen here. The map and the
			// stake-out point are in geographic units, so the position is used as drawn.
			currentX = convertedLon;
			currentY = convertedLat;
		} else if (Constants.COORDINATE_VALUE == 13) {
			MainActivity.GL.SetCoordNumbers(9);
			currentX = convertedLon;
			currentY = convertedLat;
		}
		else {
			// In planar systems the snapshot is used as it stands: convertedLon came from the
			// station's X and convertedLat from its Y.
			currentX = convertedLon;
			currentY = convertedLat;
		}

		// 현재 위치와 비교해서 어디가 max,min인지 계산한다.
		if (stakeoutX <= currentX && stakeoutY <= currentY) {
			maxX = currentX;
			maxY = currentY;
			minX = stakeoutX;
			minY = stakeoutY;
		} else if (stakeoutX > currentX && stakeoutY <= currentY) {
			maxX = stakeoutX;
			maxY = currentY;
			minX = currentX;
			minY = stakeoutY;
		} else if (stakeoutX > currentX && stakeoutY > currentY) {
			maxX = stakeoutX;
			maxY = stakeoutY;
			minX = currentX;
			minY = currentY;
		} else if (stakeoutX <= currentX && stakeoutY > currentY) {
			maxX = currentX;
			maxY = stakeoutY;
			minX = stakeoutX;
			minY = currentY;
		}

		env = new Rectangle();
		env.Set(minX, maxY, maxX, minY);
		m_MapControl.SetExtent(env);
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
		m_MapControl.RefreshMapWhenFree();

	}

	/**
	 * Fits the view to the box spanned by the target and the current station, then divides the
	 * scale by 0.3.
	 */
	public void ExtendsForStakeOut3m(Point TargetPoint) {

		Rectangle env = null;
		double maxX = 0, maxY = 0, minX = 0, minY = 0;

		double stakeoutX = TargetPoint.GetX();
		double stakeoutY = TargetPoint.GetY();

		double currentX = mTotalStationPoint.GetX();
		double currentY = mTotalStationPoint.GetY();

		// 현재 위치와 비교해서 어디가 max,min인지 계산한다.
		if (stakeoutX <= currentX && stakeoutY <= currentY) {
			maxX = currentX;
			maxY = currentY;
			minX = stakeoutX;
			minY = stakeoutY;
		} else if (stakeoutX > currentX && stakeoutY <= currentY) {
			maxX = stakeoutX;
			maxY = currentY;
			minX = currentX;
			minY = stakeoutY;
		} else if (stakeoutX > currentX && stakeoutY > currentY) {
			maxX = stakeoutX;
			maxY = stakeoutY;
			minX = currentX;
			minY = currentY;
		} else if (stakeoutX <= currentX && stakeoutY > currentY) {
			maxX = currentX;
			maxY = stakeoutY;
			minX = stakeoutX;
			minY = currentY;
		}

		env = new Rectangle();
		env.Set(minX, maxY, maxX, minY);
		m_MapControl.SetExtent(env);
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Sets only the left and right edges of a fresh rectangle around the stake-out point, for the
	 * close-range view.
	 */
	public void ExtendsForStakeOut(Point StakeOutPoint) {
		Rectangle env = new Rectangle();
		double LEFT;
		double RIGHT;

		if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
			// Planar: 2.0 map units on each side of the target.
			LEFT = StakeOutPoint.GetX() - 2.0;
			RIGHT = StakeOutPoint.GetX() + 2.0;
		} else {

			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.SetCoordNumbers(3);
			} else if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.SetCoordNumbers(9);
			}

			OutDouble TMX = new OutDouble(0.0d);
			OutDouble TMY = new OutDouble(0.0d);
			OutDouble TMZ = new OutDouble(0.0d);
			OutDouble LAT_LEFT = new OutDouble(0.0d);
			OutDouble LAT_RIGHT = new OutDouble(0.0d);
			OutDouble LON = new OutDouble(0.0d);
			OutDouble ALT = new OutDouble(0.0d);
			if (Constants.COORDINATE_VALUE == 12) {
				MainActivity.GL.WGS84LLHToTM(StakeOutPoint.GetY(), StakeOutPoint.GetX(),
						StakeOutPoint.GetZ(), TMX, TMY, TMZ);
			} else if (Constants.COORDINATE_VALUE == 13) {
				OutDouble BX = new OutDouble(0.0d);
				OutDouble BY = new OutDouble(0.0d);
				OutDouble BZ = new OutDouble(0.0d);

				MainActivity.GL.BesselLLHToWGS84LLH(StakeOutPoint.GetY(), StakeOutPoint.GetX(),
						StakeOutPoint.GetZ(), BX, BY, BZ);
				MainActivity.GL.WGS84LLHToTM(BX.getValue(), BY.getValue(), BZ.getValue(), TMX, TMY,
						TMZ);

			}

			// Geographic: the edges are 2.5 TM units on either side, converted back (and into
			// Bessel for setting 13). The first output of each conversion becomes the edge, and
			// LON and ALT are overwritten by the second call.
			MainActivity.GL.TMToWGS84LLH(TMX.getValue() - 2.5, TMY.getValue(), TMZ.getValue(),
					LAT_LEFT, LON, ALT);

			MainActivity.GL.TMToWGS84LLH(TMX.getValue() + 2.5, TMY.getValue(), TMZ.getValue(),
					LAT_RIGHT, LON, ALT);

			if (Constants.COORDINATE_VALUE == 13) {
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(), LON.getValue(),
						ALT.getValue(), LAT_LEFT, LON, ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(), LON.getValue(),
						ALT.getValue(), LAT_RIGHT, LON, ALT);
			}

			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
		}

		env.SetLeft(LEFT);
		env.SetRight(RIGHT);
		m_MapControl.SetExtent(env);
		m_MapControl.RefreshMapWhenFree();
	}

	/**
	 * Only the distance is kept; the azimuth is not stored.
	 */
	public void ReceiveDistanceAndAzimuth(double Distance, double Azimuth) {
		dist = Distance;

	}


	@Override
	public void onDestroyView() {

		// During a measurement the MapControl and views are left in place, so onResume does not
		// rebuild the map.
		if (!isSurveyStart) {
			if(!isStakeOutStart){
				FragmentTransaction ft = getFragmentManager().beginTransaction();
				ft.remove(mStakeOutFragment);
				ft.commit();
			}
			// The view's parent is removed from the container, then the view from its parent, so
			// the cached mView can be inserted again later.
			mViewgroup.removeView((View) mView.getParent());
			((ViewGroup) mView.getParent()).removeView(mView);
			m_MapControl.addDrawListener(null);
			m_MapControl.SetCurTool(null);
			m_MapControl.Destory();
			((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).removeView(m_MapControl);
			m_MapControl = null;
		}
		if (isStakeOutStart) {
			if(Constants.CurrentSettings.getTotalTarget().equals("N"))
				MainActivity.mBlueToothModule.WriteTotalStationCommand(104);
			else
				MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
		}

		super.onDestroyView();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (MainActivity.map.GetLayerCount() > 0)
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		else
			btn_MainLayerName.setText("");

		if (m_MapControl == null) {
			ViewGroup.LayoutParams lParam = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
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
			((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl, 0, lParam);
			// In stake-out the close-range latch is cleared so the next redraw re-checks the
			// distance.
			if(isStakeOutStart){
				if(mTargetPoint!=null){
				m_MapControl.CenterAt(mTargetPoint);
				}
			isStakeOut3Meters=false;
			}
			
		// This CenterAt on the station runs after the target centering above, so the final center
		// is the station.
		m_MapControl.CenterAt(mTotalStationPoint);
		m_MapControl.invalidate();
		m_MapControl.RefreshMapWhenFree();
		}
	}

	public void setMeasuringPoint(String MeasuringPoint) {
		((TextView) ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying))
				.findViewById(R.id.txt_NowSurveyPointName)).setText(MeasuringPoint);
	}

	/**
	 * Refreshes the map; an empty layer name leaves the label unchanged.
	 */
	public void ReceiveLayerName(String LayerName) {
		m_MapControl.RefreshMapWhenFree();
		if (!"".equals(LayerName))
			btn_MainLayerName.setText(LayerName);
	}

	/**
	 * Finds the stake-out point closest to the prism and selects it: distances are computed in the
	 * background, sorted, and the closest point becomes the target on the UI thread.
	 */
	private class SearchNearestPoint extends AsyncTask<String, String, String> {

		ProgressDialog pDlg = null;
		ArrayList<BasicVO> tempArr = null;
		double conv_lat = 0.0d, conv_lon = 0.0d;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "",getString(R.string.SEARCH_NEAREST_POINT));
			tempArr = new ArrayList<BasicVO>();
			// Nowlocation's X and Y are copied before the background work starts, so the search
			// uses the position at the time of the tap.
			conv_lat = Nowlocation.GetX();
			conv_lon = Nowlocation.GetY();
		}

		@Override
		protected String doInBackground(String... params) {
			double dist;
			// The loop changes the module's own BasicVO objects: DATA_7 gets the distance and
			// DATA_8 the list index, then each is added to tempArr.
			for (BasicVO temp : mStakeOutModule.getPointArrayList()) {
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					// The axes are paired as in target selection. In a planar setting, DATA_3 103
					// and DATA_2 204 against Nowlocation (100,200) give sqrt(9+16) = 5.
					dist = Math.sqrt(  (Double.parseDouble(temp.getDATA_2())-conv_lat) *(Double.parseDouble(temp.getDATA_2())-conv_lat)+
							(Double.parseDouble(temp.getDATA_3())-conv_lon) *(Double.parseDouble(temp.getDATA_3())-conv_lon) );
					
				} else {
					dist = Math.sqrt( (Double.parseDouble(temp.getDATA_3())-conv_lat) *(Double.parseDouble(temp.getDATA_3())-conv_lat)+
					(Double.parseDouble(temp.getDATA_2())-conv_lon) *(Double.parseDouble(temp.getDATA_2())-conv_lon) );
				}
				temp.setDATA_7(String.valueOf(dist));
				temp.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(temp)));
				tempArr.add(temp);
			}
			// Sorted by ascending distance; Collections.sort is stable, so on a tie the point
			// earlier in the list comes first.
			Collections.sort(tempArr, new CompareByDistance());

			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			// Element 0 is the closest point; the list must not be empty, since index 0 is read
			// without a check.
			mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
				Point point = new Point();
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				} else {
				point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				}
				point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				mTargetPoint = point;
				mStakeOutFragment.SetTargetPoint(point,mStakeOutModule.getSelectedVO().getDATA_1());
			
			
			
			
			pDlg.dismiss();
			pDlg = null;
		}

		/**
		 * Orders records by the distance stored as text in DATA_7, parsing it for each comparison.
		 */
		private class CompareByDistance implements Comparator<BasicVO> {
			@Override
			public int compare(BasicVO lhs, BasicVO rhs) {
				if (Double.parseDouble(lhs.getDATA_7()) < Double.parseDouble(rhs.getDATA_7())) {
					return -1;
				}
				if (Double.parseDouble(lhs.getDATA_7()) > Double.parseDouble(rhs.getDATA_7())) {
					return 1;
				}
				return 0;
			}
		}
	}
	/**
	 * Appends the given record to the stake-out list, selects it as the target, tells the activity
	 * its index and restarts tracking.
	 */
	public void Sakeoutchange(BasicVO bs){
		Point point = new Point();
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			point.SetX(Double.parseDouble(bs.getDATA_2()));
			point.SetY(Double.parseDouble(bs.getDATA_3()));
			point.SetZ(Double.parseDouble(bs.getDATA_4()));
		} else {
		point.SetX(Double.parseDouble(bs.getDATA_3()));
		point.SetY(Double.parseDouble(bs.getDATA_2()));
		point.SetZ(Double.parseDouble(bs.getDATA_4()));
		}
		mTargetPoint=point;
		mStakeOutModule.addPoint(bs);
		// The new record's index, size − 1, goes to Constants.Last_Point, the module position and
		// the activity callback, so all three stay in step.
		Constants.Last_Point=mStakeOutModule.getSize()-1;
		mStakeOutModule.setPosition(mStakeOutModule.getSize()-1);
		mStakeOutFragment.SetTargetPoint(point,mStakeOutModule.getSelectedVO().getDATA_1());
		mPointArrayList = mStakeOutModule.getPointArrayList();
		mCallBack.BackStackOutPosition(mStakeOutModule.getSize()-1);
		
		MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
		mTotalStationTool.setOnTotalStationTrackingDataListener(this);
		
		// Resetting the counter lets the next far-range redraws refit around the new target.
		countStakeout=0;
	}
	/**
	 * Restarts tracking by sending 401 and re-registering this fragment as the tracking listener.
	 */
	public void StakeoutCommendreset(){
		MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
		mTotalStationTool.setOnTotalStationTrackingDataListener(this);
		
	}

	/**
	 * Passes the request to the stake-out fragment; exceptions, such as before that fragment is
	 * usable, are ignored.
	 */
	public void changeTSAntHeightButton(){
		try {
			mStakeOutFragment.changeTSAntHeightButton();
		} catch (Exception e) {
		}
	}

/**
 * Fits the view to background feature layers only, without web maps or the station, and sets a
 * fixed scale of 0.3. onCreateView uses it when no layer name contains "_point".
 */
public void FullExtendBgMapCenter() {
	Rectangle env = null;
	double maxX, maxY, minX, minY;
	Point ptLocationLeft = new Point();
	int coun = 0;
	List<Point> MaxIP = new ArrayList<Point>();
	List<Point> MinIP = new ArrayList<Point>();
	for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
		switch (m_MapControl.GetMap().GetLayer(a).GetType()) {
		case LTFeature:
			if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")
					|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
					|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")
					|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon"))
				continue;
			env = ((FeatureLayer) m_MapControl.GetMap().GetLayer(a)).GetEnvelope();
			if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
					(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
				continue;
			Point Pi = new Point(env.GetRight(), env.GetTop());
			MaxIP.add(Pi);
			Point Pis = new Point(env.GetLeft(), env.GetBottom());
			MinIP.add(Pis);
			break;
		default:
			break;
		}
	}
	if (MaxIP.size() > 0) {

		maxX = MaxIP.get(0).GetX();
		maxY = MaxIP.get(0).GetY();
		minX = MinIP.get(0).GetX();
		minY = MinIP.get(0).GetY();
		for (int b = ++coun; b < MaxIP.size(); b++) {
			if (maxX < MaxIP.get(b).GetX())
				maxX = MaxIP.get(b).GetX();
			if (maxY < MaxIP.get(b).GetY())
				maxY = MaxIP.get(b).GetY();
		}
		for (int c = 1; c < MinIP.size(); c++) {
			if (minX > MinIP.get(c).GetX())
				minX = MinIP.get(c).GetX();
			if (minY > MinIP.get(c).GetY())
				minY = MinIP.get(c).GetY();
		}

		// These copies equal the values they are compared with, so the min and max calls below
		// leave the bounds unchanged.
		double MaxNowX = maxX,  MaxNowY = maxY, MinNowX = minX, MinNowY = minY;
		minX = Math.min(MinNowX, minX);
		minY = Math.min(MinNowY, minY);
		maxX = Math.max(MaxNowX, maxX);
		maxY = Math.max(MaxNowY, maxY);

		if (minX == maxX && minY == maxY) {
			Point center = new Point(minX, minY);
			m_MapControl.CenterAt(center);
			m_MapControl.SetScale(0.0384);
		} else {
			env.Set(minX, maxY, maxX, minY);
			m_MapControl.SetExtent(env);
			m_MapControl.SetScale(0.3);
		}
	}
	txt_scale.setText(FunctionClass.getScale(
			FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
	m_MapControl.RefreshMapWhenFree();
}

/**
 * Fits the view to measured-data layers and the current prism position, then divides the scale by
 * 200. onCreateView uses it when a layer name contains "_point".
 */
public void FullExtendStart() {
	Rectangle env = null;
	double maxX, maxY, minX, minY;
	Point ptLocationLeft = new Point();
	FeatureLayer getlayer;
	int coun = 0;
	List<Point> MaxIP = new ArrayList<Point>();
	List<Point> MinIP = new ArrayList<Point>();
	for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
		switch (m_MapControl.GetMap().GetLayer(a).GetType()) {
		case LTFeature:
			if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete"))
				continue;
			getlayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(a);
			boolean isbgmap = false;
			Iterator<String> iterator = Constants.CurrentSettings.getBgMapList().iterator();
			if (iterator.hasNext()) {
				String BgMap = iterator.next();
				isbgmap = BgMap.startsWith(getlayer.GetName());
				if(getlayer.GetName().contains("CAD"))
				isbgmap = true;
			}
			if (isbgmap)
				continue;
			if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point")
					|| m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")) {
				String layername = getlayer.GetName();
				String[] str = layername.split("_");
				if (str.length > 1) {
					env = (getlayer).GetEnvelope();
					if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
							(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
						continue;
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				} else {
					env = (getlayer).GetEnvelope();
					if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
							(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
						continue;
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				}
			}else if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")){
				String layername = getlayer.GetName();
				String[] str = layername.split("_");
				if (str.length > 1) {
					env = (getlayer).GetEnvelope();
					if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
							(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
						continue;
					Point Pi = new Point(env.GetRight(), env.GetTop());
					MaxIP.add(Pi);
					Point Pis = new Point(env.GetLeft(), env.GetBottom());
					MinIP.add(Pis);
				}else {
				env = (getlayer).GetEnvelope();
				if (env.GetRight() < env.GetLeft() || env.GetTop() < env.GetBottom() || 
						(env.GetLeft() == 0 && env.GetBottom() == 0 && env.GetRight() == 0 && env.GetTop() == 0))
					continue;
				Point Pi = new Point(env.GetRight(), env.GetTop());
				MaxIP.add(Pi);
				Point Pis = new Point(env.GetLeft(), env.GetBottom());
				MinIP.add(Pis);
				}
			}
			break;
		default:
			break;
		}
	}

	if (MaxIP.size() > 0) {
		maxX = MaxIP.get(0).GetX();
		maxY = MaxIP.get(0).GetY();
		minX = MinIP.get(0).GetX();
		minY = MinIP.get(0).GetY();
		for (int b = ++coun; b < MaxIP.size(); b++) {
			if (maxX < MaxIP.get(b).GetX())
				maxX = MaxIP.get(b).GetX();
			if (maxY < MaxIP.get(b).GetY())
				maxY = MaxIP.get(b).GetY();
		}
		for (int c = 1; c < MinIP.size(); c++) {
			if (minX > MinIP.get(c).GetX())
				minX = MinIP.get(c).GetX();
			if (minY > MinIP.get(c).GetY())
				minY = MinIP.get(c).GetY();
		}
		double MaxNowX = maxX,  MaxNowY = maxY, MinNowX = minX, MinNowY = minY;

		if (Nowlocation == null) {
		} else {
			// Here only an X of exactly 0 counts as unset; Y is not checked, unlike the station
			// test in FullExtend.
			if (Nowlocation.GetX() == 0) {
			} else {
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}
		}

		minX = Math.min(MinNowX, minX);
		minY = Math.min(MinNowY, minY);
		maxX = Math.max(MaxNowX, maxX);
		maxY = Math.max(MaxNowY, maxY);

		if (minX == maxX && minY == maxY) {
			Point center = new Point(minX, minY);
			m_MapControl.CenterAt(center);
			m_MapControl.SetScale(0.0384);
		} else {
			env.Set(minX, maxY, maxX, minY);
			m_MapControl.SetExtent(env);
			m_MapControl.SetScale(m_MapControl.GetScale() / 200.0);
		}
	}
	txt_scale.setText(FunctionClass.getScale(
			FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
	m_MapControl.RefreshMapWhenFree();
}
		
	/**
	 * Before and after each refresh, the scale is raised to MINIMUM_SCALE if it fell below it and
	 * saved in MainActivity.MAPSCALE, which InitView and onResume restore from.
	 */
	OnRefreshMapListener mMapRefreshListener = new OnRefreshMapListener() {
		ProgressDialog pDlg;
		int countpDlg =0;
		@Override
		public void onBeforeRefreshMap(RefreshMapEvent paramRefreshMapEvent) {
			
			final MapControl mMapControl = m_MapControl;
					
			try {
				if(mMapControl!=null){
					try {
						// With MINIMUM_SCALE at 0 only a negative scale would be raised, so in
						// practice the current scale is just recorded.
						if (MINIMUM_SCALE > m_MapControl.GetScale()) {
						MainActivity.MAPSCALE = MINIMUM_SCALE;
						m_MapControl.SetScale(MainActivity.MAPSCALE);
			
							} 
						else {
						MainActivity.MAPSCALE = m_MapControl.GetScale();
									}
							} catch (Exception e) {
							}
						}
					} catch (Exception e) {
					}

				
		}

		@Override
		public void onAfterRefreshMap(RefreshMapEvent paramRefreshMapEvent) {
			
			final MapControl mMapControl = m_MapControl;	
			try {
					if(mMapControl!=null){
					try {
					if (MINIMUM_SCALE > m_MapControl.GetScale()) {
					MainActivity.MAPSCALE = MINIMUM_SCALE;
					m_MapControl.SetScale(MainActivity.MAPSCALE);
						} else {
					MainActivity.MAPSCALE = m_MapControl.GetScale();
							}
						} catch (Exception e) {
						}
					}
			} catch (Exception e) {
			}
		}
	};
	
	
	/**
	 * Rebuilds MainActivity.map as a new Map in the order polygon group, polylines, points, then
	 * deleted layers. Names with neither "_point" nor "_polyline", including background layers, go
	 * into the polygon group. It returns false if the rebuild fails.
	 */
	public static boolean deleteLayerSet(){
		try {
			Map _tempMap = new Map();
			Map _delMap = new Map();
			
			Map _pointmap = new Map();
			Map _Polylinemap = new Map();
			Map _Polygonmap = new Map();

				for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
					try {
				// A layer whose handling throws is skipped here and so is left out of the rebuilt
				// map.
				if (MainActivity.map.GetLayer(i).GetName().contains("_deleted")) {
				_delMap.AddLayer(MainActivity.map.GetLayer(i));
							} 
				else {
					if(MainActivity.map.GetLayer(i).GetName().contains("_point"))
						 _pointmap.AddLayer(MainActivity.map.GetLayer(i));
					else if(MainActivity.map.GetLayer(i).GetName().contains("_polyline"))
						 _Polylinemap.AddLayer(MainActivity.map.GetLayer(i));
					else 
						 _Polygonmap.AddLayer(MainActivity.map.GetLayer(i));
					
					_tempMap.AddLayer(MainActivity.map.GetLayer(i));
				}		
			} catch (Exception e) {
			}
		}			
		// Example: a_point, b_polygon, c_deleted, d_polyline become b_polygon, d_polyline,
		// a_point, c_deleted.
		Map _tempMapswap = new Map();
		
		for (int i = 0; i < _Polygonmap.GetLayerCount(); i++) 
			_tempMapswap.AddLayer(_Polygonmap.GetLayer(i));
		for (int i = 0; i < _Polylinemap.GetLayerCount(); i++) 
			_tempMapswap.AddLayer(_Polylinemap.GetLayer(i));
		for (int i = 0; i < _pointmap.GetLayerCount(); i++) 
			_tempMapswap.AddLayer(_pointmap.GetLayer(i));
		
		// The static map reference is replaced by a new object, so code that reads
		// MainActivity.map afterwards sees the new order.
		MainActivity.map = _tempMapswap;
		 
		for (int i = 0; i < _delMap.GetLayerCount(); i++)
			MainActivity.map.AddLayer(_delMap.GetLayer(i));

			 
			 return true;
		} catch (Exception e) {
			return false;
		}
	}
	public void  setMapControlAntennaHeight(){
		double setmachineHeight = Constants.CurrentSettings.getAntennaHeight();
		
		String str = (setmachineHeight!=0.0)?String.valueOf(Constants.CurrentSettings.getAntennaHeight()):" ";
		}
}
