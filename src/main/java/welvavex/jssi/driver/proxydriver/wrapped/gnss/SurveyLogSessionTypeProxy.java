/*
 * Five Java constants for the native survey log session types, none of which reads its value from
 * the native library. Each uses the one-argument constructor, so values come from the shared
 * counter in declaration order: StaticSingle 0, ScheduledStaticSingle 1, FastStatic 2, Check 3,
 * Continue 4. SurveyLogSessionTypeVector passes these integers to and from native code.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SurveyLogSessionTypeProxy {
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_StaticSingle = new SurveyLogSessionTypeProxy("SurveyLogSessionType_StaticSingle");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_ScheduledStaticSingle = new SurveyLogSessionTypeProxy("SurveyLogSessionType_ScheduledStaticSingle");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_FastStatic = new SurveyLogSessionTypeProxy("SurveyLogSessionType_FastStatic");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_Check = new SurveyLogSessionTypeProxy("SurveyLogSessionType_Check");
  public final static SurveyLogSessionTypeProxy SurveyLogSessionType_Continue = new SurveyLogSessionTypeProxy("SurveyLogSessionType_Continue");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Because values 0 to 4 equal their array positions, the direct index check returns every
   * constant. Any other value, for example 5 or -1, falls through to the scan and throws
   * IllegalArgumentException.
   */
  public static SurveyLogSessionTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SurveyLogSessionTypeProxy.class + " with value " + swigValue);
  }

  private SurveyLogSessionTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SurveyLogSessionTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SurveyLogSessionTypeProxy(String swigName, SurveyLogSessionTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SurveyLogSessionTypeProxy[] swigValues = { SurveyLogSessionType_StaticSingle, SurveyLogSessionType_ScheduledStaticSingle, SurveyLogSessionType_FastStatic, SurveyLogSessionType_Check, SurveyLogSessionType_Continue };
  /**
   * Static initializers run in textual order, so the constants above were numbered starting from
   * this field's default of 0 before this initializer runs. The initializer then resets the
   * counter to 0 after the constants are built.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
