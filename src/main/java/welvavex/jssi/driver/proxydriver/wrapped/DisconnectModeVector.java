/*
 * Java handle on a native vector of disconnect-mode codes: add passes each constant's int code,
 * get maps stored codes back through DisconnectModeProxy.swigToEnum, and ownership decides whether
 * delete frees the vector.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class DisconnectModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * With cMemoryOwn true this wrapper frees the native vector in delete; with false it only clears
   * its pointer and leaves freeing to whoever owns it.
   */
  public DisconnectModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(DisconnectModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_DisconnectModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof DisconnectModeVector)
      return ((DisconnectModeVector) obj).swigCPtr == swigCPtr;
    return false;
  }

  public int hashCode() {
     return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.DisconnectModeVector_size(swigCPtr, this);
  }

  public void add(DisconnectModeProxy x) {
    WelvavexSsiCommonJNI.DisconnectModeVector_add(swigCPtr, this, x.swigValue());
  }

  public DisconnectModeProxy get(int i) {
    return DisconnectModeProxy.swigToEnum(WelvavexSsiCommonJNI.DisconnectModeVector_get(swigCPtr, this, i));
  }

  public DisconnectModeVector() {
    this(WelvavexSsiCommonJNI.new_DisconnectModeVector(), true);
  }

}
