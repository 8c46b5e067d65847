/*
 * Java handle onto a native search parameter that holds a target mode, exchanged with native code
 * as an int and mapped to TargetModeProxy. It follows the shared handle pattern: its own address
 * serves the accessors, the upcast address sits in the base, and the constructor flag decides
 * ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ISearchParameterTargetModeProxy extends ISearchParameterProxy {
  private long swigCPtr;

  protected ISearchParameterTargetModeProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISearchParameterTargetModeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISearchParameterTargetModeProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISearchParameterTargetModeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISearchParameterTargetModeProxy) {
      return ((ISearchParameterTargetModeProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TargetModeProxy getTargetMode() {
    return TargetModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISearchParameterTargetModeProxy_getTargetMode(swigCPtr, this));
  }

  public void setTargetMode(TargetModeProxy mode) {
    // The enum crosses JNI as its swigValue(), so a null mode fails with a NullPointerException
    // before native code is reached.
    WelvavexSsiTotalStationJNI.ISearchParameterTargetModeProxy_setTargetMode(swigCPtr, this, mode.swigValue());
  }
}
