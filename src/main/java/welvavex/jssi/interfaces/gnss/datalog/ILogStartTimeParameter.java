/*
 * Settable log parameter holding a start time as a java.util.Date.
 */
package welvavex.jssi.interfaces.gnss.datalog;

import java.util.Date;

public interface ILogStartTimeParameter extends ILogParameter {
	Date getStartTime();
	void setStartTime(Date startTime);
}
