/*
 * Wraps a handle to a list of ports that are stored as int codes. add sends a constant's code
 * through the JNI bridge class, and get converts the returned code back with
 * NmeaDevicePortProxy.swigToEnum. A wrapper made by the public constructor owns its handle, and
 * delete or finalize releases it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class NmeaDevicePortVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected NmeaDevicePortVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NmeaDevicePortVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before releasing so the memory is freed at most once, then zeroes the handle
   * whether or not it was owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_NmeaDevicePortVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof NmeaDevicePortVector) && ((NmeaDevicePortVector)obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.NmeaDevicePortVector_size(swigCPtr, this);
  }

  /**
   * A null value throws NullPointerException on value.swigValue(), before any bridge call is made.
   */
  public void add(NmeaDevicePortProxy value) {
    WelvavexSsiGnssJNI.NmeaDevicePortVector_add(swigCPtr, this, value.swigValue());
  }

  /**
   * If the stored code matches no constant, swigToEnum throws IllegalArgumentException.
   */
  public NmeaDevicePortProxy get(int index) {
    return NmeaDevicePortProxy.swigToEnum(WelvavexSsiGnssJNI.NmeaDevicePortVector_get(swigCPtr, this, index));
  }

  public NmeaDevicePortVector() {
    this(WelvavexSsiGnssJNI.new_NmeaDevicePortVector(), true);
  }

}
