/*
 * Drives MainActivity under Robolectric against a scripted instrument connected by device name,
 * and checks both the commands the app sends and what it shows. Each test starts the app with
 * TestApp.start, sets Constants.CHECK_ENGINE, connects, and waits for BasicMenu_Fragment before
 * scripting the exchange. In that exchange expect takes the next command the app sent, reply
 * answers it, send pushes raw bytes and drain empties everything pending. The Constants fields are
 * static and shared by every test, so each test sets what it needs itself.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import kr.co.belteza.SmartTopo.Config.ShadowReceiverDevice;
import static org.junit.Assert.assertEquals;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import java.time.Duration;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Connect a total station and take basic readings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReceiverDevice.class)
public class TotalStationReadingsTest {

	/**
	 * Instrument holds its connection statically, so the link is closed after every test to keep
	 * it from answering the next one.
	 */
	@After
	public void disconnect() {
		Instrument.disconnect();
	}

	private static String text(MainActivity main, int id) {
		// The cast fails if the id belongs to a view that is not a TextView.
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void aConnectedStationShowsAReadingOnTheBasicMenu() throws Exception {
		final MainActivity main = TestApp.start();
		// CHECK_ENGINE is a static flag shared across tests, so it is set here rather than left to
		// whatever an earlier test did.
		Constants.CHECK_ENGINE = true;
		Instrument ts = Instrument.connect(main, "SPC-TS");

		// the name makes it a total station of kind 1, set to its target
		TestApp.await(() -> MainActivity.getNowFragment() instanceof BasicMenu_Fragment);
		assertTrue(Constants.isTotalStation);
		assertEquals(1, Constants.TotalDeviceName);
		// Everything sent while the link came up is taken here, so the later expect calls start at
		// the measurement commands.
		String setup = ts.drain();
		assertTrue(setup.contains("!TGT"));

		// the instrument stands 1.5 m above the mark (action-bar GPS icon)
		main.findViewById(R.id.img_gpsStatus).performClick();
		View height = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		((EditText) height.findViewById(R.id.edt_totalmachinehight_inputhight)).setText("1.5");
		height.findViewById(R.id.btn_totalmachinehight_ok).performClick();

		// The commands must arrive in exactly this order, and each reply, even an empty one,
		// answers a command so the app moves on to the next.
		main.findViewById(R.id.btn_measurement_basic).performClick();
		ts.expect("$DSX");
		ts.reply("");
		ts.expect("$MSR");
		ts.reply("SD:000123456,HA:012345300,VA:009000000");
		ts.expect("!TGT");
		ts.expect("?HDS");
		ts.reply("HD:000123400");
		ts.expect("?VDS");
		ts.reply("VD:000000000");

		// Replies are handled asynchronously, so this polls until the horizontal angle reaches the
		// screen.
		TestApp.await(() -> text(main, R.id.ha_data_basic).length() > 0);
		// HA:012345300 and VA:009000000 in the reply are shown as 123°45'30" and 90°00'00".
		assertEquals("123\u02da45\u00b430\u02dd", text(main, R.id.ha_data_basic));
		assertEquals("90\u02da00\u00b400\u02dd", text(main, R.id.va_data_basic));
		// from the mark: √(12.3456² + 1.5²) at a level sight
		assertEquals("12.436m", text(main, R.id.sd_data_basic));
		// HD:000123400 is shown as 12.340 m, the raw value read in tenths of a millimetre, as
		// SD:000123456 is 12.3456 m.
		assertEquals("12.340m", text(main, R.id.hd_data_basic));

		// The zero-set button must send $RHA.
		main.findViewById(R.id.btn_set_zeroseting).performClick();
		ts.expect("$RHA");
	}

	@Test
	public void aWelvavexCStationTakesItsTargetPrismConstantAndLaserFromTheActionBar() throws Exception {
		final MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		Instrument ts = Instrument.connect(main, "Welvavex C5");
		TestApp.await(() -> MainActivity.getNowFragment() instanceof BasicMenu_Fragment);
		// The name "Welvavex C5" also makes a kind 1 station.
		assertEquals(1, Constants.TotalDeviceName);
		// Output from connecting is discarded so the drain after the dialog holds only the target
		// settings.
		ts.drain();

		// a prism 1.6 m high with constant -30 mm (action-bar RTK icon)
		main.findViewById(R.id.img_gpsRTK).performClick();
		View target = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		((RadioButton) target.findViewById(R.id.radio_target)).setChecked(true);
		((EditText) target.findViewById(R.id.edit_targethigh)).setText("1.6");
		((EditText) target.findViewById(R.id.edit_Target)).setText("-30");
		target.findViewById(R.id.btn_taget_setting_ok).performClick();
		// the prism, then its constant negated, with the check character
		// ("!PSM0030" = 468 + 171) mod 64 + 32 = '_'
		String sent = ts.drain();
		assertTrue(sent.contains("!TGTP"));
		assertTrue(sent.endsWith(String.format("%cRT%c!PSM0030%c_%c", 1, 2, 3, 4)));
		// the station's answer to the constant is confirmed on screen
		ts.reply("");
		TestApp.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("-30"));
		// The prism height is stored as the antenna height in the current settings.
		assertEquals(1.6, Constants.CurrentSettings.getAntennaHeight(), 0);

		// The laser button toggles: the first click sends $LPT1 and the second sends $LPT0.
		main.findViewById(R.id.img_Laser).performClick();
		ts.expect("$LPT1");
		main.findViewById(R.id.img_Laser).performClick();
		ts.expect("$LPT0");
	}

	@Test
	public void aStationOfUnknownNameIsProbedBrandByBrand() throws Exception {
		MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		Instrument ts = Instrument.connect(main, "GTS-X");
		// the user leaves device settings while the link comes up
		main.onBackPressed();
		// Runs the main-looper tasks posted by leaving the screen before the probing is checked.
		TestApp.idle();
		// first as kind 5: the station keeps silent, and after four seconds kind 4 is tried
		ts.expect("f");
		// the check runs on a thread of its own, which starts the four-second timer on the main
		// looper: time runs on until the next kind is tried
		for (int i = 0; i < 100 && !ts.hasCommand(); i++) {
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
		ts.expect("Z32091");
		// The station answers the kind 4 probe, ending with character 3, and the app settles on
		// kind 4 and opens the basic menu.
		ts.send("006" + (char) 3);
		TestApp.await(() -> MainActivity.getNowFragment() instanceof BasicMenu_Fragment);
		assertEquals(4, Constants.TotalDeviceName);
		assertTrue(Constants.isTotalStation);
	}
}
