/*
 * Java handle on a native byte listener: onByteReceived forwards each value to it, and delete or
 * finalize frees the native object once when this wrapper owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IByteReceivedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IByteReceivedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IByteReceivedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IByteReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Two wrappers are equal only when they hold the same native pointer, whatever their ownership.
   */
  public boolean equals(Object obj) {
    if (obj instanceof IByteReceivedListenerProxy)
      return ((IByteReceivedListenerProxy) obj).swigCPtr == swigCPtr;
    return false;
  }

  public int hashCode() {
     return (int) swigCPtr;
  }

  /**
   * The value travels as a short and is passed to the native call unchanged.
   */
  public void onByteReceived(short aByte) {
    WelvavexSsiCommonJNI.IByteReceivedListenerProxy_onByteReceived(swigCPtr, this, aByte);
  }

}
