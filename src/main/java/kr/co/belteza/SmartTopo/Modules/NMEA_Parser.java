/*
 * Turns single NMEA sentences into the numbers the app reads. Every SetXXX first asks fields for a
 * checked, split sentence of its own type, then parses the fields it wants into locals, and stores
 * them only when all of them parse. A malformed sentence therefore returns false and leaves the
 * previous values in place. The getters only read the stored fields, so a caller must check the
 * SetXXX result or accept values from an earlier sentence. Before any sentence has parsed, the
 * getters return 0, or an empty string for the ZDA time.
 */
package kr.co.belteza.SmartTopo.Modules;

/**
 * Reads the NMEA-0183 sentences of a GNSS receiver. Each SetXXX takes one sentence, "$" to
 * checksum, from any talker (GP, GN, GL, ...), and answers whether it parsed; the getters then
 * give that sentence's values until the next one of the same type parses. A sentence that
 * carries "*hh" must match it; only the two characters after '*' are read, so anything trailing
 * the checksum is ignored. An empty field reads as 0.
 */
public class NMEA_Parser {

	private double ggaLat, ggaLon, ggaAlt, ggaHeight;
	private int ggaNbSat, ggaQuality;
	private double gsaPdop, gsaHdop, gsaVdop;
	private double gstLaterror, gstLonerror, gstHeighterror;
	private double rmcUTC;
	private double vtgTrack, vtgKnots;
	private int zdaYear, zdaMonth, zdaDay;
	private String zdaTime = "";

	/**
	 * The sentence's fields (the address "GPGGA" is field 0), or null when it is not a sentence
	 * of this type, fails its checksum or has fewer than minFields fields.
	 */
	private static String[] fields(String sentence, String type, int minFields) {
		if (sentence == null)
			return null;
		// trim lets a line with leading spaces or a trailing CR LF still pass the '$' test.
		String s = sentence.trim();
		if (!s.startsWith("$"))
			return null;
		String body;
		// The checksum is the XOR of every character strictly between '$' and '*'; for example, a
		// body of "AB" gives 0x41 ^ 0x42 = 0x03, so it needs "*03".
		int star = s.indexOf('*');
		if (star >= 0) {
			body = s.substring(1, star);
			// With fewer than two characters after '*' there is no checksum to read, so the
			// sentence is refused before substring could throw.
			if (s.length() < star + 3)
				return null;
			int sum = 0;
			for (int i = 0; i < body.length(); i++)
				sum ^= body.charAt(i);
			try {
				if (Integer.parseInt(s.substring(star + 1, star + 3), 16) != sum)
					return null;
			} catch (NumberFormatException e) {
				return null;
			}
		} else {
			// Without '*' the sentence is taken unchecked, and everything after '$' is the body.
			body = s.substring(1);
		}
		// The limit -1 keeps trailing empty fields, so a sentence ending in ",," still counts them
		// toward minFields and the f[n] reads below stay in range.
		String[] f = body.split(",", -1);
		// Field 0 must be two talker characters plus the type: "GNGGA" passes for GGA, while
		// "PGGA" is too short; minFields counts field 0 as well.
		if (f[0].length() != 5 || !f[0].endsWith(type) || f.length < minFields)
			return null;
		return f;
	}

	private static double num(String field) {
		// Any other non-numeric text makes parseDouble throw NumberFormatException, which each
		// SetXXX turns into false.
		return field.length() == 0 ? 0 : Double.parseDouble(field);
	}

	private static int integer(String field) {
		// "07" reads as 7, while a decimal such as "7.0" throws NumberFormatException.
		return field.length() == 0 ? 0 : Integer.parseInt(field);
	}

