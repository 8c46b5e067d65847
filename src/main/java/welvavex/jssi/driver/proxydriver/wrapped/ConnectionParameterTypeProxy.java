/*
 * Names six connection parameter groups, from Bluetooth through USB settings, as singletons that
 * each hold a name and an int sent to native code; swigToEnum returns the constant for an int.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ConnectionParameterTypeProxy {
  /**
   * Values follow declaration order: CPT_BluetoothSettings is 0, CPT_WifiSettings is 1, and so on
   * up to CPT_USBSettings at 5.
   */
  public final static ConnectionParameterTypeProxy CPT_BluetoothSettings = new ConnectionParameterTypeProxy("CPT_BluetoothSettings");
  public final static ConnectionParameterTypeProxy CPT_WifiSettings = new ConnectionParameterTypeProxy("CPT_WifiSettings");
  public final static ConnectionParameterTypeProxy CPT_TCPIPSettings = new ConnectionParameterTypeProxy("CPT_TCPIPSettings");
  public final static ConnectionParameterTypeProxy CPT_RadioSettings = new ConnectionParameterTypeProxy("CPT_RadioSettings");
  public final static ConnectionParameterTypeProxy CPT_SerialSettings = new ConnectionParameterTypeProxy("CPT_SerialSettings");
  public final static ConnectionParameterTypeProxy CPT_USBSettings = new ConnectionParameterTypeProxy("CPT_USBSettings");
  public final int swigValue() {
    return swigValue;
  }
  
  public String toString() {
    return swigName;
  }
  
  /**
   * For 4 the index check succeeds at once and returns CPT_SerialSettings; for 6 the index test
   * fails, the scan finds nothing, and the method throws.
   */
  public static ConnectionParameterTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ConnectionParameterTypeProxy.class + " with value " + swigValue);
  }
  
  private ConnectionParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  
  private ConnectionParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  
  /**
   * Copies the value of another constant so that both names map to one int, and resets the counter
   * to continue after it.
   */
  private ConnectionParameterTypeProxy(String swigName, ConnectionParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  
  /**
   * Listed in value order, which keeps the direct-index lookup valid for every constant.
   */
  private static ConnectionParameterTypeProxy[] swigValues = { CPT_BluetoothSettings, CPT_WifiSettings, CPT_TCPIPSettings, CPT_RadioSettings, CPT_SerialSettings, CPT_USBSettings };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
