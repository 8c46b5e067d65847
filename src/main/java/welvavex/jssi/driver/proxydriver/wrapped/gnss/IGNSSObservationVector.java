/*
 * Holds a list of GNSS observations behind a handle. The public constructor creates a new list
 * owned by this wrapper, and size, get and add each forward that handle to WelvavexSsiGnssJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGNSSObservationVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IGNSSObservationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGNSSObservationVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGNSSObservationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IGNSSObservationVector) && ((IGNSSObservationVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Ownership true means delete or finalize releases the list.
   */
  public IGNSSObservationVector() {
    this(WelvavexSsiGnssJNI.new_IGNSSObservationVector(), true);
  }

  /**
   * Returns a long, while get takes an int index.
   */
  public long size() {
    return WelvavexSsiGnssJNI.IGNSSObservationVector_size(swigCPtr, this);
  }

  /**
   * Returns a new non-owning IGNSSObservationProxy on each call, or null when the JNI layer yields
   * 0. What an out-of-range index does is decided there.
   */
  public IGNSSObservationProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IGNSSObservationProxy(cPtr, false);
  }

  /**
   * A null item is sent as handle 0 together with the null object.
   */
  public void add(IGNSSObservationProxy item) {
    WelvavexSsiGnssJNI.IGNSSObservationVector_add(swigCPtr, this, IGNSSObservationProxy.getCPtr(item), item);
  }
}
