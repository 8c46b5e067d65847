/*
 * Models two radio modes, RM_Single with code 0 and RM_Base with code 1, as constants of a class
 * with private constructors. The codes follow declaration order because each constant takes the
 * next value of a static counter.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class RadioModeProxy {
  public final static RadioModeProxy RM_Single = new RadioModeProxy("RM_Single");
  public final static RadioModeProxy RM_Base = new RadioModeProxy("RM_Base");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 1 returns RM_Base from its slot. 2 is out of range, misses the scan and throws
   * IllegalArgumentException.
   */
  public static RadioModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RadioModeProxy.class + " with value " + swigValue);
  }

  private RadioModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Sets an explicit code and makes later counter-built constants continue after it.
   */
  private RadioModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RadioModeProxy(String swigName, RadioModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RadioModeProxy[] swigValues = { RM_Single, RM_Base };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
