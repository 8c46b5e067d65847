/*
 * Wraps a native number-of-channels property in a Java handle that holds a raw pointer and an
 * ownership flag. Instances come from getNumberOfChannelsProperty, which narrows a generic sensor
 * property to this type. getValue then reads the count through JNI, and delete, which finalize
 * also runs, drops the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISensorPropertyProxy;

public class INumberOfChannelsPropertyProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected INumberOfChannelsPropertyProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INumberOfChannelsPropertyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the pointer is zeroed after it, so a second
   * call or a later finalize does nothing instead of freeing twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INumberOfChannelsPropertyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof INumberOfChannelsPropertyProxy) && ((INumberOfChannelsPropertyProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getValue() {
    return WelvavexSsiGnssJNI.INumberOfChannelsPropertyProxy_getValue(swigCPtr, this);
  }

  /**
   * A zero native pointer becomes null; any other result is wrapped without ownership, so delete
   * only forgets it.
   */
  public static INumberOfChannelsPropertyProxy getNumberOfChannelsProperty(ISensorPropertyProxy property) {
    long cPtr = WelvavexSsiGnssJNI.INumberOfChannelsPropertyProxy_getNumberOfChannelsProperty(ISensorPropertyProxy.getCPtr(property), property);
    return (cPtr == 0) ? null : new INumberOfChannelsPropertyProxy(cPtr, false);
  }
}
