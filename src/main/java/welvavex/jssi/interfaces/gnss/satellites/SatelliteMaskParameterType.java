package welvavex.jssi.interfaces.gnss.satellites;

/**
 * <code>SatelliteMaskParameterType</code> represents all possible types of
 * satellite mask parameters a sensor can support.
 *
 */
public enum SatelliteMaskParameterType
{
	/**
	 * This parameter controls the minimum elevation set in the sensor
	 */
	MinElevation,

	/**
	 * This parameter is switching on/off GLONASS support for position and
	 * timing within the GNSS sensor.
	 */
	TrackGLONASS,

	/**
	 * This parameter is switching on/off Galileo support for position and
	 * timing within the GNSS sensor.
	 */
	TrackGalileo,

	/**
	 * This parameter is switching on/off BeiDou support for position and
	 * timing within the GNSS sensor.
	 */
	TrackBeiDou,

	/**
	 * This parameter is switching on/off QZSS support for position and
	 * timing within the GNSS sensor.
	 */
	TrackQZSS,

	/**
	 * This parameter is switching on/off L2C support for position and
	 * timing within the GNSS sensor.
	 */
	TrackL2C,

	/**
	 * This parameter is switching on/off L5 support for position and
	 * timing within the GNSS sensor.
	 */
	TrackL5,

	/**
	 * This parameter is switching on/off GPS support for position and
	 * timing within the GNSS sensor.
	 */
	TrackGPS,
}
