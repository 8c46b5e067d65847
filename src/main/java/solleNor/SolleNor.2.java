package solleNor;

/**
 * Holds one ellipsoid and projection setup; every conversion reads these fields, and the datum
 * conversions overwrite some of them while they run. Results come back through OutDouble holders,
 * so one instance serves one caller at a time.
 */
public class SolleNor {

    // Coordinate system parameters define
    private double m_dA, m_dE2, m_dB, m_dF;
    /**
     * Coefficients of the meridian arc series used in TMToLatLong.
     */
    private double m_dA1, m_dA2, m_dA3, m_dA4, m_dA5, m_dA6;
    private int m_iCoordSystem, m_iLocation, m_iNorth5060, m_iSetBy;
    /**
     * False offsets: m_dPlusX is subtracted from the northing x, m_dPlusY from the easting y.
     */
    private double m_dPlusY, m_dPlusX;
    private double m_dOriginLat, m_dOriginLon;

    public static enum CoordSystem {
        COORDSYSTEM_GRS80,//GRS 80
        COORDSYSTEM_BESSEL//Bessel
    }
    public static enum CoordSystemCoefficient {
        NORTH_50,
        NORTH_60
    }
    public static enum Location {
        LOCATION_WEST,
        LOCATION_MID,
        LOCATION_EAST,
        LOCATION_EASTSEA
    }
    /**
     * Inverse transverse Mercator. x is the northing (it feeds the meridian arc) and y is the
     * easting. Output is in degrees.
     */
    public void TMToLatLong(double x, double y, OutDouble OutLat, OutDouble OutLon) {
        double PI = 3.141592653589793;
        double tLat, tLon;
        double B = DegreeToRad(m_dOriginLat); // initial Latitude
        double K0 = 1; // Scaling factor on the central meridian
        double E4, E6, Ep2, M0, M, E1, U1, D;
        double N1, T1, C1, R1;

        E4 = SQR(m_dE2);
        E6 = E4 * m_dE2;
        Ep2 = m_dE2 / (1 - m_dE2);
        // Meridian arc length from the equator to the origin latitude B.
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
        lati = B;

        // At lati = B the bracket is zero, so XX starts as x - m_dPlusX, the northing from the
        // origin.
        double XX = x - m_dPlusX + m_dA * (1 - m_dE2) * (
                m_dA1 * (lati - B) - m_dA2 / 2 * (sin(2 * lati) - sin(2 * B)) + m_dA3 / 4 * (sin(4 * lati) - sin(4 * B)) -
                        m_dA4 / 6 * (sin(6 * lati) - sin(6 * B)) + m_dA5 / 8 * (sin(8 * lati) - sin(8 * B)) -
                        m_dA6 / 10 * (sin(10 * lati) - sin(10 * B)));
        // iteration method for the footpoint latitude
        do{
            // Newton step: the arc misfit is divided by the meridian radius of curvature
            // a(1-e²)/(1-e² sin²φ)^1.5, which gives a latitude correction in radians.
            dlati = XX - m_dA * (1 - m_dE2) * (
                    m_dA1 * (lati - B) - m_dA2 / 2 * (sin(2 * lati) - sin(2 * B)) + m_dA3 / 4 * (sin(4 * lati) - sin(4 * B)) -
                            m_dA4 / 6 * (sin(6 * lati) - sin(6 * B)) + m_dA5 / 8 * (sin(8 * lati) - sin(8 * B)) -
                            m_dA6 / 10 * (sin(10 * lati) - sin(10 * B)));
            dlati = dlati / (m_dA * (1 - m_dE2) / (pow(1 - m_dE2 * (pow(sin(lati), 2)), 3.0 / 2)));
            lati += dlati;
        }
        while(fabs(dlati) > (1E-11));
        double lat1 = lati;
        T1 = SQR(tan(lat1));
        R1 = m_dA * (1 - m_dE2) / pow(1 - m_dE2 * SQR(sin(lat1)), 3.0 / 2);
        C1 = SQR(m_dE2 / (1 - m_dE2) * cos(lat1));
        N1 = m_dA / sqrt(1 - m_dE2 * SQR(sin(lat1)));
        // Easting from the central meridian, in units of the prime vertical radius N1.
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
     * Geodetic degrees and height to Earth-centred XYZ, in the units of m_dA. Example: lat 0, lon
     * 0, alt 0 gives (m_dA, 0, 0).
     */
    public void LatLongToECEFXYZ(double lat, double lon, double alt, OutDouble outX, OutDouble outY, OutDouble outZ) {
        double lat_d = DegreeToRad(lat);
        double lon_d = DegreeToRad(lon);
        double x = (m_dA / sqrt(1 - m_dE2 * SQR(sin(lat_d))) + alt) * cos(lat_d) * cos(lon_d);
        double y = (m_dA / sqrt(1 - m_dE2 * SQR(sin(lat_d))) + alt) * cos(lat_d) * sin(lon_d);
        // The polar axis uses N(1-e²) instead of N, which is what flattens the ellipsoid.
        double z = (m_dA * (1 - m_dE2) / sqrt(1 - m_dE2 * SQR(sin(lat_d))) + alt) * sin(lat_d);
        outX.setValue(x);
        outY.setValue(y);
        outZ.setValue(z);
    } //end LatLongToECEFXYZ
    /**
     * Closed-form Bowring solution with no iteration. It reads m_dA and m_dF, not m_dE2, and
     * writes the semi-minor axis into m_dB as a side effect. For a = 6378137 and m_dF =
     * 298.257222101, b is about 6356752.314.
     */
    public void ECEFXYZToLatLong(double x, double y, double z, OutDouble outLat, OutDouble outLon, OutDouble outAlt ) {
        double a = m_dA;
        m_dB = a * (1 - 1/m_dF );
        double p = sqrt(x * x + y * y );
        double epsilonSq = ((a * a) - (m_dB * m_dB)) / (a * a);
        double d = 2/m_dF - (1/(m_dF*m_dF));
        double ep_sq = ((a * a) - (m_dB * m_dB)) / (m_dB * m_dB);
        // tetha is the parametric latitude, used as the starting estimate.
        double tetha = atan2(a * z, m_dB * p);
        double lat = atan2((m_dB * ep_sq * (sin(tetha) * sin(tetha) * sin(tetha)) + z ), (p - a * epsilonSq * (cos(tetha) * cos(tetha) * cos(tetha)) ));
        // atan2 returns the longitude in (-180°, 180°] and still works at the poles, where p = 0.
        double lon = atan2(y,x);
        double W =  sqrt(1 - sin(lat) * epsilonSq * sin(lat));
        double N = a / W;
        // Height above the ellipsoid; a²/N equals N·W².
        double alt = p * cos(lat) + z * sin(lat) - (a * a) / N;

        // transform radians to degrees
        lat = (lat * 180) / (3.141592653589793);
        lon = (lon * 180) / (3.141592653589793);
        outLat.setValue(lat);
        outLon.setValue(lon);
        outAlt.setValue(alt);
    } //end ECEFXYZToLatLong

    /**
     * Seven-parameter shift with the rotations and scale applied about the origin x0, y0, z0
     * instead of the geocentre.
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
     * Uses the negated parameters of GRS80ECEFToBesselECEF, rotating about a different origin.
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
     * Applies the shift about the geocentre, with no origin offset. TWD67LLHToWGS84LLH calls this
     * variant. Scale here is 1 - 6.43e-5.
     */
    public void BesselECEFToGRS80ECEF_test(double BesselX, double BesselY, double BesselZ, OutDouble outGRSX, OutDouble outGRSY, OutDouble outGRSZ) {
        double Cx =	115.79546, Cy = -474.989822, Cz =  -674.104291; // Translation parameters
        double Rx =	1.15998175, Ry = -2.31000917, Rz = -1.62998701;	 // Rotation parameters
        double s =	-6.42995866;								// Scaling parameter

        // convert arc-seconds to degrees
        Rx = Rx / (3600);
        Ry = Ry / (3600);
        Rz = Rz / (3600);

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
     * Translation only. GRS67ECEFToGRS80ECEF subtracts the same vector, so a round trip returns
     * the input up to rounding.
     */
    public void GRS80ECEFToGRS67ECEF(double GRS80X, double GRS80Y, double GRS80Z, OutDouble GRS67X, OutDouble GRS67Y, OutDouble GRS67Z) {
        double Cx = 752.0, Cy = 358.0, Cz = 179.0;

        GRS67X.setValue(GRS80X + Cx);
        GRS67Y.setValue(GRS80Y + Cy);
        GRS67Z.setValue(GRS80Z + Cz);

        return;
    }
    public void GRS67ECEFToGRS80ECEF(double GRS67X, double GRS67Y, double GRS67Z, OutDouble GRS80X, OutDouble GRS80Y, OutDouble GRS80Z) {
        double Cx = -752.0, Cy = -358.0, Cz = -179.0;

        GRS80X.setValue(GRS67X + Cx);
        GRS80Y.setValue(GRS67Y + Cy);
        GRS80Z.setValue(GRS67Z + Cz);

        return;
    }
    /**
     * Temporarily replaces the ellipsoid fields: GRS80 values for the forward step, then GRS67
     * values for the inverse step. The order matters because each helper reads the fields as they
     * are at call time.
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

        GRS80ECEFToGRS67ECEF(x.getValue(), y.getValue(), z.getValue(), GRS67X, GRS67Y, GRS67Z);

        // Must be set before ECEFXYZToLatLong, which derives b from m_dA and m_dF.
        m_dA = 6378160.000;
        m_dF = 298.247167426994;
        m_dE2 = (2.0/m_dF - (1.0/(m_dF*m_dF)));

        ECEFXYZToLatLong(GRS67X.getValue(), GRS67Y.getValue(), GRS67Z.getValue(), TWD67LAT, TWD67LON, TWD67H);

        // The ellipsoid fields were overwritten above, so the stored selection is reapplied. The
        // stored ints must be valid ordinals, or values()[] throws ArrayIndexOutOfBoundsException.
        if(m_iSetBy == 0)	// SetBy Location enum, coordinate system, north coefficient
            SetCoordinate(CoordSystem.values()[m_iCoordSystem], Location.values()[m_iLocation], CoordSystemCoefficient.values()[m_iNorth5060]);
        else				// SetBy coordinate system enum
            SetCoordNumbers(m_iCoordSystem);
    }
    /**
     * Mirror of WGS84LLHToTWD67LLH, but it shifts through BesselECEFToGRS80ECEF_test rather than
     * GRS67ECEFToGRS80ECEF.
     */
    public void TWD67LLHToWGS84LLH(double TWD67LAT, double TWD67LON, double TWD67H, OutDouble WGS84LAT, OutDouble WGS84LON, OutDouble WGS84H ) {
        OutDouble x = new OutDouble(0);
        OutDouble y = new OutDouble(0);
        OutDouble z = new OutDouble(0);

        m_dA = 6378160;
        m_dF = 298.247167426994;
        m_dE2 = (2/m_dF - (1/(m_dF*m_dF)));

        LatLongToECEFXYZ(TWD67LAT, TWD67LON, TWD67H, x, y, z);

        OutDouble GRS80X = new OutDouble(0), GRS80Y = new OutDouble(0), GRS80Z = new OutDouble(0);

        BesselECEFToGRS80ECEF_test(x.getValue(), y.getValue(), z.getValue(), GRS80X, GRS80Y, GRS80Z);

        m_dA = 6378137.000;
        m_dF = 298.257222101;
        m_dE2 = (2/m_dF - (1/(m_dF*m_dF)));

        ECEFXYZToLatLong(GRS80X.getValue(), GRS80Y.getValue(), GRS80Z.getValue(), WGS84LAT, WGS84LON, WGS84H);

        // Same restore step as in WGS84LLHToTWD67LLH.
        if(m_iSetBy == 0)	// SetBy Location enum, coordinate system, north coefficient
            SetCoordinate(CoordSystem.values()[m_iCoordSystem], Location.values()[m_iLocation], CoordSystemCoefficient.values()[m_iNorth5060]);
        else				// SetBy coordinate system enum
            SetCoordNumbers(m_iCoordSystem);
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
        // The zone comes from the caller and is not derived from the longitude; points far outside
        // it still get projected.
        int LonZone = zone;
        double phi = DegreeToRad(Latitude);
        double Lambda = DegreeToRad(Longitude);
        // The series runs in kilometres: the false easting is 500 km and the southern false
        // northing 10000 km. Results are scaled by 1000 back to metres.
        double a1 = m_dA / 1000 ;
        double f1 = 1 / m_dF;
        double e1 = sqrt(m_dE2);
        double k0 = 0.9996;
        double E0 = 500 ;
        double N0 = 0;
        if (NS == false){
            N0 = 10000;
        }

        // Third flattening; about 0.00167922 for GRS80. The alpha series is truncated at n³.
        double n = f1 / (2 - f1);
        double A = a1 / (1 + n)*(1 + SQR(n)/4 + pow(n,4.0)/64 );
        double[] alpha = new double[3];
        alpha[0] = n/2 - 2*SQR(n)/3 + 5*pow(n,3.0)/16 ;
        alpha[1] = 13*SQR(n)/48 - 3*pow(n,3.0)/5 ;
        alpha[2] = 61*pow(n,3.0)/240 ;
        // Central meridian (zone - 31)·6 + 3 degrees; zone 51 gives 123°.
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
        // Inverse of LatLon2UTM, also working in kilometres.
        double a = m_dA/1000 ;
        double f = 1/m_dF ;
        double e = sqrt(m_dE2);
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
        beta[0] = n/2 - 2*SQR(n)/3 + 37*pow(n,3.0)/96;
        beta[1] = SQR(n)/48 + pow(n,3.0)/15;
        beta[2] = 17*pow(n,3.0)/480;

        double[] delta = new double[3];
        delta[0] = 2*n - 2*SQR(n)/3 - 2*pow(n,3.0);
        delta[1] = 7*SQR(n)/3 - 8*pow(n,3.0)/5;
        delta[2] = 56*pow(n,3.0)/15;
        // N0 must match the hemisphere used when projecting, or the latitude is off by 10000 km of
        // northing.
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
        // Chi is the conformal latitude; the delta series converts it to geodetic latitude.
        double Chi = asin(sin(Xip)/cosh(Etap));
        double phi = Chi;
        for (j=1; j<4; j++){
            phi=phi+delta[j-1]*sin(2*j*Chi);
        }
        // Same central meridian as LatLon2UTM: zone·6 - 183 equals (zone - 31)·6 + 3, so zone 51
        // gives 123°. The value stays in degrees, which is why only the offset term is converted.
        double Lambda0 = (zone*6 - 183);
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
        boolean NS = Hemisphere;
        LatLon2UTM( Latitude, Longitude, zone, NS,  utmN,  utmE );
        // Height passes through unchanged; no vertical transformation is applied.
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
        boolean NS = Hemisphere;
        UTM2LatLon( utmN, utmE ,zone, NS,lat, lon);
        // Height passes through unchanged.
        H.setValue( utmH );
    }

    public void GetCoordNumbers(OutInteger num){
        // Returns the stored coordinate-system number, which the datum conversions use when
        // reapplying the setup.
        num.setValue(m_iCoordSystem);
    }
}
