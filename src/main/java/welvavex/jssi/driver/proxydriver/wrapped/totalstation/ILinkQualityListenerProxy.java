/*
 * Java side of a native link-quality listener. The public constructor creates a native object and
 * connects it to this Java object, so native link-quality events are routed to linkQuality.
 * Ownership can be moved between Java and native code with swigReleaseOwnership and
 * swigTakeOwnership, and swigDirectorDisconnect detaches without freeing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ILinkQualityListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILinkQualityListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILinkQualityListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ILinkQualityListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing the flag first makes delete only zero the pointer, which leaves the native object to
   * whoever owns it now.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiTotalStationJNI.ILinkQualityListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.ILinkQualityListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof ILinkQualityListenerProxy) {
      return ((ILinkQualityListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void linkQuality(LinkQualityEventProxy event) {
    WelvavexSsiTotalStationJNI.ILinkQualityListenerProxy_linkQuality(swigCPtr, this, LinkQualityEventProxy.getCPtr(event), event);
  }

  public ILinkQualityListenerProxy() {
    // The native object must exist and swigCPtr must be set before director_connect, which
    // receives this object, its address and its ownership flag.
    this(WelvavexSsiTotalStationJNI.new_ILinkQualityListenerProxy(), true);
    WelvavexSsiTotalStationJNI.ILinkQualityListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
