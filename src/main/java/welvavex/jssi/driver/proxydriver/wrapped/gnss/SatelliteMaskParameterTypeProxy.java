/*
 * Enumeration of eight satellite mask parameter kinds, exchanged with native code as ints.
 * Declaration order fixes the values, from MinElevation at 0 and TrackGPS at 1 up to TrackL5 at 7.
 * swigValues must list the constants in that same order for the index lookup in swigToEnum to hit.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SatelliteMaskParameterTypeProxy {
  public final static SatelliteMaskParameterTypeProxy MinElevation = new SatelliteMaskParameterTypeProxy("MinElevation");
  public final static SatelliteMaskParameterTypeProxy TrackGPS = new SatelliteMaskParameterTypeProxy("TrackGPS");
  public final static SatelliteMaskParameterTypeProxy TrackGalileo = new SatelliteMaskParameterTypeProxy("TrackGalileo");
  public final static SatelliteMaskParameterTypeProxy TrackGLONASS = new SatelliteMaskParameterTypeProxy("TrackGLONASS");
  public final static SatelliteMaskParameterTypeProxy TrackBeiDou = new SatelliteMaskParameterTypeProxy("TrackBeiDou");
  public final static SatelliteMaskParameterTypeProxy TrackQZSS = new SatelliteMaskParameterTypeProxy("TrackQZSS");
  public final static SatelliteMaskParameterTypeProxy TrackL2C = new SatelliteMaskParameterTypeProxy("TrackL2C");
  public final static SatelliteMaskParameterTypeProxy TrackL5 = new SatelliteMaskParameterTypeProxy("TrackL5");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Returns the constant whose value matches. A value of 6 yields TrackL2C from the array slot
   * directly. A value of 8, or any negative value, skips the shortcut, finds nothing in the scan
   * and throws IllegalArgumentException naming this class and the value.
   */
  public static SatelliteMaskParameterTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SatelliteMaskParameterTypeProxy.class + " with value " + swigValue);
  }

  /**
   * Used by every constant above. swigNext++ hands out the current count and then advances it, so
   * the first constant gets 0 and each later one gets one more.
   */
  private SatelliteMaskParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SatelliteMaskParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SatelliteMaskParameterTypeProxy(String swigName, SatelliteMaskParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SatelliteMaskParameterTypeProxy[] swigValues = { MinElevation, TrackGPS, TrackGalileo, TrackGLONASS, TrackBeiDou, TrackQZSS, TrackL2C, TrackL5 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
