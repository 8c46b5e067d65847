/*
 * Three parity constants, Parity_None, Parity_Odd and Parity_Even, carry codes 0, 1 and 2 from
 * declaration order, and swigToEnum maps those codes back to the constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class ParityProxy {
  public final static ParityProxy Parity_None = new ParityProxy("Parity_None");
  public final static ParityProxy Parity_Odd = new ParityProxy("Parity_Odd");
  public final static ParityProxy Parity_Even = new ParityProxy("Parity_Even");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, swigToEnum(2) returns Parity_Even from slot 2, while swigToEnum(-1) fails the
   * bounds test, finds no match in the scan and throws IllegalArgumentException.
   */
  public static ParityProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ParityProxy.class + " with value " + swigValue);
  }

  private ParityProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Fixes a constant to an explicit code and makes later name-only constants continue from that
   * code plus one.
   */
  private ParityProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ParityProxy(String swigName, ParityProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ParityProxy[] swigValues = { Parity_None, Parity_Odd, Parity_Even };
  /**
   * Initialized after the constants, so it resets the counter without changing their codes.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
