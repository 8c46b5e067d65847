/*
 * Wraps a native target-changed event built from an ITargetProxy. The public constructor gives
 * this wrapper ownership of the new native event, which delete() or finalize() then frees once.
 * getTarget() hands the event's target back as a fresh Java wrapper on each call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetChangedEventProxy {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  protected TargetChangedEventProxy(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TargetChangedEventProxy obj)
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
        WelvavexSsiTotalStationJNI.delete_TargetChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof TargetChangedEventProxy))
      equal = ((TargetChangedEventProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public TargetChangedEventProxy(ITargetProxy target) {
    this(WelvavexSsiTotalStationJNI.new_TargetChangedEventProxy(ITargetProxy.getCPtr(target), target), true);
  }

  public ITargetProxy getTarget()
  {
    // The target wrapper is built with false as its ownership flag, unlike the owning event
    // created by the public constructor. Each call returns a new Java object for the address the
    // native side reports.
    return new ITargetProxy(WelvavexSsiTotalStationJNI.TargetChangedEventProxy_getTarget(this.swigCPtr, this), false);
  }
}
