/*
 * Lists the roads defined in the currently opened job and lets the user view, edit or delete one,
 * or start a new one. RoadFileCheck scans the job folder for road point shapefiles. It fills the
 * static mDataS list with each road's name, summed size and date, then rebinds the list adapter. A
 * click or long click on a row stores that road's name in choiceLine, which the View button, the
 * Edit menu item and the Delete dialog all read. A row must therefore be chosen before those act
 * on the intended road. After a delete, the folder is scanned again so the list matches what
 * remains on disk.
 */
package kr.co.belteza.SmartTopo.Road.Definition;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Parameters;

public class RoadDefinitionFragment extends Fragment implements View.OnClickListener {

	public static MapControl road_MapControl ;
	public static String TAG = "ROADDEF" ;
	public String NewRoadName ;
	
	private View view;
	private Button new_btn, view_btn, out_btn;
	
	Context mCtx;
	private ListView Road_List;
	RoadDefAdapter adapter;
	public String choiceLine = null;
	View mView;
	/**
	 * Static, so it outlives one fragment instance; onCreate replaces it with a new list, and
	 * RoadFileCheck clears and refills it.
	 */
	public static ArrayList<BasicVO> mDataS = null;
	private TextView Name, Size, Daytime;
	private int definitionMode = 1;
	
	
	public static RoadDefinitionFragment newInstance() {
		return new RoadDefinitionFragment();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mDataS = new ArrayList<BasicVO>();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.road_info, container, false);
		
		Iinit ();
		
