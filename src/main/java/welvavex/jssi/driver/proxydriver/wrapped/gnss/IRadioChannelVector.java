/*
 * Java view of a native list of radio channels. The public constructor allocates an empty,
 * Java-owned list, and size reports its length. get wraps an element as a non-owning
 * IRadioChannelProxy, and add passes an element's native pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioChannelVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRadioChannelVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioChannelVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * For a list made with the public constructor, this frees the native list once. Handles already
   * obtained from get keep their own pointers, which this does not reset.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IRadioChannelVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IRadioChannelVector) && ((IRadioChannelVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IRadioChannelVector() {
    this(WelvavexSsiGnssJNI.new_IRadioChannelVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.IRadioChannelVector_size(swigCPtr, this);
  }

  public IRadioChannelProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.IRadioChannelVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IRadioChannelProxy(cPtr, false);
  }

  public void add(IRadioChannelProxy item) {
    WelvavexSsiGnssJNI.IRadioChannelVector_add(swigCPtr, this, IRadioChannelProxy.getCPtr(item), item);
  }
}
