/*
 * Maps total station correction value types to native integers as five fixed constants, each
 * holding a name and a number. The numbers run 0 to 4 in declaration order.
 * CorrectionValueTypeVector stores the constants with swigValue and reads them back with
 * swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class CorrectionValueTypeProxy {
  public final static CorrectionValueTypeProxy IT_OpticalCollimation = new CorrectionValueTypeProxy("IT_OpticalCollimation");
  public final static CorrectionValueTypeProxy IT_TrunnionAxisError = new CorrectionValueTypeProxy("IT_TrunnionAxisError");
  public final static CorrectionValueTypeProxy IT_TrackerCollimation = new CorrectionValueTypeProxy("IT_TrackerCollimation");
  public final static CorrectionValueTypeProxy IT_GreenHighPowerLaserCollimationError = new CorrectionValueTypeProxy("IT_GreenHighPowerLaserCollimationError");
  public final static CorrectionValueTypeProxy IT_TiltOffset = new CorrectionValueTypeProxy("IT_TiltOffset");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * IT_TiltOffset is 4 and sits at index 4, so swigToEnum(4) returns on the first check. A
   * negative or unknown number reaches the throw after a full scan.
   */
  public static CorrectionValueTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CorrectionValueTypeProxy.class + " with value " + swigValue);
  }

  private CorrectionValueTypeProxy(String swigName) {
    this.swigName = swigName;
    // Reads and then increments the shared counter, so IT_OpticalCollimation gets 0 and
    // IT_TrunnionAxisError gets 1.
    swigValue = swigNext++;
  }

  private CorrectionValueTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CorrectionValueTypeProxy(String swigName, CorrectionValueTypeProxy swigEnum) {
    this.swigName = swigName;
    swigValue = swigEnum.swigValue;
    swigNext = swigValue+1;
  }

  private final int swigValue;
  private final String swigName;
  /**
   * Declared after the constants so it holds them, and kept in value order so each constant sits
   * at its own index.
   */
  private static CorrectionValueTypeProxy[] swigValues = { IT_OpticalCollimation, IT_TrunnionAxisError, IT_TrackerCollimation, IT_GreenHighPowerLaserCollimationError, IT_TiltOffset };
  private static int swigNext = 0;
}
