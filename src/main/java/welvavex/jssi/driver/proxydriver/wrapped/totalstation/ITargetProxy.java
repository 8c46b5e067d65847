/*
 * Wraps a native target description and converts it into specific target kinds. getTargetType
 * reports the kind as an enum. Each static accessor passes a general target's address to native
 * code and wraps the result in the matching Java type, returning null when native code returns 0.
 * Several accessors share one return type, and four return plain ITargetProxy, so the Java type
 * alone does not show which accessor produced a wrapper.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public class ITargetProxy {
  /**
   * equals compares this value, so separately created wrappers that hold the same address are
   * equal.
   */
  private long swigCPtr;
  /**
   * True only when a wrapper was constructed as owner. Every accessor below passes false, so their
   * results never free native memory on delete().
   */
  protected boolean swigCMemOwn;

  protected ITargetProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ITargetProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // Non-owning wrappers skip the native free and only reset the address, after which later
    // method calls send 0 to native code.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ITargetProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    if (obj instanceof ITargetProxy) {
      return ((ITargetProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public TargetTypeProxy getTargetType() {
    // swigToEnum maps the integer from native code back to a TargetTypeProxy constant.
    return TargetTypeProxy.swigToEnum(WelvavexSsiTotalStationJNI.ITargetProxy_getTargetType(swigCPtr, this));
  }

  public static IDirectReflexTargetProxy getDirectReflexTarget(ITargetProxy target) {
    // A null target is sent as address 0 alongside the null reference, and a native 0 result
    // becomes null instead of a wrapper.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getDirectReflexTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IDirectReflexTargetProxy(cPtr, false);
  }

  public static IDirectReflexAdvancedTargetProxy getDirectReflexAdvancedTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getDirectReflexAdvancedTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IDirectReflexAdvancedTargetProxy(cPtr, false);
  }

  public static IDirectReflexHighPowerLaserTargetProxy getDirectReflexHighPowerLaserTarget(ITargetProxy target) {
    // As with the two accessors before it, the result is wrapped without ownership, so deleting it
    // leaves the native target in place.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getDirectReflexHighPowerLaserTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IDirectReflexHighPowerLaserTargetProxy(cPtr, false);
  }

  public static ITargetProxy getPrismTarget(ITargetProxy target) {
    // This accessor and the three after it return plain ITargetProxy rather than a subtype, so
    // only base methods such as getTargetType are available on the result.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new ITargetProxy(cPtr, false);
  }

  public static ITargetProxy getPrismFinelockTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismFinelockTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new ITargetProxy(cPtr, false);
  }

  public static ITargetProxy getPrismLongRangeTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismLongRangeTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new ITargetProxy(cPtr, false);
  }

  public static ITargetProxy getPrismFinelockLongRangeTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismFinelockLongRangeTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new ITargetProxy(cPtr, false);
  }

  public static IPrismAdvancedTargetProxy getPrismAdvancedTarget(ITargetProxy target) {
    // This accessor and the next two all yield IPrismAdvancedTargetProxy, so callers cannot tell
    // their results apart by type.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismAdvancedTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismAdvancedTargetProxy(cPtr, false);
  }

  public static IPrismAdvancedTargetProxy getWelvavex360PassiveTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavex360PassiveTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismAdvancedTargetProxy(cPtr, false);
  }

  public static IPrismAdvancedTargetProxy getWelvavexMultiTrackPassiveTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackPassiveTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismAdvancedTargetProxy(cPtr, false);
  }

  public static IPrismWithSizeTargetProxy getPrismWithSizeTarget(ITargetProxy target) {
    // The four accessors starting here share IPrismWithSizeTargetProxy as their result type.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismWithSizeTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismWithSizeTargetProxy(cPtr, false);
  }

  public static IPrismWithSizeTargetProxy getCateye360DegreeTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getCateye360DegreeTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismWithSizeTargetProxy(cPtr, false);
  }

  public static IPrismWithSizeTargetProxy getCateyeStickerTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getCateyeStickerTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismWithSizeTargetProxy(cPtr, false);
  }

  public static IPrismWithSizeTargetProxy getReflectiveFoilStickerTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getReflectiveFoilStickerTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismWithSizeTargetProxy(cPtr, false);
  }

  public static IPrism360DegreeTargetProxy getPrism360DegreeTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrism360DegreeTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrism360DegreeTargetProxy(cPtr, false);
  }

  public static IPrismIdTargetProxy getPrismIdTarget(ITargetProxy target) {
    // The four accessors starting here share IPrismIdTargetProxy as their result type, and each is
    // backed by its own native entry point.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getPrismIdTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismIdTargetProxy(cPtr, false);
  }

  public static IPrismIdTargetProxy getWelvavex360MiniTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavex360MiniTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismIdTargetProxy(cPtr, false);
  }

  public static IPrismIdTargetProxy getWelvavexActiveTrack360Target(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexActiveTrack360Target(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismIdTargetProxy(cPtr, false);
  }

  public static IPrismIdTargetProxy getWelvavexMultiTrackMachineControlTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackMachineControlTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IPrismIdTargetProxy(cPtr, false);
  }

  public static IWelvavex360TargetProxy getWelvavex360Target(ITargetProxy target) {
    // The last two accessors each return a type of their own, IWelvavex360TargetProxy and
    // IWelvavexMultiTrackTargetProxy.
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavex360Target(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IWelvavex360TargetProxy(cPtr, false);
  }

  public static IWelvavexMultiTrackTargetProxy getWelvavexMultiTrackTarget(ITargetProxy target) {
    long cPtr = WelvavexSsiTotalStationJNI.ITargetProxy_getWelvavexMultiTrackTarget(ITargetProxy.getCPtr(target), target);
    return (cPtr == 0) ? null : new IWelvavexMultiTrackTargetProxy(cPtr, false);
  }
}
