/*
 * Only forwards the name to TurnToParameterType; T is erased at runtime, so it types values at
 * compile time and stores nothing.
 */
package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Typed {@link TurnToParameterType}; T is the parameter interface it selects.
 */
public class TurnToParameterTypeGeneric<T> extends TurnToParameterType {
    public TurnToParameterTypeGeneric(String name) {
        super(name);
    }
}
