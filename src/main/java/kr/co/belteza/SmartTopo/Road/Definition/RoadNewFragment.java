/*
 * Runs an Android screen where the user enters a road or railway alignment as three editable
 * tables: horizontal IP points, vertical VIP points and superelevation rows. The tables are static
 * lists, so they are shared by every instance of the fragment and survive it being recreated. Rows
 * come from the job's .ips file on first open, from a user CSV chosen in a file picker, or one at
 * a time through Insert_IP_Dlg, which can take coordinates from survey positions or from a map
 * screen. Create validates the inputs and starts RoadNewInitTask, which writes the .ips file,
 * copies empty shapefile templates, computes stations with GeoRoadLib and writes point, segment,
 * cross-line, edge-line and station-info outputs. The Type string "1", "2" or "3" selects which
 * table the shared buttons, adapters and dialog act on.
 */
package kr.co.belteza.SmartTopo.Road.Definition;

import Managed.Coordinate;
import Managed.GeoRoadLib;
import Managed.IntersectionPoint;
import Managed.StationInfo;
import Managed.SuperElevation;
import Managed.SuperElevationData;
import Managed.VerticalCurve;
import Managed.VerticalIP;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.IPAddPointMap;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopo.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Vector2d;
import kr.co.belteza.SmartTopo.Tools.RoadFileList;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.FullViewCommand;

/**
 * Fragment that owns the alignment tables, their list views and the file and shapefile writers,
 * and receives survey position callbacks through its public methods.
 */
