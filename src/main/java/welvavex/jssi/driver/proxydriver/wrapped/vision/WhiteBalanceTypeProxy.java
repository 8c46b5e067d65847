/*
 * Maps the five white balance modes to int codes 0 to 4, assigned in declaration order by the
 * shared counter next, and maps codes back. swigValue yields a code for native calls, and
 * swigToEnum returns the shared constant for a code, so results can be compared with ==. The
 * values array lists the constants in declared order, so the fast path hits.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class WhiteBalanceTypeProxy {
  public final static WhiteBalanceTypeProxy WBT_Automatic = new WhiteBalanceTypeProxy("WBT_Automatic");
  public final static WhiteBalanceTypeProxy WBT_Daylight = new WhiteBalanceTypeProxy("WBT_Daylight");
  public final static WhiteBalanceTypeProxy WBT_Cloudy = new WhiteBalanceTypeProxy("WBT_Cloudy");
  public final static WhiteBalanceTypeProxy WBT_LightBulb = new WhiteBalanceTypeProxy("WBT_LightBulb");
  public final static WhiteBalanceTypeProxy WBT_Neon = new WhiteBalanceTypeProxy("WBT_Neon");

  public final int swigValue() {
    return value;
  }

  public String toString() {
    return name;
  }

  /**
   * Example: 4 returns WBT_Neon from slot 4, while 5 throws IllegalArgumentException.
   */
  public static WhiteBalanceTypeProxy swigToEnum(int value) {
    if (value < values.length && value >= 0 && values[value].value == value) {
      return values[value];
    }
    for (int i = 0; i < values.length; i++)
      if (values[i].value == value)
        return values[i];
    throw new IllegalArgumentException("No enum " + WhiteBalanceTypeProxy.class + " with value " + value);
  }

  private WhiteBalanceTypeProxy(String name) {
    this.name = name;
    this.value = next++;
  }

  private WhiteBalanceTypeProxy(String name, int value) {
    this.name = name;
    this.value = value;
    next = value + 1;
  }

  private WhiteBalanceTypeProxy(String name, WhiteBalanceTypeProxy swigEnum) {
    this.name = name;
    this.value = swigEnum.value;
    next = this.value + 1;
  }

  private final int value;
  private final String name;
  private static WhiteBalanceTypeProxy[] values = {
    WBT_Automatic,
    WBT_Daylight,
    WBT_Cloudy,
    WBT_LightBulb,
    WBT_Neon,
    };
  /**
   * Set to 0 only after all five constants have been numbered.
   */
  private static int next = 0;
}
