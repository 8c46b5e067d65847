/*
 * Wraps a native Transparent FST radio configuration under IRadioConfigurationPacificCrestProxy.
 * Only pointer, ownership and equality handling are defined here.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationTransparentFSTProxy extends IRadioConfigurationPacificCrestProxy {
  private long swigCPtr;

  public IRadioConfigurationTransparentFSTProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IRadioConfigurationTransparentFSTProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationTransparentFSTProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationTransparentFSTProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    // The instanceof check makes a proxy of any other class unequal, even if it holds the same
    // pointer value.
    return (obj instanceof IRadioConfigurationTransparentFSTProxy) && ((IRadioConfigurationTransparentFSTProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
