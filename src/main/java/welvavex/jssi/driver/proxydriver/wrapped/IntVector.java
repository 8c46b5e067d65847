/*
 * Java wrapper around a growable native int list. The no-argument constructor creates and owns a
 * new native list. size, add and get each go through JNI, and delete() frees the list when owned.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IntVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IntVector obj) {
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
        WelvavexSsiCommonJNI.delete_IntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
	boolean	equal = false;
	
	if (obj instanceof IntVector) {
      IntVector other = (IntVector)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
	return equal;
  }

  public int hashCode() {
	return (int)swigCPtr;
  }

  public long size() {
    // The size comes back as a long, so it is not truncated to an int.
    return WelvavexSsiCommonJNI.IntVector_size(swigCPtr, this);
  }

  public void add(int value) {
    WelvavexSsiCommonJNI.IntVector_add(swigCPtr, this, value);
  }

  public int get(int index) {
    // The index is passed straight to native code. Any bounds check happens on the native side.
    return WelvavexSsiCommonJNI.IntVector_get(swigCPtr, this, index);
  }

  public IntVector() {
    // Creates an empty native list owned by this wrapper, so delete() or finalization frees it.
    this(WelvavexSsiCommonJNI.new_IntVector(), true);
  }

}
