/*
 * Logging information that reports the remaining time as an int.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogTimeToGo extends ILogInfo {
	int getTime();
}
