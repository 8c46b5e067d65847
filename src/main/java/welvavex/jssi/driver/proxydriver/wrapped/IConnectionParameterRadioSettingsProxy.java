/*
 * Wraps native radio connection settings. Channel and network id each have a getter and a setter,
 * plus getters for their minimum and maximum, all forwarded to the native object by address. The
 * minimum and maximum calls let a caller check a value before passing it to setChannel or
 * setNetworkId. The setters forward the value unchanged and do no range check in Java.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

/**
 * This class extends IConnectionParameterProxy directly, not the external settings class, so it
 * has no setCommunicator.
 */
public class IConnectionParameterRadioSettingsProxy extends IConnectionParameterProxy {
  private long swigCPtr;

  public IConnectionParameterRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The base receives the upcast address; this class keeps its own for the radio calls.
    swigCPtr = cPtr;
  }

  public static long getCPtr(IConnectionParameterRadioSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IConnectionParameterRadioSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof IConnectionParameterRadioSettingsProxy) && ((IConnectionParameterRadioSettingsProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getChannel() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannel(swigCPtr, this);
  }

  public void setChannel(int channel) {
    WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_setChannel(swigCPtr, this, channel);
  }

  public int getChannelMinimum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannelMinimum(swigCPtr, this);
  }

  public int getChannelMaximum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getChannelMaximum(swigCPtr, this);
  }

  public int getNetworkId() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkId(swigCPtr, this);
  }

  public void setNetworkId(int networkId) {
    WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_setNetworkId(swigCPtr, this, networkId);
  }

  public int getNetworkIdMinimum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkIdMinimum(swigCPtr, this);
  }

  public int getNetworkIdMaximum() {
    return WelvavexSsiCommonJNI.IConnectionParameterRadioSettingsProxy_getNetworkIdMaximum(swigCPtr, this);
  }

}
