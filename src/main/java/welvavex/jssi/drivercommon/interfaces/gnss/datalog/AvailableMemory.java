/*
 * Wraps a fixed count of available bytes as a logging info item, and reports its kind as
 * AvailableMemory so it can be told apart from other logging info items.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.IAvailableMemory;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

public class AvailableMemory
  implements IAvailableMemory
{
  /**
   * The constructor.
   *
   * @param bytes The available bytes to use
   */
  public AvailableMemory(long bytes)
  {
    this.bytes = bytes;
  }

  public long getBytes()
  {
    return bytes;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.AvailableMemory;
  }

  private long bytes;
}
