package solleNor;

import java.io.RandomAccessFile;

/**
 * Holds one ellipsoid and TM origin plus an optional open geoid file. Both setters overwrite the
 * same ellipsoid and origin fields, so the last call wins.
 */
public class SolleNor {
	// Coordinate System
	public static enum CoordSystem {
		COORDSYSTEM_GRS80, COORDSYSTEM_BESSEL, 
	};

	public static enum Location {
		LOCATION_WEST, LOCATION_MID, LOCATION_EAST, LOCATION_EASTSEA, 
	};
	
	public static enum CoordSystemCoefficient {
		NORTH_50, NORTH_60,
	};
	
	private double m_dA;		// Semi Major Axis
	private double m_dE2;		// eccentric(e^2)
	/**
	 * e'^2 = e^2 / (1 - e^2): 0.00669438 / 0.99330562 = 0.0067395.
	 */
	private double m_dE3;		// eccentric(e'^2)
	private double m_dB;		// polar radius
	/**
	 * Holds inverse flattening: for GRS80, a * (1 - 1/f) gives 6356752.314.
	 */
	private double m_dF;		// flattening
	
	/**
	 * These constants belong to one ellipsoid and are set together with m_dA and m_dE2.
	 */
	private double m_dA1;
	private double m_dA2;
	private double m_dA3;
	private double m_dA4;
	private double m_dA5;
	private double m_dA6;
	
	private int m_iCoordSystem;
	private int m_iLocation;
	private int m_iNorth5060;
	
	private int m_iSetBy;
	
	private double m_dPlusY;
	private double m_dPlusX;
	
	private double m_dOriginLat;
	private double m_dOriginLon;
	
	public void SetCoordinate(CoordSystem nCoordSystem, Location nLocation, CoordSystemCoefficient nNorth5060)
	{
		// Only this setter clears the geoid state and m_iSetBy. SetCoordCustom leaves them as they
		// were.
		exGeoidLat = 0.;
		exGeoidLon = 0.;
		geoidArr = new double[4];
		m_iSetBy = 0;
		m_dOriginLat = 38.;
		// Enum ordinals are stored, so reordering an enum changes these ints. A null argument
		// throws here before any switch runs.
		m_iCoordSystem = nCoordSystem.ordinal();
		m_iLocation = nLocation.ordinal();
		m_iNorth5060 = nNorth5060.ordinal();
		
		// NORTH_50 or NORTH_60 selects the offset stored in m_dPlusX, 500000 or 600000.
		switch (nNorth5060) {
		case NORTH_50:
			m_dPlusX = 500000;
			break;
		case NORTH_60:
			m_dPlusX = 600000;
			break;
		default:
			break;
		}
		
		switch (nLocation) {
		case LOCATION_WEST:
			m_dOriginLon = 125.;
			m_dPlusY = 200000.;
			break;
		case LOCATION_MID:
			m_dOriginLon = 127.;
			m_dPlusY = 200000.;
			break;
		case LOCATION_EAST:
			m_dOriginLon = 129.;
			m_dPlusY = 200000.;
			break;
		case LOCATION_EASTSEA:
			m_dOriginLon = 131.;
			m_dPlusY = 200000.;
			break;
		default:
			break;
		}
		
		switch (nCoordSystem) {
		case COORDSYSTEM_GRS80:
			m_dA = 6378137.000;				// Semi Major Axis
			m_dF = 298.257222101;			// flattening
			m_dE2 = 0.0066943800230119975;	// eccentric(e^2)
			m_dE3 = 0.006739496775591672;		// eccentric(e'^2)
			m_dB = m_dA * (1. - 1./m_dF);	// polar radius
			m_dA1 = 1.0050525018349188;
			m_dA2 = 0.0050574689242200675;
			m_dA3 = 1.0574238885861248e-05;
			m_dA4 = 2.0646492287185968e-08;
			m_dA5 = 3.932371371386656e-11;
			m_dA6 = 7.108453440344961e-14;
			break;
		case COORDSYSTEM_BESSEL:			// Bessel
			m_dA = 6377397.155;				// Semi Major Axis
			m_dF = 299.1528128;				// flattening
			m_dE2 = 0.006674372096835341;	// eccentric(e^2)
			m_dE3 = 0.00671921866238812;		// eccentric(e'^2)
			m_dB = m_dA * (1. - 1./m_dF);	// polar radius
			m_dA1 = 1.005037305967885;
			m_dA2 = 0.005042243214794308;
			m_dA3 = 1.0510913801432473e-05;
			m_dA4 = 2.04615103549857e-08;
			m_dA5 = 3.8853600561207476e-11;
			m_dA6 = 7.002859016060128e-14;
			// 0.0028902777... degrees is 10.405 arc-seconds. It is added only for Bessel, and it
			// runs after the location switch because that switch sets the base m_dOriginLon.
			m_dOriginLon += 0.0028902777777777776;
			break;
		default:
			break;
		}
	}
	
