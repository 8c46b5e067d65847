package welvavex.jssi.interfaces.gnss.rtk;

/**
 * RTX stream type
 *
 */
public enum RTXDataStream {
	/**
	 * RTXIP stream
	 */
	RTXIP,
	
	/**
	 * RTXEU stream
	 */
	RTXEU
}
