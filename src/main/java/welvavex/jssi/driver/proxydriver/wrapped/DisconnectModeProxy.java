/*
 * Enum-like class for three disconnect modes, each holding a name and an int code used across
 * native calls; swigToEnum maps a native int back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class DisconnectModeProxy {
  /**
   * Codes follow declaration order from the counter: DM_KeepRunning is 0, DM_Restart is 1 and
   * DM_ShutDown is 2.
   */
  public final static DisconnectModeProxy DM_KeepRunning = new DisconnectModeProxy("DM_KeepRunning");
  public final static DisconnectModeProxy DM_Restart = new DisconnectModeProxy("DM_Restart");
  public final static DisconnectModeProxy DM_ShutDown = new DisconnectModeProxy("DM_ShutDown");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Uses a direct index lookup when the code equals its position and a scan otherwise;
   * swigToEnum(3) finds nothing and throws IllegalArgumentException.
   */
  public static DisconnectModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DisconnectModeProxy.class + " with value " + swigValue);
  }

  private DisconnectModeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private DisconnectModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DisconnectModeProxy(String swigName, DisconnectModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static DisconnectModeProxy[] swigValues = { DM_KeepRunning, DM_Restart, DM_ShutDown };
  /**
   * Reset to 0 after the three constants have already taken 0, 1 and 2 starting from the default
   * value.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
