/*
 * Subtype of IPrecisionObservation with no methods of its own.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IGroundPrecisionObservation extends IPrecisionObservation
{
}
