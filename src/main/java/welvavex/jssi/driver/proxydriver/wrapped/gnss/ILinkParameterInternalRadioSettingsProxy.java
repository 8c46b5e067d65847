/*
 * Wraps native settings for an internal radio: it gets and sets the channel ID and can scan for
 * channels, returning them as an IRadioChannelVector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ILinkParameterInternalRadioSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ILinkParameterInternalRadioSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ILinkParameterInternalRadioSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ILinkParameterInternalRadioSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ILinkParameterInternalRadioSettingsProxy) && ((ILinkParameterInternalRadioSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getChannelID() {
    // Read from native memory on every call, so a change made through setChannelID shows up at
    // once.
    return WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_getChannelID(swigCPtr, this);
  }

  public void setChannelID(int channelId) {
    WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_setChannelID(swigCPtr, this, channelId);
  }

  public IRadioChannelVector scanForChannels() {
    // Every scan yields a new IRadioChannelVector built with ownership set to true; the native
    // result is never checked for address 0 here.
    return new IRadioChannelVector(WelvavexSsiGnssJNI.ILinkParameterInternalRadioSettingsProxy_scanForChannels(swigCPtr, this), true);
  }
}
