/*
 * Defines the two focus modes as Java constants with an int code and a name. FT_Automatic gets 0
 * and FT_Distance gets 1, because each name-only constructor takes the next counter value.
 * swigToEnum maps codes back to these constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FocusTypeProxy {
  public final static FocusTypeProxy FT_Automatic = new FocusTypeProxy("FT_Automatic");
  public final static FocusTypeProxy FT_Distance = new FocusTypeProxy("FT_Distance");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index lookup succeeds when a code equals its position in the array, as both codes here do.
   * Any other code scans the array and then throws IllegalArgumentException.
   */
  public static FocusTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FocusTypeProxy.class + " with value " + swigValue);
  }

  private FocusTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Takes an explicit code and moves the counter past it, so a name-only constant declared next
   * would get code+1.
   */
  private FocusTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private FocusTypeProxy(String swigName, FocusTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static FocusTypeProxy[] swigValues = { FT_Automatic, FT_Distance };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
