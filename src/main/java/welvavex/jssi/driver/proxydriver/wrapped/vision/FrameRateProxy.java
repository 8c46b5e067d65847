/*
 * Defines frame-rate settings as Java constants whose codes all come from WelvavexSsiVisionJNI
 * when the class loads, not from the counter. swigValue supplies the code that FrameRateVector.add
 * passes on. swigToEnum converts a code received back, as FrameRateVector.get does.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FrameRateProxy {
  public final static FrameRateProxy FR_Fps05 = new FrameRateProxy("FR_Fps05", WelvavexSsiVisionJNI.FR_Fps05_get());
  public final static FrameRateProxy FR_Fps10 = new FrameRateProxy("FR_Fps10", WelvavexSsiVisionJNI.FR_Fps10_get());
  public final static FrameRateProxy FR_Fps15 = new FrameRateProxy("FR_Fps15", WelvavexSsiVisionJNI.FR_Fps15_get());
  public final static FrameRateProxy FR_Fps20 = new FrameRateProxy("FR_Fps20", WelvavexSsiVisionJNI.FR_Fps20_get());
  public final static FrameRateProxy FR_Fps25 = new FrameRateProxy("FR_Fps25", WelvavexSsiVisionJNI.FR_Fps25_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Because the codes are fetched, the index shortcut applies only to a constant whose code equals
   * its array position. For example, if FR_Fps10 held 1 it would be found by index, and otherwise
   * by the scan. A code that matches no constant throws IllegalArgumentException.
   */
  public static FrameRateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FrameRateProxy.class + " with value " + swigValue);
  }

  private FrameRateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private FrameRateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private FrameRateProxy(String swigName, FrameRateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Built after all constants exist, in declaration order. swigToEnum searches only this array, so
   * any new constant must be added here too.
   */
  private static FrameRateProxy[] swigValues = { FR_Fps05, FR_Fps10, FR_Fps15, FR_Fps20, FR_Fps25 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
