/*
 * Wraps a native vector of target-aiming parameter types behind a Java handle so Java code can
 * build and read it through JNI calls. Elements go in as the int from
 * TargetAimingParameterTypeProxy.swigValue() and come back through swigToEnum. The public
 * constructor creates a native vector that this wrapper owns. delete() frees that vector once, and
 * finalize() calls it as a fallback.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class TargetAimingParameterTypeVector {
  private long swigCPtr;

  protected boolean swigCMemOwn;

  protected TargetAimingParameterTypeVector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TargetAimingParameterTypeVector obj)
  {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Zeroing the pointer makes any later delete(), including the one from finalize(), do nothing.
    // The native free happens only while this wrapper owns the memory.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_TargetAimingParameterTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj)
  {
    boolean equal = false;
    // Identity is the native pointer, not the contents. Two wrappers holding the same address are
    // equal, and two deleted wrappers both hold 0, so they compare equal too.
    if ((obj instanceof TargetAimingParameterTypeVector))
      equal = ((TargetAimingParameterTypeVector)obj).swigCPtr == this.swigCPtr;
    return equal;
  }

  public int hashCode()
  {
    // The cast keeps only the low 32 bits of the address. Distinct pointers can therefore share a
    // hash code, and equals still tells them apart.
    return (int)this.swigCPtr;
  }

  public long size()
  {
    return WelvavexSsiTotalStationJNI.TargetAimingParameterTypeVector_size(this.swigCPtr, this);
  }

  public void add(TargetAimingParameterTypeProxy value)
  {
    WelvavexSsiTotalStationJNI.TargetAimingParameterTypeVector_add(this.swigCPtr, this, value.swigValue());
  }

  public TargetAimingParameterTypeProxy get(int pos)
  {
    return TargetAimingParameterTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.TargetAimingParameterTypeVector_get(this.swigCPtr, this, pos));
  }

  public TargetAimingParameterTypeVector() {
    this(WelvavexSsiTotalStationJNI.new_TargetAimingParameterTypeVector(), true);
  }
}
