/*
 * Wraps a handle to a native list of sensitivity levels, plus a flag saying whether this wrapper
 * must free it. Items travel as int codes: add passes swigValue, and get maps the reply back
 * through RadioSensitivityModeProxy.swigToEnum, which throws on an unknown code. The no-argument
 * constructor creates and owns the list.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class RadioSensitivityModeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public RadioSensitivityModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(RadioSensitivityModeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_RadioSensitivityModeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

@Override
public boolean equals(Object obj) {
  boolean equal = false;
  if (obj instanceof RadioSensitivityModeVector)
    equal = ((RadioSensitivityModeVector)obj).swigCPtr == this.swigCPtr;
  return equal;
}

@Override
public int hashCode() {
  return (int)swigCPtr;
}
  
  public long size() {
    return WelvavexSsiCommonJNI.RadioSensitivityModeVector_size(swigCPtr, this);
  }

  public void add(RadioSensitivityModeProxy item) {
    WelvavexSsiCommonJNI.RadioSensitivityModeVector_add(swigCPtr, this, item.swigValue());
  }

  public RadioSensitivityModeProxy get(int index) {
    return RadioSensitivityModeProxy.swigToEnum(WelvavexSsiCommonJNI.RadioSensitivityModeVector_get(swigCPtr, this, index));
  }

  public RadioSensitivityModeVector() {
    this(WelvavexSsiCommonJNI.new_RadioSensitivityModeVector(), true);
  }

}
