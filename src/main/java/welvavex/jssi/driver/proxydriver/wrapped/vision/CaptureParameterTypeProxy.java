/*
 * Lists twelve capture settings as constants of a final class standing in for an enum, each with
 * an integer code and its name. The codes follow declaration order from CPT_Focus 0 to
 * CPT_VideoStreamMode 11, because each construction takes and increments the static counter
 * swigNext. CaptureParameterTypeVector stores these codes and turns them back into constants
 * through swigToEnum. The CPT_ names share a prefix with CameraPropertyTypeProxy constants, but
 * the two classes are separate, so code 0 means CPT_Focus here and CPT_SerialNumber there.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class CaptureParameterTypeProxy {
  private final String swigName;
  private final int swigValue;
  public final int swigValue() { return swigValue; }
  @Override
  public String toString() { return swigName; }
  /**
   * swigToEnum(11) takes the index path and returns CPT_VideoStreamMode. swigToEnum(12) fails the
   * length check, scans all twelve entries without a match and throws IllegalArgumentException
   * naming the class and the value.
   */
  public static CaptureParameterTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CaptureParameterTypeProxy.class + " with value " + swigValue);
  }

  private CaptureParameterTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  private CaptureParameterTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  /**
   * Copies the code of an existing constant, giving a second name for the same value, and
   * continues the counter after it.
   */
  private CaptureParameterTypeProxy(String swigName, CaptureParameterTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  public static final CaptureParameterTypeProxy CPT_Focus = new CaptureParameterTypeProxy("CPT_Focus");
  public static final CaptureParameterTypeProxy CPT_WhiteBalance = new CaptureParameterTypeProxy("CPT_WhiteBalance");
  public static final CaptureParameterTypeProxy CPT_Brightness = new CaptureParameterTypeProxy("CPT_Brightness");
  public static final CaptureParameterTypeProxy CPT_Sharpness = new CaptureParameterTypeProxy("CPT_Sharpness");
  public static final CaptureParameterTypeProxy CPT_VideoDigitalZoom = new CaptureParameterTypeProxy("CPT_VideoDigitalZoom");
  public static final CaptureParameterTypeProxy CPT_OpticalZoom = new CaptureParameterTypeProxy("CPT_OpticalZoom");
  public static final CaptureParameterTypeProxy CPT_ImageFormat = new CaptureParameterTypeProxy("CPT_ImageFormat");
  public static final CaptureParameterTypeProxy CPT_Frame = new CaptureParameterTypeProxy("CPT_Frame");
  public static final CaptureParameterTypeProxy CPT_ImageResolution = new CaptureParameterTypeProxy("CPT_ImageResolution");
  public static final CaptureParameterTypeProxy CPT_VideoResolution = new CaptureParameterTypeProxy("CPT_VideoResolution");
  public static final CaptureParameterTypeProxy CPT_FrameRateMaximum = new CaptureParameterTypeProxy("CPT_FrameRateMaximum");
  public static final CaptureParameterTypeProxy CPT_VideoStreamMode = new CaptureParameterTypeProxy("CPT_VideoStreamMode");
  private static CaptureParameterTypeProxy[] swigValues = { CPT_Focus, CPT_WhiteBalance, CPT_Brightness, CPT_Sharpness, CPT_VideoDigitalZoom, CPT_OpticalZoom, CPT_ImageFormat, CPT_Frame, CPT_ImageResolution, CPT_VideoResolution, CPT_FrameRateMaximum, CPT_VideoStreamMode };
  private static int swigNext = 0;
}
