/*
 * Correction data formats that ICorrectionDataSourceAdvanced lists and lets a caller select.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public enum CorrectionDataFormat {
	CMR,
	CMRPLUS,
	CMRVRS,
	CMRX,
	RTCM21,
	RTCM22,
	RTCM23,
	RTCM30,
	RTCMFKP,
	RTCMVRS,
	CMRXVRS,
	RTCM32,
	ATOM_STANDARD,
	ATOM_COMPACT,
	ATOM_SCOMPACT
}
