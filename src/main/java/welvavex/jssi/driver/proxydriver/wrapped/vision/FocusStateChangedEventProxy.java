/*
 * Wraps a focus state change event behind a long handle and an ownership flag, and creation,
 * reading and release all go through WelvavexSsiVisionJNI. The public constructor passes the
 * state's integer code and owns the result. getState reads the code back and converts it with
 * FocusStateProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class FocusStateChangedEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected FocusStateChangedEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(FocusStateChangedEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_FocusStateChangedEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof FocusStateChangedEventProxy)
      equal = ((FocusStateChangedEventProxy)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    // Narrows the long handle to an int, keeping only its low 32 bits. This stays consistent with
    // equals, which compares handles.
    return (int) swigCPtr;
  }

  public FocusStateChangedEventProxy(FocusStateProxy state) {
    this(WelvavexSsiVisionJNI.new_FocusStateChangedEventProxy(state.swigValue()), true);
  }

  public FocusStateProxy getState() {
    return FocusStateProxy.swigToEnum(WelvavexSsiVisionJNI.FocusStateChangedEventProxy_getState(swigCPtr, this));
  }

}
