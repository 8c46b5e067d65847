/*
 * Only forwards the name to TargetAimingParameterType; T is erased at runtime and types values
 * only at compile time.
 */
package welvavex.jssi.interfaces.totalstation.targetaiming;

/**
 * Typed {@link TargetAimingParameterType}; T is the parameter interface it selects.
 */
public class TargetAimingParameterTypeGeneric<T> extends TargetAimingParameterType {
	public TargetAimingParameterTypeGeneric(String name) {
		super(name);
	}
}
