/*
 * Empty abstract base implementing the measurement interface, leaving every interface method to
 * subclasses.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.totalstation.observations.ISsiMeasurement;

public abstract class SsiMeasurementBase implements ISsiMeasurement {
}
