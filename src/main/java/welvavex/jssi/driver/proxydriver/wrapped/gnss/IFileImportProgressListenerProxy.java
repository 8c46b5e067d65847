/*
 * Lets Java code receive file-import progress as a listener. The public constructor creates an
 * owned wrapped object and ties it to this instance with director_connect, and
 * onFileImportProgressUpdate hands a progress object to the JNI layer. Ownership can be given up
 * or taken back through change_ownership, and delete releases the object only while owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IFileImportProgressListenerProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IFileImportProgressListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IFileImportProgressListenerProxy obj) {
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
        WelvavexSsiGnssJNI.delete_IFileImportProgressListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Sets ownership to false, so the delete that follows zeroes the handle without releasing
   * anything.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_change_ownership(this, swigCPtr, false);
  }

  /**
   * Marks this wrapper as owner again and informs the JNI side, so a later delete or finalize
   * releases the object.
   */
  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_change_ownership(this, swigCPtr, true);
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IFileImportProgressListenerProxy) && ((IFileImportProgressListenerProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The progress handle is 0 when progress is null; the object is passed alongside its handle.
   */
  public void onFileImportProgressUpdate(FileImportProgressProxy progress) {
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_onFileImportProgressUpdate(swigCPtr, this, FileImportProgressProxy.getCPtr(progress), progress);
  }

  /**
   * The owning this(...) call runs first so the handle exists before director_connect links it to
   * this instance.
   */
  public IFileImportProgressListenerProxy() {
    this(WelvavexSsiGnssJNI.new_IFileImportProgressListenerProxy(), true);
    WelvavexSsiGnssJNI.IFileImportProgressListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }
}
