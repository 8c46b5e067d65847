/*
 * Runs the basic total-station measurement screen and can copy the job's last reference points
 * onto the map. onCreateView inflates the layout, wires every button to onClick and registers this
 * fragment as the data and device-button listener on the control tool from BlueToothModule. Start,
 * stop and zero buttons send numeric command codes through MainActivity.mBlueToothModule. Each
 * reading comes back through the two-argument TotalStationSurveyedDataReceive, which formats HA
 * and VA, computes SD and HD, restores the start buttons and plays a sound. DataStartThrea and
 * lastCheckMachineTask read "Usingref = 'true'" features from RefMP_point and RefBP_point in the
 * job folder and append copies through CreateLayerAddFeatureMP and CreateLayerAddFeatureBP. While
 * the screen is shown, the action bar shows Constants.machineHightForBasicMenu; on pause or view
 * destruction it switches back to the stored settings height.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomActionBar;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Jobs.JobConfigFragment;
import kr.co.belteza.SmartTopo.Jobs.JobOpenFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Handles this screen's button clicks, reading callbacks (TotalStationDataListener) and start/stop
 * toggles raised from the instrument (TotalStationMeasurmentButtonListener).
 */
public class BasicMenu_Fragment extends Fragment implements View.OnClickListener, TotalStationDataListener, TotalStationMeasurmentButtonListener {

	/**
	 * Holds the same text as the "BASICMENU" literal that this class passes to CustomDialog.
	 */
	public static final String TAG = "BASICMENU";
	public static final byte POINT_SURVEY_MODE = 0x1;
	Button btn_creat_job_basic;//JOB생성
	Button btn_open_job_basic;//JOB오픈	
	Button btn_set_benchmark_basic;//기준점 설정
	Button btn_cancel_basic;//취소
	Button btn_measurement_basic;//시작
	Button btn_stop_basic;//중지
	Button btn_Zero_set;
	
	
	/**
	 * Root view from onCreateView. The reading callbacks look up their TextViews through it, so
	 * they need onCreateView to have run first.
	 */
	View v;
	/**
	 * The four reading fields are cached here, but the clear and receive methods look the views up
	 * again through v each time.
	 */
	TextView textView_SD_Data;   
	TextView textView_HD_Data;
	TextView textView_HA_Data;
	TextView textView_VA_Data;
	
	Dialog dialog;

    /**
     * Set in onCreateView and again in SetTotalStationSurveyEvent, which both register this
     * fragment on it.
     */
    TotalStationControlTool mTotalStationControlTool;
    
    /**
     * Activity context captured in onCreateView. Toasts, sound loading and the progress dialog in
     * lastCheckMachineTask all use it.
     */
    Context mcx;

	/**
	 * A new pool is made on every onCreateView. The receive callback loads the beep into it and
	 * plays it for each reading.
	 */
	private SoundPool sound_pool;
	
	////////////////////
	///Fragment Event///
	////////////////////
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Allows at most five simultaneous streams on the ring audio stream, with source quality
        // 0.
        sound_pool = new SoundPool(5, AudioManager.STREAM_RING, 0);
		
		// attachToRoot is false because the fragment framework attaches the returned view itself.
		v = inflater.inflate(R.layout.total_basicmenu, container, false);

		// Every reading field starts blank so no value from an earlier view shows up.
		textView_HA_Data = (TextView)v.findViewById(R.id.ha_data_basic);
		textView_HA_Data.setText("");
		textView_VA_Data = (TextView)v.findViewById(R.id.va_data_basic);
		textView_VA_Data.setText("");
		
		textView_SD_Data = (TextView)v.findViewById(R.id.sd_data_basic);
		textView_SD_Data.setText("");
		textView_HD_Data = (TextView)v.findViewById(R.id.hd_data_basic);
		textView_HD_Data.setText("");
		
		btn_creat_job_basic = (Button)v.findViewById(R.id.btn_creat_job_basic);
		btn_creat_job_basic.setOnClickListener(this);
		btn_open_job_basic = (Button)v.findViewById(R.id.btn_open_job_basic);
		btn_open_job_basic.setOnClickListener(this);
		btn_set_benchmark_basic = (Button)v.findViewById(R.id.btn_set_benchmark_basic);
		btn_set_benchmark_basic.setOnClickListener(this);
		btn_cancel_basic = (Button)v.findViewById(R.id.btn_cancel_basic);
		btn_cancel_basic.setOnClickListener(this);
		btn_measurement_basic = (Button)v.findViewById(R.id.btn_measurement_basic);
		btn_measurement_basic.setOnClickListener(this);
		btn_stop_basic = (Button)v.findViewById(R.id.btn_stop_basic);
		btn_stop_basic.setOnClickListener(this);
		btn_Zero_set = (Button)v.findViewById(R.id.btn_set_zeroseting);
		btn_Zero_set.setOnClickListener(this);

		//리시버 등록
		mTotalStationControlTool = BlueToothModule.getTotalStationTool();
		// From here on the tool delivers readings to TotalStationSurveyedDataReceive and device
		// start/stop presses to changeVisibleButton on this fragment.
		mTotalStationControlTool.setOnTotalStationDataListener(this); //측정데이터 Listener
		mTotalStationControlTool.setOnTotalMeasurmentButtonListener(this); //시작,중지 단말기에서 컨트롤하는 버튼
		
		// Taken after the listeners are registered. A reading that arrived before this line would
		// find mcx still unset.
		mcx = getActivity();
		
		// Clears the same four fields again, this time through the view lookups.
		TotalStationSurveyedDataReceiveInit();
		
		// Main에 필요한 기계높이 정보 보내기
		MainActivity.mCustomActionBar.txt_machineHeight.setText(String.valueOf(Constants.machineHightForBasicMenu));// 기계높이변수 텍스트뷰에 보냄
		
