package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IGroundPrecisionObservation;

/**
 * Implementation of the IGroundPrecisionObservation interface. 
 */
public class GroundPrecisionObservation extends PrecisionObservation implements
		IGroundPrecisionObservation {

	/**
	 * Constructor.
	 * @param horizontalPrecision Horizontal position precision.
	 * @param verticalPrecision Vertical position precision.
	 */
	public GroundPrecisionObservation(double horizontalPrecision,
			double verticalPrecision) {
		// Arguments go to the base in horizontal, vertical order; only the GroundPrecision tag
		// separates this from a plain PrecisionObservation.
		super(horizontalPrecision, verticalPrecision);
	}

	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.GroundPrecision;
	}
}
