package welvavex.jssi.drivercommon.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.positioning.GNSSObservationType;
import welvavex.jssi.interfaces.gnss.positioning.IDilutionOfPrecisionObservation;

/**
 * Implementation of the IDilutionOfPrecisionObservation interface. 
 */
public class DilutionOfPrecisionObservation implements IDilutionOfPrecisionObservation {

	/**
	 * All three values are stored as given; no range check is made.
	 */
	private double hdop;

	private double vdop;
	
	private double pdop;
	
	
	/**
	 * Constructor.
	 * @param hdop Horizontal dilution of precision.
	 * @param vdop Vertical dilution of precision.
	 * @param pdop Position dilution of precision.
	 */
	public DilutionOfPrecisionObservation(double hdop, double vdop, double pdop) {
		this.hdop = hdop;
		this.vdop = vdop;
		this.pdop = pdop;
	}
	
	/**
	 * ExtendedDilutionOfPrecisionObservation overrides this tag, so an instance of it reports
	 * ExtendedDilutionOfPrecision even though it is also this class.
	 */
	@Override
	public GNSSObservationType getType() {
		return GNSSObservationType.DilutionOfPrecision;
	}

	@Override
	public double getHDOP() {
		return hdop;
	}


	@Override
	public double getVDOP() {
		return vdop;
	}


	@Override
	public double getPDOP() {
		return pdop;
	}

}
