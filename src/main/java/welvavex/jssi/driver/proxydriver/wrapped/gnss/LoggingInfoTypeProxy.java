/*
 * Defines eighteen constants, each pairing a display name with an int code, so a value can be
 * passed as a plain int and turned back into its constant. Each constant takes its code from a
 * shared counter when it is built, giving codes 0 to 17 in declaration order. swigValue returns
 * the code, toString returns the name and swigToEnum maps a code back to its constant. The class
 * is final and its constructors are private, so code outside it cannot create further instances
 * and constants can be compared by identity.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class LoggingInfoTypeProxy {
  /**
   * Codes come from swigNext at construction, so this constant gets 0 and each following line gets
   * the next number; moving a line changes the code of every constant from that point on.
   */
  public final static LoggingInfoTypeProxy LogInfo_LogState = new LoggingInfoTypeProxy("LogInfo_LogState");
  public final static LoggingInfoTypeProxy LogInfo_LoggingTime = new LoggingInfoTypeProxy("LogInfo_LoggingTime");
  public final static LoggingInfoTypeProxy LogInfo_LogTimeToGo = new LoggingInfoTypeProxy("LogInfo_LogTimeToGo");
  public final static LoggingInfoTypeProxy LogInfo_LogStartTime = new LoggingInfoTypeProxy("LogInfo_LogStartTime");
  public final static LoggingInfoTypeProxy LogInfo_LogFileInfo = new LoggingInfoTypeProxy("LogInfo_LogFileInfo");
  public final static LoggingInfoTypeProxy LogInfo_SurveyMotionState = new LoggingInfoTypeProxy("LogInfo_SurveyMotionState");
  public final static LoggingInfoTypeProxy LogInfo_SurveyMode = new LoggingInfoTypeProxy("LogInfo_SurveyMode");
  public final static LoggingInfoTypeProxy LogInfo_SessionState = new LoggingInfoTypeProxy("LogInfo_SessionState");
  public final static LoggingInfoTypeProxy LogInfo_SurveyType = new LoggingInfoTypeProxy("LogInfo_SurveyType");
  public final static LoggingInfoTypeProxy LogInfo_AvailableMemory = new LoggingInfoTypeProxy("LogInfo_AvailableMemory");
  public final static LoggingInfoTypeProxy LogInfo_LoggingTimeFastStatic = new LoggingInfoTypeProxy("LogInfo_LoggingTimeFastStatic");
  public final static LoggingInfoTypeProxy LogInfo_SessionName = new LoggingInfoTypeProxy("LogInfo_SessionName");
  public final static LoggingInfoTypeProxy LogInfo_PointName = new LoggingInfoTypeProxy("LogInfo_PointName");
  public final static LoggingInfoTypeProxy LogInfo_AntennaHeight = new LoggingInfoTypeProxy("LogInfo_AntennaHeight");
  public final static LoggingInfoTypeProxy LogInfo_ElevationMask = new LoggingInfoTypeProxy("LogInfo_ElevationMask");
  public final static LoggingInfoTypeProxy LogInfo_StaticEpochs = new LoggingInfoTypeProxy("LogInfo_StaticEpochs");
  public final static LoggingInfoTypeProxy LogInfo_EpochInterval = new LoggingInfoTypeProxy("LogInfo_EpochInterval");
  public final static LoggingInfoTypeProxy LogInfo_Antenna = new LoggingInfoTypeProxy("LogInfo_Antenna");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Tries the array slot at the code's index first, then falls back to a linear scan. For example,
   * 2 hits slot 2 and returns LogInfo_LogTimeToGo. A code of 18 or -1 fails the bounds check,
   * matches nothing in the scan and throws IllegalArgumentException.
   */
  public static LoggingInfoTypeProxy swigToEnum(int swigValue) {
    // The bounds tests run before the array access, so an out-of-range code never indexes the
    // array; the equality test rejects a slot whose constant carries a different code.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LoggingInfoTypeProxy.class + " with value " + swigValue);
  }

  private LoggingInfoTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  /**
   * Pins a constant to an explicit code and makes the next name-only constant continue from that
   * code plus one.
   */
  private LoggingInfoTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  /**
   * Gives a second name the same code as an existing constant, so a lookup by that code can return
   * only one of the two.
   */
  private LoggingInfoTypeProxy(String swigName, LoggingInfoTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static initializers run in text order, so this array is built only after every constant above
   * exists; swigToEnum's direct lookup relies on slot i holding the constant with code i.
   */
  private static LoggingInfoTypeProxy[] swigValues = { LogInfo_LogState, LogInfo_LoggingTime, LogInfo_LogTimeToGo, LogInfo_LogStartTime, LogInfo_LogFileInfo, LogInfo_SurveyMotionState, LogInfo_SurveyMode, LogInfo_SessionState, LogInfo_SurveyType, LogInfo_AvailableMemory, LogInfo_LoggingTimeFastStatic, LogInfo_SessionName, LogInfo_PointName, LogInfo_AntennaHeight, LogInfo_ElevationMask, LogInfo_StaticEpochs, LogInfo_EpochInterval, LogInfo_Antenna };
  /**
   * This initializer runs after the constants have been numbered, which used the field's default
   * of zero, so it only resets the counter and changes no code.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
