/*
 * Sensor property holding a firmware warranty date as a java.util.Date.
 */
package welvavex.jssi.interfaces.sensorproperties;

import java.util.Date;

public interface ISensorFirmwareWarrantyDateProperty extends IValuedSensorProperty<Date> {}
