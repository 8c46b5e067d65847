/*
 * Wraps a handle to a container of observations. It can be created empty, from an
 * IObservationVector, or from another container, each through its own WelvavexSsiTotalStationJNI
 * call, and all three public constructors take ownership. getObservations returns the stored
 * observations as an IObservationVector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TSObservationContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TSObservationContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TSObservationContainerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TSObservationContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof TSObservationContainerProxy)
      equal = ((TSObservationContainerProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public TSObservationContainerProxy(IObservationVector observations) {
    this(WelvavexSsiTotalStationJNI.new_TSObservationContainerProxy__SWIG_0(IObservationVector.getCPtr(observations), observations), true);
  }

  public TSObservationContainerProxy() {
    this(WelvavexSsiTotalStationJNI.new_TSObservationContainerProxy__SWIG_1(), true);
  }

  /**
   * Each call builds a new IObservationVector wrapper around the returned handle, with its
   * ownership flag set to true.
   */
  public IObservationVector getObservations() {
    return new IObservationVector(WelvavexSsiTotalStationJNI.TSObservationContainerProxy_getObservations(swigCPtr, this), true);
  }

  /**
   * Passes both the other container's handle and the object itself; getCPtr yields 0 when tso is
   * null.
   */
  public TSObservationContainerProxy(TSObservationContainerProxy tso) {
    this(WelvavexSsiTotalStationJNI.new_TSObservationContainerProxy__SWIG_2(TSObservationContainerProxy.getCPtr(tso), tso), true);
  }

}
