/*
 * Represents six camera kinds as singleton constants with integer codes 0 to 5, assigned in
 * declaration order from CI_Default to CI_Plummet. swigValue gives the code that is passed through
 * WelvavexSsiVisionJNI, and swigToEnum maps a code back to the same constant.
 * CameraInformationVector relies on both when it stores and reads its elements.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class CameraInformationProxy {
  private final String swigName;
  private final int swigValue;
  public final int swigValue() { return swigValue; }
  @Override
  public String toString() { return swigName; }
  public static CameraInformationProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback linear scan for codes whose array slot does not match. Because the codes are
    // contiguous, it finds nothing the fast path missed, so any code outside 0 to 5, such as 6 or
    // -1, reaches the exception.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraInformationProxy.class + " with value " + swigValue);
  }

  private CameraInformationProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  private CameraInformationProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  private CameraInformationProxy(String swigName, CameraInformationProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  public static final CameraInformationProxy CI_Default = new CameraInformationProxy("CI_Default");
  public static final CameraInformationProxy CI_Tele = new CameraInformationProxy("CI_Tele");
  public static final CameraInformationProxy CI_Measure = new CameraInformationProxy("CI_Measure");
  public static final CameraInformationProxy CI_Overview = new CameraInformationProxy("CI_Overview");
  public static final CameraInformationProxy CI_Panorama = new CameraInformationProxy("CI_Panorama");
  public static final CameraInformationProxy CI_Plummet = new CameraInformationProxy("CI_Plummet");
  private static CameraInformationProxy[] swigValues = { CI_Default, CI_Tele, CI_Measure, CI_Overview, CI_Panorama, CI_Plummet };
  private static int swigNext = 0;
}
