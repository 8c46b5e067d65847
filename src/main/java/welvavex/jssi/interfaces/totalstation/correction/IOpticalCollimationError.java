/*
 * Declares no members; only its own type sets it apart from other ICollimationError kinds.
 */
package welvavex.jssi.interfaces.totalstation.correction;

public interface IOpticalCollimationError extends ICollimationError
{
}
