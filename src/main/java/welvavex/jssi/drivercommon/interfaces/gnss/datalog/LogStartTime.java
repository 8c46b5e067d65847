/*
 * Logging info item of kind LogStartTime that holds the Date passed to its constructor.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import java.util.Date;

import welvavex.jssi.interfaces.gnss.datalog.ILogStartTime;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

public class LogStartTime
  implements ILogStartTime
{
  /**
   * The constructor.
   *
   * @param startTime The Time to use for this instance
   */
  public LogStartTime(final Date startTime)
  {
    // The Date reference is kept, not copied, so changing that Date object afterwards also changes
    // what getStartTime returns.
    this.startTime = startTime;
  }

  public Date getStartTime()
  {
    return startTime;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.LogStartTime;
  }

  private Date startTime;
}
