/*
 * Wraps a native correction data source that adds data format selection on top of
 * ICorrectionDataSourceProxy. The constructor passes an upcast address to the parent and keeps the
 * original address here. delete releases this level first and then lets the parent clear its own
 * pointer. Callers list the supported formats, then read or set the active one as enum constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ICorrectionDataSourceAdvancedProxy extends ICorrectionDataSourceProxy {
  private long swigCPtr;

  protected ICorrectionDataSourceAdvancedProxy(long cPtr, boolean cMemoryOwn) {
    // The parent stores the upcast address, so each level calls native code with the pointer typed
    // for its own class.
    super(WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICorrectionDataSourceAdvancedProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Clearing the flag before the native delete means a second call, or a later finalize,
      // cannot free the same object twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ICorrectionDataSourceAdvancedProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ICorrectionDataSourceAdvancedProxy) && ((ICorrectionDataSourceAdvancedProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public CorrectionDataFormatVector listSupportedCorrectionDataFormats() {
    // The vector is constructed as owner, so its delete or finalization releases the native list.
    return new CorrectionDataFormatVector(WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_listSupportedCorrectionDataFormats(swigCPtr, this), true);
  }

  public CorrectionDataFormatProxy getDataFormat() {
    return CorrectionDataFormatProxy.swigToEnum(WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_getDataFormat(swigCPtr, this));
  }

  public void setDataFormat(CorrectionDataFormatProxy format) {
    // A null format throws NullPointerException at swigValue, before any native call is made.
    WelvavexSsiGnssJNI.ICorrectionDataSourceAdvancedProxy_setDataFormat(swigCPtr, this, format.swigValue());
  }
}
