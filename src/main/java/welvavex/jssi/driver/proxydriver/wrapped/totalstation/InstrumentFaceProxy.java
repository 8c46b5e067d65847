/*
 * Type-safe enum for the instrument face, mapped to and from native int codes by declaration
 * order: IF_Face1 is 0 and IF_Face2 is 1.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class InstrumentFaceProxy {
  public final static InstrumentFaceProxy IF_Face1 = new InstrumentFaceProxy("IF_Face1");
  public final static InstrumentFaceProxy IF_Face2 = new InstrumentFaceProxy("IF_Face2");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first, then scans. For example, 1 returns IF_Face2, while -1
   * or 2 fail both checks and throw IllegalArgumentException.
   */
  public static InstrumentFaceProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + InstrumentFaceProxy.class + " with value " + swigValue);
  }

  private InstrumentFaceProxy(String swigName) {
    this.swigName = swigName;
    // The constants are built before swigNext's own initializer runs, so the counter starts at its
    // default of 0. Its later reset to 0 changes no value already assigned.
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static InstrumentFaceProxy[] swigValues = { IF_Face1, IF_Face2 };
  private static int swigNext = 0;
}
