/*
 * A typesafe enum whose two constants map to native integer values and back, with swigToEnum
 * turning a native integer into the matching constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class ITRF2008EpochProxy {
  public final static ITRF2008EpochProxy ITRF_FixEpochZero = new ITRF2008EpochProxy("ITRF_FixEpochZero");
  public final static ITRF2008EpochProxy ITRF_CurrentEpoch = new ITRF2008EpochProxy("ITRF_CurrentEpoch");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static ITRF2008EpochProxy swigToEnum(int swigValue) {
    // In the fast path, the constants are numbered 0 and 1 in declaration order, so swigToEnum(1)
    // finds ITRF_CurrentEpoch at index 1. Other values fall through to the linear scan, and a
    // value with no match, such as 5, throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ITRF2008EpochProxy.class + " with value " + swigValue);
  }

  private ITRF2008EpochProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ITRF2008EpochProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ITRF2008EpochProxy(String swigName, ITRF2008EpochProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ITRF2008EpochProxy[] swigValues = { ITRF_FixEpochZero, ITRF_CurrentEpoch };
  /**
   * This field is declared after the constants, so their constructors run while it still holds its
   * default 0, and this initializer then resets it. Reordering the constants would change their
   * numbering.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
