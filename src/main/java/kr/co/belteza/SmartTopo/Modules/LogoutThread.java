/*
 * Shows a progress dialog, runs the Certification base task with argument 1, then calls setLogout.
 * After that it either resets the side menu and main menu to the logged-out state or finishes the
 * application, depending on isLeftSide.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.ProgressDialog;
import android.content.Context;

import kr.co.belteza.SmartTopo.LeftMenuFragment;
import kr.co.belteza.SmartTopo.LoginFunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Menu.MainMenuView;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.system.Certification;

public class LogoutThread extends Certification {
	ProgressDialog pDlg;
	Context mCtx;
	public boolean isLeftSide = false;
	boolean LogoutResult = false;
	
	LoginFunctionClass LoginFunction;
	
	public LogoutThread(Context context ,boolean _isLeftSide) {
		mCtx = context;
		isLeftSide = _isLeftSide;
		
		LoginFunction = new LoginFunctionClass();
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDlg = ProgressDialog.show(mCtx, "", mCtx.getString(R.string.BEING_LOGOUT));
	}
	
	@Override
	protected Boolean doInBackground(Integer... args) {
		// Ignores the arguments it is given and always passes 1 to the base implementation.
		return super.doInBackground(new Integer[]{Integer.valueOf(1)});
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		
		pDlg.dismiss();
		
		LoginFunction.setLogout();
		
		// Any running timer is stopped before the menus switch to their logged-out state.
		if(isLeftSide) {
			if(MainActivity.ThreadTimer.getTimer() != null){
				MainActivity.ThreadTimer.StopTimer();
			}
			((LeftMenuFragment)MainActivity.findFragmentByID(R.id.fragment1)).SetLogoutInfo();
			
			((MainMenuView)MainActivity.findFragmentByTAG(
					"MainMenuView")).SetVersionForNotLogined();
		} else {
			MainActivity.FinishApplication();
		}
	}
}
