package solleNor;

import java.io.RandomAccessFile;

public class SolleNor {
    /**
     * Ordinals of these enums are stored in int fields and read back through values()[i], so the
     * order of the constants must stay fixed.
     */
    public enum CoordSystem {
        COORDSYSTEM_GRS80, // 系統為GRS80
        COORDSYSTEM_BESSEL // 系統為BESSEL
    }

    public enum CoordSystemCoefficient {
        NORTH_50, // 北緯50度係數
        NORTH_60 // 北緯60度係數
    }

    public enum Location {
        LOCATION_WEST, // 西部
        LOCATION_MID, // 中部
        LOCATION_EAST, // 東部
        LOCATION_EASTSEA // 東部海上
    }

    private double[] geoidArr;
    private final double PI = java.lang.StrictMath.PI;
    public RandomAccessFile randomAccessFile = null;
    private double m_dA;
    private double m_dE2;
    private double m_dE3;
    private double m_dB;
    private double m_dF;
    private double m_dA1;
    private double m_dA2;
    private double m_dA3;
    private double m_dA4;
    private double m_dA5;
    private double m_dA6;
    private int utmzone;
    private boolean Hemisphere;
    /**
     * With m_iSetBy 0 this holds a CoordSystem ordinal. With m_iSetBy 1 it holds the code passed
     * to SetCoordNumbers.
     */
    private int m_iCoordSystem;
    private int m_iLocation;
    private int m_iNorth5060;
    private int m_iSetBy;
    private double m_dPlusY;
    private double m_dPlusX;
    private double m_dOriginLat;
    private double m_dOriginLon;
    private double exGeoidLat;
    private double exGeoidLon;
    private double m_a;
    private double m_f;
    private double m_s;

