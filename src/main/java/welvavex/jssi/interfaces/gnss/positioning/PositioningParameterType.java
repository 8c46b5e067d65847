/*
 * Kinds of positioning parameter returned by IPositioningParameter.getType.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public enum PositioningParameterType
{
	MotionState,
	PositionRate
}
