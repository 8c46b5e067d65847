/*
 * Two search views as constants with codes from a shared counter in declaration order: SV_WideView
 * is 0 and SV_SmallView is 1. swigToEnum turns a code back into its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class SearchViewProxy {
  public final static SearchViewProxy SV_WideView = new SearchViewProxy("SV_WideView");
  public final static SearchViewProxy SV_SmallView = new SearchViewProxy("SV_SmallView");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static SearchViewProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SearchViewProxy.class + " with value " + swigValue);
  }

  private SearchViewProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private SearchViewProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SearchViewProxy(String swigName, SearchViewProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * This array is built after the constants above, so it holds them non-null. Listing them in code
   * order lets the index check in swigToEnum hit at once.
   */
  private static SearchViewProxy[] swigValues = { SV_WideView, SV_SmallView };
  /**
   * Static initializers run in textual order, so the constants were built while swigNext still
   * held its default 0; this line then sets it to 0 again.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
