/*
 * Java handle on a native vector of antenna types. add stores a constant's int code, and get turns
 * the stored code back through AntennaTypeProxy.swigToEnum, which throws for an unknown code. The
 * no-argument constructor owns the native vector, and equality and hashing follow the native
 * address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AntennaTypeVector
{
  private long swigCPtr;
  
  protected boolean swigCMemOwn;

  protected AntennaTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AntennaTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native delete and the pointer is zeroed afterwards, so the
   * finalizer's later call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_AntennaTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof AntennaTypeVector)
      equal = (((AntennaTypeVector) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.AntennaTypeVector_size(swigCPtr, this);
  }

  public void add(AntennaTypeProxy value) {
    WelvavexSsiGnssJNI.AntennaTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public AntennaTypeProxy get(int index) {
    return AntennaTypeProxy.swigToEnum(WelvavexSsiGnssJNI.AntennaTypeVector_get(swigCPtr, this, index));
  }

  public AntennaTypeVector() {
    this(WelvavexSsiGnssJNI.new_AntennaTypeVector(), true);
  }
}
