/*
 * Turns raw reply strings from total stations into packed integers, and turns such integers into
 * degree/minute/second text or parts. Each Parse method picks a field by its PARSE_SEQ code and
 * cuts fixed character positions around a label, separator or token. The angle helpers then split
 * the integer by digit position: getAngleValue and getDegree/getMinute/getSecond read eight
 * zero-padded digits DDDMMSSs, while the Sokkia getters read seven digits DDDMMSS. No state is
 * kept between calls.
 */
package kr.co.belteza.SmartTopo.TotalStation;

import android.util.Log;

public class TotalStationParser {
	
	/**
	 * The Pentax and Topcon methods compare PARSE_SEQ against these same numbers, written as
	 * literals.
	 */
	public static final int SD_PARSE = 0, HD_PARSE = 1, VD_PARSE = 2, PSM_PARSE = 10, HA_PARSE = 100, VA_PARSE = 101;
	/**
	 * Each distance case cuts nine characters right after its label, so "SD:000012345m" gives
	 * 12345. An unparsable number gives -1, and any other PARSE_SEQ, PSM_PARSE included, gives 0.
	 */
	public static int ParseReceiveData(String RcvData, int PARSE_SEQ){
		RcvData = RcvData.trim();
		switch(PARSE_SEQ){
		case SD_PARSE:
			try{
				return Integer.parseInt(RcvData.split("SD:")[1].substring(0, 9));
			}catch(NumberFormatException nfe){
				return -1;
			}
		case HD_PARSE:
			try{
				return Integer.parseInt(RcvData.split("HD:")[1].substring(0, 9));
			}catch(NumberFormatException nfe){
				return -1;
			}
		case VD_PARSE:
			try{
				return Integer.parseInt(RcvData.split("VD:")[1].substring(0, 9));
			}catch(NumberFormatException nfe){
				return -1;
			}
		case HA_PARSE:
			try{
				// The inner catch takes any exception, so a reply without HA#, or with bad digits
				// after it, is retried with HA:. Only a NumberFormatException from that retry
				// becomes -1. Both forms skip one character after the label and read eight, so
				// "HA#+12345670" gives 12345670.
				try{
					return Integer.parseInt(RcvData.split("HA#")[1].substring(1, 9));
				}catch(Exception numberFormatException){
					return Integer.parseInt(RcvData.split("HA:")[1].substring(1, 9));
				}
			}catch(NumberFormatException nfe){
				return -1;
			}
		case VA_PARSE:
			try{
				// Same two-label fallback as the horizontal case, trying VA# and then VA:.
				try{
					return Integer.parseInt(RcvData.split("VA#")[1].substring(1, 9));
				}catch(Exception numberFormatException){
					return Integer.parseInt(RcvData.split("VA:")[1].substring(1, 9));
				}
			}catch(NumberFormatException nfe){
				return -1;
			}
		default :
			return 0;
		}
	}


