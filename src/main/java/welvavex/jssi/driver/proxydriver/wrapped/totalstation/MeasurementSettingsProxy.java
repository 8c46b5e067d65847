/*
 * Java handle on native measurement settings, which Java code can create from a measurement type
 * and a parameter vector. The new native object is owned by this wrapper and is freed by delete or
 * finalize. No getters are offered.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class MeasurementSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MeasurementSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MeasurementSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized check-then-clear, so two threads calling delete together still issue at most one
   * native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_MeasurementSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof MeasurementSettingsProxy) {
      return ((MeasurementSettingsProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public MeasurementSettingsProxy(MeasurementTypeProxy type, IMeasurementParameterVector parameters) {
    // type must not be null, since its swigValue is read. A null parameters vector is passed as
    // pointer 0, together with the null object.
    this(WelvavexSsiTotalStationJNI.new_MeasurementSettingsProxy(type.swigValue(), IMeasurementParameterVector.getCPtr(parameters), parameters), true);
  }
}
