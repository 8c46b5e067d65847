/*
 * Shows the opened job's stake-out points in a list, lets the user add, filter, edit and delete
 * them, and starts stake-out on the map once a row is chosen. Two lists hold the rows:
 * PointDataArrayList is what the ListView shows, and it is filtered while the search box has text;
 * PointDataArrayList2 is the full set, which the load and delete tasks rebuild after they change
 * the rows. Background tasks load points from shapefiles or from the map's point layers, or delete
 * rows together with their shapefile records, while a progress dialog is shown. The chosen row is
 * tracked in mSelectPosition and SelectedPosition and is handed to StakeOutModule, together with
 * the list, before a map control fragment replaces this one. The host activity, cast to
 * GeoEventListener in onAttach, is told after each reload so the map can redraw.
 */
package kr.co.belteza.SmartTopo.StakeOut;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.Modules.FileOpenDialogAndLoadCSV;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.Searchers;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Handles its own button clicks and row clicks; the list's long-press menu is registered only when
 * a load task finishes.
 */
public class StakeOutManager extends Fragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Every CustomDialog this fragment opens is given this value as its last argument.
	 */
	public static final String TAG = "STAKEOUTMANAGER";
	/**
	 * setStakeOutPointData compares its MODE with the literal 1 rather than this constant, so only
	 * that value makes it add a row.
	 */
	public static final byte POINT_SURVEY_MODE = 1;
	/**
	 * Result code that makes onActivityResult replace the row at mSelectPosition with the returned
	 * point.
	 */
	public static final byte MODE_ADD_BY_KEY_INPUT = 0x12;

	Context mCtx;
	View mView;
	private Context mContext;

	CheckBox chk_stmanager;
	Button btn_StakeOutStart;
	Button btn_Add;
	Button btn_Exit;
	EditText edt_pointNameInTheTop;
	/**
	 * searchArrayList holds the rows that match the current search text; searchArrayList2 is a
	 * copy of it that the delete tasks shrink, so the filtered view can be rebuilt after a
	 * deletion.
	 */
	ArrayList<BasicVO> searchArrayList,searchArrayList2;
	ListView lv_point_manager;
	
	PointManagerAdapter mPointManagerAdapter;

	/**
	 * Rows the ListView shows. The adapter reads this field on every call, so after assigning a
	 * new list here, notifyDataSetChanged is enough for the view to follow.
	 */
	ArrayList<BasicVO> PointDataArrayList;
	/**
	 * Full point set, rebuilt as a copy of the shown list after loads and deletes; the search
	 * filter and both delete tasks read names from it.
	 */
	ArrayList<BasicVO> PointDataArrayList2;

	/**
	 * Carries the point list and the selected index to the map control fragment that onClick
	 * starts.
	 */
	StakeOutModule mModule = StakeOutModule.newInstance();
	private GeoEventListener mCallBack;

	private boolean isFromMap = false;
	private boolean isFromChoice = false;
	/**
	 * Static, so its value outlives this fragment and is shared by all instances; -1 means no row
	 * is selected. The context menu sets only SelectedPosition, so the two fields can differ.
	 */
	private static int mSelectPosition = -1;
	int SelectedPosition;
	
	
	/**
	 * getView shows each row's checkbox column only while this is true, which is only during
	 * multi-delete mode.
	 */
	private boolean ChkeckBoxVisible = false;
	public String ShpFileName="";
	
	/**
	 * The two flags travel in the arguments Bundle, which the framework keeps when it re-creates
	 * the fragment; onCreate reads them back.
	 */
	public static StakeOutManager newInstance(boolean isFromMapControl, boolean isPoint) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("FROMMAP", isFromMapControl);
		bundle.putBoolean("CHOICEPOINT", isPoint);

		StakeOutManager mStakeOutManager = new StakeOutManager();
		mStakeOutManager.setArguments(bundle);

		return mStakeOutManager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The list is created here, before onCreateView, so InitView can hand it to the adapter,
		// and a view rebuilt later for the same fragment keeps the rows loaded earlier.
		PointDataArrayList = new ArrayList<BasicVO>();
		ShpFileName="";
		mContext = getActivity();
		isFromMap = getArguments().getBoolean("FROMMAP", false);
		isFromChoice = getArguments().getBoolean("CHOICEPOINT", false);

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement GeoEventListener; otherwise this cast throws
		// ClassCastException when the fragment attaches.
		mCallBack = (GeoEventListener) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mView = inflater.inflate(R.layout.stakeout_manager, container, false);
		mCtx = getActivity();

		InitView();

		return mView;
	}

	private void InitView() {
		lv_point_manager = (ListView) mView.findViewById(R.id.lv_point_manager);
		lv_point_manager.setOnItemClickListener(this);

		btn_StakeOutStart = (Button) mView.findViewById(R.id.btn_StakeOutStart);
		btn_StakeOutStart.setOnClickListener(this);
		btn_Add = (Button) mView.findViewById(R.id.btn_Add);
		btn_Add.setOnClickListener(this);
		btn_Exit = (Button) mView.findViewById(R.id.btn_Exit);
		btn_Exit.setOnClickListener(this);
		// Geographic coordinate systems (12, 13) show latitude/longitude headers
		if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			((TextView) mView.findViewById(R.id.Xinfo)).setText(getString(R.string.Latitude));
			((TextView) mView.findViewById(R.id.Yinfo)).setText(getString(R.string.Longitude));
			((TextView) mView.findViewById(R.id.Zinfo)).setText(getString(R.string.Ellipsoidal_height));
		} else {
			((TextView) mView.findViewById(R.id.Xinfo)).setText("X(N)");
			((TextView) mView.findViewById(R.id.Yinfo)).setText("Y(E)");
			((TextView) mView.findViewById(R.id.Zinfo)).setText("Z(H)");
		}

		// The adapter is built with the application context, but getView inflates rows through
		// getActivity(), so the fragment must be attached while rows are drawn.
		mPointManagerAdapter = new PointManagerAdapter(getActivity().getApplicationContext(), 0, PointDataArrayList);

		lv_point_manager.setAdapter(mPointManagerAdapter);
		lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		chk_stmanager = (CheckBox) mView.findViewById(R.id.chk_stmanager);
		// The select-all box only checks or clears rows in the ListView; unlike CheckAll, it
		// leaves each row's BOOL_2 flag as it is.
		chk_stmanager.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				for (int i = 0; i < PointDataArrayList.size(); i++)
					lv_point_manager.setItemChecked(i, isChecked);
			}
		});

		PointDataArrayList2 = new ArrayList<BasicVO>();
		searchArrayList = new ArrayList<BasicVO>();

		// Building this view marks stake-out as not running; onClick sets the flag again when
		// stake-out starts on the path without a total station.
		Constants.Stakeoutu = false;

		// Only when rows already exist, as when the view is rebuilt for a live fragment, does the
		// full list become the same object as the shown list; a change to one then shows in the
		// other until either field is reassigned.
		if(PointDataArrayList.size() > 0){
			PointDataArrayList2 = PointDataArrayList;
		}
		
		edt_pointNameInTheTop = (EditText) mView.findViewById(R.id.edt_pointNameInTheTop);
		edt_pointNameInTheTop.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Typing filters the list and an empty box restores it. The selection is reset
				// first, because row indexes will refer to the filtered list rather than the old
				// one.
				if (s.length() != 0) {
					for (int i = 0; i < PointDataArrayList.size(); i++)
						lv_point_manager.setItemChecked(i, false);
					
					mSelectPosition = -1 ;
					SelectedPosition = -1;
					mModule.setPosition(-1);

					searchArrayList.clear();

					for (int i = 0; i < PointDataArrayList2.size(); i++) {
						try {
							// Names shorter than the typed text cannot match and are skipped.
							// Example: typed "A1" against the name "A1": the first test passes
							// "A1" and "A1" to Searchers.matchString; if that fails, taking three
							// characters from a two-character name throws, and the catch skips the
							// row.
							if (s.length() <= PointDataArrayList2.get(i).getDATA_1().length()) {
								if (Searchers.matchString(
										PointDataArrayList2.get(i).getDATA_1()
												.substring(0, (s.length())), s.toString())
										|| edt_pointNameInTheTop.getText().toString().contains(
												PointDataArrayList2.get(i).getDATA_1()
														.substring(0,(s.length() + 1)))) {
									searchArrayList.add(PointDataArrayList2.get(i));
								}
							}
						} catch (Exception e) {
						}
					}

					// The shown list is emptied and refilled in place, and a new adapter is then
					// built over it.
					PointDataArrayList.clear();
					PointDataArrayList.addAll(searchArrayList);

					searchArrayList2 = new ArrayList<BasicVO>();
					searchArrayList2.addAll(searchArrayList);

					mPointManagerAdapter = new PointManagerAdapter(getActivity().getApplicationContext(), 0,PointDataArrayList);

					lv_point_manager.setAdapter(mPointManagerAdapter);
					mPointManagerAdapter.notifyDataSetChanged();
					
					// Adding is disabled while a filter is active, and Constants.SerchCheck
					// records that a filter is on.
					btn_Add.setEnabled(false);
					btn_Add.setEnabled(false);
					
					Constants.SerchCheck = true;

				} else {
					// Empty text copies the full list back into the shown list and enables adding
					// again. DeleteOneRowItem depends on this branch: its setText("") lands here.
					PointDataArrayList.clear();
					PointDataArrayList.addAll(PointDataArrayList2);

					mPointManagerAdapter = new PointManagerAdapter(getActivity().getApplicationContext(), 0,PointDataArrayList);
					lv_point_manager.setAdapter(mPointManagerAdapter);
					mPointManagerAdapter.notifyDataSetChanged();
					btn_Add.setEnabled(true);
					btn_Add.setEnabled(true);
					Constants.SerchCheck = false;

				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		
		// The first load starts as soon as the views exist; its onPostExecute also registers the
		// long-press menu and notifies the host.
		new LoadCSVFile().execute();

	}
	/**
	 * Looks up the reference-point layer by name on the shared map, where an index of -1 means the
	 * layer is absent. Total-station stake-out will not start without this layer.
	 */
	public boolean CheckMPBPLayer(){
		boolean CheckLayer = false;
		if(MainActivity.map.GetLayerIndex("RefMP_point") != -1){
			CheckLayer = true;
		}
		return CheckLayer;
	}	
	/**
	 * Sets or clears both the ListView check state and each row's BOOL_2 flag, and drops the
	 * static selection. With an empty list the loop body never runs, so the selection fields keep
	 * their values.
	 */
	private void CheckAll(boolean BOOL){
		for (int i = 0; i < PointDataArrayList.size(); i++) {
			lv_point_manager.setItemChecked(i, BOOL);
			PointDataArrayList.get(i).setBOOL_2(BOOL);
			mSelectPosition = -1;
			SelectedPosition = 1;
		}
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_Exit:
			getActivity().onBackPressed();
			break;
		case R.id.btn_Add:
			// When CHECK_ENGINE is false, both adding and starting only show the login error
			// toast.
			if(!Constants.CHECK_ENGINE){
				Toast.makeText(getActivity(), getString(R.string.Login_error),Toast.LENGTH_SHORT).show();
			}else{
				new CustomDialog(mCtx, R.style.cust_dialog, 14,getResources().getString(R.string.add_staked), TAG).show();
			}
			break;
		case R.id.btn_StakeOutStart:
			if(!Constants.CHECK_ENGINE){
				Toast.makeText(getActivity(), getString(R.string.Login_error),Toast.LENGTH_SHORT).show();
			}else{
				if(Constants.isTotalStation){
					// Without the reference-point layer the user is sent to the benchmark setup
					// dialog, and the click does nothing more.
					if(!CheckMPBPLayer()){
						Toast.makeText(getActivity(), R.string.NEED_benchmark,Toast.LENGTH_SHORT).show();
						new CustomDialog(mCtx, R.style.cust_dialog, 31,getResources().getString(R.string.BenchMark_Set), TAG).show();
						break;
					}						
					// The total-station path checks only mSelectPosition, while the other path
					// also requires SelectedPosition, which the long-press menu and the delete
					// tasks change as well.
					if (mSelectPosition == -1) {
						Toast.makeText(getActivity(), getString(R.string.Choice_notPoint), Toast.LENGTH_SHORT).show();
					}else{
						// The module receives the shown list, so while a filter is active it gets
						// only the matching rows, and the index refers to that list.
						mModule.setPointArrayList(PointDataArrayList);
						isFromChoice = false;
						MainActivity.ReplaceFragment(TotalStationMapControl.newInstance(2,mModule), true,"TOTALSTATIONSURVEY",R.drawable.icon_setloc,R.string.StakeOut);
						Constants.stackoutstart = true;
					}
				}else{
					if (mSelectPosition == -1 || SelectedPosition == -1) {
						Toast.makeText(getActivity(), getString(R.string.Choice_notPoint), Toast.LENGTH_SHORT).show();
					}else{
						mModule.setPointArrayList(PointDataArrayList);
						isFromChoice = false;
						Constants.Stakeoutu = true;
						MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(2,mModule), true,"DEFAULTMAPCONTROL",R.drawable.icon_setloc,R.string.StakeOut);
						Constants.check_Point = false;
					}
				}				
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// If no Intent comes back, Rcv_VO stays an empty BasicVO and is stored anyway.
		BasicVO Rcv_VO = new BasicVO();

		if (data != null) {
			Rcv_VO = (BasicVO) data.getParcelableExtra("SENDVO");
		}

		switch (resultCode) {
		case MODE_ADD_BY_KEY_INPUT:
			// A row must be selected: with mSelectPosition at -1, ArrayList.set throws
			// IndexOutOfBoundsException.
			PointDataArrayList.set(mSelectPosition, Rcv_VO);
			mPointManagerAdapter.notifyDataSetChanged();
			break;
		case 19:
			// Result code 19 appends the point to the shown list only; the full copy is left as it
			// is.
			PointDataArrayList.add(Rcv_VO);
			mPointManagerAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Row checkboxes cannot be clicked (see getView), so a row click flips the ListView check
		// state using the checkbox's current value, and notifyDataSetChanged redraws the row
		// background.
		CheckBox tempBox = (CheckBox) arg1.findViewById(R.id.chk_multiSelect);
		lv_point_manager.setItemChecked(arg2, !(tempBox.isChecked()));
		mPointManagerAdapter.notifyDataSetChanged();
		
		// The index goes to both selection fields, to the module, and to Constants.Last_Point,
		// which the load tasks use to check the row again after a reload.
		SelectedPosition = arg2;
		mSelectPosition = arg2;
		Constants.Last_Point = arg2;
		mModule.setPosition(arg2);

	}

	/**
	 * Names are made unique only against the shown list, because the new items join it after the
	 * loop; two incoming items with the same name both keep that name. The items are written to
	 * the stake-out shapefile before they are added to the list.
	 */
	public void setSelectedPoint(ArrayList<BasicVO> mSelectedItems) {
		
		for (int i = 0; i < mSelectedItems.size(); i++) {
			String newPntName = mSelectedItems.get(i).getDATA_1();
			newPntName = comparePoint(newPntName, newPntName, 0);
			mSelectedItems.get(i).setDATA_1(newPntName);
		}
		
		FunctionClass.WriteStakeoutShp(mSelectedItems);
		
		PointDataArrayList.addAll(mSelectedItems);
		
		PointDataArrayList2 = new ArrayList<BasicVO>();
		PointDataArrayList2.addAll(PointDataArrayList);
		
		
		// CheckAll(false) runs after the redraw and clears every check and BOOL_2 flag, including
		// those of the rows just added.
		mPointManagerAdapter.notifyDataSetChanged();
		CheckAll(false);
	}

	/**
	 * Only MODE 1 adds the row and rebuilds the full copy; any other MODE only redraws.
	 */
	public void setStakeOutPointData(BasicVO mAddData, byte MODE) {
		switch (MODE) {
		case 1:
			PointDataArrayList.add(mAddData);
			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			break;
		default:
			break;
		}

		mPointManagerAdapter.notifyDataSetChanged();
	}

	public void OpenFileDialogAndSetup() {
		new FileOpenDialogAndLoadCSV(getActivity(), mPointManagerAdapter, PointDataArrayList, false, true, 0).ShowDialog();
	}

	public void LoadAllTask() {
		new LoadAllPointFromPointManager().execute();
	}

	/**
	 * Item ids 0, 1 and 2 are the edit, delete and multi-delete entries that onContextItemSelected
	 * handles.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);

		menu.setHeaderTitle(getString(R.string.STAKEOUT_EDT_TITLE));
		menu.add(0, 0, 0, getString(R.string.STAKEOUT_EDT));
		menu.add(0, 1, 0, getString(R.string.STAKEOUT_DEL));
		menu.add(0, 2, 0, getString(R.string.DEL_MULTIPLE));

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;

		// The long-pressed row's index, used later by the edit dialog and by DeleteOneRowItem.
		SelectedPosition = info.position;

	}

	/**
	 * Adds " (n)" to the base name until no row of the shown list has the name, raising n by one
	 * on each recursive call. Example: with "P1" and "P1 (1)" in the list, comparePoint("P1",
	 * "P1", 0) tries "P1 (1)", then "P1 (2)", and returns "P1 (2)".
	 */
	private String comparePoint(String newPntName, String basePntName, int dupCount) {
		String pntName;
		for (BasicVO b : PointDataArrayList) {
			pntName = b.getDATA_1();

			if (pntName.equals(newPntName)) {
				return comparePoint(basePntName + " (" + ++dupCount + ")", basePntName, dupCount);
			}
		}
		return newPntName;
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		switch (item.getItemId()) {

		case 0:
			// Opens the key-input dialog on the long-pressed row of the shown list.
			MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 2,	PointDataArrayList.get(SelectedPosition), true, 0),	"STAKEOUTPOINTKEYINPUTDIALOG");
			return true;

		case 1:
			// The delete waits for the user's answer in CustomDialog; the row removed is the one
			// in SelectedPosition, which DeleteOneRowItem reads later.
			new CustomDialog(getActivity(), R.style.cust_dialog,0,getActivity().getString(R.string.DeletePoint),TAG).show();

			return true;
		case 2:
			// Entering multi-delete mode hides the normal footer, shows the delete footer, and
			// anchors the list above the delete footer so that footer does not cover it.
			ChkeckBoxVisible = true;
			
			((RelativeLayout) mView.findViewById(R.id.ll_Footer)).setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter)).setVisibility(View.VISIBLE);	
			RelativeLayout.LayoutParams lparam = (RelativeLayout.LayoutParams) lv_point_manager.getLayoutParams();
			lparam.addRule(RelativeLayout.ABOVE, R.id.ll_DeleteFooter);
			lv_point_manager.setLayoutParams(lparam);
			
			((Button) ((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter)).findViewById(R.id.btn_deletePoint)).setOnClickListener(new View.OnClickListener() {
				// The delete button removes all checked rows through DeleteSelectedRowItem.
				public void onClick(View v) {
					(new DeleteSelectedRowItem()).execute();
				}
			});
			((Button) ((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter)).findViewById(R.id.btn_Cancel)).setOnClickListener(new View.OnClickListener() {							
				// Cancel undoes each step of entering the mode: the footers, the list anchor, the
				// checkbox column, the checks and the choice mode.
				@Override
				public void onClick(View v) {
					((RelativeLayout) mView.findViewById(R.id.ll_Footer)).setVisibility(View.VISIBLE);
					((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter)).setVisibility(View.GONE);
					
					RelativeLayout.LayoutParams lparam = (RelativeLayout.LayoutParams) lv_point_manager.getLayoutParams();
					lparam.addRule(RelativeLayout.ABOVE, R.id.ll_Footer);
					lv_point_manager.setLayoutParams(lparam);

					((LinearLayout) mView.findViewById(R.id.ll_chk)).setVisibility(View.GONE);

					ChkeckBoxVisible = false;
					for (int i = 0; i < PointDataArrayList.size(); i++) {
						lv_point_manager.setItemChecked(i, false);
					}
					lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				}
			});

			
			// MULTIPLE choice lets getCheckedItemPositions hold several rows for
			// DeleteSelectedRowItem, and notifyDataSetChanged redraws the rows with their checkbox
			// column shown.
			lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			mPointManagerAdapter.notifyDataSetChanged();
			((LinearLayout) mView.findViewById(R.id.ll_chk)).setVisibility(View.VISIBLE);

			return true;
		default:
			super.onContextItemSelected(item);
			return false;
		}

	}
	
	/**
	 * Only MSG 26 starts the single-row delete; any other value does nothing.
	 */
	public void DeletePointItem(int MSG) {

		switch (MSG) {
		case 26:
			new DeleteOneRowItem().execute();
			break;

		default:
			break;
		}
	}

	/**
	 * Deletes the row at SelectedPosition from the stake-out shapefile and from the lists. The
	 * lists change in doInBackground, and the view is refreshed in onPostExecute.
	 */
	private class DeleteOneRowItem extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The message is built from the row's name, so SelectedPosition must still be a valid
			// index when the task starts.
			pDlg = ProgressDialog.show(getActivity(), "",getActivity().getString(R.string.Point)+ PointDataArrayList.get(SelectedPosition).getDATA_1()+getActivity().getString(R.string.delete_point_ok_msg));
		}

		protected Boolean doInBackground(Void... params) {
			try {
				ArrayList<BasicVO> BN = new ArrayList<BasicVO>();
				
				// While a filter is active, SelectedPosition indexes the filtered list. The row's
				// name is taken from there, the row is dropped from searchArrayList2, and rows of
				// the full list whose name matches, ignoring case, are removed and collected for
				// the shapefile delete.
				if(edt_pointNameInTheTop.length() != 0){
					searchArrayList2 = new ArrayList<BasicVO>();
					searchArrayList2.addAll(searchArrayList);	
					
					String pointName = searchArrayList.get(SelectedPosition).getDATA_1();
					searchArrayList2.remove(SelectedPosition);
					for(int i =0; i<PointDataArrayList2.size(); i++){
						if(pointName.equalsIgnoreCase(PointDataArrayList2.get(i).getDATA_1())){
							BN.add(PointDataArrayList2.get(i));
							PointDataArrayList2.remove(i);
						}
					}
					FunctionClass.DeleteStakeoutShp(BN);
				}else{
					// Without a filter, the index is applied to the full list directly.
					BN.add(PointDataArrayList2.get(SelectedPosition));
					PointDataArrayList2.remove(SelectedPosition);
					FunctionClass.DeleteStakeoutShp(BN);
				}

				// The shown list becomes a new object holding the remaining rows of the full set;
				// the adapter follows because it reads the field.
				PointDataArrayList = new ArrayList<BasicVO>();				
				PointDataArrayList.addAll(PointDataArrayList2);						
				
				return true;
			} catch (Exception e) {
				// On failure the exception message is shown from the UI thread and the task
				// returns false.
				getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show());
			}

			return false;
		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				Toast.makeText(getActivity(), getString(R.string.Delete_success), Toast.LENGTH_SHORT).show();
								
				// Clearing the search text fires the TextWatcher's empty branch, which copies
				// PointDataArrayList2 into the shown list and builds a new adapter, so the list
				// ends up unfiltered even if it was filtered before.
				PointDataArrayList2 = new ArrayList<BasicVO>();
				PointDataArrayList2.addAll(PointDataArrayList);
				if(edt_pointNameInTheTop.getText().length() != 0){
					PointDataArrayList = new ArrayList<BasicVO>();
					PointDataArrayList.addAll(searchArrayList2);
				}				
				mPointManagerAdapter.notifyDataSetChanged();
				edt_pointNameInTheTop.setText("");
				// An empty list leaves no row to select.
				if(PointDataArrayList.size()==0){
					mSelectPosition= -1;
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.Delete_Fail), Toast.LENGTH_SHORT).show();
			}

			// Runs on success and on failure, clearing every check and the static selection.
			CheckAll(false);
			pDlg.dismiss();
		}
	}
	
	/**
	 * Deletes every checked row in multi-delete mode, then returns the screen to single choice.
	 */
	private class DeleteSelectedRowItem extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog pDlg;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "",getActivity().getString(R.string.select_point_delete_msg));
		}

		protected Boolean doInBackground(Void... params) {
			try {
				ArrayList<BasicVO> BN = new ArrayList<BasicVO>();
				ArrayList<BasicVO> DataarrayList = new ArrayList<BasicVO>();
				// A copy of the shown rows is taken before anything is removed, so the count can
				// be compared afterwards.
				DataarrayList.addAll(PointDataArrayList);
				if(edt_pointNameInTheTop.length() == 0){
					// Checked positions are visited from last to first, so removing a row never
					// shifts a position still to be visited. Example: with rows 1 and 4 checked,
					// row 4 is removed first, then row 1.
					for (int i = lv_point_manager.getCheckedItemPositions().size() - 1; i > -1; i--) {
						int idx = lv_point_manager.getCheckedItemPositions().keyAt(i);
						if (lv_point_manager.getCheckedItemPositions().get(idx) == true) {
							BN.add((BasicVO) PointDataArrayList.get(idx));
							PointDataArrayList.remove(idx);
						}
					}
					
					// When every shown row was checked, the whole stake-out shapefile is cleared
					// instead of deleting rows one at a time. Example: 3 rows with 3 checked call
					// DeleteAllStakeoutShp.
					if(DataarrayList.size() == BN.size()){
						FunctionClass.DeleteAllStakeoutShp();
						PointDataArrayList = new ArrayList<BasicVO>();	
					}
					else{
						FunctionClass.DeleteStakeoutShp(BN);
					}
				}else{
					// While a filter is active, checked positions index the filtered list. Each
					// position is turned into a name through searchArrayList and removed from
					// searchArrayList2, and rows of the full list with that name, ignoring case,
					// are removed.
					searchArrayList2 = new ArrayList<BasicVO>();
					searchArrayList2.addAll(searchArrayList);
					
					for (int i = lv_point_manager.getCheckedItemPositions().size() - 1; i > -1; i--) {
						int idx = lv_point_manager.getCheckedItemPositions().keyAt(i);
						if (lv_point_manager.getCheckedItemPositions().get(idx) == true) {
							String pointName = searchArrayList.get(idx).getDATA_1();
							searchArrayList2.remove(idx);
							for(int a =0; a<PointDataArrayList2.size(); a++){
								if(pointName.equalsIgnoreCase(PointDataArrayList2.get(a).getDATA_1())){
									BN.add((BasicVO) PointDataArrayList2.get(a));
									PointDataArrayList2.remove(a);
								}
							}	
						}
					}
					FunctionClass.DeleteStakeoutShp(BN);

					// The shown list is rebuilt from what remains of the full set.
					PointDataArrayList = new ArrayList<BasicVO>();	
					PointDataArrayList.addAll(PointDataArrayList2);
				}
				
				return true;
			} catch (Exception e) {
				getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show());
			}

			return false;
		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				Toast.makeText(getActivity(), getString(R.string.Delete_success), Toast.LENGTH_SHORT).show();
				
				((LinearLayout) mView.findViewById(R.id.ll_chk)).setVisibility(View.GONE);
				((RelativeLayout) mView.findViewById(R.id.ll_Footer)).setVisibility(View.VISIBLE);
				((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter)).setVisibility(View.GONE);
				
				// Leaves multi-delete mode the same way the cancel button does.
				lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);			
				RelativeLayout.LayoutParams lparam = (RelativeLayout.LayoutParams) lv_point_manager.getLayoutParams();
				lparam.addRule(RelativeLayout.ABOVE, R.id.ll_Footer);
				lv_point_manager.setLayoutParams(lparam);
				ChkeckBoxVisible = false;

				for (int i = 0; i < PointDataArrayList.size(); i++) {
					lv_point_manager.setItemChecked(i, false);
				}
				
				// Unlike the single-row task, this one does not clear the search text, so a
				// filtered view stays filtered and shows searchArrayList2.
				PointDataArrayList2 = new ArrayList<BasicVO>();
				PointDataArrayList2.addAll(PointDataArrayList);
				if(edt_pointNameInTheTop.getText().length() != 0){
					PointDataArrayList = new ArrayList<BasicVO>();
					PointDataArrayList.addAll(searchArrayList2);
				}			
				
				if(PointDataArrayList.size()==0){
					mSelectPosition= -1;
				}
				mPointManagerAdapter.notifyDataSetChanged();
			}else{
				Toast.makeText(getActivity(), getString(R.string.Delete_Fail), Toast.LENGTH_SHORT).show();
			}
			
			// Runs on success and on failure: the selection is dropped and the checks are cleared,
			// since the row indexes have changed.
			SelectedPosition = -1;
			mSelectPosition = -1;
			for (int i = 0; i < PointDataArrayList.size(); i++) {
				lv_point_manager.setItemChecked(i, false);
			}
			
			lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			pDlg.dismiss();
		}
	}

	/**
	 * Appends the rows and rebuilds the full copy, but does not call notifyDataSetChanged.
	 */
	public void setFileStakeManagerData(ArrayList<BasicVO> mAddData) {
		for (int i = 0; i < mAddData.size(); i++) {
			PointDataArrayList.add(mAddData.get(i));
		}
		
		PointDataArrayList2 = new ArrayList<BasicVO>();
		PointDataArrayList2.addAll(PointDataArrayList);
	}

	/**
	 * Collects every named point from the map's point layers, writes them to the stake-out
	 * shapefile, and appends them to the list.
	 */
	private class LoadAllPointFromPointManager extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog pDlg;
		ArrayList<BasicVO> mAddedVO;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			mAddedVO = new ArrayList<BasicVO>();
			pDlg = ProgressDialog.show(getActivity(), "",getActivity().getString(R.string.all_point_loding));
		}

		protected Boolean doInBackground(Void... params) {

			try {
				int dupCount = 0;
				// Scans every feature layer of the shared map. It skips layers whose names contain
				// "Road", "Offset" or "_point_deleted", and any layer whose name lacks "_point".
				for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
					if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature) {
						
						if(!MainActivity.map.GetLayer(i).GetName().contains("Road") && !MainActivity.map.GetLayer(i).GetName().contains("Offset")){
							
							FeatureLayer fLayer=(FeatureLayer)MainActivity.map.GetLayer(i);
							
							String name = fLayer.GetName();

							if(name.contains("_point_deleted"))
								continue;

							if (!name.contains("_point")) {
								continue;
							}
	
							DataSet dataset = fLayer.GetDataSet();
							FeatureDataSet featuredataset = (FeatureDataSet) dataset;
							FeatureCursor featureCursor = featuredataset.Search(null, null);
	
							if (featureCursor != null) {
								featureCursor.MoveFirst();
	
								Feature feature = featureCursor.MoveNext();
	
								while (feature != null) {
	
									if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
										Point Points = (Point) feature.GetGeometry();
										int coordiSystem;
										// Field 6 holds the point's coordinate system, and an
										// empty or null value falls back to 14. A non-numeric
										// value makes parseInt throw, which ends the whole task
										// with false.
										if(!"".equalsIgnoreCase(feature.GetFieldValue(6).GetAsString()) && feature.GetFieldValue(6).GetAsString()!=null){
											coordiSystem = Integer.parseInt(feature.GetFieldValue(6).GetAsString());
										}else{
											coordiSystem = 14;
										}
			
										String X;
										String Y;
			
										// X is taken from the point's Y and Y from its X, so
										// DATA_2 holds the geometry's Y. Systems 12 and 13 get
										// eight decimals, so a Y of 37.5 becomes "37.50000000";
										// other systems use String.valueOf.
										if (coordiSystem == 12 || coordiSystem == 13) {
											X = String.format("%.8f", Points.GetY());
											Y = String.format("%.8f", Points.GetX());
										} else {
											X = String.valueOf(Points.GetY());
											Y = String.valueOf(Points.GetX());
										}
										String Z = String.valueOf(Points.GetZ());
	
										// The name comes from field 0, DATA_5 from field 1 and
										// DATA_6 from field 4; getView shows DATA_5 as the code
										// and DATA_6 as the memo.
										BasicVO data = new BasicVO();
										data.setDATA_1(feature.GetFieldValue(0).GetAsString());
										data.setDATA_2(X);
										data.setDATA_3(Y);
										data.setDATA_4(Z);
										data.setDATA_5(feature.GetFieldValue(1).GetAsString());
										data.setDATA_6(feature.GetFieldValue(4).GetAsString());
	
										// Skip unnamed points
										if ("".endsWith(data.getDATA_1())) {
											feature = featureCursor.MoveNext();
											continue;
										}
	
										String newPntName = data.getDATA_1();
	
										// Names are made unique only against the shown list, and
										// points collected in this run are not in it yet, so two
										// layers holding the same name both keep it. dupCount is
										// never changed here, so numbering starts at " (1)".
										newPntName = comparePoint(newPntName, newPntName, dupCount);
	
										data.setDATA_1(newPntName);
	
										mAddedVO.add(data);
	
									}
									feature = featureCursor.MoveNext();
								}
							}
						}
					}
				}
			} catch (Exception e) {
				return false;
			}
  
			FunctionClass.WriteStakeoutShp(mAddedVO);
			return true;
		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			if (result) {
				// The points join the list only after the shapefile write has returned.
				PointDataArrayList.addAll(mAddedVO);
				PointDataArrayList2 = new ArrayList<BasicVO>();
				PointDataArrayList2.addAll(PointDataArrayList);
				mPointManagerAdapter.notifyDataSetChanged();
				
			} else {
				Toast.makeText(getActivity(), getActivity().getString(R.string.AllAdd_Fail), Toast.LENGTH_SHORT).show();
			}
			pDlg.dismiss();
		}
	}

	/**
	 * Returns the live shown list, which is the filtered one while the search box has text.
	 */
	public ArrayList<BasicVO> getPointDataArrayList() {
		return PointDataArrayList;
	}

	/**
	 * Returns the current full-list object; once the next rebuild assigns a new list, the returned
	 * one no longer changes.
	 */
	public ArrayList<BasicVO> getAllPointDataArrayList() {
		return PointDataArrayList2;
	}

	public int getSelectedPosition() {
		return SelectedPosition;
	}

	/**
	 * Selects a row by index without changing the ListView check state or Constants.Last_Point.
	 */
	public void ItemcheckChoice(int arg2) {
		SelectedPosition = arg2;
		mSelectPosition = arg2;
		mModule.setPosition(arg2);
	}
	/**
	 * Reloads the shown list on the calling thread from the opened job's stake-out CSV in
	 * USERFILE_DIRECTORY. Any exception is swallowed, leaving the list as far as it got, possibly
	 * empty.
	 */
	public void RefreshStakeout() {
		try {
			if(PointDataArrayList.size() > 0)
				PointDataArrayList.clear();
			
			PointDataArrayList.addAll(FunctionClass.StakeOutLoadCSV(Constants.USERFILE_DIRECTORY + "/"+ Constants.CurrentSettings.getOpenedJob()	+ "_stakeout.csv", Constants.CurrentSettings.getOpenedJobPath()));
			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			mModule.setPointArrayList(PointDataArrayList);
			
			// The host redraws the map only when Constants.isStakeOutUse is set, and
			// isStakeOutChangeJobInfo is flagged before it does.
			if (Constants.isStakeOutUse) {
				Constants.isStakeOutChangeJobInfo = true;
				mCallBack.MapControlStakeout();
			}

		} catch (Exception e) {

		}
	}
	/**
	 * Copies the machine job's reference points into the opened job: the last RefMP_point feature
	 * whose Usingref is 'true', then every matching RefBP_point feature. All exceptions are
	 * swallowed, so a missing data source or data set ends the method silently, and the toast
	 * appears only when an RefMP feature was found.
	 */
	public void DataStartThrea() {
		try {

			String JOBNAME = Constants.CurrentSettings.GetMechineJob();

			// The source folder is the machine job's, under JOB_DIRECTORY; the copies go to the
			// opened job's layers.
			String path = Constants.JOB_DIRECTORY + "/";

			Feature LastFeatureMP = null;

			Parameters parameters = new Parameters();
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
			parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, path + JOBNAME);

			DataSourceFactory df = new DataSourceFactory();
			DataSource datasource = df.CreateDataSource(parameters);

			DataSet dataset = null;
			if (datasource != null) {
				dataset = datasource.OpenDataSet("RefMP_point");
			}

			FeatureDataSet featuredataset = (FeatureDataSet) dataset;

			QueryFilter qf = QueryFilter.CreateQueryFilter("Usingref = 'true'");

			FeatureCursor featureCursor = featuredataset.Search(qf, null);

			// Only the last feature the cursor returns is kept; each earlier match is overwritten.
			if (featureCursor != null) {
				featureCursor.MoveFirst();

				Feature feature = featureCursor.MoveNext();
				while (feature != null) {
					LastFeatureMP = feature;
					feature = featureCursor.MoveNext();
				}
			}

			if (LastFeatureMP != null) {

				try {
					CreateLayerAddFeatureMP(LastFeatureMP);
				} catch (Exception e) {

				}

				ArrayList<Feature> LastFeatureBP = new ArrayList<Feature>();

				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
				parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, path + JOBNAME);

				DataSourceFactory df1 = new DataSourceFactory();
				DataSource datasource1 = df1.CreateDataSource(parameters);

				DataSet dataset1 = null;
				if (datasource1 != null) {
					dataset1 = datasource1.OpenDataSet("RefBP_point");
				}

				FeatureDataSet featuredataset1 = (FeatureDataSet) dataset1;

				QueryFilter qf1 = QueryFilter.CreateQueryFilter("Usingref = 'true'");

				featureCursor = featuredataset1.Search(qf1, null);

				if (featureCursor != null) {
					featureCursor.MoveFirst();

					Feature feature = featureCursor.MoveNext();
					while (feature != null) {
						try {
							LastFeatureBP.add(feature);
						} catch (Exception e) {
						}
						feature = featureCursor.MoveNext();
					}
				}
				try {
					// A failure in the RefMP copy does not stop the RefBP copy.
					CreateLayerAddFeatureBP(LastFeatureBP);
				} catch (Exception e) {

				}
				Toast.makeText(getActivity(), R.string.now_value_save, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Adds one copy of feature to the opened job's RefMP_point layer. If that shapefile is missing
	 * from the opened job folder, the layer is created and the names of the layers after the
	 * background maps are saved to the settings. Field 3 gets a sequence number one above the
	 * current feature count, so 4 existing features give "5", and fields 17 to 24 are copied only
	 * when the data set has more than 16 fields. Field 5 then becomes the device height.
	 */
	@SuppressWarnings("static-access")
	public void CreateLayerAddFeatureMP(Feature feature) {
		String ShpNames = "RefMP_point";
		if (!(new File(Constants.JOB_DIRECTORY + "/"+ Constants.CurrentSettings.getOpenedJob()+ "/" + ShpNames	+ ".shp").exists())) {
			try {
				if (!FunctionClass.isFileExist(ShpNames + ".shp")) {
					FunctionClass.CreateLayer(1, "RefMP");

					ArrayList<String> templayerArrayList = new ArrayList<String>();

					int index;

					// When getNaverMapUsed is true, one more leading layer is skipped, so only the
					// layers after the background maps are saved.
					if (Constants.CurrentSettings.getNaverMapUsed()) {
						index = Constants.CurrentSettings.getBgMapList().size() + 1;
					} else {
						index = Constants.CurrentSettings.getBgMapList().size();
					}
					for (int i = index; i < MainActivity.map.GetLayerCount(); i++)
						templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
					Constants.CurrentSettings.setLayers(templayerArrayList, true);

				}
			} catch (Exception e) {
				return;
			}
		}
		try {
			int layerindex = MainActivity.map.GetLayerIndex(ShpNames);
			FeatureDataSource featuredatasource = (FeatureDataSource) MainActivity.map.GetLayer(layerindex).GetDataSet()	.GetDataSource();

			DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();
			FeatureDataSet featuredataset = (FeatureDataSet) dataset;

			int FeatureCount = featuredataset.GetFeatureCount();

			// The edit session runs in this order: StartEdit, StartEditOperation, save the
			// feature, StopEditOperation, then StopEdit(true).
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();
			Feature SaveFeature = featuredataset.NewFeature();

			SaveFeature.SetFieldValue(0, new DataString(feature.GetFieldValue(0).GetAsString()));
			SaveFeature.SetFieldValue(1, new DataString(feature.GetFieldValue(1).GetAsString()));
			SaveFeature.SetFieldValue(2, new DataString(feature.GetFieldValue(2).GetAsString()));
			SaveFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1)));
			SaveFeature.SetFieldValue(4, new DataString(feature.GetFieldValue(4).GetAsString()));
			SaveFeature.SetFieldValue(5, new DataString(feature.GetFieldValue(5).GetAsString()));
			SaveFeature.SetFieldValue(6, new DataString(feature.GetFieldValue(6).GetAsString()));
			SaveFeature.SetFieldValue(7, new DataString(feature.GetFieldValue(7).GetAsString()));
			SaveFeature.SetFieldValue(8, new DataString(feature.GetFieldValue(8).GetAsString()));
			SaveFeature.SetFieldValue(9, new DataString(feature.GetFieldValue(9).GetAsString()));
			SaveFeature.SetFieldValue(10, new DataString(feature.GetFieldValue(10).GetAsString()));
			SaveFeature.SetFieldValue(11, new DataString(feature.GetFieldValue(11).GetAsString()));
			SaveFeature.SetFieldValue(12, new DataString(feature.GetFieldValue(12).GetAsString()));
			SaveFeature.SetFieldValue(13, new DataString(feature.GetFieldValue(13).GetAsString()));
			SaveFeature.SetFieldValue(14, new DataString(feature.GetFieldValue(14).GetAsString()));
			SaveFeature.SetFieldValue(15, new DataString(feature.GetFieldValue(15).GetAsString()));
			SaveFeature.SetFieldValue(16, new DataString(feature.GetFieldValue(16).GetAsString()));
			if (featuredataset.GetFieldCount() > 16) {
				SaveFeature.SetFieldValue(17, new DataString(feature.GetFieldValue(17).GetAsString()));
				SaveFeature.SetFieldValue(18, new DataString(feature.GetFieldValue(18).GetAsString()));
				SaveFeature.SetFieldValue(19, new DataString(feature.GetFieldValue(19).GetAsString()));
				SaveFeature.SetFieldValue(20, new DataString(feature.GetFieldValue(20).GetAsString()));
				SaveFeature.SetFieldValue(21, new DataString(feature.GetFieldValue(21).GetAsString()));
				SaveFeature.SetFieldValue(22, new DataString(feature.GetFieldValue(22).GetAsString()));
				SaveFeature.SetFieldValue(23, new DataString(feature.GetFieldValue(23).GetAsString()));
				SaveFeature.SetFieldValue(24, new DataString(feature.GetFieldValue(24).GetAsString()));
			}

			SaveFeature.SetGeometry(feature.GetGeometry());
			SaveFeature.Save();
			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);;

			// Field 5 must parse as a double; if it does not, the exception ends the method after
			// the feature has already been saved.
			Constants.DeviceH = Double.valueOf(feature.GetFieldValue(5).GetAsString());
			MainActivity.mCustomActionBar.setTotalCount(Constants.DeviceH,1);
			Constants.CurrentSettings.setMachineHeight(Constants.DeviceH, true);
			feature.GetFieldValue(21).GetAsString().equals(getString(R.string.txt_Target));

		} catch (Exception e) {
			return;
		}
	}

	/**
	 * Adds a copy of each given feature to the opened job's RefBP_point layer, creating the layer
	 * first as CreateLayerAddFeatureMP does. An empty list does nothing.
	 */
	@SuppressWarnings("static-access")
	public void CreateLayerAddFeatureBP(ArrayList<Feature> LastFeatureBP) {
		if (LastFeatureBP.size() > 0) {

			String ShpNames = "RefBP_point";

			if (!(new File(Constants.JOB_DIRECTORY + "/"+ Constants.CurrentSettings.getOpenedJob() + "/"+ ShpNames + ".shp").exists())) {

				try {
					if (!FunctionClass.isFileExist(ShpNames + ".shp")) {
						FunctionClass.CreateLayer(1, "RefBP");

						ArrayList<String> templayerArrayList = new ArrayList<String>();
						int index;
						if (Constants.CurrentSettings.getNaverMapUsed()) {
							index = Constants.CurrentSettings.getBgMapList().size() + 1;
						} else {
							index = Constants.CurrentSettings.getBgMapList().size();
						}

						for (int i = index; i < MainActivity.map.GetLayerCount(); i++)
							templayerArrayList
									.add(MainActivity.map.GetLayer(i).GetName());
						Constants.CurrentSettings.setLayers(templayerArrayList,
								true);
					}
				} catch (Exception e) {
					return;
				}
			}
			// Unlike the RefMP copy, a failure to find the layer here is not caught in this
			// method, so it reaches the catch in DataStartThrea.
			int layerindex = MainActivity.map.GetLayerIndex(ShpNames);
			FeatureDataSource featuredatasource = (FeatureDataSource) MainActivity.map
					.GetLayer(layerindex).GetDataSet().GetDataSource();

			DataSet dataset = MainActivity.map.GetLayer(layerindex)
					.GetDataSet();
			FeatureDataSet featuredataset = (FeatureDataSet) dataset;

			// Each feature gets its own edit session, and an exception skips only that feature.
			// The feature count is read again before each copy to set field 3.
			for (int i = 0; i < LastFeatureBP.size(); i++) {
				int FeatureCount = featuredataset.GetFeatureCount();

				try {
					featuredatasource.StartEdit();
					featuredatasource.StartEditOperation();
					Feature SaveFeature = featuredataset.NewFeature();

					SaveFeature.SetFieldValue(0, new DataString(
							LastFeatureBP.get(i).GetFieldValue(0).GetAsString()));
					SaveFeature.SetFieldValue(1, new DataString(
							LastFeatureBP.get(i).GetFieldValue(1).GetAsString()));
					SaveFeature.SetFieldValue(2, new DataString(
							LastFeatureBP.get(i).GetFieldValue(2).GetAsString()));
					SaveFeature.SetFieldValue(3,
							new DataString(Integer.toString(FeatureCount + 1)));
					SaveFeature.SetFieldValue(4, new DataString(
							LastFeatureBP.get(i).GetFieldValue(4).GetAsString()));
					SaveFeature.SetFieldValue(5, new DataString(
							LastFeatureBP.get(i).GetFieldValue(5).GetAsString()));
					SaveFeature.SetFieldValue(6, new DataString(
							LastFeatureBP.get(i).GetFieldValue(6).GetAsString()));
					SaveFeature.SetFieldValue(7, new DataString(
							LastFeatureBP.get(i).GetFieldValue(7).GetAsString()));
					SaveFeature.SetFieldValue(8, new DataString(
							LastFeatureBP.get(i).GetFieldValue(8).GetAsString()));
					SaveFeature.SetFieldValue(9, new DataString(
							LastFeatureBP.get(i).GetFieldValue(9).GetAsString()));
					SaveFeature.SetFieldValue(10, new DataString(LastFeatureBP
							.get(i).GetFieldValue(10).GetAsString()));
					SaveFeature.SetFieldValue(11, new DataString(LastFeatureBP
							.get(i).GetFieldValue(11).GetAsString()));
					SaveFeature.SetFieldValue(12, new DataString(LastFeatureBP
							.get(i).GetFieldValue(12).GetAsString()));
					SaveFeature.SetFieldValue(13, new DataString(LastFeatureBP
							.get(i).GetFieldValue(13).GetAsString()));
					SaveFeature.SetFieldValue(14, new DataString(LastFeatureBP
							.get(i).GetFieldValue(14).GetAsString()));
					SaveFeature.SetFieldValue(15, new DataString(LastFeatureBP
							.get(i).GetFieldValue(15).GetAsString()));
					SaveFeature.SetFieldValue(16, new DataString(LastFeatureBP
							.get(i).GetFieldValue(16).GetAsString()));
					if (featuredataset.GetFieldCount() > 16) {
						SaveFeature.SetFieldValue(17, new DataString(
								LastFeatureBP.get(i).GetFieldValue(17).GetAsString()));
						SaveFeature.SetFieldValue(18, new DataString(
								LastFeatureBP.get(i).GetFieldValue(18).GetAsString()));
						SaveFeature.SetFieldValue(19, new DataString(
								LastFeatureBP.get(i).GetFieldValue(19).GetAsString()));
						SaveFeature.SetFieldValue(20, new DataString(
								LastFeatureBP.get(i).GetFieldValue(20).GetAsString()));
						SaveFeature.SetFieldValue(21, new DataString(
								LastFeatureBP.get(i).GetFieldValue(21).GetAsString()));
						SaveFeature.SetFieldValue(22, new DataString(
								LastFeatureBP.get(i).GetFieldValue(22).GetAsString()));
						SaveFeature.SetFieldValue(23, new DataString(
								LastFeatureBP.get(i).GetFieldValue(23).GetAsString()));
						SaveFeature.SetFieldValue(24, new DataString(
								LastFeatureBP.get(i).GetFieldValue(24).GetAsString()));
					}

					SaveFeature.SetGeometry(LastFeatureBP.get(i).GetGeometry());
					SaveFeature.Save();
					featuredatasource.StopEditOperation();
					featuredatasource.StopEdit(true);

				} catch (Exception e) {

				}
			}

		}
	}
	
	
	/**
	 * Replaces the shown list with the points of the opened job's StakeOutList shapefile in
	 * USERFILE_DIRECTORY.
	 */
	private class LoadCSVFile extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog pDlg;
		ArrayList<BasicVO> mLoadedVO;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.reading_csv));
		}

		// The points are read here on the worker thread; the list on screen changes only in
		// onPostExecute.
		protected Boolean doInBackground(Void... params) {
			mLoadedVO = FunctionClass.StakeOutLoadshp(Constants.USERFILE_DIRECTORY + "/"+ Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp", Constants.CurrentSettings.getOpenedJobPath());
			
			return true;
		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// The list is cleared before it is refilled so that a reload does not duplicate rows;
			// the module is handed the same list object again.
			if (PointDataArrayList.size() > 0) {
				PointDataArrayList.clear();
			}
			
			PointDataArrayList.addAll(mLoadedVO);
			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			mModule.setPointArrayList(PointDataArrayList);
			pDlg.dismiss();
			
			
			// Constants.Last_Point is global, so this checks again the row last clicked on any
			// instance; when the fragment was opened for choosing, CheckAll(false) then clears
			// every check.
			if(Constants.Last_Point != -1)
				lv_point_manager.setItemChecked(Constants.Last_Point, true);
			if(isFromChoice)
				CheckAll(false);
			
			mPointManagerAdapter.notifyDataSetChanged();
			// Called after every load, so the long-press menu exists only once the first load has
			// finished.
			registerForContextMenu(lv_point_manager);
			mCallBack.MapControlStakeout();
		}
	}
	/**
	 * Stores the name, without ".shp", for LoadSHPFile, which adds the extension and looks in
	 * USERFILE_DIRECTORY.
	 */
	public void ShpFileListAdd(String ShpName){

		ShpFileName = ShpName;		
		
		new LoadSHPFile().execute();
		
	}
	/**
	 * Appends instead of replacing: the file's points are written to the stake-out shapefile and
	 * added after the current rows.
	 */
	private class LoadSHPFile extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog pDlg;
		ArrayList<BasicVO> mAddedVO = new ArrayList<BasicVO>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.reading_csv));
		}

		// The points are read and written here on the worker thread; the list on screen changes
		// only in onPostExecute.
		protected Boolean doInBackground(Void... params) {
			mAddedVO.addAll((FunctionClass.StakeOutLoadshp_ADDFile(Constants.USERFILE_DIRECTORY + "/"+ ShpFileName + ".shp", ShpFileName)));
			
			FunctionClass.WriteStakeoutShp(mAddedVO);
			
			return true;
		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			PointDataArrayList.addAll(mAddedVO);
			
			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			mModule.setPointArrayList(PointDataArrayList);
			pDlg.dismiss();
			if(Constants.Last_Point != -1)
				lv_point_manager.setItemChecked(Constants.Last_Point, true);
			if(isFromChoice)
				CheckAll(false);
			
			mPointManagerAdapter.notifyDataSetChanged();
			registerForContextMenu(lv_point_manager);
			mCallBack.MapControlStakeout();
		}
	}
	/**
	 * Runs the same reload as the one started in InitView.
	 */
	public void RefreshStakeOutList() {
		new LoadCSVFile().execute();
	}
	
	/**
	 * Reloads the list and selects the first point beyond the old list; see LoadLineList.
	 */
	public void SetStakeOutPoint() {
		new LoadLineList().execute();
	}
	
	private class LoadLineList extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog pDlg;
		BasicVO bv ;
		int SelectPoint = -1;
		ArrayList<BasicVO> mLoadedVO;
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.map_Linedata_ADD));
		}

		/**
		 * The old row count is kept as the index to select after the reload, which is the first
		 * point beyond the previous list. Example: 5 points before and 7 after selects index 5,
		 * the sixth point. If the list was empty before, SelectPoint stays -1 and nothing is
		 * selected. The points are read here on the worker thread; the list on screen changes only
		 * in onPostExecute.
		 */
		protected Boolean doInBackground(Void... params) {
			mLoadedVO = FunctionClass.StakeOutLoadshp(Constants.USERFILE_DIRECTORY + "/"+ Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp", Constants.CurrentSettings.getOpenedJobPath());
			
			return true;
		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (PointDataArrayList.size() > 0) {
				SelectPoint = PointDataArrayList.size();
				PointDataArrayList.clear();
			}
			
			PointDataArrayList.addAll(mLoadedVO);
			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			mModule.setPointArrayList(PointDataArrayList);
			pDlg.dismiss();
			
			// PointDataArrayList.get(SelectPoint) needs the reloaded list to be longer than the
			// old one, or it throws. The host gets the index and the row through
			// StakeOutLineChange.
			if(SelectPoint != -1){
				mSelectPosition = SelectPoint;
				SelectedPosition = SelectPoint;
				bv = PointDataArrayList.get(SelectPoint);
				mCallBack.StakeOutLineChange(SelectPoint,bv);
			}
			
			mPointManagerAdapter.notifyDataSetChanged();
			registerForContextMenu(lv_point_manager);
			mCallBack.MapControlStakeout();
		}
	}

	/**
	 * Draws one row per point, with its name, three coordinates, code and memo.
	 */
	public class PointManagerAdapter extends ArrayAdapter<BasicVO> {
		public PointManagerAdapter(Context context, int resource, List<BasicVO> objects) {
			super(context, resource, objects);
		}

		/**
		 * getCount and getItem read the outer field rather than the list given to the constructor,
		 * so the adapter follows any new list assigned to PointDataArrayList; an item's id is its
		 * position.
		 */
		public int getCount() {
			return PointDataArrayList.size();
		}

		public BasicVO getItem(int position) {
			return PointDataArrayList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder Holder;
			View mView = convertView;
			// A new row view is inflated only when there is none to reuse; its child views are
			// stored in a ViewHolder tag.
			if (convertView == null) {
				
				
				LayoutInflater mLayoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				mView = mLayoutInflater.inflate(R.layout.point_info_detail, null);

				Holder = new ViewHolder();
				Holder.chk_multiSelect = (CheckBox) mView.findViewById(R.id.chk_multiSelect);
				// The checkbox can take neither focus nor clicks, so clicks reach the ListView and
				// onItemClick decides the checked state.
				Holder.chk_multiSelect.setFocusable(false);
				Holder.chk_multiSelect.setClickable(false);

				Holder.txt_Point = (TextView) mView.findViewById(R.id.txt_Point);
				Holder.txt_X = (TextView) mView.findViewById(R.id.txt_X);
				Holder.txt_Y = (TextView) mView.findViewById(R.id.txt_Y);
				Holder.txt_Z = (TextView) mView.findViewById(R.id.txt_Z);
				Holder.txt_Code = (TextView) mView.findViewById(R.id.txt_Code);
				Holder.txt_Codeline = (TextView) mView.findViewById(R.id.txt_Coderightline);
				Holder.txt_Memo = (TextView) mView.findViewById(R.id.txt_Memo);

				mView.setTag(Holder);

			} else {
				Holder = (ViewHolder) mView.getTag();
			}

			// The checkbox column is set on every call, because a reused row view may come from
			// the other mode.
			if(ChkeckBoxVisible){
				((LinearLayout) mView.findViewById(R.id.ll_chk_detail)).setVisibility(View.VISIBLE);
			}else{
				((LinearLayout) mView.findViewById(R.id.ll_chk_detail)).setVisibility(View.GONE);
			}
			
			// The checkbox mirrors the ListView's check state for this position. Checked rows get
			// an opaque cyan background and all others a transparent one, which also resets reused
			// views.
			Holder.chk_multiSelect.setChecked(((ListView) parent).isItemChecked(position));

			if (Holder.chk_multiSelect.isChecked()) {
				mView.setBackgroundColor(0xFF00FFFF);

			} else {
				mView.setBackgroundColor(0x00000000);

			}
			Holder.txt_Point.setText(PointDataArrayList.get(position).getDATA_1());

			double PP;
			// Geographic coordinate systems (12, 13) show latitude first with 8 decimals
			if (Constants.CurrentSettings.getCoordSystem() == 12 || Constants.CurrentSettings.getCoordSystem() == 13) {
				// Here txt_X shows DATA_3 and txt_Y shows DATA_2; the other branch shows DATA_2,
				// then DATA_3, with three decimals. Each field must parse as a double, or getView
				// throws NumberFormatException.
				PP = Double.valueOf(PointDataArrayList.get(position).getDATA_3());
				Holder.txt_X.setText(FunctionClass.getdoublePoint_0_8f(PP));
				PP = Double.valueOf(PointDataArrayList.get(position).getDATA_2());
				Holder.txt_Y.setText(FunctionClass.getdoublePoint_0_8f(PP));
				PP = Double.valueOf(PointDataArrayList.get(position).getDATA_4());
				Holder.txt_Z.setText(FunctionClass.getdoublePoint_0_8f(PP));
			} else {
				PP = Double.valueOf(PointDataArrayList.get(position).getDATA_2());
				Holder.txt_X.setText(FunctionClass.getdoublePoint_0_3f(PP));
				PP = Double.valueOf(PointDataArrayList.get(position).getDATA_3());
				Holder.txt_Y.setText(FunctionClass.getdoublePoint_0_3f(PP));
				PP = Double.valueOf(PointDataArrayList.get(position).getDATA_4());
				Holder.txt_Z.setText(FunctionClass.getdoublePoint_0_3f(PP));
			}
			Holder.txt_Code.setText(PointDataArrayList.get(position).getDATA_5());
			Holder.txt_Memo.setText(PointDataArrayList.get(position).getDATA_6());
			return mView;
		}

		/**
		 * The views of one row, kept as the row view's tag so findViewById runs only when a row is
		 * first inflated; txt_Codeline is looked up but never written in getView.
		 */
		private class ViewHolder {
			CheckBox chk_multiSelect;
			TextView txt_Point;
			TextView txt_X;
			TextView txt_Y;
			TextView txt_Z;
			TextView txt_Code;
			TextView txt_Codeline;
			TextView txt_Memo;
		}
	}
}
