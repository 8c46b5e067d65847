/*
 * Height indication kinds: geometric, two physical variants, or unknown geoid.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public enum RtcmHeightIndicationType {
	Geometric,
	LocalPhysical,
	WGS84Physical,
	UnknownGeoid
}
