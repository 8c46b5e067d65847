package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Reference epochs related to the tectonic plate model.
 *
 */
public enum ITRF2008Epoch {
	
	/**
	 * Reference epoch is always 0.000. Tectonic plate drift is calculated from this epoch to the time of receiving new data.
	 */
	FixEpochZero,

	/**
	 * Reference epoch is the time of receiving the most recent Reference Station Message, message type 1005.
	 */
	CurrentEpoch
}
