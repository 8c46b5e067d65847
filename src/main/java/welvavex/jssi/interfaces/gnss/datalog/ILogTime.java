/*
 * Logging information that carries a single time value as a long.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogTime extends ILogInfo {
	long getTime();
}
