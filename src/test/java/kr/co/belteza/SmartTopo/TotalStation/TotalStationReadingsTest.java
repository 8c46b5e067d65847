package kr.co.belteza.SmartTopo.TotalStation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** Job 19: connect a total station and take basic readings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Instrument.ShadowSppDevice.class)
public class TotalStationReadingsTest {

	@After
	public void disconnect() {
		Instrument.disconnect();
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void aConnectedStationShowsAReadingOnTheBasicMenu() throws Exception {
		final MainActivity main = TestApp.start();
		Constants.CHECK_ENGINE = true;
		Instrument ts = Instrument.connect(main, "SPC-TS");

		// the name makes it a total station of kind 1, set to its target
		Instrument.await(() -> MainActivity.getNowFragment() instanceof BasicMenu_Fragment);
		assertTrue(Constants.isTotalStation);
		assertEquals(1, Constants.TotalDeviceName);
		String setup = ts.drain();
		assertTrue(setup.contains("!TGT"));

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

		Instrument.await(() -> text(main, R.id.ha_data_basic).length() > 0);
		assertEquals("123\u02da45\u00b430\u02dd", text(main, R.id.ha_data_basic));
		assertEquals("90\u02da00\u00b400\u02dd", text(main, R.id.va_data_basic));
		assertEquals("12.346m", text(main, R.id.sd_data_basic));
		assertEquals("12.340m", text(main, R.id.hd_data_basic));

		main.findViewById(R.id.btn_set_zeroseting).performClick();
		ts.expect("$RHA");
	}
}
