/*
 * Receives GNSS receiver data over a Bluetooth link and turns it into position, accuracy and time
 * values for the main activity. Raw reads reach mHandler, which sends battery polls and forwards
 * battery replies. It passes NMEA lines through filterNMEA into a shared buffer and, once a full
 * set of sentence types is buffered, parses them with NMEA_Parser. It then converts coordinates
 * through MainActivity.GL and hands a Bundle to the GeoEventListener. The first usable GGA starts
 * VRSClass, whose handlers here write correction bytes back to the link and update the VRS icon,
 * while connection events update Constants flags and action bar icons.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.util.ArrayList;
import java.util.Calendar;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomActionBar;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.QuickAction.NMEA_InfoAction;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

public class BlueToothModule_bak{
	
	/**
	 * Union of TYPE and TYPE2, filled in the constructor; filterNMEA keeps only lines whose first
	 * field contains one of these.
	 */
	ArrayList<String> CHK_TYPE = new ArrayList<String>();
	/**
	 * Sentence types that must all be present in TotalData before any parsing happens.
	 */
	ArrayList<String> TYPE = new ArrayList<String>();
	/**
	 * Types that close a batch: parsing runs once every TYPE entry and at least one of these are
	 * buffered.
	 */
	ArrayList<String> TYPE2 = new ArrayList<String>();
	/**
	 * Holds a trailing line fragment without CRLF between filterNMEA calls; static, so it is
	 * shared by every instance.
	 */
	private static String remainData    = "";
	private static final ArrayList<String> mData = new ArrayList<String>();
	/**
	 * Filtered NMEA text waiting for a complete batch; cleared after each parsed batch.
	 */
	private static String TotalData = "";
	private int sound_beep;
	private SoundPool sound_pool;
	private String mDeviceName          = "";
	public  static boolean checkListUP  = false;
	/**
	 * Set to "name\naddress" in connectDevice, and saved to settings only when the link reaches
	 * the connected state.
	 */
	private String m_deviceinformation;
	private BluetoothChatService mChatService = null;
	NMEA_Parser nmeaParser= new NMEA_Parser();
	
	private String NMEAData = "";
	private String strGGA = "";
	private String GGAData = "";
	private String GSAData = "";
	private String GSTData = "";
	private String VTGData = "";
	/**
	 * One slot for both RMC and ZDA; whichever of the two comes last in a batch wins.
	 */
	private String RMC_ZDAData = "";
	private double DEFAULT_HDOP	=	0;
	private double DEFAULT_VDOP	=	0;
	
	/**
	 * Receiver-specific height offset from ReceiverSet, subtracted together with the configured
	 * antenna height.
	 */
	private double ant_height = 0.0;
	private VRSClass mVrsClass;
	/**
	 * Counts data reads: each of the first 15 reads sends a battery request, and the count wraps
	 * to 0 at 1000 so polling resumes.
	 */
	public static int betteryCount;
	private final MainActivity mActivity; 
	private GeoEventListener mCallBack;
		
	public VRSClass getVRSClass(){
		 return this.mVrsClass;
	 }
	
	public String getGGAData(){
		return strGGA;
	}
	
	public void SetVRSClass(Context context, Handler _mHandler, TextView txtView, Handler _InfoHandler, Handler _VRSHandler){
		this.mVrsClass = new VRSClass(context, _mHandler, txtView, _InfoHandler, _VRSHandler);
	}
	
	 /**
	  * 0 selects the good VRS icon; any other value selects the not-good icon.
	  */
	 public void setStatusVRS(int typevrs){
		 if(typevrs == 0){
			 CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_good_selector);
		 }
		 else{
			 CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_notgood_selector);
		 }
	 }
	
	 /**
	  * Touches the action bar only when the icon would actually change.
	  */
	 public void setStatusRTK(boolean isFixed) {
		 if(isFixed){
			 if(CustomActionBar.ResidRtKStatus() != R.drawable.actionbar_rtk_good_selector)
				 CustomActionBar.setActionBarRTK(R.drawable.actionbar_rtk_good_selector);
		 } else{
			 if(CustomActionBar.ResidRtKStatus() != R.drawable.actionbar_rtk_notgood_selector)
				 CustomActionBar.setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);
		 }
	 }
	 
	 public Handler getVRSHandler(){
		 return this.vrsHandler;
	 }
	 
	 public Handler getVRSCheckVRS_HHandler(){
		 return this.CheckVRS_H;
	 }
	 
	 public Handler getVRSInfoHandlerHandler(){
		 return this.InfoHandler;
	 }
	
	private BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
	public static boolean checkgood = false;
	public static boolean checkError = false;
	public static String VRSCheck;
	/**
	 * Ignores its message and writes a fixed request frame to the link; mHandler calls
	 * handleMessage directly, so the write happens synchronously during the read.
	 */
	public Handler battery = new Handler(){
	    	public void handleMessage(Message msg) {
	    		byte n = (byte)0x99;
	    		byte c = (byte)0xaa;
	    		byte d = 0x4f;
	    		byte battery[] = new byte[] {0x02,0x00,n,0x02,0x0a,c,d,0x03}; 
	    		mChatService.write(battery);
	    	}	
	    };
	    
	    /**
	     * A null message marks VRS as not good; otherwise msg.obj must be a byte array, which is
	     * written unchanged to the receiver.
	     */
	    public Handler vrsHandler = new Handler(){
	    	public void handleMessage(Message msg){
	    		if(msg == null)
	    		{
	    			setStatusVRS(1);
	    		}
	    		else{
	    		byte[] send = (byte[]) msg.obj;
	    		mChatService.write(send);
	    		}
	    	}	
	    };
	    public Boolean CheckVRS = false;
	    /**
	     * Stop signal from VRSClass: stops the service, shows VRS as not good and clears CheckVRS,
	     * so the next GGA with positive latitude starts it again.
	     */
	    public Handler CheckVRS_H = new Handler(){
	    	public void handleMessage(Message msg) { 
	    		if (msg != null) {
					if(msg.obj.toString()=="1"){
						mVrsClass.StopService();
						setStatusVRS(1);
						CheckVRS = false; 
						checkgood = false;
					}
				}
	    	}
	    };
	    /**
	     * Status strings from VRSClass; the success string sets the good icon and toasts once
	     * until checkgood is cleared, and every string is kept in VRSCheck.
	     */
	    public Handler InfoHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				String str = msg.obj.toString();
				if(str != null)
				{
					if("정상".equals(str))
					{
						if(!checkgood){
							setStatusVRS(0);
							Toast.makeText(mActivity, "VRS를 실행 합니다.", 300).show();
							checkgood = true;
						}
					}
					VRSCheck = str;
				}
			}
		};
     /**
      * Dispatches link events by msg.what; reads, connection changes, disconnects and failures
      * each update shared state here.
      */
     private Handler mHandler = new Handler(){
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
				case 1 : // connection state changed
					switch(msg.arg1)
					{
						// arg1 2 marks the link as connecting; 3 marks it connected.
						case 2 :
								Constants.Connecttingdevice = true;
								break;
						case 3 :
								Toast.makeText(mActivity, mDeviceName+" 연결 성공..", Toast.LENGTH_SHORT).show();
									Constants.Connecttingdevice = false;
								Constants.ConnectedDevice = true;
								sound_pool.play(sound_beep, 0.5f, 0.5f, 0, 0, 1.0f);
								
								// Clearing the parsed sentences and VRS flags makes the first GGA
								// on this link start VRS again.
								GGAData ="";
								GSAData ="";
								GSTData ="";
								VTGData ="";
								RMC_ZDAData ="";	
								strGGA ="";
								betteryCount=0;
								checkgood = false;
								setStatusVRS(1);
								CheckVRS = false;
								Constants.CurrentSettings.addBluetoothDevice(m_deviceinformation, true);
								break;
					}
					break;
				case 2 : // data read
						
					byte[] readBuf = (byte[]) msg.obj;
					String readMessage = new String(readBuf, 0, readBuf.length);
					
					if(betteryCount<15)
					{
						battery.handleMessage(msg);
					}
					
					////배터리 계산
					if(readMessage.length()>13)
					{
						// A read with 0x02 at index 0 and 0x03 at index 13 is taken as a battery
						// reply, forwarded as text and not treated as NMEA.
						if(readMessage.charAt(0)==2 && readMessage.charAt(13)==3){
							String rcvbatt = readMessage.toString();
							mCallBack.sendBatteryData(rcvbatt);
							break;
						}	
					}
					
					betteryCount++;	
			    	// After 1000 reads the counter returns to 0, so the next 15 reads poll the
			    	// battery again.
			    	if(betteryCount==1000)
			    	{
			    		betteryCount=0;

			    	}

			    	// filterNMEA returns only complete, accepted lines; a partial last line waits
			    	// in remainData for the next read.
			    	String data = filterNMEA(readMessage,CHK_TYPE);
			    	TotalData += data;
			    	
			    	// wait until every sentence type in TYPE has been received
			    	boolean hasAllTypes = true;
			    	for(String Type : TYPE)
			    	{
			    		if(!TotalData.contains(Type))
			    		{
			    			hasAllTypes = false;
			    			break;
			    		}
			    	}
			    	if(!hasAllTypes)
			    	{
			    		break;
			    	}
			    	
			    	// Parsing starts as soon as any TYPE2 type is present, and the break at its
			    	// end limits it to one batch per read.
			    	for(String Type : TYPE2)
			    	{
			    		if(TotalData.contains(Type))
				    	{
					    	// Removing CRLF and prefixing each "$" with "##" yields one sentence
					    	// per split element; element 0 is text before the first "$", hence i
					    	// starts at 1. E.g. "$GPGGA,a*5C\r\n$GPGSA,b*1E" splits into "",
					    	// "$GPGGA,a*5C", "$GPGSA,b*1E".
					    	TotalData = TotalData.replace("\r\n","");
					    	TotalData = TotalData.replace("$","##$");
					    	String[] splited  = TotalData.split("##");
							for(int i=1;i < splited.length; i++)
					    	{
								// The checksum after "*" is dropped, and a later sentence of the
								// same kind overwrites an earlier one.
								if(splited[i].contains("GGA"))
								{
									GGAData = splited[i].split("\\*")[0];
								}
								else if(splited[i].contains("GSA"))
								{
									GSAData = splited[i].split("\\*")[0];
								}
								else if(splited[i].contains("GST"))
								{
									GSTData = splited[i].split("\\*")[0];
								}
								else if(splited[i].contains("VTG"))
								{
									VTGData = splited[i].split("\\*")[0];
								}
								else if(splited[i].contains("RMC"))
								{
									RMC_ZDAData = splited[i].split("\\*")[0];
								}
								else if(splited[i].contains("ZDA"))
								{
							    	RMC_ZDAData = splited[i].split("\\*")[0];
								}
					    	}
	
								Bundle bundle = new Bundle();	
								// Position values are computed only when GGA parses; accuracy,
								// PDOP, course, speed and time below are added either way.
								if(nmeaParser.SetGGA(GGAData))
								{		
																	try{
																		// For matching device names the GGA text is rebuilt
																		// with two characters after "*"; any exception there
																		// is swallowed and GGAData stays as it is.
																		if(Constants.DEVICE_NAME.split(",")[0].contains("EPOCH 50")||Constants.DEVICE_NAME.contains("Epoch 50"))
																		{
																			String[] ggas = GGAData.split("\\*");
																			GGAData = ggas[0]+"*"+ggas[1].substring(0, 2);
																		}
																	}
																	catch(Exception e)
																	{}
									strGGA = GGAData+"\r\n";
									// CheckVRS makes this fire once per connection or stop cycle,
									// on the first GGA with positive latitude.
									if(CheckVRS == false && nmeaParser.GGA_GetLat() > 0){
										CheckVRS = true;
										mVrsClass.AutoStartService(strGGA);		
										
									}
									mVrsClass.SetGGAData(strGGA + "\r\n");
									double LAT = nmeaParser.GGA_GetLat();
									double LON = nmeaParser.GGA_GetLon();
									// Ellipsoidal height is GGA_GetAlt plus GGA_GetHeight minus
									// both antenna offsets; ELEVATION also subtracts the file
									// geoid value. E.g. 50.0 + 0 - (0.078 + 1.5) = 48.422, and
									// with geoid 25.0 ELEVATION is 23.422.
									double ELIPSE = nmeaParser.GGA_GetAlt()+nmeaParser.GGA_GetHeight() - (ant_height + Constants.CurrentSettings.getAntennaHeight());
									
									OutDouble geoidOutDouble = new OutDouble(0);
									MainActivity.GL.GetWGS84GeoidFromFile(MainActivity.GL.ToDegree(LAT), MainActivity.GL.ToDegree(LON), geoidOutDouble);
									double geoid = geoidOutDouble.getValue();
									
									double ELEVATION = nmeaParser.GGA_GetAlt()+nmeaParser.GGA_GetHeight() - (ant_height + Constants.CurrentSettings.getAntennaHeight())-geoid;

									bundle.putInt("SATELLTES",nmeaParser.GGA_GetNbSat());
									bundle.putDouble("LAT", LAT);
									bundle.putDouble("LON", LON);
									// The geoid-corrected height is stored under "ALT" and the
									// ellipsoidal one under "ELE".
									bundle.putDouble("ALT", ELEVATION);
									bundle.putDouble("ELE", ELIPSE);
									//파싱한 데이터는 여기까지...
									CustomActionBar.setGpsCount(bundle.getInt("SATELLTES"));	
									
									OutDouble outX = new OutDouble(0);
									OutDouble outY= new OutDouble(0);
									OutDouble outZ= new OutDouble(0);
									// The ori values keep the uncalibrated degrees and height for
									// the projected branch, which calibrates after projecting
									// instead.
									double oriLAT = -1;
									double oriLON = -1;
									double oriELEVATION = -1;
									
									LAT     = MainActivity.GL.ToDegree(LAT);
									LON     = MainActivity.GL.ToDegree(LON);
									oriLAT = LAT;
									oriLON = LON;
									oriELEVATION = ELEVATION;
									
									// LLH calibration returns x as longitude, y as latitude and z
									// as height.
									if(MainActivity.calibrationApply){
										Point3d p3d = MainActivity.applyCalibrationLLH(LON, LAT, ELEVATION);
										LAT = p3d.y;
										LON = p3d.x;
										ELEVATION = p3d.z;
									}
									
									double convertedLat;
									double convertedLon;
									// For 12 the degree values are kept with convertedLat holding
									// LON and convertedLon holding LAT; for 13 they are converted
									// to Bessel degrees with height 0.
									if(Constants.COORDINATE_VALUE == 12){
										convertedLat = LON;
										convertedLon = LAT;
									} else if(Constants.COORDINATE_VALUE == 13){
										MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, 0, outX, outY, outZ);
										convertedLat = outY.getValue();
										convertedLon = outX.getValue();
									} else {
										// Projection uses the uncalibrated values; calibration
										// then works on projected values, and its z replaces
										// ELEVATION.
										MainActivity.GL.WGS84LLHToTM(oriLAT, oriLON, oriELEVATION, outX, outY, outZ);
										convertedLat = outY.getValue();
										convertedLon = outX.getValue();
										
										if(MainActivity.calibrationApply){
											
											Point3d p3d = MainActivity.applyCalibration(convertedLat, convertedLon, oriELEVATION);
											convertedLat = p3d.x;
											convertedLon = p3d.y;
											ELEVATION = p3d.z;
										}
									}
									
									int i_degree_lat = 0;
									int i_minute_lat = 0;
									double d_second_lat = 0.0;									
									int i_degree_lon = 0;
									int i_minute_lon = 0;
									double d_second_lon = 0.0;
									
									// Degrees become degrees, minutes and seconds: 37.51 gives 37,
									// then 0.51*60 = 30.6 so 30 minutes, then 0.6*60 = 36 seconds,
									// printed with four decimals.
									if(Constants.COORDINATE_VALUE == 12){
										i_degree_lat = (int)convertedLat;
										i_minute_lat = (int)((convertedLat-(double)(i_degree_lat))*60.f);
										d_second_lat = (((convertedLat-(double)i_degree_lat)*60.f)-(double)i_minute_lat) * 60.f;
										i_degree_lon = (int)convertedLon;
										i_minute_lon = (int)((convertedLon-(double)(i_degree_lon))*60.f);
										d_second_lon = (((convertedLon-(double)i_degree_lon)*60.f)-(double)i_minute_lon) * 60.f;
										bundle.putString("DATA1",String.valueOf(i_degree_lat)+"\u02da "+String.valueOf(i_minute_lat)+"\u00b4 "+String.format("%.4f",(d_second_lat))+"\u02dd ");
										bundle.putString("DATA2",String.valueOf(i_degree_lon)+"\u02da "+String.valueOf(i_minute_lon)+"\u00b4 "+String.format("%.4f",(d_second_lon))+"\u02dd ");
										bundle.putString("DATA3",String.format("%.3f",ELIPSE));
									} else if(Constants.COORDINATE_VALUE == 13){
										i_degree_lat = (int)convertedLat;
										i_minute_lat = (int)((convertedLat-(double)(i_degree_lat))*60.f);
										d_second_lat = (((convertedLat-(double)i_degree_lat)*60.f)-(double)i_minute_lat) * 60.f;
										i_degree_lon = (int)convertedLon;
										i_minute_lon = (int)((convertedLon-(double)(i_degree_lon))*60.f);
										d_second_lon = (((convertedLon-(double)i_degree_lon)*60.f)-(double)i_minute_lon) * 60.f;
										bundle.putString("DATA1",String.valueOf(i_degree_lat)+"\u02da "+String.valueOf(i_minute_lat)+"\u00b4 "+String.format("%.4f",(d_second_lat))+"\u02dd ");
										bundle.putString("DATA2",String.valueOf(i_degree_lon)+"\u02da "+String.valueOf(i_minute_lon)+"\u00b4 "+String.format("%.4f",(d_second_lon))+"\u02dd ");
										bundle.putString("DATA3",String.format("%.3f",ELIPSE));
									} else {
										i_degree_lat = (int)LAT;
										i_minute_lat = (int)((LAT-(double)(i_degree_lat))*60.f);
										d_second_lat = (((LAT-(double)i_degree_lat)*60.f)-(double)i_minute_lat) * 60.f;
										i_degree_lon = (int)LON;
										i_minute_lon = (int)((LON-(double)(i_degree_lon))*60.f);
										d_second_lon = (((LON-(double)i_degree_lon)*60.f)-(double)i_minute_lon) * 60.f;
										bundle.putString("DATA1",String.format("%.3f",convertedLon));
										bundle.putString("DATA2",String.format("%.3f",convertedLat));
										bundle.putString("DATA3",String.format("%.3f",ELEVATION));
									}
									
									// The detailed values go to the callback only while the NMEA
									// info popup reports itself as shown.
									if(NMEA_InfoAction.isShow)
									{	
									mCallBack.setNMEADataAction(i_degree_lon,i_minute_lon,d_second_lon,i_degree_lat,i_minute_lat,d_second_lat, ELIPSE, ELEVATION, 
											convertedLon, convertedLat);	
									}							
								}
	
								double HACCURACY = 0; 
								double VACCURACY = 0;
								// Horizontal accuracy is the root sum of squares of the GST
								// latitude and longitude errors, so 0.03 and 0.04 give 0.05; if
								// reading them throws, GSA values go through GetEstAccuracy. The
								// "HDOP" and "VDOP" keys hold these accuracy values.
								if(nmeaParser.SetGST(GSTData))
								{
									try{
										HACCURACY = Math.sqrt(Math.pow(nmeaParser.GST_gstLaterror(),2.0)+Math.pow(nmeaParser.GST_gstLonerror(), 2.0));
										VACCURACY = nmeaParser.GST_gstHeighterror();
									}catch(Exception e){
										Log.i("DOP",e.getMessage());
										HACCURACY = 0;
										VACCURACY = 0;
										if(nmeaParser.SetGSA(GSAData))
										{
											HACCURACY = GetEstAccuracy(nmeaParser.GSA_GetPdop(), nmeaParser.GSA_GetVdop(), nmeaParser.GSA_GetHdop());
											VACCURACY = nmeaParser.GSA_GetVdop();
										}
									}
									bundle.putDouble("HDOP", HACCURACY);
									bundle.putDouble("VDOP", VACCURACY);
								} else {
									Log.i("GSTERR",GSTData);
								}
								
								if(nmeaParser.SetGSA(GSAData))
								{
									bundle.putDouble("PDOP", nmeaParser.GSA_GetPdop());
								}
								
								if(nmeaParser.SetVTG(VTGData))
								{
									bundle.putDouble("COURSE", nmeaParser.VTG_GetTrack());
									bundle.putDouble("SPEED", nmeaParser.VTG_GetKnots());
								}
								
								if(nmeaParser.SetRMC(RMC_ZDAData))
								{
									String TIME = getTimeLocal(nmeaParser.RMC_GetrmcUTC());
									// "TIME" is yyyyMMdd from the ZDA getters followed by local
									// hhmmss from RMC; with only ZDA the time part is empty, and
									// with neither it is "000000".
									bundle.putString("TIME",String.format("%04d", nmeaParser.ZDA_GetYear()) + String.format("%02d",nmeaParser.ZDA_GetMonth()) + String.format("%02d", nmeaParser.ZDA_GetDay()) + TIME);
								} else if(nmeaParser.SetZDA(RMC_ZDAData)){	
									String TIME = "";
									bundle.putString("TIME",String.format("%04d", nmeaParser.ZDA_GetYear()) + String.format("%02d",nmeaParser.ZDA_GetMonth()) + String.format("%02d", nmeaParser.ZDA_GetDay()) + TIME);
								} else {	
									bundle.putString("TIME","000000");
									Log.i("RMCMSG",RMC_ZDAData);
								}
								
								// Accuracy times 100 is compared with the settings: 0.012 becomes
								// 1.2, and both values must be below their limits for the fixed
								// icon. If GST did not parse, both stay 0 and pass.
								if(100*HACCURACY<Constants.CurrentSettings.getHorizontalAccuracy()){
									if(100*VACCURACY<Constants.CurrentSettings.getVerticalAccuracy()){
										setStatusRTK(true);
									} else{
										setStatusRTK(false);
									}
								} else{
									setStatusRTK(false);
								}
								// Only GGA, GSA and TotalData are cleared; GST, VTG and RMC_ZDA
								// keep their last text into the next batch.
								GGAData ="";
								GSAData ="";
								
								TotalData = "";
								mCallBack.sendNMEADatas(bundle);
								
								break;
				    	}	
			    	}
			    	break;
				case 3 : // data written
					byte[] writeBuf = (byte[]) msg.obj;
					String writeMessage = new String(writeBuf);
					break;
				case 6 : // device disconnected
					Constants.ConnectedDevice   = false;
					Constants.Connecttingdevice = false;
					CustomActionBar.setGpsCount(0);
					setStatusVRS(1);
					setStatusRTK(false);
					
					// The adapter is re-enabled, and an automatic retry through BluetoothEnable
					// runs only outside device-setting and finish modes; in device-setting mode a
					// failure toast appears instead.
					mBTAdapter.enable();
				
					if(!Constants.SetdeviceMode&&!Constants.FinishMode){						
						BluetoothEnable();
					}
					else
					{
						if(!Constants.FinishMode&&Constants.SetdeviceMode){
							
						Toast.makeText(mActivity, mDeviceName+" 연결 실패, 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
						
						}
					}
					break;
				// Same resets as a disconnect, but the VRS and RTK icons are reset only in the
				// retry or device-setting cases.
				case 7 : // connection failed
					Constants.ConnectedDevice   = false;
					Constants.Connecttingdevice = false;
					CustomActionBar.setGpsCount(0);
					mBTAdapter.enable();
					if(!Constants.SetdeviceMode&&!Constants.FinishMode){					

						BluetoothEnable();
						setStatusVRS(1);
						setStatusRTK(false);
					}
					else
					{
						if(!Constants.FinishMode&&Constants.SetdeviceMode){
							
						setStatusVRS(1);
						setStatusRTK(false);
						}
					}
					break;
			}
		}
	};
	
	public Handler getHandler()
	{
		return this.mHandler;
	}
	    
	public static BlueToothModule_bak newInstance(MainActivity _mActivity)
	{
		return new BlueToothModule_bak(_mActivity);
	}
	
	/**
	 * Order matters: the type lists are filled before any read can be filtered, the activity must
	 * implement GeoEventListener or the cast throws ClassCastException, and VRSClass receives this
	 * module's vrsHandler, InfoHandler and CheckVRS_H.
	 */
	public BlueToothModule_bak(MainActivity _mActivity)
	{
		this.mActivity = _mActivity;
		setupChat();
		
		TYPE.add("GGA");
		TYPE.add("GSA");
		TYPE.add("GST");
		TYPE.add("VTG");
		
		TYPE2.add("RMC");
		TYPE2.add("ZDA");
		
		CHK_TYPE.addAll(TYPE);
		CHK_TYPE.addAll(TYPE2);
		this.blueToothConnectedSuccessSoundPlay();
		
		mCallBack  = (GeoEventListener)mActivity;
		this.betteryCount=0;
		mVrsClass = new VRSClass(this.mActivity, vrsHandler,null,InfoHandler,CheckVRS_H);
	}
	
	public void setDeviceName(String _deviceName)
	{
		this.mDeviceName = _deviceName;
	}
	
	/**
	 * True when the name contains any of the three model substrings.
	 */
	private boolean CheckSupportDevice(String str_devicename)
	{
		return ((str_devicename.contains("PM700")||(str_devicename.contains("R4-3"))||(str_devicename.contains("EPOCH 50")))!=false) ? true : false;
	}
	
	/**
	 * With the adapter off, this asks the user through the system enable request with code 4;
	 * otherwise it calls onActivityResult with code 4 and RESULT_OK directly, so both paths end in
	 * the same activity handler.
	 */
	public void BluetoothEnable()
	{
		if(!mBTAdapter.isEnabled())
		{
			Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			mActivity.startActivityForResult(enableIntent, 4);
		} else {
			mActivity.onActivityResult(4, Activity.RESULT_OK, null);
		}
	}
	
	/**
	 * Returns true only if the name passes CheckSupportDevice, the adapter is on, and there are
	 * saved devices or device-setting mode is on. With the adapter off it only starts enabling and
	 * returns false, and an existing connection is stopped before reconnecting.
	 */
	public boolean connectDevice(String _DeviceName,String _DeviceAddress)
	{
		boolean re = false;
		
		if(!CheckSupportDevice(_DeviceName))
			Toast.makeText(mActivity, mActivity.getString(R.string.Notsupported_Device), Toast.LENGTH_LONG).show();
		else
		{
		if(!mBTAdapter.isEnabled())
			this.BluetoothEnable();
		else {
			
			ArrayList<String> arr_devicelist = Constants.CurrentSettings.getBluetoothDevices();
			
			if(arr_devicelist.size()!=0 || Constants.SetdeviceMode)
			{ 
				ant_height = ReceiverSet(_DeviceName);
				m_deviceinformation = _DeviceName+"\n"+_DeviceAddress;
				Constants.DEVICE_NAME = _DeviceName;
				BluetoothDevice device = mBTAdapter.getRemoteDevice(_DeviceAddress);
								
				if(Constants.ConnectedDevice)
				{
					mChatService.stop();
					mChatService.connect(device,false);
				}
				else
				{
					mChatService.connect(device,false);
				}
				
				setDeviceName(_DeviceName);
				
				re = true;
			}
				
		}
		}
		
		return re;
	}
	
	/**
	 * Checks run in order and the first match wins; a name matching none gives 0.
	 */
	public double ReceiverSet(String Setname)
	{
		double set_antheight = 0;
		if(Setname.contains("EPOCH50") || Setname.contains("Epoch50") || Setname.contains("EPOCH 50") || Setname.contains("Epoch 50"))
		{
			set_antheight = 0.115;
		}
		else if(Setname.contains("700"))
		{
			set_antheight = 0.078;
		}
		else if(Setname.contains("R4") || Setname.contains("R6"))
		{
			set_antheight = 0.0649;
		}
		return set_antheight;
	}

	/**
	 * d_time is UTC hhmmss. A 5-digit integer part means a one-digit hour, e.g. 13045.0 gives
	 * 1:30:45 and the result "103045". Shorter values are zero-padded to six digits, so hour 00 is kept.
	 */
	private String getTimeLocal(double d_time)
	{
		// "%06d" pads to six digits, so 93045.0 becomes "093045".
		String TIME = String.format("%06d", (int)d_time);
		String Hour = "";
		String Min = "";
		String Sec = "";
		String ResultTime="";
		
		if(TIME.length()==6)
		{
			Hour = TIME.substring(0, 2);
			Min = TIME.substring(2, 4);
			Sec = TIME.substring(4, 6);
		} else if(TIME.length()==5)
		{
			Hour = TIME.substring(0, 1);
			Min = TIME.substring(1, 3);
			Sec = TIME.substring(3, 5);
		} else
		{
			return "000000";
		}
		
		int i_Hour = Integer.parseInt(Hour);
		int i_Min = Integer.parseInt(Min);
		int i_Sec = Integer.parseInt(Sec);
		
		// shift the UTC hour by +9 hours
		Calendar cal = Calendar.getInstance();
		// Only the hour is set and 9 hours are added through Calendar, which wraps past midnight:
		// UTC 20 gives 05, and minutes and seconds pass through unchanged.
		cal.set(Calendar.HOUR_OF_DAY, i_Hour);
		cal.add(Calendar.HOUR_OF_DAY, +9);
		i_Hour = cal.get(Calendar.HOUR_OF_DAY);
		ResultTime = String.format("%02d", i_Hour) + String.format("%02d", i_Min) + String.format("%02d", i_Sec);
		
		return ResultTime;
	}
	
	/**
	 * Projects (yy, xx, zz) to TM, then converts p3d's own x and y back to WGS84 and returns only
	 * x and y from that step; z keeps whatever Point3d starts with.
	 */
	public Point3d applyCalibration(double xx, double yy, double zz){
		
		
		Point3d p3d = new Point3d();
		
		OutDouble outx = new OutDouble(0);
		OutDouble outy = new OutDouble(0);
		OutDouble outz = new OutDouble(0);
		
		Constants.CurrentSettings.getCoordSystem();
		Constants.CurrentSettings.getZone();
		
		MainActivity.GL.WGS84LLHToTM(yy, xx, zz, outy, outx, outz);
		
		double foux,fouy;
		
		foux = outx.getValue();
		fouy = outy.getValue();
		
		OutDouble outx1;
		OutDouble outy1;
		OutDouble outz1;
		
		outx1 = new OutDouble(0);
		outy1 = new OutDouble(0);
		outz1 = new OutDouble(0);
		
			MainActivity.GL.TMToWGS84LLH(p3d.y,p3d.x, zz,outy1,outx1,outz1);
		
		p3d.x = outx1.getValue();
		p3d.y = outy1.getValue();
		
		return p3d;
	}
	
	private String filterNMEA(String data,ArrayList<String> msgType)
	{
		// The leftover fragment from the previous read is prepended, so a sentence split across
		// reads is joined again.
		String s_data = remainData.trim() + data;
		remainData = "";
		
		String str = "";
		int i=0;
		
		String[] mSplit = s_data.split("\r\n");
		String tmp;
		String tmp_str;
		
		for(i=0;i<mSplit.length;i++)
		{
			str = mSplit[i];
			
			// If the data does not end with CRLF, the last piece is incomplete and is saved for
			// the next call; otherwise CRLF is put back on it.
			if(i==(mSplit.length-1))
			{
				if(!s_data.endsWith("\r\n"))
				{
					remainData = str;
					break;
				} else {
					str += "\r\n";
				}
			}
			else
				str += "\r\n";
			
			for(int j=0;j<msgType.size();j++)
			{
				tmp = msgType.get(j);
				tmp_str = "";
				tmp_str = str;
				// Only the first comma field is tested: it must contain "$" and the type, so
				// "$GPGGA" matches GGA. A line matching several types is appended once per match.
				String[] tmp_array  = tmp_str.split(",");
				if(tmp_array.length > 0)
				{
					tmp_str = tmp_array[0];
					
					if(tmp_str.contains("$"))
					{	
						if(tmp_str.contains(tmp))
						{
							mData.add(str);
						}
					}
				}
			}
		}
		
		// mData is static and cleared after joining, so it only carries lines within one call.
		if(mData.size()>0)
		{
			String temp = "";
			
			for(String s : mData)
			{
				temp += s;
			}
			
			mData.clear();
			
			return temp;
		}
		else
			return "";
	}
	
	/**
	 * Only HDOP enters the formula: HDOP 1.0 gives sqrt(3.04² + 3.57²) ≈ 4.689, and from 2.5 up 2
	 * is subtracted, so HDOP 3.0 gives about 9.794 - 2 = 7.794.
	 */
	private double GetEstAccuracy(double PDOPs,double VDOPs, double HDOPs)
	{
		double result = 0.0d;
		
		if(HDOPs < 2.5d){
			result = Math.sqrt(Math.pow((3.04*HDOPs),2.0)+Math.pow(3.57,2.0));
		} else{
			result = Math.sqrt(Math.pow((3.04*HDOPs),2.0)+Math.pow(3.57,2.0)) - 2.0;
		}
		
		return result;
	}
	
	private void setupChat()
	{
	}
    
    public BluetoothAdapter getBlueToothAdapter()
    {
    	return this.mBTAdapter;
    }
    
    public BluetoothChatService getBluetoothChatService()
    {
    	return this.mChatService;
    }
    
    private void blueToothConnectedSuccessSoundPlay()
    {
    	// The pool allows up to 5 streams on the alarm stream, and the loaded sound id is played
    	// when the link reaches the connected state.
    	sound_pool = new SoundPool(5, AudioManager.STREAM_ALARM, 1);
    	sound_beep = sound_pool.load(mActivity, R.raw.connected, 1);
    }

}
