package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.ITiltPrecisionObservation;

/**
 * Implementation of the ITiltPrecisionObservation interface.
 */
public class TiltPrecisionObservation implements ITiltPrecisionObservation {

	/**
	 * Set only by the constructor at the end of the class; with no setters, an instance does not
	 * change after creation.
	 */
	private double pitchPrecision;

	private double rollPrecision;

	private double yawPrecision;

	/**
	 * Precision values have their own TiltPrecision tag, separate from the Tilt tag used for the
	 * angles.
	 */
	@Override
	public GNSSObservationType getType() {

		return GNSSObservationType.TiltPrecision;
	}

	@Override
	public double getPitchPrecision() {
		return pitchPrecision;
	}

	@Override
	public double getRollPrecision() {

		return rollPrecision;
	}

	@Override
	public double getYawPrecision() {

		return yawPrecision;
	}
	
	/**
	 * Constructor.
	 * @param pitchPrecision Precision of the pitch.
	 * @param rollPrecision Precision of the roll.
	 * @param yawPrecision Precision of the yaw.
	 */
	public TiltPrecisionObservation(double pitchPrecision, double rollPrecision, double yawPrecision){
		this.pitchPrecision = pitchPrecision;
		this.rollPrecision = rollPrecision;
		this.yawPrecision = yawPrecision;
	}
}
