/*
 * Java view of a native list of positioning parameters. The public constructor allocates an empty,
 * Java-owned native list. size, get and add all go through JNI on that same pointer, and elements
 * read back are non-owning handles.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPositioningParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositioningParameterVector obj) {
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
        WelvavexSsiGnssJNI.delete_IPositioningParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IPositioningParameterVector) && ((IPositioningParameterVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public IPositioningParameterVector() {
    this(WelvavexSsiGnssJNI.new_IPositioningParameterVector(), true);
  }

  /**
   * Returns long while get takes an int index, so a loop bounded by size() must cast its counter
   * to int before calling get.
   */
  public long size() {
    return WelvavexSsiGnssJNI.IPositioningParameterVector_size(swigCPtr, this);
  }

  public IPositioningParameterProxy get(int index) {
    long cPtr = WelvavexSsiGnssJNI.IPositioningParameterVector_get(swigCPtr, this, index);
    return (cPtr == 0) ? null : new IPositioningParameterProxy(cPtr, false);
  }

  /**
   * The item's native pointer is passed, or 0 for null via getCPtr; the Java item's own ownership
   * flag is left unchanged.
   */
  public void add(IPositioningParameterProxy item) {
    WelvavexSsiGnssJNI.IPositioningParameterVector_add(swigCPtr, this, IPositioningParameterProxy.getCPtr(item), item);
  }
}
