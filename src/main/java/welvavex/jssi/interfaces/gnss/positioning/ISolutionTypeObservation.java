/*
 * Observation reporting one SolutionType value.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface ISolutionTypeObservation extends IGNSSObservation
{
	SolutionType getSolutionType();
}
