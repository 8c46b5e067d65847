/*
 * Process-wide static fields that screens read and write directly instead of passing values to
 * each other. Static initialisers run in textual order when the class is first used, so the folder
 * paths are built once from the external storage root at that moment. Every field is plain mutable
 * state: it starts at the value shown each time the process starts and keeps whatever the last
 * writer stored. The groups cover folders, the licence and update server, login state, device
 * connection and survey state.
 */
package kr.co.belteza.SmartTopo.Common;

import android.os.Environment;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Modules.Settings;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import welvavex.jssi.interfaces.IDriverManager;
import welvavex.jssi.interfaces.ISensor;

/**
 * The app's folders and fixed names, and the state its screens share. Every folder lies under
 * SmartTopo/ on external storage, which the bundled SmartTopo.zip fills on the first start.
 * The licence, cloud and FTP servers of the maker are not reachable from here: their hosts point
 * at this machine and their accounts and keys are placeholders.
 */
public class Constants {

	// The app's private data folder, which holds the database (so that wiping the app's data drops
	// a saved sign-in); the launcher sets it from its context.
	public static String APP_DIRECTORY = "";
	// Folders and files. None ends in "/" except MAP_DIRECTORY, which some callers join without one.
	private static String ROOT_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartTopo";
	/**
	 * Built from the root when the class loads; for a storage root <root> this is
	 * <root>/SmartTopo/Jobs.
	 */
	public static String JOB_DIRECTORY = ROOT_DIRECTORY + "/Jobs";
	public static String CALIBRATION_DIRECTORY = ROOT_DIRECTORY + "/Calibration";
	public static String USERFILE_DIRECTORY = ROOT_DIRECTORY + "/UserFile";
	public static String SETTINGS_DIRECTORY = ROOT_DIRECTORY + "/Set";
	/**
	 * Uses SETTINGS_DIRECTORY by its simple name, so it must stay below that field; Java rejects
	 * the forward reference otherwise.
	 */
	public static String COMMON_SETTINGS_FILE = SETTINGS_DIRECTORY + "/CommonSettings.txt";
	/**
	 * Callers append a name directly, as in MAP_DIRECTORY + "base.shp", which gives
	 * <root>/SmartTopo/Map/base.shp.
	 */
	public static String MAP_DIRECTORY = ROOT_DIRECTORY + "/Map/";
	public static String CODE_DIRECTORY = ROOT_DIRECTORY + "/Code";
	public static String MEDIA_DIRECTORY = ROOT_DIRECTORY + "/Media";
	public static String DEFAULT_SHP_DIRECTORY = ROOT_DIRECTORY + "/Default";
	public static String AddStationInfoFileName = "_StationInfo";
	public static String strCodeGroupTAG = "_CodeGroup";

	// Licence service and FTP update server
	public static String EMSResult = "http://127.0.0.1";
	public static String VendorID = "YOUR_VENDOR_ID";
	public static String VendorCode = "YOUR_VENDOR_CODE";
	public static String SharedKey = "YOUR_SHARED_KEY";
	public static String SharedKeyID = "YOUR_SHARED_KEY_ID";
	public static String Alias = "YOUR_ALIAS";
	public static String FeatureId = "YOUR_FEATURE_ID";
	public static String InfoFormat = "xml";
	public static String loginsessionhandle = "";
	public static String FTP_IP = "127.0.0.1";
	/**
	 * 21 is the standard FTP control port.
	 */
	public static int FTP_PORT = 21;
	public static String FTP_ID = "YOUR_FTP_ID";
	public static String FTP_PW = "YOUR_FTP_PASSWORD";
	public static String FTP_IC_FILENAME = "SmartTopo_IC.txt";
	public static String FTP_SN_FILENAME = "SmartTopo_SN.txt";
	public static String FTP_CHECKFILENAME_IC = "_IC";
	public static String FTP_CHECKFILENAME_SN = "_SN";
	public static String FTP_DOWNLOAD_APKNAME = "SmartTopoLite";
	public static String FTP_SAVE_APKNAME = "SmartTopoLite.apk";
	public static String FTP_LITE_PACKAGENAME = "kr.co.belteza.SmartTopoLite";
	public static String strNowVersion = "";
	public static String strFTPLiteVersion = "";
	public static String strFTPLowLiteVersion = "";
	public static String strFTPLoginLiteVersion = "";

