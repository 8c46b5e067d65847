/*
 * Carries a horizontal and a vertical position precision as a GNSS observation tagged Precision.
 * GroundPrecisionObservation extends it with the same values and a different tag.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IPrecisionObservation;

/**
 * Implementation of the IPrecisionObservation interface. 
 */
public class PrecisionObservation implements IPrecisionObservation {

	private double verticalPrecision;
	
	private double horizontalPrecision;
	
	/**
	 * Constructor.
	 * @param horizontalPrecision Horizontal position precision.
	 * @param verticalPrecision Vertical position precision.
	 */
	public PrecisionObservation(double horizontalPrecision, double verticalPrecision) {
		// The parameters come horizontal first, the reverse of the field order. For example,
		// (0.02, 0.05) yields a horizontal precision of 0.02 and a vertical precision of 0.05.
		this.verticalPrecision = verticalPrecision;
		this.horizontalPrecision = horizontalPrecision;
	}
	
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.Precision;
	}

	@Override
	public double getVerticalPrecision() {
		return verticalPrecision;
	}

	@Override
	public double getHorizontalPrecision() {
		return horizontalPrecision;
	}
}
