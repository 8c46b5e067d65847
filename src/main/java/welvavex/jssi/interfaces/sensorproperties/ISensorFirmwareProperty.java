/*
 * Sensor property holding the firmware as a String.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface ISensorFirmwareProperty extends IValuedSensorProperty<String> {}
