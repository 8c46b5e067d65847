/*
 * Java handle to a native vector of strings: size, add and get forward to the native library
 * through the pointer held in swigCPtr. swigCMemOwn decides whether delete, called directly or
 * from finalize, frees the native vector. The public constructor creates a vector that this
 * wrapper owns.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class StringVectorGNSS {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StringVectorGNSS(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVectorGNSS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two callers cannot both free the same pointer. The pointer is cleared
   * even when it is not owned, so later calls pass 0.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_StringVectorGNSS(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof StringVectorGNSS)) {
      return false;
    }
    else if (((StringVectorGNSS)obj).swigCPtr == swigCPtr) {
      return true;
    }
    else {
      return false;
    }
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.StringVectorGNSS_size(swigCPtr, this);
  }

  public void add(String item) {
    WelvavexSsiGnssJNI.StringVectorGNSS_add(swigCPtr, this, item);
  }

  public String get(int index) {
    return WelvavexSsiGnssJNI.StringVectorGNSS_get(swigCPtr, this, index);
  }

  public StringVectorGNSS() {
    this(WelvavexSsiGnssJNI.new_StringVectorGNSS(), true);
  }

}
