/*
 * Maps the two zoom kinds to codes 0 and 1, numbered in declaration order through next, and
 * converts codes back to the shared constants. swigToEnum indexes the values array when the code
 * fits its slot, scans otherwise, and throws for any other code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class ZoomTypeProxy {
  public final static ZoomTypeProxy ZT_Incremental = new ZoomTypeProxy("ZT_Incremental");
  public final static ZoomTypeProxy ZT_Variable = new ZoomTypeProxy("ZT_Variable");

  public final int swigValue() {
    return value;
  }

  public String toString() {
    return name;
  }

  /**
   * Example: 1 returns ZT_Variable directly, while 2 fails both checks and throws
   * IllegalArgumentException.
   */
  public static ZoomTypeProxy swigToEnum(int value) {
    if (value < values.length && value >= 0 && values[value].value == value) {
      return values[value];
    }
    for (int i = 0; i < values.length; i++)
      if (values[i].value == value)
        return values[i];
    throw new IllegalArgumentException("No enum " + ZoomTypeProxy.class + " with value " + value);
  }

  private ZoomTypeProxy(String name) {
    this.name = name;
    this.value = next++;
  }

  private ZoomTypeProxy(String name, int value) {
    this.name = name;
    this.value = value;
    next = value + 1;
  }

  private ZoomTypeProxy(String name, ZoomTypeProxy swigEnum) {
    this.name = name;
    this.value = swigEnum.value;
    next = this.value + 1;
  }

  private final int value;
  private final String name;
  private static ZoomTypeProxy[] values = {
    ZT_Incremental,
    ZT_Variable,
    };
  private static int next = 0;
}
