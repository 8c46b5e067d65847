/*
 * Wraps a native settings object for an NTRIP correction source with a VRS position, and forwards
 * each getter, setter and registration through WelvavexSsiGnssJNI with the held native address.
 * The address and an ownership flag come from the constructor. delete frees the native object only
 * when this proxy owns it, then zeroes the address, and finalize calls delete as well.
 * ICorrectionDataSourceProxy creates these proxies without ownership, so a proxy obtained there
 * never frees the native settings.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy {
  /**
   * Native address of the settings object; it becomes 0 after delete, and later calls then forward
   * 0.
   */
  private long swigCPtr;
  /**
   * When false, delete only forgets the address and leaves the native object alive.
   */
  protected boolean swigCMemOwn;

  protected ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy obj) {
    // A null proxy maps to address 0 so it can still be handed to native calls.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so an explicit delete and finalize cannot both free the object. The flag is
   * cleared before the native delete and the address zeroed after it, so any second call does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is by native address alone, so two proxies over the same object are equal whatever
    // their ownership flags.
    return (obj instanceof ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy) && ((ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits of the address, which stays consistent with equals.
    return (int) swigCPtr;
  }

  public String getServerAddress() {
    // The proxy goes along with its address, which keeps it reachable, and so not finalized, while
    // the native call runs.
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getServerAddress(swigCPtr, this);
  }

  public void setServerAddress(String serverAddress) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setServerAddress(swigCPtr, this, serverAddress);
  }

  public int getServerPort() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getServerPort(swigCPtr, this);
  }

  public void setServerPort(int serverPort) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setServerPort(swigCPtr, this, serverPort);
  }

  public String getUser() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getUser(swigCPtr, this);
  }

  public void setUser(String user) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setUser(swigCPtr, this, user);
  }

  public String getPassword() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getPassword(swigCPtr, this);
  }

  public void setPassword(String password) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setPassword(swigCPtr, this, password);
  }

  public String getMountPoint() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getMountPoint(swigCPtr, this);
  }

  public void setMountPoint(String mountPoint) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setMountPoint(swigCPtr, this, mountPoint);
  }

  public CoordinatesProxy getCoordinates() {
    // The returned coordinates proxy owns its native object and frees it when it is deleted or
    // finalized.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_getCoordinates(swigCPtr, this), true);
  }

  public void setCoordinates(CoordinatesProxy coordinates) {
    // A null coordinates argument reaches the native side as address 0.
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setCoordinates(swigCPtr, this, CoordinatesProxy.getCPtr(coordinates), coordinates);
  }

  public void setMountPointRequestCallback(IMountPointRequestCallbackProxy callback) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_setMountPointRequestCallback(swigCPtr, this, IMountPointRequestCallbackProxy.getCPtr(callback), callback);
  }

  public void removeMountPointRequestCallback() {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_removeMountPointRequestCallback(swigCPtr, this);
  }

  public void addConnectionStateListener(IRTKConnectionStatusListenerProxy listener) {
    // The listener is passed both as a native address and as the Java object, in the same way for
    // adding and for removing.
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_addConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(listener), listener);
  }

  public void removeConnectionStateListener(IRTKConnectionStatusListenerProxy listener) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPWithVRSPositionSettingsProxy_removeConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(listener), listener);
  }
}
