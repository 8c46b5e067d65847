package solleNor;

/**
 * Holds the parameters of one coordinate system at a time: ellipsoid, series coefficients, origin,
 * offsets, scale and, for the UTM numbers, zone and hemisphere. SetCoordNumbers overwrites these
 * fields in place, and any field a case does not assign keeps the value from the previous call.
 */
public class SolleNor {
  /**
   * Semi-major axis in metres; the shown cases use 6378137, 6377397.155 or 6378160.
   */
  private double m_dA;
  /**
   * First eccentricity squared, e² = f(2 - f) with f = 1 / m_dF, as case 79 computes it.
   */
  private double m_dE2;
  /**
   * Second eccentricity squared, e² / (1 - e²).
   */
  private double m_dE3;
  /**
   * Semi-minor axis, a(1 - 1 / m_dF).
   */
  private double m_dB;
  private double m_dF; // Inverse flattening (1/f)
  /**
   * m_dA1 to m_dA6 are coefficients in powers of e². Two different series are stored in them:
   * literal values with m_dA1 ≈ 1.005 in most cases, and computed values with m_dA1 ≈ 0.998 in
   * cases 79 and 80.
   */
  private double m_dA1;
  private double m_dA2;
  private double m_dA3;
  private double m_dA4;
  private double m_dA5;
  private double m_dA6;
  /**
   * Scale factor. SetCoordNumbers resets it to 1 on every call, and only cases 79 to 81 lower it
   * to 0.9999.
   */
  private double m_s;
  /**
   * Zone 1 to 60, assigned only by cases 82 to 207; every other case leaves the previous value.
   */
  private int utmzone;
  /**
   * Assigned only by cases 82 to 207; every other case leaves the previous value.
   */
  private boolean Hemisphere;
  // Current System Number
  private int m_iCoordSystem;
  // 1: set by SetCoordNumbers
  private int m_iSetBy;

  // Origin of Projection
  private double m_dPlusY;
  /**
   * Cases 0 to 14 put 500000, 550000 or 600000 in m_dPlusX and 200000 in m_dPlusY. Cases 15 to 81
   * set m_dPlusX to 0 and carry the offset in m_dPlusY.
   */
  private double m_dPlusX;
  /**
   * Degrees; 38 by default and 0 for cases 15 to 81.
   */
  private double m_dOriginLat;
  /**
   * Degrees; fractional only in the Bessel cases 8 to 11 and 14.
   */
  private double m_dOriginLon;

  /**
   * exGeoidLat, exGeoidLon and geoidArr are reset on every SetCoordNumbers call, whatever number
   * is passed.
   */
  private double exGeoidLat;
  private double exGeoidLon;
  private double[] geoidArr;

