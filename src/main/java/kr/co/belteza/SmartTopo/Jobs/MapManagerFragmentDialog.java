/*
 * Lets the user choose which background map files from Constants.MAP_DIRECTORY are shown, and in
 * what order, and whether the Naver base map is used with which option. The files are read off the
 * UI thread and each one lands in either the available list or the added list, depending on the
 * names passed in. Row taps collect pending picks in mAddMapList, and the Add button moves them
 * into mAddedMapList. Names containing "." or "," first go through a rename prompt. Apply passes
 * the added names, in order, plus the Naver settings to the host activity's GeoEventListener;
 * Preview sends the same values to PreviewMapControl instead. Arguments must be set through
 * newInstance, because onCreate reads every value from them.
 */
package kr.co.belteza.SmartTopo.Jobs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.MapOffset;

public class MapManagerFragmentDialog extends CustomDialogFragment implements View.OnClickListener {

	public static final String TAG = "MAPMANAGERDIALOG";
	/**
	 * Host activity, cast in onAttach; Apply reports the final configuration through it.
	 */
	private GeoEventListener mCallBack;
	
	private View mView;	
	Context mcx;
	/**
	 * The first adapter shows mMapList in lv_map_files and the second shows mAddedMapList in
	 * lv_map_added. Both wrap the lists directly, so changing a list and calling
	 * notifyDataSetChanged is how the screen is updated.
	 */
	private MapListAdapter mMapListAdapter, mMapAddedListAdapter;
	/**
	 * mMapList holds files not yet shown, mAddMapList holds rows ticked in lv_map_files but not
	 * yet added, and mAddedMapList holds the maps that will be applied, in display order.
	 */
	private ArrayList<MapFileData> mMapList, mAddMapList, mAddedMapList;
	private ArrayList<MapOffset> mMapOffsets;
	private MapFileData mSelectedMapData;
	private MapOffset mNaverMapOffset;
	private ListView lv_map_files, lv_map_added;
	private Button btn_Add, btn_preview, btn_apply, btn_Cancel;
	private ImageButton btn_up, btn_down, btn_remove;
	private FrameLayout fl_NMapOption;
	private Spinner spn_naver_map_option;
	private CheckBox chk_naver_map;
	private ArrayAdapter<CharSequence> adapterNaverMapOption;
	private Boolean bNaverMapUsed;
	/**
	 * Index into R.array.nmap_option, kept in step with the spinner's selection.
	 */
	private int i_NaverMapOption = 0;
	/**
	 * Coordinate type code passed in by the caller; it decides whether the Naver map can be
	 * offered (see checkCoordinate and the check in InitView).
	 */
	int TempCoordinate;
	/**
	 * Index of the selected row in lv_map_added, or -1 when nothing is selected; remove, up and
	 * down all depend on it.
	 */
	private int iSelectedData = -1;
	/**
	 * Names of the maps currently applied; the load task uses them to split files into the two
	 * lists, and Apply and Preview rebuild it from mAddedMapList.
	 */
	ArrayList<String> mBgMapArray = new ArrayList<String>();
	private String nowJob = null;
	/**
	 * Set to true when a rename in FileNameChangeDialog succeeds.
	 */
	public boolean checkBGMAp = false;
	
