package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogPointName;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

/**
 * Read-only point name entry. LogPointNameParameter is the settable form used as a log parameter.
 */
public class LogPointName
  implements ILogPointName
{
  /**
   * The constructor.
   *
   * @param name The name to use for this instance
   */
  public LogPointName(final String name)
  {
    this.name = name;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.PointName;
  }

  public String getName()
  {
    return name;
  }

  private String name;
}
