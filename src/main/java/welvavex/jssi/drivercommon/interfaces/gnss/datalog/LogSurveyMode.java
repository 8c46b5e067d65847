/*
 * Immutable logging info item of kind SurveyMode that wraps the SurveyMode value passed to the
 * constructor.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogSurveyMode;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMode;

public class LogSurveyMode
  implements ILogSurveyMode
{
  /**
   * The constructor.
   *
   * @param mode The SurveyMode to use for this instance
   */
  public LogSurveyMode(final SurveyMode mode)
  {
    // Stored without checks, so a null mode is returned as null by getSurveyMode.
    surveyMode = mode;
  }

  public SurveyMode getSurveyMode()
  {
    return surveyMode;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.SurveyMode;
  }

  private SurveyMode surveyMode;
}
