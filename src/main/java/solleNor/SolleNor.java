/*
 * Converts positions between latitude/longitude/height on the GRS80-WGS84, Bessel and GRS67
 * ellipsoids, earth-centred XYZ, Transverse Mercator grid coordinates and UTM grid coordinates,
 * and interpolates geoid heights from fixed-width text grid files. One of SetCoordinate,
 * SetCoordNumbers or SetCoordCustom must run first, because they fill the shared fields that every
 * conversion reads: the ellipsoid, projection origin, false offsets, scale and UTM zone. The
 * public WGS84 entry points choose a datum shift from the stored selection, pass through
 * earth-centred XYZ using either a seven-parameter or a translation-only shift, then project with
 * LatLongToTM or the UTM series. The datum routines overwrite the ellipsoid fields partway through
 * and reapply the stored selection when they finish, so calls on one instance must not overlap.
 * Geoid lookups need OpenGeoidFile first; they seek by record number, read a 2x2 or 4x4 block of
 * nodes, and pass it to the bilinear or bicubic interpolator.
 */
package solleNor;

import java.io.RandomAccessFile;


/**
 * Each instance is one stateful converter. Apart from the nested enums nothing here is static, so
 * separate instances can hold different coordinate-system selections side by side. Every
 * conversion reads the instance fields, and several conversions rewrite them while they run.
 */
public class SolleNor {
    /**
     * The ordinal is what gets stored. SetCoordinate keeps it in m_iCoordSystem, and when m_iSetBy
     * is 0 the conversions compare it with COORDSYSTEM_GRS80's ordinal 0. That makes
     * COORDSYSTEM_BESSEL (ordinal 1) the value that switches on the Bessel datum shift in the
     * WGS84 entry points.
     */
    public enum CoordSystem {
        COORDSYSTEM_GRS80, // 系統為GRS80
        COORDSYSTEM_BESSEL // 系統為BESSEL
    }

    /**
     * Selects the false northing in SetCoordinate: NORTH_50 gives m_dPlusX 500000 and NORTH_60
     * gives 600000. The ordinal is kept in m_iNorth5060 so that the datum routines can call
     * SetCoordinate again with the same arguments.
     */
    public enum CoordSystemCoefficient {
        NORTH_50, // 北緯50度係數
        NORTH_60 // 北緯60度係數
    }

    /**
     * Selects the central meridian in SetCoordinate: 125, 127, 129 or 131 degrees in declaration
     * order, each with false easting 200000. A Bessel selection then moves that meridian east by
     * 10.405 arc-seconds.
     */
    public enum Location {
        LOCATION_WEST, // 西部
        LOCATION_MID, // 中部
        LOCATION_EAST, // 東部
        LOCATION_EASTSEA // 東部海上
    }

    private double[] geoidArr;
    private final double PI = java.lang.StrictMath.PI;
    /**
     * The geoid grid file opened by OpenGeoidFile, and null until then. The readers seek it to
     * computed byte offsets and rewind it to 0 after a successful read. A null or closed handle
     * makes the readers' seek throw inside their try blocks.
     */
    public RandomAccessFile randomAccessFile = null;
    /**
     * Semi-major axis in metres of the ellipsoid the next conversion uses. The datum routines swap
     * it temporarily and restore it through the stored selection.
     */
    private double m_dA;
    /**
     * First eccentricity squared, e² = 2f − f² with f = 1/m_dF. For m_dF = 298.257222101 this is
     * about 0.0066943800. LatLongToECEFXYZ, the TM inverse and the UTM code read it.
     */
    private double m_dE2;
    /**
     * Second eccentricity squared, e'² = e²/(1 − e²). LatLongToTM uses it for the η² terms at the
     * origin and at the point.
     */
    private double m_dE3;
    /**
     * Polar radius. ECEFXYZToLatLong recomputes it from m_dA and m_dF on every call, so the values
     * the setters store here are replaced whenever that method runs.
     */
    private double m_dB;
    /**
     * Inverse flattening (about 298 or 299), not the flattening itself. The code divides by it
     * wherever f is needed, so a 0 here produces infinities.
     */
    private double m_dF;
    /**
     * Coefficients of a meridian-arc series in powers of e². Each ellipsoid setting stores its own
     * set, m_dA1 through m_dA6.
     */
    private double m_dA1;
    private double m_dA2;
    private double m_dA3;
    private double m_dA4;
    private double m_dA5;
    private double m_dA6;
    /**
     * UTM zone, from 1 to 60. Only SetCoordNumbers numbers 82 to 207 set it, and only the UTM
     * branches of WGS84LLHToTM and TMToWGS84LLH read it.
     */
    private int utmzone;
    /**
     * UTM hemisphere flag: true means north with false northing 0, false means south with false
     * northing 10,000 km.
     */
    private boolean Hemisphere;
    /**
     * The selected system. When m_iSetBy is 0 it is a CoordSystem ordinal; when m_iSetBy is 1 it
     * is the raw number given to SetCoordNumbers. The conversion branches test ranges of it.
     */
    private int m_iCoordSystem;
    /**
     * Location ordinal, saved by SetCoordinate so that the datum routines can rebuild the same
     * setting afterwards.
     */
    private int m_iLocation;
    /**
     * CoordSystemCoefficient ordinal, kept for the same rebuild.
     */
    private int m_iNorth5060;
    /**
     * Records which setter filled the fields: 0 for SetCoordinate (also the default) and 1 for
     * SetCoordNumbers. SetCoordCustom leaves it unchanged, so after a custom setting the datum
     * routines reapply whichever of the other two ran last.
     */
    private int m_iSetBy;
    /**
     * False easting in metres. LatLongToTM adds it to the y (east) output and TMToLatLong
     * subtracts it from y.
     */
    private double m_dPlusY;
    /**
     * False northing in metres. In this class x is the northing, so this is added to x.
     */
    private double m_dPlusX;
    /**
     * Latitude of the projection origin in degrees. The TM northing counts meridian arc from this
     * parallel.
     */
    private double m_dOriginLat;
    /**
     * Central meridian in degrees. Longitude differences in the TM formulas are taken from it.
     */
    private double m_dOriginLon;
    /**
     * Latitude and longitude of the last grid record that a geoid reader parsed. The setters reset
     * both to 0.
     */
    private double exGeoidLat;
    private double exGeoidLon;
    private double m_a;
    private double m_f;
    /**
     * Scale factor on the central meridian. It is 1 unless SetCoordNumbers picks 79, 80 or 81,
     * which set 0.9999. LatLongToTM multiplies by it; TMToLatLong divides by it and uses 1 if it
     * is 0.
     */
    private double m_s = 1;

    /**
     * Copies every scalar setting, so the copy converts exactly as the source does. The geoid file
     * handle and geoidArr are not copied, so the new instance needs its own OpenGeoidFile call
     * before any geoid lookup.
     */
    public SolleNor(SolleNor GL) {
        m_dA = GL.m_dA;
        m_dE2 = GL.m_dE2;
        m_dE3 = GL.m_dE3;
        m_dB = GL.m_dB;
        m_dF = GL.m_dF;
        m_dA1 = GL.m_dA1;
        m_dA2 = GL.m_dA2;
        m_dA3 = GL.m_dA3;
        m_dA4 = GL.m_dA4;
        m_dA5 = GL.m_dA5;
        m_dA6 = GL.m_dA6;
        m_a = GL.m_a;
        m_f = GL.m_f;
        m_s = GL.m_s;
        utmzone = GL.utmzone;
        Hemisphere = GL.Hemisphere;
        m_iCoordSystem = GL.m_iCoordSystem;
        m_iLocation = GL.m_iLocation;
        m_iNorth5060 = GL.m_iNorth5060;
        m_iSetBy = GL.m_iSetBy;
        m_dPlusY = GL.m_dPlusY;
        m_dPlusX = GL.m_dPlusX;
        m_dOriginLat = GL.m_dOriginLat;
        m_dOriginLon = GL.m_dOriginLon;
        exGeoidLat = GL.exGeoidLat;
        exGeoidLon = GL.exGeoidLon;
    }

    /**
     * Leaves every field at its default: m_s is 1 and everything else is 0. With m_dA and m_dF at
     * 0 there is no ellipsoid, so one of the setters must run before any conversion.
     */
    public SolleNor() {
    }

    /**
     * Turns an NMEA-style ddmm.mmmm value into decimal degrees. The sign is stripped first, the
     * whole hundreds become degrees and the remainder is minutes. Example: 3730.5 gives deg 37 and
     * min 30.5, so the result is 37.508333; −3730.5 gives −37.508333.
     */
    public double GPSDecode(double num) {
        double deg, min, results;
        int sign = 1;
        if (num < 0)
            sign = -1;

        num = num * sign;
        // Casting after the sign has been removed makes the truncation behave as a floor. For
        // negative input this keeps the degree part from being off by one.
        deg = (int) (num / 100);
        min = ((num / 100) - deg) * 100;
        results = sign * ((min / 60) + deg);
        return results;
    }

    private double DegreeToRad(double num) {
        return (java.lang.StrictMath.PI * num / 180);
    }

    private double RadToDegree(double num) {
        return (180 * num / java.lang.StrictMath.PI);
    }

    private double SQR(double num) {
        return (num * num);
    }

    /**
     * Performs the same ddmm.mmmm-to-degrees conversion as GPSDecode, except that an input of
     * exactly 0 takes sign 0 and returns 0. Example: 12130.0 → temp1 121.30, temp2 121, fraction
     * 0.30 → 30 minutes → 0.5 → 121.5.
     */
    public double ToDegree(double val) {
        int sign;
        double temp1, degree;
        int temp2;
        if (val > 0) {
            sign = 1;
        } else if (val < 0) {
            sign = -1;
        } else {
            sign = 0;
        }

        temp1 = val * sign;
        temp1 = temp1 / 100;
        temp2 = (int) temp1;
        temp1 = temp1 - temp2;
        temp1 = temp1 * 100;
        temp1 /= 60;
        temp1 += temp2;
        degree = sign * temp1;

        return degree;
    }

    /**
     * Combines degrees, minutes and seconds into decimal degrees, taking the sign from deg alone.
     * Example: (−37, 30, 36) gives −(37 + 0.5 + 0.01) = −37.51. Minutes and seconds are treated as
     * magnitudes, so a negative angle with deg 0 cannot be expressed, because an int −0 is 0.
     */
    public double DMSToDegree(int deg, int min, double sec) {
        int sign = 1;
        if (deg < 0) {
            sign = -1;
        }
        // 3600f is a float literal, but sec is a double, so the division is done in double.
        // Writing 60.0 keeps the minutes from integer division.
        double dec = sign * (deg * sign + min / 60.0 + sec / 3600f);
        return dec;
    }

    /**
     * Splits decimal degrees into whole degrees, whole minutes and seconds through the three
     * holders. The sign is removed first and is not written back, so −37.51 and 37.51 both give
     * 37, 30 and about 36.
     */
    public void DegreeToDMS(double decDeg, OutInteger outDeg, OutInteger outMin, OutDouble outSec) {

        int sign;
        if (decDeg < 0)
            sign = -1;
        else
            sign = 1;

        double Temp = decDeg * sign;
        outDeg.setValue((int) Temp);

        // Each step multiplies the remaining fraction by 60. Because values such as 0.51 are not
        // exact in binary, the seconds can come out as 35.9999… instead of 36.
        Temp = (Temp - (int) Temp) * 60;
        outMin.setValue((int) Temp);

        Temp = (Temp - (int) Temp) * 60;
        outSec.setValue(Temp);
    }

    /**
     * Packs decimal degrees into the D.MMSSss number format: degrees + minutes/100 +
     * seconds/10000. Example: 37.51 → 37°, 30′, 36″ → 37 + 0.30 + 0.0036 = 37.3036. Inputs of 0 or
     * below take the negative branch, so −37.51 gives −37.3036 and 0 comes back as −0.0.
     */
    public double DegreeToDMS(double decDeg) {
        int sign;
        if (decDeg > 0) {
            sign = 1;
        } else {
            sign = -1;
            decDeg = decDeg * sign;
        }

        if (decDeg == 0) {
            decDeg = 0;
        }

        double deg = (int) decDeg;
        double min = (decDeg - deg) * 60;
        double sec = (min - (int) min) * 60;

        if (sec >= 60) {
            sec--;
            min++;
            if (min >= 60) {
                min--;
                deg++;
            }
        }
        // Minutes are cut to an integer before packing, but the seconds keep their fraction. For
        // example, 36.5″ ends up as 0.00365 in the result.
        double dms = sign * ((int) min / 100.0 + deg + sec / 10000f);
        return dms;
    }

    /**
     * Formats decimal degrees as "deg,min,sec" text, with the sign on the degree field only.
     * Example: −37.51 → "-37,30," followed by seconds near 36 in String.valueOf(double) form.
     * Because the sign is applied to an int, 0 prints as "0,0,0.0" and not with a minus.
     */
    public String DegreeTostrDMS(double decDeg) {
        int sign;
        if (decDeg > 0) {
            sign = 1;
        } else {
            sign = -1;
            decDeg = decDeg * sign;
        }

        if (decDeg == 0) {
            decDeg = 0;
        }

        double deg = (int) decDeg;
        double min = (decDeg - deg) * 60;
        double sec = (min - (int) min) * 60;

        if (sec >= 60) {
            sec--;
            min++;

            if (min >= 60) {
                min--;
                deg++;
            }
        }

        String strDms = String.valueOf((int) deg * sign) + "," + String.valueOf((int) min).trim() + ","
                + String.valueOf(sec).trim();
        return strDms;
    }

