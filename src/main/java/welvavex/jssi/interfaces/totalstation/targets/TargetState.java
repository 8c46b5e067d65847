/*
 * Two-valued flag telling whether a target is locked or unlocked.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public enum TargetState {
	Locked,
	Unlocked
}
