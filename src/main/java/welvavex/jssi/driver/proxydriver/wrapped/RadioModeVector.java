/*
 * Wraps a handle to a native sequence of radio modes, which cross the boundary as int codes. add
 * sends an item's swigValue, and get converts the returned code with RadioModeProxy.swigToEnum,
 * which throws if the code matches no constant. The no-argument constructor creates the native
 * object and owns it, and delete releases an owned handle once, then zeroes it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class RadioModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RadioModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RadioModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_RadioModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

@Override
public boolean equals(Object obj) {
  boolean equal = false;
  if (obj instanceof RadioModeVector)
    equal = ((RadioModeVector)obj).swigCPtr == this.swigCPtr;
  return equal;
}

@Override
public int hashCode() {
  return (int)swigCPtr;
}
  
  public long size() {
    return WelvavexSsiCommonJNI.RadioModeVector_size(swigCPtr, this);
  }

  public void add(RadioModeProxy item) {
    WelvavexSsiCommonJNI.RadioModeVector_add(swigCPtr, this, item.swigValue());
  }

  public RadioModeProxy get(int index) {
    return RadioModeProxy.swigToEnum(WelvavexSsiCommonJNI.RadioModeVector_get(swigCPtr, this, index));
  }

  public RadioModeVector() {
    this(WelvavexSsiCommonJNI.new_RadioModeVector(), true);
  }

}
