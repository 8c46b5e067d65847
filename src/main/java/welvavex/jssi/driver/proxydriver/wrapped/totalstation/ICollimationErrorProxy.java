/*
 * Java proxy over a native collimation-error object, whose horizontal and vertical angles are read
 * through the JNI class with the pointer held here. The constructor hands the upcast pointer to
 * IInstrumentErrorProxy and keeps the derived one for its own calls. delete() releases the native
 * object when owned, then chains to the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Interface for altering Collimation Error.
 *
 */
public class ICollimationErrorProxy extends IInstrumentErrorProxy {
  private long swigCPtr;

  protected ICollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    // The superclass gets the pointer converted to its base type, while this class keeps the
    // original cPtr for its own native calls.
    super(WelvavexSsiTotalStationJNI.ICollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ICollimationErrorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing swigCMemOwn before the native delete and zeroing the pointer mean that repeated
    // calls free the native object only once, such as an explicit delete() followed by finalize().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ICollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ICollimationErrorProxy) {
      return ((ICollimationErrorProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  // getHorizontalAngle() : returns the Horizontal Angle [rad].
  public double getHorizontalAngle() {
    return WelvavexSsiTotalStationJNI.ICollimationErrorProxy_getHorizontalAngle(swigCPtr, this);
  }

  // getVerticalAngle() : returns the Vertical Angle [rad].
  public double getVerticalAngle() {
    return WelvavexSsiTotalStationJNI.ICollimationErrorProxy_getVerticalAngle(swigCPtr, this);
  }

}
