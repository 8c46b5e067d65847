/*
 * Enumerates eleven constants as name and int code pairs, numbered 0 to 10 in declaration order by
 * a static counter. swigValue gives a constant's code and swigToEnum turns a code back into its
 * constant, so values can be passed as ints and restored.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class MeasurementMethodProxy {
  /**
   * This constant takes code 0, so each numbered constant below has a code one higher than its
   * name suffix: MeasurementMethod_0 is 1 and MeasurementMethod_9 is 10.
   */
  public final static MeasurementMethodProxy MeasurementMethod_AntennaPhaseCenter = new MeasurementMethodProxy("MeasurementMethod_AntennaPhaseCenter");
  public final static MeasurementMethodProxy MeasurementMethod_0 = new MeasurementMethodProxy("MeasurementMethod_0");
  public final static MeasurementMethodProxy MeasurementMethod_1 = new MeasurementMethodProxy("MeasurementMethod_1");
  public final static MeasurementMethodProxy MeasurementMethod_2 = new MeasurementMethodProxy("MeasurementMethod_2");
  public final static MeasurementMethodProxy MeasurementMethod_3 = new MeasurementMethodProxy("MeasurementMethod_3");
  public final static MeasurementMethodProxy MeasurementMethod_4 = new MeasurementMethodProxy("MeasurementMethod_4");
  public final static MeasurementMethodProxy MeasurementMethod_5 = new MeasurementMethodProxy("MeasurementMethod_5");
  public final static MeasurementMethodProxy MeasurementMethod_6 = new MeasurementMethodProxy("MeasurementMethod_6");
  public final static MeasurementMethodProxy MeasurementMethod_7 = new MeasurementMethodProxy("MeasurementMethod_7");
  public final static MeasurementMethodProxy MeasurementMethod_8 = new MeasurementMethodProxy("MeasurementMethod_8");
  public final static MeasurementMethodProxy MeasurementMethod_9 = new MeasurementMethodProxy("MeasurementMethod_9");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Returns in constant time when the code equals its array position and otherwise scans the
   * array; any code outside 0 to 10, such as 11, ends in IllegalArgumentException.
   */
  public static MeasurementMethodProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MeasurementMethodProxy.class + " with value " + swigValue);
  }

  private MeasurementMethodProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Lets a constant take an explicit code; later name-only constants then count on from it.
   */
  private MeasurementMethodProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private MeasurementMethodProxy(String swigName, MeasurementMethodProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The array must follow declaration order so that slot i holds the constant with code i.
   */
  private static MeasurementMethodProxy[] swigValues = { MeasurementMethod_AntennaPhaseCenter, MeasurementMethod_0, MeasurementMethod_1, MeasurementMethod_2, MeasurementMethod_3, MeasurementMethod_4, MeasurementMethod_5, MeasurementMethod_6, MeasurementMethod_7, MeasurementMethod_8, MeasurementMethod_9 };
  /**
   * Runs after the constants are built, whose numbering used the default zero, so this line only
   * resets the counter.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
