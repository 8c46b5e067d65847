/*
 * Carries pitch, roll and yaw angles as one GNSS observation tagged Tilt. All three are set
 * together in the constructor, and each has its own getter.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.ITiltObservation;

/**
 * Implementation of the ITiltObservation interface.
 */
public class TiltObservation2 implements ITiltObservation {

	private double pitch;
	
	private double roll;
	
	private double yaw;
	
	/**
	 * Constructor.
	 * @param pitch Pitch.
	 * @param roll Roll.
	 * @param yaw  Yaw.
	 */
	public TiltObservation2(double pitch, double roll, double yaw) {
		// The arguments map in order to pitch, roll and yaw. All three are double, so a call with
		// them swapped still compiles.
		this.pitch = pitch;
		this.roll = roll;
		this.yaw = yaw;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.Tilt;
	}

	@Override
	public double getPitch() {
		return pitch;
	}


	@Override
	public double getRoll() {
		return roll;
	}

	@Override
	public double getYaw() {
		return yaw;
	}
}
