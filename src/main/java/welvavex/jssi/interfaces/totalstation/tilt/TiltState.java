/*
 * Tilt sensor states: ok, out of range, unknown, or needing calibration or a check.
 */
package welvavex.jssi.interfaces.totalstation.tilt;

public enum TiltState {
    Ok,
    OutOfRange,
    Unknown,
    NeedsCalibration,
    NeedsCheck
}
