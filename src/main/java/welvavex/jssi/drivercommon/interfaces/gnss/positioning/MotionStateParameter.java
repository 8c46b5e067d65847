/*
 * Holds a settable motion state as a positioning parameter tagged MotionState, read with getState
 * and changed with setState.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.IPositioningParameterMotionState;
import welvavex.jssi.interfaces.gnss.positioning.MotionState;
import welvavex.jssi.interfaces.gnss.positioning.PositioningParameterType;

/**
 * Implementation of the IPositioningParameterMotionState interface.
 */
public class MotionStateParameter implements IPositioningParameterMotionState {

	/**
	 * Null until setState is called, so getState on a fresh object returns null.
	 */
	private MotionState state;
	
	@Override
	public PositioningParameterType getType() {
		return PositioningParameterType.MotionState;
	}

	@Override
	public MotionState getState() {
		return state;
	}

	@Override
	public void setState(MotionState state) {
		this.state = state;
	}
}
