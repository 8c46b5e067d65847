package welvavex.jssi.interfaces.gnss.rtk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Event used for updates, regarding the setup-up process status of an NTRIP connection
 *
 */
public class NTRIPConnectionStatusUpdate extends EventObject implements Parcelable  { 
	private static final long serialVersionUID = 1L;

	private GPRSNTRIPStartStatus status;
	private SsiException exception;

	/**
	 * Public constructor of an {@link NTRIPConnectionStatusUpdate} instance.
	 * @param source The source of the event.
	 * @param status GPRSNTRIPStartStatus status
	 */
	public NTRIPConnectionStatusUpdate(Object source, GPRSNTRIPStartStatus status) {
		// Status events carry one GPRSNTRIPStartStatus step of the NTRIP start sequence.
		super(source);
        this.status = status;
	}
	
	/**
	 * method for getting the status of the NTRIP connection setup.
	 */
	public GPRSNTRIPStartStatus getStatus() {
	    // An event built with an exception rethrows it here instead of returning the status.
	    if( exception != null){
	        throw exception;
	    }
	    return status;
	}
	
	/**
	 * Protected constructor for a NTRIPConnectionStatusUpdate instance.
	 * @param source Parcel from which to recreate the NTRIPConnectionStatusUpdate instance.
	 */
	protected NTRIPConnectionStatusUpdate(Parcel source)
	{
		// The Parcel becomes the event source; the original source is not restored.
		super(source);
		// The status is restored by ordinal: Prepare is 0 and GetSourceTableCount is 11.
		// Reordering or inserting constants changes the meaning of parcelled data. -1 marks an
		// exception event, followed by the exception; any other int outside 0 to 11 throws
		// ArrayIndexOutOfBoundsException.
		int ordinal = source.readInt();
		if (ordinal == -1) {
			this.exception = (SsiException) source.readSerializable();
		} else {
			this.status = GPRSNTRIPStartStatus.values()[ordinal];
		}
	}

	/**
	 * Public constructor for a NTRIPConnectionStatusUpdate instance, for use when an
	 * exception is raised during delivery
	 * @param source The source of the event.
	 * @param ssiException SsiException object
	 */
	public NTRIPConnectionStatusUpdate(Object source, SsiException ssiException) {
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
		// The status ordinal is written, or -1 and the exception when there is no status; the source is not parcelled.
		if (this.status == null) {
			dest.writeInt(-1);
			dest.writeSerializable(this.exception);
		} else {
			dest.writeInt(this.status.ordinal());
		}
	}

	/**
	 * CREATOR is a public static field that is an implementation of the
	 * Parcelable.Creator interface.
	 * Recreates NTRIPConnectionStatusUpdate objects from a Parcel.
	 */
	public static final Parcelable.Creator<NTRIPConnectionStatusUpdate> CREATOR = new Parcelable.Creator<NTRIPConnectionStatusUpdate>() {
		public NTRIPConnectionStatusUpdate createFromParcel(Parcel source) {
			return new NTRIPConnectionStatusUpdate(source);
		}

		public NTRIPConnectionStatusUpdate[] newArray(int size) {
			return new NTRIPConnectionStatusUpdate[size];
		}
	};

}
