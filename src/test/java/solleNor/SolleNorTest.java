package solleNor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Coordinate system 3 is the one the app sets for the Korean central belt (GRS80, origin 38N 127E,
 * false northing 600000, false easting 200000). The expected TM values come from an independent
 * Krueger-series transverse Mercator on GRS80.
 */
public class SolleNorTest {

	@Test
	public void wgs84ToCentralBeltTmAndBack() {
		SolleNor gl = new SolleNor();
		gl.SetCoordNumbers(3);
		OutDouble x = new OutDouble(0), y = new OutDouble(0), h = new OutDouble(0);

		gl.WGS84LLHToTM(38, 127, 50, x, y, h);
		assertEquals(600000, x.getValue(), 1e-6);
		assertEquals(200000, y.getValue(), 1e-6);

		// about 2 degrees east of the central meridian, to the millimetre
		gl.WGS84LLHToTM(37.520005, 129.0416667, 50, x, y, h);
		assertEquals(548683.5007, x.getValue(), 0.001);
		assertEquals(380497.0668, y.getValue(), 0.001);

		gl.WGS84LLHToTM(37.5665, 126.978, 50, x, y, h);
		assertEquals(551885.031, x.getValue(), 0.01);
		assertEquals(198056.367, y.getValue(), 0.01);
		assertEquals(50, h.getValue(), 1e-9);

		// 2.8 degrees south of the origin and 1 degree east, there and back within 1e-8 degree (1 mm)
		gl.WGS84LLHToTM(35.2, 128.0, 50, x, y, h);
		assertEquals(289741.4879, x.getValue(), 0.001);
		assertEquals(291067.0567, y.getValue(), 0.001);
		OutDouble lat = new OutDouble(0), lon = new OutDouble(0), alt = new OutDouble(0);
		gl.TMToWGS84LLH(289741.4879, 291067.0567, 50, lat, lon, alt);
		assertEquals(35.2, lat.getValue(), 1e-8);
		assertEquals(128.0, lon.getValue(), 1e-8);
		assertEquals(50, alt.getValue(), 1e-9);
	}

	@Test
	public void theCentralBeltSetByEnumsProjectsAsSystem3() {
		SolleNor gl = new SolleNor();
		gl.SetCoordinate(SolleNor.CoordSystem.COORDSYSTEM_GRS80, SolleNor.Location.LOCATION_MID,
				SolleNor.CoordSystemCoefficient.NORTH_60);
		OutDouble x = new OutDouble(0), y = new OutDouble(0), h = new OutDouble(0);
		gl.WGS84LLHToTM(37.520005, 129.0416667, 50, x, y, h);
		assertEquals(548683.5007, x.getValue(), 0.001);
		assertEquals(380497.0668, y.getValue(), 0.001);
	}

	@Test
	public void aCustomOriginOnBesselOutlastsTheDatumShift() {
		SolleNor preset = new SolleNor();
		preset.SetCoordinate(SolleNor.CoordSystem.COORDSYSTEM_BESSEL, SolleNor.Location.LOCATION_MID,
				SolleNor.CoordSystemCoefficient.NORTH_60);
		OutDouble x0 = new OutDouble(0), y0 = new OutDouble(0), h = new OutDouble(0);
		preset.WGS84LLHToTM(37.5, 127.5, 50, x0, y0, h);

		// the same origin with no false northing or easting
		SolleNor custom = new SolleNor();
		custom.SetCoordinate(SolleNor.CoordSystem.COORDSYSTEM_BESSEL, SolleNor.Location.LOCATION_MID,
				SolleNor.CoordSystemCoefficient.NORTH_60);
		custom.SetCoordCustom(1, 38, 127.0028902777777777776, 0, 0);
		OutDouble x = new OutDouble(0), y = new OutDouble(0);
		custom.WGS84LLHToTM(37.5, 127.5, 50, x, y, h);
		assertEquals(x0.getValue() - 600000, x.getValue(), 1e-6);
		assertEquals(y0.getValue() - 200000, y.getValue(), 1e-6);

		// and back and forth again
		OutDouble lat = new OutDouble(0), lon = new OutDouble(0), alt = new OutDouble(0);
		custom.TMToWGS84LLH(x.getValue(), y.getValue(), 50, lat, lon, alt);
		custom.WGS84LLHToTM(lat.getValue(), lon.getValue(), 50, x, y, h);
		assertEquals(x0.getValue() - 600000, x.getValue(), 0.01);
	}
}
