/*
 * Holds a handle to a sequence of status-light states that are accessed through
 * WelvavexSsiTotalStationJNI. add stores a state's int code, get turns the code at an index back
 * into a constant, and size reports the count as a long.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightStateVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StatusLightStateVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StatusLightStateVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After delete the handle is 0, and any later size, add or get call passes 0 to
   * WelvavexSsiTotalStationJNI.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_StatusLightStateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof StatusLightStateVector)
      equal = ((StatusLightStateVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.StatusLightStateVector_size(swigCPtr, this);
  }

  public void add(StatusLightStateProxy e1) {
    WelvavexSsiTotalStationJNI.StatusLightStateVector_add(swigCPtr, this, e1.swigValue());
  }

  /**
   * The stored code goes through swigToEnum, which throws IllegalArgumentException if the code
   * matches no constant.
   */
  public StatusLightStateProxy get(int e1) {
    return StatusLightStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.StatusLightStateVector_get(swigCPtr, this, e1));
  }

  public StatusLightStateVector() {
    this(WelvavexSsiTotalStationJNI.new_StatusLightStateVector(), true);
  }

}
