/*
 * Type-safe enum for the 360-degree prism target-lock mode, with native codes following
 * declaration order: PTLM_Active is 0 and PTLM_ShortRangeOptimization is 1. swigValue sends a
 * code, and swigToEnum turns a received one back into a constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class Prism360DegreeTargetLockModeProxy {
  public final static Prism360DegreeTargetLockModeProxy PTLM_Active = new Prism360DegreeTargetLockModeProxy("PTLM_Active");
  public final static Prism360DegreeTargetLockModeProxy PTLM_ShortRangeOptimization = new Prism360DegreeTargetLockModeProxy("PTLM_ShortRangeOptimization");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries an index lookup, then a linear scan. For example, 1 gives PTLM_ShortRangeOptimization,
   * and 5 throws IllegalArgumentException naming the class and the value.
   */
  public static Prism360DegreeTargetLockModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + Prism360DegreeTargetLockModeProxy.class + " with value " + swigValue);
  }

  private Prism360DegreeTargetLockModeProxy(String swigName) {
    this.swigName = swigName;
    // The counter is at its default of 0 when the constants are built, so reordering the
    // declarations changes their codes.
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static Prism360DegreeTargetLockModeProxy[] swigValues = { PTLM_Active, PTLM_ShortRangeOptimization };
  private static int swigNext = 0;
}