  /**
   * Selects coordinate system iCoordSystemNum and loads its constants. Each call first resets the
   * geoid fields, m_iSetBy, the origin latitude and the scale, then lets the matching case assign
   * its own fields. Cases 0 to 81 set the ellipsoid, coefficients, origin and offsets; cases 82 to
   * 207 set only the ellipsoid and UTM zone; any other number sets nothing further.
   */
  public void SetCoordNumbers(int iCoordSystemNum) {
    exGeoidLat = 0;
    exGeoidLon = 0;
    // A new four-element array replaces the old one on every call, so earlier contents are
    // dropped. Any reference held to the old array no longer sees this object's array.
    geoidArr = new double[4];
    this.m_iSetBy = 1;
    // Default for the cases that leave it untouched: cases 0 to 14 and the UTM cases keep 38,
    // while cases 15 to 81 overwrite it with 0.
    this.m_dOriginLat = 38;
    // Recorded before the switch, so it holds iCoordSystemNum even when no case matches.
    this.m_iCoordSystem = iCoordSystemNum;
    // Reset here so that the 0.9999 from cases 79 to 81 does not carry over into later calls;
    // every other case relies on this 1.
    this.m_s = 1;

    // Every case ends in break, so no case falls through into the next one.
    switch (iCoordSystemNum) {
      // Cases 0 to 7 pair four origin longitudes (125, 127, 129, 131) with two m_dPlusX values:
      // even numbers use 500000 and odd numbers 600000. m_dPlusY is 200000, and m_dOriginLat keeps
      // the 38 set before the switch.
      case 0:
        //  Definition of the ellipsoid
        this.m_dA = 6378137;
        // GRS80 inverse flattening. Cases 0 to 7 and 15 to 78 share this ellipsoid; cases 8 to 11
        // and 14 use a different one.
        this.m_dF = 298.257222101;
        // Literal first eccentricity squared, e² = f(2 - f) with f = 1 / m_dF: f ≈ 0.0033528107,
        // so e² ≈ 0.0067056214 - 0.0000112413 ≈ 0.0066943800. It is not recomputed from m_dF, so
        // changing m_dF alone leaves it stale.
        this.m_dE2 = 0.0066943800230119975;
        // Literal e² / (1 - e²): 0.0066943800 / 0.9933056200 ≈ 0.0067394968.
        this.m_dE3 = 0.006739496775591672;
        // m_dB reads m_dF, so m_dF must be assigned first. Example: 6378137 × (1 -
        // 1/298.257222101) ≈ 6378137 - 21384.686 ≈ 6356752.314 m.
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        // Literal series coefficients for this e². m_dA1 equals 1 + 3/4·e² + 45/64·e⁴ +
        // 175/256·e⁶: 1 + 0.0050208 + 0.0000315 + 0.0000002 ≈ 1.0050525. The six values must
        // change together with m_dE2.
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
        // This m_dPlusY of 200000 is shared by every case from 0 to 14.
        this.m_dPlusY = 200000;
        break;
      // This case has the same ellipsoid and origin as case 0; only m_dPlusX differs (600000).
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
      // Cases 8 to 11 and 14 use the Bessel 1841 ellipsoid (a = 6377397.155, 1/f = 299.1528128),
      // each with its own literal e², second eccentricity squared and coefficients. Their origin
      // longitudes sit 0.00289027777778° east of the whole degree, which is 0.00289027777778 ×
      // 3600 = 10.405″.
      case 8:
        //  Definition of the ellipsoid
        this.m_dA = 6377397.155;
        this.m_dF = 299.1528128;
        // e² = f(2 - f) with f = 1 / 299.1528128 ≈ 0.0033427732, giving 0.0066855464 -
        // 0.0000111741 ≈ 0.006674372.
        this.m_dE2 = 0.006674372096835341;
        this.m_dE3 = 0.00671921866238812;
        // b ≈ 6377397.155 - 21318.192 ≈ 6356078.963 m.
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        // The literal set here belongs to this ellipsoid's e²: m_dA1 ≈ 1 + 3/4·0.0066744 +
        // 45/64·e⁴ + 175/256·e⁶ ≈ 1.0050373. Do not mix it with the GRS80 set.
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
      // Case 14 pairs the Bessel ellipsoid at 127.00289027777778 with m_dPlusX 550000, a value no
      // other case uses. Numbers 12 and 13 have no case and fall to default.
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
      // Cases 15 to 78 all use the GRS80 ellipsoid with m_dOriginLat 0 and m_dPlusX 0. Unlike
      // cases 0 to 14, the 500000 offset sits in m_dPlusY here. Cases 15 to 35 step the origin
      // longitude by 3°: 102 to 135 for cases 15 to 26, then 75 to 99 for cases 27 to 35. Each
      // longitude from 75 to 135 therefore appears once, but not in ascending case order.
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
      // Cases 36 to 56 repeat the 3° longitudes 75 to 135 in ascending order, but put a prefix in
      // m_dPlusY: m_dPlusY = (lon / 3) × 1,000,000 + 500,000.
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
        // 75 / 3 = 25, so 25 × 1,000,000 + 500,000 = 25,500,000; case 56 at 135° gives 45 ×
        // 1,000,000 + 500,000 = 45,500,000.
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
      // Cases 57 to 78 come in pairs on 6° steps from 75 to 135. The odd case adds ((lon + 3) / 6)
      // × 1,000,000 to the 500000 in m_dPlusY, and the even case that follows uses the plain
      // 500000.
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
        // (75 + 3) / 6 = 13, so 13 × 1,000,000 + 500,000 = 13,500,000; case 77 at 135° gives 23 ×
        // 1,000,000 + 500,000 = 23,500,000.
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
        // This case has the same ellipsoid, origin and m_dPlusX as case 57; only m_dPlusY differs,
        // by exactly 13,000,000.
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
      // Cases 79 to 81 are the only ones that lower m_s to 0.9999 and set m_dPlusY to 250000. This
      // case and case 80 derive m_dE2, m_dE3 and m_dA1 to m_dA6 from m_dF instead of storing
      // literals.
      case 79:
        //Definition of the ellipsoid
        this.m_dA = 6378160;
        this.m_dF = 298.247167426994; //=1/f
        // e² = f(2 - f) with f = 1 / m_dF, so m_dF must be assigned first. m_dE2 must in turn come
        // before m_dE3 and m_dA1 to m_dA6, which all read it. For 1/f = 298.247167426994, f ≈
        // 0.0033529237 and e² ≈ 0.0067058474 - 0.0000112421 ≈ 0.0066946053.
        this.m_dE2 = 1.0 / this.m_dF * (2 - 1 / this.m_dF);
        // This is the second eccentricity squared, e² / (1 - e²); for e² ≈ 0.0066946053 it gives
        // 0.0066946053 / 0.9933053947 ≈ 0.0067397.
        this.m_dE3 = this.m_dE2 / (1 - this.m_dE2);
        // The semi-minor axis uses the same f as m_dE2: 6378160 - 6378160 / 298.247167426994 ≈
        // 6378160 - 21385.484 ≈ 6356774.516 m.
        this.m_dB = this.m_dA * (1 - 1 / this.m_dF);
        // This is a different series from the literal m_dA1 to m_dA6 of cases 0 to 78. 0.046875 is
        // 3/64 and 0.01953125 is 5/256, so A1 = 1 - e²/4 - 3/64·e⁴ - 5/256·e⁶. That is about
        // 0.99832 here, against about 1.00505 for the literal set, so coefficients from the two
        // groups cannot be mixed.
        this.m_dA1 = 1 - this.m_dE2 / 4 - 0.046875 * Math.pow(this.m_dE2, 2) - 0.01953125 * Math.pow(this.m_dE2, 3);
        // 0.375, 0.09375 and 0.0439453125 are 3/8, 3/32 and 45/1024, the factors on e², e⁴ and e⁶.
        this.m_dA2 = 0.375 * this.m_dE2 + 0.09375 * Math.pow(this.m_dE2, 2) + 0.0439453125 * Math.pow(this.m_dE2, 3);
        // 0.05859375 is 15/256. m_dA3 starts at e⁴, so it is about 2.6e-6 for e² near 0.0067.
        this.m_dA3 = 0.05859375 * Math.pow(this.m_dE2, 2) + 0.0439453125 * Math.pow(this.m_dE2, 3);
        // 0.011393229166666666 is 35/3072, which gives about 3.4e-9 for this e².
        this.m_dA4 = 0.011393229166666666 * Math.pow(this.m_dE2, 3);
        // m_dA5 and m_dA6 use e⁸ and e¹⁰ (powers 4 and 5 of m_dE2), so they stay below 1e-10 and
        // only affect the last digits.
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
      case 80:
        //Definition of the ellipsoid
        this.m_dA = 6378137;
        // This value differs from the 298.257222101 of cases 0 to 78 only in the trailing 004, a
        // change of about 4e-12 in 1/f.
        this.m_dF = 298.257222101004; //=1/f
        // This is computed from m_dF as in case 79; e² ≈ 0.0066943800.
        this.m_dE2 = 1.0 / this.m_dF * (2 - 1 / this.m_dF);
        this.m_dE3 = this.m_dE2 / (1 - this.m_dE2);
        // b ≈ 6378137 - 21384.686 ≈ 6356752.314 m.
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
        // This case has the same scale and offsets as case 79; only the ellipsoid and the origin
        // longitude (119) differ.
        this.m_dPlusY = 250000;
        break;
      case 81:
        //Definition of the ellipsoid
        this.m_dA = 6378137;
        this.m_dF = 298.257222101004; //=1/f
        // Unlike case 80 on the same ellipsoid, this case loads the literal coefficient set of
        // cases 0 to 78, so m_dA1 is about 1.0051 here and about 0.9983 in case 80. These literals
        // do not read m_dE2, which is why they can be assigned before it.
        this.m_dA1 = 1.0050525018349188;
        this.m_dA2 = 0.0050574689242200675;
        this.m_dA3 = 0.000010574238885861248;
        this.m_dA4 = 0.000000020646492287185968;
        this.m_dA5 = 0.00000000003932371371386656;
        this.m_dA6 = 0.00000000000007108453440344961;
        // Unlike cases 0 to 78, m_dE2 is computed here rather than stored as a literal. With this
        // m_dF it differs from the literal 0.0066943800230119975 of those cases by about 1e-13.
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
        // This case has the same origin longitude, scale and offsets as case 79, but uses the
        // GRS80 ellipsoid and literal coefficients.
        this.m_dPlusY = 250000;
        break;
      // UTM systems: zone number and hemisphere flag
      case 82:
        // The UTM cases assign only m_dA, m_dF, m_dE2, utmzone and Hemisphere. m_dB, m_dE3, m_dA1
        // to m_dA6, m_dOriginLon, m_dPlusX and m_dPlusY keep whatever an earlier call left, which
        // is zero on a fresh object. m_dOriginLat stays at the 38 set above and m_s stays 1.
        this.m_dA = 6378137;
        this.m_dF = 298.25722356301; //=1/f
        this.m_dE2 = 0.006694380022900675;
        // For cases 82 to 143 the zone is (n - 80) / 2 with integer division; for example 82 gives
        // 1, 101 gives 10 and 143 gives 31. In that range even numbers set Hemisphere true and odd
        // numbers set it false.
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
      // From this case on, the case numbers no longer follow one formula. Zone 31 is also set by
      // 144 and 145, both with Hemisphere true, and zones 32, 33, 35 and 37 each get three
      // numbers. Look a zone up in this table rather than computing it from the case number. The
      // regular pattern resumes at 162, where zone = (n - 86) / 2; for example 162 gives 38 and
      // 207 gives 60.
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
      // Numbers without a case, such as 12, 13, negatives or anything above 207, leave every
      // projection field as an earlier call set it. Only the resets at the top of the method take
      // effect, and m_iCoordSystem still records the unmatched number.
      default:
        break;
    }
  }
}