    //------------------------------------------------------------------------------
    // WGS84橢球體->BESSEL橢球體
    public void WGS84LLHToBesselLLH(double WGS84LAT, double WGS84LON,
            double WGS84H, OutDouble BESSELLAT,
            OutDouble BESSELLON, OutDouble BESSELH) {
        // The conversion runs through earth-centred XYZ: WGS84 latitude/longitude/height to XYZ,
        // GRS80ECEFToBesselECEF for the datum shift, then XYZ back to latitude/longitude on the
        // Bessel ellipsoid. Heights are ellipsoidal on both sides; no geoid value enters.
        OutDouble x, y, z;
        x = new OutDouble(0);
        y = new OutDouble(0);
        z = new OutDouble(0);

        // WGS84橢球體
        m_dA = 6378137.0;
        m_dE2 = 0.0066943800230119975;
        m_dE3 = 0.006739496775591672;
        m_dB = 6356078.963;
        m_dF = 298.257222101;

        // m_dE2 is recomputed from m_dF as 2f − f². LatLongToECEFXYZ reads only m_dA and m_dE2, so
        // both must hold WGS84 values before that call.
        m_dE2 = 2.0 / m_dF - 1.0 / (m_dF * m_dF);
        LatLongToECEFXYZ(WGS84LAT, WGS84LON, WGS84H, x, y, z);

        // Bessel橢球體
        OutDouble BesselX, BesselY, BesselZ;
        BesselX = new OutDouble(0);
        BesselY = new OutDouble(0);
        BesselZ = new OutDouble(0);
        // GRS80ECEFToBesselECEF reads no fields, so the ellipsoid swap can follow it. What matters
        // is that the Bessel values are in place before ECEFXYZToLatLong runs.
        GRS80ECEFToBesselECEF(x.getValue(), y.getValue(), z.getValue(), BesselX, BesselY, BesselZ);
        m_dA = 6377397.155;
        m_dE2 = 0.006674372096835341;
        m_dE3 = 0.006719218662388120;
        m_dF = 299.1528128;
        // ECEFXYZToLatLong overwrites m_dB from m_dA and m_dF in any case, so m_dF is the value
        // that has to be right at this point.
        m_dB = m_dA * (1.0 - 1.0 / m_dF);

        ECEFXYZToLatLong(BesselX.getValue(), BesselY.getValue(), BesselZ.getValue(), BESSELLAT, BESSELLON, BESSELH);
        // 還原原本的坐標系設定 (an origin and offsets set by SetCoordCustom are kept)
        double originLat = m_dOriginLat, originLon = m_dOriginLon, plusX = m_dPlusX, plusY = m_dPlusY;
        // The ellipsoid is rebuilt from the stored ordinals or number, not from any choice made in
        // SetCoordCustom. On a fresh instance where only SetCoordCustom ran, m_iSetBy is still 0
        // and the ordinals are 0, so this rebuilds GRS80, LOCATION_WEST and NORTH_50 before the
        // saved origin and offsets are put back.
        if (m_iSetBy == 0) {
            SetCoordinate(CoordSystem.values()[m_iCoordSystem], Location.values()[m_iLocation],
                    CoordSystemCoefficient.values()[m_iNorth5060]);
        } else {
            SetCoordNumbers(m_iCoordSystem);
        }
        m_dOriginLat = originLat; m_dOriginLon = originLon; m_dPlusX = plusX; m_dPlusY = plusY;
    }

    //------------------------------------------------------------------------------
    // Bessel橢球體->WGS84橢球體
    public void BesselLLHToWGS84LLH(double BESSELLAT, double BESSELLON,
            double BESSELH, OutDouble WGS84LAT,
            OutDouble WGS84LON, OutDouble WGS84H) {

        // Mirror of WGS84LLHToBesselLLH: Bessel latitude/longitude/height to XYZ,
        // BesselECEFToGRS80ECEF, then XYZ to latitude/longitude on the GRS80/WGS84 ellipsoid (a =
        // 6378137, 1/f = 298.257222101).
        OutDouble x, y, z;
        x = new OutDouble(0);
        y = new OutDouble(0);
        z = new OutDouble(0);

        // Bessel橢球體
        m_dA = 6377397.155;
        m_dE2 = 0.006674372096835341;
        m_dE3 = 0.006719218662388120;
        m_dF = 299.1528128;
        m_dB = m_dA * (1.0 - 1.0 / m_dF);

        // LatLongToECEFXYZ reads the Bessel m_dA and m_dE2 set just above. If the selection's own
        // ellipsoid were still in place, the XYZ would be computed on a different surface.
        LatLongToECEFXYZ(BESSELLAT, BESSELLON, BESSELH, x, y, z);

        // WGS84 橢球體
        OutDouble WGS84X, WGS84Y, WGS84Z;
        WGS84X = new OutDouble(0);
        WGS84Y = new OutDouble(0);
        WGS84Z = new OutDouble(0);
        BesselECEFToGRS80ECEF(x.getValue(), y.getValue(), z.getValue(), WGS84X, WGS84Y, WGS84Z);

        m_dA = 6378137.0;
        m_dE2 = 0.0066943800230119975;
        m_dE3 = 0.006739496775591672;
        m_dB = 6356078.963;
        m_dF = 298.257222101;

        // e² is recomputed from 1/f just as in the forward routine, replacing the constant
        // assigned a few lines earlier. ECEFXYZToLatLong itself reads only m_dA and m_dF.
        m_dE2 = 2.0 / m_dF - 1.0 / (m_dF * m_dF);

        ECEFXYZToLatLong(WGS84X.getValue(), WGS84Y.getValue(), WGS84Z.getValue(), WGS84LAT, WGS84LON, WGS84H);
        // 還原原本的坐標系設定 (an origin and offsets set by SetCoordCustom are kept)
        double originLat = m_dOriginLat, originLon = m_dOriginLon, plusX = m_dPlusX, plusY = m_dPlusY;
        // Performs the same restore as WGS84LLHToBesselLLH, with the same dependence on m_iSetBy
        // and the stored ordinals or number.
        if (m_iSetBy == 0) {
            SetCoordinate(CoordSystem.values()[m_iCoordSystem], Location.values()[m_iLocation],
                    CoordSystemCoefficient.values()[m_iNorth5060]);
        } else {
            SetCoordNumbers(m_iCoordSystem);
        }
        m_dOriginLat = originLat; m_dOriginLon = originLon; m_dPlusX = plusX; m_dPlusY = plusY;
    }

    //------------------------------------------------------------------------------
    // WGS84->TM2
    public void WGS84LLHToTM(double WGS84LAT, double WGS84LON,
            double WGS84H, OutDouble TMX,
            OutDouble TMY, OutDouble TMH) {
        // Projects a WGS84 position onto the selected grid. GEOID stays 0, so the output height
        // equals the input height. UTM numbers 82 to 207 project the WGS84 values directly.
        // Otherwise the point is first moved to Bessel or GRS67 when the selection requires it,
        // and LatLongToTM then runs with the selection's own ellipsoid.
        OutDouble BESSELLAT, BESSELLON, BESSELH;
        OutDouble GEOID;
        // The holders start with the WGS84 values. When no datum branch applies (a GRS80
        // SetCoordinate selection, or numbers 0 to 7, 80 and 81), LatLongToTM projects the input
        // unchanged.
        BESSELLAT = new OutDouble(WGS84LAT);
        BESSELLON = new OutDouble(WGS84LON);
        GEOID = new OutDouble(0);
        BESSELH = new OutDouble((WGS84H - GEOID.getValue()));
        // UTM selections skip the datum step and use LLH2UTMXYZ with the zone and hemisphere set
        // by SetCoordNumbers.
        if (m_iCoordSystem >= 82 && m_iCoordSystem <= 207)
        { // UTM
            LLH2UTMXYZ(BESSELLAT.getValue(), BESSELLON.getValue(), BESSELH.getValue(), this.utmzone, this.Hemisphere, TMX, TMY, TMH);
        } else { // TM
            // With SetCoordinate, COORDSYSTEM_BESSEL takes the Bessel shift. With SetCoordNumbers,
            // number 79 takes the GRS67 translation and numbers 8 to 78 take the Bessel shift.
            if ((m_iSetBy == 0 && m_iCoordSystem != CoordSystem.COORDSYSTEM_GRS80.ordinal())) {
                WGS84LLHToBesselLLH(WGS84LAT, WGS84LON, (WGS84H - GEOID.getValue()), BESSELLAT, BESSELLON, BESSELH);
            } else if (m_iSetBy == 1 && m_iCoordSystem == 79) {
                WGS84LLHToTWD67LLH(WGS84LAT, WGS84LON, (WGS84H - GEOID.getValue()), BESSELLAT, BESSELLON, BESSELH);
            } else if (m_iSetBy == 1 && m_iCoordSystem > 7 && m_iCoordSystem < 79) {
                WGS84LLHToBesselLLH(WGS84LAT, WGS84LON, (WGS84H - GEOID.getValue()), BESSELLAT, BESSELLON, BESSELH);
            }
            // The datum routines restored the selection before returning, so LatLongToTM reads the
            // selection's ellipsoid and origin rather than the temporary ones. Example: after
            // SetCoordinate(COORDSYSTEM_GRS80, LOCATION_MID, NORTH_60), the point 38°N 127°E gives
            // x 600000 and y 200000.
            LatLongToTM(BESSELLAT.getValue(), BESSELLON.getValue(), TMX, TMY);
            TMH.setValue(BESSELH.getValue());
        }
    }

    //------------------------------------------------------------------------------
    // TM2->WGS84
    public void TMToWGS84LLH(double TMX, double TMY, double TMH,
            OutDouble WGS84LAT, OutDouble WGS84LON,
            OutDouble WGS84H) {
        // Inverts WGS84LLHToTM in reverse order. First the grid coordinates go to
        // latitude/longitude on the selection's ellipsoid, then the matching datum shift brings
        // them back to WGS84. The UTM branch returns the UTM inverse directly, with no datum step.
        if (m_iCoordSystem >= 82 && m_iCoordSystem <= 207) { // UTM
            UTMXYZ2LLH(TMX, TMY, TMH, this.utmzone, this.Hemisphere, WGS84LAT, WGS84LON, WGS84H);
        } else { // TM
            TMToLatLong(TMX, TMY, WGS84LAT, WGS84LON);

            // The height is stored before the shift so the datum routine receives it. The shift
            // then replaces it with the ellipsoidal height on WGS84.
            WGS84H.setValue(TMH);
            if (m_iSetBy == 0 && m_iCoordSystem != CoordSystem.COORDSYSTEM_GRS80.ordinal()) {
                // Input and output are the same holders. This works because the getValue()
                // arguments are evaluated before the call, and the routine writes its outputs only
                // at its end.
                BesselLLHToWGS84LLH(WGS84LAT.getValue(), WGS84LON.getValue(), WGS84H.getValue(), WGS84LAT, WGS84LON,
                        WGS84H);
            } else if (m_iSetBy == 1 && m_iCoordSystem == 79) {
                TWD67LLHToWGS84LLH(WGS84LAT.getValue(), WGS84LON.getValue(), WGS84H.getValue(), WGS84LAT, WGS84LON,
                        WGS84H);
            } else if (m_iSetBy == 1 && m_iCoordSystem > 7 && m_iCoordSystem < 79) {
                BesselLLHToWGS84LLH(WGS84LAT.getValue(), WGS84LON.getValue(), WGS84H.getValue(), WGS84LAT, WGS84LON,
                        WGS84H);
            }
        }
    }

    //------------------------------------------------------------------------------
    // WGS84->ECEFXYZ
    public void WGS84LLHToECEFXYZ(double WGS84LAT, double WGS84LON,
            double WGS84H, OutDouble ECEFX,
            OutDouble ECEFY, OutDouble ECEFZ) {
        // Returns XYZ on the datum of the selection. For a Bessel selection the point is first
        // moved to Bessel latitude/longitude and then put through LatLongToECEFXYZ with the
        // restored ellipsoid; otherwise the WGS84 values go in unchanged.
        OutDouble BESSELLAT, BESSELLON, BESSELH;
        BESSELLAT = new OutDouble(WGS84LAT);
        BESSELLON = new OutDouble(WGS84LON);
        BESSELH = new OutDouble(WGS84H);
        // Bessel 橢球體
        if ((m_iSetBy == 0) && (m_iCoordSystem != CoordSystem.COORDSYSTEM_GRS80.ordinal())) {
            WGS84LLHToBesselLLH(WGS84LAT, WGS84LON, WGS84H, BESSELLAT, BESSELLON, BESSELH);
        } else if ((m_iSetBy == 1) && (m_iCoordSystem > 7)) {
            WGS84LLHToBesselLLH(WGS84LAT, WGS84LON, WGS84H, BESSELLAT, BESSELLON, BESSELH);
        }
        // Reads m_dA and m_dE2 as restored by the datum routine, so the XYZ belong to the
        // selection's ellipsoid.
        LatLongToECEFXYZ(BESSELLAT.getValue(), BESSELLON.getValue(), BESSELH.getValue(), ECEFX, ECEFY, ECEFZ);
    }

    //------------------------------------------------------------------------------
    // ECEFXYZ->WGS84
    public void ECEFXYZToWGS84LLH(double ECEFX, double ECEFY, double ECEFZ,
            OutDouble WGS84LAT, OutDouble WGS84LON,
            OutDouble WGS84H) {
        // The XYZ are read with the selection's ellipsoid (m_dA and m_dF; this call also rewrites
        // m_dB). They are then shifted back to WGS84 under the same conditions that
        // WGS84LLHToECEFXYZ uses.
        ECEFXYZToLatLong(ECEFX, ECEFY, ECEFZ, WGS84LAT, WGS84LON, WGS84H);
        if ((m_iSetBy == 0) && (m_iCoordSystem != CoordSystem.COORDSYSTEM_GRS80.ordinal())) {
            BesselLLHToWGS84LLH(WGS84LAT.getValue(), WGS84LON.getValue(), WGS84H.getValue(), WGS84LAT, WGS84LON,
                    WGS84H);
        } else if ((m_iSetBy == 1) && (m_iCoordSystem > 7)) {
            BesselLLHToWGS84LLH(WGS84LAT.getValue(), WGS84LON.getValue(), WGS84H.getValue(), WGS84LAT, WGS84LON,
                    WGS84H);
        }
    }

