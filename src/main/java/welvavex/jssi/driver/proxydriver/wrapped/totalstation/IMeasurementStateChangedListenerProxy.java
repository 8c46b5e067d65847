/*
 * Java side of a native measurement-state-changed listener. The public constructor creates a
 * native listener owned by this object and connects it back to Java, so native events can reach
 * measurementStateChanged. swigReleaseOwnership and swigTakeOwnership keep the ownership flags on
 * both sides in step: each sets the Java flag and then tells native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementStateChangedListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IMeasurementStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeasurementStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    // After release, delete and finalize no longer free the native listener, so the side that took
    // it over is responsible for it.
    WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    if (obj instanceof IMeasurementStateChangedListenerProxy) {
      return ((IMeasurementStateChangedListenerProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void measurementStateChanged(MeasurementStateChangedEventProxy event) {
    // Calling this directly forwards the event's native address to the native method.
    WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_measurementStateChanged(swigCPtr, this, MeasurementStateChangedEventProxy.getCPtr(event), event);
  }

  public IMeasurementStateChangedListenerProxy() {
    this(WelvavexSsiTotalStationJNI.new_IMeasurementStateChangedListenerProxy(), true);
    WelvavexSsiTotalStationJNI.IMeasurementStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
