/*
 * Immutable logging info item of kind LogState that wraps the LogActivityState value given at
 * construction.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogState;
import welvavex.jssi.interfaces.gnss.datalog.LogActivityState;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

public class LogState
  implements ILogState
{
  /**
   * The constructor.
   *
   * @param state The LogActivityState to use for this instance
   */
  public LogState(final LogActivityState state)
  {
    // Stored unchecked, so a null state goes through to getLogActivityState unchanged.
    logActivityState = state;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.LogState;
  }

  public LogActivityState getLogActivityState()
  {
    return logActivityState;
  }

  private LogActivityState logActivityState;
}
