/*
 * Builds the right-hand drawer menu and turns taps on it into screen changes. Refresh fills a
 * sectioned list with job, survey, road, settings and information entries, and adds a survey-basic
 * section only in total-station mode. It then attaches one of two click listeners, each mapping
 * list positions to screens. A click closes the drawer and is refused while the preview map is on
 * top. Most entries also need an open job in Constants.CurrentSettings and a target screen that
 * isn't already showing before MainActivity.ReplaceFragment swaps screens. The calibration entry
 * opens a dialog that starts a new calibration or loads one from a file; a loaded file is saved to
 * the settings and applied to map data in a background task.
 */
package kr.co.belteza.SmartTopo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Calibration.CalibrationActivity;
import kr.co.belteza.SmartTopo.Calibration.RunningCalibrationThread;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopo.Config.SetMeasurementStyle;
import kr.co.belteza.SmartTopo.Jobs.JobConfigFragment;
import kr.co.belteza.SmartTopo.Jobs.JobOpenFragment;
import kr.co.belteza.SmartTopo.Jobs.JobTransFragment;
import kr.co.belteza.SmartTopo.Jobs.PreviewMapControl;
import kr.co.belteza.SmartTopo.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopo.MapControl.SetCalculationView;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Modules.CalibrationElement;
import kr.co.belteza.SmartTopo.Modules.ConnectVRSActivity;
import kr.co.belteza.SmartTopo.Modules.FileList;
import kr.co.belteza.SmartTopo.Modules.OnFileSelectedListener;
import kr.co.belteza.SmartTopo.Modules.OnPathChangedListener;
import kr.co.belteza.SmartTopo.Modules.Section;
import kr.co.belteza.SmartTopo.Modules.SectionedAdapter;
import kr.co.belteza.SmartTopo.Modules.SectionedListView;
import kr.co.belteza.SmartTopo.Road.Definition.RoadDefinitionFragment;
import kr.co.belteza.SmartTopo.Road.StationOffset.StationListFragment;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationPointInfo;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutManager;
import kr.co.belteza.SmartTopo.TotalStation.BasicMenu_Fragment;

/**
 * Menu state lives in per-section item lists and reusable Section objects that Refresh rebuilds.
 * onCreate must run before onCreateView, because onCreateView attaches the adapter that onCreate
 * creates.
 */
public class RightMenuFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener{


	/**
	 * Keeps an item row's icon and label views in the row's tag, so a recycled row doesn't repeat
	 * the findViewById lookups.
	 */
	private class ViewHolder
	{
		private ImageView mIcon;
		private TextView mMenuName;
	}
	/**
	 * One menu entry: a drawable resource id and a label already resolved from string resources.
	 * The adapter reads both fields directly when it binds a row.
	 */
	private class RightMenuInfo
	{
		private int IconResid;
		private String MenuName;
	}
	
	/**
	 * Created once in onCreate and emptied and refilled by every Refresh.
	 */
	SectionedAdapter<RightMenuInfo> mMenuListViewAdapter;
	SectionedListView mSectionedListView;
	View mView;
	
	/**
	 * One item list per section. Refresh clears and refills these same list objects and passes
	 * them to the adapter again, so entries never pile up across refreshes.
	 */
	ArrayList<RightMenuInfo> mJobMenu = new ArrayList<RightMenuInfo>();
	ArrayList<RightMenuInfo> mGeneralSurveyMenu = new ArrayList<RightMenuInfo>();
	ArrayList<RightMenuInfo> mRoadSurveyMenu = new ArrayList<RightMenuInfo>();
	ArrayList<RightMenuInfo> mConfigMenuMenu = new ArrayList<RightMenuInfo>();
	ArrayList<RightMenuInfo> mTotalStationMenu = new ArrayList<RightMenuInfo>();
	ArrayList<RightMenuInfo> mInfomationMenu = new ArrayList<RightMenuInfo>();

	/**
	 * Section header objects reused across refreshes, with only their titles reset. mSurveyBasic
	 * is added to the adapter only in total-station mode.
	 */
	Section mJobSection = new Section();
	Section mGeneralSurveySection = new Section();
	Section mRoadSurveySection = new Section();
	Section mConfigSection = new Section();
	Section mSurveyBasic = new Section();
	Section mInfomationsection = new Section();

	/**
	 * List positions for the total-station layout, where each section title takes one position
	 * before its items: Jobs title 0 and items 1-4, General survey 5 and 6-8, Survey basic 9 and
	 * 10, Road 11 and 12-13, Settings 14 and 15-18, Info 19 and 20. The missing values 5, 9, 11,
	 * 14 and 19 are the title rows.
	 */
	private final int NEW_JOB = 1;
	private final int JOB_OPEN = 2;
	private final int JOB_TRANS = 3;
	private final int JOB_INFO = 4;
	private final int GENERAL_SURVEY = 6;
	private final int STAKEOUT = 7;
	private final int CALCULATE = 8;
	/**
	 * In the GPS layout there is no survey-basic section, so position 10 is the road-survey item
	 * there, and the GPS listener opens the road station list for it.
	 */
	public static final int SURVEY_BASIC_IDX = 10;
	private final int ROAD_SURVEY = 12;
	private final int ROAD_DEF = 13;
	private final int DEVICE_SETTING = 15;
	private final int VRS_SETTING = 16;
	private final int MEASURE_SETTING = 17;
	private final int CALIBRATION = 18;
	private final int INFOMATION = 20;

