/*
 * Single-method callback that receives a TrackingObservationsEvent, so it can be written as a
 * lambda.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface ITrackingObservationsListener {
	void observationTracked(TrackingObservationsEvent event);
}
