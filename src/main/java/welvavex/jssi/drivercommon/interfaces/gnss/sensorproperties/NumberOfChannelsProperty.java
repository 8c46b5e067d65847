/*
 * Holds a sensor's channel count as a boxed Integer and carries it across Android Parcels:
 * writeToParcel stores one int, and the Parcel constructor, reached through CREATOR, reads it back
 * in the same order.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.sensorproperties;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.gnss.sensorproperties.INumberOfChannelsProperty;

/**
 * Defines the method to get the Property "Number of Channels of the Sensor"
 * 
 *
 */
public class NumberOfChannelsProperty implements INumberOfChannelsProperty {

	/**
	 * Both constructors fill this from an int, so it is never null once an object is built.
	 */
	private Integer channels = null;

	public NumberOfChannelsProperty(int channels) {
		this.channels = channels;
	}
	
	/****************** Parcelable ******************/
    protected NumberOfChannelsProperty(Parcel in) {
        // Reads back the single int written by writeToParcel; for example, 12 written comes back
        // as 12.
        channels = (Integer) in.readInt();
    }

    public static final Parcelable.Creator<NumberOfChannelsProperty> CREATOR = new Parcelable.Creator<NumberOfChannelsProperty>() {
        @Override
        public NumberOfChannelsProperty createFromParcel(Parcel in) {
            return new NumberOfChannelsProperty(in);
        }

        @Override
        public NumberOfChannelsProperty[] newArray(int size) {
            return new NumberOfChannelsProperty[size];
        }
    };

	@Override
	public Integer getValue() {
		return channels;
	}

	/****************** Parcelable ******************/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unboxes the field into the only value written, which keeps the Parcel constructor in
        // step.
        dest.writeInt(channels);
    }
}
