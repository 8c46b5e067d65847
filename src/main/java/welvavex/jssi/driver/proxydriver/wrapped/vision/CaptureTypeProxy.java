/*
 * Defines a single capture kind, CT_Image, as a constant of an enum-like final class with code 0.
 * swigToEnum accepts only 0 and throws IllegalArgumentException for any other code, while
 * swigValue and toString return the code and the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class CaptureTypeProxy {
  private final String swigName;
  private final int swigValue;
  public final int swigValue() { return swigValue; }
  @Override
  public String toString() { return swigName; }
  public static CaptureTypeProxy swigToEnum(int swigValue) {
    // With one constant, the fast path covers the only valid code; the loop that follows re-checks
    // that single entry before the throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CaptureTypeProxy.class + " with value " + swigValue);
  }

  private CaptureTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  private CaptureTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  private CaptureTypeProxy(String swigName, CaptureTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  public static final CaptureTypeProxy CT_Image = new CaptureTypeProxy("CT_Image");
  private static CaptureTypeProxy[] swigValues = { CT_Image };
  private static int swigNext = 0;
}
