/*
 * Maps each capture resolution name to an int code for native calls and back. The nine constants
 * take codes 0 to 8 in declaration order from the shared counter next. The values array keeps that
 * order, so swigToEnum can index it directly, and ResolutionVector relies on this to turn native
 * results into these shared constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class ResolutionProxy {
  public final static ResolutionProxy R_FiveMP = new ResolutionProxy("R_FiveMP");
  public final static ResolutionProxy R_QXGA = new ResolutionProxy("R_QXGA");
  public final static ResolutionProxy R_XGA = new ResolutionProxy("R_XGA");
  public final static ResolutionProxy R_XGA4TH = new ResolutionProxy("R_XGA4TH");
  public final static ResolutionProxy R_XGA16TH = new ResolutionProxy("R_XGA16TH");
  public final static ResolutionProxy R_WVGA752x480 = new ResolutionProxy("R_WVGA752x480");
  public final static ResolutionProxy R_WVGA4TH376x240 = new ResolutionProxy("R_WVGA4TH376x240");
  public final static ResolutionProxy R_WVGA16TH184x120 = new ResolutionProxy("R_WVGA16TH184x120");
  public final static ResolutionProxy R_VGA = new ResolutionProxy("R_VGA");

  public final int swigValue() {
    return value;
  }

  public String toString() {
    return name;
  }

  /**
   * Example: 2 returns R_XGA from slot 2, while 9 fails both the bounds check and the scan, so an
   * IllegalArgumentException is thrown.
   */
  public static ResolutionProxy swigToEnum(int value) {
    if (value < values.length && value >= 0 && values[value].value == value) {
      return values[value];
    }
    for (int i = 0; i < values.length; i++)
      if (values[i].value == value)
        return values[i];
    throw new IllegalArgumentException("No enum " + ResolutionProxy.class + " with value " + value);
  }

  private ResolutionProxy(String name) {
    this.name = name;
    this.value = next++;
  }

  private ResolutionProxy(String name, int value) {
    this.name = name;
    this.value = value;
    next = value + 1;
  }

  private ResolutionProxy(String name, ResolutionProxy swigEnum) {
    this.name = name;
    this.value = swigEnum.value;
    next = this.value + 1;
  }

  private final int value;
  private final String name;
  private static ResolutionProxy[] values = {
    R_FiveMP,
    R_QXGA,
    R_XGA,
    R_XGA4TH,
    R_XGA16TH,
    R_WVGA752x480,
    R_WVGA4TH376x240,
    R_WVGA16TH184x120,
    R_VGA,
    };
  /**
   * Initialized after the constants, so it only resets the counter once the numbering is done.
   */
  private static int next = 0;
}
