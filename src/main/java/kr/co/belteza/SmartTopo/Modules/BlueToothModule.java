package kr.co.belteza.SmartTopo.Modules;

import UserObject.DatabaseHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import solleNor.OutDouble;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomActionBar;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Config.DeviceConfigFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.QuickAction.NMEA_InfoAction;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.RightMenuFragment;
import kr.co.belteza.SmartTopo.SettingValue.Ntrip;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.TotalStation.BasicMenu_Fragment;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationConfigListener;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationControlTool;

import welvavex.jssi.android.communicators.BluetoothCommunicator;
import welvavex.jssi.android.communicators.TCPCommunicator;
import welvavex.jssi.components.core.format.Units;
import welvavex.jssi.connection.ConnectionParameterType;
import welvavex.jssi.connection.ConnectionSettings;
import welvavex.jssi.connection.ConnectionState;
import welvavex.jssi.connection.ConnectionStateChangedEvent;
import welvavex.jssi.connection.ConnectionType;
import welvavex.jssi.connection.ICommunicator;
import welvavex.jssi.connection.IConnectionParameter;
import welvavex.jssi.connection.IConnectionParameterExternalSettings;
import welvavex.jssi.connection.IConnectionStateChangedListener;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.positioning.SsiPositioning;
import welvavex.jssi.driver.proxydriver.interfaces.gnss.rtk.SsiRTKSurvey;
import welvavex.jssi.driver.proxydriver.interfaces.power.SsiPower;
import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.AsyncResult;
import welvavex.jssi.interfaces.DisconnectMode;
import welvavex.jssi.interfaces.IDriver;
import welvavex.jssi.interfaces.IDriverInformation;
import welvavex.jssi.interfaces.ISsiInterface;
import welvavex.jssi.interfaces.SsiException;
import welvavex.jssi.interfaces.SsiInterfaceType;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationContainer;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IPositionListener;
import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameter;
import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameterMotionState;
import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameterRate;
import welvavex.jssi.interfaces.gnss.positioning.MotionState;
import welvavex.jssi.interfaces.gnss.positioning.PositionRate;
import welvavex.jssi.interfaces.gnss.positioning.PositioningObservationEvent;
import welvavex.jssi.interfaces.gnss.positioning.PositioningParameterType;
import welvavex.jssi.interfaces.gnss.positioning.PositioningSettings;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataFormat;
import welvavex.jssi.interfaces.gnss.rtk.CorrectionDataSourceType;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSource;
import welvavex.jssi.interfaces.gnss.rtk.ICorrectionDataSourceNTRIPSettings;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameter;
import welvavex.jssi.interfaces.gnss.rtk.ILinkParameterControllerInternetSettings;
import welvavex.jssi.interfaces.gnss.rtk.IMountPointRequestCallback;
import welvavex.jssi.interfaces.gnss.rtk.IRTKFeature;
import welvavex.jssi.interfaces.gnss.rtk.LinkParameterType;
import welvavex.jssi.interfaces.gnss.rtk.MountPointRequestedEvent;
import welvavex.jssi.interfaces.gnss.rtk.SurveySettings;
import welvavex.jssi.interfaces.power.IBattery;
import welvavex.jssi.interfaces.power.IPowerSource;
import welvavex.jssi.interfaces.totalstation.observations.MeasurementSettings;
import welvavex.jssi.interfaces.totalstation.targets.IDirectReflexTarget;
import welvavex.jssi.interfaces.totalstation.targets.IPrismAdvancedTarget;
import welvavex.jssi.interfaces.totalstation.targets.ISsiTargets;
import welvavex.jssi.interfaces.totalstation.targets.ITarget;

@SuppressWarnings("deprecation")
public class BlueToothModule {

	private final MainActivity mActivity;
	private VRSClass mVrsClass;
	private BluetoothAdapter mBTAdapter = BluetoothAdapter.getDefaultAdapter();
	ISsiInterface feature = null;
	ISsiInterface vrsFeature = null;
	public static Handler GPScount;
	Handler tpsdkHandler = null;
	public Boolean CheckVRS = false;
	public boolean ConnectDevicecount = false;
	public ILinkParameter linkparam;
	public ICorrectionDataSource corrdata;
	public IPrismAdvancedTarget iPrismAdvancedTarget;
	public IDirectReflexTarget iDirectReflexTarget;
	ArrayList<String> CHK_TYPE = new ArrayList<String>();
	ArrayList<String> TYPE = new ArrayList<String>();
	ArrayList<String> TYPE2 = new ArrayList<String>();
	public static String VRSCheck;
	public static boolean checkgood=false;
	public static boolean checkError=false;
	public static boolean boolSP60NMEA = false;
	public static boolean checkListUP;
	public static String DRIVER_UUID = "Driver_UUID";
	public static boolean VRS_SDK = false;
	public static String InfoTP_vRS ="";
	public UUID DriverUUID;
	private static String remainData = "";
	private static TotalStationControlTool mTotalStationDataTool;
	public static int GetCount=0;
	private static final ArrayList<String> mData = new ArrayList<String>();
	private static String TotalData = "";
	private String m_deviceinformation;
	private String mDeviceName = "";
	private BluetoothChatService mChatService = null;
	NMEA_Parser np = new NMEA_Parser();

	private String NMEAData = "";
	private String strGGA = "";
	private String GGAData = "";
	private String GSAData = "";
	private String GSTData = "";
	private String VTGData = "";
	private String RMC_ZDAData = "";
	private String ZDAData = "";

	private double DEFAULT_HDOP = 0.0;
	private double DEFAULT_VDOP = 0.0;
	private double ant_height = 0.0;
	public IPositioningParameter positioningParameter;
	public MotionState motionState;
	public PositionRate positionRate;
	public SsiPositioning startPositioning;
	private PositioningSettings positioningSettings;
	private SoundPool sound_pool;
	private int sound_beep;
	protected LinkParameterType linkParameterType;
	protected CorrectionDataSourceType correctionDataSourceType;
	private ILinkParameter linkParameter;
	private ICorrectionDataSource correctionDataSource;

	private View settingsView;
	private View linkParameterView;
	private View correctionDataSourceView;

	private SurveySettings surveySettings;

	private ITarget currentTarget;

	private ISsiTargets targets;
	MeasurementSettings measurementSettings;
	public Timer CheckSDK_ConnectTimer;
	int nRTKFlowCount = 0;
	boolean boolRTKState = true;
	BluetoothDevice device_test;
	private int checkDevicecount = 2;

	CustomShardPreference shpref = null;
	int	nWriteCount = 0;
	String strFilePath = "";
	boolean CheckGST =false;
	int countTime = 0;
	int VRSCheckCount = 0;

	private CountDownTimer _timer;

	public static int betteryCount;

	private GeoEventListener mCallBack;

	private IDriver loadRSeriesDriver() {
		IDriver driver = null;
		try {
			String rSeriesDriverLibraryName = "Welvavex.Ssi.Driver.CarpoBased.Driver.RSeries";

			// Load the driver
			Constants.driverManager.loadDriver(rSeriesDriverLibraryName);
			driver = (IDriver) Constants.driverManager.getLoadedDrivers().get(0);
		} catch (Exception ex) {
		}
		return driver;
	}


   private IDriver loadSP60SeriesDriver() {
	  IDriver driver = null;
	  try 
	  {
		 String rSeriesDriverLibraryName = "Welvavex.Ssi.Driver.CarpoBased.Driver.SP80";
	
		 // Load the driver
		 Constants.driverManager.loadDriver(rSeriesDriverLibraryName);
		 driver = (IDriver) Constants.driverManager.getLoadedDrivers().get(0);
	  } catch (Exception ex) {
	  }
	  return driver ;
   }

	public void conectSensorSsiPositioning() {
		feature = null;
		feature = Constants.Sensor
				.getInterface(SsiInterfaceType.SsiPositioning);
		IPositioningParameterMotionState parameterMotionState = (IPositioningParameterMotionState) ((SsiPositioning) feature)
				.createPositioningParameter(PositioningParameterType.MotionState);
		IPositioningParameterRate parameterRate = (IPositioningParameterRate) ((SsiPositioning) feature)
				.createPositioningParameter(PositioningParameterType.PositionRate);
		positioningSettings = new PositioningSettings();
		parameterMotionState.setState(MotionState.Roving);
		parameterRate.setRate(PositionRate.OneHz);
		positioningSettings.add(parameterMotionState);
		positioningSettings.add(parameterRate);
	}

