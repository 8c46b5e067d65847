/*
 * Logging information that reports a start time as a java.util.Date.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import java.util.Date;

public interface ILogStartTime extends ILogInfo {
	Date getStartTime();
}
