/*
 * Carries the size of a sensor's installed memory as a Long and moves it through a Parcel as one
 * 64-bit long, which the Parcel constructor reads back via CREATOR.
 */
package welvavex.jssi.drivercommon.interfaces.sensorproperties;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.sensorproperties.IInstalledMemoryProperty;

/**
 * Defines the Property "the size of the installed memory of a Sensor"
 * 
 *
 */
public class InstalledMemoryProperty implements IInstalledMemoryProperty {

	/**
	 * Both constructors set this from a primitive long, so it is non-null after construction.
	 */
	private Long memory_size = null;

	public InstalledMemoryProperty(long memory_size) {
		this.memory_size = memory_size;
	}
	
	@Override
	public Long getValue() {
		// Returns a Long equal to the stored one by unboxing and re-boxing it.
		return memory_size.longValue();
	}

	/****************** Parcelable ******************/
    protected InstalledMemoryProperty(Parcel in) {
        memory_size = in.readLong();
    }

    public static final Parcelable.Creator<InstalledMemoryProperty> CREATOR = new Parcelable.Creator<InstalledMemoryProperty>() {
        @Override
        public InstalledMemoryProperty createFromParcel(Parcel in) {
            return new InstalledMemoryProperty(in);
        }

        @Override
        public InstalledMemoryProperty[] newArray(int size) {
            return new InstalledMemoryProperty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Auto-unboxes the field to the single long that the Parcel constructor reads.
        dest.writeLong(memory_size);
    }
}
