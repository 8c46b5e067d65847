/*
 * Drives the app's one main screen. Start-up loads settings, the geoid model and calibration,
 * builds the map on a background task, and sets up the action bar, drawer and Bluetooth
 * auto-connect. ReplaceFragment swaps screens in one container while FragmentMonitor keeps a
 * parallel stack, which onBackPressed pops in step with the real back stack to restore the action
 * bar icon and title. Most GeoEventListener methods find a fragment by tag, or by the current top,
 * and forward the call. Static fields expose the activity, map and calibration; other methods
 * convert coordinates, map volume keys to hot keys and send signed XML licensing requests.
 */
package kr.co.belteza.SmartTopo;

import UserObject.AppHelper;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.NetworkOnMainThreadException;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;

import solleNor.SolleNor;
import solleNor.OutDouble;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kr.co.belteza.SmartTopo.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopo.Calibration.CalibrationEditActivity;
import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomActionBar;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.LayerSettingCustomDialogFragment;
import kr.co.belteza.SmartTopo.Config.DataInput_View_popup;
import kr.co.belteza.SmartTopo.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopo.Config.SetMeasurementStyle;
import kr.co.belteza.SmartTopo.Jobs.JobConfigFragment;
import kr.co.belteza.SmartTopo.Jobs.JobOpenFragment;
import kr.co.belteza.SmartTopo.Jobs.MapManagerFragmentDialog;
import kr.co.belteza.SmartTopo.Jobs.PreviewMapControl;
import kr.co.belteza.SmartTopo.MapControl.IPAddPointMap;
import kr.co.belteza.SmartTopo.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopo.MapControl.SearchMap;
import kr.co.belteza.SmartTopo.MapControl.SearchPoint_Add;
import kr.co.belteza.SmartTopo.MapControl.SetCalculationView;
import kr.co.belteza.SmartTopo.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationRoadMapControl;
import kr.co.belteza.SmartTopo.Menu.GenSurveyMenuView;
import kr.co.belteza.SmartTopo.Menu.LicenseCheckCustomDialog;
import kr.co.belteza.SmartTopo.Menu.MainMenuView;
import kr.co.belteza.SmartTopo.Menu.RoadSurveyMenuView;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Modules.CalibrationElement;
import kr.co.belteza.SmartTopo.Modules.ConnectVRSActivity;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.Modules.ErrorLogFileWrite;
import kr.co.belteza.SmartTopo.Modules.FragmentMonitor;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.LogoutThread;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.Road.Definition.RoadNewFragment;
import kr.co.belteza.SmartTopo.Road.StationOffset.StationInfoFragment;
import kr.co.belteza.SmartTopo.Road.StationOffset.StationOffsetSetting;
import kr.co.belteza.SmartTopo.SettingValue.MapOffset;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutManager;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutPointKeyInputDialog;
import kr.co.belteza.SmartTopo.TotalStation.BasicMenu_Fragment;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSettingDialog;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.Setting;
import mapwork.swift.system.WebMapDataSource;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;

import welvavex.jssi.interfaces.DriverManagerInstance;
import welvavex.jssi.interfaces.IIsvDetails;
import welvavex.licensing.LicensingFactory;
import welvavex.licensing.v1.ILicensing;
import welvavex.licensing.v1.LicenseInfo;
import welvavex.licensing.v1.OnlineLicensingException;
import welvavex.licensing.v1.Status;

public class MainActivity extends FragmentActivity implements GeoEventListener{
	/**
	 * Scheme word placed first in the Authorization header by getAuthorizationHeaderString, giving
	 * "<Header_Content> <SharedKeyID>:<signature>".
	 */
	private static final String Header_Content = "SCWS";
	/**
	 * Calibration used by applyCalibration and applyCalibrationLLH. Every branch of onCreate
	 * leaves it non-null. It falls back to an empty CalibrationElement when no file is configured,
	 * when the file is absent, or when loading yields null.
	 */
	public static CalibrationElement calibElement;
	/**
	 * Static handle used by ReplaceFragment, ShowDialogPopup, findFragmentByTAG and the other
	 * static helpers. It is assigned only in onCreate, so those helpers throw NullPointerException
	 * if they are called before the activity has been created.
	 */
	private static FragmentActivity mAct;
	public static MainActivity mainActivity = null;
	/**
	 * Shared map model. loadSettingClass.mapInitialize replaces it with a new Map on a background
	 * thread and then adds web, background and user layers. setNowMachinePoint and InitOffsetMap
	 * read it afterwards.
	 */
	public static Map map;
	/**
	 * One SolleNor instance shared by the whole app. onCreate opens the geoid file on it, and the
	 * calibration helpers use it for WGS84 and TM conversions, so the geoid opened at start-up
	 * affects every later conversion.
	 */
	public static SolleNor GL = new SolleNor();
	public static CustomActionBar mCustomActionBar = null;
	public static DrawerLayout drawerLayout;
	/**
	 * Parallel record of the screens shown. ReplaceFragment pushes onto it, and onBackPressed pops
	 * it in step with super.onBackPressed so that its top matches the fragment in the container.
	 * The action bar icon and title are read from its top after a pop.
	 */
	public static FragmentMonitor fragmentMonitor = FragmentMonitor.newInstance();
	/**
	 * True only when the calibration file exists and its info reports IsConvert as "true",
	 * ignoring case. Every other start-up path sets it to false.
	 */
	public static boolean calibrationApply = false;
	private Timer mTimer;
	private static Context mCtx;
	public static double MAPSCALE = 0;
	public static double MINIMUM_SCALE = 0;
	/**
	 * Session check timer thread. It is created in onCreate and started there only outside demo
	 * mode.
	 */
	public static SessionCheckThread ThreadTimer;
	/**
	 * Error log writer. onCreate binds it to the opened job and runs its CheckDayFiles pass.
	 */
	public static ErrorLogFileWrite Er;
	public static BlueToothModule mBlueToothModule;
	MapControl m_mapcontrol = null;
	/**
	 * Preference name under which the last point name is kept, keyed by the opened job name.
	 * onCreate reads it into the settings when save style is 1, and onPause writes it back.
	 */
	public static String strTAGLastPointName = "LASTPOINTNAME"; // LastPoint 잠시 저장
	/**
	 * Holds the APPTYPE extra from the starting intent. onCreate calls equalsIgnoreCase on it, so
	 * the activity needs that extra: a missing extra leaves null here and start-up throws. Apart
	 * from the two marker values, the text is shown as a remaining-day count.
	 */
	String endDate ="";
    /**
     * Static Bundle that outlives fragment instances. saveMainFragmentState stores the reference
     * and getSavedMainFragmentState returns that same object.
     */
    private static Bundle mArgBundle;
	/**
	 * The timer tasks set this to true after their first run, whatever register returned. From
	 * then on those tasks only call Refresh.
	 */
	private boolean isRegistered = false;
	/**
	 * Fixed machine identifier and node description placed in the register and refresh XML bodies.
	 */
	private static final String machineId = "test machineId";
	private static final String nodeDesc = "test nodeDescription";
	Object g_Value = new Object();
	/**
	 * Preference helper created in onCreate and used there for the hot-key count and the last
	 * point name. onPause and the key handlers create their own instances.
	 */
	CustomShardPreference cspf = null;
	/**
	 * Licensing object and its default license, both created with the activity.
	 * initialize_notfirst replaces license after each download, and its status is read afterwards.
	 */
	public ILicensing licensing = LicensingFactory.CreateV1Licensing();
	public LicenseInfo license = licensing.getDefaultLicense();
	/**
	 * Timer body for the licensing session. The first run calls register, marks the activity as
	 * registered and refreshes; later runs only refresh and log the outcome. TimerStart schedules
	 * a separate anonymous task with the same logic, which shows toasts instead of logging.
	 */
	private TimerTask mTask = new TimerTask() {
		@Override
		public void run() {
			if (isRegistered) {
				if (Refresh()) {
					Log.i("REFRESH", "성공");
				} else {
					Log.i("REFRESH", "실패");
				}
			} else {
				register();
				isRegistered = true;
				Refresh();
			}
		}
	};
	/**
	 * Start-up order matters. Settings, geoid and calibration are loaded before super.onCreate,
	 * then the layout and action bar are set up, and then the first screen, timers and Bluetooth
	 * auto-connect follow. mAct, mCtx and mCustomActionBar are set before anything here uses them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Keeps the display on for as long as this activity's window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		//현재 사용중인 로케일이 한국어가 아닌경우 영어로 변경해줍니다.
		if(!Locale.getDefault().toString().contains("ko")){
			// Any default locale whose string contains "ko" keeps the device language; every other
			// locale, such as "en_GB" or "de_DE", gets US English resources. The test is a
			// substring match, so a locale like "kok_IN" also keeps its own language.
			Configuration config = new Configuration(); // create Configuration instance
			config.locale = Locale.US;
			getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		}

		// The activation result is read here before the settings load, and read again further down
		// in onCreate.
		Constants.CHECK_ENGINE = Setting.CheckSnActivation();
		Constants.CurrentSettings.loadSettings();
		Constants.SDKFirstConnect = false;
		// An empty path, from model "None" or an unrecognised name, skips opening a geoid file. A
		// path that fails to open only shows a toast, and start-up continues.
		String GeoidPath = setConstantsGeoidModel(Constants.CurrentSettings.GetGeoidModel());
		if(!GeoidPath.equals("")){
			if(!GL.OpenGeoidFile(GeoidPath)){
				Toast.makeText(this, R.string.FAILED_LOAD_GEOID_MODEL, Toast.LENGTH_SHORT).show();
			}
		}
		// The calibration file lives on external storage under SmartTopo/Calibration, with the
		// name stored in the settings.
		String Calpath = Environment.getExternalStorageDirectory() + "/SmartTopo/Calibration/" + Constants.CurrentSettings.getCalibrationName();
		File f = new File(Calpath);
		Constants.StakeoutCode = getString(R.string.STAKEOUT_POINT);

		// Three cases follow. If the file exists, it is loaded and applied only when its info says
		// IsConvert "true". If no name is configured, an empty calibration is used silently. If a
		// name is configured but the file is missing, a toast is shown and an empty calibration is
		// used.
		if(f.isFile() == true) {
			calibElement = CalibrationActivity.SetCalibrationWithFile(Calpath);
			if(Constants.CurrentSettings.getCalibrationInfo().getIsConvert().equalsIgnoreCase("true")) {
				calibrationApply = true;
				if(Constants.CurrentSettings.getNaverMapUsed()) {
					CalibrationActivity.SetNaverOffsetCalibration(map);
				}
			}else{
				calibrationApply = false;
			}
		}else {
			if(Constants.CurrentSettings.getCalibrationName().equals("")) {
				calibElement = new CalibrationElement();
				calibrationApply = false;
			}else {
				Toast.makeText(this, getString(R.string.msg_no_calibration_file), Toast.LENGTH_LONG).show();
				calibElement = new CalibrationElement();
				calibrationApply = false;
			}
		}
		// Guarantees a non-null calibration for the static helpers, whatever the file loader
		// returned.
		if(calibElement == null)
			calibElement = new CalibrationElement();
		// super.onCreate is called only after the settings work. The window flags and the layout
		// are set after it.
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Stored before the layout is set; the first-screen choice further down depends on it.
		endDate = getIntent().getStringExtra("APPTYPE");
		setContentView(R.layout.main_activity);
		mAct = this;
		mCtx = this;
		// Map layers are built on a background task while onCreate carries on. In total station
		// mode, its onPostExecute reads the machine point from the finished map.
		new loadSettingClass().execute();
		// Must run before setOpenedJobTitle and the first ReplaceFragment below, because both
		// dereference mCustomActionBar.
		SetCustomActionBarAndDrawerLayout();
		mBlueToothModule = BlueToothModule.newInstance(this);
		cspf = new CustomShardPreference(this);
		cspf.getShardPreferenceToInteger(LicenseCheckCustomDialog.CSPF_TAG, LicenseCheckCustomDialog.CSPF_FIVE_CHECK_KEY_TAG);
		setOpenedJobTitle();
		// Error logging is bound to the opened job, and CheckDayFiles then runs over that job's
		// log files.
		Er = new ErrorLogFileWrite();
		Er.SetErrorLogFile(Constants.CurrentSettings.getOpenedJob());
		Er.CheckDayFiles();
		String K = endDate;
		Constants.CHECK_ENGINE = Setting.CheckSnActivation();
		// Picks the first screen text from endDate. Demo mode with the office-work marker shows
		// that text, and "-999" shows a warranty-expired message. Any other case is shown as
		// remaining days: "30" becomes RemainingTerm + " 30" + day. The same text goes to the left
		// menu and to the main menu.
		if(Constants.isDEMO && endDate.equalsIgnoreCase("내업")){
			((LeftMenuFragment)getSupportFragmentManager().findFragmentById(R.id.fragment1)).SetEndDate(getString(R.string.check_office_work));
			ReplaceFragment(MainMenuView.newInstance(getString(R.string.check_office_work), endDate),false, "MainMenuView", R.drawable.icon_main,R.string.MainMenu);
		}else if(endDate.equalsIgnoreCase("-999")){
			((LeftMenuFragment)getSupportFragmentManager().findFragmentById(R.id.fragment1)).SetEndDate("워런티 기간이 만료되었습니다.");
			ReplaceFragment(MainMenuView.newInstance("워런티 기간이 만료되었습니다.", endDate),false, "MainMenuView", R.drawable.icon_main,R.string.MainMenu);
		}else{
			((LeftMenuFragment)getSupportFragmentManager().findFragmentById(R.id.fragment1)).SetEndDate(getString(R.string.RemainingTerm) + " " + endDate +getString(R.string.day));
			ReplaceFragment(MainMenuView.newInstance(getString(R.string.RemainingTerm) + " " + endDate + getString(R.string.day), endDate),false, "MainMenuView", R.drawable.icon_main,R.string.MainMenu);
		}
		// HTTP client that ExecuteRequest uses for every register and refresh call.
		client = new DefaultHttpClient();
		// The thread is always created, but session checking is started only outside demo mode.
		ThreadTimer = new SessionCheckThread(this);
		if(!Constants.isDEMO){
			ThreadTimer.StartTimer();
		}
		// Static self-reference for other classes. It is set only once start-up has reached this
		// point.
		mainActivity = this;
		Setting.InitActivity(this);
		m_mapcontrol = new MapControl(this);
		//LastPoint 잠시 저장
		if(Constants.CurrentSettings.getSaveStyle() == 1){
			// With save style 1, the last point name saved for the opened job is restored into the
			// settings. A missing or empty value leaves the settings unchanged.
			String strLastPointName = cspf.getShardPreferenceToString(strTAGLastPointName, Constants.CurrentSettings.getOpenedJob());
			if(strLastPointName != null && !strLastPointName.equals("")){
				Constants.CurrentSettings.setLastPointName(strLastPointName, true);
			}
		}
		Constants.AutoConnect = true;
		Constants.GPS_MyLocation = false;
		//블루투스 페어링이 되어 있으면 자동 연결
		ArrayList<String> arr_devicelist = Constants.CurrentSettings.getBluetoothDevices();
		// Each saved device entry has the form "type\nmac", and only the first entry's type is
		// needed here. Auto-connect is skipped while a device is being set up or the app is
		// finishing; onDestroy and logout both set FinishMode.
		if(arr_devicelist.size()>0 && Constants.SetdeviceMode != true && Constants.FinishMode != true){
			String datas = arr_devicelist.get(0);
			String[] token = datas.split("\n");
			String type = token[0];
			// Welvavex devices first go through TP_SDKThread, which handles licensing off the main
			// thread and then enables Bluetooth in onPostExecute. Other devices enable Bluetooth
			// straight away. In demo mode only CheckDownDevice is cleared.
			if(FunctionClass.CheckWelvavexDevice(type)){
				new TP_SDKThread().execute();
			}else {
				if(!Constants.isDEMO){
					Constants.CheckDownDevice = false;
					mBlueToothModule.BluetoothEnable();
					Log.d("Welvavex_SDK_Connect", "자동연결시도 :연결 시도중...");
				}else{
					Constants.CheckDownDevice = false;
				}
			}
		}else{
			// With no saved device, or during device setup or finishing, Bluetooth is still
			// enabled outside demo mode. Demo mode only clears CheckDownDevice.
			if(!Constants.isDEMO){
				mBlueToothModule.BluetoothEnable();
			}else{
				Constants.CheckDownDevice = false;
			}
		}

	}
	/**
	 * Only prints the stack trace of the exception it is given.
	 */
	public void OnlineLicensingException(Exception e) {
		e.printStackTrace();
	}
	/**
	 * Thin pass-through to the licensing library. It declares NetworkOnMainThreadException, so it
	 * belongs off the main thread, as in initialize_notfirst inside TP_SDKThread.
	 */
	public void addproduct(String id, String pw, String part, String serial)
			throws OnlineLicensingException, NetworkOnMainThreadException {
		licensing.addProductLicense(id, pw, part, serial);

	}
	/**
	 * Downloads license data into the licensing object; callers then read getDefaultLicense. The
	 * same threading rule as addproduct applies.
	 */
	public void downloadlicense() throws OnlineLicensingException,
	NetworkOnMainThreadException {
		licensing.downloadLicense();
	}