	/** Latitude and longitude stay in the sentence's ddmm.mmmm form, negative south and west. */
	public boolean SetGGA(String sentence) {
		String[] f = fields(sentence, "GGA", 15);
		if (f == null)
			return false;
		try {
			// Example: "3723.2475" with "S" stores -3723.2475; any hemisphere letter other than S
			// or W leaves the value positive.
			double lat = num(f[2]) * ("S".equals(f[3]) ? -1 : 1);
			double lon = num(f[4]) * ("W".equals(f[5]) ? -1 : 1);
			int quality = integer(f[6]);
			int nbSat = integer(f[7]);
			double alt = num(f[9]);
			double height = num(f[11]);
			ggaLat = lat;
			ggaLon = lon;
			ggaQuality = quality;
			ggaNbSat = nbSat;
			ggaAlt = alt;
			ggaHeight = height;
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public boolean SetGSA(String sentence) {
		String[] f = fields(sentence, "GSA", 18);
		if (f == null)
			return false;
		try {
			// PDOP, HDOP and VDOP follow the mode, fix type and twelve satellite slots (fields 1
			// to 14).
			double pdop = num(f[15]), hdop = num(f[16]), vdop = num(f[17]);
			gsaPdop = pdop;
			gsaHdop = hdop;
			gsaVdop = vdop;
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * The error fields must hold values: a receiver without an estimate sends them empty, and the
	 * callers then fall back to the GSA estimate.
	 */
	public boolean SetGST(String sentence) {
		String[] f = fields(sentence, "GST", 9);
		// Checked before parsing, because num would read an empty field as 0 and a 0 error would
		// look like a perfect estimate.
		if (f == null || f[6].length() == 0 || f[7].length() == 0 || f[8].length() == 0)
			return false;
		try {
			// Fields 6, 7 and 8 are the latitude, longitude and height error deviations.
			double laterror = num(f[6]), lonerror = num(f[7]), heighterror = num(f[8]);
			gstLaterror = laterror;
			gstLonerror = lonerror;
			gstHeighterror = heighterror;
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public boolean SetRMC(String sentence) {
		String[] f = fields(sentence, "RMC", 12);
		if (f == null)
			return false;
		try {
			// Only the time field is kept, as a number, so leading zeros are lost: "012345.00"
			// becomes 12345.0.
			rmcUTC = num(f[1]);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public boolean SetVTG(String sentence) {
		String[] f = fields(sentence, "VTG", 9);
		if (f == null)
			return false;
		try {
			// Field 1 is the true track and field 5 the speed in knots; the magnetic track and the
			// km/h speed are not read.
			double track = num(f[1]), knots = num(f[5]);
			vtgTrack = track;
			vtgKnots = knots;
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public boolean SetZDA(String sentence) {
		String[] f = fields(sentence, "ZDA", 7);
		if (f == null)
			return false;
		try {
			// Day, month and year are fields 2, 3 and 4; the local zone fields 5 and 6 are not
			// read.
			int day = integer(f[2]), month = integer(f[3]), year = integer(f[4]);
			zdaDay = day;
			zdaMonth = month;
			zdaYear = year;
			// The time is kept as raw text, unlike rmcUTC, so "012345.00" keeps its leading zero.
			zdaTime = f[1];
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public double GGA_GetLat() {
		return ggaLat;
	}

	public double GGA_GetLon() {
		return ggaLon;
	}

	/** Altitude above mean sea level, metres. */
	public double GGA_GetAlt() {
		return ggaAlt;
	}

	/** Geoid separation, metres: added to the altitude it gives the ellipsoidal height. */
	public double GGA_GetHeight() {
		return ggaHeight;
	}

	public int GGA_GetNbSat() {
		return ggaNbSat;
	}

	/** Fix quality: 0 none, 1 GPS, 2 DGPS, 4 RTK fixed, 5 RTK float. */
	public int GGA_GetQuality() {
		return ggaQuality;
	}

	public double GSA_GetPdop() {
		return gsaPdop;
	}

	public double GSA_GetHdop() {
		return gsaHdop;
	}

	public double GSA_GetVdop() {
		return gsaVdop;
	}

	/** Standard deviation of the latitude error, metres. */
	public double GST_gstLaterror() {
		return gstLaterror;
	}

	public double GST_gstLonerror() {
		return gstLonerror;
	}

	public double GST_gstHeighterror() {
		return gstHeighterror;
	}

	/** UTC as hhmmss.ss. */
	public double RMC_GetrmcUTC() {
		return rmcUTC;
	}

	/** Course over ground, degrees true. */
	public double VTG_GetTrack() {
		return vtgTrack;
	}

	public double VTG_GetKnots() {
		return vtgKnots;
	}

	public int ZDA_GetYear() {
		return zdaYear;
	}

	public int ZDA_GetMonth() {
		return zdaMonth;
	}

	public int ZDA_GetDay() {
		return zdaDay;
	}

	/** UTC as the sentence writes it, hhmmss.ss, leading zeros kept. */
	public String ZDA_GetTime() {
		return zdaTime;
	}
}
