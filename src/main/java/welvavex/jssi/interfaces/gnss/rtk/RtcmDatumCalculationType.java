/*
 * Datum calculation kinds, DatumUnknown among them.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public enum RtcmDatumCalculationType {
	ApproxSevenparam,
	ExactSevenparam,
	AbridgedMolo,
	BadekasMolo,
	DatumUnknown
}
