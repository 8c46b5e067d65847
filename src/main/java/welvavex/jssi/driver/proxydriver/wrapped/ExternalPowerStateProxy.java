/*
 * Enum-like class for three external power states with int codes exchanged with native calls. The
 * static counter numbers them, and swigToEnum converts a native int back into its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ExternalPowerStateProxy {
  /**
   * Codes follow declaration order: EPS_Unknown is 0, EPS_Ok is 1 and EPS_Critical is 2.
   */
  public final static ExternalPowerStateProxy EPS_Unknown = new ExternalPowerStateProxy("EPS_Unknown");
  public final static ExternalPowerStateProxy EPS_Ok = new ExternalPowerStateProxy("EPS_Ok");
  public final static ExternalPowerStateProxy EPS_Critical = new ExternalPowerStateProxy("EPS_Critical");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Uses an index lookup for codes that match their slot and a linear scan for others; an unknown
   * code such as 5 throws IllegalArgumentException.
   */
  public static ExternalPowerStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ExternalPowerStateProxy.class + " with value " + swigValue);
  }

  private ExternalPowerStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ExternalPowerStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives this constant the same code as another and continues numbering after it, so two names
   * share one code.
   */
  private ExternalPowerStateProxy(String swigName, ExternalPowerStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ExternalPowerStateProxy[] swigValues = { EPS_Unknown, EPS_Ok, EPS_Critical };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
