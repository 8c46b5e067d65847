/*
 * Direct reflex target that also reports a laser offset as a double.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IDirectReflexHighPowerLaserTarget extends IDirectReflexTarget {
	double getLaserOffset();
}
