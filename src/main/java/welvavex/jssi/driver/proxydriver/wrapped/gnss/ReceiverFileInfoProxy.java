/*
 * Read-only wrapper for one native receiver file entry, returning its file name, size and creation
 * value through native calls keyed by the stored address. Instances come from the protected
 * constructor, as ReceiverFileInfoVector.get does with ownership turned off.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ReceiverFileInfoProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn false, delete and finalize only zero the address and never free the native
   * entry.
   */
  protected ReceiverFileInfoProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ReceiverFileInfoProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ReceiverFileInfoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ReceiverFileInfoProxy) && ((ReceiverFileInfoProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public String getFileName() {
    return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getFileName(swigCPtr, this);
  }

  public long getSize() {
    return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getSize(swigCPtr, this);
  }

  public long getCreated() {
    return WelvavexSsiGnssJNI.ReceiverFileInfoProxy_getCreated(swigCPtr, this);
  }
}
