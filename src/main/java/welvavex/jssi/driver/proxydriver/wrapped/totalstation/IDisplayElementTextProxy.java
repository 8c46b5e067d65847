/*
 * Java proxy over a native text display element, adding its start point and text to
 * IDisplayElementProxy. Values pass straight through the JNI class with the stored pointer, and
 * nothing is cached on the Java side, so each getter reads the native object anew.
 * IDisplayElementProxy.getDisplayElementText builds this proxy without ownership, so delete() on
 * it only zeroes pointers and leaves the native element alive.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Extends IDisplayElementProxy with Attributes and Methods for
 * Elements that Display Text.
 *
 */
public class IDisplayElementTextProxy extends IDisplayElementProxy {
  private long swigCPtr;

  protected IDisplayElementTextProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDisplayElementTextProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDisplayElementTextProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDisplayElementTextProxy) {
      return ((IDisplayElementTextProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  // getStartPoint() : This Point Represents the Start of the Text Field.
  public PointProxy getStartPoint() {
    // The returned PointProxy is created as owner (true), so its own delete or finalize frees the
    // native point it wraps.
    return new PointProxy(WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_getStartPoint(swigCPtr, this), true);
  }

  public void setStartPoint(PointProxy value) {
    // PointProxy.getCPtr maps a null value to pointer 0.
    WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_setStartPoint(swigCPtr, this, PointProxy.getCPtr(value), value);
  }

  // getText() : This function returns the String representation of the Text Element.
  public String getText() {
    return WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_getText(swigCPtr, this);
  }

  public void setText(String value) {
    WelvavexSsiTotalStationJNI.IDisplayElementTextProxy_setText(swigCPtr, this, value);
  }

}
