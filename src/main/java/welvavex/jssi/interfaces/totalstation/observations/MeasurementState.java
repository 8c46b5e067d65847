/*
 * Three measurement states: measuring, not measuring, or cancelling a measurement.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public enum MeasurementState {
	Cancelling,
	Measuring,
	NotMeasuring
}
