/*
 * Lets the user create a new survey job or change the coordinate setup of the open one: coordinate
 * system, zone, geoid model, background maps and an optional calibration file. onCreate seeds the
 * pending fields from Constants.CurrentSettings and InitView shows them as button labels. Inner
 * dialogs edit those fields, and nothing is stored until the generate button starts
 * JobGenerateThread. That task clears and rebuilds the map layers and writes the settings; in
 * config mode it also re-projects stored points when the coordinate choice changed.
 * applyTempCoordinateSys turns a system and zone pair into the coordinate number used by
 * MainActivity.GL and by the web map checks.
 */
package kr.co.belteza.SmartTopo.Jobs;

import UserObject.DatabaseHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import kr.co.belteza.SmartTopo.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopo.Calibration.RunningCalibrationThread;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.LeftMenuFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CalibrationElement;
import kr.co.belteza.SmartTopo.Modules.FileList;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopo.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopo.Modules.Settings;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopo.SettingValue.MapOffset;

import mapwork.swift.system.Layer;
import mapwork.swift.system.WebMapDataSource;

/**
 * Create instances through newInstance, because onCreate reads the JOBMODE argument and
 * getArguments() must not be null. The host activity must implement GeoEventListener, since
 * onCreate casts the attached context to it.
 */
@SuppressLint("ValidFragment")
public class JobConfigFragment extends Fragment implements View.OnClickListener {
	
	public static final String TAG = "NEWJOBCREATE";
	/**
	 * The two values for the JOBMODE argument. InitView and JobGenerateThread treat any value
	 * other than CREATE_NEW_JOB_MODE like config mode, but onCreate's switch only fills mMapOffset
	 * for these two.
	 */
	public static final int CREATE_NEW_JOB_MODE = 101;
	public static final int CONFIG_JOB_MODE = 102;
	public static final int CONFIG_COORDINATE = 100;
	/**
	 * Values matched against Constants.SelectedGeoidModel in getGeoid. KNGeoid2014 has no case
	 * there, so it falls to the default label.
	 */
	public static final int KNGeoid2013 = 0;
	public static final int KNGeoid2014 = 1;
	public static final int EGM96 = 2;
	public static final int None = 99;
	
	private View mView;
	private Context mCtx;
	/**
	 * The host activity. It receives SetNewJob, ClearcalData and ResettingStakeout at fixed points
	 * of the create and apply flows.
	 */
	private GeoEventListener mCallBack;
	
	private EditText edt_job_name;
	private Button btn_coord_system;
	private Button btn_zone;
	private Button btn_geoid;
	private Button btn_bg_map;
	private Button btn_generate_job;
	private Button btn_Cancel;

	/**
	 * Background map names to load when the job is generated. Entries whose name contains Road or
	 * Offset are loaded but left out of BgMapCount.
	 */
	private ArrayList<String> BgMapList;	
	/**
	 * Offsets for the background maps. They are handed to the map manager dialog and stored with
	 * setMapOffset when the job is generated.
	 */
	private ArrayList<MapOffset> mMapOffset;	
	
	private String jobName = "";
	/**
	 * Pending coordinate system index: 0 to 3 from the radio list, 4 for the UTM zone list.
	 * Settings receive it only in JobGenerateThread.
	 */
	private int iCoordiNameValue = -1;
	/**
	 * Pending zone: 0 to 4 for the TM systems, 82 and up for UTM as listed in getZone.
	 */
	private int iZoneValue = -1;	
	/**
	 * Pending geoid label. It starts as the getGeoid text and becomes KNGeoid2013, EGM96 or None
	 * once GeoidSelectDialog is used.
	 */
	private String iGeoidmodel = "";
	/**
	 * Placeholder until onCreate reads the JOBMODE argument.
	 */
	private int JobMode = 1;
	private boolean isOkButtonPressed = false;
	/**
	 * Web map style handed to FunctionClass.AddNaverMap. New jobs start at 0, config mode starts
	 * from the saved style.
	 */
	private int iNaverMapOption = -1; 
	private boolean isNaverMapUse = false;
	/**
	 * Number shown on the background map button. It counts the entries that are neither Road nor
	 * Offset, plus one when the web map is on and the coordinate value is neither 12 nor 13.
	 */
	private int BgMapCount = 0;
	/**
	 * True when a calibration file stands in for a plain coordinate system. FileOpen sets it and
	 * picking a plain system clears it.
	 */
	private boolean isUseCalibration = false;
	/**
	 * Both flags are static so other code can read them through isgetJobModeNew and isgetjobOkey.
	 * They keep the value left by the last instance that set them.
	 */
	private static boolean isJobModeNew = false;
	private static boolean isjobOkey = false;


	/**
	 * A separate MapOffset built in onCreate, so edits from setMapValue reach the settings only
	 * when JobGenerateThread calls setNaverMapOffset.
	 */
	private MapOffset mNaverMapOffset;
	WebMapDataSource webMapDataSource;
	private RelativeLayout ll_3;
	/**
	 * Coordinate value for the pending choice. It starts as Constants.COORDINATE_VALUE, is
	 * recomputed whenever system or zone changes, and is passed to the map manager dialog.
	 */
	int TempCoordinate = -1;
	
