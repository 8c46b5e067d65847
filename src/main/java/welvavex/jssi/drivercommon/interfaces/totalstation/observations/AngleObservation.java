/*
 * Angle observation wrapping a SphericalAngles value, built either from that value directly or
 * from a horizontal and a vertical angle. Parceling delegates to SphericalAngles: writeToParcel
 * nests it with writeParcelable, and the Parcel constructor reads it back.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.observations.IAngleObservation;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationType;

public class AngleObservation implements IAngleObservation {
    /**
     * Final and set once; the getter returns this same reference.
     */
    private final SphericalAngles angles;

    public AngleObservation(double horizontalAngle, double verticalAngle) {
        this(new SphericalAngles(horizontalAngle, verticalAngle));
    }

    public AngleObservation(SphericalAngles angles) {
        this.angles = angles;
    }

    @Override
    public SphericalAngles getAngles() {
        return angles;
    }

    @Override
    public TSObservationType getType() {
        return TSObservationType.Angle;
    }

    //region Parcelable
    protected AngleObservation(Parcel in) {
        // readParcelable needs a class loader to find SphericalAngles' CREATOR, so this class's
        // loader is used, and the generic Parcelable result is cast back.
        angles = (SphericalAngles) in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The flags argument is passed through to the nested object.
        parcel.writeParcelable(angles, i);
    }

    public static final Parcelable.Creator<AngleObservation> CREATOR = new Parcelable.Creator<AngleObservation>() {
        @Override
        public AngleObservation createFromParcel(Parcel in) {
            return createInstance(in);
        }

        @Override
        public AngleObservation[] newArray(int size) {
            return createArray(size);
        }

        public AngleObservation createInstance(Parcel in) {
            return new AngleObservation(in);
        }

        public AngleObservation[] createArray(int size) {
            return new AngleObservation[size];
        }
    };
    //endregion
}
