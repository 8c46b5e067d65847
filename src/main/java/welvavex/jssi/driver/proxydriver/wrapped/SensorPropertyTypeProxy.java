/*
 * Models eight sensor property kinds as constants of a class with private constructors, each
 * pairing a name with an int code. The one-argument constructor takes codes from a static counter,
 * so SPT_Firmware through SPT_FirmwareWarrantyDate hold 0 to 7 in declaration order. swigValues
 * lists them in that order so that swigToEnum can index by code before falling back to a scan.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class SensorPropertyTypeProxy {
  public final static SensorPropertyTypeProxy SPT_Firmware = new SensorPropertyTypeProxy("SPT_Firmware");
  public final static SensorPropertyTypeProxy SPT_Model = new SensorPropertyTypeProxy("SPT_Model");
  public final static SensorPropertyTypeProxy SPT_Name = new SensorPropertyTypeProxy("SPT_Name");
  public final static SensorPropertyTypeProxy SPT_SerialNumber = new SensorPropertyTypeProxy("SPT_SerialNumber");
  public final static SensorPropertyTypeProxy SPT_ReceiverId = new SensorPropertyTypeProxy("SPT_ReceiverId");
  public final static SensorPropertyTypeProxy SPT_NumberOfChannels = new SensorPropertyTypeProxy("SPT_NumberOfChannels");
  public final static SensorPropertyTypeProxy SPT_InstalledMemory = new SensorPropertyTypeProxy("SPT_InstalledMemory");
  public final static SensorPropertyTypeProxy SPT_FirmwareWarrantyDate = new SensorPropertyTypeProxy("SPT_FirmwareWarrantyDate");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 5 hits slot 5 and returns SPT_NumberOfChannels. 8 or -1 matches nothing and
   * throws IllegalArgumentException.
   */
  public static SensorPropertyTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SensorPropertyTypeProxy.class + " with value " + swigValue);
  }

  private SensorPropertyTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private SensorPropertyTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Later counter-built constants continue after this explicit code.
    swigNext = swigValue+1;
  }

  private SensorPropertyTypeProxy(String swigName, SensorPropertyTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SensorPropertyTypeProxy[] swigValues = { SPT_Firmware, SPT_Model, SPT_Name, SPT_SerialNumber, SPT_ReceiverId, SPT_NumberOfChannels, SPT_InstalledMemory, SPT_FirmwareWarrantyDate };
  /**
   * This runs after the constants' initializers and resets the counter to 0; their codes are
   * already fixed.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
