/*
 * Sensor property holding installed memory as a boxed Long.
 */
package welvavex.jssi.interfaces.sensorproperties;

public interface IInstalledMemoryProperty extends IValuedSensorProperty<Long> {}
