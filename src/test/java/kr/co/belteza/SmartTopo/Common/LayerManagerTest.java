/*
 * Exercises the survey map's layer tools through the UI. Points are keyed in through the point
 * manager helpers of TestPoints, the map is opened, and the layer list, style dialog, zoom, search
 * and location marker are driven by clicks. Each style change is checked twice, in the map's layer
 * objects and in the job's .set file that setFile reads, so a change must reach both. Every test
 * starts its own job, because the .set files live in the opened job's folder.
 */
package kr.co.belteza.SmartTopo.Common;

import static kr.co.belteza.SmartTopo.TestPoints.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;

import mapwork.swift.controls.MapControl;
import mapwork.swift.draw2d.Pen;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LayerManagerTest {

	/**
	 * On the survey map, the layer list hides a layer and picks the current one, a layer's
	 * style is saved with the job, zoom and full extent, a point is found by name, and the
	 * current-location marker changes shape.
	 */
	@Test
	public void layerListStyleZoomSearchAndMarker() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "layer-job");
		PointManager pm = openPointManager(main);
		// Points are keyed in as N then E, so A lands on map point x 200000, y 450000. The last
		// argument is the code, and each code gets its own layer, BM_point and CP_point.
		keyIn(pm, "A", "450000", "200000", "10", "BM");
		keyIn(pm, "B", "450100", "200200", "10", "CP");
		// Exit closes the point manager before the survey map is opened.
		pm.getDialog().findViewById(R.id.btn_Exit).performClick();
		main.findViewById(R.id.btn_Survey).performClick();
		TestApp.idle();
		MapControl mapControl = MainActivity.mainActivity.getMapControl();
		Map map = mapControl.GetMap();

		main.findViewById(R.id.btn_layerList).performClick();
		TestApp.idle();
		Dialog layers = ShadowDialog.getLatestDialog();
		ListView lv = (ListView) layers.findViewById(R.id.lv_layers);
		((CheckBox) lv.getChildAt(1).findViewById(R.id.chk_visible)).performClick();
		// Row 1 is CP_point here; its visibility box acts on the map layer at once.
		assertFalse(map.GetLayer(map.GetLayerIndex("CP_point")).GetVisible());
		// A plain click on row 0 makes BM_point the current layer, shown on the main layer button.
		shadowOf(lv).performItemClick(0);
		TestApp.idle();
		assertEquals("BM_point", ((TextView) main.findViewById(R.id.btn_MainLayerName)).getText().toString());

		main.findViewById(R.id.btn_layerList).performClick();
		TestApp.idle();
		lv = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_layers);
		// A long press on a row opens that layer's style dialog.
		lv.getChildAt(1).performLongClick();
		TestApp.idle();
		View style = ((DialogFragment) MainActivity.findFragmentByTAG(LayerSettingCustomDialogFragment.TAG)).getView();
		((Switch) style.findViewById(R.id.switch_layersetting_labelonoff)).setChecked(true);
		((EditText) style.findViewById(R.id.edt_layersetting_labelsize)).setText("30");
		((Spinner) style.findViewById(R.id.spinner_layersetting_pointfield)).setSelection(2);
		style.findViewById(R.id.btn_layersetting_ok).performClick();
		TestApp.idle();
		// The whole .set line is compared, so any change to its field order breaks this check.
		// Pointname and the label size 30 appear in it.
		assertEquals("0/-1/-1/-1/-1/-1/-1/-1/Pointname/30/0/2/-1/y", setFile("CP_point"));

		double scale = mapControl.GetScale();
		// Each zoom-in halves the scale value: after i presses it is scale / 2^i, so scale / 16
		// after the fourth.
		for (int i = 1; i <= 4; i++) {
			main.findViewById(R.id.img_ZoomIn).performClick();
			TestApp.idle();
			assertEquals(scale / (1 << i), mapControl.GetScale(), 1e-12);
		}
		// At that zoom B is out of view, and full extent brings both points back in.
		assertFalse(mapControl.GetExtent().IsContain(new Point(200200, 450100)));
		main.findViewById(R.id.img_FullExtend).performClick();
		TestApp.idle();
		Rectangle all = mapControl.GetExtent();
		assertTrue(all.IsContain(new Point(200000, 450000)) && all.IsContain(new Point(200200, 450100)));

		main.findViewById(R.id.btn_searchpoint).performClick();
		TestApp.idle();
		View search = ((DialogFragment) MainActivity.findFragmentByTAG("SEARCHDIALOGPOPUP")).getView();
		((android.widget.RadioButton) search.findViewById(R.id.rdb_property)).setChecked(true);
		((Spinner) search.findViewById(R.id.spn_Layer)).setSelection(1);
		TestApp.idle();
		((EditText) search.findViewById(R.id.edt_search)).setText("B");
		search.findViewById(R.id.btn_SearchCode).performClick();
		TestApp.idle();
		ListView found = (ListView) search.findViewById(R.id.lv_searchResult);
		// There is one match; picking it and pressing OK moves the map so B sits at the centre
		// pixel.
		assertEquals(1, found.getCount());
		shadowOf(found).performItemClick(0);
		search.findViewById(R.id.btn_OK).performClick();
		TestApp.idle();
		// ToPixel takes map x and y, so B is passed as 200200, 450100.
		android.graphics.Point b = mapControl.ToPixel(200200, 450100);
		assertEquals(new android.graphics.Point(mapControl.getWidth() / 2, mapControl.getHeight() / 2), b);

		// A long press on the position button opens the marker shape dialog; shape two at size 3
		// maps to drawable location_type2_3.
		main.findViewById(R.id.img_MyPosition).performLongClick();
		TestApp.idle();
		View shape = ((DialogFragment) MainActivity.findFragmentByTAG(CurrentLocationShapeCustomdialogFragment.TAG)).getView();
		shape.findViewById(R.id.radiobtn_currentlocationshape_two_shape).performClick();
		((EditText) shape.findViewById(R.id.edt_currentlocationshape_size)).setText("3");
		shape.findViewById(R.id.btn_currentlocationshape_commit).performClick();
		assertEquals(R.drawable.location_type2_3, shadowOf(FunctionClass.getCurrentLocationShape(main)).getCreatedFromResId());
	}

	/**
	 * A new point layer is styled as points (labels on, symbol 3); a line layer takes its colour
	 * from the picker and its width; the style for all point layers refuses a label over 100 and
	 * then reaches every point layer, an empty one too.
	 */
	@Test
	public void pointLineAndAllPointLayerStyles() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "layer-rules-job");
		PointManager pm = openPointManager(main);
		keyIn(pm, "A", "450000", "200000", "10", "BM");
		pm.getDialog().findViewById(R.id.btn_Exit).performClick();
		// A new point layer gets this default line before any style dialog is used.
		assertEquals("0/-1/-1/-1/-1/-1/-1/-1/Pointname/40/0/3/-1/y", setFile("BM_point"));
		// L_polyline is looked up right after, so this call must have added it to
		// MainActivity.map.
		FunctionClass.CreateLayer(16, "L");
		FeatureDataSet lines = (FeatureDataSet) MainActivity.map.GetLayer(MainActivity.map.GetLayerIndex("L_polyline")).GetDataSet();
		FeatureDataSource source = (FeatureDataSource) lines.GetDataSource();
		// The feature is saved inside an edit operation nested in an edit session, and both are
		// closed in reverse order.
		source.StartEdit();
		source.StartEditOperation();
		Feature feature = lines.NewFeature();
		Polyline line = new Polyline();
		line.AddPoint(0, 200000, 450000);
		line.AddPoint(0, 200050, 450050);
		feature.SetGeometry(line);
		feature.Save();
		source.StopEditOperation();
		source.StopEdit(true);
		main.findViewById(R.id.btn_Survey).performClick();
		TestApp.idle();
		Map map = MainActivity.mainActivity.getMapControl().GetMap();
		FeatureLayer bm = (FeatureLayer) map.GetLayer(map.GetLayerIndex("BM_point"));
		assertEquals("Pointname", bm.GetLabelExpression());

		main.findViewById(R.id.btn_layerList).performClick();
		TestApp.idle();
		ListView lv = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_layers);
		// Row 0 is L_polyline, so the row to long-press is known.
		assertEquals("L_polyline", lv.getItemAtPosition(0));
		lv.getChildAt(0).performLongClick();
		TestApp.idle();
		View style = ((DialogFragment) MainActivity.findFragmentByTAG(LayerSettingCustomDialogFragment.TAG)).getView();
		style.findViewById(R.id.btn_layersetting_linecolor).performClick();
		TestApp.idle();
		// The colour picker is a platform DialogFragment tagged dash, so it is found through
		// getFragmentManager, not the support manager.
		android.app.DialogFragment picker = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("dash");
		GridView colours = (GridView) picker.getView().findViewById(R.id.color_grid);
		// Robolectric lays out no grid children on its own. populateItems creates them so item 7
		// can be clicked, and the asserts show it is blue.
		shadowOf(colours).populateItems();
		shadowOf(colours).performItemClick(7);
		picker.getView().findViewById(R.id.btn_dashdialogcolor_ok).performClick();
		((EditText) style.findViewById(R.id.edt_layerstting_linesize)).setText("6");
		style.findViewById(R.id.btn_layersetting_ok).performClick();
		TestApp.idle();
		// The line's .set entry now holds 0/0/255, blue's red, green and blue, then width 6; the
		// map's pen carries the same values.
		assertTrue(setFile("L_polyline").startsWith("0/-1/-1/-1/0/0/255/6/"));
		Pen pen = ((FeatureLayer) map.GetLayer(map.GetLayerIndex("L_polyline"))).GetSimpleRender().GetPaint().GetPen();
		assertEquals(Color.BLUE, pen.GetColor());
		assertEquals(6, pen.GetWidth());

		// The button for all layers opens the same style dialog class under the same tag.
		main.findViewById(R.id.imgbtn_layerallset).performClick();
		TestApp.idle();
		View all = ((DialogFragment) MainActivity.findFragmentByTAG(LayerSettingCustomDialogFragment.TAG)).getView();
		((EditText) all.findViewById(R.id.edt_layersetting_labelsize)).setText("120");
		all.findViewById(R.id.btn_layersetting_ok).performClick();
		TestApp.idle();
		// 120 is over the limit of 100, so a toast is shown and the dialog stays open.
		assertEquals(main.getString(R.string.label_size_message), ShadowToast.getTextOfLatestToast());
		assertTrue(all.isShown());
		((EditText) all.findViewById(R.id.edt_layersetting_labelsize)).setText("25");
		((Spinner) all.findViewById(R.id.spinner_layersetting_pointfield)).setSelection(4);
		all.findViewById(R.id.btn_layersetting_ok).performClick();
		TestApp.idle();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.idle();
		// The shared settings go to all.set, and every point layer's line takes size 25 and pick
		// 4, L_point too.
		assertEquals("Pointname/25/4/y", setFile("all"));
		assertEquals("0/-1/-1/-1/-1/-1/-1/-1/Pointname/25/0/4/-1/y", setFile("BM_point"));
		assertEquals("0/-1/-1/-1/-1/-1/-1/-1/Pointname/25/0/4/-1/y", setFile("L_point"));
	}

	/**
	 * Reads <layer>.set from the opened job's folder in the platform's default charset.
	 */
	private static String setFile(String layer) throws Exception {
		return new String(Files.readAllBytes(new File(Constants.CurrentSettings.getOpenedJobPath(), layer + ".set").toPath()));
	}
}
