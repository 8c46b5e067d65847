/*
 * Maps native session-state values to four Java constants, each holding a name and the integer
 * read from the native library when the class loads. swigToEnum turns an integer coming back from
 * native code into the matching constant, and swigValue gives the integer to send the other way.
 * The private constructors share the static counter swigNext, so a constant declared without an
 * explicit value would take the previous value plus one.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SessionStateProxy {
  public final static SessionStateProxy SessionState_Undefined = new SessionStateProxy("SessionState_Undefined", WelvavexSsiGnssJNI.SessionState_Undefined_get());
  public final static SessionStateProxy SessionState_Waiting = new SessionStateProxy("SessionState_Waiting", WelvavexSsiGnssJNI.SessionState_Waiting_get());
  public final static SessionStateProxy SessionState_Active = new SessionStateProxy("SessionState_Active", WelvavexSsiGnssJNI.SessionState_Active_get());
  public final static SessionStateProxy SessionState_Ready = new SessionStateProxy("SessionState_Ready", WelvavexSsiGnssJNI.SessionState_Ready_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the value as an array index first and accepts it only if that slot holds the same value,
   * then falls back to a linear scan. For example, if Active were 2, it is returned directly,
   * while a value that matches no constant throws IllegalArgumentException.
   */
  public static SessionStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SessionStateProxy.class + " with value " + swigValue);
  }

  private SessionStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SessionStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SessionStateProxy(String swigName, SessionStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SessionStateProxy[] swigValues = { SessionState_Undefined, SessionState_Waiting, SessionState_Active, SessionState_Ready };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
