/*
 * Enum-like class for electronic bubble states whose constants carry the int exchanged with native
 * code. swigValue() gives that int, and swigToEnum turns a native int back into a constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class ElectronicBubbleStateProxy {
  /**
   * Numbered by declaration order: EBS_Ok is 0, EBS_NeedsCalibration is 1 and
   * EBS_CalibrationExpired is 2.
   */
  public final static ElectronicBubbleStateProxy EBS_Ok = new ElectronicBubbleStateProxy("EBS_Ok");
  public final static ElectronicBubbleStateProxy EBS_NeedsCalibration = new ElectronicBubbleStateProxy("EBS_NeedsCalibration");
  public final static ElectronicBubbleStateProxy EBS_CalibrationExpired = new ElectronicBubbleStateProxy("EBS_CalibrationExpired");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ElectronicBubbleStateProxy swigToEnum(int swigValue) {
    // Each constant sits at the index equal to its value, so swigToEnum(1) returns
    // EBS_NeedsCalibration here. A value of 3 or -1 falls through the scan and throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ElectronicBubbleStateProxy.class + " with value " + swigValue);
  }

  private ElectronicBubbleStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ElectronicBubbleStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Takes the other constant's value and continues numbering after it.
   */
  private ElectronicBubbleStateProxy(String swigName, ElectronicBubbleStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ElectronicBubbleStateProxy[] swigValues = { EBS_Ok, EBS_NeedsCalibration, EBS_CalibrationExpired };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
