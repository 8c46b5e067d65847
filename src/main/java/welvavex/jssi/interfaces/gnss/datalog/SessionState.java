/*
 * Session states reported through ILogSessionState.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public enum SessionState {
	Active,
	Ready,
	Waiting
}
