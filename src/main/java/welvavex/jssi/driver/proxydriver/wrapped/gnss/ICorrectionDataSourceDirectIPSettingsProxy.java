/*
 * Wraps a native direct IP settings object and forwards the server address and port to native
 * getters and setters, keyed by the stored address. The port crosses as a Java int. Instances from
 * ICorrectionDataSourceProxy are created without ownership, so delete only clears the address and
 * never frees the native object in that case.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceDirectIPSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICorrectionDataSourceDirectIPSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceDirectIPSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceDirectIPSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Two wrappers are equal exactly when they point at the same native object, even if they were
    // created separately.
    return (obj instanceof ICorrectionDataSourceDirectIPSettingsProxy) && ((ICorrectionDataSourceDirectIPSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getServerAddress() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceDirectIPSettingsProxy_getServerAddress(swigCPtr, this);
  }

  public void setServerAddress(String serverAddress) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceDirectIPSettingsProxy_setServerAddress(swigCPtr, this, serverAddress);
  }

  public int getServerPort() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceDirectIPSettingsProxy_getServerPort(swigCPtr, this);
  }

  public void setServerPort(int serverPort) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceDirectIPSettingsProxy_setServerPort(swigCPtr, this, serverPort);
  }
}
