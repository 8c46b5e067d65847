/*
 * Wraps a native fast static time parameter with three write-only settings, setTime4SV, setTime5SV
 * and setTime6SV, each of which sends one long to native code; there are no getters.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILogFastStaticTimeParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILogFastStaticTimeParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILogFastStaticTimeParameterProxy obj) {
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
        // Runs only while swigCMemOwn is true, a value the constructor takes from its caller's
        // argument.
        WelvavexSsiGnssJNI.delete_ILogFastStaticTimeParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILogFastStaticTimeParameterProxy) && ((ILogFastStaticTimeParameterProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void setTime4SV(long time) {
    // The long is passed as given; Java checks no unit, no range and no ordering between the three
    // times.
    WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_setTime4SV(swigCPtr, this, time);
  }

  public void setTime5SV(long time) {
    WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_setTime5SV(swigCPtr, this, time);
  }

  public void setTime6SV(long time) {
    WelvavexSsiGnssJNI.ILogFastStaticTimeParameterProxy_setTime6SV(swigCPtr, this, time);
  }
}
