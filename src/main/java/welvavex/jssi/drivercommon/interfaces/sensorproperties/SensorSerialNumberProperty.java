/*
 * Holds a sensor serial number as a String and round-trips it through a Parcel as one string, with
 * CREATOR calling the Parcel constructor.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.sensorproperties.ISensorSerialNumberProperty;

/**
 * Defines the method to get the Property "Serial Number of a Sensor"
 * 
 *
 */
public class SensorSerialNumberProperty implements ISensorSerialNumberProperty {
	/**
	 * Kept as text exactly as given, including null; Parcel string calls carry null through.
	 */
	private String serialNumber;
	
	public SensorSerialNumberProperty(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	@Override
	public String getValue() {
		return serialNumber;
	}
	
	/****************** Parcelable ******************/
	protected SensorSerialNumberProperty(Parcel in) {
		// The order of reads must match writeToParcel, which writes only this string.
		serialNumber = in.readString();
	}

	public static final Parcelable.Creator<SensorSerialNumberProperty> CREATOR = new Parcelable.Creator<SensorSerialNumberProperty>() {
		@Override
		public SensorSerialNumberProperty createFromParcel(Parcel in) {
			return new SensorSerialNumberProperty(in);
		}

		@Override
		public SensorSerialNumberProperty[] newArray(int size) {
			// Sizes a typed array for Parcel code that reads several of these objects at once.
			return new SensorSerialNumberProperty[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(serialNumber);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
