package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Ntrip;

/**
 * The NTRIP client of a receiver that takes its corrections through the phone. It asks the
 * caster for a mount point (NTRIP 1.0), sends the receiver's GGA, and hands every block of
 * correction bytes to the VRS handler (obj = byte[]), which writes them to the receiver. The info
 * handler gets "정상" once the caster accepts and "비정상" when a start fails or the stream
 * drops; the check handler gets "1" when an accepted stream drops, so that the next GGA starts it
 * again. Each start runs on its own thread; CheckVRS_start tells when its answer is in, and
 * getCheck_VRS whether it failed.
 */
public class VRSClass {
	private static final String TAG = "VRSClass";
	private static final int TIMEOUT = 10000;

	/** The caster could not be reached. */
	public volatile boolean CheckInternets = false;
	/** The last start has its answer. */
	public volatile boolean CheckVRS_start = false;
	/** The last start failed. */
	public volatile boolean getCheck_VRS = false;

	private final Context mContext;
	private final Handler mVrsHandler, mInfoHandler, mCheckVrsHandler;
	private final TextView mInfoView;
	private String mID = "", mPassword = "", mAddress = "", mMountPoint = "";
	private int mPort = 2101;
	private volatile String mGGA = "";
	private volatile boolean mNewGGA = false;
	private volatile String mInformation = null;
	private NtripThread mThread;

	public VRSClass(Context context, Handler vrsHandler, TextView infoView, Handler infoHandler, Handler checkVrsHandler) {
		mContext = context;
		mVrsHandler = vrsHandler;
		mInfoView = infoView;
		mInfoHandler = infoHandler;
		mCheckVrsHandler = checkVrsHandler;
	}

	public void SetUserInfo(String id, String password, Integer port, String address) {
		mID = id;
		mPassword = password;
		mPort = port;
		mAddress = address;
	}

	/** Starts with the connection the VRS screen gives: DATA_1 id, 2 password, 3 port, 4 address, 5 mount point. */
	public void StartVRS(BasicVO vo, String gga) {
		SetUserInfo(vo.getDATA_1(), vo.getDATA_2(), Integer.valueOf(vo.getDATA_3()), vo.getDATA_4());
		mMountPoint = vo.getDATA_5();
		start(gga);
	}

	/** Starts with the connection last saved from the VRS screen, if there is one. */
	public void AutoStartService(String gga) {
		Ntrip ntrip = Constants.CurrentSettings.getNtripInfo();
		if ("".equals(ntrip.getAddress()) || "".equals(ntrip.getMountpoint()))
			return;
		try {
			SetUserInfo(ntrip.getId(), ntrip.getPassword(), Integer.valueOf(ntrip.getPort()), ntrip.getAddress());
		} catch (NumberFormatException e) {
			return;
		}
		mMountPoint = ntrip.getMountpoint();
		start(gga);
	}

	/** The receiver's latest GGA; the running stream sends it to the caster. */
	public void SetGGAData(String gga) {
		mGGA = gga;
		mNewGGA = true;
	}

	public synchronized void StopService() {
		if (mThread != null) {
			mThread.cancel();
			mThread = null;
			setInformation(mContext.getString(R.string.Correction_signal_stopped));
		}
	}

	public String getInformation() {
		return mInformation;
	}

	public void setCheck_start(boolean check) {
		CheckVRS_start = check;
	}

	private synchronized void start(String gga) {
		StopService();
		CheckVRS_start = false;
		getCheck_VRS = false;
		SetGGAData(gga);
		mThread = new NtripThread(mAddress, mPort, mMountPoint, mID, mPassword);
		mThread.start();
	}

	private void setInformation(final String information) {
		mInformation = information;
		if (mInfoView != null) {
			mInfoView.post(new Runnable() {
				@Override
				public void run() {
					mInfoView.setText(information);
				}
			});
		}
	}

	private class NtripThread extends Thread {
		private final String mHost, mRequest;
		private final int mHostPort;
		private final Socket mSocket = new Socket();
		private volatile boolean mCancelled = false;

		NtripThread(String host, int port, String mountPoint, String id, String password) {
			mHost = host;
			mHostPort = port;
			mRequest = "GET /" + mountPoint + " HTTP/1.0\r\n"
					+ "User-Agent: NTRIP GNSSInternetRadio/1.2.0\r\n"
					+ "Accept: */*\r\n"
					+ "Authorization: Basic " + Base64.encodeToString((id + ":" + password).getBytes(), Base64.NO_WRAP) + "\r\n"
					+ "\r\n";
		}

		void cancel() {
			mCancelled = true;
			close();
		}

		private void close() {
			try {
				mSocket.close();
			} catch (IOException e) {
			}
		}

		/** Reports the start's answer, unless this stream was stopped. */
		private void answer(boolean accepted, int information) {
			if (mCancelled)
				return;
			getCheck_VRS = !accepted;
			setInformation(mContext.getString(information));
			mInfoHandler.obtainMessage(0, accepted ? "정상" : "비정상").sendToTarget();
			CheckVRS_start = true;
		}

		@Override
		public void run() {
			boolean accepted = false;
			try {
				mSocket.connect(new InetSocketAddress(mHost, mHostPort), TIMEOUT);
				mSocket.setSoTimeout(TIMEOUT);
				CheckInternets = false;
				OutputStream out = mSocket.getOutputStream();
				InputStream in = mSocket.getInputStream();
				out.write(mRequest.getBytes());
				out.flush();
				String status = readLine(in);
				if (!status.startsWith("ICY 200")) {
					Log.i(TAG, "caster answered " + status);
					answer(false, status.contains("401") ? R.string.TP_VRS_PW_IDERROR : R.string.TP_VRS_MountPoint_ERROR);
					return;
				}
				accepted = true;
				answer(true, R.string.TP_VRS_GOOD);
				// Short reads, so that each new GGA goes out within a second.
				mSocket.setSoTimeout(1000);
				byte[] buffer = new byte[4096];
				while (!mCancelled) {
					if (mNewGGA) {
						mNewGGA = false;
						out.write(mGGA.getBytes());
						out.flush();
					}
					try {
						int read = in.read(buffer);
						if (read < 0)
							break;
						mVrsHandler.obtainMessage(0, Arrays.copyOf(buffer, read)).sendToTarget();
					} catch (SocketTimeoutException e) {
					}
				}
			} catch (IOException e) {
				Log.i(TAG, "stream: " + e.getMessage());
				if (!accepted && !mCancelled) {
					CheckInternets = true;
					answer(false, R.string.TP_VRS_IP_ERROR);
				}
			} finally {
				close();
			}
			if (accepted && !mCancelled) {
				setInformation(mContext.getString(R.string.TP_VRS_NoT));
				mInfoHandler.obtainMessage(0, "비정상").sendToTarget();
				mCheckVrsHandler.obtainMessage(0, "1").sendToTarget();
			}
		}
	}

	/** The caster's status line, without its line end. */
	private static String readLine(InputStream in) throws IOException {
		StringBuilder line = new StringBuilder();
		int c;
		while ((c = in.read()) >= 0 && c != '\n')
			line.append((char) c);
		return line.toString().trim();
	}
}
