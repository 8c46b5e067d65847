/*
 * Observation carrying horizontal and vertical angle accuracy values, tagged AngleAccuracy so
 * holders of the generic observation interface can tell its kind. writeToParcel writes the two
 * doubles, and the Parcel constructor, reached through the static CREATOR, reads them back in the
 * same order.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.observations.IAngleAccuracyObservation;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationType;

public class AngleAccuracyObservation implements IAngleAccuracyObservation {
    private double horizontalAngleAccuracy;
    private double verticalAngleAccuracy;

    public AngleAccuracyObservation(double horizontalAngleAccuracy, double verticalAngleAccuracy){
        this.horizontalAngleAccuracy = horizontalAngleAccuracy;
        this.verticalAngleAccuracy = verticalAngleAccuracy;
    }


    /**
     * The tag is fixed for this class, so it identifies this observation kind.
     */
    @Override
    public TSObservationType getType() {
        return TSObservationType.AngleAccuracy;
    }

    @Override
    public double getHorizontalAngleAccuracy() {
        return horizontalAngleAccuracy;
    }

    @Override
    public double getVerticalAngleAccuracy() {
        return verticalAngleAccuracy;
    }


    //region Parcelable

    protected AngleAccuracyObservation(Parcel in) {
        // Horizontal first, then vertical, matching writeToParcel; swapping the order on either
        // side would exchange the two values.
        horizontalAngleAccuracy = in.readDouble();
        verticalAngleAccuracy = in.readDouble();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(horizontalAngleAccuracy);
        parcel.writeDouble(verticalAngleAccuracy);
    }

    /**
     * Android requires this static field to recreate the object on the receiving side.
     */
    public static final Parcelable.Creator<AngleAccuracyObservation> CREATOR = new Parcelable.Creator<AngleAccuracyObservation>() {
        @Override
        public AngleAccuracyObservation createFromParcel(Parcel in) {
            return createInstance(in);
        }

        @Override
        public AngleAccuracyObservation[] newArray(int size) {
            return createArray(size);
        }

        public AngleAccuracyObservation createInstance(Parcel in) {
            return new AngleAccuracyObservation(in);
        }

        public AngleAccuracyObservation[] createArray(int size) {
            return new AngleAccuracyObservation[size];
        }
    };
    //endregion
}
