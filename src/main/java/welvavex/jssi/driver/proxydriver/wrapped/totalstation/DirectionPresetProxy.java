/*
 * Maps eight direction presets to native integers, numbered 0 for DP_Up through 7 for DP_UpLeft in
 * declaration order. Each constant holds a name for toString and a number for native calls.
 * swigToEnum maps a number back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class DirectionPresetProxy {
  public final static DirectionPresetProxy DP_Up = new DirectionPresetProxy("DP_Up");
  public final static DirectionPresetProxy DP_UpRight = new DirectionPresetProxy("DP_UpRight");
  public final static DirectionPresetProxy DP_Right = new DirectionPresetProxy("DP_Right");
  public final static DirectionPresetProxy DP_DownRight = new DirectionPresetProxy("DP_DownRight");
  public final static DirectionPresetProxy DP_Down = new DirectionPresetProxy("DP_Down");
  public final static DirectionPresetProxy DP_DownLeft = new DirectionPresetProxy("DP_DownLeft");
  public final static DirectionPresetProxy DP_Left = new DirectionPresetProxy("DP_Left");
  public final static DirectionPresetProxy DP_UpLeft = new DirectionPresetProxy("DP_UpLeft");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * DP_Down is 4 at index 4, so swigToEnum(4) returns on the first check. The number 8 fails both
   * that check and the scan, and throws IllegalArgumentException.
   */
  public static DirectionPresetProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + DirectionPresetProxy.class + " with value " + swigValue);
  }

  private DirectionPresetProxy(String swigName) {
    this.swigName = swigName;
    // Uses the shared counter, so DP_UpRight gets 1 and DP_Left gets 6.
    swigValue = swigNext++;
  }

  private DirectionPresetProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private DirectionPresetProxy(String swigName, DirectionPresetProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * The order here must match the values so that the index check in swigToEnum hits.
   */
  private static DirectionPresetProxy[] swigValues = { DP_Up, DP_UpRight, DP_Right, DP_DownRight, DP_Down, DP_DownLeft, DP_Left, DP_UpLeft };
  private static int swigNext = 0;
}
