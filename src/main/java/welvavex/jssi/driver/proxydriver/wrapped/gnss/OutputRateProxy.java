/*
 * Defines fourteen constants, each pairing a name with an int code given by declaration order
 * starting at 0. swigValue returns the code, swigToEnum restores a constant from a code and
 * toString returns the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class OutputRateProxy {
  /**
   * Codes follow line order: OutputRate_Off is 0, OutputRate_OneHz is 5 and OutputRate_TenMinutes
   * is 13. Inserting a line shifts the code of every constant below it.
   */
  public final static OutputRateProxy OutputRate_Off = new OutputRateProxy("OutputRate_Off");
  public final static OutputRateProxy OutputRate_TwentyHz = new OutputRateProxy("OutputRate_TwentyHz");
  public final static OutputRateProxy OutputRate_TenHz = new OutputRateProxy("OutputRate_TenHz");
  public final static OutputRateProxy OutputRate_FiveHz = new OutputRateProxy("OutputRate_FiveHz");
  public final static OutputRateProxy OutputRate_TwoHz = new OutputRateProxy("OutputRate_TwoHz");
  public final static OutputRateProxy OutputRate_OneHz = new OutputRateProxy("OutputRate_OneHz");
  public final static OutputRateProxy OutputRate_TwoSeconds = new OutputRateProxy("OutputRate_TwoSeconds");
  public final static OutputRateProxy OutputRate_FiveSeconds = new OutputRateProxy("OutputRate_FiveSeconds");
  public final static OutputRateProxy OutputRate_TenSeconds = new OutputRateProxy("OutputRate_TenSeconds");
  public final static OutputRateProxy OutputRate_FifteenSeconds = new OutputRateProxy("OutputRate_FifteenSeconds");
  public final static OutputRateProxy OutputRate_ThirtySeconds = new OutputRateProxy("OutputRate_ThirtySeconds");
  public final static OutputRateProxy OutputRate_SixtySeconds = new OutputRateProxy("OutputRate_SixtySeconds");
  public final static OutputRateProxy OutputRate_FiveMinutes = new OutputRateProxy("OutputRate_FiveMinutes");
  public final static OutputRateProxy OutputRate_TenMinutes = new OutputRateProxy("OutputRate_TenMinutes");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Looks up the direct slot first, then scans. For example, 13 returns OutputRate_TenMinutes at
   * once, while 14 fails the bounds test, matches nothing in the scan and throws an
   * IllegalArgumentException naming the class and value.
   */
  public static OutputRateProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + OutputRateProxy.class + " with value " + swigValue);
  }

  private OutputRateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private OutputRateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Copies another constant's code, so the two names share a code and a lookup by that code can
   * return only one of them.
   */
  private OutputRateProxy(String swigName, OutputRateProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Listed in declaration order so that slot i holds code i, which keeps swigToEnum on its direct
   * lookup.
   */
  private static OutputRateProxy[] swigValues = { OutputRate_Off, OutputRate_TwentyHz, OutputRate_TenHz, OutputRate_FiveHz, OutputRate_TwoHz, OutputRate_OneHz, OutputRate_TwoSeconds, OutputRate_FiveSeconds, OutputRate_TenSeconds, OutputRate_FifteenSeconds, OutputRate_ThirtySeconds, OutputRate_SixtySeconds, OutputRate_FiveMinutes, OutputRate_TenMinutes };
  /**
   * Static initializers run in text order, so this line runs after all constants are built; their
   * numbering used the default zero and this line only resets it.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
