package welvavex.jssi.interfaces.totalstation.observations;

/**
 * Typed {@link TSObservationType}; T is the observation interface it selects.
 */
public class TSObservationTypeGeneric<T> extends TSObservationType {
}
