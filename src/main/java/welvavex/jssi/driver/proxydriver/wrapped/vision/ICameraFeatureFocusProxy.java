/*
 * Exposes focus operations: reading the current focus state, checking and doing a focus on a
 * pixel, focusing to a distance, and adding or removing focus-state listeners. Each call forwards
 * this object's own handle to WelvavexSsiVisionJNI. The base class holds the upcast handle, and
 * both levels share the inherited ownership flag.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ICameraFeatureFocusProxy extends ICameraFeatureProxy {
  private long swigCPtr;

  /**
   * The base receives the handle converted by ICameraFeatureFocusProxy_SWIGUpcast, while this
   * class keeps the original cPtr for its own calls.
   */
  public ICameraFeatureFocusProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICameraFeatureFocusProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * When owned, frees through the subclass deleter and clears the shared flag first. The following
   * super.delete() then only zeroes the base handle rather than freeing the same object again.
   * Without ownership, neither level frees anything.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ICameraFeatureFocusProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICameraFeatureFocusProxy) &&
        (((ICameraFeatureFocusProxy)obj).swigCPtr == this.swigCPtr);
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  /**
   * The listener's handle comes from IFocusStateChangedListenerProxy.getCPtr, so a null listener
   * is passed as handle 0 along with null.
   */
  public void addFocusStateChangedListener(IFocusStateChangedListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_addFocusStateChangedListener(swigCPtr, this, IFocusStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeFocusStateChangedListener(IFocusStateChangedListenerProxy listener) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_removeFocusStateChangedListener(swigCPtr, this, IFocusStateChangedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * Throws IllegalArgumentException if the native state code matches neither FocusStateProxy
   * constant.
   */
  public FocusStateProxy getCurrentFocusState() {
    return FocusStateProxy.swigToEnum(WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_getCurrentFocusState(swigCPtr, this));
  }

  public boolean canFocusToPixel() {
    return WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_canFocusToPixel(swigCPtr, this);
  }

  public void focusToPixel(double x, double y, double tolerance) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_focusToPixel(swigCPtr, this, x, y, tolerance);
  }

  public void focusToDistance(double distance) {
    WelvavexSsiVisionJNI.ICameraFeatureFocusProxy_focusToDistance(swigCPtr, this, distance);
  }

}
