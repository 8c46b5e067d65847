/*
 * Type-safe enum for the joystick turn type, whose native int codes follow declaration order:
 * JTT_PresetDirection is 0 and JTT_VariableDirection is 1. swigValue gives the code to send, and
 * swigToEnum maps a received code back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class JoystickTurnTypeProxy {
  public final static JoystickTurnTypeProxy JTT_PresetDirection = new JoystickTurnTypeProxy("JTT_PresetDirection");
  public final static JoystickTurnTypeProxy JTT_VariableDirection = new JoystickTurnTypeProxy("JTT_VariableDirection");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries an index lookup, then a scan, then throws IllegalArgumentException. For example, 0 gives
   * JTT_PresetDirection and 3 throws.
   */
  public static JoystickTurnTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + JoystickTurnTypeProxy.class + " with value " + swigValue);
  }

  private JoystickTurnTypeProxy(String swigName) {
    this.swigName = swigName;
    // Codes come from a counter that is still at its default of 0 when the constants are built.
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static JoystickTurnTypeProxy[] swigValues = { JTT_PresetDirection, JTT_VariableDirection };
  private static int swigNext = 0;
}
