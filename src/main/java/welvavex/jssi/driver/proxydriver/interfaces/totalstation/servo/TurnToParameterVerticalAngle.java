/*
 * Wraps one vertical angle as the VerticalAngle kind of servo turn-to parameter. Callers tell it
 * apart from the other kinds through getTurnToParameterType, whose value is constant rather than
 * stored. For parceling, writeToParcel writes the double and CREATOR hands the parcel to the
 * protected constructor, which reads it back from the same position.
 */
package welvavex.jssi.driver.proxydriver.interfaces.totalstation.servo;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.servo.ITurnToParameterVerticalAngle;
import welvavex.jssi.interfaces.totalstation.servo.TurnToParameterType;

public class TurnToParameterVerticalAngle implements ITurnToParameterVerticalAngle {
    private double verticalAngle;

    public TurnToParameterVerticalAngle(double verticalAngle) {
        this.verticalAngle = verticalAngle;
    }

    @Override
    public double getVerticalAngle() {
        return verticalAngle;
    }

    @Override
    public void setVerticalAngle(double value) {
        verticalAngle = value;
    }

    @Override
    public TurnToParameterType getTurnToParameterType() {
        return TurnToParameterType.VerticalAngle;
    }

    protected TurnToParameterVerticalAngle(Parcel in) {
        // Must stay in step with writeToParcel, because the parcel holds nothing but this one
        // double.
        this.verticalAngle = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(verticalAngle);
    }

    public static final Parcelable.Creator<TurnToParameterVerticalAngle> CREATOR = new Parcelable.Creator<TurnToParameterVerticalAngle>() {
        @Override
        public TurnToParameterVerticalAngle createFromParcel(Parcel in) {
            return new TurnToParameterVerticalAngle(in);
        }

        @Override
        public TurnToParameterVerticalAngle[] newArray(int size) {
            return new TurnToParameterVerticalAngle[size];
        }
    };
}
