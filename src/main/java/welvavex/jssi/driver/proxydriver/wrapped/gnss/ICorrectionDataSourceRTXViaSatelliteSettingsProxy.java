/*
 * Wraps native RTX via satellite settings, covering the same ITRF epoch and tectonic plate choices
 * as the IP variant but without stream selection. Enum values cross the native boundary as ints,
 * converted with swigToEnum and swigValue. The list and plate information methods return owning
 * vectors that the caller should delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceRTXViaSatelliteSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICorrectionDataSourceRTXViaSatelliteSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceRTXViaSatelliteSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRTXViaSatelliteSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceRTXViaSatelliteSettingsProxy) && ((ICorrectionDataSourceRTXViaSatelliteSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ITRF2008EpochVector listSupportedITRFEpochs() {
    // Each call builds a new owning vector; the caller can release it with delete or leave it to
    // finalization.
    return new ITRF2008EpochVector(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaSatelliteSettingsProxy_listSupportedITRFEpochs(swigCPtr, this), true);
  }

  public ITRF2008EpochProxy getEpoch() {
    return ITRF2008EpochProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaSatelliteSettingsProxy_getEpoch(swigCPtr, this));
  }

  public void setEpoch(ITRF2008EpochProxy epoch) {
    // swigValue is read before the call, so passing null fails with NullPointerException and
    // changes nothing on the native side.
    WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaSatelliteSettingsProxy_setEpoch(swigCPtr, this, epoch.swigValue());
  }

  public TectonicPlateProxy getTectonicPlate() {
    return TectonicPlateProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaSatelliteSettingsProxy_getTectonicPlate(swigCPtr, this));
  }

  public void setTectonicPlate(TectonicPlateProxy plate) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaSatelliteSettingsProxy_setTectonicPlate(swigCPtr, this, plate.swigValue());
  }

  public TectonicPlateInfoVector getTectonicPlates(CoordinatesProxy coordinates) {
    // Coordinates are passed both by address and as the Java object; the result is a new owning
    // TectonicPlateInfoVector.
    return new TectonicPlateInfoVector(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaSatelliteSettingsProxy_getTectonicPlates(swigCPtr, this, CoordinatesProxy.getCPtr(coordinates), coordinates), true);
  }
}
