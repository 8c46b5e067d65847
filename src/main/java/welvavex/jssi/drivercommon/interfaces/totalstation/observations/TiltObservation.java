/*
 * Tilt observation holding trunnion and sighting values, tagged Tilt. It parcels the two doubles
 * in that order and reads them back in the same order through CREATOR.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.observations;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.observations.ITiltObservation;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationType;

public class TiltObservation implements ITiltObservation {
    /**
     * Stored as given with no range check; there are no setters, so only the constructors assign
     * these fields.
     */
    private double trunnion;
    private double sighting;

    public TiltObservation(double trunnion, double sighting) {
        this.trunnion = trunnion;
        this.sighting = sighting;
    }

    @Override
    public double getTrunnion() {
        return trunnion;
    }

    @Override
    public double getSighting() {
        return sighting;
    }

    @Override
    public TSObservationType getType() {
        // Fixed tag identifying this class among observation types.
        return TSObservationType.Tilt;
    }


    //region Parcelable
    protected TiltObservation(Parcel in) {
        // Trunnion first, then sighting, matching writeToParcel; swapping the order on either side
        // exchanges the two tilts.
        trunnion = in.readDouble();
        sighting = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeDouble(trunnion);
        parcel.writeDouble(sighting);
    }

    /**
     * Static CREATOR that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<TiltObservation> CREATOR = new Parcelable.Creator<TiltObservation>() {
        @Override
        public TiltObservation createFromParcel(Parcel in) {
            return createInstance(in);
        }

        @Override
        public TiltObservation[] newArray(int size) {
            return createArray(size);
        }

        public TiltObservation createInstance(Parcel in) {
            return new TiltObservation(in);
        }

        public TiltObservation[] createArray(int size) {
            return new TiltObservation[size];
        }
    };
    //endregion
}
