/*
 * Handle for a native TCP communicator that Java can also subclass. The no-argument constructor
 * creates the native object and connects this instance to it. It keeps its own pointer beside the
 * upcast pointer in ICommunicatorProxy, and the ownership methods decide which side frees the
 * object.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ITCPCommunicatorProxy extends ICommunicatorProxy {
  private long swigCPtr;

  public ITCPCommunicatorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ITCPCommunicatorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ITCPCommunicatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before super.delete(), so the parent is not asked to free the same object
   * again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ITCPCommunicatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  protected void swigDirectorDisconnect() {
    // Drops the native link without freeing it, because ownership is cleared first.
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ITCPCommunicatorProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ITCPCommunicatorProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
  
	if (obj instanceof ITCPCommunicatorProxy) {
      ITCPCommunicatorProxy other = (ITCPCommunicatorProxy)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public boolean setTarget(String host, int port) {
    // Sends host and port to the native communicator and returns its boolean result unchanged.
    return WelvavexSsiCommonJNI.ITCPCommunicatorProxy_setTarget(swigCPtr, this, host, port);
  }

  public ITCPCommunicatorProxy() {
    this(WelvavexSsiCommonJNI.new_ITCPCommunicatorProxy(), true);
    // director_connect runs after this(...) has stored the new pointer and set ownership true.
    WelvavexSsiCommonJNI.ITCPCommunicatorProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
