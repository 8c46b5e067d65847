/*
 * Wraps native NTRIP client settings: server address and port, user, password and mount point,
 * each read and written through native calls. It also manages a mount point request callback,
 * which set installs and remove clears without an argument. Any number of connection state and
 * correction data listeners can be attached as well. It extends ICorrectionDataSourceProxy
 * directly rather than the advanced wrapper, so no data format methods are available on it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceNTRIPSettingsProxy extends ICorrectionDataSourceProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceNTRIPSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The parent keeps the upcast address for its own calls; this field keeps the address as
    // given, for the NTRIP calls.
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceNTRIPSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceNTRIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs even when this level owned nothing, so the parent's pointer ends up 0 as well.
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceNTRIPSettingsProxy) && ((ICorrectionDataSourceNTRIPSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getServerAddress() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getServerAddress(swigCPtr, this);
  }

  public void setServerAddress(String serverAddress) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setServerAddress(swigCPtr, this, serverAddress);
  }

  public int getServerPort() {
    // The port is carried as a Java int, and no range check is done on the Java side before the
    // native call.
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getServerPort(swigCPtr, this);
  }

  public void setServerPort(int serverPort) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setServerPort(swigCPtr, this, serverPort);
  }

  public String getUser() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getUser(swigCPtr, this);
  }

  public void setUser(String user) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setUser(swigCPtr, this, user);
  }

  public String getPassword() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getPassword(swigCPtr, this);
  }

  public void setPassword(String password) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setPassword(swigCPtr, this, password);
  }

  public String getMountPoint() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_getMountPoint(swigCPtr, this);
  }

  public void setMountPoint(String mountPoint) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setMountPoint(swigCPtr, this, mountPoint);
  }

  public void setMountPointRequestCallback(IMountPointRequestCallbackProxy callback) {
    // Removal takes no argument, so callers need not keep this callback to undo it; a null
    // callback is passed to native code as address 0.
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_setMountPointRequestCallback(swigCPtr, this, IMountPointRequestCallbackProxy.getCPtr(callback), callback);
  }

  public void removeMountPointRequestCallback() {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_removeMountPointRequestCallback(swigCPtr, this);
  }

  public void addConnectionStateListener(IRTKConnectionStatusListenerProxy listener) {
    // Add and remove each pass both the listener's native address and the Java listener object;
    // keep a reference to the listener to remove it later.
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_addConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(listener), listener);
  }

  public void removeConnectionStateListener(IRTKConnectionStatusListenerProxy listener) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_removeConnectionStateListener(swigCPtr, this, IRTKConnectionStatusListenerProxy.getCPtr(listener), listener);
  }

  public void addCorrectionDataReceivedListener(ICorrectionDataReceivedListenerProxy listener) {
    // Correction data listeners are registered separately from connection state listeners and have
    // their own remove method.
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_addCorrectionDataReceivedListener(swigCPtr, this, ICorrectionDataReceivedListenerProxy.getCPtr(listener), listener);
  }

  public void removeCorrectionDataReceivedListener(ICorrectionDataReceivedListenerProxy listener) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceNTRIPSettingsProxy_removeCorrectionDataReceivedListener(swigCPtr, this, ICorrectionDataReceivedListenerProxy.getCPtr(listener), listener);
  }
}
