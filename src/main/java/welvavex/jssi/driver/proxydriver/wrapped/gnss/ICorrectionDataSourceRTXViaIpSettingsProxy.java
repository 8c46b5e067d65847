/*
 * Wraps native RTX over IP settings for selecting a data stream, an ITRF epoch and a tectonic
 * plate. For stream and epoch, a list method returns the supported values as an owning vector, and
 * a getter and setter read and write the current choice as enum constants. getTectonicPlates takes
 * coordinates and returns an owning vector of plate information for them.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceRTXViaIpSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ICorrectionDataSourceRTXViaIpSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceRTXViaIpSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceRTXViaIpSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceRTXViaIpSettingsProxy) && ((ICorrectionDataSourceRTXViaIpSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public RTXDataStreamVector listSupportedRTXDataStreams() {
    // The vector is constructed as owner, so its delete or finalization releases the native list.
    return new RTXDataStreamVector(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_listSupportedRTXDataStreams(swigCPtr, this), true);
  }

  public RTXDataStreamProxy getStream() {
    // The native int is turned back into a constant by swigToEnum.
    return RTXDataStreamProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_getStream(swigCPtr, this));
  }

  public void setStream(RTXDataStreamProxy stream) {
    // A null stream throws NullPointerException here, before any native call, because swigValue is
    // read first.
    WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_setStream(swigCPtr, this, stream.swigValue());
  }

  public ITRF2008EpochVector listSupportedITRFEpochs() {
    return new ITRF2008EpochVector(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_listSupportedITRFEpochs(swigCPtr, this), true);
  }

  public ITRF2008EpochProxy getEpoch() {
    return ITRF2008EpochProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_getEpoch(swigCPtr, this));
  }

  public void setEpoch(ITRF2008EpochProxy epoch) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_setEpoch(swigCPtr, this, epoch.swigValue());
  }

  public TectonicPlateProxy getTectonicPlate() {
    return TectonicPlateProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_getTectonicPlate(swigCPtr, this));
  }

  public void setTectonicPlate(TectonicPlateProxy plate) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_setTectonicPlate(swigCPtr, this, plate.swigValue());
  }

  public TectonicPlateInfoVector getTectonicPlates(CoordinatesProxy coordinates) {
    // Null coordinates pass as address 0; the Java object is passed too, so it is not finalized
    // during the call.
    return new TectonicPlateInfoVector(WelvavexSsiGnssJNI.ICorrectionDataSourceRTXViaIpSettingsProxy_getTectonicPlates(swigCPtr, this, CoordinatesProxy.getCPtr(coordinates), coordinates), true);
  }
}
