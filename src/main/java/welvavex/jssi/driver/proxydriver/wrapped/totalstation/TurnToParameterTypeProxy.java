/*
 * Hand-rolled enum of turn-to parameter kinds that maps each constant to an int code for the
 * native calls. swigValue gives the code, swigToEnum maps a code back, and toString returns the
 * constant's name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TurnToParameterTypeProxy {
  public final static TurnToParameterTypeProxy TTPT_Angle = new TurnToParameterTypeProxy("TTPT_Angle");
  public final static TurnToParameterTypeProxy TTPT_HorizontalAngle = new TurnToParameterTypeProxy("TTPT_HorizontalAngle");
  public final static TurnToParameterTypeProxy TTPT_VerticalAngle = new TurnToParameterTypeProxy("TTPT_VerticalAngle");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TurnToParameterTypeProxy swigToEnum(int swigValue) {
    // The fast path assumes codes equal array positions, as they do here: swigToEnum(1) returns
    // TTPT_HorizontalAngle. A code such as 7 misses both this check and the scan below, and
    // throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TurnToParameterTypeProxy.class + " with value " + swigValue);
  }

  private TurnToParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static TurnToParameterTypeProxy[] swigValues = { TTPT_Angle, TTPT_HorizontalAngle, TTPT_VerticalAngle };
  private static int swigNext = 0;
}
