package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;
import welvavex.jssi.driver.proxydriver.wrapped.IStreamingStateChangedListenerProxy;

public class ISsiTiltedMeasurementProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiTiltedMeasurementProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiTiltedMeasurementProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISsiTiltedMeasurementProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiTiltedMeasurementProxy) && ((ISsiTiltedMeasurementProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void startPositioning(double antennaHeight) {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_startPositioning(swigCPtr, this, antennaHeight);
  }

  public void stopPositioning() {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_stopPositioning(swigCPtr, this);
  }

  public TiltSensorCalibrationStateProxy getTiltSensorCalibrationState() {
    return TiltSensorCalibrationStateProxy.swigToEnum(WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_getTiltSensorCalibrationState(swigCPtr, this));
  }

  public void addPositionListener(IPositionListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_addPositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(listener), listener);
  }

  public void removePositionListener(IPositionListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_removePositionListener(swigCPtr, this, IPositionListenerProxy.getCPtr(listener), listener);
  }

  public void addStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_addStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeStreamingStateChangedListener(IStreamingStateChangedListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_removeStreamingStateChangedListener(swigCPtr, this, IStreamingStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiTiltedMeasurementProxy getSsiTiltedMeasurement(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiTiltedMeasurementProxy_getSsiTiltedMeasurement(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    return (cPtr == 0) ? null : new ISsiTiltedMeasurementProxy(cPtr, false);
  }
}
