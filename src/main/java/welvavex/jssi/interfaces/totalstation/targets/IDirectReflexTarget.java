/*
 * Direct reflex target whose laser pointer can be read and switched.
 */
package welvavex.jssi.interfaces.totalstation.targets;

public interface IDirectReflexTarget extends ITarget {

	public abstract boolean getLaserPointerActive();
	public abstract void setLaserPointerActive(boolean laserPointerActive);

}
