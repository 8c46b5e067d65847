/*
 * Exposes a native subscriptions object to Java. The static getSsiSubscriptions turns an interface
 * handle into this type. Callers can then list the supported subscription types, test for one with
 * hasSubscription, or fetch it with getSubscription. Each type is passed to native code as its
 * swigValue() integer.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ISsiSubscriptionsProxy extends ISsiInterfaceProxy {
  private long swigCPtr;

  public ISsiSubscriptionsProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(ISsiSubscriptionsProxy obj) {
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
        WelvavexSsiCommonJNI.delete_ISsiSubscriptionsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
	boolean	equal = false;
	
	if (obj instanceof ISsiSubscriptionsProxy) {
      ISsiSubscriptionsProxy other = (ISsiSubscriptionsProxy)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
	return equal;
  }

  public int hashCode() {
	return (int)swigCPtr;
  }

  public SubscriptionTypeVector listSupportedSubscriptionTypes() {
    // The native vector is wrapped with ownership true, so each call's result must be deleted or
    // left for finalization to free it.
    return new SubscriptionTypeVector(WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_listSupportedSubscriptionTypes(swigCPtr, this), true);
  }

  public boolean hasSubscription(SubscriptionTypeProxy type) {
    return WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_hasSubscription(swigCPtr, this, type.swigValue());
  }

  public ISubscriptionProxy getSubscription(SubscriptionTypeProxy type) {
    long cPtr = WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_getSubscription(swigCPtr, this, type.swigValue());
	// Unlike the other lookups here, a found subscription is wrapped with ownership true, so
	// deleting it frees the native subscription. A zero pointer still yields null.
	return	(cPtr == 0L) ? null : new ISubscriptionProxy(cPtr, true);
  }

  public static ISsiSubscriptionsProxy getSsiSubscriptions(ISsiInterfaceProxy ssiInterface) {
    long cPtr = WelvavexSsiCommonJNI.ISsiSubscriptionsProxy_getSsiSubscriptions(ISsiInterfaceProxy.getCPtr(ssiInterface), ssiInterface);
	// The subscriptions handle itself does not own its native object, so deleting it only clears
	// the Java pointers.
	return (cPtr == 0L) ? null : new ISsiSubscriptionsProxy(cPtr, false);
  }

}
