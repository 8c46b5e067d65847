/*
 * Optional interface of a device handle for link-quality checks. Callers obtain it from a generic
 * ISsiInterfaceProxy through the static accessor, register ILinkQualityListenerProxy callbacks,
 * then start a check for a given duration. Every instance method forwards this handle's native
 * address, plus the listener's address where there is one, to JNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiCommunicationQualityBetaProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiCommunicationQualityBetaProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiCommunicationQualityBetaProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_ISsiCommunicationQualityBetaProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiCommunicationQualityBetaProxy) {
      return ((ISsiCommunicationQualityBetaProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void addLinkQualityListener(ILinkQualityListenerProxy listener) {
    // Passes the listener's native address together with the Java object; a null listener becomes
    // address zero through getCPtr.
    WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_addLinkQualityListener(swigCPtr, this, ILinkQualityListenerProxy.getCPtr(listener), listener);
  }

  public void removeLinkQualityListener(ILinkQualityListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_removeLinkQualityListener(swigCPtr, this, ILinkQualityListenerProxy.getCPtr(listener), listener);
  }

  /**
   * The duration is passed through unchanged; its unit is not fixed anywhere in Java code.
   */
  public void checkCommunicationQuality(double duration) {
    WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_checkCommunicationQuality(swigCPtr, this, duration);
  }

  public static ISsiCommunicationQualityBetaProxy getSsiCommunicationQualityBeta(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiCommunicationQualityBetaProxy_getSsiCommunicationQualityBeta(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    // Zero from native code becomes null, so callers must null-check the result before use; a
    // non-null handle does not own the native object.
    return (cPtr == 0) ? null : new ISsiCommunicationQualityBetaProxy(cPtr, false);
  }
}
