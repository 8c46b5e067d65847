package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Motion States are available for defining the motion of the receiver during positioning.
 */
public enum MotionState 
{
	/** The receiver is moving */
	Roving, 
	
	/** The receiver is not moving */
	Static
}
