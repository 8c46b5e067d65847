/*
 * Wraps a native log duration parameter that can only be written: setDuration passes an int to
 * native code, and there is no getter.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogDurationParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogDurationParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogDurationParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogDurationParameterProxy(swigCPtr);
      }
      // Zeroed even when the wrapper is not the owner, so later setDuration calls carry address 0.
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogDurationParameterProxy) && ((ILogDurationParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setDuration(int duration) {
    // The int goes over unchecked; no unit or range is enforced in Java.
    WelvavexSsiGnssJNI.ILogDurationParameterProxy_setDuration(swigCPtr, this, duration);
  }
}
