/*
 * Models four radio sensitivity levels as constants of a class with private constructors, each
 * pairing a name with an int code. Codes come from a static counter, so RS_High through RS_Off
 * hold 0 to 3 in declaration order. swigToEnum maps a code back to its constant, while swigValue
 * and toString give the code and the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class RadioSensitivityModeProxy {
  public final static RadioSensitivityModeProxy RS_High = new RadioSensitivityModeProxy("RS_High");
  public final static RadioSensitivityModeProxy RS_Medium = new RadioSensitivityModeProxy("RS_Medium");
  public final static RadioSensitivityModeProxy RS_Low = new RadioSensitivityModeProxy("RS_Low");
  public final static RadioSensitivityModeProxy RS_Off = new RadioSensitivityModeProxy("RS_Off");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 3 returns RS_Off from slot 3. A code outside every constant, such as 4, throws.
   */
  public static RadioSensitivityModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RadioSensitivityModeProxy.class + " with value " + swigValue);
  }

  private RadioSensitivityModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private RadioSensitivityModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives this constant the same code as another, then continues counting after it.
   */
  private RadioSensitivityModeProxy(String swigName, RadioSensitivityModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RadioSensitivityModeProxy[] swigValues = { RS_High, RS_Medium, RS_Low, RS_Off };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
