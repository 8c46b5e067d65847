/*
 * Holds the state shared by survey log sessions: the survey it was built with, the latest log
 * settings and a receiver file info. Parameter creation is delegated to that survey. Support
 * checks go through listSupportedSessionLogParameterTypes. Subclasses record settings through
 * setCurrentLogSettings, and only after that call does getCurrentLogSettings return them.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogParameter;
import welvavex.jssi.interfaces.gnss.datalog.ISsiDataLogSurvey;
import welvavex.jssi.interfaces.gnss.datalog.ISurveyLogSession;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterTypeGeneric;
import welvavex.jssi.interfaces.gnss.datalog.LogSettings;
import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;

public abstract class SurveyLogSessionBase
  implements ISurveyLogSession
{
  /**
   * The Constructor.
   *
   * @param surv: The SSIDataLogSurvey object to use for this instance
   */
  public SurveyLogSessionBase(final ISsiDataLogSurvey surv)
  {
    survey = surv;
  }

  public LogSettings getCurrentLogSettings()
  {
    return currentLogSettings;
  }

  public IReceiverFileInfo getLogFileInfo()
  {
    return logFileInfo;
  }

  public boolean isSupportedSessionLogParameterType(final LogParameterType type)
  {
    // True only when the returned collection contains the given type; for example, LogInterval
    // gives true only if it appears in that list.
    return ((listSupportedSessionLogParameterTypes()).contains(type));
  }

  public <TLogParameter extends ILogParameter> TLogParameter createSessionLogParameter(final LogParameterTypeGeneric<TLogParameter> param)
  {
    // Delegates to the survey given to the constructor, so a null survey makes this call throw
    // NullPointerException.
    return survey.createLogParameter(param);
  }

  /**
   * Sets the current log settings
   *
   * @param settings The LogSettings to store
   */
  protected void setCurrentLogSettings(final LogSettings settings)
  {
    // This is the only place currentLogSettings is assigned, so getCurrentLogSettings returns null
    // until the first call.
    currentLogSettings = settings;
  }

  private ISsiDataLogSurvey survey;
  private LogSettings currentLogSettings;
  private IReceiverFileInfo logFileInfo;
}
