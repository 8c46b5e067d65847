/*
 * Holds a list of capture parameter types through a long handle and an ownership flag, and each
 * method forwards the handle to WelvavexSsiVisionJNI. Values go in as CaptureParameterTypeProxy
 * codes and come out through swigToEnum, so reading a code outside 0 to 11 raises
 * IllegalArgumentException. The public constructor obtains a new handle and takes ownership of it,
 * while the protected one wraps an existing handle with whatever ownership the caller states.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class CaptureParameterTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CaptureParameterTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CaptureParameterTypeVector obj) {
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
        WelvavexSsiVisionJNI.delete_CaptureParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CaptureParameterTypeVector)
      equal = ((CaptureParameterTypeVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.CaptureParameterTypeVector_size(swigCPtr, this);
  }

  public void add(CaptureParameterTypeProxy in0) {
    WelvavexSsiVisionJNI.CaptureParameterTypeVector_add(swigCPtr, this, in0.swigValue());
  }

  public CaptureParameterTypeProxy get(int in0) {
    return CaptureParameterTypeProxy.swigToEnum(WelvavexSsiVisionJNI.CaptureParameterTypeVector_get(swigCPtr, this, in0));
  }

  public CaptureParameterTypeVector() {
    this(WelvavexSsiVisionJNI.new_CaptureParameterTypeVector(), true);
  }

}
