/*
 * Abstract survey log session that inherits all behaviour from the static single session and
 * changes only the reported session type, to ScheduledStaticSingle.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.IScheduledStaticSingleSurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;

public abstract class ScheduledStaticSingleSurveyLogSession
  extends StaticSingleSurveyLogSession
  implements IScheduledStaticSingleSurveyLogSession
{
  public ScheduledStaticSingleSurveyLogSession(final ISsiDataLogSurvey surv)
  {
    super(surv);
  }

  /**
   * Returns type of log session
   */
  public SurveyLogSessionType getSurveyLogSessionType()
  {
    // Overrides the StaticSingle value returned by the parent, so callers can tell the two kinds
    // of session apart.
    return SurveyLogSessionType.ScheduledStaticSingle;
  }

}
