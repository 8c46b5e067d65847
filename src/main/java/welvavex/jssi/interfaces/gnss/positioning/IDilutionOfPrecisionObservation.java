package welvavex.jssi.interfaces.gnss.positioning;

/**
 * The PDOP, HDOP, VDOP values
 */
public interface IDilutionOfPrecisionObservation extends IGNSSObservation 
{	
	/**
	 * Gets the PDOP (position dilution of precision) value [] (between 0 and 50). If available at maximum with 2 decimal digits. Returns Double.NaN if PDOP is not available. 
	 * @return The PDOP (position dilution of precision)
	 */
    double getPDOP();

    /**
	 * Gets the HDOP (horizontal dilution of precision) value [] (between 0 and 50). If available at maximum with 2 decimal digits. Returns Double.NaN if HDOP is not available. 
	 * @return The HDOP (horizontal dilution of precision)
     */
    double getHDOP();

    /**
	 * Gets the VDOP (vertical dilution of precision) value [] (between 0 and 50). If available at maximum with 2 decimal digits. Returns Double.NaN if VDOP is not available. 
	 * @return The VDOP (vertical dilution of precision)
	 */
    double getVDOP();
}
