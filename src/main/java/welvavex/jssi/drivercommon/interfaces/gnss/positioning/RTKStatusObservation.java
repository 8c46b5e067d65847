/*
 * Wraps one RTKErrorStatus as a GNSS observation tagged RTKStatus. The status given to the
 * constructor is returned as is by getRTKErrorStatus, and since there is no setter a changed
 * status needs a new object.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IRTKStatusObservation;
import welvavex.jssi.interfaces.gnss.positioning.RTKErrorStatus;

/**
 * Implementation of the IRTKStatusObservation interface.
 */
public class RTKStatusObservation implements IRTKStatusObservation {

	private RTKErrorStatus rtkErrorStatus;
	
	/**
	 * Constructor.
	 * @param rtkErrorStatus RTK error status.
	 */
	public RTKStatusObservation(RTKErrorStatus rtkErrorStatus) {
		this.rtkErrorStatus = rtkErrorStatus;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.RTKStatus;
	}

	@Override
	public RTKErrorStatus getRTKErrorStatus() {
		return rtkErrorStatus;
	}
}
