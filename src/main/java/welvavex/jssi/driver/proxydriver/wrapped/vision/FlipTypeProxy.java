/*
 * Names three image flip directions, horizontal, vertical and both, as constants of an enum-like
 * final class with codes 0, 1 and 2 in declaration order. swigToEnum maps a code to its constant,
 * and swigValue does the reverse.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FlipTypeProxy {
  private final String swigName;
  private final int swigValue;
  public final int swigValue() { return swigValue; }
  @Override
  public String toString() { return swigName; }
  public static FlipTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FlipTypeProxy.class + " with value " + swigValue);
  }

  private FlipTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  private FlipTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  private FlipTypeProxy(String swigName, FlipTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  public static final FlipTypeProxy FT_Horizontal = new FlipTypeProxy("FT_Horizontal");
  public static final FlipTypeProxy FT_Vertical = new FlipTypeProxy("FT_Vertical");
  public static final FlipTypeProxy FT_HorizontalAndVertical = new FlipTypeProxy("FT_HorizontalAndVertical");
  /**
   * The array order must match the codes, since swigToEnum first indexes the array with the code.
   * Reordering it would push lookups onto the linear scan, which would still find the right
   * constant.
   */
  private static FlipTypeProxy[] swigValues = { FT_Horizontal, FT_Vertical, FT_HorizontalAndVertical };
  private static int swigNext = 0;
}
