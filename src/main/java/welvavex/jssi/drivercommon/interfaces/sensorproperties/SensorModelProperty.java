/*
 * Stores a sensor model string and writes it to, or reads it from, a Parcel as a single string,
 * with CREATOR building instances from a Parcel.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.sensorproperties.ISensorModelProperty;

/**
 * Defines the method to get the Property "Model of a Sensor"
 * 
 *
 */
public class SensorModelProperty implements ISensorModelProperty {
	/**
	 * Holds whatever the constructor was given, including null.
	 */
	private String model;
	
	public SensorModelProperty(String model) {
		this.model = model;
	}

	@Override
	public String getValue() {
		return model;
	}
	
	
	/****************** Parcelable ******************/
	protected SensorModelProperty(Parcel in) {
		// Reads back the one string that writeToParcel wrote; a null that was written stays null.
		model = in.readString();
	}

	public static final Parcelable.Creator<SensorModelProperty> CREATOR = new Parcelable.Creator<SensorModelProperty>() {
		@Override
		public SensorModelProperty createFromParcel(Parcel in) {
			return new SensorModelProperty(in);
		}

		@Override
		public SensorModelProperty[] newArray(int size) {
			return new SensorModelProperty[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(model);
	}
	
	@Override
	public int describeContents() {
		// No file descriptors are in the parcelled contents, so zero is returned.
		return 0;
	}
}
