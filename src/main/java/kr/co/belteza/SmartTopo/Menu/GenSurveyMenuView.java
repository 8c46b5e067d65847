/*
 * Survey menu fragment with buttons for job management, survey, stake-out, calculation and going
 * back. The Job button opens a CustomDialog. Survey, Stake-out and Calculation each first check
 * that a job is open and show a toast if not; otherwise they replace the screen through
 * MainActivity.ReplaceFragment with a tag, icon and title. Survey picks the total-station or the
 * standard map control from Constants.isTotalStation.
 */
package kr.co.belteza.SmartTopo.Menu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SetCalculationView;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutManager;

public class GenSurveyMenuView extends  Fragment implements View.OnClickListener {
	
	public final static String TAG = "GENSURVEYMENU";
	private ImageButton btn_Survey;
	private ImageButton btn_StakeOut;
	private ImageButton btn_Job;
	private ImageButton btn_BackMain;
	private ImageButton btn_Calc;
	View mView;
	/**
	 * Taken from getActivity in onCreateView and later passed to CustomDialog, so it is set only
	 * once the view has been created.
	 */
	Context mCtx;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.gen_survey_menu_view, container,false);
		mCtx = getActivity();
		InitView();
		
		return mView;
	}
	
	private void InitView(){
		btn_Survey = (ImageButton)mView.findViewById(R.id.btn_Survey); 	 
		btn_Survey.setOnClickListener(this);
		btn_Job = (ImageButton)mView.findViewById(R.id.btn_Job);
		btn_Job.setOnClickListener(this);
		btn_StakeOut = (ImageButton)mView.findViewById(R.id.btn_Stakeout);
		btn_StakeOut.setOnClickListener(this);
		btn_Calc = (ImageButton)mView.findViewById(R.id.btn_Calc);
		btn_Calc.setOnClickListener(this);
		btn_BackMain= (ImageButton)mView.findViewById(R.id.btn_BackMain);
		btn_BackMain.setOnClickListener(this);
			
	}
	
	
	/**
	 * Reports true when the map has a layer named "RefMP_point", treating an index of -1 as
	 * absent.
	 */
	public boolean CheckMPBPLayer(){
		boolean CheckLayer=false;
		if(MainActivity.map.GetLayerIndex("RefMP_point") != -1)     //Mp bp 먼저 체크
			CheckLayer = true;
		return CheckLayer;
	}
	
	@Override
	public void onClick(View v) {
		
		
		switch(v.getId()){
		case R.id.btn_Job:
			// A new job-management dialog is created on every click, tagged with this fragment's
			// TAG.
			new CustomDialog(mCtx,R.style.cust_dialog,10,getString(R.string.JOBS_MANAGEMENT_TITLE),TAG).show();
		break;
		
		case R.id.btn_Survey:
		    
			// An empty opened-job path means no job is open, so surveying is refused with a toast.
			if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST,Toast.LENGTH_SHORT).show();
			else
			{		
				// Total-station mode opens TotalStationMapControl; otherwise
				// SurveyStakeOutMapControl opens, each under its own fragment tag.
				if(Constants.isTotalStation == true)
					MainActivity.ReplaceFragment(TotalStationMapControl.newInstance(
							1,null),true
							,"TOTALSTATIONSURVEY",R.drawable.icon_survey,R.string.Survey);
				else
					MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(1,null),true
							,"DEFAULTMAPCONTROL",R.drawable.icon_survey,R.string.Survey);
		
			}
		break;
		case R.id.btn_Stakeout:
			
			if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST,Toast.LENGTH_SHORT).show();
			else			
				MainActivity.ReplaceFragment(StakeOutManager.newInstance(false, true),true,"STAKEOUTMANAGER",R.drawable.icon_setloc, R.string.StakeOut);
		break;
			
		case R.id.btn_Calc:
			if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST,Toast.LENGTH_SHORT).show();
			else
				MainActivity.ReplaceFragment(new SetCalculationView(),true,"CALCULATION",R.drawable.icon_calc,R.string.CALCUL);
		break;
		case R.id.btn_BackMain:
			getActivity().onBackPressed();
		break;		
		}	
	}
	
	/**
	 * Popup whose content is job_config_view, inflated without a parent root.
	 */
	private class JobConfigPopupWindow extends PopupWindow {
		View mView;
		public JobConfigPopupWindow(Context context) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mView = inflater.inflate(R.layout.job_config_view,null);
			
			setContentView(mView);
		}
	}
}
