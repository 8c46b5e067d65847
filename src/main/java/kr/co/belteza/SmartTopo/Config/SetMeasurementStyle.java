/*
 * A settings screen that loads the shared Constants.CurrentSettings object into radio buttons,
 * check boxes and text fields, lets the user edit them, and writes them back. InitView finds each
 * widget, registers the fragment as its listener, then replays the stored measure and save styles
 * through onCheckedChanged so that dependent layout sections are shown or hidden to match. OK
 * validates the chosen option combination and the numeric fields, copies each value into
 * CurrentSettings, persists it with saveToFile and leaves through the activity's back handling.
 * Compass use lives in the static Constants.useCompass flag, and hotkey use lives in a separate
 * shared preference.
 */
package kr.co.belteza.SmartTopo.Config;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.HotkeysSettingsCustomDialogFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.R;

/**
 * The fragment is its own click and checked-change listener, so one onClick and one
 * onCheckedChanged switch on the view id to handle these widgets.
 */
public class SetMeasurementStyle extends Fragment implements Button.OnClickListener, CheckBox.OnCheckedChangeListener{
	public static String TAG = "SETMEAS";
	public static String VRSAUTOSET="vrs_autoset";
	public static String VRSAUTOSET_DATA="vrs_autoset_data";
	/**
	 * Name of the preference file that InitView reads the VRS input text from, under the
	 * VRSAUTOSET_DATA key.
	 */
	public static String SHAREDPREFERENCE_NAME="MeasurementStyle_SharedPreference";
	private SensorManager mSensorManager;
    private Sensor mAccelerometer;
    private Sensor mMagnetometer;
	/**
	 * False until a button sets it: true only after OK has saved successfully, false on Exit. Read
	 * back through getCanExit.
	 */
	private boolean CanExit;//오른쪽 버튼으로 종료될떄 저장,취소 부분
	
