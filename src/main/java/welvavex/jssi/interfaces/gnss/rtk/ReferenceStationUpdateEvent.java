package welvavex.jssi.interfaces.gnss.rtk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Event containing information about the reference station
 *
 */
public class ReferenceStationUpdateEvent
		extends EventObject implements Parcelable   {

	private static final long serialVersionUID = 1L;
	
	private ReferenceStation referenceStation;
	private SsiException exception;

	/**
	 * Public constructor
	 * @param source The source of the event.
	 * @param referenceStation The reference station.
	 */
	public ReferenceStationUpdateEvent (Object source, ReferenceStation referenceStation) {
		super(source);
		this.referenceStation = referenceStation;
	}

	/**
	 * Gets the reference station for this event.
	 * @return The reference station.
	 */
	public ReferenceStation getReferenceStation() {
	    // An event built with an exception rethrows it here; for such events referenceStation was
	    // never set.
	    if( exception != null){
	        throw exception;
	    }
		return referenceStation;
	}
	
	/**
	 * Protected constructor for a ReferenceStationUpdateEvent instance.
	 * @param source Parcel from which to recreate the ReferenceStationUpdateEvent instance.
	 */
	protected ReferenceStationUpdateEvent(Parcel source)
	{
		// The Parcel becomes the event source; the original source is not restored.
		super(source);
		// A non-negative marker is followed by the ReferenceStation layout, consumed exactly as
		// ReferenceStation.writeToParcel produced it, and a negative one by the exception.
		if (source.readInt() >= 0) {
			this.referenceStation = new ReferenceStation(source);
		} else {
			this.exception = (SsiException) source.readSerializable();
		}
	}

	/**
	 * Public constructor for a ReferenceStationUpdateEvent instance, for use when an
	 * exception is raised during delivery
	 * @param source The source of the event.
	 * @param ssiException SsiException object
	 */
	public ReferenceStationUpdateEvent(Object source, SsiException ssiException) {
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
		// Writes a marker, then the reference station or, for an event without one, the
		// exception. The source is not carried.
		if (this.referenceStation != null) {
			dest.writeInt(0);
			this.referenceStation.writeToParcel(dest, flags);
		} else {
			dest.writeInt(-1);
			dest.writeSerializable(this.exception);
		}
	}

	/**
	 * CREATOR is a public static field that is an implementation of the
	 * Parcelable.Creator interface.
	 * Recreates ReferenceStationUpdateEvent objects from a Parcel.
	 */
	public static final Parcelable.Creator<ReferenceStationUpdateEvent> CREATOR = new Parcelable.Creator<ReferenceStationUpdateEvent>() {
		public ReferenceStationUpdateEvent createFromParcel(Parcel source) {
			return new ReferenceStationUpdateEvent(source);
		}

		public ReferenceStationUpdateEvent[] newArray(int size) {
			return new ReferenceStationUpdateEvent[size];
		}
	};
}
