/*
 * Maps the two focus states to Java constants, each holding an int code and its name. Codes come
 * from declaration order starting at 0, so FS_Idle is 0 and FS_Focusing is 1. swigToEnum turns a
 * code back into its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FocusStateProxy {
  public final static FocusStateProxy FS_Idle = new FocusStateProxy("FS_Idle");
  public final static FocusStateProxy FS_Focusing = new FocusStateProxy("FS_Focusing");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the code as an array index first and accepts it only if the constant there holds that
   * code, then falls back to a linear scan. For example, 1 returns FS_Focusing by index, while 7
   * or -1 fail both checks and throw IllegalArgumentException.
   */
  public static FocusStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FocusStateProxy.class + " with value " + swigValue);
  }

  private FocusStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private FocusStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private FocusStateProxy(String swigName, FocusStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static FocusStateProxy[] swigValues = { FS_Idle, FS_Focusing };
  /**
   * Static initializers run in textual order, so the constants above are built while this field
   * still has its default 0. This reset to 0 runs only after they have taken their codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
