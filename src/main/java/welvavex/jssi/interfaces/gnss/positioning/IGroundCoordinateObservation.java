/*
 * Subtype of ICoordinateObservation with no methods of its own; only its type sets it apart.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IGroundCoordinateObservation extends ICoordinateObservation
{
}
