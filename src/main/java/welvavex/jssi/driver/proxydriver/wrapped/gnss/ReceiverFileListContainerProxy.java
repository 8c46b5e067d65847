/*
 * Wraps a native container that holds the receiver's file list and a free-memory figure. getList
 * returns the list as a ReceiverFileInfoVector, and getAvailableMemory returns a long read from
 * the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileListContainerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ReceiverFileListContainerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ReceiverFileListContainerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ReceiverFileListContainerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReceiverFileListContainerProxy) && ((ReceiverFileListContainerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * Unlike the entries returned by ReceiverFileInfoVector.get, this vector wrapper owns what it
   * points at, so deleting or finalizing it passes the address to the native delete for that
   * vector. Each call creates another owning wrapper.
   */
  public ReceiverFileInfoVector getList() {
    return new ReceiverFileInfoVector(WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_getList(swigCPtr, this), true);
  }

  public long getAvailableMemory() {
    return WelvavexSsiGnssJNI.ReceiverFileListContainerProxy_getAvailableMemory(swigCPtr, this);
  }
}
