/*
 * Typesafe constant class for five automatic actions, each pairing a display name with an integer
 * code. Codes are handed out from the static counter swigNext as the constants initialize in
 * declaration order, so AA_ChangeFace gets 0 and AA_Initiate gets 4. swigToEnum maps a code back
 * to its constant, and toString gives the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class AutomaticActionProxy {
  public final static AutomaticActionProxy AA_ChangeFace = new AutomaticActionProxy("AA_ChangeFace");
  public final static AutomaticActionProxy AA_Measure = new AutomaticActionProxy("AA_Measure");
  public final static AutomaticActionProxy AA_AimToTarget = new AutomaticActionProxy("AA_AimToTarget");
  public final static AutomaticActionProxy AA_CalibrateTilt = new AutomaticActionProxy("AA_CalibrateTilt");
  public final static AutomaticActionProxy AA_Initiate = new AutomaticActionProxy("AA_Initiate");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static AutomaticActionProxy swigToEnum(int swigValue) {
    // Fast path for codes that equal their array index, e.g. 2 returns swigValues[2], which is
    // AA_AimToTarget.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Linear scan for codes that do not match their index; if nothing matches, an
    // IllegalArgumentException is thrown.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AutomaticActionProxy.class + " with value " + swigValue);
  }

  private AutomaticActionProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Takes an explicit code and moves the counter past it, so the next auto-numbered constant
   * follows on.
   */
  private AutomaticActionProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AutomaticActionProxy(String swigName, AutomaticActionProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Holds the constants in code order, which lets swigToEnum hit them by index. It is initialized
   * after the constants above, so none of its entries are null.
   */
  private static AutomaticActionProxy[] swigValues = { AA_ChangeFace, AA_Measure, AA_AimToTarget, AA_CalibrateTilt, AA_Initiate };
  /**
   * The constants read this field at its default of 0 while they are built; this initializer runs
   * after them and resets the counter.
   */
  private static int swigNext = 0;
}
