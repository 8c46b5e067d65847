/*
 * Wraps a native display interface in a Java object that keeps its address in swigCPtr and passes
 * it with every call to WelvavexSsiTotalStationJNI. An instance comes from getSsiDisplayBeta,
 * which looks the interface up on a generic ISsiInterfaceProxy. Elements made by
 * CreateDisplayElement can be gathered in an IDisplayElementVector and sent to UpdateDisplay.
 * Native memory is released by delete, which finalize also calls.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiDisplayBetaProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiDisplayBetaProxy(long cPtr, boolean cMemoryOwn)
  {
    // The base class gets the address converted by the upcast call, while this class keeps the
    // original address for its own native calls.
    super(WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_SWIGUpcast(cPtr), cMemoryOwn);
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiDisplayBetaProxy instance)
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
      // The ownership flag is cleared before the native delete, so a second call, for example from
      // finalize after an explicit delete, frees nothing. The pointer is zeroed in either case,
      // and the base class then releases its own state.
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
WelvavexSsiTotalStationJNI.delete_ISsiDisplayBetaProxy(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    return ((o instanceof ISsiDisplayBetaProxy)) && (((ISsiDisplayBetaProxy)o).swigCPtr == this.swigCPtr);
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public DisplayElementTypeVector ListSupportedElementTypes() {
// The vector is created with ownership true, so deleting it frees the native list.
return new DisplayElementTypeVector(WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_ListSupportedElementTypes(this.swigCPtr, this), true);
  }

  public boolean IsSupported(DisplayElementTypeProxy type) {
return WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_IsSupported(this.swigCPtr, this, type.swigValue());
  }

  public IDisplayElementProxy CreateDisplayElement(DisplayElementTypeProxy type) {
long cPtr = WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_CreateDisplayElement(this.swigCPtr, this, type.swigValue());
    // A zero address becomes null. A non-null element is not owned, so its delete leaves the
    // native element alive.
    return cPtr == 0 ? null : new IDisplayElementProxy(cPtr, false);
  }

  public void UpdateDisplay(IDisplayElementVector ElemSequence) {
WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_UpdateDisplay(this.swigCPtr, this, IDisplayElementVector.getCPtr(ElemSequence), ElemSequence);
  }

  public void ClearDisplay() {
WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_ClearDisplay(this.swigCPtr, this);
  }

  public boolean GetIllumination() {
return WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_GetIllumination(this.swigCPtr, this);
  }

  public void SetIllumination(boolean turnOn) {
WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_SetIllumination(this.swigCPtr, this, turnOn);
  }

  public static ISsiDisplayBetaProxy getSsiDisplayBeta(ISsiInterfaceProxy iface) {
long cPtr = WelvavexSsiTotalStationJNI.ISsiDisplayBetaProxy_getSsiDisplayBeta(ISsiInterfaceProxy.getCPtr(iface), iface);
    // Returns null when the native side reports no display interface for iface. The result never
    // owns its native object.
    return cPtr == 0 ? null : new ISsiDisplayBetaProxy(cPtr, false);
  }
}
