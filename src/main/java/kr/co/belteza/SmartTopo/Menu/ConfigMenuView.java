/*
 * Settings menu fragment with buttons for device setup, VRS connection, measurement style,
 * calibration and returning back. Each button first checks global state in Constants before
 * MainActivity.ReplaceFragment swaps in the next screen. That state covers the login flag,
 * total-station mode, whether a job is open and the point-offset setting. The calibration button
 * opens CalibrationDialog, which either starts a new calibration or loads a calibration file
 * picked with FileList. A loaded file is confirmed and read, then its result is stored in
 * CurrentSettings. CalibrationThread then reworks polylines and point data in the background
 * behind a progress dialog.
 */
package kr.co.belteza.SmartTopo.Menu;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopo.Calibration.RunningCalibrationThread;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopo.Config.SetMeasurementStyle;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Modules.CalibrationElement;
import kr.co.belteza.SmartTopo.Modules.ConnectVRSActivity;
import kr.co.belteza.SmartTopo.Modules.FileList;
import kr.co.belteza.SmartTopo.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopo.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationPointInfo;

public class ConfigMenuView extends Fragment implements View.OnClickListener{
	public final static String TAG = "CONFIGVIEW";
	/**
	 * Set in onCreateView before InitView runs, because InitView finds every button through it.
	 */
	View mView;
	
