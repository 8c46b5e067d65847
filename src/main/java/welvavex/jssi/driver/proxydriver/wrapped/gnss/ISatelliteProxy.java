/*
 * Read-only view of one satellite held in native memory: identity number, constellation type,
 * azimuth, elevation, enabled and used flags, and four signal-to-noise readings. Each value is
 * fetched live through WelvavexSsiGnssJNI. Wrappers handed out by ISatelliteVector.get do not own
 * their object, while clone() yields an owning copy that delete() or the finalizer frees.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ISatelliteProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISatelliteProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISatelliteProxy) && ((ISatelliteProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Overrides Object.clone without calling super.clone, so no Cloneable check or
   * CloneNotSupportedException is involved; the copy comes from the native side.
   */
  public ISatelliteProxy clone() {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteProxy_clone(swigCPtr, this);
    // Ownership true: this copy is freed by its own delete() or finalizer, unlike the borrowed
    // wrappers from ISatelliteVector.
    return (cPtr == 0) ? null : new ISatelliteProxy(cPtr, true);
  }

  public int getNumber() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getNumber(swigCPtr, this);
  }

  public SatelliteTypeProxy getSatelliteType() {
    // The native call returns an integer code, which SatelliteTypeProxy.swigToEnum maps to the
    // Java constant.
    return SatelliteTypeProxy.swigToEnum(WelvavexSsiGnssJNI.ISatelliteProxy_getSatelliteType(swigCPtr, this));
  }

  public char getSatelliteTypeChar() {
    // The character form is read straight from native code and is not derived from
    // getSatelliteType in Java.
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSatelliteTypeChar(swigCPtr, this);
  }

  public double getAzimuth() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getAzimuth(swigCPtr, this);
  }

  public double getElevation() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getElevation(swigCPtr, this);
  }

  public boolean getEnabled() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getEnabled(swigCPtr, this);
  }

  public boolean getUsed() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getUsed(swigCPtr, this);
  }

  /**
   * All four SNR readers query the native object on each call; no reading is cached.
   */
  public double getSNR1() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR1(swigCPtr, this);
  }

  public double getSNR2() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR2(swigCPtr, this);
  }

  public double getSNR2C() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR2C(swigCPtr, this);
  }

  public double getSNR5() {
    return WelvavexSsiGnssJNI.ISatelliteProxy_getSNR5(swigCPtr, this);
  }
}
