/*
 * Single-method callback that receives a TrackingStateChangedEvent, so it can be written as a
 * lambda.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface ITrackingStateChangedListener {
	void trackingStateChanged(TrackingStateChangedEvent event);
}
