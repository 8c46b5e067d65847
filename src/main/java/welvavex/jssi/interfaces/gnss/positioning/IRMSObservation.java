/*
 * Observation carrying a single RMS value as a double.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IRMSObservation extends IGNSSObservation
{
	double getRMS();
}
