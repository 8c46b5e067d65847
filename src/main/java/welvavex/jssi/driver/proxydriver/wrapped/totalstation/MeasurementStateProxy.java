/*
 * Type-safe enum for the measurement state, with three constants whose native codes follow
 * declaration order: MS_Cancelling is 0, MS_Measuring is 1 and MS_NotMeasuring is 2.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class MeasurementStateProxy {
  public final static MeasurementStateProxy MS_Cancelling = new MeasurementStateProxy("MS_Cancelling");
  public final static MeasurementStateProxy MS_Measuring = new MeasurementStateProxy("MS_Measuring");
  public final static MeasurementStateProxy MS_NotMeasuring = new MeasurementStateProxy("MS_NotMeasuring");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The fast path trusts the array index only after checking that the stored code matches; for 2
   * it returns MS_NotMeasuring directly. The scan is reached only for out-of-range or mismatched
   * values, and it ends in IllegalArgumentException.
   */
  public static MeasurementStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MeasurementStateProxy.class + " with value " + swigValue);
  }

  private MeasurementStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * This order must match the constants' code order for the index fast path to hit.
   */
  private static MeasurementStateProxy[] swigValues = { MS_Cancelling, MS_Measuring, MS_NotMeasuring };
  private static int swigNext = 0;
}
