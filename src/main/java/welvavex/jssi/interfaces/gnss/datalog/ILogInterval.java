/*
 * Read-only logging information that reports the logging interval as a double.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogInterval extends ILogInfo {
	double getInterval();
}
