/*
 * Handles the road menu's four buttons. Job management opens in a dialog. Definition and survey
 * each replace the main content with their fragment only when the settings show an opened job .gmf
 * path, and otherwise show a toast. The back button uses the activity's normal back handling.
 */
package kr.co.belteza.SmartTopo.Menu;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.Road.Definition.RoadDefinitionFragment;
import kr.co.belteza.SmartTopo.Road.StationOffset.StationListFragment;

/**
 * Road menu. Road definition and road survey need an open job, as in the right drawer. The job
 * and back buttons do not.
 */
public class RoadSurveyMenuView extends Fragment implements View.OnClickListener {

	/**
	 * Sent to CustomDialog as the tag of the menu that opened the job dialog.
	 */
	public final static String TAG = "GENROADMENU";
	private ImageButton btn_Job;
	private ImageButton btn_Definition;
	private ImageButton btn_Survey;
	private ImageButton btn_BackMain;
	View mView;
	/**
	 * The host activity, stored on view creation; the job dialog is built with it.
	 */
	Context mCtx;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.gen_road_menu_view, container, false);
		mCtx = getActivity();
		InitView();

		return mView;
	}

	private void InitView() {
		btn_Job = (ImageButton) mView.findViewById(R.id.btn_Road_Job);
		btn_Job.setOnClickListener(this);
		btn_Definition = (ImageButton) mView.findViewById(R.id.btn_Road_Definition);
		btn_Definition.setOnClickListener(this);
		btn_Survey = (ImageButton) mView.findViewById(R.id.btn_Road_Survey);
		btn_Survey.setOnClickListener(this);
		btn_BackMain = (ImageButton) mView.findViewById(R.id.btn_BackMain_road);
		btn_BackMain.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Road_Job:
			// The job dialog opens over this menu, so the menu stays in place behind it.
			new CustomDialog(mCtx, R.style.cust_dialog, 10, getString(R.string.JOBS_MANAGEMENT_TITLE), TAG).show();
			break;

		case R.id.btn_Road_Definition:
			// An empty .gmf path means no job is open; both road screens need one.
			if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
			else
				MainActivity.ReplaceFragment(RoadDefinitionFragment.newInstance(), true, RoadDefinitionFragment.TAG, R.drawable.icon_def, R.string.roaddef);
			break;

		case R.id.btn_Road_Survey:
			if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
			else
				MainActivity.ReplaceFragment(StationListFragment.newInstance(), true, StationListFragment.TAG, R.drawable.icon_roadsur, R.string.roadSur);
			break;

		case R.id.btn_BackMain_road:
			// Leaves the menu just as the system back key would.
			getActivity().onBackPressed();
			break;
		}
	}
}
