/*
 * Shows the points of one road in a single-choice list and sends the chosen station back to the
 * host activity. The rows come from the StakeOutModule's point list, from a copy of
 * StationOffsetSetting.FristStakeoutList when the left/right flag is set, or from a road point
 * shapefile when the module holds no points. The module's stored position indexes the module's own
 * list, which can differ from the shown list in left/right mode, so indices are mapped between the
 * two by matching DATA_1. The static _CheckFromMapControl decides which GeoEventListener callback
 * gets the result when the fragment closes.
 */
package kr.co.belteza.SmartTopo.Road.StationOffset;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;

public class StationInfoFragment extends Fragment implements View.OnClickListener {
	public static String TAG = "STATIONINFO";

	/**
	 * Static, so it is shared by every instance. It is set in onCreate unless CallType is
	 * "StnSelect", and reset to false once a station is confirmed on the map-control path.
	 */
	public static boolean _CheckFromMapControl = false;

	private StationInfoListAdapter _StationInfoListAdapter;

	private View view;
	private ListView lv_stationInfo;
	private ArrayList<BasicVO> mStationInformationArrayList;
	private Button btn_Map, btn_Exit;

	StakeOutModule mRoadModule;
	StationOffsetSetting mStationOffsetSetting;

	private Context mCtx;
	private Activity parent;
	/**
	 * Index into mStationInformationArrayList, the shown list, not into the module's list; -1
	 * means nothing has been picked yet, and btn_Map refuses to close in that state.
	 */
	private int selectedIndex = -1;// 리스트에서 선택된위치
	/**
	 * Read by WhenFragmentFinished: true means the user left with btn_Exit, so no station is
	 * reported.
	 */
	private boolean checkExit = false;// 나가기버튼을 눌렀는지 확인

	private int lastClickedPosition = -1;// 이전에 클릭된 위치

	private String ChoiceLoad = "";// 읽어올 shapefile명

	GeoEventListener gEventForStationInfo;

	private double RoadOffset = 0.0;

	private String RoadHeight = "";

	/**
	 * When true, the list shows the left/right copy, and every index has to be translated to the
	 * module's list before it is stored or reported.
	 */
	private boolean boolCheckLeftRight = false;

	// 좌우측 설정 시 사용하는 스테이션 목록 복사본
	ArrayList<BasicVO> StationSettingFristStakeoutList = new ArrayList<BasicVO>();

