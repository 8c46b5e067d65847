/*
 * Wraps a native list of connection parameters with size, add and indexed get. A list made with
 * the no-argument constructor is owned and freed by this wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IConnectionParameterVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IConnectionParameterVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterVector) && ((IConnectionParameterVector) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    // size returns a long while get takes an int, so positions above Integer.MAX_VALUE cannot be
    // requested from Java.
    return WelvavexSsiCommonJNI.IConnectionParameterVector_size(swigCPtr, this);
  }

  public void add(IConnectionParameterProxy x) {
    WelvavexSsiCommonJNI.IConnectionParameterVector_add(swigCPtr, this, IConnectionParameterProxy.getCPtr(x), x);
  }

  public IConnectionParameterProxy get(int i) {
    long cPtr = WelvavexSsiCommonJNI.IConnectionParameterVector_get(swigCPtr, this, i);
    // Elements come back as plain non-owning IConnectionParameterProxy wrappers; the static
    // getters on that class give the typed settings view.
    return (cPtr == 0) ? null : new IConnectionParameterProxy(cPtr, false);
  }

  public IConnectionParameterVector() {
    this(WelvavexSsiCommonJNI.new_IConnectionParameterVector(), true);
  }

}
