package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Represents the interface for the positioning MotionState option. 
 * Maybe you have to use {@link ISsiPositioning#isSupported(PositioningParameterType)} to check for availability.
 */
public interface IPositioningParameterMotionState extends IPositioningParameter 
{	
	/**
	 * Gets the actual {@link MotionState} used for {@link ISsiPositioning#startPositioning(PositioningSettings)}.
	 * @return The actual {@link MotionState}.
	 */
	public MotionState getState();

    /**
	 * Sets a {@link MotionState}.
	 * @param motionState The actual {@link MotionState}.
     */
    public void setState(MotionState motionState);
}
