/*
 * Proxies a radio base settings object that is also an advanced correction data source. The
 * constructor hands an upcast address to the parent and keeps the original address for itself, and
 * delete frees the native object at most once before letting the parent clear its own address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceRadioBaseSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceRadioBaseSettingsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceRadioBaseSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceRadioBaseSettingsProxy obj) {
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
        // The flag is cleared first, so super.delete finds it false and only zeroes the parent's
        // address instead of freeing the object again.
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRadioBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceRadioBaseSettingsProxy) && ((ICorrectionDataSourceRadioBaseSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }
}
