package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Solution Types The Solution Types specifies at which quality the coordinate was calculated.
 */
public enum SolutionType 
{
    /** Autonomous Horizontal Precision Assigned by the control software unsolved position */
	Autonomous, 
	
	/** Float ambiguity solution */
	RTKFloat, 
	
	/** Fixed ambiguity solution */
	RTKFixed, 
	
	/** Differential Carrier Solutions (without fixed ambiguity) */
	Differential, 
	
	/** Centimeter Level Autonomous Solutions */
	RTX, 
	
	/** Centimeter Level Solutions by Welvavex HD-Fill */
	XFill,
	
	/** Differential Code Only Solutions (SBAS or DGPS) */
	SBAS
}
