/*
 * Wraps one power source so it can be sent between Android processes in a Parcel. The source is
 * written and read back as a nested Parcelable, and CREATOR rebuilds the event through the
 * protected Parcel constructor.
 */
package welvavex.jssi.interfaces.power;

import android.os.Parcel;
import android.os.Parcelable;

public class PowerSourceEvent implements Parcelable {
	
    private IPowerSource powerSource;

	public PowerSourceEvent(IPowerSource powerSource){
		this.powerSource = powerSource;
	}
	
    /**
	 * Gets the current power source.
	 * 
	 * @return the current power source
	 * 
	 */
    public IPowerSource getPowerSource() {
        return powerSource;
    }

    protected PowerSourceEvent(Parcel in) {
        // Uses this class's loader to resolve the nested source's concrete class, and must read
        // back exactly what writeToParcel wrote.
        powerSource = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(powerSource, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Android to rebuild events from a Parcel; its name and static modifier must stay.
     */
    public static final Parcelable.Creator<PowerSourceEvent> CREATOR = new Parcelable.Creator<PowerSourceEvent>() {
        @Override
        public PowerSourceEvent createFromParcel(Parcel in) {
            return new PowerSourceEvent(in);
        }

        @Override
        public PowerSourceEvent[] newArray(int size) {
            return new PowerSourceEvent[size];
        }
    };
}
