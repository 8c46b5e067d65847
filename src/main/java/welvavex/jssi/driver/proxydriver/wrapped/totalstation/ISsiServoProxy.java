/*
 * Drives a native servo interface through its turn-to operations. Callers register state
 * listeners, query the supported parameters and the features each parameter type supports, and
 * then start a turn with either a settings object or a single parameter, which they may cancel.
 * getSsiServo narrows a generic interface, and every call passes this object's own native address
 * to WelvavexSsiTotalStationJNI.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

import welvavex.jssi.driver.proxydriver.wrapped.ISsiInterfaceProxy;

public class ISsiServoProxy extends ISsiInterfaceProxy {
  /**
   * This address is used for every servo call; the base class keeps a separately upcast copy, and
   * delete() zeroes both.
   */
  private long swigCPtr;

  protected ISsiServoProxy(long cPtr, boolean cMemoryOwn) {
    super(WelvavexSsiTotalStationJNI.ISsiServoProxy_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ISsiServoProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiTotalStationJNI.delete_ISsiServoProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public boolean equals(Object obj) {
    if (obj instanceof ISsiServoProxy) {
      return ((ISsiServoProxy) obj).swigCPtr == swigCPtr;
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  public void addTurnToStateChangedListener(ITurnToStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiServoProxy_addTurnToStateChangedListener(swigCPtr, this, ITurnToStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public void removeTurnToStateChangedListener(ITurnToStateChangedListenerProxy listener) {
    WelvavexSsiTotalStationJNI.ISsiServoProxy_removeTurnToStateChangedListener(swigCPtr, this, ITurnToStateChangedListenerProxy.getCPtr(listener), listener);
  }

  public TurnToStateProxy getTurnToState() {
    return TurnToStateProxy.swigToEnum(WelvavexSsiTotalStationJNI.ISsiServoProxy_getTurnToState(swigCPtr, this));
  }

  public TurnToParameterVector listSupportedTurnToParameters() {
    // Returns an owning vector wrapper, whereas the parameter and feature lookups below return
    // non-owning wrappers.
    return new TurnToParameterVector(WelvavexSsiTotalStationJNI.ISsiServoProxy_listSupportedTurnToParameters(swigCPtr, this), true);
  }

  public boolean isTurnToParameterSupported(TurnToParameterTypeProxy type) {
    return WelvavexSsiTotalStationJNI.ISsiServoProxy_isTurnToParameterSupported(swigCPtr, this, type.swigValue());
  }

  public ITurnToParameterProxy getTurnToParameter(TurnToParameterTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoProxy_getTurnToParameter(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new ITurnToParameterProxy(cPtr, false);
  }

  public TurnToFeatureTypeVector listSupportedTurnToFeatureTypes(TurnToParameterTypeProxy type) {
    // The result depends on the parameter type given; a null type throws NullPointerException
    // before the native call.
    return new TurnToFeatureTypeVector(WelvavexSsiTotalStationJNI.ISsiServoProxy_listSupportedTurnToFeatureTypes(swigCPtr, this, type.swigValue()), true);
  }

  public boolean isTurnToFeatureSupported(TurnToParameterTypeProxy parameterType, TurnToFeatureTypeProxy featureType) {
    // Both enums are converted to their integer values and passed to native code as a pair.
    return WelvavexSsiTotalStationJNI.ISsiServoProxy_isTurnToFeatureSupported(swigCPtr, this, parameterType.swigValue(), featureType.swigValue());
  }

  public ITurnToFeatureProxy getTurnToFeature(TurnToFeatureTypeProxy type) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoProxy_getTurnToFeature(swigCPtr, this, type.swigValue());
    return (cPtr == 0) ? null : new ITurnToFeatureProxy(cPtr, false);
  }

  public void turnTo(TurnToSettingsProxy settings) {
    // The two turnTo overloads reach separate native entry points. A null settings or parameter is
    // sent as address 0 together with the null reference.
    WelvavexSsiTotalStationJNI.ISsiServoProxy_turnTo__SWIG_0(swigCPtr, this, TurnToSettingsProxy.getCPtr(settings), settings);
  }

  public void turnTo(ITurnToParameterProxy parameter) {
    WelvavexSsiTotalStationJNI.ISsiServoProxy_turnTo__SWIG_1(swigCPtr, this, ITurnToParameterProxy.getCPtr(parameter), parameter);
  }

  public void cancelTurnTo() {
    WelvavexSsiTotalStationJNI.ISsiServoProxy_cancelTurnTo(swigCPtr, this);
  }

  public static ISsiServoProxy getSsiServo(ISsiInterfaceProxy iInterface) {
    long cPtr = WelvavexSsiTotalStationJNI.ISsiServoProxy_getSsiServo(ISsiInterfaceProxy.getCPtr(iInterface), iInterface);
    return (cPtr == 0) ? null : new ISsiServoProxy(cPtr, false);
  }
}
