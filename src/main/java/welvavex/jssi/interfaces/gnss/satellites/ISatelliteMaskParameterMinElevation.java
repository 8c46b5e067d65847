package welvavex.jssi.interfaces.gnss.satellites;

/**
 * <code>ISatelliteMaskParameterMinElevation</code> extends the
 * <code>ISatelliteMaskParameter</code> by providing functions to control the
 * minimal elevation for which satellites uses for fix calculation.
 *
 */
public interface ISatelliteMaskParameterMinElevation extends
		ISatelliteMaskParameter
{
	/**
	 * Gets the current minimal elevation setting
	 *
	 * @return the elevation value set
	 */
	public double getMinElevation();


	/**
	 * Gets the minimal value of this parameter
	 *
	 * @return the minimal value
	 */
	public double getMinElevationMinimum();


	/**
	 * Gets the maximal value of this parameter
	 *
	 * @return the maximum value
	 */
	public double getMinElevationMaximum();


	/**
	 * Sets the minimal elevation
	 *
	 * @param minElevation
	 *            the elevation value to set
	 *
	 * @throws UnsupportedOperationException
	 */
	public void setMinElevation(double minElevation);
}