    //------------------------------------------------------------------------------
    // 經緯度轉TM2
    public void LatLongToTM(double lat, double lon, OutDouble x, OutDouble y) {
        // Transverse Mercator forward series. The northing is the meridian arc from the origin
        // latitude to the point, plus terms in even powers of the longitude difference. The
        // easting is a series in odd powers of that difference. Both are scaled by m_s and shifted
        // by the false offsets. The arc coefficients that reach the output are built here from e²,
        // which is taken from m_dA and m_dF.
        double m_dLon;
        double DL, N, NN, t1, C1, DY, N1, NN1, B;
        double S0, tempA1, tempA2, tempA3, tempA4, tempA5;
        double X1, X2;
        double a, b, f, e, es;
        a = m_dA;
        f = (double) 1.0 / m_dF;
        b = a * (1.0 - f);
        // e is rebuilt from a and f rather than read from m_dE2. es = e² then feeds the arc-series
        // coefficients below.
        e = sqrt((1.0 - b * b / (a * a)));
        es = e * e;
        // m_dLon receives the point's latitude in radians and serves as that latitude throughout
        // the method.
        m_dLon = DegreeToRad(lat);
        DL = DegreeToRad(lon) - DegreeToRad(m_dOriginLon);    //經差的弧度
        // N
        B = DegreeToRad(m_dOriginLat);
        // DY first holds e'²cos² of the origin latitude for the N below. Further down it is reused
        // as η² at the point.
        DY = m_dE3 * SQR(cos(B));
        // N = a·sqrt((1 + e'²)/(1 + η²)) is the prime-vertical radius at the origin latitude. Only
        // the cubic easting term uses it; the other terms use N1 at the point.
        N = m_dA * sqrt((1.0 + m_dE3) / (1.0 + DY));
        NN1 = m_dA * (1.0 - m_dE2) * (m_dA1 * B - m_dA2 / 2.0 * sin(2.0 * B) + m_dA3 / 4.0 * sin(4.0 * B) - (m_dA4 / 6.0) * sin(6.0 * B) + (m_dA5 / 8.0) * sin(8.0 * B) - (m_dA6 / 10.0) * sin(10.0 * B));
        t1 = tan(m_dLon);
        C1 = cos(m_dLon);
        DY = m_dE3 * SQR((C1));
        NN = m_dA * sqrt((1.0 + m_dE3) / (1.0 + DY));

        // N1 = a/sqrt(1 − e²sin²φ) is the prime-vertical radius at the point's latitude.
        N1 = m_dA / sqrt((1.0 - (m_dE2) * SQR((sin(m_dLon)))));

        NN1 = m_dA * (1.0 - m_dE2) * (m_dA1 * m_dLon - (m_dA2 / 2.0) * sin(2.0 * m_dLon) + (m_dA3 / 4.0) * sin(4.0 * m_dLon) - (m_dA4 / 6.0) * sin(6.0 * m_dLon) + (m_dA5 / 8.0) * sin(8.0 * m_dLon) - (m_dA6 / 10.0) * sin(10.0 * m_dLon));

        // Coefficients of the meridian arc M(φ) = a(A1·φ − A2·sin2φ + A3·sin4φ − A4·sin6φ +
        // A5·sin8φ), with each coefficient truncated at its listed power of e².
        tempA1 = 1.0 - es / 4.0 - 3.0 / 64.0 * es * es - 5.0 / 256.0 * es * es * es;
        tempA2 = 3.0 / 8.0 * es + 3.0 / 32.0 * es * es + 45.0 / 1024.0 * es * es * es;
        tempA3 = 15.0 / 256.0 * es * es + 45.0 / 1024.0 * es * es * es;
        tempA4 = 35.0 / 3072.0 * es * es * es;
        tempA5 = 315.0 / 16384.0 * es * es * es * es;
        es = 693.0 * es * es * es * es * es / 131072.0;
        // S0 is the arc from the equator to the origin latitude. tempA1, reused, becomes the arc
        // to the point, and their difference is the northing before the longitude terms. Example:
        // a point on the origin parallel and the central meridian gives 0 here and DL = 0, so x =
        // m_dPlusX and y = m_dPlusY.
        S0 = (m_dA * (tempA1 * B - sin(2.0 * B) * tempA2 + sin(4.0 * B) * tempA3 - sin(6.0 * B) * tempA4 + sin(8.0 * B) * tempA5));

        tempA1 = m_dA * ((tempA1 * m_dLon) - (sin(2.0 * m_dLon) * tempA2) + (sin(4.0 * m_dLon) * tempA3) - (sin(6.0 * m_dLon) * tempA4) + (sin(8.0 * m_dLon) * tempA5));

        // Second- and fourth-order terms in DL: N1/2·sinφcosφ·DL² and N1/24·sinφcos³φ(5 − t² + 9η²
        // + 4η⁴)·DL⁴, where t = tanφ and η² = DY.
        X1 = tempA1 - S0 + (N1 / 2.0) * sin(m_dLon) * (C1) * SQR(((DL)))
                + (N1 / 24.0) * sin(m_dLon) * (C1) * SQR(((C1))) * (5.0 - SQR((t1)) + 9.0 * DY + 4.0 * SQR(DY)) * SQR(SQR(DL));

        // Sixth-order term N1/720·sinφcos⁵φ(61 − 58t² + t⁴ + 600η²)·DL⁶, added to X1 on the next
        // line.
        X2 = (N1 / 720.0) * sin(m_dLon) * (C1) * SQR(SQR((C1))) * (61.0 - 58.0 * SQR((t1)) + SQR(SQR((t1))) + 600.0 * DY) * SQR((DL)) * SQR(SQR((DL)));

        // The scale is applied to the projected distance before the false northing is added. So
        // m_s = 0.9999 shortens a 100 km northing by 10 m and leaves the offset untouched.
        x.setValue(m_s * (X1 + X2) + m_dPlusX);
        ((y)).setValue(m_s * ((N1 * (C1) * (DL)) + (N / 6.0) * (C1) * SQR((C1)) * (1.0 - SQR((t1)) + DY) * SQR((DL)) * (DL) + (N1 / 120.0) * (C1) * SQR(SQR((C1))) * (5.0 - 18.0 * SQR((t1)) + SQR(SQR((t1)))) * SQR(SQR((DL))) * (DL)) + m_dPlusY);

    }
    /**
     * Inverse projection. It finds the footpoint latitude whose meridian arc from the origin
     * equals the unscaled northing, then corrects that latitude and derives the longitude from
     * series in D, the easting offset divided by N1·K0. Results are in degrees on the current
     * ellipsoid; no datum shift happens here.
     */
    public void TMToLatLong(double x, double y, OutDouble OutLat, OutDouble OutLon) {
        double PI = 3.141592653589793;
        double tLat, tLon;
        double B = DegreeToRad(m_dOriginLat); // initial Latitude
        // A zero m_s would make the northing divide by zero, so 1 is used in that case.
        double K0 = (m_s != 0) ? m_s : 1; // Scaling factor on the central meridian
        double E4, E6, Ep2, M0, M, E1, U1, D;
        double N1, T1, C1, R1;

        E4 = SQR(m_dE2);
        E6 = E4 * m_dE2;
        Ep2 = m_dE2 / (1 - m_dE2);
        M0 = m_dA * (1 - m_dE2) * (
                m_dA1 * B - m_dA2 / 2 * sin(2 * B) + m_dA3 / 4 * sin(4 * B) -
                        m_dA4 / 6 * sin(6 * B) + m_dA5 / 8 * sin(8 * B) - m_dA6 / 10 * sin(10 * B));
        M = M0 + (x - m_dPlusX) / K0;
        U1 = M / (m_dA * (1 - m_dE2 / 4 - 3 * E4 / 64 - 5 * E6 / 256));
        E1 = (1 - sqrt(1 - m_dE2)) / (1 + sqrt(1 - m_dE2));
        double d = (3 * E1 / 2 - 27 * (E1 * E1 * E1 / 32)) * sin(2 * U1) + U1
                + (21 * SQR(E1) / 16 - 55 * (E1 * E1 * E1 * E1 / 32)) * sin(4 * U1)
                + (151 * (E1 * E1 * E1 / 96)) * sin(6 * U1) + (1097 * (E1 * E1 * E1 * E1 / 512)) * sin(8 * U1);
        double dlati;
        double lati; // latitude in radians
        // The footpoint search starts at the origin latitude, where the arc difference is 0.
        lati = B;

        // The meridian arc series is built from the ellipsoid, as LatLongToTM builds it.
        double tempA1 = 1.0 - m_dE2 / 4.0 - 3.0 / 64.0 * E4 - 5.0 / 256.0 * E6;
        double tempA2 = 3.0 / 8.0 * m_dE2 + 3.0 / 32.0 * E4 + 45.0 / 1024.0 * E6;
        double tempA3 = 15.0 / 256.0 * E4 + 45.0 / 1024.0 * E6;
        double tempA4 = 35.0 / 3072.0 * E6;
        double tempA5 = 315.0 / 16384.0 * E4 * E4;
        // XX is the northing from the origin: the arc from B that the footpoint latitude must reach.
        double XX = (x - m_dPlusX) / K0;
        // iteration method for the footpoint latitude
        do{
            // dlati first holds the residual: the target northing minus the arc from B to the
            // current latitude, built from the same fractions LatLongToTM uses.
            dlati = XX - m_dA * (
                    tempA1 * (lati - B) - tempA2 * (sin(2 * lati) - sin(2 * B)) + tempA3 * (sin(4 * lati) - sin(4 * B)) -
                            tempA4 * (sin(6 * lati) - sin(6 * B)) + tempA5 * (sin(8 * lati) - sin(8 * B)));
            // Dividing by the meridian radius a(1 − e²)/(1 − e²sin²φ)^(3/2), which is the
            // derivative of the arc, turns the residual into a Newton step in radians.
            dlati = dlati / (m_dA * (1 - m_dE2) / (pow(1 - m_dE2 * (pow(sin(lati), 2)), 3.0 / 2)));
            lati += dlati;
        }
        while(fabs(dlati) > (1E-11));
        double lat1 = lati;
        // Footpoint quantities: T1 = tan²φ1, R1 is the meridian radius, C1 = e'²cos²φ1, N1 is the
        // prime-vertical radius, and D is the easting offset in units of N1·K0.
        T1 = SQR(tan(lat1));
        R1 = m_dA * (1 - m_dE2) / pow(1 - m_dE2 * SQR(sin(lat1)), 3.0 / 2);
        C1 = Ep2 * SQR(cos(lat1));
        N1 = m_dA / sqrt(1 - m_dE2 * SQR(sin(lat1)));
        D = (y - m_dPlusY) / (N1 * K0);

        // temporary variables
        double n = N1;
        double tan_phi = tan(lat1);
        double ds = D * D; /* square of D */
        double r = R1;
        double t = tan_phi * tan_phi;
        double ts = t * t;
        double c = C1;
        double cs = C1 * C1;
        // longitude Calculate
        double lon = DegreeToRad(m_dOriginLon) + 1 / cos(lat1) * (D - D * D * D / 6 * (1 + 2 * T1 + C1)
                + D * D * D * D * D / 120 * (5 - 2 * C1 + 28 * T1 - 3 * SQR(C1) + 8 * SQR(E1) + 24 * SQR(T1)));
        // latitude Calculate
        lat1 -= n * tan_phi * ds / r * (0.5 - ds / 24 * (5 + 3 * t + 10 * c - 4 * cs - 9 * Ep2)
                - ds * ds / 720 * (61 + 90 * t + 298 * c + 45 * ts - 252 * Ep2 - 3 * cs));

        // transform radians to degrees
        tLat = 180 * lat1 / PI;
        tLon = 180 * lon / PI;
        OutLat.setValue(tLat);
        OutLon.setValue(tLon);

        return;
    }
    /**
     * Converts latitude/longitude/height to earth-centred XYZ on the current ellipsoid: x = (N +
     * h)cosφcosλ, y = (N + h)cosφsinλ, z = (N(1 − e²) + h)sinφ, where N = a/sqrt(1 − e²sin²φ).
     * Only m_dA and m_dE2 are read. Example on GRS80: 0°, 0°, 0 m gives (6378137, 0, 0).
     */
    public void LatLongToECEFXYZ(double lat, double lon, double alt, OutDouble outX, OutDouble outY, OutDouble outZ) {
        double lat_d = DegreeToRad(lat);
        double lon_d = DegreeToRad(lon);
        double x = (m_dA / sqrt(1 - m_dE2 * SQR(sin(lat_d))) + alt) * cos(lat_d) * cos(lon_d);
        double y = (m_dA / sqrt(1 - m_dE2 * SQR(sin(lat_d))) + alt) * cos(lat_d) * sin(lon_d);
        double z = (m_dA * (1 - m_dE2) / sqrt(1 - m_dE2 * SQR(sin(lat_d))) + alt) * sin(lat_d);
        outX.setValue(x);
        outY.setValue(y);
        outZ.setValue(z);
    } //end LatLongToECEFXYZ
    /**
     * Converts XYZ to latitude, longitude and height with Bowring's single-step formula. The
     * auxiliary angle θ = atan2(a·z, b·p) stands in for the parametric latitude, and the latitude
     * follows in closed form with no loop. Example: (6378137, 0, 0) on GRS80 gives θ = 0, latitude
     * 0, longitude 0 and height p − a·W = 0.
     */
    public void ECEFXYZToLatLong(double x, double y, double z, OutDouble outLat, OutDouble outLon, OutDouble outAlt ) {
        double a = m_dA;
        // m_dB is rebuilt here from m_dA and m_dF. This is why the datum routines only need those
        // two fields set correctly before calling.
        m_dB = a * (1 - 1/m_dF );
        double p = sqrt(x * x + y * y );
        double epsilonSq = ((a * a) - (m_dB * m_dB)) / (a * a);
        double d = 2/m_dF - (1/(m_dF*m_dF));
        double ep_sq = ((a * a) - (m_dB * m_dB)) / (m_dB * m_dB);
        double tetha = atan2(a * z, m_dB * p);
        double lat = atan2((m_dB * ep_sq * (sin(tetha) * sin(tetha) * sin(tetha)) + z ), (p - a * epsilonSq * (cos(tetha) * cos(tetha) * cos(tetha)) ));
        // atan2 handles x = 0 and keeps the longitude within −180 to 180 degrees after conversion.
        double lon = atan2(y,x);
        double W =  sqrt(1 - sin(lat) * epsilonSq * sin(lat));
        double N = a / W;
        // a²/N equals a·W, so height = p·cosφ + z·sinφ − a·W. Unlike p/cosφ − N, this stays finite
        // at the poles.
        double alt = p * cos(lat) + z * sin(lat) - (a * a) / N;

        // transform radians to degrees
        lat = (lat * 180) / (3.141592653589793);
        lon = (lon * 180) / (3.141592653589793);
        outLat.setValue(lat);
        outLon.setValue(lon);
        outAlt.setValue(alt);
    } //end ECEFXYZToLatLong

