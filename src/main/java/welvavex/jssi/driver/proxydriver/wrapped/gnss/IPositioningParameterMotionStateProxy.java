/*
 * Wraps a native positioning parameter that sets the motion state. Instances are non-owning
 * handles from IPositioningParameterProxy.getPositioningParameterMotionState, and setState passes
 * the enum's numeric value to native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IPositioningParameterMotionStateProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IPositioningParameterMotionStateProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IPositioningParameterMotionStateProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IPositioningParameterMotionStateProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IPositioningParameterMotionStateProxy) && ((IPositioningParameterMotionStateProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * state.swigValue() is evaluated before the JNI call, so a null state throws
   * NullPointerException in Java and nothing reaches native code.
   */
  public void setState(MotionStateProxy state) {
    WelvavexSsiGnssJNI.IPositioningParameterMotionStateProxy_setState(swigCPtr, this, state.swigValue());
  }
}
