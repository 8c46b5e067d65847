/*
 * Java handle to native survey settings that group a link parameter, a correction data source and
 * a list of RTK features. It can be built empty, copied from another settings object, or built
 * from a link and a source, and each of these creates native settings that the wrapper owns.
 * Getters and setters pass native pointers between the wrappers, and addRTKFeatures appends one
 * feature at a time.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveySettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SurveySettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SurveySettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SurveySettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof SurveySettingsProxy)) {
      return false;
    }
    else if (((SurveySettingsProxy)obj).swigCPtr == swigCPtr) {
      return true;
    }
    else {
      return false;
    }
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public SurveySettingsProxy() {
    this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_0(), true);
  }

  /**
   * A null settings argument sends a zero pointer to the native copy constructor.
   */
  public SurveySettingsProxy(SurveySettingsProxy settings) {
    this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_1(SurveySettingsProxy.getCPtr(settings), settings), true);
  }

  public SurveySettingsProxy(ILinkParameterProxy linkParams, ICorrectionDataSourceProxy corrSource) {
    this(WelvavexSsiGnssJNI.new_SurveySettingsProxy__SWIG_2(ILinkParameterProxy.getCPtr(linkParams), linkParams, ICorrectionDataSourceProxy.getCPtr(corrSource), corrSource), true);
  }

  public ILinkParameterProxy getLinkParameter() {
    long cPtr = WelvavexSsiGnssJNI.SurveySettingsProxy_getLinkParameter(swigCPtr, this);
    // Returned without ownership, as in getCorrectionDataSource, so the caller's delete never
    // frees the native link parameter. A zero pointer yields null.
    return (cPtr == 0) ? null : new ILinkParameterProxy(cPtr, false);
  }

  public ICorrectionDataSourceProxy getCorrectionDataSource() {
    long cPtr = WelvavexSsiGnssJNI.SurveySettingsProxy_getCorrectionDataSource(swigCPtr, this);
    return (cPtr == 0) ? null : new ICorrectionDataSourceProxy(cPtr, false);
  }

  public IRTKFeatureVector getFeatures() {
    // Unlike the other getters, this wraps the result with ownership true, so each call gives a
    // new vector that the caller frees through delete or finalization.
    return new IRTKFeatureVector(WelvavexSsiGnssJNI.SurveySettingsProxy_getFeatures(swigCPtr, this), true);
  }

  public void setLinkParameter(ILinkParameterProxy link) {
    WelvavexSsiGnssJNI.SurveySettingsProxy_setLinkParameter(swigCPtr, this, ILinkParameterProxy.getCPtr(link), link);
  }

  public void setCorrectionDataSource(ICorrectionDataSourceProxy source) {
    WelvavexSsiGnssJNI.SurveySettingsProxy_setCorrectionDataSource(swigCPtr, this, ICorrectionDataSourceProxy.getCPtr(source), source);
  }

  public void addRTKFeatures(IRTKFeatureProxy feature) {
    WelvavexSsiGnssJNI.SurveySettingsProxy_addRTKFeatures(swigCPtr, this, IRTKFeatureProxy.getCPtr(feature), feature);
  }

}
