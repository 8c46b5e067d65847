/*
 * Keys points into a job through PointManager, then taps their map positions on the calculation
 * screen and compares its result text with hand-worked values. Helpers such as openPointManager,
 * keyIn, fillKeyIn, newJob, point and add come from the static TestPoints import. measure turns
 * map coordinates into pixels with SetCalculationView's static map control so that each tap lands
 * on a point.
 */
package kr.co.belteza.SmartTopo.MapControl;

import static kr.co.belteza.SmartTopo.TestPoints.*;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TestApp;

import mapwork.swift.geometry.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetCalculationTest {

	/**
	 * On the calculation screen taps on job points give distance (plane, with height,
	 * azimuth), area and perimeter, the angle at the middle point and the slope, as worked by hand
	 * for A(E 200000, N 450000, H 10), B(E 200030, N 450040, H 20), C(E 200000, N 450040, H 10).
	 */
	@Test
	public void tapsOnPointsGiveDistanceAreaAngleAndSlope() throws Exception {
		MainActivity main = TestApp.start();
		TestApp.newJob(main, "calc-job");
		PointManager pm = openPointManager(main);
		// keyIn takes the name, then northing, easting, height and code.
		keyIn(pm, "A", "450000", "200000", "10", "CP");
		keyIn(pm, "B", "450040", "200030", "20", "CP");
		keyIn(pm, "C", "450040", "200000", "10", "CP");
		pm.getDialog().findViewById(R.id.btn_Exit).performClick();
		main.findViewById(R.id.btn_Calc).performClick();
		TestApp.idle();
		TextView result = (TextView) main.findViewById(R.id.txt_result);

		// From A to B, dE is 30 and dN is 40, giving a plane distance of 50.000. With dH 10 the
		// slope distance is sqrt(2500+100) = 50.990, and the azimuth atan2(30, 40) is 36.8699°, or
		// 36°52'11.63".
		measure(main, R.id.btn_Distance, 200000, 450000, 200030, 450040);
		assertEquals("Distance:50.000m  Slope distance:50.990m Azimuth:36˚ 52´ 11.6315˝ ", result.getText().toString());
		// The triangle has a right angle at C, with AC 40 north and CB 30 east. Its area is
		// 30×40/2 = 600 and its perimeter is 30+40+50 = 120.
		measure(main, R.id.btn_Area, 200000, 450000, 200030, 450040, 200000, 450040);
		assertEquals("Area:600.000㎡  Perimeter:120.000m", result.getText().toString());
		// The angle is measured at B, the middle tap, between BA (-30, -40) and BC (-30, 0). The
		// cosine is 900/(50×30) = 0.6, which gives 53.13°, shown as 53.
		measure(main, R.id.btn_Angle, 200000, 450000, 200030, 450040, 200000, 450040);
		assertEquals("Angle : 53º", result.getText().toString());
		// The slope is atan(10/50) = 11.31° over the plane distance; the height difference is A's
		// 10 less B's 20.
		measure(main, R.id.btn_Slope, 200000, 450000, 200030, 450040);
		assertEquals("Slope:11.31º Height difference:-10.000m ", result.getText().toString());
	}

	/**
	 * In a GRS80 latitude/longitude job the points keep degrees and the calculation works on their
	 * TM projection: two points on the central meridian, 0.009° apart, lie one meridian arc
	 * (998.884 m) apart, due north (azimuth 0), 10 m higher over that run.
	 */
	@Test
	public void latitudeLongitudeJobMeasuresOnTheProjection() throws Exception {
		MainActivity main = TestApp.start();
		// R.id.radio_second picks the latitude/longitude coordinate choice on the new job dialog.
		newJob(main, "calc-ll-job", R.id.radio_second);
		PointManager pm = openPointManager(main);
		keyInLatLong(pm, "A", "30", "00", "50");
		// 32.4" is 32.4/3600 = 0.009°, so B lies at 37.509° N.
		keyInLatLong(pm, "B", "30", "32.4", "60");
		Point a = (Point) point("CP_point", "A").GetGeometry();
		// The geometry stays in degrees: X is longitude 127 and Y is latitude 37.5 (37°30'00").
		assertEquals(127, a.GetX(), 0);
		assertEquals(37.5, a.GetY(), 0);
		// The stored Z is the keyed height of 50 less the 25 m separation.
		assertEquals(50 - 25, a.GetZ(), 1e-9);
		pm.getDialog().findViewById(R.id.btn_Exit).performClick();
		main.findViewById(R.id.btn_Calc).performClick();
		TestApp.idle();
		TextView result = (TextView) main.findViewById(R.id.txt_result);

		measure(main, R.id.btn_Distance, 127, 37.5, 127, 37.509);
		assertEquals("Distance:998.884m  Slope distance:998.934m Azimuth:0˚ 0´ 0.0000˝ ", result.getText().toString());
		measure(main, R.id.btn_Slope, 127, 37.5, 127, 37.509);
		// A 10 m rise over 998.884 m gives atan(10/998.884) = 0.57°; the slope distance above is
		// sqrt(998.884² + 100) = 998.934.
		assertEquals("Slope:0.57º Height difference:-10.000m ", result.getText().toString());
	}

	/** Key-in of a point at 37°<minutes>'<seconds>" N, 127° E, ellipsoidal height h, code CP. */
	private static void keyInLatLong(PointManager pm, String name, String minutes, String seconds, String h) {
		add(pm, R.id.btn_pointadd);
		View v = ((DialogFragment) MainActivity.findFragmentByTAG("STAKEOUTPOINTKEYINPUTDIALOG")).getView();
		// The values follow the ids pairwise: latitude degrees, minutes and seconds, then
		// longitude 127°0'0".
		String[] values = { "37", minutes, seconds, "127", "0", "0" };
		int[] ids = { R.id.edt_LAT_D, R.id.edt_LAT_M, R.id.edt_LAT_S, R.id.edt_LON_D, R.id.edt_LON_M, R.id.edt_LON_S };
		for (int i = 0; i < ids.length; i++)
			((EditText) v.findViewById(ids[i])).setText(values[i]);
		// Nulls stand where keyIn passes northing and easting, since the position has already gone
		// into the degree fields.
		fillKeyIn(name, null, null, h, "CP");
	}

	/** Picks a calculation and taps the points at these map coordinates. */
	private static void measure(MainActivity main, int button, double... xy) {
		// The button picks the calculation. xy holds x,y pairs, so an odd count throws
		// ArrayIndexOutOfBoundsException at xy[i + 1].
		main.findViewById(button).performClick();
		for (int i = 0; i < xy.length; i += 2) {
			android.graphics.Point p = SetCalculationView.m_MapControl.ToPixel(xy[i], xy[i + 1]);
			TestApp.tap(SetCalculationView.m_MapControl, p.x, p.y);
		}
	}
}
