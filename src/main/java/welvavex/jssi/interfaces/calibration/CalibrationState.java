/*
 * The constants are in alphabetical order, which also fixes their ordinal() values.
 */
package welvavex.jssi.interfaces.calibration;

public enum CalibrationState {
	Canceled,
	Complete,
	Idle,
	Prepare,
	Running,
	WaitForConfirm
}
