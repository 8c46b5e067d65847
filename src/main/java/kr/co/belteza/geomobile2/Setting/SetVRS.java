/*
 * Connects to an NTRIP caster for GNSS correction data in two ways. One is a blocking source-table
 * fetch that turns the caster's station list into comma-joined strings. The other is a started
 * service whose background thread logs into one mount point, sends the device's GGA sentence and
 * forwards each correction chunk as raw bytes. Handlers given to the five-argument constructor are
 * kept in static fields, so a service instance created by the platform reports through the
 * handlers of whichever instance was built last. threadFlag, msocket and th2 are shared statics
 * that onStartCommand sets and StopClinet or onDestroy clear.
 */
package kr.co.belteza.geomobile2.Setting;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Locale;

public class SetVRS extends Service {
	public Boolean StartCheck = false;
	private static final int ACTION_TYPE_SETTEXT = 0;
	private static final String ACTION_KEY_TYPE = "ActionKeyType";
	private static final String ACTION_KEY_VALUE = "ActionKeyValue";
	/**
	 * Target of every ACTION_TYPE_SETTEXT message; while null those messages change nothing.
	 */
	private static TextView TV;
	/**
	 * True once the caster host name has been resolved; StopClinet and onDestroy clear it so the
	 * next stream resolves the name again.
	 */
	public static boolean checkInter = false;
	public static Boolean CheckVRS = false; // 보정신호 잘 들어오는지 체크 할 변수 판별할수있는 변수
	/**
	 * Loop condition of the streaming thread: set in onStartCommand, cleared by StopClinet and
	 * onDestroy.
	 */
	static boolean threadFlag = false;

	private static Handler Info_handler;// 정보망 표출되는 핸들러
	public static boolean lang = false;
	public static Context cons;
	private static Handler _handler;

	public static Socket msocket = null;
	public static String Infomation; // 정보 메시지 저장 변수
	// Volatile: the VRS screen's start polls them in a loop while the stream's thread sets them.
	public static volatile boolean CheckVRS_start = false;
	public static volatile boolean getCheck_VRS=false;
	private static Handler VrsCheckHandler;

