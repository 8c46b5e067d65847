/*
 * Shows the point features of the map's point layers in a dialog list and lets the user filter
 * them by name, pick one or several, open one for editing, or delete a batch. PointManagerInitTask
 * reads the features in the background and, once done, fills both PointDataArrayList (the rows
 * shown) and PointDataArrayList2 (the full snapshot); the name filter then rebuilds the shown rows
 * from that snapshot. Picked rows go back to the host activity through GeoEventListener, either as
 * a list of points or as a calibration point name. Deletion runs in DeleteSelectedRowItem, which
 * checks each row with deletedCheckPoint, removes it through deletePoint and copies it to a
 * "<code>_point_deleted" layer with WritePointShp. SelectedPosition, the two lists and the
 * check-column flag are shared by the list handlers, the adapter and the tasks.
 */
package kr.co.belteza.SmartTopo.PointManager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.FileOpenDialogAndLoadCSV;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.Searchers;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.DataString;

/**
 * The host activity must implement GeoEventListener, because onAttach casts it to that interface.
 */
public class PointManager extends CustomDialogFragment  implements
		View.OnClickListener,
		AdapterView.OnItemClickListener{

	private Button btn_Add;
	EditText edt_pointNameInTheTop;
	/**
	 * Read by the adapter's getView to show or hide each row's check column. It is set by the
	 * multiple-delete menu item and cleared by cancel or by a finished delete.
	 */
	private boolean ChkeckBoxVisible = false;
	ListView lv_point_manager;
	Button btn_Exit;

	Button btn_GetPoint;

	/**
	 * Rows currently shown. The adapter's getCount, getItem and getView read this field rather
	 * than the list passed to ArrayAdapter, so reassigning the field and calling
	 * notifyDataSetChanged changes what the list shows.
	 */
	ArrayList<BasicVO> PointDataArrayList;
	/**
	 * Full, unfiltered rows. The name filter rebuilds the shown rows from it, and get-point and
	 * delete in filtered mode look names up in it.
	 */
	ArrayList<BasicVO> PointDataArrayList2;
	public final static String TAG = "POINTMANAGER";
	PointManagerAdapter mPointManagerAdapter;
	GeoEventListener mCallBack;
	/**
	 * Scratch list of the current filter's matches, cleared on every keystroke that leaves text in
	 * the box.
	 */
	ArrayList<BasicVO> searchArrayList;
	/**
	 * Separate copy of the last filter result. onPostExecute of the load task and
	 * setPointManagerRefresh use it to put the filtered view back after a reload.
	 */
	ArrayList<BasicVO> searchArrayList2;
	/**
	 * Index into PointDataArrayList, -1 until a row is clicked, long-pressed or opened with the
	 * context menu. The edit menu item and setPointManagerRefresh both depend on it.
	 */
	int SelectedPosition = -1;

	CheckBox chk_stmanager;
	View mView;
	/**
	 * When true in get-point mode, the list stays in single choice instead of switching to
	 * multiple choice.
	 */
	private boolean checkGetTS = false;
	/**
	 * Set by DeleteSelectedRowItem when a checked point was kept because a line or polygon vertex
	 * sits on it; checkTheTSPoint is set when a point was kept because its code is RefBP or RefMP.
	 */
	public boolean checkThePoint;
	public boolean checkTheTSPoint;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException here if the activity does not implement GeoEventListener.
		mCallBack = (GeoEventListener) activity;
	}

	// get실행 모드.측정시 gps정보를 이용하거나
	// 이러면 lv_point_manager에 멀티셀렉션이 가능해야한다.
	private boolean bGetPointMode = false;

	/**
	 * Only GETPOINTMODE and GETTS go into the arguments. onCreate reads "mode" and "type" from the
	 * same bundle, so with this factory alone pmode and calitype stay empty strings.
	 */
	public static PointManager newInstance(boolean bGetPointMode,boolean CheckGet){
		PointManager pm = new PointManager();

		Bundle newBundle = new Bundle();
		newBundle.putBoolean("GETPOINTMODE", bGetPointMode);
		newBundle.putBoolean("GETTS", CheckGet);
		pm.setArguments(newBundle);
		return pm;
	}
	String pmode="";
	String calitype="";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PointDataArrayList = new ArrayList<BasicVO>();
		// Both flags default to false when their keys are absent.
		bGetPointMode = getArguments().getBoolean("GETPOINTMODE", false);
		checkGetTS = getArguments().getBoolean("GETTS", false);
		Bundle newBundle = getArguments();
		if(newBundle != null){
           // A mode of "calibration" makes a row click report the point name and close the dialog;
           // calitype is passed to the host unchanged.
           pmode = newBundle.getString("mode","");
           calitype = newBundle.getString("type","");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// InitView finds every widget through mView, so mView has to be assigned first.
		mView = inflater.inflate(R.layout.point_manager, container, false);
		InitView();
		return mView;
	}

	@Override
	public void onStart() {
		super.onStart();
		getDialog().setTitle(R.string.POINT_MGR_TITLE);
	}

	private void InitView() {
		chk_stmanager = (CheckBox) mView.findViewById(R.id.chk_stmanager);
		chk_stmanager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CheckAll(chk_stmanager.isChecked());
			}
		});

		// COORDINATE_VALUE 12 or 13 labels the columns latitude, longitude and ellipsoidal height;
		// any other value uses the X(N), Y(E), Z(H) headers. The load task and deletedCheckPoint
		// branch on the same two values.
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
			((TextView)mView.findViewById(R.id.Xinfo)).setText(MainActivity.mainActivity.getString(R.string.Latitude));
			((TextView)mView.findViewById(R.id.Yinfo)).setText(MainActivity.mainActivity.getString(R.string.Longitude));
			((TextView)mView.findViewById(R.id.Zinfo)).setText(MainActivity.mainActivity.getString(R.string.Ellipsoidal_height));
		}else{
			((TextView)mView.findViewById(R.id.Xinfo)).setText("X(N)");
			((TextView)mView.findViewById(R.id.Yinfo)).setText("Y(E)");
			((TextView)mView.findViewById(R.id.Zinfo)).setText("Z(H)");
		}
		
		btn_GetPoint = (Button) mView.findViewById(R.id.btn_GetPoint);
		btn_GetPoint.setOnClickListener(this);

		lv_point_manager = (ListView) mView
				.findViewById(R.id.lv_point_manager);
		lv_point_manager.setOnItemClickListener(this);
		// The adapter starts on the still-empty list; rows appear once the load task's
		// onPostExecute adds them and notifies.
		mPointManagerAdapter = new PointManagerAdapter(getActivity().getApplicationContext(),
				0, PointDataArrayList);
		lv_point_manager.setAdapter(mPointManagerAdapter);
		// Single choice is the default. Get-point mode and the multiple-delete menu switch it to
		// multiple choice.
		lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		btn_Exit = (Button) mView.findViewById(R.id.btn_Exit);
		btn_Exit.setOnClickListener(this);
		// The snapshot stays empty until the load task finishes, so text typed before then matches
		// nothing.
		PointDataArrayList2 = new ArrayList<BasicVO>();
		
		
		// Long press only records the position and returns false, so the event is not consumed and
		// the context menu registered after loading can still open.
		lv_point_manager
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> arg0,
							View arg1, int arg2, long arg3) {

						SelectedPosition = arg2;

						return false;
					}
				});

		// This replaces the listener set a few lines above, so the fragment's own onItemClick no
		// longer receives list clicks.
		lv_point_manager
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The row checkbox is not clickable, so the check state is toggled here
						// from its current value. In single-choice mode checking a row unchecks
						// the one checked before.
						CheckBox tempBox = (CheckBox) arg1.findViewById(R.id.chk_multiSelect);
						lv_point_manager.setItemChecked(arg2, !tempBox.isChecked());
						SelectedPosition = arg2;
						// Redraw so getView updates each row's checkbox and cyan background from
						// the list's checked state.
						mPointManagerAdapter.notifyDataSetChanged();
						
						// In calibration mode a single click is the whole selection: the clicked
						// name goes to the host with calitype, and the dialog closes.
						if(pmode.equals("calibration")){
							String pname = PointDataArrayList.get(SelectedPosition).getDATA_1();
		                       mCallBack.setCalibrationPointnameWithList(pname, calitype);
		                       dismiss();
						}
					}

				});

		btn_Add = (Button) mView.findViewById(R.id.btn_Add);
		btn_Add.setOnClickListener(this);

		searchArrayList = new ArrayList<BasicVO>();
		edt_pointNameInTheTop = (EditText) mView
				.findViewById(R.id.edt_pointNameInTheTop);
		

		// Filters on each change. An empty box restores the full snapshot; otherwise the shown
		// rows become the snapshot entries whose names match the typed prefix.
		edt_pointNameInTheTop.addTextChangedListener(new TextWatcher() {
			String inchar = null;
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// A fresh adapter is set on the restored rows, and beforecount returns to 0.
				if(s.length() ==0){
					PointDataArrayList.clear();
					PointDataArrayList.addAll(PointDataArrayList2);
					mPointManagerAdapter = new PointManagerAdapter(getActivity().getApplicationContext(),
							0, PointDataArrayList);
					lv_point_manager.setAdapter(mPointManagerAdapter);
					btn_GetPoint.setEnabled(true);
					beforecount=0;
				}else{
					// Each snapshot name at least as long as the text is tested. The first test
					// compares the name's prefix of the same length through Searchers.matchString;
					// the second asks whether the text contains the name's prefix one character
					// longer. Example: text "P1" and name "P10" compare "P1" against "P1". An
					// exception from either test skips only that entry.
					searchArrayList.clear();
					for (int i = 0; i < PointDataArrayList2.size(); i++) {
						try {
							if(s.length() <=PointDataArrayList2.get(i).getDATA_1().length()){
								inchar =PointDataArrayList2.get(i).getDATA_1().substring(0, s.length()); 
							if (Searchers.matchString(PointDataArrayList2.get(i).getDATA_1().substring(0, s.length()),s.toString())||edt_pointNameInTheTop.getText().toString().contains(PointDataArrayList2.get(i).getDATA_1().substring(0, s.length()+1))) {
								searchArrayList.add(PointDataArrayList2.get(i));
								beforecount=s.length();
							} }
						} catch (Exception e) {
						}	
					}
					// The shown list is cleared and refilled in place, so the old adapter and the
					// new one read the same object.
					PointDataArrayList.clear();
					PointDataArrayList.addAll(searchArrayList);
					
					
					// A separate copy is kept because later code reassigns or edits
					// PointDataArrayList independently of this snapshot.
					searchArrayList2 = new ArrayList<BasicVO>();
					searchArrayList2.addAll(searchArrayList);
						mPointManagerAdapter = new PointManagerAdapter(getActivity().getApplicationContext(),
								0, PointDataArrayList);
						lv_point_manager.setAdapter(mPointManagerAdapter);
						mPointManagerAdapter.notifyDataSetChanged();
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		//Get포인트 모드일때만 보이게 함
		if(bGetPointMode){
			// Get-point mode trades the add button for the get button and allows checking several
			// rows unless GETTS was set.
			btn_Add.setVisibility(View.GONE);
			btn_GetPoint.setVisibility(View.VISIBLE);
				if(!checkGetTS){
			lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
				}
		}
		// Calibration mode only picks an existing point, so adding is hidden.
		if(pmode.contains("calibration"))
			btn_Add.setVisibility(View.GONE);
		
		// Loading runs every time the view is created, after all widgets and listeners are ready
		// for onPostExecute to use.
		new PointManagerInitTask().execute();

	}

	/**
	 * Holds the typed length at the last match and is reset to 0 when the box is emptied.
	 */
	public int beforecount=0;
	/**
	 * Checks or unchecks every shown row in the ListView and sets BOOL_2 on each row to the same
	 * value. Rows hidden by the filter are not touched.
	 */
	private void CheckAll(boolean BOOL) {
		for (int i = 0; i < PointDataArrayList.size(); i++) {
			lv_point_manager.setItemChecked(i, BOOL);
			PointDataArrayList.get(i).setBOOL_2(BOOL);
		}

		Log.i("NOTIFY", "Notify1 Start");
		Log.i("NOTIFY", "Notify1 End");
	}

	/**
	 * Sets the dialog title from the main activity's resources; unlike onStart it is not a
	 * lifecycle override.
	 */
	private void onstart() {
		getDialog().setTitle(MainActivity.mainActivity.getString(R.string.POINT_MGR_TITLE));
	}

	/**
	 * Item 0 opens the info/edit dialog and item 1 enters multiple-delete mode; the long-pressed
	 * row's position becomes SelectedPosition.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle(getString(R.string.POINT_INFO_EDT_DEL));

		menu.add(Menu.NONE, 0, 0, getString(R.string.POINT_INFO_EDT_DEL));
		menu.add(Menu.NONE, 1, 0, getString(R.string.DEL_MULTIPLE));
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
		SelectedPosition = info.position;
		// Each item's listener passes the click to onContextItemSelected and returns true, which
		// consumes the click.
		int n = menu.size();
		for (int i = 0; i < n; i++)
			menu.getItem(i).setOnMenuItemClickListener(listener);
	}

	MenuItem.OnMenuItemClickListener listener = new MenuItem.OnMenuItemClickListener() {

		@Override
		public boolean onMenuItemClick(MenuItem arg0) {
			onContextItemSelected(arg0);
			return true;
		}
	};

	/**
	 * Case 0 copies DATA_1 to DATA_7 of the selected row into a bundle for
	 * PointManagerInfoAndEdit. X carries DATA_2, which holds the feature's Y coordinate as the
	 * load task stores it. Case 1 changes the layout into delete mode.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item
				.getMenuInfo();
		switch (item.getItemId()) {

		case 0:
			Bundle newBundle = new Bundle();
			newBundle.putString("POINTNAME",
					PointDataArrayList.get(SelectedPosition).getDATA_1());
			newBundle.putString("X", PointDataArrayList.get(SelectedPosition).getDATA_2());
			newBundle.putString("Y", PointDataArrayList.get(SelectedPosition).getDATA_3());
			newBundle.putString("Z", PointDataArrayList.get(SelectedPosition).getDATA_4());
			newBundle.putString("CODENAME",
					PointDataArrayList.get(SelectedPosition).getDATA_5());
			newBundle.putString("NOTE", PointDataArrayList.get(SelectedPosition).getDATA_6());
			newBundle.putString("ANTENA",
					PointDataArrayList.get(SelectedPosition).getDATA_7());
			
			MainActivity.ShowDialogPopup(PointManagerInfoAndEdit.newInstance(newBundle), "POINTMANAGERINFO");
			chk_stmanager.setChecked(false);
			break;

		case 1:

			// Turning the flag on before notifyDataSetChanged below makes every redrawn row show
			// its check column.
			ChkeckBoxVisible = true;
			((LinearLayout) mView.findViewById(R.id.ll_Footer))
					.setVisibility(View.GONE);
			// The list is anchored above the delete footer so the footer now shown does not cover
			// the last rows.
			RelativeLayout.LayoutParams lparam = (RelativeLayout.LayoutParams) lv_point_manager.getLayoutParams();
			lparam.addRule(RelativeLayout.ABOVE, R.id.ll_DeleteFooter);
			lv_point_manager.setLayoutParams(lparam);
			((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter))
					.setVisibility(View.VISIBLE);
			((Button) ((RelativeLayout) mView
					.findViewById(R.id.ll_DeleteFooter))
					.findViewById(R.id.btn_deletePoint))
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							
							boolean boolCalibrationPoint = false;
							// Scans the checked positions from last to first. The checked array
							// can hold false entries for unchecked rows, so each is tested. One
							// checked row whose note equals the Calibration string blocks the
							// whole batch.
							for (int i = lv_point_manager
									.getCheckedItemPositions().size() - 1; i > -1; i--) {
								int idx = lv_point_manager
										.getCheckedItemPositions().keyAt(i);
								if (lv_point_manager
										.getCheckedItemPositions().get(idx) && PointDataArrayList.get(idx).getDATA_6().toString()

								.equals(getString(R.string.Calibration))) {
									boolCalibrationPoint = true;
									break;
								}
							}
							
							// Nothing is deleted when a calibration point is checked; only the
							// toast appears.
							if (boolCalibrationPoint) {
								Toast.makeText(getActivity(),
										getString(R.string.msg_no_delete_calibration), Toast.LENGTH_SHORT).show();
							}else{
								new DeleteSelectedRowItem()
								.execute();
							}
						}
					});
			((Button) ((RelativeLayout) mView
					.findViewById(R.id.ll_DeleteFooter))
					.findViewById(R.id.btn_Cancel))
					.setOnClickListener(new View.OnClickListener() {
						// Cancel reverses delete mode: the list is anchored back above the normal
						// footer, checks are cleared, and the list returns to single choice.
						@Override
						public void onClick(View v) {

						((android.widget.RelativeLayout.LayoutParams)lv_point_manager.getLayoutParams()).addRule(RelativeLayout.ABOVE, R.id.ll_Footer);
							((LinearLayout) mView.findViewById(R.id.ll_Footer))
									.setVisibility(View.VISIBLE);
							((RelativeLayout) mView
									.findViewById(R.id.ll_DeleteFooter))
									.setVisibility(View.GONE);
							ChkeckBoxVisible = false;
							for (int i = 0; i < PointDataArrayList.size(); i++)
								lv_point_manager.setItemChecked(i, false);

							lv_point_manager
									.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
							((LinearLayout) mView.findViewById(R.id.ll_chk))
									.setVisibility(View.GONE);
						}
					});
			// Multiple choice lets the row click handler keep several rows checked for deletion.
			lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			mPointManagerAdapter.notifyDataSetChanged();
			((LinearLayout) mView.findViewById(R.id.ll_chk))
					.setVisibility(View.VISIBLE);
			chk_stmanager.setChecked(false);
			break;
		default:
			super.onContextItemSelected(item);
			break;

		}

		// Returns false after both handled items as well as for the default case.
		return false;
	}

	/**
	 * Binds BasicVO rows to the point_info_detail layout. DATA_1 is the name, DATA_2 and DATA_3
	 * the coordinates, DATA_4 to DATA_6 the height, code and note.
	 */
	public class PointManagerAdapter extends ArrayAdapter<BasicVO> {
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

		public PointManagerAdapter(Context context, int textViewResourceId,
				List<BasicVO> objects) {
			super(context, textViewResourceId, objects);
		}

		/**
		 * Reads the outer field, not the list given to the constructor, so a reassigned field is
		 * what the list displays.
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
			View mView = convertView;
			ViewHolder Holder;
			// A new row is inflated only when no recycled view is given; its child views are
			// cached in a ViewHolder kept as the view's tag.
			if (convertView == null) {
				LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				mView = vi.inflate(R.layout.point_info_detail, null);
				Holder = new ViewHolder();
				Holder.chk_multiSelect = (CheckBox) mView
						.findViewById(R.id.chk_multiSelect);
				// A focusable or clickable checkbox would take the tap away from the row, and the
				// row click handler would never toggle the check.
				Holder.chk_multiSelect.setFocusable(false);
				Holder.chk_multiSelect.setClickable(false);
				Holder.txt_Point = (TextView) mView
						.findViewById(R.id.txt_Point);
				Holder.txt_X = (TextView) mView.findViewById(R.id.txt_X);
				Holder.txt_Y = (TextView) mView.findViewById(R.id.txt_Y);
				Holder.txt_Z = (TextView) mView.findViewById(R.id.txt_Z);
				Holder.txt_Code = (TextView) mView.findViewById(R.id.txt_Code);
				Holder.txt_Codeline = (TextView) mView
						.findViewById(R.id.txt_Coderightline);
				Holder.txt_Memo = (TextView) mView.findViewById(R.id.txt_Memo);

				mView.setTag(Holder);
			} else {
				Holder = (ViewHolder) mView.getTag();
			}

			// The check column follows ChkeckBoxVisible on every bind, so recycled rows pick up a
			// mode change.
			if (ChkeckBoxVisible)
				((LinearLayout) mView.findViewById(R.id.ll_chk_detail))
						.setVisibility(View.VISIBLE);
			else
				((LinearLayout) mView.findViewById(R.id.ll_chk_detail))
						.setVisibility(View.GONE);

			// The checkbox only mirrors the ListView's checked state for this position; it holds
			// no state of its own.
			Holder.chk_multiSelect.setChecked(((ListView) parent)
					.isItemChecked(position));
			//멀티셀렉션때 선택된 아이템줄만 틀리게 바꿔줌
			if(Holder.chk_multiSelect.isChecked()){
				mView.setBackgroundColor(0xFF00FFFF); //cyan
			}else{
				// Zero is fully transparent, which clears the cyan a recycled row may still carry.
				mView.setBackgroundColor(0);
			}
			
			Holder.txt_Point.setText(PointDataArrayList.get(position)
					.getDATA_1());
			// Double.valueOf throws NumberFormatException if DATA_2 is not a number, which ends
			// this getView call.
			double PP = Double.valueOf(PointDataArrayList.get(position).getDATA_2());
			
				Holder.txt_X.setText(FunctionClass.getdoublePoint_0_3f(PP));
			
			PP = Double.valueOf(PointDataArrayList.get(position).getDATA_3());
				Holder.txt_Y.setText(FunctionClass.getdoublePoint_0_3f(PP));
			
			// Height is shown as the string stored during loading, already formatted to three
			// decimals there.
			Holder.txt_Z.setText(PointDataArrayList.get(position).getDATA_4());
			Holder.txt_Code.setText(PointDataArrayList.get(position)
					.getDATA_5());
			Holder.txt_Memo.setText(PointDataArrayList.get(position)
					.getDATA_6());
			return mView;
		}

	}

	
	/***
	 * 포인트 리스트 데이터 로드하기..
	 */
	private class PointManagerInitTask extends
			AsyncTask<String, String, String> {

		ProgressDialog pDlg;
		/**
		 * Rows collect here on the background thread and join PointDataArrayList only in
		 * onPostExecute, which runs on the UI thread.
		 */
		ArrayList<BasicVO> mTempVO;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// The shown list is emptied before reloading so rows are not added twice.
			if (PointDataArrayList.size() > 0) {
				PointDataArrayList.clear();
			}
			mTempVO = new ArrayList<BasicVO>();
			// The progress dialog cannot be cancelled; onPostExecute dismisses it on every path.
			pDlg = ProgressDialog.show(getDialog().getContext(), "", MainActivity.mainActivity.getString(R.string.loading_layerinfo_msg));
			pDlg.setCancelable(false);
		}

		@Override
		protected String doInBackground(String... params) {
			String s = "fail";

			try {

				// A layer is read only if its name contains "_point" and none of "_point_deleted",
				// "_Road" or "_Offset". Example: "A_point" is read, while "A_point_deleted" and
				// "A_Road_point" are skipped.
				for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
					if (MainActivity.map.GetLayer(i).GetName().contains("point")) {
						FeatureLayer fLayer = (FeatureLayer) MainActivity.map
								.GetLayer(i);
						String name = fLayer.GetName();
						if(name.contains("_point_deleted"))
							continue;
						else if(!name.contains("_point"))
							continue;
						else if(name.contains("_Road"))
							continue;
						else if(name.contains("_Offset"))
							continue;

						DataSet dataset1 = fLayer.GetDataSet();
						FeatureDataSet featuredataset = (FeatureDataSet) dataset1;
						// Null query and null spatial filter return every feature of the layer.
						FeatureCursor featureCursor = featuredataset.Search(
								null, null);
						/**
						 * 피쳐 객체 정의
						 */
						Feature feature1 = null;
						if (featureCursor != null) {
							// MoveFirst resets the cursor, and MoveNext then returns the first
							// feature, or null when there are none.
							featureCursor.MoveFirst();
							feature1 = featureCursor.MoveNext();
							while (feature1 != null) {
								try {
									// Features that are not points are skipped. The cursor
									// advances before continue, or the same feature would be
									// tested forever.
									if (feature1.GetGeometry()
											.GetGeometryDefine()
											.GetGeometryType() != GeometryDefine.KGeometryType.KGTPoint) {
										// 포인트일 경우에만 배열에 추가시켜준다.
										feature1 = featureCursor.MoveNext();
										continue;
									}
									Point Points = (Point) feature1
											.GetGeometry();

									String X;
									String Y;
									// The X column gets the geometry's Y and the Y column its X.
									// When COORDINATE_VALUE is 12 or 13 they use eight decimals,
									// otherwise full double text.
									if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
										X = String.format("%.8f",
												Points.GetY());
										Y = String.format("%.8f",
												Points.GetX());
									}else {
										X = String.valueOf(Points.GetY());
										Y = String.valueOf(Points.GetX());
									}

									String Z = String.format("%.3f",
											Points.GetZ());
									BasicVO tempVO = new BasicVO();
									// Field indexes used: 0 name, 1 code, 2 group, 4 note, 5
									// antenna. The delete code tests the code (DATA_5) against
									// RefBP/RefMP and the group (DATA_8) against result groups.
									tempVO.setDATA_1(feature1.GetFieldValue(0)
											.GetAsString());// point
									tempVO.setDATA_2(X );// x
									tempVO.setDATA_3(Y );// y
									tempVO.setDATA_4(Z );// z
									tempVO.setDATA_5(feature1.GetFieldValue(1)
											.GetAsString());// code
									tempVO.setDATA_6(feature1.GetFieldValue(4)
											.GetAsString());// note
									tempVO.setDATA_7(feature1.GetFieldValue(5)
											.GetAsString());//antena
									tempVO.setDATA_8(feature1.GetFieldValue(2)
											.GetAsString());//group

									// Raw coordinates are kept as doubles in the same swapped
									// order as the strings.
									tempVO.setDouble_1(Points.GetY());
									tempVO.setDouble_2(Points.GetX());
									tempVO.setDouble_3(Points.GetZ());

									// An exception while reading one feature drops only that
									// feature; the loop still advances to the next.
									mTempVO.add(tempVO);
								} catch (Exception e) {
								}
								feature1 = featureCursor.MoveNext();
							}
						}
					}
				}
				// The rows are added to the list and the adapter notified in onPostExecute.
				return "ok";
			} catch (Exception e) {
			}
			// "fail" comes back only when the layer loop itself throws, and onPostExecute then
			// shows JobFail.
			return s;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if ("ok".equals(result)) {
					// Rows join the list the adapter reads, and the context menu is registered
					// only once data is present.
					PointDataArrayList.addAll(mTempVO);
					mPointManagerAdapter.notifyDataSetChanged();
					registerForContextMenu(lv_point_manager);
					// The snapshot is rebuilt from the full result, so the filter and get-point
					// lookups see the reloaded data.
					PointDataArrayList2 = new ArrayList<BasicVO>();
					PointDataArrayList2.addAll(PointDataArrayList);
					// With text in the box the field is reassigned to the last filter copy, so the
					// view keeps the filtered rows rather than all rows.
					if(edt_pointNameInTheTop.getText().length()!=0){
						PointDataArrayList = new ArrayList<BasicVO>();
						PointDataArrayList.addAll(searchArrayList2);
						mPointManagerAdapter.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(getActivity(), R.string.JobFail,
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception ex) {
				Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT)
						.show();
			}
			// Reached on success, failure and caught exceptions alike.
			pDlg.dismiss();
		}
	}

	/***
	 * 포인트가 해당 코드의 선/면 꼭짓점으로 쓰였는지 확인
	 */
	 public boolean deletedCheckPoint(String CODE,Point p){
	 // Reports whether point p is a vertex of a line or polygon of code CODE. It searches layers
	 // named CODE+"_polyline", CODE+"_polygon" or "mix_polyline" for features within 0.003 of p
	 // and keeps the first whose field 0 reads. After each layer it compares that feature's
	 // first-part vertices with p. Callers pass p built from DATA_3 as X and DATA_2 as Y, which
	 // undoes the load task's swap.
	 double searchRPixel = 0.003;//기준 피벗.
	 Point pt = p;
     Feature feature2 = null;
	 double dist = searchRPixel;
	 // The point and the vertices are compared at the precision the point list gives the point:
	 // eight decimals for latitude/longitude, three otherwise.
	 String fmt = (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) ? "%.8f" : "%.3f";
	 double ptX = Double.valueOf(String.format(fmt, pt.GetX())), ptY = Double.valueOf(String.format(fmt, pt.GetY()));
	 for(int i=0; i<MainActivity.map.GetLayerCount(); i++)
	 {
		 // Only these three layer names are searched; the found feature is kept across later
		 // layers until another search replaces it.
		 if(MainActivity.map.GetLayer(i).GetName().toString().equals(CODE+"_polyline")||MainActivity.map.GetLayer(i).GetName().toString().equals(CODE+"_polygon")||MainActivity.map.GetLayer(i).GetName().toString().equals("mix_polyline")){
		 MainActivity.map.GetLayer(i).GetName();

		 DataSet dataset = MainActivity.map.GetLayer(i).GetDataSet();
		 FeatureDataSet featuredataset = (FeatureDataSet) dataset;

		 // The near filter limits the vertex comparison to features lying within 0.003 of the
		 // point.
		 SpatialFilter sf = new SpatialFilterNear(pt, dist);
		 FeatureCursor featureCursor = featuredataset.Search(null, sf);
		 Feature feature1 = null;

		 if(featureCursor != null)
		 {
		 featureCursor.MoveFirst();
		 feature1 = featureCursor.MoveNext();
		 while(feature1 != null)
		 {
		 try
		 {
		 // Reading field 0 tests that the feature is usable; on an exception the search moves to
		 // the next feature.
		 feature1.GetFieldValue(0).GetAsString();
		 feature2 =feature1;
		 break;
		 }
		 catch(Exception e)
		 {
		 e.printStackTrace();
		 feature1 = featureCursor.MoveNext();
		 }
		 }
		 
		 }
		 }
		 // Runs after every layer once any feature has been found, so the same feature can be
		 // compared more than once.
		 if(feature2 !=null){
		 if(feature2.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
		 Polyline basicLine = (Polyline) feature2.GetGeometry();
		 // Only part 0 is compared; vertices of other parts never match.
		 for (int j = 0; j < basicLine.GetPointCount(0); j++) {
		 Point p2 = new Point();
		 // Vertices and the point are rounded alike before the exact comparison. For example, in
		 // three decimals vertex X 100.0004 becomes 100.0 and matches a point at 100.0 or 100.0004.
		 String strX = String.format(fmt, basicLine.GetX(0, j));
		 String strY = String.format(fmt, basicLine.GetY(0, j));
		 p2.SetX(Double.valueOf(strX));
		 p2.SetY(Double.valueOf(strY));
		 if (ptX == p2.GetX()&&ptY == p2.GetY()) {
		 return true;
		 }
		 }
		 }
		 else if(feature2.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon){
		 Polygon basicLine = (Polygon) feature2.GetGeometry();
		 for (int j = 0; j < basicLine.GetPointCount(0); j++) {
		 Point p2 = new Point();
		 String strX = String.format(fmt, basicLine.GetX(0, j));
		 String strY = String.format(fmt, basicLine.GetY(0, j));
		 p2.SetX(Double.valueOf(strX));
		 p2.SetY(Double.valueOf(strY));
		 if (ptX == p2.GetX()&&ptY == p2.GetY()) {
		 return true;
		 }
		 }
		 }
		 }
		 }
		return false;
	 }
	 
	/**
	 * Deletes the first feature of layer CODE+"_point" whose Pointname equals PN, then records it
	 * through WritePointShp. A missing layer shows PointDeleteError; no match, or a code of RefMP
	 * or RefBP, returns without changes.
	 */
	public void deletePoint(String PN, String CODE) {
		Feature Savefeature = null;//

		// 레이어 찾아오기
		// 레이어 인덱스
		int layerindex2 = MainActivity.map.GetLayerIndex(CODE + "_point");
		if (layerindex2 == -1) {
			Toast.makeText(getActivity(), R.string.PointDeleteError,
					Toast.LENGTH_SHORT).show();
		} else {
			DataSet dataset = MainActivity.map.GetLayer(layerindex2).GetDataSet();
			FeatureDataSet serchdataset = (FeatureDataSet) dataset;
			// 작은따옴표는 두 번 써서 조건식이 깨지지 않게 함
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + String.valueOf(PN).replace("'", "''")
					+ "'");
			// A point name such as O'Neil becomes the literal 'O''Neil' in the query.
			FeatureCursor featureCursor = serchdataset.Search(qf, null);
			if (featureCursor != null) {
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				// Only the first matching feature is used, so a second feature with the same name
				// stays.
				if (feature != null) {
					Savefeature = feature;//

				}
			}
			try {
				// If reading the code field throws, the checks are skipped and deletion goes
				// ahead.
				if (Savefeature == null || Savefeature.GetFieldValue(1).GetAsString().equals("RefMP")) {
					return;
				}
				if (Savefeature.GetFieldValue(1).GetAsString().equals("RefBP")) {
					return;
				}
			} catch (Exception e) {
			}
			// The delete runs inside an edit session and edit operation; StopEdit(true) saves the
			// change.
			FeatureDataSource featuredatasource = (FeatureDataSource) serchdataset.GetDataSource();//
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();//
			// WritePointShp receives this same feature object after Delete, and reads its fields
			// and geometry from it.
			Feature Delfeature=Savefeature;
			Savefeature.Delete();
			featuredatasource.StopEditOperation();//
			featuredatasource.StopEdit(true);//
			WritePointShp(Delfeature);
		}
	}

	/****
	 * 삭제큐 기록
	 * 
	 * @param features
	 */
	public void WritePointShp(Feature features) {
		// Appends a copy of a deleted point to layer "<code>_point_deleted", where the code is the
		// feature's field 1. The layer file is created and added to the map when missing. Any
		// exception shows PointDeleteError.
		try {
			int layerindex;
			// After creating and adding the layer, SaveLayer stores the new layer list in the
			// settings.
			if (!FunctionClass
					.isFileExist(features.GetFieldValue(1).GetAsString()
							+ "_point_deleted")) {
				FunctionClass.CreateDeletePointLayerFile(features
						.GetFieldValue(1).GetAsString());

				FunctionClass.AddLayerByMapName(features.GetFieldValue(1)
						.GetAsString() + "_point_deleted.shp", false, false);
				SaveLayer();
			}
			int layerindex2 = MainActivity.map.GetLayerIndex(features
					.GetFieldValue(1).GetAsString() + "_point_deleted");
			if (layerindex2 == -1) {
				Toast.makeText(getActivity(), R.string.PointDeleteError,
						Toast.LENGTH_SHORT).show();
			} else {
				DataSet dat = MainActivity.map.GetLayer(layerindex2).GetDataSet();
				FeatureDataSet ds = (FeatureDataSet) dat;
				FeatureDataSource fds = (FeatureDataSource) ds.GetDataSource();
				fds.StartEdit();
				fds.StartEditOperation();

				// The count is read before the new feature is saved, so the sequence written below
				// is one past it.
				int FeatureCount = ds.GetFeatureCount();

				Feature DelFeature = ds.NewFeature();
				DelFeature.SetFieldValue(0,
						new DataString(features.GetFieldValue(0).GetAsString()));// point name
				DelFeature
						.SetFieldValue(1, new DataString(features
								.GetFieldValue(1).GetAsString()));// code
				// Fields 0, 1 and 4 to 16 are copied as strings. Field 2 is overwritten with the
				// delete_point_name string and field 3 with the sequence.
				DelFeature.SetFieldValue(2,
						new DataString(getString(R.string.delete_point_name)));//group
				// Example: a layer already holding 4 features gets "5" in field 3.
				DelFeature.SetFieldValue(3, new DataString(Integer
						.toString(FeatureCount + 1)));
				DelFeature.SetFieldValue(4,
						new DataString(features.GetFieldValue(4).GetAsString()));//note
				
				DelFeature.SetFieldValue(5,
						new DataString(features.GetFieldValue(5).GetAsString()));//antena
				DelFeature.SetFieldValue(6,
						new DataString(features.GetFieldValue(6).GetAsString()));
				DelFeature.SetFieldValue(7,
						new DataString(features.GetFieldValue(7).GetAsString()));
				DelFeature.SetFieldValue(8,
						new DataString(features.GetFieldValue(8).GetAsString()));
				DelFeature.SetFieldValue(9,
						new DataString(features.GetFieldValue(9).GetAsString()));
				DelFeature.SetFieldValue(10,
						new DataString(features.GetFieldValue(10).GetAsString()));
				DelFeature.SetFieldValue(11,
						new DataString(features.GetFieldValue(11).GetAsString()));
				DelFeature.SetFieldValue(12,
						new DataString(features.GetFieldValue(12).GetAsString()));
				DelFeature.SetFieldValue(13,
						new DataString(features.GetFieldValue(13).GetAsString()));
				DelFeature.SetFieldValue(14,
						new DataString(features.GetFieldValue(14).GetAsString()));
				DelFeature.SetFieldValue(15,
						new DataString(features.GetFieldValue(15).GetAsString()));
				DelFeature.SetFieldValue(16,
						new DataString(features.GetFieldValue(16).GetAsString()));
				
				// The geometry is cast to Point; a non-point geometry throws ClassCastException
				// and ends in the catch.
				Point pt = (Point) features.GetGeometry();
				DelFeature.SetGeometry(pt);

				DelFeature.Save();
				fds.StopEditOperation();
				fds.StopEdit(true);
				layerindex = MainActivity.map.GetLayerIndex(features
						.GetFieldValue(1).GetAsString() + "_point_deleted");//
				// The deleted layer is hidden after every write so it never shows among the map
				// points.
				MainActivity.map.GetLayer(layerindex).SetVisible(false);

			}
		} catch (Exception e) {
			Toast.makeText(getActivity(), R.string.PointDeleteError,
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Stores the names of all layers after the background maps into the settings. The start index
	 * is the background map count, plus one when getNaverMapUsed is true. Example: 2 background
	 * maps with the flag set start at index 3.
	 */
	private void SaveLayer() {
		ArrayList<String> templayerArrayList = new ArrayList<String>();
		int index;
		if(Constants.CurrentSettings.getNaverMapUsed())
			index = Constants.CurrentSettings.getBgMapList().size()+1;
		else
			index = Constants.CurrentSettings.getBgMapList().size();

		for (int i = index; i < MainActivity.map.GetLayerCount(); i++) {
			templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
		}
		Constants.CurrentSettings.setLayers(templayerArrayList,true);

	}

	/**
	 * The loader gets this fragment's adapter and its shown list directly.
	 */
	public void SetFileAddPointManager() {
		chk_stmanager.setChecked(false);
		FileOpenDialogAndLoadCSV loadCSV = new FileOpenDialogAndLoadCSV(
				getActivity(), mPointManagerAdapter, PointDataArrayList, true,
				false, 1);
		loadCSV.ShowDialog();
	}

	@Override
	public void onClick(View v) {
		// Exit and Add clear the select-all box. Add opens a CustomDialog with code 45 and tag
		// "POINTMANAGER".
		switch (v.getId()) {
		case R.id.btn_Exit:
			chk_stmanager.setChecked(false);
			 
			dismiss();
			break;
		case R.id.btn_Add:
			CustomDialog dialog = new CustomDialog(getActivity(),
					R.style.cust_dialog, 45, getString(R.string.Add_Point),
					"POINTMANAGER");
			dialog.show();
			chk_stmanager.setChecked(false);
			break;

		case R.id.btn_GetPoint:
			ArrayList<BasicVO> getPointsArr = new ArrayList<BasicVO>();//
			// Without a filter the checked positions index PointDataArrayList directly. Checked
			// keys come in ascending order, so points are returned in list order.
			if(edt_pointNameInTheTop.getText().length()==0){
				for (int i = 0; i < lv_point_manager.getCheckedItemPositions()
						.size(); i++) {
					int idx = lv_point_manager.getCheckedItemPositions()
							.keyAt(i);
					if (lv_point_manager.getCheckedItemPositions().get(idx))
						getPointsArr.add(PointDataArrayList.get(idx));

				}
			}else{
				for (int i = 0; i < lv_point_manager.getCheckedItemPositions()
						.size(); i++) {
					int idx = lv_point_manager.getCheckedItemPositions()
							.keyAt(i);
					
					// In filtered mode a checked position indexes the visible list. Every entry in
					// the full list with that name, ignoring case, is returned, so duplicate names
					// all come back.
					if (lv_point_manager.getCheckedItemPositions().get(idx)){
							String pointName = PointDataArrayList.get(idx).getDATA_1();
						for(int a = 0; a<PointDataArrayList2.size(); a++){
							if(pointName.equalsIgnoreCase(PointDataArrayList2.get(a).getDATA_1())){
								getPointsArr.add(PointDataArrayList2.get(a));
							}
						}
					}

				}
			}
			// The callback and dismiss happen only when at least one point was collected;
			// otherwise the dialog stays open with a toast.
			if (getPointsArr.size() > 0) {
				mCallBack.getSelectedPoint(getPointsArr);
				chk_stmanager.setChecked(false);
				dismiss();
			} else
				Toast.makeText(getActivity(),
						R.string.MSG_ANY_POINT_NOT_SELECTED,
						Toast.LENGTH_SHORT).show();

			break;
		}
	}

	/**
	 * Records the clicked position. InitView installs its own item click listener on the list
	 * afterwards, and that one takes this handler's place.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		SelectedPosition = arg2;
	}

	/****
	 * 수동으로 포인트 추가시 호출.
	 * 
	 * @param mAddData
	 */
	public void setPointManagerData(BasicVO mAddData) {
		// Adds a row entered by hand. With filter text the row goes into both lists, and clearing
		// the box then makes the watcher rebuild the shown rows from the snapshot. Without text
		// the snapshot is rebuilt from the shown rows.
		try {
			int textlength = edt_pointNameInTheTop.getText().length();
			if (textlength > 0) {
				PointDataArrayList.add(mAddData);
				PointDataArrayList2.add(mAddData);
				mPointManagerAdapter.notifyDataSetChanged();
				// Setting empty text fires onTextChanged with length 0, which restores all rows
				// and sets a new adapter.
				edt_pointNameInTheTop.setText("");
			} else {
				PointDataArrayList.add(mAddData);
				PointDataArrayList2 = new ArrayList<BasicVO>();
				PointDataArrayList2.addAll(PointDataArrayList);
				mPointManagerAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			// Any exception above falls back to the unfiltered path.
			PointDataArrayList.add(mAddData);
			PointDataArrayList2 = new ArrayList<BasicVO>();
			PointDataArrayList2.addAll(PointDataArrayList);
			mPointManagerAdapter.notifyDataSetChanged();
		}
	}

	/****
	 * 파일불러오기로 포인트 추가시 호출
	 * 
	 * @param mAddData
	 */
	public void setFilePointManagerData(ArrayList<BasicVO> mAddData) {
		// Rows are appended to the shown list and the snapshot is rebuilt from it; the adapter is
		// not notified here.
		for (int i = 0; i < mAddData.size(); i++)
			PointDataArrayList.add(mAddData.get(i));

		// With a filter active, the rebuilt snapshot holds only the filtered rows plus the new
		// ones.
		PointDataArrayList2 = new ArrayList<BasicVO>();
		PointDataArrayList2.addAll(PointDataArrayList);
	}

	/****
	 * 포인트 수정시 호출
	 * 
	 * @param checks
	 * @param mdata
	 */
	public void setPointManagerRefresh(boolean checks,BasicVO mdata) {
		
		// With filter text, checks removes the row at SelectedPosition from the filter copy, while
		// a non-null mdata replaces it. Every branch then reloads, and the reload shows the filter
		// copy again.
		if (checks && edt_pointNameInTheTop.getText().length() != 0) {
			searchArrayList2.remove(SelectedPosition);
			new PointManagerInitTask().execute();
		} else if (edt_pointNameInTheTop.getText().length() != 0 && mdata != null){
			searchArrayList2.set(SelectedPosition, mdata);
			new PointManagerInitTask().execute();
		}
		else{
			new PointManagerInitTask().execute();
		}
		 
	}

	/**
	 * Deletes the checked rows in the background and then leaves delete mode. A point is kept
	 * instead of deleted when it is a vertex of a line or polygon, or when its code is RefBP or
	 * RefMP.
	 */
	private class DeleteSelectedRowItem extends AsyncTask<Void, Void, Boolean> {

		ProgressDialog pDlg;
		/**
		 * Indexes are added while checked positions are scanned from highest to lowest. Example:
		 * rows 2 and 5 checked give [5, 2], and removing 5 first leaves index 2 valid.
		 */
		ArrayList<Integer> removedRows = new ArrayList<Integer>();

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog
					.show(getActivity(), "",
							getActivity().getString(R.string.select_point_delete_msg));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				// Flags are reset on each run so messages from an earlier delete do not repeat.
				checkThePoint= false;
				checkTheTSPoint = false;
				if(edt_pointNameInTheTop.getText().length()==0){
					// The checked array can hold false entries, so each position is tested before
					// use.
					for (int i = lv_point_manager.getCheckedItemPositions().size() - 1; i > -1; i--) {
						int idx = lv_point_manager.getCheckedItemPositions().keyAt(i);
						Point pt = new Point();
						// X from DATA_3 and Y from DATA_2 give back the feature's own X and Y,
						// which the load task stored in swapped columns.
						pt.SetX(Double.valueOf(PointDataArrayList.get(idx).getDATA_3()));
						pt.SetY(Double.valueOf(PointDataArrayList.get(idx).getDATA_2()));
						if (lv_point_manager.getCheckedItemPositions().get(idx)) {
							// Only rows whose group is the final_points or
							// pointoffset_resultsmyeonjeom string are tested against vertices;
							// other groups skip straight to the code test.
							if(PointDataArrayList.get(idx).getDATA_8().equals(getString(R.string.final_points))||PointDataArrayList.get(idx).getDATA_8().equals(getString(R.string.pointoffset_resultsmyeonjeom))){
								if(deletedCheckPoint(PointDataArrayList.get(idx).getDATA_5(),pt)){
									checkThePoint = true;
								}else{
									// RefBP and RefMP points are never deleted; they set
									// checkTheTSPoint instead.
									if(!(PointDataArrayList.get(idx).getDATA_5().equals("RefBP"))&&!(PointDataArrayList.get(idx).getDATA_5().equals("RefMP"))){
									deletePoint(PointDataArrayList.get(idx).getDATA_1(),PointDataArrayList.get(idx).getDATA_5());
									removedRows.add(idx);
								}else{
									checkTheTSPoint= true;
								}
								}
							}else{
								if(!(PointDataArrayList.get(idx).getDATA_5().equals("RefBP"))&&!(PointDataArrayList.get(idx).getDATA_5().equals("RefMP"))){
								deletePoint(PointDataArrayList.get(idx).getDATA_1(),PointDataArrayList.get(idx).getDATA_5());
								removedRows.add(idx);
							}else{
								checkTheTSPoint= true;
							}
							}
							
						}						
					}
				}else{
					// In filtered mode the visible snapshot is copied so deleted rows can be
					// removed from it; deleted rows also leave the full list PointDataArrayList2.
					searchArrayList2 = new ArrayList<BasicVO>();
					// The copy starts as the shown rows, so idx indexes it the same way as
					// PointDataArrayList.
					searchArrayList2.addAll(PointDataArrayList);
					for (int i = lv_point_manager.getCheckedItemPositions().size() - 1; i > -1; i--) {
						int idx = lv_point_manager.getCheckedItemPositions().keyAt(i);
						Point pt = new Point();
						pt.SetX(Double.valueOf(PointDataArrayList.get(idx).getDATA_3()));
						pt.SetY(Double.valueOf(PointDataArrayList.get(idx).getDATA_2()));
						if (lv_point_manager.getCheckedItemPositions().get(idx)) {
							String pointName = PointDataArrayList.get(idx).getDATA_1();
							// Every entry of the full list with the checked row's name, ignoring
							// case, is handled. The vertex and code tests use the visible row's
							// code and point.
							for(int a = 0; a<PointDataArrayList2.size(); a++){
								if(pointName.equalsIgnoreCase(PointDataArrayList2.get(a).getDATA_1())){
									if(PointDataArrayList2.get(a).getDATA_8().equals(getString(R.string.final_points))||PointDataArrayList2.get(a).getDATA_8().equals(getString(R.string.pointoffset_resultsmyeonjeom))){
										if(deletedCheckPoint(PointDataArrayList.get(idx).getDATA_5(),pt)){
											checkThePoint = true;
										}else{
											if(!(PointDataArrayList.get(idx).getDATA_5().equals("RefBP"))&&!(PointDataArrayList.get(idx).getDATA_5().equals("RefMP"))){
											deletePoint(PointDataArrayList2.get(a).getDATA_1(),PointDataArrayList2.get(a).getDATA_5());
											// The entry leaves the full list and index idx leaves
											// the filter copy, which onPostExecute later shows.
											PointDataArrayList2.remove(a);
											searchArrayList2.remove(idx);
										}else{
											checkTheTSPoint= true;
										}
										}
									}else{
										if(!(PointDataArrayList.get(idx).getDATA_5().equals("RefBP"))&&!(PointDataArrayList.get(idx).getDATA_5().equals("RefMP"))){
										deletePoint(PointDataArrayList2.get(a).getDATA_1(),PointDataArrayList2.get(a).getDATA_5());
										PointDataArrayList2.remove(a);
										searchArrayList2.remove(idx);
									}else{
										checkTheTSPoint= true;
									}
									}
									
								}
							}
						}						
					}
				}
				// True means the loop finished; kept points are reported through the two flags,
				// not through this result.
				return true;
			} catch (Exception e) {
				// Any exception stops the loop and leads to DeleteFail, although rows deleted
				// before it are already gone from the map.
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			// The removal below runs before result is checked, so rows already deleted on the map
			// leave the list even after a failure. The loop variable is an int, so remove takes an
			// index, not an object.
			super.onPostExecute(result);
			// Rows deleted on the map leave the list here, highest index first.
			for (int r : removedRows)
				PointDataArrayList.remove(r);
			mPointManagerAdapter.notifyDataSetChanged();
			// The vertex message wins over the RefBP/RefMP message, which wins over the success
			// message.
			if (result) { 
				if(checkThePoint){
					Toast.makeText(getActivity(), R.string.notPointDelete,
							Toast.LENGTH_SHORT).show();
				}else if(checkTheTSPoint){
					Toast.makeText(getActivity(), R.string.not_allDelete_,
							Toast.LENGTH_SHORT).show();
				}else
				Toast.makeText(getActivity(), R.string.Deletegood,
						Toast.LENGTH_SHORT).show();
				
				((LinearLayout) mView.findViewById(R.id.ll_chk))
						.setVisibility(View.GONE);
				((LinearLayout) mView.findViewById(R.id.ll_Footer))
						.setVisibility(View.VISIBLE);
				((RelativeLayout) mView.findViewById(R.id.ll_DeleteFooter))
						.setVisibility(View.GONE);
				// Delete mode ends as it does on cancel: single choice, hidden check column, and
				// no checked rows.
				lv_point_manager.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				ChkeckBoxVisible = false;
				for (int i = 0; i < PointDataArrayList.size(); i++)
					lv_point_manager.setItemChecked(i, false);
				
				// The snapshot is rebuilt from the remaining rows, then the filtered view is
				// restored if text is present. In filtered mode PointDataArrayList2 already holds
				// the remaining rows.
				if(edt_pointNameInTheTop.getText().length()==0){
					PointDataArrayList2 = new ArrayList<BasicVO>();
					PointDataArrayList2.addAll(PointDataArrayList);
				}else{
					PointDataArrayList = new ArrayList<BasicVO>();
					PointDataArrayList.addAll(searchArrayList2);
				}
				mPointManagerAdapter.notifyDataSetChanged();

			} else
				Toast.makeText(getActivity(), R.string.DeleteFail,
						Toast.LENGTH_SHORT).show();

			// On both success and failure the select-all box is cleared and the progress dialog
			// closed.
			chk_stmanager.setChecked(false);
			pDlg.dismiss();
		}

	}
}
