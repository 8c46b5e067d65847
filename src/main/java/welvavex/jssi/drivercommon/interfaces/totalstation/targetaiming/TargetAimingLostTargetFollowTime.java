/*
 * Holds the lost-target follow time as a target-aiming parameter of type LostTargetFollowTime. The
 * value is stored as a double and passed through a Parcel as one double. The only constructor
 * takes a Parcel and is protected. Code outside the package or its subclasses therefore gets
 * instances through CREATOR.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.targetaiming;

import android.os.Parcel;
import android.os.Parcelable;

import welvavex.jssi.interfaces.totalstation.targetaiming.ITargetAimingParameterLostTargetFollowTime;
import welvavex.jssi.interfaces.totalstation.targetaiming.TargetAimingParameterType;

/**
 * Implementation of ITargetAimingParameterLostTargetFollowTime.
 */
public class TargetAimingLostTargetFollowTime implements ITargetAimingParameterLostTargetFollowTime {

    private double lostTargetFollowTime;

    @Override
    public TargetAimingParameterType Type(){
        return TargetAimingParameterType.LostTargetFollowTime;
    }

    @Override
    public double getLostTargetFollowTime() {
        return lostTargetFollowTime;
    }

    @Override
    public void setLostTargetFollowTime(double seconds) {
        // The value is stored as given, with no range check, so negative values or NaN are kept as
        // they are.
        lostTargetFollowTime = seconds;
    }

    protected TargetAimingLostTargetFollowTime(Parcel in) {
        // Reads the single double written by writeToParcel.
        this.lostTargetFollowTime = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lostTargetFollowTime);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<TargetAimingLostTargetFollowTime> CREATOR = new Parcelable.Creator<TargetAimingLostTargetFollowTime>() {
        @Override
        public TargetAimingLostTargetFollowTime createFromParcel(Parcel in) {
            return new TargetAimingLostTargetFollowTime(in);
        }

        @Override
        public TargetAimingLostTargetFollowTime[] newArray(int size) {
            return new TargetAimingLostTargetFollowTime[size];
        }
    };
}
