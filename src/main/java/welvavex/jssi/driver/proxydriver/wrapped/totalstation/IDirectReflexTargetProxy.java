package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Interface for altering Direct Reflex Target settings:
 * switching the Laser Pointer and getting its state.
 *
 */
public class IDirectReflexTargetProxy extends ITargetProxy {
  private long swigCPtr;

  /**
   * The base class is handed the upcast pointer. This class keeps its own pointer for the laser
   * pointer calls.
   */
  protected IDirectReflexTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDirectReflexTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * This can be called more than once: a repeated call finds the pointer already 0 and goes
   * straight to the base delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDirectReflexTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDirectReflexTargetProxy) {
      return ((IDirectReflexTargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  // setLaserPointerActive(pointer) : sets the Laser pointer active or inactive
// [pointer]
  public void setLaserPointerActive(boolean pointer) {
    // pointer true switches the laser pointer on and false switches it off. The value is passed
    // through unchanged.
    WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_setLaserPointerActive(swigCPtr, this, pointer);
  }

  // getLaserPointerActive() : Polls the state of the Laser pointer.
  public boolean getLaserPointerActive() {
    return WelvavexSsiTotalStationJNI.IDirectReflexTargetProxy_getLaserPointerActive(swigCPtr, this);
  }

}
