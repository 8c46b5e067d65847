/*
 * Handle for a native sensor property whose value is a string. It is built from a derived native
 * pointer, and the upcast pointer is given to ISensorPropertyProxy. getValue reads the string
 * through JNI on each call.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class IStringSensorProperty extends ISensorPropertyProxy {
  private long swigCPtr;

  public IStringSensorProperty(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiCommonJNI.IStringSensorProperty_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  public static long getCPtr(IStringSensorProperty obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Frees the string-property object only if owned. It clears the flag before super.delete(), so
   * the parent sees the object as already released.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_IStringSensorProperty(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
	boolean	equal = false;
	
	if (obj instanceof IStringSensorProperty) {
      IStringSensorProperty other = (IStringSensorProperty)obj;
      
      equal = (other.swigCPtr == this.swigCPtr);
    }
	return equal;
  }

  public int hashCode() {
	return (int)swigCPtr;
  }

  /**
   * The value is fetched fresh from native code on each call and is not cached here.
   */
  public String getValue() {
    return WelvavexSsiCommonJNI.IStringSensorProperty_getValue(swigCPtr, this);
  }

}
