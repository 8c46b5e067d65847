package welvavex.jssi.interfaces.gnss.positioning;

/**
 * HD Solution Types The HD Solution Types specifies at which quality the coordinate was calculated.
 */

public enum HDSolutionType 
{
    /** Autonomous Horizontal Precision Assigned by the control software if the object is not initialised */
    Autonomous,

    /** Differential Carrier Solutions (DGPS or RTK Float Solution) */
    Differential, 

    /** Real Time Kinematics (RTK Fixed) */
    HDRTK, 

    /** Centimeter Level Autonomous Solutions */
    RTX,
    
    /** Centimeter Level Solutions by Welvavex HD-Fill */
    XFill, 
    
    /** Differential Code Only Solutions (SBAS or DGPS) */
    SBAS
}
