/*
 * Observation giving the number of satellites as an int.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface ISatellitesObservation extends IGNSSObservation
{
	int getNumberOfSatellites();
}