	Button btn_OK,btn_Exit, btn_ResetValue;
	RadioButton rd_normal, rd_now, rd_code;
	RadioButton rdb_Identify_Save, rdb_Continuity_Save;
	private EditText edt_interval, edt_horizontal, edt_vertical, edt_time, edt_distance,edt_calinter;
	private CheckBox chk_horizontal, chk_vertical, chk_time, chk_distance;
	CheckBox chk_vrsautoset,chk_keyboardshortcuts;
	EditText edt_vrsinputdata;
	Button btn_keyboardshortcuts_set;
	CheckBox chk_UseCompass,chk_allowed_deviation;
	/**
	 * ll_2 and ll_3 are hidden while the allowed-deviation box is checked. ll_4 and ll_5 are shown
	 * only when continuity save is selected.
	 */
	private RelativeLayout ll_2,ll_3,ll_4,ll_5;//허용 오차 라디오버튼과 타임 오차 라디오버튼 이후
	View mView;
	/**
	 * Takes no arguments bundle, because InitView reads all of its state from Constants.
	 */
	public static SetMeasurementStyle newInstance() {
		SetMeasurementStyle f = new SetMeasurementStyle();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		mView = inflater.inflate(R.layout.config_setmeas,container,false);
		
		InitView();
		// On API level 16 and below, the four section layouts get a fixed ARGB background set in
		// code.
		if (Build.VERSION.SDK_INT <= 16) {
			((RelativeLayout) mView.findViewById(R.id.rl_JobType)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
			((RelativeLayout) mView.findViewById(R.id.rl_SaveType)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
			((RelativeLayout) mView.findViewById(R.id.rl_SaveTearms)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
			((RelativeLayout) mView.findViewById(R.id.rl_calinter)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
		}
		return mView;
	}
	
	/**
	 * Must run after mView is inflated and while the fragment is attached, since it uses
	 * findViewById on mView and getActivity. Order matters: widgets are looked up, listeners
	 * registered, defaults set, then stored values applied on top.
	 */
	private void InitView(){
		btn_ResetValue = (Button)mView.findViewById(R.id.btn_ResetValue);
		btn_ResetValue.setOnClickListener(this);
		
		btn_OK = (Button)mView.findViewById(R.id.btn_OK);
		btn_OK.setOnClickListener(this);
		btn_Exit = (Button)mView.findViewById(R.id.btn_Exit);
		btn_Exit.setOnClickListener(this);
		
		rd_normal = (RadioButton)mView.findViewById(R.id.rd_normal);
		rd_normal.setOnClickListener(this);
		rd_now = (RadioButton)mView.findViewById(R.id.rd_now);
		rd_now.setOnClickListener(this);
		rd_code = (RadioButton)mView.findViewById(R.id.rd_code);
		rd_code.setOnClickListener(this);
		
		rdb_Identify_Save = (RadioButton)mView.findViewById(R.id.rdb_Identify_Save);
		rdb_Identify_Save.setOnClickListener(this);
		rdb_Continuity_Save = (RadioButton)mView.findViewById(R.id.rdb_Continuity_Save);
		rdb_Identify_Save.setOnClickListener(this);
		
		edt_interval = (EditText)mView.findViewById(R.id.edt_interval);
		
		chk_horizontal = (CheckBox)mView.findViewById(R.id.chk_horizontal);
		edt_horizontal = (EditText)mView.findViewById(R.id.edt_horizontal);
		chk_vertical = (CheckBox)mView.findViewById(R.id.chk_vertical);
		edt_vertical = (EditText)mView.findViewById(R.id.edt_vertical);
		
		chk_time = (CheckBox)mView.findViewById(R.id.chk_time);
		edt_time = (EditText)mView.findViewById(R.id.edt_time);
		chk_distance = (CheckBox)mView.findViewById(R.id.chk_distance);
		edt_distance = (EditText)mView.findViewById(R.id.edt_distance);
		edt_calinter = (EditText)mView.findViewById(R.id.edt_calinter);
		chk_vrsautoset = (CheckBox)mView.findViewById(R.id.chk_vrsautoset);
		edt_vrsinputdata = (EditText)mView.findViewById(R.id.edt_vrsinputdata);
		chk_keyboardshortcuts = (CheckBox)mView.findViewById(R.id.chk_keyboardshortcuts);
		btn_keyboardshortcuts_set = (Button)mView.findViewById(R.id.btn_keyboardshortcuts_set);
		
		//나침반 모드.
		chk_UseCompass = (CheckBox)mView.findViewById(R.id.chk_UseCompass);
		chk_allowed_deviation = (CheckBox)mView.findViewById(R.id.chk_allowed_deviation);
		
		
		ll_2 = (RelativeLayout)mView.findViewById(R.id.ll_2);
		ll_3 = (RelativeLayout)mView.findViewById(R.id.ll_3);
		ll_4 = (RelativeLayout)mView.findViewById(R.id.ll_4);
		ll_5 = (RelativeLayout)mView.findViewById(R.id.ll_5);
		
		// Listeners are registered before the default setChecked calls below, so those calls
		// already run onCheckedChanged and adjust ll_4 and ll_5.
		rd_normal.setOnCheckedChangeListener(this);
		rd_now.setOnCheckedChangeListener(this);
		
		rdb_Identify_Save.setOnCheckedChangeListener(this);
		rdb_Continuity_Save.setOnCheckedChangeListener(this);
		
		// Defaults only. The stored styles applied further down override them.
		rd_normal.setChecked(true); 		rd_now.setChecked(false); 		
		rdb_Identify_Save.setChecked(true); 		rdb_Continuity_Save.setChecked(false);
		
		chk_vertical.setChecked(false); 		chk_horizontal.setChecked(false); 		chk_time.setChecked(false); 		chk_time.setChecked(false);
		chk_vrsautoset.setOnCheckedChangeListener(this);
		chk_keyboardshortcuts.setOnCheckedChangeListener(this);
		
		
		btn_keyboardshortcuts_set.setOnClickListener(this);
		
		//나침반 : Sensor / listener 초기화.
		chk_UseCompass.setOnCheckedChangeListener(this);
		chk_allowed_deviation.setOnCheckedChangeListener(this);
		
		// The compass box reflects Constants.useCompass only when both an accelerometer and a
		// magnetometer exist. Otherwise the box is disabled and the global flag is forced false.
		mSensorManager = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        mMagnetometer = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if(mAccelerometer!=null&&mMagnetometer!=null&&Constants.useCompass){
        	chk_UseCompass.setChecked(true);
        }else if(mAccelerometer!=null&&mMagnetometer!=null&&!Constants.useCompass){
        	chk_UseCompass.setChecked(false);
        }else{
        	chk_UseCompass.setChecked(false);
        	chk_UseCompass.setEnabled(false);
        	Constants.useCompass = false;
        }
        
		// setChecked fires the listener only when the state actually changes. The explicit
		// onCheckedChanged call reapplies the section visibility even then, e.g. style 0, where
		// rd_normal was already checked by the defaults.
		switch(Constants.CurrentSettings.getMeasureStyle()){
		case 0 :	rd_normal.setChecked(true); 		onCheckedChanged(rd_normal, true); break;
		case 1 : 	rd_now.setChecked(true); 		onCheckedChanged(rd_now, true); break;
		case 2 :	rd_code.setChecked(true); 		onCheckedChanged(rd_code, true); break;
		default : break;
		}
		
		// Same replay for the save style: 0 selects identify save, 1 selects continuity save. Any
		// other value leaves the defaults in place.
		switch(Constants.CurrentSettings.getSaveStyle()){
		case 0 : 	rdb_Identify_Save.setChecked(true); 	onCheckedChanged(rdb_Identify_Save, true); break;
		case 1 : rdb_Continuity_Save.setChecked(true); onCheckedChanged(rdb_Continuity_Save, true); break;
		default : break;
		}
		
		chk_horizontal.setChecked(Constants.CurrentSettings.getHorizontalAccuracyUse());
		chk_vertical.setChecked(Constants.CurrentSettings.getVerticalAccuracyUse());
		chk_time.setChecked(Constants.CurrentSettings.getTimeUse());
		chk_distance.setChecked(Constants.CurrentSettings.getDistanceUse());
		
		// 값 불러오기
		setStringValueToEditTExt(edt_interval, String.valueOf(Constants.CurrentSettings.getObservationCount()));
		setStringValueToEditTExt(edt_horizontal, String.valueOf(Constants.CurrentSettings.getHorizontalAccuracy()));
		setStringValueToEditTExt(edt_vertical, String.valueOf(Constants.CurrentSettings.getVerticalAccuracy()));
		setStringValueToEditTExt(edt_time, String.valueOf(Constants.CurrentSettings.getTime()));
		setStringValueToEditTExt(edt_distance, String.valueOf(Constants.CurrentSettings.getDistance()));
		setStringValueToEditTExt(edt_calinter, String.valueOf(Constants.CurrentSettings.getCalibrationObservationCount()));
		
		
		
		//단축키 세팅
		CustomShardPreference cusPref = new CustomShardPreference(getActivity());
		HotkeysSettingsCustomDialogFragment.newInstance();
		// Hotkey use is kept as text under the "HotKey" file and the "hotkeyusing" key. Empty or
		// "n" means off, and any other value means on and enables the setup button.
		String isHotkey = cusPref.getShardPreferenceToString("HotKey", "hotkeyusing");
		if( isHotkey.equals("") || isHotkey.equals("n") )
		{
			chk_keyboardshortcuts.setChecked(false);
			btn_keyboardshortcuts_set.setEnabled(false);
		}
		else
		{
			chk_keyboardshortcuts.setChecked(true);
			btn_keyboardshortcuts_set.setEnabled(true);
		}
		
		//VRS접속명령 세팅
		String isVRSAutoset = "",strVRSAutosetData= "";
		// isVRSAutoset is set to "n" here, so the first branch below runs: the box is unchecked
		// and the VRS input field is disabled.
		isVRSAutoset = "n";
		// The VRS field shows "20" when the stored text is null or empty.
		strVRSAutosetData = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, VRSAUTOSET_DATA);
		if(strVRSAutosetData==null||strVRSAutosetData.equals("")){
			edt_vrsinputdata.setText("20");
		}else{
			edt_vrsinputdata.setText(strVRSAutosetData);
		}
		if( isVRSAutoset.equals("") || isVRSAutoset.equals("n") )
		{
			chk_vrsautoset.setChecked(false);
			edt_vrsinputdata.setEnabled(false);
		}
		else
		{
			
			chk_vrsautoset.setChecked(false);
		}
		//허용오차 세팅
		String strAllowedDeviation = Constants.CurrentSettings.getmCheckAllowedDeviation();
		// Stored as "y" or "n". Null or any other value leaves the box unchecked.
		if(strAllowedDeviation!=null&&strAllowedDeviation.equals("y")){
			chk_allowed_deviation.setChecked(true);
		}else{
			chk_allowed_deviation.setChecked(false);
		}
	}
	/**
	 * Returns true when a field that is in use holds zero or a negative number. Normal style with
	 * continuity save also checks distance and time; every other combination checks only
	 * horizontal and vertical (when their boxes are checked), plus the observation and calibration
	 * counts. Empty or unparsable text throws NumberFormatException, which onClick catches.
	 * Example: normal plus continuity, time box checked, time "0" gives true.
	 */
	public boolean Checkthetype(){		// True 일시 0이라는 말임 
		boolean check = false;
		
		if(rd_normal.isChecked() == true && rdb_Continuity_Save.isChecked() == true){
			// The && short-circuits, so the text of an unchecked field is never parsed here.
			if(chk_distance.isChecked() && Double.parseDouble(edt_distance.getText().toString()) <= 0){
				check = true;
			}
			if(chk_horizontal.isChecked() && Double.parseDouble(edt_horizontal.getText().toString()) <= 0){
				check = true;
			}				
			if(chk_vertical.isChecked() && Double.parseDouble(edt_vertical.getText().toString()) <= 0){
				check = true;
			}				
			if(chk_time.isChecked() && Double.parseDouble(edt_time.getText().toString()) <= 0){
				check = true;
			}
			
			if(Integer.parseInt(edt_interval.getText().toString()) <= 0){
				check = true;
			}
			if(Integer.parseInt(edt_calinter.getText().toString()) <= 0){
				check = true;
			}
		}
		else {
			if(chk_horizontal.isChecked() && Double.parseDouble(edt_horizontal.getText().toString()) <= 0){
				check = true;
			}				
			if(chk_vertical.isChecked() && Double.parseDouble(edt_vertical.getText().toString()) <= 0){
				check = true;
			}
			if(Integer.parseInt(edt_interval.getText().toString()) <= 0){
				check = true;
			}
			if(Integer.parseInt(edt_calinter.getText().toString()) <= 0){
				check = true;
			}
		}
		
		return check;
	}
	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view.
		switch(v.getId()){
		case R.id.btn_OK :
				boolean checkcombination = false;
				// 값 저장하기
				HotkeysSettingsCustomDialogFragment.newInstance();
				// The hotkey preference is written before any validation, so it is kept even when
				// the checks below reject the form.
				CustomShardPreference cusPref = new CustomShardPreference(getActivity());
				
				if( chk_keyboardshortcuts.isChecked() == true )
				{
					cusPref.saveShardPreference("HotKey", "hotkeyusing", "y");
				}
				else
				{
					cusPref.saveShardPreference("HotKey", "hotkeyusing", "n");
				}
				
				// checkcombination becomes true when no acceptance condition is chosen. Normal
				// with identify save, now, and code each need horizontal, vertical or allowed
				// deviation. Normal with continuity save also accepts distance or time, e.g.
				// distance alone passes.
				if(rd_normal.isChecked() == true){
					if(rdb_Identify_Save.isChecked() == true){
						if(chk_horizontal.isChecked() == false && chk_vertical.isChecked() == false && chk_allowed_deviation.isChecked() == false){
							checkcombination = true;
						}
					}
					else{
						if(chk_distance.isChecked() == false && chk_horizontal.isChecked() == false && chk_time.isChecked() == false && chk_vertical.isChecked() ==false && chk_allowed_deviation.isChecked() == false){
							checkcombination = true;
						}
					}
				}
				else if(rd_now.isChecked() == true){
					if(chk_horizontal.isChecked() == false && chk_vertical.isChecked() == false && chk_allowed_deviation.isChecked() == false){
						checkcombination = true;
					}
				}
				else if(rd_code.isChecked() == true){
					// Code style forces identify save, so the save style written below is 0.
					rdb_Identify_Save.setChecked(true);
					if(chk_horizontal.isChecked() == false && chk_vertical.isChecked() == false && chk_allowed_deviation.isChecked() == false){
						checkcombination = true;
					}
				}
				// break leaves the switch before any field value is saved.
				if(checkcombination == true){
					Toast.makeText(getActivity(),R.string.MSG_CONDITION, Toast.LENGTH_SHORT).show();
					break;
				}
				// Checkthetype and the parses below may throw on unparsable text; both outcomes
				// stop here without saving anything.
				try{
					if(Checkthetype()){
						Toast.makeText(getActivity(), R.string.MSG_ZERO, Toast.LENGTH_SHORT).show();
						break;
					}
					// All four fields are parsed even when their boxes are unchecked, so bad text
					// in any of them rejects the save. Time must be an integer: "3.5" passes the
					// double check in Checkthetype but throws here.
					Double.parseDouble(getStringValueFromEditText(edt_horizontal));
					Double.parseDouble(getStringValueFromEditText(edt_vertical));
					Integer.parseInt(getStringValueFromEditText(edt_time));
					Double.parseDouble(getStringValueFromEditText(edt_distance));
					
				}catch(Exception e){
					Toast.makeText(getActivity(), R.string.MSG_VALUE_ERR, Toast.LENGTH_SHORT).show();
					break;
				}
				
				// Measure style codes: 2 for code, 0 for normal, 1 for now. Each setter below is
				// called with false, and the file is written once at the end by saveToFile(true).
				if(rd_code.isChecked() == true) 		Constants.CurrentSettings.setMeasureStyle(2,false);
				else						Constants.CurrentSettings.setMeasureStyle(rd_normal.isChecked() == true ? 0 : 1,false);
				
				Constants.CurrentSettings.setSaveStyle(rdb_Identify_Save.isChecked()==true  ? 0 : 1,false);
				
				Constants.CurrentSettings.setObservationCount(Integer.parseInt(getStringValueFromEditText(edt_interval)), false);
				Constants.CurrentSettings.setHorizontalAccuracy(Double.parseDouble(getStringValueFromEditText(edt_horizontal)),false);
				Constants.CurrentSettings.setHorizontalAccuracyUse(chk_horizontal.isChecked(), false);
				Constants.CurrentSettings.setVerticalAccuracy(Double.parseDouble(getStringValueFromEditText(edt_vertical)), false);
				Constants.CurrentSettings.setVerticalAccuracyUse(chk_vertical.isChecked(), false);
				Constants.CurrentSettings.setTime(Integer.parseInt(getStringValueFromEditText(edt_time)),false);
				Constants.CurrentSettings.setTimeUse(chk_time.isChecked(), false);
				Constants.CurrentSettings.setDistance(Double.parseDouble(getStringValueFromEditText(edt_distance)), false);
				Constants.CurrentSettings.setDistanceUse(chk_distance.isChecked(), false);
				Constants.CurrentSettings.setCalibrationObservationCount(Integer.parseInt(getStringValueFromEditText(edt_calinter)), false);
				// The compass value comes from the global flag, which the checkbox listener has
				// already updated, not from the checkbox itself.
				Constants.CurrentSettings.setUseCompass(Constants.useCompass, false);
				Constants.CurrentSettings.setmCheckAllowedDeviation(chk_allowed_deviation.isChecked()?"y":"n", false);
				Constants.CurrentSettings.saveToFile(true);
				
				// Set before onBackPressed so the value is already true while back handling runs.
				CanExit = true;		//저장후 종료.
				getActivity().onBackPressed();
				break;
		case R.id.btn_Cancel :
			CanExit = false;		//취소후 종료.
			getActivity().onBackPressed();			
			break;
		// Clicking normal or now shows the save-type section again if it was hidden. Clicking code
		// hides it below.
		case R.id.rd_normal:
			if(((RelativeLayout)mView.findViewById(R.id.rl_SaveType)).getVisibility() == View.GONE){
				((RelativeLayout)mView.findViewById(R.id.rl_SaveType)).setVisibility(View.VISIBLE);
			}
			break;
		case R.id.rd_now : 
			if(((RelativeLayout)mView.findViewById(R.id.rl_SaveType)).getVisibility() == View.GONE){
				((RelativeLayout)mView.findViewById(R.id.rl_SaveType)).setVisibility(View.VISIBLE);
			} 
			break;
		case R.id.rd_code : 
			if(((RelativeLayout)mView.findViewById(R.id.rl_SaveType)).getVisibility() == View.VISIBLE){
				((RelativeLayout)mView.findViewById(R.id.rl_SaveType)).setVisibility(View.GONE);
			}
			break;
		// Opens the hotkey dialog through MainActivity's static helper under the "HOTKEYSSETTINGS"
		// tag.
		case R.id.btn_keyboardshortcuts_set : MainActivity.ShowDialogPopup(HotkeysSettingsCustomDialogFragment.newInstance(), "HOTKEYSSETTINGS"); break;
		// Only refills the fields; nothing is saved until OK. The two branches differ only in the
		// observation count: 1 for continuity save, 3 otherwise.
		case R.id.btn_ResetValue : 
				if(rdb_Continuity_Save.isChecked() == true){
					edt_calinter.setText("60");
					edt_distance.setText("100");
					edt_horizontal.setText("3");
					edt_vertical.setText("5");
					edt_interval.setText("1");
					edt_time.setText("3");
				}
				else{
					edt_calinter.setText("60");
					edt_distance.setText("100");
					edt_horizontal.setText("3");
					edt_vertical.setText("5");
					edt_interval.setText("3");
					edt_time.setText("3");
				}
				chk_vrsautoset.setChecked(false);
				// Checking the compass box runs onCheckedChanged, which sets Constants.useCompass
				// at once rather than on OK.
				chk_UseCompass.setChecked(true);
				break;
		case R.id.btn_Exit :
			CanExit = false;		//종료
			getActivity().onBackPressed();			
			break;
		}
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The soft keyboard is hidden on every checked-state change, including the programmatic
		// ones fired during InitView.
		FunctionClass.hideKeyboard(getActivity());
		switch(buttonView.getId()){
		// When checked, the continuity option is shown, and ll_4/ll_5 appear if continuity is
		// already selected. When unchecked, time and distance are cleared and those sections
		// hidden, since only normal style with continuity save reads them.
		case R.id.rd_normal : 
			((RelativeLayout)mView.findViewById(R.id.rl_SaveType)).setVisibility(View.VISIBLE);
			if(isChecked) {			rdb_Continuity_Save.setVisibility(View.VISIBLE);
				if(rdb_Continuity_Save.isChecked()==true){
					ll_4.setVisibility(View.VISIBLE);
		            ll_5.setVisibility(View.VISIBLE); 
				}
			}else{			
				chk_time.setChecked(false);
				chk_distance.setChecked(false);
				ll_4.setVisibility(View.GONE);
	            ll_5.setVisibility(View.GONE); 
			}break;
		// Now style forces identify save and hides the continuity option.
		case R.id.rd_now : 
			((RelativeLayout)mView.findViewById(R.id.rl_SaveType)).setVisibility(View.VISIBLE);
			if(isChecked) {		
				rdb_Identify_Save.setChecked(true); 
				rdb_Continuity_Save.setVisibility(View.GONE);} 
			break;
		case R.id.rd_code : 
			if(isChecked) ((RelativeLayout)mView.findViewById(R.id.rl_SaveType)).setVisibility(View.GONE);
			break;
		// Identify save restores the stored observation count and unlocks the field. Continuity
		// save below forces "1" and locks it. Example: switching to continuity shows 1, and
		// switching back shows the stored count, e.g. 3.
		case R.id.rdb_Identify_Save : 
			if(isChecked){
			setStringValueToEditTExt(edt_interval, String.valueOf(Constants.CurrentSettings.getObservationCount()));
			edt_interval.setEnabled(true);
			 ll_4.setVisibility(View.GONE);
             ll_5.setVisibility(View.GONE);
			}else{ 
				ll_4.setVisibility(View.VISIBLE);
	            ll_5.setVisibility(View.VISIBLE); 
			}
			break;
		case R.id.rdb_Continuity_Save : 
			if(isChecked){
				edt_interval.setText("1");
				edt_interval.setEnabled(false);
				ll_4.setVisibility(View.VISIBLE);
	            ll_5.setVisibility(View.VISIBLE); 
			}else{ 
				ll_4.setVisibility(View.GONE);
	            ll_5.setVisibility(View.GONE);
			} 
			break;
		// While allowed deviation is checked, ll_2 and ll_3 are hidden.
		case R.id.chk_allowed_deviation :
			if(isChecked){
				ll_2.setVisibility(View.GONE);
	            ll_3.setVisibility(View.GONE);
			}else{ 
				ll_2.setVisibility(View.VISIBLE);
	            ll_3.setVisibility(View.VISIBLE);
			} 
			break;
		case R.id.chk_vrsautoset :
			if(isChecked){
				edt_vrsinputdata.setEnabled(false);
			}else{ 
				edt_vrsinputdata.setEnabled(false);
			} 
			break;
		case R.id.chk_keyboardshortcuts : if(isChecked){ btn_keyboardshortcuts_set.setEnabled(true); }else{ btn_keyboardshortcuts_set.setEnabled(false); } break;
		// Writes the shared static flag immediately, before OK is pressed.
		case R.id.chk_UseCompass : if(isChecked){ Constants.useCompass = true; }else{ Constants.useCompass = false; } break;
		default: 	break;
		}
	}
	/**
	 * Returns the raw text, untrimmed. Callers parse it and handle the exceptions.
	 */
	private String getStringValueFromEditText(EditText e){
		return e.getText().toString();
	}
	private void setStringValueToEditTExt(EditText e, String v){
		e.setText(v);
	}
	/**
	 * True only after a successful OK save; false after Exit or before any button.
	 */
	public boolean getCanExit(){
		return CanExit;
	}
	/**
	 * Resets to normal style, identify save and an observation count of 1, then persists at once.
	 * It touches no widget, so it uses no view state.
	 */
	public void SettingSurveystyle(){
		Constants.CurrentSettings.setMeasureStyle(0, false);
		Constants.CurrentSettings.setSaveStyle(0, false);
		Constants.CurrentSettings.setObservationCount(1, false);
		Constants.CurrentSettings.saveToFile(true);
	}
}
