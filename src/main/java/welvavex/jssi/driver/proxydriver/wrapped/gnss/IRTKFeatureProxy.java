/*
 * Opaque handle on a native RTK feature with no operations beyond identity, equality by native
 * address and release. Instances come as non-owning elements of IRTKFeatureVector or are passed to
 * its add.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRTKFeatureProxy {
  /**
   * Zero after delete.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IRTKFeatureProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRTKFeatureProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IRTKFeatureProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IRTKFeatureProxy) && ((IRTKFeatureProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
