/*
 * Java handle that writes a start time, as a long, into a native object through
 * WelvavexSsiGnssJNI. Wrappers from ILogParameterProxy.getLogStartTimeParameter are built without
 * ownership, so their delete never frees the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogStartTimeParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogStartTimeParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogStartTimeParameterProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILogStartTimeParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogStartTimeParameterProxy) && ((ILogStartTimeParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setStartTime(long startTime) {
    // No range check or unit conversion is applied here; the long reaches native code unchanged.
    WelvavexSsiGnssJNI.ILogStartTimeParameterProxy_setStartTime(swigCPtr, this, startTime);
  }
}
