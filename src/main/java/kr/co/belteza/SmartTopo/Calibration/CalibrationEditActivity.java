/*
 * Runs a screen for editing or adding one calibration pair: a grid point name, a GNSS point name
 * and an adjustment method. Names come from the fragment arguments, from point-list or key-in
 * dialogs written back through getKeyInPoint and SetPointNameWithList, or from a live measurement.
 * On apply, the pair is checked against the existing calibration list and point codes are looked
 * up in the map's feature layers. The result bundle then goes to the host activity's
 * GeoEventListener. During a measurement, ReadyCalibration locks the form and starts a
 * handler-driven timer, SetNowLocation feeds converted positions to SurveyModule, and
 * MeasureProgress or ForceSave update progress and unlock the form.
 */
package kr.co.belteza.SmartTopo.Calibration;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SpinnerAdapter;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopo.Tools.ElapsedTimer;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.QueryFilter;

public class CalibrationEditActivity extends Fragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	/**
	 * Holds the most recently created instance; onCreate sets it and nothing in this class clears
	 * it.
	 */
	public static CalibrationEditActivity cFragment = null;
	public static String TAG = "CALIBRATIONEDIT";
	private View view = null;
	private ViewGroup viewGroup;
	Adapter adapter;

	private RelativeLayout rl_forcesave;

	private Button btn_Exit;
	private Button btn_Apply;
	private ImageButton btn_Force_Save;
	private ImageButton btn_Survey_Stop;
	private NSSpinner spn_Grid;
	private NSSpinner spn_GNSS;
	private Spinner spn_Method;
	private TextView txt_Elapsed_Time;
	private TextView txt_Count;
	private TextView txt_end_count;
	private ProgressBar progressbar;

	Dialog pointDialog;
	BroadcastReceiver bcaster;

	SpinnerAdapter adapterGrid;
	SpinnerAdapter adapterGnss;
	SpinnerAdapter adapterMethod;

	String gridname;
	String gnssname;
	ArrayList<BasicVO> mData;
	ArrayList<String> gridlist = null;
	ArrayList<String> gnsslist = null;
	ArrayList<String> methodlist = null;

	private Bundle passbundle;
	ArrayList<CalibrationPointInfo> cpInfoList;

	/**
	 * Compared in onClick against the literals 0 (edit) and 1 (add), which equal EditMode and
	 * AddMode.
	 */
	int mode;
	private final int EditMode = 0;
	private final int AddMode = 1;

	/**
	 * Message codes understood only by timeHandler's callback.
	 */
	final int MSG_START_TIMER = 0;
	final int MSG_STOP_TIMER = 1;
	final int MSG_UPDATE_TIMER = 2;

	ElapsedTimer timer = new ElapsedTimer();
	/**
	 * Delay in milliseconds before the next MSG_UPDATE_TIMER, so the elapsed-time text refreshes
	 * about ten times per second.
	 */
	final int REFRESH_RATE = 100;

	private GeoEventListener mCallback;

	// Survey module
	SurveyModule mSurveyClass;

	/**
	 * Last measured point name; a new measurement is offered FunctionClass.getNextPointName of it,
	 * and after a measurement ends it becomes NextPointName.
	 */
	private String mPointName = "1";
	private String mCodeName = "";
	private byte mSurveyType;
	private String mMemo = "";

	private double mAntHeight = 0;

	/**
	 * Gates SetNowLocation and MeasureProgress; ReadyCalibration sets it on start, and the stop
	 * button, the force-save button and a finished measurement clear it.
	 */
	private boolean isSurveyStart = false;
	private String NextPointName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		cFragment = this;
		// Falls back to "1" when the stored last point name is an empty string.
		mPointName = (Constants.CurrentSettings.getLastPointName().equals("") || Constants.CurrentSettings
				.getLastPointName().equals(null)) ? "1" : Constants.CurrentSettings
				.getLastPointName();
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		mSurveyType = (byte) 1;

		Log.i("CREATEVIEW", "2");
		mSurveyClass = new SurveyModule(getActivity(), TAG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		Log.i("CREATEVIEW", "1");
		// The inflated view is cached, so when the fragment returns from the back stack the same
		// layout, spinner lists and selections are reused and Initialize runs only once.
		if (view == null) {
			viewGroup = container;
			view = inflater.inflate(R.layout.calibration_edit, container, false);
			Initialize(view);
		}
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement GeoEventListener, or this cast throws
		// ClassCastException at attach time.
		mCallback = (GeoEventListener) activity;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The cached view is detached from its parent here so that the next onCreateView can
		// return it; adding a view that still has a parent throws IllegalStateException.
		viewGroup.removeView((View) view.getParent());
		((ViewGroup) view.getParent()).removeView(view);
	}

	public void Initialize(View view) {

		rl_forcesave = (RelativeLayout) view.findViewById(R.id.rl_forcesave);
		// The force-save/stop panel stays hidden until itemEnableSetting(false) shows it during a
		// measurement.
		rl_forcesave.setVisibility(View.INVISIBLE);

		btn_Exit = (Button) view.findViewById(R.id.btn_exit);
		btn_Exit.setOnClickListener(this);
		btn_Apply = (Button) view.findViewById(R.id.btn_apply);
		btn_Apply.setOnClickListener(this);
		btn_Force_Save = (ImageButton) view.findViewById(R.id.btn_force_save);
		btn_Force_Save.setOnClickListener(this);
		btn_Survey_Stop = (ImageButton) view.findViewById(R.id.btn_survey_stop);
		btn_Survey_Stop.setOnClickListener(this);

		// The grid and GNSS spinners register through NSSpinner's own listener method, while the
		// method spinner uses the standard one.
		spn_Grid = (NSSpinner) view.findViewById(R.id.spn_grid);
		((NSSpinner) spn_Grid)
				.setOnItemSelectedEvenIfUnchangedListener(CalibrationEditActivity.this);
		spn_GNSS = (NSSpinner) view.findViewById(R.id.spn_gnss);
		((NSSpinner) spn_GNSS)
				.setOnItemSelectedEvenIfUnchangedListener(CalibrationEditActivity.this);
		spn_Method = (Spinner) view.findViewById(R.id.spn_method);
		spn_Method.setOnItemSelectedListener(this);

		txt_Elapsed_Time = (TextView) view
				.findViewById(R.id.txt_elapsed_time);
		txt_Count = (TextView) view.findViewById(R.id.txt_count);
		txt_end_count = (TextView) view.findViewById(R.id.txt_end_count);

		// The arguments must be present; a null bundle would throw here. A missing
		// "calibrationpointinfo" leaves cpInfoList null, which DuplicateCheck cannot handle.
		Bundle databundle = getArguments();

		gridname = databundle.getString("gridname", "");
		gnssname = databundle.getString("gnssname", "");
		String methodname = databundle.getString("methodname",
				getString(R.string.horizontal_and_vertical));
		cpInfoList = databundle.getParcelableArrayList("calibrationpointinfo");
		mode = databundle.getInt("mode", EditMode);

		// Index 0 holds the current point name and the later entries are actions handled in
		// onItemSelected; every other method only ever replaces index 0.
		if (gridlist == null) {
			gridlist = new ArrayList<String>();
			gridlist.add(gridname);
			gridlist.add(getString(R.string.point_list));
			gridlist.add(getString(R.string.key_in));
		}

		adapterGrid = new SpinnerAdapter(getActivity(),
				android.R.layout.simple_spinner_item,
				gridlist, 1);
		spn_Grid.setAdapter(adapterGrid);

		if (gnsslist == null) {
			gnsslist = new ArrayList<String>();
			gnsslist.add(gnssname);
			gnsslist.add(getString(R.string.point_list));
			gnsslist.add(getString(R.string.key_in));
			gnsslist.add(getString(R.string.measurement));
		}

		adapterGnss = new SpinnerAdapter(getActivity(),
				android.R.layout.simple_spinner_item,
				gnsslist, 1);
		adapterGnss.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spn_GNSS.setAdapter(adapterGnss);

		if (methodlist == null) {
			methodlist = new ArrayList<String>();
			methodlist.add(getString(R.string.not_use));
			methodlist.add(getString(R.string.only_vertical));
			methodlist.add(getString(R.string.only_horizontal));
			methodlist.add(getString(R.string.horizontal_and_vertical));
		}

		adapterMethod = new SpinnerAdapter(getActivity(),
				android.R.layout.simple_spinner_item,
				methodlist, 1);
		adapterMethod
				.setDropDownViewResource(R.layout.spinner_dropdown_item);
		spn_Method.setAdapter(adapterMethod);

		// Maps the stored method code to the spinner position (0 not used, 1 vertical, 2
		// horizontal, 3 both): "H" selects 2, "V" selects 1, and "H,V" or any other code selects
		// 3.
		if (methodname.equalsIgnoreCase("H"))
			spn_Method.setSelection(2);
		else if (methodname.equalsIgnoreCase("V"))
			spn_Method.setSelection(1);
		else if (methodname.equalsIgnoreCase("H,V"))
			spn_Method.setSelection(3);
		else
			spn_Method.setSelection(3);

		IntentFilter filter = new IntentFilter();
		filter.addAction("currentlocationdata");
		filter.addDataScheme("location");

		progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_exit:
			// Cleared so that leaving through Exit passes nothing back.
			passbundle = null;
			getActivity().onBackPressed();
			break;
		case R.id.btn_force_save:
			// Clearing the flag makes progress and location callbacks be ignored while the
			// force-save dialog is open; ForceSave("cancel") sets it back.
			isSurveyStart = false;
			mSurveyClass.ForceSaveDialog(getActivity());
			break;
		case R.id.btn_survey_stop:
			isSurveyStart = false;
			mSurveyClass.CalibrationSurveyStop(getActivity());
			break;
		case R.id.btn_apply:

			// Both spinners are reset to index 0 so that the items read next are the point names,
			// not action entries such as the point list.
			spn_Grid.setSelection(0);
			spn_GNSS.setSelection(0);

			passbundle = new Bundle();

			String GridName = spn_Grid.getSelectedItem().toString();
			String GnssName = spn_GNSS.getSelectedItem().toString();

			// An empty name in either slot shows a toast and keeps the screen open without passing
			// anything back.
			if (GridName.equals("") || GnssName.equals("")) {

				Toast.makeText(getActivity(),
						getString(R.string.msg_enter_point), Toast.LENGTH_LONG)
						.show();

			} else {

				// The same name on both sides is rejected, ignoring case.
				if (GridName.equalsIgnoreCase(GnssName)) {

					Toast.makeText(getActivity(),
							getString(R.string.msg_same_gridgnss),
							Toast.LENGTH_LONG).show();
					return;
				}

				// DuplicateCheck searches both columns of every existing pair. In edit mode a hit
				// is tolerated only when the pair's original GNSS name equals one of the chosen
				// names. Example: while editing A/B with C/D also present, choosing GNSS D is
				// rejected because B matches neither D nor A.
				if (DuplicateCheck(cpInfoList, GnssName)) {

					if (mode == 0) {
						if (!gnssname.equalsIgnoreCase(GnssName)
								&& !gnssname.equalsIgnoreCase(GridName)) {
							Toast.makeText(getActivity(),
									getString(R.string.msg_gnss_using),
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (mode == 1) {
						Toast.makeText(getActivity(),
								getString(R.string.msg_gnss_using),
								Toast.LENGTH_LONG).show();
						return;
					}
				}

				// Mirrors the GNSS check using the original grid name; in add mode any existing
				// use of the name rejects the pair.
				if (DuplicateCheck(cpInfoList, GridName)) {

					if (mode == 0) {
						if (!gridname.equalsIgnoreCase(GridName)
								&& !gridname.equalsIgnoreCase(GnssName)) {
							Toast.makeText(getActivity(),
									getString(R.string.msg_grid_using),
									Toast.LENGTH_LONG).show();
							return;
						}
					} else if (mode == 1) {
						Toast.makeText(getActivity(),
								getString(R.string.msg_grid_using),
								Toast.LENGTH_LONG).show();
						return;
					}
				}

				passbundle.putInt("mode", mode);
				passbundle.putString("gridname", spn_Grid.getSelectedItem()
						.toString());
				passbundle.putString("gnssname", spn_GNSS.getSelectedItem()
						.toString());

				// Codes come from the first matching point feature in the map; a name with no
				// feature is passed as an empty code.
				String gridcode = GetCodeFromMapcontrol(MainActivity.map,
						GridName);
				String gnsscode = GetCodeFromMapcontrol(MainActivity.map,
						GnssName);

				if (gridcode != null)
					passbundle.putString("gridcode", gridcode);
				else
					passbundle.putString("gridcode", "");

				if (gnsscode != null)
					passbundle.putString("gnsscode", gnsscode);
				else
					passbundle.putString("gnsscode", "");

				String methodName = spn_Method.getSelectedItem().toString();

				// Reverses the mapping used in Initialize: horizontal becomes "H", vertical "V",
				// both "H,V", and "not used" becomes "X".
				if (methodName.equalsIgnoreCase(getString(R.string.only_horizontal)))
					methodName = "H";
				else if (methodName.equalsIgnoreCase(getString(R.string.only_vertical)))
					methodName = "V";
				else if (methodName.equalsIgnoreCase(getString(R.string.horizontal_and_vertical)))
					methodName = "H,V";
				else
					methodName = "X";

				passbundle.putString("method", methodName);

				if (passbundle != null) {
					// The pair goes to the host listener before the screen is popped, so the
					// listener sees it while this fragment still exists.
					mCallback.onEditCalibrationPoint(passbundle);
				}

				getActivity().onBackPressed();
			}
			break;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View arg1, int arg2,
			long arg3) {
		switch (parent.getId()) {
		case R.id.spn_grid:
			((TextView) parent.getChildAt(0)).setTextColor(0xffffffff);
			String selectedName = (String) ((Spinner) view
					.findViewById(R.id.spn_grid)).getSelectedItem();

			// Choosing an action entry opens a dialog; getKeyInPoint and SetPointNameWithList are
			// the methods here that put a chosen name into index 0.
			if (selectedName.equals(getString(R.string.point_list))) {

				Bundle pbundle = new Bundle();
				pbundle.putString("type", "grid");
				pbundle.putString("mode", "calibration");
				DialogFragment pointmanager = new PointManager();
				pointmanager.setArguments(pbundle);
				MainActivity.ShowDialogPopup(pointmanager, "POINTMANAGER");

			} else if (selectedName.equals(getString(R.string.key_in))) {
				DialogFragment CalAddPointfrag = new CalibrationAddPointActivity();
				Bundle pbundle = new Bundle();
				pbundle.putString("mode", "grid");
				CalAddPointfrag.setArguments(pbundle);
				CalAddPointfrag.setCancelable(false);

				MainActivity.ShowDialogPopup(CalAddPointfrag,
						CalibrationAddPointActivity.TAG);

			}
			break;
		case R.id.spn_gnss:
			((TextView) parent.getChildAt(0)).setTextColor(0xffffffff);
			String selectedName2 = (String) ((Spinner) view
					.findViewById(R.id.spn_gnss)).getSelectedItem();

			if (selectedName2.equals(getString(R.string.point_list))) {

				Bundle pbundle = new Bundle();
				pbundle.putString("type", "gnss");
				pbundle.putString("mode", "calibration");
				DialogFragment pointmanager = new PointManager();
				pointmanager.setArguments(pbundle);
				MainActivity.ShowDialogPopup(pointmanager, "POINTMANAGER");

			} else if (selectedName2.equals(getString(R.string.key_in))) {
				DialogFragment CalAddPointfrag = new CalibrationAddPointActivity();
				Bundle pbundle = new Bundle();
				pbundle.putString("mode", "gnss");
				CalAddPointfrag.setArguments(pbundle);
				MainActivity.ShowDialogPopup(CalAddPointfrag,
						CalibrationAddPointActivity.TAG);

			} else if (selectedName2.equals(getString(R.string.measurement))) {

				// Measurement opens SurveyReadyFragment in calibration mode with the next point
				// name and this fragment's TAG; ReadyCalibration reads the TYPE, POINT_NAME,
				// CODENAME, SURVEY_MODE and MEMO keys of the bundle it receives.
				Bundle bundle = new Bundle();
				bundle.putString("MODE", "calibration");
				bundle.putString("POINTNAME",
						FunctionClass.getNextPointName(mPointName));
				bundle.putString("CODENAME", mCodeName);
				bundle.putDouble("ANT_HEIGHT", mAntHeight);
				bundle.putByte("SURVEY_MODE", mSurveyType);

				MainActivity.ReplaceFragment(
						SurveyReadyFragment.newInstance(bundle, TAG), true,
						"SURVEYREADY", 0, 0);

			}
			break;
		case R.id.spn_method:
			String selectedName3 = (String) ((Spinner) view
					.findViewById(R.id.spn_method)).getSelectedItem();

			break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	/**
	 * Collects the name (field 0) and code (field 1) of every point feature in feature layers
	 * whose name contains "_point" but not "_point_deleted", "_Road" or "_Offset". For example,
	 * "site_point" is read and "site_point_deleted" is skipped. Constants.calcheck becomes true
	 * once any point is added, and a feature whose fields fail to read is skipped.
	 */
	public void setListAllPoint(Map swiftmap, ArrayList<BasicVO> m_data) {
		for (int i = 0; i < swiftmap.GetLayerCount(); i++) {
			if (swiftmap.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
				FeatureLayer fLayer = (FeatureLayer) swiftmap.GetLayer(i);
				String lname = fLayer.GetName();
				if (!lname.contains("_point_deleted")) {
					if (lname.contains("_point")) {
						if (!lname.contains("_Road")) {
							if (!lname.contains("_Offset")) {
								DataSet dataset = fLayer.GetDataSet();
								FeatureDataSet featuredataset = (FeatureDataSet) dataset;
								FeatureCursor featureCursor = featuredataset
										.Search(null, null);
								if (featureCursor != null) {
									featureCursor.MoveFirst();
									for (Feature feature = featureCursor
											.MoveNext(); feature != null; feature = featureCursor
											.MoveNext()) {
										if (feature.GetGeometry()
												.GetGeometryDefine()
												.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
											try {
												BasicVO temp = new BasicVO();
												String name = feature
														.GetFieldValue(0)
														.GetAsString();
												String code = feature
														.GetFieldValue(1)
														.GetAsString();
												temp.setDATA_1(name);
												temp.setDATA_2(code);
												m_data.add(temp);
												Constants.calcheck = true;
											} catch (Exception ex) {
												ex.printStackTrace();
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Queries every feature layer for PointName equal to the given name and returns field 1 of the
	 * first point feature found, or null when no layer has one.
	 */
	public String GetCodeFromMapcontrol(Map swiftmap, String PointName) {

		String code = null;
		// Quotes are doubled so the name stays a single string literal in the filter
		String escapedName = PointName == null ? null : PointName.replace("'", "''");
		for (int i = 0; i < swiftmap.GetLayerCount(); i++) {
			if (swiftmap.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
				FeatureLayer fLayer = (FeatureLayer) swiftmap.GetLayer(i);
				DataSet dataset = fLayer.GetDataSet();
				FeatureDataSet featuredataset = (FeatureDataSet) dataset;
				QueryFilter qf = QueryFilter
						.CreateQueryFilter("PointName = '" + escapedName + "'");
				FeatureCursor featureCursor = featuredataset.Search(qf, null);
				if (featureCursor != null) {
					featureCursor.MoveFirst();
					for (Feature feature = featureCursor.MoveNext(); feature != null; feature = featureCursor
							.MoveNext()) {
						if (feature.GetGeometry().GetGeometryDefine()
								.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
							try {
								// Returning on the first success makes the layer order decide
								// which code wins when several layers hold the same name.
								code = feature.GetFieldValue(1).GetAsString();
								return code;
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
				}
			}

		}

		return code;
	}

	/**
	 * Matches the name against both the GNSS and grid names of every pair, ignoring case, and
	 * stops at the first hit; an empty list gives false and a null list throws.
	 */
	public boolean DuplicateCheck(ArrayList<CalibrationPointInfo> cpilist,
			String Name) {

		for (int i = 0; i < cpilist.size(); i++) {
			if (cpilist.get(i).GNSSName.equalsIgnoreCase(Name)) {
				return true;
			} else if (cpilist.get(i).GRIDName.equalsIgnoreCase(Name)) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Rebuilds mData from the map on each call; the type argument does not change what is
	 * collected.
	 */
	public void ShowListDialog(int type) {
		mData = new ArrayList<BasicVO>();
		setListAllPoint(MainActivity.map, mData);

	}

	/**
	 * The callback runs the timer loop: START starts the timer and posts the first UPDATE, each
	 * UPDATE redraws the text and posts the next one after REFRESH_RATE, and STOP ends the loop.
	 */
	Handler timeHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_START_TIMER:
				timer.start();
				timeHandler.sendEmptyMessage(MSG_UPDATE_TIMER);
				break;

			case MSG_STOP_TIMER:
				// Removing queued updates first stops the self-rescheduling loop; otherwise a
				// pending UPDATE would refill the text just cleared.
				timeHandler.removeMessages(MSG_UPDATE_TIMER); 
				timer.stop();
				txt_Elapsed_Time.setText("");
				break;

			case MSG_UPDATE_TIMER:
				txt_Elapsed_Time
						.setText(getString(R.string.elapsedtime)
								+ " "
								+ timer.getMinutes()
								+ getString(R.string.minute)
								+ timer.getSeconds()
								+ getString(R.string.sec));
				timeHandler.sendEmptyMessageDelayed(MSG_UPDATE_TIMER,
						REFRESH_RATE);
				break;
			}
			// Returning true marks every message as handled, so the Handler does not process it
			// further.
			return true;
		}
	});

	/**
	 * Reads "mode" and "pointname"; a bundle without "mode" throws on the equals call, and a mode
	 * other than "gnss" or "grid" changes nothing.
	 */
	public void getKeyInPoint(Bundle bundle) {
		if (bundle != null) {
			String mode = bundle.getString("mode");
			String pname = bundle.getString("pointname");
			if (mode.equals("gnss")) {
				gnsslist.set(0, pname);
				adapterGnss.notifyDataSetChanged();
				spn_GNSS.setSelection(0);

			} else if (mode.equals("grid")) {
				gridlist.set(0, pname);
				adapterGrid.notifyDataSetChanged();
				spn_Grid.setSelection(0);
			}
		}
	}

	/**
	 * false locks the exit, apply and spinner controls and shows the force-save/stop panel for the
	 * measurement; true restores them.
	 */
	public void itemEnableSetting(boolean enable) {
		btn_Exit.setEnabled(enable);
		btn_Apply.setEnabled(enable);
		spn_Grid.setEnabled(enable);
		spn_GNSS.setEnabled(enable);
		spn_Method.setEnabled(enable);

		if (enable)
			rl_forcesave.setVisibility(View.INVISIBLE);
		else
			rl_forcesave.setVisibility(View.VISIBLE);
	}

	public void startTimeCount() {
		timeHandler.sendEmptyMessage(MSG_START_TIMER);
	}

	public void endTimeCount() {
		timeHandler.sendEmptyMessage(MSG_STOP_TIMER);
		// The count text clears at once, while the elapsed-time text clears only when the queued
		// STOP message is handled.
		txt_Count.setText("");
	}

	public void setTimeCount(int n) {
		txt_Count.setText(n + " " + getString(R.string.times));
	}

	public void ReadyCalibration(Bundle bundle) {
		// A missing TYPE counts as "cancel", and "start" with an empty POINT_NAME does nothing.
		String type = bundle.getString("TYPE", "cancel");
		NextPointName = bundle.getString("POINT_NAME", "");

		if (type.equalsIgnoreCase("start")) {

			if (!NextPointName.equals("")) {
				itemEnableSetting(false);
				startTimeCount();
				// The configured observation count sets both the target text and the progress bar
				// maximum, so progress counts from MeasureProgress fill the bar exactly.
				txt_end_count
						.setText(Constants.CurrentSettings
								.getCalibrationObservationCount()
								+ getString(R.string.Times));

				progressbar
						.setMax(Constants.CurrentSettings
								.getCalibrationObservationCount());

				mSurveyClass.InitSurveyPointItemsWithoutProgress();

				mCodeName = bundle.getString("CODENAME");
				mSurveyType = bundle.getByte("SURVEY_MODE", (byte) 1);
				mMemo = bundle.getString("MEMO");
				// The antenna height is read again from the settings here rather than taken from
				// mAntHeight.
				mSurveyClass.SurveyReady(mSurveyType, (byte) 1,
						mCodeName, NextPointName,
						String.valueOf(Constants.CurrentSettings
								.getAntennaHeight()), mMemo, false);

				// The flag is set last so that location and progress callbacks are accepted only
				// after SurveyReady has run.
				isSurveyStart = true;
			}

		} else if (type.equalsIgnoreCase("cancel")) {
			itemEnableSetting(true);
		}
	}

	/**
	 * Calls are ignored unless a measurement is running; "progress" shows the count, and "end"
	 * adopts NextPointName as the GNSS name and unlocks the form.
	 */
	public void MeasureProgress(String cmode, int count) {

		if (isSurveyStart) {
			if (cmode.equalsIgnoreCase("progress")) {
				setTimeCount(count);
				progressbar.setProgress(count);
			} else if (cmode.equalsIgnoreCase("end")) {
				progressbar.setMax(0);
				progressbar.setProgress(0);

				mPointName = NextPointName;
				gnsslist.set(0, mPointName);
				adapterGnss.notifyDataSetChanged();
				spn_GNSS.setSelection(0);

				itemEnableSetting(true);
				endTimeCount();
				isSurveyStart = false;
				Toast.makeText(getActivity(), getString(R.string.measure_complete),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public boolean isSurveyNow() {
		return isSurveyStart;
	}

	public void SetNowLocation(Bundle bundle) {

		Bundle DataBundle = bundle;

		// A latitude or longitude of exactly 0 is treated as no fix and skipped.
		if (DataBundle != null && isSurveyStart) {
			double LAT = DataBundle.getDouble("LAT");
			double LON = DataBundle.getDouble("LON");
			double ALT = DataBundle.getDouble("ALT");
			double ELE = DataBundle.getDouble("ELE");

			if (LAT != 0 && LON != 0) {
				OutDouble outX = new OutDouble(0);
				OutDouble outY = new OutDouble(0);
				OutDouble outZ = new OutDouble(0);

				// Unless the SDK flag is set, the incoming values are converted with GL.ToDegree
				// before any projection.
				if (!Constants.TP_SDK_use) {
					LAT = MainActivity.GL.ToDegree(LAT);
					LON = MainActivity.GL.ToDegree(LON);
				}

				double convertedLat = 0.0;
				double convertedLon = 0.0;
				double convertedAlt = 0.0;

				// Value 12 keeps geographic coordinates, 13 converts with WGS84LLHToBesselLLH, and
				// any other value uses WGS84LLHToTM; the altitude passes through unchanged in
				// every branch.
				if (Constants.COORDINATE_VALUE == 12) {
					convertedLat = LON;
					convertedLon = LAT;
					convertedAlt = ALT;
				} else if (Constants.COORDINATE_VALUE == 13) {
					MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT, outX,
							outY, outZ);

					convertedLat = outY.getValue();
					convertedLon = outX.getValue();
					convertedAlt = ALT;
				} else {
					MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX, outY,
							outZ);

					convertedLat = outY.getValue();
					convertedLon = outX.getValue();
					convertedAlt = ALT;
				}

				// Point X receives convertedLat, which holds the longitude in case 12 and outY
				// otherwise, while Y gets convertedLon.
				Point ptlocation = new Point(false, true);
				ptlocation.SetX(convertedLat);
				ptlocation.SetY(convertedLon);
				ptlocation.SetZ(convertedAlt);

				// SurveyModule receives the degree-form LAT and LON, the ellipsoid height ELE, the
				// raw bundle and the projected point.
				mSurveyClass.SurveyPointProgressCalibration(LAT, LON, ELE,
						DataBundle, ptlocation);
			}
		}
	}

	/**
	 * The checks run in order: "forcesave" keeps the measurement and adopts NextPointName,
	 * "giveup" discards it and keeps the previous GNSS name, and "cancel" sets the survey flag
	 * back on so the measurement resumes.
	 */
	public void ForceSave(String str) {

		if (str.contains("forcesave")) {
			progressbar.setMax(0);
			progressbar.setProgress(0);

			mPointName = NextPointName;
			gnsslist.set(0, mPointName);
			adapterGnss.notifyDataSetChanged();
			spn_GNSS.setSelection(0);

			itemEnableSetting(true);
			endTimeCount();

			Toast.makeText(getActivity(), getString(R.string.measure_complete),
					Toast.LENGTH_SHORT).show();
		} else if (str.contains("giveup")) {
			progressbar.setMax(0);
			progressbar.setProgress(0);

			spn_GNSS.setSelection(0);

			itemEnableSetting(true);
			endTimeCount();

			Toast.makeText(getActivity(), getString(R.string.measure_cancel),
					Toast.LENGTH_SHORT).show();
		} else if (str.contains("cancel")) {
			isSurveyStart = true;
		}
	}

	/**
	 * "gnss" is tested before "grid", so a type containing both updates only the GNSS slot.
	 */
	public void SetPointNameWithList(String pointname, String type) {
		if (type.contains("gnss")) {
			gnsslist.set(0, pointname);
			adapterGnss.notifyDataSetChanged();
			spn_GNSS.setSelection(0);
		} else if (type.contains("grid")) {
			gridlist.set(0, pointname);
			adapterGrid.notifyDataSetChanged();
			spn_Grid.setSelection(0);
		}
	}
}
