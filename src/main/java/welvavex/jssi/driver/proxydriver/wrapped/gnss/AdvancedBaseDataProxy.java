/*
 * Java handle on a native record holding a code string and an antenna id, both fixed at
 * construction and read back through JNI getters. The public constructors, including the copy
 * constructor, own the native object they create. The protected constructor wraps an existing
 * pointer, with ownership chosen by the caller.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AdvancedBaseDataProxy 
{
  private long swigCPtr;
  
  protected boolean swigCMemOwn;

  protected AdvancedBaseDataProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AdvancedBaseDataProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Drops ownership before the native delete and zeroes the pointer, so a second call or the
   * finalizer does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_AdvancedBaseDataProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof AdvancedBaseDataProxy)
      equal = (((AdvancedBaseDataProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public AdvancedBaseDataProxy(String code, int antennaId) {
    this(WelvavexSsiGnssJNI.new_AdvancedBaseDataProxy__SWIG_0(code, antennaId), true);
  }

  public AdvancedBaseDataProxy(AdvancedBaseDataProxy source) {
    this(WelvavexSsiGnssJNI.new_AdvancedBaseDataProxy__SWIG_1(AdvancedBaseDataProxy.getCPtr(source), source), true);
  }

  public String getCode() {
    return WelvavexSsiGnssJNI.AdvancedBaseDataProxy_getCode(swigCPtr, this);
  }

  public int getAntennaId() {
    return WelvavexSsiGnssJNI.AdvancedBaseDataProxy_getAntennaId(swigCPtr, this);
  }
}