	/**
	 * Stores the text view and handlers in static fields, so they are shared with the service
	 * instance the platform creates.
	 */
	public SetVRS(Context con, Handler mHandler, TextView Texts,Handler InHandler,Handler Vrshandler) {
		TV = Texts;
		Info_handler=InHandler;
		_handler = mHandler;
		VrsCheckHandler=Vrshandler;
	}

	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}

	@Override
	public void onCreate() {

	}

	/**
	 * Sets the caster address and credentials used by ConnectStationLoad. When the default locale
	 * string lacks "ko", messages switch to English; lang is never set back to false.
	 */
	public void SetUserInformation(String ID, String PW, int Ports, String URL) {
		set_ID = ID;
		set_PW = PW;
		set_Port = Ports;
		str_port = String.valueOf(Ports);
		set_URL = URL;
		str_URL = URL;

		if (!Locale.getDefault().toString().contains("ko"))
			lang = true;
	}

	ArrayList<String> get_StationList = new ArrayList<String>();

	public SetVRS() {

		get_StationList = new ArrayList<String>();
	}

	/**
	 * Runs ConnectStationLoad on a new thread and joins it, so the caller blocks until the caster
	 * answers or the load fails.
	 */
	public ArrayList<String> StationListUp() {

		Thread th = new Thread(mThreadRunnable);
		th.start();
		try {
			th.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return get_StationList;
	}

	Thread th;
	static Thread th2;

	/**
	 * Haversine distance in metres from the fields firstX/firstY to sx/sy, rounded to 0.1 m; true
	 * only above 20000 m. Example: X differing by 0.2 with Y equal gives 0.2·π/180·6371000.8 ≈
	 * 22239 m, so true.
	 */
	public Boolean CalcuResult(double fx, double fy, double sx, double sy) {

		Boolean CheckCalcu = false;
		/* 계산해서 20km 보다 멀면 TRUE , 20km 이하면 False */
		double SecondX = sx;
		double SecondY = sy;
		double R = 6371000.8;
		double dLat = (double) (SecondX - firstX) / (double) 180 * Math.PI;
		double dLon = (double) (SecondY - firstY) / (double) 180 * Math.PI;
		double FirstLat = (double) firstX / (double) 180 * Math.PI;
		double SecondLat = (double) SecondX / (double) 180 * Math.PI;

		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.sin(dLon / 2) * Math.sin(dLon / 2) * Math.cos(FirstLat)
				* Math.cos(SecondLat);
		double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
		double d = R * c;
		String num = String.format(Locale.US, "%.1f", d);

		if (Double.valueOf(num) > 20000) // 20km 초과
			CheckCalcu = true;
		return CheckCalcu;
	}

	/**
	 * Reads the integer part as degrees and the fraction as minutes, working on the absolute
	 * value. Example: 37.30 gives deg 37, Temp1 = 0.30/0.6·100 = 50, result 37.5.
	 */
	public double DMS2Deg(double DecDeg) {

		double sgn = (DecDeg < 0) ? -1 : 1;
		double Temp = sgn * DecDeg;

		int deg = (int) Temp;
		double Temp1 = ((Temp - (double) deg) / 0.6) * 100;
		double DouDeg = deg + ((Temp1) / 100);
		int i = (int) Temp1;

		return DouDeg;
	}

	public String Base64_encode(String src) {
		String strB64 = Base64.encodeToString(src.getBytes(), Base64.DEFAULT);
		return strB64;
	}

	/**
	 * Positions parsed by NMEASplitData: first* from the GGA sent at connection, Second* from
	 * later ones. X holds the converted field 4 and Y field 2.
	 */
	public double firstX;
	public double firstY;
	public double SecondX;
	public double SecondY;

	/**
	 * Divides GGA fields 2 and 4 by 100 and converts them with DMS2Deg. check 0 fills
	 * firstX/firstY; any other value fills SecondX/SecondY. An empty field or a sentence with too
	 * few fields throws.
	 */
	public void NMEASplitData(int check, String GGA) {

		String[] GGASplit = GGA.split(",");

		double Lat = Double.valueOf(GGASplit[2]);
		double Lon = Double.valueOf(GGASplit[4]);

		if (check == 0) {
			firstX = DMS2Deg((Lon / (double) 100));
			firstY = DMS2Deg((Lat / (double) 100));
		} else {
			SecondX = DMS2Deg((Lon / (double) 100));
			SecondY = DMS2Deg((Lat / (double) 100));
		}

	}

	/**
	 * Posts a text update to mActionHandler, so the TextView is changed on that handler's thread
	 * rather than the network thread.
	 */
	private void sendActionMsg(int action, String value) {
		Message msg = mActionHandler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putInt(ACTION_KEY_TYPE, action);
		bundle.putString(ACTION_KEY_VALUE, value);
		msg.setData(bundle);
		mActionHandler.sendMessage(msg);
	}

	private void ConnectStationLoad() {

		// A fresh list on each load, so stations from an earlier call are not kept.
		get_StationList = new ArrayList<String>();
		try {
			if (lang)
				sendActionMsg(ACTION_TYPE_SETTEXT, "loading ..");
			else
				sendActionMsg(ACTION_TYPE_SETTEXT, "목록 불러오는중 ..");

			String str_Command = "GET /HTTP/1.0\r\nUser-Agent: NTRIP GNSSInternetRadio/1.2.0\r\nAccept: */*\r\n\r\n";
			Socket client = new Socket(set_URL, set_Port);
			Boolean check = client.isConnected();
			if (check) {
				DataOutputStream outstream = new DataOutputStream(
						client.getOutputStream());
				DataInputStream Instream = new DataInputStream(
						client.getInputStream());

				byte[] out = str_Command.getBytes();

				outstream.write(out);
				outstream.flush();

				// Reads until ENDSOURCETABLE arrives or the stream ends. If ENDSOURCETABLE is not
				// received, SourceList stays empty and no stations are added.
				byte[] in = new byte[4000];
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				String response = "";
				int n;
				while (!response.contains("ENDSOURCETABLE")
						&& (n = Instream.read(in, 0, in.length)) != -1) {
					buf.write(in, 0, n);
					response = new String(buf.toByteArray());
				}

				response.trim();
				String SourceList = "";

				if (response.contains("ENDSOURCETABLE"))
					SourceList = response;

				Thread.sleep(1000);
				String[] Result = SourceList.split("\n", -1);

				Log.i("Source", SourceList); // 리스트 로그 체크

				// Skips the first six lines and the last two entries of the split. Each remaining
				// line gives fields 1, 3, 5, 6 and 7, joined by commas. An empty SourceList splits
				// to one entry, so the loop does not run.
				for (int count = 6; count < Result.length - 2; count++) {
					String[] getStation = Result[count].split(";");

					// Field 5 value 1 becomes L1 and 2 becomes L1 & L2; other values are kept as
					// they are.
					if ("1".equals(getStation[5]))
						getStation[5] = "L1";
					else if ("2".equals(getStation[5]))
						getStation[5] = "L1 & L2";

					String StationLine = getStation[1] + "," + getStation[3]
							+ "," + getStation[5] + "," + getStation[6] + ","
							+ getStation[7];

					get_StationList.add(StationLine);
				}
			} else {
				if (lang) {
					sendActionMsg(ACTION_TYPE_SETTEXT, "Failed to connect");
					sendActionMsg(ACTION_TYPE_SETTEXT,
							"Please check the Internet or the address.");
				}
				else{
					sendActionMsg(ACTION_TYPE_SETTEXT, "연결실패");
					sendActionMsg(ACTION_TYPE_SETTEXT,
							"인터넷 또는 주소를 확인해 주세요");
				}
			}
			client.close();

			// An empty list after the socket closes means nothing usable was read, so the failure
			// text is shown.
			if (get_StationList.size() == 0) {
				if (lang) {
					sendActionMsg(ACTION_TYPE_SETTEXT,
							"Failed to load the list. Please try again.");
				} else {
					sendActionMsg(ACTION_TYPE_SETTEXT,
							"목록 불러오기 실패 다시 시도해 주세요.");
				}
			} else {
				if (lang) {
					sendActionMsg(ACTION_TYPE_SETTEXT, "Done loading!");
				} else {
					sendActionMsg(ACTION_TYPE_SETTEXT, "목록 불러오기 완료!");
				}
			}
		} catch (Exception ex) {
			// Any exception leaves a single fail marker in the list, so callers get one entry
			// instead of an empty list.
			if (lang)
				get_StationList.add("fail");
			else
				get_StationList.add("실패");
			if (lang)
				sendActionMsg(ACTION_TYPE_SETTEXT,
						"Please check the Internet or the address.");
			else
				sendActionMsg(ACTION_TYPE_SETTEXT,
						"인터넷 또는 주소를 확인해 주세요");

			Log.i("SERVICE", ex.getMessage());
		}
	}

	Runnable mThreadRunnable = new Runnable() {

		@Override
		public void run() {
			ConnectStationLoad();

		}
	};

	/**
	 * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
	 * created this object.
	 */
	public Handler mActionHandler = new Handler() {
		public void handleMessage(Message msg) {
			Bundle data = msg.getData();
			int action = data.getInt(ACTION_KEY_TYPE);
			switch (action) {
			case ACTION_TYPE_SETTEXT:
				if (TV != null) {
					String strvalue = data.getString(ACTION_KEY_VALUE);
					TV.setText(strvalue);
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Copies the connection settings from the intent extras and starts the streaming thread. A
	 * missing or non-numeric PORT throws before the thread starts. Returns 3,
	 * START_REDELIVER_INTENT.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SendInfo("비정상");
		// ID , PW , PORT , URL , GGASTR , 마운트포인트
		set_ID = intent.getStringExtra("ID");
		set_PW = intent.getStringExtra("PW");
		String ports = intent.getStringExtra("PORT");
		set_Port = Integer.valueOf(ports);
		str_port = ports;
		str_URL = intent.getStringExtra("URL");
		set_URL = str_URL;
		set_GGAData = intent.getStringExtra("GGA");
		Select_mountpoint = intent.getStringExtra("mount");
		threadFlag = true;
		th2 = new Thread(startVRSNtripThread);
		th2.start();

		return 3;
	}

	Runnable startVRSNtripThread = new Runnable() {

		@Override
		public void run() {
			StartVRSNtrip();
		}
	};

	Runnable startSBNtripThread = new Runnable() {

		@Override
		public void run() {
		}
	};
	public static String set_GGAData;
	public String set_ID;
	String set_PW;
	int set_Port;
	public String set_URL;
	public String str_URL;
	public String str_port;
	public String Select_mountpoint;

	/**
	 * Reports abnormal and clears checkInter and threadFlag, so the streaming loop exits at its
	 * next check.
	 */
	@Override
	public void onDestroy() {
		SendInfo("비정상");
		try {
			checkInter=false;
			th2.interrupt();
			th2 = null;
			threadFlag = false;
			super.onDestroy();
		} catch (Exception e) {}
	}

	/**
	 * Clears threadFlag before closing msocket, so that the read this makes throw in StartVRSNtrip
	 * ends that thread as a stop, not as a network error.
	 */
	public void StopClinet() {
		if (msocket != null) {
			try {
				threadFlag = false;
				msocket.close();
				SendInfo("비정상");
				checkInter=false;
				th2.interrupt();
				th2 = null;
				
			} catch (IOException e) {
				e.printStackTrace();
			}
			msocket = null;
		}
	}

	public void setCheck_start(boolean valuecheck){
		CheckVRS_start=valuecheck;
	}
	public String Datas;
	/**
	 * Runs on th2. Sends an NTRIP GET for Select_mountpoint with Basic credentials and treats an
	 * immediate end of stream as rejected credentials. With a GGA present it loops: it forwards
	 * received chunks through SetsendData, and after the first data chunk it compares later GGA
	 * positions with the first one. CheckVRS_start is set true once an outcome is known, so the
	 * poller can continue.
	 */
	public void StartVRSNtrip() {
		Boolean CheckVRS = false;
		String str_Userand = set_ID + ":" + set_PW;
		String str_Convert = Base64_encode(str_Userand);

		Boolean checkFirst=false;
		// 최초 1회만 호스트 이름을 IP 주소로 변환
		if(!checkInter)
		{
			InetAddress[] inetaddr=null;
			String str=str_URL;
			try {
			inetaddr=InetAddress.getAllByName(str);
			}
			catch(UnknownHostException e)
			{
				set_URL=null;
				e.printStackTrace();
			}
			// With several addresses the loop leaves set_URL at the last one; a failed lookup
			// leaves it null.
			if(inetaddr!=null)
			{
				String urls=null;
				for(int i=0;i<inetaddr.length;i++)
				{
					urls=inetaddr[i].getHostAddress();
				}
				set_URL=urls;
			}
			checkInter=true;
		}
		str_URL=set_URL;
		String str_ntrip_command = "GET /" + Select_mountpoint + " HTTP/1.1\r\n"
				+ "Host: " + str_port + "\r\n"
				+ "User-Agent: NTRIP GNSSInternetRadio/1.2.0\r\n" + "Authorization: Basic "
				+ str_Convert + "\r\n\r\n";

		// Cleared so the poller waits until this attempt sets it true again.
		CheckVRS_start=false;
		try {
			msocket = new Socket(set_URL, set_Port);
			Boolean check = msocket.isConnected();
			if (check) {
				DataOutputStream outstream = new DataOutputStream(
						msocket.getOutputStream());
				DataInputStream Instream = new DataInputStream(
						msocket.getInputStream());
				
				sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
				byte[] out = str_ntrip_command.getBytes();
				outstream.write(out);
				outstream.flush();

				byte[] in = new byte[4096];
				// The first read is the caster's answer; -1 means it closed without one.
				int checkvalue=Instream.read(in);
			
				if(checkvalue==-1)
				{
					if(lang)
						Infomation="Failed to access the VRS server due to wrong ID/PW. Please check again.";
					else
						Infomation="사용자 이름 비밀번호 오류로 접속 할 수 없습니다. 다시 확인해 주세요";
					SendInfo("비정상");
					sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);                     
					CheckVRS_start=true;
				}
				else
				{
					// Decodes the whole buffer only to search it for ICY 200 OK.
					String response = new String(in, 0, in.length);
					if(!"".equals(set_GGAData) && set_GGAData!=null){

					Boolean checkerror = false;
					// Runs until onDestroy or StopClinet clears threadFlag, or the stream ends. While
					// response holds "ICY 200 OK", each pass resends GGA and reads a reply. After the
					// first data chunk, response is replaced by that chunk.
					while (threadFlag) {
						if (response.contains("ICY 200 OK")) {
							if (lang)
								Infomation = "transmitting location information...";
							else
								Infomation = "위치 정보 전송중..";
							sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
							// 정상 -> 연결되면 GGA 데이터 (위치 데이터 보내기 )
							byte[] out1 = set_GGAData.getBytes();
							outstream.write(out1);
							outstream.flush();

							byte[] send = new byte[50000];
							// Records the position sent at connection as the reference point for
							// the 20 km check.
							NMEASplitData(0,
									set_GGAData);
							int checkvalue1=Instream.read(send);
							if(checkvalue1==-1)
							{
								SendInfo("비정상");
								CheckVRS=false;
								if (lang)
									Infomation = "Error! Please try again using 'VRS settings' menu.";
								else
									Infomation = "문제발생 ! 다시 실행해 주세요.";
								sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
								CheckVRS_start=true;
								getCheck_VRS=false;
								continue;
							}
							else{
							String Dataa=new String(send,0,checkvalue1);
							String firstData=new String(Dataa.getBytes("MS949"),"KSC5601");
							SetsendData(send,checkvalue1);
							}
						}
						// 연결되면 들어오는 데이터
						byte[] sending=new byte[4096];						// 먼저 읽어놓고 처리
						int checkvalue1=Instream.read(sending);
					
						// At end of stream the failure state is set and the loop ends.
						if(checkvalue1<0)
						{
							/**
							 * 
							 * 실패 메시지 
							 */
							if(!checkerror)
							{
								CheckVRS=false;
								getCheck_VRS=true;
								SendInfo("비정상");
								if(lang)
									Infomation="Correction signal error! Please try again using 'VRS settings' menu.";
								else
									Infomation="접속 실패.";
								checkerror=true;
								CheckVRS_start=true;
								
								
							}
							break;
						}else{
							checkerror=false;
						}
						
						String Datam=new String(sending,0,checkvalue1);
						String firstData=new String(Datam.getBytes("MS949"),"KSC5601");
						// Datas keeps the latest chunk as text; the first chunk also replaces
						// response.
						Datas=firstData;
						
						if (checkvalue1 < 0) {
							CheckVRS = false;
							SendInfo("비정상");
							if (lang)
								Infomation = "Error! Please try again using 'VRS settings' menu.";
							else
								Infomation = "문제발생 ! 다시 실행해 주세요.";
							
							
							sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
							CheckVRS_start=true;
							getCheck_VRS=false;
							// 네트워크 단절 -> 통신 마비 정보
							continue;
						}
						
						// Any data reports 정상 and is forwarded. After the first chunk, GGA is
						// resent only while response still holds ICY 200 OK.
						if (checkvalue1 > 0) {
							SendInfo("정상");
							CheckVRS = true;
							SetsendData(sending,checkvalue1);
							
							if (lang)
								Infomation = "Correction signal is normal!! Click 'Close' button.";
							else
								Infomation = "보정신호 정상 !! '닫기' 버튼을 클릭해 주세요";
							sendActionMsg(ACTION_TYPE_SETTEXT,
									Infomation);
							
							// The first chunk releases the poller, and the distance check is
							// skipped on this pass.
							if(!checkFirst){
								checkFirst=true;
								response=Datas;
								
								CheckVRS_start=true;
								getCheck_VRS=false;
								continue;
							}
						}	
						if(!checkFirst)
							continue;
						
						// set_GGAData is a public static, so other code can replace it during the
						// stream; it is parsed here as the current position.
						NMEASplitData(1,
								set_GGAData);
						
						// Moving more than 20 km from the first position ends the loop with
						// threadFlag still true, so none of the stop messages below are sent.
						if (CalcuResult(firstX, firstY, SecondX, SecondY)) {
							Boolean logstate = false; //실패 실패 실패
							CheckVRS_start=true;
							getCheck_VRS=false;
							break;
						 
						}else{
							} //성공 성공 성공!!!!
						}
					// Reached when StopClinet or onDestroy cleared threadFlag. Without any data
					// this is reported as a failed login; otherwise it is reported as a stop.
					if(!threadFlag){
						if (!CheckVRS) {
							SendInfo("비정상");
							if (lang)
								Infomation = "Failed to receive correction signal! Check your ID/PW and try again.";
							else
								Infomation = "접속 실패.";
							sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
							CheckVRS_start=true;
							getCheck_VRS=false;
							return;
						}
							
							SendInfo("비정상");
							if (lang)
								Infomation = "Correction signal has stopped!!";
							else
								Infomation = "보정신호 정지 !!";
							// On a stop after data, CheckVRS_start is left false.
							CheckVRS_start=false;
							getCheck_VRS=false;
							sendActionMsg(ACTION_TYPE_SETTEXT,
									Infomation);
							
						}
					}else {
					SendInfo("비정상");
					Boolean logstate = false;
					if (lang)
						Infomation = "GPS data error, Please try again.";
					else
						Infomation = "GPS 데이터 오류 , 다시 시도해 주세요 ";
					sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
					CheckVRS_start=true;
				}
			}
			}
		}catch (UnknownHostException e) {
			SendInfo("비정상");
			if (lang)
				Infomation = "Failed to receive correction signal! Network error";
			else
				Infomation = "보정신호 받기 실패 ! 네트워크  오류 ";
			CheckVRS_start=true;
			getCheck_VRS=false;
			sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
			SendErrorM("1");
			e.printStackTrace();
		} catch (IOException e) {
			// Network errors post "1" to the VRS check handler only while the stream is still
			// meant to run.
			SendInfo("비정상");
			if (!threadFlag) // StopClinet closed the socket
				Infomation = lang ? "Correction signal has stopped!!" : "보정신호 정지 !!";
			else if (lang)
				Infomation = "Failed to receive correction signal! Network error";
			else
				Infomation = "보정신호 받기 실패 ! 네트워크 오류 ";
			CheckVRS_start=true;
			getCheck_VRS=false;
			sendActionMsg(ACTION_TYPE_SETTEXT, Infomation);
			if (threadFlag)
				SendErrorM("1");
			e.printStackTrace();
		}
	}
	
	/**
	 * 보낼 데이터
	 */
	public void SetsendData(byte[] buffer,int values){
			byte[] tempdata=new byte[values];
			System.arraycopy(buffer, 0, tempdata, 0, values);
			
			if(_handler!=null && values!=0)
				_handler.sendMessage(Message.obtain(null,0,tempdata));
	}
	
	/**
	 * 메시지 정상 비정상 
	 */
	
	public void SendInfo(String Info){
		if(Info!=null && Info!=""){
		Message Ms=new Message();
		Ms.obj=Info;
		if(Info_handler!=null)
			Info_handler.sendMessage(Ms);
		}
	}
		
	
	/**
	 * Posts the code as obj to VrsCheckHandler; StartVRSNtrip sends only "1", after network
	 * failures.
	 */
	public void SendErrorM(String Check){
		if(Check!=null && Check!="")
		{
			if(VrsCheckHandler!=null)
			{
				Message Ms=new Message();
				Ms.obj=Check;
				VrsCheckHandler.sendMessage(Ms);
			}
		}
	}
}
