/*
 * Observation reporting pitch, roll and yaw as three doubles.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface ITiltObservation extends IGNSSObservation
{
	double getPitch();

	double getRoll();

	double getYaw();
}
