/*
 * Holds a native radio-configuration interface pointer and offers nothing beyond lifecycle and
 * identity. The subclass keeps the typed pointer while the base keeps the upcast one. delete()
 * frees the object only while it is owned, then lets the base clear its pointer, and equality
 * compares the typed pointers.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiRadioConfigurationProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiRadioConfigurationProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiRadioConfigurationProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiRadioConfigurationProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ISsiRadioConfigurationProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ISsiRadioConfigurationProxy) && ((ISsiRadioConfigurationProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

}
