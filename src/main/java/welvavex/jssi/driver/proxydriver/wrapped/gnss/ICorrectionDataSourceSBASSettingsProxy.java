/*
 * Wraps native SBAS settings as five independent boolean switches, WAAS, EGNOS, MSAS, GAGAN and
 * SDCM. Each has a getter and a setter that call native code directly. Nothing is cached on the
 * Java side, so every get reflects the native state at the time of the call. Instances handed out
 * by ICorrectionDataSourceProxy do not own the native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceSBASSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICorrectionDataSourceSBASSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceSBASSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceSBASSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is by native address, so two wrappers fetched separately for one source's settings
    // compare equal when their addresses match.
    return (obj instanceof ICorrectionDataSourceSBASSettingsProxy) && ((ICorrectionDataSourceSBASSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public boolean getWAAS() {
    // Reads the flag from native code on every call; after delete the stored address is 0.
    return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getWAAS(swigCPtr, this);
  }

  public void setWAAS(boolean enabled) {
    // Each setter passes only its own flag, so enabling several systems takes one call per flag.
    WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setWAAS(swigCPtr, this, enabled);
  }

  public boolean getEGNOS() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getEGNOS(swigCPtr, this);
  }

  public void setEGNOS(boolean enabled) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setEGNOS(swigCPtr, this, enabled);
  }

  public boolean getMSAS() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getMSAS(swigCPtr, this);
  }

  public void setMSAS(boolean enabled) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setMSAS(swigCPtr, this, enabled);
  }

  public boolean getGAGAN() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getGAGAN(swigCPtr, this);
  }

  public void setGAGAN(boolean enabled) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setGAGAN(swigCPtr, this, enabled);
  }

  public boolean getSDCM() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_getSDCM(swigCPtr, this);
  }

  public void setSDCM(boolean enabled) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceSBASSettingsProxy_setSDCM(swigCPtr, this, enabled);
  }
}
