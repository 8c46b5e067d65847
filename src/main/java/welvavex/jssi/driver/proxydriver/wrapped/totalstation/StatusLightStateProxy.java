/*
 * Seven status-light states, Off through OnIfUnLocked, with codes 0 to 6 in declaration order.
 * StatusLightStateVector stores these states by their codes and turns them back into constants
 * with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class StatusLightStateProxy {
  public final static StatusLightStateProxy Off = new StatusLightStateProxy("Off");
  public final static StatusLightStateProxy On = new StatusLightStateProxy("On");
  public final static StatusLightStateProxy Slow = new StatusLightStateProxy("Slow");
  public final static StatusLightStateProxy Fast = new StatusLightStateProxy("Fast");
  public final static StatusLightStateProxy FastIfLocked = new StatusLightStateProxy("FastIfLocked");
  public final static StatusLightStateProxy OnIfLocked = new StatusLightStateProxy("OnIfLocked");
  public final static StatusLightStateProxy OnIfUnLocked = new StatusLightStateProxy("OnIfUnLocked");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Example: 7 fails the bounds check because it is not below the array length of 7, and the scan
   * finds no match, so the call throws.
   */
  public static StatusLightStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + StatusLightStateProxy.class + " with value " + swigValue);
  }

  private StatusLightStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue =(swigNext++);
  }

  private StatusLightStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext =(swigValue+1);
  }

  /**
   * Gives the new constant the same code as an existing one. For a shared code, swigToEnum returns
   * whichever constant comes first in swigValues.
   */
  private StatusLightStateProxy(String swigName, StatusLightStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext =(this.swigValue+1);
  }

  private static StatusLightStateProxy[] swigValues = { Off, On, Slow, Fast, FastIfLocked, OnIfLocked, OnIfUnLocked };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