	private AsyncCallback<Void> onConnectCompleted = new AsyncCallback<Void>() {
		@Override
		public void onResult(AsyncResult<Void> result) {
			// Check if we are connected
			if (ConnectionState.Connected == Constants.Sensor.getConnectionState()) {
				try {
					Constants.SDKFirstConnect = false;
					result.getResult();
					
					if (Constants.deviceNumber ==101 || Constants.deviceNumber ==102 )
					{
						Constants.isTotalStation =false;
						// Set Positioning Interface
						conectSensorSsiPositioning();
	
						// Register Position Listener
						((SsiPositioning) feature).addPositionListener(onPositioningListener);
						// Start Position Observation
						((SsiPositioning) feature).startPositioning(positioningSettings);
						Constants.CurrentSettings.addBluetoothDevice(m_deviceinformation, true);
						try {
							HashMap<String, String> wherelist = new HashMap<String, String>();
							wherelist.put("device", Constants._Device);
	
							HashMap<String, Object> datalist = new HashMap<String, Object>();
							datalist.put("lastdevice", m_deviceinformation);
							DatabaseHelper.updateTable("SmartTopoDB", datalist,	wherelist);
						} catch (Exception ex) {
						}
						sound_pool.play(sound_beep, 0.5f, 0.5f, 0, 0, 1.0f);
						Constants.TP_SDK_use = true;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else if (ConnectionState.Disconnected == Constants.Sensor.getConnectionState()&& !Constants.SDKFirstConnect) {
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				BluetoothEnable();
			}
		}
	};

	private IPositionListener onPositioningListener = new IPositionListener() {
		@Override
		public void onPostitionObservation(
				final PositioningObservationEvent evt) {
			GNSSObservationContainer obsContainer = null;
			try {
				obsContainer = evt.getObservationContainer();
			} catch (SsiException ex) {
				ex.printStackTrace();
			}
			updateObservationTable(obsContainer);
		}
	};

	private IConnectionStateChangedListener onConnectionStateChanged = new IConnectionStateChangedListener() {

		@Override
		public void connectionStateChanged(
				ConnectionStateChangedEvent eventArgs) {
			final ConnectionState state = eventArgs.getConnectionState();

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					switch (state) {
						case Connected:
						{
							try {
								Constants.SDKFirstConnect = true;
								blueToothConnectedSuccessSoundPlay();
								Toast.makeText(mActivity,mDeviceName + " "+ mActivity.getResources().getString(R.string.Succeed_connection),Toast.LENGTH_SHORT).show();
								Constants.ConnectedDevice = true;
								checkReceiver_DOWN = false;
		
								try {
									connectDlg.dismiss();
								} catch (Exception e) {
								}
		
								MainActivity.mCustomActionBar.ChangeDeviceImg(true);
								MainActivity.mCustomActionBar.SetRcvImageVisible(true);
							} catch (Exception ex) {
							}
							break;
		
						}
						case Connecting:
							try {
								Toast.makeText(mActivity,mDeviceName + " "+ mActivity.getResources().getString(R.string.CONNECTING),Toast.LENGTH_SHORT).show();
							} catch (Exception ex) {
							}
							break;
						case Disconnected:
						{
		
							try {
								connectDlg.dismiss();
							} catch (Exception ex) {
	
							}
	
							try {
								Constants.ConnectedDevice = false;
								MainActivity.mCustomActionBar.ChangeDeviceImg(false);
								setStatusVRS(1);
								setStatusRTK(false);
	
								Message Ms = new Message();
								Ms.obj = "0";
								GPScount.sendMessage(Ms);
								GetCount = 0;
								MainActivity.mCustomActionBar.SetRcvImageVisible(false);
	
								if(checkReceiver_DOWN)
									checkReceiver_DOWN = false;

								if (Constants.boolVirtualLocationMode) {
									MainActivity.mCustomActionBar.SetRcvImageVisible(false);
									MainActivity.mCustomActionBar.ChangeDeviceImg(true);
									Constants.ConnectedDevice = true;
								}
							} catch (Exception ex) {

							}
	
							break;
						}
						case Disconnecting:
							try {
								connectDlg.dismiss();
							} catch (Exception e) {	

							}
	
							if(!Constants.SDKFirstConnect)
							{
								try {
									Thread.sleep(2000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								BluetoothEnable();
							}
							break;
						case LinkDown:
						{
							try {
								connectDlg.dismiss();
							} catch (Exception e) {

							}
	
							try 
							{
								TP_SDK_Disconnect();
								BluetoothEnable();
	
							} catch (Exception e) {
							}
							break;
						}
						default:
							break;
					}
				}
			});
		}
	};

	private AsyncCallback<Void> onDisconnectCompleted = new AsyncCallback<Void>() {
		@Override
		public void onResult(AsyncResult<Void> result) {
			try {
				result.getResult();
				Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);
			} catch (Exception ex) {
			}
		}
	};

	IMountPointRequestCallback mountPointRe = new IMountPointRequestCallback() {
		@Override
		public String selectMountPoint(MountPointRequestedEvent mountPointRequestedEvent) {
			MountPointRequestedEvent finalMountPointRequestedEvent = mountPointRequestedEvent;
			Collection<String> mountPointList = finalMountPointRequestedEvent.getMountPointList();
			mCallBack.SDKListUP(mountPointList);

			return "";
		}

	};

	public void linkparam()

	{
		ILinkParameterControllerInternetSettings internetSettings = (ILinkParameterControllerInternetSettings) this.linkParameter;
		internetSettings.setCommunicator(new TCPCommunicator(mActivity));
	}

	public void corrdata()

	{
		Ntrip info = Constants.CurrentSettings.getNtripInfo();

		String user = info.getId();
		String PW = info.getPassword();
		String IP = info.getAddress();
		String point = info.getMountpoint();
		int Port = Integer.parseInt(info.getPort());

		ICorrectionDataSourceNTRIPSettings internetSettings = (ICorrectionDataSourceNTRIPSettings) this.correctionDataSource;
		internetSettings.setMountPoint(point);
		internetSettings.setDataFormat(CorrectionDataFormat.CMRVRS);
		internetSettings.setPassword(PW);
		internetSettings.setServerAddress(IP);
		internetSettings.setUser(user);
		internetSettings.setServerPort(Port);
	}

	boolean checkState = false;
	boolean checkVRSInfo = false;
	boolean checkSoulu = false;

	public void VRSMountList() {
		try {
			ISsiInterface vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
			linkParameter = ((SsiRTKSurvey) vrsFeature).createLinkParameter(LinkParameterType.ControllerInternet);
			correctionDataSource = ((SsiRTKSurvey) vrsFeature).createCorrectionDataSource(CorrectionDataSourceType.NTRIP);

			linkparam();

			Ntrip info = Constants.CurrentSettings.getNtripInfo();

			String user = info.getId();
			String PW = info.getPassword();
			String IP = info.getAddress();
			String point = info.getMountpoint();
			int Port = Integer.parseInt(info.getPort());

			ICorrectionDataSourceNTRIPSettings internetSettings = (ICorrectionDataSourceNTRIPSettings) this.correctionDataSource;
			internetSettings.setDataFormat(CorrectionDataFormat.CMRVRS);
			internetSettings.setPassword(PW);
			internetSettings.setServerAddress(IP);
			internetSettings.setMountPointRequestCallback(mountPointRe);
			internetSettings.setServerPort(Port);

			surveySettings = new SurveySettings(linkParameter, correctionDataSource, getRTKFeatures());

			((SsiRTKSurvey) vrsFeature).beginStartSurvey(surveySettings, new AsyncCallback<Void>() {
				@Override
				public void onResult(AsyncResult<Void> result) {
					try {
						result.getResult();

					} catch (Exception ex) {
						ex.printStackTrace();
						CancelVRS();
						VRSStart();
					}
				}
			});
		} catch (Exception e) {
		}
	}

	public void CancelVRS() {
		try {
			((SsiRTKSurvey) vrsFeature).beginCancelStartSurvey(new AsyncCallback<Void>() {
				@Override
				public void onResult(AsyncResult<Void> result) {
					try {
						result.getResult();

					} catch (Exception ex) {

					}
				}
			});
		} catch (Exception e) {
		}
	}

	public void VRSStart() {
		try {
			VRS_SDK = false;
			Constants.SDKVRSUSE =false;
			ISsiInterface vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
			linkParameter = ((SsiRTKSurvey) vrsFeature).createLinkParameter(LinkParameterType.ControllerInternet);
			correctionDataSource = ((SsiRTKSurvey) vrsFeature).createCorrectionDataSource(CorrectionDataSourceType.NTRIP);

			linkparam();
			corrdata();

			surveySettings = new SurveySettings(linkParameter, correctionDataSource, getRTKFeatures());
			((SsiRTKSurvey) vrsFeature).beginStartSurvey(surveySettings, new AsyncCallback<Void>() {
				@Override
				public void onResult(AsyncResult<Void> result) {
					try {
						result.getResult();
						checkgood = true;
						VRSCheckCount=1;
						mCallBack.CheckVrsViewGood();

					} catch (Exception ex) {
						ex.printStackTrace();
						VRS_SDK = true;

						TP_SDK_VRSINFO(ex.getMessage());

					}
				}
			});
		} catch (Exception e) {
		}
	}

	public void VRSStop() {
		try {
			VRS_SDK = false;
			ISsiInterface vrsFeature = Constants.Sensor.getInterface(SsiInterfaceType.SsiRTKSurvey);
			String State = ((SsiRTKSurvey) vrsFeature).getSurveyState().toString();

			if (State == "Running" || State == "Starting" || State == "LinkDown") {
				((SsiRTKSurvey) vrsFeature).beginEndSurvey(new AsyncCallback<Void>() {
					@Override
					public void onResult(AsyncResult<Void> result) {
						try {
							result.getResult();
							mCallBack.CheckVrsView();
							TP_SDK_VRSINFO("RadioLinkDown");
							Message Ms = new Message();
							Ms.obj = "1";
							ChangeVRS_SDK.sendMessage(Ms);
							checkgood = false;
							Constants.SDKVRSUSE =false;
							VRSCheckCount=0;

						} catch (Exception ex) {

							Constants.SDKVRSUSE =false;
						}
					}
				});
			}
		} catch (Exception e) {
		}
	}

	public static Handler SetSInfo;

	public void TP_SDK_VRSINFO(String Message) {
		
		if (Message.contains("RadioLinkDown")) {

			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_NoT);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_NoT);
			Message Ms1 = new Message();
			Ms1.obj = "1";
			ChangeVRS_SDK.sendMessage(Ms1);

		} else if (Message.contains("NoBaseStation") || Message.contains("LowRoverSVSignalStrength")) {

			Message Ms1 = new Message();
			Ms1.obj = "0";
			ChangeVRS_SDK.sendMessage(Ms1);

		} else if (Message.contains("NewBaseStationDetectedWait")) {
			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_GOOD);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_GOOD);
			checkgood = true;
			Message Ms1 = new Message();
			Ms1.obj = "0";
			VRS_SDK = true;
			ChangeVRS_SDK.sendMessage(Ms1);
		} else if (Message.contains("Controller NTRIP Connection failed. (EN_FAILED_TO_LOGIN_NTRIP: Wrong login for NTRIP")) {
			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_PW_IDERROR);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_PW_IDERROR);
			Message Ms1 = new Message();
			Ms1.obj = "1";
			ChangeVRS_SDK.sendMessage(Ms1);
		} else if (Message
				.contains("Controller NTRIP Connection failed. (EN_FAILED_TO_USE_MOUNTPOINT: Wrong mount point for NTRIP")) {
			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_MountPoint_ERROR);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_MountPoint_ERROR);
			Message Ms1 = new Message();
			Ms1.obj = "1";
			ChangeVRS_SDK.sendMessage(Ms1);
		} else if (Message.contains("Controller NTRIP Connection failed. (EN_DRIVER_ERROR: Internal driver error")) {
			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_IP_ERROR);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_IP_ERROR);
			Message Ms1 = new Message();
			Ms1.obj = "1";
			ChangeVRS_SDK.sendMessage(Ms1);
		} else if (Message.contains("Error")) {
			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_EX);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_EX);

		}else if(Message.contains("not connect"))
		{
			Constants.Infomation_VRS = mActivity.getString(R.string.TP_VRS_SET_ERROR);
			InfoTP_vRS = mActivity.getString(R.string.TP_VRS_SET_ERROR);
			Message Ms1 = new Message();
			Ms1.obj = "1";
			ChangeVRS_SDK.sendMessage(Ms1);
		}
		 try {
		 Message Ms = new Message();
		Ms.obj = InfoTP_vRS;
		SetSInfo.sendMessage(Ms);
		 } catch (Exception ex) {
			 
		 }

	}

	public String GetMonth(String M) {
		String Month = null;

		if (M.equals("Jan")) {
			Month = "01";
		} else if (M.equals("Feb")) {
			Month = "02";
		} else if (M.equals("Mar")) {
			Month = "03";
		} else if (M.equals("Apr")) {
			Month = "04";
		} else if (M.equals("May")) {
			Month = "05";
		} else if (M.equals("Jun")) {
			Month = "06";
		} else if (M.equals("Jul")) {
			Month = "07";
		} else if (M.equals("Aug")) {
			Month = "08";
		} else if (M.equals("Sep")) {
			Month = "09";
		} else if (M.equals("Oct")) {
			Month = "10";
		} else if (M.equals("Nov")) {
			Month = "11";
		} else if (M.equals("Dec")) {
			Month = "12";
		}
		return Month;
	}

	protected List<IRTKFeature> getRTKFeatures() {
		List<IRTKFeature> rtkFeatures = new ArrayList<IRTKFeature>();
		return rtkFeatures;
	}

	public double RadianToDegree(double rad) {
		return (rad * 180d) / Math.PI;
	}

	public void connectTPSDK(BluetoothDevice device) {

		ArrayList<IConnectionParameter> connectionParameters = new ArrayList<IConnectionParameter>();
		ICommunicator btCommunicator = new BluetoothCommunicator(device,mActivity);
		IConnectionParameterExternalSettings btSetting = (IConnectionParameterExternalSettings) Constants.Sensor.createConnectionParameter(ConnectionParameterType.BluetoothSettings);
		btSetting.setCommunicator(btCommunicator);
		connectionParameters.add(btSetting);
		connect(new ConnectionSettings(ConnectionType.Bluetooth,connectionParameters));
	}

	private void connect(ConnectionSettings connectionSettings) {
		Constants.Sensor.addConnectionStateChangedListener(onConnectionStateChanged);
		Constants.Sensor.beginConnect(connectionSettings,onConnectCompleted);
	}

	public void TP_SDK_Disconnect() {
		if (Constants.Sensor != null) {
			VRSStop();
			try {
				Constants.Sensor.disconnect();
				Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);

				IDriver tp_driver = null;
				for (IDriver iDriver : Constants.driverManager.getLoadedDrivers()) {
					if (iDriver.getInformation().getUniqueId().toString()
							.equals(DriverUUID.toString())) {
						tp_driver = iDriver;
						break;
					}
				}
				Constants.driverManager.freeSensor(tp_driver, Constants.Sensor);
			} catch (Exception ex) {
			}
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Constants.ConnectedDevice = false;
			Constants.Connecttingdevice = false;
			setStatusVRS(1);
			setStatusRTK(false);

			Message Ms = new Message();
			Ms.obj = "0";
			GPScount.sendMessage(Ms);
			GetCount = 0;
			MainActivity.mCustomActionBar.SetRcvImageVisible(false);
			CheckGST = false;
			Constants.TP_SDK_use =false;
			VRSCheckCount=0;
			BluetoothEnable();

		}
	}

	public void TP_SDK_Disconnect2() {
		if (Constants.Sensor != null) {
			
			try {
				Constants.Sensor.disconnect();
				Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);

				IDriver tp_driver = null;
				for (IDriver iDriver : Constants.driverManager.getLoadedDrivers()) {
					if (iDriver.getInformation().getUniqueId().toString()
							.equals(DriverUUID.toString())) {
						tp_driver = iDriver;
						break;
					}
				}
				Constants.driverManager.freeSensor(tp_driver, Constants.Sensor);
			} catch (Exception ex) {
			}
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Constants.ConnectedDevice = false;
			Constants.Connecttingdevice = false;
			setStatusVRS(1);
			setStatusRTK(false);

			Message Ms = new Message();
			Ms.obj = "0";
			GPScount.sendMessage(Ms);
			GetCount = 0;
			MainActivity.mCustomActionBar.SetRcvImageVisible(false);
			CheckGST = false;
			Constants.TP_SDK_use =false;
			VRSCheckCount=0;

		}
	}

	

	public void TP_SDK_DisConnect_Virtual() {
		if (Constants.Sensor != null) {
			VRSStop();
			Constants.Sensor
					.beginDisconnect(onDisconnectCompleted);
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			Constants.TP_SDK_use =false;
			VRSCheckCount=0;
		}
	}

	public void getbatterylevel() {
		

		try {
			ArrayList<IPowerSource> PowerSources = new ArrayList<IPowerSource>();

			ISsiInterface tpbattery = Constants.Sensor
					.getInterface(SsiInterfaceType.SsiPower);

			Collection<IPowerSource> sources = ((SsiPower) tpbattery).getPowerSources();

			// Iterate through all sources and add them to a power source list
			for (IPowerSource powersource : sources) {
				PowerSources.add(powersource);
			}

			IBattery battery = (IBattery) PowerSources.get(0);
			String sendlv = String.valueOf(battery.getLevel());

			Log.i("INFO", "bettery : " + sendlv);
			mCallBack.sendBatteryData(sendlv);
		} catch (Exception e) {

		}

	}

	private void updateObservationTable(final GNSSObservationContainer observationContainer) {

		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (Constants.CheckDownDevice)
					return;

				double LAts = 0;
				int QA = 1;
				Bundle bundle_tp = new Bundle(); // NMEA DATA INFO
				String StateType = null;
				checkState = false;
				checkSoulu = false;

				if (observationContainer != null) {
					String State;

					if (observationContainer.hasObservation(GNSSObservationType.SolutionType)) {
						State = observationContainer.getObservation(GNSSObservationType.SolutionType).getSolutionType().toString();
						StateType = State;
						checkSoulu = true;

						if (checkgood &&  VRSCheckCount ==1 )
						{
							
							if (State.equals("RTKFixed")) {
								QA =4;
								TP_SDK_VRSINFO("NewBaseStationDetectedWait");
							} else if (State.equals("RTKFloat")) {
								TP_SDK_VRSINFO("NewBaseStationDetectedWait");
							} else {
								QA =1;
							}
						} else if (Constants.SDKVRSUSE) {
							if (State.equals("Differential")|| State.equals("Autonomous")) {
								TP_SDK_VRSINFO("not connect");
								checkVRSInfo = false;
							}
						}
					}

					// QA: 1 = no fix, 4 = RTK fixed
				
					  if (observationContainer.hasObservation(GNSSObservationType.HDSolutionType)) { 
						  State = observationContainer.getObservation(GNSSObservationType.HDSolutionType).getHDSolutionType().toString();
					  if (checkgood && VRSCheckCount ==1 ) {
					  if (State.equals("RTKFixed") || State.equals("HDRTK")) {
					  
					  QA =4; TP_SDK_VRSINFO("NewBaseStationDetectedWait");
					  } else if (State.equals("RTKFloat")) { 
						  TP_SDK_VRSINFO("NewBaseStationDetectedWait");
					  	} else
					  		QA =1;
					  } else if (Constants.SDKVRSUSE) {
						  if (State.equals("Differential")|| State.equals("Autonomous")) {
						  TP_SDK_VRSINFO("not connect"); checkVRSInfo = false;
					  	} 
				 	}
				}

					if (observationContainer.hasObservation(GNSSObservationType.RTKStatus)) {
						String State1 = observationContainer.getObservation(GNSSObservationType.RTKStatus).getRTKErrorStatus().toString();
						if (checkgood)
							TP_SDK_VRSINFO(State1);
						checkState = true;
					}

					if (observationContainer.hasObservation(GNSSObservationType.GPSTime)) {

						DateFormat df = DateFormat.getDateTimeInstance();
						String State1 = observationContainer.getObservation(GNSSObservationType.GPSTime).getGpsTime().toString();
						if (State1 != null) {
							try {
								String timeinfo[] = State1.split(" ");
								if (timeinfo.length == 6) {
									String MM = GetMonth(timeinfo[1]);
									String DD = timeinfo[2];
									String[] Times = timeinfo[3].split(":");
									String Ti;
									if (Times.length == 3) {
										Ti = Times[0] + Times[1] + Times[2];
									} else {
										Ti = "000000";
									}
									String YYYY = timeinfo[5];
									String GPSTimes = YYYY + MM + DD + Ti;
									bundle_tp.putString("TIME", GPSTimes);

								} else {
									bundle_tp.putString("TIME", "000000");
								}
							} catch (Exception ex) {
								bundle_tp.putString("TIME", "000000");
							}
						}

					}

					if (observationContainer.hasObservation(GNSSObservationType.CorrectionAge)) {
						String State1 = observationContainer.getObservation(GNSSObservationType.CorrectionAge).getAge().toString();

					}

					if (observationContainer.hasObservation(GNSSObservationType.Coordinate)) {
						Double DATLAT = RadianToDegree(observationContainer.getObservation(GNSSObservationType.Coordinate).getCoordinates().getLatitude());
						Double DATLON = RadianToDegree(observationContainer.getObservation(GNSSObservationType.Coordinate).getCoordinates().getLongitude());

						bundle_tp.putString("DATA1", String.valueOf(DATLAT));
						bundle_tp.putString("DATA2", String.valueOf(DATLON));
						bundle_tp.putString("DATA3",Units.Distance.format(observationContainer.getObservation(GNSSObservationType.Coordinate).getCoordinates().getHeight()));

						bundle_tp.putDouble("LON",Double.parseDouble(bundle_tp.getString("DATA2").substring(0, bundle_tp.getString("DATA2").length()-1)));
						bundle_tp.putDouble("LAT",Double.parseDouble(bundle_tp.getString("DATA1").substring(0, bundle_tp.getString("DATA1").length()-1)));
						double LAT = Double.parseDouble(bundle_tp.getString("DATA1").substring(0, bundle_tp.getString("DATA1").length()-1));
						double LON = Double.parseDouble(bundle_tp.getString("DATA2").substring(0, bundle_tp.getString("DATA2").length()-1));
						OutDouble geoidOutDouble = new OutDouble(0.0);
						MainActivity.GL.GetWGS84GeoidFromFile(
								LAT,
								LON, geoidOutDouble,
								Constants.SelectedGeoidModel);
						
						double geoid = geoidOutDouble.getValue();
						double ELIPSE = observationContainer.getObservation(GNSSObservationType.Coordinate).getCoordinates().getHeight() -( ant_height + Constants.CurrentSettings.getAntennaHeight());
					    double ELEVATION =  observationContainer.getObservation(GNSSObservationType.Coordinate).getCoordinates().getHeight() -( ant_height + Constants.CurrentSettings.getAntennaHeight()) - geoid ;
					    bundle_tp.putDouble("ELE", ELIPSE);
					    bundle_tp.putDouble("ALT", ELEVATION);
					    
					    OutDouble outX = new OutDouble(0.0);
						OutDouble outY = new OutDouble(0.0);
						OutDouble outZ = new OutDouble(0.0);
						if(Double.isNaN(LAT)||Double.isNaN(LON)){
							return ;
						}
						
						double oriLAT = LAT;
						double oriLON = LON;
						double oriELEVATION = ELEVATION;

						if(MainActivity.calibrationApply){
							Point3d point3d = MainActivity.applyCalibrationLLH(LON, LAT,ELEVATION);
							LAT = point3d.y;
							LON = point3d.x;
							ELEVATION = point3d.z;
						}
						
						
						double convertedLat =0, convertedLon =0;
						if (Constants.COORDINATE_VALUE ==  12) {
							convertedLat = LON;
							convertedLon =  LAT;
						}
						else if (Constants.COORDINATE_VALUE ==  13) { //Bessel
							MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, 0, outX, outY, outZ);
							convertedLat = outY.getValue();
							convertedLon =  outX.getValue();
						} else {
						MainActivity.GL.WGS84LLHToTM(oriLAT, oriLON, oriELEVATION, outX, outY, outZ);
						
						convertedLat = outY.getValue();
						convertedLon =  outX.getValue();
						
						if(MainActivity.calibrationApply){
							Point3d point3d = MainActivity.applyCalibration(convertedLat, convertedLon, oriELEVATION);
							convertedLat = point3d.x;
							convertedLon = point3d.y;
							ELEVATION = point3d.z;
						}
						}

						LAts = LAT;
						String[] strLAT;
						String[] strLON;
						if (Constants.COORDINATE_VALUE ==  12) {
							strLAT = MainActivity.GL.DegreeTostrDMS(convertedLat).split(",");
							strLON = MainActivity.GL.DegreeTostrDMS(convertedLon).split(",");
							bundle_tp.putString(
									"DATA1",
									strLAT[0]
											+ "˚ "
											+ strLAT[1]
											+ "´ "
											+ String.format(
													"%.3f",
													Double.parseDouble(strLAT[2])) + "˝ ");
							bundle_tp.putString(
									"DATA2",
									strLON[0]
											+ "˚ "
											+ strLON[1]
											+ "´ "
											+ String.format(
													"%.3f",
													Double.parseDouble(strLON[2])) + "˝ ");
							bundle_tp.putString(
									"DATA3",
									String.format("%.3f",
											ELIPSE));

						}
						else if (Constants.COORDINATE_VALUE == 13) 
						{
							strLAT = MainActivity.GL.DegreeTostrDMS(convertedLat).split(",");
							strLON =  MainActivity.GL.DegreeTostrDMS(convertedLon).split(",");
			
							bundle_tp.putString("DATA1", strLAT[0]+ "˚ "+ strLAT[1]+ "´ "+ String.format("%.3f",Double.parseDouble(strLAT[2])) + "˝ ");
							bundle_tp.putString("DATA2", strLON[0]+ "˚ "+ strLON[1]+ "´ "+ String.format("%.3f",Double.parseDouble(strLON[2])) + "˝ ");
				
							bundle_tp.putString("DATA3", String.format("%.3f",ELIPSE));
						} else {
							strLAT = MainActivity.GL.DegreeTostrDMS(LAT).split(",");
							strLON = MainActivity.GL.DegreeTostrDMS(LON).split(",");
							
							bundle_tp.putString(
									"DATA1",
									String.format(
											"%.3f", convertedLon));
							bundle_tp.putString(
									"DATA2",
									String.format(
											"%.3f", convertedLat));
							bundle_tp.putString(
									"DATA3",
									String.format("%.3f",
											ELEVATION));
						}
					    
					    if (NMEA_InfoAction.isShow)
						{
							mCallBack.setNMEADataAction(Integer.parseInt(strLON[0]),
									Integer.parseInt(strLON[1]), Double
											.parseDouble(strLON[2]), Integer
											.parseInt(strLAT[0]), Integer
											.parseInt(strLAT[1]), Double
											.parseDouble(strLAT[2]),
									ELIPSE,ELEVATION,convertedLon,convertedLat);
						}
					}

					observationContainer.hasObservation(GNSSObservationType.RMS);

					if (observationContainer.hasObservation(GNSSObservationType.Precision)) {
						bundle_tp.putDouble("HDOP",observationContainer.getObservation(GNSSObservationType.Precision).getHorizontalPrecision());
						bundle_tp.putDouble("VDOP",observationContainer.getObservation(GNSSObservationType.Precision).getVerticalPrecision());

					}

					if (observationContainer.hasObservation(GNSSObservationType.DilutionOfPrecision)) {
						bundle_tp.putDouble("PDOP",observationContainer.getObservation(GNSSObservationType.DilutionOfPrecision).getPDOP());
					}

					if (observationContainer.hasObservation(GNSSObservationType.ExtendedDilutionOfPrecision)) {
						bundle_tp.putDouble("PDOP",observationContainer.getObservation(GNSSObservationType.ExtendedDilutionOfPrecision).getPDOP());
					}

					observationContainer.hasObservation(GNSSObservationType.Epoch);
					observationContainer.hasObservation(GNSSObservationType.ReferenceSystem);
					observationContainer.hasObservation(GNSSObservationType.ITRF);

					if (observationContainer.hasObservation(GNSSObservationType.Satellites))
					{
						bundle_tp.putInt("SATELLTES", observationContainer.getObservation(GNSSObservationType.Satellites).getNumberOfSatellites());
						Message Ms = new Message();
						Ms.obj = String.valueOf(bundle_tp.getInt("SATELLTES"));
						GPScount.sendMessage(Ms);
						GetCount = 0; 
						GetCount = bundle_tp.getInt("SATELLTES");
					}
				}

				Double HACCURACY = bundle_tp.getDouble("HDOP");
				Double VACCURACY = bundle_tp.getDouble("VDOP");

				String strAllowedDeviation = Constants.CurrentSettings.getmCheckAllowedDeviation();
				try
				{
					int nQuality = -1;
					if (strAllowedDeviation.equals("y"))
					{
						nQuality = QA;
						if (nQuality == 4)
						{
							setStatusRTK(true);
							boolRTKState = true;
						}
						else
						{
							setStatusRTK(false);
							boolRTKState = false;
						}
					}
					else
					{
						if (Constants.CurrentSettings.getHorizontalAccuracyUse() == true && Constants.CurrentSettings.getVerticalAccuracyUse() == true)
						{
							setStatusRTK((HACCURACY * 100) < Constants.CurrentSettings.getHorizontalAccuracy() && (VACCURACY * 100) < Constants.CurrentSettings.getVerticalAccuracy());
							boolRTKState = (HACCURACY * 100) < Constants.CurrentSettings.getHorizontalAccuracy() && (VACCURACY * 100) < Constants.CurrentSettings.getVerticalAccuracy();
						}	
						else if (Constants.CurrentSettings.getHorizontalAccuracyUse() == true && Constants.CurrentSettings.getVerticalAccuracyUse() == false)
						{
							setStatusRTK((HACCURACY * 100) < Constants.CurrentSettings.getHorizontalAccuracy());
							boolRTKState = (HACCURACY * 100) < Constants.CurrentSettings.getHorizontalAccuracy();
						}	
						else if (Constants.CurrentSettings.getVerticalAccuracyUse() == true)
						{
							setStatusRTK((VACCURACY * 100) < Constants.CurrentSettings.getVerticalAccuracy());
							boolRTKState = (VACCURACY * 100) < Constants.CurrentSettings.getVerticalAccuracy();
						}	
					}
					bundle_tp.putInt("QA", nQuality);
				}
				catch(Exception e)
				{
					String strError = e.getMessage();
				}
				
				if (GetCount > 3 && CheckVRS==false && LAts >0) {
					CheckVRS = true;
					VRSStart();
				}

				if (betteryCount < 10) {
					getbatterylevel();
				}

				betteryCount++;

				if (betteryCount == 500) {
					betteryCount = 0;
				}

				if (checkSoulu == true && checkState == false) {
					StateType.contains("RTK");
				}

				mCallBack.sendNMEADatas(bundle_tp);
			}
		});

	}

	public VRSClass getVRSClass() {
		return mVrsClass;
	}

	public String getGGAData() {
		return strGGA;
	}

	public static BlueToothModule newInstance(MainActivity _mActivity) {
		return new BlueToothModule(_mActivity);
	}

	public BlueToothModule(MainActivity _mActivity) {
		mActivity = _mActivity;
		setupChat();
		TYPE.add("GGA");
		TYPE.add("GSA");
		TYPE.add("GST");
		TYPE.add("VTG");
		TYPE2.add("RMC");
		TYPE2.add("ZDA");
		CHK_TYPE.addAll(TYPE);
		CHK_TYPE.addAll(TYPE2);

		blueToothConnectedSuccessSoundPlay();
		mCallBack = (GeoEventListener) mActivity;
		betteryCount = 0;
		mVrsClass = new VRSClass(_mActivity, vrsHandler, null, InfoHandler,
				CheckVRS_H);

		shpref = new CustomShardPreference(_mActivity);
		
	
		_timer = new CountDownTimer(5000,1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
				BlueToothModule.this.countTime ++;
				if (countTime > 5 || Constants.CheckDataall) {
					_timer.cancel();
				} 
			}
			
			@Override
			public void onFinish() {
				if (!Constants.CheckDataall) {
					Toast.makeText(mActivity, R.string.reset_device_setting ,Toast.LENGTH_LONG).show();
				}
			}
		};
	}

	public void setDeviceName(String _deviceName) {
		mDeviceName = _deviceName;
	}

	private boolean CheckSupportDevice(String str_devicename) {
		if (str_devicename.contains("PM700"))
			return true;
		if (str_devicename.contains("R4-3"))
			return true;
		if (str_devicename.contains("EPOCH 50"))
			return true;
		if (str_devicename.trim().contains("R10"))
			return true;
		if (str_devicename.trim().contains("R-"))
			return true;
		if (str_devicename.toLowerCase().contains("trimblec"))
			return true;
		if (str_devicename.toLowerCase().contains("trimbled"))
			return true;
		if (str_devicename.toLowerCase().contains("nikon"))
			return true;
		if (str_devicename.toLowerCase().contains("pen"))
			return true;
		if (str_devicename.toLowerCase().contains("sok"))
			return true;
		if (str_devicename.toLowerCase().contains("top"))
			return true;
		if (str_devicename.toLowerCase().contains("MM300"))
			return true;
		if (str_devicename.toLowerCase().contains("R8-4"))
			return true;
		if (str_devicename.toLowerCase().contains("R8s"))
		{
			
		}
		return true;
	}

	@SuppressWarnings("unused")
	public void BluetoothEnable() {
		if (Constants.CheckDownDevice)
			return;
		Intent temp = null;
		// Check if Bluetooth is currently enabled and ready for use
		try {
			if (mBTAdapter.isEnabled() == false) {
				Intent i = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				mActivity.startActivityForResult(i, 4);
			} else {
				mActivity.onActivityResult(4,
						-1, temp);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public void connectDevice2(String _DeviceName, String _DeviceAddress) {
		connectDevice(_DeviceName, _DeviceAddress);
	}

	public boolean connectDevice(String _DeviceName, String _DeviceAddress) {
		boolean fragmentcheck=false;
		if (Constants.boolVirtualLocationMode) {
			Toast.makeText(mActivity, mActivity.getString(R.string.virtuallocation_no_conectdevices), Toast.LENGTH_LONG).show();
			return false;
		}
		
		try {
			connectDlg = null;	
		} catch (Exception ex) {
		}
		
		try{
			if(Constants.AutoConnect !=true)
			{
				ViewConnectDialog();
				fragmentcheck=true;
			}
		}catch(Exception ee)
		{
			
		}

		Constants.CheckDownDevice = false;
		Constants.Infomation_VRS = "";
		VRSCheckCount=0;
		if (FunctionClass.CheckWelvavexDevice(_DeviceName)) {
			betteryCount = 0;
			checkgood = false;
			CheckVRS = false;
			Constants.VRSCHECK =false;
			
			try{
				mVrsClass.StopService();
				setStatusVRS(1);
			}catch(Exception ex)
			{
			}
			Constants.deviceNumber = 101;
			
			if (Constants.boolVirtualLocationMode) {
				Toast.makeText(mActivity, mActivity.getString(R.string.virtuallocation_no_conectdevices), Toast.LENGTH_LONG).show();
				try {
					connectDlg.dismiss();	
				} catch (Exception ex) {
				}
				return false;
			}
			ConnectDevicecount = true;
			
			if (CheckSupportDevice(_DeviceName) == false) {
				Fragment fragment = MainActivity.getNowFragment();
				if (fragment instanceof DeviceConfigFragment) {
					Toast.makeText(mActivity, mActivity.getString(R.string.Notsupported_Device), Toast.LENGTH_LONG).show();
					try {
						connectDlg.dismiss();	
					} catch (Exception ex) {
					}
				}
				return false;
			}
			if (mBTAdapter.isEnabled() == false) {
				BluetoothEnable();
				return false;
			}

			ArrayList<String> arr_devicelist = Constants.CurrentSettings.getBluetoothDevices();
			if (arr_devicelist.size() == 0) {
				if (Constants.SetdeviceMode == false) {
					return false;
				}
			}
			ant_height = ReceiverSet(_DeviceName);
			m_deviceinformation = _DeviceName + "\n" + _DeviceAddress;
			Constants.DEVICE_NAME = _DeviceName;
			// Get a BluetoothDevice object
			BluetoothDevice device = mBTAdapter.getRemoteDevice(_DeviceAddress);
			Message Ms = new Message();
			Ms.obj = "0";
			GPScount.sendMessage(Ms);
			GetCount = 0;
			MainActivity.mCustomActionBar.SetRcvImageVisible(false);

			// Attempt to connect to the device
			if (Constants.TP_SDK_use && Constants.ConnectedDevice) {
				try {
					TP_SDK_Disconnect();
				} catch (Exception ex) {
				}
			}

			if (Constants.ConnectedDevice) {
				mChatService.stop();
				Constants.sdk_device = _DeviceName;
				Constants.TP_SDK_use = true;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				try {
					ReDiveceConnect(_DeviceName, _DeviceAddress);
				} catch (Exception ex) {
				}
				try {
					IDriver driver;
					if (_DeviceName.contains("SP60")) {
						driver = loadSP60SeriesDriver();
					} else {
						driver = loadRSeriesDriver();
					}

					if (driver != null) {
						Constants.Sensor = driver.createSensor();
						try {
							IDriverInformation DriverInfo = driver.getInformation();
							DriverUUID = DriverInfo.getUniqueId();
						} catch (Exception ex) {

						}
						connectTPSDK(device);
						setDeviceName(_DeviceName);
						return true;
					}
				} catch (Exception ee) {

					try {
						connectDlg.dismiss();
						Toast.makeText(mActivity, "\uc7a5\ube44 \uc5f0\uacb0\uc5d0 \uc2e4\ud328 \ud558\uc600\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
					} catch (Exception vv) {
					}
					return false;
				}
				// No driver could be loaded
				try {
					if(fragmentcheck)
						Constants.licensecount++;
					connectDlg.dismiss();
					Toast.makeText(mActivity, "\uc7a5\ube44 \uc5f0\uacb0\uc5d0 \uc2e4\ud328 \ud558\uc600\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
					Constants.TP_SDK_use = false;
					if (Constants.licensecount == 4) {
						ViewDeviceResetDialog();
					} else {
						connectDevice2(_DeviceName, _DeviceAddress);
					}							
				} catch (Exception e) {
				}
				return false;

			} else {
				mChatService.stop();
				Constants.sdk_device = _DeviceName;
				Constants.TP_SDK_use = true;
				try {
					IDriver driver;
					if (_DeviceName.contains("SP60")) {
						driver = loadSP60SeriesDriver();
					} else {
						driver = loadRSeriesDriver();
					}

					if (driver != null) {
						Constants.Sensor = driver.createSensor();
						try {
							IDriverInformation DriverInfo = driver.getInformation();
							DriverUUID = DriverInfo.getUniqueId();
						} catch (Exception ex) {
						}
						connectTPSDK(device);
						setDeviceName(_DeviceName);
						return true;
					}

				} catch (Exception ee) {
					try {
						connectDlg.dismiss();
						Toast.makeText(mActivity, "\uc7a5\ube44 \uc5f0\uacb0\uc5d0 \uc2e4\ud328 \ud558\uc600\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
					} catch (Exception vv) {
					}
					return false;
				}
				// No driver could be loaded
				try {
					if(fragmentcheck)
						Constants.licensecount++;
					
					connectDlg.dismiss();
					Toast.makeText(mActivity, "\uc7a5\ube44 \uc5f0\uacb0\uc5d0 \uc2e4\ud328 \ud558\uc600\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_LONG).show();
				
					Constants.TP_SDK_use = false;
					if (Constants.licensecount == 4) {
						ViewDeviceResetDialog();
					} else {
						connectDevice2(_DeviceName, _DeviceAddress);
					}							
				} catch (Exception e) {
				}
				return false;
			}
		} else {

			if (Constants.TP_SDK_use) {
				TP_SDK_Disconnect2();
			}
			ConnectDevicecount = true;
			
			boolSP60NMEA = false;
			if (CheckSupportDevice(_DeviceName) == false) {
				Fragment fragment = MainActivity.getNowFragment();
				if (fragment instanceof DeviceConfigFragment) {
					Toast.makeText(mActivity, mActivity.getString(R.string.Notsupported_Device), Toast.LENGTH_LONG).show();
				}
				return false;
			}
			if (mBTAdapter.isEnabled() == false) {
				BluetoothEnable();
				return false;
			}
			ArrayList<String> arr_devicelist = Constants.CurrentSettings
					.getBluetoothDevices();
			if (arr_devicelist.size() == 0) {
				if (Constants.SetdeviceMode == false) {
					return false;
				}
			}
			ant_height = ReceiverSet(_DeviceName);
			m_deviceinformation = _DeviceName + "\n" + _DeviceAddress;
			Constants.DEVICE_NAME = _DeviceName;
			// Get a BluetoothDevice object
			BluetoothDevice device = mBTAdapter.getRemoteDevice(_DeviceAddress);
			// Attempt to connect to the device
			if (Constants.ConnectedDevice) {
				mChatService.stop();
				mChatService.connect(device, false);
			} else {
				mChatService.connect(device, false);
			}
		}

		setDeviceName(_DeviceName);
		Constants.licensecount =0;
		return true;

	}

	public void DisconnectBL() {
		try {
			mChatService.stop();
			MainActivity.mBlueToothModule.getVRSClass().StopService();
		} catch (Exception e) {
		}
	}

	// Antenna phase-centre offset of the receiver model, in metres
	public double ReceiverSet(String Setname) {
		if (Setname.contains("EPOCH50") || Setname.contains("Epoch50")
				|| Setname.contains("EPOCH 50") || Setname.contains("Epoch 50")) {
			return 0.115;
		} else if (Setname.contains("700")) {
			return 0.078;
		} else if (Setname.contains("R4") || Setname.contains("R6")
				|| Setname.contains("R8") || Setname.contains("R-")) {
			return 0.0649;
		} else if (Setname.contains("R10")) {
			return 0.1445;
		} else if (Setname.contains("R8s") || Setname.contains("R8-4")) {
			return 0.0649;
		} else if (Setname.contains("SP60")) { 
			return 0.0687; 
		} else if (Setname.contains("R2")) {
			return 0.112; 
		}
		
		return 0;
	}

	public Handler getHandler() {
		return mHandler;
	}

	private String getTimeLocalString(String d_time) {
		String ResultTime = "000000";
		try {
			if (!d_time.substring(0, 2).equals("00")) {
				ResultTime = getTimeLocal(Double.valueOf(d_time));
				return ResultTime;
			}
		} catch (Exception e) {
			return ResultTime;
		}

		String TIME = d_time;
		String Hour;
		String Min;
		String Sec;
		if (TIME.length() == 6) {
			Hour = TIME.substring(0, 2);
			Min = TIME.substring(2, 4);
			Sec = TIME.substring(4, 6);
		} else if (TIME.length() == 5) {
			Hour = TIME.substring(0, 1);
			Min = TIME.substring(1, 3);
			Sec = TIME.substring(3, 5);
		} else {
			if (TIME.length() != 9 && TIME.length() != 10) {
				return "000000";
			}
			Hour = TIME.substring(0, 2);
			Min = TIME.substring(2, 4);
			Sec = TIME.substring(4, 6);
		}
		int i_Hour = Integer.parseInt(Hour);
		int i_Min = Integer.parseInt(Min);
		int i_Sec = Integer.parseInt(Sec);

		// UTC to local time (UTC+9)
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, i_Hour);
		cal.add(Calendar.HOUR_OF_DAY, 9);
		i_Hour = cal.get(Calendar.HOUR_OF_DAY);

		ResultTime = String.format("%02d", i_Hour) + String.format("%02d", i_Min) + String.format("%02d", i_Sec);
		return ResultTime;
	}

	private String getTimeLocal(double d_time) {
		String TIME = String.format("%06d", (int) d_time);
		String Hour;
		String Min;
		String Sec;
		if (TIME.length() == 6) {
			Hour = TIME.substring(0, 2);
			Min = TIME.substring(2, 4);
			Sec = TIME.substring(4, 6);
		} else {
			if (TIME.length() != 5) {
				return "000000";
			}
			Hour = TIME.substring(0, 1);
			Min = TIME.substring(1, 3);
			Sec = TIME.substring(3, 5);
		}
		int i_Hour = Integer.parseInt(Hour);
		int i_Min = Integer.parseInt(Min);
		int i_Sec = Integer.parseInt(Sec);

		// UTC to local time (UTC+9)
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, i_Hour);
		cal.add(Calendar.HOUR_OF_DAY, 9);
		i_Hour = cal.get(Calendar.HOUR_OF_DAY);

		String ResultTime = String.format("%02d", i_Hour) + String.format("%02d", i_Min) + String.format("%02d", i_Sec);
		return ResultTime;
	}

	public Point3d applyCalibration(double xx, double yy, double zz) {
		Point3d p3d = new Point3d();
		OutDouble outx = new OutDouble(0.0);
		OutDouble outy = new OutDouble(0.0);
		OutDouble outz = new OutDouble(0.0);
		Constants.CurrentSettings.getCoordSystem();
		Constants.CurrentSettings.getZone();
		MainActivity.GL.WGS84LLHToTM(yy, xx, zz, outy, outx, outz);
		outx.getValue();
		outy.getValue();

		OutDouble outxx = new OutDouble(0.0);
		OutDouble outyy = new OutDouble(0.0);
		OutDouble outzz = new OutDouble(0.0);
		MainActivity.GL.TMToWGS84LLH(p3d.y, p3d.x, zz, outyy, outxx, outzz);
		p3d.x = outxx.getValue();
		p3d.y = outyy.getValue();
		return p3d;
	}

	// Keeps only complete NMEA sentences of the given types; an unterminated tail is kept for the next call
	private String filterNMEA(String data, ArrayList<String> msgType) {
		String ret = "";
		String s = remainData.trim() + data;
		remainData = "";
		String[] sentences = s.split("\r\n");
		for (int i = 0; i < sentences.length; i++) {
			String sentence = sentences[i];
			if (i == sentences.length - 1) {
				if (!s.endsWith("\r\n")) {
					remainData = sentence;
					break;
				}
				sentence = sentence + "\r\n";
			} else {
				sentence = sentence + "\r\n";
			}

			for (int j = 0; j < msgType.size(); j++) {
				String msg = msgType.get(j);
				String[] tmp = sentence.split(",");
				if (tmp.length > 0) {
					String head = tmp[0];
					if (head.contains("$") && head.contains(msg)) {
						mData.add(sentence);
					}
				}
			}
		}

		if (mData.size() > 0) {
			for (String s1 : mData) {
				ret = ret + s1;
			}
			mData.clear();
			return ret;
		}
		return ret;
	}

	private double GetEstAccuracy(double PDOPs, double VDOPs,
			double HDOPs) {
		double temp;
		if (HDOPs < 2.5) {
			temp = Math.pow(3.04 * HDOPs, 2) + Math.pow(3.57, 2);
			return Math.sqrt(temp);
		} else {
			temp = Math.pow(3.04 * HDOPs, 2) + Math.pow(3.57, 2);
			return (Math.sqrt(temp) - 2);
		}
	}

	private void setupChat() {
		mChatService = new BluetoothChatService(mHandler);
	}

	public BluetoothAdapter getBlueToothAdapter() {
		return mBTAdapter;
	}

	public BluetoothChatService getBluetoothChatService() {
		return mChatService;
	}

	private void blueToothConnectedSuccessSoundPlay() {
		sound_pool = new SoundPool(5, 4, 1);
		sound_beep = sound_pool.load(mActivity, R.raw.connected, 1);
	}

	public void SetVRSClass(Context context, Handler _mHandler, TextView txtView, Handler _InfoHandler, Handler _VRSHandler) {
		mVrsClass = new VRSClass(context, _mHandler, txtView, _InfoHandler, _VRSHandler);
	}

	public void setStatusVRS(int typevrs) {
		if (typevrs == 0) // GOOD
			CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_good_selector);
		else
			// NOT GOOD
			CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_notgood_selector);
	}

	public void setStatusRTK(boolean isFixed) {
		if (isFixed) {
			if (CustomActionBar.ResidRtKStatus() != R.drawable.actionbar_rtk_good_selector)
				CustomActionBar.setActionBarRTK(R.drawable.actionbar_rtk_good_selector);
		} else {
			if (CustomActionBar.ResidRtKStatus() != R.drawable.actionbar_rtk_notgood_selector)
				CustomActionBar.setActionBarRTK(R.drawable.actionbar_rtk_notgood_selector);
		}
	}

	public Handler vrsHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg == null) {
				setStatusVRS(1);
			} else {
				byte[] send = (byte[]) msg.obj;
				
				if (Constants.ConnectedDevice&& Constants.isTotalStation == false) {
					mChatService.write(send);
				}
			}
		}
	};

	public Handler CheckVRS_H = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg != null) {
				if (msg.obj.toString() == "1") {
					mVrsClass.StopService();
					setStatusVRS(1);
					CheckVRS = false;
					checkgood =false;
				}
			}
		}
	};

	public Handler InfoHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String V_Info = msg.obj.toString();
			if (V_Info != null) {
				if ("\uc815\uc0c1".equals(V_Info) && !checkgood) {
					mCallBack.CheckVrsViewGood();
					setStatusVRS(0);
					Toast.makeText(mActivity, R.string.Start_VRS,300).show();
					checkgood = true;
					FunctionClass.setVRSTime(true);
				}
				else{
					Constants.VRSCHECK = false;
					CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_notgood_selector);
					mCallBack.CheckVrsView();
				}
				
				
				if ("\uc815\uc0c1".equals(V_Info) && !Constants.VRSCHECK) { 
					mCallBack.CheckVrsViewGood();
					CustomActionBar.setActionBarVRS(R.drawable.actionbar_vrs_good_selector);
					Constants.VRSCHECK = true;
				}
				if (GetCount < 4) {

					setStatusVRS(1);
				}

				VRSCheck = V_Info;
			}
		}
	};

	public Handler ChangeVRS_SDK = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String vs1 = msg.obj.toString();
			if (vs1 != null) {
				if (vs1.equals("1")){
					// BAD

					CustomActionBar
							.setActionBarVRS(R.drawable.actionbar_vrs_notgood_selector);
				}
				else {
					// GOOD

					CustomActionBar
							.setActionBarVRS(R.drawable.actionbar_vrs_good_selector);
				}
			}
		}
	};

	 private Handler mHandler = new Handler()
	 {
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 1:
					Constants.bluetooth_fail = false;
					switch (msg.arg1)
					{
						case 2:
						{
							Fragment fragment = MainActivity.getNowFragment();
							if (fragment instanceof DeviceConfigFragment) {
								Toast.makeText(mActivity,
										m_deviceinformation.split("\n")[0]+ " "
												+ mActivity	.getString(R.string.CONNECTING),
										Toast.LENGTH_SHORT).show();
							}
							Constants.Connecttingdevice = true;
							MainActivity.mCustomActionBar.SetRcvImageVisible(false);

							break;
						}

						case 3:
						{
							final Fragment fragment = MainActivity.getNowFragment();
							CheckGST =false;
							Constants.bluetooth_fail =false;
							try 
							{
								mVrsClass.StopService();
							} catch (Exception ex) {
							}

							try {
								connectDlg.dismiss();
							} catch (Exception ex) {
							}

							Constants.Connecttingdevice = false;
							Constants.ConnectedDevice = true;
							
							
							if (mDeviceName.toLowerCase().contains("welvavex c") || mDeviceName.toLowerCase().contains("nikon") || 
								mDeviceName.toLowerCase().contains("pen") || mDeviceName.toLowerCase().contains("sok") || mDeviceName.toLowerCase().contains("top") ||
								mDeviceName.toLowerCase().contains("trimbled") || mDeviceName.toLowerCase().contains("trimblebc") || mDeviceName.toLowerCase().contains("spc") || 
								mDeviceName.toLowerCase().contains("Nikon:Nivo")) {
								
								if (mDeviceName.toLowerCase().contains("spc") || mDeviceName.toLowerCase().contains("welvavex c") ||
									mDeviceName.toLowerCase().contains("trimblec") || mDeviceName.toLowerCase().contains("trimbled") || 
									mDeviceName.toLowerCase().contains("trimblebc")|| mDeviceName.toLowerCase().contains("Nikon:Nivo")) {
									InitTotalStationModule(1);
									Constants.TotalDeviceName = 1;
								} else if (mDeviceName.toLowerCase().contains("pen")) {
									InitTotalStationModule(5);
									Constants.TotalDeviceName = 5;
								} else if (mDeviceName.toLowerCase().contains("sok")) {
									InitTotalStationModule(2);
									Constants.TotalDeviceName = 2;
								} else if (mDeviceName.toLowerCase().contains("top")) {
									InitTotalStationModule(4);
									Constants.TotalDeviceName = 4;
								} else if (mDeviceName.toLowerCase().contains("nikon")) {
									InitTotalStationModule(3);
									Constants.TotalDeviceName = 3;
								}

								sound_pool.play(sound_beep, 0.5f, 0.5f, 0, 0, 1.0f);
								Constants.checkVirtualDevice =true;
								if(fragment instanceof DeviceConfigFragment)
								{
									Toast.makeText(mActivity,
											mDeviceName + " "	+ mActivity	.getString(R.string.Succeed_connection),
											Toast.LENGTH_SHORT).show();
								}
								if(Constants.TotalDeviceName ==4)
								{
									MainActivity.mBlueToothModule.WriteTotalStationCommand(602);
								}
								Constants.isTotalStation =true;
								if(Constants.CurrentSettings.getTotalTarget().equals("N"))
								{
									WriteTotalStationCommand(205);
								}else 
								{									
									WriteTotalStationCommand(203);
								}
								mTotalStationDataTool.setOnTotalStationConfigListener(new TotalStationConfigListener() {
									
									@Override
									public void TotalStationPrismConstants() {
									}
									
									@Override
									public void TotalStationConfigTargetReflectionSheet() {
										
									}
									
									@Override
									public void TotalStationConfigTargetPrism() {
										WriteTotalStationCommand(301, Constants.CurrentSettings.getTargetV()*-1);
									}
									
									@Override
									public void TotalStationConfigNonTarget() {
									}
								});
								CustomActionBar.ConnecTotal();
								mCallBack.setTotalinfo();
								if(!(fragment instanceof BasicMenu_Fragment))
								MainActivity.ReplaceFragment(new BasicMenu_Fragment(), true, "BASICMENU", R.drawable.icon_total, R.string.SurveyBasic);
								Constants.CurrentSettings.addBluetoothDevice(m_deviceinformation, true);
								try {
									HashMap<String, String> wherelist = new HashMap<String, String>();
									wherelist.put("device", Constants._Device);

									HashMap<String, Object> datalist = new HashMap<String, Object>();
									datalist.put("lastdevice", m_deviceinformation);
									DatabaseHelper.updateTable("SmartTopoDB", datalist,	wherelist);
								} catch (Exception ex) {
								}
								CustomActionBar.SetTotalLaserActionBar();
							} else {

								if (!mDeviceName.contains("EPOCH 50") && !mDeviceName.contains("PM700")
										&& !mDeviceName.contains("MM300") && !mDeviceName.contains("SPS")
										&& !mDeviceName.contains("SP60") && !mDeviceName.contains("R-")) {
									// Unknown device: probe it as a total station, starting with kind 5
									Constants.checkThread = true;
									Constants.isTotalStation =true;
									checkDevicecount = 5;
									TotalStationControlTool.DEVICE_KIND = 5; // WELVAVEX
									
									InitTotalStationModule(TotalStationControlTool.DEVICE_KIND);
									WriteTotalStationCommand(601);
									if(fragment instanceof DeviceConfigFragment)
									{
									ConnectDevicecount = true;
									new TotalConnectSync().execute();
									} 
									break;
								}

								Constants.isTotalStation =false;
								sound_pool.play(sound_beep, 0.5f, 0.5f, 0, 0, 1.0f);
								Constants.checkVirtualDevice =true;
								if(fragment instanceof DeviceConfigFragment)
								{
									Toast.makeText(mActivity,
											mDeviceName + " "	+ mActivity	.getString(R.string.Succeed_connection),
											Toast.LENGTH_SHORT).show();
								}
								GGAData = "";
								GSAData = "";
								GSTData = "";
								VTGData = "";
								RMC_ZDAData = "";
								ZDAData = "";
								strGGA = "";
								betteryCount = 0;
								checkgood = false;
								setStatusVRS(1);
								CheckVRS = false;
								Constants.CurrentSettings.addBluetoothDevice(m_deviceinformation, true);
								try {
									HashMap<String, String> wherelist = new HashMap<String, String>();
									wherelist.put("device", Constants._Device);

									HashMap<String, Object> datalist = new HashMap<String, Object>();
									datalist.put("lastdevice", m_deviceinformation);
									DatabaseHelper.updateTable("SmartTopoDB", datalist,	wherelist);
								} catch (Exception ex) {
								}
								CustomActionBar.SetTotalLaserActionBar();

								if (mDeviceName.contains("PM700") || mDeviceName.contains("SP60") || mDeviceName.contains("MM300")) {
									MainActivity.mCustomActionBar.SetRcvImageVisible(true);
								}
									
								else{
									MainActivity.mCustomActionBar.SetRcvImageVisible(false);
								}

								if(Constants.DEVICE_NAME.contains("SP60"))
									Constants.boolSP60NMEA = false;
								

								if (Constants.DEVICE_NAME.contains("SP60")) {
									if (boolSP60NMEA == false) {
										boolSP60NMEA = true;

										// Enable the NMEA sentences on the SP60
										byte[] SP60_GGA = { '$', 'P', 'A', 'S', 'H',
												'S', ',', 'N', 'M', 'E', ',', 'G',
												'G', 'A', ',', 'C', ',', 'O', 'N',
												'\r', '\n' };
										mChatService.write(SP60_GGA);

										byte[] SP60_GGK = { '$', 'P', 'A', 'S', 'H',
												'S', ',', 'N', 'M', 'E', ',', 'G',
												'G', 'K', ',', 'C', ',', 'O', 'N',
												'\r', '\n' };
										mChatService.write(SP60_GGK);

										byte[] SP60_GSA = { '$', 'P', 'A', 'S', 'H',
												'S', ',', 'N', 'M', 'E', ',', 'G',
												'S', 'A', ',', 'C', ',', 'O', 'N',
												'\r', '\n' };
										mChatService.write(SP60_GSA);

										byte[] SP60_GST = { '$', 'P', 'A', 'S', 'H',
												'S', ',', 'N', 'M', 'E', ',', 'G',
												'S', 'T', ',', 'C', ',', 'O', 'N',
												'\r', '\n' };
										mChatService.write(SP60_GST);

										byte[] SP60_GSV = { '$', 'P', 'A', 'S', 'H',
												'S', ',', 'N', 'M', 'E', ',', 'G',
												'S', 'V', ',', 'C', ',', 'O', 'N',
												'\r', '\n' };
										mChatService.write(SP60_GSV);

										byte[] SP60_VTG = { '$', 'P', 'A', 'S', 'H',
												'S', ',', 'N', 'M', 'E', ',', 'V',
												'T', 'G', ',', 'C', ',', 'O', 'N',
												'\r', '\n' };
										mChatService.write(SP60_VTG);

										byte[] SP60_ZDA = { '$', 'P', 'A', 'S', 'H',
												'S', ',', 'N', 'M', 'E', ',', 'Z',
												'D', 'A', ',', 'C', ',', 'O', 'N',
												'\r', '\n' };
										mChatService.write(SP60_ZDA);
									}
								}

								Constants.CheckDataall = false;
								countTime =0;
								_timer.start();
							}
							
							MainActivity.mCustomActionBar.ChangeProtocolTarget();
							MainActivity.mCustomActionBar.ChangeDeviceImg(true);

							RightMenuFragment right = (RightMenuFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
							right.Refresh();
							break;
						}
					}
					break;
				case 3:
					byte[] writeBuf = (byte[])msg.obj;
					String writeMessage = new String(writeBuf);
					break;

				case 2:
				{
					switch (msg.arg2) {
					case -1:
					{
						Constants.bluetooth_fail = false;
						byte[] readBuf = (byte[]) msg.obj;

						String readMessage = new String(readBuf, 0, readBuf.length);
						try {

							String[] D_strdevice = Constants.DEVICE_NAME.split(",");
							if (D_strdevice[0].contains("700")
									|| Constants.DEVICE_NAME.contains("700")
									|| D_strdevice[0].contains("SP60")
									|| Constants.DEVICE_NAME.contains("SP60")
									|| D_strdevice[0].contains("MM300")
									|| Constants.DEVICE_NAME.contains("mm300")) {

								if (betteryCount < 15) {
									battery.handleMessage(msg);
								}
								if (readMessage.contains("PWR")) {

									String[] SP60_battery = readMessage.split(",");
									mCallBack.sendBatteryData(SP60_battery[5]);
								} else if (readBuf.length >= 13
										&& readMessage.charAt(0) == '\u0002'
										&& readMessage.charAt(13) == '\u0003') {

									String rcvbatt = readMessage.toString();
									mCallBack.sendBatteryData(rcvbatt);
									break;
								}

								betteryCount++;

								if (betteryCount == 1000) {
									betteryCount = 0;
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
						}

						readMessage = filterNMEA(readMessage, CHK_TYPE);
						mCallBack.SetSendToData(readMessage);
						TotalData += readMessage;
						if (TotalData.contains("GGA") && TotalData.contains("VTG")
								&& TotalData.contains("GSA") && TotalData.contains("GST")
								&& (TotalData.contains("RMC") || TotalData.contains("ZDA"))) {
							Constants.CheckDataall = true;
							TotalData = TotalData.replace("\r\n", "");
							TotalData = TotalData.replace("$", "##$");

							String[] splited = TotalData.split("##");

							for (int i=1; i<splited.length; i++) {

								if (splited[i].contains("GGA")) GGAData = splited[i];
								else if (splited[i].contains("GSA")) GSAData = splited[i];
								else if (splited[i].contains("GSA")) GSAData = splited[i];
								else if (splited[i].contains("GST")) GSTData = splited[i];
								else if (splited[i].contains("VTG")) VTGData = splited[i];
								else if (splited[i].contains("RMC")) RMC_ZDAData = splited[i];
								else if (splited[i].contains("ZDA")) ZDAData = splited[i];
							}

	
							Bundle bundle = new Bundle();
							if (np.SetGGA(GGAData)) {
								try {
									if (Constants.DEVICE_NAME.split(",")[0]
											.contains("EPOCH 50")
											|| Constants.DEVICE_NAME.contains("Epoch 50")) {
										// Epoch 50: keep only two checksum characters after '*'
										String strGGA1[] = GGAData.split("\\*");
										String strGGA2 = strGGA1[1].substring(0, 2);
										GGAData = strGGA1[0] + "*" + strGGA2;
									}
								} catch (Exception ex) {

								}

								strGGA = GGAData + "\r\n";
								if (CheckVRS == false) {
									if (np.GGA_GetLat() > 0) {
										if (np.GGA_GetNbSat() > 3) {
											String[] strgga = strGGA.split(",");
											CheckVRS = true;
											checkgood = false;

											mVrsClass.AutoStartService(strGGA);
										}
									}
								}
								String[] strgga = strGGA.split(",");
								if (!strgga[4].equals("") && !strgga[4].equals(null)) {
									mVrsClass.SetGGAData(strGGA + "\r\n");
								}

								double LAT = np.GGA_GetLat();
								double LON = np.GGA_GetLon();
								double ELIPSE = np.GGA_GetAlt()+ np.GGA_GetHeight() - (ant_height + Constants.CurrentSettings.getAntennaHeight());
								OutDouble geoidOutDouble = new OutDouble(0.0);
								MainActivity.GL.GetWGS84GeoidFromFile(
										MainActivity.GL.ToDegree(LAT),
										MainActivity.GL.ToDegree(LON), geoidOutDouble,
										Constants.SelectedGeoidModel);
								double geoid = geoidOutDouble.getValue();
								double ELEVATION = np.GGA_GetAlt()
										+ np.GGA_GetHeight()
										- (ant_height + Constants.CurrentSettings
												.getAntennaHeight()) - geoid;
								bundle.putInt("SATELLTES", np.GGA_GetNbSat());
								bundle.putDouble("LAT", LAT);
								bundle.putDouble("LON", LON);
								bundle.putDouble("ALT", ELEVATION);
								bundle.putDouble("ELE", ELIPSE);
								CustomActionBar.setGpsCount(bundle.getInt("SATELLTES"));
								GetCount = 0;
								GetCount = np.GGA_GetNbSat();
								if (GetCount < 4) {

									setStatusVRS(1);
								}
								OutDouble outX = new OutDouble(0.0);
								OutDouble outY = new OutDouble(0.0);
								OutDouble outZ = new OutDouble(0.0);
								double LAT1 = MainActivity.GL.ToDegree(LAT);
								double LON1 = MainActivity.GL.ToDegree(LON);
								
								double oriLAT = LAT1;
								double oriLON = LON1;
								double oriELEVATION = ELEVATION;

								if(MainActivity.calibrationApply){
									Point3d point3d = MainActivity.applyCalibrationLLH(LON1, LAT1,ELEVATION);
									LAT1 = point3d.y;
									LON1 = point3d.x;
									ELEVATION = point3d.z;
								}

								
								double convertedLat =0 ;
								double convertedLon= 0;
								if (Constants.COORDINATE_VALUE ==  12) {
									convertedLat = LON1;
									convertedLon =  LAT1;
								} else if (Constants.COORDINATE_VALUE ==  13) { //Bessel
									MainActivity.GL.WGS84LLHToBesselLLH(LAT1, LON1, 0, outX, outY, outZ);
									convertedLat = outY.getValue();
									convertedLon =  outX.getValue();
								} else {
									
									MainActivity.GL.WGS84LLHToTM(oriLAT, oriLON, oriELEVATION, outX, outY, outZ);
									convertedLat = outY.getValue();
									convertedLon =  outX.getValue();
									
									if(MainActivity.calibrationApply){
										Point3d point3d = MainActivity.applyCalibration(convertedLat, convertedLon, oriELEVATION);
										convertedLat = point3d.x;
										convertedLon = point3d.y;
										ELEVATION = point3d.z;
									}
								}
								int i_degree_lat, i_minute_lat, i_degree_lon, i_minute_lon;
								double d_minute_lat, d_second_lat, d_minute_lon, d_second_lon;
								if (Constants.COORDINATE_VALUE ==  12) {
									i_degree_lat = (int)convertedLat;
									d_minute_lat = (convertedLat-i_degree_lat)*60;
									i_minute_lat = (int)d_minute_lat;
									d_second_lat = (d_minute_lat-i_minute_lat)*60;
									int i_second_lat = (int)d_second_lat;

									i_degree_lon = (int)convertedLon;
									d_minute_lon =  (convertedLon-i_degree_lon)*60;
									i_minute_lon = (int)d_minute_lon;
									d_second_lon = (d_minute_lon-i_minute_lon)*60;
									int i_second_lon = (int)d_second_lon;
									bundle.putString("DATA1", String.valueOf(String.valueOf(i_degree_lat)) + "˚ "+ 
																String.valueOf(i_minute_lat)+ "´ "+ String.format("%.4f",d_second_lat)+ "˝ ");
									bundle.putString("DATA2", String.valueOf(String.valueOf(i_degree_lon)) + "˚ "+ 
																String.valueOf(i_minute_lon)+ "´ "+ String.format("%.4f",d_second_lon)+ "˝ ");
									bundle.putString("DATA3", String.format("%.3f",ELIPSE));

								} else if (Constants.COORDINATE_VALUE ==  13) {
									i_degree_lat = (int)convertedLat;
									d_minute_lat = (convertedLat-i_degree_lat)*60;
									i_minute_lat = (int)d_minute_lat;
									d_second_lat = (d_minute_lat-i_minute_lat)*60;
									int i_second_lat = (int)d_second_lat;

									i_degree_lon = (int)convertedLon;
									d_minute_lon =  (convertedLon-i_degree_lon)*60;
									i_minute_lon = (int)d_minute_lon;
									d_second_lon = (d_minute_lon-i_minute_lon)*60;

									bundle.putString("DATA1", String.valueOf(String.valueOf(i_degree_lat)) + "˚ "+ String.valueOf(i_minute_lat)+ "´ "+ String.format("%.4f",d_second_lat)+ "˝ ");
									bundle.putString("DATA2", String.valueOf(String.valueOf(i_degree_lon)) + "˚ "+ String.valueOf(i_minute_lon)+ "´ "+ String.format("%.4f",d_second_lon)+ "˝ ");
									bundle.putString("DATA3", String.format("%.3f",ELIPSE));

								} else {
									i_degree_lat = (int)LAT1;
									d_minute_lat = (LAT1-i_degree_lat)*60;
									i_minute_lat = (int)d_minute_lat;
									d_second_lat = (d_minute_lat-i_minute_lat)*60;
									int i_second_lat = (int)d_second_lat;

									i_degree_lon = (int)LON1;
									d_minute_lon =  (LON1-i_degree_lon)*60;
									i_minute_lon = (int)d_minute_lon;
									d_second_lon = (d_minute_lon-i_minute_lon)*60;

									bundle.putString("DATA1", String.format("%.3f",convertedLon));
									bundle.putString("DATA2", String.format("%.3f",convertedLat));
									bundle.putString("DATA3", String.format("%.3f",ELEVATION));
									
								}
								if (NMEA_InfoAction.isShow) {
									mCallBack.setNMEADataAction(i_degree_lon, i_minute_lon, d_second_lon,
												i_degree_lat, i_minute_lat, d_second_lat,ELIPSE,ELEVATION,convertedLon,convertedLat);
								}
							}

							double HACCURACY = 0;
							double VACCURACY = 0;
							if (np.SetGST(GSTData))
							{
								try {
									
									
									Fragment fragment = MainActivity.getNowFragment();
									double latERR = np.GST_gstLaterror();
									double lonERR = np.GST_gstLonerror();
									if(fragment instanceof SurveyStakeOutMapControl){
										if(((SurveyStakeOutMapControl)fragment).isSurveyNow()){
									WriteSurveyDATA("Befroe Calculate latERR : "+String.valueOf(latERR) +"\n"+ "Befroe Calculate lonERR : "+String.valueOf(lonERR));
									}}
									
									
									HACCURACY = Math.sqrt((latERR * latERR)+ (lonERR * lonERR));
									
									if(fragment instanceof SurveyStakeOutMapControl){
										if(((SurveyStakeOutMapControl)fragment).isSurveyNow()){
									WriteSurveyDATA("After Calculate HDOP : "+String.valueOf(HACCURACY));
									WriteSurveyDATA("GST DATA : "+GSTData + "\n");
									}}
									
									VACCURACY = np.GST_gstHeighterror();
									
								} catch (Exception e) {
									Log.i("DOP", e.getMessage());
									HACCURACY = 0;
									VACCURACY = 0;
									
									Fragment fragment = MainActivity.getNowFragment();
									if (np.SetGSA(GSAData)) 
									{
										HACCURACY = GetEstAccuracy(np.GSA_GetPdop(),
												np.GSA_GetVdop(), np.GSA_GetHdop());
										if(fragment instanceof SurveyStakeOutMapControl){
											if(((SurveyStakeOutMapControl)fragment).isSurveyNow()){
										WriteSurveyDATA("Exception Befroe Calculate HDOP : "+String.valueOf(HACCURACY) +"\n");
										}}
										
										VACCURACY = np.GSA_GetVdop();
									}
								}

								CheckGST = true;
								
								bundle.putDouble("HDOP", HACCURACY);
								bundle.putDouble("VDOP", VACCURACY);

							} else {
								
								Log.i("GSTERR", GSTData);
								
								Fragment fragment = MainActivity.getNowFragment();
								if (np.SetGSA(GSAData)) 
								{
									HACCURACY = GetEstAccuracy(np.GSA_GetPdop(),
											np.GSA_GetVdop(), np.GSA_GetHdop());
									
									if(fragment instanceof SurveyStakeOutMapControl){
										if(((SurveyStakeOutMapControl)fragment).isSurveyNow()){
									WriteSurveyDATA("Exception Befroe Calculate HDOP : "+String.valueOf(HACCURACY) +"\n");
									}}
									
									VACCURACY = np.GSA_GetVdop();
								}

								if (CheckGST == false) {
									bundle.putDouble("HDOP", HACCURACY);
									bundle.putDouble("VDOP", VACCURACY);
								}
							}

							if (np.SetGSA(GSAData)) {
								bundle.putDouble("PDOP", np.GSA_GetPdop());
							}
							if (np.SetVTG(VTGData)) {
								bundle.putDouble("COURSE", np.VTG_GetTrack());
								bundle.putDouble("SPEED", np.VTG_GetKnots());
							}

							if (RMC_ZDAData.equals("") == false) {
								if (np.SetRMC(RMC_ZDAData)) {
									String time = getTimeLocal(np.RMC_GetrmcUTC());
									bundle.putString("TIME", String.format("%04d",np.ZDA_GetYear())+ String.format("%02d",np.ZDA_GetMonth()) + String.format("%02d",np.ZDA_GetDay()) + time);
								}
							}

							if (ZDAData.equals("") == false) {
								if (np.SetZDA(ZDAData)) {
									String time = getTimeLocalString(np.ZDA_GetTime());
									bundle.putString("TIME", String.format("%04d",np.ZDA_GetYear())+ String.format("%02d",np.ZDA_GetMonth()) + String.format("%02d",np.ZDA_GetDay()) + time);
								}
							} else {
								bundle.putString("TIME", "000000");
							}

							String strAllowedDeviation = Constants.CurrentSettings.getmCheckAllowedDeviation();
							try
							{
								int nQuality = -1;
								if (strAllowedDeviation.equals("y"))
								{
									nQuality = np.GGA_GetQuality();
									if (nQuality == 4)
									{
										setStatusRTK(true);
										boolRTKState = true;
									}
									else
									{
										setStatusRTK(false);
										boolRTKState = false;
									}
								}
								else
								{
									if (Constants.CurrentSettings.getHorizontalAccuracyUse() == true && Constants.CurrentSettings.getVerticalAccuracyUse() == true)
									{
										setStatusRTK((HACCURACY * 100) < Constants.CurrentSettings.getHorizontalAccuracy() && (VACCURACY * 100) < Constants.CurrentSettings.getVerticalAccuracy());
										boolRTKState = (HACCURACY * 100) < Constants.CurrentSettings.getHorizontalAccuracy() && (VACCURACY * 100) < Constants.CurrentSettings.getVerticalAccuracy();
									}	
									else if (Constants.CurrentSettings.getHorizontalAccuracyUse() == true && Constants.CurrentSettings.getVerticalAccuracyUse() == false)
									{
										setStatusRTK((HACCURACY * 100) < Constants.CurrentSettings.getHorizontalAccuracy());
										boolRTKState = (HACCURACY * 100) < Constants.CurrentSettings.getHorizontalAccuracy();
									}	
									else if (Constants.CurrentSettings.getVerticalAccuracyUse() == true)
									{
										setStatusRTK((VACCURACY * 100) < Constants.CurrentSettings.getVerticalAccuracy());
										boolRTKState = (VACCURACY * 100) < Constants.CurrentSettings.getVerticalAccuracy();
									}	
								}
								bundle.putInt("QA", nQuality);
							}
							catch(Exception e)
							{
								String strError = e.getMessage();
							}

							GGAData = "";
							GSAData = "";
							GSTData = "";
							TotalData = "";

							mCallBack.sendNMEADatas(bundle);
						}

						break;
					}
					default:
						mTotalStationDataTool.AssembleTotalStationData((byte[]) msg.obj, msg.arg2, BlueToothModule.this);
						break;
					}
				}
					break;

				case 6:
				{
					try 
					{
					connectDlg.dismiss();
					} catch(Exception es)
					{}
					Constants.checkVirtualDevice =false;
					Constants.bluetooth_fail = true;
					Constants.Connecttingdevice = false;
					CustomActionBar.setGpsCount(0);
					if (!Constants.boolVirtualLocationMode) {
						Constants.ConnectedDevice = false;
						MainActivity.mCustomActionBar.ChangeDeviceImg(false);
					}
					setStatusVRS(1);
					setStatusRTK(false);
					mBTAdapter.enable();
					mChatService.stop();
	
					if (Constants.SetdeviceMode == false
							&& Constants.FinishMode == false) {
						BluetoothEnable();
					} else if (Constants.FinishMode == false
							&& Constants.SetdeviceMode == true)
					{
						Fragment fragment = MainActivity.getNowFragment();
						if (fragment instanceof DeviceConfigFragment) {
							Toast.makeText(
									mActivity,
									mDeviceName
											+ " "
											+ mActivity
													.getString(R.string.Failed_connect),
									Toast.LENGTH_SHORT).show();
						} else {
							BluetoothEnable();
						}
					} else if (Constants.FinishMode == true
							&& Constants.SetdeviceMode == false) {
						BluetoothEnable();
					}
					GetCount = 0;
					MainActivity.mCustomActionBar.SetRcvImageVisible(false);
					CheckGST = false;
					break;
				}
				case 7: 
				{
					try 
					{
						connectDlg.dismiss();
					} catch(Exception es)
					{}
					Constants.checkVirtualDevice =false;
					Constants.Connecttingdevice = false;
					CustomActionBar.setGpsCount(0);
					if (!Constants.boolVirtualLocationMode) {
						Constants.ConnectedDevice = false;
						MainActivity.mCustomActionBar.ChangeDeviceImg(false);
					}
					GetCount = 0;
					mBTAdapter.enable();
					mChatService.stop();
					
					if (Constants.SetdeviceMode == false && Constants.FinishMode == false) {
						BluetoothEnable();
						setStatusVRS(1);
						setStatusRTK(false);

					} else if (Constants.FinishMode == false && Constants.SetdeviceMode == true) {
						setStatusVRS(1);
						setStatusRTK(false);
					}
					
					MainActivity.mCustomActionBar.SetRcvImageVisible(false);
					CheckGST = false;

					break;
				}
			}
		}
	};

	boolean checkReceiver_DOWN = false;

	public void receiver_DOWN() {
		try{
			Constants.CheckDownDevice = true;
			Constants.Sensor.disconnect(DisconnectMode.ShutDown);
			checkReceiver_DOWN = true;
			Constants.ConnectedDevice = false;
			Constants.Connecttingdevice = false;
			setStatusVRS(1);
			setStatusRTK(false);
			CustomActionBar.setGpsCount(0);
			GetCount = 0;
			MainActivity.mCustomActionBar.SetRcvImageVisible(false);
			CheckGST = false;
			Constants.TP_SDK_use =false;
		} catch(Exception ee)
		{
			ee.getMessage();
		}
	}

	public void ReDiveceConnect(String _DeviceName, String _DeviceAddress) {
		try {
			if (!FunctionClass.CheckWelvavexDevice(_DeviceName)) {
				return;
			}
			
			if (Constants.TP_SDK_use == false)
				return;

			if (ConnectionState.Connected == Constants.Sensor.getConnectionState()) {
				Constants.Sensor.disconnect();
				Constants.Sensor.removeConnectionStateChangedListener(onConnectionStateChanged);
			}
			
			
			IDriver tp_driver = null;
			for (IDriver iDriver : Constants.driverManager.getLoadedDrivers()) {
				if (iDriver.getInformation().getUniqueId().toString().equals(DriverUUID.toString())) {
					tp_driver = iDriver;
					break;
				}
			}
			Constants.driverManager.freeSensor(tp_driver, Constants.Sensor);
		} catch (Exception ex) {
		}
	}		
	
	ProgressDialog connectDlg =null;		
	@SuppressWarnings("deprecation")
	public void ViewConnectDialog() {
				
		try {
			connectDlg = new ProgressDialog(mActivity);
				connectDlg.setMessage(mActivity.getResources().getString(R.string.CONNECTING_Device));
				connectDlg.setCancelable(false);
				
				connectDlg.setButton(DialogInterface.BUTTON_NEGATIVE,
				 mActivity.getResources().getString(R.string.CONNECTING_Stop),
					new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Constants.Sensor.cancelConnect();
						connectDlg = null;						
						dialog.dismiss();
					}
				});
			
				connectDlg.show();
			} catch (Exception ex) {

			}	
	}	
	
	public void ViewDeviceResetDialog() {
		final Dialog DeviceReDlg = new Dialog(mActivity);
		
	   LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	   View rootView = inflater.inflate(R.layout.restart_device_message, null);
	   Button btn_yes = (Button) rootView.findViewById(R.id.btn_yes);

	   DeviceReDlg.requestWindowFeature(1);
	   DeviceReDlg.getWindow().setBackgroundDrawableResource(R.color.Transparent);
	   DeviceReDlg.setContentView(rootView);
	   btn_yes.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Constants.licensecount = 0;
			DeviceReDlg.dismiss();
		}
		});
	   DeviceReDlg.setCancelable(false);
	   DeviceReDlg.show();
	}
	
	private class TotalConnectSync extends AsyncTask<Void,Void,Boolean> {
		ProgressDialog pDlg;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(mActivity, "", mActivity.getString(R.string.devices_being_connect));
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			// Wait until the total station probe has finished
			while(Constants.checkThread){};
			return null;
		}
		
		 @Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			pDlg.dismiss();
		}
	}
	
	
	public Handler battery = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			if (!mDeviceName.contains("SP60")) {
				// Battery status request
				byte[] send = new byte[8];
				send[0] = (byte) 2;
				send[2] = (byte) '\u0099';
				send[3] = (byte) 2;
				send[4] = (byte) 10;
				send[5] = (byte) '\u00AA';
				send[6] = 79;
				send[7] = 3;
				mChatService.write(send);
			}	else {
				// SP60 power status query
				byte[]send = new byte[]{'$','P','A','S','H','Q',',','P','W','R','\r','\n'};
				mChatService.write(send);
			}
		}
	};
	
	public void WriteTotalStationCommand(int MESSAGE) {
		String MSG = mTotalStationDataTool.getCommandProtocol(MESSAGE);
		mChatService.write(toBytes(MSG.toCharArray()), MESSAGE);
	}

	public void WriteTotalStationCommand(int MESSAGE, Object InputValue) {
		String MSG = mTotalStationDataTool.getCommandProtocol(MESSAGE,InputValue);
		mChatService.write(toBytes(MSG.toCharArray()), MESSAGE);
	}
	
	public void InitTotalStationModule(int DEVICE_KIND) {
		mTotalStationDataTool = TotalStationControlTool.newInstance(DEVICE_KIND);
	}

	private byte[] toBytes(char[] chars) {
		CharBuffer charBuffer = CharBuffer.wrap(chars);
		ByteBuffer byteBuffer = Charset.forName("UTF-8").encode(charBuffer);
		byte[] bytes = Arrays.copyOfRange(byteBuffer.array(),
				byteBuffer.position(), byteBuffer.limit());
		Arrays.fill(charBuffer.array(), '\u0000');
		Arrays.fill(byteBuffer.array(), (byte) 0);
		return bytes;
	}

	public static TotalStationControlTool getTotalStationTool() {
		return mTotalStationDataTool;
	}
	
	public void SetDeviceCheck(int i) {
		if(i<2)
		{
			Fragment fragment = MainActivity.getNowFragment();
			if (fragment instanceof DeviceConfigFragment) {
					Toast.makeText(mActivity,mActivity.getString(R.string.TotalNotsupported_Device), Toast.LENGTH_LONG).show();
			}
		}else{
			TotalStationControlTool.DEVICE_KIND = i;
			InitTotalStationModule(TotalStationControlTool.DEVICE_KIND);
			WriteTotalStationCommand(601);
		}
	}

	public void checkDeviceValue(boolean type) {
		
		if (type == false) {
			int count = checkDevicecount - 1;
			if (count < 2) {
				checkDevicecount = count;
				Constants.checkThread = false;
				mChatService.stop();
				
				Fragment fragment = MainActivity.getNowFragment();
				if (fragment instanceof DeviceConfigFragment) {
					Toast.makeText(mActivity,mActivity.getString(R.string.TotalNotsupported_Device), Toast.LENGTH_LONG).show();
				}
			} else {
				checkDevicecount = count;
				SetDeviceCheck(count);
			}
		} else {
			Constants.checkThread = false;
			Fragment fragment = MainActivity.getNowFragment();
			if (fragment instanceof DeviceConfigFragment) {
				Toast.makeText(mActivity,
						mDeviceName + " "	+ mActivity	.getString(R.string.Succeed_connection),
						Toast.LENGTH_SHORT).show();
			}
			Constants.TotalDeviceName = checkDevicecount;
			Constants.isTotalStation =true;
			if(Constants.CurrentSettings.getTotalTarget().equals("N"))
			{
				WriteTotalStationCommand(205);
			}else 
			{									
				WriteTotalStationCommand(203);
			}
			mTotalStationDataTool.setOnTotalStationConfigListener(new TotalStationConfigListener() {
				
				@Override
				public void TotalStationPrismConstants() {
				}
				
				@Override
				public void TotalStationConfigTargetReflectionSheet() {
				}
				
				@Override
				public void TotalStationConfigTargetPrism() {
					WriteTotalStationCommand(301, Constants.CurrentSettings.getTargetV()*-1);
				}
				
				@Override
				public void TotalStationConfigNonTarget() {
					
				}
			});
			CustomActionBar.ConnecTotal();
			mCallBack.setTotalinfo();
			MainActivity.ReplaceFragment(new BasicMenu_Fragment(), true, "BASICMENU",R.drawable.icon_total, R.string.SurveyBasic);
			Constants.CurrentSettings.addBluetoothDevice(m_deviceinformation, true);
			CustomActionBar.SetTotalLaserActionBar();
			MainActivity.mCustomActionBar.ChangeProtocolTarget();
			MainActivity.mCustomActionBar.ChangeDeviceImg(true);
			
			if(Constants.TotalDeviceName ==4)
			{
				WriteTotalStationCommand(100);
				WriteTotalStationCommand(302);
			}
			
			RightMenuFragment right = (RightMenuFragment) mActivity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
			right.Refresh();
			sound_pool.play(sound_beep, 0.5f, 0.5f, 0, 0, 1.0f);
		}
	}



	public synchronized void saveFileNMEA(String data) {
		BufferedWriter bwNMEA = null;
		String strPath = shpref.getShardPreferenceToString("SaveNMEA", "path");

		try {
			File fileNMEA = null;
			if(nWriteCount == 0) // File Create
			{
				if(strPath.equals(""))
				{
					strPath = Constants.USERFILE_DIRECTORY + "/NMEA_1.txt";
				}
				
				fileNMEA = new File(strPath);
				
				if (!fileNMEA.exists())
				{
					fileNMEA.createNewFile();
					shpref.saveShardPreference("SaveNMEA", "path", strPath);
				}	
			}
			else if (nWriteCount > 1000) // roll over to the next numbered file
			{
				fileNMEA = new File(strPath);
				if(fileNMEA.exists())
				{
				    String strSubFileName1 = strPath.substring(strPath.indexOf(".") - 1, strPath.indexOf(".")); 
					int nSubFileName =  Integer.parseInt(strSubFileName1);
					nSubFileName += 1;

					strPath = Constants.USERFILE_DIRECTORY + "/NMEA_" + nSubFileName + ".txt";
					Log.d("NMEA", "SecondPath : "  + strPath);
					
					File fileSecond = new File(strPath);
					if (!fileSecond.exists())
					{
						fileSecond.createNewFile();
						shpref.saveShardPreference("SaveNMEA", "path", strPath);
					}	
				}
				
				nWriteCount = 0;
			}

			nWriteCount += 1;

			if(data.contains("     "))
			{
				data.replaceAll("   ", "");
			}
			
			RandomAccessFile rdma = new RandomAccessFile(strPath,"rw");
			rdma.seek(rdma.length());
			rdma.writeBytes(data.trim() + "\r\n"+"\n");
			rdma.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (bwNMEA != null) {
				try {
					bwNMEA.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void WriteSurveyDATA(String DATA)
	{	
		// Survey data logging is disabled.
	}
	
	public Handler getVRSHandler() {
		return vrsHandler;
	}

	public Handler getVRSCheckVRS_HHandler() {
		return CheckVRS_H;
	}

	public Handler getVRSInfoHandlerHandler() {
		return InfoHandler;
	}


}