	/**
	 * The length of the first space-separated token picks the layout. With 21 characters,
	 * distance, vertical and horizontal sit at 0-7, 7-14 and 14-21. With 14, the horizontal value
	 * is in the next token. With 7, horizontal and vertical are tokens two and three. Any other
	 * length or PARSE_SEQ returns 0.
	 */
	public static int ParseReceiveDataSokkia(String RcvData, int PARSE_SEQ) {

		int value = 0;
		RcvData = RcvData.trim();
		// split(" ") keeps empty tokens between repeated spaces, which shifts the later token
		// indexes.
		String[] RcvMeasurementSplit = RcvData.split(" ");
		String dashSplit = null;

		if (RcvMeasurementSplit[0].length() == 21) {
			if (PARSE_SEQ == SD_PARSE) {
				value = Integer.parseInt(RcvMeasurementSplit[0].substring(0, 7).trim());
			} else if (PARSE_SEQ == HA_PARSE) {
				dashSplit = RcvMeasurementSplit[0].substring(14, RcvMeasurementSplit[0].length());
				if (dashSplit.contains(" ")) {
					dashSplit = dashSplit.split(" ")[0];
				}
				dashSplit.trim();
				// The appended 0 adds a trailing digit, so "1234530" becomes 12345300.
				dashSplit = dashSplit + "0";
				try {
					value = Integer.parseInt(dashSplit);
				} catch (Exception e) {
					String[] splitedDashSplit = dashSplit.split(" ");
					if (splitedDashSplit.length == 2) {
						if (splitedDashSplit[0].equals(" ") || splitedDashSplit[0].endsWith("")) {
							value = Integer.parseInt(splitedDashSplit[1]);
						} else {
							value = Integer.parseInt(splitedDashSplit[0]);
						}
					}
				}

			} else if (PARSE_SEQ == VA_PARSE) {
				dashSplit = RcvMeasurementSplit[0].substring(7, 14);
				dashSplit.trim();
				dashSplit = dashSplit + "0";
				value = Integer.parseInt(dashSplit);
			}
		} else if (RcvMeasurementSplit[0].length() == 14) {
			if (PARSE_SEQ == SD_PARSE) {
				value = Integer.parseInt(RcvMeasurementSplit[0].substring(0, 7).trim());
			} else if (PARSE_SEQ == HA_PARSE) {
				dashSplit = RcvMeasurementSplit[1].substring(0, 7);
				if (dashSplit.contains(" ")) {
					dashSplit = dashSplit.split(" ")[0];
				}
				dashSplit.trim();
				dashSplit = dashSplit + "0";
				try {
					value = Integer.parseInt(dashSplit);
				} catch (Exception e) {
					String[] splitedDashSplit = dashSplit.split(" ");
					if (splitedDashSplit.length == 2) {
						if (splitedDashSplit[0].equals(" ") || splitedDashSplit[0].endsWith("")) {
							value = Integer.parseInt(splitedDashSplit[1]);
						} else {
							value = Integer.parseInt(splitedDashSplit[0]);
						}
					}
				}

			} else if (PARSE_SEQ == VA_PARSE) {
				dashSplit = RcvMeasurementSplit[0].substring(7, 14);
				dashSplit.trim();
				dashSplit = dashSplit + "0";
				value = Integer.parseInt(dashSplit);
			}
		} else if (RcvMeasurementSplit[0].length() == 7) {
			if (PARSE_SEQ == SD_PARSE) {
				value = Integer.parseInt(RcvMeasurementSplit[0].substring(0, 7).trim());
			} else if (PARSE_SEQ == HA_PARSE) {
				dashSplit = RcvMeasurementSplit[1].substring(0, 7);
				if (dashSplit.contains(" ")) {
					dashSplit = dashSplit.split(" ")[0];
				}
				dashSplit.trim();
				dashSplit = dashSplit + "0";
				try {
					value = Integer.parseInt(dashSplit);
				} catch (Exception e) {
					String[] splitedDashSplit = dashSplit.split(" ");
					if (splitedDashSplit.length == 2) {
						if (splitedDashSplit[0].equals(" ") || splitedDashSplit[0].endsWith("")) {
							value = Integer.parseInt(splitedDashSplit[1]);
						} else {
							value = Integer.parseInt(splitedDashSplit[0]);
						}
					}
				}

			} else if (PARSE_SEQ == VA_PARSE) {
				dashSplit = RcvMeasurementSplit[2].substring(0, 7);
				dashSplit.trim();
				dashSplit = dashSplit + "0";
				value = Integer.parseInt(dashSplit);
			}
		}


		return value;
	}

	/**
	 * Reads every token as a plain integer with no digit appended, so "0012345 1234530 0901500"
	 * gives {12345, 1234530, 901500}. A first token whose trimmed length is not 7, a bad number,
	 * or more than three tokens gives {-1, -1, -1}.
	 */
	public static int[] ParseReceiveDataSokkiaForTracking(String RcvData) {

		String[] RcvMeasurementSplit = RcvData.split(" ");

		int value[] = {-1, -1, -1};
		try {
			if (RcvMeasurementSplit[0].trim().length() != 7) {
				value[0] = -1;
				value[1] = -1;
				value[2] = -1;
			} else {
				for (int s = 0; RcvMeasurementSplit.length > s; s++) {
					value[s] = Integer.parseInt(RcvMeasurementSplit[s]);
				}
			}
		} catch (Exception e) {
			value[0] = -1;
			value[1] = -1;
			value[2] = -1;
			Log.i("SOKKIATRACKING", e.toString());
		}
		return value;
	}

