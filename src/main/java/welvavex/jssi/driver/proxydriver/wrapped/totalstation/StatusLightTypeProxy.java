/*
 * Three status-light selectors, numbered in declaration order: RedLED is 0, GreenLED is 1 and All
 * is 2. swigValue supplies the code that StatusLightTypeVector.add stores, and swigToEnum rebuilds
 * a constant from that code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class StatusLightTypeProxy {
  public final static StatusLightTypeProxy RedLED = new StatusLightTypeProxy("RedLED");
  public final static StatusLightTypeProxy GreenLED = new StatusLightTypeProxy("GreenLED");
  public final static StatusLightTypeProxy All = new StatusLightTypeProxy("All");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Example: 2 is below the length 3 and swigValues[2].swigValue is 2, so All is returned
   * directly. A code of 3, or a negative one, goes to the scan and ends in
   * IllegalArgumentException.
   */
  public static StatusLightTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + StatusLightTypeProxy.class + " with value " + swigValue);
  }

  private StatusLightTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue =(swigNext++);
  }

  private StatusLightTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext =(swigValue+1);
  }

  private StatusLightTypeProxy(String swigName, StatusLightTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext =(this.swigValue+1);
  }

  private static StatusLightTypeProxy[] swigValues = { RedLED, GreenLED, All };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
