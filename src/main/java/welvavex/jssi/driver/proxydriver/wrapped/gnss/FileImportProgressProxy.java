/*
 * Wraps a native progress record behind a long pointer, creating it through the int constructor
 * and reading or writing its progress value through JNI calls on that pointer. The ownership flag
 * decides whether delete, or finalize as a fallback, frees the native object; after delete the
 * pointer is zero.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class FileImportProgressProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected static long getCPtr(FileImportProgressProxy obj) {
    return obj == null ? 0 : obj.swigCPtr;
  }

  protected FileImportProgressProxy(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads, or a thread and the finalizer, cannot both free it; the flag is
   * cleared before the native free, so a second call finds a zero pointer and does nothing.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;

        WelvavexSsiGnssJNI.delete_FileImportProgressProxy(this.swigCPtr);
      }
      this.swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof FileImportProgressProxy) && ((FileImportProgressProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) this.swigCPtr;
  }

  public FileImportProgressProxy(int progress) {
    this(WelvavexSsiGnssJNI.new_FileImportProgressProxy(progress), true);
  }

  public int getProgress() {
    return WelvavexSsiGnssJNI.FileImportProgressProxy_getProgress(this.swigCPtr, this);
  }

  public void setProgress(int progress) {
    WelvavexSsiGnssJNI.FileImportProgressProxy_setProgress(this.swigCPtr, this, progress);
  }

}