	/**
	 * Each label is tried with a trailing space first, then bare. A reply without the label leaves
	 * the pieces empty, and parseInt throws to the caller. Any other PARSE_SEQ returns 0.
	 */
	public static int ParseReceiveDataPentax(String RcvData, int PARSE_SEQ){
		RcvData = RcvData.trim();
		String[] RcvMeasurementSplit = null;
		String RawDegree = "";
		String RawMinute = "";
		String RawSecond = "";
		int Value = 0;
		if(PARSE_SEQ == 0){
			if(RcvData.contains("SLM ")){
				RcvMeasurementSplit = RcvData.split("SLM ");
				
			}else if(RcvData.contains("SLM")){
				RcvMeasurementSplit = RcvData.split("SLM");
				
			}
			
			if(RcvMeasurementSplit != null){
				// "SLM 1234.567m" reads 1234 and 567, giving 1234567; "SLM 12345.67m" reads 12345
				// and 67 plus a 0, giving 12345670.
				if(!RcvMeasurementSplit[1].substring(5, 8).contains(".")){
					RawDegree = RcvMeasurementSplit[1].substring(0, 4);
					RawMinute = RcvMeasurementSplit[1].substring(5, 8);
				}else{
					RawDegree = RcvMeasurementSplit[1].substring(0, 5);
					RawMinute = RcvMeasurementSplit[1].substring(6, 8);
					RawMinute += "0";
				}
			}
			Value = Integer.parseInt((RawDegree + RawMinute).trim());
		}else if(PARSE_SEQ == 100){
				if(RcvData.contains("HHD +")){
					// split takes a regular expression, and the plus repeats the space in "HHD +"
					// or the D in "HHD+". The literal plus sign therefore stays at the start of
					// the piece, which is why reading starts at index 1.
					RcvMeasurementSplit = RcvData.split("HHD +");
				}else if(RcvData.contains("HHD+")){
					RcvMeasurementSplit = RcvData.split("HHD+");
				}
				if(RcvMeasurementSplit != null){
					RawDegree = RcvMeasurementSplit[1].substring(1, 5);
					RawMinute = RcvMeasurementSplit[1].substring(6, 8);
					RawSecond = RcvMeasurementSplit[1].substring(9, 11);
				}
			// "HHD+0123.45.30" reads 0123, 45 and 30, then appends 0, giving 12345300.
			Value = Integer.parseInt((RawDegree + RawMinute + RawSecond + "0").trim());
		}else if(PARSE_SEQ == 101){
				if(RcvData.contains("VVD +")){
					RcvMeasurementSplit = RcvData.split("VVD +");
				}else if(RcvData.contains("VVD+")){
					RcvMeasurementSplit = RcvData.split("VVD+");
				}
				if(RcvMeasurementSplit != null){
					RawDegree = RcvMeasurementSplit[1].substring(1, 5);
					RawMinute = RcvMeasurementSplit[1].substring(6, 8);
					RawSecond = RcvMeasurementSplit[1].substring(9, 11);
				}
			Value = Integer.parseInt((RawDegree + RawMinute + RawSecond + "0").trim());
		}else if(PARSE_SEQ == 1){
			if(RcvData.contains("HOM ")){
				RcvMeasurementSplit = RcvData.split("HOM ");
			}else if(RcvData.contains("HOM")){
				RcvMeasurementSplit = RcvData.split("HOM");
			}
			if(RcvMeasurementSplit != null){
				RawDegree = RcvMeasurementSplit[1].substring(0, 4);
				RawMinute = RcvMeasurementSplit[1].substring(5, 8);
			}
			Value = Integer.parseInt((RawDegree + RawMinute).trim());
		}else if(PARSE_SEQ == 10){
			String PrismConstant = "";
			if(RcvData.contains("PSM ")){
				RcvMeasurementSplit = RcvData.split("PSM ");
			}else if(RcvData.contains("PSM")){
				RcvMeasurementSplit = RcvData.split("PSM");
			}
			if(RcvMeasurementSplit != null){
				// "PSM -30" gives -30, and "PSM +30" gives 30 once the plus is dropped.
				PrismConstant = RcvMeasurementSplit[1].substring(0, 3);
			}
			if(PrismConstant.contains("+")){
				PrismConstant = PrismConstant.substring(1, 3);
			}
			Value = Integer.parseInt(PrismConstant.trim());
		}

		return Value;
	}

