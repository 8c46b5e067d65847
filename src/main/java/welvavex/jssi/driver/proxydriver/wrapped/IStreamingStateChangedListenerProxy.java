/*
 * Java side of a native streaming-state listener. The no-argument constructor creates the native
 * object and then connects this Java instance to it, so native code can call streamingStateChanged
 * here. The ownership methods move responsibility for freeing the native object between Java and
 * native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IStreamingStateChangedListenerProxy {
  protected boolean swigCMemOwn;
  /**
   * Native address of the listener. It is zero after delete(), and getCPtr also reports zero for a
   * null handle.
   */
  private long swigCPtr;

  public IStreamingStateChangedListenerProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IStreamingStateChangedListenerProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Calls the native delete only while this handle owns the object. The pointer is always zeroed,
   * so a second call does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IStreamingStateChangedListenerProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership before delete(), so this path drops the pointer without freeing the native
   * object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this, native code is responsible for the object, and delete() or finalize() will only
   * zero the pointer.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    
    if (obj instanceof IStreamingStateChangedListenerProxy) {
      IStreamingStateChangedListenerProxy other = (IStreamingStateChangedListenerProxy)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }  
    return equal;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public void streamingStateChanged(StreamingStateChangedEventProxy event) {
    // getCPtr(event) maps a null event to pointer 0 while the Java reference is still passed
    // along.
    WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_streamingStateChanged(swigCPtr, this, StreamingStateChangedEventProxy.getCPtr(event), event);
  }

  public IStreamingStateChangedListenerProxy() {
    // The new native listener is owned by Java. director_connect must run after the pointer is
    // set, because it receives swigCPtr and the owner flag.
    this(WelvavexSsiCommonJNI.new_IStreamingStateChangedListenerProxy(), true);
    WelvavexSsiCommonJNI.IStreamingStateChangedListenerProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
