package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogTimeToGo;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

/**
 * Implementation of the welvavex.jssi.interfaces.gnss.datalog.ILogTimeToGo interface.
 */
public class LogTimeToGoValue implements ILogTimeToGo {
	
	/**
	 * Held as an int, unlike the long time in LogTimeValue, and stored without a range check.
	 */
	private int time;

	/**
	 * Constructor.
	 * @param time Log time to go.
	 */
	public LogTimeToGoValue(int time) {
		this.time = time;
	}
	
	
	@Override
	public int getTime() {
		return time;
	}

	@Override
	public LoggingInfoType getLoggingInfoType() {
		return LoggingInfoType.LogTimeToGo;
	}

}
