package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IExtendedDilutionOfPrecisionObservation;

/**
 * Implementation of the IExtendedDilutionOfPrecisionObservation interface.
 */
public class ExtendedDilutionOfPrecisionObservation extends DilutionOfPrecisionObservation implements
		IExtendedDilutionOfPrecisionObservation {

	private double tdop;
	
	private double gdop;


	/**
	 * Constructor.
	 * @param hdop Horizontal dilution of precision.
	 * @param vdop Vertical dilution of precision.
	 * @param pdop Position dilution of precision.
	 * @param tdop Time dilution of precision.
	 * @param gdop Geometric dilution of precision.
	 */
	public ExtendedDilutionOfPrecisionObservation(double hdop, double vdop, double pdop, double tdop, double gdop) {
		// The horizontal, vertical and position values stay in the base class; only the time and
		// geometric values are added here.
		super(hdop, vdop, pdop);
		this.tdop = tdop;
		this.gdop = gdop;
	}
	
	@Override
	public double getTDOP() {
		return tdop;
	}

	@Override
	public double getGDOP() {
		return gdop;
	}

	/**
	 * Replaces the base tag, so code matching only DilutionOfPrecision will not pick up this
	 * object.
	 */
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.ExtendedDilutionOfPrecision;
	}
}
