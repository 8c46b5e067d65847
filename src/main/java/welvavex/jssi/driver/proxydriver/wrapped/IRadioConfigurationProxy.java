/*
 * Wraps a native radio configuration's channel, network id and radio mode and forwards each call
 * through WelvavexSsiCommonJNI with this wrapper's address. It stands on its own, outside the
 * IRadioConfigurationBetaProxy family. Channel and network id each come with native getters for
 * their lowest and highest values. The mode returns as a number that RadioModeProxy.swigToEnum
 * maps to an enum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IRadioConfigurationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IRadioConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IRadioConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only while owned, clearing the flag first so a later finalize does not
   * free it again.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IRadioConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IRadioConfigurationProxy) && ((IRadioConfigurationProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Nothing here checks _channel against GetChannelMin or GetChannelMax; the value goes straight
   * to the native side.
   */
  public void SetChannel(int _channel) {
    WelvavexSsiCommonJNI.IRadioConfigurationProxy_SetChannel(swigCPtr, this, _channel);
  }

  public int GetChannel() {
    return WelvavexSsiCommonJNI.IRadioConfigurationProxy_GetChannel(swigCPtr, this);
  }

  /**
   * The bounds are read from the native side on each call, not cached in Java.
   */
  public int GetChannelMin() {
    return WelvavexSsiCommonJNI.IRadioConfigurationProxy_GetChannelMin(swigCPtr, this);
  }

  public int GetChannelMax() {
    return WelvavexSsiCommonJNI.IRadioConfigurationProxy_GetChannelMax(swigCPtr, this);
  }

  /**
   * Like SetChannel, this is not checked against GetNetworkIdMin or GetNetworkIdMax before
   * forwarding.
   */
  public void SetNetworkId(int _networkId) {
    WelvavexSsiCommonJNI.IRadioConfigurationProxy_SetNetworkId(swigCPtr, this, _networkId);
  }

  public int GetNetworkId() {
    return WelvavexSsiCommonJNI.IRadioConfigurationProxy_GetNetworkId(swigCPtr, this);
  }

  public int GetNetworkIdMin() {
    return WelvavexSsiCommonJNI.IRadioConfigurationProxy_GetNetworkIdMin(swigCPtr, this);
  }

  public int GetNetworkIdMax() {
    return WelvavexSsiCommonJNI.IRadioConfigurationProxy_GetNetworkIdMax(swigCPtr, this);
  }

  public RadioModeProxy GetRadioMode() {
    return RadioModeProxy.swigToEnum(WelvavexSsiCommonJNI.IRadioConfigurationProxy_GetRadioMode(swigCPtr, this));
  }

}