	String CallType = "";

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The host activity must implement GeoEventListener, or this cast throws
		// ClassCastException when the fragment attaches.
		gEventForStationInfo = (GeoEventListener) activity;
	}

	/**
	 * Copies only the known keys from the caller's bundle into a fresh argument bundle. Missing
	 * keys fall back to Bundle defaults (null, false, 0.0).
	 */
	public static StationInfoFragment newInstance(Bundle namebundle) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("MODULE", namebundle.getSerializable("MODULE"));
		bundle.putString("RoadName", namebundle.getString("RoadName"));
		bundle.putString("CallType", namebundle.getString("CallType"));

		bundle.putBoolean("CheckFromMapControl", namebundle.getBoolean("CheckFromMapControl"));
		
		bundle.putDouble("SetOffset", namebundle.getDouble("SetOffset"));
		
		bundle.putString("SetHeight", namebundle.getString("SetHeight"));
		
		bundle.putBoolean("SetLeftRight", namebundle.getBoolean("SetLeftRight"));
		
		StationInfoFragment stf = new StationInfoFragment();
		stf.setArguments(bundle);

		return stf;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CallType = getArguments().getString("CallType");
		mRoadModule = (StakeOutModule) getArguments().getSerializable("MODULE");

		ChoiceLoad = getArguments().getString("RoadName");
		RoadOffset = getArguments().getDouble("SetOffset");
		RoadHeight = getArguments().getString("SetHeight");
		boolCheckLeftRight = getArguments().getBoolean("SetLeftRight",false);
		mStationOffsetSetting = new StationOffsetSetting();

		if (!CallType.equalsIgnoreCase("StnSelect")) {
			_CheckFromMapControl = getArguments().getBoolean("CheckFromMapControl");
			//프래그먼트가 다시 만들어질때 전에 선택된 스테이션계산리스트의 포지션을 받는다.
			StationOffsetSetting.selectedIndexFromStationInfo = getArguments().getInt("Index");
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.station_and_offset_station_info,
				container, false);

		// ArrayList.clone is shallow: the list is new, but the BasicVO items are shared. The
		// setBOOl_1 calls made by the click listener therefore also change the items in
		// StationOffsetSetting.FristStakeoutList.
		StationSettingFristStakeoutList = (ArrayList<BasicVO>) StationOffsetSetting.FristStakeoutList.clone();

		
		InitView();
		return view;
	}

	private void InitView() {
		ChoiceLoad = getArguments().getString("RoadName");
		
		parent = getActivity();
		mCtx = parent;

		btn_Map = (Button) view.findViewById(R.id.btn_Map);
		btn_Map.setOnClickListener(this);
		btn_Exit = (Button) view.findViewById(R.id.btn_Exit);
		btn_Exit.setOnClickListener(this);

		mStationInformationArrayList = new ArrayList<BasicVO>();

		// The adapter is created here around the list instance that is filled below. The list must
		// never be replaced by a new one, or the adapter would go on showing the old list.
		setListView();

		if (mRoadModule.getPointArrayList().size() == 0) {
			// Reads the shapefile on the calling UI thread. ShpFileReader also hands the list it
			// fills to the module, so the next opening takes the else branch.
			ShpFileReader(ChoiceLoad);
		} else {
			if(boolCheckLeftRight){
				mStationInformationArrayList.addAll(StationSettingFristStakeoutList);
			}else{
				mStationInformationArrayList.addAll(mRoadModule
						.getPointArrayList());
			}
			_StationInfoListAdapter.notifyDataSetChanged();
		}
		// 이전에 선택된 위치가 있으면 표시해준다.
		if (mRoadModule.getPosition() != -1) {
			
			// In left/right mode the module's position refers to the module list. It is turned
			// into an index of the shown copy by matching DATA_1. For example, a module position
			// of 7 whose DATA_1 sits at index 3 of the copy selects row 3. If nothing matches, the
			// raw module position is used.
			int nResultSelectIndex = mRoadModule.getPosition();

			if(boolCheckLeftRight){
				for (int i = 0; i < StationSettingFristStakeoutList.size(); i++) {
					if (((BasicVO) mRoadModule.getPointArrayList()
							.get(mRoadModule.getPosition())).getDATA_1()
							.equals(StationSettingFristStakeoutList.get(i).getDATA_1())) {
								
								nResultSelectIndex = i;

						break;
					}
				}
				lv_stationInfo.setSelection(nResultSelectIndex);
				// performItemClick runs the OnItemClickListener below, so selectedIndex, the
				// highlight flags and the module position are restored just as if the user had
				// tapped the row.
				lv_stationInfo.performItemClick(lv_stationInfo.getChildAt(nResultSelectIndex),
						nResultSelectIndex, lv_stationInfo.getItemIdAtPosition(nResultSelectIndex));
			}
			else{

				lv_stationInfo.setSelection(mRoadModule.getPosition());
	
						
				// 클릭한효과를 주기위해 performItemClick 처리를 해준다.
				lv_stationInfo.performItemClick(lv_stationInfo.getChildAt(mRoadModule
						.getPosition()), mRoadModule.getPosition(),
						lv_stationInfo.getItemIdAtPosition(mRoadModule.getPosition()));
			}
		}

	}


	private void setListView() {
		lv_stationInfo = (ListView) view.findViewById(R.id.lv_stationInfo);
		_StationInfoListAdapter = new StationInfoListAdapter(getActivity(),
				mStationInformationArrayList);
		lv_stationInfo.setAdapter(_StationInfoListAdapter);

		lv_stationInfo.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv_stationInfo
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Only one row may be highlighted: every flag is cleared first, and then
						// the tapped row's flag is set.
						for (int i = 0; i < mStationInformationArrayList.size(); i++) {
							mStationInformationArrayList.get(i).setBOOl_1(false);
						}

						selectedIndex = arg2;

						mStationInformationArrayList.get(selectedIndex)
								.setBOOl_1(true);

						lastClickedPosition = selectedIndex;

						int nModulePosition = lastClickedPosition;
						// Maps the shown row back to the module list by DATA_1, so
						// mRoadModule.setPosition always stores a module index. Without a match,
						// the shown index is stored unchanged.
						if (boolCheckLeftRight) {
							for (int i = 0; i < mRoadModule.getPointArrayList().size(); i++) {
								if (mStationInformationArrayList.get(lastClickedPosition).getDATA_1()
										.equals(((BasicVO) mRoadModule.getPointArrayList()
												.get(i)).getDATA_1())) {
									nModulePosition = i;
									break;
								}
							}
						}

						// 선택된 위치를 모듈에 저장한다.
						mRoadModule.setPosition(nModulePosition);
						_StationInfoListAdapter.notifyDataSetChanged();

					}
				});

	}

	// -----------------------리스너-----------------------
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_Map:
			if (selectedIndex == -1) {
				Toast.makeText(mCtx, R.string.notSelectStn,
						Toast.LENGTH_SHORT).show();
			} else {
				// Back navigation is started before the result is reported, and checkExit is
				// cleared first so that WhenFragmentFinished does send the station.
				getActivity().onBackPressed();
				checkExit = false;
				WhenFragmentFinished();
			}

			break;
		case R.id.btn_Exit:
			// 아무작업도 하지않고 닫는다.
			getActivity().onBackPressed();
			// Closes without sending anything: WhenFragmentFinished sees checkExit as true and
			// skips both callbacks.
			checkExit = true;
			WhenFragmentFinished();

			break;
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

	}

	// 프래그먼트가 종료와 백스택 등을 다 했을때
	private void WhenFragmentFinished() {
		// 이 프래그먼트가 띄어졌던 상대 화면에 넘겨준다.
		if (!_CheckFromMapControl) {
			// OK버튼을 눌림과 동시에 프래그먼트가 백버튼으로 종료될때
			if (mStationInformationArrayList.size() > 0 && !checkExit) {

				// On this path the shown-list index is sent as it is, with no mapping to the
				// module list, and only when the list is not empty.
				gEventForStationInfo.selectStation(selectedIndex);
			}
		}
		// MapControl에서 넘어온 프래그먼트가 종료될때
		else {
			// OK버튼을 눌림과 동시에 프래그먼트가 백버튼으로 종료될때
			if (!checkExit) {
				_CheckFromMapControl = false;
				
				int nResultSelectIndex = selectedIndex;
				
				// selectedIndex indexes the left/right copy, which is the shown list in this mode.
				// It is translated to the module list by matching DATA_1 before road_selectStation
				// is called.
				if(boolCheckLeftRight){
					for (int i = 0; i < mRoadModule
							.getPointArrayList().size(); i++) {
						if (StationSettingFristStakeoutList
								.get(selectedIndex)
								.getDATA_1()
								.equals(((BasicVO) mRoadModule
										.getPointArrayList()
										.get(i)).getDATA_1())) {
							nResultSelectIndex = i;
							break;
						}
					}
				}
		
				gEventForStationInfo.road_selectStation(nResultSelectIndex);
			}
		}
	}

	public void ShpFileReader(String ShpfileName) {

		// Clears the shared list in place, so that the adapter and any module holding this list
		// see the new rows.
		mStationInformationArrayList.clear();

		String Dir = Constants.JOB_DIRECTORY + "/"
				+ Constants.CurrentSettings.getOpenedJob();

		// 좌우측이 존재하는 폴더인지 확인한다.
		File fileRoad = new File(Dir + "/" + ShpfileName
				+ "_Road_All_point.shp");

		String strPointShpFileName = "";

		// Takes the "_Road_All_point.shp" file when it exists in the open job's folder, and
		// otherwise the "_Road_point.shp" file of the same road.
		if (fileRoad.exists()) {
			strPointShpFileName = ShpfileName + "_Road_All_point.shp";
		} else {
			strPointShpFileName = ShpfileName + "_Road_point.shp";
		}

		// 중심선만 있는경우엔 Road_point 를 사용한다.
		Parameters parameters = new Parameters();
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, Dir);
		DataSourceFactory df = new DataSourceFactory();
		DataSource datasource = df.CreateDataSource(parameters);
		DataSet dataset = null;

		// If the data source, the data set or the cursor is null, the method returns with the list
		// empty and the module's point list unchanged.
		if (datasource != null) {
			dataset = datasource.OpenDataSet(strPointShpFileName);
		}

		FeatureDataSet featuredataset = (FeatureDataSet) dataset;
		FeatureCursor featureCursor = null;
		if (featuredataset != null) {
			featureCursor = featuredataset.Search(null, null);
		}

		if (featureCursor != null) {
			featureCursor.MoveFirst();
			Feature feature = featureCursor.MoveNext();

			while (feature != null) {
				try {
					BasicVO line = new BasicVO();
					// Field mapping: 1 goes to DATA_1, 2 (the station) to DATA_2, 3 (the offset)
					// to DATA_3, 4 (the height) to DATA_4, 6 to DATA_5, 7 to DATA_6, and 8 to
					// DATA_7 when it exists. Field 5 is only checked for emptiness.
					line.setDATA_1(feature.GetFieldValue(1).GetAsString());
					
					String integer,decimal;
					if(feature.GetFieldValue(2).GetAsString().contains(".")){
						// Field 2 is the station, kept as text with exactly three decimals. "12.5"
						// becomes "12.500", "12.25" becomes "12.250" and a value without a point
						// gets ".000". Longer fractions are cut to three digits, so "1.2345" becomes
						// "1.234".
						integer = feature.GetFieldValue(2).GetAsString().split("\\.")[0];
						decimal = feature.GetFieldValue(2).GetAsString().split("\\.")[1];
						
						if(decimal.length() ==1){
							decimal = decimal.substring(0, 1);
							decimal+="00";
						}
						else if(decimal.length() ==2){
							decimal = decimal.substring(0, 2);
							decimal+="0";
						}
						else{
							decimal = decimal.substring(0, 3);			
						}
								
						line.setDATA_2(integer+"."+decimal);//stn
					}else{
						integer = feature.GetFieldValue(2).GetAsString();
						line.setDATA_2(integer+".000");//stn
					}
					
					// Same three-decimal text formatting as the station: "3.1" becomes "3.100",
					// and "-2.71828" is cut to "-2.718".
					if(feature.GetFieldValue(3).GetAsString().contains(".")){
						integer = feature.GetFieldValue(3).GetAsString().split("\\.")[0];
						decimal = feature.GetFieldValue(3).GetAsString().split("\\.")[1];
						if(decimal.length() ==1){
							decimal = decimal.substring(0, 1);
							decimal+="00";
						}
						else if(decimal.length() ==2){
							decimal = decimal.substring(0, 2);
							decimal+="0";
						}
						else{
							decimal = decimal.substring(0, 3);			
						}
						line.setDATA_3(integer+"."+decimal);//offset
					}else{
						integer = feature.GetFieldValue(3).GetAsString();
						line.setDATA_3(integer+".000");//offset
					}
					
					if(!feature.GetFieldValue(4).GetAsString().equals("")){
						// Rounds the height to three decimals. For "12.3456": 12345.6 rounds to
						// 12346, and 12346 × 0.001 prints as "12.346".
						line.setDATA_4(String.format("%.3f", (Math.round( Double.parseDouble(feature.GetFieldValue(4).GetAsString()) * 1000.0 )*0.001)));
					}
					else{ 
						// Only reached for an empty field 4, which gives ".000". The emptiness
						// check below then drops the row anyway.
						integer = feature.GetFieldValue(4).GetAsString();
						line.setDATA_4(integer+".000");
					}
					
					
					line.setDATA_5(feature.GetFieldValue(6).GetAsString());
					
					line.setDATA_6(feature.GetFieldValue(7).GetAsString());
					
					// Roads without a ninth field get "1", so the whole road counts as an
					// inspection section.
					if (featuredataset.GetFieldCount() > 8) {
						line.setDATA_7(feature.GetFieldValue(8).GetAsString());
					} else { // 검사구간이 없는 도로는 전체가 검사구간
						line.setDATA_7("1");
					}

					// A row is kept only if fields 1 through 6 are all non-null and non-empty.
					// Otherwise it is skipped without any message.
					if (feature.GetFieldValue(1).GetAsString() != null
							&& !feature.GetFieldValue(1).GetAsString()
									.equals("")
							&& feature.GetFieldValue(2).GetAsString() != null
							&& !feature.GetFieldValue(2).GetAsString()
									.equals("")
							&& feature.GetFieldValue(3).GetAsString() != null
							&& !feature.GetFieldValue(3).GetAsString()
									.equals("")
							&& feature.GetFieldValue(4).GetAsString() != null
							&& !feature.GetFieldValue(4).GetAsString()
									.equals("")
							&& feature.GetFieldValue(5).GetAsString() != null
							&& !feature.GetFieldValue(5).GetAsString()
									.equals("")
							&& feature.GetFieldValue(6).GetAsString() != null
							&& !feature.GetFieldValue(6).GetAsString()
									.equals("")) {

						mStationInformationArrayList.add(line);
					}

					feature = featureCursor.MoveNext();

				} catch (Exception et) {
					Toast.makeText(mCtx, et.getMessage(), Toast.LENGTH_SHORT)
							.show();
					feature = featureCursor.MoveNext();
				}
			}

			// Hands this fragment's list object to the module. After this, the module's points are
			// the rows that passed the checks above.
			mRoadModule.setPointArrayList(mStationInformationArrayList);
		}

	}

	// ---------------------- Adapter --------------------
	private class StationInfoListAdapter extends BaseAdapter {
		Context mContext;
		ArrayList<BasicVO> mItems;

		public StationInfoListAdapter(Context context,
				ArrayList<BasicVO> items) {
			this.mContext = context;
			this.mItems = items;
		}

		@Override
		public int getCount() {
			return this.mItems.size();
		}

		@Override
		public Object getItem(int position) {
			return this.mItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position doubles as its id, and this id is passed to performItemClick in
			// InitView.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder Holder;
			View view = convertView;

			// Recycled rows reuse the ViewHolder stored in the tag, so the findViewById lookups
			// run only when a row view is inflated.
			if (view == null) {
				view = LayoutInflater.from(this.mContext).inflate(
						R.layout.station_and_offset_station_info_list, parent,
						false);

				Holder = new ViewHolder();

				Holder.txt1 = (TextView) view
						.findViewById(R.id.txt1);
				Holder.txt2 = (TextView) view
						.findViewById(R.id.txt2);
				Holder.txt3 = (TextView) view
						.findViewById(R.id.txt3);
				Holder.txt4 = (TextView) view
						.findViewById(R.id.txt4);
				Holder.txt5 = (TextView) view
						.findViewById(R.id.txt5);
				view.setTag(Holder);

			} else {
				Holder = (ViewHolder) view.getTag();
			}
			
			Holder.txt1.setText(mItems.get(position).getDATA_1());
			// DATA_2 and DATA_3 are parsed back to double for display. Double.valueOf throws if
			// either one is not numeric.
			double PP=Double.valueOf(mItems.get(position).getDATA_2());
			Holder.txt2.setText(FunctionClass.getdoublePoint_0_3f(PP));
			PP=Double.valueOf(mItems.get(position).getDATA_3());
			Holder.txt3.setText(FunctionClass.getdoublePoint_0_3f(PP));
			Holder.txt4.setText(mItems.get(position).getDATA_4());
			Holder.txt5.setText(mItems.get(position).getDATA_5());
			Holder.clicked = mItems.get(position).getBOOL_1();
			// Every row's background is set in both cases, so a recycled view never keeps the cyan
			// highlight from a previous row.
			if (Holder.clicked) {
				view.setBackgroundColor(Color.CYAN);
			} else {
				view.setBackgroundColor(Color.TRANSPARENT);
			}

			return view;
		}

		private class ViewHolder {
			TextView txt1;
			TextView txt2;
			TextView txt3;
			TextView txt4;
			TextView txt5;

			boolean clicked;
		}

	}//end of adapter

	/**
	 * Runs ShpFileReader on a worker thread behind a progress dialog that cannot be cancelled,
	 * then refreshes the list on the UI thread.
	 */
	private class StationInfoInitTask extends
			AsyncTask<String, String, String> {

		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Loading Dialog가 출력 될 수 있도록..
			pDlg = ProgressDialog.show(StationInfoFragment.this.getActivity(),
					"", getString(R.string.getStn));
			pDlg.setCancelable(false);
		}

		protected String doInBackground(String... params) {

			// The result stays "fail" if ShpFileReader throws. onPostExecute then shows the
			// Workfailed message instead of refreshing the list.
			String s = "fail";

			try {
				
				ShpFileReader(ChoiceLoad);
				
				s = "ok";
			} catch (Exception e) {
			}
			return s;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				if ("ok".equals(result)) {
					_StationInfoListAdapter.notifyDataSetChanged();

				} else {
					Toast.makeText(getActivity(), R.string.Workfailed,
							Toast.LENGTH_SHORT).show();
				}

			} catch (Exception ex) {
				Toast.makeText(getActivity(), ex.getMessage(),
						Toast.LENGTH_SHORT).show();
			}
			// The dialog is dismissed after both branches, including when showing the result
			// throws.
			pDlg.dismiss();
		}
	}// end of StationInfoInitTask

}
