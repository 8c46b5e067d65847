/*
 * Drives a native joystick interface. Callers check turn types with listSupportedTurnTypes or
 * isTurnTypeSupported, get a turn object for a type with getTurn, pass it to startJoystick, and
 * later call stopJoystick. Turning-state listeners and getTurningState report the native turning
 * state, converted with swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiJoystickProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiJoystickProxy(long cPtr, boolean cMemoryOwn)
  {
    super(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_SWIGUpcast(cPtr), cMemoryOwn);
    // Keeps the original address; the base class stores the upcast address.
    this.swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiJoystickProxy instance)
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
      if (this.swigCMemOwn) {
        // The flag is cleared first, so only one native delete can happen for an owned object.
        this.swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiJoystickProxy(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object o) {
    // Equality is by native address only, and the hash is its low 32 bits.
    return ((o instanceof ISsiJoystickProxy)) && (((ISsiJoystickProxy)o).swigCPtr == this.swigCPtr);
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public void addTurningStateChangedListener(ITurningStateChangedListenerProxy listener) {
    // A null listener reaches the native side as address 0 from getCPtr.
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_addTurningStateChangedListener(this.swigCPtr, this, ITurningStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeTurningStateChangedListener(ITurningStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_removeTurningStateChangedListener(this.swigCPtr, this, ITurningStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public TurningStateProxy getTurningState() {
    return TurningStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_getTurningState(this.swigCPtr, this));
  }

  public JoystickTurnTypeVector listSupportedTurnTypes() {
    return new JoystickTurnTypeVector(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_listSupportedTurnTypes(this.swigCPtr, this), true);
  }

  public boolean isTurnTypeSupported(JoystickTurnTypeProxy turnType) {
    // turnType must not be null, since swigValue is called on it.
    return WelvavexSsiTotalStationJNI.ISsiJoystickProxy_isTurnTypeSupported(this.swigCPtr, this, turnType.swigValue());
  }

  public IJoystickTurnProxy getTurn(JoystickTurnTypeProxy turn) {
    // The turn wrapper does not own its native object, so deleting it leaves that object alive.
    return new IJoystickTurnProxy(WelvavexSsiTotalStationJNI.ISsiJoystickProxy_getTurn(this.swigCPtr, this, turn.swigValue()), false);
  }

  public void startJoystick(IJoystickTurnProxy turn) {
    // The turn is passed as its native address together with the Java reference. A null turn gives
    // address 0.
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_startJoystick(this.swigCPtr, this, IJoystickTurnProxy.getCPtr(turn), turn);
  }

  public void stopJoystick() {
    WelvavexSsiTotalStationJNI.ISsiJoystickProxy_stopJoystick(this.swigCPtr, this);
  }

  public static ISsiJoystickProxy getSsiJoystick(ISsiInterfaceProxy iface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiJoystickProxy_getSsiJoystick(ISsiInterfaceProxy.getCPtr(iface), iface);
    // Returns null when the lookup gives address zero. The wrapper is not owning.
    return cPtr == 0 ? null : new ISsiJoystickProxy(cPtr, false);
  }
}