	/**
	 * The spans in each case are adjacent, so each case reads one eight-character run. PARSE_SEQ 0
	 * reads piece 1 at 0-8, 100 reads piece 2 at 0-8, and 101 reads piece 1 at 10-18. Other codes
	 * return 0, and a reply that is too short throws.
	 */
	public static int ParseReceiveDataTopcon(String RcvData, int PARSE_SEQ){
		RcvData = RcvData.trim();
		String[] RcvMeasurementSplit = null;
		String RawDegree = "";
		String RawMinute = "";
		String RawSecond = "";
		int Value = 0;
		if(PARSE_SEQ == 0){
			RcvMeasurementSplit = RcvData.split("\\+");
			RawDegree = RcvMeasurementSplit[1].substring(0, 5);
			RawMinute = RcvMeasurementSplit[1].substring(5, 8);
			
			Value = Integer.parseInt((RawDegree + RawMinute).trim());
		}else if(PARSE_SEQ == 100){
			RcvMeasurementSplit = RcvData.split("\\+");
				RawDegree = RcvMeasurementSplit[2].substring(0, 3);
				RawMinute = RcvMeasurementSplit[2].substring(3, 5);
				RawSecond = RcvMeasurementSplit[2].substring(5, 8);
			Value = Integer.parseInt((RawDegree + RawMinute + RawSecond).trim());
		}else if(PARSE_SEQ == 101){
				RcvMeasurementSplit = RcvData.split("\\+");
				RawDegree = RcvMeasurementSplit[1].substring(10, 13);
				RawMinute = RcvMeasurementSplit[1].substring(13, 15);
				RawSecond = RcvMeasurementSplit[1].substring(15, 18);
			Value = Integer.parseInt((RawDegree + RawMinute + RawSecond).trim());
		}

		return Value;
	}
	
	/**
	 * Ignores the eighth digit, and the degree loses its leading zeros. With signs °, ' and ",
	 * 12345300 gives 123°45'30" and 4230 gives 0°04'23". Any exception returns "00000000".
	 */
	public static String getAngleValue(int A_VALUE, String DegreeSig, String MinuteSig, String SecondSig){
		int Degree = 0;
		int Minute = 0;
		int Second = 0;
		String ReturnValue = "00000000";
		try{
			String AngleBedding = String.format("%08d", A_VALUE);
			Degree = Integer.parseInt(AngleBedding.substring(0, 3));
			Minute = Integer.parseInt(AngleBedding.substring(3, 5));
			Second = Integer.parseInt(AngleBedding.substring(5, 7));
			ReturnValue = String.valueOf(Integer.parseInt(String.format("%03d", Degree))) + DegreeSig +
			String.format("%02d", Minute) + MinuteSig + String.format("%02d", Second) + SecondSig;
		}catch(Exception e){
		}
		return ReturnValue;
	}
	
	/**
	 * Splits from the right and drops the last digit. Up to eight digits it matches getAngleValue;
	 * longer values put the extra leading digits into the degree.
	 */
	public static String getAngleValuePentax(int A_VALUE, String DegreeSig, String MinuteSig, String SecondSig){
		int Degree = 0;
		int Minute = 0;
		int Second = 0;
		String ReturnValue = "00000000";
		try{
			String AngleBedding = String.format("%08d", A_VALUE);
			Degree = Integer.parseInt(AngleBedding.substring(0, AngleBedding.length()-5));
			Minute = Integer.parseInt(AngleBedding.substring(AngleBedding.length()-5, AngleBedding.length()-3));
			Second = Integer.parseInt(AngleBedding.substring(AngleBedding.length()-3, AngleBedding.length()-1));
			ReturnValue = String.valueOf(Integer.parseInt(String.format("%03d", Degree))) + DegreeSig +
			String.format("%02d", Minute) + MinuteSig + String.format("%02d", Second) + SecondSig;
		}catch(Exception e){
		}
		return ReturnValue;
	}

	/**
	 * Splits from the right with no dropped digit, so 1234530 gives 123, 45 and 30.
	 */
	public static String getAngleValueSokkia(int A_VALUE, String DegreeSig, String MinuteSig, String SecondSig){
		int Degree = 0;
		int Minute = 0;
		int Second = 0;
		String ReturnValue = "00000000";
		try{
			String AngleBedding = String.format("%08d", A_VALUE);
			Degree = Integer.parseInt(AngleBedding.substring(0, AngleBedding.length()-4));
			Minute = Integer.parseInt(AngleBedding.substring(AngleBedding.length()-4, AngleBedding.length()-2));
			Second = Integer.parseInt(AngleBedding.substring(AngleBedding.length()-2, AngleBedding.length()));
			ReturnValue = String.valueOf(Integer.parseInt(String.format("%03d", Degree))) + DegreeSig +
			String.format("%02d", Minute) + MinuteSig + String.format("%02d", Second) + SecondSig;
		}catch(Exception e){
		}
		return ReturnValue;
	}
	