	/**
     * Customized Coordinate System Setting
     * @param num 0: GRS80, 1: Bessel
     * @param LatDeg projection origin latitude
     * @param LonDeg projection origin longitude
     * @param FalseEasting
     * @param FalseNorthing
     */
	public void SetCoordCustom(int num, double LatDeg, double LonDeg, double FalseEasting, double FalseNorthing)
	{
		// Any num other than 0 or 1 keeps the ellipsoid from the previous call, while the origin
		// and offsets are still replaced.
		switch (num) {
		case 0:	// GRS80
			m_dA = 6378137.000;				// Semi Major Axis
			m_dE2 = 0.0066943800230119975;	// eccentric(e^2)
			m_dE3 = 0.006739496775591672;		// eccentric(e'^2)
			m_dB = 6356078.963;				// polar radius
			m_dF = 298.257222101;			// flattening
			m_dA1 = 1.0050525018349188;
			m_dA2 = 0.0050574689242200675;
			m_dA3 = 1.0574238885861248e-05;
			m_dA4 = 2.0646492287185968e-08;
			m_dA5 = 3.932371371386656e-11;
			m_dA6 = 7.108453440344961e-14;
			break;
		case 1: // Bessel
			m_dA = 6377397.155;				// Semi Major Axis
			m_dE2 = 0.006674372096835341;	// eccentric(e^2)
			m_dE3 = 0.00671921866238812;		// eccentric(e'^2)
			m_dB = 6356752.314;				// polar radius
			m_dF = 299.1528128;				// flattening
			m_dA1 = 1.005037305967885;
			m_dA2 = 0.005042243214794308;
			m_dA3 = 1.0510913801432473e-05;
			m_dA4 = 2.04615103549857e-08;
			m_dA5 = 3.8853600561207476e-11;
			m_dA6 = 7.002859016060128e-14;
			break;
		}
		
		m_dOriginLat = LatDeg;	// Projection Origin Latitude
		m_dOriginLon = LonDeg;
		m_dPlusX = FalseEasting;
		m_dPlusY = FalseNorthing;
	}
	
