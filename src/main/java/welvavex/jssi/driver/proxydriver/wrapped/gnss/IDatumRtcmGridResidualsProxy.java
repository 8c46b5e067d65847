/*
 * Wraps a handle to a datum grid-residuals record and reads its fields by passing that handle to
 * static WelvavexSsiGnssJNI functions. The only state is the handle and an ownership flag. delete,
 * which finalize also reaches, releases the wrapped object once if this wrapper owns it, then
 * zeroes the handle. Scalar getters return values directly, while the three offset getters wrap
 * each returned handle in a new DoubleVectorGNSS that owns it.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class IDatumRtcmGridResidualsProxy {
  /**
   * Handle of the wrapped record. It is 0 when the wrapper was built with 0 or after delete, and
   * every getter passes it unchanged to the JNI layer.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must release the wrapped record. delete clears it before releasing, so
   * the release runs at most once.
   */
  protected boolean swigCMemOwn;

  /**
   * Only subclasses and code in this package can wrap an existing handle, and the flag decides
   * whether delete will release it.
   */
  protected IDatumRtcmGridResidualsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null proxy, so a null wrapper reaches the JNI layer as a zero handle.
   */
  protected static long getCPtr(IDatumRtcmGridResidualsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Calls delete when the wrapper is collected. Because delete does nothing once the handle is 0,
   * an earlier explicit delete makes this a no-op.
   */
  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer and an explicit call cannot both see the owned handle and release
   * it twice. A non-owned handle is only zeroed, with no release call.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_IDatumRtcmGridResidualsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Identity is the handle value alone. Two wrappers of the same handle are equal whatever their
   * ownership, and all deleted wrappers (handle 0) equal each other.
   */
  @Override
  public boolean equals(Object obj) {
    return (obj instanceof IDatumRtcmGridResidualsProxy) && ((IDatumRtcmGridResidualsProxy) obj).swigCPtr == this.swigCPtr;
  }

  /**
   * Keeps the low 32 bits of the handle, so handle 0x100000010 gives 16. Wrappers that are equal
   * share a handle and so always hash alike.
   */
  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public int getMessageNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMessageNumber(swigCPtr, this);
  }

  public int getSystemIDNumber() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getSystemIDNumber(swigCPtr, this);
  }

  public int getHorizontalShiftIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getHorizontalShiftIndicator(swigCPtr, this);
  }

  public int getVerticalShiftIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getVerticalShiftIndicator(swigCPtr, this);
  }

  public double getGridAreaLatOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLatOrigin(swigCPtr, this);
  }

  public double getGridAreaLongOrigin() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLongOrigin(swigCPtr, this);
  }

  public double getGridAreaLatSpacing() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLatSpacing(swigCPtr, this);
  }

  public double getGridAreaLongSpacing() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getGridAreaLongSpacing(swigCPtr, this);
  }

  public double getMeanLatOffset() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMeanLatOffset(swigCPtr, this);
  }

  public double getMeanLongOffset() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMeanLongOffset(swigCPtr, this);
  }

  public double getMeanAltOffset() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getMeanAltOffset(swigCPtr, this);
  }

  /**
   * The true flag makes the new vector the owner of the returned handle. Each call yields a
   * separate wrapper, and its delete or finalizer releases that handle.
   */
  public DoubleVectorGNSS getLatOffsets() {
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getLatOffsets(swigCPtr, this), true);
  }

  public DoubleVectorGNSS getLongOffsets() {
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getLongOffsets(swigCPtr, this), true);
  }

  public DoubleVectorGNSS getAltOffsets() {
    return new DoubleVectorGNSS(WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getAltOffsets(swigCPtr, this), true);
  }

  public int getHorizontalInterpolationMethod() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getHorizontalInterpolationMethod(swigCPtr, this);
  }

  public int getVerticalInterpolationMethod() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getVerticalInterpolationMethod(swigCPtr, this);
  }

  public int getHorizontalGridQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getHorizontalGridQualityIndicator(swigCPtr, this);
  }

  public int getVerticalGridQualityIndicator() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getVerticalGridQualityIndicator(swigCPtr, this);
  }

  public int getModifiedJulianDate() {
    return WelvavexSsiGnssJNI.IDatumRtcmGridResidualsProxy_getModifiedJulianDate(swigCPtr, this);
  }
}
