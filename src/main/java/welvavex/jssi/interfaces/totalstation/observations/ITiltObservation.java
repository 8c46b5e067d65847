/*
 * Observation giving two tilt components, trunnion and sighting, each as a double.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface ITiltObservation extends ITSObservation {
	double getTrunnion();
	double getSighting();
}
