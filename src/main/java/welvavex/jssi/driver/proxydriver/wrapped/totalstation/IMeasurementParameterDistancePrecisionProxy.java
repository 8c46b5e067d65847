/*
 * Wraps a native distance-precision measurement parameter whose standard deviation can be read and
 * set, with read-only minimum and maximum limits fetched separately. Instances come from
 * IMeasurementParameterProxy.getMeasurementParameterDistancePrecision without ownership. On such
 * an instance delete frees nothing and only clears the derived and base addresses.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterDistancePrecisionProxy extends IMeasurementParameterProxy {
  private long swigCPtr;

  protected IMeasurementParameterDistancePrecisionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeasurementParameterDistancePrecisionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementParameterDistancePrecisionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IMeasurementParameterDistancePrecisionProxy) {
      return ((IMeasurementParameterDistancePrecisionProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Hashes the derived address, which can differ from the base address that the parent class
    // hashes.
    return (int) swigCPtr;
  }

  public double getStandardDeviation() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviation(swigCPtr, this);
  }

  /**
   * The value goes to native code without any Java-side check against the limits returned by the
   * two getters below.
   */
  public void setStandardDeviation(double standardDeviation) {
    WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_setStandardDeviation(swigCPtr, this, standardDeviation);
  }

  public double getStandardDeviationMinLimit() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMinLimit(swigCPtr, this);
  }

  public double getStandardDeviationMaxLimit() {
    return WelvavexSsiTotalStationJNI.IMeasurementParameterDistancePrecisionProxy_getStandardDeviationMaxLimit(swigCPtr, this);
  }
}
