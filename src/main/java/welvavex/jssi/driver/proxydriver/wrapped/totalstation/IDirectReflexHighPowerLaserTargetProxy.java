/*
 * Java proxy over a native Direct Reflex high-power-laser target that adds a laser-offset reading
 * to IDirectReflexTargetProxy. The native pointer is upcast for the superclass and kept as is
 * here, and getLaserOffset() forwards it to the JNI class. delete() frees the native object only
 * when this proxy owns it, then lets the superclass clear its own pointer.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Interface for retrieving High Power Laser specific parameters of a
 * Direct Reflex target.
 *
 */
public class IDirectReflexHighPowerLaserTargetProxy extends IDirectReflexTargetProxy {
  private long swigCPtr;

  protected IDirectReflexHighPowerLaserTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IDirectReflexHighPowerLaserTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDirectReflexHighPowerLaserTargetProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IDirectReflexHighPowerLaserTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IDirectReflexHighPowerLaserTargetProxy) {
      return ((IDirectReflexHighPowerLaserTargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Truncates the 64-bit address to int. Two proxies that are equal by equals() share the
    // address and so share the hash.
    return (int) swigCPtr;
  }

  // getLaserOffset() : gets the laser offset. [m]
  public double getLaserOffset() {
    return WelvavexSsiTotalStationJNI.IDirectReflexHighPowerLaserTargetProxy_getLaserOffset(swigCPtr, this);
  }

}
