/*
 * Exposes a native list of strings through its address. Strings are passed to and read from native
 * calls as they are, without the enum conversion used by the other vector wrappers. The public
 * constructor creates and owns the list, and delete frees it once before zeroing the address.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class StringVectorVision {
  private long pointer;
  protected boolean swigCMemOwn;

  protected StringVectorVision(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    pointer = cPtr;
  }

  /**
   * Returns 0 for null, so callers can pass a missing wrapper as a null native address.
   */
  protected static long getCPtr(StringVectorVision obj) {
    return (obj == null) ? 0 : obj.pointer;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(pointer != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_StringVectorVision(pointer);
      }
      pointer = 0;
    }
  }

    public boolean equals(Object obj) {
        if (obj instanceof StringVectorVision)
            return ((StringVectorVision)obj).pointer == pointer;
        return false;
    }

    public int hashCode() {
        return (int)pointer;
    }


  public long size() {
    return WelvavexSsiVisionJNI.StringVectorVision_size(pointer, this);
  }

  public void add(String x) {
    WelvavexSsiVisionJNI.StringVectorVision_add(pointer, this, x);
  }

  public String get(int i) {
    return WelvavexSsiVisionJNI.StringVectorVision_get(pointer, this, i);
  }

  public StringVectorVision() {
    this(WelvavexSsiVisionJNI.new_StringVectorVision(), true);
  }

}
