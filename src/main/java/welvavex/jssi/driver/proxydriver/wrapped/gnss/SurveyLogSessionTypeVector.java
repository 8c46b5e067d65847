/*
 * Java handle to a native vector of survey log session types. Elements cross the boundary as
 * integers: add sends an item's swigValue, and get turns the returned integer back into a constant
 * with SurveyLogSessionTypeProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class SurveyLogSessionTypeVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected SurveyLogSessionTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(SurveyLogSessionTypeVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_SurveyLogSessionTypeVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Equality is by native pointer only, so two deleted handles, both holding 0, compare equal.
   */
  public boolean equals(Object obj) {
    if (obj == null || !(obj instanceof SurveyLogSessionTypeVector)) {
      return false;
    }
    else if (((SurveyLogSessionTypeVector)obj).swigCPtr == swigCPtr) {
      return true;
    }
    else {
      return false;
    }
  }

  public int hashCode() {
    return (int)swigCPtr;
  }

  public long size() {
    return WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_size(swigCPtr, this);
  }

  /**
   * A null item throws NullPointerException here, before any native call is made.
   */
  public void add(SurveyLogSessionTypeProxy item) {
    WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_add(swigCPtr, this, item.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the native side returns an integer outside 0 to 4.
   */
  public SurveyLogSessionTypeProxy get(int index) {
    return SurveyLogSessionTypeProxy.swigToEnum(WelvavexSsiGnssJNI.SurveyLogSessionTypeVector_get(swigCPtr, this, index));
  }

  public SurveyLogSessionTypeVector() {
    this(WelvavexSsiGnssJNI.new_SurveyLogSessionTypeVector(), true);
  }

}
