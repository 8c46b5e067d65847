package welvavex.jssi.interfaces.gnss.positioning;

// Distances: meters

/**
 * The IPrecisionObservation provide the horizontal and vertical precision information
 */
public interface IPrecisionObservation extends IGNSSObservation 
{
	/**
	 * Gets the horizontal precision value [m] (between 0 and 500 m). If available at maximum with 2 decimal digits. Returns Double.NaN if horizontal precision is not available. 
	 * @return The horizontal precision.
	 */
	double getHorizontalPrecision();
	
	/**
	 * Gets the vertical precision value [m] (between 0 and 500 m). If available at maximum with 2 decimal digits. Returns Double.NaN if vertical precision is not available. 
	 * @return The vertical precision.
	 */
	double getVerticalPrecision();
}
