/*
 * Wraps a native joystick turn driven by separate horizontal and vertical speeds, each read and
 * written through WelvavexSsiTotalStationJNI, plus a read-only maximum speed. The constructor
 * hands the upcast base address to IJoystickTurnProxy and keeps the derived address for its own
 * calls. delete frees through the derived address before the base clears its copy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IJoystickTurnVariableDirectionProxy extends IJoystickTurnProxy {
  private long swigCPtr;

  protected IJoystickTurnVariableDirectionProxy(long cPtr, boolean cMemoryOwn) {
    // The upcast happens before the base stores the pointer, because the base's native calls take
    // the base-class address rather than this one.
    super(WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IJoystickTurnVariableDirectionProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IJoystickTurnVariableDirectionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    // Runs after swigCMemOwn is already false, so the base only resets its pointer.
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IJoystickTurnVariableDirectionProxy) {
      return ((IJoystickTurnVariableDirectionProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getMaximumSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_getMaximumSpeed(swigCPtr, this);
  }

  public double getHorizontalSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_getHorizontalSpeed(swigCPtr, this);
  }

  public void setHorizontalSpeed(double speed) {
    WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_setHorizontalSpeed(swigCPtr, this, speed);
  }

  public double getVerticalSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_getVerticalSpeed(swigCPtr, this);
  }

  public void setVerticalSpeed(double speed) {
    WelvavexSsiTotalStationJNI.IJoystickTurnVariableDirectionProxy_setVerticalSpeed(swigCPtr, this, speed);
  }
}
