package welvavex.jssi.interfaces.gnss.rtk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Event used for updates, regarding the status of CSD connection
 *
 */
public class DialInStatusUpdate extends EventObject implements Parcelable   {
	private static final long serialVersionUID = 1L;

	private GSMModemDialStatus status;
	private SsiException exception;

	/**
	 * Public constructor of an {@link DialInStatusUpdate} instance.
	 * @param source The source of the event.
	 * @param status New GSMModemDialStatus
	 */
	public DialInStatusUpdate(Object source, GSMModemDialStatus status) {
		super(source);
        this.status = status;
	}
	
	/**
	 * method for getting the status from a DialInStatusUpdate object
	 */
	public GSMModemDialStatus getStatus() {
	    // An event built with an exception rethrows it here instead of returning a status.
	    // SsiException must be unchecked, since no throws clause is declared.
	    if( exception != null){
	        throw exception;
	    }
	    return status;
	}
	
	/**
	 * Protected constructor for a DialInStatusUpdate instance.
	 * @param source Parcel from which to recreate the DialInStatusUpdate instance.
	 */
	protected DialInStatusUpdate(Parcel source)
	{
		// The Parcel itself becomes the event source, so the original source is not restored.
		super(source);
		// The status is restored by ordinal, so reordering or inserting GSMModemDialStatus
		// constants changes the meaning of data that is already parcelled. An out-of-range int
		// throws ArrayIndexOutOfBoundsException; -1 stands for a missing status.
		int ordinal = source.readInt();
		this.status = ordinal == -1 ? null : GSMModemDialStatus.values()[ordinal];
	}

	/**
	 * Public constructor for a DialInStatusUpdate instance, for use when an
	 * exception is raised during delivery
	 * @param source The source of the event.
	 * @param ssiException SsiException object
	 */
	public DialInStatusUpdate(Object source, SsiException ssiException) {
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
		// Only the status ordinal is written; the exception and the source are not carried across.
		dest.writeInt(this.status == null ? -1 : this.status.ordinal());
	}

	/**
	 * CREATOR is a public static field that is an implementation of the
	 * Parcelable.Creator interface.
	 * Recreates DialInStatusUpdate objects from a Parcel.
	 */
	public static final Parcelable.Creator<DialInStatusUpdate> CREATOR = new Parcelable.Creator<DialInStatusUpdate>() {
		public DialInStatusUpdate createFromParcel(Parcel source) {
			return new DialInStatusUpdate(source);
		}

		public DialInStatusUpdate[] newArray(int size) {
			return new DialInStatusUpdate[size];
		}
	};
}
