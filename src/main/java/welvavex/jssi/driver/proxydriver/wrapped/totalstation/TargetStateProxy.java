/*
 * Enum-like class with two target states, TS_Locked coded 0 and TS_Unlocked coded 1, assigned from
 * swigNext in declaration order. TargetStateVector sends these codes to native code as ints and
 * turns codes it reads back into constants with swigToEnum, which rejects any code outside the
 * table.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TargetStateProxy
{
  public static final TargetStateProxy TS_Locked = new TargetStateProxy("TS_Locked");

  public static final TargetStateProxy TS_Unlocked = new TargetStateProxy("TS_Unlocked");

  public final int swigValue() {
    return this.swigValue;
  }

  public String toString() {
    return this.swigName;
  }

  public static TargetStateProxy swigToEnum(int swigValue)
  {
    // For example, swigToEnum(1) passes the bounds check and the entry at index 1 holds code 1, so
    // TS_Unlocked is returned without a scan. swigToEnum(2) fails the bounds check, the loop finds
    // no match, and the method throws.
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
    {
      return swigValues[swigValue];
    }
    for (int i = 0; i < swigValues.length; i++)
    {
      if (swigValues[i].swigValue == swigValue)
      {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException("No enum " + TargetStateProxy.class + " with value " +
      swigValue);
  }

  private TargetStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = (swigNext++);
  }

  private TargetStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // An explicit code also moves swigNext, so a following name-only constant would take this code
    // plus one.
    swigNext = swigValue + 1;
  }

  private TargetStateProxy(String swigName, TargetStateProxy swigEnum)
  {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  /**
   * The order here matches declaration order, which keeps the index-equals-code fast path valid
   * for both constants.
   */
  private static TargetStateProxy[] swigValues = { TS_Locked, TS_Unlocked };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
