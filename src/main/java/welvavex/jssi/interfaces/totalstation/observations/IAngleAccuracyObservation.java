/*
 * Observation giving separate accuracy values for the horizontal and the vertical angle.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IAngleAccuracyObservation extends ITSObservation {
	double getHorizontalAngleAccuracy();
	double getVerticalAngleAccuracy();
}
