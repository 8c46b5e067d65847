/*
 * Six constants name ports, two serial, three Bluetooth and one controller, with codes 0 to 5 from
 * declaration order. swigValue and swigToEnum convert between a constant and its int code.
 * NmeaDevicePortVector uses these to store ports as ints and read them back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class NmeaDevicePortProxy {
  public final static NmeaDevicePortProxy Nmea_SerialOne = new NmeaDevicePortProxy("Nmea_SerialOne");
  public final static NmeaDevicePortProxy Nmea_SerialTwo = new NmeaDevicePortProxy("Nmea_SerialTwo");
  public final static NmeaDevicePortProxy Nmea_BluetoothOne = new NmeaDevicePortProxy("Nmea_BluetoothOne");
  public final static NmeaDevicePortProxy Nmea_BluetoothTwo = new NmeaDevicePortProxy("Nmea_BluetoothTwo");
  public final static NmeaDevicePortProxy Nmea_BluetoothThree = new NmeaDevicePortProxy("Nmea_BluetoothThree");
  public final static NmeaDevicePortProxy Nmea_Controller = new NmeaDevicePortProxy("Nmea_Controller");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, code 5 hits slot 5 and returns Nmea_Controller. A code of 6 fails the bounds
   * test, matches nothing in the scan and throws IllegalArgumentException, which
   * NmeaDevicePortVector.get passes on unchanged.
   */
  public static NmeaDevicePortProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + NmeaDevicePortProxy.class + " with value " + swigValue);
  }

  private NmeaDevicePortProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets an explicit code and moves the counter to that code plus one for later name-only
   * constants.
   */
  private NmeaDevicePortProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private NmeaDevicePortProxy(String swigName, NmeaDevicePortProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * A slot's position must equal its constant's code for the direct lookup to hit; if it does not,
   * lookup still works but scans the whole array.
   */
  private static NmeaDevicePortProxy[] swigValues = { Nmea_SerialOne, Nmea_SerialTwo, Nmea_BluetoothOne, Nmea_BluetoothTwo, Nmea_BluetoothThree, Nmea_Controller };
  /**
   * Runs after the six constants are numbered from the default zero, so it only resets the
   * counter.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
