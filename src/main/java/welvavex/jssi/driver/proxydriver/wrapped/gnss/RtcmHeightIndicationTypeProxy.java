/*
 * Enumeration of four RTCM height indication types, sent to and received from native code as ints
 * numbered 0 to 3 in declaration order: RHIT_Geometric, RHIT_LocalPhysical, RHIT_WGS84Physical and
 * RHIT_UnknownGeoid. swigToEnum converts a native int back to the shared constant, so callers can
 * compare results with ==.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RtcmHeightIndicationTypeProxy {
  public final static RtcmHeightIndicationTypeProxy RHIT_Geometric = new RtcmHeightIndicationTypeProxy("RHIT_Geometric");
  public final static RtcmHeightIndicationTypeProxy RHIT_LocalPhysical = new RtcmHeightIndicationTypeProxy("RHIT_LocalPhysical");
  public final static RtcmHeightIndicationTypeProxy RHIT_WGS84Physical = new RtcmHeightIndicationTypeProxy("RHIT_WGS84Physical");
  public final static RtcmHeightIndicationTypeProxy RHIT_UnknownGeoid = new RtcmHeightIndicationTypeProxy("RHIT_UnknownGeoid");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 3 passes the bounds check and swigValues[3].swigValue is 3, so it returns
   * RHIT_UnknownGeoid. A value of 4 is out of range, matches nothing in the loop and throws.
   */
  public static RtcmHeightIndicationTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RtcmHeightIndicationTypeProxy.class + " with value " + swigValue);
  }

  private RtcmHeightIndicationTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RtcmHeightIndicationTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RtcmHeightIndicationTypeProxy(String swigName, RtcmHeightIndicationTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RtcmHeightIndicationTypeProxy[] swigValues = { RHIT_Geometric, RHIT_LocalPhysical, RHIT_WGS84Physical, RHIT_UnknownGeoid };
  /**
   * Its initializer runs after the constants above have already taken 0 to 3 from the default
   * value, so resetting it here does not change their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
