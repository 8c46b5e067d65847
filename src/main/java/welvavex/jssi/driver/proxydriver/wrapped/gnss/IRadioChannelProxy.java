/*
 * Read-only handle on a native radio channel, reporting its id, its frequency and whether it is in
 * use. Each getter crosses into native code, and instances come as non-owning elements of
 * IRadioChannelVector.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IRadioChannelProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete frees the native channel; handles from
   * IRadioChannelVector.get pass false.
   */
  protected IRadioChannelProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IRadioChannelProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IRadioChannelProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IRadioChannelProxy) && ((IRadioChannelProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getId() {
    return WelvavexSsiGnssJNI.IRadioChannelProxy_getId(swigCPtr, this);
  }

  public double getFrequency() {
    return WelvavexSsiGnssJNI.IRadioChannelProxy_getFrequency(swigCPtr, this);
  }

  public boolean getInUse() {
    return WelvavexSsiGnssJNI.IRadioChannelProxy_getInUse(swigCPtr, this);
  }
}
