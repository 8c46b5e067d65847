/*
 * Only forwards the name to TurnToFeatureType; T is erased at runtime, so it types values at
 * compile time and stores nothing.
 */
package welvavex.jssi.interfaces.totalstation.servo;

/**
 * Typed {@link TurnToFeatureType}; T is the feature interface it selects.
 */
public class TurnToFeatureTypeGeneric<T> extends TurnToFeatureType {
    public TurnToFeatureTypeGeneric(String name) {
        super(name);
    }
}
