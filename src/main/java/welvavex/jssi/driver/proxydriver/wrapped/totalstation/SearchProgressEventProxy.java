/*
 * Read-only wrapper over a native search progress event. Its handle is set only through the
 * protected constructor, so instances are created from inside this package.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class SearchProgressEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SearchProgressEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SearchProgressEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_SearchProgressEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof SearchProgressEventProxy) {
      return ((SearchProgressEventProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public short getSearchProgress() {
    // The value comes straight from the native event as a short; after delete the handle is 0, and
    // that zero is what gets passed.
    return WelvavexSsiTotalStationJNI.SearchProgressEventProxy_getSearchProgress(swigCPtr, this);
  }
}
