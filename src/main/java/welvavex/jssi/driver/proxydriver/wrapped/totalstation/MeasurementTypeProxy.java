/*
 * Type-safe enum for what a measurement records, angles only or angles and distance, with native
 * codes 0 and 1 in declaration order. MeasurementSettingsProxy's constructor sends the code from
 * swigValue.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class MeasurementTypeProxy {
  public final static MeasurementTypeProxy MT_Angles = new MeasurementTypeProxy("MT_Angles");
  public final static MeasurementTypeProxy MT_AnglesAndDistance = new MeasurementTypeProxy("MT_AnglesAndDistance");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 1 returns MT_AnglesAndDistance. A negative value fails the bounds check, finds no
   * match in the scan, and throws.
   */
  public static MeasurementTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + MeasurementTypeProxy.class + " with value " + swigValue);
  }

  private MeasurementTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Each constant's position in this array equals its code.
   */
  private static MeasurementTypeProxy[] swigValues = { MT_Angles, MT_AnglesAndDistance };
  private static int swigNext = 0;
}