    /**
     * @brief Get position data(TM coordinate + height) from NMEA(GGA) text data
     * @param[in] strNMEA: NMEA text include GGA data
     * @param[out] iH: UTC time(hour)
     * @param[out] iM: UTC time(minute)
     * @param[out] dS: UTC time(second)
     * @param[out] TM_X: TM coordinate
     * @param[out] TM_Y: TM coordinate
     * @param[out] TM_Z: Ellipsoidal height = altitude + geoid height
     * @return void
     */
    public void GetTXYZFromNMEAGGA(String strNMEA, OutInteger iH, OutInteger iM, OutDouble dS, OutDouble TM_X, OutDouble TM_Y, OutDouble TM_Z)
    {
    	int cnt = 0;
    	
        String[] temp1 = strNMEA.split(",");
    	for(int i=0; i<temp1.length; i++)
    	{
    		temp1[i] = temp1[i].trim();
    		cnt++;
    	}
    	// String.split drops trailing empty fields, so cnt counts only up to the last non-empty
    	// field. Below 12, the method returns with every output untouched.
    	if(cnt < 12)	return;
        
    	// Hemisphere fields 3 and 5 are not read, so values are taken as north and east.
    	String strLat = temp1[2];
    	String strLon = temp1[4];
    	String strHeight = temp1[9];
    	String strGeoid = temp1[11];
    	
    	String strTime = temp1[1];
    	// Fixed-width hhmmss.ss: "123519.00" gives 12, 35 and 19.0.
    	iH.setValue( Integer.parseInt(strTime.substring(0, 2)) );
    	iM.setValue( Integer.parseInt(strTime.substring(2, 4)) );
    	dS.setValue( Double.parseDouble( strTime.substring(4, strTime.length()) ) );
    	
    	// Time and height are set before the position is parsed. A malformed latitude or longitude
    	// then throws with those outputs already updated and TM_X/TM_Y unchanged.
    	TM_Z.setValue( Double.parseDouble(strHeight) + Double.parseDouble(strGeoid) );
    	
    	// Fixed-width ddmm.mmmm: "3730.1234" gives 37 deg, 30 min and .1234 * 60 = 7.404 sec.
    	int iLatDeg = Integer.parseInt( strLat.substring(0, 2) );
    	int iLatMin = Integer.parseInt( strLat.substring(2, 4) );
    	double dLatSec = Double.parseDouble( strLat.substring(4, strLat.length()) ) * 60.;

    	// Fixed-width dddmm.mmmm with three degree digits: "12701.5000" gives 127 deg, 1 min and
    	// 30 sec.
    	int iLonDeg = Integer.parseInt( strLon.substring(0, 3) );
    	int iLonMin = Integer.parseInt( strLon.substring(3, 5) );
    	double dLonSec = Double.parseDouble( strLon.substring(5, strLon.length()) ) * 60.;

    	double dLat = DMSToDegree(iLatDeg, iLatMin, dLatSec);
    	double dLon = DMSToDegree(iLonDeg, iLonMin, dLonSec);
    	
    	LatLongToTM(dLat, dLon, TM_X, TM_Y);
    }
	
	// Geoid Data
	private double[] geoidArr;
	/**
	 * All lookups move this one file position, so calls from several threads must not overlap.
	 */
	public RandomAccessFile randomAccessFile;
	private double exGeoidLat;
	private double exGeoidLon;
	/**
     * @brief Open text-format Geoid file
     * @param[in] geoidfilepath: path of geoid file(.txt)
     * @return bool
     */
	public boolean OpenGeoidFile(String geoidfilepath)
    {
		try {
			// If the open throws, the field keeps its earlier handle and false is returned.
			randomAccessFile = new RandomAccessFile(geoidfilepath, "r");
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    }
	
    /**
     * @brief Close text-format Geoid file
     * @return bool
     */
	public boolean CloseGeoidFile()
    {
		try {
			// Without a prior successful open this fails and returns false. The field is not
			// cleared after closing.
			randomAccessFile.close();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
	    }
    }
	
    /**
     * @brief Get geoid height from text-format EGM08 file
     * @param[in] WGS84LAT: WGS84 Latitude in decimal
     * @param[in] WGS84LON: WGS84 Longitude in decimal
     * @param[out] GEOID: Geoid Height
     * @return bool
     */
    public boolean GetWGS84GeoidFromEGM08File(double WGS84LAT, double WGS84LON, OutDouble GEOID)
    {
    	// The bounds, lonLen and LineLength must match the open file. lonLen = (lastLon -
    	// firstLon) / 0.25 + 1 = 7.25 / 0.25 + 1 = 30.
    	double firstLat = 32.75208;
    	double firstLon = 124.99592;
    	double lastLat = 39.00208;
    	double lastLon = 132.24592;
    	double GridInterval = 0.25;
    	double GridLat = GridInterval;
    	double GridLon = GridInterval;
    	int LineLength = 29;
    	int lonLen = 30;			// number of geoid values per latitude row
    	int LineNumber = 0;
    	int cntLat, cntLon;
    	int i, j;
    	String line;
    	String[] data;
    	
    	// Points exactly on a bound are accepted.
    	if(firstLat > WGS84LAT) return  false;
    	if(firstLon > WGS84LON) return  false;
    	if(lastLat < WGS84LAT) return  false;
    	if(lastLon < WGS84LON) return  false;
    	
    	boolean cubicMode = false;
    	// Bicubic needs more than two grid steps of margin on every side so that all 16 records
    	// lie inside the grid. A point exactly 0.5 degree from an edge uses bilinear.
    	if(lastLat - WGS84LAT > 2 * GridLat && 
    			lastLon - WGS84LON > 2 * GridLon &&
    			WGS84LAT - firstLat > 2 * GridLat &&
    			WGS84LON - firstLon > 2 * GridLon)
    		cubicMode = true;
    	
    	if(cubicMode)
		{
			// Rows run north to south from lastLat, and columns run west to east from firstLon.
			// The extra row south and column west start the 4x4 window one cell outside the
			// enclosing cell. Example: lat 37.5, lon 127.0 gives cntLat 7+1=8 and cntLon 9-2=7, so
			// record 8*30+7=247 at byte 7163.
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat ) + 1;
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 2;
			LineNumber = cntLat * lonLen + cntLon;
		}
		else
		{
			// This picks the record on or just south-west of the point. For 37.5, 127.0 that is
			// row 7 (37.25208) and column 8 (126.99592), the cell's south-west corner.
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat );
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 1;
			LineNumber = cntLat * lonLen + cntLon;
		}
        
