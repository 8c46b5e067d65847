/*
 * Java handle for a native Wi-Fi configuration with a channel, a name and a key. Each getter reads
 * from native code through JNI on each call. delete() frees the native object only when this
 * handle was created as its owner.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IWifiConfigurationProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IWifiConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IWifiConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees only when owned, then zeroes the pointer, so later calls skip the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IWifiConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
	boolean	equal = false;
	
	if (obj instanceof IWifiConfigurationProxy) {
      IWifiConfigurationProxy other = (IWifiConfigurationProxy)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
	return equal;
  }

  public int hashCode() {
	return (int)swigCPtr;
  }

  public ChannelProxy getChannel() {
    // The native integer is turned back into a ChannelProxy constant by swigToEnum.
    return ChannelProxy.swigToEnum(WelvavexSsiCommonJNI.IWifiConfigurationProxy_getChannel(swigCPtr, this));
  }

  public String getName() {
    return WelvavexSsiCommonJNI.IWifiConfigurationProxy_getName(swigCPtr, this);
  }

  public String getKey() {
    // Returns the key string exactly as native code gives it.
    return WelvavexSsiCommonJNI.IWifiConfigurationProxy_getKey(swigCPtr, this);
  }

}
