/*
 * Enum-like class of four turning states whose int codes, 0 to 3, follow declaration order and are
 * what the native calls exchange.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TurningStateProxy {
  public final static TurningStateProxy TS_NotTurning = new TurningStateProxy("TS_NotTurning");
  public final static TurningStateProxy TS_Starting = new TurningStateProxy("TS_Starting");
  public final static TurningStateProxy TS_Stopping = new TurningStateProxy("TS_Stopping");
  public final static TurningStateProxy TS_Turning = new TurningStateProxy("TS_Turning");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TurningStateProxy swigToEnum(int swigValue) {
    // Because codes equal positions, the first test answers directly: swigToEnum(2) returns
    // swigValues[2], which is TS_Stopping. The linear scan matters only if that stops holding, and
    // negative or too-large codes fall through to the throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TurningStateProxy.class + " with value " + swigValue);
  }

  private TurningStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static TurningStateProxy[] swigValues = { TS_NotTurning, TS_Starting, TS_Stopping, TS_Turning };
  private static int swigNext = 0;
}
