/*
 * Four tracking states: two steady ones and the in-between Starting and Stopping.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public enum TrackingState {
	NotTracking,
	Starting,
	Stopping,
	Tracking
}
