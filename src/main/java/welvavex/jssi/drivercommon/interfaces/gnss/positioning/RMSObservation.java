package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IRMSObservation;

/**
 * The class implements the IRMSObservation interface.
 */
public class RMSObservation implements IRMSObservation {

	/**
	 * Package-private, unlike the other observation fields, so classes in this package can read it
	 * directly.
	 */
	double rms;
	
	/**
	 * Constructor.
	 * @param rms Root mean square error.
	 */
	public RMSObservation(double rms) {
		this.rms = rms;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.RMS;
	}

	@Override
	public double getRMS() {
		return rms;
	}

}
