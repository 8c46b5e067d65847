/*
 * Two-valued logging activity state, read through ILogState.
 */
package welvavex.jssi.interfaces.gnss.datalog;

public enum LogActivityState {
	Active,
	Inactive
}
