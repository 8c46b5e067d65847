/*
 * Wraps a handle to a sequence of status-light types. The no-argument constructor creates the
 * handle and owns it, and add passes each element's int code. get converts the code stored at an
 * index back with StatusLightTypeProxy.swigToEnum, and delete or finalize releases the handle.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class StatusLightTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StatusLightTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StatusLightTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_StatusLightTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality depends only on the handle, so two wrappers around one handle are equal even if only
   * one owns it. Wrappers that have been deleted all hold 0 and so compare equal to each other.
   */
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof StatusLightTypeVector)
      equal = ((StatusLightTypeVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.StatusLightTypeVector_size(swigCPtr, this);
  }

  public void add(StatusLightTypeProxy e1) {
    WelvavexSsiTotalStationJNI.StatusLightTypeVector_add(swigCPtr, this, e1.swigValue());
  }

  public StatusLightTypeProxy get(int e1) {
    return StatusLightTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.StatusLightTypeVector_get(swigCPtr, this, e1));
  }

  public StatusLightTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_StatusLightTypeVector(), true);
  }

}
