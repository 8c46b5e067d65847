/*
 * Read-only wrapper over a native tectonic-plate result reached by pointer, giving the plate as a
 * TectonicPlateProxy constant, an inside flag and a distance. Each value is read through one JNI
 * call that takes the pointer and this. Wrappers handed out by TectonicPlateInfoVector.get don't
 * own the native object, so their delete only zeroes the pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TectonicPlateInfoProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TectonicPlateInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TectonicPlateInfoProxy obj) {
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
        WelvavexSsiGnssJNI.delete_TectonicPlateInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof TectonicPlateInfoProxy) && ((TectonicPlateInfoProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TectonicPlateProxy getTectonicPlate() {
    // A plate code outside 0 to 56 makes swigToEnum throw.
    return TectonicPlateProxy.swigToEnum(WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getTectonicPlate(swigCPtr, this));
  }

  public boolean getInside() {
    return WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getInside(swigCPtr, this);
  }

  public double getDistance() {
    return WelvavexSsiGnssJNI.TectonicPlateInfoProxy_getDistance(swigCPtr, this);
  }
}
