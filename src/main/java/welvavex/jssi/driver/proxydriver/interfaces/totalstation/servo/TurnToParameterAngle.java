/*
 * Holds a full pair of spherical angles as the Angle kind of servo turn-to parameter, and lets it
 * cross Android process boundaries as a Parcelable. The public constructor and setter store the
 * SphericalAngles reference as given. writeToParcel and the Parcel constructor carry that
 * reference as a nested Parcelable, and CREATOR rebuilds instances on the receiving side.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.SphericalAngles;
import welvavex.jssi.interfaces.totalstation.servo.ITurnToParameterAngle;
import welvavex.jssi.interfaces.totalstation.servo.TurnToParameterType;

public class TurnToParameterAngle implements ITurnToParameterAngle {
    private SphericalAngles sphericalAngles;

    public TurnToParameterAngle(SphericalAngles sphericalAngles) {
        this.sphericalAngles = sphericalAngles;
    }

    @Override
    public SphericalAngles getAngles() {
        return sphericalAngles;
    }

    @Override
    public void setAngles(SphericalAngles value) {
        sphericalAngles = value;
    }

    @Override
    public TurnToParameterType getTurnToParameterType() {
        return TurnToParameterType.Angle;
    }

    protected TurnToParameterAngle(Parcel in) {
        // Uses this class's loader so the nested SphericalAngles type can be resolved when the
        // parcel is unmarshalled. This read must mirror the single writeParcelable call in
        // writeToParcel.
        sphericalAngles = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sphericalAngles, flags);
    }

    public static final Parcelable.Creator<TurnToParameterAngle> CREATOR = new Parcelable.Creator<TurnToParameterAngle>() {
        @Override
        public TurnToParameterAngle createFromParcel(Parcel in) {
            return new TurnToParameterAngle(in);
        }

        @Override
        public TurnToParameterAngle[] newArray(int size) {
            return new TurnToParameterAngle[size];
        }
    };
}
