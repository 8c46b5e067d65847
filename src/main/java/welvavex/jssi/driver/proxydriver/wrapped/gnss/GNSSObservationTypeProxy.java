/*
 * Models a fixed set of observation kinds as a class-based enum, each constant pairing a name with
 * an int code. Constants take codes in declaration order from a shared counter, swigValues lists
 * them in that order, and swigToEnum maps a code back to its constant, with toString giving the
 * name. Every constant here uses the one-argument constructor, so codes run from 0 for
 * OT_Coordinate to 25 for OT_GeoidUndulation.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class GNSSObservationTypeProxy {
  /**
   * Declaration order fixes each code; inserting a constant above another shifts the codes of all
   * that follow it.
   */
  public static final GNSSObservationTypeProxy OT_Coordinate = new GNSSObservationTypeProxy("OT_Coordinate");
  public static final GNSSObservationTypeProxy OT_SolutionType = new GNSSObservationTypeProxy("OT_SolutionType");
  public static final GNSSObservationTypeProxy OT_HDSolutionType = new GNSSObservationTypeProxy("OT_HDSolutionType");
  public static final GNSSObservationTypeProxy OT_RMS = new GNSSObservationTypeProxy("OT_RMS");
  public static final GNSSObservationTypeProxy OT_Precision = new GNSSObservationTypeProxy("OT_Precision");
  public static final GNSSObservationTypeProxy OT_Satellites = new GNSSObservationTypeProxy("OT_Satellites");
  public static final GNSSObservationTypeProxy OT_DilutionOfPrecision = new GNSSObservationTypeProxy("OT_DilutionOfPrecision");
  public static final GNSSObservationTypeProxy OT_Epoch = new GNSSObservationTypeProxy("OT_Epoch");
  public static final GNSSObservationTypeProxy OT_GPSTime = new GNSSObservationTypeProxy("OT_GPSTime");
  public static final GNSSObservationTypeProxy OT_CorrectionAge = new GNSSObservationTypeProxy("OT_CorrectionAge");
  public static final GNSSObservationTypeProxy OT_RTKStatus = new GNSSObservationTypeProxy("OT_RTKStatus");
  public static final GNSSObservationTypeProxy OT_ReferenceSystem = new GNSSObservationTypeProxy("OT_ReferenceSystem");
  public static final GNSSObservationTypeProxy OT_ITRF = new GNSSObservationTypeProxy("OT_ITRF");
  public static final GNSSObservationTypeProxy OT_ExtendedDilutionOfPrecision = new GNSSObservationTypeProxy("OT_ExtendedDilutionOfPrecision");
  public static final GNSSObservationTypeProxy OT_GNSSTilt = new GNSSObservationTypeProxy("OT_GNSSTilt");
  public static final GNSSObservationTypeProxy OT_GroundCoordinate = new GNSSObservationTypeProxy("OT_GroundCoordinate");
  public static final GNSSObservationTypeProxy OT_GroundPrecision = new GNSSObservationTypeProxy("OT_GroundPrecision");
  public static final GNSSObservationTypeProxy OT_TiltPrecision = new GNSSObservationTypeProxy("OT_TiltPrecision");
  public static final GNSSObservationTypeProxy OT_MagneticDisturbance = new GNSSObservationTypeProxy("OT_MagneticDisturbance");
  public static final GNSSObservationTypeProxy OT_Velocity = new GNSSObservationTypeProxy("OT_Velocity");
  public static final GNSSObservationTypeProxy OT_VCV = new GNSSObservationTypeProxy("OT_VCV");
  public static final GNSSObservationTypeProxy OT_RatioAtInitialization = new GNSSObservationTypeProxy("OT_RatioAtInitialization");
  public static final GNSSObservationTypeProxy OT_PositionSigma = new GNSSObservationTypeProxy("OT_PositionSigma");
  public static final GNSSObservationTypeProxy OT_RTXPositionType = new GNSSObservationTypeProxy("OT_RTXPositionType");
  public static final GNSSObservationTypeProxy OT_RTXVelocity = new GNSSObservationTypeProxy("OT_RTXVelocity");
  public static final GNSSObservationTypeProxy OT_GeoidUndulation = new GNSSObservationTypeProxy("OT_GeoidUndulation");

  public final int swigValue() {
    return this.swigValue;
  }

  @Override
  public String toString() {
    return this.swigName;
  }

  /**
   * Tries the code as an array index first, which works while codes equal positions: swigToEnum(3)
   * returns OT_RMS at once. Otherwise it scans every entry, and a code matching none, such as 26
   * or -1, throws IllegalArgumentException.
   */
  public static GNSSObservationTypeProxy swigToEnum(int swigValue) {
    if (swigValue < GNSSObservationTypeProxy.swigValues.length && (swigValue >= 0) && (GNSSObservationTypeProxy.swigValues[swigValue].swigValue == swigValue)) {
      return GNSSObservationTypeProxy.swigValues[swigValue];
    }
    for (int i = 0; i < GNSSObservationTypeProxy.swigValues.length; i++) {
      if (GNSSObservationTypeProxy.swigValues[i].swigValue == swigValue) {
        return GNSSObservationTypeProxy.swigValues[i];
      }
    }
    throw new IllegalArgumentException("No enum " + GNSSObservationTypeProxy.class + " with value " + swigValue);
  }

  /**
   * Takes the next counter value and bumps it; the first constant gets 0 because an int static
   * starts at 0 before any initializer runs.
   */
  private GNSSObservationTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = GNSSObservationTypeProxy.swigNext++;
  }

  /**
   * Pins a code explicitly and makes any following one-argument constants continue from swigValue
   * + 1.
   */
  private GNSSObservationTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    GNSSObservationTypeProxy.swigNext = swigValue + 1;
  }

  /**
   * Copies another constant's code, giving an alias with the same number, and continues the
   * counter after it.
   */
  private GNSSObservationTypeProxy(String swigName, GNSSObservationTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    GNSSObservationTypeProxy.swigNext = this.swigValue + 1;
  }

  /**
   * Static initializers run in textual order, so this array is filled after all constants exist;
   * swigToEnum depends on its order matching the codes.
   */
  private static GNSSObservationTypeProxy[] swigValues = { GNSSObservationTypeProxy.OT_Coordinate, GNSSObservationTypeProxy.OT_SolutionType, GNSSObservationTypeProxy.OT_HDSolutionType, GNSSObservationTypeProxy.OT_RMS, GNSSObservationTypeProxy.OT_Precision, GNSSObservationTypeProxy.OT_Satellites, GNSSObservationTypeProxy.OT_DilutionOfPrecision, GNSSObservationTypeProxy.OT_Epoch, GNSSObservationTypeProxy.OT_GPSTime, GNSSObservationTypeProxy.OT_CorrectionAge, GNSSObservationTypeProxy.OT_RTKStatus, GNSSObservationTypeProxy.OT_ReferenceSystem, GNSSObservationTypeProxy.OT_ITRF, GNSSObservationTypeProxy.OT_ExtendedDilutionOfPrecision, GNSSObservationTypeProxy.OT_GNSSTilt, GNSSObservationTypeProxy.OT_GroundCoordinate, GNSSObservationTypeProxy.OT_GroundPrecision, GNSSObservationTypeProxy.OT_TiltPrecision, GNSSObservationTypeProxy.OT_MagneticDisturbance, GNSSObservationTypeProxy.OT_Velocity, GNSSObservationTypeProxy.OT_VCV, GNSSObservationTypeProxy.OT_RatioAtInitialization, GNSSObservationTypeProxy.OT_PositionSigma, GNSSObservationTypeProxy.OT_RTXPositionType, GNSSObservationTypeProxy.OT_RTXVelocity, GNSSObservationTypeProxy.OT_GeoidUndulation };
  /**
   * This initializer runs after the constants are built, resetting the counter to 0 once they
   * already hold codes 0 to 25; it does not change their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
