/*
 * Wraps a list of CameraInformationProxy values reached through a long handle, and passes the
 * handle and this object to static methods of WelvavexSsiVisionJNI for every operation. Elements
 * cross as integer codes: add sends swigValue, and get maps the returned code back through
 * CameraInformationProxy.swigToEnum. The handle stays in use until delete releases it, which
 * happens only if this object owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class CameraInformationVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected CameraInformationVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CameraInformationVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the release call, so a second delete or a later finalize never
      // frees the same handle twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_CameraInformationVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
	public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof CameraInformationVector)
      equal = ((CameraInformationVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiVisionJNI.CameraInformationVector_size(swigCPtr, this);
  }

  public void add(CameraInformationProxy in0) {
    WelvavexSsiVisionJNI.CameraInformationVector_add(swigCPtr, this, in0.swigValue());
  }

  public CameraInformationProxy get(int in0) {
    return CameraInformationProxy.swigToEnum(WelvavexSsiVisionJNI.CameraInformationVector_get(swigCPtr, this, in0));
  }

  public CameraInformationVector() {
    this(WelvavexSsiVisionJNI.new_CameraInformationVector(), true);
  }

}
