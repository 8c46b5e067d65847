/*
 * Models automatic and manual exposure as two constants of a final enum-like class, coded 0 for
 * ET_Automatic and 1 for ET_Manual by the order of their declarations. swigToEnum converts a code
 * back to one of them, and swigValue gives the code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class ExposureTypeProxy {
  private final String swigName;
  private final int swigValue;
  public final int swigValue() { return swigValue; }
  @Override
  public String toString() { return swigName; }
  public static ExposureTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ExposureTypeProxy.class + " with value " + swigValue);
  }

  /**
   * Takes the current counter value and then advances it. The constants run this while swigNext
   * still holds its default zero, giving 0 and then 1.
   */
  private ExposureTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  private ExposureTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  private ExposureTypeProxy(String swigName, ExposureTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  public static final ExposureTypeProxy ET_Automatic = new ExposureTypeProxy("ET_Automatic");
  public static final ExposureTypeProxy ET_Manual = new ExposureTypeProxy("ET_Manual");
  private static ExposureTypeProxy[] swigValues = { ET_Automatic, ET_Manual };
  private static int swigNext = 0;
}
