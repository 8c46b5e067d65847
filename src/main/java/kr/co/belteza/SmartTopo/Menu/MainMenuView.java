/*
 * Main menu fragment that shows the app version and a license label, routes its three buttons to
 * survey and configuration screens, and checks license state. The end date and full end date
 * arrive as fragment arguments and are read in onCreate. They drive both the label and a license
 * period check that runs once per instance, on first view creation. A separate path runs on an
 * AsyncTask: checkAuthorizationState inspects directories on an FTP server named from the saved
 * account ID and a device number, and returns a small result code. onPostExecute turns that code
 * into launching another installed package or into one of several dialogs.
 */
package kr.co.belteza.SmartTopo.Menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.Modules.LogoutThread;
import kr.co.belteza.SmartTopo.R;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class MainMenuView extends Fragment implements View.OnClickListener {
	public static final String TAG = "MainMenuView";
	View mView;
	Context mContext;
	
	public ImageButton btn_GenSurvey; //일반측량
	ImageButton btn_RoadSurvey; //도로측량
	ImageButton btn_Config;
	
	
	private String endDate;
	private String strFullDate = "";
	
	
	/**
	 * Created in onCreate and read only by checkLicensePeriod, so that method must not run before
	 * onCreate.
	 */
	CustomShardPreference cspf = null;
	
	LicenseCheckCustomDialog dialog_License = null;
	/**
	 * Set on the first onCreateView so the period check runs once per fragment instance, even when
	 * the view is recreated after returning from the back stack.
	 */
	boolean doolfirstdilogshow = false;
	
	/**
	 * Arguments go into a Bundle rather than fields so they survive the system re-creating the
	 * fragment; onCreate reads them back under the same two keys.
	 */
	public static MainMenuView newInstance(String endDate, String strFullDate){
		Bundle args = new Bundle();
    	args.putString("ENDDATE", endDate);
    	args.putString("FULLENDDATE", strFullDate);
    	MainMenuView mMenuView = new MainMenuView();
    	mMenuView.setArguments(args);
		return mMenuView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		// The attached activity is kept as the context used later for the telephony lookups and
		// the logout task.
		this.mContext = activity;
		super.onAttach(activity);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		endDate = getArguments().getString("ENDDATE");
		strFullDate = getArguments().getString("FULLENDDATE");
		cspf = new CustomShardPreference(getActivity());
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
        // The inflated view is cached across calls. When it is reused it is first detached from
        // its previous parent, because a View can have only one parent and adding it again would
        // throw.
        if (mView == null) { 
    		mView = inflater.inflate(R.layout.main_menu_fragment, container, false);
    		InitView(); 
        } else if (mView.getParent() != null) { 
            ((ViewGroup)mView.getParent()).removeView(mView); 
        }
        
        try {
        	 ((TextView)mView.findViewById(R.id.tv_version)).setText(getString(R.string.CurrentVersoin) + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        	 // With CHECK_ENGINE set, the label shows the lite name if the full date contains it,
        	 // otherwise the short end date. Without it, the label shows the office-work text.
        	 if(Constants.CHECK_ENGINE) {
        		 if(strFullDate.contains(getString(R.string.lite_endate_version_name))) {
        			 ((TextView)mView.findViewById(R.id.tv_license)).setText(getString(R.string.lite_endate_version_name));
        		 }else {
        			 ((TextView)mView.findViewById(R.id.tv_license)).setText(endDate);
        		 }
        	 }else {
        		 ((TextView)mView.findViewById(R.id.tv_license)).setText(R.string.check_office_work);
        	 }
        }catch(Exception e) {}
        
        ((TextView)mView.findViewById(R.id.tv_version)).setOnClickListener(this);
        ((TextView)mView.findViewById(R.id.tv_license)).setOnClickListener(this);
        
        try {
        	// The period check is skipped for office-work and lite licenses. Exceptions it throws,
        	// such as from a non-numeric stored date, are absorbed by this catch.
        	if(!strFullDate.equals(getString(R.string.OfficeWork)) && !strFullDate.contains(getString(R.string.lite_endate_version_name))) {
        		if(!doolfirstdilogshow) {
        			doolfirstdilogshow = true;
        			checkLicensePeriod();
        		}
        	}
        }catch(Exception e) {}
        
        return mView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * Also clears the global CHECK_ENGINE flag, so later onCreateView calls show the office-work
	 * text too. mView must already be inflated.
	 */
	public void SetVersionForNotLogined() {
		((TextView)mView.findViewById(R.id.tv_license)).setText(R.string.check_office_work);
		Constants.CHECK_ENGINE = false;
	}
	
	public void SetDateInfo(String _endDate) {
		try {
			((TextView)mView.findViewById(R.id.tv_license)).setText(_endDate);
		}catch(Exception e) {}
	}
	
	public void checkLicensePeriod() {
		if(!strFullDate.equals(getString(R.string.OfficeWork))) {
			// The dialog is only built and kept in dialog_License here; nothing in this method
			// shows it.
			dialog_License = new LicenseCheckCustomDialog(getActivity(), R.style.cust_dialog, endDate, strFullDate, 0);
			// Only a non-empty full date reaches datesubscription, so the value returned is a day
			// count that Integer.valueOf can parse.
			if(strFullDate != null && !strFullDate.equals("")) {
				String strEndDate = datesubscription(strFullDate);
				
				// Counts of 30 or less, including the 0 that datesubscription clamps to, set the
				// global boolLicenseDialog flag. They then read the stored counter and date under
				// the dialog's preference keys.
				if(Integer.valueOf(strEndDate) <= 30) {
					// 5회 체크 플래그
					Constants.boolLicenseDialog = true;
					int nCheckfive = cspf.getShardPreferenceToInteger(LicenseCheckCustomDialog.CSPF_TAG, LicenseCheckCustomDialog.CSPF_FIVE_CHECK_KEY_TAG);
					String strShowdialogDate = cspf.getShardPreferenceToString(LicenseCheckCustomDialog.CSPF_TAG, LicenseCheckCustomDialog.CSPF_LICENSEDATE_KEY_TAG);
					if(nCheckfive == 1) {
						// With the counter at 1, the stored date goes through
						// FunctionClass.datesubscriptionDate and any minus sign is stripped before
						// the parse below.
						String strEndShowDialogDate = FunctionClass.datesubscriptionDate(strShowdialogDate);
						if(strEndShowDialogDate.contains("-")) {
							strEndShowDialogDate = strEndShowDialogDate.replace("-", "");
						}
						// 숫자 형식인지 확인 (아니면 예외 발생)
						Integer.parseInt(strEndShowDialogDate);
					}
				}
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		
		case R.id.btn_GenSurvey:
			// Each button replaces the current fragment through MainActivity.ReplaceFragment,
			// passing a back-stack tag, a header icon and a title string.
			MainActivity.ReplaceFragment(new GenSurveyMenuView(), true, "GENSURVEYMENU", R.drawable.icon_comm_sub, R.string.GenSurvey);
			break;
			
		case R.id.btn_RoadSurvey:
			// Road survey is refused with a toast while Constants.isTotalStation is set.
			if(Constants.isTotalStation) {
				Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
			}else {
				MainActivity.ReplaceFragment(new RoadSurveyMenuView(), true, "GENROADMENU", R.drawable.icon_comm_sub, R.string.roadMenu);
			}
			break;
			
		case R.id.btn_Config:
			MainActivity.ReplaceFragment(new ConfigMenuView(), true, "CONFIGVIEW", R.drawable.icon_setup_sub, R.string.Config);
			break;
		}
	}
	
	/**
	 * Called only right after the first inflate, so listeners are attached once to the cached
	 * view.
	 */
	private void InitView() {
		
		btn_GenSurvey = (ImageButton)mView.findViewById(R.id.btn_GenSurvey);
		btn_GenSurvey.setOnClickListener(this);
		
		btn_RoadSurvey = (ImageButton)mView.findViewById(R.id.btn_RoadSurvey);
		btn_RoadSurvey.setOnClickListener(this);
		
		btn_Config = (ImageButton)mView.findViewById(R.id.btn_Config);
		btn_Config.setOnClickListener(this);
	}
	
	/**
	 * Returns, as a string, the license days left beyond a fixed five-year span. Only the text
	 * before the first space is read, as year-month-day, and the end is set to 23:59:59 that day.
	 * Example: an end 1840 full days away gives 1840 - 1825 = 15. Long division drops any part
	 * day, and anything under the span clamps to 0. Input without exactly three dash parts returns
	 * "0", and null returns a fixed message instead of a number.
	 */
	private String datesubscription(String lastdate){
        long diffDays = 0;
        if (lastdate != null){

            String[] tmp=lastdate.split(" ")[0].split("-");
  
            if (tmp.length==3){
                int yyyy = Integer.parseInt(tmp[0]);
                int mm = Integer.parseInt(tmp[1]);
                int dd = Integer.parseInt(tmp[2]);
                final Calendar endDate = Calendar.getInstance();
                endDate.set(yyyy, mm - 1, dd, 23, 59, 59);
                final Calendar nowDate = Calendar.getInstance();
                final long endTime = endDate.getTimeInMillis();
                final long nowTime = nowDate.getTimeInMillis();
                final long diffTime = endTime - nowTime;
                final long secDiffTime = diffTime / 1000;   // 초
                int nTotalAvailableDate = 5 * 365;//1825
                int five_days = nTotalAvailableDate;
                
                diffDays = secDiffTime / (24 * 60 * 60);    // 일자수
                diffDays = diffDays - five_days;
                if(diffDays < 0) diffDays = 0;
            }

            return String.valueOf(diffDays);
        }else{
            return "\uc601\uad6c \ub77c\uc774\uc13c\uc2a4 \uc785\ub2c8\ub2e4.";
        }
    }
	
	/**
	 * Starts the server check on a background task; that task shows progress and handles the
	 * result itself.
	 */
	public void LeftMenuLoginCheckAuthorizationState() {
		try {
			new CheckAuthorizationStateThread().execute();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs checkAuthorizationState off the main thread because it does FTP network I/O.
	 * onPreExecute and onPostExecute run on the UI thread and own the progress dialog.
	 */
	public class CheckAuthorizationStateThread extends AsyncTask<String, String, Integer> {
		ProgressDialog pDlg;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(MainMenuView.this.getActivity(), "", getString(R.string.lite_checking_authentication_msg));
		}

		@Override
		protected Integer doInBackground(String... params) {
			int result;
			try {
				// Any exception escaping the check becomes -1, which onPostExecute reports through
				// the default branch.
				result = checkAuthorizationState();
			} catch (Exception e) {
				e.printStackTrace();
				result = -1;
			}
			
			return result;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			// The progress dialog is dismissed first so it never stays over the result dialogs.
			pDlg.dismiss();
			pDlg = null;
			super.onPostExecute(result);
			Log.d("result", "result 결과 : " + result);
			
			String strSerialNumber;
			
			try{
				// Device number shown in the dialogs is the telephony device ID, unless it is
				// null, empty or the text "null", or the lookup throws; then Build.SERIAL is used.
				// checkAuthorizationState applies the same rule, so the number shown matches the
				// one compared against server directory names.
				TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
				
				if(telephonyManager.getDeviceId()!=null ){
					if(telephonyManager.getDeviceId().equals("null") || telephonyManager.getDeviceId().equals("")){
						strSerialNumber = Build.SERIAL;
						new Build();
					}
					else {
						strSerialNumber = telephonyManager.getDeviceId();
					}
				}else{
					strSerialNumber = Build.SERIAL;
					new Build();
				}
			}catch(Exception e){
				e.printStackTrace();
				strSerialNumber = Build.SERIAL;
				new Build();
			}
			
			AlertDialog.Builder dialog_builder;
			// Codes from checkAuthorizationState: 0 when a check file was found, 1 when the
			// device's directory is absent or empty, 2 when another device under the same ID holds
			// both check files, -1 on any error.
			switch (result) {
			case 0: // 사용 가능
				// When the package named by FTP_LITE_PACKAGENAME is installed, it is launched and
				// this activity finishes. Otherwise the license dialog opens in mode 2.
				if(getApplicationInstalled(Constants.FTP_LITE_PACKAGENAME)) {
					// 실행
					Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage(Constants.FTP_LITE_PACKAGENAME);
					startActivity(intent);
					getActivity().finish();
				}else {
					new LicenseCheckCustomDialog(getActivity(), R.style.cust_dialog, endDate, strFullDate, 2).show();
				}
				break;

			case 1:
				new LicenseCheckCustomDialog(getActivity(), R.style.cust_dialog, endDate, strFullDate, 3).show();
				break;
				
			case 2: // 인증 종료 및 폰 변경
				dialog_builder = new AlertDialog.Builder(getActivity());
				dialog_builder.setCancelable(false)
							  .setMessage(getString(R.string.lite_end_extension_msg) + "\n( D/N : " + strSerialNumber + " )")
							  .setPositiveButton(getString(R.string.Commit), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The dialog is not cancelable, so confirming is the only way
									// out; it starts a LogoutThread with the stored context and
									// then closes.
									LogoutThread logout = new LogoutThread(mContext, false);
									logout.execute();
									
									dialog.dismiss();
								}
							}).show();
				break;
				
			case 3:
				AlertDialog.Builder dialog_builder01 = new AlertDialog.Builder(getActivity());
				dialog_builder01.setCancelable(false)
								.setMessage(getString(R.string.lite_wait_certification_msg) + "\n( D/N : " + strSerialNumber + " )")
								.setPositiveButton(getString(R.string.Commit), new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
				
				break;
				
			default: // 다운로드 에러
				dialog_builder = new AlertDialog.Builder(getActivity());
				dialog_builder.setCancelable(false)
							  .setMessage(getString(R.string.lite_down_err_msg))
							  .setPositiveButton(getString(R.string.Commit), new DialogInterface.OnClickListener() {
								
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
								}
							}).show();
				break;
			}
		}
		
	}
	
	/**
	 * Blocking network call, so run it only off the main thread, as CheckAuthorizationStateThread
	 * does. Besides the result code, it updates several global version strings in Constants.
	 */
	public int checkAuthorizationState() {
		int result = -1;
		
        FTPClient mFTP = new FTPClient();
        SharedPreferences prefs = getActivity().getSharedPreferences("PreName", getActivity().MODE_PRIVATE);
        prefs.edit();
        
        String strSerialNumber;
        
        try{
			TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			
			if(telephonyManager.getDeviceId()!=null ){
				if(telephonyManager.getDeviceId().equals("null") || telephonyManager.getDeviceId().equals("")){
					strSerialNumber = Build.SERIAL;
					new Build();
				}
				else {
					strSerialNumber = telephonyManager.getDeviceId();
				}
			}else{
				strSerialNumber = Build.SERIAL;
				new Build();
			}
		}catch(Exception e){
			e.printStackTrace();
			strSerialNumber = Build.SERIAL;
			new Build();
		}
        
        try {
			String strID = prefs.getString("ID", "");
			// With no saved ID there is no account to match, so -1 returns before any connection
			// is opened.
			if(strID == null || strID.equals("")) {
				return result;
			}
			// FTP 연결
			mFTP.connect(Constants.FTP_IP, Constants.FTP_PORT);
			mFTP.login(Constants.FTP_ID, Constants.FTP_PW);
			mFTP.setFileType(FTP.BINARY_FILE_TYPE);
			mFTP.setBufferSize(1024 * 1024);
			mFTP.enterLocalPassiveMode();
			
			if(mFTP.isConnected()) {
				// 설치 된 앱 버전 정보 가지고 오기
		        PackageInfo pi = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
		        Constants.strNowVersion = pi.versionName;
		        
		        mFTP.cwd("/APKFiles");
		        FTPFile [] list_Apkfile = mFTP.listFiles();
		        
		        String strApkfileName = "";
		        String strListNowValue = "";
		        String strListLowValue = "";
		        String strLiteVersion = "";
		        String strSubListNowValue = "";
		        String strSubListLowValue = "";
		        
		        ArrayList<Double> list_ApkVersion = new ArrayList<Double>();
		        Comparator<Double> compare = new Comparator<Double>() {
					@Override
					public int compare(Double lhs, Double rhs) {
						return lhs.compareTo(rhs);
					}
				};
				
				// FTP 서버에 등록 되어 있는 lite버전 목록 가져오기
		        for(int i = 0 ;i < list_Apkfile.length; i++) {
		        	FTPFile oneftp_apkfile = list_Apkfile[i];
		        	strApkfileName = oneftp_apkfile.getName().toString();
		        	
		        	// Each file name in /APKFiles is read as prefix_version.apk. The version's
		        	// dots are removed and the digits parsed as a Double, so 1.01.5 becomes
		        	// 1015.0.
		        	strLiteVersion = strApkfileName.split("_")[1].replace(".apk", "");
		        	list_ApkVersion.add(Double.parseDouble(strLiteVersion.replace(".", "")));
		        	
		        }
		        
		        Collections.sort(list_ApkVersion, compare);
				// After the ascending sort, entry 0 is the lowest version. Its text, for example
				// 1015.0, loses the trailing .0 and is rebuilt as first digit, next two, then the
				// rest: 1.01.5. This needs at least three digits. An empty directory makes get(0)
				// throw, giving -1.
				strListLowValue = String.valueOf(list_ApkVersion.get(0));//1.01 -> 101.0
				strSubListLowValue = strListLowValue.substring(0, strListLowValue.length() - 2);
				Constants.strFTPLowLiteVersion = strSubListLowValue.substring(0, 1) + "." + strSubListLowValue.substring(1, 3) + "." + strSubListLowValue.substring(3, strSubListLowValue.length()); 
				
				// 설치 된 앱 버전과 같은 lite버전 가져오기
		        for(int i = 0 ; i < list_ApkVersion.size(); i++) {
		        	strListNowValue = String.valueOf(list_ApkVersion.get(i));
		        	strSubListNowValue = strListNowValue.substring(0, strListNowValue.length() - 2);
		        	if(Constants.strNowVersion.replace(".", "").equals(strSubListNowValue)) {
		        		Constants.strFTPLiteVersion = strSubListNowValue.substring(0, 1) + "." + strSubListNowValue.substring(1, 3) + "." + strSubListNowValue.substring(3, strSubListNowValue.length());
		        		break;
		        	}
		        }
		        
		        mFTP.changeWorkingDirectory("/");
				boolean boolftpDirectory = false;
		        FTPFile[] ftpfilelist = mFTP.listFiles();
				
				// Root entries are named ID_deviceNumber_version; the first two parts are compared
				// against this account ID and device number.
				String strCompared = strID + "_" + strSerialNumber;
				
				for(int i = 0; i < ftpfilelist.length; i++) {
					FTPFile ftpfile = ftpfilelist[i];
					String strID_DevicesID_Version = ftpfile.getName();
					String strID_DevicesName = "";
					
					String[] strSplit = ftpfile.getName().split("_");
					if(strSplit.length > 1) {
						strID_DevicesName = strSplit[0] + "_" + strSplit[1];
					}else {
						strID_DevicesName = strSplit[0];
					}
					
					// Own directory: its third name part is saved as the login lite version, then
					// its files are scanned. An SN file counts only after an IC file was seen
					// earlier in the listing. IC alone sets 0 and keeps scanning, IC with SN sets
					// 0 and stops, and an empty directory sets 1 and stops.
					if(strID_DevicesName.equals(strCompared)) {
						if(ftpfile.isDirectory()) {
							mFTP.cwd("/" + strID_DevicesID_Version);
							Constants.strFTPLoginLiteVersion = strSplit[2];
							FTPFile [] ftpfile_IC_SN = mFTP.listFiles();
							
							if(ftpfile_IC_SN.length > 0) {
									boolean boolokICfile = false;
									boolean boolokSNfile = false;
									for(int j = 0; j < ftpfile_IC_SN.length; j++) {
										if(ftpfile_IC_SN[j].getName().contains(Constants.FTP_CHECKFILENAME_IC)) {
											boolokICfile = true;
										}
										if(boolokICfile && ftpfile_IC_SN[j].getName().contains(Constants.FTP_CHECKFILENAME_SN)) {
											boolokSNfile = true;
											break;
										}
									}
									
									if(boolokICfile && !boolokSNfile) {
										result = 0;
										continue;
									}else if(boolokICfile && boolokSNfile) { // 사용 가능
										result = 0;
										break;
									}
							}else {
								result = 1;
								break;
							}
						}
					}else {
						// Another device under the same ID: a directory holding both IC and SN
						// files sets 2 and stops the scan. IC alone sets 0, and an empty directory
						// or a plain file sets 1. A later entry can still overwrite these, and
						// entries for other IDs leave the result unchanged.
						boolean boolICfile = false;
						boolean boolSNfile = false;
						
						String [] spliteFTPFileName = ftpfile.getName().split("_");
						if(spliteFTPFileName[0].equals(strID) && !spliteFTPFileName[1].equals(strSerialNumber)) { // 동일 계정
							if(ftpfile.isDirectory()) { // ID_S.N_VERSION 디렉토리
								mFTP.cwd("/" + ftpfile.getName());
								FTPFile [] ftpfile_IC_SN = mFTP.listFiles();
								if(ftpfile_IC_SN.length > 0) {
									for(int j = 0; j < ftpfile_IC_SN.length; j++) {
										if(ftpfile_IC_SN[j].getName().contains(Constants.FTP_CHECKFILENAME_IC)) {
											boolICfile = true;
										}
										if(boolICfile && ftpfile_IC_SN[j].getName().contains(Constants.FTP_CHECKFILENAME_SN)) {
											boolSNfile = true;
											break;
										}
									}
									
									if(boolICfile && !boolSNfile) {
										result = 0;
										continue;
									}else if(boolICfile && boolSNfile) {
										result = 2; // Lite 사용 종료
										break;
									}
								}else {
									result = 1;
								}
							}else {
								result = 1;
							}
						}
					}
				}
				
				// Unless the result is 2, a second pass over root looks for a directory named with
				// this ID and device number. If there is none, 1 is returned at once.
				if(result == 2) {
				} else {
					mFTP.changeWorkingDirectory("/");
					
					FTPFile[] ftpfirstfilelist = mFTP.listFiles();
					
					for(int k = 0; k < ftpfirstfilelist.length; k++) {
						FTPFile ftpDirectory = ftpfirstfilelist[k];
						String strCheckDirectoryName = "";
						if(ftpDirectory.isDirectory()) {
							String [] listCheckDirectoryName = ftpDirectory.getName().split("_");
							
							if(listCheckDirectoryName.length > 1) {
								strCheckDirectoryName = listCheckDirectoryName[0] + "_" + listCheckDirectoryName[1];
							}else {
								strCheckDirectoryName = listCheckDirectoryName[0];
							}
							
							if(strCheckDirectoryName.equals(strCompared)){
								boolftpDirectory = true;
								break;
							}
						}
					}
					
					if(!boolftpDirectory)
						return 1; // 최초 사용 -> 사용 가능
				}
			}else {
				Log.d("ftp", "FTP 서버 연결 안됨 xxxxxx ");
			}
			
			// The normal path logs out and disconnects. On an exception only disconnect is
			// attempted, and the result becomes -1.
			mFTP.logout();
			mFTP.disconnect();
        } catch(Exception e) {
        	e.printStackTrace();
        	try {
    			mFTP.disconnect();
    		} catch (Exception e1) {
    			e1.printStackTrace();
    		}
        	result = -1;
        }
		
		return result;
	}
	
	/**
	 * NameNotFoundException leaves appInfo null, so a missing package yields false after the stack
	 * trace is printed.
	 */
	public boolean getApplicationInstalled(String pkgName) {
		PackageManager packageManager = getActivity().getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo =packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return appInfo != null;
	}
}
