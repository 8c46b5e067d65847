/*
 * Single-method callback that receives a MeasurementStateChangedEvent, so it can be written as a
 * lambda.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IMeasurementStateChangedListener {
	void measurementStateChanged(MeasurementStateChangedEvent event);
}
