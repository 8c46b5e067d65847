/*
 * A Java handle to a native vector of ITRF2008 epoch values. Elements are stored as their integer
 * values and turned back into enum constants on get. The public constructor creates an empty
 * native vector that this wrapper owns and frees on delete.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class ITRF2008EpochVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ITRF2008EpochVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITRF2008EpochVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_ITRF2008EpochVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof ITRF2008EpochVector) && ((ITRF2008EpochVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public ITRF2008EpochVector() {
    this(WelvavexSsiGnssJNI.new_ITRF2008EpochVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.ITRF2008EpochVector_size(swigCPtr, this);
  }

  public ITRF2008EpochProxy get(int index) {
    // A stored integer that matches no constant makes swigToEnum throw IllegalArgumentException.
    return ITRF2008EpochProxy.swigToEnum(WelvavexSsiGnssJNI.ITRF2008EpochVector_get(swigCPtr, this, index));
  }

  public void add(ITRF2008EpochProxy item) {
    // A null item throws NullPointerException from swigValue before reaching native code.
    WelvavexSsiGnssJNI.ITRF2008EpochVector_add(swigCPtr, this, item.swigValue());
  }
}
