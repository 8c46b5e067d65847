/*
 * Enum-like class of working modes (manual, searchlock and autolock) with codes 0, 1 and 2, used
 * to pass a mode to and from native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class WorkingModeProxy {
  public final static WorkingModeProxy WM_Manual = new WorkingModeProxy("WM_Manual");
  public final static WorkingModeProxy WM_Searchlock = new WorkingModeProxy("WM_Searchlock");
  public final static WorkingModeProxy WM_Autolock = new WorkingModeProxy("WM_Autolock");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static WorkingModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // The message names both the class and the rejected code, so a value of 5 shows up in the
    // exception text.
    throw new IllegalArgumentException("No enum " + WorkingModeProxy.class + " with value " + swigValue);
  }

  private WorkingModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Array order must match code order, since swigToEnum first indexes this array by code before
   * falling back to a scan.
   */
  private static WorkingModeProxy[] swigValues = { WM_Manual, WM_Searchlock, WM_Autolock };
  private static int swigNext = 0;
}
