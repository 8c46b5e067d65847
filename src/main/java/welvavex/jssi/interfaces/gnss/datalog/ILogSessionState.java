/*
 * Logging information that reports the session as Active, Ready or Waiting.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogSessionState extends ILogInfo {
	SessionState getSessionState();
}
