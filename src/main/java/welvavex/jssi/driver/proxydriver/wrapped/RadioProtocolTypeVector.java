/*
 * Wraps a handle to a native list of radio protocol kinds, keeping an ownership flag. Items cross
 * as int codes: add sends swigValue, and get converts the returned code with
 * RadioProtocolTypeProxy.swigToEnum, which throws IllegalArgumentException if it matches none. The
 * no-argument constructor creates and owns the native list.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class RadioProtocolTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RadioProtocolTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RadioProtocolTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clearing the flag and zeroing the handle make repeat calls do nothing, such as finalize after
   * an explicit delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_RadioProtocolTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

@Override
public boolean equals(Object obj) {
  boolean equal = false;
  if (obj instanceof RadioProtocolTypeVector)
    equal = ((RadioProtocolTypeVector)obj).swigCPtr == this.swigCPtr;
  return equal;
}

@Override
public int hashCode() {
  return (int)swigCPtr;
}
  
  public long size() {
    return WelvavexSsiCommonJNI.RadioProtocolTypeVector_size(swigCPtr, this);
  }

  public void add(RadioProtocolTypeProxy item) {
    WelvavexSsiCommonJNI.RadioProtocolTypeVector_add(swigCPtr, this, item.swigValue());
  }

  public RadioProtocolTypeProxy get(int index) {
    return RadioProtocolTypeProxy.swigToEnum(WelvavexSsiCommonJNI.RadioProtocolTypeVector_get(swigCPtr, this, index));
  }

  public RadioProtocolTypeVector() {
    this(WelvavexSsiCommonJNI.new_RadioProtocolTypeVector(), true);
  }

}
