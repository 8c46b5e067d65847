package welvavex.jssi.interfaces.gnss.satellites;

/**
 * <code>SatelliteType</code> represents all possible types of satellites, one
 * sensor can see at the same time.
 *
 */
public enum SatelliteType
{
	/**
	 * The GPS type.
	 */
	GPS,

	/**
	 * The SBAS type.
	 */
	SBAS,

	/**
	 * The GLONASS type.
	 */
	GLONASS,

	/**
	 * The OMNISTAR type.
	 */
	OMNISTAR,

	/**
	 * The Galileo type.
	 */
	GALILEO,

	/**
	 * The BeiDou type.
	 */
	BEIDOU,

	/**
	 * The QZSS type.
	 */
	QZSS,
}
