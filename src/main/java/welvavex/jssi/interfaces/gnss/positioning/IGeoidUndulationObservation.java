/*
 * Observation giving the geoid undulation as a double through getDeviation.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IGeoidUndulationObservation extends IGNSSObservation
{
	double getDeviation();
}