		return mView ;
	}
	
	
	public void Iinit () {
		
		String sss = "f,f,v,b,sd,f,,," ;
		String tt[] = sss.split(",") ;

		mCtx = getActivity();

		new_btn = (Button)mView.findViewById(R.id.btn_New);
		view_btn = (Button)mView.findViewById(R.id.btn_View);
		out_btn = (Button)mView.findViewById(R.id.btn_Out);
		
		new_btn.setOnClickListener(this);
		view_btn.setOnClickListener(this);
		out_btn.setOnClickListener(this);
		
		Road_List = (ListView)mView.findViewById(R.id.lv_station_list);
		// The list is filled only after Road_List is found, because RoadFileCheck sets its
		// adapter.
		RoadFileCheck(Constants.CurrentSettings.getOpenedJob()) ;
		
		registerForContextMenu(Road_List);
		Road_List.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				choiceLine = mDataS.get(arg2).getDATA_1();	

				// Returning false leaves the long click unconsumed, so the context menu registered
				// above still opens, with choiceLine already set for Edit or Delete.
				return false;
			}
		});
        
		Road_List.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				choiceLine = mDataS.get(arg2).getDATA_1();
				// Checking the row and notifying the adapter makes getView redraw the visible
				// rows, so only the chosen row shows a checked radio and a cyan background.
				Road_List.setItemChecked(arg2, true);
				adapter.notifyDataSetChanged();
			}
		});
		// 1 is ListView.CHOICE_MODE_SINGLE, so checking one row unchecks the row chosen before it.
		Road_List.setChoiceMode(1);
	}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle("Select Menu");
		// Item ids 0 and 1 are the values onContextItemSelected switches on.
		menu.add(0, 0, 0, R.string.Edit);
		menu.add(0, 1, 0, R.string.Delete);
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	
	
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		Bundle bundle = new Bundle() ;
		
		switch(item.getItemId()){
		case 0: 
			bundle.putString("initial", "Noninitial");
			bundle.putInt("checkMenu", 0) ;
			bundle.putString("choiceLine", choiceLine);
			// The road type is read from the road's point shapefile; -1 is passed when it can't be
			// read.
			bundle.putInt("ROADPROPERTY", getRoadTypesForModify(choiceLine));
			// resetRoad is called before the edit fragment is built from the bundle.
			RoadNewFragment.resetRoad();
			MainActivity.ReplaceFragment(RoadNewFragment.newInstance(bundle), true, RoadNewFragment.TAG, 0, 0);   
			break;
		case 1:
			DeleteDlg() ;
			break;
		}

		return super.onContextItemSelected(item);
	}

	
	public void DeleteDlg () {
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(mCtx);
		// setCancelable(false) means only Yes or No closes the dialog.
		alt_bld.setMessage(getString(R.string.road_del)+"'" +choiceLine+"'" + "?").setCancelable(false)
		.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				FileDelete();
				// Rescanning after the delete removes the deleted road from the list.
				RoadFileCheck(Constants.CurrentSettings.getOpenedJob());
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
	 * Deletes every file in the job folder named choiceLine followed by one of the road's file
	 * stems: its point and polyline files, its .ips file and its station info file.
	 */
	public void FileDelete(){
		File path = new File(Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob()+"/");
		String[] fileList=path.list(new FilenameFilter(){
			@Override
			public boolean accept(File dir, String name) {
				// With choiceLine "R1", "R1_Road_point.shp" leaves rest "_Road_point.shp" and is
				// kept, while "R10_Road_point.shp" leaves "0_Road_point.shp" and matches no stem.
				if(!name.startsWith(choiceLine)) return false;
				String rest = name.substring(choiceLine.length());
				return rest.startsWith("_Road_point.") || rest.startsWith("_Road_polyline.")
						|| rest.startsWith("_Elevation_polyline.") || rest.startsWith("_Offset_polyline.")
						|| rest.startsWith("_Road_Add_point.") || rest.startsWith("_Road_All_point.")
						|| rest.startsWith("_Road_All_polyline.") || rest.equals(".ips")
						|| rest.startsWith(Constants.AddStationInfoFileName + ".");
			}
		});

		// The completion toast appears only when at least one file matched; the result of each
		// delete is not checked.
		if(fileList.length > 0 ){
			String road_shp=Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob()+"/";
			for(int i=0; i< fileList.length; i++){
				File tmpfiles = new File(road_shp+fileList[i]);
				tmpfiles.delete();
			}

			Toast t = Toast.makeText(mCtx, R.string.Del_complet, Toast.LENGTH_SHORT);
			t.show();
		}
	}

	
	/**
	 * Rebuilds the list from the job folder: each file whose name contains "_Road_point.shp"
	 * becomes one row holding the road name, the total size and the point file's date.
	 */
	public void RoadFileCheck (String JobName) {
		if(mDataS.size() > 0 ) mDataS.clear();
		
		String PROJECT_NAME=Constants.JOB_DIRECTORY+"/"+JobName+"/" ;

		File dir = new File(PROJECT_NAME);
		String[] FileNames = dir.list() ;

		for(int i=0; i<FileNames.length; i++){
			BasicVO fileInfo = new BasicVO();

			if(FileNames[i].contains("_Road_point.shp")){
				// For "R1_Road_point.shp" the split gives ["R1", ".shp"], so fname[0] is the road
				// name used to build the sibling file names.
				String[] fname =  FileNames[i].split("_Road_point");

				File f = new File(PROJECT_NAME+FileNames[i]);
				long size=f.length();
 
				//PolyLine
				File f2 = new File(PROJECT_NAME+fname[0]+"_Road_polyline.shp");
				// There is no exists() check here because File.length() returns 0 for a missing
				// file, so a missing polyline file adds nothing.
				long size2 = f2.length();
				
				//Elevation_Line
				File f3 = new File(PROJECT_NAME+fname[0]+"_Elevation_polyline.shp");
				if(f3.exists()){
					long sizeEL=f3.length();
					size+=sizeEL;

				}
				//Offset_Line
				File f4 = new File(PROJECT_NAME+fname[0]+"_Offset_polyline.shp");
				if(f4.exists()){
					long sizeOL=f4.length();
					size+=sizeOL;
				}
				//Add_Point
				File f5 = new File(PROJECT_NAME+fname[0]+"_Road_Add_point.shp");
				if(f5.exists()){
					long sizeAL=f5.length();
					size+=sizeAL;
				}
				size+=size2;

				//파일이름
				fileInfo.setDATA_1(fname[0]);

				//단위변환
				if(size > 1024) {
					size = size / 1024 ;
					fileInfo.setDATA_2(String.format("%d KB", size));
				} 
				else {
					fileInfo.setDATA_2(String.format("%d Bytes", size));
				}

				//시간변환
				SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd",Locale.KOREA);
				// The date comes from the point file alone, not from the other files summed above.
				Date lastModified = new Date(f.lastModified());

				fileInfo.setDATA_3(df.format(lastModified));

				mDataS.add(fileInfo);
			}
		}

		// A new adapter is created on every scan, bound to the same mDataS list.
		adapter = new RoadDefAdapter(getActivity(), mDataS) ;
		adapter.notifyDataSetChanged();

		Road_List.setAdapter(adapter);
	}
	

	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		//도로 선택
		case R.id.btn_View :
			// choiceLine stays null until a row is clicked or long-clicked.
			if(choiceLine==null){
				Toast t = Toast.makeText(mCtx, R.string.sel_roads, android.widget.Toast.LENGTH_SHORT);
				t.show();
			}else{
				MainActivity.ReplaceFragment (RoadViewFragment.newInstance(choiceLine), true, RoadViewFragment.TAG, 0, 0);
			}
			
			break;
			//도로 신규 정의	
		case R.id.btn_New :
			
			// A new road can be started only when Constants.CHECK_ENGINE is true; otherwise a
			// message is shown instead.
			if(!Constants.CHECK_ENGINE){
				Toast.makeText(mCtx, R.string.make_new, Toast.LENGTH_SHORT).show();
			}else{
				new CustomDialog(mCtx, R.style.cust_dialog,12, getString(R.string.sel_road_type) , TAG).show();
			}
	
			
			break;
	
			//정의 종료	
		case R.id.btn_Out :
			getActivity ().onBackPressed();
			break;
		
		}
	}	
	
	
	/**
	 * Opens the road's point shapefile through a shape-driver data source over the job folder. It
	 * then parses field 8 of the feature that MoveNext returns after MoveFirst as an int.
	 */
	private int getRoadTypesForModify (String ChoiceLine) {
		
		int nResult = -1 ;
		try {
		File file = new File (Constants.CurrentSettings.getOpenedJobPath () + "/" + ChoiceLine + "_Road_point.shp") ;
		Parameters oparam = new Parameters();
		oparam.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,Parameters.VALUES_DATASOURCE_DRIVER_SHAPE);
		oparam.AddAttribute(Parameters.KEYS_DATASOURCE_DIR, file.getParent());

		DataSourceFactory df = new DataSourceFactory();
		DataSource datasource = df.CreateDataSource(oparam);
		DataSet dataset = null;

		if (datasource != null) {
			// Strips the four-character ".shp" extension, so "R1_Road_point.shp" opens as the
			// dataset "R1_Road_point".
			dataset = datasource.OpenDataSet(file.getName().substring(0,file.getName().length() - 4));
		}
		FeatureDataSet featuredataset = (FeatureDataSet)dataset;
		FeatureCursor featureCursor= featuredataset.Search(null, null);
		featureCursor.MoveFirst();
		Feature feature = featureCursor.MoveNext();

		try {
			nResult = Integer.parseInt (feature.GetFieldValue (8).GetAsString()) ;
		} catch (Exception ex) {
			ex.printStackTrace() ;
			nResult = -1 ;
		}
		
		} catch (Exception e) {}
		
		return nResult ;
	}
	
	
	private class RoadDefAdapter extends BaseAdapter {
		
		Context mContext;
		ArrayList<BasicVO> mItems;
		
		public RoadDefAdapter(Context context,ArrayList<BasicVO> items) {
			mContext = context; 
			// Keeps the caller's list object itself, so changes made to mDataS show up after
			// notifyDataSetChanged.
			mItems = items;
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

		public View getView(int position, View convertView, ViewGroup parent) {
			
			View view = convertView;
			ViewHolder Holder;

			// Rows are inflated once and then reused through the ViewHolder stored as the view's
			// tag.
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.road_def_detail_item, parent, false);
				Holder = new ViewHolder();
				Holder.radio = (RadioButton)view.findViewById(R.id.radio) ;
				// A non-clickable, non-focusable radio lets row taps reach the ListView's item
				// click listener; the radio only mirrors the list's checked state.
				Holder.radio.setClickable(false) ;
				Holder.radio.setFocusable(false) ;
				Holder.txt1 = (TextView)view.findViewById(R.id.txt_1) ;
				Holder.txt2 = (TextView)view.findViewById(R.id.txt_2) ;
				Holder.txt3 = (TextView)view.findViewById(R.id.txt_3) ;

				view.setTag(Holder);
			}
			
			else Holder = (ViewHolder) view.getTag();

			Holder.txt1.setText(mItems.get(position).getDATA_1()) ;
			Holder.txt2.setText(mItems.get(position).getDATA_2()) ;
			Holder.txt3.setText(mItems.get(position).getDATA_3()) ;
			// The cast assumes the adapter is attached to a ListView; the checked state is kept by
			// the list, not in mItems.
			Holder.radio.setChecked(((ListView)parent).isItemChecked(position));
			
			if (Holder.radio.isChecked()) {
				view.setBackgroundColor(Color.CYAN);
			} else {
				view.setBackgroundColor(Color.TRANSPARENT);
			}			
			
			return view;
		}
		
		
		private class ViewHolder { 
			RadioButton radio ;
			TextView txt1 ; TextView txt2 ; TextView txt3 ; 
			
		}
	}
	
	
	/**
	 * Shows curve, parabola and oval buttons with only curve enabled; a click on any of them
	 * closes the dialog.
	 */
	class RoadStyleDialog extends Dialog implements View.OnClickListener {

		Button curve_btn, parabola_btn, oval_btn ;
		
		public RoadStyleDialog(Context context) {
			super (context) ;
			requestWindowFeature(Window.FEATURE_NO_TITLE) ;
			setContentView(R.layout.road_style_dlg) ;
			
			Init () ;
		}
		
		public void Init () {
			
			curve_btn = (Button)findViewById(R.id.btn_curve) ;
			curve_btn.setOnClickListener(this);
			parabola_btn = (Button)findViewById(R.id.btn_parabola) ;
			parabola_btn.setOnClickListener(this);
			oval_btn = (Button)findViewById(R.id.btn_oval) ;
			oval_btn.setOnClickListener(this);
			
			parabola_btn.setEnabled(false);
			oval_btn.setEnabled(false);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_parabola :
				
				dismiss (); 
				break ;
				
			case R.id.btn_oval :
				dismiss () ;
				break ;
			}
			
			// This line runs for every button, so the curve button also only closes the dialog.
			dismiss () ;
		}
	}
}
