/*
 * Typesafe constant class for three battery charging states, each a name plus an integer code
 * numbered from 0 in declaration order. BCS_NotSupported is 0, BCS_Charging is 1 and
 * BCS_NotCharging is 2. swigToEnum turns a code back into its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class BatteryChargingStateProxy {
  public final static BatteryChargingStateProxy BCS_NotSupported = new BatteryChargingStateProxy("BCS_NotSupported");
  public final static BatteryChargingStateProxy BCS_Charging = new BatteryChargingStateProxy("BCS_Charging");
  public final static BatteryChargingStateProxy BCS_NotCharging = new BatteryChargingStateProxy("BCS_NotCharging");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static BatteryChargingStateProxy swigToEnum(int swigValue) {
    // Direct index hit when the code matches its position, e.g. 1 returns BCS_Charging without
    // scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    // Reached for negative codes or codes of 3 and above, e.g. -1 fails the bounds check, finds
    // nothing in the scan and throws.
    throw new IllegalArgumentException("No enum " + BatteryChargingStateProxy.class + " with value " + swigValue);
  }

  private BatteryChargingStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private BatteryChargingStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private BatteryChargingStateProxy(String swigName, BatteryChargingStateProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Order must match the codes so the index lookup above succeeds; it runs after the constants are
   * built.
   */
  private static BatteryChargingStateProxy[] swigValues = { BCS_NotSupported, BCS_Charging, BCS_NotCharging };
  /**
   * Used at its default of 0 during constant creation; this initializer only resets it afterwards.
   */
  private static int swigNext = 0;
}
