/*
 * Type-safe enumeration of four initialization states, exchanged with native code as plain ints.
 * Each constant takes the next value of the static counter swigNext, so RIS_NotInitializable
 * through RIS_Initialized get 0 to 3, and swigToEnum maps an int back to its constant. The
 * constants must stay before swigValues, which lists them in the same order so that each value
 * doubles as its array index.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RTXInitializationStateProxy {
  public final static RTXInitializationStateProxy RIS_NotInitializable = new RTXInitializationStateProxy("RIS_NotInitializable");
  public final static RTXInitializationStateProxy RIS_Initializable = new RTXInitializationStateProxy("RIS_Initializable");
  public final static RTXInitializationStateProxy RIS_Initializing = new RTXInitializationStateProxy("RIS_Initializing");
  public final static RTXInitializationStateProxy RIS_Initialized = new RTXInitializationStateProxy("RIS_Initialized");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot equal to the value first, then scans all constants, and throws
   * IllegalArgumentException for anything unmatched. For example, 2 returns RIS_Initializing
   * directly, while 7 or -1 throws.
   */
  public static RTXInitializationStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RTXInitializationStateProxy.class + " with value " + swigValue);
  }

  private RTXInitializationStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private RTXInitializationStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RTXInitializationStateProxy(String swigName, RTXInitializationStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RTXInitializationStateProxy[] swigValues = { RIS_NotInitializable, RIS_Initializable, RIS_Initializing, RIS_Initialized };
  /**
   * Declared after the constants, so its initializer runs only after they have taken 0 to 3 from
   * the default value; resetting it here does not change their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
