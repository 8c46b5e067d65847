package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogTimeFastStatic;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

/**
 * Implementation of the welvavex.jssi.interfaces.gnss.datalog.ILogTimeFastStatic interface.
 */
public class LogTimeFastStaticValue implements ILogTimeFastStatic {
	
	/**
	 * One time per satellite count, stored exactly as given; no order or range is enforced between
	 * the three values.
	 */
	private long time4SV;
	private long time5SV;
	private long time6SV;

	/**
	 * Constructor for the LogTimeFastStatic SSI value.
	 * @param time4SV Log time with 4 satellites.
	 * @param time5SV Log time with 5 satellites.
	 * @param time6SV Log time with 6 satellites.
	 */
	public LogTimeFastStaticValue(long time4SV, long time5SV, long time6SV) {
		this.time4SV = time4SV;
		this.time5SV = time5SV;
		this.time6SV = time6SV;
	}
	
	
	/**
	 * A fixed tag that tells callers to read the three per-satellite times instead of a single
	 * time.
	 */
	@Override
	public LoggingInfoType getLoggingInfoType() {
		return LoggingInfoType.LoggingTimeFastStatic;
	}

	@Override
	public long getTime4SV() {
		return time4SV;
	}

	@Override
	public long getTime5SV() {
		return time5SV;
	}

	@Override
	public long getTime6SV() {
		return time6SV;
	}

	
}
