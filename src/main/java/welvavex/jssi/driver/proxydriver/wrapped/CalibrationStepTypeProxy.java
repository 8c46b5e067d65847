/*
 * Defines a closed set of three calibration step kinds as singleton objects, each pairing a name
 * with an int that crosses to native code; swigToEnum maps an int back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationStepTypeProxy {
  public final static CalibrationStepTypeProxy CST_Manual = new CalibrationStepTypeProxy("CST_Manual");
  public final static CalibrationStepTypeProxy CST_Automatic = new CalibrationStepTypeProxy("CST_Automatic");
  public final static CalibrationStepTypeProxy CST_Result = new CalibrationStepTypeProxy("CST_Result");
  public final int swigValue() {
    return swigValue;
  }
  
  public String toString() {
    return swigName;
  }
  
  /**
   * Tries the value as an array index first, then scans; 1 returns CST_Automatic, while 3 or -1
   * finds no match and throws.
   */
  public static CalibrationStepTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationStepTypeProxy.class + " with value " + swigValue);
  }
  
  private CalibrationStepTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  
  private CalibrationStepTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  
  private CalibrationStepTypeProxy(String swigName, CalibrationStepTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  
  /**
   * Must stay below the constants, or it would capture nulls. The = 0 on swigNext runs after them,
   * so numbering starts from the default 0, giving 0, 1 and 2.
   */
  private static CalibrationStepTypeProxy[] swigValues = { CST_Manual, CST_Automatic, CST_Result };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
