/*
 * Callback object whose selectMountPointList takes a mount point list and returns a chosen String.
 * The public constructor creates a native counterpart, owns it, and connects it back to this Java
 * object so that native code can call Java overrides. Ownership can later be handed to the native
 * side or taken back. delete frees the native object only while this handle owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IMountPointRequestCallbackProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IMountPointRequestCallbackProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMountPointRequestCallbackProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IMountPointRequestCallbackProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    // Ownership is cleared first, so delete zeroes the address without freeing the native object.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // The Java flag controls only what delete does; the native call passes the same ownership
    // change to the native side.
    WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IMountPointRequestCallbackProxy) && ((IMountPointRequestCallbackProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public String selectMountPointList(MountPointListProxy mountPoints) {
    return WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_selectMountPointList(swigCPtr, this, MountPointListProxy.getCPtr(mountPoints), mountPoints);
  }

  public IMountPointRequestCallbackProxy() {
    // this(...) must run first, so that swigCPtr and swigCMemOwn are set before the connect call
    // reads them.
    this(WelvavexSsiGnssJNI.new_IMountPointRequestCallbackProxy(), true);
    WelvavexSsiGnssJNI.IMountPointRequestCallbackProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
