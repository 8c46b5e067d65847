/*
 * Represents a fixed set of connection kinds as an enum-like class. Each constant carries a name
 * and an int code, and the codes come from declaration order through the static counter swigNext.
 * swigToEnum turns an int received from native calls back into the matching constant, which is how
 * ConnectionTypeVector.get builds its results.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ConnectionTypeProxy {
  /**
   * Each constant takes the next swigNext value, so codes run from 0 to 13 in declaration order:
   * CT_BLUETOOTH is 0, CT_USB is 4 and CT_INTERNAL_RADIOBASE is 13. Inserting or reordering
   * constants changes the codes sent to native calls.
   */
  public final static ConnectionTypeProxy CT_BLUETOOTH = new ConnectionTypeProxy("CT_BLUETOOTH");
  public final static ConnectionTypeProxy CT_WIFI = new ConnectionTypeProxy("CT_WIFI");
  public final static ConnectionTypeProxy CT_TCPIP = new ConnectionTypeProxy("CT_TCPIP");
  public final static ConnectionTypeProxy CT_BLUETOOTHRADIO = new ConnectionTypeProxy("CT_BLUETOOTHRADIO");
  public final static ConnectionTypeProxy CT_USB = new ConnectionTypeProxy("CT_USB");
  public final static ConnectionTypeProxy CT_INTERNAL = new ConnectionTypeProxy("CT_INTERNAL");
  public final static ConnectionTypeProxy CT_INTERNAL_USB = new ConnectionTypeProxy("CT_INTERNAL_USB");
  public final static ConnectionTypeProxy CT_INTERNAL_SERIAL = new ConnectionTypeProxy("CT_INTERNAL_SERIAL");
  public final static ConnectionTypeProxy CT_INTERNAL_BLUETOOTHSOCKET = new ConnectionTypeProxy("CT_INTERNAL_BLUETOOTHSOCKET");
  public final static ConnectionTypeProxy CT_INTERNAL_TCPIP = new ConnectionTypeProxy("CT_INTERNAL_TCPIP");
  public final static ConnectionTypeProxy CT_INTERNAL_BLUETOOTHRADIO = new ConnectionTypeProxy("CT_INTERNAL_BLUETOOTHRADIO");
  public final static ConnectionTypeProxy CT_INTERNAL_RADIO = new ConnectionTypeProxy("CT_INTERNAL_RADIO");
  public final static ConnectionTypeProxy CT_INTERNAL_BLUETOOTHRADIOBASE = new ConnectionTypeProxy("CT_INTERNAL_BLUETOOTHRADIOBASE");
  public final static ConnectionTypeProxy CT_INTERNAL_RADIOBASE = new ConnectionTypeProxy("CT_INTERNAL_RADIOBASE");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot equal to the code first, so swigToEnum(2) returns CT_TCPIP without a
   * scan. The linear scan covers codes that differ from their index, and any code outside the set,
   * such as 14 or -1, throws IllegalArgumentException.
   */
  public static ConnectionTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ConnectionTypeProxy.class + " with value " + swigValue);
  }

  private ConnectionTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ConnectionTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Moves the counter, so constants declared after an explicitly numbered one continue from its
    // code plus one.
    swigNext = swigValue+1;
  }

  private ConnectionTypeProxy(String swigName, ConnectionTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ConnectionTypeProxy[] swigValues = { CT_BLUETOOTH, CT_WIFI, CT_TCPIP, CT_BLUETOOTHRADIO, CT_USB, CT_INTERNAL, CT_INTERNAL_USB, CT_INTERNAL_SERIAL, CT_INTERNAL_BLUETOOTHSOCKET, CT_INTERNAL_TCPIP, CT_INTERNAL_BLUETOOTHRADIO, CT_INTERNAL_RADIO, CT_INTERNAL_BLUETOOTHRADIOBASE, CT_INTERNAL_RADIOBASE };
  /**
   * The constants above are built before this initializer runs and count up from the default 0;
   * this line then resets the counter to 0 without changing their codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
