/*
 * Wraps a long handle to a list that can be built empty, from a StringVectorGNSS, or as a copy of
 * another list, and hands its contents back as a StringVectorGNSS. Every operation goes through
 * static calls on the JNI bridge class. The ownership flag decides whether delete, or finalize
 * through it, releases the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class MountPointListProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected MountPointListProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MountPointListProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees only when this wrapper owns the handle, and clears the flag before the call so a repeat
   * delete or a later finalize cannot free it twice. The handle is zeroed either way, and later
   * calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_MountPointListProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is by handle only, so two deleted wrappers, both holding 0, compare equal.
   */
  public boolean equals(Object obj) {
    return (obj instanceof MountPointListProxy) && ((MountPointListProxy)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public MountPointListProxy(StringVectorGNSS listAsVector) {
    this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_0(StringVectorGNSS.getCPtr(listAsVector), listAsVector), true);
  }

  public MountPointListProxy() {
    this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_1(), true);
  }

  public MountPointListProxy(MountPointListProxy other) {
    this(WelvavexSsiGnssJNI.new_MountPointListProxy__SWIG_2(MountPointListProxy.getCPtr(other), other), true);
  }

  /**
   * Each call builds a fresh StringVectorGNSS wrapper and passes false as its ownership argument.
   */
  public StringVectorGNSS getList() {
    return new StringVectorGNSS(WelvavexSsiGnssJNI.MountPointListProxy_getList(swigCPtr, this), false);
  }

}
