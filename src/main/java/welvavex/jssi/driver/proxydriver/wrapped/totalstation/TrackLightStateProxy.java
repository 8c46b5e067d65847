/*
 * Enum-like type with two constants, each pairing a name from toString with an int code from
 * swigValue. swigToEnum maps a code back to its constant, and TrackLightStateVector uses both
 * directions when it stores and reads elements.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TrackLightStateProxy {
  public final static TrackLightStateProxy TLS_On = new TrackLightStateProxy("TLS_On");
  public final static TrackLightStateProxy TLS_Off = new TrackLightStateProxy("TLS_Off");
  
  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TrackLightStateProxy swigToEnum(int swigValue) {
    // Fast path: when codes run 0, 1 and so on, a code equals its array index, so swigToEnum(1)
    // returns TLS_Off at once. A code such as -1 or 5 falls through to the scan and then throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TrackLightStateProxy.class + " with value " + swigValue);
  }

  private TrackLightStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private TrackLightStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TrackLightStateProxy(String swigName, TrackLightStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Must stay declared below the constants so the array holds them rather than nulls.
   */
  private static TrackLightStateProxy[] swigValues = { TLS_On, TLS_Off };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
