/*
 * Wraps one integer epoch as a GNSS observation tagged Epoch. The value is set only in the
 * constructor and read back unchanged through getEpoch.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IEpochObservation;

/**
 * Implementation of the IEpochObservation interface. 
 */
public class EpochObservation implements IEpochObservation {

	private int epoch;
	
	/**
	 * Constructor. 
	 * @param epoch Time epoch.
	 */
	public EpochObservation(int epoch) {
		this.epoch = epoch;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.Epoch;
	}

	@Override
	public int getEpoch() {
		return epoch;
	}

}
