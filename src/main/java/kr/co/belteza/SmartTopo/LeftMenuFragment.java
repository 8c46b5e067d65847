/*
 * Drives the drawer's login panels from the static credentials in LoginFunctionClass. onCreateView
 * picks the panel from the demo flag. After that, sign-in and sign-out results reach SetLoginInfo,
 * SetLogoutInfo and SetEndDate, which other code may call before the view exists. Those calls are
 * no-ops or are stored until the view is built. ReLoadJob rebuilds the job list from the job
 * directory and can be called again whenever the jobs change.
 */
package kr.co.belteza.SmartTopo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.LogoutThread;

/**
 * Left drawer (R.id.fragment1 in main_activity). Signed in, it shows the user's ID, the licence
 * term text and a sign-out button (ll_t1); signed out or in demo mode, the sign-in panel (ll_t2),
 * which hands the ID and password to LoginFunctionClass and offers password recovery and change.
 * Tapping the licence term checks the move to the Lite app. Below them is the list of jobs.
 */
public class LeftMenuFragment extends Fragment implements View.OnClickListener {
	/**
	 * Stays null until onCreateView runs; the public setters check it to detect that case.
	 */
	View mView;
	private LinearLayout ll_LoginInfo, ll_Login;
	private TextView txt_id, txt_remainday;
	private EditText edt_ID, edt_Password;
	private CheckBox chk_SaveLoginInfo;
	private ArrayList<String> mJobNames = new ArrayList<String>();
	private ArrayAdapter<String> mJobAdapter;
	/**
	 * Kept so that text set before the view exists is shown once it does.
	 */
	private String mEndDate = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.left_menu_fragment, container, false);

		ll_LoginInfo = (LinearLayout) mView.findViewById(R.id.ll_t1);
		ll_Login = (LinearLayout) mView.findViewById(R.id.ll_t2);
		txt_id = (TextView) mView.findViewById(R.id.txt_id);
		txt_remainday = (TextView) mView.findViewById(R.id.txt_remainday);
		edt_ID = (EditText) mView.findViewById(R.id.edt_ID);
		edt_Password = (EditText) mView.findViewById(R.id.edt_Password);
		chk_SaveLoginInfo = (CheckBox) mView.findViewById(R.id.chk_SaveLoginInfo);
		((Button) mView.findViewById(R.id.btn_Login)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_Logout)).setOnClickListener(this);
		txt_remainday.setOnClickListener(this);
		mView.findViewById(R.id.txt_message1).setOnClickListener(this);
		mView.findViewById(R.id.txt_message2).setOnClickListener(this);

		// The adapter is backed by mJobNames itself, so ReLoadJob only has to refill that list and
		// notify.
		mJobAdapter = new ArrayAdapter<String>(getActivity(), R.layout.job_list_details_drawer, R.id.txt_JobName, mJobNames);
		((ListView) mView.findViewById(R.id.lv_OpenJobList)).setAdapter(mJobAdapter);

		// Shows an end date that SetEndDate stored before the view existed.
		txt_remainday.setText(mEndDate);
		// The launcher signs in before MainActivity starts, except in demo mode.
		if (Constants.isDEMO)
			SetLogoutInfo();
		else
			SetLoginInfo();
		ReLoadJob();
		return mView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Login:
			// The ID is trimmed but the password is sent exactly as typed, spaces included.
			String id = edt_ID.getText().toString().trim();
			String pw = edt_Password.getText().toString();
			if (id.equals("") || pw.equals("")) {
				Toast.makeText(getActivity(), R.string.login_id_pw_blank, Toast.LENGTH_SHORT).show();
				break;
			}
			// LoginFunctionClass reads the static pair; on success it calls SetLoginInfo and
			// SetEndDate here, on failure it shows its own messages.
			LoginFunctionClass.ID = id;
			LoginFunctionClass.PW = pw;
			LoginFunctionClass.isSaveLoginInfo = chk_SaveLoginInfo.isChecked();
			new LoginFunctionClass(getActivity()).setLogin(false);
			break;
		case R.id.btn_Logout:
			// The side-menu logout keeps the app open and calls SetLogoutInfo when done.
			new LogoutThread(getActivity(), true).execute();
			break;
		case R.id.txt_remainday:
			// The licence term: whether this user and device may move to the Lite app.
			((GeoEventListener) getActivity()).LeftMenuLoginCheckAuthorizationState();
			break;
		case R.id.txt_message1:
			new LoginFunctionClass(getActivity()).ID_Email_find();
			break;
		case R.id.txt_message2:
			// Password reset is sent for the ID in the sign-in field, which may be empty.
			new LoginFunctionClass(getActivity()).ID_Password_reset(edt_ID.getText().toString().trim());
			break;
		}
	}

	/**
	 * Safe to call before onCreateView: the text is stored and onCreateView applies it.
	 */
	public void SetEndDate(String endDate) {
		mEndDate = endDate;
		if (txt_remainday != null)
			txt_remainday.setText(endDate);
	}

	public void SetLoginInfo() {
		// Called before the view exists, this is skipped; onCreateView chooses the panel itself
		// later.
		if (mView == null)
			return;
		// The signed-in user, whom the Lite app's authorisation files are kept under.
		getActivity().getSharedPreferences("PreName", Context.MODE_PRIVATE).edit().putString("ID", LoginFunctionClass.ID).apply();
		txt_id.setText(LoginFunctionClass.ID);
		// The typed password is cleared once signed in, so it does not remain on screen.
		edt_Password.setText("");
		ll_LoginInfo.setVisibility(View.VISIBLE);
		ll_Login.setVisibility(View.GONE);
	}

	public void SetLogoutInfo() {
		if (mView == null)
			return;
		// The last ID is put back in the field so the user can sign in again without retyping it.
		edt_ID.setText(LoginFunctionClass.ID);
		ll_LoginInfo.setVisibility(View.GONE);
		ll_Login.setVisibility(View.VISIBLE);
	}

	/**
	 * Lists the job folders newest first, a job's time being that of its .gmf file when it has
	 * one, as the job-open screen does.
	 */
	public void ReLoadJob() {
		// The adapter is null until onCreateView, which calls this itself once the list is ready.
		if (mJobAdapter == null)
			return;
		mJobNames.clear();
		// listFiles returns null when the directory is missing, which leaves an empty list.
		File[] jobs = new File(Constants.JOB_DIRECTORY).listFiles();
		if (jobs != null) {
			Arrays.sort(jobs, new Comparator<File>() {
				@Override
				public int compare(File lhs, File rhs) {
					// The arguments are swapped (rhs before lhs), so newer jobs sort first.
					return Long.compare(jobTime(rhs), jobTime(lhs));
				}
			});
			for (File f : jobs) {
				// Plain files in the job directory are ignored; only folders count as jobs.
				if (f.isDirectory())
					mJobNames.add(f.getName());
			}
		}
		mJobAdapter.notifyDataSetChanged();
	}

	private static long jobTime(File job) {
		File gmf = new File(job, job.getName() + ".gmf");
		// For job "A" this reads JOB_DIRECTORY/A/A.gmf; without that file the folder's own
		// modified time is used.
		return gmf.exists() ? gmf.lastModified() : job.lastModified();
	}
}
