/*
 * Read-only Java view of one native subscription. Each getter makes its own JNI call, so values
 * are not held on the Java side. Whether delete() frees the native object depends on the ownership
 * flag passed to the constructor.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISubscriptionProxy {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  public ISubscriptionProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null handle yields pointer 0, which native callees receive in place of an object.
   */
  public static long getCPtr(ISubscriptionProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ISubscriptionProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
	boolean	equal = false;
	
	if (obj instanceof ISubscriptionProxy) {
      ISubscriptionProxy other = (ISubscriptionProxy)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
	return equal;
  }

  /**
   * Keeps only the low 32 bits of the pointer: swigCPtr 4294967312 hashes to 16. Two handles may
   * share a hash, but equals still compares the full pointer.
   */
  public int hashCode() {
	return (int)swigCPtr;
  }

  public SubscriptionTypeProxy getSubscriptionType() {
    // The native integer is mapped back to a SubscriptionTypeProxy constant through swigToEnum.
    return SubscriptionTypeProxy.swigToEnum(WelvavexSsiCommonJNI.ISubscriptionProxy_getSubscriptionType(swigCPtr, this));
  }

  public long getStart() {
    // getStart and getEnd return the native values as Java long.
    return WelvavexSsiCommonJNI.ISubscriptionProxy_getStart(swigCPtr, this);
  }

  public long getEnd() {
    return WelvavexSsiCommonJNI.ISubscriptionProxy_getEnd(swigCPtr, this);
  }

  public String getOption() {
    return WelvavexSsiCommonJNI.ISubscriptionProxy_getOption(swigCPtr, this);
  }

}
