/*
 * Sensor property whose value is a long read from the native object. ISensorPropertyProxy returns
 * it, without ownership, for the long-valued properties.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ILongSensorProperty extends ISensorPropertyProxy {
  private long swigCPtr;

  public ILongSensorProperty(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ILongSensorProperty_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ILongSensorProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ILongSensorProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Because swigCMemOwn was cleared above, ISensorPropertyProxy.delete() only zeroes its own
    // pointer and does not free the object a second time.
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ILongSensorProperty) && ((ILongSensorProperty) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long getValue() {
    return WelvavexSsiCommonJNI.ILongSensorProperty_getValue(swigCPtr, this);
  }

}
