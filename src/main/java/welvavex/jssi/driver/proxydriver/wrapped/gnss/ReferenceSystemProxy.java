/*
 * Two-valued enumeration of reference systems, passed to and from native code as ints. RS_WGS84
 * gets 0 and RS_ITRF2008 gets 1 from the static counter, swigToEnum turns an int back into its
 * constant, and swigValues lists the constants in value order.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class ReferenceSystemProxy {
  public final static ReferenceSystemProxy RS_WGS84 = new ReferenceSystemProxy("RS_WGS84");
  public final static ReferenceSystemProxy RS_ITRF2008 = new ReferenceSystemProxy("RS_ITRF2008");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * A value of 1 is found directly at index 1. A value such as 5 fails the index check, finds no
   * match in the scan and throws IllegalArgumentException.
   */
  public static ReferenceSystemProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ReferenceSystemProxy.class + " with value " + swigValue);
  }

  private ReferenceSystemProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private ReferenceSystemProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private ReferenceSystemProxy(String swigName, ReferenceSystemProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static ReferenceSystemProxy[] swigValues = { RS_WGS84, RS_ITRF2008 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
