/*
 * Maps each named image property kind to an int code and back, so the kind can cross the native
 * boundary. Every constant is built through the one-argument constructor, which numbers them in
 * declaration order from 0 to 17 through the shared counter next. The values array lists them in
 * that same order, so a code equals its index. swigValue hands the code to native calls, and
 * swigToEnum turns a returned code back into the shared constant, so callers can compare results
 * with ==.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class ImagePropertyTypeProxy {
  public final static ImagePropertyTypeProxy IPT_SerialNumber = new ImagePropertyTypeProxy("IPT_SerialNumber");
  public final static ImagePropertyTypeProxy IPT_Brand = new ImagePropertyTypeProxy("IPT_Brand");
  public final static ImagePropertyTypeProxy IPT_Model = new ImagePropertyTypeProxy("IPT_Model");
  public final static ImagePropertyTypeProxy IPT_Orientation = new ImagePropertyTypeProxy("IPT_Orientation");
  public final static ImagePropertyTypeProxy IPT_CalibrationDate = new ImagePropertyTypeProxy("IPT_CalibrationDate");
  public final static ImagePropertyTypeProxy IPT_Lens = new ImagePropertyTypeProxy("IPT_Lens");
  public final static ImagePropertyTypeProxy IPT_JpegSettings = new ImagePropertyTypeProxy("IPT_JpegSettings");
  public final static ImagePropertyTypeProxy IPT_IsoSensitivity = new ImagePropertyTypeProxy("IPT_IsoSensitivity");
  public final static ImagePropertyTypeProxy IPT_Aperture = new ImagePropertyTypeProxy("IPT_Aperture");
  public final static ImagePropertyTypeProxy IPT_Exposure = new ImagePropertyTypeProxy("IPT_Exposure");
  public final static ImagePropertyTypeProxy IPT_WhiteBalance = new ImagePropertyTypeProxy("IPT_WhiteBalance");
  public final static ImagePropertyTypeProxy IPT_ExposureCompensation = new ImagePropertyTypeProxy("IPT_ExposureCompensation");
  public final static ImagePropertyTypeProxy IPT_Intrinsic = new ImagePropertyTypeProxy("IPT_Intrinsic");
  public final static ImagePropertyTypeProxy IPT_Distortion = new ImagePropertyTypeProxy("IPT_Distortion");
  public final static ImagePropertyTypeProxy IPT_IntrinsicImage = new ImagePropertyTypeProxy("IPT_IntrinsicImage");
  public final static ImagePropertyTypeProxy IPT_CameraSpecs = new ImagePropertyTypeProxy("IPT_CameraSpecs");
  public final static ImagePropertyTypeProxy IPT_CameraRelativeToTelescope = new ImagePropertyTypeProxy("IPT_CameraRelativeToTelescope");
  public final static ImagePropertyTypeProxy IPT_TelescopeRelativeToInstrument = new ImagePropertyTypeProxy("IPT_TelescopeRelativeToInstrument");

  /**
   * Code sent to native calls, as ImagePropertyTypeVector.add does.
   */
  public final int swigValue() {
    return value;
  }

  public String toString() {
    return name;
  }

  /**
   * Looks a code up by first trying the array slot at that index, then scanning every entry, so
   * lookup still works if a code ever differs from its position. Example: 3 passes the slot check
   * and returns IPT_Orientation, while 18 or -1 fail both steps and throw.
   */
  public static ImagePropertyTypeProxy swigToEnum(int value) {
    if (value < values.length && value >= 0 && values[value].value == value) {
      return values[value];
    }
    for (int i = 0; i < values.length; i++)
      if (values[i].value == value)
        return values[i];
    throw new IllegalArgumentException("No enum " + ImagePropertyTypeProxy.class + " with value " + value);
  }

  /**
   * Takes the counter's current value and then advances it, so the first constant gets 0, the next
   * gets 1, and so on.
   */
  private ImagePropertyTypeProxy(String name) {
    this.name = name;
    this.value = next++;
  }

  private ImagePropertyTypeProxy(String name, int value) {
    this.name = name;
    this.value = value;
    next = value + 1;
  }

  private ImagePropertyTypeProxy(String name, ImagePropertyTypeProxy swigEnum) {
    this.name = name;
    this.value = swigEnum.value;
    next = this.value + 1;
  }

  private final int value;
  private final String name;
  private static ImagePropertyTypeProxy[] values = {
    IPT_SerialNumber,
    IPT_Brand,
    IPT_Model,
    IPT_Orientation,
    IPT_CalibrationDate,
    IPT_Lens,
    IPT_JpegSettings,
    IPT_IsoSensitivity,
    IPT_Aperture,
    IPT_Exposure,
    IPT_WhiteBalance,
    IPT_ExposureCompensation,
    IPT_Intrinsic,
    IPT_Distortion,
    IPT_IntrinsicImage,
    IPT_CameraSpecs,
    IPT_CameraRelativeToTelescope,
    IPT_TelescopeRelativeToInstrument,
    };
  /**
   * Static fields initialize in textual order, so this initializer runs after the constants above
   * are built. The numbering therefore starts from the field's default zero, and this line only
   * sets the counter back to 0 afterward.
   */
  private static int next = 0;
}
