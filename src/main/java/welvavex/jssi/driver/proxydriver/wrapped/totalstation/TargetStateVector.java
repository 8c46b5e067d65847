/*
 * Wraps a native vector of target states behind a Java handle and its ownership flag. add() stores
 * a TargetStateProxy as its int code, and get() turns the stored code back into a constant. The
 * wrapper frees the native vector through delete(), once and only if it owns it, with finalize()
 * as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetStateVector {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  protected TargetStateVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TargetStateVector obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TargetStateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof TargetStateVector))
      equal = ((TargetStateVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public long size()
  {
    return WelvavexSsiTotalStationJNI.TargetStateVector_size(this.swigCPtr, this);
  }

  public void add(TargetStateProxy value)
  {
    // A null value throws NullPointerException at value.swigValue(), before any native call is
    // made.
    WelvavexSsiTotalStationJNI.TargetStateVector_add(this.swigCPtr, this, value.swigValue());
  }

  public TargetStateProxy get(int pos)
  {
    // pos is an int while size() returns a long. A code from the native side that no constant
    // holds makes swigToEnum throw IllegalArgumentException.
    return TargetStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TargetStateVector_get(this.swigCPtr, this, pos));
  }

  public TargetStateVector() {
    this(WelvavexSsiTotalStationJNI.new_TargetStateVector(), true);
  }
}
