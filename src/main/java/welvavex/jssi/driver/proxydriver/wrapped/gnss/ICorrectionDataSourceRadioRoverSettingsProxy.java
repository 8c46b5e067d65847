/*
 * Wraps native radio rover settings, adding the base station index to the format methods inherited
 * from ICorrectionDataSourceAdvancedProxy. The index is a Java short, so values above 32767 cannot
 * be expressed on this side. delete frees the object at this level when this wrapper owns it, then
 * defers to the advanced and root wrappers to zero their pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceRadioRoverSettingsProxy extends ICorrectionDataSourceAdvancedProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceRadioRoverSettingsProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast address is computed natively from cPtr before the parent stores it.
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceRadioRoverSettingsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceRadioRoverSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRadioRoverSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceRadioRoverSettingsProxy) && ((ICorrectionDataSourceRadioRoverSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public short getBaseStationIndex() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceRadioRoverSettingsProxy_getBaseStationIndex(swigCPtr, this);
  }

  public void setBaseStationIndex(short baseStationIndex) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceRadioRoverSettingsProxy_setBaseStationIndex(swigCPtr, this, baseStationIndex);
  }
}
