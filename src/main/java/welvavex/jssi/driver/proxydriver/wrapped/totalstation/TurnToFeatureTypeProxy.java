/*
 * Enum-like type for three turn-to feature kinds, coded 0, 1 and 2 in declaration order. swigValue
 * gives a constant's code, toString its name, and swigToEnum the constant for a code, throwing for
 * unknown codes.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TurnToFeatureTypeProxy {
  public final static TurnToFeatureTypeProxy TTFT_Speed = new TurnToFeatureTypeProxy("TTFT_Speed");
  public final static TurnToFeatureTypeProxy TTFT_DualSpeed = new TurnToFeatureTypeProxy("TTFT_DualSpeed");
  public final static TurnToFeatureTypeProxy TTFT_ServoFocus = new TurnToFeatureTypeProxy("TTFT_ServoFocus");
  
  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TurnToFeatureTypeProxy swigToEnum(int swigValue) {
    // Example: swigToEnum(1) returns TTFT_DualSpeed by index. swigToEnum(7) skips the index check,
    // scans all three constants without a match and throws IllegalArgumentException naming the
    // class and 7.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TurnToFeatureTypeProxy.class + " with value " + swigValue);
  }

  private TurnToFeatureTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private TurnToFeatureTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Alias constructor: it takes the given constant's code, so two constants can share one code.
   */
  private TurnToFeatureTypeProxy(String swigName, TurnToFeatureTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static TurnToFeatureTypeProxy[] swigValues = { TTFT_Speed, TTFT_DualSpeed, TTFT_ServoFocus };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