    /**
     * geoidArr and randomAccessFile are not copied, so the new instance starts with both null.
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

    public SolleNor() {
    }

    /**
     * Input is ddmm.mmmm with an optional sign. For example, -12130.5 gives -(121 + 30.5/60) ≈
     * -121.508333.
     */
    public double GPSDecode(double num) {
        double deg, min, results;
        int sign = 1;
        if (num < 0)
            sign = -1;

        num = num * sign;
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

    public double ToDegree(double val) {
        int sign;
        double temp1, degree;
        int temp2;
        // Unlike GPSDecode, zero gets sign 0, so an input of 0 always returns 0.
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

    public double DMSToDegree(int deg, int min, double sec) {
        // Only deg carries the sign, and min and sec are taken as magnitudes. For example, (-23,
        // 30, 0) gives -23.5.
        int sign = 1;
        if (deg < 0) {
            sign = -1;
        }
        double dec = sign * (deg * sign + min / 60.0 + sec / 3600f);
        return dec;
    }

    public void DegreeToDMS(double decDeg, OutInteger outDeg, OutInteger outMin, OutDouble outSec) {

        int sign;
        // Only magnitudes are written, and the sign of decDeg does not reach any output. Each part
        // is truncated, so 23.5 gives 23, 30, 0.0.
        if (decDeg < 0)
            sign = -1;
        else
            sign = 1;

        double Temp = decDeg * sign;
        outDeg.setValue((int) Temp);

        Temp = (Temp - (int) Temp) * 60;
        outMin.setValue((int) Temp);

        Temp = (Temp - (int) Temp) * 60;
        outSec.setValue(Temp);
    }

    public double DegreeToDMS(double decDeg) {
        int sign;
        // Zero takes the negative branch, so an input of 0 returns -0.0.
        if (decDeg > 0) {
            sign = 1;
        } else {
            sign = -1;
            decDeg = decDeg * sign;
        }

        if (decDeg == 0) {
            decDeg = 0;
        }

        // The result is packed as deg.mmss. For example, 23°30'15" gives 23 + 30/100 + 15/10000 =
        // 23.3015.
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
        double dms = sign * ((int) min / 100.0 + deg + sec / 10000f);
        return dms;
    }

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

        // The output is "deg,min,sec". Only the degree field carries the sign.
        String strDms = String.valueOf((int) deg * sign) + "," + String.valueOf((int) min).trim() + ","
                + String.valueOf(sec).trim();
        return strDms;
    }

    //------------------------------------------------------------------------------
    // WGS84橢球體->BESSEL橢球體
    public void WGS84LLHToBesselLLH(double WGS84LAT, double WGS84LON,
            double WGS84H, OutDouble BESSELLAT,
            OutDouble BESSELLON, OutDouble BESSELH) {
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

        // This replaces the literal above with e² = 2f − f², where f = 1/298.257222101 ≈
        // 0.0033528, giving e² ≈ 0.0066944.
        m_dE2 = 2.0 / m_dF - 1.0 / (m_dF * m_dF);
        LatLongToECEFXYZ(WGS84LAT, WGS84LON, WGS84H, x, y, z);

        // Bessel橢球體
        OutDouble BesselX, BesselY, BesselZ;
        BesselX = new OutDouble(0);
        BesselY = new OutDouble(0);
        BesselZ = new OutDouble(0);
        GRS80ECEFToBesselECEF(x.getValue(), y.getValue(), z.getValue(), BesselX, BesselY, BesselZ);
        m_dA = 6377397.155;
        m_dE2 = 0.006674372096835341;
        m_dE3 = 0.006719218662388120;
        m_dF = 299.1528128;
        // b = a(1 − 1/F): 6377397.155 − 6377397.155/299.1528128 ≈ 6356078.96.
        m_dB = m_dA * (1.0 - 1.0 / m_dF);

        ECEFXYZToLatLong(BesselX.getValue(), BesselY.getValue(), BesselZ.getValue(), BESSELLAT, BESSELLON, BESSELH);
        // 還原原本的坐標系設定
        if (m_iSetBy == 0) {
            SetCoordinate(CoordSystem.values()[m_iCoordSystem], Location.values()[m_iLocation],
                    CoordSystemCoefficient.values()[m_iNorth5060]);
        } else {
            SetCoordNumbers(m_iCoordSystem);
        }
    }

    //------------------------------------------------------------------------------
    // Bessel橢球體->WGS84橢球體
    public void BesselLLHToWGS84LLH(double BESSELLAT, double BESSELLON,
            double BESSELH, OutDouble WGS84LAT,
            OutDouble WGS84LON, OutDouble WGS84H) {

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

        m_dE2 = 2.0 / m_dF - 1.0 / (m_dF * m_dF);

        ECEFXYZToLatLong(WGS84X.getValue(), WGS84Y.getValue(), WGS84Z.getValue(), WGS84LAT, WGS84LON, WGS84H);
        // 還原原本的坐標系設定
        if (m_iSetBy == 0) {
            SetCoordinate(CoordSystem.values()[m_iCoordSystem], Location.values()[m_iLocation],
                    CoordSystemCoefficient.values()[m_iNorth5060]);
        } else {
            SetCoordNumbers(m_iCoordSystem);
        }
    }

    //------------------------------------------------------------------------------
    // WGS84->TM2
    public void WGS84LLHToTM(double WGS84LAT, double WGS84LON,
            double WGS84H, OutDouble TMX,
            OutDouble TMY, OutDouble TMH) {
        OutDouble BESSELLAT, BESSELLON, BESSELH;
        OutDouble GEOID;
        BESSELLAT = new OutDouble(WGS84LAT);
        BESSELLON = new OutDouble(WGS84LON);
        GEOID = new OutDouble(0);
        // GEOID stays 0, so the height passes through unchanged.
        BESSELH = new OutDouble((WGS84H - GEOID.getValue()));
        // Codes 82 to 207 select UTM with utmzone and Hemisphere. The input goes straight to the
        // projection without any datum shift.
        if (m_iCoordSystem >= 82 && m_iCoordSystem <= 207)
        { // UTM
            LLH2UTMXYZ(BESSELLAT.getValue(), BESSELLON.getValue(), BESSELH.getValue(), this.utmzone, this.Hemisphere, TMX, TMY, TMH);
        } else { // TM
            if ((m_iSetBy == 0 && m_iCoordSystem != CoordSystem.COORDSYSTEM_GRS80.ordinal())) {
                WGS84LLHToBesselLLH(WGS84LAT, WGS84LON, (WGS84H - GEOID.getValue()), BESSELLAT, BESSELLON, BESSELH);
            } else if (m_iSetBy == 1 && m_iCoordSystem == 79) {
                WGS84LLHToTWD67LLH(WGS84LAT, WGS84LON, (WGS84H - GEOID.getValue()), BESSELLAT, BESSELLON, BESSELH);
            } else if (m_iSetBy == 1 && m_iCoordSystem > 7 && m_iCoordSystem < 79) {
                WGS84LLHToBesselLLH(WGS84LAT, WGS84LON, (WGS84H - GEOID.getValue()), BESSELLAT, BESSELLON, BESSELH);
            }
            // If no branch above matched, BESSELLAT and BESSELLON still hold the WGS84 input, so
            // the projection uses it as given.
            LatLongToTM(BESSELLAT.getValue(), BESSELLON.getValue(), TMX, TMY);
            TMH.setValue(BESSELH.getValue());
        }
    }

    //------------------------------------------------------------------------------
    // TM2->WGS84
    public void TMToWGS84LLH(double TMX, double TMY, double TMH,
            OutDouble WGS84LAT, OutDouble WGS84LON,
            OutDouble WGS84H) {
        if (m_iCoordSystem >= 82 && m_iCoordSystem <= 207) { // UTM
            UTMXYZ2LLH(TMX, TMY, TMH, this.utmzone, this.Hemisphere, WGS84LAT, WGS84LON, WGS84H);
        } else { // TM
            TMToLatLong(TMX, TMY, WGS84LAT, WGS84LON);

            WGS84H.setValue(TMH);
            if (m_iSetBy == 0 && m_iCoordSystem != CoordSystem.COORDSYSTEM_GRS80.ordinal()) {
                // The output holders also serve as input here. Each value is read before the same
                // holder is overwritten.
                BesselLLHToWGS84LLH(WGS84LAT.getValue(), WGS84LON.getValue(), WGS84H.getValue(), WGS84LAT, WGS84LON,
                        WGS84H);
            } else if (m_iSetBy == 1 && m_iCoordSystem == 79) {
                TWD67LLHToWGS84LLH(WGS84LAT.getValue(), WGS84LON.getValue(), WGS84H.getValue(), WGS84LAT, WGS84LON,
                        WGS84H);
            } else if (m_iSetBy == 1 && m_iCoordSystem > 7) {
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
        LatLongToECEFXYZ(BESSELLAT.getValue(), BESSELLON.getValue(), BESSELH.getValue(), ECEFX, ECEFY, ECEFZ);
    }

    //------------------------------------------------------------------------------
    // ECEFXYZ->WGS84
    public void ECEFXYZToWGS84LLH(double ECEFX, double ECEFY, double ECEFZ,
            OutDouble WGS84LAT, OutDouble WGS84LON,
            OutDouble WGS84H) {
        // ECEFXYZToLatLong is applied first, and the result is then passed on as a Bessel position
        // when the coordinate setting is not GRS80.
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
        double m_dLon;
        double DL, N, NN, t1, C1, DY, N1, NN1, B;
        double S0, tempA1, tempA2, tempA3, tempA4, tempA5;
        double X1, X2;
        double a, b, f, e, es;
        a = m_dA;
        // m_dF is inverse flattening, so a value of 0 makes f infinite.
        f = (double) 1.0 / m_dF;
        b = a * (1.0 - f);
        e = sqrt((1.0 - b * b / (a * a)));
        es = e * e;
        // m_dLon holds the input latitude in radians, not a longitude. The series below treat it
        // as the point latitude.
        m_dLon = DegreeToRad(lat);
        // DL is the longitude offset from the central meridian. If lon equals m_dOriginLon, DL is
        // 0, y reduces to m_dPlusY, and x reduces to m_s times the arc difference plus m_dPlusX.
        DL = DegreeToRad(lon) - DegreeToRad(m_dOriginLon);    //經差的弧度
        // N
        B = DegreeToRad(m_dOriginLat);
        DY = m_dE3 * SQR(cos(B));
        N = m_dA * sqrt((1.0 + m_dE3) / (1.0 + DY));
        NN1 = m_dA * (1.0 - m_dE2) * (m_dA1 * B - m_dA2 / 2.0 * sin(2.0 * B) + m_dA3 / 4.0 * sin(4.0 * B) - (m_dA4 / 6.0) * sin(6.0 * B) + (m_dA5 / 8.0) * sin(8.0 * B) - (m_dA6 / 10.0) * sin(10.0 * B));
        t1 = tan(m_dLon);
        C1 = cos(m_dLon);
        DY = m_dE3 * SQR((C1));
        NN = m_dA * sqrt((1.0 + m_dE3) / (1.0 + DY));

        N1 = m_dA / sqrt((1.0 - (m_dE2) * SQR((sin(m_dLon)))));

        NN1 = m_dA * (1.0 - m_dE2) * (m_dA1 * m_dLon - (m_dA2 / 2.0) * sin(2.0 * m_dLon) + (m_dA3 / 4.0) * sin(4.0 * m_dLon) - (m_dA4 / 6.0) * sin(6.0 * m_dLon) + (m_dA5 / 8.0) * sin(8.0 * m_dLon) - (m_dA6 / 10.0) * sin(10.0 * m_dLon));

        tempA1 = 1.0 - es / 4.0 - 3.0 / 64.0 * es * es - 5.0 / 256.0 * es * es * es;
        tempA2 = 3.0 / 8.0 * es + 3.0 / 32.0 * es * es + 45.0 / 1024.0 * es * es * es;
        tempA3 = 15.0 / 256.0 * es * es + 45.0 / 1024.0 * es * es * es;
        tempA4 = 35.0 / 3072.0 * es * es * es;
        tempA5 = 315.0 / 16384.0 * es * es * es * es;
        es = 693.0 * es * es * es * es * es / 131072.0;
        S0 = (m_dA * (tempA1 * B - sin(2.0 * B) * tempA2 + sin(4.0 * B) * tempA3 - sin(6.0 * B) * tempA4 + sin(8.0 * B) * tempA5));

        tempA1 = m_dA * ((tempA1 * m_dLon) - (sin(2.0 * m_dLon) * tempA2) + (sin(4.0 * m_dLon) * tempA3) - (sin(6.0 * m_dLon) * tempA4) + (sin(8.0 * m_dLon) * tempA5));

        X1 = tempA1 - S0 + (N1 / 2.0) * sin(m_dLon) * (C1) * SQR(((DL)))
                + (N1 / 24.0) * sin(m_dLon) * (C1) * SQR(((C1))) * (5.0 - SQR((t1)) - 9.0 * DY + 4.0 * SQR(DY)) * SQR(SQR(DL));

        X2 = (N1 / 720.0) * sin(m_dLon) * (C1) * SQR(SQR((C1))) * (61.0 - 58.0 * SQR((t1)) + SQR(SQR((t1))) + 600.0 * DY) * SQR((DL)) * SQR(SQR((DL)));

        // x follows the meridian and y runs across it. m_s scales both before the false offsets
        // are added.
        x.setValue(m_s * (X1 + X2) + m_dPlusX);
        ((y)).setValue(m_s * ((N1 * (C1) * (DL)) + (N / 6.0) * (C1) * SQR((C1)) * (1.0 - SQR((t1)) + DY) * SQR((DL)) * (DL) + (N1 / 120.0) * (C1) * SQR(SQR((C1))) * (5.0 - 18.0 * SQR((t1)) + SQR(SQR((t1)))) * SQR(SQR((DL))) * (DL)) + m_dPlusY);

    }

}
