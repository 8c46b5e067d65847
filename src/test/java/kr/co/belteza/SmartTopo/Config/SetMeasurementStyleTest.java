/*
 * Drives the measurement-style settings screen through its real buttons: openStyle walks from the
 * main screen into it, type and check fill its fields, and OK saves. One test reads the common
 * settings file back through a fresh Settings, one shows that each refused input leaves a toast
 * and the file unchanged byte for byte, and one shows that a volume-key binding chosen here still
 * routes the keys after a restart. TestApp.idle runs after each screen change so that the posted
 * fragment switch has finished before the next view lookup.
 */
package kr.co.belteza.SmartTopo.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.HotkeysSettingsCustomDialogFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Menu.GenSurveyMenuView;
import kr.co.belteza.SmartTopo.Menu.MainMenuView;
import kr.co.belteza.SmartTopo.Modules.Settings;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetMeasurementStyleTest {

	/** Settings, then "Measurement style", as the user reaches it. */
	private static View openStyle(MainActivity main) {
		// Each menu click switches fragments through the main looper, so idle must run before the
		// next findViewById, or the button is not on screen yet.
		main.findViewById(R.id.btn_Config).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_Config_ACC).performClick();
		TestApp.idle();
		// After idle, MainActivity's current fragment is the style screen, and its root view
		// scopes every later lookup in a test.
		return MainActivity.getNowFragment().getView();
	}

	/**
	 * The text is set directly, with no key events, and the OK handler reads it from the field.
	 */
	private static void type(View screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	private static void check(View screen, int id, boolean checked) {
		((CheckBox) screen.findViewById(id)).setChecked(checked);
	}

	@Test
	public void okWritesTheCommonSettingsFileThatTheNextLoadReads() throws Exception {
		MainActivity main = TestApp.start();
		View screen = openStyle(main);
		// This radio choice is the one that the file then records as measure style 1.
		screen.findViewById(R.id.rd_now).performClick();
		check(screen, R.id.chk_allowed_deviation, false);
		check(screen, R.id.chk_horizontal, true);
		type(screen, R.id.edt_horizontal, "2.5");
		check(screen, R.id.chk_vertical, false);
		type(screen, R.id.edt_interval, "7");
		type(screen, R.id.edt_calinter, "30");
		// A good OK saves and returns to the config menu, which the next assertion checks.
		screen.findViewById(R.id.btn_OK).performClick();
		TestApp.idle();

		assertTrue(MainActivity.getNowFragment() instanceof kr.co.belteza.SmartTopo.Menu.ConfigMenuView);
		String common = new String(Files.readAllBytes(new File(Constants.COMMON_SETTINGS_FILE).toPath()));
		// The accuracy line is horizontal value##use, vertical value##use, observation count,
		// calibration count; vertical keeps 5.0 because only its box was cleared, not its field.
		assertTrue(common, common.contains("//accuracy//\n2.5##true,5.0##false,7,30\n"));
		assertTrue(common, common.contains("//measurestyle//\n1\n"));
		// A cleared allowed-deviation box is written as "n", and loadSettings reads back the same
		// letter.
		assertTrue(common, common.contains("//CHECKALLOWEDDEVIATION//\nn\n"));

		// the next start reads the file
		Constants.CurrentSettings = new Settings();
		// A new Settings loaded from the file stands for the next app start, so every value below
		// comes from disk and not from the screen.
		Constants.CurrentSettings.loadSettings();
		assertEquals(1, Constants.CurrentSettings.getMeasureStyle());
		assertEquals(2.5, Constants.CurrentSettings.getHorizontalAccuracy(), 0);
		assertFalse(Constants.CurrentSettings.getVerticalAccuracyUse());
		assertEquals(7, Constants.CurrentSettings.getObservationCount());
		assertEquals(30, Constants.CurrentSettings.getCalibrationObservationCount());
		assertEquals("n", Constants.CurrentSettings.getmCheckAllowedDeviation());
	}

	@Test
	public void okRefusesAStyleWithNoStopConditionAZeroOrAWordAndSavesNothing() throws Exception {
		MainActivity main = TestApp.start();
		View screen = openStyle(main);
		File common = new File(Constants.COMMON_SETTINGS_FILE);
		// The bytes are taken before any OK so that the last assertion proves none of the three
		// refusals wrote the file.
		byte[] before = Files.readAllBytes(common.toPath());

		check(screen, R.id.chk_allowed_deviation, false);
		check(screen, R.id.chk_horizontal, false);
		check(screen, R.id.chk_vertical, false);
		screen.findViewById(R.id.btn_OK).performClick();
		// With all three stop conditions cleared, OK shows MSG_CONDITION; the toast is read with
		// no idle between the click and the check.
		assertEquals(main.getString(R.string.MSG_CONDITION), ShadowToast.getTextOfLatestToast());

		check(screen, R.id.chk_horizontal, true);
		// A horizontal tolerance of 0 passes the condition check but is refused with MSG_ZERO.
		type(screen, R.id.edt_horizontal, "0");
		screen.findViewById(R.id.btn_OK).performClick();
		assertEquals(main.getString(R.string.MSG_ZERO), ShadowToast.getTextOfLatestToast());

		type(screen, R.id.edt_horizontal, "3");
		// With the tolerance now 3, the word in the interval field is what fails, with
		// MSG_VALUE_ERR.
		type(screen, R.id.edt_interval, "three");
		screen.findViewById(R.id.btn_OK).performClick();
		assertEquals(main.getString(R.string.MSG_VALUE_ERR), ShadowToast.getTextOfLatestToast());

		TestApp.idle();
		// Every refusal keeps the style screen open.
		assertTrue(MainActivity.getNowFragment() instanceof SetMeasurementStyle);
		assertEquals(new String(before), new String(Files.readAllBytes(common.toPath())));
	}

	@Test
	public void aVolumeKeyPressesTheButtonItIsSetFor() {
		MainActivity main = TestApp.start();
		View screen = openStyle(main);
		check(screen, R.id.chk_keyboardshortcuts, true);
		// The set button opens the hotkeys dialog, which is then found in the support fragment
		// manager by its TAG.
		screen.findViewById(R.id.btn_keyboardshortcuts_set).performClick();
		TestApp.idle();
		HotkeysSettingsCustomDialogFragment hotkeys = (HotkeysSettingsCustomDialogFragment) main.getSupportFragmentManager().findFragmentByTag(HotkeysSettingsCustomDialogFragment.TAG);
		// the main menu's "general survey" moves from the lower key, its default, to the upper one
		hotkeys.getView().findViewById(R.id.radio_gensurvey_top).performClick();
		// The dialog's OK closes it, but the binding is kept only through the style screen's OK
		// below.
		hotkeys.getView().findViewById(R.id.btn_hotkey_ok).performClick();
		TestApp.idle();
		screen.findViewById(R.id.btn_OK).performClick();
		TestApp.idle();
		// the next start
		main = TestApp.restart();

		// Volume down no longer opens general survey, yet onKeyDown still returns true and the
		// main menu stays.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		TestApp.idle();
		assertTrue(MainActivity.getNowFragment() instanceof MainMenuView);
		// Volume up now opens the general survey menu, which proves the saved binding was read at
		// restart.
		main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		TestApp.idle();
		assertTrue(MainActivity.getNowFragment() instanceof GenSurveyMenuView);
	}
}
