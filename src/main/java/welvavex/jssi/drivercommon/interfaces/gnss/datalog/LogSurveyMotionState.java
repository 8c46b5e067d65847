/*
 * Immutable logging info item of kind SurveyMotionState that wraps the SurveyMotionState value
 * passed to the constructor.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogSurveyMotionState;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;
import welvavex.jssi.interfaces.gnss.datalog.SurveyMotionState;

public class LogSurveyMotionState
  implements ILogSurveyMotionState
{
  /**
   * The constructor.
   *
   * @param motionstate The SurveyMotionState to use for this instance
   */
  public LogSurveyMotionState(final SurveyMotionState motionstate)
  {
    // Stored as given with no null check, so getSurveyMotionState returns exactly what the
    // constructor received, null included.
    surveyMotionState = motionstate;
  }

  public SurveyMotionState getSurveyMotionState()
  {
    return surveyMotionState;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.SurveyMotionState;
  }

  private SurveyMotionState surveyMotionState;
}
