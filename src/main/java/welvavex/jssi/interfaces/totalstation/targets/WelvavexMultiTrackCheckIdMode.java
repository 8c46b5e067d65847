/*
 * Two id checking modes to choose from: Active and SemiActive.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public enum WelvavexMultiTrackCheckIdMode {
	Active,
	SemiActive
}
