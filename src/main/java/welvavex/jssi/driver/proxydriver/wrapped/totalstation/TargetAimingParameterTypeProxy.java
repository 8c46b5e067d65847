/*
 * One target-aiming parameter kind, TAPT_LostTargetFollowTime, which gets code 0 from the
 * declaration-order counter. swigToEnum accepts only 0 and throws IllegalArgumentException for any
 * other code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TargetAimingParameterTypeProxy {
  public final static TargetAimingParameterTypeProxy TAPT_LostTargetFollowTime = new TargetAimingParameterTypeProxy("TAPT_LostTargetFollowTime");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * With a single constant, the index check succeeds only for 0; the scan then finds no other
   * match either.
   */
  public static TargetAimingParameterTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + TargetAimingParameterTypeProxy.class + " with value " + swigValue);
  }

  private TargetAimingParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue =(swigNext++);
  }

  private TargetAimingParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext =(swigValue+1);
  }

  private TargetAimingParameterTypeProxy(String swigName, TargetAimingParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext =(this.swigValue+1);
  }

  private static TargetAimingParameterTypeProxy[] swigValues = { TAPT_LostTargetFollowTime };
  /**
   * Static fields initialize in textual order, so the constant above was numbered while swigNext
   * still held its default 0. This line then resets the counter to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
