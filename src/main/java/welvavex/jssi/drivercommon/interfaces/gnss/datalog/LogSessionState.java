/*
 * Immutable logging info item of kind SessionState that wraps the SessionState value given at
 * construction.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogSessionState;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;
import welvavex.jssi.interfaces.gnss.datalog.SessionState;

public class LogSessionState
  implements ILogSessionState
{
  /**
   * The constructor.
   *
   * @param sessionState The SessionState to use for this instance
   */
  public LogSessionState(final SessionState sessionState)
  {
    // Stored without a null check, so getSessionState returns null if the constructor was given
    // null.
    this.sessionState = sessionState;
  }

  public SessionState getSessionState()
  {
    return sessionState;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.SessionState;
  }

  private SessionState sessionState;
}
