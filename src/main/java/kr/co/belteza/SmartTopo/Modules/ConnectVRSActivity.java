/*
 * Sets up, starts and stops a VRS correction stream over NTRIP from a fragment screen. The user
 * enters host, port, ID and password, then loads the server's mount-point list into a
 * single-choice ListView through MountListLoadTask and onMountListDataResult, and picks one row.
 * Start saves the settings to Constants.CurrentSettings and the SmartTopoDB table, then runs one
 * of two background start tasks, chosen by Constants.TP_SDK_use. Static fields (checkStart,
 * mDataS, saveIdex, checkclick) keep the running state and the last list across fragment
 * instances, so a new screen can restore the Stop state and the earlier selection. The VRS client
 * that is configured, started and stopped here is owned by the shared
 * MainActivity.mBlueToothModule.
 */
package kr.co.belteza.SmartTopo.Modules;

import UserObject.DatabaseHelper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomActionBar;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Ntrip;

/**
 * Silences lint's complaint about the bundle-taking constructor; the arguments survive recreation
 * because that constructor stores them with setArguments.
 */
@SuppressLint("ValidFragment")
public class ConnectVRSActivity extends Fragment implements View.OnClickListener ,LoadVRSMountListTask.LoadMountListListener{
	public static String TAG = "CONNECTVRS";
	/**
	 * Copied from the "VRSCONNSTATUS" argument in onCreate; true means a stream was already
	 * running when the screen opened.
	 */
	boolean 			 isCheckGood;
	private View view;
	private EditText edt_Adress, edt_ID, edt_PW, edt_Port; 
	private Button btn_Listup, btn_Start,  btn_Close;
	private ListView lv_Source;
	MountPointListAdapter mMountPointAdapter;
	/**
	 * Backs the list adapter and is replaced whenever a non-empty list arrives; it stays null
	 * until onCreate's idle branch, a cached mDataS or a list result fills it.
	 */
	ArrayList<BasicVO> mMountPointData = null;
	public Context mainFrag;
	private TextView tv_infor, tv_infor2;
	/**
	 * 1 while a stream is started and the button shows Stop, 0 when idle; the Start button reads
	 * it to decide between starting and stopping, and being static it outlives this fragment.
	 */
	public static int checkStart = 0;
	/**
	 * Name of the chosen mount point; while it is null, Start shows a toast and does nothing.
	 */
	String  MountPoint = null;
	/**
	 * Last mount list seen by any instance; Init reuses it so the list reappears without another
	 * server request.
	 */
	public static ArrayList<BasicVO> mDataS = null;
	public static String ButtonName;
	/**
	 * Index of the selected row, reset to -1 in Init; Close only clears that row's flag when it is
	 * not -1.
	 */
	static int saveIdex;
	public int countvrs = 0;
	static String Infor;
	/**
	 * True after onCreate starts a list load, cleared by Start; on Stop it picks the plain
	 * "stopped" text over the client's own information text.
	 */
	static boolean checkclick = false;
	static Handler m_CheckHandler;
	public Handler InfomHandler;
	public ConnectVRSActivity() {
	}
	public ConnectVRSActivity(Bundle bundle) {
		this.setArguments(bundle);
	}
	/**
	 * Packs the running flag under the "VRSCONNSTATUS" key that both onCreate and Init read back.
	 */
	public static ConnectVRSActivity newInstance(boolean isCheckGood) {
		Bundle bundle = new Bundle();
		bundle.putBoolean("VRSCONNSTATUS", isCheckGood);
		return new ConnectVRSActivity(bundle);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on the fragment carrying arguments, as newInstance provides.
		isCheckGood = getArguments().getBoolean("VRSCONNSTATUS");
		if (isCheckGood)
		{
			checkStart = 1;
			// Only loads again when no cached list exists; the parsed rows then come back through
			// onMountListDataResult on this fragment.
			if (mDataS == null )
			{
				Ntrip ntrip = Constants.CurrentSettings.getNtripInfo();
				MountListLoadTask mTask = new MountListLoadTask(ntrip.getAddress(), ntrip.getPort());
				mTask.execute();
				mTask.setOnMountListDataListener(this);
				checkclick = true;
			}
		}
		else
		{
			checkStart = 0;
			// Gives Close and the list code a non-null, empty list before any load.
			mMountPointData = new ArrayList<BasicVO>();;	
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.set_vrs, container, false);
		Init();
		return view;
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_Listup:
			try
			{
				// Listing is skipped silently when the address contains the excluded host text.
				if (edt_Adress.getText().toString().contains("fkp.ngii.go"))
					break;
			}catch (Exception e){break;}
			try
			{
				// Parsing only validates the port; text such as "21a1" throws, shows the port
				// toast and ends the case.
				Integer.valueOf(edt_Port.getText().toString());
			}catch (Exception e){Toast.makeText(getActivity(), R.string.PortCheck, Toast.LENGTH_SHORT).show(); break;}
			// Binds the VRS client to this activity, the info TextView and the module's handlers
			// before the credentials are set, so the list load and a later start report to this
			// screen.
			MainActivity.mBlueToothModule.SetVRSClass(getActivity() ,MainActivity.mBlueToothModule.getVRSHandler() , tv_infor, MainActivity.mBlueToothModule.getVRSInfoHandlerHandler() , MainActivity.mBlueToothModule.getVRSCheckVRS_HHandler() );
			MainActivity.mBlueToothModule.getVRSClass().SetUserInfo(edt_ID.getText().toString(),edt_PW.getText().toString(),Integer.valueOf(edt_Port.getText().toString()), edt_Adress.getText().toString());
			BlueToothModule.checkListUP = true;
			// The port is passed as text here, as in onCreate, after the Integer check above has
			// accepted it.
			MountListLoadTask mTask = new MountListLoadTask(edt_Adress.getText().toString(), edt_Port.getText().toString());
			mTask.execute();
			mTask.setOnMountListDataListener(this);
			break;

		case R.id.btn_start:	// start Button
			// 0 means idle, so this branch starts a stream; the else branch stops it.
			if (checkStart == 0)
			{
				// The start only proceeds when GetCount is above 3; otherwise the click does
				// nothing. setStatusVRS uses the same threshold, written as >= 4.
				if(BlueToothModule.GetCount > 3) {

					try
					{
						if (edt_Adress.getText().toString().contains("fkp.ngii.go"))
							break;
					}catch (Exception e){break;}
					try
					{
						Integer.valueOf(edt_Port.getText().toString());
					}catch (Exception e){Toast.makeText(getActivity(), R.string.PortCheck, Toast.LENGTH_SHORT).show(); break;}
					// MountPoint comes from a row click or from matching the saved mount point
					// after a list load or restore.
					if (MountPoint == null)
					{
						Toast.makeText(getActivity(), R.string.Select_correction_signal, Toast.LENGTH_SHORT).show();
						break;
					}
					checkclick = false;
					checkStart = 1;
					Ntrip ntrip = new Ntrip();
					ntrip.setId(edt_ID.getText().toString());
					ntrip.setAddress(edt_Adress.getText().toString());
					ntrip.setPassword(edt_PW.getText().toString());
					ntrip.setPort(edt_Port.getText().toString());
					ntrip.setMountpoint(MountPoint);
					// Settings are stored in memory first, so they still hold if the database
					// write below fails.
					Constants.CurrentSettings.setNtripInfo(ntrip, true);
					try{
						// Saved as one comma-joined text in the order address, ID, password, port,
						// mount point, e.g. "host,user,pw,2101,MP1"; any database error is
						// swallowed and the start goes on.
						String Ntrip = edt_Adress.getText().toString()+","+edt_ID.getText().toString() + "," +edt_PW.getText().toString() +","+edt_Port.getText().toString()+","+MountPoint;

						HashMap<String, String> updateWhereData = new HashMap<String, String>();
						// Only the row whose device column equals Constants._Device is updated.
						updateWhereData.put("device", Constants._Device);

						HashMap<String, Object> updateData = new HashMap<String, Object>();
						updateData.put("vrs",Ntrip);
						DatabaseHelper.updateTable("SmartTopoDB", updateData, updateWhereData);
					}
					catch(Exception e1) {}
					BasicVO vrsDataVO = new BasicVO();
					vrsDataVO.setDATA_1(edt_ID.getText().toString());
					vrsDataVO.setDATA_2(edt_PW.getText().toString());
					vrsDataVO.setDATA_3(edt_Port.getText().toString());
					vrsDataVO.setDATA_4(edt_Adress.getText().toString());
					vrsDataVO.setDATA_5(MountPoint);

					// Fields are locked while running so the shown values match the active
					// connection.
					edt_Adress.setEnabled(false);
					edt_ID.setEnabled(false);
					edt_PW.setEnabled(false);
					edt_Port.setEnabled(false);
					btn_Listup.setEnabled(false);

					BlueToothModule.checkListUP = true;
					// The SDK path starts through the module's VRSStart; the other path drives the
					// VRS client directly and retries in checkError.
					if (Constants.TP_SDK_use)
					{
						VRSSTARTCheckTaskSDK VST = new VRSSTARTCheckTaskSDK();
						VST.execute();
						btn_Start.setText(R.string.Stop);
						btn_Start.setBackgroundResource(R.drawable.btn_blue_bg);
						btn_Start.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unuse_small, 0, 0, 0);
						btn_Start.setPadding(15, 0, 0, 0);
					}
					else
					{
						// Shows the client's current text before the progress dialog covers the
						// screen.
						tv_infor.setText(MainActivity.mBlueToothModule.getVRSClass().getInformation());
						VRSSTARTCheckTask VST = new VRSSTARTCheckTask();
						VST.execute();
						btn_Start.setText(R.string.Stop);
						btn_Start.setBackgroundResource(R.drawable.btn_blue_bg);
						btn_Start.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unuse_small, 0, 0, 0);
						btn_Start.setPadding(15, 0, 0, 0);
						// Marks the action bar good at once and resets the module's checkgood
						// flag.
						setStatusVRS(0);
						BlueToothModule.checkgood = false;						
					}
				}
			}
			else
			{
				// Stopping forgets the chosen mount point, so a new row must be picked before the
				// next Start.
				MountPoint = null;
				edt_Adress.setEnabled(true);
				edt_ID.setEnabled(true);
				edt_PW.setEnabled(true);
				edt_Port.setEnabled(true);
				btn_Listup.setEnabled(true);

				checkStart = 0;
				if (!Constants.TP_SDK_use)
				{
					MainActivity.mBlueToothModule.getVRSClass().StopService();
					// After a start from onCreate's auto-load, the fixed "stopped" message is
					// shown instead of the client's text.
					if (checkclick){
						tv_infor.setText(getString(R.string.Correction_signal_stopped));
						checkclick = false;
					}
					else	
						tv_infor.setText(MainActivity.mBlueToothModule.getVRSClass().getInformation());

					setStatusVRS(1);
					// Rebinds the client to this screen after StopService, as listing does, so the
					// next start reports here.
					MainActivity.mBlueToothModule.SetVRSClass(getActivity() ,MainActivity.mBlueToothModule.getVRSHandler() , tv_infor, MainActivity.mBlueToothModule.getVRSInfoHandlerHandler() , MainActivity.mBlueToothModule.getVRSCheckVRS_HHandler() );
					btn_Start.setText(R.string.Start);
					btn_Start.setBackgroundResource(R.drawable.btn_green_bg);
					btn_Start.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_play_small, 0, 0, 0);
					btn_Start.setPadding(15, 0, 0, 0);
					// Clears the single-choice mark so getView drops the cyan highlight.
					lv_Source.setItemChecked(saveIdex, false);
					FunctionClass.setVRSTime(false);
				}
				else
				{
					tv_infor.setText(R.string.TP_VRS_NoT);
					MainActivity.mBlueToothModule.VRSStop();
					btn_Start.setText(R.string.Start);
					btn_Start.setBackgroundResource(R.drawable.btn_green_bg);
					btn_Start.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_play_small, 0, 0, 0);
					btn_Start.setPadding(15, 0, 0, 0);
					setStatusVRS(1);
					lv_Source.setItemChecked(saveIdex, false);
				}
			}
			break;	
		case R.id.btn_close:	// close Button
			// Keeps the current info text in the static Infor before leaving the screen.
			Infor = tv_infor.getText().toString();
			// Guards against -1, which would be out of range for the list.
			if (saveIdex != -1 ) {
				mMountPointData.get(saveIdex).setBOOl_1(false);
			}
			getActivity().onBackPressed();
			break;	
		}
	}
	/**
	 * Sets the action-bar VRS icon: 0 selects the good icon and any other value the not-good one.
	 * When GetCount is below 4 the bar is left unchanged.
	 */
	public void setStatusVRS (int typevrs){
		if(BlueToothModule.GetCount >= 4) {
			if (typevrs == 0) {
				CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_good_selector);
			} else {	
				CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_notgood_selector);
			}
		}

	}
	/**
	 * Adapter over the mount rows. It keeps its own reference to the list, which must be an
	 * ArrayList because of the cast, and getItem and getCount read from that reference.
	 */
	private class MountPointListAdapter extends ArrayAdapter<BasicVO> {
		private ArrayList<BasicVO> mItems;

		public MountPointListAdapter(Context context, int textViewResourceId, List<BasicVO> objects) {
			super(context, textViewResourceId, objects);
			mItems = (ArrayList<BasicVO>) objects;
			
		}

		@Override 
		public BasicVO getItem(int position) { 
			return mItems.get(position); 
		} 

		@Override 
		public long getItemId(int position) { 
			return position; 
		} 
		@Override 
		public int getCount() { 
			return mItems.size(); 
		} 

		/**
		 * Reuses convertView with a ViewHolder tag, so findViewById only runs when a new row is
		 * inflated.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View mView = convertView;
			ViewHolder Holder;
			if(convertView == null){
				mView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.setvrs_detail_items, null);

				Holder = new ViewHolder();

				Holder.ll_vrs_layout = (LinearLayout)mView.findViewById(R.id.ll_vrs_layout);
				Holder.cbx_vrs = (CheckBox)mView.findViewById(R.id.cbx_vrsitem);
				// The checkbox neither takes clicks nor focus, so taps reach the ListView's item
				// click listener.
				Holder.cbx_vrs.setClickable(false); 
				Holder.cbx_vrs.setFocusable(false);

				Holder.txt_MountPoint = (TextView) mView.findViewById(R.id.mountpoint);
				Holder.txt_data = (TextView)mView.findViewById(R.id.data);
				Holder.txt_signal = (TextView)mView.findViewById(R.id.signal);
				Holder.txt_Gnss = (TextView)mView.findViewById(R.id.Gnss);
				Holder.txt_station = (TextView)mView.findViewById(R.id.station);


				mView.setTag(Holder);
			}else{
				Holder = (ViewHolder)mView.getTag();
			}
			// Fields map to columns in order: flag to checkbox, then DATA_1 to DATA_5 to mount
			// point, data, signal, GNSS and station.
			Holder.cbx_vrs.setChecked(mItems.get(position).getBOOL_1());
			Holder.txt_MountPoint.setText(mItems.get(position).getDATA_1());
			Holder.txt_data.setText(mItems.get(position).getDATA_2());
			Holder.txt_signal.setText(mItems.get(position).getDATA_3());
			Holder.txt_Gnss.setText(mItems.get(position).getDATA_4());
			Holder.txt_station.setText(mItems.get(position).getDATA_5());
			// parent is the ListView here; the one checked row in single-choice mode is painted
			// cyan, and every other row is reset because views are recycled.
			if (((ListView)parent).isItemChecked(position))
			{
				mView.setBackgroundColor(Color.CYAN);
				Log.i("asdf", "asdf");
			}
			else
				mView.setBackgroundColor(Color.TRANSPARENT);
			
			return mView;
		}

		private class ViewHolder{
			LinearLayout ll_vrs_layout;
			CheckBox cbx_vrs;
			TextView txt_MountPoint,txt_data,txt_signal,txt_Gnss,txt_station;

		}
	}
	/**
	 * Binds the views and fills the fields from the saved Ntrip settings, with defaults. It then
	 * sets the Start/Stop state from the arguments and the module's status, wires the row click,
	 * and restores the cached list and its saved selection.
	 */
	private void Init(){
		mainFrag = getActivity();
		saveIdex = -1;
		edt_Adress = (EditText)view.findViewById(R.id.edt_Adress);
		edt_ID = (EditText)view.findViewById(R.id.edt_ID);
		edt_PW = (EditText)view.findViewById(R.id.edt_PW);
		edt_Port = (EditText)view.findViewById(R.id.edt_Port);
		btn_Listup = (Button)view.findViewById(R.id.btn_Listup);
		lv_Source = (ListView)view.findViewById(R.id.lv_source);
		btn_Start = (Button)view.findViewById(R.id.btn_start);
		btn_Close = (Button)view.findViewById(R.id.btn_close);
		tv_infor = (TextView)view.findViewById(R.id.tv_infor);
		tv_infor2 = (TextView)view.findViewById(R.id.tv_infor2);
		tv_infor2.setVisibility(View.GONE);

		btn_Listup.setOnClickListener(this);
		btn_Start.setOnClickListener(this);
		btn_Close.setOnClickListener(this);

		// Single choice keeps at most one row checked, which getView uses for the highlight.
		lv_Source.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// 접속 정보 이전 입력 정보가 있을 경우 불러오기
		Ntrip ntrip = Constants.CurrentSettings.getNtripInfo();

		// Empty saved values leave the ID and password blank; address and port fall back to the
		// built-in defaults below.
		if(!"".equals(ntrip.getId())) {
			edt_ID.setText(ntrip.getId());
		}

		if(!"".equals(ntrip.getPassword())) {
			edt_PW.setText(ntrip.getPassword());
		}

		if(!"".equals(ntrip.getAddress())) {
			edt_Adress.setText(ntrip.getAddress());
		}
		else {
			edt_Adress.setText("vrs3.ngii.go.kr");
		}

		if(!"".equals(ntrip.getPort())) {
			edt_Port.setText(ntrip.getPort());
		}
		else {
			edt_Port.setText("2101");
		}
		if (MainActivity.mBlueToothModule.getVRSClass().CheckInternets)
			tv_infor.setText(R.string.Check_Internet_Connection);
		// In SDK mode, TPInfoHandler is registered with the module so SDK status messages refresh
		// tv_infor.
		if (Constants.TP_SDK_use)
		{
			tv_infor.setText("");
			BlueToothModule.SetSInfo = TPInfoHandler;
		}
		// Starts in the locked Stop state when the screen was opened with a running connection.
		if(this.getArguments().getBoolean("VRSCONNSTATUS")) {
			edt_Adress.setEnabled(false);
			edt_ID.setEnabled(false);
			edt_PW.setEnabled(false);
			edt_Port.setEnabled(false);
			btn_Listup.setEnabled(false);
			btn_Start.setText(R.string.Stop);
			btn_Start.setBackgroundResource(R.drawable.btn_blue_bg);
			btn_Start.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unuse_small, 0, 0, 0);
			btn_Start.setPadding(15, 0, 0, 0);
		}
		else {
			edt_Adress.setEnabled(true);
			edt_ID.setEnabled(true);
			edt_PW.setEnabled(true);
			edt_Port.setEnabled(true);
			btn_Listup.setEnabled(true);
			btn_Start.setText(R.string.Start);
			btn_Start.setBackgroundResource(R.drawable.btn_green_bg);
			btn_Start.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_play_small, 0, 0, 0);
			btn_Start.setPadding(15, 0, 0, 0);
		}
		if (!Constants.TP_SDK_use)
		{
			// Without the SDK, the module's abnormal-status text overrides the argument and puts
			// the screen back into the editable Start state.
			if ("비정상".equals(BlueToothModule.VRSCheck))
			{
				edt_Adress.setEnabled(true);
				edt_ID.setEnabled(true);
				edt_PW.setEnabled(true);
				edt_Port.setEnabled(true);
				btn_Listup.setEnabled(true);
				btn_Start.setText(R.string.Start);
				btn_Start.setBackgroundResource(R.drawable.btn_green_bg);
				btn_Start.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_play_small, 0, 0, 0);
				btn_Start.setPadding(15, 0, 0, 0);
			}
		}
		else
			tv_infor.setText(Constants.Infomation_VRS);

		// A row click records its index and takes DATA_1 as the mount point; notifyDataSetChanged
		// redraws the rows so the highlight follows.
		lv_Source.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// 리스트 뷰에서 선택된 라디오 버튼의 index 부여
				mMountPointData.get(position).getBOOL_1();
				mMountPointAdapter.notifyDataSetChanged();
				saveIdex =position;

				String allLine = (String) mMountPointData.get(position).getDATA_1();
				MountPoint = allLine;
			}
		});
		// The information text comes from the VRS client without the SDK, and from the module's
		// stored SDK text with it.
		if (!Constants.TP_SDK_use)
		{
			if (MainActivity.mBlueToothModule.getVRSClass().getInformation() != null)
				tv_infor.setText(MainActivity.mBlueToothModule.getVRSClass().getInformation());
		}
		else
			tv_infor.setText(BlueToothModule.InfoTP_vRS);

		// Restores the cached list. When the saved mount point matches a row's DATA_1, the first
		// match is scrolled to, checked and selected; e.g. saved "MP2" in rows [MP1, MP2] sets
		// saveIdex 1.
		if (mDataS != null) {
			mMountPointData = mDataS;
			mMountPointAdapter = new MountPointListAdapter(getActivity(), 0, mMountPointData);
			lv_Source.setAdapter(mMountPointAdapter);

			if (MainActivity.mBlueToothModule.getVRSClass().getInformation() != null)
				tv_infor.setText(MainActivity.mBlueToothModule.getVRSClass().getInformation());

			if (!"".equals(ntrip.getMountpoint())) {
				for (int i = 0; i < mMountPointData.size(); i++) {
					if (mMountPointData.get(i).getDATA_1().equals(ntrip.getMountpoint())) {
						lv_Source.setSelection(i);
						saveIdex = i;
						MountPoint = ntrip.getMountpoint();
						lv_Source.setItemChecked(i, true);
						break;
					}
				}
			}

			mMountPointAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Puts the controls into the idle Start state and sets checkStart to 0; any exception, e.g.
	 * from views not yet bound, is swallowed.
	 */
	public void ChangeVRSView()
	{
		try
		{
			checkStart = 0;
			edt_Adress.setEnabled(true);
			edt_ID.setEnabled(true);
			edt_PW.setEnabled(true);
			edt_Port.setEnabled(true);
			btn_Listup.setEnabled(true);
			btn_Start.setText(R.string.Start);
			btn_Start.setBackgroundResource(R.drawable.btn_green_bg);
			btn_Start.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_play_small, 0, 0, 0);
			btn_Start.setPadding(15, 0, 0, 0);
		}catch (Exception e){
		}
	}
	/**
	 * Counterpart of ChangeVRSView: locks the fields, shows Stop and sets checkStart to 1, also
	 * swallowing exceptions.
	 */
	public void ChangeVRSViewGood ()
	{
		try
		{
			checkStart = 1;
			edt_Adress.setEnabled(false);
			edt_ID.setEnabled(false);
			edt_PW.setEnabled(false);
			edt_Port.setEnabled(false);
			btn_Listup.setEnabled(false);
			btn_Start.setText(R.string.Stop);
			btn_Start.setBackgroundResource(R.drawable.btn_blue_bg);
			btn_Start.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_unuse_small, 0, 0, 0);
			btn_Start.setPadding(15, 0, 0, 0);
		}catch (Exception e){
		}
	}
	//VRS 시작 시 Check 설정 Dialog 
	private class VRSSTARTCheckTask extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Progress dialog shown from onPreExecute until onPostExecute dismisses it.
		 */
		ProgressDialog pDlg;
		String Messages = "";
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Chooses a provider label, matched on the address text, that is put in front of both
			// the progress text and the error dialog; other hosts get no label.
			if (edt_Adress.getText().toString().contains("vrs3.ngii.go") || edt_Adress.getText().toString().contains("210.117.198.81"))
				Messages="국토지리정보원 ";
			else if (edt_Adress.getText().toString().contains("gnss.seoul.") || edt_Adress.getText().toString().contains("115.84.164.201"))
				Messages="서울시 ";
			else
				Messages="";
			pDlg = ProgressDialog.show(getActivity(),"",Messages+ getActivity().getResources().getString(R.string.VRS_Start_Message));
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {
				BasicVO vrsDataVO = new BasicVO();
				vrsDataVO.setDATA_1(edt_ID.getText().toString());
				vrsDataVO.setDATA_2(edt_PW.getText().toString());
				vrsDataVO.setDATA_3(edt_Port.getText().toString());
				vrsDataVO.setDATA_4(edt_Adress.getText().toString());
				vrsDataVO.setDATA_5(MountPoint);

				// Starts the client with the entered credentials, the selected mount point and the
				// module's current GGA data.
				MainActivity.mBlueToothModule.getVRSClass().StartVRS(vrsDataVO,  MainActivity.mBlueToothModule.getGGAData());
				MainActivity.mBlueToothModule.getVRSClass().setCheck_start(false); 
				countvrs = 0 ;
				// View changes are posted to the UI thread because doInBackground runs on a worker
				// thread.
				runOnActivitiesUiThread(new Runnable() {
					@Override
					public void run()
					{
						tv_infor.setVisibility(View.GONE);
						tv_infor2.setVisibility(View.VISIBLE);

					}
				});
				// Blocks this worker until checkError returns, which covers any retries.
				return checkError();
			} catch (Exception ex) {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			runOnActivitiesUiThread(new Runnable() {
				@Override
				public void run()
				{
					tv_infor.setVisibility(View.VISIBLE);
					tv_infor2.setVisibility(View.GONE);
				}
			});

			// After the wait, an error flag still set on the client shows the failure dialog with
			// the provider label.
			pDlg.dismiss();
			if (MainActivity.mBlueToothModule.getVRSClass().getCheck_VRS)
			{
				runOnActivitiesUiThread(new Runnable() {
					@Override
					public void run()
					{
						ShowDialogVRSMessage(Messages);
					}
				});
			}

		}
	}
	//VRS 문제 유무 확인
	public boolean checkError() {
		// Polls the client in a loop on the calling thread. While the error flag is set and fewer
		// than 3 retries were made, it stops the service, sleeps 3 s and starts again. It returns
		// true once started without error, or once started after the third retry; e.g. a
		// persistent error gives retries at countvrs 0, 1 and 2, about 9 s of sleep, then true.
		while (true)
		{
			if(MainActivity.mBlueToothModule.getVRSClass().getCheck_VRS && countvrs < 3)
			{
				MainActivity.mBlueToothModule.getVRSClass().StopService();
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				BasicVO vrsDataVO = new BasicVO();
				vrsDataVO.setDATA_1(edt_ID.getText().toString());
				vrsDataVO.setDATA_2(edt_PW.getText().toString());
				vrsDataVO.setDATA_3(edt_Port.getText().toString());
				vrsDataVO.setDATA_4(edt_Adress.getText().toString());
				vrsDataVO.setDATA_5(MountPoint);
				MainActivity.mBlueToothModule.getVRSClass().StartVRS(vrsDataVO, MainActivity.mBlueToothModule.getGGAData());
				MainActivity.mBlueToothModule.getVRSClass().setCheck_start(false); 
				countvrs++;
			} 
			if (MainActivity.mBlueToothModule.getVRSClass().CheckVRS_start && MainActivity.mBlueToothModule.getVRSClass().getCheck_VRS == false ) 
			{ 
				return true; 
			} 
			if (MainActivity.mBlueToothModule.getVRSClass().CheckVRS_start && countvrs == 3 )
			{
				return true;
			}
		}
	}
	/**
	 * Shows a non-cancelable dialog with the provider label, the error text and a single OK button
	 * that only dismisses it.
	 */
	public void ShowDialogVRSMessage(String Message) { 

		AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getActivity()); 
		dialogbuilder.setCancelable(false).setMessage(Message + getString(R.string.VRS_Start_Message_Error)).setNegativeButton(getActivity().getString(R.string.Ok),
				new DialogInterface.OnClickListener(){ 
			@Override 
			public void onClick(DialogInterface dialog, int which) { 
				dialog.dismiss(); 
			} 

		}); 
		AlertDialog al_dialog = dialogbuilder.create(); 
		al_dialog.show(); 
	}

	//VRS MountPoint 가져오기
	private class MountListLoadTask extends LoadVRSMountListTask {
		/**
		 * Dialog shown while the base task fetches the list; dismissed and cleared in
		 * onPostExecute.
		 */
		ProgressDialog pDlg;

		public MountListLoadTask(String URL , String PORT) {
			super(URL , PORT);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "",
					getString(R.string.list_call_msg));
		}

		@Override
		protected Integer doInBackground(Void... params) {

			// Leaves the fetch itself to LoadVRSMountListTask.
			return super.doInBackground(params);
		}

		@Override
		protected void onPostExecute(Integer result) {
			// After the base handling, the saved mount point is matched against the current rows,
			// as in Init's restore, and that row is checked.
			super.onPostExecute(result);

			Ntrip ntrip = Constants.CurrentSettings.getNtripInfo();

			try {
				if(!"".equals(ntrip.getMountpoint())) {
					for(int i=0;i<mMountPointData.size();i++) {
						if(mMountPointData.get(i).getDATA_1().equals(ntrip.getMountpoint())) {
							lv_Source.setSelection(i);
							saveIdex = i;
							MountPoint = ntrip.getMountpoint();
							lv_Source.setItemChecked(i,true);
							break;
						}
					}
				}
				mMountPointAdapter.notifyDataSetChanged();
			}catch (Exception e) {}
			pDlg.dismiss();
			pDlg = null;
		}
	}
	/**
	 * Parses each comma-separated line from the server, keeping only lines whose third field
	 * contains "L1" or "L2". Lines with five or more fields fill all five columns; four-field
	 * lines get a blank station; shorter lines are dropped. E.g. "MP1,RTCM,L1+L2,GPS,X" is kept
	 * and "MP2,RTCM,none,GPS" is not.
	 */
	@Override
	public void onMountListDataResult(int Result, ArrayList<String> mMountData) {

		ArrayList<BasicVO> VrsListUpData = new ArrayList<BasicVO>();

		for(int ListCount = 0; ListCount < mMountData.size(); ListCount ++) {
			String[] CutLine = mMountData.get(ListCount).split(",");
			BasicVO temp = new BasicVO();
			if (CutLine.length > 4)
			{
				if (CutLine[2].contains("L1") || CutLine[2].contains("L2"))
				{
					temp.setBOOl_1(false);
					temp.setDATA_1(CutLine[0]);
					temp.setDATA_2(CutLine[1]);
					temp.setDATA_3(CutLine[2]);
					temp.setDATA_4(CutLine[3]);
					temp.setDATA_5(CutLine[4]);
					VrsListUpData.add(temp);
				}
			}
			else if (CutLine.length > 3)
			{
				if (CutLine[2].contains("L1") || CutLine[2].contains("L2"))
				{
					temp.setBOOl_1(false);
					temp.setDATA_1(CutLine[0]);
					temp.setDATA_2(CutLine[1]);
					temp.setDATA_3(CutLine[2]);
					temp.setDATA_4(CutLine[3]);
					temp.setDATA_5(" ");
					VrsListUpData.add(temp);
				}
			}

		}
		// An empty result keeps the previous list and adapter, but mDataS is updated from
		// mMountPointData either way.
		if(VrsListUpData.size() > 0) {
			mMountPointData = new ArrayList<BasicVO>();
			mMountPointData.addAll(VrsListUpData);
			mMountPointAdapter = new MountPointListAdapter(getActivity(), 0, mMountPointData);
			lv_Source.setAdapter(mMountPointAdapter);

			mMountPointAdapter.notifyDataSetChanged();
		}
		mDataS = mMountPointData;
	}
	/**
	 * In SDK mode it attaches the adapter built by SDKListUP; this runs on the main thread because
	 * the Handler is created on it.
	 */
	public Handler MountPointHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){

			if (Constants.TP_SDK_use){
				lv_Source.setAdapter(mMountPointAdapter);
				mMountPointAdapter.notifyDataSetChanged();
			}
		}
	};
	/**
	 * In SDK mode it refreshes tv_infor from Constants.Infomation_VRS whenever the module posts a
	 * message.
	 */
	public Handler TPInfoHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){

			if (Constants.TP_SDK_use){
				if (msg.obj.toString() != null)
				{
					tv_infor.setText(Constants.Infomation_VRS);
				}
			}
		}
	};
	/**
	 * Builds rows that hold only the mount-point name. The adapter is created here, but attaching
	 * it to the ListView is left to MountPointHandler on the UI thread.
	 */
	public void SDKListUP(Collection<String> mountPointList){
		ArrayList<String> MPList = new ArrayList<String>();
		MPList.addAll(mountPointList);

		ArrayList<BasicVO> VrsListUpData = new ArrayList<BasicVO>();
		for(int i  = 0 ; i <MPList.size() ; i++) {
			String sourceList = MPList.get(i);
			BasicVO temp = new BasicVO();
			temp.setBOOl_1(false);
			temp.setDATA_1(sourceList);
			VrsListUpData.add(temp);
		}
		if(VrsListUpData.size() > 0) {
			mMountPointData = new ArrayList<BasicVO>();
			mMountPointData.addAll(VrsListUpData);
			mMountPointAdapter = new MountPointListAdapter(getActivity(), 0, mMountPointData);
		}
		// Updates the static cache even when the list was empty, leaving the earlier list in
		// place.
		mDataS = mMountPointData;
		runOnActivitiesUiThread(new Runnable() { 
			@Override
			public void run()
			{
				Message msg = MountPointHandler.obtainMessage();
				MountPointHandler.sendMessage(msg);
			}
		}); 
	}
	/**
	 * Does nothing when the fragment is no longer attached to an activity, so posted view updates
	 * are dropped.
	 */
	protected void runOnActivitiesUiThread(Runnable action) {
		if (getActivity() != null) {
			getActivity().runOnUiThread(action);
		}
	}
	private class VRSSTARTCheckTaskSDK extends AsyncTask<Void, Void, Boolean> {
		/**
		 * Progress dialog for the SDK start, dismissed in onPostExecute.
		 */
		ProgressDialog pDlg;
		String Messages = "";
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (edt_Adress.getText().toString().contains("vrs3.ngii.go") || edt_Adress.getText().toString().contains("210.117.198.81"))
				Messages="국토지리정보원 ";
			else if (edt_Adress.getText().toString().contains("gnss.seoul.") || edt_Adress.getText().toString().contains("115.84.164.201"))
				Messages="서울시 ";
			else
				Messages="";
			pDlg = ProgressDialog.show(getActivity(),"",Messages+ getActivity().getResources().getString(R.string.VRS_Start_Message));
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			try {
				BasicVO vrsDataVO = new BasicVO();
				vrsDataVO.setDATA_1(edt_ID.getText().toString());
				vrsDataVO.setDATA_2(edt_PW.getText().toString());
				vrsDataVO.setDATA_3(edt_Port.getText().toString());
				vrsDataVO.setDATA_4(edt_Adress.getText().toString());
				vrsDataVO.setDATA_5(MountPoint);
				// Starts through the module's SDK path; the credentials entered here are not
				// passed to this call.
				MainActivity.mBlueToothModule.VRSStart();
				countvrs = 0 ;
				runOnActivitiesUiThread(new Runnable() {
					@Override
					public void run()
					{
						tv_infor.setVisibility(View.GONE);
						tv_infor2.setVisibility(View.VISIBLE);

					}
				});
				// Holds the worker until the module sets VRS_SDK, then reports success.
				while (!BlueToothModule.VRS_SDK) {}
				return true;
			} catch (Exception ex) {
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			runOnActivitiesUiThread(new Runnable() {
				@Override
				public void run()
				{
					tv_infor.setVisibility(View.VISIBLE);
					tv_infor2.setVisibility(View.GONE);
				}
			});
			pDlg.dismiss();
			// The module's checkgood flag, reset to false before an earlier non-SDK start, decides
			// whether the failure dialog appears.
			if (!BlueToothModule.checkgood)
			{
				runOnActivitiesUiThread(new Runnable() {
					@Override
					public void run()
					{
						ShowDialogVRSMessage(Messages);
					}
				});
			}

		}
	}
}
