/*
 * Chooses whether a measurement takes angles only or angles together with a distance.
 */
package welvavex.jssi.interfaces.totalstation.observations;

public enum MeasurementType {
	Angles,
	AnglesAndDistance
}