	/**
	 * Sets up the adapter: section titles inflate right_menu_title and items inflate
	 * right_menu_item. The adapter is filled later by Refresh.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mMenuListViewAdapter = new SectionedAdapter<RightMenuInfo>(){
			
			@Override
			public View getSectionView(Section section, View convertView,ViewGroup parent) {
				// A title row is cast to TextView below. A recycled RelativeLayout is how this
				// code spots an item row, so it is discarded and a fresh title is inflated.
				if(convertView instanceof RelativeLayout)
					convertView = null;
				
				if(convertView == null)
					convertView = View.inflate(parent.getContext(), R.layout.right_menu_title, null);
				
				((TextView)convertView).setText(section.getTitle());
				return convertView;
			}
			
			@Override
			public View getItemView(Section section, RightMenuInfo item,View convertView, ViewGroup parent, int position) {
				View mListitem = convertView;
				ViewHolder mHolder;
				
				// A recycled TextView is a title row and has no ViewHolder tag. It is discarded so
				// the getTag cast below only ever sees item rows.
				if(mListitem instanceof TextView)
					mListitem = null;
				
				if(mListitem == null){
				mListitem = View.inflate(parent.getContext(), R.layout.right_menu_item, null);
				mHolder = new ViewHolder();
				
				mHolder.mIcon = (ImageView)mListitem.findViewById(R.id.img_MenuIcon);
				mHolder.mMenuName= (TextView)mListitem.findViewById(R.id.txt_MenuName);
											
				mListitem.setTag(mHolder);
				}
				else
					mHolder = (ViewHolder)mListitem.getTag();
				
				// Loads the icon from the stored resource id. An id that doesn't exist makes
				// Resources throw NotFoundException.
				mHolder.mIcon.setImageDrawable((getResources().getDrawable(item.IconResid)));
				mHolder.mMenuName.setText(item.MenuName);
				return mListitem;
			}
		};
	}

	/**
	 * Refresh is called only after mSectionedListView is assigned, because Refresh sets the click
	 * listener on that view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,	Bundle savedInstanceState) {
		
		mView = inflater.inflate(R.layout.right_menu_fragment, container, false);
		mSectionedListView = (SectionedListView)mView.findViewById(R.id.lv_section);
		mSectionedListView.setAdapter(mMenuListViewAdapter);
		Refresh();
		((Button)mView.findViewById(R.id.btn_mainMenu)).setOnClickListener(this);

		return mView; 
	}
	
	/**
	 * Does nothing: Refresh puts mGPSItemClickListener or mTotalItemClickListener on the list
	 * instead of this fragment.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}
	
	/**
	 * Listener installed when Refresh runs in GPS mode. Its positions follow the layout without
	 * the survey-basic section: Jobs 1-4, General survey 6-8, Road 10-11, Settings 13-16, Info 18.
	 */
	AdapterView.OnItemClickListener mGPSItemClickListener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The drawer closes before any check runs, so a refused selection still dismisses it.
			MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);

			// While the preview map is on top, every entry is refused with MSG_PREVIEW_MAP and the
			// switch is never reached.
			if(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof PreviewMapControl)
			{
				Toast.makeText(getActivity(), R.string.MSG_PREVIEW_MAP, Toast.LENGTH_SHORT).show();
				return;
			}
			else
			{
			// Positions follow the GPS menu layout, which has no survey-basic section
			switch(position)
			{
			// Opens JobConfigFragment with argument 101 and sets Constants.jobcheck. JOB_INFO
			// opens the same class with 102 under the same tag, so whichever of the two is on top
			// blocks the other with MSG_OPENED_SCREEN.
			case NEW_JOB :
				if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobConfigFragment))
				{ 
					MainActivity.ReplaceFragment(JobConfigFragment.newInstance(101), true, "NEWJOBCREATE", R.drawable.workmgr_newjob_icon_newjob, R.string.NewJob);
					Constants.jobcheck = true;
				}
				else
				{
					Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
				}
				break;
			
			// When JobOpenFragment is already on top, the message shown is MSG_JOB_FIRST, not
			// MSG_OPENED_SCREEN.
			case JOB_OPEN :
				if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobOpenFragment))
				{
					MainActivity.ReplaceFragment(JobOpenFragment.newInstance(), true, "OPENJOB", R.drawable.icon_jobopde, R.string.JobOpen);
				}
				else
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
			
				break;
			
			case JOB_TRANS :
				if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobTransFragment))
				{
					MainActivity.ReplaceFragment(JobTransFragment.newInstance(), true, "TRANSJOB", R.drawable.icon_jobtr, R.string.JobTrans);
				}
				else
				{
					Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
				}
				break;
				
			case JOB_INFO :
				// An empty opened-job path means no job is open. Most survey and settings entries
				// test this first and show MSG_JOB_FIRST.
				if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobConfigFragment))
					{ 
						MainActivity.ReplaceFragment(JobConfigFragment.newInstance(102), true, "NEWJOBCREATE", R.drawable.icon_showjobinfo, R.string.JobInfo);
					}else
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
				
				}
				break;
				
			case GENERAL_SURVEY :
				if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
				// When the survey map is not on top, a new one is created with mode 1 and a null
				// second argument.
				if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl))
				{		
					MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(1, null), true, "DEFAULTMAPCONTROL", R.drawable.icon_survey, R.string.Survey);	
				}
				else
				{
					// The survey map is already on top. If isStakeOutStartNow() is true, a fresh
					// instance replaces it; otherwise the click only shows MSG_OPENED_SCREEN.
					SurveyStakeOutMapControl nowFragment = (SurveyStakeOutMapControl) MainActivity.fragmentMonitor.PeekFragment().getNowFragment();
					if(nowFragment.isStakeOutStartNow()) {
						MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(1, null), true, "DEFAULTMAPCONTROL", R.drawable.icon_survey, R.string.Survey);
					}
					else{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
				}
				}
				break;
				
			case STAKEOUT :
				if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof StakeOutManager))
					{
						// The flag passed to StakeOutManager.newInstance records whether the
						// survey map was on top. In this branch it is always false, because that
						// case was just excluded.
						if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl))
						{
							MainActivity.ReplaceFragment(StakeOutManager.newInstance((MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl), true), true, "STAKEOUTMANAGER", R.drawable.icon_setloc, R.string.StakeOut);
						}
						else
						{
							// The survey map is on top, so the flag passed below is true. The
							// stake-out manager opens only while isStakeOutStartNow() is false.
							SurveyStakeOutMapControl nowFragment = (SurveyStakeOutMapControl) MainActivity.fragmentMonitor.PeekFragment().getNowFragment();
							if(!nowFragment.isStakeOutStartNow()) {
								MainActivity.ReplaceFragment(StakeOutManager.newInstance((MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl), true), true, "STAKEOUTMANAGER", R.drawable.icon_setloc, R.string.StakeOut);
							}
							else{
								Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
							}
						}
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
				}
				break;
				
			case CALCULATE :
				if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SetCalculationView))
					{
						MainActivity.ReplaceFragment(SetCalculationView.newInstance(), true, "CALCULATION", R.drawable.icon_calc, R.string.CALCUL);
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
				}
				break;
				
			case SURVEY_BASIC_IDX :
								
				// Total-station mode refuses this entry with Totalnotuse before the open-job
				// check.
				if(Constants.isTotalStation) {
					Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
				}else {
				if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
					
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof StationListFragment))
					{
						MainActivity.ReplaceFragment(StationListFragment.newInstance(), true, StationListFragment.TAG, R.drawable.icon_roadsur, R.string.roadSur);
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
				}
				}
				break;
			
			// Position 11 in the GPS layout is the road-definition item. It has the same
			// total-station and open-job guards as position 10.
			case 11 : // road definition
				if(Constants.isTotalStation) {
					Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
				}
				else {
				if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment()instanceof RoadDefinitionFragment))
					{
						MainActivity.ReplaceFragment(RoadDefinitionFragment.newInstance(), true, RoadDefinitionFragment.TAG, R.drawable.icon_def, R.string.roaddef);
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
				}
				
				
				}
					
				break;
				
			case 13 : // device setting
				// Device settings need Constants.CHECK_ENGINE before the open-job check. Without
				// it the msg_login_need message is shown.
				if(!Constants.CHECK_ENGINE){
					Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
				}
				else if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment()instanceof DeviceConfigFragment))
					{									
						MainActivity.ReplaceFragment(DeviceConfigFragment.newInstance(), true, DeviceConfigFragment.TAG, R.drawable.icon_setdev, R.string.Config_Device);
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
				}
				break;
				
			case 14 : // VRS setting
				if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment()instanceof ConnectVRSActivity))
					{									
						// Passes the current BlueToothModule.checkgood value to the VRS screen
						// when it is created.
						MainActivity.ReplaceFragment(ConnectVRSActivity.newInstance(BlueToothModule.checkgood), true, ConnectVRSActivity.TAG, R.drawable.icon_vrs, R.string.VRS);
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
				}
				break;
	
			case 15 : // measure setting
				if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
				{
					Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
				}
				else
				{
					// If the survey map or road map on top has isSurveyEND set, the during_survey
					// message is shown and the break leaves the switch without opening the
					// measurement-style screen. Any other screen on top goes straight to the usual
					// already-open check.
					if(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl) {
						 SurveyStakeOutMapControl nowFragment = (SurveyStakeOutMapControl) MainActivity.fragmentMonitor.PeekFragment().getNowFragment();
						 	if(nowFragment.isSurveyEND) {
						 		Toast.makeText(getActivity(), R.string.during_survey, Toast.LENGTH_LONG).show();
						 		break;
						 	}
				} else if(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof RoadMapControl) {
				
				RoadMapControl nowFragment = (RoadMapControl) MainActivity.fragmentMonitor.PeekFragment().getNowFragment();
				 	if(nowFragment.isSurveyEND) {
				 		Toast.makeText(getActivity(), R.string.during_survey, Toast.LENGTH_LONG).show();
				 		break;
				 	}
				}
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment()instanceof SetMeasurementStyle))
					{
						MainActivity.ReplaceFragment(SetMeasurementStyle.newInstance(), true, SetMeasurementStyle.TAG, R.drawable.icon_getset, R.string.Config_MeasureStyle);
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
							
				}
				break;
				
			case 16 : // calibration
				// Allowed only outside total-station mode and when the point-offset setting is
				// anything but "y". An empty value passes just as any other value that isn't "y"
				// does.
				if(!Constants.isTotalStation && (Constants.CurrentSettings.getmPointOffset_Use().equals("") || !Constants.CurrentSettings.getmPointOffset_Use().equals("y"))) {
					if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
						new CalibrationDialog(getActivity()).show();
					}
					
				} else {
					// Picks the refusal message: Totalnotuse in total-station mode, otherwise
					// pointoffset_err_cannot_use because point offset is on.
					if(Constants.isTotalStation) {
						Toast.makeText(RightMenuFragment.this.getActivity(), RightMenuFragment.this.getString(R.string.Totalnotuse), Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(RightMenuFragment.this.getActivity(), RightMenuFragment.this.getString(R.string.pointoffset_err_cannot_use), Toast.LENGTH_SHORT).show();
					}
				}
				
				break;	
			// Opens a fixed web address with an ACTION_VIEW intent. No job is required.
			case 18 : // information
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.survey-vendor.example/bbs/?so_table=movie"));
				startActivity(intent);
				break;

			}
			}
		}
		
	};
	
	/**
	 * Listener installed when Refresh runs in total-station mode. Because of the extra
	 * survey-basic section, settings entries sit two positions later than in the GPS listener; for
	 * example, device settings is 15 here and 13 there.
	 */
	AdapterView.OnItemClickListener mTotalItemClickListener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);

			if(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof PreviewMapControl)
			{
				Toast.makeText(getActivity(), R.string.MSG_PREVIEW_MAP, Toast.LENGTH_SHORT).show();
				return;
			}
			else
			{
				switch(position)
				{

				case NEW_JOB :
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobConfigFragment))
					{ 
						MainActivity.ReplaceFragment(JobConfigFragment.newInstance(101), true, "NEWJOBCREATE", R.drawable.workmgr_newjob_icon_newjob, R.string.NewJob);
						Constants.jobcheck = true;
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
					break;
					
				case JOB_OPEN :
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobOpenFragment))
					{
						MainActivity.ReplaceFragment(JobOpenFragment.newInstance(), true, "OPENJOB", R.drawable.icon_jobopde, R.string.JobOpen);
				
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					
					break;
					
				case JOB_TRANS :
					if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobTransFragment))
					{
						MainActivity.ReplaceFragment(JobTransFragment.newInstance(), true, "TRANSJOB", R.drawable.icon_jobtr, R.string.JobTrans);
					}
					else
					{
						Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
					}
					break;
					
				case JOB_INFO :
					if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
						if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof JobConfigFragment))
						{ 
							MainActivity.ReplaceFragment(JobConfigFragment.newInstance(102), true, "NEWJOBCREATE", R.drawable.icon_showjobinfo, R.string.JobInfo);
						}else
							Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
						
					}
					
					
					break;
					
				case GENERAL_SURVEY :
					if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
						// In total-station mode the total-station map opens instead of the GNSS
						// survey map. If it is already on top, the click is ignored without a
						// message.
						if(Constants.isTotalStation)
						{
							if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof TotalStationMapControl))
							{
								MainActivity.ReplaceFragment(TotalStationMapControl.newInstance(1, null), true, "TOTALSTATIONSURVEY", R.drawable.icon_survey, R.string.Survey);
							}
						}
						else
						{
							if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl))
							{
								MainActivity.ReplaceFragment(SurveyStakeOutMapControl.newInstance(1, null), true, "DEFAULTMAPCONTROL", R.drawable.icon_survey, R.string.Survey);
									}
							else
							{
								Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
							}
						}
					}
								
					break;
				case STAKEOUT :
					if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
						if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof StakeOutManager))
						{
							
							// The flag tells StakeOutManager whether the GNSS survey map was on
							// top when stake-out was chosen.
							MainActivity.ReplaceFragment(StakeOutManager.newInstance((MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl), true), true, "STAKEOUTMANAGER", R.drawable.icon_setloc, R.string.StakeOut);
						}
						else
						{
							Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
							
						}
					}
					break;
					
				case CALCULATE :
					if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
						if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SetCalculationView))
						{
							MainActivity.ReplaceFragment(SetCalculationView.newInstance(), true, "CALCULATION", R.drawable.icon_calc, R.string.CALCUL);
						}
						else
						{
							Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
						}
					}
					break;



				// Position 10 is the survey-basic item here. BasicMenu_Fragment is constructed
				// directly and added under the tag "BASICMENU".
				case SURVEY_BASIC_IDX :

					if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
						if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof BasicMenu_Fragment))
						{
							MainActivity.ReplaceFragment(new BasicMenu_Fragment(), true, "BASICMENU", R.drawable.icon_total, R.string.SurveyBasic);
						}
						else
						{
							Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
						}
					}
					break;
					
					

				// This branch runs only when Constants.isTotalStation is false at click time; in
				// total-station mode the Totalnotuse message is shown instead.
				case ROAD_SURVEY :
					if(Constants.isTotalStation) {
						Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
					}
					else {
					if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
						
						if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof StationListFragment))
						{
							MainActivity.ReplaceFragment(StationListFragment.newInstance(), true, StationListFragment.TAG, R.drawable.icon_roadsur, R.string.roadSur);
						}
						else
						{
							Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
						}
					}
					}
					break;
				
				case ROAD_DEF :
					if(Constants.isTotalStation) {
						Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
					}
					else {
					if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
						if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment()instanceof RoadDefinitionFragment))
						{
							MainActivity.ReplaceFragment(RoadDefinitionFragment.newInstance(), true, RoadDefinitionFragment.TAG, R.drawable.icon_def, R.string.roaddef);
						}
						else
						{
							Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
						}
					}
					
					}
						
					break;
					
				case DEVICE_SETTING :	
					if(!Constants.CHECK_ENGINE){
						Toast.makeText(getActivity(), R.string.msg_login_need, Toast.LENGTH_SHORT).show();
					}
					else if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
						if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment()instanceof DeviceConfigFragment))
						{									
							MainActivity.ReplaceFragment(DeviceConfigFragment.newInstance(), true, DeviceConfigFragment.TAG, R.drawable.icon_setdev, R.string.Config_Device);
						}
						else
						{
							Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
						}
					}
					break;
					
				// Only shows Totalnotuse in total-station mode. In any other state this entry does
				// nothing.
				case VRS_SETTING :
					if(Constants.isTotalStation) {
					Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
					
					}
					break;
		
				case MEASURE_SETTING	:
					if(Constants.isTotalStation) {
						Toast.makeText(getActivity(), R.string.Totalnotuse, Toast.LENGTH_SHORT).show();
					}
					else {
					if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
					{
						Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
					}
					else
					{
												
						if(!(MainActivity.fragmentMonitor.PeekFragment().getNowFragment()instanceof SetMeasurementStyle))
						{
							MainActivity.ReplaceFragment(SetMeasurementStyle.newInstance(), true, SetMeasurementStyle.TAG, R.drawable.icon_getset, R.string.Config_MeasureStyle);
						}
						else
						{
							Toast.makeText(getActivity(), R.string.MSG_OPENED_SCREEN, Toast.LENGTH_SHORT).show();
						}
								
					}
					}
					break;
					
				// Calibration is refused in total-station mode. Otherwise it needs an open job and
				// then opens the same CalibrationDialog as the GPS listener, with no point-offset
				// check.
				case CALIBRATION:
					if(Constants.isTotalStation) {
						Toast.makeText(RightMenuFragment.this.getActivity(), RightMenuFragment.this.getString(R.string.Totalnotuse), Toast.LENGTH_SHORT).show();
					} else {
						if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
						{
							Toast.makeText(getActivity(), R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
						}
						else
						{
							new CalibrationDialog(getActivity()).show();
						}
					}
					break;
					
				case INFOMATION :
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.survey-vendor.example/bbs/?so_table=movie"));
					startActivity(intent);
					break;
				}
			}

		}
		
	};



	/**
	 * Only the main-menu button registers this listener, so v is not inspected.
	 */
	@Override
	public void onClick(View v) {
		MainActivity.drawerLayout.closeDrawer(Gravity.RIGHT);
		
	
        // 프리뷰 맵에서는 아무것도 실행이 되면 안된다.
		if(MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof PreviewMapControl)
		{
			Toast.makeText(getActivity(), R.string.MSG_PREVIEW_MAP, Toast.LENGTH_SHORT).show();
			return;
		}
		else
		{
			// Pop everything above the first back stack entry
			int mBackStackCnt = getActivity().getSupportFragmentManager().getBackStackEntryCount();
			// Calls onBackPressed one time fewer than the back-stack count. With 4 entries it runs
			// 3 times and leaves one; with 0 or 1 entries the body never runs.
			for(int i =1;i<mBackStackCnt;i++)
			{
				getActivity().onBackPressed();
			}
		}
	}
	/**
	 * Returns true when the main map has a layer named "RefMP_point", that is, when GetLayerIndex
	 * returns anything other than -1.
	 */
	public boolean CheckMPBPLayer()
	{
		boolean CheckLayer = false;
		if(MainActivity.map.GetLayerIndex("RefMP_point")!= -1)
		{
			CheckLayer = true;
		}
		return CheckLayer;
	}
	
	/**
	 * Rebuilds the whole menu for the current Constants.isTotalStation mode. The order of the
	 * addSection calls sets the positions the click listeners switch on, so adding, removing or
	 * reordering an entry means changing their case values too.
	 */
	public void Refresh(){
		
		// The adapter and every item list are emptied first, so calling Refresh again replaces the
		// sections instead of adding duplicates.
		mMenuListViewAdapter.Clear();
		mJobMenu.clear();
		mGeneralSurveyMenu.clear();
		mRoadSurveyMenu.clear();
		mConfigMenuMenu.clear();
		mTotalStationMenu.clear();
		mInfomationMenu.clear();
		// Both branches add the same entries in the same order. The only difference is that this
		// one adds the survey-basic section between general survey and road survey.
		if(Constants.isTotalStation)
		{
			mJobSection.setTitle(getString(R.string.JOBS_MANAGEMENT_TITLE));
			mGeneralSurveySection.setTitle(getString(R.string.GenSurveyTitle));
			mRoadSurveySection.setTitle(getString(R.string.RoadSurvey));
			mConfigSection.setTitle(getString(R.string.action_settings));
			mSurveyBasic.setTitle(getString(R.string.SurveyBasic));
			mInfomationsection.setTitle(getString(R.string.right_menu_info_title));

			
			RightMenuInfo mJobItem1 = new RightMenuInfo();
									
			mJobItem1.IconResid = R.drawable.icon_newjob;
			mJobItem1.MenuName = getString(R.string.NewJob);
				
			mJobMenu.add(mJobItem1);
					
			RightMenuInfo mJobItem2 = new RightMenuInfo();
			
			mJobItem2.IconResid = R.drawable.icon_jobopde;
			mJobItem2.MenuName = getString(R.string.JobOpen);
					
			mJobMenu.add(mJobItem2);
					
			RightMenuInfo mJobItem3 = new RightMenuInfo();
						
			mJobItem3.IconResid = R.drawable.icon_jobtr;
			mJobItem3.MenuName = getString(R.string.JobTrans);
					
			mJobMenu.add(mJobItem3);
					
			RightMenuInfo mJobItem4 = new RightMenuInfo();
					
			mJobItem4.IconResid = R.drawable.icon_jobinfo;
			mJobItem4.MenuName = getString(R.string.JobInfo);
									
			mJobMenu.add(mJobItem4);
					
			mMenuListViewAdapter.addSection(mJobSection, mJobMenu);
					
			RightMenuInfo mGenSurveyItem1 = new RightMenuInfo();
						
			mGenSurveyItem1.IconResid = R.drawable.icon_survey;
			mGenSurveyItem1.MenuName = getString(R.string.GenSurvey_Survey);
					
			mGeneralSurveyMenu.add(mGenSurveyItem1);
					
			RightMenuInfo mGenSurveyItem2 = new RightMenuInfo();
				
			mGenSurveyItem2.IconResid = R.drawable.icon_setloc;
			mGenSurveyItem2.MenuName = getString(R.string.GenSurvey_Stakeout);
					
			mGeneralSurveyMenu.add(mGenSurveyItem2);
					
			
			RightMenuInfo mGenSurveyItem3 = new RightMenuInfo();
					
			mGenSurveyItem3.IconResid = R.drawable.icon_calc;
			mGenSurveyItem3.MenuName = getString(R.string.GenSurvey_Calc);
					
			mGeneralSurveyMenu.add(mGenSurveyItem3);
		
			
			mMenuListViewAdapter.addSection(mGeneralSurveySection, mGeneralSurveyMenu);
			
	
			// This one-item section plus its title takes positions 9 and 10, which pushes every
			// later entry two positions past its place in the GPS layout.
			RightMenuInfo mTotalSurveyBasic = new RightMenuInfo();
			mTotalSurveyBasic.IconResid = R.drawable.icon_total;
			mTotalSurveyBasic.MenuName = getString(R.string.SurveyBasic);
			mTotalStationMenu.add(mTotalSurveyBasic);
			mMenuListViewAdapter.addSection(mSurveyBasic, mTotalStationMenu);
				
			RightMenuInfo mRoadSurveyItem1 = new RightMenuInfo();
						
				mRoadSurveyItem1.IconResid = R.drawable.icon_roadsur;
				mRoadSurveyItem1.MenuName = getString(R.string.roadSur);
					
				mRoadSurveyMenu.add(mRoadSurveyItem1);
			
				RightMenuInfo mRoadSurveyItem2 = new RightMenuInfo();
				
				mRoadSurveyItem2.IconResid = R.drawable.icon_roaddef;
				mRoadSurveyItem2.MenuName = getString(R.string.roaddef);
						
				mRoadSurveyMenu.add(mRoadSurveyItem2);
					
				mMenuListViewAdapter.addSection(mRoadSurveySection, mRoadSurveyMenu);
					
			RightMenuInfo mConfigMenu1 = new RightMenuInfo();
						
			mConfigMenu1.IconResid = R.drawable.icon_setdevice;
			mConfigMenu1.MenuName =  getString(R.string.Config_Device);
					
			mConfigMenuMenu.add(mConfigMenu1);
					
			RightMenuInfo mConfigMenu2 = new RightMenuInfo();
							
			mConfigMenu2.IconResid = R.drawable.icon_vrs;				
			mConfigMenu2.MenuName =  getString(R.string.Config_VRS);
					
			mConfigMenuMenu.add(mConfigMenu2);
				 
			RightMenuInfo mConfigMenu3 = new RightMenuInfo();
									
			mConfigMenu3.IconResid = R.drawable.icon_mesure;
			mConfigMenu3.MenuName =  getString(R.string.Config_MeasureStyle);
						
			mConfigMenuMenu.add(mConfigMenu3);	
				
			RightMenuInfo mConfigMenu4 = new RightMenuInfo();
								
			mConfigMenu4.IconResid = R.drawable.icon_calib;
			mConfigMenu4.MenuName = getString(R.string.Calibration);
						
			mConfigMenuMenu.add(mConfigMenu4);	
			
			
			mMenuListViewAdapter.addSection(mConfigSection, mConfigMenuMenu);
			RightMenuInfo mInfomation1 = new RightMenuInfo();
			
			mInfomation1.IconResid = R.drawable.icon_info;
			mInfomation1.MenuName =  getString(R.string.right_menu_info);
					
			mInfomationMenu.add(mInfomation1);
			
			
			mMenuListViewAdapter.addSection(mInfomationsection, mInfomationMenu);

			// Each branch installs the listener whose case values match the layout it just built.
			mSectionedListView.setOnItemClickListener(mTotalItemClickListener);
			
		}
		else
		{
			// mSurveyBasic's title is left unchanged here because that section is not added in
			// this branch.
			mJobSection.setTitle(getString(R.string.JOBS_MANAGEMENT_TITLE));
			mGeneralSurveySection.setTitle(getString(R.string.GenSurveyTitle));
			mRoadSurveySection.setTitle(getString(R.string.RoadSurvey));
			mConfigSection.setTitle(getString(R.string.action_settings));
			mInfomationsection.setTitle(getString(R.string.right_menu_info_title));

			
			RightMenuInfo mJobItem1 = new RightMenuInfo();
									
			mJobItem1.IconResid = R.drawable.icon_newjob;
			mJobItem1.MenuName = getString(R.string.NewJob);
				
			mJobMenu.add(mJobItem1);
					
			RightMenuInfo mJobItem2 = new RightMenuInfo();
			
			mJobItem2.IconResid = R.drawable.icon_jobopde;
			mJobItem2.MenuName = getString(R.string.JobOpen);
					
			mJobMenu.add(mJobItem2);
					
			RightMenuInfo mJobItem3 = new RightMenuInfo();
						
			mJobItem3.IconResid = R.drawable.icon_jobtr;
			mJobItem3.MenuName = getString(R.string.JobTrans);
					
			mJobMenu.add(mJobItem3);
					
			RightMenuInfo mJobItem4 = new RightMenuInfo();
					
			mJobItem4.IconResid = R.drawable.icon_jobinfo;
			mJobItem4.MenuName = getString(R.string.JobInfo);
									
			mJobMenu.add(mJobItem4);
					
			mMenuListViewAdapter.addSection(mJobSection, mJobMenu);
					
			RightMenuInfo mGenSurveyItem1 = new RightMenuInfo();
						
			mGenSurveyItem1.IconResid = R.drawable.icon_survey;
			mGenSurveyItem1.MenuName = getString(R.string.GenSurvey_Survey);
					
			mGeneralSurveyMenu.add(mGenSurveyItem1);
					
			RightMenuInfo mGenSurveyItem2 = new RightMenuInfo();
				
			mGenSurveyItem2.IconResid = R.drawable.icon_setloc;
			mGenSurveyItem2.MenuName = getString(R.string.GenSurvey_Stakeout);
					
			mGeneralSurveyMenu.add(mGenSurveyItem2);
					
			
			RightMenuInfo mGenSurveyItem3 = new RightMenuInfo();
					
			mGenSurveyItem3.IconResid = R.drawable.icon_calc;
			mGenSurveyItem3.MenuName = getString(R.string.GenSurvey_Calc);
					
			mGeneralSurveyMenu.add(mGenSurveyItem3);
		
			
			mMenuListViewAdapter.addSection(mGeneralSurveySection, mGeneralSurveyMenu);
			
			
			RightMenuInfo mRoadSurveyItem1 = new RightMenuInfo();
						
				mRoadSurveyItem1.IconResid = R.drawable.icon_roadsur;
				mRoadSurveyItem1.MenuName = getString(R.string.roadSur);
					
				mRoadSurveyMenu.add(mRoadSurveyItem1);
			
				RightMenuInfo mRoadSurveyItem2 = new RightMenuInfo();
				
				mRoadSurveyItem2.IconResid = R.drawable.icon_roaddef;
				mRoadSurveyItem2.MenuName = getString(R.string.roaddef);
						
				mRoadSurveyMenu.add(mRoadSurveyItem2);
					
				mMenuListViewAdapter.addSection(mRoadSurveySection, mRoadSurveyMenu);
					
			RightMenuInfo mConfigMenu1 = new RightMenuInfo();
						
			mConfigMenu1.IconResid = R.drawable.icon_setdevice;
			mConfigMenu1.MenuName =  getString(R.string.Config_Device);
					
			mConfigMenuMenu.add(mConfigMenu1);
					
			RightMenuInfo mConfigMenu2 = new RightMenuInfo();
							
			mConfigMenu2.IconResid = R.drawable.icon_vrs;				
			mConfigMenu2.MenuName =  getString(R.string.Config_VRS);
					
			mConfigMenuMenu.add(mConfigMenu2);
				 
			RightMenuInfo mConfigMenu3 = new RightMenuInfo();
									
			mConfigMenu3.IconResid = R.drawable.icon_mesure;
			mConfigMenu3.MenuName =  getString(R.string.Config_MeasureStyle);
						
			mConfigMenuMenu.add(mConfigMenu3);	
				
			RightMenuInfo mConfigMenu4 = new RightMenuInfo();
								
			mConfigMenu4.IconResid = R.drawable.icon_calib;
			mConfigMenu4.MenuName = getString(R.string.Calibration);
						
			mConfigMenuMenu.add(mConfigMenu4);	
			
			
			mMenuListViewAdapter.addSection(mConfigSection, mConfigMenuMenu);
			RightMenuInfo mInfomation1 = new RightMenuInfo();
			
			mInfomation1.IconResid = R.drawable.icon_info;
			mInfomation1.MenuName =  getString(R.string.right_menu_info);
					
			mInfomationMenu.add(mInfomation1);
			
			
			mMenuListViewAdapter.addSection(mInfomationsection, mInfomationMenu);

			mSectionedListView.setOnItemClickListener(mGPSItemClickListener);
			

		}
		
		// Tells the list to redraw from the rebuilt sections.
		mMenuListViewAdapter.notifyDataSetChanged();
		
	}
	/**
	 * Three-button dialog offering a new calibration, a calibration loaded from a file, or
	 * closing. Its nested picker and task read and write the shared MainActivity calibration
	 * state.
	 */
	class CalibrationDialog extends Dialog implements View.OnClickListener {
		TextView tv_title;
		Button btn_make_new;
		Button btn_load_file;
		Button btn_exit;

		/**
		 * Holds the file-picker AlertDialog; it is assigned only in FileOpen.
		 */
		Dialog adlg = null;

		/**
		 * requestWindowFeature runs before setContentView because Android rejects a feature
		 * request once content has been added.
		 */
		public CalibrationDialog(Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.calibration_select_dlg);
			InitView();
		}

		private void InitView() {
			tv_title = (TextView) findViewById(R.id.tv_title);

			btn_make_new = (Button) findViewById(R.id.btn_first_button);
			btn_make_new.setOnClickListener(this);

			btn_load_file = (Button) findViewById(R.id.btn_second_button);
			btn_load_file.setOnClickListener(this);

			btn_exit = (Button) findViewById(R.id.btn_third_button);
			btn_exit.setOnClickListener(this);
			
			// Only the title and the first two buttons get their text here; the third button keeps
			// the text from the layout.
			tv_title.setText(RightMenuFragment.this.getString(R.string.cal_tv_title));
			btn_make_new.setText(RightMenuFragment.this.getString(R.string.make_new));
			btn_load_file.setText(RightMenuFragment.this.getString(R.string.load));
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_first_button:
				// Builds a CalibrationElement from the current MainActivity.calibElement and
				// stores it in CalibrationActivity.oldCE before the calibration screen opens.
				CalibrationActivity.oldCE = new CalibrationElement(MainActivity.calibElement);
				MainActivity.ReplaceFragment(CalibrationActivity.newInstance(), true, CalibrationActivity.TAG, R.drawable.icon_calib, R.string.Calibration);
				dismiss();
				break;
			case R.id.btn_second_button:
				// Loading from a file needs Constants.CHECK_ENGINE. The return skips the final
				// dismiss, so the dialog stays open after the login-needed message.
				if(!Constants.CHECK_ENGINE)
				{
					Toast.makeText(RightMenuFragment.this.getActivity(), RightMenuFragment.this.getString(R.string.msg_login_need), Toast.LENGTH_SHORT).show();
					return;
				}
				else
				{  FileOpen();
				dismiss();
				}
				break;
			case R.id.btn_third_button:
				dismiss();
				break;
			}
			// Runs for every button except the refused load. Calling dismiss on a Dialog that is
			// already dismissed has no effect.
			dismiss();
		}
		
		/**
		 * The last selection reported by the file list. Both fields start empty and are reset to
		 * empty after a load is applied or its confirmation is cancelled. The commit handler
		 * treats either one being empty as no selection.
		 */
		String _path = "";
		String _fileName = "";

		private OnFileSelectedListener _OnFileSelected = new OnFileSelectedListener() {

			@Override
			public void onSelected(String path, String fileName) {
				_path = path;
				_fileName = fileName;
			}
		};
		/**
		 * Changes of folder inside the picker are ignored; only file selections are recorded.
		 */
		private OnPathChangedListener _OnPathChanged = new OnPathChangedListener() {
			@Override
			public void onChanged(String path) {
			}
		};

		/**
		 * Shows a file browser rooted at the calibration folder on external storage. Picking a
		 * file fills _path and _fileName through _OnFileSelected, and the Commit button then asks
		 * for confirmation before loading it.
		 */
		public void FileOpen() {

			final FileList _FileList = new FileList(RightMenuFragment.this.getActivity());
			_FileList.setPath(Environment.getExternalStorageDirectory()+"/SmartTopo/Calibration/","calibration");
			_FileList.setOnPathChangedListener(_OnPathChanged);
			_FileList.setOnFileSelected(_OnFileSelected);
			_FileList.setSelector(R.drawable.code_edit_one_selector);
			_FileList.setBackgroundColor(Color.WHITE);
			_FileList.setFocusable(true);
			_FileList.setFocusableInTouchMode(true);
			AlertDialog.Builder aDialog;

			aDialog = new AlertDialog.Builder(RightMenuFragment.this.getActivity());

			aDialog.setTitle(RightMenuFragment.this.getString(R.string.from_file_add));

			aDialog.setView(_FileList);
			// The negative button slot carries the Commit label and does the work. AlertDialog
			// closes the picker after this handler returns.
			aDialog.setNegativeButton(RightMenuFragment.this.getString(R.string.Commit),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							try
							{
								String openedCalibration = Constants.CurrentSettings.getCalibrationName();
								// Picking the calibration that is already active is refused with
								// msg_cannot_add_calibrationfile.
								if(_fileName.equals(openedCalibration))
								{
									Toast.makeText(RightMenuFragment.this.getActivity(), RightMenuFragment.this.getString(R.string.msg_cannot_add_calibrationfile), Toast.LENGTH_SHORT).show();
								}
								else
								{
									if(_path.equals("")||_fileName.equals(""))
									{
										Toast.makeText(RightMenuFragment.this.getActivity(), RightMenuFragment.this.getString(R.string.msg_select_calibrationfile), Toast.LENGTH_SHORT).show();
									}
									else
									{

										// A non-cancelable confirmation whose message starts with
										// the chosen file name. The actual load happens only on
										// its positive button.
										AlertDialog.Builder alert_confirm = new AlertDialog.Builder(RightMenuFragment.this.getActivity());
										alert_confirm.setMessage(_fileName + RightMenuFragment.this.getString(R.string.msg_file_add)).setCancelable(false)
										.setPositiveButton(RightMenuFragment.this.getString(R.string.Commit),
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												ArrayList<CalibrationPointInfo> cpinfoList = new ArrayList<CalibrationPointInfo>();
												String CalibrationFileName = Constants.CurrentSettings.getCalibrationName();
												
												// Checks the active calibration name again when the
												// user confirms.
												if(_fileName.equals(CalibrationFileName)){
													Toast.makeText(RightMenuFragment.this.getActivity(), RightMenuFragment.this.getString(R.string.msg_using_file), Toast.LENGTH_SHORT).show();
												}
												else
												{
													CalibrationFileName = _fileName;
													// The load steps run only when the file name
													// differs, ignoring case, from the open job's name
													// plus ".cal". They read the CSV into cpinfoList,
													// refresh Constants.COORDINATE_VALUE from the
													// coordinate system, add the points and write them
													// back under the same file name. When the names
													// match, these steps are skipped and cpinfoList is
													// still empty when GetCalElementCpl receives it
													// below.
													if(!CalibrationFileName.equalsIgnoreCase((Constants.CurrentSettings.getOpenedJob()+".cal"))){
														CalibrationActivity.SettingCalCSVCoordinate(_path+_fileName);
														CalibrationActivity.ReadCalCSV(_path+_fileName, cpinfoList);
														Constants.COORDINATE_VALUE = Constants.CurrentSettings.applyCoordSystem();
														CalibrationActivity.FileCalibrationPointAdd(cpinfoList);
														CalibrationActivity.WriteCalCSV(cpinfoList, CalibrationFileName);
													}
													// Marks calibration as applied, builds the
													// calibration element from cpinfoList and stores it,
													// with "true", as the current calibration info. The
													// file name is also saved as both the current and
													// the recent calibration name.
													MainActivity.calibrationApply = true;
													MainActivity.calibElement = CalibrationActivity.GetCalElementCpl(cpinfoList);
													Constants.CurrentSettings.setCalibrationInfo(new CalibrationInfo(MainActivity.calibElement, "true"), true);
													Constants.CurrentSettings.setCalibrationName(CalibrationFileName, true);
													Constants.CurrentSettings.setRecentCalibrationName(CalibrationFileName, true);

													// Starts the background pass with "true", so point
													// and polyline data are edited for calibration. The
													// completion toast appears right away, while that
													// pass is still running.
													new CalibrationThread().execute("true");
													Toast.makeText(RightMenuFragment.this.getActivity(), RightMenuFragment.this.getString(R.string.msg_complete_calibration), Toast.LENGTH_SHORT).show();
													_path = "";
													_fileName = "";
												}
												
											}
										}).setNegativeButton(RightMenuFragment.this.getString(R.string.Cancel),
												new DialogInterface.OnClickListener() {
													@Override
													public void onClick(
															DialogInterface dialog,
															int which) {
														// A cancelled confirmation clears the selection, so
														// the next Commit without a new pick shows
														// msg_select_calibrationfile.
														_path = "";
														_fileName = "";
													}
												});
										AlertDialog alert = alert_confirm.create();
										alert.show();
									}
								}
							}catch(Exception e)
							{}
							
						}
					});
			adlg = aDialog.create();
			// getWindow is only called after create(), once the dialog and its window exist. The
			// white background matches the white FileList.
			adlg.getWindow().setBackgroundDrawable(new ColorDrawable(
					Color.WHITE));
			adlg.show();
		}
		
		/**
		 * Runs the RunningCalibrationThread data edits off the UI thread while a progress dialog
		 * covers the screen. onPreExecute and onPostExecute run on the UI thread, so the dialog is
		 * shown and dismissed there.
		 */
		private class CalibrationThread extends AsyncTask<String, String, String> {
			
			ProgressDialog pDlg;
			RunningCalibrationThread CT = new RunningCalibrationThread();;

			
			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Shown before doInBackground starts, with an empty title and the
				// CREATE_NEW_CALIBRATION_DLG message.
				pDlg = ProgressDialog.show(RightMenuFragment.this.getActivity(), "", RightMenuFragment.this.getString(R.string.CREATE_NEW_CALIBRATION_DLG));
			}

			@Override
			protected String doInBackground(String... params) {
				
				// Only params[0] is read. "true" runs the calibration edits to polylines and then
				// points; any other value runs the job-config edits. The only call in this code
				// passes "true".
				if(params[0].equals("true")){
					// apply calibration
					CT.polylineChangeForCalibration();
					CT.PointDataEditForCalibration();
				}
				else{
					CT.polylineChangeForJobconfig();
					CT.PointDataEditForJobConfig();
				}
				
				return null;	
			}
			
			
			@Override
			protected void onPostExecute(String result){
			
				super.onPostExecute(result);
				// Closes the progress dialog once the background edits return. The task gives no
				// other result.
				pDlg.dismiss();
			}
			
		}
		
	}



}
