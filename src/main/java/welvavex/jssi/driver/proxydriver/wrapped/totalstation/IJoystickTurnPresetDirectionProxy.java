/*
 * Wraps a native joystick turn that moves at one speed toward a fixed preset direction, forwarding
 * each getter and setter through WelvavexSsiTotalStationJNI with its native address. Instances
 * come from IJoystickTurnProxy.getJoystickTurnPresetDirection, which builds them without
 * ownership, or from the protected constructor. delete releases the native side first and then
 * lets the base class clear its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IJoystickTurnPresetDirectionProxy extends IJoystickTurnProxy {
  /**
   * Native address of the derived object. The base class keeps a separately upcast address, so
   * delete has to clear both.
   */
  private long swigCPtr;

  protected IJoystickTurnPresetDirectionProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IJoystickTurnPresetDirectionProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears swigCMemOwn before freeing, so the super.delete call that follows only zeroes the base
   * pointer and cannot free the same native object twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IJoystickTurnPresetDirectionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IJoystickTurnPresetDirectionProxy) {
      return ((IJoystickTurnPresetDirectionProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public double getMaximumSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_getMaximumSpeed(swigCPtr, this);
  }

  public double getSpeed() {
    return WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_getSpeed(swigCPtr, this);
  }

  public void setSpeed(double speed) {
    WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_setSpeed(swigCPtr, this, speed);
  }

  public DirectionPresetProxy getDirectionPreset() {
    return DirectionPresetProxy.swigToEnum(WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_getDirectionPreset(swigCPtr, this));
  }

  public void setDirectionPreset(DirectionPresetProxy directionPreset) {
    // A null preset throws NullPointerException at swigValue before any native call is made.
    WelvavexSsiTotalStationJNI.IJoystickTurnPresetDirectionProxy_setDirectionPreset(swigCPtr, this, directionPreset.swigValue());
  }
}
