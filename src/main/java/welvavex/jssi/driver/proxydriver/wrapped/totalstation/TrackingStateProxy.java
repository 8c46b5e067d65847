/*
 * Enum-like type for four tracking states with codes 0 to 3 in declaration order, from
 * OTS_Starting 0 through OTS_NotTracking 3. swigValue and toString expose the code and name, and
 * swigToEnum, used by TrackingStateChangedEventProxy, maps a code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TrackingStateProxy {
  public final static TrackingStateProxy OTS_Starting = new TrackingStateProxy("OTS_Starting");
  public final static TrackingStateProxy OTS_Tracking = new TrackingStateProxy("OTS_Tracking");
  public final static TrackingStateProxy OTS_Stopping = new TrackingStateProxy("OTS_Stopping");
  public final static TrackingStateProxy OTS_NotTracking = new TrackingStateProxy("OTS_NotTracking");
  
  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static TrackingStateProxy swigToEnum(int swigValue) {
    // The index lookup counts only when the constant at that index has that very code. Otherwise
    // the scan checks every constant, so explicit non-consecutive codes still resolve.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TrackingStateProxy.class + " with value " + swigValue);
  }

  private TrackingStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Sets an explicit code; the next name-only constant would get this code plus one.
   */
  private TrackingStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private TrackingStateProxy(String swigName, TrackingStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The order here must match the codes for the fast path to hit. It is declared after the
   * constants so it holds them and not nulls.
   */
  private static TrackingStateProxy[] swigValues = { OTS_Starting, OTS_Tracking, OTS_Stopping, OTS_NotTracking };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
