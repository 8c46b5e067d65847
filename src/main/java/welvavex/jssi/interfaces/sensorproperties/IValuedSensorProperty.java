/*
 * Generic base that gives a sensor property one typed value through getValue.
 */
package welvavex.jssi.interfaces.sensorproperties;

/**
 * Sensor property that holds one value, or null when the sensor has none.
 */
public interface IValuedSensorProperty<T> extends ISensorProperty {
	T getValue();
}