    /**
     * Seven-parameter shift from GRS80/WGS84 XYZ to Bessel XYZ. It rotates and scales about the
     * fixed point (x0, y0, z0) rather than the geocentre, then translates. The rotations are
     * linearised, so only Rx, Ry and Rz themselves enter the result.
     */
    public void GRS80ECEFToBesselECEF(double GRSX, double GRSY, double GRSZ, OutDouble outBesselX, OutDouble outBesselY, OutDouble outBesselZ) {
        double Cx = 145.907, Cy = -505.034, Cz = -685.756; // Translation parameters
        double Rx = 1.162, Ry = -2.347, Rz = -1.592;	   // Rotation parameters
        double s = -0.6342;								   // Scaling parameter

        // convert arc-seconds to radians
        Rx = Rx / 3600.0;
        Ry = Ry / 3600.0;
        Rz = Rz / 3600.0;
        Rx = DegreeToRad(Rx);		   // Rotation parameters
        Ry = DegreeToRad(Ry);
        Rz = DegreeToRad(Rz);

        double m_00, m_01, m_02, m_10, m_11, m_12, m_20, m_21, m_22; // Rotation matrix
        // Trigonometric function
        m_00 = cos(Ry) * cos(Rz);
        m_01 = sin(Rx) * sin(Ry) * cos(Rz) + cos(Rx) * sin(Rz);
        m_02 = -cos(Rx) * sin(Ry) * cos(Rz) + sin(Rx) * sin(Rz);
        m_10 = -cos(Ry) * sin(Rz);
        m_11 = -sin(Rx) * sin(Ry) * sin(Rz) + cos(Rx) * cos(Rz);
        m_12 = cos(Rx) * sin(Ry) * sin(Rz) + sin(Rx) * cos(Rz);
        m_20 = sin(Ry);
        m_21 = -sin(Rx) * cos(Ry);
        m_22 = cos(Rx) * cos(Ry);

        // Differences from this point are what get rotated and scaled, and the point is added back
        // with the translation. A position exactly at (x0, y0, z0) therefore moves only by (Cx,
        // Cy, Cz).
        double x0 = -3159159.86, y0 = 4068655.70, z0 = 3748799.65;	//Origin
        double x = GRSX - x0;
        double y = GRSY - y0;
        double z = GRSZ - z0;
        // small-angle rotation
        double BesselX = (1 + 0.00001 * s) * (Rz * y + x - Ry * z) + Cx + x0;
        double BesselY = (1 + 0.00001 * s) * (-Rz * x + y + Rx * z) + Cy + y0;
        double BesselZ = (1 + 0.00001 * s) * (Ry * x - Rx * y + z) + Cz + z0;

        outBesselX.setValue(BesselX);
        outBesselY.setValue(BesselY);
        outBesselZ.setValue(BesselZ);
        return;
    }
    /**
     * Reverse direction. Every parameter is negated and the shift has its own fixed point, but the
     * linearised rotation, scaling and translation steps are the same as in GRS80ECEFToBesselECEF.
     */
    public void BesselECEFToGRS80ECEF(double BesselX, double BesselY, double BesselZ, OutDouble outGRSX, OutDouble outGRSY, OutDouble outGRSZ) {
        double Cx =	-145.907, Cy = 505.034, Cz =  685.756; // Translation parameters
        double Rx =	-1.162, Ry = 2.347, Rz = 1.592;	 // Rotation parameters
        double s =	0.6342;								// Scaling parameter

        // convert arc-seconds to radians
        Rx = Rx / 3600.0;
        Ry = Ry / 3600.0;
        Rz = Rz / 3600.0;
        Rx = DegreeToRad(Rx);		   // Rotation parameters
        Ry = DegreeToRad(Ry);
        Rz = DegreeToRad(Rz);

        double m_00, m_01, m_02, m_10, m_11, m_12, m_20, m_21, m_22; // Rotation matrix
        // Trigonometric function
        m_00 = cos(Ry) * cos(Rz);
        m_01 = sin(Rx) * sin(Ry) * cos(Rz) + cos(Rx)*sin(Rz);
        m_02 = -cos(Rx) * sin(Ry) * cos(Rz) + sin(Rx)*sin(Rz);
        m_10 = -cos(Ry) * sin(Rz);
        m_11 = -sin(Rx) * sin(Ry) * sin(Rz) + cos(Rx)*cos(Rz);
        m_12 = cos(Rx) * sin(Ry) * sin(Rz) + sin(Rx)*cos(Rz);
        m_20 = sin(Ry);
        m_21 = -sin(Rx) * cos(Ry);
        m_22 = cos(Rx) * cos(Ry);

        // A point exactly at (x0, y0, z0) moves only by (Cx, Cy, Cz) = (−145.907, 505.034,
        // 685.756).
        double x0 = -3159521.31, y0 = 4068151.32, z0 = 3748113.85; //Origin
        double x = BesselX - x0;
        double y = BesselY - y0;
        double z = BesselZ - z0;
        // small-angle rotation
        double GRSX = (1 + 0.00001 * s) * (Rz * y + x - Ry * z) + Cx + x0;
        double GRSY = (1 + 0.00001 * s) * (-Rz * x + y + Rx * z) + Cy + y0;
        double GRSZ = (1 + 0.00001 * s) * (Ry * x - Rx * y + z) + Cz + z0;

        outGRSX.setValue(GRSX);
        outGRSY.setValue(GRSY);
        outGRSZ.setValue(GRSZ);

        return;
    }
    /**
     * Applies the shift about the geocentre, with no origin offset. No method in this class calls
     * this variant. Scale here is 1 - 6.43e-5.
     */
    public void BesselECEFToGRS80ECEF_test(double BesselX, double BesselY, double BesselZ, OutDouble outGRSX, OutDouble outGRSY, OutDouble outGRSZ) {
        double Cx =	115.79546, Cy = -474.989822, Cz =  -674.104291; // Translation parameters
        double Rx =	1.15998175, Ry = -2.31000917, Rz = -1.62998701;	 // Rotation parameters
        double s =	-6.42995866;								// Scaling parameter

        // convert arc-seconds to radians
        Rx = DegreeToRad(Rx / (3600));
        Ry = DegreeToRad(Ry / (3600));
        Rz = DegreeToRad(Rz / (3600));

        // Here the coordinates are rotated and scaled about the geocentre directly, so the
        // translation alone carries the offset between the two origins.
        double x = BesselX;
        double y = BesselY;
        double z = BesselZ;

        double GRSX = (1 + 0.00001 * s) * (Rz*y + x - Ry*z) + Cx;
        double GRSY = (1 + 0.00001 * s) * (-Rz*x + y + Rx*z) + Cy;
        double GRSZ = (1 + 0.00001 * s) * (Ry*x - Rx*y + z) + Cz;


        outGRSX.setValue(GRSX);
        outGRSY.setValue(GRSY);
        outGRSZ.setValue(GRSZ);

        return;
    }
    /**
     * Translation-only datum shift from GRS80 XYZ to GRS67 XYZ: (752, 358, 179) metres are added,
     * with no rotation or scale. Example: the geocentre (0, 0, 0) maps to (752, 358, 179).
     */
    public void GRS80ECEFToGRS67ECEF(double GRS80X, double GRS80Y, double GRS80Z, OutDouble GRS67X, OutDouble GRS67Y, OutDouble GRS67Z) {
        double Cx = 752.0, Cy = 358.0, Cz = 179.0;

        GRS67X.setValue(GRS80X + Cx);
        GRS67Y.setValue(GRS80Y + Cy);
        GRS67Z.setValue(GRS80Z + Cz);

        return;
    }
    /**
     * Exact opposite of GRS80ECEFToGRS67ECEF: the same three offsets are subtracted, so the pair
     * round-trips up to rounding.
     */
    public void GRS67ECEFToGRS80ECEF(double GRS67X, double GRS67Y, double GRS67Z, OutDouble GRS80X, OutDouble GRS80Y, OutDouble GRS80Z) {
        double Cx = -752.0, Cy = -358.0, Cz = -179.0;

        GRS80X.setValue(GRS67X + Cx);
        GRS80Y.setValue(GRS67Y + Cy);
        GRS80Z.setValue(GRS67Z + Cz);

        return;
    }
    /**
     * Converts WGS84 latitude/longitude to GRS67 latitude/longitude. The steps are XYZ on GRS80 (a
     * = 6378137, 1/f = 298.257222101), the translation, then latitude/longitude on a = 6378160,
     * 1/f = 298.247167426994. Only m_dA, m_dF and m_dE2 are swapped, because the two XYZ helpers
     * read nothing else.
     */
    public void WGS84LLHToTWD67LLH(double WGS84LAT, double WGS84LON, double WGS84H, OutDouble TWD67LAT, OutDouble TWD67LON, OutDouble TWD67H ) {
        OutDouble x = new OutDouble(0);
        OutDouble y = new OutDouble(0);
        OutDouble z = new OutDouble(0);

        m_dA = 6378137.000;
        m_dF = 298.257222101;
        m_dE2 = (2.0/m_dF - (1.0/(m_dF*m_dF)));

        LatLongToECEFXYZ(WGS84LAT, WGS84LON, WGS84H, x, y, z);


        OutDouble GRS67X = new OutDouble(0), GRS67Y = new OutDouble(0), GRS67Z = new OutDouble(0);

        // GRS80ECEFToGRS67ECEF reads no fields. The GRS67 ellipsoid only has to be in place before
        // the ECEFXYZToLatLong call that follows.
        GRS80ECEFToGRS67ECEF(x.getValue(), y.getValue(), z.getValue(), GRS67X, GRS67Y, GRS67Z);

        m_dA = 6378160.000;
        m_dF = 298.247167426994;
        m_dE2 = (2.0/m_dF - (1.0/(m_dF*m_dF)));

        ECEFXYZToLatLong(GRS67X.getValue(), GRS67Y.getValue(), GRS67Z.getValue(), TWD67LAT, TWD67LON, TWD67H);

        // The ellipsoid fields were overwritten above, so the stored selection is reapplied; an
        // origin and offsets set by SetCoordCustom are kept. The stored ints must be valid
        // ordinals, or values()[] throws ArrayIndexOutOfBoundsException.
        double originLat = m_dOriginLat, originLon = m_dOriginLon, plusX = m_dPlusX, plusY = m_dPlusY;
        if(m_iSetBy == 0)	// SetBy Location enum, coordinate system, north coefficient
            SetCoordinate(CoordSystem.values()[m_iCoordSystem], Location.values()[m_iLocation], CoordSystemCoefficient.values()[m_iNorth5060]);
        else				// SetBy coordinate system enum
            SetCoordNumbers(m_iCoordSystem);
        m_dOriginLat = originLat; m_dOriginLon = originLon; m_dPlusX = plusX; m_dPlusY = plusY;
    }
    /**
     * Mirror of WGS84LLHToTWD67LLH; it shifts back through GRS67ECEFToGRS80ECEF.
     */
    public void TWD67LLHToWGS84LLH(double TWD67LAT, double TWD67LON, double TWD67H, OutDouble WGS84LAT, OutDouble WGS84LON, OutDouble WGS84H ) {
        OutDouble x = new OutDouble(0);
        OutDouble y = new OutDouble(0);
        OutDouble z = new OutDouble(0);

        m_dA = 6378160;
        m_dF = 298.247167426994;
        // 2/m_dF is a double division because m_dF is a double, so the int literals here give the
        // same e² as 2.0 gives elsewhere.
        m_dE2 = (2/m_dF - (1/(m_dF*m_dF)));

        // LatLongToECEFXYZ reads the GRS67 m_dA and m_dE2 set just above, so those assignments
        // must stay before this call.
        LatLongToECEFXYZ(TWD67LAT, TWD67LON, TWD67H, x, y, z);

        OutDouble GRS80X = new OutDouble(0), GRS80Y = new OutDouble(0), GRS80Z = new OutDouble(0);

        GRS67ECEFToGRS80ECEF(x.getValue(), y.getValue(), z.getValue(), GRS80X, GRS80Y, GRS80Z);

        m_dA = 6378137.000;
        m_dF = 298.257222101;
        m_dE2 = (2/m_dF - (1/(m_dF*m_dF)));

        ECEFXYZToLatLong(GRS80X.getValue(), GRS80Y.getValue(), GRS80Z.getValue(), WGS84LAT, WGS84LON, WGS84H);

        double originLat = m_dOriginLat, originLon = m_dOriginLon, plusX = m_dPlusX, plusY = m_dPlusY;
        if(m_iSetBy == 0)	// SetBy Location enum, coordinate system, north coefficient
            SetCoordinate(CoordSystem.values()[m_iCoordSystem], Location.values()[m_iLocation], CoordSystemCoefficient.values()[m_iNorth5060]);
        else				// SetBy coordinate system enum
            SetCoordNumbers(m_iCoordSystem);
        m_dOriginLat = originLat; m_dOriginLon = originLon; m_dPlusX = plusX; m_dPlusY = plusY;
    }
    /**
     * description: Transforms Latitude and Longitude to UTM Grid Reference
     *
     * @param Latitude Latitude (in present datum) in degrees
     * @param Longitude Longitude (in present datum) in degrees (East is Positive)
     * @param zone UTM zone number.
     * @param NS Prefix that determines North/South hemisphere. True for North, False for South
     * @param utmN  UTM grid N
     * @param utmE  UTM grid E
     *
     */
    public void LatLon2UTM(double Latitude, double Longitude, int zone, boolean NS, OutDouble utmN, OutDouble utmE ){
        int LonZone = zone;
        double phi = DegreeToRad(Latitude);
        double Lambda = DegreeToRad(Longitude);
        // The series works in kilometres. a is divided by 1000 here and the results are multiplied
        // by 1000 at the end, so the false easting 500 and false northing 10000 are kilometres.
        double a1 = m_dA / 1000 ;
        double f1 = 1 / m_dF;
        double e1 = sqrt(m_dE2);
        double k0 = 0.9996;
        double E0 = 500 ;
        double N0 = 0;
        // A false flag adds 10,000 km to the northing, so southern latitudes still give positive
        // values.
        if (NS == false){
            N0 = 10000;
        }

        // n is the third flattening f/(2 − f). The Krüger series below use powers of n up to n³.
        double n = f1 / (2 - f1);
        // A is the rectifying radius a/(1 + n)·(1 + n²/4 + n⁴/64), the length scale that turns the
        // conformal coordinates into distance.
        double A = a1 / (1 + n)*(1 + SQR(n)/4 + pow(n,4.0)/64 );
        double[] alpha = new double[3];
        // The alpha coefficients of the forward Krüger series, truncated at n³, weight the
        // 2j-harmonic corrections in the loops below.
        alpha[0] = n/2 - 2*SQR(n)/3 + 5*pow(n,3.0)/16 ;
        alpha[1] = 13*SQR(n)/48 - 3*pow(n,3.0)/5 ;
        alpha[2] = 61*pow(n,3.0)/240 ;
        // The central meridian is (zone − 31)·6 + 3 degrees. Zone 51 gives 123°, zone 1 gives
        // −177° and zone 60 gives 177°.
        double Lambda0 = DegreeToRad((LonZone - 31)*6 + 3);

        double t;
        double Xip;
        double Etap;
        double Sigma;
        int j;
        double Tau;
        double E;
        double N;
        //Calculation
        t = Math.sinh(atanh(sin(phi)) - 2*sqrt(n)/(1 + n)*atanh(2*sqrt(n)/(1 + n)*sin(phi)));
        // Xip and Etap are the spherical transverse Mercator coordinates, before the ellipsoidal
        // correction by the alpha terms.
        Xip = atan(t/cos(Lambda - Lambda0));
        Etap = atanh(sin(Lambda - Lambda0)/sqrt(1 + SQR(t)));
        Sigma = 1;
        for (j = 1; j<4;j++){
            Sigma = Sigma + 2*j*alpha[j-1]*cos(2*j*Xip)*cosh(2*j*Etap);
        }
        Tau = 0;
        for (j = 1; j<4; j++){
            Tau = Tau + 2*j*alpha[j-1]*sin(2*j*Xip)*sinh(2*j*Etap);
        }
        // E = 500 + k0·A·(η′ + Σ αj·cos2jξ′·sinh2jη′), and N is built the same way with sin and
        // cosh. Example: a northern point at 0° latitude on the central meridian gives ξ′ = η′ =
        // 0, so E = 500 km and N = 0, that is utmE 500000 and utmN 0.
        E = E0 + k0*A*Etap;
        for (j = 1; j < 4; j++){
            E = E + k0*A*(alpha[j-1]*cos(2*j*Xip)*sinh(2*j*Etap));
        }
        N = N0 + k0*A*Xip;
        for (j=1;j<4;j++){
            N = N+k0*A*(alpha[j-1]*sin(2*j*Xip)*cosh(2*j*Etap));
        }
        utmN.setValue( 1000* N);
        utmE.setValue( 1000* E);
        return;
    }
    /**
     * * description: Transforms UTM Grid Reference to Latitude and Longitude
     *
     * @param utmN  UTM grid N
     * @param utmE  UTM grid E
     * @param zone UTM zone number.
     * @param ns Prefix that determines North/South hemisphere. True for North, False for South
     * @param lat Latitude (in present datum) in degrees
     * @param lon Longitude (in present datum) in degrees (East is Positive)
     *
     */
    public void UTM2LatLon(double utmN, double utmE, int zone, boolean ns, OutDouble lat, OutDouble lon ){
        double a = m_dA/1000 ;
        double f = 1/m_dF ;
        double e = sqrt(m_dE2);
        // The grid inputs are turned into kilometres to match the kilometre-based A and the
        // 500/10000 false values.
        double N = utmN /1000 ;// Northing from equator
        double E = utmE /1000 ;// Easting relative to central meridian
        double n = f/(2 - f);
        double A = a/(1 + n)*(1 + SQR(n)/4 + pow(n,4.0)/64 );
        double k0 = 0.9996;
        double E0 = 500 ;
        double N0 = 0;
        if (ns == false){
            N0 = 10000;
        }
        double[] beta = new double[3];
        // The beta coefficients remove the ellipsoidal harmonics from the normalised grid values.
        // The delta coefficients later turn the conformal latitude into geodetic latitude. Both
        // are truncated at n³.
        beta[0] = n/2 - 2*SQR(n)/3 + 37*pow(n,3.0)/96;
        beta[1] = SQR(n)/48 + pow(n,3.0)/15;
        beta[2] = 17*pow(n,3.0)/480;

        double[] delta = new double[3];
        delta[0] = 2*n - 2*SQR(n)/3 - 2*pow(n,3.0);
        delta[1] = 7*SQR(n)/3 - 8*pow(n,3.0)/5;
        delta[2] = 56*pow(n,3.0)/15;
        // Xi and Eta are the northing and easting with the false values removed and divided by
        // k0·A. The beta sums then give the spherical ξ′ and η′.
        double Xi = (N - N0) / (k0*A);
        double Eta = (E - E0) / (k0*A);
        double Xip = Xi;
        int j;
        for (j = 1; j <4 ; j++) {
            Xip = Xip-beta[j-1]*sin(2*j*Xi)*cosh(2*j*Eta);
        }
        double Etap = Eta;
        for (j = 1; j < 4; j++){
            Etap = Etap - beta[j-1]*cos(2*j*Xi)*sinh(2*j*Eta);
        }
        double Sigmap = 1;
        for (j=1; j<4; j++){
            Sigmap = Sigmap - 2*j*beta[j-1]*sin(2*j*Xi)*cosh(2*j*Eta);
        }
        double Taup = 0;
        for (j=1; j<4; j++){
            Taup = Taup + 2*j*beta[j-1]*cos(2*j*Xi)*sinh(2*j*Eta);
        }
        // Chi is the conformal latitude, and the delta series below converts it to the geodetic
        // latitude φ.
        double Chi = asin(sin(Xip)/cosh(Etap));
        double phi = Chi;
        for (j=1; j<4; j++){
            phi=phi+delta[j-1]*sin(2*j*Chi);
        }
        // The central meridian zone·6 − 183 is the same value as (zone − 31)·6 + 3 in LatLon2UTM;
        // zone 51 gives 123°. The result is not wrapped into −180 to 180.
        double Lambda0 = (zone*6 - 183);
        // The longitude offset is atan(sinh η′/cos ξ′), converted to degrees and added to the
        // meridian. Example: utmE 500000 and utmN 0 in the north give η = ξ = 0, so latitude 0 and
        // longitude exactly on the central meridian.
        double Lambda = Lambda0 + RadToDegree(atan(sinh(Etap)/cos(Xip)));
        lat.setValue(RadToDegree(phi));
        lon.setValue(Lambda);
        return;
    }
    /**
     * description:
     * Transforms geographical coordinates (latitude/ longitude) to
     * grid coordinates (x,y,z) in UTM grid of the specified ellipsoid.
     *
     * @param	Latitude  (in present datum) in degrees.
     * @param	Longitude (in present datum) in degrees (East is Positive).
     * @param	Height  in meters.
     * @param	zone UTM zone number.
     * @param	Hemisphere Prefix that determines North/South hemisphere. True for North, False for South
     * @param utmN  UTM grid N
     * @param utmE  UTM grid E
     * @param utmH  UTM grid H
     */
    public void LLH2UTMXYZ(double Latitude,double Longitude,double Height,int zone,boolean Hemisphere,OutDouble utmN,OutDouble utmE,OutDouble utmH ){
        // Only latitude and longitude go into the projection; the height is copied through
        // unchanged.
        boolean NS = Hemisphere;
        LatLon2UTM( Latitude, Longitude, zone, NS,  utmN,  utmE );
        utmH.setValue( Height ) ;
    }
    /**
     * description:
     *  Transforms grid coordinates (x,y,z) to
     * geographical coordinates (latitude/ longitude) in UTM grid of the specified ellipsoid.
     *
     * @param	utmN  UTM grid N
     * @param	utmE  UTM grid E
     * @param	utmH  UTM grid H
     * @param	zone UTM zone number.
     * @param	Hemisphere Prefix that determines North/South hemisphere. True for North, False for South
     * @param lat  (in present datum) in degrees.
     * @param lon (in present datum) in degrees (East is Positive).
     * @param H  in meters.
     */
    public void UTMXYZ2LLH(double utmN, double utmE, double utmH, int zone, boolean Hemisphere, OutDouble lat, OutDouble lon, OutDouble H){
        // The grid height is copied straight to H, with no datum or geoid step.
        boolean NS = Hemisphere;
        UTM2LatLon( utmN, utmE ,zone, NS,lat, lon);
        H.setValue( utmH );
    }

