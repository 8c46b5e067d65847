/*
 * Holds a native container of GNSS observations through a long pointer, built empty, from an
 * observation vector, or as a copy of another container, each time with ownership so delete or
 * finalize frees it. getObservations hands back the observations as a new vector wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class GNSSObservationContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected static long getCPtr(GNSSObservationContainerProxy obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected GNSSObservationContainerProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;

        WelvavexSsiGnssJNI.delete_GNSSObservationContainerProxy(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof GNSSObservationContainerProxy) && ((GNSSObservationContainerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public GNSSObservationContainerProxy(IGNSSObservationVector otVec) {
    this(WelvavexSsiGnssJNI.new_GNSSObservationContainerProxy__SWIG_0(IGNSSObservationVector.getCPtr(otVec), otVec), true);
  }

  public GNSSObservationContainerProxy() {
    this(WelvavexSsiGnssJNI.new_GNSSObservationContainerProxy__SWIG_1(), true);
  }

  /**
   * The returned wrapper is marked as owner, so its own delete frees the native vector it points
   * at, apart from this container's delete.
   */
  public IGNSSObservationVector getObservations() {
    return new IGNSSObservationVector(WelvavexSsiGnssJNI.GNSSObservationContainerProxy_getObservations(this.swigCPtr, this	), true);
  }

  /**
   * A null val passes pointer 0 to the native copy call.
   */
  public GNSSObservationContainerProxy(GNSSObservationContainerProxy val) {
    this(WelvavexSsiGnssJNI.new_GNSSObservationContainerProxy__SWIG_2(GNSSObservationContainerProxy.getCPtr(val), val), true);
  }

}
