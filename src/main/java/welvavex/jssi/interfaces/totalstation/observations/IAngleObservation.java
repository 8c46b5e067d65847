/*
 * Observation whose only value is one SphericalAngles object.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.SphericalAngles;

public interface IAngleObservation extends ITSObservation {
	SphericalAngles getAngles();
}
