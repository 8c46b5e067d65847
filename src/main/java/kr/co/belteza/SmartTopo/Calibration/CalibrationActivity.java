/*
 * Edits, checks and applies a calibration built from pairs of named map points: a measured GNSS
 * point and a known GRID point, each tagged with a method such as H, V or H,V. The fragment keeps
 * the pairs in cpinfoList and looks their points up in the point layers of MainActivity.map. It
 * fits a horizontal and then a vertical result into a CalibrationElement and lists the residual of
 * each pair. Pairs come from the edit fragment, the job's CalibrationPoint.csv, or a .cal file
 * that WriteCalCSV writes and that ReadCalCSV and SettingCalCSVCoordinate read back. ConfirmDialog
 * stores the result in settings, and the renewal and notClickedBack flags decide the cleanup on
 * exit.
 */
package kr.co.belteza.SmartTopo.Calibration;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.Calibration;
import kr.co.belteza.SmartTopo.Modules.CalibrationElement;
import kr.co.belteza.SmartTopo.Modules.FileList;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopo.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopo.Modules.Settings;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopo.SettingValue.MapOffset;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryDefine.KGeometryType;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Layer.LayerType;
import mapwork.swift.system.Map;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * The pair lists are fields of the fragment, so they outlive each rebuilt view. The view, the
 * buttons and the adapter are replaced every time onCreateView runs.
 */
