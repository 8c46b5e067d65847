/*
 * Base proxy for a native joystick turn: it holds the native address and an ownership flag, and it
 * reports which turn type the native object is. Static helpers return the preset-direction or
 * variable-direction view of a given turn, or null when the native side returns address 0.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class IJoystickTurnProxy {
  private long swigCPtr;
  /**
   * True when this proxy must free the native object. It is protected so that subclasses clear
   * this same flag before their own delete reaches the one here.
   */
  protected boolean swigCMemOwn;

  protected IJoystickTurnProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IJoystickTurnProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IJoystickTurnProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof IJoystickTurnProxy) {
      return ((IJoystickTurnProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the address, e.g. 0x100000010 hashes to 16, while equals
    // compares the full address.
    return (int) swigCPtr;
  }

  public JoystickTurnTypeProxy getJoystickTurnType() {
    return JoystickTurnTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.IJoystickTurnProxy_getJoystickTurnType(swigCPtr, this));
  }

  public static IJoystickTurnPresetDirectionProxy getJoystickTurnPresetDirection(IJoystickTurnProxy turn) {
    long cPtr = WelvavexSsiTotalStationJNI.IJoystickTurnProxy_getJoystickTurnPresetDirection(IJoystickTurnProxy.getCPtr(turn), turn);
    // The view is built with ownership false, so it never frees the native turn. A null turn sends
    // address 0.
    return (cPtr == 0) ? null : new IJoystickTurnPresetDirectionProxy(cPtr, false);
  }

  public static IJoystickTurnVariableDirectionProxy getJoystickTurnVariableDirection(IJoystickTurnProxy turn) {
    long cPtr = WelvavexSsiTotalStationJNI.IJoystickTurnProxy_getJoystickTurnVariableDirection(IJoystickTurnProxy.getCPtr(turn), turn);
    return (cPtr == 0) ? null : new IJoystickTurnVariableDirectionProxy(cPtr, false);
  }
}
