/*
 * Wraps a native tilt-changed event that carries a LevelTiltProxy. Events come either from a tilt
 * value or as a copy of another event, and both public constructors give this wrapper ownership of
 * the new native object. delete() frees that object once, with finalize() as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TiltChangedEventProxy
{
  private long swigCPtr;

  protected boolean swigCMemOwn;

  protected TiltChangedEventProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TiltChangedEventProxy obj)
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
        WelvavexSsiTotalStationJNI.delete_TiltChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof TiltChangedEventProxy))
      equal = ((TiltChangedEventProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public TiltChangedEventProxy(LevelTiltProxy tilt) {
    // The native constructor takes both the tilt's raw pointer and the Java tilt object.
    // getCPtr-style helpers map a null wrapper to pointer 0.
    this(WelvavexSsiTotalStationJNI.new_TiltChangedEventProxy__SWIG_0(LevelTiltProxy.getCPtr(tilt), tilt), true);
  }

  public LevelTiltProxy getTilt()
  {
    // Unlike TargetChangedEventProxy.getTarget, the result is built with true as its ownership
    // flag. Each call returns a separate Java wrapper, so each one needs its own delete() or
    // finalization.
    return new LevelTiltProxy(WelvavexSsiTotalStationJNI.TiltChangedEventProxy_getTilt(this.swigCPtr, this), true);
  }

  public TiltChangedEventProxy(TiltChangedEventProxy other) {
    // A null other reaches the native copy constructor as pointer 0, because getCPtr returns 0 for
    // null.
    this(WelvavexSsiTotalStationJNI.new_TiltChangedEventProxy__SWIG_1(getCPtr(other), other), true);
  }
}
