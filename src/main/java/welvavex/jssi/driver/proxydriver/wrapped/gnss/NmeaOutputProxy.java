/*
 * Wraps a handle to an object built from a string and reads its output back as a string through
 * the JNI bridge class. The public constructor makes an owning wrapper, whose handle delete or
 * finalize releases.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class NmeaOutputProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected NmeaOutputProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(NmeaOutputProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the release call so a second delete or finalize cannot free the
   * same handle again; afterwards the handle is 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_NmeaOutputProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof NmeaOutputProxy) && ((NmeaOutputProxy)obj).swigCPtr == swigCPtr;
  }

  /**
   * The cast keeps only the low 32 bits of the handle, so distinct handles can share a hash, while
   * wrappers that are equal always agree.
   */
  public int hashCode() {
    return (int)swigCPtr;
  }

  public NmeaOutputProxy(String data) {
    this(WelvavexSsiGnssJNI.new_NmeaOutputProxy(data), true);
  }

  public String getOutput() {
    return WelvavexSsiGnssJNI.NmeaOutputProxy_getOutput(swigCPtr, this);
  }

}