	// Login and licence state. CHECK_ENGINE is set only from Setting.CheckSnActivation().
	public static boolean CHECK_ENGINE = false;
	/**
	 * The login texts start empty and the flags start false until the sign-in and licence code
	 * sets them.
	 */
	public static String _Device = "";
	public static String USERNAME = "";
	public static boolean isDEMO = false;
	public static boolean boolDemoLogin = false;
	public static boolean boolLicenseDialog = false;
	public static boolean boolLiteAndCloudCheck = false;
	public static String strDemoEndDate = "";
	public static String strDemoFullEndDate = "";
	public static boolean FirstRun = false;
	/**
	 * A count starting at 0; nothing here raises it or sets a limit.
	 */
	public static int licensecount = 0;

	// Receiver and instrument connection
	public static ISensor Sensor = null;
	/**
	 * Both start null, so code that uses Sensor or driverManager before a connection has set them
	 * must check for null first.
	 */
	public static IDriverManager driverManager = null;
	public static String DEVICE_NAME = "";
	public static String sdk_device = "";
	public static int deviceNumber = 0;
	public static int TotalDeviceName = 0;
	/**
	 * ConnectedDevice and Connecttingdevice are separate flags, so both can be true at once unless
	 * their writers keep them apart.
	 */
	public static boolean ConnectedDevice = false;
	public static boolean Connecttingdevice = false;
	public static boolean CheckDownDevice = false;
	public static boolean AutoConnect = false;
	public static boolean SetdeviceMode = false;
	public static boolean FinishMode = false;
	public static boolean bluetooth_fail = false;
	public static boolean TP_SDK_use = false;
	public static boolean SDKFirstConnect = false;
	public static boolean SDKVRSUSE = false;
	public static boolean VRSCHECK = false;
	public static String Infomation_VRS = "";
	public static String strVRSTime = "";
	public static boolean isTotalStation = false;
	public static boolean CheckDataall = false;
	public static boolean checkThread = false;
	public static boolean checkVirtualDevice = false;
	public static boolean boolVirtualLocationMode = false;
	public static boolean boolSP60NMEA = false;
	public static boolean boolSP60SendData = false;
	public static boolean checkLaset = false;
	public static boolean CheckValueError = false;
	public static boolean useCompass = false;

	// Survey and stake-out
	public static int COORDINATE_VALUE = 0;
	public static int SelectedGeoidModel = 0;
	/**
	 * Heights start at 0.0, the same value a real zero height would have.
	 */
	public static double DeviceH = 0.0;
	public static double SaveTargetH = 0.0;
	public static double machineHightForBasicMenu = 0.0;
	public static String SurveyType = "";
	public static String FragmentName = "";
	public static String LASTCODE = "";
	/**
	 * LastPoint starts null while the other texts start empty, so readers must check it for null;
	 * Last_Point uses -1 as its starting value.
	 */
	public static String LastPoint = null;
	public static int Last_Point = -1;
	public static String StakeoutCode = "";
	public static String StakeoutPName = "";
	public static String setCodename = "";
	public static String setMemo = "";
	/**
	 * These are bytes, so they hold values from -128 to 127 only.
	 */
	public static byte setPolylineStyle = 0;
	public static byte setSurveyType = 0;
	public static String strLastCodeGroupName = "";
	/**
	 * Both lists are created once and shared, so a screen that clears or adds to one changes it
	 * for every other screen.
	 */
	public static ArrayList<String> list_CSVCodeList = new ArrayList<String>();
	public static ArrayList<Point3d> list_SelectLine = new ArrayList<Point3d>();
	/**
	 * Target and CenterF stay null until some screen assigns them.
	 */
	public static Point Target = null;
	public static Feature CenterF = null;
	/**
	 * Both start at -1, which no non-negative index can equal.
	 */
	public static int CheckType_PN = -1;
	public static int checkType_Stak = -1;
	public static boolean CheckSurvey = false;
	public static boolean checkFirst = false;
	public static boolean checkPNcount = false;
	public static boolean checkRefresh = false;
	public static boolean check_Point = false;
	public static boolean calcheck = false;
	public static boolean jobcheck = false;
	public static boolean isStakeOutUse = false;
	public static boolean isStakeOutChangeJobInfo = false;
	public static boolean stackoutstart = false;
	public static boolean Stakeoutu = false;
	public static boolean SerchCheck = false;
	public static boolean boolRoadMapControl = false;
	public static boolean CheckRoadType = false;
	public static boolean GPS_MyLocation = false;
	public static boolean AngleCheck = false;
	public static boolean CheckLayerMP = false;
	public static boolean CheckLayerBP = false;
	public static boolean preview = false;
	public static boolean key = false;

	// Created last: Settings reads the folders above. SettingsController.readCommonSettings and the
	// job's .gmf file fill it in.
	public static Settings CurrentSettings = new Settings();
}
