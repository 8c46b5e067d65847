/*
 * Holds a sensor firmware string and round-trips it through a Parcel as one string: writeToParcel
 * writes it, and the Parcel constructor, reached via CREATOR, reads it back.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareProperty;

/**
 * Defines the method to get the Property "Firmware of a Sensor"
 *
 */
public class SensorFirmwareProperty implements ISensorFirmwareProperty {
	/**
	 * May be null; Parcel string writes and reads carry null through unchanged.
	 */
	private String firmware;
	
	public SensorFirmwareProperty(String firmware) {
		this.firmware = firmware;
	}

	@Override
	public String getValue() {
		return firmware;
	}
	
	
	/****************** Parcelable ******************/
	protected SensorFirmwareProperty(Parcel in) {
		firmware = in.readString();
	}

	/**
	 * Android finds this public static CREATOR field by name when unparcelling the object.
	 */
	public static final Parcelable.Creator<SensorFirmwareProperty> CREATOR = new Parcelable.Creator<SensorFirmwareProperty>() {
		@Override
		public SensorFirmwareProperty createFromParcel(Parcel in) {
			return new SensorFirmwareProperty(in);
		}

		@Override
		public SensorFirmwareProperty[] newArray(int size) {
			return new SensorFirmwareProperty[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(firmware);
	}
	
	@Override
	public int describeContents() {
		// Zero signals that the parcelled contents hold no file descriptors.
		return 0;
	}
}
