/*
 * Holds a native list of resolution codes through its address. It adds ResolutionProxy constants
 * by their code and reads them back through ResolutionProxy.swigToEnum. The no-argument
 * constructor allocates and owns the list, and delete, called directly or from finalize, frees it
 * at most once.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ResolutionVector {
  private long pointer;
  protected boolean swigCMemOwn;

  protected ResolutionVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    pointer = cPtr;
  }

  protected static long getCPtr(ResolutionVector obj) {
    return (obj == null) ? 0 : obj.pointer;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(pointer != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ResolutionVector(pointer);
      }
      pointer = 0;
    }
  }

    public boolean equals(Object obj) {
        if (obj instanceof ResolutionVector)
            return ((ResolutionVector)obj).pointer == pointer;
        return false;
    }

    /**
     * Keeps the low 32 bits of the address, consistent with equals; for example, 4294967312 hashes
     * to 16.
     */
    public int hashCode() {
        return (int)pointer;
    }


  public long size() {
    return WelvavexSsiVisionJNI.ResolutionVector_size(pointer, this);
  }

  public void add(ResolutionProxy x) {
    WelvavexSsiVisionJNI.ResolutionVector_add(pointer, this, x.swigValue());
  }

  public ResolutionProxy get(int i) {
    return ResolutionProxy.swigToEnum(WelvavexSsiVisionJNI.ResolutionVector_get(pointer, this, i));
  }

  public ResolutionVector() {
    this(WelvavexSsiVisionJNI.new_ResolutionVector(), true);
  }

}
