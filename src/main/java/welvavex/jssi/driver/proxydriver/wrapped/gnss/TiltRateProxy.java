/*
 * Maps tilt rate settings to the integers the native library uses, as three fixed constants that
 * each hold a name and a number. The first constant takes its number from the native library, and
 * each later one is numbered one above the one before it. swigToEnum turns a number back into its
 * constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class TiltRateProxy {
  public final static TiltRateProxy TiltRate_OneHz = new TiltRateProxy("TiltRate_OneHz", WelvavexSsiGnssJNI.TiltRate_OneHz_get());
  public final static TiltRateProxy TiltRate_FiveHz = new TiltRateProxy("TiltRate_FiveHz");
  public final static TiltRateProxy TiltRate_TenHz = new TiltRateProxy("TiltRate_TenHz");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Suppose the native value is 1. Index 1 holds TiltRate_FiveHz with value 2, so the fast check
   * fails and the scan finds TiltRate_OneHz. A number that matches no constant throws
   * IllegalArgumentException.
   */
  public static TiltRateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TiltRateProxy.class + " with value " + swigValue);
  }

  private TiltRateProxy(String swigName) {
    this.swigName = swigName;
    // Takes the shared counter and then raises it, so a constant declared after one with an
    // explicit value n gets n+1.
    swigValue = swigNext++;
  }

  private TiltRateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets the counter so the next name-only constant continues from this value.
    swigNext = swigValue+1;
  }

  private TiltRateProxy(String swigName, TiltRateProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static TiltRateProxy[] swigValues = { TiltRate_OneHz, TiltRate_FiveHz, TiltRate_TenHz };
  private static int swigNext = 0;
}
