/*
 * Wraps a native communicator that Java code can also implement. The no-argument constructor
 * creates an owned native object and registers this instance with it through director_connect.
 * connect, cancelConnect and disconnect return the native boolean, and the connection state comes
 * back as a ConnectionStateProxy constant. Outgoing data goes through pushMessage. Incoming data
 * enters through onNewByteReceived or onNewMessageReceived, next to the single byte- and
 * message-received listeners installed by the setters.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ICommunicatorProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public ICommunicatorProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(ICommunicatorProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ICommunicatorProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Ownership is dropped before delete, so the wrapper lets go of the address without freeing the
   * native communicator.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    WelvavexSsiCommonJNI.ICommunicatorProxy_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    WelvavexSsiCommonJNI.ICommunicatorProxy_change_ownership(this, swigCPtr, true);
  }

  public boolean equals(Object obj) {
    return (obj instanceof ICommunicatorProxy) && ((ICommunicatorProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // For example, an address of 0x100000010 gives hash 16, the low 32 bits.
    return (int) swigCPtr;
  }

  public boolean connect() {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_connect(swigCPtr, this);
  }

  public boolean cancelConnect() {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_cancelConnect(swigCPtr, this);
  }

  public boolean disconnect() {
    return WelvavexSsiCommonJNI.ICommunicatorProxy_disconnect(swigCPtr, this);
  }

  /**
   * Connection-state listeners can be added and removed, whereas the byte and message listeners
   * below have only a setter. Each call passes both the address and the Java object.
   */
  public void addConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_addConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeConnectionStateChangedListener(IConnectionStateChangedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_removeConnectionStateChangedListener(swigCPtr, this, IConnectionStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public ConnectionStateProxy getConnectionState() {
    return ConnectionStateProxy.swigToEnum(WelvavexSsiCommonJNI.ICommunicatorProxy_getConnectionState(swigCPtr, this));
  }

  public void pushMessage(byte[] message) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_pushMessage(swigCPtr, this, message);
  }

  public void setByteReceivedListener(IByteReceivedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_setByteReceivedListener(swigCPtr, this, IByteReceivedListenerProxy.getCPtr(listener), listener);
  }

  /**
   * newByte is a short, whose range covers 0 to 255, while a Java byte reaches only 127.
   */
  public void onNewByteReceived(short newByte) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_onNewByteReceived(swigCPtr, this, newByte);
  }

  public void setMessageReceivedListener(IMessageReceivedListenerProxy listener) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_setMessageReceivedListener(swigCPtr, this, IMessageReceivedListenerProxy.getCPtr(listener), listener);
  }

  public void onNewMessageReceived(byte[] newMessage) {
    WelvavexSsiCommonJNI.ICommunicatorProxy_onNewMessageReceived(swigCPtr, this, newMessage);
  }

  public ICommunicatorProxy() {
    this(WelvavexSsiCommonJNI.new_ICommunicatorProxy(), true);
    WelvavexSsiCommonJNI.ICommunicatorProxy_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
