/*
 * Java handle on a native, mutable pairing of an antenna height with the method used to measure
 * it. The method crosses JNI as the constant's int code from swigValue() and comes back through
 * MeasurementMethodProxy.swigToEnum. The public constructor owns the native object it creates, and
 * delete releases it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class AntennaHeightConfigurationProxy 
{
  private long swigCPtr;
  
  protected boolean swigCMemOwn;

  protected AntennaHeightConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AntennaHeightConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_AntennaHeightConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof AntennaHeightConfigurationProxy)
      equal = (((AntennaHeightConfigurationProxy) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * A null measurementMethod throws NullPointerException at swigValue() before any native object
   * is created.
   */
  public AntennaHeightConfigurationProxy(double antennaHeight, MeasurementMethodProxy measurementMethod) {
    this(WelvavexSsiGnssJNI.new_AntennaHeightConfigurationProxy(antennaHeight, measurementMethod.swigValue()), true);
  }

  public double getAntennaHeight() {
    return WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_getAntennaHeight(swigCPtr, this);
  }

  public void setAntennaHeight(double antennaHeight) {
    WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_setAntennaHeight(swigCPtr, this, antennaHeight);
  }

  /**
   * Throws IllegalArgumentException if the native side returns a code that no
   * MeasurementMethodProxy constant carries.
   */
  public MeasurementMethodProxy getMeasurementMethod() {
    return MeasurementMethodProxy.swigToEnum(WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_getMeasurementMethod(swigCPtr,
	      this));
  }

  /**
   * Same null rule as the constructor: a null method fails before the native setter runs.
   */
  public void setMeasurementMethod(MeasurementMethodProxy measurementMethod) {
    WelvavexSsiGnssJNI.AntennaHeightConfigurationProxy_setMeasurementMethod(swigCPtr, this, measurementMethod.swigValue());
  }
}