        // Index 0 is the top-left record. From there the row read for i = 1 would seek before the
        // file start.
        if(LineNumber == 0)
        	return false;                                      
        
        double[][] cGeoidHeight = new double[4][4];
        double[][] bGeoidHeight = new double[2][2];
        double startx = 0, starty = 0;

		// Read and parse errors are printed and not rethrown, so true is returned even if GEOID
		// was never set. False comes only from the bounds and index checks.
		try {
			if(!cubicMode)
	        {
	            for (i = 0; i < 2; i++)
	            {
	                for (j = 0; j < 2; j++)
	                {
	                        // Records are fixed-width, LineLength bytes each including the line
	                        // break, so record n starts at byte n * LineLength. Subtracting i *
	                        // lonLen moves one row north, and adding j moves one column east.
	                        long jump = (LineNumber - i * lonLen + j) * LineLength;
	                        randomAccessFile.seek(jump);
	                        
	                        // RandomAccessFile.readLine maps one byte to one character, so the
	                        // file must be single-byte text. Each line holds tab-separated
	                        // latitude, longitude and height.
	                        line = randomAccessFile.readLine();
	                        data = line.split("\t");
	                        exGeoidLat = Double.parseDouble(data[0]);
	                        exGeoidLon = Double.parseDouble(data[1]);
	                        bGeoidHeight[i][j] = Double.parseDouble(data[2]);
	                        
	                        if (i == 0 && j == 0) {
	                            // The first record read is the south-west corner, and it becomes
	                            // the interpolation origin. The exGeoid fields end up holding the
	                            // last record read.
	                            startx = exGeoidLat;
	                            starty = exGeoidLon;
	                        }
	                }
	            }

	            // Only GridLat is passed as the spacing for both axes.
	            GetBilinearGeoid(bGeoidHeight, startx, starty, GridLat, WGS84LAT, WGS84LON, GEOID);
	        }
	        if (cubicMode) {
	            for (i = 0; i < 4; i++) {
	                for (j = 0; j < 4; j++) {
	                    randomAccessFile.seek((LineNumber - i * lonLen + j) * LineLength);
	                    line = randomAccessFile.readLine();
	                    data = line.split("\t");
	                    exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        cGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        
                        if (i == 0 && j == 0) {
                            startx = exGeoidLat;
                            starty = exGeoidLon;
                        }
	                }//FOR
	            }//FOR

	            GetBiCubicGeoid(cGeoidHeight, startx, starty, GridLat, WGS84LAT, WGS84LON, GEOID);
	        }
			
			// Every read seeks first, so this rewind only leaves the shared handle at the file
			// start.
			randomAccessFile.seek(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        return true;
    }//GetWGS84GeoidFromEGM08File
    
    /**
   	 * @brief 중국지역의 1/4°샘플 EGM96 데이터로부터 주어진 WGS84 경위도에
   	 * 상응하는 지오이드 높이(m단위)를 얻는다.
   	 * @param[in] WGS84LAT: 주어진 WGS84위도
   	 * @param[in] WGS84LON: 주어진 WGS84경도
   	 * @param[out] GEOID: 주어진 WGS84경위도와 상응한 지오이드 높이
   	 * @return bool
   	 */
	public boolean GetWGS84GeoidFromEGM96Filechina(double WGS84LAT, double WGS84LON, OutDouble GEOID)
    {
    	// Grid spans 15-56 N and 70-135 E. lonLen 261 = 65 / 0.25 + 1, with 29-byte records. The
    	// lookup steps are the same as in the EGM08 method.
    	double firstLat = 15;
    	double firstLon = 70;
    	double lastLat = 56;
    	double lastLon = 135;
    	double GridInterval = 0.25;
    	double GridLat = GridInterval;
    	double GridLon = GridInterval;
    	int LineLength = 29;
    	int lonLen = 261;			// number of geoid values per latitude row
    	int LineNumber = 0;
    	int cntLat, cntLon;
    	int i, j;
    	String line;
    	String[] data;
    	
    	if(firstLat > WGS84LAT) return  false;
    	if(firstLon > WGS84LON) return  false;
    	if(lastLat < WGS84LAT) return  false;
    	if(lastLon < WGS84LON) return  false;
    	
    	boolean cubicMode = false;
    	if(lastLat - WGS84LAT > 2 * GridLat && 
    			lastLon - WGS84LON > 2 * GridLon &&
    			WGS84LAT - firstLat > 2 * GridLat &&
    			WGS84LON - firstLon > 2 * GridLon)
    		cubicMode = true;
    	
    	if(cubicMode)
		{
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat ) + 1;
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 2;
			LineNumber = cntLat * lonLen + cntLon;
		}
		else
		{
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat );
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 1;
			LineNumber = cntLat * lonLen + cntLon;
		}
        
