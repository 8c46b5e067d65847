/*
 * The declaration order KeepRunning, Restart, ShutDown fixes each constant's ordinal().
 */
package welvavex.jssi.interfaces;

/**
 * What the sensor does when the connection is closed.
 */
public enum DisconnectMode {
	KeepRunning,
	Restart,
	ShutDown
}
