/*
 * Gives Java access to a native instrument-face interface. getSsiFace looks it up on a generic
 * interface, and the other methods pass swigCPtr with each call to WelvavexSsiTotalStationJNI.
 * Faces cross the boundary as integers through swigValue and swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiFaceProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiFaceProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiFaceProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiFaceProxy instance)
  {
    return (instance == null) ? 0 : instance.swigCPtr;
  }

  protected void finalize()
  {
    this.delete();
  }

  public synchronized void delete()
  {
    if (this.swigCPtr != 0) {
      // Clearing the flag first means only the first delete frees the native object; later calls
      // just zero the pointer and call the base delete.
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiFaceProxy(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return ((o instanceof ISsiFaceProxy)) && (((ISsiFaceProxy)o).swigCPtr == this.swigCPtr);
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public InstrumentFaceVector listSupportedInstrumentFaces() {
    // The returned vector owns its native list.
    return new InstrumentFaceVector(WelvavexSsiTotalStationJNI.ISsiFaceProxy_listSupportedInstrumentFaces(this.swigCPtr, this), true);
  }

  public boolean isInstrumentFaceSupported(InstrumentFaceProxy face) {
    // face must not be null, because swigValue is called on it.
    return WelvavexSsiTotalStationJNI.ISsiFaceProxy_isInstrumentFaceSupported(this.swigCPtr, this, face.swigValue());
  }

  public InstrumentFaceProxy getFace() {
    // swigToEnum maps the native integer back to an InstrumentFaceProxy constant.
    return InstrumentFaceProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiFaceProxy_getFace(this.swigCPtr, this));
  }

  public void changeFace() {
    WelvavexSsiTotalStationJNI.ISsiFaceProxy_changeFace(this.swigCPtr, this);
  }

  public static ISsiFaceProxy getSsiFace(ISsiInterfaceProxy iface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiFaceProxy_getSsiFace(ISsiInterfaceProxy.getCPtr(iface), iface);
    // Null means the native side gave address zero for this interface. The result does not own its
    // object.
    return cPtr == 0 ? null : new ISsiFaceProxy(cPtr, false);
  }
}
