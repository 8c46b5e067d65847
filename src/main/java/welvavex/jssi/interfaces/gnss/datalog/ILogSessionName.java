/*
 * Read-only logging information that reports a session name string.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public interface ILogSessionName extends ILogInfo {
	String getName();
}
