/*
 * Logging info item of kind LogFileInfo that wraps an IReceiverFileInfo given at construction and
 * returns that same reference from getReceiverFileInfo.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogFileInfo;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;
import welvavex.jssi.interfaces.gnss.files.IReceiverFileInfo;

public class LogFileInfo
  implements ILogFileInfo
{
  /**
   * The constructor.
   *
   * @param fileInfo The IReceiverFileInfo to use for this instance
   */
  public LogFileInfo(final IReceiverFileInfo fileInfo)
  {
    // No null check is made here, so a null file info is returned as null.
    receiverFileInfo = fileInfo;
  }

  public IReceiverFileInfo getReceiverFileInfo()
  {
    return receiverFileInfo;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.LogFileInfo;
  }

  private IReceiverFileInfo receiverFileInfo;
}
