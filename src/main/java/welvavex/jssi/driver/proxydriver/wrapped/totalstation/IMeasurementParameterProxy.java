/*
 * Base proxy for a native measurement parameter. It reports the parameter's type as a
 * MeasurementParameterTypeProxy and offers a static helper that returns the distance-precision
 * view of a parameter. Elements handed out by IMeasurementParameterVector.get are of this type and
 * can be narrowed with that helper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IMeasurementParameterProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IMeasurementParameterProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IMeasurementParameterProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means the proxy was already deleted or never set, so repeated calls do
    // nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IMeasurementParameterProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IMeasurementParameterProxy) {
      return ((IMeasurementParameterProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public MeasurementParameterTypeProxy getMeasurementParameterType() {
    return MeasurementParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterType(swigCPtr, this));
  }

  public static IMeasurementParameterDistancePrecisionProxy getMeasurementParameterDistancePrecision(IMeasurementParameterProxy parameter) {
    long cPtr = WelvavexSsiTotalStationJNI.IMeasurementParameterProxy_getMeasurementParameterDistancePrecision(IMeasurementParameterProxy.getCPtr(parameter), parameter);
    // Null when the native side returns address 0. Otherwise it is a non-owning proxy that frees
    // nothing on delete.
    return (cPtr == 0) ? null : new IMeasurementParameterDistancePrecisionProxy(cPtr, false);
  }
}
