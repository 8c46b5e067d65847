/*
 * Wraps a handle to a datum transformation-parameters record and reads each field by forwarding
 * the handle to a matching WelvavexSsiGnssJNI function. Names come back as Java Strings, two
 * indicators are mapped to enum proxies through swigToEnum, and the rest are plain ints and
 * doubles. delete releases an owned record once and zeroes the handle, and finalize calls delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDatumRtcmParametersProxy {
  /**
   * Handle of the wrapped record. It is 0 after delete and is passed unchanged to every getter.
   */
  private long swigCPtr;
  /**
   * Whether delete must release the record; false means the handle is only borrowed.
   */
  protected boolean swigCMemOwn;

  protected IDatumRtcmParametersProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null proxy maps to handle 0 instead of throwing.
   */
  protected static long getCPtr(IDatumRtcmParametersProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag before the release, and zeroing the handle afterwards, stop a repeat call
   * from releasing twice; this includes the call from finalize. synchronized guards the flag check
   * against concurrent callers.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDatumRtcmParametersProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Equality compares handles only. It ignores ownership and treats all deleted wrappers as
    // equal.
    return (obj instanceof IDatumRtcmParametersProxy) && ((IDatumRtcmParametersProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // The cast to int truncates the handle. Wrappers that are equal share a handle and therefore a
    // hash.
    return (int) swigCPtr;
  }

  public int getMessageNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMessageNumber(swigCPtr, this);
  }

  public int getSourceNameCounter() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceNameCounter(swigCPtr, this);
  }

  /**
   * The JNI layer returns the text as a Java String, so no handle or ownership is involved, unlike
   * the vector getters elsewhere in this package.
   */
  public String getSourceName() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceName(swigCPtr, this);
  }

  public int getSourceKey() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceKey(swigCPtr, this);
  }

  public int getTargetNameCounter() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetNameCounter(swigCPtr, this);
  }

  public String getTargetName() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetName(swigCPtr, this);
  }

  public int getTargetKey() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetKey(swigCPtr, this);
  }

  public int getSystemIDNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSystemIDNumber(swigCPtr, this);
  }

  public int getInvolvedTransformationMessages() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getInvolvedTransformationMessages(swigCPtr, this);
  }

  public int getPlateNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getPlateNumber(swigCPtr, this);
  }

  /**
   * The JNI result is an int that swigToEnum turns into a RtcmDatumCalculationTypeProxy constant.
   * How an unlisted value is treated is left to swigToEnum.
   */
  public RtcmDatumCalculationTypeProxy getComputationIndicator() {
    return RtcmDatumCalculationTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getComputationIndicator(swigCPtr, this));
  }

  /**
   * Uses the same int-to-enum conversion as getComputationIndicator, with
   * RtcmHeightIndicationTypeProxy.
   */
  public RtcmHeightIndicationTypeProxy getHeightIndicator() {
    return RtcmHeightIndicationTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getHeightIndicator(swigCPtr, this));
  }

  public double getValidAreaLatOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLatOrigin(swigCPtr, this);
  }

  public double getValidAreaLongOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLongOrigin(swigCPtr, this);
  }

  public double getValidAreaLatExtents() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLatExtents(swigCPtr, this);
  }

  public double getValidAreaLongExtents() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getValidAreaLongExtents(swigCPtr, this);
  }

  /**
   * DX through SF are each read with a separate JNI call, and nothing is cached on the Java side.
   * Reading all seven means seven calls.
   */
  public double getDX() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getDX(swigCPtr, this);
  }

  public double getDY() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getDY(swigCPtr, this);
  }

  public double getDZ() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getDZ(swigCPtr, this);
  }

  public double getRX() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getRX(swigCPtr, this);
  }

  public double getRY() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getRY(swigCPtr, this);
  }

  public double getRZ() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getRZ(swigCPtr, this);
  }

  public double getSF() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSF(swigCPtr, this);
  }

  public double getMoloBadekasX() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMoloBadekasX(swigCPtr, this);
  }

  public double getMoloBadekasY() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMoloBadekasY(swigCPtr, this);
  }

  public double getMoloBadekasZ() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getMoloBadekasZ(swigCPtr, this);
  }

  public double getSourceSemiMajorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceSemiMajorAxis(swigCPtr, this);
  }

  public double getSourceSemiMinorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getSourceSemiMinorAxis(swigCPtr, this);
  }

  public double getTargetSemiMajorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetSemiMajorAxis(swigCPtr, this);
  }

  public double getTargetSemiMinorAxis() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getTargetSemiMinorAxis(swigCPtr, this);
  }

  /**
   * The two quality indicators come back as raw ints with no enum mapping, unlike the computation
   * and height indicators.
   */
  public int getHorz7PQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getHorz7PQualityIndicator(swigCPtr, this);
  }

  public int getVert7PQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmParametersProxy_getVert7PQualityIndicator(swigCPtr, this);
  }
}