		return v;
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The non-short-circuit | evaluates both comparisons, but the result equals ||. Device
        // names 1 and 3 enable the GNSS and laser buttons; all other values disable them and blank
        // the prism constant. This runs after onCreateView, so btn_Zero_set is already bound.
        if((Constants.TotalDeviceName == 1) | (Constants.TotalDeviceName == 3))
        {
            this.TotalStationUI_On();
        }
        else
        {
            this.TotalStationUI_Off();
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The zero button stays enabled here too. The zero restriction is enforced in onClick, which
     * shows CannotUse for any device name other than 1.
     */
    public void TotalStationUI_Off()
    {

        btn_Zero_set.setEnabled(true);
        CustomActionBar.btn_RTK.setEnabled(false);    //GNSS 버튼 INH
        CustomActionBar.tv_PrismConstant.setText(" ");  //프리즘상수 클리어
        CustomActionBar.btn_imgLaser.setEnabled(false); //레이저 아이콘 INH
    }

    /**
     * Unlike the off path, this leaves the prism-constant text as it is.
     */
    public void TotalStationUI_On()
    {

        btn_Zero_set.setEnabled(true);

        CustomActionBar.btn_RTK.setEnabled(true);

        CustomActionBar.btn_imgLaser.setEnabled(true);      //레이저
    }

	@Override
	public void onResume() {

		
		super.onResume();
		
		// Puts the basic-menu height back into the action bar, because onPause replaced it with
		// the settings value.
		MainActivity.mCustomActionBar.txt_machineHeight.setText(String.valueOf(Constants.machineHightForBasicMenu));
	}
	
	@Override
	public void onPause() {
		super.onPause();

		// When this screen leaves the foreground, the action bar shows the height stored in
		// CurrentSettings rather than the basic-menu height.
		MainActivity.mCustomActionBar.txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));
	}
	
	@Override
	public void onDestroyView() {
		
		super.onDestroyView();
		
		// Restores the settings height again in case the view is destroyed without a matching
		// pause path having done it.
		MainActivity.mCustomActionBar.txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_creat_job_basic:
			//JOB생성			
			Bundle argBundle = new Bundle();
			// Passes the background map list to the new-job screen through the state bundle saved
			// in MainActivity before the fragment is replaced. The argument 101 and the flag true
			// go through unchanged.
			argBundle.putStringArrayList("BGMAPLIST", Constants.CurrentSettings.getBgMapList());//백그라운드 리스트
			MainActivity.saveMainFragmentState(argBundle);//argBundle 데이터를 MainActivity.saveMainFragmentState에 저장
			MainActivity.ReplaceFragment(JobConfigFragment.newInstance(101), true, "NEWJOBCREATE", R.drawable.workmgr_newjob_icon_newjob, R.string.NewJob);//새로운 job 설정을 위해 데이터 설정
			break;

		case R.id.btn_open_job_basic://JOB오픈
			MainActivity.ReplaceFragment(JobOpenFragment.newInstance(), true, "OPENJOB", R.drawable.icon_jobopde, R.string.JobOpen);
			break;

		case R.id.btn_set_zeroseting://zero
			// Only TotalDeviceName 1 sends command 501. Every other device gets the CannotUse
			// toast and nothing is sent.
			if(Constants.TotalDeviceName != 1){
				Toast.makeText(mcx, R.string.CannotUse, Toast.LENGTH_SHORT).show();
			}else{
				MainActivity.mBlueToothModule.WriteTotalStationCommand(501);
			}
			break;
		case R.id.btn_set_benchmark_basic://기준점설정
			// Sets the static boolUseSD flag before any dialog below can open, even when the job
			// check then stops the flow.
			TotalStationSettingDialog.boolUseSD = true;//SD
			// Chooses one of four paths. With no open job GMF path the user gets a toast. If
			// CheckJobFiledCount fails, the warning dialog (type 47) opens. If a RefMP_point layer
			// already exists, a reset confirmation comes first. Otherwise the benchmark dialog
			// (type 31) opens directly.
			if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {//작업중인 로컬경로의 GMF 파일이 없는 경우
				//JOB 파일이 없는 경우
				Toast.makeText(getActivity() ,R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();//JOB 파일을 먼저 만들어 주세요
			}
			else if(!FunctionClass.CheckJobFiledCount()){//기준점 파일 여부 확인
				//기준점 파일 상이
				new CustomDialog(getActivity(), R.style.cust_dialog, 47, getResources().getString(R.string.basicmenu_warning), "BASICMENU").show();//데이터 여부 확인
			}
			else {
				//기준점 설정 다이얼로그
				if(MainActivity.map.GetLayerIndex("RefMP_point") > -1){//GetLayerIndex 레이어의 인덱스 반환
					// Not cancelable, so the user must answer Yes or No before the existing
					// reference can be reset.
					AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(getActivity());
					alert_pointgiveup
							.setMessage(R.string.ReSet_BenchMark)
							.setCancelable(false)
							.setPositiveButton(R.string.Yes,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// Yes opens the same type 31 dialog as the path where
											// no RefMP_point layer exists.
											new CustomDialog(getActivity(),
													R.style.cust_dialog, 31,
													getString(R.string.BenchMark_Set),
													"BASICMENU").show();
										}
									})
							.setNegativeButton(R.string.No,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											// No only dismisses the dialog; no setting changes.
											return;
										}
									});
					AlertDialog alert = alert_pointgiveup.create();
					alert.show();
				}
				else {
					new CustomDialog(getActivity(), R.style.cust_dialog, 31, getString(R.string.BenchMark_Set), "BASICMENU").show();//데이터 설정
				}
			}
			break;
		case R.id.btn_cancel_basic://무시
			// Cancel hands control to the activity's back handling instead of removing the
			// fragment itself.
			getActivity().onBackPressed();
			break;
		case R.id.btn_measurement_basic://시작
			// Shows only the stop button and clears the old readings before the command is sent.
			// Device names 4 and 5 get command 100 followed by 101; every other device gets only
			// 100.
			changeVisibleButton(false);
			TotalStationSurveyedDataReceiveInit();
			if((Constants.TotalDeviceName == 5) | (Constants.TotalDeviceName == 4)){
				MainActivity.mBlueToothModule.WriteTotalStationCommand(100);
				MainActivity.mBlueToothModule.WriteTotalStationCommand(101);
			}
			else{
				MainActivity.mBlueToothModule.WriteTotalStationCommand(100);
			}
			break;
		case R.id.btn_stop_basic://중지
			// Brings back the start and cancel buttons, clears the readings and sends command 104.
			changeVisibleButton(true);
			TotalStationSurveyedDataReceiveInit();
			MainActivity.mBlueToothModule.WriteTotalStationCommand(104);
			break;
		}
	}

	@Override
	public void changeVisibleButton(Boolean type) {
		if (type) {
			btn_measurement_basic.setVisibility(View.VISIBLE);// 시작
			btn_cancel_basic.setVisibility(View.VISIBLE);// 취소
			btn_stop_basic.setVisibility(View.GONE);// 중지
		} else {
			btn_measurement_basic.setVisibility(View.GONE);// 시작
			btn_cancel_basic.setVisibility(View.GONE);// 취소
			btn_stop_basic.setVisibility(View.VISIBLE);// 중지
		}
	}

	// 마지막 기계 Feature와 기준점 Feature를 현재 JOB에 다시 등록
	public void DataStartThrea() {
		try{
			// The source folder is named by GetMechineJob, while the copy methods check files
			// under getOpenedJob and write to layers on the current map.
			String JOBNAME = Constants.CurrentSettings.GetMechineJob();
			// The job folder is JOB_DIRECTORY plus the name from GetMechineJob.
			String path = Constants.JOB_DIRECTORY + "/";

			Feature LastFeatureMP = null;// 마지막 기계Feature

			// Selects the shape driver and points it at the job directory, which is JOB_DIRECTORY
			// plus "/" plus the job name.
			Parameters parameters = new Parameters();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, path
					+ JOBNAME);
			DataSourceFactory df = new DataSourceFactory();
			DataSource datasource = df.CreateDataSource(parameters);
			DataSet dataset = null;

			if (datasource != null) {
				// If no data source is created, dataset stays null and the Search below throws.
				// The outer catch then ends the method silently.
				dataset = datasource.OpenDataSet("RefMP_point");
			}

			FeatureDataSet featuredataset = (FeatureDataSet) dataset;
			// Only features whose Usingref field is the string 'true' are kept.
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf, null);

			if (featureCursor != null) {
				// MoveFirst resets the cursor and MoveNext returns each feature until null. The
				// loop overwrites LastFeatureMP each time, so with three matches the third in
				// cursor order is kept.
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();

				while (feature != null) {
					LastFeatureMP = feature;

					feature = featureCursor.MoveNext();
				}
			}

			// Reference points are copied only when a machine feature was found.
			if (LastFeatureMP != null) {
				try{
					// A failed machine copy is ignored so the reference-point copy still runs.
					CreateLayerAddFeatureMP(LastFeatureMP);
				}catch(Exception e){
				}

				ArrayList<Feature> LastFeatureBP = new ArrayList<Feature>();// 마지막 기준점Feature

				// Adds the same driver and directory values again to the same Parameters object,
				// so the second source opens the same folder.
				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
						Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, path
						+ JOBNAME);
				DataSourceFactory df1 = new DataSourceFactory();
				DataSource datasource1 = df1.CreateDataSource(parameters);
				DataSet dataset1 = null;

				if (datasource1 != null) {
					dataset1 = datasource1.OpenDataSet("RefBP_point");
				}

				FeatureDataSet featuredataset1 = (FeatureDataSet) dataset1;
				QueryFilter qf1 = QueryFilter.CreateQueryFilter("Usingref = 'true'");
				FeatureCursor featureCursor1 = featuredataset1.Search(qf1, null);

				if (featureCursor1 != null) {
					featureCursor1.MoveFirst();
					Feature feature1 = featureCursor1.MoveNext();

					// Unlike the machine query, every matching reference feature is collected, not
					// just the last one.
					while (feature1 != null) {
						try{
							LastFeatureBP.add(feature1);
						}catch (Exception e){
						}
						feature1 = featureCursor1.MoveNext();
					}
				}

				try{
					CreateLayerAddFeatureBP(LastFeatureBP);
				}catch(Exception e){
				}

				// Shown even when either copy failed inside its swallowed catch.
				Toast.makeText(mcx, R.string.now_value_save, Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){
		}
	}
	
	/////////////////////////////////////
	///Total Station Receive Data Start///
	/////////////////////////////////////
	public void TotalStationSurveyedDataReceiveInit(){

			((TextView)v.findViewById(R.id.ha_data_basic)).setText("");
			((TextView)v.findViewById(R.id.va_data_basic)).setText("");    
			((TextView)v.findViewById(R.id.sd_data_basic)).setText("");
			((TextView)v.findViewById(R.id.hd_data_basic)).setText("");

	}

	/**
	 * The single-argument callback is left empty; readings are shown only through the overload
	 * that carries the device kind.
	 */
	@Override
	public void TotalStationSurveyedDataReceive(Bundle SurveyedDataBundle) {
	}
	
	/**
	 * Device kinds 1 and 3 format angles with getAngleValue, scale the raw SD and HD integers by
	 * 0.0001 and show HD as sent. Kinds 2, 4 and 5 use getAngleValuePentax, scale SD by 0.001 and
	 * compute HD with CalculationHD. Any other kind updates no field, but the buttons are still
	 * reset and the beep still plays.
	 */
	@Override
	public void TotalStationSurveyedDataReceive(Bundle SurveyedDataBundle,int DEVICE_KIND) {
		// The machine height is read once per reading and decides whether the shown SD is
		// adjusted.
		double machineH = Constants.machineHightForBasicMenu;
		switch (DEVICE_KIND) {
		case 1: {
            ((TextView)v.findViewById(R.id.ha_data_basic)).setText(TotalStationParser.getAngleValue(
                    SurveyedDataBundle.getInt("HA"),"\u02da","\u00b4","\u02dd"));//HA Data
            ((TextView)v.findViewById(R.id.va_data_basic)).setText(TotalStationParser.getAngleValue(
                    SurveyedDataBundle.getInt("VA"),"\u02da","\u00b4","\u02dd"));//VA Data
            
	        // VA is converted to a degree, minute and second array, then to decimal degrees by
	        // GL.DMSToDegree, then to radians with the literal pi. Every kind does this step the
	        // same way.
	        double[] va = TotalStationParser.getAngleValuePentaxToDMSArray(SurveyedDataBundle.getInt("VA"));
			double Va = MainActivity.GL.DMSToDegree((int)va[0], (int)va[1], va[2]);
			Va = Va*3.14159265358979323846264338327950288419716939937510582/180;//radian 단위
			// With a nonzero height, SD becomes sqrt(sd² + h² − 2·sd·h·cos(π − Va)). Example: sd
			// 10, h 1.5 and Va π/2 give cos 0, so sqrt(102.25) is shown as "10.112m". With height
			// 0 the scaled raw value is shown.
			if(machineH != 0){
				// Example: a raw SD of 100000 × 0.0001 gives 10.0 m.
				double tempSD = (SurveyedDataBundle.getInt("SD"))*0.0001;
				double calSD = Math.sqrt(Math.pow(tempSD, 2)+Math.pow(machineH, 2)-2*tempSD*machineH*Math.cos(Math.PI-Va));
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", calSD)+"m");//SD Data
			}else{
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", (SurveyedDataBundle.getInt("SD"))*0.0001)+"m");//SD Data
			}
			((TextView)v.findViewById(R.id.hd_data_basic)).setText(String.format("%.3f", (SurveyedDataBundle.getInt("HD"))*0.0001)+"m");//HD Data
			break;
		}
		case 2: {
			((TextView)v.findViewById(R.id.ha_data_basic)).setText(TotalStationParser.getAngleValuePentax(
                    SurveyedDataBundle.getInt("HA"),"\u02da","\u00b4","\u02dd"));//HA Data
            ((TextView)v.findViewById(R.id.va_data_basic)).setText(TotalStationParser.getAngleValuePentax(
                    SurveyedDataBundle.getInt("VA"),"\u02da","\u00b4","\u02dd"));//VA Data
            
	        double[] va = TotalStationParser.getAngleValuePentaxToDMSArray(SurveyedDataBundle.getInt("VA"));
			double Va = MainActivity.GL.DMSToDegree((int)va[0], (int)va[1], va[2]);
			Va = Va*3.14159265358979323846264338327950288419716939937510582/180;//radian 단위
			if(machineH != 0){
				// Kind 2 uses a 0.001 scale instead, so a raw 10000 gives 10.0 m.
				double tempSD = (SurveyedDataBundle.getInt("SD"))*0.001;
				double calSD = Math.sqrt(Math.pow(tempSD, 2)+Math.pow(machineH, 2)-2*tempSD*machineH*Math.cos(Math.PI-Va));
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", calSD)+"m");//SD Data
			}else{
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", (SurveyedDataBundle.getInt("SD"))*0.001)+"m");//SD Data
			}
            // HD is computed from the unadjusted scaled SD, not from the height-corrected calSD
            // shown above.
            double sd = (SurveyedDataBundle.getInt("SD"))*0.001;
			double HD = CalculationHD(Va, sd);
			((TextView)v.findViewById(R.id.hd_data_basic)).setText(String.format("%.3f", HD)+"m");//HD Data
			break;
		}

		case 4: {
            ((TextView)v.findViewById(R.id.ha_data_basic)).setText(TotalStationParser.getAngleValuePentax(
                    SurveyedDataBundle.getInt("HA"),"\u02da","\u00b4","\u02dd"));//HA Data
            ((TextView)v.findViewById(R.id.va_data_basic)).setText(TotalStationParser.getAngleValuePentax(
                    SurveyedDataBundle.getInt("VA"),"\u02da","\u00b4","\u02dd"));//VA Data
            
	        double[] va = TotalStationParser.getAngleValuePentaxToDMSArray(SurveyedDataBundle.getInt("VA"));
			double Va = MainActivity.GL.DMSToDegree((int)va[0], (int)va[1], va[2]);
			Va = Va*3.14159265358979323846264338327950288419716939937510582/180;//radian 단위
			if(machineH != 0){
				double tempSD = (SurveyedDataBundle.getInt("SD"))*0.001;
				double calSD = Math.sqrt(Math.pow(tempSD, 2)+Math.pow(machineH, 2)-2*tempSD*machineH*Math.cos(Math.PI-Va));
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", calSD)+"m");//SD Data
			}else{
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", (SurveyedDataBundle.getInt("SD"))*0.001)+"m");//SD Data
			}
            // As with kind 2, HD uses the plain scaled SD together with the radian VA.
            double sd = (SurveyedDataBundle.getInt("SD"))*0.001;
			double HD = CalculationHD(Va, sd);
			((TextView)v.findViewById(R.id.hd_data_basic)).setText(String.format("%.3f", HD)+"m");//HD Data
			break;
		}
		case 3: {
			((TextView)v.findViewById(R.id.ha_data_basic)).setText(TotalStationParser.getAngleValue(
                    SurveyedDataBundle.getInt("HA"),"\u02da","\u00b4","\u02dd"));//HA Data
            ((TextView)v.findViewById(R.id.va_data_basic)).setText(TotalStationParser.getAngleValue(
                    SurveyedDataBundle.getInt("VA"),"\u02da","\u00b4","\u02dd"));//VA Data
            
	        double[] va = TotalStationParser.getAngleValuePentaxToDMSArray(SurveyedDataBundle.getInt("VA"));
			double Va = MainActivity.GL.DMSToDegree((int)va[0], (int)va[1], va[2]);
			Va = Va*3.14159265358979323846264338327950288419716939937510582/180;//radian 단위
			if(machineH != 0){
				// Kind 3 uses the same 0.0001 scale and bundle HD as kind 1, differing only in its
				// case label.
				double tempSD = (SurveyedDataBundle.getInt("SD"))*0.0001;
				double calSD = Math.sqrt(Math.pow(tempSD, 2)+Math.pow(machineH, 2)-2*tempSD*machineH*Math.cos(Math.PI-Va));
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", calSD)+"m");//SD Data
			}else{
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", (SurveyedDataBundle.getInt("SD"))*0.0001)+"m");//SD Data
			}
			((TextView)v.findViewById(R.id.hd_data_basic)).setText(String.format("%.3f", (SurveyedDataBundle.getInt("HD"))*0.0001)+"m");//HD Data
			break;
		}

		case 5: {
            ((TextView)v.findViewById(R.id.ha_data_basic)).setText(TotalStationParser.getAngleValuePentax(
                    SurveyedDataBundle.getInt("HA"),"\u02da","\u00b4","\u02dd"));//HA Data
            ((TextView)v.findViewById(R.id.va_data_basic)).setText(TotalStationParser.getAngleValuePentax(
                    SurveyedDataBundle.getInt("VA"),"\u02da","\u00b4","\u02dd"));//VA Data
            
	        double[] va = TotalStationParser.getAngleValuePentaxToDMSArray(SurveyedDataBundle.getInt("VA"));
			double Va = MainActivity.GL.DMSToDegree((int)va[0], (int)va[1], va[2]);
			Va = Va*3.14159265358979323846264338327950288419716939937510582/180;//radian 단위
			if(machineH != 0){
				// Kind 5 repeats the kind 4 steps: 0.001 scale and HD from CalculationHD.
				double tempSD = (SurveyedDataBundle.getInt("SD"))*0.001;
				double calSD = Math.sqrt(Math.pow(tempSD, 2)+Math.pow(machineH, 2)-2*tempSD*machineH*Math.cos(Math.PI-Va));
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", calSD)+"m");//SD Data
			}else{
				((TextView)v.findViewById(R.id.sd_data_basic)).setText(String.format("%.3f", (SurveyedDataBundle.getInt("SD"))*0.001)+"m");//SD Data
			}
			double sd = (SurveyedDataBundle.getInt("SD"))*0.001;
			double HD = CalculationHD(Va, sd);
			((TextView)v.findViewById(R.id.hd_data_basic)).setText(String.format("%.3f", HD)+"m");//HD Data
			break;
		}
		}
		// A received reading ends the measurement on screen: start and cancel are shown again and
		// stop is hidden.
		changeVisibleButton(true);
		
		// Loads the beep resource into the pool on every reading and plays the returned id at
		// once, with no loop and a rate of 1.
		int sound_beep = sound_pool.load(mcx, R.raw.waterdrop, 1); // 효과음 파일.
		sound_pool.play(sound_beep, 10, 10, 0, 0, 1f);
	}
	
	/**
	 * Turns VA into π/2 − VA, brings it into [0, 2π] and returns |SD·cos|, which is |SD·sin(VA)|.
	 * Example: VA π/3 and SD 10 give va π/6 and about 8.660. VA π gives −π/2, which becomes 3π/2,
	 * so the result is about 0.
	 */
	public double CalculationHD(double VA, double SD){//기계설치 수평거리 계산
		double va = Math.PI/2-VA;
		
		while(true){
			// The loop adds or subtracts 2π until va is in range. Example: −π/2 becomes 3π/2 after
			// one pass.
			if((va < 0) | (va > 2 * Math.PI)){
				if(va < 0){
					va = va + 2*Math.PI;
				}else if(va > 2 * Math.PI){
					va = va - 2*Math.PI; 
				}
			}else{
				break;
			}
		}
		
		double hd = SD * Math.cos(va);
		
		// Taking the absolute value keeps HD non-negative whichever quadrant va lands in.
		if(hd < 0){
			hd = -hd;
		}
		return hd;
	}
	
    // AsyncTask Method
	private class lastCheckMachineTask extends AsyncTask<String, ArrayList<BasicVO>, Boolean> {
		ArrayList<String> lastCheckMachineTask;

		/**
		 * Created in onPreExecute and dismissed in onPostExecute, both of which run on the UI
		 * thread.
		 */
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Relies on mcx, so the task must start after onCreateView has run.
			pDlg = ProgressDialog.show(mcx, "", mcx.getString(R.string.now_value_ing));
		}

		@Override
		protected Boolean doInBackground(String... params) {
			
			try{
				
				// 마지막으로 등록한 기계데이터를 가져옴

				String JOBNAME = Constants.CurrentSettings.GetMechineJob();
				String path = Constants.JOB_DIRECTORY + "/";

				// /////////////////////////////
				// 1번째 - 마지막 기계 Feature, Point 그려주기 //
				// /////////////////////////////		

				Feature LastFeatureMP = null;// 마지막 기계Feature

				Parameters parameters = new Parameters();
				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
						Parameters.VALUES_DATASOURCE_DRIVER_SHAPE/* "shape" */);
				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, path
						+ JOBNAME);
				DataSourceFactory df = new DataSourceFactory();
				DataSource datasource = df.CreateDataSource(parameters);
				DataSet dataset = null;

				if (datasource != null) {
					dataset = datasource
							.OpenDataSet("RefMP_point");
				}

				FeatureDataSet featuredataset = (FeatureDataSet) dataset;
				QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
				FeatureCursor featureCursor = featuredataset.Search(qf, null);
				Feature feature;

				if (featureCursor != null) {
					featureCursor.MoveFirst();
					feature = featureCursor.MoveNext();

					while (feature != null) {
						LastFeatureMP = feature;

						feature = featureCursor.MoveNext();
					}

				}

				try{
					// With no machine feature the task returns false, which gives the failure
					// toast. DataStartThrea, by contrast, stays silent in that case.
					if (LastFeatureMP == null) {
						return false;
					}
					else{
						// 1. 기지국위치 마지막 기계데이터 Point, Feature 그려주기 //
						CreateLayerAddFeatureMP(LastFeatureMP);
					}	
				}catch(Exception e){		
					
				}

				// /////////////////////////////
				// 2번째 - 마지막 기준점 Feature, Piont 그려주기 //
				// /////////////////////////////		
				ArrayList<Feature> LastFeatureBP = new  ArrayList<Feature>();// 마지막 기준점Feature

				// Reuses the Parameters object already holding the same driver and directory, so
				// the reference-point source opens the same job folder.
				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
						Parameters.VALUES_DATASOURCE_DRIVER_SHAPE/* "shape" */);
				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, path
						+ JOBNAME);
				DataSourceFactory df1 = new DataSourceFactory();
				DataSource datasource1 = df1.CreateDataSource(parameters);
				DataSet dataset1 = null;

				if (datasource1 != null) {
					dataset1 = datasource1.OpenDataSet("RefBP_point");
				}

				FeatureDataSet featuredataset1 = (FeatureDataSet) dataset1;
				QueryFilter qf1 = QueryFilter.CreateQueryFilter("Usingref = 'true'");
				FeatureCursor featureCursor1 = featuredataset1.Search(qf1, null);

				if (featureCursor1 != null) {
					Feature feature1 = null;

					featureCursor1.MoveFirst();
                    
					feature1 = featureCursor1.MoveNext();

				// Collects every matching reference feature in cursor order; a failure adding one
				// is skipped.
				while (feature1 != null) {					
						try{
							LastFeatureBP.add(feature1);
						}catch (Exception e){
							
						}
						feature1 = featureCursor1.MoveNext();
					}

				}

				try{
					
					CreateLayerAddFeatureBP(LastFeatureBP);
				}catch(Exception e){					
					
				}

				// Returns true even if either copy failed inside its own swallowed catch. Only
				// exceptions outside those catches produce false.
				return true;
			}catch(Exception e){
				return false;
			}
			
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			// The boxed result is unboxed for the comparison; doInBackground always returns a
			// non-null value.
			if (result == true) {
				Toast.makeText(mcx, R.string.now_value_save, Toast.LENGTH_SHORT).show();

			} else {
				Toast.makeText(mcx, R.string.now_value_savefail, Toast.LENGTH_SHORT).show();

			}

			// The progress dialog is dismissed after the toast on both the success and failure
			// paths.
			pDlg.dismiss();
		}
	}
	
	/**
	 * Makes sure the RefMP_point layer exists, then appends one feature copied from the source.
	 * IDPOINT is renumbered, the geometry is copied, and the machine height is taken from field 5.
	 * That height then updates Constants.DeviceH, the action bar and the settings.
	 */
	public void CreateLayerAddFeatureMP(Feature feature) {

		// /////////////////////////////// 1.그래픽 FEATRUE 생성///////////////////////////////
		String ShpNames = "RefMP_point";

		// A layer is created only when the shapefile is missing from the opened job folder and
		// FunctionClass.isFileExist also reports it missing. After creation, the settings layer
		// list is rebuilt from the map.
		if (!new File(Constants.JOB_DIRECTORY + "/"+ Constants.CurrentSettings.getOpenedJob() + "/" + ShpNames + ".shp").exists()) {// 화면에 이미 띄워진 파일이 없는경우
			try {
				if (!FunctionClass.isFileExist(ShpNames + ".shp")) {

					FunctionClass.CreateLayer(1,	"RefMP");
					ArrayList<String> templayerArrayList = new ArrayList<String>();
					int index;
					// The rebuilt list skips the background-map layers, plus one more when the
					// extra-map flag in settings is set. Example: two background maps with the
					// flag set means the list starts at layer 3.
					if (Constants.CurrentSettings.getNaverMapUsed()) {
						index = Constants.CurrentSettings.getBgMapList().size() + 1;
					} else {
						index = Constants.CurrentSettings.getBgMapList().size();
					}
					for (int i = index; i < MainActivity.map.GetLayerCount(); i++) {
						templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
					}
					Constants.CurrentSettings.setLayers(templayerArrayList, true);
				}
			} catch (Exception e) {
				// A failure while creating the layer ends the method with nothing copied.
				return;
			}
		}

		try {
			int layerindex = MainActivity.map.GetLayerIndex(ShpNames);
			FeatureDataSource featuredatasource = (FeatureDataSource)MainActivity.map.GetLayer(layerindex).GetDataSet().GetDataSource();
			DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();
			FeatureDataSet featuredataset = (FeatureDataSet)dataset;
			// Feature에 값 추가하기 시작
			int FeatureCount = featuredataset.GetFeatureCount();// FeatureSet Count 구해서
            
            // Opens an edit session and an operation. After Save they are closed in reverse order:
            // StopEditOperation, then StopEdit.
            featuredatasource.StartEdit();// FeatureSet Edit
            featuredatasource.StartEditOperation();
			Feature SaveFeature = featuredataset.NewFeature();// FeatureSet
			
			// 순서대로 점이름, 기계높이, j추가 //	
            
			SaveFeature.SetFieldValue(0, new DataString(feature.GetFieldValue(0).GetAsString()));//NO
			SaveFeature.SetFieldValue(1, new DataString(feature.GetFieldValue(1).GetAsString()));//CODE
			SaveFeature.SetFieldValue(2, new DataString(feature.GetFieldValue(2).GetAsString()));//UPDATE
			// IDPOINT is the only field not copied from the source; every other value is copied as
			// a string.
			SaveFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1)));//IDPOINT
			SaveFeature.SetFieldValue(4, new DataString(feature.GetFieldValue(4).GetAsString()));//NAME

			SaveFeature.SetFieldValue(5, new DataString(feature.GetFieldValue(5).GetAsString()));//MECHINE_H
			SaveFeature.SetFieldValue(6, new DataString(feature.GetFieldValue(6).GetAsString()));//PRISM_H
			SaveFeature.SetFieldValue(7, new DataString(feature.GetFieldValue(7).GetAsString()));//SD
			SaveFeature.SetFieldValue(8, new DataString(feature.GetFieldValue(8).GetAsString()));//HA
			SaveFeature.SetFieldValue(9, new DataString(feature.GetFieldValue(9).GetAsString()));//VA
            
			// 순서대로 longtitude, latitude, altitude //

            SaveFeature.SetFieldValue(10, new DataString(feature.GetFieldValue(10).GetAsString()));//LONG --- WGS84
            SaveFeature.SetFieldValue(11, new DataString(feature.GetFieldValue(11).GetAsString()));//LAT
            SaveFeature.SetFieldValue(12, new DataString(feature.GetFieldValue(12).GetAsString()));//ALT

            SaveFeature.SetFieldValue(13, new DataString(feature.GetFieldValue(13).GetAsString()));//X--UTMK
            SaveFeature.SetFieldValue(14, new DataString(feature.GetFieldValue(14).GetAsString()));//Y
            SaveFeature.SetFieldValue(15, new DataString(feature.GetFieldValue(15).GetAsString()));//Z

            SaveFeature.SetFieldValue(16, new DataString(feature.GetFieldValue(16).GetAsString()));//USINGREF

            // Fields 17 to 24 are written only when the target dataset has more than 16 fields.
            if(featuredataset.GetFieldCount() > 16){
            	SaveFeature.SetFieldValue(17, new DataString(feature.GetFieldValue(17).GetAsString()));//TMLONG_WGS
            	SaveFeature.SetFieldValue(18, new DataString(feature.GetFieldValue(18).GetAsString()));//TMLAT_WGS
            	SaveFeature.SetFieldValue(19, new DataString(feature.GetFieldValue(19).GetAsString()));//TMLONG_ATM
            	SaveFeature.SetFieldValue(20, new DataString(feature.GetFieldValue(20).GetAsString()));//TMLAT_ATM
            	SaveFeature.SetFieldValue(21, new DataString(feature.GetFieldValue(21).GetAsString()));//EASTING
            	SaveFeature.SetFieldValue(22, new DataString(feature.GetFieldValue(22).GetAsString()));//NORTHING
            	SaveFeature.SetFieldValue(23, new DataString(feature.GetFieldValue(23).GetAsString()));//CONVER_H
            	SaveFeature.SetFieldValue(24, new DataString(feature.GetFieldValue(24).GetAsString()));//DISTANS
            }

            SaveFeature.SetGeometry(feature.GetGeometry());

            SaveFeature.Save();
            featuredatasource.StopEditOperation();// 모두 작업 완료 후 FeatureSet StopEdit
            featuredatasource.StopEdit(true);// 모두 작업 완료 후 FeatureSet StopEdit
			
			// Field 5 is parsed as a double. If parsing fails, the catch returns after the feature
			// has already been saved, so the height is not updated.
			Constants.DeviceH = Double.valueOf(feature.GetFieldValue(5).GetAsString());//기계높이 설정

			// Passes the new device height and 1 to the action bar's total-count display.
			MainActivity.mCustomActionBar.setTotalCount(Constants.DeviceH, 1);
			
			Constants.CurrentSettings.setMachineHeight(Constants.DeviceH, true);// 기계높이 설정
			
			if(feature.GetFieldValue(21).GetAsString().equals(getString(R.string.txt_Target))){//txt_Target
			}
		} catch (Exception e) {
			return;
		}
	}
	
	
	/**
	 * An empty list does nothing. Otherwise the RefBP_point layer is made sure to exist, and each
	 * feature is then copied in its own edit session with IDPOINT renumbered.
	 */
	public void CreateLayerAddFeatureBP(ArrayList<Feature> LastFeatureBP) {
		// /////////////////////////////// 1.그래픽 FEATRUE 생성///////////////////////////////
		
		if(LastFeatureBP.size() > 0){
			
		String ShpNames = "RefBP_point";

		// Uses the same two-step existence check and layer-list rebuild as the machine-point copy.
		if (!new File(Constants.JOB_DIRECTORY + "/"	+ Constants.CurrentSettings.getOpenedJob() + "/" + ShpNames + ".shp").exists()) {// 화면에 이미 띄워진 파일이 없는경우
			try {
				if (!FunctionClass.isFileExist(ShpNames + ".shp")) {

					FunctionClass.CreateLayer(1, "RefBP");
					ArrayList<String> templayerArrayList = new ArrayList<String>();
					int index;
					if (Constants.CurrentSettings.getNaverMapUsed()) {
						index = Constants.CurrentSettings.getBgMapList().size() + 1;
					} else {
						index = Constants.CurrentSettings.getBgMapList().size();
					}
					for (int i = index; i < MainActivity.map.GetLayerCount(); i++) {
						templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
					}
					Constants.CurrentSettings.setLayers(templayerArrayList, true);
				}
			} catch (Exception e) {
				return;
			}
		}
		
			// Unlike the machine copy, the layer lookup sits outside any try, so a failure here
			// propagates to the caller. Both callers wrap this call in a try.
			int layerindex = MainActivity.map.GetLayerIndex(ShpNames);
			final FeatureDataSource featuredatasource = (FeatureDataSource)MainActivity.map.GetLayer(layerindex).GetDataSet().GetDataSource();
			DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();
			FeatureDataSet featuredataset = (FeatureDataSet)dataset;
			// Feature에 값 추가하기 시작

			for(int i = 0;  i < LastFeatureBP.size(); i++){
				// The count is re-read for each feature, so the IDs run on. Example: 3 existing
				// features and two copies give "4" and "5".
				int FeatureCount = featuredataset.GetFeatureCount();// FeatureSet Count 구해서
				
				// Each feature has its own try, so one failing copy is skipped and the rest
				// continue.
				try{
					featuredatasource.StartEdit();// FeatureSet Edit

					featuredatasource.StartEditOperation();			
					Feature SaveFeature = featuredataset.NewFeature();// FeatureSet
					
							// 순서대로 점이름, 기계높이, j추가
							
					SaveFeature.SetFieldValue(0, new DataString(LastFeatureBP.get(i).GetFieldValue(0).GetAsString()));//NO
					SaveFeature.SetFieldValue(1, new DataString(LastFeatureBP.get(i).GetFieldValue(1).GetAsString()));//CODE
					SaveFeature.SetFieldValue(2, new DataString(LastFeatureBP.get(i).GetFieldValue(2).GetAsString()));//UPDATE
					SaveFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1)));//IDPOINT
					SaveFeature.SetFieldValue(4, new DataString(LastFeatureBP.get(i).GetFieldValue(4).GetAsString()));//NAME

					SaveFeature.SetFieldValue(5, new DataString(LastFeatureBP.get(i).GetFieldValue(5).GetAsString()));//MECHINE_H
					SaveFeature.SetFieldValue(6, new DataString(LastFeatureBP.get(i).GetFieldValue(6).GetAsString()));//PRISM_H
					SaveFeature.SetFieldValue(7, new DataString(LastFeatureBP.get(i).GetFieldValue(7).GetAsString()));//SD
					SaveFeature.SetFieldValue(8, new DataString(LastFeatureBP.get(i).GetFieldValue(8).GetAsString()));//HA
					SaveFeature.SetFieldValue(9, new DataString(LastFeatureBP.get(i).GetFieldValue(9).GetAsString()));//VA
					            
					// 순서대로 longtitude, latitude, altitude //
					
					SaveFeature.SetFieldValue(10, new DataString(LastFeatureBP.get(i).GetFieldValue(10).GetAsString()));//LONG --- WGS84
					SaveFeature.SetFieldValue(11, new DataString(LastFeatureBP.get(i).GetFieldValue(11).GetAsString()));//LAT
					SaveFeature.SetFieldValue(12, new DataString(LastFeatureBP.get(i).GetFieldValue(12).GetAsString()));//ALT

					SaveFeature.SetFieldValue(13, new DataString(LastFeatureBP.get(i).GetFieldValue(13).GetAsString()));//X--UTMK
					SaveFeature.SetFieldValue(14, new DataString(LastFeatureBP.get(i).GetFieldValue(14).GetAsString()));//Y
					SaveFeature.SetFieldValue(15, new DataString(LastFeatureBP.get(i).GetFieldValue(15).GetAsString()));//Z
					
					SaveFeature.SetFieldValue(16, new DataString(LastFeatureBP.get(i).GetFieldValue(16).GetAsString()));//USINGREF
					
		            if(featuredataset.GetFieldCount() > 16){
		            	SaveFeature.SetFieldValue(17, new DataString(LastFeatureBP.get(i).GetFieldValue(17).GetAsString()));//TMLONG_WGS
						SaveFeature.SetFieldValue(18, new DataString(LastFeatureBP.get(i).GetFieldValue(18).GetAsString()));//TMLAT_WGS
						SaveFeature.SetFieldValue(19, new DataString(LastFeatureBP.get(i).GetFieldValue(19).GetAsString()));//TMLONG_ATM
						SaveFeature.SetFieldValue(20, new DataString(LastFeatureBP.get(i).GetFieldValue(20).GetAsString()));//TMLAT_ATM
						SaveFeature.SetFieldValue(21, new DataString(LastFeatureBP.get(i).GetFieldValue(21).GetAsString()));//EASTING
						SaveFeature.SetFieldValue(22, new DataString(LastFeatureBP.get(i).GetFieldValue(22).GetAsString()));//NORTHING
						SaveFeature.SetFieldValue(23, new DataString(LastFeatureBP.get(i).GetFieldValue(23).GetAsString()));//CONVER_H
						SaveFeature.SetFieldValue(24, new DataString(LastFeatureBP.get(i).GetFieldValue(24).GetAsString()));//DISTANS
					}
					
					SaveFeature.SetGeometry(LastFeatureBP.get(i).GetGeometry());

					SaveFeature.Save();
			        featuredatasource.StopEditOperation();// 모두 작업 완료 후 FeatureSet StopEdit
			        featuredatasource.StopEdit(true);// 모두 작업 완료 후 FeatureSet StopEdit

				}catch(Exception e){
					
				}
			}
		}
	}	

    /**
     * Fetches the tool from BlueToothModule again and registers this fragment as both listeners,
     * as onCreateView does.
     */
    public void SetTotalStationSurveyEvent(){
    	//리시버 등록
		mTotalStationControlTool = BlueToothModule.getTotalStationTool();
		mTotalStationControlTool.setOnTotalStationDataListener(this); //측정데이터 Listener
		mTotalStationControlTool.setOnTotalMeasurmentButtonListener(this); //시작,중지 단말기에서 컨트롤러 버튼
    }
}
