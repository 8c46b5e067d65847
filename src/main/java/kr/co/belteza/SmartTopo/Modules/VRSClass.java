/*
 * Maps the app's two ways of starting NTRIP onto SetVRS. StartVRS takes the values the VRS screen
 * puts in a BasicVO, and AutoStartService takes the saved Ntrip settings. Both go through start,
 * which sets the user information and then calls onStartCommand with the same values as Intent
 * extras. SetGGAData and StopService act on that same static client, whichever instance began it.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.SettingValue.Ntrip;
import kr.co.belteza.geomobile2.Setting.SetVRS;

/**
 * The NTRIP client under the names the receiver and the VRS screen call; SetVRS does the work.
 * Its connection and flags are static, so any instance stops or reads the stream another started.
 */
public class VRSClass extends SetVRS {
	/** Never set: SetVRS tells a network error through getInformation(), which the VRS screen shows over this. */
	public boolean CheckInternets = false;

	public VRSClass(Context context, Handler vrsHandler, TextView infoView, Handler infoHandler, Handler checkVrsHandler) {
		super(context, vrsHandler, infoView, infoHandler, checkVrsHandler);
	}

	/**
	 * Passes straight through, with the port already an Integer.
	 */
	public void SetUserInfo(String id, String password, Integer port, String address) {
		SetUserInformation(id, password, port, address);
	}

	/** Starts with the connection the VRS screen gives: DATA_1 id, 2 password, 3 port, 4 address, 5 mount point. */
	public void StartVRS(BasicVO vo, String gga) {
		start(vo.getDATA_1(), vo.getDATA_2(), vo.getDATA_3(), vo.getDATA_4(), vo.getDATA_5(), gga);
	}

	/** Starts with the connection last saved from the VRS screen, if there is one. */
	public void AutoStartService(String gga) {
		Ntrip ntrip = Constants.CurrentSettings.getNtripInfo();
		// Address and mount point must be non-empty; Ntrip's fields start as "", so settings that
		// were never saved skip the start silently.
		if (!"".equals(ntrip.getAddress()) && !"".equals(ntrip.getMountpoint()))
			start(ntrip.getId(), ntrip.getPassword(), ntrip.getPort(), ntrip.getAddress(), ntrip.getMountpoint(), gga);
	}

	public void SetGGAData(String gga) {
		// Writes SetVRS's set_GGAData field directly, without starting or stopping anything.
		set_GGAData = gga;
	}

	public void StopService() {
		StopClinet();
	}

	public String getInformation() {
		return Infomation;
	}

	/** SetVRS's start as its onStartCommand takes it; the last start's failure no longer counts. */
	private void start(String id, String password, String port, String address, String mountPoint, String gga) {
		// A port text that is not a whole number makes Integer.valueOf throw NumberFormatException
		// here, before onStartCommand runs.
		SetUserInformation(id, password, Integer.valueOf(port), address);
		getCheck_VRS = false;
		// The same values travel as the extras ID, PW, PORT, URL, GGA and mount, with the port
		// still as text.
		onStartCommand(new Intent().putExtra("ID", id).putExtra("PW", password).putExtra("PORT", port).putExtra("URL", address)
				.putExtra("GGA", gga).putExtra("mount", mountPoint), 0, 0);
	}
}
