/*
 * Checks a first start from empty storage, then doubles as a screenshot tool. TestApp.forget
 * empties the shared storage, and TestApp.launch runs the launcher and returns the intent it
 * started. That intent builds MainActivity, whose main menu and demo state are then asserted. The
 * views named in the taps property are clicked in order, with the looper idled after each. The
 * decor view, plus any dialog still showing, is drawn into one bitmap and written as PNG, and the
 * visible texts are printed depth-first.
 */
package kr.co.belteza.SmartTopo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import kr.co.belteza.SmartTopo.Common.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start in its host: the launcher runs, the first-run data are unpacked and
 * MainActivity shows the main menu in demo mode. This is also the README's start command
 * (`mvn -B test -Dtest=StartTest [-Dtaps=id,id,...]`): after the start it taps the views named by
 * the taps property, one after the other, saves the screen as target/start.png and prints the
 * texts on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

	@Test
	public void startReachesTheMainMenuInDemoMode() throws Exception {
		TestApp.forget();
		Intent next = TestApp.launch();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// This shapefile exists only if the launcher's first-run unpacking wrote into the storage
		// that launch mounted, so it shows that step ran before MainActivity is built.
		assertTrue(new File(Constants.DEFAULT_SHP_DIRECTORY, "empty_point.shp").isFile());

		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// setup only drives the lifecycle; idle then runs what onCreate and onResume posted to the
		// main looper, before any view is inspected.
		TestApp.idle();
		View menu = main.findViewById(R.id.btn_GenSurvey);
		assertTrue(menu.isShown());
		assertTrue(main.findViewById(R.id.btn_RoadSurvey).isShown());
		assertTrue(main.findViewById(R.id.btn_Config).isShown());
		assertEquals(main.getString(R.string.check_office_work), ((TextView) main.findViewById(R.id.tv_license)).getText().toString());
		assertTrue(!Constants.CHECK_ENGINE);

		// With no property the empty string splits into one empty entry, which is skipped; " a, b"
		// gives " a" and " b", both trimmed before the lookup.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.trim().isEmpty())
				continue;
			// getIdentifier gives 0 for an unknown name, findViewById(0) finds nothing, and the
			// tap is reported instead of failing the test.
			View v = main.getWindow().getDecorView().findViewById(main.getResources().getIdentifier(tap.trim(), "id", main.getPackageName()));
			System.out.println("tap " + tap + (v == null ? ": no such view on screen" : ""));
			if (v != null)
				v.performClick();
			TestApp.idle();
		}

		// A replaced fragment's exit animation never ends here: its view would stay drawn over the new screen.
		((ViewGroup) main.findViewById(R.id.fl_activity_main_container)).clearDisappearingChildren();
		View screen = main.getWindow().getDecorView();
		Dialog dialog = ShadowDialog.getLatestDialog();
		View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
		// The max with 1 keeps createBitmap from a zero width or height when the window has no
		// size.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		screen.draw(canvas);
		if (top != null) {
			// The dialog's window is drawn after the activity, centred on it the way a dialog
			// sits: a 400-wide dialog on a 1080-wide screen is shifted 340 px right.
			canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
			top.draw(canvas);
		}
		File png = new File("target/start.png");
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("screen saved as " + png.getAbsolutePath());
		printTexts(screen);
		if (top != null)
			printTexts(top);
	}

	/**
	 * Hidden views end the walk for their whole subtree; a shown view prints its non-empty text,
	 * otherwise its content description in brackets, then its children in order.
	 */
	private static void printTexts(View v) {
		if (!v.isShown())
			return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(((TextView) v).getText());
		else if (v.getContentDescription() != null)
			System.out.println("[" + v.getContentDescription() + "]");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				printTexts(((ViewGroup) v).getChildAt(i));
	}
}
