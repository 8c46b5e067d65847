/*
 * Logging information that tells whether logging is Active or Inactive.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogState extends ILogInfo {
	LogActivityState getLogActivityState();
}
