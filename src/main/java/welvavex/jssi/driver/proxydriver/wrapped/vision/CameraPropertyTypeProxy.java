/*
 * Names ten camera properties as constants of a final class that acts like a Java enum, each
 * carrying an integer code. The codes come from the counter swigNext during static initialization,
 * so they follow declaration order: CPT_SerialNumber is 0 and CPT_CameraSpecs is 9. swigToEnum
 * resolves a code to its shared constant and throws for unknown codes, while swigValue and
 * toString expose the code and the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class CameraPropertyTypeProxy {
  private final String swigName;
  private final int swigValue;
  public final int swigValue() { return swigValue; }
  @Override
  public String toString() { return swigName; }
  public static CameraPropertyTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CameraPropertyTypeProxy.class + " with value " + swigValue);
  }

  private CameraPropertyTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  /**
   * Sets an explicit code and moves the counter to one past it, so a constant declared after this
   * one with the one-argument constructor would continue numbering from there.
   */
  private CameraPropertyTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  private CameraPropertyTypeProxy(String swigName, CameraPropertyTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  public static final CameraPropertyTypeProxy CPT_SerialNumber = new CameraPropertyTypeProxy("CPT_SerialNumber");
  public static final CameraPropertyTypeProxy CPT_Brand = new CameraPropertyTypeProxy("CPT_Brand");
  public static final CameraPropertyTypeProxy CPT_Model = new CameraPropertyTypeProxy("CPT_Model");
  public static final CameraPropertyTypeProxy CPT_CalibrationDate = new CameraPropertyTypeProxy("CPT_CalibrationDate");
  public static final CameraPropertyTypeProxy CPT_Lens = new CameraPropertyTypeProxy("CPT_Lens");
  public static final CameraPropertyTypeProxy CPT_Orientation = new CameraPropertyTypeProxy("CPT_Orientation");
  public static final CameraPropertyTypeProxy CPT_Distortion = new CameraPropertyTypeProxy("CPT_Distortion");
  public static final CameraPropertyTypeProxy CPT_Intrinsic = new CameraPropertyTypeProxy("CPT_Intrinsic");
  public static final CameraPropertyTypeProxy CPT_RelativeToTelescope = new CameraPropertyTypeProxy("CPT_RelativeToTelescope");
  public static final CameraPropertyTypeProxy CPT_CameraSpecs = new CameraPropertyTypeProxy("CPT_CameraSpecs");
  private static CameraPropertyTypeProxy[] swigValues = { CPT_SerialNumber, CPT_Brand, CPT_Model, CPT_CalibrationDate, CPT_Lens, CPT_Orientation, CPT_Distortion, CPT_Intrinsic, CPT_RelativeToTelescope, CPT_CameraSpecs };
  /**
   * This initializer runs after the constants above, because static fields initialize in textual
   * order. The constants counted up from the default zero, and this line then resets the counter
   * to 0.
   */
  private static int swigNext = 0;
}
