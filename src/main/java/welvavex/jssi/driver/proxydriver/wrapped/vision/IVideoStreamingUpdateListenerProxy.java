/*
 * The Java side of a native listener for video-streaming updates. Its no-argument constructor
 * creates a native listener and connects it to this Java object, so native code can deliver update
 * events to it. A subclass can override videoStreamigUpdate to receive those events. The ownership
 * methods decide whether Java or the native side frees the listener.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IVideoStreamingUpdateListenerProxy {
    protected boolean swigCMemOwn;
    private long swigCPtr;

    public IVideoStreamingUpdateListenerProxy(long swigCPtr, boolean swigCMemOwn) {
        this.swigCMemOwn = swigCMemOwn;
        this.swigCPtr = swigCPtr;
    }

    public static long getCPtr(IVideoStreamingUpdateListenerProxy proxy) {
        return proxy == null ? 0L : proxy.swigCPtr;
    }

    protected void finalize() {
        this.delete();
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                WelvavexSsiVisionJNI.delete_IVideoStreamingUpdateListenerProxy(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    /**
     * Clears ownership before delete, so the native listener is not freed and only this handle's
     * address is zeroed.
     */
    protected void swigDirectorDisconnect() {
        this.swigCMemOwn = false;
        this.delete();
    }

    /**
     * Hands ownership to the native side: this handle stops freeing the listener, and the native
     * object is told of the change.
     */
    public void swigReleaseOwnership() {
        this.swigCMemOwn = false;
        WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_change_ownership(this, this.swigCPtr, false);
    }

    /**
     * Takes ownership back, so delete or finalize frees the native listener again.
     */
    public void swigTakeOwnership() {
        this.swigCMemOwn = true;
        WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_change_ownership(this, this.swigCPtr, true);
    }

    public boolean equals(Object other) {
        return other instanceof IVideoStreamingUpdateListenerProxy && ((IVideoStreamingUpdateListenerProxy)other).swigCPtr == this.swigCPtr;
    }

    public int hashCode() {
        return (int)this.swigCPtr;
    }

    /**
     * Forwards the event's native address to the native listener; a null event becomes address 0.
     */
    public void videoStreamigUpdate(VideoStreamingUpdateEventProxy event) {
        WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_videoStreamigUpdate(this.swigCPtr, this, VideoStreamingUpdateEventProxy.getCPtr(event), event);
    }

    /**
     * The connect call must follow this(), because it needs the stored address and ownership flag
     * that this() sets.
     */
    public IVideoStreamingUpdateListenerProxy() {
        this(WelvavexSsiVisionJNI.new_IVideoStreamingUpdateListenerProxy(), true);
        WelvavexSsiVisionJNI.IVideoStreamingUpdateListenerProxy_director_connect(this, this.swigCPtr, this.swigCMemOwn, true);
    }
}
