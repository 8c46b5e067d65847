/*
 * Lookup type for green high-power laser mode codes with the usual counter-and-table layout but no
 * constants declared, so no instance exists to return.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class GreenHighPowerLaserModeProxy {

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With swigValues empty, 0 fails 0 < 0 and the loop runs no times, so every code reaches the
   * exception.
   */
  public static GreenHighPowerLaserModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + GreenHighPowerLaserModeProxy.class + " with value " + swigValue);
  }

  private GreenHighPowerLaserModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static GreenHighPowerLaserModeProxy[] swigValues = {};
  private static int swigNext = 0;
}
