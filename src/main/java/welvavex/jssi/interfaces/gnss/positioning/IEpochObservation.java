/*
 * Observation carrying an epoch number as an int.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IEpochObservation extends IGNSSObservation
{
	int getEpoch();
}
