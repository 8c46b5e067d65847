/*
 * Shares AimToTarget with AutomaticAction, but the two enums are separate types.
 */
package welvavex.jssi.interfaces.calibration;

public enum ManualAction {
	AimToTarget,
	Rotate,
	Rotate3D
}
