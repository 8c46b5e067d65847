/*
 * Wraps a native tilt-state-changed event that carries one TiltStateProxy value. The state crosses
 * into native code as its int code and comes back through TiltStateProxy.swigToEnum. The public
 * constructor makes this wrapper the owner of the native event, which delete() frees once and
 * finalize() frees if delete() was never called.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TiltStateChangedEventProxy
{
  private long swigCPtr;

  protected boolean swigCMemOwn;

  protected TiltStateChangedEventProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TiltStateChangedEventProxy obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TiltStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof TiltStateChangedEventProxy))
      equal = ((TiltStateChangedEventProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public TiltStateChangedEventProxy(TiltStateProxy state) {
    // A null state throws NullPointerException at swigValue() before any native object is created.
    this(WelvavexSsiTotalStationJNI.new_TiltStateChangedEventProxy(state.swigValue()), true);
  }

  public TiltStateProxy getTiltState()
  {
    // An int from the native side that no TiltStateProxy constant holds makes swigToEnum throw
    // IllegalArgumentException.
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TiltStateChangedEventProxy_getTiltState(this.swigCPtr, this));
  }
}
