/*
 * Observation giving horizontal and vertical velocity plus heading as doubles.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IVelocityObservation extends IGNSSObservation
{
	double getHorizontal();

	double getVertical();

	double getHeading();
}
