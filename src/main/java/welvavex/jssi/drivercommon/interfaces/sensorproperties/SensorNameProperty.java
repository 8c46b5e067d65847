/*
 * Wraps a sensor name string so it can travel in a Parcel: writeToParcel writes that one string,
 * and CREATOR rebuilds the object through the Parcel constructor.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.sensorproperties.ISensorNameProperty;

/**
 * Defines the method to get the Property "Name of a Sensor"
 * 
 *
 */
public class SensorNameProperty implements ISensorNameProperty {
	private String name;
	
	public SensorNameProperty(String name) {
		this.name = name;
	}


	@Override
	public String getValue() {
		return name;
	}
	
	/****************** Parcelable ******************/
	protected SensorNameProperty(Parcel in) {
		name = in.readString();
	}

	/**
	 * Android looks up this public static CREATOR by name when reading the object from a Parcel.
	 */
	public static final Parcelable.Creator<SensorNameProperty> CREATOR = new Parcelable.Creator<SensorNameProperty>() {
		@Override
		public SensorNameProperty createFromParcel(Parcel in) {
			return new SensorNameProperty(in);
		}

		@Override
		public SensorNameProperty[] newArray(int size) {
			return new SensorNameProperty[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Must stay in step with the Parcel constructor, which reads exactly one string.
		dest.writeString(name);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
