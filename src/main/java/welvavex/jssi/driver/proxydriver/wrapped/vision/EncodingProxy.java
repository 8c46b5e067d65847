/*
 * Gives two encoding choices, E_None and E_H264, the fixed integer codes 0 and 1 in declaration
 * order, so they can be exchanged as plain integers. swigValue reads a constant's code, and
 * swigToEnum maps a code back to the shared constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class EncodingProxy {
  private final String swigName;
  private final int swigValue;
  public final int swigValue() { return swigValue; }
  @Override
  public String toString() { return swigName; }
  /**
   * Returns the existing instance rather than a new one, so callers can compare results with ==
   * against E_None or E_H264. For example, swigToEnum(1) yields E_H264.
   */
  public static EncodingProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + EncodingProxy.class + " with value " + swigValue);
  }

  private EncodingProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  private EncodingProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  private EncodingProxy(String swigName, EncodingProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  public static final EncodingProxy E_None = new EncodingProxy("E_None");
  public static final EncodingProxy E_H264 = new EncodingProxy("E_H264");
  private static EncodingProxy[] swigValues = { E_None, E_H264 };
  private static int swigNext = 0;
}
