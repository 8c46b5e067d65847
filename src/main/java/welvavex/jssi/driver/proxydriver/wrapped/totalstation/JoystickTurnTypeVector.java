/*
 * Read-only handle on a native vector of joystick turn types. size returns its length, and get
 * maps the stored int at an index to a JoystickTurnTypeProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class JoystickTurnTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected JoystickTurnTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper becomes the pointer 0, so it can still be handed to a native call.
   */
  protected static long getCPtr(JoystickTurnTypeVector obj) {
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
        WelvavexSsiTotalStationJNI.delete_JoystickTurnTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof JoystickTurnTypeVector) {
      return ((JoystickTurnTypeVector) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Keeps only the low 32 bits of the pointer; for example, 0x100000010 hashes to 16. Equal
    // pointers still give equal hashes, so this agrees with equals.
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_size(swigCPtr, this);
  }

  /**
   * Throws IllegalArgumentException if the native code has no matching constant.
   */
  public JoystickTurnTypeProxy get(int index) {
    return JoystickTurnTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.JoystickTurnTypeVector_get(swigCPtr, this, index));
  }
}
