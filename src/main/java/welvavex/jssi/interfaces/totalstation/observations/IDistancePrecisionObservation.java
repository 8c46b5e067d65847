/*
 * Observation giving the precision of the slope distance as one double.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IDistancePrecisionObservation extends ITSObservation {
	double getSlopeDistancePrecision();
}
