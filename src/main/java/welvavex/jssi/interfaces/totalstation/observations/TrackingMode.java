/*
 * Three tracking modes: Normal and two modes named after fixed rates.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public enum TrackingMode {
	Normal,
	TenHz,
	TwentyHz
}
