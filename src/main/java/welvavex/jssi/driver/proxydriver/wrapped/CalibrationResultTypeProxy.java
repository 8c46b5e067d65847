/*
 * Typesafe constant class for two calibration result types, each a name plus an integer code:
 * CRT_CollimationError is 0 and CRT_TrunnionAxisError is 1. CalibrationResultsEventProxy passes
 * these codes to WelvavexSsiCommonJNI when it looks up results, and swigToEnum converts a code
 * back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationResultTypeProxy {
  public final static CalibrationResultTypeProxy CRT_CollimationError = new CalibrationResultTypeProxy("CRT_CollimationError");
  public final static CalibrationResultTypeProxy CRT_TrunnionAxisError = new CalibrationResultTypeProxy("CRT_TrunnionAxisError");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static CalibrationResultTypeProxy swigToEnum(int swigValue) {
    // Example: 1 passes the bounds check and matches at index 1, returning CRT_TrunnionAxisError.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Example: 2 fails the bounds check, matches nothing here and falls through to the exception.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationResultTypeProxy.class + " with value " + swigValue);
  }

  private CalibrationResultTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private CalibrationResultTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CalibrationResultTypeProxy(String swigName, CalibrationResultTypeProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Index order equals code order, which the fast path relies on.
   */
  private static CalibrationResultTypeProxy[] swigValues = { CRT_CollimationError, CRT_TrunnionAxisError };
  /**
   * Read at its default of 0 while the constants are built; this initializer runs afterwards.
   */
  private static int swigNext = 0;
}
