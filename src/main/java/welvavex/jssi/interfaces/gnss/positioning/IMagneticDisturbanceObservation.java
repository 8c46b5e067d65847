/*
 * Observation with two magnetic disturbance values, one for direction and one for strength.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IMagneticDisturbanceObservation extends IGNSSObservation
{
	double getMagneticDirectionDisturbance();

	double getMagneticStrengthDisturbance();
}
