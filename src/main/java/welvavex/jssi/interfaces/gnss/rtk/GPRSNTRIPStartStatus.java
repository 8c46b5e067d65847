package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Enumeration for status while starting a GPRS NTRIP correction data service
 *
 */
public enum GPRSNTRIPStartStatus {
	/**
	 * Preparing the start of the correction data source
	 */
	Prepare,

	/**
	 * Checking status of the internal PPP driver.
	 */
	CheckPPP,

	/**
	 * Initialize internal DUN profile.
	 */
	InitPPP,

	/**
	 * Check internal SIM PIN .
	 */
	CheckPin,

	/**
	 * Trying to establish PPP connection.
	 */
	StartPPP,

	/**
	 * PPP connection is running.
	 */
	PPPRunning,

	/**
	 * Initialize/Reset NTRIP info.
	 */
	InitNTRIP,

	/**
	 * Trying to establish NTRIP connection to server.
	 */
	StartNTRIP,

	/**
	 * Waiting for first correction data provided by the server.
	 */
	WaitCorrectiondata,

	/**
	 * Running GPRS NTRIP correction data source.
	 */
	NTRIPRunning,

	/**
	 * Retrieve complete NTRIP source table (mount point and base station list).
	 */
	GetSourceTable,

        /**
         * Retrieve count of source table entries (mount point and base station list).
         */
        GetSourceTableCount

}
