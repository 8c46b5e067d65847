/*
 * Growable native list of tectonic-plate results, driven through the JNI class by its pointer. The
 * public constructor makes and owns a new native list, get wraps an element without ownership, and
 * add passes an item's pointer in.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class TectonicPlateInfoVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected TectonicPlateInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(TectonicPlateInfoVector obj) {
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
        WelvavexSsiGnssJNI.delete_TectonicPlateInfoVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof TectonicPlateInfoVector) && ((TectonicPlateInfoVector) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TectonicPlateInfoVector() {
    this(WelvavexSsiGnssJNI.new_TectonicPlateInfoVector(), true);
  }

  public long size() {
    return WelvavexSsiGnssJNI.TectonicPlateInfoVector_size(swigCPtr, this);
  }

  /**
   * The element wrapper has ownership false, so deleting it makes no native delete call and leaves
   * the list untouched. The index is an int although size returns a long.
   */
  public TectonicPlateInfoProxy get(int index) {
    return new TectonicPlateInfoProxy(WelvavexSsiGnssJNI.TectonicPlateInfoVector_get(swigCPtr, this, index), false);
  }

  public void add(TectonicPlateInfoProxy item) {
    // A null item is passed as pointer 0 by getCPtr.
    WelvavexSsiGnssJNI.TectonicPlateInfoVector_add(swigCPtr, this, TectonicPlateInfoProxy.getCPtr(item), item);
  }
}
