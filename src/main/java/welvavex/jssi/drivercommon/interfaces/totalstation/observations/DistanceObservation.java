/*
 * Distance observation holding one final slope distance, tagged Distance and parceled as a single
 * double that the Parcel constructor reads back through CREATOR.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.observations.IDistanceObservation;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationType;

public class DistanceObservation implements IDistanceObservation {
    /**
     * Final, so the value is fixed once the object is constructed or unparceled.
     */
    private final double slopeDistance;

    public DistanceObservation(double slopeDistance) {
        this.slopeDistance = slopeDistance;
    }

    @Override
    public double getSlopeDistance() {
        return slopeDistance;
    }

    @Override
    public TSObservationType getType() {
        // Fixed tag that identifies this class among observation types.
        return TSObservationType.Distance;
    }


    //region Parcelable

    protected DistanceObservation(Parcel in) {
        slopeDistance = in.readDouble();
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This must stay the only write, since the Parcel constructor reads exactly one double.
        parcel.writeDouble(slopeDistance);
    }

    /**
     * Static CREATOR that Android needs to recreate instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DistanceObservation> CREATOR = new Parcelable.Creator<DistanceObservation>() {
        @Override
        public DistanceObservation createFromParcel(Parcel in) {
            return createInstance(in);
        }

        @Override
        public DistanceObservation[] newArray(int size) {
            return createArray(size);
        }

        public DistanceObservation createInstance(Parcel in) {
            return new DistanceObservation(in);
        }

        public DistanceObservation[] createArray(int size) {
            return new DistanceObservation[size];
        }
    };
    //endregion
}
