/*
 * Base of measurement parameters; each reports its MeasurementParameterType so callers can tell
 * them apart.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public interface IMeasurementParameter {
	MeasurementParameterType getMeasurementParameterType();
}
