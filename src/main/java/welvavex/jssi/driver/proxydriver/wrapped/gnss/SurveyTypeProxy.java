/*
 * Maps integer survey-type codes to four fixed constants and back, using the same counter-numbered
 * table and lookup as SurveyStateProxy.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class SurveyTypeProxy {
  /**
   * Build order fixes the values: NoSurvey 0, Static 1, FastStatic 2, ContKinematic 3.
   */
  public final static SurveyTypeProxy SurveyType_NoSurvey = new SurveyTypeProxy("SurveyType_NoSurvey");
  public final static SurveyTypeProxy SurveyType_Static = new SurveyTypeProxy("SurveyType_Static");
  public final static SurveyTypeProxy SurveyType_FastStatic = new SurveyTypeProxy("SurveyType_FastStatic");
  public final static SurveyTypeProxy SurveyType_ContKinematic = new SurveyTypeProxy("SurveyType_ContKinematic");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 3 passes the bounds check and returns SurveyType_ContKinematic, while 4 fails 4 <
   * 4, finds no match in the loop and throws.
   */
  public static SurveyTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SurveyTypeProxy.class + " with value " + swigValue);
  }

  private SurveyTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * An explicit value also resets the counter, so a constant built here with 10 would make the
   * next counted constant 11.
   */
  private SurveyTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SurveyTypeProxy(String swigName, SurveyTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static SurveyTypeProxy[] swigValues = { SurveyType_NoSurvey, SurveyType_Static, SurveyType_FastStatic, SurveyType_ContKinematic };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
