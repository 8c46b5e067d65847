/*
 * Carries a single horizontal angle as the HorizontalAngle kind of servo turn-to parameter. The
 * type tag is fixed by getTurnToParameterType rather than stored. As a Parcelable, writeToParcel
 * writes the one double and the Parcel constructor, reached through CREATOR, reads it back, so
 * both sides must keep the same field order.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.servo.ITurnToParameterHorizontalAngle;
import welvavex.jssi.interfaces.totalstation.servo.TurnToParameterType;

public class TurnToParameterHorizontalAngle implements ITurnToParameterHorizontalAngle {
    private double horizontalAngle;

    public TurnToParameterHorizontalAngle(double horizontalAngle) {
        this.horizontalAngle = horizontalAngle;
    }

    @Override
    public double getHorizontalAngle() {
        return horizontalAngle;
    }

    @Override
    public void setHorizontalAngle(double value) {
        horizontalAngle = value;
    }

    @Override
    public TurnToParameterType getTurnToParameterType() {
        return TurnToParameterType.HorizontalAngle;
    }

    protected TurnToParameterHorizontalAngle(Parcel in) {
        // Reads exactly one double, matching writeToParcel; adding a field means changing both
        // methods in the same order.
        this.horizontalAngle = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Zero flags that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(horizontalAngle);
    }

    public static final Parcelable.Creator<TurnToParameterHorizontalAngle> CREATOR = new Parcelable.Creator<TurnToParameterHorizontalAngle>() {
        @Override
        public TurnToParameterHorizontalAngle createFromParcel(Parcel in) {
            return new TurnToParameterHorizontalAngle(in);
        }

        @Override
        public TurnToParameterHorizontalAngle[] newArray(int size) {
            return new TurnToParameterHorizontalAngle[size];
        }
    };
}
