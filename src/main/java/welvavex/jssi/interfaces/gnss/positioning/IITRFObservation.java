package welvavex.jssi.interfaces.gnss.positioning;

import welvavex.jssi.interfaces.gnss.TectonicPlate;

/**
 * The IITRFObservation provides ITRF information
 */
public interface IITRFObservation extends IGNSSObservation 
{
	/**
	 * Gets the TectonicPlate. May returns null if the TectonicPlate is not available. 
	 *  @return The TectonicPlate. 
	 */
	TectonicPlate getTectonicPlate();
	
	/**
	 * Gets the Epoch. May returns {@link Double#NaN} if the Epoch is not available. 
	 * @return The Epoch.
	 */
	double getEpoch();
}
