/*
 * Observation with one precision value each for pitch, roll and yaw, matching the getters of
 * ITiltObservation.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface ITiltPrecisionObservation extends IGNSSObservation
{
	double getPitchPrecision();

	double getRollPrecision();

	double getYawPrecision();
}
