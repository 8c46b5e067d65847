/*
 * Immutable logging info item of kind SurveyType that wraps the SurveyType value passed to the
 * constructor.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogSurveyType;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyType;

public class LogSurveyType
  implements ILogSurveyType
{
  /**
   * The constructor.
   *
   * @param type The SurveyType to use for this instance
   */
  public LogSurveyType(final SurveyType type)
  {
    // Stored without checks, so a null type is returned as null by getSurveyType.
    surveyType = type;
  }

  public SurveyType getSurveyType()
  {
    return surveyType;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.SurveyType;
  }

  private SurveyType surveyType;
}
