/*
 * Defines decoder kinds as Java constants. FDT_UNKNOWN takes its code from WelvavexSsiVisionJNI at
 * class load. That constructor resets the counter, so the two name-only constants follow it: if
 * the fetched code is c, FDT_H264 is c+1 and FDT_JPEG is c+2. swigToEnum reverses the mapping.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FrameDecoderTypeProxy {
  public final static FrameDecoderTypeProxy FDT_UNKNOWN = new FrameDecoderTypeProxy("FDT_UNKNOWN", WelvavexSsiVisionJNI.FDT_UNKNOWN_get());
  public final static FrameDecoderTypeProxy FDT_H264 = new FrameDecoderTypeProxy("FDT_H264");
  public final static FrameDecoderTypeProxy FDT_JPEG = new FrameDecoderTypeProxy("FDT_JPEG");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The index shortcut hits only when a code equals its position in swigValues, which depends on
   * the fetched code. Otherwise the linear scan finds it, and a code that matches nothing throws
   * IllegalArgumentException.
   */
  public static FrameDecoderTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FrameDecoderTypeProxy.class + " with value " + swigValue);
  }

  private FrameDecoderTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Sets the counter to one past the given code, which is what places FDT_H264 and FDT_JPEG right
   * after FDT_UNKNOWN.
   */
  private FrameDecoderTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private FrameDecoderTypeProxy(String swigName, FrameDecoderTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static FrameDecoderTypeProxy[] swigValues = { FDT_UNKNOWN, FDT_H264, FDT_JPEG };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
