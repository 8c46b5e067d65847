/*
 * Typesafe constant class for six calibration states, each a name plus an integer code assigned in
 * declaration order from 0. CS_Idle is 0, CS_Canceled is 3 and CS_Complete is 5.
 * CalibrationStateChangedEventProxy sends and receives these codes, and swigToEnum maps a code
 * back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationStateProxy {
  public final static CalibrationStateProxy CS_Idle = new CalibrationStateProxy("CS_Idle");
  public final static CalibrationStateProxy CS_Prepare = new CalibrationStateProxy("CS_Prepare");
  public final static CalibrationStateProxy CS_WaitForConfirm = new CalibrationStateProxy("CS_WaitForConfirm");
  public final static CalibrationStateProxy CS_Canceled = new CalibrationStateProxy("CS_Canceled");
  public final static CalibrationStateProxy CS_Running = new CalibrationStateProxy("CS_Running");
  public final static CalibrationStateProxy CS_Complete = new CalibrationStateProxy("CS_Complete");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static CalibrationStateProxy swigToEnum(int swigValue) {
    // Example: 4 is within 0 to 5 and matches at index 4, returning CS_Running.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Reached only for codes outside 0 to 5, e.g. 6, which matches nothing and throws.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationStateProxy.class + " with value " + swigValue);
  }

  /**
   * Each call takes the current counter and increments it, so declaration order alone fixes the
   * codes.
   */
  private CalibrationStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private CalibrationStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CalibrationStateProxy(String swigName, CalibrationStateProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Must list the constants in code order; reordering would push lookups onto the slower scan.
   */
  private static CalibrationStateProxy[] swigValues = { CS_Idle, CS_Prepare, CS_WaitForConfirm, CS_Canceled, CS_Running, CS_Complete };
  /**
   * Read at its default of 0 while the constants are built; this initializer resets it once they
   * are done.
   */
  private static int swigNext = 0;
}
