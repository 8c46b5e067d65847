/*
 * Sensor property holding the model as a String.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface ISensorModelProperty extends IValuedSensorProperty<String> {}
