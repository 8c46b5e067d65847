/*
 * Only forwards the name to TargetType; T is erased at runtime and types values only at compile
 * time.
 */
package welvavex.jssi.interfaces.totalstation.targets;

/**
 * Typed {@link TargetType}; T is the target interface it selects.
 */
public class TargetTypeGeneric<T> extends TargetType {

	public TargetTypeGeneric(String name) {
		super(name);
	}
}
