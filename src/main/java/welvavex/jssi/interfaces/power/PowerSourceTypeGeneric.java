/*
 * Hands the name to PowerSourceType unchanged; T exists only at compile time and adds no state.
 */
package welvavex.jssi.interfaces.power;

/**
 * Typed {@link PowerSourceType}; T is the power source interface it selects.
 */
public class PowerSourceTypeGeneric<T> extends PowerSourceType {

	public PowerSourceTypeGeneric(String name) {
		super(name);
	}
}
