/*
 * Implements the app's custom action bar, a RelativeLayout that shows connection state, satellite
 * count, DOP or accuracy figures, battery levels, the open job and the target constant, and turns
 * taps on its icons into drawer toggles, dialogs and fragment switches. Most child views are held
 * in static fields, so the static setters and the static changeSetGPS handler can update them. The
 * constructor must therefore run first, and it also registers that handler with
 * BlueToothModule.GPScount. A long press starts a virtual device whose NMEA text arrives through
 * _Handler at NMEASendEvent, which derives position, accuracy and time into a Bundle for the host
 * activity's GeoEventListener. In total-station mode the GNSS readouts give way to machine height,
 * target constant and laser controls, and command codes go out through
 * MainActivity.mBlueToothModule.
 */
package kr.co.belteza.SmartTopo.Common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.io.BufferedReader;
import java.util.Calendar;

import kr.co.belteza.SmartTopo.Calibration.CalibrationEditActivity;
import kr.co.belteza.SmartTopo.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopo.Config.SetMeasurementStyle;
import kr.co.belteza.SmartTopo.Jobs.PreviewMapControl;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.IPAddPointMap;
import kr.co.belteza.SmartTopo.MapControl.SearchMap;
import kr.co.belteza.SmartTopo.MapControl.SearchPoint_Add;
import kr.co.belteza.SmartTopo.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.Menu.MainMenuView;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Modules.ConnectVRSActivity;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.Modules.FragmentMonitor;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.NMEA_Parser;
import kr.co.belteza.SmartTopo.Modules.VirtualStartClass;
import kr.co.belteza.SmartTopo.QuickAction.NMEA_ActionItem;
import kr.co.belteza.SmartTopo.QuickAction.NMEA_InfoAction;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.TotalStation.BasicMenu_Fragment;

/**
 * Inflates its layout into itself and serves as the click and long-click listener for its own
 * buttons; onClick and onLongClick dispatch on the view id.
 */
