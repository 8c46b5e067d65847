/*
 * Handle on a native vector of check-ID modes. The Java object keeps the native address and an
 * ownership flag, passes itself and the address to each WelvavexSsiTotalStationJNI call, and
 * converts modes to int codes on add and back on get.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class Welvavex360CheckIdModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Welvavex360CheckIdModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Welvavex360CheckIdModeVector obj) {
    // A null handle maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Only an owning handle frees the native vector; a non-owning one just forgets the address.
    // Because the method is synchronized, two threads cannot both free the vector.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_Welvavex360CheckIdModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof Welvavex360CheckIdModeVector) {
      Welvavex360CheckIdModeVector rhs = (Welvavex360CheckIdModeVector) obj;
      return rhs.swigCPtr == swigCPtr; 
    }
    return false;
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_size(swigCPtr, this);
  }

  public void add(Welvavex360CheckIdModeProxy arg0) {
    WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_add(swigCPtr, this, arg0.swigValue());
  }

  public Welvavex360CheckIdModeProxy get(int arg0) {
    return Welvavex360CheckIdModeProxy.swigToEnum(WelvavexSsiTotalStationJNI.Welvavex360CheckIdModeVector_get(swigCPtr, this, arg0));
  }

  public Welvavex360CheckIdModeVector() {
    this(WelvavexSsiTotalStationJNI.new_Welvavex360CheckIdModeVector(), true);
  }

}
