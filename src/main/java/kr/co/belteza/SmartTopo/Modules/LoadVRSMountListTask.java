/*
 * Fetches an NTRIP source table over a plain TCP socket and turns its station rows into
 * comma-joined strings. doInBackground sends a GET request, reads until the server closes the
 * connection, parses the lines and returns a status code. onPostExecute then hands that code and
 * the list to the listener, which must be set with setOnMountListDataListener before the task
 * finishes, since it is called without a null check.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.os.AsyncTask;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;

public class LoadVRSMountListTask extends AsyncTask<Void, Void, Integer>{
	
	public static final int MSG_ERR_CONNECT_FAILED = 101;
	public static final int MSG_ERR_UNKNOWN_HOST = 102;
	public static final int MSG_ERR_IOEXCEPTION = 103;
	public static final int MSG_ERR_LOAD_LIST_FAILED = 201;
	public static final int MSG_ERR_LOAD_LIST_SUCCESS = 202;
	public static final int MSG_LOAD_LIST_SUCCESS= 103;
	
	private LoadMountListListener mMountListDataListener;
	
	private String URL;
	private String PORT;
	private ArrayList<String> arrStationList;
	/**
	 * This request ends with an empty line after the headers. str_Commandfkp leaves that line out
	 * and is sent when the host contains fkp.ngii.go.
	 */
	private final String str_Command = "GET " + "/" + "HTTP/1.0\r\n"
			+ "User-Agent: NTRIP " + "GNSSInternetRadio" + "/" + "1.2.0" + "\r\n"
			+ "Accept: */*\r\n" + "\r\n";
	private final String str_Commandfkp = "GET " + "/" + "HTTP/1.0\r\n"
			+ "User-Agent: NTRIP " + "GNSSInternetRadio" + "/" + "1.2.0" + "\r\n"
			+ "Accept: */*\r\n";
	
	public LoadVRSMountListTask(String URL, String PORT) {
		this.URL = URL;
		this.PORT = PORT;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		arrStationList = new ArrayList<String>();
	}

	@Override
	protected Integer doInBackground(Void... params) {
		
		Integer integer;
		
		try {
			arrStationList = new ArrayList<String>();
			
			int iPort;
			
			// Falls back to 2101 when PORT is null or not an integer, since Integer.valueOf throws
			// NumberFormatException in both cases.
			iPort = 2101;
			
			try {
				iPort = Integer.valueOf(PORT);
			} catch(NumberFormatException ex) { }
			
			Socket mClientSocket = new Socket(URL, iPort);
			
			if(mClientSocket.isConnected()) {
				DataOutputStream outstream = 
						new DataOutputStream(mClientSocket.getOutputStream());
				DataInputStream Instream = 
						new DataInputStream(mClientSocket.getInputStream());
				
				byte[] out;
				
				if (URL.contains("fkp.ngii.go"))
					out = str_Commandfkp.getBytes();
				else
					out = str_Command.getBytes();
				
				
				outstream.write(out);
				outstream.flush();
				
				byte[] in = new byte[4000];
				String response = "";
				int len;
				
				// Accumulates chunks of up to 4000 bytes until the server closes the stream; no
				// read timeout is set on the socket.
				while ((len = Instream.read(in, 0, in.length)) != -1) {
					response += (new String(in, 0, len)).toString();
				}
				
				response.trim();
				String SourceList = "";
				
				// Without ENDSOURCETABLE, SourceList stays empty, so the split yields a single
				// empty line and no stations are added.
				if(response.contains("ENDSOURCETABLE")) {
					SourceList = response;
				}
				
				String[] Result = SourceList.split("\n", -1);
				Log.i("Source", SourceList);
				// Skips the first six lines and the last two. Each remaining line is split on
				// semicolons and fields 1, 3, 5, 6 and 7 are joined, with field 5 value 1 shown as
				// L1 and 2 as L1 & L2. Lines with fewer than eight fields throw and are skipped.
				for(int count = 6; count < Result.length-2; count++) {
					try {
						String[] getStation = Result[count].split(";");
						if ("1".equals(getStation[5]))
							getStation[5] = "L1";
						else if ("2".equals(getStation[5]))
							getStation[5] = "L1 & L2";
						
						String StationLine = getStation[1] + "," + getStation[3] + ","
								+ getStation[5] + "," + getStation[6] + ","
								+ getStation[7];
						
						arrStationList.add(StationLine);
					} catch(Exception ex) { }
				}
				
				return MSG_ERR_LOAD_LIST_SUCCESS;
			} else {
				integer = MSG_ERR_CONNECT_FAILED;
			}
		} catch(UnknownHostException ex) {
			// Caught before IOException, its superclass, so it keeps its own code.
			integer = MSG_ERR_UNKNOWN_HOST;
		} catch(IOException ex) {
			integer = MSG_ERR_IOEXCEPTION;
		} catch(Exception ex) {
			integer = MSG_ERR_LOAD_LIST_FAILED;
		}
		
		return integer;
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		
		mMountListDataListener.onMountListDataResult(result, arrStationList);
	}
	
	public void setOnMountListDataListener(LoadMountListListener listener) {
		this.mMountListDataListener = listener;
	}
	
	public interface LoadMountListListener {
		void onMountListDataResult(int result, ArrayList<String> items);
	}
}
