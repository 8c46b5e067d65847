/*
 * Holds a native turn-to settings object built from one parameter and a feature list; apart from
 * construction and release, it exposes nothing to Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TurnToSettingsProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_TurnToSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TurnToSettingsProxy) {
      return ((TurnToSettingsProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TurnToSettingsProxy(ITurnToParameterProxy parameter, TurnToFeatureVector features) {
    // Null arguments reach native code as pointer 0 through getCPtr. The new object is owned, so
    // delete or finalize frees it, while this call leaves the ownership flags of parameter and
    // features untouched.
    this(WelvavexSsiTotalStationJNI.new_TurnToSettingsProxy(ITurnToParameterProxy.getCPtr(parameter), parameter, TurnToFeatureVector.getCPtr(features), features), true);
  }
}
