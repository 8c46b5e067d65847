package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogStaticEpochs;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

/**
 * Epoch count is fixed at construction. No check rejects negative values.
 */
public class LogStaticEpochs
  implements ILogStaticEpochs
{
  /**
   * The constructor.
   *
   * @param epoch The Epoch to use for this instance
   */
  public LogStaticEpochs(final long epoch)
  {
    epochs = epoch;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.StaticEpochs;
  }

  public long getEpochs()
  {
    return epochs;
  }

  private long epochs;
}
