/*
 * Observation reporting one RTKErrorStatus value.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IRTKStatusObservation extends IGNSSObservation
{
	RTKErrorStatus getRTKErrorStatus();
}
