/*
 * Wraps one logging time as an ILogTime value. The time is set in the constructor and never
 * changed, and getLoggingInfoType returns LoggingTime so callers can tell it apart from other
 * logging info values.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogTime;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

/**
 * Implementation of the interface welvavex.jssi.interfaces.gnss.datalog.ILogTime.
 */
public class LogTimeValue implements ILogTime {
	
	private long time;

	/**
	 * Constructor.
	 * @param time The log time.
	 */
	public LogTimeValue(long time) {
		this.time = time;
	}
	
	
	@Override
	public long getTime() {
		return time;
	}

	@Override
	public LoggingInfoType getLoggingInfoType() {
		return LoggingInfoType.LoggingTime;
	}

}
