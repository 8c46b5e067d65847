/*
 * Sensor property holding the sensor name as a String.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface ISensorNameProperty extends IValuedSensorProperty<String> {}
