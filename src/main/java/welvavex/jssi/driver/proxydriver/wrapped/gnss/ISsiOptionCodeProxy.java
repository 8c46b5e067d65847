/*
 * Wraps a native option-code interface so Java callers can install an option code string on it,
 * with each call forwarding the held native pointer and this object to the JNI bridge class.
 * Instances come from getSsiOptionCode, which asks the native side for this interface on an
 * existing interface object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiOptionCodeProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiOptionCodeProxy(long cPtr, boolean cMemoryOwn) {
    // The base class gets the pointer as converted by the upcast call, while this class keeps the
    // pointer it was given, so each level calls native code with the address its own type expects.
    super(WelvavexSsiGnssJNI.ISsiOptionCodeProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiOptionCodeProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISsiOptionCodeProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiOptionCodeProxy) && ((ISsiOptionCodeProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void installOptionCode(String optionCode) {
    WelvavexSsiGnssJNI.ISsiOptionCodeProxy_installOptionCode(swigCPtr, this, optionCode);
  }

  public static ISsiOptionCodeProxy getSsiOptionCode(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiOptionCodeProxy_getSsiOptionCode(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // A zero native pointer becomes null; any other pointer is wrapped without ownership, so
    // delete on the result never frees the native interface.
    return (cPtr == 0) ? null : new ISsiOptionCodeProxy(cPtr, false);
  }
}
