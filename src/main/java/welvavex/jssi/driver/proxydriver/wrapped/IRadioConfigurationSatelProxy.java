/*
 * Wraps a native Satel radio configuration under IRadioConfigurationPacificCrestProxy. It adds no
 * operations beyond pointer, ownership and equality handling.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationSatelProxy extends IRadioConfigurationPacificCrestProxy {
  private long swigCPtr;

  public IRadioConfigurationSatelProxy(long cPtr, boolean cMemoryOwn) {
    // The parent gets the pointer converted by the Satel upcast call. This class compares and
    // frees using the unconverted one.
    super(WelvavexSsiCommonJNI.IRadioConfigurationSatelProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationSatelProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationSatelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationSatelProxy) && ((IRadioConfigurationSatelProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
