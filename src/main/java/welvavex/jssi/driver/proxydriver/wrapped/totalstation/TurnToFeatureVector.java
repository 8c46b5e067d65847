/*
 * Builds a native list of ITurnToFeatureProxy entries, the kind TurnToSettingsProxy's constructor
 * takes. It offers only the owning constructor and add, so entries cannot be read back from Java
 * through this class.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TurnToFeatureVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TurnToFeatureVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TurnToFeatureVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before the native free, and the handle is zeroed after it, so a
        // later delete or finalize finds nothing left to free.
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TurnToFeatureVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof TurnToFeatureVector) {
      return ((TurnToFeatureVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void add(ITurnToFeatureProxy element) {
    WelvavexSsiTotalStationJNI.TurnToFeatureVector_add(swigCPtr, this, ITurnToFeatureProxy.getCPtr(element), element);
  }

  /**
   * Objects built this way own the new empty native list, so delete or finalize frees it.
   */
  public TurnToFeatureVector() {
    this(WelvavexSsiTotalStationJNI.new_TurnToFeatureVector(), true);
  }
}
