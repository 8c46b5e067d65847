/*
 * Wraps a generic GNSS observation handle and offers typed views of it. getObservationType reports
 * its kind as a GNSSObservationTypeProxy constant. Each static getter passes an observation's
 * handle to its own WelvavexSsiGnssJNI function and wraps a non-zero result in the matching proxy
 * class with ownership false. A zero result becomes null, so every view must be null-checked. This
 * wrapper releases its own object on delete only if it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IGNSSObservationProxy {
  /**
   * Handle of the wrapped observation. The static getters read it through getCPtr, so a deleted
   * wrapper passes 0.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IGNSSObservationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGNSSObservationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The views returned by the static getters hold their own handles and are not affected when this
   * method zeroes this wrapper's handle.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IGNSSObservationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    // Equality is by handle only, so two wrappers of one observation are equal whatever their
    // ownership.
    return (obj instanceof IGNSSObservationProxy) && ((IGNSSObservationProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    // Uses the low 32 bits of the handle, which keeps it consistent with equals.
    return (int) swigCPtr;
  }

  /**
   * The JNI layer returns an int that swigToEnum maps to a GNSSObservationTypeProxy constant.
   */
  public GNSSObservationTypeProxy getObservationType() {
    return GNSSObservationTypeProxy.swigToEnum(WelvavexSsiGnssJNI.IGNSSObservationProxy_getObservationType(swigCPtr, this));
  }

  /**
   * Static rather than instance: a null observation is accepted and sent as handle 0, and what
   * comes back is decided by the JNI layer.
   */
  public static ICoordinateObservationProxy getCoordinateObservation(IGNSSObservationProxy observation) {
    // Both the handle and the Java object are passed, as in every JNI call in this class.
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getCoordinateObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    // A zero result means no view is available. A non-zero handle gets a fresh wrapper on each
    // call, with ownership false so the view's delete never releases the object.
    return (cPtr == 0) ? null : new ICoordinateObservationProxy(cPtr, false);
  }

  public static ICorrectionAgeObservationProxy getCorrectionAgeObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getCorrectionAgeObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new ICorrectionAgeObservationProxy(cPtr, false);
  }

  /**
   * The view exposes HDOP, VDOP and PDOP only. For TDOP and GDOP use
   * getExtendedDilutionOfPrecisionObservation, whose result is a separate, non-interchangeable
   * type.
   */
  public static IDilutionOfPrecisionObservationProxy getDilutionOfPrecisionObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getDilutionOfPrecisionObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IDilutionOfPrecisionObservationProxy(cPtr, false);
  }

  /**
   * The epoch view offers one int through getEpoch.
   */
  public static IEpochObservationProxy getEpochObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getEpochObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IEpochObservationProxy(cPtr, false);
  }

  /**
   * Returns IExtendedDilutionOfPrecisionObservationProxy, which adds TDOP and GDOP to the three
   * DOP values. Being a different class, it never equals the view from
   * getDilutionOfPrecisionObservation.
   */
  public static IExtendedDilutionOfPrecisionObservationProxy getExtendedDilutionOfPrecisionObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getExtendedDilutionOfPrecisionObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IExtendedDilutionOfPrecisionObservationProxy(cPtr, false);
  }

  /**
   * The tilt view provides pitch, roll and yaw as doubles.
   */
  public static IGNSSTiltObservationProxy getGNSSTiltObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGNSSTiltObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IGNSSTiltObservationProxy(cPtr, false);
  }

  public static IGPSTimeObservationProxy getGPSTimeObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGPSTimeObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IGPSTimeObservationProxy(cPtr, false);
  }

  public static IGeoidUndulationObservationProxy getGeoidUndulationObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGeoidUndulationObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IGeoidUndulationObservationProxy(cPtr, false);
  }

  public static IGroundCoordinateObservationProxy getGroundCoordinateObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGroundCoordinateObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IGroundCoordinateObservationProxy(cPtr, false);
  }

  public static IGroundPrecisionObservationProxy getGroundPrecisionObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getGroundPrecisionObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IGroundPrecisionObservationProxy(cPtr, false);
  }

  /**
   * Follows the same pattern as the other views: null on a zero handle, otherwise a non-owning
   * wrapper built fresh for each call.
   */
  public static IHDSolutionTypeObservationProxy getHDSolutionTypeObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getHDSolutionTypeObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IHDSolutionTypeObservationProxy(cPtr, false);
  }

  public static IITRFObservationProxy getITRFObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getITRFObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IITRFObservationProxy(cPtr, false);
  }

  public static IMagneticDisturbanceObservationProxy getMagneticDisturbanceObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getMagneticDisturbanceObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IMagneticDisturbanceObservationProxy(cPtr, false);
  }

  public static IPrecisionObservationProxy getPrecisionObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getPrecisionObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IPrecisionObservationProxy(cPtr, false);
  }

  public static IRMSObservationProxy getRMSObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRMSObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IRMSObservationProxy(cPtr, false);
  }

  public static IRTKStatusObservationProxy getRTKStatusObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getRTKStatusObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IRTKStatusObservationProxy(cPtr, false);
  }

  public static IReferenceSystemObservationProxy getReferenceSystemObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getReferenceSystemObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IReferenceSystemObservationProxy(cPtr, false);
  }

  public static ISatellitesObservationProxy getSatellitesObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getSatellitesObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new ISatellitesObservationProxy(cPtr, false);
  }

  public static ISolutionTypeObservationProxy getSolutionTypeObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getSolutionTypeObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new ISolutionTypeObservationProxy(cPtr, false);
  }

  public static ITiltPrecisionObservationProxy getTiltPrecisionObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getTiltPrecisionObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new ITiltPrecisionObservationProxy(cPtr, false);
  }

  /**
   * The final view works like all the others: a JNI call with the observation's handle, null on 0,
   * otherwise a non-owning IVelocityObservationProxy.
   */
  public static IVelocityObservationProxy getVelocityObservation(IGNSSObservationProxy observation) {
    long cPtr = WelvavexSsiGnssJNI.IGNSSObservationProxy_getVelocityObservation(IGNSSObservationProxy.getCPtr(observation), observation);
    return (cPtr == 0) ? null : new IVelocityObservationProxy(cPtr, false);
  }
}
