/*
 * Wraps a native Wi-Fi configuration interface. getSsiWifiConfiguration turns an interface handle
 * into this type. Callers can then query the supported channels, build a configuration with
 * createWifiConfiguration, and apply it with setWifiConfiguration. The stored and current
 * configurations can also be read back. Every IWifiConfigurationProxy this class creates is
 * wrapped with ownership false.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiWifiConfigurationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiWifiConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiWifiConfigurationProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ISsiWifiConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
	boolean	equal = false;
	
	if (obj instanceof ISsiWifiConfigurationProxy) {
      ISsiWifiConfigurationProxy other = (ISsiWifiConfigurationProxy)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
	return equal;
  }

  public int hashCode() {
	return (int)swigCPtr;
  }

  public ChannelVector listSupportedChannels() {
    // The channel vector is owned by the returned wrapper, so its delete() frees the native list.
    return new ChannelVector(WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_listSupportedChannels(swigCPtr, this), true);
  }

  public boolean isChannelSupported(ChannelProxy channel) {
    return WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_isChannelSupported(swigCPtr, this, channel.swigValue());
  }

  public IWifiConfigurationProxy createWifiConfiguration(ChannelProxy channel, String name, String key) {
    // The channel travels as its swigValue() integer, and name and key are passed as Java strings
    // to native code. The result is not owned, so deleting it leaves the native configuration
    // alone.
    return new IWifiConfigurationProxy(WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_createWifiConfiguration(swigCPtr, this, channel.swigValue(), name, key), false);
  }

  public IWifiConfigurationProxy getWifiConfiguration() {    
	  // Wraps whatever pointer the native call returns and does no zero check, unlike the static
	  // lookup below.
	  return new IWifiConfigurationProxy(WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_getWifiConfiguration(swigCPtr, this), false);
  }

  public IWifiConfigurationProxy getCurrentWifiConfiguration() {
    // Kept separate from getWifiConfiguration: it calls a different native entry point and returns
    // its own non-owning wrapper.
    return new IWifiConfigurationProxy(WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_getCurrentWifiConfiguration(swigCPtr, this), false);
  }

  public void setWifiConfiguration(IWifiConfigurationProxy configuration) {
    // Passes both the raw pointer and the Java object. getCPtr turns a null configuration into
    // pointer 0.
    WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_setWifiConfiguration(swigCPtr, this, IWifiConfigurationProxy.getCPtr(configuration), configuration);
  }

  public static ISsiWifiConfigurationProxy getSsiWifiConfiguration(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiWifiConfigurationProxy_getSsiWifiConfiguration(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
	// Zero means the interface has no Wi-Fi configuration part, and the method then returns null.
	return (cPtr == 0L) ? null : new ISsiWifiConfigurationProxy(cPtr, false);
  }

}
