/*
 * Wraps a receiver identifier as an Integer and flattens it to a Parcel as a single int, which the
 * Parcel constructor restores through CREATOR.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.sensorproperties;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.gnss.sensorproperties.IReceiverIdProperty;

/**
 * Defines the method to get the Receiver ID Property
 */
public class ReceiverIdProperty implements IReceiverIdProperty {

    /**
     * Either constructor always fills this from an int, so it is non-null after construction.
     */
    private Integer id = null;

    public ReceiverIdProperty(int id) {
        this.id = id;
    }

    /**
     * *************** Parcelable ******************
     */
    protected ReceiverIdProperty(Parcel in) {
        id = (Integer) in.readInt();
    }

    public static final Parcelable.Creator<ReceiverIdProperty> CREATOR = new Parcelable.Creator<ReceiverIdProperty>() {
        @Override
        public ReceiverIdProperty createFromParcel(Parcel in) {
            return new ReceiverIdProperty(in);
        }

        @Override
        public ReceiverIdProperty[] newArray(int size) {
            return new ReceiverIdProperty[size];
        }
    };

	@Override
	public Integer getValue() {
		// Unboxes and then re-boxes the stored id, so the caller gets an equal Integer.
		return id.intValue();
	}

	/****************** Parcelable ******************/
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes one int per object, and the Parcel constructor reads exactly one back.
		dest.writeInt(id);
	}
}
