/*
 * Class-based enum of solution-type constants whose int codes all come from native getters rather
 * than declaration order; each constant pairs a name with one such code. swigToEnum maps a code
 * back to its constant via swigValues and toString returns the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class HDSolutionTypeProxy {
  /**
   * Each constant pins its own native code, so the shared counter never decides a value here.
   */
  public static final HDSolutionTypeProxy HDST_Autonomous = new HDSolutionTypeProxy("HDST_Autonomous", WelvavexSsiGnssJNI.HDST_Autonomous_get());
  public static final HDSolutionTypeProxy HDST_SBAS = new HDSolutionTypeProxy("HDST_SBAS", WelvavexSsiGnssJNI.HDST_SBAS_get());
  public static final HDSolutionTypeProxy HDST_Differential = new HDSolutionTypeProxy("HDST_Differential", WelvavexSsiGnssJNI.HDST_Differential_get());
  public static final HDSolutionTypeProxy HDST_HDRTK = new HDSolutionTypeProxy("HDST_HDRTK", WelvavexSsiGnssJNI.HDST_HDRTK_get());
  public static final HDSolutionTypeProxy HDST_XFill = new HDSolutionTypeProxy("HDST_XFill", WelvavexSsiGnssJNI.HDST_XFill_get());
  public static final HDSolutionTypeProxy HDST_RTX = new HDSolutionTypeProxy("HDST_RTX", WelvavexSsiGnssJNI.HDST_RTX_get());

  public final int swigValue() {
    return this.swigValue;
  }

  @Override
  public String toString() {
    return this.swigName;
  }

  /**
   * Codes here need not be 0 to 5 or contiguous; the index shortcut only hits for a code equal to
   * its position, and other codes are found by scanning the six entries. If native codes were 0,
   * 1, 2, 4, 5, 6, swigToEnum(4) would read HDST_XFill's 5 at index 4, miss, and then find
   * HDST_HDRTK by scan.
   */
  public static HDSolutionTypeProxy swigToEnum(int swigValue) {
    if (swigValue < HDSolutionTypeProxy.swigValues.length && (swigValue >= 0) && (HDSolutionTypeProxy.swigValues[swigValue].swigValue == swigValue)) {
      return HDSolutionTypeProxy.swigValues[swigValue];
    }
    for (int i = 0; i < HDSolutionTypeProxy.swigValues.length; i++) {
      if (HDSolutionTypeProxy.swigValues[i].swigValue == swigValue) {
        return HDSolutionTypeProxy.swigValues[i];
      }
    }
    throw new IllegalArgumentException("No enum " + HDSolutionTypeProxy.class + " with value " + swigValue);
  }

  private HDSolutionTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = HDSolutionTypeProxy.swigNext++;
  }

  private HDSolutionTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    HDSolutionTypeProxy.swigNext = swigValue + 1;
  }

  private HDSolutionTypeProxy(String swigName, HDSolutionTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    HDSolutionTypeProxy.swigNext = this.swigValue + 1;
  }

  private static HDSolutionTypeProxy[] swigValues = { HDSolutionTypeProxy.HDST_Autonomous, HDSolutionTypeProxy.HDST_SBAS, HDSolutionTypeProxy.HDST_Differential, HDSolutionTypeProxy.HDST_HDRTK, HDSolutionTypeProxy.HDST_XFill, HDSolutionTypeProxy.HDST_RTX };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
