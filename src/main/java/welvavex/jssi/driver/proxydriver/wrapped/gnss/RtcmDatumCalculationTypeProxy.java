/*
 * Enumeration of five RTCM datum calculation types, exchanged with native code as ints 0 to 4 and
 * assigned in declaration order from RDCT_ApproxSevenparam to RDCT_DatumUnknown. swigValue gives
 * the int, toString gives the constant's name, and swigToEnum gives the reverse mapping.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RtcmDatumCalculationTypeProxy {
  public final static RtcmDatumCalculationTypeProxy RDCT_ApproxSevenparam = new RtcmDatumCalculationTypeProxy("RDCT_ApproxSevenparam");
  public final static RtcmDatumCalculationTypeProxy RDCT_ExactSevenparam = new RtcmDatumCalculationTypeProxy("RDCT_ExactSevenparam");
  public final static RtcmDatumCalculationTypeProxy RDCT_AbridgedMolo = new RtcmDatumCalculationTypeProxy("RDCT_AbridgedMolo");
  public final static RtcmDatumCalculationTypeProxy RDCT_BadekasMolo = new RtcmDatumCalculationTypeProxy("RDCT_BadekasMolo");
  public final static RtcmDatumCalculationTypeProxy RDCT_DatumUnknown = new RtcmDatumCalculationTypeProxy("RDCT_DatumUnknown");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index shortcut works because each constant sits in swigValues at the position equal to its
   * value. The loop only matters if that stops holding, and unmatched values such as -1 throw
   * IllegalArgumentException.
   */
  public static RtcmDatumCalculationTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RtcmDatumCalculationTypeProxy.class + " with value " + swigValue);
  }

  private RtcmDatumCalculationTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Moves the counter past an explicit value, so a name-only constant declared after one built
   * here would continue numbering from swigValue+1.
   */
  private RtcmDatumCalculationTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RtcmDatumCalculationTypeProxy(String swigName, RtcmDatumCalculationTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RtcmDatumCalculationTypeProxy[] swigValues = { RDCT_ApproxSevenparam, RDCT_ExactSevenparam, RDCT_AbridgedMolo, RDCT_BadekasMolo, RDCT_DatumUnknown };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