@SuppressLint("DefaultLocale")
public class CalibrationActivity extends Fragment implements View.OnClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Result code that onActivityResult requires before it reads a returned pair; any other result
	 * code is ignored.
	 */
	public final static int Calibration_Activity = 138;
	private View view;
	private Button btn_Exit, btn_AddPnt, btn_ShowResult,btn_CalibrationApply;
	private ImageButton  btn_CalibrationRelease;
	private ListView lv_CalibrationPoint;
	public static String TAG = "CALIBRATIONACTIVITY";
	CalibrationAdapter adapter;

	Context mContext;
	ArrayList<BasicVO> mData;
	ArrayList<Point3d> horGNSS, verGNSS, horGRID, verGRID; 

	/**
	 * When true, onCreateView rebuilds every list from disk and onDestroyView runs RemoveCpList.
	 * The add and edit hand-offs set it false so the pairs in memory survive the round trip, and
	 * the else branch of onCreateView sets it back to true.
	 */
	private boolean renewal = true; 
	/**
	 * Each holds the signed residual with the largest magnitude among the listed rows. setListView
	 * resets both to zero, and only maxVerror is passed on to the result screen.
	 */
	double maxHerror = 0; 
	double maxVerror = 0;
	
	/**
	 * cpinfoList holds the pairs being edited. tempCpinfoList holds the pairs whose points were
	 * put on the map when another .cal file was imported, so RemoveCpList can delete them again if
	 * the user leaves without applying.
	 */
	ArrayList<CalibrationPointInfo> cpinfoList,tempCpinfoList;
	
	GeoEventListener geoEL;
	CalibrationElement CE;
	String pointName;
	Button btn_add;
	/**
	 * Position of the row last long-pressed. It is static, so every instance shares it, and the
	 * context menu, delete and edit handlers use it as an index into both mData and cpinfoList.
	 */
	static int select_item = -1;
	/**
	 * ConfirmDialog clears it just before it leaves the fragment, so RemoveCpList keeps the
	 * imported points. A file import sets it true again.
	 */
	public static boolean notClickedBack = true;
	public static boolean isfirst = true;
	/**
	 * Compared with CE through CEEquivalence in the apply path to choose which file name the pairs
	 * are written under.
	 */
	public static CalibrationElement oldCE;
	
	Dialog adlg;
	Bundle passbundle;
	
	/**
	 * Mode codes sent to CalibrationEditActivity and read back from the returned Intent or Bundle;
	 * a missing mode counts as AddMode.
	 */
	private final int EditMode = 0;
	private final int AddMode = 1;
	/**
	 * Raised by every add, load, delete or edit action. Only then does the exit button ask for
	 * confirmation before leaving.
	 */
	private boolean isChange = false;

	/**
	 * Name of the .cal file the current pairs belong to. It starts as the calibration name from
	 * settings, or as the opened job's name plus ".cal" when settings name none.
	 */
	private String CalibrationFileName = "";
	
	public CalibrationActivity() {
		cpinfoList = null;
		tempCpinfoList = null;
	}		

	public static CalibrationActivity newInstance() {
		CalibrationActivity instance = new CalibrationActivity();
		return instance;
	}

	@Override
	public void onAttach(Activity activity) {
		mContext = activity;
		super.onAttach(activity);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * With renewal true, every list is recreated and the pairs are reloaded. They come from the
	 * named .cal file, whose missing points FirstAddPoint then places on the map, or, with no
	 * calibration named, from the job's CalibrationPoint.csv, which holds only names, codes and
	 * methods. With renewal false the lists are kept, so a pair just returned by the edit fragment
	 * is not overwritten. The view is inflated every time and setListView fills it.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (renewal) {
			horGNSS = new ArrayList<Point3d>(); 
			verGNSS = new ArrayList<Point3d>(); 
			horGRID = new ArrayList<Point3d>(); 
			verGRID = new ArrayList<Point3d>();
			isChange = false;
			cpinfoList = new ArrayList<CalibrationPointInfo>();
			tempCpinfoList = new ArrayList<CalibrationPointInfo>();

			// Constants.CurrentSettings is read here, so a calibration applied elsewhere in the
			// app decides which file is loaded.
			Settings s = Constants.CurrentSettings;
			CalibrationFileName = s.getCalibrationName();

			if (!CalibrationFileName.equalsIgnoreCase("")) {
				String path = Environment.getExternalStorageDirectory().getPath() + "/SmartTopo/Calibration/" + CalibrationFileName;
				if (new File(path).exists() && new File(path).isFile()) {
					ReadCalCSV(path, cpinfoList);
					FirstAddPoint(cpinfoList);
				}
			} else {
				// With no calibration named, the job's own .cal name becomes the target for later
				// writes even before such a file exists.
				CalibrationFileName = s.getOpenedJob() + ".cal";
				String jobPath = Constants.CurrentSettings.getOpenedJobPath();
				File file = new File(jobPath + "/" + "CalibrationPoint.csv");
				if (file.exists()) {
					ReadCSV(cpinfoList);
				}
			}
			// CE is kept across a return with renewal false, but setListView builds a new element
			// on every refresh anyway.
			if (CE == null) {
				CE = new CalibrationElement();
			}
			mData = new ArrayList<BasicVO>();
		} else {
			renewal = true;
		}

		view = inflater.inflate(R.layout.calibration, container, false);

		btn_Exit = (Button) view.findViewById(R.id.btn_exit);
		btn_Exit.setOnClickListener(this);
		
		btn_AddPnt = (Button) view.findViewById(R.id.btn_add_pnt);
		btn_AddPnt.setOnClickListener(this);
		
		btn_ShowResult = (Button) view.findViewById(R.id.btn_show_result);
		btn_ShowResult.setOnClickListener(this);
		
		btn_CalibrationApply = (Button) view.findViewById(R.id.btn_calibration_apply);
		btn_CalibrationApply.setOnClickListener(this);
		
		btn_CalibrationRelease = (ImageButton) view.findViewById(R.id.btn_calibration_release);
		btn_CalibrationRelease.setOnClickListener(this);
		btn_CalibrationRelease.setVisibility(ImageButton.GONE);

		lv_CalibrationPoint = (ListView) view.findViewById(R.id.lv_calibration);
		
		lv_CalibrationPoint.setOnItemLongClickListener(this);
		// A long press on a row opens the menu built in onCreateContextMenu after onItemLongClick
		// has recorded the row.
		registerForContextMenu(lv_CalibrationPoint);
	
		// The adapter wraps mData itself, so setListView refreshes the list by clearing and
		// refilling that same list and then calling notifyDataSetChanged.
		adapter = new CalibrationAdapter(getActivity(), R.layout.calibration_griditem, mData);
		lv_CalibrationPoint = (ListView) view.findViewById(R.id.lv_calibration);
		lv_CalibrationPoint.setAdapter(adapter);
		
		setListView();
		return view;
	}
	
	/**
	 * Rebuilds CE and the rows from cpinfoList in two passes. The first pass looks up both points
	 * of each pair, drops pairs with a missing point and sorts the rest into the horizontal and
	 * vertical lists by method. The second pass reads those lists back through the counters hi and
	 * vi. These stay aligned because both passes visit the surviving pairs in the same order with
	 * the same method tests.
	 */
	public void setListView() {
		// 기존에 리스트뷰 컨테츠를 삭제한다.
		mData.clear();
		horGNSS.clear(); 
		verGNSS.clear(); 
		horGRID.clear(); 
		verGRID.clear();
		CE = new CalibrationElement();
		maxVerror = 0;
		maxHerror = 0;
		
		int i;
		for (i = 0; i < cpinfoList.size(); i++) {
			// 기존의 정보를 받아온다 
			CalibrationPointInfo calibInfo = cpinfoList.get(i);
			// GNSS점과 GRID점의 변수를 만들어준다
			Point3d p1 = new Point3d(), p2 = new Point3d();
			// 정보를 맵에서 받아온다 .
			p1 = GetPointFromMapcontrolOri(calibInfo.GNSSName);
			p2 = GetPointFromMapcontrolOri( calibInfo.GRIDName);

			if (p1 != null && p2 != null) {
				// The coordinates found on the map are copied into the pair, so WriteCalCSV and
				// GetCalElementCpl can use them without another lookup.
				cpinfoList.get(i).GNSSPoint = p1.clone();
				cpinfoList.get(i).GRIDPoint = p2.clone();

				if (calibInfo.Method.equalsIgnoreCase("H")) {
					horGNSS.add(p1);
					horGRID.add(p2);
				} else if (calibInfo.Method.equalsIgnoreCase("V")) {
					verGNSS.add(p1);
					verGRID.add(p2);
				} else if (calibInfo.Method.equalsIgnoreCase("H,V")) {
					horGNSS.add(p1);
					horGRID.add(p2);
					verGNSS.add(p1);
					verGRID.add(p2);
				}
			} else {
				// Removing an entry shifts the later ones down, so i is stepped back to visit the
				// entry that now sits at the same index.
				cpinfoList.remove(i);
				i--;
			}
		}
		// 수평과 수직좌표를 CE이라는 객체에 모두 넣어준다 .
		Calibration.horizontal(horGNSS, horGRID, CE);
		// 수직 좌표는 GNSS좌표에 수직 결과를 적용시켰을때를 가져온다 
		ArrayList<Point3d> change_verGNSS = CE.Calculate(verGNSS);
		// Runs only after horizontal has filled CE, so the vertical fit compares grid heights with
		// GNSS points that have already passed through the horizontal result. Swapping the two
		// calls would fit the heights against untransformed points.
		Calibration.vertical(change_verGNSS, verGRID, CE);
		// herror and verror are not reset for each row, so a V or X row tests the previous
		// horizontal error against the maximum again. That test cannot change the maximum.
		double verror = 0, herror = 0;
		int hi = 0, vi = 0;

		for (i = 0; i < cpinfoList.size(); i++) {
			BasicVO temp = new BasicVO();
			temp.setDATA_1(cpinfoList.get(i).GRIDName);
			if (cpinfoList.get(i).Method.equalsIgnoreCase("H")) {
				Point3d hp = CE.Calculate(horGNSS.get(hi));
				// The horizontal residual is the plan distance between the transformed GNSS point
				// and its grid point, so it is never negative. It is printed with three decimals,
				// for example 0.01234 shows as "0.012".
				herror = hp.Get2dDistance(horGRID.get(hi));

				temp.setDATA_2(String.format("%.3f", herror));
				temp.setDATA_3("");
				hi++;		
			} else if (cpinfoList.get(i).Method.equalsIgnoreCase("V")) {
				Point3d vp = CE.Calculate(verGNSS.get(vi));
				temp.setDATA_2("");
				// The vertical residual keeps its sign. A transformed height of 10.125 against a
				// grid height of 10.100 gives "0.025", and the reverse gives "-0.025".
				verror = vp.z - verGRID.get(vi).z;
				temp.setDATA_3(String.format("%.3f",verror));
				vi++;
			} else if (cpinfoList.get(i).Method.equalsIgnoreCase("H,V")) {
				Point3d hp = CE.Calculate(horGNSS.get(hi));
				herror = hp.Get2dDistance(horGRID.get(hi));
				temp.setDATA_2(String.format("%.3f", herror));
				
				Point3d vp = CE.Calculate(verGNSS.get(vi));
				verror = vp.z - verGRID.get(vi).z;
				temp.setDATA_3(String.format("%.3f", verror));
				
				hi++;
				vi++;
			} else if (cpinfoList.get(i).Method.equalsIgnoreCase("X")) {
				temp.setDATA_2("");
				temp.setDATA_3("");
			} else {
				// A pair with any other method stays in cpinfoList but gets no row in mData.
				continue;
			}
			String methodname = cpinfoList.get(i).Method.toString();
			temp.setDATA_4(methodname);
			
			mData.add(temp);    
			// 최대 에러값을 검사한다 최대에러값보다 에러값이 크면 그 에러값을 최대에러값으로 바꿔준다 
			if (Math.abs(herror) > Math.abs(maxHerror)) {
				// The comparison uses magnitudes but stores the signed value, so -0.050 replaces a
				// maximum of 0.030.
				maxHerror = herror;
			}
			if (Math.abs(verror) > Math.abs(maxVerror)) {
				maxVerror = verror;
			}
		}
		// calcheck is raised as soon as any row is listed. The exit button and the apply branch
		// lower it again.
		if(mData.size() > 0) {
			Constants.calcheck = true;
		}
		
		// invalidate forces a redraw even if the adapter reports no structural change.
		adapter.notifyDataSetChanged();
		lv_CalibrationPoint.invalidate();	
	}
	//맵컨트롤에있는 포인트를 불러오는 메소드
    private Point3d GetPointFromMapcontrolOri(String PointName) {
    	// Builds a TM point for a point name from GetLatLon's result. It returns null when the
    	// name is not found, and a new point otherwise. Coordinates are rounded to 3 decimals via string
    	// formatting, e.g. 123.45678 becomes 123.457.
    	double xx,yy,zz;
    	BasicVO resultVO = GetLatLon(PointName);
    	if (resultVO.getDATA_4() == null || resultVO.getDATA_4().equals("")) {
    		return null;
    	}
    	// Values marked "LLH" are passed to WGS84LLHToTM. The out y value becomes x and the out x
    	// value becomes y.
    	if(resultVO.getDATA_4().equals("LLH")) {//판단해서 경위도포인트인지 판단하고 
    		xx = Double.valueOf(resultVO.getDATA_1());
    		yy = Double.valueOf(resultVO.getDATA_2());
    		
    		// The height is rounded before the conversion too, so 31.49987 is passed in as 31.5.
    		zz = Double.parseDouble(FunctionClass.getdoublePoint_0_3f(Double.valueOf(resultVO.getDATA_3())));
    		
    		OutDouble outx = new OutDouble(0);
    		OutDouble outy = new OutDouble(0);
    		OutDouble outz = new OutDouble(0);
    		
    		MainActivity.GL.WGS84LLHToTM(xx, yy, zz, outx, outy, outz);
    		
    		xx = Double.parseDouble(FunctionClass.getdoublePoint_0_3f(outy.getValue()));
    		yy = Double.parseDouble(FunctionClass.getdoublePoint_0_3f(outx.getValue()));
    	}else {//경위도포인트가아니여서 오프셋을 더해줘서 TM좌표로 불러옴
    		// The point offsets from settings are added only in the TM branch, and a null or empty
    		// setting counts as zero. For example, an x of 1000.0 with an X offset of "200" gives
    		// 1200.0.
    		double Xoffset = 0, Yoffset = 0;
    		if (Constants.CurrentSettings.getmPointOffset_X() != null && !Constants.CurrentSettings.getmPointOffset_X().equals("")) {
        		Xoffset = Double.valueOf(Constants.CurrentSettings.getmPointOffset_X());
        	}
        	if (Constants.CurrentSettings.getmPointOffset_Y() != null && !Constants.CurrentSettings.getmPointOffset_Y().equals("")) {
        		Yoffset = Double.valueOf(Constants.CurrentSettings.getmPointOffset_Y());
        	}
    		xx = Double.valueOf(resultVO.getDATA_1());
    		yy = Double.valueOf(resultVO.getDATA_2());
            zz = Double.valueOf(resultVO.getDATA_3());
    		
            xx = xx + Xoffset;
            yy = yy + Yoffset;
    	}
    	Point3d p3 = new Point3d(xx, yy, zz);
    	return p3;   
    }
	/**
	 * Static form of the fitting half of setListView, needing no fragment instance. Points are
	 * looked up with GetPointFromMapcontrol on MainActivity.map, and pairs with a missing point
	 * are removed from the caller's own list. A new CalibrationElement is fitted horizontally and
	 * then vertically on the GNSS points after the horizontal transform. No residuals are
	 * computed.
	 */
	public static CalibrationElement GetCalElement(ArrayList<CalibrationPointInfo> cpl) {
		CalibrationElement ce = new CalibrationElement();
		ArrayList<Point3d> horGNSS = new ArrayList<Point3d>(), verGNSS = new ArrayList<Point3d>(), horGRID = new ArrayList<Point3d>(), verGRID = new ArrayList<Point3d>();
		//cal.csv에서 파일을 읽어왔을때 
		for (int i = 0; i < cpl.size(); i++) {
			//cpl의 i번째 도로파일의 정보를 positinfo로 저장한다
			CalibrationPointInfo calibInfo = cpl.get(i);
			//각각의 포인트별 수치정보를 불러온다
			Point3d p1 = GetPointFromMapcontrol(MainActivity.map, calibInfo.GNSSName);
			Point3d p2 = GetPointFromMapcontrol(MainActivity.map, calibInfo.GRIDName);
			
			//읽어온 도로파일의 GNSS점좌표와 GRID점좌표가 null이 아변 ->포인트가있다면
			if (p1 != null && p2 != null) {
				//메소드를 확인한다 -> H인경우 horizontal GNSS에 수평좌표,GRID좌표를 넣어줌
				if (calibInfo.Method.equalsIgnoreCase("H")) {
					horGNSS.add(p1);
					horGRID.add(p2);
				//메소드를 확인한다 -> V인경우 Verticalr GNSS에 수직좌표,GRID좌표를 넣어줌
				} else if (calibInfo.Method.equalsIgnoreCase("V")) {
					verGNSS.add(p1);
					verGRID.add(p2);
				//메소드를 확인한다 -> H,V인경우 Horizontal Vertical GNSS와 GRID에 수평좌표,수직좌표,GRID좌표를 넣어줌
				} else if (calibInfo.Method.equalsIgnoreCase("H,V")) {
					horGNSS.add(p1);
					horGRID.add(p2);
					verGNSS.add(p1);
					verGRID.add(p2);
				}
			//읽어온 도로파일의 GNSS점좌표와 GRID점좌표가 null 일경우 ->포인트가없다면
			} else {
				//읽어온 파일에서 해당 위치의 정보를 삭제하고 
				cpl.remove(i);
				//한개의 정보가 읽어들어왔을때의 오류현상을 방지하기위해서 i를 -1해줌
				i--;
			}
		}
		// 수평과 수직좌표를 CE이라는 객체에 모두 넣어준다 .
		Calibration.horizontal(horGNSS, horGRID, ce);
		// CE에 의해서 계산이 끝난 값에 수직좌표만 넣어줌
		ArrayList<Point3d> change_verGNSS = ce.Calculate(verGNSS);
		// 실제 GRID측정좌표와 계산된 좌표로 수직계산을 끝냄 
		Calibration.vertical(change_verGNSS, verGRID, ce);

		return ce;
	}
	/**
	 * Same fit as GetCalElement, but it reads the coordinates stored in each pair, as filled by
	 * ReadCalCSV or AddCoordinateToCalInfo, instead of searching the map by name.
	 */
	public static CalibrationElement GetCalElementCpl(ArrayList<CalibrationPointInfo> cpl) {
		CalibrationElement ce = new CalibrationElement();
		ArrayList<Point3d> horGNSS = new ArrayList<Point3d>(), verGNSS = new ArrayList<Point3d>(), horGRID = new ArrayList<Point3d>(), verGRID = new ArrayList<Point3d>();

		for (int i = 0; i < cpl.size(); i++) {
			CalibrationPointInfo calibInfo = cpl.get(i);
			
			Point3d p1 = calibInfo.GNSSPoint.clone();
			Point3d p2 = calibInfo.GRIDPoint.clone();

			if (p1 != null && p2 != null) {
				if (calibInfo.Method.equalsIgnoreCase("H")) {
					horGNSS.add(p1);
					horGRID.add(p2);
					
				} else if (calibInfo.Method.equalsIgnoreCase("V")) {
					verGNSS.add(p1);
					verGRID.add(p2);
					
				} else if (calibInfo.Method.equalsIgnoreCase("H,V")) {
					horGNSS.add(p1);
					horGRID.add(p2);
					verGNSS.add(p1);
					verGRID.add(p2);
					
				}
			} else {
				cpl.remove(i);
				i--;
			}
		}
		Calibration.horizontal(horGNSS, horGRID, ce);
		// 수직 좌표는 GNSS좌표에 수직 결과를 적용시켰을때를 가져온다 
		ArrayList<Point3d> change_verGNSS = ce.Calculate(verGNSS);
		Calibration.vertical(change_verGNSS, verGRID, ce);

		return ce;
	}
	/**
	 * Sets the coordinate system from the file's section first, then reads the pairs with their
	 * stored coordinates and fits them with GetCalElementCpl. A missing or unreadable file leaves
	 * the list empty, and the element is fitted from empty lists.
	 */
	public static CalibrationElement SetCalibrationWithFile(String CalibrationFilePath) {
		ArrayList<CalibrationPointInfo> cpinfoList = new ArrayList<CalibrationPointInfo>();
		SettingCalCSVCoordinate(CalibrationFilePath);
		ReadCalCSV(CalibrationFilePath,cpinfoList);
		CalibrationElement calibElement = GetCalElementCpl(cpinfoList);
		return calibElement;
	}

	//맵컨트롤에있는 포인트를 불러오는 메소드
	private static String quoteLiteral(String value) {
		// Doubles each single quote so a point name can sit inside the quoted filter text, for
		// example O'Neil becomes O''Neil. Null stays null.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Searches every layer whose name contains "_point" but not "_point_deleted", "_Road" or
	 * "_Offset" for point features named PN. Later matches overwrite the same VO, so the last one
	 * found wins. DATA_1 to DATA_3 hold the coordinates as text, and DATA_4 tells
	 * GetPointFromMapcontrolOri how to read them. With no match, DATA_4 is never set.
	 */
	public BasicVO GetLatLon(String PN) {
		BasicVO tempVO = new BasicVO();
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			// map에 있는 Layer가 point일경우
			if(MainActivity.map.GetLayer(i).GetName().contains("point")) {
				FeatureLayer fLayer = (FeatureLayer) MainActivity.map.GetLayer(i);
				String name = fLayer.GetName();
				if (!name.contains("_point_deleted")) {
					if (name.contains("_point") && !name.contains("_Road") && !name.contains("_Offset")) {
						DataSet dataset = fLayer.GetDataSet();
						FeatureDataSet featuredataset = (FeatureDataSet) dataset;
						QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + quoteLiteral(PN) + "'");
						FeatureCursor featureCursor = featuredataset.Search(qf, null);
						// A null cursor skips the layer, and the search goes on with the next
						// layer.
						if (featureCursor != null) {
							featureCursor.MoveFirst();
							Feature feature = featureCursor.MoveNext();
							while (feature != null) {
								try {
									KGeometryType geotype = feature.GetGeometry().GetGeometryDefine().GetGeometryType();
									if (geotype == KGeometryType.KGTPoint) {
										//위도 경도 좌표가 있는경우
										if(feature.GetFieldValue(9).GetAsString() != null &&
												!feature.GetFieldValue(9).GetAsString().equals("") &&
												feature.GetFieldValue(10).GetAsString() != null &&
												!feature.GetFieldValue(10).GetAsString().equals("") &&
												feature.GetFieldValue(16).GetAsString() != null && 
												!feature.GetFieldValue(16).GetAsString().equals("")) {
											// Reached only when fields 9, 10 and 16 are all
											// non-empty. Otherwise the geometry's x, y and z are
											// used, rounded to three decimals, and marked "TM".
											tempVO.setDATA_1(feature.GetFieldValue(9).GetAsString());
											tempVO.setDATA_2(feature.GetFieldValue(10).GetAsString());
											tempVO.setDATA_3(feature.GetFieldValue(16).GetAsString());//경위도포인트의 고도를 get
											
											OutDouble geoid = new OutDouble(0);
											
											// When field 17 is null or not "TS", the geoid value
											// that GetWGS84GeoidFromFile returns for the selected
											// model is subtracted from the height. For example,
											// 55.0 minus 23.5 gives "31.5", and DATA_4 becomes
											// "LLH". A "TS" feature keeps fields 9 and 10 but
											// takes its height from the geometry and is marked
											// "TM".
											if(feature.GetFieldValue(17) == null || !feature.GetFieldValue(17).GetAsString().equals("TS")) {
												MainActivity.GL.GetWGS84GeoidFromFile(Double.valueOf(tempVO.getDATA_1()), Double.valueOf(tempVO.getDATA_2()), geoid, Constants.SelectedGeoidModel);
												double tempZ = Double.valueOf(tempVO.getDATA_3()) - geoid.getValue();
												tempVO.setDATA_3(String.valueOf(tempZ));
												tempVO.setDATA_4("LLH");
											}else{//위도경도점이 아닌 토탈스테이션측량으로 찍은 포인트의 경우 고도를 그대로 get
												Point pt = (Point) feature.GetGeometry();
												tempVO.setDATA_3(String.valueOf(pt.GetZ()));
												tempVO.setDATA_4("TM");
											}
										}else{
											//위도경도좌표가 없을경우 TM좌표
											Point points = (Point) feature.GetGeometry();
											Point3d p3 = new Point3d();
											String xStr = String.format("%.3f", points.GetX());
											String yStr = String.format("%.3f", points.GetY());
											p3.setX(Double.valueOf(xStr));
											p3.setY(Double.valueOf(yStr));
											p3.setZ(Double.valueOf(String.format("%.3f", points.GetZ())));
											tempVO.setDATA_1(String.valueOf(p3.getX()));
											tempVO.setDATA_2(String.valueOf(p3.getY()));
											tempVO.setDATA_3(String.valueOf(p3.getZ()));
											tempVO.setDATA_4("TM");
										}
									}
			                    }catch (Exception ex) {
			                    	// A failure on one feature is swallowed and the cursor moves
			                    	// on to the next match.
			                    	ex.toString();
			                    }
								feature = featureCursor.MoveNext();
							}
						}
					}
				}
			}
		}
		
		return tempVO;
	}
	
	/**
	 * Clears field 4 on every point feature whose Pointmemo equals the Calibration string, in the
	 * same layers GetLatLon searches. Callers run it before marking the current pairs again with
	 * changeMemo, so points of pairs that are gone lose the mark.
	 */
	public static void RemoveMemo() {
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			// map에 있는 Layer가 point일경우
			if(MainActivity.map.GetLayer(i).GetName().contains("point")) {
				FeatureLayer fLayer = (FeatureLayer) MainActivity.map.GetLayer(i);
				String name = fLayer.GetName();
				if (!name.contains("_point_deleted")) {
					if (name.contains("_point") && !name.contains("_Road") && !name.contains("_Offset")) {
						DataSet dataset = fLayer.GetDataSet();
						FeatureDataSet featuredataset = (FeatureDataSet) dataset;
						QueryFilter qf = QueryFilter.CreateQueryFilter("Pointmemo = '" + MainActivity.mainActivity.getString(R.string.Calibration) + "'");
						FeatureCursor featureCursor = featuredataset.Search(qf, null);
						if (featureCursor != null) {
							featureCursor.MoveFirst();
							Feature feature = featureCursor.MoveNext();
							while (feature != null) {
								try {
									KGeometryType geotype = feature.GetGeometry().GetGeometryDefine().GetGeometryType();
									if (geotype == KGeometryType.KGTPoint) {
										// Each feature gets its own edit session, which is opened,
										// saved and closed before the cursor advances.
										FeatureDataSource featuredatasource = (FeatureDataSource) featuredataset.GetDataSource();
							            featuredatasource.StartEdit();
							            featuredatasource.StartEditOperation();
							            feature.SetFieldValue(4, new DataString(""));
							            feature.Save();
							            featuredatasource.StopEditOperation();
							            featuredatasource.StopEdit(true);
									}
			                    }catch (Exception ex) {}
								feature = featureCursor.MoveNext();
                            }
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Writes Memo into field 4 of every point feature named PN in those layers. An empty Memo
	 * clears the mark, as the delete branch of ConfirmDialog does.
	 */
	public static void changeMemo(String PN,String Memo) {
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			// map에 있는 Layer가 point일경우
			if(MainActivity.map.GetLayer(i).GetName().contains("point")) {
				FeatureLayer fLayer = (FeatureLayer) MainActivity.map.GetLayer(i);
				String name = fLayer.GetName();
				if (!name.contains("_point_deleted")) {
					if (name.contains("_point") && !name.contains("_Road") && !name.contains("_Offset")) {
						DataSet dataset = fLayer.GetDataSet();
						FeatureDataSet featuredataset = (FeatureDataSet) dataset;
						QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + quoteLiteral(PN) + "'");
						FeatureCursor featureCursor = featuredataset.Search(qf, null);
						if (featureCursor != null) {
							featureCursor.MoveFirst();
							Feature feature = featureCursor.MoveNext();
							while (feature != null) {
								try {
									KGeometryType geotype = feature.GetGeometry().GetGeometryDefine().GetGeometryType();
									if (geotype == KGeometryType.KGTPoint) {
										FeatureDataSource featuredatasource = (FeatureDataSource) featuredataset.GetDataSource();
							            featuredatasource.StartEdit();
							            featuredatasource.StartEditOperation();
							            feature.SetFieldValue(4, new DataString(Memo));
							            feature.Save();
							            featuredatasource.StopEditOperation();
							            featuredatasource.StopEdit(true);
									}
			                    }catch (Exception ex) {}
								feature = featureCursor.MoveNext();
							}
						}
					}
				}
			}
		}
	}
	
	// 클릭 리스너
	public void onClick(View v) {
		// Dispatches the five buttons by view id; any other id does nothing.
		int get_id = v.getId();
		switch (get_id) {
		case R.id.btn_exit:
			// Leaves at once when there are no pairs or nothing changed. Otherwise ConfirmDialog
			// opens in "exit" mode, which matches none of its named modes and so goes back on OK.
			if(cpinfoList.size()==0 || !isChange) {
				getActivity().onBackPressed();	
			}else{
				// The mode string "exit" reaches the last branch of ConfirmDialog.onClick.
				Dialog apd = new ConfirmDialog(getActivity(), getString(R.string.Exit), getString(R.string.msg_exit_calibration), "exit");
				apd.show();	
			}
			// calcheck is lowered even when the dialog is shown and then cancelled.
			Constants.calcheck = false;
			break;
		case R.id.btn_add_pnt:
			// Adding pairs needs CHECK_ENGINE to be set; otherwise only the login message appears.
			if(Constants.CHECK_ENGINE) {
				CalibrationPointAddDialog sfd = new CalibrationPointAddDialog(getActivity());
				sfd.show();
			} else {
				Toast.makeText(getActivity(), getString(R.string.msg_login_need), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_show_result:
			// Passes the fitted values of CE and maxVerror as extras, so the result screen shows
			// the state of the last setListView.
			Intent intent = new Intent(getActivity(), CalibrationResultActivity.class);
			intent.putExtra("scale", CE.scale);
			intent.putExtra("angle", CE.theta);
			intent.putExtra("deltax", CE.deltaE);
			intent.putExtra("deltay", CE.deltaN);
			intent.putExtra("dN", CE.dN);
			intent.putExtra("dE", CE.dE);
			intent.putExtra("dH", CE.dH);
			intent.putExtra("maxVerticalError", maxVerror);
			startActivity(intent);
			break;
		case R.id.btn_calibration_apply:
			if(Constants.CHECK_ENGINE) {
				// Counts pairs per component: H,V counts for both, while X and other methods count
				// for neither. For example, three H pairs and one V pair give Hcount 3, which is
				// enough to apply. Two H,V pairs give 2 and 2, which only leads to the "3point"
				// dialog that stores the pairs without applying them.
				int Hcount = 0, Vcount = 0;
				for(int i = 0; i < cpinfoList.size(); i++) {
					if(cpinfoList.get(i).Method.equalsIgnoreCase("V")) {
						Vcount++;
					//수평 H 인경우 ->horizontal
					}else if(cpinfoList.get(i).Method.equalsIgnoreCase("H")) {
						Hcount++;
					//수평,수직 H,V 인경우
					}else if(cpinfoList.get(i).Method.equalsIgnoreCase("H,V")) {
						Vcount++;
						Hcount++;
					}
				}
				//V,H 둘 다 없는 경우
				if(Vcount<1 && Hcount<1) {
					// With no H or V pair at all, the "3point" path is offered with the undo
					// message. On OK it also leaves the fragment.
					Dialog apd = new ConfirmDialog(getActivity(), getString(R.string.confrim_apply), getString(R.string.msg_calibration_undo), "3point");
					apd.show();
				//V,H 둘 다 세개 미만으로 들어왔을 경우
				}else if(Vcount<3 && Hcount<3) {
					// Both counts are below three here, so this dialog's cancel button is hidden
					// and OK still stores the pairs unapplied.
					Dialog apd = new ConfirmDialog(getActivity(), getString(R.string.confrim_apply), getString(R.string.msg_calibration_must_enter_3point), "3point");
					apd.show();
				}else{//그이외의 경우 ->apply
					Dialog apd = new ConfirmDialog(getActivity(), getString(R.string.confrim_apply), getString(R.string.msg_is_apply), "apply");
					apd.show();
					// calcheck is lowered as soon as the dialog opens, before the user confirms.
					Constants.calcheck = false;
				}
			//엔진인증이 되지않은 경우
			}else{
				Toast.makeText(getActivity(), getString(R.string.msg_login_need), Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.btn_calibration_release:
			// Stores CE with the "false" flag as both the current and the recent calibration info,
			// and clears calibrationApply before leaving.
			Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(CE,"false"), true);
			Constants.CurrentSettings.setRecentCalibrationInfo(new CalibrationInfo(CE,"false"));
			MainActivity.calibElement = CE;
			MainActivity.calibrationApply = false;
			getActivity().onBackPressed();
			break;
		default:
			break;
		}
	}

	/**
	 * Records the pressed row for onContextItemSelected and returns false, so the press stays
	 * unconsumed and the context menu still opens.
	 */
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		select_item = position;
		return false;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		// Item ids 0 and 1 are matched by onContextItemSelected as delete and edit.
		menu.setHeaderTitle(getString(R.string.SelectMenu));
		menu.add(0, 0, 0, getString(R.string.Delete));
		menu.add(0, 1, 0, getString(R.string.Edit));
		
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// mData and cpinfoList are indexed with the same select_item, so a row must sit at the
		// same index as its pair.
		pointName = mData.get(select_item).getDATA_1();
		
		
		String methodName = mData.get(select_item).getDATA_4();
		switch (item.getItemId()) {
		case 0:// 삭 제
			// isChange is raised before the user confirms. The removal itself happens in the
			// "longclickdelete" branch of ConfirmDialog.
			isChange = true;
			Dialog apd = new ConfirmDialog(getActivity(), getString(R.string.Delete), pointName+ getString(R.string.msg_delete_confirm), "longclickdelete");
			apd.show();
			break;
		case 1://수 정
			isChange = true;
			// renewal false keeps cpinfoList when this view is rebuilt after the edit fragment
			// returns. It also stops onDestroyView from running RemoveCpList on the way out.
			renewal = false;
			CalibrationPointInfo cpi = cpinfoList.get(select_item);
			Bundle pbundle = new Bundle();
			pbundle.putString("gridname", cpi.GRIDName);
			pbundle.putString("gnssname", cpi.GNSSName);
			pbundle.putString("methodname",methodName);
			pbundle.putInt("mode", EditMode);
			pbundle.putParcelableArrayList("calibrationpointinfo", cpinfoList);
			Fragment newCalEditfrag = new CalibrationEditActivity();
			newCalEditfrag.setArguments(pbundle);
			// The edit fragment replaces this one in the back stack and later returns its pair
			// through onEditPoint or onActivityResult.
			MainActivity.ReplaceFragment(newCalEditfrag, true, CalibrationEditActivity.TAG, 0, 0);
			break;
		}
		return super.onContextItemSelected(item);
	}

	/**
	 * RemoveCpList runs only when renewal is true. The add and edit paths set it false before
	 * replacing this fragment, so their round trip leaves the pairs and the map points alone.
	 */
	public void onDestroyView() {
		if (renewal) {
			RemoveCpList();
		}
		super.onDestroyView();
	}

	/**
	 * Appends a returned pair, or in EditMode replaces the pair at select_item, then refreshes. A
	 * failure while reading the extras is printed, and the list is refreshed unchanged.
	 * onEditPoint does the same from a Bundle.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (resultCode == Calibration_Activity) {
			// A result without a mode extra is treated as an added pair.
			int mode = data.getIntExtra("mode", AddMode);
			if (mode == AddMode) {
				try {
					String GridName = data.getStringExtra("gridname");
					String GridCode = data.getStringExtra("gridcode");
					String GnssName = data.getStringExtra("gnssname");
					String GnssCode = data.getStringExtra("gnsscode");
					String CalMethod = data.getStringExtra("method");
					
					CalibrationPointInfo cl = new CalibrationPointInfo(GridName, GridCode, GnssName, GnssCode, CalMethod);
					cpinfoList.add(cl);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				setListView();
			} else if (mode == EditMode) {
				try {
					String GridName = data.getStringExtra("gridname");
					String GridCode = data.getStringExtra("gridcode");
					String GnssName = data.getStringExtra("gnssname");
					String GnssCode = data.getStringExtra("gnsscode");
					String CalMethod = data.getStringExtra("method");
					
					CalibrationPointInfo cl = new CalibrationPointInfo(GridName, GridCode, GnssName, GnssCode, CalMethod);
					// set replaces in place, so the edited pair keeps its position and select_item
					// stays valid.
					cpinfoList.set(select_item, cl);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				setListView();
			}
		}
	}

	//인터페이스를 상속하여 리스너를 추가할 수 있음 
	class CalibrationPointAddDialog extends Dialog implements android.view.View.OnClickListener {
		/**
		 * Chooser with three buttons: the first opens the edit fragment for a new pair, the second
		 * imports pairs from a .cal file, and the third only closes the chooser.
		 */
		public CalibrationPointAddDialog(Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);// 제목 없애기
			setContentView(R.layout.calibration_select_dlg);

			InitView();
		}
		
		Button btn_add_calibrationpoint;
		Button btn_load_calibration;
		Button btn_exit;
		
		private void InitView() {
			btn_add_calibrationpoint = (Button) findViewById(R.id.btn_first_button);
			btn_add_calibrationpoint.setOnClickListener(this);
			
			btn_load_calibration = (Button) findViewById(R.id.btn_second_button);
			btn_load_calibration.setOnClickListener(this);
			
			btn_exit = (Button) findViewById(R.id.btn_third_button);
			btn_exit.setOnClickListener(this);
		}
		
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_first_button:
				// Same hand-off as the edit entry of the context menu, but in AddMode with blank
				// names, so the edit fragment starts empty.
				isChange = true;
				renewal = false;
				
				CalibrationActivity.this.passbundle = new Bundle();
				CalibrationActivity.this.passbundle.putString("gridname", "");
				CalibrationActivity.this.passbundle.putString("gnssname", "");
				CalibrationActivity.this.passbundle.putString("methodname", "");
				CalibrationActivity.this.passbundle.putInt("mode", AddMode);
				CalibrationActivity.this.passbundle.putParcelableArrayList("calibrationpointinfo", cpinfoList);
				
				Fragment newCalEditfrag = new CalibrationEditActivity();
				newCalEditfrag.setArguments(CalibrationActivity.this.passbundle);
				MainActivity.ReplaceFragment(newCalEditfrag, true, CalibrationEditActivity.TAG, 0, 0);
				this.dismiss();
				break;
			case R.id.btn_second_button:
				isChange =true;
				// isChange is raised before any file is picked, so even a cancelled import makes
				// the exit button ask for confirmation.
				FileOpen();
				this.dismiss();
				break;
			case R.id.btn_third_button:
				this.dismiss();
				break;
			}
			this.dismiss();
		}

		String _path = "";
		String _fileName = "";

		/**
		 * Path changes in the picker are ignored; only the selection listener records a path and a
		 * file name.
		 */
		private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {
			@Override
			public void onChanged(String path) {
			}
		};

		private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() {
			@Override
			public void onSelected(String path, String fileName)  {
				// Kept until the OK button reads them. The cancel button and an import of a file
				// other than CalibrationFileName reset both to "", so a later OK without a new
				// selection shows the select-a-file message.
				_path = path;
				_fileName = fileName;
			}
		};

		public void FileOpen() {
			// The visible rows are cleared before a file is chosen. They come back through
			// setListView when the picker closes or a file is loaded.
			mData.clear();
			FileList _FileList = new FileList(getActivity());
			_FileList.setPath(Environment.getExternalStorageDirectory() + "/SmartTopo/Calibration/", "calibration");
			_FileList.setOnPathChangedListener(_OnPathChanged);
			_FileList.setOnFileSelected(_OnFileSelected);
			_FileList.setSelector(R.drawable.code_edit_one_selector);
			_FileList.setBackgroundColor(Color.WHITE);
			_FileList.setFocusable(true);
			_FileList.setFocusableInTouchMode(true);

			AlertDialog.Builder aDialog = new AlertDialog.Builder(getActivity());
			aDialog.setTitle(getString(R.string.from_file_add));
			aDialog.setView(_FileList);
			aDialog.setNegativeButton(getString(R.string.Ok), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						String openedCalibration = Constants.CurrentSettings.getCalibrationName();
						// The file that settings name as the current calibration cannot be
						// imported again this way.
						if(_fileName.equals(openedCalibration)) {			
							Toast.makeText(getActivity(), getString(R.string.msg_cannot_add_calibrationfile), Toast.LENGTH_SHORT).show();
						} else {
							// Both a folder and a file name must have been picked; otherwise only
							// a message appears.
							if (!_path.equals("") && !_fileName.equals("")) {
								AlertDialog.Builder alert_confirm = new AlertDialog.Builder(getActivity());
						    	alert_confirm.setMessage(_fileName + getString(R.string.msg_file_add)).setCancelable(false).setPositiveButton(getString(R.string.Ok),
						        new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										// The file's pairs, with their stored coordinates, replace
										// the list entirely.
										cpinfoList = new ArrayList<CalibrationPointInfo>();
										ReadCalCSV(_path + _fileName, cpinfoList);
										
										// Choosing the file that is already being edited only
										// reloads its pairs from disk, which drops any edits not
										// yet written.
										if(_fileName.equals(CalibrationFileName)) {
											Toast.makeText(getActivity(), getString(R.string.msg_using_file), Toast.LENGTH_SHORT).show();
											CalibrationActivity.this.setListView();
										} else {
											//선택한 filename 이 currentcallibration 의 이름과 다르다면
											CalibrationFileName = _fileName;
											
											//불러올 cal 파일이름이 현재 작업의 cal파일 이름과 다를경우 
											if(!CalibrationFileName.equalsIgnoreCase(Constants.CurrentSettings.getOpenedJob() + ".cal")){
												// For a file other than the job's own .cal, the
												// coordinate system switches to the file's and
												// points from an earlier import are deleted. This
												// file's points are then added to the map, renamed
												// where a name is taken, remembered in
												// tempCpinfoList, and the file is rewritten with the
												// possibly renamed pairs.
												SettingCalCSVCoordinate(_path+_fileName);											
												Constants.CurrentSettings.applyCoordSystem();
												
												// 이전에 불러와 추가했던 점들을 삭제한다
												if (tempCpinfoList != null && tempCpinfoList.size() > 0) {
													// Only the points of the previous import are
													// deleted; points that already existed on the map
													// are never in tempCpinfoList.
													RemoveCpList(tempCpinfoList);
												}
												// 해당 개수가 쌓아 있는 파일의 GNSS , GRID 점을 옮겨준다.
												FileCalibrationPointAdd(cpinfoList);
												
												// A separate list of the same entries, so later
												// additions to or removals from cpinfoList do not
												// change which points RemoveCpList deletes.
												tempCpinfoList = (ArrayList<CalibrationPointInfo>) cpinfoList.clone();
												notClickedBack = true;
												WriteCalCSV(cpinfoList,CalibrationFileName);
											}
											// renewal is restored, so leaving afterwards runs the
											// cleanup in onDestroyView.
											renewal = true;
											CalibrationActivity.this.setListView();
											_path = "";
											_fileName = "";
										}
									}
								}).setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										_path = "";
										_fileName = "";
									}
								});
						    	AlertDialog alert = alert_confirm.create();
						    	alert.show();
							} else {
								Toast.makeText(getActivity(), getString(R.string.msg_select_calibrationfile), Toast.LENGTH_SHORT).show();
							}								
						}
				} catch (Exception e) {
				}
				}
			});
			adlg = aDialog.create();
			adlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					CalibrationActivity.this.setListView();
				}
			});
			adlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
			adlg.show();
		}
	}

	//어답터 
	public class CalibrationAdapter extends ArrayAdapter<BasicVO> {
		/**
		 * getCount and getItem read the outer mData field directly, so the adapter always reflects
		 * the current contents of that list.
		 */
		public CalibrationAdapter(Context context, int resource,List<BasicVO> objects) {
			super(context, resource, objects);
		}
		
		public int getCount() {
			return mData.size();
		}

		public BasicVO getItem(int position) {
			return mData.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View mView = convertView;
			ViewHolder Holder;
			// A row is inflated and its four text views are cached in a ViewHolder only when no
			// recycled view is given; recycled rows reuse the cached views.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mView = inflater.inflate(R.layout.calibration_griditem, null);

				Holder = new ViewHolder();

				Holder.txt_point = (TextView) mView.findViewById(R.id.point_name);
				Holder.txt_horizontal_error = (TextView) mView.findViewById(R.id.horizontal_error);
				Holder.txt_vertical_error = (TextView) mView.findViewById(R.id.vertical_error);
				Holder.txt_method = (TextView) mView.findViewById(R.id.calibration_method);
				mView.setTag(Holder);
			} else {
				Holder = (ViewHolder) mView.getTag();
			}
			Holder.txt_point.setText(mData.get(position).getDATA_1());
			
			Holder.txt_horizontal_error.setText(mData.get(position).getDATA_2());
			Holder.txt_vertical_error.setText(mData.get(position).getDATA_3());
			Holder.txt_method.setText(mData.get(position).getDATA_4());
			Holder.clicked = mData.get(position).getBOOL_1();
			if(Holder.clicked){
				view.setBackgroundColor(Color.CYAN);
			}else{
				view.setBackgroundColor(Color.TRANSPARENT);
			}
			return mView;
		}

		private class ViewHolder {
			TextView txt_point;
			TextView txt_horizontal_error;	
			TextView txt_vertical_error;
			TextView txt_method;
			boolean clicked;
		}
	}
	
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Runs the update calls of RunningCalibrationThread off the UI thread behind a progress
	 * dialog. The argument "true" selects the two ForCalibration calls and anything else the two
	 * ForJobconfig calls. Neither pair runs unless both point offsets are set in settings.
	 */
	private class CalibrationThread extends AsyncTask<String, String, String> {
		ProgressDialog pDlg;
		RunningCalibrationThread CT = new RunningCalibrationThread();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.CREATE_NEW_CALIBRATION_DLG));
		}

		@Override
		protected String doInBackground(String... params) {
			if (Constants.CurrentSettings.getmPointOffset_X() != null && !Constants.CurrentSettings.getmPointOffset_X().equals("")&& Constants.CurrentSettings.getmPointOffset_Y() != null && !Constants.CurrentSettings.getmPointOffset_Y().equals("")) {
				//JOBCONFIG에서 부른게아니면 캘리변경
				if(params[0].equals("true")) {
					CT.polylineChangeForCalibration();
					CT.PointDataEditForCalibration();
				}else{
					CT.polylineChangeForJobconfig();
					CT.PointDataEditForJobConfig();
				}
				
			}
			return null;
		}

		@Override
		protected void onPostExecute(String str) {
			super.onPostExecute(str);
			pDlg.dismiss();
		}
	}

	/**
	 * Shared OK/Cancel dialog whose OK action depends on mode. "apply" stores and applies CE, a
	 * mode containing "3point" stores CE unapplied, "longclickdelete" removes the selected pair,
	 * and any other mode, such as "exit", just goes back. Cancel only closes the dialog.
	 */
	@SuppressLint("DefaultLocale")
	class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {
		Button btn_ok;
		Button btn_cancel;
		TextView tv_title, tv_text;
		String title = "";
		String mainText = "";
		String mode = "";

		public ConfirmDialog(Context context, String ctitle, String cmainText, String cmode) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);// 제목 없애기
			setContentView(R.layout.ok_cancel_dlg);

			title = ctitle;
			mainText = cmainText;
			mode = cmode;

			InitView();
		}

		private void InitView() {
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_text = (TextView) findViewById(R.id.tv_text);
			btn_ok = (Button) findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);
			btn_cancel = (Button) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);
			
			tv_title.setText(title);
			tv_text.setText(mainText);
			// The cancel button is hidden only for the must-enter-three-points message, so that
			// dialog can only be closed with OK, which still stores the pairs.
			if (mode.contains("3point") && mainText.equals(getString(R.string.msg_calibration_must_enter_3point))) {
				btn_cancel.setVisibility(Button.GONE);
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_ok:
				if (mode.equals("apply")) {
					// The "true" flag marks the calibration as applied, unlike the "false" used by
					// the "3point" and release paths.
					Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(CE, "true"), true);
					Constants.CurrentSettings.setCalibrationName(CalibrationFileName, true);
					Constants.CurrentSettings.setRecentCalibrationName(CalibrationFileName, true);
					
					// All existing calibration marks are cleared before the current pairs are
					// marked, so points of removed pairs lose their mark.
					RemoveMemo();
					for(int i = 0; i < cpinfoList.size(); i++) {
						String GNSSName = cpinfoList.get(i).GNSSName;
						String GRIDName = cpinfoList.get(i).GRIDName;
						changeMemo(GNSSName, MainActivity.mainActivity.getString(R.string.Calibration));
						changeMemo(GRIDName, MainActivity.mainActivity.getString(R.string.Calibration));
					}
					
					MainActivity.calibElement = CE;
					MainActivity.calibrationApply = true;
					
					// CEEquivalence(oldCE) picks the target. When true, the coordinate section of
					// CalibrationFileName is read back and the pairs are written to that file.
					// Otherwise the calibration name becomes the job's own .cal and the pairs are
					// written there.
					if(CE.CEEquivalence(oldCE)) {
						SettingCalCSVCoordinate(Environment.getExternalStorageDirectory().getPath() + "/SmartTopo/Calibration/" + CalibrationFileName);
	            		Constants.CurrentSettings.applyCoordSystem();
	            		WriteCalCSV(cpinfoList,CalibrationFileName);
					}else{
						Constants.CurrentSettings.setCalibrationName(Constants.CurrentSettings.getOpenedJob() + ".cal", true);
						WriteCalCSV(cpinfoList,Constants.CurrentSettings.getOpenedJob() + ".cal");
					}
					// 진행 대화상자를 띄우고 보정 결과를 데이터에 적용함
					new CalibrationThread().execute("true");
					// When getNaverMapUsed is true, the offset of the NaverMap layer is
					// recalculated through MainActivity.calibElement, which was assigned above.
					if (Constants.CurrentSettings.getNaverMapUsed()) {
						SetNaverOffsetCalibration(MainActivity.map);
					}
					//notClickedBack ->0  onDestroy에 적용이 안됨
					notClickedBack = false;
					// notClickedBack is cleared before onBackPressed leads to onDestroyView and
					// RemoveCpList, so the imported points stay on the map.
					getActivity().onBackPressed();
				} else if (mode.contains("3point")) {
					for(int i = 0; i < cpinfoList.size(); i++) {
						String GNSSName = cpinfoList.get(i).GNSSName;
						String GRIDName = cpinfoList.get(i).GRIDName;
						changeMemo(GNSSName, MainActivity.mainActivity.getString(R.string.Calibration));
						changeMemo(GRIDName, MainActivity.mainActivity.getString(R.string.Calibration));
					}
					// The pairs are stored with the "false" flag and calibrationApply is cleared,
					// but the file and names are still updated as in the apply path.
					Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(CE, "false"), true);
					Constants.CurrentSettings.setCalibrationName(CalibrationFileName, true);
					Constants.CurrentSettings.setRecentCalibrationName(CalibrationFileName, true);
					
					MainActivity.calibElement = CE;
					MainActivity.calibrationApply = false;
					
					SettingCalCSVCoordinate(Environment.getExternalStorageDirectory().getPath() + "/SmartTopo/Calibration/" + CalibrationFileName);

					WriteCalCSV(cpinfoList, CalibrationFileName);
					
					// "false" selects the ForJobconfig calls in CalibrationThread.
					new CalibrationThread().execute("false");
					
					if (Constants.CurrentSettings.getNaverMapUsed()) {
						SetNaverOffsetCalibration(MainActivity.map);
					}
					// Only the no-pairs undo message leaves the fragment; the must-enter message
					// keeps it open for more pairs.
					if(mainText.equals(getString(R.string.msg_calibration_undo))) {
						notClickedBack = false;
						getActivity().onBackPressed();
					}
				} else if(mode.contains("longclickdelete")) {
					// The memos of the pair's two points are cleared before the pair is removed,
					// because the entry supplies their names.
					changeMemo(cpinfoList.get(select_item).GNSSName, "");
					changeMemo(cpinfoList.get(select_item).GRIDName, "");
					// Removing shifts the later pairs down, and setListView then rebuilds the rows
					// so they match again.
					cpinfoList.remove(select_item);
					setListView();
					adapter.notifyDataSetChanged();
				} else {
					getActivity().onBackPressed();
					
				}
				this.dismiss();
				break;
			case R.id.btn_cancel:
				this.dismiss();
				break;
			default:
				this.dismiss();
				break;
			}
		}
	}

	/**
	 * Drops the pairs without touching the map or the rows until the next setListView.
	 */
	public void ClearcalData() {
		cpinfoList = new ArrayList<CalibrationPointInfo>();
	}

	/**
	 * Cleanup run from onDestroyView. Unless an apply or undo has cleared notClickedBack, it
	 * deletes from the map every point of the last imported file. It then reloads the pairs of the
	 * calibration named in settings and marks their points again.
	 */
	public void RemoveCpList() {
		int i;
		if(notClickedBack) {
			if(tempCpinfoList != null) {
				for(i = 0; i < tempCpinfoList.size(); i++) {
					String GNSSName = tempCpinfoList.get(i).GNSSName;
					DeletePoint(GNSSName);
					String GRIDName = tempCpinfoList.get(i).GRIDName;
					DeletePoint(GRIDName);
				}
			}
			// With no calibration named in settings, or no such file, cpinfoList stays empty and
			// nothing is marked.
			cpinfoList = new ArrayList<CalibrationPointInfo>();
			
			Settings s = Constants.CurrentSettings;
			CalibrationFileName = s.getCalibrationName();
			if (!CalibrationFileName.equalsIgnoreCase("")) {
				String path = Environment.getExternalStorageDirectory().getPath() + "/SmartTopo/Calibration/" + CalibrationFileName;
				if (new File(path).exists() && new File(path).isFile()) {
					ReadCalCSV(path, cpinfoList);
				}
			}
			// The reloaded pairs are marked without a prior RemoveMemo, so marks on other points
			// remain.
			if(cpinfoList!=null) {
				for(i = 0; i < cpinfoList.size(); i++) {
					String GNSSName = cpinfoList.get(i).GNSSName;
					String GRIDName = cpinfoList.get(i).GRIDName;
					changeMemo(GNSSName, MainActivity.mainActivity.getString(R.string.Calibration));
					changeMemo(GRIDName, MainActivity.mainActivity.getString(R.string.Calibration));
				}				
			}
		}
	}
	
	/**
	 * Deletes both points of each listed pair from the map and then empties the list in place, so
	 * the caller's tempCpinfoList no longer names them.
	 */
	public void RemoveCpList(ArrayList<CalibrationPointInfo> CpinfoList) {
		for(int i = 0; i < CpinfoList.size(); i++) {
			String GNSSName = CpinfoList.get(i).GNSSName;
			DeletePoint(GNSSName);
			String GRIDName = CpinfoList.get(i).GRIDName;
			DeletePoint(GRIDName);
		}
		CpinfoList.clear();
	}
	
	/**
	 * Deletes every point feature named pointname from the layers GetLatLon searches, each in its
	 * own edit session. A failure on one feature is ignored and the next match is tried.
	 */
	public void DeletePoint(String pointname) {
		String PointName = pointname;
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			// map에 있는 Layer가 point일경우
			if(MainActivity.map.GetLayer(i).GetName().contains("point")) {
				FeatureLayer fLayer = (FeatureLayer) MainActivity.map.GetLayer(i);
				String name = fLayer.GetName();
				if (!name.contains("_point_deleted")) {
					if (name.contains("_point") && !name.contains("_Road") && !name.contains("_Offset")) {
						DataSet dataset = fLayer.GetDataSet();
						FeatureDataSet featuredataset = (FeatureDataSet) dataset;
						// The name is quoted through quoteLiteral, so a name containing a single
						// quote still forms a valid filter.
						QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + quoteLiteral(PointName) + "'");
						FeatureCursor featureCursor = featuredataset.Search(qf, null);
						if (featureCursor != null) {
							featureCursor.MoveFirst();
							Feature feature = featureCursor.MoveNext();
							while (feature != null) {
								try {
									KGeometryType geotype = feature.GetGeometry().GetGeometryDefine().GetGeometryType();
									if (geotype == KGeometryType.KGTPoint) {
										FeatureDataSource featuredatasource = (FeatureDataSource) featuredataset.GetDataSource();
							            featuredatasource.StartEdit();
							            featuredatasource.StartEditOperation();
							            feature.Delete();
							            featuredatasource.StopEditOperation();
							            featuredatasource.StopEdit(true);
									}
			                    }catch (Exception ex) {}
								feature = featureCursor.MoveNext();
							}
						}
					}
				}
			}
		}
		
	}
	
	/**
	 * Returns the first point feature named PointName in feature layers whose name contains
	 * "_point" but neither "delete" nor "-". Null means no such point. Unlike
	 * GetPointFromMapcontrolOri, it adds no offset and does no rounding.
	 */
	public static Point3d GetPointFromMapcontrol(Map swiftmap, String PointName) {
		
		//메인 맵컨트롤
		for (int i = 0; i < swiftmap.GetLayerCount(); i++) {
			//swiftmap의 i번째 레이어의 type이 featurelayer
			if (swiftmap.GetLayer(i).GetType() == LayerType.LTFeature) {
				//i번째 레이어의 타입을 featurelayer->fLeyer에 저장
				FeatureLayer fLayer = (FeatureLayer) swiftmap.GetLayer(i);
				// fLayer에 해당 레이어의 이름  check
				String layername = fLayer.GetName();
				//레이어의 이름 check
				if (!layername.contains("delete") && !layername.contains("-")) {
					if (layername.contains("_point")) {
						// 포인트 객체
						DataSet dataset = fLayer.GetDataSet();
						// 포인트객체를 featuredataset에 저장
						FeatureDataSet featuredataset = (FeatureDataSet) dataset;
						// featuredataset에 쿼리스 포인트를 통해 pointname에 해당하는 값을 변수에 더해줌
						QueryFilter qf = QueryFilter.CreateQueryFilter("PointName = '" + quoteLiteral(PointName) + "'");
						//featureCursor는 featuredataset을 통해 qf에 해당하는 name들을 검색함
						FeatureCursor featureCursor = featuredataset.Search(qf, null);
						// feature cursor 에 해당하는 값이 있다면!
						if (featureCursor != null) {
							featureCursor.MoveFirst();
							// feature변수는 feature 커서의 문자열을 한줄씩 가져와서 ==>geometry를 들고올것
							Feature feature = featureCursor.MoveNext();
							while (feature != null) {
								// geometry를 통해 geotype을 가져옴
								KGeometryType geotype = feature.GetGeometry().GetGeometryDefine().GetGeometryType();
								//그 기하구조의 타입이 맞을경우
								if (geotype == KGeometryType.KGTPoint) {
									try {
										Point point1 = (Point) feature.GetGeometry();
										double xx = point1.GetX();
										double yy = point1.GetY();
										double zz = point1.GetZ();
										
										// For coordinate systems 1 and 3, which CoordinateToString
										// names as LATLONG systems, the stored values go through
										// WGS84LLHToTM with out x as x and out y as y. Other
										// systems are returned as stored.
										if(Constants.CurrentSettings.getCoordSystem() == 1 || Constants.CurrentSettings.getCoordSystem() == 3 ) {
											OutDouble outx = new OutDouble(0);
						                    OutDouble outy = new OutDouble(0);
						                    OutDouble outz = new OutDouble(0);
						                    
						                    MainActivity.GL.WGS84LLHToTM(xx, yy, zz, outx, outy, outz);
						                    
						                    xx = outx.getValue();
						                    yy = outy.getValue();
										}
										
										Point3d p3 = new Point3d(xx, yy, zz);
										return p3;
										
									} catch (Exception ex) {
										// A failed conversion is printed, and the search continues
										// with the next matching feature.
										ex.printStackTrace();
									}
								}
								feature = featureCursor.MoveNext();
							}
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Same search as GetPointFromMapcontrol, but it returns the stored values unconverted.
	 * WriteCalCSV uses it for systems 1 and 3, both to check that every point exists and to write
	 * the raw coordinates.
	 */
	public static Point3d GetPointFromMapcontrolWriteLLH(Map swiftmap, String PointName) {
			
			//메인 맵컨트롤
			for (int i = 0; i < swiftmap.GetLayerCount(); i++) {
				//swiftmap의 i번째 레이어의 type이 featurelayer
				if (swiftmap.GetLayer(i).GetType() == LayerType.LTFeature) {
					//i번째 레이어의 타입을 featurelayer->fLeyer에 저장
					FeatureLayer fLayer = (FeatureLayer) swiftmap.GetLayer(i);
					// fLayer에 해당 레이어의 이름  check
					String layername = fLayer.GetName();
					//레이어의 이름 check
					if (!layername.contains("delete") && !layername.contains("-")) {
						if (layername.contains("_point")) {
							// 포인트 객체
							DataSet dataset = fLayer.GetDataSet();
							// 포인트객체를 featuredataset에 저장
							FeatureDataSet featuredataset = (FeatureDataSet) dataset;
							// featuredataset에 쿼리스 포인트를 통해 pointname에 해당하는 값을 변수에 더해줌
							QueryFilter qf = QueryFilter.CreateQueryFilter("PointName = '" + quoteLiteral(PointName) + "'");
							//featureCursor는 featuredataset을 통해 qf에 해당하는 name들을 검색함
							FeatureCursor featureCursor = featuredataset.Search(qf, null);
							// feature cursor 에 해당하는 값이 있다면!
							if (featureCursor != null) {
								featureCursor.MoveFirst();
								// feature변수는 feature 커서의 문자열을 한줄씩 가져와서 ==>geometry를 들고올것
								Feature feature = featureCursor.MoveNext();
								while (feature != null) {
									// geometry를 통해 geotype을 가져옴
									KGeometryType geotype = feature.GetGeometry().GetGeometryDefine().GetGeometryType();
									//그 기하구조의 타입이 맞을경우
									if (geotype == KGeometryType.KGTPoint) {
										try {
											Point point1 = (Point) feature.GetGeometry();
											double xx = point1.GetX();
											double yy = point1.GetY();
											double zz = point1.GetZ();
											Point3d p3 = new Point3d(xx, yy, zz);
											return p3;
											
										} catch (Exception ex) {
											ex.printStackTrace();
										}
									}
									feature = featureCursor.MoveNext();
								}
							}
						}
					}
				}
			}
			return null;
		}
	
	/**
	 * Takes a pair returned by CalibrationEditActivity as a Bundle. AddMode appends the pair and
	 * raises calcheck; EditMode replaces the pair at select_item. renewal is left false, so the
	 * next onCreateView keeps this list and the next onDestroyView skips RemoveCpList.
	 */
	public void onEditPoint(Bundle bundle) {
		int mode = bundle.getInt("mode", AddMode);
		if (mode == AddMode) {
			try {
				String GridName = bundle.getString("gridname");
				String GridCode = bundle.getString("gridcode");
				String GnssName = bundle.getString("gnssname");
				String GnssCode = bundle.getString("gnsscode");
				String CalMethod = bundle.getString("method");
				CalibrationPointInfo cl = new CalibrationPointInfo(GridName, GridCode, GnssName, GnssCode, CalMethod);
				cpinfoList.add(cl);
				Constants.calcheck = true;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			setListView();
		} else if (mode == EditMode) {
			try {
				String GridName = bundle.getString("gridname");
				String GridCode = bundle.getString("gridcode");
				String GnssName = bundle.getString("gnssname");
				String GnssCode = bundle.getString("gnsscode");
				String CalMethod = bundle.getString("method");
				CalibrationPointInfo cl = new CalibrationPointInfo(GridName, GridCode, GnssName, GnssCode, CalMethod);
				cpinfoList.set(select_item, cl);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			setListView();
		}
		renewal = false;
	}
	
	/**
	 * Moves every point feature of every feature layer through calilelement, except features whose
	 * field 0 equals a GRID name in cpiList, so those grid points keep their coordinates. A
	 * failing feature is printed and skipped.
	 */
	public void CalApply(MapControl m_MapControl, CalibrationElement calilelement,ArrayList<CalibrationPointInfo> cpiList) {
        for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
            if (m_MapControl.GetMap().GetLayer(i).GetType() == LayerType.LTFeature) {
                FeatureLayer fLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
                DataSet dataset = fLayer.GetDataSet();
                FeatureDataSet featuredataset = (FeatureDataSet) dataset;
                // A null filter searches the whole dataset, so every feature is visited, not just
                // named points.
                FeatureCursor featureCursor = featuredataset.Search(null, null);
                if (featureCursor != null) {
                    featureCursor.MoveFirst();
                    Feature feature = featureCursor.MoveNext();
                    while (feature != null) {
                        KGeometryType geotype = feature.GetGeometry().GetGeometryDefine().GetGeometryType();
                        if (geotype == KGeometryType.KGTPoint) {
                        	try {
                                String name = feature.GetFieldValue(0).GetAsString();
                                if (!IsExistGridPoint(name, cpiList)) {
                                    Point point1 = (Point) feature.GetGeometry();
                                    double x = point1.GetX();
                                    double y = point1.GetY();
                                    double z = point1.GetZ();
                                    Point3d CalPoint = calilelement.Calculate(new Point3d(x, y, z));
                                    Point geo = new Point(false, false);
                                    geo.SetX(CalPoint.x);
                                    geo.SetY(CalPoint.y);
                                    geo.SetZ(CalPoint.z);
                                    FeatureDataSource featuredatasource = (FeatureDataSource) fLayer.GetDataSet().GetDataSource();
                                    featuredatasource.StartEdit();
                                    featuredatasource.StartEditOperation();
                                    // The new geometry replaces the old one inside its own edit
                                    // session for each feature.
                                    feature.SetGeometry(geo);
                                    featuredatasource.StopEditOperation();
                                    featuredatasource.StopEdit(true);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        feature = featureCursor.MoveNext();
                    }
                }
            }
        }
    }
	
	/**
	 * Exact, case-sensitive comparison against GRID names only; a GNSS name never matches.
	 */
	public boolean IsExistGridPoint(String name, ArrayList<CalibrationPointInfo> cpiList) {
        boolean bl = false;

        for (int i = 0; i < cpiList.size(); i++) {
            if (cpiList.get(i).GRIDName.equals(name)) {
                bl = true;
                break;
            }
        }
        return bl;
    }
	
    /**
     * Overwrites the job's CalibrationPoint.csv with one tab-separated line per pair, holding GRID
     * name, GRID code, GNSS name, GNSS code and method, for example "P1\tC1\tG1\tC2\tH,V". No
     * coordinates are written; setListView looks them up by name. Returns false for an empty job
     * path or a write error.
     */
    public boolean WriteCSV(ArrayList<CalibrationPointInfo> cpiList) {
        FileOutputStream fOut = null;
        OutputStreamWriter outWriter = null;
        CalibrationPointInfo cpi;
        //기존 저장해놓았던 파일이 사라져도 WriteCSV함수를 사용할때 자동으로 해당 위치에 저장데이터 csv 를 생성함 
        try {
        	Settings s = Constants.CurrentSettings;
            String jobPath = s.getOpenedJobPath();
            if ("".equals(jobPath)) {
                return false;
            } else {
                File file = new File(jobPath + "/" + "CalibrationPoint.csv");
                fOut = new FileOutputStream(file);
                outWriter = new OutputStreamWriter(fOut);

                for (int idx = 0; idx < cpiList.size(); idx++) {
                    cpi = cpiList.get(idx);
                    // The method "H,V" contains a comma, not a tab, so it survives as one field
                    // when the line is split again.
                    String str = cpi.GRIDName + "\t" + cpi.GRIDCode + "\t" + cpi.GNSSName + "\t" + cpi.GNSSCode + "\t" + cpi.Method + "\n";
                    outWriter.append(str);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != outWriter)
                try {
                    outWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (null != fOut)
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return true;
    }

    // 작업 폴더의 CalibrationPoint.csv를 읽어 cpiList에 더해줌
	public boolean ReadCSV(ArrayList<CalibrationPointInfo> cpiList) {
        // Appends to cpiList without clearing it. Returns false for an empty job path, a missing
        // file or a read error.
        FileInputStream fin = null;
        InputStreamReader inReader = null;
        BufferedReader br = null;
        String strLine;
        try {
            Settings s = Constants.CurrentSettings;
            String jobPath = s.getOpenedJobPath();
            if ("".equals(jobPath)) {
                return false;
            } else {
                File file = new File(jobPath + "/" + "CalibrationPoint.csv");
                if (file.exists()) {
                	
                    fin = new FileInputStream(file);
                    inReader = new InputStreamReader(fin);
                    br = new BufferedReader(inReader);

                    while ((strLine = br.readLine()) != null) {
                        String[] temp = strLine.split("\t");
                        // Only lines that split into exactly five tab fields become pairs, so a
                        // blank line or a line with an extra tab is skipped.
                        if (temp.length == 5) {
                            cpiList.add(new CalibrationPointInfo(temp[0], temp[1], temp[2], temp[3], temp[4]));
                        }
                    }
                } else {
                	return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != br)
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (null != inReader)
                try {
                    inReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (null != fin)
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return true;
    }
    //calibrationpoint.csv 파일을 읽을 새로 만듬
	public static boolean ReadCSV(ArrayList<CalibrationPointInfo> cpiList,String filepath) {
        // Same five-field reading as the job-folder version, but from any path;
        // PreCalibrationCheck uses it. Returns false only for a missing file or a read error.
        FileInputStream fin = null;
        InputStreamReader inReader = null;
        BufferedReader br = null;
        String strLine;
        try {
        	File file = new File(filepath);
               //파일이 있다면
                if (file.exists()) {
                	
                	fin = new FileInputStream(file);
                    inReader = new InputStreamReader(fin);
                    br = new BufferedReader(inReader);

                    while ((strLine = br.readLine()) != null) {
                        String[] temp = strLine.split("\t");
                        if (temp.length == 5) {
                            cpiList.add(new CalibrationPointInfo(temp[0], temp[1], temp[2], temp[3], temp[4]));
                        }
                    }
                } else {
                	return false;
                }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != br)
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (null != inReader)
                try {
                    inReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (null != fin)
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return true;
    }
	
	/**
	 * Reads a .cal file as GRID/GNSS line pairs: a line whose first tab field is "GRID" is taken
	 * together with the next line. Both lines need exactly eight tab fields. Fields 1, 5 and 7 of
	 * the GRID line and fields 1 and 5 of the GNSS line build the pair, with coordinates parsed
	 * from fields 2 to 4; field 6 is not read. Every other line, including the coordinate-system
	 * and parameter sections, is skipped.
	 */
	public static boolean ReadCalCSV(String path,ArrayList<CalibrationPointInfo> cpiList) {
        FileInputStream fin = null;
        InputStreamReader inReader = null;
        BufferedReader br = null;
        String GNSSstrLine,GRIDstrLine;
    	
        try {
        	if ("".equals(path)) {
        		return false;
        	} else {
        		File file = new File(path);
        		if (file.exists()) {
        			fin = new FileInputStream(file);
        			inReader = new InputStreamReader(fin);
        			br = new BufferedReader(inReader);
        			while (true) {
	        		    	GRIDstrLine = br.readLine();
	        		    	if (null != GRIDstrLine) {
	        		    		String[] gridtemp = GRIDstrLine.split("\t");
	        		    		if(gridtemp.length > 0 && gridtemp[0].equalsIgnoreCase("GRID")) {
	        		    			String[] gnsstemp = null;
	        		    			// The next line is used as the GNSS half even if the pair is
	        		    			// then rejected, so it is never checked again as a GRID line.
	        		    			GNSSstrLine = br.readLine();
	        		    			if(null!=GNSSstrLine) {
	        		    				gnsstemp = GNSSstrLine.split("\t");
	        		    			}
	        		    			try {
	        		    				// A pair with the wrong field count is skipped. A number
	        		    				// that fails to parse is printed, and that pair is skipped
	        		    				// too.
	        		    				if(!(gridtemp.length == 8) || !(gnsstemp.length == 8)) {
	           			    				continue;
           			    				}
	        		    				
	        		    				Point3d Gridpoint = new Point3d(Double.parseDouble(gridtemp[2]),Double.parseDouble(gridtemp[3]),Double.parseDouble(gridtemp[4]));
	        		    				Point3d Gnsspoint = new Point3d(Double.parseDouble(gnsstemp[2]),Double.parseDouble(gnsstemp[3]),Double.parseDouble(gnsstemp[4]));
	        		    			
	           			    			// The GRID line's method is used; the method on the GNSS
	           			    			// line is ignored.
	           			    			cpiList.add(new CalibrationPointInfo(gridtemp[1], gridtemp[5],Gridpoint, gnsstemp[1], gnsstemp[5], Gnsspoint, gridtemp[7]));
	        		    			}catch(Exception e) {
	        		    				e.printStackTrace();
	        		    			}
	        		    		}
	        		    	}else {
	        		    		
	        		    		break;
	        		    	}
        		    }
    			} else {
    				return false;
    			}
			}
			
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != br)
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (null != inReader)
                try {
                    inReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (null != fin)
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return true;
	}
	
	/**
	 * Overwrites SmartTopo/Calibration/FileName with two lines per pair. Each line holds the tag
	 * (GRID or GNSS), name, the point's ToString with tabs, code, the Calibration string and
	 * method. After the pairs come a "//coordinatesystem//" line followed by the
	 * CoordinateToString text, and a "//parameter//" line followed by the stored calibration info
	 * joined by commas.
	 */
	public static boolean WriteCalCSV(ArrayList<CalibrationPointInfo> cpiList, String FileName) {
        FileOutputStream fOut = null;
        OutputStreamWriter outWriter = null;
        CalibrationPointInfo cpi;
        //기존 저장해놓았던 파일이 사라져도 WriteCalCSV함수를 사용할때 자동으로 해당 위치에 cal 파일을 생성함 
        try {
        	Settings s = Constants.CurrentSettings;
        	String path = Environment.getExternalStorageDirectory().getPath() +"/SmartTopo/Calibration/" + FileName;
        	if ("".equals(path)) {
                return false;
            } else {
                File file = new File(path);
                if(s.getCoordSystem() == 1 || s.getCoordSystem() == 3) {
                	for (int idx = 0; idx < cpiList.size(); idx++) {
                        cpi = cpiList.get(idx);
                        // Each point is searched twice here and again below, so a large list costs
                        // four map searches per pair.
                        if (GetPointFromMapcontrolWriteLLH(MainActivity.map, cpi.GRIDName) == null || GetPointFromMapcontrolWriteLLH(MainActivity.map, cpi.GNSSName) == null) {
                            return false;
                        }
                    }
                }
                fOut = new FileOutputStream(file);
                outWriter = new OutputStreamWriter(fOut);
                
                // Latitude/longitude systems write raw map coordinates. A pair whose point is
                // missing from the map stops the write before the file is opened, with false returned.
                if(s.getCoordSystem() == 1 || s.getCoordSystem() == 3) {
                	for (int idx = 0; idx < cpiList.size(); idx++) {
                        cpi = cpiList.get(idx);
                        Point3d gridPt = GetPointFromMapcontrolWriteLLH(MainActivity.map, cpi.GRIDName);
                        Point3d gnssPt = GetPointFromMapcontrolWriteLLH(MainActivity.map, cpi.GNSSName);
                        String str = "GRID" + "\t" + cpi.GRIDName + "\t" + gridPt.ToString("\t") + "\t" + cpi.GRIDCode +
                        		"\t" + MainActivity.mainActivity.getString(R.string.Calibration) + "\t" + cpi.Method  + "\n"+
                        		"GNSS" + "\t" + cpi.GNSSName + "\t" + gnssPt.ToString("\t") + "\t" + cpi.GNSSCode + 
                        		"\t" + MainActivity.mainActivity.getString(R.string.Calibration) + "\t" + cpi.Method  + "\n";
                        outWriter.append(str);
                    }
                }else{
                	for (int idx = 0; idx < cpiList.size(); idx++) {
                        cpi = cpiList.get(idx);
                        String str = "GRID" + "\t" + cpi.GRIDName + "\t" + cpi.GRIDPoint.ToString("\t") + "\t" + cpi.GRIDCode +
                        		"\t" + MainActivity.mainActivity.getString(R.string.Calibration) + "\t" + cpi.Method  + "\n"+
                        		"GNSS" + "\t" + cpi.GNSSName + "\t" + cpi.GNSSPoint.ToString("\t") + "\t" + cpi.GNSSCode + 
                        		"\t" + MainActivity.mainActivity.getString(R.string.Calibration) + "\t" + cpi.Method  + "\n";
                        outWriter.append(str);
                    }
                }
                
                //CPI 마지막에 coordinatesystem 넣어주기
                String coordsystem = "//coordinatesystem//"+"\n" + CoordinateToString(s) +"\n";
                // The section marker must stay exactly "//coordinatesystem//", because
                // SettingCalCSVCoordinate matches the whole line.
                outWriter.append(coordsystem);
                
                // Taken from settings, not from the pairs, so callers store the new calibration
                // info before writing, as ConfirmDialog does.
                String param = "//parameter//" + "\n" + s.getCalibrationInfo().ToString(",");
                outWriter.append(param);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != outWriter)
                try {
                    outWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            if (null != fOut)
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return true;
    }
		
	/**
	 * Copies each pair's GNSS and GRID coordinates from the map through GetPointFromMapcontrol,
	 * which converts them for systems 1 and 3. A point that is not found leaves that side's stored
	 * coordinate as it was.
	 */
	public static void AddCoordinateToCalInfo(Map swiftmap, ArrayList<CalibrationPointInfo> cpiList) {
		for (int i = 0; i < cpiList.size(); i++) {
			// 기존의 정보를 받아온다 
			CalibrationPointInfo cpi = cpiList.get(i);
			// GNSS점과 GRID점의 변수를 만들어준다
			Point3d p1 = new Point3d(), p2 = new Point3d();
			// 정보를 맵에서 받아온다 .
			p1 = GetPointFromMapcontrol(swiftmap, cpi.GNSSName);
			p2 = GetPointFromMapcontrol(swiftmap, cpi.GRIDName);
			if(null!=p1) {
				cpi.GNSSPoint = p1.clone();
			}
			if(null!=p2) {
				cpi.GRIDPoint = p2.clone();
			}
		}
	}
	
	/**
	 * Produces the text that SettingCalCSVCoordinate parses back. Systems 0 and 2 give a datum
	 * name, a slash and a zone name, for example system 0 zone 2 gives "GRS80_TM/Zone3" and system
	 * 2 zone 4 gives "Bessel_TM/CHEJU". System 1 gives "GRS80_LATLONG", and any other value gives
	 * "Bessel_LATLONG".
	 */
	public static String CoordinateToString(Settings s) {
		int coordSys = s.getCoordSystem();
		int zone = s.getZone();
		String strCoord = "";
		if(coordSys == 0) {//GRS80_TM
			strCoord+="GRS80_TM/";
			switch(zone) {
			case 0:
				strCoord+="Zone1";
				break;
			case 1:
				strCoord+="Zone2";
				break;
			case 2:
				strCoord+="Zone3";
				break;
			case 3:
				strCoord+="Zone4";
				break;
			}
		}else if(coordSys == 2) {//Bessel_TM
			strCoord+="Bessel_TM/";
			switch(zone) {
			case 0:
				strCoord+="Zone1";
				break;
			case 1:
				strCoord+="Zone2";
				break;
			case 2:
				strCoord+="Zone3";
				break;
			case 3:
				strCoord+="Zone4";
				break;
			case 4:
				strCoord+="CHEJU";
				break;	
			}
		}else if(coordSys == 1) {//GRS80_LATLONG
			strCoord+="GRS80_LATLONG";
		}else {//BESSEL_LATLONG
			strCoord+="Bessel_LATLONG";
		}
		return strCoord;
	}
	
	/**
	 * Scans the whole file for "//coordinatesystem//" lines and parses the line after each,
	 * starting from the current system and zone, so the last section wins. Settings change only if
	 * no unknown name was met. Then the system is set, the zone saved and
	 * Constants.COORDINATE_VALUE refreshed through applyCoordSystem. For example,
	 * "Bessel_TM/CHEJU" sets system 2 and zone 4, while "GRS80_TM/Zone9" leaves settings untouched
	 * and returns false.
	 */
	public static boolean SettingCalCSVCoordinate(String path) {
        FileInputStream fin = null;
        InputStreamReader inReader = null;
        BufferedReader br = null;
        boolean coordResult = true;
    	
        try {
        	Settings s = Constants.CurrentSettings;
        	
        	int coordSystem = s.getCoordSystem();
        	int zone = s.getZone();
        	
        	if ("".equals(path)) {
                return false;
            } else {
                File file = new File(path);
                if (file.exists()) {
                	fin = new FileInputStream(file);
                    inReader = new InputStreamReader(fin);
                    br = new BufferedReader(inReader);

                    String strLine;
                    while ((strLine = br.readLine()) != null) {
                    	if(strLine.equalsIgnoreCase("//coordinatesystem//")) {
                    		// Only the single line after the marker is read as the coordinate
                    		// system; the scan then goes on looking for further markers.
                    		strLine = br.readLine();
                    		String[] temp = strLine.split("/");
                    		// TM values must split into two parts on "/"; a single part is read only
                    		// as a latitude/longitude name. Example: "GRS80_TM/" splits to one part and is ignored.
                    		if(temp.length == 2) {
                    			if(temp[0].equalsIgnoreCase("GRS80_TM")) {
                    				coordSystem = 0;
                    				if(temp[1].equalsIgnoreCase("Zone1")) {
                    					zone = 0;
                    				}else if(temp[1].equalsIgnoreCase("Zone2")) {
                    					zone = 1;
                    				}else if(temp[1].equalsIgnoreCase("Zone3")) {
                    					zone = 2;
                    				}else if(temp[1].equalsIgnoreCase("Zone4")) {
                    					zone = 3;
                    				}else {
                    					coordResult = false;
                    				}
                    			}else if(temp[0].equalsIgnoreCase("Bessel_TM")) {
                    				coordSystem = 2;
                    				if(temp[1].equalsIgnoreCase("Zone1")) {
                    					zone = 0;
                    				}else if(temp[1].equalsIgnoreCase("Zone2")) {
                    					zone = 1;
                    				}else if(temp[1].equalsIgnoreCase("Zone3")) {
                    					zone = 2;
                    				}else if(temp[1].equalsIgnoreCase("Zone4")) {
                    					zone = 3;
                    				}else if(temp[1].equalsIgnoreCase("CHEJU")) {
                    					zone = 4;
                    				}
                    				else {
                    					coordResult = false;
                    				}                   				
                    			}else if(temp[0].equalsIgnoreCase("GRS80_LATLONG")) {
                    				coordSystem = 1;
                    			}else if(temp[0].equalsIgnoreCase("Bessel_LATLONG")) {
                    				coordSystem = 3;
                    			}
                    			else {
                    				coordResult = false;
                    			}
                    		}else if(temp.length == 1) {
                    			// An unknown single name changes nothing and, unlike an unknown
                    			// two-part value, does not make the result false.
                    			if(temp[0].equalsIgnoreCase("GRS80_LATLONG")) {
                    				coordSystem = 1;
                    			}else if(temp[0].equalsIgnoreCase("Bessel_LATLONG")) {
                    				coordSystem = 3;
                    			}
                    		}
                    	}
                    }
                    
                    // Settings are written only here, after the whole file has been read, so a
                    // failure partway through leaves them as they were.
                    if(coordResult) {
                    	s.setCoordSystem(coordSystem, false);
                    	s.setZone(zone, true);
                    	Constants.COORDINATE_VALUE = s.applyCoordSystem();
                    }
                } else {
                	return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (null != br)
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (null != inReader)
                try {
                    inReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            if (null != fin)
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }

        return coordResult;
	}
	
	/**
	 * Adds both points of each pair to MainActivity.map, first renaming any point whose name is
	 * taken, then clears all calibration marks and marks the pairs that remain. A taken name gets
	 * a "calb_N_" prefix: "P1" becomes "calb_0_P1", and then "calb_1_P1" if that is taken too.
	 * "cal_P1" becomes "calb_1_P1". Renamed names change the caller's entries in place. Returns
	 * false only for a null list.
	 */
	public static boolean FileCalibrationPointAdd(ArrayList<CalibrationPointInfo> cpl) {
		String CoordinateSys = "";
		// Systems 0 and 2 pass "XY" with y given before x. Any other system passes the
		// pseudepigrapha string with x before y. FirstAddPoint uses the same rule.
		if(Constants.CurrentSettings.getCoordSystem() == 2 || Constants.CurrentSettings.getCoordSystem() == 0) {
			CoordinateSys = "XY";
		}else {
			CoordinateSys = MainActivity.mainActivity.getString(R.string.pseudepigrapha);
		}	
		if(cpl!=null) {
			for(int i = 0; i < cpl.size(); i++) {
				CalibrationPointInfo cpi = cpl.get(i);
				
				// PointDuplicateCheck is asked again after each rename, so the counter keeps
				// rising until a free name is found or the length limit is reached.
				while(CalibrationAddPointActivity.PointDuplicateCheck(MainActivity.map, cpi.GNSSName)) {
					// Renaming stops once a name is longer than 18 characters. Such a pair is
					// later dropped from cpl, even if the long name is free.
					if (cpi.GNSSName.length()>18) {
						break;
					}
					if(!cpi.GNSSName.contains("cal_") && !cpi.GNSSName.contains("calb_")) {
						cpi.GNSSName ="calb_0_"+cpi.GNSSName;
					}else if(cpi.GNSSName.contains("cal_") && !cpi.GNSSName.contains("calb_")) {
						String []tempName = cpi.GNSSName.split("cal_");
						int countNum = tempName.length-1;
						cpi.GNSSName ="calb_"+ String.valueOf(countNum) +"_" + tempName[tempName.length-1];
					}else {
						String []tempName = cpi.GNSSName.split("calb_");
						int countNum =Integer.parseInt(tempName[tempName.length-1].substring(0, 1));
						cpi.GNSSName ="calb_"+ String.valueOf(countNum+1) + "_"+ tempName[tempName.length-1].substring(2);
					}
					cpl.get(i).GNSSName = cpi.GNSSName;
				}
				while(CalibrationAddPointActivity.PointDuplicateCheck(MainActivity.map, cpi.GRIDName)) {
					if (cpi.GRIDName.length()>18) {
						break;
					}
					if(!cpi.GRIDName.contains("cal_") && !cpi.GRIDName.contains("calb_")) {
						cpi.GRIDName ="calb_0_"+cpi.GRIDName;
					}else if(cpi.GRIDName.contains("cal_") && !cpi.GRIDName.contains("calb_")) {
						String []tempName = cpi.GRIDName.split("cal_");
						int countNum = tempName.length-1;
						cpi.GRIDName ="calb_"+ String.valueOf(countNum) +"_" + tempName[tempName.length-1];
					}else {
						String []tempName = cpi.GRIDName.split("calb_");
						int countNum =Integer.parseInt(tempName[tempName.length-1].substring(0, 1));
						cpi.GRIDName ="calb_"+ String.valueOf(countNum+1) + "_"+ tempName[tempName.length-1].substring(2);
					}
					cpl.get(i).GRIDName = cpi.GRIDName;
				}
				if (cpi.GNSSName.length()>18) {
					cpl.remove(i);
					i--;
					continue;
				}
				if (cpi.GRIDName.length()>18) {
					cpl.remove(i);
					i--;
					continue;
				}
				// Points are added only after both names were settled, so a pair dropped for
				// length adds neither point.
				if(CoordinateSys.equalsIgnoreCase(MainActivity.mainActivity.getString(R.string.pseudepigrapha))) {
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map,cpi.GNSSCode, cpi.GNSSName, Double.toString(cpi.GNSSPoint.x), Double.toString(cpi.GNSSPoint.y),Double.toString(cpi.GNSSPoint.z), CoordinateSys);
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map,cpi.GRIDCode, cpi.GRIDName, Double.toString(cpi.GRIDPoint.x), Double.toString(cpi.GRIDPoint.y),Double.toString(cpi.GRIDPoint.z), CoordinateSys);
				}else {
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map,cpi.GNSSCode, cpi.GNSSName, Double.toString(cpi.GNSSPoint.y), Double.toString(cpi.GNSSPoint.x),Double.toString(cpi.GNSSPoint.z), CoordinateSys);
					CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map,cpi.GRIDCode, cpi.GRIDName, Double.toString(cpi.GRIDPoint.y), Double.toString(cpi.GRIDPoint.x),Double.toString(cpi.GRIDPoint.z), CoordinateSys);
				}
			}
			
			RemoveMemo();
			
			for(int i = 0; i < cpl.size(); i++) {
				String GNSSName = cpl.get(i).GNSSName;
				String GRIDName = cpl.get(i).GRIDName;
				changeMemo(GNSSName, MainActivity.mainActivity.getString(R.string.Calibration));
				changeMemo(GRIDName, MainActivity.mainActivity.getString(R.string.Calibration));
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Like FileCalibrationPointAdd but with no renaming or marking. A point whose name is already
	 * on the map is left alone, so the existing point keeps its own coordinates rather than the
	 * file's.
	 */
	public void FirstAddPoint(ArrayList<CalibrationPointInfo> cpl) {
		String CoordinateSys = "";
		int i;
		if(cpl!=null) {
			if(Constants.CurrentSettings.getCoordSystem() == 2 || Constants.CurrentSettings.getCoordSystem() == 0) {
				CoordinateSys = "XY";
			}else {
				CoordinateSys = MainActivity.mainActivity.getString(R.string.pseudepigrapha);
			}	
			for(i = 0; i < cpl.size(); i++) {
				CalibrationPointInfo cpi = cpl.get(i);
				if(!CalibrationAddPointActivity.PointDuplicateCheck(MainActivity.map, cpi.GNSSName)) {
					if(CoordinateSys.equalsIgnoreCase(MainActivity.mainActivity.getString(R.string.pseudepigrapha))) {
						CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map,cpi.GNSSCode, cpi.GNSSName, Double.toString(cpi.GNSSPoint.x), Double.toString(cpi.GNSSPoint.y),Double.toString(cpi.GNSSPoint.z), CoordinateSys); 
					}else {
						CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map,cpi.GNSSCode, cpi.GNSSName, Double.toString(cpi.GNSSPoint.y), Double.toString(cpi.GNSSPoint.x),Double.toString(cpi.GNSSPoint.z), CoordinateSys);
					}
				}
				if(!CalibrationAddPointActivity.PointDuplicateCheck( MainActivity.map, cpi.GRIDName)) {
					if(CoordinateSys.equalsIgnoreCase(MainActivity.mainActivity.getString(R.string.pseudepigrapha))) {
						CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map,cpi.GRIDCode, cpi.GRIDName, Double.toString(cpi.GRIDPoint.x), Double.toString(cpi.GRIDPoint.y),Double.toString(cpi.GRIDPoint.z), CoordinateSys); 
					}else {
						CalibrationAddPointActivity.FindLayerPointAdd(MainActivity.map,cpi.GRIDCode, cpi.GRIDName, Double.toString(cpi.GRIDPoint.y), Double.toString(cpi.GRIDPoint.x),Double.toString(cpi.GRIDPoint.z), CoordinateSys);
					}
				}
			}
		}
	}
	
	// 작업 폴더에 CalibrationPoint.csv만 있고 cal 파일이 없으면 cal 파일로 옮겨줌
	public static void PreCalibrationCheck() {
		// Converts an old job once. When the job has CalibrationPoint.csv but no .cal of its own,
		// the pairs are read, filled with map coordinates and written as the job's .cal. The CSV
		// is then renamed to CalibrationPointMod.csv so the check finds nothing next time. The new
		// .cal becomes both the current and the recent calibration name.
		Settings s = Constants.CurrentSettings;
		String folderPath = Environment.getExternalStorageDirectory() + "/SmartTopo/";
        // The path is built from the opened job's name, so the check must run after a job is open.
        File cfile = new File(folderPath + "Jobs/" + s.getOpenedJob() + "/CalibrationPoint.csv");
        if (cfile.exists()) {
        	String calPath = folderPath + "Calibration/" +s.getOpenedJob() + ".cal";      	
            File calibration = new File(calPath);
            if(!calibration.exists()) {
            	ArrayList<CalibrationPointInfo> cpiList = new ArrayList<CalibrationPointInfo>();
            	
            	//CalibrationPoint.csv 파일을 cpiList 에 넣는다.
            	ReadCSV(cpiList,cfile.getPath());
            	AddCoordinateToCalInfo(MainActivity.map, cpiList);
            	
            	WriteCalCSV(cpiList, s.getOpenedJob() + ".cal");
            	File modfile = new File(folderPath + "Jobs/" + s.getOpenedJob() + "/CalibrationPointMod.csv");
            	cfile.renameTo(modfile);
            	
            	s.setCalibrationName(s.getOpenedJob() + ".cal", true);
            	s.setRecentCalibrationName(s.getOpenedJob() + ".cal", true);
            	
            }
        }
	}
	
	/**
	 * For each map offset entry named "NaverMap", in any case, passes its stored offset through
	 * MainActivity.calibElement and sets the resulting x and y as that layer's offset. An offset
	 * of (12.0, -3.0) is replaced by the point that the calibration maps (12.0, -3.0, 0) to.
	 * calibElement must therefore be assigned first, as both ConfirmDialog paths do.
	 */
	public static void SetNaverOffsetCalibration(Map swiftmap) {
		String layername = "NaverMap";
		
		ArrayList<MapOffset> mapoffset = Constants.CurrentSettings.getMapOffset();
		for(int i = 0; i < mapoffset.size(); i++) {
			if(mapoffset.get(i).getLayerName().equalsIgnoreCase(layername)) {
				String name = mapoffset.get(i).getLayerName();
				double mx = mapoffset.get(i).getBMapOffsetX();
				double my = mapoffset.get(i).getBMapOffsetY();
				// The layer is found by the entry's own name, so the map must hold a layer named
				// exactly that.
				int layerIndex = swiftmap.GetLayerIndex(name);
				Layer layer = swiftmap.GetLayer(layerIndex);
				Point3d p3d = new Point3d(mx, my, 0);
				Point3d calPoint = MainActivity.calibElement.Calculate(p3d);
				layer.GetDataSet().SetOffset(calPoint.x, calPoint.y);
			}
		}
	}
}