	/**
	 * Packs every value onCreate needs into the argument bundle, so the same keys must be used on
	 * both sides.
	 */
	public static MapManagerFragmentDialog newInstance(ArrayList<String> mBgmapList,
			boolean isNaverMapUse, int iNaverMapOption, ArrayList<MapOffset> mMapOffset, 
			MapOffset mNaverMapOffset, int TempCoordinate, String strjob)
	{
		MapManagerFragmentDialog mapmanager = new MapManagerFragmentDialog();
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("BGMAPLIST", mBgmapList);
		bundle.putBoolean("NAVERMAPUSEYN", isNaverMapUse);		//네이버맵 사용여부
		bundle.putInt("NAVERMAPOPTION", iNaverMapOption);
		bundle.putParcelableArrayList("MAPOFFSET", mMapOffset);		// 맵 오프셋
		bundle.putParcelable("NAVERMAPOFFSET", mNaverMapOffset);	
		bundle.putInt("TEMPCOORD", TempCoordinate);
		bundle.putString("JOBNAME", strjob);
		mapmanager.setArguments(bundle);
		return mapmanager;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the activity does not implement GeoEventListener.
		mCallBack = (GeoEventListener)activity;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMapList = new ArrayList<MapFileData>();								//전체 맵 ArrayList
		mAddMapList = new ArrayList<MapFileData>();								//선택 맵
		mAddedMapList = new ArrayList<MapFileData>();							//실제 Set된 맵들
		// Offsets are only held here and passed through to Apply or Preview; ReceiveOffsetValue
		// can replace them later.
		mMapOffsets = getArguments().getParcelableArrayList("MAPOFFSET");		//넘겨 받은  MapOffset값
		mBgMapArray = new ArrayList<String>();									//보여 질 BackGroundMap Set
		// This list decides which loaded files start in the added list.
		mBgMapArray.addAll(getArguments().getStringArrayList("BGMAPLIST"));		//넘겨 받은 BackGroundMap 목록
		bNaverMapUsed = getArguments().getBoolean("NAVERMAPUSEYN");				//네이버맵 사용여부
		i_NaverMapOption = getArguments().getInt("NAVERMAPOPTION");				//네이버맵 종류 선택 Spinner 실제 값
		mNaverMapOffset = getArguments().getParcelable("NAVERMAPOFFSET");		//네이버맵 Offset 값
		TempCoordinate = getArguments().getInt("TEMPCOORD");
		nowJob = getArguments().getString("JOBNAME");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = (View)inflater.inflate(R.layout.map_manager, container, false);
		mcx = getActivity();
		// InitView looks views up through mView, so mView must be inflated first.
		InitView();
		return mView;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		
		getDialog().setTitle(R.string.BgMapSet);
		
		// Stretches the dialog window to fill the screen in both directions; this has to happen in
		// onStart, after the dialog's window exists.
		WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();		
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;		
		getDialog().getWindow().setAttributes((WindowManager.LayoutParams)params);
	}
	
