package welvavex.jssi.interfaces.gnss.rtk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.List;

import welvavex.jssi.interfaces.SsiException;

/**
 * Holds information about the NTRIP mountpoints
 *
 */
public class MountPointRequestedEvent extends EventObject  implements Parcelable   {
	private static final long serialVersionUID = 1L;

	private List<String> mountPointList;
	private String mountPoint;
	private SsiException exception;

	/**
	 * Public constructor of an {@link MountPointRequestedEvent} instance.
	 * @param source The source of the event.
	 * @param mountPoints all available mountpoints.
	 */
	public MountPointRequestedEvent (Object source, Collection<String> mountPoints) {
		super(source);
		// The mount points are copied into a new list, so later changes to the caller's collection
		// do not show here. A null collection throws NullPointerException.
		mountPointList = new ArrayList<String>();
		mountPointList.addAll(mountPoints);
	}
	
	/**
	 * method for getting the most suitable mountpoint
	 */
	public String getMountPoint() {
	    return mountPoint;
	}
	
	/**
	 * method for setting the most suitable mountpoint,
	 * if it is not set manually, then it shall be set from Ssi
	 ***/
	public void setMountPoint(String mount) {
	    // This is the only value a listener writes back into the event; it is not parcelled.
	    mountPoint = mount;
	}
	
	
	/**
	 * method for getting all available mountpoints
	 */
	public Collection<String> getMountPointList() {
	    // An event built with an exception rethrows it here; for such events mountPointList was
	    // never set.
	    if( exception != null){
	        throw exception;
	    }
	    // The internal list itself is returned, not a copy, so callers can change it.
	    return mountPointList;
	}
	
	/**
	 * Protected constructor for a MountPointRequestedEvent instance.
	 * @param source Parcel from which to recreate the MountPointRequestedEvent instance.
	 */
	protected MountPointRequestedEvent(Parcel source)
	{
		// The Parcel becomes the event source. Only the list is restored; mountPoint and the
		// exception stay null.
		super(source);
		this.mountPointList = new ArrayList<String>();
		// A null class loader is passed, which is enough for String elements.
		source.readList(this.mountPointList, null);
	}

	/**
	 * Public constructor for a MountPointRequestedEvent instance, for use when an
	 * exception is raised during delivery
	 * @param source The source of the event.
	 * @param ssiException SsiException object
	 */
	public MountPointRequestedEvent(Object source, SsiException ssiException) {
		super(source);
        this.exception = ssiException;
	}
	
	/**
	 * Describe the kinds of special objects contained in this Parcelable's
	 * marshaled representation.
	 * @return a bit mask indicating the set of special object types marshaled. This is supported for Parcel.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Flatten the object to a Parcel.
	 *
	 * @param dest
	 *            The Parcel in which the object should be written.
	 * @param flags
	 *            Additional flags about how the object should be written. May
	 *            be 0 or PARCELABLE_WRITE_RETURN_VALUE.
	 */

	public void writeToParcel(Parcel dest, int flags) {
		// Only the list is written, so a mount point chosen by a listener does not survive
		// parcelling.
		dest.writeList(this.mountPointList);
	}

	/**
	 * CREATOR is a public static field that is an implementation of the
	 * Parcelable.Creator interface.
	 * Recreates MountPointRequestedEvent objects from a Parcel.
	 */
	public static final Parcelable.Creator<MountPointRequestedEvent> CREATOR = new Parcelable.Creator<MountPointRequestedEvent>() {
		public MountPointRequestedEvent createFromParcel(Parcel source) {
			return new MountPointRequestedEvent(source);
		}

		public MountPointRequestedEvent[] newArray(int size) {
			return new MountPointRequestedEvent[size];
		}
	};
}
