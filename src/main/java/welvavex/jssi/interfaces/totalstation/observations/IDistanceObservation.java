/*
 * Observation giving one slope distance as a double, with no unit stated.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IDistanceObservation extends ITSObservation {
	double getSlopeDistance();
}
