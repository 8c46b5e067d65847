/*
 * Observation holding one slope distance accuracy value, tagged DistanceAccuracy. The value is
 * stored as given, returned by a getter, and parceled as a single double that the Parcel
 * constructor reads back through CREATOR.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.observations.IDistanceAccuracyObservation;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationType;

public class DistanceAccuracyObservation implements IDistanceAccuracyObservation {
    /**
     * Not validated, so any double, including a negative one or NaN, is kept.
     */
    private double slopeDistanceAccuracy;

    public DistanceAccuracyObservation(double slopeDistanceAccuracy){
        this.slopeDistanceAccuracy = slopeDistanceAccuracy;
    }

    @Override
    public TSObservationType getType() {
        return TSObservationType.DistanceAccuracy;
    }

    @Override
    public double getSlopeDistanceAccuracy() {
        return slopeDistanceAccuracy;
    }

    //region Parcelable

    protected DistanceAccuracyObservation(Parcel in) {
        // This is the only value written, so one readDouble restores the whole object.
        slopeDistanceAccuracy = in.readDouble();
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(slopeDistanceAccuracy);
    }

    /**
     * Static CREATOR that Android calls to rebuild instances and arrays from a Parcel; the helper
     * methods keep construction in one place.
     */
    public static final Parcelable.Creator<DistanceAccuracyObservation> CREATOR = new Parcelable.Creator<DistanceAccuracyObservation>() {
        @Override
        public DistanceAccuracyObservation createFromParcel(Parcel in) {
            return createInstance(in);
        }

        @Override
        public DistanceAccuracyObservation[] newArray(int size) {
            return createArray(size);
        }

        public DistanceAccuracyObservation createInstance(Parcel in) {
            return new DistanceAccuracyObservation(in);
        }

        public DistanceAccuracyObservation[] createArray(int size) {
            return new DistanceAccuracyObservation[size];
        }
    };
    //endregion
}
