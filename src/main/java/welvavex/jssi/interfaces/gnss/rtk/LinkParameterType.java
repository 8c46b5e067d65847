package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Enumeration of all link parameter types.
 *
 */
public enum LinkParameterType {
	/**
	 * On Windows this is NTRIP over IP. Currently not supported by Android. 
	 */
	InternalInternet,
	
	/**
	 * Internet connection through the controller. Currently not used.
	 */
	ControllerInternet,

	/**
	 * 'Internal' GSM modem.
	 * On Windows: Supported OEM Serial modems depend on driver installed for the 'internal' modem.
	 * On Android: CSD or GPRS depending on connection string.
	 */
	InternalModem,

	/**
	 * 'External' GSM modem accessible through the controller. Currently not used.
	 */
	ControllerModem,

	/**
	 * Not used for JSSI, just here to complete supported connection types on RTK server
	 */
	BluetoothModem,

	/**
	 * Which correction sources pair with this type is reported by
	 * listSupportedCorrectionDataSourceTypes.
	 */
	InternalRadio,

	ExternalRadio,

	/**
	 * RTX.
	 */
	RTXSatellite,

	/**
	 * SBAS.
	 */
	SBASSatellite,
}
