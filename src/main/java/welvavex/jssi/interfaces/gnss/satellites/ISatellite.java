package welvavex.jssi.interfaces.gnss.satellites;

/**
 * This interface represents the base interface of any kind of satellite.
 *
 */
public interface ISatellite
{

	/**
	 * Gets the PRN number of the satellite
	 *
	 * @return the PRN number
	 */
	public int getNumber();

	/**
	 * Gets the current satellite type
	 *
	 * @return the satellite type
	 */
	public SatelliteType getSatelliteType();

	/**
	 * Gets the satellie type as a character which can be displayed to the user.
	 *
	 * @return the satellite type as a character
	 */
	public char getSatelliteTypeChar();

	/**
	 * Gets the state, weather the satellite is used for a fix or not.
	 *
	 * @return the used state
	 */
	public boolean getUsed();

	/**
	 * Gets the state, weather the satellite has been enabled for fix
	 * calculation.
	 *
	 * @return the enabled state
	 */
	public boolean getEnabled();

	/**
	 * Gets the azimuth
	 *
	 * @return the azimuth
	 */
	public double getAzimuth();

	/**
	 * Gets the elevation of the satellite
	 *
	 * @return the elevation
	 */
	public double getElevation();

	/**
	 * Gets the signal/noise ratio of the frequency L1.
	 *
	 * @return the SNR for L1
	 */
	public double getSNR1();

	/**
	 * Gets the signal/noise ratio of the frequency L2P.
	 *
	 * @return the SNR for L2P
	 */
	public double getSNR2();

	/**
	 * Gets the signal/noise ratio of the frequency L2C.
	 *
	 * @return the SNR for L2C
	 */
	public double getSNR2C();

	/**
	 * Gets the signal/noise ratio of the frequency L5
	 *
	 * @return the SNR for L5
	 */
	public double getSNR5();
}
