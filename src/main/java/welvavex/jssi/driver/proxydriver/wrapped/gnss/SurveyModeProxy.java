/*
 * Four Java constants for the native survey modes, each taking its integer from the native library
 * as the class loads and keeping it with its name for toString. Integers from native code become
 * constants through swigToEnum, and swigValue gives the integer to send back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SurveyModeProxy {
  public final static SurveyModeProxy SurveyMode_NoSurvey = new SurveyModeProxy("SurveyMode_NoSurvey", WelvavexSsiGnssJNI.SurveyMode_NoSurvey_get());
  public final static SurveyModeProxy SurveyMode_Auto = new SurveyModeProxy("SurveyMode_Auto", WelvavexSsiGnssJNI.SurveyMode_Auto_get());
  public final static SurveyModeProxy SurveyMode_Manual = new SurveyModeProxy("SurveyMode_Manual", WelvavexSsiGnssJNI.SurveyMode_Manual_get());
  public final static SurveyModeProxy SurveyMode_Scheduled = new SurveyModeProxy("SurveyMode_Scheduled", WelvavexSsiGnssJNI.SurveyMode_Scheduled_get());

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The array index shortcut applies only when a mode's native value equals its position, for
   * example NoSurvey at 0 and Auto at 1. Other values are found by scanning, and an unmatched one,
   * such as 9 when no mode has it, throws IllegalArgumentException.
   */
  public static SurveyModeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SurveyModeProxy.class + " with value " + swigValue);
  }

  private SurveyModeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SurveyModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SurveyModeProxy(String swigName, SurveyModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SurveyModeProxy[] swigValues = { SurveyMode_NoSurvey, SurveyMode_Auto, SurveyMode_Manual, SurveyMode_Scheduled };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
