/*
 * Type-safe enum naming the kinds of search parameter: six constants whose native codes run from 0
 * to 5 in declaration order, from SPT_AbsoluteAngles at 0 to SPT_TargetMode at 5. swigValue sends
 * a code, and swigToEnum maps one back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class SearchParameterTypeProxy {
  public final static SearchParameterTypeProxy SPT_AbsoluteAngles = new SearchParameterTypeProxy("SPT_AbsoluteAngles");
  public final static SearchParameterTypeProxy SPT_SearchMode = new SearchParameterTypeProxy("SPT_SearchMode");
  public final static SearchParameterTypeProxy SPT_SearchView = new SearchParameterTypeProxy("SPT_SearchView");
  public final static SearchParameterTypeProxy SPT_RelativeAngles = new SearchParameterTypeProxy("SPT_RelativeAngles");
  public final static SearchParameterTypeProxy SPT_HorizontalAngle = new SearchParameterTypeProxy("SPT_HorizontalAngle");
  public final static SearchParameterTypeProxy SPT_TargetMode = new SearchParameterTypeProxy("SPT_TargetMode");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For 3, the index path returns SPT_RelativeAngles at once. For 6 or -1 it is skipped, the scan
   * matches nothing, and IllegalArgumentException is thrown naming the class and the value.
   */
  public static SearchParameterTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SearchParameterTypeProxy.class + " with value " + swigValue);
  }

  private SearchParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    // The counter is at its default of 0 when the first constant is built, so adding a constant in
    // the middle shifts every later code.
    swigValue = swigNext++;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Array order must stay the same as declaration order, or the index fast path misses and lookups
   * fall back to the scan.
   */
  private static SearchParameterTypeProxy[] swigValues = { SPT_AbsoluteAngles, SPT_SearchMode, SPT_SearchView, SPT_RelativeAngles, SPT_HorizontalAngle, SPT_TargetMode };
  private static int swigNext = 0;
}
