/*
 * Read-only view of a native driver-information object. Each getter passes the stored pointer to
 * WelvavexSsiCommonJNI and returns the String it gives back. Wrappers from
 * IDriverProxy.getDriverInformation are built without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IDriverInformationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IDriverInformationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IDriverInformationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // The zero check lets delete() run more than once. A later call, or finalize() after an
    // explicit delete, finds 0 and does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IDriverInformationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IDriverInformationProxy) && ((IDriverInformationProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // Only the low 32 bits are kept, so a pointer of 0x100000010 hashes to 16. Equal pointers
    // always give equal hashes.
    return (int) swigCPtr;
  }

  public String getUniqueId() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getUniqueId(swigCPtr, this);
  }

  public String getDisplayName() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getDisplayName(swigCPtr, this);
  }

  public String getVersion() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getVersion(swigCPtr, this);
  }

  public String getCopyright() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getCopyright(swigCPtr, this);
  }

  public String getLicenseName() {
    return WelvavexSsiCommonJNI.IDriverInformationProxy_getLicenseName(swigCPtr, this);
  }

}
