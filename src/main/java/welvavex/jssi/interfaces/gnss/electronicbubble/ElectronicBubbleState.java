/*
 * Three electronic bubble states: CalibrationExpired, NeedsCalibration and Ok.
 */
package welvavex.jssi.interfaces.gnss.electronicbubble;

public enum ElectronicBubbleState
{
	CalibrationExpired,
	NeedsCalibration,
	Ok
}