        if(LineNumber == 0)
        	return false;                                      
        
        double[][] cGeoidHeight = new double[4][4];
        double[][] bGeoidHeight = new double[2][2];
        double startx = 0, starty = 0;

		try {
			if(!cubicMode)
	        {
	            for (i = 0; i < 2; i++)
	            {
	                for (j = 0; j < 2; j++)
	                {
	                        long jump = (LineNumber - i * lonLen + j) * LineLength;
	                        randomAccessFile.seek(jump);
	                        
	                        line = randomAccessFile.readLine();
	                        data = line.split("\t");
	                        exGeoidLat = Double.parseDouble(data[0]);
	                        exGeoidLon = Double.parseDouble(data[1]);
	                        bGeoidHeight[i][j] = Double.parseDouble(data[2]);
	                        
	                        if (i == 0 && j == 0) {
	                            startx = exGeoidLat;
	                            starty = exGeoidLon;
	                        }
	                }
	            }

	            GetBilinearGeoid(bGeoidHeight, startx, starty, GridLat, WGS84LAT, WGS84LON, GEOID);
	        }
	        if (cubicMode) {
	            for (i = 0; i < 4; i++) {
	                for (j = 0; j < 4; j++) {
	                    randomAccessFile.seek((LineNumber - i * lonLen + j) * LineLength);
	                    line = randomAccessFile.readLine();
	                    data = line.split("\t");
	                    exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        cGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        
                        if (i == 0 && j == 0) {
                            startx = exGeoidLat;
                            starty = exGeoidLon;
                        }
	                }//FOR
	            }//FOR

	            GetBiCubicGeoid(cGeoidHeight, startx, starty, GridLat, WGS84LAT, WGS84LON, GEOID);
	        }
			
			randomAccessFile.seek(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

        return true;
    }//GetWGS84GeoidFromEGM96Filechina
    
    /**
   	 * @brief 대만지역의 1/4°샘플 EGM96 데이터로부터 주어진 WGS84 경위도에
   	 * 상응하는 지오이드 높이(m단위)를 얻는다.
   	 * @param[in] WGS84LAT: 주어진 WGS84위도
   	 * @param[in] WGS84LON: 주어진 WGS84경도
   	 * @param[out] GEOID: 주어진 WGS84경위도와 상응한 지오이드 높이
   	 * @return bool
   	 */
	public boolean GetWGS84GeoidFromEGM96Filetaiwan(double WGS84LAT, double WGS84LON, OutDouble GEOID)
    {
    	// Grid spans 21-26 N and 119-124 E. lonLen 21 = 5 / 0.25 + 1, with 29-byte records.
    	double firstLat = 21;
    	double firstLon = 119;
    	double lastLat = 26;
    	double lastLon = 124;
    	double GridInterval = 0.25;
    	double GridLat = GridInterval;
    	double GridLon = GridInterval;
    	int LineLength = 29;
    	int lonLen = 21;			// number of geoid values per latitude row
    	int LineNumber = 0;
    	int cntLat, cntLon;
    	int i, j;
    	String line;
    	String[] data;
    	
    	if(firstLat > WGS84LAT) return  false;
    	if(firstLon > WGS84LON) return  false;
    	if(lastLat < WGS84LAT) return  false;
    	if(lastLon < WGS84LON) return  false;
    	
    	boolean cubicMode = false;
    	if(lastLat - WGS84LAT > 2 * GridLat && 
    			lastLon - WGS84LON > 2 * GridLon &&
    			WGS84LAT - firstLat > 2 * GridLat &&
    			WGS84LON - firstLon > 2 * GridLon)
    		cubicMode = true;
    	
    	if(cubicMode)
		{
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat ) + 1;
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 2;
			LineNumber = cntLat * lonLen + cntLon;
		}
		else
		{
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat );
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 1;
			LineNumber = cntLat * lonLen + cntLon;
		}
        
