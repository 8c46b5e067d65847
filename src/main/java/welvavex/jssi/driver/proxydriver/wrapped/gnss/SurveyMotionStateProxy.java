/*
 * Six Java constants for the native survey motion states. The first five read their integers from
 * the native library at class load. SurveyMotionState_Undefined does not; it is numbered from
 * swigNext, which the StaticKBI constructor set one past StaticKBI's value. swigToEnum maps native
 * integers back to constants, and swigValue maps them forward.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SurveyMotionStateProxy {
  public final static SurveyMotionStateProxy SurveyMotionState_Roving = new SurveyMotionStateProxy("SurveyMotionState_Roving", WelvavexSsiGnssJNI.SurveyMotionState_Roving_get());
  public final static SurveyMotionStateProxy SurveyMotionState_Static = new SurveyMotionStateProxy("SurveyMotionState_Static", WelvavexSsiGnssJNI.SurveyMotionState_Static_get());
  public final static SurveyMotionStateProxy SurveyMotionState_ForceRoving = new SurveyMotionStateProxy("SurveyMotionState_ForceRoving", WelvavexSsiGnssJNI.SurveyMotionState_ForceRoving_get());
  public final static SurveyMotionStateProxy SurveyMotionState_FastStatic = new SurveyMotionStateProxy("SurveyMotionState_FastStatic", WelvavexSsiGnssJNI.SurveyMotionState_FastStatic_get());
  public final static SurveyMotionStateProxy SurveyMotionState_StaticKBI = new SurveyMotionStateProxy("SurveyMotionState_StaticKBI", WelvavexSsiGnssJNI.SurveyMotionState_StaticKBI_get());
  /**
   * If StaticKBI were 4, Undefined becomes 5. Its value therefore depends on StaticKBI's native
   * value and on being declared right after it, so inserting a constant in between changes it.
   */
  public final static SurveyMotionStateProxy SurveyMotionState_Undefined = new SurveyMotionStateProxy("SurveyMotionState_Undefined");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Undefined is found by index only when its derived value equals 5, its array position;
   * otherwise the scan finds it. A value that matches no constant throws IllegalArgumentException
   * rather than returning Undefined.
   */
  public static SurveyMotionStateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SurveyMotionStateProxy.class + " with value " + swigValue);
  }

  private SurveyMotionStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SurveyMotionStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SurveyMotionStateProxy(String swigName, SurveyMotionStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SurveyMotionStateProxy[] swigValues = { SurveyMotionState_Roving, SurveyMotionState_Static, SurveyMotionState_ForceRoving, SurveyMotionState_FastStatic, SurveyMotionState_StaticKBI, SurveyMotionState_Undefined };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
