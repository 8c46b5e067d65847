/*
 * Enum-like type for three check-ID modes coded 0 to 2 in declaration order.
 * Welvavex360CheckIdModeVector stores each mode as its swigValue code and turns codes it reads
 * back into constants through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class Welvavex360CheckIdModeProxy {
  public final static Welvavex360CheckIdModeProxy TCID_Search = new Welvavex360CheckIdModeProxy("TCID_Search");
  public final static Welvavex360CheckIdModeProxy TCID_SearchAndMeasure = new Welvavex360CheckIdModeProxy("TCID_SearchAndMeasure");
  public final static Welvavex360CheckIdModeProxy TCID_Always = new Welvavex360CheckIdModeProxy("TCID_Always");
  
  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static Welvavex360CheckIdModeProxy swigToEnum(int swigValue) {
    // Bounds are checked before indexing, so a negative or too-large code never throws
    // ArrayIndexOutOfBoundsException. It reaches the scan and ends in IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Welvavex360CheckIdModeProxy.class + " with value " + swigValue);
  }

  /**
   * Codes follow declaration order: TCID_Search is 0, TCID_SearchAndMeasure is 1 and TCID_Always
   * is 2. Reordering the constants changes the codes passed to WelvavexSsiTotalStationJNI.
   */
  private Welvavex360CheckIdModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private Welvavex360CheckIdModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private Welvavex360CheckIdModeProxy(String swigName, Welvavex360CheckIdModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static Welvavex360CheckIdModeProxy[] swigValues = { TCID_Search, TCID_SearchAndMeasure, TCID_Always };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
