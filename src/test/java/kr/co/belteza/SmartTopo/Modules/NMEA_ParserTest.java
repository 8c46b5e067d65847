/*
 * Checks NMEA_Parser's per-sentence setters. Each SetXXX returns true and stores its fields only
 * when the sentence has the right type, all its fields and a matching checksum; the getters then
 * return the last accepted values. Latitude and longitude stay in the ddmm.mmmm form as written,
 * made negative for S and W, so 33°45.6789' S reads as -3345.6789.
 */
package kr.co.belteza.SmartTopo.Modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NMEA_ParserTest {
	/**
	 * Shared fix sentence: altitude 45.123 is the tenth field and geoid height 23.456 the twelfth.
	 * The test that appends two bytes after the checksum also uses it.
	 */
	private static final String GGA = "$GPGGA,023042.00,3731.2345,N,12658.6789,E,4,12,0.8,45.123,M,23.456,M,1.0,0001*72";

	@Test
	public void ggaGivesPositionHeightsSatellitesAndQuality() {
		NMEA_Parser np = new NMEA_Parser();
		// A receiver that appends bytes after the checksum (EPOCH 50) is still read.
		assertTrue(np.SetGGA(GGA + "00"));
		assertEquals(3731.2345, np.GGA_GetLat(), 1e-9);
		assertEquals(12658.6789, np.GGA_GetLon(), 1e-9);
		assertEquals(45.123, np.GGA_GetAlt(), 1e-9);
		assertEquals(23.456, np.GGA_GetHeight(), 1e-9);
		assertEquals(12, np.GGA_GetNbSat());
		assertEquals(4, np.GGA_GetQuality());

		// The GN talker is accepted like GP, and the empty age and station fields at the end do
		// not stop the parse.
		assertTrue(np.SetGGA("$GNGGA,023043.00,3345.6789,S,07012.3456,W,1,07,1.5,12.5,M,-3.2,M,,*53"));
		assertEquals(-3345.6789, np.GGA_GetLat(), 1e-9);
		assertEquals(-7012.3456, np.GGA_GetLon(), 1e-9);
		assertEquals(-3.2, np.GGA_GetHeight(), 1e-9);
	}

	@Test
	public void gsaGivesDops() {
		NMEA_Parser np = new NMEA_Parser();
		assertTrue(np.SetGSA("$GNGSA,A,3,02,05,12,15,18,24,25,29,,,,,1.6,0.8,1.4*25"));
		assertEquals(1.6, np.GSA_GetPdop(), 1e-9);
		assertEquals(0.8, np.GSA_GetHdop(), 1e-9);
		assertEquals(1.4, np.GSA_GetVdop(), 1e-9);
		// A GGA sentence given to SetGSA is refused on its type, even though its checksum is
		// right.
		assertFalse(np.SetGSA(GGA));
	}

	@Test
	public void gstGivesErrorsAndRefusesAnEmptyEstimate() {
		NMEA_Parser np = new NMEA_Parser();
		// The last three numbers become the latitude, longitude and height errors.
		assertTrue(np.SetGST("$GPGST,023042.00,0.5,0.012,0.008,35.2,0.012,0.009,0.020*62"));
		assertEquals(0.012, np.GST_gstLaterror(), 1e-9);
		assertEquals(0.009, np.GST_gstLonerror(), 1e-9);
		assertEquals(0.020, np.GST_gstHeighterror(), 1e-9);
		// no estimate yet: the callers fall back to the GSA estimate
		assertFalse(np.SetGST("$GPGST,023042.00,,,,,,,*7E"));
	}

	@Test
	public void badChecksumOrCutSentenceIsRefused() {
		NMEA_Parser np = new NMEA_Parser();
		assertTrue(np.SetGGA(GGA));
		// Changing only the checksum, or only one digit of a field, makes it disagree and the
		// sentence is refused.
		assertFalse(np.SetGGA(GGA.replace("*72", "*73")));
		assertFalse(np.SetGGA(GGA.replace("3731.2345", "3731.2346")));
		assertFalse(np.SetGGA("$GPGGA,023042.00,3731.2345,N,12658.6789"));
		// Refused sentences leave the last accepted values in place.
		assertEquals(3731.2345, np.GGA_GetLat(), 1e-9);
	}
}
