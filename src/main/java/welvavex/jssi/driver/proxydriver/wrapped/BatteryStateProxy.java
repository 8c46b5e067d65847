/*
 * Typesafe constant class for four battery states, each a name plus an integer code assigned in
 * declaration order. BS_Unknown is 0, BS_Ok is 1, BS_Low is 2 and BS_Critical is 3. swigToEnum
 * converts a code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class BatteryStateProxy {
  public final static BatteryStateProxy BS_Unknown = new BatteryStateProxy("BS_Unknown");
  public final static BatteryStateProxy BS_Ok = new BatteryStateProxy("BS_Ok");
  public final static BatteryStateProxy BS_Low = new BatteryStateProxy("BS_Low");
  public final static BatteryStateProxy BS_Critical = new BatteryStateProxy("BS_Critical");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static BatteryStateProxy swigToEnum(int swigValue) {
    // Codes 0 to 3 are found by index, e.g. 3 returns BS_Critical.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // The fallback scan finds nothing for any other code, so it ends in the exception below.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + BatteryStateProxy.class + " with value " + swigValue);
  }

  private BatteryStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private BatteryStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private BatteryStateProxy(String swigName, BatteryStateProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Listed in code order so that swigValues[code] is the matching constant.
   */
  private static BatteryStateProxy[] swigValues = { BS_Unknown, BS_Ok, BS_Low, BS_Critical };
  private static int swigNext = 0;
}
