package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Enumeration of all correction data source types
 *
 */
public enum CorrectionDataSourceType {
	/**
	 * NTRIP correction data
	 */
	NTRIP,

	/**
	 * Modem access through 'internal' modem e.g. for CSD connection. On
	 * Windows: the 'internal' modem must correspond to one of the
	 * OEMSerialModemLinkParameter instances and handling is dependent on this
	 * OEMSerialModemLinkParameter instance.
	 * 
	 * On Android: for now the internal modem is also fixed to the LinkParameter
	 * InternalModem. In principle it is possible for the 'internal' modem to
	 * be configurable to one of the supported channels, just like on Windows.
	 */
	GSMInternal,

	/**
	 * Modem access through 'external' modem e.g. for CSD connection. On
	 * Windows: which modem this is, is part of the associated LinkParameter and
	 * includes phone number for CSD. On Android: this enumeration value is
	 * deprecated. Please use GSMInternal instead.
	 */
	GSM,

	/**
	 * isSupported(LinkParameterType, CorrectionDataSourceType) reports which link parameter types
	 * can be used with this value.
	 */
	RadioRover,

	/**
	 * ISsiRTKSurvey.listSupportedCorrectionDataSourceTypes tells whether this value is offered for
	 * a given link type.
	 */
	RadioBase,

	/**
	 * RTX (via satellite).
	 */
	RTXViaSatellite,

	/**
	 * RTX via IP.
	 */
	RTXViaIP,

	/**
	 * NTRIP, automatic fall-back to RTX if NTRIP fails.
	 */
	NTRIPWithVRSPosition,

	/**
	 * SBAS correction data
	 */
	SBAS,

        /**
         * Direct IP: Corrections are received through a single IP addressable interface.
         * Its source may be either an NTRIP base station or an RTX server.
	 */
        DirectIP,
}
