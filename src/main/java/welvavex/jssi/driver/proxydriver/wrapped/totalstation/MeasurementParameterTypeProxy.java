/*
 * Type-safe enum with a single constant, MPT_DistancePrecision, whose native int code is 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class MeasurementParameterTypeProxy {
  public final static MeasurementParameterTypeProxy MPT_DistancePrecision = new MeasurementParameterTypeProxy("MPT_DistancePrecision");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With one entry, only 0 is accepted. Any other value, for example 1, misses both the index
   * check and the scan and throws IllegalArgumentException.
   */
  public static MeasurementParameterTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MeasurementParameterTypeProxy.class + " with value " + swigValue);
  }

  private MeasurementParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    // The counter is still at its default of 0 here, since swigNext's initializer runs after the
    // constant. The reset to 0 afterwards leaves MPT_DistancePrecision at 0.
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static MeasurementParameterTypeProxy[] swigValues = { MPT_DistancePrecision };
  private static int swigNext = 0;
}
