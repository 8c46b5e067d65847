/*
 * Enum-like class whose constants name the correction data source kinds and carry the int that
 * crosses JNI. Each constant takes its int from the static counter when it is created, so the
 * values follow declaration order. swigToEnum maps an int from native code back to its constant,
 * while swigValue() goes the other way.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class CorrectionDataSourceTypeProxy {
  /**
   * Static initializers run in textual order, so these constants are numbered 0 to 9 as written:
   * GSM is 0, RadioBase is 3 and DirectIP is 9. Reordering them changes the ints exchanged with
   * native code.
   */
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_GSM = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_GSM");
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_GSMInternal = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_GSMInternal");
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_NTRIP = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_NTRIP");
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_RadioBase = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_RadioBase");
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_RadioRover = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_RadioRover");
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_RTXViaSatellite = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_RTXViaSatellite");
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_RTXViaIP = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_RTXViaIP");
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_NTRIPWithVRSPosition = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_NTRIPWithVRSPosition");
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_SBAS = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_SBAS");
  public final static CorrectionDataSourceTypeProxy CorrectionDataSourceType_DirectIP = new CorrectionDataSourceTypeProxy("CorrectionDataSourceType_DirectIP");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static CorrectionDataSourceTypeProxy swigToEnum(int swigValue) {
    // Fast path: when constants are numbered by position, the int is also the array index, so
    // swigToEnum(3) returns swigValues[3], RadioBase, after a single check.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Fallback scan for numbering that does not match positions. An int such as 12 or -1 matches
    // nothing and reaches the exception.
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CorrectionDataSourceTypeProxy.class + " with value " + swigValue);
  }

  private CorrectionDataSourceTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private CorrectionDataSourceTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // An explicit value moves the counter, so a following one-argument constant continues from
    // that value plus one.
    swigNext = swigValue+1;
  }

  private CorrectionDataSourceTypeProxy(String swigName, CorrectionDataSourceTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static CorrectionDataSourceTypeProxy[] swigValues = { CorrectionDataSourceType_GSM, CorrectionDataSourceType_GSMInternal, CorrectionDataSourceType_NTRIP, CorrectionDataSourceType_RadioBase, CorrectionDataSourceType_RadioRover, CorrectionDataSourceType_RTXViaSatellite, CorrectionDataSourceType_RTXViaIP, CorrectionDataSourceType_NTRIPWithVRSPosition, CorrectionDataSourceType_SBAS, CorrectionDataSourceType_DirectIP };
  /**
   * This initializer runs after the constants above have already advanced the counter. It resets
   * the counter to 0 without changing any constant's value.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