public class CustomActionBar extends RelativeLayout implements
		View.OnClickListener, View.OnLongClickListener {
	
	Context mContext = null;
	/**
	 * Host activity cast to GeoEventListener; it receives each parsed NMEA bundle, popup updates
	 * and stake-out resets. The constructor cast fails with ClassCastException if the activity
	 * does not implement the interface, and VirtualMessageDlg reassigns this field from its own
	 * context.
	 */
	private GeoEventListener mCallBack;

	private DrawerLayout mDrawer;		

	private RelativeLayout ll_navigation;
	private ImageButton ImgBtn_OpenRightDrawer;
	private TextView action_bar_title = null;
	private TextView txt_OpenedJob;
	private TextView txt_phone_bat;
	private TextView txt_rcv_bat;
	/**
	 * Static so setGpsCount can reach it from the static handler; it stays null until the first
	 * instance is constructed.
	 */
	private static RelativeLayout ll_dopBar;
	/**
	 * True after the laser button switched to its btn_nonlaser_selector image; cleared by
	 * SetTotalLaserActionBar, the second laser tap and changeLaer with typeOff 0.
	 */
	public static boolean check_Laser = false;
	private static TextView txt_temp1; 
	private static TextView txt_temp2;
	private static TextView txt_temp3;
	public static TextView txt_gpsCount;
	public static TextView txt_machineHeight;
	private static TextView txt_PDOP;
	private static TextView txt_HDOP;
	private static TextView txt_VDOP;
	public static ImageButton btn_RTK;
	public static ImageButton btn_VRS;
	public static ImageButton btn_gpsStatus;
	public static ImageButton btn_imgLaser;
	private ImageView img_Logo;
	public static TextView tv_PrismConstant;
	/**
	 * Shared static handler; msg.obj must be a decimal integer string holding the satellite count,
	 * and "-1" leaves the display untouched.
	 */
	public static Handler changeSetGPS = new Handler(){
		public void handleMessage(Message msg)
		{
			if(msg!=null)
			{
				String nCount =  msg.obj.toString();
				if(!"-1".equals(nCount))
				{
					
					setGpsCount(Integer.valueOf(nCount));
				}
			}
		}
	}; 
	/**
	 * True while the virtual device service runs; set by the dialog's Yes button and cleared by
	 * the long-press stop path and CloseVirtual.
	 */
	public boolean checkVirtual = false;
	/**
	 * Given to VirtualStartClass; each message carries a whole batch of NMEA text, which is handed
	 * unchanged to NMEASendEvent.
	 */
	private Handler _Handler = new Handler(){
		public void handleMessage(Message msg)
		{
			String getdata = msg.obj.toString();
			if(getdata!=null)
			{
				NMEASendEvent(getdata);
			}
		}
	};
	/**
	 * Activity that hosts VirtualMessageDlg when the status icon is long-pressed.
	 */
	Activity ac;
	Thread th2;
	
	private FragmentMonitor fragMonitor;
	
	public CustomActionBar(Activity mAc, Context context, DrawerLayout _mDrawer, FragmentMonitor _fragMonitor) {
		super(context);
		mContext = context;
		ac = mAc;
		// The activity, not the context argument, must implement GeoEventListener.
		mCallBack = (GeoEventListener) mAc; 
		LayoutInflater li = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// attachToRoot is true, so the layout's views become children of this bar, and the
		// findViewById calls below search inside it.
		li.inflate(R.layout.action_bar_title_layout, this, true);
		
		mDrawer = _mDrawer;
		
		action_bar_title = (TextView) findViewById(R.id.action_bar_title);
		ll_navigation = (RelativeLayout) findViewById(R.id.ll_navigation);
		ll_navigation.setOnClickListener(this);
		ll_dopBar = (RelativeLayout) findViewById(R.id.ll_dopBar);
		
		ImgBtn_OpenRightDrawer = (ImageButton) findViewById(R.id.ImgBtn_OpenRightDrawer);
		ImgBtn_OpenRightDrawer.setOnClickListener(this);		
		
		fragMonitor = _fragMonitor;
		
		// These static fields are reassigned by every new instance, so static setters always act
		// on the most recently constructed bar.
		txt_temp1 =(TextView) findViewById(R.id.txt_temp1);
		txt_temp2 =(TextView) findViewById(R.id.txt_temp2);
		txt_temp3 =(TextView) findViewById(R.id.txt_temp3);
		txt_PDOP = (TextView) findViewById(R.id.txt_PDOP);
		txt_HDOP = (TextView) findViewById(R.id.txt_HDOP);
		txt_VDOP = (TextView) findViewById(R.id.txt_VDOP);
		
		txt_OpenedJob = (TextView) findViewById(R.id.txt_OpenedJob);
		txt_phone_bat = (TextView) findViewById(R.id.txt_phone_bat);
		txt_rcv_bat = (TextView) findViewById(R.id.txt_rcv_bat);

		btn_RTK = (ImageButton) findViewById(R.id.img_gpsRTK);
		btn_VRS = (ImageButton) findViewById(R.id.img_gpsVRS);
		btn_imgLaser= (ImageButton) findViewById(R.id.img_Laser);
		txt_gpsCount = (TextView) findViewById(R.id.txt_gpsCount);
		btn_gpsStatus = (ImageButton) findViewById(R.id.img_gpsStatus);
		txt_machineHeight = (TextView)findViewById(R.id.txt_machineHeight);
		tv_PrismConstant =(TextView) findViewById(R.id.txt_TargetConstValue);
		btn_gpsStatus.setOnClickListener(this);
		
			// Only the status icon gets a long-click listener; onLongClick uses it to toggle the
			// virtual device.
			btn_gpsStatus.setOnLongClickListener(this);
		btn_RTK.setOnClickListener(this);
		btn_VRS.setOnClickListener(this);
		btn_imgLaser.setOnClickListener(this);
		
 
		
		// Sets the tag as well as the image, so ResidRtKStatus has an Integer to unbox; this must
		// happen before setStatusRTK is first called.
		setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);

		img_Logo = (ImageView)findViewById(R.id.img_Logo);
	
		// The virtual source posts its NMEA batches to _Handler, which is why _Handler must be
		// initialised before this line.
		VirtualClass = new VirtualStartClass(context,_Handler);	
		
		
		// beep played when the virtual device is started
		sound_pool=new SoundPool(5,AudioManager.STREAM_ALARM,1);
		sound_beep=sound_pool.load(context, R.raw.connected, 1);
		
		// From here the Bluetooth module can post satellite counts straight to the static handler
		// above.
		BlueToothModule.GPScount = changeSetGPS;
		
	}
	
	/**
	 * Both branches show the DOP bar and the count; the zero branch also restores the PDOP/H/V
	 * labels that the total-station setters blank, as happens after CloseVirtual calls
	 * setGpsCount(0).
	 */
	public static void setGpsCount(int count) { //count 가 0 일때 DOP 값 초기화
		if(count==0)
		{
			ll_dopBar.setVisibility(View.VISIBLE);
			txt_gpsCount.setText(String.valueOf(count));
			txt_PDOP.setText("0.000");
			txt_VDOP.setText("0.000");
			txt_HDOP.setText("0.000");
			txt_temp1.setText("PDOP");
			txt_temp2.setText("H");
			txt_temp3.setText("V");
		}
		else
		{
			ll_dopBar.setVisibility(View.VISIBLE);
			txt_gpsCount.setText(String.valueOf(count));
		}
		
	}

	/**
	 * With type 0 only the machine height text changes and the method returns early; any other
	 * type first blanks the three DOP values and their labels. Exceptions, such as the static
	 * views still being null, are caught and dropped.
	 */
	public static void setTotalCount(double TC,int type){
		if(type==0){  //total
			try{
				txt_machineHeight.setText(String.valueOf(TC));
				return;
			}catch(Exception e){
			}
		}
		//total-st
		try{		
			txt_PDOP.setText(" ");
			txt_VDOP.setText(" ");
			txt_HDOP.setText(" ");
			txt_temp1.setText(" ");
			txt_temp2.setText(" ");
			txt_temp3.setText(" ");
			txt_machineHeight.setText(String.valueOf(TC));
		}catch(Exception e){
		
		}
	}

	/**
	 * Blanks the DOP values and labels but leaves machine height alone; it has no try block, so
	 * the static views must already exist.
	 */
	public static void ConnecTotal(){
		
		txt_PDOP.setText(" ");
		txt_VDOP.setText(" ");
		txt_HDOP.setText(" ");
		txt_temp1.setText(" ");
		txt_temp2.setText(" ");
		txt_temp3.setText(" ");
		
	}
	
		/**
		 * Total-station mode hides the count, shows machine height, sends 202 and clears
		 * check_Laser so the laser icon starts on actionbar_laser_selector; the button stays
		 * enabled only when TotalDeviceName is not 2. GNSS mode restores the labels, the VRS
		 * button and the satellite count and hides the laser button.
		 */
		public static void SetTotalLaserActionBar(){
			
			if(Constants.isTotalStation){
				txt_gpsCount.setVisibility(View.GONE);		
					txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));
				if(Constants.TotalDeviceName != 2){
				check_Laser=false;
				// 202 is the same code the laser tap sends when check_Laser goes back to false, so
				// the device and the flag start out consistent.
				MainActivity.mBlueToothModule.WriteTotalStationCommand(202);
				btn_VRS.setVisibility(View.GONE);
				btn_imgLaser.setVisibility(View.VISIBLE);
				btn_imgLaser.setImageResource(R.drawable.actionbar_laser_selector);
				btn_imgLaser.setEnabled(true);
				}else{
					check_Laser=false;
					MainActivity.mBlueToothModule.WriteTotalStationCommand(202);
					btn_VRS.setVisibility(View.GONE);
					btn_imgLaser.setVisibility(View.VISIBLE);
					btn_imgLaser.setImageResource(R.drawable.actionbar_laser_selector);
					btn_imgLaser.setEnabled(false);
				}
				
			}else{
				txt_temp1.setText("PDOP");
				txt_temp2.setText("H");
				txt_temp3.setText("V");
				btn_VRS.setVisibility(View.VISIBLE);
				btn_imgLaser.setVisibility(View.GONE);
				txt_gpsCount.setVisibility(View.VISIBLE);
	
			}	
		}
	/**
	 * Saves target type "P" and the given constant in the current settings, then shows the
	 * constant in the target text view.
	 */
	public void SettingPentax(int Constant){
		Constants.CurrentSettings.setTotalTarget("P", false);
		Constants.CurrentSettings.setTargetV(Constant, false);
		
		TextView tv_target = (TextView)findViewById(R.id.txt_TargetConstValue);
		tv_target.setText(String.valueOf(Constant));
	
		
	}
		/**
		 * Blanks the three DOP values only; the PDOP/H/V labels keep their text.
		 */
		public static void setTotalDataForActionBar(){
			try {
				txt_PDOP.setText(" ");
				txt_VDOP.setText(" ");
				txt_HDOP.setText(" ");
			} catch (Exception e) {
			}
		}

		
		
		public static void setActionBarVRS(int res) {
			btn_VRS.setImageResource(res);
		}

	/**
	 * setStatusRTK compares against this tag so that it only calls setImageResource when the
	 * status really changes.
	 */
	public static void setActionBarRTK(int res) {
		btn_RTK.setImageResource(res);
		//Tag로 리소스 값 처리를 한다.
		btn_RTK.setTag(res);
	}

	/**
	 * Returns the drawable id last stored by setActionBarRTK; only that method writes the tag, so
	 * direct setImageResource calls on btn_RTK elsewhere leave it unchanged.
	 */
	public static int ResidRtKStatus(){
		return (Integer)btn_RTK.getTag();
	}

	
	public void SetActionBarTitle(int TitleRId){
		action_bar_title.setText(TitleRId);
	}
	
	public void SetActionBarTitle(String Title){
		action_bar_title.setText(Title);
	}

	/**
	 * A zero id for either argument leaves that part unchanged, so callers can change only the
	 * logo or only the title.
	 */
	public void SetActionBarTitleLogo(int IconID, int TitleID) {
		if(IconID != 0) {
			img_Logo.setImageResource(IconID);
		}

		if(TitleID != 0) {
			action_bar_title.setText(TitleID);
		}
	}

	/**
	 * The whole switch sits in one try block, so any exception, for example from a missing
	 * fragment, is printed and the tap does nothing more.
	 */
	@Override
	public void onClick(View v) {
		try{
		switch (v.getId()) {
			case R.id.ll_navigation:
				// The navigation area opens the start drawer only when the top fragment is
				// MainMenuView; on every other screen it behaves as the back button.
				if(fragMonitor.PeekFragment().getNowFragment().getClass().equals(MainMenuView.class)) {
					mDrawer.openDrawer(Gravity.START);
				}else{
					MainActivity.callOnbackPressed();
				}
			
				break;
			case R.id.img_gpsStatus:
				// Connected total station: the machine height dialog opens, but only on
				// BasicMenu_Fragment. Connected GNSS: the position popup opens. Not connected:
				// device setup opens, except on the search and preview map screens.
				if(Constants.ConnectedDevice){
					if(Constants.isTotalStation){
						Fragment nowFragment = MainActivity.getNowFragment();
						if(nowFragment instanceof BasicMenu_Fragment){
							CustomDialog custdilalog = new CustomDialog(MainActivity.getNowFragment().getActivity(),
									R.style.cust_dialog,
									59,
									Constants.DEVICE_NAME,
									"TOTALMACHINEHIGHT");
							custdilalog.show();
						}
					}else{
						
						// The popup starts with empty fields; it is kept in NMEA_Action so
						// SetGpsStatus can later push live values into it.
						NMEA_item = new NMEA_ActionItem();
						NMEA_item.setLAT_LON("", "", "", "");
						NMEA_item.setTM_X_Y("", "");
						// The flag passed is false for coordinate codes 12 and 13 and true
						// otherwise, matching SetGpsStatus, which sends the extra converted
						// coordinate pair only for the other codes.
						if(Constants.COORDINATE_VALUE == 13 || Constants.COORDINATE_VALUE == 12){
							//경위도 좌표
							NMEA_Action = new NMEA_InfoAction(btn_gpsStatus,false);
						}else{
							//좌표 그외
							NMEA_Action = new NMEA_InfoAction(btn_gpsStatus,true);
						}
						NMEA_Action.addActionItem(NMEA_item);
						NMEA_Action.show();
					}
				}else{
					Fragment NowFragment3 = MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment();

							//장비가 연결 되지 않았을 경우 처리
							if ((NowFragment3 instanceof SearchPoint_Add) || (NowFragment3 instanceof SearchMap) || (NowFragment3 instanceof PreviewMapControl)
									) {

							} else
							{
								if (Constants.CHECK_ENGINE)
								{
								 if(!Constants.CHECK_ENGINE) {
									Toast.makeText(mContext, R.string.msg_login_need, Toast.LENGTH_SHORT)
													 .show();
								 
								 break;
						 }
						 	// Reached only when Constants.CHECK_ENGINE is true; the tag lookup
						 	// stops a second DeviceConfigFragment being pushed on top of an
						 	// existing one.
						 	if (MainActivity.findFragmentByTAG(DeviceConfigFragment.TAG) == null)MainActivity.ReplaceFragment(
								 DeviceConfigFragment.newInstance(), true,
								 DeviceConfigFragment.TAG,
								 R.drawable.icon_setdev, R.string.Config_Device);
										      
								
							       }
							}
							
					
					
							}
			break;
			case R.id.img_gpsRTK:
				// In total-station mode this button opens the target constant dialog (type 29, tag
				// TSTARGET), sending 302 first only when TotalDeviceName is 5; in GNSS mode it
				// opens the measurement style screen.
				if(Constants.isTotalStation){
						if(Constants.TotalDeviceName == 5)
							MainActivity.mBlueToothModule.WriteTotalStationCommand(302);

						CustomDialog mDlg = new CustomDialog(MainActivity.getNowFragment().getActivity(),
								R.style.cust_dialog,
								29,
								MainActivity.mainActivity.getString(R.string.basicmenu_constant_input),
								"TSTARGET");
						mDlg.show();
		
				}else{
					Fragment NowFragment2 = MainActivity.getNowFragment();
					// On the stake-out screen the target view is hidden and the style screen opens
					// only while no survey is in progress; break skips the general check below.
					if(NowFragment2 instanceof SurveyStakeOutMapControl){
						TextView tv_target = (TextView)findViewById(R.id.txt_TargetConstValue);
						tv_target.setVisibility(View.GONE);
						if(!((SurveyStakeOutMapControl) NowFragment2).isSurveyNow()){
							if(MainActivity.findFragmentByTAG(SetMeasurementStyle.TAG)==null)
									MainActivity.ReplaceFragment(
										new SetMeasurementStyle(), true,
										SetMeasurementStyle.TAG,
										R.drawable.icon_getset, R.string.Config_MeasureStyle);
						}
						break;
					}
					
					// Search, preview and point-add maps ignore the tap; on other screens the tag
					// check prevents stacking a second SetMeasurementStyle.
					if(NowFragment2 instanceof SearchPoint_Add || NowFragment2 instanceof SearchMap || NowFragment2 instanceof PreviewMapControl
							|| NowFragment2 instanceof IPAddPointMap)
						{
						// 현재의 프래그먼트가 특정 이면 무시
						}else{
							
							if(MainActivity.findFragmentByTAG(SetMeasurementStyle.TAG)==null)
									MainActivity.ReplaceFragment(
										new SetMeasurementStyle(), true,
										SetMeasurementStyle.TAG,
										R.drawable.icon_getset, R.string.Config_MeasureStyle);
						}
				}
				break;
				
			case R.id.ImgBtn_OpenRightDrawer:
					// Toggles the end drawer, but never while the start drawer is open: a closed
					// end drawer opens, otherwise closeDrawers shuts everything.
					Fragment NowFragment3 = MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment();
							
						// Stake-out and calibration screens allow the toggle only when not
						// surveying, and break so the exclusion list below is not checked for
						// them.
						if (NowFragment3 instanceof SurveyStakeOutMapControl) {
							if(!((SurveyStakeOutMapControl) NowFragment3).isSurveyNow()){
								
							     if(!mDrawer.isDrawerOpen(Gravity.START)) {									
								 	if(!mDrawer.isDrawerOpen(Gravity.END)) {
								 		mDrawer.openDrawer(Gravity.END);
								 	} else {
								 		mDrawer.closeDrawers();
								 	}
							     }
							}
							break;
						}else if(NowFragment3 instanceof CalibrationEditActivity){
							 if(!((CalibrationEditActivity) NowFragment3).isSurveyNow()){
								 if(!mDrawer.isDrawerOpen(Gravity.START)) {									
									 	if(!mDrawer.isDrawerOpen(Gravity.END)) {
									 		mDrawer.openDrawer(Gravity.END);
									 	} else {
									 		mDrawer.closeDrawers();
									 	}
								     }
								}
								break;
						}
						
						// The map, preview and survey-ready screens ignore the right drawer button
						// altogether.
						if ((NowFragment3 instanceof SearchPoint_Add) || (NowFragment3 instanceof SearchMap) || (NowFragment3 instanceof PreviewMapControl)
								||(NowFragment3 instanceof SurveyReadyFragment)
								||(NowFragment3 instanceof IPAddPointMap)
								) {
						} else
						{
								if(!mDrawer.isDrawerOpen(Gravity.START)) {									
								 	if(!mDrawer.isDrawerOpen(Gravity.END)) {
								 		mDrawer.openDrawer(Gravity.END);
								 	} else {
								 		mDrawer.closeDrawers();
								 	}
							     }
								
								 }
						
					break;

			case R.id.img_gpsVRS:
				// Job이 열려 있을 경우에만 VRS 설정이 가능하도록 처리.
				if ("".equals(Constants.CurrentSettings.getOpenedJobGmfPath())) {
					Toast.makeText(mContext, R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT)
					.show();
					break;
				}
			 
				// BlueToothModule.checkgood is read when the screen is created, so
				// ConnectVRSActivity receives its value as of this tap.
				Fragment NowFragment1 = MainActivity.fragmentMonitor.PeekFragment().getNowFragment();
				if(NowFragment1 instanceof SurveyStakeOutMapControl){
					if(!((SurveyStakeOutMapControl) NowFragment1).isSurveyNow()){
						if(MainActivity.findFragmentByTAG(ConnectVRSActivity.TAG)==null)
							MainActivity.ReplaceFragment(ConnectVRSActivity.newInstance(BlueToothModule.checkgood), true, ConnectVRSActivity.TAG, R.drawable.icon_vrs, R.string.VRS);
					}
						break;
				}
				if ((NowFragment1 instanceof SearchPoint_Add) || (NowFragment1 instanceof SearchMap) || (NowFragment1 instanceof PreviewMapControl)
						||(NowFragment1 instanceof IPAddPointMap)
					) {
				
				
				} else
				{
					if(MainActivity.findFragmentByTAG(ConnectVRSActivity.TAG)==null)
						MainActivity.ReplaceFragment(ConnectVRSActivity.newInstance(BlueToothModule.checkgood), true, ConnectVRSActivity.TAG, R.drawable.icon_vrs, R.string.VRS);
				}

				break;   
			case R.id.img_Laser :
				// Off to on only for TotalDeviceName 1: it sends 201, sets the flag and shows
				// btn_nonlaser_selector; other devices do nothing. On to off works for any device
				// and sends 202. In both directions an active stake-out is told to reset through
				// mCallBack.
				if(!check_Laser){
					if(Constants.TotalDeviceName == 1){
						check_Laser=true;
						MainActivity.mBlueToothModule.WriteTotalStationCommand(201);
						btn_imgLaser.setImageResource(R.drawable.btn_nonlaser_selector);
							try{
									
								if(TotalStationMapControl.isStakeOutStart){
									mCallBack.StakeoutCommendreset();
								}
							}catch (Exception e){}
					}
				
				}else{
					check_Laser=false;
					MainActivity.mBlueToothModule.WriteTotalStationCommand(202);
					btn_imgLaser.setImageResource(R.drawable.actionbar_laser_selector);
					
					try{
								
							if(TotalStationMapControl.isStakeOutStart){
								mCallBack.StakeoutCommendreset();
							}
						}catch (Exception e){}
					
				}
			
				break;
			}
		}catch(Exception es)
		{es.printStackTrace();
		}
		
	}
	public void  change_Protocol(){
		
	}
	/**
	 * Syncs the laser flag and icon to a state reported from elsewhere without sending any
	 * command: for TotalDeviceName 1, typeOff 0 means off and any other value on; other devices
	 * get the default image and a disabled button.
	 */
	public void changeLaer(int typeOff){
		try{
			if(Constants.TotalDeviceName == 1){
				if(typeOff==0){
					check_Laser=false;
					btn_imgLaser.setImageResource(R.drawable.actionbar_laser_selector);
				}else{
					check_Laser=true;
					btn_imgLaser.setImageResource(R.drawable.btn_nonlaser_selector);
				}
			}else{
				btn_imgLaser.setImageResource(R.drawable.actionbar_laser_selector);
				btn_imgLaser.setEnabled(false);
			}
		}catch(Exception e){}
	}
	/**
	 * Changes only the navigation icon; what a tap does is decided separately in onClick by
	 * checking the current fragment.
	 */
	public void setImageNavigation() {
		ImageView imgDrawer = (ImageView) ll_navigation.findViewById(R.id.img_drawer);
		imgDrawer.setImageResource(R.drawable.ic_action_previous_item);
	}
	
	public void setImageNavigationDrawer() {
		ImageView imgDrawer = (ImageView) ll_navigation.findViewById(R.id.img_drawer);
		imgDrawer.setImageResource(R.drawable.ic_drawer);
	}

	public void setNMEADataForActionBar(int Sattles, boolean bVRSStatus, boolean bRTKStatus, double PDOP,
			double HDOP, double VDOP) {

			// PDOP is shown with one decimal and VDOP/HDOP with three, each formatted by
			// FunctionClass helpers.
			txt_PDOP.setText(FunctionClass.getdoublePoint_0_1f(PDOP));
			txt_VDOP.setText(FunctionClass.getdoublePoint_0_3f(VDOP));
			txt_HDOP.setText(FunctionClass.getdoublePoint_0_3f(HDOP));
			
			// Logs the raw PDOP when its one-decimal text reads 0.0, for example an input of 0.04.
			if(txt_PDOP.getText().equals("0.0"))
			{
				Log.i("PDOP",String.valueOf(PDOP));
			}

	}

	public void setOpenJob(String _JobName) {
		String JobName = _JobName;
		// A name longer than 15 characters keeps its first 14 and gains "...", so a 20-character
		// name shows as 17 characters; a name of exactly 15 stays as it is.
		if(JobName.length() > 15) {// 이름이 길 경우 잘라서 표시
			JobName = JobName.substring(0, 14);
			JobName = JobName + "...";
		}
		txt_OpenedJob.setText(getContext().getString(R.string.JOB)+" : [" + JobName + "]");
	}
	
	public void setBatteryLevel(int level) {
		// Buckets: above 79 uses the 100 icon, 60–79 the 80 icon, 40–59 the 60 icon, 20–39 the 40
		// icon, and anything lower, negatives included, the 20 icon; for example 59 shows the 60
		// icon.
		if(level > 79)
			((ImageView) findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_100);
		else if(level > 59 && level <= 79)
			((ImageView) findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_80);
		else if(level > 39 && level <= 59)
			((ImageView) findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_60);
		else if(level > 19 && level <= 39)
			((ImageView) findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_40);
		else
			((ImageView) findViewById(R.id.img_phone_bat)).setBackgroundResource(R.drawable.icon_phone_batt_20);
			
		txt_phone_bat.setText(String.valueOf(level) + "%");
	}
	
	/**
	 * The meaning of batt depends on the mode: with the TP SDK it is a decimal percentage, for
	 * device names containing the checked model string it is also decimal, and otherwise it is a
	 * raw reply string read at index 9.
	 */
	public void setRcvBattinfo(String batt) {
		
		if(Constants.TP_SDK_use){
			 // batt must parse as an integer here, or Integer.parseInt throws
			 // NumberFormatException out of this method.
			 int level = Integer.parseInt(batt);
			if(level > 79)
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_100);
			else if(level > 59 && level <= 79)
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_80);
			else if(level > 39 && level <= 59)
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_60);
			else if(level > 19 && level <= 39)
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_40);
			else
				((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_20);
			
			txt_rcv_bat.setText(String.valueOf(batt) + "%");
			
		}else{
			if(Constants.DEVICE_NAME.contains("SP60"))
			{
				// This branch adds a disconnected icon for values 0–9; the string "0" skips the
				// update entirely, leaving the previous icon and text.
				int nhex = Integer.valueOf(batt);
				if(!batt.equals("0")){	
				if(nhex > 79)
					((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_100);
				else if(nhex > 59 && nhex <= 79)
					((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_80);
				else if(nhex > 39 && nhex <= 59)
					((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_60);
				else if(nhex > 19 && nhex <= 39)
					((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_40);
				else if(nhex > 9 && nhex <= 19)
					((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_20);
				else
					((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_dis);
				
				
				txt_rcv_bat.setText(String.valueOf(batt) + "%");
			}
			}else{

				// 10번째 문자의 코드값이 배터리 잔량
				if(!batt.equals("0")){
					// The character's code value is compared directly, so a character with code 85
					// selects the 100 icon and the text shows 85%; batt must be at least ten
					// characters long.
					if(batt.charAt(9) > 79)
						((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_100);
					else if(batt.charAt(9) > 59 && batt.charAt(9) <= 79)
						((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_80);
					else if(batt.charAt(9) > 39 && batt.charAt(9) <= 59)
						((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_60);
					else if(batt.charAt(9) > 19 && batt.charAt(9) <= 39)
						((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_40);
					else if(batt.charAt(9) > 9 && batt.charAt(9) <= 19)
						((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_batt_20);
					else
						((ImageView) findViewById(R.id.img_rcv_bat)).setBackgroundResource(R.drawable.icon_rcv_dis);
					
					
					txt_rcv_bat.setText(String.valueOf((int)batt.charAt(9)) + "%");
				}		
			}
			
		}

	}
	
	public void setVRSStatus(boolean isFixed) {
	}
	
	
	/**
	 * Shows or hides the receiver battery icon and text together; virtual mode hides them because
	 * there is no physical receiver.
	 */
	public void SetRcvImageVisible(boolean isVisible){
		if(isVisible){
			((ImageView) findViewById(R.id.img_rcv_bat)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.txt_rcv_bat)).setVisibility(View.VISIBLE);
		}else{
			((ImageView) findViewById(R.id.img_rcv_bat)).setVisibility(View.GONE);
			((TextView) findViewById(R.id.txt_rcv_bat)).setVisibility(View.GONE);
		}
	}
	/**
	 * Does nothing until the status popup has been created. Codes 12 and 13 pass the longitude DMS
	 * first, then latitude, ELIPSE and ELEVATION. Other codes pass latitude first and add the
	 * converted pair, each formatted with three decimals.
	 */
	public void SetGpsStatus(int i_degree_lon, int i_minute_lon, double d_second_lon, int i_degree_lat
			, int i_minute_lat, double d_second_lat,double ELIPSE,double ELEVATION,double convertedLon, double convertedLat){
		if(NMEA_Action != null)
		{
			if(Constants.COORDINATE_VALUE == 12){
				//경위도 좌표
				NMEA_Action.SetData(
						String.valueOf(i_degree_lon)+"˚ "+String.valueOf(i_minute_lon)+"´ "+String.format("%.4f",d_second_lon)+"˝ " , 
						String.valueOf(i_degree_lat)+"˚ "+String.valueOf(i_minute_lat)+"´ "+String.format("%.4f",d_second_lat)+"˝ ",
						String.format("%.3f", ELIPSE),	String.format("%.3f",ELEVATION));
			}else if(Constants.COORDINATE_VALUE == 13){//Bessel 좌표
				NMEA_Action.SetData(
						String.valueOf(i_degree_lon)+"˚ "+String.valueOf(i_minute_lon)+"´ "+String.format("%.4f",d_second_lon)+"˝ " , 
						String.valueOf(i_degree_lat)+"˚ "+String.valueOf(i_minute_lat)+"´ "+String.format("%.4f",d_second_lat)+"˝ ",
						String.format("%.3f", ELIPSE),	String.format("%.3f",ELEVATION));
				
			}else{
				//좌표 그외
				NMEA_Action.SetData(
						String.valueOf(i_degree_lat)+"˚ "+String.valueOf(i_minute_lat)+"´ "+String.format("%.4f",d_second_lat)+"˝ " , 
						String.valueOf(i_degree_lon)+"˚ "+String.valueOf(i_minute_lon)+"´ "+String.format("%.4f",d_second_lon)+"˝ ",
						String.format("%.3f", ELIPSE),	String.format("%.3f",ELEVATION),
						String.format("%.3f", convertedLon),String.format("%.3f", convertedLat));
			}
			
		}
	}
	
	/**
	 * Makes both the bar and the device match the stored target. For TotalDeviceName 1 or 3,
	 * target "N" shows the non-target value and sends 301 with 0, then 205; any other target shows
	 * the target value and sends 203, then 301 with the negated constant, so 30 is sent as -30.
	 */
	public void ChangeProtocolTarget(){
		if(Constants.isTotalStation){
				txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));
				if(Constants.TotalDeviceName == 1 || Constants.TotalDeviceName == 3){
					TextView tv_target = (TextView)findViewById(R.id.txt_TargetConstValue);
					tv_target.setVisibility(View.VISIBLE);
					if(Constants.CurrentSettings.getTotalTarget().equals("N")){
						
						tv_target.setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
						// nontarget 인 경우 0을 주어야 한다.
						MainActivity.mBlueToothModule.WriteTotalStationCommand(301,0);
						MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
						
					}else{
						tv_target.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
						// Prism 인 경우 (-) Target Constant로 설정 해 주어야 한다.
						MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
						MainActivity.mBlueToothModule.WriteTotalStationCommand(301, 
																								Constants.CurrentSettings.getTargetV()*-1);	
						
					}
					if(Constants.CurrentSettings.getTotalTarget().equals("N")){
						btn_RTK.setImageResource(R.drawable.directreflect);
					}else{
						btn_RTK.setImageResource(R.drawable.prism);
					}

					if(btn_VRS.getVisibility()==View.VISIBLE){
						btn_VRS.setVisibility(View.GONE);
					}
				}else{
					TextView tv_target = (TextView)findViewById(R.id.txt_TargetConstValue);
					tv_target.setVisibility(View.VISIBLE);
					tv_target.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
					//여기 아래에서 Target Constant Set해 주어야 한다.
					MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
					MainActivity.mBlueToothModule.WriteTotalStationCommand(301, 
																								Constants.CurrentSettings.getTargetV()*-1);
					
					btn_RTK.setImageResource(R.drawable.prism);
					if(btn_VRS.getVisibility()==View.VISIBLE){
						btn_VRS.setVisibility(View.GONE);
					}
				}
		} else{
			// GNSS mode hides the target view and restores the not-good RTK image and the VRS
			// button; it sets the image directly, so the RTK tag is not updated.
			TextView tv_target = (TextView)findViewById(R.id.txt_TargetConstValue);
			tv_target.setVisibility(View.GONE);
			btn_RTK.setImageResource(R.drawable.actionbar_rtk_notgood_selector);
			btn_VRS.setVisibility(View.VISIBLE);
		}
	}
	
	
	
	/**
	 * Follows ChangeProtocolTarget, but the target branch is chosen by TotalDeviceName != 2
	 * instead of 1 or 3, and the GNSS branch also restores the PDOP/H/V labels.
	 */
	public void ChangeImage(){
		if(Constants.isTotalStation){
			txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));
				if(Constants.TotalDeviceName != 2){
					TextView tv_target = (TextView)findViewById(R.id.txt_TargetConstValue);
					tv_target.setVisibility(View.VISIBLE);
					if(Constants.CurrentSettings.getTotalTarget().equals("N")){
						tv_target.setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
						// nontarget 인 경우 0을 주어야 한다.
							MainActivity.mBlueToothModule.WriteTotalStationCommand(301,0);
							MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
					}else{
						tv_target.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
							// Prism 인 경우 (-) Target Constant로 설정 해 주어야 한다.
							MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
							MainActivity.mBlueToothModule.WriteTotalStationCommand(301, 
																										Constants.CurrentSettings.getTargetV()*-1);
					}
					if(Constants.CurrentSettings.getTotalTarget().equals("N")){
						btn_RTK.setImageResource(R.drawable.directreflect);
						
					}else{
						btn_RTK.setImageResource(R.drawable.prism);
					}

					if(btn_VRS.getVisibility()==View.VISIBLE){
						btn_VRS.setVisibility(View.GONE);
					}
				}else{
					TextView tv_target = (TextView)findViewById(R.id.txt_TargetConstValue);
					tv_target.setVisibility(View.VISIBLE);
					tv_target.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
					//여기 아래에서 Target Constant Set해 주어야 한다.
					MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
					MainActivity.mBlueToothModule.WriteTotalStationCommand(301, 
																								Constants.CurrentSettings.getTargetV()*-1);
					
					btn_RTK.setImageResource(R.drawable.prism);
					if(btn_VRS.getVisibility()==View.VISIBLE){
						btn_VRS.setVisibility(View.GONE);
					}
				}
			
		}else{
			txt_temp1.setText("PDOP");
			txt_temp2.setText("H");
			txt_temp3.setText("V");
			TextView tv_target = (TextView)findViewById(R.id.txt_TargetConstValue);
			tv_target.setVisibility(View.GONE);
			btn_RTK.setImageResource(R.drawable.actionbar_rtk_notgood_selector);
			btn_VRS.setVisibility(View.VISIBLE);
			}
	}
	//for total connected set measure style as default 
	public void SettingSurveystyle(){
		// Sets measure style 0, save style 0 and observation count 1, passing false to each
		// setter, then writes the settings out once with saveToFile(true).
		Constants.CurrentSettings.setMeasureStyle(0, false);
		Constants.CurrentSettings.setSaveStyle(0, false);
		Constants.CurrentSettings.setObservationCount(1, false);
		Constants.CurrentSettings.saveToFile(true);
	}
	
	public void ChangeDeviceImg(boolean isConnected) { //in connected change image
		// Total-station mode resets and saves the survey style on every call, whether the device
		// is connected or not, then swaps the satellite count for machine height.
		if(Constants.isTotalStation){
			SettingSurveystyle();
			txt_gpsCount.setVisibility(View.GONE);
			// 토탈 장비를 사용할 경우 기계고를 표시한다.
			txt_machineHeight.setVisibility(View.VISIBLE);
			txt_machineHeight.setText(String.valueOf(Constants.CurrentSettings.getMachineHeight()));
			if(isConnected)
				btn_gpsStatus.setImageResource(R.drawable.totalconnected);
			else
				btn_gpsStatus.setImageResource(R.drawable.totaldisconnected);
		}else{
			txt_gpsCount.setVisibility(View.VISIBLE);
			txt_machineHeight.setVisibility(View.GONE);
			if(isConnected)
				btn_gpsStatus.setImageResource(R.drawable.actionbar_gconnect_good_selector);
			else
				btn_gpsStatus.setImageResource(R.drawable.actionbar_gconnect_notgood_selector);
		}
	}
	
	@Override
	public boolean onLongClick(View v) {
		switch(v.getId()){
		case R.id.img_gpsStatus:
			if(!Constants.checkVirtualDevice){
				if(!checkVirtual){
					VirtualMessageDlg dlg = new VirtualMessageDlg(ac);
					dlg.Show();
				}
				else{
					VirtualClass.StopService();
					// Connecttingdevice and ConnectedDevice are set to opposite values here, the
					// reverse of what the dialog's Yes button does.
					Constants.Connecttingdevice=true;
					Constants.ConnectedDevice = false;
					Constants.isTotalStation = false;
					Constants.boolVirtualLocationMode= false;
					setGpsCount(0);
							
					MainActivity.mCustomActionBar.SetRcvImageVisible(false);
					MainActivity.mCustomActionBar.ChangeDeviceImg(false);
					// Returns the RTK icon and its tag to the not-good image, because the status
					// is only updated while NMEA batches arrive.
					setStatusRTK(false);
					checkVirtual = false;
				}
				
			}
      
				 break;
				}
		
		return false;
	}
	
	/**
	 * Null until the status icon is tapped while connected; SetGpsStatus checks for that.
	 */
	NMEA_InfoAction NMEA_Action;
	NMEA_ActionItem NMEA_item;
	/**
	 * Wraps an AlertDialog.Builder; Show builds and displays a new dialog from the builder rather
	 * than showing this AlertDialog instance.
	 */
	private class VirtualMessageDlg extends AlertDialog{ //Virtual device Dialog
		AlertDialog.Builder mBuilder;
		public VirtualMessageDlg(Context conm) {
			super(conm);
			mCallBack = (GeoEventListener) conm;
			mBuilder= new Builder(conm);
			mBuilder.setMessage(R.string.VirtualMesssage)
			.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//GPS start Virtual
					VirtualClass.StartService();
					checkVirtual = true;
					
			        Constants.Connecttingdevice=false;
					Constants.ConnectedDevice = true;
					Constants.isTotalStation = false;
					Constants.boolVirtualLocationMode= true;
					sound_pool.play(sound_beep, 0.5f, 0.5f, 0, 0, 1f);
					
					GGAData = "";
					GSAData = "";
					GSTData = "";
					VTGData = "";
					RMC_ZDAData = "";
					ZDAData = "";
					strGGA = "";
					
			    	// After the mode flags are set, the bar is refreshed for GNSS mode, and the
			    	// real receiver is then disconnected through the SDK or the Bluetooth path.
			    	SetTotalLaserActionBar();
					MainActivity.mCustomActionBar.SetRcvImageVisible(false);
					MainActivity.mCustomActionBar.ChangeProtocolTarget();
					MainActivity.mCustomActionBar.ChangeDeviceImg(true);
					
					if(Constants.TP_SDK_use){
						MainActivity.mBlueToothModule.TP_SDK_DisConnect_Virtual();
					}else{
						MainActivity.mBlueToothModule.DisconnectBL();			
					}
				}
			}).setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dismiss();
				}//if user cancel button, close dialog 
			});
		}
		
		public void Show(){
			mBuilder.show();
		}
	}
	private SoundPool sound_pool;
	private int sound_beep;
	private VirtualStartClass VirtualClass;
	/**
	 * A single parser is shared by every call to NMEASendEvent; each getter is read only after the
	 * matching Set call returns true.
	 */
	NMEA_Parser np = new NMEA_Parser();
	private String NMEAData = "";
	private String strGGA ="";
	BufferedReader br = null;
	CustomShardPreference shpref = null;
	/**
	 * The latest sentence of each type in the current batch. NMEASendEvent clears GGA, GSA and GST
	 * at its end, while VTG, RMC and ZDA stay until they are overwritten or the virtual dialog
	 * clears them.
	 */
	private String GGAData = "";
	private String GSAData = "";
	private String GSTData = "";
	private String VTGData = "";
	private String RMC_ZDAData = "";
	private String ZDAData = "";
	private double DEFAULT_HDOP = 0.0000;
	private double DEFAULT_VDOP = 0.0000;
	/**
	 * Stays 0.0 in this class; it is added to the configured antenna height, and the sum is
	 * subtracted from both heights.
	 */
	private double ant_height = 0.0000;
	/**
	 * Set once any GST sentence parses, and nothing in this class clears it; after that, batches
	 * without GST leave HDOP and VDOP out of the bundle.
	 */
	public boolean CheckGST = false;
	static boolean threadFlag = false;
	
	public void NMEASendEvent( final String TotalData){
			
			// Sentences are separated by "##". Index 0 is skipped, so any text before the first
			// separator is ignored, and a later sentence of the same type replaces an earlier one.
			String[] splited =TotalData.split("##");
			for(int i = 1 ; i < splited.length ; i++)
			{
				// Tested as substrings in this order, so a piece containing both GGA and another
				// tag counts as GGA.
				if(splited[i].contains("GGA"))
					GGAData = splited[i];
				else if(splited[i].contains("GSA")||splited[i].contains("GSA"))
					GSAData = splited[i];
				else if(splited[i].contains("GST"))
					GSTData = splited[i];
				else if(splited[i].contains("VTG"))
					VTGData = splited[i];
				else if(splited[i].contains("RMC"))
					RMC_ZDAData = splited[i];
				else if(splited[i].contains("ZDA"))
					ZDAData = splited[i];
			}
			
			int Satellites = 0;

			double LAT;
			double LON;
			double ELIPSE;
			double ELEVATION;
			OutDouble outX = new OutDouble(0);
			OutDouble outY = new OutDouble(0);
			OutDouble outZ = new OutDouble(0);
			Bundle bundle = new Bundle();
			if(np.SetGGA(GGAData)) {//gga data find
				
				// Epoch 50 일 경우만 사용하는 부분
				try{
				// For device names matching the checked model strings, anything after the two
				// checksum characters following '*' is cut off; any failure, such as a missing
				// '*', leaves GGAData unchanged.
				if(
						Constants.DEVICE_NAME.split(",")[0].contains("EPOCH 50")||
						Constants.DEVICE_NAME.contains("Epoch 50")
						)	{
					String[] ggas = GGAData.split("\\*");
						GGAData = ggas[0]+"*"+ggas[1].substring(0,2);
		         } 
				}catch(Exception e){
				
				}
				
				strGGA=GGAData+"\r\n";
				
				LAT = np.GGA_GetLat();
				LON = np.GGA_GetLon();
				
				// GGA altitude plus GGA_GetHeight, minus antenna heights: for example 50.0 + 25.0
				// - (0 + 1.8) = 73.2.
				ELIPSE = np.GGA_GetAlt()+np.GGA_GetHeight()
						-(ant_height + Constants.CurrentSettings.getAntennaHeight());
				
				OutDouble geoidOut = new OutDouble(0);
				// The geoid height for this position and the selected model is subtracted from the
				// same sum for ELEVATION, so a geoid height of 24.9 gives 73.2 - 24.9 = 48.3.
				MainActivity.GL.GetWGS84GeoidFromFile(MainActivity.GL.ToDegree(LAT), MainActivity.GL.ToDegree(LON),
						geoidOut, Constants.SelectedGeoidModel);
					
				double geoidH = geoidOut.getValue();
				ELEVATION = np.GGA_GetAlt()+np.GGA_GetHeight()
						-(ant_height + Constants.CurrentSettings.getAntennaHeight())-geoidH;
				
				
				Satellites = np.GGA_GetNbSat();
				
				bundle.putInt("SATELLTES", Satellites);
				bundle.putDouble("LAT", LAT);
				bundle.putDouble("LON", LON);
				bundle.putDouble("ALT", ELEVATION);
				bundle.putDouble("ELE",ELIPSE); 			
				
				
				// Also refreshes the satellite count on the bar directly, independently of the
				// bundle sent to the host.
				setGpsCount(bundle.getInt("SATELLTES"));
				OutDouble OutX = new OutDouble(0),
				OutY = new OutDouble(0), 
				OutZ = new OutDouble(0);
				
				double blat, blon;
				
				blat = MainActivity.GL.ToDegree(LAT);
				blon = MainActivity.GL.ToDegree(LON);
				
						
				// Keeps the uncalibrated WGS84 values, because the projection branch below
				// converts these and then applies the planar calibration instead of the LLH one.
				double
					oriLAT=blat,
					oriLON=blon,
					oriELEVATION=ELEVATION;
				
				if (MainActivity.calibrationApply){
					// applyCalibrationLLH takes longitude first; its x becomes blon, its y blat,
					// and its z replaces ELEVATION.
					Point3d p3d = MainActivity.applyCalibrationLLH(blon, blat, ELEVATION);
					blat = p3d.y;
					blon = p3d.x;
					ELEVATION = p3d.z;
				}

				double convertedLat,convertedLon;
				if(Constants.COORDINATE_VALUE == 12){
					//경위도 좌표
					convertedLat = blon;
					convertedLon = blat;
				}else if(Constants.COORDINATE_VALUE == 13){//Bessel 좌표
					// Converted with height 0; outY feeds convertedLat and outX convertedLon.
					MainActivity.GL.WGS84LLHToBesselLLH(blat, blon, 0,outX, outY, outZ);
					convertedLat = outY.getValue();
					convertedLon = outX.getValue();
				}else{
					// With calibration on, applyCalibration receives (convertedLat, convertedLon,
					// oriELEVATION); its x goes back into convertedLat, its y into convertedLon,
					// and its z replaces ELEVATION.
					MainActivity.GL.WGS84LLHToTM(oriLAT, oriLON, oriELEVATION, OutX, OutY, OutZ);
					convertedLat = OutY.getValue();
					convertedLon = OutX.getValue();
					if (MainActivity.calibrationApply){
						Point3d p3d = MainActivity.applyCalibration(convertedLat, convertedLon, oriELEVATION);
						convertedLat = p3d.x;
						convertedLon = p3d.y;
						ELEVATION = p3d.z;
					}
				}

				// 경위도 좌표는 변환값을, 그 외 좌표는 WGS84 경위도를 도/분/초로 나눈다.
				double dmsLat, dmsLon;
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
					dmsLat = convertedLat;
					dmsLon = convertedLon;
				}else{
					dmsLat = blat;
					dmsLon = blon;
				}

				double d_second_lat = 0;
				double d_second_lon = 0;
				// Splits decimal degrees by truncation: 37.5 gives 37 degrees, 30.0 minutes → 30
				// and 0 seconds. Casting truncates toward zero, so negative input yields negative
				// parts, for example -37.5 gives -37 and -30.
				int i_degree_lat = (int)dmsLat;
				double d_minute_lat = (dmsLat - i_degree_lat) * 60;
				int i_minute_lat = (int)d_minute_lat;
				d_second_lat = (d_minute_lat - i_minute_lat) * 60;
				int i_second_lat = (int)d_second_lat;
				
				int i_degree_lon = (int)dmsLon;
				double d_minute_lon = (dmsLon - i_degree_lon) * 60;
				int i_minute_lon = (int)d_minute_lon;
				d_second_lon = (d_minute_lon - i_minute_lon) * 60;
				int i_second_lon = (int)d_second_lon;

				// DATA1 to DATA3 are display strings: DMS with four-decimal seconds plus ELIPSE
				// for codes 12 and 13; for other codes, convertedLon, convertedLat and ELEVATION
				// with three decimals.
				if(Constants.COORDINATE_VALUE == 12){
					//경위도 좌표
					
					bundle.putString("DATA1", String.valueOf(i_degree_lat)+"˚ "+String.valueOf(i_minute_lat)+"´ "+String.format("%.4f",d_second_lat)+"˝ ");
					bundle.putString("DATA2", String.valueOf(i_degree_lon)+"˚ "+String.valueOf(i_minute_lon)+"´ "+String.format("%.4f",d_second_lon)+"˝ ");

					bundle.putString("DATA3", String.format("%.3f", ELIPSE));
				}else if(Constants.COORDINATE_VALUE == 13){//Bessel 좌표
					
					bundle.putString("DATA1", String.valueOf(i_degree_lat)+"˚ "+String.valueOf(i_minute_lat)+"´ "+String.format("%.4f",d_second_lat)+"˝ ");
					bundle.putString("DATA2", String.valueOf(i_degree_lon)+"˚ "+String.valueOf(i_minute_lon)+"´ "+String.format("%.4f",d_second_lon)+"˝ ");

					bundle.putString("DATA3", String.format("%.3f", ELIPSE));
				}else{
					//좌표 그외
					
					bundle.putString("DATA1", String.format("%.3f", convertedLon));
					bundle.putString("DATA2", String.format("%.3f", convertedLat));
					bundle.putString("DATA3", String.format("%.3f", ELEVATION));
				}
			
				
				// The popup values are pushed only while the popup is showing, so nothing is
				// formatted for it otherwise.
				if(NMEA_InfoAction.isShow) {
					mCallBack.setNMEADataAction(i_degree_lon, i_minute_lon, d_second_lon,
							i_degree_lat, i_minute_lat, d_second_lat, ELIPSE, ELEVATION, convertedLon, convertedLat);
				}

			}
			
			double HACCURACY = 0.0000, VACCURACY = 0.0000;
			// With valid GST the horizontal figure is the root-sum-square of the latitude and
			// longitude errors, so 0.03 and 0.04 give 0.05, and the vertical figure is the height
			// error.
			if(np.SetGST(GSTData)){

				try {
					Fragment NowFragment = MainActivity.getNowFragment();
				double dgstLaterror = np.GST_gstLaterror();
				double dgstLonerror = np.GST_gstLonerror();
				
				if(NowFragment instanceof SurveyStakeOutMapControl){
				
						if(((SurveyStakeOutMapControl) NowFragment).isSurveyNow()){
						
								dgstLaterror = Math.sqrt(dgstLaterror*dgstLaterror + dgstLonerror*dgstLonerror);
						}else{
								dgstLaterror = Math.sqrt(dgstLaterror*dgstLaterror + dgstLonerror*dgstLonerror);
						}
						
					} else {
								dgstLaterror = Math.sqrt(dgstLaterror*dgstLaterror + dgstLonerror*dgstLonerror);	
					}
				
				
				HACCURACY = dgstLaterror;
				
				if(NowFragment instanceof SurveyStakeOutMapControl){
					if(((SurveyStakeOutMapControl) NowFragment).isSurveyNow()){
						VACCURACY = np.GST_gstHeighterror();
					}else{
						VACCURACY = np.GST_gstHeighterror();
					}
				}else{
					VACCURACY = np.GST_gstHeighterror();
				}
				}
				catch(Exception e)
				{
					// If reading the GST values throws, both figures fall back to zero and are
					// then estimated from GSA when it parses.
					Log.i("DOP",e.getMessage());
					HACCURACY = 0.0000;
					VACCURACY = 0.0000;
						Fragment NowFragment = MainActivity.getNowFragment();
						if(np.SetGSA(GSAData)){
							HACCURACY=GetEstAccuracy(np.GSA_GetPdop(),np.GSA_GetVdop(),np.GSA_GetHdop());
							if(NowFragment instanceof SurveyStakeOutMapControl){
								if(((SurveyStakeOutMapControl) NowFragment).isSurveyNow()){
									VACCURACY = np.GSA_GetVdop();
								}else{
									VACCURACY = np.GSA_GetVdop();
								}
							}else{
								VACCURACY = np.GSA_GetVdop();
							}
							
						}
				}
				
				// Marks that GST has been seen, which changes how every later batch without GST
				// fills the bundle.
				CheckGST = true;
				
				bundle.putDouble("HDOP", HACCURACY);
				bundle.putDouble("VDOP", VACCURACY);
				
			}
			else
			{ 				
				
				 // Without valid GST, GSA supplies the estimates. They reach the bundle only if no
				 // GST has ever been parsed; otherwise the bundle has no HDOP or VDOP keys,
				 // although the status check below still uses the local values.
				 Log.i("GSTERR", GSTData);
				 	Fragment NowFragment = MainActivity.getNowFragment();
					if(np.SetGSA(GSAData)){
						
						
						HACCURACY=GetEstAccuracy(np.GSA_GetPdop(),np.GSA_GetVdop(),np.GSA_GetHdop());
						if(NowFragment instanceof SurveyStakeOutMapControl){
								if(((SurveyStakeOutMapControl) NowFragment).isSurveyNow()){
									VACCURACY = np.GSA_GetVdop();
								}else{
									VACCURACY = np.GSA_GetVdop();
								}
						}else{
							VACCURACY = np.GSA_GetVdop();
						}
						
						
					}
							
					if(!CheckGST){
				
			        bundle.putDouble("HDOP", HACCURACY);
				    bundle.putDouble("VDOP", VACCURACY);
					}
			}
			// PDOP comes from GSA whatever path supplied the accuracies.
			if(np.SetGSA(GSAData)){
				bundle.putDouble("PDOP", np.GSA_GetPdop());
			}
			
			
			if(np.SetVTG(VTGData)){
				bundle.putDouble("COURSE", np.VTG_GetTrack());
				bundle.putDouble("SPEED", np.VTG_GetKnots());
			}
			
			if(!RMC_ZDAData.equals(""))
			{
				// Takes the time from RMC and the year, month and day from the ZDA getters, giving
				// a 14-digit yyyyMMddHHmmss string.
				if(np.SetRMC(RMC_ZDAData))
				{
					String time = getTimeLocal(np.RMC_GetrmcUTC());
					bundle.putString("TIME", String.format("%04d", np.ZDA_GetYear()) 
												+ String.format("%02d", np.ZDA_GetMonth()) 
													+ String.format("%02d", np.ZDA_GetDay())
														+ time);
				}
			}
			
			// This block runs after RMC and replaces TIME: with "000000" when no ZDA text is
			// cached, or with the ZDA date and time when it parses; an RMC value survives only
			// when cached ZDA text fails to parse.
			if(!ZDAData.equals(""))
			{
				if(np.SetZDA(ZDAData))
				{
					String time = getTimeLocalString(np.ZDA_GetTime());
					
					bundle.putString("TIME", String.format("%04d", np.ZDA_GetYear()) 
												+ String.format("%02d", np.ZDA_GetMonth()) 
													+ String.format("%02d", np.ZDA_GetDay())
														+time);
				}
			}
			else
				bundle.putString("TIME", "000000");
			String strAllowedDeviation = Constants.CurrentSettings.getmCheckAllowedDeviation();
				try{
					int nQuality = -1;
					// With allowed deviation "y", the icon shows fixed only when GGA quality is 4.
					// Otherwise the accuracies are multiplied by 100 and compared with the
					// thresholds whose use flags are on, so 0.015 becomes 1.5 and passes a
					// threshold of 2; with neither flag on, the icon is left as it was.
					if (strAllowedDeviation.equals("y"))
					{
						nQuality = np.GGA_GetQuality();
						if (nQuality == 4 ){
							setStatusRTK(true);
						}else{
							setStatusRTK(false);
						}
					}else
					{
					
						if (Constants.CurrentSettings.getHorizontalAccuracyUse() && Constants.CurrentSettings.getVerticalAccuracyUse()){

								setStatusRTK((100*HACCURACY) < Constants.CurrentSettings.getHorizontalAccuracy() && (100*VACCURACY) < Constants.CurrentSettings.getVerticalAccuracy());
						}
						else if (Constants.CurrentSettings.getHorizontalAccuracyUse() && !Constants.CurrentSettings.getVerticalAccuracyUse()){
							
								setStatusRTK((100*HACCURACY) < Constants.CurrentSettings.getHorizontalAccuracy());
							
						} 
						else if (Constants.CurrentSettings.getVerticalAccuracyUse()){
								setStatusRTK((100*VACCURACY) < Constants.CurrentSettings.getVerticalAccuracy());
						}
								
					}
					// QA stays -1 unless the quality path above read it from GGA.
					bundle.putInt("QA", nQuality);
					
				}
				catch(Exception es){
					es.getMessage();
				}

	
			
			
			// Clearing these stops a later batch that lacks them from reusing stale sentences.
			GGAData = "";
			GSAData = "";
			GSTData = "";
			
			// The host receives the bundle even when no sentence parsed; it then holds only the
			// keys filled by default, such as TIME.
			mCallBack.sendNMEADatas(bundle);
			
		} 
		
	/**
	 * Only HDOPs affects the result: sqrt((3.04·HDOP)² + 3.57²), minus 2 when HDOP is 2.5 or more.
	 * HDOP 1.0 gives sqrt(9.2416 + 12.7449) ≈ 4.689; HDOP 2.5 gives sqrt(57.76 + 12.7449) ≈ 8.397,
	 * then 6.397.
	 */
	private double GetEstAccuracy(double PDOPs,double VDOPs,double HDOPs) {
		double HACCURACY=0;
		if (HDOPs < 2.5) {
			HACCURACY = Math.sqrt(Math.pow(3.04 * HDOPs, 2) + Math.pow(3.57, 2));

		}else{
			HACCURACY = Math.sqrt(Math.pow(3.04 * HDOPs, 2) + Math.pow(3.57, 2)) - 2;
		}
		return HACCURACY;
				
	} 

	public void setStatusRTK(boolean isFixed){ // 이미지가 바뀔 때만 다시 설정한다.
		if(isFixed)
		{
			// Works only if the tag was set through setActionBarRTK, as the constructor does.
			if(ResidRtKStatus() != R.drawable.actionbar_rtk_good_selector)
			setActionBarRTK(R.drawable.actionbar_rtk_good_selector);
		}
		
		else
		{
			if(ResidRtKStatus() != R.drawable.actionbar_rtk_notgood_selector)
			setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);
		}
	}
	
	/**
	 * A time not starting with "00" is parsed as a number and handed to getTimeLocal. A time
	 * starting with "00" is split here by length instead, because numeric parsing would drop the
	 * leading zeros; any parse error returns "000000".
	 */
	private String getTimeLocalString(String d_time) {
		String ResultTime = "000000";
		try{
			if(d_time.substring(0, 2).equals("00"))
			{
				
			}
			else
			{
				ResultTime = getTimeLocal(Double.valueOf(d_time));
				return ResultTime;
			
			}
		}
		catch(Exception ex)
		{
			return  ResultTime;
			
		}
		String TIME = d_time;
		String Hour, Min, Sec;
		if(TIME.length() == 6) {
			Hour = TIME.substring(0, 2);
			Min = TIME.substring(2, 4);
			Sec = TIME.substring(4, 6);
		} else if(TIME.length() == 5) {
			Hour = TIME.substring(0, 1);
			Min = TIME.substring(1, 3);
			Sec = TIME.substring(3, 5);
		}else if(TIME.length() == 9 || TIME.length() == 10) {
			Hour = TIME.substring(0, 2);
			Min = TIME.substring(2, 4);
			Sec = TIME.substring(4, 6);
		} else {
			return "000000";
		}
		
		int i_Hour = Integer.parseInt(Hour);
		int i_Min = Integer.parseInt(Min);
		int i_Sec = Integer.parseInt(Sec);
		 Calendar cal = Calendar.getInstance();
		 cal.set(Calendar.HOUR_OF_DAY, i_Hour);
		 // Calendar.add rolls into the next day, so the hour wraps: 0 gives 9, and 20 gives 5.
		 // Only the hour is shifted; NMEASendEvent still prefixes the receiver's date.
		 cal.add(Calendar.HOUR_OF_DAY, 9);
		 i_Hour = cal.get(Calendar.HOUR_OF_DAY);
		
		ResultTime = String.format("%02d", i_Hour) + String.format("%02d", i_Min) + String.format("%02d", i_Sec);
		return ResultTime;
	}
	
	
	private String getTimeLocal(double d_time) {
		// Truncates the fraction first, so 123456.78 becomes "123456", then hour 12 + 9 gives
		// "213456". A five-digit value has a one-digit hour, so 93015 gives "183015"; any other
		// length, such as 3015 for 00:30:15, returns "000000".
		String TIME = String.valueOf((int)d_time);
		String Hour, Min, Sec;
		if(TIME.length() == 6) {
			Hour = TIME.substring(0, 2);
			Min = TIME.substring(2, 4);
			Sec = TIME.substring(4, 6);
		} else if(TIME.length() == 5) {
			Hour = TIME.substring(0, 1);
			Min = TIME.substring(1, 3);
			Sec = TIME.substring(3, 5);
		} else {
			return "000000";
		}
		int i_Hour = Integer.parseInt(Hour);
		int i_Min = Integer.parseInt(Min);
		int i_Sec = Integer.parseInt(Sec);
		
		 Calendar cal = Calendar.getInstance();
		 cal.set(Calendar.HOUR_OF_DAY, i_Hour);
		 cal.add(Calendar.HOUR_OF_DAY, 9);
		i_Hour = cal.get(Calendar.HOUR_OF_DAY);
		
		String ResultTime = String.format("%02d", i_Hour) + String.format("%02d", i_Min) + String.format("%02d", i_Sec);
		
		return ResultTime;
	}
	

	/**
	 * Follows the long-press stop path but leaves boolVirtualLocationMode and the RTK icon
	 * untouched; it does nothing when virtual mode is off.
	 */
	public void CloseVirtual()
	{
		if(checkVirtual)
		{
	
			VirtualClass.StopService();
			Constants.Connecttingdevice=true;
			Constants.ConnectedDevice = false;
			Constants.isTotalStation = false;	
			setGpsCount(0);
					
			MainActivity.mCustomActionBar.SetRcvImageVisible(false);
			MainActivity.mCustomActionBar.ChangeDeviceImg(false);
			
			checkVirtual = false;
		}
	}
	
	
	/**
	 * Builds uppercase hex by repeated division, prepending each remainder digit, so 255 gives "F"
	 * and then "FF". Zero returns "0"; a negative input never enters the loop and returns an empty
	 * string.
	 */
	public static String decimal2hex(int d) {
	    String digits = "0123456789ABCDEF";
	    if (d == 0) return "0";
	    String hex = "";
	    while (d > 0) {
	        int digit = d % 16;
	        hex = digits.charAt(digit) + hex;
	        d = d / 16;
	    }
	    return hex;
	}
}
