/*
 * Implementations answer synchronously, since the chosen mount point is the return value of the
 * call.
 */
package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Asked for the mount point to use when the NTRIP caster sends its list.
 */
public interface IMountPointRequestCallback {
	public String selectMountPoint(MountPointRequestedEvent event);
}
