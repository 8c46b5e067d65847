/*
 * Java handle over native NMEA output settings: a device port and output rates for GGA, GST and
 * GSV. Each getter receives an int from native code and converts it with the enum type's
 * swigToEnum. Each setter sends the enum's swigValue(), so Java enum objects never cross into
 * native code. Pass this handle to INmeaSerialOutputSettingsProxy.getNmeaSerialOutputSettings to
 * get its serial-port view.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class INmeaOutputSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected INmeaOutputSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INmeaOutputSettingsProxy obj) {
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
        WelvavexSsiGnssJNI.delete_INmeaOutputSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof INmeaOutputSettingsProxy) && ((INmeaOutputSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public NmeaDevicePortProxy getDevicePort() {
    return NmeaDevicePortProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getDevicePort(swigCPtr, this));
  }

  public void setDevicePort(NmeaDevicePortProxy port) {
    // A null port throws NullPointerException at port.swigValue() before any native call is made.
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setDevicePort(swigCPtr, this, port.swigValue());
  }

  public OutputRateProxy getGGAOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGGAOutputRate(swigCPtr, this));
  }

  public void setGGAOutputRate(OutputRateProxy rate) {
    // The same null rule applies to rate here and in the GST and GSV setters.
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGGAOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getGSTOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGSTOutputRate(swigCPtr, this));
  }

  public void setGSTOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGSTOutputRate(swigCPtr, this, rate.swigValue());
  }

  public OutputRateProxy getGSVOutputRate() {
    return OutputRateProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_getGSVOutputRate(swigCPtr, this));
  }

  public void setGSVOutputRate(OutputRateProxy rate) {
    WelvavexSsiGnssJNI.INmeaOutputSettingsProxy_setGSVOutputRate(swigCPtr, this, rate.swigValue());
  }
}