	private void InitView()
	{
		lv_map_files = (ListView) mView.findViewById(R.id.lv_map_files);
		mMapListAdapter = new MapListAdapter(getActivity(), 0, mMapList);
		lv_map_files.setAdapter(mMapListAdapter);
		// Multiple choice lets the ListView track ticked rows; getView draws the checkbox and
		// highlight from that state.
		lv_map_files.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		
		lv_map_files.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				CheckBox temp = (CheckBox)arg1.findViewById(R.id.chk_addMap);
				if (temp.isChecked())
				{
					// The entry is matched by the position that getView last stored on it, not by
					// object identity.
					for (int i=0; i < mAddMapList.size() ; i++){
						if (arg2 == mAddMapList.get(i).getPosition()){
							mAddMapList.remove(i);
							break;
						}
					}						
				}
				else 
					mAddMapList.add(mMapListAdapter.getItem(arg2));
				
				mMapListAdapter.notifyDataSetChanged();
			}
		});
		
		btn_Add = (Button)mView.findViewById(R.id.btn_Add);
		btn_Add.setOnClickListener(this);
		btn_remove = (ImageButton)mView.findViewById(R.id.btn_remove);
		btn_remove.setOnClickListener(this);
		
		lv_map_added = (ListView)mView.findViewById(R.id.lv_map_added);
		// Single choice highlights one added row; its index is kept in iSelectedData for the
		// reorder and remove buttons.
		lv_map_added.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		spn_naver_map_option = (Spinner)mView.findViewById(R.id.spn_naver_map_option);
		fl_NMapOption = (FrameLayout)mView.findViewById(R.id.fl_NMapOption);
		
		mMapAddedListAdapter = new MapListAdapter(getActivity(), 0, mAddedMapList);
		lv_map_added.setAdapter(mMapAddedListAdapter);
		lv_map_added.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Redrawing makes getView repaint the highlight on the newly selected row.
				iSelectedData = (int)arg2;
				mMapAddedListAdapter.notifyDataSetChanged();
			}
		});
		
		adapterNaverMapOption = ArrayAdapter.createFromResource(getActivity(), R.array.nmap_option, android.R.layout.simple_spinner_item);
		adapterNaverMapOption.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spn_naver_map_option.setPrompt(getString(R.string.navermap_option_select_msg));
		spn_naver_map_option.setAdapter(adapterNaverMapOption);
		spn_naver_map_option.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0,
					View arg1, int arg2, long arg3) {
				// The spinner position is kept as the option value that Apply and Preview pass on.
				i_NaverMapOption = (int)arg2;
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});

		chk_naver_map = (CheckBox)mView.findViewById(R.id.chk_naver_map);
		
		// When Constants.CHECK_ENGINE is false the Naver checkbox is hidden, but it is still wired
		// up below.
		if(!Constants.CHECK_ENGINE) {
			chk_naver_map.setVisibility(View.GONE);
		}
		chk_naver_map.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {					
				// Rejects coordinate types that checkCoordinate flags. The setChecked(false) call
				// re-enters this listener with false, which hides the option frame and clears
				// bNaverMapUsed before the return.
				if (isChecked){	
					if(checkCoordinate(TempCoordinate)){
						Toast.makeText(getActivity(), R.string.NAVERMAP_Error, Toast.LENGTH_SHORT).show();
						chk_naver_map.setChecked(false);
						return;
					}
					else{
						fl_NMapOption.setVisibility(View.VISIBLE);
						Toast.makeText(getActivity(), R.string.MSG_NAVERMAP, Toast.LENGTH_SHORT).show();
					}					
				}
				else
					fl_NMapOption.setVisibility(View.GONE);				
				// Only reached for an accepted tick or an untick; Apply and Preview read the
				// checkbox itself, not this flag.
				bNaverMapUsed = isChecked;
			}			
		});
		
		// Shows the option frame to match the value passed in, before the checkbox is given its
		// starting state.
		if (bNaverMapUsed)
			fl_NMapOption.setVisibility(View.VISIBLE);
		else
			fl_NMapOption.setVisibility(View.GONE);
		
		// Types 12 and 13, or any type above 81 (for example 82), hide the Naver controls entirely
		// and force the box off. Other types restore the saved state; for type 6 that tick is
		// rejected again by the listener.
		if(TempCoordinate == 12 || TempCoordinate == 13 || TempCoordinate > 81){
			chk_naver_map.setVisibility(View.GONE);
			fl_NMapOption.setVisibility(View.GONE);
			chk_naver_map.setChecked(false);
			Toast.makeText(getActivity(), R.string.MSG_LLH_NAVERMAP, Toast.LENGTH_SHORT).show();
		}else{				
			chk_naver_map.setChecked(bNaverMapUsed);
		}
		// Restores the saved option, which fires onItemSelected with the same index.
		spn_naver_map_option.setSelection((int)i_NaverMapOption);

		btn_up = (ImageButton)mView.findViewById(R.id.btn_up);
		btn_up.setOnClickListener(this);
		btn_down = (ImageButton)mView.findViewById(R.id.btn_down);
		btn_down.setOnClickListener(this);
		btn_preview = (Button)mView.findViewById(R.id.btn_preview);
		btn_apply = (Button)mView.findViewById(R.id.btn_apply);
		btn_Cancel = (Button)mView.findViewById(R.id.btn_Cancel);
		btn_preview.setOnClickListener(this);
		btn_apply.setOnClickListener(this);
		btn_Cancel.setOnClickListener(this);
		
		// Starts the directory scan last, once both adapters exist to receive its results.
		new BackgroundMapLoadTask().execute();
	}

	// 네이버맵을 사용할 수 없는 좌표계이면 true
	public boolean checkCoordinate(int type){
		// Returns true only for types 6, 7, 11, 12, 13 and 14; any other value, for example 5,
		// returns false.
		boolean value = false;
		switch(type){
			case 6:
				value = true;
				break;
			case 7:
				value = true;
				break;
			case 11:
				value = true;
				break;
			case 12:
				value = true;
				break;
			case 13:
				value = true;
				break;
			case 14:
				value = true;
				break;				
		}
		return value;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		
		String strSelectMapName;
		
		switch (v.getId()) {
		case R.id.btn_Cancel:// 취소 버튼
			this.dismiss();
			break;
			
		case R.id.btn_apply:// BG Map 적용 버튼
			// Rebuilds the applied name list from mAddedMapList so the callback gets the user's
			// order. Entries in the old list that are no longer added are dropped.
			if (mBgMapArray.size()>0){
				mBgMapArray.clear();
			}
			for (int i = 0 ; i<mAddedMapList.size();i++){
				mBgMapArray.add(mAddedMapList.get(i).getMapName());
			}
			
			// The Naver flag is read from the checkbox, so a tick rejected for the coordinate type
			// is reported as off.
			mCallBack.SetValueForJobConfig(mMapOffsets, mBgMapArray, 
					chk_naver_map.isChecked(), (int)i_NaverMapOption, mNaverMapOffset,TempCoordinate);
			
			this.dismiss();
			break;
			
		case R.id.btn_Add:// map Add 버튼
			changeFileName();			
			break;
			
		case R.id.btn_up:
			MoveItemUp();		
			break;
		case R.id.btn_down:
			MoveItemDown();
			break;
			
		case R.id.btn_remove:
			
			// Does nothing until a row in the added list has been selected.
			if (iSelectedData != -1) {
				if (iSelectedData < mAddedMapList.size()) {
					strSelectMapName = mAddedMapList.get(iSelectedData).getMapName();						

					// Removes the first map layer whose name contains the file name up to its
					// first "." (for example "road" for "road.shp"), so the map stops drawing it
					// at once.
					for ( int i = 0; i < MainActivity.map.GetLayerCount() ; i++ ) {
						if(MainActivity.map.GetLayer(i).GetName().contains(strSelectMapName.substring(0,strSelectMapName.indexOf(".")))) {
							MainActivity.map.RemoveLayer(i);
							break;
						}
					}

					// The file goes back to the end of the available list, so it can be added
					// again later.
					mMapList.add(mAddedMapList.get(iSelectedData));
					mAddedMapList.remove(iSelectedData);
					
					mMapListAdapter.notifyDataSetChanged();
					mMapAddedListAdapter.notifyDataSetChanged();		
				}
			}
			break;
			
		case R.id.btn_preview:
			if (mBgMapArray.size()>0){
				mBgMapArray.clear();
			}
			for (int i = 0 ; i<mAddedMapList.size();i++){
				mBgMapArray.add(mAddedMapList.get(i).getMapName());
			}

			// Sets the global preview flag before swapping to the preview screen, which receives
			// the same values Apply would send.
			Constants.preview = true;
			MainActivity.ReplaceFragment(PreviewMapControl.newInstance(mBgMapArray,chk_naver_map.isChecked(), 
					(int)i_NaverMapOption, mMapOffsets, mNaverMapOffset,TempCoordinate,nowJob), true, "PREVIEWMAP", 0, 0);
		}
	}

	/**
	 * Moves the pending picks into the added list, unless any base name contains "." or ",", in
	 * which case the rename dialog takes over the move.
	 */
	public void changeFileName() {

		boolean checkmap = false;

		for (int i = 0; i < mAddMapList.size(); i++) {

			String FileName = mAddMapList.get(i).getMapName().toString();
			// Drops the last four characters, which assumes a dot plus a three-letter extension:
			// "a.b.dxf" gives "a.b", and its "." sends every pending file to the rename dialog.
			String sub = FileName.substring(0, FileName.length() - 4);

			if (sub.contains(".") || sub.contains(",")) {
				checkmap = true;
			}

		}
		if (!checkmap) // 이름에 "." 또는 "," 특수기호가 없음
		{
			// The pending picks are appended in the order they were ticked.
			mAddedMapList.addAll(mAddMapList);

			for (int i = 0; i < mAddMapList.size(); i++){
				if (mAddMapList.get(i).getMapName().split(".").length >= 2){
					Toast.makeText(getActivity(),R.string.mapname_check_no_input_msg,Toast.LENGTH_SHORT).show();
					return;
				}
				// Unticks the moved rows so they no longer show as selected.
				lv_map_files.setItemChecked(mAddMapList.get(i).getPosition(),false);	
			}
			try{
				// Removes the very same objects from the available list; MapFileData does not
				// override equals, so matching is by identity.
				mMapList.removeAll(mAddMapList);
			}catch(Exception e){
				Toast.makeText(getActivity(), "err", Toast.LENGTH_SHORT).show();
			}
			// Clearing the pending list ends this batch, so the next taps start a new one.
			mAddMapList.clear();
			mMapListAdapter.notifyDataSetChanged();
			mMapAddedListAdapter.notifyDataSetChanged();

		} else {
			//alert 창 출력
			FileNameChangeDialog openFileName = new FileNameChangeDialog(mcx);
			openFileName.Show();
		}
	}

	private void MoveItemUp()
	{	
		if(mAddedMapList.size() > 0){
			// Index 0 cannot move up. For example, selection 2 swaps with row 1, and the selection
			// follows to 1.
			if(iSelectedData > 0){
				mSelectedMapData = mAddedMapList.get(iSelectedData);
				mAddedMapList.set(iSelectedData, mAddedMapList.get(iSelectedData-1));
				mAddedMapList.set(iSelectedData-1, mSelectedMapData );	

				--iSelectedData;
				lv_map_added.setItemChecked(iSelectedData, true);
				mMapAddedListAdapter.notifyDataSetChanged();
			}
		}
	}
	
	private void MoveItemDown()
	{
		// The last row cannot move down. For example, with 4 rows selection 3 is refused, while
		// selection 1 swaps with row 2 and becomes 2.
		if (iSelectedData != -1 && iSelectedData < (mAddedMapList.size()-1)){
			mSelectedMapData = mAddedMapList.get(iSelectedData);
			mAddedMapList.set(iSelectedData, mAddedMapList.get(iSelectedData+1));
			mAddedMapList.set(iSelectedData+1, mSelectedMapData );

			++iSelectedData;
			lv_map_added.setItemChecked(iSelectedData, true);
			mMapAddedListAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Scans the map directory on a worker thread into its own lists, then merges them into the
	 * adapters' lists in onPostExecute on the UI thread.
	 */
	private class BackgroundMapLoadTask extends AsyncTask<Void, Void, Boolean>
	{
		ProgressDialog pDlg;
		HashMap<String, Long> mCombinedMapFiles;
		/**
		 * Task-owned results; they reach the shared lists only after a successful scan.
		 */
		ArrayList<MapFileData> mLoadedMapList = new ArrayList<MapFileData>(), mLoadedAddedMapList = new ArrayList<MapFileData>();
                
		@Override
		protected void onPreExecute() {
			super.onPreExecute();                        
			// Modal progress dialog, closed in onPostExecute whether or not the scan succeeded.
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.LOAD_USEABLE_MAP));
			mCombinedMapFiles = new HashMap<String, Long>();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			Boolean b;
			try{
			// The map directory is created when it is missing, so a first run gives two empty
			// lists instead of a failure.
			File allFile = new File(Constants.MAP_DIRECTORY);
			if(!allFile.exists()){
				allFile.mkdirs();
			}
			if(allFile.exists()){
				// Any exception during the scan makes doInBackground return false, which shows the
				// failure toast.
				File[] files = allFile.listFiles();

				String strSubname, name; 
				long size;
				MapFileData fileInfo;
				for(File f: files){
					name = f.getName();
					size = f.length();
					fileInfo = new MapFileData();
					// Names without a "." are skipped, and so are extensions other than those
					// tested below.
					if(name.contains(".")){
						strSubname = name.substring(name.lastIndexOf("."));
						//확장자가 dxf, tif, kvr -> 단일
						if(strSubname.equalsIgnoreCase(".dxf") || strSubname.equalsIgnoreCase(".tif") || strSubname.equalsIgnoreCase(".kvr")){
							fileInfo.setMapName(name);	
							// Integer division rounds down: 3000 bytes shows as "2 KB", while
							// exactly 1024 stays "1024 Bytes".
							if(size > 1024){	//1KB
								size /= 1024;
								fileInfo.setMapSize(String.format("%d KB", size));
							}else{				//1KB 이하
								fileInfo.setMapSize(String.format("%d Bytes", size));
							}
							if (mBgMapArray.contains(fileInfo.getMapName()))
								mLoadedAddedMapList.add(fileInfo);
							else
								mLoadedMapList.add(fileInfo);
						}
						//shp, dbf, shx 크기를 합산하여 하나로 표시
						else if(strSubname.equalsIgnoreCase(".shp") || strSubname.endsWith(".dbf") || strSubname.endsWith(".shx")){
							String nameNoExt = name.substring(0, name.lastIndexOf("."));
							//name에 CAD가 포함되면서 polyline or polygon인 경우 point 맵으로 합산
							String [] tmp = nameNoExt.split("-");
							int s = tmp.length;
							
							// A name ending in "-polyline-CAD" or "-polygon-CAD" is folded into
							// "<first part>-point-CAD". For example, "road-polyline-CAD.dbf"
							// counts toward "road-point-CAD.shp".
							if(s > 2 && tmp[ s - 1].equals("CAD")){
								if(tmp[ s - 2].equals("polyline") || tmp[ s - 2].equals("polygon")){
									nameNoExt = tmp[0] + "-point-CAD";
								}
							}							
							String tmpName = new StringBuilder(nameNoExt).append(".shp").toString();
							
							// Sizes accumulate per merged name, so a .shp of 2048 bytes plus a
							// .dbf of 1024 bytes gives 3072 bytes, shown as "3 KB".
							Long combinedSize = mCombinedMapFiles.get(tmpName);
							if (combinedSize == null)
								combinedSize = 0L;
							combinedSize += size;
							mCombinedMapFiles.put(tmpName, combinedSize);
						}
						//gsf, kdb, kpi 크기를 합산하여 하나로 표시
						else if(strSubname.equalsIgnoreCase(".gsf") || strSubname.endsWith(".kdb") || strSubname.endsWith(".kpi")){
							String nameNoExt = name.substring(0, name.lastIndexOf("."));
							//name에 CAD가 포함되면서 polyline or polygon인 경우 point 맵으로 합산
							String [] tmp = nameNoExt.split("-");
							int s = tmp.length;
							
							if(s > 2 && tmp[ s - 1].equals("CAD")){
								if(tmp[ s - 2].equals("polyline") || tmp[ s - 2].equals("polygon")){
									nameNoExt = tmp[0] + "-point-CAD";
								}
							}							
							String tmpName = new StringBuilder(nameNoExt).append(".gsf").toString();
							
							Long combinedSize = mCombinedMapFiles.get(tmpName);
							if (combinedSize == null)
								combinedSize = 0L;
							combinedSize += size;
							mCombinedMapFiles.put(tmpName, combinedSize);
						}
					}
				}

				// Merged entries are added after the single-file entries, in the HashMap's
				// iteration order.
				Set<String> keys = mCombinedMapFiles.keySet();
					for(String k : keys){
						Long s = mCombinedMapFiles.get(k);
						MapFileData fi = new MapFileData();
						fi.setMapName(k);
						if(s > 1024){
							s /= 1024;
							fi.setMapSize(String.format("%d KB", s));
						}else{
							fi.setMapSize(String.format("%d Bytes", s));
						}
						// A merged entry starts in the added list only if the applied names
						// include the .shp or .gsf form of its name.
						if (mBgMapArray.contains(fi.getMapName()))
							mLoadedAddedMapList.add(fi);
						else
							mLoadedMapList.add(fi);
					}
				}
			b = true;
			}
			catch(Exception e){
				b= false;
			}

			return b;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// On failure both lists stay as they were and only a toast is shown.
			if(result){
				mMapList.addAll(mLoadedMapList);
				mAddedMapList.addAll(mLoadedAddedMapList);
				mMapListAdapter.notifyDataSetChanged();
				mMapAddedListAdapter.notifyDataSetChanged();
			}else{
				Toast.makeText(getActivity(), R.string.LOAD_USEABLE_MAP_FAIL, Toast.LENGTH_SHORT).show();
			}
			pDlg.dismiss();
		}
	}

	/**
	 * Shared by both ListViews; each draws a row's checkbox and highlight from its own ListView's
	 * checked state.
	 */
	private class MapListAdapter extends ArrayAdapter<MapFileData>{

		ArrayList<MapFileData> mItems;
		
		public MapListAdapter(Context context, int textViewResourceId, List<MapFileData> objects) {
			super(context, textViewResourceId, objects);
			// Keeps the caller's list, so getCount and getItem always reflect that list's current
			// contents.
			mItems = (ArrayList<MapFileData>) objects;
		}
		
		public int getCount() {
			return mItems.size();
		}

		public MapFileData getItem(int position) {
			return mItems.get(position);
		}

		public long getItemId(int position) {
			return 0;
		}
		
		public View getView(int position, View convertView, ViewGroup parent)
		{
			View v = convertView;
			ViewHolder Holder;
			if(convertView==null)
			{
				LayoutInflater vi =  (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.map_list_details, null);
				
				Holder = new ViewHolder();
				Holder.chk_addMap = (CheckBox)v.findViewById(R.id.chk_addMap);
				// The checkbox is neither focusable nor clickable, so a tap on it reaches the
				// row's item click listener.
				Holder.chk_addMap.setFocusable(false);
				Holder.chk_addMap.setClickable(false);
				Holder.txt_MapName = (TextView)v.findViewById(R.id.txt_MapName);
				Holder.txt_MapSize = (TextView)v.findViewById(R.id.txt_MapSize);				
				v.setTag(Holder);
				
			}else{
				Holder = (ViewHolder)v.getTag();
			}
			
			// The parent is cast to ListView, so this adapter must only be attached to ListViews.
			boolean isChecked = ((ListView)parent).isItemChecked(position);
			
			Holder.txt_MapName.setText(mItems.get(position).getMapName());
			Holder.txt_MapSize.setText(mItems.get(position).getMapSize());
			// Records the row index on the data object; the first list's click handler and
			// changeFileName use it to find and untick rows.
			mItems.get(position).setPosition(position);
			Holder.chk_addMap.setChecked(isChecked);
			// Checked rows are painted cyan, and all others transparent.
			if (isChecked)
				v.setBackgroundColor(Color.CYAN);
			else
				v.setBackgroundColor(Color.TRANSPARENT);
			
			return v;
		}
		
		private class ViewHolder{
			public CheckBox chk_addMap;
			public TextView txt_MapName, txt_MapSize;				
		}			
	}
	
	/**
	 * One list row: a file name, a size string already formatted in KB or Bytes, and the last row
	 * index drawn.
	 */
	private class MapFileData{
		String MapName;
		String MapSize;
		int position;
		
		public void setMapName(String MapName){this.MapName = MapName;}
		public void setMapSize(String MapSize){this.MapSize = MapSize;}
		public void setPosition(int position){this.position = position;}
		
		public String getMapName(){return MapName;}
		public String getMapSize(){return MapSize;}
		public int getPosition(){return position;}
		
	}	
	
	/**
	 * Asks whether the pending files may be renamed without "." or ","; on Yes it renames them on
	 * disk and then moves them to the added list the same way changeFileName does.
	 */
	public class FileNameChangeDialog extends AlertDialog {

		AlertDialog.Builder mBuilder;
		GeoEventListener mCallBack;

		public FileNameChangeDialog(Context context)  {
			super(context);
			// The context must be the host activity, which implements GeoEventListener.
			mCallBack = (GeoEventListener)context;
			mBuilder = new AlertDialog.Builder(context);
			mBuilder.setMessage(getString(R.string.mapname_check_dialog_msg)).setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

					String FileName = null;
					String oldFilePath;
					String newFilePath,Sub;
					boolean success;
					// Collects a new entry for every pending file, renamed or not, to replace
					// mAddMapList.
					ArrayList<MapFileData> mAddMapList_Back = new ArrayList<>();
					for (int i = 0; i < mAddMapList.size(); i++) {

						MapFileData fi = new MapFileData();
						
						// Splits at four characters from the end: "a.b.shp" gives the base "a.b"
						// and the extension ".shp".
						FileName = mAddMapList.get(i).getMapName().toString().substring(0, mAddMapList.get(i).getMapName().toString().length() - 4);
						Sub = mAddMapList.get(i).getMapName().toString().substring(mAddMapList.get(i).getMapName().toString().length() - 4,mAddMapList.get(i).getMapName().toString().length());

						// Files whose base fails FunctionClass.CheckFileName keep their name and
						// are moved without a rename.
						if (!FunctionClass.CheckFileName(FileName)){
							fi.setMapName(FileName+Sub);
							mAddMapList_Back.add(fi);
							continue;
						}
						else 
						{
							oldFilePath = Constants.MAP_DIRECTORY +mAddMapList.get(i).getMapName().toString();
							
							newFilePath =Constants.MAP_DIRECTORY +FileName.replace(".", "")+Sub;
							
							// Only one character kind is stripped: "." if present, otherwise ",".
							// So "a.b,c" becomes "ab,c", and "a,b" becomes "ab".
							if (FileName.contains(".")){
							  newFilePath =Constants.MAP_DIRECTORY +FileName.replace(".", "")+Sub;
							}
							else if (FileName.contains(","))
							{
								newFilePath =Constants.MAP_DIRECTORY +FileName.replace(",", "")+Sub;
							}
							File file = new File(oldFilePath);
							File file2 = new File(newFilePath);

							// The result is kept only to set checkBGMAp; the new entry uses the
							// new name either way.
							success = file.renameTo(file2);

							if (FileName.contains(".")) 
							{
								fi.setMapName(FileName.replace(".", "")+Sub);
							}
							else if (FileName.contains(",")){
								fi.setMapName(FileName.replace(",", "")+Sub);
							}

							mAddMapList_Back.add(fi);
							// Companion files get the same base name as the main file. The extension
							// test accepts lower or upper case.
							if (Sub.contains("shp") || Sub.contains("SHP"))
							{
								// Shapefile and .gsf sets have companion files, which get the same
								// base name as the main file.
								Change_Filename(Constants.MAP_DIRECTORY+FileName, Constants.MAP_DIRECTORY+(FileName.contains(".") ? FileName.replace(".", "") : FileName.replace(",", "")),"shp");
							}
							else if (Sub.contains("gsf") || Sub.contains("GSF"))
							{
								Change_Filename(Constants.MAP_DIRECTORY+FileName, Constants.MAP_DIRECTORY+(FileName.contains(".") ? FileName.replace(".", "") : FileName.replace(",", "")),"gsf");
							}
							if (success) {
								checkBGMAp = true;
							}
						}
					}		
					// The old objects are kept so they can be removed from the available list
					// after mAddMapList is refilled with the new entries.
					ArrayList<MapFileData> mAddMapList_Orig = new ArrayList<>(mAddMapList);
					mAddMapList.clear();
					mAddMapList.addAll(mAddMapList_Back);
					
					
					// New entries are added in the same order as the pending picks.
					mAddedMapList.addAll(mAddMapList);

					for (int i = 0; i < mAddMapList.size(); i++){
						if (mAddMapList.get(i).getMapName().split(".").length >= 2){
							Toast.makeText(getActivity(),
									R.string.mapname_check_no_input_msg,
									Toast.LENGTH_SHORT).show();
							return;
						}
						lv_map_files.setItemChecked(mAddMapList.get(i).getPosition(),false);	
					}
					try{
						// Removes the original objects by identity; the new entries were never in
						// mMapList.
						mMapList.removeAll(mAddMapList_Orig);
					}catch(Exception e){
						Toast.makeText(getActivity(), "err", Toast.LENGTH_SHORT).show();;
					}
					mAddMapList.clear();
					mMapListAdapter.notifyDataSetChanged();
					mMapAddedListAdapter.notifyDataSetChanged();
				}	
			}).setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// Declining leaves the pending list and the ticked rows unchanged.
					Toast.makeText(getActivity(),R.string.mapname_no_add_msg,Toast.LENGTH_SHORT).show();	
					return;
				}
			});
		}
		
		/**
		 * Renames the companion files of a set, where oldname and newname are full paths without
		 * an extension. The rename results are not checked.
		 */
		public void Change_Filename(String oldname, String newname, String type) {
			
			String oldFilePath;
			String newFilePath;
			boolean success;
			
			// For .gsf sets only the upper-case ".KDB" and ".KPI" names are renamed; otherwise the
			// lower-case ".dbf" and ".shx" names are renamed.
			if (type.contains("gsf") || type.contains("GSF")) {
				oldFilePath = oldname+ ".KDB";
				newFilePath = newname+".KDB";
				
				File file = new File(oldFilePath);
				File file2 = new File(newFilePath);
				
				success = file.renameTo(file2);
				
				oldFilePath = oldname+ ".KPI";
				newFilePath = newname+".KPI";
				
				file = new File(oldFilePath);
				file2 = new File(newFilePath);
				
				success = file.renameTo(file2);

			} else {
				oldFilePath = oldname+ ".dbf";
				newFilePath = newname+".dbf";
				File file = new File(oldFilePath);
				File file2 = new File(newFilePath);
				success = file.renameTo(file2);

				oldFilePath = oldname+ ".shx";
				newFilePath = newname+".shx";
				file = new File(oldFilePath);
				file2 = new File(newFilePath);
				success = file.renameTo(file2);
			}
			
		}
		
		/**
		 * Shows the dialog built by the builder, not this AlertDialog instance itself.
		 */
		public void Show() {
			mBuilder.show();
		}

    }

	
	/**
	 * Replaces the offset list reference with the one passed in, so Apply and Preview send the new
	 * offsets.
	 */
	public void ReceiveOffsetValue(ArrayList<MapOffset> _ReceiveOffset, MapOffset NaverMapOffset){
		mMapOffsets = _ReceiveOffset;
		
		// Overwrites the fields of the existing Naver offset object instead of replacing it, so
		// any holder of that same instance sees the new values.
		mNaverMapOffset.setLayerName(NaverMapOffset.getLayerName());
		mNaverMapOffset.setBMapOffsetX(NaverMapOffset.getBMapOffsetX());	
		mNaverMapOffset.setBMapOffsetY(NaverMapOffset.getBMapOffsetY());	
		mNaverMapOffset.setGMapOffsetX(NaverMapOffset.getGMapOffsetX());	
		mNaverMapOffset.setGMapOffsetY(NaverMapOffset.getGMapOffsetY());	
		

	}
}
