/*
 * Two constants mirror a native antenna type, each carrying a name and an int code for JNI calls.
 * Internal gets 0 and External gets 1 from swigNext, in declaration order, and swigToEnum maps a
 * code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class AntennaTypeProxy 
{
  public final static AntennaTypeProxy Internal = new AntennaTypeProxy("Internal");
  
  public final static AntennaTypeProxy External = new AntennaTypeProxy("External");

  private final String swigName;
  
  private final int swigValue;

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * For example, 1 is a valid index whose element carries 1, so External returns at once. A code
   * of 2 fails the bounds check, matches nothing in the scan and throws IllegalArgumentException.
   */
  public static AntennaTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + AntennaTypeProxy.class + " with value " + swigValue);
  }

  private static AntennaTypeProxy[] swigValues = { 
                                                   Internal, 
                                                   External 
                                                 };
  
  /**
   * Runs after both constants are built, so they counted up from the default 0; it then resets the
   * counter.
   */
  private static int swigNext = 0;

  private AntennaTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private AntennaTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private AntennaTypeProxy(String swigName, AntennaTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
}
