/*
 * Java proxy over a native green high-power-laser collimation error. It adds no methods and reads
 * its angles through the inherited ICollimationErrorProxy getters. Only pointer handling lives
 * here: the constructor upcasts for the superclass, and delete() frees the native object when
 * owned, zeroes the pointer and chains to the superclass delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Interface for altering Collimation Error for the
 * Green High Power Laser.
 *
 */
public class IGreenHighPowerLaserCollimationErrorProxy extends ICollimationErrorProxy {
  private long swigCPtr;

  protected IGreenHighPowerLaserCollimationErrorProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IGreenHighPowerLaserCollimationErrorProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IGreenHighPowerLaserCollimationErrorProxy obj) {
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
        WelvavexSsiTotalStationJNI.delete_IGreenHighPowerLaserCollimationErrorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof IGreenHighPowerLaserCollimationErrorProxy) {
      return ((IGreenHighPowerLaserCollimationErrorProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits of the address.
    return (int) swigCPtr;
  }

}
