/*
 * Read-only wrapper over a native vector of working modes that returns each element as a
 * WorkingModeProxy through swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class WorkingModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected WorkingModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(WorkingModeVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_WorkingModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof WorkingModeVector) {
      return ((WorkingModeVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.WorkingModeVector_size(swigCPtr, this);
  }

  /**
   * The index is an int while size returns a long, and no bounds check is done on the Java side.
   */
  public WorkingModeProxy get(int index) {
    return WorkingModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.WorkingModeVector_get(swigCPtr, this, index));
  }
}
