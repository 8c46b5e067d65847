/*
 * Reports a satellite count as a GNSS observation tagged Satellites. The count is stored exactly
 * as passed to the constructor and returned by getNumberOfSatellites.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.ISatellitesObservation;

/**
 * Implementation of the ISatellitesObservation interface. 
 */
public class SatellitesObservation implements ISatellitesObservation {

	/**
	 * Any int passed in, zero included, is kept as is.
	 */
	private int numberOfSatellites;

	/**
	 * Constructor.
	 * @param numberOfSatellites Number of satellites.
	 */
	public SatellitesObservation(int numberOfSatellites) {
		this.numberOfSatellites = numberOfSatellites;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.Satellites;
	}

	@Override
	public int getNumberOfSatellites() {
		return numberOfSatellites;
	}
}