	/**
	 * Packs the mode into the argument bundle that onCreate reads back as JOBMODE.
	 */
	public static JobConfigFragment newInstance(int _jobMode) {				
		Bundle argBundle = new Bundle();
		argBundle.putInt("JOBMODE", _jobMode);
		JobConfigFragment mJobConfig = new JobConfigFragment();
		mJobConfig.setArguments(argBundle);
		
		return mJobConfig;
	}
	/**
	 * Set while applying in config mode when system, zone, geoid and coordinate label are all
	 * unchanged and no calibration is used. JobGenerateThread then skips re-projecting points and
	 * clears the flag.
	 */
	private boolean isSameCoordi = false;
	/**
	 * Coordinate button label captured the first time InitView runs in config mode. It is compared
	 * at apply time, so switching from one calibration name to another counts as a change even
	 * when the stored system is the same.
	 */
	private String precoordiName = "";
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);		
		// Kept because onCreate needs the activity before getActivity is used elsewhere, and
		// onPostExecute uses it for its toasts.
		mCtx = activity;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		iCoordiNameValue = Constants.CurrentSettings.getCoordSystem();
		iZoneValue = Constants.CurrentSettings.getZone();
		mCallBack = (GeoEventListener)mCtx;
		JobMode = getArguments().getInt("JOBMODE");
		// Copies the saved offset value by value, so the settings keep their own object until a
		// job is generated.
		mNaverMapOffset = new MapOffset(
				Constants.CurrentSettings.getNaverMapOffset().getLayerName(),
				Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetX(),
				Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetY(),
				Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetX(),
				Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetY()
				);
		// New jobs get a default name from the current time: year, month and day, a hyphen, then
		// hours and minutes. Config mode shows the opened job's name instead.
		if(JobMode == CREATE_NEW_JOB_MODE)
		{
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd-HHmm", Locale.KOREA);
			jobName = df.format(c.getTime());
		}
		else
		{
			jobName = Constants.CurrentSettings.getOpenedJob();
		}
		// Starts from the global flag, so config mode reflects whether a calibration is currently
		// applied.
		isUseCalibration = MainActivity.calibrationApply;
		BgMapList = new ArrayList<String>();
		switch (JobMode) {
		case CREATE_NEW_JOB_MODE:
			isJobModeNew = true;
			isNaverMapUse = false;
			iNaverMapOption = 0;
			mMapOffset = new ArrayList<MapOffset>();
			break;
		case CONFIG_JOB_MODE:
			
			isJobModeNew = false;
			isNaverMapUse = Constants.CurrentSettings.getNaverMapUsed();
			iNaverMapOption = Constants.CurrentSettings.getNaverMapStyle();
			
			// Adds the saved names into the fresh list, so edits made here do not change the list
			// held by the settings.
			BgMapList.addAll(Constants.CurrentSettings.getBgMapList()); 
			
			mMapOffset = Constants.CurrentSettings.getMapOffset();
			
			break;
		}	
		
		// For example, the list A, RoadX, B gives a count of 2; with the web map on and a
		// coordinate value other than 12 or 13, the button shows 3.
		for(int i = 0; i < BgMapList.size(); i++)
		{
			if(BgMapList.get(i).contains("Road") || BgMapList.get(i).contains("Offset"))
			{
				continue;
			}
			
			BgMapCount++;
		}
		
		// 12 and 13 are the values applyTempCoordinateSys returns for systems 1 and 3, for which
		// the web map is not counted.
		if(isNaverMapUse && Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13)
		{
			BgMapCount++;
		}
		
		TempCoordinate = Constants.COORDINATE_VALUE;

	}			

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated view is kept in mView, because InitView looks up every widget through it.
		mView = inflater.inflate(R.layout.new_job_create, container, false);				
		InitView();				
		return mView;
	}
	
	/**
	 * Binds the widgets and writes the pending values into their labels. Calibration and system
	 * checks then decide whether ll_3 is hidden.
	 */
	private void InitView() {		
		edt_job_name = (EditText)mView.findViewById(R.id.edt_job_name);
		edt_job_name.setOnClickListener(this);
		
		btn_coord_system = (Button)mView.findViewById(R.id.btn_coord_system);
		btn_coord_system.setOnClickListener(this);
		
		btn_bg_map = (Button)mView.findViewById(R.id.btn_bg_map);
		btn_bg_map.setOnClickListener(this);
		
		btn_geoid = (Button)mView.findViewById(R.id.btn_geoid);
		btn_geoid.setOnClickListener(this);
		btn_geoid.setText(R.string.KNGeoid2013);
		
		btn_zone = (Button)mView.findViewById(R.id.btn_zone);
		btn_zone.setOnClickListener(this);
		
		ll_3 = (RelativeLayout)mView.findViewById(R.id.ll_3);
		
		btn_generate_job = (Button)mView.findViewById(R.id.btn_generate_job);
		btn_generate_job.setOnClickListener(this);
		
		btn_Cancel = (Button)mView.findViewById(R.id.btn_Cancel);
		btn_Cancel.setOnClickListener(this);
		
		if (JobMode == CREATE_NEW_JOB_MODE) {
			btn_generate_job.setText(getString(R.string.Create));
		} else {//CONFIG_JOB_MODE
			// The job name can only be typed when creating; config mode edits the already opened
			// job.
			edt_job_name.setEnabled(false);
			btn_generate_job.setText(getString(R.string.Apply));
		}
		
		edt_job_name.setText(jobName);
		
		btn_coord_system.setText(getCoordSystem());		
		btn_zone.setText(getZone());
		// getGeoid returns the untranslated literal None for that case, so it is swapped here for
		// the localized None string.
		if(getGeoid().equals("None")) {
			btn_geoid.setText(R.string.None);
		}else {
			btn_geoid.setText(getGeoid());
		}
		
		// The pending geoid starts as the getGeoid text. At apply time it is compared with the
		// stored model to decide whether points need re-projecting.
		iGeoidmodel = getGeoid();
		
		
		if(isUseCalibration)
		{
			// The calibration name replaces the system label only when the file is present under
			// the calibration folder and the stored name is not empty.
			if(
					new File(Environment.getExternalStorageDirectory() + "/SmartTopo/Calibration/" +  
							Constants.CurrentSettings.getCalibrationName()).exists() 
					&& !Constants.CurrentSettings.getCalibrationName().equals(""))
			{
				// Strips the extension for display: site.cal shows as site.
				// JobConfigSettingCalibration later adds .cal back to the label.
				String CalNameNoExtenstion =Constants.CurrentSettings.getCalibrationName().substring(0, 
																	Constants.CurrentSettings.getCalibrationName().lastIndexOf("."));
				
				btn_coord_system.setText(CalNameNoExtenstion);
				ll_3.setVisibility(View.GONE);
			}
		}
		
		
		// Systems 1 and 3 use no zone, so ll_3 is hidden for them; CoordinateSelectDialog applies
		// the same rule when the system changes.
		if(iCoordiNameValue == 1 || iCoordiNameValue == 3)
		{
			ll_3.setVisibility(View.GONE);

		}
		if(BgMapCount > 0)
		{
			btn_bg_map.setText(BgMapCount+" "+getString(R.string.BGMAP_ADDED));
		}
		else
		{
			btn_bg_map.setText(R.string.NO_BGMAP);
		} 
		
		// Captured only once per cycle: onClick resets it to empty on apply and on cancel, so the
		// next InitView captures the label again.
		if(JobMode == CONFIG_JOB_MODE && precoordiName.equals(""))
		{
			
			precoordiName = btn_coord_system.getText().toString();
		}
		
	}
	
	/**
	 * Label for the pending system. Any value outside 0 to 3, including 4, gets the UTM label.
	 */
	private String getCoordSystem() {
		String str = "";
		
		switch (iCoordiNameValue) {
		default:
			str = getString(R.string.UTM_TM);
			break;
		case 0:
			str = getString(R.string.GRS_TM);
			break;
		case 1:
			str = getString(R.string.GRS_LLH);
			break;
		case 2:
			str = getString(R.string.BESSEL_TM);
			break;
		case 3:
			str = getString(R.string.BESSEL_LLH);
			break;
		}
		
		return str;
	}
	
	/**
	 * Same mapping as the no-argument version, but for a number passed in instead of the field.
	 */
	private String getCoordSystem(int num) {
		String str = "";
		
		switch (num) {
		default:
			str = getString(R.string.UTM_TM);
			break;
		case 0:
			str = getString(R.string.GRS_TM);
			break;
		case 1:
			str = getString(R.string.GRS_LLH);
			break;
		case 2:
			str = getString(R.string.BESSEL_TM);
			break;
		case 3:
			str = getString(R.string.BESSEL_LLH);
			break;
		}
		
		return str;
	}
	
	/**
	 * Label for the pending zone, based on the pending system. System 2 has four zones and sends
	 * any other value to CHEJU. System 0 sends any value outside 0 to 3 to ZONE4. All other
	 * systems use the UTM table.
	 */
	private String getZone() {
		String str = "";	
		
		if (iCoordiNameValue == 2) {	// 베셀(TM)
			switch (iZoneValue) {
			case 0:
				str = getString(R.string.ZONE1);
				break;
			case 1:
				str = getString(R.string.ZONE2);
				break;
			case 2:
				str = getString(R.string.ZONE3);
				break;
			case 3:
				str = getString(R.string.ZONE4);
				break;
			// Only index 4 is offered by ZoneSelectDialog here, so this branch covers the fifth
			// radio button.
			default:
				str = getString(R.string.CHEJU);
			}	
		}else if(iCoordiNameValue == 0)
		{
			switch (iZoneValue) {
			case 0:
				str = getString(R.string.ZONE1);
				break;
			case 1:
				str = getString(R.string.ZONE2);
				break;
			case 2:
				str = getString(R.string.ZONE3);
				break;
			case 3:
				str = getString(R.string.ZONE4);
				break;
			default:
				str = getString(R.string.ZONE4);
			}
		}
		else {
			
			
			// UTM codes start at 82 and mostly alternate north and south per zone: 82 is zone 1
			// North, 84 zone 2 North. V and X bands at 144, 145, 148, 151, 156 and 161 shift that
			// pattern for the codes after them.
			switch (iZoneValue) {
			case 82:
				str = "UTM 1 North";
				break;
			case 83:
				str = "UTM 1 South";
				break;
			case 84:
				str = "UTM 2 North";
				break;
			case 85:
				str = "UTM 2 South";
				break;
			case 86:
				str = "UTM 3 North";
				break;
			case 87:
				str = "UTM 3 South";
				break;
			case 88:
				str = "UTM 4 North";
				break;
			case 89:
				str = "UTM 4 South";
				break;
			case 90:
				str = "UTM 5 North";
				break;
			case 91:
				str = "UTM 5 South";
				break;
			case 92:
				str = "UTM 6 North";
				break;
			case 93:
				str = "UTM 6 South";
				break;
			case 94:
				str = "UTM 7 North";
				break;
			case 95:
				str = "UTM 7 South";
				break;
			case 96:
				str = "UTM 8 North";
				break;
			case 97:
				str = "UTM 8 South";
				break;
			case 98:
				str = "UTM 9 North";
				break;
			case 99:
				str = "UTM 9 South";
				break;
			case 100:
				str = "UTM 10 North";
				break;
			case 101:
				str = "UTM 10 South";
				break;
			case 102:
				str = "UTM 11 North";
				break;
			case 103:
				str = "UTM 11 South";
				break;
			case 104:
				str = "UTM 12 North";
				break;
			case 105:
				str = "UTM 12 South";
				break;
			case 106:
				str = "UTM 13 North";
				break;
			case 107:
				str = "UTM 13 South";
				break;
			case 108:
				str = "UTM 14 North";
				break;
			case 109:
				str = "UTM 14 South";
				break;
			case 110:
				str = "UTM 15 North";
				break;
			case 111:
				str = "UTM 15 South";
				break;
			case 112:
				str = "UTM 16 North";
				break;
			case 113:
				str = "UTM 16 South";
				break;
			case 114:
				str = "UTM 17 North";
				break;
			case 115:
				str = "UTM 17 South";
				break;
			case 116:
				str = "UTM 18 North";
				break;
			case 117:
				str = "UTM 18 South";
				break;
			case 118:
				str = "UTM 19 North";
				break;
			case 119:
				str = "UTM 19 South";
				break;
			case 120:
				str = "UTM 20 North";
				break;
			case 121:
				str = "UTM 20 South";
				break;
			case 122:
				str = "UTM 21 North";
				break;
			case 123:
				str = "UTM 21 South";
				break;
			case 124:
				str = "UTM 22 North";
				break;
			case 125:
				str = "UTM 22 South";
				break;
			case 126:
				str = "UTM 23 North";
				break;
			case 127:
				str = "UTM 23 South";
				break;
			case 128:
				str = "UTM 24 North";
				break;
			case 129:
				str = "UTM 24 South";
				break;
			case 130:
				str = "UTM 25 North";
				break;
			case 131:
				str = "UTM 25 South";
				break;
			case 132:
				str = "UTM 26 North";
				break;
			case 133:
				str = "UTM 26 South";
				break;
			case 134:
				str = "UTM 27 North";
				break;
			case 135:
				str = "UTM 27 South";
				break;
			case 136:
				str = "UTM 28 North";
				break;
			case 137:
				str = "UTM 28 South";
				break;
			case 138:
				str = "UTM 29 North";
				break;
			case 139:
				str = "UTM 29 South";
				break;
			case 140:
				str = "UTM 30 North";
				break;
			case 141:
				str = "UTM 30 South";
				break;
			case 142:
				str = "UTM 31 North";
				break;
			case 143:
				str = "UTM 31 South";
				break;
			case 144:
				str = "UTM 31 V";
				break;
			case 145:
				str = "UTM 31 X";
				break;
			case 146:
				str = "UTM 32 North";
				break;
			case 147:
				str = "UTM 32 South";
				break;
			case 148:
				str = "UTM 32 V";
				break;
			case 149:
				str = "UTM 33 North";
				break;
			case 150:
				str = "UTM 33 South";
				break;
			case 151:
				str = "UTM 33 X";
				break;
			case 152:
				str = "UTM 34 North";
				break;
			case 153:
				str = "UTM 34 South";
				break;
			case 154:
				str = "UTM 35 North";
				break;
			case 155:
				str = "UTM 35 South";
				break;
			case 156:
				str = "UTM 35 X";
				break;
			case 157:
				str = "UTM 36 North";
				break;
			case 158:
				str = "UTM 36 South";
				break;
			case 159:
				str = "UTM 37 North";
				break;
			case 160:
				str = "UTM 37 South";
				break;
			case 161:
				str = "UTM 37 X";
				break;
			case 162:
				str = "UTM 38 North";
				break;
			case 163:
				str = "UTM 38 South";
				break;
			case 164:
				str = "UTM 39 North";
				break;
			case 165:
				str = "UTM 39 South";
				break;
			case 166:
				str = "UTM 40 North";
				break;
			case 167:
				str = "UTM 40 South";
				break;
			case 168:
				str = "UTM 41 North";
				break;
			case 169:
				str = "UTM 41 South";
				break;		
			case 170:
				str = "UTM 42 North";
				break;
			case 171:
				str = "UTM 42 South";
				break;
			case 172:
				str = "UTM 43 North";
				break;
			case 173:
				str = "UTM 43 South";
				break;
			case 174:
				str = "UTM 44 North";
				break;
			case 175:
				str = "UTM 44 South";
				break;
			case 176:
				str = "UTM 45 North";
				break;
			case 177:
				str = "UTM 45 South";
				break;
			case 178:
				str = "UTM 46 North";
				break;
			case 179:
				str = "UTM 46 South";
				break;
			case 180:
				str = "UTM 47 North";
				break;
			case 181:
				str = "UTM 47 South";
				break;
			case 182:
				str = "UTM 48 North";
				break;
			case 183:
				str = "UTM 48 South";
				break;
			case 184:
				str = "UTM 49 North";
				break;
			case 185:
				str = "UTM 49 South";
				break;
			case 186:
				str = "UTM 50 North";
				break;
			case 187:
				str = "UTM 50 South";
				break;
			case 188:
				str = "UTM 51 North";
				break;
			case 189:
				str = "UTM 51 South";
				break;		
			case 190:
				str = "UTM 52 North";
				break;
			case 191:
				str = "UTM 52 South";
				break;
			case 192:
				str = "UTM 53 North";
				break;
			case 193:
				str = "UTM 53 South";
				break;
			case 194:
				str = "UTM 54 North";
				break;
			case 195:
				str = "UTM 54 South";
				break;
			case 196:
				str = "UTM 55 North";
				break;
			case 197:
				str = "UTM 55 South";
				break;
			case 198:
				str = "UTM 56 North";
				break;
			case 199:
				str = "UTM 56 South";
				break;
			case 200:
				str = "UTM 57 North";
				break;
			case 201:
				str = "UTM 57 South";
				break;
			case 202:
				str = "UTM 58 North";
				break;
			case 203:
				str = "UTM 58 South";
				break;
			case 204:
				str = "UTM 59 North";
				break;
			case 205:
				str = "UTM 59 South";
				break;		
			case 206:
				str = "UTM 60 North";
				break;
			default:
				// Any code not listed, below 82 or above 206, ends here as well.
				str = "UTM 60 South";
				break;
			}
		}
		return str;
	}
	
	/**
	 * Maps the global geoid selection to a label. Any value without a case, including KNGeoid2014,
	 * gets the KNGeoid2013 text.
	 */
	private String getGeoid() {
		String str = "";


		switch(Constants.SelectedGeoidModel) {
			case KNGeoid2013:
				str = getString(R.string.KNGeoid2013);
				break;
			case EGM96:
				str = getString(R.string.EGM96);
				break;
			case None:

				str = "None";
				break;
			default:
				str = getString(R.string.KNGeoid2013);
				break;
		}
		return str;
	}

	/**
	 * Dispatches the fragment's buttons. Only the generate and cancel buttons change state outside
	 * the dialogs; the others open pickers that write to the pending fields.
	 */
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_coord_system:
			
			// Outside create mode, a job whose point offset flag is y may not change its system or
			// zone. The toast shows and the picker is not opened; an empty flag skips the check.
			if(JobMode != CREATE_NEW_JOB_MODE && Constants.CurrentSettings.getmPointOffset_Use().equals("") == false)
			{
				if(Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
				{
					Toast.makeText(getActivity(), R.string.pointoffset_err_cannot_use, Toast.LENGTH_LONG).show();
					break;
				}
			}
			// A plain Dialog rather than a fragment. It offers a plain system list or a
			// calibration file, and its buttons write directly to this fragment's fields.
			CoordinateCalibrationSelectDialog caldlg = new CoordinateCalibrationSelectDialog(getActivity());
			caldlg.show();
			break;	
		case R.id.btn_zone:	
			if(JobMode != CREATE_NEW_JOB_MODE && Constants.CurrentSettings.getmPointOffset_Use().equals("") == false)
			{
				if(Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
				{
					Toast.makeText(getActivity(), R.string.pointoffset_err_cannot_use, Toast.LENGTH_LONG).show();
					break;
				}
			}
			
			ZoneSelectDialog zdlg = new ZoneSelectDialog();
			zdlg.show(getFragmentManager(), ZoneSelectDialog.TAG);
			break;		
		case R.id.btn_bg_map:			
			// Hands the current lists, offsets, pending coordinate value and typed name to the map
			// manager. Updated values come back through setMapValue.
			MapManagerFragmentDialog mapDlg = MapManagerFragmentDialog.newInstance(BgMapList, isNaverMapUse, iNaverMapOption, mMapOffset, mNaverMapOffset,TempCoordinate, edt_job_name.getText().toString());
			MainActivity.ShowDialogPopup(mapDlg, "MAPMANAGERDIALOG");
			break;
		case R.id.btn_geoid:
			GeoidSelectDialog gdlg = new GeoidSelectDialog();
			// Uses the child fragment manager, while the coordinate and zone pickers use
			// getFragmentManager.
			gdlg.show(getChildFragmentManager(), GeoidSelectDialog.TAG);
			break;
			
		case R.id.btn_generate_job:
			// isSameCoordi is recomputed on every apply, and isjobOkey records that the user
			// confirmed rather than cancelled.
			isSameCoordi = false;
			isjobOkey = true;
			if(JobMode == CREATE_NEW_JOB_MODE)
			{
				// The trimmed name is written back into the field, because the checks below and
				// the background task all read the field again.
				String str_job = edt_job_name.getText().toString().trim();
				edt_job_name.setText(str_job);
				
				File newJobDir = new File(Constants.JOB_DIRECTORY+"/"+edt_job_name.getText().toString());
				// Checked here for quick feedback. doInBackground checks again and returns
				// job_already.
				if(newJobDir.exists())
				{
					Toast.makeText(getActivity(), R.string.JOB_ALREADY, Toast.LENGTH_LONG).show();
					return;
				}	
				
				// When a calibration is pending and the calibration screen is active, creation
				// waits for the confirmation dialog. That return comes before the dot and comma
				// check, which the dialog's OK handler repeats.
				if(Constants.calcheck == true && MainActivity.fragmentMonitor.checkFragmentCalActivity())
				{	
					
					showSelectCalibrationJob ();
					return;
				}
				
				// Job names with a dot or comma are refused with a toast, and no directory is
				// created.
				if(edt_job_name.getText().toString().contains(".") 
						|| edt_job_name.getText().toString().contains(","))
				{
					Toast.makeText(getActivity(), R.string.job_notsentence, Toast.LENGTH_LONG).show();
					return;
				}
				
				// Points the error log at the job that is open before SetNewJob runs.
				if(MainActivity.Er != null)
					MainActivity.Er.SetErrorLogFile(Constants.CurrentSettings.getOpenedJob());
			
				mCallBack.SetNewJob();
				Constants.StakeoutPName = "";
			}
			isOkButtonPressed = true;
			// Publishes the pending calibration choice globally before the background task starts.
			MainActivity.calibrationApply = isUseCalibration;
			if(JobMode == CONFIG_JOB_MODE)
			{				
				if(isUseCalibration == false)
				{
					// In config mode without calibration, the stored calibration info is replaced
					// by the current element marked false.
					Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(MainActivity.calibElement, "false"), true);	
				}
				
				Settings s = Constants.CurrentSettings;
				// All four must match for the apply to count as unchanged. The label comparison
				// catches a switch between calibrations that share a system and zone.
				if(s.getCoordSystem() == iCoordiNameValue &&
						s.getZone() == iZoneValue &&
						s.GetGeoidModel().equals(iGeoidmodel)&&
						precoordiName.equals(btn_coord_system.getText().toString())
						)
				{
					isSameCoordi = true;
				}
				
				// A calibration always forces the re-projection path, even when nothing else
				// changed.
				if(isUseCalibration)
				{
					isSameCoordi = false;
				}
				
			}
			
			precoordiName = "";
			// The trimmed job name is the task's only parameter; all other choices are read from
			// this fragment's fields while the task runs.
			new JobGenerateThread().execute(edt_job_name.getText().toString());
			break;
		case R.id.btn_Cancel:
			isjobOkey = false;
			precoordiName = "";
			// Leaves the screen without writing anything, since the pending fields live only in
			// this fragment.
			getActivity().onBackPressed();
			break;
		}
	}
	/**
	 * Non-cancelable confirmation shown when a calibration is pending at job creation. OK runs the
	 * same creation steps as the generate button and also clears the calibration state; No only
	 * closes the dialog.
	 */
	public void showSelectCalibrationJob (){
		AlertDialog.Builder builder_alert = new AlertDialog.Builder(getActivity());
		
		builder_alert.setCancelable( false )
		.setMessage(getString(R.string.msg_create_job_calibration))
		.setPositiveButton(
				getString(R.string.Ok), 
				new AlertDialog.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog,int which)
					{
						if(JobMode == CREATE_NEW_JOB_MODE)	{
							// Repeats the name check that the generate path skipped by returning
							// early. A rejected name leaves the dialog open.
							if(edt_job_name.getText().toString().contains(".") 
									|| edt_job_name.getText().toString().contains(","))
							{
								Toast.makeText(getActivity(), R.string.job_notsentence, Toast.LENGTH_LONG).show();
								return;
							}
						
							mCallBack.SetNewJob();
							Constants.StakeoutPName = "";
							// Resets calcheck so a later create does not ask again, and clears
							// jobcheck before the calibration data is dropped through
							// ClearcalData.
							Constants.calcheck = false;
						}
						
						MainActivity.calibrationApply= isUseCalibration;
						Constants.jobcheck = false;
						mCallBack.ClearcalData();
						new JobGenerateThread().execute(edt_job_name.getText().toString());
						dialog.dismiss();
					}
				})
		
				.setNegativeButton( getString(R.string.No) , new AlertDialog.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog,int which)
					{
						dialog.dismiss();
					}
				});
		
		AlertDialog dialog = builder_alert.create();
		//다이얼로그 보여주기
		dialog.show();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void setJobInfo() {
		
	}
	/**
	 * Asks whether to use a plain coordinate system or load a calibration file. The calibration
	 * file button is hidden when Constants.isTotalStation is set.
	 */
	class CoordinateCalibrationSelectDialog extends Dialog implements View.OnClickListener {					
		Button btn_normal_coordi;
		Button btn_latest_coordi;
		Button btn_exit;
		TextView tv_title;
		
		Dialog adlg = null;
		/**
		 * Path changes in the file list need no handling here, but FileList is given a listener
		 * anyway.
		 */
		private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {
			@Override
			public void onChanged(String path) {
			}

		};
		String _path = "";
		String _fileName = "";
		/**
		 * Only records the last picked file. FileOpen's commit button decides whether to use it.
		 */
		private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() {
			@Override
			public void onSelected(String path, String fileName) {
				_path = path;
				_fileName = fileName;
			}
		};
		
		public CoordinateCalibrationSelectDialog(Context context) {
			super(context);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);			
			setContentView(R.layout.calibration_select_dlg);			
			InitView();
		}	
		
		private void InitView() {		
			tv_title = (TextView)findViewById(R.id.tv_title);
			
			btn_normal_coordi = (Button)findViewById(R.id.btn_first_button);
			btn_normal_coordi.setOnClickListener(this);
			
			btn_latest_coordi = (Button)findViewById(R.id.btn_second_button);
			btn_latest_coordi.setOnClickListener(this);
			
			if(Constants.isTotalStation)
			{
				btn_latest_coordi.setVisibility(View.GONE);
			}
			else
				btn_latest_coordi.setVisibility(View.VISIBLE);
			
			
			btn_exit = (Button)findViewById(R.id.btn_third_button);
			btn_exit.setOnClickListener(this);
			
			tv_title.setText(R.string.coordi_title);
			btn_normal_coordi.setText(R.string.btn_GeneralCoordinate);
			btn_latest_coordi.setText(R.string.Calibration_load);
		}

		@Override
		public void onClick(View v) {
			
			
			// Moves focus to the tapped button before the dialog closes.
			v.requestFocus();
			switch(v.getId())
			{
			case R.id.btn_first_button:
				// Picking the plain list drops any pending calibration right away, before a system
				// is chosen.
				isUseCalibration = false;
				CoordinateSelectDialog cdlg = new CoordinateSelectDialog();
				cdlg.show(getFragmentManager(), CoordinateSelectDialog.TAG);	
				
				dismiss();
				
				break;
				
			case R.id.btn_second_button:
				// Loading a calibration requires Constants.CHECK_ENGINE. Without it a toast shows
				// and the return skips the dismiss, so this dialog stays open.
				if(Constants.CHECK_ENGINE == false)
				{
			    	Toast.makeText(getActivity(), getString(R.string.msg_login_need),Toast.LENGTH_SHORT).show();
			    	return;
				}
				FileOpen();

				
				// FileOpen only shows the file dialog, so ll_3 is hidden before any file is
				// picked. The commit handler shows it again when no file was chosen and the label
				// is a plain system.
				ll_3.setVisibility(View.GONE);
				
				dismiss();
				break;
				
				
			case R.id.btn_third_button:
				dismiss();
				break;
			}
				
			// Closes the dialog on every path except the early return for a missing login.
			dismiss();
		}
		/**
		 * True when the coordinate label is one of the four plain system names, which means it
		 * shows neither a calibration file name nor the UTM label.
		 */
		private boolean  confirmCoordinate ()
		{
			boolean result = false;
			if(btn_coord_system.getText().toString().equals(getString(R.string.GRS_TM))
	    		||btn_coord_system.getText().toString().equals(getString(R.string.GRS_LLH))
	    		||btn_coord_system.getText().toString().equals(getString(R.string.BESSEL_TM))
	    		||btn_coord_system.getText().toString().equals(getString(R.string.BESSEL_LLH))
	    		)
			{
				result = true;
			}
			
			return result;
		}
		/**
		 * Lists files under the SmartTopo Calibration folder of external storage and shows them in
		 * a white dialog. The selection listener fills _path and _fileName while the list is open.
		 */
		public void FileOpen() {
			FileList _FileList = new FileList(getActivity());
			_FileList.setPath(Environment.getExternalStorageDirectory()
					+ "/SmartTopo/Calibration/", "calibration");
			_FileList.setOnPathChangedListener(_OnPathChanged);
			_FileList.setOnFileSelected(_OnFileSelected);
			_FileList.setSelector(R.drawable.code_edit_one_selector);
			_FileList.setBackgroundColor(Color.WHITE);
			_FileList.setFocusable(true);
			_FileList.setFocusableInTouchMode(true);

			AlertDialog.Builder aDialog = new AlertDialog.Builder(getActivity());
			aDialog.setTitle(getString(R.string.from_file_add));
			aDialog.setView(_FileList);
			// The only button is the negative one, labelled Commit. It applies the picked file, or
			// warns when none was picked.
			aDialog.setNegativeButton(getString(R.string.Commit),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Any exception inside the handler is caught and ignored, so the label
							// and flags keep the values they had at that point.
							try {
								// Both path and name must be set. The label shows the file name
								// without its extension, for example site.cal becomes site, and
								// isUseCalibration turns on.
								if (!_path.equals("") && !_fileName.equals("")) {

									String CalibrationFileName = _fileName;
									isUseCalibration = true;
									String CalNameNoExtenstion = CalibrationFileName.substring(0,CalibrationFileName.lastIndexOf("."));
									
									btn_coord_system.setText(CalNameNoExtenstion);
									
									return;	
									
								} else {
									Toast.makeText(getActivity(),getString(R.string.msg_select_calibrationfile),Toast.LENGTH_SHORT).show();
									
									
									if(confirmCoordinate ())
									{
										ll_3.setVisibility(View.VISIBLE);
										
									}
								}

								
							} catch (Exception e) {
								
							}
						}

					});
			adlg = aDialog.create();
			adlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			adlg.show();
		}
	}
	/**
	 * Radio list of coordinate systems. The checked index becomes iCoordiNameValue, the zone is
	 * reset to a value that system accepts, and the pending coordinate value is recomputed.
	 */
	private class CoordinateSelectDialog extends CustomDialogFragment {
		public static final String TAG = "COORDIDIALOG";
		Dialog mDlg;
		private RadioGroup radioGroup;		
		String[] CoordinateValues = {"GRS80 (TM)",
									"GRS80 (위경도)",
									"Bessel (TM)",
									"Bessel (위경도)"};
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			WindowManager.LayoutParams params = mDlg.getWindow().getAttributes();
			// -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog sizes to its content in
			// both directions.
			params.width  = -2;
			params.height = -2;
			mDlg.getWindow().setAttributes(params);
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			mDlg.setContentView(R.layout.coordinate_select_radio);
			
			radioGroup = (RadioGroup)mDlg.findViewById(R.id.coordinate_radiogroup);
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {										
					// The checked button's position in the group, not its view id, is used as the
					// system index.
					RadioButton checkedRB = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
					int checkedIndex = radioGroup.indexOfChild(checkedRB);		
					
					// Same rule as InitView: systems 1 and 3 have no zone, so ll_3 is hidden.
					if(checkedIndex == 1 || checkedIndex == 3)
					{
						ll_3.setVisibility(View.GONE);
					}
					else
						ll_3.setVisibility(View.VISIBLE);
					
					iCoordiNameValue = checkedIndex;	
					
					// Zone 4 is only valid for system 2, so other systems drop it to 0. Choosing
					// system 2 always starts at zone 0.
					if(iCoordiNameValue != 2)
					{
						if(iZoneValue == 4)
						{
							iZoneValue = 0;
							btn_zone.setText(R.string.ZONE1);
						}
					}
					else
					{
						iZoneValue = 0;
						btn_zone.setText(R.string.ZONE1);
					}
					if(iCoordiNameValue == 0)
					{
						
							iZoneValue = 0;
							btn_zone.setText(R.string.ZONE1);
						
					}
					// The UTM list starts at code 82, shown as UTM 1 North.
					if(iCoordiNameValue == 4)
					{
						iZoneValue = 82;
						btn_zone.setText("UTM 1 North");
					}
					// For example, system 0 with zone 0 gives 1, and system 2 with zone 0 gives 8.
					TempCoordinate = applyTempCoordinateSys(iCoordiNameValue, iZoneValue);
					
					btn_coord_system.setText(checkedRB.getText().toString());	

					isUseCalibration = false;
					
					// The lat and long values 12 and 13, and the UTM system, turn the web map off.
					// The button then shows no background map.
					if(TempCoordinate == 12 || TempCoordinate == 13)
					{
						isNaverMapUse = false;
						btn_bg_map.setText(R.string.NO_BGMAP);
					}
					else if(iCoordiNameValue == 4)
					{
						isNaverMapUse = false; 
						btn_bg_map.setText(R.string.NO_BGMAP);
					}
					
					
					mDlg.dismiss();
				}
			});
			
			return mDlg;
		}
		
		public void show(FragmentManager manager, String tag) {  
		    super.show(manager, CoordinateSelectDialog.TAG);
		}  
	}
	/**
	 * Zone radio list built from the same layout as the system list. It shows one of three radio
	 * groups depending on the pending system, and stores the checked index as the zone.
	 */
	@SuppressLint("ValidFragment")
	private class ZoneSelectDialog extends CustomDialogFragment {
		public static final String TAG = "ZONEDIALOG";
		Dialog mDlg;
		private RadioGroup radioGroup;		
		String[] ZoneValues = {"서부 Zone1",
				"중부 Zone2",
				"동부 Zone3",
				"동해 Zone4"};
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			WindowManager.LayoutParams params = mDlg.getWindow().getAttributes();
			params.width  = -2;
			params.height = -2;
			mDlg.getWindow().setAttributes(params);
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			mDlg.setContentView(R.layout.coordinate_select_radio);
			
			// System 2 uses the second group with five buttons, where index 4 is CHEJU.
			if(iCoordiNameValue == 2)
			{	
				((RadioButton)mDlg.findViewById(R.id.radio_first1)).setText(R.string.ZONE1);
				((RadioButton)mDlg.findViewById(R.id.radio_second1)).setText(R.string.ZONE2);
				((RadioButton)mDlg.findViewById(R.id.radio_third1)).setText(R.string.ZONE3);
				((RadioButton)mDlg.findViewById(R.id.radio_fourth1)).setText(R.string.ZONE4);
				((RadioButton)mDlg.findViewById(R.id.radio_fourth2)).setText(R.string.CHEJU);
				radioGroup = (RadioGroup)mDlg.findViewById(R.id.coordinate_radiogroup_second);
				radioGroup.setVisibility(View.VISIBLE);
				((RadioGroup)mDlg.findViewById(R.id.coordinate_radiogroup)).setVisibility(View.GONE);
			}
			else if(iCoordiNameValue == 0)
			{				
				// System 0 uses the first group with four zone labels, and its fifth button is
				// hidden.
				mDlg.setContentView(R.layout.coordinate_select_radio);
				((RadioButton)mDlg.findViewById(R.id.radio_first)).setText(R.string.ZONE1);
				((RadioButton)mDlg.findViewById(R.id.radio_second)).setText(R.string.ZONE2);
				((RadioButton)mDlg.findViewById(R.id.radio_third)).setText(R.string.ZONE3);
				((RadioButton)mDlg.findViewById(R.id.radio_fourth)).setText(R.string.ZONE4);
				((RadioButton)mDlg.findViewById(R.id.radio_five)).setVisibility(View.GONE);
				
				radioGroup = (RadioGroup)mDlg.findViewById(R.id.coordinate_radiogroup);
				radioGroup.setVisibility(View.VISIBLE);
				((RadioGroup)mDlg.findViewById(R.id.coordinate_radiogroup_second)).setVisibility(View.GONE);
				((RadioGroup)mDlg.findViewById(R.id.coordinate_radiogroup_second_UTM)).setVisibility(View.GONE);
			}
			else
			{
				// Every other system gets the UTM group.
				radioGroup = (RadioGroup)mDlg.findViewById(R.id.coordinate_radiogroup_second_UTM);
				radioGroup.setVisibility(View.VISIBLE);
				((RadioGroup)mDlg.findViewById(R.id.coordinate_radiogroup)).setVisibility(View.GONE);
				((RadioGroup)mDlg.findViewById(R.id.coordinate_radiogroup_second)).setVisibility(View.GONE);
			}
			
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {										
					RadioButton checkedRB = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
					
					int checkedIndex = radioGroup.indexOfChild(checkedRB);		
					iZoneValue = checkedIndex;

					
					// UTM indexes are shifted to the codes used by getZone: index 3 becomes 85,
					// shown as UTM 2 South.
					if(iCoordiNameValue == 4)
					{
						iZoneValue+=82;
					}
					
					TempCoordinate = applyTempCoordinateSys(iCoordiNameValue, iZoneValue);
					
					btn_zone.setText(checkedRB.getText().toString());	
					
					mDlg.dismiss();
				}
			});
			
			return mDlg;
		}
		
		public void show(FragmentManager manager, String tag) {  
		    super.show(manager, ZoneSelectDialog.TAG);
		}  
	}	
	/**
	 * Geoid radio list with three choices. The pending geoid name changes here but is stored only
	 * when the job is generated.
	 */
	private class GeoidSelectDialog extends CustomDialogFragment {
		public static final String TAG = "GEOIDDIALOG";
		Dialog mDlg;
		private RadioGroup radioGroup;		
		
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			mDlg = new Dialog(getActivity());
			WindowManager.LayoutParams params = mDlg.getWindow().getAttributes();
			params.width  = -2;
			params.height = -2;
			mDlg.getWindow().setAttributes(params);
			mDlg.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			mDlg.setContentView(R.layout.geoid_select_radio);
			
			((TextView)mDlg.findViewById(R.id.txt_geoidtitle)).setText(R.string.Geoid_Select);
			((RadioButton)mDlg.findViewById(R.id.radiobtn_geoidfirst)).setText(R.string.KNGeoid2013);
			((RadioButton)mDlg.findViewById(R.id.radiobtn_geoidsecond)).setText(R.string.EGM96);
			((RadioButton)mDlg.findViewById(R.id.radiobtn_geoidthird)).setText(R.string.None);
			radioGroup = (RadioGroup)mDlg.findViewById(R.id.radiogroup_geoid);
			radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {				
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {		
					
					RadioButton checkedRB = (RadioButton)radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());					
					int checkedIndex = radioGroup.indexOfChild(checkedRB);		
					
					// Stores plain names, not localized labels. The setter and
					// setConstantsGeoidModel receive these strings at generate time.
					if(checkedIndex == 0) {
						iGeoidmodel = "KNGeoid2013";
					} 
					else if(checkedIndex == 1) {
						iGeoidmodel = "EGM96";
					}
					else if(checkedIndex == 2) {
						iGeoidmodel = "None";
					}
					
					btn_geoid.setText(checkedRB.getText().toString());	
					
					mDlg.dismiss();
				}
			});
			
			return mDlg;
		}
		
		public void show(FragmentManager manager, String tag) {  
		    super.show(manager, GeoidSelectDialog.TAG);
		}  
	}
	class TotalStationWorkSelectDialog extends Dialog implements View.OnClickListener {
		Button btn_set_station;		
		Button btn_Resection;
		Button btn_set_recent_value;
		
		public TotalStationWorkSelectDialog(Context context) {
			super(context);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);			
			setContentView(R.layout.totalstation_work_select_dlg);			
			InitView();
		}	
		
		private void InitView() {		
			btn_set_station = (Button)findViewById(R.id.btn_set_station);			
			
			btn_Resection = (Button)findViewById(R.id.btn_Resection);
			btn_set_recent_value = (Button)findViewById(R.id.btn_set_recent_value);
			
			btn_set_station.setOnClickListener(this);			
			btn_Resection.setOnClickListener(this);
			btn_set_recent_value.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			
			v.requestFocus();
			switch(v.getId())
			{
			case R.id.btn_set_station:
				
				break;
				
			case R.id.btn_Resection:
				
				break;
				
			case R.id.btn_set_recent_value: // 마지막 값 불러오기
				
				break;
			}
			
			dismiss();
		}
	}

	/**
	 * Job 생성하는 부분
	 */
	private class JobGenerateThread extends AsyncTask<String, String, String> {
		/**
		 * Progress dialog shown in onPreExecute and dismissed in onPostExecute whatever the
		 * result.
		 */
		ProgressDialog pDlg;
		@Override
		protected void onPreExecute() {
			
			super.onPreExecute();
			
			if(JobMode == CREATE_NEW_JOB_MODE)
			{
				pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.CREATE_NEW_JOB_DLG));
			}
			else
			{
				
				pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.CHANGE_JOB_DLG));
			}
		}
		@Override
		protected String doInBackground(String... params) {
			// The trimmed job name from onClick or from the calibration confirmation.
			String strJobName = params[0];
			// MAPSCALE is reset to 0 before the map is rebuilt.
			MainActivity.MAPSCALE = 0;			
			if(JobMode == CREATE_NEW_JOB_MODE)
			{
				// Job Directory 생성하기
				File newJobDir = new File(Constants.JOB_DIRECTORY+"/"+strJobName);
				// Rechecked in the background. A name taken since the click returns job_already
				// instead of overwriting.
				if(newJobDir.exists())
					return "job_already";
				
				boolean flag = newJobDir.mkdirs();
				if(!flag)
					return "mkdir_fail";
				
				// The settings file is named after the job inside its folder: job site1 gets
				// site1/site1.gmf.
				String settingFileName = strJobName + ".gmf";
				File file = new File(newJobDir + "/" + settingFileName);
				
				// Any exception from here to the end of creation returns fail, which onPostExecute
				// reports as a failed job.
				try {
					// 세팅 파일 생성
					flag = file.createNewFile();
					if(!flag)
						return "setting_file_failed";						

					// Removes index 0 as many times as there were layers at the start. Each
					// removal shifts the rest down, so three layers are gone after three calls.
					int LayerCount = MainActivity.map.GetLayerCount();
					
					for(int i = 0; i < LayerCount; i++)
					{
						MainActivity.map.RemoveLayer(0);  
					}
					
					// The web map is added first, into the emptied map, so it ends up at index 0
					// where the default branch below reads it.
					if(isNaverMapUse)
					{							
						int val = FunctionClass.AddNaverMap(iNaverMapOption, webMapDataSource, MainActivity.map, applyTempCoordinateSys(iCoordiNameValue, iZoneValue));
						
						// Codes 10, 11 and 12 are error reports shown as toasts through the UI
						// thread. Any other value is the success path.
						switch(val)
						{
							default:
							{
									Layer layer = MainActivity.map.GetLayer(0);		
									if(layer != null)
									{
										if(layer.GetType() == Layer.LayerType.LTWebMap)
										{											
											// System 0 uses the G offset pair and system 2 the B
											// pair. Other systems get no offset.
											if(iCoordiNameValue == 0)
											{
												layer.GetDataSet().SetOffset(mNaverMapOffset.getGMapOffsetX(),
																			mNaverMapOffset.getGMapOffsetY());
												
											}
											else if(iCoordiNameValue == 2)
											{
												layer.GetDataSet().SetOffset(mNaverMapOffset.getBMapOffsetX(),
																			mNaverMapOffset.getBMapOffsetY());
											}
										}
									}
							}
							break;
							case 10:		// BMap DataSource Create 에러
								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(getActivity(), getString(R.string.navermap_data_source_err_msg),
												Toast.LENGTH_SHORT).show();
									}
								});

								break;
							case 11:		// BMap DataSet Create 에러
								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(getActivity(), getString(R.string.navermap_data_set_err_msg), Toast.LENGTH_SHORT)
												.show();

									}
								});
								break;
							case 12:		// 지원하지 않는 좌표계를 사용하고 있는 경우.
								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(getActivity(), getString(R.string.navermap_not_support_coordinate), Toast.LENGTH_SHORT)
												.show();

									}
								});
								Constants.CurrentSettings.setNaverMapUsed(false, false);
								break;
						}
					}
					
					
					Settings s = Constants.CurrentSettings;
					
					// Runs before every setter below, so the job-specific values are set after it.
					s.initSettings(true);
					s.setOpenedJob(strJobName, true);
					
					// Records the new job as the device's last job in SmartTopoDB. Any failure
					// there is ignored and creation goes on.
					try {
						HashMap<String, String > updateWhereData = new HashMap<String, String>();
						updateWhereData.put("device", Constants._Device);
						HashMap<String, Object> updateData = new HashMap<String, Object>();
						updateData.put("lastjob", strJobName);
						DatabaseHelper.updateTable("SmartTopoDB",updateData,updateWhereData);
					}catch (Exception e) { }
					
					s.setLayers(new ArrayList<String>(), false);				
					s.setCoordSystem(iCoordiNameValue, false);
					s.setZone(iZoneValue, false);						
					s.setGeoidmodel(iGeoidmodel,false);	
					// An empty path means no geoid file is opened.
					String geoidPath = MainActivity.setConstantsGeoidModel(iGeoidmodel);					
					if(!geoidPath.equals("")) {
						MainActivity.GL.OpenGeoidFile(geoidPath);
					}

					s.setSummingCount(true, false);
					s.setNaverMapOffset(mNaverMapOffset, false);
					
					// A new job starts with the point offset unused and offsets of 0.0; the point
					// angle and center point are cleared in the second batch.
					s.setmPointOffset_Use("", false);
					s.setmPointOffset_X("0.0", false);
					s.setmPointOffset_Y("0.0", false);
					s.setUseCompass(true, false);
					// Settings are written in two batches, each ended by saveToFile.
					// COORDINATE_VALUE is recomputed between them, after the system and zone are
					// saved and before the background maps are added.
					s.saveToFile(true);

					Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();

					s.setBgMapList(BgMapList, false);
					s.setNaverMapUsed(isNaverMapUse, false);
					s.setNaverMapStyle(iNaverMapOption, false);	
					s.setMapOffset(mMapOffset, false);					
					s.setPointAngle("0.0", false);
					s.setCenterPointInfo("", "", false);
					
					s.saveToFile(false);					
														
					// Every background map is added with the same flags here, while config mode
					// passes true as the third argument for Road and Offset entries.
					for(int i = 0; i < BgMapList.size(); i++)
					{
						FunctionClass.AddLayerByMapName(BgMapList.get(i), true, false);
					}
					// Does nothing unless a calibration is pending. It runs after all layers are
					// in place.
					JobConfigSettingCalibration();
				} catch (Exception e) {
					return "fail";
				}
			}
			else
			{	

				// Config mode acts only when the opened job's folder exists. Otherwise the task
				// goes straight to the end and still returns ok.
				File newJobDir = new File(Constants.JOB_DIRECTORY+"/"+strJobName);
				if(newJobDir.exists())
				{
					int LayerCount = MainActivity.map.GetLayerCount();
					for(int i = 0; i < LayerCount; i++)
					{
						MainActivity.map.RemoveLayer(0);
					}					
					if(isNaverMapUse)
					{								
						int val = FunctionClass.AddNaverMap(iNaverMapOption, webMapDataSource, MainActivity.map, applyTempCoordinateSys(iCoordiNameValue, iZoneValue));
						switch(val)
						{
							default:
							{	
									Layer layer = MainActivity.map.GetLayer(0);		
									if(layer != null)
									{
										if(layer.GetType() == Layer.LayerType.LTWebMap)
										{		
												if(iCoordiNameValue == 0)
												{
													layer.GetDataSet().SetOffset(mNaverMapOffset.getGMapOffsetX(),
																				mNaverMapOffset.getGMapOffsetY());
												}
												else if(iCoordiNameValue == 2)
												{
													layer.GetDataSet().SetOffset(mNaverMapOffset.getBMapOffsetX(),
																				mNaverMapOffset.getBMapOffsetY());
												}
										}
									}
							}
							break;
							case 10:		// BMap DataSource Create 에러
								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(getActivity(), getString(R.string.navermap_data_source_err_msg),
												Toast.LENGTH_SHORT).show();
									}
								});

								break;
							case 11:		// BMap DataSet Create 에러
								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(getActivity(), getString(R.string.navermap_data_set_err_msg), Toast.LENGTH_SHORT)
												.show();

									}
								});
								break;
							case 12:		// 지원하지 않는 좌표계를 사용하고 있는 경우.
								getActivity().runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(getActivity(), getString(R.string.navermap_not_support_coordinate), Toast.LENGTH_SHORT)
												.show();

									}
								});
								Constants.CurrentSettings.setNaverMapUsed(false, false);
								break;
						}
					}
					
					
					// Unlike creation, the settings are not reset first. Only the coordinate,
					// geoid and map fields are overwritten.
					Settings s = Constants.CurrentSettings;
					s.setCoordSystem(iCoordiNameValue, false);
					s.setZone(iZoneValue, false);
					s.setGeoidmodel(iGeoidmodel,false);						
					String geoidPath = MainActivity.setConstantsGeoidModel(iGeoidmodel);					
					if(!geoidPath.equals("")) {
						MainActivity.GL.OpenGeoidFile(geoidPath);
					}
					s.setSummingCount(true, false);
					s.setNaverMapOffset(mNaverMapOffset, false);
					
					s.saveToFile(true);
					s.setBgMapList(BgMapList, false);
					s.setNaverMapUsed(isNaverMapUse, false);
					s.setNaverMapStyle(iNaverMapOption, false);					
					s.setMapOffset(mMapOffset, false);
										
					s.saveToFile(false);
					
					// Road and Offset entries pass true as the third argument to
					// AddLayerByMapName; the other entries pass false.
					for(int i = 0; i < BgMapList.size(); i++)
					{
						if(BgMapList.get(i).contains("Road") || BgMapList.get(i).contains("Offset"))
						{
							FunctionClass.AddLayerByMapName(BgMapList.get(i), true, true);
						}
						else
						{
							FunctionClass.AddLayerByMapName(BgMapList.get(i), true, false);
						}
						
					}
					
					// The job's own layers are stored by name without an extension and are
					// reloaded as .shp files.
					for(int i = 0; i < Constants.CurrentSettings.getLayers().size(); i++)
					{
						String MapName = Constants.CurrentSettings.getLayers().get(i);	
						FunctionClass.AddLayerByMapName(MapName + ".shp", false, false);
					}
					
					if(isSameCoordi==false)//좌표계 변경이 필요할때만 쓰는부분
					{
						double Xoffset = 0.0;
						double Yoffset = 0.0;
						double Angle = 0.0;
						// Missing or empty offset and angle strings leave 0.0.
						if(Constants.CurrentSettings.getmPointOffset_X() != null && !Constants.CurrentSettings.getmPointOffset_X().equals(""))
						{
							Xoffset = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
						}
						if(Constants.CurrentSettings.getmPointOffset_Y() != null && !Constants.CurrentSettings.getmPointOffset_Y().equals(""))
						{
							Yoffset = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
						}
						//-------------------------------------- 회전 추가하는 부분.
						if(Constants.CurrentSettings.getPointAngle() != null && !Constants.CurrentSettings.getPointAngle().equals(""))
						{
							Angle = Double.valueOf(Constants.CurrentSettings.getPointAngle());
						}						
						
						if(isUseCalibration)
						{
							
							// With the point offset in use, the transform is bracketed:
							// AllPointOffset mode 0 and a rotation by 360 minus the angle around
							// the center point come first, and AllPointOffset mode 1 and a
							// rotation by the angle come after.
							if(Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
							{
								FunctionClass.AllPointOffset(0,Xoffset,Yoffset);
								// The center point is looked up again by its stored point and code
								// names only when a rotation angle is set and both names are
								// present.
								if(Constants.CenterF != null)
								{
									if(Angle != 0)
									{
										if(Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals(""))
										{
											if(Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
												Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
										}
									}
								}
								// For an angle of 30, the points turn by 330 before the transform
								// and by 30 after it, a full turn in total.
								double valueAngle = 360.0 - Angle;
								if(Constants.CenterF != null)
								{
									FunctionClass.RotationPointAngle(Constants.CenterF, valueAngle);
								}
								// Here the calibration is the transform applied between the two
								// offset steps.
								JobConfigSettingCalibration();
								
								FunctionClass.AllPointOffset(1,Xoffset,Yoffset);
								
								if(Constants.CenterF != null)
								{
									if(Angle != 0)
									{
										if(Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals(""))
										{
											if(Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
												Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
										}
									}
								}
								
								if(Constants.CenterF != null)
								{
									FunctionClass.RotationPointAngle(Constants.CenterF,Angle);
								}
							}	
							else
								JobConfigSettingCalibration();	
							
							// The calibration path refreshes COORDINATE_VALUE after the points are
							// moved. The plain path below refreshes it before.
							Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();
						}
						else
						{
	
							// Without a calibration, the polyline and point edits of
							// RunningCalibrationThread move the data to the new system.
							RunningCalibrationThread CT = new RunningCalibrationThread();
							Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();
							
							if(Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
							{
								FunctionClass.AllPointOffset(0,Xoffset,Yoffset);
								
								if(Constants.CenterF != null)
								{
									if(Angle != 0)
									{
										if(Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals(""))
										{
											if(Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
												Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
										}
									}
								}
								double valueAngle = 360.0 - Angle;
								if(Constants.CenterF != null)
								{
									FunctionClass.RotationPointAngle(Constants.CenterF, valueAngle);
								}
								
								CT.polylineChangeForJobconfig();
								CT.PointDataEditForJobConfig();		
								
								FunctionClass.AllPointOffset(1,Xoffset,Yoffset);		
								
								if(Constants.CenterF != null)
								{
									if(Angle != 0)
									{
										if(Constants.CurrentSettings.getCenterPointName() != null && !Constants.CurrentSettings.getCenterPointName().equals(""))
										{
											if(Constants.CurrentSettings.getCenterCodeName() != null && !Constants.CurrentSettings.getCenterCodeName().equals(""))
												Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
										}
									}
								}
								
								if(Constants.CenterF != null)
								{
									FunctionClass.RotationPointAngle(Constants.CenterF,Angle);
								}
							}	
							else		
							{
								CT.polylineChangeForJobconfig();
								CT.PointDataEditForJobConfig();
							}
						}					
					}
					else
					{
						// Nothing changed, so no points are touched and the flag is cleared for
						// the next apply.
						isSameCoordi = false;
					}
					
					// Runs for every existing job folder, whether or not points were re-projected.
					mCallBack.ResettingStakeout();
					
				}				
			}			
			Log.i("MAPS","1");
			// The map is redrawn here and again in onPostExecute.
			FunctionClass.ShowNowMap();
			return "ok";
		}
		
		@Override
		protected void onPostExecute(String result) {
			
			super.onPostExecute(result);
			// Each failure string gets its own toast. Only ok updates the title and shows a
			// success message.
			if("job_already".equals(result)) {
				Toast.makeText(mCtx, R.string.JOB_ALREADY, Toast.LENGTH_SHORT).show();
			} else if("mkdir_fail".equals(result)) {
				Toast.makeText(mCtx, R.string.MKDIR_FAIL, Toast.LENGTH_SHORT).show();
			} else if("fail".equals(result)) {
				Toast.makeText(mCtx, R.string.CREATE_JOB_FAIL, Toast.LENGTH_SHORT).show();
			} else if("setting_file_failed".equals(result)) {
				Toast.makeText(mCtx, R.string.SETTING_FILE_FAIL, Toast.LENGTH_SHORT).show();
			}else if("sourceErr".equals(result)) {
				Toast.makeText(getActivity(), R.string.DATASOURCE_ERR, Toast.LENGTH_SHORT).show();
			}else if("datasetErr".equals(result)) {
				Toast.makeText(getActivity(), R.string.DATASET_ERR, Toast.LENGTH_SHORT).show();
			}else if("CoordErr".equals(result)) {
				Toast.makeText(getActivity(), R.string.NMAP_COORDIERR, Toast.LENGTH_SHORT).show();
			}
			else if("ok".equals(result)) {
				
				MainActivity.setOpenedJobTitle();
				
				if(JobMode == CREATE_NEW_JOB_MODE) {					
					// Only a new job changes the job list, so the left menu fragment reloads only
					// in create mode.
					LeftMenuFragment leftMenu = 
							(LeftMenuFragment)((FragmentActivity)mCtx).getSupportFragmentManager().findFragmentById(R.id.fragment1);  
					leftMenu.ReLoadJob();
				}				
				if(JobMode == CREATE_NEW_JOB_MODE) {
					
					
					Toast.makeText(mCtx, R.string.JOB_CREATE_SUCCESS, Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(mCtx, R.string.JOB_EDIT_SUCCESS, Toast.LENGTH_SHORT).show();
				}				
			}
			// For every result the progress dialog closes, the map is redrawn and the screen goes
			// back.
			pDlg.dismiss();
			Log.i("MAPS","2");
			FunctionClass.ShowNowMap();
			getActivity().onBackPressed();
			
			
		}		
	}
	/**
	 * Applies the pending calibration file when isUseCalibration is set. It is called from job
	 * creation and from the re-projection path. It records the file name, reads its points, stores
	 * the resulting element in settings, re-reads system and zone, then moves points and
	 * polylines.
	 */
	public void JobConfigSettingCalibration() {

		if(isUseCalibration)
		{
			// The file name is rebuilt from the button label: label site gives site.cal.
			Constants.CurrentSettings.setRecentCalibrationName(btn_coord_system.getText() + ".cal", false);
			
			File Calibrationfile = new File(Constants.CALIBRATION_DIRECTORY + "/" + Constants.CurrentSettings.getCalibrationName());
			// When the current calibration file is not in the calibration folder, a copy in the
			// job folder is used, copied under the job's name such as site1.cal. When neither file
			// exists, the calibration state is reset.
			if(!Calibrationfile.isFile())
			{
				File cfile = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/" +
						Constants.CurrentSettings.getCalibrationName());
				
				if(cfile.isFile())
				{
					String JobCal = Constants.CurrentSettings.getOpenedJob() ;
					FunctionClass.copyFile(
							cfile, Constants.CALIBRATION_DIRECTORY + "/" + JobCal + ".cal");
				}
				else
				{
					MainActivity.calibrationApply =false;
					MainActivity.calibElement = new CalibrationElement();
					
					Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(), true);	
					Constants.CurrentSettings.setCalibrationName("", true);
				}

				
			}
		
			String latestCalpath = Environment.getExternalStorageDirectory()
					+ "/SmartTopo/Calibration/"+Constants.CurrentSettings.getRecentCalibrationName();		// 추가하는 파일 path
			
			ArrayList<CalibrationPointInfo> cpinfoList = new ArrayList<CalibrationPointInfo>();
			
			// Both calls read the file named by the recent calibration name from the external
			// storage folder.
			CalibrationActivity.SettingCalCSVCoordinate(latestCalpath);	
			CalibrationActivity.ReadCalCSV(latestCalpath, cpinfoList);
			

			

			// Only a newly picked file, different from the current one, has its points added and
			// written back under the recent name. Re-applying the same file skips that step.
			if(!Constants.CurrentSettings.getRecentCalibrationName().equals(Constants.CurrentSettings.getCalibrationName()))
			{
				CalibrationActivity.FileCalibrationPointAdd(cpinfoList);			
				
				CalibrationActivity.WriteCalCSV(cpinfoList, Constants.CurrentSettings.getRecentCalibrationName());
			}

			
			MainActivity.calibrationApply = true;
			// The element is computed from the points just read. Settings mark the calibration as
			// applied, and the current name becomes the recent name.
			MainActivity.calibElement = CalibrationActivity.GetCalElementCpl(cpinfoList);
			Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(MainActivity.calibElement, "true"), true);
			Constants.CurrentSettings.setCalibrationName(
					Constants.CurrentSettings.getRecentCalibrationName(), true);
			
			CalibrationActivity.WriteCalCSV(cpinfoList, Constants.CurrentSettings.getCalibrationName());
			
			// System and zone are re-read from settings after the calibration calls above, so the
			// point edits below work with what the settings now hold.
			iCoordiNameValue = Constants.CurrentSettings.getCoordSystem();
			iZoneValue = Constants.CurrentSettings.getZone();

			
			RunningCalibrationThread CT = new RunningCalibrationThread();

			CT.PointDataEditForCalibration();	
			CT.polylineChangeForCalibration();
			
			// The web map layer gets a calibration offset only when it is in use.
			if(isNaverMapUse)
			{
				CalibrationActivity.SetNaverOffsetCalibration(MainActivity.map);
			}
		}
	}
	
	/**
	 * Takes back the map manager's choices. The background list is replaced, Road and Offset
	 * entries already saved are kept outside create mode, and the button count is recomputed. The
	 * 12 and 13 check uses the coordinate value passed in, not the field.
	 */
	public void setMapValue(ArrayList<MapOffset> _mMapOffset,
							ArrayList<String> mBgmapList, 
							boolean NaverMapUse,
							int iNaverMapOption,
							MapOffset mNaverMapOffset, int Coordinatevalue) 
	{
		
		BgMapCount = 0;
		BgMapList.clear();
		BgMapList.addAll(mBgmapList); 
		
		// Outside create mode, the saved Road and Offset entries are appended to the returned
		// list. They never add to the count.
		if(JobMode != CREATE_NEW_JOB_MODE)
		{
			for(String BgMapName : Constants.CurrentSettings.getBgMapList())
			{
				if(BgMapName.contains("Road") || BgMapName.contains("Offset"))
				{
					BgMapList.add(BgMapName); 
				}
			}
		}
		for(int i = 0; i < BgMapList.size(); i++)
		{
			if(BgMapList.get(i).contains("Road") || BgMapList.get(i).contains("Offset"))
			{
				continue;
			}
			
			BgMapCount++;
		}
		
		mMapOffset = _mMapOffset;
		isNaverMapUse = NaverMapUse; 
		// The parameter has the same name as the field, so this. is needed to reach the field.
		this.iNaverMapOption = iNaverMapOption;
		if(isNaverMapUse && Coordinatevalue != 12 && Coordinatevalue != 13)
		{
			BgMapCount++;
		}
		
		if(BgMapCount > 0)
		{
			btn_bg_map.setText(BgMapCount+" "+getString(R.string.BGMAP_ADDED));
		}
		else
		{
			btn_bg_map.setText(R.string.NO_BGMAP);
		}
		
		// Values are copied into the existing object, so it keeps its identity and is still not
		// the settings' own offset.
		this.mNaverMapOffset.setLayerName(mNaverMapOffset.getLayerName());
		this.mNaverMapOffset.setBMapOffsetX(mNaverMapOffset.getBMapOffsetX());
		this.mNaverMapOffset.setBMapOffsetY(mNaverMapOffset.getBMapOffsetY());
		this.mNaverMapOffset.setGMapOffsetX(mNaverMapOffset.getGMapOffsetX());
		this.mNaverMapOffset.setGMapOffsetY(mNaverMapOffset.getGMapOffsetY());
	}
	/**
	 * Maps a system and zone pair to a coordinate number and, except for systems 1 and 3, passes
	 * it to MainActivity.GL.SetCoordNumbers. For example, system 0 with zone 2 gives 4, then 5
	 * after the increment; system 2 with zone 4 gives 14.
	 */
	public int applyTempCoordinateSys(int iCoordValue, int iZoneValue)
	{
		int val = 0;
		int coordSys = iCoordValue;
		int zone = iZoneValue;
		boolean sumCount = true;
		
		// sumCount is fixed to true, so GRS80 TM values are always odd, from 1 to 7. An unlisted
		// zone leaves 0 before the increment and returns 1.
		if(coordSys == 0)	// GRS80 (TM)
		{
			boolean sum = sumCount;
			switch(zone)
			{
				case 0:	// Zone1
					val = 0;
					break;
				case 1:	// Zone2
					val = 2;
					break;
				case 2:	// Zone3
					val = 4;
					break;
				case 3:	// Zone4
					val = 6;
					break;
			}
			
			if(sum)
				val++;
			
			MainActivity.GL.SetCoordNumbers(val);
		}
		else if(coordSys == 2)	// Bessel (TM)
		{
			// A zone outside 0 to 4 leaves val at 0.
			switch(zone)
			{
				case 0:	// Zone1
					val = 8;
					break;
				case 1:	// Zone2
					val = 9;
					break;
				case 2:	// Zone3
					val = 10;
					break;
				case 3:	// Zone4
					val = 11;
					break;
				case 4:	// 제주
					val = 14;
					break;
			}
			MainActivity.GL.SetCoordNumbers(val);
		}		
		else if(coordSys == 1)	// GRS80 (위경도)
		{
			// The lat and long systems return 12 and 13 and do not call SetCoordNumbers.
			val = 12;
		}
		else if(coordSys == 3)	// Bessel (위경도)
		{
			val = 13;
		}		
		else
		{
			// UTM and any other system pass the zone code through unchanged: 85 returns 85.
			val = zone;
			MainActivity.GL.SetCoordNumbers(zone);
			
		}
		
		return val;
	}
	
	/**
	 * Static, so it reports the mode of the last instance created, even after that fragment is
	 * gone.
	 */
	public static boolean isgetJobModeNew() {

		return isJobModeNew;
	}	
	
	/**
	 * True after a generate click and false after a cancel. It keeps that value until another
	 * instance changes it.
	 */
	public static boolean isgetjobOkey()
	{
		return isjobOkey;
	}
}
