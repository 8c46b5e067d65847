/*
 * A fragment that collects the inputs for measuring one survey point (code name, point name,
 * antenna or target height, memo, and automatic line or polygon options), checks them when the
 * start button is pressed, and hands them in a Bundle to the host activity through
 * GeoEventListener. The list of code names is read from and written back to a per-job
 * "<job>_setting.csv" file, one name per line in euc-kr. It is shown through a custom adapter that
 * keeps three fixed entries (none, Add, Delete) after the loaded names. onCreate reads the
 * arguments, and onCreateView inflates once and calls InitArrayList_AutoCompleteTextView before
 * InitView, because InitView relies on the code field and lists it creates. Additions and
 * deletions made in CodeManager come back through receiveCODE, and ReceiveEvent records user
 * actions for the host to poll through isReceiveEvent.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CodeManager;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.geometry.Point;

/**
 * Also acts as the click and check listener for its own buttons; both callbacks dispatch on the
 * view id.
 */
public class SurveyReadyFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

	/**
	 * Passed as the owner tag to the save question dialog in ShowSaveYNDialog.
	 */
	public final static String TAG = "SURVEYREADY";
	private final static String TextView = null;

	/**
	 * Wraps mCodeInfoArrayList itself, so any change to that list must be followed by
	 * notifyDataSetChanged to show in the dropdown.
	 */
	private AutoCompleteTextAdapter mAdapter;
	/**
	 * Holds only real code names (loaded from the file or added through receiveCODE), without the
	 * three fixed entries; it is handed to CodeManager as "codelist".
	 */
	private ArrayList<String> mCodeNameArrayList;
	/**
	 * Dropdown entries in display order: loaded or added codes first (each prepended at index 0),
	 * then the fixed none, Add and Delete entries.
	 */
	private ArrayList<CodeInfo> mCodeInfoArrayList;

	/**
	 * ll_Total_Set is visible only when Constants.isTotalStation is set.
	 */
	private RelativeLayout ll_pointresult, ll_PointInfo, ll_Total_Set;
	/**
	 * Cached so that onCreateView inflates only once; later calls return the same view after
	 * onDestroyView has detached it.
	 */
	View mView;
	ViewGroup mViewGroup;
	/**
	 * Set in onClick: 1 when the auto line switch is off, 16 for a line, 2 for a polygon; InitView
	 * restores the controls from it.
	 */
	private byte mSurveyType 		= 1; // survey type
	private double mAntHeight 		= 0; // Height of Antenna
	private String mPointName 		= ""; // point name
	private String mCodeName  		= ""; // code name
	private boolean mPolylineMix 	= false; // Survey mix type
	/**
	 * 19 when the "before" connect style is chosen for a line and 20 otherwise; 0 until a line has
	 * been chosen.
	 */
	private byte mPolylineType  	= 0; // poly line type
	/**
	 * Previous measured point. The display reads DATA_1 and DATA_2 as horizontal and vertical
	 * precision, DATA_3 as Y(E), DATA_4 as X(N) and DATA_5 as height.
	 */
	BasicVO mLastPointInfo;
	/**
	 * Taken from the "MODE" argument with "" as the default, so the equals("calibration") checks
	 * never see null.
	 */
	String mode;
	private SurveyModule mSurveyModule;

	private AutoCompleteTextView auto_edt_CodeName;
	private EditText edt_PointName;
	private EditText edt_Memo;
	private EditText edt_antHeight;
	public Button btn_st;
	public Button btn_end;
	private ImageButton btn_SearchCode, btn_choice_code;
	private Switch chk_auto_line;
	private CheckBox chk_line_mix;
	private RadioGroup rdg_polyline_connect_style;
	private RadioButton rdb_line, rdb_polygon, rdb_polyline_before, rdb_polyline_before_before;
	private TextView txt_interval;
	private Button btn_total_style;
	private GeoEventListener mCallBack;

	Context mCtx;
	CodeInfo codeinfo;
	public boolean CODE_FLAG=true;
	String Prj_name;
	/**
	 * Set by an add in receiveCODE so that onResume shows the newly added first code when this
	 * fragment returns.
	 */
	public Boolean checkAddCode = false;

	String selected_file;
	String prj_path;
	String path;
	/**
	 * Becomes true on start attempts, on the save dialog result and on confirming a give-up; it is
	 * never reset here.
	 */
	private boolean ReceiveEvent=false;

	/**
	 * The tag this fragment was created with, passed back with each survey callback so the host
	 * knows the caller.
	 */
	String tempTAG;

	/**
	 * Writes the tag into the caller's bundle and uses that same bundle as the arguments, so the
	 * bundle must not be null and must already carry the keys onCreate reads.
	 */
	public static SurveyReadyFragment newInstance(Bundle bundle, String TAG) {
		SurveyReadyFragment mSurveyReadyFragment = new SurveyReadyFragment();
		bundle.putString("TAG", TAG);
		mSurveyReadyFragment.setArguments(bundle);
		return mSurveyReadyFragment;
	}	

	@Override
	public void onAttach(Activity activity) {		
		super.onAttach(activity);
		// The host activity must implement GeoEventListener; any other host makes this cast throw
		// ClassCastException on attach.
		mCallBack = (GeoEventListener) activity;
	}

	/**
	 * Every value comes from the arguments with a default, except the last point name, which is
	 * read from the current settings.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		//fragment를 생성할 때 데이터 값을 넣어준다.
		mSurveyType = getArguments().getByte("SURVEY_MODE", (byte) 1);
		mPointName = Constants.CurrentSettings.getLastPointName();
		mCodeName = getArguments().getString("CODENAME", "");
		mAntHeight = getArguments().getDouble("ANT_HEIGHT", 0);
		mPolylineMix = getArguments().getBoolean("MIXPOLYLINE", false);
		mPolylineType = getArguments().getByte("POLYLINETYPE", (byte) 0);
		mLastPointInfo = getArguments().getParcelable("LASTINFOVO");
		mSurveyModule = (SurveyModule) getArguments().getSerializable("SURVEYMODULE");
		mode = getArguments().getString("MODE","");
		tempTAG = getArguments().getString("TAG");
		// Proposes the next point name: "1" when the comparison with the empty literal matches,
		// otherwise the successor that FunctionClass.getNextPointName computes from the last saved
		// name.
		if(mPointName=="")
			mPointName = "1";
		else
			mPointName = FunctionClass.getNextPointName(mPointName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		

		// Any exception thrown during the two init calls is swallowed, so a failure leaves the
		// view only partly wired, without an error.
		if(mView == null) {
			mViewGroup = container;
			mView = inflater.inflate(R.layout.survey_ready, container, false);
			try {					
				InitArrayList_AutoCompleteTextView();
				InitView();

			} catch(Exception e) {
			}

			// On API 16 and lower, the point info and auto line panels get an explicit translucent
			// background.
			if(android.os.Build.VERSION.SDK_INT <= 16)
			{
				((RelativeLayout)mView.findViewById(R.id.rl_pointInfo)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));
				((RelativeLayout)mView.findViewById(R.id.rl_AutoLine)).setBackgroundColor(Color.parseColor("#CBEEEEFF"));

			}
		}
		return mView;
	}	

	/**
	 * The cached view must lose its parent before the next onCreateView returns it, because a view
	 * that still has a parent cannot be added to another container.
	 */
	@Override
	public void onDestroyView() {		
		super.onDestroyView();

		// 부모에서 뷰를 분리한다.
		mViewGroup.removeView((View) mView.getParent());
		((ViewGroup)mView.getParent()).removeView(mView);

		// Saves the code list each time the view goes away, so names added during this visit
		// persist even without a measurement.
		WriteCodeInfoSettings();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * True for any text Double.parseDouble accepts, for example "1.5", "-2" or "1e3"; used to
	 * check the height before it is parsed for the bundle.
	 */
	private static boolean isNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch(NumberFormatException e) {
			return false;
		}
	}

	/**
	 * True only when the map has a "RefMP_point" layer; GetLayerIndex reports -1 when the layer is
	 * absent.
	 */
	public boolean CheckMPBPLayer()
	{
		boolean CheckLayer = false;

		if(MainActivity.map.GetLayerIndex("RefMP_point")!=-1)
		{
			CheckLayer = true;
		}

		return CheckLayer;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.auto_edt_CodeName:
			auto_edt_CodeName.showDropDown();
			break;
		case R.id.btn_st:
			// Without a connected device the click ends with a toast; none of the checks below
			// run.
			if(!Constants.ConnectedDevice)
			{
				Toast.makeText(getActivity(), getString(R.string.survey_ready_devices_not_connect), Toast.LENGTH_SHORT).show();
			}
			else
			{
				// A total station measurement requires the benchmark layer to exist first.
				if(Constants.isTotalStation && !CheckMPBPLayer())
				{									
					Toast.makeText(getActivity(), R.string.NEED_benchmark, Toast.LENGTH_SHORT).show();
				}	
				else
				{
					//동기화용 변수 처리
					ReceiveEvent = true;

					// The checks run in order and stop at the first failure with a single toast.
					// ReceiveEvent was set just above, so the host sees an event even when a check
					// fails.
					if(Constants.CHECK_ENGINE == false){
						Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
					}else if("".equals(auto_edt_CodeName.getText().toString().trim())) {
						Toast.makeText(getActivity(), R.string.INSERT_CODE_NAME, Toast.LENGTH_SHORT).show();
					} else if("".equals(edt_PointName.getText().toString().trim())) {
						Toast.makeText(getActivity(), R.string.INSERT_POINT_NAME, Toast.LENGTH_SHORT).show();
					} else if("".equals(edt_antHeight.getText().toString().trim())) {
						Toast.makeText(getActivity(), R.string.CHECK_ANT_HEIGHT, Toast.LENGTH_SHORT).show();
					} else if(!isNumber(edt_antHeight.getText().toString().trim())) {
						Toast.makeText(getActivity(), R.string.CHECK_ANT_HEIGHT, Toast.LENGTH_SHORT).show();
					} else if(FunctionClass.isDuplicatedPoint(edt_PointName.getText().toString())) {
						Toast.makeText(getActivity(), R.string.DUPLICATED_POINT, Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().contains(".")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().contains(",")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().contains("*")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().contains(":")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().contains("?")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().contains("<")||auto_edt_CodeName.getText().toString().contains(">")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().contains("/")||auto_edt_CodeName.getText().toString().contains("|")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().equals("RefMP")||auto_edt_CodeName.getText().toString().equals("RefBP")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().equals("refmp")||auto_edt_CodeName.getText().toString().equals("refbp")){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
					}else if(auto_edt_CodeName.getText().toString().contains(getString(R.string.STAKEOUT_POINT))){
						Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
					}else{
						// Closes this fragment before the bundle is built; the values are still
						// read from the views this fragment keeps.
						getActivity().onBackPressed();
						Bundle bundle = new Bundle();
						// A new typed code that is neither "none" nor already known is prepended
						// to mCodeInfoArrayList with the default symbol and saved to the job file
						// right away. mCodeNameArrayList is not changed here.
						if(!getString(R.string.non_point).equals(auto_edt_CodeName.getText().toString().trim()) && !mCodeNameArrayList.contains(auto_edt_CodeName.getText().toString().trim()))
						{
							mCodeInfoArrayList.add(0, CodeInfo.newInstance(Constants.CODE_DIRECTORY+"/"+"symbol/"+"없음"+".png", auto_edt_CodeName.getText().toString()));
							auto_edt_CodeName.setAdapter(mAdapter);
							mAdapter.notifyDataSetChanged();
							WriteCodeInfoSettings();
						}
						// Maps the controls to codes. Switch on with line and "before" gives type
						// 16 and polyline type 19; line with the other style gives 16 and 20;
						// polygon gives 2 and keeps the previous polyline type; switch off gives
						// 1.
						if(chk_auto_line.isChecked()) {
							if(rdb_line.isChecked()) {
								mSurveyType = 16;
								if (rdb_polyline_before.isChecked())
									mPolylineType = 19;
								else
									mPolylineType = 20;
							} else if(rdb_polygon.isChecked()) {
								mSurveyType = 2;
							}
						} else {
							mSurveyType = 1;
						}

						mPointName = edt_PointName.getText().toString().trim();
						mCodeName = auto_edt_CodeName.getText().toString().trim();
						bundle.putString("POINTNAME", mPointName);
						bundle.putString("CODENAME", mCodeName);
						bundle.putByte("SURVEY_MODE", mSurveyType);
						// Safe to parse here because the isNumber check above has already passed
						// for this trimmed text.
						bundle.putDouble("ANT_HEIGHT", Double.parseDouble(edt_antHeight.getText().toString().trim()));
						bundle.putString("MEMO", edt_Memo.getText().toString());
						bundle.putByte("POLYLINETYPE", mPolylineType);
						// Stored inverted from the checkbox; InitView sets the checkbox to the
						// inverse of MIXPOLYLINE, so the value round-trips.
						bundle.putBoolean("MIXPOLYLINE", !chk_line_mix.isChecked());
						Constants.CurrentSettings.setLastCodeName(mCodeName, false);
						if(Constants.isTotalStation){
							Constants.SaveTargetH =	Double.parseDouble(edt_antHeight.getText().toString());
							Constants.CurrentSettings.setAntennaHeight(Double.parseDouble(edt_antHeight.getText().toString().trim()), false);
						}
						Constants.FragmentName = "SurveyReady_Save";
						Constants.CurrentSettings.saveToFile(false);

						// Calibration mode sends the start bundle only to
						// setReadyCalibrationMeasure; none of the measure style callbacks below
						// are used.
						if(mode.equals("calibration")){
							bundle.putString("TYPE", "start");
							bundle.putString("POINT_NAME", mPointName );

							if(mode.equals("calibration"))
								mCallBack.setReadyCalibrationMeasure(bundle);
						}else{
							// Styles 0 and 2 and the polygon case of style 1 go straight to
							// setReadyForSurveyData; other style values send nothing.
							switch(Constants.CurrentSettings.getMeasureStyle()){
							case 0:
								mCallBack.setReadyForSurveyData(bundle, tempTAG);
								break;
							case 1:
								// With road map control, the bundle also carries the entered
								// height minus the stored height, for example 1.800 − 1.500 =
								// 0.300. The stored height is read before the setAntennaHeight
								// call after this switch.
								if(Constants.boolRoadMapControl){
									double ant_h = Double.parseDouble(edt_antHeight.getText().toString());
									double _minusAntHeight = ant_h - Constants.CurrentSettings.getAntennaHeight(); 
									bundle.putDouble("ANT_HEIGHT_MINUS", _minusAntHeight);
									mCallBack.setSavePoint(bundle, tempTAG);
								}else{
									// For non-polygon types in style 1, the code, memo and types
									// are copied into Constants for the host to use.
									if(mSurveyType == 2){
										mCallBack.setReadyForSurveyData(bundle, tempTAG);
									}else{
										Constants.checkFirst = false;

										Constants.setCodename = mCodeName;
										Constants.setMemo = edt_Memo.getText().toString();
										Constants.setPolylineStyle = mPolylineType;
										Constants.setSurveyType = mSurveyType;
										// Converts the polyline type to a line index: 19 gives 0,
										// 20 gives 1, anything else gives 2, which skips
										// SetViewLine. For example, a point survey with the
										// default type 0 draws no line.
										int checklinetype;
										if(mPolylineType == 19)
										{
											checklinetype =0;
										}else if(mPolylineType == 20){
											checklinetype =1;
										}else{
											checklinetype =2;
										}

										mCallBack.setReadyForSurveyData(bundle, tempTAG);
										if(checklinetype != 2)
										{
											mCallBack.SetViewLine(checklinetype, mCodeName);
										}
									}
								}
								break;
							case 2:
								mCallBack.setReadyForSurveyData(bundle, tempTAG);
								break;
							default:
								break;
							}	
						}

						// The height is stored for every station type, then the map control is
						// told to pick it up.
						Constants.CurrentSettings.setAntennaHeight(Double.parseDouble(edt_antHeight.getText().toString()), false);			
						mCallBack.setMapControlAntennaHeight();

						// Only for a total station with target "P" is the value also saved as the
						// total station antenna height.
						if(Constants.isTotalStation && Constants.CurrentSettings.getTotalTarget().equals("P")){
							Constants.CurrentSettings.setTotalAntHeight(Double.valueOf(edt_antHeight.getText().toString()), true);
						}

						Constants.CheckSurvey = true;
					}

				} // 버튼이 정상적으로 입력되었을 때
			}
			break;
		// In calibration mode, a cancel bundle with an empty point name is sent before the
		// fragment closes.
		case R.id.btn_end:
			if(mode.equals("calibration")){
				Bundle bundle = new Bundle();
				bundle.putString("TYPE", "cancel");
				bundle.putString("POINT_NAME", "");
				mCallBack.setReadyCalibrationMeasure(bundle);
				getActivity().onBackPressed();	
			}else{
				getActivity().onBackPressed();
			}


			break;
		case R.id.btn_total_style :
			// When the job count check fails, only a warning dialog is shown and the benchmark
			// setup is not offered.
			if( !FunctionClass.CheckJobFiledCount()){
				new CustomDialog(getActivity(), R.style.cust_dialog, 47,getString(R.string.basicmenu_warning), "SURVEYREADY").show();
			}else{
				// If a benchmark layer already exists, the user must confirm before the benchmark
				// setup dialog opens again; choosing No does nothing.
				if(MainActivity.map.GetLayerIndex("RefMP_point")>-1){
					//기준점이 등록된 경우
					AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(mCtx);
					alert_pointgiveup.setMessage(R.string.ReSet_BenchMark)
					.setCancelable(false)
					.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							// 기준점 다시 설정
							new CustomDialog(mCtx, R.style.cust_dialog, 31,getResources().getString(R.string.BenchMark_Set), "SURVEYREADY").show();
						}
					})
					.setNegativeButton(R.string.No, new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
						}
					});

					AlertDialog alert = alert_pointgiveup.create();
					alert.show();
				}else{
					//기준점이 등록되지 않은 경우
					new CustomDialog(mCtx, R.style.cust_dialog, 31,getResources().getString(R.string.BenchMark_Set), "SURVEYREADY").show();	
				}
			}
			break;
		case R.id.btn_choice_code:
			auto_edt_CodeName.showDropDown();
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the lists and adapter, loads the job's code file, then picks the initial code text.
	 * The result is LASTCODE if it appears as a line of the file; otherwise "none" if LASTCODE is
	 * empty or "none"; otherwise the first list entry.
	 */
	private void InitArrayList_AutoCompleteTextView() {
		mCodeInfoArrayList = new ArrayList<CodeInfo>();
		mCodeNameArrayList = new ArrayList<String>();

		auto_edt_CodeName = (AutoCompleteTextView)mView.findViewById(R.id.auto_edt_CodeName);
		mAdapter = new AutoCompleteTextAdapter(getActivity(), 0, mCodeInfoArrayList);
		auto_edt_CodeName.setAdapter(mAdapter);
		String Path  = Constants.CurrentSettings.getOpenedJobPath();
		String JobName = Constants.CurrentSettings.getOpenedJob();
		// Example: job path "/jobs" and job "A" give "/jobs/A_setting.csv".
		String FileFullPath = Path+"/"+JobName+"_setting.csv";
		ReadCodeInfoSettings(FileFullPath);

		// ReadCodeInfoSettings sets the text on both of its success paths, so this branch usually
		// replaces it with the first list entry, which is the last line of the file.
		if(auto_edt_CodeName.getText().toString().equals("")||auto_edt_CodeName.getText().toString()==null){
			auto_edt_CodeName.setText(getString(R.string.non_point));
		}else{
			auto_edt_CodeName.setText(mCodeInfoArrayList.get(0).getCodeName());
		}

		auto_edt_CodeName.setOnClickListener(this);
		if(Constants.LASTCODE.equals("")||Constants.LASTCODE.equals(getString(R.string.non_point))){
			auto_edt_CodeName.setText(getString(R.string.non_point));
		}

		// A second pass over the same file looks for an exact line equal to LASTCODE. If the file
		// is missing, the exception is only printed and the earlier text stays.
		try {
			FileInputStream fis = new FileInputStream(FileFullPath);
			BufferedReader bufferReader = new BufferedReader(new InputStreamReader(fis, "euc-kr"));

			String tmp = "";
			while ((tmp = bufferReader.readLine()) != null) {
				if(tmp.equals(Constants.LASTCODE)) {
					auto_edt_CodeName.setText(Constants.LASTCODE);
					break;
				}
			}
			fis.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Requires mView and the code field from InitArrayList_AutoCompleteTextView; mCtx set here is
	 * used later by the dialogs and toasts.
	 */
	private void InitView() {
		mCtx = getActivity();
		if(Constants.isTotalStation){
			ll_Total_Set = (RelativeLayout)mView.findViewById(R.id.ll_Total);
			ll_Total_Set.setVisibility(View.VISIBLE);
		}else{
			ll_Total_Set = (RelativeLayout)mView.findViewById(R.id.ll_Total);
			ll_Total_Set.setVisibility(View.GONE);
		}

		btn_total_style = (Button)mView.findViewById(R.id.btn_total_style);
		btn_total_style.setOnClickListener(this);

		btn_SearchCode = (ImageButton)mView.findViewById(R.id.btn_SearchCode);
		edt_PointName = (EditText)mView.findViewById(R.id.edt_PointName);
		edt_Memo = (EditText)mView.findViewById(R.id.edt_Memo);
		edt_antHeight = (EditText)mView.findViewById(R.id.edt_antHeight);
		chk_auto_line = (Switch)mView.findViewById(R.id.chk_auto_line);
		chk_auto_line.setOnCheckedChangeListener(this);
		// Turned off after the listener is attached, so the default state is point survey with the
		// line options disabled.
		chk_auto_line.setChecked(false);
		chk_line_mix = (CheckBox)mView.findViewById(R.id.chk_line_mix);
		rdg_polyline_connect_style = (RadioGroup)mView.findViewById(R.id.rdg_polyline_connect_style);
		rdb_line = (RadioButton)mView.findViewById(R.id.rdb_line);
		rdb_polygon = (RadioButton)mView.findViewById(R.id.rdb_polygon);
		rdb_polyline_before = (RadioButton)mView.findViewById(R.id.rdb_polyline_before);
		rdb_polyline_before_before = (RadioButton)mView.findViewById(R.id.rdb_polyline_before_before);

		// Default shape is a line with the "before" connect style; values from the arguments
		// override this further down.
		rdb_line.setChecked(true);
		rdb_polygon.setChecked(false);
		rdb_polyline_before.setChecked(true);
		rdb_polyline_before_before.setChecked(false);



		ll_pointresult =(RelativeLayout)mView.findViewById(R.id.ll_pointresult);
		txt_interval = (TextView)mView.findViewById(R.id.txt_intervalHeight);
		btn_choice_code = (ImageButton)mView.findViewById(R.id.btn_choice_code);
		btn_choice_code.setOnClickListener(this);

		if(Constants.isTotalStation){
			txt_interval.setText(R.string.txt_AntennaTargetHeight);
		}else{
			txt_interval.setText(R.string.txt_AntennaHeight);
		}

		// Choosing a line shows the connect style group and mix checkbox; leaving the line hides
		// only the checkbox, and the polygon listener hides the group.
		rdb_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					rdg_polyline_connect_style.setVisibility(View.VISIBLE);
					chk_line_mix.setVisibility(View.VISIBLE);
				}
				else{
					chk_line_mix.setVisibility(View.GONE);
				}
			}
		});

		// INVISIBLE keeps the group's space in the layout, so the panel height does not jump when
		// switching to polygon.
		rdb_polygon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					rdg_polyline_connect_style.setVisibility(View.INVISIBLE);
				}
			}
		});



		// The shared onCheckedChanged acts only on chk_auto_line, so this registration and the
		// direct calls below for the radio buttons change nothing beyond what setChecked does.
		rdb_polyline_before.setOnCheckedChangeListener(this);
		rdb_polyline_before_before.setOnCheckedChangeListener(this);

		btn_SearchCode.setOnClickListener(this);
		// Picking the Add or Delete entry starts an action instead of choosing a code; the field
		// first holds that entry's text, which is why it is compared here.
		auto_edt_CodeName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,	View view, int position, long id) {
				if (getString(R.string.Add).equals(auto_edt_CodeName.getText().toString())) {
					int pngcount;
					path=Constants.CODE_DIRECTORY+"/"+"symbol/";
					// Adding is refused when the number of png symbols equals the code count plus
					// one; for example, 6 files and 5 codes show the toast and restore the first
					// entry.
					pngcount = JPGcounter(path);
					if(pngcount == mCodeNameArrayList.size()+1)	{
						Toast.makeText(mCtx, R.string.ADD_CODE_DISABLE, Toast.LENGTH_SHORT).show();			
						codeinfo = mCodeInfoArrayList.get(0);
						auto_edt_CodeName.setText(codeinfo.getCodeName());	  
					}
					else{
						try{
							Bundle bundle = new Bundle();
							bundle.putStringArrayList("codelist", mCodeNameArrayList);
							bundle.putString("method",getString(R.string.Add));
							codeinfo = mCodeInfoArrayList.get(0);
							auto_edt_CodeName.setText(codeinfo.getCodeName());

							MainActivity.ReplaceFragment(CodeManager.newinstance(bundle),true, "CODEMANAGER" ,0,0);
						}
						catch(Exception eee)
						{eee.getMessage().replace("1", "2");}
					}
				}else if(getString(R.string.Delete).equals(auto_edt_CodeName.getText().toString()))
				{

					// The three fixed entries always exist, so more than three means at least one
					// real code can be deleted.
					if(3 < mCodeInfoArrayList.size())
					{
						try{
							Bundle bundle = new Bundle();
							bundle.putStringArrayList("codelist", mCodeNameArrayList);
							bundle.putString("method", getString(R.string.Delete));
							auto_edt_CodeName.setText(getString(R.string.non_point));
							MainActivity.ReplaceFragment(CodeManager.newinstance(bundle),true, "CODEMANAGER" ,0,0);
						}
						catch(Exception eee)
						{eee.getMessage().replace("1", "2");}
					}
					else{
						Toast.makeText(mCtx, R.string.DELEETE_DISABLE, Toast.LENGTH_SHORT).show();
						auto_edt_CodeName.setText(getString(R.string.non_point));
					}
				}
			}
		});

		// The height is shown with three decimals from the stored settings, not from the
		// ANT_HEIGHT argument read in onCreate.
		edt_PointName.setText(mPointName);
		edt_antHeight.setText(FunctionClass.getdoublePoint_0_3f(Constants.CurrentSettings.getAntennaHeight()));
		//UI를 구현합니다.
		btn_st = (Button) mView.findViewById(R.id.btn_st);
		btn_st.setOnClickListener(this);
		btn_end = (Button) mView.findViewById(R.id.btn_end);
		btn_end.setOnClickListener(this);

		// Syncs the enabled state with the switch being off, then turns it on for any non-point
		// survey type passed in.
		onCheckedChanged(chk_auto_line, false);
		if (mSurveyType != 1) {
			chk_auto_line.setChecked(true);
			onCheckedChanged(chk_auto_line, true);
		}

		// Inverse of the stored flag, matching how onClick writes MIXPOLYLINE back.
		chk_line_mix.setChecked(!mPolylineMix);
		switch(mSurveyType) {
		case 2:
			rdb_polygon.setChecked(true);
			onCheckedChanged(rdb_polygon, true);
			break;
		case 16:
			rdb_line.setChecked(true);
			onCheckedChanged(rdb_line, true);
			break;
		}

		// Restores the connect style only for the known codes 19 and 20; any other value keeps the
		// default "before".
		switch(mPolylineType) {
		case 19:
			rdb_polyline_before.setChecked(true);
			onCheckedChanged(rdb_polyline_before, true);
			break;
		case 20:
			rdb_polyline_before_before.setChecked(true);
			onCheckedChanged(rdb_polyline_before_before, true);
			break;
		}

		// 이전점 정보
		if(mLastPointInfo != null) {
			// Shows the previous point panel. During a stakeout it also shows the target point
			// minus the last point, with four decimals.
			ll_PointInfo = (RelativeLayout)mView.findViewById(R.id.ll_PointInfo);
			ll_PointInfo.setVisibility(View.VISIBLE);
			if(SurveyStakeOutMapControl.isStakeOutStartNow()||RoadMapControl.isStakeOutStartNow()){
				ll_pointresult.setVisibility(View.VISIBLE);

				// Stays an empty Point when no fragment is found under "DEFAULTMAPCONTROL", so the
				// differences are then taken from that empty point.
				Point selectTargetPoint = new Point();
				SurveyStakeOutMapControl tempSurveyStakeOutMapControl = null;

				tempSurveyStakeOutMapControl = (SurveyStakeOutMapControl)MainActivity.findFragmentByTAG("DEFAULTMAPCONTROL");			  

				if(tempSurveyStakeOutMapControl != null)
				{
					selectTargetPoint = tempSurveyStakeOutMapControl.getSelectTargetPoint();
				}

				if(mLastPointInfo != null && selectTargetPoint != null) {
					// Example: target X 100.0 and DATA_3 "99.9875" give "0.0125". The X label
					// shows the Y difference and the reverse, matching the panel below, where X(N)
					// shows DATA_4.
					String strX = FunctionClass.getdoublePoint_0_4f(selectTargetPoint.GetX() - Double.parseDouble(mLastPointInfo.getDATA_3()));
					String strY = FunctionClass.getdoublePoint_0_4f(selectTargetPoint.GetY() - Double.parseDouble(mLastPointInfo.getDATA_4()));
					String strZ = FunctionClass.getdoublePoint_0_4f(selectTargetPoint.GetZ() - Double.parseDouble(mLastPointInfo.getDATA_5()));

					if((Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13))
					{
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
					}else
					{
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
					}
				}
			}else{
				ll_pointresult.setVisibility(View.GONE);
			}
			((TextView)ll_PointInfo.findViewById(R.id.txt_lastPoint)).setText(getString(R.string.POINT_INFO));

			// For coordinate values 12 and 13, the same fields are labelled latitude, longitude
			// and height instead of X(N), Y(E) and Z(H).
			if((Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13))
			{
				((TextView)ll_PointInfo.findViewById(R.id.txt_X)).setText(getString(R.string.Latitude) + " : " + mLastPointInfo.getDATA_4());
				((TextView)ll_PointInfo.findViewById(R.id.txt_Y)).setText(getString(R.string.Longitude) + " : " + mLastPointInfo.getDATA_3());
				((TextView)ll_PointInfo.findViewById(R.id.txt_Z)).setText(getString(R.string.Height) + " : " + mLastPointInfo.getDATA_5());				
			}else
			{
				((TextView)ll_PointInfo.findViewById(R.id.txt_X)).setText("X(N) : " + mLastPointInfo.getDATA_4());
				((TextView)ll_PointInfo.findViewById(R.id.txt_Y)).setText("Y(E) : " + mLastPointInfo.getDATA_3());
				((TextView)ll_PointInfo.findViewById(R.id.txt_Z)).setText("Z(H) : " + mLastPointInfo.getDATA_5());			
			}
			((TextView)ll_PointInfo.findViewById(R.id.txt_HDOP)).setText(getString(R.string.HorizontalPrecision) + " : " + mLastPointInfo.getDATA_1());
			((TextView)ll_PointInfo.findViewById(R.id.txt_VDOP)).setText(getString(R.string.VerticalPrecision) + " : " + mLastPointInfo.getDATA_2());

		}else {
			ll_PointInfo=(RelativeLayout)mView.findViewById(R.id.ll_PointInfo);
			ll_PointInfo.setVisibility(View.GONE);
		}

		// Calibration measures a single point, so the auto line panel is hidden.
		if(mode.equals("calibration")){
			RelativeLayout RL_Autoline = (RelativeLayout)mView.findViewById(R.id.rl_AutoLine);
			RL_Autoline.setVisibility(View.GONE);
		}

		// Style 0 reads Start; style 1 reads Save unless road map control is active; other styles
		// keep the label from the layout.
		switch(Constants.CurrentSettings.getMeasureStyle()){
		case 0:
			btn_st.setText(getString(R.string.Start));
			break;
		case 1:
			if(Constants.boolRoadMapControl)
				btn_st.setText(getString(R.string.Start));
			else
				btn_st.setText(getString(R.string.Save));
			break;
		default:
			break;
		}

		// For a total station, device 2 forces target "P" and the stored height; otherwise target
		// "N" shows a height of 0.0.
		if(Constants.isTotalStation){
			if(Constants.TotalDeviceName  == 2){
				edt_antHeight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
				Constants.CurrentSettings.setTotalTarget("P",true);		
			}else{
				if(Constants.CurrentSettings.getTotalTarget().equals("N")){		
					edt_antHeight.setText("0.0");
				}else{
					edt_antHeight.setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
				}
			}
		}
		// Marks this screen as active in the shared Constants; onClick changes it to
		// "SurveyReady_Save" on a successful start.
		Constants.FragmentName = "SurveyReady";
	}

	/**
	 * After codes have been added, the first entry, which is the newest added code, is placed in
	 * the field again.
	 */
	@Override
	public void onResume() {		
		super.onResume();
		if(checkAddCode)
		{
			auto_edt_CodeName.setText(mCodeInfoArrayList.get(0).getCodeName());
		}
	}
	//---------------------------------------------------code adding and deleting method------------------------------------------

	public void receiveCODE(Bundle bundle)
	{

		// Handles the CodeManager result. An add prepends each selected name to both lists, so
		// adding ["A","B"] leaves B first and shown. A delete removes each name's first match and
		// then shows "none". Both paths rewrite the job file.
		ArrayList<String> addcodes = new ArrayList<String>();
		// "addNdel" true means add and false means delete; a missing key reads as false, which is
		// treated as a delete.
		CODE_FLAG =  bundle.getBoolean("addNdel");

		//true = add
		//false = delete
		ArrayList<String> select_item = bundle.getStringArrayList("select_item");

		if(CODE_FLAG)
		{
			checkAddCode = true;
			for(int i = 0; i < select_item.size() ; i++)
			{
				String SymbolPath = Constants.CODE_DIRECTORY+"/"+"symbol/"+select_item.get(i)+".png";
				mCodeInfoArrayList.add(0, CodeInfo.newInstance(SymbolPath, select_item.get(i)));
				mCodeNameArrayList.add(0, select_item.get(i));
			}

			auto_edt_CodeName.setAdapter(mAdapter);
			auto_edt_CodeName.setText(mCodeInfoArrayList.get(0).getCodeName());
			mAdapter.notifyDataSetChanged();

			WriteCodeInfoSettings();
			Toast.makeText(mCtx, String.valueOf(select_item.size())+getString(R.string.ADDED_POINT), Toast.LENGTH_SHORT).show();


		}else
		{
			checkAddCode = false;
			// The toast after the loop reports how many names were requested, even when some were
			// not found.
			for(int i = 0; i < select_item.size() ; i++)
			{
				String SymbolPath = Constants.CODE_DIRECTORY+"/"+"symbol/"+select_item.get(i)+".png";
				try{
					// Uses the index found in mCodeInfoArrayList to remove from mCodeNameArrayList
					// as well; any exception this throws is swallowed and the loop goes on to the
					// next name.
					for(int j = 0; j < mCodeInfoArrayList.size() ; j++)
					{
						if(mCodeInfoArrayList.get(j).CodeName.equals(select_item.get(i)))
						{
							mCodeInfoArrayList.remove(j);
							mCodeNameArrayList.remove(j);
							break;
						}
					}
				}catch(Exception e){
				}
			}

			// The field briefly gets the first entry's name and is then overwritten with "none".
			mAdapter.setDropDownViewResource(0);
			codeinfo = mCodeInfoArrayList.get(0);
			auto_edt_CodeName.setText(codeinfo.getCodeName());
			auto_edt_CodeName.setText(getString(R.string.non_point));
			WriteCodeInfoSettings();

			Toast.makeText(mCtx, String.valueOf(select_item.size())+getString(R.string.DELETED_POINT), Toast.LENGTH_SHORT).show();
		}
	}

	//--------------------------------------------------------------------------------------------------------------------
	private int JPGcounter(String path) {
		FilenameFilter fileFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				return name.endsWith("png");
			}
		};

		File files = new File(path);
		File[] list = files.listFiles(fileFilter);
		return list.length;
	}

	//config file read
	private boolean ReadCodeInfoSettings(String _FilePath){
		if(mCodeInfoArrayList.size()>0)
			mCodeInfoArrayList.clear();

		// The "none" entry uses the default symbol file, which also serves as the fallback symbol
		// for codes without their own png.
		mCodeInfoArrayList.add(CodeInfo.newInstance(Constants.CODE_DIRECTORY+"/"+"symbol/"+"없음"+".png", getString(R.string.non_point)));	
		mCodeInfoArrayList.add(CodeInfo.newInstance("", getString(R.string.Add)));
		mCodeInfoArrayList.add(CodeInfo.newInstance("", getString(R.string.Delete)));

		File CodeInfoFile = new File(_FilePath);
		if(!CodeInfoFile.exists()) {
			
			if(mCodeNameArrayList.size()>3){
				auto_edt_CodeName.setText(mCodeNameArrayList.get(0).toString());
			}else{
				auto_edt_CodeName.setText(R.string.non_point);
			}
			mAdapter.notifyDataSetChanged();
			return true;

		}else{
			try {
				FileInputStream fis = new FileInputStream(_FilePath);
				BufferedReader bufferReader = new BufferedReader(new InputStreamReader(fis, "euc-kr"));

				String tmp = "";
				while ((tmp = bufferReader.readLine()) != null) {

					String SymbolPath;
					if(new File(Constants.CODE_DIRECTORY+"/"+"symbol/"+tmp+".png").exists())
						SymbolPath = Constants.CODE_DIRECTORY+"/"+"symbol/"+tmp+".png";
					else
						SymbolPath = Constants.CODE_DIRECTORY+"/"+"symbol/"+"없음"+".png";
					// Prepending reverses the file order, while WriteCodeInfoSettings writes in
					// list order, so a file A, B is written back as B, A.
					mCodeInfoArrayList.add(0, CodeInfo.newInstance(SymbolPath, tmp));
					mCodeNameArrayList.add(0, tmp);

				}
				fis.close();	

				// A loaded name goes into the field only when at least four names were read;
				// otherwise "none" is shown.
				if(mCodeNameArrayList.size()>3){
					auto_edt_CodeName.setText(mCodeNameArrayList.get(0).toString());
				}else{
					auto_edt_CodeName.setText(R.string.non_point);
				}

				return true;
			} catch(Exception e) {
				return false;
			}}
	}

	//config file write
	private boolean WriteCodeInfoSettings(){

		// Rebuilds the job's code file from scratch, using the same path scheme as the reader.
		String Path = Constants.CurrentSettings.getOpenedJobPath();
		String JobName = Constants.CurrentSettings.getOpenedJob();
		String FileFullPath = Path+"/"+JobName+"_setting.csv";

		File CodeInfoFile = new File(FileFullPath);
		// The old file is deleted first, so a failure while writing leaves the job with fewer
		// saved codes or none.
		if(CodeInfoFile.exists()) {
			CodeInfoFile.delete();
		}

		try {
			CodeInfoFile.createNewFile();
			FileOutputStream fOut = new FileOutputStream(CodeInfoFile);
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut, "euc-kr");
			try {
				for(int i = 0; i < mCodeInfoArrayList.size(); i++) {
					String tmp_str = mCodeInfoArrayList.get(i).getCodeName();
					// The three fixed entries are skipped without regard to case; every other
					// name, including duplicates, is written on its own line.
					if(!tmp_str.equalsIgnoreCase(getString(R.string.Add)) &&
							!tmp_str.equalsIgnoreCase(getString(R.string.Delete)) &&
							!tmp_str.equalsIgnoreCase(getString(R.string.non_point))){
						myOutWriter.append(tmp_str);
						myOutWriter.append("\n");   										
					}
				}
				myOutWriter.close();
				fOut.close();

				return true;
			}catch(Exception ex) {
				return false;
			}
		} catch(Exception e) {
			return false;
		}
	}

	/** Object of CodePath and CodeName **/
	public static class CodeInfo implements Parcelable {
		/**
		 * Path of the symbol image shown next to the name; empty for the Add and Delete entries.
		 */
		private String CodePath = "";
		private String CodeName = "";

		/**
		 * Creates an entry with a symbol path and a code name; the no-argument form leaves both as
		 * "".
		 */
		public static CodeInfo newInstance(String _CodePath, String _CodeName) {
			CodeInfo temp = new CodeInfo();
			temp.setCodePath(_CodePath);
			temp.setCodeName(_CodeName);
			return temp;
		}

		public static CodeInfo newInstance() {
			return new CodeInfo();
		}

		public void setCodePath(String _CodePath) {
			this.CodePath = _CodePath;
		}
		public String getCodePath() {
			return this.CodePath;
		}
		public void setCodeName(String _CodeName) {
			this.CodeName = _CodeName;
		}
		public String getCodeName() {
			return this.CodeName;
		}

		@Override
		public int describeContents() {		
			return 0;
		}

		/**
		 * Writes the path and then the name; anything reading the parcel must read them in that
		 * order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(CodePath);
			dest.writeString(CodeName);
		}
	}

	/** custom array adapter **/
	private class AutoCompleteTextAdapter extends ArrayAdapter {
		/**
		 * The same list object as mCodeInfoArrayList, so the adapter reflects every change made to
		 * that list.
		 */
		private ArrayList<CodeInfo> mItems;

		public AutoCompleteTextAdapter(Context context, int textViewResourceId,	ArrayList<CodeInfo> objects) {
			super(context, textViewResourceId, objects);
			mItems = objects;
		}
		@Override
		public int getCount() {
			return mItems.size();
		}
		@Override
		public Object getItem(int position) {
			// Returns the code name, not the CodeInfo, so the text field receives the plain name
			// when an entry is picked.
			return mItems.get(position).CodeName;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses rows through ViewHolder tags and decodes the symbol from its path on every bind.
		 * The empty path of Add and Delete yields a null bitmap, which clears any image left on a
		 * recycled row.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View holderView = convertView;
			ViewHolder Holder;
			if(holderView == null) {
				Holder = new ViewHolder();
				LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				holderView = vi.inflate(R.layout.code_selector_detail, null);    // 실제로 사용하는 레이아웃

				Holder.img_Code = (ImageView)holderView.findViewById(R.id.img_Code);
				Holder.txt_CodeName = (TextView)holderView.findViewById(R.id.txt_CodeName);

				holderView.setTag(Holder);
			} else {
				Holder = (ViewHolder)holderView.getTag();
			}

			// The check compares a CodeInfo with a String, so it is always true and the decode
			// runs for every row.
			if(!(("").equals(mItems.get(position)))){
				Holder.img_Code.setImageBitmap(BitmapFactory.decodeFile(mItems.get(position).getCodePath()));
			}
			Holder.txt_CodeName.setText(mItems.get(position).getCodeName());

			return holderView;
		}

		private class ViewHolder {
			ImageView img_Code;
			TextView txt_CodeName;
		}       

	}

	/** Type C [CancelConfirm] Dialog **/
	private class CancelCurrentSurvey extends AlertDialog {

		/**
		 * Confirming sets ReceiveEvent, gives up the point on the "DEFAULTMAPCONTROL" fragment and
		 * closes this screen; the constructor also replaces mCallBack with the given context.
		 */
		AlertDialog.Builder mBuilder;

		public CancelCurrentSurvey(Context context, String TAG) {
			super(context);
			mCallBack = (GeoEventListener) context;

			mBuilder = new AlertDialog.Builder(context);

			mBuilder
			.setMessage(getString(R.string.GIVE_UP_POINT_QUESTION))
			.setPositiveButton(R.string.Commit, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					ReceiveEvent = true;
					mCallBack.GiveUpPoint("DEFAULTMAPCONTROL");
					getActivity().onBackPressed();
				}
			})
			.setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener()
			{
				public void onClick(DialogInterface dialog, int id)
				{
					dismiss();
				}
			});

		}

		/**
		 * Shows the dialog built by mBuilder; the AlertDialog that this class extends is never
		 * shown.
		 */
		public void Show()
		{
			mBuilder.show();
		}
	}

	/**
	 * The answer comes back through setSaveYN, with result codes 26 and 27.
	 */
	public void ShowSaveYNDialog(){
		CustomDialog mDlg = new CustomDialog(getActivity(),
				0, 15, getString(R.string.SAVE_QUES), TAG);
		mDlg.show();
	}

	/**
	 * Result 26 reruns the whole start path, including every check, through a simulated click; 27
	 * runs the end path; any other result only sets ReceiveEvent.
	 */
	public void setSaveYN(boolean saved, int Result){
		ReceiveEvent = true;
		switch(Result){
		case 26:{
			btn_st.performClick();
			break;
		}			
		case 27:{
			btn_end.performClick();
			break;
		}
		}
	}

	/**
	 * Lets the host find out whether the user has acted on this screen since it was created.
	 */
	public boolean isReceiveEvent(){
		return ReceiveEvent;
	}

	/**
	 * Shows the successor of the given point name. Returns before calling CheckMechinePoint when
	 * the view is not created yet; exceptions from either step are swallowed.
	 */
	public void SetPointName(String pointName) {
		try {
			String nextPointName = FunctionClass.getNextPointName(pointName);
			if(edt_PointName == null) {
				return;
			}
			// Example: if getNextPointName turns "P9" into "P10", the field shows "P10".
			edt_PointName.setText(nextPointName);
		} catch(Exception e) {

		}

		try {
			mCallBack.CheckMechinePoint();
		} catch(Exception e) {

		}
	}

	/**
	 * Sets the height field from outside; any exception, such as the field not existing yet, is
	 * ignored.
	 */
	public void SetTargetH_antenaH(String Set){		
		try {
			edt_antHeight.setText(Set);
		} catch(Exception e) {

		}
	}

	/**
	 * Only the auto line switch is handled. Turning it on enables the four shape and style radios
	 * and shows the mix checkbox, even when polygon is selected; turning it off hides the checkbox
	 * and disables the radios.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
		case R.id.chk_auto_line:
			if(isChecked){
				rdb_line.setEnabled(true);
				rdb_polygon.setEnabled(true);
				rdb_polyline_before.setEnabled(true);
				rdb_polyline_before_before.setEnabled(true);

				chk_line_mix.setVisibility(View.VISIBLE);
			}else{
				chk_line_mix.setVisibility(View.GONE);

				rdb_line.setEnabled(false);
				rdb_polygon.setEnabled(false);
				rdb_polyline_before.setEnabled(false);
				rdb_polyline_before_before.setEnabled(false);
			}

			break;
		}
	}

}
