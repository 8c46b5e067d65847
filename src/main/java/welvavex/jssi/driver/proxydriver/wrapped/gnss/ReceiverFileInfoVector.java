/*
 * Java handle on a native list of receiver file entries. The public constructor creates an empty
 * owned list, add passes an entry's address together with the entry object, and get wraps an
 * element's address in a new ReceiverFileInfoProxy. Each get call yields a fresh wrapper, but
 * wrappers holding the same address are equal because equals compares addresses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileInfoVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ReceiverFileInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ReceiverFileInfoVector obj) {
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
        WelvavexSsiGnssJNI.delete_ReceiverFileInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReceiverFileInfoVector) && ((ReceiverFileInfoVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ReceiverFileInfoVector() {
    this(WelvavexSsiGnssJNI.new_ReceiverFileInfoVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.ReceiverFileInfoVector_size(swigCPtr, this);
  }

  public ReceiverFileInfoProxy get(int index) {
    // The wrapper is created non-owning, so deleting it never frees the element.
    return new ReceiverFileInfoProxy(WelvavexSsiGnssJNI.ReceiverFileInfoVector_get(swigCPtr, this, index), false);
  }

  public void add(ReceiverFileInfoProxy item) {
    WelvavexSsiGnssJNI.ReceiverFileInfoVector_add(swigCPtr, this, ReceiverFileInfoProxy.getCPtr(item), item);
  }
}
