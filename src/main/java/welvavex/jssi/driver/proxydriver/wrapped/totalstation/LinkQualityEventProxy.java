/*
 * Read-only handle on a native link-quality event whose single value, getQuality, is fetched by
 * JNI each time it is asked for.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class LinkQualityEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected LinkQualityEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(LinkQualityEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the native event only when this wrapper owns it; a wrapper built with ownership false
   * just forgets its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_LinkQualityEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof LinkQualityEventProxy) {
      return ((LinkQualityEventProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * The int is returned with no range check or mapping in Java.
   */
  public int getQuality() {
    return WelvavexSsiTotalStationJNI.LinkQualityEventProxy_getQuality(swigCPtr, this);
  }
}