    /**
     * Reports m_iCoordSystem as stored. After SetCoordinate this is the CoordSystem ordinal (0 or
     * 1), not a SetCoordNumbers number.
     */
    public void GetCoordNumbers(OutInteger num){
        num.setValue(m_iCoordSystem);
    }

  /**
   * Loads a numbered preset into the shared fields and records it with m_iSetBy = 1. The common
   * fields are reset first, and later cases override some of them. Numbers 0 to 7 are GRS80 grids,
   * 8 to 11 and 14 are Bessel grids, 15 to 78 are GRS80 grids on the equator, 79 to 81 have scale
   * 0.9999, and 82 to 207 are UTM zones. A number with no case only gets the common resets and
   * keeps the previous ellipsoid and offsets; such numbers include 12, 13, negatives and anything
   * above 207.
   */
  public void SetCoordNumbers(int iCoordSystemNum) {
    exGeoidLat = 0;
    exGeoidLon = 0;
    geoidArr = new double[4];
    this.m_iSetBy = 1;
    // This 38 stays for numbers 0 to 14, for the UTM numbers and for numbers with no case. Numbers
    // 15 to 81 set the origin latitude to 0.
    this.m_dOriginLat = 38;
    this.m_iCoordSystem = iCoordSystemNum;
    this.m_s = 1;

    switch (iCoordSystemNum) {
      // Numbers 0 to 7 pair off by central meridian: 125, 127, 129 and 131°. Within a pair, the
      // even number uses false northing 500000 and the odd one 600000, all with false easting
      // 200000. They match SetCoordinate's GRS80 result for the same location and coefficient; for
      // example, 0 equals GRS80, LOCATION_WEST and NORTH_50.
      case 0:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin longitude
        this.m_dOriginLon = 125;
        //  Origin projection constants
        this.m_dPlusX = 500000;
        this.m_dPlusY = 200000;
        break;
      case 1:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin longitude
        this.m_dOriginLon = 125;
        //  Origin projection constants
        this.m_dPlusX = 600000;
        this.m_dPlusY = 200000;
        break;
      case 2:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin longitude
        this.m_dOriginLon = 127;
        //  Origin projection constants
        this.m_dPlusX = 500000;
        this.m_dPlusY = 200000;
        break;
      case 3:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin longitude
        this.m_dOriginLon = 127;
        //  Origin projection constants
        this.m_dPlusX = 600000;
        this.m_dPlusY = 200000;
        break;
      case 4:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin longitude
        this.m_dOriginLon = 129;
        //  Origin projection constants
        this.m_dPlusX = 500000;
        this.m_dPlusY = 200000;
        break;
      case 5:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin longitude
        this.m_dOriginLon = 129;
        //  Origin projection constants
        this.m_dPlusX = 600000;
        this.m_dPlusY = 200000;
        break;
      case 6:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin longitude
        this.m_dOriginLon = 131;
        //  Origin projection constants
        this.m_dPlusX = 500000;
        this.m_dPlusY = 200000;
        break;
      case 7:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin longitude
        this.m_dOriginLon = 131;
        //  Origin projection constants
        this.m_dPlusX = 600000;
        this.m_dPlusY = 200000;
        break;
      // Numbers 8 to 11 are Bessel grids on meridians 125, 127, 129 and 131° plus 0.0028902777…°
      // (10.405″), with false northing 500000. They match SetCoordinate with COORDSYSTEM_BESSEL
      // and NORTH_50.
      case 8:
        //  Definition of the ellipsoid
        this.m_dA = 6377397.155;
        this.m_dF = 299.1528128;
        this.m_dE2 = 0.006674372096835341;
        this.m_dE3 = 0.00671921866238812;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.005037305967885;
        this.m_dA2 = 0.005042243214794308;
        this.m_dA3 = 0.0000105109138014324730;
        this.m_dA4 = 0.00000002046151035498570;
        this.m_dA5 = 0.000000000038853600561207476;
        this.m_dA6 = 0.00000000000007002859016060128;
        //  Origin longitude
        this.m_dOriginLon = 125.00289027777778;
        //  Origin projection constants
        this.m_dPlusX = 500000;
        this.m_dPlusY = 200000;
        break;
      case 9:
        //  Definition of the ellipsoid
        this.m_dA = 6377397.155;
        this.m_dF = 299.1528128;
        this.m_dE2 = 0.006674372096835341;
        this.m_dE3 = 0.00671921866238812;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.005037305967885;
        this.m_dA2 = 0.005042243214794308;
        this.m_dA3 = 0.0000105109138014324730;
        this.m_dA4 = 0.00000002046151035498570;
        this.m_dA5 = 0.000000000038853600561207476;
        this.m_dA6 = 0.00000000000007002859016060128;
        //  Origin longitude
        this.m_dOriginLon = 127.00289027777778;
        //  Origin projection constants
        this.m_dPlusX = 500000;
        this.m_dPlusY = 200000;
        break;
      case 10:
        //  Definition of the ellipsoid
        this.m_dA = 6377397.155;
        this.m_dF = 299.1528128;
        this.m_dE2 = 0.006674372096835341;
        this.m_dE3 = 0.00671921866238812;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.005037305967885;
        this.m_dA2 = 0.005042243214794308;
        this.m_dA3 = 0.0000105109138014324730;
        this.m_dA4 = 0.00000002046151035498570;
        this.m_dA5 = 0.000000000038853600561207476;
        this.m_dA6 = 0.00000000000007002859016060128;
        //  Origin longitude
        this.m_dOriginLon = 129.00289027777777;
        //  Origin projection constants
        this.m_dPlusX = 500000;
        this.m_dPlusY = 200000;
        break;
      case 11:
        //  Definition of the ellipsoid
        this.m_dA = 6377397.155;
        this.m_dF = 299.1528128;
        this.m_dE2 = 0.006674372096835341;
        this.m_dE3 = 0.00671921866238812;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.005037305967885;
        this.m_dA2 = 0.005042243214794308;
        this.m_dA3 = 0.0000105109138014324730;
        this.m_dA4 = 0.00000002046151035498570;
        this.m_dA5 = 0.000000000038853600561207476;
        this.m_dA6 = 0.00000000000007002859016060128;
        //  Origin longitude
        this.m_dOriginLon = 131.00289027777777;
        //  Origin projection constants
        this.m_dPlusX = 500000;
        this.m_dPlusY = 200000;
        break;
      // Bessel on the 127° meridian plus 10.405″, like number 9, but with false northing 550000.
      case 14:
        //  Definition of the ellipsoid
        this.m_dA = 6377397.155;
        this.m_dF = 299.1528128;
        this.m_dE2 = 0.006674372096835341;
        this.m_dE3 = 0.00671921866238812;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.005037305967885;
        this.m_dA2 = 0.005042243214794308;
        this.m_dA3 = 0.0000105109138014324730;
        this.m_dA4 = 0.00000002046151035498570;
        this.m_dA5 = 0.000000000038853600561207476;
        this.m_dA6 = 0.00000000000007002859016060128;
        //  Origin longitude
        this.m_dOriginLon = 127.00289027777778;
        //  Origin projection constants
        this.m_dPlusX = 550000;
        this.m_dPlusY = 200000;
        break;
      // Numbers 15 to 26 are GRS80 grids with the origin on the equator and false easting 500000.
      // The central meridians run from 102° to 135° in 3° steps: 15 gives 102° and 26 gives 135°.
      case 15:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 102;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 16:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 105;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 17:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 108;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 18:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 111;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 19:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 114;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 20:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 117;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 21:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 120;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 22:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 123;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 23:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 126;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 24:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 129;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 25:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 132;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 26:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 135;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      // Numbers 27 to 35 continue the 3° series westward, from 75° to 99°, with false easting
      // 500000.
      case 27:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 75;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 28:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 78;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 29:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 81;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 30:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 84;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 31:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 87;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 32:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 90;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 33:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 93;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 34:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 96;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 35:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 99;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      // Numbers 36 to 56 repeat the 3° meridians from 75° to 135° with a zone prefix in the false
      // easting: (meridian/3)·1,000,000 + 500,000. So 75° gives 25,500,000 and 135° gives
      // 45,500,000.
      case 36:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 75;
        this.m_dPlusX = 0;
        this.m_dPlusY = 25500000;
        break;
      case 37:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 78;
        this.m_dPlusX = 0;
        this.m_dPlusY = 26500000;
        break;
      case 38:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 81;
        this.m_dPlusX = 0;
        this.m_dPlusY = 27500000;
        break;
      case 39:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 84;
        this.m_dPlusX = 0;
        this.m_dPlusY = 28500000;
        break;
      case 40:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 87;
        this.m_dPlusX = 0;
        this.m_dPlusY = 29500000;
        break;
      case 41:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 90;
        this.m_dPlusX = 0;
        this.m_dPlusY = 30500000;
        break;
      case 42:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 93;
        this.m_dPlusX = 0;
        this.m_dPlusY = 31500000;
        break;
      case 43:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 96;
        this.m_dPlusX = 0;
        this.m_dPlusY = 32500000;
        break;
      case 44:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 99;
        this.m_dPlusX = 0;
        this.m_dPlusY = 33500000;
        break;
      case 45:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 102;
        this.m_dPlusX = 0;
        this.m_dPlusY = 34500000;
        break;
      case 46:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 105;
        this.m_dPlusX = 0;
        this.m_dPlusY = 35500000;
        break;
      case 47:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 108;
        this.m_dPlusX = 0;
        this.m_dPlusY = 36500000;
        break;
      case 48:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 111;
        this.m_dPlusX = 0;
        this.m_dPlusY = 37500000;
        break;
      case 49:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 114;
        this.m_dPlusX = 0;
        this.m_dPlusY = 38500000;
        break;
      case 50:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 117;
        this.m_dPlusX = 0;
        this.m_dPlusY = 39500000;
        break;
      case 51:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 120;
        this.m_dPlusX = 0;
        this.m_dPlusY = 40500000;
        break;
      case 52:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 123;
        this.m_dPlusX = 0;
        this.m_dPlusY = 41500000;
        break;
      case 53:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 126;
        this.m_dPlusX = 0;
        this.m_dPlusY = 42500000;
        break;
      case 54:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 129;
        this.m_dPlusX = 0;
        this.m_dPlusY = 43500000;
        break;
      case 55:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 132;
        this.m_dPlusX = 0;
        this.m_dPlusY = 44500000;
        break;
      case 56:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 135;
        this.m_dPlusX = 0;
        this.m_dPlusY = 45500000;
        break;
      // Numbers 57 to 78 cover the 6° meridians 75°, 81°, … 135° in pairs. The odd number prefixes
      // the false easting with (meridian + 3)/6 million plus 500,000, so 75° gives 13,500,000. The
      // even number uses a plain 500,000.
      case 57:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 75;
        this.m_dPlusX = 0;
        this.m_dPlusY = 13500000;
        break;
      case 58:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 75;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 59:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 81;
        this.m_dPlusX = 0;
        this.m_dPlusY = 14500000;
        break;
      case 60:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 81;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 61:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 87;
        this.m_dPlusX = 0;
        this.m_dPlusY = 15500000;
        break;
      case 62:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 87;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 63:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 93;
        this.m_dPlusX = 0;
        this.m_dPlusY = 16500000;
        break;
      case 64:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 93;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 65:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 99;
        this.m_dPlusX = 0;
        this.m_dPlusY = 17500000;
        break;
      case 66:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 99;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 67:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 105;
        this.m_dPlusX = 0;
        this.m_dPlusY = 18500000;
        break;
      case 68:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 105;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 69:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 111;
        this.m_dPlusX = 0;
        this.m_dPlusY = 19500000;
        break;
      case 70:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 111;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 71:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 117;
        this.m_dPlusX = 0;
        this.m_dPlusY = 20500000;
        break;
      case 72:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 117;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 73:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 123;
        this.m_dPlusX = 0;
        this.m_dPlusY = 21500000;
        break;
      case 74:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 123;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 75:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 129;
        this.m_dPlusX = 0;
        this.m_dPlusY = 22500000;
        break;
      case 76:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 129;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      case 77:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 135;
        this.m_dPlusX = 0;
        this.m_dPlusY = 23500000;
        break;
      case 78:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101;
        this.m_dE2 = 0.0066943800230119975;
        this.m_dE3 = 0.006739496775591672;
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        //  Origin projection constants
        this.m_dOriginLat = 0;
        this.m_dOriginLon = 135;
        this.m_dPlusX = 0;
        this.m_dPlusY = 500000;
        break;
      // GRS67 ellipsoid (a = 6378160, 1/f = 298.247167426994), with e², e'², b and the arc
      // coefficients derived from 1/f instead of stored as constants. It uses scale 0.9999, origin
      // 0°N 121°E and false easting 250000. WGS84LLHToTM sends this number through
      // WGS84LLHToTWD67LLH.
      case 79:
        //Definition of the ellipsoid
        this.m_dA = 6378160;
        this.m_dF = 298.247167426994; //=1/f
        this.m_dE2 = 1.0 / this.m_dF * (2 - 1 / this.m_dF);
        this.m_dE3 = this.m_dE2 / (1 - this.m_dE2);
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        // The decimals are the fractions 3/64, 5/256, 3/8, 3/32, 45/1024, 15/256, 35/3072,
        // 315/16384 and 693/131072, the same ones LatLongToTM uses for its arc series.
        this.m_dA1 = 1 - this.m_dE2 / 4 - 0.046875 * Math.pow(this.m_dE2, 2) - 0.01953125 * Math.pow(this.m_dE2, 3);
        this.m_dA2 = 0.375 * this.m_dE2 + 0.09375 * Math.pow(this.m_dE2, 2) + 0.0439453125 * Math.pow(this.m_dE2, 3);
        this.m_dA3 = 0.05859375 * Math.pow(this.m_dE2, 2) + 0.0439453125 * Math.pow(this.m_dE2, 3);
        this.m_dA4 = 0.011393229166666666 * Math.pow(this.m_dE2, 3);
        this.m_dA5 = 0.01922607421875 * Math.pow(this.m_dE2, 4);
        this.m_dA6 = 0.00528717041015625 * Math.pow(this.m_dE2, 5);
        //Scale factor on central meridian
        this.m_s = 0.9999;
        //Origin latitude
        this.m_dOriginLat = 0;
        //Origin longitude
        this.m_dOriginLon = 121;
        //Origin Projection constants
        this.m_dPlusX = 0;
        this.m_dPlusY = 250000;
        break;
      // GRS80 with derived coefficients, scale 0.9999, origin 0°N 119°E and false easting 250000.
      // WGS84LLHToTM applies no datum shift for this number.
      case 80:
        //Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101004; //=1/f
        this.m_dE2 = 1.0 / this.m_dF * (2 - 1 / this.m_dF);
        this.m_dE3 = this.m_dE2 / (1 - this.m_dE2);
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        this.m_dA1 = 1 - this.m_dE2 / 4 - 0.046875 * Math.pow(this.m_dE2, 2) - 0.01953125 * Math.pow(this.m_dE2, 3);
        this.m_dA2 = 0.375 * this.m_dE2 + 0.09375 * Math.pow(this.m_dE2, 2) + 0.0439453125 * Math.pow(this.m_dE2, 3);
        this.m_dA3 = 0.05859375 * Math.pow(this.m_dE2, 2) + 0.0439453125 * Math.pow(this.m_dE2, 3);
        this.m_dA4 = 0.011393229166666666 * Math.pow(this.m_dE2, 3);
        this.m_dA5 = 0.01922607421875 * Math.pow(this.m_dE2, 4);
        this.m_dA6 = 0.00528717041015625 * Math.pow(this.m_dE2, 5);
        //Scale factor on central meridian
        this.m_s = 0.9999;
        //Origin latitude
        this.m_dOriginLat = 0;
        //Origin longitude
        this.m_dOriginLon = 119;
        //Origin Projection constants
        this.m_dPlusX = 0;
        this.m_dPlusY = 250000;
        break;
      // Uses the same projection constants as 80, but on the 121° meridian and with the fixed
      // GRS80 arc coefficients. e², e'² and b are still derived from 1/f.
      case 81:
        //Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101004; //=1/f
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        this.m_dE2 = 1.0 / this.m_dF * (2 - 1 / this.m_dF);
        this.m_dE3 = this.m_dE2 / (1 - this.m_dE2);
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        //Scale factor on central meridian
        this.m_s = 0.9999;
        //Origin latitude
        this.m_dOriginLat = 0;
        //Origin longitude
        this.m_dOriginLon = 121;
        //Origin Projection constants
        this.m_dPlusX = 0;
        this.m_dPlusY = 250000;
        break;
      // UTM systems: zone number and hemisphere flag
      case 82:
        // UTM presets set only the WGS84 ellipsoid and the zone/hemisphere. m_dE3, m_dB, the arc
        // coefficients and the TM origin and offsets keep whatever values were there before. From
        // 82 to 143, number n is zone (n − 80)/2, with even numbers north and odd numbers south:
        // 82 is zone 1 N and 143 is zone 31 S.
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 1;
        this.Hemisphere = true;
        break;
      case 83:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 1;
        this.Hemisphere = false;
        break;
      case 84:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 2;
        this.Hemisphere = true;
        break;
      case 85:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 2;
        this.Hemisphere = false;
        break;
      case 86:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 3;
        this.Hemisphere = true;
        break;
      case 87:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 3;
        this.Hemisphere = false;
        break;
      case 88:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 4;
        this.Hemisphere = true;
        break;
      case 89:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 4;
        this.Hemisphere = false;
        break;
      case 90:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 5;
        this.Hemisphere = true;
        break;
      case 91:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 5;
        this.Hemisphere = false;
        break;
      case 92:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 6;
        this.Hemisphere = true;
        break;
      case 93:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 6;
        this.Hemisphere = false;
        break;
      case 94:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 7;
        this.Hemisphere = true;
        break;
      case 95:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 7;
        this.Hemisphere = false;
        break;
      case 96:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 8;
        this.Hemisphere = true;
        break;
      case 97:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 8;
        this.Hemisphere = false;
        break;
      case 98:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 9;
        this.Hemisphere = true;
        break;
      case 99:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 9;
        this.Hemisphere = false;
        break;
      case 100:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 10;
        this.Hemisphere = true;
        break;
      case 101:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 10;
        this.Hemisphere = false;
        break;
      case 102:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 11;
        this.Hemisphere = true;
        break;
      case 103:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 11;
        this.Hemisphere = false;
        break;
      case 104:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 12;
        this.Hemisphere = true;
        break;
      case 105:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 12;
        this.Hemisphere = false;
        break;
      case 106:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 13;
        this.Hemisphere = true;
        break;
      case 107:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 13;
        this.Hemisphere = false;
        break;
      case 108:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 14;
        this.Hemisphere = true;
        break;
      case 109:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 14;
        this.Hemisphere = false;
        break;
      case 110:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 15;
        this.Hemisphere = true;
        break;
      case 111:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 15;
        this.Hemisphere = false;
        break;
      case 112:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 16;
        this.Hemisphere = true;
        break;
      case 113:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 16;
        this.Hemisphere = false;
        break;
      case 114:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 17;
        this.Hemisphere = true;
        break;
      case 115:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 17;
        this.Hemisphere = false;
        break;
      case 116:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 18;
        this.Hemisphere = true;
        break;
      case 117:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 18;
        this.Hemisphere = false;
        break;
      case 118:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 19;
        this.Hemisphere = true;
        break;
      case 119:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 19;
        this.Hemisphere = false;
        break;
      case 120:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 20;
        this.Hemisphere = true;
        break;
      case 121:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 20;
        this.Hemisphere = false;
        break;
      case 122:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 21;
        this.Hemisphere = true;
        break;
      case 123:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 21;
        this.Hemisphere = false;
        break;
      case 124:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 22;
        this.Hemisphere = true;
        break;
      case 125:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 22;
        this.Hemisphere = false;
        break;
      case 126:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 23;
        this.Hemisphere = true;
        break;
      case 127:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 23;
        this.Hemisphere = false;
        break;
      case 128:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 24;
        this.Hemisphere = true;
        break;
      case 129:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 24;
        this.Hemisphere = false;
        break;
      case 130:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 25;
        this.Hemisphere = true;
        break;
      case 131:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 25;
        this.Hemisphere = false;
        break;
      case 132:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 26;
        this.Hemisphere = true;
        break;
      case 133:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 26;
        this.Hemisphere = false;
        break;
      case 134:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 27;
        this.Hemisphere = true;
        break;
      case 135:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 27;
        this.Hemisphere = false;
        break;
      case 136:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 28;
        this.Hemisphere = true;
        break;
      case 137:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 28;
        this.Hemisphere = false;
        break;
      case 138:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 29;
        this.Hemisphere = true;
        break;
      case 139:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 29;
        this.Hemisphere = false;
        break;
      case 140:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 30;
        this.Hemisphere = true;
        break;
      case 141:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 30;
        this.Hemisphere = false;
        break;
      case 142:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 31;
        this.Hemisphere = true;
        break;
      case 143:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 31;
        this.Hemisphere = false;
        break;
      // From 144 to 161 the pattern breaks. Zones 31, 32, 33, 35 and 37 get extra northern
      // entries: 144, 145, 148, 151, 156 and 161.
      case 144:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 31;
        this.Hemisphere = true;
        break;
      case 145:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 31;
        this.Hemisphere = true;
        break;
      case 146:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 32;
        this.Hemisphere = true;
        break;
      case 147:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 32;
        this.Hemisphere = false;
        break;
      case 148:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 32;
        this.Hemisphere = true;
        break;
      case 149:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 33;
        this.Hemisphere = true;
        break;
      case 150:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 33;
        this.Hemisphere = false;
        break;
      case 151:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 33;
        this.Hemisphere = true;
        break;
      case 152:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 34;
        this.Hemisphere = true;
        break;
      case 153:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 34;
        this.Hemisphere = false;
        break;
      case 154:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 35;
        this.Hemisphere = true;
        break;
      case 155:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 35;
        this.Hemisphere = false;
        break;
      case 156:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 35;
        this.Hemisphere = true;
        break;
      case 157:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 36;
        this.Hemisphere = true;
        break;
      case 158:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 36;
        this.Hemisphere = false;
        break;
      case 159:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 37;
        this.Hemisphere = true;
        break;
      case 160:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 37;
        this.Hemisphere = false;
        break;
      case 161:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 37;
        this.Hemisphere = true;
        break;
      // From 162 on, the pairing is regular again: zone (n − 86)/2, with even numbers north and
      // odd numbers south, ending at 207 for zone 60 S.
      case 162:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 38;
        this.Hemisphere = true;
        break;
      case 163:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 38;
        this.Hemisphere = false;
        break;
      case 164:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 39;
        this.Hemisphere = true;
        break;
      case 165:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 39;
        this.Hemisphere = false;
        break;
      case 166:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 40;
        this.Hemisphere = true;
        break;
      case 167:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 40;
        this.Hemisphere = false;
        break;
      case 168:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 41;
        this.Hemisphere = true;
        break;
      case 169:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 41;
        this.Hemisphere = false;
        break;
      case 170:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 42;
        this.Hemisphere = true;
        break;
      case 171:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 42;
        this.Hemisphere = false;
        break;
      case 172:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 43;
        this.Hemisphere = true;
        break;
      case 173:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 43;
        this.Hemisphere = false;
        break;
      case 174:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 44;
        this.Hemisphere = true;
        break;
      case 175:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 44;
        this.Hemisphere = false;
        break;
      case 176:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 45;
        this.Hemisphere = true;
        break;
      case 177:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 45;
        this.Hemisphere = false;
        break;
      case 178:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 46;
        this.Hemisphere = true;
        break;
      case 179:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 46;
        this.Hemisphere = false;
        break;
      case 180:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 47;
        this.Hemisphere = true;
        break;
      case 181:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 47;
        this.Hemisphere = false;
        break;
      case 182:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 48;
        this.Hemisphere = true;
        break;
      case 183:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 48;
        this.Hemisphere = false;
        break;
      case 184:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 49;
        this.Hemisphere = true;
        break;
      case 185:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 49;
        this.Hemisphere = false;
        break;
      case 186:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 50;
        this.Hemisphere = true;
        break;
      case 187:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 50;
        this.Hemisphere = false;
        break;
      case 188:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 51;
        this.Hemisphere = true;
        break;
      case 189:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 51;
        this.Hemisphere = false;
        break;
      case 190:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 52;
        this.Hemisphere = true;
        break;
      case 191:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 52;
        this.Hemisphere = false;
        break;
      case 192:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 53;
        this.Hemisphere = true;
        break;
      case 193:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 53;
        this.Hemisphere = false;
        break;
      case 194:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 54;
        this.Hemisphere = true;
        break;
      case 195:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 54;
        this.Hemisphere = false;
        break;
      case 196:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 55;
        this.Hemisphere = true;
        break;
      case 197:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 55;
        this.Hemisphere = false;
        break;
      case 198:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 56;
        this.Hemisphere = true;
        break;
      case 199:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 56;
        this.Hemisphere = false;
        break;
      case 200:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 57;
        this.Hemisphere = true;
        break;
      case 201:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 57;
        this.Hemisphere = false;
        break;
      case 202:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 58;
        this.Hemisphere = true;
        break;
      case 203:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 58;
        this.Hemisphere = false;
        break;
      case 204:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 59;
        this.Hemisphere = true;
        break;
      case 205:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 59;
        this.Hemisphere = false;
        break;
      case 206:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 60;
        this.Hemisphere = true;
        break;
      case 207:
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        this.utmzone = 60;
        this.Hemisphere = false;
        break;
      // Numbers without a case reach here with only the common resets applied.
      default:
        break;
    }
  }
	
