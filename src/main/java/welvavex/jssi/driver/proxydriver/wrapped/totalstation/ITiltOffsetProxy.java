/*
 * Read-only view of a native tilt offset, treated as one kind of instrument error. It reports a
 * trunnion component and a sighting component, each read from native code on every call.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITiltOffsetProxy extends IInstrumentErrorProxy {
  private long swigCPtr;

  protected ITiltOffsetProxy(long cPtr, boolean cMemoryOwn) {
    // Each level stores its own address: the upcast one serves the instrument-error base, and the
    // original serves the getters here.
    super(WelvavexSsiTotalStationJNI.ITiltOffsetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITiltOffsetProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ITiltOffsetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITiltOffsetProxy) {
      return ((ITiltOffsetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits. For example, 0x100000010 and 0x10 hash alike, which is
    // harmless because equal pointers always give equal hashes.
    return (int) swigCPtr;
  }

  public double getTrunnion() {
    return WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getTrunnion(swigCPtr, this);
  }

  public double getSighting() {
    return WelvavexSsiTotalStationJNI.ITiltOffsetProxy_getSighting(swigCPtr, this);
  }
}
