/*
 * Positioning parameter whose getType returns MotionState or PositionRate; PositioningSettings
 * collects these.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public interface IPositioningParameter
{
	PositioningParameterType getType();
}
