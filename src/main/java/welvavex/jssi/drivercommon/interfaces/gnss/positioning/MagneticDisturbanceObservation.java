/*
 * Carries two magnetic disturbance readings, one for direction and one for strength, as a GNSS
 * observation tagged MagneticDisturbance. Both are set together in the constructor and are only
 * read afterwards.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IMagneticDisturbanceObservation;

/**
 * Implementation of the IMagneticDisturbanceObservation interface.
 */
public class MagneticDisturbanceObservation implements IMagneticDisturbanceObservation {

	private double magneticDirectionDisturbance;
	
	private double magneticStrengthDisturbance;

	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.MagneticDisturbance;
	}

	@Override
	public double getMagneticDirectionDisturbance() {
		return magneticDirectionDisturbance;
	}

	@Override
	public double getMagneticStrengthDisturbance() {
		return magneticStrengthDisturbance;
	}
	
	/**
	 * Constructor.
	 * @param magneticDirectionDisturbance Magnetic direction disturbance.
	 * @param magneticStrengthDisturbance Magnetic strength disturbance.
	 */
	public MagneticDisturbanceObservation(double magneticDirectionDisturbance, double magneticStrengthDisturbance) {
		// Each argument goes to the field of the same name. Both are double, so a call with the
		// two swapped still compiles but reports each value under the other getter.
		this.magneticDirectionDisturbance = magneticDirectionDisturbance;
		this.magneticStrengthDisturbance = magneticStrengthDisturbance;
	}
}
