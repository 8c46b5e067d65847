/*
 * Wraps a native message listener, held as a raw address in a long, and forwards each
 * onMessageReceived call through WelvavexSsiCommonJNI with that address and this wrapper. The
 * address stays usable until delete runs, and finalize also runs it; after that the address is
 * zero, and any later call passes zero to the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IMessageReceivedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IMessageReceivedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IMessageReceivedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this wrapper owns it. The ownership flag is cleared first,
   * so a second call or a later finalize cannot free it twice. The address is zeroed either way.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IMessageReceivedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IMessageReceivedListenerProxy) && ((IMessageReceivedListenerProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public void onMessageReceived(byte[] data) {
    WelvavexSsiCommonJNI.IMessageReceivedListenerProxy_onMessageReceived__SWIG_0(swigCPtr, this, data);
  }

  /**
   * The size is passed along with the array, and nothing on the Java side checks it against
   * data.length.
   */
  public void onMessageReceived(byte[] data, long size) {
    WelvavexSsiCommonJNI.IMessageReceivedListenerProxy_onMessageReceived__SWIG_1(swigCPtr, this, data, size);
  }

}