        if(LineNumber == 0)
        	return false;                                      
        
        double[][] cGeoidHeight = new double[4][4];
        double[][] bGeoidHeight = new double[2][2];
        double startx = 0, starty = 0;

		try {
			if(!cubicMode)
	        {
	            for (i = 0; i < 2; i++)
	            {
	                for (j = 0; j < 2; j++)
	                {
	                        long jump = (LineNumber - i * lonLen + j) * LineLength;
	                        randomAccessFile.seek(jump);
	                        
	                        line = randomAccessFile.readLine();
	                        data = line.split("\t");
	                        exGeoidLat = Double.parseDouble(data[0]);
	                        exGeoidLon = Double.parseDouble(data[1]);
	                        bGeoidHeight[i][j] = Double.parseDouble(data[2]);
	                        
	                        if (i == 0 && j == 0) {
	                            startx = exGeoidLat;
	                            starty = exGeoidLon;
	                        }
	                }
	            }

	            GetBilinearGeoid(bGeoidHeight, startx, starty, GridLat, WGS84LAT, WGS84LON, GEOID);
	        }
	        if (cubicMode) {
	            for (i = 0; i < 4; i++) {
	                for (j = 0; j < 4; j++) {
	                    randomAccessFile.seek((LineNumber - i * lonLen + j) * LineLength);
	                    line = randomAccessFile.readLine();
	                    data = line.split("\t");
	                    exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        cGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        
                        if (i == 0 && j == 0) {
                            startx = exGeoidLat;
                            starty = exGeoidLon;
                        }
	                }//FOR
	            }//FOR

	            GetBiCubicGeoid(cGeoidHeight, startx, starty, GridLat, WGS84LAT, WGS84LON, GEOID);
	        }
			
			randomAccessFile.seek(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        return true;
    }//GetWGS84GeoidFromEGM96Filetaiwan
    
    /**
   	 * @brief 1/4°샘플 EGM96 데이터로부터 주어진 WGS84 경위도에
   	 * 상응하는 지오이드 높이(m단위)를 얻는다.
   	 * @param[in] WGS84LAT: 주어진 WGS84위도
   	 * @param[in] WGS84LON: 주어진 WGS84경도
   	 * @param[out] GEOID: 주어진 WGS84경위도와 상응한 지오이드 높이
   	 * @return bool
   	 */
	public boolean GetWGS84GeoidFromEGM96File(double WGS84LAT, double WGS84LON, OutDouble GEOID)
    {
    	// Grid spans 31-40 N and 123-133 E. lonLen 41 = 10 / 0.25 + 1, with 26-byte records, so
    	// this file's lines are shorter than the other grids'.
    	double firstLat = 31;
    	double firstLon = 123;
    	double lastLat = 40;
    	double lastLon = 133;
    	double GridInterval = 0.25;
    	double GridLat = GridInterval;
    	double GridLon = GridInterval;
    	int LineLength = 26;
    	int lonLen = 41;			// number of geoid values per latitude row
    	int LineNumber = 0;
    	int cntLat, cntLon;
    	int i, j;
    	String line;
    	String[] data;
    	
    	if(firstLat > WGS84LAT) return  false;
    	if(firstLon > WGS84LON) return  false;
    	if(lastLat < WGS84LAT) return  false;
    	if(lastLon < WGS84LON) return  false;
    	
    	boolean cubicMode = false;
    	if(lastLat - WGS84LAT > 2 * GridLat && 
    			lastLon - WGS84LON > 2 * GridLon &&
    			WGS84LAT - firstLat > 2 * GridLat &&
    			WGS84LON - firstLon > 2 * GridLon)
    		cubicMode = true;
    	
    	if(cubicMode)
		{
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat ) + 1;
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 2;
			LineNumber = cntLat * lonLen + cntLon;
		}
		else
		{
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat );
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 1;
			LineNumber = cntLat * lonLen + cntLon;
		}
        
