/*
 * Lists ten calibration types as fixed singleton objects, each carrying a name for toString and an
 * int passed to native code. swigToEnum turns such an int back into the matching constant, and all
 * constructors are private, so no other instances exist.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class CalibrationTypeProxy {
  /**
   * Each constant built without a value takes the next counter value, so these run 0 through 9 in
   * declaration order and CT_None ends at 9; inserting a constant shifts every later value.
   */
  public final static CalibrationTypeProxy CT_CompensatorCalibration = new CalibrationTypeProxy("CT_CompensatorCalibration");
  public final static CalibrationTypeProxy CT_AutolockCalibration = new CalibrationTypeProxy("CT_AutolockCalibration");
  public final static CalibrationTypeProxy CT_AutolockAutomaticCalibration = new CalibrationTypeProxy("CT_AutolockAutomaticCalibration");
  public final static CalibrationTypeProxy CT_CollimationErrorCalibration = new CalibrationTypeProxy("CT_CollimationErrorCalibration");
  public final static CalibrationTypeProxy CT_TrunnionAxisErrorCalibration = new CalibrationTypeProxy("CT_TrunnionAxisErrorCalibration");
  public final static CalibrationTypeProxy CT_GreenHighPowerLaserCalibration = new CalibrationTypeProxy("CT_GreenHighPowerLaserCalibration");
  public final static CalibrationTypeProxy CT_TiltSensorCalibration = new CalibrationTypeProxy("CT_TiltSensorCalibration");
  public final static CalibrationTypeProxy CT_MagnetometerCalibration = new CalibrationTypeProxy("CT_MagnetometerCalibration");
  public final static CalibrationTypeProxy CT_MagnetometerAllignment = new CalibrationTypeProxy("CT_MagnetometerAllignment");
  public final static CalibrationTypeProxy CT_None = new CalibrationTypeProxy("CT_None");
  public final int swigValue() {
    return swigValue;
  }
  
  public String toString() {
    return swigName;
  }
  
  /**
   * The index shortcut holds when a constant's value equals its array position, the linear scan
   * covers values that were set out of order, and anything else, such as 10, throws
   * IllegalArgumentException.
   */
  public static CalibrationTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CalibrationTypeProxy.class + " with value " + swigValue);
  }
  
  private CalibrationTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  
  private CalibrationTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  
  /**
   * Gives a new name the same value as an existing constant, and numbering continues after it;
   * swigToEnum would return whichever of the two appears first in swigValues.
   */
  private CalibrationTypeProxy(String swigName, CalibrationTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  
  private static CalibrationTypeProxy[] swigValues = { CT_CompensatorCalibration, CT_AutolockCalibration, CT_AutolockAutomaticCalibration, CT_CollimationErrorCalibration, CT_TrunnionAxisErrorCalibration, CT_GreenHighPowerLaserCalibration, CT_TiltSensorCalibration, CT_MagnetometerCalibration, CT_MagnetometerAllignment, CT_None };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