	/**
	 * Sets an ellipsoid, central meridian and false northing from the three enums, and stores
	 * their ordinals with m_iSetBy = 0. Every location gets origin latitude 38° and false easting
	 * 200000. m_s is not touched, so a 0.9999 left by SetCoordNumbers 79 to 81 carries over.
	 */
	public void SetCoordinate(CoordSystem nCoordSystem, Location nLocation, CoordSystemCoefficient nNorth5060)
	{
		// The geoid trace fields and geoidArr are reset exactly as SetCoordNumbers resets them.
		exGeoidLat = 0.;
		exGeoidLon = 0.;
		geoidArr = new double[4];
		m_iSetBy = 0;
		m_dOriginLat = 38.;
		m_iCoordSystem = nCoordSystem.ordinal();
		m_iLocation = nLocation.ordinal();
		m_iNorth5060 = nNorth5060.ordinal();
		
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
		
		// The location switch must run before the ellipsoid switch, because the Bessel case adds
		// its 10.405″ to the meridian chosen here. In the opposite order the offset would be
		// overwritten.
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
			// b = a(1 − 1/m_dF), which is about 6356752.314 m for these GRS80 values.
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
			// 0.0028902777… degrees is 10.405 arc-seconds. Bessel with LOCATION_MID gives
			// 127.00289027777778, the same meridian as SetCoordNumbers 9.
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
		// num values other than 0 and 1 leave the ellipsoid fields as they are. m_iSetBy,
		// m_iCoordSystem and m_s are never changed here, so the conversion branches still follow
		// the previous SetCoordinate or SetCoordNumbers selection, or the zero defaults on a fresh
		// instance.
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
		// x is the northing in this class, so the false northing goes into m_dPlusX and the false
		// easting into m_dPlusY.
		m_dPlusX = FalseNorthing;
		m_dPlusY = FalseEasting;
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
    	
        // Fields are comma-separated. The code reads field 1 (time hhmmss.ss), 2 (latitude
        // ddmm.mmmm), 4 (longitude dddmm.mmmm), 9 (altitude) and 11 (geoid separation). The N/S
        // and E/W fields are not read, so southern or western positions come out positive.
        String[] temp1 = strNMEA.split(",");
    	for(int i=0; i<temp1.length; i++)
    	{
    		temp1[i] = temp1[i].trim();
    		cnt++;
    	}
    	// cnt ends equal to temp1.length, so a sentence with fewer than 12 fields returns with
    	// every output unchanged. String.split drops trailing empty fields, which can push a
    	// sentence below 12.
    	if(cnt < 12)	return;
        
    	String strLat = temp1[2];
    	String strLon = temp1[4];
    	String strHeight = temp1[9];
    	String strGeoid = temp1[11];
    	
    	String strTime = temp1[1];
    	// A time of "123519.00" gives hour 12, minute 35 and seconds 19.0. An empty or shorter
    	// field throws StringIndexOutOfBoundsException or NumberFormatException, and this method
    	// does not catch either.
    	iH.setValue( Integer.parseInt(strTime.substring(0, 2)) );
    	iM.setValue( Integer.parseInt(strTime.substring(2, 4)) );
    	dS.setValue( Double.parseDouble( strTime.substring(4, strTime.length()) ) );
    	
    	TM_Z.setValue( Double.parseDouble(strHeight) + Double.parseDouble(strGeoid) );
    	
    	int iLatDeg = Integer.parseInt( strLat.substring(0, 2) );
    	int iLatMin = Integer.parseInt( strLat.substring(2, 4) );
    	// The minute fraction is turned into seconds. Example: "3730.1234" → 37°, 30′, 0.1234 × 60
    	// = 7.404″ → 37.5020567°.
    	double dLatSec = Double.parseDouble( strLat.substring(4, strLat.length()) ) * 60.;

    	// Longitude has three degree digits. Example: "12701.5000" → 127°, 1′, 30″ → 127.025°.
    	int iLonDeg = Integer.parseInt( strLon.substring(0, 3) );
    	int iLonMin = Integer.parseInt( strLon.substring(3, 5) );
    	double dLonSec = Double.parseDouble( strLon.substring(5, strLon.length()) ) * 60.;

    	double dLat = DMSToDegree(iLatDeg, iLatMin, dLatSec);
    	double dLon = DMSToDegree(iLonDeg, iLonMin, dLonSec);
    	
    	// The latitude and longitude go straight into LatLongToTM with the current ellipsoid.
    	// Unlike WGS84LLHToTM, no datum shift and no UTM branch are applied.
    	LatLongToTM(dLat, dLon, TM_X, TM_Y);
    }
	/**
     * @brief Open text-format Geoid file
     * @param[in] geoidfilepath: path of geoid file(.txt)
     * @return bool
     */
	public boolean OpenGeoidFile(String geoidfilepath)
    {
		try {
			// Opens the file read-only. A missing or unreadable path prints the stack trace and
			// returns false, and the field keeps its earlier value.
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
			// Without a prior open the field is null; the NullPointerException is caught and false
			// is returned. After a close the field still holds the closed handle, so later geoid
			// reads fail inside their try blocks until OpenGeoidFile runs again.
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
    	// Grid limits in degrees. The record index below expects one fixed-width record per node,
    	// "lat<TAB>lon<TAB>height", with rows running south from lastLat and columns running east
    	// from firstLon, lonLen nodes per row. (132.24592 − 124.99592)/0.25 = 29 intervals gives
    	// 30 nodes per row.
    	double firstLat = 32.75208;
    	double firstLon = 124.99592;
    	double lastLat = 39.00208;
    	double lastLon = 132.24592;
    	double GridInterval = 0.25;
    	double GridLat = GridInterval;
    	double GridLon = GridInterval;
    	// Offsets are the record number multiplied by LineLength, so every record, newline
    	// included, must be exactly this many bytes.
    	int LineLength = 29;
    	int lonLen = 30;			// number of geoid values per latitude row
    	int LineNumber = 0;
    	int cntLat, cntLon;
    	int i, j;
    	String line;
    	String[] data;
    	
    	// Points outside the grid return false before the file is touched, and GEOID is left
    	// unchanged.
    	if(firstLat > WGS84LAT) return  false;
    	if(firstLon > WGS84LON) return  false;
    	if(lastLat < WGS84LAT) return  false;
    	if(lastLon < WGS84LON) return  false;
    	
    	boolean cubicMode = false;
    	// Bicubic interpolation needs two nodes on each side, so it is used only when the point is
    	// more than two intervals (0.5°) from every edge. Closer to an edge, the 2x2 bilinear cell
    	// is used instead.
    	if(lastLat - WGS84LAT > 2 * GridLat && 
    			lastLon - WGS84LON > 2 * GridLon &&
    			WGS84LAT - firstLat > 2 * GridLat &&
    			WGS84LON - firstLon > 2 * GridLon)
    		cubicMode = true;
    	
    	if(cubicMode)
		{
			// cntLat counts rows down from the north edge; the +1 and −2 move to the south-west
			// corner of the 4x4 block. Example: 36.0°N, 128.0°E → cntLat = ceil(12.0083) + 1 = 14,
			// cntLon = ceil(12.0163) − 2 = 11 → record 14·30 + 11 = 431 at 35.50208°N,
			// 127.74592°E. The block spans 35.50208–36.25208°N and 127.74592–128.49592°E, with the
			// point in its middle cell.
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat ) + 1;
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 2;
			LineNumber = cntLat * lonLen + cntLon;
		}
		else
		{
			// Bilinear mode finds the record of the cell's south-west node. Example: 39.0°N,
			// 126.0°E → cntLat = ceil(0.0083) = 1, cntLon = ceil(4.0163) − 1 = 4 → record 34 at
			// byte 34·29 = 986, the node at 38.75208°N, 125.99592°E. The cell reaches up to
			// 39.00208°N and 126.24592°E.
			cntLat = (int)Math.ceil( (lastLat - WGS84LAT) / GridLat );
			cntLon = (int)Math.ceil( (WGS84LON - firstLon) / GridLon ) - 1;
			LineNumber = cntLat * lonLen + cntLon;
		}
        
        // A record index of 0 returns false without reading anything.
        if(LineNumber == 0)
        	return false;                                      
        
        double[][] cGeoidHeight = new double[4][4];
        double[][] bGeoidHeight = new double[2][2];
        double startx = 0, starty = 0;

		try {
			if(!cubicMode)
	        {
	            // i steps one row north (lonLen records back) and j one column east. So
	            // bGeoidHeight[i][j] has latitude increasing with i and longitude increasing with
	            // j, and [0][0] is the south-west node.
	            for (i = 0; i < 2; i++)
	            {
	                for (j = 0; j < 2; j++)
	                {
	                        long jump = (LineNumber - i * lonLen + j) * LineLength;
	                        randomAccessFile.seek(jump);
	                        
	                        line = randomAccessFile.readLine();
	                        data = line.split("\t");
	                        // The last parsed node remains in exGeoidLat/exGeoidLon after the
	                        // call. The position of node [0][0] becomes the interpolation origin.
	                        exGeoidLat = Double.parseDouble(data[0]);
	                        exGeoidLon = Double.parseDouble(data[1]);
	                        bGeoidHeight[i][j] = Double.parseDouble(data[2]);
	                        
	                        if (i == 0 && j == 0) {
	                            startx = exGeoidLat;
	                            starty = exGeoidLon;
	                        }
	                }
	            }

	            // startx is a latitude and starty a longitude. One interval serves both axes
	            // because GridLat equals GridLon.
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
			
			// The handle is rewound only after a successful read. The catch below prints any
			// failure and leaves GEOID as it was, and the method still returns true.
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
    	// Same lookup as GetWGS84GeoidFromEGM08File, on a 0.25° grid from 15°N 70°E to 56°N 135°E.
    	// That is 65/0.25 + 1 = 261 nodes per row, with 29-byte records.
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
			// Example: 35.0°N, 100.0°E → cntLat = 84 + 1 = 85, cntLon = 120 − 2 = 118 → record
			// 85·261 + 118 = 22303 at byte 646787, the node at 34.75°N, 99.5°E. The point lies
			// exactly on block node [1][2], which the bicubic formula reproduces exactly.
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
    	// Same lookup on 21–26°N and 119–124°E: 5/0.25 + 1 = 21 nodes per row, with 29-byte
    	// records.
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
    	// The 0.5° margin restricts bicubic mode to points strictly inside 21.5–25.5°N and
    	// 119.5–123.5°E; everywhere else in the grid uses the bilinear cell.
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
    	// Same lookup on 31–40°N and 123–133°E: 10/0.25 + 1 = 41 nodes per row. The records in
    	// this file are 26 bytes, not 29.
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
			// Example: 37.0°N, 127.0°E → cntLat = 12 + 1 = 13, cntLon = 16 − 2 = 14 → record 13·41
			// + 14 = 547 at byte 547·26 = 14222, the node at 36.75°N, 126.5°E. The point lies on
			// block node [1][2].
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
    } // 파일에서 마지막으로 읽은 격자점의 경도, 위도



    /**
     * Dispatches on model; an unknown model sets GEOID to 0.0 and returns true. Otherwise the
     * reader's own result is returned, and false also comes back when an exception escapes it.
     */
    public boolean GetWGS84GeoidFromFile(double WGS84LAT, double WGS84LON, OutDouble GEOID, int model){
        boolean found = true;
        try {
            // Model numbers: 0 is the 0.01636° grid, 1 the KGD2014 grid, and 2 to 4 the 0.25°
            // EGM96 grids. All of them read the single file opened with OpenGeoidFile, so the open
            // file must match the model chosen here.
            switch (model){
                case 0:
                	found = GetWGS84GeoidFromFile(WGS84LAT, WGS84LON, GEOID);
                    break;
                case 1:
                    found = GetWGS84GeoidFromKGD2014File(WGS84LAT, WGS84LON, GEOID);
                    break;
                case 2:
                    found = GetWGS84GeoidFromEGM96File(WGS84LAT, WGS84LON, GEOID);
                    break;
                case 3:
                    found = GetWGS84GeoidFromEGM96Filechina(WGS84LAT, WGS84LON, GEOID);
                    break;
                case 4:
                    found = GetWGS84GeoidFromEGM96Filetaiwan(WGS84LAT, WGS84LON, GEOID);
                    break;
                default:
                    GEOID.setValue(0.0);
                    break;
            }
        }
        catch (Exception e){
            return false;
        }
        return found;
    }

    public boolean GetWGS84GeoidFromFile(double WGS84LAT, double WGS84LON, OutDouble GEOID)
    {
        // Lookup on a 0.01636° grid covering 32.99796–39.00208°N and 124.99592–131.998°E, with
        // 27-byte records. 7.00208/0.01636 = 428 intervals gives 429 nodes per row.
        final double firstLat = 32.99796;
        final double firstLon = 124.99592;
        final double lastLat = 39.00208;
        final double lastLon = 131.998;

        final double GridInterval = 0.01636;
        final int LineLength = 27;
        if(firstLat > WGS84LAT) return false;
        if(firstLon > WGS84LON) return false;
        if(lastLat < WGS84LAT) return false;
        if(lastLon < WGS84LON) return false;

        int lonLen = 429;
        long jump;
        String line;
        String[] data;
        boolean k = false;

        // 경계에서 두 칸 이상 떨어져 있으면 4x4 격자로 바이큐빅 보간, 아니면 2x2 격자로 쌍선형 보간
        if(lastLat - WGS84LAT > 2*GridInterval && lastLon - WGS84LON > 2*GridInterval && WGS84LAT - firstLat > 2*GridInterval && WGS84LON - firstLon > 2*GridInterval){
        	k = true;
		}
        int LineNumber;

        if(k){
            // cols counts rows down from the north edge and rows counts columns from the west
            // edge, using the same arithmetic as the 0.25° readers. Example: 36.0°N, 128.0°E →
            // cols = ceil(183.50) + 1 = 185, rows = ceil(183.62) − 2 = 182 → record 185·429 + 182
            // = 79547 at byte 2147769.
            int cols = (int)( Math.ceil((lastLat - WGS84LAT) / GridInterval) + 1);
            int rows = (int)(( Math.ceil((WGS84LON - firstLon) / GridInterval) - 2));
            LineNumber = cols*lonLen+rows;
            if (LineNumber == 0) return false;
        }
        else{
            int cols = (int)( Math.ceil((lastLat - WGS84LAT) / GridInterval ) );
            int rows = (int)(( Math.ceil((WGS84LON - firstLon) / GridInterval) - 1));
            LineNumber = cols*lonLen+rows;
            if (LineNumber == 0) return false;
        }

        double [][]cGeoidHeight = new double[4][4];
        double [][]bGeoidHeight = new double[2][2];

        try
        {
            double startx = 0, starty =0;
        	if(!k){
            // The read order matches the other readers: i moves one row north, j one column east,
            // and [0][0] is the south-west node.
            for (int i=0; i<2; i++)
            {
                for (int j=0; j<2; j++)
                {
                    jump = (LineNumber - i*lonLen +j)*LineLength;
                    randomAccessFile.seek(jump);
                    line = randomAccessFile.readLine();
                    data = line.split("\t");
                    exGeoidLat = Double.parseDouble(data[0]);
                    exGeoidLon = Double.parseDouble(data[1]);
                    bGeoidHeight[i][j] = Double.parseDouble(data[2]);
                    if(i ==0 && j == 0){startx = exGeoidLat; starty = exGeoidLon;}
                }
            }
            // GridInterval is both the step used to locate the records and the cell size passed to
            // the interpolator. A file with a different spacing would misplace both.
            GetBilinearGeoid(bGeoidHeight, startx, starty, GridInterval, WGS84LAT, WGS84LON, GEOID);
        	}
            if(k){
                for (int i=0; i<4; i++)
                {
                    for (int j=0; j<4; j++)
                    {
                        jump = (LineNumber - i*lonLen +j)*LineLength;
                        randomAccessFile.seek(jump);
                        line = randomAccessFile.readLine();
                        data = line.split("\t");
                        exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        cGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        if(i ==0 && j == 0){startx = exGeoidLat; starty = exGeoidLon;}
                    }
                }
                GetBiCubicGeoid(cGeoidHeight, startx, starty, GridInterval, WGS84LAT, WGS84LON, GEOID);
            }
            randomAccessFile.seek(0);

        }
        catch (Exception e)
        {
            // A read or parse failure prints the trace and returns false. GEOID keeps its
            // previous value and the file position is not reset to 0.
            e.printStackTrace();
            return false;

        }
        return true;
    }

    public boolean GetWGS84GeoidFromKGD2014File(double WGS84LAT, double WGS84LON, OutDouble GEOID)
    {
        // Same 0.01636° lookup on 33–39.00412°N and 125–131.00412°E: 6.00412/0.01636 = 367
        // intervals gives 368 nodes per row, with 27-byte records. Unlike GetWGS84GeoidFromFile, a
        // read or parse failure here is printed and the method still returns true with GEOID
        // unchanged.
        final double firstLat = 33;
        final double firstLon = 125;
        final double lastLat = 39.00412;
        final double lastLon = 131.00412;
        final double GridInterval = 0.01636;
        final int LineLength = 27;
        if(firstLat > WGS84LAT) return false;
        if(firstLon > WGS84LON) return false;
        if(lastLat < WGS84LAT) return false;
        if(lastLon < WGS84LON) return false;

        int lonLen = 368;
        long jump;
        String line;
        String[] data;
        boolean k = false;

        if(lastLat - WGS84LAT > 2*GridInterval && lastLon - WGS84LON > 2*GridInterval && WGS84LAT - firstLat > 2*GridInterval && WGS84LON - firstLon > 2*GridInterval){
            k = true;
        }
        int LineNumber;

        if(k){
            // Example: 36.0°N, 128.0°E → cols = ceil(183.63) + 1 = 185, rows = ceil(183.37) − 2 =
            // 182 → record 185·368 + 182 = 68262 at byte 1843074.
            int cols = (int)( Math.ceil((lastLat - WGS84LAT) / GridInterval) + 1);
            int rows = (int)(( Math.ceil((WGS84LON - firstLon) / GridInterval) - 2));
            LineNumber = cols*lonLen+rows;
            if (LineNumber == 0) return false;
        }
        else{
            int cols = (int)( Math.ceil((lastLat - WGS84LAT) / GridInterval ) );
            int rows = (int)(( Math.ceil((WGS84LON - firstLon) / GridInterval) - 1));
            LineNumber = cols*lonLen+rows;
            if (LineNumber == 0) return false;
        }

        double [][]cGeoidHeight = new double[4][4];
        double [][]bGeoidHeight = new double[2][2];

        try
        {
            double startx = 0, starty =0;
            if(!k){
                for (int i=0; i<2; i++)
                {
                    for (int j=0; j<2; j++)
                    {
                        jump = (LineNumber - i*lonLen +j)*LineLength;
                        randomAccessFile.seek(jump);
                        line = randomAccessFile.readLine();
                        data = line.split("\t");
                        exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        bGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        if(i ==0 && j == 0){startx = exGeoidLat; starty = exGeoidLon;}
                    }
                }
                GetBilinearGeoid(bGeoidHeight, startx, starty, GridInterval, WGS84LAT, WGS84LON, GEOID);

            }
            if(k){
                for (int i=0; i<4; i++)
                {
                    for (int j=0; j<4; j++)
                    {
                        jump = (LineNumber - i*lonLen +j)*LineLength;
                        randomAccessFile.seek(jump);
                        line = randomAccessFile.readLine();
                        data = line.split("\t");
                        exGeoidLat = Double.parseDouble(data[0]);
                        exGeoidLon = Double.parseDouble(data[1]);
                        cGeoidHeight[i][j] = Double.parseDouble(data[2]);
                        if(i ==0 && j == 0){startx = exGeoidLat; starty = exGeoidLon;}
                    }
                }
                GetBiCubicGeoid(cGeoidHeight, startx, starty, GridInterval, WGS84LAT, WGS84LON, GEOID);

            }
            randomAccessFile.seek(0);
        }

        catch (Exception e)
        {
            e.printStackTrace();

        }
        return true;
    }


    /**
     * Bilinear interpolation within one cell. x is latitude and y longitude, and grid[i][j] sits
     * at (startx + i·interval, starty + j·interval). It first interpolates along latitude on both
     * longitude edges (fR1, fR2), then along longitude between them. The result goes into GEOID;
     * the return value is always 1.0.
     */
    public double GetBilinearGeoid(double [][]grid,  double startx, double starty,double interval,  double xx, double yy, OutDouble GEOID)
    {
        double GridInterVal = interval;
        double [] x = new double[2];
        double [] y = new double[2];

        x[0] = startx;
        x[1] = x[0]+GridInterVal;
        y[0] = starty;
        y[1] = y[0]+GridInterVal;



        double fP2 = grid[1][0];
        double fP1 = grid[0][0];
        double fP4 = grid[1][1];
        double fP3 = grid[0][1];


        double fR1 = (fP1*(x[1]-xx)/(x[1]-x[0])) + (fP2*(xx-x[0])/(x[1]-x[0]));
        double fR2 = (fP3*(x[1]-xx)/(x[1]-x[0])) + (fP4*(xx-x[0])/(x[1]-x[0]));

        // Example: heights 10 (south-west) and 12 (north-west) on the west edge and 14 and 16 on
        // the east edge, with the point at the cell centre → fR1 = 11, fR2 = 15, result 13.
        double fP = ((y[1]-yy)*fR1/(y[1]-y[0])) + ((yy-y[0])*fR2/(y[1]-y[0]));
        GEOID.setValue(fP);
        return 1.0;
    }

    /**
     * Bicubic convolution over a 4x4 block whose node [0][0] is at (startx, starty). dx runs along
     * the first index (latitude) and dy along the second (longitude), both in grid units from node
     * [1][1], so the middle cell is dx and dy from 0 to 1. The surface passes through the nodes:
     * dx = dy = 0 gives grid[1][1], and dx = 0, dy = 1 gives grid[1][2].
     */
    public double GetBiCubicGeoid(double [][]grid,  double startx, double starty,double interval,  double x, double y, OutDouble GEOID)
    {
        double dx,dy;
        dx = (x - (startx + interval))/interval;
        dy = (y - (starty + interval))/interval;
        double a00,a01,a02,a03,a10,a11,a12,a13,a20,a21,a22,a23,a30,a31,a32,a33;
        double result = 0;

        // Each value is divided by interval in place, and the result is multiplied back below. The
        // scaling cancels in the linear formula, but the caller's array is left holding the
        // divided values.
        for(int i = 0; i<4; i++){
            for(int j = 0; j<4; j++){
                grid[i][j] = grid[i][j]/interval;
            }
        }

        a00 = grid[1][1];
        a01 = -.5*grid[1][0] + .5*grid[1][2];
        a02 = grid[1][0] - 2.5*grid[1][1] + 2*grid[1][2] - .5*grid[1][3];
        a03 = -.5*grid[1][0] + 1.5*grid[1][1] - 1.5*grid[1][2] + .5*grid[1][3];
        a10 = -.5*grid[0][1] + .5*grid[2][1];
        a11 = .25*grid[0][0] - .25*grid[0][2] - .25*grid[2][0] + .25*grid[2][2];
        a12 = -.5*grid[0][0] + 1.25*grid[0][1] - grid[0][2] + .25*grid[0][3] + .5*grid[2][0] - 1.25*grid[2][1] + grid[2][2] - .25*grid[2][3];
        a13 = .25*grid[0][0] - .75*grid[0][1] + .75*grid[0][2] - .25*grid[0][3] - .25*grid[2][0] + .75*grid[2][1] - .75*grid[2][2] + .25*grid[2][3];
        a20 = grid[0][1] - 2.5*grid[1][1] + 2*grid[2][1] - .5*grid[3][1];
        a21 = -.5*grid[0][0] + .5*grid[0][2] + 1.25*grid[1][0] - 1.25*grid[1][2] - grid[2][0] + grid[2][2] + .25*grid[3][0] - .25*grid[3][2];
        a22 = grid[0][0] - 2.5*grid[0][1] + 2*grid[0][2] - .5*grid[0][3] - 2.5*grid[1][0] + 6.25*grid[1][1] - 5*grid[1][2] + 1.25*grid[1][3] + 2*grid[2][0] - 5*grid[2][1] + 4*grid[2][2] - grid[2][3] - .5*grid[3][0] + 1.25*grid[3][1] - grid[3][2] + .25*grid[3][3];
        a23 = -.5*grid[0][0] + 1.5*grid[0][1] - 1.5*grid[0][2] + .5*grid[0][3] + 1.25*grid[1][0] - 3.75*grid[1][1] + 3.75*grid[1][2] - 1.25*grid[1][3] - grid[2][0] + 3*grid[2][1] - 3*grid[2][2] + grid[2][3] + .25*grid[3][0] - .75*grid[3][1] + .75*grid[3][2] - .25*grid[3][3];
        a30 = -.5*grid[0][1] + 1.5*grid[1][1] - 1.5*grid[2][1] + .5*grid[3][1];
        a31 = .25*grid[0][0] - .25*grid[0][2] - .75*grid[1][0] + .75*grid[1][2] + .75*grid[2][0] - .75*grid[2][2] - .25*grid[3][0] + .25*grid[3][2];
        a32 = -.5*grid[0][0] + 1.25*grid[0][1] - grid[0][2] + .25*grid[0][3] + 1.5*grid[1][0] - 3.75*grid[1][1] + 3*grid[1][2] - .75*grid[1][3] - 1.5*grid[2][0] + 3.75*grid[2][1] - 3*grid[2][2] + .75*grid[2][3] + .5*grid[3][0] - 1.25*grid[3][1] + grid[3][2] - .25*grid[3][3];
        a33 = .25*grid[0][0] - .75*grid[0][1] + .75*grid[0][2] - .25*grid[0][3] - .75*grid[1][0] + 2.25*grid[1][1] - 2.25*grid[1][2] + .75*grid[1][3] + .75*grid[2][0] - 2.25*grid[2][1] + 2.25*grid[2][2] - .75*grid[2][3] - .25*grid[3][0] + .75*grid[3][1] - .75*grid[3][2] + .25*grid[3][3];

        // Evaluated as a cubic polynomial in dx whose four coefficients are themselves cubics in
        // dy. The final value is then multiplied by interval.
        result = (a00 + a01*dy + a02*(dy*dy) + a03*(dy*dy*dy)) +
                (a10 + a11*dy + a12*(dy*dy) + a13*(dy*dy*dy))*dx +
                (a20 + a21*dy + a22*(dy*dy) + a23*(dy*dy*dy))*(dx*dx) +
                (a30 + a31*dy + a32*(dy*dy) + a33*(dy*dy*dy))*(dx*dx*dx);
        result = result * interval;
        GEOID.setValue(result);
        return 1.0;
    }


    private double sqrt(double number){
        return Math.sqrt(number);
    }
    private double abs(double number){
        return Math.abs(number);
    }
    private double fabs(double number){
        return Math.abs(number);
    }
    private double cos(double radian){
        return Math.cos(radian);
    }
    private double cosh(double radian){
        return Math.cosh(radian);
    }
    private double sin(double radian){
        return Math.sin(radian);
    }
    private double asin(double value){
        return Math.asin(value);
    }
    private double sinh(double radian){
        return Math.sinh(radian);
    }
    /**
     * Inverse hyperbolic tangent from logarithms, ½·(ln(1 + x) − ln(1 − x)). x = ±1 gives
     * ±Infinity and |x| > 1 gives NaN.
     */
    private double atanh(double value){
        return (Math.log(1 + value) - Math.log(1 - value)) / 2;
    }
    private double tan(double radian){
        return Math.tan(radian);
    }
    private double atan(double value){
        return Math.atan(value);
    }
    private double atan2(double y, double x){
        return Math.atan2(y, x);
    }
    private double pow(double x, double y){
        return Math.pow(x, y);
    }
}
