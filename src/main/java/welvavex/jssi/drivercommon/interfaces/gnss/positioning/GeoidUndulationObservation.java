/*
 * Carries one geoid undulation as a GNSS observation tagged GeoidUndulation. The deviation is the
 * difference between geoid and ellipsoid height given to the constructor; it is stored as passed
 * and returned by getDeviation.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IGeoidUndulationObservation;

/**
 * Implementation of the IGeoidUndulationObservation interface. 
 */
public class GeoidUndulationObservation implements IGeoidUndulationObservation {

	private double deviation;
	
	/**
	 * Constructor.
	 * @param deviation Deviation/Difference Geoid/Ellipsoid height.
	 */
	public GeoidUndulationObservation(double deviation) {
		this.deviation = deviation;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.GeoidUndulation;
	}

	@Override
	public double getDeviation() {
		return deviation;
	}
}
