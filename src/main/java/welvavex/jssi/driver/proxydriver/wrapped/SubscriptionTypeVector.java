/*
 * Java handle on a native vector of subscription types. add stores each element as its int code
 * from swigValue(), and get turns stored codes back into constants with swigToEnum. The
 * no-argument constructor owns the vector it creates, and delete frees it once.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class SubscriptionTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public SubscriptionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(SubscriptionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears the ownership flag before the native delete and always zeroes the pointer, so repeat
   * calls and the later finalize do nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_SubscriptionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof SubscriptionTypeVector)
      equal = (((SubscriptionTypeVector) obj).swigCPtr == this.swigCPtr);
    return equal;
  }

  public int hashCode() {
    return (int) swigCPtr;
  }

  public long size() {
    return WelvavexSsiCommonJNI.SubscriptionTypeVector_size(swigCPtr, this);
  }

  public void add(SubscriptionTypeProxy value) {
    WelvavexSsiCommonJNI.SubscriptionTypeVector_add(swigCPtr, this, value.swigValue());
  }

  public SubscriptionTypeProxy get(int index) {
    return SubscriptionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.SubscriptionTypeVector_get(swigCPtr, this, index));
  }

  public SubscriptionTypeVector() {
    this(WelvavexSsiCommonJNI.new_SubscriptionTypeVector(), true);
  }

}
