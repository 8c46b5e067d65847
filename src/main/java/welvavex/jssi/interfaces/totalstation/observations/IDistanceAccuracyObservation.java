/*
 * Observation giving the accuracy of the slope distance as one double.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IDistanceAccuracyObservation extends ITSObservation {
	double getSlopeDistanceAccuracy();
}
