/*
 * Two-valued constant type: MS_Roving gets code 0 and MS_Static code 1 from declaration order, and
 * swigToEnum maps a code back, throwing IllegalArgumentException for any other value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class MotionStateProxy {
  public final static MotionStateProxy MS_Roving = new MotionStateProxy("MS_Roving");
  public final static MotionStateProxy MS_Static = new MotionStateProxy("MS_Static");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, swigToEnum(1) returns MS_Static from the direct slot, while swigToEnum(2) fails
   * the bounds test, scans both entries and throws.
   */
  public static MotionStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MotionStateProxy.class + " with value " + swigValue);
  }

  private MotionStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private MotionStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MotionStateProxy(String swigName, MotionStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static MotionStateProxy[] swigValues = { MS_Roving, MS_Static };
  /**
   * Initialized after both constants, so codes 0 and 1 came from the default zero and this line
   * only resets the counter.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
