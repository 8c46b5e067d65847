/*
 * Wraps a native vector of tilt states behind a Java handle and an ownership flag. add() stores a
 * TiltStateProxy as its int code, and get() turns a stored code back into a constant. The wrapper
 * frees the native vector through delete(), once and only if it owns it, with finalize() as a
 * fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TiltStateVector {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  protected TiltStateVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TiltStateVector obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Clearing the pointer after the first call turns every later delete() into a no-op, whether
    // it came from the owner or from finalize().
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TiltStateVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj instanceof TiltStateVector))
      equal = ((TiltStateVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    return (int)this.swigCPtr;
  }

  public long size()
  {
    return WelvavexSsiTotalStationJNI.TiltStateVector_size(this.swigCPtr, this);
  }

  public void add(TiltStateProxy value)
  {
    // Only the int code is stored, so a null value fails at swigValue() with NullPointerException.
    WelvavexSsiTotalStationJNI.TiltStateVector_add(this.swigCPtr, this, value.swigValue());
  }

  public TiltStateProxy get(int pos)
  {
    // get() takes an int position while size() reports a long. swigToEnum throws
    // IllegalArgumentException for any stored code outside 0 to 4.
    return TiltStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.TiltStateVector_get(this.swigCPtr, this, pos));
  }

  public TiltStateVector() {
    this(WelvavexSsiTotalStationJNI.new_TiltStateVector(), true);
  }
}
