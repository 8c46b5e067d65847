package welvavex.jssi.interfaces.radioconfigurationbeta;

/**
 * Each constant matches by name an IRadioConfiguration interface in this package that holds that
 * protocol's settings.
 */
public enum RadioProtocolType {
	/**
	 * TrimTalk 450S radio protocol.
	 */
	RP_TrimTalk450S,
	
	/**
	 * TrimMark 3 radio protocol.
	 */
	RP_TrimMark3,
	
	/**
	 * TrimMark 2 radio protocol.
	 */
	RP_TrimMark2,
	
	/**
	 * TT450S_HW radio protocol.
	 */
	RP_TT450S_HW,
	
	/**
	 * Transparent radio protocol.
	 */
	RP_Transparent,
	
	/**
	 * Transparent FST radio protocol.
	 */
	RP_TransparentFST,
	
	/**
	 * Satel radio protocol
	 */
	RP_Satel
}
