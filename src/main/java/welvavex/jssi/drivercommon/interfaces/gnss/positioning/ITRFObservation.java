/*
 * Pairs a tectonic plate with an ITRF reference epoch as one GNSS observation tagged ITRF. Both
 * values are set together in the constructor and only read afterwards.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.TectonicPlate;
import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IITRFObservation;

/**
 * Implementation of the IITRFObservation interface.
 */
public class ITRFObservation implements IITRFObservation {

	private TectonicPlate tectonicPlate;
	
	/**
	 * Held as a double, so a fractional reference epoch is kept as given rather than rounded.
	 */
	private double epoch;
	
	/**
	 * Constructor.
	 * @param tectonicPlate Tectonic plate.
	 * @param epoch ITRF reference epoch.
	 */
	public ITRFObservation(TectonicPlate tectonicPlate, double epoch) {
		this.tectonicPlate = tectonicPlate;
		this.epoch = epoch;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.ITRF;
	}

	@Override
	public TectonicPlate getTectonicPlate() {
		return tectonicPlate;
	}

	@Override
	public double getEpoch() {
		return epoch;
	}
}
