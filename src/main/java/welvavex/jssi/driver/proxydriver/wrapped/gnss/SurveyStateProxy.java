/*
 * Turns the integer survey-state codes used by native calls into five fixed constants and back.
 * Each constant is numbered by the order it is built in, swigToEnum finds one by number through
 * swigValues, and toString returns its name, such as SurveyState_Running.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SurveyStateProxy {
  public final static SurveyStateProxy SurveyState_NotRunning = new SurveyStateProxy("SurveyState_NotRunning");
  public final static SurveyStateProxy SurveyState_Starting = new SurveyStateProxy("SurveyState_Starting");
  public final static SurveyStateProxy SurveyState_Running = new SurveyStateProxy("SurveyState_Running");
  public final static SurveyStateProxy SurveyState_Ending = new SurveyStateProxy("SurveyState_Ending");
  public final static SurveyStateProxy SurveyState_LinkDown = new SurveyStateProxy("SurveyState_LinkDown");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static SurveyStateProxy swigToEnum(int swigValue) {
    // A value that equals its index takes the fast path, so 2 returns swigValues[2],
    // SurveyState_Running, at once. The loop handles tables whose values have gaps, and a code
    // like 7 or -1 fails both tests and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SurveyStateProxy.class + " with value " + swigValue);
  }

  private SurveyStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private SurveyStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SurveyStateProxy(String swigName, SurveyStateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SurveyStateProxy[] swigValues = { SurveyState_NotRunning, SurveyState_Starting, SurveyState_Running, SurveyState_Ending, SurveyState_LinkDown };
  /**
   * Static fields initialize in text order, so the constants above count up from the default 0 and
   * leave the counter at 5. Only after that does this line reset it to 0.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
