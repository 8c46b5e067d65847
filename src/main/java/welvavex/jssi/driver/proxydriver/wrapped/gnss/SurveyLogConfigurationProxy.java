/*
 * Java handle to a native survey log configuration that holds an antenna height configuration.
 * Construction hands the height configuration's native pointer to the native library and owns the
 * result. The getter wraps whatever pointer comes back without ownership, and the setter passes a
 * new pointer down.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyLogConfigurationProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SurveyLogConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Gives 0 for a null wrapper, so passing null to the constructor or setter sends a zero pointer
   * to native code.
   */
  protected static long getCPtr(SurveyLogConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SurveyLogConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof SurveyLogConfigurationProxy)) {
      return false;
    }
    else if (((SurveyLogConfigurationProxy)obj).swigCPtr == swigCPtr) {
      return true;
    }
    else {
      return false;
    }
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public SurveyLogConfigurationProxy(AntennaHeightConfigurationProxy heightConfiguration) {
    this(WelvavexSsiGnssJNI.new_SurveyLogConfigurationProxy(AntennaHeightConfigurationProxy.getCPtr(heightConfiguration), heightConfiguration), true);
  }

  public AntennaHeightConfigurationProxy getAntennaHeightConfiguration() {
    long cPtr = WelvavexSsiGnssJNI.SurveyLogConfigurationProxy_getAntennaHeightConfiguration(swigCPtr, this);
    // Wrapped with ownership false, so deleting or finalizing the returned object never frees the
    // native height configuration. A zero pointer becomes null.
    return (cPtr == 0) ? null : new AntennaHeightConfigurationProxy(cPtr, false);
  }

  public void setAntennaHeightConfiguration(AntennaHeightConfigurationProxy value) {
    WelvavexSsiGnssJNI.SurveyLogConfigurationProxy_setAntennaHeightConfiguration(swigCPtr, this, AntennaHeightConfigurationProxy.getCPtr(value), value);
  }

}
