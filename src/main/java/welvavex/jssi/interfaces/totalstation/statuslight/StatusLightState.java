/*
 * Seven status light states; three of them are conditioned on lock, as their names show.
 */
package welvavex.jssi.interfaces.totalstation.statuslight;

public enum StatusLightState {
	Off,
	On,
	Fast,
	Slow,
	FastIfLocked,
	OnIfLocked,
	OnIfUnLocked
}
