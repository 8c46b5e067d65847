/*
 * Wraps a native correction data source and offers static lookups that return one of eleven typed
 * settings views of a given source. Each lookup hands the source's native address to
 * WelvavexSsiGnssJNI and returns null when the native side answers 0. Otherwise it wraps the
 * answer in a new proxy that does not own the native object. The source proxy has the usual
 * lifecycle: delete, also run from finalize, frees the native object only when owned and then
 * leaves the address at 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceProxy {
  /**
   * Native address of the source; it is 0 after delete.
   */
  private long swigCPtr;
  /**
   * Decides whether delete frees the native object; it is cleared before freeing so the free
   * happens only once.
   */
  protected boolean swigCMemOwn;

  protected ICorrectionDataSourceProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceProxy obj) {
    // Null maps to 0, so the static lookups accept a null source and pass 0 on.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent. After the first call the address is 0, so later calls, including
   * the one from finalize, skip the body.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Proxies compare equal when they wrap the same native address, whatever their ownership.
    return (obj instanceof ICorrectionDataSourceProxy) && ((ICorrectionDataSourceProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Keeps the low 32 bits of the address; for example, 0x1_0000_0010 hashes to 16.
    return (int) swigCPtr;
  }

  public static ICorrectionDataSourceAdvancedProxy getCorrectionDataSourceAdvanced(ICorrectionDataSourceProxy source) {
    // The source's own address and the proxy itself are both passed, so the source stays reachable
    // during the call.
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceAdvanced(ICorrectionDataSourceProxy.getCPtr(source), source);
    // An answer of 0 means there is no view of this kind. A found view is wrapped with ownership
    // false, so deleting or finalizing it only forgets the address.
    return (cPtr == 0) ? null : new ICorrectionDataSourceAdvancedProxy(cPtr, false);
  }

  public static ICorrectionDataSourceBaseSettingsProxy getCorrectionDataSourceBaseSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceBaseSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    return (cPtr == 0) ? null : new ICorrectionDataSourceBaseSettingsProxy(cPtr, false);
  }

  public static ICorrectionDataSourceDirectIPSettingsProxy getCorrectionDataSourceDirectIPSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceDirectIPSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    return (cPtr == 0) ? null : new ICorrectionDataSourceDirectIPSettingsProxy(cPtr, false);
  }

  public static ICorrectionDataSourceGSMInternalSettingsProxy getCorrectionDataSourceGSMInternalSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceGSMInternalSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    return (cPtr == 0) ? null : new ICorrectionDataSourceGSMInternalSettingsProxy(cPtr, false);
  }

  public static ICorrectionDataSourceNTRIPSettingsProxy getCorrectionDataSourceNTRIPSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    return (cPtr == 0) ? null : new ICorrectionDataSourceNTRIPSettingsProxy(cPtr, false);
  }

  public static ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy getCorrectionDataSourceNTRIPWithVRSPositionSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceNTRIPWithVRSPositionSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    // The settings proxy built here writes straight through to the native NTRIP-with-VRS settings
    // of this source.
    return (cPtr == 0) ? null : new ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(cPtr, false);
  }

  public static ICorrectionDataSourceRTXViaIpSettingsProxy getCorrectionDataSourceRTXViaIpSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRTXViaIpSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    return (cPtr == 0) ? null : new ICorrectionDataSourceRTXViaIpSettingsProxy(cPtr, false);
  }

  public static ICorrectionDataSourceRTXViaSatelliteSettingsProxy getCorrectionDataSourceRTXViaSatelliteSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRTXViaSatelliteSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    return (cPtr == 0) ? null : new ICorrectionDataSourceRTXViaSatelliteSettingsProxy(cPtr, false);
  }

  public static ICorrectionDataSourceRadioBaseSettingsProxy getCorrectionDataSourceRadioBaseSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRadioBaseSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    return (cPtr == 0) ? null : new ICorrectionDataSourceRadioBaseSettingsProxy(cPtr, false);
  }

  public static ICorrectionDataSourceRadioRoverSettingsProxy getCorrectionDataSourceRadioRoverSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceRadioRoverSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    return (cPtr == 0) ? null : new ICorrectionDataSourceRadioRoverSettingsProxy(cPtr, false);
  }

  public static ICorrectionDataSourceSBASSettingsProxy getCorrectionDataSourceSBASSettings(ICorrectionDataSourceProxy source) {
    long cPtr = WelvavexSsiGnssJNI.ICorrectionDataSourceProxy_getCorrectionDataSourceSBASSettings(ICorrectionDataSourceProxy.getCPtr(source), source);
    // Each lookup builds a new proxy, so two calls give distinct Java objects that still compare
    // equal by address.
    return (cPtr == 0) ? null : new ICorrectionDataSourceSBASSettingsProxy(cPtr, false);
  }
}
