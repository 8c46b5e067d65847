/*
 * Maps display element types to native integers. Only DET_Text, numbered 0, is defined; swigValue
 * gives its number and swigToEnum maps a number back to it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class DisplayElementTypeProxy {
  public final static DisplayElementTypeProxy DET_Text = new DisplayElementTypeProxy("DET_Text");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Only 0 finds DET_Text. Any other number, for example 1, fails the index check and the
   * one-element scan, and throws IllegalArgumentException.
   */
  public static DisplayElementTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DisplayElementTypeProxy.class + " with value " + swigValue);
  }

  private DisplayElementTypeProxy(String swigName) {
    this.swigName = swigName;
    // The counter still holds its default of 0 at this point, so DET_Text gets 0.
    swigValue = swigNext++;
  }

  private DisplayElementTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DisplayElementTypeProxy(String swigName, DisplayElementTypeProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  private static DisplayElementTypeProxy[] swigValues = { DET_Text };
  private static int swigNext = 0;
}
