package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogSessionName;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

/**
 * Session name is fixed at construction. The constructor does no checks, so null is accepted.
 */
public class LogSessionName
  implements ILogSessionName
{
  /**
   * The constructor.
   *
   * @param name The Name to use for this instance
   */
  public LogSessionName(final String name)
  {
    this.name = name;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.SessionName;
  }

  public String getName()
  {
    return name;
  }

  private String name;
}
