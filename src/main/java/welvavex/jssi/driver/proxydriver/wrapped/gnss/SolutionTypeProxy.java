/*
 * Wraps the native solution types as seven Java constants. Five of them take their integers from
 * the native library at class load. ST_RTKFloat and ST_RTKFixed have no native value and are
 * numbered from the counter swigNext, which the preceding constructor call left one past
 * ST_Differential's value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SolutionTypeProxy {
  public final static SolutionTypeProxy ST_Autonomous = new SolutionTypeProxy("ST_Autonomous", WelvavexSsiGnssJNI.ST_Autonomous_get());
  public final static SolutionTypeProxy ST_SBAS = new SolutionTypeProxy("ST_SBAS", WelvavexSsiGnssJNI.ST_SBAS_get());
  public final static SolutionTypeProxy ST_Differential = new SolutionTypeProxy("ST_Differential", WelvavexSsiGnssJNI.ST_Differential_get());
  /**
   * If ST_Differential were 2, swigNext is 3 here, so ST_RTKFloat gets 3 and ST_RTKFixed gets 4.
   * ST_XFill then sets its own value and moves the counter again, so reordering these declarations
   * changes both values.
   */
  public final static SolutionTypeProxy ST_RTKFloat = new SolutionTypeProxy("ST_RTKFloat");
  public final static SolutionTypeProxy ST_RTKFixed = new SolutionTypeProxy("ST_RTKFixed");
  public final static SolutionTypeProxy ST_XFill = new SolutionTypeProxy("ST_XFill", WelvavexSsiGnssJNI.ST_XFill_get());
  public final static SolutionTypeProxy ST_RTX = new SolutionTypeProxy("ST_RTX", WelvavexSsiGnssJNI.ST_RTX_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The direct index lookup succeeds only when a constant's value equals its position in
   * swigValues. Otherwise the scan finds the constant, or an IllegalArgumentException is thrown.
   */
  public static SolutionTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SolutionTypeProxy.class + " with value " + swigValue);
  }

  private SolutionTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SolutionTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SolutionTypeProxy(String swigName, SolutionTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SolutionTypeProxy[] swigValues = { ST_Autonomous, ST_SBAS, ST_Differential, ST_RTKFloat, ST_RTKFixed, ST_XFill, ST_RTX };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