	private ImageButton btn_Config_Device;
	private ImageButton btn_Config_VRS;
	private ImageButton btn_Config_MeaType;
	private ImageButton btn_Config_Calibration;
	private ImageButton btn_BackMain;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.config_menu_view, container,false);
		InitView();
		
		return mView;
	}
	
	private void InitView(){
		btn_Config_Device = (ImageButton)mView.findViewById(R.id.btn_Config_Device);
		btn_Config_Device.setOnClickListener(this);
	
		btn_Config_VRS = (ImageButton)mView.findViewById(R.id.btn_Config_VRS);
		btn_Config_VRS.setOnClickListener(this);
		// Bound to the btn_Config_ACC id, which is the case onClick handles for the
		// measurement-style screen.
		btn_Config_MeaType = (ImageButton)mView.findViewById(R.id.btn_Config_ACC);
		btn_Config_MeaType.setOnClickListener(this);
		btn_Config_Calibration = (ImageButton)mView.findViewById(R.id.btn_Config_Calibration);
		btn_Config_Calibration.setOnClickListener(this);
		btn_BackMain = (ImageButton)mView.findViewById(R.id.btn_BackMain_con);
		btn_BackMain.setOnClickListener(this);
			
	}
	
	@Override
	public void onClick(View v) {

		switch(v.getId()){
		case R.id.btn_Config_Device:
			
			// Device setup is offered only once CHECK_ENGINE is true; otherwise a login-needed
			// toast is shown.
			if(Constants.CHECK_ENGINE == false)
				Toast.makeText(getActivity(), R.string.msg_login_need,Toast.LENGTH_SHORT).show();
			else
			{
				MainActivity.ReplaceFragment(DeviceConfigFragment.newInstance(),true,DeviceConfigFragment.TAG,
						R.drawable.icon_setdev,R.string.Config_Device);
			}
		break;
		
		case R.id.btn_Config_VRS:
			// In total-station mode the break inside the if leaves the switch before the job
			// check, so only the toast appears.
			if(Constants.isTotalStation == true)
			{
				Toast.makeText(getActivity(), R.string.Totalnotuse,Toast.LENGTH_SHORT).show();	
				break;
			}
			// An empty opened-job path means no job is open, so VRS is refused until a job is
			// opened.
			if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST,Toast.LENGTH_SHORT).show();
			else
			MainActivity.ReplaceFragment(ConnectVRSActivity.newInstance(BlueToothModule.checkgood),true,ConnectVRSActivity.TAG,R.drawable.icon_vrs, R.string.VRS);

		break;	
			
		case R.id.btn_Config_ACC:
			if(Constants.isTotalStation == true){
				Toast.makeText(getActivity(), R.string.Totalnotuse,Toast.LENGTH_SHORT).show();
				
				break;
			}
			MainActivity.ReplaceFragment(SetMeasurementStyle.newInstance(),true, SetMeasurementStyle.TAG,R.drawable.icon_getset,R.string.Config_MeasureStyle);

		break;
	
		case R.id.btn_Config_Calibration:
			if(Constants.isTotalStation == true){
				Toast.makeText(getActivity(), R.string.Totalnotuse,Toast.LENGTH_SHORT).show();
				break;
			}
			else if(!Constants.CurrentSettings.getmPointOffset_Use().equals(""))
			{
				if(Constants.CurrentSettings.getmPointOffset_Use().equals("y"))
				{
					Toast.makeText(getActivity(), R.string.pointoffset_err_cannot_use,Toast.LENGTH_SHORT).show();
					break;
				}
			}
			if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
			{
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST,Toast.LENGTH_SHORT).show();
			}
			else
			{
			    // A new dialog is built on each click, and its own buttons decide between a new
			    // calibration and loading a file.
			    CalibrationDialog dlg = new CalibrationDialog(getActivity());
			    dlg.show();		
			}
		break;
		case R.id.btn_BackMain_con:
			getActivity().onBackPressed();
		break;
		}
	}
	/**
	 * Three-button chooser: the first starts a new calibration, the second loads a calibration
	 * file, and the third closes.
	 */
	class CalibrationDialog extends Dialog implements View.OnClickListener{
		TextView tv_title;
		Button btn_make_new,btn_load_file,btn_exit;
		Dialog adlg = null;
		
		public CalibrationDialog(Context context) {
			super(context);
			// The no-title feature has to be requested before setContentView, since window
			// features can't change after content is added.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.calibration_select_dlg);
			InitView();
	
		}
		private void InitView(){
			
			tv_title = (TextView)findViewById(R.id.tv_title);
			
			btn_make_new = (Button)findViewById(R.id.btn_first_button);
			btn_make_new.setOnClickListener(this);
			btn_load_file = (Button)findViewById(R.id.btn_second_button);
			btn_load_file.setOnClickListener(this);
			btn_exit = (Button)findViewById(R.id.btn_third_button);
			btn_exit.setOnClickListener(this);
	
			
			tv_title.setText(getString(R.string.cal_tv_title));
			btn_make_new.setText(getString(R.string.make_new));
			btn_load_file.setText(getString(R.string.load));			
		}
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.btn_first_button:
				// Stores a CalibrationElement built from the current MainActivity.calibElement
				// into CalibrationActivity.oldCE before the calibration screen replaces this menu.
				CalibrationActivity.oldCE = new CalibrationElement(MainActivity.calibElement);
				MainActivity.ReplaceFragment(CalibrationActivity.newInstance(),true,CalibrationActivity.TAG,R.drawable.icon_calib,R.string.Calibration);
				dismiss();
			break;
			case R.id.btn_second_button:
				// Returning here skips the dismiss after the switch, so the dialog stays open
				// behind the login-needed toast.
				if(Constants.CHECK_ENGINE == false)
				{
					Toast.makeText(ConfigMenuView.this.getActivity(), getString(R.string.msg_login_need),Toast.LENGTH_SHORT).show();
					return;
				}
				else{
					FileOpen();
					dismiss();
				}
			break;
			case R.id.btn_third_button:
				dismiss();
			break;		
			}
			dismiss();
		}	
		
		/**
		 * Builds a file browser inside an AlertDialog. Selecting a file only records _path and
		 * _fileName. The Commit button then validates that choice and opens a second,
		 * non-cancelable confirmation that applies the file.
		 */
		public void FileOpen() 
		{
			final FileList _FileList = new FileList(getActivity());
			
			// Browsing starts in the SmartTopo/Calibration folder on external storage.
			_FileList.setPath(Environment.getExternalStorageDirectory()+ "/SmartTopo/Calibration/","calibration");
			_FileList.setOnPathChangedListener(_OnPathChanged);
			_FileList.setOnFileSelected(_OnFileSelected);
			_FileList.setSelector(R.drawable.code_edit_one_selector);
			_FileList.setBackgroundColor(Color.WHITE);
			_FileList.setFocusable(true);
			_FileList.setFocusableInTouchMode(true);
			

			  AlertDialog.Builder aDialog = new AlertDialog.Builder (getActivity()); 
			aDialog.setTitle(getString(R.string.from_file_add));
			aDialog.setView(_FileList);

			
			
			// Commit is placed on the negative-button slot, and it is the only button this builder
			// adds.
			aDialog.setNegativeButton(getString(R.string.Commit),new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(final DialogInterface dialog, int which) {
					try
					{
						String openedCalibration = Constants.CurrentSettings.getCalibrationName();
						
						// The file already in use as the calibration is rejected before the
						// empty-selection check runs.
						if(_fileName.equals(openedCalibration))
						{
							Toast.makeText(getActivity(), getString(R.string.msg_cannot_add_calibrationfile),Toast.LENGTH_SHORT).show();
						}
						else if(_path.equals("") || _fileName.equals("") )
						{
							Toast.makeText(getActivity(), getString(R.string.msg_select_calibrationfile),Toast.LENGTH_SHORT).show();
						}
						else
						{
							AlertDialog.Builder alert_confirm = new AlertDialog.Builder(getActivity());
							

							
							// setCancelable(false) forces a choice between Commit and Cancel, and
							// both paths clear the stored selection.
							alert_confirm.setMessage(_fileName + getString(R.string.msg_file_add)).setCancelable(false).setPositiveButton(getString(R.string.Commit),
							    new DialogInterface.OnClickListener() {
								     @Override
								     public void onClick(DialogInterface dialog, int which) {
								  
								    	 ArrayList<CalibrationPointInfo> cpinfoList = new ArrayList<CalibrationPointInfo>();
								    	 String CalibrationFileName="";

							    		 CalibrationFileName = Constants.CurrentSettings.getCalibrationName();
							    		 // The same-name check is repeated here against the
							    		 // current calibration name before anything is changed.
							    		 if(_fileName.equals(CalibrationFileName))
							    		 {
											Toast.makeText(getActivity(), getString(R.string.msg_using_file),Toast.LENGTH_SHORT).show();
							    		 }
							    		 else{
							    			 CalibrationFileName = _fileName;
							    			 // A file named after the opened job plus ".cal", in
							    			 // any case (for job "site1", "SITE1.cal"), is not
							    			 // read. cpinfoList then stays empty when
							    			 // GetCalElementCpl is called.
							    			 if(!CalibrationFileName.equalsIgnoreCase(Constants.CurrentSettings.getOpenedJob() + ".cal"))
							    			 {
								    			 // The order matters: coordinate settings are taken
								    			 // from the file before COORDINATE_VALUE is
								    			 // recomputed, and points are read into cpinfoList
								    			 // before they are added and written back under
								    			 // _fileName.
								    			 CalibrationActivity.SettingCalCSVCoordinate(_path + _fileName);
											     CalibrationActivity.ReadCalCSV(_path + _fileName, cpinfoList);
												 Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();
											     CalibrationActivity.FileCalibrationPointAdd(cpinfoList);
											     CalibrationActivity.WriteCalCSV(cpinfoList,_fileName);
						     
							    			 }
							    			 

						    				
											// After the element is rebuilt from cpinfoList, the
											// calibration info, the current name and the recent
											// name are all stored in CurrentSettings.
											MainActivity.calibrationApply = true;
						    
						    				MainActivity.calibElement = CalibrationActivity.GetCalElementCpl(cpinfoList);
						    				
						    				Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(MainActivity.calibElement,"true"), true);
						    				Constants.CurrentSettings.setCalibrationName(CalibrationFileName, true);
						    				Constants.CurrentSettings.setRecentCalibrationName(CalibrationFileName, true);
						    				
						    		    
						    			    // "true" makes the task run the calibration branch of
						    			    // doInBackground rather than the job-config one.
						    			    new CalibrationThread().execute("true");
						    
											Toast.makeText(getActivity(), getString(R.string.msg_complete_calibration),Toast.LENGTH_SHORT).show();
											// The selection is cleared so that the next Commit
											// can't reuse an already applied file.
											_path = "";
											_fileName = "";
						    				
							    		 }
								     }
								});
								alert_confirm.setNegativeButton(getString(R.string.Cancel), 
								new DialogInterface.OnClickListener() {
								     public void onClick(DialogInterface dialog, int which) {
								    	_path = "";
								    	_fileName = "";
								     }
								});
								AlertDialog alert = alert_confirm.create();
								alert.show();
								
							
						}
					}catch(Exception ex){}
					
				}
			});			

		
			
			
			
			adlg = aDialog.create();
			
			// The window background is set to white after create() so that it matches the white
			// FileList.
			adlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			adlg.show();
			
		}
		/**
		 * Path changes inside the browser are ignored; only a file selection is recorded.
		 */
		private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {
			public void onChanged(String path) {
	
		}
		};
		 /**
		  * These fields are shared by the selection listener and the Commit and confirm handlers,
		  * and an empty string means nothing is selected.
		  */
		 String _path = "";
		 String _fileName = "";

		private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() 
		{
			public void onSelected(String path, String fileName) 
			{
				_path = path;
				_fileName = fileName;
			}
		};
	};
	
		
	/**
	 * AsyncTask flow: onPreExecute shows a progress dialog on the UI thread, doInBackground runs
	 * the RunningCalibrationThread edits off it, and onPostExecute dismisses the dialog. Each task
	 * builds its own RunningCalibrationThread.
	 */
	private class CalibrationThread  extends AsyncTask<String,String,String>{        
		ProgressDialog pDlg;
		RunningCalibrationThread CT = new RunningCalibrationThread();
	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute(); 
	            pDlg = ProgressDialog.show(getActivity(), "",getString(R.string.CREATE_NEW_CALIBRATION_DLG));
	        }
	 
	        @Override
	        protected String doInBackground(String... params) { 
				// params[0] must be non-null. "true" runs the calibration polyline and point
				// edits, and any other value runs the job-config edits.
				if(params[0].equals("true" ))
				{
	            	CT.polylineChangeForCalibration();
	            	CT.PointDataEditForCalibration();
				}
				else
				{
					
					CT.polylineChangeForJobconfig();
					CT.PointDataEditForJobConfig();
				}
	        	
	 
	            // The result is unused; onPostExecute only closes the progress dialog.
	            return null;
	        }
	 
	 
	        @Override
	        protected void onPostExecute(String result) {
	            super.onPostExecute(result);
	            pDlg.dismiss();
	        }
	    }
}
