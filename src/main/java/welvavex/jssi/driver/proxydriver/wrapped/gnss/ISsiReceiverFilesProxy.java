/*
 * Exposes native receiver file operations. readFileList returns the file list in a container owned
 * by Java. importFile takes one file described by a ReceiverFileInfoProxy to a destination,
 * cancelImport stops an import, deleteFile removes a file, and import progress is reported to
 * registered listeners. Each method forwards this wrapper's pointer and its Java arguments to the
 * JNI bridge.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiReceiverFilesProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  protected ISsiReceiverFilesProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiReceiverFilesProxy obj) {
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
        WelvavexSsiGnssJNI.delete_ISsiReceiverFilesProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ISsiReceiverFilesProxy) && ((ISsiReceiverFilesProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ReceiverFileListContainerProxy readFileList() {
    // The container is created with ownership true, so deleting or finalizing it frees the native
    // list, independent of this interface wrapper.
    return new ReceiverFileListContainerProxy(WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_readFileList(swigCPtr, this), true);
  }

  public void importFile(ReceiverFileInfoProxy file, String destination) {
    // A null file is passed on as a zero pointer through getCPtr; the destination string is handed
    // over unchanged.
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_importFile(swigCPtr, this, ReceiverFileInfoProxy.getCPtr(file), file, destination);
  }

  public void cancelImport() {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_cancelImport(swigCPtr, this);
  }

  public void deleteFile(ReceiverFileInfoProxy file) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_deleteFile(swigCPtr, this, ReceiverFileInfoProxy.getCPtr(file), file);
  }

  public void addFileImportProgressListener(IFileImportProgressListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_addFileImportProgressListener(swigCPtr, this, IFileImportProgressListenerProxy.getCPtr(listener), listener);
  }

  public void removeFileImportProgressListener(IFileImportProgressListenerProxy listener) {
    WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_removeFileImportProgressListener(swigCPtr, this, IFileImportProgressListenerProxy.getCPtr(listener), listener);
  }

  public static ISsiReceiverFilesProxy getSsiReceiverFiles(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiGnssJNI.ISsiReceiverFilesProxy_getSsiReceiverFiles(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
    // Zero yields null. Otherwise the result is wrapped without ownership, so deleting this
    // wrapper never frees the native interface.
    return (cPtr == 0) ? null : new ISsiReceiverFilesProxy(cPtr, false);
  }
}
