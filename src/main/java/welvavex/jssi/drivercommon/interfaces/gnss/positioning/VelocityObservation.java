package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IVelocityObservation;

/**
 * Implementation of the IVelocityObservation interface.
 */
public class VelocityObservation implements IVelocityObservation {

	/**
	 * Heading comes before the two speeds in the constructor; all three are doubles, so swapped
	 * arguments still compile.
	 */
	private double heading;
	
	private double horizontal;

	private double vertical;
	
	/**
	 * Constructor.
	 * @param heading Heading of movement.
	 * @param horizontal Horizontal speed.
	 * @param vertical Vertical speed.
	 */
	public VelocityObservation(double heading, double horizontal, double vertical) {
		this.heading = heading;
		this.horizontal = horizontal;
		this.vertical = vertical;
	}
	
	/**
	 * A fixed tag, independent of the stored values.
	 */
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.Velocity;
	}

	@Override
	public double getHeading() {
		return heading;
	}

	@Override
	public double getHorizontal() {
		return horizontal;
	}

	@Override
	public double getVertical() {
		return vertical;
	}
}
