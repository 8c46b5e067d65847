package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Enumeration of RTK features that can be enabling on/configured during the setup for different
 * Correction Data Sources.
 *
 */
public enum RTKFeatureType {
	/**
	 * XFill, GPRS or internal PPP receiver session.
	 */
	XFill,

	/**
	 * To enable use of SBAS correction data
	 */
	SBAS
}