public class RoadNewFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Owning activity, set in init and used as the parent of the confirmation and file-picker
	 * dialogs.
	 */
	private Activity parent;
	private View view;
	/**
	 * File-picker dialog built by FileOpen, kept in a field so that its OK handler can cancel it
	 * after a file loads.
	 */
	Dialog fileDialog;
	/**
	 * Start station, the value passed to ComputeHorizontalAlignment as its third argument
	 * (validated as a station interval), and the road width; Create parses all three, and
	 * Create_RoadIPS writes them into the .ips footer.
	 */
	EditText  etd_STA, etd_STA2, etd_Width;
	Button btn_Lineadd, btn_LineDel, btn_AddIP, btn_Create, btn_Out,
			btn_HAlignment, btn_Logitudinal, btn_SuperElevation;
	ListView lv_IP_List;
	RoadDefAdapter adapter;
	AdapterLogitudinal adapter_Logitudinal;
	AdapterSuperElevation adapter_SuperElevation;
	/**
	 * Station list that ConvertStation fills from ComputeHorizontalAlignment. SetRoadWidth's
	 * superelevation step and CreatStationInfoFile both read it, so ConvertStation must run first.
	 */
	ArrayList<StationInfo> m_StnInfo_List = new ArrayList<StationInfo>();
	GeoEventListener mCallBack;
	/**
	 * Selects the active table ("1" horizontal, "2" vertical, "3" superelevation); every handler
	 * tests it with endsWith or equalsIgnoreCase, and onCreateView sets "1" before init runs.
	 */
	String Type = "";
	/**
	 * Road property from the ROADPROPERTY argument; besides choosing RoadType it is written as
	 * attribute 8 of every shapefile feature.
	 */
	int TYPE = -1;

	/**
	 * Static load switch: when it is 0 and every table is empty, init reads the .ips file and then
	 * sets it to 2 so that later inits do not read the file again.
	 */
	static int checkMenu;

	/**
	 * Static tables shared across fragment instances until resetRoad nulls them. Adapters keep a
	 * reference to the list object they were given, so code that replaces a list rather than
	 * clearing it must also rebind or rebuild the matching adapter.
	 */
	static ArrayList<BasicVO> mDataS = null, mDataS_HAlignment = null,
			mDataS_Logitudinal = null, mDataS_SuperElevation = null,
			mDataS_tmp = null;
	
	/**
	 * Road name that forms the base of the .ips, shapefile and station-info file names; init takes
	 * it from the choiceLine argument.
	 */
	public static String choicefile;

	static int saveindex = -1;
	/**
	 * Snapshots of the three tables taken just before the row dialog opens, so that
	 * CopyBeforAddIPList can restore them when the map screen hands control back.
	 */
	static ArrayList<BasicVO> AddMapCopymDataS_HAlignment = null, AddMapCopymDataS_Logitudinal = null, AddMapCopymDataS_SuperElevation = null;

	Context context;

	public static String TAG = "ROADNEW";

	SurveyModule mSurveyClass;
	String RoadType = "";
	/**
	 * Railway settings chosen in onCreate from TYPE; both stay -1 for a general road and are
	 * passed to ComputeHorizontalAlignment only in PARABOLA mode.
	 */
	int PRABOLA_TYPE = -1;
	int CANTTYPE = -1;

	TextView tv_one, tv_two, tv_three, tv_four, tv_five, tv_six;
	
	/**
	 * Row editor dialog, kept after the map screen is opened so that ShowAddMapIpInsertDialog and
	 * RoadAddMapStation can reach it; the boolean below, set by SetMoveIPPointMap, makes the next
	 * init restore tables from the snapshots instead of reading the file.
	 */
	Insert_IP_Dlg IP_Insert_dlg;
	// 맵 띄워서 IP정점입력 관련 변수
	boolean boolMoveIPAddPointMap = false;

	/**
	 * Row index used by delete and by long press; taps set it, and tab switches, adds, deletes and
	 * file loads reset it to the last row.
	 */
	int ListViewSelectedPosition = -1;
	boolean isDeletedButtonClicked = false;

	/**
	 * Builds the fragment with its arguments. onCreate and init read getArguments() without a null
	 * check, so the bundle must carry ROADPROPERTY and a non-null "initial" string.
	 */
	public static RoadNewFragment newInstance(Bundle tmpbundle) {
		RoadNewFragment rc = new RoadNewFragment();
		rc.setArguments(tmpbundle);

		return rc;
	}
	/**
	 * Creates the fragment without arguments; setArguments must be called before it is created,
	 * because onCreate reads ROADPROPERTY from them.
	 */
	public static RoadNewFragment newInstance() {
		RoadNewFragment rc = new RoadNewFragment();
		return rc;
	}
	/**
	 * The host activity must implement GeoEventListener, because the cast below throws
	 * ClassCastException otherwise.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		mCallBack = (GeoEventListener) activity;
	}
	/**
	 * Resets the three snapshot lists on every creation and turns the ROADPROPERTY code into
	 * RoadType and, for railways, the cant and parabola settings.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AddMapCopymDataS_HAlignment = new ArrayList<BasicVO>();
		AddMapCopymDataS_Logitudinal = new ArrayList<BasicVO>();
		AddMapCopymDataS_SuperElevation = new ArrayList<BasicVO>();
		

		// getInt returns 0 when the key is absent, and 0 falls into the default branch below as a
		// railway with both settings left at -1.
		TYPE = getArguments().getInt("ROADPROPERTY");

		// 도로 종류에 따른 도로속성 UI 처리
		switch (TYPE) {
		// -1 and 1 give a general road. Any other code is a railway, and only the six codes listed
		// in the inner switch set CANTTYPE and PRABOLA_TYPE; for example, 212 gives CANTTYPE 1 and
		// PRABOLA_TYPE 1, while an unlisted code leaves both at -1.
		case -1:// 일반도로
			RoadType = "GENROAD";
			break;
		case 1:// 일반도로
			RoadType = "GENROAD";
			break;
		default:// 철도
			RoadType = "PARABOLA";
			// Maps each railway code to a pair: 112 gives (0,1), 122 gives (0,0), 212 gives (1,1),
			// 222 gives (1,0), 312 gives (2,1) and 322 gives (2,0), listed as (CANTTYPE,
			// PRABOLA_TYPE).
			switch (TYPE) {
			case 112:
				CANTTYPE = 0;
				PRABOLA_TYPE = 1;
				break;
			case 122:
				CANTTYPE = 0;
				PRABOLA_TYPE = 0;// 고속철
				break;
			case 212:
				CANTTYPE = 1;// 공식법
				PRABOLA_TYPE = 1;
				break;
			case 222:
				CANTTYPE = 1;// 공식법
				PRABOLA_TYPE = 0;// 고속철
				break;
			case 312:
				CANTTYPE = 2;// 공식법2
				PRABOLA_TYPE = 1;
				break;
			case 322:
				CANTTYPE = 2;// 공식법2
				PRABOLA_TYPE = 0;// 고속철
				break;
			}
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates the layout that holds the map control, the table and the station and width
		// fields that init looks up.
		view = inflater.inflate(R.layout.road_ip_insert, container, false);

		// The horizontal table must be active before init, because init's Been call and its
		// initial adapter both act on it.
		Type = "1";
		init();

		// Railways relabel the last two header columns and announce the settings in toasts;
		// this.context is only assigned inside init, so this block must stay after the init call.
		if (RoadType.equals("PARABOLA")) {
			((TextView) view.findViewById(R.id.tv_five)).setText("V("
					+ this.context
							.getString(R.string.travel_speed)
					+ ")");
			((TextView) view.findViewById(R.id.tv_six)).setText("M("
					+ this.context
							.getString(R.string.constant_curve)
					+ ")");

			// The literal 0 passed as the duration equals Toast.LENGTH_SHORT.
			if (PRABOLA_TYPE == 1) {
				Toast.makeText(
						this.getActivity(),
						this.context
								.getString(R.string.japanese_national_railways),
						0).show();
			} else if (PRABOLA_TYPE == 0) {
				Toast.makeText(
						this.getActivity(),
						this.context
								.getString(R.string.high_speed_rail),
						0).show();
			}
			// Formula modes 1 and 2 append the digit 1 or 2 to the same localized label by string
			// concatenation.
			switch (CANTTYPE) {
			case 0:
				Toast.makeText(
						this.getActivity(),
						this.context
								.getString(R.string.standard),
						0).show();
				break;
			case 1:
				Toast.makeText(
						this.getActivity(),
						this.context
								.getString(R.string.formula)
								+ 1,
						0).show();
				break;
			case 2:
				Toast.makeText(
						this.getActivity(),
						this.context.getString(R.string.formula)
								+ 2,
						0).show();
				break;
			}
		}

		return view;
	}

	/**
	 * RoadFileList requires a path listener; this screen does not react to folder changes.
	 */
	private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {
		@Override
		public void onChanged(String path) {}
	};

	/**
	 * File name and path chosen in the picker; both start empty, and FileOpen's OK handler treats
	 * an empty value as no selection.
	 */
	String fName = "", fPath = "";

	/**
	 * Stores the picker's selection; fPath is the folder plus the file name, while the loader
	 * rebuilds its own path from fName.
	 */
	private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() {
		@Override
		public void onSelected(String path, String fileName) {
			try {
				fName = fileName;
				fPath = path + fileName;

			} catch (Exception ex) {}
		}
	};

	/********************************************************
	 * Add Data Listener
	 ******************************************************/
	private AddDataCommand.OnAddDataListener addDataListener = new AddDataCommand.OnAddDataListener() {

		@Override
		public void onAfterAdd(Layer layer) {
			if (RoadDefinitionFragment.road_MapControl.GetMap().GetLayerCount() == 1) {
				FullViewCommand fullviewCommand = new FullViewCommand();
				fullviewCommand.onCreate(RoadDefinitionFragment.road_MapControl);
				fullviewCommand.excute();
			} else {
				RoadDefinitionFragment.road_MapControl.RefreshMap();
			}
		}
	};

	/**
	 * Looks up the views, creates any missing static tables, then fills them from one of three
	 * sources: the map snapshots, the .ips file, or a single blank placeholder row.
	 */
	public void init() {

		// Survey helper tagged with this screen's TAG; the dialog's survey buttons start and reset
		// it.
		mSurveyClass = new SurveyModule(getActivity(), TAG);

		// A "Noninitial" start copies the menu switch and road name from the arguments; any other
		// value keeps the static values from the previous run.
		if (getArguments().getString("initial").equalsIgnoreCase("Noninitial")) {
			checkMenu = getArguments().getInt("checkMenu");
			choicefile = getArguments().getString("choiceLine");
		}

		// Publishes this layout's map control through RoadDefinitionFragment's static field, so
		// other code reaches the map shown here.
		RoadDefinitionFragment.road_MapControl = (MapControl) view.findViewById(R.id.mapcontrol);

		btn_Lineadd = (Button) view.findViewById(R.id.btn_Lineadd);
		btn_LineDel = (Button) view.findViewById(R.id.btn_Linedel);
		btn_AddIP = (Button) view.findViewById(R.id.btn_AddIP);
		btn_Create = (Button) view.findViewById(R.id.btn_Create);
		btn_Out = (Button) view.findViewById(R.id.btn_Out);
		btn_HAlignment = (Button) view.findViewById(R.id.btn_HAlignment);
		btn_Logitudinal = (Button) view.findViewById(R.id.btn_Logitudinal);
		btn_SuperElevation = (Button) view
				.findViewById(R.id.btn_SuperElevation);

		tv_one = (TextView) view.findViewById(R.id.tv_one);
		tv_two = (TextView) view.findViewById(R.id.tv_two);
		tv_three = (TextView) view.findViewById(R.id.tv_three);
		tv_four = (TextView) view.findViewById(R.id.tv_four);
		tv_five = (TextView) view.findViewById(R.id.tv_five);
		tv_six = (TextView) view.findViewById(R.id.tv_six);

		btn_Lineadd.setOnClickListener(this);
		btn_LineDel.setOnClickListener(this);
		btn_AddIP.setOnClickListener(this);
		btn_Create.setOnClickListener(this);
		btn_Out.setOnClickListener(this);
		btn_HAlignment.setOnClickListener(this);
		btn_Logitudinal.setOnClickListener(this);
		btn_SuperElevation.setOnClickListener(this);

		lv_IP_List = (ListView) view.findViewById(R.id.lv_Road_List);
		lv_IP_List.setSelected(true);
		
		etd_STA = (EditText) view.findViewById(R.id.etd_STA);
		etd_STA2 = (EditText) view.findViewById(R.id.etd_STA2);
		etd_Width = (EditText) view.findViewById(R.id.etd_Width);
		
		// Toasts and header labels use context, so it must be set before any handler runs.
		context = this.getActivity();

		// Only null tables are created, so rows entered earlier survive a fragment being recreated
		// until resetRoad is called.
		if (mDataS == null) {
			mDataS = new ArrayList<BasicVO>();
		}
		if (mDataS_HAlignment == null) {
			mDataS_HAlignment = new ArrayList<BasicVO>();
		}
		if (mDataS_Logitudinal == null) {
			mDataS_Logitudinal = new ArrayList<BasicVO>();
		}
		if (mDataS_SuperElevation == null) {
			mDataS_SuperElevation = new ArrayList<BasicVO>();
		}
		if (mDataS_tmp == null) {
			mDataS_tmp = new ArrayList<BasicVO>();
		}
		parent = this.getActivity();
		
		// After a return from the map screen the snapshots are restored, and the file is neither
		// read again nor given a placeholder row.
		if(boolMoveIPAddPointMap){
			CopyBeforAddIPList();
		}else{
			// With checkMenu 0 the file is read only when all five lists are empty; if any of them
			// holds rows, nothing is loaded and no placeholder is added, but checkMenu still
			// becomes 2.
			if (checkMenu == 0) {
				if (mDataS_tmp.size() <= 0 && mDataS_HAlignment.size() <= 0
						&& mDataS_Logitudinal.size() <= 0
						&& mDataS_SuperElevation.size() <= 0 && mDataS.size() <= 0) {
					mDataS = new ArrayList<BasicVO>();
					mDataS_HAlignment = new ArrayList<BasicVO>();
					mDataS_Logitudinal = new ArrayList<BasicVO>();
					mDataS_SuperElevation = new ArrayList<BasicVO>();
					mDataS_tmp = new ArrayList<BasicVO>();
					// Reads the road's .ips file from the currently opened job into the fresh
					// lists, then Been adds a placeholder row if the horizontal table is still
					// empty.
					FileReads(Constants.CurrentSettings.getOpenedJob());
					Been();
				}
				checkMenu = 2;
			} else {
				// For any other checkMenu value, only a placeholder row is ensured in the active
				// table.
				Been();
			}
		}
		// The horizontal adapter is always built here; the other two adapters are created only
		// when their tab, the file loader or the snapshot restore needs them.
		adapter = new RoadDefAdapter(this.getActivity(), mDataS_HAlignment);
		lv_IP_List.setAdapter(adapter);
		adapter.notifyDataSetChanged();

		lv_IP_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ListViewSelectedPosition = position;
			}
		});

		// Long press copies the active table into mDataS (a shallow clone, so its rows are the
		// same BasicVO objects), snapshots all tables and opens the row dialog for the pressed
		// row.
		lv_IP_List.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				ListViewSelectedPosition = position;
				
        		mDataS = new ArrayList<BasicVO>(); 
        		if(Type.endsWith("1")){
        			mDataS = (ArrayList<BasicVO>) mDataS_HAlignment.clone();
        		}else if(Type.endsWith("2")){
        			mDataS = (ArrayList<BasicVO>) mDataS_Logitudinal.clone();
        		}else if(Type.endsWith("3")){
        			mDataS = (ArrayList<BasicVO>) mDataS_SuperElevation.clone();
        		}
        		
        		// A dialog that is showing is dismissed; one that exists but is hidden is simply
        		// replaced when the new dialog is assigned below.
        		if(IP_Insert_dlg != null){
        			if(IP_Insert_dlg.isShowing()){
        				IP_Insert_dlg.dismiss();
        				IP_Insert_dlg = null;        				
        			}        			
        		}else{
        			IP_Insert_dlg = null;
        		}
        		
        		// Snapshots must be taken before the dialog opens, because its map button leaves
        		// this screen and the return path restores from them.
        		CopyBeforAddIPList();
        		
        		try {
    				// Any failure here, such as a position outside mDataS, is swallowed and no
    				// dialog appears.
    				IP_Insert_dlg = new Insert_IP_Dlg(getActivity(), position, mDataS.get(position), Type);
    				IP_Insert_dlg.show();
				} catch (Exception e) {
				}

				// Returning false leaves the long press unconsumed, so the list's normal item
				// click can also fire and set the same position.
				return false;
			}
		});
		
		// Defaults the selection to the last horizontal row so that delete has a target before the
		// user taps.
		if(mDataS_HAlignment.size() > 0){
			ListViewSelectedPosition = mDataS_HAlignment.size() - 1;
		}
		
		// Marks the horizontal tab as selected to match the table shown at start.
		btn_HAlignment.setSelected(true);
		btn_Logitudinal.setSelected(false);
	}

	/**
	 * Nulls the five working tables so that the next init creates empty ones and, with checkMenu
	 * 0, reads the file again; the snapshot lists are left as they are.
	 */
	public static void resetRoad(){
        mDataS = null;
        mDataS_HAlignment = null;
        mDataS_Logitudinal = null;
        mDataS_SuperElevation = null;
        mDataS_tmp = null;
	}

	/**
	 * Appends rows from a comma-separated file, read as euc-kr, to the table chosen by Type. Each
	 * non-blank line advances the row counter acount, including lines that set no fields. Only
	 * IOException is caught inside, so an ArrayIndexOutOfBoundsException or NumberFormatException
	 * from a malformed required field propagates to FileOpen's handler.
	 */
	public void CSVFileRead(String FileName) {
		String mRecord; // 파일에서 읽어들인 한 라인의 문자열을 저장할 변수
		int acount = 0; // 읽어들인 라인 번호
		String filepath = FileName;
		File fis = new File(filepath);
		BufferedReader bufferReader = null;
		try {
			bufferReader = new BufferedReader(new InputStreamReader(
					new FileInputStream(fis), "euc-kr"));

			try {
				while (true) // 무한루프안에서 라인단위로 데이타를 읽어 들임
				{
					mRecord = bufferReader.readLine();

					// End of file: the reader is closed and the loop ends; this is the only exit
					// from the loop that closes the reader.
					if (mRecord == null) {
						bufferReader.close();
						break;
					}

					BasicVO line = new BasicVO();

					// Only lines that are exactly "" or exactly " " are skipped; a line of several
					// spaces goes on to be split.
					if (!mRecord.equals("") && !mRecord.equals(" ")) {

						String[] Linesplit = mRecord.split(",");

						// Horizontal rows need X and Y in the first two fields; a line where
						// either is blank still adds a BasicVO with no fields set.
						if (Type.endsWith("1")) {
							if (Linesplit[0] == null || Linesplit[1] == null
									|| Linesplit[0].toString().replace(" ", "").equals("") || Linesplit[1].toString().replace(" ", "").equals("")) {
								
							} else {
								line.setBOOl_1(false);
								line.setDATA_1(String.valueOf(acount));
								// X and Y are reformatted to four decimals; for example, "123.4"
								// is stored as "123.4000", and a non-numeric value throws out of
								// this method.
								line.setDATA_2(String.format("%.4f",Double.parseDouble(Linesplit[0])));
								line.setDATA_3(String.format("%.4f",Double.parseDouble(Linesplit[1])));
								// R, A1 and A2 are optional: a missing, blank or unparsable field
								// becomes "0.0", and the catch also covers lines that are too
								// short, so "100,200" gives R, A1 and A2 all "0.0".
								try {
									if (Linesplit[2] == null || Linesplit[2].toString().replace(" ", "").equals("")) {
										line.setDATA_4("0.0");
									} else {
										line.setDATA_4(String.format("%.4f",Double.parseDouble(Linesplit[2])));
									}
								} catch (Exception ex) {
									line.setDATA_4("0.0");
								}
								try {									
									if (Linesplit[3] == null || Linesplit[3].toString().replace(" ", "").equals("")) {
										line.setDATA_5("0.0");
									} else {
										line.setDATA_5(String.format("%.4f",Double.parseDouble(Linesplit[3])));
									}
								} catch (Exception ex) {
									line.setDATA_5("0.0");
								}
								try {
									if (Linesplit[4] == null || Linesplit[4].toString().replace(" ", "").equals("")) {
										line.setDATA_6("0.0");
									} else {
										line.setDATA_6(String.format("%.4f",Double.parseDouble(Linesplit[4])));
									}
								} catch (Exception ex) {
									line.setDATA_6("0.0");
								}
							}
							// acount gives the row number stored in DATA_1, but the adapters
							// overwrite DATA_1 with the list position when they draw.
							acount++;
							mDataS_HAlignment.add(line);
						} else if (Type.endsWith("2")) {

							// Vertical rows keep the station text exactly as read; elevation and
							// curve length are reformatted to three decimals or default to "0.0".
							if (Linesplit[0] == null
									|| Linesplit[0].trim().equals("")) {
							} else {
								line.setBOOl_1(false);
								line.setDATA_1(String.valueOf(acount));
								line.setDATA_2(Linesplit[0]);
								try {
									if (Linesplit[1] == null
											|| Linesplit[1].trim().equals("")) {
										line.setDATA_3("0.0");
									} else {
										line.setDATA_3(String.format("%.3f",
												Double.parseDouble(Linesplit[1])));
									}
								} catch (Exception ex) {
									line.setDATA_3("0.0");
								}

								try {
									if (Linesplit[2] == null
											|| Linesplit[2].trim().equals("")) {
										line.setDATA_4("0.0");
									} else {
										line.setDATA_4(String.format("%.3f",
												Double.parseDouble(Linesplit[2])));
									}
								} catch (Exception ex) {
									line.setDATA_4("0.0");
								}
							}

							acount++;
							mDataS_Logitudinal.add(line);
						} else if (Type.endsWith("3")) {
                                // Superelevation rows are copied as raw text only when the line
                                // has exactly five fields; any other count adds a row with no
                                // fields set.
                                if( Linesplit.length == 5 ){                                                                       
                                    line.setBOOl_1(false);
                                    line.setDATA_1(String.valueOf(acount));
                                    line.setDATA_2(Linesplit[0]);
                                    line.setDATA_3(Linesplit[1]);
                                    line.setDATA_4(Linesplit[2]);
                                    line.setDATA_5(Linesplit[3]);
                                    line.setDATA_6(Linesplit[4]);
                                }

							acount++;
							mDataS_SuperElevation.add(line);
						}
					}
				}
			} catch (IOException e) {
				// Read errors are printed, and the rows added before the failure stay in the
				// table.
				e.printStackTrace();
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the road's .ips file, which Create_RoadIPS writes, from the job folder in euc-kr.
	 * Section header lines switch _type; "label:value" footer lines fill the station, interval and
	 * width fields; every other line becomes a row of the current section. Lines that come before
	 * any header match no section and are dropped.
	 */
	public void FileReads(String jobName) {
		String mRecord; // 파일에서 읽어들인 한 라인의 문자열을 저장할 변수
		String _type = "";// 1 := 평면선형, 2 := 종단선형, 3 := 편구배, 4 := 도로중심선기준점
		// The path is the job directory, then the job name, then choicefile plus ".ips", so
		// choicefile must be set first.
		String filepath = Constants.JOB_DIRECTORY + "/" + jobName + "/"+ choicefile + ".ips";
		File fis = new File(filepath);

		BufferedReader bufferReader = null;

		try {
			bufferReader = new BufferedReader(new InputStreamReader(
					new FileInputStream(fis), "euc-kr"));

			try {
				while (true) // 무한루프안에서 라인단위로 데이타를 읽어 들임
				{
					mRecord = bufferReader.readLine();

					if (mRecord == null) {
						bufferReader.close();
						break;
					}

					BasicVO line = new BasicVO();

					// Headers are found by matching the localized strings that Create_RoadIPS
					// wrote, so a file written under a different language setting is not split
					// into sections.
					if (!mRecord.equals("") && !mRecord.equals(" ")) {
						// 구분형태 저장
						if (mRecord.contains(this.getString(R.string.Cross))) { // 평면 선형
							_type = "1";
							continue;
						} else if (mRecord.contains(this.getString(R.string.longitudinal))) { // 종단 선형
							_type = "2";
							continue;
						} else if (mRecord.contains(this.getString(R.string.Superelevation))) { // 편구배
							_type = "3";
							continue;
						} else if (mRecord.contains(this.getString(R.string.road_plus_chain_add_road_point))) { // 도로중심선 기준점
							_type = "4";
							continue;
						} else if(mRecord.contains(this.getString(R.string.ips_StartStation))) {
							// Only the text between the first and second colon is used; the start
							// station text is set as read.
							String[] strsta = mRecord.split(":");
							if(strsta[1] != null) {
								if("0.0".equals(strsta[1])) {
									etd_STA.setText("0.0");
								}else{
									etd_STA.setText(strsta[1]);
								}
							}
							continue;
						} else if(mRecord.contains(this.getString(R.string.ips_StationInterval))) {
							// The station interval and road width footers are handled the same
							// way; a file written by Create_RoadIPS has one of each after all the
							// data rows.
							String[] strsta = mRecord.split(":");
							if(strsta[1] != null) {
								if("".equals(strsta[1])) {
									etd_STA2.setText("20.0");
								}else{
									etd_STA2.setText(strsta[1]);
								}
							}
							continue;
						} else if(mRecord.contains(this.getString(R.string.ips_RaodWidth))) {
							String[] strsta = mRecord.split(":");
							if(strsta[1] != null) {
								if("".equals(strsta[1])) {
									etd_Width.setText("10.0");
								}else{
									etd_Width.setText(strsta[1]);
								}
							}
							continue;
						} else {
							// Every data line resets the interval field to the saved setting;
							// because the footer lines come after the data, a footer value read
							// later replaces it.
							etd_STA2.setText(String.valueOf(Constants.CurrentSettings.getSTA2()));
						}

						// Column 0 is kept as the row number. Horizontal and superelevation rows
						// need at least six fields and vertical rows four; a shorter line throws
						// an exception that this method does not catch.
						String[] Linesplit = mRecord.split(",");
						line.setBOOl_1(false);
						line.setDATA_1(Linesplit[0]);

						if (_type.endsWith("1")) {
							line.setDATA_2(Linesplit[1]);
							line.setDATA_3(Linesplit[2]);
							line.setDATA_4(Linesplit[3]);
							line.setDATA_5(Linesplit[4]);
							line.setDATA_6(Linesplit[5]);
							mDataS_HAlignment.add(line);
						} else if (_type.endsWith("2")) {
							line.setDATA_2(Linesplit[1]);
							line.setDATA_3(Linesplit[2]);
							line.setDATA_4(Linesplit[3]);
							mDataS_Logitudinal.add(line);
						} else if (_type.endsWith("3")) {
							line.setDATA_2(Linesplit[1]);
							line.setDATA_3(Linesplit[2]);
							line.setDATA_4(Linesplit[3]);
							line.setDATA_5(Linesplit[4]);
							line.setDATA_6(Linesplit[5]);
							mDataS_SuperElevation.add(line);
						}
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds one blank row to the active table only when it is empty, so the list always has a row
	 * to long-press and open the row dialog.
	 */
	public void Been() {
		BasicVO fileInfo = new BasicVO();

		fileInfo.setBOOl_1(false);
		fileInfo.setBOOL_2(false);
		fileInfo.setDATA_1("");
		fileInfo.setDATA_2("");
		fileInfo.setDATA_3("");
		fileInfo.setDATA_4("");
		fileInfo.setDATA_5("");
		fileInfo.setDATA_6("");

		if (Type.endsWith("1")) {
			if (mDataS_HAlignment.size() == 0) {
				mDataS_HAlignment.add(fileInfo);
			}
		} else if (Type.endsWith("2")) {
			if (mDataS_Logitudinal.size() == 0) {
				mDataS_Logitudinal.add(fileInfo);
			}
		} else if (Type.endsWith("3")) {
			if (mDataS_SuperElevation.size() == 0) {
				mDataS_SuperElevation.add(fileInfo);
			}
		}
	}
	
	/**
	 * True while the row dialog is collecting survey positions; SetNowLocation and
	 * RoadStationResultProgress do nothing without it.
	 */
	boolean isSurveyStart = false;
	
	@Override
	public void onClick(View v) {

		// The label lets the validation loop under Create leave the whole switch from inside its
		// for loop.
		clickSwitch:
		switch (v.getId()) {
		case R.id.btn_Out:
			this.getActivity().onBackPressed();
			break;

		// The tab buttons make a table active, snapshot it into mDataS_tmp, ensure it has a row,
		// bind its adapter and relabel the columns; chanegeHaeder also moves the selection to the
		// last row.
		case R.id.btn_HAlignment:
			Type = "1";

			mDataS_tmp = new ArrayList<BasicVO>();
			mDataS_tmp = (ArrayList<BasicVO>) mDataS_HAlignment.clone();

			if (mDataS_HAlignment.size() < 1) {
				Been();
			}

			// The horizontal adapter is reused, so it must still refer to the current
			// mDataS_HAlignment object.
			if (this.adapter == null) {
				this.adapter = new RoadDefAdapter(this.getActivity(),
						mDataS_HAlignment);
			}
			chanegeHaeder(Type);
			lv_IP_List.setAdapter(this.adapter);
			adapter.notifyDataSetChanged();

			btn_HAlignment.setSelected(true);
			btn_Logitudinal.setSelected(false);

			break;

		case R.id.btn_Logitudinal:
			Type = "2";

			mDataS_tmp = new ArrayList<BasicVO>();
			mDataS_tmp = (ArrayList<BasicVO>) mDataS_Logitudinal.clone();

			if (mDataS_Logitudinal.size() < 1) {
				Been();
			}

			// The vertical adapter is created on first use; while Type is "2" it always exists,
			// because this button or the file loader has built it.
			if (adapter_Logitudinal == null) {
				adapter_Logitudinal = new AdapterLogitudinal(
						this.getActivity(), mDataS_Logitudinal);
			}
			chanegeHaeder(Type);
			lv_IP_List.setAdapter(adapter_Logitudinal);
			adapter_Logitudinal.notifyDataSetChanged();

			btn_HAlignment.setSelected(false);
			btn_Logitudinal.setSelected(true);
			break;

		case R.id.btn_SuperElevation:
			Type = "3";

			mDataS_tmp = new ArrayList<BasicVO>();
			mDataS_tmp = (ArrayList<BasicVO>) mDataS_SuperElevation.clone();

			// The superelevation tab does not change the selected state of the other two tab
			// buttons.
			if (mDataS_SuperElevation.size() < 1) {
				Been();
			}

			if (adapter_SuperElevation == null) {
				adapter_SuperElevation = new AdapterSuperElevation(
						this.getActivity(), mDataS_SuperElevation);
			}

			chanegeHaeder(Type);
			lv_IP_List.setAdapter(adapter_SuperElevation);
			adapter_SuperElevation.notifyDataSetChanged();

			break;

		// Builds a blank row; BOOL_3 true marks it as a row added with this button.
		case R.id.btn_Lineadd:
			BasicVO tempVO = new BasicVO();
			tempVO.setDATA_1("");
			tempVO.setDATA_2("");
			tempVO.setDATA_3("");
			tempVO.setDATA_4("");
			tempVO.setDATA_5("");
			tempVO.setDATA_6("");
			tempVO.setBOOl_1(false);
			tempVO.setBOOL_2(false);
			tempVO.setBOOL_3(true);

			// The selection is set to the last index and then moved one past it, so a new row
			// always goes at the end; for example, with 3 rows it is inserted at index 3, and with
			// an empty table at index 0.
			if (Type.endsWith("1")) {
				ListViewSelectedPosition = mDataS_HAlignment.size() - 1;
			} else if (Type.endsWith("2")) {
				ListViewSelectedPosition = mDataS_Logitudinal.size() - 1;
			} else if (Type.endsWith("3")) {
				ListViewSelectedPosition = mDataS_SuperElevation.size() - 1;
			}
			ListViewSelectedPosition += 1;

			if (ListViewSelectedPosition == -1) {
				ListViewSelectedPosition = 0;
			}
			
			// Inserts into the active table and refreshes only that table's adapter.
			if (Type.endsWith("1")) {
				mDataS_HAlignment.add(ListViewSelectedPosition, tempVO);
				adapter.notifyDataSetChanged();
			} else if (Type.endsWith("2")) {
				mDataS_Logitudinal.add(ListViewSelectedPosition, tempVO);
				adapter_Logitudinal.notifyDataSetChanged();
			} else if (Type.endsWith("3")) {
				mDataS_SuperElevation.add(ListViewSelectedPosition, tempVO);
				adapter_SuperElevation.notifyDataSetChanged();
			}
			break;

		// Deletes the selected row of the active table; when only one row remains, that row is
		// replaced by a blank row so the table never becomes empty.
		case R.id.btn_Linedel:
			isDeletedButtonClicked = true;
			try {

				BasicVO tempVO2 = new BasicVO();
				tempVO2.setDATA_1("");
				tempVO2.setDATA_2("");
				tempVO2.setDATA_3("");
				tempVO2.setDATA_4("");
				tempVO2.setDATA_5("");
				tempVO2.setDATA_6("");
				tempVO2.setBOOl_1(false);
				tempVO2.setBOOL_2(false);
				tempVO2.setBOOL_3(false);
				
				
				if (Type.endsWith("1")) {
					// The list is cleared, then a fresh blank row is appended at position size(),
					// which is 0 here.
					if (mDataS_HAlignment.size() == 1) {
						mDataS_HAlignment.clear();
						
						adapter.notifyDataSetChanged();
						mDataS_HAlignment.add(mDataS_HAlignment.size(), tempVO2);
					} else {
						// For example, with 4 rows and row 1 selected, row 1 is removed and the
						// selection moves to row 2, now the last row. An index of -1 or one past
						// the end throws, and the catch below swallows it with no message.
						mDataS_HAlignment.remove(ListViewSelectedPosition);
						
                        ListViewSelectedPosition = mDataS_HAlignment.size() - 1;
						adapter.notifyDataSetChanged();
					}
				} else if (Type.endsWith("2")) {
					if (mDataS_Logitudinal.size() == 1) {
						mDataS_Logitudinal.clear();
						mDataS_Logitudinal.add(mDataS_Logitudinal.size(), tempVO2);
						adapter_Logitudinal.notifyDataSetChanged();
					} else {
						mDataS_Logitudinal.remove(ListViewSelectedPosition);
                        ListViewSelectedPosition = mDataS_Logitudinal.size() - 1;
						adapter_Logitudinal.notifyDataSetChanged();
					}
				} else if (Type.endsWith("3")) {
					if (mDataS_SuperElevation.size() == 1) {
						mDataS_SuperElevation.clear();
						mDataS_SuperElevation.add(mDataS_SuperElevation.size(),
								tempVO2);
						adapter_SuperElevation.notifyDataSetChanged();
					} else {
						mDataS_SuperElevation
								.remove(ListViewSelectedPosition);

                        ListViewSelectedPosition = mDataS_SuperElevation
                                        .size() - 1;
						adapter_SuperElevation.notifyDataSetChanged();
					}
				}
				
			} catch (Exception ex) {}
			
			break;

		// Asks for confirmation before FileOpen replaces the active table from a CSV file.
		case R.id.btn_AddIP:
			LoadIPFile();
			break;

		// Create checks, in order: width at most 1000, a numeric start station at most 10,000,000,
		// at least two horizontal rows, no blank or half-filled rows, an interval and a width each
		// at least 1, and numeric station fields. Only then does it start the background task.
		case R.id.btn_Create:
			// A width that does not parse stays 0.0 here and passes this first check; the width
			// test further down then rejects it.
			double widths = 0.0;
			int i = 0;
			try {
				widths = Double.parseDouble(etd_Width.getText().toString());
			} catch (Exception ex) {}
			if (widths > 1000) {
				Toast.makeText(context, R.string.Road_size_set_message, 0)
						.show();
				break;
			}
			
			// Start stations that do not parse or exceed 10,000,000 are rejected with the same
			// message.
			try {
				double checkStation = Double.parseDouble(etd_STA.getText().toString());
				if(checkStation > 10000000){
					Toast.makeText(context, R.string.Road_Station_set_message, 0).show();
						break;
				}
			} catch (Exception ex) {
				Toast.makeText(context, R.string.Road_Station_set_message, 0).show();
					break;
				
			}

			// Fewer than two horizontal rows cannot form an alignment and produce the create-error
			// message.
			if (mDataS_HAlignment.size() > 1) {
				for (int j = 0; j < mDataS_HAlignment.size(); j++) {

					// Rows with all five value fields blank are counted in i and skipped for now,
					// and the check after the loop still rejects them.
					if ("".equals(mDataS_HAlignment.get(j).getDATA_2().trim())
							&& "".equals(mDataS_HAlignment.get(j).getDATA_3().trim())
							&& "".equals(mDataS_HAlignment.get(j).getDATA_4().trim())
							&& "".equals(mDataS_HAlignment.get(j).getDATA_5().trim())
							&& "".equals(mDataS_HAlignment.get(j).getDATA_6().trim())	) {
						i++;
						continue;
					}


					// A row with some values but a blank X or Y is flagged with BOOL_2, reported
					// by its DATA_1 row number, and ends the click at once through the label.
					if (mDataS_HAlignment.get(j).getDATA_2().trim().equals("")
							|| mDataS_HAlignment.get(j).getDATA_3().trim().equals("")) {
						Toast.makeText(
								context,
								this.context
										.getString(R.string.road_no_station_msg1)
										+ mDataS_HAlignment.get(j).getDATA_1()
										+ this.context
										.getString(R.string.road_no_station_msg2),
								0).show();
						mDataS_HAlignment.get(j).setBOOL_2(true);
						adapter.notifyDataSetChanged();
						i++;
						break clickSwitch;
					}
				}

				// Any fully blank row stops creation, so every row must have at least X and Y
				// before the task runs.
				if (i > 0) {
					Toast.makeText(context, R.string.Road_IP_set_message, 0)
							.show();
					break;
				}
				if (etd_STA.getText().toString().equals("")
						|| etd_STA.getText().toString().equals(" ")) {
					Toast.makeText(context, R.string.stn_enter_msg, 0).show();
					break;
				} else if (etd_STA2.getText().toString().equals("")
						|| etd_STA2.getText().toString().equals(" ")) {
					Toast.makeText(context, R.string.stn_interval_msg, 0)
							.show();
					break;
				} else {
					// The interval must parse as a float of at least 1; for example, "0.5" parses
					// to 0.5 and is rejected by the check below with the interval message.
					float checkStationData = -1;
					if (etd_STA2.getText().toString() != null && !etd_STA2.getText().toString().trim().equals("")) {
						try {
							checkStationData = Float.parseFloat(etd_STA2.getText().toString());
						} catch (NumberFormatException e) {
							Toast.makeText(context, R.string.only_digits, 0).show();
							break;
						}
					}
					if (etd_STA2.getText().toString().equals("0.0") || etd_STA2.getText().toString().equals("")
							|| etd_STA2.getText().toString().equals("0")
							|| etd_STA2.getText().toString().equals(" ")
							|| checkStationData < 1) {
						Toast.makeText(context, R.string.stn_interval_msg, 0).show();
						break;
					}
					// Width is checked the same way: the text must parse as a float of at least 1.
					float checkLoadWidth = -1;
					if (etd_Width.getText().toString() != null && !etd_Width.getText().toString().trim().equals("")) {
						try {
							checkLoadWidth = Float.parseFloat(etd_Width.getText().toString());
						} catch (NumberFormatException e) {
							Toast.makeText(context, R.string.only_digits, 0).show();
							break;
						}
					}
					if (etd_Width.getText().toString().equals("0.0") || etd_Width.getText().toString().equals("")
							|| etd_Width.getText().toString().equals("0") || etd_Width.getText().toString().equals(" ")
							|| checkLoadWidth < 1) {
						Toast.makeText(context, R.string.stn_loadwidth_msg, 0).show();
						break;
					}

					// Confirms that the start and interval also parse as doubles, since
					// ConvertStation and the task read them with Double.parseDouble.
					if(CheckDouble()){
						Toast.makeText(context, R.string.only_digits, 0).show();
						break;
					}

					// Every check has passed; the file writing and alignment computation run in
					// the background task.
					new RoadNewInitTask().execute();
				}
			} else {
				Toast.makeText(context, R.string.ROAD_Create_error_msg, 0)
						.show();
				break;
			}
		}

	}

	/**
	 * Returns true when either the start-station or the interval text fails Double.valueOf; the
	 * width field is not tested here.
	 */
	public boolean CheckDouble() {
		boolean checkF = false;

		try {
			Double.valueOf(etd_STA.getText().toString()).doubleValue();
		}
		catch (Exception e) {
			checkF = true;
		}

		try {
			Double.valueOf(etd_STA2.getText().toString()).doubleValue();
		}
		catch (Exception e) {
			checkF = true;
		}

		return checkF;
	}

	/**
	 * Yes opens the CSV picker; No cancels, and the table is left as it was.
	 */
	public void LoadIPFile() {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(parent);
		alt_bld.setMessage(R.string.newIP_msg).setCancelable(false).setPositiveButton(R.string.Yes,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						
						FileOpen();
					}
				}).setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = alt_bld.create();
		alert.show();
	}

	/**
	 * Shows a file browser for the UserFile folder under external storage. OK swaps the active
	 * table for an empty list, loads the chosen CSV into it, rebinds the adapter and resets the
	 * footer fields; on any exception it puts the previous list back.
	 */
	private void FileOpen() {
		AlertDialog.Builder aDialog = new AlertDialog.Builder(parent);
		aDialog.setTitle(R.string.FileAdd);

		// The picker reports selections through _OnFileSelected, which fills fName and fPath for
		// the OK handler.
		RoadFileList _FileList = new RoadFileList(this.getActivity());
		_FileList.setPath(Environment.getExternalStorageDirectory() + "/SmartTopo/UserFile/", "Add_Layer");
		_FileList.setOnPathChangedListener(_OnPathChanged);
		_FileList.setOnFileSelected(_OnFileSelected);
		_FileList.setSelector(R.drawable.code_edit_one_selector);
		_FileList.setBackgroundColor(Color.WHITE);
		aDialog.setView(_FileList);

		_FileList.setFocusable(true);
		_FileList.setFocusableInTouchMode(true);

		// The confirming action is attached as the negative button, and AlertDialog dismisses the
		// dialog after it runs.
		aDialog.setNegativeButton(R.string.Ok, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// These locals shadow the static tables and hold the previous list, so the catch
				// can restore it; the static fields are reached through the class name.
				ArrayList<BasicVO> mDataS_HAlignment = null;
				ArrayList<BasicVO> mDataS_Logitudinal = null;
				ArrayList<BasicVO> mDataS_SuperElevation = null;
				try {

					if (fName.equals("") || fPath.equals("")) {
						Toast.makeText(context, R.string.add_road_sel, 0).show();
					} else {
						// The path is rebuilt from the folder and fName, so the file must sit
						// directly in that folder.
						String fn = Environment.getExternalStorageDirectory()+"/SmartTopo/UserFile/" + fName;
						// Only the active table gets a new empty list; CSVFileRead appends to that
						// same static list, and the other tables are not touched.
						if (Type.endsWith("1")) {
							mDataS_HAlignment = RoadNewFragment.mDataS_HAlignment;
							RoadNewFragment.mDataS_HAlignment = new ArrayList<BasicVO>();
						} else if (Type.endsWith("2")) {
							mDataS_Logitudinal = RoadNewFragment.mDataS_Logitudinal;
							RoadNewFragment.mDataS_Logitudinal = new ArrayList<BasicVO>();
						} else if (Type.endsWith("3")) {
							mDataS_SuperElevation = RoadNewFragment.mDataS_SuperElevation;
							RoadNewFragment.mDataS_SuperElevation = new ArrayList<BasicVO>();
						}

						CSVFileRead(fn);

						// A new adapter is required, because the old one still refers to the
						// replaced list object.
						if (Type.endsWith("1")) {
							adapter = new RoadDefAdapter(
									RoadNewFragment.this.getActivity(),
									RoadNewFragment.mDataS_HAlignment);
							lv_IP_List.setAdapter(adapter);
							adapter.notifyDataSetChanged();
							
							ListViewSelectedPosition = RoadNewFragment.mDataS_HAlignment.size() - 1;
						} else if (Type.endsWith("2")) {
							adapter_Logitudinal = new AdapterLogitudinal(
									RoadNewFragment.this.getActivity(),
									RoadNewFragment.mDataS_Logitudinal);
							lv_IP_List.setAdapter(adapter_Logitudinal);
							adapter_Logitudinal.notifyDataSetChanged();
							
							ListViewSelectedPosition = RoadNewFragment.mDataS_Logitudinal.size() - 1;
						} else if (Type.endsWith("3")) {
							adapter_SuperElevation = new AdapterSuperElevation(
									RoadNewFragment.this.getActivity(),
									RoadNewFragment.mDataS_SuperElevation);
							lv_IP_List.setAdapter(adapter_SuperElevation);
							adapter_SuperElevation.notifyDataSetChanged();
							
							ListViewSelectedPosition = RoadNewFragment.mDataS_SuperElevation.size() - 1;
						}
						// After a load, start and interval come from the saved settings; an
						// interval below 1, "0", "0.0" or blank is replaced with "20.0".
						etd_STA.setText(String.valueOf(Constants.CurrentSettings.getSTA1()));
						etd_STA2.setText(String.valueOf(Constants.CurrentSettings.getSTA2()));
						float checkStationData = -1;
						if (etd_STA2.getText().toString() != null && !etd_STA2.getText().toString().trim().equals("")) {
							checkStationData = Float.parseFloat(etd_STA2.getText().toString());
						}

						if (etd_STA2.getText().toString().equals("0.0") || etd_STA2.getText().toString().equals("")
								|| etd_STA2.getText().toString().equals("0")
								|| etd_STA2.getText().toString().equals(" ")
								|| checkStationData < 1) {
							etd_STA2.setText("20.0");
						}
						// The width field becomes "10.0" when its current text is blank or below
						// 1, or when the saved width reads "0.0"; otherwise it takes the saved
						// width.
						float checkLoadWidth = -1;
						if (etd_Width.getText().toString() != null && !etd_Width.getText().toString().trim().equals("")) {
							checkLoadWidth = Float.parseFloat(etd_Width.getText().toString());
						}

						if (etd_Width.getText().toString().equals("0.0") || etd_Width.getText().toString().equals("")
								|| etd_Width.getText().toString().equals("0")
								|| etd_Width.getText().toString().equals(" ")
								|| checkLoadWidth < 1
								|| String.valueOf(Constants.CurrentSettings.getWidth()).equals("0.0")) {
							etd_Width.setText("10.0");
						} else {
							etd_Width.setText(String.valueOf(Constants.CurrentSettings.getWidth()));
						}

						// On success the picker is cancelled here; on failure the catch handles
						// it.
						fileDialog.cancel();
					}

				} catch (Exception ex) {
					// Puts the previous table back, so a failed CSV load leaves the active table
					// as it was before the load.
					if (Type.endsWith("1")) {
						RoadNewFragment.mDataS_HAlignment = mDataS_HAlignment;
					} else if (Type.endsWith("2")) {
						RoadNewFragment.mDataS_Logitudinal = mDataS_Logitudinal;
					} else if (Type.endsWith("3")) {
						RoadNewFragment.mDataS_SuperElevation = mDataS_SuperElevation;
					}

					Toast.makeText(context, R.string.file_format_error, 0).show();
				}
			}
		});

		fileDialog = aDialog.create();
		fileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		fileDialog.show();

	}

	/**
	 * Writes the .ips file that FileReads reads back, in euc-kr, replacing any existing file.
	 * Three sections follow, each under its localized header: horizontal rows with 6 fields,
	 * vertical rows with 4 and superelevation rows with 6. Then come three "label:value" footer
	 * lines holding the start, interval and width fields as currently typed.
	 */
	public void Create_RoadIPS(String jobName, String roadfileN) {
		String CsvPath = Constants.JOB_DIRECTORY + "/" + jobName + "/"
				+ roadfileN + ".ips";
		File file = new File(CsvPath);
		FileOutputStream newfos;

		try {
			// An existing file is deleted and recreated; the FileOutputStream opened below would
			// truncate it anyway.
			if (file.exists()) {
				try {
					file.delete();
					file.createNewFile();
				} catch (Exception ee) {
					ee.printStackTrace();
				}
			} else {
				file.createNewFile();
			}
			newfos = new FileOutputStream(CsvPath);
			// The charset must match the euc-kr readers, or the localized headers will not match
			// when the file is read back.
			OutputStreamWriter out = new OutputStreamWriter(newfos, "euc-kr");

			out.append(this.getString(R.string.Cross));
			out.append("\n");
			// Rows whose DATA_2 is empty are left out; any other empty or null field is written as
			// "0.000". For example, row number 0 at X 100 and Y 200 with the rest blank becomes
			// "0,100,200,0.000,0.000,0.000".
			for (int i = 0; i < mDataS_HAlignment.size(); i++) {
				if (!mDataS_HAlignment.get(i).getDATA_2().equals("")) {
					String IPs = "";
					if (!"".equals(mDataS_HAlignment.get(i).getDATA_1()) && mDataS_HAlignment.get(i).getDATA_1() != null) {
						IPs = mDataS_HAlignment.get(i).getDATA_1();
					} else {
						IPs = "0.000";
					}
					String Xs = "";
					if (!"".equals(mDataS_HAlignment.get(i).getDATA_2()) && mDataS_HAlignment.get(i).getDATA_2() != null) {
						Xs = mDataS_HAlignment.get(i).getDATA_2();
					} else {
						Xs = "0.000";
					}
					String Ys = "";
					if (!"".equals(mDataS_HAlignment.get(i).getDATA_3()) && mDataS_HAlignment.get(i).getDATA_3() != null) {
						Ys = mDataS_HAlignment.get(i).getDATA_3();
					} else {
						Ys = "0.000";
					}
					String Rs = "";
					if (!"".equals(mDataS_HAlignment.get(i).getDATA_4()) && mDataS_HAlignment.get(i).getDATA_4() != null) {
						Rs = mDataS_HAlignment.get(i).getDATA_4();
					} else {
						Rs = "0.000";
					}
					String A1s = "";
					if (!"".equals(mDataS_HAlignment.get(i).getDATA_5()) && mDataS_HAlignment.get(i).getDATA_5() != null) {
						A1s = mDataS_HAlignment.get(i).getDATA_5();
					} else {
						A1s = "0.000";
					}
					String A2s = "";
					if (!"".equals(mDataS_HAlignment.get(i).getDATA_6()) && mDataS_HAlignment.get(i).getDATA_6() != null) {
						A2s = mDataS_HAlignment.get(i).getDATA_6();
					} else {
						A2s = "0.000";
					}

					String Line = IPs + "," + Xs + "," + Ys + "," + Rs + ","
							+ A1s + "," + A2s;
					out.append(Line);
					out.append("\n");
				} else {}
			}

			// A blank line separates the sections; FileReads skips it.
			out.append("\n");
			out.append(this.getString(R.string.longitudinal));
			out.append("\n");

			for (int i = 0; i < mDataS_Logitudinal.size(); i++) {
				if (!mDataS_Logitudinal.get(i).getDATA_2().equals("")) {
					String IPs = "";
					if (!"".equals(mDataS_Logitudinal.get(i).getDATA_1()) && mDataS_Logitudinal.get(i).getDATA_1() != null) {
						IPs = mDataS_Logitudinal.get(i).getDATA_1();
					} else {
						IPs = "0.000";
					}
					String Xs = "";
					if (!"".equals(mDataS_Logitudinal.get(i).getDATA_2()) && mDataS_Logitudinal.get(i).getDATA_2() != null) {
						Xs = mDataS_Logitudinal.get(i).getDATA_2();
					} else {
						Xs = "0.000";
					}
					String Ys = "";
					if (!"".equals(mDataS_Logitudinal.get(i).getDATA_3()) && mDataS_Logitudinal.get(i).getDATA_3() != null) {
						Ys = mDataS_Logitudinal.get(i).getDATA_3();
					} else {
						Ys = "0.000";
					}
					String Rs = "";
					if (!"".equals(mDataS_Logitudinal.get(i).getDATA_4()) && mDataS_Logitudinal.get(i).getDATA_4() != null) {
						Rs = mDataS_Logitudinal.get(i).getDATA_4();
					} else {
						Rs = "0.000";
					}

					// Vertical rows carry the row number, station, elevation and curve length.
					String Line = IPs + "," + Xs + "," + Ys + "," + Rs;
					out.append(Line);
					out.append("\n");
				} else {}
			}

			out.append("\n");
			out.append(this.getString(R.string.Superelevation));
			out.append("\n");

			// Superelevation rows carry the row number, station, left and right superelevation,
			// and left and right width.
			for (int i = 0; i < mDataS_SuperElevation.size(); i++) {
				if (!mDataS_SuperElevation.get(i).getDATA_2().equals("")) {
					String IPs = "";
					if (!"".equals(mDataS_SuperElevation.get(i).getDATA_1()) && mDataS_SuperElevation.get(i).getDATA_1() != null) {
						IPs = mDataS_SuperElevation.get(i).getDATA_1();
					} else {
						IPs = "0.000";
					}
					String Xs = "";
					if (!"".equals(mDataS_SuperElevation.get(i).getDATA_2()) && mDataS_SuperElevation.get(i).getDATA_2() != null) {
						Xs = mDataS_SuperElevation.get(i).getDATA_2();
					} else {
						Xs = "0.000";
					}
					String Ys = "";
					if (!"".equals(mDataS_SuperElevation.get(i).getDATA_3()) && mDataS_SuperElevation.get(i).getDATA_3() != null) {
						Ys = mDataS_SuperElevation.get(i).getDATA_3();
					} else {
						Ys = "0.000";
					}
					String Rs = "";
					if (!"".equals(mDataS_SuperElevation.get(i).getDATA_4()) && mDataS_SuperElevation.get(i).getDATA_4() != null) {
						Rs = mDataS_SuperElevation.get(i).getDATA_4();
					} else {
						Rs = "0.000";
					}
					String A1s = "";
					if (!"".equals(mDataS_SuperElevation.get(i).getDATA_5()) && mDataS_SuperElevation.get(i).getDATA_5() != null) {
						A1s = mDataS_SuperElevation.get(i).getDATA_5();
					} else {
						A1s = "0.000";
					}
					String A2s = "";
					if (!"".equals(mDataS_SuperElevation.get(i).getDATA_6()) && mDataS_SuperElevation.get(i).getDATA_6() != null) {
						A2s = mDataS_SuperElevation.get(i).getDATA_6();
					} else {
						A2s = "0.000";
					}

					String Line = IPs + "," + Xs + "," + Ys + "," + Rs + ","
							+ A1s + "," + A2s;
					out.append(Line);
					out.append("\n");
				} else {}
			}

			// The footer lines repeat the localized labels that FileReads searches for, each
			// followed by a colon and the field text.
			out.append("\n");
			out.append("\n");
			out.append(this.getString(R.string.ips_StartStation) + ":" + etd_STA.getText());
			out.append("\n");
			out.append(this.getString(R.string.ips_StationInterval) + ":" + etd_STA2.getText());
			out.append("\n");
			out.append(this.getString(R.string.ips_RaodWidth) + ":" + etd_Width.getText());
			out.append("\n");

			// Closing the writer flushes its buffer and closes the underlying stream.
			out.close();
			if (newfos != null) {
				newfos.close();
			}

		} catch (Exception ee) {
			ee.printStackTrace();
		}

	}

	/**
	 * Formats a station as "kilometres+metres". The value is first rounded to a whole number, and
	 * the rounding error is added back to the metre part. Worked example: 1234.56 rounds to 1235,
	 * the difference is -0.44, 1235/1000 gives 1, 1235%1000 gives 235, and 235-0.44 = 234.56
	 * formats as "1+234.56". Likewise 5.0 gives "0+005".
	 */
	public static String GetStationName(double dStnNo) {
		// Math.round returns a long; parseInt throws NumberFormatException when the rounded value
		// lies outside the int range.
		int nStnNo = Integer.parseInt(String.valueOf(Math.round(dStnNo)));
		double dDecimal = dStnNo - nStnNo;

		// Integer division and remainder split the whole metres; for example, 12345 gives 12 and
		// 345.
		int nPre = nStnNo / 1000;
		int nPost = nStnNo % 1000;

		// The pattern pads to three integer digits and keeps up to three decimals, and Math.abs
		// keeps the metre part unsigned.
		String pattern = "000.###";
		DecimalFormat dformat = new DecimalFormat(pattern);

		return Integer.toString(nPre) + "+"
				+ dformat.format(Math.abs(nPost + dDecimal));
	}

	/**
	 * Prepares empty shapefiles for the writers: it first clears the features of an existing
	 * road's shapefiles, then copies template .shp, .dbf and .shx files under the road's names.
	 * The point and centre-line files are always copied; the offset-line file only for a positive
	 * width, and the elevation-line file as the comment below describes.
	 */
	public void Create_SHP(String JobName, String roadfileN) {

		String shpPath = Constants.JOB_DIRECTORY + "/" + JobName + "/"	+ roadfileN + "_Road_point.shp";
		
			File file = new File(shpPath);
			try {
				// ShpDelete removes the features from the old shapefiles before the templates
				// overwrite them.
				if (new File(shpPath).exists()) {
					try {
						ShpDelete(JobName, roadfileN);
					} catch (Exception ee) {
						ee.printStackTrace();
					}
				}
	
			} catch (Exception ex) {}
	
			String DefaultSHP_Point;
	
			// Each template is copied in its three parts (.shp, .dbf and .shx), because a
			// shapefile dataset needs all three.
			DefaultSHP_Point = Constants.DEFAULT_SHP_DIRECTORY + "/empty_Road_point";
			File f_EMPTY_POINT_SHP = new File(DefaultSHP_Point + ".shp");
			File f_EMPTY_POINT_DBF = new File(DefaultSHP_Point + ".dbf");
			File f_EMPTY_POINT_SHX = new File(DefaultSHP_Point + ".shx");
	
			copyFile(f_EMPTY_POINT_SHP, Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN+ "_Road_point.shp");
			copyFile(f_EMPTY_POINT_DBF, Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN+ "_Road_point.dbf");
			copyFile(f_EMPTY_POINT_SHX, Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Road_point.shx");
	
			// The centre-line segments and the later offset and elevation line files all come from
			// the same polyline template.
			DefaultSHP_Point = Constants.DEFAULT_SHP_DIRECTORY + "/empty_Road_polyline";
			File f_EMPTY_POINT_SHP1 = new File(DefaultSHP_Point + ".shp");
			File f_EMPTY_POINT_DBF1 = new File(DefaultSHP_Point + ".dbf");
			File f_EMPTY_POINT_SHX1 = new File(DefaultSHP_Point + ".shx");
	
			copyFile(f_EMPTY_POINT_SHP1, Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Road_polyline.shp");
			copyFile(f_EMPTY_POINT_DBF1, Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Road_polyline.dbf");
			copyFile(f_EMPTY_POINT_SHX1, Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Road_polyline.shx");
	
			// The width text is parsed again here; text that does not parse throws out to
			// doInBackground, which then returns "fail".
			if (Double.parseDouble(etd_Width.getText().toString()) > 0) {
	
				DefaultSHP_Point = Constants.DEFAULT_SHP_DIRECTORY + "/empty_Road_polyline";
				File f_EMPTY_POINT_SHP2 = new File(DefaultSHP_Point + ".shp");
				File f_EMPTY_POINT_DBF2 = new File(DefaultSHP_Point + ".dbf");
				File f_EMPTY_POINT_SHX2 = new File(DefaultSHP_Point + ".shx");
	
				copyFile(f_EMPTY_POINT_SHP2, Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Offset_polyline.shp");
				copyFile(f_EMPTY_POINT_DBF2, Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Offset_polyline.dbf");
				copyFile(f_EMPTY_POINT_SHX2, Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Offset_polyline.shx");
	
			}

			// _Elevation_polyline, from the same template, holds the road edges that
			// setRoadElevation writes when the superelevation table has more than two rows.
			if (mDataS_SuperElevation.size() > 2) {

				DefaultSHP_Point = Constants.DEFAULT_SHP_DIRECTORY + "/empty_Road_polyline";

				copyFile(new File(DefaultSHP_Point + ".shp"), Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Elevation_polyline.shp");
				copyFile(new File(DefaultSHP_Point + ".dbf"), Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Elevation_polyline.dbf");
				copyFile(new File(DefaultSHP_Point + ".shx"), Constants.JOB_DIRECTORY + "/" + JobName + "/" + roadfileN + "_Elevation_polyline.shx");
			}
		
	}

	/**
	 * Converts the tables into library inputs, computes the station list with GeoRoadLib, adds
	 * vertical information when there are at least two VIP rows, and then writes the centre-line
	 * shapefiles (which go on to write the width lines) and the station-info file.
	 */
	public void ConvertStation() {
		ArrayList<IntersectionPoint> m_IPList = new ArrayList<IntersectionPoint>();
		ArrayList<VerticalIP> m_VIPList = new ArrayList<VerticalIP>();

		GeoRoadLib road = new GeoRoadLib();
		ArrayList<Point> Point1 = new ArrayList<Point>();

		// Rows that fail to parse are skipped by the empty catch, so a row with a blank X or Y
		// never reaches the IP list.
		for (int j = 0; j < mDataS_HAlignment.size(); j++) {
			try {
				double nx = Double.valueOf(mDataS_HAlignment.get(j).getDATA_2());
				double ne = Double.valueOf(mDataS_HAlignment.get(j).getDATA_3());
				// Blank or null R, A1 and A2 are read as 0.
				double r = Double.valueOf((mDataS_HAlignment.get(j).getDATA_4() != null && !"".equals(mDataS_HAlignment.get(j).getDATA_4().trim())) ? mDataS_HAlignment.get(j).getDATA_4() : "0");
				double A1 = Double.valueOf((mDataS_HAlignment.get(j).getDATA_5() != null && !"".equals(mDataS_HAlignment.get(j).getDATA_5().trim())) ? mDataS_HAlignment.get(j).getDATA_5() : "0");
				double A2 = Double.valueOf((mDataS_HAlignment.get(j).getDATA_6() != null && !"".equals(mDataS_HAlignment.get(j).getDATA_6().trim())) ? mDataS_HAlignment.get(j).getDATA_6() : "0");

				// Column X (DATA_2) is the first Coordinate argument and column Y the second; for
				// railways the last two columns hold the speed and curve-constant values shown in
				// their headers.
				IntersectionPoint IP = new IntersectionPoint(new Coordinate(nx, ne), r, A1, A2, UserObject.Constants.IPOption.Parameter);
				m_IPList.add(IP);

				// The map point uses Y as its X and X as its Y, the same swap the shapefile
				// writers use with Position.E and Position.N.
				Point PP = new Point();
				PP.SetX(ne);
				PP.SetY(nx);

				Point1.add(PP);
			} catch (Exception ex) {}

		}

		// VIPs are built only when there are at least two vertical rows, and parsing here has no
		// catch: a non-numeric station or elevation throws out to the task, which then returns
		// "fail".
		if (mDataS_Logitudinal.size() > 1) {
			for (int j = 0; j < mDataS_Logitudinal.size(); j++) {
				double station = Double.valueOf(mDataS_Logitudinal.get(j).getDATA_2());
				double elevation = Double.valueOf(mDataS_Logitudinal.get(j).getDATA_3());
				double transCurvLength = Double.valueOf((mDataS_Logitudinal.get(j).getDATA_4() != null && !"".equals(mDataS_Logitudinal.get(j).getDATA_4().trim())) ? mDataS_Logitudinal.get(j).getDATA_4() : "0");

				VerticalIP vip = new VerticalIP(station, elevation, transCurvLength);
				m_VIPList.add(vip);
			}
		}

		// The interval field's value is passed as the third argument of
		// ComputeHorizontalAlignment.
		double startstation = Double.valueOf(etd_STA.getText().toString());
		double endstation = Double.valueOf(etd_STA2.getText().toString());

		// Railways use cubic-parabola transitions with the cant and parabola settings from
		// onCreate; general roads use clothoids and pass 0 instead.
		if (RoadType.equals("PARABOLA")) {
			m_StnInfo_List = road.ComputeHorizontalAlignment(m_IPList, startstation, endstation, GeoRoadLib.SpiralDefnType.CubicParabola, CANTTYPE, PRABOLA_TYPE);
		} else {
			m_StnInfo_List = road.ComputeHorizontalAlignment(m_IPList, startstation, endstation, GeoRoadLib.SpiralDefnType.Clothoid, 0);
		}

		ArrayList<StationInfo> mDataStation_SuperElevation = new ArrayList<StationInfo>();
		Comparator<BasicVO> RoadIPListOrderComp = new Comparator<BasicVO>() { 
			public int compare(BasicVO lhs, BasicVO rhs) {
				return lhs.getDATA_2().compareTo(rhs.getDATA_2());
			}
		};

		// Vertical information is added only when there are two or more VIPs; its errors are
		// printed, and the horizontal stations are still written.
		if (mDataS_Logitudinal.size() > 0) {
			if (mDataS_Logitudinal.size() >= 2) {
				VerticalCurve vic = new VerticalCurve();
				try {
					vic.AddVerticalInfo(m_StnInfo_List, m_VIPList, 0);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		}

		// Type 1 makes writeSHp_CenterLine open the road point and polyline files and then call
		// SetRoadWidth.
		writeSHp_CenterLine(Constants.CurrentSettings.getOpenedJob(),
				choicefile, m_StnInfo_List, 1);
		
		// Writes the per-station text file from m_StnInfo_List after the shapefiles are written.
		CreatStationInfoFile(choicefile);
	}

	/**
	 * Moves `length` along the direction from startPnt to endPnt, then `offset` along the unit
	 * perpendicular, so positive and negative offsets land on opposite sides. Example: start
	 * (0,0), end (3,4), length 0, offset 2; the unit direction is (0.6,0.8), the perpendicular is
	 * (-0.8,0.6), and before any flip the result is (-1.6,1.2).
	 */
	public Point2d GetRoadOffsetCoordinate(Point2d startPnt, Point2d endPnt,
			double length, double offset) {
		Point2d target;

		Vector2d v1 = startPnt.ToVector(endPnt);
		// Identical points have no direction, so NaN coordinates come back.
		if (v1.x == 0 && v1.y == 0) {
			target = new Point2d(Double.NaN, Double.NaN);
		} else if (v1.x == 0) {
			// When the x difference is zero, the offset is applied to x alone, and `length` is not
			// used.
			Vector2d v2 = new Vector2d(1, 0);
			target = new Point2d(startPnt.x + offset, startPnt.y);
		} else {
			double l1 = v1.GetLength();
			Vector2d v11 = new Vector2d(v1.x / l1, v1.y / l1);
			Point2d Target = new Point2d(startPnt.x + v11.x * length, startPnt.y + v11.y * length);

			// Gives the unit vector perpendicular to the direction, taking y as the positive root;
			// the formula divides by v11.x, which is why the zero-x case is handled above.
			double y = 1.0 / Math.sqrt(1.0 + Math.pow((v11.y / v11.x), 2));
			double x = -y * v11.y / v11.x;
			Vector2d PerpenVector = new Vector2d(x, y);

			// The perpendicular is reversed when its cross product with the direction is negative,
			// so the side depends only on the sign of offset.
			if (PerpenVector.crossProduct(v11) < 0) {
				PerpenVector = new Vector2d(-x, -y);
			}

			target = new Point2d(Target.x + PerpenVector.x * offset, Target.y
					+ PerpenVector.y * offset);
		}

		return target;
	}

	/**
	 * Returns the point |offset| from startPnt along a unit vector set at angle -azimuth
	 * (radians), reversed or kept according to the sign of offset and the sign of its cross
	 * product with the vector at angle pi/2 - azimuth. For azimuth 0, v1 is (1,0) and v2 is (0,1)
	 * before any reversal.
	 */
	public Point2d GetRoadOffsetAzimuth(Point2d startPnt, double azimuth,
			double offset) {
		Point2d target = new Point2d();
		Vector2d v2;
		Vector2d v1 = new Vector2d(Math.cos((-azimuth)), Math.sin((-azimuth)));
		double angle = ((Math.PI / 2) - azimuth);
		v2 = new Vector2d(Math.cos(angle), Math.sin(angle));

		if (offset < 0) {
			if (v2.crossProduct(v1) < 0) {
				v1.x = -v1.x;
				v1.y = -v1.y;
			}

		} else if (v2.crossProduct(v1) > 0) {
			v1.x = -v1.x;
			v1.y = -v1.y;
		}

		target.x = startPnt.x + v1.x * Math.abs(offset);
		target.y = startPnt.y + v1.y * Math.abs(offset);

		return target;
	}

	private void ComputeDisplacement(double l, double r, OutDouble x,
			OutDouble y) {
		x.setValue((1 - Math.pow(l, 2) / (40 * Math.pow(r, 2)) + Math.pow(l, 4)
				/ (3456 * Math.pow(r, 4)) - Math.pow(l, 6)
				/ (599040 * Math.pow(r, 6)))
				* l);

		y.setValue((Math.pow(l, 2) / (6 * r))
				* (1 - Math.pow(l, 2) / (56 * Math.pow(r, 2)) + Math.pow(l, 4)
						/ (7040 * Math.pow(r, 4)) - Math.pow(l, 6)
						/ (1612800 * Math.pow(r, 6))));
	}

	/**
	 * Writes one point feature per station into the road's _Road_Add_point shapefile, inside a
	 * single edit session that is committed at the end. Attributes are: index, station name, N, E,
	 * Z, "0.0", station type, azimuth and TYPE. The point's X is E and its Y is N.
	 */
	public void writeSHp_AddPoint(String JobName, String roadfileN,
			ArrayList<StationInfo> tempVO) {
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,
				Constants.JOB_DIRECTORY + "/" + JobName);

		DataSourceFactory df = new DataSourceFactory();
		DataSource datasource = df.CreateDataSource(parameters);
		DataSet dataset = null;

		if (datasource != null) {
			dataset = datasource.OpenDataSet(roadfileN + "_Road_Add_point.shp");
		}
		FeatureDataSource featuredatasource = (FeatureDataSource) (dataset
				.GetDataSource());

		// Features are added between StartEdit/StartEditOperation and
		// StopEditOperation/StopEdit(true); the final call commits them.
		featuredatasource.StartEdit();
		featuredatasource.StartEditOperation();
		FeatureDataSet featuredataset;
		Point pp;
		int aa = 1;
		try {
			for (int a = 0; a < tempVO.size(); a++) {
				featuredataset = (FeatureDataSet) dataset;
				Feature feature = featuredataset.NewFeature();

				// 속성 설정
				feature.SetFieldValue(0, new DataString(String.valueOf(a)));
				feature.SetFieldValue(1, new DataString(GetStationName(tempVO
						.get(a).Station)));
				feature.SetFieldValue(2, new DataString(String.valueOf(tempVO
						.get(a).Position.N)));
				feature.SetFieldValue(3, new DataString(String.valueOf(tempVO
						.get(a).Position.E)));
				feature.SetFieldValue(4, new DataString(String.valueOf(tempVO
						.get(a).Position.Z)));
				feature.SetFieldValue(5, new DataString("0.0"));
				feature.SetFieldValue(6, new DataString(tempVO.get(a).StationType.name()));
				feature.SetFieldValue(7, new DataString(String.valueOf(tempVO
						.get(a).Azimuth)));
				feature.SetFieldValue(8, new DataString(String.valueOf(TYPE)));

				// 좌표값 설정
				pp = new Point();
				pp.SetX(tempVO.get(a).Position.E);
				pp.SetY(tempVO.get(a).Position.N);
				pp.SetZ(tempVO.get(a).Position.Z);
				feature.SetGeometry(pp);

				if (aa < tempVO.size()) {
					Polyline Line = new Polyline(false, true);
					Line.AddPoint(0, tempVO.get(aa - 1).Position.E,
							tempVO.get(aa - 1).Position.N);
					Line.SetZ(0, Line.GetPointCount(0) - 1, 0);

					Line.AddPoint(0, tempVO.get(aa).Position.E,
							tempVO.get(aa).Position.N);
					Line.SetZ(0, Line.GetPointCount(0) - 1, 0);
				}
				aa++;
				// Each feature is saved after its geometry is set; exceptions in the loop are
				// printed, and the edit session is still closed below.
				feature.Save();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		featuredatasource.StopEditOperation();
		featuredatasource.StopEdit(true);
	}

	/**
	 * Writes the centre line. Each station becomes a point in _Road_point, and each pair of
	 * consecutive stations becomes a two-vertex segment in _Road_polyline, so n stations give n-1
	 * segments. Both datasets are edited in their own session, and both sessions are committed
	 * before SetRoadWidth runs. Any exception is printed and skips the rest.
	 */
	public void writeSHp_CenterLine(String JobName, String roadfileN,
			ArrayList<StationInfo> tempVO, int type) {
		Parameters parameters = new Parameters();
		Parameters parameters_line = null;
		DataSource datasource_line = null;
		DataSourceFactory df_line = null;
		FeatureDataSource featuredatasource_line = null;
		FeatureDataSet featuredataset_line = null;
		DataSet dataset_line = null;

		// Two separate data sources over the same job folder are used, one for the point dataset
		// and one for the line dataset.
		try {
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,
					Constants.JOB_DIRECTORY + "/" + JobName);

			DataSourceFactory df = new DataSourceFactory();
			DataSource datasource = df.CreateDataSource(parameters);
			DataSet dataset = null;

			parameters_line = new Parameters();
			parameters_line.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
					Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			parameters_line.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,
					Constants.JOB_DIRECTORY + "/" + JobName);

			df_line = new DataSourceFactory();
			datasource_line = df_line.CreateDataSource(parameters_line);
			dataset_line = null;

			// Only type 1 opens the datasets; ConvertStation passes 1.
			if (type == 1) {
				if (datasource != null) {
					dataset = datasource.OpenDataSet(roadfileN + "_Road_point.shp");
				}

				if (datasource_line != null) {
					dataset_line = datasource_line.OpenDataSet(roadfileN + "_Road_polyline.shp");
				}
			}

			FeatureDataSource featuredatasource = (FeatureDataSource) (dataset.GetDataSource());
			featuredatasource_line = (FeatureDataSource) (dataset_line.GetDataSource());

			// Both edit sessions stay open for the whole loop and are committed together after it.
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();
			featuredatasource_line.StartEdit();
			featuredatasource_line.StartEditOperation();

			Point pp;
			int aa = 1;
			Feature feature;

			for (int a = 0; a < tempVO.size(); a++) {
				FeatureDataSet featuredataset = (FeatureDataSet) dataset;
				feature = featuredataset.NewFeature();

				// 속성 설정
				feature.SetFieldValue(0, new DataString(String.valueOf(a)));
				// Point attributes: 0 index, 1 station name from GetStationName, 2 N, 3 E, 4 Z, 5
				// "0.0", 6 station type name, 7 azimuth and 8 TYPE.
				feature.SetFieldValue(1, new DataString(GetStationName(tempVO.get(a).Station)));
				feature.SetFieldValue(2, new DataString(String.valueOf(tempVO.get(a).Position.N)));
				feature.SetFieldValue(3, new DataString(String.valueOf(tempVO.get(a).Position.E)));
				feature.SetFieldValue(4, new DataString(String.valueOf(tempVO.get(a).Position.Z)));
				feature.SetFieldValue(5, new DataString("0.0"));
				feature.SetFieldValue(6, new DataString(tempVO.get(a).StationType.name()));
				feature.SetFieldValue(7,new DataString(String.valueOf(tempVO .get(a).Azimuth)));
				feature.SetFieldValue(8, new DataString(String.valueOf(TYPE)));

				// 좌표값 설정
				pp = new Point();
				pp.SetX(tempVO.get(a).Position.E);
				pp.SetY(tempVO.get(a).Position.N);
				pp.SetZ(tempVO.get(a).Position.Z);

				feature.SetGeometry(pp);

				feature.Save();

				// aa runs one ahead of a, so the segment from station aa-1 to aa is written after
				// each point except the last.
				if (aa < tempVO.size()) {
					Polyline Line = new Polyline(false, true);

					Line.AddPoint(0, tempVO.get(aa - 1).Position.E, tempVO.get(aa - 1).Position.N);
					Line.SetZ(0, Line.GetPointCount(0) - 1, 0);

					Line.AddPoint(0, tempVO.get(aa).Position.E, tempVO.get(aa).Position.N);
					Line.SetZ(0, Line.GetPointCount(0) - 1, 0);

						featuredataset_line = (FeatureDataSet) dataset_line;
						feature = featuredataset_line.NewFeature();

						// Segment attributes: start N and E with a Z of 0.0, end N and E with a Z
						// of 0.0, start and end station names, and TYPE; the vertex Zs are also
						// set to 0.
						feature.SetFieldValue(0, new DataString(String.valueOf(tempVO.get(aa - 1).Position.N)));
						feature.SetFieldValue(1, new DataString(String.valueOf(tempVO.get(aa - 1).Position.E)));
						feature.SetFieldValue(2,new DataString(String.valueOf(0.0)));
						feature.SetFieldValue(3, new DataString(String.valueOf(tempVO.get(aa).Position.N)));
						feature.SetFieldValue(4, new DataString(String.valueOf(tempVO.get(aa).Position.E)));
						feature.SetFieldValue(5, new DataString(String.valueOf(0.0)));

						feature.SetFieldValue(6, new DataString(GetStationName(tempVO.get(aa - 1).Station)));
						feature.SetFieldValue(7, new DataString(GetStationName(tempVO.get(aa).Station)));

						feature.SetFieldValue(8, new DataString(String.valueOf(TYPE)));

						feature.SetGeometry(Line);

						feature.Save();
				}

				aa++;
			}

			// Commits the point and segment edits; SetRoadWidth then opens a different shapefile.
			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);
				featuredatasource_line.StopEditOperation();
				featuredatasource_line.StopEdit(true);

			// The road width comes from the field text, and each side is offset by that full
			// value.
			if (type == 1) {
				SetRoadWidth(
						Double.parseDouble(etd_Width.getText().toString()),
						roadfileN, tempVO);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Variant of the centre-line writer that opens and commits the line edit session once per
	 * segment, and saves each point after its segment; it takes the same inputs, writes the same
	 * attributes and also ends with SetRoadWidth for type 1.
	 */
	public void writeSHp_CenterLine1111(String JobName, String roadfileN,
			ArrayList<StationInfo> tempVO, int type) {
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,
				Constants.JOB_DIRECTORY + "/" + JobName);

		DataSourceFactory df = new DataSourceFactory();
		DataSource datasource = df.CreateDataSource(parameters);
		DataSet dataset = null;

		Parameters parameters_line = new Parameters();
		parameters_line.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		parameters_line.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,
				Constants.JOB_DIRECTORY + "/" + JobName);

		DataSourceFactory df_line = new DataSourceFactory();
		DataSource datasource_line = df_line.CreateDataSource(parameters_line);
		DataSet dataset_line = null;

		if (type == 1) {
			if (datasource != null) {
				dataset = datasource.OpenDataSet(roadfileN + "_Road_point.shp");
			}

			if (datasource_line != null) {
				dataset_line = datasource_line
						.OpenDataSet(roadfileN + "_Road_polyline.shp");
			}
		}

		FeatureDataSource featuredatasource = (FeatureDataSource) (dataset
				.GetDataSource());
		FeatureDataSet set = (FeatureDataSet) dataset;
		FeatureDataSource featuredatasource_line = (FeatureDataSource) (dataset_line
				.GetDataSource());

		featuredatasource.StartEdit();
		featuredatasource.StartEditOperation();
		FeatureDataSet featuredataset;
		Point pp;
		int aa = 1;
		featuredataset = (FeatureDataSet) dataset;
		for (int a = 0; a < tempVO.size(); a++) {
			Feature feature = featuredataset.NewFeature();

			// 속성 설정
			feature.SetFieldValue(0, new DataString(String.valueOf(a)));
			feature.SetFieldValue(1, new DataString(GetStationName(tempVO
					.get(a).Station)));
			feature.SetFieldValue(2,
					new DataString(String.valueOf(tempVO.get(a).Position.N)));
			feature.SetFieldValue(3,
					new DataString(String.valueOf(tempVO.get(a).Position.E)));
			feature.SetFieldValue(4,
					new DataString(String.valueOf(tempVO.get(a).Position.Z)));
			feature.SetFieldValue(5, new DataString("0.0"));
			feature.SetFieldValue(6,
					new DataString(tempVO.get(a).StationType.name()));
			feature.SetFieldValue(7,
					new DataString(String.valueOf(tempVO.get(a).Azimuth)));
			feature.SetFieldValue(8, new DataString(String.valueOf(TYPE)));

			// 좌표값 설정
			pp = new Point();
			pp.SetX(tempVO.get(a).Position.E);
			pp.SetY(tempVO.get(a).Position.N);
			pp.SetZ(tempVO.get(a).Position.Z);
			feature.SetGeometry(pp);

			if (aa < tempVO.size()) {
				Polyline Line = new Polyline(false, true);
				Line.AddPoint(0, tempVO.get(aa - 1).Position.E,
						tempVO.get(aa - 1).Position.N);
				Line.SetZ(0, Line.GetPointCount(0) - 1, 0);

				Line.AddPoint(0, tempVO.get(aa).Position.E,
						tempVO.get(aa).Position.N);
				Line.SetZ(0, Line.GetPointCount(0) - 1, 0);

				featuredatasource_line.StartEdit();
				featuredatasource_line.StartEditOperation();
				FeatureDataSet featuredataset_line = (FeatureDataSet) dataset_line;
				Feature feature_line = featuredataset_line.NewFeature();

				feature_line.SetFieldValue(0, new DataString(String
						.valueOf(tempVO.get(aa - 1).Position.N)));
				feature_line.SetFieldValue(1, new DataString(String
						.valueOf(tempVO.get(aa - 1).Position.E)));
				feature_line.SetFieldValue(2,
						new DataString(String.valueOf(0.0)));
				feature_line.SetFieldValue(3, new DataString(String
						.valueOf(tempVO.get(aa).Position.N)));
				feature_line.SetFieldValue(4, new DataString(String
						.valueOf(tempVO.get(aa).Position.E)));
				feature_line.SetFieldValue(5,
						new DataString(String.valueOf(0.0)));

				feature_line.SetFieldValue(6, new DataString(GetStationName(tempVO
						.get(aa - 1).Station)));
				feature_line.SetFieldValue(7, new DataString(GetStationName(tempVO
						.get(aa).Station)));

				feature_line.SetFieldValue(8, new DataString(String.valueOf(TYPE)));

				feature_line.SetGeometry(Line);

				feature_line.Save();

				featuredatasource_line.StopEditOperation();
				featuredatasource_line.StopEdit(true);
			}

			aa++;
			feature.Save();
		}

		featuredatasource.StopEditOperation();
		featuredatasource.StopEdit(true);

		if (type == 1) {
			SetRoadWidth(
					Double.parseDouble(etd_Width.getText().toString()),
					roadfileN, tempVO);
		}
	}

	private void SetRoadWidth(double RoadWidth, String RoadName,
			ArrayList<StationInfo> tempVO) {
		
		
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		// The data source path is the opened job's path from the settings, whereas the other
		// writers build it from JOB_DIRECTORY and the job name.
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,
				Constants.CurrentSettings.getOpenedJobPath());

		DataSourceFactory df = new DataSourceFactory();
		DataSource datasource = df.CreateDataSource(parameters);
		DataSet dataset = null;

		if (datasource != null) {
			dataset = datasource.OpenDataSet(RoadName + "_Offset_polyline.shp");
		}

		FeatureDataSource featuredatasource = (FeatureDataSource) (dataset.GetDataSource());

		featuredatasource.StartEdit();
		featuredatasource.StartEditOperation();
		FeatureDataSet featuredataset;

		Polyline Line;
		try { 
			Point2d OffsetTargetLeft;
			Point2d OffsetTargetRight;

			Point2d FirstPoint;
			Point2d SecondPoint;

			// The direction at each station points to the next station; the last station has no
			// next one and uses the previous station instead.
			for (int a = 0; a < tempVO.size(); a++) {
				// Point2d is built as (N, E), so x holds northing and y holds easting, and the
				// line vertices below swap them back to (E, N).
				if (a != tempVO.size() - 1) {
					FirstPoint = new Point2d(tempVO.get(a).Position.N, tempVO.get(a).Position.E);
					SecondPoint = new Point2d(tempVO.get(a + 1).Position.N, tempVO.get(a + 1).Position.E);
					double cunav = (tempVO.get(a).Azimuth);
				} else {
					FirstPoint = new Point2d(tempVO.get(a).Position.N, tempVO.get(a).Position.E);
					SecondPoint = new Point2d(tempVO.get(a - 1).Position.N, tempVO.get(a - 1).Position.E);
					double cunav = (tempVO.get(a).Azimuth);
				}
				Point2d test = new Point2d(FirstPoint.y, FirstPoint.x);

				// A length of 0 keeps both ends level with the station, and the opposite offsets
				// put them on either side.
				OffsetTargetLeft = GetRoadOffsetCoordinate(FirstPoint,
						SecondPoint, 0.0, -1 * RoadWidth);
				OffsetTargetRight = GetRoadOffsetCoordinate(FirstPoint,
						SecondPoint, 0.0, RoadWidth);

				// The two ends form a two-vertex line with Z 0, and the same values are written as
				// attributes 0 to 5; the station fields stay empty.
				Line = new Polyline(false, true);
				Line.AddPoint(0, OffsetTargetLeft.y, OffsetTargetLeft.x);
				Line.SetZ(0, Line.GetPointCount(0) - 1, 0);
				Line.AddPoint(0, OffsetTargetRight.y, OffsetTargetRight.x);
				Line.SetZ(0, Line.GetPointCount(0) - 1, 0);

				featuredataset = (FeatureDataSet) dataset;
				Feature feature = featuredataset.NewFeature();

				// 속성 설정
				feature.SetFieldValue(0,new DataString(String.valueOf(OffsetTargetLeft.y))); // startx
				feature.SetFieldValue(1,new DataString(String.valueOf(OffsetTargetLeft.x))); // starty
				feature.SetFieldValue(2, new DataString(String.valueOf(0.0))); // startz

				feature.SetFieldValue(3, new DataString(String.valueOf(OffsetTargetRight.y))); // endx
				feature.SetFieldValue(4, new DataString(String.valueOf(OffsetTargetRight.x))); // endy
				feature.SetFieldValue(5, new DataString(String.valueOf(0.0))); // endz

				feature.SetFieldValue(6, new DataString("")); // sta
				feature.SetFieldValue(7, new DataString("")); // sta
				feature.SetFieldValue(8, new DataString(String.valueOf(TYPE))); // type

				// 좌표값 설정
				feature.SetGeometry(Line);
				feature.Save();
			}

			// Cross lines are committed before the superelevation step, so they are kept even if
			// that step throws.
			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);

			// SE 값이 있을때 설정
			ArrayList<SuperElevationData> m_supereleList = new ArrayList<SuperElevationData>();
			// Superelevation is applied only with more than two rows; each row needs a numeric
			// station and left value, and blank right, left-width and right-width values count as
			// 0.
			if (mDataS_SuperElevation.size() > 2) {
				for (int j = 0; j < mDataS_SuperElevation.size(); j++) {
					// A non-numeric station or left value throws to the catch below, and the edge
					// lines are then not written.
					double stataion = Double.valueOf(mDataS_SuperElevation.get(j).getDATA_2());
					double ele_left = Double.valueOf(mDataS_SuperElevation.get(j).getDATA_3());
					double ele_right = Double.valueOf((mDataS_SuperElevation.get(j).getDATA_4() != null && !"".equals(mDataS_SuperElevation.get(j).getDATA_4().trim())) ? mDataS_SuperElevation.get(j).getDATA_4() : "0");
					double left_dis = Double.valueOf((mDataS_SuperElevation.get(j).getDATA_5() != null && !"".equals(mDataS_SuperElevation.get(j).getDATA_5().trim())) ? mDataS_SuperElevation.get(j).getDATA_5() : "0");
					double right_dis = Double.valueOf((mDataS_SuperElevation.get(j).getDATA_6() != null && !"".equals(mDataS_SuperElevation.get(j).getDATA_6().trim())) ? mDataS_SuperElevation.get(j).getDATA_6() : "0");

					// Row order, from first to last, is station, left value, right value, left
					// width and right width.
					SuperElevationData sed = new SuperElevationData(stataion, ele_left, ele_right, left_dis, right_dis);
					m_supereleList.add(sed);
				}

				if (mDataS_SuperElevation.size() >= 2) {
					// The first call computes against the shared station list, and after it the
					// object's _startIndex and _check fields are read.
					SuperElevation oSE = new SuperElevation();
					oSE.AddSuperElevation(m_StnInfo_List,m_supereleList);

					// Calls AddSuperElevation again once for each station from _startIndex onward,
					// for as long as oSE._check is true.
					for (int g = oSE._startIndex; g < m_StnInfo_List.size(); g++) {
						if (oSE._check) {
							oSE.AddSuperElevation(m_StnInfo_List,m_supereleList);
						}
					}

					// The edge lines are written from the same m_StnInfo_List that
					// AddSuperElevation received.
					setRoadElevation(Constants.CurrentSettings.getOpenedJob(),
							RoadName, m_StnInfo_List);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Empties the road's shapefiles of all features before templates are copied over them. Seven
	 * passes run; passes 0, 1 and 3 name the point, centre-line and offset-line files, and every
	 * other pass keeps the point file name.
	 */
	public void ShpDelete(String JobName, String roadfileN) {
		// A fresh data source is created on each pass.
		for (int a = 0; a <7; a++) {
			Parameters parameters = new Parameters();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,Constants.JOB_DIRECTORY + "/" + JobName);

			DataSourceFactory df = new DataSourceFactory();
			DataSource datasource = df.CreateDataSource(parameters);
			DataSet dataset;
			String tmpstr = roadfileN + "_Road_point.shp";
			switch (a) {
			case 0:
				tmpstr = roadfileN + "_Road_point.shp";
				break;
			case 1:
				tmpstr = roadfileN + "_Road_polyline.shp";
				break;
			case 3:
				tmpstr = roadfileN + "_Offset_polyline.shp";
				break;
			default:
				break;
			}

			File tmpfile = new File(tmpstr);

			if (!tmpfile.exists()) {
				dataset = datasource.OpenDataSet(tmpstr);
				FeatureDataSet featuredataset = (FeatureDataSet) dataset;

				if (featuredataset != null) {
					FeatureDataSource featuredatasource = (FeatureDataSource) (dataset.GetDataSource());
					featuredatasource.StartEdit();
					featuredatasource.StartEditOperation();

					// A null filter and a null field list search every feature; each one found is
					// deleted inside an edit session, which is then committed.
					FeatureCursor featureCursor = featuredataset.Search(null,null);

					if (featureCursor != null) {
						Feature feature;

						// MoveFirst rewinds the cursor, and MoveNext returns the first feature,
						// then each following one, then null.
						featureCursor.MoveFirst();
						feature = featureCursor.MoveNext();

						while (feature != null) {
							try {
								feature.Delete();
								feature = featureCursor.MoveNext();
							} catch (Exception ex) {}
						}

						featuredatasource.StopEditOperation();
						featuredatasource.StopEdit(true);
					}
				}
			}
		}
	}

	/**
	 * Copies a file byte for byte in 1024-byte chunks, overwriting the target; it returns false
	 * only when the source is null or does not exist, and callers ignore the result.
	 */
	private boolean copyFile(File file, String save_file) {
		boolean result;

		if (file != null && file.exists()) {
			try {
				FileInputStream fis = new FileInputStream(file);
				FileOutputStream newfos = new FileOutputStream(save_file);
				int readcount = 0;
				byte[] buffer = new byte[1024];

				// read returns -1 at end of file; each chunk writes only the bytes actually read.
				while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
					newfos.write(buffer, 0, readcount);
				}

				newfos.close();
				fis.close();

				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = true;
			}
		} else
			result = false;

		return result;
	}

	private boolean copyFile_back(File file, String save_file) {
		boolean result;

		if (file != null && file.exists()) {
			try {
				FileInputStream fis = new FileInputStream(file);
				FileOutputStream newfos = new FileOutputStream(save_file);
				int readcount = 0;
				byte[] buffer = new byte[1024];

				while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
					newfos.write(buffer, 0, readcount);
				}

				newfos.close();
				fis.close();

				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = true;
			}
		} else
			result = false;

		return result;
	}

	private void AddNewRow() {
		BasicVO tempVO = new BasicVO();
		tempVO.setDATA_1("");
		tempVO.setDATA_2("");
		tempVO.setDATA_3("");
		tempVO.setDATA_4("");
		tempVO.setDATA_5("");
		tempVO.setDATA_6("");
		tempVO.setBOOl_1(false);
		tempVO.setBOOL_2(false);
		tempVO.setBOOL_3(false);
		mDataS.add(mDataS.size(), tempVO);
	}

	/**
	 * Relabels the six column headers for the given table type and moves the selection to that
	 * table's last row, or to 0 when the table is empty.
	 */
	public void chanegeHaeder(String _type) {
		// Horizontal headers are IP, X, Y and R(R1), then either V and M for railways or A1 and A2
		// for roads, matching how the dialog labels its fields.
		if (_type.endsWith("1")) {
			tv_one.setText("IP");
			tv_one.setVisibility(View.VISIBLE);
			tv_two.setText("X");
			tv_two.setVisibility(View.VISIBLE);
			tv_three.setText("Y");
			tv_three.setVisibility(View.VISIBLE);
			tv_four.setText("R(R1)");
			tv_four.setVisibility(View.VISIBLE);

			if (RoadType.equals("PARABOLA")) {
				tv_five.setText("V("
						+ this.context.getString(R.string.travel_speed) + ")");
				tv_five.setVisibility(View.VISIBLE);
				tv_six.setText("M("
						+ this.context.getString(R.string.constant_curve) + ")");
				tv_six.setVisibility(View.VISIBLE);
			} else {
				tv_five.setText("A1");
				tv_five.setVisibility(View.VISIBLE);
				tv_six.setText("A2");
				tv_six.setVisibility(View.VISIBLE);
			}

			// Delete acts on the last row until the user taps another one.
			ListViewSelectedPosition = mDataS_HAlignment.size() - 1;
		} else if (_type.endsWith("2")) {
			tv_one.setText("VIP");
			tv_one.setVisibility(View.VISIBLE);
			tv_two.setText("STA");
			tv_two.setVisibility(View.VISIBLE);
			tv_three.setText(this.getString(R.string.elevation));
			tv_three.setVisibility(View.VISIBLE);
			tv_four.setText(this.getString(R.string.junggok_line_width));
			tv_four.setVisibility(View.VISIBLE);
			tv_five.setVisibility(View.GONE);
			tv_six.setVisibility(View.GONE);

			ListViewSelectedPosition = mDataS_Logitudinal.size() - 1;
		} else if (_type.endsWith("3")) {
			tv_one.setText("No");
			tv_one.setVisibility(View.VISIBLE);
			tv_two.setText("STA");
			tv_two.setVisibility(View.VISIBLE);
			tv_three.setText(this.getString(R.string.road_plus_chain_SuperElevation)+ " " + this.getString(R.string.LEFT) + "(%)");
			tv_three.setVisibility(View.VISIBLE);
			tv_four.setText(this.getString(R.string.road_plus_chain_SuperElevation)+ " " + this.getString(R.string.RIGHT) + "(%)");
			tv_four.setVisibility(View.VISIBLE);
			tv_five.setText(this.getString(R.string.left_side) + " "+ this.getString(R.string.width));
			tv_five.setVisibility(View.VISIBLE);
			tv_six.setText(this.getString(R.string.right_side) + " "+ this.getString(R.string.width));
			tv_six.setVisibility(View.VISIBLE);

			ListViewSelectedPosition = mDataS_SuperElevation.size() - 1;
		}
		
		// An empty table would leave -1, so the selection is clamped to 0.
		if (ListViewSelectedPosition == -1) {
			ListViewSelectedPosition = 0;
		}
	}

	/**
	 * Adapter for the horizontal table. It keeps the list it is given, so it must be rebuilt
	 * whenever the static list object is replaced.
	 */
	private class RoadDefAdapter extends BaseAdapter {

		Context mContext;
		View view;
		ArrayList<BasicVO> mItems;

		public RoadDefAdapter(Context context, ArrayList<BasicVO> items) {
			this.mContext = context;
			this.mItems = items;
		}

		public int getCount() {
			return mItems.size();
		}

		public Object getItem(int position) {
			return mItems.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Reuses the row view and its holder when Android passes one in, and otherwise inflates a
		 * new row and caches its child views in the holder tag.
		 */
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			view = convertView;

			ViewHolder Holder;

			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(
						R.layout.road_new_edit_list, parent, false);
				Holder = new ViewHolder();
				Holder.cbx_IP = (CheckBox) view
						.findViewById(R.id.chk_multiSelect);
				Holder.IP = (TextView) view.findViewById(R.id.IP);
				Holder.X = (TextView) view.findViewById(R.id.x);
				Holder.Y = (TextView) view.findViewById(R.id.y);
				Holder.R1 = (TextView) view.findViewById(R.id.R1);
				Holder.A1 = (TextView) view.findViewById(R.id.A1);
				Holder.A2 = (TextView) view.findViewById(R.id.A2);

				view.setTag(Holder);
			} else {
				Holder = (ViewHolder) view.getTag();
			}

			// Rows with BOOL_1 set are checked and drawn on a cyan background; all other rows are
			// transparent.
			Holder.cbx_IP.setChecked(mItems.get(position).getBOOL_1());
			if (mItems.get(position).getBOOL_1()) {
				view.setBackgroundColor(Color.CYAN);
			} else {
				view.setBackgroundColor(0x00000000);
			}

			// The row number is rewritten from the position on every draw, so numbers close up
			// after inserts and deletes, and Create_RoadIPS writes these numbers as column 0.
			mItems.get(position).setDATA_1(String.valueOf(position));

			Holder.IP.setText(mItems.get(position).getDATA_1());
			Holder.X.setText(mItems.get(position).getDATA_2());
			Holder.Y.setText(mItems.get(position).getDATA_3());
			Holder.R1.setText(mItems.get(position).getDATA_4());
			Holder.A1.setText(mItems.get(position).getDATA_5());
			Holder.A2.setText(mItems.get(position).getDATA_6());
			
			return view;
		}

		/**
		 * Caches the child views of one row so that findViewById runs only when the row is
		 * inflated.
		 */
		private class ViewHolder {
			TextView IP = null;
			TextView X = null;
			TextView Y = null;
			TextView R1 = null;
			TextView A1 = null;
			TextView A2 = null;
			CheckBox cbx_IP = null;
		}
	}

	/**
	 * Adapter for the vertical table, with the columns VIP number, station, elevation and curve
	 * length.
	 */
	class AdapterLogitudinal extends BaseAdapter {

		Context mContext;
		View view_Logitudinal;
		ArrayList<BasicVO> mItems_Logitudinal;

		public AdapterLogitudinal(Context context,
				ArrayList<BasicVO> mItems_Logitudinal) {
			this.mContext = context;
			this.mItems_Logitudinal = mItems_Logitudinal;
		}

		public int getCount() {
			return mItems_Logitudinal.size();
		}

		public Object getItem(int position) {
			return mItems_Logitudinal.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Uses the same view reuse, check highlighting and row renumbering as the horizontal
		 * adapter.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			view_Logitudinal = convertView;

			ViewHolder Holder;

			if (view_Logitudinal == null) {
				view_Logitudinal = LayoutInflater.from(mContext).inflate(
						R.layout.road_logitudinal_item, parent, false);
				Holder = new ViewHolder();
				Holder.chk_multiSelect_logitudinal = (CheckBox) view_Logitudinal
						.findViewById(R.id.chk_multiSelect_logitudinal);
				Holder.tv_vip = (TextView) view_Logitudinal
						.findViewById(R.id.tv_vip);
				Holder.tv_sta = (TextView) view_Logitudinal
						.findViewById(R.id.tv_sta);
				Holder.tv_height = (TextView) view_Logitudinal
						.findViewById(R.id.tv_height);
				Holder.tv_logitudinal_width = (TextView) view_Logitudinal
						.findViewById(R.id.tv_logitudinal_width);

				view_Logitudinal.setTag(Holder);
			} else {
				Holder = (ViewHolder) view_Logitudinal.getTag();
			}

			Holder.chk_multiSelect_logitudinal.setChecked(mItems_Logitudinal
					.get(position).getBOOL_1());
			if (mItems_Logitudinal.get(position).getBOOL_1()) {
				view_Logitudinal.setBackgroundColor(Color.CYAN);
			} else {
				view_Logitudinal.setBackgroundColor(0x00000000);
			}

			// The VIP number is taken from the list position each time the row is drawn.
			mItems_Logitudinal.get(position).setDATA_1(String.valueOf(position));

			Holder.tv_vip.setText(mItems_Logitudinal.get(position).getDATA_1());
			Holder.tv_sta.setText(mItems_Logitudinal.get(position).getDATA_2());
			Holder.tv_height.setText(mItems_Logitudinal.get(position).getDATA_3());
			Holder.tv_logitudinal_width.setText(mItems_Logitudinal.get(position).getDATA_4());

			return view_Logitudinal;
		}

		private class ViewHolder {
			TextView tv_vip = null;
			TextView tv_sta = null;
			TextView tv_height = null;
			TextView tv_logitudinal_width = null;
			CheckBox chk_multiSelect_logitudinal = null;
		}
	}

	/**
	 * Adapter for the superelevation table, with the columns number, station, left and right
	 * superelevation, and left and right width.
	 */
	class AdapterSuperElevation extends BaseAdapter {

		Context mContext;
		View view_SuperElevation;
		ArrayList<BasicVO> mItems_SuperElevation;

		public AdapterSuperElevation(Context context,
				ArrayList<BasicVO> mItems_SuperElevation) {
			this.mContext = context;
			this.mItems_SuperElevation = mItems_SuperElevation;
		}

		public int getCount() {
			return mItems_SuperElevation.size();
		}

		public Object getItem(int position) {
			return mItems_SuperElevation.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			view_SuperElevation = convertView;

			ViewHolder Holder;

			if (view_SuperElevation == null) {
				view_SuperElevation = LayoutInflater.from(mContext).inflate(
						R.layout.road_superelevation_item, parent, false);
				Holder = new ViewHolder();
				Holder.chk_multiSelect_superelevation = (CheckBox) view_SuperElevation
						.findViewById(R.id.chk_multiSelect_superelevation);
				Holder.tv_number = (TextView) view_SuperElevation
						.findViewById(R.id.tv_number);
				Holder.tv_superelevation_sta = (TextView) view_SuperElevation
						.findViewById(R.id.tv_superelevation_sta);
				Holder.tv_left_surereLevation = (TextView) view_SuperElevation
						.findViewById(R.id.tv_left_surereLevation);
				Holder.tv_right_surereLevation = (TextView) view_SuperElevation
						.findViewById(R.id.tv_right_surereLevation);
				Holder.tv_left_width = (TextView) view_SuperElevation
						.findViewById(R.id.tv_left_width);
				Holder.tv_right_width = (TextView) view_SuperElevation
						.findViewById(R.id.tv_right_width);

				view_SuperElevation.setTag(Holder);
			} else {
				Holder = (ViewHolder) view_SuperElevation.getTag();
			}

			Holder.chk_multiSelect_superelevation
					.setChecked(mItems_SuperElevation.get(position).getBOOL_1());
			if (mItems_SuperElevation.get(position).getBOOL_1()) {
				view_SuperElevation.setBackgroundColor(Color.CYAN);
			} else {
				view_SuperElevation.setBackgroundColor(0x00000000);
			}

			// The row number is refreshed from the position on every draw, as in the other
			// adapters.
			mItems_SuperElevation.get(position).setDATA_1(String.valueOf(position));

			Holder.tv_number.setText(mItems_SuperElevation.get(position).getDATA_1());
			Holder.tv_superelevation_sta.setText(mItems_SuperElevation.get(position).getDATA_2());
			Holder.tv_left_surereLevation.setText(mItems_SuperElevation.get(position).getDATA_3());
			Holder.tv_right_surereLevation.setText(mItems_SuperElevation.get(position).getDATA_4());
			Holder.tv_left_width.setText(mItems_SuperElevation.get(position).getDATA_5());
			Holder.tv_right_width.setText(mItems_SuperElevation.get(position).getDATA_6());

			return view_SuperElevation;
		}

		private class ViewHolder {
			TextView tv_number = null;
			TextView tv_superelevation_sta = null;
			TextView tv_left_surereLevation = null;
			TextView tv_right_surereLevation = null;
			TextView tv_left_width = null;
			TextView tv_right_width = null;
			CheckBox chk_multiSelect_superelevation = null;
		}
	}

	/**
	 * Runs road creation off the UI thread behind a progress dialog that cannot be cancelled. On
	 * success it saves the station, interval and width as defaults and leaves the screen; on
	 * failure it shows a message.
	 */
	private class RoadNewInitTask extends AsyncTask<String, String, String> {

		/**
		 * onCreate always sets RoadType to GENROAD or PARABOLA, so one of the two branches below
		 * assigns pDlg.
		 */
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			if (RoadType.equals("GENROAD")) {
				pDlg = ProgressDialog.show(RoadNewFragment.this.getActivity(),
						"", RoadNewFragment.this.getString(R.string.creatingRoads));
			} else if (RoadType.equals("PARABOLA")) {
				pDlg = ProgressDialog.show(
						RoadNewFragment.this.getActivity(),
						"",
						RoadNewFragment.this
								.getString(R.string.road_create_railway));
			}
			// A non-cancellable dialog keeps the user from editing the tables while the files are
			// written.
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				// Order matters: the .ips file first, then the templates that Create_SHP copies,
				// then ConvertStation, which opens those copied shapefiles to write features into
				// them.
				Create_RoadIPS(Constants.CurrentSettings.getOpenedJob(), choicefile);
				Create_SHP(Constants.CurrentSettings.getOpenedJob(), choicefile);
				ConvertStation();
				// Reaching this return means all three steps finished without throwing; inner
				// methods that catch their own errors still count as success.
				return "ok";
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// Any exception from the three steps turns into "fail", which onPostExecute reports
			// with Workfailed.
			return "fail";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
			try{
				// The success messages differ for roads and railways.
				if ("ok".equals(result)) {
					if (RoadType.equals("GENROAD")) {
						Toast.makeText(RoadNewFragment.this.context, R.string.creatingcomplet, 0).show();
					} else if (RoadType.equals("PARABOLA")) {
						Toast.makeText(RoadNewFragment.this.context,R.string.creating_rail_complet, 0).show();
					}
	
					// These saved values become the defaults that FileOpen puts in the fields
					// after a later CSV load.
					Constants.CurrentSettings.setSTA1(Double.parseDouble(etd_STA.getText().toString()),false);
					Constants.CurrentSettings.setSTA2(Double.parseDouble(etd_STA2.getText().toString()),false);
					Constants.CurrentSettings.setWidth(Double.parseDouble(etd_Width.getText().toString()),false);
					Constants.CurrentSettings.saveToFile(false);
	
					// Leaves the screen through the activity's back handling once the settings are
					// saved.
					RoadNewFragment.this.getActivity().onBackPressed();
				} else {
					Toast.makeText(RoadNewFragment.this.getActivity(), R.string.Workfailed, 0).show();
				}
			}catch(Exception e){
				Toast.makeText(RoadNewFragment.this.getActivity(), e.getMessage(), 0).show();
			}
			// The progress dialog is dismissed after either outcome, including when showing the
			// result throws.
			pDlg.dismiss();

		}
	}
	
	/**
	 * Writes road edge lines into _Elevation_polyline in two passes, k 0 for left edges and k 1
	 * for right edges, each committed in its own edit session. For each pair of consecutive
	 * stations it saves one feature; when either station lacks the edge position, the feature is
	 * still saved, with only the station names and TYPE set.
	 */
	public void setRoadElevation(String JobName, String roadfileN,
			List<StationInfo> tempVO) {
		Parameters parameters_line = new Parameters();
		parameters_line.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		parameters_line.AddAttribute(Parameters.KEYS_DATASOURCE_DIR,
				Constants.JOB_DIRECTORY + "/" + JobName);

		DataSourceFactory df_line = new DataSourceFactory();
		DataSource datasource_line = df_line.CreateDataSource(parameters_line);
		DataSet dataset_line = null;

		if (datasource_line != null) {
			dataset_line = datasource_line.OpenDataSet(roadfileN + "_Elevation_polyline.shp");
		}

		FeatureDataSource featuredatasource_line = (FeatureDataSource) (dataset_line.GetDataSource());

		FeatureDataSet featuredataset_line;
		Polyline Line;
		Feature feature;
		int aa;
		// The edit session is opened and committed separately for each side.
		for (int k = 0; k < 2; k++) {
			featuredatasource_line.StartEdit();
			featuredatasource_line.StartEditOperation();
			aa = 1;
			for (; aa < tempVO.size(); aa++) {
				// Each segment joins station aa-1 to station aa with Z 0, so n stations give n-1
				// features per side.
				Line = new Polyline(false, true);

				if (k == 0) {
					if(tempVO.get(aa - 1).RoadLeftLinePosition != null && tempVO.get(aa).RoadLeftLinePosition != null){
						Line.AddPoint(0, tempVO.get(aa - 1).RoadLeftLinePosition.E, tempVO.get(aa - 1).RoadLeftLinePosition.N);
							Line.SetZ(0, Line.GetPointCount(0) - 1, 0);

							Line.AddPoint(0, tempVO.get(aa).RoadLeftLinePosition.E, tempVO.get(aa).RoadLeftLinePosition.N);
							Line.SetZ(0, Line.GetPointCount(0) - 1, 0);
					}
				} else {
					if(tempVO.get(aa - 1).RoadRightLinePosition != null && tempVO.get(aa).RoadRightLinePosition != null){
						Line.AddPoint(0, tempVO.get(aa - 1).RoadRightLinePosition.E, tempVO.get(aa - 1).RoadRightLinePosition.N);
						Line.SetZ(0, Line.GetPointCount(0) - 1, 0);

						Line.AddPoint(0, tempVO.get(aa).RoadRightLinePosition.E, tempVO.get(aa).RoadRightLinePosition.N);
						Line.SetZ(0, Line.GetPointCount(0) - 1, 0);
					}
				}

				featuredataset_line = (FeatureDataSet) dataset_line;
				feature = featuredataset_line.NewFeature();

				if (k == 0) {
					if(tempVO.get(aa - 1).RoadLeftLinePosition != null && tempVO.get(aa).RoadLeftLinePosition != null){
						feature.SetFieldValue(0,new DataString(String.valueOf(tempVO.get(aa - 1).RoadLeftLinePosition.N)));
						feature.SetFieldValue(1,new DataString(String.valueOf(tempVO.get(aa - 1).RoadLeftLinePosition.E)));
						feature.SetFieldValue(2, new DataString(String.valueOf(0.0)));

						feature.SetFieldValue(3, new DataString(String.valueOf(tempVO.get(aa).RoadLeftLinePosition.N)));
						feature.SetFieldValue(4, new DataString(String.valueOf(tempVO.get(aa).RoadLeftLinePosition.E)));
						feature.SetFieldValue(5, new DataString(String.valueOf(0.0)));
					}
				} else {
					if(tempVO.get(aa - 1).RoadRightLinePosition != null && tempVO.get(aa).RoadRightLinePosition != null){
						feature.SetFieldValue(0,new DataString(String.valueOf(tempVO.get(aa - 1).RoadRightLinePosition.N)));
						feature.SetFieldValue(1,new DataString(String.valueOf(tempVO.get(aa - 1).RoadRightLinePosition.E)));
						feature.SetFieldValue(2,new DataString(String.valueOf(0.0)));

						feature.SetFieldValue(3, new DataString(String.valueOf(tempVO.get(aa).RoadRightLinePosition.N)));
						feature.SetFieldValue(4, new DataString(String.valueOf(tempVO.get(aa).RoadRightLinePosition.E)));
						feature.SetFieldValue(5, new DataString(String.valueOf(0.0)));
					}
				}

				// Station names are filled for every feature, whether or not it has edge
				// coordinates.
				feature.SetFieldValue(6, new DataString(GetStationName(tempVO.get(aa - 1).Station)));
				feature.SetFieldValue(7, new DataString(GetStationName(tempVO.get(aa).Station)));

				feature.SetFieldValue(8, new DataString(String.valueOf(TYPE)));
				feature.SetGeometry(Line);

				feature.Save();
			}

			featuredatasource_line.StopEditOperation();
			featuredatasource_line.StopEdit(true);
		}
	}

	/**
	 * Turns a position bundle into project coordinates and passes it to the survey helper, but
	 * only while the row dialog's survey is active. A latitude or longitude of exactly 0 stops the
	 * call.
	 */
	public void SetNowLocation( Bundle bundle) {

		Bundle DataBundle = bundle;
		if (DataBundle != null && isSurveyStart) {
			double LAT = DataBundle.getDouble("LAT");
			double LON = DataBundle.getDouble("LON");
			double ALT = DataBundle.getDouble("ALT");
			double ELE = DataBundle.getDouble("ELE");

			// Exactly 0 in either coordinate returns before any conversion or survey call.
			if (LAT == 0 || LON == 0) {return;}

			double PosX = 0, PosY = 0, PosZ = 0;
			OutDouble outX = new OutDouble(0.0);
			OutDouble outY = new OutDouble(0.0);
			OutDouble outZ = new OutDouble(0.0);

			// Unless Constants.TP_SDK_use is set, latitude and longitude first go through the GL
			// converter's ToDegree.
			if (!Constants.TP_SDK_use) {
				LAT = MainActivity.GL.ToDegree(LAT);
				LON = MainActivity.GL.ToDegree(LON);
			}

			// The output system comes from Constants.COORDINATE_VALUE: 12 keeps longitude as X and
			// latitude as Y, 13 converts with WGS84LLHToBesselLLH, and any other value converts
			// with WGS84LLHToTM.
			switch (Constants.COORDINATE_VALUE) {
				case 12:
					PosX = LON;
					PosY = LAT;
					PosZ = ALT;
				break;
	
				// The converters' first output becomes Y and the second X, and the altitude is
				// kept as Z.
				case 13:
					MainActivity.GL.WGS84LLHToBesselLLH(LAT,LON,ALT,outX,outY,outZ);
					PosX = outY.getValue();
					PosY = outX.getValue();
					PosZ = ALT;
				break;
	
				default:
					MainActivity.GL.WGS84LLHToTM(LAT,LON,ALT,outX,outY,outZ);
					PosX = outY.getValue();
					PosY = outX.getValue();
					PosZ = ALT;
				break;
			}

			// The point carries the converted X, Y and Z, while the raw latitude, longitude, ELE
			// value and bundle are passed along beside it.
			Point ptlocation = new Point(false, true);
			ptlocation.SetX(PosX);
			ptlocation.SetY(PosY);
			ptlocation.SetZ(PosZ);

			mSurveyClass.SurveyPointProgressRoadStation(LAT, LON, ELE, DataBundle, ptlocation);
		}
	}
	
	/**
	 * Receives survey progress: the point is always stored in the dialog, and while surveying,
	 * "progress" updates the count and "end" fills the fields and shows a completion toast. If no
	 * dialog exists, the exception is printed.
	 */
	public void RoadStationResultProgress(String string, int okCount, Point pt ){
		try{
			// The point is stored before the isSurveyStart check, so EndSurvey and the stop button
			// later read the latest value.
			IP_Insert_dlg.SetSurveyPoint(pt);
			
			if(isSurveyStart){
				
			
				if (string.equalsIgnoreCase("progress")) {

					IP_Insert_dlg.RefrashSurveyProgress(okCount);
					
				} else if (string.equalsIgnoreCase("end")) {
	
					IP_Insert_dlg.EndSurvey();
					Toast.makeText(getActivity(), getString(R.string.measure_complete), Toast.LENGTH_SHORT).show();
	
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Fills the open dialog from a point picked on the map and returns its fields to editable
	 * input.
	 */
	public void RoadAddMapStation(Point pt){
		if(IP_Insert_dlg != null){
			IP_Insert_dlg.SetSurveyPoint(pt);
			IP_Insert_dlg.EndSurvey();
		}
	}
	
	// GPS받아서 정점 추가 관련 객체
	class Insert_IP_Dlg extends Dialog implements View.OnClickListener {

		/**
		 * Dialog for editing or adding one row of the active table. Its five edit fields map to
		 * DATA_2 through DATA_6, and saving either replaces the row at Position or appends a new
		 * row when Position is past the end.
		 */
		final static String TAG = "INSERTIPDLG";
		Context mContext;
		/**
		 * Index of the row being edited; if it is at or past the table size, saving appends the
		 * new row instead of replacing one.
		 */
		int Position;
		BasicVO tempVO;
		String strSelectType = "";
		Button btn_insert_ip, btn_insert_ip_cancel, btn_mode_map, btn_mode_survey, btn_mode_survey_stop;
		TextView lb_one, lb_two, lb_three, lb_four, lb_five;
		EditText edt_X, edt_Y, edt_R, edt_A1, edt_A2;
		LinearLayout ll_ip_add_mode, ll_ip_add_survey, ll_ip_add_redy_survey;
		TextView txt_ip_add_surveycount, txt_ip_add_observationCount;
		GeoEventListener mGeoEvent;
		/**
		 * Latest survey or map point; its Y fills the X field and its X fills the Y field, the
		 * same swap ConvertStation uses.
		 */
		Point SurveyPoint = null;
		
		public Insert_IP_Dlg(Context context, int _position, BasicVO SelectedVO, String strType) {
			super(context, R.style.cust_dialog_fragment);
			
			setContentView(R.layout.road_ip_insert_dlg);
			setTitle(R.string.IPAdd);

			this.Position = _position;
			this.tempVO = SelectedVO;
			this.strSelectType = strType;
			SurveyPoint = new Point();
			InitView();
		}
		/**
		 * Binds the views, labels the fields for the selected table, preloads the row's values and
		 * shows the ready state with the survey progress panel hidden.
		 */
		private void InitView() {
			
			ll_ip_add_mode = (LinearLayout) findViewById(R.id.ll_ip_add_mode);
			ll_ip_add_redy_survey = (LinearLayout) findViewById(R.id.ll_ip_add_redy_survey);
			ll_ip_add_survey = (LinearLayout) findViewById(R.id.ll_ip_add_survey);
			btn_mode_survey_stop = (Button) findViewById(R.id.btn_mode_survey_stop);
			txt_ip_add_surveycount = (TextView) findViewById(R.id.txt_ip_add_surveycount);
			txt_ip_add_observationCount = (TextView) findViewById(R.id.txt_ip_add_observationCount);
			btn_mode_map = (Button) findViewById(R.id.btn_mode_map);
			btn_mode_survey = (Button) findViewById(R.id.btn_mode_survey);
			edt_X = (EditText) findViewById(R.id.edt_X);
			edt_Y = (EditText) findViewById(R.id.edt_Y);
			edt_R = (EditText) findViewById(R.id.edt_R);
			edt_A1 = (EditText) findViewById(R.id.edt_A1);
			edt_A2 = (EditText) findViewById(R.id.edt_A2);
			
			lb_one = (TextView) findViewById(R.id.lb_one);
			lb_two = (TextView) findViewById(R.id.lb_two);
			lb_three = (TextView) findViewById(R.id.lb_three);
			lb_four = (TextView) findViewById(R.id.lb_four);
			lb_five = (TextView) findViewById(R.id.lb_five);
			
			// For the horizontal table, the map and survey mode panel is shown; fields four and
			// five read V and M for railways, A1 and A2 for roads.
			if (strSelectType.equalsIgnoreCase("1")) {
				
				ll_ip_add_mode.setVisibility(View.VISIBLE);
				
				lb_one.setText("X");
				lb_two.setText("Y");
				
				if (RoadType.equals("PARABOLA")) {
					lb_three.setText("R");
					lb_four.setText("V (" + context.getString(R.string.travel_speed) + ")");
					lb_four.setVisibility(View.VISIBLE);
					lb_five.setText("M (" + context.getString(R.string.constant_curve) + ")");
					lb_five.setVisibility(View.VISIBLE);
				} else {
					lb_three.setText("R");
					lb_four.setText("A1");
					lb_four.setVisibility(View.VISIBLE);
					lb_five.setText("A2");
					lb_five.setVisibility(View.VISIBLE);
				}
			} else if (strSelectType.equalsIgnoreCase("2")) {
				
				// For the vertical table, the mode panel and the last two fields are hidden,
				// leaving station, elevation and curve length.
				ll_ip_add_mode.setVisibility(View.GONE);
				
				lb_one.setText("STA");
				lb_two.setText(getString(R.string.elevation));
				lb_three.setText(getString(R.string.junggok_line_width));
				lb_four.setVisibility(View.GONE);
				lb_five.setVisibility(View.GONE);
				edt_A1.setVisibility(View.GONE);
				edt_A2.setVisibility(View.GONE);
			} else if (strSelectType.equalsIgnoreCase("3")) {
				
				ll_ip_add_redy_survey.setVisibility(View.GONE);
				
				lb_one.setText("STA");
				lb_two.setText(getString(R.string.road_plus_chain_SuperElevation)+ " " + getString(R.string.LEFT) + "(%)");
				lb_three.setText(getString(R.string.road_plus_chain_SuperElevation)+ " " + getString(R.string.RIGHT) + "(%)");
				lb_four.setText(getString(R.string.left_side) + " "+ getString(R.string.width));
				lb_five.setText(getString(R.string.right_side) + " "+ getString(R.string.width));
			}
			
			// All fields start editable; survey mode disables them until the survey ends.
			edt_X.setEnabled(true);
			edt_Y.setEnabled(true);
			edt_R.setEnabled(true);
			edt_A1.setEnabled(true);
			edt_A2.setEnabled(true);
			edt_X.setText(tempVO.getDATA_2());
			edt_Y.setText(tempVO.getDATA_3());
			edt_R.setText(tempVO.getDATA_4());
			edt_A1.setText(tempVO.getDATA_5());
			edt_A2.setText(tempVO.getDATA_6());
			
			// The save, cancel, map, survey and stop buttons all send their clicks to this dialog.
			btn_insert_ip = (Button) findViewById(R.id.btn_insert_ip);
			btn_insert_ip_cancel = (Button) findViewById(R.id.btn_insert_ip_cancel);
			btn_insert_ip.setOnClickListener(this);
			btn_insert_ip_cancel.setOnClickListener(this);
			
			btn_mode_map.setOnClickListener(this);
			btn_mode_survey.setOnClickListener(this);
			btn_mode_survey_stop.setOnClickListener(this);
			
			
			ll_ip_add_redy_survey.setVisibility(View.VISIBLE);
			ll_ip_add_survey.setVisibility(View.GONE);
			
		}

		@Override
		public void onClick(View v) {

			switch (v.getId()){
			
				// Swaps in the map point picker and hides this dialog; the fragment keeps the
				// object so that ShowAddMapIpInsertDialog can show it again.
				case R.id.btn_mode_map:
					MainActivity.ReplaceFragment(new IPAddPointMap(), true, "IPADDPOINTMAP", 0, 0);
					this.dismiss();
				break;
				// Enters survey mode: the fields are locked, the counters are reset, the X and Y
				// placeholders are shown and isSurveyStart is set, so that SetNowLocation starts
				// forwarding positions.
				case R.id.btn_mode_survey:
					ll_ip_add_redy_survey.setVisibility(View.GONE);
					ll_ip_add_survey.setVisibility(View.VISIBLE);
					edt_X.setEnabled(false);;
					edt_Y.setEnabled(false);;
					edt_R.setEnabled(false);;
					edt_A1.setEnabled(false);;
					edt_A2.setEnabled(false);;
					txt_ip_add_surveycount.setText("0");
					txt_ip_add_observationCount.setText(String.valueOf(Constants.CurrentSettings.getObservationCount()));
					
				
					edt_X.setText("00000000.000");
					edt_Y.setText("00000000.000");
					
					// Resets the survey helper's collected items before a new run.
					mSurveyClass.InitSurveyPointItemsWithoutProgress();
					isSurveyStart = true;
				break;
	
				// Stops the survey and fills X and Y from the last stored point, formatted with
				// FunctionClass.getdoublePoint_0_3f.
				case R.id.btn_mode_survey_stop:
					ll_ip_add_redy_survey.setVisibility(View.VISIBLE);
					ll_ip_add_survey.setVisibility(View.GONE);
					edt_X.setEnabled(true);;
					edt_Y.setEnabled(true);;
					edt_R.setEnabled(true);;
					edt_A1.setEnabled(true);;
					edt_A2.setEnabled(true);;
					
					edt_X.setText( FunctionClass.getdoublePoint_0_3f(SurveyPoint.GetY()));
					edt_Y.setText( FunctionClass.getdoublePoint_0_3f(SurveyPoint.GetX()));
					
					isSurveyStart = false;
					mSurveyClass.InitSurveyPointItemsWithoutProgress();
				break;
	
				// Saves the row: the first two fields must parse as numbers of at most 10,000,000,
				// otherwise a message is shown and the dialog stays open.
				case R.id.btn_insert_ip:
					
					try {
						
						double edtx = Double.valueOf(edt_X.getText().toString()).doubleValue();
						double edty = Double.valueOf(edt_Y.getText().toString()).doubleValue();
						// For the vertical and superelevation tables, these two fields are the
						// station and the first value, so the same limit applies to them.
						if(edtx > 10000000 || edty > 10000000){
							Toast.makeText(context, context.getString(R.string.road_coord_Message), 0).show();
							break;
						}
					} catch (Exception ex) {
						Toast.makeText(context, context.getString(R.string.COORDI_CONFIRM), 0).show();
						break;
					}
					
					
					// A new BasicVO replaces the edited row; DATA_1 is left unset until the
					// adapter writes the row number on the next draw.
					BasicVO InsertVO = new BasicVO();
					InsertVO.setDATA_2(edt_X.getText().toString());
					InsertVO.setDATA_3(edt_Y.getText().toString());
					InsertVO.setDATA_4(edt_R.getText().toString());
					InsertVO.setDATA_5(edt_A1.getText().toString());
					InsertVO.setDATA_6(edt_A2.getText().toString());
					InsertVO.setBOOl_1(false);
					InsertVO.setBOOL_2(false);
					
					
					// The fragment's current Type picks the table; the dialog was built with that
					// same value when it was opened.
					if(Type.equalsIgnoreCase("1")){
						try {
							// For example, with 3 rows, Position 3 appends a new row and Position
							// 1 replaces the second row.
							if(mDataS_HAlignment.size()-1 < Position){
								mDataS_HAlignment.add(InsertVO);
							}else{
								mDataS_HAlignment.set(Position, InsertVO);
							}
						} catch (Exception e) {
						}
						adapter.notifyDataSetChanged();
					}else if(Type.equalsIgnoreCase("2")){
						try {
							if(mDataS_Logitudinal.size()-1 < Position){
								mDataS_Logitudinal.add(InsertVO);
							}else{
								mDataS_Logitudinal.set(Position, InsertVO);
							}
						} catch (Exception e) {
						}
						adapter_Logitudinal.notifyDataSetChanged();
					}else if(Type.equalsIgnoreCase("3")){
						try {
							if(mDataS_SuperElevation.size()-1 < Position){
								mDataS_SuperElevation.add(InsertVO);
							}else{
								mDataS_SuperElevation.set(Position, InsertVO);
							}
						} catch (Exception e) {
						}
						adapter_SuperElevation.notifyDataSetChanged();
					}
					this.dismiss();
				break;
	
				// Cancel also stops any running survey, so later positions are no longer
				// forwarded.
				case R.id.btn_insert_ip_cancel:
					
					isSurveyStart = false;
					mSurveyClass.InitSurveyPointItemsWithoutProgress();
					
					this.dismiss();
					
				break;
			}
		}
		
		/**
		 * Shows how many observations have been counted so far against the observation count in
		 * the current settings.
		 */
		public void RefrashSurveyProgress(int count){
			txt_ip_add_surveycount.setText(String.valueOf(count));
			txt_ip_add_observationCount.setText(String.valueOf(Constants.CurrentSettings.getObservationCount()));
		}
		
		/**
		 * Ends a survey run: shows the ready panel, unlocks the fields and fills X and Y from the
		 * stored point, with Y going to X.
		 */
		public void EndSurvey(){
			
			ll_ip_add_redy_survey.setVisibility(View.VISIBLE);
			ll_ip_add_survey.setVisibility(View.GONE);
			edt_X.setEnabled(true);;
			edt_Y.setEnabled(true);;
			edt_R.setEnabled(true);;
			edt_A1.setEnabled(true);;
			edt_A2.setEnabled(true);;
			
			edt_X.setText( FunctionClass.getdoublePoint_0_3f(SurveyPoint.GetY()));
			edt_Y.setText( FunctionClass.getdoublePoint_0_3f(SurveyPoint.GetX()));
			
			isSurveyStart = false;
			
		}
		
		/**
		 * Keeps a private copy of the point, so later changes to the caller's Point do not alter
		 * the dialog's values.
		 */
		public void SetSurveyPoint(Point pt){
			
			// The constructor always creates SurveyPoint, so this branch runs on every call and
			// replaces it with a new Point before copying.
			if(SurveyPoint != null){
				SurveyPoint = null;
				SurveyPoint = new Point();
			}
			SurveyPoint.Set(pt.GetX(), pt.GetY(), pt.GetZ());
		}
		
	}
    
    
    /**
     * Adapter for a list of added road points, with the columns number, station, offset, elevation
     * and code; it uses the same view reuse, check highlighting and renumbering as the other
     * adapters.
     */
    class AdapterAddPoint extends BaseAdapter {

		Context mContext;
		View view_AddPint;
		ArrayList<BasicVO> mItems_AddPint;

		public AdapterAddPoint(Context context, ArrayList<BasicVO> mItems_AddPint) {
			this.mContext = context;
			this.mItems_AddPint = mItems_AddPint;
		}

		public int getCount() {return mItems_AddPint.size();}

		public Object getItem(int position) {
			return mItems_AddPint.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			view_AddPint = convertView;

			ViewHolder Holder;

			if (view_AddPint == null) {
				view_AddPint = LayoutInflater.from(mContext).inflate(R.layout.road_add_point_item, parent, false);
				Holder = new ViewHolder();
				Holder.chk_multiSelect_add_point = (CheckBox) view_AddPint.findViewById(R.id.chk_multiSelect_add_point);
				Holder.tv_road_point_number = (TextView) view_AddPint.findViewById(R.id.tv_road_point_number);
				Holder.tv_road_point_sta = (TextView) view_AddPint.findViewById(R.id.tv_road_point_sta);
				Holder.tv_road_point_offset = (TextView) view_AddPint.findViewById(R.id.tv_road_point_offset);
				Holder.tv_road_point_elevataion = (TextView) view_AddPint.findViewById(R.id.tv_road_point_elevataion);
				Holder.tv_road_point_code = (TextView) view_AddPint.findViewById(R.id.tv_road_point_code);

				view_AddPint.setTag(Holder);
			} else {
				Holder = (ViewHolder) view_AddPint.getTag();
			}

			Holder.chk_multiSelect_add_point.setChecked(mItems_AddPint.get(position).getBOOL_1());
			if (mItems_AddPint.get(position).getBOOL_1()) {
				view_AddPint.setBackgroundColor( Color.CYAN);
			} else {
				view_AddPint.setBackgroundColor(0x00000000);
			}

			// The row number is rewritten from the position on every draw.
			mItems_AddPint.get(position).setDATA_1(String.valueOf(position));

			Holder.tv_road_point_number.setText(mItems_AddPint.get(position).getDATA_1());
			Holder.tv_road_point_sta.setText(mItems_AddPint.get(position).getDATA_2());
			Holder.tv_road_point_offset.setText(mItems_AddPint.get(position).getDATA_3());
			Holder.tv_road_point_elevataion.setText(mItems_AddPint.get(position).getDATA_4());
			Holder.tv_road_point_code.setText(mItems_AddPint.get(position).getDATA_5());

			return view_AddPint;
		}

		private class ViewHolder {
			CheckBox chk_multiSelect_add_point;
			TextView tv_road_point_number = null;
			TextView tv_road_point_sta = null;
			TextView tv_road_point_offset = null;
			TextView tv_road_point_elevataion = null;
			TextView tv_road_point_code = null;
		}
	}
	
    
    /**
     * Shows the kept row dialog again if it exists and is hidden, for example after the map picker
     * returns.
     */
    public void ShowAddMapIpInsertDialog(){
    	
    	if(IP_Insert_dlg != null && !IP_Insert_dlg.isShowing()){
    		IP_Insert_dlg.show();
    	}
    }
    /**
     * Marks that the map picker was opened, so the next init or CopyBeforAddIPList restores the
     * tables from the snapshots.
     */
    public void SetMoveIPPointMap(){
    	boolMoveIPAddPointMap = true;
    }
    /**
     * Snapshots each non-empty table as a shallow clone, so the rows themselves are shared. When
     * the map flag is set, it restores the tables from those snapshots into new list objects and
     * clears the flag.
     */
    public void CopyBeforAddIPList(){
    	
    	// Empty tables keep their earlier snapshot rather than overwriting it with an empty list.
    	if(mDataS_HAlignment.size() > 0){
    		AddMapCopymDataS_HAlignment = (ArrayList<BasicVO>) mDataS_HAlignment.clone();
    	}
    	if(mDataS_Logitudinal.size() > 0){
    		AddMapCopymDataS_Logitudinal = (ArrayList<BasicVO>) mDataS_Logitudinal.clone();
    	}
    	if(mDataS_SuperElevation.size() > 0){
    		AddMapCopymDataS_SuperElevation = (ArrayList<BasicVO>) mDataS_SuperElevation.clone();
    	}
    	// Restoring right after snapshotting copies the same rows back into new lists.
    	if(boolMoveIPAddPointMap){
	    	if(AddMapCopymDataS_HAlignment.size() > 0){
	    		// clear empties the old list object, but the snapshot is a separate list, so the
	    		// clone made next still holds the rows.
	    		mDataS_HAlignment.clear();
	    		mDataS_HAlignment = (ArrayList<BasicVO>) AddMapCopymDataS_HAlignment.clone();
	    		adapter.notifyDataSetChanged();
	    	}
	    	if(AddMapCopymDataS_Logitudinal.size() > 0){
	    		mDataS_Logitudinal.clear();
	    		mDataS_Logitudinal = (ArrayList<BasicVO>) AddMapCopymDataS_Logitudinal.clone();
	    		adapter_Logitudinal = new AdapterLogitudinal(getActivity(), mDataS_Logitudinal);
	    	}
	    	if(AddMapCopymDataS_SuperElevation.size() > 0){
	    		mDataS_SuperElevation.clear();
	    		mDataS_SuperElevation = (ArrayList<BasicVO>) AddMapCopymDataS_SuperElevation.clone();
	    		adapter_SuperElevation = new AdapterSuperElevation(getActivity(), mDataS_SuperElevation);
	    	}
	    	// The flag is cleared so that later calls only take snapshots.
	    	boolMoveIPAddPointMap = false;
    	}
    }
    
    /**
     * Writes one comma-separated line per computed station to a text file in the opened job,
     * replacing any old file. Each line holds the station, the position, the circle centre and the
     * next position (N, E and Z each), _para1 to _para6, the direction, azimuth, vertical slope,
     * road width, station name and station type.
     */
    public void CreatStationInfoFile(String roadName)
	{
		String txtPath = "";
		File file;

		// The file name is the road name, then Constants.AddStationInfoFileName, then ".txt",
		// placed in the opened job's folder.
		txtPath = Constants.JOB_DIRECTORY + "/"	+Constants.CurrentSettings.getOpenedJob() + "/" + roadName + Constants.AddStationInfoFileName + ".txt";
		file = new File(txtPath);

		BufferedWriter file_writer = null;

		try {
			if (file.exists()) {
				file.delete();
				file.createNewFile();
			} else {
				file.createNewFile();
			}

			// FileWriter uses the platform's default charset, unlike the euc-kr .ips file.
			file_writer = new BufferedWriter(new FileWriter(file));
			// Reads m_StnInfo_List, so ConvertStation must have filled it first; an empty list
			// leaves an empty file.
			for (int i = 0; i < this.m_StnInfo_List.size(); i++) {
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i).Station));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i).Position.N));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i).Position.E)); 
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i).Position.Z));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._circlecenter.N));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._circlecenter.E));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._circlecenter.Z));
				file_writer.write(",");

				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._nextposition.N));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._nextposition.E));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._nextposition.Z));
				file_writer.write(",");

				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._para1));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._para2));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._para3));
				// _para4 to _para6 are written only when positive, and anything else is written as
				// "0"; for example, -2.5 and 0.0 both become "0".
				if (this.m_StnInfo_List.get(i)._para4 > 0.0D) {
					file_writer.write(",");
					file_writer.write(String
							.valueOf(this.m_StnInfo_List.get(i)._para4));
				} else {
					file_writer.write(",");
					file_writer.write("0");
				}
				if (this.m_StnInfo_List.get(i)._para5 > 0.0D) {
					file_writer.write(",");
					file_writer.write(String
							.valueOf(this.m_StnInfo_List.get(i)._para5));
				} else {
					file_writer.write(",");
					file_writer.write("0");
				}
				if (this.m_StnInfo_List.get(i)._para6 > 0.0D) {
					file_writer.write(",");
					file_writer.write(String
							.valueOf(this.m_StnInfo_List.get(i)._para6));
				} else {
					file_writer.write(",");
					file_writer.write("0");
				}

				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i)._direction));

				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i).Azimuth));
				file_writer.write(",");
				file_writer.write(String
						.valueOf(this.m_StnInfo_List.get(i).VerticalSlope));
				file_writer.write(",");
				// The same width field value is repeated on every line.
				file_writer.write(String.valueOf(Double.parseDouble(etd_Width.getText().toString())));
				file_writer.write(",");

				// The station name is written as it is; a null name throws and is printed, and the
				// lines already buffered are then written out when finally closes the file.
				file_writer.write(this.m_StnInfo_List.get(i).StationName);
				file_writer.write(",");

				file_writer.write(this.m_StnInfo_List.get(i).StationType.name());

				file_writer.newLine();
			}

			// Flushes and closes here on success; finally closes again, and that second close has
			// no effect.
			file_writer.flush();
			file_writer.close();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Makes sure the writer is closed even when a write throws.
			if (file_writer != null) {
				try {
					file_writer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
