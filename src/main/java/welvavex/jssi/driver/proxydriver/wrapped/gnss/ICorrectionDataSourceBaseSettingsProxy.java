/*
 * Wraps a native base station settings object. Reads and writes of its name, code, station index,
 * antenna height and coordinates go to native calls, while the data format can only be read here.
 * Every accessor passes the stored address together with this object. After delete the address is
 * 0, and the wrapper no longer refers to a native object.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceBaseSettingsProxy {
  /**
   * Native address of the settings object, or 0 once delete has run.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the native object; wrappers handed out by
   * ICorrectionDataSourceProxy are built with false.
   */
  protected boolean swigCMemOwn;

  protected ICorrectionDataSourceBaseSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceBaseSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, so delete called explicitly and from finalize at the same time cannot both see a
   * nonzero pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceBaseSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceBaseSettingsProxy) && ((ICorrectionDataSourceBaseSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Takes the low 32 bits of the address, so wrappers that are equal by address always hash
    // alike.
    return (int) swigCPtr;
  }

  public String getName() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getName(swigCPtr, this);
  }

  public void setName(String name) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setName(swigCPtr, this, name);
  }

  public String getCode() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getCode(swigCPtr, this);
  }

  public void setCode(String code) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setCode(swigCPtr, this, code);
  }

  public short getStationIndex() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getStationIndex(swigCPtr, this);
  }

  public void setStationIndex(short stationIndex) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setStationIndex(swigCPtr, this, stationIndex);
  }

  public double getAntennaHeight() {
    return WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getAntennaHeight(swigCPtr, this);
  }

  public void setAntennaHeight(double antennaHeight) {
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setAntennaHeight(swigCPtr, this, antennaHeight);
  }

  public CoordinatesProxy getCoordinates() {
    // The returned CoordinatesProxy is built as owner, so deleting or finalizing it releases that
    // native result.
    return new CoordinatesProxy(WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getCoordinates(swigCPtr, this), true);
  }

  public void setCoordinates(CoordinatesProxy coordinates) {
    // Null coordinates reach native code as address 0 through getCPtr, alongside the null object.
    WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_setCoordinates(swigCPtr, this, CoordinatesProxy.getCPtr(coordinates), coordinates);
  }

  public CorrectionDataFormatProxy getDataFormat() {
    // The native int is turned back into a constant by swigToEnum.
    return CorrectionDataFormatProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceBaseSettingsProxy_getDataFormat(swigCPtr, this));
  }
}
