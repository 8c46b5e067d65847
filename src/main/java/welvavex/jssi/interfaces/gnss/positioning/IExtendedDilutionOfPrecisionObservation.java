package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Extends IDilutionOfPrecisionObservations by GDOP and TDOP values.
 */
public interface IExtendedDilutionOfPrecisionObservation extends IDilutionOfPrecisionObservation 
{
	/**
	 * Gets the GDOP (geometric dilution of precision) value [] (between 0 and 50). If available at maximum with 2 decimal digits. Returns Double.NaN if GDOP is not available.
	 * @return The GDOP (geometric dilution of precision).
	 */
	double getGDOP();

	/**
	 * Gets the TDOP (time dilution of precision) value [] (between 0 and 50). If available at maximum with 2 decimal digits. Returns Double.NaN if TDOP is not available.
	 * @return The TDOP (time dilution of precision).
	 */
	double getTDOP();
}
