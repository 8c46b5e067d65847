/*
 * Observation holding one slope distance precision value, tagged DistancePrecision and parceled as
 * a single double that is read back through CREATOR.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.observations.IDistancePrecisionObservation;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationType;

public class DistancePrecisionObservation implements IDistancePrecisionObservation {
    /**
     * Holds the precision value that getSlopeDistancePrecision returns.
     */
    private final double slopeDistance;

    public DistancePrecisionObservation(double slopeDistance) {
        this.slopeDistance = slopeDistance;
    }

    @Override
    public double getSlopeDistancePrecision() {
        return slopeDistance;
    }

    @Override
    public TSObservationType getType() {
        // The fixed tag is what sets this class apart from DistanceObservation, which stores its
        // double the same way.
        return TSObservationType.DistancePrecision;
    }


    //region Parcelable
    protected DistancePrecisionObservation(Parcel in) {
        // Reads back the one double that writeToParcel writes, so both sides must change together.
        slopeDistance = in.readDouble();
    }

    @Override
    public int describeContents() {
        // 0: nothing special, such as a file descriptor, is written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(slopeDistance);
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<DistancePrecisionObservation> CREATOR = new Parcelable.Creator<DistancePrecisionObservation>() {
        @Override
        public DistancePrecisionObservation createFromParcel(Parcel in) {
            return createInstance(in);
        }

        @Override
        public DistancePrecisionObservation[] newArray(int size) {
            return createArray(size);
        }

        public DistancePrecisionObservation createInstance(Parcel in) {
            return new DistancePrecisionObservation(in);
        }

        public DistancePrecisionObservation[] createArray(int size) {
            return new DistancePrecisionObservation[size];
        }
    };
    //endregion
}
