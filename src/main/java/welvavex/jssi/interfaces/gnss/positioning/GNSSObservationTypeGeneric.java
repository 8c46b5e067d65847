package welvavex.jssi.interfaces.gnss.positioning;

/**
 * Typed {@link GNSSObservationType}; T is the observation interface it selects.
 */
public class GNSSObservationTypeGeneric<T> extends GNSSObservationType
{
}
