/*
 * Exposes a native RTK survey interface. The list methods form a chain of capability queries:
 * supported link parameter types, then the correction data source types for a chosen link type,
 * then the RTK feature types for a chosen source type. The create methods build the matching link
 * parameter, correction source and feature objects. A survey is started with a settings object,
 * can be cancelled while starting or ended, and its state is read directly or followed through
 * several listener kinds. Instances from getSsiRTKSurvey do not own native memory.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiRTKSurveyProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiRTKSurveyProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiRTKSurveyProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Setting swigCMemOwn to false before the native delete and zeroing the pointer afterwards makes
   * a second call, such as from finalize, do nothing at this level; super.delete is still called
   * each time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ISsiRTKSurveyProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiRTKSurveyProxy) && ((ISsiRTKSurveyProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Only the low 32 bits of the pointer are used. Equal wrappers share a pointer and therefore a
    // hash code, but different pointers may collide.
    return (int) swigCPtr;
  }

  public LinkParameterTypeVector listSupportedLinkParameterTypes() {
    // The returned vector owns its native list and frees it when that vector is deleted or
    // finalized; the same holds for the two list methods below.
    return new LinkParameterTypeVector(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_listSupportedLinkParameterTypes(swigCPtr, this), true);
  }

  public CorrectionDataSourceTypeVector listSupportedCorrectionDataSourceTypes(LinkParameterTypeProxy linkType) {
    // The link type is passed as its integer value; a null linkType throws NullPointerException
    // here, before the native call.
    return new CorrectionDataSourceTypeVector(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_listSupportedCorrectionDataSourceTypes(swigCPtr, this, linkType.swigValue()), true);
  }

  public RTKFeatureTypeVector listSupportedRTKFeatureTypes(CorrectionDataSourceTypeProxy sourceType) {
    // This is the same query one level further down the chain: the source type's integer value
    // selects which RTK feature types are listed.
    return new RTKFeatureTypeVector(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_listSupportedRTKFeatureTypes(swigCPtr, this, sourceType.swigValue()), true);
  }

  public ILinkParameterProxy createLinkParameter(LinkParameterTypeProxy linkType) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_createLinkParameter(swigCPtr, this, linkType.swigValue());
    // Null is returned for a zero native pointer. Otherwise the link parameter wrapper is created
    // without ownership, as are the correction source and feature wrappers below.
    return (cPtr == 0) ? null : new ILinkParameterProxy(cPtr, false);
  }

  public ICorrectionDataSourceProxy createCorrectionDataSource(CorrectionDataSourceTypeProxy sourceType) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_createCorrectionDataSource(swigCPtr, this, sourceType.swigValue());
    return (cPtr == 0) ? null : new ICorrectionDataSourceProxy(cPtr, false);
  }

  public IRTKFeatureProxy createRTKFeature(RTKFeatureTypeProxy featureType) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_createRTKFeature(swigCPtr, this, featureType.swigValue());
    return (cPtr == 0) ? null : new IRTKFeatureProxy(cPtr, false);
  }

  public void startSurvey(SurveySettingsProxy settings) {
    // getCPtr maps a null settings object to 0, so a null is passed on as a zero pointer rather
    // than failing in Java.
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_startSurvey(swigCPtr, this, SurveySettingsProxy.getCPtr(settings), settings);
  }

  public void cancelStartSurvey() {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_cancelStartSurvey(swigCPtr, this);
  }

  public void endSurvey() {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_endSurvey(swigCPtr, this);
  }

  public void disconnectCorrectionSource(LinkParameterTypeProxy linkType) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_disconnectCorrectionSource(swigCPtr, this, linkType.swigValue());
  }

  public SurveyStateProxy getSurveyState() {
    return SurveyStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getSurveyState(swigCPtr, this));
  }

  public void addSurveyStateListener(ISurveyStateListenerProxy listener) {
    // Each add method has a remove counterpart taking the same argument. Listeners are handed over
    // as their native pointer together with the Java object.
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addSurveyStateListener(swigCPtr, this, ISurveyStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeSurveyStateListener(ISurveyStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeSurveyStateListener(swigCPtr, this, ISurveyStateListenerProxy.getCPtr(listener), listener);
  }

  public void addReferenceStationListener(IReferenceStationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addReferenceStationListener(swigCPtr, this, IReferenceStationListenerProxy.getCPtr(listener), listener);
  }

  public void removeReferenceStationListener(IReferenceStationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeReferenceStationListener(swigCPtr, this, IReferenceStationListenerProxy.getCPtr(listener), listener);
  }

  public void addXFillStateListener(IXFillStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addXFillStateListener(swigCPtr, this, IXFillStateListenerProxy.getCPtr(listener), listener);
  }

  public void removeXFillStateListener(IXFillStateListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeXFillStateListener(swigCPtr, this, IXFillStateListenerProxy.getCPtr(listener), listener);
  }

  public void addRTCMOnlineTransformationListener(IRTCMOnlineTransformationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_addRTCMOnlineTransformationListener(swigCPtr, this, IRTCMOnlineTransformationListenerProxy.getCPtr(listener), listener);
  }

  public void removeRTCMOnlineTransformationListener(IRTCMOnlineTransformationListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_removeRTCMOnlineTransformationListener(swigCPtr, this, IRTCMOnlineTransformationListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiRTKSurveyProxy getSsiRTKSurvey(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiRTKSurveyProxy_getSsiRTKSurvey(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiRTKSurveyProxy(cPtr, false);
  }
}
