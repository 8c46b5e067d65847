/*
 * Keeps a firmware warranty Date and passes it through a Parcel as its epoch-millisecond long,
 * rebuilding a new Date from that long on read.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import welvavex.jssi.interfaces.sensorproperties.ISensorFirmwareWarrantyDateProperty;

/**
 * Defines the method to get the Property "Firmware Warranty Date of a Sensor"
 * 
 *
 */
public class SensorFirmwareWarrantyDateProperty implements ISensorFirmwareWarrantyDateProperty {

	private Date warrantyDate;
	
	public SensorFirmwareWarrantyDateProperty(Date warrantyDate) {
		this.warrantyDate = warrantyDate;
	}
	
	@Override
	public Date getValue() {
		// Returns the stored Date object itself, so any change a caller makes to it shows up here.
		return warrantyDate;
	}
	
	/****************** Parcelable ******************/
	protected SensorFirmwareWarrantyDateProperty(Parcel in) {
		// Recreates the instant from milliseconds; for example, a written 0 becomes new Date(0),
		// the start of the epoch.
		warrantyDate = new Date(in.readLong());		
	}

	public static final Parcelable.Creator<SensorFirmwareWarrantyDateProperty> CREATOR = new Parcelable.Creator<SensorFirmwareWarrantyDateProperty>() {
		@Override
		public SensorFirmwareWarrantyDateProperty createFromParcel(Parcel in) {
			return new SensorFirmwareWarrantyDateProperty(in);
		}

		@Override
		public SensorFirmwareWarrantyDateProperty[] newArray(int size) {
			return new SensorFirmwareWarrantyDateProperty[size];
		}
	};

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// getTime gives milliseconds since the epoch, the one long that the Parcel constructor
		// reads.
		dest.writeLong(warrantyDate.getTime());
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
