/*
 * Wraps a native measurement interface. Callers can list or check supported measurement types,
 * then the parameters for a type. They read a parameter object with getMeasurementParameter, and
 * call measure with a MeasurementSettingsProxy to get a TSObservationContainerProxy. cancelMeasure
 * is forwarded as its own call. Measurement-state listeners and getMeasurementState report the
 * native state. Enumerations cross the boundary as integers.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiMeasurementProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiMeasurementProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // The base class gets the upcast address, while this field keeps the address used for
    // measurement calls.
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiMeasurementProxy instance)
  {
    return (instance == null) ? 0 : instance.swigCPtr;
  }

  protected void finalize()
  {
    this.delete();
  }

  public synchronized void delete()
  {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        // Clearing ownership before the native delete keeps repeated delete calls from freeing
        // twice.
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiMeasurementProxy(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    // Two wrappers of one native object are equal; the hash is the address's low 32 bits.
    return ((o instanceof ISsiMeasurementProxy)) && (((ISsiMeasurementProxy)o).swigCPtr == this.swigCPtr);
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public void addMeasurementStateChangedListener(IMeasurementStateChangedListenerProxy listener) {
    // The listener goes as its address plus its Java reference; a null listener becomes address 0.
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_addMeasurementStateChangedListener(this.swigCPtr, this, IMeasurementStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeMeasurementStateChangedListener(IMeasurementStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_removeMeasurementStateChangedListener(this.swigCPtr, this, IMeasurementStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public MeasurementStateProxy getMeasurementState() {
    // swigToEnum turns the native integer into a MeasurementStateProxy constant.
    return MeasurementStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getMeasurementState(this.swigCPtr, this));
  }

  public MeasurementTypeVector listSupportedMeasurementTypes() {
    return new MeasurementTypeVector(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementTypes(this.swigCPtr, this), true);
  }

  public boolean isMeasurementTypeSupported(MeasurementTypeProxy measurementType) {
    return WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_isMeasurementTypeSupported(this.swigCPtr, this, measurementType.swigValue());
  }

  public IMeasurementParameterVector listSupportedMeasurementParameters(MeasurementTypeProxy measurementType) {
    // The parameter list depends on measurementType and is returned in an owning vector.
    return new IMeasurementParameterVector(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_listSupportedMeasurementParameters(this.swigCPtr, this, measurementType.swigValue()), true);
  }

  public boolean isMeasurementParameterSupported(MeasurementTypeProxy measurementType, MeasurementParameterTypeProxy parameterType) {
    // Both enums are converted with swigValue, so neither may be null.
    return WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_isMeasurementParameterSupported(this.swigCPtr, this, measurementType.swigValue(), parameterType.swigValue());
  }

  public IMeasurementParameterProxy getMeasurementParameter(MeasurementParameterTypeProxy parameter) {
    // The parameter wrapper does not own its native object.
    return new IMeasurementParameterProxy(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getMeasurementParameter(this.swigCPtr, this, parameter.swigValue()), false);
  }

  public TSObservationContainerProxy measure(MeasurementSettingsProxy settings) {
    // The settings go as address and reference, and a null settings object gives address 0. The
    // returned container owns its native result.
    return new TSObservationContainerProxy(WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_measure(this.swigCPtr, this, MeasurementSettingsProxy.getCPtr(settings), settings), true);
  }

  public void cancelMeasure() {
    WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_cancelMeasure(this.swigCPtr, this);
  }

  public static ISsiMeasurementProxy getSsiMeasurement(ISsiInterfaceProxy iface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiMeasurementProxy_getSsiMeasurement(ISsiInterfaceProxy.getCPtr(iface), iface);
    // Null when the lookup gives address zero; otherwise the wrapper does not own the object.
    return cPtr == 0 ? null : new ISsiMeasurementProxy(cPtr, false);
  }
}
