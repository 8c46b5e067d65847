/*
 * Enumeration of seven satellite system kinds, passed across the native boundary as ints 0 to 6 in
 * declaration order, with GPS first and SBAS last. Each constant is a single shared instance, so
 * == comparison works, and toString returns the constant's name as written.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SatelliteTypeProxy {
  public final static SatelliteTypeProxy GPS = new SatelliteTypeProxy("GPS");
  public final static SatelliteTypeProxy GALILEO = new SatelliteTypeProxy("GALILEO");
  public final static SatelliteTypeProxy GLONASS = new SatelliteTypeProxy("GLONASS");
  public final static SatelliteTypeProxy BEIDOU = new SatelliteTypeProxy("BEIDOU");
  public final static SatelliteTypeProxy OMNISTAR = new SatelliteTypeProxy("OMNISTAR");
  public final static SatelliteTypeProxy QZSS = new SatelliteTypeProxy("QZSS");
  public final static SatelliteTypeProxy SBAS = new SatelliteTypeProxy("SBAS");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 4 hits swigValues[4], whose value is 4, and returns OMNISTAR. A value of 7 is out
   * of range, and since no constant holds 7, it throws IllegalArgumentException.
   */
  public static SatelliteTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SatelliteTypeProxy.class + " with value " + swigValue);
  }

  private SatelliteTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SatelliteTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's value to produce an alias, and moves the counter so that a following
   * name-only constant takes the next number.
   */
  private SatelliteTypeProxy(String swigName, SatelliteTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SatelliteTypeProxy[] swigValues = { GPS, GALILEO, GLONASS, BEIDOU, OMNISTAR, QZSS, SBAS };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