	/**
	 * Runs on TP_SDKThread's background thread. It downloads licenses and returns at once if the
	 * default license is OK and its text contains the v2.0 product name. Otherwise it tries to add
	 * both product parts for this device's serial, downloads again and re-reads the default
	 * license. Any exception falls back to re-reading the default license and prints the stack
	 * trace.
	 */
	private void initialize_notfirst() {
		try{
			String myserial = licensing.getSerialNumber().getSerial();
			String id = "user@mail.example";	
			String pw = "YOUR_PASSWORD";	
			String part2 = "TPSDK - GeoSystems SmartTopo v2.0 : YOUR_PRODUCT_KEY";
			String part1 = "TPSDK - GeoSystems SmartTopo v1.0 : Full";
			downloadlicense();
			license = licensing.getDefaultLicense();
			if (license.getStatus() == Status.S_OK) {
				boolean check = false;
				check = license.getLicense().contains("GeoSystems SmartTopo v2.0");
				if(check){
					String s;
					s = license.getLicense();
					return;
				}
			}
			// Each product is added in its own try, so a failure on the first part still lets the
			// second part be tried.
			try{
				addproduct(id, pw, part1, myserial);
			}catch(Exception e){

			}
			try{
				addproduct(id, pw, part2, myserial);
			}catch(Exception e){

			}
			downloadlicense();
			license = licensing.getDefaultLicense();
			if (license.getStatus() == Status.S_OK) {
				String s;
				s=license.getLicense();
				return;
			}
		}catch(Exception e){
			// The fallback read has its own guard, so a second failure keeps the previous license
			// value.
			try{
				license = licensing.getDefaultLicense();	
			}catch(Exception ee){

			}
			e.printStackTrace();
		}
		// After a failure, the status is checked once more on the license that the fallback
		// obtained.
		if (license.getStatus() == Status.S_OK) {
			String s;
			s=license.getLicense();
		}
	}
	/**
	 * Obtains the driver manager singleton with fixed ISV details and stores it in Constants. It
	 * is called from TP_SDKThread.onPostExecute on the main thread, before Bluetooth is enabled.
	 * Any exception leaves Constants.driverManager as it was.
	 */
	public void FinishTP_SDK2() {
		try{
			Constants.driverManager = DriverManagerInstance
					.getInstance(this, new IIsvDetails() {
						@Override
						public String getIsvName() {
							return "TPSDK - GeoSystems SmartTopo v2.0";
						}
						@Override
						public String getApplicationId() {
							return "YOUR_APPLICATION_ID";
						}
					});
		}catch(Exception e){

		}
	}
	public MapControl getMapControl() {
		return m_mapcontrol;
	}
	/**
	 * Maps a geoid model name to a file path and sets Constants.SelectedGeoidModel. Null, "" or
	 * "KNGeoid2013" give 0 and KNGeoid13m.dat; "EGM96" gives 2 and EGM96ko.dat; "None" gives 99
	 * and an empty path. Any other name returns an empty path and leaves SelectedGeoidModel
	 * unchanged. Both files are read from the SmartTopo folder on external storage.
	 */
	public static String setConstantsGeoidModel(String getGeoidModel) {
		String geoidPath ="";
		if(getGeoidModel != null && !getGeoidModel.equals("") && !getGeoidModel.equals("KNGeoid2013")){
			if(getGeoidModel.equals("EGM96")){
				Constants.SelectedGeoidModel = 2;
				geoidPath = Environment.getExternalStorageDirectory().getPath() + "/SmartTopo/EGM96ko.dat";
			}else if(getGeoidModel.equals("None")){
				Constants.SelectedGeoidModel = 99;
				geoidPath = "";
			}
		}else{
			Constants.SelectedGeoidModel = 0;
			geoidPath = Environment.getExternalStorageDirectory().getPath() + "/SmartTopo/KNGeoid13m.dat";
		}
		return geoidPath;
	}
	/**
	 * Reads the instrument height from the RefMP_point layer. It scans features whose Usingref
	 * field is 'true' and parses field 5 of each as a double, so the last parsable value wins. A
	 * missing layer, a null cursor or no match gives 0.0. The result is also stored in
	 * Constants.DeviceH.
	 */
	private double setNowMachinePoint() {
		double MachineHeight = 0.0;
		int idx = map.GetLayerIndex("RefMP_point");
		if(idx != -1){
			FeatureDataSet featuredataset = (FeatureDataSet) map.GetLayer(idx).GetDataSet();
			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");
			FeatureCursor featureCursor = featuredataset.Search(qf, null);
			if(featureCursor != null){
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				while(feature != null){
					try{
						if(feature == null){
							break;
						}
						// A value that does not parse is skipped and the previous height kept:
						// "1.55" followed by "abc" leaves 1.55.
						MachineHeight = Double.valueOf(feature.GetFieldValue(5).GetAsString());
					}catch(Exception e){
					}
					feature = featureCursor.MoveNext();
				}
			}
		}

		Constants.DeviceH = MachineHeight;
		return MachineHeight;
	}
	/**
	 * Turns an expiry timestamp "yyyy-mm-dd ..." into a day count. The end is 23:59:59 on that
	 * date, and the gap to now is cut to whole days by integer division. Then 1825 is subtracted
	 * and negatives are clamped to 0, so a gap of 2000 days and some hours gives 175, while 1800
	 * days gives 0. A date without three dash parts gives "0". Non-numeric parts throw
	 * NumberFormatException, and null gives the permanent-license text.
	 */
	private String datesubscription(String lastdate) {
		String s;
		if(lastdate != null){
			String[] tmp = lastdate.split(" ");
			String[] tmp2 = tmp[0].split("-");
			long result = 0;
			if(tmp2.length == 3){
				int yyyy = Integer.parseInt(tmp2[0]);
				int mm = Integer.parseInt(tmp2[1]);
				int dd = Integer.parseInt(tmp2[2]);
				Calendar endDate = Calendar.getInstance();
				// Calendar months are zero-based, so month 3 from the string is set as 2.
				endDate.set(yyyy, mm - 1, dd, 23, 59, 59);
				Calendar calendar = Calendar.getInstance();
				result = endDate.getTimeInMillis() - calendar.getTimeInMillis();
				result = (result/1000)/86400;
				result = result - 1825;
				if(result < 0){
					result = 0;
				}
			}
			s = String.valueOf(result);
		}else{
			s = getString(R.string.permanentlicense);
		}
		return s;
	}
	/**
	 * ActionBar Set Function
	 */
	private void SetCustomActionBarAndDrawerLayout() {
		// The drawer is locked closed, so swiping cannot open it; CustomActionBar receives the
		// drawer and the monitor to handle navigation. The action bar then shows only that custom
		// view.
		drawerLayout = (DrawerLayout) findViewById(R.id.dl_activity_main_drawer);
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		mCustomActionBar = new CustomActionBar(this, getApplicationContext(), drawerLayout, fragmentMonitor);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setCustomView(mCustomActionBar);
	}
	/**
	 * Fragment Exchange Function
	 * @param NextFragment - From FragmentClass
	 * @param showAnimation - Animation On/Off
	 * @param TAG - Fragmnet TAG
	 * @param IconID - Action Bar can check Icon ID
	 * @param TitleID - ActionBar can check Title ID
	 */
	public static void ReplaceFragment(Fragment NextFragment, boolean showAnimation, final String TAG, int IconID, int TitleID) {
		// Every screen, including the main menu, is added to the back stack under its own tag.
		// FragmentMonitor is pushed in the same call, so both stacks grow together. commit is
		// asynchronous, so findFragmentByTAG may not see the new fragment until the transaction
		// runs. Failures, such as committing after the state has been saved, are caught and shown
		// as a toast.
		FragmentManager fragmentManager = mAct.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		if(showAnimation){
			fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
		}
		try{
        //프래그먼트 전환
			fragmentTransaction.replace(R.id.fl_activity_main_container, NextFragment, TAG);
			fragmentTransaction.addToBackStack(TAG);
			fragmentTransaction.commit();
        //FragmentMonitor add
			fragmentMonitor.SetNowFragment(NextFragment, IconID, TitleID);
         //ActionBar View Set
			mCustomActionBar.SetActionBarTitleLogo(IconID, TitleID);

			// Every screen except the main menu switches the action bar to its non-drawer
			// navigation image. onBackPressed calls setImageNavigationDrawer when going back to
			// the main menu from a survey menu.
			if(!(NextFragment instanceof MainMenuView)){
				mCustomActionBar.setImageNavigation();
			}
		}catch(Exception ex){
			Toast.makeText(mCtx, "Fragment Move Fail + \n"
					+ ex.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Fragment Dialog Popup
	 * @param dialogFragment
	 * @param TAG
	 */
	public static void ShowDialogPopup(DialogFragment dialogFragment, String TAG) {
		// Removes any fragment already holding the tag and shows the new dialog in the same
		// transaction, so at most one dialog per tag exists. The back stack entry lets the back
		// key dismiss the dialog, and show commits the transaction.
		FragmentTransaction ft = mAct.getSupportFragmentManager().beginTransaction();
		Fragment prev = mAct.getSupportFragmentManager().findFragmentByTag(TAG);
		if(prev != null){
			ft.remove(prev);
		}
		ft.addToBackStack(TAG);
		dialogFragment.show(ft, TAG);
	}
	public static Fragment getNowFragment(){
		// Reads the container directly, unlike handlers that use the top of fragmentMonitor. The
		// two agree only while back presses keep the stacks in step.
		return mAct.getSupportFragmentManager().findFragmentById(R.id.fl_activity_main_container);
	}	
	/**
	 * In every branch, each fragmentMonitor pop is paired with one super.onBackPressed call, and
	 * most branches restore the action bar title and icon after a pop. Branches that do nothing
	 * leave the screen in place, for example while a survey runs. The whole body is guarded, so a
	 * failed cast or an empty stack only prints.
	 */
	@Override
	public void onBackPressed() {
		int nfragmentMonitorSize = 0;
		Fragment NowFragment = getNowFragment();
		// The remembered last point is cleared on every back press, before any branch runs.
		Constants.LastPoint = null;
		try{
			// At the main menu the stacks are never popped. Demo mode finishes; otherwise a logout
			// dialog appears. When the SDK device is in use and connected, a disconnect dialog is
			// shown as well.
			if (NowFragment instanceof MainMenuView) {
				if(Constants.isDEMO){
					FinishApplication();
				}else{
					LogOutDialog();
				}
				if(Constants.TP_SDK_use && Constants.ConnectedDevice){
					LogOutDialog_SDK();
				}
			}else if(NowFragment instanceof GenSurveyMenuView || NowFragment instanceof RoadSurveyMenuView) {	//Survey CHOICE, ROAD CHOICE
				// Going back from a survey or road menu restores the drawer navigation image
				// before popping to the main menu.
				mCustomActionBar.setImageNavigationDrawer();
				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
				super.onBackPressed();
			}else if(NowFragment instanceof PreviewMapControl) {
				// Leaves at once if compareChangedValue reports true. Otherwise, when exit is
				// allowed, it asks about saving, unless isReceiveEvent is set, in which case it
				// leaves without asking. When getCanExit is false, nothing happens.
				if(((PreviewMapControl) NowFragment).compareChangedValue()){
					Constants.preview = false;
					fragmentMonitor.PopFragment();
					super.onBackPressed();
				}else{
					if(((PreviewMapControl) NowFragment).getCanExit()){
						if(!((PreviewMapControl) NowFragment).isReceiveEvent()){
							((PreviewMapControl) NowFragment).ShowSaveYNDialog();
						}else{
							Constants.preview = false;
							fragmentMonitor.PopFragment();
							super.onBackPressed();
						}
					}
				}
			}else if(NowFragment instanceof SurveyReadyFragment && Constants.CurrentSettings.getMeasureStyle() == 1){
				fragmentMonitor.PopFragment();
				super.onBackPressed();
			}else if(NowFragment instanceof SurveyStakeOutMapControl){
				// Back is ignored while a survey runs. Unless a stakeout is active, it keeps
				// popping until the top is the general survey menu or the main menu, for at most
				// as many steps as the stack held before the loop.
				if(!((SurveyStakeOutMapControl) NowFragment).isSurveyNow()){
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
					if(SurveyStakeOutMapControl.isStakeOutStartNow() != true)
					{
						nfragmentMonitorSize = fragmentMonitor.getStack().size();
						for(int i = 0; i < nfragmentMonitorSize; i++)
						{
							// The match uses the class name string: "class
							// kr.co.belteza.SmartTopo.Menu.MainMenuView" contains "MainMenuView".
							// Any class whose name contains either text also stops the loop.
							if(fragmentMonitor.getStack().get(fragmentMonitor.getStack().size() - 1).getNowFragment().getClass().toString().contains("GenSurveyMenuView") == true)
								break;
							else if(fragmentMonitor.getStack().get(fragmentMonitor.getStack().size() - 1).getNowFragment().getClass().toString().contains("MainMenuView") == true)
								break;
							else
							{
								fragmentMonitor.PopFragment();
								mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
								super.onBackPressed();
							}
						}
					}
				}
			}else if(NowFragment instanceof StakeOutManager){
				// When checkFragmentStakeoutCheck holds, two screens are popped instead of one.
				// Either way, the loop below then unwinds to the general survey menu or the main
				// menu.
				if( fragmentMonitor.checkFragmentStakeoutCheck() == true)
				{
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}else
				{
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}

				nfragmentMonitorSize = fragmentMonitor.getStack().size();
				for(int i = 0; i < nfragmentMonitorSize; i++)
				{
					if(fragmentMonitor.getStack().get(fragmentMonitor.getStack().size() - 1).getNowFragment().getClass().toString().contains("GenSurveyMenuView") == true)
						break;
					else if(fragmentMonitor.getStack().get(fragmentMonitor.getStack().size() - 1).getNowFragment().getClass().toString().contains("MainMenuView") == true)
						break;
					else
					{
						fragmentMonitor.PopFragment();
						mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
						super.onBackPressed();
					}
				}

			}else if(NowFragment instanceof TotalStationMapControl){
				// Nothing happens while CheckSurvey is set. An active stakeout is stopped first by
				// sending command 104 to the instrument, and the screen is left only when no
				// survey is running.
				if(!Constants.CheckSurvey) {
					if(TotalStationMapControl.isStakeOutStart){
						TotalStationMapControl.isStakeOutStart = false;
						mBlueToothModule.WriteTotalStationCommand(104);
					}
					if (!((TotalStationMapControl) NowFragment).isSurveyNow()) {
						fragmentMonitor.PopFragment();
						mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
						Constants.stackoutstart = false;
						super.onBackPressed();
					}
				}
			}else if(NowFragment instanceof TotalStationRoadMapControl){
				// Same stakeout stop as the branch above, but this screen is always left
				// afterwards.
				if(TotalStationRoadMapControl.isStakeOutStart){
					TotalStationRoadMapControl.isStakeOutStart = false;
					mBlueToothModule.WriteTotalStationCommand(104);
				}
				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
				super.onBackPressed();
			}else if(NowFragment instanceof RoadMapControl) {
				// The static stakeout flag and any stations added in StationOffsetSetting are
				// cleared even when a running survey keeps the screen open.
				try{
					RoadMapControl.isStakeOutStart = false;
				}catch(Exception e){}
				Fragment NextFragment = findFragmentByTAG(StationOffsetSetting.TAG);
				if(NextFragment != null){
					((StationOffsetSetting)NextFragment).DeleteAddStationInfo();
				}
				if(!((RoadMapControl) NowFragment).isSurveyNow()){
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			}else if(NowFragment instanceof CalibrationEditActivity){
				if(!((CalibrationEditActivity) NowFragment).isSurveyNow()){
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			}else if(NowFragment instanceof SearchMap && Constants.isTotalStation){
				// In total station mode, an active stakeout has its command reset before leaving.
				// Both paths pop one screen.
				if(TotalStationMapControl.isStakeOutStartNow()){
					StakeoutCommendreset();
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}else{
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			}else if(NowFragment instanceof SetMeasurementStyle){
				// When checkmapcontrol holds, two screens are popped instead of one.
				if(fragmentMonitor.checkmapcontrol() == true)
				{
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}else
				{
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			}else if(NowFragment instanceof JobConfigFragment){
				// A confirmed new job pops once, pops once more when Constants.jobcheck is false,
				// then unwinds to the main menu and clears jobcheck. A confirmed existing job pops
				// once and also sets isStakeOutChangeJobInfo when checkFragmentJob holds. Any
				// other state pops once.
				if (((JobConfigFragment)NowFragment).isgetJobModeNew() && ((JobConfigFragment)NowFragment).isgetjobOkey() ) { // New 인경우에만 인식하도록 설정.
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
					if (!Constants.jobcheck) {
						fragmentMonitor.PopFragment();
						mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
						super.onBackPressed();
					}
					nfragmentMonitorSize = fragmentMonitor.getStack().size();
					for (int i = 0; i < nfragmentMonitorSize; i++) {
						// Unlike the survey loops, this loop has no break. Once the main menu is
						// on top, the remaining passes do nothing.
						if (fragmentMonitor.getStack().get(fragmentMonitor.getStack().size() - 1).getNowFragment().getClass().toString().contains("MainMenuView") != true) {
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					}
					Constants.jobcheck = false;
				}else if (((JobConfigFragment)NowFragment).isgetJobModeNew()==false && ((JobConfigFragment)NowFragment).isgetjobOkey() ) {
					if (fragmentMonitor.checkFragmentJob()) {
						Constants.isStakeOutChangeJobInfo = true;
						fragmentMonitor.PopFragment();
						mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
						super.onBackPressed();
					} else {
						fragmentMonitor.PopFragment();
						mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
						super.onBackPressed();
					}
				}else {
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			} else if (NowFragment instanceof CalibrationActivity) {
				((CalibrationActivity) findFragmentByTAG(CalibrationActivity.TAG)).RemoveCpList();
				// RemoveCpList has just cleared the calibration screen's control point list; one
				// screen is then popped.
				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
				super.onBackPressed();
			}else if(NowFragment instanceof JobOpenFragment){
				// When checkFragmentJobopen holds, two screens are popped and the stack is then
				// unwound to the main menu. Otherwise one screen is popped.
				if(fragmentMonitor.checkFragmentJobopen() == true)
				{
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
					nfragmentMonitorSize = fragmentMonitor.getStack().size();
					for(int i = 0; i < nfragmentMonitorSize; i++)
					{
						if(fragmentMonitor.getStack().get(fragmentMonitor.getStack().size() - 1).getNowFragment().getClass().toString().contains("MainMenuView") != true)
						{
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					}
				}	else
				{
					fragmentMonitor.PopFragment();
					mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
					super.onBackPressed();
				}
			}else if(NowFragment instanceof StationInfoFragment){
				// Before leaving station info, the offset setting screen and the road map screen
				// are each told that the return comes from it. Either screen may be absent.
				Fragment NextFragment = findFragmentByTAG(StationOffsetSetting.TAG);
				if(NextFragment != null){
					((StationOffsetSetting)NextFragment).SetStationInfoFtagment(true);
				}
				NextFragment = findFragmentByTAG("ROADMAPCONTROL");
				if(NextFragment != null){
					((RoadMapControl)NextFragment).SetMoveStationInfoFragment(true);
				}
				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
				super.onBackPressed();
			}else if(NowFragment instanceof IPAddPointMap){
				// Leaving the map pick reopens the IP insert dialog on the road definition screen,
				// if that screen is still present.
				Fragment NextFragment = findFragmentByTAG(RoadNewFragment.TAG);
				if(NextFragment != null){
					((RoadNewFragment)NextFragment).ShowAddMapIpInsertDialog();
				}
				fragmentMonitor.PopFragment();
				mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
				super.onBackPressed();
			}else{
				try{
					// In total station mode, device settings pop one screen. A second is popped
					// unless the main menu is then on top. A third is popped when
					// checkFragmentROAD holds and the main menu is still not on top. Other screens
					// pop once.
					if(Constants.isTotalStation){
						if(NowFragment instanceof DeviceConfigFragment){
							boolean b = fragmentMonitor.checkFragmentTS();
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
							super.onBackPressed();
							if(!fragmentMonitor.checkFragmentMainMenu()){
								fragmentMonitor.PopFragment();
								mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
								super.onBackPressed();
								if(!fragmentMonitor.checkFragmentMainMenu()){
									if(fragmentMonitor.checkFragmentROAD()){
										fragmentMonitor.PopFragment();
										mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
										super.onBackPressed();
									}
								}
							}
						}else{
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					}else{
						// In GNSS mode, device settings pop one or two screens, stopping once the
						// main menu is on top.
						if(NowFragment instanceof DeviceConfigFragment){
							boolean b = fragmentMonitor.checkFragmentGPS();
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
							super.onBackPressed();
							if(!fragmentMonitor.checkFragmentMainMenu()){
								fragmentMonitor.PopFragment();
								mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
								super.onBackPressed();
							}
						}else{
							fragmentMonitor.PopFragment();
							mCustomActionBar.SetActionBarTitleLogo(fragmentMonitor.PeekFragment().getNowIconID(), fragmentMonitor.PeekFragment().GetTitleID());
							super.onBackPressed();
						}
					}
				}catch(Exception ee){
					ee.printStackTrace();
				}
			}
		}catch(Exception ee){
			ee.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		File file_Lite_Apk = null;
		switch(requestCode){
		case 1000:
			// Request 1000 deletes the downloaded installer file from external storage. If the
			// package is installed, it is launched and this activity finishes. Otherwise a dialog
			// reports it missing and re-enables Bluetooth when no device is connected.
			file_Lite_Apk = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/", Constants.FTP_SAVE_APKNAME);
			if(file_Lite_Apk != null && file_Lite_Apk.exists() == true){
				file_Lite_Apk.delete();
			}
			if(getApplicationInstalled(Constants.FTP_LITE_PACKAGENAME)){
				Intent intent = getPackageManager().getLaunchIntentForPackage(Constants.FTP_LITE_PACKAGENAME);
				startActivity(intent);
				finish();
			}else{
				//다운로드된 어플리케이션이 설치되지 않았을경우.
				AlertDialog.Builder dialog_Builder_InstallCheck = new AlertDialog.Builder(mAct);
				dialog_Builder_InstallCheck
				.setCancelable(false)
				.setMessage(getString(R.string.lite_no_install))
				.setPositiveButton(getString(R.string.Ok), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(!Constants.ConnectedDevice){
							mBlueToothModule.BluetoothEnable();
						}
						dialog.dismiss();
					}
				})
				.show();
			}
			break;
		}
		// Request 4 selects case 4; any other request is switched on its result code, so 18, 19,
		// 138, 100 and 201 here are result codes. Results 18 and 19 go to STAKEOUTMANAGER, 138 to
		// the calibration screen, 100 to NEWJOBCREATE and 201 to DEFAULTMAPCONTROL. Each is
		// forwarded only with non-null data, passing RESULT_OK first and the code second. Request
		// 1000 also reaches this switch by its result code.
		switch (requestCode == 4 ? 4 : resultCode) {
		case 4:
			// Bluetooth enable result. On OK it connects to the first saved "type\nmac" device,
			// unless a device is already connected or setup or finishing mode is on. Otherwise a
			// toast reports the failure.
			if (resultCode == Activity.RESULT_OK) {
				if(Constants.ConnectedDevice == false){
					ArrayList<String> arr_devicelist = Constants.CurrentSettings.getBluetoothDevices();
					if(arr_devicelist.size()>0 && Constants.SetdeviceMode != true && Constants.FinishMode != true){
						String datas = arr_devicelist.get(0);
						String[] token = datas.split("\n");
						String type = token[0];
						String mac = token[1];
						mBlueToothModule.connectDevice(type, mac);
					}
				}
			} else {
				Toast.makeText(this, R.string.BLUETOOTH_ACTIVATE_FAIL, Toast.LENGTH_LONG).show();
			}
			break;
		case 18:
            if(data != null){
               ((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER")).onActivityResult(Activity.RESULT_OK, 18, data);
            }
            break;
		case 19:
            if(data != null){
               ((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER")).onActivityResult(Activity.RESULT_OK, 19, data);
             }
             break;
		case 138:
			if(data != null) {
				((CalibrationActivity) findFragmentByTAG(CalibrationActivity.TAG)).onActivityResult(Activity.RESULT_OK,
						138, data);
			}
			break;
		case 100:
            if(data != null){
                ((JobConfigFragment)findFragmentByTAG("NEWJOBCREATE")).onActivityResult(Activity.RESULT_OK, 100, data);
            }
            break;
		case 201:
             if(data != null){
                ((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).onActivityResult(Activity.RESULT_OK, 201, data);
            }
		// Case 201 has no break and continues here, where default only breaks.
		default:
			break;
		}
	}
	/**
	 * Stores the reference as given; the next call replaces it.
	 */
	public static void saveMainFragmentState(Bundle outState){
		mArgBundle = outState;
	}
	public static Bundle getSavedMainFragmentState(){
		return mArgBundle;
	}
	/**
	 * Returns null when no fragment holds the tag. Callers that cast and call straight away
	 * require that fragment to be attached.
	 */
	public static Fragment findFragmentByTAG(String TAG){
		return mAct.getSupportFragmentManager().findFragmentByTag(TAG);
	}
	/**
	 * Needs mCustomActionBar, so it works only after SetCustomActionBarAndDrawerLayout has run.
	 */
	public static void setOpenedJobTitle(){
		mCustomActionBar.setOpenJob(Constants.CurrentSettings.getOpenedJob());
	}
	public static Fragment findFragmentByID(int resId) {
		return mAct.getSupportFragmentManager().findFragmentById(resId);
	}
	/**StakeOut Point를 등록하기 위해 다이얼로그로 띄여진 PointManager가 TotalStationSettingDylog의 BasePoint가 되기 위해
	 * @param getPoints - BasePoint가 되기 위해 선택된 BasicVO
	 */
	@Override
	public void getSelectedPoint(ArrayList<BasicVO> getPoints){
		// The total station settings dialog has priority. If it exists, it gets the points and the
		// stakeout manager does not.
		if(findFragmentByTAG(("TOTALSTATIONSETTINGDIALOG")) != null){
			TotalStationSettingDialog mTotalStationSettingDlg =  (TotalStationSettingDialog)findFragmentByTAG(("TOTALSTATIONSETTINGDIALOG"));
			mTotalStationSettingDlg.setSelectedPoint(getPoints);
		}else if(findFragmentByTAG(("STAKEOUTMANAGER")) != null){
			StakeOutManager mStakeOut = (StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER");
			mStakeOut.setSelectedPoint(getPoints);
		}
	}
	/**
	 * get an applyCalibration Point3d value
	 * 
	 * @param xx
	 *            - x Value
	 * @param yy
	 *            - y Value
	 * @param zz
	 *            - z Value
	 * @return Point3d
	 */	
	public static Point3d applyCalibration(double xx, double yy, double zz){
		// For coordinate systems 1 and 3, the input is treated as geographic: it is converted to
		// TM, calibrated there, and converted back. Other systems pass the values straight to the
		// calibration. In both cases the calibration receives the original zz, not a converted
		// height.
		Point3d p3d = new Point3d();
		double value, value1;
		OutDouble outx, outy, outz;
		OutDouble outxx, outyy, outzz;
		if(Constants.CurrentSettings.getCoordSystem() == 1 || Constants.CurrentSettings.getCoordSystem() == 3){
			outx = new OutDouble(0.0f);	outy = new OutDouble(0.0f);	outz = new OutDouble(0.0f);
			// Inputs are passed as yy before xx, and the first two outputs land in outy and outx.
			// The same mirrored order is used on the way back, so x and y come out in the same
			// roles they went in.
			GL.WGS84LLHToTM(yy, xx, zz, outy, outx, outz);
			value = outx.getValue();	value1 = outy.getValue();
			p3d = calibElement.Calculate(new Point3d(value, value1, zz));

			outxx  = new OutDouble(0.0f);	outyy  = new OutDouble(0.0f);	outzz  = new OutDouble(0.0f);
			GL.TMToWGS84LLH(p3d.y, p3d.x, p3d.z, outyy, outxx, outzz);
			p3d.x = outxx.getValue();	p3d.y = outyy.getValue();	p3d.z = outzz.getValue();
			// Calls applyCoordSystem on the settings after the round trip; applyCalibrationLLH
			// does not make this call.
			Constants.CurrentSettings.applyCoordSystem();
		}else
			p3d = calibElement.Calculate(new Point3d(xx, yy, zz));
		return p3d;
	}
	/**
	 * get an applyCalibration TMp3d
	 * 
	 * @param xx
	 *            - lon 경도 Value
	 * @param yy
	 *            - lat 위도 Value
	 * @param zz
	 *            - h Value
	 * @return Point3d
	 */
	public static Point3d applyCalibrationLLH(double xx, double yy, double zz){
		// Same TM round trip as applyCalibration, but done whatever coordinate system is
		// configured, so callers must pass geographic values.
		Point3d p3d = new Point3d();
		double value, value1;
		OutDouble outx, outy, outz;
		OutDouble outxx, outyy, outzz;
		outx = new OutDouble(0.0f); outy = new OutDouble(0.0f);	outz = new OutDouble(0.0f);
		GL.WGS84LLHToTM(yy, xx, zz, outy, outx, outz);
		value = outx.getValue();	value1 = outy.getValue();
		p3d = calibElement.Calculate(new Point3d(value, value1, zz));
		outxx  = new OutDouble(0.0f);	outyy  = new OutDouble(0.0f);	outzz  = new OutDouble(0.0f);
		GL.TMToWGS84LLH(p3d.y, p3d.x, p3d.z, outyy, outxx, outzz);
		p3d.x = outxx.getValue();	p3d.y = outyy.getValue();	p3d.z = outzz.getValue();
		return p3d;
	}
	/**
	 * Formats decimal degrees as degrees, minutes and seconds by truncation. For 127.0258, the
	 * fraction 0.0258 × 60 = 1.548 gives 1 minute, and 0.548 × 60 = 32.88 seconds, shown as "127˚
	 * 1´ 32.8800˝ ". Negative input truncates toward zero, so -37.5 shows -37 degrees and -30
	 * minutes. The height is shown with three decimals.
	 */
	public static void SetLLHLocationTextView(TextView tv1, TextView tv2, TextView tv3, double latitude, double longitude, double z){
		int d, m;
		double temp, s;
		d = (int)latitude; temp = (latitude - (double)d) * 60.0;
		m = (int)temp; s = (temp - (double)m) * 60.0;

		tv1.setText(String.valueOf(d)+ "˚ " + String.valueOf(m) + "´ " + String.format("%.4f", s) + "˝ ");
		d = (int)longitude; temp = (longitude - (double)d) * 60.0;
		m = (int)temp; s = (temp - (double)m) * 60.0;
		tv2.setText(String.valueOf(d)+ "˚ " + String.valueOf(m) + "´ " + String.format("%.4f", s) + "˝ ");
		tv3.setText(String.format("%.3f",z));	
	}
	/**GPS Data가 들어오는경우 해당 Class의 class Object에 전달하기 위해
	 * @param data - gps로 부터 받아온 data
	 */
	@Override
	public void sendNMEADatas(Bundle data) {
		// The action bar DOP values are updated first. The position then goes to the screen on top
		// of fragmentMonitor, with the total station road screen left out. After that, the search
		// point and IP point dialogs also get it whenever they exist, whatever screen is on top.
		// Any exception drops the update silently.
		try{
			mCustomActionBar.setNMEADataForActionBar(0, false, false, data.getDouble("PDOP"), data.getDouble("HDOP"), data.getDouble("VDOP"));
			Fragment NowFragment = fragmentMonitor.PeekFragment().getNowFragment();
			if(NowFragment instanceof SurveyStakeOutMapControl){
				((SurveyStakeOutMapControl)NowFragment).SetNowLocation(data);
			}
			else if(NowFragment instanceof SetCalculationView){
				((SetCalculationView)NowFragment).SetNowLocation(data);
			}
			else if(NowFragment instanceof PreviewMapControl){
				((PreviewMapControl)NowFragment).SetNowLocation(data);
			}
			else if(NowFragment instanceof SearchMap){
				((SearchMap)NowFragment).SetNowLocation(data);
			}
			else if(NowFragment instanceof CalibrationEditActivity){
				((CalibrationEditActivity)NowFragment).SetNowLocation(data);
			}
			else if(NowFragment instanceof RoadMapControl){
				((RoadMapControl)NowFragment).SetNowLocation(data);
			}else if(NowFragment instanceof TotalStationRoadMapControl){
				//TotalStationRoadMapControl 에는 전달하지 않음
			}else if(NowFragment instanceof RoadNewFragment){
				((RoadNewFragment)NowFragment).SetNowLocation(data);
			}
			Fragment DialogFrag = findFragmentByTAG("SEARCHPOINT");
			if(DialogFrag != null){
				((SearchPoint_Add)DialogFrag).SetNowLocation(data);
			}
			DialogFrag = findFragmentByTAG("IPADDPOINTMAP");
			if(DialogFrag != null){
				((IPAddPointMap)DialogFrag).SetNowLocation(data);
			}
		}catch(Exception e){
		}
	}
	/**
	 * Shutdown order: virtual location mode is closed, and the Bluetooth chat service is stopped
	 * with FinishMode set so no auto-connect starts. The SDK device is disconnected when in use,
	 * and the VRS service is stopped, all before super.onDestroy.
	 */
	@Override
	protected void onDestroy() {
		CloseVirtual();
		if(mBlueToothModule.getBlueToothAdapter().getState() == BluetoothAdapter.STATE_ON
				|| mBlueToothModule.getBlueToothAdapter().getState() == BluetoothAdapter.STATE_CONNECTED){
			Constants.FinishMode = true;
			mBlueToothModule.getBluetoothChatService().stop();
		}
		if(Constants.TP_SDK_use){
			mBlueToothModule.TP_SDK_Disconnect();	
		}
		mBlueToothModule.getVRSClass().StopService();
		super.onDestroy();
	}
	//프리뷰맵를 떠나기전에 Point값을 변경한 경우 파일을 저장할건지에 대한 interface내용
	@Override
	public void setPreviewSaveYN(boolean yn, int Result, String TAG) {
		// Only the two tags listed are acted on; any other tag is ignored.
		if(TAG.equals("PREVIEWMAP")){
			((PreviewMapControl)findFragmentByTAG("PREVIEWMAP")).setSaveYN(yn, Result);
		}else if(TAG.equals("SURVEYREADY")){
			((SurveyReadyFragment)findFragmentByTAG("SURVEYREADY")).setSaveYN(yn, Result);
		}
	}
	//Survey Dialog Popup Event
	//반복관측
	@Override
	public void setSurveyCountToProgrssBar(int progress, int OkCount, String SurveyPointName) {
		// Progress goes to whichever of the two survey maps is on top of fragmentMonitor; other
		// screens ignore it.
		Fragment NowFragment = fragmentMonitor.PeekFragment().getNowFragment();
		if(NowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).setProgrss(progress, OkCount, SurveyPointName);
		}else if(NowFragment instanceof RoadMapControl){
			((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).setProgrss(progress, OkCount, SurveyPointName);
		}
	}
	//이미 등록된 PointId에 대한 Alert에 대한 Event
	@Override
	public void setDefaultWarningErrorYN(int msg, String TAG) {
		// The same value means different things here: the key input dialog receives it as an
		// answer, while the stakeout manager passes it to DeletePointItem.
		if(TAG.equals("STAKEOUTPOINTKEYINPUTDIALOG")){
			((StakeOutPointKeyInputDialog)findFragmentByTAG(TAG)).ReceiveYNFromDialog(msg);
		}else if(TAG.equals("STAKEOUTMANAGER")){
			((StakeOutManager)findFragmentByTAG(TAG)).DeletePointItem(msg);
		}
	}
	/**
	 * These direct forwards, and the similar ones below, require the STAKEOUTMANAGER or
	 * POINTMANAGER fragment to be attached.
	 */
	@Override
	public void setStakeOutPointToStakeOutManager(BasicVO mAddData, byte MODE) {
		((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER")).setStakeOutPointData(mAddData, MODE);	
	}
	@Override
	public void setStakeOutPointToPointManager(BasicVO mAddData) {
		((PointManager)findFragmentByTAG("POINTMANAGER")).setPointManagerData(mAddData);	
	}
	@Override
	public void setFileSPointToPointManager(ArrayList<BasicVO> mAddData) {
		((PointManager)findFragmentByTAG("POINTMANAGER")).setFilePointManagerData(mAddData);	
	}
	/**
	 * The type is checked on the fragment found by the caller's tag, but the call goes to the
	 * fixed tag for that type. Both must therefore name the same fragment.
	 */
	@Override
	public void setReadyForSurveyData(Bundle bundle, String TAG) {
		Fragment NowFragment = findFragmentByTAG(TAG);
		if(NowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).setReadySurvey(bundle);
		}else if(NowFragment instanceof RoadMapControl){
			((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).setReadySurvey(bundle);
		}else if(NowFragment instanceof TotalStationMapControl){
			((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).setReadySurvey(bundle);
		}else if(NowFragment instanceof TotalStationRoadMapControl){
			((TotalStationRoadMapControl)findFragmentByTAG("TOTALSTATIONROADMAPCONTROL")).setReadySurvey(bundle);
		}
	}
	/**
	 * Chooses by the top of fragmentMonitor rather than by the container.
	 */
	@Override
	public void setStopSurvey() {
		Fragment nowFragment = fragmentMonitor.PeekFragment().getNowFragment();
		if(nowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).setStopSurvey();
		}else if(nowFragment instanceof RoadMapControl){
			((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).setStopSurvey();
		}
	}
	/**
	 * Routes by the tag string alone; unknown tags are ignored.
	 */
	@Override
	public void setSearchedPoint(HashMap<String, Object> mSendHashMap, String TAG) {
		if(TAG.equals("DEFAULTMAPCONTROL")){
			((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).ShowSearchedLocation(mSendHashMap);	
		}else if(TAG.equals("ROADMAPCONTROL")){
			((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).ShowSearchedLocation(mSendHashMap);	
		}else if(TAG.equals("TOTALSTATIONSURVEY")){
			((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).ShowSearchedLocation(mSendHashMap);	
		}
	}
	@Override
	public void setSavePoint(Bundle bundle, String TAG) {
		Fragment NowFragment = findFragmentByTAG(TAG);
		if(NowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).SavePointData(bundle);
		}else if(NowFragment instanceof RoadMapControl){
			((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).SavePointData(bundle);
		}
	}

	//Recive TS Data
	@Override
	public void sendDistanceToMapControl(double distance, double azimuth) {
		// The total station survey screen takes priority. The default map gets the values only
		// when the total station screen is absent.
		if(findFragmentByTAG("TOTALSTATIONSURVEY") != null){
			((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).ReceiveDistanceAndAzimuth(distance, azimuth);
		}else if(findFragmentByTAG("DEFAULTMAPCONTROL") != null){
			((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).ReceiveDistanceAndAzimuth(distance, azimuth);
		}
	}
	/**
	 * Lets other classes trigger the same back handling as the hardware key.
	 */
	public static void callOnbackPressed(){
		mAct.onBackPressed();
	}
	@Override
	public void onCreateRoadInfo() {

	}
	/**
	 * Chooses between the two road screens by the container's current fragment.
	 */
	@Override
	public void sendDistanceToMapControlRoad(double distance, double azimuth) {
		Fragment nowFragment = getNowFragment();
		if(nowFragment instanceof RoadMapControl){
			((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).ReceiveDistanceAndAzimuth(distance, azimuth);
		}else if(nowFragment instanceof TotalStationRoadMapControl){
			((TotalStationRoadMapControl)findFragmentByTAG("TOTALSTATIONROADMAPCONTROL")).ReceiveDistanceAndAzimuth(distance, azimuth);
		}
	}
	@Override
	public void stakeoutForLocationInRoad(String RoadName, String StakeoutPntHeight) {}
	@Override
	public void SetOnLongpressedRoadFeature(Feature _SelectedFeature, boolean _isPreview) {}
	/**
	 * Forwards to whichever map screen holds the tag. The instanceof tests also skip the call when
	 * no fragment has that tag.
	 */
	@Override
	public void SetNotifySelectedLayerFromLayerDialog(String _LayerName, String TAG) {
		Fragment NowFragment = findFragmentByTAG(TAG);
		if(NowFragment instanceof PreviewMapControl){
			((PreviewMapControl)NowFragment).ReceiveLayerName(_LayerName);
		}else if(NowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)NowFragment).ReceiveLayerName(_LayerName);
		}else if(NowFragment instanceof RoadMapControl){
			((RoadMapControl)NowFragment).ReceiveLayerName(_LayerName);
		}else if(NowFragment instanceof TotalStationMapControl){
			((TotalStationMapControl)NowFragment).ReceiveLayerName(_LayerName);
		}
	}
	//LeftMenu
	@Override
	public void SetOffsetValueForMapManagerDialogFragment(ArrayList<MapOffset> mMapOffset, MapOffset NaverMapOffset) {
		((MapManagerFragmentDialog)findFragmentByTAG("MAPMANAGERDIALOG")).ReceiveOffsetValue(mMapOffset, NaverMapOffset);
	}
	//JobNew
	@Override
	public void SetValueForJobConfig(ArrayList<MapOffset> mMapOffset, ArrayList<String> mBgmapList, boolean bNaverMapuse, int iNaverMapOption, MapOffset mNaverMapOffset,int Coordinatevalue) {
		((JobConfigFragment)findFragmentByTAG("NEWJOBCREATE")).setMapValue(mMapOffset, mBgmapList, bNaverMapuse, iNaverMapOption, mNaverMapOffset, Coordinatevalue);
	}
	/**
	 * Requires the point manager to be attached.
	 */
	@Override
	public void setPointManagerRefresh(boolean check, BasicVO vs) {
		((PointManager)findFragmentByTAG("POINTMANAGER")).setPointManagerRefresh(check, vs);
	}
	//CalibrationEdit
	@Override	//Calibration Ready Button Click
	public void setReadyCalibrationMeasure(Bundle bundle) {
		((CalibrationEditActivity)findFragmentByTAG(CalibrationEditActivity.TAG)).ReadyCalibration(bundle);
	}
	//CalibrationEdit
	@Override	//Calibration Savepoint Button Click
	public void onEditCalibrationPoint(Bundle bundle) {
		((CalibrationActivity)findFragmentByTAG(CalibrationActivity.TAG)).onEditPoint(bundle);
	}
	//CalibrationEdit
	@Override	//Calibration KeyInputPoint Button Click
	public void onGetKeyInPoint(Bundle passbundle) {
		((CalibrationEditActivity)findFragmentByTAG(CalibrationEditActivity.TAG)).getKeyInPoint(passbundle);
	}
	//CalibrationEdit
	@Override	//Calibration Measure Progress Count
	public void onCalibrationMeasureProgress(String cmode, int count) {
		((CalibrationEditActivity)findFragmentByTAG(CalibrationEditActivity.TAG)).MeasureProgress(cmode, count);
	}
	/**
	 * The TAG argument is not consulted; the target is the top of fragmentMonitor.
	 */
	@Override
	public void SetRefreshMap(String TAG) {
		Fragment nowFragment = fragmentMonitor.PeekFragment().getNowFragment();
		if(nowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)nowFragment).SetRefreshMap();
		}else if(nowFragment instanceof RoadMapControl){
			((RoadMapControl)nowFragment).SetRefreshMap();
		}
	}
	/**
	 * GiveUpPoint, ContinueSurvey and ForcePointSave each find the screen by the caller's tag and
	 * call the matching method. ContinueSurvey covers three screen types and ForcePointSave covers
	 * two.
	 */
	@Override
	public void GiveUpPoint(String TAG) {
		Fragment nowFragment = findFragmentByTAG(TAG);
		if(nowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)nowFragment).GiveUpPoint();
		}else if(nowFragment instanceof RoadMapControl){
			((RoadMapControl)nowFragment).GiveUpPoint();
		}else if(nowFragment instanceof TotalStationMapControl){
			((TotalStationMapControl)nowFragment).GiveUpPoint();
		}else if(nowFragment instanceof TotalStationRoadMapControl){
			((TotalStationRoadMapControl)nowFragment).GiveUpPoint();
		}
	}
	@Override
	public void ContinueSurvey(String TAG) {
		Fragment nowFragment = findFragmentByTAG(TAG);
		if(nowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)nowFragment).ContinueSurvey();
		}else if(nowFragment instanceof RoadMapControl){
			((RoadMapControl)nowFragment).ContinueSurvey();
		}else if(nowFragment instanceof TotalStationMapControl){
			((TotalStationMapControl)nowFragment).ContinueSurvey();
		}
	}
	@Override
	public void ForcePointSave(String TAG) {
		Fragment nowFragment = findFragmentByTAG(TAG);
		if(nowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)nowFragment).ForcePointSave();
		}else if(nowFragment instanceof RoadMapControl){
			((RoadMapControl)nowFragment).ForcePointSave();
		}
	}
	@Override
	protected void onResume() {

		// The battery broadcast is sticky, so registering delivers the current level at once. Any
		// failure here, including in super.onResume, is swallowed.
		try{
			super.onResume();
			registerReceiver(BatteryInfoReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));	//배터리 데이터 전달 리시버
		}catch(Exception e){

		}
	}
	/**
	 * Settings are saved first. With save style 1, the stored last point name is then written back
	 * with false as the second argument. FragmentName is marked as closed and the settings are
	 * saved again. unregisterReceiver needs the registration made in onResume.
	 */
	@Override
	protected void onPause() {
		Constants.CurrentSettings.saveToFile(true);
		if(Constants.CurrentSettings.getSaveStyle() == 1){
			CustomShardPreference cspf = new CustomShardPreference(this);
			String strLastPointName = cspf.getShardPreferenceToString(strTAGLastPointName, Constants.CurrentSettings.getOpenedJob());
			if(strLastPointName != null && !strLastPointName.equals("")){
				Constants.CurrentSettings.setLastPointName(strLastPointName, false);
			}
		}
		Constants.FragmentName = "MainActivity_Close";
		Constants.CurrentSettings.saveToFile(false);
		unregisterReceiver(BatteryInfoReceiver);
		super.onPause();
	}
	/**
	 * The percentage uses integer arithmetic: level 45 of scale 50 gives 90. Missing extras
	 * default to 0 and 100, which gives 0 percent.
	 */
	private BroadcastReceiver BatteryInfoReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				int percentage = (level * 100) / scale;
				mCustomActionBar.setBatteryLevel(percentage);
			}

		}

	};
	@Override
	public void onCalibrationForceSave(String string) {
		((CalibrationEditActivity)findFragmentByTAG(CalibrationEditActivity.TAG)).ForceSave(string);
	}
	@Override
	public void setCalibrationPointnameWithList(String pointname, String type) {
		((CalibrationEditActivity)findFragmentByTAG(CalibrationEditActivity.TAG)).SetPointNameWithList(pointname, type);
	}
	/**
	 * Passes the received battery text to the action bar unchanged.
	 */
	@Override
	public void sendBatteryData(String data) {
		mCustomActionBar.setRcvBattinfo(data);
	}
	@Override
	public void selectStation(int selectedIndex) {
		((StationOffsetSetting)findFragmentByTAG(StationOffsetSetting.TAG)).SetStation(selectedIndex);
	}
	/**
	 * Chooses between the GNSS and total station road screens by the container's current fragment.
	 */
	@Override
	public void road_selectStation(int selectedIndex) {

		Fragment nowFragment = getNowFragment();
		if(nowFragment instanceof RoadMapControl){
			((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).SetStation(selectedIndex);
		}else if(nowFragment instanceof TotalStationRoadMapControl){
			((TotalStationRoadMapControl)findFragmentByTAG("TOTALSTATIONROADMAPCONTROL")).SetStation(selectedIndex);
		}
	}
	@Override
	public void stakeoutForRoad(StakeOutModule mRoadStakeOutModule, int selectedIndexFromStationInfo, String roadName, String offset, String stakeoutPntHeight) {}
	@Override
	public void CodeManager(Bundle bundle) {
		((SurveyReadyFragment)findFragmentByTAG("SURVEYREADY")).receiveCODE(bundle);
	}
	/**
	 * Finishes the activity through the static handle.
	 */
	public static void FinishApplication(){
		mAct.finish();
	}
	
	/**
	 * Yes stops the Bluetooth chat service when the adapter is on, and disconnects a connected SDK
	 * device. Lite/cloud mode then finishes. Otherwise serial activation decides: LogoutThread
	 * runs, or two custom user attributes are cleared and updateHandler then signs out or
	 * finishes. No only cancels the dialog.
	 */
	private void LogOutDialog() {
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(mAct);
			alt_bld.setMessage(
					Constants.boolLiteAndCloudCheck ? R.string.SURE_EXIT
							: R.string.SURE_LOGOUT)
					.setCancelable(false)
					.setPositiveButton(R.string.Yes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {

									// Activation is checked when Yes is pressed, not when the
									// dialog opens.
									Boolean pass = Setting.CheckSnActivation();
                                    if (mBlueToothModule.getBlueToothAdapter().getState() == BluetoothAdapter.STATE_ON) {
                                        Constants.FinishMode = true;
                                        mBlueToothModule.getBluetoothChatService().stop();
                                    }
                                    if(Constants.TP_SDK_use && Constants.ConnectedDevice){
                                        mBlueToothModule.TP_SDK_Disconnect2();
                                    }
                                    if(Constants.boolLiteAndCloudCheck){
                                        finish();
                                    }else{
                                        if (pass) {
                                            new LogoutThread(mAct, false).execute();
                                        } else {
                                            // Update the user attributes
                                            CognitoUserAttributes newAttribute = new CognitoUserAttributes();
                                            newAttribute.addAttribute("custom:logincheck", "");
                                            newAttribute.addAttribute("custom:device", "");
                                            AppHelper.getPool().getUser(AppHelper.getCurrUser())
                                                    .updateAttributesInBackground(newAttribute, updateHandler);
                                        }
                                    }
								}
							})
					.setNegativeButton(R.string.No,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			AlertDialog alert = alt_bld.create();
			alt_bld.setCancelable(false);
			// Icon for AlertDialog
			alert.setIcon(R.drawable.ic_launcher);
			alert.show();
		
	}

	/**
	 * Yes asks the Bluetooth module to bring the receiver down; No only cancels the dialog.
	 */
	private void LogOutDialog_SDK() {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(mAct);
		alt_bld.setMessage(R.string.TP_SDK_DISCONNECT)
		.setCancelable(false)
		.setPositiveButton(R.string.Yes,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int id) {
						mBlueToothModule.receiver_DOWN();
										
					}
				})
				.setNegativeButton(R.string.No,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = alt_bld.create();
		alt_bld.setCancelable(false);
		// Icon for AlertDialog
		alert.setIcon(R.drawable.ic_launcher);
		alert.show();
	}
	
	/**
	 * Passes the parsed position to the action bar unchanged.
	 */
	@Override
	public void setNMEADataAction(int i_degree_lon, int i_minute_lon, double d_second_lon, int i_degree_lat, int i_minute_lat, double d_second_lat, double ELIPSE, double ELEVATION, double convertedLon, double convertedLat){
		mCustomActionBar.SetGpsStatus(i_degree_lon, i_minute_lon, d_second_lon, i_degree_lat, i_minute_lat, d_second_lat, ELIPSE, ELEVATION, convertedLon, convertedLat);
	}
	/**
	 * getStationName and the three getters below ask the road map when it is on top. Otherwise
	 * they ask the total station road screen, which must then be attached.
	 */
	@Override
	public String getStationName() {
		Fragment nowFragment = getNowFragment();
		return (nowFragment instanceof RoadMapControl ? ((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).getNowStationName() : ((TotalStationRoadMapControl)findFragmentByTAG("TOTALSTATIONROADMAPCONTROL")).getNowStationName());
	}
	@Override
	public Double getHorizontalOffset() {
		Fragment nowFragment = getNowFragment();
		return (nowFragment instanceof RoadMapControl ? ((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).getHorizontalOffset() : ((TotalStationRoadMapControl)findFragmentByTAG("TOTALSTATIONROADMAPCONTROL")).getHorizontalOffset());
	}
	@Override
	public String getTargetStationName() {
		Fragment nowFragment = getNowFragment();
		return (nowFragment instanceof RoadMapControl ? ((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).getTargetStationName() : ((TotalStationRoadMapControl)findFragmentByTAG("TOTALSTATIONROADMAPCONTROL")).getTargetStationName());
	}
	@Override
	public Double getTargetOffset() {
		Fragment nowFragment = getNowFragment();
		return (nowFragment instanceof RoadMapControl ? ((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).getTargetStationOffset() : ((TotalStationRoadMapControl)findFragmentByTAG("TOTALSTATIONROADMAPCONTROL")).getTargetStationOffset());
	}
	@Override
	public void SetVersionForNotLogined() {
		((MainMenuView)findFragmentByTAG("MainMenuView")).SetVersionForNotLogined();
	}
	@Override
	public void setFileStakeManagerData(ArrayList<BasicVO> mAddData) {
		((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER")).setFileStakeManagerData(mAddData);
	}
	/**
	 * Only the road definition screen handles results, and its IP insert dialog is shown first.
	 */
	@Override
	public void RoadStationResultProgress(String value, int OkCount, Point pt) {
		Fragment NowFragment = getNowFragment();
		if(NowFragment instanceof RoadNewFragment){
			((RoadNewFragment)NowFragment).ShowAddMapIpInsertDialog();
			((RoadNewFragment)NowFragment).RoadStationResultProgress(value, OkCount, pt);
		}
	}
	/**
	 * From the road definition screen, the point is added and the IP map dialog is closed. From
	 * the IP map screen, the road definition screen, if attached, is told about the move; the
	 * dialog is closed and the point is added there.
	 */
	@Override
	public void RoadAddMapStation(Point pt) {
		Fragment NowFragment = getNowFragment();
		if(NowFragment instanceof RoadNewFragment){
			((RoadNewFragment)NowFragment).ShowAddMapIpInsertDialog();
			((RoadNewFragment)NowFragment).RoadAddMapStation(pt);
			Fragment DialogFrag = findFragmentByTAG("IPADDPOINTMAP");
			if(DialogFrag != null){
				((IPAddPointMap)DialogFrag).DialogDismiss();
			}
		}else if(NowFragment instanceof IPAddPointMap){
			Fragment findeRoadNewFragment = findFragmentByTAG(RoadNewFragment.TAG);
			if(findeRoadNewFragment != null){
				((RoadNewFragment)findeRoadNewFragment).SetMoveIPPointMap();
				((IPAddPointMap)NowFragment).DialogDismiss();
				((RoadNewFragment)findeRoadNewFragment).ShowAddMapIpInsertDialog();
				((RoadNewFragment)findeRoadNewFragment).RoadAddMapStation(pt);
			}
		}
	}
	/**
	 * These three methods forward to the station offset screen; instanceof also skips the call
	 * when it is absent.
	 */
	@Override
	public void SetCheckAddStation(boolean checkAddStation) {
		Fragment NowFragment = findFragmentByTAG(StationOffsetSetting.TAG);
		if(NowFragment instanceof StationOffsetSetting){
			((StationOffsetSetting)NowFragment).SetCheckAddStation(checkAddStation);
		}
	}
	@Override
	public void SetRightLeftAddStationIndex(int index, int idx) {
		Fragment NowFragment = findFragmentByTAG(StationOffsetSetting.TAG);
		if(NowFragment instanceof StationOffsetSetting){
			((StationOffsetSetting)NowFragment).SetRightLeftAddStationIndex(index, idx);
		}
	}
	@Override
	public void SetCheckAddStationMap(boolean CheckAddStation) {
		Fragment NowFragment = findFragmentByTAG(StationOffsetSetting.TAG);
		if(NowFragment instanceof StationOffsetSetting){
			((StationOffsetSetting)NowFragment).SetCheckAddStationMap(CheckAddStation);
		}
	}
	/**
	 * Static setter, guarded only by the null check on the action bar instance.
	 */
	@Override
	public void SendChangeSetGPS(int count) {
		if(mCustomActionBar != null){
			CustomActionBar.setGpsCount(count);
		}
	}
	/**
	 * Back is handled first and the stakeout manager refreshed afterwards. SetStakeOutPoint below
	 * uses the reverse order.
	 */
	@Override
	public void RefreshStakeOutList() {
		onBackPressed(); //LayerDialogBack
		((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER")).RefreshStakeOutList();
	}
	@Override
	public void SetStakeOutPoint() {
		((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER")).SetStakeOutPoint();
		onBackPressed();
	}
	@Override
	public void StakeOutLineChange(int select, BasicVO Bv) {
		((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).StakeOutLineChange(select, Bv);
	}
	/**
	 * When the VRS screen is not attached, the cast or call fails and the list is stored in
	 * ConnectVRSActivity.mDataS through ListUp instead.
	 */
	@Override
	public void SDKListUP(Collection<String> mountpointlist) {
		try{
			ConnectVRSActivity vrs = (ConnectVRSActivity) findFragmentByTAG(ConnectVRSActivity.TAG);
			vrs.SDKListUP(mountpointlist);
		}catch(Exception ee){
			try{
				ListUp(mountpointlist);
			}catch(Exception e){

			}
			ee.printStackTrace();
		}
	}
	/**
	 * Wraps each mount point in a BasicVO with BOOl_1 false and DATA_1 set to the name, in the
	 * collection's iteration order. The old static list is cleared before a new one is assigned,
	 * so any holder of the old reference sees it empty.
	 */
	public void ListUp(Collection<String> mountpointlist){
		ArrayList<String> MPList = new ArrayList<String>();
		MPList.addAll(mountpointlist);
		ArrayList<BasicVO> VrsListUpData = new ArrayList<BasicVO>();
		for(int i = 0; i < MPList.size(); i++){
			String sourceList = MPList.get(i);
			BasicVO temp = new BasicVO();
			temp.setBOOl_1(false);
			temp.setDATA_1(sourceList);
			VrsListUpData.add(temp);
		}
		try{
			ConnectVRSActivity.mDataS.clear();	
		}catch(Exception e){
			
		}
		ConnectVRSActivity.mDataS = new ArrayList<BasicVO>();
		ConnectVRSActivity.mDataS.addAll(VrsListUpData);
	}
	
	/**
	 * This method and the two below forward to the preview map only while it is in the container.
	 */
	@Override
	public void SetAngleValue(double Angle,Feature fe,int types) {
		try{
			Fragment nowFragment = getNowFragment();
			if(nowFragment instanceof PreviewMapControl){
				((PreviewMapControl) findFragmentByTAG("PREVIEWMAP")).SetAngleValue(Angle,fe,types);	
			}
		}catch(Exception ee){
			ee.printStackTrace();
		}
	}
	
	@Override
	public void SetReset() {
		try{
			Fragment nowFragment = getNowFragment();
			if(nowFragment instanceof PreviewMapControl){
				((PreviewMapControl) findFragmentByTAG("PREVIEWMAP")).SetReset();		
			}
		}catch(Exception ee){
			ee.printStackTrace();
		}
	}
	
	@Override
	public void SetTextChange(int count) {
		try{
			Fragment nowFragment = getNowFragment();
			if(nowFragment instanceof PreviewMapControl){
				((PreviewMapControl) findFragmentByTAG("PREVIEWMAP")).SetTextChange(count);		
			}
		}catch(Exception ee){
			ee.printStackTrace();
		}
	}
	
	/**
	 * Forwards the text to the data view popup when it is shown; errors are ignored.
	 */
	@Override
	public void SetSendToData(String Data) {
		try{
			Fragment DialogFrag = findFragmentByTAG("DATAVIEW");
			if(DialogFrag != null){
				((DataInput_View_popup)DialogFrag).setTextViewData(Data);	
			}
		}catch(Exception e){
		}
	}
	
	/**
	 * True when the package manager knows the package; NameNotFoundException is printed and gives
	 * false.
	 */
	public boolean getApplicationInstalled(String pkgName){
		ApplicationInfo appInfo = null;
		PackageManager packageManager = getPackageManager();

		try{
			appInfo = packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		return (appInfo != null);
	}
	
	@Override
	public void LeftMenuLoginCheckAuthorizationState() {
		try{
			Fragment fragment_Mainmenu = findFragmentByTAG("MainMenuView");
			if(fragment_Mainmenu != null){
				((MainMenuView)fragment_Mainmenu).LeftMenuLoginCheckAuthorizationState();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Errors, including a missing stakeout manager, are ignored.
	 */
	@Override
	public void SetShpStakeOut(String Shpname){
		try{
			((StakeOutManager) findFragmentByTAG("STAKEOUTMANAGER")).ShpFileListAdd(Shpname);
		}catch(Exception e){	
		}
		
	}

	/**
	 * Calls quick on a fresh dialog instance that no fragment manager shows here.
	 */
	@Override
	public void quicklayer() {
		LayerSettingCustomDialogFragment ld = new LayerSettingCustomDialogFragment();
		ld.quick();
	}
	
	private HttpClient client = null;
	/**
	 * Map set-up task. A progress dialog is shown on the UI thread, layers load on a background
	 * thread, and dismissal and total station set-up run back on the UI thread. It needs mCtx,
	 * which onCreate sets before executing it.
	 */
	public class loadSettingClass extends AsyncTask<Void, Void, Void>{
		ProgressDialog pSettingDlg;
		WebMapDataSource webMapDataSource;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pSettingDlg = ProgressDialog.show(mCtx, "", getString(R.string.JOB_Set_Load));

		}
		@Override
		protected Void doInBackground(Void... params) {
			mapInitialize();
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			pSettingDlg.dismiss();
			if(Constants.isTotalStation){
				CustomActionBar.setTotalCount(setNowMachinePoint(), 1);
			}
			try{
				// This sleep runs on the UI thread, so the screen is unresponsive for one second
				// after the dialog closes.
				Thread.sleep(1000);
			}catch(InterruptedException e){
				e.printStackTrace();
			}
		}
		/**
		 * Looks the layer up by name and sets its data-set offset, so the layer must exist.
		 * setOffset checks this first, while the web-map calls rely on AddNaverMap having added
		 * the layer.
		 */
		private void InitOffsetMap(double x, double y, String LayerName) {
			int Layerindex = map.GetLayerIndex(LayerName);
			Layer layer = map.GetLayer(Layerindex);
			layer.GetDataSet().SetOffset(x, y);
		}
		/**
		 * Background map offsets are applied only in coordinate system 0, and only to layers
		 * already in the map.
		 */
		private void setOffset(){
			for(int i=0; i<Constants.CurrentSettings.getMapOffset().size(); i++){
				int idx = 0;
				idx = map.GetLayerIndex(Constants.CurrentSettings.getMapOffset().get(i).getLayerName()); 
				if(idx != -1 && Constants.CurrentSettings.getCoordSystem() == 0){
					InitOffsetMap(Constants.CurrentSettings.getMapOffset().get(i).getBMapOffsetX(), Constants.CurrentSettings.getMapOffset().get(i).getBMapOffsetY(), Constants.CurrentSettings.getMapOffset().get(i).getLayerName());
				}
			}
		}
		private void mapInitialize(){
			try{
				//인터넷 지도를 맵에 설정한다.
				//2>Layer 추가
				byte Code =0;
				String MapName;
				map = new Map();
				// The web map layer is added only when it is enabled and COORDINATE_VALUE is
				// neither 12 nor 13. Result codes 10, 11 and 12 map to messages; any other code is
				// silent.
				if(Constants.CurrentSettings.getNaverMapUsed() && Constants.COORDINATE_VALUE != 12 &&
						Constants.COORDINATE_VALUE != 13){
					Code = FunctionClass.AddNaverMap(Constants.CurrentSettings.getNaverMapStyle(), webMapDataSource, map, Constants.CurrentSettings.applyCoordSystem());
					switch(Code){
					case 10:
						Toast.makeText(mCtx, R.string.DATASOURCE_ERR, Toast.LENGTH_SHORT).show();
						break;
					case 11:
						Toast.makeText(mCtx, R.string.DATASET_ERR, Toast.LENGTH_SHORT).show();
						break;
					case 12:
						Toast.makeText(mCtx, R.string.dontSupportNaverMap, Toast.LENGTH_SHORT).show();
						break;
					default:
						break;
					}
					// Coordinate system 0 uses the G offsets and system 2 uses the B offsets;
					// other systems apply none.
					if(Constants.CurrentSettings.getCoordSystem() == 0){
						InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetX(), Constants.CurrentSettings.getNaverMapOffset().getGMapOffsetY(), "NaverMap");
					}else if(Constants.CurrentSettings.getCoordSystem() == 2){
						InitOffsetMap(Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetX(), Constants.CurrentSettings.getNaverMapOffset().getBMapOffsetY(), "NaverMap");    
					}
				}
				for(int i=0; i<Constants.CurrentSettings.getBgMapList().size(); i++){
					MapName = Constants.CurrentSettings.getBgMapList().get(i);
					boolean check = false;
					// Names containing "Road" or "Offset" are added with true as the third
					// argument.
					if(MapName.contains("Road") || MapName.contains("Offset")){
						check = true;
					}
					FunctionClass.AddLayerByMapName(MapName, true, check);
				}
				// Offsets are applied after all background layers exist and before the user
				// layers, which get none.
				setOffset();
				for(int i=0; i<Constants.CurrentSettings.getLayers().size(); i++){
					MapName = Constants.CurrentSettings.getLayers().get(i);
					// User layers are loaded from files named "<name>.shp".
					FunctionClass.AddLayerByMapName(MapName + ".shp", false, false);
				}
			}catch(Exception e){
				// Any exception ends layer loading at that point and keeps the layers already
				// added.
				e.printStackTrace();
			}
		}
	}
	/**
	 * On OK, the Bluetooth module brings the receiver down and the activity finishes. On exit, the
	 * SDK device is disconnected, the activity finishes and the dialog closes. Any other view only
	 * closes the dialog.
	 */
	class ConfirmDialog extends Dialog implements View.OnClickListener {
		Button btn_value_OK;
		Button btn_value_exit;
		Context mContext;
		private View mView = null;
		public ConfirmDialog(Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.disconnected_receiver);
			mContext = context;
			InitView();
		}
		private void InitView(){
			btn_value_OK = (Button)findViewById(R.id.btn_value_OK);
			btn_value_exit = (Button)findViewById(R.id.btn_value_exit);
			btn_value_OK.setOnClickListener(this);
			btn_value_exit.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.btn_value_OK:
				mBlueToothModule.receiver_DOWN();
				finish();
				break;
			case R.id.btn_value_exit:
				mBlueToothModule.TP_SDK_Disconnect();
				finish();
				dismiss();
				break;
			default:
				dismiss();
				break;
			}
		}
	}
	/**
	 * License set-up runs in doInBackground. The driver manager and Bluetooth enable follow in
	 * onPostExecute on the UI thread, so auto-connect starts only after licensing has finished.
	 * Demo mode only clears CheckDownDevice.
	 */
	public class TP_SDKThread extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Void doInBackground(Void... params) {
			initialize_notfirst();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			FinishTP_SDK2();
			if(!Constants.isDEMO){
				Constants.CheckDownDevice = false;
				mBlueToothModule.BluetoothEnable();
				Log.d("Welvavex_SDK_Connect", "자동연결시도 :연결 시도중...");
			}else{
				Constants.CheckDownDevice = false;
			}
		}
	}
	/**
	 * Result of clearing the custom attributes at logout: success signs the current user out, and
	 * failure finishes the activity.
	 */
	UpdateAttributesHandler updateHandler = new UpdateAttributesHandler() {
		@Override
		public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
			AppHelper.getPool().getUser(AppHelper.getCurrUser()).signOut();
		}

		@Override
		public void onFailure(Exception exception) {
			finish();
		}
	};
	/**
	 * Builds the refresh XML from the login session handle, the machine id and the vendor id, and
	 * posts it signed to cloudServiceURL/refresh. Success means ExecuteRequest returned a body,
	 * which happens only for HTTP 200 with errorCode 0 or no errorCode.
	 */
	private boolean Refresh(){
		boolean bSucceeded = false;
		String WebServiceName = "refresh";
		StringBuilder sb = new StringBuilder();
		sb.append("<refreshRequest>");
		sb.append(Constants.loginsessionhandle);
		sb.append("</sessionHandle>");
		sb.append("<machineId>" + machineId + "</machineId>");
		sb.append("<vendorId>" + Constants.VendorID + "</vendorId>");
		sb.append("</refreshRequest>");
		String requestBodyMessage = sb.toString();
		String requestBodyMessage_UTF8 = getUTF8String(requestBodyMessage);
		HttpPost httpPost = ComputeRequest(WebServiceName, requestBodyMessage_UTF8);
		if (httpPost != null) {
			String sResponse = ExecuteRequest(httpPost);
			if (sResponse != null) {
				bSucceeded = true;
			}
		}
		return bSucceeded;
	}
	/**
	 * Encodes to UTF-8 and decodes again, which leaves well-formed text unchanged. On
	 * UnsupportedEncodingException it returns "".
	 */
	private String getUTF8String(String text) {
		String s = "";
		try {
			byte[] bytes = text.getBytes("UTF8");
			s = new String(bytes, "UTF8");
		} catch (UnsupportedEncodingException e) {
		}

		return s;
	}

	/**
	 * The string to sign has six parts: POST, the content length, the body MD5, the content type,
	 * "x-sfnt-date:" with the timestamp, and the resource path such as "/refresh?version=1.0". It
	 * is signed with HMAC-SHA1 using Constants.SharedKey. The headers are built from the same
	 * values, so changing one side alone makes them disagree. A null return means the body entity
	 * could not be built.
	 */
	private HttpPost ComputeRequest(String WebServiceName, String requestBodyMessage_UTF8) {
		// CreateRequest
		String contentLenHeader = getUTF8String(getContentLength(requestBodyMessage_UTF8));
		String md5Header = MD5_Base64String(requestBodyMessage_UTF8);
		String contentTypeHeader = getUTF8String(getContentType());
		// The timestamp is taken once and used both in the signed string and in the x-sfnt-date
		// header, so both carry the same milliseconds.
		String timeStampHeader = getUTF8String(getCanonicalizedSFNTHeaders());
		// string Builder
		String stringToSign = getUTF8String("POST" + "\n");
		stringToSign += contentLenHeader + "\n";
		stringToSign += md5Header + "\n";
		stringToSign += getContentType() + "\n";
		stringToSign += getUTF8String("x-sfnt-date:") + timeStampHeader + "\n";
		stringToSign += getCanonicalizedResource(WebServiceName);
		// MultiByte To Utf-8
		String stringToSign_UTF8 = getUTF8String(stringToSign);
		String signature = HMAC_SHA1_Base64String(stringToSign_UTF8, Constants.SharedKey);
		// cloudServiceURL is "" until register sets it, first from Constants.EMSResult and then
		// from the register response.
		HttpPost httpPost = new HttpPost(cloudServiceURL + "/" + WebServiceName + "?version=1.0");
		// Autho
		String authorization_header = getAuthorizationHeaderString(signature);
		// HEADER
		httpPost.setHeader("Content-Type", contentTypeHeader);
		httpPost.setHeader("x-sfnt-date", timeStampHeader);
		httpPost.setHeader("Content-MD5", MD5_Base64String(requestBodyMessage_UTF8));
		httpPost.setHeader("Authorization", authorization_header);
		// POST
		try {
			StringEntity se = new StringEntity(requestBodyMessage_UTF8, "UTF-8");
			se.setContentType("text/xml");
			httpPost.setEntity(se);
		} catch (UnsupportedEncodingException e) {
			httpPost = null;
		}
		return httpPost;
	}

	/**
	 * Returns the char count of the text as a decimal string.
	 */
	public String getContentLength(String content) {
		int length = content.length();
		return Integer.toString(length);
	}
	/**
	 * Bytes come from the platform default charset. If MD5 is unavailable, the result is "".
	 */
	public String MD5_Base64String(String s) {
		byte[] messageDigest;
		String s1 = "";

		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(s.getBytes());
			messageDigest = digest.digest();
			s1 = this.getBase64String(messageDigest);
		} catch (NoSuchAlgorithmException e) {
		}

		return s1;
	}
	/**
	 * NO_WRAP keeps the Base64 output on a single line so it can be used as a header value.
	 */
	private String getBase64String(byte[] input) {
		byte[] result = Base64.encode(input, Base64.NO_WRAP);
		String text = new String(result);
		return text;
	}
	/**
	 * The result has the form "<Header_Content> <SharedKeyID>:<signature>".
	 */
	private String getAuthorizationHeaderString(String signature) {
		String headerString = "";
		headerString += Header_Content;
		headerString += " ";
		headerString += Constants.SharedKeyID;
		headerString += ":";
		headerString += signature;
		return getUTF8String(headerString);
	}

	public String getContentType() {
		return "text/xml; charset=utf-8";
	}
	/**
	 * Any failure, whether a network error or a non-success response, becomes null, so callers
	 * only check for null.
	 */
	private String ExecuteRequest(HttpPost httpPost){
		String sResponse = null;
		try{
			HttpResponse response = client.execute(httpPost);
			sResponse = checkResponseStatus(response);
		}catch(Exception e){
		}
		return sResponse;
	}
	/**
	 * Only 200 returns, with the body checked by checkXMLResponse. Any other code is mapped to a
	 * text, shown as a toast and thrown; unlisted codes give "Unknown HTTP code !!".
	 */
	private String checkResponseStatus(HttpResponse response) throws Exception {
		String s;
		int statusCode;
		StatusLine statusLine = response.getStatusLine();
		statusCode = statusLine.getStatusCode();
		switch (statusCode) {
		case 200:
			return checkXMLResponse(response);
		case 100:
			s = "Continue: wait for next part of the request";
			break;
		case 101:
			s = "Switching Protocols";
			break;
		case 102:
			s = "Processing WebDAV";
			break;
		case 118:
			s = "Connection timed out";
			break;
		case 201:
			s = "Document Created";
			break;
		case 202:
			s = "Accepted";
			break;
		case 203:
			s = "Non-Authoritative Information";
			break;
		case 204:
			s = "No Content";
			break;
		case 205:
			s = "Reset Content";
			break;
		case 206:
			s = "Partial Content";
			break;
		case 207:
			s = "Multi-Status WebDAV";
			break;
		case 210:
			s = "Content Different WebDAV";
			break;
		case 300:
			s = "Multiple Choices";
			break;
		case 301:
			s = "Moved Permanently";
			break;
		case 302:
			s = "Moved Temporarily";
			break;
		case 303:
			s = "See Other";
			break;
		case 304:
			s = "Not Modified";
			break;
		case 305:
			s = "Use Proxy";
			break;
		case 306:
			s = "RFU";
			break;
		case 307:
			s = "Temporary Redirect";
			break;
		case 310:
			s = "Too many Redirects";
			break;
		case 226:
			s = "IM Used";
			break;
		case 400:
			s = "Bad Request";
			break;
		case 401:
			s = "Unauthorized";
			break;
		case 402:
			s = "Payment Required";
			break;
		case 403:
			s = "Forbidden";
			break;
		case 404:
			s = "Not Found";
			break;
		case 507:
			s = "Insufficient storage WebDAV";
			break;
		case 508:
			s = "Loop detected WebDAV";
			break;
		case 509:
			s = "Bandwidth Limit Exceeded";
			break;
		case 510:
			s = "Not extended RFC 2774";
			break;
		case 500:
			s = "Internal Server Error";
			break;
		case 501:
			s = "Not Implemented ";
			break;
		case 502:
			s = "Bad Gateway ou Proxy Error";
			break;
		case 503:
			s = "Service Unavailable";
			break;
		case 407:
			s = "Proxy Authentication Required";
			break;
		case 504:
			s = "Gateway Time-out";
			break;
		case 505:
			s = "HTTP Version not supported";
			break;
		case 506:
			s = "Variant also negociate RFC 2295";
			break;
		default:
			s = "Unknown HTTP code !!";
			break;
		}
		Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
		Exception e = new Exception(s);
		throw e;
	}
	/**
	 * Reads the body line by line and joins the lines without separators. A line containing
	 * <errorCode> has both tags removed and the rest parsed, so "  <errorCode>1018</errorCode>"
	 * gives 1018 and throws "License is expired". No errorCode line, or 0, returns the body; with
	 * several, the last one wins. Extra text on that line makes parseInt throw.
	 */
	private String checkXMLResponse(HttpResponse response) throws Exception {
		String s;
		int errorCode;
		String sResponse = "";
		BufferedReader reader = new BufferedReader(
				new InputStreamReader(response.getEntity().getContent()));
		String line = null;
		errorCode = 0;
		while ((line = reader.readLine()) != null) {
			sResponse += line;
			String status = "<status>";
			if (line.contains(status)) {
				status = line.replace("<status>", "");
				status = status.replace("</status>", "");
				status = status.trim();
			}
			String error = "<errorCode>";
			if (line.contains(error)) {
				error = line.replace("<errorCode>", "");
				error = error.replace("</errorCode>", "");
				error = error.trim();
				errorCode = Integer.parseInt(error);
			}
		}
		// Code 1009 shares the fallback message with every unlisted code.
		switch (errorCode) {
		case 0:
			return sResponse;

		case 1012:
			s = "Not authorized to process any request";
			break;

		case 1011:
			s = "The request XML is not well formed";
			break;

		case 1010:
			s = "Invalid web service url";
			break;

		case 1013:
			s = "Invalid parameter: sessionHandle";
			break;

		case 1015:
			s = "Internal Error";
			break;

		case 1026:
			s = "Access denied to the requested feature";
			break;

		case 1017:
			s = "License is not in active state";
			break;

		case 1001:
			s = "This Web service version is not supported";
			break;

		case 1032:
			s = "Invalid parameter: product name";
			break;

		case 1008:
			s = "Invalid request message";
			break;

		case 1002:
			s = "Invalid parameter: user";
			break;

		case 1005:
			s = "Invalid parameter: featureId";
			break;

		case 1004:
			s = "Invalid parameter: machineId";
			break;

		case 1003:
			s = "Invalid parameter: Customer";
			break;

		case 1022:
			s = "Maximum usage count reached";
			break;

		case 1023:
			s = "License does not exist or license is not in active state";
			break;

		case 1033:
			s = "Invalid parameter: entitlementId";
			break;

		case 1016:
			s = "Error occurred in usage update";
			break;

		case 1018:
			s = "License is expired";
			break;

		case 1021:
			s = "Maximum concurrent user limit reached";
			break;

		case 1024:
			s = "Invalid parameter";
			break;

		case 1006:
			s = "Invalid parameter: vendorData";
			break;

		case 1029:
			s = "x-sfnt-date header not found";
			break;

		case 1027:
			s = "Authentication failed";
			break;

		case 1019:
			s = "License is disabled";
			break;

		case 1028:
			s = "Authorization header not found";
			break;

		case 1030:
			s = "Invalid parameter: format";
			break;

		case 1007:
			s = "Invalid parameter: vendorId";
			break;

		case 1014:
			s = "Invalid parameter: usageCountMultiplier";
			break;

		case 1020:
			s = "License is revoked";
			break;

		case 1009:
		default:
			s = "Unknown EMS code !!";
			break;
		}
		Exception e = new Exception(s);
		throw e;
	}

	/**
	 * Current time in milliseconds, as decimal text.
	 */
	public String getCanonicalizedSFNTHeaders() {

		long time = System.currentTimeMillis();
		String timeStampHeader = "" + Long.toString(time);

		return timeStampHeader;
	}

	/**
	 * "register" gives "/register?version=1.0", the same path ComputeRequest appends to the
	 * request URL.
	 */
	public String getCanonicalizedResource(String WebServiceName) {
		String getCanonicalizedResource = "/" + WebServiceName + "?version=1.0";
		return getCanonicalizedResource;
	}
	/**
	 * Key and value bytes use the platform default charset. Any failure yields "" rather than an
	 * exception.
	 */
	public String HMAC_SHA1_Base64String(String value, String key) {
		String s = "";

		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			SecretKeySpec secret = new SecretKeySpec(key.getBytes(),
					mac.getAlgorithm());
			mac.init(secret);
			byte digest[] = mac.doFinal(value.getBytes());
			s = getBase64String(digest);
		} catch (Exception e) {

		}
		return s;
	}

	/**
	 * Base URL for signed requests, empty until register sets it.
	 */
	private String cloudServiceURL = "";

	/**
	 * Posts the vendor id, machine id and node description to Constants.EMSResult/register. On a
	 * response, it keeps the text from the first "https:" up to, but not including, the last
	 * double quote as the new base URL. Without a response, the base stays at EMSResult. A
	 * response lacking either marker makes substring throw StringIndexOutOfBoundsException here.
	 */
	private boolean register(){
		boolean bSucceeded = false;
		String WebServiceName = "register";
		StringBuilder sb = new StringBuilder();
		sb.append("<registerRequest>");
		sb.append("<vendorId>" + Constants.VendorID + "</vendorId>");
		sb.append("<machineId>" + machineId + "</machineId>");
		sb.append("<nodeDesc>" + nodeDesc + "</nodeDesc>");
		sb.append("</registerRequest>");
		String requestBodyMessage = sb.toString();
		String requestBodyMessage_UTF8 = getUTF8String(requestBodyMessage);
		cloudServiceURL = Constants.EMSResult;
		HttpPost httpPost = ComputeRequest(WebServiceName, requestBodyMessage_UTF8);
		if (httpPost != null) {
			String sResponse = ExecuteRequest(httpPost);
			if (sResponse != null) {
				int start_index = sResponse.indexOf("https:");
				int end_index = sResponse.lastIndexOf("\"");
				cloudServiceURL = sResponse.substring(start_index, end_index);
				bSucceeded = true;
			}
		}
		return bSucceeded;
	}

	/**
	 * Runs at once and then repeatedly on the Timer's own thread, and toasts are posted through
	 * runOnUiThread. Each call creates a new Timer, and TimerStop cancels only the latest one.
	 */
	public void TimerStart(){
		// 지정된 시간만큼 얀류 후 수행 이 객체를 이용해 일정 시간 단위로 작업을 수행할 수 있음
		mTimer = new Timer();
		// TimerTask 는 수행할 작업 객체이다.
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				if (isRegistered) {
					if (Refresh()) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(mCtx, getString(R.string.refresh_success),Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						// Refresh failed.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(mCtx, getString(R.string.refresh_failure),Toast.LENGTH_SHORT).show();
							}
						});
					}
				} else {
					register();
					isRegistered = true;
					if (Refresh()) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(mCtx, getString(R.string.refresh_success),Toast.LENGTH_SHORT).show();
							}
						});
					} else {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(mCtx, getString(R.string.refresh_failure),Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}
		}, 0, 50000);            // 수행할 작업이 정의된 객체, 지연시간, 반복 시간 순이다. 여기서는 50초에 한번씩 반복하는 작업을 만들었다.
	}
	/**
	 * Needs a prior TimerStart, because mTimer is null otherwise.
	 */
	public void TimerStop(){
		// 타이머 객체를 멈추는 것이다.
		mTimer.cancel();
		mTimer = null;      // 그 후 타이머 객체를 날린다. 참조를 없앤다. 참조가 없기 때문에 GC가 이를 정리한다.
	}
	public void setGValue(Object arg){
		this.g_Value = arg;
	}
	public Object getGValue(){
		return g_Value;
	}
	// Total station Bluetooth PairingServer Event
	@Override
	public void setTotalinfo() {
		// Updates the action bar from total station data through a static call.
		CustomActionBar.setTotalDataForActionBar();
	}
	/**
	 * Errors, such as the settings dialog being absent, are ignored.
	 */
	@Override
	public void getTarget(double value) {
		try{
			((TotalStationSettingDialog)findFragmentByTAG("TOTALSTATIONSETTINGDIALOG")).SetImageChage(value);
		}catch(Exception e){}
	}
	/**
	 * On the survey-ready screen, data saving starts on the total station survey screen. Elsewhere
	 * it starts on the basic menu and on the stakeout manager, each only if present.
	 */
	@Override
	public void StartSaveData() {
		Fragment NowFragment = getNowFragment();
		if(NowFragment instanceof SurveyReadyFragment){
			((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).DataStartThrea();
		}else{
			if((BasicMenu_Fragment)findFragmentByTAG("BASICMENU") != null){
				((BasicMenu_Fragment)findFragmentByTAG("BASICMENU")).DataStartThrea();
			}
			if((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER") != null){
				((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER")).DataStartThrea();
			}
		}
	}
	/**
	 * Errors, including a missing survey-ready screen, are ignored.
	 */
	@Override
	public void setPointName(String value) {
		try{
			((SurveyReadyFragment)findFragmentByTAG("SURVEYREADY")).SetPointName(value);
		}catch(Exception e){}
	}
	/**
	 * Requires the point manager to be attached.
	 */
	@Override
	public void setFileAddPointmanager() {//PointManaget
		((PointManager)findFragmentByTAG("POINTMANAGER")).SetFileAddPointManager();
	}

	// PentaX Touch Click
	@Override
	public void SetvlaueXY(String values, String values2) {
		((SearchPoint_Add)findFragmentByTAG("SEARCHPOINT")).SetValueXY(values,values2);
	}
	// Map Refresh
	@Override
	public void SetMapControlRefresh() {
		// Refreshes the search point map or the preview map, depending on which one is in the
		// container.
		Fragment nowFtagment = getNowFragment();
		if(nowFtagment instanceof SearchPoint_Add){
			((SearchPoint_Add)findFragmentByTAG("SEARCHPOINT")).RefreshMap();
		}else if(nowFtagment instanceof PreviewMapControl){
			((PreviewMapControl)findFragmentByTAG("PREVIEWMAP")).RefreshMapKeyInput();
		}
	}
	/**
	 * This stakeout forward and the next three require the named fragment to be attached; their
	 * failures are not caught.
	 */
	@Override
	public void StackOutChange(BasicVO BO) {
		((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).Sakeoutchange(BO);
	}
	@Override
	public void BackStackOutMapcontrol() {
		((SearchMap)findFragmentByTAG("SEARCHMAP")).Backmapcontrol();
	}
	
	@Override
	public void BackStackOutPosition(int arg2) {
		((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER")).ItemcheckChoice(arg2);
	}
	@Override
	public void TotalStackOutChange(BasicVO BO) {
		((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).Sakeoutchange(BO);
	}
	/**
	 * This VRS view call and several after it ignore failures when their target screen is missing.
	 */
	@Override
	public void CheckVrsView() {
		try{
			((ConnectVRSActivity)findFragmentByTAG(ConnectVRSActivity.TAG)).ChangeVRSView();
		}catch(Exception e){}
	}
	@Override
	public void CheckVrsViewGood() {
		try{
			((ConnectVRSActivity)findFragmentByTAG(ConnectVRSActivity.TAG)).ChangeVRSViewGood();
		}catch(Exception e){}
	}
	
	@Override
	public void CheckMechinePoint() {
		try{
			((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).SetMachinePointEvent();
		}catch(Exception e){
			
		}
	}
	
	/**
	 * Also used by onBackPressed when leaving SearchMap with an active stakeout.
	 */
	@Override
	public void StakeoutCommendreset() {
		try{
			((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).StakeoutCommendreset();
		}catch(Exception e){
			
		}
	}
	/**
	 * Only the survey-ready screen receives the target height.
	 */
	@Override
	public void TargetHChange(String str){
		Fragment NowFragment = getNowFragment();
		try{
			if(NowFragment instanceof SurveyReadyFragment){
				((SurveyReadyFragment)findFragmentByTAG("SURVEYREADY")).SetTargetH_antenaH(str);	
			}
		}catch(Exception e){
			
		}
	}
	@Override
	public void TotalPointAdd(BasicVO BS) {
		try{
			((TotalStationSettingDialog)findFragmentByTAG("TOTALSTATIONSETTINGDIALOG")).TotalPointAdd(BS);	
		}catch(Exception e){			
		}
	}
	/**
	 * Acts only while the total station survey is on top with a stakeout running;
	 * TotalPentaxTracking below follows the same rule.
	 */
	@Override
	public void TotalStakeoutHeight() {
		Fragment NowFragment = getNowFragment();
		try{
			if(NowFragment instanceof TotalStationMapControl){
				if(TotalStationMapControl.isStakeOutStartNow()){
					((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).changeTSAntHeightButton();
				}
			}
		}catch(Exception e){}
	}
	@Override
	public void SetTotalStationSurveyEvent() {
		try{
			((BasicMenu_Fragment)findFragmentByTAG("BASICMENU")).SetTotalStationSurveyEvent();
		}catch(Exception e){
			
		}
	}
	@Override
	public void TotalPentaxTracking(Point point) {
		Fragment NowFragment = getNowFragment();
		try{
			if(NowFragment instanceof TotalStationMapControl){
				if(TotalStationMapControl.isStakeOutStartNow()){
					((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).TotalPentaxTracking(point);
				}
			}
		}catch(Exception e){
			
		}
	}
	/**
	 * 주요 키 이벤트 관리
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hot keys are on unless the "hotkeyusing" value under "HotKey" is "" or "n". Back runs
		// onBackPressed and reports false. Volume keys return the hot-key handler's result when
		// hot keys are on, and false otherwise, which leaves the key to default volume handling.
		String strIsHotKeyUse = new CustomShardPreference(mAct).getShardPreferenceToString("HotKey", "hotkeyusing");
		boolean boolReturnValue;
		switch(keyCode) {
			case KeyEvent.KEYCODE_BACK:
				onBackPressed();
				boolReturnValue = false;
				break;
			case KeyEvent.KEYCODE_VOLUME_UP:
				if(!(strIsHotKeyUse.equals("") || strIsHotKeyUse.equals("n"))) {
					boolReturnValue = checkHotKeyTop();
				} else {
					boolReturnValue = false;
				}
				break;
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				if(!(strIsHotKeyUse.equals("") || strIsHotKeyUse.equals("n"))) {
					boolReturnValue = checkHotKeyBottom();
				} else {
					boolReturnValue = false;
				}
				break;
			default:
				boolReturnValue = false;
				break;
		}
		return boolReturnValue;
	}
	
	/**
	 * 볼륨 상 버튼 누를시
	 * @return - 이벤트 처리 여부
	 */
	private boolean checkHotKeyTop(){
		// A screen's action fires only when both its feature value and its "...hotkeytop" value
		// are neither "" nor "n". Actions are checked in order, and the first one that fires ends
		// the checks. The main menu and the idle survey maps return true even when nothing fired,
		// so the key is consumed there.
		boolean boolCheckHotKey = false;
		CustomShardPreference cusPref = new CustomShardPreference(this);
		Fragment nowFragment = getNowFragment();
		String strSHAREDPREFERENCE_NAME = "HotKey";
		String strCheckBox;
		String strTop;
		if(nowFragment instanceof MainMenuView){
			strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "menu");
			strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "menuhotkeytop");
			if(!boolCheckHotKey){
				if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
					((MainMenuView)nowFragment).btn_GenSurvey.performClick();
				}
			}
			boolCheckHotKey = true;
		}
		// The survey map has three states: idle (survey or stakeout survey), finished (next point
		// yes, then no) and surveying (forced save, then measurement stop).
		if(nowFragment instanceof SurveyStakeOutMapControl){
			if(!((SurveyStakeOutMapControl)nowFragment).isSurveyStart){
				if(!((SurveyStakeOutMapControl)nowFragment).isFinish){
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "surveyscreen");
					strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "surveyscreenhotkeytop");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
							if(SurveyStakeOutMapControl.isStakeOutStartNow()){
								((SurveyStakeOutMapControl)nowFragment).imgbtn_StakeOutSurvey.performClick();
							}else{
								((SurveyStakeOutMapControl)nowFragment).imgbtn_Survey.performClick();
							}
						}
					}
					boolCheckHotKey = true;
				}else{
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointyes");
					strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointyeshotkeytop");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
							((SurveyStakeOutMapControl)nowFragment).btn_NextPoint_OK.performClick();
							boolCheckHotKey = true;
						}
					}
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointno");
					strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointnohotkeytop");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
							((SurveyStakeOutMapControl)nowFragment).btn_NextPoint_Cancel.performClick();
							boolCheckHotKey = true;
						}
					}
				}
			}else{
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "forcedsave");
				strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "forcedsavehotkeytop");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
						((SurveyStakeOutMapControl)nowFragment).ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave).performClick();
						boolCheckHotKey = true;
					}
				}
				// Measurement stop is considered only when forced save did not fire.
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurementstop");
				strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurementstophotkeytop");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
						((SurveyStakeOutMapControl)nowFragment).ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop).performClick();
						boolCheckHotKey = true;
					}
				}
			}
		}
		if(nowFragment instanceof RoadMapControl){
			if(!((RoadMapControl)nowFragment).isSurveyStart){
				if(!((RoadMapControl)nowFragment).isFinish){
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "surveyscreen");
					strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "surveyscreenhotkeytop");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
							((RoadMapControl)nowFragment).imgbtn_Survey.performClick();
						}
					}
					boolCheckHotKey = true;
				}else{
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointyes");
					strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointyeshotkeytop");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
							((RoadMapControl)nowFragment).btn_NextPoint_OK.performClick();
							boolCheckHotKey = true;
						}
					}
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointno");
					strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointnohotkeytop");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
							((RoadMapControl)nowFragment).btn_NextPoint_Cancel.performClick();
							boolCheckHotKey = true;
						}
					}
				}
			}else{
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "forcedsave");
				strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "forcedsavehotkeytop");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
						((RoadMapControl)nowFragment).ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave).performClick();
						boolCheckHotKey = true;
					}
				}
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurementstop");
				strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurementstophotkeytop");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
						((RoadMapControl)nowFragment).ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop).performClick();
						boolCheckHotKey = true;
					}
				}
			}
		}
		// On the survey-ready screen, start is tried before cancel.
		if(nowFragment instanceof SurveyReadyFragment){
			strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurestart");
			strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurestarthotkeytop");
			if(!boolCheckHotKey){
				if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
					((SurveyReadyFragment)nowFragment).btn_st.performClick();
					boolCheckHotKey = true;
				}
			}
			strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurecancel");
			strTop = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurecancelhotkeytop");
			if(!boolCheckHotKey){
				if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strTop.equals("") || strTop.equals("n"))) {
					((SurveyReadyFragment)nowFragment).btn_end.performClick();
					boolCheckHotKey = true;
				}
			}
		}
		return boolCheckHotKey;
	}
	
	/**
	 * 볼륨 하 버튼 누를시
	 * @return - 이벤트 처리 여부
	 */
	private boolean checkHotKeyBottom(){
		// Mirror of checkHotKeyTop using the "...hotkeybottom" values. The survey-ready branch
		// also requires a fragment with the SURVEYREADY tag to be attached.
		boolean boolCheckHotKey = false;
		CustomShardPreference cusPref = new CustomShardPreference(this);
		Fragment nowFragment = getNowFragment();
		String strSHAREDPREFERENCE_NAME = "HotKey";
		String strCheckBox;
		String strBottom;
		if(nowFragment instanceof MainMenuView){
			strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "menu");
			strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "menuhotkeybottom");
			if(!boolCheckHotKey){
				if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
					((MainMenuView)nowFragment).btn_GenSurvey.performClick();
				}
			}
			boolCheckHotKey = true;
		}
		if(nowFragment instanceof SurveyStakeOutMapControl){
			if(!((SurveyStakeOutMapControl)nowFragment).isSurveyStart){
				if(!((SurveyStakeOutMapControl)nowFragment).isFinish){
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "surveyscreen");
					strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "surveyscreenhotkeybottom");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
							if(SurveyStakeOutMapControl.isStakeOutStartNow()){
								((SurveyStakeOutMapControl)nowFragment).imgbtn_StakeOutSurvey.performClick();
							}else{
								((SurveyStakeOutMapControl)nowFragment).imgbtn_Survey.performClick();
							}
						}
					}
					boolCheckHotKey = true;
				}else{
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointyes");
					strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointyeshotkeybottom");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
							((SurveyStakeOutMapControl)nowFragment).btn_NextPoint_OK.performClick();
							boolCheckHotKey = true;
						}
					}
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointno");
					strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointnohotkeybottom");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
							((SurveyStakeOutMapControl)nowFragment).btn_NextPoint_Cancel.performClick();
							boolCheckHotKey = true;
						}
					}
				}
			}else{
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "forcedsave");
				strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "forcedsavehotkeybottom");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
						((SurveyStakeOutMapControl)nowFragment).ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave).performClick();
						boolCheckHotKey = true;
					}
				}
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurementstop");
				strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurementstophotkeybottom");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
						((SurveyStakeOutMapControl)nowFragment).ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop).performClick();
						boolCheckHotKey = true;
					}
				}
			}
		}
		if(nowFragment instanceof RoadMapControl){
			if(!((RoadMapControl)nowFragment).isSurveyStart){
				if(!((RoadMapControl)nowFragment).isFinish){
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "surveyscreen");
					strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "surveyscreenhotkeybottom");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
							((RoadMapControl)nowFragment).imgbtn_Survey.performClick();
						}
					}
					boolCheckHotKey = true;
				}else{
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointyes");
					strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointyeshotkeybottom");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
							((RoadMapControl)nowFragment).btn_NextPoint_OK.performClick();
							boolCheckHotKey = true;
						}
					}
					strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointno");
					strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "continuouspointnohotkeybottom");
					if(!boolCheckHotKey){
						if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
							((RoadMapControl)nowFragment).btn_NextPoint_Cancel.performClick();
							boolCheckHotKey = true;
						}
					}
				}
			}else{
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "forcedsave");
				strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "forcedsavehotkeybottom");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
						((RoadMapControl)nowFragment).ll_isSurveying.findViewById(R.id.imgbtn_ForcedSave).performClick();
						boolCheckHotKey = true;
					}
				}
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurementstop");
				strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurementstophotkeybottom");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
						((RoadMapControl)nowFragment).ll_isSurveying.findViewById(R.id.imgbtn_SurveyStop).performClick();
						boolCheckHotKey = true;
					}
				}
			}
		}
		if(nowFragment instanceof SurveyReadyFragment){
			if((SurveyReadyFragment)findFragmentByTAG("SURVEYREADY") != null){
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurestart");
				strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurestarthotkeybottom");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
						((SurveyReadyFragment)nowFragment).btn_st.performClick();
						boolCheckHotKey = true;
					}
				}
				strCheckBox = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurecancel");
				strBottom = cusPref.getShardPreferenceToString(strSHAREDPREFERENCE_NAME, "measurecancelhotkeybottom");
				if(!boolCheckHotKey){
					if(!(strCheckBox.equals("") || strCheckBox.equals("n")) && !(strBottom.equals("") || strBottom.equals("n"))) {
						((SurveyReadyFragment)nowFragment).btn_end.performClick();
						boolCheckHotKey = true;
					}
				}
			}
		}
		return boolCheckHotKey;
	}
	/**
	 * Errors, including a missing default map, are ignored.
	 */
	@Override
	public void SetNewJob() {
		try{
			((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).SetListReset();
		}catch(Exception e){
		}
	}
	//토탈 SetFirst -> ChangeMode, TotalStationSettingDialog
	@Override
	public void changeModeButtonText() {
		// Failures here and in ReflashmBasePointListAndPagelist only print.
		try{
		((TotalStationSettingDialog)findFragmentByTAG("TOTALSTATIONSETTINGDIALOG")).changeModeButtonText();
		}catch(Exception ee){
			ee.printStackTrace();
		}
	}
	@Override
	public void ReflashmBasePointListAndPagelist() {
		try{
		((TotalStationSettingDialog)findFragmentByTAG("TOTALSTATIONSETTINGDIALOG")).ReflashmBasePointListAndPagelist();
		}catch(Exception ee){
			ee.printStackTrace();
		}
	}
	/**
	 * Requires the preview map to be attached.
	 */
	@Override
	public void sendPointOffsetData(Bundle sendBundle) {
		((PreviewMapControl)findFragmentByTAG("PREVIEWMAP")).RefreshOffsetData(sendBundle);
	}
	@Override
	public void changeGuideText(int type, boolean boolfristpoint) {
		Fragment nowFragment = getNowFragment();
		if(nowFragment instanceof PreviewMapControl){
			((PreviewMapControl)findFragmentByTAG("PREVIEWMAP")).changeGuideText(type, boolfristpoint);
		}
	}
	@Override
	public void ResettingStakeout() {
		try{
			((StakeOutManager)findFragmentByTAG("STAKEOUTMANAGER")).RefreshStakeout();
		}catch(Exception e){
		}
	}
	@Override
	public void MapControlStakeout() {
		try{
			((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).resetStakeOut();
		}catch(Exception e){
			
		}
	}
	/**
	 * Besides the screen in the container, the survey map and the road map also update the
	 * stakeout fragment they hold, when present.
	 */
	@Override
	public void setMapControlAntennaHeight() {
		Fragment nowFragment = getNowFragment();
		try{
			if(nowFragment instanceof SurveyStakeOutMapControl){
				((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).setMapControlAntennaHeight();
				if(((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).getStakeOutFragment() != null){
					((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).getStakeOutFragment().setMapControlAntennaHeight();
				}
			}else if(nowFragment instanceof PreviewMapControl){
				((PreviewMapControl)findFragmentByTAG("PREVIEWMAP")).setMapControlAntennaHeight();
			}else if(nowFragment instanceof RoadMapControl){
				((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).setMapControlAntennaHeight();
				if(((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).getStakeOutFragment() != null){
					((RoadMapControl)findFragmentByTAG("ROADMAPCONTROL")).getStakeOutFragment().setMapControlAntennaHeight();
				}
			}else if(nowFragment instanceof SearchMap){
				((SearchMap)findFragmentByTAG("SEARCHMAP")).setMapControlAntennaHeight();
			}else if(nowFragment instanceof SearchPoint_Add){
				((SearchPoint_Add)findFragmentByTAG("SEARCHPOINT")).setMapControlAntennaHeight();
			}else if(nowFragment instanceof SetCalculationView){
				((SetCalculationView)findFragmentByTAG("CALCULATION")).setMapControlAntennaHeight();
			}else if(nowFragment instanceof TotalStationMapControl){
				((TotalStationMapControl)findFragmentByTAG("TOTALSTATIONSURVEY")).setMapControlAntennaHeight();
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Acts on the default map whenever it is attached, not only when it is on top.
	 */
	@Override
	public void SetViewLine(int LineType, String Codename) {
		
		Fragment NowFragment = findFragmentByTAG("DEFAULTMAPCONTROL"); 
		if(NowFragment instanceof SurveyStakeOutMapControl){
			((SurveyStakeOutMapControl)findFragmentByTAG("DEFAULTMAPCONTROL")).SetViewLine(LineType, Codename);
		}
	}
	
	/**
	 * Clears virtual location mode and its action bar indicator; onDestroy calls this first.
	 */
	@Override
	public void CloseVirtual() {
		
		Constants.boolVirtualLocationMode = false;
		mCustomActionBar.CloseVirtual();
	}
	
	/**
	 * Errors, including a missing calibration screen, are ignored.
	 */
	@Override
	public void ClearcalData() {
		try{
			((CalibrationActivity)findFragmentByTAG(CalibrationActivity.TAG)).ClearcalData();
		}catch(Exception e){
		}
	}
	
}
