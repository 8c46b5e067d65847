package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

/** Interface for altering settings on the Direct Reflex Advanced Target:
 * DR Advanced Target settings (weak signal and search range).
 *
 */
public class IDirectReflexAdvancedTargetProxy extends IDirectReflexTargetProxy {
  /**
   * This pointer is kept apart from the base class copy. After delete it is 0, and later calls
   * pass 0 to native code.
   */
  private long swigCPtr;

  protected IDirectReflexAdvancedTargetProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IDirectReflexAdvancedTargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Only the most derived wrapper frees the native object. It clears the shared ownership flag
   * first, so each base delete sees false and only zeroes its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_IDirectReflexAdvancedTargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  /**
   * Equality is by native address, so two wrappers of one native object are equal even when only
   * one of them owns it.
   */
  public boolean equals(Object obj) {
    if (obj instanceof IDirectReflexAdvancedTargetProxy) {
      return ((IDirectReflexAdvancedTargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // The cast keeps only the low 32 bits, so addresses 0x100000010 and 0x10 both hash to 16. This
    // still agrees with equals.
    return (int) swigCPtr;
  }

  // isUsingWeakSignal() : states if Direct Reflex measurement are made using weak signal.
  public boolean isUsingWeakSignal() {
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_isUsingWeakSignal(swigCPtr, this);
  }

  // useWeakSignal(weak) : sets to use weak signal for Direct Reflex measurement.
  // [weak]
  public void useWeakSignal(boolean weak) {
    WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_useWeakSignal(swigCPtr, this, weak);
  }

  // getDRSearchRangeMinLimit() : gets the lower search limit of DR search range. [m]
  public double getDRSearchRangeMinLimit() {
    // The limit getters give the bounds of the range. The setters below change the chosen min and
    // max, and this class does no check against the limits.
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMinLimit(swigCPtr, this);
  }

  // getDRSearchRangeMaxLimit() : gets the upper search limit of DR search range. [m]
  public double getDRSearchRangeMaxLimit() {
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMaxLimit(swigCPtr, this);
  }

  // getDRSearchRangeMin() : gets the minimum distance of DR search range. [m]
  public double getDRSearchRangeMin() {
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMin(swigCPtr, this);
  }

  // setDRSearchRangeMin(dRSearchRangeMin) : sets the minimum distance of DR search range. [m]
  // [dRSearchRangeMin]
  public void setDRSearchRangeMin(double dRSearchRangeMin) {
    WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_setDRSearchRangeMin(swigCPtr, this, dRSearchRangeMin);
  }

  // getDRSearchRangeMax() : gets the maximum distance of DR search range. [m]
  public double getDRSearchRangeMax() {
    return WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_getDRSearchRangeMax(swigCPtr, this);
  }

  // setDRSearchRangeMax(dRSearchRangeMax) : sets the maximum distance of DR search range. [m]
  // [dRSearchRangeMax]
  public void setDRSearchRangeMax(double dRSearchRangeMax) {
    WelvavexSsiTotalStationJNI.IDirectReflexAdvancedTargetProxy_setDRSearchRangeMax(swigCPtr, this, dRSearchRangeMax);
  }

}
