/*
 * Wraps a native object reached through WelvavexSsiGnssJNI and lets Java write a double interval
 * into it. The stored address and the ownership flag decide whether delete frees the native
 * object, whether delete is called directly or by finalize. Instances handed out by
 * ILogParameterProxy.getLogIntervalParameter do not own it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogIntervalParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogIntervalParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogIntervalParameterProxy obj) {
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
        // Cleared before the native free, so any later delete call finds nothing left to free.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ILogIntervalParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogIntervalParameterProxy) && ((ILogIntervalParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setInterval(double interval) {
    WelvavexSsiGnssJNI.ILogIntervalParameterProxy_setInterval(swigCPtr, this, interval);
  }
}
