/*
 * Models three named power-source kinds as constants of a class with private constructors, each
 * holding a name and an int code. A static counter, advanced by the one-argument constructor,
 * supplies the codes, so the constants take 0, 1 and 2 in declaration order.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class PowerSourceTypeProxy {
  public final static PowerSourceTypeProxy PST_InternalBattery = new PowerSourceTypeProxy("PST_InternalBattery");
  public final static PowerSourceTypeProxy PST_RadioBattery = new PowerSourceTypeProxy("PST_RadioBattery");
  public final static PowerSourceTypeProxy PST_ExternalPower = new PowerSourceTypeProxy("PST_ExternalPower");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * A code that equals its array index is found directly; otherwise every constant is scanned. A
   * code such as 3 throws IllegalArgumentException.
   */
  public static PowerSourceTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + PowerSourceTypeProxy.class + " with value " + swigValue);
  }

  private PowerSourceTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private PowerSourceTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private PowerSourceTypeProxy(String swigName, PowerSourceTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static PowerSourceTypeProxy[] swigValues = { PST_InternalBattery, PST_RadioBattery, PST_ExternalPower };
  /**
   * This initializer runs after the constants are built, so it resets the counter to 0; the
   * constants already hold their codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
