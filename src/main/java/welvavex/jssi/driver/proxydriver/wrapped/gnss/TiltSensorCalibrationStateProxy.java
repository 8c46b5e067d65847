/*
 * Maps tilt sensor calibration states to native integers as five fixed constants, each holding a
 * name and a number. The constants are numbered 0 to 4 in declaration order from a shared counter.
 * swigToEnum turns a number read from native code back into its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class TiltSensorCalibrationStateProxy {
  public final static TiltSensorCalibrationStateProxy TSC_Calibrated = new TiltSensorCalibrationStateProxy("TSC_Calibrated");
  public final static TiltSensorCalibrationStateProxy TSC_NeedsTiltCalibration = new TiltSensorCalibrationStateProxy("TSC_NeedsTiltCalibration");
  public final static TiltSensorCalibrationStateProxy TSC_NeedsMagnetometerCalibration = new TiltSensorCalibrationStateProxy("TSC_NeedsMagnetometerCalibration");
  public final static TiltSensorCalibrationStateProxy TSC_NeedsMagnetometerAllignment = new TiltSensorCalibrationStateProxy("TSC_NeedsMagnetometerAllignment");
  public final static TiltSensorCalibrationStateProxy TSC_CalibrationExpired = new TiltSensorCalibrationStateProxy("TSC_CalibrationExpired");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Values 0 to 4 equal their array index, so 3 returns swigValues[3],
   * TSC_NeedsMagnetometerAllignment, on the first check. The loop helps only when a value and its
   * index differ. Any other number, such as 5 or -1, throws IllegalArgumentException.
   */
  public static TiltSensorCalibrationStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TiltSensorCalibrationStateProxy.class + " with value " + swigValue);
  }

  private TiltSensorCalibrationStateProxy(String swigName) {
    this.swigName = swigName;
    // Reads the counter before raising it, so TSC_Calibrated gets 0 and TSC_CalibrationExpired
    // gets 4.
    swigValue = swigNext++;
  }

  private TiltSensorCalibrationStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TiltSensorCalibrationStateProxy(String swigName, TiltSensorCalibrationStateProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Lists the constants in value order, which the index shortcut in swigToEnum relies on. It is
   * declared after them so that it holds the constructed instances.
   */
  private static TiltSensorCalibrationStateProxy[] swigValues = { TSC_Calibrated, TSC_NeedsTiltCalibration, TSC_NeedsMagnetometerCalibration, TSC_NeedsMagnetometerAllignment, TSC_CalibrationExpired };
  private static int swigNext = 0;
}
