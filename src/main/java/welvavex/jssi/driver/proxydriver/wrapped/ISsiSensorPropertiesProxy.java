/*
 * Wraps a native sensor-properties object in a Java handle. getSsiSensorProperties turns a generic
 * interface handle into this type, and getProperty then fetches single properties by type through
 * JNI. The handle keeps its own native pointer beside the upcast pointer held by the parent.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiSensorPropertiesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiSensorPropertiesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSensorPropertiesProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object only when this handle owns it, and clears the owner flag first so the
   * flag is already false when the inherited delete() runs. Once the pointer is zero, further
   * calls skip the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiSensorPropertiesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
	boolean	equal = false;
	
	if (obj instanceof ISsiSensorPropertiesProxy) {
      ISsiSensorPropertiesProxy other = (ISsiSensorPropertiesProxy)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
	return equal;
  }

  public int hashCode() {
	return (int)swigCPtr;
  }

  public ISensorPropertyProxy getProperty(SensorPropertyTypeProxy type) {
    long cPtr = WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_getProperty(swigCPtr, this, type.swigValue());
	// A zero pointer means there is no property of that type, so the method returns null. A found
	// property is wrapped with ownership false, so deleting the wrapper leaves the native property
	// in place.
	return	(cPtr == 0L) ? null : new ISensorPropertyProxy(cPtr, false);
  }

  public static ISsiSensorPropertiesProxy getSsiSensorProperties(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiSensorPropertiesProxy_getSsiSensorProperties(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
	return (cPtr == 0L) ? null : new ISsiSensorPropertiesProxy(cPtr, false);
  }

}
