/*
 * Models six connection states, from connected through a temporary link loss, as singletons with a
 * name and an int exchanged with native code; swigToEnum turns a native int back into a state.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ConnectionStateProxy {
  /**
   * CS_CONNECTED is 0, and values rise by one per line up to CS_LINKTEMPDOWN at 5; reordering
   * these lines changes every swigValue.
   */
  public final static ConnectionStateProxy CS_CONNECTED = new ConnectionStateProxy("CS_CONNECTED");
  public final static ConnectionStateProxy CS_CONNECTING = new ConnectionStateProxy("CS_CONNECTING");
  public final static ConnectionStateProxy CS_DISCONNECTED = new ConnectionStateProxy("CS_DISCONNECTED");
  public final static ConnectionStateProxy CS_DISCONNECTING = new ConnectionStateProxy("CS_DISCONNECTING");
  public final static ConnectionStateProxy CS_LINKDOWN = new ConnectionStateProxy("CS_LINKDOWN");
  public final static ConnectionStateProxy CS_LINKTEMPDOWN = new ConnectionStateProxy("CS_LINKTEMPDOWN");
  public final int swigValue() {
    return swigValue;
  }
  
  public String toString() {
    return swigName;
  }
  
  /**
   * Compares plain ints only; any value outside 0 to 5 throws IllegalArgumentException naming the
   * class and the value.
   */
  public static ConnectionStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ConnectionStateProxy.class + " with value " + swigValue);
  }
  
  private ConnectionStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  
  /**
   * Sets an explicit value; the counter then resumes at value+1.
   */
  private ConnectionStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  
  private ConnectionStateProxy(String swigName, ConnectionStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  
  private static ConnectionStateProxy[] swigValues = { CS_CONNECTED, CS_CONNECTING, CS_DISCONNECTED, CS_DISCONNECTING, CS_LINKDOWN, CS_LINKTEMPDOWN };
  /**
   * Its = 0 applies only after the constants are built, so it never affects their values.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
