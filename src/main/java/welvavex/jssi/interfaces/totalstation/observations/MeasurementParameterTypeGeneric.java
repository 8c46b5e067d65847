/*
 * Only forwards the name to MeasurementParameterType; T is erased at runtime and types values only
 * at compile time.
 */
package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Typed {@link MeasurementParameterType}; T is the parameter interface it selects.
 */
public class MeasurementParameterTypeGeneric<T> extends MeasurementParameterType {

	public MeasurementParameterTypeGeneric(String name) {
		super(name);
	}
}
