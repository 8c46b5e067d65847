/*
 * Maps four camera feature kinds to fixed integer codes and back, using a final class that behaves
 * like a Java enum. Each constant takes its code from the static counter swigNext when it is
 * built, so declaration order sets the codes: CFT_Image 0, CFT_Panorama 1, CFT_Video 2, CFT_Focus
 * 3. swigToEnum turns a code received from elsewhere back into the shared constant, and swigValue
 * goes the other way.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class CameraFeatureTypeProxy {
  private final String swigName;
  private final int swigValue;
  public final int swigValue() { return swigValue; }
  @Override
  public String toString() { return swigName; }
  public static CameraFeatureTypeProxy swigToEnum(int swigValue) {
    // Fast path: the codes run from 0 to 3 with no gaps, so a code can be used directly as an
    // array index. For example, swigToEnum(2) returns swigValues[2], which is CFT_Video.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraFeatureTypeProxy.class + " with value " + swigValue);
  }

  private CameraFeatureTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  private CameraFeatureTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  private CameraFeatureTypeProxy(String swigName, CameraFeatureTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  public static final CameraFeatureTypeProxy CFT_Image = new CameraFeatureTypeProxy("CFT_Image");
  public static final CameraFeatureTypeProxy CFT_Panorama = new CameraFeatureTypeProxy("CFT_Panorama");
  public static final CameraFeatureTypeProxy CFT_Video = new CameraFeatureTypeProxy("CFT_Video");
  public static final CameraFeatureTypeProxy CFT_Focus = new CameraFeatureTypeProxy("CFT_Focus");
  private static CameraFeatureTypeProxy[] swigValues = { CFT_Image, CFT_Panorama, CFT_Video, CFT_Focus };
  private static int swigNext = 0;
}
