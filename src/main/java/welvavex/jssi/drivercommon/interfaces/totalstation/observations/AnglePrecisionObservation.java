/*
 * Angle precision observation holding a SphericalAngles pair, built from that value or from
 * horizontal and vertical angles, and tagged AnglePrecision. It has the same shape as
 * AngleObservation, differing only in interface and tag, and parcels by nesting the
 * SphericalAngles value inside its own parcel.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.observations.IAnglePrecisionObservation;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationType;

public class AnglePrecisionObservation implements IAnglePrecisionObservation {

    /**
     * Final reference, shared with callers through getAngles.
     */
    private final SphericalAngles angles;

    public AnglePrecisionObservation(double horizontalAngle, double verticalAngle) {
        this(new SphericalAngles(horizontalAngle, verticalAngle));
    }

    public AnglePrecisionObservation(SphericalAngles angles) {
        this.angles = angles;
    }

    @Override
    public SphericalAngles getAngles() {
        return angles;
    }

    @Override
    public TSObservationType getType() {
        return TSObservationType.AnglePrecision;
    }


    //region Parcelable
    protected AnglePrecisionObservation(Parcel in) {
        // Uses this class's loader so the nested SphericalAngles can be found, then casts the
        // generic Parcelable result back.
        angles = (SphericalAngles) in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeParcelable(angles, i);
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<AnglePrecisionObservation> CREATOR = new Parcelable.Creator<AnglePrecisionObservation>() {
        @Override
        public AnglePrecisionObservation createFromParcel(Parcel in) {
            return createInstance(in);
        }

        @Override
        public AnglePrecisionObservation[] newArray(int size) {
            return createArray(size);
        }

        public AnglePrecisionObservation createInstance(Parcel in) {
            return new AnglePrecisionObservation(in);
        }

        public AnglePrecisionObservation[] createArray(int size) {
            return new AnglePrecisionObservation[size];
        }
    };
    //endregion
}
