/*
 * Shows a license-period dialog whose layout depends on a show mode, and runs the FTP steps that
 * certify and install the lite app. The constructor inflates the layout and initView builds the
 * end-date message and wires the buttons. Taps either save preference flags, open a read-more
 * dialog, or start one of three AsyncTasks. Each task shows a progress dialog, calls a blocking
 * FTP method on a background thread (UploadFTPICFile, DownloadSnFile or DownloadLiteApkFile), then
 * branches on the returned integer code in onPostExecute. Most exit paths call MainActivity's
 * Bluetooth module when no device is connected, and the code reads and sometimes rewrites static
 * state in Constants.
 */
package kr.co.belteza.SmartTopo.Menu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.R;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class LicenseCheckCustomDialog extends Dialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	Context mContext;
	LinearLayout ll_checkbox_fiveday;
	TextView tv_license_msg;
	CheckBox cb_license_fiveday;
	Button btn_license_ok, btn_license_readmore, btn_license_liteapp_install_request;
	View view_horizontal_divide_1;
	/**
	 * Preference file name and key names passed to CustomShardPreference; fivecheck holds 1 or 0,
	 * and licensedate holds the timestamp saved when the checkbox is ticked.
	 */
	public static String CSPF_TAG = "license";
	public static String CSPF_FIVE_CHECK_KEY_TAG = "fivecheck";
	public static String CSPF_LICENSEDATE_KEY_TAG = "licensedate";
	CustomShardPreference cspf = null;
	/**
	 * Remaining-days count, shown after "D-" in both the message and the read-more text.
	 */
	String strLicense = "0";
	String strFullDate = "";
	String strReadMoreDate = "";
	int nLicense = 0;
	/**
	 * Chooses the layout in initView: 0 and 1 show or hide the checkbox row, 2 to 4 also set the
	 * request button's text and intAuthorization; any other value keeps the layout defaults.
	 */
	int nShowmode = -1;
	/**
	 * Selects what the request button does in onClick (0, 1 or 2); it stays -1 unless the show
	 * mode is 2, 3 or 4, and then a tap on that button does nothing.
	 */
	int intAuthorization = -1;

	/**
	 * The context is cast to Activity for the preference helper, so it must be an Activity. The
	 * fields are assigned before initView because initView reads nShowmode, strFullDate and
	 * strLicense.
	 */
	public LicenseCheckCustomDialog(Context context, int theme, String strEndDate, String strFullDate, int showmode) {
		super(context, theme);
		mContext = context;
		cspf = new CustomShardPreference((Activity) mContext);
		this.strLicense = strEndDate;
		this.strFullDate = strFullDate;
		this.nShowmode = showmode;
		LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

		setDialogOption();
		View mView = mLayoutInflater.inflate(R.layout.licensecheck_dialog, null);
		setContentView(mView);
		initView(mView);


		// Runs for every back-key event; it dismisses the dialog and returns false, so the event
		// is not marked as consumed.
		this.setOnKeyListener(new OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (!Constants.ConnectedDevice) {
						MainActivity.mBlueToothModule.BluetoothEnable();
					}
					dismiss();
				}

				return false;
			}
		});
	}

	public void setDialogOption() {
		setTitle(mContext.getString(R.string.license_period_dialog_title));
		setCanceledOnTouchOutside(false);//Dialog create시 주변영역 클릭 불가
	}
	
	public void initView(View mainView){
		ll_checkbox_fiveday = (LinearLayout)mainView.findViewById(R.id.ll_checkbox_fiveday);
		view_horizontal_divide_1 = mainView.findViewById(R.id.view_horizontal_divide_1);
		tv_license_msg = (TextView)mainView.findViewById(R.id.tv_license_msg);
		cb_license_fiveday = (CheckBox)mainView.findViewById(R.id.cb_license_fiveday);
		btn_license_ok = (Button)mainView.findViewById(R.id.btn_license_ok);
		btn_license_readmore = (Button)mainView.findViewById(R.id.btn_license_readmore);
		btn_license_liteapp_install_request = (Button) mainView.findViewById(R.id.btn_license_liteapp_install_request);
		// In modes 2 to 4 the checkbox row is first made visible and then shown or hidden again by
		// Constants.boolLicenseDialog, so that flag has the final say.
		switch (nShowmode){
			case 0:
				ll_checkbox_fiveday.setVisibility(View.VISIBLE);
				view_horizontal_divide_1.setVisibility(View.VISIBLE);
				break;
			case 1:
				ll_checkbox_fiveday.setVisibility(View.GONE);
				view_horizontal_divide_1.setVisibility(View.GONE);
				break;
			case 2:
				ll_checkbox_fiveday.setVisibility(View.VISIBLE);
				view_horizontal_divide_1.setVisibility(View.VISIBLE);
				btn_license_liteapp_install_request.setText(mContext.getString(R.string.lite_license_dialog_uncertified_msg));
				intAuthorization = 0;
				if (Constants.boolLicenseDialog) {
					ll_checkbox_fiveday.setVisibility(View.VISIBLE);
					view_horizontal_divide_1.setVisibility(View.VISIBLE);
				} else {
					ll_checkbox_fiveday.setVisibility(View.GONE);
					view_horizontal_divide_1.setVisibility(View.GONE);
				}
				break;
			case 3:
				ll_checkbox_fiveday.setVisibility(View.VISIBLE);
				view_horizontal_divide_1.setVisibility(View.VISIBLE);
				btn_license_liteapp_install_request.setText(mContext.getString(R.string.lite_license_dialog_certified_msg));
				intAuthorization = 1;
				if (Constants.boolLicenseDialog) {
					ll_checkbox_fiveday.setVisibility(View.VISIBLE);
					view_horizontal_divide_1.setVisibility(View.VISIBLE);
				} else {
					ll_checkbox_fiveday.setVisibility(View.GONE);
					view_horizontal_divide_1.setVisibility(View.GONE);
				}
				break;
			case 4:
				ll_checkbox_fiveday.setVisibility(View.VISIBLE);
				view_horizontal_divide_1.setVisibility(View.VISIBLE);
				btn_license_liteapp_install_request.setText(mContext.getString(R.string.lite_license_dialog_certified_msg));
				intAuthorization = 2;
				if (Constants.boolLicenseDialog) {
					ll_checkbox_fiveday.setVisibility(View.VISIBLE);
					view_horizontal_divide_1.setVisibility(View.VISIBLE);
				} else {
					ll_checkbox_fiveday.setVisibility(View.GONE);
					view_horizontal_divide_1.setVisibility(View.GONE);
				}
				break;
		}
		// The demo flag is reset here, so only the first dialog built after a demo login takes the
		// demo end dates from Constants.
		if (Constants.boolDemoLogin) {
			Constants.boolDemoLogin = false;
			strFullDate = Constants.strDemoFullEndDate;
			strLicense = Constants.strDemoEndDate;
		}
		// Unless the full date equals the OfficeWork string, it must look like "year-month-day
		// time": the split on the space keeps the date part, and the split on dashes must give
		// three parts, or indexing throws. Month "03" and day "07" are shown as "3" and "7" by
		// replaceEndDate.
		if (!strFullDate.equals(mContext.getString(R.string.OfficeWork))) {
			String tmp[];
			tmp = strFullDate.split(" ");
			tmp = tmp[0].split("-");
			tv_license_msg.setText("  " + mContext.getString(R.string.license_period_msg_1) + " " + tmp[0] +
					mContext.getString(R.string.license_period_year) + " " + replaceEndDate(tmp[1]) +
					mContext.getString(R.string.license_period_month) + " " + replaceEndDate(tmp[2]) + mContext.getString(R.string.license_period_day) + "(D-" + strLicense + ")" +
					mContext.getString(R.string.license_period_msg_2) + "\n\n" + mContext.getString(R.string.license_period_msg_3));
			// The same date text without the surrounding messages, for the read-more dialog; it
			// stays empty in the OfficeWork case.
			strReadMoreDate = "" + tmp[0] + mContext.getString(R.string.license_period_year) + " " + replaceEndDate(tmp[1]) +
					mContext.getString(R.string.license_period_month) + " " + replaceEndDate(tmp[2]) + mContext.getString(R.string.license_period_day) + "(D-" + strLicense + ")";
		}
		cb_license_fiveday.setOnCheckedChangeListener(this);
		btn_license_ok.setOnClickListener(this);
		btn_license_readmore.setOnClickListener(this);
		btn_license_liteapp_install_request.setOnClickListener(this);
	}
	
	/**
	 * Removes one leading zero: "07" becomes "7", "10" stays "10", and "00" becomes "0". An empty
	 * string throws from substring(0,1).
	 */
	public String replaceEndDate(String strDate){
		String strReplaceEnddate;
		if(strDate.substring(0,1).equals("0")){
			strReplaceEnddate = strDate.substring(1,strDate.length());
		}else{
			strReplaceEnddate = strDate;
		}
		return strReplaceEnddate;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_license_readmore:
	    	      	LicenseCheckReadMoreCustomDialog readMoreDigDlg = new LicenseCheckReadMoreCustomDialog(mContext,R.style.cust_dialog,strReadMoreDate);
	    	      	readMoreDigDlg.show();
				break;
			case R.id.btn_license_liteapp_install_request:
				// intAuthorization 0 checks the server for a serial file, 1 asks whether to upload
				// the IC file, and 2 only shows the device number with an extension message.
				switch (intAuthorization) {
					case 0:
						// The dialog is dismissed right after the task starts; the task uses
						// mContext, so its progress and result dialogs appear on the activity.
						DownloadSnFileThread serialId_thread = new DownloadSnFileThread();
						serialId_thread.execute();
						dismiss();
						break;
					case 1:
						// The button roles are the reverse of their labels: the positive button
						// labeled No only re-enables Bluetooth, and the negative button labeled Ok
						// starts the IC upload.
						AlertDialog.Builder dialog_Builder_LiteUnAuthorization = new AlertDialog.Builder(mContext);
						dialog_Builder_LiteUnAuthorization.setCancelable(false)
								.setMessage(mContext.getString(R.string.lite_id_ok_uncertified_msg))
								.setPositiveButton(mContext.getString(R.string.No), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										if (!Constants.ConnectedDevice) {
											MainActivity.mBlueToothModule.BluetoothEnable();
										}
										dialog.dismiss();
									}
								})
								.setNegativeButton(mContext.getString(R.string.Ok), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										UploadICFileThread ic_upload_thread = new UploadICFileThread();
										ic_upload_thread.execute();
										dialog.dismiss();
									}
								}).show();
						dismiss();
						break;
					case 2:
						// The device number is the TelephonyManager device id, replaced by
						// Build.SERIAL when it is null, empty, the literal text "null", or when
						// the call throws (for example without phone-state permission). The same
						// lookup is repeated elsewhere in this class.
						String strSerialNumber;
						try {
							TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
							strSerialNumber = manager.getDeviceId();
							if (strSerialNumber != null) {
								if (strSerialNumber.equals("null") || strSerialNumber.equals("")) {
									strSerialNumber = android.os.Build.SERIAL;
								}
							} else {
								strSerialNumber = android.os.Build.SERIAL;
							}
						} catch (Exception e) {
							strSerialNumber = android.os.Build.SERIAL;
							e.printStackTrace();
						}
						AlertDialog.Builder dialog_Builder_LiteEND = new AlertDialog.Builder(mContext);
						dialog_Builder_LiteEND.setCancelable(false)
								.setMessage(mContext.getString(R.string.lite_end_extension_msg) + "\n( D/N : " + strSerialNumber + " )")
								.setPositiveButton(mContext.getString(R.string.Commit),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												if (!Constants.ConnectedDevice) {
													MainActivity.mBlueToothModule.BluetoothEnable();
												}
												dialog.dismiss();
											}
										})
								.show();
						break;
				}
				break;
			// OK stores 0 under fivecheck; it runs on into the default case, which only breaks.
			case R.id.btn_license_ok:
				cspf.saveShardPreferenceToInteger(CSPF_TAG, CSPF_FIVE_CHECK_KEY_TAG, 0);
				if (!Constants.ConnectedDevice) {
					MainActivity.mBlueToothModule.BluetoothEnable();
				}
				dismiss();
			default: break;
		}
	}

	/**
	 * When ticked, saves the current time and fivecheck 1; unticking saves nothing. The dialog
	 * closes in both cases.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id.cb_license_fiveday:
				if (isChecked) {
					// The timestamp is stored as text in this pattern, so any code reading
					// licensedate must parse the same pattern.
					DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(System.currentTimeMillis());
					String strDate = formatter.format(calendar.getTime());
					cspf.saveShardPreference(CSPF_TAG, CSPF_LICENSEDATE_KEY_TAG, strDate);
					if (isChecked) {
						cspf.saveShardPreferenceToInteger(CSPF_TAG, CSPF_FIVE_CHECK_KEY_TAG, 1);
					} else {
						cspf.saveShardPreferenceToInteger(CSPF_TAG, CSPF_FIVE_CHECK_KEY_TAG, 0);
					}
				}
				if (!Constants.ConnectedDevice) {
					MainActivity.mBlueToothModule.BluetoothEnable();
				}
				dismiss();
				break;
			default: break;
		}
	}

	/**
	 * Blocking network call; it runs from UploadICFileThread.doInBackground because Android
	 * rejects network use on the main thread. It returns 0 once the IC file is sent and -1
	 * otherwise, including when no ID is saved, in which case it never connects.
	 */
	public int UploadFTPICFile() {
		FTPClient mFTP = new FTPClient();
		SharedPreferences prefs = mContext.getSharedPreferences("PreName", 0);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		int result = -1;

		String strID, strSerialNumber;
		try {
			TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			strSerialNumber = manager.getDeviceId();
			if (strSerialNumber != null) {
				if (strSerialNumber.equals("null") || strSerialNumber.equals("")) {
					strSerialNumber = android.os.Build.SERIAL;
				}
			} else {
				strSerialNumber = android.os.Build.SERIAL;
			}
		} catch (Exception e) {
			strSerialNumber = android.os.Build.SERIAL;
			e.printStackTrace();
		}
		try {
			// The user ID comes from the "PreName" preferences; an empty ID skips the whole FTP
			// exchange.
			strID = prefs.getString("ID", "");
			if (strID != null && !strID.equals("")) {
				mFTP.connect(Constants.FTP_IP, Constants.FTP_PORT);
				mFTP.login(Constants.FTP_ID, Constants.FTP_PW);
				mFTP.setFileType(FTP.BINARY_FILE_TYPE);
				mFTP.setBufferSize(1024 * 1024);
				mFTP.enterLocalPassiveMode();
				
				if (mFTP.isConnected()) {
					mFTP.changeWorkingDirectory("/");

					// The per-device folder is named "<ID>_<serial>_<strNowVersion>".
					// makeDirectory's result is ignored, so an existing folder is reused and cwd
					// then enters it.
					String strDirectoryName = strID + "_" + strSerialNumber + "_" + Constants.strNowVersion;
					mFTP.makeDirectory("/" + strDirectoryName);
					mFTP.cwd("/" + strDirectoryName);

					String fileName = Constants.SETTINGS_DIRECTORY + "/" + Constants.FTP_IC_FILENAME;
					FileInputStream ifile;
					File file_Coppy = new File(fileName);
					ifile = new FileInputStream(file_Coppy);
					mFTP.rest(file_Coppy.getName());
					// appendFile adds to a remote file with the same name or creates it, so the
					// file is read from the settings directory on the device.
					mFTP.appendFile(file_Coppy.getName(), ifile);
					result = 0;
				} else {
					result = -1;
				}
				// Logout and disconnect also run when isConnected was false.
				mFTP.logout();
				mFTP.disconnect();
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
			try {
				mFTP.disconnect();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Returns 0 when the serial file was downloaded, 1 when the device folder is empty or holds
	 * only other files, 2 when the IC file is there and no serial file was reached, 3 when no
	 * matching folder or only subfolders were found, and -1 on failure or a missing ID.
	 */
	public int DownloadSnFile() {
		FTPClient mFTP = new FTPClient();
		SharedPreferences prefs = mContext.getSharedPreferences("PreName", 0);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		int result = 0;

		String strID, strSerialNumber;
		try {
			TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			strSerialNumber = manager.getDeviceId();
			if (strSerialNumber != null) {
				if (strSerialNumber.equals("null") || strSerialNumber.equals("")) {
					strSerialNumber = android.os.Build.SERIAL;
				}
			} else {
				strSerialNumber = android.os.Build.SERIAL;
			}
		} catch (Exception e) {
			strSerialNumber = android.os.Build.SERIAL;
			e.printStackTrace();
		}
		try {
			strID = prefs.getString("ID", "");
			if (strID != null && !strID.equals("")) {
				mFTP.connect(Constants.FTP_IP, Constants.FTP_PORT);
				mFTP.login(Constants.FTP_ID, Constants.FTP_PW);
				mFTP.setFileType(FTP.BINARY_FILE_TYPE);
				mFTP.setBufferSize(1024 * 1024);
				mFTP.enterLocalPassiveMode();

				if (mFTP.isConnected()) {
					boolean boolICSNFile = false;
					// The folder name uses Constants.strFTPLoginLiteVersion, so it matches the
					// folder made by UploadFTPICFile only when that value equals
					// Constants.strNowVersion.
					String strDirectoryName = strID + "_" + strSerialNumber + "_" + Constants.strFTPLoginLiteVersion;
					FTPFile[] ftpfiles = mFTP.listFiles();
					// find this device's directory and check that it holds files
					for (int i = 0; i < ftpfiles.length; i++) {
						FTPFile file = ftpfiles[i];
						// Entries with other names set 3, and the loop keeps going after a
						// non-empty match, so result may be 3 here even when the folder was found.
						// The second pass then decides the code.
						if (file.getName().equals(strDirectoryName)) {
							if (file.isDirectory()) {
								mFTP.cwd("/" + file.getName());
								FTPFile[] ftpfiles_ic_sn = mFTP.listFiles();
								if (ftpfiles_ic_sn.length > 0) {
									boolICSNFile = true;
								} else {
									boolICSNFile = false;
									result = 1;
									break;
								}
							} else {
								result = 3;
							}
						} else {
							result = 3;
						}
					}
					// Lists the matched folder again, since cwd inside the loop left it as the
					// working directory.
					if (boolICSNFile) {
						FTPFile[] ftpfilelist_ic_sn = mFTP.listFiles();
						// Order decides the code: for [IC, other] the result is 2 and then 1; for
						// [IC, SN] it is 2 and then 0 after the download. The loop stops at the
						// serial file, so any files after it are never seen.
						for (int j = 0; j < ftpfilelist_ic_sn.length; j++) {
							FTPFile file_ic = ftpfilelist_ic_sn[j];
							if (file_ic.isFile()) {
								if (file_ic.getName().equals(Constants.FTP_IC_FILENAME)) {
									result = 2;

								} else if (file_ic.getName().equals(Constants.FTP_SN_FILENAME)) {

									// Overwrites any earlier serial file in the settings
									// directory. A failed retrieve deletes the local file, so no
									// partial copy is left.
									File file_DownloadSN = new File(Constants.SETTINGS_DIRECTORY + "/", Constants.FTP_SN_FILENAME);
									FileOutputStream fos = null;
									try {
										fos = new FileOutputStream(file_DownloadSN);
										boolean isSuccess = mFTP.retrieveFile(Constants.FTP_SN_FILENAME, fos);
										if (isSuccess) {
											result = 0;
											Log.d("ftp", "다운로드 성공 : " + isSuccess);
										} else {
											result = -1;
											Log.d("ftp", "다운로드 실패 : " + isSuccess);
											if (file_DownloadSN.exists()) {
												file_DownloadSN.delete();
											}
										}
									} catch (IOException e) {
										result = -1;
										e.printStackTrace();
									} finally {
										if (fos != null) {
											try {
												fos.close();
											} catch (IOException e) {
											}
										}
									}
									break;
								} else {
									result = 1;
								}
							}
						}
					}

				} else {
					result = -1;
					Log.d("ftp", "FTP 서버 연결 안됨 xxxxxx ");
				}
				mFTP.logout();
				mFTP.disconnect();
			} else {
				result = -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
			try {
				mFTP.disconnect();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Returns 0 without downloading when the lite package is already installed, so the caller
	 * launches it. Otherwise it downloads the lite APK from /APKFiles to the root of external
	 * storage, returning 0 on success and -1 on any failure.
	 */
	public int DownloadLiteApkFile() {
		FTPClient mFTP = new FTPClient();
		SharedPreferences prefs = mContext.getSharedPreferences("PreName", 0);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		int result = 0;
		String strID;
		String strSerialNumber;
		try {
			TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			strSerialNumber = manager.getDeviceId();
			if (strSerialNumber != null) {
				if (strSerialNumber.equals("null") || strSerialNumber.equals("")) {
					strSerialNumber = android.os.Build.SERIAL;
				}
			} else {
				strSerialNumber = android.os.Build.SERIAL;
			}
		} catch (Exception e) {
			strSerialNumber = android.os.Build.SERIAL;
			e.printStackTrace();
		}
		try {
			strID = prefs.getString("ID", "");
			if (strID != null && !strID.equals("")) {
				mFTP.connect(Constants.FTP_IP, Constants.FTP_PORT);
				mFTP.login(Constants.FTP_ID, Constants.FTP_PW);
				mFTP.setFileType(FTP.BINARY_FILE_TYPE);
				mFTP.setBufferSize(1024 * 1024);
				mFTP.enterLocalPassiveMode();

				if (mFTP.isConnected()) {
					if (getApplicationInstalled(Constants.FTP_LITE_PACKAGENAME)) {
						result = 0;
					} else {
						mFTP.changeWorkingDirectory("/APKFiles");
						File file_DownloadApp = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/", Constants.FTP_SAVE_APKNAME);
						FileOutputStream fos = null;

						try {
							// The local file is created before the transfer, so a failed retrieve
							// can leave an empty or partial APK; the failure dialog's No button
							// deletes it.
							fos = new FileOutputStream(file_DownloadApp);
							// A blank login version falls back to the low version, or to the full
							// lite version if no low version is set. This rewrites the shared
							// Constants value.
							if (Constants.strFTPLoginLiteVersion == null || Constants.strFTPLoginLiteVersion.trim().equals("")) {
								if (!Constants.strFTPLowLiteVersion.equals("")) {
									Constants.strFTPLoginLiteVersion = Constants.strFTPLowLiteVersion;
								} else {
									Constants.strFTPLoginLiteVersion = Constants.strFTPLiteVersion;
								}
							}
							// Versions are compared as numbers with the dots removed: "1.2" gives
							// 12 and "1.3" gives 13, so a login version of 1.2 below a low version
							// of 1.3 is raised to 1.3. A non-numeric version throws
							// NumberFormatException, which only the outer catch handles, giving
							// -1.
							double nFTPLoginLiteVersio = Double.valueOf(Constants.strFTPLoginLiteVersion.replace(".",""));
							double nFTPLowLiteVersion;
							if (!Constants.strFTPLowLiteVersion.equals("")) {
								nFTPLowLiteVersion = Double.valueOf(Constants.strFTPLowLiteVersion.replace(".",""));
							} else {
								nFTPLowLiteVersion = Double.valueOf(Constants.strFTPLoginLiteVersion.replace(".",""));
							}
							if (nFTPLoginLiteVersio < nFTPLowLiteVersion) {
								Constants.strFTPLoginLiteVersion = Constants.strFTPLowLiteVersion;
							}

							FTPFile[] array_apkfile = mFTP.listFiles();
							String strDownloadApkfile = Constants.FTP_DOWNLOAD_APKNAME + "_" + Constants.strFTPLoginLiteVersion.trim() + ".apk";
							boolean boolcheckDownLoadApkfile = false;
							for (int i = 0; i < array_apkfile.length; i++) {
								if (strDownloadApkfile.equals(array_apkfile[i].getName().toString().trim())) {
									boolcheckDownLoadApkfile = true;
									break;
								}
							}
							// When the APK for the chosen version is not in the listing, the low
							// version's file name is used instead.
							if (!boolcheckDownLoadApkfile) {
								Constants.strFTPLoginLiteVersion = Constants.strFTPLowLiteVersion;
							}

							Log.d("ftp", "다운로드 파일명  : " + Constants.FTP_DOWNLOAD_APKNAME + "_" + Constants.strFTPLoginLiteVersion.trim() + ".apk");
							boolean isSuccess = mFTP.retrieveFile(Constants.FTP_DOWNLOAD_APKNAME + "_" + Constants.strFTPLoginLiteVersion.trim() + ".apk", fos);
							if (isSuccess) {
								result = 0;
								Log.d("ftp", "다운로드 성공 : " + isSuccess);
							} else {
								result = -1;
								Log.d("ftp", "다운로드 실패 : " + isSuccess);
							}
						} catch (IOException e) {
							result = -1;
							e.printStackTrace();
						} finally {
							if (fos != null) {
								try {
									fos.close();
								} catch (IOException e) {
								}
							}
						}
					}
				} else {
					result = -1;
					Log.d("ftp", "FTP 서버 연결 안됨 xxxxxx ");
				}
				mFTP.logout();
				mFTP.disconnect();
			} else {
				result = -1;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
			try {
				mFTP.disconnect();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Shows a progress dialog, runs DownloadLiteApkFile in the background, and then either opens
	 * the lite app or starts its install, or offers a retry.
	 */
	public class DownloadLiteApkFileThread extends AsyncTask<String, String, Integer> {
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			//다운로드 시작
			pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.lite_app_downloading_msg));
		}

		@Override
		protected Integer doInBackground(String... params) {
			int result = 0;
			try {
				result = DownloadLiteApkFile();
			} catch (Exception e) {
				result = -1;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// The progress dialog is closed before any result dialog is shown.
			pDlg.dismiss();
			pDlg = null;
			super.onPostExecute(result);
			Log.d("result", "result 결과 : " + result);
			switch (result) {

				case 0:
					// Code 0 means either "already installed" or "downloaded", so installation is
					// checked again to decide whether to launch or install.
					if (getApplicationInstalled(Constants.FTP_LITE_PACKAGENAME)) {
						Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(Constants.FTP_LITE_PACKAGENAME);
						mContext.startActivity(intent);
						// This app is finished once the lite app's launch intent has been started.
						MainActivity.FinishApplication();
					} else {
						appInstall(Environment.getExternalStorageDirectory().getPath()+"/" + Constants.FTP_SAVE_APKNAME);
					}
					break;
				default:
					AlertDialog.Builder dialog_Builder = new AlertDialog.Builder(mContext);
					dialog_Builder.setCancelable(false)
							.setMessage(mContext.getString(R.string.lite_download_fail_msg))
							.setPositiveButton(mContext.getString(R.string.No), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									File file_Lite_Apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/", Constants.FTP_SAVE_APKNAME);
									if (file_Lite_Apk != null) {
										if (file_Lite_Apk.exists()) {
											file_Lite_Apk.delete();
										}
									}
									if (!Constants.ConnectedDevice) {
										MainActivity.mBlueToothModule.BluetoothEnable();
									}
									dialog.dismiss();
								}
							})
							.setNegativeButton(mContext.getString(R.string.Ok), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// A fresh task is needed because an AsyncTask instance can run
									// only once.
									DownloadLiteApkFileThread app_download_thread = new DownloadLiteApkFileThread();
									app_download_thread.execute();
									dialog.dismiss();
								}
							}).show();
					break;
			}
		}
	}

	/**
	 * Uploads the IC file in the background; success shows a wait-for-certification message with
	 * the device number, and any other code shows an upload error. Both dialogs re-enable
	 * Bluetooth when no device is connected.
	 */
	public class UploadICFileThread extends AsyncTask<String, String, Integer> {
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.lite_ic_file_uploading_msg));
		}

		@Override
		protected Integer doInBackground(String... params) {
			int result = 0;
			try {
				result = UploadFTPICFile();
			} catch (Exception e) {
				result = -1;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			pDlg.dismiss();
			pDlg = null;
			super.onPostExecute(result);
			Log.d("result", "result 결과 : " + result);
			if (result == 0) {
				AlertDialog.Builder dialog_builder = new AlertDialog.Builder(mContext);
				String strSerialNumber;
				try {
					TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
					strSerialNumber = manager.getDeviceId();
					if (strSerialNumber != null) {
						if (strSerialNumber.equals("null") || strSerialNumber.equals("")) {
							strSerialNumber = android.os.Build.SERIAL;
						}
					} else {
						strSerialNumber = android.os.Build.SERIAL;
					}
				} catch (Exception e) {
					strSerialNumber = android.os.Build.SERIAL;
					e.printStackTrace();
				}
				dialog_builder.setCancelable(false)
						.setMessage(mContext.getString(R.string.lite_wait_certification_msg) + "\n( D/N : " + strSerialNumber + " )")
						.setPositiveButton(mContext.getString(R.string.Commit),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										if (!Constants.ConnectedDevice) {
											MainActivity.mBlueToothModule.BluetoothEnable();
										}
										dialog.dismiss();
									}
								})
						.show();

			} else {
				AlertDialog.Builder dialog_builder = new AlertDialog.Builder(mContext);
				dialog_builder.setCancelable(false)
						.setMessage(mContext.getString(R.string.lite_ic_uploading_err_msg))
						.setPositiveButton(mContext.getString(R.string.Commit),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										if (!Constants.ConnectedDevice) {
											MainActivity.mBlueToothModule.BluetoothEnable();
										}
										dialog.dismiss();
									}
								})
						.show();
			}
		}
	}

	/**
	 * Checks for the serial file in the background. Code 0 offers to download the lite app, 2
	 * shows the wait-for-certification message, and 1, 3 and -1 show nothing.
	 */
	public class DownloadSnFileThread extends AsyncTask<String, String, Integer> {
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			//다운로드 시작
			pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.lite_checking_authentication_msg));
		}

		@Override
		protected Integer doInBackground(String... params) {
			int result = 0;
			try {
				result = DownloadSnFile();
			} catch (Exception e) {
				result = -1;
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(Integer result) {
			pDlg.dismiss();
			pDlg = null;
			super.onPostExecute(result);
			Log.d("result", "result 결과 : " + result);
			switch (result) {

				case 0:
					AlertDialog.Builder dialog_Builder_LiteEND = new AlertDialog.Builder(mContext);
					dialog_Builder_LiteEND.setCancelable(false)
							.setMessage(mContext.getString(R.string.lite_perfect_success_authentication_msg))
							.setPositiveButton(mContext.getString(R.string.No), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// Declining removes any lite APK already saved in external
									// storage.
									File file_Lite_Apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/", Constants.FTP_SAVE_APKNAME);
									if (file_Lite_Apk != null) {
										if (file_Lite_Apk.exists()) {
											file_Lite_Apk.delete();
										}
									}
									if (!Constants.ConnectedDevice) {
										MainActivity.mBlueToothModule.BluetoothEnable();
									}
									dialog.dismiss();
								}
							})
							.setNegativeButton(mContext.getString(R.string.Ok), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									DownloadLiteApkFileThread app_download_thread = new DownloadLiteApkFileThread();
									app_download_thread.execute();
									dialog.dismiss();
								}
							}).show();
					break;
				case 1:
					break;
				case 2:
					String strSerialNumber;
					try {
						TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
						strSerialNumber = manager.getDeviceId();
						if (strSerialNumber != null) {
							if (strSerialNumber.equals("null") || strSerialNumber.equals("")) {
								strSerialNumber = android.os.Build.SERIAL;
							}
						} else {
							strSerialNumber = android.os.Build.SERIAL;
						}
					} catch (Exception e) {
						strSerialNumber = android.os.Build.SERIAL;
						e.printStackTrace();
					}
					AlertDialog.Builder dialog_builder = new AlertDialog.Builder(mContext);
					dialog_builder.setCancelable(false)
							.setMessage(mContext.getString(R.string.lite_wait_certification_msg) + "\n( D/N : " + strSerialNumber + " )")
							.setPositiveButton(mContext.getString(R.string.Commit),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											if (!Constants.ConnectedDevice) {
												MainActivity.mBlueToothModule.BluetoothEnable();
											}
											dialog.dismiss();
										}
									})
							.show();
					break;
			}
		}

	}

	/**
	 * Opens the package installer on a file Uri through MainActivity's activity with request code
	 * 1000, so MainActivity receives the result.
	 */
	public void appInstall(String strApkPath) {
		File file_Apk = new File(strApkPath);
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file_Apk), "application/vnd.android.package-archive");
		MainActivity.mainActivity.startActivityForResult(intent, 1000);
	}

	/**
	 * An unknown package throws NameNotFoundException, which leaves appInfo null and gives false.
	 */
	public boolean getApplicationInstalled(String pkgName) {
		ApplicationInfo appInfo = null;
		PackageManager packageManager = mContext.getPackageManager();
		try {
			appInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException nnfe) {
			nnfe.printStackTrace();
		}
		if (appInfo != null) {
			return true;
		} else {
			return false;
		}
	}
}
