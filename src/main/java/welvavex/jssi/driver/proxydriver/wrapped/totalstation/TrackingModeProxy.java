/*
 * Enum-like type for three tracking modes. Constants take consecutive codes 0, 1 and 2 from
 * swigNext in declaration order, toString gives each name, and swigToEnum turns a code returned by
 * native calls back into its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TrackingModeProxy {
  public final static TrackingModeProxy TM_Normal = new TrackingModeProxy("TM_Normal");
  public final static TrackingModeProxy TM_TenHz = new TrackingModeProxy("TM_TenHz");
  public final static TrackingModeProxy TM_TwentyHz = new TrackingModeProxy("TM_TwentyHz");
  
  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Code 2 hits index 2 and returns TM_TwentyHz. A code that matches no constant, such as 3, is
   * scanned for and then rejected with IllegalArgumentException.
   */
  public static TrackingModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TrackingModeProxy.class + " with value " + swigValue);
  }

  private TrackingModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private TrackingModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TrackingModeProxy(String swigName, TrackingModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TrackingModeProxy[] swigValues = { TM_Normal, TM_TenHz, TM_TwentyHz };
  /**
   * Static initializers run in text order, so the constants take their codes while this field
   * still holds its default 0, and this initializer then sets it to 0 again.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
