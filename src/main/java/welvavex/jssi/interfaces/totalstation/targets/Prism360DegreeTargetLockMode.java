/*
 * Two lock modes for a 360 degree prism: Active or ShortRangeOptimization.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public enum Prism360DegreeTargetLockMode {
	Active,
	ShortRangeOptimization
}
