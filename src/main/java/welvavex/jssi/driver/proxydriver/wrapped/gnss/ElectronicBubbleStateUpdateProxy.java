/*
 * Wraps a native update object that carries an electronic bubble state, read through
 * WelvavexSsiGnssJNI and decoded by ElectronicBubbleStateProxy.swigToEnum. The wrapper takes an
 * existing pointer and frees it once, on delete() or finalization, only while it owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ElectronicBubbleStateUpdateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ElectronicBubbleStateUpdateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ElectronicBubbleStateUpdateProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ElectronicBubbleStateUpdateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ElectronicBubbleStateUpdateProxy) && ((ElectronicBubbleStateUpdateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ElectronicBubbleStateProxy getElectronicBubbleState() {
    // Native ints 0 to 2 map to EBS_Ok, EBS_NeedsCalibration and EBS_CalibrationExpired; any other
    // value throws IllegalArgumentException.
    return ElectronicBubbleStateProxy.swigToEnum(WelvavexSsiGnssJNI.ElectronicBubbleStateUpdateProxy_getElectronicBubbleState(swigCPtr, this));
  }
}
