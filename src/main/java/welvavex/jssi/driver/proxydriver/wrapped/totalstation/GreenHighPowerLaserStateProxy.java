/*
 * Lookup type for green high-power laser state codes that declares no constants. Its private
 * constructor is never called, so the class has no instances at all.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class GreenHighPowerLaserStateProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The table has length 0, so neither the index test nor the scan can match, and any value, 0
   * included, throws IllegalArgumentException.
   */
  public static GreenHighPowerLaserStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GreenHighPowerLaserStateProxy.class + " with value " + swigValue);
  }

  private GreenHighPowerLaserStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static GreenHighPowerLaserStateProxy[] swigValues = {};
  private static int swigNext = 0;
}
