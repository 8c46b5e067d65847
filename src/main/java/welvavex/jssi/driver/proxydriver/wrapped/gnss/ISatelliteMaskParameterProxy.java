/*
 * Wraps a native satellite-mask parameter object behind a Java handle and offers static lookups
 * that view the same parameter through narrower per-option wrappers: minimum elevation, and
 * tracking switches per constellation or signal. Each lookup passes the parameter's native pointer
 * to WelvavexSsiGnssJNI. A non-zero result is wrapped in a non-owning proxy, so the returned view
 * never frees native memory, and a zero result becomes null. The lifetime of this handle is
 * governed by delete(), which finalize() also calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ISatelliteMaskParameterProxy {
  /**
   * Native address of the wrapped object, passed straight through to every JNI call; it is zero
   * after delete().
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object; it is cleared before freeing, so a second
   * delete() or the finalizer cannot free the object again.
   */
  protected boolean swigCMemOwn;

  protected ISatelliteMaskParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Null-tolerant accessor: a null wrapper maps to pointer 0, so the static lookups below accept a
   * null parameter without a Java-side exception.
   */
  protected static long getCPtr(ISatelliteMaskParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Acts at most once per pointer. In the owned case it frees the native object, and in every case
   * it zeroes the pointer, so later calls, including the one from the finalizer, do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISatelliteMaskParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Identity is the native address, so two wrappers built separately over the same object are
    // equal, and two deleted wrappers (both 0) are equal too.
    return (obj instanceof ISatelliteMaskParameterProxy) && ((ISatelliteMaskParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, so addresses that differ only in the high half
    // collide; equals() still tells them apart.
    return (int) swigCPtr;
  }

  /**
   * Every lookup below follows the same path: the pointer comes from getCPtr and is sent with the
   * Java reference, and the result is either null for 0 or a wrapper with ownership false.
   */
  public static ISatelliteMaskParameterMinElevationProxy getSatelliteMaskParameterMinElevation(ISatelliteMaskParameterProxy parameter) {
    // Passing parameter alongside its pointer keeps the Java object reachable during the native
    // call, so its finalizer cannot free the object mid-call.
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterMinElevation(ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
    // Ownership false: deleting the returned view only zeroes its own pointer and never frees
    // native memory.
    return (cPtr == 0) ? null : new ISatelliteMaskParameterMinElevationProxy(cPtr, false);
  }

  public static ISatelliteMaskParameterTrackGPSProxy getSatelliteMaskParameterTrackGPS(ISatelliteMaskParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackGPS(ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISatelliteMaskParameterTrackGPSProxy(cPtr, false);
  }

  public static ISatelliteMaskParameterTrackGLONASSProxy getSatelliteMaskParameterTrackGLONASS(ISatelliteMaskParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackGLONASS(ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISatelliteMaskParameterTrackGLONASSProxy(cPtr, false);
  }

  public static ISatelliteMaskParameterTrackGalileoProxy getSatelliteMaskParameterTrackGalileo(ISatelliteMaskParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackGalileo(ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISatelliteMaskParameterTrackGalileoProxy(cPtr, false);
  }

  public static ISatelliteMaskParameterTrackBeiDouProxy getSatelliteMaskParameterTrackBeiDou(ISatelliteMaskParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackBeiDou(ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISatelliteMaskParameterTrackBeiDouProxy(cPtr, false);
  }

  public static ISatelliteMaskParameterTrackQZSSProxy getSatelliteMaskParameterTrackQZSS(ISatelliteMaskParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackQZSS(ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISatelliteMaskParameterTrackQZSSProxy(cPtr, false);
  }

  public static ISatelliteMaskParameterTrackL2CProxy getSatelliteMaskParameterTrackL2C(ISatelliteMaskParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackL2C(ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISatelliteMaskParameterTrackL2CProxy(cPtr, false);
  }

  public static ISatelliteMaskParameterTrackL5Proxy getSatelliteMaskParameterTrackL5(ISatelliteMaskParameterProxy parameter) {
    long cPtr = WelvavexSsiGnssJNI.ISatelliteMaskParameterProxy_getSatelliteMaskParameterTrackL5(ISatelliteMaskParameterProxy.getCPtr(parameter), parameter);
    return (cPtr == 0) ? null : new ISatelliteMaskParameterTrackL5Proxy(cPtr, false);
  }
}
