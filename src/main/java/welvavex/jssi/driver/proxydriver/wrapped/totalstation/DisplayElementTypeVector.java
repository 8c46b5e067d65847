/*
 * Wraps a native list of display element types. Each element is added as its integer, and stored
 * integers are converted back to constants on get. The wrapper owns any list it creates and frees
 * it once, through delete or finalization.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class DisplayElementTypeVector {
  protected static long getCPtr(DisplayElementTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_DisplayElementTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public long size() { return WelvavexSsiTotalStationJNI.DisplayElementTypeVector_size(swigCPtr, this); }

  /**
   * A null element throws NullPointerException before reaching native code.
   */
  public void add(DisplayElementTypeProxy element) { WelvavexSsiTotalStationJNI.DisplayElementTypeVector_add(swigCPtr, this, element.swigValue()); }

  /**
   * Since only DET_Text is defined, any stored number other than 0 makes swigToEnum throw
   * IllegalArgumentException.
   */
  public DisplayElementTypeProxy get(int position) { return DisplayElementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.DisplayElementTypeVector_get(swigCPtr, this, position)); }

  public DisplayElementTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_DisplayElementTypeVector(), true);
  }

  public boolean equals(Object other) {
    return (other instanceof DisplayElementTypeVector) && (((DisplayElementTypeVector)other).swigCPtr == this.swigCPtr);
  }

  /**
   * Truncates the native pointer to an int. Equal wrappers share a pointer, so they hash alike.
   */
  public int hashCode() {
    return (int)this.swigCPtr;
  }

  protected DisplayElementTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected boolean swigCMemOwn;
  private long swigCPtr;
}
