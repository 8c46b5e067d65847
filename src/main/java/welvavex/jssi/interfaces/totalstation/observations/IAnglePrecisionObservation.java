/*
 * Observation giving angle precision as SphericalAngles, the type angle observations also use.
 */
package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.SphericalAngles;

public interface IAnglePrecisionObservation extends ITSObservation {
	SphericalAngles getAngles();
}
