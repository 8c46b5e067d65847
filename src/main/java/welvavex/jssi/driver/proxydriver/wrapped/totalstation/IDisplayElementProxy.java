package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Contains basic information that is valid for all singular
 * DisplayElements. For Details see interfaces derived from this interface.
 * Null pointers that can be returned from functions of this interface have to be handled
 * by the User of the API.
 * Always check with getDisplayElementType() what kind of DisplayElement was found.
 *
 */
public class IDisplayElementProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IDisplayElementProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDisplayElementProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * This is the root delete and has no base to call. It frees the native element only while
   * swigCMemOwn is still true.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDisplayElementProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDisplayElementProxy) {
      return ((IDisplayElementProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  // getDisplayElementType() : Returns the DisplayElementType of the DisplayElement.
  public DisplayElementTypeProxy getDisplayElementType() {
    return DisplayElementTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IDisplayElementProxy_getDisplayElementType(swigCPtr, this));
  }

  // getDisplayElementText(proxy) : Returns the element as text element, or null if the native side has none.
  public static IDisplayElementTextProxy getDisplayElementText(IDisplayElementProxy proxy) {
    // A null proxy reaches native code as pointer 0, and a 0 result comes back as null. The
    // returned wrapper does not own the element, so its delete frees nothing.
    long cPtr = WelvavexSsiTotalStationJNI.IDisplayElementProxy_getDisplayElementText(IDisplayElementProxy.getCPtr(proxy), proxy);
    return (cPtr == 0) ? null : new IDisplayElementTextProxy(cPtr, false);
  }

  // getBounds() : Returns the rectangle of the Element on the Display.
  public RectangleProxy getBounds() {
    // Each call wraps a new owning RectangleProxy, which frees its native rectangle on delete or
    // finalize.
    return new RectangleProxy(WelvavexSsiTotalStationJNI.IDisplayElementProxy_getBounds(swigCPtr, this), true);
  }

}
