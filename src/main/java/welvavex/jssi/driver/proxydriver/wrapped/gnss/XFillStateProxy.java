/*
 * Maps x-fill states to native integers as three fixed constants, numbered 0, 1 and 2 in
 * declaration order. XFillStateUpdateProxy sends these numbers to native code with swigValue and
 * reads them back through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class XFillStateProxy {
  public final static XFillStateProxy XFillState_NotReady = new XFillStateProxy("XFillState_NotReady");
  public final static XFillStateProxy XFillState_Ready = new XFillStateProxy("XFillState_Ready");
  public final static XFillStateProxy XFillState_Running = new XFillStateProxy("XFillState_Running");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * XFillState_Running has value 2 at index 2, so swigToEnum(2) returns on the first check. A
   * number outside 0 to 2 also fails the loop and throws IllegalArgumentException.
   */
  public static XFillStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + XFillStateProxy.class + " with value " + swigValue);
  }

  private XFillStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private XFillStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private XFillStateProxy(String swigName, XFillStateProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * The constants must be listed in value order for the index shortcut in swigToEnum to hit.
   */
  private static XFillStateProxy[] swigValues = { XFillState_NotReady, XFillState_Ready, XFillState_Running };
  private static int swigNext = 0;
}
