/*
 * Abstract base that implements ISsiDataLogSurvey and adds no members of its own.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;

public abstract class SsiDataLogSurveyBase
  implements ISsiDataLogSurvey
{
}
