/*
 * Empty abstract base that declares ISsiSensorProperties and leaves every method to its
 * subclasses.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import welvavex.jssi.interfaces.sensorproperties.ISsiSensorProperties;

public abstract class SsiSensorPropertiesBase implements ISsiSensorProperties {
}
