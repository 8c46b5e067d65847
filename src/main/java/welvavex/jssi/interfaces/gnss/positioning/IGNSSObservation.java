/*
 * Root of the observation types; getType names the kind, so a caller knows which sub-interface to
 * expect.
 */
package welvavex.jssi.interfaces.gnss.positioning;

/**
 * One kind of positioning observation, delivered in a {@link GNSSObservationContainer}.
 */
public interface IGNSSObservation
{
	GNSSObservationType getType();
}
