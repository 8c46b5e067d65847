/*
 * Wraps a native receiver-id property. getReceiverIdProperty narrows a generic
 * ISensorPropertyProxy to this type, and getValue reads the id as an int through JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class IReceiverIdPropertyProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IReceiverIdPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IReceiverIdPropertyProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IReceiverIdPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IReceiverIdPropertyProxy) && ((IReceiverIdPropertyProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getValue() {
    return WelvavexSsiGnssJNI.IReceiverIdPropertyProxy_getValue(swigCPtr, this);
  }

  /**
   * Both the property's pointer (0 when null) and the Java object go to JNI. A zero result becomes
   * null, and any other is wrapped without ownership, so delete leaves the native property alone.
   */
  public static IReceiverIdPropertyProxy getReceiverIdProperty(ISensorPropertyProxy property) {
    long cPtr = WelvavexSsiGnssJNI.IReceiverIdPropertyProxy_getReceiverIdProperty(ISensorPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new IReceiverIdPropertyProxy(cPtr, false);
  }
}