	/**
	 * Same split as getAngleValuePentax, returned as {degree, minute, second}. All three are
	 * parsed before any is stored, so an exception leaves {0, 0, 0}.
	 */
	public static double[] getAngleValuePentaxToDMSArray(int A_VALUE){
		int Degree = 0;
		int Minute = 0;
		int Second = 0;
		double ReturnValue[] = {0.0f, 0.0f, 0.0f};
		try{
			String AngleBedding = String.format("%08d", A_VALUE);
			Degree = Integer.parseInt(AngleBedding.substring(0, AngleBedding.length()-5));
			Minute = Integer.parseInt(AngleBedding.substring(AngleBedding.length()-5, AngleBedding.length()-3));
			Second = Integer.parseInt(AngleBedding.substring(AngleBedding.length()-3, AngleBedding.length()-1));
			ReturnValue[0] = Degree;
			ReturnValue[1] = Minute;
			ReturnValue[2] = Second;
		}catch(Exception e){
		}
		return ReturnValue;
	}
	
	/**
	 * Pads to 8 digits, as getAngleValue does, and splits DDD MM SSs with the String form:
	 * 42300 (0 42 30.0) gives degree 0, minute 42, second 300.
	 */
	public static int getDegree(int A_VALUE_PARSED){
		return getDegree(String.format("%08d", A_VALUE_PARSED));
	}
	
	/**
	 * Splits by the string's length: 8 characters give DDD, 7 give DD, fewer give D.
	 */
	public static int getDegree(String A_VALUE_PARSED){
		int Degree = -1;
		try{
			if(A_VALUE_PARSED.length() == 8){
				Degree = Integer.parseInt(A_VALUE_PARSED.substring(0, 3));
			}else if(A_VALUE_PARSED.length() == 7){
				Degree = Integer.parseInt(A_VALUE_PARSED.substring(0, 2));
			}else{
				Degree = Integer.parseInt(A_VALUE_PARSED.substring(0, 1));
			}
		}catch(Exception e){
		}
		return Degree;
	}

	/**
	 * Sokkia values carry two-digit seconds and are padded to 7 digits DDDMMSS: 1234530 gives degree
	 * 123, minute 45, second 30, and 4230 gives 0, 42, 30.
	 */
	public static int getDegreeSokkia(int A_VALUE_PARSED){
		int Degree = -1;
		try{
			String AngleBedding = String.format("%07d", A_VALUE_PARSED);
			Degree = Integer.parseInt(AngleBedding.substring(0, 3));
		}catch(Exception e){
		}
		return Degree;
	}
	
	public static int getMinute(int A_VALUE_PARSED){
		return getMinute(String.format("%08d", A_VALUE_PARSED));
	}
	
	/**
	 * Length picks the layout as in getDegree(String); -1 remains when the string is too short or
	 * not numeric there.
	 */
	public static int getMinute(String A_VALUE_PARSED){
		int Minute = -1;
		try{
			if(A_VALUE_PARSED.length() == 8){
				Minute = Integer.parseInt(A_VALUE_PARSED.substring(3, 5));
			}else if(A_VALUE_PARSED.length() == 7){
				Minute = Integer.parseInt(A_VALUE_PARSED.substring(2, 4));
			}else{
				Minute = Integer.parseInt(A_VALUE_PARSED.substring(1, 3));
			}
		}catch(Exception e){
		}
		return Minute;
	}

	/**
	 * Uses the same seven-digit padding as getDegreeSokkia, with minutes at characters 3-4.
	 */
	public static int getMinuteSokkia(int A_VALUE_PARSED){
		int Minute = -1;
		try{
			String AngleBedding = String.format("%07d", A_VALUE_PARSED);
			Minute = Integer.parseInt(AngleBedding.substring(3, 5));
		}catch(Exception e){
		}
		return Minute;
	}
	
	/**
	 * Seconds keep their tenths digit, so 12345300 gives 300.
	 */
	public static int getSecond(int A_VALUE_PARSED){
		return getSecond(String.format("%08d", A_VALUE_PARSED));
	}
	
	public static int getSecond(String A_VALUE_PARSED){
		int Second = -1;
		try{
			if(A_VALUE_PARSED.length() == 8){
				Second = Integer.parseInt(A_VALUE_PARSED.substring(5, 8));
			}else if(A_VALUE_PARSED.length() == 7){
				Second = Integer.parseInt(A_VALUE_PARSED.substring(4, 7));
			}else{
				Second = Integer.parseInt(A_VALUE_PARSED.substring(3, 6));
			}
		}catch(Exception e){
		}
		return Second;
	}

	/**
	 * Seconds are characters 5-6, two digits with no tenths.
	 */
	public static int getSecondSokkia(int A_VALUE_PARSED){
		int Second = -1;
		try{
			String AngleBedding = String.format("%07d", A_VALUE_PARSED);
			Second = Integer.parseInt(AngleBedding.substring(5, 7));
		}catch(Exception e){
		}
		return Second;
	}
}
