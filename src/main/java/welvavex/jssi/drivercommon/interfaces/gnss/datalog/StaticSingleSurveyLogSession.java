/*
 * Abstract survey log session that passes the survey to the shared base and reports its session
 * type as StaticSingle.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.IStaticSingleSurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.SurveyLogSessionType;

public abstract class StaticSingleSurveyLogSession
  extends SurveyLogSessionBase
  implements IStaticSingleSurveyLogSession
{
  public StaticSingleSurveyLogSession( final ISsiDataLogSurvey surv)
  {
    super (surv);
  }


  /**
   * Returns type of log session
   */
  public SurveyLogSessionType getSurveyLogSessionType()
  {
   // Subclasses such as the scheduled variant override this to report their own type.
   return SurveyLogSessionType.StaticSingle;
  }
}
