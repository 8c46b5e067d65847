/*
 * Enum-like class of two search states, each given an int code in declaration order: SS_Searching
 * is 0 and SS_NotSearching is 1. swigValue gives the code, toString gives the name, and swigToEnum
 * maps a code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class SearchStateProxy {
  public final static SearchStateProxy SS_Searching = new SearchStateProxy("SS_Searching");
  public final static SearchStateProxy SS_NotSearching = new SearchStateProxy("SS_NotSearching");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The code is tried as an array index first, which works when codes match array positions;
   * otherwise a linear scan runs. An unknown code such as 2 or -1 ends in
   * IllegalArgumentException.
   */
  public static SearchStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SearchStateProxy.class + " with value " + swigValue);
  }

  private SearchStateProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private SearchStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SearchStateProxy(String swigName, SearchStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SearchStateProxy[] swigValues = { SS_Searching, SS_NotSearching };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
