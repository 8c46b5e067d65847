/*
 * Sensor property holding the serial number as a String rather than a number.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface ISensorSerialNumberProperty extends IValuedSensorProperty<String> {}
