/*
 * Two-value enum-like class for the turn-to state, where each constant carries the int code used
 * when crossing to native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TurnToStateProxy {
  public final static TurnToStateProxy TTS_NotTurning = new TurnToStateProxy("TTS_NotTurning");
  public final static TurnToStateProxy TTS_Turning = new TurnToStateProxy("TTS_Turning");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TurnToStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TurnToStateProxy.class + " with value " + swigValue);
  }

  private TurnToStateProxy(String swigName) {
    this.swigName = swigName;
    // Codes follow declaration order, 0 then 1: swigNext still holds its default zero while the
    // constants are built, and its explicit = 0 initializer runs only after them.
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static TurnToStateProxy[] swigValues = { TTS_NotTurning, TTS_Turning };
  private static int swigNext = 0;
}
