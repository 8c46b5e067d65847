/*
 * Java handle on a native list of display elements, which is sized, appended to and indexed
 * through the JNI class. The public constructor creates the native list and owns it, so delete()
 * or finalize() frees it. The protected constructor wraps an existing pointer with the given
 * ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IDisplayElementVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IDisplayElementVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDisplayElementVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_IDisplayElementVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDisplayElementVector) {
      return ((IDisplayElementVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.IDisplayElementVector_size(swigCPtr, this);
  }

  public void add(IDisplayElementProxy element) {
    WelvavexSsiTotalStationJNI.IDisplayElementVector_add(swigCPtr, this, IDisplayElementProxy.getCPtr(element), element);
  }

  public IDisplayElementProxy get(int index) {
    long cPtr = WelvavexSsiTotalStationJNI.IDisplayElementVector_get(swigCPtr, this, index);
    // Elements come back as non-owning base IDisplayElementProxy wrappers, so deleting one leaves
    // the element in the list. Check getDisplayElementType() before narrowing, for example with
    // IDisplayElementProxy.getDisplayElementText.
    return (cPtr == 0) ? null : new IDisplayElementProxy(cPtr, false);
  }

  public IDisplayElementVector() {
    this(WelvavexSsiTotalStationJNI.new_IDisplayElementVector(), true);
  }

}
