/*
 * Wraps a single UTC timestamp as a time observation of type Time and lets it travel through an
 * Android Parcel. Writing stores the Date as its millisecond value. Reading builds a new Date from
 * that long, so a round trip keeps the instant but not the original Date instance.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import welvavex.jssi.interfaces.totalstation.observations.ITimeObservation;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationType;

/**
 * An ITimeObservation implementation which provides a Date object.
 */
public class TimeObservation implements ITimeObservation {
    private Date timeUTC;

    /**
     * Constructs a TimeObservation object from a Date object
     * @param timeUTC Date object
     */
    public TimeObservation(Date timeUTC) {
       this.timeUTC = timeUTC;
    }

    @Override
    public Date getTimeUtc() {
        return this.timeUTC;
    }

    @Override
    public TSObservationType getType() {
        return TSObservationType.Time;
    }

    protected TimeObservation(Parcel in) {
        // Reads the single long written by writeToParcel. The two methods must stay in step if
        // fields are added.
        this.timeUTC = new Date(in.readLong());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
       // The timestamp must be non-null here, because getTime is called on it without a check.
       dest.writeLong(timeUTC.getTime());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TimeObservation> CREATOR = new Parcelable.Creator<TimeObservation>() {
        @Override
        public TimeObservation createFromParcel(Parcel in) {
            return new TimeObservation(in);
        }

        @Override
        public TimeObservation[] newArray(int size) {
            return new TimeObservation[size];
        }
    };
}
