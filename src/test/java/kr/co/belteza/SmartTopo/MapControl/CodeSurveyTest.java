/*
 * Drives the code-survey and code-list screens of MainActivity under Robolectric and checks what
 * button presses leave behind in the job's layers and files. Each test starts the app and a new
 * job through TestApp. It then walks the UI with performClick and TestApp.idle, so that queued
 * work runs before the next step, and it reaches dialogs as the latest one opened. Measured points
 * are looked up in the layer named after their code, and point symbols are identified by the file
 * their bitmap was created from. The code group file and the job setting file are read line by
 * line. The tests share the static MainActivity.map and Constants settings, so the steps must run
 * in the order written.
 */
package kr.co.belteza.SmartTopo.MapControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Config.ShadowReceiverDevice;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CodeManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;
import kr.co.belteza.SmartTopo.TestSurvey;

import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Code survey with code groups, the job's code list, code symbols. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowReceiverDevice.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class CodeSurveyTest {

	/**
	 * Casts to TextView, so the id must name a TextView or a subclass such as a Button on the
	 * activity's current layout.
	 */
	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/** Types into the dialog that opened last and presses its OK. */
	private static void answer(int field, String text, int ok) {
		// The field and OK ids must belong to the dialog shown last; idle lets the OK handler's
		// work finish before the caller checks results.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(field)).setText(text);
		dialog.findViewById(ok).performClick();
		TestApp.idle();
	}

	/** The image file a bitmap was read from. */
	private static File file(Bitmap bitmap) {
		// Robolectric records the path a bitmap was decoded from; String.valueOf turns a missing
		// path into the text "null", so a bitmap not read from a file gives a File named "null"
		// instead of an exception.
		return new File(String.valueOf(shadowOf(bitmap).getCreatedFromPath()));
	}

	/** The name of the image file a layer's point symbol was read from. */
	private static String symbol(String layer) {
		// Finds the layer by name through the shared map, casts it to FeatureLayer and takes the
		// first point symbol of its simple renderer, so that renderer must hold at least one
		// symbol.
		FeatureLayer points = (FeatureLayer) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex(layer));
		return file(points.GetSimpleRender().GetPaint().GetPointStyle().GetPointSymbols().get(0).GetBitmap()).getName();
	}

	/**
	 * Chooses code style in settings, gives the group "trees" two codes by long press, measures
	 * one point per short press, then checks the group file, the point layers, their numbers and
	 * symbols, and finally deletes the group.
	 */
	@Test
	public void codeButtonsOfAGroupMeasurePointsUnderTheirCodesWithTheirSymbols() throws Exception {
		MainActivity main = TestApp.start();
		// With CHECK_ENGINE true the ready screen goes ahead; the virtual receiver test shows that
		// without it only the login toast appears.
		Constants.CHECK_ENGINE = true;
		// TestSurvey.measure writes the receiver's sentences to this stream.
		OutputStream receiver = TestSurvey.connectReceiver(main);
		TestApp.newJob(main, "gnss14");
		// Settings, measurement style: code
		main.findViewById(R.id.btn_Config).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_Config_ACC).performClick();
		TestApp.idle();
		main.findViewById(R.id.rd_code).performClick();
		main.findViewById(R.id.btn_OK).performClick();
		TestApp.idle();
		TestSurvey.surveyScreen();

		main.findViewById(R.id.imgbtn_code_survey).performClick();
		TestApp.idle();
		main.findViewById(R.id.btn_code_survey_group_add).performClick();
		// The group button shows the new name once the dialog's OK handler has run.
		answer(R.id.edt_name, "trees", R.id.btn_groupOK);
		assertEquals("trees", text(main, R.id.btn_code_survey_group));
		// A long press on a code button opens the code dialog for that slot, while a short press
		// measures under the slot's code.
		main.findViewById(R.id.btn_code_survey_one).performLongClick();
		answer(R.id.edt_code, "pine", R.id.btn_codeOK);
		main.findViewById(R.id.btn_code_survey_two).performLongClick();
		answer(R.id.edt_code, "\uac74\ubb3c", R.id.btn_codeOK);
		assertEquals("pine", text(main, R.id.btn_code_survey_one));
		// The group file is the group name plus Constants.strCodeGroupTAG plus ".txt" in the user
		// file directory, with one code per line in button order.
		File group = new File(Constants.USERFILE_DIRECTORY, "trees" + Constants.strCodeGroupTAG + ".txt");
		// in Android's default charset
		assertEquals(Arrays.asList("pine", "\uac74\ubb3c"), Files.readAllLines(group.toPath(), StandardCharsets.UTF_8));

		// a press measures a point under the button's code, then the buttons are back
		main.findViewById(R.id.btn_code_survey_one).performClick();
		TestApp.idle();
		// Positions are in NMEA ddmm.mmmm and dddmm.mmmm form, so "3733.9000" is 37°33.9' and
		// "12658.6800" is 126°58.68'.
		TestSurvey.measure(receiver, "3733.9000", "12658.6800");
		// After a point is measured under a code button, the code panel is shown again, so the
		// second button can be pressed without reopening it.
		assertTrue(main.findViewById(R.id.ll_code_survey).isShown());
		main.findViewById(R.id.btn_code_survey_two).performClick();
		TestApp.idle();
		TestSurvey.measure(receiver, "3733.9500", "12658.6800");

		FeatureDataSet pine = TestApp.layer("pine_point");
		assertEquals(1, pine.GetFeatureCount());
		// Field 0 holds "1" here and "2" on the other layer, so the numbering runs across the job
		// rather than per layer.
		assertEquals("1", pine.GetFeature(0).GetFieldValue(0).GetAsString());
		FeatureDataSet building = TestApp.layer("\uac74\ubb3c_point");
		assertEquals(1, building.GetFeatureCount());
		assertEquals("2", building.GetFeature(0).GetFieldValue(0).GetAsString());
		// a code with its own symbol file shows it; another gets a numbered no-code symbol
		assertEquals("\uac74\ubb3c.png", symbol("\uac74\ubb3c_point"));
		// A code without its own image takes the non_point text, a number and ".png"; here the
		// number is 3.
		assertEquals(main.getString(R.string.non_point) + "3.png", symbol("pine_point"));

		// the group goes (its dialog's confirming button is the negative one)
		main.findViewById(R.id.btn_code_survey_group_delete).performClick();
		TestApp.idle();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.idle();
		assertFalse(group.exists());
		// Once the group is gone, button one shows no code.
		assertEquals("", text(main, R.id.btn_code_survey_one));
	}

	/** Picks an entry of the code field's list, as a tap in its drop-down does. */
	private static void pick(AutoCompleteTextView codes, String entry) {
		codes.setText(entry);
		// The listener gets null views and position 0, so the chosen entry is carried only by the
		// text set just before.
		codes.getOnItemClickListener().onItemClick(null, null, 0, 0);
		TestApp.idle();
	}

	/** Checks the code list's row of that name and presses the screen's button. */
	private static void choose(MainActivity main, String name, int button) {
		// Every row equal to the name is item-clicked. If none matches, the button is still
		// pressed with nothing checked.
		ListView list = (ListView) main.findViewById(R.id.lv_CodeList);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (name.equals(list.getAdapter().getItem(i)))
				shadowOf(list).performItemClick(i);
		main.findViewById(button).performClick();
		TestApp.idle();
	}

	/**
	 * Checks the layer setting's no-code symbols, then adds a symbol code to the job's code list
	 * through CodeManager and deletes it again, following the code field and the job's setting
	 * file.
	 */
	@Test
	public void codeListTakesSymbolCodesAndNoCodePointsHaveTheirSymbols() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "gnss14codes");
		TestSurvey.surveyScreen();

		// the symbols a point layer without a code symbol may take
		main.findViewById(R.id.imgbtn_layerallset).performClick();
		TestApp.idle();
		// The fragment is found by its tag; getView is only non-null once the dialog has been
		// shown after idle.
		View settings = main.getSupportFragmentManager().findFragmentByTag("LAYERSETTINGCUSTOMDIALOGFRAGMENT").getView();
		for (int id : new int[] { R.id.imageview_layersetting_one, R.id.imageview_layersetting_five }) {
			Drawable shown = ((ImageView) settings.findViewById(id)).getDrawable();
			// Both symbol image views must show bitmaps created from files that exist.
			assertTrue(file(((BitmapDrawable) shown).getBitmap()).isFile());
		}
		// Back closes the layer setting dialog before the survey screen is used.
		main.onBackPressed();
		TestApp.idle();

		main.findViewById(R.id.imgbtn_Survey).performClick();
		TestApp.idle();
		AutoCompleteTextView codes = (AutoCompleteTextView) main.findViewById(R.id.auto_edt_CodeName);
		// Picking the Add entry of the code field switches to the CodeManager fragment.
		pick(codes, main.getString(R.string.Add));
		assertTrue(MainActivity.getNowFragment() instanceof CodeManager);
		// the symbol files that are not codes yet, less the no-code ones
		ListView offered = (ListView) main.findViewById(R.id.lv_CodeList);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < offered.getAdapter().getCount(); i++)
			names.add((String) offered.getAdapter().getItem(i));
		// names.toString() is the failure message, so a failing run prints the whole offered list.
		assertTrue(names.toString(), names.contains("\uc804\uc8fc") && names.contains("\ub9e8\ud640"));
		for (String name : names)
			assertFalse(name, name.startsWith(main.getString(R.string.non_point)));
		choose(main, "\uc804\uc8fc", R.id.btn_AddCode);
		// After the add, the screen returns to SurveyReadyFragment with the new code already in
		// the field.
		assertTrue(MainActivity.getNowFragment() instanceof SurveyReadyFragment);
		assertEquals("\uc804\uc8fc", codes.getText().toString());
		// The job's setting file is the job name plus "_setting.csv" in the opened job path, read
		// as EUC-KR.
		File setting = new File(Constants.CurrentSettings.getOpenedJobPath(), "gnss14codes_setting.csv");
		assertTrue(Files.readAllLines(setting.toPath(), Charset.forName("EUC-KR")).contains("\uc804\uc8fc"));

		pick(codes, main.getString(R.string.Delete));
		choose(main, "\uc804\uc8fc", R.id.btn_DeleteCode);
		// After the code is deleted, the field falls back to the non_point text.
		assertEquals(main.getString(R.string.non_point), codes.getText().toString());
		assertFalse(Files.readAllLines(setting.toPath(), Charset.forName("EUC-KR")).contains("\uc804\uc8fc"));
	}
}
