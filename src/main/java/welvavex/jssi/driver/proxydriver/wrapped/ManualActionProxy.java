/*
 * Represents four fixed constants, each pairing a name with an int code, as a class with private
 * constructors instead of a Java enum. Each constructor sets the code, either from a shared
 * counter or explicitly, so the four constants here take codes 0 to 3 in declaration order.
 * swigToEnum turns a code back into its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ManualActionProxy {
  public final static ManualActionProxy MA_AimToTarget = new ManualActionProxy("MA_AimToTarget");
  public final static ManualActionProxy MA_Rotate3D = new ManualActionProxy("MA_Rotate3D");
  public final static ManualActionProxy MA_Rotate = new ManualActionProxy("MA_Rotate");
  public final static ManualActionProxy MA_MeasureLoop = new ManualActionProxy("MA_MeasureLoop");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Looks in the array slot at the code first, then scans every constant. For example, 2 returns
   * MA_Rotate, while 4 or -1 throws.
   */
  public static ManualActionProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ManualActionProxy.class + " with value " + swigValue);
  }

  private ManualActionProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private ManualActionProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ManualActionProxy(String swigName, ManualActionProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ManualActionProxy[] swigValues = { MA_AimToTarget, MA_Rotate3D, MA_Rotate, MA_MeasureLoop };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