        if(LineNumber == 0)
        	return false;
        
        double[][] cGeoidHeight = new double[4][4];
        double[][] bGeoidHeight = new double[2][2];        
        double startx = 0, starty = 0;

		try {
			if(!cubicMode)
	        {
	            for (i = 0; i < 2; i++) {
	                for (j = 0; j < 2; j++) {
	                    long jump = (LineNumber - i * lonLen + j) * LineLength;
	                    
	                    randomAccessFile.seek(jump);
	                    
	                    line = randomAccessFile.readLine();
	                    data = line.split("\t");
	                    exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        bGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        
                        if (i == 0 && j == 0)
                        {
                            startx = exGeoidLat;
                            starty = exGeoidLon;
                        }
	                }
	            }

	            GetBilinearGeoid(bGeoidHeight, startx, starty, GridLat, WGS84LAT, WGS84LON, GEOID);
	        }
	        if (cubicMode)
	        {
	            for (i = 0; i < 4; i++)
	            {
	                for (j = 0; j < 4; j++)
	                {
	                    randomAccessFile.seek((LineNumber - i * lonLen + j) * LineLength);
	                    line = randomAccessFile.readLine();
	                    data = line.split("\t");
	                    exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        cGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        
                        if (i == 0 && j == 0) {
                            startx = exGeoidLat;
                            starty = exGeoidLon;
                        }
	                }//FOR
	            }//FOR

	            GetBiCubicGeoid(cGeoidHeight, startx, starty, GridLat, WGS84LAT, WGS84LON, GEOID);
	        }
			
			randomAccessFile.seek(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
        return true;
    }//GetWGS84GeoidFromEGM96File
}
