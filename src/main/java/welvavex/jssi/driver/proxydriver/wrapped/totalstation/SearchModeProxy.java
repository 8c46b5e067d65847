/*
 * Type-safe enum for the search mode, coarse-and-fine or target-by-target, mapped to native codes
 * 0 and 1 by declaration order.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class SearchModeProxy {
  public final static SearchModeProxy SM_CoarseAndFine = new SearchModeProxy("SM_CoarseAndFine");
  public final static SearchModeProxy SM_TargetByTarget = new SearchModeProxy("SM_TargetByTarget");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Index lookup first, then a scan. For example, 0 gives SM_CoarseAndFine, while 2 throws
   * IllegalArgumentException.
   */
  public static SearchModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SearchModeProxy.class + " with value " + swigValue);
  }

  private SearchModeProxy(String swigName) {
    this.swigName = swigName;
    // swigNext is still at its default of 0 when the constants run this, so codes 0 and 1 are
    // assigned before the field's own initializer resets it.
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  private static SearchModeProxy[] swigValues = { SM_CoarseAndFine, SM_TargetByTarget };
  private static int swigNext = 0;
}
