/*
 * Collimation error subtype with no methods of its own.
 */
package welvavex.jssi.interfaces.totalstation.correction;

public interface IGreenHighPowerLaserCollimationError extends ICollimationError
{
}
