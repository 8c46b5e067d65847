/*
 * Eight observation kinds as enum-like constants, numbered 0 to 7 in declaration order. They cover
 * angle and distance values, their precision and accuracy variants, tilt and time. swigValue gives
 * a constant's code, toString gives its name, and swigToEnum goes from a code back to the
 * constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TSObservationTypeProxy {
  public final static TSObservationTypeProxy OT_AngleObservation = new TSObservationTypeProxy("OT_AngleObservation");
  public final static TSObservationTypeProxy OT_DistanceObservation = new TSObservationTypeProxy("OT_DistanceObservation");
  public final static TSObservationTypeProxy OT_AngleObservationPrecision = new TSObservationTypeProxy("OT_AngleObservationPrecision");
  public final static TSObservationTypeProxy OT_DistanceObservationPrecision = new TSObservationTypeProxy("OT_DistanceObservationPrecision");
  public final static TSObservationTypeProxy OT_AngleObservationAccuracy = new TSObservationTypeProxy("OT_AngleObservationAccuracy");
  public final static TSObservationTypeProxy OT_DistanceObservationAccuracy = new TSObservationTypeProxy("OT_DistanceObservationAccuracy");
  public final static TSObservationTypeProxy OT_TiltObservation = new TSObservationTypeProxy("OT_TiltObservation");
  public final static TSObservationTypeProxy OT_TimeObservation = new TSObservationTypeProxy("OT_TimeObservation");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Example: 5 passes the index check and returns OT_DistanceObservationAccuracy. For 8, the check
   * fails because the length is 8, the scan finds nothing, and an IllegalArgumentException naming
   * the class and the value is thrown.
   */
  public static TSObservationTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TSObservationTypeProxy.class + " with value " + swigValue);
  }

  /**
   * The static counter swigNext is shared by every constructor, so declaration order alone fixes
   * each constant's code. Inserting a constant in the middle shifts the code of every constant
   * after it.
   */
  private TSObservationTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue =(swigNext++);
  }

  private TSObservationTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext =(swigValue+1);
  }

  private TSObservationTypeProxy(String swigName, TSObservationTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext =(this.swigValue+1);
  }

  private static TSObservationTypeProxy[] swigValues = { OT_AngleObservation, OT_DistanceObservation, OT_AngleObservationPrecision, OT_DistanceObservationPrecision, OT_AngleObservationAccuracy, OT_DistanceObservationAccuracy, OT_TiltObservation, OT_TimeObservation };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
